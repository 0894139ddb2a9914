/*
 * Bottom sheet built in code with three full-width rows. The camera and gallery rows dismiss the
 * dialog and then call the matching PictureTaker method, which launches the system activity.
 * Cancel goes through cancel(), so the cancel row, the back key and an outside touch all reach the
 * one OnCancelListener registered in the constructor. That listener passes cancelTv to the
 * caller's listener. The public setOnCancelListener takes a View.OnClickListener, so it overloads
 * Dialog's own method rather than replacing it.
 */
package com.sylarix.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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

/**
 * 屏幕底部的"拍照 / 从相册选择 / 取消"选择框，选择后交给 {@link PictureTaker} 处理。界面在代码中搭建。
 */
public class PictureTakeDialog extends Dialog implements View.OnClickListener {

    /**
     * Row height in dp, converted with the screen density; for example, density 3.0 gives 150px
     * per row.
     */
    private static final int ITEM_HEIGHT_DP = 50;

    private PictureTaker pictureTaker;
    private TextView cameraTv;
    private TextView galleryTv;
    private TextView cancelTv;
    /**
     * The caller's cancel hook, called with cancelTv as the view whether cancel came from the row,
     * the back key or an outside touch.
     */
    private View.OnClickListener onCancelListener;

    public PictureTakeDialog(Activity context, PictureTaker pictureTaker) {
        super(context);
        this.pictureTaker = pictureTaker;
        // Must run before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey root shows through the gaps between the white rows, forming a thin divider and
        // a wider band above cancel.
        root.setBackgroundColor(0xFFF2F2F2);

        cameraTv = createItem(context, "拍照");
        galleryTv = createItem(context, "从相册选择");
        cancelTv = createItem(context, "取消");
        int itemHeight = (int) (ITEM_HEIGHT_DP * density);
        root.addView(cameraTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        LinearLayout.LayoutParams galleryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        // Half a dp, rounded down but at least 1px, so density 1.0, which casts to 0, still gets a
        // visible 1px line.
        galleryParams.topMargin = Math.max(1, (int) (0.5f * density));
        root.addView(galleryTv, galleryParams);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        cancelParams.topMargin = (int) (8 * density);
        root.addView(cancelTv, cancelParams);
        setContentView(root);

        Window window = getWindow();
        // The transparent background leaves only the rows visible. setLayout after setContentView
        // makes the sheet full width and only as tall as its rows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        cameraTv.setOnClickListener(this);
        galleryTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        // 返回键或点击外部关闭也算取消
        super.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onCancelListener != null) {
                    onCancelListener.onClick(cancelTv);
                }
            }
        });
    }

    /**
     * 用户取消选择（点击取消、返回键或点击外部）时回调
     */
    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onClick(View v) {
        if (v == cameraTv) {
            // The dialog is dismissed before the camera or gallery activity is launched.
            dismiss();
            pictureTaker.takePhoto();
        } else if (v == galleryTv) {
            dismiss();
            pictureTaker.takeGallery();
        } else if (v == cancelTv) {
            // cancel() is used rather than dismiss() so that the cancel listener fires.
            cancel();
        }
    }

    private static TextView createItem(Activity context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(0xFF333333);
        item.setBackgroundColor(Color.WHITE);
        return item;
    }
}
