/*
 * Turns a webview launch param into an Intent for an in-app web page. It copies each display
 * option from the param object into extras with its default, adds the ad path to the URL, then
 * picks the activity by style and by whether the launch came from a push. A type mismatch, a
 * missing param object or any exception (bad JSON, no activity found) returns false, so the next
 * handler is tried.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentHelper;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewStyle1Activity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;
import com.obraren.sceneadsdk.statistics.AdPathUrlUtils;

import org.json.JSONObject;

public class WebViewLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.optString("type");
            JSONObject paramObj = jsonObject.optJSONObject("param");
            if (!TextUtils.isEmpty(type) && type.equals("webview") && paramObj != null) {
                // style defaults to 0, which selects the common or push activity below.
                int style = paramObj.optInt("style");
                Intent webIntent = new Intent();
                webIntent.putExtra("style", style);
                webIntent.putExtra("title", paramObj.optString("title"));

                String htmlUrl = paramObj.optString("htmlUrl");
                webIntent.putExtra("htmlUrl", htmlUrl);

                // When absent, withHead and showTitle default to on and the other boolean options
                // default to off.
                webIntent.putExtra("withHead", paramObj.optBoolean("withHead", true));
                webIntent.putExtra("usePost", paramObj.optBoolean("usePost", false));
                webIntent.putExtra("showToolbar", paramObj.optBoolean("showToolbar", false));
                webIntent.putExtra("backLaunchParams", paramObj.optString("backLaunchParams"));
                webIntent.putExtra("takeOverBackPressed", paramObj.optBoolean("takeOverBackPressed", false));
                webIntent.putExtra("callbackWhenResumAndPause", paramObj.optBoolean("callbackWhenResumAndPause", false));
                webIntent.putExtra("isFullScreen", paramObj.optBoolean("isFullScreen", false));
                webIntent.putExtra("showTitle", paramObj.optBoolean("showTitle", true));
                webIntent.putExtra("postData", paramObj.optString("postData"));
                webIntent.putExtra("controlPageBack", paramObj.optBoolean("controlPageBack", false));
                webIntent.putExtra("shareAction", paramObj.optString("shareAction"));
                webIntent.putExtra("injectJS", paramObj.optString("injectJS"));
                webIntent.putExtra("whenLoginReloadPage", paramObj.optString("whenLoginReloadPage"));
                String activityEntrance = paramObj.optString("activityEntrance");
                String activityId = paramObj.optString("activityId");
                webIntent.putExtra("activityEntrance", activityEntrance);
                webIntent.putExtra("activityId", activityId);
                String urlWithAdPath = AdPathUrlUtils.insertAdPathToUrl(htmlUrl, new SceneAdPath(activityEntrance, activityId));
                // This uses the same key as above, so the URL with the ad path replaces the raw
                // one; injectLaunchTypeToIntent below still records the raw URL.
                webIntent.putExtra("htmlUrl", urlWithAdPath);
                // Lets a non-Activity context, such as the application context, start the page.
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.putExtra("showProgressBar", paramObj.optBoolean("showProgressBar"));
                // The back-route and launch-type extras are added from the param and the raw URL
                // before the target activity is chosen.
                LaunchIntentHelper.injectBackRouteIntoIntent(webIntent, paramObj);
                LaunchIntentHelper.injectLaunchTypeToIntent(webIntent, "webview", htmlUrl);

                // Style 1 always hides the title and the toolbar, overriding the values copied
                // from the param.
                if (style == 1) {
                    webIntent.setClass(context, CommonWebViewStyle1Activity.class);
                    webIntent.putExtra("showTitle", false);
                    webIntent.putExtra("showToolbar", false);
                } else {
                    // Push launches go to the detail activity supplied by IJPushService and also
                    // carry extraParam.
                    if ("push".equals(paramObj.optString("start_from"))) {
                        webIntent.putExtra("extraParam", paramObj.optString("extraParam"));
                        webIntent.setClass(context, ServiceLocator.getService(IJPushService.class).getDetailActivity());
                    } else {
                        webIntent.setClass(context, CommonWebViewActivity.class);
                    }
                }
                context.startActivity(webIntent);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }
}
