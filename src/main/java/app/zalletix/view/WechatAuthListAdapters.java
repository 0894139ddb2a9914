/*
 * Binds WechatAuthItemBean rows for a selectable list. Each row shows a check icon from the item's
 * selection flag, the nickname, a gender label decoded from a code and an avatar loaded by the
 * image loader. Row taps are reported as child clicks to the host.
 */
package app.zalletix.view;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.WechatAuthItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class WechatAuthListAdapters extends BaseQuickAdapter<WechatAuthItemBean, BaseViewHolder> {
    public WechatAuthListAdapters(List<WechatAuthItemBean> list) {
        super(R.layout.dialog_wechat_auth_list_confirm_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatAuthItemBean item) {
        // Taps on the row container arrive through the adapter's child-click listener, not its
        // item-click listener.
        helper.addOnClickListener(R.id.wechat_auth_item_rl);
        ImageView mCheckImg = helper.getView(R.id.img_check_item_rs);
        ImageView mHeadImg = helper.getView(R.id.wechat_auth_head_img);
        TextView mNickName = helper.getView(R.id.wechat_auth_nick_name);
        TextView mSet = helper.getView(R.id.wechat_auth_sex);
        // The icon only mirrors the bean's flag, so a click handler must update the bean and
        // refresh the row for the icon to change.
        if (item.getSelect()) {
            mCheckImg.setImageResource(R.drawable.ic_nick_selected);
        } else {
            mCheckImg.setImageResource(R.drawable.ic_nick_unselected);
        }
        mNickName.setText(item.getWechatNickName());
        String sex=item.getWechatSex();
        // "1" and "2" map to the two gender labels. Any other value, empty or null clears the
        // text, which matters because recycled rows would otherwise keep the previous row's label.
        if (!StringUtils.isEmpty(sex)){
            if ("1".equals(sex)){
                mSet.setText("男");
            }else if ("2".equals(sex)){
                mSet.setText("女");
            }else {
                mSet.setText("");
            }
        }else {
            mSet.setText("");
        }
        WelreVioImageLoader.getInstance().loadImage(item.getWechatHeadUrl(),mHeadImg);
    }
}
