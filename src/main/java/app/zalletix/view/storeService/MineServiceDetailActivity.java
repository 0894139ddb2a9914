/*
 * Reads the service order detail id from the intent, asks the presenter for that detail, and fills
 * the page when showServiceDetail is called back. The content area stays hidden until a detail
 * arrives. The loaded bean is kept so the two click handlers can open the service page or its
 * booking screen by service id. Service codes are shown by a ServiceCodeAdapter list below the
 * details.
 */
package app.zalletix.view.storeService;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.contract.storeService.MineServiceDetailContract;
import app.zalletix.model.javabean.storeService.MyServiceDetailBean;
import app.zalletix.presenter.storeService.MineServiceDetailPresenter;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 我的服务详情: one service the customer bought (opened with the extra "ServiceOrderDetailId"):
 * the service, its state and order code, the store, and its service codes with their use state.
 * The service can be booked again from here and its page opened.
 */
public class MineServiceDetailActivity extends LdyBaseMvpActivity<MineServiceDetailContract.View, MineServiceDetailPresenter>
        implements MineServiceDetailContract.View {

    private Toolbar mToolbar;
    private View mContentLayout;
    private ImageView mServicePicIv;
    private TextView mServiceTitleTv;
    private TextView mServiceSkuTv;
    private TextView mServiceNumTv;
    private TextView mServiceStatusTv;
    private TextView mServiceOrderCodeTv;
    private TextView mServiceDateTv;
    private TextView mStoreNameTv;
    private TextView mStoreAddressTv;
    private Button mSubscribeBtn;
    private ServiceCodeAdapter mServiceCodeAdapter;
    /**
     * Null until the first detail arrives. Both click handlers check it, and an empty service id,
     * and do nothing in either case.
     */
    private MyServiceDetailBean mDetailBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_mine_service_detail;
    }

    @Override
    public MineServiceDetailPresenter createPresenter() {
        return new MineServiceDetailPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        mToolbar = findViewById(R.id.toolbar);
        mContentLayout = findViewById(R.id.mine_service_content_ll);
        mServicePicIv = findViewById(R.id.iv_service_pic);
        mServiceTitleTv = findViewById(R.id.tv_service_title);
        mServiceSkuTv = findViewById(R.id.tv_service_sku);
        mServiceNumTv = findViewById(R.id.tv_service_num);
        mServiceStatusTv = findViewById(R.id.tv_service_status);
        mServiceOrderCodeTv = findViewById(R.id.tv_service_order_code);
        mServiceDateTv = findViewById(R.id.tv_service_date);
        mStoreNameTv = findViewById(R.id.tv_store_name);
        mStoreAddressTv = findViewById(R.id.tv_store_address);
        mSubscribeBtn = findViewById(R.id.btn_subscribe);
        // Runs after the toolbar has been found, because setImmersion passes mToolbar.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "服务详情");

        RecyclerView serviceCodeRv = findViewById(R.id.rv_service_code);
        serviceCodeRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the code list, so its scroll gestures are not passed
        // to a nested-scrolling parent.
        serviceCodeRv.setNestedScrollingEnabled(false);
        mServiceCodeAdapter = new ServiceCodeAdapter();
        serviceCodeRv.setAdapter(mServiceCodeAdapter);

        findViewById(R.id.rl_service_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailBean != null && !StringUtils.isEmpty(mDetailBean.getServiceId())) {
                    UIHelper.goServiceDetail(mContext, mDetailBean.getServiceId());
                }
            }
        });
        mSubscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailBean != null && !StringUtils.isEmpty(mDetailBean.getServiceId())) {
                    UIHelper.startStoreServiceSubscribeActivity(mContext, mDetailBean.getServiceId());
                }
            }
        });

        // Hidden before the request, so until a detail arrives the page shows no empty fields.
        mContentLayout.setVisibility(View.GONE);
        String serviceOrderDetailId = getIntent().getStringExtra("ServiceOrderDetailId");
        // Without an id no request is sent; only a toast appears and the page stays empty.
        if (StringUtils.isEmpty(serviceOrderDetailId)) {
            showToast("服务不存在");
            return;
        }
        getPresenter().getCustomerServiceDetail(serviceOrderDetailId);
    }

    @Override
    public void showServiceDetail(MyServiceDetailBean bean) {
        // A null bean is ignored, which leaves the content hidden and mDetailBean unchanged.
        if (bean == null) {
            return;
        }
        mDetailBean = bean;
        mContentLayout.setVisibility(View.VISIBLE);
        WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.list_loading_goods2, mServicePicIv);
        StringUtils.setText(mServiceTitleTv, bean.getTitle());
        StringUtils.setText(mServiceSkuTv, bean.getSkuInfo());
        // The count is shown with an x prefix; for example, 2 becomes x2.
        mServiceNumTv.setText("x" + StringUtils.filterNull(bean.getNum()));
        StringUtils.setText(mServiceStatusTv, bean.getOrderStatusTips());
        mServiceOrderCodeTv.setText("服务单号：" + StringUtils.filterNull(bean.getServiceOrderCode()));
        // The date row is hidden when the date is empty, but its text is still set, so it is
        // correct whenever it is shown.
        mServiceDateTv.setVisibility(StringUtils.isEmpty(bean.getDate()) ? View.GONE : View.VISIBLE);
        mServiceDateTv.setText(StringUtils.filterNull(bean.getDateTips()) + "：" + StringUtils.filterNull(bean.getDate()));
        StringUtils.setText(mStoreNameTv, bean.getStoreName());
        StringUtils.setText(mStoreAddressTv, bean.getStoreAddress());
        // setNewData replaces the code list on every call, so loading again does not append codes.
        mServiceCodeAdapter.setNewData(bean.getServiceCodeList());
        // Booking again is offered while the service can still be used.
        mSubscribeBtn.setVisibility("1".equals(bean.getIsCanSubscribe()) ? View.VISIBLE : View.GONE);
    }
}
