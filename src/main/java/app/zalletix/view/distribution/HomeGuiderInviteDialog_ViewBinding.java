/*
 * Binds the six views of HomeGuiderInviteDialog: each one is looked up by id under a root view,
 * checked against its type and stored in the dialog's field. unbind nulls those fields and clears
 * the target, so each binder can be unbound once.
 */
package app.zalletix.view.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeGuiderInviteDialog_ViewBinding implements Unbinder {
  private HomeGuiderInviteDialog target;

  @UiThread
  public HomeGuiderInviteDialog_ViewBinding(HomeGuiderInviteDialog target) {
    // Uses the dialog's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGuiderInviteDialog_ViewBinding(HomeGuiderInviteDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the field
    // name goes into the error message.
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'mTvTitleHint'", TextView.class);
    target.mIvInviteBg = Utils.findRequiredViewAsType(source, R.id.iv_invite_bg, "field 'mIvInviteBg'", ImageView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    target.mTvGoInvite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'mTvGoInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGuiderInviteDialog target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitleHint = null;
    target.mIvInviteBg = null;
    target.mCloseIv = null;
    target.mTvGoInvite = null;
  }
}
