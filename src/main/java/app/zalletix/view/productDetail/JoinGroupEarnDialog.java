/*
 * Displays a non-cancellable invitation to join another user's group-earn, showing the sponsor's
 * avatar and nickname, a live countdown of remaining seats and time, and the commission range.
 * setData stores the bean, fills the views and starts the countdown from the current time passed
 * in by the caller. The single CountDownUtil is cancelled before each restart and on dismiss.
 * Either action button hands the stored bean to the optional GroupEarnCallback and then closes the
 * dialog.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.utils.CountDownUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 加入拼赚
 */
public class JoinGroupEarnDialog extends BaseDialog {
    private final CircleImageView ivAvatar;
    private final TextView tvJoinPerson;
    private final TextView tvEndTime;
    private final TextView tvEarnPrice;


    private GroupEarnCallback groupEarnCallback;

    private SponPersonBean sponPersonBean;
    /**
     * There is one timer per dialog, and it is reused across setData calls. That is why it is
     * cancelled before every restart.
     */
    private final CountDownUtil countDownUtil = new CountDownUtil();
    public void setGroupEarnCallback(GroupEarnCallback groupEarnCallback){
        this.groupEarnCallback = groupEarnCallback;
    }

    /**
     * onJoinGroupEarn fires for the tvJoinEarn button and onGroupEarn for tvJoinGroupEarn. Both
     * receive the bean from the last setData call, or null if setData never ran.
     */
    public interface GroupEarnCallback{
        void onJoinGroupEarn(SponPersonBean sponPersonBean);
        void onGroupEarn(SponPersonBean sponPersonBean);
    }

    public JoinGroupEarnDialog(Activity activity){
        super(activity, R.layout.dialog_join_group_earn);

        setCancelable(false);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // horizontalMargin is a fraction of the screen width, so 30dp is converted to pixels and
        // divided by widthPixels. For example, 90px on a 1080px-wide screen gives about 0.083.
        params.horizontalMargin = SizeUtils.dp2px(30) / (float) activity.getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);

        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvJoinGroupEarn).setOnClickListener(this);
        findViewById(R.id.tvJoinEarn).setOnClickListener(this);
        ivAvatar = (CircleImageView)findViewById(R.id.ivAvatar);
        tvJoinPerson = (TextView)findViewById(R.id.tvJoinPerson);
        tvEndTime = (TextView)findViewById(R.id.tvEndTime);
        tvEarnPrice = (TextView)findViewById(R.id.tvEarnPrice);

    }

    public void setData(SponPersonBean sponPersonBean, String currentTime){
        this.sponPersonBean = sponPersonBean;
        // An empty avatar URL falls back to a fixed default image.
        String avatarUrl = StringUtils.isEmpty(sponPersonBean.getAvatarUrl()) ? "https://images.shop-assets.example/headImage.png" : sponPersonBean.getAvatarUrl();
        WelreVioImageLoader.getInstance().loadImage(avatarUrl,ivAvatar);
        tvJoinPerson.setText("参与“"+sponPersonBean.getNickName()+"”的拼购");

        //截至时间倒计时
        calculateCountTimer(currentTime,sponPersonBean);

        tvEarnPrice.setText("分¥"+sponPersonBean.getMinPersonCommission()+"-¥"+sponPersonBean.getMaxPersonCommission());
    }

    private void calculateCountTimer(String currentNetworkData,SponPersonBean sponPersonBean) {

        // Stops any countdown from an earlier setData call, so two timers never write to tvEndTime
        // at once.
        countDownUtil.cancel();
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence text) {

            }

            @Override
            public void onTick(String day, String hour, String minute, String seconds, String millisecond) {
                StringBuilder stringBuilder = new StringBuilder();
                // Remaining seats are groupNeedNum minus buyNum, so 5 needed and 3 bought gives
                // 仅剩2个名额. The day part appears only when the day count is above zero.
                stringBuilder.append("仅剩" + (sponPersonBean.getGroupNeedNum()-sponPersonBean.getBuyNum()) + "个名额 距结束");
                if (BaseParser.parseInt(day) > 0) {
                    stringBuilder.append(day).append("天");
                }
                // Hours, minutes and seconds below 10 get a leading zero, so hour 7 and minute 5
                // read 07:05. Milliseconds are not shown.
                stringBuilder.append(BaseParser.parseInt(hour) < 10 ? "0" + hour : hour);
                stringBuilder.append(":");
                stringBuilder.append(BaseParser.parseInt(minute) < 10 ? "0" + minute : minute);
                stringBuilder.append(":");
                stringBuilder.append(BaseParser.parseInt(seconds) < 10 ? "0" + seconds : seconds);

                tvEndTime.setText(stringBuilder.toString());
            }

            @Override
            public void onFinish() {

            }
        });
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endTimeParse = simpleDateFormat.parse(sponPersonBean.getEndTime());
            Date startTimeParse = simpleDateFormat.parse(currentNetworkData);
            // Both strings must match yyyy-MM-dd HH:mm:ss, and the time left is their difference
            // in milliseconds. For example, an end time 90 minutes after the current time gives
            // 5,400,000. If either string fails to parse, the stack trace is printed and no
            // countdown starts.
            long countTime = endTimeParse.getTime() - startTimeParse.getTime();
            countDownUtil.startCountdown(countTime, 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Cancels the timer before closing so its ticks stop updating a dismissed dialog.
        countDownUtil.cancel();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvJoinEarn:
                if (groupEarnCallback != null){
                    groupEarnCallback.onJoinGroupEarn(sponPersonBean);
                }
                dismiss();
                break;
            case R.id.tvJoinGroupEarn:

                if (groupEarnCallback != null){
                    groupEarnCallback.onGroupEarn(sponPersonBean);
                }
                dismiss();


                break;
        }
    }
}
