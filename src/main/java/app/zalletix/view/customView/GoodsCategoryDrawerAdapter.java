/*
 * Binds one brand cell of the category drawer grid: the brand name, the logo loaded with a loading
 * placeholder, and a checked or unchecked look.
 */
package app.zalletix.view.customView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

public class GoodsCategoryDrawerAdapter extends BaseQuickAdapter<GoodsAllBrandBean,BaseViewHolder> {

    public GoodsCategoryDrawerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called by BaseQuickAdapter for each position it shows, with that position's bean.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsAllBrandBean item) {
        TextView tvName = (TextView) helper.getView(R.id.item_goods_drawer_layout_tv);
        tvName.setText(item.getBrandName());

        ImageView ivImg = (ImageView) helper.getView(R.id.item_goods_drawer_layout_iv);
        WelreVioImageLoader.getInstance().loadImage(
                item.getBrandLogo(),
                R.drawable.list_loading_goods2,
                ivImg);

        ImageView ivSelect = (ImageView) helper.getView(R.id.item_goods_drawer_layout_select_iv);
        // Because cells are reused, both branches set visibility, outline and text colour: a
        // checked brand shows the select icon, a main-colour outline on the logo and main-colour
        // text, while an unchecked one hides the icon and returns to the plain outline and normal
        // text colour.
        if (item.isChecked()) {
            ivSelect.setVisibility(View.VISIBLE);
            ShapeUtil.getInstance().setViewMainColorStroke(ivImg);
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
        } else {
            ivSelect.setVisibility(View.GONE);
            ShapeUtil.getInstance().setViewColorStroke(ivImg);
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.normal_text_color));
        }
    }
}
