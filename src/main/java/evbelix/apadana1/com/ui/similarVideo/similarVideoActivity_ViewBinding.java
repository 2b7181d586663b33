/*
 * Lets the base class bind its views first, then looks up each view of the similar video screen in
 * the given view tree and stores it in the matching activity field. unbind sets every field back
 * to null and then lets the base class release its part. The target is dropped before the fields
 * are cleared, so a second unbind throws IllegalStateException.
 */
package evbelix.apadana1.com.ui.similarVideo;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import evbelix.apadana1.com.Util.AudioPlayerView;
import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class similarVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private similarVideoActivity target;

  public similarVideoActivity_ViewBinding(similarVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the bound layout lacks an id or its view has a different
    // class. Renaming an id or changing a widget type in the layout must be matched here and in
    // the activity's @BindView annotations.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.MorePostDes = Utils.findRequiredViewAsType(source, R.id.MorePostDes, "field 'MorePostDes'", RelativeLayout.class);
    target.PostDes = Utils.findRequiredViewAsType(source, R.id.PostDes, "field 'PostDes'", TextView.class);
    target.MoreArrow = Utils.findRequiredViewAsType(source, R.id.MoreArrow, "field 'MoreArrow'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.VideoImage = Utils.findRequiredViewAsType(source, R.id.VideoImage, "field 'VideoImage'", ImageView.class);
    target.Back = Utils.findRequiredViewAsType(source, R.id.Back, "field 'Back'", ImageView.class);
    target.fabVideoPlay = Utils.findRequiredViewAsType(source, R.id.fabVideoPlay, "field 'fabVideoPlay'", FloatingActionButton.class);
    target.LinSoundPlay = Utils.findRequiredViewAsType(source, R.id.LinSoundPlay, "field 'LinSoundPlay'", LinearLayout.class);
    target.MenuVideo = Utils.findRequiredViewAsType(source, R.id.MenuVideo, "field 'MenuVideo'", ImageView.class);
    target.postSoundLinkTextView = Utils.findRequiredViewAsType(source, R.id.postSoundLinkTextView, "field 'postSoundLinkTextView'", TextView.class);
    target.postPlaySoundImageView = Utils.findRequiredViewAsType(source, R.id.postPlaySoundImageView, "field 'postPlaySoundImageView'", ImageView.class);
    // AudioPlayerView is a custom view class, so the view with this id must be that class or a
    // subclass of it.
    target.audioPlayerView = Utils.findRequiredViewAsType(source, R.id.audioPlayerView, "field 'audioPlayerView'", AudioPlayerView.class);
    target.mainProgressbar = Utils.findRequiredViewAsType(source, R.id.mainProgressbar, "field 'mainProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    similarVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.MorePostDes = null;
    target.PostDes = null;
    target.MoreArrow = null;
    target.progressbar = null;
    target.TextTitle = null;
    target.VideoImage = null;
    target.Back = null;
    target.fabVideoPlay = null;
    target.LinSoundPlay = null;
    target.MenuVideo = null;
    target.postSoundLinkTextView = null;
    target.postPlaySoundImageView = null;
    target.audioPlayerView = null;
    target.mainProgressbar = null;

    // The base class is released last, after this class has cleared its own fields, the reverse of
    // the constructor's order.
    super.unbind();
  }
}
