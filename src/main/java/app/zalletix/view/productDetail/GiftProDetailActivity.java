/*
 * Shows a recruitment gift item and lets the user buy it, contact a guider or service chat, and
 * share it. The item id and guider id come from the intent. ProductPresenter and ProSkuPresenter
 * return detail and sku data through the contracts set in getProDetailData, and showProDetailData
 * then fills the banner, info views, detail web page and buy button. When the item has a video,
 * one texture view is moved between the banner's VideoLayout, a floating small window and a
 * full-screen activity, driven by scroll position, clicks and a sticky VideoImageEvent answered by
 * VideoImageOutEvent. EventBus handlers, registered in initView and unregistered in onDestroy,
 * refresh the chat unread badge, reload the detail or close the page.
 */
package app.zalletix.view.productDetail;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.event.VideoImageEvent;
import app.zalletix.model.event.VideoImageOutEvent;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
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
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.BannerVideoImageAdapter;
import app.zalletix.view.ShareWithPosterDialog;
import app.zalletix.view.bargain.BargainDetailActivity;
import app.zalletix.view.customView.ShareGetIntegralPopupWindow;
import app.zalletix.view.productDetail.ui.GiftProDetailPriceView;
import app.zalletix.view.productDetail.ui.ProDetailDeliveryModeUI;
import app.zalletix.view.productDetail.ui.ProDetailEvaluateInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailLabelInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailServiceTipInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailTitleInfoUI;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.view.video.MediaController;
import app.zalletix.view.video.OnCoverImageClickListener;
import app.zalletix.view.video.VideoImageActivity;
import app.zalletix.view.video.VideoLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.AVOptionsUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;
import com.sylarix.rongcloud.listener.IUnReadMsgCountListener;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.DoubleTipsShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 礼品商品详情页
 */
public class GiftProDetailActivity extends LdyBaseActivity implements NewProdetailSkuDialog.SkuOperationListener {

