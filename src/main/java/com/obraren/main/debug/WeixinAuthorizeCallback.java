/*
 * Reports the result of a WeChat authorization. It keeps the authorize button and toasts on that
 * button's activity: the returned code on success, or the failure message otherwise.
 */
package com.obraren.main.debug;

import com.obraren.base.utils.ToastUtils;
import com.obraren.business.router.account.IAccountCallback;

/**
 * Tells the result of the debug panel's WeChat authorization in a toast.
 */
class WeixinAuthorizeCallback implements IAccountCallback {
    final DebugCreateJump.WeixinAuthorizeButton button;

    WeixinAuthorizeCallback(DebugCreateJump.WeixinAuthorizeButton authorizeButton) {
        button = authorizeButton;
    }

    @Override
    public void onSuccess(String code) {
        ToastUtils.showSingleToast(button.activity, "微信授权成功：" + code);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showSingleToast(button.activity, "微信授权失败：" + message);
    }
}
