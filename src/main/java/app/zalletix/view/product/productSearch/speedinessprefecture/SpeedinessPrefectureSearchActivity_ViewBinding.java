/*
 * Connects the views of the quick-delivery search layout to fields of
 * SpeedinessPrefectureSearchActivity and sends taps on five of them to its clickBiz method, using
 * ButterKnife's Utils lookups. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor searches any given root and does all of the binding. Views
 * that get a listener are also kept in this object's fields so unbind can detach those listeners.
 * unbind may run only once: it clears the activity's view fields, then removes and drops the
 * listeners.
 */
package app.zalletix.view.product.productSearch.speedinessprefecture;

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

public class SpeedinessPrefectureSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SpeedinessPrefectureSearchActivity target;

  /**
   * The five views given click listeners, held only so unbind can remove them. Two of them, the
   * back button and the cart area, have no matching field in the activity.
   */
  private View viewSortByDefault;
  private View viewSortBySale;
  private View viewSortByPrice;
  private View viewBack;
  private View viewShopcart;

  public SpeedinessPrefectureSearchActivity_ViewBinding(
      SpeedinessPrefectureSearchActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedinessPrefectureSearchActivity_ViewBinding(
      final SpeedinessPrefectureSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout change shows up here rather than as a later null.
    target.mLlTopSearch = Utils
        .findRequiredViewAsType(source, R.id.speediness_search_top_search_ll,
            "field 'mLlTopSearch'", LinearLayout.class);
    target.mClearEditText = Utils
        .findRequiredViewAsType(source, R.id.speediness_search_search_cet, "field 'mClearEditText'",
            ClearEditText.class);
    target.mLlSearchTab = Utils
        .findRequiredViewAsType(source, R.id.speediness_prefecture_search_tab_ll, "field 'mLlSearchTab'",
            LinearLayout.class);
    // Lookup and cast are split because this view both fills a field and gets a listener; the
    // local variable is reused for each such view.
    view = Utils.findRequiredView(source, R.id.speediness_prefecture_search_default_sort_tv,
        "field 'mTvSortByDefault' and method 'clickBiz'");
    target.mTvSortByDefault = Utils
        .castView(view, R.id.speediness_prefecture_search_default_sort_tv, "field 'mTvSortByDefault'",
            TextView.class);
    viewSortByDefault = view;
    // Every listener here forwards to the same clickBiz, so that method has to tell the source
    // apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.speediness_prefecture_search_sale_sort_tv,
        "field 'mTvSortBySale' and method 'clickBiz'");
    target.mTvSortBySale = Utils
        .castView(view, R.id.speediness_prefecture_search_sale_sort_tv, "field 'mTvSortBySale'",
            TextView.class);
    viewSortBySale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.speediness_prefecture_search_price_sort_tv,
        "field 'mTvSortByPrice' and method 'clickBiz'");
    target.mTvSortByPrice = Utils
        .castView(view, R.id.speediness_prefecture_search_price_sort_tv, "field 'mTvSortByPrice'",
            TextView.class);
    viewSortByPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    target.mRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.speediness_search_srl, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
    target.mRvGoods = Utils
        .findRequiredViewAsType(source, R.id.speediness_search_goods_rv, "field 'mRvGoods'",
            RecyclerView.class);
    target.mRvHistory = Utils
        .findRequiredViewAsType(source, R.id.speediness_search_history_rv, "field 'mRvHistory'",
            RecyclerView.class);
    target.mTvShopcartNum = Utils
        .findRequiredViewAsType(source, R.id.speediness_search_shopcart_num_tv, "field 'mTvShopcartNum'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.speediness_search_ibtn_back, "method 'clickBiz'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.speediness_search_shopcart_rl, "method 'clickBiz'");
    viewShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpeedinessPrefectureSearchActivity target = this.target;
    // Guards against a second call, when the target and the stored views are already null.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    viewSortByDefault.setOnClickListener(null);
    viewSortByDefault = null;
    viewSortBySale.setOnClickListener(null);
    viewSortBySale = null;
    viewSortByPrice.setOnClickListener(null);
    viewSortByPrice = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShopcart.setOnClickListener(null);
    viewShopcart = null;
  }
}
