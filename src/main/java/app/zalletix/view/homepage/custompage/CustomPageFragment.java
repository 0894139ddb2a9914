/*
 * Builds a home page whose tabs come from a template. Lazy load parses a cached template or asks
 * the presenter for one, and getDataSuccess rebuilds the pager adapter and tab bar from it. A
 * sticky customer-info event is handled once per view: it picks the header layout and may show a
 * delivery-address banner that animates in and hides after ten seconds or on a scroll event.
 * Store-switch events refresh at once or wait in mStoreEvent until onVisible or onResume replays
 * them, and each refresh first releases the old child fragments. A rewarded-earn dialog shows at
 * most three times a day.
 */
package app.zalletix.view.homepage.custompage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CustomerInfoEvent;
import app.zalletix.model.event.MainPageScrollEvent;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.javabean.custompage.TabListBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.presenter.productDetail.GroupEarnSuccessContract;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.VideoHelper;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customer.addressmanage.homeaddressswitch.HomeAddressSwitchActivity;
import app.zalletix.view.customer.scanbuy.ScanBuyActivity;
import app.zalletix.view.productDetail.RewardedEarnDialog;
import app.zalletix.view.productList.ScanDefaultActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.IOSDisplayTransfer;
import com.sylarix.androidframe.common.safe.WeakHandler;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.NoScrollViewPager;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.rongcloud.event.RefreshUnReadCountByHandEvent;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import welrevio.amapcenter.BaseMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：自定义页面信息
 */

