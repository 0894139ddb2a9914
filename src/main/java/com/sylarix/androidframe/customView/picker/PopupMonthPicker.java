/*
 * Offers the same year-and-month choice as MonthPicker, but in a PopupWindow dropped below an
 * anchor view. The caller supplies the layout and the id of a view that closes the popup. The
 * popup is built once, on the first showAsDropDown call, and later calls only show it again. Every
 * way of closing it is reported through OnDismissListener. getIsShowing reports the window state
 * and answers false before the first show.
 */
package com.sylarix.androidframe.customView.picker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.sylarix.androidframe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @title: PopupMonthPicker
 */
public class PopupMonthPicker {
    private Context context;
    private PopupWindow monthPickerPopup;
    private PickerView monthView, yearsView;
    private List<String> monthList = new ArrayList<>();
    private List<String> yearList = new ArrayList<>();
    private int maxMonth, currentYear;
    private OnMonthSeletedListener onSelectedListener;
    /**
     * Called from the popup's own dismiss callback, so it fires whether the close view, the OK
     * button or the window itself ended the popup.
     */
    private OnDismissListener onDismissListener;

    public PopupMonthPicker(Context context, int maxMonth) {
        this.context = context;
        this.maxMonth = maxMonth;
    }

    public void setOnSelectedListener(OnMonthSeletedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * viewId and btnId are only read on the first call, when the popup does not yet exist. Later
     * calls reuse the content built then, whatever ids they pass.
     */
    public void showAsDropDown(View anchor, int viewId,int btnId) {
        if (maxMonth <= 0) {
            return;
        }
        if (monthPickerPopup == null) {
            View contentView = LayoutInflater.from(context).inflate(viewId, null, false);
            // Full width and wrapped height at creation. On API 24 and newer, the height is
            // replaced on each show by the overload below.
            monthPickerPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            monthPickerPopup.setOutsideTouchable(true);
            monthPickerPopup.setTouchable(true);
            monthPickerPopup.setFocusable(true);
            View viewDismiss = contentView.findViewById(btnId);
            viewDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monthPickerPopup.dismiss();
                }
            });
            // Every dismissal passes through this one callback, so the caller's listener is
            // notified once per close.
            monthPickerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (onDismissListener != null){
                        onDismissListener.onDismiss();
                    }
                }
            });


            monthView = (PickerView) contentView.findViewById(R.id.month_picker_view);
            yearsView = (PickerView) contentView.findViewById(R.id.years_picker_view);
            // Both wheels highlight their selected entry in the app's main color.
            monthView.setSelectedTextColor(ContextCompat.getColor(context,R.color.main_color));
            yearsView.setSelectedTextColor(ContextCompat.getColor(context,R.color.main_color));

            yearsView.setVisibility(View.VISIBLE);
            // Year labels are the current year and the one before, newest first, and the year
            // wheel opens on the current year.
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 0; i < 2; i++) {
                yearList.add((currentYear - i) + "年");
            }
            yearsView.setData(yearList);
            yearsView.setSelected(0);
            yearsView.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String s) {
                    updateMonth(s.trim());
                }
            });

            for (int i = 0; i < maxMonth; i++) {
                monthList.add((i + 1) + "月");
            }
            monthView.setData(monthList);
            // Starts on maxMonth, the last month offered for the current year.
            monthView.setSelected(monthList.size() - 1);
            Button btnSure = (Button) contentView.findViewById(R.id.month_dialog_OK_btn);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedListener != null) {
                        // Indexes from the wheels are mapped back through the lists they display,
                        // and the popup closes whether or not a listener is set.
                        onSelectedListener.onMonthSelected(yearList.get(yearsView.getCurrentSelected()), monthList.get(monthView.getCurrentSelected()));
                    }
                    monthPickerPopup.dismiss();
                }
            });
        }
        // A call while the popup is already open leaves it as it is.
        if (monthPickerPopup.isShowing()) {
            return;
        }
        showAsDropDown(monthPickerPopup, anchor, 0, 0);
    }

    /**
     * 显示
     *
     * @param popupWindow
     * @param anchor
     * @param xOff
     * @param yOff
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        // On API 24 and newer, the height is set to the space between the anchor's visible bottom
        // edge and the bottom of the display. For example, a display 2000 px high with the anchor
        // ending at 300 px gives a 1700 px popup. Older versions keep the wrapped height set at
        // creation.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * 更新月份
     *
     * @param year
     */
    public void updateMonth(String year) {
        monthList.clear();
        // Matches by substring of the year digits. The current year is limited to months 1 to
        // maxMonth and moves to its last month; any other year lists all twelve.
        if (year.contains(currentYear + "")) {
            monthView.setSelected(maxMonth - 1);
            monthList.clear();
            for (int i = 0; i < maxMonth; i++) {
                monthList.add((i + 1) + "月");
            }
            monthView.setData(monthList);
            monthView.setSelected(maxMonth - 1);
        } else {
            for (int i = 0; i < 12; i++) {
                monthList.add((i + 1) + "月");
            }
            monthView.setData(monthList);
        }
    }

    public boolean getIsShowing() {
        // The popup only exists after the first showAsDropDown call.
        if (monthPickerPopup == null) {
            return false;
        }
        return monthPickerPopup.isShowing();
    }

    public interface OnMonthSeletedListener {
        void onMonthSelected(String year, String month);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
