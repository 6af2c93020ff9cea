package com.obraren.business.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ActionBarMoreWindow$3 implements View.OnClickListener {
    final ActionBarMoreWindow window;

    ActionBarMoreWindow$3(ActionBarMoreWindow moreWindow) {
        window = moreWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Share is forwarded only when a listener is set; the click is tracked either way.
        if (window.listener != null) {
            window.listener.onShare();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
