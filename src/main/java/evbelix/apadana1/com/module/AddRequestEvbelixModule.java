package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.nav_AddRequestEvbelix;

public abstract class AddRequestEvbelixModule {
    /**
     * Its Builder takes the nav_AddRequestEvbelix instance being injected and binds it.
     */
    public interface AddRequestEvbelixSubcomponent extends AndroidInjector<nav_AddRequestEvbelix> {
        abstract class Builder extends AndroidInjector.Builder<nav_AddRequestEvbelix> {
        }
    }
}
