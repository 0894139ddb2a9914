/*
 * Binds and clears the video_layout view for ViVideoFragment. The constructor looks the view up in
 * source and casts it into the fragment's field; unbind drops both the target and that field.
 */
package app.zalletix.view.video;

import android.view.View;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViVideoFragment_ViewBinding implements Unbinder {
  private ViVideoFragment target;

  public ViVideoFragment_ViewBinding(ViVideoFragment target, View source) {
    this.target = target;

    // Throws if there is no view with that id or it is not a VideoLayout.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", VideoLayout.class);
  }

  @Override
  public void unbind() {
    ViVideoFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoLayout = null;
  }
}
