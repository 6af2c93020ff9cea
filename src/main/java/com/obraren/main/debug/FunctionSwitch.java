/*
 * Gives the debug panel two buttons that wipe state. The first asks AccountNetController to delete
 * the user over the network and, on a successful response, toasts and restarts the process; on an
 * error it only toasts. The second clears the web pages' preference store and toasts success
 * straight away, with no network step.
 */
package com.obraren.main.debug;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.base.utils.ToastUtils;
import com.obraren.business.utils.ApplicationContextUtils;
import com.obraren.business.utils.PreferenceUtils;
import com.obraren.business.utils.ProcessPhoenix;
import com.obraren.debugtools.model.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.AccountNetController;

/**
 * Debug-panel items that clear the account and the web pages' storage.
 */
public class FunctionSwitch {
    public List<DebugModelItem> createItems() {
        return Arrays.asList(new ClearAccountButton("清理账户信息"), new ClearH5StorageButton("清理H5存储数据"));
    }

    static final class ClearAccountButton extends DebugModelItemButtonFac.MISettingButton {
        ClearAccountButton(String label) {
            super(label);
        }

        @Override
        public void onClick(Context context) {
            // The try only covers starting the request; the response callbacks run later, outside
            // it, so an exception there is not caught here.
            try {
                ToastUtils.showSingleToast(context, "开始清理账户信息");
                AccountNetController.getInstance().delUser(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        ToastUtils.showSingleToast(context, "清理成功");
                        // The success toast is queued first, then the process restarts at its
                        // launcher activity.
                        ProcessPhoenix.triggerRebirth(context);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showSingleToast(context, "清理失败");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static final class ClearH5StorageButton extends DebugModelItemButtonFac.MISettingButton {
        ClearH5StorageButton(String label) {
            super(label);
        }

        @Override
        public void onClick(Context context) {
            try {
                ToastUtils.showSingleToast(context, "开始清理H5存储据");
                // The application context makes this the same store whichever screen opened the
                // panel; clear uses apply, so the file is written in the background after the
                // success toast.
                PreferenceUtils.getDefaultWebViewPreference(ApplicationContextUtils.getApplicationContext()).clear();
                ToastUtils.showSingleToast(context, "清理成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
