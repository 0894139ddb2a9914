/*
 * Constant arrays of runtime permissions that callers pass together to U1CityPermission.request.
 */
package com.sylarix.androidframe.permission;

import android.Manifest;

/**
 * Permissions requested together, one array per group.
 */
public class PermissionGroup {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Fine and coarse are asked for together, and the request reports success only when both are
     * granted.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] PHONE = {Manifest.permission.CALL_PHONE};

    private PermissionGroup() {
    }
}
