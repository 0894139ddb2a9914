/*
 * Fills the activity's two row layouts, its account text and its toolbar from a given root, which
 * defaults to the window's decor view. The content view must therefore be set before the binding
 * is built. unbind nulls the same four fields.
 */
package app.zalletix.view.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of AccountSecurityActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the error
    // message names the field.
    target.mRlModifyPwd = Utils.findRequiredViewAsType(source, R.id.rl_modify_pwd, "field 'mRlModifyPwd'", RelativeLayout.class);
    target.mRlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'mRlAccount'", RelativeLayout.class);
    target.mMySettingModifyAccount = Utils.findRequiredViewAsType(source, R.id.my_setting_modify_account, "field 'mMySettingModifyAccount'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlModifyPwd = null;
    target.mRlAccount = null;
    target.mMySettingModifyAccount = null;
    target.mToolbar = null;
  }
}
