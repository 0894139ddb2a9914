/*
 * Fills the shared card with a fixed icon, the message title or a default, and its text; a tap
 * opens the Udesk customer-service chat.
 */
package app.zalletix.sdk.rongyun.custom;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import app.zalletix.R;
import app.zalletix.sdk.udesk.LdyUdeskHelper;

import com.sylarix.rongcloud.message.CustomizeContactServiceMsg;

import io.rong.imkit.model.UIMessage;

/**
 * 联系客服消息: tells the customer the guide is away and offers the shop's customer service;
 * tapping it opens the customer-service chat.
 */
public class CustomizeContactServiceMsgItemProvider extends CardMsgItemProvider<CustomizeContactServiceMsg> {

    @Override
    protected void bindItemView(View view, ViewHolder holder, CustomizeContactServiceMsg content, UIMessage message) {
        holder.picIv.setImageResource(R.drawable.ic_contact_service_msg);
        // An empty or null title falls back to "联系客服".
        holder.titleTv.setText(TextUtils.isEmpty(content.getTitle()) ? "联系客服" : content.getTitle());
        holder.contentTv.setText(content.getContent());
    }

    @Override
    public void onItemClick(View view, int position, CustomizeContactServiceMsg content, UIMessage message) {
        LdyUdeskHelper.getInstance().entryChat();
    }

    @Override
    public Spannable getContentSummary(CustomizeContactServiceMsg data) {
        // A null title gives just "[联系客服]"; unlike the card, an empty title is not replaced with
        // the default.
        return new SpannableString("[联系客服]" + (data.getTitle() == null ? "" : data.getTitle()));
    }
}
