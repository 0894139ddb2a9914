/*
 * Builds a cancelable notice dialog entirely in code. A white, round-cornered vertical layout
 * holds a title, a centred message and a confirm text that dismisses the dialog when tapped. The
 * window width is fixed to four fifths of the display, and its height wraps the content. The
 * dialog itself is the confirm text's click listener, through onClick(View).
 */
package app.zalletix.view.collect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * Tells the customer that collecting articles / videos is for city partners (城市合伙人) only.
 */
public class CityPartnerDialog extends BaseDialog {

    public CityPartnerDialog(Activity context) {
        super(context);
        setCancelable(true);
        // This 20 dp padding is used for the layout's sides and top and for the confirm text's
        // sides; the bottom of the layout uses 12 dp instead.
        int padding = DimensUtil.dpToPixels(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, DimensUtil.dpToPixels(context, 12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DimensUtil.dpToPixels(context, 8));
        root.setBackground(background);

        TextView titleTv = new TextView(context);
        titleTv.setText("温馨提示");
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
        root.addView(titleTv);

        TextView contentTv = new TextView(context);
        contentTv.setText("采集功能仅对城市合伙人开放，成为城市合伙人后即可使用");
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.light_text_color));
        contentTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = DimensUtil.dpToPixels(context, 12);
        root.addView(contentTv, contentParams);

        TextView confirmTv = new TextView(context);
        confirmTv.setText("我知道了");
        confirmTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        confirmTv.setGravity(Gravity.CENTER);
        confirmTv.setPadding(padding, DimensUtil.dpToPixels(context, 10), padding, 0);
        // The dialog acts as the listener, so a tap on this text reaches onClick below.
        confirmTv.setOnClickListener(this);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmParams.topMargin = DimensUtil.dpToPixels(context, 8);
        root.addView(confirmTv, confirmParams);

        // The window attributes are changed after setContentView. On a 1080 px wide display, for
        // example, the dialog is 1080 * 4 / 5 = 864 px wide, with integer division rounding down.
        setContentView(root);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DimensUtil.getDisplayWidth(context) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
