/*
 * Declares the server's HTTP endpoints for Retrofit, and ServiceFactory builds the client that
 * implements them. Each method maps to one request whose path segments, query, headers and JSON
 * body come from its annotated parameters, and Gson turns the response into the model types.
 * Because every result is Observable<Response<T>>, a request is sent only on subscription. HTTP
 * error statuses arrive as a Response with isSuccessful false rather than as an error, while
 * network failures end the stream with an error. Token headers are spelled api-token or Api-Token;
 * HTTP header names ignore case, so both reach the server the same.
 */
package evbelix.apadana1.com.data;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Retrofit;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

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

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

public interface ApiService {

    /**
     * offset and limit are inserted as path segments, e.g. posts/0/200, not as query parameters.
     */
    @GET("posts/{offset}/{limit}")
    Observable<Response<List<Post>>> getPosts(
            @Path("offset") int offset, @Path("limit") int limit);


    @GET("posts/{catId}/{tagId}/{offset}/{limit}")
    Observable<Response<List<Post>>> getPostsByCategoryAndTag(
            @Path("catId") int catId, @Path("tagId") int tagId, @Path("offset") int offset, @Path("limit") int limit);


    /**
     * The token and Content-Type are caller-supplied headers; ApiRepository passes
     * application/json for the latter.
     */
    @PUT("users/registerUpdate")
    Observable<Response<ModelUser>> updateUser(@Header("api-token") String token,
                                           @Header("Content-Type") String contentType,
                                           @Body MajorRequest majorRequest);

    @POST("users/verifyUser")
    Observable<Response<ModelUser>> verifyUser(@Header("api-token") String token,
                                           @Header("Content-Type") String contentType,
                                           @Body VerifyCodeRequest verifyCodeRequest);


    @GET("topics")
    Observable<Response<List<Model_CategoryHorizontal>>> getCategories();

    @GET("study/getfields")
    Observable<Response<List<Model_Major>>> getFields();


    @POST("comments")
    Observable<Response<Model_Comment>> addComment(@Header("Api-Token") String apiToken
            , @Header("Content-Type") String contentType
            , @Body CommentRequest commentRequest);


    @POST("comments/reply")
    Observable<Response<Model_Comment>> replyToComment(@Header("Api-Token") String apiToken
            , @Header("Content-Type") String contentType
            , @Body CommentUpdateRequest replyCommentRequest);

    @GET("posts/{ID}")
    Observable<Response<Post>> getPost(@Path("ID") int postId);


    @Multipart
    @POST("users/image")
    Observable<Response<ModelUser>> uploadImage(@Header("Api-Token") String apiToken, @Part MultipartBody.Part file);


    @GET("study/getmajor/{ID}")
    Observable<Response<List<Model_Major>>> getMajorsById(@Path("ID") int ID);


    @GET("study/getmajor")
    Observable<Response<List<Model_Major>>> getMajors();


    @GET("study/getAzmoonItems/{ID}")
    Observable<Response<List<Model_Exams>>> getExams(@Path("ID") int majorId);


    /**
     * The text becomes the search query parameter, URL-encoded by Retrofit.
     */
    @GET("posts/search")
    Observable<Response<List<Post>>> searchPosts(@Query("search") String text);

    /**
     * Sends no token; the phone number is a path segment.
     */
    @GET("users/checkUser/{phoneNumber}")
    Observable<Response<ModelUser>> checkUser(@Path("phoneNumber") String phoneNumber);


    @GET("comments/mycomments")
    Observable<Response<List<Model_Comment_Profile>>> getProfileComments(@Header("api-token") String apiToken
            , @Header("Content-Type") String contentType);


    /**
     * The topic id comes before catId in the path, the reverse of getPostsByCategoryAndTag.
     */
    @GET("posts/topics/{id}/{catId}/{offset}/{limit}")
    Observable<Response<List<Post>>> getTopicPosts(@Path("id") int topicId, @Path("catId") int catId,
                                               @Path("offset") int offset, @Path("limit") int limit);

    @GET("comments/get/reply/{CommentID}")
    Observable<Response<List<Model_Comment>>> getReplies(@Path("CommentID") int commentId);


    /**
     * Builds a new OkHttp client, Gson and Retrofit on each createService call and caches nothing,
     * so each call yields a separate client.
     */
    class ServiceFactory {

        /**
         * The paths above have no leading slash, so they resolve under this whole base path, and
         * Retrofit requires the trailing slash. The value is read when createService runs, so
         * changing it later does not affect services already created.
         */
        public static String baseUrl = "https://api.example/adminap6e43/api/v2/";


        /**
         * Given in seconds and applied to reads and writes. The connect timeout is not set, so
         * OkHttp's default applies. These are boxed Longs that are unboxed in the builder, so a
         * null here would throw.
         */
        static Long readTimeout = 20L;
        static Long writeTimeout = 20L;

        public static ApiService createService() {
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            // Level NONE keeps the interceptor in the chain but makes it log nothing; raise the
            // level to see requests.
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
            // The pattern applies only to java.util.Date fields; the shown models carry times as
            // long, which it does not affect.
            com.google.gson.Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();
            // The call adapter lets the methods return RxJava 2 Observables, and the Gson
            // converter parses bodies with the date pattern above; without the adapter, Retrofit
            // rejects these return types.
            Retrofit retrofit = new Retrofit.Builder()

                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))

                    .client(client)
                    .build();
            return retrofit.create(ApiService.class);
        }

    }

}
