package com.obraren.sceneadsdk.base.services;

import android.app.Activity;

public interface IJPushService {
    /**
     * The page that shows a pushed message.
     */
    Class<? extends Activity> getDetailActivity();
}
