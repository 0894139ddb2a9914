/*
 * BaseQuickAdapter inflates item_group_earn_member for each row and calls convert() with that
 * row's bean to fill it in.
 */
package app.zalletix.view.groupEarn;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.SponMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

/**
 * 拼赚成员: avatar and nick name of each member who joined the sponsor's group-earn.
 */
public class GroupEarnMemberAdapter extends BaseQuickAdapter<SponMemberBean, BaseViewHolder> {

    public GroupEarnMemberAdapter(List<SponMemberBean> data) {
        super(R.layout.item_group_earn_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponMemberBean item) {
        ImageView avatarIv = helper.getView(R.id.iv_member_avatar);
        // Loads the avatar as a circle and passes img_default_customer as the default drawable for
        // the loader.
        WelreVioImageLoader.getInstance().loadCircleImage(item.getAvatarUrl(), R.drawable.img_default_customer, avatarIv);
        // The nick name goes through StringUtils.filterNull before display, so a null name is
        // handled there and not in this adapter.
        helper.setText(R.id.tv_member_name, StringUtils.filterNull(item.getNickName()));
    }
}
