/*
 * Shows the detail screen of a store service and lets the user buy, favourite, call, locate or
 * chat about it. On create it asks for the device location and then has the presenter load the
 * detail with those coordinates, or with "0","0" if the location fails. The presenter answers
 * through the contract callbacks, which fill the banner, texts, labels, tips list and web view.
 * Those callbacks also set detailBean, mApplyStore, isCollection and listTips, which the click
 * handler reads later. EventBus subscriptions live from onCreateMvp to onDestroy; they update
 * unread badges, close the screen or recolour the status bar.
 */
package app.zalletix.view.storeService;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.contract.storeService.ServiceDetailContract;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CloseServiceEvent;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;
import app.zalletix.model.javabean.storeService.ServiceDetailBean;
import app.zalletix.presenter.storeService.ServiceDetailPresenter;
import app.zalletix.sdk.IM.IMEvent;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.LocationUtil;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.customView.CallConfirmDialog;
import app.zalletix.view.customView.ServiceConfirmDialog;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.productDetail.CommodityDescriptionDialog;
import app.zalletix.view.productDetail.MultiLineTextView;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.widget.ProLabelView;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.view.shopcart.event.MainFragmentEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.PermissionGroup;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;
import com.sylarix.rongcloud.listener.IUnReadMsgCountListener;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.Conversation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 服务商详情
 */
