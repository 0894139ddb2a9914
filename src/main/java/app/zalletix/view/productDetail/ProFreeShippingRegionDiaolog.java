/*
 * A bottom-anchored dialog that lists discount names as plain text rows under a title that can be
 * set, and closes from its close icon. The constructor sizes the window to the display's full
 * width and a third of its height, then runs init to find the list container and the title view.
 * setData and setTitle rely on that lookup having run first.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;

import com.sylarix.module.widget.BaseDialog;

import java.util.List;

public class ProFreeShippingRegionDiaolog extends BaseDialog implements View.OnClickListener {

    private LinearLayout llytFreeshippingRegionList;
    private TextView     tvTitle;

    public ProFreeShippingRegionDiaolog(Activity context) {
        super(context, R.layout.dialog_pro_freeshippingregion, R.style.dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);

        // setData builds its row TextViews and reads colours from this context.
        this.context = context;

        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes         = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        // Integer division floors the result: a 1920-pixel display gives 640, and 1000 gives 333.
        attributes.height = defaultDisplay.getHeight() * 1 / 3;

        getWindow().setAttributes(attributes);
        init();
    }

    @Override
    public void init() {
        super.init();
        findViewById(R.id.iv_close).setOnClickListener(this);
        llytFreeshippingRegionList = findViewById(R.id.llytFreeshippingRegionList);
        tvTitle = findViewById(R.id.tvTitle);
    }

    public void setData(List<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean> promotionDiscountList) {
        // Clearing first makes each call replace the rows rather than append to them; an empty
        // list leaves the container empty.
        llytFreeshippingRegionList.removeAllViews();
        for (int i = 0; i < promotionDiscountList.size(); i++) {
            TextView tvTip = new TextView(context);
            tvTip.setText(promotionDiscountList.get(i).getDiscountName());
            tvTip.setTextColor(context.getResources().getColor(R.color.light_text_color));
            tvTip.setTextSize(14f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 15 is in pixels, not dp, so the gap between rows shrinks on dense screens.
            layoutParams.setMargins(0,15,0,0);
            tvTip.setLayoutParams(layoutParams);
            llytFreeshippingRegionList.addView(tvTip);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }



    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so other ids fall through.
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }
}
