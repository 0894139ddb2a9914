/*
 * Binds a GroupEarnTimeCountDownView to its own child views. The constructor finds the day, hour,
 * minute and second fields, their separators and the time row, and stores each one in the target;
 * unbind sets every one of them back to null.
 */
package app.zalletix.view.productDetail.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of GroupEarnTimeCountDownView by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class GroupEarnTimeCountDownView_ViewBinding implements Unbinder {
  private GroupEarnTimeCountDownView target;

  public GroupEarnTimeCountDownView_ViewBinding(GroupEarnTimeCountDownView target) {
    // The view is its own source, so it must have inflated its layout before this binding is made.
    this(target, target);
  }

  public GroupEarnTimeCountDownView_ViewBinding(GroupEarnTimeCountDownView target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or of the wrong type, rather than leaving a
    // null field.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvDayPoint = Utils.findRequiredViewAsType(source, R.id.tv_day_point, "field 'tvDayPoint'", TextView.class);
    target.tvMinutePoint = Utils.findRequiredViewAsType(source, R.id.tv_minute_point, "field 'tvMinutePoint'", TextView.class);
    target.tvHourPoint = Utils.findRequiredViewAsType(source, R.id.tv_hour_point, "field 'tvHourPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupEarnTimeCountDownView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.llTime = null;
    target.tvSecond = null;
    target.tvMinute = null;
    target.tvHour = null;
    target.tvDayPoint = null;
    target.tvMinutePoint = null;
    target.tvHourPoint = null;
  }
}
