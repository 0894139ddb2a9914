/*
 * Binds the payment screen's widgets to an activity's fields and routes their taps to one handler,
 * then undoes both on request. The two-argument constructor looks up each widget by resource id,
 * casts it, and stores it in the activity; any missing or wrongly typed widget makes binding fail
 * at once. Fifteen clickable widgets get a listener that calls the activity's onViewClicked, and
 * this binder keeps its own reference to each of them. unbind() must run at most once after
 * construction: it clears the activity's fields, then detaches and drops every listener this
 * binder set.
 */
package app.zalletix.view.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owning activity can hold this object as an Unbinder and release every
 * binding through unbind() without knowing the concrete type.
 */
public class PayNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private PayNewActivity target;

  /**
   * Fifteen views this binder holds so unbind() can clear their listeners. Two of them, the
   * balance-password switch and forgot-password views, have no matching field in the activity, so
   * these references are the only way to reach them.
   */
  private View ivCodSelectView;
  private View btnSendVerifyCodeView;
  private View tvSwitchVeficationCodeView;
  private View tvOtherPayTextView;
  private View ivAlipaySelectView;
  private View ivWechatpaySelectView;
  private View ivLakalapaySelectView;
  private View ivOnlinebankpaySelectView;
  private View ivUnionpaySelectView;
  private View tvPayView;
  private View vipExplainTvView;
  private View ivCloudPaySelectView;
  private View ivNumMoneySelectView;
  private View tvSwitchBalancePwdView;
  private View tvForgetBalancePwdView;

  /**
   * Binds against the activity's window decor view, so call it only after the content layout is
   * set. Otherwise the required lookups find nothing and throw.
   */
  public PayNewActivity_ViewBinding(PayNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs lookups top to bottom and stops at the first failure, which leaves the activity partly
   * bound. target is final because each anonymous click listener below captures it.
   */
  public PayNewActivity_ViewBinding(final PayNewActivity target, View source) {
    this.target = target;

    // Scratch slot reused for every clickable widget: it holds the raw view between lookup, cast,
    // saving and listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the given class. The quoted text names the field so the error says which binding failed.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPayCountdown = Utils.findRequiredViewAsType(source, R.id.tv_pay_countdown, "field 'tvPayCountdown'", TextView.class);
    target.llytAmount = Utils.findRequiredViewAsType(source, R.id.llyt_amount, "field 'llytAmount'", LinearLayout.class);
    target.tvPayCountdown2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_countdown2, "field 'tvPayCountdown2'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", TextView.class);
    target.rlytPayFailure = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_failure, "field 'rlytPayFailure'", LinearLayout.class);
    target.tvCanUseDepositTips = Utils.findRequiredViewAsType(source, R.id.tv_canUseDepositTips, "field 'tvCanUseDepositTips'", TextView.class);
    // Clickable widgets are found as a plain View first, and the description names both the field
    // and onViewClicked, so a missing view reports both uses. castView then applies the typed
    // check for the field.
    view = Utils.findRequiredView(source, R.id.iv_cod_select, "field 'ivCodSelect' and method 'onViewClicked'");
    target.ivCodSelect = Utils.castView(view, R.id.iv_cod_select, "field 'ivCodSelect'", ImageView.class);
    // The untyped view is kept here, not read back from target.ivCodSelect, because unbind() nulls
    // the activity fields before it removes listeners.
    ivCodSelectView = view;
    // DebouncingOnClickListener swallows a second click that arrives before the first one's
    // handling has finished, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked(View), so the
        // activity must branch on v.getId() to know which widget was tapped.
        target.onViewClicked(v);
      }
    });
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.rlytCod = Utils.findRequiredViewAsType(source, R.id.rlyt_cod, "field 'rlytCod'", RelativeLayout.class);
    target.ckbBalanceBox = Utils.findRequiredViewAsType(source, R.id.ckb_balance_box, "field 'ckbBalanceBox'", CheckBox.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
    target.tvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'tvBalanceAmount'", TextView.class);
    target.tvBalancePay2 = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay2, "field 'tvBalancePay2'", TextView.class);
    target.ckbBalance = Utils.findRequiredViewAsType(source, R.id.ckb_balance, "field 'ckbBalance'", CheckBox.class);
    target.tvVerifyCodeRemark = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_remark, "field 'tvVerifyCodeRemark'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // Same pattern as the first clickable widget, with Button as the cast type; the field keeps
    // its Button type for the activity while the listener uses the untyped view.
    view = Utils.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode' and method 'onViewClicked'");
    target.btnSendVerifyCode = Utils.castView(view, R.id.btn_send_verify_code, "field 'btnSendVerifyCode'", Button.class);
    btnSendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The misspelled id and field name are used exactly as declared in the resources and the
    // activity. Renaming either side without the other breaks the lookup or the build.
    view = Utils.findRequiredView(source, R.id.tv_switch_vefication_code, "field 'tvSwitchVeficationCode' and method 'onViewClicked'");
    target.tvSwitchVeficationCode = Utils.castView(view, R.id.tv_switch_vefication_code, "field 'tvSwitchVeficationCode'", TextView.class);
    tvSwitchVeficationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytUseVerificationCode = Utils.findRequiredViewAsType(source, R.id.rlyt_use_verification_code, "field 'rlytUseVerificationCode'", RelativeLayout.class);
    target.etBalancePwd = Utils.findRequiredViewAsType(source, R.id.et_balance_pwd, "field 'etBalancePwd'", EditText.class);
    target.rlytUseBalancePassword = Utils.findRequiredViewAsType(source, R.id.rlyt_use_balance_password, "field 'rlytUseBalancePassword'", RelativeLayout.class);
    target.rlytVerificationCode = Utils.findRequiredViewAsType(source, R.id.rlyt_verification_code, "field 'rlytVerificationCode'", RelativeLayout.class);
    target.llytBalancePay = Utils.findRequiredViewAsType(source, R.id.llyt_balance_pay, "field 'llytBalancePay'", LinearLayout.class);
    target.ckbOtherPay = Utils.findRequiredViewAsType(source, R.id.ckb_other_pay, "field 'ckbOtherPay'", CheckBox.class);
    // The label text is clickable here, but the checkbox bound just above it has no listener of
    // its own.
    view = Utils.findRequiredView(source, R.id.tv_other_pay_text, "field 'tvOtherPayText' and method 'onViewClicked'");
    target.tvOtherPayText = Utils.castView(view, R.id.tv_other_pay_text, "field 'tvOtherPayText'", TextView.class);
    tvOtherPayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_other_pay_amount, "field 'tvOtherPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
    target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    ivAlipaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytAlipay = Utils.findRequiredViewAsType(source, R.id.rlyt_alipay, "field 'rlytAlipay'", RelativeLayout.class);
    // Bound with findRequiredView and no cast, so line5 stays a plain View; only its presence in
    // the layout is checked.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    view = Utils.findRequiredView(source, R.id.iv_wechatpay_select, "field 'ivWechatpaySelect' and method 'onViewClicked'");
    target.ivWechatpaySelect = Utils.castView(view, R.id.iv_wechatpay_select, "field 'ivWechatpaySelect'", ImageView.class);
    ivWechatpaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytPayWechat = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_wechat, "field 'rlytPayWechat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lakalapay_select, "field 'ivLakalapaySelect' and method 'onViewClicked'");
    target.ivLakalapaySelect = Utils.castView(view, R.id.iv_lakalapay_select, "field 'ivLakalapaySelect'", ImageView.class);
    ivLakalapaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytPayLakala = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_lakala, "field 'rlytPayLakala'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_onlinebankpay_select, "field 'ivOnlinebankpaySelect' and method 'onViewClicked'");
    target.ivOnlinebankpaySelect = Utils.castView(view, R.id.iv_onlinebankpay_select, "field 'ivOnlinebankpaySelect'", ImageView.class);
    ivOnlinebankpaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytPayOnlinebank = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_onlinebank, "field 'rlytPayOnlinebank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_unionpay_select, "field 'ivUnionpaySelect' and method 'onViewClicked'");
    target.ivUnionpaySelect = Utils.castView(view, R.id.iv_unionpay_select, "field 'ivUnionpaySelect'", ImageView.class);
    ivUnionpaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytPayUnionpay = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_unionpay, "field 'rlytPayUnionpay'", RelativeLayout.class);
    target.llytOtherPaySelect = Utils.findRequiredViewAsType(source, R.id.llyt_other_pay_select, "field 'llytOtherPaySelect'", LinearLayout.class);
    // The pay control is a TextView, not a Button, yet it is wired exactly like the other
    // clickable views and reports to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_explain_tv, "field 'vipExplainTv' and method 'onViewClicked'");
    target.vipExplainTv = Utils.castView(view, R.id.vip_explain_tv, "field 'vipExplainTv'", TextView.class);
    vipExplainTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view, the top image and the balance notice are bound only for the activity to
    // read or change; none of them gets a listener.
    target.svAnimScroll = Utils.findRequiredViewAsType(source, R.id.sv_anim_scroll, "field 'svAnimScroll'", ScrollView.class);
    target.blackVipTopIv = Utils.findRequiredViewAsType(source, R.id.black_vip_top_iv, "field 'blackVipTopIv'", ImageView.class);
    target.openShopUnableBalanceTv = Utils.findRequiredViewAsType(source, R.id.open_shop_unable_balance_tv, "field 'openShopUnableBalanceTv'", TextView.class);
    // Here the container is bound before its selector icon, the reverse of the earlier payment
    // rows. Order does not change the result because each lookup is independent.
    target.rlytPayCloudPay = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_cloudPay, "field 'rlytPayCloudPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cloudPay_select, "field 'ivCloudPaySelect' and method 'onViewClicked'");
    target.ivCloudPaySelect = Utils.castView(view, R.id.iv_cloudPay_select, "field 'ivCloudPaySelect'", ImageView.class);
    ivCloudPaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytPayNumMoney = Utils.findRequiredViewAsType(source, R.id.rlyt_pay_numMoney, "field 'rlytPayNumMoney'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_numMoney_select, "field 'ivNumMoneySelect' and method 'onViewClicked'");
    target.ivNumMoneySelect = Utils.castView(view, R.id.iv_numMoney_select, "field 'ivNumMoneySelect'", ImageView.class);
    ivNumMoneySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because there is no field to fill. The view is stored
    // only in this binder, and onViewClicked is its only route to the activity.
    view = Utils.findRequiredView(source, R.id.tv_switch_balance_pwd, "method 'onViewClicked'");
    tvSwitchBalancePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as the switch view above: click-only binding with no activity field, released solely
    // through tvForgetBalancePwdView in unbind().
    view = Utils.findRequiredView(source, R.id.tv_forget_balance_pwd, "method 'onViewClicked'");
    tvForgetBalancePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once, typically when the activity is being torn down; a second call throws instead of
   * silently doing nothing.
   */
  @Override
  public void unbind() {
    PayNewActivity target = this.target;
    // A null target means unbind() already ran, so repeated calls fail loudly instead of touching
    // listeners that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so the binder drops its link to the activity even if a later
    // step throws.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer points at views from
    // the discarded layout. The two click-only views have no field and are not listed.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.tvAmount = null;
    target.tvPayCountdown = null;
    target.llytAmount = null;
    target.tvPayCountdown2 = null;
    target.tvAmount2 = null;
    target.rlytPayFailure = null;
    target.tvCanUseDepositTips = null;
    target.ivCodSelect = null;
    target.tvPayMethod = null;
    target.rlytCod = null;
    target.ckbBalanceBox = null;
    target.tvBalancePay = null;
    target.tvBalanceAmount = null;
    target.tvBalancePay2 = null;
    target.ckbBalance = null;
    target.tvVerifyCodeRemark = null;
    target.etVerifyCode = null;
    target.btnSendVerifyCode = null;
    target.tvSwitchVeficationCode = null;
    target.rlytUseVerificationCode = null;
    target.etBalancePwd = null;
    target.rlytUseBalancePassword = null;
    target.rlytVerificationCode = null;
    target.llytBalancePay = null;
    target.ckbOtherPay = null;
    target.tvOtherPayText = null;
    target.tvOtherPayAmount = null;
    target.ivAlipaySelect = null;
    target.rlytAlipay = null;
    target.line5 = null;
    target.ivWechatpaySelect = null;
    target.rlytPayWechat = null;
    target.ivLakalapaySelect = null;
    target.rlytPayLakala = null;
    target.ivOnlinebankpaySelect = null;
    target.rlytPayOnlinebank = null;
    target.ivUnionpaySelect = null;
    target.rlytPayUnionpay = null;
    target.llytOtherPaySelect = null;
    target.tvPay = null;
    target.vipExplainTv = null;
    target.svAnimScroll = null;
    target.blackVipTopIv = null;
    target.openShopUnableBalanceTv = null;
    target.rlytPayCloudPay = null;
    target.ivCloudPaySelect = null;
    target.rlytPayNumMoney = null;
    target.ivNumMoneySelect = null;

    // Removing each listener drops the view's link to the anonymous listener, which holds the
    // activity through its captured target. Each reference is then nulled so this binder stops
    // holding the view.
    ivCodSelectView.setOnClickListener(null);
    ivCodSelectView = null;
    btnSendVerifyCodeView.setOnClickListener(null);
    btnSendVerifyCodeView = null;
    tvSwitchVeficationCodeView.setOnClickListener(null);
    tvSwitchVeficationCodeView = null;
    tvOtherPayTextView.setOnClickListener(null);
    tvOtherPayTextView = null;
    ivAlipaySelectView.setOnClickListener(null);
    ivAlipaySelectView = null;
    ivWechatpaySelectView.setOnClickListener(null);
    ivWechatpaySelectView = null;
    ivLakalapaySelectView.setOnClickListener(null);
    ivLakalapaySelectView = null;
    ivOnlinebankpaySelectView.setOnClickListener(null);
    ivOnlinebankpaySelectView = null;
    ivUnionpaySelectView.setOnClickListener(null);
    ivUnionpaySelectView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    vipExplainTvView.setOnClickListener(null);
    vipExplainTvView = null;
    ivCloudPaySelectView.setOnClickListener(null);
    ivCloudPaySelectView = null;
    ivNumMoneySelectView.setOnClickListener(null);
    ivNumMoneySelectView = null;
    // The click-only views are released the same way. This is the only cleanup they get, since the
    // activity never held them.
    tvSwitchBalancePwdView.setOnClickListener(null);
    tvSwitchBalancePwdView = null;
    tvForgetBalancePwdView.setOnClickListener(null);
    tvForgetBalancePwdView = null;
  }
}
