package app.zalletix.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.core.ProductFlavors;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.event.ExitEvent;
import app.zalletix.model.event.FullVideoScreenCallBackEvent;
import app.zalletix.model.event.HomeDialogEvent;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.event.SysMessageEvent;
import app.zalletix.model.event.VideoMaxOutEvent;
import app.zalletix.model.event.VideoModularPlayCtrlEvent;
import app.zalletix.model.javabean.homepage.HomeAdvertBean;
import app.zalletix.model.javabean.homepage.HomeDialogBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.modelWork.ConstantsInfoModelWork;
import app.zalletix.presenter.commission.GuideInfoPresenter;
import app.zalletix.presenter.productDetail.GroupEarnSuccessContract;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.DialogQueueUtils;
import app.zalletix.utils.Kv;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.VideoHelper;
import app.zalletix.view.classification.normal.NormalTempleFragment;
import app.zalletix.view.classification.takeaway.TakeAwayFragment;
import app.zalletix.view.customView.HomeAdvertDialog;
import app.zalletix.view.customView.HomeCouponDialog;
import app.zalletix.view.customView.ReceiveWalletDialog;
import app.zalletix.view.customer.member.MeFragment;
import app.zalletix.view.distribution.HomeGuiderInviteDialog;
import app.zalletix.view.groupEarn.GroupEarnPagerNewFragment;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;
import app.zalletix.view.homepage.custompage.FoundCustomPageFragment;
import app.zalletix.view.homepage.custompage.ServePagerFragment;
import app.zalletix.view.homepage.newmain.NewMainContract;
import app.zalletix.view.homepage.newmain.NewMainPresenter;
import app.zalletix.view.homepage.newmain.adapter.MainPageAdapter;
import app.zalletix.view.homepage.newmain.entity.TabEntity;
import app.zalletix.view.homepage.newmain.entity.TabItemInfo;
import app.zalletix.view.homepage.newmain.receiver.NetStatusReceiver;
import app.zalletix.view.login.LoginActivity;
import app.zalletix.view.product.productMenu.GoodsClassFragment;
import app.zalletix.view.shopcart.event.MainFragmentEvent;
import app.zalletix.view.shopcart.event.ShopCartEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.NoScrollViewPager;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.push.PushCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：首页
 */
public class MainActivity extends LdyBaseMvpActivity<NewMainContract.View, NewMainPresenter> implements TBaoAuthUtil.TAuthCallBack, NewMainContract.View {
    @BindView(R.id.main_tl)
    TabLayout mTlMain;
    @BindView(R.id.main_vp)
    NoScrollViewPager mVpMain;
    @BindView(R.id.flLogin)
    FrameLayout flLogin;
    private static final long FAST_CLICK_DELAY_TIME = 5000;
    private static final long EXIT_APP_DELAY_TIME = 2 * 1000;
    private List<TabItemInfo> mTabItemInfoList;
    private int mCurrentTabPosition = 0;
    private MainPageAdapter mMainPageAdapter;
    private String[] mStringArray;
    private int[][] mIconId;

    private long exitTime = 0;
    private TextView mTvSysMessageNum, mTvShoppingCartNum;//消息数，购物车
    private boolean isAppExit;
    private boolean isShoppingCartFirstLoad = true;//购物车第一次进入
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(FAST_CLICK_DELAY_TIME);
    /**
     * 是否需要结束进程，只针对首页有效，当在首页销毁时，该值为true则会结束进程
     */
    private boolean isMainClose = true;
    private VideoViewHolder mVideoViewHolder;
    private VideoViewHolder.FullScreenCallback mFullScreenCallback;
    private NetStatusReceiver mNetStatusReceiver;
    private DialogQueueUtils mDialogQueueUtils;

    @Override
    protected int setLayoutResId() {
        return R.layout.main_activity;
    }

