/*
 * Turns a flat list of reservation dates into one SingleMonthView item per month. setData parses
 * each "year-month-day" string and groups consecutive entries by month into CalendarDay lists. It
 * pads the front of each list with day-0 cells so the first date lands under its weekday in the
 * seven-column grid, then refreshes. Each month view gets the click callback when it is created,
 * and findDatePosition maps a date string back to its month item and cell.
 */
package app.zalletix.view.storeService.daypicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.model.javabean.storeService.ReservationDateListBean.ReservationDateBean;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

/**
 * 日期数据处理
 */

public class DayPickerAdapter extends RecyclerView.Adapter<DayPickerAdapter.ViewHolder> {

    private ArrayList<ArrayList<CalendarDay>> mDataList = new ArrayList<>();
    private Context mContext;

    public DayPickerAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<ReservationDateBean> reservationDateBeanArrayList) {
        // Null or empty input leaves the current months in place rather than clearing them.
        if (reservationDateBeanArrayList == null || reservationDateBeanArrayList.size() == 0) {
            return;
        }
        mDataList.clear();
        analyzeData(reservationDateBeanArrayList);
    }

    private IDayPickCallBack mCallBack;

    public void setClickCallBack(IDayPickCallBack callBack) {
        mCallBack = callBack;
    }

    public void clear() {
        // After this the list is null, so findDatePosition, which checks for null, is the only
        // method still usable.
        mDataList.clear();
        mDataList = null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleMonthView singleMonthView = new SingleMonthView(mContext);
        // The callback is read when the view is created, so setClickCallBack has to run before the
        // RecyclerView creates its holders.
        singleMonthView.setClickCallBack(mCallBack);
        return new ViewHolder(singleMonthView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrayList<CalendarDay> legoCalendarDaySet = mDataList.get(position);
        holder.singleMonthView.setData(legoCalendarDaySet);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public SingleMonthView singleMonthView;

        public ViewHolder(View itemView) {
            super(itemView);
            singleMonthView = (SingleMonthView) itemView;
            // Stretches each month view to the full width and lets its height follow its content.
            itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
    }

    private void analyzeData(ArrayList<ReservationDateBean> reservationDateBeanList) {

        // 临时变量
        ArrayList<CalendarDay> calendarDayList = null;
        // Starts at 0 so that, with months parsed as 1 to 12, the first usable entry always opens
        // a new month list.
        int month = 0;

        for (ReservationDateBean reservationDateBean : reservationDateBeanList) {

            //判断时间
            String dateStr = reservationDateBean.getDate();
            // Entries without a date are dropped.
            if (StringUtils.isEmpty(dateStr))
                continue;
            String dateStrArr[] = dateStr.split("-");
            // Strings that do not split into exactly three dash-separated parts are skipped.
            if (dateStrArr == null || dateStrArr.length != 3)
                continue;

            //得到年，月，日
            int year = BaseParser.parseInt(dateStrArr[0]);
            int tempMonth = BaseParser.parseInt(dateStrArr[1]);
            int day = BaseParser.parseInt(dateStrArr[2]);

            // A new month begins whenever the month number differs from the previous kept entry.
            // The year is not compared, so the input must be in date order.
            if (tempMonth != month) {
                if (calendarDayList != null) {
                    // 完善数据集合：在第一行开头补齐空白日期。
                    completionData(calendarDayList);
                    // The finished month is padded before it is stored, so each stored list starts
                    // on its weekday column.
                    mDataList.add(calendarDayList);
                }
                // 新的一个月。
                month = tempMonth;
                calendarDayList = new ArrayList<>();
            }
            // isReservation and dateTitle come straight from the bean and later drive the grey
            // text and the day labels in SingleMonthView.
            CalendarDay calendarDay = new CalendarDay(year, month, day);
            calendarDay.setIsReservation(reservationDateBean.getIsReservation()); //是否可预约
            calendarDay.setTitle(reservationDateBean.getDateTitle()); //日期标签
            calendarDayList.add(calendarDay);
        }

        // 最后一个月的数据需要设置一下。
        if (calendarDayList != null) {
            completionData(calendarDayList);
            mDataList.add(calendarDayList);
        }

        // A single refresh after all months are built.
        notifyDataSetChanged();
    }

    private void completionData(ArrayList<CalendarDay> legoCalendarDaySet) {
        CalendarDay firstDay = null;
        boolean isDay = false;
        for (int i = 0; i < legoCalendarDaySet.size(); i++) {
            CalendarDay legoCalendarDay = legoCalendarDaySet.get(i);
            // Cells with day 0 are earlier padding; the search skips them to find the first real
            // date.
            if (legoCalendarDay.day > 0) {
                firstDay = legoCalendarDay;
                // Padding is added only when the first real date is at index 0, so a list that is
                // already padded is not padded twice.
                isDay = i == 0;
                break;
            }
        }
        if (firstDay == null) {
            return;
        }
        // 补齐第一行的数据
        if (isDay) {
            int firstDayWeek = firstDay.dayOfWeek();
            // Inserts firstDayWeek minus one blanks at the front, each carrying the month's year
            // and month. Example: a month that starts on a Wednesday has DAY_OF_WEEK 4, so three
            // blanks move it to the fourth column, with Sunday as the first column.
            for (int i = 1; i < firstDayWeek; i++) {
                legoCalendarDaySet.add(0, new CalendarDay(firstDay.year,
                        firstDay.month, 0));
            }
        }
    }

    public int[] findDatePosition(String date){

        // Holds the month index and then the cell index, padding included. If no cell matches the
        // result is {0, 0}, the same as a match in the very first cell.
        int position[] = new int[2];
        boolean isSuccess = false;

        if(null != mDataList){
            for(int i=0;i<mDataList.size();i++ ){

                ArrayList<CalendarDay> dayList = mDataList.get(i);

                for(int m=0;m<dayList.size();m++){
                    CalendarDay day =  dayList.get(m);
                    // date must be in CalendarDay.toString form, with month and day zero-padded.
                    if(day.toString().equals(date)){
                        position[0] = i;
                        position[1] = m;
                        isSuccess = true;
                        break;
                    }
                }
                if(isSuccess){
                    break;
                }
            }
        }

        return position;
    }

    public interface IDayPickCallBack {
        /**
         * Receives the tapped cell's date in CalendarDay.toString form.
         */
        void onClick(String day);
    }

}
