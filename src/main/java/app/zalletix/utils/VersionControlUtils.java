/*
 * Clears the saved login once, the first time the app runs with Constants.NEW_API on and a user
 * logged in, then stores a flag so later runs skip it.
 */
package app.zalletix.utils;

import android.content.Context;

import app.zalletix.core.Constants;

import com.sylarix.androidframe.common.cache.PreferencesUtils;

/**
 * 为接口变更做的新老版本区分
 */
public class VersionControlUtils {

    public static void versionControl(Context context)
    {
        if (Constants.NEW_API)//切换到新接口时若之前是没有使用过，则老接口登陆过后不能使用
        {
            if (!PreferencesUtils.getBooleanPreferences(context,"NEW_API",false)&&Constants.hasLogined())
            {
                Constants.delUserBean(context);
            }
            PreferencesUtils.putBooleanPreferences(context,"NEW_API",true);
        }
    }
}
