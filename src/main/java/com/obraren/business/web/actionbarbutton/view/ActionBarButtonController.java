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

import java.util.List;

/**
 * Puts the list's buttons and a "more" button, which opens an ActionBarMoreWindow, into container.
 */
public class ActionBarButtonController {
    final ActionBarButtonList mList;
    final ActionBarMoreWindow popupWindow;

    public ActionBarButtonController(ViewGroup container, ActionBarButtonList list, ActionBarMoreWindow.OnMoreItemClickListener moreListener) {
        mList = list;
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<ActionBarButtonBean> buttons = list.getButtons();
        for (int i = 0; i < buttons.size(); i++) {
            View view = inflater.inflate(R.layout.action_bar_button_item, container, false);
            ((TextView) view.findViewById(R.id.action_bar_button_title)).setText(buttons.get(i).getTitle());
            view.findViewById(R.id.redpoint).setVisibility(buttons.get(i).hasRedPoint() ? View.VISIBLE : View.INVISIBLE);
            view.setTag(i);
            view.setOnClickListener(new ActionBarButtonController$1(this));
            container.addView(view);
        }
        RelativeLayout more = (RelativeLayout) inflater.inflate(R.layout.action_bar_more_button, container, false);
        popupWindow = new ActionBarMoreWindow(context);
        popupWindow.setListener(moreListener);
        more.setOnClickListener(new ActionBarButtonController$2(this, more));
        container.addView(more);
    }

    /**
     * Routes the button's action; an action that can't be routed does nothing.
     */
    public void onButtonClick(int index) {
        try {
            ARouter.getInstance().build(Uri.parse(mList.getButtons().get(index).getAction())).navigation();
        } catch (Exception exception) {
        }
    }
}
