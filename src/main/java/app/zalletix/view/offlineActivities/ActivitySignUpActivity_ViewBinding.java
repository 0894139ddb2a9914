/*
 * Finds the four views of ActivitySignUpActivity by id and assigns them to its @BindView fields,
 * then clears them again on unbind.
 */
package app.zalletix.view.offlineActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivitySignUpActivity_ViewBinding implements Unbinder {
  private ActivitySignUpActivity target;

  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, naming the field in
    // the message.
    target.mSignUpTv = Utils.findRequiredViewAsType(source, R.id.sign_up_tv, "field 'mSignUpTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivitySignUpActivity target = this.target;
    // A second unbind fails fast, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignUpTv = null;
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mToolbar = null;
  }
}
