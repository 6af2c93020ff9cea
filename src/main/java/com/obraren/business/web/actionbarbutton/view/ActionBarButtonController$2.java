package com.obraren.business.web.actionbarbutton.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ActionBarButtonController$2 implements View.OnClickListener {
    final ActionBarButtonController controller;
    final RelativeLayout more;

    ActionBarButtonController$2(ActionBarButtonController buttonController, RelativeLayout moreLayout) {
        controller = buttonController;
        more = moreLayout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Places the popup's right edge at 30% of the anchor width: popup 300, anchor 100 gives an
        // x offset of -300 + 30 = -270.
        controller.popupWindow.showAsDropDown(more, -controller.popupWindow.getWidth() + (int)(0.3F * ((float) more.getWidth())), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
