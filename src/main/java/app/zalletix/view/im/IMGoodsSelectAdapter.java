/*
 * Binds GoodsBean rows for the goods-picking lists: a resized picture, the title, a styled price
 * and a checkbox. The checkbox icon comes from the listener's isSelected, so it follows whichever
 * screen owns the selection. Taps on the checkbox reach the screen through its item-child click
 * listener; the adapter itself never changes the selection.
 */
package app.zalletix.view.im;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.GoodsBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.text.DecimalFormat;
import java.util.List;

/**
 *  成    份:  商品列表的适配器
 */
public class IMGoodsSelectAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Always two decimals, so the last two characters of the formatted price are the cents.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");
    private IGoodsSelectListener mListener;

    public IMGoodsSelectAdapter(List<GoodsBean> data) {
        super(R.layout.item_im_goods_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        //商品图片
        ImageView goodsPicIv = helper.getView(R.id.pic_iv);
        String originalUrl = item.getPicUrl();
        String processedUrl = PictureSpaceCenter.getHandledUrl(mContext, originalUrl, 300);
        WelreVioImageLoader.getInstance().loadImage(processedUrl, R.drawable.list_loading_goods2, goodsPicIv);

        //商品标题
        helper.setText(R.id.title_tv, item.getTitle());

        //商品价格
        double priceDouble = item.getMemberPrice();
        // Member price is shown unless it is zero or negative, in which case the regular price is
        // used.
        if (priceDouble <= 0) {
            priceDouble = item.getPrice();
        }
        String priceString = mDf.format(priceDouble);
        TextView goodsPriceTv = helper.getView(R.id.price_tv);
        // For a price of 12.5, "12.50" becomes "¥" at 9sp, "12." at 12sp and "50" at 9sp.
        goodsPriceTv.setText(new SpanUtils().append("¥").setFontSize(9, true)
                .append(priceString.substring(0, priceString.length() - 2)).setFontSize(12, true)
                .append(priceString.substring(priceString.length() - 2, priceString.length())).setFontSize(9, true)
                .create());

        //选择框
        if (mListener != null && mListener.isSelected(item.getLocalItemId())) {
            helper.setImageResource(R.id.check_iv, R.drawable.img_checkbox_select);
        } else {
            helper.setImageResource(R.id.check_iv, R.drawable.ic_unselected);
        }
        // Registers check_iv taps so they reach the screen's OnItemChildClickListener.
        helper.addOnClickListener(R.id.check_iv);
    }

    public void setListener(IGoodsSelectListener listener) {
        mListener = listener;
    }
}
