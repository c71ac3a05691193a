/*
 * Drives a one-to-one appointment voice room screen by overriding hooks of the general chat room
 * fragment. Room data from applyRoomInfo resets mute state when the mic is allowed, then starts a
 * once-per-second title timer; joining the channel also resets mute state. A single paused flag in
 * the seat manager, always set together with the voice service's mic flag through setSpeakerPhone,
 * decides the speaker button icon, while headset broadcasts set speakerPhoneOn, which locks the
 * button. Leaving, either through the back dialog or an appointment-end message, goes through
 * rejoinLastRoom, and destory stops the timer and unregisters the receiver.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentByeByeBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.widgets.SeatsLayout4AppointmentSingle;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.cache.MmkvHelper;
import app.esports.prefs.PrefsReader;
import app.config.UserSession;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import com.evmebex.android.lib.utils.DensityUtil;
import app.velnedor.SharedPrefs;
import app.velnedor.ToastUtils;

import java.util.Iterator;
import java.util.Map;

public class ChatRoom4AppointmentSingleFragment extends ChatRoomFragment {

    public ImageButton reportButton;

    public ImageButton speakerButton;
    /**
     * Set only by the headset receiver; while true, refreshSpeakerButton shows the pressed icon
     * and makes the button unclickable regardless of the paused flag.
     */
    public boolean speakerPhoneOn;

    public ImageButton switchScreenButton;

    /**
     * Reads the standard headset-plug broadcast: a state extra of 0 clears speakerPhoneOn and 1
     * sets it, each followed by a button refresh; any other value or a missing extra changes
     * nothing. Registered in initWidgets and unregistered in destory.
     */
    public final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        speakerPhoneOn = false;
                        refreshSpeakerButton();
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        speakerPhoneOn = true;
                        refreshSpeakerButton();
                    }
                }
            }
        }
    };

    /**
     * The fragment both posts and removes timerRunnable through this one handler, which is what
     * lets scheduleTimer and destory cancel a pending tick.
     */
    public Handler timerHandler = new Handler();
    /**
     * Local second count added to the room timing on each tick; nothing in this class resets it,
     * so it keeps growing across repeated applyRoomInfo calls.
     */
    public long elapsedSeconds ;

    @Override
    public void initExtraViews() {
        // ignore
    }

    @Override
    public void loadDefaultBackground() {
        // Uses a cached background URL stored under the key date_bg, with the default chat room
        // drawable as the placeholder while loading. With no URL the superclass background is
        // used; with a URL but no image view, nothing is loaded.
        String imgUrl = MmkvHelper.getStringOrDefault("date_bg", "");
        if (!StringUtils.isEmptyOrNullStr(imgUrl)) {
            LogUtils.e("===imgUrl==" + imgUrl);
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, imgUrl, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public void initSeatsLayout() {
        // The same object serves as the seat adapter and as the view added to the container, so it
        // must be a SeatsLayout4AppointmentSingle for both casts to hold.
        seatAdapter = new SeatsLayout4AppointmentSingle(getContext());
        ((SeatsLayout4AppointmentSingle) seatAdapter).setId(R.id.seatsLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the seats under the title bar, centred horizontally, 20 dp down after conversion
        // to pixels.
        params.addRule(RelativeLayout.BELOW, R.id.titleLayout);
        params.topMargin = DensityUtil.dip2px(20);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        seatsContainer.setLayoutParams(params);
        seatsContainer.addView((SeatsLayout4AppointmentSingle) seatAdapter);
    }

    /**
     * Each tick adds one second and shows the room's timing plus the local count, in milliseconds.
     * For example, a timing of 90 with 30 ticks gives 120 s, so formatmmss(120000). The tick
     * reschedules itself only while titleText exists; once it is null the chain stops.
     */
    public Runnable timerRunnable = () -> {
        elapsedSeconds += 1;
        long start = 0;
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if(chatRoomInfo != null && chatRoomInfo.getRoom() != null){
            start = chatRoomInfo.getRoom().getTiming();
        }
        if (titleText != null) {
            titleText.setText(ResUtil.getString(R.string.chat_room_appointment_single_time,
                DateUtil.formatmmss((start + elapsedSeconds) * 1000)));
            scheduleTimer();
        }
    };

    public final void scheduleTimer() {
        if (timerHandler != null && timerRunnable != null) {
            // Removing before posting keeps at most one pending tick, so calling this from every
            // applyRoomInfo does not start parallel chains that would count several seconds per
            // real second.
            timerHandler.removeCallbacks(timerRunnable);
        }
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.postDelayed(timerRunnable, 1000);
        }
    }

    /**
     * Brings the room to an unmuted baseline: sound-off is cleared for each occupied guest seat,
     * the mic button shows unmuted, the voice service is asked for broadcaster role, and paused is
     * cleared before setSpeakerPhone(false) applies it to the service and refreshes the speaker
     * button.
     */
    public final void resetMuteState() {
        Map<String, Seat> seatsByGuest = ChatRoomSeatManager.getInstance().getSeatsByGuest();
        if (seatsByGuest != null) {
            for (Map.Entry<String, Seat> stringSeatEntry : seatsByGuest.entrySet()) {
                // Empty seats are skipped so getUser is only called where a user is seated.
                if (stringSeatEntry.getValue() != null && !stringSeatEntry.getValue().isNoUser()) {
                    stringSeatEntry.getValue().getUser().setSoundOff(false);
                }
            }
        }

        if (micButton2 != null) {
            micButton2.setImageResource(R.drawable.icon_chat_room_voice_unmute);
        }
        // A RemoteException from the service is swallowed, so the local state below is still reset
        // even when the role change fails.
        try {
            if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                ChatRoomServiceManager.getInstance().getChatRoomService().setBroadcasterRole();
            }
        } catch (RemoteException e) {}
        ChatRoomSeatManager.getInstance().setPaused(false);
        setSpeakerPhone(false);
    }

    /**
     * speakerPhoneOn takes priority and disables the button; otherwise paused true shows the plain
     * speaker icon and paused false the mute icon, and the button becomes clickable again.
     */
    public final void refreshSpeakerButton() {
        if (speakerButton == null) return;
        if (speakerPhoneOn) {
            speakerButton.setImageResource(R.drawable.icon_chat_room__voice_speaker_mute_press);
            speakerButton.setClickable(false);
            return;
        }
        int resId = ChatRoomSeatManager.getInstance().getPaused() ?
            R.drawable.icon_chat_room_voice_speaker :
            R.drawable.icon_chat_room_voice_speaker_mute;
        speakerButton.setImageResource(resId);
        speakerButton.setClickable(true);
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_4_appointment_single;
    }

    /**
     * Returns null when no other guest is seated, in which case reportUser receives a null user
     * id.
     */
    public final String getFirstUserId() {
        ChatRoomUserEntity user = getFirstUser();
        if (user == null) return null;
        return user.getId();
    }

    /**
     * Walks the guest seats in the map's iteration order and returns the user of the first entry
     * whose key is not the signed-in user, which in a two-person room is the other participant.
     * Returns null if the map is empty or every key is the current user.
     */
    public final ChatRoomUserEntity getFirstUser() {
        Map<String, Seat> seatsByGuest = ChatRoomSeatManager.getInstance().getSeatsByGuest();
        Iterator<Map.Entry<String, Seat>> iterator = seatsByGuest.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Seat> next = iterator.next();
            if (!UserSession.isCurrentUser(next.getKey())) {
                return next.getValue().getUser();
            }
        }
        return null;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        switchScreenButton = (ImageButton) findViewById(R.id.ibSwitchScreen);
        if (switchScreenButton != null) {
            switchScreenButton.setVisibility(View.GONE);
        }

        reportButton = (ImageButton) findViewById(R.id.ibReport);
        // The report menu opens only when the DoubleClickCheck callback reports true; the click is
        // tracked for analytics either way.
        reportButton.setOnClickListener(view -> {
            DoubleClickCheck.check(isDouble -> {
                if (isDouble) {
                    new SeatMenuDialog(getContext(), true, (itemView, position, data) -> {
                        final String[] reportList = ResUtil.getStringArray(R.array.chatroomReportList);
                        String reason = reportList[position - 14]; // 举报原因列表从14开始排
                        // The room id is passed as a string, and the reported user is the other
                        // participant as resolved at the moment an item is chosen.
                        ChatRoomUserOps.getInstance().reportUser(
                                getContext(),
                                ValueOf.toString(roomId),
                                getFirstUserId(),
                                reason);
                    });
                }
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        speakerButton = (ImageButton) findViewById(R.id.ibSpeaker);
        speakerButton.setOnClickListener(view -> {
            // Same gate as the report button, with 400 passed to the check.
            DoubleClickCheck.check(400, (isDouble) -> {
                if (isDouble) {
                    toggleSpeaker();
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        // Replaces the inherited back behaviour with a confirmation dialog; the negative button
        // only dismisses it.
        backButton.setOnClickListener(view -> {
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setCancelable(true);
            builder.setTitle(ResUtil.getString(R.string.a_0112));
            builder.setContent(ResUtil.getString(R.string.chat_room_leave_room_4_appointment_single));
            builder.setPositiveButton(ResUtil.getString(R.string.s_0012), (dialog, view1, action) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                resetRoomState2();
                rejoinLastRoom();
            });
            builder.setNegativeButton(ResUtil.getString(R.string.s_0013), (dialog, view1, action) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            builder.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (micButton2 != null) {
            micButton2.setImageResource(R.drawable.icon_chat_room_voice_unmute);
        }


        // Registered through the process broadcast center with the activity; destory unregisters
        // with the same activity and receiver.
        ProcessBroadcastCenter.getInstance().registerReceiver(getActivity(), headsetReceiver, "android.intent.action.HEADSET_PLUG");

        // Starts unpaused and applies that through setSpeakerPhone(false); if the voice service is
        // not bound yet, only the paused flag is set and the button is not refreshed.
        ChatRoomSeatManager.getInstance().setPaused(false);
        setSpeakerPhone(false);
    }

    // 恢复外放状态并重新进入上一个房间
    public final void rejoinLastRoom() {
        try {
            // Re-enables the service mic and marks the room paused; if the service is missing,
            // neither changes, and if setMicEnabled throws, paused is left as it was.
            VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (chatRoomService != null) {
                chatRoomService.setMicEnabled(true);
                ChatRoomSeatManager.getInstance().setPaused(true);
            }
        } catch (RemoteException e) {
        }
        // A stored id of 0, or no stored id at all (default 0), means there is no room to return
        // to: the user gets an error toast and the key is removed. Otherwise the mic is allowed
        // again and the previous room is shown. The float window is hidden in both cases.
        long lastRoomId = PrefsReader.getLong4("lastRoomId", 0);
        ChatRoomFloatWindowManager.hideFloatWindow();
        if (ValueOf.toLong(lastRoomId) == 0) {
            ToastUtil.s(R.string.chat_room_error_join);
            SharedPrefs.remove("lastRoomId");
        } else {
            ChatRoomSeatManager.getInstance().setMicAllowed(true);
            showRoomId(lastRoomId);
        }
    }

    /**
     * Flips the paused flag. Example: paused false gives allowMic true, so setSpeakerPhone(true)
     * enables the mic and sets paused to true; the next call goes the other way.
     */
    public final void toggleSpeaker() {
        boolean allowMic = ! ChatRoomSeatManager.getInstance().getPaused();
        setSpeakerPhone(allowMic);
    }

    /**
     * Keeps the service's mic flag and the seat manager's paused flag equal to the argument. With
     * no service it returns before refreshing the button; a RemoteException from setMicEnabled
     * skips setPaused, but the button is still refreshed.
     */
    public final void setSpeakerPhone(boolean isSpeakerPhone) {
	    VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
	    if (chatRoomService == null) {
	        return;
        }
        try {
            LogUtils.d("Mira", "isSpeakerPhone:" + isSpeakerPhone);
            chatRoomService.setMicEnabled(isSpeakerPhone);
            ChatRoomSeatManager.getInstance().setPaused(isSpeakerPhone);
        } catch (RemoteException e) {
        }
        refreshSpeakerButton();
    }

    @Override
    public void onRoleChanged(String userId, int role) {
        // Reacts only when the changed user is the signed-in user; the role argument is not read,
        // and the current role is taken from the seat manager instead.
        if (userId != null && userId.equals(UserSession.getHxUserId())) {
            // Roles 2 and 3 only get a toast. Any other role hides the apply-list button, closes
            // the current activity if its simple class name is LYGRNActivity, shows a toast, and
            // may show the apply list again.
            if (ChatRoomSeatManager.getInstance().getRole2() == 2
                    || ChatRoomSeatManager.getInstance().getRole2() == 3){
                ToastUtils.makeToast(getContext(),
                        R.drawable.icon_chatroom_bombbox_mai,
                        R.string.chat_room_set_to_compere,
                        Color.parseColor("#FFFFFFFF")).show();
            }else{
                if (applyListButton != null){
                    applyListButton.setVisibility(View.GONE);
                }
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null) {
                    String s = activity.getClass().getSimpleName();
                    if ("LYGRNActivity".equals(s)) {
                        activity.finish();
                    }
                }

                ToastUtil.s(
                        AppMaster.getInstance().getAppContext(),
                        getString(R.string.a_1000095)
                );

                // The apply-list button comes back only when template 9 is active and the user's
                // seat type is 10, 11 or 15.
                int template2 = ChatRoomSeatManager.getInstance().getTemplate2();
                if(template2 == 9) {
                    int seatType = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                    if ((seatType == 15)
                            || seatType == 10
                            || seatType == 11) {
                        if (applyListButton != null) {
                            applyListButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void refreshPendantsAndRedPackets() {
        // Only hides the pendant web view when it is showing; nothing else is refreshed here.
        if (pendantWebView != null && pendantWebView.getVisibility() == View.VISIBLE) {
            pendantWebView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        LogUtils.d("ChatRoom4AppointmentSingleFragment joinChannelSuccess");
        // Each successful channel join restores the unmuted baseline.
        resetMuteState();
    }

    @Override
    public void refreshRoomData() {
        // Skips clearing while the mic is not allowed; rejoinLastRoom sets the flag to true before
        // showing a previous room.
        if (! ChatRoomSeatManager.getInstance().getMicAllowed()) {
            return;
        }

        // Clears the shared message store, rebinds the adapter to the emptied list, notifies
        // listeners and restarts the queue, in that order.
        ChatRoomPresenterView.getInstance().clearMessages();
        if (msgListAdapter != null) {
            msgListAdapter.setNewData(ChatRoomPresenterView.getInstance().getMessages());
        }
        ChatRoomPresenterView.getInstance().notifyMessagesCleared();
        ChatRoomPresenterView.getInstance().restartMessageQueue();
    }

    @Override
    public void refreshButtons(boolean roleChanged) {
        // Lets the parent lay out its seat buttons first, then hides the apply-seat and boss-seat
        // buttons; a role change also drops any queue entry.
        super.updateSeatButtons(roleChanged);
        if (roleChanged) {
            ChatRoomSeatManager.getInstance().setInQueue(false, null);
        }

        if (applySeatButton != null && applySeatButton.getVisibility() == View.VISIBLE) {
            applySeatButton.setVisibility(View.GONE);
        }

        if (bossSeatButton != null && bossSeatButton.getVisibility() == View.VISIBLE) {
            bossSeatButton.setVisibility(View.GONE);
        }
        refreshSpeakerButton();
    }

    @Override
    public void onAppointmentByeBye(ChatRoomAppointmentByeByeBean message) {
        String text;
        // A null message or empty text falls back to the built-in appointment-over message; in
        // both cases the user is then sent back through rejoinLastRoom.
        if (message == null || StringUtils.isEmptyOrNullStr(message.getText())) {
            ToastUtil.s(ResUtil.getString(R.string.chat_room_appointment_over));
        } else {
            text = message.getText();
            ToastUtil.s(text);
        }
        rejoinLastRoom();
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo entity) {
        // Checked before super.applyRoomInfo, so the mute reset depends on the flag as it stood
        // before the new room info is applied.
        if (ChatRoomSeatManager.getInstance().getMicAllowed()) {
            resetMuteState();
        }

        super.applyRoomInfo(entity);

        // Restarts the one-second tick, so the first title update comes about one second after
        // room info arrives.
        scheduleTimer();
    }

    @Override
    public void initWeeklyStar() {

        //
    }

    @Override
    public void destory() {
        // Stops the tick and unregisters the headset receiver before the parent's teardown runs,
        // so neither a tick nor a headset broadcast reaches this fragment afterwards.
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        ProcessBroadcastCenter.getInstance().unregisterReceiver(getActivity(), headsetReceiver);
        super.destory();
    }
}
