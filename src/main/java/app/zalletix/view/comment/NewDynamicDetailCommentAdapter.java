/*
 * Renders each CommentBean into an item_dynamic_comment row: circular avatar, nickname, time,
 * emoji-capable content, a badge area, and a nested CollapsibleListView of replies. The badge area
 * shows either the svip label with its icon or a level text, and the level text is either "Lv."
 * plus the VIP level, the guide alias for comment type 1, or hidden. Row views are recycled
 * between items, so every visibility decision sets both outcomes explicitly and no state from a
 * previous item survives. Taps on the content text are reported through BaseQuickAdapter's
 * child-click callback rather than handled here.
 */
package app.zalletix.view.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.ReplyBean;
import app.zalletix.model.javabean.comment.CommentBean;
import app.zalletix.utils.SysHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class NewDynamicDetailCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Passed to the reply list and used to look up the guide alias text.
     */
    private Context mContext;

    public NewDynamicDetailCommentAdapter(Context mContext) {
        // The base adapter inflates this layout for each row and calls convert whenever a row is
        // bound to an item.
        super(R.layout.item_dynamic_comment);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView mImageHeader = helper.getView(R.id.comment_user_header_iv);
        TextView mTextCustomerName = helper.getView(R.id.comment_user_nick_tv);

        TextView mTextCommentTimeInfo = helper.getView(R.id.comment_time_tv);
        LinearLayout llSvipLabel = helper.getView(R.id.ll_svip_label);
        ImageView ivSvipLabelImg = helper.getView(R.id.iv_svip_label);//svip标签图标
        TextView tvSvipLabelTxt = helper.getView(R.id.tv_svip_label);//svip标签名称
        TextView mTextCustomerLevel = helper.getView(R.id.comment_user_level);
        EmojiconTextView commentDetailContent = helper.getView(R.id.dynamic_comment_content_tv);
        final CollapsibleListView replyListView = helper.getView(R.id.dynamic_comment_reply_clv);
        commentDetailContent.setUseSystemDefault(false);
        // Empty svip label shows the level text and hides the label row; a non-empty label does
        // the reverse. The level text can still be hidden again further down.
        llSvipLabel.setVisibility(StringUtils.isEmpty(item.getSvipLabel()) ? View.GONE : View.VISIBLE);
        mTextCustomerLevel.setVisibility(StringUtils.isEmpty(item.getSvipLabel()) ? View.VISIBLE : View.GONE);

        List<ReplyBean> list = item.getReplyList();
        // A null or empty reply list hides the nested list, so a recycled row never shows another
        // comment's replies.
        if (!ListUtils.isEmpty(list)) {
            replyListView.setVisibility(View.VISIBLE);
            // Passes the reply count, the replies, the context and the holder's current adapter
            // position to the nested list.
            replyListView.setDesc(list.size(), list, mContext, helper.getAdapterPosition());
        }else {
            replyListView.setVisibility(View.GONE);
        }
        // img_default_customer is the drawable given to the loader alongside the avatar URL.
        WelreVioImageLoader.getInstance().loadCircleImage(item.getCommentLogo(), R.drawable.img_default_customer, mImageHeader);

        StringUtils.setText(mTextCustomerName, item.getCommentName());
        if (!StringUtils.isEmpty(item.getSvipLabel())){
            // The svip icon comes from a shared URL rather than from the item; ic_vip is the
            // drawable passed with it.
            WelreVioImageLoader.getInstance().loadImage(SysHelper.getSvipUrl(),
                    R.drawable.ic_vip,ivSvipLabelImg);
            tvSvipLabelTxt.setText(item.getSvipLabel());
        }else {
            // Example: svip label empty and vipLevel "3" shows "Lv.3"; vipLevel empty and
            // commentType 1 shows the guide alias; vipLevel empty with any other type hides the
            // text.
            if (StringUtils.isEmpty(item.getVipLevel())) {
                //不是会员设置为导购
                if (item.getCommentType() == 1){
                    mTextCustomerLevel.setVisibility(View.VISIBLE);
                    mTextCustomerLevel.setText(SysHelper.getGuiderAlias(mContext));
                }else {
                    mTextCustomerLevel.setVisibility(View.GONE);
                }
            } else {
                mTextCustomerLevel.setVisibility(View.VISIBLE);
                mTextCustomerLevel.setText("Lv." + item.getVipLevel());
            }
        }
        StringUtils.setText(mTextCommentTimeInfo, item.getCommentTimeInfo());

        StringUtils.setText(commentDetailContent, item.getCommentContent());
        // Set visible on every bind so the content text is shown for every item.
        commentDetailContent.setVisibility(View.VISIBLE);

        //评论详情
        helper.addOnClickListener(R.id.dynamic_comment_content_tv);
    }
}
