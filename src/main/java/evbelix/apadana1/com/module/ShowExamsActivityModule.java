/*
 * Declares a subcomponent injecting showExamsActivity; its nested Builder binds the activity
 * instance and then creates the injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.showExams.showExamsActivity;

public abstract class ShowExamsActivityModule {
    public interface ShowExamsActivitySubcomponent extends AndroidInjector<showExamsActivity> {
        abstract class Builder extends AndroidInjector.Builder<showExamsActivity> {
        }
    }
}
