/*
 * Assigns the given presenter to the fragment's package-private presenter field, with no checks.
 */
package evbelix.apadana1.com.ui.search;

public final class SearchFragmentInjector {
    public static void injectPresenter(final SearchFragment fragment, final SearchPresenter presenter) {
        fragment.presenter = presenter;
    }
}
