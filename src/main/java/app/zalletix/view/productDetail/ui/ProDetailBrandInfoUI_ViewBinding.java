/*
 * Binds ProDetailBrandInfoUI's seven views from the source view and gives the brand and supplier
 * blocks debounced click listeners that both call the target's onClick. Each of those two blocks
 * is found once as a plain view and then cast to RelativeLayout for its field. The plain
 * references are kept so unbind can detach the listeners. Every lookup is required, so a missing
 * id or a wrong type throws during binding. unbind clears the target fields, removes both
 * listeners and can run only once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailBrandInfoUI_ViewBinding implements Unbinder {
  private ProDetailBrandInfoUI target;

  /**
   * Held apart from target.brandInfoRl because unbind sets that field to null before removing the
   * listener.
   */
  private View brandInfoRlView;

  private View productSupplierRlView;

  public ProDetailBrandInfoUI_ViewBinding(ProDetailBrandInfoUI target) {
    this(target, target);
  }

  public ProDetailBrandInfoUI_ViewBinding(final ProDetailBrandInfoUI target, View source) {
    this.target = target;

    View view;
    target.brandLogoIv = Utils.findRequiredViewAsType(source, R.id.brand_logo_iv, "field 'brandLogoIv'", ImageView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brandNameTv'", TextView.class);
    target.brandProCountTv = Utils.findRequiredViewAsType(source, R.id.brand_pro_count_tv, "field 'brandProCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brand_info_rl, "field 'brandInfoRl' and method 'onClick'");
    // castView checks that the view already found is a RelativeLayout and fails, naming the field
    // in the message, if it is not.
    target.brandInfoRl = Utils.castView(view, R.id.brand_info_rl, "field 'brandInfoRl'", RelativeLayout.class);
    brandInfoRlView = view;
    // Debounced, so a rapid double tap on the brand block reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.supplierIcon = Utils.findRequiredViewAsType(source, R.id.supplier_icon, "field 'supplierIcon'", ImageView.class);
    target.productProvideTv = Utils.findRequiredViewAsType(source, R.id.product_provide_tv, "field 'productProvideTv'", TextView.class);
    // Same pattern as the brand block: find once, cast for the field, keep the plain view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.product_supplier_rl, "field 'productSupplierRl' and method 'onClick'");
    target.productSupplierRl = Utils.castView(view, R.id.product_supplier_rl, "field 'productSupplierRl'", RelativeLayout.class);
    productSupplierRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProDetailBrandInfoUI target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandLogoIv = null;
    target.brandNameTv = null;
    target.brandProCountTv = null;
    target.brandInfoRl = null;
    target.supplierIcon = null;
    target.productProvideTv = null;
    target.productSupplierRl = null;

    // Removing the listeners releases the anonymous classes, which captured target as a final
    // parameter.
    brandInfoRlView.setOnClickListener(null);
    brandInfoRlView = null;
    productSupplierRlView.setOnClickListener(null);
    productSupplierRlView = null;
  }
}
