/*
 * Binds six views of the activity, by default from its window's decor view, and routes taps on the
 * visit button to onViewClicked(). unbind() nulls the fields and removes that listener. It keeps
 * its own reference to the button, because the target's field is cleared before the listener is
 * removed.
 */
package app.zalletix.view.found;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of NewSubbranchInfoActivity by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class NewSubbranchInfoActivity_ViewBinding implements Unbinder {
  private NewSubbranchInfoActivity target;

  private View btnVisitView;

  public NewSubbranchInfoActivity_ViewBinding(NewSubbranchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSubbranchInfoActivity_ViewBinding(final NewSubbranchInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    // The button is found untyped first, so the same view can receive both the typed field and the
    // click listener. The message names both, in case the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_visit, "field 'btnVisit' and method 'onViewClicked'");
    target.btnVisit = Utils.castView(view, R.id.btn_visit, "field 'btnVisit'", Button.class);
    btnVisitView = view;
    // DebouncingOnClickListener drops a tap that follows too soon after another, so a double tap
    // calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvSubbranch = Utils.findRequiredViewAsType(source, R.id.rcv_subbranch, "field 'rcvSubbranch'", RecyclerView.class);
    target.srlSubbranch = Utils.findRequiredViewAsType(source, R.id.srl_subbranch, "field 'srlSubbranch'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewSubbranchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any further unbind() throw.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.btnVisit = null;
    target.rcvSubbranch = null;
    target.srlSubbranch = null;

    // Uses the saved view rather than target.btnVisit, which is already null at this point.
    btnVisitView.setOnClickListener(null);
    btnVisitView = null;
  }
}
