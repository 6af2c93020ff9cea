package com.obraren.business.web.actionbarmenu.view;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ActionBarMenuController$2 implements View.OnClickListener {
    final ActionBarMenuController controller;
    final ImageView more;

    ActionBarMenuController$2(ActionBarMenuController menuController, ImageView moreView) {
        controller = menuController;
        more = moreView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Places the menu's right edge at 80% of the icon width: menu 200, icon 50 gives an x
        // offset of -200 + 40 = -160.
        controller.menuWindow.showAsDropDown(more, -controller.menuWindow.getWidth() + (int)(0.8F * ((float) more.getWidth())), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
