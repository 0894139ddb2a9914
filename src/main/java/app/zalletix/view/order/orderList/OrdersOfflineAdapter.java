/*
 * Shows one offline order as several list rows of three kinds: head, goods and foot. Each bean's
 * item type picks one of three layouts, and binding is passed to the matching
 * OrdersOfflineViewHolder method.
 */
package app.zalletix.view.order.orderList;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderOffLineBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class OrdersOfflineAdapter extends BaseMultiItemQuickAdapter<OrderOffLineBean, OrdersOfflineViewHolder> {
    public OrdersOfflineAdapter(List<OrderOffLineBean> data) {
        super(data);
        // 1: head, 2: goods item, 3: foot
        addItemType(1, R.layout.item_order_offline_head);
        addItemType(2, R.layout.item_order_offline_center);
        addItemType(3, R.layout.item_order_offline_foot);
    }

    @Override
    protected void convert(OrdersOfflineViewHolder helper, OrderOffLineBean item) {
        // The view type comes from the bean's item type as registered in the constructor. Any
        // other type is left unbound.
        switch (helper.getItemViewType()) {
            case 1:helper.setHeadView(item);break;
            case 2:helper.setListItemView(item);break;
            case 3:helper.setFootView(item);break;
        }
    }
}
