/*
 * Wraps the Retrofit ApiService with one method per server call. The methods add the fixed paging
 * window, the request body objects and, for calls that need a login, the token kept in
 * SharedPreferences. prefs and api are filled from outside, for example by RepositoryInjector, and
 * must be set before any method that reads them. getToken is read again on each authenticated
 * call, so a setToken affects every later request without rebuilding anything. Each method returns
 * the service's Observable untouched, leaving subscription, threading and status checks to the
 * caller.
 */
package evbelix.apadana1.com.data;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import retrofit2.Response;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import evbelix.apadana1.com.EvbelixApp;
import evbelix.apadana1.com.Util.PrefsUtils;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_CategoryHorizontal;
import evbelix.apadana1.com.data.Model.Model_Comment;
import evbelix.apadana1.com.data.Model.Model_Comment_Profile;
import evbelix.apadana1.com.data.Model.Model_Exams;
import evbelix.apadana1.com.data.Model.Model_Major;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.data.model.CommentRequest;
import evbelix.apadana1.com.data.model.CommentUpdateRequest;
import evbelix.apadana1.com.data.model.MajorRequest;
import evbelix.apadana1.com.data.model.VerifyCodeRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiRepository {
    /**
     * Holds the login token under the key SHARED_PREF_KEY_TOKEN, shared by getToken and setToken.
     */
    SharedPreferences prefs;

    ApiService api;
    Application application;

    /**
     * Leaves prefs, api and application unset, so they must be supplied, for example through
     * RepositoryInjector, before any call reaches api or prefs.
     */
    public ApiRepository() {
    }

    /**
     * The application must be a EvbelixApp, or this cast throws ClassCastException.
     */
    public ApiRepository(Application application) {
        ((EvbelixApp) application).getAppComponent().inject(this);
    }

    public String getToken() {
        return PrefsUtils.getString(prefs, "SHARED_PREF_KEY_TOKEN");
    }

    public void setToken(String token) {
        Log.i("undksmjjhdh", "token updated");
        PrefsUtils.putString(prefs, "SHARED_PREF_KEY_TOKEN", token);
    }

    public Observable<Response<List<Post>>> fetchLatestPosts() {
        // Offset 0 and limit 200 go into the path as posts/0/200, so only that first window is
        // requested.
        return api.getPosts(0, 200);
    }


    /**
     * topicId fills the tagId segment: fetchPosts(3, 7) requests posts/3/7/0/200.
     */
    public Observable<Response<List<Post>>> fetchPosts(int catId, int topicId) {
        return api.getPostsByCategoryAndTag(catId, topicId, 0, 200);
    }


    /**
     * Takes the topic before the category, the reverse of fetchPosts: fetchTopicPosts(7, 3)
     * requests posts/topics/7/3/0/200.
     */
    public Observable<Response<List<Post>>> fetchTopicPosts(int topicId, int catId) {
        // The limit is fixed at 200.
        return api.getTopicPosts(topicId, catId, 0, 200);
    }


    public Observable<Response<List<Model_CategoryHorizontal>>> fetchCategories() {
        return api.getCategories();
    }


    public Observable<Response<Model_Comment>> addComment(String comment, int id) {
        // The token header comes from getToken at call time, and the text and id travel together
        // as a CommentRequest body.
        return api.addComment(getToken(),"application/json", new CommentRequest(comment, id));
    }

    public Observable<Response<Model_Comment>> replyToComment(String comment, int postId, int commentId) {
        // CommentUpdateRequest takes commentId before postId, the opposite of this method's
        // parameter order, so keep the swap when editing either signature.
        return api.replyToComment(getToken(), "application/json", new CommentUpdateRequest(comment,commentId,postId));
    }

    public Observable<Response<ModelUser>> uploadImage(File image) {
        RequestBody file = RequestBody.create(MediaType.parse("image/*"), image);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", image.getName(), file);
        return api.uploadImage(getToken(),part);
    }

    public Observable<Response<List<Model_Major>>> fetchMajors(int id) {
        return api.getMajorsById(id);
    }

    public Observable<Response<List<Model_Exams>>> fetchExams(int id) {
        return api.getExams(id);
    }

    /**
     * Same list type as fetchMajors(id), but the request has no id path segment.
     */
    public Observable<Response<List<Model_Major>>> fetchMajors() {
        return api.getMajors();
    }

    public Observable<Response<List<Model_Major>>> fetchFields() {
        return api.getFields();
    }

    public Observable<Response<ModelUser>> updateUser(String username, int majorId) {
        Log.i("polodopd", "showMajor: "+majorId);
        // Sends username and majorId as a MajorRequest body along with the current token.
        return api.updateUser(getToken(),"application/json", new MajorRequest(username, majorId));
    }

    public Observable<Response<ModelUser>> checkUser(String number) {
        // Sends no token, unlike verifyUser; the phone number goes straight into the path.
        return api.checkUser(number);
    }

    public Observable<Response<ModelUser>> verifyUser(String code) {
        // Sends the code with the current token, so a token must already be stored by setToken
        // before this call.
        return api.verifyUser(getToken(),"application/json", new VerifyCodeRequest(code));
    }

    public Observable<Response<List<Model_Comment_Profile>>> fetchProfileComments() {
        return api.getProfileComments(getToken(),"application/json");
    }

    public Observable<Response<List<Post>>> searchPosts(String param) {
        return api.searchPosts(param);
    }

    public Observable<Response<List<Model_Comment>>> fetchReplies(int commentId) {
        return api.getReplies(commentId);
    }

    public Observable<Response<Post>> fetchPost(int postId) {
        return api.getPost(postId);
    }
}
