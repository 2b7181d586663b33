/*
 * Declares the injector subcomponent for similarVideoActivity, with an abstract Builder that
 * receives the activity instance and builds the injector for it.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.similarVideo.similarVideoActivity;

public abstract class SimilarVideoActivityModule {
    public interface SimilarVideoActivitySubcomponent extends AndroidInjector<similarVideoActivity> {
        abstract class Builder extends AndroidInjector.Builder<similarVideoActivity> {
        }
    }
}
