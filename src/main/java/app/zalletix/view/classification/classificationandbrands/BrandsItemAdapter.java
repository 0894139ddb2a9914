/*
 * Renders the flattened rows built by BrandsFragment. Item type 0 is a class header showing the
 * class name, and type 1 is a brand cell or the "more" cell. convert picks the binding by view
 * type and leaves any other type unbound. isShowBrandName, set from each response, decides whether
 * cells show a name.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsBrandEntity;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.List;

class BrandsItemAdapter extends BaseMultiItemQuickAdapter<GoodsBrandEntity, BaseViewHolder> {
    /**
     * 83dp is converted to pixels once when the class loads; the result is passed as the size when
     * building each logo URL.
     */
    private static final int LOGO_SIZE = SizeUtils.dp2px(83);
    /**
     * Names show by default until a response sets the flag.
     */
    private boolean isShowBrandName = true;

    BrandsItemAdapter(List<GoodsBrandEntity> data) {
        super(data);
        addItemType(0, R.layout.fragment_brand_head);
        addItemType(1, R.layout.fragment_brand_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBrandEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                showHead(helper, item);
                break;
            case 1:
                showData(helper, item);
                break;
            default:
                break;
        }
    }

    //显示Head
    private void showHead(BaseViewHolder helper, GoodsBrandEntity item) {
        helper.setText(R.id.item_goods_fragment_new_title_tv, item.getBrandClassName());
    }

    //显示Data
    private void showData(BaseViewHolder helper, GoodsBrandEntity item) {
        TextView titleTv = helper.getView(R.id.item_goods_fragment_right_title_tv);
        ImageView logoIv = helper.getView(R.id.item_goods_fragment_right_logo_iv);
        boolean isMore = item.isMore();
        titleTv.setVisibility(isShowBrandName ? View.VISIBLE : View.GONE);
        if (isShowBrandName && !isMore) {
            titleTv.setText(item.getBrandName());
        } else {
            // The text is cleared instead of left alone because holders are recycled, so a reused
            // cell would otherwise keep an earlier brand's name.
            titleTv.setText("");
        }
        if (isMore) {
            // The "more" cell uses a local drawable; brand cells load their logo URL with a
            // loading placeholder.
            logoIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.goods_ic_more));
        } else {
            String brandLogoUrl = PictureSpaceCenter.getHandledUrl(mContext, item.getBrandLogo(), LOGO_SIZE);
            WelreVioImageLoader.getInstance().loadImage(brandLogoUrl, R.drawable.list_loading_goods2, logoIv);
        }
    }

    void setShowBrandName(boolean showBrandName) {
        isShowBrandName = showBrandName;
    }
}
