/*
 * Robolectric tests of the debug panel's items. Each test builds an item list from
 * DebugCreateJump, DebugCreateJumpAd or FunctionSwitch, casts one item to its button or edit type
 * and triggers it. The effect is then read from the latest toast, the latest alert dialog, shared
 * preferences or the activity started on the application. Clearing the account talks to a local
 * AccountServer on port 18080 and is awaited by polling the main looper.
 */
package com.obraren.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.jakewharton.processphoenix.PhoenixActivity;
import com.obraren.account.AccountServer;
import com.obraren.business.router.RouterServiceManager;
import com.obraren.business.router.account.IAccountCallback;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.utils.PreferenceUtils;
import com.obraren.debugtools.model.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac.MISettingButton;
import com.obraren.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit;
import com.obraren.main.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugItemsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The item at index must be a MISettingButton, or the cast throws; in FunctionSwitch, index 0
     * clears the account and index 1 clears H5 storage.
     */
    private static void click(List<DebugModelItem> items, int index, Context context) {
        ((MISettingButton) items.get(index)).onClick(context);
    }

    private boolean typeAdId(String id) {
        // Item 1 of DebugCreateJumpAd is the ad-id field. Its result is false for an empty id and
        // true for "852" or "abc", as the tests below expect.
        return ((JumpTestISettingEdit) new DebugCreateJumpAd().createItems(activity).get(1)).onChangeValue(new ContextWrapper(activity), id);
    }

    private static String adShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when there is no alert dialog or it is no longer showing, so a dismissed ad
        // does not count.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    /** Clicks "清理账户信息" and runs the main looper until the server's answer is toasted. */
    private String clearAccount() throws InterruptedException {
        click(new FunctionSwitch().createItems(), 0, activity);
        // The answer comes back after a network round trip, so the loop runs the main looper and
        // sleeps 10 ms while the start toast is still the latest, for at most 1000 rounds (about
        // ten seconds). If no answer arrives, the start text is returned and the caller's
        // assertion fails.
        for (int i = 0; i < 1000 && "开始清理账户信息".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void weixinAuthorizeToastsResult() {
        DebugCreateJump.WeixinAuthorizeButton button = (DebugCreateJump.WeixinAuthorizeButton) new DebugCreateJump().createItems(activity).get(0);
        button.onClick(app);
        // The success toast carries a non-empty code after its prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("微信授权成功：.+"));
        // A failure is fed straight into a WeixinAuthorizeCallback built around the same button.
        new WeixinAuthorizeCallback(button).onFailure("拒绝");
        assertEquals("微信授权失败：拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fixedAdPositionLoadsAndShows() {
        // Item 0 loads the fixed position 851; a click here is given the application, not the
        // activity.
        click(new DebugCreateJumpAd().createItems(activity), 0, app);
        assertEquals("广告位 851", adShown());
    }

    @Test
    public void typedAdPositionLoadsAndShows() {
        assertTrue(typeAdId("852"));
        assertEquals("开始加载广告", ShadowToast.getTextOfLatestToast());
        assertEquals("广告位 852", adShown());
    }

    @Test
    public void emptyOrUnknownAdIdLoadsNothing() {
        assertFalse(typeAdId(""));
        assertEquals("输入广告位ID", ShadowToast.getTextOfLatestToast());
        // "abc" is accepted by the field, yet it only toasts that the position does not exist and
        // shows no ad.
        assertTrue(typeAdId("abc"));
        assertEquals("广告位不存在：abc", ShadowToast.getTextOfLatestToast());
        assertNull(adShown());
    }

    @Test
    public void clearAccountDeletesItAndRestartsAtLauncher() throws Exception {
        IAccountService account = RouterServiceManager.getInstance().getAccountProvider();
        // The login stores the token that clearing must send to the server, which the assertion
        // below checks.
        account.autoLogin(new IAccountCallback() {
            public void onSuccess(String result) {
            }

            public void onFailure(String message) {
            }
        });
        String token = account.getAccessToken();
        // The port must be free; the server records each token it is asked to delete.
        AccountServer server = new AccountServer(18080);
        server.start();
        try {
            assertEquals("清理成功", clearAccount());
            assertTrue(server.getDeletedTokens().contains(token));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoenixActivity.class.getName(), restart.getComponent().getClassName());
        // The restart goes through PhoenixActivity, whose list extra holds the intents to start
        // afresh; the first of them must be the start page.
        Intent launcher = restart.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals(StartUpActivity.class.getName(), launcher.getComponent().getClassName());
    }

    @Test
    public void clearAccountWithoutServerFails() throws Exception {
        // With nothing listening on the port, the request fails, the failure is toasted and no
        // restart is started.
        assertEquals("清理失败", clearAccount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void clearH5StorageEmptiesWebViewStore() {
        SharedPreferences store = app.getSharedPreferences(PreferenceUtils.WEB_VIEW_PREFERENCE, Context.MODE_PRIVATE);
        store.edit().putString("h5", "data").commit();
        click(new FunctionSwitch().createItems(), 1, activity);
        assertTrue(store.getAll().isEmpty());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }
}
