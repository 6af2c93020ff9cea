/*
 * Robolectric tests of a chain of launch handlers that turns a JSON launch string, a type plus a
 * param object, into an action. The action opens a web page, the withdraw page, a general dialog
 * or a CSJ game, or starts an app download. The helper links six handlers in a fixed order and
 * gives the string to the first. Each test then checks the started intent, the latest dialog,
 * DownloadManager requests or logs. The download tests set up the package and download manager
 * shadows to choose between launching an installed app, opening the market, asking first and
 * enqueueing at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadUtils;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewStyle1Activity;
import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchHandlerTest {
    /**
     * DownloadUtils.getDownloadFile derives the local APK file from this URL, which the download
     * tests use as the destination.
     */
    private static final String APK = "http://127.0.0.1/game.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private boolean launch(String param) {
        return launch(activity, param);
    }

    private static boolean launch(Context context, String param) {
        // A fresh chain is built for every call, so no handler carries state from one launch to
        // the next.
        LaunchHandler[] chain = {new NoOpLaunchHandler(), new WebViewLaunchHandler(), new ExchangeLaunchHandler(),
                new GeneralDialogLaunchHandler(), new CsjGameLaunchHandler(), new CommonAdDownloadLaunchHandler()};
        // Each handler is linked to the one after it, so chain[0] gets the string first and later
        // handlers see it only when it is passed on.
        for (int i = 1; i < chain.length; i++) {
            chain[i - 1].setNextLaunchHandle(chain[i]);
        }
        // True means some handler took the string, not that anything opened: csj_game with the
        // application context gives true and starts nothing.
        return chain[0].doLaunch(context, param);
    }

    private Intent started(Class<?> page) {
        // The application's shadow reads the queue of started activities, so intents started from
        // the activity also appear here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View content(Activity page) {
        // The first child of the content frame is the view the page set as its content.
        return ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private ShadowRequest request() {
        return shadowOf(downloads().getRequest(0));
    }

    /**
     * The single quotes are accepted by org.json. download("game", true, true), for example, names
     * com.example.game with jumpMarket and needNotify both true.
     */
    private static String download(String pkg, boolean market, boolean notify) {
        return "{'type':'commonad_download','param':{'packageName':'com.example." + pkg + "','appName':'Game',"
                + "'downloadUrl':'" + APK + "','jumpMarket':" + market + ",'needNotify':" + notify + "}}";
    }

    @Test
    public void webviewOpensPageLoadingUrlWithAdPath() {
        assertTrue(launch("{'type':'webview','param':{'title':'T','htmlUrl':'http://127.0.0.1/p?a=1',"
                + "'activityEntrance':'e','activityId':'7','backRoute':'/back'}}"));
        Intent intent = started(CommonWebViewActivity.class);
        // activityEntrance and activityId are appended with '&' because htmlUrl already has a
        // query; title and backRoute are not appended.
        String url = "http://127.0.0.1/p?a=1&activityEntrance=e&activityId=7";
        assertEquals(url, intent.getStringExtra("htmlUrl"));
        assertEquals("/back", intent.getStringExtra("backRoute"));
        // The defaults are the opposite of the expected values, so a missing extra fails the
        // assertion.
        assertTrue(intent.getBooleanExtra("withHead", false) && intent.getBooleanExtra("showTitle", false));
        assertFalse(intent.getBooleanExtra("showToolbar", true) || intent.getBooleanExtra("showProgressBar", true));
        // The built page must show the title on its action bar and load the same URL in its
        // WebView.
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("T", page.getActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) content(page)).getLastLoadedUrl());
    }

    @Test
    public void webviewStyle1AndPushOpenTheirPages() {
        launch("{'type':'webview','param':{'style':1,'htmlUrl':'http://127.0.0.1/','showTitle':true,"
                + "'showToolbar':true}}");
        Intent style1 = started(CommonWebViewStyle1Activity.class);
        // showTitle and showToolbar are sent true yet arrive false for style 1; the true defaults
        // make an absent extra fail too.
        assertFalse(style1.getBooleanExtra("showTitle", true) || style1.getBooleanExtra("showToolbar", true));
        // A push start goes to the detail page that the JPush service found through ServiceLocator
        // reports, carrying extraParam along.
        launch("{'type':'webview','param':{'start_from':'push','extraParam':'x'}}");
        Class<?> detail = ServiceLocator.getService(IJPushService.class).getDetailActivity();
        assertEquals("x", started(detail).getStringExtra("extraParam"));
    }

    @Test
    public void exchangeOpensWithdrawAndGeneralDialogShowsItsArguments() {
        assertTrue(launch("{'type':'exchange'}"));
        // exchange needs no param and opens the web page titled 提现.
        assertEquals("提现", started(CommonWebViewActivity.class).getStringExtra("title"));
        assertTrue(launch("{'type':'generalDialog','param':{'version':3,'config':'{}','activityEntrance':'e',"
                + "'activityId':'7'}}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title is built from version 3. The message is config, a newline, then entrance and
        // id joined by " / ".
        assertEquals("通用弹窗 v3", shadowOf(dialog).getTitle());
        assertEquals("{}\ne / 7", shadowOf(dialog).getMessage());
    }

    @Test
    public void csjGameOpensFromActivityAndReportsApplicationContext() {
        assertTrue(launch("{'type':'csj_game','param':{'htmlUrl':'http://127.0.0.1/g','adId':'9'}}"));
        Intent game = started(CommonWebViewActivity.class);
        assertEquals("http://127.0.0.1/g", game.getStringExtra("htmlUrl"));
        assertEquals("9", game.getStringExtra("adId"));
        // With the application instead of an activity, the handler still reports true. It starts
        // nothing and logs an upload_csj_game_error with 路由跳转参数异常 under the StatisticsManager tag.
        assertTrue(launch(app, "{'type':'csj_game','param':{'htmlUrl':'http://127.0.0.1/g'}}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("StatisticsManager").stream().anyMatch(l ->
                l.msg.startsWith("upload_csj_game_error") && l.msg.contains("路由跳转参数异常")));
    }

    /** Every handler, NoOp first, passes these on. */
    @Test
    public void unknownTypeBadJsonOrMissingParamGivesFalse() {
        // With ||, the second launch runs only when the first gives false, and the assertion needs
        // both to be false.
        assertFalse(launch("{'type':'nothing'}") || launch("not json"));
        assertFalse(launch("{'type':'webview'}") || launch("{'type':'generalDialog'}"));
        assertFalse(launch("{'type':'csj_game'}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadLaunchesInstalledAppOrOpensMarket() throws Exception {
        // Registering Main with a MAIN/LAUNCHER filter lets the package manager find a launch
        // intent for com.example.game, making it look installed.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName("com.example.game", "Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
        assertTrue(launch(download("game", true, true)));
        // For an installed package, its launcher activity is started and nothing is downloaded.
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        launch(download("other", true, true));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // com.example.other is not installed and jumpMarket is true, so a VIEW intent to its
        // market page opens and nothing is enqueued.
        assertEquals("market://details?id=com.example.other", market.getDataString());
        assertEquals(0, downloads().getRequestCount());
        shadowOf(app).checkActivities(true);
        launch(download("other", true, false));
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void downloadEnqueuesAtOnceWithoutNotifyOrWhenApkIsThere() throws Exception {
        // With jumpMarket and needNotify both false, the request is enqueued at once for the APK
        // URL, into the file derived from it, with a visible notification.
        assertTrue(launch(download("other", false, false)));
        File apk = DownloadUtils.getDownloadFile(APK);
        assertEquals(Uri.parse(APK), request().getUri());
        assertEquals(Uri.fromFile(apk), request().getDestination());
        assertEquals(Request.VISIBILITY_VISIBLE, request().getNotificationVisibility());
        // The non-short-circuit | runs both calls; it is true if the folders or the file were
        // made.
        assertTrue(apk.getParentFile().mkdirs() | apk.createNewFile());
        // With the file present, needNotify true does not ask first: a second request is enqueued
        // and no page opens.
        launch(download("other", false, true));
        assertEquals(2, downloads().getRequestCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Robolectric reports status 0 for an enqueued request; a device reports it pending, so the test sets that. */
    @Test
    public void downloadWithNotifyAsksFirstAndSkipsUrlAlreadyDownloading() {
        assertTrue(launch(download("other", false, true)));
        // With needNotify and no file, the confirm page opens first and nothing is enqueued until
        // it is accepted.
        Intent confirm = started(ConfirmDownloadActivity.class);
        assertEquals(0, downloads().getRequestCount());
        ConfirmDownloadActivity page = Robolectric.buildActivity(ConfirmDownloadActivity.class, confirm).setup().get();
        // The download button is the second child of the confirm page's root view group.
        Button ok = (Button) ((ViewGroup) content(page)).getChildAt(1);
        assertEquals("下载", ok.getText().toString());
        ok.performClick();
        assertTrue(page.isFinishing());
        // Accepting enqueues the request with a notification that stays after completion, and
        // closes the page.
        assertEquals(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request().getNotificationVisibility());
        // While the same URL is pending, a launch is taken but neither asks nor enqueues again.
        request().setStatus(DownloadManager.STATUS_PENDING);
        assertTrue(launch(download("other", false, true)));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Once that request has failed, the launch asks again; the count stays at one because the
        // new confirm page is not accepted.
        request().setStatus(DownloadManager.STATUS_FAILED);
        launch(download("other", false, true));
        started(ConfirmDownloadActivity.class);
        assertEquals(1, downloads().getRequestCount());
    }
}
