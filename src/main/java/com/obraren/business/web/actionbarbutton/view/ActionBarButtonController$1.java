package com.obraren.business.web.actionbarbutton.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.R;
import com.obraren.business.web.actionbarbutton.data.ActionBarButtonBean;

class ActionBarButtonController$1 implements View.OnClickListener {
    final ActionBarButtonController controller;

    ActionBarButtonController$1(ActionBarButtonController buttonController) {
        controller = buttonController;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag must hold an Integer index into mList's buttons; a missing tag fails on
        // unboxing.
        int index = ((Integer)v.getTag()).intValue();
        controller.onButtonClick(index);
        ActionBarButtonBean button = (ActionBarButtonBean) controller.mList.getButtons().get(index);
        // The red point is cleared on the bean first, then the badge is set INVISIBLE (4) so it
        // keeps its space.
        if (button.hasRedPoint()) {
            button.clearRedPoint();
            v.findViewById(R.id.redpoint).setVisibility(4);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
