/*
 * Builds the shared card view in code and leaves the binding, the tap handling and the summary to
 * each subclass. createItemView lays out a horizontal row of a picture and a text column, then
 * stores the views in the ViewHolder from createViewHolder, so a subclass's bindItemView reaches
 * them directly. showPicture lets a subclass hide the picture when a message has no image URL.
 */
package app.zalletix.sdk.rongyun.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.login.AppUtils;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.rongcloud.message.AbstractItemProvider;
import com.sylarix.rongcloud.message.IViewHolder;

import io.rong.imlib.model.MessageContent;

/**
 * The chat card that the article, coupon, paid-membership and customer-service messages share: a picture
 * beside a title and a text; each message fills it and handles its tap.
 */
public abstract class CardMsgItemProvider<T extends MessageContent> extends AbstractItemProvider<T, CardMsgItemProvider.ViewHolder> {

    @Override
    protected View createItemView(Context context, ViewHolder holder) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // The same 10dp is used as the padding on every side and as the gap to the right of the
        // picture.
        int padding = AppUtils.dp2px(context, 10);
        root.setPadding(padding, padding, padding, padding);

        ImageView picIv = new ImageView(context);
        picIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int picSize = AppUtils.dp2px(context, 50);
        LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(picSize, picSize);
        picParams.rightMargin = padding;
        root.addView(picIv, picParams);

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // The text column has a fixed 170dp width, so long text wraps and ellipsizes instead of
        // widening the card.
        root.addView(textLayout, new LinearLayout.LayoutParams(AppUtils.dp2px(context, 170), LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleTv.setTextColor(Color.parseColor("#333333"));
        // The title is cut after two lines with a trailing ellipsis; the content below is cut
        // after three.
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(titleTv);

        TextView contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentTv.setTextColor(Color.parseColor("#999999"));
        contentTv.setMaxLines(3);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(contentTv);

        holder.rootContainer = root;
        holder.picIv = picIv;
        holder.titleTv = titleTv;
        holder.contentTv = contentTv;
        return root;
    }

    @Override
    protected ViewHolder createViewHolder() {
        return new ViewHolder();
    }

    /**
     * An empty or null URL hides the image with GONE, so the text moves left; otherwise the image
     * is shown and loaded with the goods placeholder. Visibility is set on every call, so a reused
     * view that was hidden for an earlier message becomes visible again.
     */
    static void showPicture(ImageView imageView, String url) {
        imageView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, imageView);
        }
    }

    /**
     * Holds the views created in createItemView; getRootContainer returns the whole row.
     */
    static class ViewHolder implements IViewHolder {
        View rootContainer;
        ImageView picIv;
        TextView titleTv;
        TextView contentTv;

        @Override
        public View getRootContainer() {
            return rootContainer;
        }
    }
}
