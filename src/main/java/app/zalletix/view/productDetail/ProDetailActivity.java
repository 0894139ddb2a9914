/*
 * Shows one product's detail screen and handles everything a shopper can do from it. Intent extras
 * set the item, store and stock context. ProductPresenter and ProSkuPresenter then load the item,
 * and their callbacks fill the banner, price, promotion, coupon, shop and footer sections; further
 * requests are chained off the first detail response. Footer buttons choose an operation type and
 * open the shared NewProdetailSkuDialog, whose buyNow and addCart callbacks submit orders or cart
 * adds. Shared fields such as proDetailBean, proSkuInfoBean, sponId and mCurShareWay link these
 * steps, and EventBus events from other screens refresh the page, close it or hand back the
 * floating video.
 */
package app.zalletix.view.productDetail;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.event.VideoImageEvent;
import app.zalletix.model.event.VideoImageOutEvent;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.customer.EventRefreshBean;
import app.zalletix.model.javabean.groupEarn.DomainBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.homepage.NoReadCouponBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.productDetail.ProductShopBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.presenter.customer.CouponContract;
import app.zalletix.presenter.customer.CouponPresenter;
import app.zalletix.presenter.customer.CustomBulletinContract;
import app.zalletix.presenter.customer.CustomBulletinPresenter;
import app.zalletix.presenter.customer.ShareDomainContract;
import app.zalletix.presenter.customer.ShareDomainPresenter;
import app.zalletix.presenter.productDetail.GroupEarnSuccessContract;
import app.zalletix.presenter.productDetail.ProDetailShopInfoContract;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.presenter.productDetail.ProductDetailContract;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.sdk.IM.CustomMessageCreater;
import app.zalletix.sdk.IM.IMEvent;
import app.zalletix.sdk.IM.IMMessageModel;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.sdk.IM.PoiHelper;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.rongyun.event.StartPrivateChatEvent;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.sdk.udesk.LdyUdeskProDetatl;
import app.zalletix.sdk.umeng.share.IntegralShareCallBack;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.BannerVideoImageAdapter;
import app.zalletix.view.H5.CommonWebView;
import app.zalletix.view.MainActivity;
import app.zalletix.view.ShareWithPosterDialog;
import app.zalletix.view.bargain.BargainDetailActivity;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.HomeCouponDialog;
import app.zalletix.view.customView.ShareGetIntegralPopupWindow;
import app.zalletix.view.group.GroupTipsDialog;
import app.zalletix.view.groupEarn.GroupEarnActivity;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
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
import app.zalletix.view.shopStore.ShopStoreActivity;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;
import app.zalletix.view.video.MediaController;
import app.zalletix.view.video.OnCoverImageClickListener;
import app.zalletix.view.video.VideoImageActivity;
import app.zalletix.view.video.VideoLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.AVOptionsUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.widget.BaseDialog;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;
import com.sylarix.rongcloud.listener.IUnReadMsgCountListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Conversation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.engine.QRCodeExtra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 商品详情页
 */
public class ProDetailActivity extends LdyBaseActivity implements NewProdetailSkuDialog.SkuOperationListener, ProductPresenter.PackageListListener, ShareDomainContract {

    /**
     * Values for mCurShareWay. TOP_SHARE makes the poster use the item poster URL and INVITE_SHARE
     * the group poster URL, as chosen in getShareUrl.
     */
    private static final int TOP_SHARE = 0;
    private static final int INVITE_SHARE = 1;
    @BindView(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    @BindView(R.id.pro_empty_ll)
    LinearLayout proEmptyLl;

    @BindView(R.id.pro_detail_scroll_view)
    NestedScrollView proDetailScrollView;
// 商品的详情banner。标题、图片等
    @BindView(R.id.pro_detail_img_vp)
    ViewPager proDetailImgVp;
    @BindView(R.id.pro_img_page_tv)
    TextView proImgPageTv;
    @BindView(R.id.pro_detail_banner_rl)
    ConstraintLayout proDetailBannerRl;

    /**
     * Set in initOtherView to the screen width, which is also the height of the square banner.
     * onScrollChanged measures the float-video threshold against it.
     */
    private int displayHeight;
    /**
     * True once the scroll offset reaches 30 px. The RefreshProductInfoEvent handler reads it to
     * restore the status bar colour that matches the toolbar.
     */
    private boolean isCollapsedState;
    /**
     * Becomes true after the first full detail load. Later calls to showProDetailData then
     * re-render everything except the banner pager.
     */
    private boolean isInit;
    // 视频的悬浮窗
    private boolean isSlideShow;
    @BindView(R.id.video_texture_view)
    PLVideoTextureView mFloatPLVideoTextureView;
    @BindView(R.id.media_controller)
    MediaController mFloatPortraitMC;
    @BindView(R.id.rlyt_float_video)
    RelativeLayout mFloatVideoRlyt;
    @BindView(R.id.video_texture_group)
    FrameLayout mFloatVideoTextureGroup;
    private VideoLayout mVideoLayout;
    /**
     * Set in initStartFloatVideo. showFloatVideo uses it to configure the floating player once,
     * and afterwards only moves the texture view across.
     */
    private boolean mIsInitedPLVideo;

    @BindView(R.id.pro_detail_web_view)
    CommonWebView proDetailWebView;

    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.sdl_pro)
    SlideDetailsLayout sdlPro;
    @BindView(R.id.ll_pro_detail)
    LinearLayout llProDetail;

    @BindView(R.id.tv_detail_stock_hint)
    TextView tvDetailStockHint;
    @BindView(R.id.pro_detail_recommend_view)
    ProDetailRecommendUI proDetailRecommendView;
    @BindView(R.id.pro_detail_shop_info_view)
    ProDetailShopInfoUI proDetailShopInfoView;
    @BindView(R.id.pro_detail_delivery_mode_view)
    ProDetailDeliveryModeUI proDetailDeliveryModeView;
    @BindView(R.id.pro_detail_evaluate_info_view)
    ProDetailEvaluateInfoUI proDetailEvaluateInfoView;
    @BindView(R.id.pro_detail_brand_info_view)
    ProDetailBrandInfoUI proDetailBrandInfoView;
    @BindView(R.id.pro_detail_title_info_view)
    ProDetailTitleInfoUI proDetailTitleInfoView;
    @BindView(R.id.pro_detail_count_down_view)
    ProDetailCountDownUI proDetailCountDownView;
    @BindView(R.id.pro_detail_price_view)
    ProDetailPriceUI proDetailPriceView;
    @BindView(R.id.pro_detail_label_info_view)
    ProDetailLabelInfoUI proDetailLabelInfoView;
    @BindView(R.id.pro_detail_service_tip_view)
    ProDetailServiceTipInfoUI proDetailServiceTipView;
    @BindView(R.id.pro_detail_group_info_view)
    ProDetailGroupInfoUI proDetailGroupInfoView;
    @BindView(R.id.pro_detail_promotion_info_view)
    ProDetailPromotionInfoUI proDetailPromotionInfoView;
    @BindView(R.id.pro_detail_coupon_view)
    ProDetailCouponUI proDetailCouponView;
    @BindView(R.id.pro_detail_live_info_view)
    ProDetailLiveInfoUI proDetailLiveInfoView;
    @BindView(R.id.marqueeView)
    UPMarqueeView marqueeView;
    @BindView(R.id.rlTitle)
    Toolbar rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 下架、立即购买等数据显示
    @BindView(R.id.pro_detail_footer_ll)
    LinearLayout proDetailFooterLl;
    // 个人购买button
    @BindView(R.id.add_cart_buy_ll)
    LinearLayout addCartBuyLl;
    //分享推广
    @BindView(R.id.btnSharePromote)
    Button btnSharePromote;
    @BindView(R.id.btnBuyNow)
    Button btnBuyNow;
    // 发起拼购
    @BindView(R.id.btnInitiateGroupEarn)
    Button btnInitiateGroupEarn;
    // 免费购买
    @BindView(R.id.free_buy_rl)
    RelativeLayout rlFreeBuy;
    // 免费购买
    @BindView(R.id.free_buy_now_ll)
    LinearLayout lnFreeBuyNow;
    @BindView(R.id.tvFreeBuyNow)
    TextView tvFreeBuyNow;
    @BindView(R.id.tvFreeBuyTip)
    TextView tvFreeBuyTip;
    // 价格点评
    @BindView(R.id.price_discuss_ll)
    LinearLayout priceDiscussLl;
    @BindView(R.id.price_discuss_tv1)
    TextView priceDisCussTv;
    @BindView(R.id.price_discuss_iv)
    ImageView PriceDiscussIv;
    // 餐饮
    @BindView(R.id.btn_catering)
    Button btnCatering;
    // 联系导购
    @BindView(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    // 收藏状态
    private int hasCollect = 0;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.product_detail_im_notice_tv)
    IMUnReadView productDetailImNoticeTv;
    // 收藏、联系导购、购物车
    @BindView(R.id.collect_rl)
    RelativeLayout collectRl;
    @BindView(R.id.cart_rl)
    RelativeLayout cartRl;
    @BindView(R.id.sell_out_btn)
    Button sellOutBtn;
    @BindView(R.id.buy_now_btn)
    Button buyNowBtn;

    // 拼团相关
    @BindView(R.id.group_buy_ll)
    LinearLayout groupBuyLl;
    @BindView(R.id.group_buy_now_btn)
    Button groupBuyNowBtn;
    @BindView(R.id.open_group_btn)
    Button openGroupBtn;
    // 套餐相关
    @BindView(R.id.meal_view)
    ProDetailMealUI mealView;
    // 拼赚相关
    @BindView(R.id.clGroupEarn)
    ConstraintLayout clGroupEarn;
    @BindView(R.id.tvGroupEarnPrice)
    TextView tvGroupEarnPrice;
    @BindView(R.id.tvGroupEarnOriginPrice)
    TextView tvGroupEarnOriginPrice;
    @BindView(R.id.tvGroupEarnSaleCount)
    TextView tvGroupEarnSaleCount;
    @BindView(R.id.earnTimeDown)
    GroupEarnTimeCountDownView earnTimeDown;
    @BindView(R.id.pro_detail_earn_person_view)
    GroupEarnPersonUI earnPersonView;
    //视频相关
    @BindView(R.id.id_video_pro_detail)
    ImageView proDetailVideoView;
    /**
     * After the first showProDetailData call this is never null, because a null response is
     * replaced with an empty bean. Many click handlers and callbacks read it directly and depend
     * on that first call.
     */
    private ProDetailBean proDetailBean;
    private CityDeliveryBean cityDelivery;
    private ShareGetIntegralPopupWindow shareGetIntegralPopupWindow;
    private BaseRecyclerAdapter mAdAdapter;
    private String businessType;
    private String detailURL;
    /**
     * Set in changeFooterBtn when a catering item offers delivery type 2. It decides whether
     * btn_catering opens the SKU dialog or the ordering area. Nothing in this class sets it back
     * to false.
     */
    private boolean isSupportPackage;
    /**
     * Context taken from the intent; stockType and packageId default to "0". initData may later
     * fill regionCode from a locally stored next-day address.
     */
    private String proId, proType, storeId, stockType = "0", liveId, liveType, packageId, regionCode = "";
    /**
     * 0 when the SKU fetch came from group_buy_now_btn and 1 when it came from open_group_btn.
     * itemSkuInfo turns these into SKU dialog operation types 1 and 3.
     */
    private int groupOperation;
    private ProductPresenter productPresenter;
    private ProSkuPresenter proSkuPresenter;
    // 通过规格弹框调用
    private NewProdetailSkuDialog skuDialog;
    /**
     * The last SKU response, stamped with item id, region and stock type. Every purchase button
     * checks that it is non-null before opening the dialog, so these buttons do nothing until it
     * arrives.
     */
    private ProSkuInfoBean proSkuInfoBean;
    /**
     * Group start time minus server time in milliseconds, written by checkTime. A positive value
     * means the group has not started yet.
     */
    private long endCountdownMillisecond;
    private String groupActivityId = "";
    private CountDownUtil countDownUtil;
    private String pickStoreId = "";
    // 分享代理人ID
    private String shareAgentId = "";
    private ConfirmDialog confirmDialog;
    /**
     * Group-earn id attached to orders. It is null for plain purchases, "0" when starting a new
     * group earn, and the chosen person's id when joining one. buyResult appends it to the order
     * params and skipGroupEarnPager appends it to the page URL.
     */
    private String sponId;
    /**
     * sponId from the launching intent. It is sent with the detail request and used for the top
     * share of items where getIsBbpItem is true.
     */
    private String extraSponId = "";
    private ArrayList<BaseModel> banners;
    private BannerAdapter bannerAdapter;
    private BannerVideoImageAdapter bannerVideoAdapter;
    private SponPersonBean sponPersonBean;
    private ProductShopBean productShopBean;
    @BindView(R.id.lnScrollContent)
    LinearLayout lnScrollContent;
    @BindView(R.id.lnTopAdShop)
    LinearLayout lnTopAdShop;
    @BindView(R.id.ivTopShopImg)
    ImageView ivTopShopImg;
    @BindView(R.id.ivTopAdShop)
    ImageView ivTopAdShop;
    @BindView(R.id.tvTopShopName)
    TextView tvTopShopName;
    @BindView(R.id.tvTopGoodsCount)
    TextView tvTopGoodsCount;
    @BindView(R.id.tvTopSellCount)
    TextView tvTopSellCount;
    @BindView(R.id.tvTopShopScore)
    TextView tvTopShopScore;
    @BindView(R.id.ad_recyclerview)
    RecyclerView adRecycle;
    /**
     * The latest vertical offset from onScrollChanged. It is reused when the slide panel closes to
     * decide whether the pinned shop header shows.
     */
    private int scrollDistance;
    @BindView(R.id.ivGroupEarnTag)
    ImageView ivGroupEarnTag;
    private ShareWithPosterDialog mShareWithPosterDialog;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Set to TOP_SHARE or INVITE_SHARE just before a share dialog opens. When result code 8 later
     * opens the poster dialog, getShareUrl uses it to pick the matching URL.
     */
    private int mCurShareWay;
    private ShareDomainPresenter shareDomainPresenter;


