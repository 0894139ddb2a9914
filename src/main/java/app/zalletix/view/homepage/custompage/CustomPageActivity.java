/*
 * Screen that shows a templated page as a tab strip over a ViewPager, one fragment per tab, with
 * an optional share button in the toolbar. On creation it reads the template id and an optional
 * default-tab id from the intent, builds the pager, then asks the presenter for the template's tab
 * list. getDataSuccess fills the title, tabs and pages, selects the default tab and installs image
 * tabs; the selected page index tracked by the pager listener feeds the share link. A
 * BackHomeEvent posted on EventBus closes the screen.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.javabean.custompage.TabListBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.utils.share.ShareUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.IOSDisplayTransfer;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;

import java.util.Random;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义页面
 */

public class CustomPageActivity extends LdyBaseMvpActivity<CustomFragmentContract.View, CustomFragmentPresenter> implements CustomFragmentContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.main_vp)
    ViewPager mainVp;


    private CustomFragmentPagerAdapter mPagerAdapter;

    /**
     * Template id from the intent; used for the data request and sent as parentTemplateId in share
     * links.
     */
    private String mTemplateId;
    /**
     * Optional template id of the tab to open first, matched against the loaded tab list.
     */
    private String mLinkValues;
    /**
     * Last successfully loaded data; null until the first success, which the share click and
     * getDataError check.
     */
    private TemplateTabListBean mBean;
    /**
     * Index of the currently selected tab; starts at 0 and is updated by the page-change listener.
     */
    private int mPageIndex;
    /**
     * Nonzero, so the adapter backs ordinary tabs with PageFragment; also sent with the data
     * request.
     */
    private int mPageType = 2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateMvp so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public CustomFragmentPresenter createPresenter() {
        return new CustomFragmentPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_custom_page;
    }

    @Override
    protected void onCreateMvp() {
        // Order matters: the intent must be read before the request uses mTemplateId, and the
        // adapter must exist before the response arrives in getDataSuccess.
        EventBus.getDefault().register(this);
        setImmersion();
        initIntent();
        initViews();
        getPresenter().getTemplateTabData(Constants.getCustomerId(), mTemplateId, mPageType);
    }


    private void initIntent() {
        Intent intent = getIntent();
        mTemplateId = intent.getStringExtra("templateId");
        mLinkValues = intent.getStringExtra("linkValues");
    }

    /**
     * 初始化 view
     */
    private void initViews() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });

        toolbarRightIv.setImageResource(R.drawable.ic_title_share);

        mPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // Set before any setData call, because the adapter reads the type only while building
        // fragments.
        mPagerAdapter.setPageType(mPageType);
        mainVp.setAdapter(mPagerAdapter);
        slidingTabs.setupWithViewPager(mainVp);
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({ R.id.toolbar_right_iv})
    public void onViewClicked() {
        // Without loaded data there is nothing to share, so only a toast is shown.
        if (mBean == null) {
            showToast("没有相关数据");
            return;
        }
        // Five random digits, each 0 to 9, form the path segment, e.g. digits 4,0,7,2,1 give
        // "/home_40721".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sb.append(new Random().nextInt(10));
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(mBean.getShareTitle());
        shareBean.setContent(mBean.getShareSubTitle());
        shareBean.setImageDesc(mBean.getShareIconUrl());
        // The link carries the template id of the tab at mPageIndex plus the parent template id,
        // so it identifies the exact tab being viewed.
        String targetUrl = Constants.getLdyH5Url() + "/home_" + sb.toString().trim() + "?tmallShopId=" + Constants.cust.getBusinessId() + "&storeId=" + Constants.cust.getStoreId() + "&shareAgentId=" + Constants.getCustomerId() + "&templateId=" + mBean.getTemplateTabList().get(mPageIndex).getTemplateId() + "&parentTemplateId=" + mTemplateId;
        shareBean.setTargetUrl(targetUrl);
        shareBean.setLogo(Constants.cust.getCustomerLogo());
        shareBean.setDefaultLogo(R.drawable.img_default_customer);

        Debug.e("NewCustomPageActivity", "onViewClicked: " + targetUrl);

        Platform[] sharePlatform = SharePlatformCenter.getSharePlatform(0);
        ShareUtil.share(mContext, shareBean, sharePlatform, null, null);
    }

    /**
     * The parameter shadows the field; the field is assigned explicitly below.
     */
    @Override
    public void getDataSuccess(TemplateTabListBean mBean) {
        if (mBean == null) {
            showToast("暂无相关内容~");
            return;
        }
        this.mBean = mBean;
        // The share button shows only when title, subtitle and icon URL are all non-empty.
        if (StringUtils.isEmpty(mBean.getShareTitle()) || StringUtils.isEmpty(mBean.getShareSubTitle()) || StringUtils.isEmpty(mBean.getShareIconUrl()))
            toolbarRightIv.setVisibility(View.GONE);
        else
            toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarTitle.setText(mBean.getTitle());
        mPagerAdapter.setData(mBean.getTemplateTabList());
        // Keeps every page alive off screen, e.g. 4 tabs give a limit of 3 so no page is recreated
        // when switching tabs.
        mainVp.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        // One tab hides the strip; more than three tabs scroll and up to three share the width,
        // e.g. 3 tabs fixed and 5 tabs scrollable.
        if (mPagerAdapter.getCount() > 1) {
            slidingTabs.setVisibility(View.VISIBLE);
            if (mBean.getTemplateTabList().size() > 3)
                slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            else
                slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        } else
            slidingTabs.setVisibility(View.GONE);
        //查找是否有默认页面索引
        if (!StringUtils.isEmpty(mLinkValues)) {
            for (int i = 0; i < mBean.getTemplateTabList().size(); i++) {
                // The first tab whose template id equals mLinkValues is selected; setCurrentItem
                // also fires onPageSelected, so mPageIndex follows.
                if (mLinkValues.equals(mBean.getTemplateTabList().get(i).getTemplateId())) {
                    mainVp.setCurrentItem(i);
                    break;
                }
            }
        }

        for (int i = 0; i < mPagerAdapter.getList().size(); i++) {
            // Tabs with a picture URL get an ImageView as their custom view in place of the text
            // title.
            if (!StringUtils.isEmpty(mPagerAdapter.getList().get(i).getTabPicUrl())) {
                final TabListBean bean = mPagerAdapter.getList().get(i);
                final ImageView iv = new ImageView(CustomPageActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Width comes from the bean's picWidth converted by IOSDisplayTransfer; height
                // fills the tab.
                iv.setLayoutParams(new ViewGroup.LayoutParams(IOSDisplayTransfer.caculateWidthFromApple(CustomPageActivity.this, BaseParser.parseInt(bean.getPicWidth())), ViewGroup.LayoutParams.MATCH_PARENT));
                //布局完成后再加载图片
                iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Runs on every layout change of the view, so the image is requested again
                        // each time the tab is relaid out.
                        WelreVioImageLoader.getInstance().loadImage(bean.getTabPicUrl(), iv);
                    }
                });
                slidingTabs.getTabAt(i).setCustomView(iv);
            }
        }


    }

    @Override
    public void getDataError() {
        // Hides sharing only when nothing was loaded before, so a failure after an earlier success
        // keeps the existing share button.
        if (mBean == null)
            toolbarRightIv.setVisibility(View.GONE);
    }

    @Override
    public void getDefaultDeliverySuccess(String deliveryType,
                                          String storeId,
                                          String storeName,
                                          String storePic) {

    }

    @Override
    public void getEnableSwitchStoreListSuccess(SwitchStoreListBean bean) {

    }

    @Override
    public void switchStoreSuccess(BaseAnalysis result) {

    }

    /**
     * Delivered on the main thread; any BackHomeEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackHomeEvent event) {
        Log.i("4645647978a", "CusPager: onMessageEvent");
        finish();
    }

}
