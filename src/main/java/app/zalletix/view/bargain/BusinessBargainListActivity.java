/*
 * Runs a bargain-list screen with a pull-to-refresh layout, an optional banner header, two tabs of
 * BusinessBargainFragment and a share button in the toolbar. onCreate reads advertisementType and
 * excludeBargainId from the intent, then builds the tabs and their fragments. Each refresh posts a
 * sticky GroupOnQueryEvent on EventBus. A BargainListBean arriving on the bus goes to onEvent,
 * which ends the refresh, picks the toolbar title and, on its first call only, builds the banner.
 * The latest bean is kept in mBean for share(), and EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package app.zalletix.view.bargain;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.event.GroupOnQueryEvent;
import app.zalletix.model.javabean.bargain.BargainListBean;
import app.zalletix.model.javabean.storeService.AdvertisementBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.BannerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.AutoHeightViewPager;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.PlatformsCollection;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.SocialShareConfig;
import welrevio.umengcenter.share.engine.WechatMiniBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class BusinessBargainListActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;

    /**
     * Stays true until the first onEvent call. Later beans only update the title and mBean, so the
     * banner is built at most once.
     */
    private boolean isFirstIn = true;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bvp_banner_groupon)
    BannerViewPager mBannerViewPager;
    @BindView(R.id.indicator_groupon)
    CirclePageIndicator mIndicator;
    @BindView(R.id.rlyt_head)
    RelativeLayout mRlytHead;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    AutoHeightViewPager mViewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the most recent bean from onEvent and may be null. share() does nothing while it is
     * null.
     */
    private BargainListBean mBean;
    private BannerAdapter bannerAdapter;
    private ArrayList<BaseModel> bannerList;

    private String[] tabTitle;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The "" defaults are overwritten in onCreate, and getStringExtra returns null for a missing
     * extra, so both may be null. Comparisons are written as "41".equals(advertisementType) so
     * that null simply falls into the non-matching branch.
     */
    private String advertisementType = "", excludeBargainId = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bargain_list;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        // Registering first subscribes the activity before initView's autoRefresh starts the first
        // query.
        EventBus.getDefault().register(this);
        setImmersion();
        if (getIntent() != null) {
            advertisementType = getIntent().getStringExtra("advertisementType");
            excludeBargainId = getIntent().getStringExtra("excludeBargainId");
        }
        initTitle();
        initView();
        initFragment();
        bindEvent();
    }

    private void initView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false)//是否下拉Header的时候向下平移列表或者内容
                .setDisableContentWhenRefresh(true)//是否在刷新的时候禁止列表的操作
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // The event is sticky, so EventBus keeps the last one and delivers it to
                        // subscribers that register after it was posted.
                        EventBus.getDefault().postSticky(new GroupOnQueryEvent());

                    }
                });
        // Starts the first load as soon as the screen opens. The spinner stays until onEvent calls
        // finishRefresh.
        mRefreshLayout.autoRefresh();
    }

    private void initTitle() {
        // Every type, including a missing one, uses the same two tab titles. Their order,
        // ongoing then upcoming, must match the fragment order in initFragment.
        tabTitle = new String[]{"正在进行", "即将开始"};
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        toolbarRightIv.setVisibility(View.VISIBLE);
    }

    /**
     * Fragment 0 is built with false and fragment 1 with true, matching the tabTitle order.
     * MyPagerAdapter indexes both arrays by the same position.
     */
    private void initFragment() {
        fragments.add(BusinessBargainFragment.newInstance(advertisementType, excludeBargainId, false));
        fragments.add(BusinessBargainFragment.newInstance(advertisementType, excludeBargainId, true));
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The tab labels come from MyPagerAdapter.getPageTitle, so tabTitle must be set before
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void bindEvent() {
        // throttleFirst keeps the first tap and drops further taps for one second, so a double tap
        // opens one share sheet.
        RxView.clicks(toolbarRightIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                share();
            }
        });
    }

    /**
     * Delivered on the main thread, so the method can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BargainListBean bean) {
        mRefreshLayout.finishRefresh();
        mBean = bean;
        // The bean's title wins when it is non-blank. Otherwise type "42" and type "41" each get a
        // fixed name, and any other type leaves the toolbar title unchanged.
        if (mBean != null && StringUtils.notBank(bean.getTitle())) {
            setU1cityBaseToolBar(mToolbar, bean.getTitle());
        } else if ("42".equals(advertisementType)) {
            setU1cityBaseToolBar(mToolbar, "普通砍价");
        } else if ("41".equals(advertisementType)) {
            setU1cityBaseToolBar(mToolbar, "助力免单");
        }

        // isFirstIn is cleared before the null check, so if the first bean is null the banner is
        // never built.
        if (!isFirstIn) {
            return;
        }
        isFirstIn = false;
        if (null == bean) {
            return;
        }
        // 173dp converted to pixels sets the height of both the banner pager and its header
        // container.
        int bannerHeight = DimensUtil.dpToPixels(this, 173);
        mBannerViewPager.setScrollDuration(this, 1500);
        ViewGroup.LayoutParams params = mBannerViewPager.getLayoutParams();
        params.height = bannerHeight;
        mBannerViewPager.setLayoutParams(params);

        bannerList = new ArrayList<>();
        bannerList.clear();
        // With an empty or missing picture list, the header's visibility is left as the layout
        // defines it.
        if (!ListUtils.isEmpty(bean.getPicUrlList())) {
            mRlytHead.setVisibility(View.VISIBLE);
            mRlytHead.getLayoutParams().height = bannerHeight;

            for (AdvertisementBean advertisement : bean.getPicUrlList()) {
                BaseModel baseModel = new BaseModel();
                // Each advertisement's string type is parsed to an int for BaseModel, and the
                // picture and link fields are copied as they are.
                baseModel.setType(BaseParser.parseInt(advertisement.getAdvertisementType()));
                baseModel.setPicUrl(advertisement.getPicUrl());
                baseModel.setLinkId(advertisement.getLinkId());
                baseModel.setLinkValue(advertisement.getLinkValue());
                bannerList.add(baseModel);
            }

            // The dot indicator appears only for two or more banners. A single banner shows no
            // indicator.
            mIndicator.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);

            bannerAdapter = new BannerAdapter(this, bannerHeight, mBannerViewPager);
            bannerAdapter.setBanners(bannerList);
            mBannerViewPager.setAdapter(bannerAdapter);
            mIndicator.setViewPager(mBannerViewPager);
        }
    }

    /**
     * Builds the share payload from mBean. For example, advertisementType "41" gives bargainType
     * "1" with free-assist wording, while "42", any other value or null gives "2" with bargain
     * wording. The default title and summary are used only when the bean's share fields are empty.
     */
    private void share() {
        if (null == mBean) {
            return;
        }
        SocialShareConfig socialShareConfig = SharePlatformCenter.getSocialShareConfig();
        String bargainType = "41".equals(advertisementType) ? "1" : "2";

        ShareBean shareBean = new ShareBean();
        String ssbImagePath = mBean.getTmallShopLogo();

        if (StringUtils.isEmpty(mBean.getShareTitle())) {
            shareBean.setTitle(TextUtils.equals(bargainType, "1") ? Constants.cust.getBusinessName() + "助力免单活动火热开启！" : Constants.cust.getBusinessName() + "砍价活动火热开启！");
        } else {
            shareBean.setTitle(mBean.getShareTitle());
        }

        if (StringUtils.isEmpty(mBean.getShareSummary())) {
            shareBean.setContent(TextUtils.equals(bargainType, "1") ? "快来加入免单行动，更多免单商品等你来发现~" : "快来加入砍价行动，更多砍价特惠商品等你来发现~");
        } else {
            shareBean.setContent(mBean.getShareSummary());
        }
        shareBean.setImageDesc(ssbImagePath);
        // The link carries shop, agent and store ids, app=1 and bargainType, and the common
        // customer share parameters are then appended.
        String standardUrl = Constants.getLdyH5Url() + "/easyPromotionBargain?tmallShopId=" + Constants.cust.getBusinessId() + "&easyAgentId=" + Constants.getCustomerId() + "&storeId=" + Constants.cust.getStoreId() + "&app=1&bargainType=" + bargainType;
        standardUrl = H5UrlCommonParams.withCustomerShareCommonParams(standardUrl);
        shareBean.setTargetUrl(standardUrl);

        Platform[] platforms;
        // With no mini-program code URL the default platforms are offered. Otherwise a
        // mini-program platform set is used and the WechatMiniBean is attached.
        if (StringUtils.isEmpty(mBean.getWxMiniProgramCodeUrl())) {
            platforms = PlatformsCollection.getAllDefault(socialShareConfig);
        } else {
            platforms = PlatformsCollection.getGrouponDetailWithMiniProgram(socialShareConfig);
            WechatMiniBean wechatMiniBean = new WechatMiniBean();
            wechatMiniBean.setWxMiniProgramCodeUrl(mBean.getWxMiniProgramCodeUrl());
            wechatMiniBean.setWxMiniProgramUserName(mBean.getWxMiniProgramUserName());
            shareBean.setWechatMiniBean(wechatMiniBean);
        }
        ShareUtil.share(mContext, shareBean, platforms, null, null);
    }

    /**
     * getCount comes from tabTitle and getItem comes from fragments, so the two must have the same
     * length or getItem throws for the extra position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The super call is left out, so fragments stay attached when a page leaves the offscreen
         * range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events are delivered after the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
