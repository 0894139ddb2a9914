/*
 * Binds each discounted product to a list row: image, trade-type badge, video tag, title, member
 * and original prices, a sale-progress bar with its tip, and a buy button. What a row shows
 * depends on the item and on one promotion-wide status code held in the adapter.
 * setCurPromotionStatus has to set that code before rows bind; until then it is 0, and convert
 * only logs it. The promotion status picks the button text and colour, and the item's own status
 * can then turn the button background gray. The bonded and direct-mail icon URLs are read once in
 * the constructor and reused for every row.
 */
package app.zalletix.view.promotion;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.widgets.SaleProgressView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.utils.log.U1CityLog;

import java.util.Locale;

/**
 * DiscountPromotionItemAdapter
 */
public class DiscountPromotionItemAdapter extends BaseQuickAdapter<DiscountPromotionBean.ItemListBean, BaseViewHolder> {

    /**
     * The gray background marks a button that cannot be used right now: sold out, paused, ended,
     * off-shelf or sold-out item. The red one is used for buy now and not started.
     */
    private static final int BTN_GRAY_BG = R.drawable.item_promotion_discount_submit_btn_bg_unnormal;
    private static final int BTN_RED_BG = R.drawable.item_promotion_discount_submit_btn_bg_normal;


    private static final String OFF_SELL_TXT = "已抢完";
    private static final String ON_GONGING_TXT = "马上抢";
    private static final String NO_START_TXT = "即将开始";
    private static final String PAUSED_TXT = "活动已暂停";
    private static final String ENDED_TXT = "活动已结束";


    /**
     * Thresholds on the truncated percent: exactly 100 counts as sold out, values from 90 to 99
     * put the bar in its nearly-gone state, and anything below 90 is normal.
     */
    private static final int ALL_SELL = 100;
    private static final int SELL_BORDER = 90;

    private Context mContext;
    /**
     * The status code convert reads for every row, 1 to 4 as in the bean; it stays 0 until
     * setCurPromotionStatus is called.
     */
    private int mCurPromotionStatus;

    private GoodsTagModelWork mGoodsTagModelWork;
    private String mBondedIconUrl; // BondedIconUrl: 保税 icon url
    private String mDirectMailIconUrl; // directMailIconUrl: 直邮 icon url


    /**
     * Package-private. GoodsTagModelWork is created here and both icon URLs are cached in fields,
     * so row binding reads the fields and does not call GoodsTagModelWork for them again. If a
     * cached URL is empty, that badge never shows.
     */
    DiscountPromotionItemAdapter(Context pContext, int layoutResId) {
        super(layoutResId);
        mContext = pContext;

        mGoodsTagModelWork = new GoodsTagModelWork(mContext);

        // 保税 / 直邮 icon url
        mBondedIconUrl = mGoodsTagModelWork.getBondedIconUrl();
        mDirectMailIconUrl = mGoodsTagModelWork.getDirectMailIconUrl();
    }

