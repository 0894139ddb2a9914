/*
 * Shows a full-width popup that lists coupon menu entries and checks the entry whose value equals
 * the current coupon type. Callers build it once with an item-click listener, then call show with
 * an anchor, the entries and the type. show stores the type before handing the entries to the
 * adapter, so each row's binding compares against it. A white footer strip with an image closes
 * the popup when tapped, and from API 24 the height is cut to the space below the anchor.
 */
package app.zalletix.view.coupon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponMenuPop extends PopupWindow {
    private Context mContext;
    private CouponTypeAdapter couponTypeAdapter;
    private int mCouponType;

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height becomes the screen height minus the anchor's visible bottom. For
        // example, a 1920 px screen with an anchor bottom at 300 gives 1620 px, so the popup
        // covers only the area below the anchor. Below API 24 it keeps MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }


    public CouponMenuPop(Context context, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_type, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background drawable is set together with focusable. Outside touches are switched off,
        // so they don't dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        RecyclerView rv = root.findViewById(R.id.coupon_type_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        rv.addItemDecoration(divider);
        // The adapter starts with no rows, and show supplies them.
        couponTypeAdapter = new CouponTypeAdapter(null);
        rv.setAdapter(couponTypeAdapter);
        // Item clicks go straight to the caller's listener, and the popup doesn't dismiss itself
        // here.
        couponTypeAdapter.setOnItemClickListener(onItemClickListener);
        LinearLayout layout = new LinearLayout(mContext);
        // The footer strip is 20 dp tall. It uses RecyclerView.LayoutParams because it sits inside
        // the list as the adapter footer.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(20));
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.parseColor("#ffffff"));
        ImageView image = new ImageView(mContext);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(imgParams);
        image.setBackgroundResource(R.drawable.ic_vouchers_type_pic);
        layout.addView(image);
        couponTypeAdapter.addFooterView(layout);

        // Tapping the footer strip closes the popup from inside the list.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View view, ArrayList<CouponMenuBean> data, int couponType) {
        // For a null or empty list nothing is shown, and mCouponType keeps its old value.
        if (data == null || data.size() == 0) {
            return;
        }
        // The type is set before setNewData, so rows bound by that call already compare against
        // the new type.
        this.mCouponType = couponType;
        couponTypeAdapter.setNewData(data);
        showAsDropDown(view);
    }

    private class CouponTypeAdapter extends BaseQuickAdapter<CouponMenuBean, BaseViewHolder> {

        public CouponTypeAdapter(List<CouponMenuBean> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponMenuBean item) {
            CheckedTextView checkedTextView = helper.getView(R.id.content);
            checkedTextView.setText(item.getName());
            // A row is checked whenever its value equals mCouponType. If none match, no row is
            // checked, and if several share the value, all of them are checked.
            checkedTextView.setChecked(mCouponType == item.getValue());
        }
    }
}
