/*
 * Binds the eight views of DownloadDgActivity: each one is looked up by id under a root view,
 * checked against its type and stored in the activity's field. unbind nulls those fields and
 * clears the target, so each binder can be unbound once.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.customView.ResizableImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadDgActivity_ViewBinding implements Unbinder {
  private DownloadDgActivity target;

  @UiThread
  public DownloadDgActivity_ViewBinding(DownloadDgActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDgActivity_ViewBinding(DownloadDgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the field name goes
    // into the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvPageTitle'", TextView.class);
    // The background view must really be a ResizableImageView, not just any ImageView, or this
    // lookup throws.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.download_dg_bg_iv, "field 'mIvBg'", ResizableImageView.class);
    target.mTvDownTitle = Utils.findRequiredViewAsType(source, R.id.download_dg_title_tv, "field 'mTvDownTitle'", TextView.class);
    target.mIvAppLogo = Utils.findRequiredViewAsType(source, R.id.download_dg_app_icon_iv, "field 'mIvAppLogo'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.download_dg_app_name_tv, "field 'mTvAppName'", TextView.class);
    target.mTbDownload = Utils.findRequiredViewAsType(source, R.id.download_dg_download_tv, "field 'mTbDownload'", TextView.class);
    target.mTvFloatingLayerTip = Utils.findRequiredViewAsType(source, R.id.download_dg_floating_layer_tip_tv, "field 'mTvFloatingLayerTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDgActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mIvBg = null;
    target.mTvDownTitle = null;
    target.mIvAppLogo = null;
    target.mTvAppName = null;
    target.mTbDownload = null;
    target.mTvFloatingLayerTip = null;
  }
}
