/*
 * Binds one online order into three kinds of list rows: a header with the trade id and status
 * text, a goods row for the order's first item, and a footer with the total and action buttons.
 * The list framework calls setHeadView, setListItemView and setFootView through
 * HeadListFootViewHolder, each with the same OrderBean. Button clicks are registered with
 * addOnClickListener so the adapter receives them. setAction first resets the reused action button
 * and then styles it for the first order state that matches. setPageValue has to be called before
 * setFootView for the page check on the evaluate button to take effect.
 */
package app.zalletix.view.order.orderList;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.presenter.order.OrderStatusUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootViewHolder;

import java.text.DecimalFormat;

/**
 * @Describe 线上订单ViewHolder
 */

public class OrdersOnlineViewHolder extends BaseViewHolder implements HeadListFootViewHolder<OrderBean>{

    /**
     * Formats goods prices with two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;
    /**
     * Created once per holder so setListItemView can compare by reference and call setLayoutParams
     * only when the image switches between the card size (62x40 dp) and the goods size (62x62 dp).
     */
    private RelativeLayout.LayoutParams goodsParams,cardParams;
    /**
     * Read only by setFootView; when it is 13 the evaluate button shows whatever the order's
     * evaluation flag is.
     */
    private int pageValue;

    public OrdersOnlineViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        goodsParams = new RelativeLayout.LayoutParams(DimensUtil.dpToPixels(mContext, 62), DimensUtil.dpToPixels(mContext, 62));
        cardParams = new RelativeLayout.LayoutParams(DimensUtil.dpToPixels(mContext, 62), DimensUtil.dpToPixels(mContext, 40));
    }

    public void setPageValue(int pageValue) {
        this.pageValue = pageValue;
    }

    @Override
    public void setHeadView(OrderBean orderBean) {
        // setGone with false hides the view, so the divider above the header is removed.
        setGone(R.id.divide_v, false);
        String storeName = StringUtils.isEmpty(orderBean.getStoreName()) ? orderBean.getTmallShopName() : orderBean.getStoreName();

        TextView orderIdTv = (TextView) getView(R.id.item_order_bill_store_tv);
        orderIdTv.setText("订单编号：" + orderBean.getTaobaoTradeId());

        TextView statusTv = (TextView) getView(R.id.item_order_bill_status_tv);
        // The status label comes from OrderStatusUtil, called with false as its second argument.
        StringUtils.setText(statusTv, OrderStatusUtil.getOrderStatusText(orderBean, false));
    }

    @Override
    public void setListItemView(OrderBean orderBean) {
        // The background is set to white on every bind because the row view is recycled.
        setBackgroundColor(R.id.item_order_goods_rl, Color.WHITE);
        // Only the first goods entry is shown. A null entry returns early, leaving only the white
        // background set by this bind.
        OrderGoodsBean goodsBean = orderBean.getItemList()[0];
        if (goodsBean == null)
            return;

        setText(R.id.item_order_goods_description_tv, goodsBean.getTitle());
        setText(R.id.item_order_goods_sku_tv, goodsBean.getProductSKU());

        TextView priceTV = (TextView) getView(R.id.item_order_goods_price_tv);
        TextView itemNumTv =(TextView) getView(R.id.item_order_goods_num_tv);

        //加工费信息
        TextView processingInfoTv = (TextView) getView(R.id.item_order_goods_process_tv);
        // The processing line falls back from the fee text to the processing item name and is
        // hidden when both are empty.
        String processingInfo = goodsBean.getProcessingFee();
        if(StringUtils.isEmpty(processingInfo)){
            processingInfo = goodsBean.getProcessingItemName();
        }
        if(StringUtils.isEmpty(processingInfo)){
            processingInfoTv.setVisibility(View.GONE);
        }else{
            processingInfoTv.setVisibility(View.VISIBLE);
            processingInfoTv.setText(processingInfo);
        }

        //显示退货总数，有退货详情成功的方式显示
        TextView itemReturnNum = (TextView) getView(R.id.item_order_goods_return_num_tv);

        // Integral orders show the integration label and blank out price, count and return text,
        // so values from a previously bound priced order do not remain.
        if(orderBean.isIntegralOrder()){
            setGone(R.id.item_order_goods_integration_tv,true);
            priceTV.setText("");
            itemNumTv.setText("");
            itemReturnNum.setText("");
        } else {
            setGone(R.id.item_order_goods_integration_tv,false);
            // Gift orders show a fixed zero price instead of the product price.
            if(orderBean.isGiftOrder()){//赠品为0.00
                priceTV.setText("¥0.00");
            } else {
                priceTV.setText("¥" + df.format(goodsBean.getProductPrice()));
            }

            //数量
            if(StringUtils.isEmpty(goodsBean.getItemNum())){
                // With no preformatted item count, the raw quantity is prefixed with "x", e.g. 3
                // becomes "x3".
                itemNumTv.setText("x" + goodsBean.getNum());
            }else{
                itemNumTv.setText(goodsBean.getItemNum());
            }

            try {
                // The return label appears only for a positive count, e.g. 2 gives "退货数 (x2)".
                // Otherwise, or on a NumberFormatException, it is hidden.
                if (goodsBean.getReturnNum() > 0) {
                    itemReturnNum.setText("退货数 (x" + goodsBean.getReturnNum() + ")");
                    itemReturnNum.setVisibility(View.VISIBLE);
                } else {
                    itemReturnNum.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                itemReturnNum.setVisibility(View.GONE);
            }
        }

        // The order explanation and its border appear only under the last goods row of the order,
        // and only when the explanation is non-empty.
        if (orderBean.isLastGoodsInList() && !StringUtils.isEmpty(orderBean.getOrderExplain())) {
            setGone(R.id.item_order_bill_foot_explain_notice_tv, true);
            setGone(R.id.footer_order_goods_border_view, true);
            setText(R.id.item_order_bill_foot_explain_notice_tv, orderBean.getOrderExplain());
        } else {
            setGone(R.id.item_order_bill_foot_explain_notice_tv, false);
            setGone(R.id.footer_order_goods_border_view, false);
        }

        // The white bottom border shows on every goods row except the last one.
        if (orderBean.isLastGoodsInList())
            setGone(R.id.footer_order_goods_white_border_view, false);
        else
            setGone(R.id.footer_order_goods_white_border_view, true);

        ImageView picUrlImageView = (ImageView) getView(R.id.item_order_goods_iv);
        String picUrl = goodsBean.getPicPath();
        //图片是否为圆形图标
        String handlePicUrl = PictureSpaceCenter.getHandledUrl(mContext, picUrl, 300);
        // Card orders use the 62x40 dp params, stretch the image with FIT_XY and load it rounded
        // with 5 as the radius argument. Other goods use 62x62 dp, CENTER_CROP and a plain load.
        // Both use the same placeholder and a URL processed with size 300.
        if (orderBean.isCardOrder()) {
            ViewGroup.LayoutParams layoutParams = picUrlImageView.getLayoutParams();
            if (layoutParams != cardParams)
                picUrlImageView.setLayoutParams(cardParams);

            picUrlImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            WelreVioImageLoader.getInstance().loadRoundImage(handlePicUrl, R.drawable.list_loading_goods2, false, picUrlImageView, 5);
        } else {
            ViewGroup.LayoutParams layoutParams = picUrlImageView.getLayoutParams();
            if (layoutParams != goodsParams)
                picUrlImageView.setLayoutParams(goodsParams);

            picUrlImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WelreVioImageLoader.getInstance().loadImage(handlePicUrl, R.drawable.list_loading_goods2, picUrlImageView);
        }
    }

    @Override
    public void setFootView(OrderBean orderBean) {
        //订单主要内容区
        TextView orderPriceTV = (TextView) getView(R.id.item_order_bill_price_tv);
        orderPriceTV.setVisibility(View.VISIBLE);
        String priceTipContent = "";

        // Gift orders show free instead of the payment, e.g. payment 25.00 gives "订单金额：¥25.00".
        priceTipContent = orderBean.isGiftOrder() ? ("订单金额：" + "免费") : ("订单金额：" + "¥" + orderBean.getPayment());
        // Offset 5 is just past the five-character label "订单金额：", so the bold span covers only the
        // amount. The colored span also takes 5 as its offset.
        orderPriceTV.setText(SpannableStringUtil.getBoldText(SpannableStringUtil.getColoredText(priceTipContent, -44462, 5), 5, priceTipContent.length()));

        //操作区 1.按钮文字信息 2.按钮背景
        addOnClickListener(R.id.item_order_bill_action_btn);
        // This is the shared action button; setAction decides its text, style, width and
        // visibility.
        Button cancelBtn = (Button) getView(R.id.item_order_bill_action_btn);
        setAction(cancelBtn, orderBean);

        Button confirmReceiverBtn = (Button) getView(R.id.order_bill_confirm_receiver_btn);
        // OrderStatusUtil decides whether confirm-receipt shows; the click listener is registered
        // in both cases.
        if(OrderStatusUtil.enableConfirmReceive(orderBean)) {
            confirmReceiverBtn.setVisibility(View.VISIBLE);
        }else {
            confirmReceiverBtn.setVisibility(View.GONE);
        }
        addOnClickListener(R.id.order_bill_confirm_receiver_btn);

        Button evaluateBtn = (Button) getView(R.id.order_bill_evaluate_btn);
        // The evaluate button shows when the order's evaluation value equals 1 or the page value
        // is 13.
        if ((orderBean.getEvaluation() == 1) || (pageValue == 13)) {
            evaluateBtn.setVisibility(View.VISIBLE);
        } else {
            evaluateBtn.setVisibility(View.GONE);
        }
        addOnClickListener(R.id.order_bill_evaluate_btn);
    }

    /**
     * 根据不同订单状态地相应的动作产品提示
     */
    private void setAction(Button status, OrderBean bean) {
        // Every bind first restores the defaults (69 dp wide, transparent, no drawables, hidden,
        // empty, light text, centered, clickable). The button is recycled and each branch below
        // changes only some of these.
        status.getLayoutParams().width = DimensUtil.dpToPixels(mContext, 69);
        status.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
        status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        status.setCompoundDrawablePadding(0);
        status.setVisibility(View.GONE);
        status.setText("");
        status.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
        status.setGravity(Gravity.CENTER);
        status.setClickable(true);

        int orderStatus = bean.getOrderStatus();
        // Branches are tested in order and only the first match applies. If none matches, the
        // button stays hidden.
        if(OrderStatusUtil.hasPickUp(bean)){
            // A picked-up order shows right-aligned, non-clickable status text in the main color
            // rather than a button.
            status.setVisibility(View.VISIBLE);
            status.setText("已提货");
            status.setTextColor(mContext.getResources().getColor(R.color.main_color));
            status.setClickable(false);
            status.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }else if (bean.getOrderStatus() == 3 && bean.isStorePicked()) {
            status.setBackgroundResource(R.drawable.bg_about_app_item);
            status.setVisibility(View.VISIBLE);
            status.setText("查看提货码");
            status.getLayoutParams().width = DimensUtil.dpToPixels(mContext, 82);
            status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            status.setCompoundDrawablePadding(0);
        } else if (!bean.isEatOrPack() && !bean.isScanPurchaseOrder() && !bean.isStorePicked() && OrderStatusUtil.isSendGoods(bean)) {//扫码购不需要物流信息
            if(bean.isCityOnDelivery()) {//即时物流
                status.setVisibility(View.VISIBLE);
                status.setText(bean.getCityDeliveryStatusTip());
                status.setTextColor(mContext.getResources().getColor(R.color.main_color));
                status.setClickable(false);
                status.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                status.setBackgroundResource(R.drawable.bg_about_app_item);
                status.setVisibility(View.VISIBLE);
                status.setText("查看物流");
                status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                status.setCompoundDrawablePadding(0);
            }
        } else if (orderStatus == 1) {
            // Status 1 shows an outlined pay button in the main color.
            status.setBackgroundResource(R.drawable.bg_frame_main_color);
            status.setTextColor(mContext.getResources().getColor(R.color.main_color));
            status.setVisibility(View.VISIBLE);
            status.setText("付款");
        } else if (orderStatus == 3 && bean.isScanPurchaseOrder()) {
            status.setBackgroundResource(R.drawable.bg_frame_main_color);
            status.setTextColor(mContext.getResources().getColor(R.color.main_color));
            status.setVisibility(View.VISIBLE);
            status.setText("订单核销码");
        }
    }

}
