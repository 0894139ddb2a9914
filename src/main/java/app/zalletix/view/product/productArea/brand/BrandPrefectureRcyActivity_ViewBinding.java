/*
 * Binds views from a BrandPrefectureRcyActivity layout to the activity's fields, sends clicks on
 * seven views to target.onClick, and later undoes both in unbind. The constructor looks up each
 * required view under a root view, which defaults to the window's decor view. It casts each view
 * to its field's type. For each clickable view it also keeps the view in a private field so unbind
 * can reach it later. unbind may run only once: it clears the target reference, nulls every bound
 * field on the activity, then detaches each listener.
 */
package app.zalletix.view.product.productArea.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandPrefectureRcyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null value here is how a second unbind call
   * is detected.
   */
  private BrandPrefectureRcyActivity target;

  /**
   * The seven View fields are set only by the constructor and keep each view that was given a
   * click listener, so unbind can remove those listeners without looking the views up again.
   */
  private View view7f0805b1;

  private View view7f0807bd;

  private View view7f0808bc;

  private View view7f0808bb;

  private View view7f0808ba;

  private View view7f0808bd;

  private View view7f0808bf;

  public BrandPrefectureRcyActivity_ViewBinding(BrandPrefectureRcyActivity target) {
    // Using the decor view as the root lets ids anywhere in the activity's window resolve, so the
    // activity must already have a window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrandPrefectureRcyActivity_ViewBinding(final BrandPrefectureRcyActivity target,
      View source) {
    this.target = target;

    View view;
    // The library lookup fails with an exception if the id is missing or the view has another
    // type; the description string names the field in that message.
    target.rcvBrand = Utils.findRequiredViewAsType(source, R.id.rcv_brand, "field 'rcvBrand'", RecyclerView.class);
    target.srlBrand = Utils.findRequiredViewAsType(source, R.id.srl_brand, "field 'srlBrand'", SmartRefreshLayout.class);
    target.ivBrandBg = Utils.findRequiredViewAsType(source, R.id.iv_brand_bg, "field 'ivBrandBg'", ImageView.class);
    target.ivBrandPic = Utils.findRequiredViewAsType(source, R.id.iv_brand_pic, "field 'ivBrandPic'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
    target.tvBrandIntro = Utils.findRequiredViewAsType(source, R.id.tv_brand_intro, "field 'tvBrandIntro'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_bran_like, "field 'tvBranLike' and method 'onClick'");
    target.tvBranLike = Utils.castView(view, R.id.tv_bran_like, "field 'tvBranLike'", TextView.class);
    view7f0807bd = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. Every handler
    // forwards to the single target.onClick, which has to tell the views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown' and method 'onClick'");
    target.ivArrowDown = Utils.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    view7f0805b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbarBrand = Utils.findRequiredViewAsType(source, R.id.toolbar_brand, "field 'toolbarBrand'", Toolbar.class);
    target.llBranDetailsTop = Utils.findRequiredViewAsType(source, R.id.ll_brand_details_top, "field 'llBranDetailsTop'", LinearLayout.class);
    target.ivBrandPriceSort = Utils.findRequiredViewAsType(source, R.id.ivBrandPriceSort, "field 'ivBrandPriceSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_search_category_sort_btn, "field 'headSearchCategorySortBtn' and method 'onClick'");
    target.headSearchCategorySortBtn = Utils.castView(view, R.id.head_search_category_sort_btn, "field 'headSearchCategorySortBtn'", TextView.class);
    view7f0808bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.dlBrand = Utils.findRequiredViewAsType(source, R.id.dl_brand, "field 'dlBrand'", DrawerLayout.class);
    target.shopCartView = Utils.findRequiredViewAsType(source, R.id.shop_cart_view, "field 'shopCartView'", ShoppingCarView.class);
    target.ivSrollTop = Utils.findRequiredViewAsType(source, R.id.scroll_top_iv, "field 'ivSrollTop'", ImageView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // These four sort buttons have no field on the activity; only their listener is bound, so the
    // private fields hold the only references kept here.
    view = Utils.findRequiredView(source, R.id.head_search_ordinary_sort_btn, "method 'onClick'");
    view7f0808bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_like_sort_btn, "method 'onClick'");
    view7f0808ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_saling_sort_btn, "method 'onClick'");
    view7f0808bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_price_sort_btn, "method 'onClick'");
    view7f0808bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandPrefectureRcyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes the check above throw on any later call.
    this.target = null;

    target.rcvBrand = null;
    target.srlBrand = null;
    target.ivBrandBg = null;
    target.ivBrandPic = null;
    target.tvBrandName = null;
    target.tvGoodsTotal = null;
    target.tvBrandIntro = null;
    target.tvBranLike = null;
    target.ivArrowDown = null;
    target.tvTitle = null;
    target.toolbarBrand = null;
    target.llBranDetailsTop = null;
    target.ivBrandPriceSort = null;
    target.headSearchCategorySortBtn = null;
    target.rlContainer = null;
    target.dlBrand = null;
    target.shopCartView = null;
    target.ivSrollTop = null;
    target.view2 = null;

    // Removing each listener stops the view from keeping the anonymous listener, which holds the
    // activity; the stored reference is then dropped.
    view7f0807bd.setOnClickListener(null);
    view7f0807bd = null;
    view7f0805b1.setOnClickListener(null);
    view7f0805b1 = null;
    view7f0808bc.setOnClickListener(null);
    view7f0808bc = null;
    view7f0808bb.setOnClickListener(null);
    view7f0808bb = null;
    view7f0808ba.setOnClickListener(null);
    view7f0808ba = null;
    view7f0808bd.setOnClickListener(null);
    view7f0808bd = null;
    view7f0808bf.setOnClickListener(null);
    view7f0808bf = null;
  }
}
