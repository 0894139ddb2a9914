package com.sylarix.module.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;

import com.sylarix.module.R;

/**
 * Base of the app's dialogs, opened from an activity (kept in {@link #context}). A layout given
 * to the constructor becomes the content view. Subclasses call {@link #init()} when they are
 * ready, which runs {@link #initView()}, {@link #initData()} and {@link #setListener()}.
 * Subclasses that register themselves as click listener handle the clicks in {@link #onClick}.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    protected Activity context;

    public BaseDialog(Activity context) {
        super(context, R.style.dialog_common);
        this.context = context;
    }

    /**
     * @param layoutOrThemeResId 布局资源（作为内容）或样式资源（作为对话框主题）
     */
    public BaseDialog(Activity context, int layoutOrThemeResId) {
        super(context, isLayout(context, layoutOrThemeResId) ? R.style.dialog_common : layoutOrThemeResId);
        this.context = context;
        if (isLayout(context, layoutOrThemeResId)) {
            setContentView(layoutOrThemeResId);
        }
    }

    /**
     * @param layoutResID 内容布局
     * @param themeResId  对话框主题，0 为默认主题
     */
    public BaseDialog(Activity context, int layoutResID, int themeResId) {
        super(context, themeResId == 0 ? R.style.dialog_common : themeResId);
        this.context = context;
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
    }

    /**
     * Tells a layout id from a style id by the resource's type.
     */
    private static boolean isLayout(Activity context, int resId) {
        if (resId == 0 || context == null) {
            return false;
        }
        try {
            return "layout".equals(context.getResources().getResourceTypeName(resId));
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * 依次初始化控件、数据和监听
     */
    public void init() {
        initView();
        initData();
        setListener();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
