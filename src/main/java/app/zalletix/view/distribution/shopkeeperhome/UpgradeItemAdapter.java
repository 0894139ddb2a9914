/*
 * Fills each row of the upgrade list from a ShopkeeperHomeBean.UpgradeBean. convert loads the
 * item's icon at a fixed size, sets its two labels and sets a progress bar from the parsed
 * percent. Every bind overwrites all of these views, so a recycled row never keeps an earlier
 * item's data.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.zalletix.R;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

public class UpgradeItemAdapter extends BaseQuickAdapter<ShopkeeperHomeBean.UpgradeBean, BaseViewHolder> {

    /**
     * 38dp is converted to pixels once, when the class loads. At density 3 this is 114 px, which
     * is passed with the URL as the icon size.
     */
    private static final int ICON_SIZE = SizeUtils.dp2px(38F);

    UpgradeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopkeeperHomeBean.UpgradeBean item) {
        ImageView imageView = helper.getView(R.id.shopkeeper_home_promotion_condition_iv);
        String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), ICON_SIZE);
        WelreVioImageLoader.getInstance().loadCircleImage(url, R.drawable.img_default_guider, imageView);

        helper.setText(R.id.shopkeeper_home_promotion_title_tv, item.getUpgradeTypeLabel())
                .setText(R.id.shopkeeper_home_promotion_progress_tv, item.getPercentLabel());

        ProgressBar progressBar = helper.getView(R.id.shopkeeper_home_promotion_rate_of_invite_pb);
        // If the bar's max is 100, "45" fills 45 percent of it. ProgressBar clamps any value
        // outside 0 to max.
        int percent = BaseParser.parseInt(item.getPercent());
        progressBar.setProgress(percent);
    }
}
