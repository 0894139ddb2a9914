/*
 * Builds and fills the chat row for text messages. createViewHolder gives an empty holder,
 * createItemView builds a padded LinearLayout around one TextView in code and stores both views in
 * the holder, and bindItemView sets that TextView's text for each message. The text passes through
 * EmojiManager at the view's current pixel size, and the auto-link mask turns web addresses and
 * phone numbers into links. The conversation list gets the raw text instead.
 */
package com.sylarix.rongcloud;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.rongcloud.message.AbstractItemProvider;
import com.sylarix.rongcloud.message.IViewHolder;
import com.sylarix.rongcloud.widget.EmojiManager;

import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

/**
 * 替换融云默认的文本消息模板：气泡背景，表情名显示成表情图片，网址和电话可点击。
 */
public class CustomizeTextMessageItemProvider
        extends AbstractItemProvider<TextMessage, CustomizeTextMessageItemProvider.ViewHolder> {

    private static final int TEXT_SIZE_SP = 15;
    private static final int PADDING_HORIZONTAL_DP = 12;
    private static final int PADDING_VERTICAL_DP = 9;

    @Override
    protected View createItemView(Context context, ViewHolder holder) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is given in dp and converted per device, e.g. 12 dp becomes 36 px on a screen
        // with density 3.0.
        root.setPadding(dp2px(context, PADDING_HORIZONTAL_DP), dp2px(context, PADDING_VERTICAL_DP),
                dp2px(context, PADDING_HORIZONTAL_DP), dp2px(context, PADDING_VERTICAL_DP));

        TextView contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        contentTv.setTextColor(Color.parseColor("#333333"));
        contentTv.setLinkTextColor(Color.parseColor("#1E88E5"));
        // The mask is set when the view is built, before any text is bound, because auto-linking
        // is applied when setText runs.
        contentTv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        root.addView(contentTv);

        holder.rootContainer = root;
        holder.contentTv = contentTv;
        return root;
    }

    @Override
    protected ViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void bindItemView(View view, ViewHolder holder, TextMessage content, UIMessage message) {
        // getTextSize returns pixels, so the emoji images are scaled to the 15 sp text as rendered
        // on this screen.
        holder.contentTv.setText(EmojiManager.parse(content.getContent(), holder.contentTv.getTextSize()));
    }

    /**
     * 会话列表里显示消息原文
     */
    @Override
    public Spannable getContentSummary(TextMessage data) {
        // A null content gives an empty summary instead of failing.
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    private static int dp2px(Context context, float dp) {
        // Rounding instead of truncating keeps, e.g., 9 dp at density 1.5 (13.5 px) at 14 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    static class ViewHolder implements IViewHolder {
        View rootContainer;
        TextView contentTv;

        @Override
        public View getRootContainer() {
            return rootContainer;
        }
    }
}
