/*
 * Wraps the system WifiManager, reached through the context from ApplicationContextUtils, together
 * with a private preference file that maps an SSID to the last non-empty password passed to
 * connect. getWiFiList joins the scan results with those saved passwords and marks the entry whose
 * BSSID matches the current connection. ApplicationContextUtils.init must have run before
 * construction.
 */
package com.obraren.business.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.obraren.business.utils.ApplicationContextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.WiFiInfo;

/**
 * The device's WiFi: its state, the scanned networks with the passwords the user saved, and
 * connecting.
 */
public class WiFiManagerHelper {
    private static final String WIFI_PWD_PREFERENCE = "wifi_pwd";
    private final WifiManager mWifiManager;
    private final SharedPreferences mPasswords;

    public WiFiManagerHelper() {
        Context context = ApplicationContextUtils.getApplicationContext();
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mPasswords = context.getSharedPreferences(WIFI_PWD_PREFERENCE, Context.MODE_PRIVATE);
    }

    public boolean isWiFiEnabled() {
        return mWifiManager.isWifiEnabled();
    }

    /**
     * The connected network's SSID without quotes, or null when none is connected.
     */
    public String getConnectedSSID() {
        WifiInfo info = getConnectedInfo();
        // getSSID wraps the name in double quotes, and the regex strips one leading and one
        // trailing quote, so "Home" becomes Home.
        return info == null ? null : info.getSSID().replaceAll("^\"|\"$", "");
    }

    /**
     * The connection's info, or null when no network is connected.
     */
    private WifiInfo getConnectedInfo() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        // A network id of -1 means no network is connected.
        return info == null || info.getNetworkId() == -1 ? null : info;
    }

    public List<WiFiInfo> getWiFiList() {
        WifiInfo info = getConnectedInfo();
        // Null while disconnected, so the equals check below marks no result as connected.
        String connectedBSSID = info == null ? null : info.getBSSID();
        List<WiFiInfo> list = new ArrayList<>();
        for (ScanResult scanResult : mWifiManager.getScanResults()) {
            WiFiInfo.FrontEndScanResult result = new WiFiInfo.FrontEndScanResult();
            result.SSID = scanResult.SSID;
            result.BSSID = scanResult.BSSID;
            result.connected = scanResult.BSSID != null && scanResult.BSSID.equals(connectedBSSID);
            // A network with no saved password gets an empty string. Passwords are keyed by SSID,
            // so networks that share a name share one entry.
            list.add(new WiFiInfo(result, mPasswords.getString(scanResult.SSID, "")));
        }
        return list;
    }

    public boolean startScan() {
        return mWifiManager.startScan();
    }

    /**
     * Saves a non-empty password for the network and connects to it.
     */
    public boolean connect(String ssid, String bssid, String pwd) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID and the pre-shared key in double quotes, so Home is
        // written as "Home".
        config.SSID = "\"" + ssid + "\"";
        config.BSSID = bssid;
        if (TextUtils.isEmpty(pwd)) {
            // A null or empty password sets up an open network and saves nothing.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + pwd + "\"";
            mPasswords.edit().putString(ssid, pwd).apply();
        }
        int networkId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 on failure. enableNetwork with true also tries to connect and
        // disables the other configured networks.
        return networkId != -1 && mWifiManager.enableNetwork(networkId, true);
    }
}
