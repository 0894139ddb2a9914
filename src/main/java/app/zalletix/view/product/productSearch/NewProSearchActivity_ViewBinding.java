/*
 * Connects every view field and click handler of NewProSearchActivity to its inflated layout, and
 * later disconnects them. The constructor looks up each required view by id and assigns it to the
 * activity field. For each clickable view it installs a debouncing listener that forwards to the
 * activity's single onViewClick method, and it keeps a private reference to that view. unbind may
 * run only once after binding: it nulls the activity fields, then removes the click listeners
 * through the kept references so no listener outlives the screen.
 */
package app.zalletix.view.product.productSearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.productList.TagFlowLayout;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.ClearEditText;

public class NewProSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks that unbinding has already
   * happened.
   */
  private NewProSearchActivity target;

  /**
   * Clickable views are held here and not only on the activity, because two of them (lnFilterPrice
   * and tvFreeJoin) have no activity field and unbind still has to detach their listeners.
   */
  private View titleSearchCancelTvView;
  private View headSearchOrdinarySortBtnView;
  private View headSearchSalingSortBtnView;
  private View headSearchLikeSortBtnView;
  private View tvClearRecordView;
  private View tvSearchView;
  private View ivDeleteWordsView;
  private View tvPhoneMobilView;
  private View tvPhoneNumView;
  private View lnFilterPriceView;
  private View tvFreeJoinView;

  /**
   * Uses the window's decor view as the search root, so this form works only once the activity's
   * content view is in place; otherwise the required lookups below fail.
   */
  public NewProSearchActivity_ViewBinding(NewProSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id or a view of the wrong type throws at once, with
   * the quoted field description in the message, so the layout and the activity fields must stay
   * in step.
   */
  public NewProSearchActivity_ViewBinding(final NewProSearchActivity target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.titleSearchFocusCet = Utils.findRequiredViewAsType(source, R.id.title_search_focus_cet, "field 'titleSearchFocusCet'", ClearEditText.class);
    target.titleSearchCet = Utils.findRequiredViewAsType(source, R.id.title_search_cet, "field 'titleSearchCet'", EditText.class);
    // One local is reused for each clickable view. The view is found, cast into the activity
    // field, stored in this binding's field, and only then given a listener.
    View view;
    // The description names both the field and the method, so a failure message says which of the
    // two needed this view.
    view = Utils.findRequiredView(source, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv' and method 'onViewClick'");
    target.titleSearchCancelTv = Utils.castView(view, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv'", TextView.class);
    titleSearchCancelTvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking
    // after the previous one, so a rapid double tap does not run onViewClick twice. Every listener
    // here calls the same method, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    target.searchFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_flow_layout, "field 'searchFlowLayout'", TagFlowLayout.class);
    target.searchTagTv = Utils.findRequiredViewAsType(source, R.id.search_tag_tv, "field 'searchTagTv'", TextView.class);
    target.rcvSearchRecord = Utils.findRequiredViewAsType(source, R.id.rcv_search_record, "field 'rcvSearchRecord'", RecyclerView.class);
    target.searchScrollView = Utils.findRequiredViewAsType(source, R.id.search_scrollView, "field 'searchScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.head_search_ordinary_sort_btn, "field 'headSearchOrdinarySortBtn' and method 'onViewClick'");
    target.headSearchOrdinarySortBtn = Utils.castView(view, R.id.head_search_ordinary_sort_btn, "field 'headSearchOrdinarySortBtn'", TextView.class);
    headSearchOrdinarySortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_saling_sort_btn, "field 'headSearchSalingSortBtn' and method 'onViewClick'");
    target.headSearchSalingSortBtn = Utils.castView(view, R.id.head_search_saling_sort_btn, "field 'headSearchSalingSortBtn'", TextView.class);
    headSearchSalingSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_like_sort_btn, "field 'headSearchLikeSortBtn' and method 'onViewClick'");
    target.headSearchLikeSortBtn = Utils.castView(view, R.id.head_search_like_sort_btn, "field 'headSearchLikeSortBtn'", TextView.class);
    headSearchLikeSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The price sort and category sort views get no listener in this binding, unlike the ordinary,
    // sales and like sort buttons above.
    target.headSearchPriceSortBtn = Utils.findRequiredViewAsType(source, R.id.head_search_price_sort_btn, "field 'headSearchPriceSortBtn'", TextView.class);
    target.ivBrandPriceSort = Utils.findRequiredViewAsType(source, R.id.ivBrandPriceSort, "field 'ivBrandPriceSort'", ImageView.class);
    target.headSearchCategorySortBtn = Utils.findRequiredViewAsType(source, R.id.head_search_category_sort_btn, "field 'headSearchCategorySortBtn'", TextView.class);
    target.headSearchSortTypeLl = Utils.findRequiredViewAsType(source, R.id.head_search_sort_type_ll, "field 'headSearchSortTypeLl'", LinearLayout.class);
    target.llBrandDetailsTop = Utils.findRequiredViewAsType(source, R.id.ll_brand_details_top, "field 'llBrandDetailsTop'", LinearLayout.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", RecyclerView.class);
    target.srlSearch = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'srlSearch'", SmartRefreshLayout.class);
    target.scrollTopIv = Utils.findRequiredViewAsType(source, R.id.scroll_top_iv, "field 'scrollTopIv'", ImageView.class);
    target.shopCartView = Utils.findRequiredViewAsType(source, R.id.shop_cart_view, "field 'shopCartView'", ShoppingCarView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_record, "field 'tvClearRecord' and method 'onViewClick'");
    target.tvClearRecord = Utils.castView(view, R.id.tv_clear_record, "field 'tvClearRecord'", TextView.class);
    tvClearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteWords, "field 'ivDeleteWords' and method 'onViewClick'");
    target.ivDeleteWords = Utils.castView(view, R.id.ivDeleteWords, "field 'ivDeleteWords'", ImageView.class);
    ivDeleteWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvSearchWords = Utils.findRequiredViewAsType(source, R.id.rvSearchWords, "field 'rvSearchWords'", RecyclerView.class);
    target.svGuiderEmpty = Utils.findRequiredViewAsType(source, R.id.svGuiderEmpty, "field 'svGuiderEmpty'", NestedScrollView.class);
    target.ivGuider1 = Utils.findRequiredViewAsType(source, R.id.ivGuider1, "field 'ivGuider1'", ImageView.class);
    target.ivGuider2 = Utils.findRequiredViewAsType(source, R.id.ivGuider2, "field 'ivGuider2'", ImageView.class);
    target.ivGuider4 = Utils.findRequiredViewAsType(source, R.id.ivGuider4, "field 'ivGuider4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneMobil, "field 'tvPhoneMobil' and method 'onViewClick'");
    target.tvPhoneMobil = Utils.castView(view, R.id.tvPhoneMobil, "field 'tvPhoneMobil'", TextView.class);
    tvPhoneMobilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum' and method 'onViewClick'");
    target.tvPhoneNum = Utils.castView(view, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    tvPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // lnFilterPrice, and tvFreeJoin below, are bound only as click targets. The description names
    // just the method, no cast is done, and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.lnFilterPrice, "method 'onViewClick'");
    lnFilterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFreeJoin, "method 'onViewClick'");
    tvFreeJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // call hits the null check and throws instead of touching released views.
    NewProSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the activity keeps no references to views of a layout that is
    // going away.
    target.llSearch = null;
    target.titleSearchFocusCet = null;
    target.titleSearchCet = null;
    target.titleSearchCancelTv = null;
    target.hotTv = null;
    target.searchFlowLayout = null;
    target.searchTagTv = null;
    target.rcvSearchRecord = null;
    target.searchScrollView = null;
    target.headSearchOrdinarySortBtn = null;
    target.headSearchSalingSortBtn = null;
    target.headSearchLikeSortBtn = null;
    target.headSearchPriceSortBtn = null;
    target.ivBrandPriceSort = null;
    target.headSearchCategorySortBtn = null;
    target.headSearchSortTypeLl = null;
    target.llBrandDetailsTop = null;
    target.rcvSearch = null;
    target.srlSearch = null;
    target.scrollTopIv = null;
    target.shopCartView = null;
    target.tvClearRecord = null;
    target.view2 = null;
    target.tvSearch = null;
    target.ivDeleteWords = null;
    target.rvSearchWords = null;
    target.svGuiderEmpty = null;
    target.ivGuider1 = null;
    target.ivGuider2 = null;
    target.ivGuider4 = null;
    target.tvPhoneMobil = null;
    target.tvPhoneNum = null;

    // Listeners are removed through this binding's own references, which also covers the two views
    // with no activity field. Each reference is then dropped.
    titleSearchCancelTvView.setOnClickListener(null);
    titleSearchCancelTvView = null;
    headSearchOrdinarySortBtnView.setOnClickListener(null);
    headSearchOrdinarySortBtnView = null;
    headSearchSalingSortBtnView.setOnClickListener(null);
    headSearchSalingSortBtnView = null;
    headSearchLikeSortBtnView.setOnClickListener(null);
    headSearchLikeSortBtnView = null;
    tvClearRecordView.setOnClickListener(null);
    tvClearRecordView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteWordsView.setOnClickListener(null);
    ivDeleteWordsView = null;
    tvPhoneMobilView.setOnClickListener(null);
    tvPhoneMobilView = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
    lnFilterPriceView.setOnClickListener(null);
    lnFilterPriceView = null;
    tvFreeJoinView.setOnClickListener(null);
    tvFreeJoinView = null;
  }
}
