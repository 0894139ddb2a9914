/*
 * A date tab that shows a title and a short date from its inflated layout, and restyles itself on
 * selection. setData fills the two texts. Selection goes through the framework's setSelected,
 * which swaps between white text on a filled rounded background and grey text on no background.
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * 日期Tab
 */
public class DateTabView extends LinearLayout {

    @BindView(R.id.date_title_tv)
    TextView dateTitleTv;
    @BindView(R.id.short_date_tv)
    TextView shortDateTv;
    @BindView(R.id.date_llyt)
    LinearLayout dateLlyt;


    /**
     * Kept so setSelected can convert the 4dp corner radius to pixels.
     */
    private Context mContext;

    public DateTabView(Context context) {
        this(context, null);
    }

    public DateTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before binding, because ButterKnife looks the ids up among this
        // view's children and throws if a required view is absent.
        inflate(context, R.layout.view_date_tab, this);
        ButterKnife.bind(this);

        mContext = context;
    }

    public void setData(String dateTitle, String shortDate) {
        dateTitleTv.setText(dateTitle);
        shortDateTv.setText(shortDate);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps the View's own selected state (isSelected, state-list drawables) in
        // step with the manual styling below.
        super.setSelected(selected);
        if (selected) {
            dateTitleTv.setTextColor(Color.WHITE);
            shortDateTv.setTextColor(Color.WHITE);
            ShapeUtil.getInstance().setLightViewColorFull(dateLlyt, 0xFFFF5252, DimensUtil.dpToPixels(mContext, 4.0F));
        } else {
            dateTitleTv.setTextColor(0xFF666666);
            shortDateTv.setTextColor(0xFF666666);
            // A null background removes the filled shape drawn when the tab was selected.
            dateLlyt.setBackground(null);
        }
    }
}
