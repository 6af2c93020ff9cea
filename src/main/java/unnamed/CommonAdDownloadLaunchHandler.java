/*
 * Handles launch params whose type is commonad_download. It parses the embedded download info,
 * then opens the app if it is installed, otherwise goes to the app market or to handleDownload.
 * Once the type matches, the handler claims the param by returning true, even if the info cannot
 * be used. Only an exception makes it fall through to the next handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadUtils;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import org.json.JSONObject;

public class CommonAdDownloadLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("commonad_download")) {
                // The param is read as a string and parsed with fastjson; optString also turns a
                // nested object into its JSON text.
                String paramJson = jsonObject.optString("param");

                CommonAdDownloadInfo downloadInfo = JSON.parseObject(paramJson, CommonAdDownloadInfo.class);

                if (downloadInfo != null) {
                    if(AppUtils.isAppInstall(context, downloadInfo.getPackageName())) {
                        //app已安装
                        AppUtils.launchApp(context, downloadInfo.getPackageName());
                        AppDownloadManager.getInstance(context).downloadStatistics("点击广告打开应用", downloadInfo.getPackageName());
                    } else {
                        if (downloadInfo.isJumpMarket()) {
                            try {
                                Uri marketUri = Uri.parse("market://details?id=" + downloadInfo.getPackageName());
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(marketIntent);
                            } catch (Exception e) {
                                e.printStackTrace();

                                handleDownload(context, downloadInfo);
                            }
                        }  else {
                            handleDownload(context, downloadInfo);
                        }
                    }
                }
                // Also reached when downloadInfo is null, so the chain stops even though nothing
                // was launched.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Starts the download at once when the APK is already downloaded or no notification is needed.
     * Otherwise it asks for confirmation in ConfirmDownloadActivity, unless a download of that URL
     * is already running, in which case nothing happens.
     */
    private void handleDownload(Context context, CommonAdDownloadInfo downloadInfo) {
        boolean isDownloadApk = DownloadUtils.isDownloadFinish(downloadInfo.getDownloadUrl());
        if (isDownloadApk || !downloadInfo.isNeedNotify()) {
            AppDownloadManager.getInstance(context).download(downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(), downloadInfo.isNeedNotify());
        } else if (!DownloadUtils.isDownloadIng(downloadInfo.getDownloadUrl())) {
            Intent intent = new Intent();
            intent.setClass(context, ConfirmDownloadActivity.class);
            intent.putExtra("key_data", downloadInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startActivitySafely(context, intent);
        }
    }
}
