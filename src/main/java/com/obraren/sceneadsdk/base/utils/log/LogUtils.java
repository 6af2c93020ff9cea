/*
 * Writes debug and error logs, using "SceneAdSdk" whenever the caller passes a null tag.
 */
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public class LogUtils {
    private static final String DEFAULT_TAG = "SceneAdSdk";

    public static void logd(String tag, String message) {
        Log.d(tag == null ? DEFAULT_TAG : tag, message);
    }

    public static void loge(String tag, String message) {
        Log.e(tag == null ? DEFAULT_TAG : tag, message);
    }
}
