package com.obraren.business.web.actionbarmenu.view;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActionBarMenuItem;

class ActionBarMenuController$1 implements View.OnClickListener {
    final ActionBarMenuController controller;
    final ActionBarMenuItem item;

    ActionBarMenuController$1(ActionBarMenuController menuController, ActionBarMenuItem menuItem) {
        controller = menuController;
        item = menuItem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any failure while parsing or routing the item's action is swallowed, so a bad action
        // makes the tap do nothing, yet it is still tracked.
        try {
            ARouter.getInstance().build(Uri.parse(item.getAction())).navigation();
        } catch (Exception exception) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
