/*
 * Connects five view fields of ViImageFragment to views found in a root view. The constructor
 * fills the fields by resource id, and unbind() sets them back to null. The fragment must not
 * touch those fields after unbinding, and a second unbind() throws.
 */
package app.zalletix.view.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.Component.pictureSaver.HackyViewPager;

/**
 * Looks up the views of ViImageFragment by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class ViImageFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the fields later. It becomes null once unbind() has run, which
   * is how a repeated call is detected.
   */
  private ViImageFragment target;

  public ViImageFragment_ViewBinding(ViImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source. The quoted text names the
    // field in that failure's message, so keep it matching the field.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", HackyViewPager.class);
    target.mPhotosSettingsIv = Utils.findRequiredViewAsType(source, R.id.photos_settings_iv, "field 'mPhotosSettingsIv'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mPhotoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.photo_relativeLayout, "field 'mPhotoRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind() hits the check above and throws.
    this.target = null;

    target.mContainer = null;
    target.mViewpager = null;
    target.mPhotosSettingsIv = null;
    target.mTvNum = null;
    target.mPhotoRelativeLayout = null;
  }
}
