/*
 * Declares an injector subcomponent for nav_chanelsActivity, whose abstract Builder takes the
 * activity being injected and yields that injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.nav_chanelsActivity;

public abstract class ChannelsActivityModule {
    public interface ChannelsActivitySubcomponent extends AndroidInjector<nav_chanelsActivity> {
        abstract class Builder extends AndroidInjector.Builder<nav_chanelsActivity> {
        }
    }
}
