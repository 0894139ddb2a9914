/*
 * Binds each StoreBean to one store row, filling in name, address, telephone and distance, and
 * showing a marker when the recommend flag parses to 1. The first row gets a highlight line color
 * and its own pair of icons. Taps on the telephone text are registered as child clicks, so the
 * adapter's host handles the dialing.
 */
package app.zalletix.view.bargain.product;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.StoreBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

public class BarginStoreListAdatper extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    private Context mContext;

    public BarginStoreListAdatper(Context context) {
        super(R.layout.item_bargin_dialog_store);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoreBean storeBean) {

        TextView tvShopName = baseViewHolder.getView(R.id.tv_shop_name);
        TextView tvShopAddress = baseViewHolder.getView(R.id.tv_shop_address);
        TextView tvShopTel = baseViewHolder.getView(R.id.tv_shop_tel);
        TextView tvShopDistance = baseViewHolder.getView(R.id.tv_shop_distance);
        StringUtils.setText(tvShopName, storeBean.getStoreName());
        StringUtils.setText(tvShopAddress, storeBean.getAddress());
        StringUtils.setText(tvShopTel, storeBean.getTelephone());
        // Only a recommend value that parses to 1 shows tv_jian. Any other value sets it to GONE,
        // so it takes no space in the row.
        baseViewHolder.getView(R.id.tv_jian).setVisibility(BaseParser.parseInt(storeBean.getIsRecomm()) == 1 ? View.VISIBLE : View.GONE);

        // Both branches set a color on every bind. A recycled holder that once showed row 0
        // therefore loses the highlight when it is reused further down. The same rule applies to
        // the bottom line and the two icons below.
        baseViewHolder.getView(R.id.line_top).setBackgroundColor(baseViewHolder.getAdapterPosition() == 0 ? Color.parseColor("#F86A5C") : mContext.getResources().getColor(R.color.inner_border_color));
        baseViewHolder.getView(R.id.line_bottom).setBackgroundColor(baseViewHolder.getAdapterPosition() == 0 ? Color.parseColor("#F86A5C") : mContext.getResources().getColor(R.color.inner_border_color));

        tvShopDistance.setCompoundDrawablesWithIntrinsicBounds(0,baseViewHolder.getAdapterPosition() == 0 ?R.drawable.img_positioning2:R.drawable.img_positioning1,0,0);
        tvShopTel.setCompoundDrawablesWithIntrinsicBounds(baseViewHolder.getAdapterPosition() == 0 ?R.drawable.ic_dianhua1:R.drawable.ic_dianhua2,0,0,0);

        tvShopDistance.setText(storeBean.getDistance());
        // This registration is what routes telephone taps to the OnItemChildClickListener set by
        // the dialog.
        baseViewHolder.addOnClickListener(R.id.tv_shop_tel);
    }

}
