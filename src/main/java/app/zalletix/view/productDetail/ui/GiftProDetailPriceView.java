/*
 * Shows a gift product's price block: the member price with its integer part and decimal point
 * enlarged, a struck-through regular price when it differs, a units-sold line, and an upgrade hint
 * naming the guider alias. The view stays hidden from construction until setUIData receives a
 * bean, and a null bean hides it again. A price containing "~" is read as a min~max range and
 * shown as "¥min - ¥max".
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * These fields are filled by ButterKnife.bind in the constructor and are null before that call.
 */
public class GiftProDetailPriceView extends FrameLayout {

    @BindView(R.id.tv_member_price_low)
    TextView tvMemberPriceLow;
    @BindView(R.id.tv_member_price_high)
    TextView tvMemberPriceHigh;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.ll_origional_price)
    LinearLayout llOrigionalPrice;
    @BindView(R.id.tv_conscribe_hint)
    TextView tvConscribeHint;
    private Context context;


    public GiftProDetailPriceView(Context context) {
        this(context, null);
    }

    public GiftProDetailPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftProDetailPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates the layout into this view itself, which is why bind uses this as both target
        // and source.
        inflate(context, R.layout.layout_gift_pro_detail_price, this);
        ButterKnife.bind(this, this);
        this.setVisibility(GONE);
    }

    public void setUIData(ProDetailBean proDetailBean) {
        if (proDetailBean == null) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain set.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvSaleNum.setVisibility(VISIBLE);
        tvConscribeHint.setText(String.format("购买成功即可升级成为%s", Constants.cust.getGuiderAlias()));
        if (!StringUtils.isEmpty(proDetailBean.getMemberPrice())) {
            memberPriceFormat(proDetailBean.getMemberPrice());
            checkPriceandMemberPrice(proDetailBean, proDetailBean.getMemberPrice());
        } else {
            // With no member price, "¥0.00" is shown and the regular-price check is skipped.
            // tvPrice and its row then keep whatever visibility they last had.
            memberPriceFormat("0.00");
        }
        tvSaleNum.setText(String.format("已售: %s 件", proDetailBean.getSaleNum() + ""));
    }

    private void memberPriceFormat(String memberPrice) {
        SpannableStringBuilder spannable;
        if (!StringUtils.isEmpty(memberPrice)) {
            // For "12.50~30.00", the low text "¥12.50" is resized from index 1 to just past the
            // dot (index 4). The high text " - ¥30.00" is resized from index 4, after " - ¥", to
            // index 7.
            if (memberPrice.contains("~")) {
                tvMemberPriceHigh.setVisibility(VISIBLE);
                String minPrice = "¥" + memberPrice.split("~")[0];
                String maxPrice = " - ¥" + memberPrice.split("~")[1];
                spannable = new SpannableStringBuilder(minPrice);
                tvMemberPriceLow.setText(SpannableStringUtil.getDifferentSizeText(spannable, DimensUtil.dpToPixels(context, 24), 1, minPrice.indexOf(".") + 1));

                spannable = new SpannableStringBuilder(maxPrice);
                tvMemberPriceHigh.setText(SpannableStringUtil.getDifferentSizeText(spannable, DimensUtil.dpToPixels(context, 24), 4, maxPrice.indexOf(".") + 1));

            } else {
                tvMemberPriceHigh.setVisibility(GONE);
                String price = "¥" + memberPrice;
                spannable = new SpannableStringBuilder(price);
                tvMemberPriceLow.setText(SpannableStringUtil.getDifferentSizeText(spannable, DimensUtil.dpToPixels(context, 24), 1, price.indexOf(".") + 1));
            }
        }
    }

    private void checkPriceandMemberPrice(ProDetailBean proDetailBean, String memberPrice) {
        // An empty regular price returns before llOrigionalPrice is updated, so that row keeps its
        // earlier visibility.
        if (StringUtils.isEmpty(proDetailBean.getPrice())) {
            tvPrice.setVisibility(GONE);
            return;
        }
        // The struck-through regular price appears only when its string differs from the member
        // price; a matching price hides it.
        if (!StringUtils.isEquals(memberPrice, proDetailBean.getPrice())) {
            tvPrice.setVisibility(VISIBLE);
            if (proDetailBean.getPrice().contains("~")) {
                String[] minAndmaxPrice = proDetailBean.getPrice().split("~");
                StringUtils.setText(tvPrice, "¥" + minAndmaxPrice[0] + " - ¥" + minAndmaxPrice[1]);
            } else {
                StringUtils.setText(tvPrice, "¥" + proDetailBean.getPrice());
            }
        } else {
            tvPrice.setVisibility(GONE);
        }
        // The original-price row stays visible while either the struck price or a non-empty market
        // price exists.
        llOrigionalPrice.setVisibility(tvPrice.getVisibility() != GONE || !StringUtils.isEmpty(proDetailBean.getMarketPrice()) ? VISIBLE : GONE);

    }

}
