package app.voice.call.manager;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;

import app.mvp.UserInfo;
import app.voice.call.controller.CallController;

public class CallControllerHelper {

    /**
     * 用户信息为空时不启动
     */
    public static void start() {
        // Start is skipped without a user id; stop has no such check.
        if (StringUtils.isEmptyOrNullStr(UserInfo.getUserId())) {
            return;
        }
        CallController.getInstance().start(AppMaster.getInstance().getAppContext());
    }

    public static void stop() {
        CallController.getInstance().stop(AppMaster.getInstance().getAppContext());
    }
}
