/*
 * Binds each BenefitsBean into one list row, showing either the goods card (type 1) or the award
 * panel (types 2 and 3), and both cards show the commission in tvEarnPrice. Backgrounds and sizes
 * depend on how many items the list holds and on the row's position: a single item gets the long
 * or full-image variant, and otherwise row 0 is yellow and the rest are pink. The first convert
 * call saves the award panel's original margin and height in two fields. resetAwardedLayout uses
 * them to undo the single-item changes when a recycled row is bound in the multi-item case.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.BenefitsBean;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.display.DimensUtil;

public class NewUserEarnAwardAdapter extends BaseQuickAdapter<BenefitsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Top margin of lnWithdraw as inflated; null means it has not been captured yet, and
     * resetAwardedLayout unboxes it.
     */
    private Integer mWithdrawTopMargin;
    /**
     * Height of lnAwarded as inflated, captured together with mWithdrawTopMargin.
     */
    private Integer mAwardedHeight;

    /**
     * layoutResId is the row layout that BaseQuickAdapter inflates; mContext is only used for the
     * dp-to-pixel conversion of the price decimals.
     */
    public NewUserEarnAwardAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitsBean item) {
        TextView tvGoodsName = helper.getView(R.id.tvGoodsName);
        TextView tvGoodsPrice = helper.getView(R.id.tvGoodsPrice);
        TextView tvEarnNum = helper.getView(R.id.tvEarnNum);
        ImageView ivGoodsPic = helper.getView(R.id.ivGoodsPic);
        LinearLayout lnAwarded = helper.getView(R.id.lnAwarded);
        ConstraintLayout clGoods = helper.getView(R.id.clGoods);
        TextView tvEarnPrice = helper.getView(R.id.tvEarnPrice);
        TextView tvDes = helper.getView(R.id.tvDes);
        TextView tvDes1 = helper.getView(R.id.tvDes1);
        LinearLayout lnWithdraw = helper.getView(R.id.lnWithdraw);
        // Runs once, on the first bind and before any branch below changes these layout params, so
        // the saved values are the layout's defaults.
        if (mWithdrawTopMargin == null) {
            mWithdrawTopMargin = ((LinearLayout.LayoutParams) lnWithdraw.getLayoutParams()).topMargin;
            mAwardedHeight = lnAwarded.getLayoutParams().height;
        }

        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), ivGoodsPic);
        tvGoodsName.setText(item.getTitle());
        // The "%s人正在参与" text reads "%s people are participating", filled with the view/sale count.
        tvEarnNum.setText(String.format("%s人正在参与", item.getViewSaleNum()));
        // Float.valueOf throws on a null or non-numeric group price; for example "12.5" becomes
        // "12.50".
        String price = String.format("%.2f", Float.valueOf(item.getGroupPrice()));
        // The prefix is drawn at 10sp. The digits after the point are shrunk to 9dp: for "12.50",
        // the span runs from indexOf(".") + 1 = 3 to length 5 and covers "50".
        tvGoodsPrice.setText(new SpanUtils()
                .append("拼购价¥").setFontSize(10, true)
                .append(SpannableStringUtil.getDifferentSizeText(
                        new SpannableStringBuilder(price)
                        , DimensUtil.dpToPixels(mContext, 9)
                        , price.indexOf(".") + 1, price.length()))
                .create());

        // Both ids are reported as child clicks, so the adapter's item-child click listener
        // receives taps on the goods card and the withdraw button.
        helper.addOnClickListener(R.id.clGoods);
        helper.addOnClickListener(R.id.tvWithdrawNow);
        // Type 1 is the group-buy goods row, 2 is share and 3 is sign-in. Any other type changes
        // neither visibility nor backgrounds here.
        switch (item.getType()) {
            case 1:
                //拼购商品
                clGoods.setVisibility(View.VISIBLE);
                lnAwarded.setVisibility(View.GONE);
                tvEarnPrice.setText(new SpanUtils()
                        .append("¥  ").setFontSize(10, true)
                        .append(item.getCommission())
                        .create());
                // A lone item uses the full image background; with several items only adapter
                // position 0 is yellow.
                if (getData().size() == 1) {
                    clGoods.setBackgroundResource(R.drawable.ic_bg_new_user_goods);
                } else {
                    if (helper.getAdapterPosition() == 0) {
                        clGoods.setBackgroundResource(R.drawable.shape_bg_yellow_corner_5);
                    } else {
                        clGoods.setBackgroundResource(R.drawable.shape_bg_pink_corner_5);
                    }
                }

                break;
            case 2:
                //分享
                clGoods.setVisibility(View.GONE);
                lnAwarded.setVisibility(View.VISIBLE);
                tvEarnPrice.setText(new SpanUtils()
                        .append("¥  ").setFontSize(10, true)
                        .append(item.getCommission())
                        .create());
                // Share rows use the short description in tvDes; in the single-item case tvDes1 is
                // shown instead.
                tvDes.setText("不买帮点一下也分钱");
                // Single-item award layout: long yellow background, tvDes1 in place of tvDes, a
                // 6dp withdraw margin and an 85dp panel height. The casts require lnWithdraw to
                // sit in a LinearLayout and lnAwarded in a FrameLayout.
                if (getData().size() == 1) {
                    lnAwarded.setBackgroundResource(R.drawable.ic_bg_yellow_new_user_long);
                    tvDes1.setVisibility(View.VISIBLE);
                    tvDes.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lnWithdraw.getLayoutParams();
                    layoutParams.topMargin = SizeUtils.dp2px(6);
                    lnWithdraw.setLayoutParams(layoutParams);
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) lnAwarded.getLayoutParams();
                    layoutParams1.height = SizeUtils.dp2px(85);
                    lnAwarded.setLayoutParams(layoutParams1);
                } else {
                    if (helper.getAdapterPosition() == 0) {
                        lnAwarded.setBackgroundResource(R.drawable.ic_bg_yellow_new_user);
                    } else {
                        lnAwarded.setBackgroundResource(R.drawable.ic_bg_pink_new_user);
                    }
                    // A recycled row may still carry the single-item margin, height and text swap,
                    // so the saved defaults are put back.
                    resetAwardedLayout(tvDes, tvDes1, lnWithdraw, lnAwarded);
                }
                break;
            case 3:
                //签到
                clGoods.setVisibility(View.GONE);
                lnAwarded.setVisibility(View.VISIBLE);
                tvEarnPrice.setText(new SpanUtils()
                        .append("¥  ").setFontSize(10, true)
                        .append(item.getCommission())
                        .create());
                // Sign-in rows show the "come back tomorrow" description and otherwise lay out
                // like share rows.
                tvDes.setText("记得明天再来领取喔~");
                if (getData().size() == 1) {
                    lnAwarded.setBackgroundResource(R.drawable.ic_bg_yellow_new_user_long);
                    tvDes1.setVisibility(View.VISIBLE);
                    tvDes.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lnWithdraw.getLayoutParams();
                    layoutParams.topMargin = SizeUtils.dp2px(6);
                    lnWithdraw.setLayoutParams(layoutParams);
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) lnAwarded.getLayoutParams();
                    layoutParams1.height = SizeUtils.dp2px(85);
                    lnAwarded.setLayoutParams(layoutParams1);
                } else {
                    if (helper.getAdapterPosition() == 0) {
                        lnAwarded.setBackgroundResource(R.drawable.ic_bg_yellow_new_user);
                    } else {
                        lnAwarded.setBackgroundResource(R.drawable.ic_bg_pink_new_user);
                    }
                    resetAwardedLayout(tvDes, tvDes1, lnWithdraw, lnAwarded);
                }
                break;
        }

        TextView tvEarnNow = helper.getView(R.id.tvEarnNow);
        // Applies to every type when the list has one item: tvGoodsPrice and tvEarnNow become 85dp
        // wide, and tvGoodsName gets a 65dp right margin.
        if (getData().size() == 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvGoodsPrice.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(85);
            tvGoodsPrice.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tvEarnNow.getLayoutParams();
            layoutParams1.width = SizeUtils.dp2px(85);
            tvEarnNow.setLayoutParams(layoutParams1);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) tvGoodsName.getLayoutParams();
            layoutParams2.rightMargin = SizeUtils.dp2px(65);
            tvGoodsName.setLayoutParams(layoutParams2);

        }

    }

    /**
     * Restores the multi-item award layout from the values captured in convert. It must only run
     * after that capture, which convert guarantees by calling it later in the same bind.
     */
    private void resetAwardedLayout(TextView tvDes, TextView tvDes1, LinearLayout lnWithdraw, LinearLayout lnAwarded) {
        tvDes.setVisibility(View.VISIBLE);
        tvDes1.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lnWithdraw.getLayoutParams();
        layoutParams.topMargin = mWithdrawTopMargin;
        lnWithdraw.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) lnAwarded.getLayoutParams();
        layoutParams1.height = mAwardedHeight;
        lnAwarded.setLayoutParams(layoutParams1);
    }
}
