/*
 * Shows the detail page for one points-exchange item, either a coupon or a physical product, and
 * runs its exchange. On creation it reads the item passed in the intent and asks the presenter for
 * coupon details. showIntegralExcnangeDetailData then stores those details in mBean, fills the
 * views and, for a product, asks ProSkuPresenter for SKU and stock data, which it keeps in
 * mProskuInfoBean. The exchange button branches on coupon type and exchange method: coupons and
 * store pickup go through a confirm dialog that submits the exchange, while delivered products go
 * through a SKU dialog or straight to the exchange page. A successful submission comes back in
 * showExchangeResultData, which posts events and shows the result dialog.
 */
package app.zalletix.view.integral;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.IntegralParadiseEvent;
import app.zalletix.model.event.MeFragmentEvent;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.integral.IntegralExchangeProDetailContract;
import app.zalletix.presenter.integral.IntegralExchangeProDetailPresenter;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.found.IntegralApplyStoreActivity;
import app.zalletix.view.product.productList.TicketToGoodsListActivity;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import rx.functions.Action1;

/**
 * MVP view for the exchange detail screen; its presenter sends coupon details and exchange results
 * back through the two contract callbacks near the end of the class.
 */
public class IntegralExchangeProDetailActivity extends LdyBaseMvpActivity<IntegralExchangeProDetailContract.View, IntegralExchangeProDetailPresenter> implements IntegralExchangeProDetailContract.View {

