/*
 * Binds the more cell's root layout into MoreViewHolder and sends its clicks, through a debouncing
 * listener, to the holder's onViewClicked, while unbind undoes this. The target is cleared first,
 * so a second unbind throws.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HorizontalViewHolder$MoreViewHolder_ViewBinding implements Unbinder {
  private HorizontalViewHolder.MoreViewHolder target;

  private View layoutMainView;

  public HorizontalViewHolder$MoreViewHolder_ViewBinding(HorizontalViewHolder.MoreViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main' and method 'onViewClicked'");
    target.layout_main = Utils.castView(view, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    layoutMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HorizontalViewHolder.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main = null;

    // Detaching the listener lets the view drop its reference back to the holder.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
