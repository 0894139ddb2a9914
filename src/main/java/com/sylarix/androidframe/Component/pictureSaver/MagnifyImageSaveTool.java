/*
 * Builds a full-screen image browser from a list of picture urls and lets the user save any page
 * to the system gallery. setDatas must run first: it fills the shared urls list and clamps
 * position, and setShowDown reads both to build one PhotoView per url inside a HackyViewPager with
 * a "current/total" label. A tap on an image closes the dialog and notifies the DismissListener. A
 * long press finds the host Activity and opens ShopGuideSaveDialog. On confirm, the bitmap is
 * fetched through WelreVioImageLoader, inserted into MediaStore on a background thread, and the
 * result is shown in a toast.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片放大查看并保存的工具。
 * <p>
 * 先用 {@link #setDatas} 设置图片列表（取每项的 picUrl）和起始位置，再用 {@link #setShowDown} 以点击的控件为起点
 * 放大显示全屏浏览框：左右滑动切换，底部显示"当前/总数"，点击图片关闭，长按弹出保存选择框，保存到系统相册。
 */
public class MagnifyImageSaveTool {

    /**
     * Duration in milliseconds of the scale-and-fade entrance animation.
     */
    private static final long SHOW_ANIM_DURATION = 250;

    /**
     * Set by setDatas; setShowDown uses the clicked view's context when this is still null.
     */
    private Context context;
    /**
     * Holds one entry per input model, in the same order, so page indexes match the caller's list
     * indexes.
     */
    private List<String> urls = new ArrayList<>();
    private int position;
    private DismissListener dismissListener;

