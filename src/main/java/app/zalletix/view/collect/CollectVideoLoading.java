/*
 * Builds in code a modal progress dialog: a spinner above a white message on a rounded,
 * translucent dark panel. Neither a back press nor an outside touch closes it, so the caller must
 * dismiss it.
 */
package app.zalletix.view.collect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * Loading shown while a video link is being collected; it can't be dismissed by the customer.
 */
public class CollectVideoLoading extends BaseDialog {

    public CollectVideoLoading(Activity context) {
        super(context);
        // With cancelling turned off, the dialog closes only when the code that showed it calls
        // dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int padding = DimensUtil.dpToPixels(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The alpha byte CC makes the black panel about 80 percent opaque (204 of 255).
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DimensUtil.dpToPixels(context, 8));
        root.setBackground(background);

        // A ProgressBar built this way uses its default indeterminate style, so it spins without
        // any progress value.
        root.addView(new ProgressBar(context));
        TextView tipTv = new TextView(context);
        tipTv.setText("视频采集中...");
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = DimensUtil.dpToPixels(context, 10);
        root.addView(tipTv, tipParams);
        setContentView(root);
    }
}
