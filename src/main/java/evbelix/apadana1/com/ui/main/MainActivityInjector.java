package evbelix.apadana1.com.ui.main;

import evbelix.apadana1.com.data.UserCache;

public final class MainActivityInjector {
    /**
     * Writes straight into MainActivity's fields, so those fields must stay visible to this
     * package.
     */
    public static void setRepository(MainActivity target, UserCache repository) {
        target.userCache = repository;
    }

    public static void setPresenter(MainActivity target, MainPresenter presenter) {
        target.presenter = presenter;
    }
}
