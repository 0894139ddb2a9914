/*
 * Holds a calendar date as year, 1-based month and day, plus a reservability flag and a display
 * label, and orders dates by year, then month, then day. The Calendar-based and no-argument
 * constructors convert from java.util.Calendar, shifting its 0-based month up by one. getDate,
 * dayOfWeek and getActualMaximum each rebuild a lazily created Calendar from the three fields. In
 * the day picker a day of 0 marks a blank grid cell.
 */
package app.zalletix.view.storeService.daypicker;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历中的某一天
 */

public class CalendarDay implements Serializable, Comparable<CalendarDay>{

    public int year;
    /**
     * Holds 1 to 12 when taken from a Calendar; setDay stores whatever it is given.
     */
    public  int month;
    /**
     * Day of month; DayPickerAdapter uses 0 for padding cells that show no date.
     */
    public int day;
    public  int isReservation; //0 不可预约 1 可预约
    public String dateTitle; //日期标题:今天/明天/后天

    /**
     * constructor
     *
     */
    public CalendarDay(Calendar calendar,String dateTitle) {
        year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so one is added here and subtracted again when a
        // Calendar is rebuilt. isReservation stays 0 unless it is set later.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        this.dateTitle = dateTitle;
    }

    /**
     * constructor
     *
     * set time in Calender type, set to default time zone
     */
    public CalendarDay() {
        // Goes through setTime, which also keeps the Calendar it creates for later date math.
        setTime(System.currentTimeMillis());
    }

    /**
     * constructor
     *
     * @param year
     * @param month
     * @param day
     */
    public CalendarDay(int year, int month, int day) {
        // No range check is made. The default lenient Calendar later rolls odd values over, so
        // month 3 with day 0 becomes the last day of month 2 in getDate or dayOfWeek.
        setDay(year, month, day);
    }

    /**
     * constructor
     *
     * @param timeInMillis
     */
    public CalendarDay(long timeInMillis) {
        setTime(timeInMillis);
    }

    /**
     * constructor
     *
     * @param calendar
     */
    public CalendarDay(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Created lazily by setTime, getDate, dayOfWeek and getActualMaximum, then reused; it is not
     * transient, so it is serialized along with the date.
     */
    private Calendar calendar;

    /**
     * set time in Calender type
     *
     * @param timeInMillis
     */
    private void setTime(long timeInMillis) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // Uses the device's default time zone, so the same millis can give a different day on a
        // device in another zone.
        calendar.setTimeInMillis(timeInMillis);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * set the Day
     *
     * @param day
     */
    public void set(CalendarDay day) {
        // Copies only the date; isReservation and dateTitle keep their current values.
        year = day.year;
        month = day.month;
        this.day = day.day;
    }

    /**
     * set the year month day
     *
     * @param year
     * @param month
     * @param day
     */
    public void setDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * get date in Date type
     *
     * @return
     */
    public Date getDate() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // clear zeroes the time fields, so the Date is local midnight of this day rather than
        // carrying a time from an earlier setTime.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    //设置是否可预约
    public void setIsReservation(int isReservation){
        this.isReservation = isReservation;
    }

    /**
     * get what day of the week this day is.
     *
     * @return
     */
    public int dayOfWeek() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.clear();
        calendar.set(year, month - 1, day);
        // Returns Calendar.SUNDAY (1) through Calendar.SATURDAY (7); DayPickerAdapter adds that
        // value minus one blank cells in front of a month.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public int getActualMaximum(){
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.clear();
        calendar.set(year, month - 1, day);
        // Length of the month after lenient rolling, so day 31 with month 2 rolls into March and
        // returns March's length.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setTitle(String title){
        this.dateTitle = title;
    }

    @Override
    public String toString() {

        String value =year+"-";
        // Month and day are padded to two digits but the year is not, so year Y, month 5, day 7
        // gives "Y-05-07". DayPickerAdapter and SingleMonthView compare dates through this string.
        value = month<10 ? (value+"0"):value;
        value = value + month +"-";

        value = day<10 ? (value+"0"):value;
        value = value + day;
        return value;
    }

    @Override
    public int compareTo(CalendarDay another) {
        if (another == null) {
            throw new IllegalArgumentException("被比较的日期不能是null");
        }
        // Compares field by field and returns only -1, 0 or 1, which lets after and before test
        // for exactly 1 and -1.
        if (this.year == another.year && this.month == another.month
                && this.day == another.day) {
            // 相等
            return 0;
        } else if (this.year < another.year) {
            // 早于
            return -1;
        } else if (this.year == another.year && this.month < another.month) {
            // 相同年份，早于
            return -1;
        } else if (this.year == another.year && this.month == another.month
                && this.day < another.day) {
            // 相同年份月份，早于
            return -1;
        } else {
            // 晚于
            return 1;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores isReservation and dateTitle.
        if (o instanceof CalendarDay) {
            return this.compareTo((CalendarDay) o) == 0;
        } else {
            return false;
        }
    }

    public boolean after(Object o) {
        // Arguments that are not a CalendarDay, including null, give false instead of reaching the
        // null check in compareTo.
        if (o instanceof CalendarDay) {
            return this.compareTo((CalendarDay) o) == 1;
        } else {
            return false;
        }
    }

    public boolean before(Object o) {
        if (o instanceof CalendarDay) {
            return this.compareTo((CalendarDay) o) == -1;
        } else {
            return false;
        }
    }

    public boolean isSameMonth(Object o) {
        boolean isSameMonth = false;
        if (o instanceof CalendarDay) {
            CalendarDay calendarDay = (CalendarDay) o;
            // True for the same year and month, whatever the day.
            isSameMonth = calendarDay.year == this.year
                    && calendarDay.month == this.month;
        }
        return isSameMonth;
    }
}
