/*
 * Starts and stops VoiceCallService from any Context through a shared instance that is created
 * lazily.
 */
package voice.service;

import android.content.Context;
import android.content.Intent;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.voice.service.VoiceCallService;

/**
 * 功能描述:语音私聊服务管理者
 */

public class CallServiceManager {


    public static CallServiceManager instance;

    public void startCallService(Context context){
        try {
            Intent intent = new Intent(context, VoiceCallService.class);
            // On Android, startService can throw IllegalStateException when the app may not start
            // a background service. It is caught and printed so that the caller continues.
            context.startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void stopCallService(Context context){
        // Any exception from stopService is caught and printed; the log line is written only when
        // stopService returns normally.
        try {
            Intent msgIntent = new Intent(context, VoiceCallService.class);
            context.stopService(msgIntent);
            LogUtils.e("服务关闭=========stopCallService==========>");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CallServiceManager getInstance() {
        if(instance == null){
            instance = new CallServiceManager();
        }
        return instance;
    }
}
