// Stand-in for the ad SDK's support module, which is another module of the SDK: the withdraw page
// is a plain web page with its title, the general dialog a plain dialog showing its arguments.
package com.obraren.sceneadsdk.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;

public class StubSupportService implements ISupportService {
    @Override
    public void launchWithdrawActivity(Context context) {
        context.startActivity(new Intent(context, CommonWebViewActivity.class).putExtra("title", "提现")
                .putExtra("htmlUrl", "about:blank").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void LaunchGeneralDialog(Context context, int version, String configJson, SceneAdPath adPath) {
        new AlertDialog.Builder(context).setTitle("通用弹窗 v" + version)
                .setMessage(configJson + "\n" + adPath.getActivityEntrance() + " / " + adPath.getActivityId())
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
