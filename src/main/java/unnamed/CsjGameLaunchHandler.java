/*
 * Opens a mini game for params of type csj_game by calling the game module's static openFromSchema
 * through reflection, so this handler builds and runs without that module. A non-Activity context
 * is rejected: the handler logs, sends an error statistic and still returns true, which ends the
 * chain. A missing module (ClassNotFoundException) or a missing param object is caught and returns
 * false, so the next handler is tried.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CsjGameLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.optString("type");
            JSONObject paramObj = jsonObject.optJSONObject("param");
            if (!TextUtils.isEmpty(type) && type.equals("csj_game")) {
                // openFromSchema takes an Activity, so any other context would fail at invoke; it
                // is reported here instead.
                if (!(context instanceof Activity)) {
                    LogUtils.loge(null, "使用穿山甲小游戏的跳转入口LaunchUtils.launch()，的第一个参数必需使用基于Activity的Context,不能用application类型或Service类型的Context");
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("wrong_code", "路由跳转参数异常");
                        obj.put("wrong_detail", "使用穿山甲小游戏的跳转入口LaunchUtils.launch()，的第一个参数必需使用基于Activity的Context,不能用application类型或Service类型的Context");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsManager.getIns(context).doStatistics("upload_csj_game_error",obj);
                    return true;
                }

                String htmlUrl = paramObj.optString("htmlUrl");
                String adId = paramObj.optString("adId");

                // The class is looked up on every launch, and setAccessible lets a non-public
                // method be invoked. The null receiver works because the method is static.
                Class<?> c = Class.forName("com.obraren.sceneadsdk.csjgame.CSJGameSDK");
                Method method = c.getDeclaredMethod("openFromSchema", Activity.class, String.class, String.class);
                method.setAccessible(true);
                method.invoke(null, context, htmlUrl, adId);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, "请添加 CSJ 小游戏 模块");
            }
        }

        return false;
    }

}
