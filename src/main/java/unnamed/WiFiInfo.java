package unnamed;

/**
 * A network of the scan, with the password the user saved for it (empty when none).
 */
public class WiFiInfo {
    private final FrontEndScanResult mFrontEndScanResult;
    private final String mWiFiPwd;

    public WiFiInfo(FrontEndScanResult frontEndScanResult, String wiFiPwd) {
        mFrontEndScanResult = frontEndScanResult;
        mWiFiPwd = wiFiPwd;
    }

    public FrontEndScanResult getFrontEndScanResult() {
        return mFrontEndScanResult;
    }

    public String getWiFiPwd() {
        return mWiFiPwd;
    }

    /**
     * What the page shows of a scan result.
     */
    public static class FrontEndScanResult {
        public String SSID;
        public String BSSID;
        public boolean connected;
    }
}
