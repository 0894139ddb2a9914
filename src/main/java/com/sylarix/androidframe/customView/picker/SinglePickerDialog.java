/*
 * Bottom-sheet single-choice dialog whose whole view tree is built in the constructor. A white
 * vertical root holds a title bar (cancel, weighted title, confirm), a divider and a 220 dp
 * `PickerView`. The window is transparent, full width and bottom-aligned. `setDatas` copies the
 * list into `datas` and into the picker, then resets the selection to 0. Confirm reads the
 * picker's index and looks it up in `datas`, so the choices must come through `setDatas` for
 * confirm to report anything.
 */
package com.sylarix.androidframe.customView.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏幕底部的单列选择框：顶部为取消、标题、确定，下面是 {@link PickerView}。
 * 点击确定时把选中的文字回调给 {@link OnSinglePickedListener} 并关闭。界面在代码中搭建。
 */
public class SinglePickerDialog extends Dialog {

    private final TextView titleTv;
    private final TextView confirmBtn;
    private final PickerView pickerView;
    private final List<String> datas = new ArrayList<>();
    private OnSinglePickedListener onSinglePickedListener;

    public SinglePickerDialog(Activity activity) {
        super(activity);
        // Must run before `setContentView`; Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 15 dp in pixels, e.g. 30 px at density 2.
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelBtn = createText(activity, "取消", 0xFF999999, padding);
        titleTv = createText(activity, "", 0xFF333333, padding);
        titleTv.setGravity(Gravity.CENTER);
        confirmBtn = createText(activity, "确定", 0xFF333333, padding);
        titleBar.addView(cancelBtn);
        // Width 0 with weight 1 gives the title all the space between the two buttons.
        titleBar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirmBtn);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(activity);
        divider.setBackgroundColor(0xFFEEEEEE);
        // At least 1 px high: density 1.5 truncates to 1, density 3 gives 3.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        pickerView = new PickerView(activity);
        root.addView(pickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * density)));
        setContentView(root);

        Window window = getWindow();
        // A transparent background drops the default dialog frame, so the white root spans the
        // full width set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = pickerView.getCurrentSelected();
                // An empty list or an out-of-range index sends no callback; the dialog still
                // closes.
                if (onSinglePickedListener != null && selected >= 0 && selected < datas.size()) {
                    onSinglePickedListener.onPicked(datas.get(selected));
                }
                dismiss();
            }
        });
    }

    private static TextView createText(Activity activity, String text, int color, int padding) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * Title text is empty until the caller sets it on this view.
     */
    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getConfirmBtn() {
        return confirmBtn;
    }

    public PickerView getPickerView() {
        return pickerView;
    }

    /**
     * 设置可选的文字，默认选中第一项
     */
    public void setDatas(List<String> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        pickerView.setData(datas);
        // Needed because `setData` keeps an old in-range index. For an empty list this returns
        // early, and the index is already 0.
        pickerView.setSelected(0);
    }

    public void setOnSinglePickedListener(OnSinglePickedListener onSinglePickedListener) {
        this.onSinglePickedListener = onSinglePickedListener;
    }

    public interface OnSinglePickedListener {
        void onPicked(String value);
    }
}
