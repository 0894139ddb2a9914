/*
 * Turns the fragment lifecycle into a small set of hooks for screen subclasses and implements
 * MvpView for their presenters. Every lifecycle callback that can change visibility passes through
 * dispatchVisibility, which keeps mVisible in step and fires the load, visible and invisible hooks
 * only when visibility changes. The class also ties two resources to the lifecycle: a loading
 * dialog built on first use and dismissed with the view, and an optional broadcast receiver
 * unregistered in onDestroy. Status bar and navigation calls go through the host activity when it
 * is a BaseActivity, with plain fallbacks otherwise.
 */
package com.sylarix.androidframe.framework.v1;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the app's fragments. onCreateView inflates {@link #setLayoutResId()} into
 * {@link #mRootView} and lets the subclass bind its views; onViewCreated calls the
 * {@link #onViewCreated()} hook. Loading is lazy: {@link #lazyLoadData()} runs the first time the
 * fragment is visible (resumed, its user-visible hint set and not hidden) after its view was
 * created, and {@link #onVisible()} / {@link #onInvisible()} follow each change of visibility.
 */
public abstract class BaseFragment extends RxFragment implements MvpView {
    private static final String TAG = "BaseFragment";

    protected Context mContext;
    protected Activity mActivity;
    protected View mRootView;
    /**
     * True until the fragment has been shown once (cleared right after {@link #lazyLoadData()}).
     */
    protected boolean mIsFirstVisite = true;

    /**
     * Visibility state read by dispatchVisibility: mViewCreated holds between onViewCreated and
     * onDestroyView, mDataLoaded once lazyLoadData ran for the current view, and mVisible is the
     * last visibility reported to the hooks.
     */
    private boolean mViewCreated;
    private boolean mDataLoaded;
    private boolean mVisible;
    private BroadcastReceiver mBroadcastReceiver;
    private DefaultRequestLoading mRequestLoading;
    private boolean mGoAutoRefresh;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept as the fallback of getContextOrApp; mActivity is only set when the attach context
        // is an Activity.
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutResId(), container, false);
        butterKnifeBind(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the hook and the dispatch, so a fragment that is already resumed and visible
        // loads its data as soon as its view exists.
        mViewCreated = true;
        onViewCreated();
        dispatchVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        // Reports invisible before unbinding, so onInvisible can still use bound views; clearing
        // mViewCreated afterwards stops a later hint or hidden change from reporting visible
        // without a view.
        if (mVisible) {
            mVisible = false;
            onInvisible();
        }
        butterKnifeUnBind();
        dismissRequestLoading();
        mViewCreated = false;
        // A new view has no data yet, so the next visible view loads again.
        mDataLoaded = false;
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        unregisterBroadcast();
        super.onDestroy();
    }

    private void dispatchVisibility() {
        // Example: in a pager, a resumed page off screen has its hint false and stays invisible;
        // when it is swiped in, setUserVisibleHint(true) makes all four true, and on its first
        // showing it loads.
        boolean visible = mViewCreated && isResumed() && getUserVisibleHint() && !isHidden();
        // Lifecycle calls often repeat the same state (onViewCreated then onResume), so nothing
        // fires unless the value flips.
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            // Runs on every change to visible, before any loading.
            setImmersion();
            if (!mDataLoaded) {
                // Set before lazyLoadData so a visibility change triggered inside it cannot start
                // a second load. mIsFirstVisite is cleared only afterwards, so the first
                // lazyLoadData reads true; after the view is recreated mDataLoaded is reset but
                // mIsFirstVisite stays false, so the reload reads false.
                mDataLoaded = true;
                lazyLoadData();
                mIsFirstVisite = false;
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * @return 页面布局
     */
    protected abstract int setLayoutResId();

    /**
     * 绑定控件，布局加载后调用
     */
    protected void butterKnifeBind(View rootView) {
    }

    /**
     * 解绑控件，视图销毁时调用
     */
    protected void butterKnifeUnBind() {
    }

    /**
     * 视图创建完成
     */
    protected abstract void onViewCreated();

    /**
     * 第一次可见时加载数据
     */
    protected abstract void lazyLoadData();

    /**
     * 每次变为可见
     */
    protected void onVisible() {
    }

    /**
     * 每次变为不可见
     */
    protected void onInvisible() {
    }

    /**
     * 可见时设置状态栏样式，子类按需调用 {@link #getImmersion()}
     */
    public void setImmersion() {
    }

    /**
     * 所在页面的状态栏设置
     */
    public U1CityImmersion getImmersion() {
        // A BaseActivity host hands out its shared instance, so title bars are fitted once per
        // activity; otherwise each call builds a new instance that does not remember views it
        // already fitted.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getImmersion();
        }
        return new U1CityImmersion(activity);
    }

    /**
     * @param animation 是否使用进入动画
     */
    public void startActivity(Intent intent, boolean animation) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivity(intent, animation);
        } else {
            // Plain start without the animation choice when the host is not a BaseActivity.
            startActivity(intent);
        }
    }

    /**
     * 关闭所在的页面
     */
    public void finish() {
        FragmentActivity activity = getActivity();
        // Does nothing once the fragment is detached.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getContextOrApp(), message);
    }

    @Override
    public void showToast(int messageId) {
        ToastUtil.showToast(getContextOrApp(), messageId);
    }

    public void showToastLong(String message) {
        ToastUtil.showToastLong(getContextOrApp(), message);
    }

    @Override
    public void showRequestLoading() {
        FragmentActivity activity = getActivity();
        // A dialog needs a live activity. The dialog is built on first use and reused, the
        // isShowing check keeps it from being shown twice, and onDestroyView dismisses it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mRequestLoading == null) {
            mRequestLoading = new DefaultRequestLoading(activity);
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
     * 注册广播接收，收到时回调 {@link #onReceiveBroadCast(Context, Intent)}；fragment 销毁时注销。
     * 再次调用会替换之前的过滤器。
     */
    public void setIntentFilter(IntentFilter filter) {
        // Unregistering first means a null filter simply removes the current receiver.
        unregisterBroadcast();
        Context context = getContextOrApp();
        if (filter == null || context == null) {
            return;
        }
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        // RECEIVER_NOT_EXPORTED exists from API 33, so older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mBroadcastReceiver, filter);
        }
    }

    protected void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregisterBroadcast() {
        if (mBroadcastReceiver != null) {
            Context context = getContextOrApp();
            if (context != null) {
                // The exception is thrown when the receiver is no longer registered; it is logged,
                // and the reference is cleared either way so the next registration starts from
                // nothing.
                try {
                    context.unregisterReceiver(mBroadcastReceiver);
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "receiver was not registered", e);
                }
            }
            mBroadcastReceiver = null;
        }
    }

    private Context getContextOrApp() {
        // getContext() is null while the fragment is detached; the context saved in onAttach is
        // used then.
        return getContext() != null ? getContext() : mContext;
    }

    /**
     * 根据总数更新列表的加载更多状态，见 {@link BaseActivity#checkLoadMore}
     */
    public void checkLoadMore(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        // Example with pageSize 10 and total 25: a refresh finds 25 > 10 and calls
        // loadMoreComplete; after the next pages, 20 loaded rows are still below 25, and at 25
        // loadMoreEnd(false) runs.
        LoadMoreChecker.check(isRefresh, adapter, total, pageSize);
    }

    /**
     * 标记需要在可见时自动刷新
     */
    public void autoRefresh() {
        // The flag is only stored here; subclasses read it through isGoAutoRefresh() and reset it
        // with autoRefreshSuccess().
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
}
