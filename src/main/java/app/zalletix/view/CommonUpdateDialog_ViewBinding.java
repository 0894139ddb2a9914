/*
 * Assigns CommonUpdateDialog's content text and routes taps on the cancel and confirm views to the
 * dialog's onClick. The tapped view is passed along, so the one handler can tell the two apart.
 * Both clickable views are kept in fields so unbind can remove their listeners.
 */
package app.zalletix.view;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of CommonUpdateDialog by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class CommonUpdateDialog_ViewBinding implements Unbinder {
  private CommonUpdateDialog target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View cancelTvView;

  private View confirmTvView;

  public CommonUpdateDialog_ViewBinding(CommonUpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonUpdateDialog_ViewBinding(final CommonUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvView = view;
    // The debouncing listener drops a tap that follows closely on one already handled, so a double
    // tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Removing the listeners ends the views' reference to the dialog through the anonymous
    // listeners. A second unbind never gets here because of the guard above.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
