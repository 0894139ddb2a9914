/*
 * Binds each SponPersonBean to a row of item_group_earn_person_more. Each row gets a name, an
 * avatar, two remaining counts, a button label and a countdown to the item's end time. Every
 * countdown measures from the one currentTime string passed to the constructor, so all rows share
 * a single reference clock. Rows are recycled, so each row keeps its CountDownUtil as a tag on its
 * end-time view and cancels it before starting a new one.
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

public class ShopGoodsAdapter extends BaseQuickAdapter<SponPersonBean, BaseViewHolder> {
    /**
     * Reference "now" in yyyy-MM-dd HH:mm:ss form. It is fixed for the adapter's life, so rows
     * bound later still count down from this same moment.
     */
    private final String currentTime;

    public ShopGoodsAdapter(List<SponPersonBean> sponList, String currentTime) {
        super(R.layout.item_group_earn_person_more, sponList);
        this.currentTime = currentTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, SponPersonBean item) {
        helper.setText(R.id.tvUserName, item.getNickName());
        // The remaining slots are the difference of the two counts, with no lower bound applied.
        // For example, a need of 5 with 3 bought shows 2.
        helper.setText(R.id.tvNeedBuyPerson, String.valueOf(item.getGroupNeedNum() - item.getBuyNum()));
        helper.setText(R.id.tvNeedPerson, String.valueOf(item.getNeedEarnNum() - item.getEarnNum()));
        String avatarUrl = StringUtils.isEmpty(item.getAvatarUrl()) ? "https://images.shop.example/headImage.png" : item.getAvatarUrl();
        WelreVioImageLoader.getInstance().loadImage(avatarUrl, ((ImageView) helper.getView(R.id.ivPersonAvatar)));
        calculateCountTimer((TextView) helper.getView(R.id.tvEndTime),item);
        // Registers the button with the adapter's item-child click listener, so the host decides
        // what a tap does.
        helper.addOnClickListener(R.id.tvEarnNow);
        if (item.getButtonType()==2){
            helper.setText(R.id.tvEarnNow,"去拼购省钱");
        }else {
            helper.setText(R.id.tvEarnNow,"去帮点分钱");
        }

    }
    private void calculateCountTimer(final TextView tvEndTime,SponPersonBean sponPerson) {
        // A recycled view may still carry the timer of the item it showed before. Cancelling it
        // stops that timer from writing the old end time over this row.
        Object previous = tvEndTime.getTag(R.id.tvEndTime);
        if (previous instanceof CountDownUtil) {
            ((CountDownUtil) previous).cancel();
        }
        CountDownUtil countDownUtil = new CountDownUtil();
        tvEndTime.setTag(R.id.tvEndTime, countDownUtil);
        countDownUtil.cancel();
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onTick(String d, String h, String m, String s, String millis) {

                StringBuilder stringBuffer = new StringBuilder();
                // Any field that parses below 10 gets a leading zero, so hours "5" print as "05".
                // Days are clamped to at least 0.
                stringBuffer.append(Math.max(BaseParser.parseInt(d),0)).append("天")
                        .append(BaseParser.parseInt(h) < 10 ? "0" + h : h).append(":")
                        .append(BaseParser.parseInt(m) < 10 ? "0" + m : m).append(":")
                        .append(BaseParser.parseInt(s) < 10 ? "0" + s : s);

                tvEndTime.setText(stringBuffer.toString());
            }

            @Override
            public void onTick(CharSequence text) {

            }
        });
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //获取当前时间
            Date enddate = sdf.parse(sponPerson.getEndTime());
            Date nowDate = sdf.parse(currentTime);
            // Remaining time is the end time minus the reference time, in milliseconds. For
            // example, an end of 10:00:00 and a reference of 09:59:30 give 30000. If either string
            // fails to parse, no countdown starts and the text keeps its earlier content.
            countDownUtil.startCountdown(enddate.getTime() - nowDate.getTime(), 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
