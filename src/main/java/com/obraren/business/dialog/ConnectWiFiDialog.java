package com.obraren.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.obraren.business.R;
import com.obraren.business.wifi.WiFiManagerHelper;

/**
 * Asks for a network's password and connects to it. The layout holds dialog_wifi_ssid,
 * dialog_wifi_pwd and dialog_wifi_connect.
 */
public class ConnectWiFiDialog extends Dialog {

    public ConnectWiFiDialog(Context context, String bssid, String ssid, @LayoutRes int layoutId) {
        this(context, bssid, ssid, "", layoutId);
    }

    /**
     * pwd fills the password field, for a network whose password is known.
     */
    public ConnectWiFiDialog(Context context, String bssid, String ssid, String pwd, @LayoutRes int layoutId) {
        super(context);
        setContentView(layoutId);
        ((TextView) findViewById(R.id.dialog_wifi_ssid)).setText(ssid);
        EditText pwdEdit = findViewById(R.id.dialog_wifi_pwd);
        pwdEdit.setText(pwd);
        findViewById(R.id.dialog_wifi_connect).setOnClickListener(v -> {
            new WiFiManagerHelper().connect(ssid, bssid, pwdEdit.getText().toString());
            dismiss();
        });
    }
}
