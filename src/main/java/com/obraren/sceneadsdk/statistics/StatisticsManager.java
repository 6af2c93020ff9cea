/*
 * Sends named events with JSON properties to the Sensors Data analytics SDK, logging each one
 * first.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Reports events to the analytics SDK.
 */
public class StatisticsManager {
    private static final String TAG = "StatisticsManager";
    private final Context mContext;

    private StatisticsManager(Context context) {
        // Only the application context is kept, so passing an activity does not hold on to it.
        mContext = context.getApplicationContext();
    }

    public static StatisticsManager getIns(Context context) {
        // Each call builds a new, stateless manager rather than returning a cached one.
        return new StatisticsManager(context);
    }

    public void doStatistics(String event, JSONObject properties) {
        LogUtils.logd(TAG, event + " " + properties);
        SensorsDataAPI.sharedInstance(mContext).track(event, properties);
    }
}
