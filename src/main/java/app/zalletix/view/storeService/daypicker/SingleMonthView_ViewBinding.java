/*
 * ButterKnife binding that finds SingleMonthView's heading text and day grid by id and clears them
 * again. findRequiredViewAsType throws if either view is missing or has another type. unbind nulls
 * the fields; calling it a second time throws, because target is cleared on the first call.
 */
package app.zalletix.view.storeService.daypicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SingleMonthView_ViewBinding implements Unbinder {
  private SingleMonthView target;

  public SingleMonthView_ViewBinding(SingleMonthView target) {
    this(target, target);
  }

  public SingleMonthView_ViewBinding(SingleMonthView target, View source) {
    this.target = target;

    target.ymTv = Utils.findRequiredViewAsType(source, R.id.ym_tv, "field 'ymTv'", TextView.class);
    target.dayRv = Utils.findRequiredViewAsType(source, R.id.day_rv, "field 'dayRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleMonthView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymTv = null;
    target.dayRv = null;
  }
}
