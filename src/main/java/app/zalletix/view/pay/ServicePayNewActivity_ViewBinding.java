/*
 * Connects ServicePayNewActivity's view fields to the views in its layout and routes taps on eight
 * of them to the activity's onViewClicked. The constructor looks up each view by resource id and
 * writes it into the activity's field, failing at once if a view is absent or of the wrong type.
 * Views that take clicks are also kept in this object so their listeners can be detached later.
 * unbind reverses all of this: it nulls the activity's fields, removes the click listeners and
 * drops its own references, and it may be called only once per binding.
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

public class ServicePayNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ServicePayNewActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor. The activity has its
   * own field for five of these views but not for the last three.
   */
  private View sendVerifyCodeBtnView;
  private View switchVerifyCodeTvView;
  private View otherTitleTvView;
  private View alipaySelectIvView;
  private View wechatSelectIvView;
  private View switchBalancePswTvView;
  private View foretPswTvView;
  private View payBtnView;

  /**
   * Binds against the whole window by using its decor view as the search root, so every id must be
   * present somewhere in the activity's view tree.
   */
  public ServicePayNewActivity_ViewBinding(ServicePayNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids are resolved under the given source view, which lets the same binding search any subtree
   * that holds these views.
   */
  public ServicePayNewActivity_ViewBinding(final ServicePayNewActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a listener: it is looked up once, cast into the field,
    // stored for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing, and fails likewise when the view is not of the given class. A layout change
    // therefore surfaces here at bind time rather than later as a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.payCountdownTv = Utils.findRequiredViewAsType(source, R.id.pay_countdown_tv, "field 'payCountdownTv'", TextView.class);
    target.balanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'balanceCb'", CheckBox.class);
    target.balancePayTv = Utils.findRequiredViewAsType(source, R.id.balance_pay_tv, "field 'balancePayTv'", TextView.class);
    target.balanceAmountTv = Utils.findRequiredViewAsType(source, R.id.balance_amount_tv, "field 'balanceAmountTv'", TextView.class);
    target.balancePayTv02 = Utils.findRequiredViewAsType(source, R.id.balance_pay_tv02, "field 'balancePayTv02'", TextView.class);
    target.balanceCb02 = Utils.findRequiredViewAsType(source, R.id.balance_cb02, "field 'balanceCb02'", CheckBox.class);
    target.balanceTitleRl = Utils.findRequiredViewAsType(source, R.id.balance_title_rl, "field 'balanceTitleRl'", RelativeLayout.class);
    target.verifyCodeRemarkTv = Utils.findRequiredViewAsType(source, R.id.verify_code_remark_tv, "field 'verifyCodeRemarkTv'", TextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    // Looked up as a plain View first because the same object must also be stored for unbind and
    // receive the listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.send_verify_code_btn, "field 'sendVerifyCodeBtn' and method 'onViewClicked'");
    target.sendVerifyCodeBtn = Utils.castView(view, R.id.send_verify_code_btn, "field 'sendVerifyCodeBtn'", Button.class);
    sendVerifyCodeBtnView = view;
    // The debouncing listener filters rapid repeat taps before forwarding. Every clickable view
    // forwards the tapped view to the same onViewClicked, so that method receives the view itself
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_verify_code_tv, "field 'switchVerifyCodeTv' and method 'onViewClicked'");
    target.switchVerifyCodeTv = Utils.castView(view, R.id.switch_verify_code_tv, "field 'switchVerifyCodeTv'", TextView.class);
    switchVerifyCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationCodeLl = Utils.findRequiredViewAsType(source, R.id.verification_code_ll, "field 'verificationCodeLl'", LinearLayout.class);
    target.balancePswEt = Utils.findRequiredViewAsType(source, R.id.balance_psw_et, "field 'balancePswEt'", EditText.class);
    target.balancePswRl = Utils.findRequiredViewAsType(source, R.id.balance_psw_rl, "field 'balancePswRl'", RelativeLayout.class);
    target.balanceContentLl = Utils.findRequiredViewAsType(source, R.id.balance_content_ll, "field 'balanceContentLl'", LinearLayout.class);
    target.otherCb = Utils.findRequiredViewAsType(source, R.id.other_cb, "field 'otherCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.other_title_tv, "field 'otherTitleTv' and method 'onViewClicked'");
    target.otherTitleTv = Utils.castView(view, R.id.other_title_tv, "field 'otherTitleTv'", TextView.class);
    otherTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherPayTv = Utils.findRequiredViewAsType(source, R.id.other_pay_tv, "field 'otherPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay_select_iv, "field 'alipaySelectIv' and method 'onViewClicked'");
    target.alipaySelectIv = Utils.castView(view, R.id.alipay_select_iv, "field 'alipaySelectIv'", ImageView.class);
    alipaySelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alipayLl = Utils.findRequiredViewAsType(source, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.wechatDivideV = Utils.findRequiredView(source, R.id.wechat_divide_v, "field 'wechatDivideV'");
    view = Utils.findRequiredView(source, R.id.wechat_select_iv, "field 'wechatSelectIv' and method 'onViewClicked'");
    target.wechatSelectIv = Utils.castView(view, R.id.wechat_select_iv, "field 'wechatSelectIv'", ImageView.class);
    wechatSelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatRl = Utils.findRequiredViewAsType(source, R.id.wechat_rl, "field 'wechatRl'", RelativeLayout.class);
    target.otherContentLl = Utils.findRequiredViewAsType(source, R.id.other_content_ll, "field 'otherContentLl'", LinearLayout.class);
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", ScrollView.class);
    // This view and the two after it are used only for their clicks. No activity field is written,
    // and the local reference kept for unbind is the only handle on them.
    view = Utils.findRequiredView(source, R.id.switch_balance_psw_tv, "method 'onViewClicked'");
    switchBalancePswTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foret_psw_tv, "method 'onViewClicked'");
    foretPswTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServicePayNewActivity target = this.target;
    // Clearing target before the rest makes a second unbind fail here rather than touching
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views from the activity side, so any access to
    // them after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.amountTv = null;
    target.payCountdownTv = null;
    target.balanceCb = null;
    target.balancePayTv = null;
    target.balanceAmountTv = null;
    target.balancePayTv02 = null;
    target.balanceCb02 = null;
    target.balanceTitleRl = null;
    target.verifyCodeRemarkTv = null;
    target.verifyCodeEt = null;
    target.sendVerifyCodeBtn = null;
    target.switchVerifyCodeTv = null;
    target.verificationCodeLl = null;
    target.balancePswEt = null;
    target.balancePswRl = null;
    target.balanceContentLl = null;
    target.otherCb = null;
    target.otherTitleTv = null;
    target.otherPayTv = null;
    target.alipaySelectIv = null;
    target.alipayLl = null;
    target.wechatDivideV = null;
    target.wechatSelectIv = null;
    target.wechatRl = null;
    target.otherContentLl = null;
    target.mainSv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    sendVerifyCodeBtnView.setOnClickListener(null);
    sendVerifyCodeBtnView = null;
    switchVerifyCodeTvView.setOnClickListener(null);
    switchVerifyCodeTvView = null;
    otherTitleTvView.setOnClickListener(null);
    otherTitleTvView = null;
    alipaySelectIvView.setOnClickListener(null);
    alipaySelectIvView = null;
    wechatSelectIvView.setOnClickListener(null);
    wechatSelectIvView = null;
    switchBalancePswTvView.setOnClickListener(null);
    switchBalancePswTvView = null;
    foretPswTvView.setOnClickListener(null);
    foretPswTvView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