    /**
     * The two values mCurShareWay can hold; getShareUrl returns the item poster URL for TOP_SHARE
     * and the group poster URL for anything else, and share() resets the way to TOP_SHARE each
     * time.
     */
    private final static int TOP_SHARE = 0;
    private final static int INVITE_SHARE = 1;
    @interface shareWay {
    }
    /**
     * The bound views below are injected by ButterKnife.bind in initView and are null before that
     * call, so nothing may touch them earlier in onCreate.
     */
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rlTitle)
    Toolbar rlTitle;
    @BindView(R.id.pro_img_page_tv)
    TextView proImgPageTv;
    @BindView(R.id.pro_detail_img_vp)
    ViewPager proDetailImgVp;
    @BindView(R.id.pro_detail_price_view)
    GiftProDetailPriceView proDetailPriceView;
    @BindView(R.id.pro_detail_title_info_view)
    ProDetailTitleInfoUI proDetailTitleInfoView;
    @BindView(R.id.pro_detail_label_info_view)
    ProDetailLabelInfoUI proDetailLabelInfoView;
    @BindView(R.id.pro_detail_service_tip_view)
    ProDetailServiceTipInfoUI proDetailServiceTipView;
    @BindView(R.id.pro_detail_delivery_mode_view)
    ProDetailDeliveryModeUI proDetailDeliveryModeView;
    @BindView(R.id.pro_detail_evaluate_info_view)
    ProDetailEvaluateInfoUI proDetailEvaluateInfoView;
    @BindView(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    @BindView(R.id.product_detail_im_notice_tv)
    IMUnReadView productDetailImNoticeTv;
    @BindView(R.id.pro_detail_web_view)
    TouchWebView proDetailWebView;
    @BindView(R.id.ll_pro_detail)
    LinearLayout llProDetail;
    @BindView(R.id.sdl_pro)
    SlideDetailsLayout sdlPro;
    @BindView(R.id.pro_detail_banner_rl)
    RelativeLayout proDetailBannerRl;
    @BindView(R.id.id_video_pro_detail)
    ImageView idVideoProDetail;
    /**
     * Starts as the layout's own player, but initStartFloatVideo replaces it with the
     * VideoLayout's texture view, so after the first float this is the same player that moves
     * between the banner and the small window.
     */
    @BindView(R.id.video_texture_view)
    PLVideoTextureView videoTextureView;
    @BindView(R.id.video_texture_group)
    FrameLayout videoTextureGroup;
    @BindView(R.id.rlyt_float_video)
    RelativeLayout rlytFloatVideo;
    @BindView(R.id.media_controller)
    MediaController mediaController;
    @BindView(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    @BindView(R.id.pro_empty_ll)
    LinearLayout proEmptyLl;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.pro_detail_footer_ll)
    LinearLayout proDetailFooterLl;

    /**
     * Index 0 is the item's main picture and the rest are gallery pictures; goVideoImageActivity
     * passes index 0's URL as the video cover.
     */
    private ArrayList<BaseModel> banners;
    /**
     * Set from the "itemId" extra, or "" when that extra is empty; stays null only if the activity
     * has no intent.
     */
    private String proId;
    private String detailURL;

    /**
     * Filled asynchronously by itemSkuInfo; until it arrives, tapping buy on an item with specs
     * does nothing.
     */
    private ProSkuInfoBean proSkuInfoBean = null;
    /**
     * Null until the first detail callback or off-shelf error, which is why the click handlers
     * check it first.
     */
    private ProDetailBean proDetailBean;
    private NewProdetailSkuDialog skuDialog;
    private ShareGetIntegralPopupWindow shareGetIntegralPopupWindow;
    private ProductPresenter productPresenter;
    private ProSkuPresenter proSkuPresenter;
    private BannerAdapter bannerAdapter;
    private BannerVideoImageAdapter bannerVideoAdapter;
    /**
     * Created only when the item has a video URL, and again on every banner rebuild; each video
     * path checks it for null.
     */
    private VideoLayout mVideoLayout;

    /**
     * Marks that the float window was opened because the details panel slid open, so a later
     * status change of the panel closes it again.
     */
    private boolean isSlideShow = false;
    /**
     * Kept in step with the toolbar state so RefreshProductInfoEvent can restore a matching status
     * bar color.
     */
    private boolean isCollapsedState = false;
    /**
     * Once true, showFloatVideo only moves the texture view instead of setting path, options and
     * controller again.
     */
    private boolean mIsInitedPLVideo;//记录是否初始化过了小窗口播放器
    /**
     * Holds the display width, because the banner is made square; the scroll listener uses it as
     * the height of the banner when deciding to float the video.
     */
    private int displayHeight;
    /**
     * Sent as the "guiderId" parameter of the direct buy request.
     */
    private String guiderId;
    private int mCurShareWay;
    /**
     * Created lazily by showPosterDialog and reused on later calls.
     */
    private ShareWithPosterDialog mShareWithPosterDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_gift_pro_detail;
    }

    /**
     * initView must run first: it binds the views and registers this object on EventBus. initData
     * then creates the presenters and installs their contracts before any request is sent.
     */
    @Override
    protected void onCreate() {
        initView();
        initData();
    }

    /**
     * Refreshes the guider unread badge each time the page returns to the front. This only happens
     * when the default customer service is off; the conversation id is "dg_" plus the guider id,
     * the same id that refreshRcMessageNum matches.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, "dg_" + Constants.cust.getGuiderId(), new IUnReadMsgCountListener() {
                @Override
                public void getUnReadMsgCount(int readMsgCount) {
                    if (productDetailImNoticeTv != null) {
                        productDetailImNoticeTv.setGuiderCount(readMsgCount, false);
                    }
                }
            });
        }
    }

    @Override
    public void setImmersion() {
        //状态栏暗黑色字体
        getImmersion().setImmersionDarkFont(rlTitle, true);
    }

    /**
     * Order matters: views are bound before use, intent params are read before anything uses
     * proId, and initOtherView ends by choosing the content or error panel from the network state.
     */
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Drops the window background so only the layout's own content is drawn behind the page.
        getWindow().setBackgroundDrawable(null);

        dealWithIntentParams();

        initTitle();

        setListener();

        initOtherView();
    }

    /**
     * The title reads the guider alias plus a recruiting suffix, and the toolbar starts in the
     * expanded state with a transparent background and a hidden title.
     */
    private void initTitle(){
        tvTitle.setText(Constants.cust.getGuiderAlias() + "招募");
        setImmersion();
        setExpandedState();
        // The toolbar overlays the content, so the content is padded by status bar height plus
        // action bar height to start below it.
        llProDetail.setPadding(0, BarUtils.getStatusBarHeight()+ BarUtils.getActionBarHeight(), 0, 0);
    }

    /**
     * Empty or missing extras become "", so later string concatenation and request maps get no
     * null from here.
     */
    private void dealWithIntentParams() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }


        proId = StringUtils.isEmpty(intent.getStringExtra("itemId")) ? "" : intent.getStringExtra("itemId");
        guiderId = StringUtils.isEmpty(intent.getStringExtra("guiderId")) ? "" : intent.getStringExtra("guiderId");
    }


    /**
     * Picks the share icon by the same rule share() uses. Non-empty commission and commission rate
     * use one icon; otherwise the integral-share switch chooses between the other two, and that
     * second icon is also used while no detail is loaded.
     */
    private void initShareView() {
        ivShare.setVisibility(View.VISIBLE);
        //是团购也有分享奖，否则检查分享是否送积分
        if (null != proDetailBean) {
            if (StringUtils.isEmpty(proDetailBean.getCommission()) || StringUtils.isEmpty(proDetailBean.getCommissionPer())) {
                if (SysHelper.getShareBusinessConfig().isOpenShareItemSendIntegral()) {
                    ivShare.setImageResource(R.drawable.ic_share_detail_new);
                } else {
                    ivShare.setImageResource(R.drawable.ic_share02_detail_new);
                }
            } else {
                ivShare.setImageResource(R.drawable.ic_share02);
            }
        } else {
            ivShare.setImageResource(R.drawable.ic_share02_detail_new);
        }
    }

    /**
     * The sku dialog is created once here and reused for every buy. The banner height is set to
     * the display width, which makes it square.
     */
    private void initOtherView() {
        skuDialog = new NewProdetailSkuDialog(this);
        skuDialog.setSkuOperationListener(this);

        ViewGroup.LayoutParams params1 = proDetailBannerRl.getLayoutParams();
        params1.height = DimensUtil.getDisplayWidth(this);
        proDetailBannerRl.setLayoutParams(params1);
        displayHeight = DimensUtil.getDisplayWidth(this);

        if (!mediaController.isNoVoice()) {
            mediaController.doVoice();
        }

        // The contact label follows the same switch the contact click uses: a service label when
        // the default customer service is on, otherwise the guider alias with a default when the
        // alias is empty.
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            guiderAliasTv.setText("客服");
        } else {
            guiderAliasTv.setText(StringUtils.isEmpty(SysHelper.getGuiderAlias(this)) ? "导购" : SysHelper.getGuiderAlias(this));
        }

        // When the device is offline at start, the error panel replaces the content, and initData
        // then sends no requests.
        if (NetUtil.isNetworkConnected(this)) {
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
    }

    private void setListener() {
        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sdlPro.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (null != mVideoLayout) {
                    // Opening the details panel while the video is playing and the float is hidden
                    // moves the video into the float window. Any other status change while
                    // isSlideShow is set and the float is visible puts it back.
                    if (status == SlideDetailsLayout.Status.OPEN && mVideoLayout.getPlayerState() == PlayerState.PLAYING && rlytFloatVideo.getVisibility() == View.GONE) {
                        isSlideShow = true;
                        showFloatVideo();
                    } else if (isSlideShow && rlytFloatVideo.getVisibility() == View.VISIBLE) {
                        hideFloatVideo();
                    }
                }
            }

            @Override
            public void onScrollChanged(int top) {
                // A 30 px threshold switches the toolbar: a scroll of 29 keeps it transparent with
                // no title, and 30 makes it opaque with the title shown.
                if (top >= 30) {
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();
                }
                if (null != mVideoLayout) {
                    Log.e("video", "displayHeight" + displayHeight);
                    Log.e("scrollY", "scrollY" + top);
                    // The threshold is the banner height minus 56dp and the status bar, roughly
                    // where the banner disappears under the toolbar. For example, with a width of
                    // 1080, 56dp = 168 px and a 72 px status bar, the threshold is 840. At or
                    // above 840 a playing video floats; at or below it a visible float is hidden.
                    if (top >= displayHeight - DensityUtil.dp2px(56) - DimensUtil.getStatusHeight(GiftProDetailActivity.this) && mVideoLayout.getPlayerState() == PlayerState.PLAYING && rlytFloatVideo.getVisibility() == View.GONE) {
                        showFloatVideo();

                    } else if (top <= displayHeight - DensityUtil.dp2px(56) - DimensUtil.getStatusHeight(GiftProDetailActivity.this) && rlytFloatVideo.getVisibility() == View.VISIBLE) {
                        hideFloatVideo();
                    }
                }
            }

            @Override
            public void onMoveChange(float moveY) {
            }
        });
        proDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                //商品详情的图片有视频，点击播放结束播放时显示图片和视频，滑动过程中，滑动一个显示一个，如果是视频的时候，加播放iocn
                if (StringUtils.notBank(proDetailBean.getVideoUrl())) {
                    bannerVideoAdapter.setCurrentposition(i);
                    //滑动到第一个或者是第一个的时候，判断当前视频的情况
                    if (i == 0) {
                        //加载播放按钮
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PAUSED) {
                            mVideoLayout.restartCurVideoView();
                        }
                        if (mVideoLayout != null && (mVideoLayout.getPlayerState() != PlayerState.IDLE)) {
                            proImgPageTv.setVisibility(View.GONE);
                            idVideoProDetail.setVisibility(View.GONE);
                        } else {
                            // The counter is 1-based, so selecting index 2 of 5 pages shows "3/5".
                            proImgPageTv.setText(i + 1 + "/" + bannerVideoAdapter.getCount());
                            proImgPageTv.setVisibility(View.VISIBLE);
                            idVideoProDetail.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //显示图片，加载播放按钮
                        idVideoProDetail.setVisibility(View.GONE);
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
                            mVideoLayout.pauseCurVideoView();
                        }
                        proImgPageTv.setText(i + 1 + "/" + bannerVideoAdapter.getCount());
                        proImgPageTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    proImgPageTv.setText(i + 1 + "/" + bannerAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setExpandedState(){
        // blendARGB with ratio 0 returns the first color, 0, which is fully transparent;
        // setCollapsedState uses ratio 1 to get the full toolbar color. The title alpha follows
        // the same 0 or 1.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 0f));
        tvTitle.setAlpha(0f);
    }

    private void setCollapsedState(){
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 1f));
        tvTitle.setAlpha(1f);
    }

    /**
     * The presenters must exist before getProDetailData, which only installs callbacks on them.
     * The detail and sku requests are sent only when a network is available.
     */
    public void initData() {
        productPresenter = new ProductPresenter(this);
        proSkuPresenter = new ProSkuPresenter(this);

        getProDetailData();

        if (NetUtil.isNetworkConnected(this)) {
            loadDetailData();
            getSkuInfo();
        }
    }

    /**
     * 刷新数据
     */
    private void loadDetailData() {
        if (productPresenter != null) {
            productPresenter.getUpdateItemDetail(Constants.getCustomerId() + "", proId,
                    App.getContext().customerLng, App.getContext().customerLat, "", "", "", "", "1", "");
        }
    }

    private void getProDetailData() {
        productPresenter.setDetailContract(new ProductDetailContract() {
            @Override
            public void getProductDetailBean(ProDetailBean item) {
                viewEmpty.setVisibility(View.GONE);
                sdlPro.setVisibility(View.VISIBLE);
                productPresenter.getItemEvaluationInfo(Constants.getCustomerId(), proId);
                showProDetailData(item, 0);
                initShareView();
                initShareGetIntegralTipsPopupWindow();
            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean evaluateInfoBean) {
                if (evaluateInfoBean != null) {
                    proDetailEvaluateInfoView.setEvaluateData(evaluateInfoBean, proId);
                }
            }

            @Override
            public void itemCouponList(List<CashCouponBean> giveCouponList, List<CashCouponBean> buyCouponList) {

            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean promotionTagListBean) {

            }

            @Override
            public void getItemRecommListInfo(List<ProDetailRecommendBean> itemRecommListInfos) {

            }

            @Override
            public void itemLiveInfo(List<LiveBean> liveBeanList) {
            }

            @Override
            public void groupEarnInfo(GroupEarnBean groupEarnBean) {
            }

            @Override
            public void groupEarnInfoFail() {
            }

            @Override
            public void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessBean) {

            }

            @Override
            public void joinGroupEarnAwardSuccess(EarnCommissionBean earnCommissionBean, SponPersonBean sponPersonBean) {

            }

            @Override
            public void joinGroupEarnAwardFail(String mes) {

            }

            @Override
            public void joinGroupImmediately(int isOpenGroupEarn, ContentValues promotionDetailBeanCv) {

            }


            // Status "002" still carries item data in its result, so the data is parsed and
            // rendered with status 1, which disables the buy button. Any other status shows the
            // error panel.
            @Override
            public void error(BaseAnalysis analysis) {
                viewEmpty.setVisibility(View.GONE);
                final String status = analysis.getStatus();
                switch (status) {
                    case "002":// 商品下架
                        proDetailBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ProDetailBean.class);
                        showProDetailData(proDetailBean, 1);
                        initShareGetIntegralTipsPopupWindow();
                        break;
                    default:
                        showErrorInfo(true, "获取商品信息错误");
                        break;
                }
            }


        });

        productPresenter.setProDialogContract(new ProSkuDialogContract() {

            @Override
            public void addCartSuccess(int isOpenGroupEarn) {

            }

            @Override
            public void takeAwayCartResult(String ItemId, int BusinessType, int QtySaled) {

            }

            // Called after a buy request succeeds and opens the invite code page for the item id
            // given by the callback, which shadows the field of the same name.
            @Override
            public void buyResult(String proId) {
                UIHelper.goWriteInviteCodeActivity(GiftProDetailActivity.this, proId);

            }

            @Override
            public void skipGroupEarn() {

            }

            // Only errors reported for calledMethod 1 are handled. Statuses "001" and "004" reload
            // the detail so the page shows the server's current data, then show the server's
            // Message text as a long toast. Other statuses show the analysis message.
            @Override
            public void contractError(final int calledMethod, BaseAnalysis baseAnalysis, String errorMsg) {
                if (calledMethod != 1) {
                    return;
                }
                String status = baseAnalysis.getStatus();
                switch (status) {
                    case "001":
                    case "004":
                        loadDetailData();
                        ToastUtil.showToastLong(GiftProDetailActivity.this, baseAnalysis.getValue("Message"));
                        break;
                    default:
                        showToast(baseAnalysis.msg());
                }
            }

        });

        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                // A null result is stored as null, which keeps the spec dialog from opening on
                // buy.
                GiftProDetailActivity.this.proSkuInfoBean = proSkuInfoBean;

                if (proSkuInfoBean != null) {
                    proSkuInfoBean.setLocalItemId(proId);
                }
            }

            @Override
            public void getAreaListSuccess(String jsonArray) {
            }

            @Override
            public void getAreaListError() {
            }
        });

    }

    /**
     * Asks for sku data with the recruiting flag "1", the same flag the direct buy sends, and
     * empty stock type, region and package filters.
     */
    private void getSkuInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", Constants.getCustomerId());
        map.put("ItemId", proId);
        map.put("StockType", "");
        map.put("RegionCode", "");
        map.put("PackageId", "");
        map.put("isRecruit", "1");

        if (proSkuPresenter != null) {
            proSkuPresenter.getItemSkuInfo(map);
        }
    }

    /**
     * 初始化分享送积分详情弹框
     */
    private void initShareGetIntegralTipsPopupWindow() {
        if (ivShare == null) {
            return;
        }

        ViewTreeObserver viewTreeObserver = ivShare.getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so later layout passes don't create more
                    // popups.
                    if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }


                    ShareBusinessConfigBean shareBusinessConfig = SysHelper.getShareBusinessConfig();
                    if (shareBusinessConfig.isOpenShareItemSendIntegral()) {
                        shareGetIntegralPopupWindow = new ShareGetIntegralPopupWindow();
                        shareGetIntegralPopupWindow.show(ivShare);
                    }
                }
            });
        }
    }

    /**
     * The field falls back to an empty bean when null, while the sub-views below receive the
     * parameter. The detail page URL turns the H5 base's "http:" into "https:" and appends
     * "/pageDetail?itemId=<local item id>&itemType=<item type>". The status, 0 for on-shelf and 1
     * for off-shelf, only affects the footer button.
     */
    private void showProDetailData(ProDetailBean proDetailBean, int status) {
        this.proDetailBean = (proDetailBean == null ? new ProDetailBean() : proDetailBean);

        if (null != proDetailBean) {
            detailURL = String.format("%s/pageDetail?itemId=%s&itemType=%s",
                    Constants.getLdyH5Url().replace("http:", "https:"),
                    proDetailBean.getLocalItemId(), proDetailBean.getItemType());
        }

        //初始化banner数据
        showBannerPager();

        proDetailPriceView.setUIData(proDetailBean);

        proDetailTitleInfoView.setProDataInfo(proDetailBean, 1);

        proDetailLabelInfoView.setProLabelInfo(proDetailBean.getItemLabelList());

        proDetailServiceTipView.setServiceTipInfoData(proDetailBean, proDetailBean.getItemServiceTipsList());

        proDetailDeliveryModeView.setDeliveryModeData(proDetailBean);

        proDetailWebView.loadUrl(detailURL);

        changeFooterBtn(proDetailBean, status);
    }

    /**
     * 初始化商品banner图
     */
    private void showBannerPager() {
        ShapeUtil.getInstance().setFull(proImgPageTv, 180, R.color.pro_detail_indicator_color);
        String[] picUrlsList = proDetailBean.getPicsPathList();

        // The main picture comes first, then each gallery picture that differs from it. A main
        // picture A with list [A,B,C] gives [A,B,C], and [B,C] gives the same; repeats other than
        // A, as in [B,B], are kept.
        banners = new ArrayList<>();

        BaseModel bean = new BaseModel();
        bean.setPicUrl(proDetailBean.getPicUrl());
        banners.add(bean);
        if (null != picUrlsList && picUrlsList.length > 0) {
            for (int i = 0; i < picUrlsList.length; i++) {
                if (!StringUtils.isEquals(picUrlsList[i], proDetailBean.getPicUrl())) {
                    BaseModel item = new BaseModel();
                    item.setPicUrl(picUrlsList[i]);
                    banners.add(item);
                }
            }
        }

        int displayWidth = DimensUtil.getDisplayWidth(GiftProDetailActivity.this);

        // With a video, a new VideoLayout backs the video adapter, and coverImageClick starts
        // playback at once, hiding the play icon and counter. Without one, a plain image adapter
        // is used and the counter starts at "1/n".
        if (StringUtils.notBank(proDetailBean.getVideoUrl())) {
            mVideoLayout = new VideoLayout(this);
            idVideoProDetail.setVisibility(View.VISIBLE);
            proImgPageTv.setText("1/" + banners.size());
            setVideoViewClick();
            mVideoLayout.setOnCoverImageClickListener(new OnCoverImageClickListener() {
                @Override
                public void onCoverImageClickListener() {
                    coverImageClick();
                }
            });
            bannerVideoAdapter = new BannerVideoImageAdapter(this, banners, displayWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg,
                    proDetailBean.getVideoUrl(),
                    mVideoLayout);
            proDetailImgVp.setAdapter(bannerVideoAdapter);
            coverImageClick();
        } else {
            this.idVideoProDetail.setVisibility(View.GONE);
            bannerAdapter = new BannerAdapter(this, banners, displayWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg);
            proDetailImgVp.setAdapter(bannerAdapter);
            proImgPageTv.setText("1/" + bannerAdapter.getCount());
        }
    }

    /**
     * Tapping the play icon does the same as tapping the video cover.
     */
    private void setVideoViewClick() {
        if (idVideoProDetail != null) {
            idVideoProDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    coverImageClick();
                }
            });
        }
    }
    //封面点击

    /**
     * 商品详情视频播放
     */
    private void coverImageClick() {
        if (mVideoLayout != null) {
            mVideoLayout.startCurVideoView();
            idVideoProDetail.setVisibility(View.GONE);
            proImgPageTv.setVisibility(View.GONE);
        }

    }

    //监听手机音量键，同时控制视频音量
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP://调高音量
                changeVoice();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                changeVoice();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeVoice() {
        //如果全局播放器不为空同时控制播放器的音量和提示
        if (mVideoLayout != null) {
            mVideoLayout.changeVoice();
        }
    }

    /**
     * 初始化并打开小窗口
     */
    private void initStartFloatVideo(PLVideoTextureView plVideoTextureView) {
        if (plVideoTextureView != null) {
            mVideoLayout.removeVideoView();
            videoTextureGroup.removeAllViews();
            videoTextureView = plVideoTextureView;
        }
        videoTextureView.setVideoPath(proDetailBean.getVideoUrl());  // 设置视频路径
        AVOptionsUtils.setAVOptions(videoTextureView, new AVOptionsUtils.Builder().setPreferFormat(2));
        videoTextureView.setMediaController(mediaController);
        videoTextureView.setDisplayAspectRatio(2);
        // The size comes from the VideoLayout's view, which keeps its last laid-out width and
        // height after being detached, so the float keeps the same aspect.
        reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
        videoTextureGroup.addView(videoTextureView, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaController.setAnchorView(videoTextureView);
        videoTextureView.setLooping(true);
        rlytFloatVideo.setVisibility(View.VISIBLE);
        mIsInitedPLVideo = true;
        videoTextureGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goVideoImageActivity();
            }
        });
    }

    /**
     * 关闭小窗口，暂停小窗口播放，将播放弹出放到 VideoLayout上，并且暂停
     */
    public void closeFloatVideo() {
        rlytFloatVideo.setVisibility(View.GONE);
        videoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(videoTextureView);
        mVideoLayout.pauseCurVideoView();//将小窗口的切换到预览图界面
        rlytFloatVideo.setVisibility(View.GONE);
        resize(videoTextureGroup.getWidth(), videoTextureGroup.getHeight());
    }


    /**
     * 显示小窗口
     */
    public void showFloatVideo() {
        if (!mIsInitedPLVideo) {
            initStartFloatVideo(mVideoLayout.getPLVideoTextureView());
        } else {
            mVideoLayout.removeVideoView();
            videoTextureGroup.removeAllViews();
            reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
            videoTextureGroup.addView(mVideoLayout.getPLVideoTextureView(), ViewGroup.LayoutParams.MATCH_PARENT);
            rlytFloatVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏小窗口
     */
    public void hideFloatVideo() {
        rlytFloatVideo.setVisibility(View.GONE);
        videoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(videoTextureView);
        rlytFloatVideo.setVisibility(View.GONE);
        resize(videoTextureGroup.getWidth(), videoTextureGroup.getHeight());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoImageOutEvent event) {
        if (event != null) {
            //隐藏悬浮窗
            if (rlytFloatVideo.getVisibility() == View.VISIBLE) {
                rlytFloatVideo.setVisibility(View.GONE);
            }
            proDetailImgVp.setCurrentItem(event.getPosition());
            bannerVideoAdapter.setCurrentposition(event.getPosition());
            if (!StringUtils.isEmpty(proDetailBean.getGroupActivityId())) {
                if (!StringUtils.isEmpty(proDetailBean.getMemberPriceLabel())) {
                } else {
                }
            }
            //恢复小窗口
            //当小窗口的播放器自动暂停后滑走再滑回来时播放按钮复现
            if (event.getType() == 0) {//封面
                idVideoProDetail.setVisibility(View.VISIBLE);
                proImgPageTv.setText("1/" + bannerVideoAdapter.getCount());
                proImgPageTv.setVisibility(View.VISIBLE);
            } else {
                if (event.getPosition() == 0) {
                    idVideoProDetail.setVisibility(View.VISIBLE);
                    proImgPageTv.setText("1/" + bannerVideoAdapter.getCount());
                    proImgPageTv.setVisibility(View.VISIBLE);
                }
            }
            PLVideoTextureView textureView = event.getPLVideoTextureView();
            if (textureView != null) {
                mVideoLayout.removeVideoView();
                mVideoLayout.onPortraitChanged(textureView);
                mVideoLayout.stopCurVideoView();//将小窗口的切换到预览图界面
            }
        }
    }

    /***
     * 小窗口点击了以后跳转到大屏页面
     */
    public void goVideoImageActivity() {
        videoTextureGroup.removeAllViews();
        VideoImageEvent videoImageEvent = new VideoImageEvent(0,
                videoTextureView,
                false,
                banners,
                0,
                proDetailBean.getVideoUrl(),
                banners.get(0).getPicUrl(),
                videoTextureGroup.getWidth(),
                videoTextureGroup.getHeight());
        EventBus.getDefault().postSticky(videoImageEvent);
        startActivity(new Intent(GiftProDetailActivity.this, VideoImageActivity.class));
    }

    /**
     * 小窗口的大小赋值
     */
    private void reSizeFloatVideo(int w, int h) {
        // Fixes the width at 160dp and scales the height by h/w. For example, a 1080x608 view at
        // 480 px width gives 608*480/1080 = 270 in integer math. Multiplying before dividing keeps
        // the fraction from being lost early.
        FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) videoTextureView.getLayoutParams();
        videoParams.width = DimensUtil.dpToPixels(GiftProDetailActivity.this, 160);
        videoParams.height = h * DimensUtil.dpToPixels(GiftProDetailActivity.this, 160) / w;
        videoTextureView.setLayoutParams(videoParams);
    }

    /**
     * 视频播放控件赋值mVideoLayout
     */
    private void resize(int w, int h) {
        int maxW = mVideoLayout.getWidth();
        int maxH = mVideoLayout.getHeight();
        FrameLayout.LayoutParams frameLayoutParams;
        frameLayoutParams = (FrameLayout.LayoutParams) mVideoLayout.getVideoTextureGroup().getLayoutParams();
        if (maxW * h < maxH * w) {
            frameLayoutParams.width = maxW;
            frameLayoutParams.height = maxW * h / w;
        } else {
            frameLayoutParams.height = maxH;
            frameLayoutParams.width = maxH * w / h;
        }
        frameLayoutParams.gravity = Gravity.CENTER;
        mVideoLayout.getVideoTextureGroup().setLayoutParams(frameLayoutParams);
    }


    /**
     * Off-shelf is checked before stock, so an off-shelf item with zero stock shows the off-shelf
     * text. Only an on-shelf item with stock other than 0 gets an enabled button in the main
     * color.
     */
    private void changeFooterBtn(ProDetailBean proDetailBean, int status) {
        //status:0-上架，1-下架
        if (status == 1) {//下架
            buyBtn.setEnabled(false);
            buyBtn.setBackgroundColor(Color.parseColor("#cccccc"));
            buyBtn.setText("商品已下架");
        } else if (proDetailBean.getStoreCount() == 0) {//售罄
            buyBtn.setEnabled(false);
            buyBtn.setBackgroundColor(Color.parseColor("#cccccc"));
            buyBtn.setText("商品补货中");
        } else {
            buyBtn.setEnabled(true);
            buyBtn.setBackgroundColor(getResources().getColor(R.color.main_color));
            buyBtn.setText("立即购买");
        }
    }


    /**
     * 显示错误信息
     */
    private void showErrorInfo(boolean IsShow, String errorInfo) {
        if (!NetUtil.isNetworkConnected(this)) {
            proDetailFooterLl.setVisibility(View.GONE);
        }
        // Showing the error replaces the banner, slide layout and footer with the empty panel and
        // the given message; hiding it restores all three.
        if (IsShow) {
            proEmptyLl.setVisibility(View.VISIBLE);
            proDetailBannerRl.setVisibility(View.GONE);
            sdlPro.setVisibility(View.GONE);
            proDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(errorInfo);
        } else {
            proDetailFooterLl.setVisibility(View.VISIBLE);
            proEmptyLl.setVisibility(View.GONE);
            proDetailBannerRl.setVisibility(View.VISIBLE);
            sdlPro.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_video_close, R.id.buy_btn, R.id.contact_guider_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            // Saves the item as a goods message and marks the visit as coming from a product page
            // before opening a chat. With the default customer service, the helper chat opens only
            // when its status is on. Otherwise a sticky StartPrivateChatEvent carrying the goods
            // message is posted before the private chat starts, so the chat screen can read it.
            case R.id.contact_guider_rl:
                if (null == proDetailBean) {
                    return;
                }
                IMMessageModel itemMessage = CustomMessageCreater.createGoodsCustomMessage(proDetailBean);
                PoiHelper.saveLatestVisitGoods(itemMessage);
                PoiHelper.setIsFromProductPage(true);

                MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                    if (SysHelper.getUdeskStatus()) {
                        LdyUdeskHelper.getInstance().entryChat(proDetailBean, Constants.cust.getStoreId(), LdyUdeskProDetatl.PRO_DETAIL_GIFT);
                    }
                } else {
                    StartPrivateChatEvent startPrivateChatEvent = new StartPrivateChatEvent();
                    startPrivateChatEvent.setIMMessageModel(itemMessage);
                    startPrivateChatEvent.setFromProDetail(true);
                    EventBus.getDefault().postSticky(startPrivateChatEvent);
                    RongHelper.getInstance().startPrivateChat(this, Constants.cust.getGuiderId() + "");
                }
                break;
            case R.id.iv_video_close: //小窗口的关闭按钮
                closeFloatVideo();
                break;

            case R.id.buy_btn:
                if (null == proDetailBean) {
                    return;
                }
                // Items with specs open the reused sku dialog with business type 4 and operation
                // type 1, but only after sku data has arrived. Items without specs are bought
                // directly with count 1, sku "0", stock type "0", the recruiting flag and the
                // guider id from the intent.
                if (proDetailBean.getIsHasSku() == 1) {//是否有规格
                    if (skuDialog != null && proSkuInfoBean != null) {
                        proSkuInfoBean.setBusinessType(4);
                        skuDialog.setDataAndOperationType(proSkuInfoBean, 1);
                        skuDialog.show();
                    }
                } else {
                    Map params = new HashMap<>();
                    params.put("ItemCount", "1");
                    params.put("ItemId", proDetailBean.getLocalItemId());
                    params.put("SkuId", "0");
                    params.put("StockType", "0");
                    params.put("CustomerId", Constants.getCustomerId() + "");
                    params.put("isRecruit", "1");
                    params.put("guiderId", guiderId);
                    productPresenter.submitBuyItem(v, proDetailBean, 1, params);
                }
                break;
        }
    }

    @Override
    public void addCart(Map<String, Object> params, Button buyBtn) {

    }

    /**
     * Called back by the sku dialog through SkuOperationListener. It submits with the dialog's
     * operation type and parameter map, and the result arrives in buyResult or contractError.
     */
    @Override
    public void buyNow(Map<String, Object> params, Button buyBtn) {
        productPresenter.submitBuyItem(buyBtn, proDetailBean, skuDialog.getmOperationType(),
                skuDialog.paramsMap("", "", "", "0", "0", "1", ""));
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (null != proDetailBean) {
                    share();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        mCurShareWay = TOP_SHARE;
        if (null == proDetailBean) {
            return;
        }
        if (!StringUtils.isEmpty(proDetailBean.getTitle())) {
            MobclickAgent.onEvent(this, "goodsDetailShareEvent");

            String shareTitle = proDetailBean.getTitle();
            String shareContent = String.format("购买成功即可升级成为%s", Constants.cust.getGuiderAlias());
            String shareTargetUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s&isRecruit=1",
                    Constants.getLdyH5Url(), proDetailBean.getLocalItemId(), proDetailBean.getItemType(), Constants.getCustomerId(), Constants.cust.getStoreId());
            String shareImageDesc = "";
            if (!StringUtils.isEmpty(proDetailBean.getPicUrl())) {
                shareImageDesc = proDetailBean.getPicUrl();
            }

            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(shareTitle);
            shareBean.setContent(shareContent);

            shareBean.setImageDesc(shareImageDesc);
            QRCodeExtra qrCodeExtra = new QRCodeExtra();
            qrCodeExtra.setQrName("扫码查看更多商品信息");
            shareBean.setExtra(qrCodeExtra);

            // When the item's business id differs from the customer's business id, "&fromFound=1"
            // is added before the common share parameters are appended.
            if (proDetailBean.getBusinessId() == BaseParser.parseInt(Constants.cust.getBusinessId())) {
                shareTargetUrl = H5UrlCommonParams.withCustomerShareCommonParams(shareTargetUrl);
            } else {
                shareTargetUrl = H5UrlCommonParams.withCustomerShareCommonParams(shareTargetUrl + "&fromFound=1");
            }
            shareBean.setTargetUrl(shareTargetUrl);

            Platform[] platformArray = SharePlatformCenter.getSharePlatform(5);

            ShareBusinessConfigBean shareBusinessConfig = SysHelper.getShareBusinessConfig();
            IntegralShareCallBack integralShareCallBack = new IntegralShareCallBack(this);
            integralShareCallBack.setShareType(1);
            integralShareCallBack.setShareTypeId(proDetailBean.getLocalItemId());

            if (StringUtils.isEmpty(proDetailBean.getCommission()) || StringUtils.isEmpty(proDetailBean.getCommissionPer())) {//没有分享奖
                if (shareBusinessConfig.isOpenShareItemSendIntegral()) {//分享送积分
                    DoubleTipsShareDialog doubleTipsShareDialog = new DoubleTipsShareDialog(this);
                    doubleTipsShareDialog.setIntegralTipInfo(shareBusinessConfig.getShareItemIntegralNum(), shareBusinessConfig.getMaxItemIntegralNum(), 1);
                    ShareUtil.share(this, shareBean, platformArray, doubleTipsShareDialog, integralShareCallBack);
                } else {//不送积分分享
                    ShareUtil.share(this, shareBean, platformArray, null, mShareCallback);
                }
            } else {//有分享奖
                DoubleTipsShareDialog doubleTipsShareDialog = new DoubleTipsShareDialog(this);
                doubleTipsShareDialog.setProductTipInfo(proDetailBean.getCommission());
                ShareUtil.share(this, shareBean, platformArray, doubleTipsShareDialog, mShareCallback);
            }
        }

    }

    //收到客服消息后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRcMessageNum(PrivateChatMsgReceiveEvent event) {

        if (null == event || UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            return;
        }

        if (productDetailImNoticeTv != null && event.getMessage() != null) {
            if (TextUtils.equals("dg_" + Constants.cust.getGuiderId(), event.getMessage().getTargetId())) {
                RongMsgManager.getInstance().getUnreadCountWithTargetId(
                        Conversation.ConversationType.PRIVATE, event.getMessage().getTargetId(), new IUnReadMsgCountListener() {
                            @Override
                            public void getUnReadMsgCount(final int unreadMsgCount) {
                                if (productDetailImNoticeTv != null) {
                                    productDetailImNoticeTv.setGuiderCount(unreadMsgCount, false);
                                }
                            }
                        });
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageNum(IMEvent empty) {
        if (empty == null) {
            return;
        }
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            if (productDetailImNoticeTv == null) {
                return;
            }
            if (SysHelper.getUdeskStatus()) {
                productDetailImNoticeTv.setServiceCount(LdyUdeskHelper.getInstance().getUnReadMsgCount(), false);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseProductDetailEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshProductInfoEvent event) {
        if (null == event)
            return;
        loadDetailData();
        if (event.isChangeStatusBar()) {
            getImmersion().statusBarColor2(R.color.black, false);
        } else {
            getImmersion().statusBarColor2(isCollapsedState ? R.color.u1city_frame_toolbar_bg_color : R.color.transparents, true);
        }
    }


    @Override
    public void onBackPressed() {
        if (App.getContext().getAppIndexingManager().onBackPress(this, getIntent())) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
            mVideoLayout.pauseCurVideoView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestApi.getInstance().cancleAll(this);
        EventBus.getDefault().unregister(this);
        if (null != shareGetIntegralPopupWindow) {
            shareGetIntegralPopupWindow.cancel();
        }
        if (null != mVideoLayout) {
            mVideoLayout.onActivityDestroy();
        }
        if (videoTextureView != null) {
            videoTextureView.stopPlayback();
        }


    }


    /*-----------海报相关------------*/
    public void showPosterDialog() {
        if (mShareWithPosterDialog == null) {
            this.mShareWithPosterDialog = new ShareWithPosterDialog(this);
            mShareWithPosterDialog.setSave2AlbumCallback(new BargainDetailActivity.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String filePath) {
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(filePath))));
                    closeSharePosterDialogSafely();
                    showToast("保存成功");
                }

                @Override
                public void saveFail() {
                    showToast("图片保存失败");
                }

                @Override
                public void shareCompleted(int statusCode) {
                    handleShareResultByStatusCode(statusCode);
                }
            });
        }
        int promotionType = getPromotionType();
        double topOri = getTopOri();
        double topForSale = getBestPrice(promotionType);
        String url = getShareUrl();
        mShareWithPosterDialog.showDialog(
                3,
                //图片
                proDetailBean.getPicUrl(),
                //标题
                proDetailBean.getTitle(),
                //售价
                topForSale,
                //市场价
                topOri,
                //分享的二维码
                url,
                //活动类型
                promotionType,
                //商品标签
                proDetailBean.getPromotionTag());
    }


    /**
     * Selects the poster QR link from mCurShareWay; only the item poster link is chosen while
     * share() is the sole setter.
     */
    private String getShareUrl() {
        return mCurShareWay == TOP_SHARE
                ? proDetailBean.getItemDetailPosterUrl()
                : proDetailBean.getGroupDetailPosterUrl();
    }

    /**
     * A group activity id takes precedence: a non-empty id gives 2 even when isPromotion is 1,
     * isPromotion 1 gives 1, and everything else gives 0.
     */
    private int getPromotionType() {
        if (!TextUtils.isEmpty(proDetailBean.getGroupActivityId())) {
            //拼团
            return 2;
        }
        if (1 == proDetailBean.getIsPromotion()) {
            return 1;//活动
        }
        return 0;


    }

    /**
     * 获取最优的售价
     */
    private double getBestPrice(int promotionType) {

        String topForSale = promotionType == 2 ? proDetailBean.getGroupPrice() : proDetailBean.getMemberPrice();

        if (topForSale == null) {
            return 0;
        }

        if (topForSale.contains("~")) {
            String[] prices = topForSale.split("~");
            return Double.parseDouble(prices[0]);
        } else {
            return Double.parseDouble(topForSale);
        }
    }

    /**
     * 获取市场价
     */
    private double getTopOri() {
        String price = proDetailBean.getPrice();
        if (price == null) {
            return 0;
        }
        if (price.contains("~")) {
            String[] prices = price.split("~");
            return Double.parseDouble(prices[0]);
        } else {
            return Double.parseDouble(price);
        }
    }

    /**
     * Shared by mShareCallback and the poster dialog. Codes 0 and 2 close the poster dialog with a
     * success or cancel toast. Code 1 shows a failure toast and code 3 a copied-link toast without
     * closing. Code 8 opens the poster dialog, and other codes are ignored.
     */
    private void handleShareResultByStatusCode(int statusCode) {
        switch (statusCode) {
            case 0:
                closeSharePosterDialogSafely();
                showToast("分享成功");
                break;
            case 1:
                showToast("分享失败");
                break;
            case 2:
                closeSharePosterDialogSafely();
                showToast("取消分享");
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
     * Dismisses only if the poster dialog was ever created.
     */
    private void closeSharePosterDialogSafely() {
        if (mShareWithPosterDialog != null) {
            mShareWithPosterDialog.dismiss();
        }
    }

    /**
     * Handles results of the plain share and the commission share; the integral share reports to
     * its IntegralShareCallBack instead.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onShareComplete(int statusCode, Platform shareMedia) {
            handleShareResultByStatusCode(statusCode);
        }

    };
}
