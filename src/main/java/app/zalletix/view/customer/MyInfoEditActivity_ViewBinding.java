/*
 * Butter Knife binding for MyInfoEditActivity. The constructor looks up each annotated view by id
 * under a root view and assigns it to the activity field, and unbind nulls those fields. The
 * one-argument constructor uses the activity's decor view as the root, so it must run after the
 * content view is set. Each lookup is required, so a missing id or a view of another type throws
 * at bind time, with the field name in the message.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyInfoEditActivity_ViewBinding implements Unbinder {
  private MyInfoEditActivity target;

  public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target) {
    // The decor view holds the whole window, so ids anywhere in the inflated layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target, View source) {
    this.target = target;

    // The string names the field for the error message when this view is missing or of the wrong
    // class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", ImageView.class);
    target.mLlNameEdit = Utils.findRequiredViewAsType(source, R.id.ll_name_edit, "field 'mLlNameEdit'", LinearLayout.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    target.mTvRealBirth = Utils.findRequiredViewAsType(source, R.id.tv_real_birth, "field 'mTvRealBirth'", TextView.class);
    target.mRtltBirth = Utils.findRequiredViewAsType(source, R.id.rtlt_birth, "field 'mRtltBirth'", RelativeLayout.class);
    target.mLlBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'mLlBirth'", LinearLayout.class);
    target.mIvMaleChoose = Utils.findRequiredViewAsType(source, R.id.iv_male_choose, "field 'mIvMaleChoose'", ImageView.class);
    target.mRtltMale = Utils.findRequiredViewAsType(source, R.id.rtlt_male, "field 'mRtltMale'", RelativeLayout.class);
    target.mIvFemaleChoose = Utils.findRequiredViewAsType(source, R.id.iv_female_choose, "field 'mIvFemaleChoose'", ImageView.class);
    target.mRtltFemale = Utils.findRequiredViewAsType(source, R.id.rtlt_female, "field 'mRtltFemale'", RelativeLayout.class);
    target.mLlSexEdit = Utils.findRequiredViewAsType(source, R.id.ll_sex_edit, "field 'mLlSexEdit'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfoEditActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    // Once these fields are null, any later view access in the activity throws, so views must not
    // be used after unbinding.
    target.mToolbar = null;
    target.mEtName = null;
    target.mIvName = null;
    target.mLlNameEdit = null;
    target.mTvBirth = null;
    target.mTvRealBirth = null;
    target.mRtltBirth = null;
    target.mLlBirth = null;
    target.mIvMaleChoose = null;
    target.mRtltMale = null;
    target.mIvFemaleChoose = null;
    target.mRtltFemale = null;
    target.mLlSexEdit = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
  }
}
