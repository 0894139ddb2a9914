/*
 * Shows a promotion tag either as a discount rate or as a money amount, chosen by a display type
 * that SysHelper returns when the view is built. init inflates the layout, finds the text views
 * and makes the one for that type visible; setData later fills that view or hides it. A type other
 * than 1 or 2 leaves both views untouched.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

/*
 * 描述：折扣View
 */

public class DiscountView extends RelativeLayout {
    //买家价预微折扣率入口，1标识折扣,2标识￥
    private static int state;
    private RelativeLayout discountLayout;

    private TextView discountNum;

    private TextView discountMoney;

    public DiscountView(Context context) {
        this(context, null);
    }

    public DiscountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public DiscountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.model_discount,
                this, true);
        discountLayout=findViewById(R.id.rlyt_discount);
        discountNum= findViewById(R.id.tv_discount_num);
        discountMoney= findViewById(R.id.tv_discount_money);
        // state is static, so this assignment also sets the mode that every other DiscountView
        // uses in setData.
        state=SysHelper.getPromotionTagShowType(context);
        if(state==1){
            discountNum.setVisibility(VISIBLE);
        }else if(state==2){
            discountMoney.setVisibility(VISIBLE);
        }
    }

    //按展示类型显示折扣或金额
    public void setData(String discountRate, String money) {

        if (state == 1) {
            // The rate is shown only when it is strictly between 0 and 10: "8.5" becomes "8.5折",
            // while "0" or "10" hides the view.
            if (BaseParser.parseFloat(discountRate) < 10 && BaseParser.parseFloat(discountRate) > 0) {
                discountNum.setText(discountRate + "折");
                discountNum.setVisibility(VISIBLE);
            } else {
                discountNum.setVisibility(GONE);
            }
        } else if (state == 2 ) {
            // An empty money string hides the tag; any other value is shown as given.
            if (StringUtils.isEmpty(money)) {
                discountMoney.setVisibility(GONE);
            } else {
                discountMoney.setText(money);
                discountMoney.setVisibility(VISIBLE);
            }
        }
    }
}
