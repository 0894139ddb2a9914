/*
 * Custom-view binding that fills one image field and one text field from the view's own children.
 */
package app.zalletix.view.group.deatil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of GroupSuccessCustomerView by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class GroupSuccessCustomerView_ViewBinding implements Unbinder {
  private GroupSuccessCustomerView target;

  public GroupSuccessCustomerView_ViewBinding(GroupSuccessCustomerView target) {
    // The target doubles as the root to search, so the head_iv and content_tv children must
    // already exist.
    this(target, target);
  }

  public GroupSuccessCustomerView_ViewBinding(GroupSuccessCustomerView target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupSuccessCustomerView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so the view must not touch them again until it is
    // bound anew.
    target.headIv = null;
    target.contentTv = null;
  }
}
