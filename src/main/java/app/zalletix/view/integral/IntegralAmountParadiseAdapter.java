/*
 * Binds each IntegralAndAmountBean to a list row. It sizes the picture to full width, with a
 * height of half the display width less 30, then loads the picture URL into it and fills in the
 * title, the points-or-amount tips and the stock-rights tips. Each field is written only when its
 * string passes StringUtils.notBank, so a blank field leaves the row's earlier content in place.
 */
package app.zalletix.view.integral;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralAndAmountBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class IntegralAmountParadiseAdapter extends BaseQuickAdapter<IntegralAndAmountBean, BaseViewHolder> {


    public IntegralAmountParadiseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAndAmountBean items) {
        // 产品图
        if (StringUtils.notBank(items.getPicUrl())) {
            ImageView dishImageIm = helper.getView(R.id.integral_exchange_pic);

            int padding = 30;
            // This is the width left after taking 30 from the display width. With a display width
            // of 1080 it gives 1050, and the next line halves that to a height of 525.
            int pandding = DimensUtil.getDisplayWidth(helper.itemView.getContext()) - padding;
            int imgHeight = pandding / 2;
            // LinearLayout params assume the image sits directly inside a LinearLayout in the item
            // layout.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
            dishImageIm.setLayoutParams(linearParams);

            WelreVioImageLoader.getInstance().loadImage(items.getPicUrl(), dishImageIm);
        }
        //标题
        if (StringUtils.notBank(items.getTitle())) {
            helper.setText(R.id.integral_exchange_title, items.getTitle());
        }
        //积分或者金额
        if (StringUtils.notBank(items.getPointsExchaneTips())) {
            helper.setText(R.id.integral_exchange_score, items.getPointsExchaneTips());
        }
        //股权或者抵用券
        if (StringUtils.notBank(items.getStockRightsTips())) {
            helper.setText(R.id.stock_rights_tips, items.getStockRightsTips());
        }
    }
}
