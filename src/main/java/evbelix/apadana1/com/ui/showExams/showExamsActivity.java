/*
 * Shows the exams for one major and downloads or opens each exam's PDF. start puts a title and a
 * major id into the intent. onCreate reads them, sets up the toolbar and asks ShowExamsPresenter
 * to load the exams, which arrive through showExams, showEmpty or showError. Tapping an exam opens
 * the PDF if it is already at the expected path. Otherwise it shows a download dialog and queues
 * the request built by DownloadUtils.downloadPdf on the shared downloader.
 */
package evbelix.apadana1.com.ui.showExams;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.List;

import evbelix.apadana1.com.Util.DownloadUtils;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Model_Exams;
import evbelix.apadana1.com.ui.base.BaseActivity;
import evbelix.apadana1.com.ui.showExams.adapter.Adapter_Exams;

public class showExamsActivity extends BaseActivity implements ShowExamsContract.ShowExamsView {

    /**
     * Set by ShowExamsActivityInjector. onCreate calls loadExams on it, so it must be injected
     * before then.
     */
    ShowExamsPresenter presenter;

    @BindView(R.id.RecExams)
    RecyclerView RecExams;

    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;

    @BindView(R.id.emptyMessageTextView)
    TextView emptyMessageTextView;


    Dialog downloadDialog;
    ImageView closeImageView;
    ProgressBar downloadProgressBar;
    TextView downloadTextView;

    /**
     * Both are filled from the intent extras in onCreate.
     */
    String title="";
    int MajorID=0;

    /**
     * One downloader serves the whole activity; downloadId holds the value from its latest
     * add(request) call.
     */
    ThinDownloadManager downloader = new ThinDownloadManager();
    int downloadId = 0;
    File downloadDirectory = new File(Environment.getExternalStorageDirectory(), "Evbelix");


    @Override
    public void showExams(List<Model_Exams> ExamsList) {
        ViewUtils.hide(ProgressBar);
        // A new adapter is built on each call from the given list. The download state it uses
        // lives in this activity's fields.
        Adapter_Exams adapter = new Adapter_Exams(ExamsList, this, new Adapter_Exams.OnExamClickListener() {
            @Override
            public void onExamClick(String url, String fileName) {

                // When checkStoragePermission returns false, the tap does nothing further here.
                if (DownloadUtils.checkStoragePermission(showExamsActivity.this)) {
                    if (isFileDownloaded(fileName)) {
                        Toast.makeText(showExamsActivity.this, "شما قبلا این فایل را دانلود کرده اید.", Toast.LENGTH_SHORT).show();

                        // This path must match isFileDownloaded: Evbelix/<fileName>.pdf on
                        // external storage.
                        Uri uri = Uri.fromFile(new File(downloadDirectory.getPath() + "/" + fileName + ".pdf"));
                        DownloadUtils.openFile(showExamsActivity.this, uri);

                    } else {

                        // showDownloadDialog must run first, because it assigns downloadDialog,
                        // downloadProgressBar and downloadTextView, which are passed into
                        // downloadPdf.
                        showDownloadDialog();
                        DownloadRequest request = DownloadUtils.downloadPdf(showExamsActivity.this, url, fileName, downloadDialog, downloadProgressBar, downloadTextView);
                        downloadId = downloader.add(request);

                    }
                }
            }
        });


        RecExams.setAdapter(adapter);
        RecExams.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True when the PDF exists. For example, "math1" checks <external
     * storage>/Evbelix/math1.pdf.
     */
    boolean isFileDownloaded(String fileName) {
        Uri downloadUri = Uri.fromFile(new File(downloadDirectory.getPath() + "/" + fileName + ".pdf"));
        File f = new File(downloadUri.getPath());
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exams;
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
    public void showEmpty() {
        ViewUtils.hide(ProgressBar);
        ViewUtils.show(emptyMessageTextView);
    }

    @Override
    public void showError(String message) {
        ViewUtils.hide(ProgressBar);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() must not be null, so the activity expects to be opened through start, which
        // sets both keys. If a key is missing, MajorID reads as 0 and title as null.
        MajorID = getIntent().getExtras().getInt("MajorID");
        title = getIntent().getExtras().getString("title");
        setToolbarTitle(title);
        showBackArrow();
        hideNavIcon();

        // Loading starts in onCreate, so each new activity instance, including one recreated after
        // rotation, requests the list again.
        presenter.loadExams(MajorID);
        backArrow.setOnClickListener(l -> {
            onBackPressed();
        });
    }


    void showDownloadDialog() {
        downloadDialog = new Dialog(this);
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

    /**
     * Opens this screen with the "title" and "MajorID" extras that onCreate reads.
     */
    public static void start(Context context, String title, int MajorID) {
        Intent intent = new Intent(context, showExamsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("MajorID", MajorID);
        context.startActivity(intent);
    }

}