    /**
     * @param datas    图片列表，每项的 picUrl 为图片地址
     * @param position 起始显示的位置，超出范围时从第一张开始
     */
    public void setDatas(Context context, List<BaseModel> datas, int position) {
        this.context = context;
        // Clearing first makes a second setDatas call replace the previous list instead of
        // appending to it.
        urls.clear();
        if (datas != null) {
            for (BaseModel model : datas) {
                // A null model keeps a null entry instead of being skipped, so the start position
                // still points at the intended item.
                urls.add(model == null ? null : model.getPicUrl());
            }
        }
        // An out-of-range start falls back to 0. For example, 3 items with position 5 or -1 open
        // on the first image, and an empty list also gives 0.
        this.position = position >= 0 && position < urls.size() ? position : 0;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 显示浏览框，放大动画从 view 的中心开始。没有图片时不显示。
     */
    public void setShowDown(View view) {
        // The context from setDatas is preferred, then the anchor view's context; with neither,
        // nothing is shown.
        Context ctx = context != null ? context : (view != null ? view.getContext() : null);
        if (ctx == null || urls.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);

        HackyViewPager pager = new HackyViewPager(ctx);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indexTv = new TextView(ctx);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 30dp to pixels; for example, density 3.0 gives a 90px gap above the bottom
        // edge.
        indexParams.bottomMargin = (int) (30 * ctx.getResources().getDisplayMetrics().density);
        root.addView(indexTv, indexParams);

        final List<View> pages = new ArrayList<>();
        // Every page is built up front, and the adapter only attaches these views. Because url is
        // final, each listener captures its own address.
        for (final String url : urls) {
            PhotoView photoView = new PhotoView(ctx);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A single tap on any page closes the whole browser, which then fires the dismiss
            // listener.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View v, float x, float y) {
                    dialog.dismiss();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The save dialog needs an Activity, so the view's context is unwrapped. If no
                    // Activity is found, the long press is still consumed but nothing opens.
                    Context c = v.getContext();
                    Activity activity = findActivity(c);
                    if (activity != null) {
                        setSaveDialog(activity, url);
                    }
                    return true;
                }
            });
            WelreVioImageLoader.getInstance().loadImage(url, photoView);
            pages.add(photoView);
        }
        pager.setAdapter(new PhotosPagerAdapter(pager, pages));
        // Keeps the label in step with swipes; the index is zero-based, so the first page shows
        // "1/N".
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indexTv.setText((index + 1) + "/" + pages.size());
            }
        });
        pager.setCurrentItem(position);
        // The label is also set here by hand, so it is correct on first show whether or not
        // selecting the starting page is reported.
        indexTv.setText((position + 1) + "/" + pages.size());

        dialog.setContentView(root);
        // Setting the layout after setContentView stretches the dialog window to the full screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Closing by an image tap or by the back key both end here, so the caller's
        // DismissListener hears every close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
            }
        });
        dialog.show();
        // Runs on the content root after show(); the clicked view supplies the zoom origin.
        startShowAnimation(root, view);
    }

    /**
     * 弹出保存选择框，确认后把 url 对应的图片保存到系统相册。
     */
    public void setSaveDialog(final Activity activity, final String url) {
        // Nothing is shown on a missing or finishing Activity, because a dialog cannot be attached
        // to it then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The "photo" tag is handed back to the callback but not read here. Confirming dismisses
        // the chooser before the save starts.
        new ShopGuideSaveDialog(activity, "photo")
                .setShopGuideSaveDialog(new ShopGuideSaveDialog.DialogShopGuideSave() {
                    @Override
                    public void settings(ShopGuideSaveDialog dialog, String type) {
                        dialog.dismiss();
                        saveImageToGallery(activity, url);
                    }
                })
                .show();
    }

    /**
     * 从 anchor 的中心放大并淡入显示
     */
    private static void startShowAnimation(View root, View anchor) {
        // By default the pivot is the root's own centre (relative 0.5); an anchor replaces it with
        // absolute coordinates.
        float pivotX = 0.5f;
        float pivotY = 0.5f;
        int type = ScaleAnimation.RELATIVE_TO_SELF;
        // A missing or zero-width anchor keeps the default centre pivot.
        if (anchor != null && anchor.getWidth() > 0) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Example: an anchor at screen (100, 400) sized 200x100 gives pivot (200, 450),
            // applied as absolute coordinates in the root.
            pivotX = location[0] + anchor.getWidth() / 2f;
            pivotY = location[1] + anchor.getHeight() / 2f;
            type = ScaleAnimation.ABSOLUTE;
        }
        AnimationSet set = new AnimationSet(true);
        // Scales from 30% to full size on both axes while fading alpha from 0 to 1. The set's
        // duration applies to both children.
        set.addAnimation(new ScaleAnimation(0.3f, 1f, 0.3f, 1f, type, pivotX, type, pivotY));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(SHOW_ANIM_DURATION);
        root.startAnimation(set);
    }

    /**
     * 下载图片并插入系统相册，完成后提示结果。
     */
    private static void saveImageToGallery(Context context, String url) {
        // The application context is used so the asynchronous callbacks keep no Activity reference
        // after the dialog closes.
        final Context appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(appContext, "图片地址为空");
            return;
        }
        // Captured here so the background thread can post its toast back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        WelreVioImageLoader.getInstance().getBitmap(appContext, url, new ImageBitmapListener() {
            @Override
            public void getBitmapSuccess(String imageUrl, final Bitmap bitmap) {
                // insertImage encodes and writes the bitmap, so it runs on a new thread instead of
                // in the loader callback.
                new Thread() {
                    @Override
                    public void run() {
                        String inserted = null;
                        try {
                            // insertImage returns the new content URI string or null. A
                            // RuntimeException is treated like null, and the title is made from
                            // the current time.
                            inserted = MediaStore.Images.Media.insertImage(appContext.getContentResolver(),
                                    bitmap, "IMG_" + System.currentTimeMillis(), "");
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        final boolean saved = inserted != null;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(appContext, saved ? "已保存到手机相册" : "保存图片失败");
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void getBitmapError(String imageUrl) {
                ToastUtil.showToast(appContext, "保存图片失败");
            }
        });
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until an Activity appears. It returns
     * null when the chain reaches a context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Called after the browser dialog has been dismissed.
     */
    public interface DismissListener {
        void dismiss();
    }
}
