/*
 * Binds logistics trace entries to rows of layout_logistics_item, showing each entry's description
 * and time. The top row gets a different status icon from the rest.
 */
package app.zalletix.view.order.orderExpress;

import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.LogisticInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticInfoBean.LogisticList, BaseViewHolder > {

    public LogisticsAdapter(List<LogisticInfoBean.LogisticList> dataList) {
        super(R.layout.layout_logistics_item,dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticInfoBean.LogisticList item) {
        // Position 0 gets ic_time_axis and every other position gets img_state1; a holder with no
        // adapter position (-1) also falls to img_state1.
        holder.setImageResource(R.id.logistics_status_iv,holder.getAdapterPosition() == 0 ? R.drawable.ic_time_axis : R.drawable.img_state1);
        StringUtils.setText((TextView) holder.getView(R.id.logistics_des_tv),item.getExpressInfo());
        StringUtils.setText((TextView) holder.getView(R.id.logistics_time_tv),item.getExpressTime());
    }

}
