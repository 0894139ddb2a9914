/*
 * Fills one grid cell per IntegralExchangeBean with the picture, the title, the point cost and,
 * unless the adapter was built for sign-in, the remaining stock.
 */
package app.zalletix.view.integral;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * Grid cell for one points-exchange item. Blank text fields clear their labels; a blank picture
 * URL is skipped rather than written, so that view keeps whatever it held before.
 */
public class IntegralParadiseAdapter extends BaseQuickAdapter <IntegralExchangeBean,BaseViewHolder> {

    /**
     * When true, the stock label is never written, so it keeps whatever the item layout supplied.
     */
    private boolean isSignIn = false;

    public IntegralParadiseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public IntegralParadiseAdapter(int layoutResId, boolean isSignIn) {
        super(layoutResId);
        this.isSignIn = isSignIn;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralExchangeBean item) {
        if (StringUtils.notBank(item.getPicUrl())) {
            ImageView iv = helper.getView(R.id.integral_exchange_pic);
            // Half the display width after subtracting 30 pixels, with the width filling the
            // parent; for example, a 1080-pixel-wide screen gives (1080 - 30) / 2 = 525 pixels
            // tall.
            int height = (DimensUtil.getDisplayWidth(helper.itemView.getContext()) - 30) / 2;
            iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), iv);
        }
        if (StringUtils.notBank(item.getTitle())) {
            helper.setText(R.id.integral_exchange_title, item.getTitle());
        } else {
            helper.setText(R.id.integral_exchange_title, "");
        }
        if (StringUtils.notBank(item.getExchagePointNum())) {
            // The point count is shown as given, with the fixed points suffix appended; for
            // example, "200" becomes "200积分".
            helper.setText(R.id.integral_exchange_score, item.getExchagePointNum() + "积分");
        } else {
            helper.setText(R.id.integral_exchange_score, "");
        }
        // -1 means the stock is unlimited
        if (StringUtils.notBank(item.getSurplusNum()) && !isSignIn) {
            // Any value other than -1 is echoed after the remaining-stock prefix; for example,
            // "12" becomes "剩余12".
            String surplusNum = BaseParser.parseInt(item.getSurplusNum()) == -1 ? "无限制" : "剩余" + item.getSurplusNum();
            helper.setText(R.id.tv_amount_limit, surplusNum);
        } else if (!isSignIn) {
            helper.setText(R.id.tv_amount_limit, "");
        }
    }


}
