package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

public class LaunchIntentHelper {
    /**
     * Carries the launch parameter's back route, where there is one, to the opened page.
     */
    public static void injectBackRouteIntoIntent(Intent intent, JSONObject param) {
        if (param != null && param.has("backRoute")) {
            intent.putExtra("backRoute", param.optString("backRoute"));
        }
    }

    /**
     * Records which kind of launch opened the page and with what.
     */
    public static void injectLaunchTypeToIntent(Intent intent, String type, String content) {
        intent.putExtra("launchType", type);
        intent.putExtra("launchContent", content);
    }
}
