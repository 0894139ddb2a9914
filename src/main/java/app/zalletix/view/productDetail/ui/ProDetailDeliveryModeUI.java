/*
 * Shows a product's delivery options on the detail page and hides itself whenever there is nothing
 * to show. The host may pass a CityDeliveryBean through setCityDelivery and then passes a
 * ProDetailBean to setDeliveryModeData; the city data fills the quick-delivery subtitle and also
 * decides which screen a tap on the entry row opens. Each call shows at most one of two rows: a
 * highlighted entry row for quick or next-day delivery, or a plain row listing the delivery type
 * names. Because setDeliveryModeData reads cityDelivery, setCityDelivery has to be called before
 * it for the subtitle to appear.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class ProDetailDeliveryModeUI extends FrameLayout {
    /**
     * Null unless set from outside. When it is null, the quick-delivery subtitle stays hidden and
     * a tap on the entry row opens the next-day screen instead of startSpess.
     */
    private CityDeliveryBean cityDelivery;

    public void setCityDelivery(CityDeliveryBean cityDelivery) {
        this.cityDelivery = cityDelivery;
    }

    @BindView(R.id.delivery_mode_content_tv)
    TextView deliveryModeContentTv;//配送模式
    @BindView(R.id.delivery_mode_ll)
    LinearLayout deliveryModeLl;//配送模式
    @BindView(R.id.quick_delivery_title_tv)
    TextView quickDeliveryTitleTv;//快速配送
    @BindView(R.id.quick_delivery_subtitle_tv)
    TextView quickDeliverySubtitleTv;//送达提示
    @BindView(R.id.quick_delivery_entry_rl)
    RelativeLayout quickDeliveryEntryRl;

    private Context context;

    public ProDetailDeliveryModeUI(Context context) {
        this(context, null);
    }

    public ProDetailDeliveryModeUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailDeliveryModeUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated into this frame before ButterKnife.bind, because binding searches
        // the inflated children and the @BindView fields stay null until it runs.
        inflate(context, R.layout.pro_detail_delivery_mode_view, this);
        ButterKnife.bind(this, this);
        // Starts hidden so nothing shows until setDeliveryModeData decides the view is worth
        // showing.
        setVisibility(View.GONE);
    }

    /**
     * 设置配送方式信息
     */
    public void setDeliveryModeData(ProDetailBean bean) {
        // Hides the view for a null bean, an empty or null type list, or a list holding only a
        // type whose id is 1. For example, [id 1] hides the view, while [id 1, id 2] continues.
        if (bean == null || bean.getDeliveryTypeList() == null || bean.getDeliveryTypeList().size() == 0 || (bean.getDeliveryTypeList().size() == 1 && bean.getDeliveryTypeList().get(0).getDeliveryTypeId() == 1)) {
            setVisibility(View.GONE);
            return;
        }
        if (bean.getIsPreSale() == 1) {
            //预售商品不展示配送方式
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }
        List<DeliveryTypeBean> deliveryTypeBeans = bean.getDeliveryTypeList();

        //会员价标志
        if (StringUtils.isEmpty(bean.getMemberPriceLabel())) {
            // 快速配送
            if (bean.getIsShowQuickDelivery() == 1) {
                // Quick delivery is checked before next-day service, so when both flags are 1 only
                // the quick-delivery title is shown. In both cases the entry row replaces the type
                // list.
                quickDeliveryEntryRl.setVisibility(View.VISIBLE);
                deliveryModeLl.setVisibility(View.GONE);
                String title = bean.getQuickDeliveryTitle();
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                // Characters from index 5 to the end of the title are tinted #FF5252. For a
                // 9-character title, the last 4 characters are coloured.
                quickDeliveryTitleTv.setText(SpannableStringUtil.getColoredText(builder, "#FF5252", 5, title.length()));
                if (cityDelivery != null) {
                    // The subtitle is hidden only when both amounts parse to zero. For example, a
                    // minimum of "0" and a fee of "5" show "¥0起送，配送费：¥5", built from the raw
                    // strings rather than the parsed numbers.
                    if (BaseParser.parseDouble(cityDelivery.getMinDeliveryAmount()) == 0 && BaseParser.parseDouble(cityDelivery.getDeliveryFee()) == 0) {
                        quickDeliverySubtitleTv.setVisibility(View.GONE);
                    } else {
                        quickDeliverySubtitleTv.setVisibility(View.VISIBLE);
                        String s = "¥" + cityDelivery.getMinDeliveryAmount() + "起送，配送费：¥" + cityDelivery.getDeliveryFee();
                        quickDeliverySubtitleTv.setText(s);
                    }
                } else {
                    quickDeliverySubtitleTv.setVisibility(View.GONE);
                }

            } else if (bean.getIsShowNextDayService() == 1) {
                quickDeliveryEntryRl.setVisibility(View.VISIBLE);
                deliveryModeLl.setVisibility(View.GONE);
                String title = bean.getNextDayServiceTitle();
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                // Uses the same colouring rule as the quick-delivery title: tint from index 5 to
                // the end.
                quickDeliveryTitleTv.setText(SpannableStringUtil.getColoredText(builder, "#FF5252", 5, title.length()));
                if (!StringUtils.isEmpty(bean.getNextDayServiceTips())) {
                    quickDeliverySubtitleTv.setText(bean.getNextDayServiceTips());
                } else {
                    quickDeliverySubtitleTv.setVisibility(View.GONE);
                }
            } else {
                // Neither entry applies, so the names of the delivery types are listed instead.
                quickDeliveryEntryRl.setVisibility(View.GONE);
                if (ListUtils.isEmpty(deliveryTypeBeans)) {
                    return;
                }
                deliveryModeLl.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                boolean hasBusinessType = false;
                // Each name is followed by "、". Names A and B build "A、B、", and the trailing
                // separator is removed further down.
                for (DeliveryTypeBean delivery : deliveryTypeBeans) {
                    if (BaseParser.parseInt(delivery.getDeliveryBusinessType()) == 1) {
                        hasBusinessType = true;
                    }
                    stringBuilder.append(delivery.getDeliveryTypeName() + "、");
                }
                // A single type whose business type parses to 1, on a product with a group
                // activity id, hides the whole view. The text below is still filled in.
                if (hasBusinessType && deliveryTypeBeans.size() == 1 && !StringUtils.isEmpty(bean.getGroupActivityId())) {
                    setVisibility(GONE);
                }
                String temp = stringBuilder.toString();
                if (StringUtils.isEmpty(temp)) {
                    setVisibility(View.GONE);
                    return;
                }
                // Removes the final character, which is the trailing "、" added after the last
                // name.
                String temp2 = temp.substring(0, temp.length() - 1);
                deliveryModeContentTv.setText(temp2);
            }
        } else {
            // A non-empty member price label hides the whole delivery block.
            setVisibility(View.GONE);
        }
    }

    /**
     * Both rows are routed here, but only the entry row starts a screen; a tap on the type list
     * does nothing.
     */
    @OnClick({R.id.delivery_mode_ll, R.id.quick_delivery_entry_rl})
    public void onClick(View view) {
        if (view.getId() == R.id.quick_delivery_entry_rl) {
            // Whether city delivery data was set decides the target screen: startSpess when it is
            // present, startNextDay when it is null.
            if (cityDelivery != null) {
                UIHelper.startSpess(context);
            } else {
                UIHelper.startNextDay(context);
            }
        }
    }

}
