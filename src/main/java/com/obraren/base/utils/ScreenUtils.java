package com.obraren.base.utils;

import android.app.Activity;
import android.view.View;

public class ScreenUtils {
    /**
     * Hides the status and navigation bars, so the page takes the whole screen.
     */
    public static void fullscreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
