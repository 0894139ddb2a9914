package com.sylarix.module.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the older screens that are built from a title layout above a content layout:
 * {@code super.onCreate(savedInstanceState, layoutResId, titleLayoutResId)} sets both, then
 * {@link #initView()} and {@link #initData()} run. Everything else comes from the app's
 * {@link com.sylarix.androidframe.framework.v1.BaseActivity}.
 */
public abstract class BaseActivity extends com.sylarix.androidframe.framework.v1.BaseActivity {

    /**
     * @param layoutResId      内容布局
     * @param titleLayoutResId 标题布局，显示在内容上方；0 表示没有标题
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleLayoutResId) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (titleLayoutResId != 0) {
            getLayoutInflater().inflate(titleLayoutResId, root, true);
        }
        if (layoutResId != 0) {
            View content = getLayoutInflater().inflate(layoutResId, root, false);
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
        initView();
        initData();
    }

    @Override
    protected void onCreate() {
    }

    /**
     * 布局设置后初始化控件
     */
    public void initView() {
    }

    /**
     * 控件初始化后加载数据
     */
    public void initData() {
    }

    /**
     * 开始加载，显示加载框
     */
    public void startLoading() {
        showRequestLoading();
    }

    /**
     * Permission results forwarded by a screen to whoever asked.
     */
    public interface PermissionResultListener {
        /**
         * grantResults 取值：PackageManager.PERMISSION_DENIED 或 PackageManager.PERMISSION_GRANTED
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
