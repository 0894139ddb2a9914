/*
 * Fills each row of the service list from one CardCanUseServiceBean: the service name, the
 * remaining times and an optional out-of-sale note. The adapter starts with an empty list, and the
 * activity replaces it through setNewData.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.MyOnceCardDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

public class MyOnceCardDetailAdapter extends BaseQuickAdapter<MyOnceCardDetailBean.CardCanUseServiceBean, BaseViewHolder> {

    public MyOnceCardDetailAdapter() {
        super(R.layout.item_my_once_card_detail_list, new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOnceCardDetailBean.CardCanUseServiceBean item) {
        // A blank name falls back to "服务"; times that are blank or contain the text "null" show as
        // empty.
        helper.setText(R.id.tv_title, StringUtils.notBank(item.getServiceName()) ? item.getServiceName() : "服务" )
                .setText(R.id.tv_rest, StringUtils.notBank(item.getTimes()) && !item.getTimes().contains("null") ? item.getTimes() : "" );

        if (StringUtils.notBank(item.getOutSaleTips())){
            // In this adapter library setGone(id, true) makes the view visible and false sets it
            // GONE, so the note shows only when its tips are non-blank.
            helper.setGone(R.id.tv_out_sale, true);
            helper.setText(R.id.tv_out_sale, item.getOutSaleTips());
        }else {
            helper.setGone(R.id.tv_out_sale, false);
        }
    }
}
