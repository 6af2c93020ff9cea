package com.obraren.main.debug;

import android.content.Context;

import com.obraren.base.utils.ToastUtils;
import com.obraren.business.utils.ApplicationContextUtils;
import com.obraren.business.utils.PreferenceUtils;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;

final class FunctionSwitch$2 extends DebugModelItemButtonFac.MISettingButton {
    FunctionSwitch$2(String label) {
        super(label);
    }

    @Override
    public void onClick(Context context) {
        try {
            ToastUtils.showSingleToast(context, "开始清理H5存储据");
            // Clears the whole default WebView preference store through the application context;
            // any exception is only printed.
            PreferenceUtils.getDefaultWebViewPreference(ApplicationContextUtils.getApplicationContext()).clear();
            ToastUtils.showSingleToast(context, "清理成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
