/*
 * Binds one point detail entry per row: title, creation time, signed point amount and transaction
 * number. The sign comes from the point type string given at construction, so every row of one
 * adapter carries the same sign.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean.DetailBean, BaseViewHolder> {

    private String mPointType;

    public IntegralDetailAdapter(int layoutResId,String pointType) {
        super(layoutResId);
        this.mPointType = pointType;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralDetailBean.DetailBean value) {
        if (!StringUtils.isEmpty(value.getTitle())) {
            holder.setText(R.id.integral_detail_title, value.getTitle());
        }

        if (!StringUtils.isEmpty(value.getCreated())) {
            holder.setText(R.id.integral_detail_created, value.getCreated());
        }

        if (!StringUtils.isEmpty(value.getPointNum())) {
            // Type "1" with a point number of 20 shows "+20 积分". Any other type, such as "0",
            // shows "-20 积分".
            if("1".equals(mPointType)){
                holder.setText(R.id.integral_detail_pointNum, "+" + value.getPointNum() + " 积分");
            }else{
                holder.setText(R.id.integral_detail_pointNum, "-" + value.getPointNum() + " 积分");
            }
        }

        TextView text = (TextView) holder.getView(R.id.integral_detail_business_no);

        // Unlike the other fields, visibility is set on every bind. A recycled row therefore never
        // keeps a transaction number shown for an earlier entry.
        if (!StringUtils.isEmpty(value.getBusinessNo())) {
            text.setVisibility(View.VISIBLE);
        }else{
            text.setVisibility(View.GONE);
        }

        text.setText("交易号：" + value.getBusinessNo());
    }
}
