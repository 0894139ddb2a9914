/*
 * Shows the goods part of an order detail screen, filled from a single OrderBean: the item list,
 * the cost breakdown, the payment line and the buyer's message. The constructor inflates the
 * layout and binds the child views. The host then calls setData, which stores the bean and runs
 * the goods, cost and buyer-message steps in turn, then the gift notice. Most cost rows are a
 * label view and a value view that are shown or hidden together, based on the bean's amounts and
 * the kind of order, and gift orders hide most money rows.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.view.customizedView.common.CommonRecyclerDecoration;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.view.order.orderDetail.OrderGoodsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * FileName: OrderGoodsView
 * Profile: 订单 商品明细
 */

public class OrderGoodsView extends LinearLayout {

    @BindView(R.id.goods_message_name_tv)
    TextView goodsMessageNameTv;
    @BindView(R.id.goods_num_tv)
    TextView goodsNumTv;
    @BindView(R.id.goods_message_rv)
    RecyclerView goodsMessageRv;
    @BindView(R.id.total_description_tv)
    TextView totalDescriptionTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.full_reduce_description_tv)
    TextView fullReduceDescriptionTv;
    @BindView(R.id.full_reduce_tv)
    TextView fullReduceTv;
    @BindView(R.id.package_reduce_description_tv)
    TextView packageReduceDescriptionTv;
    @BindView(R.id.package_reduce_tv)
    TextView packageReduceTv;
    @BindView(R.id.coupon_reduce_description_tv)
    TextView couponReduceDescriptionTv;
    @BindView(R.id.coupon_reduce_tv)
    TextView couponReduceTv;
    @BindView(R.id.carriage_description_tv)
    TextView carriageDescriptionTv;
    @BindView(R.id.carriage_tv)
    TextView carriageTv;
    @BindView(R.id.tariff_description_tv)
    TextView tariffDescriptionTv;
    @BindView(R.id.tariff_tv)
    TextView tariffTv;
    @BindView(R.id.payment_border_view)
    View paymentBorderView;
    @BindView(R.id.payment_tv)
    TextView paymentTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.extra_amount_tv)
    TextView extraAmountTv;
    @BindView(R.id.cash_on_deliver_tip_tv)
    TextView cashOnDeliverTipTv;
    @BindView(R.id.buyer_message_border_view)
    View buyerMessageBorderView;
    @BindView(R.id.buyer_message_tv)
    TextView buyerMessageTv;
    @BindView(R.id.gain_notice_tv)
    TextView gainNoticeTv;
    @BindView(R.id.goods_message_rl)
    RelativeLayout goodsMessageRl;
    @BindView(R.id.process_description_tv)
    TextView processDescriptionTv;
    @BindView(R.id.process_tv)
    TextView processTv;
    @BindView(R.id.optional_reduce_description_tv)
    TextView optionalReduceDescriptionTv;
    @BindView(R.id.optional_reduce_tv)
    TextView optionalReduceTv;
    /**
     * Formats amounts with exactly two decimals, e.g. 12.5 becomes "12.50" and 3.456 becomes
     * "3.46"; only some rows use it, others print the bean's string as is.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");
    /**
     * Set by setData and read again by the item click listener when a tap happens, so the listener
     * always acts on the most recently set order.
     */
    private OrderBean mBean;
    private OrderDetailNewActivity mActivity;

    public OrderGoodsView(final Context context) {
        this(context, null);
    }

    public OrderGoodsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means this view can only be created with an OrderDetailNewActivity as its
        // context; any other context throws ClassCastException here.
        this.mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_goods, this);
        // Must come after inflate, because binding looks up the child views by id and they exist
        // only once the layout has been added to this view.
        ButterKnife.bind(this);
    }

    /**
     * Expects a non-null bean, since every step reads it without a null check; calling again
     * overwrites the stored bean and re-runs all the steps.
     */
    public void setData(OrderBean orderBean) {
        mBean = orderBean;
        initGoodsView();
        initCosts();
        initBuyerMessage();


        //预计礼物文案
        if (!StringUtils.isEmpty(mBean.getExpectGift())) {
            gainNoticeTv.setVisibility(VISIBLE);
            gainNoticeTv.setText("订单发货后可获：" + mBean.getExpectGift());
        } else {
            gainNoticeTv.setVisibility(GONE);
        }
    }


    /**
     * The gift check comes first, so an order that is both a gift and an integral order gets the
     * plain goods header and no total.
     */
    private void initGoodsView() {
        goodsNumTv.setText("共" + mBean.getTotalItemNum() + "件商品");
        //礼物订单订单商品合计不展示
        if (mBean.isGiftOrder()) {
            goodsMessageNameTv.setText("商品信息");
            totalTv.setVisibility(GONE);
            totalDescriptionTv.setVisibility(GONE);
        } else if (mBean.isIntegralOrder()) {//积分商品
            goodsMessageNameTv.setText("积分商品");
            totalTv.setVisibility(GONE);
            totalDescriptionTv.setVisibility(GONE);
        } else {
            goodsMessageNameTv.setText("商品信息");
            // The product amount is a string that is parsed and then formatted, e.g. "25" shows as
            // "¥25.00".
            totalTv.setText("¥" + mDf.format(BaseParser.parseDouble(mBean.getProductAmount())));
            totalTv.setVisibility(VISIBLE);
            totalDescriptionTv.setVisibility(VISIBLE);
        }
        //商品详情
        goodsMessageRv.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsMessageRv.addItemDecoration(new CommonRecyclerDecoration(DimensUtil.dpToPixels(mActivity, 5), Color.parseColor("#ffffff")));
        final OrderGoodsBean[] goodsBeans = mBean.getItemList();
        // Copies the array into a list for the adapter; a null or empty array gives an empty list
        // and so an empty list view.
        ArrayList<OrderGoodsBean> itemBeanList = new ArrayList<>();
        if (goodsBeans != null && goodsBeans.length > 0) {
            for (int index = 0; index < goodsBeans.length; index++) {
                itemBeanList.add(goodsBeans[index]);
            }
        }
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(itemBeanList);
        adapter.setType(0);
        adapter.setGoodsIntegration(mBean.getIntegralOrderNum());
        adapter.setIntegrationGoods(mBean.isIntegralOrder());
        adapter.setPreSaleGoods(mBean.isPreSaleOrder());
        adapter.setGiftGoods(mBean.isGiftOrder());
        adapter.setCardOrder(mBean.isCardOrder());
        adapter.setIsGiftPacksOrder(mBean.isGiftPacksOrder());
        goodsMessageRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsBean bean = (OrderGoodsBean) adapter.getItem(position);
                // Taps on items without a local item id do nothing.
                if (bean != null && !StringUtils.isEmpty(bean.getLocalItemId())) {
                    if (mBean.isCardOrder()) {//卡项详情
                        UIHelper.goCardDetail(mActivity, bean.getLocalItemId());
                    } else {//商品详情
                        // A bargain id counts only if it is non-empty and parses above zero, so
                        // "0" falls through to the normal goods detail.
                        if (!StringUtils.isEmpty(mBean.getBargainId()) && BaseParser.parseInt(mBean.getBargainId()) > 0) {//砍价商品
                            UIHelper.goBargainProDeatilActivity(mActivity, bean.getLocalItemId(), mBean.getBargainId(), "", "");
                        } else {
                            UIHelper.startGoodsDetail(mActivity, bean.getLocalItemId(), String.valueOf(bean.getStoreId()));
                        }
                    }
                }
            }
        });
    }

    /**
     * 主要用来控制付款、运费、金额优惠等。
     * 礼物订单展示付款免费
     */
    private void initCosts() {
        // The processing fee row is shown only for a positive amount on a non-gift order, e.g. 8
        // shows "¥8.00".
        if (mBean.getProcessAmount() > 0 && !mBean.isGiftOrder()) {
            processDescriptionTv.setVisibility(View.VISIBLE);
            processTv.setVisibility(View.VISIBLE);
            processTv.setText("¥" + mDf.format(mBean.getProcessAmount()));
        } else {
            processDescriptionTv.setVisibility(View.GONE);
            processTv.setVisibility(View.GONE);
        }

        // Needs a coupon flag and a parsed value above zero; the value is shown as the raw string,
        // so "5" appears as "- ¥5".
        if (mBean.hasUseCoupon() && BaseParser.parseDouble(mBean.getCouponValue()) > 0 && !mBean.isGiftOrder()) {
            couponReduceDescriptionTv.setVisibility(VISIBLE);
            couponReduceTv.setVisibility(VISIBLE);
            StringUtils.setText(couponReduceDescriptionTv, OrderStatusUtil.getCouponName(mBean.getCouponType()));
            couponReduceTv.setText("- ¥" + mBean.getCouponValue());
        } else {
            couponReduceDescriptionTv.setVisibility(GONE);
            couponReduceTv.setVisibility(GONE);
        }

        if (mBean.getFullReduceMoneyInDouble() > 0 && !mBean.isGiftOrder()) {
            fullReduceDescriptionTv.setVisibility(VISIBLE);
            fullReduceTv.setVisibility(VISIBLE);
            fullReduceTv.setText("- ¥" + mBean.getFullReduceMoney());
        } else {
            fullReduceDescriptionTv.setVisibility(GONE);
            fullReduceTv.setVisibility(GONE);
        }

        // The package reduction rows are always hidden here, whatever the bean holds.
        packageReduceDescriptionTv.setVisibility(GONE);
        packageReduceTv.setVisibility(GONE);

        //NOptional优惠
        if (mBean.getnOptionalReduceMoney() > 0) {
            optionalReduceDescriptionTv.setVisibility(VISIBLE);
            optionalReduceTv.setVisibility(VISIBLE);
            if (StringUtils.isEmpty(mBean.getnOptionalName())) {
                optionalReduceDescriptionTv.setText("N元任选");
            } else {
                optionalReduceDescriptionTv.setText(mBean.getnOptionalName());
            }
            optionalReduceTv.setText("- ¥" + mDf.format(mBean.getnOptionalReduceMoney()));
        } else {
            optionalReduceDescriptionTv.setVisibility(GONE);
            optionalReduceTv.setVisibility(GONE);
        }

        //运费 堂食/打包及礼物订单不展示
        if (mBean.isEatOrPack() || mBean.isGiftOrder()) {
            carriageTv.setVisibility(GONE);
            carriageDescriptionTv.setVisibility(GONE);
        } else {
            if (mBean.isStorePicked()) {
                carriageTv.setText("免运费");
            } else if (BaseParser.parseDouble(mBean.getTransportAmount()) > 0) {
                carriageTv.setText("¥" + mBean.getTransportAmount());
            } else {
                carriageTv.setText("免运费");
            }

            // Takeaway orders label this row as a delivery fee, all others as freight.
            if (mBean.getIsTakeAwayOrder()) {
                carriageDescriptionTv.setText("配送费");
            } else {
                carriageDescriptionTv.setText("运费");
            }

        }

        //关税
        if (mBean.getTotalTariffAmount() > 0 && !mBean.isGiftOrder()) {
            tariffDescriptionTv.setVisibility(VISIBLE);
            tariffTv.setVisibility(VISIBLE);
            String tariff = "¥" + mDf.format(mBean.getTotalTariffAmount());
            tariffTv.setText(tariff);
        } else {
            tariffDescriptionTv.setVisibility(GONE);
            tariffTv.setVisibility(GONE);
        }

        //付款
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("订单金额：");
        if (mBean.isGiftOrder()) {
            spanUtils.append("免费");
        } else {
            spanUtils.append("¥" + mBean.getPayment());
        }
        // SpanUtils applies style calls to the text appended last, so only the amount or the free
        // label gets the main colour and bold, not the leading label.
        spanUtils.setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color))
                .setBold();
        paymentTv.setText(spanUtils.create());
        // The account and extra amount tips are hidden when the order status is 1 or 2, even if
        // tip text is present.
        if (!StringUtils.isEmpty(mBean.getAccountAmountTips()) && mBean.getOrderStatus() != 1 && mBean.getOrderStatus() != 2) {
            amountTv.setVisibility(View.VISIBLE);
            amountTv.setText(mBean.getAccountAmountTips());
        } else {
            amountTv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mBean.getExtraAmountTips()) && mBean.getOrderStatus() != 1 && mBean.getOrderStatus() != 2) {
            extraAmountTv.setVisibility(View.VISIBLE);
            extraAmountTv.setText(mBean.getExtraAmountTips());
        } else {
            extraAmountTv.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mBean.getIntegralReduceAmountTips())) {
            integralTv.setText(mBean.getIntegralReduceAmountTips());
            integralTv.setVisibility(View.VISIBLE);
        } else {
            integralTv.setVisibility(View.GONE);
        }

        //货到付款的提示文案
        if (mBean.isCashOnDelivery()) {
            cashOnDeliverTipTv.setVisibility(View.VISIBLE);
            StringUtils.setText(cashOnDeliverTipTv, "(" + mBean.getCashOnDeliveryTips() + ")");
        } else {
            cashOnDeliverTipTv.setVisibility(View.GONE);
        }

        // Must run after the four tip views have their visibility set above. If none is visible,
        // the payment line gets 10dp of bottom padding to space the section; otherwise it gets
        // none.
        if (hasOneShow(extraAmountTv, amountTv, integralTv, cashOnDeliverTipTv)) {
            paymentTv.setPadding(0, 0, 0, 0);
        } else {
            paymentTv.setPadding(0, 0, 0, DimensUtil.dpToPixels(mActivity, 10));
        }
    }

    /**
     * Returns true as soon as one view is VISIBLE; GONE and INVISIBLE both count as not shown, and
     * an empty argument list gives false.
     */
    private boolean hasOneShow(View... views) {
        if (ArrayUtils.isEmpty(views)) {
            return false;
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i].getVisibility() == VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 买家留言
     */
    private void initBuyerMessage() {
        // With no message the border goes INVISIBLE rather than GONE, so it still takes its space
        // in the layout while the text is removed.
        if (StringUtils.isEmpty(mBean.getBuyerMessage())) {
            buyerMessageTv.setVisibility(GONE);
            buyerMessageBorderView.setVisibility(INVISIBLE);
        } else {
            buyerMessageTv.setVisibility(VISIBLE);
            buyerMessageBorderView.setVisibility(VISIBLE);
            buyerMessageTv.setText("买家留言：" + mBean.getBuyerMessage());
        }

    }

    public void destroy() {

    }
}
