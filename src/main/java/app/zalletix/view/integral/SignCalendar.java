/*
 * Draws the whole grid in onDraw without child views: the width is split into seven square cells,
 * and the height is the week-name strip plus one cell per row the month needs. Marks sit in a map
 * keyed by zero-padded dates, so addMarks normalizes incoming dates and onDraw builds the same key
 * for each day before looking it up. Every month change goes through onMonthChanged, which
 * re-measures (a month takes four to six rows), redraws and reports the new year and month.
 */
package app.zalletix.view.integral;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.SignMarksBean;

import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 签到日历: one month as a grid of days under the week-day names. Days with a mark show it: a
 * signed day (mark data type "0") gets a filled circle, a day with a coming reward (other data
 * types) shows the points ("+N") or the mark's title under the day. Today can be outlined. The
 * month starts at the current month; showCalendar / lastMonth / nextMonth change it and tell the
 * listener.
 */
public class SignCalendar extends View {

    /**
     * Indexed by column, with index 0 for Sunday, matching the DAY_OF_WEEK minus one used for the
     * first day's offset.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    /** Mark data type of a day already signed. */
    private static final String DATA_TYPE_SIGNED = "0";

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the filled signed circle and the outlined today circle; onDraw sets its style and
     * color before each use.
     */
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMainColor;
    private final int mDarkTextColor;
    private final int mLightTextColor;
    private final float mWeekHeight;
    /** Marks by date "yyyy-MM-dd". */
    private final Map<String, SignMarksBean> mMarks = new HashMap<>();
    /**
     * mMonth is 1-based, so every Calendar call subtracts one from it.
     */
    private int mYear;
    private int mMonth;
    /**
     * Only affects days that are not signed; a signed today keeps its filled circle.
     */
    private boolean mShowTodayBg;
    private OnCalendarDateChangedListener mOnCalendarDateChangedListener;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMainColor = ContextCompat.getColor(context, R.color.main_color);
        mDarkTextColor = ContextCompat.getColor(context, R.color.dark_text_color);
        mLightTextColor = ContextCompat.getColor(context, R.color.light_text_color);
        mWeekHeight = DimensUtil.dpToPixels(context, 30);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DimensUtil.dpToPixels(context, 14));
        mMarkPaint.setTextAlign(Paint.Align.CENTER);
        mMarkPaint.setTextSize(DimensUtil.dpToPixels(context, 9));
        mCirclePaint.setStrokeWidth(DimensUtil.dpToPixels(context, 1));
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding one gives the 1..12 range that lastMonth and nextMonth
        // wrap on.
        mMonth = today.get(Calendar.MONTH) + 1;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        mOnCalendarDateChangedListener = listener;
    }

    public int getCalendarYear() {
        return mYear;
    }

    /**
     * 1..12
     */
    public int getCalendarMonth() {
        return mMonth;
    }

    /**
     * Outline today's date.
     */
    public void setShowTodayBg(boolean showTodayBg) {
        mShowTodayBg = showTodayBg;
        invalidate();
    }

    /**
     * Shows the given month (1..12).
     */
    public void showCalendar(int year, int month) {
        // Taken as given; like lastMonth and nextMonth, this re-measures and notifies the listener
        // even when the month is the same.
        mYear = year;
        mMonth = month;
        onMonthChanged();
    }

    public void lastMonth() {
        // Wraps across the year: January 2024 becomes December 2023.
        if (mMonth == 1) {
            mYear--;
            mMonth = 12;
        } else {
            mMonth--;
        }
        onMonthChanged();
    }

    public void nextMonth() {
        // December 2024 becomes January 2025.
        if (mMonth == 12) {
            mYear++;
            mMonth = 1;
        } else {
            mMonth++;
        }
        onMonthChanged();
    }

    private void onMonthChanged() {
        // A layout pass is needed because the new month may take a different number of rows, which
        // changes the measured height.
        requestLayout();
        invalidate();
        if (mOnCalendarDateChangedListener != null) {
            mOnCalendarDateChangedListener.onCalendarDateChanged(mYear, mMonth);
        }
    }

    /**
     * Adds the marks (a later mark of the same date replaces the earlier one).
     */
    public void addMarks(List<SignMarksBean> marks) {
        // A null list, null entries and entries without a date are skipped; the view is redrawn
        // either way.
        if (marks != null) {
            for (SignMarksBean mark : marks) {
                if (mark != null && mark.getSignPointDate() != null) {
                    // Keyed by the normalized date so the key equals the one onDraw builds with
                    // formatDate.
                    mMarks.put(normalizeDate(mark.getSignPointDate()), mark);
                }
            }
        }
        invalidate();
    }

    /**
     * "2024-5-3" and "2024-05-03 00:00:00" both become "2024-05-03".
     */
    private static String normalizeDate(String date) {
        String day = date.trim().split(" ")[0];
        String[] parts = day.split("-");
        // Text that is not three dash-separated integers comes back as the trimmed day part; such
        // a mark is stored but never matches a drawn day.
        if (parts.length != 3) {
            return day;
        }
        try {
            return formatDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return day;
        }
    }

    private static String formatDate(int year, int month, int day) {
        // A fixed locale keeps the digits ASCII on any device, so keys from normalizeDate and
        // onDraw agree; (2024, 5, 3) gives "2024-05-03".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    private Calendar firstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so only the date set next counts.
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        return calendar;
    }

    private int getRowCount() {
        Calendar first = firstDayOfMonth();
        // Empty cells before day 1: DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday
        // (4) has offset 3.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling of (offset + days) / 7: 31 days with offset 5 give (5 + 31 + 6) / 7 = 6 rows; 28
        // days from a Sunday give 4.
        return (offset + days + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square cells sized from the width alone, so the height follows from the width and the
        // row count.
        float cellHeight = width / 7f;
        int height = (int) (mWeekHeight + cellHeight * getRowCount());
        // resolveSize lets an exact parent height, or a smaller at-most limit, win over the wanted
        // height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellWidth;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();

        mTextPaint.setColor(mLightTextColor);
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            // drawText's y is the baseline; subtracting half of ascent plus descent centers the
            // text on the middle of the week strip.
            canvas.drawText(WEEK_DAYS[i], cellWidth * i + cellWidth / 2, mWeekHeight / 2 - (fm.ascent + fm.descent) / 2, mTextPaint);
        }

        Calendar first = firstDayOfMonth();
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        String today = formatDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // A radius of 0.36 cells around a center at 0.42 cells keeps each circle between 0.06 and
        // 0.78 of the cell height, above the mark text drawn at 0.92.
        float radius = Math.min(cellWidth, cellHeight) * 0.36f;

        for (int day = 1; day <= days; day++) {
            // Counted from the top left: with offset 3, day 1 is index 3 (row 0, column 3) and day
            // 5 is index 7 (row 1, column 0).
            int index = offset + day - 1;
            float centerX = cellWidth * (index % 7) + cellWidth / 2;
            float top = mWeekHeight + cellHeight * (index / 7);
            float centerY = top + cellHeight * 0.42f;
            String date = formatDate(mYear, mMonth, day);
            SignMarksBean mark = mMarks.get(date);
            // A signed mark beats today's outline and hides the mark text; a mark of any other
            // data type only adds text below the day.
            boolean signed = mark != null && DATA_TYPE_SIGNED.equals(mark.getDataType());

            if (signed) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(mMainColor);
                canvas.drawCircle(centerX, centerY, radius, mCirclePaint);
            } else if (mShowTodayBg && date.equals(today)) {
                mCirclePaint.setStyle(Paint.Style.STROKE);
                mCirclePaint.setColor(mMainColor);
                canvas.drawCircle(centerX, centerY, radius, mCirclePaint);
            }
            mTextPaint.setColor(signed ? Color.WHITE : mDarkTextColor);
            canvas.drawText(String.valueOf(day), centerX, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);

            if (mark != null && !signed) {
                String markText = markText(mark);
                // No points and no title yield an empty string, and nothing is drawn.
                if (markText.length() > 0) {
                    mMarkPaint.setColor(mMainColor);
                    canvas.drawText(markText, centerX, top + cellHeight * 0.92f, mMarkPaint);
                }
            }
        }
    }

    /**
     * "+N" for the points of the day, or the mark's title.
     */
    private static String markText(SignMarksBean mark) {
        String pointNum = mark.getSignPointNum();
        // A null, empty or "0" point count falls back to the title, so "5" shows "+5" but "0"
        // shows the title.
        if (pointNum != null && pointNum.length() > 0 && !"0".equals(pointNum)) {
            return "+" + pointNum;
        }
        return mark.getSignTitle() == null ? "" : mark.getSignTitle();
    }
}
