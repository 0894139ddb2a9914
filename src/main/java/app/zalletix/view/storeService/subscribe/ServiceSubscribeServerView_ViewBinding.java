/*
 * Binds the ServiceSubscribeServerView custom view's person_rv RecyclerView and attaches a
 * debounced click handler to the list as a whole. The handler calls onViewClicked() with no
 * arguments. unbind() nulls the field, detaches the handler and throws if called twice.
 */
package app.zalletix.view.storeService.subscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of ServiceSubscribeServerView by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class ServiceSubscribeServerView_ViewBinding implements Unbinder {
  private ServiceSubscribeServerView target;

  private View personRvView;

  public ServiceSubscribeServerView_ViewBinding(ServiceSubscribeServerView target) {
    // The view serves as its own search root, so person_rv must be among its inflated children.
    this(target, target);
  }

  public ServiceSubscribeServerView_ViewBinding(final ServiceSubscribeServerView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.person_rv, "field 'personRv' and method 'onViewClicked'");
    target.personRv = Utils.castView(view, R.id.person_rv, "field 'personRv'", RecyclerView.class);
    personRvView = view;
    // The listener is set on the RecyclerView itself, not on its item views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSubscribeServerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personRv = null;

    personRvView.setOnClickListener(null);
    personRvView = null;
  }
}
