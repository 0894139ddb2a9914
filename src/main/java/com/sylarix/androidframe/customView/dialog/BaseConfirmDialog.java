/*
 * Builds a confirm dialog on top of BaseDialog from a fixed layout that holds a content frame,
 * cancel and confirm buttons and two divider views, and sizes its window in the constructor.
 * Callers place their own view into the frame with setBaseDialogContentView and style or wire the
 * buttons through the setters. All view fields are filled once in the constructor, so every setter
 * and getter can be used as soon as the object exists.
 */
package com.sylarix.androidframe.customView.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

public class BaseConfirmDialog extends BaseDialog {
    private FrameLayout contentFl;
    private Button confirmBtn;
    private Button cancelBtn;
    private View line;
    private View div;

    public BaseConfirmDialog(Activity context) {
        // Uses 310 as the default width, passed on to the two-argument constructor.
        this(context,310);
    }

    public BaseConfirmDialog(Activity context, float width) {
        super(context);
        setCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_confirm, null);
        setContentView(view);
        contentFl = (FrameLayout) view.findViewById(R.id.dialog_base_confirm_content_fl);
        cancelBtn = (Button) view.findViewById(R.id.dialog_base_cancel_btn);
        confirmBtn = (Button) view.findViewById(R.id.dialog_base_confirm_btn);
        line = view.findViewById(R.id.view_line);
        div = view.findViewById(R.id.div);
        // The window width comes from the width argument converted by DimensUtil.dpToPixels, and
        // the height wraps the content; with the one-argument constructor the value converted is
        // 310.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DimensUtil.dpToPixels(context, width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setBaseDialogContentView(View view) {
        // Clearing first means each call leaves only the given view in the frame.
        contentFl.removeAllViews();
        contentFl.addView(view);
    }

    public void setBaseDialogContentView(int layoutResId) {
        // Inflates straight into the frame without clearing it, so children from earlier calls
        // stay and the new layout is added after them.
        LayoutInflater.from(getContext()).inflate(layoutResId, contentFl);
    }

    public void setButtonTextSize(float size) {
        cancelBtn.setTextSize(size);
        confirmBtn.setTextSize(size);
    }

    public View getDiv() {
        return div;
    }

    public Button getConfirmBtn() {
        return confirmBtn;
    }

    public Button getCancelBtn() {
        return cancelBtn;
    }

    public View getLine() {
        return line;
    }

    @Override
    public void onClick(View v) {

    }

    public void setConfirmTextColor(int confirmTextColor) {
        confirmBtn.setTextColor(confirmTextColor);
    }

    public void setCancelTextColor(int cancelTextColor) {
        cancelBtn.setTextColor(cancelTextColor);
    }

    /**
     * The Drawable overloads and the int color overloads both replace the button's current
     * background, so whichever is called last wins.
     */
    public void setConfirmTextBg(Drawable drawable) {
        confirmBtn.setBackground(drawable);
    }

    public void setCancelTextBg(Drawable drawable) {
        cancelBtn.setBackground(drawable);
    }

    public void setConfirmTextBg(int color) {
        confirmBtn.setBackgroundColor(color);
    }

    public void setCancelTextBg(int color) {
        cancelBtn.setBackgroundColor(color);
    }

    public void setConfirmText(String str) {
        confirmBtn.setText(str);
    }

    public void setCancelText(String str) {
        cancelBtn.setText(str);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // Each call replaces the button's previous listener, since a View holds only one click
        // listener.
        confirmBtn.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

}
