package com.obraren.main.debug;

import android.app.Activity;

import com.obraren.debugtools.model.DebugModelItem;

import java.util.Arrays;
import java.util.List;

/**
 * Debug-panel items that load ads: a fixed position and a typed one.
 */
public class DebugCreateJumpAd {
    public List<DebugModelItem> createItems(Activity activity) {
        return Arrays.asList(new DebugCreateJumpAd$1(this, "加载广告位851", activity),
                new DebugCreateJumpAd$2(this, "加载广告", "输入广告位ID加载广告", "广告位ID", ""));
    }
}
