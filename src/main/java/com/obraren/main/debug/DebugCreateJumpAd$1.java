package com.obraren.main.debug;

import android.app.Activity;
import android.content.Context;

import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;
import com.obraren.sceneadsdk.core.AdLoader;

class DebugCreateJumpAd$1 extends DebugModelItemButtonFac.MISettingButton {
    final DebugCreateJumpAd jumpAd;
    final Activity activity;

    DebugCreateJumpAd$1(DebugCreateJumpAd debugCreateJumpAd, String label, Activity activity) {
        super(label);
        this.jumpAd = debugCreateJumpAd;
        this.activity = activity;
    }

    @Override
    public void onClick(Context context) {
        // Loads one fixed ad position. The listener gets the loader too and is set before load()
        // is called.
        AdLoader ad = new AdLoader(activity, "851");
        ad.setAdListener(new FixedPositionAdListener(this, ad));
        ad.load();
    }
}
