/*
 * Binds the withdraw-method screen's views to fields on the activity and sends taps on six of them
 * to the activity's single onViewClicked handler. The constructor finds each view by id under the
 * source view and stores it in the matching target field. For the clickable views, it also keeps
 * the view in a private field so the listener can be detached later. unbind reverses this. It must
 * run at most once after construction: it clears every bound target field first, then removes the
 * six listeners through the saved views.
 */
package app.zalletix.view.commission;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when it
 * no longer needs its views.
 */
public class WithdrawMethodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its marker that
   * bindings were already cleared.
   */
  private WithdrawMethodActivity target;

  /**
   * Each of these six fields holds the same view instance that got a listener in the constructor.
   * They are kept because unbind nulls the target's fields before it detaches listeners.
   */
  private View wechatLlytClickView;
  private View bankLlytClickView;
  private View accountLlytClickView;
  private View bindBtnClickView;
  private View confirmBtnClickView;
  private View zfbLlytClickView;

  public WithdrawMethodActivity_ViewBinding(WithdrawMethodActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawMethodActivity_ViewBinding(final WithdrawMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted text only feeds that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWechatPicIv = Utils.findRequiredViewAsType(source, R.id.wechat_pic_iv, "field 'mWechatPicIv'", ImageView.class);
    target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'mWechatTv'", TextView.class);
    target.mWechatRecommTv = Utils.findRequiredViewAsType(source, R.id.wechat_recomm_tv, "field 'mWechatRecommTv'", TextView.class);
    target.mWechatCheckedIv = Utils.findRequiredViewAsType(source, R.id.wechat_checked_iv, "field 'mWechatCheckedIv'", ImageView.class);
    // A clickable view is found as a plain View and then cast, so one reference serves the field,
    // the listener and the saved click view.
    view = Utils.findRequiredView(source, R.id.wechat_llyt, "field 'mWechatLlyt' and method 'onViewClicked'");
    target.mWechatLlyt = Utils.castView(view, R.id.wechat_llyt, "field 'mWechatLlyt'", LinearLayout.class);
    wechatLlytClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same handler, which has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.mBankPicIv = Utils.findRequiredViewAsType(source, R.id.bank_pic_iv, "field 'mBankPicIv'", ImageView.class);
    target.mBankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'mBankTv'", TextView.class);
    target.mBankRecommTv = Utils.findRequiredViewAsType(source, R.id.bank_recomm_tv, "field 'mBankRecommTv'", TextView.class);
    target.mBankCheckedIv = Utils.findRequiredViewAsType(source, R.id.bank_checked_iv, "field 'mBankCheckedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bank_llyt, "field 'mBankLlyt' and method 'onViewClicked'");
    target.mBankLlyt = Utils.castView(view, R.id.bank_llyt, "field 'mBankLlyt'", LinearLayout.class);
    bankLlytClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_llyt, "field 'mAccountLlyt' and method 'onViewClicked'");
    target.mAccountLlyt = Utils.castView(view, R.id.account_llyt, "field 'mAccountLlyt'", LinearLayout.class);
    accountLlytClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAccountIconIv = Utils.findRequiredViewAsType(source, R.id.account_icon_iv, "field 'mAccountIconIv'", ImageView.class);
    target.mAccountNickTv = Utils.findRequiredViewAsType(source, R.id.account_nick_tv, "field 'mAccountNickTv'", TextView.class);
    target.mAccountNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'mAccountNameTv'", TextView.class);
    target.mAccountRlyt = Utils.findRequiredViewAsType(source, R.id.account_rlyt, "field 'mAccountRlyt'", RelativeLayout.class);
    target.mAccountMainLlyt = Utils.findRequiredViewAsType(source, R.id.account_main_llyt, "field 'mAccountMainLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'mBindBtn' and method 'onViewClicked'");
    target.mBindBtn = Utils.castView(view, R.id.bind_btn, "field 'mBindBtn'", Button.class);
    bindBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The zfb layout is bound before its child views, unlike the other groups; the order is
    // harmless because each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.zfb_llyt, "field 'zfbLlyt' and method 'onViewClicked'");
    target.zfbLlyt = Utils.castView(view, R.id.zfb_llyt, "field 'zfbLlyt'", LinearLayout.class);
    zfbLlytClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zfbTv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfbTv'", TextView.class);
    target.zfbRecommTv = Utils.findRequiredViewAsType(source, R.id.zfb_recomm_tv, "field 'zfbRecommTv'", TextView.class);
    target.zfbCheckedIv = Utils.findRequiredViewAsType(source, R.id.zfb_checked_iv, "field 'zfbCheckedIv'", ImageView.class);
    target.zfbPicIv = Utils.findRequiredViewAsType(source, R.id.zfb_pic_iv, "field 'zfbPicIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithdrawMethodActivity target = this.target;
    // A second unbind throws instead of returning quietly, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views in this hierarchy.
    target.mToolbar = null;
    target.mWechatPicIv = null;
    target.mWechatTv = null;
    target.mWechatRecommTv = null;
    target.mWechatCheckedIv = null;
    target.mWechatLlyt = null;
    target.mBankPicIv = null;
    target.mBankTv = null;
    target.mBankRecommTv = null;
    target.mBankCheckedIv = null;
    target.mBankLlyt = null;
    target.mPromptTv = null;
    target.mAccountLlyt = null;
    target.mAccountIconIv = null;
    target.mAccountNickTv = null;
    target.mAccountNameTv = null;
    target.mAccountRlyt = null;
    target.mAccountMainLlyt = null;
    target.mBindBtn = null;
    target.mConfirmBtn = null;
    target.zfbLlyt = null;
    target.zfbTv = null;
    target.zfbRecommTv = null;
    target.zfbCheckedIv = null;
    target.zfbPicIv = null;

    // Listeners are removed through the saved click views, since the target fields pointing at the
    // same views are already null by this point.
    wechatLlytClickView.setOnClickListener(null);
    wechatLlytClickView = null;
    bankLlytClickView.setOnClickListener(null);
    bankLlytClickView = null;
    accountLlytClickView.setOnClickListener(null);
    accountLlytClickView = null;
    bindBtnClickView.setOnClickListener(null);
    bindBtnClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
    zfbLlytClickView.setOnClickListener(null);
    zfbLlytClickView = null;
  }
}
