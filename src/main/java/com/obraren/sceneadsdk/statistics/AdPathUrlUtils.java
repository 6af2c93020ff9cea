/*
 * Tags a URL with where its ad was reached from.
 */
package com.obraren.sceneadsdk.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class AdPathUrlUtils {
    /**
     * Adds the path's entrance and id to url as query parameters; empty values are left out.
     */
    public static String insertAdPathToUrl(String url, SceneAdPath adPath) {
        // An empty URL or a missing path returns the input unchanged.
        if (TextUtils.isEmpty(url) || adPath == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(adPath.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", adPath.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(adPath.getActivityId())) {
            builder.appendQueryParameter("activityId", adPath.getActivityId());
        }
        return builder.build().toString();
    }
}
