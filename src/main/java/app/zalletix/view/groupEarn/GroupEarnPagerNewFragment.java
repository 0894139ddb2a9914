/*
 * Builds a tab page for group earning. After lazy loading it fetches the tab list and builds a
 * pager over it, fills a rotating marquee with hot search words, and prepares a share presenter.
 * The tab count decides the tab bar: hidden for one tab, scrollable above four, fixed otherwise.
 * Title-bar clicks open search, share, store location or scanning, and a throttled floating button
 * opens customer chat or, in visitor mode, logs out. The view registers with EventBus while it
 * exists and returns the pager to page zero on BackHomeEvent.
 */
package app.zalletix.view.groupEarn;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.javabean.customer.SearchWordBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnTabBean;
import app.zalletix.model.javabean.groupEarn.TodayShareInfo;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.customer.addressmanage.homeaddressswitch.HomeAddressSwitchActivity;
import app.zalletix.view.customer.scanbuy.ScanBuyActivity;
import app.zalletix.view.productDetail.widget.UPMarqueeView;
import app.zalletix.view.productList.ScanDefaultActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.NoScrollViewPager;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 今日拼团：拼赚fragment
 */

public class GroupEarnPagerNewFragment extends LdyBaseMvpFragment<SponDetailContract.View,SponDetailPresenter> implements TodayShareContract{

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.clTitleBar)
    ConstraintLayout clTitleBar;

    @BindView(R.id.marqueeView)
    UPMarqueeView marqueeView;

    @BindView(R.id.viewDiv)
    View viewDiv;

    @BindView(R.id.ivFloatChart)
    ImageView ivFloatChart;

    /**
     * Replaced by a fresh adapter on every tab response, success or error, so any reference kept
     * from an earlier response goes stale.
     */
    private GroupBuyPagerAdapter todayGroupEarnAdapter;
    /**
     * Created in lazyLoadData and used by share_iv clicks, so sharing works only once lazy loading
     * has run.
     */
    private TodaySharePresenter todaySharePresenter;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_group_earn_pager_new;
    }

    @Override
    protected void onViewCreatedMvp() {
        setImmersion();
        // throttleFirst lets the first tap in each 1000 ms window through and drops the rest, so
        // three quick taps open chat once.
        RxView.clicks(ivFloatChart).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Visitors go through Constants.logout instead of chat; other users reach chat
                // only with a network connection, and otherwise get a no-network toast.
                if(Constants.isVisitorMode(getActivity())){
                    Constants.logout(mContext, "");
                }else{
                    if(NetUtil.hasNet(App.getContext())){
                        // The chat route is chosen on each click: the default customer-service
                        // helper, or a private chat keyed by the current customer's guider id
                        // turned into a string.
                        if (UnifiedCustomerService.isUseCustomerServiceByDefault()){
                            LdyUdeskHelper.getInstance().entryChat();
                        }else {
                            RongHelper.getInstance().startPrivateChat(mContext, Constants.getCust().getGuiderId()+"");
                        }

                    }else {
                        ToastUtil.showNotNetToast(App.getContext());
                    }
                }
            }
        });


        // Registered here and unregistered in onDestroyView so each created view registers once;
        // EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(clTitleBar, false);
    }

    @Override
    protected void lazyLoadData() {
        getTodayGroupEarnTabData();
        todaySharePresenter = new TodaySharePresenter(mContext);
        // The presenter gets this fragment as its contract, so share results come back through
        // getTodayShareInfo.
        todaySharePresenter.setTodayShareContract(this);
        getHotSearchWordList();
    }

    /**
     * 获取搜索置顶热词
     */
    public void getHotSearchWordList() {
        // Failures are ignored, so the marquee keeps its layout visibility when the request fails
        // or returns no words.
        RequestApi.getInstance().getHotSearchWordList(Constants.getCustomerId(), new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                SearchWordBean searchWordBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), SearchWordBean.class);
                if (searchWordBean == null) {
                    return;
                }
                if (ListUtils.isEmpty(searchWordBean.getHotWordList())) {
                    return;
                }

                // Reached only after a non-null bean with a non-empty word list; either check
                // failing returns before the marquee is shown.
                marqueeView.setVisibility(View.VISIBLE);
                List<View> marqueeViews = new ArrayList<>();
                for (SearchWordBean.SearchWordList list : searchWordBean.getHotWordList()) {
                    // Each hot word becomes its own single-line grey TextView, cut off with an
                    // ellipsis at the end, giving one marquee item per word.
                    TextView view = new TextView(mContext);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    view.setText(list.getName());
                    view.setGravity(Gravity.CENTER_VERTICAL);
                    view.setLines(1);
                    view.setEllipsize(TextUtils.TruncateAt.END);
                    marqueeViews.add(view);
                }

                marqueeView.setViews(marqueeViews);
                marqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // A tap on any marquee item opens search with an empty keyword, while the
                        // flSearch click passes the word currently shown.
                        UIHelper.startSearchGoods(mContext, "", false);
                    }
                });
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    /**
     * 获得拼赚页面tab的数据
     */
    private void getTodayGroupEarnTabData() {
        // The loading indicator is dismissed in both onResult and onError, so every finished
        // request clears it.
        showRequestLoading();
        RequestApi.getInstance().getTodayGroupEarnTabData(new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                dismissRequestLoading();
                Gson gson = new Gson();
                List<GroupEarnTabBean>  groupEarnTabBeans = gson.fromJson(baseAnalysis.getResult(), new TypeToken<List<GroupEarnTabBean>>() {
                    }.getType());

                // setPageAdapter must run before setData because it creates the adapter that
                // setData is called on.
                setPageAdapter();


                todayGroupEarnAdapter.setData(groupEarnTabBeans);
                // With 1 tab the bar and divider are hidden; with 3 tabs the bar shows in fixed
                // mode; with 6 it scrolls because 6 > 4. An empty list reaches the else branch and
                // shows the bar in fixed mode.
                if(groupEarnTabBeans.size() == 1){
                    tabLayout.setVisibility(View.GONE);
                    viewDiv.setVisibility(View.GONE);
                }else {
                    tabLayout.setVisibility(View.VISIBLE);
                    viewDiv.setVisibility(View.VISIBLE);
                    if(groupEarnTabBeans.size() > 4){
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }else {
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                }


            }

            @Override
            public void onError(int code) {
                ToastUtil.showToast(getContext(),"暂无相关内容~");
                dismissRequestLoading();

                // The error path still builds an adapter and gives it an empty list, so the pager
                // shows no pages instead of the previous response's pages.
                setPageAdapter();
                if(tabLayout != null){
                    tabLayout.removeAllTabs();

                    tabLayout.setVisibility(View.GONE);
                }

                todayGroupEarnAdapter.setData(new ArrayList<GroupEarnTabBean>());


            }
        });
    }

    /**
     * 配置viewpager的adapter
     */
    private void setPageAdapter() {
        // Old tabs are cleared before a new adapter is attached, and setupWithViewPager then
        // builds tabs from that adapter. On success, the size check after setData replaces the
        // scrollable mode set here.
        tabLayout.removeAllTabs();

        todayGroupEarnAdapter = new GroupBuyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(todayGroupEarnAdapter);
        viewPager.setCanScroll(true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public SponDetailPresenter createPresenter() {
        return new SponDetailPresenter(mContext);
    }

    @OnClick({R.id.flSearch, R.id.share_iv, R.id.scan_iv, R.id.location_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flSearch://搜索
                MobclickAgent.onEvent(mContext, "storeSearchEvent");
                // The keyword is the text of the marquee item now shown, which is one of the
                // TextViews built in getHotSearchWordList.
                TextView textView = (TextView) marqueeView.getCurrentView();
                UIHelper.startSearchGoods(mContext, textView.getText().toString(), true);
                break;
            case R.id.share_iv:
                // Share taps that isFastClick flags are dropped; the fetched info arrives later
                // through getTodayShareInfo.
                if (fastClickAvoider.isFastClick()) {
                    return;
                }

                todaySharePresenter.getTodayShareInfo();
                break;
            case R.id.location_iv://定位门店
                startActivity(new Intent(mContext, HomeAddressSwitchActivity.class));
                break;
            case R.id.scan_iv://扫一扫
                // Opens ScanBuyActivity when SysHelper reports scan purchase as enabled, otherwise
                // ScanDefaultActivity.
                if (SysHelper.isOpenScanPurchase(mContext)) {
                    startActivity(new Intent(mContext, ScanBuyActivity.class));
                } else {
                    Intent scanIntent = new Intent(mContext, ScanDefaultActivity.class);
                    startActivity(scanIntent);
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackHomeEvent backHomeEvent) {
       // Delivered on the main thread by the subscription mode, so the pager can be moved to its
       // first page directly.
       viewPager.setCurrentItem(0);
    }



    @Override
    public void getTodayShareInfo(TodayShareInfo todayShareInfo) {
        if (todayShareInfo == null) {
            return;
        }

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(todayShareInfo.getShareTitle());
        shareBean.setContent(todayShareInfo.getShareContent());
        shareBean.setImageDesc(todayShareInfo.getShareImg());
        // The share link is the H5 base URL from Constants with a fixed path and query appended.
        shareBean.setTargetUrl(Constants.getLdyH5Url() + "/easyPromotionNotWhith?dataType=2");
        shareBean.setLogo(Constants.cust.getCustomerLogo());
        shareBean.setDefaultLogo(R.drawable.img_default_customer);
        //拼团
        Platform[] platforms = SharePlatformCenter.getSharePlatform(0);
        ShareUtil.share(mContext, shareBean, platforms, null, null);
    }
}
