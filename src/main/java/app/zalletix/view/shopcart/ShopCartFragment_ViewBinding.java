/*
 * Connects a ShopCartFragment's view fields to views inside an inflated layout and disconnects
 * them again. The constructor looks up each id under the given source view and writes the result
 * straight into the fragment's fields, which therefore must be visible to this package. unbind
 * writes null into the same fields so the fragment no longer holds the views. unbind can succeed
 * only once per binding.
 */
package app.zalletix.view.shopcart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopCartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ShopCartFragment target;

    public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing under source or the
        // view is not of the requested class; the quoted field name goes into that error message.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRightTextCtv = Utils.findRequiredViewAsType(source, R.id.right_text_ctv, "field 'mRightTextCtv'", AppCompatCheckedTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCartListRv = Utils.findRequiredViewAsType(source, R.id.cart_list_rv, "field 'mCartListRv'", RecyclerView.class);
        target.mFreeDeliveryFeeTipsTv = Utils.findRequiredViewAsType(source, R.id.free_delivery_fee_tips_tv, "field 'mFreeDeliveryFeeTipsTv'", TextView.class);
        target.mFullCheckLayout = Utils.findRequiredViewAsType(source, R.id.full_check_layout, "field 'mFullCheckLayout'", RelativeLayout.class);
        target.mFullCheckCb = Utils.findRequiredViewAsType(source, R.id.full_check_cb, "field 'mFullCheckCb'", CheckBox.class);
        target.mSettleBtn = Utils.findRequiredViewAsType(source, R.id.settle_btn, "field 'mSettleBtn'", Button.class);
        target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'mTotalAmountTv'", TextView.class);
        target.mSaveAmountTv = Utils.findRequiredViewAsType(source, R.id.save_amount_tv, "field 'mSaveAmountTv'", TextView.class);
        target.mTotalAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.total_amount_title_tv, "field 'mTotalAmountTitleTv'", TextView.class);
        target.mSaveAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.save_amount_title_tv, "field 'mSaveAmountTitleTv'", TextView.class);
        target.mFooterSettleCl = Utils.findRequiredViewAsType(source, R.id.footer_settle_cl, "field 'mFooterSettleCl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ShopCartFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same thirteen fields bound in the constructor, so each new binding needs a
        // matching line here.
        target.mToolbarTitle = null;
        target.mRightTextCtv = null;
        target.mToolbar = null;
        target.mCartListRv = null;
        target.mFreeDeliveryFeeTipsTv = null;
        target.mFullCheckLayout = null;
        target.mFullCheckCb = null;
        target.mSettleBtn = null;
        target.mTotalAmountTv = null;
        target.mSaveAmountTv = null;
        target.mTotalAmountTitleTv = null;
        target.mSaveAmountTitleTv = null;
        target.mFooterSettleCl = null;
    }
}
