package com.obraren.business.web.actionbarmenu.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.business.R;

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
            view.setOnClickListener(new ActionBarMenuController$1(this, item));
            container.addView(view);
        }
        ImageView more = new ImageView(context);
        more.setImageResource(R.drawable.ic_action_bar_more);
        more.setContentDescription("更多");
        menuWindow = new ActionBarMenuWindow(context, items);
        more.setOnClickListener(new ActionBarMenuController$2(this, more));
        container.addView(more);
    }
}
