/*
 * Custom FrameLayout that shows a bargain's remaining time as hours, minutes, seconds and a
 * sub-second field. setTime works out the remaining span from the end time and the server time in
 * the bean, so the device clock does not shift it. It then starts CountDownUtil, whose ticks
 * update the four text views. When the countdown finishes, it posts a BarginDetailRefreshEvent
 * marked as ended on the default EventBus; cancelTime stops the ticks.
 */
package app.zalletix.view.bargain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.event.BarginDetailRefreshEvent;
import app.zalletix.model.javabean.bargain.BargainDetailBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BargainDetailTimeCountView extends FrameLayout {
    private CountDownUtil countDownUtil = new CountDownUtil();
    private int mHour;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_ms)
    TextView tvMs;

    public BargainDetailTimeCountView(Context context) {
        super(context);
        init(context);
    }

    public BargainDetailTimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BargainDetailTimeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view before ButterKnife binds, so the four @BindView
        // fields exist by the time setTime runs.
        inflate(context, R.layout.layout_bargin_detail_time_count, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Stops further ticks and the end event, for example when the screen goes away.
     */
    public void cancelTime() {
        if (countDownUtil != null) {
            countDownUtil.cancel();
            countDownUtil = null;
        }
    }

    public void setTime(BargainDetailBean data) {
        // Without a bean or an end time, nothing changes, including visibility.
        if (data ==null||StringUtils.isEmpty(data.getBargainEndTime())) return;
        setVisibility(View.VISIBLE);
        // A running countdown is cancelled before the listener is replaced, so two timers never
        // drive the same text.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {

            @Override
            public void onTick(String day, String hour, String minute, String second, String milliSec) {
                // Days fold into hours: 1 day and 3 hours shows 27, and 5 hours shows 05.
                mHour = BaseParser.parseInt(hour) + (BaseParser.parseInt(day) * 24);
                StringUtils.setText(tvHour, mHour < 10 ? "0" + mHour : mHour + "");
                StringUtils.setText(tvMinute, (BaseParser.parseInt(minute) < 10) ? "0" + minute : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? "0" + second : second);
                StringUtils.setText(tvMs, milliSec);
            }

            @Override
            public void onTick(CharSequence millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Posted when time runs out, marked as ended, so a subscriber can refresh the
                // detail.
                EventBus.getDefault().post(new BarginDetailRefreshEvent().setBarginEnd(true));
            }
        });

        try {
            // Both times must match this pattern; a ParseException skips starting the countdown
            // and leaves the view shown with its previous text.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateEnd = format.parse(data.getBargainEndTime());
            long endTime = dateEnd.getTime();
            //当前服务时间
            Date date1 = format.parse(data.getServerTime());
            long serviceTime = date1.getTime();
            // For example, an end of 12:30:00 and a server time of 12:00:00 on the same day give
            // 1800000 ms.
            long serviceDuration = endTime - serviceTime;
            countDownUtil.startCountdown(serviceDuration, 1, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
