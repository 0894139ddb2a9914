/*
 * Shows a dialog pinned to the bottom of the screen with two wheels and reports the chosen year
 * and month as display strings. The year wheel holds the current and the previous calendar year.
 * The month wheel offers months 1 to maxMonth for the current year and all twelve for the previous
 * year, and updateMonth switches between the two when the year wheel changes. The dialog, wheels
 * and lists are built on the first show and reused by later calls.
 */
package com.sylarix.androidframe.customView.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.sylarix.androidframe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @title: MonthPicker
 */
public class MonthPicker {
    private Context context;
    private Dialog monthPickerDialog;
    private PickerView monthView, yearsView;
    private List<String> monthList = new ArrayList<>();
    private List<String> yearList = new ArrayList<>();
    /**
     * maxMonth caps the months offered for the current year. currentYear is read once, when the
     * dialog is built, and updateMonth compares year labels against it.
     */
    private int maxMonth, currentYear;
    private OnMonthSeletedListener onSelectedListener;

    public MonthPicker(Context context, int maxMonth) {
        this.context = context;
        this.maxMonth = maxMonth;
    }

    public void setOnSelectedListener(OnMonthSeletedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }

    public void show() {
        // A non-positive maxMonth would leave the month wheel empty, so in that case nothing is
        // built or shown.
        if (maxMonth <= 0) {
            return;
        }
        if (monthPickerDialog == null) {
            monthPickerDialog = new Dialog(context, R.style.dialog_full_bottom);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_month_picker, null);
            monthPickerDialog.setContentView(view);
            monthPickerDialog.setCanceledOnTouchOutside(true);
            monthPickerDialog.setCancelable(true);
            Window window = monthPickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            monthView = (PickerView) view.findViewById(R.id.month_picker_view);
            yearsView = (PickerView) view.findViewById(R.id.years_picker_view);
            yearsView.setVisibility(View.VISIBLE);
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Newest year first: for a current year Y, index 0 holds Y and index 1 holds Y-1, and
            // the wheel opens on index 0.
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
            // Opens on the last offered month; with maxMonth 5 the list is 1 to 5 and entry 5 is
            // preselected.
            monthView.setSelected(monthList.size() - 1);
            Button btnSure = (Button) view.findViewById(R.id.month_dialog_OK_btn);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedListener != null){
                        // The listener is read when the button is clicked, so it can be set after
                        // show. The wheel indexes are mapped back through the same lists the
                        // wheels display.
                        onSelectedListener.onMonthSelected(yearList.get(yearsView.getCurrentSelected()),monthList.get(monthView.getCurrentSelected()));
                    }
                    monthPickerDialog.dismiss();
                }
            });
        }
        monthPickerDialog.show();
    }

    /**
     * 更新月份
     *
     * @param year
     */
    public void updateMonth(String year) {
        monthList.clear();
        // Compares by substring of the year digits in the label. The current year gets months 1 to
        // maxMonth and the last one preselected; any other year gets all twelve.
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

    public interface OnMonthSeletedListener{
        void onMonthSelected(String year,String month);
    }
}
