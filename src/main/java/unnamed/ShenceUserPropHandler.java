/*
 * Event whose int argument, passed to BaseEvent, is meant to be one of the start, success or error
 * codes below.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class ShenceUserPropHandler extends BaseEvent {
    public static final int WHAT_POST_SHENCE_USER_PROP_START = 1;// 开始
    public static final int WHAT_POST_SHENCE_USER_PROP_SUCCESS = 2;// 成功
    public static final int WHAT_POST_SHENCE_USER_PROP_ERROR = 3;// 失败

    public ShenceUserPropHandler(int arg) {
        super(arg);
    }
}
