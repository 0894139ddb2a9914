// Stand-in for SmartRefreshLayout 1.0.x's ClassicsFooter: a spinner with "正在加载..." shown below
// the content while it is pulled up or loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView title = new TextView(context);
        // Fixed text here; the library's classic footer changes its text and icon as pulling,
        // releasing, loading and finishing proceed.
        title.setText("正在加载...");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xFF666666);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(title, params);
    }

    @Override
    public View getView() {
        return this;
    }
}
