/*
 * Binds the comment activity's view fields to views found by id under a root view and attaches
 * click handling to the emoji icon and the send text, both forwarding to the activity's
 * onViewClick. Each lookup uses ButterKnife's required-view helpers, which throw if an id is
 * absent or the view has the wrong type, so a layout mismatch fails while this object is
 * constructed. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind nulls every bound field and may run only once per instance.
 */
package app.zalletix.view.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;

public class NewDynamicAllCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private NewDynamicAllCommentActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own emojiIv field is cleared
   * separately.
   */
  private View emojiClickView;
  private View sendCommentClickView;

  public NewDynamicAllCommentActivity_ViewBinding(NewDynamicAllCommentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public NewDynamicAllCommentActivity_ViewBinding(final NewDynamicAllCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvDynamic = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic, "field 'rcvDynamic'", RecyclerView.class);
    target.srlDynamic = Utils.findRequiredViewAsType(source, R.id.srl_dynamic, "field 'srlDynamic'", SmartRefreshLayout.class);
    // The description string only appears in the exception message; the same view object becomes
    // both the emojiIv field and a click source.
    view = Utils.findRequiredView(source, R.id.emoji_iv, "field 'emojiIv' and method 'onViewClick'");
    target.emojiIv = Utils.castView(view, R.id.emoji_iv, "field 'emojiIv'", ImageView.class);
    emojiClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The emoji and send views share this handler, so onViewClick has to tell them apart by
        // the id of the view passed in.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_comment_tv, "field 'sendCommentTv' and method 'onViewClick'");
    target.sendCommentTv = Utils.castView(view, R.id.send_comment_tv, "field 'sendCommentTv'", TextView.class);
    sendCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emojiFl = Utils.findRequiredViewAsType(source, R.id.emoji_fl, "field 'emojiFl'", FrameLayout.class);
    target.dynamicPublishCommentLl = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_comment_ll, "field 'dynamicPublishCommentLl'", LinearLayout.class);
    target.activityProductDetailLl = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_ll, "field 'activityProductDetailLl'", LinearLayout.class);
    target.dynamicCommentContentEt = Utils.findRequiredViewAsType(source, R.id.dynamic_comment_content_et, "field 'dynamicCommentContentEt'", EmojiconEditText.class);
  }

  @Override
  public void unbind() {
    NewDynamicAllCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any later call takes the guard above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rcvDynamic = null;
    target.srlDynamic = null;
    target.emojiIv = null;
    target.sendCommentTv = null;
    target.emojiFl = null;
    target.dynamicPublishCommentLl = null;
    target.activityProductDetailLl = null;
    target.dynamicCommentContentEt = null;

    // Removing the listeners drops the anonymous handlers, which capture target, from the views.
    emojiClickView.setOnClickListener(null);
    emojiClickView = null;
    sendCommentClickView.setOnClickListener(null);
    sendCommentClickView = null;
  }
}
