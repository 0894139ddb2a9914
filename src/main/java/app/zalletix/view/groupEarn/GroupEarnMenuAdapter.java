/*
 * Binds each menu entry of a group-earn header into a list row: the row's icon comes from the
 * entry's image URL and its label from the entry's icon text. The image loader is chosen per row
 * by whether the URL names a GIF.
 */
package app.zalletix.view.groupEarn;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.GroupEarnHeadBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

public class GroupEarnMenuAdapter extends BaseQuickAdapter<GroupEarnHeadBean.GroupEarnHeadMenuBean, BaseViewHolder> {

    public GroupEarnMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupEarnHeadBean.GroupEarnHeadMenuBean item) {
        ImageView ivMenuIcon = helper.getView(R.id.ivMenuIcon);
        //*************************如果是gif，用Glide加载
        if ((!StringUtils.isEmpty(item.getImgUrl())) && item.getImgUrl().contains(".gif")) {
            Glide.with(mContext).asGif().load(item.getImgUrl()).into(ivMenuIcon);
        } else {
            // Empty URLs, and any URL without ".gif" in it, fall through to the shared image
            // loader.
            WelreVioImageLoader.getInstance().loadImage(item.getImgUrl(), ivMenuIcon);
        }
        helper.setText(R.id.tvMenuName, item.getIconText());
    }
}
