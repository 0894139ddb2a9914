/*
 * Connects LoginByAccountsActivity to its layout with ButterKnife in the same way as the Old
 * binding, but for a number-and-code form. It binds the code input and the verification text in
 * place of the password views. Clicks on the country row, verification text, login button and
 * protocol link go to onViewClicked, and there is no forgot-password wiring. unbind releases
 * fields and listeners once and throws on a second call.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class LoginByAccountsActivity_ViewBinding implements Unbinder {
  private LoginByAccountsActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View view2131296937;

  private View view2131301215;

  private View view2131298605;

  private View view2131299226;

  public LoginByAccountsActivity_ViewBinding(LoginByAccountsActivity target) {
    // Searches the window's whole decor view, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByAccountsActivity_ViewBinding(final LoginByAccountsActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes the lookup throw, naming the field, before any later field
    // is set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
    target.choiceCountryRl = Utils.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'", RelativeLayout.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneCet = Utils.findRequiredViewAsType(source, R.id.phone_cet, "field 'phoneCet'", ClearEditText.class);
    target.verificationCodeCet = Utils.findRequiredViewAsType(source, R.id.verification_code_cet, "field 'verificationCodeCet'", ClearEditText.class);
    // The verification text is both a field and a click target, so the single view found gets both
    // the field and the debounced listener.
    view = Utils.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onViewClicked'");
    target.verificationTv = Utils.castView(view, R.id.verification_tv, "field 'verificationTv'", TextView.class);
    view2131301215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    view2131299226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByAccountsActivity target = this.target;
    // A second unbind throws instead of calling setOnClickListener on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound above, including verificationCodeCet, which had no listener.
    target.toolbar = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountryRl = null;
    target.phoneCet = null;
    target.verificationCodeCet = null;
    target.verificationTv = null;
    target.loginBtn = null;
    target.protocolTv = null;

    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131301215.setOnClickListener(null);
    view2131301215 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131299226.setOnClickListener(null);
    view2131299226 = null;
  }
}
