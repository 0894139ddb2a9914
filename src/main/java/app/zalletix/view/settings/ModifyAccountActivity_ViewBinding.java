/*
 * Wires the modify-account screen's views into fields of a ModifyAccountActivity and releases them
 * again. One of the constructors looks up nine views under a root view and stores each, typed, on
 * the activity; unbind later nulls the same nine fields and drops the activity reference, so it
 * can run only once per binding.
 */
package app.zalletix.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class ModifyAccountActivity_ViewBinding implements Unbinder {
  private ModifyAccountActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the views must already be in the
   * window when this runs.
   */
  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name appears in
    // the error raised when it does not.
    target.mModifyAccountTv = Utils.findRequiredViewAsType(source, R.id.activity_modify_account_tv, "field 'mModifyAccountTv'", TextView.class);
    target.mOldAccountEt = Utils.findRequiredViewAsType(source, R.id.activity_old_account_et, "field 'mOldAccountEt'", ClearEditText.class);
    target.mModifyAccountVerifyBtn = Utils.findRequiredViewAsType(source, R.id.activity_modify_account_verify_btn, "field 'mModifyAccountVerifyBtn'", Button.class);
    target.mModifyAccountVerifyEt = Utils.findRequiredViewAsType(source, R.id.activity_modify_account_verify_et, "field 'mModifyAccountVerifyEt'", ClearEditText.class);
    target.modifyAccountConfirmBtn = Utils.findRequiredViewAsType(source, R.id.activity_modify_account_confirm_btn, "field 'modifyAccountConfirmBtn'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCountryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'mCountryNameTv'", TextView.class);
    target.mCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'mCountryCodeTv'", TextView.class);
    target.mChoiceCountyRl = Utils.findRequiredViewAsType(source, R.id.choice_county_rl, "field 'mChoiceCountyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ModifyAccountActivity target = this.target;
    // A second unbind finds the reference already cleared and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyAccountTv = null;
    target.mOldAccountEt = null;
    target.mModifyAccountVerifyBtn = null;
    target.mModifyAccountVerifyEt = null;
    target.modifyAccountConfirmBtn = null;
    target.mToolbar = null;
    target.mCountryNameTv = null;
    target.mCountryCodeTv = null;
    target.mChoiceCountyRl = null;
  }
}
