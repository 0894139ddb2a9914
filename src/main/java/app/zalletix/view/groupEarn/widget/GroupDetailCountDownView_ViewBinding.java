/*
 * Fills five text fields of a countdown widget from its own children. Unlike EarnCountDownView's
 * binding, it has no hour or minute '_point' fields.
 */
package app.zalletix.view.groupEarn.widget;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of GroupDetailCountDownView by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class GroupDetailCountDownView_ViewBinding implements Unbinder {
  private GroupDetailCountDownView target;

  public GroupDetailCountDownView_ViewBinding(GroupDetailCountDownView target) {
    // The widget passes itself as both target and root, so it must be bound after its layout is
    // inflated.
    this(target, target);
  }

  public GroupDetailCountDownView_ViewBinding(GroupDetailCountDownView target, View source) {
    this.target = target;

    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // tv_day and tv_day_point are required too, so a layout without them fails to bind.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDayPoint = Utils.findRequiredViewAsType(source, R.id.tv_day_point, "field 'tvDayPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDetailCountDownView target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvDay = null;
    target.tvDayPoint = null;
  }
}
