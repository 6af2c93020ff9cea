package com.obraren.function_page.view.state;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shown in place of the network list while WiFi is off.
 */
public class WiFiInvalidStateView extends TextView {
    public WiFiInvalidStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
