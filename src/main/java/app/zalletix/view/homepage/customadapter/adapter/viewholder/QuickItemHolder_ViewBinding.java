/*
 * Looks up the required RecyclerView with id recy in the item view and assigns it to the holder's
 * recy field; unbind clears that field and the target, and throws if called a second time.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuickItemHolder_ViewBinding implements Unbinder {
  private QuickItemHolder target;

  @UiThread
  public QuickItemHolder_ViewBinding(QuickItemHolder target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
