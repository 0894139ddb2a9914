/*
 * Custom LinearLayout that inflates its own layout, then looks up its text views and a nested
 * goods list once in the constructor; setData fills them all from an OrderOffLineBean. setData
 * writes every section each time and shows or hides the used-coupon, points and gained-coupon
 * rows, so calling it again with another order leaves no stale rows. The main container is made
 * visible only after the fields are filled. Goods rows are drawn by the inner GoodsAdapter, which
 * formats quantity and processing for each item.
 */
package app.zalletix.view.order.offlineOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderOffLineBean;
import app.zalletix.model.javabean.order.OrderOffLineCouponBean;
import app.zalletix.model.javabean.order.OrderOffLineGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Detail layout for an in-store purchase with goods: the shop and store, the order number and
 * time, the goods bought, the amount paid, the coupon used, and the points and coupons gained.
 */
public class OrderOffLineDetailView extends LinearLayout {

    private final LinearLayout mMainLl;
    private final TextView mStoreTv;
    private final TextView mOrderNoTv;
    private final TextView mTimeTv;
    private final TextView mPriceTv;
    private final TextView mUsedCouponTv;
    private final TextView mIntegralTv;
    private final TextView mGainCouponTv;
    private final GoodsAdapter mGoodsAdapter;

    public OrderOffLineDetailView(Context context) {
        this(context, null);
    }

    public OrderOffLineDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderOffLineDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_order_offline_detail, this);
        mMainLl = findViewById(R.id.offline_detail_main_ll);
        mStoreTv = findViewById(R.id.offline_detail_store_tv);
        mOrderNoTv = findViewById(R.id.offline_detail_order_no_tv);
        mTimeTv = findViewById(R.id.offline_detail_time_tv);
        mPriceTv = findViewById(R.id.offline_detail_price_tv);
        mUsedCouponTv = findViewById(R.id.offline_detail_used_coupon_tv);
        mIntegralTv = findViewById(R.id.offline_detail_integral_tv);
        mGainCouponTv = findViewById(R.id.offline_detail_gain_coupon_tv);
        RecyclerView goodsRv = findViewById(R.id.offline_detail_goods_rv);
        goodsRv.setLayoutManager(new LinearLayoutManager(context));
        goodsRv.setNestedScrollingEnabled(false);
        mGoodsAdapter = new GoodsAdapter();
        goodsRv.setAdapter(mGoodsAdapter);
    }

    public void setData(OrderOffLineBean bean) {
        if (bean == null) {
            // A null order leaves every view as it was, including the main container's visibility.
            return;
        }
        // Shop and store are joined with " - ", so shop A and store B show as "A - B".
        mStoreTv.setText(StringUtils.filterNull(bean.getTmallShopName()) + " - " + StringUtils.filterNull(bean.getStoreName()));
        mOrderNoTv.setText("订单编号：" + StringUtils.filterNull(bean.getOrderNo()));
        StringUtils.setText(mTimeTv, bean.getTimeLong());
        mPriceTv.setText("¥" + bean.getConsumpMoneyText());

        // Arrays.asList alone is fixed-size; copying into an ArrayList gives the adapter a
        // resizable list, and a null array gives an empty one that clears goods from an earlier
        // call.
        List<OrderOffLineGoodsBean> goodsList = new ArrayList<>();
        if (bean.getItemList() != null) {
            goodsList.addAll(Arrays.asList(bean.getItemList()));
        }
        mGoodsAdapter.setNewData(goodsList);

        // Hidden explicitly when empty, because setData may run again on a view that showed a
        // coupon before.
        boolean hasUsedCoupon = !StringUtils.isEmpty(bean.getUseCouponInfo());
        mUsedCouponTv.setVisibility(hasUsedCoupon ? VISIBLE : GONE);
        if (hasUsedCoupon) {
            mUsedCouponTv.setText("使用优惠：" + bean.getUseCouponInfo());
        }

        // Points and coupons gained by the purchase.
        mIntegralTv.setVisibility(bean.getIntegralNum() > 0 ? VISIBLE : GONE);
        // The text is set even while the row is hidden; the cast to long drops any fraction, so
        // 12.7 prints as 12.
        mIntegralTv.setText("获得积分：" + (long) bean.getIntegralNum());
        OrderOffLineCouponBean[] couponList = bean.getCouponList();
        if (couponList != null && couponList.length > 0) {
            StringBuilder coupons = new StringBuilder("获得优惠券：");
            for (int i = 0; i < couponList.length; i++) {
                // Coupon texts are joined by line breaks with none before the first: coupons A and
                // B give 获得优惠券：A, a line break, then B.
                coupons.append(i == 0 ? "" : "\n").append(StringUtils.filterNull(couponList[i].getCouponInfo()));
            }
            mGainCouponTv.setText(coupons);
            mGainCouponTv.setVisibility(VISIBLE);
        } else {
            mGainCouponTv.setVisibility(GONE);
        }
        // Set last, so the container becomes visible only once every row is filled.
        mMainLl.setVisibility(VISIBLE);
    }

    /**
     * One goods bought: picture, title, spec, price, count and processing.
     */
    private class GoodsAdapter extends BaseQuickAdapter<OrderOffLineGoodsBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_order_offline_detail_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderOffLineGoodsBean item) {
            // Requests the picture through getPicPath(200), with a loading drawable as the
            // placeholder.
            WelreVioImageLoader.getInstance().loadImage(item.getPicPath(200), R.drawable.list_loading_goods2,
                    (ImageView) helper.getView(R.id.item_order_offline_goods_iv));
            helper.setText(R.id.item_order_offline_goods_description_tv, item.getTitle())
                    .setText(R.id.item_order_offline_goods_sku_tv, StringUtils.filterNull(item.getProductSKU()))
                    .setText(R.id.item_order_offline_goods_price_tv, item.getProductPriceText());
            // An empty itemNum falls back to "x" plus getNum(), so 3 gives x3; a value without
            // "kg" or "x" gets the prefix, so 2 gives x2, while 1.5kg and x2 stay unchanged.
            String itemNum = item.getItemNum();
            if (StringUtils.isEmpty(itemNum)) {
                itemNum = "x" + item.getNum();
            } else if (!itemNum.contains("kg") && !itemNum.contains("x")) {
                itemNum = "x" + itemNum;
            }
            helper.setText(R.id.item_order_offline_goods_num_tv, itemNum);
            // Processing shows the fee when there is one, otherwise the processing item name.
            String process = StringUtils.isEmpty(item.getProcessingFee()) ? item.getProcessingItemName() : item.getProcessingFee();
            // setGone's flag means visible here: the row shows only when process is non-empty, and
            // it is set on every bind because recycled rows keep their previous visibility.
            helper.setGone(R.id.item_order_offline_goods_process_tv, !StringUtils.isEmpty(process));
            helper.setText(R.id.item_order_offline_goods_process_tv, StringUtils.filterNull(process));
        }
    }
}
