/*
 * Shows one points exchange item with an image pager, title, tips, a web page of item details and
 * an exchange button. initData reads the exchange id and item id from the intent, prepares the
 * spec dialog, sizes the pager, asks the presenter for the detail and wires the button, in that
 * order. The detail comes back through showIntegralAmountDetail. Pressing exchange loads spec data
 * and shows the spec dialog. Through buyNow, a simple points item asks for confirmation and any
 * other item is submitted at once, and the submit result then shows a toast or opens payment.
 */
package app.zalletix.view.integral;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.IntegralAmountDetailBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.integral.IntegralAmountExchangeDetailContract;
import app.zalletix.presenter.integral.IntegralAmountExchangeDetailPresenter;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.view.productDetail.TouchWebView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

public class IntegralAmountExchangeDetailActivity extends LdyBaseMvpActivity<IntegralAmountExchangeDetailContract.View,
        IntegralAmountExchangeDetailPresenter> implements IntegralAmountExchangeDetailContract.View, NewProdetailSkuDialog.SkuOperationListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.pro_detail_banner_rl)
    RelativeLayout mDetailBannerRl;
    @BindView(R.id.pro_detail_img_vp)
    ViewPager mDetailImgVp;
    @BindView(R.id.pro_img_page_tv)
    TextView mImgPageTv;
    @BindView(R.id.pro_detail_web_view)
    TouchWebView mDetailWebView;
    @BindView(R.id.exchange_tv)
    TextView mExchangeTv;
    @BindView(R.id.points_exchange_tips_tv)
    TextView mPointsExchangeTips;
    @BindView(R.id.integral_amount_title)
    TextView mIntegralAmountTitle;

    public static final String EXTRA_POINT_EXCHANGE_ID = "EXTRA_POINT_EXCHANGE_ID";
    public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    private ArrayList<BaseModel> banners;
    private BannerAdapter bannerAdapter;
    /**
     * Detail from the last showIntegralAmountDetail; buyNow ignores taps until it is set, and the
     * submit callbacks rely on that.
     */
    private IntegralAmountDetailBean mBean;
    private String mDetailH5Url;
    private String pointsExchangeId, itemId;
    private NewProdetailSkuDialog skuDialog;
    private ProSkuPresenter proSkuPresenter;
    private ProSkuInfoBean proSkuInfoBean;
    /**
     * Never reassigned here; with "0" the region lookup in initSku runs, and the value is sent as
     * StockType.
     */
    private String stockType = "0";
    /**
     * The "0" default is sent as an empty PackageId.
     */
    private String packageId = "0";
    private String regionCode = "";
    private String groupActivityId = "";
    private String pickStoreId = "";
    /**
     * Created only for simple points items in popExchangeDialog; the result callbacks dismiss it
     * only for those items, so it is not null there.
     */
    private ConfirmDialog confirmDialog;


    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "兑换详情");
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public IntegralAmountExchangeDetailPresenter createPresenter() {
        return new IntegralAmountExchangeDetailPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_amount_exchange_detail;
    }


    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = mDetailBannerRl.getLayoutParams();
        // The height is set to the screen width, so the banner fills the width as a square.
        layoutParams.height = DimensUtil.getDisplayWidth(this);
        mDetailBannerRl.setLayoutParams(layoutParams);

        mDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages count from zero, so position 0 of 5 pictures shows "1/5"; bannerAdapter is
                // assigned in showBannerPager together with the pager adapter, so page changes
                // only come after it exists.
                mImgPageTv.setText(String.format("%s/%s", (position + 1) + "", bannerAdapter.getCount()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void queryData() {
        getPresenter().getIntegralAmountDetail(pointsExchangeId);
    }

    private void initData() {
        pointsExchangeId = getIntent().getStringExtra(EXTRA_POINT_EXCHANGE_ID);
        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);

        // initSku uses itemId for the region lookup, so the intent extras must be read before it
        // runs.
        initSku();
        initBanner();
        queryData();
        bindEvent();
    }

    private void bindEvent() {
        // throttleFirst drops further taps within two seconds of one that went through, so a
        // double tap sends only one spec request.
        RxView.clicks(mExchangeTv).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSkuInfo(groupActivityId);
                    }
                });
    }

    private void initSku() {
        skuDialog = new NewProdetailSkuDialog(this);
        proSkuPresenter = new ProSkuPresenter(this);

        skuDialog.setUsage(1);
        skuDialog.setSkuOperationListener(this);
        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void getAreaListError() {

            }

            @Override
            public void getAreaListSuccess(String baseParser) {

            }

            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                if (proSkuInfoBean == null) {
                    return;
                }

                // The spec data is kept in the field, then tagged with this screen's item, region,
                // stock type and exchange id before the dialog gets it.
                IntegralAmountExchangeDetailActivity.this.proSkuInfoBean = proSkuInfoBean;

                proSkuInfoBean.setLocalItemId(itemId);
                proSkuInfoBean.setRegionCode(regionCode);
                proSkuInfoBean.setStockType(BaseParser.parseInt(stockType));
                proSkuInfoBean.setPointsExchangeId(pointsExchangeId);
                if (skuDialog != null) {
                    // Operation type 4, together with usage 1 set above; the chosen spec comes
                    // back through the SkuOperationListener methods, buyNow here.
                    skuDialog.setDataAndOperationType(proSkuInfoBean, 4);
                    skuDialog.show();
                }

            }

        });

        // With stockType "0" this check is true, so regionCode is taken from the first locally
        // stored NextDayAddressBean whose proId equals itemId; if no row matches, regionCode stays
        // empty.
        if (BaseParser.parseInt(stockType) != 1 && BaseParser.parseInt(stockType) != 2) {
            List<NextDayAddressBean> list = DataSupport.where("proId = ?", itemId).find(NextDayAddressBean.class);
            if (!ListUtils.isEmpty(list)) {
                regionCode = list.get(0).getRegionCode();
            }
        }
    }

    /**
     * 弹出兑换确认框
     *
     * @param selectSkuMap
     */
    private void popExchangeDialog(Map<String, Object> selectSkuMap) {
        // Each call makes a new dialog that replaces the field; after the right button it stays
        // open until submitSuccessResult or submitFailResult dismisses it.
        confirmDialog = new ConfirmDialog((Activity) mContext);
        confirmDialog.getTitleView().setText("是否确定兑换?");
        confirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map values are cast to String, so ItemCount and SkuId must be stored as
                // text; ItemCount is then parsed to an int, for example "2" to 2.
                getPresenter().submitPointsAndAmountExchangeItem(pointsExchangeId, BaseParser.parseInt((String) selectSkuMap.get("ItemCount")), (String) selectSkuMap.get("SkuId"));
            }
        });
        confirmDialog.show();
    }

    private void getSkuInfo(String groupActivityId) {
        /**获取商品详情规格数据*/
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("CustomerId", Constants.getCustomerId());
        infoMap.put("ItemId", itemId);
        infoMap.put("StockType", stockType);
        infoMap.put("RegionCode", StringUtils.isEmpty(regionCode) ? "" : regionCode);
        // A null or "0" package sends an empty PackageId; any other value goes as is.
        infoMap.put("PackageId", (packageId == null || ("0").equals(packageId)) ? "" : packageId);
        infoMap.put("PickStoreId", pickStoreId);
        infoMap.put("isRecruit", "0");
        infoMap.put("GroupActivityId", groupActivityId);
        infoMap.put("PointsExchaneId", pointsExchangeId);
        // ItemNumber is put as the integer 1, while the other values are strings.
        infoMap.put("ItemNumber", 1);
        if (proSkuPresenter != null) {
            proSkuPresenter.getItemSkuInfo(infoMap);
        }
    }


    private void showBannerPager(IntegralAmountDetailBean bean) {
        mPointsExchangeTips.setText(bean.getPointsExchaneTips());
        mIntegralAmountTitle.setText(bean.getTitle());

        String[] pictures = bean.getPicUrlList();
        banners = new ArrayList<>();
        // A null or empty picture array leaves the banner list empty, and the adapter is still
        // built from it.
        if (pictures != null && pictures.length > 0) {
            for (String img : pictures) {
                BaseModel model = new BaseModel();
                model.setPicUrl(img);
                banners.add(model);
            }
        }
        int displayWidth = DimensUtil.getDisplayWidth(this);
        bannerAdapter = new BannerAdapter(this, banners, displayWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg);
        mDetailImgVp.setAdapter(bannerAdapter);
        mImgPageTv.setText(String.format("1/%s", bannerAdapter.getCount()));
    }

    private void loadH5(IntegralAmountDetailBean bean) {
        if (bean == null) {
            return;
        }
        if (StringUtils.notBank(itemId)) {
            // The base URL's "http:" is swapped for "https:" and itemType is fixed at 1; nothing
            // loads when itemId is blank.
            mDetailH5Url = String.format("%s/pageDetail?itemId=%s&itemType=%s", Constants.getLdyH5Url().replace("http:","https:"), itemId, "1");
            mDetailWebView.loadUrl(mDetailH5Url);
        }
    }


    private void setExchangeStatus(IntegralAmountDetailBean bean) {
        // Status 1 (not enough points) and status 2 (all exchanged) disable the button and give it
        // the disabled colour; any other status leaves the button as laid out.
        if (bean.getItemStatus() == 1) {
            mExchangeTv.setBackgroundResource(R.color.rc_picsel_toolbar_send_text_disable);
            mExchangeTv.setText("积分不足");
            mExchangeTv.setEnabled(false);
            mExchangeTv.setClickable(false);
        } else if (bean.getItemStatus() == 2) {
            mExchangeTv.setBackgroundResource(R.color.rc_picsel_toolbar_send_text_disable);
            mExchangeTv.setText("已兑完");
            mExchangeTv.setEnabled(false);
            mExchangeTv.setClickable(false);
        }
    }

    @Override
    public void showIntegralAmountDetail(IntegralAmountDetailBean bean) {
        mBean = bean;
        showBannerPager(bean);
        loadH5(bean);
        setExchangeStatus(bean);
    }

    @Override
    public void submitSuccessResult(String exchangeId) {


        // A simple points item is finished once it is submitted; any other item gets an order with
        // the returned id and goes to payment.
        if ("1".equals(mBean.getIsSimplePointsItem())) {
            //直接兑换成功
            ToastUtil.showToast(this, "兑换成功");

            confirmDialog.dismiss();
        } else {
            //跳转支付
            OrderBean order = new OrderBean();
            order.setTid(exchangeId);
            order.setPointsExchangeId(pointsExchangeId);
            UIHelper.startPayOrder(this, order);
            skuDialog.dismiss();
        }

    }

    @Override
    public void submitFailResult(String message) {
        if ("1".equals(mBean.getIsSimplePointsItem())) {
            confirmDialog.dismiss();

        }
        ToastUtil.showToast(this, message);
    }

    @Override
    public void buyNow(Map<String, Object> selectItemSkuIdMap, Button operationBtn) {
        // Ignores the spec dialog until the detail has arrived, because the choice between
        // confirming and submitting directly depends on it.
        if (mBean == null) {
            return;
        }
        if ("1".equals(mBean.getIsSimplePointsItem())) {
            popExchangeDialog(selectItemSkuIdMap);
        } else {
            getPresenter().submitPointsAndAmountExchangeItem(pointsExchangeId, BaseParser.parseInt((String) selectItemSkuIdMap.get("ItemCount")), (String) selectItemSkuIdMap.get("SkuId"));
        }

    }

    @Override
    public void addCart(Map<String, Object> selectItemSkuIdMap, Button operationBtn) {

    }

}
