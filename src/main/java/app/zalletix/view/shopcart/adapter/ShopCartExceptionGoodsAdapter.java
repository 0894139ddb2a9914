/*
 * Lists cart goods flagged as exceptions, one row each, with a thumbnail, an optional title and an
 * optional invalid-reason tip. The adapter starts with an empty list, so rows appear only after
 * data is supplied through the base adapter. In convert, the title and tip are hidden first and
 * then shown again only when their text is non-empty, so a reused row holder never keeps an
 * earlier item's text.
 */
package app.zalletix.view.shopcart.adapter;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

public class ShopCartExceptionGoodsAdapter extends BaseQuickAdapter<ShopCartGoodsBean, BaseViewHolder> {
    private int mPicSize = SizeUtils.dp2px(65);

    public ShopCartExceptionGoodsAdapter() {
        super(R.layout.item_shop_cart_exception_goods, new ArrayList<ShopCartGoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartGoodsBean item) {
        String miniPic = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), mPicSize);
        ImageView goods_pic_iv = helper.getView(R.id.goods_pic_iv);
        WelreVioImageLoader.getInstance().loadImage(miniPic, R.drawable.list_loading_goods2, goods_pic_iv);

        // setGone with false hides the view, and true shows it again.
        helper.setGone(R.id.goods_invalid_tv, false)
                .setGone(R.id.goods_title_tv, false);
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.goods_title_tv, true).setText(R.id.goods_title_tv, item.getTitle());
        }
        if (!StringUtils.isEmpty(item.getInvalidCartTypeTips())) {
            helper.setGone(R.id.goods_invalid_tv, true).setText(R.id.goods_invalid_tv, item.getInvalidCartTypeTips());
        }
        // The separator is shown on every row except position 0, so the first item has no line.
        helper.setGone(R.id.item_line, helper.getLayoutPosition() != 0);
    }
}
