/*
 * Binds seven text fields of a countdown widget from the widget's own children. Each field is
 * named after a time unit or its '_point' companion. All seven ids are required, so the widget's
 * layout must be inflated before this runs.
 */
package app.zalletix.view.groupEarn.widget;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of EarnCountDownView by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class EarnCountDownView_ViewBinding implements Unbinder {
  private EarnCountDownView target;

  public EarnCountDownView_ViewBinding(EarnCountDownView target) {
    // The widget is both the target and the search root.
    this(target, target);
  }

  public EarnCountDownView_ViewBinding(EarnCountDownView target, View source) {
    this.target = target;

    // Lookups run top to bottom; the first missing id throws and leaves the later fields unset.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvHourPoint = Utils.findRequiredViewAsType(source, R.id.tv_hour_point, "field 'tvHourPoint'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvMinutePoint = Utils.findRequiredViewAsType(source, R.id.tv_minute_point, "field 'tvMinutePoint'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // The quoted names appear only in error messages, and they match the snake_case field names as
    // written.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_day_point = Utils.findRequiredViewAsType(source, R.id.tv_day_point, "field 'tv_day_point'", TextView.class);
  }

  @Override
  public void unbind() {
    EarnCountDownView target = this.target;
    // A second unbind() throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvHourPoint = null;
    target.tvMinute = null;
    target.tvMinutePoint = null;
    target.tvSecond = null;
    target.tv_day = null;
    target.tv_day_point = null;
  }
}
