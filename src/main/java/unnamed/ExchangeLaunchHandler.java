/*
 * Opens the withdraw screen through ISupportService for params of type exchange. Other types, bad
 * JSON and any exception during lookup or launch return false, so the next handler is tried.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.json.JSONObject;

public class ExchangeLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("exchange")) {
                // The service is looked up on every call rather than cached.
                ISupportService supportService = ServiceLocator.getService(ISupportService.class);
                supportService.launchWithdrawActivity(context);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
