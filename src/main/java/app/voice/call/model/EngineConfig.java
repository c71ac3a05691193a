package app.voice.call.model;

import android.content.Context;

import com.evmebex.android.lib.utils.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The RTC engine setup of a call's worker thread: its context, the call's state, and the event
 * handler that the engine reports to, which keeps the joined channel in the call's state.
 */
public class EngineConfig {
    public final Context context;
    public final CallInfo callInfo;

    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.d("onJoinChannelSuccess " + channel + " " + uid);
            callInfo.remark = channel;
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            LogUtils.d("onLeaveChannel");
            callInfo.reset();
        }
    };

    public EngineConfig(Context context, CallInfo callInfo) {
        this.context = context;
        this.callInfo = callInfo;
    }
}
