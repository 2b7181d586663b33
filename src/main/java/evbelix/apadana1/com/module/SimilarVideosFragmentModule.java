/*
 * Declares a subcomponent that injects SimilarVideosFragment; the nested Builder takes the
 * fragment instance being injected and produces the injector.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.similarVideo.fragments.SimilarVideosFragment;

public abstract class SimilarVideosFragmentModule {
    public interface SimilarVideosFragmentSubcomponent extends AndroidInjector<SimilarVideosFragment> {
        abstract class Builder extends AndroidInjector.Builder<SimilarVideosFragment> {
        }
    }
}
