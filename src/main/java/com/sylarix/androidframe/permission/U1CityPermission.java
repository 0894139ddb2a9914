/*
 * Collects the permission groups into one ordered list without duplicates, hands it to
 * PermissionRequestFragment, and turns the per-permission answers into a single success or failure
 * call. The builder only carries the context and an optional listener into the immutable instance.
 */
package com.sylarix.androidframe.permission;

import android.content.Context;

import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.base.PermissionRequestFragment;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runtime permission request through Android's permission API:
 * {@code new U1CityPermission.Builder(context).setListener(listener).build().request(groups)}.
 * The listener hears success when every permission of every group is granted, failure otherwise.
 */
public class U1CityPermission {

    private final Context mContext;
    private final OnPermissionListener mListener;

    private U1CityPermission(Builder builder) {
        this.mContext = builder.context;
        this.mListener = builder.listener;
    }

    /**
     * @param permissionGroups 一组或多组权限，如 {@link PermissionGroup#STORAGE}
     */
    public void request(String[]... permissionGroups) {
        // LinkedHashSet drops duplicates and keeps first-seen order, so passing STORAGE twice asks
        // for each permission once; null groups and null entries are skipped.
        Set<String> permissions = new LinkedHashSet<>();
        if (permissionGroups != null) {
            for (String[] group : permissionGroups) {
                if (group == null) {
                    continue;
                }
                for (String permission : group) {
                    if (permission != null) {
                        permissions.add(permission);
                    }
                }
            }
        }
        // With nothing to ask, for example no groups at all, the fragment answers at once with
        // empty arrays, the loop below finds no refusal, and success is reported.
        PermissionRequestFragment.request(mContext, permissions.toArray(new String[0]),
                new PermissionRequestFragment.Callback() {
                    @Override
                    public void onResult(String[] asked, boolean[] granted) {
                        // Without a listener the result is dropped.
                        if (mListener == null) {
                            return;
                        }
                        // A single refused permission is enough for failure.
                        for (boolean one : granted) {
                            if (!one) {
                                mListener.onPermissionFailure();
                                return;
                            }
                        }
                        mListener.onPermissionSuccessful();
                    }
                });
    }

    public static class Builder {
        private final Context context;
        private OnPermissionListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnPermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public U1CityPermission build() {
            return new U1CityPermission(this);
        }
    }
}
