/*
 * ButterKnife view binding for WriteInviteCodeActivity. The constructor looks up each annotated
 * view by id and assigns it to the matching field of the activity, and unbind sets those fields
 * back to null. Binding must happen after the layout is set, since the one-argument constructor
 * searches the window's decor view.
 */
package app.zalletix.view.distribution.invitecode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.customView.VerificationCodeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WriteInviteCodeActivity_ViewBinding implements Unbinder {
  private WriteInviteCodeActivity target;

  @UiThread
  public WriteInviteCodeActivity_ViewBinding(WriteInviteCodeActivity target) {
    // Uses the activity's decor view as the root, so each id may sit anywhere in the inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteInviteCodeActivity_ViewBinding(WriteInviteCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name is only used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInvitationCodeExplainIv = Utils.findRequiredViewAsType(source, R.id.invitation_code_explain_iv, "field 'mInvitationCodeExplainIv'", ImageView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.icv, "field 'mCodeView'", VerificationCodeView.class);
    target.mBindInviter = Utils.findRequiredViewAsType(source, R.id.bind_inviter, "field 'mBindInviter'", TextView.class);
    target.mRecommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'mRecommendLl'", LinearLayout.class);
    target.mWechatNumTv = Utils.findRequiredViewAsType(source, R.id.wechat_num_tv, "field 'mWechatNumTv'", TextView.class);
    target.mCopyWechatNumTv = Utils.findRequiredViewAsType(source, R.id.copy_wechat_num_tv, "field 'mCopyWechatNumTv'", TextView.class);
    target.mWechatLl = Utils.findRequiredViewAsType(source, R.id.wechat_ll, "field 'mWechatLl'", LinearLayout.class);
    target.mNoInviter = Utils.findRequiredViewAsType(source, R.id.no_inviter, "field 'mNoInviter'", TextView.class);
    target.mWechatNumHintTv = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num_hint, "field 'mWechatNumHintTv'", TextView.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'inviteCodeTv'", TextView.class);
    target.tvInviteNickName = Utils.findRequiredViewAsType(source, R.id.tv_invite_nick_name, "field 'tvInviteNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteInviteCodeActivity target = this.target;
    // A second unbind throws because target was already set to null, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbinding is
    // done.
    target.mToolbar = null;
    target.mInvitationCodeExplainIv = null;
    target.mCodeView = null;
    target.mBindInviter = null;
    target.mRecommendLl = null;
    target.mWechatNumTv = null;
    target.mCopyWechatNumTv = null;
    target.mWechatLl = null;
    target.mNoInviter = null;
    target.mWechatNumHintTv = null;
    target.inviteCodeTv = null;
    target.tvInviteNickName = null;
  }
}
