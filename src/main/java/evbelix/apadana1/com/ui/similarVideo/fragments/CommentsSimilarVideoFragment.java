/*
 * Runs the comments tab for one post. It reads the post id from its arguments, asks the presenter
 * to load the post's comments and the user's profile picture, and lets the user write a comment or
 * a reply. The presenter is set by CommentsSimilarVideoInjector, attached in setupViews and
 * detached in releaseViews, and calls back into the view methods here. Reply state lives in
 * replying and replyCommentId. A reply tap stores the comment id and goes through
 * presenter.startReply to showReplyMode, and the send button then picks postReply or postComment
 * from the flag.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_Comment;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.AllComment.adapter.Adapter_all_comment;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.base.BaseFragment;

public class CommentsSimilarVideoFragment extends BaseFragment implements CommentsSimilarVideoContract.CommentsSimilarVideoView{

    CommentsSimilarVideoPresenter presenter;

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
    @BindView(R.id.LinReplysTitle)
    RelativeLayout RelReplysTitle;
    @BindView(R.id.TextReplys)
    TextView TitleReplys;
    @BindView(R.id.closeReplys)
    RelativeLayout CloseReply;

    /**
     * Stays 0 until onViewCreated reads the argument.
     */
    int postId = 0;
    List<Model_Comment> comments=new ArrayList<>();
    /**
     * True while the reply banner is shown. It decides whether the send button posts a reply to
     * replyCommentId or a new top-level comment.
     */
    boolean replying = false;
    int replyCommentId = 0;

    public CommentsSimilarVideoFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the post id under "PostID" in the arguments, and onViewCreated reads it back under
     * that key. Arguments survive re-creation of the fragment by the framework, unlike constructor
     * parameters.
     */
    public static CommentsSimilarVideoFragment newInstance(int postId) {
        CommentsSimilarVideoFragment fragment = new CommentsSimilarVideoFragment();
        Bundle args = new Bundle();
        args.putInt("PostID",postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_similar_video;
    }

    @Override
    public void showError(String msg) {
        // Hides the main loading bar and shows a fixed connection-error toast, whatever msg holds.
        ViewUtils.hide(loading);
        Toast.makeText(getContext(), "خطا در ارتباط", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProfileImage(ModelUser user) {
        ViewUtils.loadThumbnail(ImageProfile,user.getImage());
    }

    @Override
    public void showComments(Post tempPost) {
        // The field is replaced by the loaded post's list, and each load builds a new adapter. A
        // reply tap stores the comment id before startReply, so the id is set by the time replying
        // turns true and the send button reads both.
        comments=tempPost.getListComment();
        ViewUtils.hide(loading);
        ResAllComment.setAdapter(new Adapter_all_comment(getContext(),comments, new Adapter_all_comment.ReplyListener() {
            @Override
            public void onReply(int commentId, String name) {
                replyCommentId=commentId;
                presenter.startReply(name);
            }
        },0));

        ResAllComment.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void setupViews() {
        presenter.attachView(this);
    }

    @Override
    public void showCommentError(String msg) {
        ViewUtils.hide(CommentLoading);
        Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    @Override
    public void showReplyMode(String name) {
        // Sets replying, shows the banner with the replied-to name and opens the keyboard on the
        // input. The close handler is registered again on each call. It leaves reply mode without
        // resetting replyCommentId, which is only read while replying is true.
        replying = true;
        ViewUtils.show(RelReplysTitle);
        TitleReplys.setText("پاسخ دادن به "+name);
        ViewUtils.showKeyboard(getContext(),EAddComment);
        CloseReply.setOnClickListener(view -> {
            replying = false;
            ViewUtils.hide(RelReplysTitle);
            ViewUtils.hideKeyboard(getActivity(),ResAllComment);
        });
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
    public void onCommentSent() {
        // Clearing the input also fires the text watcher, which hides the send button on empty
        // text.
        ViewUtils.hide(TSendComment);
        EAddComment.setText("");
        ViewUtils.hide(CommentLoading);
        Toast.makeText(getContext(),"کامنت شما بزودی ثبت می گردد", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUnauthorized() {
        Toast.makeText(getContext(), "ابتدا باید وارد حساب کاربری خود شوید.", Toast.LENGTH_SHORT).show();
        // Opens the phone-number entry screen from the hosting activity.
        EnterPhoneNumber.start(getActivity());
    }

    @Override
    public void onReplySent() {
        // Unlike onCommentSent, this also leaves reply mode and hides the keyboard. The presenter
        // hides CommentLoading through hideCommentLoading before it calls this.
        ViewUtils.hide(TSendComment);
        EAddComment.setText("");
        replying = false;
        ViewUtils.hide(RelReplysTitle);
        ViewUtils.hideKeyboard(getActivity(), ResAllComment);
        Toast.makeText(getContext(),"پاسخ شما بزودی ثبت می گردد.", Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both loads report back through the presenter's view, and loadProfile calls it right
        // away, so the presenter must already be attached.
        postId = getArguments().getInt("PostID");
        presenter.loadPosts(postId);
        presenter.loadProfile();



        EAddComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button is visible only while the input holds at least one character.
                // Text made only of spaces still shows it, but the presenter sends nothing for it.
                if(charSequence.length()==0)
                {
                    TSendComment.setVisibility(View.GONE);
                }
                else
                {
                    TSendComment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        TSendComment.setOnClickListener(view1 -> {
            // In reply mode the text goes to postReply, which posts through replyToComment with
            // the stored id. Otherwise postComment posts a top-level comment through addComment.
            if (replying) {
                presenter.postReply(EAddComment.getText().toString(), replyCommentId, postId);
            } else {
                presenter.postComment(EAddComment.getText().toString(), postId);
            }
        });
    }
}
