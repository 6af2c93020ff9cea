/*
 * Chain-of-responsibility base: doLaunch tries the subclass's doLaunchSelf first and, only if that
 * declines, passes the same context and param to the next handler. It returns false when the chain
 * ends.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractLaunchHandler implements LaunchHandler {

    protected LaunchHandler nextHandler;

    @Override
    public boolean doLaunch(Context context, String param) {
        if (doLaunchSelf(context, param)) {
            return true;
        }

        if (nextHandler != null) {
            return nextHandler.doLaunch(context, param);
        }
        return false;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandler handle) {
        nextHandler = handle;
    }

    @Override
    public LaunchHandler getNextLaunchHandle() {
        return nextHandler;
    }

    public abstract boolean doLaunchSelf(Context context, String param);
}
