package com.obraren.business.web.actionbarbutton.data;

import java.util.List;

/**
 * The buttons of a web page's action bar, in order.
 */
public class ActionBarButtonList {
    private final List<ActionBarButtonBean> mButtons;

    public ActionBarButtonList(List<ActionBarButtonBean> buttons) {
        mButtons = buttons;
    }

    public List<ActionBarButtonBean> getButtons() {
        return mButtons;
    }
}
