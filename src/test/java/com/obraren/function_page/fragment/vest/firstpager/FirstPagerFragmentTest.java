/*
 * Tests the Wi-Fi first page under Robolectric. Scan results and the current connection are fed
 * through `ShadowWifiManager`, while saved passwords come from `WiFiManagerHelper.connect`. `rows`
 * turns the RecyclerView into strings, which makes each list state a single assertion. The tests
 * cover header state, refresh and rescan, Wi-Fi off, three adapter styles, the connect dialog, and
 * unbinding after the view is destroyed.
 */
package com.obraren.function_page.fragment.vest.firstpager;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obraren.business.wifi.WiFiManagerHelper;
import com.obraren.function_page.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstPagerFragmentTest {
    /**
     * All helpers write to this one shadow, so each test sets up the scan and connection state
     * before calling `start()`.
     */
    private final WifiManager wm = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
    private final ShadowWifiManager wifi = shadowOf(wm);

    private void scanResults(String... ssids) {
        List<ScanResult> list = new ArrayList<>();
        for (String ssid : ssids) {
            ScanResult r = new ScanResult();
            r.SSID = ssid;
            // BSSID "b-" plus the SSID matches what `connectedTo` and `savePassword` use, so all
            // three refer to the same network. Each call replaces the whole list.
            r.BSSID = "b-" + ssid;
            list.add(r);
        }
        wifi.setScanResults(list);
    }

    /**
     * A `networkId` of -1 is used later to mean no connection, and the page then shows "未连接".
     */
    private void connectedTo(String ssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo s = shadowOf(info);
        s.setSSID(ssid);
        s.setBSSID("b-" + ssid);
        s.setNetworkId(networkId);
        wifi.setConnectionInfo(info);
    }

    private static void savePassword(String ssid) {
        // The password is "p" plus the SSID, so "B" saves "pB", which the connect dialog later
        // pre-fills.
        new WiFiManagerHelper().connect(ssid, "b-" + ssid, "p" + ssid);
    }

    private FirstPagerFragment start() {
        FirstPagerFragment f = new FirstPagerFragment();
        // `commitNow` attaches the fragment synchronously, so its views are bound when `start`
        // returns.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs work posted by the click before the assertions read the UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Each row as "SSID [✓] [link text] [* for the no-password icon]". */
    private static List<String> rows(RecyclerView rv) {
        // A 1600×1600 measure and layout creates view holders for every position, which
        // `findViewHolderForAdapterPosition` needs. The lists here are short enough to fit.
        int size = MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 1600, 1600);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            String s = text(v.findViewById(R.id.wifi_ssid)) + (v.findViewById(R.id.wifi_link_checked).getVisibility() == View.VISIBLE ? " ✓" : "");
            // Layouts name the link view differently: `wifi_link_btn` when present, otherwise
            // `tv_link_tip`.
            View link = v.findViewById(v.findViewById(R.id.wifi_link_btn) != null ? R.id.wifi_link_btn : R.id.tv_link_tip);
            s += link.getVisibility() == View.VISIBLE ? " " + text(link) : "";
            ImageView icon = v.findViewById(R.id.wifi_icon);
            // The star marks rows whose icon was created from `ic_wifi_no_pwd`, which the
            // assertions show for networks with a saved password.
            out.add(s + (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_wifi_no_pwd ? " *" : ""));
        }
        return out;
    }

    private static Dialog tap(RecyclerView rv, int position) {
        rows(rv);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        // The latest dialog ever shown is returned, so a null result only proves "no dialog" when
        // nothing was tapped before in that test.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the configuration of the network most recently enabled through the shadow, meaning
     * the last connect attempt.
     */
    private WifiConfiguration lastConnected() {
        return wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first);
    }

    /**
     * Builds an adapter of the given style over the helper's current list, so the style can be
     * swapped on an existing RecyclerView.
     */
    private static WiFiInfoAdapter adapter(int type) {
        WiFiInfoAdapter a = new WiFiInfoAdapter(R.layout.dialog_connect_wifi, type);
        a.refreshData(new WiFiManagerHelper().getWiFiList());
        return a;
    }

    /**
     * Only "A" is connected, so only its row carries ✓ and its name appears as the current SSID.
     */
    @Test
    public void pageShowsStateSsidAndRowsRefreshAndScanRereadAndWiFiOffShowsInvalidView() {
        scanResults("A", "B");
        connectedTo("A", 1);
        FirstPagerFragment f = start();
        assertEquals("WiFi已开启", text(f.mWiFiCurrentState));
        assertEquals("A", text(f.mWiFiCurrentSSID));
        assertTrue(f.mWiFiStateImg.isEnabled());
        assertEquals(View.GONE, f.mWiFiInvalidStateView.getVisibility());
        assertEquals(asList("A ✓", "B"), rows(f.mWiFiInfo));

        scanResults("C");
        // -1 marks no connection, and a refresh must reread both the SSID and the scan list.
        connectedTo("A", -1);
        click(f.mRefreshBtn);
        assertEquals("未连接", text(f.mWiFiCurrentSSID));
        assertEquals(asList("C"), rows(f.mWiFiInfo));

        scanResults("D");
        // The scan button rereads results immediately. The following step shows that idling alone
        // also picks up a new scan.
        f.requireView().findViewById(R.id.wifi_scan).performClick();
        assertEquals(asList("D"), rows(f.mWiFiInfo));
        scanResults("D", "E");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("D", "E"), rows(f.mWiFiInfo));

        // With Wi-Fi off, the invalid-state view replaces the list, the list holds no rows, and
        // the state image is disabled.
        wm.setWifiEnabled(false);
        click(f.mRefreshBtn);
        assertEquals("WiFi未开启", text(f.mWiFiCurrentState));
        assertFalse(f.mWiFiStateImg.isEnabled());
        assertEquals(View.VISIBLE, f.mWiFiInvalidStateView.getVisibility());
        assertEquals(View.GONE, f.mWiFiInfo.getVisibility());
        assertEquals(asList(), rows(f.mWiFiInfo));
    }

    /**
     * A and B have saved passwords (*). Only the connected A gets ✓, and only B shows a link
     * label, whose text depends on the style.
     */
    @Test
    public void rowsShowCheckMarkOrKnownPasswordInAllThreeStyles() {
        savePassword("A");
        savePassword("B");
        scanResults("A", "B", "C");
        connectedTo("A", 1);
        RecyclerView rv = start().mWiFiInfo;
        assertEquals(asList("A ✓ *", "B 连接 *", "C"), rows(rv));

        rv.setAdapter(adapter(WiFiInfoAdapter.FAST_ENJOY_TYPE));
        assertEquals(asList("A ✓ *", "B 一键连接 *", "C"), rows(rv));

        // The one-key style also labels the connected row "已连接" and the saved row "可直接连接".
        rv.setAdapter(adapter(WiFiInfoAdapter.ONE_KEY_LINK_TYPE));
        assertEquals(asList("A ✓ 已连接 *", "B 可直接连接 *", "C"), rows(rv));
        // Tapping the connected row opens no dialog. Tapping the saved row pre-fills its password.
        assertNull(tap(rv, 0));
        assertEquals("pB", text(tap(rv, 1).findViewById(R.id.dialog_wifi_pwd)));

        // `refreshData` replaces the rows entirely, with none carried over from the old list.
        scanResults("D", "E");
        ((WiFiInfoAdapter) rv.getAdapter()).refreshData(new WiFiManagerHelper().getWiFiList());
        assertEquals(asList("D", "E"), rows(rv));
    }

    /**
     * The connected row opens nothing. An unsaved network opens an empty dialog, and connecting
     * closes it.
     */
    @Test
    public void tappingRowOpensDialogAndConnectingWithPasswordSavesIt() {
        savePassword("B");
        scanResults("A", "B", "C");
        connectedTo("A", 1);
        FirstPagerFragment f = start();
        assertNull(tap(f.mWiFiInfo, 0));
        assertEquals("pB", text(tap(f.mWiFiInfo, 1).findViewById(R.id.dialog_wifi_pwd)));

        Dialog d = tap(f.mWiFiInfo, 2);
        assertEquals("C", text(d.findViewById(R.id.dialog_wifi_ssid)));
        assertEquals("", text(d.findViewById(R.id.dialog_wifi_pwd)));
        click(d.findViewById(R.id.dialog_wifi_connect));
        assertFalse(d.isShowing());
        // The SSID is stored in quotes. An empty password connects as an open network, with key
        // management NONE.
        assertEquals("\"C\"", lastConnected().SSID);
        assertTrue(lastConnected().allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        d = tap(f.mWiFiInfo, 2);
        ((TextView) d.findViewById(R.id.dialog_wifi_pwd)).setText("pc");
        click(d.findViewById(R.id.dialog_wifi_connect));
        // A typed password is stored as a quoted pre-shared key and saved, so after refresh C
        // shows "连接 *". A keeps ✓ without * because its password was never saved.
        assertEquals("\"pc\"", lastConnected().preSharedKey);
        click(f.mRefreshBtn);
        assertEquals(asList("A ✓", "B 连接 *", "C 连接 *"), rows(f.mWiFiInfo));
        scanResults("D", "E", "F");
        click(f.mRefreshBtn);
        assertEquals(asList("D", "E", "F"), rows(f.mWiFiInfo));
    }

    /**
     * Removing the fragment must null its bound views and remove their click listeners. A later
     * scan broadcast must be handled without touching them.
     */
    @Test
    public void destroyedViewIsUnboundStopsListeningAndSecondUnbindThrows() {
        scanResults("A");
        FirstPagerFragment f = start();
        // The view and button are kept now, because removal nulls the fragment's fields.
        View view = f.requireView(), refresh = f.mRefreshBtn;
        f.getParentFragmentManager().beginTransaction().remove(f).commitNow();
        assertNull(f.mWiFiInfo);
        assertFalse(refresh.hasOnClickListeners());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // A second binding on the same view unbinds once. ButterKnife then throws
        // `IllegalStateException` when `unbind` is called again.
        Unbinder binding = new FirstPagerFragment_ViewBinding(f, view);
        binding.unbind();
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
