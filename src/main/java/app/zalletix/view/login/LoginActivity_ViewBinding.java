/*
 * Connects a LoginActivity window to its view fields and routes clicks on nine views to the
 * activity's onViewClicked method. The constructor resolves fourteen fields by id under a root
 * view and casts them to their declared types. Each clickable view is kept in a private field so
 * that unbind can remove its listener. Two clickable views, dynamic login and forgot password, get
 * only a listener and no activity field. unbind clears every field and listener once; a second
 * call throws.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on that to detect a repeated
   * call.
   */
  private LoginActivity target;

  /**
   * One reference per view that got a listener, so unbind can clear listeners even on views the
   * activity has no field for.
   */
  private View protocolTvView;
  private View registerTvView;
  private View loginBtnView;
  private View choiceCountryRlView;
  private View ivClearTxtView;
  private View showPasswordIvView;
  private View blankPasswordIvView;
  private View dynamicLoginTvView;
  private View forgetPasswordTvView;

  /**
   * The lookup root is the decor view, so the binding must be created after the activity has set
   * its content, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException whose message includes this description, naming
    // the field and handler that expected the view.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    // Like every other listener here, this only forwards to onViewClicked, so which control was
    // tapped is decided there by id.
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
    // The country name and code labels only display values, so they are looked up and cast
    // directly without a click listener or a kept reference.
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
    target.choiceCountryRl = Utils.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'", RelativeLayout.class);
    choiceCountryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phoneCet is bound as a plain EditText; the separate ivClearTxt image below gets its own
    // click routing to onViewClicked.
    target.phoneCet = Utils.findRequiredViewAsType(source, R.id.phone_cet, "field 'phoneCet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClearTxt, "field 'ivClearTxt' and method 'onViewClicked'");
    target.ivClearTxt = Utils.castView(view, R.id.ivClearTxt, "field 'ivClearTxt'", ImageView.class);
    ivClearTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field has no listener; the show and blank password icons that follow are
    // clickable and go through onViewClicked.
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_password_iv, "field 'showPasswordIv' and method 'onViewClicked'");
    target.showPasswordIv = Utils.castView(view, R.id.show_password_iv, "field 'showPasswordIv'", ImageView.class);
    showPasswordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_password_iv, "field 'blankPasswordIv' and method 'onViewClicked'");
    target.blankPasswordIv = Utils.castView(view, R.id.blank_password_iv, "field 'blankPasswordIv'", ImageView.class);
    blankPasswordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both checkboxes and the protocol container are bound as fields only, so their state is read
    // by the activity rather than reported through this binding.
    target.protocalCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_protocal_choice, "field 'protocalCheckbox'", CheckBox.class);
    target.lnProtocol = Utils.findRequiredViewAsType(source, R.id.lnProtocol, "field 'lnProtocol'", LinearLayout.class);
    target.cbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'cbRememberPassword'", CheckBox.class);
    // Dynamic login and forgot password bind only a click listener, which is why unbind clears
    // their listeners but sets no activity field for them.
    view = Utils.findRequiredView(source, R.id.dynamic_login_tv, "method 'onViewClicked'");
    dynamicLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onViewClicked'");
    forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable and the field is cleared before any work, so a
    // second call hits the IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity fields are reset so the activity no longer holds the views after
    // unbinding.
    target.protocolTv = null;
    target.registerTv = null;
    target.loginBtn = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountryRl = null;
    target.phoneCet = null;
    target.ivClearTxt = null;
    target.passwordEt = null;
    target.showPasswordIv = null;
    target.blankPasswordIv = null;
    target.protocalCheckbox = null;
    target.lnProtocol = null;
    target.cbRememberPassword = null;

    // Listeners are removed from the kept views so they stop referencing the captured activity,
    // and then the references themselves are dropped.
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    choiceCountryRlView.setOnClickListener(null);
    choiceCountryRlView = null;
    ivClearTxtView.setOnClickListener(null);
    ivClearTxtView = null;
    showPasswordIvView.setOnClickListener(null);
    showPasswordIvView = null;
    blankPasswordIvView.setOnClickListener(null);
    blankPasswordIvView = null;
    dynamicLoginTvView.setOnClickListener(null);
    dynamicLoginTvView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
  }
}
