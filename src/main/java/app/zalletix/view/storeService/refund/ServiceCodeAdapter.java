/*
 * Draws each service code row with its code, its amount after a "¥" sign in two text views, and a
 * state icon. setGone shows a view when its flag is true. A row whose isEnabled parses to 0
 * therefore shows the label view and hides the price view, and every other row does the opposite.
 */
package app.zalletix.view.storeService.refund;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceCodeListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.ArrayList;

public class ServiceCodeAdapter extends BaseQuickAdapter<ServiceCodeListBean.ServiceCodeBean,BaseViewHolder> {

    public ServiceCodeAdapter() {
        // Starts with an empty list, so getData is not null before the first load.
        super(R.layout.item_service_code_list,new ArrayList<ServiceCodeListBean.ServiceCodeBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceCodeListBean.ServiceCodeBean item) {

        helper.setText(R.id.tv_item_service_code_title,item.getServiceCode())
                .setText(R.id.tv_item_service_code_origin_price,"¥"+item.getServiceAmount())
                .setText(R.id.tv_item_service_code_price,"¥"+item.getServiceAmount())
                .setGone(R.id.tv_item_service_code_label, BaseParser.parseInt(item.getIsEnabled())==0)
                .setGone(R.id.tv_item_service_code_price, BaseParser.parseInt(item.getIsEnabled())!=0);

        // Only the value 1 gets a checked or unchecked icon. Every other value, including 0, gets
        // the ic_nopoint icon.
        if (BaseParser.parseInt(item.getIsEnabled())==1){
                helper.setImageResource(R.id.iv_item_service_code,item.isCheck()?R.drawable.ic_accept:R.drawable.ic_unselected);  //false-未选中 true-选中
        }else {
                helper.setImageResource(R.id.iv_item_service_code,R.drawable.ic_nopoint);
        }

        // Sends icon taps to the fragment's child-click listener, which toggles the row.
        helper.addOnClickListener(R.id.iv_item_service_code);
    }
}
