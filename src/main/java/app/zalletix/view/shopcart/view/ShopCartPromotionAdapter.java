/*
 * Adapter for the promotion choices in ShopCartPromotionDialog: each row shows a promotion grade
 * title and a check icon when that promotion is selected.
 */
package app.zalletix.view.shopcart.view;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 凑单信息 适配器
 */

public class ShopCartPromotionAdapter extends BaseQuickAdapter<ShopCartGoodsPromotionBean, BaseViewHolder> {

    public ShopCartPromotionAdapter() {
        super(R.layout.item_shop_cart_promotion);
    }

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public void setNewData(List<ShopCartGoodsPromotionBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartGoodsPromotionBean item) {
        // Icon visibility follows getIsSelected, so the icon marks the row currently chosen.
        helper.setText(R.id.promotion_title_tv, item.getPromotionGradeTitle())
                .setVisible(R.id.promotion_selected_iv, item.getIsSelected());
    }
}
