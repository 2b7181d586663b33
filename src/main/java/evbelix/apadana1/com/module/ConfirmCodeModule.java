/*
 * Declares an AndroidInjector subcomponent for ConfirmCode; its Builder binds the instance being
 * injected before building.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.ConfirmCode.ConfirmCode;

public abstract class ConfirmCodeModule {
    public interface ConfirmCodeSubcomponent extends AndroidInjector<ConfirmCode> {
        abstract class Builder extends AndroidInjector.Builder<ConfirmCode> {
        }
    }
}
