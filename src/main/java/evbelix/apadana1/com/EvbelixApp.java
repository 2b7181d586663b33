/*
 * Application subclass whose onCreate builds the Dagger AppComponent, injects itself, registers
 * RxPaparazzo and sets the default Realm configuration. Activities get their injector through
 * activityInjector().
 */
package evbelix.apadana1.com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import evbelix.apadana1.com.component.AppComponent;
import evbelix.apadana1.com.component.DaggerAppComponent;

public class EvbelixApp extends Application implements HasActivityInjector {
    /**
     * Package-private so code in this package, such as AppInjector, can assign it.
     * activityInjector() returns whatever it holds, null if nothing has been set.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    private AppComponent appComponent;

    /**
     * Throws ClassCastException if the application object is not a EvbelixApp.
     */
    public static EvbelixApp get(Context context) {
        return (EvbelixApp) context.getApplicationContext();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component must be built before inject(this) can use it, and it is kept so
        // getAppComponent() can hand it out.
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .build();
        appComponent.inject(this);
        RxPaparazzo.register(this);
        // Realm.init must run before a configuration is built and set as the default.
        Realm.init(this);
        // default Realm configuration
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("Evbelix.realm")
                .schemaVersion(1L)
                .deleteRealmIfMigrationNeeded()
                .build();

        // From here on, the default Realm opens Evbelix.realm at schema version 1, and a schema
        // change deletes the stored data instead of migrating it.
        Realm.setDefaultConfiguration(config);


    }


}
