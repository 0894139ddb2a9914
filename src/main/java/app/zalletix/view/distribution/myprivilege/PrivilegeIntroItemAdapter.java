/*
 * Binds each ShopkeeperHomeBean.PrivilegeBean to a list row, filling the title and summary text
 * and loading the picture as a circular icon.
 */
package app.zalletix.view.distribution.myprivilege;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

public class PrivilegeIntroItemAdapter extends BaseQuickAdapter<ShopkeeperHomeBean.PrivilegeBean, BaseViewHolder> {
    /**
     * Computed once at class load from 38 dp, e.g. 114 px on a screen with density 3.
     */
    private static final int ICON_SIZE = SizeUtils.dp2px(38);
    PrivilegeIntroItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopkeeperHomeBean.PrivilegeBean item) {
        helper.setText(R.id.item_my_privilege_intro_title_tv, item.getName())
                .setText(R.id.item_my_privilege_intro_intro_tv, item.getSummary());
        ImageView imageView = helper.getView(R.id.item_my_privilege_intro_icon_iv);
        // The pixel size is passed along with the raw picture URL to build the URL that is
        // actually loaded.
        String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), ICON_SIZE);
        WelreVioImageLoader.getInstance().loadCircleImage(url, R.drawable.img_default_guider, imageView);
    }
}
