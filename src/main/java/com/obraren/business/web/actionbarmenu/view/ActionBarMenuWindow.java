/*
 * Popup list of menu items, 150 dp wide and as tall as its items. Each item is a black TextView on
 * a white background, and tapping it routes the item's action through ARouter.
 */
package com.obraren.business.web.actionbarmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.ActionBarMenuItem;

/**
 * Lists the menu items; tapping one routes its action.
 */
public class ActionBarMenuWindow extends PopupWindow {
    private static final int WIDTH_DP = 150;

    public ActionBarMenuWindow(Context context, List<ActionBarMenuItem> items) {
        // Converts dp to pixels, so 150 dp at density 2.0 gives 300 px. The final true makes the
        // popup focusable.
        super(new LinearLayout(context), (int) (WIDTH_DP * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // getContentView returns the LinearLayout passed to super, so this cast holds.
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Items are stacked top to bottom in list order; an empty list leaves an empty popup.
        for (ActionBarMenuItem item : items) {
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setTextColor(Color.BLACK);
            view.setOnClickListener(new MenuItemClickListener(this, item));
            list.addView(view);
        }
    }

    /**
     * Each listener is bound to one item when the window is built, so a tap routes that item's
     * action.
     */
    static class MenuItemClickListener implements View.OnClickListener {
        final ActionBarMenuWindow window;
        final ActionBarMenuItem item;

        MenuItemClickListener(ActionBarMenuWindow menuWindow, ActionBarMenuItem menuItem) {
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
}
