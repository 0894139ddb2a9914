/*
 * Flattens a page of orders into rows for a multi-type list. Each order becomes a head row, then
 * one row per goods item, then a foot row. expandMore walks orderList and calls cloneHead,
 * cloneListItem and cloneFoot in that order. Head and item rows are new OrderBean objects that
 * hold only the fields their row needs, tagged TYPE_HEAD or TYPE_LIST from HeadListFootBean. The
 * foot row is the original order itself, retagged.
 */
package app.zalletix.model.javabean.order;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean extends HeadListFootBean<OrderBean> {

    /**
     * 退款或退货的数量
     */
    private String returnOrRefundTotal;


    /**订单列表**/
    private ArrayList<OrderBean> orderList;

    public ArrayList<OrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderBean> orderList) {
        this.orderList = orderList;
    }

    /**订单总数**/
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Parses the stored text with BaseParser.parseInt on every call, so the setter can take the
     * server string unchanged.
     */
    public int getReturnOrRefundTotal() {
        return BaseParser.parseInt(returnOrRefundTotal);
    }

    public void setReturnOrRefundTotal(String returnOrRefundTotal) {
        this.returnOrRefundTotal = returnOrRefundTotal;
    }

    /**
     * orderList must be set before this runs, since size() is called on it directly. For example,
     * an order with two items yields head, item 0, item 1, foot (four rows), and an order whose
     * itemList is null yields just head and foot.
     */
    @Override
    public List<OrderBean> expandMore() {
        List<OrderBean> list = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            OrderBean orderBean = orderList.get(i);
            list.add(cloneHead(orderBean));
            if (orderBean.getItemList() != null) {
                for (int j = 0; j < orderBean.getItemList().length; j++) {
                    list.add(cloneListItem(orderBean, j));
                }
            }
            list.add(cloneFoot(orderBean));
        }
        return list;
    }

    @Override
    public OrderBean cloneHead(OrderBean orderBean) {
        OrderBean itemEntity = new OrderBean();

        itemEntity.setOrderStatus(String.valueOf(orderBean.getOrderStatus()));
        itemEntity.setTmallShopName(orderBean.getTmallShopName());
        itemEntity.setStoreName(orderBean.getStoreName());
        itemEntity.setTaobaoTradeId(orderBean.getTaobaoTradeId());
        itemEntity.setSendTime(orderBean.getSendTime());
        itemEntity.setIsGroupOrder(orderBean.getIsGroupOrder());
        itemEntity.setIsScanPurchaseOrder(orderBean.getIsScanPurchaseOrder());
        itemEntity.setTid(orderBean.getTid());
        itemEntity.setStatus(orderBean.getStatus());
        itemEntity.setGoodsId(orderBean.getGoodsId());
        itemEntity.setMoneyId(orderBean.getMoneyId());
        itemEntity.setDeliveryType(orderBean.getDeliveryType() + "");
        itemEntity.setQuickDeliveryStatus(orderBean.getQuickDeliveryStatus() + "");
        itemEntity.setQuickDeliveryStatusLabel(orderBean.getQuickDeliveryStatusLabel());
        itemEntity.setIsCateringOrder(orderBean.getIsCateringOrder());
        itemEntity.setRefundStatus(orderBean.getRefundStatus() + "");
        itemEntity.setReturnGoodsStatus(orderBean.getReturnGoodsStatus() + "");
        itemEntity.setCityDeliveryStatusTips(orderBean.getCityDeliveryStatusTips());
        itemEntity.setMultiItemType(TYPE_HEAD);
        itemEntity.setSupplierId(orderBean.getSupplierId());

        return itemEntity;
    }

    @Override
    public OrderBean cloneListItem(OrderBean orderBean, int position) {
        OrderBean listItem = new OrderBean();
        listItem.setMultiItemType(TYPE_LIST);
        // Wraps the one goods item at position in a one-element array, so each list row carries
        // exactly one item.
        listItem.setItemList(new OrderGoodsBean[]{orderBean.getItemList()[position]});

        listItem.setIsIntegralOrder(String.valueOf(orderBean.getIsIntegralOrder()));
        listItem.setSendTime(orderBean.getSendTime());
        listItem.setOrderExplain(orderBean.getOrderExplain());

        listItem.setTid(orderBean.getTid());
        listItem.setGoodsId(orderBean.getGoodsId());
        listItem.setMoneyId(orderBean.getMoneyId());
        listItem.setIsGiftOrder(orderBean.isGiftOrder() ? "1" : "0");
        listItem.setIsCardOrder(orderBean.isCardOrder() ? "1" : "0");
        listItem.setSupplierId(orderBean.getSupplierId());
        listItem.setIsCateringOrder(orderBean.getIsCateringOrder());
        // Only the item at the final index is flagged. With three items, only position 2 gets
        // lastGoodsInList = true.
        if (position == orderBean.getItemList().length - 1) {
            listItem.setLastGoodsInList(true);//判断是否为最后一个订单条目
        }
        return listItem;
    }

    @Override
    public OrderBean cloneFoot(OrderBean orderBean) {
        // Retags and returns the caller's order rather than a copy. After expandMore, every order
        // in orderList carries TYPE_FOOT.
        orderBean.setMultiItemType(TYPE_FOOT);
        return orderBean;
    }
}
