/*
 * Renders one after-sales row in three parts, head, first goods item and foot, each filled by its
 * own setter from the same OrderBean. setType must be called first. mType starts at 0, which is
 * not TYPE_RETURN_GOODS, so a holder whose type was never set shows the refund state and the
 * refund amount.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.presenter.order.OrderStatusUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * @Describe 售后(退款/退货)订单ViewHolder: head (order number and refund / return state), goods,
 * foot (amount refunded). The list type decides which state and amount: TYPE_RETURN_GOODS for
 * returns, any other for refunds.
 */
public class RefundOrderViewHolder extends BaseViewHolder {

    /** 退货列表 (RefundListActivity: 8 退货, 9 退款) */
    public static final int TYPE_RETURN_GOODS = 8;

    /**
     * 8 for returns; any other value selects the refund fields.
     */
    private int mType;

    public RefundOrderViewHolder(View view) {
        super(view);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setHeadView(OrderBean orderBean) {
        // The top divider is hidden on every row.
        setGone(R.id.divide_v, false);
        setText(R.id.item_order_bill_store_tv, "订单编号：" + StringUtils.filterNull(orderBean.getTaobaoTradeId()));
        String status = mType == TYPE_RETURN_GOODS
                ? OrderStatusUtil.getReturnGoodsStatus(orderBean.getReturnGoodsStatus())
                : OrderStatusUtil.getRefundStatus(orderBean.getRefundStatus());
        setText(R.id.item_order_bill_status_tv, status);
    }

    public void setListItemView(OrderBean orderBean) {
        OrderGoodsBean[] goodsList = orderBean.getItemList();
        // Only the first goods item is shown; when there is none, the goods views are left as they
        // are.
        if (goodsList == null || goodsList.length == 0 || goodsList[0] == null) {
            return;
        }
        OrderGoodsBean goodsBean = goodsList[0];
        setText(R.id.item_order_goods_description_tv, goodsBean.getTitle());
        setText(R.id.item_order_goods_sku_tv, goodsBean.getProductSKU());
        // The price is blanked, so the goods line shows no amount.
        setText(R.id.item_order_goods_price_tv, "");
        // itemNum is shown as it is when present; otherwise the count gets an x in front, e.g. num
        // 2 gives "x2".
        setText(R.id.item_order_goods_num_tv, StringUtils.isEmpty(goodsBean.getItemNum()) ? "x" + goodsBean.getNum() : goodsBean.getItemNum());
        ImageView picIv = getView(R.id.item_order_goods_iv);
        // The picture URL is sized to 300 through PictureSpaceCenter, with a placeholder shown
        // while it loads.
        WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(itemView.getContext(), goodsBean.getPicPath(), 300),
                R.drawable.list_loading_goods2, picIv);
    }

    public void setFootView(OrderBean orderBean) {
        String money = mType == TYPE_RETURN_GOODS ? orderBean.getBackMoney() : orderBean.getRefundMoney();
        // setGone with true makes the amount visible; the three action buttons below are hidden,
        // so these rows offer no actions.
        setGone(R.id.item_order_bill_price_tv, true);
        setText(R.id.item_order_bill_price_tv, (mType == TYPE_RETURN_GOODS ? "退货金额：¥" : "退款金额：¥") + StringUtils.filterNull(money));
        setGone(R.id.item_order_bill_action_btn, false);
        setGone(R.id.order_bill_confirm_receiver_btn, false);
        setGone(R.id.order_bill_evaluate_btn, false);
    }
}
