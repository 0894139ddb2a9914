/*
 * Binds each reply record to a row. The row shows the sender's name and logo, the reply time, the
 * linked post's title and picture, and a styled reply line. Taps on the post area are registered
 * as child clicks, which CommentReplyActivity's listener handles.
 */
package app.zalletix.view.comment;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.comment.CommenReplyBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 评论回复列表Adapter
 */

public class CommentReplyAdapter extends BaseQuickAdapter<CommenReplyBean, BaseViewHolder> {
    private Context mContext;

    public CommentReplyAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommenReplyBean replyBean) {

        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        EmojiconTextView tv_comment_reply = (EmojiconTextView) helper.getView(R.id.tv_comment_reply);

        TextView tv_goods_title = (TextView) helper.getView(R.id.item_goods_title_tv);
        ImageView iv_goods_img = (ImageView) helper.getView(R.id.item_goods_iv);
        ImageView iv_guider = (ImageView) helper.getView(R.id.iv_guider);
        // Registered on every bind so the adapter's child click listener receives taps on this
        // area.
        helper.addOnClickListener(R.id.rl_dynamicdetail);

        if (replyBean != null) {

            StringUtils.setText(tv_name, replyBean.getGuiderName());
            StringUtils.setText(tv_date, replyBean.getReplyTime());
            StringUtils.setText(tv_goods_title, replyBean.getDynamicTitle());

            // Both image urls pass through the same handler with 266 before they are loaded.
            String goodsUrl = PictureSpaceCenter.getHandledUrl(mContext, replyBean.getPicUrl(), 266);
            String guiderUrl = PictureSpaceCenter.getHandledUrl(mContext, replyBean.getGuiderLogo(), 266);

            WelreVioImageLoader.getInstance().loadImage(goodsUrl, R.drawable.list_loading_goods2, iv_goods_img);
            WelreVioImageLoader.getInstance().loadCircleImage(guiderUrl, R.drawable.img_default_customer, iv_guider);

            // Each setForegroundColor tints only the segment appended just before it, so both
            // names are blue while "回复：@" and the content keep the default color. For example,
            // names A and B with content "hi" read A回复：@Bhi.
            tv_comment_reply.setText(new SpanUtils().append(replyBean.getGuiderName())
                    .setForegroundColor(Color.parseColor("#5a84b3"))
                    .append("回复：@")
                    .append(replyBean.getCustomerName())
                    .setForegroundColor(Color.parseColor("#5a84b3"))
                    .append(replyBean.getReplyContent())
                    .create());

        }
    }
}
