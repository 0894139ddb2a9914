/*
 * Selectable delivery-option tile. It shows one text inside a bordered box and switches between a
 * checked style (check icon on the left with 5 dp padding, main-color text, red-bordered
 * background) and an unchecked style (no icon, light text, grey border). mIsCheck holds the
 * selection. setCheck updates both the flag and the look, while toggleCheck changes only the look.
 */
package app.zalletix.view.bargain.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;

public class DeliveryTypeView extends FrameLayout {


    private Context mContext;
    private boolean mIsCheck = false;
    private TextView mTypeTextTv;
    private LinearLayout mDeliveryTypeLl;
    private Drawable drawable;


    public DeliveryTypeView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DeliveryTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * 初始化控件和默认属性
     */
    private void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delivery_type_view, this);

        mTypeTextTv = (TextView)view.findViewById(R.id.delivery_type_text_tv);

        mDeliveryTypeLl = (LinearLayout)view.findViewById(R.id.delivery_type_ll);

        // The tile starts in the unchecked style, which matches mIsCheck being false.
        toggleCheck(false);
    }

    /**
     * This changes appearance only and leaves mIsCheck untouched. Calling it directly can put the
     * look out of step with isChecked; setCheck keeps the two together.
     */
    public void toggleCheck(boolean b){
        if (b){
            drawable = getResources().getDrawable(R.drawable.ic_gouxuan);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is given its
            // minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTypeTextTv.setCompoundDrawables(drawable,null,null,null);
            mTypeTextTv.setCompoundDrawablePadding(DimensUtil.dpToPixels(mContext,5));
            mTypeTextTv.setTextColor(getResources().getColor(R.color.main_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_ff5252_corners_3));
        }else {
            // Unchecked removes the icon but leaves the 5 dp drawable padding in place.
            mTypeTextTv.setCompoundDrawables(null,null,null,null);
            mTypeTextTv.setTextColor(getResources().getColor(R.color.light_text_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_dddddd_corners_3));
        }
    }

    public void setCheck(boolean check) {
        this.mIsCheck = check;
        toggleCheck(mIsCheck);

    }

    public boolean isChecked(){
        return mIsCheck;
    }

    public void setText(String text){
        mTypeTextTv.setText(text);
    }
}
