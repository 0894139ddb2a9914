/*
 * Binds one adapter row of an expanded after-sale record in one of three shapes. The head shows
 * store name and status. A goods line shows title, SKU, price, return count, separators and a
 * picture. The foot shows the refund amount. The adapter chooses the setter from the row type, and
 * every setter reads the same OrderItemBean.
 */
package app.zalletix.view.storeService.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootViewHolder;

public class ServiceAfterSaleViewHolder extends BaseViewHolder implements HeadListFootViewHolder<ServiceOrderListBean.OrderItemBean> {


    public ServiceAfterSaleViewHolder(View view) {
        super(view);
    }

    @Override
    public void setHeadView(ServiceOrderListBean.OrderItemBean itemBean) {
        TextView storeNameTv = getView(R.id.item_order_bill_store_tv);
        TextView orderStatusTv = getView(R.id.item_order_bill_status_tv);

        StringUtils.setText(storeNameTv, itemBean.getStoreName());
        StringUtils.setText(orderStatusTv, itemBean.getOrderStatusTips());

    }

    @Override
    public void setListItemView(ServiceOrderListBean.OrderItemBean itemBean) {
        // Only the first entry of the item list is shown; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        ServiceOrderListBean.OrderItemBean.OrderContentBean orderContentBean = itemBean.getItemList().get(0);

        if (orderContentBean == null) {
            // Returns before touching any view, so a recycled holder keeps what it showed last.
            return;
        }

        // 标题
        StringUtils.setText((TextView) getView(R.id.item_order_goods_description_tv), orderContentBean.getTitle());

        // SKU
        TextView skuTv = getView(R.id.item_order_goods_sku_tv);
        if (StringUtils.isEmpty(orderContentBean.getProductSKU())) {
            // Cleared on purpose so a recycled row does not keep an earlier SKU.
            skuTv.setText("");
        } else {
            skuTv.setText(orderContentBean.getProductSKU());
        }

        // 价格 x 数量
        TextView priceTv = getView(R.id.item_order_goods_price_tv);
        TextView countTv = getView(R.id.item_order_goods_num_tv);
        // Example: price 12.5 with a return count of 2 shows "¥12.5" and "x2".
        priceTv.setText("¥" + orderContentBean.getProductPrice());

        countTv.setText("x" + orderContentBean.getReturnNum());

        //分隔符
        ImageView midHintIv = getView(R.id.footer_order_goods_white_border_view);
        ImageView bottomLine = getView(R.id.footer_order_goods_border_view);
        // The last goods row of a record shows the bottom border and hides the middle separator;
        // every other goods row does the reverse.
        if (itemBean.isLastGoodsInList()) {
            midHintIv.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            midHintIv.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }

        ImageView iv = getView(R.id.item_order_goods_iv);
        // The picture path is turned into a URL with the value 400, then loaded with a placeholder
        // drawable shown until it arrives.
        String imgUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), orderContentBean.getPicPath(), 400);
        WelreVioImageLoader.getInstance().loadImage(imgUrl, R.drawable.list_loading_goods2, iv);
    }

    @Override
    public void setFootView(ServiceOrderListBean.OrderItemBean itemBean) {
        // The amount is shown only when a payment title is present. Otherwise the amount view is
        // hidden.
        if (!StringUtils.isEmpty(itemBean.getPaymentTitle())) {
            TextView totalPayTv = getView(R.id.item_order_bill_price_tv);
            totalPayTv.setVisibility(View.VISIBLE);

            SpanUtils spanUtils = new SpanUtils();
            // The label keeps default style while the currency sign and amount share one bold
            // colour; payment "30.00" reads "退款金额:  ¥30.00" with two spaces.
            spanUtils.append("退款金额: ")
                    .append(" ¥").setForegroundColor(0xFFFF5252).setBold()
                    .append(itemBean.getPayment()).setForegroundColor(0xFFFF5252).setBold();
            CharSequence result = spanUtils.create();//得到结果字符串
            totalPayTv.setText(result);

        } else {
            getView(R.id.item_order_bill_price_tv).setVisibility(View.GONE);
        }


    }
}
