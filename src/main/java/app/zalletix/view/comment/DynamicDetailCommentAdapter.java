/*
 * Binds each comment row of a dynamic's comment list: avatar, nickname, time, content, an optional
 * badge or level label, and a collapsible list of replies. convert fills one row from a
 * CommentBean and decides which label to show from the badge text, the VIP level and the comment
 * type. Tapping the content does nothing locally. It sends an in-package broadcast whose action
 * depends on whether the current customer wrote the comment, so a listening screen decides between
 * delete and reply.
 */
package app.zalletix.view.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;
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

/**
 * Row adapter over CommentBean items that inflates item_dynamic_comment; the Context is kept for
 * loading the guider alias, feeding the reply list and sending broadcasts.
 */
public class DynamicDetailCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    private Context context;
    public DynamicDetailCommentAdapter(Context context) {
        super(R.layout.item_dynamic_comment);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView commentUserHeaderIv = helper.getView(R.id.comment_user_header_iv);
        TextView commentUserNickTv = helper.getView(R.id.comment_user_nick_tv);
        TextView commentTimeTv = helper.getView(R.id.comment_time_tv);
        LinearLayout llSvipLabel = helper.getView(R.id.ll_svip_label);
        ImageView ivSvipLabel =  helper.getView(R.id.iv_svip_label);
        TextView tvSvipLabel = helper.getView(R.id.tv_svip_label);
        TextView commentUserLevel = helper.getView(R.id.comment_user_level);
        EmojiconTextView commentContentTv = helper.getView(R.id.dynamic_comment_content_tv);
        CollapsibleListView commentReplyClv = helper.getView(R.id.dynamic_comment_reply_clv);
        commentContentTv.setUseSystemDefault(false);
        //是否有svip标签
        boolean hasSvip = !StringUtils.isEmpty(item.getSvipLabel());
        // A non-empty badge label shows the badge row and hides the level text; the else branch
        // below only re-shows or keeps hiding the level, so a badged row never shows a level.
        llSvipLabel.setVisibility(hasSvip ? View.VISIBLE : View.GONE);

        //如果是全国连锁标签，不显示vip等级
        commentUserLevel.setVisibility(hasSvip ? View.GONE : View.VISIBLE);

        List<ReplyBean> replyBeans = item.getReplyList();
        // A null or empty reply list collapses the reply view; otherwise the replies, their count
        // and this row's adapter position are handed to it.
        if (!ListUtils.isEmpty(replyBeans)) {
            commentReplyClv.setVisibility(View.VISIBLE);
            commentReplyClv.setDesc(replyBeans.size(), replyBeans, context,helper.getAdapterPosition());
        } else {
            commentReplyClv.setVisibility(View.GONE);
        }

        WelreVioImageLoader.getInstance().loadCircleImage(item.getCommentLogo(), R.drawable.img_default_customer, commentUserHeaderIv);
        commentUserNickTv.setText(item.getCommentName());

        // Label choice, e.g. badge "A" gives the badge image plus "A"; no badge and vipLevel "3"
        // gives "Lv.3"; no badge, empty level and commentType 1 gives the guider alias; any other
        // case hides the level text.
        if (hasSvip) {
            WelreVioImageLoader.getInstance().loadImage(SysHelper.getSvipUrl(),
                    R.drawable.ic_vip,
                    ivSvipLabel);
            StringUtils.setText(tvSvipLabel, item.getSvipLabel());
        } else {
            if (StringUtils.isEmpty(item.getVipLevel())) {
                if (item.getCommentType() == 1) {
                    commentUserLevel.setVisibility(View.VISIBLE);
                    StringUtils.setText(commentUserLevel, SysHelper.getGuiderAlias(context));
                } else {
                    commentUserLevel.setVisibility(View.GONE);
                }
            } else {
                commentUserLevel.setVisibility(View.VISIBLE);
                commentUserLevel.setText("Lv." + item.getVipLevel());
            }
        }

        StringUtils.setText(commentTimeTv, item.getCommentTimeInfo());
        commentContentTv.setText(item.getCommentContent());
        commentContentTv.setVisibility(View.VISIBLE);
        commentContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Restricting delivery to this app's package keeps the broadcast inside the app;
                // both actions are among those the comment list activity's receiver registers.
                intent.setPackage(context.getPackageName());
                intent.putExtra("model", item);
                // If the commenter id equals the current customer id, the broadcast asks for
                // deletion; for anyone else's comment it asks for a reply.
                if (item.getCommenterId() == Constants.getCustomerId()) {
                    intent.setAction("DETELE_DYNAMIC_COMMENT");
                } else {
                    intent.setAction("REPLY_DYNAMIC_COMMENT");
                }
                context.sendBroadcast(intent);
            }
        });
    }
}
