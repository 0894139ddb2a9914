/*
 * Asks the system only for the permissions not yet granted, through a fragment that is added
 * without a view to the host FragmentActivity. MergingCallback merges the system answer back with
 * the permissions granted before, so the caller gets one answer per permission, in its own order.
 * The callback is an in-memory field: a fragment recreated by the system has none and removes
 * itself, and one that got its result clears the callback and removes itself before answering.
 */
package com.sylarix.androidframe.permission.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks Android for runtime permissions on behalf of any FragmentActivity
 * and hands the answer to a callback, then removes itself.
 */
public class PermissionRequestFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A1;
    private static final String KEY_PERMISSIONS = "permissions";

    /**
     * Answer for each permission asked, in the order asked.
     */
    public interface Callback {
        void onResult(String[] permissions, boolean[] granted);
    }

    private Callback mCallback;

    /**
     * Asks for the given permissions. Those already granted are answered at once without a dialog.
     * Without a FragmentActivity behind the context, the missing ones are answered as refused.
     */
    public static void request(Context context, String[] permissions, Callback callback) {
        // A null context counts every permission as missing; findActivity(null) then returns null,
        // so all of them are answered as refused.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        FragmentActivity activity = findActivity(context);
        // Answers without the system dialog: all granted, or no live activity to host the
        // fragment, in which case each missing permission is refused.
        if (missing.isEmpty() || activity == null || activity.isFinishing()) {
            boolean[] granted = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                granted[i] = !missing.contains(permissions[i]);
            }
            callback.onResult(permissions, granted);
            return;
        }
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        Bundle args = new Bundle();
        // Only the missing permissions go to the system; the callback cannot go into the Bundle,
        // so it is kept in a field.
        args.putStringArray(KEY_PERMISSIONS, missing.toArray(new String[0]));
        fragment.setArguments(args);
        fragment.mCallback = new MergingCallback(permissions, missing, callback);
        FragmentManager manager = activity.getSupportFragmentManager();
        // A fragment added without a container has no view. commitAllowingStateLoss lets the
        // request proceed even after the activity saved its state.
        manager.beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * Walks down the ContextWrapper chain to the first FragmentActivity; the base == current check
     * stops a wrapper that returns itself from looping forever.
     */
    private static FragmentActivity findActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof FragmentActivity) {
                return (FragmentActivity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // Recreated by the system: the asker is gone, so there is no one to answer.
            removeSelf();
            return;
        }
        String[] permissions = getArguments() == null ? null : getArguments().getStringArray(KEY_PERMISSIONS);
        // A restored instance already has a request in flight and does not ask again.
        if (savedInstanceState == null && permissions != null) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A shorter grantResults array counts the missing entries as refused; an interrupted
        // request gives empty arrays, so every permission is refused.
        boolean[] granted = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            granted[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        // Clearing the callback before removing the fragment and answering means the callback runs
        // at most once.
        Callback callback = mCallback;
        mCallback = null;
        removeSelf();
        if (callback != null) {
            callback.onResult(permissions, granted);
        }
    }

    private void removeSelf() {
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Puts the answers for the asked permissions back together with the ones granted before.
     */
    private static class MergingCallback implements Callback {
        private final String[] mAll;
        private final List<String> mAsked;
        private final Callback mTarget;

        MergingCallback(String[] all, List<String> asked, Callback target) {
            mAll = all;
            mAsked = asked;
            mTarget = target;
        }

        @Override
        public void onResult(String[] permissions, boolean[] granted) {
            // Example: asked for all = [CAMERA, ACCESS_FINE_LOCATION] with CAMERA already granted;
            // only FINE went to the system, and a refusal gives [true, false]. An asked permission
            // that is absent from the system's answer keeps the default false.
            boolean[] result = new boolean[mAll.length];
            for (int i = 0; i < mAll.length; i++) {
                if (!mAsked.contains(mAll[i])) {
                    result[i] = true;
                    continue;
                }
                for (int j = 0; j < permissions.length; j++) {
                    if (mAll[i].equals(permissions[j])) {
                        result[i] = granted[j];
                        break;
                    }
                }
            }
            mTarget.onResult(mAll, result);
        }
    }
}
