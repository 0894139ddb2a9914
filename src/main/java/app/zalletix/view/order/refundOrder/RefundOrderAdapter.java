/*
 * Multi-type list adapter that draws each OrderBean as a bill head, a goods row or a bill foot,
 * choosing the layout from the item's own type. Before each row is filled, the list's data type is
 * passed to the holder, so all rows render in the same return or refund mode.
 */
package app.zalletix.view.order.refundOrder;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class RefundOrderAdapter extends BaseMultiItemQuickAdapter<OrderBean, RefundOrderViewHolder> {

    /**
     * The default of 8 is always overwritten by the constructor's type argument.
     */
    private int mType = 8;
    public RefundOrderAdapter(List<OrderBean> data, int type) {
        super(data);
        mType = type;
        // item types: 1 head, 2 goods, 3 foot
        addItemType(1, R.layout.item_order_bill_head);
        addItemType(2, R.layout.item_order_goods);
        addItemType(3, R.layout.item_order_bill_foot);
    }

    @Override
    protected void convert(RefundOrderViewHolder helper, OrderBean item) {
        helper.setType(mType);
        // An item type other than 1, 2 or 3 matches no case, so its row is left unfilled.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setHeadView(item);
                break;
            case 2:
                helper.setListItemView(item);
                break;
            case 3:
                helper.setFootView(item);
                break;
        }
    }
}
