package evbelix.apadana1.com;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjector {

    public static void setActivityInjector(EvbelixApp app, DispatchingAndroidInjector<Activity> activityInjector) {
        // Writes the package-private field directly, so this class must stay in EvbelixApp's
        // package.
        app.activityInjector = activityInjector;
    }


}
