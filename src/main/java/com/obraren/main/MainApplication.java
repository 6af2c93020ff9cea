/*
 * Sets up the shared application context and ARouter when the process starts, then registers the
 * start page's route by hand.
 */
package com.obraren.main;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.utils.ApplicationContextUtils;

public class MainApplication extends Application {
    /**
     * StartUpActivity's @Route path; registered by hand, as no route processor runs on this build.
     */
    public static final String START_UP_PATH = "/main/main/StartUpActivity";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that code reading ApplicationContextUtils, such as WiFiManagerHelper,
        // finds a context.
        ApplicationContextUtils.init(this);
        ARouter.init(this);
        // Maps START_UP_PATH to an activity route for StartUpActivity in group main.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(START_UP_PATH,
                RouteMeta.build(RouteType.ACTIVITY, StartUpActivity.class, START_UP_PATH, "main", null, -1, Integer.MIN_VALUE)));
    }
}
