package com.sylarix.androidframe.common.permission;

import android.content.Context;

import com.sylarix.androidframe.permission.base.PermissionRequestFragment;

/**
 * Checks permissions and asks Android for the missing ones; the callback hears about each
 * permission on its own.
 */
public class PermissionCenter {

    private PermissionCenter() {
    }

    public static PermissionCenter getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final PermissionCenter INSTANCE = new PermissionCenter();
    }

    public void checkPermission(Context context, final PermissionCallBack callBack, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        PermissionRequestFragment.request(context, permissions, new PermissionRequestFragment.Callback() {
            @Override
            public void onResult(String[] asked, boolean[] granted) {
                if (callBack == null) {
                    return;
                }
                for (int i = 0; i < asked.length; i++) {
                    if (granted[i]) {
                        callBack.onSuccess(asked[i]);
                    } else {
                        callBack.onfail(asked[i]);
                    }
                }
            }
        });
    }
}
