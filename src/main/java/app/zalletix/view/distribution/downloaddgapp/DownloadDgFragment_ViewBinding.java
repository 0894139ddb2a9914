/*
 * Binds the fragment's six annotated view fields to views looked up by id in the given root view.
 * The constructor keeps the target and fills each field as a required view of the stated class.
 * unbind clears those fields and the target reference so the views are no longer held.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.customView.ResizableImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadDgFragment_ViewBinding implements Unbinder {
  private DownloadDgFragment target;

  public DownloadDgFragment_ViewBinding(DownloadDgFragment target, View source) {
    this.target = target;

    // The quoted field description only appears in the error raised when the id is missing or the
    // view is of another class.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.download_dg_bg_iv, "field 'mIvBg'", ResizableImageView.class);
    target.mTvDownTitle = Utils.findRequiredViewAsType(source, R.id.download_dg_title_tv, "field 'mTvDownTitle'", TextView.class);
    target.mIvAppLogo = Utils.findRequiredViewAsType(source, R.id.download_dg_app_icon_iv, "field 'mIvAppLogo'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.download_dg_app_name_tv, "field 'mTvAppName'", TextView.class);
    target.mTbDownload = Utils.findRequiredViewAsType(source, R.id.download_dg_download_tv, "field 'mTbDownload'", TextView.class);
    target.mTvFloatingLayerTip = Utils.findRequiredViewAsType(source, R.id.download_dg_floating_layer_tip_tv, "field 'mTvFloatingLayerTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadDgFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvDownTitle = null;
    target.mIvAppLogo = null;
    target.mTvAppName = null;
    target.mTbDownload = null;
    target.mTvFloatingLayerTip = null;
  }
}
