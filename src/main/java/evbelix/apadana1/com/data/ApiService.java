package evbelix.apadana1.com.data;

import b.a.a.h;
import b.m;
import b.c.f;
import b.c.i;
import b.c.l;
import b.c.o;
import b.c.p;
import b.c.q;
import b.c.s;
import b.c.t;
import b.n;

import com.google.b.g;

import io.reactivex.g_2;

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

import okhttp3.w;
import okhttp3.x;

/**
 * Endpoint paths are relative to ServiceFactory.baseUrl. Authenticated calls use "api-token" or
 * "Api-Token", and because HTTP header names are case-insensitive, both reach the same header.
 */
public interface ApiService {

    @f(a = "posts/{offset}/{limit}")
    g_2<m<List<Post>>> getPosts(
            @s(a = "offset") int offset, @s(a = "limit") int limit);


    @f(a = "posts/{catId}/{tagId}/{offset}/{limit}")
    g_2<m<List<Post>>> getPostsByCategoryAndTag(
            @s(a = "catId") int catId, @s(a = "tagId") int tagId, @s(a = "offset") int offset, @s(a = "limit") int limit);


    @p(a = "users/registerUpdate")
    g_2<m<ModelUser>> updateUser(@i(a = "api-token") String token,
                                           @i(a = "Content-Type") String contentType,
                                           @b.c.a_2 MajorRequest majorRequest);

    @o(a = "users/verifyUser")
    g_2<m<ModelUser>> verifyUser(@i(a = "api-token") String token,
                                           @i(a = "Content-Type") String contentType,
                                           @b.c.a_2 VerifyCodeRequest verifyCodeRequest);


    @f(a = "topics")
    g_2<m<List<Model_CategoryHorizontal>>> getCategories();

    @f(a = "study/getfields")
    g_2<m<List<Model_Major>>> getFields();


    @o(a = "comments")
    g_2<m<Model_Comment>> addComment(@i(a = "Api-Token") String apiToken
            , @i(a = "Content-Type") String contentType
            , @b.c.a_2 CommentRequest commentRequest);


    @o(a = "comments/reply")
    g_2<m<Model_Comment>> replyToComment(@i(a = "Api-Token") String apiToken
            , @i(a = "Content-Type") String contentType
            , @b.c.a_2 CommentUpdateRequest replyCommentRequest);

    @f(a = "posts/{ID}")
    g_2<m<Post>> getPost(@s(a = "ID") int postId);


    @l
    @o(a = "users/image")
    g_2<m<ModelUser>> uploadImage(@i(a = "Api-Token") String apiToken, @q w.b_2 file);


    @f(a = "study/getmajor/{ID}")
    g_2<m<List<Model_Major>>> getMajorsById(@s(a = "ID") int ID);


    @f(a = "study/getmajor")
    g_2<m<List<Model_Major>>> getMajors();


    @f(a = "study/getAzmoonItems/{ID}")
    g_2<m<List<Model_Exams>>> getExams(@s(a = "ID") int tagId);


    /**
     * The text goes in a "search" query parameter rather than in the path.
     */
    @f(a = "posts/search")
    g_2<m<List<Post>>> searchPosts(@t(a = "search") String text);

    /**
     * The phone number is placed in the path as given, and no token is sent.
     */
    @f(a = "users/checkUser/{phoneNumber}")
    g_2<m<ModelUser>> checkUser(@s(a = "phoneNumber") String phoneNumber);


    @f(a = "comments/mycomments")
    g_2<m<List<Model_Comment_Profile>>> getProfileComments(@i(a = "api-token") String apiToken
            , @i(a = "Content-Type") String contentType);


    /**
     * The path segment named catId receives the itemCount argument.
     */
    @f(a = "posts/topics/{id}/{catId}/{offset}/{limit}")
    g_2<m<List<Post>>> getTopicPosts(@s(a = "id") int topicId, @s(a = "catId") int itemCount,
                                               @s(a = "offset") int offset, @s(a = "limit") int limit);

    /**
     * Despite the parameter's name, its value fills the CommentID segment.
     */
    @f(a = "comments/get/reply/{CommentID}")
    g_2<m<List<Model_Comment>>> getReplies(@s(a = "CommentID") int postId);


    class ServiceFactory {

        /**
         * The paths above are appended after this URL, so it must keep its trailing slash.
         */
        public static String baseUrl = "https://api.example/adminap6e43/api/v2/";


        /**
         * Both values are in seconds. Only read and write timeouts are set here.
         */
        static Long readTimeout = 20L;
        static Long writeTimeout = 20L;

        public static ApiService createService() {
            okhttp3.a.a_2 loggingInterceptor = new okhttp3.a.a_2();
            loggingInterceptor.a(okhttp3.a.a_2.a_3.NONE);
            x client = new x.a_2()
                    .a(readTimeout, TimeUnit.SECONDS)
                    .b(writeTimeout, TimeUnit.SECONDS)
                    .a(loggingInterceptor)
                    .a();
            // 'Z' is a quoted literal, so a trailing Z is matched but no time-zone offset is read
            // from it.
            com.google.b.f gson = new g().a("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").a();
            n retrofit = new n.a_2()

                    .a(baseUrl)
                    .a(h.a())
                    .a(b.b.a.a_2.a(gson))

                    .a(client)
                    .a();
            // Builds a new client and converter on every call.
            return retrofit.a(ApiService.class);
        }

    }

}
