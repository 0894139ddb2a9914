/*
 * Binds GroupTimeCountDownView's tvMyEarnTimer field to the R.id.tvMyEarnTimer view and clears it
 * again on unbind. ButterKnife.bind(this, this) in that view uses this class.
 */
package app.zalletix.view.groupEarn.widget;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupTimeCountDownView_ViewBinding implements Unbinder {
  private GroupTimeCountDownView target;

  public GroupTimeCountDownView_ViewBinding(GroupTimeCountDownView target) {
    this(target, target);
  }

  public GroupTimeCountDownView_ViewBinding(GroupTimeCountDownView target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or if that view is not a TextView.
    target.tvMyEarnTimer = Utils.findRequiredViewAsType(source, R.id.tvMyEarnTimer, "field 'tvMyEarnTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupTimeCountDownView target = this.target;
    // A second unbind fails, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyEarnTimer = null;
  }
}
