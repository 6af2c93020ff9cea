/*
 * Talks to the account server. A lazily created singleton owns one Volley request queue and the
 * base URL from the account_server_url string resource. `delUser` posts the current access token
 * to "account/delete", and the answer comes back through the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obraren.business.router.RouterServiceManager;
import com.obraren.business.utils.ApplicationContextUtils;
import com.obraren.main.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the account server, whose address is the string resource account_server_url.
 */
public class AccountNetController {
    private static AccountNetController sInstance;
    private final RequestQueue mRequestQueue;
    private final String mServerUrl;

    private AccountNetController(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
        // "account/delete" is appended with no separator, so the resource value must end with a
        // slash.
        mServerUrl = context.getString(R.string.account_server_url);
    }

    /**
     * Synchronized so concurrent first calls still build only one queue.
     */
    public static synchronized AccountNetController getInstance() {
        if (sInstance == null) {
            sInstance = new AccountNetController(ApplicationContextUtils.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Deletes the logged-in account on the server.
     */
    public void delUser(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        // The token is read at call time from the router's account provider, so it reflects
        // whoever is logged in when this is called.
        JSONObject body = new JSONObject().put("accessToken", RouterServiceManager.getInstance().getAccountProvider().getAccessToken());
        mRequestQueue.add(new JsonObjectRequest(Request.Method.POST, mServerUrl + "account/delete", body, listener, errorListener));
    }
}
