/*
 * Countdown that shows hours, minutes, seconds and a fast-changing sub-second field until a
 * bargain ends. setTimeData parses the end time and the server time, both as "yyyy-MM-dd
 * HH:mm:ss", and starts CountDownUtil with their difference. Each tick writes zero-padded text
 * into the four views. When the countdown finishes, the view posts two EventBus events and hides
 * itself. cancel stops the countdown and drops the util.
 */
package app.zalletix.view.bargain.product;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.event.BarginProDetailEvent;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BarginTimeCountView extends FrameLayout{

    /**
     * mHour keeps the previous tick's total hours so that the hour text is rewritten only when it
     * changes.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();
    /**
     * 上一次剩余小时
     */
    private int mHour;

    /**
     * 当前剩余小时
     */
    private int tempHour;

    public BarginTimeCountView(Context context) {
        super(context);

        init(context);
    }

    public BarginTimeCountView(Context context,AttributeSet set) {
        super(context,set);

        init(context);
    }

    public BarginTimeCountView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);

        init(context);
    }

    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_ms)
    TextView tvMs;

    private void init(final Context context){
        inflate(context, R.layout.layout_bargin_time_count, this);

        ButterKnife.bind(this,this);

        tvHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The hours box is resized to fit its digits: width is (length - 1) * 16 dp and
                // height is 16 dp. So "05" gives 16 dp wide and "120" gives 32 dp wide.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(context,(charSequence.length()-1)*16),DimensUtil.dpToPixels(context,16));
                tvHour.setLayoutParams(layoutParams);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setTimeData(ProDetailBean proDetail){
        // If the detail is null or has no end time, nothing changes, including the view's
        // visibility.
        if(proDetail != null && !StringUtils.isEmpty(proDetail.getBargainEndTime())){
            setVisibility(View.VISIBLE);

            // Any running countdown is stopped before the listener is replaced, so repeated calls
            // never leave two countdowns updating the same views.
            if(countDownUtil != null){
                countDownUtil.cancel();
            }
            countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(String day, String hour, String minute, String second, String mAnimSecond) {
                    // Days are folded into the hours: day "1" and hour "3" give 27.
                    tempHour = BaseParser.parseInt(hour) + BaseParser.parseInt(day) * 24;

                    // The hours text is rewritten only when the total differs from the last tick,
                    // or every tick while it is 0. This keeps the width listener from firing once
                    // per tick.
                    if(tempHour != mHour || tempHour == 0){
                        // Hours below 10 get a leading zero, so 7 shows as "07" and 27 as "27".
                        StringUtils.setText(tvHour,tempHour < 10?"0" + tempHour : tempHour + "");
                    }
                    // The value is parsed only for the comparison; the original string gets the
                    // "0" prefix, so "5" becomes "05".
                    StringUtils.setText(tvMinute, BaseParser.parseInt(minute) < 10?"0" + minute : minute);
                    StringUtils.setText(tvSecond, BaseParser.parseInt(second) < 10?"0" + second : second);
                    StringUtils.setText(tvMs, mAnimSecond);

                    mHour = tempHour;
                }

                @Override
                public void onTick(CharSequence time) {

                }

                @Override
                public void onFinish() {
                    //砍价结束刷新商品详情, 显示结束view
                    EventBus.getDefault().post(new RefreshProductInfoEvent());

                    // The second event tells listeners that the bargain has ended.
                    EventBus.getDefault().post(new BarginProDetailEvent().setBarginEnd(true));
                    setVisibility(View.GONE);
                }
            });

            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date1 = simpleDateFormat.parse(proDetail.getBargainEndTime());

                Date date2 = simpleDateFormat.parse(proDetail.getServerTime());

                // This is the remaining time in milliseconds; an end of 12:00:00 against a server
                // time of 11:58:30 gives 90000.
                long l = date1.getTime() - date2.getTime();

                countDownUtil.startCountdown(l, 1L, 1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    public void cancel(){
        countDownUtil.cancel();
        countDownUtil = null;
    }
}
