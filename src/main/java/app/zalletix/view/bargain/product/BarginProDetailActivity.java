/*
 * Shows a bargain product's detail screen and drives the buy-or-bargain flow for it. On creation
 * it binds views, registers for EventBus events and reads the item, bargain, region and stock-type
 * extras. It then installs presenter callbacks and requests the detail. The detail callback starts
 * the SKU, promotion-tag and evaluation requests and fills the header, delivery, group-info and
 * web views. The footer buttons switch between countdown, bargain and restocking states, and the
 * right button either opens the SKU dialog or submits a bargain directly. A header video moves
 * into a floating window as the page scrolls or slides open, while share, poster, chat and
 * unread-count handling run through dialogs, callbacks and subscribed events until onDestroy
 * unregisters and stops the timers and players.
 */
package app.zalletix.view.bargain.product;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.event.BarginPictureEvent;
import app.zalletix.model.event.BarginProDetailEvent;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.event.VideoImageEvent;
import app.zalletix.model.event.VideoImageOutEvent;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.customer.DeliveryDetailListBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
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
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.ShareWithPosterDialog;
import app.zalletix.view.bargain.BargainDetailActivity;
import app.zalletix.view.customView.ShareGetIntegralPopupWindow;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.ui.ProDetailEvaluateInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailGroupInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailPromotionInfoUI;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.view.shopcart.event.MainFragmentEvent;
import app.zalletix.view.video.MediaController;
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
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;
import com.sylarix.rongcloud.listener.IUnReadMsgCountListener;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.Conversation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.amapcenter.LocationCenter;
import welrevio.amapcenter.OnceLocationBusiness;
import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.view.DoubleTipsShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 砍价商品详情页
 */

