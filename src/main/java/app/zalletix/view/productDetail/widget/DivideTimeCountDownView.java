/*
 * Counts down from a server time to a sponsor's end time, showing hours, minutes and seconds in
 * separate boxes and a day count in the hint text while days remain. setTvStyle styles the boxes
 * and separators. setTimeData parses both times, starts a CountDownUtil and updates the views on
 * each tick. cancel stops the timer and drops the utility.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拆分时间控件
 */
public class DivideTimeCountDownView extends FrameLayout {

    @BindView(R.id.tv_time_hint)
    TextView tvTimeHint;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_second_point)
    TextView tvSecondPoint;
    @BindView(R.id.tv_minute_point)
    TextView tvMinutePoint;
    @BindView(R.id.tv_hour_point)
    TextView tvHourPoint;

    /**
     * Created up front. cancel() sets it to null and setTimeData makes a new one, so the view can
     * be restarted after cancel.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();

    public DivideTimeCountDownView(Context context) {
        super(context);
        init(context);
    }

    public DivideTimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DivideTimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_divide_time_count_down, this);
        ButterKnife.bind(this, this);
    }

    /**
     * 设置tv的显示样式
     * @param tvBgId tv的背景
     * @param tvTextColor tv的字体颜色
     * @param pointColor  间隔符的颜色
     * @param showDot 是否显示成.
     */
    public void setTvStyle(@DrawableRes int tvBgId, @ColorInt int tvTextColor, @ColorInt int pointColor, boolean showDot) {
        tvHour.setBackgroundResource(tvBgId);
        tvMinute.setBackgroundResource(tvBgId);
        tvSecond.setBackgroundResource(tvBgId);
        tvHour.setTextColor(tvTextColor);
        tvMinute.setTextColor(tvTextColor);
        tvSecond.setTextColor(tvTextColor);

        tvHourPoint.setTextColor(pointColor);
        tvMinutePoint.setTextColor(pointColor);
        tvSecondPoint.setTextColor(pointColor);
        // Only the seconds separator switches between "." and ":"; the hour and minute separators
        // keep their layout text. The hint colour also follows showDot.
        tvSecondPoint.setText(showDot?".":":");
        tvTimeHint.setTextColor(Color.parseColor(showDot?"#ffffff":"#ff3722"));
    }

    public void setTimeData(SponPersonBean sponsorInfoBean, String serverTime) {
        // Cancelling before a new listener is set stops a previous countdown from writing into the
        // same views.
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
                // The hint shows the day count with a suffix while at least one full day remains,
                // and is hidden once the day value parses to 0 or less.
                if (BaseParser.parseInt(day) > 0) {
                    StringUtils.setText(tvTimeHint, day + "天");
                } else {
                    tvTimeHint.setVisibility(View.GONE);
                }
                // Values below 10 get a leading zero, so an hour of 7 shows as 07.
                StringUtils.setText(tvHour, BaseParser.parseInt(hour) < 10 ? ("0" + hour) : hour);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? ("0" + minute) : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? ("0" + second) : second);
            }

            @Override
            public void onFinish() {
            }

        });
        try {
            // Both strings must match yyyy-MM-dd HH:mm:ss. On a ParseException the stack trace is
            // printed and no countdown starts, so the boxes keep their previous text. An end time
            // one hour after the server time gives 3,600,000 ms.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date groupEndTimeDate = simpleDateFormat.parse(sponsorInfoBean.getEndTime());
            Date severDate = simpleDateFormat.parse(serverTime);
            long countDownTime = groupEndTimeDate.getTime() - severDate.getTime();
            countDownUtil.startCountdown(countDownTime, 1, 1);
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
