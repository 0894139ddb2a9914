/*
 * Looks up eleven views by id in a root view and writes them into the matching fields of an
 * OnlineRechargeFragment. Among them are the amount input and the tip rows that the fragment reads
 * in setData. The constructor must run before the fragment touches any of these fields. unbind
 * reverses it once, leaving the fragment's fields null afterward.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlineRechargeFragment_ViewBinding implements Unbinder {
  private OnlineRechargeFragment target;

  public OnlineRechargeFragment_ViewBinding(OnlineRechargeFragment target, View source) {
    this.target = target;

    // A lookup throws an exception naming the field if the id is absent from source or the view is
    // of another class. Construction therefore succeeds only when every id is present.
    target.mRechargeAmountEt = Utils.findRequiredViewAsType(source, R.id.recharge_amount_et, "field 'mRechargeAmountEt'", EditText.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.third_party_pay_elv, "field 'mRecycleview'", RecyclerView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
    target.mGetAmountTipsTv = Utils.findRequiredViewAsType(source, R.id.get_amount_tips_tv, "field 'mGetAmountTipsTv'", TextView.class);
    target.mGetAmountTipsLl = Utils.findRequiredViewAsType(source, R.id.get_amount_tips_ll, "field 'mGetAmountTipsLl'", LinearLayout.class);
    target.mRechargeResultLl = Utils.findRequiredViewAsType(source, R.id.recharge_result_ll, "field 'mRechargeResultLl'", LinearLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mSeeRightTv = Utils.findRequiredViewAsType(source, R.id.see_right_tv, "field 'mSeeRightTv'", TextView.class);
    target.mRewardInfoLl = Utils.findRequiredViewAsType(source, R.id.reward_info_ll, "field 'mRewardInfoLl'", LinearLayout.class);
    target.mAmountCl = Utils.findRequiredViewAsType(source, R.id.amount_cl, "field 'mAmountCl'", LinearLayout.class);
    target.mLevelCl = Utils.findRequiredViewAsType(source, R.id.level_cl, "field 'mLevelCl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineRechargeFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its view references once the view is destroyed.
    target.mRechargeAmountEt = null;
    target.mRecycleview = null;
    target.mPayBtn = null;
    target.mGetAmountTipsTv = null;
    target.mGetAmountTipsLl = null;
    target.mRechargeResultLl = null;
    target.mRightTv = null;
    target.mSeeRightTv = null;
    target.mRewardInfoLl = null;
    target.mAmountCl = null;
    target.mLevelCl = null;
  }
}
