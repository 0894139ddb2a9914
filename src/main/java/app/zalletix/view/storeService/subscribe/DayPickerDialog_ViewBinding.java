/*
 * Binds DayPickerDialog's close icon and calendar RecyclerView by id and routes debounced taps on
 * the icon to onViewClicked(). The default root is the dialog window's decor view, so the dialog's
 * content must be set before binding. unbind() nulls both fields and detaches the icon's listener,
 * throwing if called twice.
 */
package app.zalletix.view.storeService.subscribe;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of DayPickerDialog by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class DayPickerDialog_ViewBinding implements Unbinder {
  private DayPickerDialog target;

  /**
   * Copy of the close icon that outlives the nulled closeIv field, so unbind() can clear its
   * listener.
   */
  private View closeIvView;

  public DayPickerDialog_ViewBinding(DayPickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayPickerDialog_ViewBinding(final DayPickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.calendarRv = Utils.findRequiredViewAsType(source, R.id.calendar_rv, "field 'calendarRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.calendarRv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
