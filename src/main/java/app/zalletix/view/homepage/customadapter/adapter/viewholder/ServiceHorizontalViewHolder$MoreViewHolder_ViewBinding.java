/*
 * Binds the More tile: it finds layout_main in the root view, stores it into the holder and routes
 * debounced taps to onViewClicked, which takes no view argument. unbind clears the field and the
 * listener and throws if the binding was already cleared.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceHorizontalViewHolder$MoreViewHolder_ViewBinding implements Unbinder {
  private ServiceHorizontalViewHolder.MoreViewHolder target;

  private View view2131298356;

  public ServiceHorizontalViewHolder$MoreViewHolder_ViewBinding(
      final ServiceHorizontalViewHolder.MoreViewHolder target, View source) {
    this.target = target;

    View view;
    // If layout_main is absent from the layout, the constructor throws an exception that names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main' and method 'onViewClicked'");
    target.layout_main = Utils.castView(view, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    view2131298356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceHorizontalViewHolder.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the holder
    // reachable.
    view2131298356.setOnClickListener(null);
    view2131298356 = null;
  }
}