    /**
     * Rows are recycled, so most views are set in every branch. In the two branches that only log,
     * an unknown promotion status or a percent above 100, the button or progress view keeps what
     * the previous item left.
     */
    @Override
    protected void convert(BaseViewHolder helper, DiscountPromotionBean.ItemListBean item) {

        // 商品显示图
        String imgUrl = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), 400);

        // The URL has already been resized to 400 by PictureSpaceCenter. The loading drawable
        // shows until the image arrives.
        WelreVioImageLoader.getInstance().loadImage(imgUrl, R.drawable.list_loading_goods2,
                (ImageView) helper.getView(R.id.item_promotion_discount_main_iv));

        // BondedIcon start
        int intItemTradeType = item.getItemTradeType();
        ImageView goodsTagIV = helper.getView(R.id.item_promotion_discount_goods_tag_iv);
        LayoutParams bondedIconLayoutParams;

        // Trade type 1 gets the bonded badge and 2 the direct-mail badge, each only when its
        // cached URL is non-empty. Any other type, or an empty URL, hides the badge with GONE so
        // it takes no space.
        if ((intItemTradeType == 1 && !TextUtils.isEmpty(mBondedIconUrl))) {

            // 保税
            goodsTagIV.setVisibility(View.VISIBLE);
            bondedIconLayoutParams = goodsTagIV.getLayoutParams();
            // The return value is ignored, and the direct-mail branch below makes the same call,
            // so both badges get the same sizing.
            mGoodsTagModelWork.getBondedIconLayoutParams(bondedIconLayoutParams);
            WelreVioImageLoader.getInstance().loadImage(mBondedIconUrl, goodsTagIV);

        } else if ((intItemTradeType == 2 && !TextUtils.isEmpty(mDirectMailIconUrl))) {

            // 直邮
            goodsTagIV.setVisibility(View.VISIBLE);
            bondedIconLayoutParams = goodsTagIV.getLayoutParams();
            mGoodsTagModelWork.getBondedIconLayoutParams(bondedIconLayoutParams);
            WelreVioImageLoader.getInstance().loadImage(mDirectMailIconUrl, goodsTagIV);

        } else {
            goodsTagIV.setVisibility(View.GONE);
        }
        // BondedIcon end.

        //判断商品是否下架或售罄、隐藏显示
        int intItemStatus = item.getItemStatus();
        ImageView showStatusIV = helper.getView(R.id.item_promotion_discount_status_iv);

        //视频
        ImageView videoTagIV = helper.getView(R.id.discount_list_goods_video_iv);

        // The video tag needs all three conditions: the live-account check, a non-empty video icon
        // URL and item status 0. Off-shelf and sold-out items never show it.
        if (SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(item.getVideoIconUrl()) && intItemStatus == 0) {
            videoTagIV.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance()
                    .loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, videoTagIV);
        } else {
            videoTagIV.setVisibility(View.GONE);
        }

        //商品标题
        helper.setText(R.id.item_promotion_discount_goods_title_tv, item.getTitle());


        // 价格
        //会员价
        helper.setText(R.id.item_promotion_discount_promotion_price_tv,
                new SpanUtils().append("¥").setFontSize(10, true)
                        .append(item.getMemberPrice()).setFontSize(18, true).create());

        //原价
        TextView oriPriceTV = helper.getView(R.id.item_promotion_discount_ori_price_tv);

        // Compares the parsed values. INVISIBLE, unlike GONE, keeps the view's space, so the row
        // layout does not shift when the original price is hidden.
        if (isPriceEqualMemPrice(item.getPrice(), item.getMemberPrice())) {
            oriPriceTV.setVisibility(View.INVISIBLE);

        } else {
            oriPriceTV.setVisibility(View.VISIBLE);
            // The original price gets the ¥ prefix and is struck through. The paint flags are set
            // outright to strike-through plus anti-alias, not added to what was there.
            String oriPriceTxt = String.format("%s%s", "¥", item.getPrice());
            oriPriceTV.setText(oriPriceTxt);
            //添加中划线
            oriPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // 价格 end.

        // 销售量
        int sellRate = (int) BaseParser.parseDouble(0.0, item.getPercent());
        // Both progress views are made visible before the status branches, so only the not-started
        // branch hides them. This undoes a hide left over from a recycled row.
        helper.setVisible(R.id.item_promotion_discount_spv, true);
        helper.setVisible(R.id.item_promotion_discount_sell_tip_tv, true);

        //状态
        if (mCurPromotionStatus == 2) {
            // During a running promotion, only a truncated percent of exactly 100 gives the
            // sold-out label and gray button; every other value, even one above 100, reads as buy
            // now on red.
            if (sellRate == ALL_SELL) {
                helper.setText(R.id.item_promotion_discount_submit_tv, OFF_SELL_TXT)
                        .setBackgroundRes(R.id.item_promotion_discount_submit_tv,
                                BTN_GRAY_BG);
            } else {
                helper.setText(R.id.item_promotion_discount_submit_tv, ON_GONGING_TXT)
                        .setBackgroundRes(R.id.item_promotion_discount_submit_tv,
                                BTN_RED_BG);
            }

        } else if (mCurPromotionStatus == 1) {
            helper.setText(R.id.item_promotion_discount_submit_tv, NO_START_TXT)
                    .setBackgroundRes(R.id.item_promotion_discount_submit_tv,
                            BTN_RED_BG);
            // Rows in a promotion that has not started hide the progress bar and tip, while the
            // red button stays.
            helper.setVisible(R.id.item_promotion_discount_spv, false);
            helper.setVisible(R.id.item_promotion_discount_sell_tip_tv, false);

        } else if (mCurPromotionStatus == 3) {
            helper.setText(R.id.item_promotion_discount_submit_tv, PAUSED_TXT)
                    .setBackgroundRes(R.id.item_promotion_discount_submit_tv,
                            BTN_GRAY_BG);
        } else if (mCurPromotionStatus == 4) {
            helper.setText(R.id.item_promotion_discount_submit_tv, ENDED_TXT)
                    .setBackgroundRes(R.id.item_promotion_discount_submit_tv,
                            BTN_GRAY_BG);

        } else {
            // Any other code, including the default 0, is only logged, so the button keeps the
            // text and background from the last item bound to this row.
            U1CityLog.d(String.format(Locale.getDefault(), "异常的活动状态码：PromotionStatus=%d", mCurPromotionStatus));
        }


        // 显示售罄 商品
        if (intItemStatus == 1) { // 商品下架
            // The item's status is applied after the promotion status, so off-shelf (1) and
            // sold-out (2) items get a gray button while keeping the text chosen above; for
            // example, a running promotion can show its buy-now text on a gray button.
            showStatusIV.setVisibility(View.VISIBLE);
            showStatusIV.setImageDrawable(ContextCompat
                    .getDrawable(mContext, R.drawable.ic_yixiajia));
            helper.setBackgroundRes(R.id.item_promotion_discount_submit_tv,
                    BTN_GRAY_BG);

        } else if (intItemStatus == 2) { // 商品售罄
            showStatusIV.setVisibility(View.VISIBLE);
            showStatusIV.setImageDrawable(ContextCompat
                    .getDrawable(mContext, R.drawable.ic_sale_out));

            helper.setBackgroundRes(R.id.item_promotion_discount_submit_tv,
                    BTN_GRAY_BG);

        } else {
            showStatusIV.setVisibility(View.INVISIBLE); // normal 销售商品
        }

        // 销售量
        // 销售量 还是 折扣
        TextView sellTipTV = helper.getView(R.id.item_promotion_discount_sell_tip_tv);
        SaleProgressView saleProgressView = helper.getView(R.id.item_promotion_discount_spv);

        // 进度条状态：1 正常，2 即将抢完，3 已结束
        if (mCurPromotionStatus != 4 && mCurPromotionStatus != 3) {

            // The bar state comes from the percent while the promotion is neither paused nor
            // ended. For example, 45 gives state 1 (normal), 95 gives state 2 (nearly gone) and
            // 100 gives state 3. Negative values fall into state 1, and values above 100 are only
            // logged, leaving the bar and tip colour as they were.
            if (sellRate < SELL_BORDER) {
                saleProgressView.setPercentAndStatus(sellRate, 1);

                sellTipTV.setTextColor(ContextCompat
                        .getColor(mContext, R.color.promotion_discount_pb_normal));

            } else if (sellRate < ALL_SELL) {
                saleProgressView.setPercentAndStatus(sellRate, 2);

                sellTipTV.setTextColor(ContextCompat
                        .getColor(mContext, R.color.promotion_discount_pb_nearly_end));

            } else if (sellRate == ALL_SELL) {
                saleProgressView.setPercentAndStatus(sellRate, 3);

                sellTipTV.setTextColor(ContextCompat
                        .getColor(mContext, R.color.promotion_discount_pb_end));
            } else {
                U1CityLog.d(String.format(Locale.getDefault(), "无效的销售百分比：percent=%d", sellRate));
            }

        } else if (mCurPromotionStatus == 4 || mCurPromotionStatus == 3) {
            // A paused or ended promotion always shows state 3 with the ended colour, at whatever
            // percent the item has.
            saleProgressView.setPercentAndStatus(sellRate, 3);

            sellTipTV.setTextColor(ContextCompat
                    .getColor(mContext, R.color.promotion_discount_pb_end));
        }

        // set sell tip sTxt
        sellTipTV.setText(item.getPercentLabel());
    }

    /**
     * Parses both strings with 0.0 passed as the default and tests for exact double equality.
     */
    private boolean isPriceEqualMemPrice(String pPrice, String pMemberPrice) {

        double dPrice = BaseParser.parseDouble(0.0, pPrice);
        double dMemberPrice = BaseParser.parseDouble(0.0, pMemberPrice);

        return (dPrice == dMemberPrice);
    }

    /**
     * Only updates the field convert reads. Rows already on screen keep their old look until they
     * are bound again.
     */
    void setCurPromotionStatus(int status) {
        mCurPromotionStatus = status;
    }

}
