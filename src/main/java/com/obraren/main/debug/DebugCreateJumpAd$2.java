package com.obraren.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.base.utils.ToastUtils;
import com.obraren.business.utils.ApplicationContextUtils;
import com.obraren.debugtools.model.subitem.DebugModelItemEditFac;
import com.obraren.sceneadsdk.core.AdLoader;

class DebugCreateJumpAd$2 extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
    final DebugCreateJumpAd jumpAd;

    DebugCreateJumpAd$2(DebugCreateJumpAd debugCreateJumpAd, String label, String summary, String title, String defaultValue) {
        super(label, summary, title, defaultValue);
        this.jumpAd = debugCreateJumpAd;
    }

    @Override
    public boolean onChangeValue(Context context, String newValue) {
        Activity activity;
        // Null or empty input only shows a prompt and returns false, and no ad is loaded.
        if (TextUtils.isEmpty(newValue)) {
            ToastUtils.makeText(ApplicationContextUtils.getApplicationContext(), "输入广告位ID", 0).show();
            return false;
        }
        // The loader and toast use the Activity behind the given context, not the application
        // context.
        activity = ActivityUtils.getActivityByContext(context);
        AdLoader ad = new AdLoader(activity, newValue);
        ToastUtils.makeText(activity, "开始加载广告", 0).show();
        // The listener is attached before load() so it is in place when loading starts.
        ad.setAdListener(new InputPositionAdListener(this, activity, ad));
        ad.load();
        return true;
    }

    @Override
    public String defaultValue() {
        return "输入广告位置ID";
    }
}
