/*
 * Binds order evaluation rows: the goods image, title and SKU, then either the evaluate button for
 * the pending list or the evaluated block with optional points text, chosen by the type given at
 * construction. Click listeners for the goods area and both buttons are registered on every row,
 * so the list's child-click listener tells them apart by view id.
 */
package app.zalletix.view.evaluate;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;

public class EvaluateCenterAdapter extends BaseQuickAdapter<OrderEvaluateBean,BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so one adapter instance serves one list type.
     */
    private int dataType;//0:待评价；其他：已评价
    public EvaluateCenterAdapter(int layoutResId,int type) {
        super(layoutResId);
        dataType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEvaluateBean item) {
        if (item != null) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.iv_goods));
            //商品名称
            helper.setText(R.id.tv_msg,item.getTitle());
            //SKU
            helper.setText(R.id.tv_sku,item.getSku());
            if(dataType == 0){
                //待评价
                helper.setGone(R.id.rl_aleadlyEvaluate,false);
                helper.setGone(R.id.btn_to_evaluate,true);
                helper.setGone(R.id.tv_mark,false);
            }else {
                //已评价
                helper.setGone(R.id.rl_aleadlyEvaluate,true);
                helper.setGone(R.id.btn_to_evaluate,false);
                // The points text appears only when the parsed count is above zero, e.g. "5" shows
                // "已获得5积分", while "0" hides it.
                if(BaseParser.parseInt(item.getPointNum())>0){
                    helper.setGone(R.id.tv_mark,true);
                    helper.setText(R.id.tv_mark,"已获得"+item.getPointNum()+"积分" );
                }else {
                    helper.setGone(R.id.tv_mark,false);
                }
            }

        }
        // Registered even when the item is null, because it sits outside the null check.
        helper.addOnClickListener(R.id.rl_goods);
        helper.addOnClickListener(R.id.btn_public_order);
        helper.addOnClickListener(R.id.btn_to_evaluate);
    }
}
