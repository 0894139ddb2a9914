/*
 * Binds ProDetailEvaluateInfoUI's annotated fields to views in its inflated layout and wires the
 * review header's click to the widget's no-argument onClick. Each view is looked up by id and cast
 * to its field type. Only total_evaluate_rl gets a listener, and that view is kept in
 * view2131300390 so unbind can detach the listener later. unbind clears every bound field and
 * throws if it is called a second time.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailEvaluateInfoUI_ViewBinding implements Unbinder {
  private ProDetailEvaluateInfoUI target;

  private View view2131300390;

  public ProDetailEvaluateInfoUI_ViewBinding(ProDetailEvaluateInfoUI target) {
    // Uses the widget itself as the root that the ids are looked up under.
    this(target, target);
  }

  public ProDetailEvaluateInfoUI_ViewBinding(final ProDetailEvaluateInfoUI target, View source) {
    this.target = target;

    View view;
    target.totalEvaluateNumTv = Utils.findRequiredViewAsType(source, R.id.total_evaluate_num_tv, "field 'totalEvaluateNumTv'", TextView.class);
    // This view is both stored in a field and made clickable, so the error text names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.total_evaluate_rl, "field 'totalEvaluateRl' and method 'onClick'");
    target.totalEvaluateRl = Utils.castView(view, R.id.total_evaluate_rl, "field 'totalEvaluateRl'", RelativeLayout.class);
    view2131300390 = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so a double tap opens the review list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.hasEvaluateLl = Utils.findRequiredViewAsType(source, R.id.has_evaluate_ll, "field 'hasEvaluateLl'", LinearLayout.class);
    target.noEvaluateTipsTv = Utils.findRequiredViewAsType(source, R.id.no_evaluate_tips_tv, "field 'noEvaluateTipsTv'", TextView.class);
    target.noEvaluateRl = Utils.findRequiredViewAsType(source, R.id.no_evaluate_rl, "field 'noEvaluateRl'", RelativeLayout.class);
    target.rvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.rvEvaluateContent, "field 'rvEvaluateContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProDetailEvaluateInfoUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.totalEvaluateNumTv = null;
    target.totalEvaluateRl = null;
    target.hasEvaluateLl = null;
    target.noEvaluateTipsTv = null;
    target.noEvaluateRl = null;
    target.rvEvaluateContent = null;

    // Removing the listener drops its reference to target along with the cleared field.
    view2131300390.setOnClickListener(null);
    view2131300390 = null;
  }
}
