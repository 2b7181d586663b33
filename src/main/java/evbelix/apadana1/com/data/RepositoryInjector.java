/*
 * Sets ApiRepository's package-private fields from outside the class, one static method per field;
 * it must stay in the same package to reach them.
 */
package evbelix.apadana1.com.data;

import android.app.Application;
import android.content.SharedPreferences;

public final class RepositoryInjector {

    public static void injectPreferences(ApiRepository repository, SharedPreferences prefs) {
        repository.prefs = prefs;
    }

    public static void injectApi(ApiRepository repository, ApiService api) {
        repository.api = api;
    }

    public static void injectApplication(ApiRepository repository, Application application) {
        repository.application = application;
    }
}
