/*
 * Shows the return-shipment part of a refund-goods detail screen: the carrier and tracking number
 * the buyer entered, or a prompt to enter them, plus the address the goods go back to. It must sit
 * inside a RefundGoodsOrderDetailsActivity, and that activity's return status and isShowExpress
 * flag decide what is visible. setOrderData stores the order. When the status is 1 and express is
 * shown, it also reveals the title and asks the activity for express info. setExpressInfo fills
 * the shipment and address sections from whatever bean it is given. A tap on the title, the modify
 * link or the set-logistics row opens RefundModifyExpressInfoActivity with both stored beans.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.order.refundAction.RefundModifyExpressInfoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class RefundGoodsExpressView extends LinearLayout {

    @BindView(R.id.activity_refund_goods_detail_express_info_tv)
    TextView reimbursedExpressTitleTv;
    @BindView(R.id.activity_refund_goods_detail_modify_express_tv)
    TextView modifyExpressTv;
    @BindView(R.id.express_info_border_view)
    View expressInfoBorderView;
    @BindView(R.id.activity_refund_goods_detail_express_title_rl)
    LinearLayout expressTitleRl;
    @BindView(R.id.activity_refund_goods_detail_receivers_express_tv)
    TextView reimbursedExpressTv;
    @BindView(R.id.activity_refund_goods_detail_express_main_ll)
    LinearLayout expressMainLl;
    @BindView(R.id.activity_refund_goods_detail_no_receivers_tv)
    TextView noSentAdressTv;
    @BindView(R.id.activity_refund_goods_detail_odd_num_tv)
    TextView oddNumberTv;
    @BindView(R.id.activity_refund_goods_detail_receivers_tv)
    TextView receiversTv;
    @BindView(R.id.activity_refund_goods_detail_receivers_phone_tv)
    TextView receiverPhoneTv;
    @BindView(R.id.activity_refund_goods_detail_receivers_address_tv)
    TextView receiverAddressTv;
    @BindView(R.id.activity_refund_goods_detail_receivers_receiver_remark_tv)
    TextView receiverRemarkTv;
    @BindView(R.id.activity_refund_goods_detail_set_logistic_ll)
    LinearLayout setExpressRl;
    @BindView(R.id.activity_refund_goods_detail_no_logistic_ll)
    LinearLayout writeExpressRl;
    @BindView(R.id.activity_refund_goods_detail_receivers_rl)
    RelativeLayout addressRl;
    @BindView(R.id.activity_refund_goods_detail_back_info_ll)
    LinearLayout backInfoLl;

    /**
     * Host activity, cast from the constructor's context; its return status and isShowExpress flag
     * drive the visibility choices in both setters.
     */
    private RefundGoodsOrderDetailsActivity mActivity;
    // 订单详情
    private OrderBean mOrderBean;
    // 物流信息
    private ExpressInfoBean mExpressInfoBean;

    public RefundGoodsExpressView(Context context) {
        this(context, null);
    }

    public RefundGoodsExpressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RefundGoodsExpressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException if this view is inflated under any other context,
        // such as a wrapper around the activity.
        mActivity = (RefundGoodsOrderDetailsActivity) context;
        inflate(context, R.layout.view_refund_goods_express, this);
        // Binding must follow inflate, because it looks up each annotated id among the children
        // just added; a missing id fails here.
        ButterKnife.bind(this);
    }


    public void setOrderData(OrderBean mOrderBean) {
        this.mOrderBean = mOrderBean;
        // The same status-equals-1 and isShowExpress test guards the return-address block in
        // setExpressInfo; any other status hides the title and requests nothing.
        if (mActivity.getReturnGoodsStatus() == 1 && mActivity.isShowExpress()){
            expressTitleRl.setVisibility(VISIBLE);
            // Asks the host for the shipment data; this view does not load it itself.
            mActivity.getExpressInfo();
        } else {
            expressTitleRl.setVisibility(GONE);
        }
    }
    public void setExpressInfo(ExpressInfoBean expressInfoBean){
        this.mExpressInfoBean = expressInfoBean;
        // The filled state needs a non-null bean, a non-empty express number and isShowExpress; a
        // bean with only a carrier name and no number falls to the prompt branch.
        if (expressInfoBean != null && !StringUtils.isEmpty(expressInfoBean.getExpressNo())
                && mActivity.isShowExpress()) {
            // A disabled view does not fire its click listener, so a saved shipment can then be
            // edited only through the modify link.
            expressTitleRl.setEnabled(false);
            reimbursedExpressTitleTv.setText("退货物流");
            expressMainLl.setVisibility(VISIBLE);
            expressInfoBorderView.setVisibility(VISIBLE);
            writeExpressRl.setVisibility(GONE);
            modifyExpressTv.setVisibility(View.VISIBLE);
            // E.g. carrier name X renders as 退货快递：X; an empty or null name leaves just the label.
            setText(reimbursedExpressTv, expressInfoBean.getExpressName(),
                    "退货快递：",getResources().getColor(R.color.dark_text_color));
            setText(oddNumberTv, expressInfoBean.getExpressNo(),
                    "快递单号：",getResources().getColor(R.color.dark_text_color));

        } else {
            // Only setOrderData makes the title visible, so this branch hides it even after
            // setOrderData has shown it.
            expressTitleRl.setVisibility(GONE);
            expressTitleRl.setEnabled(true);
            reimbursedExpressTitleTv.setText("填写退货物流");
            expressMainLl.setVisibility(GONE);
            writeExpressRl.setVisibility(VISIBLE);
            expressInfoBorderView.setVisibility(GONE);
            modifyExpressTv.setVisibility(View.GONE);
        }
        if (mActivity.getReturnGoodsStatus() == 1 && mActivity.isShowExpress()) {
            backInfoLl.setVisibility(VISIBLE);
            // A null bean or empty receiver address shows the no-address placeholder instead of
            // the name, phone and address rows.
            if (expressInfoBean == null || StringUtils.isEmpty(expressInfoBean.getReceiverAddress())){
                addressRl.setVisibility(GONE);
                noSentAdressTv.setVisibility(VISIBLE);
            } else {
                addressRl.setVisibility(VISIBLE);
                noSentAdressTv.setVisibility(GONE);
                StringUtils.setText(receiversTv, expressInfoBean.getReceiverName());
                StringUtils.setText(receiverPhoneTv, expressInfoBean.getReceiverMobile());
                StringUtils.setText(receiverAddressTv, expressInfoBean.getReceiverAddress());
                if (StringUtils.isEmpty(expressInfoBean.getReceiverRemark())){
                    receiverRemarkTv.setVisibility(GONE);
                } else {
                    receiverRemarkTv.setVisibility(VISIBLE);
                    StringUtils.setText(receiverRemarkTv, "退货说明：" + expressInfoBean.getReceiverRemark());
                }
            }
        } else {
            backInfoLl.setVisibility(GONE);
        }
    }

    /**
     * With a non-empty value the text is label followed by s, passed with labelColor and the
     * label's length (5 for 退货快递：); with a null or empty value only the label is shown.
     */
    private void setText(TextView textView, String s, String label,int labelColor){
        if (!StringUtils.isEmpty(s)){
            textView.setText(SpannableStringUtil.getColoredText(label + s,
                    labelColor,
                    label.length()));
        } else {
            textView.setText(label);
        }
    }


    /**
     * All three ids share one branch and open the same edit screen; which of them can be tapped
     * depends on the visibility and enabled state set in setExpressInfo.
     */
    @OnClick({R.id.activity_refund_goods_detail_express_title_rl, R.id.activity_refund_goods_detail_modify_express_tv, R.id.activity_refund_goods_detail_set_logistic_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_refund_goods_detail_express_title_rl:
            case R.id.activity_refund_goods_detail_modify_express_tv:
            case R.id.activity_refund_goods_detail_set_logistic_ll:
                Intent intent = new Intent(mActivity, RefundModifyExpressInfoActivity.class);
                // The order comes from setOrderData; if that has not run yet, this extra is null.
                intent.putExtra("model_order", mOrderBean);
                intent.putExtra("expressInfoBean", mExpressInfoBean);
                mActivity.startActivity(intent, false);
                break;
        }
    }

    public void destroy() {

    }
}
