/*
 * Flattens a page of store orders into head, goods and foot rows for a multi-type list. expandMore
 * walks storeOrderList and calls cloneHead, cloneListItem and cloneFoot in order. Each row is a
 * new OrderOffLineBean tagged with a HeadListFootBean type and carrying the order's recordId.
 * Unlike the online order list, the foot row is also a new object, so the orders in storeOrderList
 * are left unchanged.
 */
package app.zalletix.model.javabean.order;

import com.sylarix.androidframe.customView.topListEndView.HeadListFootBean;

import java.util.ArrayList;
import java.util.List;

public class OrderOffLineListBean extends HeadListFootBean<OrderOffLineBean> {

    private ArrayList<OrderOffLineBean> storeOrderList;
    private int total;

    public ArrayList<OrderOffLineBean> getStoreOrderList() {
        return storeOrderList;
    }

    public void setStoreOrderList(ArrayList<OrderOffLineBean> storeOrderList) {
        this.storeOrderList = storeOrderList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public List<OrderOffLineBean> expandMore() {
        List<OrderOffLineBean> list = new ArrayList<>();
        for (int i = 0; i < storeOrderList.size(); i++) {
            OrderOffLineBean orderBean = storeOrderList.get(i);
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
    public OrderOffLineBean cloneHead(OrderOffLineBean orderBean) {
        OrderOffLineBean itemEntity = new OrderOffLineBean();

        itemEntity.setStoreName(orderBean.getStoreName());
        itemEntity.setTime(orderBean.getTime());
        // The head carries at most the first goods item, and only when itemList is non-null and
        // non-empty.
        if (orderBean.getItemList() != null && orderBean.getItemList().length > 0) {
            itemEntity.setItemList(new OrderOffLineGoodsBean[]{orderBean.getItemList()[0]});
        }
        itemEntity.setRecordId(orderBean.getRecordId());

        itemEntity.setMultiItemType(TYPE_HEAD);
        return itemEntity;
    }


    @Override
    public OrderOffLineBean cloneListItem(OrderOffLineBean orderBean, int position) {
        OrderOffLineBean listItem = new OrderOffLineBean();
        // Indexes itemList without a null check. expandMore calls this only after confirming
        // itemList is non-null and only for indexes below its length.
        listItem.setItemList(new OrderOffLineGoodsBean[]{orderBean.getItemList()[position]});
        listItem.setRecordId(orderBean.getRecordId());
        listItem.setMultiItemType(TYPE_LIST);
        return listItem;
    }

    @Override
    public OrderOffLineBean cloneFoot(OrderOffLineBean orderBean) {
        OrderOffLineBean listItem = new OrderOffLineBean();
        // The amount is parsed and turned back into text, so the foot holds the number's string
        // form rather than the original text.
        listItem.setConsumpMoney(String.valueOf(orderBean.getConsumpMoney()));
        // Same first-item guard as cloneHead.
        if (orderBean.getItemList() != null && orderBean.getItemList().length > 0) {
            listItem.setItemList(new OrderOffLineGoodsBean[]{orderBean.getItemList()[0]});
        }
        listItem.setRecordId(orderBean.getRecordId());
        listItem.setMultiItemType(TYPE_FOOT);

        return listItem;
    }

}
