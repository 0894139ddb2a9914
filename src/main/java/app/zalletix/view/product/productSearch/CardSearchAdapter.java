/*
 * Fills one search-result card per row: it loads the card picture with a default placeholder, sets
 * the title, picks a status badge from the item status, and writes the member price with its last
 * two characters drawn smaller. Left and right padding swap by adapter position parity, so even
 * positions get 14dp left and 7dp right while odd positions get 7dp left and 14dp right.
 */
package app.zalletix.view.product.productSearch;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.SearchCardBean;
import app.zalletix.view.customView.CustomScaleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class CardSearchAdapter extends BaseQuickAdapter<SearchCardBean.cardListBean, BaseViewHolder> {
    private Context mContext;

    public CardSearchAdapter(Context context) {
        super(R.layout.item_card_search);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCardBean.cardListBean item) {
        CustomScaleImageView ivCard = helper.getView(R.id.iv_card);
        ImageView ivSaleOut = helper.getView(R.id.iv_sale_out);
        TextView tvCardPrice = helper.getView(R.id.tv_card_price);
        LinearLayout llCard = helper.getView(R.id.ll_card);
        // Parity is read from the holder's adapter position on every bind, so a recycled row moved
        // to another slot gets the padding of its new slot; top and bottom stay at 11dp and 17dp.
        llCard.setPadding(
                /*左*/helper.getAdapterPosition() % 2 == 0 ? DimensUtil.dpToPixels(mContext, 14) : DimensUtil.dpToPixels(mContext, 7),
                /*上*/DimensUtil.dpToPixels(mContext, 11),
                /*右*/helper.getAdapterPosition() % 2 == 0 ? DimensUtil.dpToPixels(mContext, 7) : DimensUtil.dpToPixels(mContext, 14),
                /*下*/DimensUtil.dpToPixels(mContext, 17));
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_img_default, ivCard);
        helper.setText(R.id.tv_card_title, item.getTitle());
        // The badge is hidden before the status check so that a recycled row never keeps the
        // previous item's badge when the check is skipped.
        ivSaleOut.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(String.valueOf(item.getItemStatus())))
            if (BaseParser.parseInt(item.getItemStatus()) == 1) {
                ivSaleOut.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
                ivSaleOut.setVisibility(View.VISIBLE);
            } else if (2 == BaseParser.parseInt(item.getItemStatus())) {
                ivSaleOut.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
                ivSaleOut.setVisibility(View.VISIBLE);
            } else {
                ivSaleOut.setVisibility(View.GONE);
            }
        // Cleared first for the same recycling reason: an item with an empty member price must not
        // show the prior row's price.
        tvCardPrice.setText("");
        if (!StringUtils.isEmpty(item.getMemberPrice())) {
            // The smaller span covers the last two characters. For "12.50" it runs from index 3 to
            // 5 and shrinks "50" to 10dp. Math.max keeps a one-character price such as "5" at
            // start 0 instead of -1.
            tvCardPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(item.getMemberPrice()), DimensUtil.dpToPixels(mContext, 10), Math.max(0, item.getMemberPrice().length() - 2), item.getMemberPrice().length()));
        }
    }
}
