// Stand-in for the ad SDK's push module, another module of the SDK: a pushed message's detail page
// is the app's web page.
package com.obraren.sceneadsdk.support;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.base.services.IJPushService;

public class StubJPushService implements IJPushService {
    @Override
    public Class<? extends Activity> getDetailActivity() {
        return CommonWebViewActivity.class;
    }
}
