/*
 * Builds the action bar from plain ActionBarMenuItem entries: one TextView per item in list order,
 * each routing its own item's action when tapped, then a "more" icon. The same item list goes to
 * an ActionBarMenuWindow made once in the constructor and shown under the icon on each tap. Each
 * listener holds its item directly, so nothing is looked up by index and no red point is kept.
 */
package com.obraren.business.web.actionbarmenu.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.ActionBarMenuItem;

/**
 * Puts the menu items and a "more" icon, which opens them in an ActionBarMenuWindow, into
 * container.
 */
public class ActionBarMenuController {
    final ActionBarMenuWindow menuWindow;

    public ActionBarMenuController(ViewGroup container, List<ActionBarMenuItem> items) {
        Context context = container.getContext();
        for (ActionBarMenuItem item : items) {
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setOnClickListener(new MenuItemClickListener(this, item));
            container.addView(view);
        }
        ImageView more = new ImageView(context);
        more.setImageResource(R.drawable.ic_action_bar_more);
        // The icon has no text, so accessibility services read this description instead.
        more.setContentDescription("更多");
        menuWindow = new ActionBarMenuWindow(context, items);
        more.setOnClickListener(new MoreClickListener(this, more));
        container.addView(more);
    }

    static class MenuItemClickListener implements View.OnClickListener {
        final ActionBarMenuController controller;
        final ActionBarMenuItem item;

        MenuItemClickListener(ActionBarMenuController menuController, ActionBarMenuItem menuItem) {
            controller = menuController;
            item = menuItem;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Any exception from parsing or routing, a null action included, is swallowed, so an
            // unroutable item does nothing and the tracking call still runs.
            try {
                ARouter.getInstance().build(Uri.parse(item.getAction())).navigation();
            } catch (Exception exception) {
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    static class MoreClickListener implements View.OnClickListener {
        final ActionBarMenuController controller;
        final ImageView more;

        MoreClickListener(ActionBarMenuController menuController, ImageView moreView) {
            controller = menuController;
            more = moreView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Same offset rule as the button controller but with 0.8 of the icon's width: a 300 px
            // window and a 50 px icon give -300 + 40 = -260, so the window's right edge sits 40 px
            // into the icon.
            controller.menuWindow.showAsDropDown(more, -controller.menuWindow.getWidth() + (int) (0.8F * more.getWidth()), 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
