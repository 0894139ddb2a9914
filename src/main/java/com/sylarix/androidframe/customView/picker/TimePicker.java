/*
 * Lets the user pick a start time and an end time of day from half-hour slots in a bottom dialog,
 * with a live summary title. It returns both times together with a type tag supplied by the
 * caller. init and setDefault store the times and rebuild the 48-slot list, turning each time
 * string into a wheel index. show builds the dialog once, then on every call moves the wheels to
 * those indexes and refreshes the title. Wheel changes update the stored times and indexes, and OK
 * passes the stored strings to the listener.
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
import android.widget.TextView;

import com.sylarix.androidframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @title: TimePicker
 */
public class TimePicker {
    private Context context;
    private Dialog monthPickerDialog;
    private PickerView monthView, yearsView;
    private TextView tvTitle;
    private List<String> monthList = new ArrayList<>();
    private List<String> yearList = new ArrayList<>();
    /**
     * Both wheels display this same list of slot labels.
     */
    private List<String> timesList = new ArrayList<>();
    private List<String> timesList2 = new ArrayList<>();
    public String currentStartTime = "", currentEndTime = "";
    /**
     * Not interpreted here; it is only passed back to the listener unchanged.
     */
    public int type = 0;
    private OnTimeSeletedListener onSelectedListener;
    /**
     * Indexes into timesList for the start wheel and the end wheel. They persist across shows
     * until a matching time is set.
     */
    public int selectIndex1 = 0;
    public int selectIndex2 = 0;

    public TimePicker(Context context, String currentStartTime, String currentEndTime, int type) {
        this.context = context;
        init(currentStartTime, currentEndTime, type);
    }

    public void setDefault(String currentStartTime, String currentEndTime, int type) {
        init(currentStartTime, currentEndTime, type);
    }

    public void init(String currentStartTime, String currentEndTime, int type) {
        this.currentStartTime = currentStartTime;
        this.currentEndTime = currentEndTime;
        this.type = type;
        setData();
    }

    public void setOnSelectedListener(OnTimeSeletedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void show() {
        if (monthPickerDialog == null) {
            monthPickerDialog = new Dialog(context, R.style.dialog_full_bottom);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_month_picker, null);
            monthPickerDialog.setContentView(view);
            monthPickerDialog.setCanceledOnTouchOutside(true);
            monthPickerDialog.setCancelable(true);
            Window window = monthPickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            tvTitle = view.findViewById(R.id.tv_select_title);


            yearsView = (PickerView) view.findViewById(R.id.years_picker_view);
            yearsView.setVisibility(View.VISIBLE);
            yearsView.setData(timesList);
            yearsView.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String s) {
                    // Slot labels are unique, so indexOf recovers the wheel position. The value is
                    // trimmed to match the list's form.
                    selectIndex1 = timesList.indexOf(s.trim());
                    updateTitle(s.trim(), 0);
                }
            });


            monthView = (PickerView) view.findViewById(R.id.month_picker_view);
            monthView.setData(timesList);
            monthView.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String s) {
                    selectIndex2 = timesList.indexOf(s.trim());
                    updateTitle(s.trim(), 1);
                }
            });
            Button btnSure = (Button) view.findViewById(R.id.month_dialog_OK_btn);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(currentStartTime, currentEndTime, type);
                    }
                    monthPickerDialog.dismiss();
                }
            });
        }
        // Applied on every show, so a setDefault between shows moves the wheels to the new times.
        yearsView.setSelected(selectIndex1);
        monthView.setSelected(selectIndex2);
        // Type -1 changes neither time; the title is only rebuilt from the stored strings.
        updateTitle("", -1);
        monthPickerDialog.show();
    }

    public void setData() {
        // Builds "00:00", "00:30", ... "23:30". Hour i at :00 is slot 2i and at :30 is slot 2i+1,
        // so "09:30" becomes 19. A time not in this form leaves the previous index unchanged.
        timesList.clear();
        for (int i = 0; i < 24; i++) {
            String num = i + "";
            if (i < 10) {
                num = "0" + i;
            }
            String num1 = num + ":00";
            String num2 = num + ":30";
            if (currentStartTime.equals(num1)) {
                selectIndex1 = i * 2;
            } else if (currentStartTime.equals(num2)) {
                selectIndex1 = i * 2 + 1;
            }
            if (currentEndTime.equals(num1)) {
                selectIndex2 = i * 2;
            } else if (currentEndTime.equals(num2)) {
                selectIndex2 = i * 2 + 1;
            }
            timesList.add(num1);
            timesList.add(num2);
        }
    }

    /**
     * 更新标题
     *
     * @param time
     */
    public void updateTitle(String time, int type) {
        if (type == 0) {
            currentStartTime = time;
        } else if (type == 1) {
            currentEndTime = time;
        }
        String first[] = currentStartTime.split(":");
        String end[] = currentEndTime.split(":");
        String day = "每日";
        // Only the hour parts are compared. A start of "22:00" with an end of "06:30" gives 22 >
        // 6, so the end gets the 次日 label. Equal hours, such as "08:30" to "08:00", keep 每日. Both
        // strings must start with digits before the colon, or parseInt throws
        // NumberFormatException.
        if (Integer.parseInt(first[0]) > Integer.parseInt(end[0])) {
            day = "次日";
        }
        String startDate = "每日" + currentStartTime;
        String endDate = day + currentEndTime;
        String content = startDate + "-" + endDate;
        tvTitle.setText(content);
    }

    public interface OnTimeSeletedListener {
        /**
         * type echoes the tag given to the constructor or setDefault.
         */
        void onSelected(String startTime, String endTime, int type);
    }
}
