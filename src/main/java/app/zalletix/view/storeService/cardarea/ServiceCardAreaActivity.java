/*
 * Shows a card area screen whose pages are card series in a ViewPager with tabs, laid out
 * according to the card zone type read from SysHelper. onCreateMvp sets things up in a fixed
 * order: toolbar, then adapter and tabs, then data. The order matters because initData writes into
 * the adapter that initView creates. With zone type 1 the presenter loads the series list and
 * calls back getCardCategoryList, which adds an all-cards tab in front; any other type gets a
 * single page. A CardEvent delivered on the main thread updates the title and stores the share
 * content that the toolbar share icon later sends, along with a freshly built home page link.
 */
package app.zalletix.view.storeService.cardarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CardEvent;
import app.zalletix.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.model.javabean.storeService.CardSeriesListBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceCardAreaActivity extends LdyBaseMvpActivity<CardAreaContract.View, CardAreaPresenter> implements CardAreaContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    private ServiceCardFragmentPagerAdapter mAdapter;

    private ShareBean shareBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_card_area;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        initView();
        initData();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; the subscriber is not sticky, so a
        // CardEvent posted before this call is not received and the share icon does nothing until
        // one arrives afterwards.
        EventBus.getDefault().register(this);

        mAdapter = new ServiceCardFragmentPagerAdapter(getSupportFragmentManager(), this);
        // 0：自定义卡专区，1：默认卡专区
        mAdapter.setPageType(BaseParser.parseInt(SysHelper.getCardZoneType()) == 2 ? 0 : 1);
        viewpager.setAdapter(mAdapter);

        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs show only for zone type 1, the one case where initData loads several series;
        // getCardCategoryList may hide them again.
        slidingTabs.setVisibility(BaseParser.parseInt(SysHelper.getCardZoneType()) == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public CardAreaPresenter createPresenter() {
        return new CardAreaPresenter(this);
    }

    private void initTitle() {
        mToolbarTitle.setText("卡专区");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
    }

    private void initData() {
        if (BaseParser.parseInt(SysHelper.getCardZoneType()) == 1) {
            //通过接口获取分类
            showRequestLoading();
            // The view callbacks getCardCategoryList and getDataError each dismiss this loading
            // indicator.
            getPresenter().getCardCategoryList();
        } else {
            //直接显示卡列表
            CardSeriesListBean.CardSeries series = new CardSeriesListBean.CardSeries();
            // A single empty series gives the adapter a count of one, so exactly one page is
            // built; with zone type 2 its id is never read, because page type 0 ignores the list
            // contents.
            List<CardSeriesListBean.CardSeries> list = new ArrayList<>();
            list.add(series);
            mAdapter.setData(list);
        }
    }


    @Override
    public void getCardCategoryList(CardSeriesListBean bean) {
        dismissRequestLoading();
        CardSeriesListBean.CardSeries series = new CardSeriesListBean.CardSeries();
        series.setSeriesId("0");
        series.setSeriesName("全部");
        // The all tab, with id "0", is inserted at index 0 of the bean's own list, so it becomes
        // the first page. The list is changed in place and then handed to the adapter.
        bean.getCardSeriesList().add(0, series);

        mAdapter.setData(bean.getCardSeriesList());

        // A size of 1 means the returned list was empty and only the all tab remains, so tabs are
        // hidden. Example: three returned series give four tabs in fixed mode; four give five tabs
        // in scrollable mode.
        if (bean.getCardSeriesList().size() <= 1) {
            slidingTabs.setVisibility(View.GONE);
        } else {
            slidingTabs.setVisibility(View.VISIBLE);
            if (bean.getCardSeriesList().size() > 4) {
                slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                slidingTabs.setTabMode(TabLayout.MODE_FIXED);
            }
        }
    }

    @Override
    public void getCustomCardZoneList(boolean isSuccess, BaseAnalysis baseAnalysis) {

    }

    @Override
    public void getDefaultCardZoneList(boolean isSuccess, CardAreaDefaultListBean baseAnalysis) {

    }

    @Override
    public void getDataError() {
        dismissRequestLoading();
    }


    @OnClick({R.id.toolbar_right_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_right_iv) {
            // Nothing is shared until a CardEvent has supplied share content.
            if (shareBean == null) {
                return;
            }
            // Only the title, content and image come from the event; share builds the link anew on
            // each tap.
            share(shareBean.getTitle(), shareBean.getContent(), shareBean.getImageDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEvent event) {
        if (event == null) {
            return;
        }
        StringUtils.setText(mToolbarTitle,event.getTitle());
        // The event's bean replaces any earlier one; a null bean turns the share icon back into a
        // no-op.
        shareBean = event.getShareBean();
    }


    private void share(String title, String content, String imgUrl) {
        // A new local bean is built, so the bean stored from the event is left unchanged.
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setContent(content);
        shareBean.setImageDesc(imgUrl);
        // 五位随机数字
        StringBuilder random = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // Each draw is a digit from 0 to 9, so the segment is always five characters with
            // leading zeros kept, for example home_04719.
            random.append(new Random().nextInt(10));
        }
        // The link joins the H5 base URL, the random home path, and query values for business id,
        // customer id and store id, plus fixed app=1 and fromType=6. It is then passed through the
        // customer share parameter helper.
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url() + "/home_" + random.toString() + "?tmallShopId=" + Constants.cust.getBusinessId()
                + "&easyAgentId=" + Constants.getCustomerId() + "&storeId=" + Constants.cust.getStoreId() + "&app=1&fromType=6"));
        // The platforms offered are chosen from the finished bean, so the target URL must be set
        // before this call.
        Platform[] sharePlatform = SharePlatformCenter.getSharePlatform(shareBean);
        ShareUtil.share(mContext, shareBean, sharePlatform, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching a finished activity.
        EventBus.getDefault().unregister(this);
    }

}
