/*
 * Robolectric tests of the start page. Each test builds StartUpActivity, sets it up, lets the main
 * looper run for two seconds, then checks which page it opened, whether it is finishing and what
 * became of its loading dialog. One test logs in through the account provider first, one relies on
 * the page's own auto-login, and one feeds a failure straight into StartUpLoginCallback.
 */
package com.obraren.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obraren.business.router.RouterServiceManager;
import com.obraren.business.router.account.IAccountCallback;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

    /**
     * Runs the start page until its splash is done and prints the page it opens.
     */
    private Intent start(ActivityController<StartUpActivity> controller) {
        controller.setup();
        // Robolectric's main looper is paused, so delayed posts run only when its clock moves; a
        // step the page posts more than two seconds ahead would not run, and opened would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pops the earliest intent started from the page; a second call would give the next one or
        // null.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        System.out.println("StartUpActivity opened " + (opened == null ? "nothing" : opened.getComponent().getShortClassName()
                + " htmlUrl=" + opened.getStringExtra("htmlUrl")) + ", finishing=" + controller.get().isFinishing());
        return opened;
    }

    private static void assertGamePage(Intent opened) {
        assertNotNull(opened);
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://localhost/idiom/index.html", opened.getStringExtra("htmlUrl"));
    }

    @Test
    public void withTokenOpensGamePageAtOnce() {
        // Logging in before the page is built means the provider already holds an access token
        // when the page starts. The callbacks are empty because only that token matters.
        RouterServiceManager.getInstance().getAccountProvider().autoLogin(new IAccountCallback() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class);
        assertGamePage(start(controller));
        assertTrue(controller.get().isFinishing());
        // Null means no dialog was shown in this test, so with a token the page moves on without
        // its loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutTokenAutoLogsInThenOpensGamePage() {
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class);
        assertGamePage(start(controller));
        assertTrue(controller.get().isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        // The dialog was shown for the auto-login and dismissed before the page moved on.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(RouterServiceManager.getInstance().getAccountProvider().getAccessToken());
    }

    @Test
    public void failedLoginHidesDialogAndSaysSo() {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        activity.showLoadingDialog();
        new StartUpLoginCallback(activity).onFailure("网络错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The toast is the failure prefix followed by the message passed to onFailure.
        assertEquals("登录失败：网络错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
