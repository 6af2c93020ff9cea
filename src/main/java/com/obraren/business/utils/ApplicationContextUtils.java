/*
 * Holds the context set by init; getApplicationContext returns null until init has run.
 */
package com.obraren.business.utils;

import android.content.Context;

public class ApplicationContextUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
