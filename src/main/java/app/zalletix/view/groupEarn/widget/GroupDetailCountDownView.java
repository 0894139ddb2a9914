/*
 * Shows a countdown from a trade's current time to its end time and announces the end over
 * EventBus. setTimeData stops any earlier countdown and installs a listener that writes day, hour,
 * minute and second into the bound views. It then starts CountDownUtil with the end-minus-current
 * gap, and a RefreshProductInfoEvent is posted when the countdown reports finish. setTvStyle
 * restyles the digit views and touches no countdown state. cancel stops and discards the
 * CountDownUtil, and the next setTimeData creates a fresh one.
 */
package app.zalletix.view.groupEarn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.javabean.pay.GroupEarnTradeBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class GroupDetailCountDownView extends FrameLayout {
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_point)
    TextView tvDayPoint;

    private CountDownUtil countDownUtil = new CountDownUtil();

    public GroupDetailCountDownView(Context context) {
        super(context);
        init(context);
    }

    public GroupDetailCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupDetailCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Visibility is not changed here, so the view shows whatever the layout sets.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_group_detail_count_down, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Applies the background resource to the day, hour, minute and second views, and the colour to
     * the hour, minute and second views. fontColor goes straight to setTextColor, so it is a
     * colour value rather than a resource id.
     */
    public void setTvStyle(int bgId, int fontColor, int textSize,boolean isShow) {
        tvHour.setBackgroundResource(bgId);
        tvMinute.setBackgroundResource(bgId);
        tvSecond.setBackgroundResource(bgId);
        tvDay.setBackgroundResource(bgId);
        tvHour.setTextColor(fontColor);
        tvMinute.setTextColor(fontColor);
        tvSecond.setTextColor(fontColor);
    }


    public void setTimeData(GroupEarnTradeBean tradeBean) {
        // The previous countdown is cancelled before a new listener replaces the old one. After
        // cancel() the field is null, so a new instance is made.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        } else {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(String day, String hours, String minute, String second, String millis) {
                if (BaseParser.parseInt(day) > 0) {
                    tvDay.setVisibility(VISIBLE);
                    tvDayPoint.setVisibility(VISIBLE);
                    // The day is written as the parsed integer, not as the raw string.
                    tvDay.setText(String.valueOf(BaseParser.parseInt(day)));
                } else {
                    tvDay.setVisibility(GONE);
                    tvDayPoint.setVisibility(GONE);

                }
                // Values below 10 get a leading zero: minute "4" becomes "04".
                StringUtils.setText(tvHour, BaseParser.parseInt(hours) < 10 ? "0" + hours : hours);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? "0" + minute : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? "0" + second : second);
            }

            @Override
            public void onTick(CharSequence text) {

            }

            @Override
            public void onFinish() {
                // Posted on the default bus when CountDownUtil reports the end, so subscribers to
                // RefreshProductInfoEvent can react. This view's own text is not changed here.
                EventBus.getDefault().post(new RefreshProductInfoEvent());
            }
        });

        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endData = sdf.parse(tradeBean.getEndTime());
            Date currentData = sdf.parse(tradeBean.getCurrentTime());
            // Both times come from the trade itself and share one formatter, so the gap is in
            // milliseconds. An end of 18:00:00 with a current time of 17:00:00 gives 3600000.
            long countDownTime = endData.getTime() - currentData.getTime();
            countDownUtil.startCountdown(countDownTime, 1L, 1);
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
