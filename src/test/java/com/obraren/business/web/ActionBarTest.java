/*
 * Exercises the web page action bar under Robolectric. `ActionBarButtonController` adds one view
 * per button plus a trailing "more" view, routes a tap through the button's URI, and clears its
 * red point. "More" opens an `ActionBarMoreWindow` below itself that forwards refresh, browser and
 * share to the listener. `ActionBarMenuController` adds one text view per item plus a trailing
 * "more" that opens an `ActionBarMenuWindow` listing the same items. Unroutable or empty actions
 * start no activity.
 */
package com.obraren.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obraren.business.R;
import com.obraren.business.view.ActionBarMoreWindow;
import com.obraren.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.obraren.business.web.actionbarbutton.data.ActionBarButtonList;
import com.obraren.business.web.actionbarbutton.view.ActionBarButtonController;
import com.obraren.business.web.actionbarmenu.view.ActionBarMenuController;
import com.obraren.business.web.actionbarmenu.view.ActionBarMenuWindow;
import com.obraren.main.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionBarMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {
    /**
     * The assertions show this route resolving to `StartUpActivity`. `NO_ROUTE` is a URI that no
     * page answers.
     */
    private static final String START_UP = "app://host/main/main/StartUpActivity";
    private static final String NO_ROUTE = "app://host/nowhere/page";

    private static LinearLayout bar() {
        // Each call builds a fresh activity, and the bar becomes its content view so popups have
        // an attached anchor.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bar = new LinearLayout(activity);
        activity.setContentView(bar);
        return bar;
    }

    private static String started() {
        // Robolectric's `getNextStartedActivity` consumes the intent it returns, so each call sees
        // only starts made since the previous call, or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static ViewGroup showPopupFrom(View more) {
        more.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The anchor is read reflectively from `PopupWindow`'s `mAnchor` WeakReference. The next
        // line requires the popup to open below "more".
        assertSame(more, ReflectionHelpers.<WeakReference<View>>getField(popup, "mAnchor").get());
        assertFalse(popup.isAboveAnchor());
        return (ViewGroup) popup.getContentView();
    }

    private static LinearLayout menuBar(ActionBarMenuItem... items) {
        LinearLayout bar = bar();
        new ActionBarMenuController(bar, Arrays.asList(items));
        return bar;
    }

    /**
     * A button with an empty action starts nothing and shows no red point. Tapping the badged
     * button routes it and clears the flag on both the bean and the view.
     */
    @Test
    public void buttonTapRoutesItsOwnActionAndClearsRedPoint() {
        LinearLayout bar = bar();
        ActionBarButtonBean badged = new ActionBarButtonBean("消息", START_UP, true);
        new ActionBarButtonController(bar, new ActionBarButtonList(Arrays.asList(new ActionBarButtonBean("空", "", false), badged)), null);
        // There are two buttons plus the trailing "more" view.
        assertEquals(3, bar.getChildCount());
        assertEquals("消息", ((TextView) bar.getChildAt(1).findViewById(R.id.action_bar_button_title)).getText().toString());
        View badge = bar.getChildAt(1).findViewById(R.id.redpoint);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.INVISIBLE, bar.getChildAt(0).findViewById(R.id.redpoint).getVisibility());

        bar.getChildAt(0).performClick();
        assertNull(started());
        bar.getChildAt(1).performClick();
        assertEquals(StartUpActivity.class.getName(), started());
        assertFalse(badged.hasRedPoint());
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void moreWindowOpensUnderMoreAndForwardsItsItems() {
        List<String> calls = new ArrayList<>();
        LinearLayout bar = bar();
        new ActionBarButtonController(bar, new ActionBarButtonList(new ArrayList<>()), new ActionBarMoreWindow.OnMoreItemClickListener() {
            public void onFresh() { calls.add("fresh"); }
            public void onOpenBrowser() { calls.add("browser"); }
            public void onShare() { calls.add("share"); }
        });
        ViewGroup window = showPopupFrom(bar.getChildAt(0));
        int[] ids = {R.id.more_refresh, R.id.more_open_browser, R.id.more_share};
        for (int id : ids) window.findViewById(id).performClick();
        assertEquals(Arrays.asList("fresh", "browser", "share"), calls);

        ((ActionBarMoreWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).setListener(null);
        // After the listener is cleared, taps must neither throw nor record anything, so the count
        // stays at 3.
        for (int id : ids) window.findViewById(id).performClick();
        assertEquals(3, calls.size());
    }

    /**
     * The same item appears both on the bar (child 0, with "more" at child 1) and as the first row
     * of the menu window, and it routes from both places.
     */
    @Test
    public void menuItemsAndMenuWindowItemsRouteTheirAction() {
        LinearLayout bar = menuBar(new ActionBarMenuItem("首页", START_UP));
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(0).performClick();
        assertEquals(StartUpActivity.class.getName(), started());

        ViewGroup window = showPopupFrom(bar.getChildAt(1));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ActionBarMenuWindow);
        assertEquals("首页", ((TextView) window.getChildAt(0)).getText().toString());
        window.getChildAt(0).performClick();
        assertEquals(StartUpActivity.class.getName(), started());
    }

    /**
     * With two items, "more" sits at index 2. Each bar item and each window row is tapped in turn,
     * and none may start an activity.
     */
    @Test
    public void unroutableActionDoesNothing() {
        LinearLayout bar = menuBar(new ActionBarMenuItem("无", NO_ROUTE), new ActionBarMenuItem("空", ""));
        ViewGroup window = showPopupFrom(bar.getChildAt(2));
        for (int i = 0; i < 2; i++) {
            bar.getChildAt(i).performClick();
            window.getChildAt(i).performClick();
        }
        assertNull(started());
    }
}
