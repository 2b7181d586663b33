/*
 * Plays a single video in a VideoView with a media controller and shows the title above it.
 * onCreate reads the link and title back using the same keys that start() wrote. The progress bar
 * stays visible until either the prepared callback or the error callback hides it, and playback
 * begins only after preparation.
 */
package evbelix.apadana1.com.ui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import apadana1.com.evbelix.R;

import evbelix.apadana1.com.Util.ViewUtils;

/**
 * Plays a video link and shows its title. It is opened through start(), which passes both as
 * intent extras.
 */
public class VideoActivity extends AppCompatActivity {

    /**
     * Public mutable keys shared by start() and onCreate; changing one value changes both sides
     * together.
     */
    public static String linkExtra = "EXTRA_VIDEO_LINK";
    public static String titleExtra = "EXTRA_VIDEO_TITLE";

    public static void start(Context context, String link, String title) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(linkExtra, link);
        intent.putExtra(titleExtra, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView videoView = findViewById(R.id.videoView);
        TextView titleTextView = findViewById(R.id.titleTextView);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        titleTextView.setText(getIntent().getStringExtra(titleExtra));
        videoView.setMediaController(new MediaController(this));
        // Playback starts only once the source is prepared, which is also the moment the spinner
        // disappears.
        videoView.setOnPreparedListener(player -> {
            ViewUtils.hide(progressBar);
            videoView.start();
        });
        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // does not go on to the completion callback; the toast is the only message the user sees.
        videoView.setOnErrorListener((player, what, extra) -> {
            ViewUtils.hide(progressBar);
            Toast.makeText(this, "خطا در پخش ویدیو", Toast.LENGTH_SHORT).show();
            return true;
        });
        // The URI is set last so that both listeners are already attached before preparation can
        // begin.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(linkExtra)));
    }
}
