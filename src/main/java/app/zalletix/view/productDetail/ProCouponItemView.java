package app.zalletix.view.productDetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * One coupon chip of the product detail's coupon row (e.g. "10元代金券"): a single line of small
 * red text in a coupon-shaped background.
 */
public class ProCouponItemView extends AppCompatTextView {

    public ProCouponItemView(Context context) {
        this(context, null);
    }

    public ProCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(11);
        setTextColor(Color.parseColor("#ff3722"));
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setBackgroundResource(R.drawable.bg_pro_detail_coupon_item);
        int horizontal = DimensUtil.dpToPixels(context, 8);
        int vertical = DimensUtil.dpToPixels(context, 2);
        setPadding(horizontal, vertical, horizontal, vertical);
    }
}
