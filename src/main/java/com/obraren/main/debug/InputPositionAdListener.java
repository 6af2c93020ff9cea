package com.obraren.main.debug;

import android.app.Activity;

import com.obraren.base.utils.ToastUtils;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.core.IAdListener;

/**
 * Shows the typed position's ad once loaded; toasts why when it fails.
 */
class InputPositionAdListener implements IAdListener {
    final DebugCreateJumpAd$2 edit;
    final Activity activity;
    final AdLoader ad;

    InputPositionAdListener(DebugCreateJumpAd$2 adEdit, Activity adActivity, AdLoader adLoader) {
        edit = adEdit;
        activity = adActivity;
        ad = adLoader;
    }

    @Override
    public void onAdLoaded() {
        ad.show();
    }

    @Override
    public void onAdFailed(String message) {
        ToastUtils.makeText(activity, message, 0).show();
    }
}
