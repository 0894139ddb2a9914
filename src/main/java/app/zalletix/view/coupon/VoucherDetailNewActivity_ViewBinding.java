/*
 * Connects each view field of VoucherDetailNewActivity to its view in the layout by id, and clears
 * those fields again on unbind. The constructor looks up all 25 views in one pass and fails if any
 * id is missing or has another type. unbind nulls the same fields in the same order and may be
 * called only once.
 */
package app.zalletix.view.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets it to null.
   */
  private VoucherDetailNewActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before binding.
   */
  public VoucherDetailNewActivity_ViewBinding(VoucherDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view under source by id and casts it to the given class. The quoted
   * field name only appears in the exception raised when the view is absent or has another type.
   */
  public VoucherDetailNewActivity_ViewBinding(VoucherDetailNewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.limitRangeLabel = Utils.findRequiredViewAsType(source, R.id.limit_range_label, "field 'limitRangeLabel'", TextView.class);
    target.limitRangeRl = Utils.findRequiredViewAsType(source, R.id.limit_range_rl, "field 'limitRangeRl'", RelativeLayout.class);
    target.shareToFriendsRl = Utils.findRequiredViewAsType(source, R.id.share_to_friends_rl, "field 'shareToFriendsRl'", RelativeLayout.class);
    target.voucherDetailRootLl = Utils.findRequiredViewAsType(source, R.id.voucher_detail_root_ll, "field 'voucherDetailRootLl'", LinearLayout.class);
    // Field names and ids often differ, for example mVoucherExplain with voucher_explain and
    // mCanUserDepositTipsTv with can_use_deposit_tips_tv, so a search by field name will not find
    // the layout id.
    target.mVoucherExplain = Utils.findRequiredViewAsType(source, R.id.voucher_explain, "field 'mVoucherExplain'", TextView.class);
    target.mCouponValueTv = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'mCouponValueTv'", TextView.class);
    target.mHeadImageIv = Utils.findRequiredViewAsType(source, R.id.head_image_iv, "field 'mHeadImageIv'", ImageView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'mQrCodeIv'", ImageView.class);
    target.mUseCouponTerminalTipsTv = Utils.findRequiredViewAsType(source, R.id.useCouponTerminalTips, "field 'mUseCouponTerminalTipsTv'", TextView.class);
    target.mCouponCodeTv = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'mCouponCodeTv'", TextView.class);
    target.mLimitTimeTv = Utils.findRequiredViewAsType(source, R.id.limit_time, "field 'mLimitTimeTv'", TextView.class);
    target.mCouponFromTv = Utils.findRequiredViewAsType(source, R.id.coupon_from, "field 'mCouponFromTv'", TextView.class);
    target.mLimitRangeTv = Utils.findRequiredViewAsType(source, R.id.limit_range, "field 'mLimitRangeTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.ramark_tv, "field 'mRemarkTv'", TextView.class);
    target.mRemarkLabelTv = Utils.findRequiredViewAsType(source, R.id.ramark_label, "field 'mRemarkLabelTv'", TextView.class);
    target.mReceiveInfoRl = Utils.findRequiredViewAsType(source, R.id.receive_info_rl, "field 'mReceiveInfoRl'", RelativeLayout.class);
    target.mReceiveInfoTv = Utils.findRequiredViewAsType(source, R.id.receive_info, "field 'mReceiveInfoTv'", TextView.class);
    target.mLimitRangeRightArrow = Utils.findRequiredViewAsType(source, R.id.limit_range_right_arrow_iv, "field 'mLimitRangeRightArrow'", ImageView.class);
    target.mReceiveInfoRightArrow = Utils.findRequiredViewAsType(source, R.id.receive_info_right_arrow, "field 'mReceiveInfoRightArrow'", ImageView.class);
    target.mCouponDetailBtnLl = Utils.findRequiredViewAsType(source, R.id.voucher_detail_btn_ll, "field 'mCouponDetailBtnLl'", LinearLayout.class);
    target.mCanUserDepositTipsTv = Utils.findRequiredViewAsType(source, R.id.can_use_deposit_tips_tv, "field 'mCanUserDepositTipsTv'", TextView.class);
    target.mCouponLimitTipsTv = Utils.findRequiredViewAsType(source, R.id.coupon_limit_tips_tv, "field 'mCouponLimitTipsTv'", TextView.class);
    // A view added to the activity needs a lookup here and a matching null assignment in unbind.
    target.limitStoreRl = Utils.findRequiredViewAsType(source, R.id.limit_store_rl, "field 'limitStoreRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoucherDetailNewActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so once unbind returns this binding no longer
    // references the activity or its views.
    this.target = null;

    target.mToolbar = null;
    target.limitRangeLabel = null;
    target.limitRangeRl = null;
    target.shareToFriendsRl = null;
    target.voucherDetailRootLl = null;
    target.mVoucherExplain = null;
    target.mCouponValueTv = null;
    target.mHeadImageIv = null;
    target.mQrCodeIv = null;
    target.mUseCouponTerminalTipsTv = null;
    target.mCouponCodeTv = null;
    target.mLimitTimeTv = null;
    target.mCouponFromTv = null;
    target.mLimitRangeTv = null;
    target.mDistanceTv = null;
    target.mRemarkTv = null;
    target.mRemarkLabelTv = null;
    target.mReceiveInfoRl = null;
    target.mReceiveInfoTv = null;
    target.mLimitRangeRightArrow = null;
    target.mReceiveInfoRightArrow = null;
    target.mCouponDetailBtnLl = null;
    target.mCanUserDepositTipsTv = null;
    target.mCouponLimitTipsTv = null;
    target.limitStoreRl = null;
  }
}
