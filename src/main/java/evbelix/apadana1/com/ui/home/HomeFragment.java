/*
 * Home feed screen with a horizontal topic strip above a vertical post list; HomePresenter loads
 * the data and reports back through the HomeContract.HomeView callbacks. The CAT_ID argument sets
 * categoryId, and together with the strip choice in selectedTopicId it decides whether
 * loadAllPosts, loadPosts or loadPostsByCategory runs on view creation, on pull-to-refresh, on the
 * All card and on MainActivity's category callback. Post actions open other screens, play audio in
 * the inline player, or download a file behind a progress dialog. HomeFragmentInjector must set
 * the presenter, and setListener must be called before the comment actions of any post fire.
 */
package evbelix.apadana1.com.ui.home;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import evbelix.apadana1.com.Util.AudioPlayerView;
import evbelix.apadana1.com.Util.DownloadUtils;
import evbelix.apadana1.com.Util.ShareUtils;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Model_CategoryHorizontal;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.ImageView.ImageViewActivity;
import evbelix.apadana1.com.ui.base.BaseFragment;
import evbelix.apadana1.com.ui.home.adapter.Adapter_horizontalCat;
import evbelix.apadana1.com.ui.home.adapter.PostAdapter;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.apadana1.com.ui.similarVideo.similarVideoActivity;
import evbelix.apadana1.com.ui.video.VideoActivity;

