/*
 * Standalone order card that inflates the order layout into itself and shows a shop name, a
 * status, the paid amount and an action button. It lists the order's products in a nested,
 * non-scrolling RecyclerView that has its own content adapter. setData pushes one order bean into
 * the header views and the nested adapter. A click on the action button is forwarded to the
 * listener registered through setListener, if there is one.
 */
package app.zalletix.view.storeService.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 服务订单列表子项
 */
public class ServiceOrderItemView extends FrameLayout {

    /**
     * Header views are looked up once in initViews, and setData writes to them.
     */
    private TextView mDoBtn, mAmountTv, mShopNameTv, mStatusTv;
    private ServerOrderContentAdapter mServerOrderContentAdapter;
    private OnDoPayClickListener mListener;

    public ServiceOrderItemView(Context context) {
        this(context, null);
    }

    public ServiceOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so initViews runs once per instance whichever constructor
     * the framework or a caller uses.
     */
    public ServiceOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_service_order_item_view, null);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.server_order_content_rv);
        // Vertical scrolling is turned off on the nested list, so scroll gestures are left to
        // whatever scrolling container holds this card.
        rv.setLayoutManager(new LinearLayoutManager(view.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mServerOrderContentAdapter = new ServerOrderContentAdapter(R.layout.item_service_order_content);
        rv.setAdapter(mServerOrderContentAdapter);
        rv.setHasFixedSize(true);
        RecyclerView.RecycledViewPool pool = rv.getRecycledViewPool();
        // Lets the pool keep up to 10 spare product rows of view type 0.
        pool.setMaxRecycledViews(0, 10);
        rv.setRecycledViewPool(pool);

        mDoBtn = (TextView) view.findViewById(R.id.do_btn);
        mAmountTv = (TextView) view.findViewById(R.id.amount_tv);
        mShopNameTv = (TextView) view.findViewById(R.id.shop_name_tv);
        mStatusTv = (TextView) view.findViewById(R.id.status_tv);

        // The listener is read at click time, so setListener may be called at any point after
        // construction. With no listener set, the click does nothing.
        mDoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.doPay(v);
            }
        });

        // The inflated tree was created without a parent, so it only becomes part of this view
        // here.
        addView(view);
    }

    /**
     * bean must not be null. The product rows are always replaced, but each header field is
     * written only when its value passes notBank, so a blank value leaves the text from an earlier
     * call in place.
     */
    public void setData(ServiceOrderListBean.OrderItemBean bean) {
        if (mServerOrderContentAdapter != null) mServerOrderContentAdapter.setNewData(bean.getItemList());

        if (StringUtils.notBank(bean.getStoreName()))
            mShopNameTv.setText(bean.getStoreName());

        if (StringUtils.notBank(bean.getOrderStatusTips()))
            mStatusTv.setText(bean.getOrderStatusTips());

        // Example: a payment of "12.50" produces "实付：" followed by whatever getColoredText returns
        // for "¥12.50".
        if (StringUtils.notBank(bean.getPayment())) {
            mAmountTv.setText("实付：" + SpannableStringUtil.getColoredText("¥" +
                    bean.getPayment(), getResources().getColor(R.color.main_color), 3));
        }

        if (StringUtils.notBank(bean.getPayButtonTitle())) {
            mDoBtn.setText(bean.getPayButtonTitle());
        }
    }

    public void setListener(OnDoPayClickListener listener) {
        mListener = listener;
    }

    public interface OnDoPayClickListener {
        void doPay(View view);
    }

    /**
     * Adapter for the product rows. Each bound row gets all five of its fields set.
     */
    public class ServerOrderContentAdapter extends BaseQuickAdapter<ServiceOrderListBean.OrderItemBean.OrderContentBean, BaseViewHolder> {

        public ServerOrderContentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ServiceOrderListBean.OrderItemBean.OrderContentBean item) {
            // Each field is reset to an empty string when blank, because rows are recycled and
            // would otherwise show another product's value. For example, num "2" becomes "X2" and
            // a price of "9.9" becomes "¥9.9".
            if (StringUtils.notBank(item.getNum()))
                holder.setText(R.id.num_tv, "X" + item.getNum());
            else
                holder.setText(R.id.num_tv, "");

            if (StringUtils.notBank(item.getTitle()))
                holder.setText(R.id.title_tv, item.getTitle());
            else
                holder.setText(R.id.title_tv, "");

            if (StringUtils.notBank(item.getProductPrice()))
                holder.setText(R.id.price_tv, "¥" + item.getProductPrice());
            else
                holder.setText(R.id.price_tv, "");

            if (StringUtils.notBank(item.getProductSKU()))
                holder.setText(R.id.sku_tv, item.getProductSKU());
            else
                holder.setText(R.id.sku_tv, "");

            // Without a picture path, the placeholder drawable is shown instead of a loaded image.
            if (StringUtils.notBank(item.getPicPath())) {
                WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), (ImageView) holder.getView(R.id.pic_iv));
            } else {
                holder.setImageResource(R.id.pic_iv, R.drawable.list_loading_goods2);
            }
        }
    }
}
