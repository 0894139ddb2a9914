/*
 * Binds one row of an expanded offline order. A head row shows the store name and short date. A
 * goods row shows the first entry of the item list: image, title, SKU, price, quantity and
 * processing fee. A foot row shows the spending amount with the currency sign and figure
 * highlighted. OrdersOfflineAdapter picks which of the three methods runs for each row.
 */
package app.zalletix.view.order.orderList;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderOffLineBean;
import app.zalletix.model.javabean.order.OrderOffLineGoodsBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootViewHolder;

public class OrdersOfflineViewHolder extends BaseViewHolder implements HeadListFootViewHolder<OrderOffLineBean> {

    private int marginFifteen;

    public OrdersOfflineViewHolder(View view) {
        super(view);
        // Converts 15dp to pixels for this device once per holder rather than on every bind.
        marginFifteen = DimensUtil.dpToPixels(itemView.getContext(), 15);
    }

    @Override
    public void setHeadView(OrderOffLineBean item) {
        setText(R.id.item_order_offline_store_tv, item.getStoreName());
        setText(R.id.item_order_offline_date_tv, item.getTimeShort());
    }

    @Override
    public void setListItemView(OrderOffLineBean item) {
        //商品图片
        ImageView goodsImageView = getView(R.id.item_order_offline_goods_iv);
        // Only index 0 is bound, so the bean must carry at least one goods entry.
        OrderOffLineGoodsBean goodsBean = item.getItemList()[0];
        WelreVioImageLoader.getInstance()
                .loadImage(goodsBean.getPicPath(200), R.drawable.list_loading_goods2,goodsImageView);

        //商品描述
        TextView descTv = getView(R.id.item_order_offline_goods_description_tv);
        StringUtils.setText(descTv, goodsBean.getTitle());

        //商品规格
        TextView skuTv = getView(R.id.item_order_offline_goods_sku_tv);
        StringUtils.setText(skuTv, goodsBean.getProductSKU());

        TextView priceTv = getView(R.id.item_order_offline_goods_price_tv);
        StringUtils.setText(priceTv, goodsBean.getProductPriceText());

        //购买数量
        TextView itemNumTv = getView(R.id.item_order_offline_goods_num_tv);
        String itemNumStr = goodsBean.getItemNum();
        if (StringUtils.isEmpty(itemNumStr)) {
            // Set explicitly to clear text left over from a recycled row.
            itemNumTv.setText("");
        } else {
            // Values that already carry a unit or multiplier are shown as they are. Any other
            // value gets an x prefix, so "2" becomes x2 while "1.5kg" stays unchanged.
            if (itemNumStr.contains("kg") || itemNumStr.contains("x")) {
                itemNumTv.setText(itemNumStr);
            } else {
                itemNumTv.setText("x" + itemNumStr);
            }
        }

        //加工费
        TextView processFeeTv = getView(R.id.item_order_offline_goods_process_tv);
        String processFeeTvStr = goodsBean.getProcessingFee();
        if (StringUtils.isEmpty(processFeeTvStr)) {
            // When there is no fee, the processing item name is shown in its place.
            processFeeTvStr = goodsBean.getProcessingItemName();
        }
        if(StringUtils.isEmpty(processFeeTvStr)){
            processFeeTv.setVisibility(View.GONE);
        }else{
            // Visibility is reset in both branches, because a recycled holder may have been hidden
            // for an earlier row.
            processFeeTv.setVisibility(View.VISIBLE);
            processFeeTv.setText(processFeeTvStr);
        }
    }

    @Override
    public void setFootView(OrderOffLineBean item) {
        TextView priceTv = (TextView) getView(R.id.item_order_offline_price_tv);
        String tmpPriceStr = "消费金额：¥"+item.getConsumpMoneyText();
        // The prefix 消费金额：¥ has six characters, so index 5 is the ¥ sign. Colouring and bolding
        // from 5 to the end cover the sign and the amount. For 12.50, the span runs from 5 to 11.
        SpannableStringBuilder tmp = SpannableStringUtil.getColoredText(tmpPriceStr, "#ff6464", 5);
        SpannableStringBuilder newString = SpannableStringUtil.getBoldText(tmp, 5, tmpPriceStr.length());
        priceTv.setText(newString);
    }
}
