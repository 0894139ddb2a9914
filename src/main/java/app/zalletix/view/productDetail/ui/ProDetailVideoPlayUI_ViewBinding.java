/*
 * ButterKnife binder for the video overlay. It fills the single duration label from a required
 * lookup of its id and clears it on unbind.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailVideoPlayUI_ViewBinding implements Unbinder {
  private ProDetailVideoPlayUI target;

  public ProDetailVideoPlayUI_ViewBinding(ProDetailVideoPlayUI target) {
    this(target, target);
  }

  public ProDetailVideoPlayUI_ViewBinding(ProDetailVideoPlayUI target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.iv_video_time, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProDetailVideoPlayUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field releases the target's reference to the label; a second unbind throws
    // before reaching this line.
    target.timeTv = null;
  }
}
