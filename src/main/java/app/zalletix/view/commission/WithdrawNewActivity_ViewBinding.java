/*
 * Binds the new-withdraw screen onto the activity: an amount field, account and user labels, a
 * password field and layout containers. Three of these views (the money prompt, the submit button
 * and the account-change area) send taps to onViewClicked. The constructor performs every lookup
 * and attaches the listeners. unbind, which may run only once, nulls the fields and then detaches
 * the three listeners through references saved here.
 */
package app.zalletix.view.commission;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that bindings were already cleared.
   */
  private WithdrawNewActivity target;

  /**
   * These three fields keep the views that got listeners, so unbind can remove the listeners after
   * the target's fields are nulled.
   */
  private View moneyPromptClickView;
  private View submitBtnClickView;
  private View accountChangeClickView;

  public WithdrawNewActivity_ViewBinding(WithdrawNewActivity target) {
    // Looks up ids under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawNewActivity_ViewBinding(final WithdrawNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is of another class, so the
    // layout must contain all eighteen ids.
    target.mCashMoneyEt = Utils.findRequiredViewAsType(source, R.id.cash_money_et, "field 'mCashMoneyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.money_prompt_tv, "field 'mMoneyPromptTv' and method 'onViewClicked'");
    target.mMoneyPromptTv = Utils.castView(view, R.id.money_prompt_tv, "field 'mMoneyPromptTv'", TextView.class);
    moneyPromptClickView = view;
    // Debounced, so a fast repeated tap on the prompt reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The prompt, submit and account-change taps all reach the same handler, which
        // distinguishes them by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainLlyt = Utils.findRequiredViewAsType(source, R.id.main_llyt, "field 'mMainLlyt'", LinearLayout.class);
    target.mCashMoneyLlyt = Utils.findRequiredViewAsType(source, R.id.cash_money_llyt, "field 'mCashMoneyLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.account_change_rlyt, "field 'mAccountChangeRlyt' and method 'onViewClicked'");
    target.mAccountChangeRlyt = Utils.castView(view, R.id.account_change_rlyt, "field 'mAccountChangeRlyt'", RelativeLayout.class);
    accountChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMethodLogoIv = Utils.findRequiredViewAsType(source, R.id.method_logo_iv, "field 'mMethodLogoIv'", ImageView.class);
    target.mUserLogoIv = Utils.findRequiredViewAsType(source, R.id.user_logo_iv, "field 'mUserLogoIv'", ImageView.class);
    target.mUserNickTv = Utils.findRequiredViewAsType(source, R.id.user_nick_tv, "field 'mUserNickTv'", TextView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUnbindTv = Utils.findRequiredViewAsType(source, R.id.unbind_tv, "field 'mUnbindTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    target.mWechatHintTv = Utils.findRequiredViewAsType(source, R.id.wechat_hint_tv, "field 'mWechatHintTv'", TextView.class);
    target.mWechatHintArrowIv = Utils.findRequiredViewAsType(source, R.id.wechat_hint_arrow_iv, "field 'mWechatHintArrowIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWithdrawalAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount_title_tv, "field 'mWithdrawalAmountTitleTv'", TextView.class);
    // The password EditText is bound like the other fields but gets no listener here; only three
    // views are clickable through this binding.
    target.loginPwdEdt = Utils.findRequiredViewAsType(source, R.id.login_pwd_edt, "field 'loginPwdEdt'", EditText.class);
    target.mFunctionAboutAllin = Utils.findRequiredViewAsType(source, R.id.function_about_allin, "field 'mFunctionAboutAllin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawNewActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCashMoneyEt = null;
    target.mMoneyPromptTv = null;
    target.mSubmitBtn = null;
    target.mMainLlyt = null;
    target.mCashMoneyLlyt = null;
    target.mAccountChangeRlyt = null;
    target.mMethodLogoIv = null;
    target.mUserLogoIv = null;
    target.mUserNickTv = null;
    target.mUserNameTv = null;
    target.mUnbindTv = null;
    target.mTipsTv = null;
    target.mWechatHintTv = null;
    target.mWechatHintArrowIv = null;
    target.mToolbar = null;
    target.mWithdrawalAmountTitleTv = null;
    target.loginPwdEdt = null;
    target.mFunctionAboutAllin = null;

    // Uses the saved click views because the matching target fields were just set to null.
    moneyPromptClickView.setOnClickListener(null);
    moneyPromptClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    accountChangeClickView.setOnClickListener(null);
    accountChangeClickView = null;
  }
}
