/*
 * Binds one service person row per item and numbers each booking by its position.
 */
package app.zalletix.view.storeService.order;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ServicePersonListAdapter extends BaseQuickAdapter<ServiceOrderCheckBean.servicePersonListBean, BaseViewHolder> {

    public ServicePersonListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderCheckBean.servicePersonListBean item) {
        // Position 0 shows "预约1", and position 1 shows "预约2".
        helper.setText(R.id.service_title, "预约" + String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.service_people_title, item.getTitle());
        helper.setText(R.id.service_people_name, item.getServicePersonName());
    }
}
