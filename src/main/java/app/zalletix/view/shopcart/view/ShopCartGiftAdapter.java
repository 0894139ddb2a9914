/*
 * Lists the gift items under a cart product, showing each gift's title and its quantity scaled by
 * how many of the product are bought.
 */
package app.zalletix.view.shopcart.view;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartGiftBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车赠品列表适配器
 */

public class ShopCartGiftAdapter extends BaseQuickAdapter<ShopCartGiftBean, BaseViewHolder> {
    /**
     * Multiplier for gift quantities; it is 0 until the two-argument setNewData runs, so only that
     * overload gives correct counts.
     */
    private int mCount;

    public ShopCartGiftAdapter() {
        super(R.layout.item_shop_cart_normal_goods_gift, new ArrayList<>());
    }


    public void setNewData(List<ShopCartGiftBean> data, int goodsBuyCount) {
        // A buy count of 0 becomes 1 so the per-unit gift quantity still shows.
        this.mCount = goodsBuyCount == 0 ? 1 : goodsBuyCount;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartGiftBean item) {
        // E.g. gift num "2" with mCount 3 shows "X 6".
        int showNum = BaseParser.parseInt(item.getNum()) * mCount;
        // The gift type label appears only on the first row.
        helper.setVisible(R.id.goods_gift_type_tv, helper.getLayoutPosition() == 0)
                .setText(R.id.goods_gift_title_tv, item.getTitle())
                .setText(R.id.goods_gift_num_tv, "X " + showNum);
    }

}
