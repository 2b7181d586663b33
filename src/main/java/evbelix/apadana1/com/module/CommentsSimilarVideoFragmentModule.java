/*
 * Declares the subcomponent that injects a CommentsSimilarVideoFragment; the nested Builder is
 * given the fragment instance first and then builds the injector for it.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.similarVideo.fragments.CommentsSimilarVideoFragment;

public abstract class CommentsSimilarVideoFragmentModule {
    public interface CommentsSimilarVideoFragmentSubcomponent extends AndroidInjector<CommentsSimilarVideoFragment> {
        abstract class Builder extends AndroidInjector.Builder<CommentsSimilarVideoFragment> {
        }
    }
}
