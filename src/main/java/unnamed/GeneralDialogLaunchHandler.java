/*
 * For params of type generalDialog, reads the version, the config and the activity entrance and id
 * from the param object. It then asks ISupportService to show the dialog, passing a SceneAdPath
 * built from the entrance and id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.json.JSONObject;

public class GeneralDialogLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String param) {

        try {
            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("generalDialog")) {
                JSONObject paramObject = jsonObject.optJSONObject("param");
                // Without a param object the type match alone is not enough: false is returned and
                // the chain continues.
                if (paramObject != null) {
                    // A missing version defaults to 0 and missing strings become empty; optString
                    // turns a nested config object into its JSON text.
                    int version = paramObject.optInt("version");
                    String configJson = paramObject.optString("config");
                    String activityEntrance = paramObject.optString("activityEntrance");
                    String activityId = paramObject.optString("activityId");
                    SceneAdPath adPath = new SceneAdPath(activityEntrance, activityId);
                    ISupportService supportService = ServiceLocator.getService(ISupportService.class);
                    supportService.LaunchGeneralDialog(context, version, configJson, adPath);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
