/*
 * Fills the six view fields of ConversationActivity by looking up each required id in a root view
 * and casting it to the field's type, and clears them again on unbind.
 */
package app.zalletix.sdk.rongyun.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or of another type; the one-argument constructor uses
   * the window's decor view as the root.
   */
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.rong_chat_target_name_tv, "field 'mTvTitle'", TextView.class);
    target.mTvPresenceStatus = Utils.findRequiredViewAsType(source, R.id.rong_chat_distance_tv, "field 'mTvPresenceStatus'", TextView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.rong_chat_phone_iv, "field 'mIvPhone'", ImageView.class);
    target.mFlMsg = Utils.findRequiredViewAsType(source, R.id.rong_chat_msg_tip_fl, "field 'mFlMsg'", FrameLayout.class);
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.rong_chat_message_count_tv, "field 'mTvMsgCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // Unbinding is allowed once; the target reference is dropped before the fields are nulled, so
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvPresenceStatus = null;
    target.mIvPhone = null;
    target.mFlMsg = null;
    target.mTvMsgCount = null;
  }
}
