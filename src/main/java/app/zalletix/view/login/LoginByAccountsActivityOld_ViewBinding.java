/*
 * Connects LoginByAccountsActivityOld to its layout with ButterKnife. The constructor finds each
 * annotated view and casts it into the activity's field. It gives the six clickable views a
 * debouncing listener that forwards to onViewClicked, and keeps each of them in a field here so
 * unbind can later detach its listener. unbind clears the activity's fields and these listeners
 * once; any later call throws.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class LoginByAccountsActivityOld_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private LoginByAccountsActivityOld target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131296937;

  private View view2131300026;

  private View view2131296759;

  private View view2131298605;

  private View view2131299226;

  private View view2131297466;

  public LoginByAccountsActivityOld_ViewBinding(LoginByAccountsActivityOld target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByAccountsActivityOld_ViewBinding(final LoginByAccountsActivityOld target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type, so a layout missing any of these views stops binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field and stored
    // here, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
    target.choiceCountryRl = Utils.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'", RelativeLayout.class);
    view2131296937 = view;
    // DebouncingOnClickListener calls doClick only while its shared flag is enabled, dropping
    // further clicks until the main thread runs the post that re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneCet = Utils.findRequiredViewAsType(source, R.id.phone_cet, "field 'phoneCet'", ClearEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_password_iv, "field 'showPasswordIv' and method 'onViewClicked'");
    target.showPasswordIv = Utils.castView(view, R.id.show_password_iv, "field 'showPasswordIv'", ImageView.class);
    view2131300026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_password_iv, "field 'blankPasswordIv' and method 'onViewClicked'");
    target.blankPasswordIv = Utils.castView(view, R.id.blank_password_iv, "field 'blankPasswordIv'", ImageView.class);
    view2131296759 = view;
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
    // forget_password_tv has no field in the activity, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onViewClicked'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByAccountsActivityOld target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; after unbind they
    // read as null.
    target.toolbar = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountryRl = null;
    target.phoneCet = null;
    target.passwordEt = null;
    target.showPasswordIv = null;
    target.blankPasswordIv = null;
    target.loginBtn = null;
    target.protocolTv = null;

    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131300026.setOnClickListener(null);
    view2131300026 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131299226.setOnClickListener(null);
    view2131299226 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
  }
}
