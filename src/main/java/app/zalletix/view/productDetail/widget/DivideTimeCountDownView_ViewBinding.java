/*
 * Binds a DivideTimeCountDownView to its own child views. The constructor finds the hint, the time
 * row, and the hour, minute and second fields with their separators, and stores each one in the
 * target; unbind sets every one of them back to null.
 */
package app.zalletix.view.productDetail.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of DivideTimeCountDownView by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class DivideTimeCountDownView_ViewBinding implements Unbinder {
  private DivideTimeCountDownView target;

  public DivideTimeCountDownView_ViewBinding(DivideTimeCountDownView target) {
    // The view is its own source, so it must have inflated its layout before this binding is made.
    this(target, target);
  }

  public DivideTimeCountDownView_ViewBinding(DivideTimeCountDownView target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or of the wrong type, rather than leaving a
    // null field.
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvSecondPoint = Utils.findRequiredViewAsType(source, R.id.tv_second_point, "field 'tvSecondPoint'", TextView.class);
    target.tvMinutePoint = Utils.findRequiredViewAsType(source, R.id.tv_minute_point, "field 'tvMinutePoint'", TextView.class);
    target.tvHourPoint = Utils.findRequiredViewAsType(source, R.id.tv_hour_point, "field 'tvHourPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    DivideTimeCountDownView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeHint = null;
    target.llTime = null;
    target.tvSecond = null;
    target.tvMinute = null;
    target.tvHour = null;
    target.tvSecondPoint = null;
    target.tvMinutePoint = null;
    target.tvHourPoint = null;
  }
}
