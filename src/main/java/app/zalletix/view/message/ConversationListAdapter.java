/*
 * Binds a GuideBean to one conversation row in the message list: latest message text, avatar,
 * nickname, time and unread badge. The row's position decides two things: the divider is hidden on
 * the last row, and the level label appears only on the first row. Taps on the delete view are
 * forwarded to the adapter's child click listener.
 */
package app.zalletix.view.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.sdk.IM.IMUnReadView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

public class ConversationListAdapter extends BaseQuickAdapter<GuideBean, BaseViewHolder> {


    public ConversationListAdapter(Context context) {
        super(R.layout.item_message_center_guider);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuideBean bean) {
        EmojiconTextView tvmessagedetail = (EmojiconTextView) helper.getView(R.id.tv_item_message_center_message);
        ImageView ivGuideAvatar = (ImageView) helper.getView(R.id.iv_item_message_center);
        TextView tvGuideName = (TextView) helper.getView(R.id.tv_item_message_center_name);
        TextView tvSendTime = (TextView) helper.getView(R.id.tv_item_message_center_time);
        View view = helper.getView(R.id.view_divider);
        TextView tvGuiderLevel = (TextView) helper.getView(R.id.tv_item_message_center_label);
        IMUnReadView tvGuiderUnRead = (IMUnReadView) helper.getView(R.id.unReadView);
        tvmessagedetail.setUseSystemDefault(false);
        // An empty latest message is replaced by the placeholder text 暂无消息.
        StringUtils.setText(tvmessagedetail, StringUtils.isEmpty(bean.getLatestContent()) ? "暂无消息" : bean.getLatestContent());
        view.setVisibility(helper.getAdapterPosition() == this.getData().size() - 1 ? View.GONE : View.VISIBLE);
        tvGuiderLevel.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        // The unread count arrives as a string and is parsed before the badge is set.
        tvGuiderUnRead.setGuiderCount(BaseParser.parseInt(bean.getUnreadCount()), false);
        WelreVioImageLoader.getInstance().loadCircleImage(bean.getGuiderLogo(), R.drawable.img_default_guider, ivGuideAvatar);
        // Nicknames longer than 8 characters are cut to their first 8 plus an ellipsis, so a
        // 10-character name keeps 8 characters and gains "..."; empty names pass through
        // unchanged.
        StringUtils.setText(tvGuideName, !StringUtils.isEmpty(bean.getGuiderNick()) && bean.getGuiderNick().length() > 8 ? bean.getGuiderNick().substring(0, 8) + "..." : bean.getGuiderNick());
        StringUtils.setText(tvSendTime, bean.getChatTime());
        // A latest message equal to the [语音] tag is drawn in a fixed blue, and every other text in
        // the light text color.
        tvmessagedetail.setTextColor(TextUtils.equals(bean.getLatestContent(), "[语音]") ? Color.parseColor("#3F67B1") : mContext.getResources().getColor(R.color.light_text_color));
        helper.addOnClickListener(R.id.tv_item_message_delete);


    }
}
