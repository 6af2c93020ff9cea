/*
 * Wraps Toast creation. showSingleToast keeps the last toast in a static field and cancels it
 * before showing the next one, so quick calls replace each other instead of queueing.
 */
package com.obraren.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast sSingleToast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    /**
     * Shows text in place of the toast this method showed last.
     */
    public static void showSingleToast(Context context, String text) {
        if (sSingleToast != null) {
            sSingleToast.cancel();
        }
        // The application context keeps the static field from holding on to an Activity.
        sSingleToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sSingleToast.show();
    }
}
