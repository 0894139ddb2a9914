/*
 * Connects the @BindView fields of MyMsgDetailActivity to the views in its layout and later
 * releases them. The two-argument constructor looks up each id under a root view, and
 * findRequiredViewAsType fails when a view is missing or has the wrong type. The quoted field name
 * appears in that error. unbind sets every bound field to null so the activity no longer holds its
 * views.
 */
package app.zalletix.view.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyMsgDetailActivity_ViewBinding implements Unbinder {
  private MyMsgDetailActivity target;

  public MyMsgDetailActivity_ViewBinding(MyMsgDetailActivity target) {
    // The one-argument constructor searches the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyMsgDetailActivity_ViewBinding(MyMsgDetailActivity target, View source) {
    this.target = target;

    // The order of the lookups does not matter; each one only writes its own field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.textSource, "field 'textSource'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.feedBackContentTv = Utils.findRequiredViewAsType(source, R.id.activity_my_msg_detail_feed_back_content_tv, "field 'feedBackContentTv'", TextView.class);
    target.feedBackTimeTv = Utils.findRequiredViewAsType(source, R.id.feed_back_time_tv, "field 'feedBackTimeTv'", TextView.class);
    target.feedBackContentLl = Utils.findRequiredViewAsType(source, R.id.activity_my_msg_detail_feed_back_content_ll, "field 'feedBackContentLl'", LinearLayout.class);
    target.textMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_mymsgdetailcontent, "field 'textMsgContent'", TextView.class);
    target.llytMyMsgDetailContent = Utils.findRequiredViewAsType(source, R.id.llyt_my_msg_detail_content, "field 'llytMyMsgDetailContent'", LinearLayout.class);
    target.layoutLoginInfo = Utils.findRequiredViewAsType(source, R.id.layout_login_info, "field 'layoutLoginInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMsgDetailActivity target = this.target;
    // A second unbind throws because the target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even this first unbind makes later
    // calls fail fast.
    this.target = null;

    target.toolbarTitle = null;
    target.mToolbar = null;
    target.textTitle = null;
    target.textDate = null;
    target.textSource = null;
    target.textContent = null;
    target.feedBackContentTv = null;
    target.feedBackTimeTv = null;
    target.feedBackContentLl = null;
    target.textMsgContent = null;
    target.llytMyMsgDetailContent = null;
    target.layoutLoginInfo = null;
  }
}
