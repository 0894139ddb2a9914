/*
 * Renders one group-buy entry on a product page: the organizer's avatar, how many people are still
 * needed, a live countdown to the group's end time, and a join button that opens the group detail
 * screen. setData cancels any running countdown. setCountDownTime then turns the end time and
 * current time strings into a remaining duration and a deadline on the elapsed-realtime clock.
 * Detaching from the window cancels the countdown, and attaching restarts it from that deadline,
 * so time spent detached is still counted.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.SpannableStringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拼团item view
 */
public class ProDetailGroupItemView extends RelativeLayout {

    private Context context;
    private ImageView headerView;
    private TextView goToJoinGroupView;
    private TextView surplusNumView, surplusTimeView;
    private CountDownUtil countDownUtil;
    /**
     * Deadline in SystemClock.elapsedRealtime terms, used to work out what is left when the view
     * is attached again.
     */
    private long countdownDeadline;
    /**
     * countdownRunning becomes true only after a successful start. countdownPaused is set only
     * when a running countdown is cancelled on detach, so a failed parse never restarts on attach.
     */
    private boolean countdownRunning, countdownPaused;

    private final long SCHEDULE_TIME = 1000; //间隔


    public ProDetailGroupItemView(Context context) {
        this(context, null);
    }

    public ProDetailGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_group_pro_detail, this, true);
        headerView = (ImageView) findViewById(R.id.item_group_user_header_iv);
        goToJoinGroupView = (TextView) findViewById(R.id.go_to_join_group_tv);
        surplusNumView = (TextView) findViewById(R.id.item_group_surplus_tv);
        surplusTimeView = (TextView) findViewById(R.id.item_group_surplus_time_tv);
        countDownUtil = new CountDownUtil();
    }

    /**
     * @param groupBean       该条拼团bean
     * @param currentDateTime 当前的时间yyyy-MM-dd HH:mm:ss
     */
    public void setData(final ProDetailBean.ProDetailGroupBean groupBean, String currentDateTime) {
        // A null bean leaves the view and any running countdown untouched.
        if (groupBean == null) return;
        // Cancelling first keeps an earlier countdown from writing into this view once it shows
        // another group.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }

        //拼团结束时间
        setCountDownTime(groupBean.getGroupEndTime(), currentDateTime);
        //剩余人数
        surplusNumView.setText("还差" + groupBean.getSurplusNum() + "人成团");
        //头像
        WelreVioImageLoader.getInstance().loadCircleImage(groupBean.getPicUrl(), R.drawable.img_default_customer, headerView);
        //参团
        goToJoinGroupView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startGroupOnDetail(context, groupBean.getGroupId(), false,false,false);
            }
        });
    }

    private void setCountDownTime(String groupEndDateTime, String currentDateTime) {
        if (countDownUtil == null) {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence formatUntilFinished) {
                // The coloured span runs from index 2, just past the two-character prefix, to the
                // end of the formatted time; an 8-character "01:02:03" is coloured over indices 2
                // to 10.
                String s = String.format("剩余%s结束", formatUntilFinished);
                surplusTimeView.setText(SpannableStringUtil.getColoredText(s, getResources().getColor(R.color.main_color), 2, 2 + formatUntilFinished.length()));

            }

            @Override
            public void onTick(String day, String hour, String minute, String second, String msecond) {

            }

            @Override
            public void onFinish() {
            }
        });

        countdownRunning = false;
        countdownPaused = false;
        // Both times come from the passed-in strings and use one pattern, so their difference does
        // not depend on the device clock. A parse failure is printed and leaves both flags false.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = dateFormat.parse(groupEndDateTime);
            Date currentDate = dateFormat.parse(currentDateTime);
            long timeSpace = endDate.getTime() - currentDate.getTime();
            // Example: an end time 60000 ms after the current time gives a deadline 60 s from now;
            // if the view is detached for 20 s, onAttachedToWindow restarts with 40000 ms.
            countdownDeadline = SystemClock.elapsedRealtime() + timeSpace;
            countDownUtil.startCountdown(timeSpace, SCHEDULE_TIME, 3);
            countdownRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownUtil != null && countdownRunning) {
            countDownUtil.cancel();
            countdownRunning = false;
            countdownPaused = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownUtil != null && countdownPaused) {
            countdownPaused = false;
            countDownUtil.startCountdown(countdownDeadline - SystemClock.elapsedRealtime(), SCHEDULE_TIME, 3);
            countdownRunning = true;
        }
    }

}
