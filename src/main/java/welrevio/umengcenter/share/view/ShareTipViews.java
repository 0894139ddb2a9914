/*
 * Builds the centred tip text at the top of the share dialogs and shows or hides each line.
 * addTipLayout makes a vertical container and attaches it to the head container when one exists.
 * addTipView adds a hidden line with a given size and colour, spaced from the line above. setTip
 * shows a line only when it has text. dp2px converts using the context's display metrics.
 */
package welrevio.umengcenter.share.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分享弹窗顶部提示文字的公共做法：提示放在弹窗的头部容器里，居中显示，没有内容的行隐藏。
 */
final class ShareTipViews {

    /**
     * Colours for the title line, the secondary line and highlighted values; they are parsed once,
     * when the class loads.
     */
    static final int COLOR_TITLE = Color.parseColor("#333333");
    static final int COLOR_SUB = Color.parseColor("#999999");
    static final int COLOR_HIGHLIGHT = Color.parseColor("#FF4040");

    private ShareTipViews() {
    }

    /**
     * 在头部容器中加一个竖排的提示区；容器不存在时提示区不会显示
     */
    static LinearLayout addTipLayout(Context context, LinearLayout headContainer) {
        LinearLayout tipLayout = new LinearLayout(context);
        tipLayout.setOrientation(LinearLayout.VERTICAL);
        tipLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 15 dp padding on the left, top and right but not the bottom, so the tips sit right above
        // the dialog's content.
        int padding = dp2px(context, 15);
        tipLayout.setPadding(padding, padding, padding, 0);
        // Without a head container the layout is still returned, so callers can add lines; the
        // lines just never appear.
        if (headContainer != null) {
            headContainer.addView(tipLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return tipLayout;
    }

    static TextView addTipView(Context context, LinearLayout tipLayout, float textSizeSp, int textColor) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        // Starts hidden, so a line that is never set takes no space.
        textView.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only lines after the first get a 5 dp top margin; for example, the second line sits 5 dp
        // below the first.
        params.topMargin = tipLayout.getChildCount() > 0 ? dp2px(context, 5) : 0;
        tipLayout.addView(textView, params);
        return textView;
    }

    /**
     * Empty text hides the line.
     */
    static void setTip(TextView textView, CharSequence tip) {
        // A null tip clears the text, and the same check hides the line.
        textView.setText(tip);
        textView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }

    static int dp2px(Context context, float dp) {
        // Unlike EmojiManager.dp2px, this needs a non-null context. For example, 15 dp at density
        // 2.0 gives 30 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
