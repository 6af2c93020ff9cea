package com.obraren.main;

import com.obraren.base.utils.ToastUtils;
import com.obraren.business.router.account.IAccountCallback;
import com.obraren.business.utils.NavigationUtils;

import unnamed.GameUrlConfig;

/**
 * Auto-login result of the start page: on success the game page opens and the start page closes.
 */
public class StartUpLoginCallback implements IAccountCallback {
    private final StartUpActivity mActivity;

    public StartUpLoginCallback(StartUpActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onSuccess(String result) {
        mActivity.hideLoadingDialog();
        NavigationUtils.navigation(GameUrlConfig.getIdiomGameUrl(), mActivity);
        mActivity.finish();
    }

    @Override
    public void onFailure(String message) {
        mActivity.hideLoadingDialog();
        ToastUtils.showSingleToast(mActivity, "登录失败：" + message);
    }
}
