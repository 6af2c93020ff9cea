/*
 * Decides where an advertised APK is saved and whether it is done or still downloading. The saved
 * file and the system DownloadManager's queue are the only state it reads. `AppDownloadManager`
 * downloads into the same file that `getDownloadFile` names.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.obraren.business.utils.ApplicationContextUtils;

import java.io.File;

public class DownloadUtils {
    private static final int UNFINISHED = DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED;

    /**
     * Where the APK of url is downloaded to.
     */
    public static File getDownloadFile(String url) {
        File dir = ApplicationContextUtils.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The name is the URL's hash in hex, so one URL always maps to one file. For example,
        // "a".hashCode() is 97, which gives "61.apk".
        return new File(dir, Integer.toHexString(url.hashCode()) + ".apk");
    }

    public static boolean isDownloadFinish(String url) {
        // This checks only that the file exists and never asks DownloadManager.
        return getDownloadFile(url).exists();
    }

    /**
     * True while DownloadManager has an unfinished download of url.
     */
    public static boolean isDownloadIng(String url) {
        DownloadManager downloadManager = (DownloadManager) ApplicationContextUtils.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // The query filter already limits rows to the OR'd statuses, and try-with-resources closes
        // the cursor on every return path.
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterByStatus(UNFINISHED))) {
            while (cursor.moveToNext()) {
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                // A running row (status 2) gives 2 & 7, which is not zero, so it matches. A
                // successful row (8) gives 0 and is skipped. The URI must equal url exactly.
                if ((status & UNFINISHED) != 0 && url.equals(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))) {
                    return true;
                }
            }
        }
        return false;
    }
}
