/*
 * Shows a full-screen splash, then routes by login state: with an access token it opens the idiom
 * game URL and closes; otherwise it shows a loading dialog and starts auto-login, passing a
 * callback that holds this activity.
 */
package com.obraren.main;

import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.base.utils.ScreenUtils;
import com.obraren.business.activity.BaseTransparentActivity;
import com.obraren.business.router.RouterServiceManager;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.utils.NavigationUtils;
import com.obraren.main.view.SplashScreen;

import unnamed.GameUrlConfig;

/**
 * 启动页
 *
 */
@Route(path = "/main/main/StartUpActivity")

public class StartUpActivity extends BaseTransparentActivity {

    @BindView(R.id.view_splash)
    SplashScreen viewSplash;

    @Override
    protected int layoutResID() {
        return R.layout.start_up_layout;
    }

    @Override
    protected void initView() {
        ScreenUtils.fullscreen(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must come before the callback setup below, or viewSplash is still null there.
        ButterKnife.bind(this);
        viewSplash.setCallback(() -> {
            IAccountService accountProvider = RouterServiceManager.getInstance().getAccountProvider();
            // TextUtils.isEmpty treats a null token like an empty one, so both take the auto-login
            // branch.
            if (!TextUtils.isEmpty(accountProvider.getAccessToken())) {
                NavigationUtils.navigation(GameUrlConfig.getIdiomGameUrl(), StartUpActivity.this);
                StartUpActivity.this.finish();
            } else {
                // Unlike the branch above, the activity is not finished here, and the login
                // callback receives a reference to it.
                StartUpActivity.this.showLoadingDialog();
                accountProvider.autoLogin(new StartUpLoginCallback(StartUpActivity.this));
            }
        });
    }

}
