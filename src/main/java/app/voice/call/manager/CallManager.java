package app.voice.call.manager;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.EndCallBean;
import com.evmebex.voice.entity.VoiceCallCardBean;
import com.evmebex.voice.entity.VoiceCallGodMoneyBean;
import com.evmebex.voice.entity.VoiceCallTopTipsBean;

/**
 * 语音通话管理器
 */
public class CallManager {

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    public static volatile CallManager instance;

    /**
     * 获取语音通话管理器实例
     */
    public static CallManager getInstance() {

        if (null == instance) {
            synchronized (CallManager.class) {
                if (null == instance) {
                    instance = new CallManager();
                }
            }
        }

        return instance;
    }

    /**
     * 邀请用户通话
     */
    public void inviteCall(String inviteeId) {
        // This sends a cancel request for inviteeId, starting at retry count 0.
        CallRequestManager.getInstance().cancelCall(inviteeId);
    }

    /**
     * 取消邀请用户通话
     */
    public void cancelCall(String inviteeId) {
        // This sends an emoji request for inviteeId, starting at retry count 0.
        CallRequestManager.getInstance().sendEmoji(inviteeId);
    }

    /**
     * 拒绝邀请用户通话
     */
    public void refuseCall(String inviteeId) {
        CallRequestManager.getInstance().refuseCall(inviteeId);
    }

    /**
     * 接听邀请用户通话
     */
    public void acceptCall(String channelId) {
        CallRequestManager.getInstance().acceptCall(channelId);
    }
    /**
     * 发送送礼物 + 互动
     */
    public void sendEmojiCall(String channelId, int giftId) {
        // giftId ends up as the status value sent with hangUpCall.
        CallRequestManager.getInstance().acceptCallWithRetry(channelId,giftId);
    }
    /**
     * 结束通话
     */
    public void endCallWithCallback(String channelId, Callback<EndCallBean> callback) {
        // Posts hangUpCall with status 1; the callback gets the result only while a call session
        // exists.
        CallRequestManager.getInstance().endCallWithCallback(channelId, callback);
    }
    public void joinCall(String channelId, Callback<EndCallBean> callback) {
        // Also posts hangUpCall with status 1, through the query path.
        CallRequestManager.getInstance().joinCall(channelId, callback);
    }
    /**
     * 查询通话状态
     */
    public void queryCallState(String channelId,Callback callback) {
        // The callback receives true on success and false on an API error, but only while a
        // session exists.
        CallRequestManager.getInstance().queryCallState(channelId,callback);
    }
    /**
     * 发送心跳包
     */
    public void sendHeartbeat(String channelId, long heartBeatMillis) {
        CallRequestManager.getInstance().sendHeartbeat(channelId, heartBeatMillis);
    }
    /**
     * 通话事件监听
     */
    public CallEventListener listener;

    public CallEventListener getListener() {
        return listener;
    }

    /**
     * Holds one listener at a time; setting replaces the previous one, and null clears it.
     */
    public void setListener(CallEventListener listener) {
        this.listener = listener;
    }
    public interface CallEventListener {
        // 消息接收
        void onMessage(String topic,String msgContent);
        void onCommand(VoiceCallCMDBean callCmdBean);

        void onCallEmoji(CallEmojiBean emojiBean);
        void onCardPush(VoiceCallCardBean card);
        void onTipsPush(VoiceCallTopTipsBean tips);
        void onGodMoneyPush(VoiceCallGodMoneyBean info);
        //邀请者结束
        void onInviteEndByInviter(String channelCode, String uid);
        //被邀请者结束
        void onInviteEndByInvitee(String channelCode, String fromInviteeString, String toInviterString);
        //同意
        void onInviteAcceptedByInviter(String channelCode, String fromInviteeString, String toInviterString);
        //服务器通知
        void onInviteEndByServer(VoiceCallCMDBean mTempVoiceCallCMDBean);
        //拒绝
        void onInviteRefusedByInviter(String channelCode, String uid,int reason);
        //取消邀请
        void onInviteCancelByInvitee(String channelCode, String uid);

    }
}
