package com.obraren.main.debug;

import com.obraren.base.utils.ToastUtils;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.core.IAdListener;

/**
 * Shows the fixed position's ad once loaded; toasts why when it fails.
 */
class FixedPositionAdListener implements IAdListener {
    final DebugCreateJumpAd$1 button;
    final AdLoader ad;

    FixedPositionAdListener(DebugCreateJumpAd$1 adButton, AdLoader adLoader) {
        button = adButton;
        ad = adLoader;
    }

    @Override
    public void onAdLoaded() {
        ad.show();
    }

    @Override
    public void onAdFailed(String message) {
        ToastUtils.makeText(button.activity, message, 0).show();
    }
}
