/*
 * Connects each view field of IntegralExchangeProDetailActivity to the view with the matching id
 * in a layout, and clears those fields again on unbind. The one-argument constructor takes the
 * activity's window decor view as the root to search and hands off to the two-argument
 * constructor, which looks up every required view by id and checks its class. The stored target
 * doubles as the marker that bindings are live, so unbind may be called only once.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralExchangeProDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null so a repeated unbind can be
   * detected.
   */
  private IntegralExchangeProDetailActivity target;

  public IntegralExchangeProDetailActivity_ViewBinding(IntegralExchangeProDetailActivity target) {
    // The decor view is the window's top-level view, so every view of the activity's content
    // layout lies somewhere under it.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeProDetailActivity_ViewBinding(IntegralExchangeProDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing under source or the view is not of the given class;
    // the quoted field name only labels that error.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRemainNumTv = Utils.findRequiredViewAsType(source, R.id.remain_num_tv, "field 'mRemainNumTv'", TextView.class);
    target.mExchangeIntegralNumTv = Utils.findRequiredViewAsType(source, R.id.exchange_integral_num_tv, "field 'mExchangeIntegralNumTv'", TextView.class);
    target.mUseLimitTimeTv = Utils.findRequiredViewAsType(source, R.id.use_limit_time_tv, "field 'mUseLimitTimeTv'", TextView.class);
    target.mUseRangTv = Utils.findRequiredViewAsType(source, R.id.use_rang_tv, "field 'mUseRangTv'", TextView.class);
    target.mUseLimitRangTv = Utils.findRequiredViewAsType(source, R.id.use_limit_rang_tv, "field 'mUseLimitRangTv'", TextView.class);
    target.mExchangeTv = Utils.findRequiredViewAsType(source, R.id.exchange_tv, "field 'mExchangeTv'", TextView.class);
    target.mUseConditionTv = Utils.findRequiredViewAsType(source, R.id.use_condition_tv, "field 'mUseConditionTv'", TextView.class);
    target.mDeliveryConditionLl = Utils.findRequiredViewAsType(source, R.id.delivery_condition_ll, "field 'mDeliveryConditionLl'", LinearLayout.class);
    target.mUseLimitRangLl = Utils.findRequiredViewAsType(source, R.id.use_limit_rang_ll, "field 'mUseLimitRangLl'", LinearLayout.class);
    target.mDeliveryConditionTv = Utils.findRequiredViewAsType(source, R.id.delivery_condition_tv, "field 'mDeliveryConditionTv'", TextView.class);
    target.mUseConditionLl = Utils.findRequiredViewAsType(source, R.id.use_condition_ll, "field 'mUseConditionLl'", LinearLayout.class);
    target.mApplyShopTv = Utils.findRequiredViewAsType(source, R.id.apply_shop_tv, "field 'mApplyShopTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    IntegralExchangeProDetailActivity target = this.target;
    // A second call finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the views after unbinding, in the same
    // order they were bound.
    target.mPicIv = null;
    target.mTitleTv = null;
    target.mRemainNumTv = null;
    target.mExchangeIntegralNumTv = null;
    target.mUseLimitTimeTv = null;
    target.mUseRangTv = null;
    target.mUseLimitRangTv = null;
    target.mExchangeTv = null;
    target.mUseConditionTv = null;
    target.mDeliveryConditionLl = null;
    target.mUseLimitRangLl = null;
    target.mDeliveryConditionTv = null;
    target.mUseConditionLl = null;
    target.mApplyShopTv = null;
    target.mToolbar = null;
  }
}
