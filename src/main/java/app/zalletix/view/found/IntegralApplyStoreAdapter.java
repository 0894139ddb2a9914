/*
 * Binds each SubbranchInfoBean to an item_voucher_apply_store row, showing the name, the address
 * and, when enabled, the distance.
 */
package app.zalletix.view.found;

import app.zalletix.R;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.TextHandleCenter;

import java.util.List;

/**
 * 描    述： 门店列表适配器
 */
public class IntegralApplyStoreAdapter extends BaseQuickAdapter<SubbranchInfoBean,BaseViewHolder>{

    private boolean mShowDistance = false;

    public IntegralApplyStoreAdapter() {
        super(R.layout.item_voucher_apply_store);
    }

    /**
     * convert reads this flag, so set it before setNewData for the new rows to use it.
     */
    public void setShowDistance(boolean bShow){
        mShowDistance = bShow;
    }

    @Override
    public void setNewData(List<SubbranchInfoBean> listData) {
        super.setNewData(listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
        // When distance is off, the text is blank rather than hidden, so the row keeps its layout.
        helper.setText(R.id.tv_distance,mShowDistance ? TextHandleCenter.getDistanceText(item.getDistance()) : "")
                .setText(R.id.tv_storeName,item.getStoreName())
                .setText(R.id.tv_address,item.getAddress());

    }
}
