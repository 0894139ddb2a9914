/*
 * Fills the card's price, face value, sales count, title and description views from a
 * CardDetailBean, and hides the whole view when no bean is given.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.CardDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class CardDetailInfoView extends FrameLayout {
    private Context context;

    public CardDetailInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CardDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.card_detail_info_view, this);
        ButterKnife.bind(this, this);
    }

    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.tv_card_value)
    TextView tvCardValue;
    @BindView(R.id.tv_card_sale_num)
    TextView tvCardSaleNum;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_card_describe)
    TextView tvCardDescribe;

    public void setUiData(CardDetailBean cardDetailBean) {
        if (cardDetailBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // When the member price is empty, the price view keeps whatever text it already had.
        if (!StringUtils.isEmpty(cardDetailBean.getMemberPrice())) {
            String priceStr = "¥" + cardDetailBean.getMemberPrice();
            // The span from index 1 to the end enlarges the digits to 22dp converted to pixels and
            // leaves the leading "¥" at normal size; for "10.00" the text is "¥10.00" and
            // characters 1 to 6 get the larger size.
            tvCardPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(priceStr),
                    DimensUtil.dpToPixels(context, 22), 1, priceStr.length()));
        }
        // Unlike the price above, the value and sale count are written with their labels even when
        // the bean's field is empty.
        StringUtils.setText(tvCardValue, "价值 ¥" + cardDetailBean.getPrice());
        StringUtils.setText(tvCardSaleNum, "已售 " + cardDetailBean.getSaleNum());
        StringUtils.setText(tvCardTitle, cardDetailBean.getTitle());
        // Picks the description: only the valid date if the brief text is empty, only the brief
        // text if the date is empty, otherwise both with a blank line between them, so "A" and "B"
        // become "A\n\nB".
        StringUtils.setText(tvCardDescribe, StringUtils.isEmpty(cardDetailBean.getBriefDesc()) ?
                cardDetailBean.getValidDate()
                :
                StringUtils.isEmpty(cardDetailBean.getValidDate()) ?
                        cardDetailBean.getBriefDesc()
                        : cardDetailBean.getBriefDesc() + "\n\n" + cardDetailBean.getValidDate());

    }
}
