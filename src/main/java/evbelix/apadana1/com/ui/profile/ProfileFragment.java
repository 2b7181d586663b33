/*
 * Displays the stored user's profile and their comment list, and hands all loading to
 * ProfilePresenter, which calls back through ProfileContract.ProfileView. Once the view exists, it
 * requests the user and then the comments. Results arrive as showUserProfile, showComments,
 * showNoComments, showError or showUnauthorized. Pull-to-refresh reloads the comments and stays
 * disabled until one of those comment results turns it back on. Login prompts and refresh requests
 * go up to a ProfileFragmentListener set through setListener.
 */
package evbelix.apadana1.com.ui.profile;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_Comment_Profile;
import evbelix.apadana1.com.ui.AllComment.AllCommentActivity;
import evbelix.apadana1.com.ui.base.BaseFragment;

public class ProfileFragment extends BaseFragment implements ProfileContract.ProfileView {
    /**
     * Host callback set through setListener; showUserLoading skips it when it is unset.
     */
    private ProfileFragmentListener listener;

    @BindView(R.id.UserTitle)
    TextView UserTitle;

    @BindView(R.id.UserNumber)
    TextView UserNumber;

    @BindView(R.id.UserFStudy)
    TextView UserFStudy;

    @BindView(R.id.UserImage)
    CircleImageView UserImage;

    @BindView(R.id.NumComment)
    TextView NumComment;

    @BindView(R.id.Rel_NoComment)
    LinearLayout Rel_NoComment;

    @BindView(R.id.RecComment)
    RecyclerView RecComment;

    @BindView(R.id.loadingMyComment)
    ProgressBar loadingMyComment;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Package-visible so ProfileFragmentInjector, in the same package, can assign it.
     */
    @Inject
    ProfilePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    public void setListener(ProfileFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showCommentsLoading() {
        ViewUtils.show(loadingMyComment);
        ViewUtils.hide(RecComment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The user is read from the local session right away, while the comments are fetched
        // asynchronously and arrive later.
        presenter.loadUser();
        presenter.loadComments();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once and the gesture disabled, so a second
                // pull cannot start another load. Each comment result callback enables the gesture
                // again.
                presenter.loadComments();
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setEnabled(false);
            }
        });
    }

    @Override
    protected void setupViews() {
        // Attaches the presenter so its getView calls reach this fragment; releaseViews detaches
        // it.
        presenter.attachView(this);
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    @Override
    public void showUnauthorized() {
        swipeRefresh.setEnabled(true);
        listener.onLoginRequired();
    }

    @Override
    public void showNoComments() {
        swipeRefresh.setEnabled(true);
        ViewUtils.hide(loadingMyComment);
        ViewUtils.show(Rel_NoComment);
        // The count is reset because an earlier showComments may have set a non-zero value.
        NumComment.setText("0");
    }

    @Override
    public void showError() {
        swipeRefresh.setEnabled(true);
        Toast.makeText(getContext(), "خطا در ارتباط", Toast.LENGTH_SHORT).show();
        ViewUtils.hide(loadingMyComment);
    }

    @Override
    public void showComments(List<Model_Comment_Profile> comments) {
        // A new adapter and layout manager are built on every call, replacing the previous list.
        // With 5 comments, the counter reads 5.
        NumComment.setText("" + comments.size());
        ViewUtils.hide(loadingMyComment, Rel_NoComment);
        ViewUtils.show(RecComment);
        swipeRefresh.setEnabled(true);

        Adapter_comment_profile adapter_comment_profile = new Adapter_comment_profile(getContext(), comments, new Adapter_comment_profile.CommentClickListener() {
            @Override
            public void onCommentClick(int post_id, int comment_id) {
                // Passes the tapped comment's post id and comment id to AllCommentActivity.launch.
                AllCommentActivity.launch(getActivity(), post_id, comment_id);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecComment.setLayoutManager(linearLayoutManager);
        RecComment.setAdapter(adapter_comment_profile);
    }

    @Override
    public void showUserLoading() {
        // Forwards the loading signal to the host as a refresh request when a listener is set.
        if (listener != null) {
            listener.onRefreshRequested();
        }
    }

    @Override
    public void showUserProfile(ModelUser user) {

        UserTitle.setText(user.getName());
        UserNumber.setText(user.getPhoneNumber());
        UserFStudy.setText(user.getMajorName());

        Log.i("pldkllpdsl", "showProfileData: " + user.getImage());
        ViewUtils.loadThumbnail(UserImage, user.getImage());

    }

    /**
     * The presenter path calls onLoginRequired after a 401 reply and onRefreshRequested each time
     * it starts showing the user.
     */
    public interface ProfileFragmentListener {
        void onLoginRequired();

        void onRefreshRequested();
    }
}
