/*
 * Binds the toolbar, toolbar title, SmartRefreshLayout and reply RecyclerView of
 * CommentReplyActivity to its fields and clears them on unbind. The one-argument constructor looks
 * them up in the window's decor view, so the content view must already be set.
 */
package app.zalletix.view.comment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of CommentReplyActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class CommentReplyActivity_ViewBinding implements Unbinder {
  private CommentReplyActivity target;

  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentReplyActivity_ViewBinding(CommentReplyActivity target, View source) {
    this.target = target;

    // If any id is absent or belongs to a view of another type, construction throws
    // IllegalStateException naming the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.comment_reply_recy, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() throws instead of clearing fields that are
    // already null.
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRefreshLayout = null;
    target.mRecycleView = null;
  }
}
