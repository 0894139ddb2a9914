/*
 * Renders a single-line end countdown, 距结束 followed by hh : mm : ss, into one text view for either
 * a group-earn item or a module list entry. Each setTimeData overload first stops any running
 * countdown. It then either returns early when no timer is needed, or installs a tick listener and
 * starts CountDownUtil with the end-minus-now gap. The item overload also takes a view that is
 * greyed out and disabled once the countdown finishes. cancel discards the CountDownUtil, and the
 * next setTimeData call creates a new one.
 */
package app.zalletix.view.groupEarn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnModularItemBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupTimeCountDownView extends FrameLayout {
    @BindView(R.id.tvMyEarnTimer)
    TextView tvMyEarnTimer;

    /**
     * After cancel() sets this to null, setTimeData replaces it with a new instance.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();

    public GroupTimeCountDownView(Context context) {
        super(context);
        init(context);
    }

    public GroupTimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupTimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_group_time_count_down, this);
        ButterKnife.bind(this, this);
    }


    /**
     * The item's end time is measured against the serviceNowTime passed in by the caller, not
     * against the device clock.
     */
    public void setTimeData(GroupEarnItemBean itemBean, String serviceNowTime, View view) {
        if (countDownUtil != null) {
            countDownUtil.cancel();
        } else {
            countDownUtil = new CountDownUtil();
        }
        // Status 2 shows a fixed zero text and returns after the cancel, so no listener or
        // countdown is set. This fixed text has no spaces around the colons, unlike the ticking
        // format.
        if (itemBean.getStatus() == 2) {
            tvMyEarnTimer.setText("距结束00:00:00");
            return;
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(String day, String hours, String minute, String second, String millis) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("距结束 ");
                // A day part is added only for a positive day count. For example, day "2", hours
                // "3", minute "45" and second "7" give 距结束 2天03 : 45 : 07.
                if (BaseParser.parseInt(day) > 0) {
                    stringBuilder.append(day).append("天");
                }
                stringBuilder.append(BaseParser.parseInt(hours) < 10 ? "0" + hours : hours).append(" : ");
                stringBuilder.append(BaseParser.parseInt(minute) < 10 ? "0" + minute : minute).append(" : ");
                stringBuilder.append(BaseParser.parseInt(second) < 10 ? "0" + second : second);
                tvMyEarnTimer.setText(stringBuilder.toString());
            }

            @Override
            public void onTick(CharSequence text) {

            }

            @Override
            public void onFinish() {
                // The view passed in, not this one, gets the ic_bg_earn_gray background and is
                // disabled, so it stays unclickable after the end.
                view.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                view.setEnabled(false);
            }
        });

        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sdf.parse(itemBean.getEndTime());
            Date serviceNowDate = sdf.parse(serviceNowTime);
            // Both strings are parsed with one formatter. An end of 12:00:00 against a current
            // time of 11:59:50 gives 10000 ms.
            long countDownTime = endDate.getTime() - serviceNowDate.getTime();
            countDownUtil.startCountdown(countDownTime, 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload takes both times from the entry itself and sets no finish action.
     */
    public void setTimeData(GroupEarnModularItemBean.ModuleDataListBean listBean) {
        if (countDownUtil != null) {
            countDownUtil.cancel();
        } else {
            countDownUtil = new CountDownUtil();
        }
        // A missing end or current time stops here, after the old countdown was cancelled, so the
        // text keeps whatever it last showed.
        if (StringUtils.isEmpty(listBean.getEndTime()) || StringUtils.isEmpty(listBean.getCurrentTime())) {
            return;
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(String day, String hours, String minute, String second, String millis) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("距结束 ");
                if (BaseParser.parseInt(day) > 0) {
                    stringBuilder.append(day).append("天");
                }
                stringBuilder.append(BaseParser.parseInt(hours) < 10 ? "0" + hours : hours).append(" : ");
                stringBuilder.append(BaseParser.parseInt(minute) < 10 ? "0" + minute : minute).append(" : ");
                stringBuilder.append(BaseParser.parseInt(second) < 10 ? "0" + second : second);
                tvMyEarnTimer.setText(stringBuilder.toString());
            }

            @Override
            public void onTick(CharSequence text) {

            }

            // Nothing happens at the end, so the text keeps whatever the last tick wrote.
            @Override
            public void onFinish() {

            }
        });

        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sdf.parse(listBean.getEndTime());
            Date serviceNowDate = sdf.parse(listBean.getCurrentTime());
            long countDownTime = endDate.getTime() - serviceNowDate.getTime();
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
