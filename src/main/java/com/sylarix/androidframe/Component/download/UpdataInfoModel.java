/*
 * Holds the outcome of a version check. It says whether an update exists, whether it is forced,
 * and whether the installed app must be removed for one under a new package name. It also carries
 * the version label, download address and notes. With private fields and no setters or
 * constructor, values can only arrive through reflection-based parsing. Serializable lets it
 * travel in an Intent or Bundle.
 */
package com.sylarix.androidframe.Component.download;

import java.io.Serializable;

/**
 * 版本更新信息，由版本检查接口返回的 JSON 解析而来（字段名即 JSON 键名）。
 */
public class UpdataInfoModel implements Serializable {

    /** 是否有新版本需要更新 */
    private boolean updateFlag;
    /** 是否强制更新 */
    private boolean forceUpdate;
    /** 是否需要卸载当前 App，改装新包名的 App */
    private boolean unInstall;
    /** 新版本号（展示用，如 5.2.0） */
    private String versionCode;
    /** 安装包下载地址 */
    private String updateUrl;
    /** 新 App 的包名（unInstall 时使用） */
    private String newPackageName;
    /** 更新说明 */
    private String description;

    /**
     * This flag, like forceUpdate and unInstall, is false when the key is absent from the parsed
     * data.
     */
    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isUnInstall() {
        return unInstall;
    }

    /**
     * A String rather than a number, and null when absent, so compare it as text only.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getNewPackageName() {
        return newPackageName;
    }

    public String getDescription() {
        return description;
    }
}
