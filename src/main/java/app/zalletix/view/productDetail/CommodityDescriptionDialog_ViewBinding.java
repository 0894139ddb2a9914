/*
 * Binding for CommodityDescriptionDialog: it finds the description RecyclerView and wires a
 * debounced click on the cancel area to the dialog's argument-free onClick(); unbind() clears the
 * field and detaches that listener.
 */
package app.zalletix.view.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of CommodityDescriptionDialog by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class CommodityDescriptionDialog_ViewBinding implements Unbinder {
  private CommodityDescriptionDialog target;

  private View rlytCancelDescriptiveDialogView;

  public CommodityDescriptionDialog_ViewBinding(CommodityDescriptionDialog target) {
    // For a dialog, the lookup root is the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDescriptionDialog_ViewBinding(final CommodityDescriptionDialog target,
      View source) {
    this.target = target;

    View view;
    target.dialogContentDescRv = Utils.findRequiredViewAsType(source, R.id.dialog_content_desc_rv, "field 'dialogContentDescRv'", RecyclerView.class);
    // This view has no field in the dialog; it is kept here only so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rlyt_cancel_descriptive_dialog, "method 'onClick'");
    rlytCancelDescriptiveDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDescriptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogContentDescRv = null;

    // Removing the listener releases the reference it holds to the dialog.
    rlytCancelDescriptiveDialogView.setOnClickListener(null);
    rlytCancelDescriptiveDialogView = null;
  }
}
