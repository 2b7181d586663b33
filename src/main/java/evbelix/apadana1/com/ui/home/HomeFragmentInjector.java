/*
 * Hands HomeFragment its presenter. This must run before setupViews calls attachView on it.
 */
package evbelix.apadana1.com.ui.home;

public final class HomeFragmentInjector {

    public static void injectPresenter(HomeFragment fragment, HomePresenter presenter) {
        fragment.presenter = presenter;
    }


}
