/*
 * Assigns the countdown view's day and hour containers and its time text fields from its own child
 * views, and nulls them in unbind(). Every lookup is required, so construction throws if any of
 * the six ids is missing or has the wrong view class. unbind() may be called once; a second call
 * throws.
 */
package app.zalletix.view.customizedView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of TimeCountDownCuXiaoView by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class TimeCountDownCuXiaoView_ViewBinding implements Unbinder {
  private TimeCountDownCuXiaoView target;

  public TimeCountDownCuXiaoView_ViewBinding(TimeCountDownCuXiaoView target) {
    // The view is its own search root, so its layout must already be inflated into it before this
    // runs.
    this(target, target);
  }

  public TimeCountDownCuXiaoView_ViewBinding(TimeCountDownCuXiaoView target, View source) {
    this.target = target;

    target.llTimeDay = Utils.findRequiredViewAsType(source, R.id.ll_time_day, "field 'llTimeDay'", LinearLayout.class);
    target.llTimeHour = Utils.findRequiredViewAsType(source, R.id.ll_time_hour, "field 'llTimeHour'", LinearLayout.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeCountDownCuXiaoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind() fail the check above.
    this.target = null;

    target.llTimeDay = null;
    target.llTimeHour = null;
    target.tvTimeHour = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
  }
}
