/*
 * Binds ScanBuyActivity's view fields by looking up each id under a root view and casting the
 * result to the field's declared type, using ButterKnife's Unbinder contract. unbind later sets
 * the same fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the activity's content view is set.
 */
package app.zalletix.view.customer.scanbuy;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class ScanBuyActivity_ViewBinding implements Unbinder {
    private ScanBuyActivity target;

    public ScanBuyActivity_ViewBinding(ScanBuyActivity target) {
        // Uses the whole window as the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ScanBuyActivity_ViewBinding(ScanBuyActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with an exception naming the quoted field
        // when the id is missing or the view has a different type, so each of these ids must exist
        // in the activity's layout.
        target.mScanView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mScanView'", ZXingView.class);
        target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", ImageView.class);
        target.mOpenFlashLightCtv = Utils.findRequiredViewAsType(source, R.id.open_flash_light_ctv, "field 'mOpenFlashLightCtv'", CheckedTextView.class);
        target.mBarcodeCtv = Utils.findRequiredViewAsType(source, R.id.barcode_ctv, "field 'mBarcodeCtv'", CheckedTextView.class);
        target.mAlbumCtv = Utils.findRequiredViewAsType(source, R.id.album_ctv, "field 'mAlbumCtv'", CheckedTextView.class);
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
        target.mCartIconIv = Utils.findRequiredViewAsType(source, R.id.cart_icon_iv, "field 'mCartIconIv'", ImageView.class);
        target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'mTotalAmountTv'", TextView.class);
        target.mCartNumTv = Utils.findRequiredViewAsType(source, R.id.cart_num_tv, "field 'mCartNumTv'", TextView.class);
        target.mSettleTv = Utils.findRequiredViewAsType(source, R.id.settle_tv, "field 'mSettleTv'", TextView.class);
        target.mScanBuyExplainTv = Utils.findRequiredViewAsType(source, R.id.scan_buy_explain_tv, "field 'mScanBuyExplainTv'", TextView.class);
        target.mSettleBarCl = Utils.findRequiredViewAsType(source, R.id.settle_bar_cl, "field 'mSettleBarCl'", ConstraintLayout.class);
        target.mScanToolbar = Utils.findRequiredViewAsType(source, R.id.scan_toolbar, "field 'mScanToolbar'", Toolbar.class);
        target.mShopCartMsgLayout = Utils.findRequiredViewAsType(source, R.id.shop_cart_msg_layout, "field 'mShopCartMsgLayout'", LinearLayout.class);
        target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.goods_msg, "field 'mGoodsMsg'", TextView.class);
        target.mGoodsAmount = Utils.findRequiredViewAsType(source, R.id.goods_amount, "field 'mGoodsAmount'", TextView.class);
    }

    /**
     * unbind works once per binding. target is cleared before the fields, so a second call throws
     * IllegalStateException instead of touching a released activity.
     */
    @Override
    public void unbind() {
        ScanBuyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views after unbinding. Any
        // later use of these fields must check for null.
        target.mScanView = null;
        target.mLeftBtn = null;
        target.mOpenFlashLightCtv = null;
        target.mBarcodeCtv = null;
        target.mAlbumCtv = null;
        target.mShopNameTv = null;
        target.mCartIconIv = null;
        target.mTotalAmountTv = null;
        target.mCartNumTv = null;
        target.mSettleTv = null;
        target.mScanBuyExplainTv = null;
        target.mSettleBarCl = null;
        target.mScanToolbar = null;
        target.mShopCartMsgLayout = null;
        target.mGoodsMsg = null;
        target.mGoodsAmount = null;
    }
}
