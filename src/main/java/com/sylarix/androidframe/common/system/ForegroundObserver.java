/*
 * Counts started activities through lifecycle callbacks registered once on the Application. When
 * the count rises from zero to one, observers get onForeground; when it falls back to zero, they
 * get onBackground. The activity passed along is the one whose start or stop crossed that
 * boundary. Observers are held statically and are iterated over a copy taken under the class lock,
 * so an observer may add others during a callback.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells observers when the app comes to the foreground (its first activity starts) and goes to
 * the background (its last started activity stops).
 */
public class ForegroundObserver {

    private static final List<Observer> sObservers = new ArrayList<>();
    /**
     * Changed only inside the lifecycle callbacks, which the framework delivers on the main
     * thread.
     */
    private static int sStartedCount;
    private static boolean sInitialized;

    private ForegroundObserver() {
    }

    public interface Observer {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    /**
     * 在 Application.onCreate 中调用一次
     */
    public static synchronized void init(Application application) {
        // Repeated calls return here, so the callbacks are registered once and starts are not
        // counted twice.
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                sStartedCount++;
                // When one activity opens another, the new one starts before the old one stops, so
                // the count goes 1, 2, 1 and neither observer method fires.
                if (sStartedCount == 1) {
                    for (Observer observer : snapshot()) {
                        observer.onForeground(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Clamping keeps the count from going below zero.
                if (sStartedCount > 0) {
                    sStartedCount--;
                }
                if (sStartedCount == 0) {
                    for (Observer observer : snapshot()) {
                        observer.onBackground(activity);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static synchronized void addObserver(Observer observer) {
        // Null and an observer already in the list (compared by equals) are ignored, so each one
        // is notified once per transition.
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    private static synchronized List<Observer> snapshot() {
        // The copy lets observers run outside the lock while the list stays unchanged.
        return new ArrayList<>(sObservers);
    }
}
