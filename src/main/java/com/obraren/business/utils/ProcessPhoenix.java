package com.obraren.business.utils;

import android.content.Context;

public class ProcessPhoenix {
    /**
     * Restarts the app's process at its launcher activity.
     */
    public static void triggerRebirth(Context context) {
        com.jakewharton.processphoenix.ProcessPhoenix.triggerRebirth(context);
    }
}
