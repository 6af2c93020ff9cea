/*
 * Displays a loaded ad and reports a failed load. The loader it was attached to is kept, and
 * `onAdLoaded` calls `show()` on that same instance. A failure toasts the ad SDK's message on the
 * stored activity. `InputPositionAdListener` reuses this behaviour through the two-argument
 * constructor.
 */
package com.obraren.main.debug;

import android.app.Activity;
import android.widget.Toast;

import com.obraren.base.utils.ToastUtils;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.core.IAdListener;

/**
 * Shows the fixed position's ad once loaded; toasts why when it fails.
 */
class FixedPositionAdListener implements IAdListener {
    final Activity activity;
    final AdLoader ad;

    /**
     * Used by the fixed-position button, which supplies its own activity.
     */
    FixedPositionAdListener(DebugCreateJumpAd.FixedPositionAdButton adButton, AdLoader adLoader) {
        this(adButton.activity, adLoader);
    }

    FixedPositionAdListener(Activity adActivity, AdLoader adLoader) {
        activity = adActivity;
        ad = adLoader;
    }

    @Override
    public void onAdLoaded() {
        ad.show();
    }

    @Override
    public void onAdFailed(String message) {
        ToastUtils.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
