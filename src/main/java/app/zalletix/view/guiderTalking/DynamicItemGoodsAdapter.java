/*
 * Lists up to five goods attached to a post, each with a thumbnail, and opens a goods detail
 * screen when one is tapped. Only when the backing list holds exactly one entry does the row also
 * show its title and promotion price; otherwise only the image is visible. A tap reads the
 * position tag, looks the bean up again in datas and starts the detail screen with its local item
 * id. Nothing happens if the bean or that id is empty.
 */
package app.zalletix.view.guiderTalking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.guiderTalking.DynamicGoodsBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.U1CityAdapter;

/**
 * 邂逅动态商品item
 *
 */

public class DynamicItemGoodsAdapter extends U1CityAdapter<DynamicGoodsBean> {

    public DynamicItemGoodsAdapter(Context context) {
        super(context);
    }

    public DynamicItemGoodsAdapter() {
    }


    @Override
    public int getCount() {
        int count = super.getCount();
        // Example: with seven goods only five cells are created.
        return count > 5 ? 5 : count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_guide_goods, null);
        }

        ImageView imageView = ViewHolder.get(convertView, R.id.item_home_shop_guide_goods_iv);
        LinearLayout linearLayout = ViewHolder.get(convertView, R.id.item_home_shop_guide_goods_ll);
        TextView titleTv = ViewHolder.get(convertView, R.id.item_home_shop_guide_title_tv);
        TextView priceTv = ViewHolder.get(convertView, R.id.item_home_shop_guide_price_tv);
        TextView memberPriceTv = ViewHolder.get(convertView, R.id.item_home_shop_guide_memberPrice_tv);

        DynamicGoodsBean itemGoodsBean = datas.get(position);
        if (itemGoodsBean == null) {
            return convertView;
        }

        String imageUrl = itemGoodsBean.getPicUrl();
        String url = PictureSpaceCenter.getHandledUrl(App.getContext(), imageUrl, 100);
        WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, imageView);

        // This tests datas.size(), not getCount(). Eight goods give five cells and a size of 8, so
        // they take the image-only branch; only a list of exactly one shows title and price.
        if (datas.size() == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.VISIBLE);

            titleTv.setText(itemGoodsBean.getTitle());
            // The price text is the R.string.RMB resource text followed directly by the promotion
            // price.
            memberPriceTv.setText(App.getContext().getResources().getString(R.string.RMB) + itemGoodsBean.getPromotionPrice());

        }else {
            // Visibility is set in both branches so a recycled row never keeps the other branch's
            // state.
            linearLayout.setVisibility(View.GONE);
            titleTv.setVisibility(View.GONE);
        }

        imageView.setOnClickListener(onClickListener);
        // The position is rewritten on every bind, so the shared listener always resolves to the
        // cell currently shown.
        imageView.setTag(R.id.tag_position, position);

        return convertView;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            // The bean is fetched at tap time, so the tap reflects the data as it is now, not as
            // it was when the cell was bound.
            DynamicGoodsBean itemGoodsBean = datas.get(position);
            if (itemGoodsBean == null) {
                return;
            }

            // Goods without a local item id ignore taps.
            if (StringUtils.isEmpty(itemGoodsBean.getLocalItemId())) {
                return;
            }

            UIHelper.startGoodsDetail(getContext(), itemGoodsBean.getLocalItemId());
        }
    };
}
