/*
 * Wraps AppModule's API service method as a Factory; get calls that method afresh each time and
 * fails with a NullPointerException if it returns null.
 */
package evbelix.apadana1.com.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evbelix.apadana1.com.data.ApiService;

public final class ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public ProvideApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper with the same effect as the constructor.
   */
  public static Factory<ApiService> create(AppModule module) {
    return new ProvideApiServiceFactory(module);
  }
}
