/*
 * Binds each group-purchase item bean into a recycled list row: the goods picture, the name, a
 * struck-through single price and a two-decimal group price whose decimals are drawn smaller. One
 * adapter-wide mode, set through setGroupEarnState, picks which branch of convert runs for every
 * row. Inside modes 3 and 4, the bean's own status picks a sub-branch. The shared currentTime
 * string goes to each row's countdown view and is compared with the bean's end time to decide
 * whether a row shows as expired. Both setters must be called before the list is refreshed,
 * because convert reads them at bind time.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.view.groupEarn.widget.EarnCountDownView;
import app.zalletix.view.groupEarn.widget.GroupTimeCountDownView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupEarnAdapter extends BaseQuickAdapter<GroupEarnItemBean, BaseViewHolder> {
    /**
     * Used to convert 11dp to pixels and to resolve the main colour for the reward text.
     */
    private Context mContext;

    /**
     * Adapter-wide mode read by the switch in convert. It defaults to 0, so an adapter that never
     * has it set renders every row in the case 0 layout. Values outside 0 to 4 match no case and
     * leave the status views as the layout or a previous bind left them.
     */
    private int groupEarnState;

    /**
     * Reference time as text in yyyy-MM-dd HH:mm:ss form, the same pattern used to parse each
     * bean's end time. It is handed to every countdown view and used for the expiry checks.
     */
    private String currentTime;

    public GroupEarnAdapter(Context context, int layoutId) {
        // layoutId becomes the row layout that BaseQuickAdapter inflates, so it must contain every
        // view id looked up in convert.
        super(layoutId);
        mContext = context;
    }

    /**
     * Takes effect only on rows bound afterwards; rows already on screen keep their look until the
     * list is refreshed.
     */
    public void setGroupEarnState(int groupEarnState) {
        this.groupEarnState = groupEarnState;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupEarnItemBean bean) {
        WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.ivGoodsPic));
        helper.setText(R.id.tvGoodsName, bean.getName());
        helper.setText(R.id.tvSinglePrice, "¥" + bean.getPrice());

        // Formats with the default locale to two decimals, so 12.5 becomes "12.50". startIndex is
        // then 3 and endIndex 5, so only "50" is drawn at the 11dp size. If the text has no '.',
        // indexOf gives -1, startIndex becomes 0 and the whole price is resized.
        String spanText = String.format("%.2f", bean.getGroupPrice());
        SpannableStringBuilder style = new SpannableStringBuilder(spanText);
        int smallSize = DimensUtil.dpToPixels(mContext, 11);
        int startIndex = spanText.indexOf(".") + 1;
        int endIndex = spanText.length();
        helper.setText(R.id.tvGroupPrice, SpannableStringUtil.getDifferentSizeText(style, smallSize, startIndex, endIndex));
        TextView tvSinglePrice = helper.getView(R.id.tvSinglePrice);
        // setFlags replaces the paint's flags rather than adding to them, leaving only
        // strike-through and anti-aliasing. It is reapplied on every bind so recycled rows stay
        // struck through.
        tvSinglePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TextView tvGroupCount = helper.getView(R.id.tvGroupCount);
        LinearLayout lnGroupEarnNow = helper.getView(R.id.lnGroupEarnNow);


        TextView tvNeedPerson = helper.getView(R.id.tvNeedPerson);
        TextView tvJoinEarn = helper.getView(R.id.tvJoinEarn);
        GroupTimeCountDownView groupTimerView = helper.getView(R.id.groupTimerView);
        EarnCountDownView countTimer = helper.getView(R.id.countTimer);


        ConstraintLayout lnCollect = helper.getView(R.id.lnCollect);
        TextView tvCollect = helper.getView(R.id.tvCollect);
        TextView tvAwardIntegral = helper.getView(R.id.tvAwardIntegral);

        //参与拼购的邀请状态 参与拼购 邀请拼购 正在拼购（ 也就是发起拼购）
        switch (groupEarnState) {
            // Mode 0 shows the participant count and the countdown, and hides the join label,
            // count timer, collect block and reward text. It registers no click listener, and no
            // expiry check runs here.
            case 0://正在拼购（  也就是发起拼购 ） 拼购人数  还有 进度条和参与拼购

                //拼购人数
                tvGroupCount.setVisibility(View.VISIBLE);
                tvGroupCount.setText(bean.getCount() + "人正在参与");
                //正在拼购的背景
                lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn);
                countTimer.setVisibility(View.GONE);
                tvJoinEarn.setVisibility(View.GONE);
                groupTimerView.setVisibility(View.VISIBLE);
                groupTimerView.setTimeData(bean, currentTime, lnGroupEarnNow);
                lnCollect.setVisibility(View.GONE);
                lnGroupEarnNow.setVisibility(View.VISIBLE);
                tvAwardIntegral.setVisibility(View.GONE);
                break;
            // Modes 1 and 2 share one body and differ only in the remaining-count text, where mode
            // 2 adds the total commission to two decimals.
            case 1: //正在参与  相互拼购的状态 拼购  参与拼购
            case 2:
                tvJoinEarn.setVisibility(View.VISIBLE);
                tvNeedPerson.setVisibility(View.VISIBLE);
                groupTimerView.setVisibility(View.VISIBLE);
                lnCollect.setVisibility(View.GONE);
                lnGroupEarnNow.setVisibility(View.VISIBLE);
                groupTimerView.setTimeData(bean, currentTime, lnGroupEarnNow);
                tvJoinEarn.setText(String.format("\"%s\"的拼购", bean.getNickName()));
                if (groupEarnState == 1) {
                    // Each remaining count is the target minus what is done: with groupNeedNum 5
                    // and buyNum 3 the first figure is 2, and needEarnNum minus earnNum gives the
                    // second.
                    tvNeedPerson.setText(String.format("差%s人拼购  %s人帮点", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum()));
                } else {
                    tvNeedPerson.setText(String.format("差%s人拼购  %s人帮点  瓜分%s元", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum(), String.format("%.2f", bean.getTotalCommission())));
                }
                //正在拼购的背景
                lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn);
                // The active background and enabled state are set before the expiry check, so a
                // recycled row that was grayed out earlier is restored when this item is still
                // running.
                lnGroupEarnNow.setEnabled(true);

                try {
                    // End time and current time are parsed with the same pattern and compared in
                    // milliseconds. A diff of 0, meaning equal times, already counts as expired.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date1 = format.parse(bean.getEndTime());
                    Date date2 = format.parse(currentTime);
                    long diff = date1.getTime() - date2.getTime();
                    if (diff <= 0) {
                        tvNeedPerson.setText(String.format("【失败】差%s人拼购  %s人帮点", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum()));
                        //正在拼购的背景
                        lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                        lnGroupEarnNow.setEnabled(false);
                    }

                } catch (ParseException e) {
                    // A time string that does not match the pattern lands here, and the row keeps
                    // the active text, background and enabled state set above.
                    e.printStackTrace();
                }
                tvAwardIntegral.setVisibility(View.GONE);
                break;

            // Mode 3 sets the tag text, then branches per row on the bean's status. Status 1 is
            // running and gets an expiry check, status 2 shows the personal commission earned, and
            // status 3 shows the failure text and an integral reward.
            case 3:   //邀请拼购  的状态
                helper.setText(R.id.tvGroupTag, "邀请拼购");
                tvJoinEarn.setVisibility(View.VISIBLE);
                tvNeedPerson.setVisibility(View.VISIBLE);
                groupTimerView.setVisibility(View.VISIBLE);
                lnCollect.setVisibility(View.GONE);
                // Set visible before the status switch because status 3 makes this block
                // INVISIBLE, and a recycled row would otherwise keep that.
                lnGroupEarnNow.setVisibility(View.VISIBLE);
                groupTimerView.setTimeData(bean, currentTime, lnGroupEarnNow);

                // A row counts as the user's own only when the bean's agent id equals the customer
                // id from Constants.cust and isSponsor is 1. Anything else shows the other party's
                // nickname.
                if (bean.getEasyAgentId() == Constants.cust.getCustomerId() && bean.getIsSponsor() == 1) {
                    tvJoinEarn.setText("我发起的帮点分钱");
                } else {
                    tvJoinEarn.setText("参与“" + bean.getNickName() + "”的拼购");
                }


                //在邀请拼购外面包了一层 需要处理状态
                int earnState = bean.getStatus();
                switch (earnState) {
                    case 1:
                        // Unlike mode 2, the amount here comes from getCommission rather than
                        // getTotalCommission.
                        tvNeedPerson.setText(String.format("差%s人拼购  %s人帮点  瓜分%s元", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum(), String.format("%.2f", bean.getCommission())));
                        //正在拼购的背景
                        lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn);
                        lnGroupEarnNow.setEnabled(true);

                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date1 = format.parse(bean.getEndTime());
                            Date date2 = format.parse(currentTime);
                            long diff = date1.getTime() - date2.getTime();
                            if (diff <= 0) {
                                tvNeedPerson.setText(String.format("【失败】差%s人拼购  %s人帮点", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum()));
                                //正在拼购的背景
                                lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                                lnGroupEarnNow.setEnabled(false);
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tvAwardIntegral.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvNeedPerson.setText(String.format("恭喜你帮点分钱成功  赚%s元", bean.getPersonCommission()));
                        lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                        lnGroupEarnNow.setEnabled(false);
                        tvAwardIntegral.setVisibility(View.GONE);

                        break;
                    case 3:
                        tvNeedPerson.setText(String.format("【失败】差%s人拼购  %s人帮点", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum()));
                        lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                        lnGroupEarnNow.setEnabled(false);
                        // INVISIBLE hides the block but keeps its space in the layout, unlike
                        // GONE.
                        lnGroupEarnNow.setVisibility(View.INVISIBLE);
                        tvAwardIntegral.setVisibility(View.VISIBLE);
                        String integral = bean.getIntegralNum();
                        // When StringUtils.isEmpty reports the count empty, 0 is shown instead.
                        if (StringUtils.isEmpty(integral)) {
                            integral = "0";
                        }
                        // setForegroundColor applies to the segment appended just before it, so
                        // only the integral number takes the main colour and the words around it
                        // keep the default.
                        tvAwardIntegral.setText(new SpanUtils().append("帮点失败，奖励").append(integral).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color)).append("积分").create());
                        break;
                }
                // Clicks on lnGroupEarnNow go to the adapter's item-child click listener, and only
                // modes 3 and 4 register it. Rows disabled above do not pass touch clicks through.
                helper.addOnClickListener(R.id.lnGroupEarnNow);
                break;

            // Mode 4 mirrors mode 3 without any commission figures. Status 2 shows a plain success
            // line, and the own-or-other label is set after the status switch instead of before
            // it.
            case 4: //邀请拼购  的状态
                helper.setText(R.id.tvGroupTag, "邀请拼购");
                tvNeedPerson.setVisibility(View.VISIBLE);
                tvJoinEarn.setVisibility(View.VISIBLE);
                groupTimerView.setVisibility(View.VISIBLE);
                lnGroupEarnNow.setVisibility(View.VISIBLE);
                groupTimerView.setTimeData(bean, currentTime, lnGroupEarnNow);
                //在邀请拼购外面包了一层 需要处理状态
                int earnState1 = bean.getStatus();
                switch (earnState1) {
                    case 1:
                        tvNeedPerson.setText(String.format("差%s人拼购  %s人帮点", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum()));
                        //正在拼购的背景
                        lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn);
                        lnGroupEarnNow.setEnabled(true);

                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date1 = format.parse(bean.getEndTime());
                            Date date2 = format.parse(currentTime);
                            long diff = date1.getTime() - date2.getTime();
                            if (diff <= 0) {
                                tvNeedPerson.setText(String.format("【失败】差%s人拼购  %s人帮点", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum()));
                                //正在拼购的背景
                                lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                                lnGroupEarnNow.setEnabled(false);
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tvAwardIntegral.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvNeedPerson.setText("恭喜你拼购成功");
                        lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                        lnGroupEarnNow.setEnabled(false);
                        tvAwardIntegral.setVisibility(View.GONE);

                        break;
                    case 3:
                        tvNeedPerson.setText(String.format("【失败】差%s人拼购  %s人帮点", bean.getGroupNeedNum() - bean.getBuyNum(), bean.getNeedEarnNum() - bean.getEarnNum()));
                        lnGroupEarnNow.setBackgroundResource(R.drawable.ic_bg_earn_gray);
                        lnGroupEarnNow.setEnabled(false);
                        lnGroupEarnNow.setVisibility(View.INVISIBLE);
                        tvAwardIntegral.setVisibility(View.VISIBLE);
                        String integral = bean.getIntegralNum();
                        if (StringUtils.isEmpty(integral)) {
                            integral = "0";
                        }
                        tvAwardIntegral.setText(new SpanUtils().append("拼购失败，奖励").append(integral).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color)).append("积分").create());
                        break;
                }
                helper.addOnClickListener(R.id.lnGroupEarnNow);

                if (bean.getEasyAgentId() == Constants.cust.getCustomerId() && bean.getIsSponsor() == 1) {
                    tvJoinEarn.setText("我发起的拼购");
                } else {
                    tvJoinEarn.setText("参与“" + bean.getNickName() + "”的拼购");
                }

                break;
        }


    }

}