public class BarginProDetailActivity extends LdyBaseActivity implements NewProdetailSkuDialog.SkuOperationListener, AddressContract.View {
    @BindView(R.id.tv_productdetail)
    TextView tvProductdetail;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.rlTitle)
    Toolbar rlTitle;
    /**
     * Header UI that renders the banners and video; showProDetailData reads its VideoLayout and
     * banner list back into this activity, so both stay null until the first detail arrives.
     */
    @BindView(R.id.bargin_pro_detail_head_view)
    BarginProHeadUI barginProDetailHeadView;
    @BindView(R.id.bargin_pro_detail_delivery_view)
    BarginProDeliveryModeUI barginProDetailDeliveryView;
    @BindView(R.id.bargin_pro_detail_info_view)
    ProDetailGroupInfoUI barginProDetailInfoView;
    @BindView(R.id.bargin_detail_promotion_info_view)
    ProDetailPromotionInfoUI barginDetailPromotionInfoView;
    @BindView(R.id.bargin_detail_evaluate_info_view)
    ProDetailEvaluateInfoUI barginDetailEvaluateInfoView;
    @BindView(R.id.bargin_pro_detail_web_view)
    TouchWebView barginProDetailWebView;
    @BindView(R.id.ll_bargin_pro_detail)
    LinearLayout llBarginProDetail;
    /**
     * Two-part sliding layout; its status and scroll callbacks in setListener drive the toolbar
     * state and the floating video.
     */
    @BindView(R.id.sdl_bargin)
    SlideDetailsLayout sdlBargin;
    @BindView(R.id.btn_left)
    Button btnLeft;
    /**
     * Right footer button; changeFooterBtn sets its text, color and enabled state, and the
     * presenters receive it as the view for bargain submissions.
     */
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.bargin_detail_footer_ll)
    LinearLayout barginDetailFooterLl;
    @BindView(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    @BindView(R.id.bargin_empty_ll)
    LinearLayout barginEmptyLl;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.bargin_detail_scroll_view)
    NestedScrollView barginDetailScrollView;
    @BindView(R.id.contact_guider_rl)
    RelativeLayout contactGuiderRl;
    /**
     * Unread badge beside the chat entry; it shows either a private-chat count or a
     * customer-service count, depending on which service UnifiedCustomerService selects.
     */
    @BindView(R.id.bargin_guider_message)
    IMUnReadView cardGuiderMessage;
    @BindView(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    @BindView(R.id.controller_progress_bar)
    SeekBar controllerProgressBar;
    /**
     * Player view of the floating window; initStartFloatVideo replaces it with the header's
     * texture view when that is non-null, so one view instance is moved between the header layout
     * and the floating group.
     */
    @BindView(R.id.video_texture_view)
    PLVideoTextureView mFloatPLVideoTextureView;
    @BindView(R.id.media_controller)
    MediaController mFloatPortraitMC;
    @BindView(R.id.rlyt_float_video)
    RelativeLayout mFloatVideoRlyt;
    /**
     * Container of the floating player; reSizeFloatVideo casts its layout params to
     * RelativeLayout.LayoutParams, so it must sit inside a RelativeLayout.
     */
    @BindView(R.id.video_texture_group)
    FrameLayout mFloatVideoTextureGroup;
    @BindView(R.id.iv_video_close)
    ImageView ivVideoClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Seeded from the App-wide customer location in getLocationData and overwritten when a fresh
     * location fix arrives; these values feed the store-pickup query.
     */
    private String currentCity;
    private double longitude;//经度
    private double latitude;//纬度

    private AddressPresenter addressPresenter;
    /**
     * Taken from the "StockType" extra and defaults to "0" when the extra is empty; sent unchanged
     * with both the detail and the SKU requests.
     */
    private String stockType = "0";// 0 已有门店是门店库存，无门店是总部库存。1.总部，2：门店
    private String regionCode = "";//地区编码
    /**
     * Both come from intent extras; proId is replaced by the detail's local item id once the
     * detail loads, and later requests use that id.
     */
    private String bargainId, proId;//砍价活动Id、商品Id
    private List<AddressBean> addressBeanList;//常用地址
    private List<CityDeliveryBean> cityDeliveryBeanList;//同城配送
    private List<DeliveryDetailListBean.DeliveryStoreBean> deliveryStoreBeanList;//门店自提
    private BarginSelectAddressDialog addressDialog;//地址选择对话框
    private DeliveryDetailListBean deliveryDetailListBean;//获取地址列表
    private ProDetailBean mProdetailBean;
    private ProSkuInfoBean mProSkuInfoBean;
    private NewProdetailSkuDialog skuDialog;//商品sku弹窗
    private String selectSkuId;
    /**
     * Delivery type ids kept as strings ("1", "2", "3"); checkDeliveryType rebuilds the list on
     * each buy attempt, and the address flow reads it to decide which delivery options and queries
     * apply.
     */
    private List<String> deliveryIdList = new ArrayList<>();//配送方式id
    /**
     * Filled by checkDeliveryType from the entries with type id 2 and 3, then copied into the
     * address dialog's data.
     */
    private String speedExpressName, speedExpressTip, pickSelfTip;//特快配送名称、提示、自提提示
    /**
     * Raw map that onDetailEvent fills with the chosen address and pickup fields, but only when it
     * is non-null.
     */
    private Map freeBarginParms;
    /**
     * Read from the delivery-detail response and passed through to the address dialog.
     */
    private int isOpenReplaceDelivery;//是否允许代客下单
    private ShareGetIntegralPopupWindow shareGetIntegralPopupWindow;
    private ShareWithPosterDialog mShareWithPosterDialog;
    private ProductPresenter productPresenter;
    private ProSkuPresenter proSkuPresenter;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bargin_pro_detail;
    }

    /**
     * Order matters: initView binds the views first, initData builds the presenters and registers
     * their callbacks before the first request, and setListener attaches listeners to the already
     * bound views.
     */
    @Override
    protected void onCreate() {
        initView();
        initData();
        setListener();
    }

    /**
     * Refreshes the guider's unread private-chat count on every resume, using the same "dg_" +
     * guider id target that refreshRcMessageNum filters on; this is skipped when the default
     * customer service is in use.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, "dg_" + Constants.cust.getGuiderId(), new IUnReadMsgCountListener() {
                @Override
                public void getUnReadMsgCount(int unReadMsgCount) {
                    if (cardGuiderMessage != null) {
                        cardGuiderMessage.setGuiderCount(unReadMsgCount, false);
                    }
                }
            });
        }
    }

    /**
     * Pauses the header video only while it is playing; mVideoLayout is null until the detail has
     * been shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
            mVideoLayout.pauseCurVideoView();
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(rlTitle, true);
    }


    @Override
    public void onError() {
    }

    /**
     * 砍价状态码
     */
    //免费助力
    public static final int BARGIN_FREE_TYPE = 1;
    //手动砍价
    public static final int BARGIN_NORMOR_TYPE = 2;
    //砍价正在进行中
    public static final int BARGIN_PROGRESSING_ERROR = 3;
    //砍价 已结束
    public static final int BARGIN_END_ERROR = 4;
    /**
     * Set from BarginProDetailEvent; when true, changeFooterBtn disables the right button and
     * grays it out.
     */
    private boolean isBarginEnd;
    /**
     * Taken from the header in showProDetailData, which is why the scroll, pause and destroy paths
     * all check for null first.
     */
    private VideoLayout mVideoLayout;
    private ArrayList<BaseModel> banners;

    /**
     * Hides the floating window and detaches its view, then hands the texture view back to the
     * header layout and pauses it. The header group is resized using the floating group's current
     * size as the aspect source.
     */
    public void closeFloatVideo() {
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mVideoLayout.pauseCurVideoView();
        mFloatVideoRlyt.setVisibility(View.GONE);
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    /**
     * On the first call it builds the floating player through initStartFloatVideo. After that it
     * moves the header's texture view into the floating group, sizes the group from that view's
     * current width and height, and makes the window visible.
     */
    public void showFloatVideo() {
        if (!mIsInitedPLVideo) {
            initStartFloatVideo(mVideoLayout.getPLVideoTextureView());
        } else {
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
            mFloatVideoTextureGroup.addView(mVideoLayout.getPLVideoTextureView(), ViewGroup.LayoutParams.MATCH_PARENT);
            mFloatVideoRlyt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same as closeFloatVideo except that it does not pause, so playback continues once
     * the view is back in the header.
     */
    public void hideFloatVideo() {
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mFloatVideoRlyt.setVisibility(View.GONE);
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    /**
     * Handles the return from the full-screen viewer. It hides any floating window and syncs the
     * pager and adapter to the position that was viewed last. It then pulls the returned texture
     * view back into the header and stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoImageOutEvent event) {
        if (event != null) {
            if (mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                mFloatVideoRlyt.setVisibility(View.GONE);
            }
            barginProDetailHeadView.getBarginDetailImgVp().setCurrentItem(event.getPosition());
            barginProDetailHeadView.getBannerVideoAdapter().setCurrentposition(event.getPosition());
            // Type 0 or position 0 means the video page is current, so the video view and the
            // "1/N" page label are shown again; for example, with 5 banners the label reads "1/5".
            if (event.getType() == 0 || event.getPosition() == 0) {
                barginProDetailHeadView.proDetailVideoView.setVisibility(View.VISIBLE);
                barginProDetailHeadView.barginImgPageTv.setText("1/" + banners.size());
                barginProDetailHeadView.barginImgPageTv.setVisibility(View.VISIBLE);
            }
            PLVideoTextureView plVideoTextureView = event.getPLVideoTextureView();
            if (plVideoTextureView != null) {
                mVideoLayout.removeVideoView();
                mVideoLayout.onPortraitChanged(plVideoTextureView);
                mVideoLayout.stopCurVideoView();
            }
        }

    }

    /**
     * Clears the floating group first, so the texture view can be attached in the next screen.
     */
    public void goVideoImageActivity() {
        mFloatVideoTextureGroup.removeAllViews();
        VideoImageEvent event = new VideoImageEvent(0,
                mFloatPLVideoTextureView, false, banners, 0,
                mProdetailBean.getVideoUrl(), banners.get(0).getPicUrl(),
                mFloatVideoTextureGroup.getWidth(),
                mFloatVideoTextureGroup.getHeight());
        // Posted as sticky before startActivity, so VideoImageActivity can still receive the event
        // when it registers later; banners must hold at least one entry because its first picture
        // is read.
        EventBus.getDefault().postSticky(event);
        startActivity(new Intent(this, VideoImageActivity.class));
    }

    /**
     * False until initStartFloatVideo has run once; showFloatVideo uses it to choose between full
     * setup and just moving the view.
     */
    private boolean mIsInitedPLVideo;

    /**
     * Builds the floating player once. It adopts the header's texture view when one is given, sets
     * the video URL and player options, attaches the floating MediaController and sizes the group
     * from the header view. It then adds the view, loops playback, shows the window and sets a
     * click handler that opens the full-screen viewer.
     */
    private void initStartFloatVideo(PLVideoTextureView mVideoTextureView) {
        if (mVideoTextureView != null) {
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            mFloatPLVideoTextureView = mVideoTextureView;
        }
        // Runs even when the argument is null, in which case the XML-bound floating view is
        // configured instead.
        mFloatPLVideoTextureView.setVideoPath(mProdetailBean.getVideoUrl());
        //需要对 AVOptions 进行相应的配置
        AVOptionsUtils.setAVOptions(mFloatPLVideoTextureView, new AVOptionsUtils.Builder()
                .setPreferFormat(2));
        //设置自己定义的 MediaController
        mFloatPLVideoTextureView.setMediaController(mFloatPortraitMC);
        //设置视频自适应比例
        mFloatPLVideoTextureView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        // The size comes from the header view as it is now; reSizeFloatVideo divides by its width,
        // so the header view must already have been laid out.
        reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
        mFloatVideoTextureGroup.addView(mFloatPLVideoTextureView, ViewGroup.LayoutParams.MATCH_PARENT);

        mFloatPortraitMC.setAnchorView(mFloatPLVideoTextureView);

        mFloatPLVideoTextureView.setLooping(true);
        mFloatVideoRlyt.setVisibility(View.VISIBLE);
        // Set here so later showFloatVideo calls move the existing view instead of reconfiguring
        // the player.
        mIsInitedPLVideo = true;
        mFloatVideoTextureGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goVideoImageActivity();
            }
        });
    }

    /**
     * Becomes true when sliding the details open moves a playing video into the floating window;
     * the hide branch of the status listener acts only once this has happened.
     */
    private boolean isSlideShow;

    private void setListener() {
        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //详情下拉滚动监听
        sdlBargin.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (mVideoLayout != null) {
                    // The floating window opens on slide-open only for a video that is actually
                    // playing and only if the window is not already showing, so repeated OPEN
                    // callbacks do not re-add the view.
                    if (status == SlideDetailsLayout.Status.OPEN
                            && mVideoLayout.getPlayerState() == PlayerState.PLAYING
                            && mFloatVideoRlyt.getVisibility() == View.GONE) {
                        isSlideShow = true;
                        showFloatVideo();
                    } else if (isSlideShow && mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                        hideFloatVideo();
                    }
                }
            }

            @Override
            public void onScrollChanged(int y) {
                // A scroll of 30 px or more gives the solid toolbar with a title; anything less
                // gives the transparent one. This check runs on every scroll callback.
                if (y >= 30) {
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();
                }

                if (mVideoLayout != null) {
                    // The threshold is displayHeight minus a 56 dp bar and the status bar; for
                    // example 1080 − 168 − 72 = 840 px at density 3. At y ≥ 840 a playing video
                    // floats, and at y ≤ 840 a visible float is hidden. The visibility checks keep
                    // y = 840 from toggling the window.
                    if (y >= displayHeight - DensityUtil.dp2px(56)
                            - DimensUtil.getStatusHeight(BarginProDetailActivity.this)
                            && mVideoLayout.getPlayerState() == PlayerState.PLAYING
                            && mFloatVideoRlyt.getVisibility() == View.GONE) {
                        showFloatVideo();
                    } else if (y <= displayHeight - DensityUtil.dp2px(56)
                            - DimensUtil.getStatusHeight(BarginProDetailActivity.this)
                            && mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                        hideFloatVideo();
                    }
                }
            }

            @Override
            public void onMoveChange(float move) {

            }
        });
    }

    /**
     * Fixes the floating width at 160 dp and scales the height by the source aspect ratio using
     * integer math; for example, a 1080×608 view at 480 px wide gives 608 × 480 / 1080 = 270 px.
     * The group is then centered in its parent.
     */
    private void reSizeFloatVideo(int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams lp = mFloatVideoTextureGroup.getLayoutParams();
        lp.width = DimensUtil.dpToPixels(BarginProDetailActivity.this, 160);
        lp.height = videoHeight * DimensUtil.dpToPixels(BarginProDetailActivity.this, 160) / videoWidth;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mFloatVideoTextureGroup.setLayoutParams(params);
    }

    /**
     * Fits the video group inside the VideoLayout while keeping the aspect ratio. The
     * cross-multiplied test picks the limiting side: in a 1080×1080 layout with a 1920×1080
     * source, 1080×1080 < 1080×1920, so the width is 1080 and the height is 1080×1080/1920 = 607.
     * The group is then centered with FrameLayout gravity.
     */
    private void resize(int videoWidth, int videoHeight) {
        int width = mVideoLayout.getWidth();
        int height = mVideoLayout.getHeight();

        ViewGroup.LayoutParams lp = mVideoLayout.getVideoTextureGroup().getLayoutParams();

        if (width * videoHeight < height * videoWidth) {
            lp.width = width;
            lp.height = width * videoHeight / videoWidth;
        } else {
            lp.height = height;
            lp.width = height * videoWidth / videoHeight;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
        params.gravity = Gravity.CENTER;
        mVideoLayout.getVideoTextureGroup().setLayoutParams(params);
    }

    /**
     * A blend ratio of 0 returns the first color, so the toolbar becomes fully transparent and its
     * title is cleared.
     */
    private void setExpandedState() {
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 0f));
        tvTitle.setText("");
    }

    private boolean isCollapsedState;
    private int displayHeight;

    /**
     * A blend ratio of 1 gives the toolbar color and the title is set. The final
     * setBackgroundColor call with background_color is the one that stays visible.
     */
    private void setCollapsedState() {
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 1f));
        tvTitle.setText("商品详情");
        rlTitle.setBackgroundColor(getResources().getColor(R.color.background_color));
    }

    private void initView() {
        setImmersion();
        getWindow().setBackgroundDrawable(null);
        setExpandedState();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        skuDialog = new NewProdetailSkuDialog(this);
        skuDialog.setSkuOperationListener(this);
        // Top padding of status bar plus action bar height keeps the content below the toolbar
        // that overlays it.
        llBarginProDetail.setPadding(0, BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight(), 0, 0);
        if (!mFloatPortraitMC.isNoVoice()) {
            mFloatPortraitMC.doVoice();
        }

        // The chat label reads as customer service when that mode is the default; otherwise it
        // uses the configured guider alias, with a fixed fallback when the alias is empty.
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            guiderAliasTv.setText("客服");
        } else {
            guiderAliasTv.setText(StringUtils.isEmpty(SysHelper.getGuiderAlias(this)) ? "导购" : SysHelper.getGuiderAlias(this));
        }

        // When offline, the error layout is shown at once; initData then skips the detail request
        // for the same reason.
        if (NetUtil.isNetworkConnected(this)) {
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
    }

    /**
     * Reads the extras and falls back to "" for ids and region and "0" for stock type. For
     * app-indexing intents only itemId is read. The presenters must exist before getProDetailData,
     * which registers callbacks on them.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            proId = StringUtils.isEmpty(intent.getStringExtra("itemId")) ? "" : intent.getStringExtra("itemId");
            if (!App.getContext().getAppIndexingManager().isAppIndexing(intent)) {
                regionCode = StringUtils.isEmpty(intent.getStringExtra("RegionCode")) ? "" : intent.getStringExtra("RegionCode");
                bargainId = StringUtils.isEmpty(intent.getStringExtra("barginId")) ? "" : intent.getStringExtra("barginId");
                stockType = StringUtils.isEmpty(intent.getStringExtra("StockType")) ? "0" : intent.getStringExtra("StockType");
            }
        }
        productPresenter = new ProductPresenter(this);
        proSkuPresenter = new ProSkuPresenter(this);
        addressPresenter = new AddressPresenter(this, this);
        getProDetailData();
        getLocationData();
        if (NetUtil.isNetworkConnected(this)) {
            loadDetailData();
        }
        // displayHeight takes the value of DimensUtil.getDisplayWidth and serves as the
        // screen-size reference for the floating-video threshold in onScrollChanged.
        displayHeight = DimensUtil.getDisplayWidth(this);
    }

    /**
     * 初始化分享按钮布局
     */
    private void initShareView() {
        ivShare.setVisibility(View.VISIBLE);
        if (mProdetailBean == null) {
            ivShare.setImageResource(R.drawable.ic_share02_detail_new);
        } else {
            int mode = BaseParser.parseInt(mProdetailBean.getCommissionShowMode());
            if (mode == 1) {
                ivShare.setImageResource(R.drawable.ic_share02);
            } else if (SysHelper.getShareBusinessConfig().isOpenShareItemSendIntegral() && BaseParser.parseInt(mProdetailBean.getCommissionShowMode()) == 0) {
                ivShare.setImageResource(R.drawable.ic_share_detail_new);
            } else {
                ivShare.setImageResource(R.drawable.ic_share02_detail_new);
            }
        }
    }

    /**
     * 获取详情数据
     */
    private void loadDetailData() {
        // Requests the detail using the App-wide customer coordinates rather than the local
        // latitude and longitude fields; the result arrives in the ProductDetailContract
        // registered in getProDetailData.
        if (productPresenter != null) {
            productPresenter.getUpdateItemDetail(Constants.getCustomerId() + "", proId, App.getContext().customerLng, App.getContext().customerLat, stockType,
                    StringUtils.isEmpty(regionCode) ? "" : regionCode, bargainId, "", "0", "");

        }

    }

    /**
     * 获取商品sku信息
     */
    private void getSkuInfo() {
        // Builds the SKU request from the current customer, bargain, item, stock type and region,
        // with PackageId explicitly null; the answer lands in the ProSkuContract callback.
        Map<String, Object> parms = new HashMap<>();
        parms.put("CustomerId", Constants.getCustomerId());
        parms.put("BargainId", bargainId);
        parms.put("ItemId", proId);
        parms.put("StockType", stockType);//0 已有门店是门店库存，无门店是总部库存。1.总部，2：门店
        parms.put("RegionCode", StringUtils.isEmpty(regionCode) ? "" : regionCode);
        parms.put("PackageId", null);
        if (proSkuPresenter != null) {
            proSkuPresenter.getItemSkuInfo(parms);
        }
    }

    /**
     * 当前手机经纬度
     */
    private void getLocationData() {
        // Starts from the cached App location so the fields have values immediately. The
        // asynchronous one-shot fix overwrites them when it arrives, which may be after a
        // store-pickup query has already used the old values.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        currentCity = App.getContext().customerCity;
        LocationCenter.getCenter().getLocation(this, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(BaseMapLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                currentCity = location.getCity();
            }
        });
    }

    /**
     * 返回获取的产品详情对象
     */
    private void getProDetailData() {
        // Registers all presenter callbacks. The detail contract drives the page, the SKU contract
        // prepares the SKU dialog, and the dialog contract handles bargain submission results and
        // errors.
        productPresenter.setDetailContract(new ProductDetailContract() {
            @Override
            public void getProductDetailBean(ProDetailBean proDetailBean) {
                viewEmpty.setVisibility(View.GONE);
                if (proDetailBean != null) {
                    sdlBargin.setVisibility(View.VISIBLE);
                    mProdetailBean = proDetailBean;
                    // Later requests use the server's local item id, so the SKU, tag, evaluation
                    // and submission calls all target the loaded item rather than the raw extra.
                    proId = proDetailBean.getLocalItemId();
                    getSkuInfo();
                    productPresenter.getItemPromotionTagInfo(proId);
                    productPresenter.getItemEvaluationInfo(Constants.getCustomerId(), proId);

                    // Queued before initShareView makes the share icon visible; the popup waits
                    // for the next layout pass through a ViewTreeObserver.
                    initShareGetIntegralTipsPopupWindow();

                    showProDetailData(0);
                    initShareView();
                } else {
                    showErrorInfo(true, "获取商品信息错误");
                }
            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean) {
                if (proEvaluationInfoBean != null) {
                    barginDetailEvaluateInfoView.setEvaluateData(proEvaluationInfoBean, proId);
                }
            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean proPromotionInfoBeanList) {
                barginDetailPromotionInfoView.setPromotionInfoData(mProdetailBean, proPromotionInfoBeanList);
            }

            @Override
            public void joinGroupImmediately(int successcode, ContentValues contentValues) {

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
            public void itemCouponList(List<CashCouponBean> couponBeanList, List<CashCouponBean> storeCouponBeanList) {
            }

            @Override
            public void getItemRecommListInfo(List<ProDetailRecommendBean> proDetailRecommendBeanList) {
            }

            @Override
            public void itemLiveInfo(List<LiveBean> liveBeanList) {
            }

            @Override
            public void error(BaseAnalysis baseAnalysis) {
                viewEmpty.setVisibility(View.GONE);
                // "003" and "006" show the server message as the error page. "002" still carries a
                // detail, which is parsed and shown without starting the SKU, tag or evaluation
                // requests. Any other status shows a generic error.
                switch (baseAnalysis.getStatus()) {
                    case "003":
                        showErrorInfo(true, baseAnalysis.msg());
                        break;
                    case "002":
                        //仍返回详情数据，照常显示
                        mProdetailBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ProDetailBean.class);
                        showProDetailData(0);
                        break;
                    case "006":
                        showErrorInfo(true, baseAnalysis.msg());
                        break;
                    default:
                        showErrorInfo(true, "获取商品信息错误");
                        break;
                }
            }

            @Override
            public void joinGroupEarnAwardSuccess(EarnCommissionBean earnCommissionBean, SponPersonBean sponPersonBean) {
            }

            @Override
            public void joinGroupEarnAwardFail(String errorMessage) {
            }
        });

        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                // Stored even when null, which makes submitBuyBargain skip both its dialog and
                // direct-submit branches. A non-null bean gets the local item id and business type
                // 4. Its member price, and that of every item-info entry, is replaced with the
                // bargain price, so the SKU dialog shows bargain prices in operation type 1.
                mProSkuInfoBean = proSkuInfoBean;
                if (proSkuInfoBean != null) {
                    proSkuInfoBean.setLocalItemId(proId);
                    proSkuInfoBean.setBusinessType(4);
                    proSkuInfoBean.setMemberPrice(proSkuInfoBean.getBargainPrice());
                    for (int i = 0; i < proSkuInfoBean.getItemInfoList().length; i++) {
                        proSkuInfoBean.getItemInfoList()[i].setMemberPrice(proSkuInfoBean.getBargainPrice());
                    }
                    skuDialog.setDataAndOperationType(proSkuInfoBean, 1);
                }
            }

            @Override
            public void getAreaListError() {
            }

            @Override
            public void getAreaListSuccess(String dataStr) {
            }
        });

        productPresenter.setProDialogContract(new ProSkuDialogContract() {
            @Override
            public void addCartSuccess(int count) {
            }

            @Override
            public void contractError(int errorCode, BaseAnalysis baseAnalysis, String object) {
                // "009" offers to continue the existing bargain, "002" switches the footer to the
                // restocking state, and any other status just shows the server message.
                if (TextUtils.equals("009", baseAnalysis.getStatus())) {
                    showDialog("当前商品有正在进行中的砍价~", "继续砍价", BARGIN_PROGRESSING_ERROR);
                } else if (TextUtils.equals("002", baseAnalysis.getStatus())) {
                    showToast("商品补货中~");
                    changeFooterBtn(0);
                } else {
                    showToast(baseAnalysis.msg());
                }
            }

            @Override
            public void buyResult(String object) {
                // The free type passes the raw response straight to order checkout. The manual
                // type reads bargainDetailId, opens that bargain's detail and reloads this page so
                // the footer and bargain state refresh. An empty id, or any other bargain type,
                // does nothing.
                try {
                    if (BaseParser.parseInt(mProdetailBean.getBargainType()) == BarginProDetailActivity.BARGIN_FREE_TYPE) {
                        UIHelper.startCheckOrder(BarginProDetailActivity.this, object);
                    } else if (BaseParser.parseInt(mProdetailBean.getBargainType()) == BarginProDetailActivity.BARGIN_NORMOR_TYPE) {
                        JSONObject jsonObject = new JSONObject(object);
                        String bargainDetailId = jsonObject.optString("bargainDetailId");
                        if (!StringUtils.isEmpty(bargainDetailId)) {
                            //客户手动砍价,跳转砍价详情并刷新数据
                            UIHelper.goCustomerBargainDetail(BarginProDetailActivity.this, bargainDetailId);
                            loadDetailData();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void takeAwayCartResult(String result, int count, int raiseCode) {
            }

            @Override
            public void skipGroupEarn() {
            }
        });
    }

    /**
     * Builds the JSON body {"ItemIds": [{"itemId":"…","skuId":"…"}]} by string formatting, with no
     * escaping. An empty selectSkuId becomes "0"; for example, proId 123 with no SKU gives
     * {"ItemIds": [{"itemId":"123","skuId":"0"}]}.
     */
    private String getJsonItemId() {
        StringBuffer jsonStr = new StringBuffer();
        jsonStr.append("{");
        jsonStr.append(" \"ItemIds\": [");
        jsonStr.append(String.format("{\"itemId\":\"%s\"", proId));
        jsonStr.append(String.format(",\"skuId\":\"%s\"}", StringUtils.isEmpty(selectSkuId) ? "0" : selectSkuId));
        jsonStr.append("]}");
        return jsonStr.toString();
    }

    /**
     * 获取地址成功
     */
    @Override
    public void getDeliveryDetailList(BaseAnalysis rootBean) {
        try {
            JSONObject jsonObject = new JSONObject(rootBean.getResult());
            String deliveryDetailList = jsonObject.optString("deliveryDetailList");
            String cityDeliveryList = jsonObject.optString("cityDeliveryList");
            jsonObject.optString("storeList");
            isOpenReplaceDelivery = jsonObject.optInt("isOpenReplaceDelivery");

            addressBeanList = JsonAnalysis.getInstance().listFromJson(deliveryDetailList, AddressBean.class);
            cityDeliveryBeanList = JsonAnalysis.getInstance().listFromJson(cityDeliveryList, CityDeliveryBean.class);

            //是否存在门店自提
            if (deliveryIdList.contains("3")) {
                addressPresenter.getEnableStorePickList(true, longitude + "", latitude + "", currentCity, "", getJsonItemId());
            } else {
                showAddressDialog(isOpenReplaceDelivery, addressBeanList, deliveryStoreBeanList, cityDeliveryBeanList, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 门店列表（自提）
     */
    @Override
    public void getEnableStorePickList(boolean success, List<StoreBean> storeBeanList, int delayMin) {
        showAddressDialog(isOpenReplaceDelivery, addressBeanList, deliveryStoreBeanList, cityDeliveryBeanList, storeBeanList);
    }

    /**
     * 显示砍价状态数据
     */
    private void showProDetailData(int barginStatusType) {
        // The H5 base URL has "http:" replaced with "https:" before the item id and type are
        // appended, so the web view loads over HTTPS.
        String detailUrl = String.format("%s/pageDetail?itemId=%s&itemType=%s", Constants.getLdyH5Url().replace("http:", "https:"), mProdetailBean.getLocalItemId(), mProdetailBean.getItemType());
        barginProDetailHeadView.setUIData(mProdetailBean);
        // The video layout and banners are re-read on every call, because setUIData may rebuild
        // them.
        mVideoLayout = barginProDetailHeadView.getVideoLayout();
        banners = barginProDetailHeadView.getBanners();
        barginProDetailDeliveryView.setDeliveryModeData(mProdetailBean);
        barginProDetailInfoView.setGroupInfoData(mProdetailBean, mProdetailBean.getGroupList(), BaseParser.parseInt(mProdetailBean.getBargainType()));
        barginProDetailWebView.loadUrl(detailUrl);
        changeFooterBtn(1);
    }

    /**
     * 底部按钮不可点击
     */
    private void setFootBtnUnable() {
        btnLeft.setVisibility(View.GONE);
        btnRight.setText("商品补货中");
        btnRight.setEnabled(false);
        btnRight.setBackgroundColor(Color.parseColor("#cccccc"));
    }

    /**
     * 改变底部按钮显示状态
     */
    private void changeFooterBtn(int code) {
        // Code 0 forces the unavailable state. Code 1 requires stock above zero and a remaining
        // activity count above zero. If the start time is still ahead, the right button turns gray
        // and shows a countdown. Otherwise it is red and enabled unless the bargain has ended,
        // with text chosen by the free or manual type. Other codes change nothing.
        switch (code) {
            //不可购买
            case 0:
                setFootBtnUnable();
                break;
            case 1:
                if (mProdetailBean.getStoreCount() > 0 && BaseParser.parseInt(mProdetailBean.getSurplusBagainActivityNum()) > 0) {
                    btnLeft.setVisibility(View.VISIBLE);
                    //活动未开始，显示倒计时
                    if (!StringUtils.isEmpty(mProdetailBean.getBargainStartTime()) && checkTime(mProdetailBean)) {
                        btnRight.setEnabled(true);
                        btnRight.setBackgroundColor(Color.parseColor("#cccccc"));
                        startCountDownTime();
                    } else {
                        btnRight.setEnabled(!isBarginEnd);
                        btnRight.setBackgroundColor(Color.parseColor(isBarginEnd ? "#cccccc" : "#ff5252"));
                        btnRight.setText(BaseParser.parseInt(mProdetailBean.getBargainType()) == BARGIN_FREE_TYPE ? "砍价0元得" : "去砍价");
                    }
                    // For a price range only the lower bound is shown; for example "59.9~79.9"
                    // gives "¥59.9" above the direct-buy text.
                    btnLeft.setText(mProdetailBean.getMemberPrice().contains("~") ? "¥" + mProdetailBean.getMemberPrice().split("~")[0] + "\n直接购买"
                            : "¥" + mProdetailBean.getMemberPrice() + "\n直接购买");
                } else {
                    setFootBtnUnable();
                }
                break;
        }
    }

    private CountDownUtil countDownUtil;
    /**
     * Milliseconds until the bargain starts, written by checkTime and used as the countdown
     * length.
     */
    private long endCountdownMillisecond;

    /**
     * 检查砍价活动是否尚未开始，并计算距开始的毫秒数
     */
    private boolean checkTime(ProDetailBean proDetailBean) {
        try {
            if (StringUtils.isEmpty(proDetailBean.getBargainStartTime())) {
                return false;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startTime = format.parse(proDetailBean.getBargainStartTime());
            Date serverTime = format.parse(proDetailBean.getServerTime());
            endCountdownMillisecond = startTime.getTime() - serverTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (endCountdownMillisecond > 0) {
            return true;
        }
        return false;
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTime() {
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        countDownUtil = new CountDownUtil();
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String day, String hour, String minute, String second, String ms) {
                if (btnRight != null) {
                    // Days are folded into hours: day "1", hour "02", minute "05", second "09", ms
                    // "3" renders as "26:05:09.3" plus the start suffix.
                    btnRight.setText(BaseParser.parseInt(day) * 24 + BaseParser.parseInt(hour) + ":" + minute + ":" + second + "." + ms + " 开砍");
                }
            }

            @Override
            public void onTick(CharSequence charSequence) {
            }

            @Override
            public void onFinish() {
                //重刷界面，点击“去砍价可用”
                loadDetailData();
            }
        });
        countDownUtil.startCountdown(endCountdownMillisecond, 1, 1);
    }

    /**
     * 商品已下架和失效显示
     */
    private void showErrorInfo(boolean isShowError, String errorProInfo) {
        if (!NetUtil.isNetworkConnected(this)) {
            barginDetailFooterLl.setVisibility(View.GONE);
        }
        if (isShowError) {
            barginEmptyLl.setVisibility(View.VISIBLE);
            sdlBargin.setVisibility(View.GONE);
            barginDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(errorProInfo);
        } else {
            barginDetailFooterLl.setVisibility(View.VISIBLE);
            barginEmptyLl.setVisibility(View.GONE);
            sdlBargin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 立即购买
     */
    @Override
    public void buyNow(Map<String, Object> parms, Button btnBargin) {
        if (BaseParser.parseInt(mProdetailBean.getBargainType()) == BarginProDetailActivity.BARGIN_FREE_TYPE) {
            submitBargainInfo(parms.get("SkuId").toString());
        } else if (BaseParser.parseInt(mProdetailBean.getBargainType()) == BarginProDetailActivity.BARGIN_NORMOR_TYPE) {
            Map<String, String> manaul = new HashMap<>();
            manaul.put("CustomerId", Constants.getCustomerId() + "");
            manaul.put("ItemId", mProdetailBean.getLocalItemId());
            manaul.put("ItemCount", "1");
            manaul.put("SkuId", parms.get("SkuId").toString());
            manaul.put("BargainId", mProdetailBean.getBargainId());
            manaul.put("AddressId", "");
            productPresenter.submitBuyBargain(btnRight, manaul);
        }
    }

    @Override
    public void addCart(Map<String, Object> obj, Button btn) {

    }

    /**
     * 提交助力免单砍价
     *
     * @param skuId
     */
    private void submitBargainInfo(String skuId) {
        Map<String, String> parms = new HashMap<>();
        parms.put("CustomerId", Constants.getCustomerId() + "");
        parms.put("ItemId", mProdetailBean.getLocalItemId());
        parms.put("ItemCount", "1");
        parms.put("SkuId", skuId + "");
        parms.put("BargainId", mProdetailBean.getBargainId());
        productPresenter.submitNewBuyBargain(btnRight, parms);
    }

    @OnClick({R.id.contact_guider_rl, R.id.btn_left, R.id.btn_right, R.id.btn_share, R.id.iv_share, R.id.iv_video_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_guider_rl:
                if (mProdetailBean == null) {
                    return;
                }
                //发起导购私聊的商品消息事件
                IMMessageModel iMMessageModel = CustomMessageCreater.createGoodsCustomMessage(mProdetailBean);
                PoiHelper.saveLatestVisitGoods(iMMessageModel);
                PoiHelper.setIsFromProductPage(true);
                MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                // When the default customer service is active, the chat opens only if its status
                // is enabled; otherwise a private chat with the guider starts.
                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {//优先使用Udesk
                    if (SysHelper.getUdeskStatus()) {
                        LdyUdeskHelper.getInstance().entryChat(mProdetailBean,Constants.cust.getStoreId(), LdyUdeskProDetatl.PRO_DETAIL_BARGIN);
                    }
                } else {
                /*** 发起导购私聊 **/
                    StartPrivateChatEvent startPrivateChatEvent = new StartPrivateChatEvent();
                    startPrivateChatEvent.setIMMessageModel(iMMessageModel);
                    startPrivateChatEvent.setFromProDetail(true);
                    startPrivateChatEvent.setBargainId(bargainId);
                    // Posted sticky before the chat opens, so the chat screen can read the goods
                    // message and bargain id when it registers.
                    EventBus.getDefault().postSticky(startPrivateChatEvent);
                    RongHelper.getInstance().startPrivateChat(this, "" + Constants.cust.getGuiderId());
                }
                break;
            case R.id.btn_left:
                if (mProdetailBean == null) return;
                UIHelper.startGoodsDetail(this, mProdetailBean.getLocalItemId());
                break;
            case R.id.btn_right:
                submitBuyBargain();
                break;
            case R.id.btn_share:
                if (mProdetailBean == null) {
                    return;
                }
                // Commission mode 1 opens sharing; any other mode switches to the user's own store
                // instead.
                if (BaseParser.parseInt(mProdetailBean.getCommissionShowMode()) == 1) {
                    share();
                } else {
                    switchStore();
                }
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_video_close:
                closeFloatVideo();
                break;
        }
    }

    /**
     * Shows a loading state and asks the server to switch to the user's own store and guider. On
     * success it broadcasts a main-fragment refresh and a SwitchStoreEvent with the new id and
     * name, saves the store id and updates the cached store id. It then returns to MainActivity
     * with CLEAR_TOP. Errors only dismiss the loading state.
     */
    private void switchStore() {
        showRequestLoading();
        RequestApi.getInstance().submitSwitchStore(SysHelper.getSelfStoreId(), SysHelper.getSelfGuiderId(), new StandardCallback(this, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                dismissRequestLoading();
                JSONObject jsonObject = new JSONObject(baseAnalysis.getResult());
                EventBus.getDefault().post(new MainFragmentEvent());
                SwitchStoreEvent event = new SwitchStoreEvent();
                event.setStoreId(jsonObject.optString("storeId"));
                event.setStoreName(jsonObject.optString("storeName"));
                EventBus.getDefault().post(event);

                UserBean userBean = new UserBean();
                userBean.setStoreId(jsonObject.optString("storeId"));
                Constants.saveUserBean(userBean);
                SqliteUtils.getInstance().updateStoreIdInMeFragmentCache(jsonObject.optString("storeId"));

                Intent intent = new Intent(BarginProDetailActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onError(int i) {
                dismissRequestLoading();
            }
        });
    }

    /**
     * The checks run in order: not started yet, existing bargain in progress, then no supported
     * delivery type. Each stops the flow with a toast or dialog. An item with SKU properties opens
     * the SKU dialog; one without submits directly with SkuId "0". Nothing happens while the SKU
     * info or dialog is null.
     */
    private void submitBuyBargain() {
        if (mProdetailBean == null) return;
        if (!StringUtils.isEmpty(mProdetailBean.getBargainStartTime()) && checkTime(mProdetailBean)){
            showToast("活动未开始");
            return;
        }
        //是否已发起砍价,优先继续砍价
        if (!StringUtils.isEmpty(mProdetailBean.getBargainDetailId())) {
            showDialog("当前商品有正在进行中的砍价~", "继续砍价", BARGIN_PROGRESSING_ERROR);
            return;
        }
        //快递配送方式是否变更
        if (!checkDeliveryType()) {
            showToast("商品信息发生变更，暂不支持购买~");
            return;
        }
        if (mProSkuInfoBean != null && skuDialog != null) {
            if (mProSkuInfoBean.getSkuProps().length > 0) {
                skuDialog.show();
            } else {
                int parseInt = BaseParser.parseInt(mProdetailBean.getBargainType());
                switch (parseInt) {
                    case BARGIN_FREE_TYPE:
                        submitBargainInfo("0");
                        break;
                    case BARGIN_NORMOR_TYPE:
                        Map<String, String> manaul = new HashMap<>();
                        manaul.put("CustomerId", Constants.getCustomerId() + "");
                        manaul.put("ItemId", mProdetailBean.getLocalItemId());
                        manaul.put("ItemCount", "1");
                        manaul.put("SkuId", "0");
                        manaul.put("BargainId", mProdetailBean.getBargainId());
                        manaul.put("AddressId", "");
                        productPresenter.submitBuyBargain(btnRight, manaul);
                        break;
                }
            }
        }
    }

    /**
     * Clears and rebuilds deliveryIdList from the detail, keeping only type ids 1, 2 and 3 and
     * recording the tips and names for 2 and 3. It returns true if any of those ids appears. For
     * example, types [1, 4] give ["1"] and true, types [4] give false, and an empty or null list
     * gives false.
     */
    private boolean checkDeliveryType() {
        deliveryIdList.clear();
        List<DeliveryTypeBean> list = mProdetailBean.getDeliveryTypeList();
        boolean isContains = false;
        if (!ListUtils.isEmpty(list)) {
            for (DeliveryTypeBean deliverBean : list) {
                //快、特快、自提
                if (deliverBean.getDeliveryTypeId() == 1 || deliverBean.getDeliveryTypeId() == 2 || deliverBean.getDeliveryTypeId() == 3) {
                    deliveryIdList.add(deliverBean.getDeliveryTypeId() + "");
                    if (deliverBean.getDeliveryTypeId() == 2) {
                        speedExpressTip = deliverBean.getDeliveryTips();
                        speedExpressName = deliverBean.getDeliveryTypeName();
                    }
                    if (deliverBean.getDeliveryTypeId() == 3) {
                        pickSelfTip = deliverBean.getDeliveryTips();
                    }
                    isContains = true;
                }
            }
            return isContains;
        }
        return isContains;
    }

    /**
     * 地址列表弹窗
     */
    private void showAddressDialog(int isOpenReplaceDelivery, List<AddressBean> addressBeanList, List<DeliveryDetailListBean.DeliveryStoreBean> deliveryStoreBeanList, List<CityDeliveryBean> cityDeliveryBeanList, List<StoreBean> storeBeanList) {
        if (addressDialog == null) {
            addressDialog = new BarginSelectAddressDialog(this);
            deliveryDetailListBean = new DeliveryDetailListBean();
        }
        deliveryDetailListBean.setDeliveryDetailList(addressBeanList);
        deliveryDetailListBean.setCityDeliveryList(cityDeliveryBeanList);
        deliveryDetailListBean.setStoreBeanList(storeBeanList);
        deliveryDetailListBean.setDeliveryStoreBeanList(deliveryStoreBeanList);
        deliveryDetailListBean.setIsOpenReplaceDelivery(isOpenReplaceDelivery);
        //是否显示快递配送
        deliveryDetailListBean.setShowExpress(deliveryIdList.contains("1"));
        //是否显示特快
        deliveryDetailListBean.setShowSeedExpress(deliveryIdList.contains("2"));
        //是否显示自提
        deliveryDetailListBean.setShowStore((deliveryIdList.contains("3") && !ListUtils.isEmpty(storeBeanList)));
        deliveryDetailListBean.setSpeedExpressName(speedExpressName);
        deliveryDetailListBean.setIsCrossBorderBusiness(mProdetailBean.getIsCrossBorderProduct());
        deliveryDetailListBean.setSpeedExpressTip(speedExpressTip);
        deliveryDetailListBean.setPickSelfTip(pickSelfTip);
        addressDialog.setData(getJsonItemId(), deliveryDetailListBean);
        addressDialog.initData();
        addressDialog.show();
    }

    /**
     * A one-button dialog whose action depends on type. For the ended type it opens the bargain
     * list when a bargainId is known, passing "41" for the free type and "42" otherwise. For the
     * in-progress type it opens the existing bargain detail. Any click on the button dismisses the
     * dialog afterwards.
     */
    private void showDialog(String content, String button, int type) {
        int layout = R.layout.layout_bargin_pro_detail_dialog;
        BaseDialog baseDialog = new BaseDialog(this, layout, 0) {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_bargin_dialog) {
                    switch (type) {
                        case BARGIN_END_ERROR:
                            if (!StringUtils.isEmpty(bargainId)) {
                                UIHelper.goBusinessBargainList(BarginProDetailActivity.this.mContext, BaseParser.parseInt(mProdetailBean.getBargainType()) == BARGIN_FREE_TYPE ? "41" : "42");
                            }
                            break;
                        case BARGIN_PROGRESSING_ERROR:
                            if (!StringUtils.isEmpty(mProdetailBean.getBargainDetailId())) {
                                UIHelper.goCustomerBargainDetail(BarginProDetailActivity.this, mProdetailBean.getBargainDetailId());
                            }
                            break;
                    }
                }
                dismiss();
            }
        };
        // The button's listener is the dialog itself, so clicks reach the overridden onClick
        // above.
        baseDialog.findViewById(R.id.btn_bargin_dialog).setOnClickListener(baseDialog);
        TextView tvContent = baseDialog.findViewById(R.id.tv_bargin_dialog_content);
        tvContent.setText(content);
        Button btnContent = baseDialog.findViewById(R.id.btn_bargin_dialog);
        btnContent.setText(button);
        baseDialog.show();
    }

    /**
     * 转发分享
     */
    private void share() {
        if (mProdetailBean == null) {
            return;
        }
        if (!StringUtils.isEmpty(mProdetailBean.getTitle())) {
            MobclickAgent.onEvent(this, "goodsDetailShareEvent");//点击分享事件
            String title = "";
            String content = "";
            title = (BaseParser.parseInt(mProdetailBean.getBargainType()) == BARGIN_FREE_TYPE ? "【助力免单】" : "【砍价特惠】") + mProdetailBean.getTitle();
            content = (BaseParser.parseInt(mProdetailBean.getBargainType()) == BARGIN_FREE_TYPE ? "我发现了一个免单商品，分享给你" : "我发现了一个超值商品，分享给你");
            String shareTargetUrl = String.format("%s/bargainItemDetail?bargainId=%s&storeId=%s", Constants.getLdyH5Url(), mProdetailBean.getBargainId(), Constants.cust.getStoreId());
            String imageUrl = "";
            if (!StringUtils.isEmpty(mProdetailBean.getPicUrl())) {
                imageUrl = mProdetailBean.getPicUrl();
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(title);
            shareBean.setContent(content);
            shareBean.setImageDesc(imageUrl);
            shareBean.setTargetUrl(shareTargetUrl);
            Platform[] platform = SharePlatformCenter.getSharePlatform(4);
            //分享送积分处理
            ShareBusinessConfigBean shareBusinessConfig = SysHelper.getShareBusinessConfig();
            IntegralShareCallBack integralShareCallBack = new IntegralShareCallBack(this);
            integralShareCallBack.setShareType(1);
            integralShareCallBack.setShareTypeId(mProdetailBean.getLocalItemId());

            DoubleTipsShareDialog shareDialog = new DoubleTipsShareDialog(this);
            if (BaseParser.parseInt(mProdetailBean.getCommissionShowMode()) == 1) {
                //显示佣金提示
                shareDialog.setProductTipInfo(mProdetailBean.getCommission());
                // The commission and plain paths report through mShareCallback, while the integral
                // path reports through IntegralShareCallBack, so only that path goes through the
                // integral handling.
                ShareUtil.share(this, shareBean, platform, shareDialog, mShareCallback);
            } else if (shareBusinessConfig.isOpenShareItemSendIntegral() && BaseParser.parseInt(mProdetailBean.getCommissionShowMode()) == 0) {
                shareDialog.setIntegralTipInfo(shareBusinessConfig.getShareItemIntegralNum(), shareBusinessConfig.getMaxItemIntegralNum(), 1);
                ShareUtil.share(this, shareBean, platform, shareDialog, integralShareCallBack);
            } else {
                ShareUtil.share(this, shareBean, platform, null, mShareCallback);
            }
        }
    }

    /**
     * 初始化分享赚的弹出菜单显示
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
                    if (viewTreeObserver != null && viewTreeObserver.isAlive())
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    if (SysHelper.getShareBusinessConfig().isOpenShareItemSendIntegral()) {
                        shareGetIntegralPopupWindow = new ShareGetIntegralPopupWindow();
                        shareGetIntegralPopupWindow.show(ivShare);
                    }
                }
            });
        }
    }

    /**
     * 分享回调
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onShareComplete(int statusCode, Platform platform) {
            handleShareResultByStatusCode(statusCode);
        }
    };

    /**
     * Records whether the bargain has ended; an ended bargain shows the end dialog and stops.
     * Otherwise, for items with SKU properties, the chosen address, delivery type and pickup
     * details are copied into freeBarginParms when that map exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailEvent(BarginProDetailEvent event) {
        if (event == null) return;
        isBarginEnd = event.isBarginEnd();
        if (event.isBarginEnd()) {
            showDialog("来晚了，砍价活动已结束", "查看更多砍价活动", BARGIN_END_ERROR);
            return;
        }

        if (mProSkuInfoBean != null) {
            if (mProSkuInfoBean.getSkuProps().length > 0) {
                if (freeBarginParms != null) {
                    freeBarginParms.put("AddressId", event.getAddressId());
                    freeBarginParms.put("DeliveryType", event.getDeliveryType());
                    freeBarginParms.put("PickCustomerName", event.getPickCustomerName());
                    freeBarginParms.put("PickCustomerPhone", event.getPickCustomerPhone());
                    freeBarginParms.put("PickStoreId", event.getPickStoreId());
                }
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("CustomerId", Constants.getCustomerId() + "");
                map.put("ItemId", mProdetailBean.getLocalItemId());
                map.put("ItemCount", "1");
                map.put("SkuId", "0");
                map.put("BargainId", mProdetailBean.getBargainId());
                map.put("AddressId", event.getAddressId());
                map.put("DeliveryType", event.getDeliveryType());
                map.put("PickCustomerName", event.getPickCustomerName());
                map.put("PickCustomerPhone", event.getPickCustomerPhone());
                map.put("PickStoreId", event.getPickStoreId());
            }
        }
    }

    /**
     * A status-bar-change event turns the bar black. Otherwise the bar color follows the current
     * toolbar state: the toolbar color when collapsed and transparent when expanded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshProductInfoEvent event) {
        if (event == null) return;
        if (event.isChangeStatusBar()) {
            getImmersion().statusBarColor2(R.color.black, false);
        } else {
            getImmersion().statusBarColor2(isCollapsedState ? R.color.u1city_frame_toolbar_bg_color : R.color.transparents, true);
        }
    }

    /**
     * 更新私聊消息数量回调()
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRcMessageNum(PrivateChatMsgReceiveEvent event) {
        if (event == null) {
            return;
        }
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            return;
        }
        if (cardGuiderMessage == null) {
            return;
        }
        if (event.getMessage() == null) {
            return;
        }
        if (TextUtils.equals("dg_" + Constants.cust.getGuiderId(), event.getMessage().getTargetId())) {
            RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE,
                    event.getMessage().getTargetId(),
                    new IUnReadMsgCountListener() {
                        @Override
                        public void getUnReadMsgCount(int unReadMsgCount) {
                            if (cardGuiderMessage != null) {
                                cardGuiderMessage.setGuiderCount(unReadMsgCount, false);
                            }

                        }
                    });
        }
    }

    /**
     * udesk消息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageNum(IMEvent event) {
        if (event == null) {
            return;
        }
        if (!UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            return;
        }
        if (cardGuiderMessage == null) {
            return;
        }
        if (!SysHelper.getUdeskStatus()) {
            return;
        }
        cardGuiderMessage.setServiceCount(LdyUdeskHelper.getInstance().getUnReadMsgCount(), false);
    }

    /**
     * Forwards every activity result as a BarginPictureEvent carrying the request code and data,
     * so subscribers elsewhere can handle picked images.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(
                new BarginPictureEvent()
                        .setShowDialog(true)
                        .setData(data)
                        .setRequestCode(requestCode));
    }

    /**
     * Unregisters from EventBus first so no subscriber runs after teardown, then stops both
     * countdowns and releases the header and floating players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        barginProDetailHeadView.cancelCountDown();
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        if (mVideoLayout != null) {
            mVideoLayout.onActivityDestroy();
        }
        if (mFloatPLVideoTextureView != null) {
            mFloatPLVideoTextureView.stopPlayback();
        }
    }

    /**
     * Receives results from the poster dialog. After a successful save, a media-scanner broadcast
     * makes the file appear in the gallery. Share codes 0 and 2 dismiss the dialog, while 1 and 3
     * only show a toast.
     */
    private BargainDetailActivity.Save2AlbumCallback save2AlbumCallback = new BargainDetailActivity.Save2AlbumCallback() {
        @Override
        public void saveSuccess(String filePath) {
            mContext.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(FileUtils.getFileByPath(filePath))));
            mShareWithPosterDialog.dismiss();
            showToast("保存成功");
        }

        @Override
        public void saveFail() {
            showToast("图片保存失败");
        }

        @Override
        public void shareCompleted(int statusCode) {
            switch (statusCode) {
                case 0:
                    //分享成功
                    mShareWithPosterDialog.dismiss();
                    showToast("分享成功");
                    break;
                case 1:
                    showToast("分享失败");
                    break;
                case 2:
                    //取消分享
                    mShareWithPosterDialog.dismiss();
                    showToast("取消分享");
                    break;
                case 3:
                    showToast("链接已复制");
                    break;

            }
        }
    };


    /**
     * Creates the poster dialog once and attaches the save callback, then shows it with poster
     * type 3, the picture, title, bargain price, original price, poster URL, promotion type and
     * discount tips.
     */
    public void showPosterDialog() {
        if (mShareWithPosterDialog == null) {
            mShareWithPosterDialog = new ShareWithPosterDialog(this);
            mShareWithPosterDialog.setSave2AlbumCallback(save2AlbumCallback);
        }
        int proType = getPromotionType();
        double ori = getTopOri();
        double currentPrice = getBottomPrice();
        mShareWithPosterDialog.showDialog(3,
                mProdetailBean.getPicUrl(), mProdetailBean.getTitle(),
                currentPrice, ori,
                mProdetailBean.getItemDetailPosterUrl(),
                proType, mProdetailBean.getPromotionDiscountTips());
    }

    /**
     * Maps the free bargain type to promotion type 3; every other bargain type gets 4.
     */
    private int getPromotionType() {
        if (BARGIN_FREE_TYPE == BaseParser.parseInt(mProdetailBean.getBargainType())) {
            return 3;
        }
         return 4;
    }

    /**
     * Returns 0 for a missing bargain price; a non-numeric string makes Double.parseDouble throw
     * NumberFormatException.
     */
    private double getBottomPrice() {
        String memberPrice = mProdetailBean.getBargainPrice();
        if (memberPrice == null) {
            return 0;
        }
        return Double.parseDouble(memberPrice);
    }

    /**
     * A ranged original price uses its lower bound, so "59~99" gives 59.0; a missing price gives
     * 0.
     */
    private double getTopOri() {
        String oriPrice = mProdetailBean.getPrice();
        if (oriPrice == null) {
            return 0;
        }
        if (oriPrice.contains("~")) {
            String[] oriPriceArr = oriPrice.split("~");
            return Double.parseDouble(oriPriceArr[0]);
        }
        return Double.parseDouble(oriPrice);
    }

    /**
     * 处理分享回调
     *
     * @param statusCode 回调状态码
     */
    private void handleShareResultByStatusCode(int statusCode) {
        switch (statusCode) {
            case 0:
                //分享成功
                closeSharePosterDialogSafely();
                showToast("分享成功");
                break;
            case 1:
                showToast("分享失败");
                break;
            case 2:
                //取消分享
                closeSharePosterDialogSafely();
                showToast("取消分享");
                break;
            case 8:
                //生成海报分享
                showPosterDialog();
                break;
        }

    }

    /**
     * Dismisses the poster dialog only if it has been created, since share results can arrive
     * before any poster was shown.
     */
    private void closeSharePosterDialogSafely() {
        if (mShareWithPosterDialog != null) {
            mShareWithPosterDialog.dismiss();
        }
    }
}
