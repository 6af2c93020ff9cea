package com.obraren.main.debug;

import android.app.Activity;

import com.obraren.sceneadsdk.core.AdLoader;

/**
 * Shows the typed position's ad once loaded; toasts why when it fails, as for the fixed position.
 */
class InputPositionAdListener extends FixedPositionAdListener {
    InputPositionAdListener(DebugCreateJumpAd.InputPositionAdEdit adEdit, Activity adActivity, AdLoader adLoader) {
        super(adActivity, adLoader);
    }
}
