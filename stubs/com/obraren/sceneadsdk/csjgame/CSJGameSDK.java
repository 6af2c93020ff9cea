// Stand-in for the ad SDK's CSJ mini-game module, which is not to be had: the game opens as its
// htmlUrl in the app's web page.
package com.obraren.sceneadsdk.csjgame;

import android.app.Activity;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;

public class CSJGameSDK {
    public static void openFromSchema(Activity activity, String htmlUrl, String adId) {
        activity.startActivity(new Intent(activity, CommonWebViewActivity.class).putExtra("title", "小游戏")
                .putExtra("htmlUrl", htmlUrl).putExtra("adId", adId));
    }
}
