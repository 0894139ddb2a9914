/*
 * Binds each NextPrivilegeBean to a row with a circular icon, the name and the improve value text;
 * the layout the caller supplies must contain item_cmp_iv, item_cmp_title_tv and
 * item_cmp_intro_tv.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.widget.ImageView;

import app.zalletix.R;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

public class KeeperCmpItemAdapter extends BaseQuickAdapter<NextPrivilegeBean, BaseViewHolder> {
    /**
     * Converted once at class load from 45 dp, e.g. 135 px at density 3, and passed with the
     * picture URL to getHandledUrl.
     */
    private final static int ICON_SIZE = SizeUtils.dp2px(45);

    KeeperCmpItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NextPrivilegeBean item) {
        ImageView imageView = helper.getView(R.id.item_cmp_iv);
        String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), ICON_SIZE);
        WelreVioImageLoader.getInstance().loadCircleImage(url, R.drawable.img_default_guider, imageView);
        helper.setText(R.id.item_cmp_title_tv, item.getName()).setText(R.id.item_cmp_intro_tv, item.getImproveValue());
    }
}
