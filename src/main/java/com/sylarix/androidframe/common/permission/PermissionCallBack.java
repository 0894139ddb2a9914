package com.sylarix.androidframe.common.permission;

/**
 * Answer for one permission checked through {@link PermissionCenter}.
 */
public interface PermissionCallBack {

    void onSuccess(String permission);

    void onfail(String permission);
}
