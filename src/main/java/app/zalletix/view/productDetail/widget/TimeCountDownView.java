/*
 * Shows a countdown to the end of a promotion or group activity on the product detail page. The
 * view starts hidden, and each setTimeData overload shows it and cancels any running countdown.
 * Each overload then installs a listener that writes the day hint, zero-padded hours, minutes and
 * seconds, and the milli part into the text views. It starts a new countdown for the end time
 * minus the server time, and a RefreshProductInfoEvent goes to the default EventBus when it
 * finishes. setTvStyle only restyles the digits and separators. cancel drops the CountDownUtil
 * that both overloads reuse, and nothing creates a new one.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * function:商品详情页面的当前时间倒计时
 */

public class TimeCountDownView extends FrameLayout {
    @BindView(R.id.tv_time_hint)
    TextView tvTimeHint;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_hour_point)
    TextView tvHourPoint;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_minute_point)
    TextView tvMinutePoint;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_second_point)
    TextView tvSecondPoint;
    @BindView(R.id.tv_mili)
    TextView tvMili;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    /**
     * Created once in each constructor and reused by both setTimeData overloads; cancel() sets it
     * to null.
     */
    private CountDownUtil countDownUtil;


    public TimeCountDownView(Context context) {
        super(context);
        countDownUtil = new CountDownUtil();
        init(context);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countDownUtil = new CountDownUtil();
        init(context);
    }

    public TimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        countDownUtil = new CountDownUtil();
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.layout_time_count_down, this);
        ButterKnife.bind(this, this);
        // The whole view stays hidden until setTimeData receives data.
        setVisibility(GONE);
    }

    /**
     * @param backgroundId 背景色
     * @param textColor    时间文字颜色
     * @param dotColor     :dot 颜色
     * @param isSpecial    是否特殊处理
     */
    public void setTvStyle(int backgroundId, int textColor, int dotColor, boolean isSpecial) {
        tvHour.setBackgroundResource(backgroundId);
        tvMinute.setBackgroundResource(backgroundId);
        tvSecond.setBackgroundResource(backgroundId);
        tvMili.setBackgroundResource(backgroundId);

        tvHour.setTextColor(textColor);
        tvMinute.setTextColor(textColor);
        tvSecond.setTextColor(textColor);
        tvMili.setTextColor(textColor);

        tvHourPoint.setTextColor(dotColor);
        tvMinutePoint.setTextColor(dotColor);
        tvSecondPoint.setTextColor(dotColor);

        // isSpecial changes only the separator after the seconds ("." instead of ":") and the hint
        // colour (white instead of #ff3722).
        tvSecondPoint.setText(isSpecial ? "." : ":");

        int color = isSpecial ? Color.parseColor("#ffffff") : Color.parseColor("#ff3722");
        tvTimeHint.setTextColor(color);
    }


    public void setTimeData(final ProDetailBean proDetailBean) {
        // A null bean leaves the outer view's visibility as it was, but the time row is shown
        // either way.
        if (proDetailBean != null) {
            setVisibility(VISIBLE);
        }
        llTime.setVisibility(VISIBLE);

        // Stops the previous countdown before its listener is replaced, so a repeated call
        // restarts from fresh data.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence charSequence) {

            }

            @Override
            public void onTick(String day, String hour, String minute, String second, String milli) {

                // A non-empty group activity id selects the group wording. With day "2" the hint
                // includes "2天", and with day "0" the day part is left out.
                if (!StringUtils.isEmpty(proDetailBean.getGroupActivityId())) {
                    StringUtils.setText(tvTimeHint, BaseParser.parseInt(day) > 0 ? String.format("距结束还剩: %s天", day) : "距结束还剩");
                } else {
                    StringUtils.setText(tvTimeHint, BaseParser.parseInt(day) > 0 ? "距结束剩余" + day + "天" : "距活动结束剩余");
                }

                // Values under 10 get a leading zero, so hour "5" shows as "05" while "12" stays
                // "12"; the milli part is shown as given.
                StringUtils.setText(tvHour, BaseParser.parseInt(hour) < 10 ? "0" + hour : hour);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? "0" + minute : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? "0" + second : second);
                StringUtils.setText(tvMili, milli);
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new RefreshProductInfoEvent());
            }
        });
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The end time is the group end time when a group activity id is set, otherwise the
            // promotion end time. Both the end time and the server time must match yyyy-MM-dd
            // HH:mm:ss. Example: an end time 1 h 2 min 3 s after the server time gives 3,723,000
            // ms.
            Date endDate = simpleDateFormat.parse(StringUtils.isEmpty(proDetailBean.getGroupActivityId()) ? proDetailBean.getPromotionEndTime() : proDetailBean.getGroupEndTime());
            Date serverDate = simpleDateFormat.parse(proDetailBean.getServerTime());
            long countDown = endDate.getTime() - serverDate.getTime();
            countDownUtil.startCountdown(countDown, 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setTimeData(final GroupEarnBean groupEarnBean) {
        // The view is shown only when the bean has an earn entry. The end time is read from that
        // entry and the start from the bean's current time, with the same date format and padding
        // as the product overload.
        if (groupEarnBean.getEarn() != null) {
            setVisibility(VISIBLE);
        }
        llTime.setVisibility(VISIBLE);

        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence charSequence) {

            }

            @Override
            public void onTick(String day, String hour, String minute, String second, String milli) {

                // Unlike the product overload, this hint always uses the promotion wording,
                // whatever the bean holds.
                StringUtils.setText(tvTimeHint, BaseParser.parseInt(day) > 0 ? "距结束剩余" + day + "天" : "距活动结束剩余");
                StringUtils.setText(tvHour, BaseParser.parseInt(hour) < 10 ? "0" + hour : hour);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? "0" + minute : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? "0" + second : second);
                StringUtils.setText(tvMili, milli);
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new RefreshProductInfoEvent());
            }
        });
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = simpleDateFormat.parse(groupEarnBean.getEarn().getEndTime());
            Date serverDate = simpleDateFormat.parse(groupEarnBean.getCurrentTime());

            long countDown = endDate.getTime() - serverDate.getTime();
            countDownUtil.startCountdown(countDown, 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        if (countDownUtil != null) {
            countDownUtil.cancel();
            countDownUtil = null;
        }
    }
}
