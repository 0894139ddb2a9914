/*
 * Binds each usage record to a list row showing its title, its trade number after a "交易号: " label,
 * its time and the value of getTimes.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.UsageRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UsageRecordAdapter extends BaseQuickAdapter<UsageRecordBean.AcountConsumptionBean, BaseViewHolder> {
    public UsageRecordAdapter() {
        super(R.layout.item_usage_record_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UsageRecordBean.AcountConsumptionBean item) {
        // Values are shown as returned, without the blank checks that VerifyResultAdapter applies.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_no, "交易号: " + item.getTradeNo())
                .setText(R.id.tv_date, item.getTime())
                .setText(R.id.tv_rest, item.getTimes());
    }
}
