package unnamed;

/**
 * A menu entry of a web page's action bar: a title and the route Uri that it opens.
 */
public class ActionBarMenuItem {
    private final String mTitle;
    private final String mAction;

    public ActionBarMenuItem(String title, String action) {
        mTitle = title;
        mAction = action;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAction() {
        return mAction;
    }
}