public class CustomPageFragment extends LdyBaseMvpFragment<CustomFragmentContract.View, CustomFragmentPresenter> implements CustomFragmentContract.View {
    /**
     * 固定标签最大数量
     */
    private static final int TAB_FIXED_MAX_SIZE = 4;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.home_header_title_tv)
    TextView homeHeaderTitleTv;
    @BindView(R.id.headlayout)
    View mHeadlayout;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.location_iv)
    ImageView locationIv;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.location_bg_tv)
    TextView locationBgTv;
    @BindView(R.id.headlayoutold)
    View mHeadOldLayout;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.head_llyt)
    LinearLayout mHeadLlyt;
    private CustomFragmentPagerAdapter pagerAdapter;

    /**
     * True until the first sticky CustomerInfoEvent for the current view is handled;
     * onViewCreatedMvp sets it back to true so a recreated view handles one again.
     */
    private boolean isFirst = true;

    /**
     * Message what 1 is queued ten seconds after the address banner appears. It hides the banner
     * and clears the shared shown flag. A scroll event removes the message early.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideLocation();
                    Constants.mainPageAddressShow = false;
                    break;
            }
            return false;
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mHeadLlyt, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.custom_frag;
    }

    @Override
    protected void lazyLoadData() {
        if (StringUtils.isEmpty(SysHelper.getHomePageData(mContext))) {
            getPresenter().getHomeData(Constants.getCustomerId(), 0);
        } else {
            TemplateTabListBean templateBean = new Gson().fromJson(SysHelper.getHomePageData(mContext), TemplateTabListBean.class);
            getDataSuccess(templateBean);
        }
        getGroupEarnData();
    }

    /**
     * 获取奖励赚信息
     */
    private void getGroupEarnData() {
        // Visitors skip the lookup. When the presenter reports success, the callback applies a
        // per-day cap stored in preferences under one date key and one count key.
        if (Constants.isVisitor()) return;
        ProductPresenter productPresenter = new ProductPresenter(requireActivity());
        productPresenter.setGroupEarnSuccessContract(groupEarnSuccessBean -> {
            String saveDate = SPUtils.getInstance().getString("saveHomeRewardedEarnDate", "");
            String nowDate = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            int saveCount = SPUtils.getInstance().getInt("saveHomeRewardedEarnCount", 0);
            int showCount = 0;
            // 每天最多弹出三次，换日后重新计数
            if (!saveDate.equals(nowDate)) {
                SPUtils.getInstance().put("saveHomeRewardedEarnCount", 0);
                SPUtils.getInstance().put("saveHomeRewardedEarnDate", nowDate);
            } else {
                // Worked example: on the same day, stored counts 0, 1 and 2 show the dialog and
                // store 1, 2 and 3, while a stored 3 returns here. A new day resets the date and
                // count, shows the dialog and stores 1.
                if (saveCount > 2) return;
                showCount = saveCount;
            }
            RewardedEarnDialog earnDialog = new RewardedEarnDialog(requireActivity());
            earnDialog.setData(groupEarnSuccessBean);
            earnDialog.show();

            // Written after show, so the stored count matches the dialogs shown today.
            SPUtils.getInstance().put("saveHomeRewardedEarnCount", showCount + 1);
        });
        productPresenter.getGroupEarnSuccessList(Constants.getCustomerId(), null);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Reset before registering, because registering delivers a pending sticky
        // CustomerInfoEvent at once and that handler checks isFirst.
        isFirst = true;
        EventBus.getDefault().register(this);
    }

    /**
     * Each call drops all tabs and replaces the adapter with a new one on the child fragment
     * manager; setupWithViewPager then ties the tab bar to its pages. The scrollable mode set here
     * can be overridden by getDataSuccess.
     */
    private void setPageAdapter() {
        tabLayout.removeAllTabs();
        pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public CustomFragmentPresenter createPresenter() {
        return new CustomFragmentPresenter(mContext);
    }


    private void initTitle() {
        // The three header icons are made visible only for a logged-in user; otherwise their
        // visibility stays as the layout sets it.
        setImmersion();
        if (Constants.hasLogined()) {
            scanIv.setVisibility(View.VISIBLE);
            searchIv.setVisibility(View.VISIBLE);
            locationIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getEnableSwitchStoreListSuccess(SwitchStoreListBean switchStoreListBean) {
    }

    private void refreshHomeData(String addressInfo, String cityPhoneCode, String mLongitude, String mLatitude) {
        // Shows loading and releases the current child fragments. It then requests the home
        // template with the same arguments as lazyLoadData, and the result arrives in
        // getDataSuccess or getDataError.
        showRequestLoading();
        releaseOldFragmentsAfterSwitchStore();
        getPresenter().getHomeData(Constants.getCustomerId(), 0);
    }

    private void getEnableSwitchStoreListByLbs() {
        // Resets the last-location time before asking for a fix. The callback stores the city code
        // and coordinates as strings in the fields and passes them to getEnableSwitchStoreList.
        LdyLBSHelper.resetLastLocationTime();
        LdyLBSHelper.getLocation(mContext, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation baseMapLocation) {
                Log.i("5646546", "locationData: " + new Gson().toJson(baseMapLocation));
                mCityPhoneCode = baseMapLocation.getCityCode();
                mLongitude = String.valueOf(baseMapLocation.getLongitude());
                mLatitude = String.valueOf(baseMapLocation.getLatitude());
                getPresenter().getEnableSwitchStoreList(mCityPhoneCode, mLongitude, mLatitude);
            }
        });
    }

    /**
     * True only when address, city code and longitude are all non-empty; latitude is not checked.
     */
    private boolean isLocationInfoCompleted(String addressInfo,
                                            String cityPhoneCode,
                                            String mLongitude) {
        return !StringUtils.isEmpty(addressInfo) && !StringUtils.isEmpty(cityPhoneCode) && !StringUtils.isEmpty(mLongitude);
    }

    private void showAddressToast(String addressInfo) {
        // An empty address shows nothing and leaves the shared flag unchanged. Otherwise the flag
        // is set, the banner grows and fades in, and message 1 is queued for 10000 ms later.
        if (StringUtils.isEmpty(addressInfo)) {
            return;
        }
        Constants.mainPageAddressShow = true;
        locationBgTv.setText(String.format("送至：%s", addressInfo));
        showLocation();
        mHandler.sendEmptyMessageDelayed(1, 10000);
    }

    private void hideLocation() {

        // Shrinks the banner on both axes and fades it out over 1000 ms. The view becomes GONE
        // only when the animation ends, and the null check covers unbind clearing the field before
        // then.
        ObjectAnimator animator = ObjectAnimator.ofFloat(locationBgTv, "scaleX", 1f, 0f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(locationBgTv, "scaleY", 1f, 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(locationBgTv, "alpha", 1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1, animator2);

        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (locationBgTv != null) {
                    locationBgTv.setVisibility(View.GONE);
                }
            }
        });
        animatorSet.start();

    }

    private void showLocation() {
        // Made visible before animating from zero scale and alpha, so the 1000 ms grow-and-fade-in
        // can be seen. When the CustomerInfoEvent handler has set the pivot to 0,0, the banner
        // grows from its top-left corner.
        locationBgTv.setVisibility(View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(locationBgTv, "scaleX", 0f, 1f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(locationBgTv, "scaleY", 0f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(locationBgTv, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1, animator2);

        animatorSet.setDuration(1000);
        animatorSet.start();


    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Replays a store switch that arrived while the page was hidden. The event is cleared
        // after use, so whichever of onVisible and onResume runs first consumes it and the refresh
        // runs once.
        if (!isGoAutoRefresh()) {
            return;
        } else {
            if (mStoreEvent != null) {
                refreshHomeData(mStoreEvent.getStoreName(), mStoreEvent.getCityCode(), mStoreEvent.getLongitude(), mStoreEvent.getLatitude());
                autoRefreshSuccess();
                mStoreEvent = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isGoAutoRefresh()) {
            return;
        } else {
            if (mStoreEvent != null) {
                refreshHomeData(mStoreEvent.getStoreName(), mStoreEvent.getCityCode(), mStoreEvent.getLongitude(), mStoreEvent.getLatitude());
                autoRefreshSuccess();
                mStoreEvent = null;
            }
        }
    }

    /**
     * A store switch held while the page was hidden or the app was in the background; it is
     * cleared once replayed.
     */
    private SwitchStoreEvent mStoreEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchStoreEvent switchStoreEvent) {
        // If the page is visible and the app is in the foreground, the page refreshes now and
        // posts a sticky unread-count refresh. Otherwise the event is kept and autoRefresh is
        // called, so onVisible or onResume can replay it later. A newer event replaces a pending
        // older one.
        if (getUserVisibleHint() && AppUtils.isAppForeground()) {
            EventBus.getDefault().postSticky(new RefreshUnReadCountByHandEvent());
            refreshHomeData(switchStoreEvent.getStoreName(), switchStoreEvent.getCityCode(), switchStoreEvent.getLongitude(), switchStoreEvent.getLatitude());
        } else {
            mStoreEvent = switchStoreEvent;
            autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MainPageScrollEvent mainPageScrollEvent) {
        // Runs on the posting thread, not forced to the main thread. Any main-page scroll hides a
        // showing banner and cancels its timed hide; the flag is cleared even when no banner was
        // showing.
        if (locationBgTv.isShown()) {
            hideLocation();
            mHandler.removeMessages(1);
        }
        Constants.mainPageAddressShow = false;
    }

    @Override
    public void switchStoreSuccess(BaseAnalysis baseAnalysis) {
    }

    /**
     * Sticky, so an event posted before registration is delivered on register. Only the first
     * delivery for each view is handled; later ones return early.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerInfoEvent event) {
        if (isFirst) {
            isFirst = false;
        } else {
            return;
        }
        // With store switching on, the new header is shown and the banner's pivot moves to its
        // top-left corner. The saved address must split into exactly four comma-separated parts,
        // passed on in the order 1, 0, 2, 3; for example "a,b,c,d" shows "送至：b". Any other count
        // of parts shows no banner.
        if (SysHelper.isOpenStoreSwitch(mContext)) {
            mHeadlayout.setVisibility(View.VISIBLE);
            mHeadOldLayout.setVisibility(View.GONE);
            locationBgTv.setPivotX(0);
            locationBgTv.setPivotY(0);
            initTitle();
            String addressInfo = SysHelper.getSelectedAddressInfo(mContext);
            String[] addressInfoArray = addressInfo.split(",");
            if (null != addressInfoArray && addressInfoArray.length == 4)
                getDefaultDeliverySuccess(addressInfoArray[1], addressInfoArray[0], addressInfoArray[2], addressInfoArray[3]);
        } else {
            mHeadlayout.setVisibility(View.GONE);
            mHeadOldLayout.setVisibility(View.VISIBLE);
            // The old header shows the business name only for a logged-in user with a non-empty
            // name; otherwise the title keeps its current text.
            if (Constants.hasLogined() && !StringUtils.isEmpty(Constants.cust.getBusinessName())) {
                headerTitleTv.setText(Constants.cust.getBusinessName());
            }
        }
    }

    /**
     * Filled by the location callback and passed to the store-list request.
     */
    private String mCityPhoneCode;
    private String mLongitude;
    private String mLatitude;

    @Override
    public void getDataSuccess(TemplateTabListBean templateBean) {
        // A null tab list is ignored, so the existing tabs stay.
        if (templateBean.getTemplateTabList() == null) {
            return;
        }
        setPageAdapter();
        pagerAdapter.setData(templateBean.getTemplateTabList());
        // Tab mode follows the count: 1 hides the bar, 2 to 4 use fixed tabs and 5 or more scroll.
        // An empty but non-null list also reaches the fixed branch.
        if (templateBean.getTemplateTabList().size() == 1) {
            //只有一个Tab，隐藏标签栏
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            if (templateBean.getTemplateTabList().size() > TAB_FIXED_MAX_SIZE) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }
        //将服务端返回的tab遍历并赋值
        for (int i = 0; i < pagerAdapter.getList().size(); i++) {
            // Only tabs with a picture URL get a custom image view. Its width comes from the tab's
            // picWidth converted by IOSDisplayTransfer, and its height fills the tab. The image
            // loads on each layout change, so it loads once the view has a size.
            if (!StringUtils.isEmpty(pagerAdapter.getList().get(i).getTabPicUrl())) {
                final TabListBean bean = pagerAdapter.getList().get(i);
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(new ViewGroup.LayoutParams(IOSDisplayTransfer.caculateWidthFromApple(getContext(), BaseParser.parseInt(bean.getPicWidth())), ViewGroup.LayoutParams.MATCH_PARENT));
                iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        WelreVioImageLoader.getInstance().loadImage(bean.getTabPicUrl(), iv);
                    }
                });
                tabLayout.getTabAt(i).setCustomView(iv);
            }
        }
        // Selecting any tab stops video playback through VideoHelper.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                VideoHelper.stopVideo();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //调整Tab宽度
        ViewHelper.resizeWidthOfTabView(tabLayout, 36);
        // With more than one tab, selecting the first tab is posted so it runs after the tab bar
        // has been laid out.
        if (templateBean.getTemplateTabList().size() > 1)
            //选中第一个Tab
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(0).select();
                }
            });
    }

    @Override
    public void getDataError() {
        // Shows a toast, then replaces the adapter with one holding an empty list and hides the
        // emptied tab bar.
        ToastUtil.showToast(getContext(), "暂无相关内容~");
        setPageAdapter();
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout.setVisibility(View.GONE);
        }
        pagerAdapter.setData(new ArrayList<TabListBean>());
    }

    @Override
    public void getDefaultDeliverySuccess(String openModel,
                                          String addressInfos,
                                          String cityCodes,
                                          String longitudes) {
        // Only the first argument is used, as the banner text; an empty one shows nothing.
        if (!StringUtils.isEmpty(openModel)) {
            showAddressToast(openModel);
        }
    }

    @OnClick({R.id.header_left_iv, R.id.search_iv, R.id.location_iv, R.id.header_right_iv, R.id.scan_iv})
    public void onClick(View view) {
        // Scan icons open the scan-purchase screen when that feature is on, and a default scan
        // screen otherwise. Search icons log an analytics event and open goods search with an
        // empty keyword. The location icon opens address switching.
        switch (view.getId()) {
            case R.id.scan_iv:
            case R.id.header_right_iv:
                //扫码购
                if (SysHelper.isOpenScanPurchase(mContext)) {
                    startActivity(new Intent(mContext, ScanBuyActivity.class));
                } else {
                    startActivity(new Intent(mContext, ScanDefaultActivity.class));
                }
                break;
            case R.id.search_iv:
            case R.id.header_left_iv:
                MobclickAgent.onEvent(mContext,"storeSearchEvent");
                UIHelper.startSearchGoods(mContext, "");
                break;
            case R.id.location_iv:
                startActivity(new Intent(mContext, HomeAddressSwitchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 门店切换时，释放之前的数据
     */
    private void releaseOldFragmentsAfterSwitchStore() {
        // Does nothing before the first adapter is set. Reads the fragment list cached by the
        // adapter's superclass through reflection, releases each page, then calls finishUpdate to
        // commit the releases. Any exception, such as a missing field, is logged and swallowed so
        // the refresh still goes on.
        if (pagerAdapter == null || viewPager == null) return;
        try {
            // 通过反射取出父类缓存的fragment列表
            Field mFragmentsField = pagerAdapter.getClass().getSuperclass().getDeclaredField("mFragments");
            mFragmentsField.setAccessible(true);
            ArrayList<?> mFragments = (ArrayList<?>) mFragmentsField.get(pagerAdapter);
            if (mFragments != null) {
                int size = mFragments.size();
                for (int i = 0; i < size; i++) {
                    pagerAdapter.releaseFragment(viewPager, i, mFragments.get(i));
                }
                pagerAdapter.finishUpdate(viewPager);
            }
        } catch (Exception e) {
            U1CityLog.d(String.format("门店切换时，释放之前的fragment出现异常%s", e.getMessage()));
            e.printStackTrace();
        }
    }

}
