package com.obraren.business.web.actionbarbutton.data;

/**
 * A button of a web page's action bar: its title, the route Uri it opens, and a red point.
 */
public class ActionBarButtonBean {
    private final String mTitle;
    private final String mAction;
    private boolean mRedPoint;

    public ActionBarButtonBean(String title, String action, boolean redPoint) {
        mTitle = title;
        mAction = action;
        mRedPoint = redPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAction() {
        return mAction;
    }

    public boolean hasRedPoint() {
        return mRedPoint;
    }

    public void clearRedPoint() {
        mRedPoint = false;
    }
}
