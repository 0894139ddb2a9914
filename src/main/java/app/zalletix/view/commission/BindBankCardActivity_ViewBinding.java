/*
 * Connects the bank-card binding activity to its layout: it looks up the toolbar, bank selector,
 * card number, holder name, address, opening bank, mobile, verification code, protocol and tip
 * views by id and assigns them to the activity's fields. Five views get click listeners that all
 * forward to the single method onViewClicked: the toolbar right text, the bank selector, the
 * address text, the verification-code button and the submit button. Required lookups throw when an
 * id is absent or the view has the wrong type, so a layout that lacks any of these views fails at
 * construction. unbind must be called at most once; it nulls every field, detaches all five
 * listeners and releases the activity.
 */
package app.zalletix.view.commission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state marks the bindings as cleared.
   */
  private BindBankCardActivity target;

  /**
   * The five click-view fields exist only so unbind can remove their listeners later.
   */
  private View toolbarRightClickView;
  private View checkBankClickView;
  private View bankAddressClickView;
  private View getVerifyCodeClickView;
  private View submitClickView;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Searches from the window's decor view, which covers all views in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar right text is both a bound field and a click source, so it is fetched once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
    target.mToolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    toolbarRightClickView = view;
    // Debounced so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source calls the same handler, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.mToolbarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'mToolbarRightLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The bank selector layout is clickable; the logo and name views inside it are bound
    // separately below.
    view = Utils.findRequiredView(source, R.id.check_bank_layout, "field 'mCheckBankLayout' and method 'onViewClicked'");
    target.mCheckBankLayout = Utils.castView(view, R.id.check_bank_layout, "field 'mCheckBankLayout'", LinearLayout.class);
    checkBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankLogoIv = Utils.findRequiredViewAsType(source, R.id.bank_logo_iv, "field 'mBankLogoIv'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
    target.mBankCardNoEt = Utils.findRequiredViewAsType(source, R.id.bank_card_no_et, "field 'mBankCardNoEt'", EditText.class);
    target.mBankCardUsernameEt = Utils.findRequiredViewAsType(source, R.id.bank_card_username_et, "field 'mBankCardUsernameEt'", EditText.class);
    // The address text accepts taps instead of typed input, and the taps reach the activity
    // through the same handler.
    view = Utils.findRequiredView(source, R.id.bank_card_address_tv, "field 'mBankCardAddressTv' and method 'onViewClicked'");
    target.mBankCardAddressTv = Utils.castView(view, R.id.bank_card_address_tv, "field 'mBankCardAddressTv'", TextView.class);
    bankAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankOpenTv = Utils.findRequiredViewAsType(source, R.id.bank_open_tv, "field 'mBankOpenTv'", TextView.class);
    target.mBankMobileEt = Utils.findRequiredViewAsType(source, R.id.bank_mobile_et, "field 'mBankMobileEt'", EditText.class);
    target.mBankVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.bank_verify_code_et, "field 'mBankVerifyCodeEt'", EditText.class);
    // The verification-code trigger is a TextView that is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.bank_get_verify_code_tv, "field 'mBankGetVerifyCodeTv' and method 'onViewClicked'");
    target.mBankGetVerifyCodeTv = Utils.castView(view, R.id.bank_get_verify_code_tv, "field 'mBankGetVerifyCodeTv'", TextView.class);
    getVerifyCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankProtocolTv = Utils.findRequiredViewAsType(source, R.id.bank_protocol_tv, "field 'mBankProtocolTv'", TextView.class);
    target.mBankProtocolStatusTv = Utils.findRequiredViewAsType(source, R.id.bank_protocol_status_tv, "field 'mBankProtocolStatusTv'", TextView.class);
    target.mFunctionAboutAllin = Utils.findRequiredViewAsType(source, R.id.function_about_allin, "field 'mFunctionAboutAllin'", LinearLayout.class);
    target.mBindBankTips = Utils.findRequiredViewAsType(source, R.id.bind_bank_tips, "field 'mBindBankTips'", TextView.class);
    target.lnPartnerAccount = Utils.findRequiredViewAsType(source, R.id.lnPartnerAccount, "field 'lnPartnerAccount'", LinearLayout.class);
    target.lnVerifyCode = Utils.findRequiredViewAsType(source, R.id.lnVerifyCode, "field 'lnVerifyCode'", LinearLayout.class);
    // The submit button is bound only for its click, so there is no activity field to assign or to
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Rejects a repeated unbind, since the fields and listeners are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before clearing so a repeated call is caught by the check above.
    this.target = null;

    target.mToolbarRightTv = null;
    target.mToolbarRightLayout = null;
    target.mToolbar = null;
    target.mCheckBankLayout = null;
    target.mBankLogoIv = null;
    target.mBankNameTv = null;
    target.mBankCardNoEt = null;
    target.mBankCardUsernameEt = null;
    target.mBankCardAddressTv = null;
    target.mBankOpenTv = null;
    target.mBankMobileEt = null;
    target.mBankVerifyCodeEt = null;
    target.mBankGetVerifyCodeTv = null;
    target.mBankProtocolTv = null;
    target.mBankProtocolStatusTv = null;
    target.mFunctionAboutAllin = null;
    target.mBindBankTips = null;
    target.lnPartnerAccount = null;
    // lnVerifyCode is the last activity field cleared; the submit button has no field, so only its
    // listener is released below.
    target.lnVerifyCode = null;

    // Each listener is removed so the views no longer hold the anonymous handlers that reference
    // the activity.
    toolbarRightClickView.setOnClickListener(null);
    toolbarRightClickView = null;
    checkBankClickView.setOnClickListener(null);
    checkBankClickView = null;
    bankAddressClickView.setOnClickListener(null);
    bankAddressClickView = null;
    getVerifyCodeClickView.setOnClickListener(null);
    getVerifyCodeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
