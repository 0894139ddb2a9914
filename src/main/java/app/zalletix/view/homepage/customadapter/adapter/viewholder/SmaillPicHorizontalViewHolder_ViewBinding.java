/*
 * Connects a SmaillPicHorizontalViewHolder to its layout. The constructor finds the five image
 * views by id, stores them in img1 to img5 and gives each one a click listener. Each listener
 * passes the tapped view to onViewClicked, which tells the views apart by their tag. unbind clears
 * those fields and detaches every listener, and it can run only once.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmaillPicHorizontalViewHolder_ViewBinding implements Unbinder {
  private SmaillPicHorizontalViewHolder target;

  /**
   * Each click source is kept so unbind can remove the listener from the exact view it was set on,
   * after the holder's fields are nulled.
   */
  private View img1ClickView;
  private View img2ClickView;
  private View img3ClickView;
  private View img4ClickView;
  private View img5ClickView;

  public SmaillPicHorizontalViewHolder_ViewBinding(final SmaillPicHorizontalViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Every one of the five views is required. A missing id stops construction with an exception
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    // The clicked view p0 is passed through unchanged, so onViewClicked can read its index tag.
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmaillPicHorizontalViewHolder target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding on to
    // the holder.
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    img4ClickView.setOnClickListener(null);
    img4ClickView = null;
    img5ClickView.setOnClickListener(null);
    img5ClickView = null;
  }
}
