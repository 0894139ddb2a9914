/*
 * Shows a package-deal screen for one package, or for all the packages of one item. It reads
 * itemId and packageId from the intent, fetches the package, and builds the pager pages. If the
 * package type is 1, it builds one MatchingPackageFragment page. Otherwise, when an itemId is
 * present, the presenter loads that item's package list, which comes back through showTitleData
 * and initTabs. Each page pushes its bottom-bar state into setDiscountBottomBean, which stores it
 * in mDiscountBottomBean. The buy button, the quantity editor, share and goOrderCheck all read
 * that shared state. A purchase runs from the buy click through presenter.submitBuyPackageItem to
 * goOrderCheck, which opens the checkout screen.
 */
package app.zalletix.view.discountpackage;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.discountpackage.DiscountBottomBean;
import app.zalletix.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.model.javabean.discountpackage.DiscountPackageTitleBean;
import app.zalletix.model.javabean.discountpackage.PackageItemInfoBean;
import app.zalletix.model.javabean.discountpackage.PackageItemSkuBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.customView.EditNumEditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * description：优惠套餐界面/搭配套餐界面
 */

public class DiscountPackageActivity extends LdyBaseMvpActivity<DiscountPackageContract.ActivityView, DiscountPackagePresenter> implements DiscountPackageContract.ActivityView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.discount_bottom_ll)
    RelativeLayout mDiscountBottomLl;
    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @BindView(R.id.discount_package_empty_view)
    LinearLayout mDiscountPackageEmptyView;
    @BindView(R.id.empty_view_text_tv)
    TextView mEmptyViewTextTv;

    @BindView(R.id.total_amount_tv)
    TextView mTotalAmountTv;
    @BindView(R.id.save_amount_tv)
    TextView mSaveAmountTv;
    @BindView(R.id.goods_num_eet)
    EditNumEditText mGoodsNumEet;
    @BindView(R.id.buy_btn)
    TextView mBuyBtn;

    /**
     * The three display states accepted by changeUI, which turns them into visibility of the empty
     * view and the content layout.
     */
    private static final int SHOW_EMPTY_VIEW = 0;
    private static final int SHOW_CONTENT_VIEW = 1;
    private static final int SHOW_LOADING_VIEW = 2;
    /**
     * Set to true only when the loaded package has type 1. The toolbar share click then uses
     * shareMatchingPackage instead of share.
     */
    private boolean isMatchingPackage;

    /**
     * These lists are parallel by index with mFragmentList. The pager adapter reads a fragment and
     * a tab title at the same position, so every rebuild must add to both in step.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Bottom-bar state last accepted from the current page. It is null until setDiscountBottomBean
     * first runs, and the buy, quantity, share and order-check paths read it.
     */
    private DiscountBottomBean mDiscountBottomBean;

    private String mPackageId;
    private String mItemId;
    /**
     * Package parsed in getData. shareMatchingPackage reads its name and id from here.
     */
    private DiscountPackageBean discountPackageBean;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_discount_package;
    }

    /**
     * The share icon stays hidden here and is made visible only after the package type is known
     * (in getData) or after a page reports a package (via setShare).
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "优惠套餐");
        mToolbarRightIv.setVisibility(View.GONE);
        mToolbarRightIv.setImageResource(R.drawable.ic_share);
        mToolbarRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMatchingPackage) {
                    shareMatchingPackage();
                }else {
                    share();
                }
            }
        });
        // Both ids are read before getData, because the request sends mPackageId and the result
        // branch depends on whether mItemId is empty.
        Intent intent = getIntent();
        mItemId = intent.getStringExtra("itemId");
        //套餐详情才会有套餐id，商品详情不会有套餐id
        mPackageId = intent.getStringExtra("packageId");
        bindEvent();
        getData();
    }

    /**
     * Builds the share for a type 1 package. The target URL is formatted with the store id,
     * customer id, guide id and this package's id. It depends on discountPackageBean, which
     * getData sets before the share icon becomes visible. Platforms come from getSharePlatform(0).
     */
    private void shareMatchingPackage() {
        ShareBean bean = new ShareBean();
        bean.setTitle(discountPackageBean.getPackageName());
        bean.setContent("示例优选股东服务站限量招募中，欢迎您的加入！详情咨询辅导员或给您发链接的合伙人！");
        bean.setImageDesc("https://images.shop.example/501a796e-71d8-4908-922c-0793c040d2a7.jpg");
        bean.setTargetUrl(String.format("%s/easyPromotionItemPackage?tmallShopId=15886&storeId=%s&shareAgentId=%s&guideId=%s&app=1&promotionId=%s", Constants.getLdyH5Url(), Constants.cust.getStoreId(), Constants.getCustomerId(), SysHelper.getSelfGuiderId(), discountPackageBean.getPackageId()));
        bean.setLogo(Constants.cust.getCustomerLogo());
        bean.setDefaultLogo(R.drawable.img_default_customer);
        Platform[] platform = SharePlatformCenter.getSharePlatform(0);
        ShareUtil.share(mContext, bean, platform, null, null);
    }

    /**
     * Loads the package named by mPackageId and chooses how to build the pages. A failed or
     * non-success response only dismisses the loading indicator and leaves the layout unchanged.
     */
    private void getData() {
        showRequestLoading();
        RequestApi.getInstance().getPackageItemList(mPackageId, "1", "", new StandardCallback(mContext, true, false) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                dismissRequestLoading();
                if (result.success()) {
                    discountPackageBean = JsonAnalysis.getInstance().fromJson(result.getResult(), DiscountPackageBean.class);
                    // A null parse result stops here, so no pages are built and the content stays
                    // as it was.
                    if (null == discountPackageBean) return;
                    //套餐名字
                    mToolbarTitle.setText(discountPackageBean.getPackageName());

                    // Type 1 gets a single matching page and the share icon. For any other type,
                    // if the screen was opened with an itemId (for example, from an item page),
                    // all packages of that item are fetched as tabs. Without an itemId, one
                    // discount page for mPackageId is shown.
                    if (discountPackageBean.getPackageType() == 1) {
                        isMatchingPackage = true;
                        mToolbarRightIv.setVisibility(View.VISIBLE);
                        initOneTab(discountPackageBean.getPackageType());
                    } else {
                        if (!StringUtils.isEmpty(mItemId)) {
                            getPresenter().getItemPackageList(mItemId);
                        } else {
                            initOneTab(0);
                        }
                    }


                }
            }

            @Override
            public void onError(BaseAnalysis result) {
                dismissRequestLoading();
            }

            @Override
            public void onError(int errorType) {
                dismissRequestLoading();
            }
        });
    }

    @Override
    public DiscountPackagePresenter createPresenter() {
        return new DiscountPackagePresenter(mContext);
    }

    /**
     * Rebuilds the pager with exactly one page, clearing both lists first so repeated calls
     * replace rather than append. An empty title is added so the adapter's title lookup at index 0
     * succeeds while the tab bar stays hidden. Both fragment kinds receive index 0 and mPackageId.
     */
    private void initOneTab(int promotionType) {

        changeUI(SHOW_CONTENT_VIEW);

        mFragmentList.clear();
        mTitleList.clear();

        mTabLayout.setVisibility(View.GONE);
        if (promotionType == 1) {
            mFragmentList.add(MatchingPackageFragment.newInstance(0, mPackageId));
        }else {
            mFragmentList.add(NewDiscountPackageFragment.newInstance(0, mPackageId));
        }
        mTitleList.add("");
        DiscountPackagePagerAdapter adapter = new DiscountPackagePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Wires the buy button, page changes and the quantity editor to the shared
     * mDiscountBottomBean. Buy clicks are throttled so that only the first tap within one second
     * is handled.
     */
    private void bindEvent() {

        //result 返回再外面做处理。
        RxView.clicks(mBuyBtn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A purchase needs a chosen sku for the package items. This check runs before the
                // payload is built, so incomplete selections never reach the presenter.
                if (mDiscountBottomBean.hasNoSelectedSku()) {
                    showToast("请选择商品属性~");
                    return;
                }

                List<PackageItemSkuBean> skuBeen = mDiscountBottomBean.getSkuBeen();
                if (skuBeen == null || skuBeen.size() == 0) return;
                if (mDiscountBottomBean.getDiscountPackageBean() == null) return;
                // The chosen skus are wrapped in a PackageItemInfoBean and serialized with
                // fastjson in pretty format. The package id and quantity are sent alongside it,
                // and the presenter's answer arrives in goOrderCheck.
                PackageItemInfoBean packageItemInfoBean = new PackageItemInfoBean();
                packageItemInfoBean.setItemInfo(skuBeen);
                Log.i("465464", "call:  " + new Gson().toJson(packageItemInfoBean));
                getPresenter().submitBuyPackageItem(mDiscountBottomBean.getDiscountPackageBean().getPackageId(), String.valueOf(mDiscountBottomBean.getCurrentNum()), JSON.toJSONString(packageItemInfoBean, true));
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a page switch, the new page's stored bottom-bar state is pulled and
                // re-applied. Because position now equals the current item, setDiscountBottomBean
                // accepts it.
                NewDiscountPackageFragment packageFragment = (NewDiscountPackageFragment) mFragmentList.get(position);
                DiscountBottomBean discountBottomBean = packageFragment.getDiscountBottomBean();
                setDiscountBottomBean(position, discountBottomBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mGoodsNumEet.setOnEditNumChangeListener(new EditNumEditText.OnEditNumChangeListener() {
            @Override
            public void onReduceNumClick(EditText editNumEt, int currentNum) {
                // The new count is stored in the shared state, then the current page reloads with
                // it.
                mDiscountBottomBean.setCurrentNum(currentNum);
                NewDiscountPackageFragment packageFragment = (NewDiscountPackageFragment) mFragmentList.get(mViewPager.getCurrentItem());
                packageFragment.loadData();
            }

            @Override
            public void onIncreaseNumClick(EditText editNumEt, int currentNum) {
                // The same as for the reduce button: store the count, then reload the current
                // page.
                mDiscountBottomBean.setCurrentNum(currentNum);
                NewDiscountPackageFragment packageFragment = (NewDiscountPackageFragment) mFragmentList.get(mViewPager.getCurrentItem());
                packageFragment.loadData();
            }

            @Override
            public void onDisInCrease(boolean disInCrease) {
                // Records whether increasing is blocked. Missing selections take priority over
                // stock shortage when choosing the toast, and only the shortage case refreshes the
                // bottom bar.
                mDiscountBottomBean.setDisIncrease(disInCrease);
                //库存不足时显示
                if (mDiscountBottomBean.hasNoSelectedSku()) {
                    showToast("请选择商品属性~");
                } else if (mDiscountBottomBean.hasItemLack()) {
                    showToast("部分商品库存不足~");
                    setDiscountBottomBean(mViewPager.getCurrentItem(), mDiscountBottomBean);
                }
            }

            @Override
            public void onDisReduce(boolean disReduce) {
                mDiscountBottomBean.setDisReduce(disReduce);
            }
        });
    }

    /**
     * Appends one discount page per package in the title bean, each created with its list index
     * and its own packageId, and uses the package name as the tab title. MODE_FIXED spreads the
     * tabs across the width instead of scrolling them.
     */
    private void initTabs(DiscountPackageTitleBean packageTitleBean) {
        int size = packageTitleBean.getPackageList().size();
        for (int i = 0; i < size; i++) {
            DiscountPackageTitleBean.DiscountPackageTitle discountPackageTitle = packageTitleBean.getPackageList().get(i);
            mFragmentList.add(NewDiscountPackageFragment.newInstance(i, discountPackageTitle.getPackageId()));
            mTitleList.add(discountPackageTitle.getPackageName());
        }

        DiscountPackagePagerAdapter adapter = new DiscountPackagePagerAdapter(getSupportFragmentManager());
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showTitleData(DiscountPackageTitleBean packageTitleBean) {
        // An empty package list switches to the empty view with a no-data message. Otherwise
        // content is shown and tabs are built. With a single package the tab bar is hidden, so two
        // or more packages are needed for tabs to appear.
        if (ListUtils.isEmpty(packageTitleBean.getPackageList())) {
            changeUI(SHOW_EMPTY_VIEW);
            mEmptyViewTextTv.setText("暂无数据");
        } else {
            changeUI(SHOW_CONTENT_VIEW);
            if (packageTitleBean.getPackageList().size() <= 1) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
            }
            initTabs(packageTitleBean);
        }
    }

    /**
     * SHOW_LOADING_VIEW hides both the empty view and the content. A value not listed in the
     * switch leaves visibility untouched.
     */
    private void changeUI(int what) {
        switch (what) {
            case SHOW_LOADING_VIEW:
                mDiscountPackageEmptyView.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.GONE);
                break;
            case SHOW_EMPTY_VIEW:
                mDiscountPackageEmptyView.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                break;
            case SHOW_CONTENT_VIEW:
                mDiscountPackageEmptyView.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showEmptyView(String state, String msg) {
        // Statuses 001 to 005 replace the content with the empty view carrying the message. Any
        // other status only shows a toast.
        if ("001".equals(state) || "002".equals(state) || "003".equals(state) || "004".equals(state) || "005".equals(state)) {
            changeUI(SHOW_EMPTY_VIEW);
            StringUtils.setText(mEmptyViewTextTv, msg);
        } else {
            showToast(msg);
            //不能提交订单需要更新页面
            if ("007".equals(state)) {
                // Status 007 re-runs the stock check on the shared state and redraws the bottom
                // bar for the current page.
                mDiscountBottomBean.hasItemLack();
                setDiscountBottomBean(mViewPager.getCurrentItem(), mDiscountBottomBean);
            }
        }
    }

    /**
     * Only the flag is used. True hides the content layout, and msg is not displayed.
     */
    public void setEmptyNotify(boolean emptyNotify, String msg) {
        mContentLayout.setVisibility(emptyNotify ? View.GONE : View.VISIBLE);
    }

    public void setShare(boolean isShow) {
        mToolbarRightIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the page currently shown may drive the bottom bar. If page 0 reports while page 1 is
     * visible, the call returns at once. When the state carries a package, the bar, title and
     * share icon show package data; without one, they fall back to defaults and the bar is hidden.
     */
    public void setDiscountBottomBean(int position, DiscountBottomBean discountBottomBean) {
        if (position != mViewPager.getCurrentItem()) return;

        if (discountBottomBean.getDiscountPackageBean() != null) {
            mDiscountBottomLl.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(discountBottomBean.getDiscountPackageBean().getPackageName());
        } else {
            mToolbarTitle.setText("优惠套餐");
            mDiscountBottomLl.setVisibility(View.GONE);
        }
        mDiscountBottomBean = discountBottomBean;

        // These placeholders remain when there is no package, so the texts never show null.
        String budgetPrice = "¥0.00";
        String saveMoneyFormat = "立省：¥0.00";
        if (mDiscountBottomBean.getDiscountPackageBean() != null) {

            budgetPrice = "¥" + mDiscountBottomBean.getDiscountPackageBean().getTotalAmount();
            saveMoneyFormat = "立省：¥" + mDiscountBottomBean.getDiscountPackageBean().getSaveAmount();
        }

        // The saving line is visible only when the parsed save amount is above zero. For example,
        // "0.00" or an unparseable amount hides it.
        if (mDiscountBottomBean.getDiscountPackageBean() != null && BaseParser.parseDouble(mDiscountBottomBean.getDiscountPackageBean().getSaveAmount()) > 0) {
            mSaveAmountTv.setVisibility(View.VISIBLE);
        } else {
            mSaveAmountTv.setVisibility(View.GONE);
        }

        // Only the price part of the total is tinted with main_color; the label keeps the default
        // color.
        mTotalAmountTv.setText(new SpanUtils().append("合计：").append(budgetPrice).setForegroundColor(getResources().getColor(R.color.main_color)).create());
        mSaveAmountTv.setText(saveMoneyFormat);

        //分享按钮是否显示
        setShare(mDiscountBottomBean.getDiscountPackageBean() != null);

        // The quantity editor is refreshed only when a package is present. Its value, enabled
        // styles and min and max limits all come from the shared state.
        if (mDiscountBottomBean.getDiscountPackageBean() != null) {
            mGoodsNumEet.setText(String.valueOf(mDiscountBottomBean.getCurrentNum()));
            mGoodsNumEet.setReduceEnableStyle(!mDiscountBottomBean.isDisReduce());
            mGoodsNumEet.setIncreaseEnableStyle(!mDiscountBottomBean.isDisIncrease());
            mGoodsNumEet.setMaxNum(mDiscountBottomBean.getMaxNum());
            mGoodsNumEet.setMinNum(mDiscountBottomBean.getMinNum());
        }
    }


    /**
     * Returns without sharing when there is no bottom-bar state, no package or no tab titles. The
     * link carries the package's business id, the store id and the package id, wrapped with the
     * common customer share parameters. Platforms are chosen from the built bean.
     */
    public void share() {
        if (mDiscountBottomBean == null || mDiscountBottomBean.getDiscountPackageBean() == null || ListUtils.isEmpty(mTitleList))
            return;
        ShareBean bean = new ShareBean();

        bean.setTitle(mDiscountBottomBean.getDiscountPackageBean().getPackageName());
        bean.setContent(Constants.cust.getBusinessName());
        Debug.d("widthThanScreen:" + Constants.cust.getBusinessName());
        bean.setImageDesc(Constants.getDefaultImageUrl());
        bean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url() + "/easyPromotionItemPackage?tmallShopId=" + mDiscountBottomBean.getDiscountPackageBean().getBusinessId() + "&storeId=" + Constants.cust.getStoreId() + "&promotionId=" + mDiscountBottomBean.getDiscountPackageBean().getPackageId()));

        Platform[] platform = SharePlatformCenter.getSharePlatform(bean);

        ShareUtil.share(this, bean, platform, null, null);

    }


    /**
     * On success, opens checkout with a query string built from the shared state. For example,
     * with quantity 2, package P, store S and two skus, it yields
     * itemPackageNum=2&itemPackageId=P&storeId=S followed by itemPackageItems[0].itemId,
     * itemPackageItems[0].skuId, itemPackageItems[1].itemId and itemPackageItems[1].skuId.
     */
    @Override
    public void goOrderCheck(BaseAnalysis result) {
        if (result.success()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("itemPackageNum=");
            stringBuilder.append(mDiscountBottomBean.getCurrentNum());
            stringBuilder.append("&itemPackageId=");
            stringBuilder.append(mDiscountBottomBean.getDiscountPackageBean().getPackageId());
            stringBuilder.append("&storeId=");
            stringBuilder.append(Constants.cust.getStoreId());
            for (int i = 0; i < mDiscountBottomBean.getSkuBeen().size(); i++) {
                stringBuilder.append("&itemPackageItems[" + i + "].itemId=");
                stringBuilder.append(mDiscountBottomBean.getSkuBeen().get(i).getItemId());
                stringBuilder.append("&itemPackageItems[" + i + "].skuId=");
                stringBuilder.append(mDiscountBottomBean.getSkuBeen().get(i).getSkuId());
            }
            UIHelper.startCheckOrder(this, stringBuilder.toString());

        } else {
            // Status 004 disables the buy button and redraws it grey with 3dp corners. It also
            // caps the quantity at 1, both in the shared state and in the editor. The failure
            // message is shown as a toast for every failed status.
            if ("004".equals(result.getStatus())) {
                mBuyBtn.setClickable(false);
                ShapeUtil.getInstance().setRawFull(mBuyBtn, DimensUtil.dpToPixels(this, 3), Color.parseColor("#C9C9C9"));
                mDiscountBottomBean.setMaxNum(1);
                mGoodsNumEet.setMaxNum(mDiscountBottomBean.getMaxNum());
            }
            showToast(result.msg());
        }
    }

    /**
     * Reads the activity's live lists on every call, so pages and titles follow whatever was added
     * last before setAdapter. The count is 0 when the fragment list is empty.
     */
    private class DiscountPackagePagerAdapter extends FragmentPagerAdapter {
        DiscountPackagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ListUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        /**
         * With an empty body, pages swiped out of range are never removed. Their fragments keep
         * the selections they held, and those come back when the page is selected again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用父类，页面不被销毁
        }
    }


}
