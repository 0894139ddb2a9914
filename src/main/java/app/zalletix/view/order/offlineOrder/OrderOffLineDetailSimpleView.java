/*
 * Compact purchase-detail view used when an order has no item list. The constructor inflates its
 * layout into itself and binds the views, and setData fills three parts in turn: the header
 * (price, store, time), the coupon used and the gains (points and coupons received). Parts after
 * the header are switched to VISIBLE only when their data exists. No method sets them back, so a
 * second setData call with less data leaves earlier parts showing.
 */
package app.zalletix.view.order.offlineOrder;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderOffLineBean;
import app.zalletix.model.javabean.order.OrderOffLineCouponBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderOffLineDetailSimpleView extends LinearLayout {
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.used_coupon_description_tv)
    TextView usedCouponDescriptionTv;
    @BindView(R.id.used_coupon_tv)
    TextView usedCouponTv;
    @BindView(R.id.consume_time_tv)
    TextView consumeTimeTv;
    @BindView(R.id.consume_store_tv)
    TextView consumeStoreTv;
    @BindView(R.id.get_integration_description_tv)
    TextView getIntegrationDescriptionTv;
    @BindView(R.id.get_integration_tv)
    TextView getIntegrationTv;
    @BindView(R.id.get_coupon_description_tv)
    TextView getCouponDescriptionTv;
    @BindView(R.id.get_coupon_rv)
    RecyclerView getCouponRv;
    @BindView(R.id.gain_rl)
    RelativeLayout gainRl;
    @BindView(R.id.bottom_border_view)
    View bottomBorderView;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;
    @BindView(R.id.main_sv)
    NestedScrollView mainSv;

    public OrderOffLineDetailSimpleView(Context context) {
        this(context, null);
    }

    public OrderOffLineDetailSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Kept to build the coupon list's LayoutManager in setGain.
     */
    private Context mContext;

    public OrderOffLineDetailSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as root attaches the layout's views as children, which
        // ButterKnife.bind then finds by id.
        inflate(context, R.layout.view_order_offline_simple_detail, this);
        ButterKnife.bind(this);
    }

    /**
     * A null bean is ignored and the view keeps its current state.
     */
    public void setData(OrderOffLineBean bean) {
        if (bean == null) {
            return;
        }
        setOrderHead(bean);
        setUsedCoupon(bean);
        setGain(bean);
        // The main container is shown only after all parts are filled.
        mainLl.setVisibility(VISIBLE);
        mainSv.scrollTo(10,10);
    }

    private void setOrderHead(OrderOffLineBean bean) {
        // The money text gets a yen sign prefix, e.g. "12.50" becomes "¥12.50".
        priceTv.setText("¥" + bean.getConsumpMoneyText());
        // Shop and store names are joined with " - ", e.g. "ShopA - Store1".
        consumeStoreTv.setText(bean.getTmallShopName() + " - " + bean.getStoreName());
        StringUtils.setText(consumeTimeTv, bean.getTimeLong());
    }

    private void setUsedCoupon(OrderOffLineBean bean) {
        // Both the label and the value appear only when coupon info is non-empty.
        if (!StringUtils.isEmpty(bean.getUseCouponInfo())) {
            usedCouponDescriptionTv.setVisibility(VISIBLE);
            usedCouponTv.setVisibility(VISIBLE);
            usedCouponTv.setText(bean.getUseCouponInfo());
        }
    }

    private void setGain(OrderOffLineBean bean) {
        OrderOffLineCouponBean[] couponList = bean.getCouponList();
        // Only a positive points count counts as a gain; zero or negative shows no points line.
        boolean hasIntegral = bean.getIntegralNum() > 0 ? true : false;
        // A null or empty coupon array means no coupons.
        boolean hasCoupon = !ArrayUtils.isEmpty(couponList);
        // The gain block and its bottom border appear if either points or coupons exist.
        if (hasCoupon || hasIntegral) {
            gainRl.setVisibility(VISIBLE);
            bottomBorderView.setVisibility(VISIBLE);
        }
        if (hasIntegral) {
            // For example, 30 points is shown as "30积分".
            getIntegrationTv.setText(bean.getIntegralNum() + "积分");
            getIntegrationDescriptionTv.setVisibility(VISIBLE);
            getIntegrationTv.setVisibility(VISIBLE);
        }
        if (hasCoupon) {
            getCouponDescriptionTv.setVisibility(VISIBLE);
            getCouponRv.setVisibility(VISIBLE);
            getCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
            // Adds a 20dp gap below every coupon row except the last, so the list ends flush with
            // its container.
            getCouponRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = DimensUtil.dpToPixels(view.getContext(),20);
                    }
                }
            });
            // The array is copied into a List because the adapter takes its data as a List.
            List<OrderOffLineCouponBean> list = new ArrayList<>();
            for (int i = 0; i < couponList.length; i++) {
                list.add(couponList[i]);
            }
            CouponAdapter adapter = new CouponAdapter(list);
            getCouponRv.setAdapter(adapter);
        }
    }


    /**
     * Shows each coupon's info text in one item_consume_store_coupon row.
     */
    private class CouponAdapter extends BaseQuickAdapter<OrderOffLineCouponBean, BaseViewHolder> {

        public CouponAdapter(List<OrderOffLineCouponBean> data) {
            super(R.layout.item_consume_store_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderOffLineCouponBean item) {
            StringUtils.setText((TextView) helper.getView(R.id.item_store_coupon_tv), item.getCouponInfo());
        }
    }
}
