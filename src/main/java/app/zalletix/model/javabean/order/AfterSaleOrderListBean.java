package app.zalletix.model.javabean.order;

import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.sylarix.androidframe.customView.topListEndView.HeadListFootBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the customer's service after-sale (refund) orders and their total. expandMore spreads
 * each order into a head row, one row per service item and a foot row.
 */
public class AfterSaleOrderListBean extends HeadListFootBean<ServiceOrderListBean.OrderItemBean> implements Serializable {
    private List<ServiceOrderListBean.OrderItemBean> orderList;
    private int total;

    public List<ServiceOrderListBean.OrderItemBean> getOrderList() {
        return orderList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * orderList must be set. Rows follow the order head, items, foot for each order; an order
     * with 2 items gives 4 rows and one with no item list gives 2.
     */
    @Override
    public List<ServiceOrderListBean.OrderItemBean> expandMore() {
        List<ServiceOrderListBean.OrderItemBean> list = new ArrayList<>();
        for (ServiceOrderListBean.OrderItemBean orderItemBean : orderList) {
            list.add(cloneHead(orderItemBean));
            if (orderItemBean.getItemList() != null) {
                for (int j = 0; j < orderItemBean.getItemList().size(); j++) {
                    list.add(cloneListItem(orderItemBean, j));
                }
            }
            list.add(cloneFoot(orderItemBean));
        }
        return list;
    }

    /**
     * A new head row with the store, the status text and the ids a tap needs.
     */
    @Override
    public ServiceOrderListBean.OrderItemBean cloneHead(ServiceOrderListBean.OrderItemBean baseItem) {
        ServiceOrderListBean.OrderItemBean head = new ServiceOrderListBean.OrderItemBean();
        head.setMultiItemType(TYPE_HEAD);
        head.setStoreName(baseItem.getStoreName());
        head.setOrderStatusTips(baseItem.getOrderStatusTips());
        head.setOrderId(baseItem.getOrderId());
        head.setMoneyId(baseItem.getMoneyId());
        return head;
    }

    /**
     * A new item row holding only the service item at this position; the last item of the order
     * is flagged.
     */
    @Override
    public ServiceOrderListBean.OrderItemBean cloneListItem(ServiceOrderListBean.OrderItemBean baseItem, int position) {
        ServiceOrderListBean.OrderItemBean listItem = new ServiceOrderListBean.OrderItemBean();
        listItem.setMultiItemType(TYPE_LIST);
        List<ServiceOrderListBean.OrderItemBean.OrderContentBean> itemList = new ArrayList<>();
        itemList.add(baseItem.getItemList().get(position));
        listItem.setItemList(itemList);
        listItem.setOrderId(baseItem.getOrderId());
        listItem.setMoneyId(baseItem.getMoneyId());
        listItem.setLastGoodsInList(position == baseItem.getItemList().size() - 1);
        return listItem;
    }

    /**
     * The foot row is the order itself, marked as a foot, so it keeps the payment texts.
     */
    @Override
    public ServiceOrderListBean.OrderItemBean cloneFoot(ServiceOrderListBean.OrderItemBean baseItem) {
        baseItem.setMultiItemType(TYPE_FOOT);
        return baseItem;
    }
}
