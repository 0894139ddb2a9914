/*
 * A dialog with year, month and day wheels built entirely in code; it reports the chosen date as a
 * zero-padded string. The constructor builds the views, fills the year and month adapters, selects
 * the current year and builds the day wheel. The dialog then listens to the year and month wheels,
 * and each change rebuilds the day wheel to that month's length. The wheel positions are the only
 * date state: the year is 1900 plus the year index, and the month and day are their index plus
 * one. setYear and setMonth rebuild the days, which can clamp the day, so set the day last.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择对话框：年、月、日三个滚轮，顶部有取消、确定按钮。界面在代码中搭建。
 * 年份范围从 1900 年到今年；日的范围随所选年月变化。确定时以 yyyy-MM-dd 格式回调。
 */
public class DateOrCityChooseLdy extends Dialog implements OnWheelChangedListener {

    /**
     * Year index 0 stands for this year, and every conversion between index and year adds or
     * subtracts it.
     */
    private static final int MIN_YEAR = 1900;
    /**
     * Passed to each wheel, which uses it for its height and for how many rows it keeps around the
     * current one.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Taken from the device clock at construction and never lower than MIN_YEAR.
     */
    private final int maxYear;
    private WheelView yearWv;
    private WheelView monthWv;
    private WheelView dayWv;
    /**
     * May be null, in which case both buttons only dismiss the dialog.
     */
    private DateOrCityChooseListener listener;

    /**
     * @param theme                  对话框主题
     * @param cancelable             能否用返回键关闭
     * @param canceledOnTouchOutside 点击对话框外部能否关闭
     */
    public DateOrCityChooseLdy(Context context, int theme, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, theme);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Math.max handles a clock set before 1900 and keeps the year array non-empty.
        maxYear = Math.max(MIN_YEAR, Calendar.getInstance().get(Calendar.YEAR));
        // The content view has to be created first because it assigns the three wheel fields used
        // below.
        setContentView(createContentView(context));

        // Holds one entry per year inclusive: the current year minus 1900, plus one. Index 0 is
        // 1900 and the last index is the current year.
        String[] years = new String[maxYear - MIN_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (MIN_YEAR + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
        }
        yearWv.setViewAdapter(new ArrayWheelAdapter<>(context, years));
        monthWv.setViewAdapter(new ArrayWheelAdapter<>(context, months));
        // Starts on the last entry, the current year, while the month wheel stays at its initial
        // index 0.
        yearWv.setCurrentItem(years.length - 1);
        // Builds the day wheel before the listeners are attached, so this first fill does not go
        // through onChanged.
        updateDays();
        // Only the year and month wheels are observed, because a day change needs no rebuild.
        yearWv.addChangingListener(this);
        monthWv.addChangingListener(this);
    }

    private View createContentView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp of padding converted to pixels.
        int padding = (int) (15 * density);
        TextView cancelTv = createButton(context, "取消", 0xFF999999, padding);
        TextView titleTv = createButton(context, "选择日期", 0xFF333333, padding);
        titleTv.setGravity(Gravity.CENTER);
        TextView confirmTv = createButton(context, "确定", 0xFF333333, padding);
        titleBar.addView(cancelTv);
        // Zero width with weight 1 lets the title take all the space between the two buttons,
        // which pushes confirm to the right edge.
        titleBar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirmTv);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWv = createWheel(context);
        monthWv = createWheel(context);
        dayWv = createWheel(context);
        // The year wheel gets weight 1.2 against 1 for month and day, giving its longer labels
        // more width.
        wheels.addView(yearWv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f));
        wheels.addView(monthWv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(dayWv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set it decides whether to dismiss; the dialog does not
                // dismiss itself in that case.
                if (listener != null) {
                    listener.onCancel(DateOrCityChooseLdy.this);
                } else {
                    dismiss();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The date is read from the wheel positions at the moment of the click.
                    listener.onConfirm(getDate(), DateOrCityChooseLdy.this);
                } else {
                    dismiss();
                }
            }
        });
        return root;
    }

    private static TextView createButton(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private static WheelView createWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        // Called before any adapter is set; the empty wheel's rebuild simply returns.
        wheelView.setVisibleItems(VISIBLE_ITEMS);
        wheelView.setDrawShadows(false);
        return wheelView;
    }

    public void setDateOrCityChooseListener(DateOrCityChooseListener listener) {
        this.listener = listener;
    }

    /**
     * 初始年份，超出范围时取最近的年份
     */
    public void setYear(int year) {
        // Clamps to the range 1900 to maxYear and converts the year to an index; for example 1850
        // selects index 0, which is 1900.
        yearWv.setCurrentItem(Math.max(MIN_YEAR, Math.min(year, maxYear)) - MIN_YEAR);
        updateDays();
    }

    /**
     * 初始月份（1-12）
     */
    public void setMonth(int month) {
        // Month 1 maps to index 0, and WheelView clamps an out-of-range value into 0 to 11.
        monthWv.setCurrentItem(month - 1);
        // The rebuild clamps the selected day if the new month is shorter.
        updateDays();
    }

    /**
     * 初始日（从1开始）
     */
    public void setDay(int day) {
        // WheelView clamps the value to the day wheel's current length, so call this after setYear
        // and setMonth.
        dayWv.setCurrentItem(day - 1);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Fires for the year and month wheels, the only two that register this listener.
        updateDays();
    }

    /**
     * 按所选年月重建"日"滚轮，原来选的日超过当月天数时取当月最后一天
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only the year and month decide the result
        // of getActualMaximum.
        calendar.clear();
        // The month index matches Calendar's 0-based months, so index 1 is February and yields 29
        // days in a leap year and 28 otherwise.
        calendar.set(Calendar.YEAR, MIN_YEAR + yearWv.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWv.getCurrentItem());
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        AbstractWheelTextAdapter adapter = dayWv.getViewAdapter();
        // Skips the rebuild when the length already matches, which keeps the selected day and the
        // existing row views.
        if (adapter != null && adapter.getItemsCount() == daysInMonth) {
            return;
        }
        String[] days = new String[daysInMonth];
        for (int i = 0; i < daysInMonth; i++) {
            days[i] = (i + 1) + "日";
        }
        // Read before setViewAdapter; with day 31 selected, a switch to a 30-day month selects
        // index 29, the 30th.
        int current = dayWv.getCurrentItem();
        dayWv.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
        dayWv.setCurrentItem(Math.min(current, daysInMonth - 1));
    }

    /**
     * 当前选择的日期，格式 yyyy-MM-dd
     */
    private String getDate() {
        // The fixed locale keeps number formatting independent of the device; for example indices
        // 0, 1 and 4 give 1900-02-05.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", MIN_YEAR + yearWv.getCurrentItem(),
                monthWv.getCurrentItem() + 1, dayWv.getCurrentItem() + 1);
    }

    /**
     * Both callbacks receive the dialog so the caller can dismiss it.
     */
    public interface DateOrCityChooseListener {
        void onConfirm(String date, DateOrCityChooseLdy dialog);

        void onCancel(DateOrCityChooseLdy dialog);
    }
}
