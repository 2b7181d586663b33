/*
 * A compound view that plays one audio source at a time with a MediaPlayer and shows play/pause, a
 * seek bar, elapsed and total time, a loading spinner and a close button. When play() gets a new
 * source, it rebuilds the player through setupPlayer() and prepares it asynchronously. The
 * prepared callback then starts playback and a Handler loop that refreshes the bar and elapsed
 * time every second. Completion and the close button both call release() and then notify the
 * AudioPlayerListener.
 */
package evbelix.apadana1.com.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.Locale;

public class AudioPlayerView extends LinearLayout {
    private Context context;
    //region UI Components
    @BindView(R.id.playPauseButton)
    ImageView playPauseButton;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.currentTimeTextView)
    TextView currentTimeTextView;

    @BindView(R.id.totalDurationTextView)
    TextView totalDurationTextView;

    @BindView(R.id.closeImageView)
    ImageView closeImageView;
    //endregion

    //region variables
    private MediaPlayer mediaPlayer;
    /**
     * Starts empty so the first play() with a non-empty source loads it; release() resets it to
     * empty.
     */
    private String currentSource = "";

    /**
     * Created in setupPlayer() together with a new MediaPlayer. The runnable reposts itself on
     * this handler every second until release() removes it.
     */
    private Handler handler;
    private Runnable progressRunnable;

    private AudioPlayerListener listener;
    //endregion

    public AudioPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //region UI utils
    private String formatTime(long totalMills) {
        long mills = totalMills % 1000;
        long seconds = totalMills / 1000 % 60;
        long minutes = totalMills / 60000 % 60;
        // Shows minutes and zero-padded seconds: for 125000 ms, seconds = 125 % 60 = 5 and minutes
        // = 2, giving "2:05".
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    private void seekToPercent(int percentage) {
        if (mediaPlayer != null) {
            // Multiplies before dividing so integer math keeps precision: 25 percent of a 120000
            // ms track gives 25 * 120000 / 100 = 30000 ms.
            int millis = percentage * mediaPlayer.getDuration() / 100;
            mediaPlayer.seekTo(millis);
        }
    }
    //endregion

    //region player
    private void init(Context context) {
        this.context = context;
        // The layout must be inflated into this view before ButterKnife.bind looks the child views
        // up by id.
        inflate(this.context, R.layout.view_custom_audio_player, this);

        // Find views using ButterKnife
        ButterKnife.bind(this);
    }

    private void setupSeekBarListener() {
        // Attached only once the player is prepared. Only user drags seek, so progress set by the
        // update loop does not feed back into seekTo.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekToPercent(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when the user starts interacting with the seek bar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called when the user stops interacting with the seek bar
            }
        });
    }

    public void setupPlayer() {
        // Frees any previous player before a new one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        seekbar.setProgress(0);
        currentTimeTextView.setText(formatTime(0));
        totalDurationTextView.setText(formatTime(0));

        mediaPlayer = new MediaPlayer();
        handler = new Handler();

        // Reposts itself every second even while paused and updates the UI only while playing. At
        // position 30000 of 120000 ms, the bar is set to 25.
        progressRunnable = () -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                float percent = (float) (mediaPlayer.getCurrentPosition() * 100) / mediaPlayer.getDuration();
                currentTimeTextView.setText(formatTime(mediaPlayer.getCurrentPosition()));
                seekbar.setProgress((int) percent);
            }
            handler.postDelayed(progressRunnable, 1000);
        };

        // Runs when prepareAsync completes. It swaps the spinner for the button, shows the
        // duration, restarts the update loop and starts playback. Any pending post is removed
        // first, so only one loop runs.
        mediaPlayer.setOnPreparedListener(mp -> {
            ViewUtils.hide(progressbar);
            ViewUtils.show(playPauseButton);
            totalDurationTextView.setText(formatTime(mediaPlayer.getDuration()));
            playPauseButton.setImageResource(R.drawable.ic_pause_black);
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 1000);
            setupSeekBarListener();
            mp.start();
        });

        // Releases before notifying, so a listener that calls play() with the same source loads it
        // anew.
        mediaPlayer.setOnCompletionListener(mp -> {
            release();
            if (listener != null)
                listener.onPlaybackFinished();
        });

        // Toggles between pause and start, and does nothing after release() because the player is
        // then null.
        playPauseButton.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.ic_play_arrow_black);
            } else if (mediaPlayer != null) {
                mediaPlayer.start();
                playPauseButton.setImageResource(R.drawable.ic_pause_black);
            }
        });
        closeImageView.setOnClickListener(v -> {
            release();
            if (listener != null)
                listener.onCloseRequested();
        });
    }

    public void play(String source) {
        try {
            // A new player is set up only when the source differs, ignoring case, from the current
            // one. release() clears currentSource so the same source can load again.
            if (currentSource != null && !currentSource.equalsIgnoreCase(source)) {
                // setupPlayer() must come first, since it creates the MediaPlayer that the
                // following calls configure.
                setupPlayer();
                currentSource = source;
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(source);
                ViewUtils.show(progressbar);
                ViewUtils.hide(playPauseButton);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            // An IOException from setDataSource is shown as a short toast and not rethrown.
            Toast.makeText(context,
                    "\u062e\u0637\u0627 \u062f\u0631 \u067e\u062e\u0634 \u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            // handler is non-null here because setupPlayer() creates it together with the player.
            // Removing the callback stops the update loop.
            mediaPlayer.release();
            handler.removeCallbacks(progressRunnable);
            currentSource = "";
            // With the player null, the click, seek and stop paths do nothing until the next
            // play().
            mediaPlayer = null;
        }
    }

    public void stop() {
        // Does nothing unless audio is playing. Pausing keeps the player prepared, so the play
        // button resumes it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.ic_play_arrow_black);
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns callbacks off.
     */
    public void setOnAudioInteractionListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public interface AudioPlayerListener {
        void onPlaybackFinished();

        void onCloseRequested();
    }

    //endregion
}
