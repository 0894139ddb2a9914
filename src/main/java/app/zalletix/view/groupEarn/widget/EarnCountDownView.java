/*
 * Shows a day/hour/minute/second countdown from the server's current time to an item's start time.
 * The view stays hidden until it gets an item. The constructors inflate the layout and bind
 * fields. setTimeData stops any running countdown, installs a listener that writes each tick into
 * the text views, then starts a new countdown from the parsed time gap. cancel stops and drops the
 * CountDownUtil, and a later setTimeData rebuilds it.
 */
package app.zalletix.view.groupEarn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/***
 *     layout_earn_time_count_down.xml控件管理类
 */
public class EarnCountDownView extends FrameLayout{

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
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_day_point)
    TextView tv_day_point;

    /**
     * One CountDownUtil serves setTimeData calls. cancel() stops it and sets this field to
     * null; the next setTimeData then makes a new one.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();

    public EarnCountDownView(Context context) {
        super(context);
        init(context);
    }

    public EarnCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EarnCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this method. The view starts GONE, so nothing shows until
     * setTimeData receives a non-null item.
     */
    private void init(Context context){
        inflate(context, R.layout.layout_earn_time_count_down, this);
        ButterKnife.bind(this,this);
        setVisibility(GONE);
    }



    /***
     *     根据服务器当前时间倒计时到开始时间
     **/
    public void setTimeData(GroupEarnItemBean itemBean,String serviceNowTime){
        // A null item leaves visibility as it is. The method still cancels the old countdown and
        // installs the listener below, but returns before starting a new one.
        if(itemBean!=null){
            setVisibility(VISIBLE);
        }
        // Cancelling first keeps an earlier countdown from still driving these views. The else
        // branch covers the null left by a prior cancel().
        if(countDownUtil!=null){
            countDownUtil.cancel();
        }else {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String day, String hours, String minute, String second, String millis) {
                // The day block appears only for a positive day count, and the day string is shown
                // as received.
                if(BaseParser.parseInt(day)>0){
                    tv_day.setText(String.valueOf(day));
                    tv_day.setVisibility(VISIBLE);
                    tv_day_point.setVisibility(VISIBLE);
                }else {
                    tv_day.setVisibility(GONE);
                    tv_day_point.setVisibility(GONE);
                }
                // Values below 10 get a leading zero: hours "7" becomes "07", while "12" is shown
                // unchanged.
                StringUtils.setText(tvHour, BaseParser.parseInt(hours) < 10 ? "0" + hours : hours);
                StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10 ? "0" + minute : minute);
                StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10 ? "0" + second : second);
            }

            @Override
            public void onTick(CharSequence text) {

            }

            @Override
            public void onFinish() {
                
            }
        });

        if(itemBean==null){
            return;
        }
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = sdf.parse(itemBean.getStartTime());
            Date serviceNowDate = sdf.parse(serviceNowTime);
            // Both strings go through the same pattern and default time zone, so the result is
            // their gap in milliseconds. A start of 10:00:00 and a server time of 09:58:30 on the
            // same day give 90000.
            long countDownTime = startDate.getTime() - serviceNowDate.getTime();
            countDownUtil.startCountdown(countDownTime, 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void cancel(){
        if(countDownUtil!=null) {
            countDownUtil.cancel();
            countDownUtil=null;
        }
    }
}
