/*
 * Declares the SearchFragment injector subcomponent; its Builder takes the fragment instance to be
 * injected and builds the injector for it.
 */
package evbelix.apadana1.com.module;

import dagger.android.AndroidInjector;

import evbelix.apadana1.com.ui.search.SearchFragment;

public abstract class SearchFragmentModule {
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
