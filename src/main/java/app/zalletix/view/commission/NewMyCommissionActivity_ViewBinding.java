/*
 * Binds the commission activity's layout views into its fields and wires their click handling, in
 * the ButterKnife style. The constructor looks each view up by id under a root view and casts it
 * to the declared type. For clickable views it keeps a reference in a private field and installs a
 * debouncing listener that forwards to the target's onViewClicked. unbind reverses this: it nulls
 * the target's view fields and detaches every stored listener, and it may run only once per
 * binding.
 */
package app.zalletix.view.commission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewMyCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NewMyCommissionActivity target;

  /**
   * Views that received a click listener, kept here only so unbind can remove it; eleven in all,
   * including four views that have no field on the target.
   */
  private View toolbarRightIv2Click;
  private View toolbarRightIv1Click;
  private View canWithdrawCommissionTipsClick;
  private View totalWithdrawLlClick;
  private View waitSettleCommissionTipsClick;
  private View waitSettleCommissionLlClick;
  private View withdrawBtnClick;
  private View canCashLlClick;
  private View waitSettleCommissionLlNewClick;
  private View totalWithdrawLlNewClick;
  private View waitSettleCommissionTipsNewClick;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's content; calling this before the layout is set fails on the first required lookup.
   */
  public NewMyCommissionActivity_ViewBinding(NewMyCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view, not only the decor view; target is final because the anonymous
   * listeners capture it.
   */
  public NewMyCommissionActivity_ViewBinding(final NewMyCommissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string only
    // names the field and method in that error. The same view is then cast to its declared type,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv2, "field 'mToolbarRightIv2' and method 'onViewClicked'");
    target.mToolbarRightIv2 = Utils.castView(view, R.id.toolbar_right_iv2, "field 'mToolbarRightIv2'", ImageView.class);
    toolbarRightIv2Click = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked with itself as the argument, so
        // that method has to tell the views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv1, "field 'mToolbarRightIv1' and method 'onViewClicked'");
    target.mToolbarRightIv1 = Utils.castView(view, R.id.toolbar_right_iv1, "field 'mToolbarRightIv1'", ImageView.class);
    toolbarRightIv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings: findRequiredViewAsType finds and casts in one step and throws if the
    // id is missing or the view is not of the given class; no listener is attached.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCanWithdrawCommission = Utils.findRequiredViewAsType(source, R.id.can_withdraw_commission, "field 'mCanWithdrawCommission'", TextView.class);
    target.mCanWithdrawCommissionNew = Utils.findRequiredViewAsType(source, R.id.can_withdraw_commission_new, "field 'mCanWithdrawCommissionNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.can_withdraw_commission_tips, "field 'mCanWithdrawCommissionTips' and method 'onViewClicked'");
    target.mCanWithdrawCommissionTips = Utils.castView(view, R.id.can_withdraw_commission_tips, "field 'mCanWithdrawCommissionTips'", TextView.class);
    canWithdrawCommissionTipsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalCommission = Utils.findRequiredViewAsType(source, R.id.total_commission, "field 'mTotalCommission'", TextView.class);
    target.mTotalCommissionNew = Utils.findRequiredViewAsType(source, R.id.total_commission_new, "field 'mTotalCommissionNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_withdraw_ll, "field 'mTotalWithdrawLl' and method 'onViewClicked'");
    target.mTotalWithdrawLl = Utils.castView(view, R.id.total_withdraw_ll, "field 'mTotalWithdrawLl'", LinearLayout.class);
    totalWithdrawLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_settle_commission_tips, "field 'mWaitSettleCommissionTips' and method 'onViewClicked'");
    target.mWaitSettleCommissionTips = Utils.castView(view, R.id.wait_settle_commission_tips, "field 'mWaitSettleCommissionTips'", TextView.class);
    waitSettleCommissionTipsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWaitSettleCommission = Utils.findRequiredViewAsType(source, R.id.wait_settle_commission, "field 'mWaitSettleCommission'", TextView.class);
    target.mWaitSettleCommissionNew = Utils.findRequiredViewAsType(source, R.id.wait_settle_commission_new, "field 'mWaitSettleCommissionNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_settle_commission_ll, "field 'mWaitSettleCommissionLl' and method 'onViewClicked'");
    target.mWaitSettleCommissionLl = Utils.castView(view, R.id.wait_settle_commission_ll, "field 'mWaitSettleCommissionLl'", LinearLayout.class);
    waitSettleCommissionLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'mWithdrawBtn' and method 'onViewClicked'");
    target.mWithdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'mWithdrawBtn'", TextView.class);
    withdrawBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'mTvTips1'", TextView.class);
    target.mTvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'mTvTips2'", TextView.class);
    target.mTvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'mTvTips3'", TextView.class);
    // The old and new container layouts are both bound as required views, so the layout must
    // contain both sets of ids even if only one set is shown at a time.
    target.oldContainerlayout = Utils.findRequiredViewAsType(source, R.id.my_commission_old_container, "field 'oldContainerlayout'", LinearLayout.class);
    target.oldTotalWithdrawalCommissionTv = Utils.findRequiredViewAsType(source, R.id.old_total_withdraw_commission_tv, "field 'oldTotalWithdrawalCommissionTv'", TextView.class);
    target.newContainerlayout = Utils.findRequiredViewAsType(source, R.id.my_commission_new_container, "field 'newContainerlayout'", LinearLayout.class);
    target.myTotalCommission = Utils.findRequiredViewAsType(source, R.id.my_total_commission, "field 'myTotalCommission'", TextView.class);
    target.appTotalCommission = Utils.findRequiredViewAsType(source, R.id.app_total_commission, "field 'appTotalCommission'", TextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_commission_my_layout, "field 'accountLayout'", LinearLayout.class);
    target.acount_commission_my = Utils.findRequiredViewAsType(source, R.id.old_public_acount_commission_my, "field 'acount_commission_my'", TextView.class);
    target.imgDivder_3 = Utils.findRequiredViewAsType(source, R.id.my_divider_img_3, "field 'imgDivder_3'", ImageView.class);
    target.imgDivder_4 = Utils.findRequiredViewAsType(source, R.id.my_divider_img_4, "field 'imgDivder_4'", ImageView.class);
    target.appTotalWithdrawLl = Utils.findRequiredViewAsType(source, R.id.app_total_withdraw_ll, "field 'appTotalWithdrawLl'", LinearLayout.class);
    target.oldPublicAccountCommissionLl = Utils.findRequiredViewAsType(source, R.id.old_public_account_commission_ll, "field 'oldPublicAccountCommissionLl'", LinearLayout.class);
    target.totalWithdrawalCommissionLl = Utils.findRequiredViewAsType(source, R.id.total_withdraw_commission_ll, "field 'totalWithdrawalCommissionLl'", LinearLayout.class);
    target.totalWithdrawalCommissionTv = Utils.findRequiredViewAsType(source, R.id.total_withdraw_commission_tv, "field 'totalWithdrawalCommissionTv'", TextView.class);
    // Bound only as a RecyclerView; this binding sets no adapter or layout manager.
    target.adBulletinRecycle = Utils.findRequiredViewAsType(source, R.id.ad_bulletin_recyclerview, "field 'adBulletinRecycle'", RecyclerView.class);
    // From here on, views are bound only for clicks: the description names just the method, no
    // target field is set, and the view reference lives only in this binding.
    view = Utils.findRequiredView(source, R.id.can_cash_ll, "method 'onViewClicked'");
    canCashLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_settle_commission_ll_new, "method 'onViewClicked'");
    waitSettleCommissionLlNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_withdraw_ll_new, "method 'onViewClicked'");
    totalWithdrawLlNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_settle_commission_tips_new, "method 'onViewClicked'");
    waitSettleCommissionTipsNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, when the activity's views are no longer needed; a second call finds target already
   * null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    NewMyCommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind trips the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; activity code that
    // touches these fields after unbind will see null.
    target.mToolbarRightIv2 = null;
    target.mToolbarRightIv1 = null;
    target.mToolbar = null;
    target.mCanWithdrawCommission = null;
    target.mCanWithdrawCommissionNew = null;
    target.mCanWithdrawCommissionTips = null;
    target.mTotalCommission = null;
    target.mTotalCommissionNew = null;
    target.mTotalWithdrawLl = null;
    target.mWaitSettleCommissionTips = null;
    target.mWaitSettleCommission = null;
    target.mWaitSettleCommissionNew = null;
    target.mWaitSettleCommissionLl = null;
    target.mWithdrawBtn = null;
    target.mTvTips1 = null;
    target.mTvTips2 = null;
    target.mTvTips3 = null;
    target.oldContainerlayout = null;
    target.oldTotalWithdrawalCommissionTv = null;
    target.newContainerlayout = null;
    target.myTotalCommission = null;
    target.appTotalCommission = null;
    target.accountLayout = null;
    target.acount_commission_my = null;
    target.imgDivder_3 = null;
    target.imgDivder_4 = null;
    target.appTotalWithdrawLl = null;
    target.oldPublicAccountCommissionLl = null;
    target.totalWithdrawalCommissionLl = null;
    target.totalWithdrawalCommissionTv = null;
    target.adBulletinRecycle = null;

    // Each anonymous listener holds the target, so it is removed to keep the activity from staying
    // reachable through the views. All eleven stored references are non-null here, because the
    // constructor either sets each one or throws.
    toolbarRightIv2Click.setOnClickListener(null);
    toolbarRightIv2Click = null;
    toolbarRightIv1Click.setOnClickListener(null);
    toolbarRightIv1Click = null;
    canWithdrawCommissionTipsClick.setOnClickListener(null);
    canWithdrawCommissionTipsClick = null;
    totalWithdrawLlClick.setOnClickListener(null);
    totalWithdrawLlClick = null;
    waitSettleCommissionTipsClick.setOnClickListener(null);
    waitSettleCommissionTipsClick = null;
    waitSettleCommissionLlClick.setOnClickListener(null);
    waitSettleCommissionLlClick = null;
    withdrawBtnClick.setOnClickListener(null);
    withdrawBtnClick = null;
    canCashLlClick.setOnClickListener(null);
    canCashLlClick = null;
    waitSettleCommissionLlNewClick.setOnClickListener(null);
    waitSettleCommissionLlNewClick = null;
    totalWithdrawLlNewClick.setOnClickListener(null);
    totalWithdrawLlNewClick = null;
    waitSettleCommissionTipsNewClick.setOnClickListener(null);
    waitSettleCommissionTipsNewClick = null;
  }
}
