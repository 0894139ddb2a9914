/*
 * Binds each order goods item to a row of the order detail list: product image, title, price or
 * points, quantity, SKU, processing details, gift invalid reason and tag labels. How a row is
 * rendered depends on adapter-wide flags set through the setters (type, points goods, presale,
 * gift, card order, gift packs). Those flags are read only in convert, so they apply to every row
 * bound afterwards and should be set before the list is shown or refreshed. convert rewrites each
 * view it touches because row views are recycled between items, and processing rows are built by
 * ProcessItemFactory.
 */
package app.zalletix.view.order.orderDetail;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.OrderProcessingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品列表Adapter
 */

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * Formats amounts with exactly two decimals, e.g. 8.5 becomes 8.50 and 10 becomes 10.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Display mode, -1 until setType is called; 1 paints the row white and hides the old price, 0
     * takes the quantity from getNum, and any other value takes it from getReturnNum.
     */
    private int mType = -1;
    private boolean mIsIntegrationGoods = false; // 积分商品
    private boolean mIsPreSaleGoods;
    /*
    * 积分商品积分
    * */
    private int mGoodsIntegration = 0;
    /**
     * When true every row is treated as a gift: zero price, no SKU, and only the gift label.
     */
    private boolean mIsGift;
    /**
     * One shared params instance of 67 by 67 dp for normal goods images, built once from the
     * application context so each bind reuses it.
     */
    private RelativeLayout.LayoutParams goodsParams = new RelativeLayout.LayoutParams(
            DimensUtil.dpToPixels(App.getContext(), 67f), DimensUtil.dpToPixels(App.getContext(), 67f));
    /**
     * Shared 67 by 43 dp params used for card order images instead of the square size.
     */
    private RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
            DimensUtil.dpToPixels(App.getContext(), 67f), DimensUtil.dpToPixels(App.getContext(), 43f));
    private boolean mIsCardOrder;

    public OrderGoodsAdapter(List<OrderGoodsBean> data) {
        super(R.layout.item_order_detail_goods, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {

        // A null item leaves the recycled row showing whatever it held before.
        if (item == null) {
            return;
        }
        // Only mode 1 sets a background; other modes keep the layout's own.
        if (mType == 1) {
            helper.getView(R.id.base_rl).setBackgroundColor(Color.WHITE);
        }

        ImageView imageView = helper.getView(R.id.item_order_detail_goods_iv);
        if (mIsCardOrder) {
            // Reference comparison, so the params are reassigned only when the view last held the
            // other image kind, avoiding a layout request on every bind.
            if (imageView.getLayoutParams() != cardParams) {
                imageView.setLayoutParams(cardParams);
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            WelreVioImageLoader.getInstance().loadRoundImage(item.getPicPath(), R.drawable.list_loading_goods2, false, imageView
                    , 5);

        } else {
            if (imageView.getLayoutParams() != goodsParams) {
                imageView.setLayoutParams(goodsParams);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), R.drawable.list_loading_goods2, imageView);
        }
        //标题
        TextView titleTv = helper.getView(R.id.item_order_detail_goods_description_tv);
        String title = item.getTitle();
        if (StringUtils.isEmpty(title)) {
            titleTv.setText("");
        } else {
            titleTv.setText(Html.fromHtml(title));
        }

        //价格
        TextView integrationTv = helper.getView(R.id.item_order_detail_goods_integration_tv);
        TextView priceTv = helper.getView(R.id.item_order_detail_goods_price_tv);
        TextView oldPriceTv = helper.getView(R.id.item_order_detail_goods_old_price_tv);
        //赠品显示为0元，不显示原价
        if (true == mIsGift || !StringUtils.isEmpty(item.getGiftLabel())) {
            integrationTv.setVisibility(View.GONE);
            priceTv.setText("¥0.00");
            oldPriceTv.setText(" ");
        } else if (mIsIntegrationGoods && mGoodsIntegration > 0) {
            integrationTv.setVisibility(View.VISIBLE);
            integrationTv.setText(mGoodsIntegration + " 积分");
            priceTv.setText(" ");
            oldPriceTv.setText(" ");
        } else {
            integrationTv.setVisibility(View.GONE);
            String originalPriceString = "¥" + df.format(item.getOriginalPrice());
            double goodsPrice = item.getProductPrice();
            // An empty original price string marks the price as unavailable; it only matters in
            // the branch without a product price.
            boolean isUnavailable = StringUtils.isEmpty(item.getOriginalPriceString());
            // A positive product price, or a bargain label even at zero, shows the product price
            // with the original struck through; e.g. product 8.5 and original 10 give ¥8.50 and a
            // visible struck ¥10.00, while product 10 and original 10 hide the old price.
            if (goodsPrice > 0 || (!StringUtils.isEmpty(item.getBargainLabel()))) {
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                priceTv.setText("¥" + df.format(goodsPrice));
                oldPriceTv.setText(originalPriceString);
                if (goodsPrice < item.getOriginalPrice()) {
                    oldPriceTv.setVisibility(View.VISIBLE);
                } else {
                    oldPriceTv.setVisibility(View.GONE);
                }

            } else {
                // Without a product price the original price is the only price shown, and it is
                // blanked when unavailable.
                priceTv.setText(originalPriceString);
                oldPriceTv.setText(" ");
                if (isUnavailable) {
                    priceTv.setText(" ");
                }
            }
            // Mode 1 never shows the old price, whatever the branch above decided.
            if (mType == 1) {
                oldPriceTv.setVisibility(View.GONE);
            }

        }

        //数量
        TextView numTv = helper.getView(R.id.item_order_detail_goods_num_tv);
        // Points goods show no quantity.
        if (mIsIntegrationGoods && mGoodsIntegration > 0) {
            numTv.setText(" ");
        } else {
            String goodsNum = item.getItemNum();
            // A preformatted item count is used as is; otherwise the count gets an x prefix, e.g.
            // num 3 gives x3.
            if (StringUtils.isEmpty(goodsNum)) {
                goodsNum = mType == 0 ? "x" + item.getNum() : "x" + item.getReturnNum();
            }
            numTv.setText(goodsNum);
        }

        //SKU
        TextView skuTv = helper.getView(R.id.item_order_detail_goods_sku_tv);
        // Gift rows always hide the SKU, even when the item has one.
        if (StringUtils.isEmpty(item.getProductSKU()) || mIsGift) {
            skuTv.setText(" ");
        } else {
            skuTv.setText(item.getProductSKU());
        }


        //简单加工品类信息
        TextView processNameTv = helper.getView(R.id.item_order_detail_goods_process_tv);
        ArrayList<OrderProcessingBean> processingList = item.getOrderProcessingDetailList();
        // The single processing name is a fallback shown only when there is no detailed processing
        // list.
        if (!StringUtils.isEmpty(item.getProcessingItemName()) && ListUtils.isEmpty(processingList)) {
            processNameTv.setVisibility(View.VISIBLE);
            processNameTv.setText(item.getProcessingItemName());
        } else {
            processNameTv.setVisibility(View.GONE);
        }

        //加工品类信息列表
        LinearLayout processLayout = helper.getView(R.id.item_order_detail_goods_process_ll);
        // Clearing first is required because the layout is recycled; without it rows from earlier
        // items would pile up.
        processLayout.removeAllViews();
        if (ListUtils.isEmpty(processingList)) {
            processLayout.setVisibility(View.GONE);
        } else {
            processLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < processingList.size(); i++) {
                OrderProcessingBean processing = processingList.get(i);
                processLayout.addView(ProcessItemFactory.getItemView(mContext,
                        processing.getProcessingItemName(),
                        processing.getUnitValue(),
                        processing.getItemProcessingFee()));
            }
        }


        //赠品失效原因
        TextView reasonTv = helper.getView(R.id.item_order_detail_gift_reason_tv);
        if (StringUtils.isEmpty(item.getGiftInvalidTips())) {
            reasonTv.setVisibility(View.GONE);
        } else {
            reasonTv.setVisibility(View.VISIBLE);
            reasonTv.setText(item.getGiftInvalidTips());
        }

        // Gift pack orders skip labels entirely, so the label view is not updated for them.
        if (!mIsGiftPacksOrder) {
            //标签
            ArrayList<String> labels = new ArrayList<>();
            // The gift label comes first; the rest are added, in this fixed order, only when the
            // adapter-wide gift flag is off, so an item with just its own gift label can still
            // carry them.
            if (mIsGift || !StringUtils.isEmpty(item.getGiftLabel())) {
                labels.add("赠品");
            }
            if (!mIsGift) {
                if (item.getIsFreeShipping() == 1) {
                    labels.add("满额包邮");
                }
                if (!StringUtils.isEmpty(item.getDiscountTag())) {
                    labels.add(item.getDiscountTag());
                }
                if (mIsPreSaleGoods) {
                    labels.add("预售");
                }
                // The catering label needs both the catering flag and a non-empty label.
                if (item.isCatering() && !StringUtils.isEmpty(item.getCateringLabel())) {
                    labels.add(item.getCateringLabel());
                }
                if (!StringUtils.isEmpty(item.getSvipLabel())) {
                    labels.add(item.getSvipLabel());
                }
                if (!StringUtils.isEmpty(item.getBargainLabel())) {
                    labels.add(item.getBargainLabel());
                }
                if (!StringUtils.isEmpty(item.getnOptionalLabel())) {
                    labels.add(item.getnOptionalLabel());
                }

            }
            ((MultiLabelView) helper.getView(R.id.label_view)).setLabels(labels);
        }

    }


    /**
     * See mType for how each value changes the rows.
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * 设置是否是积分商品
     * @param integrationGoods
     */
    public void setIntegrationGoods(boolean integrationGoods) {
        mIsIntegrationGoods = integrationGoods;
    }

    public void setPreSaleGoods(boolean mIsPreSaleGoods) {
        this.mIsPreSaleGoods = mIsPreSaleGoods;
    }

    /**
     * Points shown on every points goods row; only a value above 0 turns on points display.
     */
    public void setGoodsIntegration(int goodsIntegration) {
        mGoodsIntegration = goodsIntegration;
    }

    public void setGiftGoods(boolean giftGoods) {
        mIsGift = giftGoods;
    }

    public void setCardOrder(boolean cardOrder) {
        mIsCardOrder = cardOrder;
    }

    /**
     * When true convert leaves the label view untouched.
     */
    private boolean mIsGiftPacksOrder;

    public void setIsGiftPacksOrder(boolean giftPacksOrder) {
        mIsGiftPacksOrder = giftPacksOrder;
    }
}
