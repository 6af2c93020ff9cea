/*
 * Builds a launch request of type webview with the url as htmlUrl and passes it as a string to
 * WebViewLaunchHandler; a JSON error is only printed.
 */
package com.obraren.business.utils;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WebViewLaunchHandler;

public class NavigationUtils {
    /**
     * Opens url in the app's web page.
     */
    public static void navigation(String url, Activity activity) {
        try {
            JSONObject param = new JSONObject().put("type", "webview").put("param", new JSONObject().put("htmlUrl", url));
            new WebViewLaunchHandler().doLaunch(activity, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
