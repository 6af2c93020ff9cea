/*
 * Queues advertised-app downloads on the system DownloadManager and records download events for
 * analytics. Files land at `DownloadUtils.getDownloadFile(url)`, the path that `DownloadUtils`
 * later checks for completion. Each event goes to `StatisticsManager` under "ad_download", with
 * the step and package as properties.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads advertised apps through Android's DownloadManager.
 */
public class AppDownloadManager {
    private final Context mContext;

    private AppDownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AppDownloadManager getInstance(Context context) {
        // A new instance is made on each call, holding only the application context, so instances
        // carry no shared state.
        return new AppDownloadManager(context);
    }

    /**
     * Queues the download into DownloadUtils.getDownloadFile(url); needNotify keeps the
     * notification after it completes.
     */
    public long download(String url, String appName, String packageName, boolean needNotify) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        // `VISIBLE` shows progress only while running, while `VISIBLE_NOTIFY_COMPLETED` also
        // leaves a notification when the download finishes.
        request.setNotificationVisibility(needNotify ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationUri(Uri.fromFile(DownloadUtils.getDownloadFile(url)));
        // The start event is recorded before enqueueing, so it is reported even if `enqueue`
        // throws.
        downloadStatistics("开始下载应用", packageName);
        // Returns the DownloadManager id of the queued request.
        return ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public void downloadStatistics(String event, String packageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("ad_download_event", event);
            properties.put("package_name", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(mContext).doStatistics("ad_download", properties);
    }
}
