/*
 * A floating call widget that shows the other party's avatar and status text, and keeps its button
 * in step with the call state held by the VoiceCallService singleton. Service callbacks and button
 * actions all pass through sessionStatus. It writes the state string back to the service and, for
 * "ON_THE_PHONE" or "CALLING", rebinds the button icon and click handler. callType decides whose
 * avatar is shown and which pick-up or hang-up path the button takes.
 */
package com.evmebex.voice.voicecallfloatwindow;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.R;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.VoiceCallCardBean;
import com.evmebex.voice.entity.VoiceCallGodMoneyBean;
import com.evmebex.voice.entity.VoiceCallTopTipsBean;
import com.evmebex.voice.service.VoiceCallService;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;
import app.voice.call.manager.RingtonePlayer;

/*
* 语音通话小窗体布局
* */

public class VoiceCallFloatWindowLayout extends RelativeLayout implements VoiceCallService.CallEventListener {

    /**
     * callType is stored before init() because init reads it to choose which party's avatar to
     * load.
     */
    public VoiceCallFloatWindowLayout(Context context, int mCallType) {
        super(context);
        callType = mCallType;
        init();
    }

    //静态变量 不可更改
    public static final int MAX = 5;

    public View layout;

    /**
     * The views must be bound before sessionStatus runs, because it reads textView and writes to
     * btn and textView2.
     */
    private void init() {
        layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_voice_call_float_window, this, true);
        civAvatar = findViewById(R.id.civAvatar);
        textView = findViewById(R.id.text);
        textView2 = findViewById(R.id.text2);
        btn = findViewById(R.id.btn);
        sessionStatus(VoiceCallService.getInstance().getCallStatus());
        if (null != VoiceCallService.getInstance() && null != VoiceCallService.getInstance().getCurrentSession()) {
            UserInfoBean call = VoiceCallService.getInstance().getCurrentSession().getCaller();
            UserInfoBean beCall = VoiceCallService.getInstance().getCurrentSession().getBeCaller();
            String avatar = null;
            if (null != call && null != beCall) {
                // callType 1 shows the caller's avatar and any other value shows the callee's;
                // avatar stays null if either party is missing, which leads to the user-id-only
                // branch below.
                avatar = callType == 1 ? call.getAvatar() : beCall.getAvatar();
            }
            if (!StringUtils.isEmptyOrNullStr(avatar)) {
                // With an avatar URL, the helper also gets the matching user id for its default
                // image.
                ImageDisplayHelper.getInstance().displayUserImageOrDefault(civAvatar, avatar, callType == 1 ? VoiceCallService.getInstance().getCurrentSession().getCallerUserId() : VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single());
            } else {
                // Without a URL the image is loaded by user id alone, with the current server time
                // passed as a string in the third argument.
                ImageDisplayHelper.getInstance().displayUserImage(civAvatar, callType == 1 ? VoiceCallService.getInstance().getCurrentSession().getCallerUserId() : VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single(), ValueOf.toString(TimeManager.getInstance().getServiceTime()));
            }
        }
    }

    /**
     * This is the same view sessionStatus writes the waiting text into.
     */
    public TextView getTvClock() {
        return textView;
    }

    /**
     * Re-applies the status string stored in the service; does nothing if the service instance is
     * null.
     */
    public void refreshUI() {
        if (null != VoiceCallService.getInstance()) {
            sessionStatus(VoiceCallService.getInstance().getCallStatus());
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 1 selects the caller avatar and the pick-up icon; 2 sends button clicks to callerHungUp.
     */
    public int callType;
    public long touchDownTime;

    public CircleImageView civAvatar;         //头像
    public TextView textView, textView2;
    public ImageButton btn;

    public Handler clockHandler;
    public long timeClock;
    public View touchPannel;


    /*
    * 加入频道
    * */
    private void joinChannel() {

        if (null != VoiceCallService.getInstance() && null != VoiceCallService.getInstance().getCurrentSession()) {
            // The callback gets an Object that is cast to boolean; only a false result marks the
            // call over with code 8.
            VoiceCallService.getInstance().joinChannel(callType,
                    (o) -> {
                        if (!(boolean) o) {
                            sessionStatus(8, "CALL_OVER");
                        }
                    });
        }

    }

    /*
    * 接听
    * */
    private void pickUp() {
        // The ringtone is stopped before joining so it does not keep playing once the call is
        // answered.
        RingtonePlayer.getInstance().stopPlayer();
        joinChannel();
    }

    /*
  * 挂断
  * */
    private void callerHungUp() {
        // The UI is updated only when the service reports success: code 14 for a cancelled call,
        // code 10 for a hung-up call.
        if (!isHaveACall()) {//如果没有等待的电话，取消呼叫
            VoiceCallService.getInstance().cancelCall((o) -> {
                if ((boolean) o) {
                    RingtonePlayer.getInstance().stopPlayer();
                    sessionStatus(14, "CALL_OVER");
                }
            });
        } else {//如果有等待的电话，挂断呼叫
            VoiceCallService.getInstance().hangUp((o) -> {
                if ((boolean) o) {
                    RingtonePlayer.getInstance().stopPlayer();
                    sessionStatus(10, "CALL_OVER");
                }
            });
        }
    }


    /*
    * 被叫挂断
    * */
    private void beCallerHungUp() {
        // On success the ringtone stops and the state becomes CALL_OVER with code 12.
        VoiceCallService.getInstance().endOutgoingCall((o) -> {
            if ((boolean) o) {
                RingtonePlayer.getInstance().stopPlayer();
                sessionStatus(12, "CALL_OVER");
            }
        });

    }


    /**
     * 适配下如果拨打电话的情况下
     */
    private void adapterToEndCall() {
        // For example, callType 1 with no active call goes to pickUp, which stops the ringtone and
        // joins the channel, while callType 2 always goes to callerHungUp.
        if (callType != 2) {
            if (!isHaveACall()) {
                pickUp();
            } else {//挂断呼叫
                beCallerHungUp();
            }
        } else {
            callerHungUp();
        }
    }


    /*
        根据通话状态更新状态
    */
    private void sessionStatus(int sessionID, String callingState) {
        // The state is saved in the service first, so a later refreshUI re-reads the same value.
        if (null != VoiceCallService.getInstance()) {
            VoiceCallService.getInstance().setCallStatus(callingState);
        }
        // The waiting text is only a placeholder; text already shown is kept.
        if (StringUtils.isEmptyOrNullStr(textView.getText().toString())) {
            textView.setText(R.string.voice_call_wait_connected);
        }
        // "CALL_OVER" and any unlisted state change no views and only store the state.
        switch (callingState) {
            case "ON_THE_PHONE":
                btn.setImageResource(R.drawable.voice_call_ic_hung_up_small);
                // The listener is replaced on each call, so the most recent state decides what a
                // click does.
                btn.setOnClickListener(v -> {
                    LogUtils.d("挂断");
                    adapterToEndCall();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // In both handled states the button and the second text stay hidden.
                btn.setVisibility(GONE);
                textView2.setVisibility(GONE);
                break;
            case "CALL_OVER":

                break;
            case "CALLING":
                textView.setVisibility(VISIBLE);
                textView.setText(R.string.voice_call_wait_connected);
                btn.setImageResource(callType == 1 ? R.drawable.voice_call_ic_pick_up_small : R.drawable.voice_call_ic_hung_up_small);
                btn.setOnClickListener(v -> {
                    LogUtils.d(callType == 1 ? "接听" : "挂断");
                    adapterToEndCall();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                btn.setVisibility(GONE);
                textView2.setVisibility(GONE);
                // The label is set even though textView2 is hidden, so it is already correct if
                // the view is later shown.
                textView2.setText(callType == 1 ? R.string.voice_call_cancel : R.string.voice_call_pick_up);
                break;
        }
        // postInvalidate can request a redraw from any thread, not only the UI thread.
        postInvalidate();
    }

    /*
        根据通话状态更新状态
    */
    private void sessionStatus(String callingState) {
        // -99 is passed as the code when a state is applied without a specific cause.
        sessionStatus(-99, callingState);
    }

    /*
       * 是否有通话（或者呼叫）
       * */
    private boolean isHaveACall() {
        // Reports no call when the service instance is null.
        if (null != VoiceCallService.getInstance()) {
            return VoiceCallService.getInstance().hasActiveCall();
        } else {
            return false;
        }
    }

    @Override
    public void onGodMoneyPush(VoiceCallGodMoneyBean godMoneyBean) {

    }

    @Override
    public void onTipsPush(VoiceCallTopTipsBean tipsBean) {

    }

    @Override
    public void onCardPush(VoiceCallCardBean cardBean) {

    }


    @Override
    public void onCallEmoji(CallEmojiBean bean) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int offlineUid, int reason) {
        // The numeric uid is compared as a string, so offlineUid 1234 matches a callee id of
        // "1234".
        String uid = String.valueOf(offlineUid);
        // Only the callee going offline ends the call here, with code 7.
        if (null != VoiceCallService.getInstance() && null != VoiceCallService.getInstance().getCurrentSession() && uid.equals(VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single())) {
            sessionStatus(7, "CALL_OVER");
        }
    }

    public void onUserLeaveChannel(int i, int i1) {

    }

    @Override
    public void onInviteReceivedByInvitee() {

    }

    @Override
    public void onInviteAcceptedByInviter(String channel, String account, String type) {

        // Only the caller's own view switches to the call state here.
        if (null != VoiceCallService.getInstance() && VoiceCallService.getInstance().isCallerSelf(UserSession.getHxUserId()))
            sessionStatus(5, "ON_THE_PHONE");
    }

    @Override
    public void onInviteeNotifiedInviterAccepted() {
        // Only the callee's own view switches to the call state here.
        if (null != VoiceCallService.getInstance() && VoiceCallService.getInstance().isBeCallerSelf(UserSession.getHxUserId()))
            sessionStatus("ON_THE_PHONE");

    }

    @Override
    public void onInviteRefusedByInviter(String channelID, String account, int reason) {
        // Each end event uses its own code, such as 4 for a refusal; the state string is the same
        // CALL_OVER for all.
        sessionStatus(4, "CALL_OVER");
    }

    @Override
    public void onInviteEndByInviter(String channelID, String account) {
        sessionStatus(10, "CALL_OVER");
    }

    @Override
    public void onInviteEndByInvitee(String channelID, String account, String themeName) {
        sessionStatus(12, "CALL_OVER");
    }

    @Override
    public void onInviteCancelByInvitee(String channelID, String account) {
        sessionStatus(14, "CALL_OVER");
    }

    @Override
    public void onInviteEndByServer(VoiceCallCMDBean voiceCallCMDBean) {
        sessionStatus(17, "CALL_OVER");
    }

    @Override
    public void onInviteTimeOut(String channel, String userId) {
        sessionStatus(15, "CALL_OVER");
    }

    public void onInviteFailed(String s, String s1, String s2, int i, String s3) {
        // Logs the second argument, then ends the call with code 1.
        LogUtils.d(s1 + " 呼叫失败");
        sessionStatus(1, "CALL_OVER");
    }

    public void onConnectionInterrupted() {
        // An interrupted connection ends the call with code 2.
        sessionStatus(2, "CALL_OVER");
    }

    @Override
    public void onConnectionBanned() {
        // Reuses code 15, the same code as onInviteTimeOut.
        sessionStatus(15, "CALL_OVER");
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }
}
