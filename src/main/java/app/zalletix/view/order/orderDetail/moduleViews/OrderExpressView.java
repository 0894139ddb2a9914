/*
 * Shows the shipping-related sections of an order detail screen: the store-pickup address, a
 * cancel-order record, an after-sale entry, the courier block and the receiver block. It also
 * shows a mixed-payment failure notice that the host toggles on its own. The host calls setData
 * with an order and a supplier id. setData stores both in fields and runs each section's setup,
 * which shows or hides that section's layout from flags on the order. The click handler reads the
 * same stored order and supplier id to choose which detail screen to open, so setData must run
 * before any click. The view must live in an OrderDetailNewActivity, whose refund-origin flag
 * feeds the after-sale rules.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.view.customView.CallConfirmDialog;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.view.order.orderExpress.LogisticsDetailActivity;
import app.zalletix.view.order.orderExpress.MultiLogisticsDetailActivity;
import app.zalletix.view.order.refundOrder.RefundGoodsOrderDetailsActivity;
import app.zalletix.view.order.refundOrder.RefundListActivity;
import app.zalletix.view.order.refundOrder.RefundOrderDetailActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.umeng.analytics.MobclickAgent;

public class OrderExpressView extends LinearLayout {
    @BindView(R.id.off_line_store_name_tv)
    TextView offLineStoreNameTv;
    @BindView(R.id.off_line_address_tv)
    TextView offLineAddressTv;
    @BindView(R.id.off_line_store_phone_tv)
    TextView offLineStorePhoneTv;
    @BindView(R.id.off_line_address_location_iv)
    ImageView offLineAddressLocationIv;
    @BindView(R.id.off_line_border_view)
    View offLineBorderView;
    @BindView(R.id.off_line_address_ll)
    LinearLayout offLineAddressLl;
    @BindView(R.id.cancel_title_tv)
    TextView cancelTitleTv;
    @BindView(R.id.cancel_schedule_tv)
    TextView cancelScheduleTv;
    @BindView(R.id.cancel_ll)
    RelativeLayout cancelLl;
    @BindView(R.id.after_sale_title_tv)
    TextView afterSaleTitleTv;
    @BindView(R.id.after_sale_rl)
    RelativeLayout afterSaleRl;
    @BindView(R.id.mix_pay_failed_tv)
    TextView mixPayFailedTv;
    @BindView(R.id.mix_pay_failed_ll)
    LinearLayout mixPayFailedLl;
    @BindView(R.id.logistics_arrow_iv)
    ImageView logisticsArrowIv;
    @BindView(R.id.logistics_iv)
    ImageView logisticsIv;
    @BindView(R.id.express_from_tv)
    TextView expressFromTv;
    @BindView(R.id.express_num_tv)
    TextView expressNumTv;
    @BindView(R.id.multi_logic_tv)
    TextView multiLogicTv;
    @BindView(R.id.logistics_rl)
    RelativeLayout logisticsRl;
    @BindView(R.id.receiver_iv)
    ImageView receiverIv;
    @BindView(R.id.receiver_tv)
    TextView receiverTv;
    @BindView(R.id.receiver_phone_tv)
    TextView receiverPhoneTv;
    @BindView(R.id.receiver_ll)
    LinearLayout receiverLl;
    @BindView(R.id.receiver_address_tv)
    TextView receiverAddressTv;
    @BindView(R.id.receiver_rl)
    RelativeLayout receiverRl;

    /**
     * Host screen, taken by casting the constructor context. It supplies colours, starts the
     * detail screens and provides the refund-origin flag.
     */
    private OrderDetailNewActivity mActivity;
    private OrderBean mBean;
    private CallConfirmDialog confirmDialog;
    /**
     * Computed in setRefundRecord and read later by onViewClicked to choose between the refund
     * detail screen and the returned-goods detail screen. It keeps its last value until setData
     * runs again.
     */
    private boolean mShowRefundRecord; // 展示退款记录

    /**
     * Passed as an extra to the refund, cancel and logistics screens.
     */
    private String supplierId;

    /**
     * Independent of setData: the host decides when the mixed-payment failure row appears.
     */
    public void showMixPayFailed(boolean showOrGone) {
        mixPayFailedLl.setVisibility(showOrGone ? VISIBLE : GONE);
    }

    public void setMixPayFailedText(String failedString) {
        mixPayFailedTv.setText(failedString);
    }

    public OrderExpressView(Context context) {
        this(context, null);
    }

    public OrderExpressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here.
     */
    public OrderExpressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Precondition: the context must be an OrderDetailNewActivity; any other context makes
        // this cast throw ClassCastException.
        mActivity = (OrderDetailNewActivity) context;

        // Inflating before binding is required, because ButterKnife.bind looks up the ids among
        // the children just added and throws if a required id is absent.
        inflate(context, R.layout.view_order_detail_express, this);
        ButterKnife.bind(this);
    }

    /**
     * Each section reads the stored fields, so both assignments must come before the setup calls.
     */
    public void setData(OrderBean mBean, String supplierId) {
        this.mBean = mBean;
        this.supplierId = supplierId;

        // Computed once and shared by two sections: it shows the cancel row and, through the same
        // flag, suppresses the refund record. Example: a cash-on-delivery, single (not
        // multi-return) order with refund status 3 gives true; any other refund status gives
        // false.
        boolean showCancelRecord = mBean.isCashOnDelivery() && this.mBean.getRefundStatus() == 3 && !mBean.isMultiReturnGoodsOrder();
        //门店自提地址
        setOffLineAddress();

        //取消订单记录
        setCancelRecord(showCancelRecord);

        //服务/退款记录
        setRefundRecord(showCancelRecord);

        //物流信息
        initLogistics();

        //收货方信息
        initReciverInfo();
    }

    /**
     * Public so the host can refresh only the pickup block. Store-pickup orders show the name,
     * address and phone; every other order hides the whole block.
     */
    public void setOffLineAddress() {
        if (mBean.isStorePicked()) {
            offLineAddressLl.setVisibility(VISIBLE);
            StringUtils.setText(offLineStoreNameTv, mBean.getStoreName());
            StringUtils.setText(offLineAddressTv, mBean.getStoreAddress());
            StringUtils.setText(offLineStorePhoneTv, mBean.getStoreTelephone());
        } else {
            offLineAddressLl.setVisibility(GONE);
        }
    }

    /**
     * The status text comes from OrderStatusUtil.getRefundStatus for the order's current refund
     * status.
     */
    private void setCancelRecord(boolean showCancelRecord) {
        if (showCancelRecord) {
            cancelScheduleTv.setText(OrderStatusUtil.getRefundStatus(mBean.getRefundStatus()));
            // SpanUtils applies setForegroundColor to the most recently appended span, so only the
            // middle phrase takes the main colour.
            cancelTitleTv.setText(new SpanUtils().append("最近").append("取消订单").setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color)).append("记录").create());
            cancelLl.setVisibility(VISIBLE);
        } else {
            cancelLl.setVisibility(GONE);
        }
    }

    /**
     * The after-sale row shows for multi-return orders, for a reject in progress, or for a refund
     * record. The reject and refund cases are suppressed when the screen was opened from a refund
     * order.
     */
    private void setRefundRecord(boolean showCancelRecord) {
        boolean showRejectRecord = OrderStatusUtil.inReject(mBean) && !mActivity.isFromReFundOrder() && !mBean.isMultiReturnGoodsOrder();
        boolean showReissueRecord = false;
        // A cash-on-delivery order with order status 2 counts as a reissue and blocks the refund
        // record.
        if (mBean.isCashOnDelivery()) {
            if (mBean.getOrderStatus() == 2) {
                showReissueRecord = true;
            }
        }
        // A refund record needs an ongoing refund and none of the competing cases. Example: an
        // in-refund, cash-on-delivery order with refund status 3 shows the cancel row instead, so
        // this stays false.
        mShowRefundRecord = OrderStatusUtil.inReFund(mBean) && !showRejectRecord && !mActivity.isFromReFundOrder() && !showCancelRecord && !showReissueRecord && !mBean.isMultiReturnGoodsOrder();
        if (mBean.isMultiReturnGoodsOrder() || mShowRefundRecord || showRejectRecord) {
            afterSaleRl.setVisibility(VISIBLE);
        } else {
            afterSaleRl.setVisibility(GONE);
        }
    }

    /**
     * Eat-or-pack orders and card orders return early with the block hidden, and the courier
     * labels are left untouched.
     */
    private void initLogistics() {


        if (mBean.isEatOrPack() || mBean.isCardOrder()) {
            logisticsRl.setVisibility(GONE);
            return;
        }

        // nullOrStrToEmpty keeps a missing value from printing as text. The labels are filled
        // before the visibility checks, so the multi-package branch below can overwrite them.
        expressFromTv.setText("快递公司：" + StringUtils.nullOrStrToEmpty(mBean.getExpressName()));
        expressNumTv.setText("快递单号：" + StringUtils.nullOrStrToEmpty(mBean.getExpressNo()));


        // A missing tracking number hides the block here, but the multi-package branch below makes
        // it visible again regardless.
        if (StringUtils.isEmpty(mBean.getExpressNo())) {
            logisticsRl.setVisibility(GONE);
        } else {
            logisticsRl.setVisibility(VISIBLE);
        }
        // Single shipment: the row is tappable, and shows its arrow, only when both the courier
        // name and the tracking number are present.
        if (ListUtils.isEmpty(mBean.getMultiPackageList())) {
            multiLogicTv.setVisibility(GONE);
            if (StringUtils.isEmpty(mBean.getExpressName()) || StringUtils.isEmpty(mBean.getExpressNo())) {
                logisticsRl.setClickable(false);
                logisticsArrowIv.setVisibility(GONE);
            } else {
                logisticsRl.setClickable(true);
                logisticsArrowIv.setVisibility(VISIBLE);
            }
        } else {
            // Tips are split on a full-width comma. Example: "A，B" puts A in the courier line and
            // B in the number line. A tip with no comma replaces only the courier line and leaves
            // the number label as set above.
            if (!StringUtils.isEmpty(mBean.getMultiPackageTips())) {
                String[] tips = mBean.getMultiPackageTips().split("，");
                expressFromTv.setText(tips[0]);
                if (tips.length > 1) {
                    expressNumTv.setText(tips[1]);
                }
            }
            // Multi-package orders are always shown and clickable; a tap opens the multi-logistics
            // screen.
            logisticsRl.setClickable(true);

            logisticsRl.setVisibility(VISIBLE);
            multiLogicTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Public so the host can refresh only this block. It is hidden when name, phone and cleaned
     * address are all empty, and also for store-pickup, scan-purchase, eat-or-pack and card
     * orders.
     */
    public void initReciverInfo() {
        String address = mBean.getReceiverAddress();
        if (address != null) {
            // Strips every literal "null" substring and trims, so an address made only of such
            // pieces and spaces counts as empty below.
            address = address.replace("null", "").trim();
        }
        boolean isEmpty = StringUtils.isEmpty(mBean.getReceiverName()) && StringUtils.isEmpty(mBean.getReceiverMobile()) && StringUtils.isEmpty(address);
        if (isEmpty || mBean.isStorePicked() || mBean.isScanPurchaseOrder() || mBean.isEatOrPack() || mBean.isCardOrder()) {
            receiverRl.setVisibility(GONE);
        } else {
            receiverRl.setVisibility(VISIBLE);
            StringUtils.setText(receiverTv, mBean.getReceiverName());
            StringUtils.setText(receiverPhoneTv, mBean.getReceiverMobile());
            StringUtils.setText(receiverAddressTv, mBean.getReceiverAddress());
        }

    }

    /**
     * The binding class routes taps on these five ids here. Every branch reads mBean, so setData
     * must already have run.
     */
    @OnClick({R.id.off_line_address_location_iv, R.id.off_line_store_phone_tv, R.id.after_sale_rl, R.id.logistics_rl, R.id.cancel_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a branch-info bean from the store address, shop name and coordinates, then
            // opens the map screen. The coordinates become strings by concatenation with an empty
            // string.
            case R.id.off_line_address_location_iv: {
                SubbranchInfoBean bean = new SubbranchInfoBean();
                bean.setAddress(mBean.getStoreAddress());
                bean.setStoreName(mBean.getTmallShopName());
                bean.setLat(mBean.getLatitude() + "");
                bean.setLng(mBean.getLongitude() + "");
                Intent i = new Intent();
                i.setClass(mActivity, SubbranchMapActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("detail_subbranch_info", bean);
                i.putExtras(b);
                mActivity.startActivity(i, false);
                break;
            }
            case R.id.off_line_store_phone_tv:
                callOffLineStore();
                break;
            case R.id.after_sale_rl:
                // After-sale type 1 opens the refund list. The list flag is false when the status
                // text is shipped or completed, and true for any other status.
                if (mBean.getAfterSaleOrderType() == 1) {
                    boolean openRefundList = !("已发货".equals(mBean.getStatus()) || "已完成".equals(mBean.getStatus()));
                    Intent it = new Intent(mActivity, RefundListActivity.class);
                    it.putExtra("order_id", mBean.getTid());
                    it.putExtra("OPEN_REFUND_LIST", openRefundList);
                    mActivity.startActivity(it);
                } else if (mShowRefundRecord) {
                    Intent intent = new Intent(mActivity, RefundOrderDetailActivity.class);
                    intent.putExtra("money_id", mBean.getMoneyId());
                    intent.putExtra("supplierId", supplierId);
                    mActivity.startActivityForResult(intent, 0, false);
                } else {
                    Intent intent = new Intent(mActivity, RefundGoodsOrderDetailsActivity.class);
                    intent.putExtra("return_goods_id", mBean.getGoodsId());
                    intent.putExtra("FROM_ORDER_DETAIL", true);
                    mActivity.startActivityForResult(intent, 0, false);
                }
                break;
            case R.id.cancel_ll:
                UIHelper.startRefundCancelDetail(mActivity, mBean.getMoneyId(), supplierId);
                break;
            case R.id.logistics_rl:
                // Records an analytics event before either logistics screen opens.
                MobclickAgent.onEvent(mActivity, "memberWatchLogisticsEvent");
                if (ListUtils.isEmpty(mBean.getMultiPackageList())) {
                    Intent intent = new Intent(mActivity, LogisticsDetailActivity.class);
                    intent.putExtra("key_order_id", mBean.getTid());
                    intent.putExtra("supplierId", supplierId);
                    mActivity.startActivity(intent, false);
                } else {
                    // Copies each package id, in list order, into an array for the multi-logistics
                    // screen.
                    String[] packageIds = new String[mBean.getMultiPackageList().size()];
                    for (int i = 0; i < mBean.getMultiPackageList().size(); i++) {
                        packageIds[i] = mBean.getMultiPackageList().get(i).getPackageId();
                    }
                    Intent intent = new Intent(mActivity, MultiLogisticsDetailActivity.class);
                    intent.putExtra("key_logistic_ids", packageIds);
                    intent.putExtra("key_order_id", mBean.getTid());
                    intent.putExtra("supplierId", supplierId);
                    mActivity.startActivity(intent, false);
                }
                break;
        }
    }

    /**
     * Does nothing when the store has no phone. The dialog is built on the first tap and reused on
     * later taps.
     */
    private void callOffLineStore() {
        if (StringUtils.isEmpty(mBean.getStoreTelephone())) {
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(mActivity);

            confirmDialog.setCustomTitle("是否拨打" + mBean.getStoreTelephone());
            confirmDialog.setKeepListener(new OnClickListener() {
                public void onClick(View v) {
                    // Tapping the keep button requests CALL_PHONE. On success it starts a direct
                    // call to the store number; on failure it shows a toast. The dialog is
                    // dismissed in both cases.
                    new U1CityPermission.Builder(mActivity).setListener(new OnPermissionListener() {
                        @Override
                        public void onPermissionSuccessful() {
                            Intent mPhoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mBean.getStoreTelephone()));
                            mActivity.startActivity(mPhoneIntent);
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onPermissionFailure() {
                            confirmDialog.dismiss();
                            mActivity.showToast("权限请求失败");
                        }
                    }).build().request(new String[]{Manifest.permission.CALL_PHONE});

                }
            });
            // This button only dismisses the dialog and places no call.
            confirmDialog.setConfirmListener(new OnClickListener() {
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.show();
    }

    public void destroy() {

    }
}
