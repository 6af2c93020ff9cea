package com.obraren.business.web.actionbarmenu.view;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActionBarMenuItem;

class ActionBarMenuWindow$1 implements View.OnClickListener {
    final ActionBarMenuWindow window;
    final ActionBarMenuItem item;

    ActionBarMenuWindow$1(ActionBarMenuWindow menuWindow, ActionBarMenuItem menuItem) {
        window = menuWindow;
        item = menuItem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Errors from parsing or navigating the item's action are dropped so none escapes onClick;
        // the click tracking below runs regardless.
        try {
            ARouter.getInstance().build(Uri.parse(item.getAction())).navigation();
        } catch (Exception exception) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
