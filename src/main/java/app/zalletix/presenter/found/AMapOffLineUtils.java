/*
 * Finds the offline map cache directory amapsdk/offlineMap under external storage, creating each
 * level if it is absent.
 */
package app.zalletix.presenter.found;

import android.os.Environment;

import java.io.File;

/**
 * 离线地图工具类
 */

public class AMapOffLineUtils {

    /**
     * 获取离线地图缓存的目录
     */
    public static String getSdCacheDir() {
        // This stays empty when external storage isn't mounted, so callers get an empty string
        // instead of a path.
        String cacheDir = "";
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            File sdcard = Environment.getExternalStorageDirectory();
            File sdcardDir = new File(sdcard, "amapsdk");
            if (!sdcardDir.exists()) {
                sdcardDir.mkdir();
            }
            File offlineMapDir = new File(sdcardDir, "offlineMap");
            if (!offlineMapDir.exists()) {
                offlineMapDir.mkdir();
            }
            // The trailing slash lets callers append a file name directly.
            cacheDir = offlineMapDir.toString() + "/";
        }
        return cacheDir;
    }


}
