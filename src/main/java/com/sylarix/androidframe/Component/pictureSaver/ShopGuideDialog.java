/*
 * Full-screen black dialog showing one zoomable image, built in code. setQRString passes the url
 * to WelreVioImageLoader to fill the PhotoView. setShopGuideDialog stores the callback that both
 * the image long press and the top-right label forward to, each passing this dialog. A single tap
 * on the image dismisses it. The callback can be set before or after show, because the listeners
 * read the field only when they fire.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 全屏查看导购的图片（如二维码），可缩放。点击图片关闭；长按图片或点击右上角"更多"交给
 * {@link DialogShopGuide} 处理（通常弹出保存图片）。界面在代码中搭建。
 */
public class ShopGuideDialog extends Dialog {

    /**
     * Created in the constructor, so setQRString can be called any time after construction.
     */
    private PhotoView photoView;
    private DialogShopGuide dialogShopGuide;

    public ShopGuideDialog(Activity context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Used to turn the label's 15dp padding into pixels.
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added first so it lies underneath the label, which a FrameLayout draws on top in the
        // corner.
        root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView moreTv = new TextView(context);
        moreTv.setText("更多");
        moreTv.setTextColor(Color.WHITE);
        moreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Example: density 2.0 gives 30px of padding on every side, which widens the label's touch
        // area.
        int padding = (int) (15 * density);
        moreTv.setPadding(padding, padding, padding, padding);
        root.addView(moreTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        setContentView(root);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);

        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no callback the long press does nothing, but it is still consumed by
                // returning true.
                if (dialogShopGuide != null) {
                    dialogShopGuide.longClick(ShopGuideDialog.this);
                }
                return true;
            }
        });
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogShopGuide != null) {
                    dialogShopGuide.settings(ShopGuideDialog.this);
                }
            }
        });
    }

    /**
     * Returns this for chaining, e.g. new
     * ShopGuideDialog(a).setShopGuideDialog(cb).setQRString(url).show().
     */
    public ShopGuideDialog setShopGuideDialog(DialogShopGuide dialogShopGuide) {
        this.dialogShopGuide = dialogShopGuide;
        return this;
    }

    /**
     * 设置要显示的图片地址
     */
    public ShopGuideDialog setQRString(String url) {
        WelreVioImageLoader.getInstance().loadImage(url, photoView);
        return this;
    }

    /**
     * longClick comes from a long press on the image; settings comes from the top-right label.
     */
    public interface DialogShopGuide {
        void longClick(ShopGuideDialog dialog);

        void settings(ShopGuideDialog dialog);
    }
}
