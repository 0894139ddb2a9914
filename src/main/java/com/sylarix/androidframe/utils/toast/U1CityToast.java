/*
 * Shows a toast through ToastUtil with the application context from U1CityApplication, so callers
 * need no Context of their own.
 */
package com.sylarix.androidframe.utils.toast;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.U1CityApplication;

/**
 * 不需要 Context 的吐司，使用应用 Context
 */
public class U1CityToast {

    private U1CityToast() {
    }

    public static void showToast(String msg) {
        ToastUtil.showToast(U1CityApplication.getContext(), msg);
    }
}
