/*
 * Volley callback that interprets each JSON response through BaseAnalysis and reports the outcome
 * to subclasses. A success goes to onResult, while login-out, service-error and other failure
 * states lead to broadcasts, toasts and the two onError hooks. Network errors reaching onFailure
 * show the configurable errorToast when that is enabled and call onError with TYPE_VOLLEY_ERROR.
 * Toasts go to the context if it is still alive, otherwise to the fragment's activity, and nothing
 * is shown when neither exists. The UI start and finish handling is inherited, and finish runs
 * after these methods return.
 */
package com.sylarix.module.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.sylarix.module.R;
import com.sylarix.androidframe.common.toast.ToastUtil;

import org.json.JSONObject;

/**
 * 标准回调方法，在该方法中约定的异常处理能力
 */
public abstract class StandardCallback extends HttpCallBack {
    private String TAG = "RequestApi";
    private String errorToast = "亲，您的网络不太给力哟，稍后再试吧~";//请求失败时弹出的吐司
    /**
     * Defaults to false, so generic result failures show no message toast unless this is turned
     * on.
     */
    private boolean enableMsgToast = false;//True 当status返回结果异常时，弹出msg热吐司
    private boolean enableToastError = true;//True 当返回结果异常时，弹出热吐司

    /**
     * Passed to onError(int). TYPE_RESULT_ERROR covers failures decoded from a response, including
     * exceptions thrown by onResult, and TYPE_VOLLEY_ERROR covers transport errors.
     */
    public static final int TYPE_RESULT_ERROR = 1;
    public static final int TYPE_VOLLEY_ERROR = 2;

    public StandardCallback(Context context) {
        super(context);
    }

    public StandardCallback(Context context, boolean enableMsgToast) {
        super(context);
        this.enableMsgToast = enableMsgToast;
    }

    public StandardCallback(Context context, boolean enableMsgToast, boolean enableToastError) {
        super(context);
        this.enableMsgToast = enableMsgToast;
        this.enableToastError = enableToastError;
    }

    public StandardCallback(Fragment fragment) {
        super(fragment);
    }

    public StandardCallback(Fragment fragment, boolean enableMsgToast) {
        super(fragment);
        this.enableMsgToast = enableMsgToast;
    }

    public StandardCallback(Fragment fragment, boolean enableMsgToast, boolean enableToastError) {
        super(fragment);
        this.enableMsgToast = enableMsgToast;
        this.enableToastError = enableToastError;
    }

    public boolean isEnableToastError() {
        return enableToastError;
    }

    public void setEnableToastError(boolean enableToastError) {
        this.enableToastError = enableToastError;
    }

    public boolean isEnableMsgToast() {
        return enableMsgToast;
    }

    public String getErrorToast() {
        return errorToast;
    }

    public void setEnableMsgToast(boolean enableMsgToast) {
        this.enableMsgToast = enableMsgToast;
    }

    public void setErrorToast(String errorToast) {
        this.errorToast = errorToast;
    }


    /**
     * Called only when analysis.success() is true. Any exception it throws is caught and turned
     * into onError(TYPE_RESULT_ERROR) instead of reaching Volley.
     */
    public abstract void onResult(BaseAnalysis analysis) throws Exception;

    public abstract void onError(int type);

    @Override
    public final void onSuccess(JSONObject response) {
        Debug.i(TAG, "method: " + mMethod + "\n" + "response: " + response);
        Log.i(TAG, "method: " + mMethod + "\n" + "response: " + response);
        BaseAnalysis analysis = new BaseAnalysis(response);
        if (analysis.success()) {

            try {
                onResult(analysis);
            } catch (Exception e) {
                // This overload takes TAG as the message and the exception as the throwable.
                Debug.e(TAG, e);
                onError(TYPE_RESULT_ERROR);
                Log.i(TAG, "method: " + mMethod + "\n" + "error: " + e.getMessage());
            }
        } else if (analysis.isLoginOut()) {
            // mMethod must have been set through setMethod before a login-out response arrives,
            // because equals is called on it. For this one method the response goes to
            // onError(analysis) instead of the broadcast.
            if (mMethod.equals("ShopSupport.GetGuiderCommssionfo")) {
                onError(analysis);
            } else {
                // With no live context, the broadcast is dropped and neither onError hook runs.
                if (getContext() == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("msg", analysis.msg());
                // The action string ends with the BUSINESS_ID resource, so only receivers
                // registered for that exact action get it. The server message travels as the "msg"
                // extra.
                intent.setAction("com.zalletix.action_lgoin_out" + getContext().getResources().getString(R.string.BUSINESS_ID));
                getContext().sendBroadcast(intent);
            }
        } else if (analysis.isServiceError()) {
            if (getContext() != null) {
                // Service errors toast the server message regardless of enableMsgToast and
                // enableToastError.
                ToastUtil.showToast(getContext(), "" + analysis.msg());
            } else if (getFragment() != null && getFragment().getActivity() != null) {
                ToastUtil.showToast(getFragment().getActivity(), "" + analysis.msg());
            }
            onError(TYPE_RESULT_ERROR);
            onError(analysis);
        } else {
            // A toast needs both flags on and a status other than "002". With the defaults
            // (enableMsgToast false, enableToastError true), no toast appears here.
            if (enableToastError && enableMsgToast && !"002".equals(analysis.getStatus())) {
                if (getContext() != null) {
                    ToastUtil.showToast(getContext(), "" + analysis.msg());
                } else if (getFragment() != null && getFragment().getActivity() != null) {
                    ToastUtil.showToast(getFragment().getActivity(), "" + analysis.msg());
                }
            }
            onError(TYPE_RESULT_ERROR);
            onError(analysis);
        }
    }

    @Override
    public final void onFailure(VolleyError error) {
        Log.i(TAG, "onFailure: " + (error != null ? error.getMessage() : null));
        // Only enableToastError matters here; enableMsgToast has no effect on transport errors.
        if (enableToastError) {
            toastError();
        }
        onError(TYPE_VOLLEY_ERROR);
        if (error != null) {
            Debug.e(TAG, error);
        }
    }

    @Override
    public StandardCallback setSafeBtn(View safeBtn) {
        super.setSafeBtn(safeBtn);
        return this;
    }

    @Override
    public StandardCallback setDialog(Dialog dialog) {
        super.setDialog(dialog);
        return this;
    }

    /**
     * Shows errorToast rather than any server message. It prefers the context and falls back to
     * the fragment's activity.
     */
    private void toastError() {
        if (getContext() != null) {
            ToastUtil.showToast(getContext(), errorToast);
        } else if (getFragment() != null && getFragment().getActivity() != null) {
            ToastUtil.showToast(getFragment().getActivity(), errorToast);
        }
    }


    /**
     * 当status 返回异常时，提供给子类使用的异常信息
     *
     * @param analysis -- 返回异常时的分析对象
     */
    public void onError(BaseAnalysis analysis) {

    }


}
