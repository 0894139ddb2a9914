/*
 * Connects NumAddSubtractView to its layout: it finds the minus, number and plus views by id,
 * stores them in the view's fields, and routes taps on minus and plus to onViewClicked through a
 * debouncing listener. unbind undoes all of this and may run once; a second call throws
 * IllegalStateException.
 */
package app.zalletix.view.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumAddSubtractView_ViewBinding implements Unbinder {
  private NumAddSubtractView target;

  private View subtractTvView;
  private View addTvView;

  /**
   * Searches the target view itself for the child views.
   */
  public NumAddSubtractView_ViewBinding(NumAddSubtractView target) {
    this(target, target);
  }

  public NumAddSubtractView_ViewBinding(final NumAddSubtractView target, View source) {
    this.target = target;

    View view;
    // The text names the field and method for the error raised when this id is absent from source.
    view = Utils.findRequiredView(source, R.id.subtract_tv, "field 'subtractTv' and method 'onViewClicked'");
    target.subtractTv = Utils.castView(view, R.id.subtract_tv, "field 'subtractTv'", TextView.class);
    subtractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NumAddSubtractView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtractTv = null;
    target.numEt = null;
    target.addTv = null;

    // Listeners are removed from the kept views, since the target's fields are already null.
    subtractTvView.setOnClickListener(null);
    subtractTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
