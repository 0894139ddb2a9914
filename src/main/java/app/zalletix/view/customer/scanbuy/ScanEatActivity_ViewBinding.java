/*
 * Binds ScanEatActivity's view fields by looking up each id under a root view and casting it to
 * the expected type, and unbind sets them back to null. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set.
 */
package app.zalletix.view.customer.scanbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class ScanEatActivity_ViewBinding implements Unbinder {
    private ScanEatActivity target;

    public ScanEatActivity_ViewBinding(ScanEatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanEatActivity_ViewBinding(ScanEatActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is missing or
        // has another view type.
        target.mScanView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mScanView'", ZXingView.class);
        target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", ImageView.class);
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
        target.mScanToolbar = Utils.findRequiredViewAsType(source, R.id.scan_toolbar, "field 'mScanToolbar'", Toolbar.class);
        target.mShopcartTv = Utils.findRequiredViewAsType(source, R.id.shopcart_tv, "field 'mShopcartTv'", TextView.class);
        target.mCartNumTv = Utils.findRequiredViewAsType(source, R.id.cart_num_tv, "field 'mCartNumTv'", TextView.class);
        target.mScanTakeGoTv = Utils.findRequiredViewAsType(source, R.id.scan_take_go_tv, "field 'mScanTakeGoTv'", TextView.class);
    }

    /**
     * unbind can run once; target is cleared first, so a repeated call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ScanEatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScanView = null;
        target.mLeftBtn = null;
        target.mShopNameTv = null;
        target.mScanToolbar = null;
        target.mShopcartTv = null;
        target.mCartNumTv = null;
        target.mScanTakeGoTv = null;
    }
}
