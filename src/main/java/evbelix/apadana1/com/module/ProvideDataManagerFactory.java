/*
 * Builds ApiRepository instances through AppModule: get fetches the Application from its provider
 * and passes it to provideDataManager, which constructs a new repository on every call, so each
 * get yields a distinct repository.
 */
package evbelix.apadana1.com.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import evbelix.apadana1.com.data.ApiRepository;

public final class ProvideDataManagerFactory implements Factory<ApiRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideDataManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiRepository get() {
    // checkNotNull rejects a null module result with a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(module.provideDataManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiRepository> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideDataManagerFactory(module, applicationProvider);
  }
}
