/*
 * Builds in code a horizontal row of two single-line, end-ellipsized text views: a small bordered
 * red label, then grey content text. No layout file is inflated. Callers fill both through
 * StringUtils.setText and can recolor or hide the content part.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class PromotionLabelTextView extends LinearLayout {

    private TextView tv_label;
    private TextView tv_content;

    public PromotionLabelTextView(Context context) {
        this(context, null);
    }


    public PromotionLabelTextView(Context context, int widthMeasureSpec, boolean inLayout) {
        super(context);
        init(context);
    }

    public PromotionLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        tv_label = new TextView(context);

        tv_label.setTextSize(9);
        tv_label.setMaxLines(1);
        tv_label.setEllipsize(TextUtils.TruncateAt.END);
        tv_label.setBackgroundResource(R.drawable.bg_shape_stroke_fd6d6d);
        tv_label.setTextColor(Color.parseColor("#ff3722"));
        // Padding is 4dp left and right and 1dp top and bottom, converted to pixels for the screen
        // density.
        tv_label.setPadding(DimensUtil.dpToPixels(context, 4), DimensUtil.dpToPixels(context, 1), DimensUtil.dpToPixels(context, 4), DimensUtil.dpToPixels(context, 1));
        this.addView(tv_label);
        // getLayoutParams is only non-null after addView, because the LinearLayout assigns default
        // params while adding the child, so this cast must follow addView. The 5dp right margin
        // separates the label from the content.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_label.getLayoutParams();
        layoutParams.rightMargin = DimensUtil.dpToPixels(context, 5);
        tv_label.setLayoutParams(layoutParams);

        tv_content = new TextView(context);

        tv_content.setTextColor(Color.parseColor("#666666"));

        // Only bottom padding is set, 10dp, which adds space under the row.
        tv_content.setPadding(0, 0, 0, DimensUtil.dpToPixels(context, 10));
        tv_content.setTextSize(11);
        tv_content.setMaxLines(1);
        tv_content.setEllipsize(TextUtils.TruncateAt.END);
        this.addView(tv_content);



    }


    public void setLabelText(String text) {
        StringUtils.setText(tv_label, text);

    }

    public void setContent(String content) {
        StringUtils.setText(tv_content, content);
    }

    /**
     * Takes a resolved color int, not a resource id, because TextView.setTextColor(int) treats its
     * argument as a color value.
     */
    public void setTvContentColor(int colorId) {
        tv_content.setTextColor(colorId);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE; only the content changes, and the label
     * stays.
     */
    public void setTvContentVisibility(int visibility) {

        tv_content.setVisibility(visibility);
    }
}
