/*
 * Renders the price block of a product detail page from a ProDetailBean. The constructor inflates
 * pro_detail_price_view, binds its child views through ButterKnife and hides the whole view, which
 * stays hidden until setUIData receives a non-null bean. setUIData chooses between a compact
 * sold-count layout and the regular price layout. It hands member-price text to memberPriceFormat
 * and the original-price row to checkPriceandMemberPrice, which reads mBean, so setUIData stores
 * the bean before calling it. Clicks on the super-member row, the svip label and the income hint
 * reach onViewClick, which opens the member area or a commission explanation dialog that is built
 * on first use.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.dialog.CommentTipDialog;
import com.sylarix.androidframe.customView.dialog.TipsConfirmDialog;

public class ProDetailPriceUI extends FrameLayout{

    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_svip_label)
    TextView tvSvipLabel;
    @BindView(R.id.ll_svip_label)
    LinearLayout llSvipLabel;
    @BindView(R.id.iv_svip_label)
    ImageView ivSvipLabel;
    @BindView(R.id.iv_svip_ad_label)
    ImageView ivSvipAdLabel;
    @BindView(R.id.tv_svip_ad_label)
    TextView tvSvipAdLabel;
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
    @BindView(R.id.tv_group_tips_info)
    TextView tvGroupTipsInfo;
    @BindView(R.id.tv_super_member_hint)
    TextView tvSuperMemberHint;
    @BindView(R.id.ll_super_member_price)
    LinearLayout llSuperMemberPrice;
    @BindView(R.id.ll_super_member)
    LinearLayout llSuperMember;
    @BindView(R.id.tv_vip_price_low)
    TextView tvVipPriceLow;
    @BindView(R.id.tv_vip_price_high)
    TextView tvVipPriceHigh;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_discuss_sale_num)
    TextView tvDiscussSaleNum;
    @BindView(R.id.ll_price_discuss)
    LinearLayout llPriceDiscuss;
    @BindView(R.id.tv_new_group_num)
    TextView tvNewGroupNum;
    @BindView(R.id.ll_origional_price)
    LinearLayout llOrigionalPrice;
    @BindView(R.id.view_detail_price_devide)
    View viewDetailPriceDevide;
    @BindView(R.id.tv_sale_group_num)
    TextView tvSaleGroupNum;
    @BindView(R.id.tv_income_hint)
    TextView tvIncomeHint;
    @BindView(R.id.tv_income_price)
    TextView tvIncomePrice;
    @BindView(R.id.tv_income_percent)
    TextView tvIncomePercent;
    @BindView(R.id.rl_income)
    RelativeLayout rlIncome;
    @BindView(R.id.ll_member_price)
    LinearLayout llMemberPrice;
    @BindView(R.id.tv_income_close)
    TextView tvIncomeClose;
    @BindView(R.id.btn_share)
    Button btnShare;

    private Context context;
    private GoodsTagModelWork goodsTagModelWork;
    /**
     * Bean from the most recent non-null setUIData call; checkPriceandMemberPrice reads its price
     * and market price from here rather than taking them as arguments.
     */
    private ProDetailBean mBean;
    private TipsConfirmDialog mDialog;
    /**
     * Created on the first income-hint click and reused for every later click.
     */
    private CommentTipDialog mCommissionIntroDialog;

    public ProDetailPriceUI(Context context) {
        this(context,null);
    }

    public ProDetailPriceUI(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Inflation must come before ButterKnife.bind so the bound ids exist in this view's tree; the
     * view starts GONE and only setUIData makes it visible.
     */
    public ProDetailPriceUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_price_view, this);
        ButterKnife.bind(this,this);
        setVisibility(GONE);
        goodsTagModelWork = new GoodsTagModelWork(context);
    }

    /**
     * A null bean hides the view and leaves mBean as it was. svipState equal to 1 suppresses the
     * super-member promotion even when the bean carries an svip price.
     */
    public void setUIData(ProDetailBean bean, String svipState) {
        if(bean==null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mBean = bean;

        // A non-empty member price label switches to the compact layout: the price and
        // super-member rows are hidden and only the sold count is written, so none of the
        // regular-layout steps below run.
        if (!StringUtils.isEmpty(bean.getMemberPriceLabel())) {
            llPrice.setVisibility(GONE);
            llSuperMember.setVisibility(GONE);
            llPriceDiscuss.setVisibility(View.VISIBLE);
            tvDiscussSaleNum.setText(String.format("已售：%s 件", "" + bean.getSaleNum()));
        } else {
            // tvPrice shows the original price, so its paint is struck through; setFlags replaces
            // all earlier paint flags, which is why anti-aliasing is passed again.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // A plain promotion (no group activity, not pre-sale) shows the price row only for an
            // SVIP product with an svip label; every other case shows it, though the
            // group-activity check below may hide it again.
            if (bean.getIsPromotion() == 1 && StringUtils.isEmpty(bean.getGroupActivityId()) && bean.getIsPreSale() == 0) {
                llPrice.setVisibility(BaseParser.parseInt(bean.getIsSVIP()) == 1 && !StringUtils.isEmpty(bean.getSvipLabel()) ? VISIBLE : GONE);
            } else {
                llPrice.setVisibility(VISIBLE);
            }

            // Without a group activity id the regular layout applies: sold count and market price
            // shown, while the divider, group count and group sold count are hidden.
            if (StringUtils.isEmpty(bean.getGroupActivityId())) {
                tvSaleNum.setVisibility(VISIBLE);
                tvSaleGroupNum.setVisibility(GONE);
                tvMarketPrice.setVisibility(VISIBLE);
                viewDetailPriceDevide.setVisibility(GONE);
                tvNewGroupNum.setVisibility(GONE);

                // Both halves of the member price use the dark text color when the product is SVIP
                // and has an svip label, and the main color otherwise.
                tvMemberPriceLow.setTextColor(bean.isSVIPMember() && !StringUtils.isEmpty(bean.getSvipLabel()) ? getResources().getColor(R.color.dark_text_color) : getResources().getColor(R.color.main_color));
                tvMemberPriceHigh.setTextColor(bean.isSVIPMember() && !StringUtils.isEmpty(bean.getSvipLabel()) ? getResources().getColor(R.color.dark_text_color) : getResources().getColor(R.color.main_color));

                // Level name shows only when the svip label row is hidden and the level name is
                // non-empty.
                tvLevelName.setVisibility(!bean.isSVIPMember() || StringUtils.isEmpty(bean.getSvipLabel()) ? !StringUtils.isEmpty(bean.getLevelName()) ? VISIBLE : GONE : GONE);
                StringUtils.setText(tvLevelName, bean.getLevelName());
                // An empty member price is drawn as ¥0.00 and skips checkPriceandMemberPrice, so
                // tvPrice and the original-price row keep the visibility left by an earlier call.
                if (!StringUtils.isEmpty(bean.getMemberPrice())) {
                    memberPriceFormat(bean.getMemberPrice());
                    checkPriceandMemberPrice(bean.getMemberPrice());
                } else {
                    memberPriceFormat("0.00");
                }

                //如果使用超级会员，且商品存在超级会员相关标签，则显示相应会员图标
                if (!bean.isSVIPMember() || StringUtils.isEmpty(bean.getSvipLabel())) {
                    llSvipLabel.setVisibility(GONE);
                } else {
                    llSvipLabel.setVisibility(VISIBLE);
                    StringUtils.setText(tvSvipLabel, StringUtils.isEmpty(bean.getSvipLabel()) ? SysHelper.getSvipLabel() : bean.getSvipLabel());
                    // The icon URL comes from goodsTagModelWork, with ic_vip as the placeholder
                    // image.
                    WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(),R.drawable.ic_vip,ivSvipLabel);
                }
            } else {
                // A group activity hides the price row.
                llPrice.setVisibility(GONE);
            }

            // Commission mode 1 shows the income hint, amount and percentage views; mode 2 shows
            // only the closed-state tips; any other mode hides all four.
            tvIncomeHint.setVisibility(BaseParser.parseInt(bean.getCommissionShowMode())==1?VISIBLE:GONE);
            tvIncomePrice.setVisibility(BaseParser.parseInt(bean.getCommissionShowMode())==1?VISIBLE:GONE);
            tvIncomePercent.setVisibility(BaseParser.parseInt(bean.getCommissionShowMode())==1?VISIBLE:GONE);
            tvIncomeClose.setVisibility(BaseParser.parseInt(bean.getCommissionShowMode())==2?VISIBLE:GONE);

            StringUtils.setText(tvIncomeClose, bean.getCommissionTips());
            // Tips containing a full-width opening parenthesis are split there: '¥12.00（5%）' puts
            // '¥12.00' in the amount view and '（5%）' in the percent view, with the parenthesis
            // added back because split removes it.
            if (!StringUtils.isEmpty(bean.getCommissionTips())) {
                if (bean.getCommissionTips().contains("（")) {
                    String[] array = bean.getCommissionTips().split("（");
                    StringUtils.setText(tvIncomePrice, array[0]);
                    StringUtils.setText(tvIncomePercent, "（" + array[1]);
                } else {
                    StringUtils.setText(tvIncomePrice, bean.getCommissionTips());
                }
            }

            // The share button label follows the same mode: mode 1 gets the share-and-earn text,
            // any other mode the return-to-home-store text.
            btnShare.setText(BaseParser.parseInt(bean.getCommissionShowMode())==1?"分享赚":"回到归属店");

            tvSaleNum.setText(String.format("已售: %s 件", "" + bean.getSaleNum()));
            // The group sold count puts the number and its label on two lines.
            tvSaleGroupNum.setText(bean.getSaleNum() + "人\n已购");

            // An empty market price leaves the view's text from the layout or from an earlier
            // call.
            if (!StringUtils.isEmpty(bean.getMarketPrice())) {
                StringUtils.setText(tvMarketPrice, "市场价：¥" + bean.getMarketPrice());
            }


            //超级会员，超级会员优惠及汇总
            if (!TextUtils.isEmpty(SysHelper.getSvipName()) && !bean.isSVIPMember() && !StringUtils.isEmpty(bean.getSvipPrice()) && BaseParser.parseInt(svipState)!=1) {
                llSvipLabel.setVisibility(GONE);
                llSuperMember.setVisibility(VISIBLE);
                viewDetailPriceDevide.setVisibility(GONE);

                StringUtils.setText(tvSvipAdLabel, bean.getSvipLabel());
                WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(),R.drawable.ic_vip,ivSvipAdLabel);
                // A range 'a~b' is split into '¥a~' and '¥b'. For '9.90~19.90' the low text
                // '¥9.90~' passes start 3 and end 5, so the 10dp size covers '90' and the trailing
                // tilde is left out, while '¥19.90' passes start 4 and its full length 6.
                if (bean.getSvipPrice().contains("~")) {
                    tvVipPriceHigh.setVisibility(VISIBLE);
                    String svipPriceLow = "¥" + bean.getSvipPrice().split("~")[0] + "~";
                    String svipPriceHigh = "¥" + bean.getSvipPrice().split("~")[1];
                    tvVipPriceLow.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(svipPriceLow), DimensUtil.dpToPixels(context, 10), svipPriceLow.indexOf(".") + 1, svipPriceLow.length() - 1));
                    tvVipPriceHigh.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(svipPriceHigh), DimensUtil.dpToPixels(context, 10), svipPriceHigh.indexOf(".") + 1, svipPriceHigh.length()));
                } else {
                    tvVipPriceHigh.setVisibility(GONE);
                    String svipPriceLow = "¥" + bean.getSvipPrice();
                    tvVipPriceLow.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(svipPriceLow), DimensUtil.dpToPixels(context, 10), svipPriceLow.indexOf(".") + 1, svipPriceLow.length()));
                }

                // The summary hint is shown only when the summary is non-empty; either way the
                // price row gets 10dp padding on its left, top and bottom.
                tvSuperMemberHint.setVisibility(StringUtils.isEmpty(bean.getSvipSummary()) ? GONE : VISIBLE);
                if (StringUtils.isEmpty(bean.getSvipSummary())) {
                    findViewById(R.id.ll_super_member_price).setPadding(DimensUtil.dpToPixels(context, 10), DimensUtil.dpToPixels(context, 10), 0, DimensUtil.dpToPixels(context, 10));
                } else {
                    findViewById(R.id.ll_super_member_price).setPadding(DimensUtil.dpToPixels(context, 10), DimensUtil.dpToPixels(context, 10), 0, DimensUtil.dpToPixels(context, 10));
                }
                StringUtils.setText(tvSuperMemberHint, bean.getSvipSummary());
            } else {
                // With no promotion to show, the divider takes its place.
                llSuperMember.setVisibility(GONE);
                viewDetailPriceDevide.setVisibility(VISIBLE);
            }

        }
    }

    /**
     * For '12.50~30.00' the low text '¥12.50' gets the 24dp size from index 1 to 4 ('12.') and the
     * high text ' - ¥30.00' from index 4 to 7 ('30.'), so the integer part is larger than the
     * cents. A single price hides the high view. An empty argument changes nothing.
     */
    private void memberPriceFormat(String memberPrice) {
        if (!StringUtils.isEmpty(memberPrice)) {
            if (memberPrice.contains("~")) {
                tvMemberPriceHigh.setVisibility(VISIBLE);
                String memberPriceLow = "¥" + memberPrice.split("~")[0];
                String memberPriceHigh = " - ¥" + memberPrice.split("~")[1];
                tvMemberPriceLow.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(memberPriceLow), DimensUtil.dpToPixels(context, 24), 1, memberPriceLow.indexOf(".") + 1));
                tvMemberPriceHigh.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(memberPriceHigh), DimensUtil.dpToPixels(context, 24), 4, memberPriceHigh.indexOf(".") + 1));
            } else {
                tvMemberPriceHigh.setVisibility(GONE);
                String memberPriceLow = "¥" + memberPrice;
                tvMemberPriceLow.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(memberPriceLow), DimensUtil.dpToPixels(context, 24), 1, memberPriceLow.indexOf(".") + 1));
            }
        }
    }

    /**
     * The struck-through original price shows only when its string differs from the member price
     * string; a range 'a~b' is rewritten as '¥a - ¥b'. An empty price hides tvPrice and returns
     * early, leaving the original-price row's visibility unchanged.
     */
    private void checkPriceandMemberPrice(String memberPrice) {
        if (StringUtils.isEmpty(mBean.getPrice())) {
            tvPrice.setVisibility(GONE);
            return;
        }
        if (!StringUtils.isEquals(memberPrice, mBean.getPrice())) {
            tvPrice.setVisibility(VISIBLE);
            if (mBean.getPrice().contains("~")) {
                String[] array = mBean.getPrice().split("~");
                StringUtils.setText(tvPrice, "¥" + array[0] + " - ¥" + array[1]);
            } else {
                StringUtils.setText(tvPrice, "¥" + mBean.getPrice());
            }
        } else {
            tvPrice.setVisibility(GONE);
        }

        // The row stays visible if either the original price or a market price is present.
        llOrigionalPrice.setVisibility(tvPrice.getVisibility() != GONE || !StringUtils.isEmpty(mBean.getMarketPrice()) ? VISIBLE : GONE);
    }

    /**
     * Both super-member entry points open the member area only when an SVIP name is configured;
     * otherwise the click does nothing.
     */
    @OnClick({R.id.ll_super_member, R.id.tv_svip_label, R.id.tv_income_hint})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_super_member:
            case R.id.tv_svip_label:
                if(!TextUtils.isEmpty(SysHelper.getSvipName())) {
                    UIHelper.goMemberArea(context);
                }
                break;
            case R.id.tv_income_hint:
                showTipsDialog();
                break;
            default:
        }
    }

    /**
     * 预计收益说明
     */
    private void showTipsDialog(){
        if(mCommissionIntroDialog==null){
            mCommissionIntroDialog = new CommentTipDialog(context,1);
            mCommissionIntroDialog.setOkStr("我知道了");
            mCommissionIntroDialog.setDialogTitle("预计收益是根据您当前享受的最优价佣金比例计算，实际收益的计算会以订单最终成交金额为准");
            mCommissionIntroDialog.setOnCommonDialogClickListener(new CommentTipDialog.OnCommonDialogClickListener() {
                @Override
                public void commonDialogClick(View v) {
                    mCommissionIntroDialog.dismiss();
                }
            });
        }
        mCommissionIntroDialog.show();
    }

    /**
     * 拼团营销活动 不显示的内容
     */
    public void showGroupEarnData(){
        llSuperMember.setVisibility(GONE);
        llPrice.setVisibility(GONE);
    }
}
