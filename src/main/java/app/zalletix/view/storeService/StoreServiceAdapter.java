/*
 * Binds each StoreServiceBean to one row of the item_store_service_list layout, filling a rounded
 * picture, the title, the member price and the summary. BaseQuickAdapter inflates the layout id
 * given to the super constructor and calls convert for every row it shows, so convert must set
 * every view, including to empty, because holders are reused.
 */
package app.zalletix.view.storeService;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.StoreServiceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class StoreServiceAdapter extends BaseQuickAdapter<StoreServiceBean, BaseViewHolder> {
    /**
     * Only used to convert the 11dp price size into pixels.
     */
    private Context mContext;

    public StoreServiceAdapter(Context context) {
        super(R.layout.item_store_service_list);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StoreServiceBean item) {
        ImageView ivItem = helper.getView(R.id.iv_item_store_service);
        TextView tvTitle = helper.getView(R.id.tv_item_store_service_title);
        TextView tvPrice = helper.getView(R.id.tv_item_store_service_price);
        TextView tvExtra = helper.getView(R.id.tv_item_store_service_extra);

        // Built before the emptiness check but only used when a member price exists; for "12.50"
        // it is "¥12.50", length 6, so the span covers indexes 4 to 6, the "50".
        String price = "¥" + item.getMemberPrice();
        // The default drawable is shown until the picture loads.
        WelreVioImageLoader.getInstance().loadRoundImage(item.getPicUrl(), R.drawable.ic_default_pro_bg, ivItem);
        StringUtils.setText(tvTitle, item.getTitle());
        if (!StringUtils.isEmpty(item.getMemberPrice())) {
            // last two characters of the price are drawn at 11dp
            tvPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(price), DimensUtil.dpToPixels(mContext, 11), price.length() - 2, price.length()));
        } else {
            // Cleared explicitly so a reused row does not keep the price of the item it showed
            // before.
            tvPrice.setText("");
        }
        StringUtils.setText(tvExtra, item.getSummary());
    }
}
