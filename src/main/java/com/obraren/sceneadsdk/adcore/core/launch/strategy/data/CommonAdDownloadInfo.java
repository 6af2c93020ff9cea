/*
 * Describes one advertised app: its package, display name, download URL, and two flags. It is
 * Serializable so it can travel as an intent extra; `ConfirmDownloadActivity` reads it back with
 * `getSerializableExtra`.
 */
package com.obraren.sceneadsdk.adcore.core.launch.strategy.data;

import java.io.Serializable;

/**
 * An advertised app to open or download.
 */
public class CommonAdDownloadInfo implements Serializable {
    private String packageName;
    private String appName;
    private String downloadUrl;
    private boolean jumpMarket;
    /**
     * When set, `AppDownloadManager` keeps the system notification after the download completes;
     * otherwise the notification shows only while it runs.
     */
    private boolean needNotify;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isJumpMarket() {
        return jumpMarket;
    }

    public void setJumpMarket(boolean jumpMarket) {
        this.jumpMarket = jumpMarket;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }
}
