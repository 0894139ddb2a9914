/*
 * Binds DynamicDetailActivity's view fields to their views by id and clears them again. The
 * one-argument constructor searches the window's decor view, while the other searches any given
 * root. Every lookup is required: a missing id or a view of another type makes
 * findRequiredViewAsType throw, and the quoted field name appears in that error. unbind nulls
 * every field and may be called only once.
 */
package app.zalletix.view.guiderTalking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private DynamicDetailActivity target;

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvDynamicDetail = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_detail, "field 'rcvDynamicDetail'", RecyclerView.class);
    target.emojiIv = Utils.findRequiredViewAsType(source, R.id.emoji_iv, "field 'emojiIv'", ImageView.class);
    target.dynamicCommentContentEt = Utils.findRequiredViewAsType(source, R.id.dynamic_comment_content_et, "field 'dynamicCommentContentEt'", EmojiconEditText.class);
    target.sendCommentTv = Utils.findRequiredViewAsType(source, R.id.send_comment_tv, "field 'sendCommentTv'", TextView.class);
    target.emojiFl = Utils.findRequiredViewAsType(source, R.id.emoji_fl, "field 'emojiFl'", FrameLayout.class);
    target.dynamicPublishCommentLl = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_comment_ll, "field 'dynamicPublishCommentLl'", LinearLayout.class);
    target.activityProductDetailLl = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_ll, "field 'activityProductDetailLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call is caught by the guard above.
    this.target = null;

    // Drops the activity's references to its views once the bindings are released.
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbar = null;
    target.rcvDynamicDetail = null;
    target.emojiIv = null;
    target.dynamicCommentContentEt = null;
    target.sendCommentTv = null;
    target.emojiFl = null;
    target.dynamicPublishCommentLl = null;
    target.activityProductDetailLl = null;
  }
}
