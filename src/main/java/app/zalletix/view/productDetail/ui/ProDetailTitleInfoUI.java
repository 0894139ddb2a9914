/*
 * Product detail title block. setProDataInfo hides the block for a null bean. Otherwise it stores
 * the bean, sets the title padding from the promotion, group, presale and member-label flags, and
 * builds the selling-point line, which presale items prefix with a coloured expected delivery
 * time. For cross-border items it fills a tips row with flag, country and tax text. Taps on the
 * flag or country open the national pavilion screen for the stored bean's country id.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.product.productList.NewNationalPavilionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 商品详情页-标题\跨境商品信息
  */
public class ProDetailTitleInfoUI extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.ll_detail_title)
    LinearLayout llDetailTitle;
    @BindView(R.id.pro_detail_title_tv)
    TextView proDetailTitleTv;
    @BindView(R.id.pro_sale_point_tv)
    TextView proSalePointTv;
    @BindView(R.id.flag_icon_iv)
    ImageView flagIconIv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.cross_border_info_tips_tv)
    TextView crossBorderInfoTipsTv;
    @BindView(R.id.cross_border_info_tips_two_tv)
    TextView crossBorderInfoTipsTwoTv;
    @BindView(R.id.cross_border_tips_ll)
    LinearLayout crossBorderTipsLl;

    /**
     * Used to resolve dp sizes and to start the pavilion activity.
     */
    private Context context;
    /**
     * Read by onClick for the country id. The click listeners are attached only after this field
     * is set, so onClick sees a stored bean.
     */
    private ProDetailBean proDetailBean;

    public ProDetailTitleInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailTitleInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context field is assigned after inflate and binding, but before any method that uses it
     * can be called.
     */
    public ProDetailTitleInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_title_info_view, this);
        ButterKnife.bind(this, this);
        setVisibility(GONE);
        this.context = context;
    }

    public void setProDataInfo(ProDetailBean proDetailBean, int itemTaxStyle) {
        if (proDetailBean == null) {
            setVisibility(GONE);
            return;
        }
        this.proDetailBean = proDetailBean;
        setVisibility(VISIBLE);

        // The listeners are attached here rather than in the constructor, so taps reach onClick
        // only after a bean has been stored.
        flagIconIv.setOnClickListener(this);
        countryNameTv.setOnClickListener(this);
        //特价/拼团/预售
        if (proDetailBean.getIsPromotion() == 1 && StringUtils.isEmpty(proDetailBean.getGroupActivityId()) && proDetailBean.getIsPreSale() == 0) {
            // The 12dp top padding applies only to a plain special-price item: promotion flag 1,
            // no group activity id and not presale. Every other item gets 16dp.
            proDetailTitleTv.setPadding(DimensUtil.dpToPixels(context, 15), DimensUtil.dpToPixels(context, 12),
                    DimensUtil.dpToPixels(context, 15), 0);
        } else {
            proDetailTitleTv.setPadding(DimensUtil.dpToPixels(context, 15), DimensUtil.dpToPixels(context, 16),
                    DimensUtil.dpToPixels(context, 15), 0);
        }
        if (!StringUtils.isEmpty(proDetailBean.getMemberPriceLabel())) {
            // A member price label overrides the choice above, using 16dp on top and 16dp on the
            // right instead of 15.
            proDetailTitleTv.setPadding(DimensUtil.dpToPixels(context, 15), DimensUtil.dpToPixels(context, 16),
                    DimensUtil.dpToPixels(context, 16), 0);
        }
        if (!StringUtils.isEmpty(proDetailBean.getTitle())) {
            // The title is set only when non-empty, so an empty title leaves the text view's
            // previous content.
            proDetailTitleTv.setText(proDetailBean.getTitle());
        }
        // 卖点标语
        String beginTime = "预计发货时间:" + proDetailBean.getExpectDeliverGoodsTime();
        // Presale items colour the delivery prefix. When tips are appended after "|", the range
        // grows by one to cover the separator too. For example, with a 20-character prefix the
        // range is 0 to 21 with tips and 0 to 20 without.
        if (proDetailBean.getIsPreSale() == 1) {
            //预售
            StringBuilder timeTipsBuilder = new StringBuilder(beginTime);
            if (!StringUtils.isEmpty(proDetailBean.getSellPointTips())) {
                //带上间隔字符 "|"
                timeTipsBuilder.append("|").append(proDetailBean.getSellPointTips());
                proSalePointTv.setText(SpannableStringUtil.getColoredText(timeTipsBuilder.toString(), getResources().getColor(R.color.main_color), 0, beginTime.length() + 1));
            } else {
                proSalePointTv.setText(SpannableStringUtil.getColoredText(timeTipsBuilder.toString(), getResources().getColor(R.color.main_color), 0, beginTime.length()));
            }
            proSalePointTv.setVisibility(VISIBLE);
        } else if (!StringUtils.isEmpty(proDetailBean.getSellPointTips())) {
            proSalePointTv.setText(proDetailBean.getSellPointTips());
            proSalePointTv.setVisibility(VISIBLE);
        } else {
            proSalePointTv.setVisibility(GONE);

        }

        // A non-zero trade type marks a cross-border item. Its tips row is made visible only when
        // the item tax tips are non-empty; otherwise the row's visibility is left as it was.
        if (proDetailBean.getItemTradeType() != 0) {
            //跨境信息
            if (!StringUtils.isEmpty(proDetailBean.getItemTaxTips())) {
                //旗帜
                if (!StringUtils.isEmpty(proDetailBean.getFlagIconUrl())) {
                    WelreVioImageLoader.getInstance().loadImage(proDetailBean.getFlagIconUrl(), R.drawable.ic_no_picture, flagIconIv);
                }
                //国家
                if (!StringUtils.isEmpty(proDetailBean.getCountry())) {
                    StringUtils.setText(countryNameTv, proDetailBean.getCountry());
                    // Country names longer than 6 characters switch to the second tips view, e.g.
                    // 4 characters use the first view and 7 use the second. Both views get the
                    // same text below, so whichever is visible shows it.
                    if (proDetailBean.getCountry().length() > 6) {
                        //国家 大于6个多字，另起一行，小标展示布局2
                        crossBorderInfoTipsTwoTv.setVisibility(VISIBLE);
                        crossBorderInfoTipsTv.setVisibility(GONE);
                    } else {
                        crossBorderInfoTipsTwoTv.setVisibility(GONE);
                        crossBorderInfoTipsTv.setVisibility(VISIBLE);
                    }
                } else {
                    crossBorderInfoTipsTwoTv.setVisibility(GONE);
                    crossBorderInfoTipsTv.setVisibility(VISIBLE);
                }
                crossBorderTipsLl.setVisibility(VISIBLE);

                // Style 1 shows the fixed tax-included message whatever the fee is.
                if (itemTaxStyle == 1) {
                    StringUtils.setText(crossBorderInfoTipsTv, "本商品已含税，无需另外支付税费");
                    StringUtils.setText(crossBorderInfoTipsTwoTv, "本商品已含税，无需另外支付税费");
                } else {
                    // Only a fee that parses above zero is highlighted, e.g. "5.00" goes through
                    // taxFreeInfo while "0" shows the server tips unchanged.
                    if (BaseParser.parseDouble(0.00, proDetailBean.getTaxFee()) > 0.00) {
                        //税费
                        taxFreeInfo(proDetailBean.getItemTaxTips(), proDetailBean.getTaxFee());
                    } else {
                        //无准确到税费，只展示服务端传的文本
                        StringUtils.setText(crossBorderInfoTipsTv, proDetailBean.getItemTaxTips());
                        StringUtils.setText(crossBorderInfoTipsTwoTv, proDetailBean.getItemTaxTips());
                    }
                }

            }
        } else {
            crossBorderTipsLl.setVisibility(GONE);
        }
    }

    /**
     * Colors the first occurrence of taxFee inside the tips, with end = start + 1 + taxFee length,
     * capped at the tips length.
     * For example, tips "税费 5.00 元" and fee "5.00" give start 3 and end 8. If the fee does not
     * occur in the tips, the plain text is shown.
     */
    private void taxFreeInfo(String itemTaxTips, String taxFee) {
        int start = itemTaxTips.indexOf(taxFee);
        if (start != -1) {
            int end = Math.min(start + 1 + taxFee.length(), itemTaxTips.length());
            SpannableStringBuilder ssb = SpannableStringUtil.getColoredText(itemTaxTips, getResources().getColor(R.color.main_color), start, end);
            crossBorderInfoTipsTv.setText(ssb);
            crossBorderInfoTipsTwoTv.setText(ssb);
        } else {
            StringUtils.setText(crossBorderInfoTipsTv, itemTaxTips);
            StringUtils.setText(crossBorderInfoTipsTwoTv, itemTaxTips);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Acts only when the country id is non-empty and not "0". The current store id from
        // SysHelper is sent as text along with the country id.
        if (id == R.id.country_name_tv || id == R.id.flag_icon_iv) {
            if (!StringUtils.isEmpty(proDetailBean.getCountryId()) && !TextUtils.equals("0", proDetailBean.getCountryId())) {
                context.startActivity(new Intent(context, NewNationalPavilionActivity.class).putExtra("storeId", String.valueOf(SysHelper.getCurrentStoreId(context))).putExtra("CountryId", proDetailBean.getCountryId()));
            }
        }
    }
}
