/*
 * Shows one post with its comments and lets the signed-in user add a comment or reply to one. The
 * activity is the passive view of AllCommentPresenter: onCreate reads the post and comment ids
 * from the intent and asks the presenter for the user's avatar and the post, and the presenter
 * answers through showPost, showLoadError and the comment callbacks. A reply starts when the
 * adapter's ReplyListener stores the target comment id and routes the name through the presenter
 * to showReplyingTo, which sets the replying flag. The send button reads that flag to choose
 * between postReply and postComment, and onReplySent or the close button clears it.
 */
package evbelix.apadana1.com.ui.AllComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import evbelix.apadana1.com.Util.TimeAgo;
import evbelix.apadana1.com.Util.TopicColors;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_Comment;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.AllComment.adapter.Adapter_all_comment;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.base.BaseActivity;

public class AllCommentActivity extends BaseActivity implements AllCommentView {
    @BindView(R.id.ResAllComment)
    RecyclerView ResAllComment;
    @BindView(R.id.ImageProfile)
    CircleImageView ImageProfile;
    @BindView(R.id.TAddComment)
    EditText EAddComment;
    @BindView(R.id.TSend)
    TextView TSendComment;
    @BindView(R.id.CommentLoading)
    ProgressBar CommentLoading;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.postTitleTextView)
    TextView postTitle;
    @BindView(R.id.postTimeTextView)
    TextView postTime;
    @BindView(R.id.LinReplysTitle)
    RelativeLayout RelReplysTitle;
    @BindView(R.id.TextReplys)
    TextView TitleReplys;
    @BindView(R.id.closeReplys)
    RelativeLayout CloseReply;
    /**
     * Not created here; AllCommentInjector assigns it, and onCreate calls it, so it must be set
     * before the activity is created.
     */
    AllCommentPresenter presenter;
    int postId;
    int commentId;
    /**
     * True while the reply banner is showing; it decides whether the send button posts a reply to
     * replyCommentId or a top-level comment.
     */
    boolean replying = false;
    /**
     * Id of the comment being answered, set by the adapter's reply callback; it is not reset when
     * a reply ends and is only read while replying is true.
     */
    int replyCommentId = 0;
    List<Model_Comment> comments=new ArrayList<>();

    /**
     * Entry point for opening this screen; onCreate reads back the two extras written under
     * "PostID" and "CommentID".
     */
    public static void launch(Context context, int postId, int commentId) {
        Intent intent = new Intent(context, AllCommentActivity.class);
        intent.putExtra("PostID", postId);
        intent.putExtra("CommentID", commentId);
        context.startActivity(intent);
    }

    @Override
    public void showReplyingTo(String name) {
        replying = true;
        ViewUtils.show(RelReplysTitle);
        TitleReplys.setText("پاسخ دادن به " + name);
        ViewUtils.showKeyboard(this, EAddComment);

        // Closing the banner only cancels reply mode and hides the keyboard; text already typed
        // stays in the field and would then be sent as a plain comment.
        CloseReply.setOnClickListener(view -> {
            replying = false;
            ViewUtils.hide(RelReplysTitle);
            ViewUtils.hideKeyboard(this, ResAllComment);
        });
    }


    @Override
    public void showProfile(ModelUser user) {
        ViewUtils.loadThumbnail(ImageProfile,user.getImage());
    }

    @Override
    public void showPost(Post post) {
        postTitle.setText(post.getTitle());
        // Multiplying by 1000L keeps the product in long arithmetic, so a seconds value such as
        // 1,600,000,000 becomes 1,600,000,000,000 milliseconds without overflowing an int.
        postTime.setText(TimeAgo.timeAgo(post.getUpdateAt() * 1000L));
        TopicColors.setTopicTextColor(this, post.getTopic_id(), postTitle);
        comments = post.getListComment();
        ViewUtils.hide(loading);
        // A new adapter is built on every call. Its reply callback records which comment is being
        // answered before the presenter switches the screen into reply mode, and the commentId
        // extra from the launching intent is passed through to it.
        ResAllComment.setAdapter(new Adapter_all_comment(this, comments, new Adapter_all_comment.ReplyListener() {
            @Override
            public void onReply(int commentId, String text) {
                replyCommentId = commentId;
                presenter.startReply(text);
            }
        },commentId));
        ResAllComment.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showCommentError(String message) {
        // The spinner is hidden here as well because the presenter's network-failure path calls
        // only this method, not hideCommentLoading.
        ViewUtils.hide(CommentLoading);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    @Override
    public void showLoadError() {
        ViewUtils.hide(loading);
        Toast.makeText(this, "خطا در ارتباط", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCommentLoading() {
        ViewUtils.show(CommentLoading);
    }

    @Override
    public void hideCommentLoading() {
        ViewUtils.hide(CommentLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackArrow();
        setTitleResId(R.string.all_comment);
        hideNavIcon();
        // Bundle.getInt yields 0 for either id if its key is absent.
        postId = getIntent().getExtras().getInt("PostID");
        commentId = getIntent().getExtras().getInt("CommentID");
        // loadUser and loadPost go through the presenter's getView(), so the view must already be
        // attached by initViews.
        presenter.loadUser();


        EAddComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                // The send button is visible only while the field holds at least one character;
                // clearing the field after a send hides it again through this same listener.
                TSendComment.setVisibility(c.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });


        TSendComment.setOnClickListener(view -> {
            // While replying is true, the text goes to the stored replyCommentId rather than to
            // the post as a new comment.
            if(replying) {
                presenter.postReply(EAddComment.getText().toString(), replyCommentId, postId);
            }
            else {
                presenter.postComment(EAddComment.getText().toString(), postId);
            }
        });

        presenter.loadPost(postId);


        backArrow.setOnClickListener(view -> {
            AllCommentActivity.this.onBackPressed();
        });
    }

    @Override
    public void onCommentSent() {
        // Clears the input after the presenter reports success; the comment list is not reloaded
        // here.
        ViewUtils.hide(TSendComment);
        EAddComment.setText("");
        ViewUtils.hide(CommentLoading);
        Toast.makeText(this, "کامنت شما بزودی ثبت می گردد", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoginRequired() {
        Toast.makeText(AllCommentActivity.this, "ابتدا باید وارد حساب کاربری خود شوید.", Toast.LENGTH_SHORT).show();
        // Reached both when no user is cached and after a 401, where the presenter has already
        // cleared the cached user.
        EnterPhoneNumber.start(AllCommentActivity.this);
    }

    @Override
    public void onReplySent() {
        ViewUtils.hide(TSendComment);
        EAddComment.setText("");
        // Leaves reply mode so the next send is a top-level comment again.
        replying = false;
        ViewUtils.hide(RelReplysTitle);
        ViewUtils.hideKeyboard(this, ResAllComment);
        Toast.makeText(AllCommentActivity.this, "پاسخ شما بزودی ثبت می گردد.", Toast.LENGTH_LONG).show();
    }
}
