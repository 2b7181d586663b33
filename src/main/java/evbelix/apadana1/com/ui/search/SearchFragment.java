/*
 * Shows post search results and handles media downloads for them. The host calls search and
 * clearResults, and the injected SearchPresenter then calls one of showResults, showLoading,
 * showEmpty, showError or showRetry. Each of these five states leaves exactly one of the list, the
 * network status view or the empty text visible. Post actions from PostAdapter go to the
 * SearchCallback set by the host, with two exceptions: the similar-video action opens
 * similarVideoActivity, and downloads are handled here. A download first opens a progress dialog,
 * then queues a request whose listener updates and closes that dialog.
 */
package evbelix.apadana1.com.ui.search;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.ArrayList;
import java.util.List;

import evbelix.apadana1.com.Util.DownloadUtils;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.customView.NetworkStatusView;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.BaseFragment;
import evbelix.apadana1.com.ui.home.adapter.PostAdapter;
import evbelix.apadana1.com.ui.similarVideo.similarVideoActivity;

public class SearchFragment extends BaseFragment implements SearchContract.SearchView {

    /**
     * Set from outside by SearchFragmentInjector. setupViews, search, clearResults and
     * releaseViews all use it without a null check, so it must be injected before the view is set
     * up.
     */
    SearchPresenter presenter;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.networkStatusView)
    NetworkStatusView networkStatusView;

    @BindView(R.id.emptyStateTextView)
    TextView emptyStateTextView;

    /**
     * Created in onViewCreated. showResults and clearResults use it, so they must not run before
     * the view exists.
     */
    PostAdapter adapter;
    /**
     * The retry handlers check this for null, but the adapter callbacks call it directly, so
     * setListener must run before posts can be tapped.
     */
    private SearchCallback listener;

    /**
     * Replaced by a new instance in each startDownload call. The close icon cancels through
     * whichever instance is current.
     */
    ThinDownloadManager downloader;
    /**
     * Holds the value returned by downloader.add(request) for the latest download. The close icon
     * passes it back to downloader.cancel.
     */
    int downloadId = 0;
    /**
     * This dialog and its three views are reassigned by each showDownloadDialog call. The download
     * listener reads these fields when it fires, so it always updates the most recent dialog.
     */
    Dialog downloadDialog;
    ImageView closeImageView;
    TextView downloadTextView;
    ProgressBar downloadProgressBar;
    /**
     * Target folder on external storage. startDownload appends fileName and an extension to its
     * path.
     */
    File downloadDirectory = new File(Environment.getExternalStorageDirectory(), "Evbelix");

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void showResults(List<Post> posts) {
        // Hiding the other two views leaves only the list visible. The adapter receives the whole
        // new list and then does a full refresh.
        ViewUtils.hide(networkStatusView, emptyStateTextView);
        ViewUtils.show(searchRecyclerView);
        adapter.updatePosts(posts);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showRetry() {
        ViewUtils.hide(searchRecyclerView, emptyStateTextView);
        ViewUtils.show(networkStatusView);
        // The network error view's button goes to the host's onRetry. With no listener set, the
        // click does nothing.
        networkStatusView.showNetworkError(view -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
    }

    @Override
    public void showLoading() {
        Log.i("searchtest", "search: 3");
        ViewUtils.hide(searchRecyclerView, emptyStateTextView);
        ViewUtils.show(networkStatusView);
        networkStatusView.showProgress();
        Log.i("searchtest", "search: 4");
    }

    @Override
    public void showEmpty() {
        ViewUtils.hide(searchRecyclerView, networkStatusView);
        ViewUtils.show(emptyStateTextView);
    }


    @Override
    public void showError(String message) {
        Log.i("searchtest", "showTryAgainWithMessage: ");
        ViewUtils.hide(searchRecyclerView, emptyStateTextView);
        ViewUtils.show(networkStatusView);
        // Same retry wiring as showRetry, but the given message is shown with the button.
        networkStatusView.showErrorMessage(view -> {
            if (listener != null) {
                listener.onRetry();
            }
        }, message);
    }

    public void setListener(SearchCallback listener) {
        this.listener = listener;
    }


    @Override
    protected void setupViews() {
        // attachView here pairs with detachView in releaseViews.
        presenter.attachView(this);
    }


    public void search(String searchValue) {
        Log.i("searchtest", "search: 1");
        // An empty string leaves the UI unchanged, because the presenter only acts on a non-empty
        // term.
        presenter.search(searchValue);
    }

    public void clearResults() {
        adapter.updatePosts(new ArrayList<>());
        adapter.notifyDataSetChanged();
        // Hiding all three views leaves nothing shown until the next search. Cancelling afterwards
        // stops a pending response from bringing the old results back.
        ViewUtils.hide(emptyStateTextView, networkStatusView, searchRecyclerView);
        presenter.cancelSearch();
    }


    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts with an empty list and is filled later by showResults.
        adapter = new PostAdapter(new ArrayList<Post>(), new PostAdapter.PostActionListener() {
            @Override
            public void onImageClick(String url) {
                listener.onImageClick(url);
            }

            @Override
            public void onLinkTitleClick(String link, String title) {
                listener.onLinkTitleClick(link, title);
            }

            @Override
            public void onCommentInputClick() {
                listener.onCommentInputClick();
            }

            @Override
            public void onSendCommentClick() {
                listener.onSendCommentClick();
            }

            @Override
            public void onSoundClick(String url) {
                listener.onSoundClick(url);
            }

            @Override
            public void onCommentsClick(int postId) {
                listener.onCommentsClick(postId);
            }

            @Override
            public void onSimilarClick(int postId, String content) {
                // Opens the similar-video screen directly instead of going through listener.
                similarVideoActivity.start(getContext(), postId, content);
            }

            @Override
            public void onDownloadClick(String url, String fileName, boolean isSound) {
                // When checkStoragePermission returns false, the tap does nothing further here.
                // When the file already exists, only a toast is shown and no download starts.
                if (DownloadUtils.checkStoragePermission(getActivity())) {
                    if (DownloadUtils.fileExists(fileName)) {
                        Toast.makeText(getActivity(), "شما قبلا این فایل را دانلود کرده اید.", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // The dialog must be created before startDownload, because the request's
                    // listener dismisses downloadDialog and writes to downloadProgressBar and
                    // downloadTextView.
                    showDownloadDialog();
                    startDownload(url, fileName, isSound);
                }
            }

            @Override
            public void onShareClick(Post post) {
                listener.onShareClick(post);
            }
        }, getActivity());
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchRecyclerView.setAdapter(adapter);
    }

    void showDownloadDialog() {
        downloadDialog = new Dialog(getContext());
        downloadDialog.setContentView(R.layout.dialog_download);
        // Not cancelable, so back presses and outside taps leave it open. The close icon cancels
        // the download by downloadId and dismisses the dialog.
        downloadDialog.setCancelable(false);

        closeImageView = downloadDialog.findViewById(R.id.closeImageView);
        downloadProgressBar = downloadDialog.findViewById(R.id.ProgressBarDownload);
        downloadTextView = downloadDialog.findViewById(R.id.TDownload);
        downloadDialog.show();

        closeImageView.setOnClickListener(v -> {
            downloader.cancel(downloadId);
            downloadDialog.dismiss();
        });
    }

    void startDownload(String url, String fileName, boolean isSound) {
        downloader = new ThinDownloadManager();
        Uri downloadUri = Uri.parse(url);
        Uri destinationUri;
        // Sounds get .mp3 and everything else .mp4. For example, "lesson1" as a video becomes
        // <external storage>/Evbelix/lesson1.mp4.
        if (isSound) {
            destinationUri = Uri.fromFile(new File(downloadDirectory.getPath() + "/" + fileName + ".mp3"));
        } else {
            destinationUri = Uri.fromFile(new File(downloadDirectory.getPath() + "/" + fileName + ".mp4"));
        }
        DownloadRequest request = new DownloadRequest(downloadUri)
                .addCustomHeader("Auth-Token", "YourTokenApiKey")
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(getContext())

                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        downloadDialog.dismiss();
                        Toast.makeText(getContext(), "با موفقیت دانلود شد.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        downloadDialog.dismiss();
                        Toast.makeText(getContext(), "دانلود لغو شد.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                        // For example, progress 42 sets the bar to 42 and the text to "42%".
                        downloadProgressBar.setProgress(progress);
                        downloadTextView.setText(progress + "%");
                    }
                });
        downloadId = downloader.add(request);
    }

    /**
     * Implemented by the host. The fragment only forwards events.
     */
    public interface SearchCallback {
        void onCommentsClick(int postId);

        void onShareClick(Post post);

        void onImageClick(String url);

        void onSendCommentClick();

        void onCommentInputClick();

        void onRetry();

        void onLinkTitleClick(String link, String title);

        void onSoundClick(String url);

    }
}
