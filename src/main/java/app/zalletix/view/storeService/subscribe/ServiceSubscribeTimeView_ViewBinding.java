/*
 * Finds the child views of a ServiceSubscribeTimeView's layout, stores them in its fields and
 * sends clicks on date_more_tv to its onViewClicked method; unbind undoes this by nulling those
 * fields and detaching the click listener.
 */
package app.zalletix.view.storeService.subscribe;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ServiceSubscribeTimeView_ViewBinding implements Unbinder {
  private ServiceSubscribeTimeView target;

  /**
   * Kept only so that unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View dateMoreTvView;

  public ServiceSubscribeTimeView_ViewBinding(ServiceSubscribeTimeView target) {
    // Uses the target itself as the root to search, for when the bound object is the view that
    // holds these children.
    this(target, target);
  }

  public ServiceSubscribeTimeView_ViewBinding(final ServiceSubscribeTimeView target, View source) {
    this.target = target;

    View view;
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.dateMoreDivide = Utils.findRequiredView(source, R.id.date_more_divide, "field 'dateMoreDivide'");
    view = Utils.findRequiredView(source, R.id.date_more_tv, "field 'dateMoreTv' and method 'onViewClicked'");
    target.dateMoreTv = Utils.castView(view, R.id.date_more_tv, "field 'dateMoreTv'", TextView.class);
    dateMoreTvView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRv'", RecyclerView.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'nodataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceSubscribeTimeView target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.dateMoreDivide = null;
    target.dateMoreTv = null;
    target.timeRv = null;
    target.nodataTv = null;

    dateMoreTvView.setOnClickListener(null);
    dateMoreTvView = null;
  }
}
