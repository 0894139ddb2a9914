/*
 * Connects the product-detail layout to the fields and click handlers of ProDetailActivity. The
 * constructor looks up each required view by resource id under a root view, casts it to the
 * field's declared type and stores it on the activity. For clickable views it also installs a
 * debouncing listener that forwards to the activity's onClick, onViewClicked or both, and keeps
 * that view in a private field here. unbind, allowed once per binding, then nulls every activity
 * field assigned here and detaches every listener installed here.
 */
package app.zalletix.view.productDetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.view.H5.CommonWebView;
import app.zalletix.view.productDetail.ui.GroupEarnPersonUI;
import app.zalletix.view.productDetail.ui.ProDetailBrandInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailCountDownUI;
import app.zalletix.view.productDetail.ui.ProDetailCouponUI;
import app.zalletix.view.productDetail.ui.ProDetailDeliveryModeUI;
import app.zalletix.view.productDetail.ui.ProDetailEvaluateInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailGroupInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailLabelInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailLiveInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailMealUI;
import app.zalletix.view.productDetail.ui.ProDetailPriceUI;
import app.zalletix.view.productDetail.ui.ProDetailPromotionInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailRecommendUI;
import app.zalletix.view.productDetail.ui.ProDetailServiceTipInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailShopInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailTitleInfoUI;
import app.zalletix.view.productDetail.widget.GroupEarnTimeCountDownView;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.view.productDetail.widget.UPMarqueeView;
import app.zalletix.view.video.MediaController;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ProDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value as its marker that the
   * bindings are already gone.
   */
  private ProDetailActivity target;

  /**
   * Each of these holds a view that got a click listener in the constructor, including views with
   * no field on the activity, so unbind can remove that listener. All are null after unbind.
   */
  private View collectRlView;
  private View cartRlView;
  private View sellOutBtnView;
  private View buyNowBtnView;
  private View btnSharePromoteView;
  private View btnBuyNowView;
  private View btnInitiateGroupEarnView;
  private View priceDiscussLlView;
  private View groupBuyNowBtnView;
  private View openGroupBtnView;
  private View ivShareView;
  private View btnCateringView;
  private View rlFreeBuyView;
  private View lnFreeBuyNowView;
  private View contactGuiderRlView;
  private View ivVideoCloseView;
  private View clTopShopInfoView;
  private View btnShareView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup throws and nothing after it is bound.
   */
  public ProDetailActivity_ViewBinding(ProDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first missing or mistyped view. An exception here
   * leaves earlier activity fields set and later ones null, with listeners only on views reached
   * before the failure, and no binding object to unbind them.
   */
  public ProDetailActivity_ViewBinding(final ProDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that also gets a listener: it is looked up once, cast for the field,
    // remembered in a private field, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not an instance of the given class. The message uses the description string to name
    // the field.
    target.proDetailPriceView = Utils.findRequiredViewAsType(source, R.id.pro_detail_price_view, "field 'proDetailPriceView'", ProDetailPriceUI.class);
    target.proDetailTitleInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_title_info_view, "field 'proDetailTitleInfoView'", ProDetailTitleInfoUI.class);
    target.proDetailCountDownView = Utils.findRequiredViewAsType(source, R.id.pro_detail_count_down_view, "field 'proDetailCountDownView'", ProDetailCountDownUI.class);
    target.proDetailPromotionInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_promotion_info_view, "field 'proDetailPromotionInfoView'", ProDetailPromotionInfoUI.class);
    target.proDetailGroupInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_group_info_view, "field 'proDetailGroupInfoView'", ProDetailGroupInfoUI.class);
    target.proDetailBrandInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_brand_info_view, "field 'proDetailBrandInfoView'", ProDetailBrandInfoUI.class);
    target.proDetailLiveInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_live_info_view, "field 'proDetailLiveInfoView'", ProDetailLiveInfoUI.class);
    target.proDetailEvaluateInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_evaluate_info_view, "field 'proDetailEvaluateInfoView'", ProDetailEvaluateInfoUI.class);
    target.proDetailShopInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_shop_info_view, "field 'proDetailShopInfoView'", ProDetailShopInfoUI.class);
    target.proDetailDeliveryModeView = Utils.findRequiredViewAsType(source, R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'", ProDetailDeliveryModeUI.class);
    target.guiderAliasTv = Utils.findRequiredViewAsType(source, R.id.guider_alias_tv, "field 'guiderAliasTv'", TextView.class);
    target.productDetailImNoticeTv = Utils.findRequiredViewAsType(source, R.id.product_detail_im_notice_tv, "field 'productDetailImNoticeTv'", IMUnReadView.class);
    // The description names both the field and the handler, so an error for a missing collect_rl
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.collect_rl, "field 'collectRl' and method 'onClick'");
    // castView checks the view already found against RelativeLayout, so a layout that declares
    // collect_rl with another type fails here even though the lookup succeeded.
    target.collectRl = Utils.castView(view, R.id.collect_rl, "field 'collectRl'", RelativeLayout.class);
    collectRlView = view;
    // The listener captures the final constructor parameter, not this.target, so the activity
    // stays reachable from the view until unbind removes the listener. DebouncingOnClickListener
    // uses one shared enable flag. After it accepts a click, further clicks on this or any other
    // debounced view are dropped until it re-enables itself after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed as p0, and many views here forward to the same onClick, so the
        // activity must tell the sources apart from the view it receives.
        target.onClick(p0);
      }
    });
    // collectTv gets no listener, so only collect_rl reacts to taps in this area of the binding.
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_rl, "field 'cartRl' and method 'onClick'");
    target.cartRl = Utils.castView(view, R.id.cart_rl, "field 'cartRl'", RelativeLayout.class);
    cartRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_out_btn, "field 'sellOutBtn' and method 'onClick'");
    target.sellOutBtn = Utils.castView(view, R.id.sell_out_btn, "field 'sellOutBtn'", Button.class);
    sellOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // buy_now_btn and btnBuyNow, further down, are different ids bound to different fields; both
    // forward to onClick.
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onClick'");
    target.buyNowBtn = Utils.castView(view, R.id.buy_now_btn, "field 'buyNowBtn'", Button.class);
    buyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound to two handlers, and the description lists both so a missing view reports
    // each of them.
    view = Utils.findRequiredView(source, R.id.btnSharePromote, "field 'btnSharePromote', method 'onClick', and method 'onViewClicked'");
    target.btnSharePromote = Utils.castView(view, R.id.btnSharePromote, "field 'btnSharePromote'", Button.class);
    btnSharePromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run for each accepted click, onClick first and then onViewClicked, inside
        // one debounced callback. Swapping these two lines changes which handler sees the click
        // first.
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyNow, "field 'btnBuyNow' and method 'onClick'");
    target.btnBuyNow = Utils.castView(view, R.id.btnBuyNow, "field 'btnBuyNow'", Button.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the purchase buttons above, this forwards to the shared onClick rather than to a
    // dedicated method.
    view = Utils.findRequiredView(source, R.id.btnInitiateGroupEarn, "field 'btnInitiateGroupEarn' and method 'onClick'");
    target.btnInitiateGroupEarn = Utils.castView(view, R.id.btnInitiateGroupEarn, "field 'btnInitiateGroupEarn'", Button.class);
    btnInitiateGroupEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a listener need no private View entry; unbind only nulls them on the
    // activity.
    target.addCartBuyLl = Utils.findRequiredViewAsType(source, R.id.add_cart_buy_ll, "field 'addCartBuyLl'", LinearLayout.class);
    target.groupBuyLl = Utils.findRequiredViewAsType(source, R.id.group_buy_ll, "field 'groupBuyLl'", LinearLayout.class);
    target.PriceDiscussIv = Utils.findRequiredViewAsType(source, R.id.price_discuss_iv, "field 'PriceDiscussIv'", ImageView.class);
    // The field is bound to price_discuss_tv1, so the field name alone will not find its id in the
    // layout.
    target.priceDisCussTv = Utils.findRequiredViewAsType(source, R.id.price_discuss_tv1, "field 'priceDisCussTv'", TextView.class);
    // The containing layout, not its image or text child bound just above, is the clickable view.
    view = Utils.findRequiredView(source, R.id.price_discuss_ll, "field 'priceDiscussLl' and method 'onClick'");
    target.priceDiscussLl = Utils.castView(view, R.id.price_discuss_ll, "field 'priceDiscussLl'", LinearLayout.class);
    priceDiscussLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proDetailImgVp = Utils.findRequiredViewAsType(source, R.id.pro_detail_img_vp, "field 'proDetailImgVp'", ViewPager.class);
    target.proImgPageTv = Utils.findRequiredViewAsType(source, R.id.pro_img_page_tv, "field 'proImgPageTv'", TextView.class);
    // groupBuyNowBtn and openGroupBtn both reach onClick; the handler distinguishes them only
    // through the passed view.
    view = Utils.findRequiredView(source, R.id.group_buy_now_btn, "field 'groupBuyNowBtn' and method 'onClick'");
    target.groupBuyNowBtn = Utils.castView(view, R.id.group_buy_now_btn, "field 'groupBuyNowBtn'", Button.class);
    groupBuyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_group_btn, "field 'openGroupBtn' and method 'onClick'");
    target.openGroupBtn = Utils.castView(view, R.id.open_group_btn, "field 'openGroupBtn'", Button.class);
    openGroupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailErrorInfoTv = Utils.findRequiredViewAsType(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'", TextView.class);
    target.proEmptyLl = Utils.findRequiredViewAsType(source, R.id.pro_empty_ll, "field 'proEmptyLl'", LinearLayout.class);
    target.proDetailBannerRl = Utils.findRequiredViewAsType(source, R.id.pro_detail_banner_rl, "field 'proDetailBannerRl'", ConstraintLayout.class);
    target.proDetailWebView = Utils.findRequiredViewAsType(source, R.id.pro_detail_web_view, "field 'proDetailWebView'", CommonWebView.class);
    target.sdlPro = Utils.findRequiredViewAsType(source, R.id.sdl_pro, "field 'sdlPro'", SlideDetailsLayout.class);
    target.proDetailFooterLl = Utils.findRequiredViewAsType(source, R.id.pro_detail_footer_ll, "field 'proDetailFooterLl'", LinearLayout.class);
    target.mealView = Utils.findRequiredViewAsType(source, R.id.meal_view, "field 'mealView'", ProDetailMealUI.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivShare forwards only to onViewClicked, unlike most views here, which go to onClick.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle is bound as a Toolbar despite its name, so the layout must declare that id as a
    // Toolbar or the cast fails.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", Toolbar.class);
    target.tvDetailStockHint = Utils.findRequiredViewAsType(source, R.id.tv_detail_stock_hint, "field 'tvDetailStockHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_catering, "field 'btnCatering' and method 'onClick'");
    target.btnCatering = Utils.castView(view, R.id.btn_catering, "field 'btnCatering'", Button.class);
    btnCateringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound as an ImageView, so the layout must declare it as one or the type check
    // throws.
    target.proDetailVideoView = Utils.findRequiredViewAsType(source, R.id.id_video_pro_detail, "field 'proDetailVideoView'", ImageView.class);
    target.mFloatVideoRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_float_video, "field 'mFloatVideoRlyt'", RelativeLayout.class);
    target.mFloatVideoTextureGroup = Utils.findRequiredViewAsType(source, R.id.video_texture_group, "field 'mFloatVideoTextureGroup'", FrameLayout.class);
    target.mFloatPLVideoTextureView = Utils.findRequiredViewAsType(source, R.id.video_texture_view, "field 'mFloatPLVideoTextureView'", PLVideoTextureView.class);
    target.mFloatPortraitMC = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mFloatPortraitMC'", MediaController.class);
    target.proDetailCouponView = Utils.findRequiredViewAsType(source, R.id.pro_detail_coupon_view, "field 'proDetailCouponView'", ProDetailCouponUI.class);
    target.proDetailLabelInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_label_info_view, "field 'proDetailLabelInfoView'", ProDetailLabelInfoUI.class);
    target.proDetailServiceTipView = Utils.findRequiredViewAsType(source, R.id.pro_detail_service_tip_view, "field 'proDetailServiceTipView'", ProDetailServiceTipInfoUI.class);
    target.llProDetail = Utils.findRequiredViewAsType(source, R.id.ll_pro_detail, "field 'llProDetail'", LinearLayout.class);
    // findRequiredView is called here without a type, so any View under view_empty satisfies it;
    // the field receives the plain View.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.proDetailRecommendView = Utils.findRequiredViewAsType(source, R.id.pro_detail_recommend_view, "field 'proDetailRecommendView'", ProDetailRecommendUI.class);
    target.proDetailScrollView = Utils.findRequiredViewAsType(source, R.id.pro_detail_scroll_view, "field 'proDetailScrollView'", NestedScrollView.class);
    target.ivGroupEarnTag = Utils.findRequiredViewAsType(source, R.id.ivGroupEarnTag, "field 'ivGroupEarnTag'", ImageView.class);
    target.clGroupEarn = Utils.findRequiredViewAsType(source, R.id.clGroupEarn, "field 'clGroupEarn'", ConstraintLayout.class);
    target.tvGroupEarnPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupEarnPrice, "field 'tvGroupEarnPrice'", TextView.class);
    target.tvGroupEarnOriginPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupEarnOriginPrice, "field 'tvGroupEarnOriginPrice'", TextView.class);
    target.tvGroupEarnSaleCount = Utils.findRequiredViewAsType(source, R.id.tvGroupEarnSaleCount, "field 'tvGroupEarnSaleCount'", TextView.class);
    target.earnTimeDown = Utils.findRequiredViewAsType(source, R.id.earnTimeDown, "field 'earnTimeDown'", GroupEarnTimeCountDownView.class);
    target.earnPersonView = Utils.findRequiredViewAsType(source, R.id.pro_detail_earn_person_view, "field 'earnPersonView'", GroupEarnPersonUI.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", UPMarqueeView.class);
    target.adRecycle = Utils.findRequiredViewAsType(source, R.id.ad_recyclerview, "field 'adRecycle'", RecyclerView.class);
    target.ivTopAdShop = Utils.findRequiredViewAsType(source, R.id.ivTopAdShop, "field 'ivTopAdShop'", ImageView.class);
    target.lnScrollContent = Utils.findRequiredViewAsType(source, R.id.lnScrollContent, "field 'lnScrollContent'", LinearLayout.class);
    target.lnTopAdShop = Utils.findRequiredViewAsType(source, R.id.lnTopAdShop, "field 'lnTopAdShop'", LinearLayout.class);
    target.ivTopShopImg = Utils.findRequiredViewAsType(source, R.id.ivTopShopImg, "field 'ivTopShopImg'", ImageView.class);
    target.tvTopShopName = Utils.findRequiredViewAsType(source, R.id.tvTopShopName, "field 'tvTopShopName'", TextView.class);
    target.tvTopShopScore = Utils.findRequiredViewAsType(source, R.id.tvTopShopScore, "field 'tvTopShopScore'", TextView.class);
    target.tvTopGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvTopGoodsCount, "field 'tvTopGoodsCount'", TextView.class);
    target.tvTopSellCount = Utils.findRequiredViewAsType(source, R.id.tvTopSellCount, "field 'tvTopSellCount'", TextView.class);
    // The ids free_buy_rl and free_buy_now_ll differ from the field names rlFreeBuy and
    // lnFreeBuyNow; both views forward to onClick.
    view = Utils.findRequiredView(source, R.id.free_buy_rl, "field 'rlFreeBuy' and method 'onClick'");
    target.rlFreeBuy = Utils.castView(view, R.id.free_buy_rl, "field 'rlFreeBuy'", RelativeLayout.class);
    rlFreeBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_buy_now_ll, "field 'lnFreeBuyNow' and method 'onClick'");
    target.lnFreeBuyNow = Utils.castView(view, R.id.free_buy_now_ll, "field 'lnFreeBuyNow'", LinearLayout.class);
    lnFreeBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two texts are bound without listeners; clicks in that region are handled only by the
    // two layouts above.
    target.tvFreeBuyNow = Utils.findRequiredViewAsType(source, R.id.tvFreeBuyNow, "field 'tvFreeBuyNow'", TextView.class);
    target.tvFreeBuyTip = Utils.findRequiredViewAsType(source, R.id.tvFreeBuyTip, "field 'tvFreeBuyTip'", TextView.class);
    // contact_guider_rl has no activity field. Only the listener is installed, and
    // contactGuiderRlView is the one reference kept so unbind can detach it. The next three views
    // are bound the same way.
    view = Utils.findRequiredView(source, R.id.contact_guider_rl, "method 'onClick'");
    contactGuiderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_video_close has no field either; its click reaches onClick like the purchase buttons, so
    // onClick must also handle this view.
    view = Utils.findRequiredView(source, R.id.iv_video_close, "method 'onClick'");
    ivVideoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clTopShopInfo view is clickable, while the tvTopShop texts bound above are fields
    // without listeners.
    view = Utils.findRequiredView(source, R.id.clTopShopInfo, "method 'onClick'");
    clTopShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_share forwards only to onViewClicked, as iv_share does. onViewClicked therefore receives
    // both share controls plus btnSharePromote and must tell them apart by the passed view.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method still reaches
    // the activity while the binding already counts as cleared.
    ProDetailActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step makes a repeated call fail at the check above, even if
    // a later step throws.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity
    // stops holding these views. Code in the activity must not read them after unbind.
    target.proDetailPriceView = null;
    target.proDetailTitleInfoView = null;
    target.proDetailCountDownView = null;
    target.proDetailPromotionInfoView = null;
    target.proDetailGroupInfoView = null;
    target.proDetailBrandInfoView = null;
    target.proDetailLiveInfoView = null;
    target.proDetailEvaluateInfoView = null;
    target.proDetailShopInfoView = null;
    target.proDetailDeliveryModeView = null;
    target.guiderAliasTv = null;
    target.productDetailImNoticeTv = null;
    target.collectRl = null;
    target.collectTv = null;
    target.cartRl = null;
    target.sellOutBtn = null;
    target.buyNowBtn = null;
    target.btnSharePromote = null;
    target.btnBuyNow = null;
    target.btnInitiateGroupEarn = null;
    target.addCartBuyLl = null;
    target.groupBuyLl = null;
    target.PriceDiscussIv = null;
    target.priceDisCussTv = null;
    target.priceDiscussLl = null;
    target.proDetailImgVp = null;
    target.proImgPageTv = null;
    target.groupBuyNowBtn = null;
    target.openGroupBtn = null;
    target.detailErrorInfoTv = null;
    target.proEmptyLl = null;
    target.proDetailBannerRl = null;
    target.proDetailWebView = null;
    target.sdlPro = null;
    target.proDetailFooterLl = null;
    target.mealView = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.tvDetailStockHint = null;
    target.btnCatering = null;
    target.proDetailVideoView = null;
    target.mFloatVideoRlyt = null;
    target.mFloatVideoTextureGroup = null;
    target.mFloatPLVideoTextureView = null;
    target.mFloatPortraitMC = null;
    target.proDetailCouponView = null;
    target.proDetailLabelInfoView = null;
    target.proDetailServiceTipView = null;
    target.llProDetail = null;
    target.viewEmpty = null;
    target.proDetailRecommendView = null;
    target.proDetailScrollView = null;
    target.ivGroupEarnTag = null;
    target.clGroupEarn = null;
    target.tvGroupEarnPrice = null;
    target.tvGroupEarnOriginPrice = null;
    target.tvGroupEarnSaleCount = null;
    target.earnTimeDown = null;
    target.earnPersonView = null;
    target.marqueeView = null;
    target.adRecycle = null;
    target.ivTopAdShop = null;
    target.lnScrollContent = null;
    target.lnTopAdShop = null;
    target.ivTopShopImg = null;
    target.tvTopShopName = null;
    target.tvTopShopScore = null;
    target.tvTopGoodsCount = null;
    target.tvTopSellCount = null;
    target.rlFreeBuy = null;
    target.lnFreeBuyNow = null;
    target.tvFreeBuyNow = null;
    target.tvFreeBuyTip = null;

    // Removing each listener drops the anonymous class, which captured the activity, from the
    // view; nulling the field then releases the view from this binding. No null check is needed
    // because a binding object exists only if the constructor set every one of these fields.
    collectRlView.setOnClickListener(null);
    collectRlView = null;
    cartRlView.setOnClickListener(null);
    cartRlView = null;
    sellOutBtnView.setOnClickListener(null);
    sellOutBtnView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    // Clearing this one listener detaches both the onClick and onViewClicked forwarding for
    // btnSharePromote.
    btnSharePromoteView.setOnClickListener(null);
    btnSharePromoteView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    btnInitiateGroupEarnView.setOnClickListener(null);
    btnInitiateGroupEarnView = null;
    priceDiscussLlView.setOnClickListener(null);
    priceDiscussLlView = null;
    groupBuyNowBtnView.setOnClickListener(null);
    groupBuyNowBtnView = null;
    openGroupBtnView.setOnClickListener(null);
    openGroupBtnView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnCateringView.setOnClickListener(null);
    btnCateringView = null;
    rlFreeBuyView.setOnClickListener(null);
    rlFreeBuyView = null;
    lnFreeBuyNowView.setOnClickListener(null);
    lnFreeBuyNowView = null;
    // Views bound only for clicks are released the same way, although the activity never held a
    // field for them.
    contactGuiderRlView.setOnClickListener(null);
    contactGuiderRlView = null;
    ivVideoCloseView.setOnClickListener(null);
    ivVideoCloseView = null;
    clTopShopInfoView.setOnClickListener(null);
    clTopShopInfoView = null;
    // Last of the click-only views; after this line the binding holds no reference to the activity
    // or to any view.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
