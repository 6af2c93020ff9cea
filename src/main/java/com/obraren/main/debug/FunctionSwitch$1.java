package com.obraren.main.debug;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.base.utils.ToastUtils;
import com.obraren.business.utils.ProcessPhoenix;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;

import org.json.JSONObject;

import unnamed.AccountNetController;

final class FunctionSwitch$1 extends DebugModelItemButtonFac.MISettingButton {
    FunctionSwitch$1(String label) {
        super(label);
    }

    @Override
    public void onClick(Context context) {
        try {
            ToastUtils.showSingleToast(context, "开始清理账户信息");
            // triggerRebirth runs only after the server confirms deletion; on failure a toast is
            // shown and nothing else changes.
            AccountNetController.getInstance().delUser(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    ToastUtils.showSingleToast(context, "清理成功");
                    ProcessPhoenix.triggerRebirth(context);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtils.showSingleToast(context, "清理失败");
                }
            });
        } catch (Exception e) {
            // This catch covers only starting the request; a failed response arrives through the
            // error listener.
            e.printStackTrace();
        }
    }
}
