/*
 * Supplies app-wide objects, most of them built from the Application: the Application itself as
 * Context, an API service from its factory, a repository, private shared preferences and a user
 * cache.
 */
package evbelix.apadana1.com.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.ApiService;
import evbelix.apadana1.com.data.UserCache;

public class AppModule {

    Context provideContext(Application application){
        return application;

    }

    ApiService provideApiService(){
        return ApiService.ServiceFactory.createService();

    }


    ApiRepository provideDataManager(Application application){
        return new ApiRepository(application);

    }


    SharedPreferences provideSharedPreferences(Application application){
        return application.getSharedPreferences(
                "uk.apadana.drkonkoor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }


    /**
     * The Application argument is not read; each call returns a new UserCache.
     */
    UserCache provideDataSource( Application application ){
        return new UserCache();
    }

}
