/*
 * Declares an injector subcomponent for helpActivity; the nested Builder binds the activity
 * instance and builds the injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.help.helpActivity;

public abstract class HelpActivityModule {
    public interface HelpActivitySubcomponent extends AndroidInjector<helpActivity> {
        abstract class Builder extends AndroidInjector.Builder<helpActivity> {
        }
    }
}
