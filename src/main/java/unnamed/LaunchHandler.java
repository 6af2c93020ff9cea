/*
 * Contract for one link in a chain of launch handlers.
 */
package unnamed;

import android.content.Context;

public interface LaunchHandler {

    boolean doLaunch(Context context, String param);

    void setNextLaunchHandle(LaunchHandler handle);

    LaunchHandler getNextLaunchHandle();
}
