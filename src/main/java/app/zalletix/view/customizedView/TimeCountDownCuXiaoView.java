/*
 * Displays the time left in a promotion and starts out hidden. setTimeData shows the view when it
 * gets a bean, re-registers a listener on its single CountDownUtil and starts it with the end time
 * minus the server time. Each tick switches between a days-only layout and an hours, minutes and
 * seconds layout; the finish callback hides both and posts RefreshProductInfoEvent. setParseTime
 * and cancelTimeCountDown let callers set the same views directly.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 促销活动 倒计时
 */

public class TimeCountDownCuXiaoView extends FrameLayout {
    @BindView(R.id.ll_time_day)
    LinearLayout llTimeDay;
    @BindView(R.id.ll_time_hour)
    LinearLayout llTimeHour;
    @BindView(R.id.tv_time_hour)
    TextView tvTimeHour;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    private CountDownUtil countDownUtil = new CountDownUtil();

    public TimeCountDownCuXiaoView(Context context) {
        super(context);
        init(context);
    }

    public TimeCountDownCuXiaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeCountDownCuXiaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_time_count_down_cuxiao, this);
        ButterKnife.bind(this, this);
        // Within this class, only setTimeData with a non-null bean makes the view visible again.
        setVisibility(GONE);
    }

    /**
     * This only hides the time groups; countDownUtil is not touched here.
     */
    public void cancelTimeCountDown() {
        llTimeHour.setVisibility(GONE);
        tvTimeHour.setVisibility(GONE);
        llTimeDay.setVisibility(GONE);
    }

    public void setParseTime(long day, long hour, long minute, long second) {
        // The days layout is used from one day up. With day 1, only the day count "01" is shown;
        // with day 0, hour, minute and second are shown padded to two digits, so 5 appears as
        // "05".
        if (day > 0) {
            llTimeHour.setVisibility(GONE);
            tvTimeHour.setVisibility(VISIBLE);
            llTimeDay.setVisibility(VISIBLE);
            StringUtils.setText(tvTimeHour, String.format(Locale.getDefault(), "%02d", day));
        } else {
            llTimeHour.setVisibility(VISIBLE);
            tvTimeHour.setVisibility(GONE);
            llTimeDay.setVisibility(GONE);
            StringUtils.setText(tvHour, String.format(Locale.getDefault(), "%02d", hour));
            StringUtils.setText(tvMinute, String.format(Locale.getDefault(), "%02d", minute));
            StringUtils.setText(tvSecond, String.format(Locale.getDefault(), "%02d", second));
        }
    }

public void setTimeData(PromotionpBean promotionpBean) {
    llTimeHour.setVisibility(VISIBLE);
    tvTimeHour.setVisibility(VISIBLE);
    llTimeDay.setVisibility(VISIBLE);
    // A null bean leaves the view's own visibility unchanged, even though the three groups were
    // just made visible and the listener below is still registered.
    if (promotionpBean != null) {
        setVisibility(VISIBLE);
    }
    if (countDownUtil != null) {
        countDownUtil.cancel();
    }
    countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
        @Override
        public void onTick(CharSequence charSequence) {

        }

        @Override
        public void onTick(String day, String hour, String minute, String second, String millisUntilFinished) {
            // The days layout needs a day count above 1, so "1" goes to the hours branch. The day
            // text is shown as received, without padding.
            if (BaseParser.parseInt(day) > 1) {
                llTimeHour.setVisibility(GONE);
                tvTimeHour.setVisibility(VISIBLE);
                llTimeDay.setVisibility(VISIBLE);
                StringUtils.setText(tvTimeHour, day + "");
            } else {
                llTimeHour.setVisibility(VISIBLE);
                tvTimeHour.setVisibility(GONE);
                llTimeDay.setVisibility(GONE);
                // Single digits are padded by prefixing "0": "7" becomes "07", while "12" stays as
                // it is.
                StringUtils.setText(tvHour, BaseParser.parseInt(hour) < 10 ? "0" + hour : hour);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? "0" + minute : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? "0" + second : second);
            }
        }

        @Override
        public void onFinish() {
            llTimeHour.setVisibility(GONE);
            tvTimeHour.setVisibility(GONE);
            llTimeDay.setVisibility(GONE);
            // Posted on the default EventBus so that subscribers to RefreshProductInfoEvent learn
            // the countdown has ended.
            EventBus.getDefault().post(new RefreshProductInfoEvent());
        }
    });
    if (promotionpBean == null) {
        return;
    }
    try {
        // Both times must match yyyy-MM-dd HH:mm:ss and are parsed in the same default time zone,
        // so the zone is applied equally to both sides of the difference.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endTimeDate = sdf.parse(promotionpBean.getEndTime());
        Date serverTimeDate = sdf.parse(promotionpBean.getServerTime());
        // An end one hour after the server time gives 3,600,000 ms. An end that has already passed
        // gives a negative value, which is passed on unchanged.
        long millisUntilFinished = endTimeDate.getTime() - serverTimeDate.getTime();
        countDownUtil.startCountdown(millisUntilFinished, 1 * 1000, 1);
    } catch (ParseException e) {
        e.printStackTrace();
    }
}
}
