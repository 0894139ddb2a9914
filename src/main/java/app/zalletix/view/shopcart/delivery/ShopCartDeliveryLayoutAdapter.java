/*
 * Binds each delivery type into a tab. The tab shows the type's name, and its selected state and
 * text colour follow the item's check flag.
 */
package app.zalletix.view.shopcart.delivery;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.DeliveryTypeItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 购物车配送方式: one tab per delivery type (快递 / 极速达 / 自提 ...); the checked one is highlighted.
 */
public class ShopCartDeliveryLayoutAdapter extends BaseQuickAdapter<DeliveryTypeItemBean, BaseViewHolder> {

    public ShopCartDeliveryLayoutAdapter() {
        super(R.layout.item_shop_cart_delivery_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryTypeItemBean item) {
        TextView nameTv = helper.getView(R.id.tv_delivery_type_name);
        nameTv.setText(item.getDeliveryTypeName());
        nameTv.setSelected(item.isCheck());
        // Both colours are set explicitly because rows are reused; otherwise a recycled tab would
        // keep the colour of its previous item.
        nameTv.setTextColor(ContextCompat.getColor(mContext, item.isCheck() ? R.color.main_color : R.color.dark_text_color));
    }
}
