/*
 * Shows a pull-to-refresh, load-more list of stores that MoreSubbranchPresenter fetches with the
 * user's coordinates and city. A tapped store opens its detail screen, and the toolbar icon shares
 * an H5 store-list link. initRecycleView seeds the location from the App cache and starts a
 * location lookup. It then wires the refresh and load-more listeners, which both call the
 * presenter, and only then triggers autoRefresh. The presenter answers through
 * getStoreListByLocation or onError, which replace or append the list and close the loading
 * indicators. Page analytics start in onResume and end in onPause, and onDestroy cancels this
 * activity's pending requests.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.share.ShareUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import rx.functions.Action1;

/**
 * 全部分店
 */
public class MoreSubbranchActivity extends LdyBaseMvpActivity<MoreSubbranchContract.View,MoreSubbranchPresenter >implements MoreSubbranchContract.View {

    private SubbranchAdapter subbranchAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.rcv_more_subbranch)
    RecyclerView rcvMoreSubbranch;
    @BindView(R.id.srl_more_subbranch)
    SmartRefreshLayout srlMoreSubbranch;

    /**
     * A value of 0 for both coordinates means no location is known. They are sent to the presenter
     * by string concatenation, so a cached 0 becomes "0.0".
     */
    private double longitude = 0;
    private double latitude = 0;
    private String currentCity;


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads the customer when it is missing, because shareToH5 and the presenter's request
        // both read Constants.cust.getBusinessId().
        if (Constants.cust==null) {
            Constants.getCustomer();
        }
        StatService.onPageStart(this, "全部分店");
    }

    @Override
    public MoreSubbranchPresenter createPresenter() {
        return new MoreSubbranchPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_more_subbranch;
    }

    @Override
    protected void onCreateMvp() {
        // Binding has to happen before initView, because every step after it uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setImmersion();
        initTitle();
        initRecycleView();
    }

    private void initTitle() {
        toolbarTitle.setText("全部分店");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // throttleFirst passes only the first tap of each one-second window. For example, taps at
        // 0.0 s, 0.4 s and 1.2 s start sharing at 0.0 s and at 1.2 s.
        RxView.clicks(toolbarRightIv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToH5();
                    }
                });
    }

    private void initRecycleView() {

        /*先用本地缓存的定位*/
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        currentCity = App.getContext().customerCity;

        // The callback only overwrites the fields. Requests sent before it fires use the cached
        // values, and later refreshes or load-mores use the new ones.
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                currentCity = location.getCity();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvMoreSubbranch.setLayoutManager(manager);
        // The adapter's location flag is computed once here from the cached coordinates; a later
        // location callback changes only the values sent with the next requests.
        subbranchAdapter = new SubbranchAdapter(this);
        //判断用户是否有定位信息
        subbranchAdapter.setHasLocation(!(longitude == 0 && latitude == 0));


        rcvMoreSubbranch.setAdapter(subbranchAdapter);

        // The header does not push the list down, and the list ignores touches while a refresh
        // runs, so no item can be tapped during a reload.
        srlMoreSubbranch.setEnableHeaderTranslationContent(false);
        srlMoreSubbranch.setDisableContentWhenRefresh(true);
        // A refresh passes true, so the presenter resets its page index and the result replaces
        // the adapter data.
        srlMoreSubbranch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                getPresenter().getStoreListByLocation(true,longitude+"",latitude+"",currentCity);
            }
        });

        // Load-more passes false, which keeps the presenter's page index, and the result is
        // appended.
        subbranchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                getPresenter().getStoreListByLocation(false,longitude+"",latitude+"",currentCity);
            }
        });

        subbranchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. The bean travels to the detail
                // screen as a Serializable under the key "subbranchInfo".
                SubbranchInfoBean bean = subbranchAdapter.getData().get(position);
                if (bean != null) {
                    MobclickAgent.onEvent(MoreSubbranchActivity.this, "discoverBranchDetailEvent");
                    Intent intent = new Intent();
                    intent.setClass(MoreSubbranchActivity.this, NewSubbranchInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("subbranchInfo",bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Called last, after the refresh listener is attached, so the automatic refresh loads the
        // first page through that listener.
        srlMoreSubbranch.autoRefresh();

    }

    private void shareToH5() {
        String imageUrl = Constants.getDefaultImageUrl();
        if (Constants.cust==null) {
            Constants.getCustomer();
        }
        // The link is the H5 base URL plus the customer's business id. The content keeps this raw
        // URL, while the target URL gets the common customer share parameters added.
        String url = Constants.getLdyH5Url()+"/tmallStoreList?tmallShopId="+Constants.cust.getBusinessId();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle("全部门店");
        shareBean.setContent(url);
        shareBean.setImageDesc(imageUrl);
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(url));
        QRCodeExtra qrCodeExtra = new QRCodeExtra();
        qrCodeExtra.setQrName("全部门店");
        shareBean.setExtra(qrCodeExtra);

        // The platforms offered come from SharePlatformCenter for this bean, and the single-tips
        // dialog is used as the share dialog.
        ShareUtil.share(this,shareBean, SharePlatformCenter.getSharePlatform(shareBean), new SingleTipsShareDialog(this),null);
    }

    @Override
    public void getStoreListByLocation(boolean isRefresh, List<SubbranchInfoBean> beanList , int total) {
        // The refresh is finished for both refresh and load-more results; it has no effect when no
        // refresh is running.
        srlMoreSubbranch.finishRefresh();
        if (isRefresh) {
            subbranchAdapter.setNewData(beanList);
        } else {
            subbranchAdapter.addData(beanList);
        }

        // checkLoadMore from the base activity receives the total count and 10 as the page size to
        // settle the load-more state.
        checkLoadMore(isRefresh, subbranchAdapter, total, 10);
    }

    @Override
    public void onError() {
        // The refresh indicator, and a pending load-more, are reset here; list contents and page
        // index stay as they were.
        srlMoreSubbranch.finishRefresh();
        // loadMoreFail runs only while a load-more is pending, so a failed pull-to-refresh does
        // not put the footer into its failed state.
        if (subbranchAdapter.isLoading()) {
            subbranchAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "全部分店");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests registered for this activity, so responses stop reaching
        // the destroyed view.
        RequestApi.getInstance().cancleAll(this);
    }
}
