/*
 * Binds LiveShowLoadingView's three child views from its layout for ButterKnife and clears them
 * again on unbind.
 */
package app.zalletix.view.liveShow.realtime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveShowLoadingView_ViewBinding implements Unbinder {
  private LiveShowLoadingView target;

  public LiveShowLoadingView_ViewBinding(LiveShowLoadingView target) {
    // The view is its own source root, since its layout is inflated into itself.
    this(target, target);
  }

  public LiveShowLoadingView_ViewBinding(LiveShowLoadingView target, View source) {
    this.target = target;

    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.live_show_loading_bg_iv, "field 'mBgIv'", ImageView.class);
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.live_show_loading_tv, "field 'mLoadingTv'", TextView.class);
    target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.layout_live_show_progress_iv, "field 'mProgressIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveShowLoadingView target = this.target;
    // Unbinding twice throws. Afterwards the view's fields are null, so a later call to loading or
    // hide would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgIv = null;
    target.mLoadingTv = null;
    target.mProgressIv = null;
  }
}
