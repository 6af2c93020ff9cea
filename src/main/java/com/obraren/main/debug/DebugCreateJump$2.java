package com.obraren.main.debug;

import android.app.Activity;
import android.content.Context;

import com.obraren.business.router.RouterServiceManager;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;

class DebugCreateJump$2 extends DebugModelItemButtonFac.MISettingButton {
    final DebugCreateJump jump;
    final Activity activity;

    DebugCreateJump$2(DebugCreateJump debugCreateJump, String label, Activity activity) {
        super(label);
        this.jump = debugCreateJump;
        this.activity = activity;
    }

    @Override
    public void onClick(Context context) {
        // Authorization uses the captured Activity, not the passed context; the result goes to
        // WeixinAuthorizeCallback, which receives this button.
        RouterServiceManager.getInstance().getAccountProvider().weixinAuthorize(activity, new WeixinAuthorizeCallback(this));
    }
}
