/*
 * Checks whether an app is installed and starts its launcher page. Every start goes through
 * `startActivitySafely`, so a failure returns false instead of throwing.
 */
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtils {
    public static boolean isAppInstall(Context context, String packageName) {
        // Null or empty names return false without a lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // `getPackageInfo` throws `NameNotFoundException` for absent packages, which the catch
            // maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher entry yields null and nothing starts.
        if (intent != null) {
            // `NEW_TASK` lets the start work from a non-activity context, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
        }
    }

    /**
     * Starts the activity; false, with no exception, when it can't be started.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
