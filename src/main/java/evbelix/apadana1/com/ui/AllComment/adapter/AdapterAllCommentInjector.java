/*
 * Writes an ApiRepository into the adapter's package-visible repository field, so an injection
 * component can supply it.
 */
package evbelix.apadana1.com.ui.AllComment.adapter;

import evbelix.apadana1.com.data.ApiRepository;

/**
 * Injector for {@link Adapter_all_comment}.
 */
public final class AdapterAllCommentInjector {
  public static void injectRepository(Adapter_all_comment instance, ApiRepository repository) {
    instance.repository = repository;
  }

}
