// Stand-in for the account module's sign-in service, which is not rebuilt here: auto-login
// makes a token and keeps it in a preference; WeChat authorization answers with a code it makes.
package com.obraren.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.business.router.account.IAccountCallback;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.utils.ApplicationContextUtils;

import java.util.UUID;

public class StubAccountService implements IAccountService {
    private static final String KEY_ACCESS_TOKEN = "access_token";

    private SharedPreferences preferences() {
        return ApplicationContextUtils.getApplicationContext().getSharedPreferences("stub_account", Context.MODE_PRIVATE);
    }

    @Override
    public String getAccessToken() {
        return preferences().getString(KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void autoLogin(IAccountCallback callback) {
        String token = UUID.randomUUID().toString();
        preferences().edit().putString(KEY_ACCESS_TOKEN, token).apply();
        callback.onSuccess(token);
    }

    @Override
    public void weixinAuthorize(Activity activity, IAccountCallback callback) {
        callback.onSuccess(UUID.randomUUID().toString());
    }
}
