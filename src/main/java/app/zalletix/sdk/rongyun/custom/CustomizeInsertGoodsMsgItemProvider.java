/*
 * Renders the inserted goods as a white row with no chat bubble: a picture, a title and price
 * column that fills the remaining width, and a red 发送商品 button. The views are built once in
 * createItemView and kept in the ViewHolder. bindItemView fills them and attaches the button's
 * listener. A press on the button posts a SendInsertGoodsEvent, carrying the message id and
 * content, to the default EventBus for a subscriber to act on.
 */
package app.zalletix.sdk.rongyun.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.sdk.rongyun.event.SendInsertGoodsEvent;
import app.zalletix.view.login.AppUtils;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.rongcloud.message.AbstractItemProvider;
import com.sylarix.rongcloud.message.CustomizeInsertGoodsMsg;
import com.sylarix.rongcloud.message.IViewHolder;

import io.rong.imkit.model.UIMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 插入的商品消息: the goods the chat was opened from, shown only on this device with a
 * "发送商品" button; the button asks the chat screen (SendInsertGoodsEvent) to send it as a goods
 * message in its place.
 */
public class CustomizeInsertGoodsMsgItemProvider extends AbstractItemProvider<CustomizeInsertGoodsMsg, CustomizeInsertGoodsMsgItemProvider.ViewHolder> {

    @Override
    protected View createItemView(Context context, ViewHolder holder) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // A white background is used because the chat bubble is turned off for this message.
        root.setBackgroundColor(Color.WHITE);
        int padding = AppUtils.dp2px(context, 10);
        root.setPadding(padding, padding, padding, padding);

        ImageView picIv = new ImageView(context);
        picIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int picSize = AppUtils.dp2px(context, 60);
        root.addView(picIv, new LinearLayout.LayoutParams(picSize, picSize));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the text column take all the width left between the
        // picture and the button, so the button keeps its size however long the title is.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = padding;
        textParams.rightMargin = padding;
        root.addView(textLayout, textParams);

        TextView titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(titleTv);

        TextView priceTv = new TextView(context);
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        priceTv.setTextColor(Color.parseColor("#FF5252"));
        textLayout.addView(priceTv);

        TextView sendTv = new TextView(context);
        sendTv.setText("发送商品");
        sendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        sendTv.setTextColor(Color.WHITE);
        sendTv.setGravity(Gravity.CENTER);
        sendTv.setBackgroundColor(Color.parseColor("#FF5252"));
        // The button gets its size from 10dp horizontal and 5dp vertical padding; it has no fixed
        // width.
        sendTv.setPadding(padding, AppUtils.dp2px(context, 5), padding, AppUtils.dp2px(context, 5));
        root.addView(sendTv);

        holder.rootContainer = root;
        holder.picIv = picIv;
        holder.titleTv = titleTv;
        holder.priceTv = priceTv;
        holder.sendTv = sendTv;
        return root;
    }

    @Override
    protected ViewHolder createViewHolder() {
        return new ViewHolder();
    }

    /**
     * Shown as a plain card, without the chat bubble.
     */
    @Override
    protected boolean enableChatBubble() {
        return false;
    }

    @Override
    protected void bindItemView(View view, ViewHolder holder, final CustomizeInsertGoodsMsg content, final UIMessage message) {
        WelreVioImageLoader.getInstance().loadImage(content.getPicUrl(), R.drawable.list_loading_goods2, holder.picIv);
        holder.titleTv.setText(content.getTitle());
        // An empty price shows nothing; otherwise it is prefixed with "¥", for example "¥59.9".
        holder.priceTv.setText(TextUtils.isEmpty(content.getPrice()) ? "" : "¥" + content.getPrice());
        // A new listener is set on every bind because holder views are reused across messages; it
        // has to capture this message's id and content, not those of the message the view first
        // showed.
        holder.sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendInsertGoodsEvent event = new SendInsertGoodsEvent();
                // The message id travels with the content so the receiver can tell which inserted
                // message was tapped.
                event.setMsgId(message.getMessageId());
                event.setCustomizeInsertGoodsMsg(content);
                // Posting does nothing visible by itself; a send happens only if a subscriber to
                // SendInsertGoodsEvent is registered.
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public Spannable getContentSummary(CustomizeInsertGoodsMsg data) {
        // Uses the same "[商品]" prefix as regular goods messages, so both read alike in summaries.
        return new SpannableString("[商品]" + (data.getTitle() == null ? "" : data.getTitle()));
    }

    /**
     * Adds sendTv to the usual goods holder fields so bindItemView can set its listener.
     */
    static class ViewHolder implements IViewHolder {
        View rootContainer;
        ImageView picIv;
        TextView titleTv;
        TextView priceTv;
        TextView sendTv;

        @Override
        public View getRootContainer() {
            return rootContainer;
        }
    }
}
