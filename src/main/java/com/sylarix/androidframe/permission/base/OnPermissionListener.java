package com.sylarix.androidframe.permission.base;

/**
 * Result of a permission request: all requested permissions granted, or at least one refused.
 */
public interface OnPermissionListener {

    void onPermissionSuccessful();

    void onPermissionFailure();
}
