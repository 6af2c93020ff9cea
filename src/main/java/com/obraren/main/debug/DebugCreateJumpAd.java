/*
 * Gives the debug panel two ad-loading items: a button that always loads position "851" and an
 * edit field that loads whatever position ID is typed. Each creates a fresh AdLoader per use,
 * attaches a listener holding that loader, and calls load; what happens with the loaded ad or a
 * failure is left to the listener.
 */
package com.obraren.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.base.utils.ToastUtils;
import com.obraren.business.utils.ApplicationContextUtils;
import com.obraren.debugtools.model.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;
import com.obraren.debugtools.model.subitem.DebugModelItemEditFac;
import com.obraren.sceneadsdk.core.AdLoader;

import java.util.Arrays;
import java.util.List;

/**
 * Debug-panel items that load ads: a fixed position and a typed one.
 */
public class DebugCreateJumpAd {
    public List<DebugModelItem> createItems(Activity activity) {
        return Arrays.asList(new FixedPositionAdButton(this, "加载广告位851", activity),
                new InputPositionAdEdit(this, "加载广告", "输入广告位ID加载广告", "广告位ID", ""));
    }

    static class FixedPositionAdButton extends DebugModelItemButtonFac.MISettingButton {
        final DebugCreateJumpAd jumpAd;
        final Activity activity;

        FixedPositionAdButton(DebugCreateJumpAd debugCreateJumpAd, String label, Activity activity) {
            super(label);
            this.jumpAd = debugCreateJumpAd;
            this.activity = activity;
        }

        @Override
        public void onClick(Context context) {
            // A new loader on every click, so repeated taps start separate loads.
            AdLoader ad = new AdLoader(activity, "851");
            ad.setAdListener(new FixedPositionAdListener(this, ad));
            ad.load();
        }
    }

    static class InputPositionAdEdit extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
        final DebugCreateJumpAd jumpAd;

        InputPositionAdEdit(DebugCreateJumpAd debugCreateJumpAd, String label, String summary, String title, String defaultValue) {
            super(label, summary, title, defaultValue);
            this.jumpAd = debugCreateJumpAd;
        }

        @Override
        public boolean onChangeValue(Context context, String newValue) {
            // Empty or null input only toasts and returns false, without creating a loader.
            if (TextUtils.isEmpty(newValue)) {
                ToastUtils.makeText(ApplicationContextUtils.getApplicationContext(), "输入广告位ID", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The loader needs an Activity, so it is taken from the panel's context, and that
            // activity also shows the start toast.
            Activity activity = ActivityUtils.getActivityByContext(context);
            AdLoader ad = new AdLoader(activity, newValue);
            ToastUtils.makeText(activity, "开始加载广告", Toast.LENGTH_SHORT).show();
            ad.setAdListener(new InputPositionAdListener(this, activity, ad));
            ad.load();
            return true;
        }

        @Override
        public String defaultValue() {
            // Returns this hint whatever defaultValue was passed to the constructor.
            return "输入广告位置ID";
        }
    }
}
