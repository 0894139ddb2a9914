/*
 * Finds the four views of the SKU image preview activity and assigns them to its fields, then
 * nulls them on unbind. No listeners are attached here, so unbind only clears fields, and a second
 * unbind throws because target is nulled first.
 */
package app.zalletix.view.productDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProSkuImagePreviewActivity_ViewBinding implements Unbinder {
  private ProSkuImagePreviewActivity target;

  public ProSkuImagePreviewActivity_ViewBinding(ProSkuImagePreviewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProSkuImagePreviewActivity_ViewBinding(ProSkuImagePreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or holds a view of another
    // type.
    target.skuNameView = Utils.findRequiredViewAsType(source, R.id.pro_sku_name_tv, "field 'skuNameView'", TextView.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pro_sku_pager_tv, "field 'pagerView'", TextView.class);
    target.bigImageView = Utils.findRequiredViewAsType(source, R.id.pro_big_image_iv, "field 'bigImageView'", ImageView.class);
    target.proSkuImageLl = Utils.findRequiredViewAsType(source, R.id.pro_sku_image_select_ll, "field 'proSkuImageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProSkuImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuNameView = null;
    target.pagerView = null;
    target.bigImageView = null;
    target.proSkuImageLl = null;
  }
}
