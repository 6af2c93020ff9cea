/*
 * Builds a row of action-bar buttons from an ActionBarButtonList, one inflated item per bean in
 * list order, then a "more" button that opens an ActionBarMoreWindow whose item clicks go to the
 * caller's moreListener. Each button's view is tagged with its list index, and a click uses that
 * index to route the bean's action and clear its red point. The controller keeps the list and the
 * popup so the static listener classes reach them through it, which means the list must keep its
 * order and size after construction.
 */
package com.obraren.business.web.actionbarbutton.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.R;
import com.obraren.business.view.ActionBarMoreWindow;
import com.obraren.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.obraren.business.web.actionbarbutton.data.ActionBarButtonList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Puts the list's buttons and a "more" button, which opens an ActionBarMoreWindow, into container.
 */
public class ActionBarButtonController {
    /**
     * The list the views were built from; every view tag is an index into it.
     */
    final ActionBarButtonList mList;
    final ActionBarMoreWindow popupWindow;

    public ActionBarButtonController(ViewGroup container, ActionBarButtonList list, ActionBarMoreWindow.OnMoreItemClickListener moreListener) {
        mList = list;
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<ActionBarButtonBean> buttons = list.getButtons();
        for (int i = 0; i < buttons.size(); i++) {
            // Inflated with container as parent for its layout params but not attached; addView
            // attaches it below.
            View view = inflater.inflate(R.layout.action_bar_button_item, container, false);
            ((TextView) view.findViewById(R.id.action_bar_button_title)).setText(buttons.get(i).getTitle());
            view.findViewById(R.id.redpoint).setVisibility(buttons.get(i).hasRedPoint() ? View.VISIBLE : View.INVISIBLE);
            // A boxed Integer, which ButtonClickListener casts back, so the tag must stay an
            // Integer.
            view.setTag(i);
            view.setOnClickListener(new ButtonClickListener(this));
            container.addView(view);
        }
        RelativeLayout more = (RelativeLayout) inflater.inflate(R.layout.action_bar_more_button, container, false);
        // Made once here and reused for every tap on more.
        popupWindow = new ActionBarMoreWindow(context);
        popupWindow.setListener(moreListener);
        more.setOnClickListener(new MoreClickListener(this, more));
        container.addView(more);
    }

    /**
     * Routes the button's action; an action that can't be routed does nothing.
     */
    public void onButtonClick(int index) {
        // Besides unroutable actions, this also swallows an index out of range from a stale tag.
        try {
            ARouter.getInstance().build(Uri.parse(mList.getButtons().get(index).getAction())).navigation();
        } catch (Exception exception) {
        }
    }

    static class ButtonClickListener implements View.OnClickListener {
        final ActionBarButtonController controller;

        ButtonClickListener(ActionBarButtonController buttonController) {
            controller = buttonController;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Only views made in the constructor get this listener, so the tag is always the
            // Integer set there.
            int index = (Integer) v.getTag();
            // Routing comes first, and since onButtonClick swallows its errors the red point is
            // cleared even when routing failed.
            controller.onButtonClick(index);
            ActionBarButtonBean button = controller.mList.getButtons().get(index);
            // The red point is cleared on the bean first, then the badge is set INVISIBLE so it
            // keeps its space.
            if (button.hasRedPoint()) {
                button.clearRedPoint();
                v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    static class MoreClickListener implements View.OnClickListener {
        final ActionBarButtonController controller;
        final RelativeLayout more;

        MoreClickListener(ActionBarButtonController buttonController, RelativeLayout moreLayout) {
            controller = buttonController;
            more = moreLayout;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // showAsDropDown lines the popup's left edge up with the anchor's, so subtracting the
            // popup width moves it fully left and 0.3 of the button's width moves it back; a 300
            // px popup and a 100 px button give -300 + 30 = -270, putting the popup's right edge
            // 30 px into the button.
            controller.popupWindow.showAsDropDown(more, -controller.popupWindow.getWidth() + (int) (0.3F * more.getWidth()), 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
