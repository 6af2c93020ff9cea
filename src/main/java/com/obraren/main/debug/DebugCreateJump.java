/*
 * Gives the debug panel a single button that asks the account service, reached through
 * RouterServiceManager, for WeChat authorization on the activity passed to createItems, with the
 * result going to a WeixinAuthorizeCallback built from the button.
 */
package com.obraren.main.debug;

import android.app.Activity;
import android.content.Context;

import com.obraren.business.router.RouterServiceManager;
import com.obraren.debugtools.model.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;

import java.util.Collections;
import java.util.List;

/**
 * Debug-panel items for the account service.
 */
public class DebugCreateJump {
    public List<DebugModelItem> createItems(Activity activity) {
        return Collections.singletonList(new WeixinAuthorizeButton(this, "微信授权", activity));
    }

    static class WeixinAuthorizeButton extends DebugModelItemButtonFac.MISettingButton {
        final DebugCreateJump jump;
        final Activity activity;

        WeixinAuthorizeButton(DebugCreateJump debugCreateJump, String label, Activity activity) {
            super(label);
            this.jump = debugCreateJump;
            this.activity = activity;
        }

        @Override
        public void onClick(Context context) {
            // Uses the activity kept from createItems rather than the click's context, because
            // weixinAuthorize takes an Activity.
            RouterServiceManager.getInstance().getAccountProvider().weixinAuthorize(activity, new WeixinAuthorizeCallback(this));
        }
    }
}
