/*
 * Attaches MyServiceCardActivity to its layout, searching the window's decor view unless a root is
 * given. It fills the toolbar, title, right icon, list and refresh-layout fields. Debounced taps
 * on the right icon go to the activity's onViewClick. unbind() reverses this once and throws on a
 * repeat.
 */
package app.zalletix.view.storeService.mycard;

import android.view.View;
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
 * Looks up the views of MyServiceCardActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class MyServiceCardActivity_ViewBinding implements Unbinder {
  private MyServiceCardActivity target;

  /**
   * Remembers the right icon itself so unbind() can still remove its listener after nulling the
   * activity's field.
   */
  private View mToolbarRightIvView;

  public MyServiceCardActivity_ViewBinding(MyServiceCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyServiceCardActivity_ViewBinding(final MyServiceCardActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // A single untyped lookup gives the view that is then cast for the field and also used for the
    // click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv' and method 'onViewClick'");
    target.mToolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    mToolbarRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view, here always the right icon.
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyServiceCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind() fails at the check above rather than
    // running again.
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarRightIv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    mToolbarRightIvView.setOnClickListener(null);
    mToolbarRightIvView = null;
  }
}
