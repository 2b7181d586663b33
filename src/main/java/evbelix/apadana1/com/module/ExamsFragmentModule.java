/*
 * Declares the subcomponent that injects ExamsFragment, with a Builder that is given the fragment
 * and then builds.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.Exams.ExamsFragment;

public abstract class ExamsFragmentModule {
    public interface ExamsFragmentSubcomponent extends AndroidInjector<ExamsFragment> {
        abstract class Builder extends AndroidInjector.Builder<ExamsFragment> {
        }
    }
}
