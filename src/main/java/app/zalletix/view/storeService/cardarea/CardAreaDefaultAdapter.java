/*
 * Renders each RecommCardBean as a grid cell with its image, title, a status badge and the member
 * price. Padding depends on the item's position parity. The price goes to SpannableStringUtil with
 * a 10dp size and the range of its last two characters.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.RecommCardBean;
import app.zalletix.view.customView.CustomScaleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class CardAreaDefaultAdapter extends BaseQuickAdapter<RecommCardBean, BaseViewHolder> {
    private Context mContext;

    public CardAreaDefaultAdapter(Context context) {
        super(R.layout.item_card_area_fragment);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommCardBean item) {
        CustomScaleImageView ivImg = helper.getView(R.id.iv_card);
        TextView tvCardPrice = helper.getView(R.id.tv_card_price);
        // Worked example: position 0 gets 14dp left and 7dp right, and position 1 gets 7dp left
        // and 14dp right. This puts 14dp between the two columns and at each outer edge, assuming
        // two columns with no header rows.
        LinearLayout llPadding = helper.getView(R.id.ll_card);
        // left and right grid columns get mirrored horizontal padding
        llPadding.setPadding(helper.getAdapterPosition()%2==0? DimensUtil.dpToPixels(mContext,14):DimensUtil.dpToPixels(mContext,7),
                DimensUtil.dpToPixels(mContext,11),helper.getAdapterPosition()%2==0? DimensUtil.dpToPixels(mContext,7):DimensUtil.dpToPixels(mContext,14),DimensUtil.dpToPixels( mContext,17));
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_img_default, ivImg);
        helper.setText(R.id.tv_card_title,item.getTitle());
        // The badge shows only for status 1 or 2. Status 2 uses the sale-out image and status 1
        // the other image; any other value hides it.
        helper.setVisible(R.id.iv_sale_out,BaseParser.parseInt(item.getStatus())==1||BaseParser.parseInt(item.getStatus())==2);
        helper.setImageResource(R.id.iv_sale_out,BaseParser.parseInt(item.getStatus())==2?R.drawable.ic_sale_out:R.drawable.ic_yixiajia);
        // Holders are recycled, so an empty member price clears whatever text the view held
        // before.
        if (!StringUtils.isEmpty(item.getMemberPrice())) {
            // For "99.00" (length 5) the range passed is 3 to 5, covering "00".
            tvCardPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(item.getMemberPrice()), DimensUtil.dpToPixels(mContext, 10), item.getMemberPrice().length() - 2, item.getMemberPrice().length()));
        } else {
            tvCardPrice.setText("");
        }
    }
}
