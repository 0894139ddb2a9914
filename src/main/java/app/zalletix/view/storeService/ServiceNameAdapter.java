/*
 * Binds each ServiceNameListBean to a row showing only its service name; setNewData and getData
 * just delegate to BaseQuickAdapter.
 */
package app.zalletix.view.storeService;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceNameAdapter extends BaseQuickAdapter<ServiceOrderDetailBean.ServiceNameListBean, BaseViewHolder> {
    public ServiceNameAdapter() {
        // Every row uses this single layout; there are no separate item types.
        super(R.layout.item_mineservice_detail_name);
    }


    @Override
    public void setNewData(List<ServiceOrderDetailBean.ServiceNameListBean> data) {
        super.setNewData(data);
    }

    @Override
    public List<ServiceOrderDetailBean.ServiceNameListBean> getData() {
        return super.getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderDetailBean.ServiceNameListBean item) {
        helper.setText(R.id.tv_service_name, item.getServiceName());
    }

}
