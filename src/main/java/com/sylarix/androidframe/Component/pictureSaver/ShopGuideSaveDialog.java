/*
 * Bottom-anchored chooser inflated from a layout resource, stretched to screen width over a
 * transparent window background. The save button passes the type given at construction to the
 * callback and leaves dismissing to it; without a callback, save just closes the dialog. Cancel
 * and an outside touch close it directly.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sylarix.androidframe.R;

/**
 * 屏幕底部的"保存图片 / 取消"选择框。点击保存时回调 {@link DialogShopGuideSave#settings}，
 * 由调用方完成保存并关闭对话框；点击取消直接关闭。
 */
public class ShopGuideSaveDialog extends Dialog implements View.OnClickListener {

    private String type;
    private DialogShopGuideSave dialogShopGuideSave;

    /**
     * @param type 调用方自定的类型标记，原样传回回调
     */
    public ShopGuideSaveDialog(Activity context, String type) {
        super(context, R.style.Dialog);
        this.type = type;
        // A transparent window background means only the layout's own views are drawn, without the
        // theme's window background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_save_photos);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is set to the full screen width in pixels, while the height is left as the
        // window attributes give it.
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.shopguide_save_tv).setOnClickListener(this);
        findViewById(R.id.shopguide_cancel_tv).setOnClickListener(this);
    }

    public ShopGuideSaveDialog setShopGuideSaveDialog(DialogShopGuideSave dialogShopGuideSave) {
        this.dialogShopGuideSave = dialogShopGuideSave;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shopguide_save_tv) {
            if (dialogShopGuideSave != null) {
                // The callback must call dismiss itself; MagnifyImageSaveTool does this before it
                // starts saving.
                dialogShopGuideSave.settings(this, type);
            } else {
                dismiss();
            }
        } else if (id == R.id.shopguide_cancel_tv) {
            dismiss();
        }
    }

    public interface DialogShopGuideSave {
        /**
         * 点击了保存
         */
        void settings(ShopGuideSaveDialog shopGuideSaveDialog, String type);
    }
}
