/*
 * Hands CategoryFragment its presenter. This must run before setupViews calls attachView on it.
 */
package evbelix.apadana1.com.ui.category;

public final class CategoryFragmentInjector {

    public static void injectPresenter(CategoryFragment fragment, CategoryPresenter presenter) {
        fragment.presenter = presenter;
    }

}
