/*
 * Binds the activity's seven view fields to views found by ID in its layout, and clears them again
 * on unbind. Each lookup goes through Butterknife's findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type. The single-argument constructor searches from the activity
 * window's decor view. unbind works once: it drops the stored target first, so a second call
 * throws.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // Searching from the decor view means the activity's content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
        // The target is kept only so that unbind can null the same fields later.
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.mNotifyTv = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_tv,
                "field 'mNotifyTv'", TextView.class);
        target.mVerifyEt = Utils.findRequiredViewAsType(source,
                R.id.activity_modify_pwd_verify_et, "field 'mVerifyEt'", ClearEditText.class);
        target.mVerifyBtn = Utils.findRequiredViewAsType(source,
                R.id.activity_modify_pwd_verify_btn, "field 'mVerifyBtn'", Button.class);
        target.mNextPwdEt = Utils.findRequiredViewAsType(source,
                R.id.activity_modify_pwd_next_et, "field 'mNextPwdEt'", ClearEditText.class);
        target.mPwdEyeIv = Utils.findRequiredViewAsType(source,
                R.id.activity_modify_pwd_input_type_iv, "field 'mPwdEyeIv'", ImageView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source,
                R.id.activity_modify_pwd_confirm_btn, "field 'mConfirmBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A null target marks bindings already cleared, which is why the reference is dropped
        // before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the views held by the activity after unbinding.
        target.mToolbar = null;
        target.mNotifyTv = null;
        target.mVerifyEt = null;
        target.mVerifyBtn = null;
        target.mNextPwdEt = null;
        target.mPwdEyeIv = null;
        target.mConfirmBtn = null;

    }
}
