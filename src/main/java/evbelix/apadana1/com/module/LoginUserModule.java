/*
 * Declares the LoginUser injector subcomponent, whose Builder binds the instance it will inject.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.Login.LoginUser;

public abstract class LoginUserModule {
    public interface LoginUserSubcomponent extends AndroidInjector<LoginUser> {
        abstract class Builder extends AndroidInjector.Builder<LoginUser> {
        }
    }
}
