/*
 * Looks up the activity's views by id, stores them in its fields and wires the back button to
 * onViewClicked, then undoes all of this on unbind. A required lookup raises an error naming the
 * quoted field when the id is missing or the view has the wrong type.
 */
package app.zalletix.view.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class VideoImageActivity_ViewBinding implements Unbinder {
  private VideoImageActivity target;

  private View viBackIvView;

  @UiThread
  public VideoImageActivity_ViewBinding(VideoImageActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoImageActivity_ViewBinding(final VideoImageActivity target, View source) {
    this.target = target;

    View view;
    target.mViTabLayout = Utils.findRequiredViewAsType(source, R.id.vi_tab_layout, "field 'mViTabLayout'", TabLayout.class);
    target.mViViewPager = Utils.findRequiredViewAsType(source, R.id.vi_view_pager, "field 'mViViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.vi_back_iv, "field 'mViBackIv' and method 'onViewClicked'");
    target.mViBackIv = Utils.castView(view, R.id.vi_back_iv, "field 'mViBackIv'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    viBackIvView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap does
    // not run the back action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mPortraitLayout = Utils.findRequiredViewAsType(source, R.id.portrait_layout, "field 'mPortraitLayout'", RelativeLayout.class);
    target.mVideoMaxLayout = Utils.findRequiredViewAsType(source, R.id.video_max_layout, "field 'mVideoMaxLayout'", VideoMaxLayout.class);
    target.mLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.landscape_layout, "field 'mLandscapeLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoImageActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViTabLayout = null;
    target.mViViewPager = null;
    target.mViBackIv = null;
    target.mPortraitLayout = null;
    target.mVideoMaxLayout = null;
    target.mLandscapeLayout = null;

    // Removing the listener drops the callback's reference to the activity.
    viBackIvView.setOnClickListener(null);
    viBackIvView = null;
  }
}
