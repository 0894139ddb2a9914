/*
 * Connects a BargainSuccessView's annotated fields to views found by id in a source view, and
 * clears them again on unbind.
 */
package app.zalletix.view.customizedView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BargainSuccessView_ViewBinding implements Unbinder {
  private BargainSuccessView target;

  public BargainSuccessView_ViewBinding(BargainSuccessView target) {
    this(target, target);
  }

  /**
   * Each lookup is required: an absent id, or a view of the wrong type, makes construction fail
   * instead of leaving a null field.
   */
  public BargainSuccessView_ViewBinding(BargainSuccessView target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.success_content_tv, "field 'mContentTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.success_head_iv, "field 'mHeadIv'", ImageView.class);
    target.zhezhaoTv = Utils.findRequiredViewAsType(source, R.id.zhezhao_tv, "field 'zhezhaoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BargainSuccessView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mContentTv = null;
    target.mHeadIv = null;
    target.zhezhaoTv = null;

  }
}
