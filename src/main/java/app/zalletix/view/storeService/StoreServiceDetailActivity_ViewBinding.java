/*
 * Looks up the views of StoreServiceDetailActivity by resource id, stores them in the activity's
 * fields, and sends clicks on seven views to the activity's single onViewClicked method. The
 * constructor must run once the activity's layout is in place: each required lookup throws if its
 * id is missing or the view has the wrong class. unbind undoes the work in reverse. It clears the
 * target reference, nulls every view field and detaches the listeners, and calling it a second
 * time throws. Views that receive clicks are also kept in private fields of this binding so unbind
 * can reach them even for tv_to_store_list, which has no field on the activity.
 */
package app.zalletix.view.storeService;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.view.productDetail.MultiLineTextView;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private StoreServiceDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the other view fields below serve the same
   * purpose for their click views.
   */
  private View viewContactGuiderRl;

  private View viewCollectRl;

  private View viewBuyBtn;

  private View viewServiceDetailTelephone;

  private View viewServiceDetailLabelLl;

  private View viewServiceLocationLl;

  private View viewToStoreList;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content
   * hierarchy can be found.
   */
  public StoreServiceDetailActivity_ViewBinding(StoreServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the views be searched under a root other than the decor view.
   */
  public StoreServiceDetailActivity_ViewBinding(final StoreServiceDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each click view: first the untyped lookup, then the cast, the listener and the
    // stored reference.
    View view;
    // The quoted text only feeds the exception message when the lookup fails.
    target.detailErrorInfoTv = Utils.findRequiredViewAsType(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'", TextView.class);
    target.proEmptyLl = Utils.findRequiredViewAsType(source, R.id.pro_empty_ll, "field 'proEmptyLl'", LinearLayout.class);
    target.proDetailImgVp = Utils.findRequiredViewAsType(source, R.id.pro_detail_img_vp, "field 'proDetailImgVp'", ViewPager.class);
    target.proImgPageTv = Utils.findRequiredViewAsType(source, R.id.pro_img_page_tv, "field 'proImgPageTv'", TextView.class);
    target.proDetailBannerRl = Utils.findRequiredViewAsType(source, R.id.pro_detail_banner_rl, "field 'proDetailBannerRl'", RelativeLayout.class);
    target.serviceDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.service_detail_title_tv, "field 'serviceDetailTitleTv'", TextView.class);
    target.serviceDetailSummaryTv = Utils.findRequiredViewAsType(source, R.id.service_detail_summary_tv, "field 'serviceDetailSummaryTv'", TextView.class);
    target.serviceDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.service_detail_price_tv, "field 'serviceDetailPriceTv'", TextView.class);
    target.serviceDetailSellNumTv = Utils.findRequiredViewAsType(source, R.id.service_detail_sell_num_tv, "field 'serviceDetailSellNumTv'", TextView.class);
    target.proLabelMultiLineView = Utils.findRequiredViewAsType(source, R.id.pro_label_multi_line_view, "field 'proLabelMultiLineView'", MultiLineTextView.class);
    target.serviceDetailShopNameTv = Utils.findRequiredViewAsType(source, R.id.service_detail_shop_name_tv, "field 'serviceDetailShopNameTv'", TextView.class);
    target.serviceDetailShopAddressTv = Utils.findRequiredViewAsType(source, R.id.service_detail_shop_address_tv, "field 'serviceDetailShopAddressTv'", TextView.class);
    target.serviceDetailLocationTv = Utils.findRequiredViewAsType(source, R.id.service_detail_location_tv, "field 'serviceDetailLocationTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.service_detail_explain_ry, "field 'recyclerView'", RecyclerView.class);
    target.proDetailScrollView = Utils.findRequiredViewAsType(source, R.id.pro_detail_scroll_view, "field 'proDetailScrollView'", NestedScrollView.class);
    target.proDetailWebView = Utils.findRequiredViewAsType(source, R.id.pro_detail_web_view, "field 'proDetailWebView'", TouchWebView.class);
    target.guiderAliasTv = Utils.findRequiredViewAsType(source, R.id.guider_alias_tv, "field 'guiderAliasTv'", TextView.class);
    // Click views are found untyped first because the same view must both be cast into a field and
    // get a listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.contact_guider_rl, "field 'contactGuiderRl' and method 'onViewClicked'");
    target.contactGuiderRl = Utils.castView(view, R.id.contact_guider_rl, "field 'contactGuiderRl'", RelativeLayout.class);
    viewContactGuiderRl = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread processes
    // its next message, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view goes to this one method, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_rl, "field 'collectRl' and method 'onViewClicked'");
    target.collectRl = Utils.castView(view, R.id.collect_rl, "field 'collectRl'", RelativeLayout.class);
    viewCollectRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    viewBuyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCartBuyLl = Utils.findRequiredViewAsType(source, R.id.add_cart_buy_ll, "field 'addCartBuyLl'", LinearLayout.class);
    target.proDetailFooterLl = Utils.findRequiredViewAsType(source, R.id.pro_detail_footer_ll, "field 'proDetailFooterLl'", LinearLayout.class);
    target.activityProDetailNew = Utils.findRequiredViewAsType(source, R.id.activity_pro_detail_new, "field 'activityProDetailNew'", LinearLayout.class);
    target.productDetailImNoticeTv = Utils.findRequiredViewAsType(source, R.id.product_detail_im_notice_tv, "field 'productDetailImNoticeTv'", IMUnReadView.class);
    target.serviceDetailTelephoneLine = Utils.findRequiredViewAsType(source, R.id.service_detail_telephone_line, "field 'serviceDetailTelephoneLine'", TextView.class);
    // The telephone icon is bound as an ImageView and is clickable, unlike the TextView bound just
    // above.
    view = Utils.findRequiredView(source, R.id.service_detail_telephone, "field 'serviceDetailTelephone' and method 'onViewClicked'");
    target.serviceDetailTelephone = Utils.castView(view, R.id.service_detail_telephone, "field 'serviceDetailTelephone'", ImageView.class);
    viewServiceDetailTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_detail_label_ll, "field 'serviceDetailLabelLl' and method 'onViewClicked'");
    target.serviceDetailLabelLl = Utils.castView(view, R.id.service_detail_label_ll, "field 'serviceDetailLabelLl'", LinearLayout.class);
    viewServiceDetailLabelLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceDetailShuoming = Utils.findRequiredViewAsType(source, R.id.service_detail_shuoming, "field 'serviceDetailShuoming'", TextView.class);
    // Bound as a plain View without a cast, so the layout may use any view type for this id.
    target.serviceDetailShuomingLine = Utils.findRequiredView(source, R.id.service_detail_shuoming_line, "field 'serviceDetailShuomingLine'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.serviceShuomingView = Utils.findRequiredViewAsType(source, R.id.service_shuoming_view, "field 'serviceShuomingView'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_location_ll, "field 'serviceLocationLl' and method 'onViewClicked'");
    target.serviceLocationLl = Utils.castView(view, R.id.service_location_ll, "field 'serviceLocationLl'", LinearLayout.class);
    viewServiceLocationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdlService = Utils.findRequiredViewAsType(source, R.id.sdl_service, "field 'sdlService'", SlideDetailsLayout.class);
    target.tvProductdetail = Utils.findRequiredViewAsType(source, R.id.tv_productdetail, "field 'tvProductdetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.toolbarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", Toolbar.class);
    target.mTotalStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_total_store_num, "field 'mTotalStoreNum'", TextView.class);
    target.llServiceStore = Utils.findRequiredViewAsType(source, R.id.ll_service_store, "field 'llServiceStore'", LinearLayout.class);
    target.llStoreServiceDetail = Utils.findRequiredViewAsType(source, R.id.ll_store_service_detail, "field 'llStoreServiceDetail'", LinearLayout.class);
    // This view gets a listener but no activity field, so only the private reference below holds
    // it.
    view = Utils.findRequiredView(source, R.id.tv_to_store_list, "method 'onViewClicked'");
    viewToStoreList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: the target is detached first, then its fields are nulled, then the listeners
   * are removed.
   */
  @Override
  public void unbind() {
    StoreServiceDetailActivity target = this.target;
    // A second call finds target already null and throws instead of failing later on the null view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point code in the activity that touches these fields sees null rather than the
    // old views.
    target.detailErrorInfoTv = null;
    target.proEmptyLl = null;
    target.proDetailImgVp = null;
    target.proImgPageTv = null;
    target.proDetailBannerRl = null;
    target.serviceDetailTitleTv = null;
    target.serviceDetailSummaryTv = null;
    target.serviceDetailPriceTv = null;
    target.serviceDetailSellNumTv = null;
    target.proLabelMultiLineView = null;
    target.serviceDetailShopNameTv = null;
    target.serviceDetailShopAddressTv = null;
    target.serviceDetailLocationTv = null;
    target.recyclerView = null;
    target.proDetailScrollView = null;
    target.proDetailWebView = null;
    target.guiderAliasTv = null;
    target.contactGuiderRl = null;
    target.collectTv = null;
    target.collectRl = null;
    target.buyBtn = null;
    target.addCartBuyLl = null;
    target.proDetailFooterLl = null;
    target.activityProDetailNew = null;
    target.productDetailImNoticeTv = null;
    target.serviceDetailTelephoneLine = null;
    target.serviceDetailTelephone = null;
    target.serviceDetailLabelLl = null;
    target.serviceDetailShuoming = null;
    target.serviceDetailShuomingLine = null;
    target.line = null;
    target.serviceShuomingView = null;
    target.tvRmb = null;
    target.serviceLocationLl = null;
    target.sdlService = null;
    target.tvProductdetail = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.toolbarRightLayout = null;
    target.rlTitle = null;
    target.mTotalStoreNum = null;
    target.llServiceStore = null;
    target.llStoreServiceDetail = null;

    // The listeners capture target, so removing them stops clicks on surviving views from reaching
    // the activity after unbinding.
    viewContactGuiderRl.setOnClickListener(null);
    viewContactGuiderRl = null;
    viewCollectRl.setOnClickListener(null);
    viewCollectRl = null;
    viewBuyBtn.setOnClickListener(null);
    viewBuyBtn = null;
    viewServiceDetailTelephone.setOnClickListener(null);
    viewServiceDetailTelephone = null;
    viewServiceDetailLabelLl.setOnClickListener(null);
    viewServiceDetailLabelLl = null;
    viewServiceLocationLl.setOnClickListener(null);
    viewServiceLocationLl = null;
    viewToStoreList.setOnClickListener(null);
    viewToStoreList = null;
  }
}
