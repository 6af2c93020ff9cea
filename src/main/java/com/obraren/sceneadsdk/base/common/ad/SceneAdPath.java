package com.obraren.sceneadsdk.base.common.ad;

/**
 * Where an ad was reached from: the activity's entrance and id.
 */
public class SceneAdPath {
    private final String mActivityEntrance;
    private final String mActivityId;

    public SceneAdPath(String activityEntrance, String activityId) {
        mActivityEntrance = activityEntrance;
        mActivityId = activityId;
    }

    public String getActivityEntrance() {
        return mActivityEntrance;
    }

    public String getActivityId() {
        return mActivityId;
    }
}
