/*
 * List adapter for the order cards in one tab. Each MyViewHolder builds its own nested product
 * adapter with the adapter's data type, so a type of 4 makes the nested rows show return
 * quantities instead of ordered quantities. convert fills the card header, shows or hides the
 * action button and hands the order's items to the nested adapter. It also registers child clicks
 * on the button and the card body, so the hosting fragment's child-click listener receives them.
 */
package app.zalletix.view.storeService.order;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrderListBean.OrderItemBean, ServiceOrderListAdapter.MyViewHolder> {

    /**
     * Tab type given at construction, read by each MyViewHolder when it is created.
     */
    private int mDataType;

    public ServiceOrderListAdapter(int layoutResId, int dataType) {
        super(layoutResId);
        mDataType = dataType;
    }

    /**
     * Header texts are written only when notBank passes, so a recycled card keeps its earlier text
     * when the new item has a blank value.
     */
    @Override
    protected void convert(MyViewHolder holder, ServiceOrderListBean.OrderItemBean item) {
        if (StringUtils.notBank(item.getStoreName())) {
            holder.setText(R.id.shop_name_tv, item.getStoreName());
        }
        if (StringUtils.notBank(item.getOrderStatusTips())) {
            holder.setText(R.id.status_tv, item.getOrderStatusTips());
        }
        if (StringUtils.notBank(item.getPaymentTitle())) {
            holder.setText(R.id.amount_tv, SpannableStringUtil.getColoredText(item.getPaymentTitle(), holder.itemView.getResources().getColor
                    (R.color.main_color), 5));
        }
        if (StringUtils.notBank(item.getPayButtonTitle())) {
            holder.setText(R.id.do_btn, item.getPayButtonTitle());
        }

        //待付款显示
        holder.setGone(R.id.do_btn, StringUtils.notBank(item.getPayButtonTitle()));

        //订单子项
        holder.mServerOrderContentAdapter.setNewData(item.getItemList());

        // Registers do_btn and item_ll as clickable children, so taps reach the adapter's
        // OnItemChildClickListener with this row's position. The setGone call above shows the
        // button only when a pay button title exists.
        holder.addOnClickListener(R.id.do_btn).addOnClickListener(R.id.item_ll);
    }

    /**
     * Product-row adapter shared by the refund tab and the other tabs. mType picks which quantity
     * is shown.
     */
    public static class ServerOrderContentAdapter extends BaseQuickAdapter<ServiceOrderListBean.OrderItemBean.OrderContentBean, BaseViewHolder> {

        //售后和服务中使用同一个适配器
        private int mType;

        public ServerOrderContentAdapter(int layoutResId, int type) {
            super(layoutResId);
            mType = type;
        }

        @Override
        protected void convert(BaseViewHolder holder, ServiceOrderListBean.OrderItemBean.OrderContentBean item) {
            //退款模式的下显示退货数量，不是下单数量
            if (mType == 4) {
                // Example: a return quantity of "1" shows "X1". A blank value clears the field, so
                // a recycled row shows nothing.
                if (StringUtils.notBank(item.getReturnNum()))
                    holder.setText(R.id.num_tv, "X" + item.getReturnNum());
                else
                    holder.setText(R.id.num_tv, "");
            } else {
                if (StringUtils.notBank(item.getNum()))
                    holder.setText(R.id.num_tv, "X" + item.getNum());
                else
                    holder.setText(R.id.num_tv, "");
            }

            // The remaining fields are set the same way in every mode and cleared when blank.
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

            // A blank picture path falls back to the placeholder drawable.
            if (StringUtils.notBank(item.getPicPath())) {
                WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), (ImageView) holder.getView(R.id.pic_iv));
            } else {
                holder.setImageResource(R.id.pic_iv, R.drawable.list_loading_goods2);
            }
        }
    }

    /**
     * Declared non-static so it can read mDataType. Building the nested list here gives each card
     * view one nested adapter, which is reused across binds.
     */
    public class MyViewHolder extends BaseViewHolder {

        public ServerOrderContentAdapter mServerOrderContentAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);

            RecyclerView rv = (RecyclerView) itemView.findViewById(R.id.server_order_content_rv);
            // The nested list does not scroll vertically, leaving scrolling to the outer order
            // list.
            rv.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mServerOrderContentAdapter = new ServerOrderContentAdapter(R.layout.item_service_order_content, mDataType);
            rv.setAdapter(mServerOrderContentAdapter);
            rv.setHasFixedSize(true);
            RecyclerView.RecycledViewPool pool = rv.getRecycledViewPool();
            // Allows up to 10 spare views of type 0 in the pool.
            pool.setMaxRecycledViews(0, 10);
            rv.setRecycledViewPool(pool);
        }
    }
}
