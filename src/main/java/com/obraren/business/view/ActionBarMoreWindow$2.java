package com.obraren.business.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ActionBarMoreWindow$2 implements View.OnClickListener {
    final ActionBarMoreWindow window;

    ActionBarMoreWindow$2(ActionBarMoreWindow moreWindow) {
        window = moreWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The browser action needs a listener and is skipped without one; tracking runs on every
        // tap.
        if (window.listener != null) {
            window.listener.onOpenBrowser();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
