/*
 * Shows one post with a title, an expandable description, an optional image and a pager of related
 * items. It offers play, share and download actions chosen by the type string from the starting
 * intent. onCreate reads the id and type and asks the injected presenter to load the post.
 * showPost then fills the views, stores the post, sets up the controls through setupPostType and
 * builds the pager. Downloads share one ThinDownloadManager and a dialog whose close icon cancels
 * the latest request.
 */
package evbelix.apadana1.com.ui.similarVideo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.IOException;

import javax.inject.Inject;

import evbelix.apadana1.com.AppConstants;
import evbelix.apadana1.com.Util.AudioPlayerView;
import evbelix.apadana1.com.Util.DownloadUtils;
import evbelix.apadana1.com.Util.ShareUtils;
import evbelix.apadana1.com.Util.TopicColors;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.BaseActivity;
import evbelix.apadana1.com.ui.similarVideo.adapter.SimilarVideoPagerAdapter;
import evbelix.apadana1.com.ui.video.VideoActivity;

public class similarVideoActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, SimilarVideoContract.SimilarVideoView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.MorePostDes)
    RelativeLayout MorePostDes;
    @BindView(R.id.PostDes)
    TextView PostDes;
    @BindView(R.id.MoreArrow)
    ImageView MoreArrow;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.VideoImage)
    ImageView VideoImage;
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.fabVideoPlay)
    FloatingActionButton fabVideoPlay;
    @BindView(R.id.LinSoundPlay)
    LinearLayout LinSoundPlay;
    @BindView(R.id.MenuVideo)
    ImageView MenuVideo;
    @BindView(R.id.postSoundLinkTextView)
    TextView postSoundLinkTextView;
    @BindView(R.id.postPlaySoundImageView)
    ImageView postPlaySoundImageView;
    @BindView(R.id.audioPlayerView)
    AudioPlayerView audioPlayerView;
    @BindView(R.id.mainProgressbar)
    ProgressBar mainProgressbar;
    /**
     * True while the description allows up to 100 lines; MorePostDes toggles it.
     */
    boolean isExpanded = false;
    int postId = 0;
    /**
     * Read from the intent in onCreate and compared with the SIMILAR_* constants in setupPostType.
     * It is also passed on when a related item is opened.
     */
    String postType = "";
    /**
     * Null until showPost runs. The share and download actions do nothing while it is null, and
     * the audio click handlers read its link.
     */
    Post post;
    ThinDownloadManager downloadManager = new ThinDownloadManager();
    /**
     * Replaced by each showDownloadDialog call. The three fields below point into the newest
     * dialog and are handed to DownloadUtils for progress display.
     */
    Dialog downloadDialog;
    ImageView closeImageView;
    ProgressBar downloadProgressBar;
    TextView downloadText;
    /**
     * Holds the id returned for the most recent download request. The dialog's close icon passes
     * it to downloadManager.cancel.
     */
    int downloadId = 0;

    @Inject
    SimilarVideoPresenter presenter;

    /**
     * Puts the id under "ID" and the type under AppConstants.SIMILARS, the keys onCreate reads
     * back.
     */
    public static void start(Context context, int id, String type) {
        Intent intent = new Intent(context, similarVideoActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra(AppConstants.SIMILARS, type);
        context.startActivity(intent);
    }

    /**
     * Makes the player visible and starts the link, then hides the player when playback ends or
     * the user closes it. An IOException from play goes to the caller, which shows a toast.
     */
    private void playAudio(String link) throws IOException {
        ViewUtils.show(audioPlayerView);
        audioPlayerView.play(link);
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

    @Override
    public void showError(String error) {
        // Hides the main spinner so that a failed load does not leave it running.
        ViewUtils.hide(mainProgressbar);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openVideo(String link, String title) {
        VideoActivity.start(this,link,title);
    }

    /**
     * The callback finishes this screen before starting a new one for the picked id, so related
     * items replace the current screen instead of piling up behind it.
     */
    void setupViewPager(Post post) {
        viewPager.setAdapter(new SimilarVideoPagerAdapter(this, getSupportFragmentManager(), post, new SimilarVideoPagerAdapter.OnPagerVideoSelectedListener() {
            @Override
            public void onVideoSelected(int id) {
                finish();
                start(similarVideoActivity.this, id, postType);
            }
        }));
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the page at index 2. The offscreen limit keeps up to two pages on each side of
        // the current page alive.
        viewPager.setCurrentItem(2);
        viewPager.setOffscreenPageLimit(2);

    }

    @Override
    public void showPost(Post post) {
        ViewUtils.hide(mainProgressbar);
        TextTitle.setText(post.getTitle());
        PostDes.setText(post.getText());

        // Text longer than four lines is clamped to four lines, and the arrow appears so
        // MorePostDes can expand it. The lines are counted once the text has been laid out.
        PostDes.post(() -> {
            if (PostDes.getLineCount() > 4) {
                ViewUtils.show(MoreArrow);
                PostDes.setMaxLines(4);
            }
            else {
                ViewUtils.hide(MoreArrow);
            }
        });

        // A null or empty image path hides the image view instead of loading nothing.
        if (post.getImage() != null && !post.getImage().isEmpty()) {
            ViewUtils.show(VideoImage);
            ViewUtils.loadImage(VideoImage, post.getImage());
        } else {
            ViewUtils.hide(VideoImage);
        }

        TopicColors.setTopicTextColor(this, post.getTopic_id(), TextTitle);

        // Stored before setupPostType, whose audio handlers read this.post when tapped.
        this.post = post;
        setupPostType();
        setupViewPager(post);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_similar_video;
    }


    @Override
    protected void initViews() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    /**
     * Image hides both play controls. Voice shows the audio row, where two click targets start the
     * same playback. Video shows the play button, which asks the presenter to open the video. Any
     * other string leaves the controls as the layout set them.
     */
    void setupPostType() {
        if (postType.equals(AppConstants.SIMILAR_IMAGE)) {
            ViewUtils.hide(fabVideoPlay, LinSoundPlay);
        } else if (postType.equals(AppConstants.SIMILAR_VOICE)) {
            ViewUtils.hide(fabVideoPlay);
            ViewUtils.show(LinSoundPlay);

            postSoundLinkTextView.setText("فایل صوتی");
            postSoundLinkTextView.setOnClickListener(view -> {
                try {
                    playAudio(post.getLink());
                } catch (IOException exception) {
                    Toast.makeText(this, "خطا در پخش فایل صوتی", Toast.LENGTH_SHORT).show();
                }
            });

            postPlaySoundImageView.setOnClickListener(view -> {
                try {
                    playAudio(post.getLink());
                } catch (IOException exception) {
                    Toast.makeText(this, "خطا در پخش فایل صوتی", Toast.LENGTH_SHORT).show();
                }
            });

            ViewUtils.setIcon(postSoundLinkTextView, R.drawable.ic_music_note_black_24dp);
        } else if (postType.equals(AppConstants.SIMILAR_VIDEO)) {
            ViewUtils.show(fabVideoPlay);
            ViewUtils.hide(LinSoundPlay);

            // Has no effect until the presenter has a loaded post.
            fabVideoPlay.setOnClickListener(view -> presenter.onVideoClick());

        }
    }

    /**
     * Back press and outside touches cannot close the dialog. The close icon cancels the request
     * held in downloadId and dismisses it.
     */
    void showDownloadDialog() {
        downloadDialog = new Dialog(this);
        downloadDialog.setContentView(R.layout.dialog_download);
        downloadDialog.setCancelable(false);

        closeImageView = downloadDialog.findViewById(R.id.closeImageView);
        downloadProgressBar = downloadDialog.findViewById(R.id.ProgressBarDownload);
        downloadText = downloadDialog.findViewById(R.id.TDownload);

        downloadDialog.show();

        closeImageView.setOnClickListener(view -> {
            downloadManager.cancel(downloadId);
            downloadDialog.dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() must be non-null here, which start() ensures by always putting both extras.
        postId = getIntent().getExtras().getInt("ID");
        postType = getIntent().getExtras().getString(AppConstants.SIMILARS);
        presenter.loadPost(postId);

        // Switches between a four-line clamp with the arrow at 0 degrees and a 100-line limit with
        // the arrow turned 180 degrees. The four-line clamp matches the one showPost applies.
        MorePostDes.setOnClickListener(view -> {
            if (isExpanded) {
                PostDes.setMaxLines(4);
                MoreArrow.setRotation(0);
                isExpanded = false;
            } else {
                PostDes.setMaxLines(100);
                MoreArrow.setRotation(180);
                isExpanded = true;
            }
        });

        Back.setOnClickListener(view -> finish());

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.share) {
            if (post != null)
                ShareUtils.sharePost(this, post);
        }

        if (item.getItemId() == R.id.download) {
            if (post != null) {
                DownloadRequest request;
                // Every media type follows the same steps. It refuses when a file with the post's
                // title already exists, stops without storage permission, opens the progress
                // dialog, then builds a request. Images use BASE_URL joined with the image path.
                // Video and sound use the link. Any other type returns before anything is queued.
                if (post.getType() == Post.POST_TYPE.VIDEO) {
                    if (DownloadUtils.fileExists(post.getTitle())) {
                        Toast.makeText(this, "شما قبلا این فایل را دانلود کرده اید.", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (!DownloadUtils.checkStoragePermission(this))
                        return false;

                    showDownloadDialog();

                     request = DownloadUtils.downloadVideo(this, post.getLink(), post.getTitle(), downloadDialog, downloadProgressBar, downloadText);
                } else if (post.getType() == Post.POST_TYPE.SOUND) {

                    if (DownloadUtils.fileExists(post.getTitle())) {
                        Toast.makeText(this, "شما قبلا این فایل را دانلود کرده اید.", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (!DownloadUtils.checkStoragePermission(this))
                        return false;

                    showDownloadDialog();

                     request = DownloadUtils.downloadAudio(this, post.getLink(), post.getTitle(), downloadDialog, downloadProgressBar, downloadText);
                } else if (post.getType() == Post.POST_TYPE.IMAGE) {

                    if (DownloadUtils.fileExists(post.getTitle())) {
                        Toast.makeText(this, "شما قبلا این فایل را دانلود کرده اید.", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (!DownloadUtils.checkStoragePermission(this))
                        return false;

                    showDownloadDialog();

                    request = DownloadUtils.downloadImage(this, AppConstants.BASE_URL + post.getImage(), post.getTitle(), downloadDialog, downloadProgressBar, downloadText);
                } else {
                    return false;
                }

                // Keeps the queued id so the dialog's close icon cancels this download.
                downloadId = downloadManager.add(request);
                return false;
            }
        }

        return false;
    }

    /**
     * Anchors the share and download menu to the given view; onMenuItemClick handles its items.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.similar_video, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.setGravity(Gravity.LEFT);
        popup.show();
    }
}
