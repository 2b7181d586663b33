/*
 * Serves the comments tab. It loads a post through ApiRepository, reads the signed-in user from
 * UserCache, and posts comments and replies, reporting each result to the attached
 * CommentsSimilarVideoView. Network calls run on the io scheduler and deliver on the Android main
 * thread, and each subscription is added to the inherited compositeDisposable. postComment and
 * postReply share one flow. With no cached user the view gets onUnauthorized, text of only spaces
 * is dropped without any view call, and a 401 response clears the cache before onUnauthorized.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class CommentsSimilarVideoPresenter extends BasePresenter<CommentsSimilarVideoContract.CommentsSimilarVideoView> {

    private ApiRepository repository;
    private Context context;
    UserCache session;

    public CommentsSimilarVideoPresenter(ApiRepository repository, Context context, UserCache session){
        this.repository = repository;
        this.context = context;
        this.session=session;
    }

    public void loadProfile() {

        if (session.hasUser()) {
            // findAll().first() is only reached when hasUser is true. Without a cached user no
            // picture is set.
            getView().showProfileImage(session.findAll().first());
        }
    }

    public void loadPosts(int postId){
        compositeDisposable.add(
                repository.fetchPost(postId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(post -> {
                            // Retrofit counts only 2xx codes as successful. On success the whole
                            // post body goes to showComments, which reads its comment list. Any
                            // other code reports a fixed error text.
                            if(post.isSuccessful()){
                                getView().showComments(post.body());
                            }else{
                                getView().showError("خطا در دریافت ویدئو ها");
                            }
                        }, throwable ->
                        {
                            Log.i("opdkkspps", "getAllPosts: "+throwable.getMessage());
                            getView().showError(throwable.getMessage());
                        }));
    }

    public void startReply(String name) {
        getView().showReplyMode(name);
    }

    public void postComment(String comment, int postID) {
        if (session.hasUser()) {
            // Removing spaces and matching the empty pattern rejects text made only of spaces: "
            // " becomes "" and nothing is sent. Tabs and newlines are not removed, so "\n" still
            // goes out.
            if (!comment.replace(" ", "").matches("")) {
                // Loading is shown only after both checks pass. The success path hides it first,
                // and on failure showCommentError hides it.
                getView().showCommentLoading();
                compositeDisposable.add(repository.addComment(comment, postID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newCommentResponse -> {
                            getView().hideCommentLoading();
                            if (newCommentResponse.isSuccessful()) {
                                getView().onCommentSent();
                            } else {

                                // A 401 is treated as an expired login: the cached users are
                                // cleared and the view is sent to onUnauthorized. Other error
                                // codes show the message parsed from the error body, falling back
                                // to the fixed connection-error text.
                                if (newCommentResponse.code() == 401) {
                                    session.clearUsers();
                                    getView().onUnauthorized();
                                } else {
                                    getView().showCommentError(ResponseParser.parseText(newCommentResponse.errorBody(), "خطا در ارتباط"));
                                }
                            }
                        }, throwable ->
                        {
                            // Transport failures, such as having no network, show the fixed
                            // connection-error text.
                            getView().showCommentError("خطا در ارتباط");
                        }));
            }
        } else {
            getView().onUnauthorized();
        }
    }

    /**
     * Posts a reply through replyToComment under replyCommentId, with the same checks and 401
     * handling as postComment.
     */
    public void postReply(String comment, int replyCommentId, int postID) {

        if (session.hasUser()) {
            // Differs from postComment only in the repository call and in calling onReplySent,
            // which also leaves reply mode in the view.
            if (!comment.replace(" ", "").matches("")) {
                getView().showCommentLoading();
                compositeDisposable.add(repository.replyToComment(comment, replyCommentId, postID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newCommentResponse -> {
                            getView().hideCommentLoading();
                            if (newCommentResponse.isSuccessful()) {
                                getView().onReplySent();
                            } else {

                                if (newCommentResponse.code() == 401) {
                                    session.clearUsers();
                                    getView().onUnauthorized();
                                } else {
                                    getView().showCommentError(ResponseParser.parseText(newCommentResponse.errorBody(), "خطا در ارتباط"));
                                }
                            }
                        }, throwable ->
                        {
                            getView().showCommentError("خطا در ارتباط");
                        }));
            }
        } else {
            getView().onUnauthorized();
        }

    }
}
