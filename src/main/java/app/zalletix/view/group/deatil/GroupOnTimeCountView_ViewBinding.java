/*
 * Binds four text fields of a custom view from that view's own children. Each of the four ids is
 * required, so the children must be inflated before this runs.
 */
package app.zalletix.view.group.deatil;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of GroupOnTimeCountView by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class GroupOnTimeCountView_ViewBinding implements Unbinder {
  private GroupOnTimeCountView target;

  public GroupOnTimeCountView_ViewBinding(GroupOnTimeCountView target) {
    // The view passes itself as both target and search root, so only its own descendants are
    // searched.
    this(target, target);
  }

  public GroupOnTimeCountView_ViewBinding(GroupOnTimeCountView target, View source) {
    this.target = target;

    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupOnTimeCountView target = this.target;
    // Calling unbind() a second time throws instead of repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvMs = null;
  }
}
