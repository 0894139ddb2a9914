/*
 * Builds one row of a goods item's processing list, showing the processing name, its unit value
 * and its fee, for OrderGoodsAdapter to add under the goods row.
 */
package app.zalletix.view.order.orderDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 描述：简易加工品名 重量 价钱
 */

public class ProcessItemFactory {
    public static View getItemView(Context context, String name, String count, String price) {
        // Inflated without a parent, so the layout root's own layout attributes are ignored and
        // the adding container's defaults apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_process, null);
        TextView processNameTv = (TextView) view.findViewById(R.id.process_name);
        TextView countTv = (TextView) view.findViewById(R.id.weight_tv);
        TextView priceTv = (TextView) view.findViewById(R.id.fee_tv);
        if(!StringUtils.isEmpty(name)){
            // Names longer than 10 characters keep their first 10 plus an ellipsis, e.g. a
            // 12-character name shows 10 characters followed by ...
            if(name.length()>10){
                name = name.substring(0, 10)+"...";
            }

        }
        StringUtils.setText(processNameTv, name);
        StringUtils.setText(countTv, count);
        // A fee that parses to zero shows the no-processing-fee text instead of a price.
        if (BaseParser.parseDouble(price) == 0) {
            priceTv.setText("免加工费");
        } else {
            priceTv.setText("¥" + price);
        }
        return view;
    }
}
