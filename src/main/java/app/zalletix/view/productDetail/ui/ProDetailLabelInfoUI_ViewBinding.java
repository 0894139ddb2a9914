/*
 * Binds the two view fields of ProDetailLabelInfoUI by id and clears them on unbind. A missing id,
 * or a view of the wrong type, makes the lookup throw.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.view.productDetail.MultiLineTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailLabelInfoUI_ViewBinding implements Unbinder {
  private ProDetailLabelInfoUI target;

  public ProDetailLabelInfoUI_ViewBinding(ProDetailLabelInfoUI target) {
    this(target, target);
  }

  public ProDetailLabelInfoUI_ViewBinding(ProDetailLabelInfoUI target, View source) {
    this.target = target;

    target.multiLineProductLabel = Utils.findRequiredViewAsType(source, R.id.multi_line_product_label, "field 'multiLineProductLabel'", MultiLineTextView.class);
    target.productLabelInfoLl = Utils.findRequiredViewAsType(source, R.id.product_label_info_ll, "field 'productLabelInfoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProDetailLabelInfoUI target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiLineProductLabel = null;
    target.productLabelInfoLl = null;
  }
}
