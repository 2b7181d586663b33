/*
 * Binds AudioPlayerView's six child views by id and clears them again; ButterKnife.bind in
 * AudioPlayerView.init finds and constructs this class.
 */
package evbelix.apadana1.com.Util;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AudioPlayerView_ViewBinding implements Unbinder {
  private AudioPlayerView target;

  public AudioPlayerView_ViewBinding(AudioPlayerView target, View source) {
    this.target = target;

    // Each lookup writes a package-private field directly, so the view class must stay in this
    // package. A missing id or a mismatched view type makes findRequiredViewAsType throw, with the
    // field named in its message.
    target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.playPauseButton, "field 'playPauseButton'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.currentTimeTextView = Utils.findRequiredViewAsType(source, R.id.currentTimeTextView, "field 'currentTimeTextView'", TextView.class);
    target.totalDurationTextView = Utils.findRequiredViewAsType(source, R.id.totalDurationTextView, "field 'totalDurationTextView'", TextView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioPlayerView target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the view references are dropped after unbinding.
    target.playPauseButton = null;
    target.progressbar = null;
    target.seekbar = null;
    target.currentTimeTextView = null;
    target.totalDurationTextView = null;
    target.closeImageView = null;
  }
}
