/*
 * Shows one store activity in a ViewPager. The first page is always the detail fragment, and a
 * review fragment with a tab bar is added only when the activity has a review URL. The activity id
 * and starting page come from intent extras. initData requests the detail with the customer's
 * coordinates, and setData builds the pages and sets up the enroll button. The share and enroll
 * clicks do nothing until a detail has loaded, while the guide chat works at any time.
 */
package app.zalletix.view.offlineActivities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareBean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能描述：线下门店活动详情
 */
public class OfflineActivityDetailActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView mToolbarIvLeft;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @BindView(R.id.enrol_btn)
    Button mEnrol_btn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;

    private String mActivityId;
    /**
     * Starting page taken from the "default" extra. The list screen passes 1 for ended activities
     * that have a review.
     */
    private int mInitPage;
    private double longitude, latitude;
    /**
     * Rebuilt by each setData call and handed to the pager adapter.
     */
    private List<Fragment> fragments;
    private OffLineDetailActivityAdapter pagerAdapter;
    /**
     * Stays null until a non-null detail arrives; the share and enroll handlers check it.
     */
    private OffLineActivityBean data;
    @BindView(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    @BindView(R.id.layout_buttom)
    LinearLayout layoutButtom;//底部布局
    @Override
    public void setImmersion() {
        this.getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_detail_main;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initView();
        initData();
    }

    public void initView() {
        mToolbarTitle.setText("活动详情");
        mToolbarRightIv.setImageResource(R.drawable.ic_title_share);
        mToolbarRightIv.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActivityId = this.getIntent().getStringExtra("activityId");
        // Falls back to 0, the detail page, when the extra is absent.
        mInitPage = this.getIntent().getIntExtra("default",0);//  默认选中的页面
        pagerAdapter = new OffLineDetailActivityAdapter(getSupportFragmentManager(), this);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The bottom bar with the chat and enroll controls is shown only on page 0 and hidden
            // on page 1.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        findViewById(R.id.layout_buttom).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        findViewById(R.id.layout_buttom).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            guiderAliasTv.setText("客服");
        } else {
            guiderAliasTv.setText(SysHelper.getGuiderAlias(this));
        }
    }

    public void initData() {
        // The coordinates are read once, when the request is built.
        longitude = App.getContext().customerLng;
        latitude = App.getContext().customerLat;

        Observable.create(new Observable.OnSubscribe<OffLineActivityBean>() {
            @Override
            public void call(Subscriber<? super OffLineActivityBean> subscriber) {
                // Prefixing "" turns the customer id into the String the request expects.
                RequestApi.getInstance().getBusinessActivityDetail("" + Constants.getCustomerId(),
                        mActivityId, longitude,latitude,
                        new StandardCallback(OfflineActivityDetailActivity.this, true, true) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                OffLineActivityBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),OffLineActivityBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                // Only TYPE_VOLLEY_ERROR codes reach the subscriber as an error;
                                // other numeric codes produce no emission at all.
                                if (i == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        }).compose(RxSchedulers.<OffLineActivityBean>request(((RxAppCompatActivity) mContext)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OffLineActivityBean>() {
                               @Override
                               public void call(OffLineActivityBean offlineActivityDetail) {
                                   setData(offlineActivityDetail);
                               }
                           },

                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable offlineActivityDetail) {
                                // A failed load disables the enroll button, and data stays null.
                                findViewById(R.id.enrol_btn).setEnabled(false);
                            }
                        });

    }

    private void setData(OffLineActivityBean offlineActivityDetail) {
        // A null result is ignored, leaving data null and the pages empty.
        if (offlineActivityDetail == null) return;
        data = offlineActivityDetail;
        fragments = new ArrayList<>();
        fragments.add(new OfflineActivityDetailFragment());
        if (!StringUtils.isEmpty(offlineActivityDetail.getActivityShowDetailUrl())) {// 有精彩回顾地址时才加回顾页和标签栏
            OfflineActivityDetailShowFragment f = new OfflineActivityDetailShowFragment();
            fragments.add(f);
            slidingTabs.setVisibility(View.VISIBLE);
            // The tab bar is linked to the pager only when a second page exists.
            slidingTabs.setupWithViewPager(viewpager);
        }else{
            slidingTabs.setVisibility(View.GONE);
        }
        // Tab titles come from the bean's tab list, paired with the fragments just built.
        pagerAdapter.setData(offlineActivityDetail.getTabList(), fragments);
        ((OfflineActivityDetailFragment) pagerAdapter.getItem(0)).setData(offlineActivityDetail);

        // The second fragment is filled only when the adapter reports more than one page.
        if (pagerAdapter.getCount() > 1) {
            ((OfflineActivityDetailShowFragment) pagerAdapter.getItem(1)).setData(offlineActivityDetail);
        }

        mEnrol_btn.setText(offlineActivityDetail.getStatusTips());
        // Status 0 gives a gray, disabled button; any other status gives the main color and
        // enables it.
        if (offlineActivityDetail.getStatus() == 0) {
            mEnrol_btn.setBackgroundResource(R.drawable.bg_btn_corners_graybg);
            mEnrol_btn.setEnabled(false);
        } else {
            mEnrol_btn.setBackgroundResource(R.color.main_color);
            mEnrol_btn.setEnabled(true);
        }

        // Values of 0 or 1 select a page and larger values are ignored. If only one page exists,
        // ViewPager clamps a request for page 1 to page 0.
        if(mInitPage<2){
            viewpager.setCurrentItem(mInitPage);
        }


    }


    /**
     * One handler for share, guide chat and enroll, chosen by view id.
     */
    @OnClick({R.id.toolbar_right_iv, R.id.guider_alias_tv, R.id.enrol_btn})
    public void onViewClicked(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.toolbar_right_iv:
                // 详情未加载成功时没有可分享的内容
                if (data == null) {
                    break;
                }
                // The share card takes its title, time text, image and target link from the loaded
                // detail.
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(data.getTitle());
                shareBean.setContent("活动时间:" + data.getActivityTime());
                shareBean.setImageDesc(data.getPicUrl());
                shareBean.setTargetUrl(data.getShareUrl());
                ShareUtil.share(OfflineActivityDetailActivity.this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
                break;
            case R.id.guider_alias_tv:

                // The chat target is the current customer's guide id, so this works even when the
                // detail failed to load.
                RongHelper.getInstance().startPrivateChat(this, Constants.getCust().getGuiderId() + "");
                break;

            case R.id.enrol_btn:
                if (data == null) {
                    break;
                }
                //活动未报名的
                if (BaseParser.parseInt(data.getActivityDetailId()) == 0) {
                    // The sign-up screen reads "ActivityId" and the enrolled-detail screen reads
                    // "ACTIVITY_DETAIL_ID"; these keys are case-sensitive and must match the
                    // receiving screens.
                    intent.putExtra("ActivityId", data.getActivityId());
                    intent.setClass(OfflineActivityDetailActivity.this, ActivitySignUpActivity.class);
                    OfflineActivityDetailActivity.this.startActivity(intent, false);
                } else {
                    //用户已经报名的状态
                    intent.putExtra("ACTIVITY_DETAIL_ID", data.getActivityDetailId());
                    intent.setClass(OfflineActivityDetailActivity.this, MyOfflineActivityDetailActivity.class);
                    OfflineActivityDetailActivity.this.startActivity(intent, false);
                }
                break;
        }
    }


}
