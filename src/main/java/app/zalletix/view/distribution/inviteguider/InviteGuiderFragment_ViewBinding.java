/*
 * Binds the fragment's view fields from a given source view by id and clears them on unbind.
 * Unlike the activity binding, it has no toolbar fields and no decor-view constructor, so the
 * caller must pass the inflated root. Each lookup fails if the id is missing or the view has a
 * different type.
 */
package app.zalletix.view.distribution.inviteguider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InviteGuiderFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null afterwards so that a repeated unbind throws.
   */
  private InviteGuiderFragment target;

  @UiThread
  public InviteGuiderFragment_ViewBinding(InviteGuiderFragment target, View source) {
    this.target = target;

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
    InviteGuiderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment before clearing the fields.
    this.target = null;

    // All eight fields are nulled, so the fragment holds no views after unbind and any later
    // dereference of them throws NullPointerException.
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
