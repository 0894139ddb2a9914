/*
 * Finds each view that ServiceOrderDetailActivity needs in a root view by resource id and stores
 * it in the matching field of that activity. unbind later sets all of those fields back to null.
 * Building the binding must come after the activity's content view is in place, since every lookup
 * is required and a missing view throws. One binding serves one target, and it can be cleared only
 * once.
 */
package app.zalletix.view.storeService.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; set to null by unbind, which marks the binding as
   * cleared.
   */
  private ServiceOrderDetailActivity target;

  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type.
    target.mResultIconIv = Utils.findRequiredViewAsType(source, R.id.result_icon_iv, "field 'mResultIconIv'", ImageView.class);
    target.mStatusTipsTv = Utils.findRequiredViewAsType(source, R.id.status_tips_tv, "field 'mStatusTipsTv'", TextView.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mServiceTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.service_total_amount_tv, "field 'mServiceTotalAmountTv'", TextView.class);
    target.mWaitPayAmountTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_amount_tv, "field 'mWaitPayAmountTv'", TextView.class);
    target.mBuyerMsgTv = Utils.findRequiredViewAsType(source, R.id.buyer_msg_tv, "field 'mBuyerMsgTv'", TextView.class);
    target.mEffectDateTitle = Utils.findRequiredViewAsType(source, R.id.effect_date_title, "field 'mEffectDateTitle'", TextView.class);
    target.mEffectDateTv = Utils.findRequiredViewAsType(source, R.id.effect_date_tv, "field 'mEffectDateTv'", TextView.class);
    target.mServiceCodeRv = Utils.findRequiredViewAsType(source, R.id.service_code_rv, "field 'mServiceCodeRv'", RecyclerView.class);
    target.mPayTimeLimitTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_time_limit_tips_tv, "field 'mPayTimeLimitTipsTv'", TextView.class);
    // Service-code and effect-date sections are bound as their container layouts as well as their
    // inner views, so the activity can show or hide a section as a whole.
    target.mServiceCodeLl = Utils.findRequiredViewAsType(source, R.id.service_code_ll, "field 'mServiceCodeLl'", LinearLayout.class);
    target.mEffectDateRl = Utils.findRequiredViewAsType(source, R.id.effect_date_rl, "field 'mEffectDateRl'", RelativeLayout.class);
    target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'mOrderNoTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'mCreateTimeTv'", TextView.class);
    target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'mPeopleTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mBtnContainerLl = Utils.findRequiredViewAsType(source, R.id.btn_container_ll, "field 'mBtnContainerLl'", LinearLayout.class);
    target.mWaitPayTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_total_amount_tv, "field 'mWaitPayTotalAmountTv'", TextView.class);
    target.mWaitPayAmountRl = Utils.findRequiredViewAsType(source, R.id.wait_pay_amount_rl, "field 'mWaitPayAmountRl'", RelativeLayout.class);
    target.mServiceCodeEffectCodeTv = Utils.findRequiredViewAsType(source, R.id.service_code_effect_code_tv, "field 'mServiceCodeEffectCodeTv'", TextView.class);
    // The copy button is bound as a TextView, so the layout must define it as a TextView or a
    // subclass.
    target.mCopyOrderNoBtn = Utils.findRequiredViewAsType(source, R.id.copy_order_no_btn, "field 'mCopyOrderNoBtn'", TextView.class);
    target.contactCl = Utils.findRequiredViewAsType(source, R.id.contact_cl, "field 'contactCl'", ConstraintLayout.class);
    // Bound with findRequiredView and no type check, so vline stays a plain View of any kind.
    target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
    target.mCustomerServiceTv = Utils.findRequiredViewAsType(source, R.id.customer_service_tv, "field 'mCustomerServiceTv'", TextView.class);
    target.mPhoneServiceTv = Utils.findRequiredViewAsType(source, R.id.phone_service_tv, "field 'mPhoneServiceTv'", TextView.class);
    target.mServiceRecordTv = Utils.findRequiredViewAsType(source, R.id.service_record_tv, "field 'mServiceRecordTv'", TextView.class);
    target.mBottomBarRl = Utils.findRequiredViewAsType(source, R.id.bottom_bar_rl, "field 'mBottomBarRl'", RelativeLayout.class);
    target.mWaitPayAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_amount_title_tv, "field 'mWaitPayAmountTitleTv'", TextView.class);
    // The toolbar is looked up in the same root as the content views, so it must sit inside this
    // activity's layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Field names do not always follow the id names, as with mCardReduceRlyt and rlyt_card_reduce,
    // so match by the id when changing the layout.
    target.mCardReduceRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_card_reduce, "field 'mCardReduceRlyt'", RelativeLayout.class);
    target.mCardReduceMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_card_reduce_money, "field 'mCardReduceMoneyTv'", TextView.class);
    target.mServiceNameRv = Utils.findRequiredViewAsType(source, R.id.service_name_rv, "field 'mServiceNameRv'", RecyclerView.class);
    // The real-pay row and its amount text are bound as separate fields so the row can be hidden
    // while the text is updated.
    target.mRealPayRlyt = Utils.findRequiredViewAsType(source, R.id.rl_real_pay, "field 'mRealPayRlyt'", RelativeLayout.class);
    target.mRealPayTv = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mRealPayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity stops holding views after unbind; a field
    // read after that point is null.
    target.mResultIconIv = null;
    target.mStatusTipsTv = null;
    target.mGoodsRv = null;
    target.mServiceTotalAmountTv = null;
    target.mWaitPayAmountTv = null;
    target.mBuyerMsgTv = null;
    target.mEffectDateTitle = null;
    target.mEffectDateTv = null;
    target.mServiceCodeRv = null;
    target.mPayTimeLimitTipsTv = null;
    target.mServiceCodeLl = null;
    target.mEffectDateRl = null;
    target.mOrderNoTv = null;
    target.mCreateTimeTv = null;
    target.mPeopleTv = null;
    target.mPhoneTv = null;
    target.mBtnContainerLl = null;
    target.mWaitPayTotalAmountTv = null;
    target.mWaitPayAmountRl = null;
    target.mServiceCodeEffectCodeTv = null;
    target.mCopyOrderNoBtn = null;
    target.contactCl = null;
    target.vline = null;
    target.mCustomerServiceTv = null;
    target.mPhoneServiceTv = null;
    target.mServiceRecordTv = null;
    target.mBottomBarRl = null;
    target.mWaitPayAmountTitleTv = null;
    target.mToolbar = null;
    target.mCardReduceRlyt = null;
    target.mCardReduceMoneyTv = null;
    target.mServiceNameRv = null;
    target.mRealPayRlyt = null;
    target.mRealPayTv = null;
  }
}
