/*
 * Binds card items into an item layout: a rounded picture, a status badge, a title, and a price
 * drawn at mixed font sizes. When a card bean is set, the item count comes from that bean, plus
 * one slot when setShowMore is on. Otherwise the adapter's own list decides the count.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.OnceCardBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyCardAdapter extends BaseQuickAdapter<OnceCardBean.ModularDataListBean, BaseViewHolder> {
    private static final int SMALL_TEXT_SIZE = 10;
    private static final int BIG_TEXT_SIZE = 13;
    private OnceCardBean mOnceCardBean;
    private boolean isShowMore = false;
    private DecimalFormat mPriceFormat;

    public MyCardAdapter(int layoutResId) {
        super(layoutResId);
        // Locale.US fixes the decimal separator to a dot, which convert relies on when it splits
        // the price. The pattern has no grouping, so 1234.5 formats as 1234.50.
        mPriceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public void setOnceCardBean(OnceCardBean onceCardBean) {
        this.mOnceCardBean = onceCardBean;
    }

    @Override
    public int getItemCount() {
        // With itemTotal 4 and the more flag set, the count is 5. Neither setOnceCardBean nor
        // setShowMore notifies the adapter itself.
        return mOnceCardBean != null ? mOnceCardBean.getItemTotal() + (isShowMore ? 1 : 0) : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardBean.ModularDataListBean bean) {
        // No load happens for an empty picture URL. Otherwise 300 is passed as the size for the
        // handled URL, and the picture gets rounded corners on all sides.
        if (!StringUtils.isEmpty(bean.getPicUrl())){
            String url = PictureSpaceCenter.getHandledUrl(App.getContext(), bean.getPicUrl(), 300);
            WelreVioImageLoader.getInstance().loadCustomRoundImage(url, 5, R.drawable.ic_default_pro_bg, RoundedCornersTransformation.CornerType.ALL,(ImageView) helper.getView(R.id.item_mycard_card_iv));
        }
        ImageView ivState = helper.getView(R.id.item_mycard_card_state);
        // Status 1 and 2 each show their own badge. Any other status hides it, which also clears a
        // badge left on a reused view.
        if (bean.getStatus() == 1){
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        }else if (bean.getStatus() == 2) {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        }else {
            ivState.setVisibility(View.GONE);
        }
        // A price of 12.5 formats as 12.50 and splits into 12 and 50. It is drawn as ¥ small, 12
        // large, then the dot and 50 small.
        String[] split = mPriceFormat.format(bean.getMemberPrice()).split("\\.");
        helper.setText(R.id.item_mycard_card_title_tv, bean.getTitle())
        .setText(R.id.item_mycard_card_price_tv, new SpanUtils()
            .append("¥").setFontSize(SMALL_TEXT_SIZE, true)
            .append(split[0]).setFontSize(BIG_TEXT_SIZE, true)
            .append(".").setFontSize(SMALL_TEXT_SIZE, true)
            .append(split[1]).setFontSize(SMALL_TEXT_SIZE, true)
            .create()
        );
    }

    public void setShowMore(boolean showMore) {
        this.isShowMore = showMore;
    }
}