public class HomeFragment extends BaseFragment
        implements HomeContract.HomeView {

    @BindView(R.id.Rec_horizontalCategory)
    RecyclerView Rec_horizontalCategory;

    @BindView(R.id.Rec_post)
    RecyclerView Rec_post;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.emptyMessageTextView)
    TextView emptyMessageTextView;

    @BindView(R.id.Card_All)
    CardView Card_All;

    @BindView(R.id.audioPlayerView)
    AudioPlayerView audioPlayerView;

    /**
     * Set by HomeFragmentInjector, attached in setupViews and detached in releaseViews.
     */
    HomePresenter presenter;
    /**
     * Replaced on each showPosts call. appendPosts and MainActivity's refresh callback use the
     * latest adapter, so appendPosts relies on an earlier showPosts.
     */
    PostAdapter postAdapter;

    private HomeListener listener;
    /**
     * Category ids used by the MainActivity callback. They hold the same values as the matching
     * ids in CategoryFragment.
     */
    int articlesId = 1;
    int readNewsId = 2;
    int newsId = 4;
    int multiMediaId = 3;
    /**
     * One manager serves every download of this fragment.
     */
    ThinDownloadManager downloadManager = new ThinDownloadManager();
    /**
     * Holds the id returned by the latest add, so the dialog's close button cancels only the most
     * recent download.
     */
    int downloadId = 0;
    /**
     * Downloaded files go into a "Evbelix" folder at the root of external storage.
     */
    File appDirectory = new File(Environment.getExternalStorageDirectory(), "Evbelix");
    /**
     * showDownloadDialog rebuilds these four fields each time, and the download callbacks use
     * whichever set is current.
     */
    Dialog downloadDialog;
    ImageView closeButton;
    ProgressBar downloadProgressBar;
    TextView downloadPercentText;
    private int categoryId = 0;// 0 = all
    /**
     * Topic id of the chosen strip item. -1 means no strip item is chosen, so the unfiltered list
     * is loaded.
     */
    private int selectedTopicId = -1;


    /**
     * The category id travels in the arguments bundle under CAT_ID and is read back in
     * onViewCreated; 0 selects the all-posts feed.
     */
    public static HomeFragment newInstance(int categoryId) {

        HomeFragment fragment = new HomeFragment();

        //send data about caegory id to fragment
        Bundle args = new Bundle();
        args.putInt("CAT_ID", categoryId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the player and starts it on the URL. The finish callback and the close callback both
     * only hide the player again.
     */
    private void playAudio(String downloadUrl) throws IOException {
        ViewUtils.show(audioPlayerView);

        audioPlayerView.play(downloadUrl);

        audioPlayerView.setOnAudioInteractionListener(new AudioPlayerView.AudioPlayerListener() {
            @Override
            public void onPlaybackFinished() {
                ViewUtils.hide(audioPlayerView);
            }

            @Override
            public void onCloseRequested() {
                ViewUtils.hide(audioPlayerView);
            }
        });

    }

    /**
     * Implemented by the host; comment taps on posts are forwarded to it unchanged.
     */
    public interface HomeListener {
        void onCommentInputClick();

        void onCommentsClick(int postId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    public void setListener(HomeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setupViews() {
        presenter.attachView(this);
    }

    /**
     * Builds a new horizontal adapter on each call. A tap on the strip stores the topic and
     * reloads the list filtered by that topic within the current categoryId.
     */
    @Override
    public void showCategories(List<Model_CategoryHorizontal> categories) {
        //setting horizontal item list
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        Rec_horizontalCategory.setLayoutManager(mLayoutManager);
        Rec_horizontalCategory.setAdapter(new Adapter_horizontalCat(getActivity(), categories,
                (topicId, position) -> {
                    // The chosen topic is stored so that refresh and view recreation apply the
                    // same filter again.
                    selectedTopicId = topicId;
                    // The presenter gets the topic id together with the current category.
                    presenter.loadPostsByCategory(topicId, categoryId);
                }));
    }

    /**
     * Creates a fresh adapter for this list, replacing any earlier one, and turns pull-to-refresh
     * back on after showLoading turned it off.
     */
    @Override
    public void showPosts(List<Post> posts) {

        //setup posts to recyclerview items
        ViewUtils.hide(progressBar, emptyMessageTextView);
        ViewUtils.show(Rec_post);
        swipeRefreshLayout.setEnabled(true);

        postAdapter = new PostAdapter(posts, new PostAdapter.PostActionListener() {

            @Override
            public void onImageClick(String link) {
                ImageViewActivity.start(getActivity(), link);
            }

            @Override
            public void onCommentInputClick() {
                listener.onCommentInputClick();

            }

            @Override
            public void onCommentsClick(int postId) {
                listener.onCommentsClick(postId);
            }

            @Override
            public void onSimilarClick(int articleId, String postType) {
                similarVideoActivity.start(getActivity(), articleId, postType);
            }

            @Override
            public void onSendCommentClick() {

            }

            @Override
            public void onSoundClick(String link) {
                // An IOException during playback is reported with a short toast instead of
                // propagating.
                try {
                    playAudio(link);
                } catch (IOException e) {
                    Toast.makeText(getActivity(), "خطا در پخش فایل صوتی", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLinkTitleClick(String link, String title) {
                // The inline audio player is stopped before the video screen opens, so the two do
                // not play at the same time.
                audioPlayerView.stop();
                VideoActivity.start(getActivity(), link, title);
            }

            @Override
            public void onDownloadClick(String link, String fileName, boolean isAudio) {
                // When the permission check returns false, nothing more happens here. A file that
                // already exists gets a toast instead of a second download.
                if (DownloadUtils.checkStoragePermission(getActivity())) {

                    if (DownloadUtils.fileExists(fileName)) {
                        Toast.makeText(getActivity(), "شما قبلا این فایل را دانلود کرده اید.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is created before downloadFile, because the download
                        // callbacks update and dismiss downloadDialog.
                        showDownloadDialog();
                        downloadFile(link, fileName, isAudio);
                    }
                }
            }

            @Override
            public void onShareClick(Post post) {
                ShareUtils.sharePost(getActivity(), post);
            }
        }, getActivity());

        Rec_post.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Rec_post.setAdapter(postAdapter);

    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //receive data about caegory id from fragment
        Bundle bundle = getArguments();
        // A missing CAT_ID reads as 0, which is the all-posts feed.
        categoryId = bundle.getInt("CAT_ID");


        //call presenter
        presenter.loadCategories();
        // Four cases: category 0 or a specific category, each with or without a strip filter.
        // selectedTopicId is a field, so a recreated view keeps the last filter.
        if (categoryId == 0) {
            if (selectedTopicId == -1) {
                presenter.loadAllPosts();
            } else {
                presenter.loadPostsByCategory(selectedTopicId, categoryId);
            }
        } else {
            if (selectedTopicId == -1) {
                presenter.loadPosts(categoryId);
            } else {
                presenter.loadPostsByCategory(selectedTopicId, categoryId);
            }

        }


        // Refresh repeats the same four-way choice made at view creation, so it reloads with
        // whatever category and topic are current.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            if (categoryId == 0) {
                if (selectedTopicId == -1) {
                    presenter.loadAllPosts();
                } else {
                    presenter.loadPostsByCategory(selectedTopicId, categoryId);
                }
            } else {
                if (selectedTopicId == -1) {
                    presenter.loadPosts(categoryId);
                } else {
                    presenter.loadPostsByCategory(selectedTopicId, categoryId);
                }

            }

        });


        //go to home page with card all
        Card_All.setOnClickListener(view1 -> {
            // Loads without the strip filter, and clears it so a later refresh does the same.
            selectedTopicId = -1;
            if (categoryId == 0) {
                presenter.loadAllPosts();
            } else {
                presenter.loadPosts(categoryId);
            }
        });


        // Registered through MainActivity's static setListener each time this view is created.
        MainActivity.setListener(new MainActivity.MainListener() {
            @Override
            public void onRefresh() {
                // Refresh only redraws the current adapter; it fetches nothing.
                if (postAdapter != null) {
                    postAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCategorySelected(int position) {

                // Positions map as follows: 0 to articles (1), 2 to multimedia (3), 3 to news (4),
                // and 5 to the all feed; any other position leaves the state and the list
                // unchanged. A stored strip topic is kept and combined with the new category, so
                // position 2 with topic 7 calls loadPostsByCategory(7, 3).
                switch (position) {

                    case 0:
                        // Position 0 maps to articlesId (1), a real category. This differs from
                        // categoryId 0, which is the latest-posts feed.
                        categoryId = articlesId;
                        if (selectedTopicId == -1) {
                            presenter.loadPosts(articlesId);
                        } else {
                            presenter.loadPostsByCategory(selectedTopicId, articlesId);
                        }

                        break;

                    case 2:

                        categoryId = multiMediaId;
                        if (selectedTopicId == -1) {
                            presenter.loadPosts(multiMediaId);
                        } else {
                            presenter.loadPostsByCategory(selectedTopicId, multiMediaId);
                        }
                        break;

                    case 3:

                        categoryId = newsId;
                        if (selectedTopicId == -1) {
                            presenter.loadPosts(newsId);
                        } else {
                            presenter.loadPostsByCategory(selectedTopicId, newsId);
                        }

                        break;

                    case 5:

                        // Position 5 resets both the topic and the category, so later refreshes
                        // load the unfiltered all-posts feed.
                        presenter.loadAllPosts();

                        selectedTopicId = -1;
                        categoryId = 0;

                        break;

                }

            }
        });

    }

    /**
     * Feeds topic-filtered results into the existing adapter and redraws it, with the same
     * visibility changes as showPosts.
     */
    @Override
    public void appendPosts(List<Post> posts) {
        ViewUtils.hide(progressBar, emptyMessageTextView);
        ViewUtils.show(Rec_post);
        swipeRefreshLayout.setEnabled(true);

        postAdapter.updatePosts(posts);
        postAdapter.notifyDataSetChanged();

    }

    /**
     * Hides the list, so earlier posts do not show behind the empty message.
     */
    @Override
    public void showEmpty() {
        ViewUtils.hide(Rec_post, progressBar);
        ViewUtils.show(emptyMessageTextView);
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Keeps the list visible, so earlier posts stay on screen under the error toast.
     */
    @Override
    public void showError() {
        swipeRefreshLayout.setEnabled(true);
        Toast.makeText(getActivity(), "خطا در گرفتن اطلاعات", Toast.LENGTH_SHORT).show();
        ViewUtils.hide(progressBar, emptyMessageTextView);
        ViewUtils.show(Rec_post);
    }

    /**
     * Stops the swipe spinner and disables swiping while a load runs. Each of showPosts,
     * appendPosts, showEmpty and showError enables swiping again.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);

        ViewUtils.hide(Rec_post, emptyMessageTextView);
        ViewUtils.show(progressBar);
    }

    /***
     * Initialize Download Dialog
     */
    void showDownloadDialog() {
        // setCancelable(false) means the dialog closes only through the close button or a download
        // callback, and the close button also cancels the download by downloadId.
        downloadDialog = new Dialog(getContext());
        downloadDialog.setContentView(R.layout.dialog_download);
        downloadDialog.setCancelable(false);
        closeButton = downloadDialog.findViewById(R.id.closeImageView);
        downloadProgressBar = downloadDialog.findViewById(R.id.ProgressBarDownload);
        downloadPercentText = downloadDialog.findViewById(R.id.TDownload);

        downloadDialog.show();

        closeButton.setOnClickListener(view -> {
            downloadManager.cancel(downloadId);
            downloadDialog.dismiss();
        });
    }

    /***
     * Downloads a file into the app directory as .mp3 or .mp4
     */
    void downloadFile(String baseUrl, String fileName, boolean isAudio) {

        Uri downloadUri = Uri.parse(baseUrl);
        // The file is saved in appDirectory as fileName plus .mp3 for audio or .mp4 otherwise. For
        // example, fileName "lesson" with isAudio true gives Evbelix/lesson.mp3 under external
        // storage.
        Uri destinationUri = isAudio ? Uri.fromFile(new File(appDirectory.getPath() + "/" + fileName + ".mp3")) : Uri.fromFile(new File(appDirectory.getPath() + "/" + fileName + ".mp4"));

        // The request carries a fixed Auth-Token header, the default retry policy and high
        // priority. Its listener drives the dialog opened just before this call.
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .addCustomHeader("Auth-Token", "YourTokenApiKey")
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(getContext())
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        downloadDialog.dismiss();
                        Toast.makeText(getActivity(), "با موفقیت دانلود شد.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        downloadDialog.dismiss();
                        Toast.makeText(getActivity(), "دانلود لغو شد.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                        downloadProgressBar.setProgress(progress);
                        downloadPercentText.setText(progress + "%");
                    }
                });

        // The id is kept so that the dialog's close button can cancel this download.
        downloadId = downloadManager.add(downloadRequest);
    }

}
