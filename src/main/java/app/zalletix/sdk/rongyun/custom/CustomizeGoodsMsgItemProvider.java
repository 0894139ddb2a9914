/*
 * Shows a goods message with its own view instead of the shared card: a 60dp picture next to a
 * 150dp column holding the title and a red price. bindItemView fills the views built once in
 * createItemView. onItemClick picks the detail page according to which ids the message carries,
 * and getContentSummary gives the prefixed title used as the message summary.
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
import app.zalletix.center.UIHelper;
import app.zalletix.view.login.AppUtils;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.rongcloud.message.AbstractItemProvider;
import com.sylarix.rongcloud.message.CustomizeGoodsMsg;
import com.sylarix.rongcloud.message.IViewHolder;

import io.rong.imkit.model.UIMessage;

/**
 * 商品消息: a goods card (picture, title, price) in the chat; tapping it opens the goods (or, for
 * a bargain goods, the bargain goods) detail.
 */
public class CustomizeGoodsMsgItemProvider extends AbstractItemProvider<CustomizeGoodsMsg, CustomizeGoodsMsgItemProvider.ViewHolder> {

    @Override
    protected View createItemView(Context context, ViewHolder holder) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // 10dp padding on every side, reused as the gap between the picture and the text.
        int padding = AppUtils.dp2px(context, 10);
        root.setPadding(padding, padding, padding, padding);

        ImageView picIv = new ImageView(context);
        picIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int picSize = AppUtils.dp2px(context, 60);
        root.addView(picIv, new LinearLayout.LayoutParams(picSize, picSize));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // A fixed width keeps the card size stable; titles longer than two lines end in an
        // ellipsis.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(AppUtils.dp2px(context, 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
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

        holder.rootContainer = root;
        holder.picIv = picIv;
        holder.titleTv = titleTv;
        holder.priceTv = priceTv;
        return root;
    }

    @Override
    protected ViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void bindItemView(View view, ViewHolder holder, CustomizeGoodsMsg content, UIMessage message) {
        // The picture is always loaded with the goods placeholder; unlike showPicture in the
        // shared card, it is never hidden.
        WelreVioImageLoader.getInstance().loadImage(content.getPicUrl(), R.drawable.list_loading_goods2, holder.picIv);
        holder.titleTv.setText(content.getTitle());
        // The currency sign is added only when a price is present; for example, "59.9" shows
        // "¥59.9" and an empty price shows nothing.
        holder.priceTv.setText(TextUtils.isEmpty(content.getPrice()) ? "" : "¥" + content.getPrice());
    }

    @Override
    public void onItemClick(View view, int position, CustomizeGoodsMsg content, UIMessage message) {
        // A bargain id takes priority over a store id: when both are set, the bargain detail opens
        // with the item and bargain ids and null for its last two arguments.
        if (!TextUtils.isEmpty(content.getBargainId())) {
            UIHelper.goBargainProDeatilActivity(view.getContext(), content.getItemId(), content.getBargainId(), null, null);
        } else if (!TextUtils.isEmpty(content.getStoreId())) {
            UIHelper.startGoodsDetail(view.getContext(), content.getItemId(), content.getStoreId());
        } else {
            UIHelper.startGoodsDetail(view.getContext(), content.getItemId());
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeGoodsMsg data) {
        // A null title gives just "[商品]".
        return new SpannableString("[商品]" + (data.getTitle() == null ? "" : data.getTitle()));
    }

    /**
     * Views from createItemView; getRootContainer returns the whole row.
     */
    static class ViewHolder implements IViewHolder {
        View rootContainer;
        ImageView picIv;
        TextView titleTv;
        TextView priceTv;

        @Override
        public View getRootContainer() {
            return rootContainer;
        }
    }
}
