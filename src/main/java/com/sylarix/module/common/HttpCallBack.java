/*
 * Deprecated base for Volley request callbacks that ties a request's lifetime to UI state. start
 * shows an optional dialog and disables a guard view, and every response or error ends in finish.
 * finish re-enables the view and either dismisses the dialog or stops the loading indicator of a
 * BaseFragment or BaseActivity. Each constructor fills only one of dialog, context or fragment,
 * and context and fragment are held weakly, so their getters return null once the owner is
 * collected. A successful response can first be checked for an expired token through an optional
 * HttpTokenCallBack before it reaches onSuccess.
 */
package com.sylarix.module.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sylarix.androidframe.framework.v1.BaseActivity;
import com.sylarix.androidframe.framework.v1.BaseFragment;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 抽象的http回调对象，分别定义代码成功跟失败所要执行的行为
 *
 * @deprecated 废弃对象
 */
@Deprecated
public abstract class HttpCallBack implements Response.Listener<JSONObject>, Response.ErrorListener {

    protected Dialog dialog;
    private WeakReference<Context> context;//上下文引用
    private WeakReference<Fragment> fragment;//上下文引用
    protected String mMethod;//统计调用的方法

    protected HttpTokenCallBack mHttpTokenCallBack;

    private View safeBtn;//安全按钮，在start到finish之间不可点击

    /**
     * Only the first non-null callback sticks; later calls are ignored once one is set.
     */
    public void setHttpTokenCallBack(HttpTokenCallBack callBack) {
        if (mHttpTokenCallBack == null)
            mHttpTokenCallBack = callBack;
    }

    public View getSafeBtn() {
        return safeBtn;
    }

    public HttpCallBack setSafeBtn(View safeBtn) {
        this.safeBtn = safeBtn;
        return this;
    }


    public HttpCallBack(Dialog dialog) {
        this.dialog = dialog;
    }

    public HttpCallBack(Context context) {
        this.context = new WeakReference<>(context);
    }

    public HttpCallBack(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);

    }

    /**
     * Returns null when the object was built with a Dialog or a Fragment, or when the context has
     * been garbage collected.
     */
    public Context getContext() {
        if (this.context != null) {
            Context cacheContext;
            cacheContext = this.context.get();
            if (cacheContext != null) {
                return cacheContext;
            }
        }
        return null;
    }

    public Fragment getFragment() {
        if (this.fragment != null) {
            Fragment cacheFragment;
            cacheFragment = this.fragment.get();
            if (cacheFragment != null) {
                return cacheFragment;
            }
        }
        return null;
    }

    public HttpCallBack setDialog(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public void setMethod(String method) {
        this.mMethod = method;
    }


    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(VolleyError error);


    @Override
    public void onErrorResponse(VolleyError error) {
        onFailure(error);
        finish();
    }

    @Override
    public void onResponse(JSONObject response) {


        // With a token callback set, an expired token diverts the response to a token refresh and
        // onSuccess is skipped. When this object was built from a fragment or a dialog, the
        // refresh receives a null context.
        if (mHttpTokenCallBack != null) {
            BaseAnalysis analysis = new BaseAnalysis(response);
            if (analysis.isTokenOverdue()) {//Token 异常
                mHttpTokenCallBack.getNewUserToken(getContext());
            } else {
                onSuccess(response);
            }
        } else {
            onSuccess(response);
        }
        // Runs after either branch, so the UI is restored even when the token path is taken.
        finish();
    }


    /**
     * 请求开始，显示对话框，安全按钮不可点击
     */
    public void start() {
        if (this.dialog != null && !this.dialog.isShowing())
            this.dialog.show();
        if (this.safeBtn != null)
            this.safeBtn.setEnabled(false);
    }

    /***
     * 请求结束，隐藏对话框，安全按钮可以点击
     */
    public void finish() {
        if (this.safeBtn != null)
            this.safeBtn.setEnabled(true);
        // A dialog that is set but not showing falls through to the stopLoading path. That path
        // does nothing when the object was built from a Dialog, because context and fragment are
        // then null.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        } else {
            if (getFragment() != null && getFragment() instanceof BaseFragment) {
                ((BaseFragment) getFragment()).stopLoading();
            } else if (getContext() != null && getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).stopLoading();
            }

        }
    }

}
