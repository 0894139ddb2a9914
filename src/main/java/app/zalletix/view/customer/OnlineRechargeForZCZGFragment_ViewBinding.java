/*
 * Looks up ten views by id in a root view, stores them in fields of an
 * OnlineRechargeForZCZGFragment, and lets unbind clear those fields. The constructor does every
 * lookup at once and keeps the fragment as target. unbind can run only once, because it drops
 * target before it nulls the fields.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlineRechargeForZCZGFragment_ViewBinding implements Unbinder {
  private OnlineRechargeForZCZGFragment target;

  public OnlineRechargeForZCZGFragment_ViewBinding(OnlineRechargeForZCZGFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view is of another class. Construction therefore succeeds only when the layout holds all ten
    // ids.
    target.chargeRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_list_elv, "field 'chargeRecycleview'", RecyclerView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.third_party_pay_elv, "field 'mRecycleview'", RecyclerView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
    target.mRechargeResultLl = Utils.findRequiredViewAsType(source, R.id.recharge_result_ll, "field 'mRechargeResultLl'", LinearLayout.class);
    target.mEmptyLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_charge_empty_view, "field 'mEmptyLayoutView'", LinearLayout.class);
    target.mRewardInfoLl = Utils.findRequiredViewAsType(source, R.id.reward_info_ll, "field 'mRewardInfoLl'", LinearLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mSeeRightTv = Utils.findRequiredViewAsType(source, R.id.see_right_tv, "field 'mSeeRightTv'", TextView.class);
    target.mAmountCl = Utils.findRequiredViewAsType(source, R.id.amount_cl, "field 'mAmountCl'", LinearLayout.class);
    target.mLevelCl = Utils.findRequiredViewAsType(source, R.id.level_cl, "field 'mLevelCl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineRechargeForZCZGFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once the view is gone.
    target.chargeRecycleview = null;
    target.mRecycleview = null;
    target.mPayBtn = null;
    target.mRechargeResultLl = null;
    target.mEmptyLayoutView = null;
    target.mRewardInfoLl = null;
    target.mRightTv = null;
    target.mSeeRightTv = null;
    target.mAmountCl = null;
    target.mLevelCl = null;
  }
}