    @Override
    protected void onResume() {
        // After an in-app exit, a reopen starts again on the first tab.
        if (isAppExit) {//首页退出app，重新打开时，默认进入第一个页面
            mCurrentTabPosition = 0;
            isAppExit = false;
        }
        // The stored position is selected before super.onResume. This also covers a position
        // restored from saved state.
        checkTabNotNullAndSelect();
        super.onResume();
        MobclickAgent.onResume(this);
        getMessageCenter();
        flLogin.setVisibility(Constants.isVisitorMode(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unless the exit notification cleared the flag, destroying this activity ends the whole
        // process.
        if (isMainClose) {
            App.getContext().setIsAppStart(false);
            Process.killProcess(Process.myPid());
        }
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mNetStatusReceiver);
    }

    @Override
    public NewMainPresenter createPresenter() {
        return new NewMainPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        isAppExit = false;
        getImmersion();
        App.getContext().setIsAppStart(true);
        initDefaultTabInfo();
        getTabItemSettingFromServer();
        setImmersion();
        init3rdService();
        otherSetting();
        updateCustomerLatestInfo();
        combineTabAndVp();
        getCustomerInfo();
    }


    private void getGuideInfo() {
        new GuideInfoPresenter(this).getGuideIdByCustomerId();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("15615161", "onNewIntent: 15615161");
        boolean isChangeVip = intent.getBooleanExtra("isChangeVip", false);
        boolean isShowWallet = intent.getBooleanExtra("isShowWallet", false);
        if (isChangeVip)
            mVpMain.setCurrentItem(4, false);
        if (isShowWallet) {
            String freeAmount = intent.getStringExtra("freeAmount");
            ReceiveWalletDialog dialog = new ReceiveWalletDialog(this);
            dialog.setData(freeAmount);
            dialog.show();
        }
    }

    @OnClick(R.id.btnLogin)
    protected void onClick() {
        Constants.logout(this, "");
    }


    /**
     * 初始化默认tab资料
     */
    private void initDefaultTabInfo() {
        mStringArray = ProductFlavors.getMainTabString();
        mIconId = ProductFlavors.getMainTabIcon();
    }

    /**
     * 接口获取tab设置
     */
    private void getTabItemSettingFromServer() {
        mTabItemInfoList = new ArrayList<>();
        String tabItemSettingFromServer = getPresenter().getTabItemSettingFromServer();
        Type listType = new TypeToken<List<TabEntity>>() {
        }.getType();
        List<TabEntity> tabEntityList = new Gson().fromJson(tabItemSettingFromServer, listType);
        int size = tabEntityList.size();
        for (int i = 0; i < size; i++) {
            TabEntity tabEntity = tabEntityList.get(i);
            TabItemInfo tabItemInfo = new TabItemInfo();
            tabItemInfo.setmTitle(tabEntity.getTitle());
            tabItemInfo.setmIconUrlBean(tabEntity.getIconUrl());
            tabItemInfo.setmTabType(tabEntity.getTabType());
            switch (tabEntity.getTabType()) {
                case 1:
                    tabItemInfo.setmFragment(GroupEarnPagerNewFragment.class);
                    break;
                case 2:
                    Log.i("13112", "getTabItemSettingFromServer: " + SysHelper.getItemListShowType());
                    // The category tab's fragment depends on the item list show type. Types 2, 3,
                    // 5, 6 and any unknown value use GoodsClassFragment.
                    switch (SysHelper.getItemListShowType()) {
                        case 1:
                            tabItemInfo.setmFragment(NormalTempleFragment.class);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            tabItemInfo.setmFragment(GoodsClassFragment.class);
                            break;
                        case 4:
                            tabItemInfo.setmFragment(TakeAwayFragment.class);
                            break;
                        default:
                            tabItemInfo.setmFragment(GoodsClassFragment.class);
                            break;
                    }
                    break;
                case 3:
                    tabItemInfo.setmFragment(ServePagerFragment.class);
                    break;
                case 4:
                    String isOpenFound = PreferencesUtils.getStringValue(this, "IS_OPEN_FOUND");
                    Log.i("541654", "getTabItemSettingFromServer: " + isOpenFound);
                    // A stored value of exactly 0 removes the Found tab. A missing or unparsable
                    // value parses to -1, so the tab is kept.
                    if (BaseParser.parseInt(-1, isOpenFound) == 0){
                        continue;
                    }
                    tabItemInfo.setmFragment(FoundCustomPageFragment.class);
                    break;
                case 5:
                    tabItemInfo.setmFragment(MeFragment.class);
                    break;
                // Unknown tab types are still added, but with no fragment set.
                default:
                    break;
            }
            mTabItemInfoList.add(tabItemInfo);
        }
    }


    private void otherSetting() {
        mDialogQueueUtils = DialogQueueUtils.getInstance();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_goto");
        filter.addAction("com.android.u1city.shop.exit.notification");
        filter.addAction("ACTION_TO_GOODS_FRAGMENT");
        filter.addAction("ACTION_TO_HOME_FRAGMENT");

        setIntentFilter(filter);

        //注册网络状态监听广播
        registerNetStatusReceiver();
    }

    private void registerNetStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetStatusReceiver = new NetStatusReceiver();
        registerReceiver(mNetStatusReceiver, filter);
        mNetStatusReceiver.setNetStateListener(new NetStatusReceiver.INetStatusListener() {
            @Override
            public void getNetState(int state) {
                U1CityLog.debug("当前的网络状态码(0:无网络可用；1：wifi;2:4G网络;3:2G网络)：state=" + state);
            }
        });
    }

