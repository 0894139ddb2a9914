/*
 * Binds each once-card item to the item_mycard_big layout: a rounded picture, a status badge, the
 * title, and the member price drawn as a small "¥", a larger integer part and a small fraction.
 * The empty list passed to the constructor is the one that setNewData and addData from the
 * activity later replace or extend.
 */
package app.zalletix.view.product.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.OnceCardMoreBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class OnceCardMoreAdapter extends BaseQuickAdapter<OnceCardMoreBean.ModularItemListBean, BaseViewHolder> {

    /**
     * US symbols keep the separator a '.', which the split in convert relies on; "0.00" always
     * yields two decimals, so 12.5 becomes "12.50".
     */
    DecimalFormat mPriceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    private static final int BIG_TEXT_SIZE = 13;
    /**
     * Sizes in sp, since setFontSize is called with true; only the integer part of the price uses
     * the larger size.
     */
    private static final int SMALL_TEXT_SIZE = 10;

    public OnceCardMoreAdapter() {
        super(R.layout.item_mycard_big,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardMoreBean.ModularItemListBean item) {
        ImageView cardIv = helper.getView(R.id.item_mycard_card_iv);
        ImageView stateIv = helper.getView(R.id.item_mycard_card_state);
        TextView titleTv = helper.getView(R.id.item_mycard_card_title_tv);
        TextView priceTv = helper.getView(R.id.item_mycard_card_price_tv);

        String imgUrl = item.getPicUrl();
        // The picture URL goes through PictureSpaceCenter with 400 before loading with a corner
        // radius of 5 on all corners.
        String handledUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), imgUrl, 400);
        WelreVioImageLoader.getInstance().loadCustomRoundImage(handledUrl, 5, R.drawable.ic_goods_default, RoundedCornersTransformation.CornerType.ALL, cardIv);

        // Status 1 and 2 each show their own badge and any other value hides it; the hide is
        // needed because rows are recycled and may still show a previous badge.
        if(item.getStatus() == 1){
            stateIv.setVisibility(View.VISIBLE);
            stateIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_yixiajia));
        }else if(item.getStatus() == 2){
            stateIv.setVisibility(View.VISIBLE);
            stateIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        }else{
            stateIv.setVisibility(View.GONE);
        }

        titleTv.setText(item.getTitle());

        String n = mPriceFormat.format(Double.valueOf(item.getMemberPrice()));
        // The split always gives two parts here because the format always has a '.', so "12.50"
        // shows "12" large and "50" small.
        String[] split = n.split("\\.");
        priceTv.setText(new SpanUtils().append("¥")
                .setFontSize(SMALL_TEXT_SIZE,true)
                .append(split[0])
                .setFontSize(BIG_TEXT_SIZE,true)
                .append(".")
                .setFontSize(SMALL_TEXT_SIZE,true)
                .append(split[1])
                .setFontSize(SMALL_TEXT_SIZE,true)
                .create());
    }
}
