/*
 * A selectable delivery-option box that inflates its layout into itself and switches between a
 * checked look and an unchecked look. setCheck records the state and applies the look, while
 * toggleCheck changes only the look, so isChecked reflects the last setCheck call. It starts
 * unchecked.
 */
package app.zalletix.view.customView;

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

public class ShoppingCartDeliveryTypeView extends FrameLayout {
    private Context mContext;
    private TextView mTypeTextTv;
    private LinearLayout mDeliveryTypeLl;

    private boolean mIsCheck = false;//是否选中

    public ShoppingCartDeliveryTypeView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ShoppingCartDeliveryTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // Passing this as the parent attaches the layout straight to the FrameLayout, so the
        // returned view is this frame.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_shopping_cart_delivery_type_view, this);
        mTypeTextTv = view.findViewById(R.id.delivery_type_text_tv);
        mDeliveryTypeLl = view.findViewById(R.id.delivery_type_ll);
        // Applies the unchecked style at creation. mIsCheck is already false, so state and look
        // match.
        toggleCheck(false);
    }

    /**
     * Holds the icon from the last checked toggle. The unchecked branch clears the icon from the
     * text view but leaves this field set.
     */
    private Drawable drawable;

    /**
     * 选中
     */
    public void toggleCheck(boolean isCheck) {
        if (isCheck) {
            drawable = getResources().getDrawable(R.drawable.ic_gouxuan);
            // setCompoundDrawables draws nothing until bounds are set, so the bounds are set to
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());

            mTypeTextTv.setCompoundDrawables(drawable, null, null, null);
            // Puts a 5 dp gap between the check icon and the text.
            mTypeTextTv.setCompoundDrawablePadding(DimensUtil.dpToPixels(mContext, 5));
            mTypeTextTv.setTextColor(getResources().getColor(R.color.main_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_ff5252_corners_3));
        } else {
            // The unchecked branch removes the icon and switches to the grey-bordered background.
            mTypeTextTv.setCompoundDrawables(null, null, null, null);
            mTypeTextTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_dddddd_corners_3));
        }
    }

    public void setCheck(boolean isCheck) {
        // Calling toggleCheck directly would change the look without updating this field, leaving
        // isChecked out of step.
        mIsCheck = isCheck;
        toggleCheck(isCheck);
    }

    public boolean isChecked(){
        return mIsCheck;
    }

    public void setText(String text) {
        mTypeTextTv.setText(text);
    }
}
