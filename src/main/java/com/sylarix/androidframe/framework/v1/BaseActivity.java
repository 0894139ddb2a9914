package com.sylarix.androidframe.framework.v1;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens. onCreate sets the content view from {@link #setLayoutResId()}, lets
 * the subclass bind its views ({@link #butterKnifeBind()}) and then calls the {@link #onCreate()}
 * hook. It also offers the status bar helper, the toolbar title, toasts, the request loading
 * dialog, a broadcast receiver, permission requests and the load-more state of list adapters.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements MvpView {
    private static final String TAG = "BaseActivity";

    protected Context mContext;
    protected Activity mActivity;
    /**
     * The state passed to onCreate, null on a fresh start.
     */
    protected Bundle mSavedInstanceState;

    private U1CityImmersion mImmersion;
    private DefaultRequestLoading mRequestLoading;
    private BroadcastReceiver mBroadcastReceiver;
    private boolean mGoAutoRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mSavedInstanceState = savedInstanceState;
        isLauncherTaskRoot(false);
        if (isFinishing()) {
            return;
        }
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (isRegisterAdjustPAN()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        int layoutResId = setLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
        butterKnifeBind();
        onCreate();
    }

    /**
     * A launcher screen started again on top of the running app (for example from the launcher
     * icon while the app is in the background) finishes at once, so the task comes back as it was.
     *
     * @param isTaskRoot true for the launcher screen
     */
    protected void isLauncherTaskRoot(boolean isTaskRoot) {
        if (!isTaskRoot || isTaskRoot()) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * @return true 时页面横屏显示
     */
    protected boolean isLandscape() {
        return false;
    }

    /**
     * @return true 时软键盘弹出采用平移窗口（adjustPan）
     */
    protected boolean isRegisterAdjustPAN() {
        return false;
    }

    /**
     * 页面被再次启动（onNewIntent）时调用，此时 getIntent() 已是新的 Intent
     */
    protected void newIntentDoSomething() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        newIntentDoSomething();
    }

    /**
     * @return 页面布局，0 表示由子类自己设置
     */
    protected int setLayoutResId() {
        return 0;
    }

    /**
     * 绑定控件，在设置布局之后、{@link #onCreate()} 之前调用
     */
    protected void butterKnifeBind() {
    }

    /**
     * 页面初始化，布局已设置、控件已绑定
     */
    protected abstract void onCreate();

    /**
     * 设置状态栏样式，子类按需调用 {@link #getImmersion()}
     */
    public void setImmersion() {
    }

    public U1CityImmersion getImmersion() {
        if (mImmersion == null) {
            mImmersion = new U1CityImmersion(this);
        }
        return mImmersion;
    }

    /**
     * 设置标题栏：标题写入 toolbar 中的 toolbar_title（没有时用 Toolbar 自己的标题），
     * 返回键关闭页面
     */
    public void setU1cityBaseToolBar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            toolbar.setTitle("");
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    /**
     * 关闭页面，带返回动画
     */
    public void finishAnimation() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * @param animation 是否使用进入动画
     */
    public void startActivity(Intent intent, boolean animation) {
        super.startActivity(intent);
        if (animation) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * @param animation 是否使用进入动画
     */
    public void startActivityForResult(Intent intent, int requestCode, boolean animation) {
        super.startActivityForResult(intent, requestCode);
        if (animation) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showToast(int messageId) {
        ToastUtil.showToast(this, messageId);
    }

    public void showToastLong(String message) {
        ToastUtil.showToastLong(this, message);
    }

    @Override
    public void showRequestLoading() {
        if (isFinishing()) {
            return;
        }
        if (mRequestLoading == null) {
            mRequestLoading = new DefaultRequestLoading(this);
        }
        if (!mRequestLoading.isShowing()) {
            mRequestLoading.show();
        }
    }

    @Override
    public void dismissRequestLoading() {
        if (mRequestLoading != null && mRequestLoading.isShowing()) {
            mRequestLoading.dismiss();
        }
    }

    /**
     * 请求结束时停止加载（与 {@link #dismissRequestLoading()} 相同）
     */
    public void stopLoading() {
        dismissRequestLoading();
    }

    /**
     * Request errors are only logged here; the callers show their own message.
     */
    @Override
    public void onRequestError(String errStr) {
        Log.w(TAG, "request error: " + errStr);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 注册广播接收，收到时回调 {@link #onReceiveBroadCast(Context, Intent)}；页面销毁时注销。
     * 再次调用会替换之前的过滤器。
     */
    public void setIntentFilter(IntentFilter filter) {
        unregisterBroadcast();
        if (filter == null) {
            return;
        }
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter);
        }
    }

    protected void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregisterBroadcast() {
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "receiver was not registered", e);
            }
            mBroadcastReceiver = null;
        }
    }

    /**
     * 请求权限
     *
     * @param permissionGroups 权限组，如 {@link com.sylarix.androidframe.permission.PermissionGroup#CAMERA}
     */
    public void requestPermission(OnPermissionListener listener, String[]... permissionGroups) {
        new U1CityPermission.Builder(this).setListener(listener).build().request(permissionGroups);
    }

    /**
     * 根据总数更新列表的加载更多状态：已全部加载时结束加载更多（只有一页时隐藏底部），
     * 否则本页加载完成
     *
     * @param total    服务端总条数
     * @param pageSize 每页条数
     */
    public void checkLoadMore(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        LoadMoreChecker.check(isRefresh, adapter, total, pageSize);
    }

    /**
     * 标记需要在回到页面时自动刷新
     */
    public void autoRefresh() {
        mGoAutoRefresh = true;
    }

    /**
     * 自动刷新已完成
     */
    public void autoRefreshSuccess() {
        mGoAutoRefresh = false;
    }

    public boolean isGoAutoRefresh() {
        return mGoAutoRefresh;
    }

    @Override
    protected void onDestroy() {
        unregisterBroadcast();
        dismissRequestLoading();
        super.onDestroy();
    }
}
