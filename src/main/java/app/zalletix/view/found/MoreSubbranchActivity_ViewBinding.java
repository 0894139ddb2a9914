/*
 * Binds the toolbar, its title and right icon, the list and its refresh layout, by default from
 * the activity's window decor view, and nulls all five in unbind(). Each lookup throws when its id
 * is missing or of another type, so binding must follow setContentView.
 */
package app.zalletix.view.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of MoreSubbranchActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class MoreSubbranchActivity_ViewBinding implements Unbinder {
  private MoreSubbranchActivity target;

  public MoreSubbranchActivity_ViewBinding(MoreSubbranchActivity target) {
    // Uses the decor view, so views anywhere in the window are found, the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSubbranchActivity_ViewBinding(MoreSubbranchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // toolbarRightIv is bound here but given no click handler; any handler must be set by the
    // activity.
    target.toolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    target.rcvMoreSubbranch = Utils.findRequiredViewAsType(source, R.id.rcv_more_subbranch, "field 'rcvMoreSubbranch'", RecyclerView.class);
    target.srlMoreSubbranch = Utils.findRequiredViewAsType(source, R.id.srl_more_subbranch, "field 'srlMoreSubbranch'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreSubbranchActivity target = this.target;
    // The binder is single-use: the first unbind() nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.rcvMoreSubbranch = null;
    target.srlMoreSubbranch = null;
  }
}