public class StoreServiceDetailActivity extends LdyBaseMvpActivity<ServiceDetailContract.View, ServiceDetailPresenter>
        implements ServiceDetailContract.View {

    @BindView(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    /**
     * Error panel; showErrorInfo shows it in place of the banner, slide layout and footer, with
     * detailErrorInfoTv holding the message.
     */
    @BindView(R.id.pro_empty_ll)
    LinearLayout proEmptyLl;
    @BindView(R.id.pro_detail_img_vp)
    ViewPager proDetailImgVp;
    @BindView(R.id.pro_img_page_tv)
    TextView proImgPageTv;
    @BindView(R.id.pro_detail_banner_rl)
    RelativeLayout proDetailBannerRl;
    @BindView(R.id.service_detail_title_tv)
    TextView serviceDetailTitleTv;
    @BindView(R.id.service_detail_summary_tv)
    TextView serviceDetailSummaryTv;
    @BindView(R.id.service_detail_price_tv)
    TextView serviceDetailPriceTv;
    @BindView(R.id.service_detail_sell_num_tv)
    TextView serviceDetailSellNumTv;
    @BindView(R.id.service_detail_shop_name_tv)
    TextView serviceDetailShopNameTv;
    @BindView(R.id.service_detail_shop_address_tv)
    TextView serviceDetailShopAddressTv;
    @BindView(R.id.service_detail_location_tv)
    TextView serviceDetailLocationTv;
    @BindView(R.id.service_detail_telephone_line)
    TextView serviceDetailTelephoneLine;
    @BindView(R.id.service_detail_telephone)
    ImageView serviceDetailTelephone;
    @BindView(R.id.service_location_ll)
    LinearLayout serviceLocationLl;
    @BindView(R.id.service_detail_label_ll)
    LinearLayout serviceDetailLabelLl;
    @BindView(R.id.service_detail_shuoming)
    TextView serviceDetailShuoming;
    @BindView(R.id.service_detail_shuoming_line)
    View serviceDetailShuomingLine;
    @BindView(R.id.pro_detail_web_view)
    TouchWebView proDetailWebView;
    @BindView(R.id.pro_detail_footer_ll)
    LinearLayout proDetailFooterLl;
    /**
     * Unread-message badge, set from onResume and the event handlers; each asynchronous update
     * checks it for null first.
     */
    @BindView(R.id.product_detail_im_notice_tv)
    IMUnReadView productDetailImNoticeTv;
    @BindView(R.id.ll_store_service_detail)
    LinearLayout llStoreServiceDetail;
    @BindView(R.id.rlTitle)
    Toolbar rlTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;
    @BindView(R.id.activity_pro_detail_new)
    LinearLayout activityProDetailNew;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.tv_productdetail)
    TextView tvProductdetail;
    @BindView(R.id.line)
    View line;
    /**
     * 服务详情展示列表
     */
    @BindView(R.id.service_detail_explain_ry)
    RecyclerView recyclerView;
    @BindView(R.id.service_shuoming_view)
    TextView serviceShuomingView;  //说明
    @BindView(R.id.collect_rl)
    RelativeLayout collectRl;
    @BindView(R.id.contact_guider_rl)
    RelativeLayout contactGuiderRl;
    @BindView(R.id.pro_detail_scroll_view)
    NestedScrollView proDetailScrollView;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.add_cart_buy_ll)
    LinearLayout addCartBuyLl;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.pro_label_multi_line_view)
    MultiLineTextView proLabelMultiLineView;
    @BindView(R.id.tv_total_store_num)
    TextView mTotalStoreNum;
    @BindView(R.id.ll_service_store)
    LinearLayout llServiceStore;
    /**
     * Its scroll offset, reported through proTopListener, switches the toolbar between expanded
     * and collapsed.
     */
    @BindView(R.id.sdl_service)
    SlideDetailsLayout sdlService;

    /**
     * Read from the "serverId" intent extra; sent with the detail, favourite, subscribe and
     * store-list requests.
     */
    private String serverId;
    /**
     * "1" means favourited and anything else counts as not favourited. A tap flips it before the
     * request is sent, so the success callback already sees the new value.
     */
    private String isCollection;

    private ServiceDetailPresenter presenter;
    /**
     * Null until the first successful load, so the buy button does nothing before then.
     */
    private ServiceDetailBean detailBean;

    private ServiceAdapter mAdapter;
    private BannerAdapter bannerAdapter;
    private CallConfirmDialog confirmDialog;
    /**
     * Set on each call() and read by the dial listener only when the user taps, so the dial uses
     * the number from the latest call().
     */
    private String callPhoneNum;
    /**
     * Created in onCreateMvp; the label click handlers call isShowing on it with no null check.
     */
    private CommodityDescriptionDialog commodityDescDialog;
    /**
     * Built on first use in showSwitchShop and reused afterwards.
     */
    private ServiceConfirmDialog serviceConfirmDialog;

    List<SparseArray> list;

    /**
     * One title/summary tip per service label, in label order; showLabelInfo builds it and the
     * description dialog shows it.
     */
    private List<ItemServiceTipsBean> listTips;

    /**
     * Coordinates kept as strings because the presenter takes them as strings; set from the
     * location callback.
     */
    private String longitude = "";
    private String latitude = "";

    /**
     * First entry of the server's store list, or null if the list was empty. The phone and map
     * clicks return early while it is null.
     */
    private ServiceDetailBean.ApplyStore mApplyStore;


    /**
     * Formats kilometres to two decimals, e.g. 2.5 gives "2.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    public void setImmersion() {
        // Dark status-bar icons, with the toolbar as the view the immersion padding applies to.
        getImmersion().setImmersionDarkFont(rlTitle, true);
    }

    @Override
    protected void onResume() {
        // The unread count for the guider conversation is queried again on every resume, but only
        // when the Rong chat is in use.
        super.onResume();

        // The target id is "dg_" plus the guider id, which refreshRcMessageNum also matches
        // against.
        if (!UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            //导购消息数量
            RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, "dg_" + Constants.cust.getGuiderId(), new IUnReadMsgCountListener() {
                @Override
                public void getUnReadMsgCount(int count) {
                    if (productDetailImNoticeTv != null) {
                        productDetailImNoticeTv.setGuiderCount(count, false);
                    }

                }
            });
        }
    }

    @Override
    protected void onCreateMvp() {
        // Registered first so that events posted during the loads below are delivered; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setImmersion();
        // Sets the initial panel: content when online, the offline message when not.
        if (NetUtil.isNetworkConnected(this)) {
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
        serverId = getIntent().getStringExtra("serverId");
        presenter = getPresenter();
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed, and io_main
        // delivers the result on the main thread. Exactly one of the two callbacks starts the
        // detail request.
        LocationUtil.get().rxStart(this)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io_main())
                .subscribe(new Action1<BDLocation>() {
                    @Override
                    public void call(BDLocation bdLocation) {
                        // Doubles turned into strings by concatenation, e.g. 30.5 becomes "30.5".
                        latitude = bdLocation.getLatitude() + "";
                        longitude = bdLocation.getLongitude() + "";

                        showRequestLoading();
                        presenter.getServiceDetailInfo(Constants.getCustomerId() + "", serverId, longitude, latitude);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Without a location the request still goes out, with "0" for both
                        // coordinates.
                        showRequestLoading();
                        presenter.getServiceDetailInfo(Constants.getCustomerId() + "", serverId, "0", "0");
                    }
                });
        // Has to exist before any label tap, because both tap paths use it directly.
        if (commodityDescDialog == null) {
            commodityDescDialog = new CommodityDescriptionDialog(this);
        }

        tvTitle.setText("服务详情");

        //为状态栏和标题栏留出空间
        llStoreServiceDetail.setPadding(0, BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight(), 0, 0);

        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            guiderAliasTv.setText("客服");
        } else {
            // Falls back to "导购" when no guider alias is configured.
            guiderAliasTv.setText(StringUtils.isEmpty(SysHelper.getGuiderAlias(this)) ? "导购" : SysHelper.getGuiderAlias(this));
        }

        // Starts expanded, with a transparent toolbar and a hidden title, until the content
        // scrolls.
        setExpandedState();


        initBannerPager();
        proTopListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public ServiceDetailPresenter createPresenter() {
        return new ServiceDetailPresenter(this);
    }

    /**
     * Handles every bound button; several branches return early while the loaded data they need is
     * missing.
     */
    @OnClick({R.id.buy_btn, R.id.service_detail_telephone, R.id.collect_rl, R.id.contact_guider_rl, R.id.service_detail_label_ll, R.id.service_location_ll, R.id.tv_to_store_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_btn: //购买按钮
                // Only status "1" opens the subscribe screen. A missing bean, empty status, "0" or
                // any other value leaves the tap with no effect.
                if (null == detailBean) {
                    return;
                }
                if (StringUtils.isEmpty(detailBean.getStatus())) {
                    return;
                } else {
                    if ("0".equals(detailBean.getStatus())) {
                        return;
                    }
                    if (StringUtils.isEmpty(detailBean.getStatus())) {
                        return;
                    } else {
                        if ("1".equals(detailBean.getStatus())) {
                            UIHelper.startStoreServiceSubscribeActivity(StoreServiceDetailActivity.this, serverId);
                            return;
                        }
                    }
                }
                break;
            case R.id.tv_to_store_list://门店列表
                UIHelper.goServiceApplyStore(StoreServiceDetailActivity.this, serverId);
                break;
            // Prefers the landline and uses the mobile number only when the landline is empty.
            case R.id.service_detail_telephone:
                if (mApplyStore == null) {
                    return;
                }
                //拨打电话
                if (!StringUtils.isEmpty(mApplyStore.getTelephone())) {
                    call(mApplyStore.getTelephone());
                    return;
                }
                if (!StringUtils.isEmpty(mApplyStore.getMobile())) {
                    call(mApplyStore.getMobile());
                }
                break;
            case R.id.collect_rl:
                // Toggles the flag before the request. Any value other than "0", including null,
                // becomes "0", e.g. null sends "0".
                if ("0".equals(isCollection)) {
                    isCollection = "1";
                } else {
                    isCollection = "0";
                }

                presenter.submitCollectState(Constants.getCustomerId() + "", serverId, isCollection);
                break;
            case R.id.contact_guider_rl://联系导购
                MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                // With Udesk, the chat opens only when Udesk status is on. Otherwise a Rong
                // private chat starts with the bare guider id, without the "dg_" prefix used for
                // unread counts.
                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {      //--- 云客服
                    if (SysHelper.getUdeskStatus()) {
                        LdyUdeskHelper.getInstance().entryChat();
                    }
                } else {                        //--- 容云客服
                    RongHelper.getInstance().startPrivateChat(this, "" + Constants.cust.getGuiderId());
                }
                break;
            case R.id.service_detail_label_ll:
                // Opens the tips dialog only when tips exist and it is not already showing, so
                // repeated taps don't stack it.
                if (listTips != null && listTips.size() > 0) {
                    if (!commodityDescDialog.isShowing()) {
                        commodityDescDialog.setTipsData(listTips);
                        commodityDescDialog.show();
                    }
                }
                break;
            case R.id.service_location_ll:
                if (mApplyStore == null) {
                    return;
                }

                // Passes the first store to the map screen as a Serializable under
                // "detail_subbranch_info", with lat and lng turned into strings.
                SubbranchInfoBean infoBean = new SubbranchInfoBean();
                infoBean.setAddress(mApplyStore.getAddress());
                infoBean.setLat(mApplyStore.getLat() + "");
                infoBean.setLng(mApplyStore.getLng() + "");
                infoBean.setStoreName(mApplyStore.getStoreName());
                Intent intent = new Intent();
                intent.setClass(StoreServiceDetailActivity.this, SubbranchMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail_subbranch_info", infoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * With flag true it shows the error panel and message and hides the banner, slide layout and
     * footer; with false it does the reverse. The footer is also hidden whenever the device is
     * offline.
     */
    private void showErrorInfo(boolean flag, String msg) {
        if (!NetUtil.isNetworkConnected(this)) {
            proDetailFooterLl.setVisibility(View.GONE);
        }
        if (flag) {
            proEmptyLl.setVisibility(View.VISIBLE);
            proDetailBannerRl.setVisibility(View.GONE);
            sdlService.setVisibility(View.GONE);
            proDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(msg);
        } else {
            proDetailFooterLl.setVisibility(View.VISIBLE);
            proEmptyLl.setVisibility(View.GONE);
            proDetailBannerRl.setVisibility(View.VISIBLE);
            sdlService.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rong mode only. Events for any target other than "dg_" plus the current guider id are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRcMessageNum(PrivateChatMsgReceiveEvent event) {
        if (null == event || UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            return;
        }
        if (null == productDetailImNoticeTv || null == event.getMessage()) {
            return;
        }
        if (!TextUtils.equals("dg_" + Constants.cust.getGuiderId(), event.getMessage().getTargetId())) {
            return;
        }
        // Queries the full unread count again instead of adding one, so the badge matches the chat
        // store.
        RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, event.getMessage().getTargetId(), new IUnReadMsgCountListener() {
            @Override
            public void getUnReadMsgCount(int count) {
                if (productDetailImNoticeTv != null) {
                    productDetailImNoticeTv.setGuiderCount(count, false);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMEvent event) {
        // Udesk mode only; the badge changes only while Udesk status is on.
        if (event == null || !UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            return;
        }
        if (productDetailImNoticeTv == null) {
            return;
        }
        if (SysHelper.getUdeskStatus()) {
            productDetailImNoticeTv.setServiceCount(LdyUdeskHelper.getInstance().getUnReadMsgCount(), false);
        }
    }

    /**
     * Any MainFragmentEvent closes this screen, including the one this activity posts from the
     * switch-shop dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainFragmentEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseServiceEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshProductInfoEvent event) {
        // Black status bar when the event asks for it; otherwise restores the colour that goes
        // with the current toolbar state.
        if (event != null) {
            if (event.isChangeStatusBar()) {
                getImmersion().statusBarColor2(R.color.black, false);
            } else {
                if (isCollapsedState) {
                    getImmersion().statusBarColor2(R.color.u1city_frame_toolbar_bg_color, true);
                } else {
                    getImmersion().statusBarColor2(R.color.transparents, true);
                }
            }
        }
    }

    private void call(String phoneNum) {
        // Empty numbers are ignored, so the dialog never offers to dial nothing.
        if (StringUtils.isEmpty(phoneNum)) {
            return;
        }

        // The dialog is created on first use and reused afterwards. The title and the number are
        // set on each call.
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(this);
            confirmDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built at tap time from callPhoneNum, not from the phoneNum
                    // that first created the dialog.
                    final Intent intent = new Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:" + callPhoneNum));
                    // ACTION_CALL needs the phone permission group. On success the call starts, on
                    // failure a toast is shown; the dialog closes in both cases.
                    requestPermission(new OnPermissionListener() {
                        @Override
                        public void onPermissionSuccessful() {
                            startActivity(intent);
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onPermissionFailure() {
                            confirmDialog.dismiss();
                            showToast("权限请求失败");
                        }
                    }, new String[][]{PermissionGroup.PHONE});
                }
            });
            // This button only closes the dialog without dialing.
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }

        callPhoneNum = phoneNum;
        confirmDialog.setCustomTitle("是否拨打" + phoneNum);
        confirmDialog.show();
    }

    /**
     * Renders each service-tip string as one text row.
     */
    class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ServiceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.service_detail_item_tv, item);
        }
    }

    /**
     * Fills the text fields, the first store and the buy button from the loaded bean.
     */
    private void showMsg(ServiceDetailBean serviceDetailBean) {
        //标题
        serviceDetailTitleTv.setText(serviceDetailBean.getTitle());
        //摘要
        serviceDetailSummaryTv.setText(serviceDetailBean.getSummary());
        //价格
        serviceDetailPriceTv.setText(serviceDetailBean.getMemberPrice());
        //已售
        if (!StringUtils.isEmpty(serviceDetailBean.getSaleNum()) && Integer.parseInt(serviceDetailBean.getSaleNum()) > 0) {
            serviceDetailSellNumTv.setText(String.format("已售: %s 件", serviceDetailBean.getSaleNum() + ""));
        }
        //门店总数量
        if (StringUtils.notBank(serviceDetailBean.getTotalStoreNum()) && !"0".equals(serviceDetailBean.getTotalStoreNum())) {
            mTotalStoreNum.setVisibility(View.VISIBLE);
            mTotalStoreNum.setText("(" + serviceDetailBean.getTotalStoreNum() + ")");
        } else {
            mTotalStoreNum.setVisibility(View.GONE);
        }

        //服务商门店列表
        llServiceStore.setVisibility(ListUtils.isEmpty(serviceDetailBean.getStoreList()) ? View.GONE : View.VISIBLE);
        if (ListUtils.notEmpty(serviceDetailBean.getStoreList())) {
            ServiceDetailBean.ApplyStore store = serviceDetailBean.getStoreList().get(0);
            if (store != null) {
                mApplyStore = store;
                //店铺名称
                serviceDetailShopNameTv.setText(store.getStoreName());
                //店铺地址
                serviceDetailShopAddressTv.setText(store.getAddress());
                //联系方式
                if (StringUtils.isEmpty(store.getMobile()) && StringUtils.isEmpty(store.getTelephone())) {
                    serviceDetailTelephoneLine.setVisibility(View.GONE);
                    serviceDetailTelephone.setVisibility(View.GONE);
                } else {
                    serviceDetailTelephoneLine.setVisibility(View.VISIBLE);
                    serviceDetailTelephone.setVisibility(View.VISIBLE);
                }

                //距离
                if (Double.parseDouble(store.getDistance()) < 1000) {
                    serviceDetailLocationTv.setText(store.getDistance() + "m");
                } else if (Double.parseDouble(store.getDistance()) >= 1000 && Double.parseDouble(store.getDistance()) <= 20000) {
                    serviceDetailLocationTv.setText(df.format(Double.parseDouble(store.getDistance()) / 1000) + "km");
                } else if (Double.parseDouble(store.getDistance()) >= 20000) {
                    serviceDetailLocationTv.setText(">20km");
                }
            }

        }

        // The server's favourite flag overwrites isCollection here.
        changeCollectState(serviceDetailBean.getHasLike());

        //购买按钮
        buyBtn.setText(serviceDetailBean.getButtonTitle());
        //购买按钮颜色
        buyBtn.setBackgroundColor(Color.parseColor(serviceDetailBean.getButtonBackgroundColor()));
    }

    /**
     * Stores the flag and swaps the icon shown above the text, e.g. "1" gives the selected icon
     * with "已收藏".
     */
    private void changeCollectState(String isCollect) {
        isCollection = isCollect;
        Drawable drawable;
        if ("1".equals(isCollection)) {
            drawable = getResources().getDrawable(R.drawable.ic_collect_sel);
            collectTv.setText("已收藏");
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_collect_nor);
            collectTv.setText("收藏");
        }
        collectTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    //标签
    private void showLabelInfo(ServiceDetailBean detailBean) {
        // Each label becomes a SparseArray with key 0 for the icon URL and key 1 for the name;
        // listTips gets one entry per label in the same order.
        List<ServiceDetailBean.ServiceLabelListBean> servicelabellist = detailBean.getServiceLabelList();
        if (servicelabellist.size() > 0) {
            serviceDetailLabelLl.setVisibility(View.VISIBLE);
            list = new ArrayList<SparseArray>();
            listTips = new ArrayList<ItemServiceTipsBean>();
            SparseArray array;
            List<SparseArray> labels = new ArrayList<>();
            for (int i = 0; i < servicelabellist.size(); i++) {
                array = new SparseArray();
                array.put(0, servicelabellist.get(i).getLabelIconUrl());
                array.put(1, servicelabellist.get(i).getLabelName());

                labels.add(array);

            }
            // Cleared first so that a repeated load does not append the labels twice.
            proLabelMultiLineView.cleanAll();
            proLabelMultiLineView.addAll(labels);

            for (int i = 0; i < servicelabellist.size(); i++) {
                ItemServiceTipsBean serviceBean = new ItemServiceTipsBean(servicelabellist.get(i).getTitle(), servicelabellist.get(i).getSummary());
                listTips.add(serviceBean);

            }
            // A tap on any label opens the full tips list; the position is not used.
            proLabelMultiLineView.setOnCheckChangedListener(new MultiLineTextView.OnCheckedChangedListener() {
                @Override
                public void onItemChecked(ProLabelView v, int position) {
                    if (listTips != null && listTips.size() > 0) {
                        if (!commodityDescDialog.isShowing()) {
                            commodityDescDialog.setTipsData(listTips);
                            commodityDescDialog.show();
                        }

                    }

                }
            });

        } else {
            serviceDetailLabelLl.setVisibility(View.GONE);
        }
    }

    //banner
    private void initBannerPager() {

        // Makes the banner square, with height equal to the display width, e.g. 1080 px by 1080
        // px.
        ViewGroup.LayoutParams layoutParams = proDetailBannerRl.getLayoutParams();
        layoutParams.height = DimensUtil.getDisplayWidth(this);
        proDetailBannerRl.setLayoutParams(layoutParams);

        proDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // One-based indicator, e.g. the third of five pages gives "3/5". bannerAdapter is
                // set in showBannerPager before any page exists.
                proImgPageTv.setText((i + 1) + "/" + bannerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //服务说明列表
    private void showServiceDetailList(ServiceDetailBean detailBean) {
        // Each line of the tips text becomes one row, e.g. "a\nb" gives two rows. String.split
        // drops trailing empty strings, and a new adapter replaces the old one on each load.
        String serviceDetailTips = detailBean.getServiceDetailTips();

        if (!StringUtils.isEmpty(serviceDetailTips)) {
            serviceShuomingView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            serviceDetailShuoming.setVisibility(View.VISIBLE);
            serviceDetailShuomingLine.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);


            mAdapter = new ServiceAdapter(R.layout.activity_service_detail_item);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(mAdapter);

            if (serviceDetailTips.contains("\n")) {
                String[] strings = serviceDetailTips.split("\n");

                for (int i = 0; i < strings.length; i++) {
                    mAdapter.addData(strings[i]);
                }
            } else {
                mAdapter.addData(serviceDetailTips);
            }

        } else {
            serviceShuomingView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            serviceDetailShuoming.setVisibility(View.GONE);
            serviceDetailShuomingLine.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showBannerPager(ServiceDetailBean serviceDetailBean) {
        // Each picture URL is wrapped in a BaseModel for BannerAdapter.
        List<String> picUrlList = serviceDetailBean.getPicUrlList();
        ArrayList<BaseModel> baseModels = new ArrayList<>();
        if (picUrlList != null && picUrlList.size() > 0) {
            for (int i = 0; i < picUrlList.size(); i++) {
                BaseModel baseModel = new BaseModel();
                baseModel.setPicUrl(picUrlList.get(i));
                baseModels.add(baseModel);
            }
            int screenWidth = DimensUtil.getDisplayWidth(this);
            bannerAdapter = new BannerAdapter(this, baseModels, screenWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.img_default);
            proDetailImgVp.setAdapter(bannerAdapter);
            proImgPageTv.setText("1" + "/" + bannerAdapter.getCount());
        } else {
            // With no pictures an empty adapter is still set, which clears the pager, and the
            // indicator reads "0/0".
            int screenWidth = DimensUtil.getDisplayWidth(this);
            bannerAdapter = new BannerAdapter(this, baseModels, screenWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.img_default);
            proDetailImgVp.setAdapter(bannerAdapter);
            proImgPageTv.setText("0/0");
        }
    }

    private void proTopListener() {
        // The toolbar back arrow behaves like the system back key.
        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sdlService.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {

            }

            @Override
            public void onScrollChanged(int t) {
                // e.g. an offset of 29 keeps the toolbar expanded and 30 collapses it.
                // isCollapsedState is also read when the status bar is restored.
                if (t >= 30) { //当内容滑动到一定高度时是否使头部浮层显示
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();
                }
            }

            @Override
            public void onMoveChange(float percent) {

            }
        });
    }

    /**
     * True while the toolbar is collapsed; used by the RefreshProductInfoEvent handler to pick the
     * status-bar colour.
     */
    private boolean isCollapsedState;

    private void setExpandedState() {
        //展开状态
        int color = ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color);
        // Ratio 0 returns fully transparent, so the toolbar shows nothing and the title is hidden.
        int toColor = ColorUtils.blendARGB(Color.TRANSPARENT, color, 0);
        rlTitle.setBackgroundColor(toColor);
        tvTitle.setAlpha(0);
    }

    void setCollapsedState() {
        //收缩状态
        rlTitle.setBackgroundColor(getResources().getColor(R.color.background_color));
        int color = ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color);
        // Ratio 1 returns the toolbar colour unchanged, making the toolbar opaque with the title
        // visible.
        int toColor = ColorUtils.blendARGB(Color.TRANSPARENT, color, 1);
        rlTitle.setBackgroundColor(toColor);
        tvTitle.setAlpha(1);
    }


    @Override
    public void showServiceDetailInfoSucess(ServiceDetailBean serviceDetailBean) {
        if (serviceDetailBean == null) return;
        // Stored before the sections are filled so the buy button can use it.
        detailBean = serviceDetailBean;

        showBannerPager(serviceDetailBean);

        showMsg(serviceDetailBean);

        showLabelInfo(serviceDetailBean);

        showServiceDetailList(serviceDetailBean);


        // The loading indicator is dismissed once the web view has been told to load, not when the
        // page finishes.
        proDetailWebView.loadUrl(serviceDetailBean.getServiceDetailUrl());
        dismissRequestLoading();
    }

    @Override
    public void showServiceDetailInfoFail() {
        dismissRequestLoading();
        // The message depends on connectivity at the time of the failure.
        if (NetUtil.isNetworkConnected(this)) {
            showErrorInfo(true, "获取服务商品信息错误");
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
    }

    @Override
    public void collectStateSuccess() {
        // isCollection already holds the flipped value from the tap, so "0" here means the item
        // was just removed from favourites.
        if ("0".equals(isCollection)) {
            showToast("取消收藏成功");
        } else {
            showToast("收藏成功");
        }
        changeCollectState(isCollection);
    }

    @Override
    public void collectStateFail() {

    }

    /**
     * The server refused the service for the current store. The error panel is shown, along with a
     * dialog whose title is the response's "Message" value.
     */
    @Override
    public void showSwitchShop(BaseAnalysis baseAnalysis) {
        dismissRequestLoading();
        if (NetUtil.isNetworkConnected(this)) {
            showErrorInfo(true, "当前门店不支持该服务");
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
        if (serviceConfirmDialog == null) {
            int displayWidth = DimensUtil.getDisplayWidth(this);
            // Dialog width is five sixths of the display, e.g. 1080 px gives 900.
            int dialogWidth = displayWidth * 5 / 6;
            serviceConfirmDialog = new ServiceConfirmDialog(this, dialogWidth);
            serviceConfirmDialog.setCanceledOnTouchOutside(false);
            serviceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceConfirmDialog.dismiss();
                }
            });
            serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts MainFragmentEvent for other subscribers and then closes this screen.
                    serviceConfirmDialog.dismiss();
                    EventBus.getDefault().post(new MainFragmentEvent());
                    finish();
                }
            });
        }

        serviceConfirmDialog.getTitleView().setText(baseAnalysis.getValue("Message"));
        serviceConfirmDialog.show();

    }
}
