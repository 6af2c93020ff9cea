package com.obraren.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preference store of the app's.
 */
public class PreferenceUtils {
    public static final String WEB_VIEW_PREFERENCE = "webview_default_preference";
    private final SharedPreferences mPreferences;

    private PreferenceUtils(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * The store that the web pages keep their data in.
     */
    public static PreferenceUtils getDefaultWebViewPreference(Context context) {
        return new PreferenceUtils(context.getSharedPreferences(WEB_VIEW_PREFERENCE, Context.MODE_PRIVATE));
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
