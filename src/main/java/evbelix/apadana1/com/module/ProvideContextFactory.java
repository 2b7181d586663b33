/*
 * Adapts AppModule.provideContext into a Factory: each get first asks the Application provider for
 * the Application, passes it to the module and returns the result as the Context.
 */
package evbelix.apadana1.com.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // A null result makes checkNotNull throw with the message shown, instead of handing null to
    // the caller.
    return Preconditions.checkNotNull(module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module, Provider<Application> applicationProvider) {
    return new ProvideContextFactory(module, applicationProvider);
  }
}
