/*
 * Fills each row of a SponPersonBean list with a nickname, remaining buyer and earner counts, an
 * avatar, a button label and a live countdown to the row's end time. Countdowns measure from one
 * reference time string given at construction, not from the device clock. Each row's end-time
 * TextView carries its own timer in its tag, so a recycled row cancels the previous item's timer
 * before starting a new one. Taps on the tvEarnNow button are reported to the host's child-click
 * listener.
 */
package app.zalletix.view.productDetail;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.utils.CountDownUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupEarnPersonAdapter extends BaseQuickAdapter<SponPersonBean, BaseViewHolder> {
    /**
     * Reference time in yyyy-MM-dd HH:mm:ss form, shared by all rows.
     */
    private final String currentTime;

    public GroupEarnPersonAdapter(List<SponPersonBean> data, String currentTime) {
        super(R.layout.item_group_earn_person_more, data);
        this.currentTime = currentTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, SponPersonBean item) {
        helper.setText(R.id.tvUserName, item.getNickName());
        // Remaining count is needed minus done. For example, 5 needed and 3 bought shows "2"; the
        // next line works the same way for earners.
        helper.setText(R.id.tvNeedBuyPerson, String.valueOf(item.getGroupNeedNum() - item.getBuyNum()));
        helper.setText(R.id.tvNeedPerson, String.valueOf(item.getNeedEarnNum() - item.getEarnNum()));
        // Uses a default avatar URL when the bean's URL is empty.
        String url = StringUtils.isEmpty(item.getAvatarUrl()) ? "https://images.example/headImage.png" : item.getAvatarUrl();
        WelreVioImageLoader.getInstance().loadImage(url, (ImageView) helper.getView(R.id.ivPersonAvatar));
        calculateCountTimer((TextView) helper.getView(R.id.tvEndTime), item);
        // Makes taps on the button reach OnItemChildClickListener instead of the row's item click.
        helper.addOnClickListener(R.id.tvEarnNow);

        // buttonType 2 gets the 拼购省钱 label, and any other value gets 帮点分钱.
        if (item.getButtonType() == 2) {//拼购省钱
            helper.setText(R.id.tvEarnNow, "去拼购省钱");
        } else {//帮点分钱
            helper.setText(R.id.tvEarnNow, "去帮点分钱");
        }

    }

    /**
     * 倒计时工具
     */
    private void calculateCountTimer(TextView view, SponPersonBean earnInfo) {
        // Rows are recycled, so the view may still hold a timer from an earlier item. Cancelling
        // it keeps two timers from writing to one TextView.
        Object oldTimer = view.getTag(R.id.tvEndTime);
        if (oldTimer instanceof CountDownUtil) {
            ((CountDownUtil) oldTimer).cancel();
        }
        CountDownUtil countDownUtil = new CountDownUtil();
        // The tag is keyed by the view's own id, which keeps it apart from other tags on the view.
        view.setTag(R.id.tvEndTime, countDownUtil);
        countDownUtil.cancel();
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String day, String hour, String min, String sec, String totalDay) {
                StringBuilder sb = new StringBuilder();
                // Days are clamped at zero, and hour, minute and second get a leading zero when
                // below 10. For example, day "1", hour "5", min "30", sec "7" gives "1天05:30:07".
                sb.append(Math.max(BaseParser.parseInt(day), 0)).append("天")
                        .append(BaseParser.parseInt(hour) < 10 ? "0" + hour : hour)
                        .append(":")
                        .append(BaseParser.parseInt(min) < 10 ? "0" + min : min)
                        .append(":")
                        .append(BaseParser.parseInt(sec) < 10 ? "0" + sec : sec);
                view.setText(sb.toString());
            }

            @Override
            public void onTick(CharSequence charSequence) {

            }

            @Override
            public void onFinish() {

            }
        });
        try {
            SimpleDateFormat formatter;
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date end = formatter.parse(earnInfo.getEndTime());//结束
            Date curTime = formatter.parse(currentTime);//当前时间

            // The span is in milliseconds. For example, an end of 12:00:10 against a reference of
            // 12:00:00 gives 10000.
            countDownUtil.startCountdown(end.getTime() - curTime.getTime(), 1L, 1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
