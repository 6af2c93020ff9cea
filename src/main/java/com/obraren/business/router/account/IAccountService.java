package com.obraren.business.router.account;

import android.app.Activity;

/**
 * The account module: the logged-in user's token, auto-login and WeChat authorization.
 */
public interface IAccountService {
    /**
     * Null or empty while nobody is logged in.
     */
    String getAccessToken();

    void autoLogin(IAccountCallback callback);

    void weixinAuthorize(Activity activity, IAccountCallback callback);
}
