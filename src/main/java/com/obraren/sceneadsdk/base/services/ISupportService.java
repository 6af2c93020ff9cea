/*
 * Lets the SDK open the withdraw page and show a configured dialog tied to an ad path.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public interface ISupportService {
    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int version, String configJson, SceneAdPath adPath);
}
