/*
 * Produces UserCache objects by calling AppModule.provideDataSource with the Application from its
 * provider; that method ignores the argument and returns a new UserCache each time.
 */
package evbelix.apadana1.com.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import evbelix.apadana1.com.data.UserCache;

public final class ProvideDataSourceFactory implements Factory<UserCache> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideDataSourceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserCache get() {
    // A null result is turned into a NullPointerException by checkNotNull, with the message given
    // here.
    return Preconditions.checkNotNull(module.provideDataSource(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCache> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideDataSourceFactory(module, applicationProvider);
  }
}
