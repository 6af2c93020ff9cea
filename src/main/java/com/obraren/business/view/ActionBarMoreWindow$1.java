package com.obraren.business.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ActionBarMoreWindow$1 implements View.OnClickListener {
    final ActionBarMoreWindow window;

    ActionBarMoreWindow$1(ActionBarMoreWindow moreWindow) {
        window = moreWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, the tap does nothing for the window, but it is still tracked
        // below.
        if (window.listener != null) {
            window.listener.onFresh();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
