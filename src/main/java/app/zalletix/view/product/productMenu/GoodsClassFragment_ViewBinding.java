/*
 * Fills GoodsClassFragment's bound view fields from the inflated layout and attaches the search
 * area's click handler, and unbind undoes both. Fields declared as plain View use findRequiredView
 * and typed fields use findRequiredViewAsType. Both throw if the id is missing and name the field
 * in the message. The clickable view is also kept in its own field, so unbind can still remove its
 * listener after the fragment's fields are nulled.
 */
package app.zalletix.view.product.productMenu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsClassFragment_ViewBinding implements Unbinder {
    private GoodsClassFragment target;

    /**
     * Holds the view the click listener is set on, apart from target.searchRl, because the target
     * fields are cleared before the listener is removed.
     */
    private View view7f090ff5;

    public GoodsClassFragment_ViewBinding(final GoodsClassFragment target, View source) {
        this.target = target;

        View view;
        target.operateLl = Utils.findRequiredView(source, R.id.fragment_goods_operate_ll, "field 'operateLl'");
        target.categoryIndicatorRl = Utils.findRequiredView(source, R.id.fragment_goods_new_type_rl, "field 'categoryIndicatorRl'");
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_new_type_Tv, "field 'typeTv'", TextView.class);
        target.typeIndicator = Utils.findRequiredView(source, R.id.fragment_goods_new_type_indicator_v, "field 'typeIndicator'");
        target.brandIndicatorRl = Utils.findRequiredView(source, R.id.fragment_goods_new_brand_rl, "field 'brandIndicatorRl'");
        target.brandTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_new_brand_Tv, "field 'brandTv'", TextView.class);
        target.brandIndicator = Utils.findRequiredView(source, R.id.fragment_goods_new_brand_indicator_v, "field 'brandIndicator'");
        target.supplierIndicatorRl = Utils.findRequiredView(source, R.id.fragment_goods_supplier_rl, "field 'supplierIndicatorRl'");
        target.supplierTv = Utils.findRequiredViewAsType(source, R.id.fragment_goods_supplier_Tv, "field 'supplierTv'", TextView.class);
        target.supplierIndicator = Utils.findRequiredView(source, R.id.fragment_goods_supplier_indicator_v, "field 'supplierIndicator'");
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.title_search_btn, "field 'searchBtn'", Button.class);
        // The description names both the field and the click method because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.title_search_rl, "field 'searchRl' and method 'onClick'");
        target.searchRl = view;
        view7f090ff5 = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so fast
        // taps do not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so the id switch in the fragment's onClick can
                // match it.
                target.onClick(clickedView);
            }
        });
        target.mGoodsSearchLayout = Utils.findRequiredViewAsType(source, R.id.goods_search_layout, "field 'mGoodsSearchLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsClassFragment target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.operateLl = null;
        target.categoryIndicatorRl = null;
        target.typeTv = null;
        target.typeIndicator = null;
        target.brandIndicatorRl = null;
        target.brandTv = null;
        target.brandIndicator = null;
        target.supplierIndicatorRl = null;
        target.supplierTv = null;
        target.supplierIndicator = null;
        target.searchBtn = null;
        target.searchRl = null;
        target.mGoodsSearchLayout = null;

        // Removing the listener releases the anonymous listener's reference to the fragment held
        // by the view.
        view7f090ff5.setOnClickListener(null);
        view7f090ff5 = null;
    }
}
