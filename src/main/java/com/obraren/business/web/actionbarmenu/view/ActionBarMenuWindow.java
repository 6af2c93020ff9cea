package com.obraren.business.web.actionbarmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import unnamed.ActionBarMenuItem;

/**
 * Lists the menu items; tapping one routes its action.
 */
public class ActionBarMenuWindow extends PopupWindow {
    private static final int WIDTH_DP = 150;

    public ActionBarMenuWindow(Context context, List<ActionBarMenuItem> items) {
        super(new LinearLayout(context), (int) (WIDTH_DP * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (ActionBarMenuItem item : items) {
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setTextColor(Color.BLACK);
            view.setOnClickListener(new ActionBarMenuWindow$1(this, item));
            list.addView(view);
        }
    }
}
