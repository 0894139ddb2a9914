/*
 * Shows each promotion tag as a label with content text. Promotion type 5 also gets a grid of gift
 * pictures and an extra condition line. A nested adapter fills that grid by passing each gift's
 * picture URL and a default drawable to the shared image loader.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.view.productDetail.PromotionLabelTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class PromotionLabelAdapter extends BaseQuickAdapter<PromotionTagListBean.PromotionTagInfoBean, BaseViewHolder> {
    private Context mContext;

    public PromotionLabelAdapter(Context context) {
        super(R.layout.item_promotion_label);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean item) {
        PromotionLabelTextView tvPromotionLabel = helper.getView(R.id.tv_promotion_label);
        RecyclerView rcvGiftPic = helper.getView(R.id.rcv_gift_pic);
        TextView tvGiftDelivery = helper.getView(R.id.tv_gift_delivery);
        // Both gift views are hidden first because holders are recycled. Without this, a row that
        // last showed a type-5 item would keep its gift grid and condition line when it is rebound
        // to another type.
        rcvGiftPic.setVisibility(View.GONE);
        tvGiftDelivery.setVisibility(View.GONE);
        tvPromotionLabel.setLabelText(item.getPromotionTagName());
        // Type 5 rows show a fixed gift text instead of the discount info. The type string is
        // parsed to an int for this check and again just below.
        tvPromotionLabel.setContent(BaseParser.parseInt(item.getPromotionType()) == 5 ? "下单赠送(赠完即止)" : item.getPromotionDiscountInfo());
        if (BaseParser.parseInt(item.getPromotionType()) == 5) {
            rcvGiftPic.setVisibility(ListUtils.isEmpty(item.getPromotionDiscountList()) ? View.GONE : View.VISIBLE);
            tvGiftDelivery.setVisibility(StringUtils.isEmpty(item.getOtherConditionInfo()) ? View.GONE : View.VISIBLE);
            StringUtils.setText(tvGiftDelivery, item.getOtherConditionInfo());
            initRecyclerView(rcvGiftPic, item.getPromotionDiscountList());
        }
    }

    private void initRecyclerView(RecyclerView recyclerView, List<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean> discountList) {
        // A new five-column grid manager and adapter are created on every bind, so each grid row
        // holds at most five gift pictures before wrapping to the next.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        PromotionGiftPicAdapter promotionGiftPicAdapter = new PromotionGiftPicAdapter();
        recyclerView.setAdapter(promotionGiftPicAdapter);
        promotionGiftPicAdapter.setNewData(discountList);
    }

    class PromotionGiftPicAdapter extends BaseQuickAdapter<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean, BaseViewHolder> {

        public PromotionGiftPicAdapter() {
            super(R.layout.item_promotion_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean item) {
            ImageView imageView = helper.getView(R.id.iv_gift);
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_img_default, imageView);
        }
    }
}
