/*
 * Binds each view field of MyInfoActivity to its layout view by id and type, and nulls them all
 * again on unbind. Every lookup is required, so a layout without one of these ids, or with a view
 * of another type, fails during binding rather than later. The root comes from the caller or, by
 * default, from the activity window's decor view. A binder can be unbound only once.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so binding needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // ButterKnife throws when the id is absent or the view is not of the given class, and the
    // quoted field name is used in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCompleteMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_myInfo, "field 'mTvCompleteMyInfo'", TextView.class);
    target.mIvCompleteMyInfoClose = Utils.findRequiredViewAsType(source, R.id.iv_complete_myInfo_close, "field 'mIvCompleteMyInfoClose'", ImageView.class);
    target.mRlCompleteMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_complete_myInfo, "field 'mRlCompleteMyInfo'", RelativeLayout.class);
    target.mMyInfoImage = Utils.findRequiredViewAsType(source, R.id.my_info_image, "field 'mMyInfoImage'", ImageView.class);
    target.mTvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'mTvMyPhone'", TextView.class);
    target.mMyInfoImageRl = Utils.findRequiredViewAsType(source, R.id.my_info_image_rl, "field 'mMyInfoImageRl'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRtltName = Utils.findRequiredViewAsType(source, R.id.rtlt_name, "field 'mRtltName'", RelativeLayout.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mRtltRealName = Utils.findRequiredViewAsType(source, R.id.rtlt_real_name, "field 'mRtltRealName'", RelativeLayout.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mRtltBirthday = Utils.findRequiredViewAsType(source, R.id.rtlt_birthday, "field 'mRtltBirthday'", RelativeLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mRtltGender = Utils.findRequiredViewAsType(source, R.id.rtlt_gender, "field 'mRtltGender'", RelativeLayout.class);
    // The city row is looked up as a TextView to match the field's declared type.
    target.mRtltCity = Utils.findRequiredViewAsType(source, R.id.rtlt_city, "field 'mRtltCity'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCompleteMyInfo = null;
    target.mIvCompleteMyInfoClose = null;
    target.mRlCompleteMyInfo = null;
    target.mMyInfoImage = null;
    target.mTvMyPhone = null;
    target.mMyInfoImageRl = null;
    target.mTvName = null;
    target.mRtltName = null;
    target.mTvRealName = null;
    target.mRtltRealName = null;
    target.mTvBirthday = null;
    target.mRtltBirthday = null;
    target.mTvGender = null;
    target.mRtltGender = null;
    target.mRtltCity = null;
  }
}
