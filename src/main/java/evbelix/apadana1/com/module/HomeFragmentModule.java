/*
 * Declares a subcomponent injecting HomeFragment; its Builder receives the fragment being injected
 * and creates the injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.home.HomeFragment;

public abstract class HomeFragmentModule {
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}
