/*
 * Binds the activity's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be in the
 * window when binding runs. Each lookup through Utils.findRequiredViewAsType fails if the id is
 * absent or if the view has a different type.
 */
package app.zalletix.view.distribution.inviteguider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InviteGuiderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null afterwards; that null is how a second unbind is detected.
   */
  private InviteGuiderActivity target;

  @UiThread
  public InviteGuiderActivity_ViewBinding(InviteGuiderActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteGuiderActivity_ViewBinding(InviteGuiderActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvPageTitle'", TextView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mIvTip'", ImageView.class);
    target.mRollingCarouselView = Utils.findRequiredViewAsType(source, R.id.invite_guider_rolling_view, "field 'mRollingCarouselView'", RollingCarouselView.class);
    target.mTvTobe = Utils.findRequiredViewAsType(source, R.id.invite_guider_to_be_tv, "field 'mTvTobe'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.invite_guider_invite_intro_tv, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.invite_guider_invite_tip_tv, "field 'mTvSubTitle'", TextView.class);
    target.mClLifeProfit = Utils.findRequiredViewAsType(source, R.id.invite_guider_card_cl, "field 'mClLifeProfit'", ConstraintLayout.class);
    target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.invite_guider_invite_title_tv, "field 'mTvInviteTitle'", TextView.class);
    target.mTvInviteSubTitle = Utils.findRequiredViewAsType(source, R.id.invite_guider_invite_subtitle_tv, "field 'mTvInviteSubTitle'", TextView.class);
    target.mTvInviteGuider = Utils.findRequiredViewAsType(source, R.id.invite_guider_invite_tv, "field 'mTvInviteGuider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteGuiderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // though the fields are reset afterwards.
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references after unbind; any
    // later dereference of these fields throws NullPointerException.
    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mIvTip = null;
    target.mRollingCarouselView = null;
    target.mTvTobe = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mClLifeProfit = null;
    target.mTvInviteTitle = null;
    target.mTvInviteSubTitle = null;
    target.mTvInviteGuider = null;
  }
}
