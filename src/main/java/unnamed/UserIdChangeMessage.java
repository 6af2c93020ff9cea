/*
 * Event that pairs an int code with a String payload; USERID_CHANGE is its code.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class UserIdChangeMessage extends BaseEvent<String> {
    public static final int USERID_CHANGE = 1;

    public UserIdChangeMessage(int arg, String obj) {
        super(arg, obj);
    }
}
