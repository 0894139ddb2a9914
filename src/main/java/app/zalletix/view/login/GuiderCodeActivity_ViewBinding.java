/*
 * Fills six fields and hooks the toolbar's right image to the activity's click method; the raw
 * view is kept in toolbarRightIvView so unbind() can take the listener off again. Bind from the
 * window or from a given root, and unbind once.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of GuiderCodeActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class GuiderCodeActivity_ViewBinding implements Unbinder {
  private GuiderCodeActivity target;

  /**
   * Kept apart from the target's field, which unbind() nulls, so the listener can still be removed
   * afterwards.
   */
  private View toolbarRightIvView;

  public GuiderCodeActivity_ViewBinding(GuiderCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target must be final for the anonymous listener below to capture it.
   */
  public GuiderCodeActivity_ViewBinding(final GuiderCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description covers both the field and the click method, so an error for a missing id
    // names both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClicked'");
    // castView throws if the view under that id is not an ImageView.
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvView = view;
    // The debouncing listener ignores quick repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured activity directly; the link lasts until unbind() clears the listener.
        target.onViewClicked();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llytInput = Utils.findRequiredViewAsType(source, R.id.llyt_input, "field 'llytInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuiderCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.tvInfo = null;
    target.tvMsg = null;
    target.llytInput = null;

    // Detaching the listener frees the activity from the anonymous class that referenced it.
    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
