/*
 * Binds the search screen's views to fields of a NextDayServiceSearchActivity and sends clicks on
 * five of them to its clickBiz method, then undoes both in unbind. The constructor looks each view
 * up by id under a source view and sets ten activity fields. It wraps each click in a
 * DebouncingOnClickListener and keeps the five clickable views in its own fields, so unbind can
 * later detach their listeners. unbind works once per instance; a second call throws
 * IllegalStateException.
 */
package app.zalletix.view.product.productSearch.nextdayservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.ClearEditText;

public class NextDayServiceSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it first.
   */
  private NextDayServiceSearchActivity target;

  /**
   * view7f090a4e through view7f090a58 keep the clickable views so unbind can remove their
   * listeners without looking them up again.
   */
  private View view7f090a4e;

  private View view7f090a50;

  private View view7f090a4f;

  private View view7f090a55;

  private View view7f090a58;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public NextDayServiceSearchActivity_ViewBinding(NextDayServiceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NextDayServiceSearchActivity_ViewBinding(final NextDayServiceSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing, and the AsType and castView forms also
    // throw if the view has another class; the quoted text names the field in that error.
    target.mLlTopSearch = Utils.findRequiredViewAsType(source, R.id.next_day_search_top_search_ll, "field 'mLlTopSearch'", LinearLayout.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.next_day_search_search_cet, "field 'mClearEditText'", ClearEditText.class);
    target.mLlSearchTab = Utils.findRequiredViewAsType(source, R.id.next_day_prefecture_search_tab_ll, "field 'mLlSearchTab'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.next_day_prefecture_search_default_sort_tv, "field 'mTvSortByDefault' and method 'clickBiz'");
    target.mTvSortByDefault = Utils.castView(view, R.id.next_day_prefecture_search_default_sort_tv, "field 'mTvSortByDefault'", TextView.class);
    view7f090a4e = view;
    // Debouncing drops rapid repeat clicks; every handler passes the clicked view to clickBiz, so
    // the five sources can be told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBiz(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_day_prefecture_search_sale_sort_tv, "field 'mTvSortBySale' and method 'clickBiz'");
    target.mTvSortBySale = Utils.castView(view, R.id.next_day_prefecture_search_sale_sort_tv, "field 'mTvSortBySale'", TextView.class);
    view7f090a50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBiz(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_day_prefecture_search_price_sort_tv, "field 'mTvSortByPrice' and method 'clickBiz'");
    target.mTvSortByPrice = Utils.castView(view, R.id.next_day_prefecture_search_price_sort_tv, "field 'mTvSortByPrice'", TextView.class);
    view7f090a4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBiz(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.next_day_search_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.next_day_search_goods_rv, "field 'mRvGoods'", RecyclerView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.next_day_search_history_rv, "field 'mRvHistory'", RecyclerView.class);
    target.mTvShopcartNum = Utils.findRequiredViewAsType(source, R.id.next_day_search_shopcart_num_tv, "field 'mTvShopcartNum'", TextView.class);
    // The back button and cart row are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.next_day_search_ibtn_back, "method 'clickBiz'");
    view7f090a55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBiz(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_day_search_shopcart_rl, "method 'clickBiz'");
    view7f090a58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBiz(v);
      }
    });
  }

  @Override
  public void unbind() {
    NextDayServiceSearchActivity target = this.target;
    // Because target is cleared right after this check, a second unbind fails here instead of
    // nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopSearch = null;
    target.mClearEditText = null;
    target.mLlSearchTab = null;
    target.mTvSortByDefault = null;
    target.mTvSortBySale = null;
    target.mTvSortByPrice = null;
    target.mRefreshLayout = null;
    target.mRvGoods = null;
    target.mRvHistory = null;
    target.mTvShopcartNum = null;

    // Each listener captures the activity through target, so it is detached before the view
    // reference is dropped.
    view7f090a4e.setOnClickListener(null);
    view7f090a4e = null;
    view7f090a50.setOnClickListener(null);
    view7f090a50 = null;
    view7f090a4f.setOnClickListener(null);
    view7f090a4f = null;
    view7f090a55.setOnClickListener(null);
    view7f090a55 = null;
    view7f090a58.setOnClickListener(null);
    view7f090a58 = null;
  }
}
