/*
 * Shows the points page: the user's point balance, the rewards for signing in, evaluating and
 * inviting, an advertisement list, and one or two paged lists of exchange offers under tab
 * buttons. On creation it builds the toolbar and pager, chooses the starting tab, wires throttled
 * click handlers and asks the presenter for page data, which arrives through showData and fills
 * the header views and stores the bean used later for invite sharing. The switch read from
 * SysHelper decides whether a points-plus-money tab exists and whether partner authentication is
 * checked. The exchange lists sit inside a listening scroll view, so reaching its end tells the
 * current fragment to load more, and fragments can resize the scroll view through
 * resetScrollViewHeight.
 */
package app.zalletix.view.integral;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.presenter.integral.AuthPartnerContract;
import app.zalletix.presenter.integral.AuthPartnerPresenter;
import app.zalletix.presenter.integral.IntegralParadiseContract;
import app.zalletix.presenter.integral.IntegralParadisePresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import com.sylarix.androidframe.customView.AutoHeightViewPager;
import app.zalletix.view.widgets.ListeningScrollView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import org.json.JSONException;

import rx.functions.Action1;

public class IntegralParadiseActivity extends LdyBaseMvpActivity<IntegralParadiseContract.View, IntegralParadisePresenter>
        implements IntegralParadiseContract.View, ListeningScrollView.OnScrollChangeListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.top_content_ll)
    LinearLayout mTopLl;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.head_pic_iv)
    ImageView mHeadPicIv;
    @BindView(R.id.signPointNum)
    TextView mSignPointNumTv;
    @BindView(R.id.signature)
    TextView mSignatureTv;
    @BindView(R.id.downLoadPointNum)
    TextView mDownLoadPointNumTv;
    @BindView(R.id.evaluatePointNum)
    TextView mEvaluatePointNumTv;
    @BindView(R.id.rv_advertise_component)
    RecyclerView mAdvertiseRecyclerView;
    @BindView(R.id.integral_viewpager)
    AutoHeightViewPager mViewPager;
    @BindView(R.id.total_point)
    TextView mTotalPointTv;
    @BindView(R.id.rl_sign)
    RelativeLayout mSignRl;
    @BindView(R.id.rl_evaluater)
    RelativeLayout mEvaluaterRl;
    @BindView(R.id.rl_share)
    RelativeLayout mInviteFriendRl;
    @BindView(R.id.line_1)
    View mEvaluateLine;
    @BindView(R.id.line_2)
    View mInviteFriendLine;
    @BindView(R.id.integral_money_exchange_tv)
    TextView mIntegralMoneyExchangeTv;
    @BindView(R.id.integral_exchange_tv)
    TextView mIntegralExchangeTv;
    @BindView(R.id.all_integral_task)
    RelativeLayout mAllIntegralTaskRl;
    @BindView(R.id.integral_detail)
    TextView mIntegralDetailTv;
    @BindView(R.id.exchange_record_tv)
    TextView mExchangeRecordTv;
    @BindView(R.id.space_view)
    View mSpaceView;
    @BindView(R.id.space_view_2)
    View mSpaceView2;
    @BindView(R.id.integral_scroll_view)
    ListeningScrollView mScrollView;

    /**
     * Advertisement list adapter; created empty in initViewPager and refilled or cleared on each
     * showData.
     */
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    private List<? extends BaseDataBean> dataList;
    private IntegralExchangePagerAdapter mPagerAdapter;
    /**
     * Last page data from showData; null until the first result, which inviteFriend checks before
     * sharing.
     */
    private IntegralExchangePageBean mBean;

    /**
     * Shared by the download-reward checks: compared with both getIsMaxDownLoad and
     * getIsDownLoadPointNum in showData.
     */
    private static final int IS_OPEN_DOWNLOAD_POINT = 1;
    private static final int IS_OPEN_EVALUATE_ITEM = 1;
    /**
     * Tab types passed to switchTabStatus and to setCurrentItem; 0 is the points-plus-money tab, 1
     * the points-only tab.
     */
    private static final int SWITCH_MONEY_INTEGRAL = 0;
    private static final int SWITCH_INTEGRAL = 1;
    /**
     * Pager pages in display order; onScrollToEnd casts entries back to IntegralParadiseFragment,
     * so only that type is added.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index into fragments for the visible page, kept apart from the tab type because with a
     * single page the points-only tab is still index 0.
     */
    private int currentItemIndex = 0;
    /**
     * Holds the "0" default only until initViewPager replaces it with the value from SysHelper;
     * "1" enables the points-plus-money tab.
     */
    String isOpenPointsAmountExchange = "0";
    /**
     * Stays false until the authentication callback reports "1", and also stays false if reading
     * that result fails.
     */
    private boolean isAuthCityPartner;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_paradise;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end of the page are reported with the same page name so the statistics service
        // can pair them into one visit.
        StatService.onPageStart(this, "积分乐园");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分乐园");
    }

    @Override
    protected void onCreateMvp() {
        initToolbar();
        setImmersion();
        // Must run before the check below, because initViewPager is what loads
        // isOpenPointsAmountExchange; with the default "0" the money tab would never be chosen.
        initViewPager();
        if (isOpenPointsAmountExchange.equals("1")) {
            switchTabStatus(SWITCH_MONEY_INTEGRAL);
            // Authentication is only asked for when the points-plus-money tab exists.
            checkIsPartnerAuth();
        } else {
            switchTabStatus(SWITCH_INTEGRAL);
        }
        bindEvent();
        queryData();
    }


    private void checkIsPartnerAuth() {
        // The presenter is created per call; its callback records the result in isAuthCityPartner
        // and shows a toast when the user is not authenticated.
        AuthPartnerPresenter presenter = new AuthPartnerPresenter(this);
        presenter.checkIsPartnerAuth();
        presenter.setAuthPartnerContract(new AuthPartnerContract() {
            @Override
            public void checkIsPartnerAuthSuccess(BaseAnalysis baseAnalysis) {
                try {
                    String isAuth = baseAnalysis.getStringFromResult("isAuth");
                    // Any value other than "1", including null, counts as not authenticated.
                    isAuthCityPartner = "1".equals(isAuth);
                    if (!"1".equals(isAuth)) {
                        ToastUtil.showToast(IntegralParadiseActivity.this, "积分+金额兑换仅支持认证城市合伙人参与，请认证之后再来参与！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public boolean isAuthCityPartner(){
        return isAuthCityPartner;
    }

    private void initViewPager() {
        mScrollView.setOnScrollChangeListener(this);
        isOpenPointsAmountExchange = SysHelper.getIsOpenPointsAmountExchange();
        Log.i("465456", "initViewPager: " + isOpenPointsAmountExchange);
        if (isOpenPointsAmountExchange.equals("1")) {
            // With the switch on there are two pages: index 0 is points-plus-money, index 1 is
            // points only.
            fragments.add(IntegralParadiseFragment.getNewInstance(0,SWITCH_MONEY_INTEGRAL, mViewPager));
            fragments.add(IntegralParadiseFragment.getNewInstance(1,SWITCH_INTEGRAL, mViewPager));
        } else {
            // With the switch off the money tab button is hidden and the pager holds just the
            // points-only page.
            mIntegralMoneyExchangeTv.setVisibility(View.GONE);
            fragments.add(IntegralParadiseFragment.getNewInstance(1,0, mViewPager));
        }
        mPagerAdapter = new IntegralExchangePagerAdapter(mContext, getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mPagerAdapter);
        // Swiping is disabled, so pages change only through the tab buttons and switchTabStatus.
        mViewPager.setScrollble(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The height is recomputed for the page being scrolled to, since pages can differ
                // in height inside the outer scroll view.
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts with no data; showData supplies the advertisement items.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(null, this);
        mBaseRecyclerAdapter.setPageType(2);
        mAdvertiseRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdvertiseRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private void bindEvent() {
        // Every handler uses throttleFirst with one second, so only the first tap in any
        // one-second window acts and fast double taps don't open a screen twice.
        RxView.clicks(mToolbarRightTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                WebPageHandlePresenter webPageHandlePresenter = new WebPageHandlePresenter(IntegralParadiseActivity.this);
                webPageHandlePresenter.startIntegerPointIntroductionPage();
            }
        });
        RxView.clicks(mSignRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(mContext, SignInActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(mEvaluaterRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(mContext, EvaluatsCenterActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(mInviteFriendRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing until page data has arrived, because the share tip needs the
                // download reward from mBean.
                inviteFriend();
            }
        });
        RxView.clicks(mAllIntegralTaskRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(mContext, IntegralTaskActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(mIntegralDetailTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(mContext, IntegralDetailActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(mExchangeRecordTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(mContext, IntegralRecordActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(mIntegralMoneyExchangeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The money tab can only be tapped when it is visible, which happens only when the
                // two-page setup exists.
                switchTabStatus(0);
            }
        });
        RxView.clicks(mIntegralExchangeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                switchTabStatus(1);
            }
        });

    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, "积分乐园");
        mToolbarRightTv.setText("积分说明");
        mToolbarRightTv.setTextColor(U1CityOutdateUtils.getColor(R.color.color_999999));
        mToolbarRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a share of a member invitation link and opens the share dialog with a tip about the
     * invite reward.
     */
    private void inviteFriend() {
        if (mBean == null) {
            return;
        }
        String imageUrl = Constants.getDefaultImageUrl();
        // The customer record is fetched first when absent, because the title below reads its
        // business name.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
        //标题
        String title = "重要的事只说一遍！“" + Constants.cust.getBusinessName() + "”会员身份限量领取啦！";
        //分享链接
        String link = Constants.getLdyH5Url() + "/downShare?share=1" + "&easyAgentId=" + Constants.getCustomerId();
        //分享详细描述
        String desc = "领特殊身份，享会员特权，还能召唤暖暖的专属" + SysHelper.getGuiderAlias(mContext) + "哦！";

        String descTip = "成功邀请好友并下载即可获得 " + mBean.getDownLoadPointNum() + " 积分哦~";
        // A self guider id that parses to nonzero switches to the guider wording, wraps it in a
        // font tag, and adds the guider and store ids to the link; otherwise the plain reward tip
        // and base link are used.
        if (BaseParser.parseInt(SysHelper.getSelfGuiderId()) != 0) {
            descTip = "您已是" + SysHelper.getGuiderAlias(mContext) + "身份，将按照" + SysHelper.getGuiderAlias(mContext) + "身份计算邀请奖励";
            String desc2 = "<font color='#333333'>" + descTip + "</font>";
            descTip = desc2;
            link = link + "&guideId=" + SysHelper.getSelfGuiderId() + "&storeId=" + SysHelper.getSelfStoreId();
        }
        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码限量领取会员身份");
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setContent(desc);
        shareBean.setImageDesc(imageUrl);
        // The target URL is passed through the common customer share parameters before sharing.
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(link));
        shareBean.setExtra(extra);

        //创建分享组件
        Platform[] sharePlatform = SharePlatformCenter.getSharePlatform(shareBean);
        //创建底部的提示信息
        SingleTipsShareDialog dialog = new SingleTipsShareDialog(mContext);
        // Html.fromHtml turns the font tag from the guider case into coloured text; the plain tip
        // has no markup and shows as is.
        dialog.setTip(Html.fromHtml(descTip));

        //分享信息及组件
        ShareUtil.share(mContext, shareBean, sharePlatform, dialog, null);
    }

    @Override
    public void showData(boolean isOpenPointsAmountExchange, IntegralExchangePageBean bean) {
        // Stored first because inviteFriend and the later checks in this method read mBean.
        mBean = bean;
        if (!StringUtils.isEmpty(mBean.getAvailablePoint() + ""))
            mTotalPointTv.setText(mBean.getAvailablePoint() + "");
        // The reward is parsed to an integer and shown with a plus sign, so a value such as "5"
        // appears as "+5".
        if (!StringUtils.isEmpty(mBean.getSignPointNum()))
            mSignPointNumTv.setText("+" + BaseParser.parseInt(mBean.getSignPointNum()));
        // The evaluate reward is only written when it parses to a nonzero number; otherwise the
        // view keeps its previous text.
        if (!StringUtils.isEmpty(mBean.getEvaluatePointNum()) && BaseParser.parseInt(mBean.getEvaluatePointNum()) != 0)
            mEvaluatePointNumTv.setText("+" + BaseParser.parseInt(mBean.getEvaluatePointNum()));
        // The download reward is written only when getIsMaxDownLoad is not 1.
        if (!StringUtils.isEmpty(mBean.getDownLoadPointNum()) && mBean.getIsMaxDownLoad() != IS_OPEN_DOWNLOAD_POINT)
            mDownLoadPointNumTv.setText("+" + BaseParser.parseInt(mBean.getDownLoadPointNum()));
        // 1 shows the signed icon and disables the sign view, 0 shows the unsigned icon and
        // enables it, and any other value leaves both as they were.
        if (!StringUtils.isEmpty(mBean.getIsSigned() + "") && BaseParser.parseInt(mBean.getIsSigned()) == 1/*已签到*/) {
            Drawable hasSignatureDrawable = getResources().getDrawable(R.drawable.ic_has_signature);
            mSignatureTv.setCompoundDrawablesWithIntrinsicBounds(null, hasSignatureDrawable, null, null);
            mSignatureTv.setEnabled(false);
        } else if (!StringUtils.isEmpty(mBean.getIsSigned() + "") && BaseParser.parseInt(mBean.getIsSigned()) == 0/*未签到*/) {
            Drawable noSignatureDrawable = getResources().getDrawable(R.drawable.ic_no_signature);
            mSignatureTv.setCompoundDrawablesWithIntrinsicBounds(null, noSignatureDrawable, null, null);
            mSignatureTv.setEnabled(true);
        }
        if (StringUtils.notBank(mBean.getBannerUrl()))
            WelreVioImageLoader.getInstance().loadImage(mBean.getBannerUrl(), mHeadPicIv);
        // 设置广告组件数据
        dataList = mBean.getData();
        // An empty or null list clears the adapter so old advertisements don't stay after a
        // refresh.
        if (!ListUtils.isEmpty(dataList))
            mBaseRecyclerAdapter.setNewData((List<BaseDataBean>) dataList);
        else
            mBaseRecyclerAdapter.setNewData(null);
        //是否开通评价规则
        if (mBean != null && IS_OPEN_EVALUATE_ITEM == mBean.getIsOpenEvaluateItem()) {
            mEvaluaterRl.setVisibility(View.VISIBLE);
            mEvaluateLine.setVisibility(View.VISIBLE);
        } else {
            mEvaluaterRl.setVisibility(View.GONE);
            mEvaluateLine.setVisibility(View.GONE);
        }
        //是否开通邀请好友规则
        if (mBean != null && IS_OPEN_DOWNLOAD_POINT == mBean.getIsDownLoadPointNum()) {
            mInviteFriendRl.setVisibility(View.VISIBLE);
            mInviteFriendLine.setVisibility(View.VISIBLE);
        } else {
            mInviteFriendRl.setVisibility(View.GONE);
            mInviteFriendLine.setVisibility(View.GONE);
        }
        // Spacer rule: both rows hidden shows both spacers, both rows shown hides both, and
        // exactly one row shown keeps only the first spacer; for example evaluate shown and invite
        // hidden gives mSpaceView visible and mSpaceView2 gone.
        if (View.GONE == mEvaluaterRl.getVisibility() && View.GONE == mInviteFriendRl.getVisibility()) {
            mSpaceView.setVisibility(View.VISIBLE);
            mSpaceView2.setVisibility(View.VISIBLE);
        } else if (View.VISIBLE == mEvaluaterRl.getVisibility() && View.VISIBLE == mInviteFriendRl.getVisibility()) {
            mSpaceView.setVisibility(View.GONE);
            mSpaceView2.setVisibility(View.GONE);
        } else {
            mSpaceView.setVisibility(View.VISIBLE);
            mSpaceView2.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScrollToEnd() {
        // Loading more is driven by the outer scroll view reaching its end and goes to the
        // fragment of the current tab.
        IntegralParadiseFragment fragment = (IntegralParadiseFragment) fragments.get(currentItemIndex);
        fragment.loadMoreData();
    }

    @Override
    public void onScrollToStart() {

    }

    @Override
    public IntegralParadisePresenter createPresenter() {
        return new IntegralParadisePresenter(mContext);
    }

    private void queryData() {
        // Asks the presenter for this page's data for the current customer id.
        getPresenter().getNewPointExchaneList(true, "" + Constants.getCustomerId());
    }

    /**
     * Marks the chosen tab button as selected, clears the other one, records the fragment index
     * and shows the page whose position equals type.
     */
    private void switchTabStatus(int type) {
        Log.i("465456", "switchTabStatus: " + type);
        if (type == 0) {
            mIntegralMoneyExchangeTv.setBackgroundResource(R.drawable.integral_exchange_bg);
            mIntegralMoneyExchangeTv.setTextColor(Color.WHITE);
            mIntegralExchangeTv.setBackground(null);
            mIntegralExchangeTv.setTextColor(Color.BLACK);
            currentItemIndex = 0;
        } else if (type == 1) {
            mIntegralExchangeTv.setBackgroundResource(R.drawable.integral_exchange_bg);
            mIntegralExchangeTv.setTextColor(Color.WHITE);
            mIntegralMoneyExchangeTv.setBackground(null);
            mIntegralMoneyExchangeTv.setTextColor(Color.BLACK);
            // With only one page the points-only tab is still at index 0 of fragments; with two
            // pages it is index 1.
            if (isOpenPointsAmountExchange.equals("1"))
                currentItemIndex = 1;
            else
                currentItemIndex = 0;
        }
        mViewPager.setCurrentItem(type);
    }

    /**
     * Sets the scroll view height to the top content height plus the given page height, for
     * example 600 px of top content and a 1200 px page give 1800 px.
     */
    public void resetScrollViewHeight(int currentItemHeight) {
        //初始内容布局高度
        int initContentHeight = mTopLl.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, initContentHeight + currentItemHeight);
        mScrollView.setLayoutParams(params);
    }
}
