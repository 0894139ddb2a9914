/*
 * Shows one online order as bill head, goods and bill foot rows. Each bean's item type picks the
 * layout and the matching OrdersOnlineViewHolder method. Foot rows also receive the pageValue set
 * by the host.
 */
package app.zalletix.view.order.orderList;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class OrdersOnlineAdapter extends BaseMultiItemQuickAdapter<OrderBean, OrdersOnlineViewHolder> {

    /**
     * Stays 0 until setPageValue is called. Changing it affects only foot rows bound after the
     * call.
     */
    private int pageValue;

    public OrdersOnlineAdapter(List<OrderBean> data) {
        super(data);
        // 1: bill head, 2: goods item, 3: bill foot
        addItemType(1, R.layout.item_order_bill_head);
        addItemType(2, R.layout.item_order_goods);
        addItemType(3, R.layout.item_order_bill_foot);
    }


    public void setPageValue(int pageValue) {
        this.pageValue = pageValue;
    }

    @Override
    protected void convert(OrdersOnlineViewHolder helper, OrderBean item) {
        switch (helper.getItemViewType()) {
            case 1:helper.setHeadView(item);break;
            case 2:helper.setListItemView(item);break;
            // The value is handed over on every bind, so recycled foot holders always get the
            // current setting before setFootView runs.
            case 3:helper.setPageValue(pageValue);helper.setFootView(item);break;
        }
    }
}
