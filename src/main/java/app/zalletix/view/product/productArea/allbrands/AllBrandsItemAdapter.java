/*
 * Fills each brand row with its logo and name from a GoodsAllBrandBean.
 */
package app.zalletix.view.product.productArea.allbrands;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

public class AllBrandsItemAdapter extends BaseQuickAdapter<GoodsAllBrandBean, BaseViewHolder> {
    private static final int PIC_SIZE = SizeUtils.dp2px(45);

    public AllBrandsItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllBrandBean item) {
        // The logo URL is adjusted by PictureSpaceCenter for a 45 dp square (PIC_SIZE in pixels),
        // and the loading drawable stays in place until the image arrives.
        String logoUrl = PictureSpaceCenter.getHandledUrl(mContext, item.getBrandLogo(), PIC_SIZE);
        ImageView logoIv = helper.getView(R.id.item_all_brands_logo_iv);
        WelreVioImageLoader.getInstance().loadImage(logoUrl, R.drawable.list_loading_goods2, logoIv);
        helper.setText(R.id.item_all_brands_name_tv, item.getBrandName());
    }
}
