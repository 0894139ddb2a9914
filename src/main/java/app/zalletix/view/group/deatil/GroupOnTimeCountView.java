/*
 * Shows the time left in a group as hours, minutes, seconds and a millisecond field. It counts
 * down from the bean's end time minus its server time, not the device clock. setTimeData hides the
 * view when data is missing and shows zeros when time has run out. Otherwise it cancels any
 * running countdown before starting a new one, so only one countdown writes to the text views at a
 * time. cancel() stops and drops the countdown; the next setTimeData creates a fresh one.
 */
package app.zalletix.view.group.deatil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.group.GroupOnDetailBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupOnTimeCountView extends FrameLayout {

    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_ms)
    TextView tvMs;

    /**
     * Created eagerly, set to null by cancel(), and recreated by setTimeData when needed.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();

    public GroupOnTimeCountView(Context context) {
        super(context);
        init(context);
    }

    public GroupOnTimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupOnTimeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_groupon_time_count, this);
        ButterKnife.bind(this, this);
    }

    public void setTimeData(GroupOnDetailBean groupOnDetailBean) {
        if (groupOnDetailBean == null || StringUtils.isEmpty(groupOnDetailBean.getEndTime())
                || StringUtils.isEmpty(groupOnDetailBean.getServerTime())) {
            setVisibility(GONE);
            return;
        }

        // Stays 0 if either timestamp fails to parse, so a bad time shows the zeroed "ended" state
        // rather than hiding the view.
        long milliseconds = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endTime = sdf.parse(groupOnDetailBean.getEndTime());
            Date serverTime = sdf.parse(groupOnDetailBean.getServerTime());
            // For example, an end time half an hour after the server time gives 1,800,000 ms.
            milliseconds = endTime.getTime() - serverTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        setVisibility(VISIBLE);
        if (milliseconds <= 0) {
            //已结束 归零
            if (countDownUtil != null) {
                countDownUtil.cancel();
            }
            StringUtils.setText(tvHour, "00");
            StringUtils.setText(tvMinute, "00");
            StringUtils.setText(tvSecond, "00");
            StringUtils.setText(tvMs, "0");
            return;
        }

        // Cancelling first keeps repeated calls from leaving two countdowns updating the same
        // views.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        } else {
            countDownUtil = new CountDownUtil();
        }

        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String day, String hour, String minute, String second, String millisecond) {
                // Days are folded into hours, so 1 day and 2 hours shows as 26. Hours above 99
                // appear with three digits.
                hour = (BaseParser.parseInt(hour) + BaseParser.parseInt(day) * 24) + "";//天数转成小时显示
                // Padding checks the recomputed total, so only totals under 10 get a leading zero.
                StringUtils.setText(tvHour, (BaseParser.parseInt(hour) < 10) ? "0" + hour : hour);
                StringUtils.setText(tvMinute, (BaseParser.parseInt(minute) < 10) ? "0" + minute : minute);
                StringUtils.setText(tvSecond, (BaseParser.parseInt(second) < 10) ? "0" + second : second);
                StringUtils.setText(tvMs, millisecond);
            }

            @Override
            public void onTick(CharSequence text) {
            }

            @Override
            public void onFinish() {
            }
        });

        countDownUtil.startCountdown(milliseconds, 1, 1);
    }

    public void cancel() {
        if (countDownUtil != null) {
            countDownUtil.cancel();
            countDownUtil = null;
        }
    }

}
