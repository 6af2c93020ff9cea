package com.obraren.main;

import android.content.Context;

import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * The app as a device starts it: gives ARouter the route index that a device's dex scan finds.
 * ARouter initialises once per JVM, so each test's Application is handed to it again.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", Collections.singleton("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"))
                .putString("LAST_VERSION_NAME", "1").putInt("LAST_VERSION_CODE", 0).commit();
        super.onCreate();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", this);
    }
}
