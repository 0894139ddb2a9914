/*
 * Binds each ShopItem to one row of the shop-list layout: a resized store image, name, optional
 * tip, address, distance and business-status tip. Optional views are shown or hidden per item, so
 * a recycled row never keeps the previous item's state.
 */
package app.zalletix.view.customer.scanbuy;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.scan.ShopItem;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.TextHandleCenter;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {
    private int mPicSize;

    public ShopListAdapter(List<ShopItem> data) {
        super(R.layout.item_scan_buy_shop_list, data);
        // Computed once; 102dp is about 306 px on a density-3 screen, and the image URL is
        // prepared for that size.
        mPicSize = SizeUtils.dp2px(102);
    }

    @Override
    public void setNewData(List<ShopItem> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        String handledUrl = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), mPicSize);
        // empty_image_shop is the placeholder image for the row.
        WelreVioImageLoader.getInstance().loadImage(handledUrl, R.drawable.empty_image_shop, (ImageView) helper.getView(R.id.pic_iv));

        // Blank values are written as "" rather than skipped, because rows are recycled and would
        // otherwise keep the previous item's text.
        if (StringUtils.notBank(item.getStoreName())) {
            helper.setText(R.id.shop_name_tv, item.getStoreName());
        } else {
            helper.setText(R.id.shop_name_tv, "");
        }

        if (StringUtils.notBank(item.getStoreNameTips())) {
            helper.setText(R.id.shop_name_tips_tv, item.getStoreNameTips());
            // In this adapter library setGone(id, true) makes the view visible and false hides it
            // with GONE.
            helper.setGone(R.id.shop_name_tips_tv, true);
        } else {
            helper.setGone(R.id.shop_name_tips_tv, false);
        }

        if (StringUtils.notBank(item.getAddress())) {
            helper.setText(R.id.address_tv, item.getAddress());
        } else {
            helper.setText(R.id.address_tv, "");
        }

        if (StringUtils.notBank(item.getDistance())) {
            // The parsed distance is formatted by TextHandleCenter and prefixed with the "near
            // you" label.
            helper.setText(R.id.distance_tv, "距你"+TextHandleCenter.getDistanceText(BaseParser.parseDouble(item.getDistance())));
            helper.setGone(R.id.distance_tv, true);
        } else {
            helper.setGone(R.id.distance_tv, false);
        }

        if (StringUtils.isEmpty(item.getBusinessStatusTips())) {
            helper.setGone(R.id.close_tips_tv, false);
        } else {
            // The last setGone in the chain is the one that takes effect, so the status tip is
            // shown with its text.
            helper.setGone(R.id.close_tips_tv, false)
                    .setGone(R.id.close_tips_tv, true)
                    .setText(R.id.close_tips_tv, item.getBusinessStatusTips());
        }

    }
}
