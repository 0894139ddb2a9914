/*
 * Binds each ShopStoreGoodsBean to one product tile in a shop's goods list. Each tile shows an
 * image with a loading placeholder, the title, a sold-count line and the price. BaseQuickAdapter
 * calls convert once per bound row, and the price text depends on whether the item is a group-buy
 * product.
 */
package app.zalletix.view.shopStore;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.shopStore.ShopStoreGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

/**
 * 店铺-商品列表adapter
 *
 */
public class ShopStopAdapter extends BaseQuickAdapter<ShopStoreGoodsBean, BaseViewHolder> {


    public ShopStopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStoreGoodsBean item) {
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(),
                R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.ivGoodsPic));
        //商品名称
        helper.setText(R.id.tvGoodsName, item.getTitle());
        //销量
        helper.setText(R.id.tvSaleNum, item.getViewSaleNum() + "人抢购");
        //商品价格
        TextView tvGoodPrice = helper.getView(R.id.tvGoodsPrice);
        // When isBbp is the string "1", the group price is parsed as a double and formatted to two
        // decimals, so "9.9" shows as ¥9.90. Otherwise the regular price is prefixed unchanged, so
        // "12.5" shows as ¥12.5. %.2f follows the default locale's decimal separator.
        if("1".equals(item.getIsBbp())){
            //为拼团商品
            tvGoodPrice.setText(String.format("¥%s", String.format("%.2f", Double.valueOf(item.getGroupPrice()))));
        }else{
            tvGoodPrice.setText(String.format("¥%s", item.getPrice()));
        }
    }



}
