/*
 * Defines the entry points for filling dependencies into objects: a Builder receives the
 * Application and builds the component, and each inject overload fills the fields of one kind of
 * object.
 */
package evbelix.apadana1.com.component;

import android.app.Application;

import evbelix.apadana1.com.EvbelixApp;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.ui.AllComment.adapter.Adapter_all_comment;
import evbelix.apadana1.com.ui.home.adapter.PostAdapter;

public abstract class AppComponent {

    // سازنده کامپوننت
    public interface Builder {
        Builder application(Application application);

        AppComponent build();
    }

    public abstract void inject(EvbelixApp app);

    public abstract void inject(ApiRepository apiRepository);

    public abstract void inject(PostAdapter postAdapter);

    public abstract void inject(Adapter_all_comment adapter);
}
