/*
 * Bound service that hands out one NewPLMediaPlayerManager, made once with the application
 * context, through a Binder that also records the client's package name. While bound, a background
 * thread polls the manager. If isShowWindow is true, it pushes that package's foreground state and
 * sleeps 200 ms; otherwise it sleeps 2000 ms. onUnbind ends the loop.
 */
package com.dalrovex.pldroidplayer;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.List;

public class PLMediaPlayerService extends Service {
    NewPLMediaPlayerManager plMediaPlayerManager;
    private boolean bind;
    private String userPackageName;

    @Override
    public IBinder onBind(Intent intent) {
        // Any action other than LiveShowManager, or none, makes the bind throw.
        if (!"LiveShowManager".equals(intent.getAction())) {
            throw new IllegalArgumentException("action wrong");
        }
        final Context applicationContext = getApplicationContext();

        // The manager outlives unbinding, so a later bind reuses the same one.
        if (plMediaPlayerManager == null) {
            plMediaPlayerManager = new NewPLMediaPlayerManager(applicationContext);
        }
        bind = true;

        new Thread() {
            @Override
            public void run() {
                super.run();
                while (bind) {
                    if (plMediaPlayerManager.isShowWindow()) {
                        plMediaPlayerManager.setAppOnForeground(isAppOnForeground());
                        SystemClock.sleep(200);
                    } else {
                        SystemClock.sleep(2000);
                    }
                }
            }
        }.start();
        return new PLMediaPlayerBinder();
    }

    public boolean isAppOnForeground() {
        // With no package name set, the app counts as foreground. Otherwise it does only if a
        // running process with exactly that name has foreground importance.
        if (userPackageName == null || userPackageName.trim().isEmpty()) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(userPackageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        boolean onUnbind = super.onUnbind(intent);
        // Clearing the flag ends the polling loop after its current sleep.
        bind = false;
        return onUnbind;
    }

    public class PLMediaPlayerBinder extends Binder {
        public NewPLMediaPlayerManager getPLMediaPlayerManager() {
            return plMediaPlayerManager;
        }

        public void setPackageName(String packageName) {
            userPackageName = packageName;
        }
    }
}
