/*
 * Binds each applicable store to a row showing its name, its address and its distance as formatted
 * by TextHandleCenter.getDistanceText20. The adapter starts with an empty list rather than none,
 * so data can be added before the first replacement.
 */
package app.zalletix.view.storeService;

import app.zalletix.R;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.TextHandleCenter;

import java.util.ArrayList;

public class ServiceApplyStoreAdapter extends BaseQuickAdapter<SubbranchInfoBean, BaseViewHolder> {

    public ServiceApplyStoreAdapter() {
        super(R.layout.item_voucher_apply_store, new ArrayList<SubbranchInfoBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
        helper.setText(R.id.tv_storeName, item.getStoreName())
                .setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_distance, TextHandleCenter.getDistanceText20(item.getDistance()));
    }
}
