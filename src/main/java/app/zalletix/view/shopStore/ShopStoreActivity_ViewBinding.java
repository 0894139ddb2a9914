/*
 * Connects the shop store screen's layout to its activity with ButterKnife. The constructor looks
 * up each required view by resource id and stores it in the matching activity field. Fifteen of
 * those views get a debounced click listener that forwards to the activity's single onClick
 * method. The click views are also kept in this object's fields, so that unbind can later detach
 * their listeners. Bind once per target, after the layout is in place. unbind clears every
 * activity field and every kept view, and may run only once, since a second call throws.
 */
package app.zalletix.view.shopStore;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopStoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is what makes a
   * second unbind throw.
   */
  private ShopStoreActivity target;

  /**
   * Each of these fields holds a view that gets a click listener in the constructor, kept only so
   * unbind can remove that listener. Three of them (flServer, lnShopInfo, lnTabGoods) have no
   * matching field on the activity, so this binding holds their only reference.
   */
  private View toolbarRightIvClickView;
  private View flFollowClickView;
  private View lnAnnouncementClickView;
  private View headSearchOrdinarySortBtnClickView;
  private View headSearchSalingSortBtnClickView;
  private View headSearchLikeSortBtnClickView;
  private View headSearchPriceSortBtnClickView;
  private View lnTabCategoryClickView;
  private View lnTabJoinClickView;
  private View tvPhoneMobilClickView;
  private View tvPhoneNumClickView;
  private View tvFreeJoinClickView;
  private View flServerClickView;
  private View lnShopInfoClickView;
  private View lnTabGoodsClickView;

  /**
   * Binds against the window's decor view, so views anywhere in the activity's window can be
   * found; the content view must already be set, or the required lookups throw.
   */
  public ShopStoreActivity_ViewBinding(ShopStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields in layout order. Each required lookup throws if the id is absent
   * from source or the view has the wrong type, and the quoted description goes into the message.
   * A layout change that drops or retypes one of these views therefore fails here, at bind time,
   * rather than later as a null field.
   */
  public ShopStoreActivity_ViewBinding(final ShopStoreActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view before the cast, so the same
    // instance goes into the activity field, the saved click reference and the listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and onClick because this view serves both. The view is
    // found first and cast separately so that the uncast reference can be kept for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvClickView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has handled the first one, so a quick double tap runs onClick once. Every
    // listener here calls the same target.onClick, which has to tell the buttons apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.ivStorePic, "field 'ivStorePic'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tvStoreDes, "field 'tvStoreDes'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tvSellCount, "field 'tvSellCount'", TextView.class);
    target.tvFollowStore = Utils.findRequiredViewAsType(source, R.id.tvFollowStore, "field 'tvFollowStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flFollow, "field 'flFollow' and method 'onClick'");
    target.flFollow = Utils.castView(view, R.id.flFollow, "field 'flFollow'", FrameLayout.class);
    flFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tvAnnouncement, "field 'tvAnnouncement'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tvShopType, "field 'tvShopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnAnnouncement, "field 'lnAnnouncement' and method 'onClick'");
    target.lnAnnouncement = Utils.castView(view, R.id.lnAnnouncement, "field 'lnAnnouncement'", LinearLayout.class);
    lnAnnouncementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up without a type check, so any view class in the layout satisfies it; viewGoods,
    // viewCategory and viewJoin below are bound the same way.
    target.viewAnnouncementDiv = Utils.findRequiredView(source, R.id.viewAnnouncementDiv, "field 'viewAnnouncementDiv'");
    view = Utils.findRequiredView(source, R.id.head_search_ordinary_sort_btn, "field 'headSearchOrdinarySortBtn' and method 'onClick'");
    target.headSearchOrdinarySortBtn = Utils.castView(view, R.id.head_search_ordinary_sort_btn, "field 'headSearchOrdinarySortBtn'", TextView.class);
    headSearchOrdinarySortBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_saling_sort_btn, "field 'headSearchSalingSortBtn' and method 'onClick'");
    target.headSearchSalingSortBtn = Utils.castView(view, R.id.head_search_saling_sort_btn, "field 'headSearchSalingSortBtn'", TextView.class);
    headSearchSalingSortBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_like_sort_btn, "field 'headSearchLikeSortBtn' and method 'onClick'");
    target.headSearchLikeSortBtn = Utils.castView(view, R.id.head_search_like_sort_btn, "field 'headSearchLikeSortBtn'", TextView.class);
    headSearchLikeSortBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_price_sort_btn, "field 'headSearchPriceSortBtn' and method 'onClick'");
    target.headSearchPriceSortBtn = Utils.castView(view, R.id.head_search_price_sort_btn, "field 'headSearchPriceSortBtn'", TextView.class);
    headSearchPriceSortBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBrandPriceSort = Utils.findRequiredViewAsType(source, R.id.ivBrandPriceSort, "field 'ivBrandPriceSort'", ImageView.class);
    target.rvCategoryContent = Utils.findRequiredViewAsType(source, R.id.rvCategoryContent, "field 'rvCategoryContent'", RecyclerView.class);
    target.tvTabGoods = Utils.findRequiredViewAsType(source, R.id.tvTabGoods, "field 'tvTabGoods'", TextView.class);
    target.viewGoods = Utils.findRequiredView(source, R.id.viewGoods, "field 'viewGoods'");
    target.tvTabCategory = Utils.findRequiredViewAsType(source, R.id.tvTabCategory, "field 'tvTabCategory'", TextView.class);
    target.viewCategory = Utils.findRequiredView(source, R.id.viewCategory, "field 'viewCategory'");
    target.lnTabFilter = Utils.findRequiredViewAsType(source, R.id.lnTabFilter, "field 'lnTabFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnTabCategory, "field 'lnTabCategory' and method 'onClick'");
    target.lnTabCategory = Utils.castView(view, R.id.lnTabCategory, "field 'lnTabCategory'", LinearLayout.class);
    lnTabCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnTabJoin, "field 'lnTabJoin' and method 'onClick'");
    target.lnTabJoin = Utils.castView(view, R.id.lnTabJoin, "field 'lnTabJoin'", LinearLayout.class);
    lnTabJoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTabJoin = Utils.findRequiredViewAsType(source, R.id.tvTabJoin, "field 'tvTabJoin'", TextView.class);
    target.viewJoin = Utils.findRequiredView(source, R.id.viewJoin, "field 'viewJoin'");
    target.svGuiderEmpty = Utils.findRequiredViewAsType(source, R.id.svGuiderEmpty, "field 'svGuiderEmpty'", NestedScrollView.class);
    target.ivGuider1 = Utils.findRequiredViewAsType(source, R.id.ivGuider1, "field 'ivGuider1'", ImageView.class);
    target.ivGuider2 = Utils.findRequiredViewAsType(source, R.id.ivGuider2, "field 'ivGuider2'", ImageView.class);
    target.ivGuider4 = Utils.findRequiredViewAsType(source, R.id.ivGuider4, "field 'ivGuider4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneMobil, "field 'tvPhoneMobil' and method 'onClick'");
    target.tvPhoneMobil = Utils.castView(view, R.id.tvPhoneMobil, "field 'tvPhoneMobil'", TextView.class);
    tvPhoneMobilClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum' and method 'onClick'");
    target.tvPhoneNum = Utils.castView(view, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    tvPhoneNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQrTip = Utils.findRequiredViewAsType(source, R.id.tvQrTip, "field 'tvQrTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFreeJoin, "field 'tvFreeJoin' and method 'onClick'");
    target.tvFreeJoin = Utils.castView(view, R.id.tvFreeJoin, "field 'tvFreeJoin'", TextView.class);
    tvFreeJoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for clicks only: the description names just the method, and no activity field receives
    // this view. The same applies to lnShopInfo and lnTabGoods below.
    view = Utils.findRequiredView(source, R.id.flServer, "method 'onClick'");
    flServerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnShopInfo, "method 'onClick'");
    lnShopInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnTabGoods, "method 'onClick'");
    lnTabGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so the check on the
    // next line rejects any later call.
    ShopStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same activity fields the constructor set, that is every field except the three
    // click-only views. A field added to the constructor must also be cleared here.
    target.mToolbar = null;
    target.toolbarRightIv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivStorePic = null;
    target.tvStoreName = null;
    target.tvStoreDes = null;
    target.tvSellCount = null;
    target.tvFollowStore = null;
    target.flFollow = null;
    target.tvCommentCount = null;
    target.tvAnnouncement = null;
    target.tvShopType = null;
    target.lnAnnouncement = null;
    target.viewAnnouncementDiv = null;
    target.headSearchOrdinarySortBtn = null;
    target.headSearchSalingSortBtn = null;
    target.headSearchLikeSortBtn = null;
    target.headSearchPriceSortBtn = null;
    target.ivBrandPriceSort = null;
    target.rvCategoryContent = null;
    target.tvTabGoods = null;
    target.viewGoods = null;
    target.tvTabCategory = null;
    target.viewCategory = null;
    target.lnTabFilter = null;
    target.lnTabCategory = null;
    target.lnTabJoin = null;
    target.tvTabJoin = null;
    target.viewJoin = null;
    target.svGuiderEmpty = null;
    target.ivGuider1 = null;
    target.ivGuider2 = null;
    target.ivGuider4 = null;
    target.tvPhoneMobil = null;
    target.tvPhoneNum = null;
    target.tvQrTip = null;
    target.tvFreeJoin = null;

    // Removes each listener before dropping the view reference. The listeners capture target, so
    // leaving them on the views would keep the activity referenced from its own views.
    toolbarRightIvClickView.setOnClickListener(null);
    toolbarRightIvClickView = null;
    flFollowClickView.setOnClickListener(null);
    flFollowClickView = null;
    lnAnnouncementClickView.setOnClickListener(null);
    lnAnnouncementClickView = null;
    headSearchOrdinarySortBtnClickView.setOnClickListener(null);
    headSearchOrdinarySortBtnClickView = null;
    headSearchSalingSortBtnClickView.setOnClickListener(null);
    headSearchSalingSortBtnClickView = null;
    headSearchLikeSortBtnClickView.setOnClickListener(null);
    headSearchLikeSortBtnClickView = null;
    headSearchPriceSortBtnClickView.setOnClickListener(null);
    headSearchPriceSortBtnClickView = null;
    lnTabCategoryClickView.setOnClickListener(null);
    lnTabCategoryClickView = null;
    lnTabJoinClickView.setOnClickListener(null);
    lnTabJoinClickView = null;
    tvPhoneMobilClickView.setOnClickListener(null);
    tvPhoneMobilClickView = null;
    tvPhoneNumClickView.setOnClickListener(null);
    tvPhoneNumClickView = null;
    tvFreeJoinClickView.setOnClickListener(null);
    tvFreeJoinClickView = null;
    flServerClickView.setOnClickListener(null);
    flServerClickView = null;
    lnShopInfoClickView.setOnClickListener(null);
    lnShopInfoClickView = null;
    lnTabGoodsClickView.setOnClickListener(null);
    lnTabGoodsClickView = null;
  }
}
