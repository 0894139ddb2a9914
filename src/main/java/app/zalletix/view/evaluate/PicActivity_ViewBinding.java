/*
 * Binds a PicActivity's views to its fields and sends clicks on three of them to the activity's
 * onClick, then undoes all of it in unbind. The constructor finds each view by id under the given
 * root and fails if a required one is missing. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind clears the target first, so a second call throws instead of
 * running twice.
 */
package app.zalletix.view.evaluate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private PicActivity target;

  private View btView;

  private View tvBackView;

  private View idChooseDirView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public PicActivity_ViewBinding(PicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicActivity_ViewBinding(final PicActivity target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'rlTop'", RelativeLayout.class);
    target.rcvPic = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvPic'", RecyclerView.class);
    // bt is both a field and a click source, so it is found once and then cast to TextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    btView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idBottomLy = Utils.findRequiredViewAsType(source, R.id.id_bottom_ly, "field 'idBottomLy'", RelativeLayout.class);
    // The back and choose-dir views only get listeners, not fields; they are kept so unbind can
    // remove those listeners.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_dir, "method 'onClick'");
    idChooseDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.rcvPic = null;
    target.bt = null;
    target.idBottomLy = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    btView.setOnClickListener(null);
    btView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    idChooseDirView.setOnClickListener(null);
    idChooseDirView = null;
  }
}
