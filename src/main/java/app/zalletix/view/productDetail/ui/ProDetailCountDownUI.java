/*
 * Renders the product-detail price and countdown banner in one of three modes: group buy, pre-sale
 * or promotion. It chooses the mode from a ProDetailBean given to setCountDownData. The group and
 * promotion modes pass the bean to TimeCountDownView timers. The pre-sale mode runs its own
 * CountDownUtil, which writes the remaining time into the tip row and posts a
 * RefreshProductInfoEvent when it finishes. proDetailBean is shared by the timer listener and the
 * click handler, so they always read the last bean passed in. cancelCountDown stops all three
 * timers.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshProductInfoEvent;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.view.productDetail.widget.TimeCountDownView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * @role 商品详情倒计时view
 */
public class ProDetailCountDownUI extends FrameLayout implements View.OnClickListener {
    /**
     * Kept for dp-to-pixel conversion, colour lookup and starting the promotion screen.
     */
    private Context context;
    /**
     * Last bean given to setCountDownData; the countdown listener and onClick read it later, so it
     * may be null before the first call.
     */
    private ProDetailBean proDetailBean;
    /**
     * Timer for the pre-sale mode only. It is created eagerly and set to null by cancelCountDown.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();

    @BindView(R.id.pre_seal_label_tv)
    TextView preSealLabelTv;
    @BindView(R.id.pre_seal_content_tv)
    TextView preSealContentTv;
    @BindView(R.id.ll_pre_seal_tip_ll)
    LinearLayout llPreSealTipLl;

    //---促销
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tv_promotion_current_price)
    TextView tvPromotionCurrentprice;
    @BindView(R.id.tv_promotion_level_name)
    TextView tvPromotionLevelName;
    @BindView(R.id.tv_promotion_origion_price)
    TextView tvPromotionOrigionPrice;
    @BindView(R.id.ll_promotion_sale_num)
    LinearLayout llPromotionSaleNum;
    @BindView(R.id.tv_promotion_time)
    TimeCountDownView tvPromotionTime;
    @BindView(R.id.tv_time_hint)
    TextView tvTimeHint;
    @BindView(R.id.tv_promotion_current_price_label)
    TextView tvPromotionCurrentpriceLabel;
    @BindView(R.id.tv_promotion_current_price2)
    TextView tvPromotionCurrentprice2;
    @BindView(R.id.tv_promotion_origion_price2)
    TextView tvPromotionOrigionPrice2;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_sale_num2)
    TextView tvSaleNum2;

    //---新拼购
    @BindView(R.id.tv_group_current_price)
    TextView tvGroupCurrentPrice;
    @BindView(R.id.tv_group_current_price2)
    TextView tvGroupCurrentPrice2;
    @BindView(R.id.ll_group_member_price)
    LinearLayout llGroupMemberPrice;
    @BindView(R.id.tv_new_group_num)
    TextView tvNewGroupNum;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.ll_group_price)
    LinearLayout llGroupPrice;
    @BindView(R.id.tv_group_time)
    TimeCountDownView tvGroupTime;
    @BindView(R.id.tv_group_start_time)
    TextView tvGroupStartTime;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.tv_group_current_price_label)
    TextView tvGroupCurrentPriceLabel;


    public ProDetailCountDownUI(Context context) {
        this(context, null);
    }

    public ProDetailCountDownUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailCountDownUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_count_down, this);
        ButterKnife.bind(this, this);
        // Hidden until setCountDownData decides there is something to show.
        this.setVisibility(GONE);
    }


    public void setCountDownData(ProDetailBean proDetailBean) {
        this.proDetailBean = proDetailBean;
        // A null bean, or any non-empty member price label, hides the whole banner and skips all
        // three modes.
        if (proDetailBean == null || !StringUtils.isEmpty(proDetailBean.getMemberPriceLabel())) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // The checks run in a fixed order: a non-empty group activity id wins over pre-sale, and
        // pre-sale wins over promotion.
        if (!StringUtils.isEmpty(proDetailBean.getGroupActivityId())) {
            llPreSealTipLl.setVisibility(GONE);
            rlPromotion.setVisibility(GONE);
            rlGroup.setVisibility(VISIBLE);
            // The text is set even when the view is hidden, so an empty group number still
            // produces a label that nobody sees.
            tvNewGroupNum.setVisibility(StringUtils.isEmpty(proDetailBean.getGroupNum()) ? GONE : VISIBLE);
            StringUtils.setText(tvNewGroupNum, String.format("%s人团", proDetailBean.getGroupNum()));
            if (!StringUtils.isEmpty(proDetailBean.getGroupPrice())) {
                // The normal price is shown struck through only when it differs from the group
                // price. An equal price hides the view so the same number is not shown twice.
                if (!StringUtils.isEquals(proDetailBean.getGroupPrice(), proDetailBean.getPrice())) {
                    tvGroupPrice.setVisibility(VISIBLE);
                    StringUtils.setText(tvGroupPrice, "¥" + proDetailBean.getPrice());
                    tvGroupPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvGroupPrice.setVisibility(GONE);
                }
                // A price range such as "9.90~19.90" is split into "¥9.90" and "19.90". The start
                // text is sized from index 1 to its dot (1..2), skipping the currency sign, and
                // the end text from 0 to its dot (0..2). The range label and the second price view
                // are shown only in this case.
                if (proDetailBean.getGroupPrice().contains("~")) {
                    String priceStart = "¥" + proDetailBean.getGroupPrice().split("~")[0];
                    String priceEnd = proDetailBean.getGroupPrice().split("~")[1];
                    tvGroupCurrentPriceLabel.setVisibility(VISIBLE);
                    tvGroupCurrentPrice2.setVisibility(VISIBLE);
                    tvGroupCurrentPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(priceStart), DimensUtil.dpToPixels(context, 22), 1, priceStart.indexOf(".")));
                    tvGroupCurrentPrice2.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(priceEnd), DimensUtil.dpToPixels(context, 22), 0, priceEnd.indexOf(".")));
                } else {
                    String price = "¥" + proDetailBean.getGroupPrice();
                    tvGroupCurrentPriceLabel.setVisibility(GONE);
                    tvGroupCurrentPrice2.setVisibility(GONE);
                    tvGroupCurrentPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(price), DimensUtil.dpToPixels(context, 22), 1, price.indexOf(".")));
                }
            }

            // checkTime is true while the group has not yet started. In that case the start time
            // is shown and the countdown below is not fed.
            tvGroupStartTime.setVisibility(checkTime(proDetailBean) ? VISIBLE : GONE);
            tvGroupStartTime.setText(String.format("开始时间\n%s", proDetailBean.getGroupStartTime()));

            // The timer style is applied before the data, every time this branch runs.
            tvGroupTime.setTvStyle(R.drawable.bg_corner_2_solid_fff, Color.parseColor("#F8424B"), context.getResources().getColor(R.color.white), true);
            if (!checkTime(proDetailBean)) {
                tvGroupTime.setTimeData(proDetailBean);
            }

        } else if (proDetailBean.getIsPreSale() == 1) {//是否预售
            llPreSealTipLl.setVisibility(View.VISIBLE);
            // Status 1 shows the start time, 2 starts a live countdown to the end time, and 3
            // shows the end time. Any other value leaves the tip row as it was. Status 3 does not
            // set the label text.
            switch (proDetailBean.getPreSaleStatus()) {
                case 1:
                    preSealLabelTv.setText("预售");
                    preSealContentTv.setText(StringUtils.format(proDetailBean.getPreSaleStartTime()) + " 开始");
                    break;
                case 2:
                    preSealLabelTv.setText("预售");
                    setCountDownTime(proDetailBean.getPreSaleEndTime(), proDetailBean.getServerTime(), 1);
                    break;
                case 3:
                    preSealContentTv.setText(StringUtils.format(proDetailBean.getPreSaleEndTime()) + " 结束");
                    break;
            }
        } else if (proDetailBean.getIsPromotion() == 1) {//是否促销
            // A super-VIP member whose bean has an SVIP label sees no promotion banner at all.
            if (proDetailBean.isSVIPMember() && !StringUtils.isEmpty(proDetailBean.getSvipLabel())) {
                setVisibility(GONE);
                return;
            }
            llPreSealTipLl.setVisibility(GONE);
            rlPromotion.setVisibility(VISIBLE);
            // When the promotion-time flag is 0, the banner uses the other background, hides the
            // timer row and sale-count row, and shows the second sale count and the first
            // struck-through price. Any other value reverses these choices.
            rlPromotion.setBackgroundResource(proDetailBean.getIsShowPromotionTime() == 0 ? R.drawable.ic_hs : R.drawable.ic_tubiao);
            llPromotionSaleNum.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? GONE : VISIBLE);
            tvSaleNum2.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? VISIBLE : GONE);
            tvPromotionOrigionPrice.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? VISIBLE : GONE);
            // This first visibility is only based on whether a price exists. The member-price
            // block below overrides it whenever a member price is set.
            tvPromotionOrigionPrice2.setVisibility(StringUtils.isEmpty(proDetailBean.getPrice()) ? GONE : VISIBLE);
            if (!StringUtils.isEmpty(proDetailBean.getMemberPrice())) {
                if (!StringUtils.isEquals(proDetailBean.getMemberPrice(), proDetailBean.getPrice())) {
                    tvPromotionOrigionPrice2.setVisibility(VISIBLE);
                    StringUtils.setText(tvPromotionOrigionPrice, "¥" + proDetailBean.getPrice());
                    StringUtils.setText(tvPromotionOrigionPrice2, "¥" + proDetailBean.getPrice());
                    tvPromotionOrigionPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvPromotionOrigionPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvPromotionOrigionPrice2.setVisibility(GONE);
                }
                if (proDetailBean.getMemberPrice().contains("~")) {
                    String priceStart = "¥" + proDetailBean.getMemberPrice().split("~")[0];
                    String priceEnd = proDetailBean.getMemberPrice().split("~")[1];
                    tvPromotionCurrentpriceLabel.setVisibility(VISIBLE);
                    tvPromotionCurrentprice2.setVisibility(VISIBLE);
                    tvPromotionCurrentprice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(priceStart), DimensUtil.dpToPixels(context, 17), 1, priceStart.indexOf(".")));
                    tvPromotionCurrentprice2.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(priceEnd), DimensUtil.dpToPixels(context, 17), 0, priceEnd.indexOf(".")));
                } else {
                    String price = "¥" + proDetailBean.getMemberPrice();
                    tvPromotionCurrentpriceLabel.setVisibility(GONE);
                    tvPromotionCurrentprice2.setVisibility(GONE);
                    tvPromotionCurrentprice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(price), DimensUtil.dpToPixels(context, 17), 1, price.indexOf(".")));
                }
            }
            // Both sale-count views get the same text, because which one is visible depends on the
            // promotion-time flag.
            StringUtils.setText(tvSaleNum, "已售" + proDetailBean.getSaleNum() + "件");
            StringUtils.setText(tvSaleNum2, "已售" + proDetailBean.getSaleNum() + "件");
            tvPromotionTime.setTimeData(proDetailBean);
            tvPromotionTime.setTvStyle(R.drawable.bg_solid_main_color_3, context.getResources().getColor(R.color.white), Color.parseColor("#FF5252"), false);
            StringUtils.setText(tvPromotionLevelName, proDetailBean.getLevelName());
            tvPromotionTime.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? GONE : VISIBLE);
            tvTimeHint.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? GONE : VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * Parses the group start time and the server time with the same pattern and returns true only
     * if the start is strictly later. For example, a start 30 minutes after server time gives diff
     * 1,800,000 ms, which is > 0, so the result is true. An empty start time returns false at
     * once. A parse failure leaves diff at 0, so the result is also false.
     */
    private boolean checkTime(ProDetailBean proDetailBean) {
        boolean isStart = false;
        long diff = 0L;
        try {
            if (StringUtils.isEmpty(proDetailBean.getGroupStartTime())) {
                return isStart;
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startTime = dateFormat.parse(proDetailBean.getGroupStartTime());
            Date serverTime = dateFormat.parse(proDetailBean.getServerTime());
            diff = startTime.getTime() - serverTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (diff > 0) {
            isStart = true;
        }
        return isStart;
    }

    /**
     * Counts down from serverTime to countDownTime. The difference in milliseconds goes to
     * startCountdown, with 1000 as the second argument. Any earlier run is cancelled first, so
     * only one listener writes to the tip row at a time.
     */
    private void setCountDownTime(String countDownTime, String serverTime, int preSealType) {
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String dayTime, String hoursTime, String minuteTime, String secondTime, String millisTime) {

            }
            @Override
            public void onTick(CharSequence shortTime) {
                // The bean is re-read on each tick, so the text is only written while the current
                // bean is still in pre-sale.
                if (proDetailBean.getIsPreSale() == 1) {
                    preSealContentTv.setText("活动剩余：" + shortTime);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, a refresh event is posted on the default EventBus so
                // subscribers can reload product data.
                EventBus.getDefault().post(new RefreshProductInfoEvent());
            }
        });
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date countDate = dateFormat.parse(countDownTime);
            Date serverDate = dateFormat.parse(serverTime);
            long diff = countDate.getTime() - serverDate.getTime();
            countDownUtil.startCountdown(diff, 1000, 1);
            if (proDetailBean.getIsPreSale() != 1) {
                llPreSealTipLl.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels both TimeCountDownView timers and the pre-sale timer, then drops the pre-sale timer
     * reference.
     */
    public void cancelCountDown() {
        tvPromotionTime.cancel();
        tvGroupTime.cancel();
        countDownUtil.cancel();
        countDownUtil = null;
    }

    @Override
    public void onClick(View v) {
        // The promotion id is turned into a string by concatenation and passed with the store id
        // held in Constants.cust.
        UIHelper.startPromotionItemActivity(context, "" + proDetailBean.getPromotionId(), Constants.cust.getStoreId());
    }
}
