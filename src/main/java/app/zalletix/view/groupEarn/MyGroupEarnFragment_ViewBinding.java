/*
 * Fills a list, its refresh layout, a tab row and two tab labels, and routes taps on tvMyEarn and
 * tvMyBuy to onClick(View). The labels' views are also held in private fields, because unbind()
 * nulls the fragment's fields before it removes the listeners. There is no one-argument
 * constructor: the caller must supply the fragment's inflated root as source.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of MyGroupEarnFragment by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class MyGroupEarnFragment_ViewBinding implements Unbinder {
  private MyGroupEarnFragment target;

  /**
   * Same object as target.tvMyBuy; it is kept here because that field is nulled before the
   * listener is removed.
   */
  private View tvMyBuyView;

  private View tvMyEarnView;

  public MyGroupEarnFragment_ViewBinding(final MyGroupEarnFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.lnTabView = Utils.findRequiredViewAsType(source, R.id.lnTabView, "field 'lnTabView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMyEarn, "field 'tvMyEarn' and method 'onClick'");
    target.tvMyEarn = Utils.castView(view, R.id.tvMyEarn, "field 'tvMyEarn'", TextView.class);
    tvMyEarnView = view;
    // The tapped view is passed to onClick, so one handler serves both labels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyBuy, "field 'tvMyBuy' and method 'onClick'");
    target.tvMyBuy = Utils.castView(view, R.id.tvMyBuy, "field 'tvMyBuy'", TextView.class);
    tvMyBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGroupEarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.lnTabView = null;
    target.tvMyEarn = null;
    target.tvMyBuy = null;

    // Listeners are removed in the reverse of the order they were set. Each removal uses its own
    // saved view, so the order has no effect.
    tvMyBuyView.setOnClickListener(null);
    tvMyBuyView = null;
    tvMyEarnView.setOnClickListener(null);
    tvMyEarnView = null;
  }
}
