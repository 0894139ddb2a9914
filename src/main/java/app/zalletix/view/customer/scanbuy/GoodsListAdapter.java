/*
 * Binds GoodsItem rows in a single layout showing image, formatted member price, title and a cart
 * button. The button's icon reflects the item's status. Its clicks are registered as child clicks,
 * so the list's child-click listener handles adding the item to the cart.
 */
package app.zalletix.view.customer.scanbuy;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.scan.GoodsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {
    public GoodsListAdapter(int layoutResId, List<GoodsItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(List<GoodsItem> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        // Clearing the drawable when there is no URL stops a recycled row from showing the
        // previous item's image.
        if (StringUtils.notBank(item.getPicUrl())) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
        } else {
            ((ImageView) helper.getView(R.id.pic_iv)).setImageDrawable(null);
        }
        if (StringUtils.notBank(item.getMemberPrice())) {
            helper.setText(R.id.price_tv, "¥" + StringUtils.formatPrice(item.getMemberPrice()));
        }
        if (StringUtils.notBank(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        }
        if (StringUtils.notBank(item.getItemStatus())) {
            // Status "1" shows the red cart icon and any other non-blank status shows the gray
            // one. A blank status leaves the previous background in place.
            helper.setBackgroundRes(R.id.add_cart_iv, "1".equals(item.getItemStatus()) ? R.drawable.ic_shopping_car_red : R.drawable.ic_shopping_car_gray);
        }
        // Registers the cart button for the adapter's child-click callback rather than the row's
        // item click.
        helper.addOnClickListener(R.id.add_cart_iv);
    }
}