    /**
     * Intent key for the IntegralExchangeBean this screen needs; onCreateMvp reads it and calls
     * getCouponId on it without a null check, so every launch must supply it.
     */
    public static final String EXTRA_INTEGRAL_EXCHANGE = "EXTRA_INTEGRAL_EXCHANGE";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.remain_num_tv)
    TextView mRemainNumTv;
    @BindView(R.id.exchange_integral_num_tv)
    TextView mExchangeIntegralNumTv;
    @BindView(R.id.use_limit_time_tv)
    TextView mUseLimitTimeTv;
    @BindView(R.id.use_limit_rang_tv)
    TextView mUseLimitRangTv;
    @BindView(R.id.use_limit_rang_ll)
    LinearLayout mUseLimitRangLl;
    @BindView(R.id.delivery_condition_tv)
    TextView mDeliveryConditionTv;
    @BindView(R.id.delivery_condition_ll)
    LinearLayout mDeliveryConditionLl;
    @BindView(R.id.use_rang_tv)
    TextView mUseRangTv;
    @BindView(R.id.apply_shop_tv)
    TextView mApplyShopTv;
    @BindView(R.id.exchange_tv)
    TextView mExchangeTv;
    @BindView(R.id.use_condition_tv)
    TextView mUseConditionTv;
    @BindView(R.id.use_condition_ll)
    LinearLayout mUseConditionLl;

    /**
     * Item passed in by the caller; it supplies the title, picture, point cost, record ID and the
     * exchange method that the exchange button branches on.
     */
    private IntegralExchangeBean mIntegralExchangeBean;
    private String mCouponId;
    /**
     * Coupon details from the presenter; null until the first response, and the click handlers
     * return early while it is null.
     */
    private CouponDetailBean mBean;
    private ProSkuPresenter proSkuPresenter;
    /**
     * SKU and stock info for a product coupon, filled later by the getSkuInfo callback; while it
     * is null, exchangeProduct falls through to the out-of-stock toast.
     */
    private ProSkuInfoBean mProskuInfoBean;
    private NewProdetailSkuDialog skuDialog;
    /**
     * Region code of a locally stored address record for the product, set only when a matching
     * record exists; it is passed to the SKU dialog, with null replaced by an empty string.
     */
    private String regionCode;
    /**
     * Bottom sheet for choosing delivery or store pickup; it is created on first use and reused
     * afterwards.
     */
    private BottomSheetDialog dialog = null;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_exchange_pro_detail;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        setU1cityBaseToolBar(mToolbar,"积分兑换详情");

        // Second presenter used only for SKU lookups, separate from the MVP presenter returned by
        // createPresenter.
        proSkuPresenter = new ProSkuPresenter(this);

        mIntegralExchangeBean = (IntegralExchangeBean) getIntent().getSerializableExtra(EXTRA_INTEGRAL_EXCHANGE);
        // The coupon ID is kept in its own field because the detail query, the apply-store screen
        // and the exchange page all key on it.
        mCouponId = mIntegralExchangeBean.getCouponId();

        // Data is requested before the clicks are bound; the handlers do nothing until the
        // response arrives because they check mBean.
        queryData();
        bindEvent();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    public IntegralExchangeProDetailPresenter createPresenter() {
        return new IntegralExchangeProDetailPresenter(this);
    }

    protected void queryData(){
        // The numeric customer ID is turned into a String by concatenation to match the
        // presenter's parameter.
        getPresenter().getCouponInfo(Constants.getCustomerId()+"",mCouponId);
    }

    private void bindEvent(){
        //申请店铺
        RxView.clicks(mApplyShopTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.setClass(mContext, IntegralApplyStoreActivity.class);
                // The coupon ID is sent under the "recordId" key here, while toGoodsList sends the
                // detail's own record ID under the same key.
                intent.putExtra("recordId", mCouponId);
                startActivity(intent, false);
            }
        });

        //使用范围
        RxView.clicks(mUseLimitRangTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toGoodsList();
            }
        });

        //立即兑换
        RxView.clicks(mExchangeTv).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mBean == null) return;
                // Type 4 is a physical-product exchange. For it, the method on the passed-in item
                // picks the path: 1 goes straight to exchangeProduct, 0 to the confirm dialog, 2
                // to the delivery/pickup chooser, and any other value does nothing. Every other
                // coupon type goes to the confirm dialog.
                if(mBean.getCouponType()==4){
                    if(mIntegralExchangeBean!=null){
                        if(mIntegralExchangeBean.getExchageMethod() == 1){
                            exchangeProduct();
                        }else if(mIntegralExchangeBean.getExchageMethod() == 0){
                            showRightNowExchangeDialog();
                        }else if(mIntegralExchangeBean.getExchageMethod() == 2){
                            showExchangeModelDialog();
                        }
                    }
                }else {
                    showRightNowExchangeDialog();
                }

            }
        });
    }

    private void showRightNowExchangeDialog() {
        DefaultDialog.getInstance()
                .getDialog(this)
                .content("是否确定兑换")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Submits with the passed-in item's record ID rather than mBean's; the
                        // presenter answers through showExchangeResultData.
                        getPresenter().submitPointExchange(Constants.getCustomerId()+"",mIntegralExchangeBean.getRecordId());
                    }
                }).show();
    }

    private void showExchangeModelDialog() {
        if(this.dialog == null){
            this.dialog = new BottomSheetDialog(this);
        }
        // The layout is set again on every show, so the three click listeners below are attached
        // to the newly inflated views each time.
        this.dialog.setContentView(R.layout.dialog_integral_exchange_mode);
        this.dialog.show();
        Window window=this.dialog.getWindow();
        if(window!=null){
            window.findViewById(R.id.ll_ExpressDelivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Express delivery closes the sheet and continues as a delivered product,
                    // while store pickup continues as a plain confirmed exchange.
                    dialog.dismiss();
                    exchangeProduct();
                }
            });
            window.findViewById(R.id.ll_ToShop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showRightNowExchangeDialog();
                }
            });
            window.findViewById(R.id.ll_CloseExchangeModelDialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 使用范围
     */
    private void toGoodsList() {
        if (mBean == null) return;
        Intent intent = new Intent();
        if(mBean.getCouponType()==4){
            // A product exchange opens the product page instead of a goods list.
            UIHelper.startGoodsDetail(IntegralExchangeProDetailActivity.this, mBean.getLocalItemId());
        } else {
            // Other coupons open the goods list filtered either by applicable items (flag "1") or
            // by the category list; if neither applies, the tap does nothing.
            if ("1".equals(mBean.getIsApplicableItem())) {
                switch (mBean.getCouponType()) {
                    case 3:
                        // Builds the list subtitle. For type 3, a subtitle "满100可用" with value 20
                        // and name "券" gives "满100减20元券". Type 5 keeps the subtitle up to the
                        // first full-width parenthesis, types 1 and 4 use value plus name, and any
                        // other type sets no subtitle.
                        intent.putExtra("secondTitle", mBean.getSubTitle().replace("可用", "") + "减" + mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 5:
                        intent.putExtra("secondTitle", mBean.getSubTitle().split("（")[0] + mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 4:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 1:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                }
                intent.putExtra("recordId", mBean.getRecordId());
                intent.putExtra("isApplicableItem", mBean.getIsApplicableItem());
                intent.putExtra("useCouponTerminal", mBean.getUseCouponTerminal());
                intent.putExtra("ticketDetail", "ticketDetail");
                intent.putExtra("type",1);
                intent.setClass(this, TicketToGoodsListActivity.class);
                startActivity(intent);
            } else if (!ListUtils.isEmpty(mBean.getApplicableCategoryList())) {
                switch (mBean.getCouponType()) {
                    case 3:
                        intent.putExtra("secondTitle", mBean.getSubTitle().replace("可用", "") + "减" + mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 5:
                        intent.putExtra("secondTitle", mBean.getSubTitle().split("（")[0] + mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 4:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 1:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                }
                intent.putExtra("recordId", mBean.getRecordId());
                intent.putExtra("applicableCategoryList", (Serializable) mBean.getApplicableCategoryList());
                intent.putExtra("useCouponTerminal", mBean.getUseCouponTerminal());
                intent.putExtra("ticketDetail", "ticketDetail");
                intent.putExtra("type",1);
                intent.setClass(this, TicketToGoodsListActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 实物兑换
     */
    private void exchangeProduct() {
        //有规格且有库存的实物商品，先弹出商品规格选择窗
        if (mBean != null && mBean.getSkuProps() != null && mBean.getSkuProps().size() > 0 && mProskuInfoBean != null && mProskuInfoBean.getStoreCount() > 0) {
            if (skuDialog == null) {
                skuDialog = new NewProdetailSkuDialog(this);
            }
            if (mProskuInfoBean != null) {
                // Fills the SKU bean with the exchange context before handing it to the dialog:
                // point cost, product ID, business type 1 and the cached region code.
                mProskuInfoBean.setExchangePoint(mIntegralExchangeBean.getExchagePointNum());
                mProskuInfoBean.setLocalItemId(mBean.getLocalItemId());
                mProskuInfoBean.setBusinessType(1);
                mProskuInfoBean.setRegionCode(StringUtils.isEmpty(regionCode) ? "" : regionCode);
                skuDialog.setDataAndOperationType(mProskuInfoBean, 1);
            }
            skuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
                @Override
                public void addCart(Map<String, Object> params, Button mBuyBtn) {
                }

                @Override
                public void buyNow(Map<String, Object> params, Button mBuyBtn) {
                    // The chosen SKU's ID is read from the dialog params under "SkuId" and passed
                    // with the coupon ID to the exchange page.
                    UIHelper.startIntegralExchangePage(IntegralExchangeProDetailActivity.this,
                            mIntegralExchangeBean.getCouponId(), params.get("SkuId").toString());
                }
            });
            if (skuDialog != null && mProskuInfoBean != null) {
                skuDialog.show();
            }
        }else if(mProskuInfoBean!=null && mProskuInfoBean.getStoreCount() > 0){
            //针对没有规格商品的兑换
            UIHelper.startIntegralExchangePage(IntegralExchangeProDetailActivity.this,mIntegralExchangeBean.getCouponId(),"0");
        }else {
            // This toast also shows while mProskuInfoBean is still null, that is, before the SKU
            // response has arrived.
            showToast("商品库存不足!");
        }
    }

    @Override
    public void showIntegralExcnangeDetailData(CouponDetailBean bean) {
        mBean = bean;
        if(bean.getLocalItemId() != null) {
            // LitePal query for locally stored address records with this product ID; only the
            // first match's region code is used.
            List<NextDayAddressBean> nextDayAddressBeans = DataSupport.where("proId = ?", mBean.getLocalItemId()).find(NextDayAddressBean.class);
            if (nextDayAddressBeans != null && nextDayAddressBeans.size() != 0) {
                regionCode = nextDayAddressBeans.get(0).getRegionCode();
            }
        }
        WelreVioImageLoader.getInstance().loadImage(mIntegralExchangeBean.getPicUrl(), R.drawable.list_loading_goods2, mPicIv);
        if (StringUtils.notBank(mIntegralExchangeBean.getTitle())) {
            mTitleTv.setText(mIntegralExchangeBean.getTitle());
        }
        if (StringUtils.notBank(bean.getRemainNum() + "")) {
            // A value of -1 shows "无限" (unlimited); otherwise, for example, 5 shows "仅剩5件" (only 5
            // left).
            mRemainNumTv.setText(bean.getRemainNum() == -1?"无限":"仅剩" + bean.getRemainNum() + "件");
        }
        if (StringUtils.notBank(bean.getExchangePointNum() + "")) {
            mExchangeIntegralNumTv.setText(bean.getExchangePointNum() + "积分");
        }
        if (StringUtils.notBank(bean.getStartTime()) && StringUtils.notBank(bean.getEndTime())) {
            // Keeps only the part of each timestamp before the first space, replaces its hyphens
            // with dots, and joins start and end with a hyphen.
            mUseLimitTimeTv.setText(bean.getStartTime().split(" ")[0].replace("-", ".") + "-" + bean.getEndTime().split(" ")[0].replace("-", "."));
        }
        if (StringUtils.notBank(bean.getSubTitle())) {
            mUseLimitRangTv.setText(bean.getSubTitle());
        }
        if (StringUtils.notBank(bean.getAvailablePoint() + "") && StringUtils.notBank(bean.getExchangePointNum() + "")) {
            //判断兑换条件是否满足
            if (bean.getAvailablePoint() < bean.getExchangePointNum()) {
                mExchangeTv.setText("积分不足");
                mExchangeTv.setEnabled(false);
                mExchangeTv.setBackgroundResource(R.drawable.bg_solid_999999_corners_20);
            } else {
                mExchangeTv.setEnabled(true);
            }
        }
        //表示实物兑换
        mDeliveryConditionLl.setVisibility(bean.getCouponType()==4?View.VISIBLE:View.GONE);
        //实物兑换不显示使用范围
        mUseLimitRangLl.setVisibility(bean.getCouponType()==4?View.GONE:View.VISIBLE);
        if(bean.getCouponType()==4){
            mDeliveryConditionTv.setText("1.兑换后若长时间内未收到商品，请与商家及时取得联系，查询商品寄送状态。\n"
                    + "2.请先验货确认后再签收积分商品，若发现商品出现问题，可联系商家申请处理。\n"
                    + "3.积分商品一经兑换不支持退换，且不退还积分。");
        }

        //使用范围
        if(bean.getCouponType()==4){
            // For physical products the wording follows the exchange method in the fetched
            // details, while the exchange button uses the method on the passed-in item.
            if(bean.getExchageMethod() == 0) {
                mUseRangTv.setText("该券限线下门店使用");
            }else if(bean.getExchageMethod() == 1){
                mUseRangTv.setText("该礼品券兑换后的商品仅支持快递配送");
            }else if(bean.getExchageMethod() == 2){
                mUseRangTv.setText("该礼品券兑换后的商品可通过快递配送，也可直接凭此券在线下门店使用");
            }
        }else{
            // Terminal 0 means stores only, 1 means online only and 2 means both; any other value
            // leaves the text unchanged.
            if (bean.getUseCouponTerminal() == 0) {
                mUseRangTv.setText("该券限线下门店使用");
            } else if (bean.getUseCouponTerminal() == 1) {
                mUseRangTv.setText("该券限线上购物使用");
            } else if (bean.getUseCouponTerminal() == 2) {
                mUseRangTv.setText("该券线上线下通用");
            }
        }

        //具体使用需要申请加盟店，如果是仅快递配送或限线上使用的就不需要
        if(bean.getExchageMethod() == 1 || (bean.getUseCouponTerminal() ==1)){
            // The apply-store link is hidden for express-only exchanges and for online-only
            // coupons.
            mApplyShopTv.setVisibility(View.GONE);
        }else{
            mApplyShopTv.setVisibility(View.VISIBLE);
        }

        // This overrides the coupon-type setting above: the delivery block is shown for every
        // exchange method except 0, whatever the coupon type.
        mDeliveryConditionLl.setVisibility(bean.getExchageMethod()==0?View.GONE:View.VISIBLE);

        //使用条件：使用限制提示+抵扣金额提示
        StringBuilder builder = new StringBuilder();
        if(StringUtils.notBank(bean.getCouponLimitTips())){
            builder.append(bean.getCouponLimitTips());
        }
        // The newline is added only when both tips are present, so a single tip shows without an
        // extra line.
        if(StringUtils.notBank(bean.getCouponLimitTips()) && StringUtils.notBank(bean.getCanUseDepositTips())){
            builder.append("\n");
        }
        if(StringUtils.notBank(bean.getCanUseDepositTips())){
            builder.append(bean.getCanUseDepositTips());
        }

        if(StringUtils.notBank(builder.toString())){
            mUseConditionTv.setText(builder.toString());
        }

        // The section is shown when at least one tip is non-blank and hidden when both are blank.
        if(StringUtils.notBank(bean.getCouponLimitTips()) || StringUtils.notBank(bean.getCanUseDepositTips())){
            mUseConditionLl.setVisibility(View.VISIBLE);
        }else{
            mUseConditionLl.setVisibility(View.GONE);
        }

        // A non-blank apply range replaces the subtitle written earlier into the same view.
        if (StringUtils.notBank(bean.getCouponApplyRange()))
            mUseLimitRangTv.setText(bean.getCouponApplyRange());

        // 如果兑换的是商品
        if(!StringUtils.isEmpty(bean.getLocalItemId())){
            //查询商品规格信息
            getSkuInfo(bean);
        }
    }

    /**
     * Requests stock type "0" for this product; the contract callback stores the result in
     * mProskuInfoBean, which exchangeProduct reads when the user exchanges.
     */
    private void getSkuInfo(CouponDetailBean bean){
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", Constants.getCustomerId());
        map.put("ItemId", bean.getLocalItemId());
        map.put("StockType", "0");
        proSkuPresenter.getItemSkuInfo(map);
        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean bean) {
                mProskuInfoBean = bean;
            }

            @Override
            public void getAreaListSuccess(String json) {

            }

            @Override
            public void getAreaListError() {

            }
        });
    }

    @Override
    public void showExchangeResultData(IntegralExchangeResultBean bean) {
        // Posts both events with true to EventBus subscribers after a successful exchange.
        EventBus.getDefault().post(new IntegralParadiseEvent(true));
        EventBus.getDefault().post(new MeFragmentEvent(true));

        MaterialDialog dialog = DefaultDialog.getInstance()
                .getDialog(this)
                .title("兑换成功")
                .customView(R.layout.integral_exchange_coupon_result,false)
                .positiveText("查看此券")
                .negativeText("关闭")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The positive button opens the coupon list; the negative button only
                        // closes the dialog.
                        Intent intent1 = new Intent(IntegralExchangeProDetailActivity.this, NewCouponActivity.class);
                        startActivity(intent1,false);
                    }
                }).show();

        // The custom view was given to the builder, so its text views are looked up after show().
        TextView resultTipsTv = (TextView) dialog.getCustomView().findViewById(R.id.result_tips_tv);
        TextView couponNoTv = (TextView) dialog.getCustomView().findViewById(R.id.coupon_no_tv);

        resultTipsTv.setText(SpannableStringUtil.getColoredText("您获得的商品兑换券已放入[我的券]中，到门店出示此券可兑换该商品。",
                getResources().getColor(R.color.main_color), 12, 17));

        // The coupon-number view keeps its layout text when the result has no exchange code.
        if(StringUtils.notBank(bean.getExchageCode())){
            couponNoTv.setText(SpannableStringUtil.getColoredText("券号："+bean.getExchageCode(), getResources().getColor(R.color.main_color) , 3));
        }
    }

}
