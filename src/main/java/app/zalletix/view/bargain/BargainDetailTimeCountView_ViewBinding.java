/*
 * Assigns the hour, minute, second and millisecond text fields of BargainDetailTimeCountView. The
 * target is itself a view, so the one-argument constructor uses it as the search root, and the ids
 * are looked up among its own descendants.
 */
package app.zalletix.view.bargain;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of BargainDetailTimeCountView by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class BargainDetailTimeCountView_ViewBinding implements Unbinder {
  private BargainDetailTimeCountView target;

  public BargainDetailTimeCountView_ViewBinding(BargainDetailTimeCountView target) {
    // The view is both target and source, so it must have its layout inflated before binding.
    this(target, target);
  }

  public BargainDetailTimeCountView_ViewBinding(BargainDetailTimeCountView target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not a TextView.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
  }

  @Override
  public void unbind() {
    BargainDetailTimeCountView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvMs = null;
  }
}
