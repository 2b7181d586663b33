/*
 * Declares the subcomponent whose Builder binds an aboutUs instance and builds its injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.aboutUs.aboutUs;

public abstract class AboutUsModule {
    public interface AboutUsSubcomponent extends AndroidInjector<aboutUs> {
        abstract class Builder extends AndroidInjector.Builder<aboutUs> {
        }
    }
}
