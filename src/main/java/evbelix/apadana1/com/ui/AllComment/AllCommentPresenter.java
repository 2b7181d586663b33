/*
 * Holds the data and send logic for the comment screen: it reads the signed-in user from
 * UserCache, talks to ApiRepository and reports each outcome back through the attached
 * AllCommentView. Each network call runs on the io scheduler, delivers on the Android main thread
 * and is added to the base class's compositeDisposable. Comment and reply posting share one path:
 * require a cached user, ignore blank text, show a spinner, then map success, 401 and other
 * failures to separate view callbacks.
 */
package evbelix.apadana1.com.ui.AllComment;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class AllCommentPresenter extends BasePresenter<AllCommentView>  {

    private ApiRepository api;
    private Context context;
    UserCache session;

    public AllCommentPresenter(ApiRepository api, Context context, UserCache session) {
        this.api = api;
        this.context = context;
        this.session = session;
    }

    public void loadUser() {
        // With no cached user nothing is shown; otherwise the first cached user supplies the
        // avatar.
        if (session.hasUser())
            getView().showProfile(session.findAll().first());
    }

    public void loadPost(int postId) {
        compositeDisposable.add(api.fetchPost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-2xx response and a thrown error both end in showLoadError; only a
                    // successful body reaches showPost.
                    if(response.isSuccessful()) {
                        getView().showPost(response.body());
                    }
                    else {
                        getView().showLoadError();
                    }
                }, error -> {
                    Log.i("opdkkspps", "getAllPosts: " + error.getMessage());
                    getView().showLoadError();
                }));
    }

    public void startReply(String name)
    {
        getView().showReplyingTo(name);
    }

    public void postComment(String text, int postId) {
        // Checked before any request, so a signed-out user is sent to login without a network
        // call.
        if(session.hasUser()) {

            // Only space characters are removed before testing for emptiness: "   " becomes "" and
            // nothing is sent, with no message to the user.
            if (!text.replace(" ", "").matches("")) {
                getView().showCommentLoading();
                compositeDisposable.add(api.addComment(text, postId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            getView().hideCommentLoading();
                            if (response.isSuccessful()) {
                                getView().onCommentSent();
                            }
                            else if(response.code() == 401) {
                                session.clearUsers();
                                getView().onLoginRequired();
                            }
                            else {
                                // Shows text taken from the error body via ResponseParser, with
                                // the generic connection-error string passed as its second
                                // argument.
                                getView().showCommentError(
                                                ResponseParser.parseText(response.errorBody(),
                                                        "خطا در ارتباط")
                                        );
                            }
                        }, error -> {
                            // A transport failure does not call hideCommentLoading; the activity's
                            // showCommentError hides the spinner itself.
                            getView().showCommentError("خطا در ارتباط");
                        })
                );
            }
        }
        else {
            getView().onLoginRequired();
        }
    }

    /**
     * Same flow as postComment, but it also sends the parent comment id and reports success
     * through onReplySent, which leaves reply mode.
     */
    public void postReply(String text, int commentId, int postId)
    {
        if(session.hasUser()) {

            if (!text.replace(" ", "").matches("")) {
                getView().showCommentLoading();
                compositeDisposable.add(api.replyToComment(text, commentId, postId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            getView().hideCommentLoading();
                            if(response.isSuccessful()) {
                                getView().onReplySent();
                            }
                            else if(response.code() == 401) {
                                // Same 401 handling as for comments: clear the cached user, then
                                // route to login.
                                session.clearUsers();
                                getView().onLoginRequired();
                            }
                            else {
                                getView().showCommentError(
                                                ResponseParser.parseText(response.errorBody(),
                                                "خطا در ارتباط")
                                        );
                            }
                        }, error -> {
                            getView().showCommentError("خطا در ارتباط");
                        })
                );
            }
        }
        else {
            getView().onLoginRequired();
        }
    }
}
