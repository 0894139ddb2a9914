/*
 * Binds nine views of a message list screen, toolbar parts, content container, list and refresh
 * layout, from the window or a given root. No click handlers are wired here, so unbind() only
 * nulls fields; it may run once.
 */
package app.zalletix.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of MsgCenterActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  /**
   * Searches the decor view, so it must run after setContentView.
   */
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any of the nine ids missing, or bound to a view of another class, makes construction throw, so
   * a layout must contain all of them, including the unused-looking toolbar parts.
   */
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    target.toolbarIvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.toolbarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.system_msg_recy, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind() throws instead of nulling again.
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.mToolbarRightTv = null;
    target.toolbarRightLayout = null;
    target.mToolbar = null;
    target.content = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
