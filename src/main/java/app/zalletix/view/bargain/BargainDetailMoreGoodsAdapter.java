/*
 * Binds each recommended bargain item to a row: picture, title, bottom-price line, struck-through
 * original price and a status badge.
 */
package app.zalletix.view.bargain;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.bargain.BargainListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

public class BargainDetailMoreGoodsAdapter extends BaseQuickAdapter<BargainListBean.BargainListBeanItem, BaseViewHolder> {

    public BargainDetailMoreGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainListBean.BargainListBeanItem item) {
        TextView textView = helper.getView(R.id.more_goods_original_price);
        //商品图片处理
        //商品图片
        String imgurl = PictureSpaceCenter.getHandledUrl(App.getContext(), item.getPicUrl(), 400);
        WelreVioImageLoader.getInstance().loadImage(imgurl, R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.more_goods_pic));
        helper.setText(R.id.more_goods_title, item.getTitle());
        // A bottom price of 9.9 shows as 砍价9.9元拿.
        helper.setText(R.id.more_goods_content, "砍价" + item.getStringBottomPrice() + "元拿");
        textView.setText("\u00A5" + item.getStringPrice());
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside
        // strike-through.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
        // Status 1 shows the delisted badge, 2 the sold-out badge, and any other value hides the
        // badge; every branch sets visibility because rows are reused.
        if (item.getStatus() == 1) {
            //已下架
            helper.setGone(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        } else if (item.getStatus() == 2) {
            //无库存
            helper.setGone(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            //正常销售
            helper.setGone(R.id.iv_sale_out, false);
        }
    }
}
