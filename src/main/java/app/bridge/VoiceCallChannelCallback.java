/*
 * Tells React Native that a voice-call channel was created by sending a kLYRNCommonNotification
 * event.
 */
package app.bridge;

import com.evmebex.reactnative.event.LYGRNCallNativeImp;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.upload.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class VoiceCallChannelCallback implements Callback<Boolean> {

    public VoiceCallChannelCallback(LYGRNCallNativeImp module) {
    }

    @Override
    public void call(Boolean va) {
        // 通知给rn
        LogUtils.i("VoiceCall","创建Channel成功");
        Map map = new HashMap();
        map.put("callType", 2);
        // params is the JSON string of the map {callType: 2}. It is nested as a string inside the
        // outer payload, whose action is rctManager.
        String params = GSON.create().json(map);
        RequestParams headers = RequestParams.create();
        headers.put("action", "rctManager");
        headers.put("params", params);
        NativeCallRn.event("kLYRNCommonNotification",headers.toJson());
    }
}
