package com.obraren.main.debug;

import android.app.Activity;

import com.obraren.debugtools.model.DebugModelItem;

import java.util.Collections;
import java.util.List;

/**
 * Debug-panel items for the account service.
 */
public class DebugCreateJump {
    public List<DebugModelItem> createItems(Activity activity) {
        return Collections.singletonList(new DebugCreateJump$2(this, "微信授权", activity));
    }
}
