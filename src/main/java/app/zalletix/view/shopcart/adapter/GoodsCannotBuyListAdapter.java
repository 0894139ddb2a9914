/*
 * Binds each goods item that cannot be bought to one list row, showing its title, SKU text, status
 * tip and quantity, and loading a thumbnail. The base adapter calls convert once for every row it
 * binds, passing the item at that position.
 */
package app.zalletix.view.shopcart.adapter;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.List;

public class GoodsCannotBuyListAdapter extends BaseQuickAdapter<AvailableGoodsBean, BaseViewHolder> {
    /**
     * Thumbnail edge in pixels, converted once from 60dp and passed to the URL helper so the
     * requested image matches the view size.
     */
    private int mPicSize = SizeUtils.dp2px(60);

    public GoodsCannotBuyListAdapter(List<AvailableGoodsBean> data) {
        super(R.layout.dialog_shopping_cart_disable_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvailableGoodsBean item) {
        helper.setText(R.id.goods_title_tv, item.getTitle())
                .setText(R.id.goods_sku_tv, item.getSkuProperty())
                .setText(R.id.status_tips_tv, item.getInvalidCartTypeTips())
                .setText(R.id.goods_num_tv, "X" + item.getItemNum());
        String miniPic = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), mPicSize);
        WelreVioImageLoader.getInstance().loadImage(miniPic, R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.goods_pic_iv));
    }
}