    private void init3rdService() {
        // Push and RongCloud are started only for a logged-in customer. EventBus registration
        // below happens in every case.
        if (Constants.hasLogined()) {//已登陆
            //推送
            PushCenter.getInstance().initPush("Ldy" + Constants.getCustomerId(), Constants.ALIAS_TYPE);
            //融云
            getPresenter().getRcToken();
        }
        EventBus.getDefault().register(this);
    }

    private void updateCustomerLatestInfo() {
        getPresenter().updateCustomerLatestInfo();
    }

    private void combineTabAndVp() {
        //关联tab和vp
        mMainPageAdapter = new MainPageAdapter(this, getSupportFragmentManager(), mTabItemInfoList, mStringArray, mIconId);
        mTlMain.setTabMode(TabLayout.MODE_FIXED);
        // All other pages are kept alive, so switching tabs does not recreate fragments. With five
        // tabs the limit is 4.
        mVpMain.setOffscreenPageLimit(mTabItemInfoList.size() - 1);
        mVpMain.setAdapter(mMainPageAdapter);
        mTlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                VideoHelper.stopVideo();
                mMainPageAdapter.setTabViewState(tab, true);
                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post(new BackHomeEvent());
                }
                // Constants info is fetched again on a tab switch unless the avoider reports a
                // click within its 5000 ms window.
                if (!fastClickAvoider.isFastClick()) {
                    new ConstantsInfoModelWork().getConstantsInfo(MainActivity.this, null);
                }
                // In visitor mode, positions 2, 3 and 4 are not opened: the pager snaps back to
                // tab 0 and the login screen starts instead.
                if (Constants.isVisitorMode(MainActivity.this) && (tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4)) {
                    mCurrentTabPosition = 0;
                    mVpMain.setCurrentItem(mCurrentTabPosition);
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    // Tab type 3 opens a chat and never becomes the current page. The pager is put
                    // back on the last real tab, and mCurrentTabPosition is left unchanged.
                    if (mTabItemInfoList.get(tab.getPosition()).getmTabType() == 3) {
                        mVpMain.setCurrentItem(mCurrentTabPosition);
                        if (NetUtil.hasNet(App.getContext())) {
                            // The chat goes to Udesk when unified customer service is the default;
                            // otherwise it goes to a RongCloud private chat with the customer's
                            // guider.
                            if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                                LdyUdeskHelper.getInstance().entryChat();
                            } else {
                                RongHelper.getInstance().startPrivateChat(mContext, "" + Constants.getCust().getGuiderId());
                            }
                        } else {
                            ToastUtil.showNotNetToast(App.getContext());
                        }
                    } else {
                        mCurrentTabPosition = tab.getPosition();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mMainPageAdapter.setTabViewState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setupWithViewPager rebuilds every tab from the adapter. Custom tab views must therefore
        // be set after this call, or they would be dropped.
        mTlMain.setupWithViewPager(mVpMain);
        int tabCount = mTlMain.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTlMain.getTabAt(i);
            if (tab != null) {
                View tabView = mMainPageAdapter.getTabView(i);
                // The badge TextView comes from the tab of type 5 only. If no such tab exists, it
                // stays null and getMessageCenter skips the badge.
                if (mTabItemInfoList.get(i).getmTabType() == 5) {
                    mTvSysMessageNum = tabView.findViewById(R.id.tab_cart_tv);
                }
                tab.setCustomView(tabView);
                mMainPageAdapter.setTabViewState(tab, tab.isSelected());
            }
        }
    }

    public void getMessageCenter() {
        if (Constants.isVisitorMode(this)) {
            return;
        }
        RequestApi.getInstance().getMessageCenter("" + Constants.getCustomerId(), new StandardCallback(this) {
            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onResult(BaseAnalysis jParser) throws Exception {
                int unReadCommentReplyNum = jParser.getIntFromResult("unReadCommentReplyNum");
                int unReadSystemMsg = jParser.getIntFromResult("unReadSystemMsg");

                int isOpenIMService = BaseParser.parseInt(jParser.getStringFromResult("isOpenIMService"));
                // The Udesk status is refreshed from this response before it is read. When it is
                // turned off, an initialised Udesk session is logged out, and its unread count is
                // treated as 0.
                SysHelper.setUdeskStatus(isOpenIMService == 1);
                if (!SysHelper.getUdeskStatus()) {
                    if (LdyUdeskHelper.getInstance().isInitApiFinish()) {
                        LdyUdeskHelper.getInstance().logoutUdesk();
                    }
                }
                int udeskUnReadMsgCount = SysHelper.getUdeskStatus() ? LdyUdeskHelper.getInstance().getUnReadMsgCount() : 0;
                // For example, 40 replies + 50 system messages + 15 Udesk messages = 105, which is
                // over 99, so the badge shows "...".
                int allUnReadMsgCount = unReadCommentReplyNum + unReadSystemMsg + udeskUnReadMsgCount;

                if (mTvSysMessageNum != null) {
                    mTvSysMessageNum.setBackgroundResource(R.drawable.bg_red_corner_gradient);
                    mTvSysMessageNum.setVisibility(allUnReadMsgCount > 0 ? View.VISIBLE : View.GONE);
                    mTvSysMessageNum.setText(allUnReadMsgCount > 99 ? "..." : allUnReadMsgCount + "");
                }
                //未读数修改
                EventBus.getDefault().post(new SysMessageEvent(allUnReadMsgCount));
            }
        });
    }

    private void getCustomerInfo() {
        getPresenter().getCustomerMineInfo();
        getPresenter().getZipData();
        ProductPresenter presenter = new ProductPresenter(this);
        presenter.setGroupEarnSuccessContract(new GroupEarnSuccessContract() {
            @Override
            public void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessBean) {
                if (groupEarnSuccessBean != null) {
                    if (groupEarnSuccessBean.getShowWalletPop() == 1){
                        ReceiveWalletDialog dialog = new ReceiveWalletDialog(MainActivity.this);
                        dialog.setData(groupEarnSuccessBean.getFreeAmount());
                        dialog.show();
                    }
                }
            }
        });
        presenter.getGroupEarnSuccessList(Constants.getCustomerId(), "");



    }

    private void getCustomerCode() {
        getPresenter().getCustomerCode();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putInt("extra_tab_state", mCurrentTabPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentTabPosition = savedInstanceState.getInt("extra_tab_state");
    }

    @Override
    public void onSucess(int goodsCount) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回到第一个tab
        if (resultCode == 14) {
            mCurrentTabPosition = 0;
            checkTabNotNullAndSelect();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                watchPhyVolume();
                // Volume keys reach the video holder and then fall through to super, so the system
                // volume still changes.
                break;

            case KeyEvent.KEYCODE_BACK:
                // Only the first event of a held back key counts. A held key therefore cannot
                // trigger both presses of the double-press exit.
                if (event.getRepeatCount() == 0) {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    } else {
                        exitApp();
                    }
                }
                // Returning false for back means the superclass never applies its default back
                // handling, which would finish the activity.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        VideoHelper.stopVideo();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainFragmentEvent mainFragmentEvent) {
        mCurrentTabPosition = 0;
        checkTabNotNullAndSelect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent logOutMessageEvent) {
        finish();
    }

    //H5切换门店提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchStoreEvent switchStoreEvent) {
        // The prompt appears only for an H5-initiated switch that carries a non-empty store name.
        if (!StringUtils.isEmpty(switchStoreEvent.getStoreName()) && switchStoreEvent.isH5Switch()) {
            AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_common).create();
            // AlertDialog installs its own layout when shown, so the custom layout is set on the
            // window afterwards to replace it.
            dialog.show();
            dialog.setCancelable(false);
            Window window = dialog.getWindow();

            // Without a window the custom layout cannot be applied, so the empty dialog is
            // dismissed.
            if (window == null) {
                dialog.dismiss();
                return;
            }
            window.setContentView(R.layout.dialog_h5_swith_store);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            TextView storeNameTv = dialog.findViewById(R.id.store_name_tv);
            storeNameTv.setText(switchStoreEvent.getStoreName());
            dialog.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartEvent shopCartEvent) {
        if (shopCartEvent.getParams() == null)
            return;
        // Event types 3 and 4 are re-posted as types 1 and 2 once the cart has loaded before.
        // Until then, they only refresh the cart badge when it exists. Type 23 always asks for the
        // count, which the other screens' cart bars get through ShopCartOtherEvent.
        switch ((Integer) shopCartEvent.getParams().get("eventType")) {
            case 3:
                if (!isShoppingCartFirstLoad) {
                    EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 1)));
                } else {
                    if (mTvShoppingCartNum != null)
                        getPresenter().setShoppingCartNum(this, mTvShoppingCartNum);
                }
                break;
            case 4:
                if (!isShoppingCartFirstLoad) {
                    EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 2)));
                } else {
                    if (mTvShoppingCartNum != null)
                        getPresenter().setShoppingCartNum(this, mTvShoppingCartNum);
                }
                break;
            case 22:
                mCurrentTabPosition = 0;
                checkTabNotNullAndSelect();
                break;
            case 23:
                getPresenter().setShoppingCartNum(this, mTvShoppingCartNum);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoMaxOutEvent maxOutEvent) {
        PLVideoTextureView plVideoTextureView = maxOutEvent.getPLVideoTextureView();
        // Leaving full screen returns the view only when both a view and a callback are present.
        if (plVideoTextureView != null && mFullScreenCallback != null) {
            mFullScreenCallback.back2VideoView(plVideoTextureView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FullVideoScreenCallBackEvent fullVideoScreenCallBackEvent) {
        // Each event replaces the callback; an event with a null callback clears it.
        mFullScreenCallback = null;
        VideoViewHolder.FullScreenCallback fullScreenCallback = fullVideoScreenCallBackEvent.getFullScreenCallback();
        if (fullScreenCallback != null) {
            this.mFullScreenCallback = fullScreenCallback;
        }
    }

    /**
     * mVideoViewHolder is the single holder whose video this activity controls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoModularPlayCtrlEvent videoModularPlayCtrlEvent) {
        boolean isByClick = videoModularPlayCtrlEvent.isByClick();
        VideoViewHolder videoViewHolder = videoModularPlayCtrlEvent.getmVideoViewHolder();
        if (mVideoViewHolder != null) {
            // A click on the current holder starts it. A click on another holder pauses the
            // current one and adopts the new one, without starting it.
            if (isByClick) {
                if (mVideoViewHolder.equals(videoViewHolder)) {
                    mVideoViewHolder.startVideoPlay();
                } else {
                    mVideoViewHolder.pauseVideoPlay();
                    this.mVideoViewHolder = videoViewHolder;
                }
            } else {
                // A non-click event pauses only when it names the current holder or names none.
                if (videoViewHolder == null || mVideoViewHolder.equals(videoViewHolder))
                    mVideoViewHolder.pauseVideoPlay();
            }
        } else {
            // With no current holder, only a clicked, non-null holder is adopted.
            if (videoViewHolder != null && isByClick) {
                this.mVideoViewHolder = videoViewHolder;
            }
        }

    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        final String action = intent.getAction();
        // Only the order-goto and exit-notification actions are handled here; other registered
        // actions go no further than the superclass.
        if (action.equals("action_order_goto")) {
            mCurrentTabPosition = 0;
            checkTabNotNullAndSelect();
        } else if (action
                .equalsIgnoreCase("com.android.u1city.shop.exit.notification")) {
            // Clearing this flag lets the activity finish without onDestroy killing the process.
            this.isMainClose = false;
            finish();
        }
    }

    /**
     * 双击返回键退出应用
     */
    public void exitApp() {
        // exitTime starts at 0, so the first press always shows the toast. A second press within
        // 2000 ms exits. For example, a press at t+1500 ms exits, while one at t+2500 ms shows the
        // toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > EXIT_APP_DELAY_TIME) {
            showToastLong(getString(R.string.click_more_time_to_exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            App.getContext().setIsAppStart(false);
            AppUtils.exitApp();
        }
    }

    public int getCurrentTab() {
        return mCurrentTabPosition;
    }

    /**
     * 检测tab是否被缓存后选中
     */
    public void checkTabNotNullAndSelect() {
        // getTabAt returns null for an out-of-range index, for example a restored position past
        // the last tab. In that case nothing is selected.
        TabLayout.Tab tab = mTlMain.getTabAt(mCurrentTabPosition);
        if (tab != null) {
            tab.select();
        }
    }

    public boolean isShopCartTab() {
        return false;
    }

    /**
     * 监测播放音量变化
     */
    private void watchPhyVolume() {
        if (mVideoViewHolder != null) {
            mVideoViewHolder.changeVoice();
        }
    }

    @Override
    public void getHomeDialogBean(HomeDialogBean dialogBean) {
        // Dialogs are queued as coupons first, then the guider invite, then one dialog per advert.
        // The queue is shown once, after all are added.
        if (dialogBean.getNoReadCouponBean() != null && !ListUtils.isEmpty(dialogBean.getNoReadCouponBean().getCouponList())) {
            //优惠券弹窗
            HomeCouponDialog dialog = new HomeCouponDialog(this, dialogBean.getNoReadCouponBean());
            mDialogQueueUtils.addDialog(dialog);
        }

        if (dialogBean.getHomeInviteGuiderPopup() != null && TextUtils.equals(dialogBean.getHomeInviteGuiderPopup().getIsShowPopup(), "1")) {
            //导购邀请弹窗
            HomeGuiderInviteDialog dialog = new HomeGuiderInviteDialog(this, dialogBean.getHomeInviteGuiderPopup());
            mDialogQueueUtils.addDialog(dialog);

        }

        if (dialogBean.getHomeAdvertPopupListBean() != null) {
            //首页广告弹窗
            List<HomeAdvertBean> advertDialogBeans = dialogBean.getHomeAdvertPopupListBean().getAdvertList();
            if (!ListUtils.isEmpty(advertDialogBeans) && dialogBean.getHomeAdvertPopupListBean().getIsShowPopup()) {
                for (int i = 0; i < advertDialogBeans.size(); i++) {
                    HomeAdvertDialog dialog = new HomeAdvertDialog(this, advertDialogBeans.get(i));
                    dialog.setOnViewClickListener(new HomeAdvertDialog.OnViewClickListener() {
                        @Override
                        public void onViewClick(View view, String advertId) {
                            // A click on an advert reports that advert id as read.
                            getPresenter().submitReadAdvertPopup(advertId);
                        }
                    });
                    mDialogQueueUtils.addDialog(dialog);
                }
            }
        }

        mDialogQueueUtils.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDialogEvent(HomeDialogEvent event) {
        // Whether each popup appears is decided entirely by the data fetched again here.
        if (event != null) {
            //优惠券弹窗、广告弹窗、导购邀请弹窗全靠接口判定显示
            getPresenter().getZipData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackHomeEvent event) {
        Log.i("4645647978a", "Main: onMessageEvent");
        // A return home always jumps to page 0 without animation. tab.select() is not called here,
        // so mCurrentTabPosition is unchanged.
        mVpMain.setCurrentItem(0,false);
    }
}
