/*
 * Maps the three row types of an expanded after-sale record to their layouts and sends each row to
 * the matching setter on ServiceAfterSaleViewHolder; each row's type comes from the item itself.
 */
package app.zalletix.view.storeService.order;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

/**
 * 服务部售后适配器
 */
public class ServiceAfterSaleNewAdapter extends BaseMultiItemQuickAdapter<ServiceOrderListBean.OrderItemBean, ServiceAfterSaleViewHolder> {

    public ServiceAfterSaleNewAdapter(List<ServiceOrderListBean.OrderItemBean> data) {
        super(data);


        // 1: 头部, 2: 商品, 3: 底部
        addItemType(1, R.layout.item_service_bill_head);
        addItemType(2, R.layout.item_service_goods);
        addItemType(3, R.layout.item_order_bill_foot);
    }

    @Override
    protected void convert(ServiceAfterSaleViewHolder helper, ServiceOrderListBean.OrderItemBean item) {
        // Dispatches on the holder's view type; a type other than 1, 2 or 3 binds nothing and
        // leaves the row as inflated.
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

            default:
                break;
        }
    }

}
