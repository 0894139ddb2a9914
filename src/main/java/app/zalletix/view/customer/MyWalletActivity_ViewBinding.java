/*
 * Connects MyWalletActivity's @BindView fields to their views. Each field is looked up by its id
 * in a source view and assigned to the activity. unbind later sets every field back to null and
 * drops the activity reference. The description strings name the field in the error thrown when a
 * view is missing or has the wrong type.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws rather than returning null, so every id below
    // must exist in the inflated layout as the stated class.
    target.mModifyPayPwdTv = Utils.findRequiredViewAsType(source, R.id.modify_pay_password_tv, "field 'mModifyPayPwdTv'", TextView.class);
    target.mAccountBalanceTv = Utils.findRequiredViewAsType(source, R.id.account_balance_tv, "field 'mAccountBalanceTv'", TextView.class);
    target.mAccountDetailRl = Utils.findRequiredViewAsType(source, R.id.account_detail_rl, "field 'mAccountDetailRl'", RelativeLayout.class);
    target.mRechargeCardRl = Utils.findRequiredViewAsType(source, R.id.recharge_card_rl, "field 'mRechargeCardRl'", RelativeLayout.class);
    target.mMyWalletRemarkTv = Utils.findRequiredViewAsType(source, R.id.my_wallet_remark_tv, "field 'mMyWalletRemarkTv'", TextView.class);
    target.mOnlineRechargeRl = Utils.findRequiredViewAsType(source, R.id.online_recharge_rl, "field 'mOnlineRechargeRl'", RelativeLayout.class);
    target.mScanPayRl = Utils.findRequiredViewAsType(source, R.id.scan_pay_rl, "field 'mScanPayRl'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call finds target already null and throws. This is because the reference is cleared
    // just below, before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyPayPwdTv = null;
    target.mAccountBalanceTv = null;
    target.mAccountDetailRl = null;
    target.mRechargeCardRl = null;
    target.mMyWalletRemarkTv = null;
    target.mOnlineRechargeRl = null;
    target.mScanPayRl = null;
    target.mToolbar = null;
  }
}
