/*
 * Assigns the title, close icon and bargain text fields of BargainSkuChangeDialog. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * be set before binding.
 */
package app.zalletix.view.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of BargainSkuChangeDialog by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class BargainSkuChangeDialog_ViewBinding implements Unbinder {
  private BargainSkuChangeDialog target;

  public BargainSkuChangeDialog_ViewBinding(BargainSkuChangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainSkuChangeDialog_ViewBinding(BargainSkuChangeDialog target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if its id is missing or has another view type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.bargainTv = Utils.findRequiredViewAsType(source, R.id.bargain_tv, "field 'bargainTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BargainSkuChangeDialog target = this.target;
    // A second unbind throws. target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeIv = null;
    target.bargainTv = null;
  }
}
