/*
 * Binds the goods search screen. The constructor finds the search field, the top bar, the list and
 * its refresh layout under the source view and stores them in the activity. It also sends taps on
 * the back icon to onViewClicked(). unbind() nulls the fields, removes that listener and may run
 * only once.
 */
package app.zalletix.view.im;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.ClearEditText;

/**
 * Looks up the views of IMGoodsSearchActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class IMGoodsSearchActivity_ViewBinding implements Unbinder {
  private IMGoodsSearchActivity target;

  private View topBackIvView;

  public IMGoodsSearchActivity_ViewBinding(IMGoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMGoodsSearchActivity_ViewBinding(final IMGoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchCet = Utils.findRequiredViewAsType(source, R.id.search_cet, "field 'mSearchCet'", ClearEditText.class);
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back icon has no field in the activity; it is looked up only to attach the click
    // handler, so its reference is kept here.
    view = Utils.findRequiredView(source, R.id.top_back_iv, "method 'onViewClicked'");
    topBackIvView = view;
    // A debouncing listener, so quick repeated taps reach onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IMGoodsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchCet = null;
    target.mTopLl = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the view's hold on the activity through the anonymous handler.
    topBackIvView.setOnClickListener(null);
    topBackIvView = null;
  }
}
