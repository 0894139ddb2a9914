/*
 * Binds one followed store per row: its name, description and logo, plus a grid of that store's
 * product pictures when it has any. Each bind builds a fresh picture adapter from the item list's
 * picture URLs, kept in order. Because of that order, a grid position is also an index into
 * getItemList(), and tapping a picture opens the goods detail for the product at that index.
 */
package app.zalletix.view.customer.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.customer.CollectionShopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionAdapter extends BaseQuickAdapter<CollectionShopBean.CollectionShopItemBean, BaseViewHolder> {

    public ShopCollectionAdapter(List<CollectionShopBean.CollectionShopItemBean> data) {
        super(R.layout.item_shop_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionShopBean.CollectionShopItemBean item) {
        helper.setText(R.id.tvShopName, item.getStoreName());
        helper.setText(R.id.tvShopDes, item.getDescribe());
        WelreVioImageLoader.getInstance().loadImage(item.getLogo(), (ImageView) helper.getView(R.id.ivShopImg));

        final ExactlyGridView gvEvaluationPicList = (ExactlyGridView) helper.getView(R.id.pic_grid_view);
        // Rows without products hide the grid entirely; because rows are recycled, the else branch
        // is what clears a grid left over from an earlier store.
        if (!ListUtils.isEmpty(item.getItemList())) {
            gvEvaluationPicList.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (CollectionShopBean.CollectionShopItemBean.ShopGoodsBean bean : item.getItemList()) {
                list.add(bean.getPicUrl());
            }
            final U1CityAdapter<String> gvEvaluationPicListAdapter = new U1CityAdapter<>();
            gvEvaluationPicListAdapter.addData(list);
            gvEvaluationPicList.setAdapter(gvEvaluationPicListAdapter);
            gvEvaluationPicListAdapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
                @Override
                public View onGetView(final int position, View convertView, ViewGroup parent) {
                    // Inflates a picture cell only when the grid has no view to recycle.
                    convertView = convertView == null ? LayoutInflater.from(mContext).inflate(R.layout.item_pro_evaluation_pic, null) : convertView;
                    final ImageView imageView = ViewHolder.get(convertView, R.id.ivProEvaluation);
                    String pic = gvEvaluationPicListAdapter.getItem(position);
                    // Pictures are loaded with a default drawable, unlike the store logo above.
                    WelreVioImageLoader.getInstance().loadImage(pic, R.drawable.ic_img_default, imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position and item are captured from this bind, so the id comes from
                            // the same product whose picture was tapped.
                            UIHelper.startGoodsDetail(mContext, String.valueOf(item.getItemList().get(position).getBusinessItemId()));
                        }
                    });

                    return convertView;
                }
            });
        } else {
            gvEvaluationPicList.setVisibility(View.GONE);
        }
    }

}
