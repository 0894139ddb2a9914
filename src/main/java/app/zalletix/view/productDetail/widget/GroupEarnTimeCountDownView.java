/*
 * Counts down to a group's end time in day, hour, minute and second boxes, fed either from product
 * detail data or from group-earn data through two setTimeData overloads. The view starts hidden
 * and becomes visible only when the data needed for the countdown is present. When the countdown
 * finishes, it posts a RefreshProductInfoEvent on the default EventBus so subscribers can reload
 * product info. cancel stops the timer, and the next setTimeData builds a new one.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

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
 * 拆分时间控件
 */
public class GroupEarnTimeCountDownView extends FrameLayout {

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day_point)
    TextView tvDayPoint;
    @BindView(R.id.tv_minute_point)
    TextView tvMinutePoint;
    @BindView(R.id.tv_hour_point)
    TextView tvHourPoint;

    private CountDownUtil countDownUtil = new CountDownUtil();

    public GroupEarnTimeCountDownView(Context context) {
        super(context);
        init(context);
    }

    public GroupEarnTimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupEarnTimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_group_earn_time_count_down, this);
        ButterKnife.bind(this, this);
        // Hidden until a setTimeData call receives usable data.
        setVisibility(View.GONE);
    }

    /**
     * 设置tv的显示样式
     * @param tvBgId tv的背景
     * @param tvTextColor tv的字体颜色
     * @param pointColor  间隔符的颜色
     * @param showDot 未使用
     */
    public void setTvStyle(@DrawableRes int tvBgId, @ColorInt int tvTextColor, @ColorInt int pointColor, boolean showDot) {
        // The day box gets the shared background but not the text colour, and the day separator
        // keeps its layout colour.
        tvHour.setBackgroundResource(tvBgId);
        tvMinute.setBackgroundResource(tvBgId);
        tvSecond.setBackgroundResource(tvBgId);
        tvDay.setBackgroundResource(tvBgId);
        tvHour.setTextColor(tvTextColor);
        tvMinute.setTextColor(tvTextColor);
        tvSecond.setTextColor(tvTextColor);

        tvHourPoint.setTextColor(pointColor);
        tvMinutePoint.setTextColor(pointColor);
    }

    public void setTimeData(ProDetailBean proDetailBean) {
        // With a null bean, the view's own visibility is left unchanged. The time row is still
        // made visible and the listener installed, but the method returns before any countdown
        // starts.
        if (proDetailBean != null) {
            setVisibility(VISIBLE);
        }
        llTime.setVisibility(VISIBLE);
        if (countDownUtil != null) {
            countDownUtil.cancel();
        } else {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence charSequence) {
            }

            @Override
            public void onTick(String day, String hour, String minute, String second, String endA) {
                // The day box and its separator show only while at least one day remains. The day
                // text is the parsed integer turned back into a string rather than the raw tick
                // value.
                if (BaseParser.parseInt(day) > 0) {
                    tvDay.setVisibility(View.VISIBLE);
                    tvDayPoint.setVisibility(View.VISIBLE);
                    tvDay.setText(String.valueOf(BaseParser.parseInt(day)));
                } else {
                    tvDay.setVisibility(View.GONE);
                    tvDayPoint.setVisibility(View.GONE);
                }
                StringUtils.setText(tvHour, BaseParser.parseInt(hour) < 10 ? ("0" + hour) : hour);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? ("0" + minute) : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? ("0" + second) : second);
            }

            @Override
            public void onFinish() {
                // Finishing the countdown posts the event; nothing in this view resets the boxes.
                EventBus.getDefault().post(new RefreshProductInfoEvent());
            }

        });
        if (proDetailBean == null) {
            return;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date groupEndTimeDate = simpleDateFormat.parse(proDetailBean.getGroupEndTime());
            Date severDate = simpleDateFormat.parse(proDetailBean.getServerTime());
            // Date.getTime gives milliseconds, so an end time two days and three hours after the
            // server time yields 183,600,000 ms.
            long countDownTime = groupEndTimeDate.getTime() - severDate.getTime();
            countDownUtil.startCountdown(countDownTime, 1, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * groupEarnBean must be non-null because it is dereferenced at once; visibility and the
     * countdown depend only on getEarn(), and the times come from the earn end time and the bean's
     * current time.
     */
    public void setTimeData(GroupEarnBean groupEarnBean) {
        if (groupEarnBean.getEarn() != null) {
            setVisibility(VISIBLE);
        }
        llTime.setVisibility(VISIBLE);
        if (countDownUtil != null) {
            countDownUtil.cancel();
        } else {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence charSequence) {
            }

            @Override
            public void onTick(String day, String hour, String minute, String second, String endA) {
                // Unlike the ProDetailBean overload, this one always writes the day number, even
                // 0, and never changes the day box's visibility.
                StringUtils.setText(tvDay, String.valueOf(BaseParser.parseInt(day)));
                StringUtils.setText(tvHour, BaseParser.parseInt(hour) < 10 ? ("0" + hour) : hour);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? ("0" + minute) : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? ("0" + second) : second);
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new RefreshProductInfoEvent());

            }

        });
        if (groupEarnBean.getEarn() == null) {
            return;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date groupEndTimeDate = simpleDateFormat.parse(groupEarnBean.getEarn().getEndTime());
            Date severDate = simpleDateFormat.parse(groupEarnBean.getCurrentTime());
            long countDownTime = groupEndTimeDate.getTime() - severDate.getTime();
            countDownUtil.startCountdown(countDownTime, 1, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the field to null means the next setTimeData call creates a fresh CountDownUtil
     * instead of reusing this one.
     */
    public void cancel() {
        if (countDownUtil != null) {
            countDownUtil.cancel();
            countDownUtil = null;
        }
    }

}
