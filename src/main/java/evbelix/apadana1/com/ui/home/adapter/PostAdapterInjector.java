/*
 * Assigns PostAdapter's postService and userSession fields from outside the class, with one static
 * setter per field. Each call replaces any value set earlier.
 */
package evbelix.apadana1.com.ui.home.adapter;

import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.UserCache;

public final class PostAdapterInjector {
    public static void setPostService(PostAdapter target, ApiRepository repository) {
        target.postService = repository;
    }

    public static void setUserSession(PostAdapter target, UserCache session) {
        target.userSession = session;
    }
}
