/*
 * Binds the nine named child views of TimeCountDownView and clears them again on unbind. Each
 * lookup finds an id under source, casts the view to the field's type and assigns it directly into
 * the target's field. The one-argument form searches the countdown view itself, matching
 * ButterKnife.bind(this, this) in that view's init.
 */
package app.zalletix.view.productDetail.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimeCountDownView_ViewBinding implements Unbinder {
  private TimeCountDownView target;

  public TimeCountDownView_ViewBinding(TimeCountDownView target) {
    this(target, target);
  }

  public TimeCountDownView_ViewBinding(TimeCountDownView target, View source) {
    this.target = target;

    // The lookup order differs from the field order in TimeCountDownView but has no effect. A
    // missing or mistyped id stops binding with an error that names the field.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvMili = Utils.findRequiredViewAsType(source, R.id.tv_mili, "field 'tvMili'", TextView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.tvHourPoint = Utils.findRequiredViewAsType(source, R.id.tv_hour_point, "field 'tvHourPoint'", TextView.class);
    target.tvMinutePoint = Utils.findRequiredViewAsType(source, R.id.tv_minute_point, "field 'tvMinutePoint'", TextView.class);
    target.tvSecondPoint = Utils.findRequiredViewAsType(source, R.id.tv_second_point, "field 'tvSecondPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeCountDownView target = this.target;
    // A second unbind throws, and target is nulled before the fields are cleared so the guard
    // holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view reference held by the countdown view.
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTime = null;
    target.tvMili = null;
    target.tvTimeHint = null;
    target.tvHourPoint = null;
    target.tvMinutePoint = null;
    target.tvSecondPoint = null;
  }
}
