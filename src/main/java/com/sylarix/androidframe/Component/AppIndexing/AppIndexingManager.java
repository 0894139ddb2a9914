/*
 * Routes a launch that came from an external link. The three intents are set first. Then go()
 * picks the login page, the link's target page or the main page, and marks the target so that page
 * can later recognise itself and send Back to the main page. Login state, preparation and
 * link-to-intent conversion come from the host through AppIndexingHandler. An intent left unset
 * just skips its branch.
 */
package com.sylarix.androidframe.Component.AppIndexing;

import android.app.Activity;
import android.content.Intent;

/**
 * App Indexing（外部链接唤起 App）流程管理。
 * <p>
 * 欢迎页把唤起它的 Intent（带 data Uri）交给本类，{@link #go(Activity)} 决定去哪里：
 * 未登录去登录页；已登录时由 {@link AppIndexingHandler} 把链接换成目标页面，
 * 目标页面打开时会带上标记，页面可用 {@link #isAppIndexing(Intent)} 判断自己是否由链接打开，
 * 返回时用 {@link #onBackPress(Activity, Intent)} 回到首页而不是直接退出 App。
 */
public class AppIndexingManager {

    /** 标记由 App Indexing 打开的页面 */
    public static final String EXTRA_APP_INDEXING = "EXTRA_APP_INDEXING";

    private AppIndexingHandler handler;
    private Intent welcomeIntent;
    private Intent mainIntent;
    private Intent loginIntent;

    public AppIndexingManager(AppIndexingHandler handler) {
        this.handler = handler;
    }

    public void setWelcomeIntent(Intent welcomeIntent) {
        this.welcomeIntent = welcomeIntent;
    }

    public void setMainIntent(Intent mainIntent) {
        this.mainIntent = mainIntent;
    }

    public void setLoginIntent(Intent loginIntent) {
        this.loginIntent = loginIntent;
    }

    /**
     * 根据登录状态和唤起链接打开对应页面。链接无法识别（目标 Intent 没有指定页面）时打开首页。
     */
    public void go(Activity activity) {
        if (activity == null || handler == null) {
            return;
        }
        // When not logged in, the link is never resolved. If no login intent is set, nothing
        // starts at all.
        if (!handler.isLogin()) {
            if (loginIntent != null) {
                activity.startActivity(loginIntent);
            }
            return;
        }
        // prepare() runs only on the logged-in path, and always before the link is converted.
        handler.prepare();
        Intent target = null;
        // Only a welcome intent carrying a data Uri is converted. Otherwise target stays null and
        // the main page opens.
        if (welcomeIntent != null && welcomeIntent.getData() != null) {
            target = handler.getAppIndexingIntent(welcomeIntent);
        }
        // A target with no component counts as unrecognised. For example, a handler returning new
        // Intent() falls through to mainIntent.
        if (target != null && target.getComponent() != null) {
            target.putExtra(EXTRA_APP_INDEXING, true);
            activity.startActivity(target);
        } else if (mainIntent != null) {
            activity.startActivity(mainIntent);
        }
    }

    /**
     * 页面是否由 App Indexing 打开。
     */
    public boolean isAppIndexing(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_APP_INDEXING, false);
    }

    /**
     * 由 App Indexing 打开的页面按返回键时先打开首页，返回 true 表示调用方只需结束当前页面；
     * 普通页面返回 false，由调用方按默认方式处理返回键。
     */
    public boolean onBackPress(Activity activity, Intent intent) {
        if (!isAppIndexing(intent)) {
            return false;
        }
        if (activity != null && mainIntent != null) {
            // The stored mainIntent is copied so the flags do not stick to it. CLEAR_TOP with
            // SINGLE_TOP brings back an existing main page and closes the pages above it, instead
            // of stacking a new one.
            Intent intentToMain = new Intent(mainIntent);
            intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intentToMain);
        }
        // Returns true even when nothing was started, so the caller still just finishes the page.
        return true;
    }

    /**
     * App 方提供的处理：登录状态、跳转前的准备、把唤起链接转换成目标页面。
     */
    public interface AppIndexingHandler {
        boolean isLogin();

        void prepare();

        Intent getAppIndexingIntent(Intent callIntent);
    }
}
