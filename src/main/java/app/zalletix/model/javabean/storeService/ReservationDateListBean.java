package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The days a service can be booked on, with the business hours, the validity tips and whether a
 * service person has to be chosen.
 */
public class ReservationDateListBean implements Serializable {
    private String businessHours;
    private int isNeedServicePersion;
    private int isReservation;
    private ArrayList<ReservationDateBean> reservationDateList;
    private String validityTips;

    public String getBusinessHours() {
        return businessHours;
    }

    public int getIsNeedServicePersion() {
        return isNeedServicePersion;
    }

    public int getIsReservation() {
        return isReservation;
    }

    public ArrayList<ReservationDateBean> getReservationDateList() {
        return reservationDateList;
    }

    public String getValidityTips() {
        return validityTips;
    }

    /**
     * Fills this bean with sample data instead of a server answer: the next seven days from
     * today, all bookable except the last. Only used when the presenter runs on simulated data.
     */
    public ReservationDateListBean createTest() {
        businessHours = "09:00-21:00";
        isNeedServicePersion = 1;
        isReservation = 1;
        validityTips = "预约后请按时到店";
        reservationDateList = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat shortFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            ReservationDateBean dateBean = new ReservationDateBean();
            dateBean.date = dateFormat.format(calendar.getTime());
            dateBean.shortDate = shortFormat.format(calendar.getTime());
            dateBean.dateTitle = i == 0 ? "今天" : (i == 1 ? "明天" : weekFormat.format(calendar.getTime()));
            dateBean.isReservation = i < 6 ? 1 : 0;
            reservationDateList.add(dateBean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return this;
    }

    /**
     * One day: its title (such as 今天), short date (MM-dd), full date (yyyy-MM-dd) and whether it
     * can be booked (1).
     */
    public static class ReservationDateBean implements Serializable {
        private String dateTitle;
        private String shortDate;
        private String date;
        private int isReservation;

        public String getDateTitle() {
            return dateTitle;
        }

        public String getShortDate() {
            return shortDate;
        }

        public String getDate() {
            return date;
        }

        public int getIsReservation() {
            return isReservation;
        }
    }
}
