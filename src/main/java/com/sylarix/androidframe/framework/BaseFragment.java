/*
 * Base fragment that loads data only once it is both visible and its activity has been created.
 * onActivityCreated and setUserVisibleHint each record their half of that condition and then call
 * prepareFetchData, so whichever arrives last triggers fetchData. Data is fetched once unless a
 * caller forces an update. Toast helpers go through the host activity, and the loading helpers act
 * only when the host is a BaseActivity.
 */
package com.sylarix.androidframe.framework;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.sylarix.androidframe.R;
import com.sylarix.module.common.Debug;
import com.sylarix.androidframe.common.toast.ToastUtil;

public abstract class BaseFragment extends Fragment {

    protected String TAG = "luxj";
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    /**
     * Set after the first fetch and never reset in this class, so later visibility changes do not
     * fetch again unless forced.
     */
    protected boolean isDataInitiated;

    /**
     * Runs view setup before data setup. This class's lifecycle methods do not call it.
     */
    public void init() {
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Debug.e(TAG, isVisibleToUser + "isVisibleToUser");
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * Fetches only when the fragment is visible, the view is initiated, and either no fetch has
     * happened yet or forceUpdate is set; returns whether it fetched. For example, a visible hint
     * arriving before onActivityCreated returns false, and onActivityCreated then does the fetch.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public void fetchData() {

    }

    /**
     * Casts the context, so this throws ClassCastException when the host is not a BaseActivity.
     */
    public BaseActivity getAppContext() {
        return (BaseActivity) getContext();
    }

    /**
     * 显示toast
     *
     * @param msg msg
     */
    public void showToast(String msg) {
        // The toast is skipped while the fragment is detached from its host activity.
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity().getApplicationContext(), msg);
        }
    }

    /**
     * 显示toast(带字符串资源)
     *
     * @param formatId 字符串资源
     * @param args     替换字符串资源中的占位符
     */
    public void showToast(@StringRes int formatId, String args) {
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity().getApplicationContext(), getString(formatId, args));
        }
    }

    /**
     * 显示toast(带字符串资源)
     *
     * @param resId 字符串资源
     */
    public void showToast(@StringRes int resId) {
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity().getApplicationContext(), getString(resId));
        }
    }

    /**
     * 开始加载
     */
    public void startLoading() {
        // Does nothing when the fragment is detached or its host is another activity type.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading();
        }
    }

    /**
     * 开始加载
     *
     * @param fullScreen 加载层是否拦截触摸事件
     */
    public void startLoading(boolean fullScreen) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading(fullScreen);
        }
    }

    /**
     * 停止加载
     */
    public void stopLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }

    /**
     * Finishes the host if asked, then applies the push-left transition. getActivity() must be
     * non-null here.
     */
    public void startActivity(Intent intent, boolean isFinish) {
        super.startActivity(intent);
        if (isFinish) {
            getActivity().finish();
        }
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
