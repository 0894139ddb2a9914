/*
 * Assigns the toolbar and the three input fields of BindZfbActivity from the layout by id, and
 * routes debounced taps on the submit button to the activity's no-argument onClick. unbind,
 * allowed once, nulls those fields and removes the submit listener.
 */
package app.zalletix.view.commission;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindZfbActivity_ViewBinding implements Unbinder {
  private BindZfbActivity target;

  /**
   * Kept only so unbind can detach the submit listener; the activity has no field for this button.
   */
  private View submitClickView;

  public BindZfbActivity_ViewBinding(BindZfbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindZfbActivity_ViewBinding(final BindZfbActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.zfbNumEt = Utils.findRequiredViewAsType(source, R.id.zfb_no_et, "field 'zfbNumEt'", EditText.class);
    target.zfbNameEt = Utils.findRequiredViewAsType(source, R.id.zfb_name_et, "field 'zfbNameEt'", EditText.class);
    target.partnerNumEt = Utils.findRequiredViewAsType(source, R.id.partner_num_et, "field 'partnerNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindZfbActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.zfbNumEt = null;
    target.zfbNameEt = null;
    target.partnerNumEt = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