    /**
     * Sends platform share results through handleShareResultByStatusCode. In this class it is
     * passed only to the group invite share dialog.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onShareComplete(int shareResultCode, Platform sharePlatForm) {
            handleShareResultByStatusCode(shareResultCode);
        }
    };

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pro_detail_new;
    }

    @Override
    protected void onCreate() {
        // initView must run first. It binds views, reads intent extras and creates skuDialog, and
        // initData and the presenter callbacks rely on all three.
        initView();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread badge is fetched here only on the IM path; on the default customer-service
        // path refreshMessageNum updates it instead. The conversation id is the guider id prefixed
        // with "dg_", the same key refreshRcMessageNum matches.
        if (!UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            //初始化客服数量
            RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, "dg_" + Constants.cust.getGuiderId(), new IUnReadMsgCountListener() {
                @Override
                public void getUnReadMsgCount(int unReadMsgCount) {
                    if (productDetailImNoticeTv != null) {
                        productDetailImNoticeTv.setGuiderCount(unReadMsgCount, false);
                    }
                }
            });
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(rlTitle, true);
    }
    public void initView() {
        // Views must be bound before dealWithIntentParams, which pushes stockType and cityDelivery
        // into bound custom views. The EventBus registration made next is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getWindow().setBackgroundDrawable(null);
        dealWithIntentParams();
        initTitle();
        setListener();
        initOtherView();
    }

    private void initTitle() {
        tvTitle.setText("商品详情");
        setImmersion();
        setExpandedState();
        // The detail list sits under a toolbar overlaid on the banner, so it is padded by status
        // bar plus action bar height. The scroll view only clears the status bar.
        llProDetail.setPadding(0, BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight(), 0, 0);
        proDetailScrollView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 处理scheme链接传递过来的参数
     */
    private void dealWithIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // App-indexing intents carry only item, live and city-delivery extras. Store id therefore
        // comes from the current customer, and stock, package, type and business fields get fixed
        // defaults. On the normal path each field falls back separately: an empty businessType
        // becomes "0", an empty or "0" storeId becomes the customer's store, and an empty itemType
        // becomes "1".
        if (App.getContext().getAppIndexingManager().isAppIndexing(intent)) {
            Constants.getCustomer();
            storeId = Constants.cust.getStoreId();
            stockType = "0";
            packageId = "0";
            proType = "1";
            businessType = "0";
            proId = StringUtils.isEmpty(intent.getStringExtra("itemId")) ? "" : intent.getStringExtra("itemId");
            liveId = intent.getStringExtra("liveId");
            liveType = intent.getStringExtra("liveType");
            cityDelivery = (CityDeliveryBean) intent.getSerializableExtra("CityDelivery");
        } else {
            businessType = StringUtils.isEmpty(intent.getStringExtra("businessType")) ? "0" : intent.getStringExtra("businessType");
            storeId = StringUtils.isEmpty(intent.getStringExtra("storeId")) || TextUtils.equals("0", intent.getStringExtra("storeId")) ? Constants.cust.getStoreId() : intent.getStringExtra("storeId");
            proId = StringUtils.isEmpty(intent.getStringExtra("itemId")) ? "" : intent.getStringExtra("itemId");
            proType = StringUtils.isEmpty(intent.getStringExtra("itemType")) ? "1" : intent.getStringExtra("itemType");
            liveId = intent.getStringExtra("liveId");
            liveType = intent.getStringExtra("liveType");
            stockType = StringUtils.isEmpty(intent.getStringExtra("stockType")) ? "0" : intent.getStringExtra("stockType");
            packageId = StringUtils.isEmpty(intent.getStringExtra("packageId")) ? "0" : intent.getStringExtra("packageId");
            regionCode = intent.getStringExtra("RegionCode");
            cityDelivery = (CityDeliveryBean) intent.getSerializableExtra("CityDelivery");
            groupActivityId = intent.getStringExtra("groupActivityId");
            pickStoreId = intent.getStringExtra("pickStoreId");
            shareAgentId = intent.getStringExtra("shareAgentId");
            extraSponId = intent.getStringExtra("sponId");
        }
        // Both views get these values before any request, so their later rendering uses the same
        // stock type and city delivery as the requests.
        proDetailPromotionInfoView.setStockType(stockType);
        proDetailDeliveryModeView.setCityDelivery(cityDelivery);
    }

    private void initShareView() {
        ivShare.setVisibility(View.VISIBLE);
        // The share icon is chosen as follows. Commission show mode 1 gives one icon. Mode 0, when
        // the share config has sending integral for shared items turned on, gives the integral
        // icon. Any other case, including no bean yet, uses the default icon.
        if (proDetailBean != null) {
            if (BaseParser.parseInt(proDetailBean.getCommissionShowMode()) == 1) {
                ivShare.setImageResource(R.drawable.ic_share02);
            } else {
                if (SysHelper.getShareBusinessConfig().isOpenShareItemSendIntegral() && BaseParser.parseInt(proDetailBean.getCommissionShowMode()) == 0) {
                    ivShare.setImageResource(R.drawable.ic_share_detail_new);
                } else {
                    ivShare.setImageResource(R.drawable.ic_share02_detail_new);
                }
            }
        } else {
            ivShare.setImageResource(R.drawable.ic_share02_detail_new);
        }
    }

    private void initOtherView() {
        // One dialog instance serves every purchase flow. This activity receives its buyNow and
        // addCart callbacks and only changes the dialog's data and operation type on each click.
        skuDialog = new NewProdetailSkuDialog(this);
        skuDialog.setSkuOperationListener(this);
        skuDialog.setStockType(stockType);
        // The banner height is set to the display width, which makes it square. For example, a
        // 1080 px wide screen gives a 1080 px tall banner, and the same value is kept in
        // displayHeight.
        ViewGroup.LayoutParams layoutParams = proDetailBannerRl.getLayoutParams();
        layoutParams.height = DimensUtil.getDisplayWidth(this);
        proDetailBannerRl.setLayoutParams(layoutParams);

        displayHeight = DimensUtil.getDisplayWidth(this);
        // Business type "1" hides both the collect entry and the cart entry.
        collectRl.setVisibility(TextUtils.equals("1", businessType) ? View.GONE : View.VISIBLE);
        cartRl.setVisibility(TextUtils.equals("1", businessType) ? View.GONE : View.VISIBLE);
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            guiderAliasTv.setText("客服");
        } else {
            guiderAliasTv.setText(StringUtils.isEmpty(SysHelper.getGuiderAlias(this)) ? "导购" : SysHelper.getGuiderAlias(this));
        }
        // If the device is offline at start, the error layout shows. initData also skips the
        // detail request when offline, so the screen stays on that message.
        if (NetUtil.isNetworkConnected(this)) {
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }

        adRecycle.setLayoutManager(new LinearLayoutManager(this));
        adRecycle.setNestedScrollingEnabled(false);
        // The adapter starts empty. The custom bulletin callback in initData either fills it or
        // hides the list.
        mAdAdapter = new BaseRecyclerAdapter(null, this);
        adRecycle.setAdapter(mAdAdapter);
    }

    private void setListener() {
        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The slide layout switches between the product section and the web detail below it. OPEN
        // hides the shop header. Any other status re-checks the header after a layout pass, using
        // the last scroll offset, because lnScrollContent's height is only reliable once it has
        // been laid out.
        sdlPro.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.OPEN) {
                    lnTopAdShop.setVisibility(View.GONE);
                } else {
                    lnScrollContent.post(new Runnable() {
                        @Override
                        public void run() {
                            int height = lnScrollContent.getHeight();
                            if (scrollDistance >= height && productShopBean != null && !ListUtils.isEmpty(productShopBean.getAdList())) {
                                lnTopAdShop.setVisibility(View.VISIBLE);
                            } else {
                                lnTopAdShop.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // If the panel opens while the banner video is playing and no float is showing,
                // the video moves to the floating window and isSlideShow records that the slide
                // caused it. On a later status change the float is hidden only when that flag is
                // set and the float is visible.
                if (mVideoLayout != null) {
                    if (status == SlideDetailsLayout.Status.OPEN && mVideoLayout.getPlayerState() == PlayerState.PLAYING
                            && mFloatVideoRlyt.getVisibility() == View.GONE) {
                        isSlideShow = true;
                        showFloatVideo();
                    } else if (isSlideShow && mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                        hideFloatVideo();
                    }
                }


            }

            @Override
            public void onScrollChanged(int t) {
                scrollDistance = t;
                lnScrollContent.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = lnScrollContent.getHeight();
                        // The shop header appears only after the user has scrolled past the whole
                        // top content and the shop has at least one ad.
                        if (t >= height && productShopBean != null && !ListUtils.isEmpty(productShopBean.getAdList())) {
                            lnTopAdShop.setVisibility(View.VISIBLE);
                        } else {
                            lnTopAdShop.setVisibility(View.GONE);
                        }
                    }
                });
                // A 30 px threshold switches between the transparent toolbar and the solid toolbar
                // with a visible title.
                if (t >= 30) {
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();

                }
                if (mVideoLayout != null) {
                    Log.e("video", "displayHeight" + displayHeight);
                    Log.e("scrollY", "scrollY" + t);
                    // The threshold is the point where the square banner leaves the area under the
                    // toolbar: display width minus 56 dp minus the status bar height. Example:
                    // 1080 px width, 56 dp = 168 px at density 3 and a 72 px status bar give 840.
                    // At t >= 840 a playing video floats; at t <= 840 a visible float is brought
                    // back inline.
                    if (t >= displayHeight - DensityUtil.dp2px(56) - DimensUtil.getStatusHeight(ProDetailActivity.this) &&
                            mVideoLayout.getPlayerState() == PlayerState.PLAYING
                            && mFloatVideoRlyt.getVisibility() == View.GONE) {
                        showFloatVideo();
                    } else if (t <= displayHeight - DensityUtil.dp2px(56) - DimensUtil.getStatusHeight(ProDetailActivity.this) &&
                            mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                        hideFloatVideo();
                    }
                }
            }

            @Override
            public void onMoveChange(float p) {
            }
        });

        proDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // With a video, page 0 is the video. Returning to page 0 restarts a paused video;
                // the indicator and play icon are hidden unless the player is idle, in which case
                // they show. Leaving page 0 pauses playback. The indicator text is position + 1
                // over the page count, so index 2 of 5 shows 3/5.
                if (StringUtils.notBank(proDetailBean.getVideoUrl())) {
                    bannerVideoAdapter.setCurrentposition(position);
                    if (position == 0) {
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PAUSED) {
                            mVideoLayout.restartCurVideoView();
                        }
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() != PlayerState.IDLE) {
                            proImgPageTv.setVisibility(View.GONE);
                            proDetailVideoView.setVisibility(View.GONE);
                        } else {
                            proImgPageTv.setText((position + 1) + "/" + bannerVideoAdapter.getCount());
                            proImgPageTv.setVisibility(View.VISIBLE);
                            proDetailVideoView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        proDetailVideoView.setVisibility(View.GONE);
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
                            mVideoLayout.pauseCurVideoView();
                        }
                        proImgPageTv.setText(position + 1 + "/" + bannerVideoAdapter.getCount());
                        proImgPageTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    proImgPageTv.setText(position + 1 + "/" + bannerAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        earnPersonView.setGroupEarnUICallback(new GroupEarnPersonUI.GroupEarnUICallback() {
            @Override
            public void onGroupEarn(SponPersonBean sponPersonBean) {
                // Starting a group earn from a person row opens the SKU dialog with operation type
                // 5, the same as btnInitiateGroupEarn, but carries that person's sponId.
                sponId = String.valueOf(sponPersonBean.getSponId());
                if (skuDialog != null && proSkuInfoBean != null) {
                    if ("BBP拉新福利".equals(proDetailBean.getBusinessNo())) {
                        skuDialog.setBBPGoods(true);
                    }
                    skuDialog.setDataAndOperationType(proSkuInfoBean, 5);
                    skuDialog.show();
                }
            }
            @Override
            public void onJoinGroupEarn(SponPersonBean sponPersonBean) {
                sponId = String.valueOf(sponPersonBean.getSponId());
                // Joining goes straight to the server. Success arrives in
                // joinGroupEarnAwardSuccess, which marks the person as joined and shows the result
                // dialog.
                productPresenter.joinGroupEarn(Constants.getCustomerId(),sponId, sponPersonBean);
            }
            @Override
            public void onJoinedGroupEarnShare(SponPersonBean sponPersonBean) {
                getShareDomainData(sponPersonBean);
            }
        });
    }

    private void getShareDomainData(SponPersonBean sponPersonBean) {
        // The person is kept so getShareDomainSuccess can pass them to the share dialog. The
        // request is keyed by their sponId and the item id.
        this.sponPersonBean = sponPersonBean;
        shareDomainPresenter.getShareDomainData(String.valueOf(sponPersonBean.getSponId()), String.valueOf(proDetailBean.getLocalItemId()));
    }

    @Override
    public void getShareDomainSuccess(final DomainBean domainBean) {

        // This share resets the poster choice to the item URL. Nothing is shown when the server
        // returns no share title.
        mCurShareWay = TOP_SHARE;
        if (!StringUtils.isEmpty(domainBean.getShareTitle())) {
            MobclickAgent.onEvent(this, "goodsDetailShareEvent");


            String picUrl = "";
            if (!StringUtils.isEmpty(proDetailBean.getPicUrl())) {
                picUrl = proDetailBean.getPicUrl();
            }
            String shareTitle = domainBean.getShareTitle();
            String shareContent = domainBean.getShareContent();
            String sharePageUrl = domainBean.getShareUrl();

            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(shareTitle);
            shareBean.setContent(shareContent);
            shareBean.setImageDesc(picUrl);
            QRCodeExtra qrCodeExtra = new QRCodeExtra();
            qrCodeExtra.setQrName("扫码查看更多商品信息");
            shareBean.setExtra(qrCodeExtra);
            shareBean.setTargetUrl(sharePageUrl);
            IntegralShareCallBack integralShareCallBack = new IntegralShareCallBack(this);
            integralShareCallBack.setShareType(1);
            integralShareCallBack.setShareTypeId(proDetailBean.getLocalItemId());

            // Unlike handlerShare, the title, text and link come from the domain response. The
            // image is the item's main picture, not its share picture.
            new ProDetailShareDialog(this).setGroupEarnProductDetailInfo(proDetailBean, shareBean, sponPersonBean);
        }
    }

    private void setExpandedState() {
        // blendARGB with ratio 0 returns the first colour, 0, which is fully transparent. With
        // ratio 1 in setCollapsedState it returns the toolbar colour.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(this,R.color.u1city_frame_toolbar_bg_color), 0));
        tvTitle.setAlpha(0);
    }

    private void setCollapsedState() {
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(this,R.color.u1city_frame_toolbar_bg_color), 1));
        tvTitle.setAlpha(1);
    }

    public void initData() {
        productPresenter = new ProductPresenter(this);
        proSkuPresenter = new ProSkuPresenter(this);
        productPresenter.setPackageListListener(this);
        shareDomainPresenter = new ShareDomainPresenter(this);
        shareDomainPresenter.setShareDomainContract(this);

        // For stock types other than 1 and 2, a locally stored next-day address for this item
        // replaces the intent region code. The first row found is used.
        if (BaseParser.parseInt(stockType) != 1 && BaseParser.parseInt(stockType) != 2) {
            List<NextDayAddressBean> nextDayAddressBeans = DataSupport.where("proId = ?", proId).find(NextDayAddressBean.class);
            if (!ListUtils.isEmpty(nextDayAddressBeans)) {
                regionCode = nextDayAddressBeans.get(0).getRegionCode();
            }
        }

        // The callbacks must be attached before loadDetailData sends the request, because the
        // presenter reports its results into them.
        getProDetailData();
        if (NetUtil.isNetworkConnected(this)) {
            loadDetailData();
        }
        CustomBulletinPresenter customBulletinPresenter = new CustomBulletinPresenter(this);
        // An empty bulletin list hides the RecyclerView; a non-empty one replaces the adapter's
        // data.
        customBulletinPresenter.setCustomBulletinContract(new CustomBulletinContract() {
            @Override
            public void getCustomBulletinSuccess(List<BaseDataBean> dataBeans) {
                if (ListUtils.isEmpty(dataBeans)) {
                    adRecycle.setVisibility(View.GONE);
                } else {
                    mAdAdapter.setNewData(dataBeans);
                }
            }
        });
        customBulletinPresenter.getCustomBulletin();
    }

    private void loadDetailData() {
        if (productPresenter != null) {
            // An unset region code is sent as "". The customer's coordinates come from the
            // app-wide location values.
            productPresenter.getUpdateItemDetail(Constants.getCustomerId() + "", proId, App.getContext().customerLng, App.getContext().customerLat, stockType, StringUtils.isEmpty(regionCode) ? "" : regionCode, "", groupActivityId, businessType, extraSponId);
        }

    }

    private void getProDetailData() {
        // Central callback set for detail data. The first detail response drives a chain: render
        // the data, set the share icon, call getModularData for SKU and side data, show the share
        // tip popup, then request shop info and the group-earn success list.
        productPresenter.setDetailContract(new ProductDetailContract() {
            @Override
            public void getProductDetailBean(ProDetailBean proDetailBean) {
                viewEmpty.setVisibility(View.GONE);
                sdlPro.setVisibility(View.VISIBLE);
                // showProDetailData stores the bean in the field, so it must run before the
                // getIsBbpItem check below, which reads the field rather than the parameter.
                showProDetailData(proDetailBean, 0);
                initShareView();
                getModularData();
                initShareGetIntegralTipsPopupWindow();
                isInit = true;
                if (ProDetailActivity.this.proDetailBean.getIsBbpItem()) {
                    showGroupEarnData(proDetailBean);
                }
                productPresenter.getShopInfoData(proId);
                productPresenter.getGroupEarnSuccessList(Constants.getCustomerId(), proId);
            }

            @Override
            public void getItemRecommListInfo(List<ProDetailRecommendBean> recommendBean) {
                if (proDetailRecommendView != null) {
                    proDetailRecommendView.setData(recommendBean);
                }
            }

            @Override
            public void itemLiveInfo(List<LiveBean> liveBeans) {
                if (proDetailLiveInfoView != null) {
                    proDetailLiveInfoView.setLiveInfo(liveBeans);
                }
            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean) {
                if (proEvaluationInfoBean != null && proDetailEvaluateInfoView != null) {
                    proDetailEvaluateInfoView.setEvaluateData(proEvaluationInfoBean, proId);
                }
            }

            @Override
            public void itemCouponList(List<CashCouponBean> successCoupon, List<CashCouponBean> failCoupon) {
                proDetailCouponView.setCouponInfoData(proDetailBean, successCoupon, failCoupon);
                // When there is no usable coupon, the promotion block gets a 10 dp top gap instead
                // of sitting under the coupon row. The service tip block follows the same rule for
                // promotion tags.
                proDetailPromotionInfoView.setPadding(0, ListUtils.isEmpty(successCoupon) ? DimensUtil.dpToPixels(ProDetailActivity.this, 10) : 0, 0, 0);
            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean promotionTagListBean) {

                proDetailPromotionInfoView.setPromotionInfoData(proDetailBean, promotionTagListBean);
                proDetailServiceTipView.setPadding(0, ListUtils.isEmpty(promotionTagListBean.getPromotionTagList()) ? DimensUtil.dpToPixels(ProDetailActivity.this, 10) : 0, 0, 0);
            }

            @Override
            public void joinGroupImmediately(int flag, ContentValues contentValues) {
                dealGroupBuyData(flag, contentValues);
            }

            @Override
            public void groupEarnInfo(GroupEarnBean groupEarnBean) {
                // Group-earn info responses, whether success or failure, re-render from the stored
                // bean. The banner is left alone because isInit is already true after the first
                // load.
                showProDetailData(proDetailBean, 0);
                initShareView();
                getModularData();
                initShareGetIntegralTipsPopupWindow();
                isInit = true;
            }

            @Override
            public void groupEarnInfoFail() {
                showProDetailData(proDetailBean, 0);
                initShareView();
                getModularData();
                initShareGetIntegralTipsPopupWindow();
                isInit = true;
            }

            @Override
            public void joinGroupEarnAwardSuccess(EarnCommissionBean joinGroupEarnSuccessBean,SponPersonBean sponPersonBean) {
                // The person is marked as joined locally so the success dialog and later shares
                // see the new state. If the reward has a coupon number, a coupon fetch runs and
                // pops HomeCouponDialog when coupons exist.
                sponPersonBean.setIsJoin(1);
                sponPersonBean.setJoinType(2);
                showJoinGroupEarnSuccessDialog(joinGroupEarnSuccessBean,sponPersonBean);
                if (!StringUtils.isEmpty(joinGroupEarnSuccessBean.getCouponNo())){
                    getCouponData();
                }
            }

            @Override
            public void joinGroupEarnAwardFail(String error) {
                ToastUtil.showToast(ProDetailActivity.this,error);
            }

            @Override
            public void error(BaseAnalysis result) {
                viewEmpty.setVisibility(View.GONE);
                // Status codes are handled as follows. "002" still carries item data and renders
                // it with footer status 1 (off shelf). "003" and "006" show the server message.
                // "009" swaps the empty-state image and shows a group-info failure. "001" shows a
                // toast and closes the screen after 600 ms so the toast can be read. Any other
                // code shows a generic error.
                switch (result.getStatus()) {
                    case "002":
                        proDetailBean = JsonAnalysis.getInstance().fromJson(result.getResult(), ProDetailBean.class);
                        showProDetailData(proDetailBean, 1);
                        getModularData();
                        initShareGetIntegralTipsPopupWindow();
                        break;
                    case "003":
                    case "006":
                        showErrorInfo(true, result.msg());
                        break;
                    case "009":
                        ((ImageView) proEmptyLl.getChildAt(0)).setImageResource(R.drawable.emty_image_message);
                        showErrorInfo(true, "~获取商品拼团信息失败~");
                        break;
                    case "001":
                        showToast(result.msg());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 600);
                        break;
                    default:
                        showErrorInfo(true, "获取商品信息错误");
                        break;

                }
            }

            @Override
            public void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessBean) {

            }
        });

        productPresenter.setGroupEarnSuccessContract(new GroupEarnSuccessContract() {
            @Override
            public void getGroupEarnSuccessData(final GroupEarnSuccessBean groupEarnSuccessBean) {
                // The rewarded-earn dialog is limited per calendar day in the device time zone. A
                // new date resets the stored count to 0; on the same date a count above 2 stops
                // here. Trace for one day: the first three calls see counts 0, 1 and 2, show the
                // dialog and store 1, 2 and 3; the fourth sees 3 and returns.
                String saveDetailRewardedEarnDate = SPUtils.getInstance().getString("saveDetailRewardedEarnDate", "");

                Date curDate = new Date(System.currentTimeMillis());

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String curDateStr = formatter.format(curDate);

                int saveDetailRewardedEarnCount = SPUtils.getInstance().getInt("saveDetailRewardedEarnCount", 0);
                if (!saveDetailRewardedEarnDate.equals(curDateStr)) {
                    SPUtils.getInstance().put("saveDetailRewardedEarnCount", 0);
                    SPUtils.getInstance().put("saveDetailRewardedEarnDate", curDateStr);
                    saveDetailRewardedEarnCount = 0;
                } else if (saveDetailRewardedEarnCount > 2) {
                    return;
                }
                RewardedEarnDialog rewardedEarnDialog = new RewardedEarnDialog(ProDetailActivity.this);
                rewardedEarnDialog.setData(groupEarnSuccessBean);
                rewardedEarnDialog.show();
                SPUtils.getInstance().put("saveDetailRewardedEarnCount", ++saveDetailRewardedEarnCount);
            }
        });
        productPresenter.setCollectCallbackListener(new ProductPresenter.CollectCallbackListener() {
            @Override
            public void requestSuccess() {
                // The request toggled whatever state hasCollect held, so the success handler flips
                // it the same way. onClick sends 1 (collect) when hasCollect is 0, otherwise 0.
                if (hasCollect == 0) {
                    changeCollectState(1);
                    ToastUtil.showToast(ProDetailActivity.this, "成功收藏该商品~");
                } else {
                    changeCollectState(0);
                    ToastUtil.showToast(ProDetailActivity.this, "取消收藏该商品~");
                }
            }
        });

        productPresenter.setProDialogContract(new ProSkuDialogContract() {
            @Override
            public void addCartSuccess(int requestNum) {
                ToastUtil.showToast(ProDetailActivity.this, "添加购物车成功");
                EventPostCenter.getInstance().refreshShopCartList();
                // Besides the toast, the shop cart list is refreshed and live screens are told
                // that a cart add happened.
                EventBus.getDefault().post(new LiveEventBean(0, "LIVE_ADD_CART"));
            }

            @Override
            public void buyResult(String data) {
                // The order params are a query string. sponId and then shareAgentId are appended
                // when present, so "a=1" becomes "a=1&sponId=7&shareAgentId=9".
                if (!StringUtils.isEmpty(sponId)) {
                    data = data + "&sponId=" + sponId;
                }
                MobclickAgent.onEvent(ProDetailActivity.this, "goodsDetailBuyEvent");
                if (StringUtils.isEmpty(shareAgentId)) {
                    UIHelper.startCheckOrder(ProDetailActivity.this, data);
                } else {
                    UIHelper.startCheckOrder(ProDetailActivity.this, data + "&shareAgentId=" + shareAgentId);
                }
            }

            @Override
            public void skipGroupEarn() {
                skipGroupEarnPager();
            }

            @Override
            public void contractError(int typeCode, BaseAnalysis error, String data) {
                // Only type 1 errors are handled. "001" and "004" reload the detail and show the
                // server Message. "005", "006", "007" and "008" open GroupTipsDialog with modes 0,
                // 2, 1 and 3. Any other status toasts the message.
                if (typeCode == 1) {
                    String status = error.getStatus();
                    if ("001".equals(status) || "004".equals(status)) {
                        loadDetailData();
                        ToastUtil.showToastLong(ProDetailActivity.this, error.getValue("Message"));
                    } else if ("005".equals(status)) {
                        new GroupTipsDialog(ProDetailActivity.this).setProData(proDetailBean, 0, data, error.getResult());
                    } else if ("006".equals(status)) {
                        new GroupTipsDialog(ProDetailActivity.this).setProData(proDetailBean, 2, data, error.getResult());
                    } else if ("007".equals(status)) {
                        new GroupTipsDialog(ProDetailActivity.this).setProData(proDetailBean, 1, data, error.getResult());
                    } else if ("008".equals(status)) {
                        new GroupTipsDialog(ProDetailActivity.this).setProData(proDetailBean, 3, data, error.getResult());
                    } else {
                        showToast(error.msg());
                    }
                }
            }

            @Override
            public void takeAwayCartResult(String message, int requestNum, int orderAccType) {
            }
        });
        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(final ProSkuInfoBean proSkuInfoBean) {
                // Loading started by the group buttons is dismissed first, so it does not stay up
                // when the response is empty.
                dismissRequestLoading();
                if (proSkuInfoBean == null) {
                    return;
                }
                ProDetailActivity.this.proSkuInfoBean = proSkuInfoBean;

                // The response is stamped with this page's item, region and stock type so the
                // dialog's order params use them.
                proSkuInfoBean.setLocalItemId(proId);
                proSkuInfoBean.setRegionCode(regionCode);
                proSkuInfoBean.setStockType(BaseParser.parseInt(stockType));

                if (proDetailBean == null) {
                    return;
                }

                // For group items this fetch was triggered by a group button, so the dialog opens
                // at once: operation 1 when groupOperation is 0, and operation 3 when it is 1.
                // Non-group items only keep the SKU for later clicks.
                if (!StringUtils.isEmpty(proDetailBean.getGroupActivityId()) && skuDialog != null && proSkuInfoBean != null) {

                    skuDialog.setDataAndOperationType(proSkuInfoBean, groupOperation == 0 ? 1 : 3);
                    skuDialog.show();
                }
            }

            @Override
            public void getAreaListSuccess(String areaCode) {
            }

            @Override
            public void getAreaListError() {
            }
        });
        productPresenter.setProDetailShopInfoContract(new ProDetailShopInfoContract() {
            @Override
            public void getProDetailShopInfoSuccess(final ProductShopBean productShopBean2) {
                // Fills the shop info section and the pinned shop header. The header shows only
                // when the shop has ads, using the first ad's picture.
                productShopBean = productShopBean2;
                proDetailShopInfoView.setShopInfoData(productShopBean, proId, proDetailBean);

                WelreVioImageLoader.getInstance().loadImage(productShopBean.getLogo(), ivTopShopImg);
                tvTopShopName.setText(productShopBean.getStoreName());
                tvTopGoodsCount.setText(String.valueOf(productShopBean.getTotalItemNum()));
                tvTopSellCount.setText(String.format("%s件", productShopBean.getTradeNum()));
                tvTopShopScore.setText(String.valueOf(productShopBean.getScore()));
                if (ListUtils.isEmpty(productShopBean.getAdList())) {
                    lnTopAdShop.setVisibility(View.GONE);
                } else {
                    lnTopAdShop.setVisibility(View.VISIBLE);
                    ProductShopBean.ShopAdBean shopAdBean = productShopBean.getAdList().get(0);
                    WelreVioImageLoader.getInstance().loadImage(shopAdBean.getPicUrl(), ivTopAdShop);
                }
                ivTopAdShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ListUtils.isEmpty(productShopBean.getAdList())) {
                            return;
                        }
                        ProductShopBean.ShopAdBean shopAdBean = productShopBean.getAdList().get(0);
                        WelreVioImageLoader.getInstance().loadImage(productShopBean.getLogo(), ivTopShopImg);
                        tvTopShopName.setText(productShopBean.getStoreName());
                        tvTopGoodsCount.setText(String.valueOf(productShopBean.getTotalItemNum()));
                        tvTopSellCount.setText(String.format("%s件", productShopBean.getTradeNum()));
                        tvTopShopScore.setText(String.valueOf(productShopBean.getScore()));

                        BaseModel model = new BaseModel();
                        // An ad value containing "http" is treated as a URL; anything else is
                        // treated as a link id. The raw value is also passed as linkValue so
                        // UIHelper.startADDetail can route it.
                        if (!StringUtils.isEmpty(shopAdBean.getAdTypeValue()) && shopAdBean.getAdTypeValue().contains("http")) {
                            model.setUrl(shopAdBean.getAdTypeValue());
                        } else {
                            model.setLinkId(shopAdBean.getAdTypeValue());
                        }
                        model.setId(shopAdBean.getAppAdvertiseModuleDetailId());
                        model.setType(shopAdBean.getAdType());
                        model.setLinkValue(shopAdBean.getAdTypeValue());
                        model.setSupplierId(String.valueOf(productShopBean.getSupplierId()));
                        UIHelper.startADDetail(ProDetailActivity.this, model);

                    }
                });
            }
        });

    }

    private void getCouponData() {
        // Called only after a group-earn reward that has a coupon number. The dialog appears only
        // when the unread coupon list is not empty.
        CouponPresenter couponPresenter = new CouponPresenter(this);
        couponPresenter.setCouponContract(new CouponContract() {
            @Override
            public void getCouponSuccess(NoReadCouponBean noReadCouponBean) {
                if (!ListUtils.isEmpty(noReadCouponBean.getCouponList())) {
                    new HomeCouponDialog(ProDetailActivity.this, noReadCouponBean).show();
                }
            }
        });
        couponPresenter.getCouponData();
    }

    private void showJoinGroupEarnSuccessDialog(EarnCommissionBean joinGroupEarnSuccessBean,SponPersonBean sponPersonBean) {
        JoinGroupEarnSuccessDialog txLoadingDialog = new JoinGroupEarnSuccessDialog(this);
        txLoadingDialog.setData(joinGroupEarnSuccessBean,sponPersonBean);
        // Sharing from the success dialog goes through the same share-domain request, using the
        // person who just joined.
        txLoadingDialog.setGroupEarnShareCallback(new JoinGroupEarnSuccessDialog.GroupEarnShareCallback() {
            @Override
            public void onGroupEarnShare(SponPersonBean sponPersonBean) {
                getShareDomainData(sponPersonBean);
            }
        });
        txLoadingDialog.show();
    }

    private void showGroupEarnData(ProDetailBean proDetailBean) {
        // Switches the page to the group-earn layout. It shows the group price header, countdown
        // and person list, makes the buy buttons two-line, hides the promote button and shows a
        // marquee of successful participants.
        clGroupEarn.setVisibility(View.VISIBLE);
        proDetailPriceView.showGroupEarnData();
        String groupPrice = proDetailBean.getGroupPrice();
        String price = proDetailBean.getPrice();
        String marketPrice = proDetailBean.getMarketPrice();
        // The range after the decimal point is what gets the different size. For "19.90" indexOf
        // gives 2, so characters 3 to 5 ("90") use 15 dp. Without a point the start becomes 0 and
        // the range covers the whole text.
        tvGroupEarnPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(groupPrice), DimensUtil.dpToPixels(this, 15), groupPrice.indexOf(".") + 1, groupPrice.length()));
        tvGroupEarnOriginPrice.setText("原价 ¥" + marketPrice);
        tvGroupEarnSaleCount.setText(String.format("拼购价更低 已有%s人抢购", proDetailBean.getSaleNum()));
        earnTimeDown.setTimeData(proDetailBean);
        earnPersonView.setUiData(proId,proDetailBean);

        // Both buttons show a small currency sign, the price with the same decimal range at 11 dp,
        // and a second line that names the action.
        SpanUtils.with(btnBuyNow)
                .append("¥").setFontSize(11, true)
                .append(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(price), DimensUtil.dpToPixels(this, 11), price.indexOf(".") + 1, price.length()))
                .append("\n单独购买")
                .create();

        btnSharePromote.setVisibility(View.GONE);

        btnInitiateGroupEarn.setVisibility(View.VISIBLE);
        SpanUtils.with(btnInitiateGroupEarn)
                .append("¥").setFontSize(11, true)
                .append(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(groupPrice), DimensUtil.dpToPixels(this, 11), groupPrice.indexOf(".") + 1, groupPrice.length()))
                .append("\n发起拼购")
                .create();

        marqueeView.setVisibility(View.VISIBLE);
        List<View> views = new ArrayList<>();
        // One marquee view is built per successful person, showing the avatar (a default image
        // when the URL is empty), nickname and commission. The success list must not be null here.
        for (SponPersonBean sponPersonBean : proDetailBean.getSuccessSponDetails()) {
            View groupRewardEarn = LayoutInflater.from(this).inflate(R.layout.view_reward_earn_marquee, marqueeView, false);
            CircleImageView avatarIv = groupRewardEarn.findViewById(R.id.ivEarnAvatar);
            TextView infoTv = groupRewardEarn.findViewById(R.id.tvEarnInfo);
            String avatarUrl = StringUtils.isEmpty(sponPersonBean.getAvatarUrl()) ? "https://images.example/headImage.png" : sponPersonBean.getAvatarUrl();
            WelreVioImageLoader.getInstance().loadImage(avatarUrl, avatarIv);
            infoTv.setText(String.format("%s  分到%s元", sponPersonBean.getNickName(), sponPersonBean.getCommission()));
            views.add(groupRewardEarn);
        }
        marqueeView.setViews(views);
    }

    private void getModularData() { // 如果是拼团状态则不获取Sku数据
        if (proDetailBean != null && StringUtils.isEmpty(proDetailBean.getGroupActivityId())) {
            // SKU data is prefetched only for non-group items; group items fetch it on button
            // clicks with their activity id. The package request runs only when
            // getIsShowPackageItem is 1. The live, promotion tag, recommendation, evaluation and
            // coupon requests always run, and each reports into the detail contract.
            getSkuInfo("");
        }
        if (proDetailBean.getIsShowPackageItem() == 1) {
            productPresenter.getPackageItemInfo(proId);
        }
        productPresenter.getItemLiveInfo(Constants.getCustomerId(), proId);
        productPresenter.getItemPromotionTagInfo(proId);
        productPresenter.getItemRecommListInfo(proId);
        productPresenter.getItemEvaluationInfo(Constants.getCustomerId(), proId);
        productPresenter.getItemCouponList(Constants.getCustomerId() + "", proId);
    }

    private void getSkuInfo(String groupActivityId) {
        Map<String, Object> map = new HashMap<>();
        // Builds the request map for the SKU endpoint. A null or "0" packageId is sent as "". The
        // groupActivityId parameter is sent, not the field, so non-group callers pass "".
        map.put("CustomerId", Constants.getCustomerId());
        map.put("ItemId", proId);
        map.put("StockType", stockType);
        map.put("RegionCode", StringUtils.isEmpty(regionCode) ? "" : regionCode);
        map.put("PackageId", packageId == null || "0".equals(packageId) ? "" : packageId);
        map.put("PickStoreId", pickStoreId);
        map.put("isRecruit", "0");
        map.put("GroupActivityId", groupActivityId);
        if (proSkuPresenter != null) {
            proSkuPresenter.getItemSkuInfo(map);
        }
    }

    private void initShareGetIntegralTipsPopupWindow() {
        if (ivShare == null) {
            return;
        }
        // The tip popup is anchored to ivShare, so it waits for the next global layout, when the
        // icon has a position. The listener removes itself, so each call shows the popup at most
        // once.
        final ViewTreeObserver viewTreeObserver = ivShare.getViewTreeObserver();
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()){
            return;
        }
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }

                if (SysHelper.getShareBusinessConfig().isOpenShareItemSendIntegral()) {
                    shareGetIntegralPopupWindow = new ShareGetIntegralPopupWindow();
                    shareGetIntegralPopupWindow.show(ivShare);
                }
            }
        });
    }

    /**
     * 处理团购数据
     *
     * @param flag          1：该团已结束，2：活动已结束，3：已参与该团，4：有未支付订单，5：团未完成，0：去下单
     * @param contentValues
     */
    private void dealGroupBuyData(int flag, ContentValues contentValues) {
        if (flag == 1) {
            showToast("该团已结束，您可直接开团~");
        } else if (flag == 2) {
            showToast("活动已结束~");
        } else if (flag == 5) { // 团未完成
            notifyWaittingComplete();
        } else if (flag == 4) {
            // Flag 4 reads order params, type, id and number from contentValues and offers to pay
            // the pending order. Flag 0 goes straight to order confirmation with the order params.
            String tagetParams = contentValues.getAsString("orderParams");
            String proTypeTmp = contentValues.getAsString("proType");
            String orderId = contentValues.getAsString("orderId");
            String orderNo = contentValues.getAsString("orderNo");

            notifyHasNotPayOrder(tagetParams, proTypeTmp, orderId, orderNo, true);
        } else if (flag == 3) { // 已参与该团
            showToast("您已参与该团！");
        } else if (flag == 0) {
            String tagetParams = contentValues.getAsString("orderParams");
            String proType = contentValues.getAsString("proType");
            UIHelper.startCheckOrder(ProDetailActivity.this, tagetParams);
        }
    }

    /**
     * 通知等待团完成
     */
    private void notifyWaittingComplete() {
        // A single-button dialog. tv_i_known is wired to the dialog's own onClick, which only
        // dismisses it.
        BaseDialog baseDialog = new BaseDialog(this, R.layout.dialog_waitting_group_complete) {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_i_known:
                        dismiss();
                        break;
                }
            }
        };
        baseDialog.findViewById(R.id.tv_i_known).setOnClickListener(baseDialog);
        baseDialog.show();
    }

    /**
     * 通知存在未支付的订单
     *
     * @param tagetParams
     * @param proType
     * @param orderId
     * @param orderNo
     * @param isNotify
     */
    private void notifyHasNotPayOrder(final String tagetParams, final String proType, final String orderId, final String orderNo, boolean isNotify) {
        BaseDialog baseDialog = new BaseDialog(this, R.layout.dialog_has_not_pay_order) {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_go_pay:
                        OrderBean orderBean = new OrderBean();
                        orderBean.setTid(orderId);
                        orderBean.setTaobaoTradeId(orderNo);
                        UIHelper.startPayOrder(ProDetailActivity.this, orderBean);
                        dismiss();
                        break;
                    case R.id.tv_go_join_group:
                        UIHelper.startCheckOrder(ProDetailActivity.this, tagetParams);
                        dismiss();
                        break;
                }
            }
        };
        // The join-group button and its divider are hidden, so only the pay action is visible. Its
        // handler builds an OrderBean from the order id and number and opens payment.
        TextView tvGoPay = baseDialog.findViewById(R.id.tv_go_pay);
        TextView tvJoinGroup = baseDialog.findViewById(R.id.tv_go_join_group);
        View vVdiv = baseDialog.findViewById(R.id.vw_v_div);

        tvJoinGroup.setVisibility(View.GONE);
        vVdiv.setVisibility(View.GONE);

        tvJoinGroup.setOnClickListener(baseDialog);
        tvGoPay.setOnClickListener(baseDialog);
        baseDialog.show();
    }

    private void showProDetailData(ProDetailBean proDetailBean, int status) {

        ivShare.setVisibility(View.VISIBLE);

        // A null response is replaced with an empty bean, so the field is never null afterwards.
        // hasCollect and detailURL are taken only from a real response, and the URL's base has
        // http replaced by https.
        this.proDetailBean = proDetailBean == null ? new ProDetailBean() : proDetailBean;
        if (proDetailBean != null) {
            hasCollect = proDetailBean.getHasLike();
            detailURL = String.format("%s/pageDetail?itemId=%s&itemType=%s&storeId=%s&app=1&easyAgentId=%s",
                    Constants.getLdyH5Url().replace("http:", "https:"), proDetailBean.getLocalItemId(), proDetailBean.getItemType(), Constants.cust.getStoreId(), Constants.getCustomerId());
        }
        // The parameter is rebound to the field so the rest of the method works on the non-null
        // bean.
        proDetailBean = this.proDetailBean;
        proDetailBannerRl.setBackgroundColor(Color.BLACK);
        // The banner is built only on the first render. Later renders keep the existing pager and
        // any playing video.
        if (!isInit) {
            showBannerPager();
        }

        proDetailCountDownView.setCountDownData(proDetailBean);
        proDetailPriceView.setUIData(proDetailBean, businessType);
        proDetailTitleInfoView.setProDataInfo(proDetailBean, 0);
        proDetailLabelInfoView.setProLabelInfo(proDetailBean.getItemLabelList());
        proDetailDeliveryModeView.setDeliveryModeData(proDetailBean);
        proDetailServiceTipView.setServiceTipInfoData(proDetailBean, proDetailBean.getItemServiceTipsList());
        proDetailGroupInfoView.setGroupInfoData(proDetailBean, proDetailBean.getGroupList(), 0);
        proDetailBrandInfoView.setBrandInfo(proDetailBean, storeId);

        // The lower web detail panel is set up and reloaded from detailURL on every render.
        // detailURL stays null until a real response has arrived.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageUrl(detailURL);
        proDetailWebView.setActivity(this);
        proDetailWebView.setWebPageBean(webPageBean);
        proDetailWebView.setUsageType(CommonWebView.COMMON_WEBVIEW_TYPE_PART);
        proDetailWebView.initWebView("/LDY");
        proDetailWebView.load();

        // The footer is set first, then the button texts. When present, the spread commission goes
        // on a second line of the promote button and the saving on a second line of the buy
        // button.
        changeCollectState(hasCollect);
        changeFooterBtn(proDetailBean, status);
        if (StringUtils.isEmpty(proDetailBean.getSpreadCommision())) {
            btnSharePromote.setText("分享推广");
        } else {
            btnSharePromote.setText(String.format("分享推广\n赚%s", proDetailBean.getSpreadCommision()));
        }
        if (StringUtils.isEmpty(proDetailBean.getCommission())) {
            btnBuyNow.setText("立即购买");
        } else {
            btnBuyNow.setText(String.format("立即购买\n省%s", proDetailBean.getCommission()));
        }
        skuDialog.setProDetailBean(proDetailBean);

        // Free items replace the footer with the free-buy row and hide the cart and normal buy
        // buttons. The button title and subtitle come from the server.
        if ("1".equals(proDetailBean.getIsFreeItem())){
            rlFreeBuy.setVisibility(View.VISIBLE);
            cartRl.setVisibility(View.GONE);
            addCartBuyLl.setVisibility(View.GONE);
            lnFreeBuyNow.setVisibility(View.VISIBLE);
            tvFreeBuyNow.setText(proDetailBean.getFreeItemBtnTitle());
            tvFreeBuyTip.setText(proDetailBean.getFreeItemBtnSubTitle());
        }
    }

    private void showBannerPager() {
        ShapeUtil.getInstance().setFull(proImgPageTv, 180, R.color.pro_detail_indicator_color);
        int displayWidth = DimensUtil.getDisplayWidth(this);
        // The banner list always starts with the main picture, followed by every path that differs
        // from it. Main A with paths [A, B, C] gives [A, B, C]; paths [B, A, B] give [A, B, B],
        // because only copies of the main picture are dropped.
        String[] imgs = proDetailBean.getPicsPathList();
        banners = new ArrayList<>();
        BaseModel baseModel = new BaseModel();
        baseModel.setPicUrl(proDetailBean.getPicUrl());
        banners.add(baseModel);

        if (imgs != null && imgs.length > 0) {
            for (int i = 0; i < imgs.length; i++) {
                if (!StringUtils.isEquals(imgs[i], proDetailBean.getPicUrl())) {
                    BaseModel baseModel1 = new BaseModel();
                    baseModel1.setPicUrl(imgs[i]);
                    banners.add(baseModel1);
                }
            }
        }

        // With a video URL the video adapter is used; the video sits on page 0 and starts at once
        // through coverImageClick. Without one, the plain banner adapter shows pictures only.
        if (StringUtils.notBank(proDetailBean.getVideoUrl())) {
            mVideoLayout = new VideoLayout(this);
            proDetailVideoView.setVisibility(View.VISIBLE);
            proImgPageTv.setText("1" + "/" + banners.size());
            setVideoViewClick();
            mVideoLayout.setOnCoverImageClickListener(new OnCoverImageClickListener() {
                @Override
                public void onCoverImageClickListener() {
                    coverImageClick();
                }
            });
            bannerVideoAdapter = new BannerVideoImageAdapter(this, banners, displayWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg, proDetailBean.getVideoUrl(), mVideoLayout);
            proDetailImgVp.setAdapter(bannerVideoAdapter);
            coverImageClick();
        } else {
            proDetailVideoView.setVisibility(View.GONE);
            bannerAdapter = new BannerAdapter(this, banners, displayWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg);
            proDetailImgVp.setAdapter(bannerAdapter);
            proImgPageTv.setText("1/" + bannerAdapter.getCount());
        }
    }

    private void setVideoViewClick() {
        if (proDetailVideoView != null) {
            proDetailVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coverImageClick();
                }
            });
        }
    }

    private void coverImageClick() {
        // Starting playback hides the play icon and the page indicator. Nothing happens before a
        // video layout exists.
        if (mVideoLayout != null) {
            mVideoLayout.startCurVideoView();
            proDetailVideoView.setVisibility(View.GONE);
            proImgPageTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are passed to the video layout and are still handed to super, so the system
        // volume also changes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                changeVoice();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:

                changeVoice();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeVoice() {
        if (mVideoLayout != null) {
            mVideoLayout.changeVoice();
        }
    }

    private void initStartFloatVideo(PLVideoTextureView pLVideoTextureView) {
        // Moves the inline player's texture view into the floating container, where it replaces
        // the bound view; with a null argument the bound float view is used instead. It then sets
        // the source, options, controller, aspect mode, looping and size, marks the float as set
        // up, and makes a tap open the full-screen viewer.
        if (pLVideoTextureView != null) {
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            mFloatPLVideoTextureView = pLVideoTextureView;

        }
        mFloatPLVideoTextureView.setVideoPath(proDetailBean.getVideoUrl());
        AVOptionsUtils.setAVOptions(mFloatPLVideoTextureView, new AVOptionsUtils.Builder().setPreferFormat(2));
        mFloatPLVideoTextureView.setMediaController(mFloatPortraitMC);
        mFloatPLVideoTextureView.setDisplayAspectRatio(2);
        reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
        mFloatVideoTextureGroup.addView(mFloatPLVideoTextureView, FrameLayout.LayoutParams.MATCH_PARENT);
        mFloatPortraitMC.setAnchorView(mFloatPLVideoTextureView);
        mFloatPLVideoTextureView.setLooping(true);
        mFloatVideoRlyt.setVisibility(View.VISIBLE);
        mIsInitedPLVideo = true;
        mFloatVideoTextureGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goVideoImageActivity();
            }
        });
    }


    public void closeFloatVideo() {
        // Returns the texture view from the float to the inline layout and pauses it. The inline
        // container is then resized to the float group's aspect. Unlike hideFloatVideo, this also
        // pauses playback.
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mVideoLayout.pauseCurVideoView();
        mFloatVideoRlyt.setVisibility(View.GONE);
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    public void showFloatVideo() {
        // The first float does the full setup. Later floats only move the same texture view from
        // the inline layout into the float container and resize it.
        if (!mIsInitedPLVideo) {
            initStartFloatVideo(mVideoLayout.getPLVideoTextureView());
        } else {
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
            mFloatVideoTextureGroup.addView(mVideoLayout.getPLVideoTextureView(), FrameLayout.LayoutParams.MATCH_PARENT);
            mFloatVideoRlyt.setVisibility(View.VISIBLE);
        }
    }

    public void hideFloatVideo() {
        // Moves playback back inline without pausing it; used when scrolling or sliding back to
        // the banner.
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mFloatVideoRlyt.setVisibility(View.GONE);
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoImageOutEvent videoImageOutEvent) {
        if (videoImageOutEvent != null) {
            if (mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                mFloatVideoRlyt.setVisibility(View.GONE);
            }
            proDetailImgVp.setCurrentItem(videoImageOutEvent.getPosition());
            bannerVideoAdapter.setCurrentposition(videoImageOutEvent.getPosition());
            if (videoImageOutEvent.getType() == 0 || videoImageOutEvent.getPosition() == 0) {
                proDetailVideoView.setVisibility(View.VISIBLE);
                proImgPageTv.setText("1" + "/" + bannerVideoAdapter.getCount());
                proImgPageTv.setVisibility(View.VISIBLE);
            }
            PLVideoTextureView pLVideoTextureView = videoImageOutEvent.getPLVideoTextureView();
            if (pLVideoTextureView != null) {
                mVideoLayout.removeVideoView();
                mVideoLayout.onPortraitChanged(pLVideoTextureView);
                mVideoLayout.stopCurVideoView();
            }
        }
    }

    public void goVideoImageActivity() {
        // The texture view leaves the float container and is posted as a sticky event together
        // with the banners and the video URL, so VideoImageActivity can read it after it starts.
        // VideoImageOutEvent brings the view back.
        mFloatVideoTextureGroup.removeAllViews();
        VideoImageEvent videoImageEvent = new VideoImageEvent(0, mFloatPLVideoTextureView, false, banners, 0, proDetailBean.getVideoUrl(), banners.get(0).getPicUrl(), mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
        EventBus.getDefault().postSticky(videoImageEvent);
        startActivity(new Intent(this, VideoImageActivity.class));

    }

    private void reSizeFloatVideo(int videoWidth, int videoHeight) {
        // The float width is fixed at 160 dp and the height keeps the source aspect ratio. A
        // 1080x608 source with 160 dp = 480 px gives 608 * 480 / 1080 = 270 px. A source width of
        // zero throws ArithmeticException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFloatPLVideoTextureView.getLayoutParams();
        layoutParams.width = DimensUtil.dpToPixels(this, 160);
        layoutParams.height = videoHeight * DimensUtil.dpToPixels(this, 160) / videoWidth;
        mFloatPLVideoTextureView.setLayoutParams(layoutParams);
    }

    private void resize(int width, int height) {
        // Fits a width x height picture inside the inline video layout, keeping its ratio, then
        // centres it. The cross-multiplied test finds the limiting side. For a 1080x1080 layout
        // and 480x270 content, 1080*270 < 480*1080, so the width becomes 1080 and the height
        // 1080*270/480 = 607.
        int widthR = mVideoLayout.getWidth();
        int heightR = mVideoLayout.getHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoLayout.getVideoTextureGroup().getLayoutParams();
        if ((widthR * height) < (width * heightR)) {
            layoutParams.width = widthR;
            layoutParams.height = (widthR * height) / width;

        } else {
            layoutParams.height = heightR;
            layoutParams.width = (heightR * width) / height;

        }
        layoutParams.gravity = Gravity.CENTER;
        mVideoLayout.getVideoTextureGroup().setLayoutParams(layoutParams);
    }

    /**
     * 改变收藏按钮的状态
     *
     * @param hasCollect 1：已收藏，其他为未收藏
     */
    private void changeCollectState(int hasCollect) {
        // The state is stored even for visitors, but only signed-in users get the icon and text
        // update and the EventBus post that lets collection lists refresh.
        this.hasCollect = hasCollect;
        if (Constants.isVisitorMode(this)) {
            return;
        }
        Drawable drawable;
        if (hasCollect == 1) {
            drawable = getResources().getDrawable(R.drawable.ic_collect_sel);
            collectTv.setText("已收藏");
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_collect_nor);
            collectTv.setText("收藏");
        }
        collectTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        EventRefreshBean eventRefreshBean = new EventRefreshBean();
        eventRefreshBean.setRefreshGoodsCollection(true);
        EventBus.getDefault().post(eventRefreshBean);
    }


    /**
     * 改变底部按钮数据
     *
     * @param proDetailBean
     * @param s             0：正常，1：下架
     */
    private void changeFooterBtn(ProDetailBean proDetailBean, int s) {
        // Status 0 (normal). Non-group items show the cart and buy row. When their stock is 0 or
        // less they show only the sell-out button and return early, so the price-label and
        // catering rules below are skipped for them. Group items show the group bar unless stock
        // is exactly 0.
        if (s == 0) {
            if (StringUtils.isEmpty(proDetailBean.getGroupActivityId())) {// 判断是否是拼团商品
                groupBuyLl.setVisibility(View.GONE);
                if (proDetailBean.getStoreCount() <= 0) {
                    sellOutBtn.setVisibility(View.VISIBLE);
                    addCartBuyLl.setVisibility(View.GONE);
                    buyNowBtn.setVisibility(View.GONE);
                    if (!"0".equals(stockType)) {
                        sellOutBtn.setText(ListUtils.isEmpty(proDetailBean.getDeliveryTypeList()) ? "暂不支持线上销售" : "暂不支持购买");
                    }
                    sellOutBtn.setText("商品补货中");
                    return;
                } else {
                    addCartBuyLl.setVisibility(View.VISIBLE);
                    sellOutBtn.setVisibility(View.GONE);
                    buyNowBtn.setVisibility(View.GONE);
                }
            } else {
                sellOutBtn.setVisibility(View.GONE);
                buyNowBtn.setVisibility(View.GONE);
                addCartBuyLl.setVisibility(View.GONE);
                groupBuyLl.setVisibility(View.VISIBLE);
                if (proDetailBean.getStoreCount() == 0) {
                    groupBuyLl.setVisibility(View.GONE);
                    buyNowBtn.setVisibility(View.GONE);
                    sellOutBtn.setVisibility(View.VISIBLE);
                    sellOutBtn.setText("商品补货中");
                }
                // Group status 1 (already in a group) relabels the two buttons. Otherwise a stock
                // hint appears when stock is above 0 but below the group size, for example 2 left
                // for a 3-person group.
                if (proDetailBean.getGroupStauts() == 1) {
                    groupBuyNowBtn.setText("查看我的团");
                    openGroupBtn.setText("邀请好友");
                } else {
                    if (proDetailBean.getStoreCount() < BaseParser.parseInt(proDetailBean.getGroupNum()) && proDetailBean.getStoreCount() > 0) {
                        tvDetailStockHint.setVisibility(View.VISIBLE);
                        StringUtils.setText(tvDetailStockHint, "库存不足" + proDetailBean.getGroupNum() + "件");
                    } else {
                        tvDetailStockHint.setVisibility(View.GONE);
                    }

                    // A group that has not started gets a grey open-group button; a started one
                    // uses the main colour.
                    if (!StringUtils.isEmpty(proDetailBean.getGroupStartTime()) && checkTime(proDetailBean)) {
                        openGroupBtn.setEnabled(true);
                        openGroupBtn.setBackgroundColor(Color.parseColor("#cccccc"));
                    } else {
                        openGroupBtn.setBackgroundColor(getResources().getColor(R.color.main_color));
                    }
                    // For range prices only the lower bound is shown: "9.90~19.90" gives "¥9.90".
                    // The group size or direct-buy label follows on a second line.
                    openGroupBtn.setText((proDetailBean.getGroupPrice().contains("~") ?
                            ("¥" + proDetailBean.getGroupPrice().split("~")[0]) : ("¥" + proDetailBean.getGroupPrice())) + "\n" + proDetailBean.getGroupNum() + "人团");
                    groupBuyNowBtn.setText((proDetailBean.getMemberPrice().contains("~") ?
                            ("¥" + proDetailBean.getMemberPrice().split("~")[0]) : ("¥" + proDetailBean.getMemberPrice())) + "\n直接购买");
                }
            }
        } else if (s == 1) {
            // Status 1 (off shelf) leaves only a disabled sell-out button.
            sellOutBtn.setVisibility(View.VISIBLE);
            addCartBuyLl.setVisibility(View.GONE);
            groupBuyLl.setVisibility(View.GONE);
            buyNowBtn.setVisibility(View.GONE);
            sellOutBtn.setText("已下架");
            sellOutBtn.setEnabled(false);
        }

        priceDiscussLl.setVisibility(View.GONE);
        // A member price label overrides every other footer button with the price discussion row.
        // The phone icon appears only when a business mobile exists, which matches the check in
        // the click handler.
        if (!StringUtils.isEmpty(proDetailBean.getMemberPriceLabel())) { //价格点评
            sellOutBtn.setVisibility(View.GONE);
            buyNowBtn.setVisibility(View.GONE);
            addCartBuyLl.setVisibility(View.GONE);
            groupBuyLl.setVisibility(View.GONE);
            btnCatering.setVisibility(View.GONE);
            priceDiscussLl.setVisibility(View.VISIBLE);
            priceDisCussTv.setText(proDetailBean.getMemberPriceLabel());
            PriceDiscussIv.setBackgroundResource(StringUtils.isEmpty(proDetailBean.getBusinessMobile()) ? 0 : R.drawable.ic_mianyi);
        } else {
            btnCatering.setVisibility(View.GONE); //默认隐藏
            // Catering items, whose industry list contains "1", show only btn_catering. It reads
            // as add-to-cart when some delivery type has id 2, and otherwise points to the
            // ordering area.
            if (!ListUtils.isEmpty(proDetailBean.getBelongIndustryList())) { // 餐饮
                if (proDetailBean.getBelongIndustryList().contains("1")) {
                    btnCatering.setVisibility(View.VISIBLE);
                    sellOutBtn.setVisibility(View.GONE);
                    buyNowBtn.setVisibility(View.GONE);
                    addCartBuyLl.setVisibility(View.GONE);
                    groupBuyLl.setVisibility(View.GONE);
                    priceDiscussLl.setVisibility(View.GONE);
                    // 配送方式中包含类型2时可直接加入购物车
                    for (DeliveryTypeBean deliveryTypeBean : proDetailBean.getDeliveryTypeList()) {
                        if (deliveryTypeBean.getDeliveryTypeId() == 2) {
                            isSupportPackage = true;
                            break;
                        }
                    }
                    btnCatering.setText(isSupportPackage ? "加入购物车" : "前往点餐专区点餐>");
                } else {
                    btnCatering.setVisibility(View.GONE);
                }
            }
        }
    }


    private boolean checkTime(ProDetailBean groupDetailBean) {
        // Times use the pattern yyyy-MM-dd HH:mm:ss. A start of 10:00:00 and a server time of
        // 09:30:00 on the same day give 1,800,000 ms, so the result is true (not started). On a
        // ParseException the field keeps its previous value, which starts at 0.
        try {
            if (StringUtils.isEmpty(groupDetailBean.getGroupStartTime())) {
                return false;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt1 = sdf.parse(groupDetailBean.getGroupStartTime());
            Date dt2 = sdf.parse(groupDetailBean.getServerTime());
            endCountdownMillisecond = dt1.getTime() - dt2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endCountdownMillisecond > 0;
    }


    private void showErrorInfo(boolean isError, String detailErrorInfo) {
        // 网络不可用时隐藏底部菜单
        if (!NetUtil.isNetworkConnected(this)) {
            proDetailFooterLl.setVisibility(View.GONE);
        }
        // The error state shows the message and hides the banner, slide layout and footer. The
        // non-error state shows all three again.
        if (isError) {
            proEmptyLl.setVisibility(View.VISIBLE);
            proDetailBannerRl.setVisibility(View.GONE);
            sdlPro.setVisibility(View.GONE);
            proDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(detailErrorInfo);
        } else {
            proDetailFooterLl.setVisibility(View.VISIBLE);
            proEmptyLl.setVisibility(View.GONE);
            proDetailBannerRl.setVisibility(View.VISIBLE);
            sdlPro.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.contact_guider_rl, R.id.collect_rl, R.id.cart_rl, R.id.tv_catering_go_point, R.id.buy_now_btn, R.id.btnBuyNow,
            R.id.btnSharePromote, R.id.group_buy_now_btn, R.id.open_group_btn, R.id.price_discuss_ll, R.id.btn_catering, R.id.iv_video_close,
            R.id.btnInitiateGroupEarn, R.id.clTopShopInfo, R.id.free_buy_rl, R.id.free_buy_now_ll})
    public void onClick(View view) {
        // Most purchase buttons open skuDialog only after proSkuInfoBean exists. The operation
        // type chosen here (0 for btnBuyNow and catering add, 1 for buy_now_btn, 5 for starting a
        // group earn, 7 for free buy) later decides which path buyNow takes.
        switch (view.getId()) {
            // 收藏
            case R.id.collect_rl:
                // Visitors are sent through logout instead of collecting; contacting and both
                // free-buy buttons do the same.
                if (Constants.isVisitorMode(this)) {

                    Constants.logout(mContext, "");

                    return;
                }
                // Sends the opposite of the current state; the success callback then flips
                // hasCollect.
                productPresenter.submitNewCustomerFavor(Constants.getCustomerId(), BaseParser.parseInt(proType), proId, hasCollect == 0 ? 1 : 0);
                break;
            // 联系导购
            case R.id.contact_guider_rl:
                if (proDetailBean == null) {
                    return;
                }

                if (Constants.isVisitorMode(this)) {
                    Constants.logout(mContext, "");
                    return;
                }

                // The goods message is saved as the latest visited item before either chat opens.
                // The default customer-service chat opens only when its status is on. The IM path
                // posts a sticky chat event so the chat screen can read it after it opens.
                IMMessageModel messageModel = CustomMessageCreater.createGoodsCustomMessage(proDetailBean);
                PoiHelper.saveLatestVisitGoods(messageModel);
                PoiHelper.setIsFromProductPage(true);
                MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                    if (SysHelper.getUdeskStatus()) {
                        LdyUdeskHelper.getInstance().entryChat(proDetailBean, storeId, LdyUdeskProDetatl.PRO_DETAIL_NORMAL);
                    }
                } else {
                    StartPrivateChatEvent chatEvent = new StartPrivateChatEvent();
                    chatEvent.setIMMessageModel(messageModel);
                    chatEvent.setFromProDetail(true);
                    EventBus.getDefault().postSticky(chatEvent);
                    RongHelper.getInstance().startPrivateChat(this, Constants.cust.getGuiderId() + "");
                }

                break;
            case R.id.group_buy_now_btn:
                // Group status 1 opens the group detail by detail id, falling back to the activity
                // id. Otherwise SKU data is loaded without a group id, and itemSkuInfo opens the
                // dialog with operation 1.
                if (proDetailBean.getGroupStauts() == 1) {
                    UIHelper.startGroupOnDetail(ProDetailActivity.this,
                            StringUtils.isEmpty(proDetailBean.getGroupDetailId()) ? proDetailBean.getGroupActivityId()
                                    : proDetailBean.getGroupDetailId(),
                            proDetailBean.getGroupStauts());
                } else {
                    groupOperation = 0;
                    showRequestLoading();
                    getSkuInfo("");
                }
                break;
            // 立即购买
            case R.id.btnBuyNow:
                // Clearing sponId keeps a plain purchase from being tied to a group earn in
                // buyResult.
                sponId = null;
                if (skuDialog != null && proSkuInfoBean != null) {
                    skuDialog.setBBPGoods(false);
                    skuDialog.setDataAndOperationType(proSkuInfoBean, 0);
                    skuDialog.show();
                }
                break;
            case R.id.buy_now_btn:
                if (skuDialog != null && proSkuInfoBean != null) {
                    skuDialog.setDataAndOperationType(proSkuInfoBean, 1);
                    skuDialog.show();
                }
                break;
            case R.id.free_buy_now_ll:
                if (Constants.isVisitorMode(this)) {
                    Constants.logout(mContext, "");
                    return;
                }
                sponId = null;
                if (skuDialog != null && proSkuInfoBean != null) {
                    skuDialog.setDataAndOperationType(proSkuInfoBean, 7);
                    skuDialog.show();
                }
                break;
            case R.id.free_buy_rl:
                if (Constants.isVisitorMode(this)) {
                    Constants.logout(mContext, "");
                    return;
                }
                if (!StringUtils.isEmpty(proDetailBean.getFeeToBuyUrl())) {
                    UIHelper.startThirdPartFunPage(this, proDetailBean.getFeeToBuyUrl());
                }
                break;
            // 发起拼购
            case R.id.btnInitiateGroupEarn:
                // "0" marks starting a new group earn rather than joining an existing one.
                sponId = "0";
                if (skuDialog != null && proSkuInfoBean != null) {
                    if ("BBP拉新福利".equals(proDetailBean.getBusinessNo())) {
                        skuDialog.setBBPGoods(true);
                    }
                    skuDialog.setDataAndOperationType(proSkuInfoBean, 5);
                    skuDialog.show();
                }
                break;
            case R.id.btn_catering:
                if (isSupportPackage) {
                    if (skuDialog != null && proSkuInfoBean != null) {
                        skuDialog.setDataAndOperationType(proSkuInfoBean, 0);
                        skuDialog.show();
                    }
                } else { // 打开点餐专区
                    UIHelper.goCateringEntranceActivity(ProDetailActivity.this);
                }
                break;
            case R.id.open_group_btn:
                // A group that has not started stops here. With group status 1, an invite is
                // shared with INVITE_SHARE so the poster uses the group URL. Otherwise the limit
                // check blocks once the bought count reaches a positive limit, for example limit 2
                // with 2 bought; a limit of 0 skips the check.
                if (!StringUtils.isEmpty(proDetailBean.getGroupStartTime()) && checkTime(proDetailBean)) {
                    showToast("活动未开始");
                    return;
                }

                if (proDetailBean.getGroupStauts() == 1) {
                    mCurShareWay = INVITE_SHARE;
                    UIHelper.shareGroupDetailDialog(ProDetailActivity.this,
                            proDetailBean.getGroupDetailId(),
                            proDetailBean.getSurplusNum() + "", "", Constants.cust.getStoreId(),
                            StringUtils.isEmpty(proDetailBean.getShareGroupTitle()) ? "我在拼团优惠购 " + proDetailBean.getTitle() : proDetailBean.getShareGroupTitle(),
                            proDetailBean.getShareGroupSummary(),
                            StringUtils.isEmpty(proDetailBean.getShareGroupImageUrl()) ? proDetailBean.getPicUrl() : proDetailBean.getShareGroupImageUrl(), "", "",
                            mShareCallback);
                } else {
                    if (proDetailBean.getGroupLimitQuantity() > 0
                            && BaseParser.parseInt(proDetailBean.getGroupBuyItemNum()) >= proDetailBean.getGroupLimitQuantity()) {
                        showToast("已达活动限购数量，请直接购买");
                        return;
                    }
                    groupOperation = 1;
                    if (proDetailBean != null) {
                        showRequestLoading();
                        getSkuInfo(proDetailBean.getGroupActivityId());
                    }
                }
                break;
            // 进入购物车
            case R.id.cart_rl:
                if (proDetailBean == null) {
                    return;
                }
                // The cart lives in MainActivity, so this screen starts it and then finishes.
                Intent intent = new Intent(ProDetailActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

                break;
            case R.id.price_discuss_ll:
                if (!StringUtils.isEmpty(proDetailBean.getMemberPriceLabel()) && !StringUtils.isEmpty(proDetailBean.getBusinessMobile())) {
                    showPriceDiscussDialog();
                }
                break;
            case R.id.clTopShopInfo:
                // productShopBean is filled by the shop info callback. The store screen receives
                // its supplier id plus this item and bean.
                intent = new Intent(ProDetailActivity.this, ShopStoreActivity.class);
                intent.putExtra("supplierId", productShopBean.getSupplierId());
                intent.putExtra("itemId", proId);
                intent.putExtra("proDetailBean", proDetailBean);
                startActivity(intent);
                break;
            case R.id.iv_video_close:
                closeFloatVideo();
            default:
                break;
        }
    }

    private void skipGroupEarnPager() {
        String groupEarnUrl;
        // The group-earn page URL carries the item, its type, the customer as share agent and the
        // store. sponId is appended only when set, so plain purchases leave it out.
        if (sponId == null) {
            groupEarnUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s",
                    Constants.getLdyH5Url(), proDetailBean.getLocalItemId(), proDetailBean.getItemType(), Constants.getCustomerId(),storeId);
        } else {
            groupEarnUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s&sponId=%s",
                    Constants.getLdyH5Url(), proDetailBean.getLocalItemId(), proDetailBean.getItemType(), Constants.getCustomerId(),storeId,sponId);
        }
        Intent groupEarn = new Intent(this, GroupEarnActivity.class);
        groupEarn.putExtra("targeturl", groupEarnUrl);
        groupEarn.putExtra("sponId", sponId);
        startActivity(groupEarn);
    }
    /**
     * 价格点评弹框
     */
    private void showPriceDiscussDialog() {
        // The dialog is created once and reconfigured on each show. The call button requests
        // CALL_PHONE and dials only after the permission is granted; the dialog is dismissed
        // either way.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.getTopTittle().setVisibility(View.VISIBLE);
        confirmDialog.getTopTittle().setText("拨打商家客服电话");
        confirmDialog.getTitleView().setText(proDetailBean.getBusinessMobile());
        confirmDialog.getRightButton().setText("呼叫");
        confirmDialog.getRightButton().setTextColor(Color.parseColor("#ff5252"));
        confirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnPermissionListener onPermissionListener = new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        toCallPhone();
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                };
                String[] permissions = {Manifest.permission.CALL_PHONE};
                requestPermission(onPermissionListener, new String[][]{permissions});
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 拨号
     */
    private void toCallPhone() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is requested first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + proDetailBean.getBusinessMobile()));
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A playing video is paused when the screen is left; onResume here does not resume it.
        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
            mVideoLayout.pauseCurVideoView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, stops the countdowns and the tip popup,
        // unregisters from EventBus and releases both players.
        RequestApi.getInstance().cancleAll(this);
        proDetailCountDownView.cancelCountDown();
        EventBus.getDefault().unregister(this);


        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        if(shareGetIntegralPopupWindow != null){
            shareGetIntegralPopupWindow.cancel();
        }
        if (mVideoLayout != null) {
            mVideoLayout.onActivityDestroy();
        }
        if (mFloatPLVideoTextureView != null) {
            mFloatPLVideoTextureView.stopPlayback();

        }

    }

    @Override
    public void buyNow(Map<String, Object> map, Button button) {
        // The dialog's operation type picks the path. Any type except 3 submits with sponId. Type
        // 3 joins the group when the item has a group activity and a non-empty group list, and
        // otherwise submits without sponId.
        if (skuDialog.getmOperationType() != 3) {
            productPresenter.submitBuyItem(button, proDetailBean, skuDialog.getmOperationType(), skuDialog.paramsMap(proType, liveId, liveType, "0", "0", "0", pickStoreId, shareAgentId, sponId));
        } else {
            if (!StringUtils.isEmpty(proDetailBean.getGroupActivityId()) && !ListUtils.isEmpty(proDetailBean.getGroupList())) {
                productPresenter.joinGroupImmediately(proDetailBean, map);
            } else {
                productPresenter.submitBuyItem(button, proDetailBean, skuDialog.getmOperationType(), skuDialog.paramsMap(proType, liveId, liveType, "0", "0", "0", pickStoreId, shareAgentId));
            }
        }
    }

    @Override
    public void addCart(Map<String, Object> map, Button button) {
        // Cart adds use the same dialog params as buying, but without sponId.
        productPresenter.submitShopCart(button, skuDialog.paramsMap(proType, liveId, liveType, "0", "0", "0", pickStoreId, shareAgentId));
    }

    @Override
    public void packageItemInfoCallback(ProDetailPackageInfoBean packageInfoBean) {
        // The package section gets the total package count and the item id parsed as an int.
        mealView.setTotalPackNum(packageInfoBean.getPackageNum());
        mealView.setData(packageInfoBean, BaseParser.parseInt(proId));
    }

    /**
     * 分享按钮点击
     *
     */
    @OnClick({R.id.iv_share,R.id.btn_share,R.id.btnSharePromote})
    public void onViewClicked(View view) {
        // btn_share and btnSharePromote always use the local share. iv_share first clears
        // sponPersonBean so the link carries no sponId. For items where getIsBbpItem is true it
        // then fetches the share text from the server with the intent's sponId.
        switch (view.getId()) {
            case R.id.btn_share:
            case R.id.btnSharePromote:
                if (proDetailBean == null) {
                    return;
                }
                handlerShare();
                break;
            case R.id.iv_share:
                if (proDetailBean == null) {
                    return;
                }
                sponPersonBean = null;
                if (proDetailBean.getIsBbpItem()) {
                    shareDomainPresenter.getShareDomainData(extraSponId, String.valueOf(proDetailBean.getLocalItemId()));
                } else {
                    handlerShare();
                }
            default:
                break;
        }
    }

    private void handlerShare() {
        mCurShareWay = TOP_SHARE;
        // Nothing is shared for an item without a title. Group activity items use a fixed group
        // title and message instead of the server's share text.
        if (!StringUtils.isEmpty(proDetailBean.getTitle())) {
            MobclickAgent.onEvent(this, "goodsDetailShareEvent");
            String shareTitle = "";
            String shareContent = "";
            String sharePageUrl = "";
            if (StringUtils.isEmpty(proDetailBean.getGroupActivityId())) {
                shareTitle = proDetailBean.getShareTitle();
                shareContent = proDetailBean.getShareContent();
            } else {
                shareTitle = "【拼团特惠】" + proDetailBean.getTitle();
                shareContent = "我发现了一个超值的商品，分享给你";
            }
            // The link carries sponId only when sharing on behalf of a joined person.
            if (sponPersonBean == null) {
                sharePageUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s", Constants.getLdyH5Url(), proDetailBean.getLocalItemId(), proDetailBean.getItemType(), Constants.getCustomerId(), storeId);

            } else {
                sharePageUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s&sponId=%s", Constants.getLdyH5Url(), proDetailBean.getLocalItemId(), proDetailBean.getItemType(), Constants.getCustomerId(), storeId, sponPersonBean.getSponId());
            }
            String picUrl = "";
            if (!StringUtils.isEmpty(proDetailBean.getSharePicUrl())) {
                picUrl = proDetailBean.getSharePicUrl();
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(shareTitle);
            shareBean.setContent(shareContent);
            shareBean.setImageDesc(picUrl);
            QRCodeExtra qrCodeExtra = new QRCodeExtra();
            qrCodeExtra.setQrName("扫码查看更多商品信息");
            shareBean.setExtra(qrCodeExtra);
            // Items from a business other than the customer's get fromFound=1 appended before the
            // common share params are added.
            if (proDetailBean.getBusinessId() == BaseParser.parseInt(Constants.cust.getBusinessId())) {
                shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(sharePageUrl));
            } else {
                shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(sharePageUrl + "&fromFound=1"));
            }
            SysHelper.getShareBusinessConfig();
            IntegralShareCallBack integralShareCallBack = new IntegralShareCallBack(this);
            integralShareCallBack.setShareType(1);
            integralShareCallBack.setShareTypeId(proDetailBean.getLocalItemId());
            new ProDetailShareDialog(this).setProductTipInfo(proDetailBean, shareBean);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRcMessageNum(PrivateChatMsgReceiveEvent privateChatMsgReceiveEvent) {
        if (privateChatMsgReceiveEvent != null) {
            // The badge is updated only on the IM path, and only for messages in the guider
            // conversation.
            if (!UnifiedCustomerService.isUseCustomerServiceByDefault() && productDetailImNoticeTv != null) {
                if (privateChatMsgReceiveEvent.getMessage() != null && TextUtils.equals("dg_" + Constants.cust.getGuiderId(), privateChatMsgReceiveEvent.getMessage().getTargetId())) {
                    RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, privateChatMsgReceiveEvent.getMessage().getTargetId(), new IUnReadMsgCountListener() {
                        @Override
                        public void getUnReadMsgCount(int unReadMsgCount) {
                            if (productDetailImNoticeTv != null) {
                                productDetailImNoticeTv.setGuiderCount(unReadMsgCount, false);
                            }
                        }
                    });
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageNum(IMEvent imEvent) {
        if (imEvent == null) {
            return;
        }
        // On the default customer-service path, the badge shows that helper's unread count when
        // its status is on.
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            if (productDetailImNoticeTv != null && SysHelper.getUdeskStatus()) {
                int serviceCount = LdyUdeskHelper.getInstance().getUnReadMsgCount();
                productDetailImNoticeTv.setServiceCount(serviceCount, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent birthEvent) {
        // Type 0 re-fetches the SKU data without a group id.
        if (birthEvent.getType() == 0) {
            getSkuInfo("");

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseProductDetailEvent event) {
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshProductInfoEvent event) {
        // Reloads the detail, then sets the status bar. It turns black when the event asks for it;
        // otherwise it uses the toolbar colour or transparent, according to the collapsed state,
        // to match the toolbar.
        if (event != null) {
            loadDetailData();
            if (event.isChangeStatusBar()){
                getImmersion().statusBarColor2(R.color.black,false);
            }else {
                getImmersion().statusBarColor2(isCollapsedState ? R.color.u1city_frame_toolbar_bg_color : R.color.transparents,true);
            }
        }
    }

    /**
     * 处理分享后回调的分享结果状态码
     */
    private void handleShareResultByStatusCode(int shareResultCode) {
        // Codes 0 (success) and 2 (cancel) close the poster dialog. Codes 1 (failed) and 3 (link
        // copied) only show a toast. Code 8 opens the poster dialog. Other codes are ignored.
        switch (shareResultCode) {
            case 0:
                closeSharePosterDialogSafely();
                showToast("分享成功");
                break;

            case 2:
                closeSharePosterDialogSafely();
                showToast("取消分享");
                break;

            case 1:
                showToast("分享失败");
                break;

            case 3:
                showToast("链接已复制");
                break;

            case 8:
                showPosterDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 显示海报对话框
     */
    public void showPosterDialog() {
        // The dialog is created once. After a save, a media scan broadcast is sent so the image
        // shows in the gallery. Prices and the URL are recomputed on each show from the current
        // bean and share way.
        if (mShareWithPosterDialog == null) {
            mShareWithPosterDialog = new ShareWithPosterDialog(ProDetailActivity.this);
            mShareWithPosterDialog.setSave2AlbumCallback(new BargainDetailActivity.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String path) {
                    //保存后刷新相册，便于用户直接查看
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(path))));
                    closeSharePosterDialogSafely();
                    showToast("保存成功");
                }

                @Override
                public void saveFail() {
                    showToast("图片保存失败");
                }

                @Override
                public void shareCompleted(int shareResultCode) {
                    handleShareResultByStatusCode(shareResultCode);
                }
            });
        }
        int promotionType = getPromotionType();
        double topOri = getTopOri();
        double bestPrice = getBestPrice(promotionType);
        String shareHomeUrl = getShareUrl();
        mShareWithPosterDialog.showDialog(
                3,
                proDetailBean.getPicUrl(),
                proDetailBean.getTitle(),
                bestPrice,
                topOri,
                shareHomeUrl,
                promotionType,
                proDetailBean.getPromotionTag());
    }

    private String getShareUrl() {
        return mCurShareWay == TOP_SHARE ? proDetailBean.getItemDetailPosterUrl() : proDetailBean.getGroupDetailPosterUrl();
    }

    /**
     * A group activity takes precedence over a promotion: 2 means group, 1 promotion and 0
     * neither. getBestPrice uses this to choose between the group price and the member price.
     */
    private int getPromotionType() {
        //拼团活动
        if (!TextUtils.isEmpty(proDetailBean.getGroupActivityId())) {
            return 2;
        }
        //促销
        if (1 == proDetailBean.getIsPromotion()) {
            return 1;
        }
        return 0;
    }

    private double getBestPrice(int promotionType) {
        String finalPriceStr;
        if (promotionType == 2) {
            finalPriceStr = proDetailBean.getGroupPrice();
        } else {
            finalPriceStr = proDetailBean.getMemberPrice();
        }
        // A null price gives 0. A range uses its lower bound, so "12.50~30.00" gives 12.5.
        // Non-numeric text makes Double.parseDouble throw NumberFormatException.
        if (finalPriceStr == null) {
            return 0;
        }
        if (finalPriceStr.contains("~")) {
            return Double.parseDouble(finalPriceStr.split("~")[0]);
        } else {
            return Double.parseDouble(finalPriceStr);
        }
    }

    private double getTopOri() {
        // The original price for the poster, parsed from the plain price in the same way as
        // getBestPrice.
        String finalPriceStr = proDetailBean.getPrice();
        if (finalPriceStr == null) {
            return 0;
        }
        if (finalPriceStr.contains("~")) {
            return Double.parseDouble(finalPriceStr.split("~")[0]);
        } else {
            return Double.parseDouble(finalPriceStr);
        }
    }

    private void closeSharePosterDialogSafely() {
        if (mShareWithPosterDialog != null) {
            mShareWithPosterDialog.dismiss();
        }
    }
    @Override
    public void onBackPressed() {
        // The indexing manager decides: true finishes this screen, false uses normal back
        // handling.
        if (App.getContext().getAppIndexingManager().onBackPress(this, getIntent())) {
            finish();
        }else {
            super.onBackPressed();
        }
    }

    // 分享方式：TOP_SHARE / INVITE_SHARE
    @interface shareWay {}
}
