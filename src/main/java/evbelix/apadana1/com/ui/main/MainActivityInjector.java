/*
 * Assigns MainActivity's userCache and presenter fields through static setters, replacing any
 * earlier value.
 */
package evbelix.apadana1.com.ui.main;

import evbelix.apadana1.com.data.UserCache;

public final class MainActivityInjector {
    public static void setUserCache(MainActivity target, UserCache userCache) {
        target.userCache = userCache;
    }

    public static void setPresenter(MainActivity target, MainPresenter presenter) {
        target.presenter = presenter;
    }
}
