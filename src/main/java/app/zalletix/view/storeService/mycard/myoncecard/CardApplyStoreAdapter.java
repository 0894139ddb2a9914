/*
 * Binds each store row with its name, address and a distance line; the distance is either taken
 * preformatted from the bean or formatted here from the raw value, depending on a flag.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import app.zalletix.R;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.TextHandleCenter;

import java.util.ArrayList;

/**
 * 单次卡券适用门店
 */
public class CardApplyStoreAdapter extends BaseQuickAdapter<SubbranchInfoBean, BaseViewHolder> {
    /**
     * Defaults to false, and CardApplyStoreActivity never sets it, so that screen shows
     * getDistanceStr.
     */
    private boolean isVoucher = false;

    public CardApplyStoreAdapter() {
        super(R.layout.item_voucher_apply_store, new ArrayList<>());
    }

    public void setIsVoucher(boolean voucher) {
        isVoucher = voucher;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
        helper.setText(R.id.tv_storeName, item.getStoreName())
                .setText(R.id.tv_address, item.getAddress());

        if (isVoucher){
            helper.setText(R.id.tv_distance, TextHandleCenter.getDistanceText(item.getDistance()));
        } else {
            helper.setText(R.id.tv_distance, item.getDistanceStr());
        }
    }


}
