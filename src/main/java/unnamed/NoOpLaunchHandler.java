/*
 * Always declines, so doLaunch simply forwards the param to the next handler.
 */
package unnamed;

import android.content.Context;

public class NoOpLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String param) {
        // do nothing
        return false;
    }
}
