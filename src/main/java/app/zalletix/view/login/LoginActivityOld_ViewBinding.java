/*
 * Binds the views of a LoginActivityOld window to its fields and sends clicks on six of them to
 * its single onViewClicked handler. The constructor looks up each view by id under a root view and
 * casts it to the field's type. For each clickable view it also keeps a reference of its own, so
 * that unbind can detach the listener later. unbind can run once; a second call throws, because
 * the first one clears the target reference.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class LoginActivityOld_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is the marker that the bindings have been
   * cleared.
   */
  private LoginActivityOld target;

  /**
   * Views that received a listener are kept here so unbind can remove it, including the
   * dynamic-login view, which has no field on the target.
   */
  private View protocolTvView;
  private View registerTvView;
  private View loginBtnView;
  private View choiceCountyRlView;
  private View verificationTvView;
  private View dynamicLoginTvView;

  /**
   * The views are searched under the window's decor view, so the content layout must already be
   * inflated or findRequiredView throws.
   */
  public LoginActivityOld_ViewBinding(LoginActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivityOld_ViewBinding(final LoginActivityOld target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is missing, and the description
    // string only names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout type change surfaces here
    // at bind time.
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    // Every listener forwards to the same onViewClicked, so the handler must tell views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no extra reference is kept
    // because there is no listener to detach.
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_county_rl, "field 'choiceCountyRl' and method 'onViewClicked'");
    target.choiceCountyRl = Utils.castView(view, R.id.choice_county_rl, "field 'choiceCountyRl'", RelativeLayout.class);
    choiceCountyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneCet = Utils.findRequiredViewAsType(source, R.id.phone_cet, "field 'phoneCet'", ClearEditText.class);
    target.verificationCodeCet = Utils.findRequiredViewAsType(source, R.id.verification_code_cet, "field 'verificationCodeCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onViewClicked'");
    target.verificationTv = Utils.castView(view, R.id.verification_tv, "field 'verificationTv'", TextView.class);
    verificationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.dynamic_login_tv, "method 'onViewClicked'");
    dynamicLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled right after the check, so a repeated unbind call fails fast instead of
    // touching views again.
    LoginActivityOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocolTv = null;
    target.registerTv = null;
    target.loginBtn = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountyRl = null;
    target.phoneCet = null;
    target.verificationCodeCet = null;
    target.verificationTv = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer reach the activity through them.
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    choiceCountyRlView.setOnClickListener(null);
    choiceCountyRlView = null;
    verificationTvView.setOnClickListener(null);
    verificationTvView = null;
    dynamicLoginTvView.setOnClickListener(null);
    dynamicLoginTvView = null;
  }
}
