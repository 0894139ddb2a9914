package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The time slots of one booking day.
 */
public class ReservationTimeListBean implements Serializable {
    private ArrayList<ReservationTimeBean> reservationTimeList;

    public ArrayList<ReservationTimeBean> getReservationTimeList() {
        return reservationTimeList;
    }

    /**
     * Fills this bean with sample slots instead of a server answer: every hour from 09:00 to
     * 20:00, with every fourth one fully booked. Only used when the presenter runs on simulated
     * data.
     */
    public ReservationTimeListBean createTest() {
        reservationTimeList = new ArrayList<>();
        for (int hour = 9; hour <= 20; hour++) {
            ReservationTimeBean timeBean = new ReservationTimeBean();
            timeBean.time = String.format(Locale.CHINA, "%02d:00", hour);
            timeBean.memberPrice = "99.00";
            timeBean.timeType = 0;
            boolean full = hour % 4 == 0;
            timeBean.isReservation = full ? 0 : 1;
            timeBean.reason = full ? "已约满" : "";
            reservationTimeList.add(timeBean);
        }
        return this;
    }

    /**
     * One time slot: the time, the member price, whether it can be booked (1) or why not, and
     * timeType 1 for a slot that falls on the next day.
     */
    public static class ReservationTimeBean implements Serializable {
        private int isReservation;
        private String reason;
        private String time;
        private String memberPrice;
        private int timeType;

        public int getIsReservation() {
            return isReservation;
        }

        public String getReason() {
            return reason;
        }

        public String getTime() {
            return time;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public int getTimeType() {
            return timeType;
        }
    }
}
