/*
 * Connects the social module's call and room interfaces to the voice call service and call
 * screens. Call state is read from the VoiceCallService singleton: a call counts as active or
 * connected when the service exists and holds a current session. Incoming commands go to the
 * running service, or are parked in its pendingInvite field while startCall brings the service up.
 * destory closes the call screen and the VOICE_CALL float window, and clears the session.
 */
package app.voicecall.bridge;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.voice.activity.Calling4FreeActivity;
import com.evmebex.voice.activity.CallingActivity;
import com.evmebex.voice.service.VoiceCallService;

import lib.floatwindow.FloatWindowManager;
import app.social.control.RoomFlagChecker;
import app.social.control.VoiceCallController;
import app.voice.call.manager.CallControllerHelper;

/**
 * 输出语音接口实现类
 */
public class VoiceCallBridge implements VoiceCallController, RoomFlagChecker {

    /** A room's voice stays muted while a 1:1 call is on. */
    @Override
    public boolean isEnabled() {
        // The room check gives the same result as isCallActive and isCallConnected, which test the
        // same two conditions.
        return isCallActive();
    }

    @Override
    public void startCall() {
        CallControllerHelper.start();
    }

    @Override
    public boolean isCallActive() {
        return VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null;
    }

    /**
     * 是否在通话中(只获取 Session 是否存在)
     */
    @Override
    public boolean isCallConnected() {
        return VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null;
    }

    @Override
    public void destory() {
        // CallConfig.isEnabled always returns true, so Calling4FreeActivity is the screen finished
        // here.
        AppManager.getAppManager().finishActivity(CallConfig.isEnabled() ? Calling4FreeActivity.class : CallingActivity.class);
        FloatWindowManager.destroy("VOICE_CALL");
        // The screen and window are closed even when the service is gone; only clearing the
        // session needs the service.
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().clearSession();
        }
    }

    @Override
    public void detach() {
        CallControllerHelper.stop();
    }

    @Override
    public void handleCallCommand(VoiceCallCMDBean callBean) {
        // Every incoming command is handled as an invite tagged "MATCH". A service not yet created
        // is started, and takes the invite once it is.
        if (VoiceCallService.getInstance() == null) {
            // The invite is stored before startCall, so it is already in place when the service
            // starts.
            VoiceCallService.pendingInvite = callBean;
            startCall();
            return;
        }
        VoiceCallService.getInstance().onInviteReceived(callBean, "MATCH");
    }
}
