/*
 * Shows the group-buy screen: a toolbar with a share button, a banner carousel, a rolling ticker
 * of recent entries, and two GroupOnFragment tabs for groups already open and groups about to
 * open. onCreateMvp reads the group type from the intent, builds the tabs from it and starts a
 * pull refresh. Each refresh posts a sticky GroupOnQueryEvent on EventBus, and the screen updates
 * when a GroupOnListBean arrives in onEvent on the main thread. Only the first such bean builds
 * the banner, while the title and the ticker follow every bean. The share button builds a link
 * from the store data in Constants.cust and the current group type.
 */
package app.zalletix.view.group;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.GroupOnQueryEvent;
import app.zalletix.model.javabean.group.GroupOnListBean;
import app.zalletix.model.javabean.storeService.AdvertisementBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.customizedView.BargainSuccessView;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.safe.WeakHandler;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.AutoHeightViewPager;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团
 */
public class GroupOnActivity extends LdyBaseMvpActivity<GroupOnContract.View, GroupOnPresenter> implements GroupOnContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.rolling_carousel_start_groupon)
    RollingCarouselView mRollingView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    AutoHeightViewPager mViewPager;
    @BindView(R.id.bvp_banner_groupon)
    BannerViewPager mBannerViewPager;
    @BindView(R.id.indicator_groupon)
    CirclePageIndicator mIndicator;
    @BindView(R.id.rlyt_head)
    RelativeLayout mRlytHead;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Group type this screen shows, compared with the two constants below. onCreateMvp overwrites
     * it with the "advertisementType" intent extra, so a missing extra leaves it null and neither
     * constant matches.
     */
    String advertisementType = GROUP_TYPE_NORMAL;

    /**
     * 拼团类型：11  普通团 40  新人团
     */
    public static final String GROUP_TYPE_NORMAL = "11";
    /**
     * Passed to each GroupOnFragment and checked against advertisementType for the tab titles, the
     * fallback toolbar title and the share link's groupType.
     */
    public static final String GROUP_TYPE_NEWPERSON = "40";

    /**
     * 按钮状态:1 已开团 2 未开团
     */
    public static final String GROUP_STATUS_ONGOING = "1";
    /**
     * GroupOnAdapter compares its status with GROUP_STATUS_TO_START to hide the join button and
     * show the start time instead.
     */
    public static final String GROUP_STATUS_TO_START = "2";

    private BannerAdapter bannerAdapter;

    /**
     * Tab labels; their length sets the page count, so it must match the size of fragments.
     */
    private String[] tabTitle;

    /**
     * True until the first GroupOnListBean has been handled; it guards the one-time banner setup.
     */
    private boolean isFirstIn = true;
    private List<BaseModel> bannerList = new ArrayList<>();

    /**
     * Posts the delayed hide of ticker entries in addNews.
     */
    private WeakHandler mHandler = new WeakHandler();

    /**
     * Pages for the view pager, indexed the same way as tabTitle.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_groupon;
    }

    @Override
    protected void onResume() {
        // The page name must match the one passed to onPageEnd in onPause so the start and end are
        // paired.
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "拼团活动页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "拼团活动页");
    }

    @Override
    public GroupOnPresenter createPresenter() {
        return new GroupOnPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // Registered first so the GroupOnListBean that answers the refresh below can reach
        // onEvent; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setImmersion();
        if (getIntent() != null) {
            // Read before initTabs, which uses it for the titles and the fragment arguments.
            advertisementType = getIntent().getStringExtra("advertisementType");
        }
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        toolbarRightIv.setVisibility(View.VISIBLE);
        // initView must install the refresh listener before autoRefresh, because the refresh
        // callback is what posts the query event.
        initView();
        initTabs();
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        // Keeps the content still while the header is dragged and blocks touches on it during a
        // refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        //刷新事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A sticky post, so a subscriber that registers after this moment still receives
                // the latest query request.
                EventBus.getDefault().postSticky(new GroupOnQueryEvent());
            }
        });
    }

    private void initTabs() {
        // New-person groups get their own first-tab label; any other value, null included, gets
        // the ordinary label.
        if(GROUP_TYPE_NEWPERSON.equals(advertisementType)){
            tabTitle = new String[]{"今日新人团", "即将开团"};
        } else {
            tabTitle = new String[]{"今日拼团", "即将开团"};
        }
        // Order matters: index 0 is the ongoing list and index 1 the upcoming list, matching
        // tabTitle.
        fragments.add(GroupOnFragment.newInstance(advertisementType, GROUP_STATUS_ONGOING));
        fragments.add(GroupOnFragment.newInstance(advertisementType, GROUP_STATUS_TO_START));
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Serves the prebuilt fragments by position and the labels from tabTitle; it depends on both
     * arrays having the same length.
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
    }

    /**
     * Receives list data posted on EventBus, delivered on the main thread because the handler
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupOnListBean data) {
        // Stops the refresh header first, so the spinner ends even when the banner part below
        // returns early.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Title priority is the server title when it is not blank, then a fixed name for the
        // new-person or ordinary type. For any other type the toolbar title is not set here.
        if (data != null && StringUtils.notBank(data.getTitle())){
            setU1cityBaseToolBar(mToolbar,data.getTitle());
        }else if (GROUP_TYPE_NEWPERSON.equals(advertisementType)){
            setU1cityBaseToolBar(mToolbar,"新人团");
        }else if (GROUP_TYPE_NORMAL.equals(advertisementType)){
            setU1cityBaseToolBar(mToolbar,"多人拼团");
        }

        // Rebuilt on every event; an empty list clears the ticker so entries from an earlier
        // refresh don't remain.
        if (!ListUtils.isEmpty(data.getRollCustomerList())) {
            addNews(data.getRollCustomerList());
        } else {
            mRollingView.removeAllViews();
        }

        // The banner is set up once per activity; later refreshes change only the title and the
        // ticker.
        if (!isFirstIn) return;
        isFirstIn = false;

        // 初始化轮播
        if (data != null) {
            // One 173 dp height is used for the pager, the header container and the adapter so
            // that all three match.
            int picHeight = DimensUtil.dpToPixels(this, 173);
            mBannerViewPager.setScrollDuration(this, 1500);
            ViewGroup.LayoutParams lp = mBannerViewPager.getLayoutParams();
            lp.height = picHeight;
            mBannerViewPager.setLayoutParams(lp);

            bannerList.clear();
            if (!ListUtils.isEmpty(data.getPicUrlList())) {
                mRlytHead.setVisibility(View.VISIBLE);
                mRlytHead.getLayoutParams().height = picHeight;

                for (AdvertisementBean advertisementBean : data.getPicUrlList()) {
                    BaseModel model = new BaseModel();
                    // Copies each ad into a BaseModel, the form setBanners takes, parsing the type
                    // string to an int.
                    model.setType(BaseParser.parseInt(advertisementBean.getAdvertisementType()));
                    model.setPicUrl(advertisementBean.getPicUrl());
                    model.setLinkId(advertisementBean.getLinkId());
                    model.setLinkValue(advertisementBean.getLinkValue());
                    bannerList.add(model);
                }
                // Dots only help with more than one page, so a single banner hides the indicator.
                mIndicator.setVisibility(bannerList.size() <= 1 ? View.GONE : View.VISIBLE);
                bannerAdapter = new BannerAdapter(this, picHeight, mBannerViewPager);
                bannerAdapter.setBanners(bannerList);
                mBannerViewPager.setAdapter(bannerAdapter);
                // The indicator is bound after the adapter is set so it can read the page count.
                mIndicator.setViewPager(mBannerViewPager);
            } else {
                // With no pictures, the whole header area is hidden.
                mRlytHead.setVisibility(View.GONE);
            }
        }
    }

    //滚动播报拼团信息
    private void addNews(final List<GroupOnListBean.RollCustomer> list) {
        // One BargainSuccessView per entry, filling the ticker and capped at 15 ems of text.
        List<View> views = new ArrayList<>();
        for (GroupOnListBean.RollCustomer rollCustomer : list) {
            BargainSuccessView bargainSuccessView = new BargainSuccessView(this);
            bargainSuccessView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bargainSuccessView.setMaxEms(15);
            bargainSuccessView.setContent(rollCustomer.getContent());
            bargainSuccessView.setHead(rollCustomer.getPicUrl());
            views.add(bargainSuccessView);
        }
        mRollingView.setViews(views);
        // The position indexes the same list the views were built from, so a tap opens the detail
        // for that entry's group.
        mRollingView.setOnItemClickListener(new RollingCarouselView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if(list.get(position)!=null){
                    GroupOnListBean.RollCustomer bean = list.get(position);
                    UIHelper.startGroupOnDetail(mContext, bean.getGroupId(), false, false, false);
                }
            }
        });
        // Each view is shown when it animates in and hidden 2000 ms later through mHandler.
        mRollingView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mRollingView.getCurrentView().setVisibility(View.VISIBLE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRollingView.getCurrentView().setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick({R.id.toolbar_right_iv})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.toolbar_right_iv:
                // The title is the store name plus a fixed slogan.
                String title = Constants.cust.getBusinessName() + "拼团活动火热开启！";
                // Example: the normal type gives groupType=1, while new-person or any other type
                // gives 2. storeId and tmallShopId come from Constants.cust.
                String linkUrl = String.format("%s/easyPromotionGroup?app=1&storeId=%s&tmallShopId=%s&groupType=%s",
                        Constants.getLdyH5Url(),
                        Constants.cust.getStoreId(),
                        Constants.cust.getBusinessId(),
                        GROUP_TYPE_NORMAL.equals(advertisementType)?1:2);
                String picUrl = Constants.cust.getBusinessLogo();
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(title);
                shareBean.setImageDesc(picUrl);//自己的图片
                shareBean.setContent("快来加入拼团行动，更多拼团特惠商品邀您与好友共享~");//自己的文案
                shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(linkUrl));//自己的链接
                QRCodeExtra qrCodeExtra = new QRCodeExtra();
                qrCodeExtra.setQrName("扫码查看更多商品信息");
                shareBean.setExtra(qrCodeExtra);
                // The platforms offered are chosen by SharePlatformCenter from the filled bean.
                ShareUtil.share(this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateMvp.
        EventBus.getDefault().unregister(this);
    }

    // This screen sends no request through its presenter: the lists and the group-button answers
    // reach GroupOnFragment, so the contract callbacks have nothing to do here.
    @Override
    public void getNoGroup() {
    }

    @Override
    public void getHaveGroup(String orderNo) {
    }

    @Override
    public void getAllGroupActivityListSuccess(boolean isPullUp, GroupOnListBean bean) {
    }

    @Override
    public void getAllGroupActivityListFail(boolean isPullUp, String msg) {
    }

}
