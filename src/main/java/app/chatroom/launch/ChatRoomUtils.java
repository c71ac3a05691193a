/*
 * Tears down chat room state when the user leaves, and picks the fragment class for a room's
 * template. Exit runs from exitChatRoom or the error-code handlers into exitRoomWithStats. That
 * method tracks an exit event, then finishRoom closes the room listener, runs cleanupRoomState,
 * stops the room services and broadcasts "CHATROOM_LEFT". cleanupRoomState resets stored audio
 * settings, shuts the voice service down, hides the floating window and clears the shared room
 * singletons. The three create*Fragment factories all go through getRoomTemplateType, where an
 * activity or wedding overrides the server template.
 */
package app.chatroom.launch;

import android.os.RemoteException;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AppointmentFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AppointmentSingleFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AuctionFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4BombCatFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4BumperFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4CompereFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4FansFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4InvertedChallengeFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4MarryFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4MeetFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4NewNorm10Fragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4NewNormFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4OrderFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4PlayFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4SingingHall10Fragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4UndercoverFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4WolfFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.fragment.chatroom.base.agora.ChatRoomAgoraFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.ChatRoom4NewPlayFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.base.ChatRoom4BasePlayFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.ChatRoom4PersonBombCatFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.murder.ChatRoom4MurderFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.ChatRoom4NewPersonFragment;
import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;
import com.evmebex.chatroom.fragment.chatroom.room.ChatRoomBaseFragment;

import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.gift2.GiftManager;
import app.chatroom.seat.SeatManager;
import app.core.module.redpacket.manager.RedPacketPendantManager;
import app.headline.HeadlineManager;
import app.net.observer.SimpleObserver;
import analytics.SensorsTracker;
import game.api.GameApiManager;

public class ChatRoomUtils {
    
    /**
     * Runs the full exit path first (tracking, listener finish, cleanup, service stop), then
     * broadcasts the left action.
     */
    public static void exitChatRoom(){
        exitRoomWithStats();
        BroadcastCenter.getInstance().action("CHATROOM_LEFT").broadcast();
    }
    
    /**
     * Saves the floating window's position as an "x,y" string before hiding it; for example x=40,
     * y=300 is stored as "40,300". ChatRoomManager is told to dismiss its window even when no
     * window is registered.
     */
    public static void realeaseFloatWindow(){
        FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
        if(floatWindow != null){
            MmkvHelper.saveString("key_sp_floatwindow_position",floatWindow.getX() + "," + floatWindow.getY());
        }
        //隐藏浮窗
        if (floatWindow != null) {
            floatWindow.hide();
        }
        ChatRoomManager.getInstance().dismissFloatWindow();
    }
    
    /**
     * Sends a request only when there is a non-empty hx user id and a positive room id; 0 or a
     * negative id does nothing. Special-layout rooms query extra info and all other rooms query
     * the summary, each with a null first argument and a default SimpleObserver.
     */
    public static void leaveRoomRemote(long roomId) {
        if (!StringUtils.isEmptyOrNullStr(UserSession.getHxUserId()) && roomId > 0) {
            if (ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
                ChatRoomModel.getInstance().getRoomExtraInfo(null, roomId, new SimpleObserver<>());
            } else {
                ChatRoomModel.getInstance().getRoomSummary(null, roomId, new SimpleObserver<>());
            }
        }
    }
    
    public static void reportRoomExit() {
        // Elapsed time since the stored entry time. If no entry time was saved, the default is a
        // second read of the clock, so the duration comes out near 0; entering at 1,000,000 ms and
        // leaving at 1,090,000 ms gives 90,000 ms.
        long nowMis = DateUtil.getCurrentTimeMillis();
        long lastMis = MmkvHelper.getLongOrDefault("enterChatRoomTime", DateUtil.getCurrentTimeMillis());
        long totalMis = nowMis - lastMis;
        //聊天室退出埋点
        String roomName = null;
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            roomName = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle();
        }
        // The exit event is tracked only when the room has a non-empty title; missing room info
        // skips tracking, but the leave below still happens.
        if (!StringUtils.isEmptyOrNullStr(roomName)) {
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("chatroomExit");
            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
            tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
            tracker.addProperty("chatroomName", roomName);
            tracker.addProperty("articleDuration", totalMis);
            tracker.track();
        }
        // This path only runs the cleanup. It does not finish the room listener, stop the services
        // or broadcast, as exitRoomWithStats does through finishRoom.
        leaveRoom(ChatRoomSeatManager.getInstance().getRoomId());
    }
    
    public static void leaveRoomCleanup() {
        cleanupRoomState(true);
    }

    /**
     * clearRoom decides whether the voice service is shut down and what the seat manager and
     * presenter view clear. The volume and in-ear values are reset to 100 and 0, and every other
     * manager is cleared, whatever clearRoom is.
     */
    public static void cleanupRoomState(boolean clearRoom) {
        MmkvHelper.saveInt("chatroomVoiceVolume", 100);
        MmkvHelper.saveInt("chatroomInEar", 0);
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        // A RemoteException from the voice service is ignored so that the remaining cleanup steps
        // still run.
        try {
            if(voiceService != null) {
                if (clearRoom) {
                    LogUtils.d("ChatRoomUtils leaveChannel");
                    voiceService.setAudioEnabled(false);
                    //恢复音量
                    voiceService.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50));
                    voiceService.resetRtc();
                }
            }
        }catch (RemoteException ignored) {

        }
        realeaseFloatWindow();
        // Runs while ChatRoomSeatManager still holds the room id and the special-layout flag,
        // before clearRoom is called on it.
        leaveRoomRemote(ChatRoomSeatManager.getInstance().getRoomId());
        // The seat manager and presenter view get the same clearRoom flag, so partial and full
        // cleanup stay consistent between them.
        ChatRoomSeatManager.getInstance().clearRoom(clearRoom);
        ChatRoomPresenterView.getInstance().clearRoomView(clearRoom);
        SeatManager.getSharedInstance().clearAll();
        GiftManager.getInstance().release();
        RedPacketPendantManager.getInstance().reset();
        ChatRoomPlayManager.getInstance().reset();
        HeadlineManager.getSharedInstance().setActive(true);
        GameApiManager.getInstance().release();
    }
    
    /**
     * Same event tracking as reportRoomExit, using the same entry-time duration and the title
     * check.
     */
    public static void exitRoomWithStats() {
        long nowMis = DateUtil.getCurrentTimeMillis();
        long lastMis = MmkvHelper.getLongOrDefault("enterChatRoomTime", DateUtil.getCurrentTimeMillis());
        long totalMis = nowMis - lastMis;
        //聊天室退出埋点
        String roomName = null;
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            roomName = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle();
        }
        if (!StringUtils.isEmptyOrNullStr(roomName)) {
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("chatroomExit");
            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
            tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
            tracker.addProperty("chatroomName", roomName);
            tracker.addProperty("articleDuration", totalMis);
            tracker.track();
        }
        // Ends in finishRoom rather than leaveRoom, so the listener is finished, services are
        // stopped and CHATROOM_LEFT is broadcast.
        finishRoom(ChatRoomSeatManager.getInstance().getRoomId());
    }
    
    public static void leaveRoom(long roomId) {
        // Delegates to a full cleanup with clearRoom set to true.
        leaveRoomCleanup();
    }
    
    /**
     * Only error code 1106 triggers a full exit; a null exception or any other code does nothing.
     */
    public static void handleExitError(ApiException exception) {
        if (exception != null && exception.getErrorCode() == 1106) {
            exitRoomWithStats();
        }
    }
    
    /**
     * Null info or template 0 gives a plain ChatRoomFragment without consulting
     * getRoomTemplateType. Otherwise the effective type picks the class: a wedding flag of 1 gives
     * type 9 and a ChatRoom4MarryFragment, and an active activity gives type 5 and a
     * ChatRoom4NewNormFragment. Any type not listed, such as 17 or 104, falls back to
     * ChatRoomFragment.
     */
    public static ChatRoomFragment createRoomFragment(ChatRoomStatusInfo roomInfo) {
        ChatRoomFragment f;
        if (roomInfo == null || roomInfo.getTemplate() == 0) {
            //未获取到房间信息时建立基础房间的fragment
            f = new ChatRoomFragment();
        } else {
            int roomType = getRoomTemplateType(roomInfo);
            switch (roomType) {
                case 3:
                    f = new ChatRoom4OrderFragment();
                    break;
                case 7:
                    f = new ChatRoom4AppointmentFragment();
                    break;
                case 8:
                    f = new ChatRoom4AppointmentSingleFragment();
                    break;
                case 9:
                    f = new ChatRoom4MarryFragment();
                    break;
                case 12:
                    f = new ChatRoom4PlayFragment();
                    break;
                case 18:
                    f = new ChatRoom4MeetFragment();
                    break;
                case 1031:
                    f = new ChatRoom4BombCatFragment();
                    break;
                case 5:
                    f = new ChatRoom4NewNormFragment();
                    break;
                case 15:
                    f = new ChatRoom4NewNorm10Fragment();
                    break;
                case 16:
                    f = new ChatRoom4SingingHall10Fragment();
                    break;
                case 20:
                    f = new ChatRoom4CompereFragment();
                    break;
                case 100:
                    f = new ChatRoom4UndercoverFragment();
                    break;
                case 101:
                    f = new ChatRoom4InvertedChallengeFragment();
                    break;
                case 14:    //粉丝房
                    f = new ChatRoom4FansFragment();
                    break;

                case 202:    //狼人杀
                    f = new ChatRoom4WolfFragment();
                    break;
                case 19:    //房间竞拍
                    f = new ChatRoom4AuctionFragment();
                    break;
                case 201: {
                    f = new ChatRoom4BumperFragment();
                    break;
                }
                // Covers templates handled by the play and base factories below as well as unknown
                // values.
                default:
                    //聊天室默认模板
                    f = new ChatRoomFragment();
                    break;
            }
        }
        return f;
    }
    
    /**
     * Null info or template 0 yields 5. An activity with a non-zero type wins over everything else
     * and also yields 5; next, a wedding flag of 1 yields 9. Otherwise the server template is
     * returned unchanged, so template 12 with activity type 3 gives 5, while template 12 alone
     * gives 12.
     */
    public static int getRoomTemplateType(ChatRoomStatusInfo roomStatusInfo) {
        if (roomStatusInfo == null || roomStatusInfo.getTemplate() == 0) {
            return 5;
        } else {
            //活动需要优先判断
            if (roomStatusInfo.getActivityInfo() != null
                    && roomStatusInfo.getActivityInfo().getActivityType() != 0) {
                return 5;
            }
            if (roomStatusInfo.getWedding() != null
                    && roomStatusInfo.getWedding().isWedding() == 1) {
                return 9;
            }
            return roomStatusInfo.getTemplate();
        }
    }
    
    /**
     * Without a template, a room id of -1 selects the person fragment and anything else the base
     * play fragment. With a template, rooms that getRoomTemplateType maps to 5 or 9 (an activity
     * or wedding) land in the default base play fragment.
     */
    public static ChatRoom4NewPlayFragment createPlayFragment(ChatRoomStatusInfo roomInfo) {
        ChatRoom4NewPlayFragment f;
        if (roomInfo == null || roomInfo.getTemplate() == 0) {
            if (roomInfo != null && roomInfo.getId() == -1) {
                f = new ChatRoom4NewPersonFragment();
            } else {
                f = new ChatRoom4BasePlayFragment();
            }
        } else {
            switch (getRoomTemplateType(roomInfo)) {
                case 17: {
                    f = new ChatRoom4NewPersonFragment();
                    break;
                }
                case 103:
                    f = new ChatRoom4PersonBombCatFragment();
                    break;
                case 1004: {
                    f = new ChatRoom4MurderFragment();
                    break;
                }
                default:
                    f = new ChatRoom4BasePlayFragment();
                    break;
            }
        }
        return f;
    }
    
    /**
     * The room listener is finished first, then state is cleaned up. Any exception from stopping
     * the services is swallowed so the CHATROOM_LEFT broadcast is still sent.
     */
    public static void finishRoom(long roomId) {
        if (ChatRoomSeatManager.getInstance().getListener() != null) {
            ChatRoomSeatManager.getInstance().getListener().finish();
        }
        //离开房间状态
        leaveRoomCleanup();
        try {
            ChatRoomServiceManager.getInstance().stopServices(AppMaster.getInstance().getAppContext());
        } catch (Exception ignored) {

        }
        BroadcastCenter.getInstance().action("CHATROOM_LEFT").broadcast();
    }
    
    /**
     * Mirrors handleExitError for InfoCaller results: only code 1106 exits, and null does nothing.
     */
    public static void handleCallerError(InfoCaller caller) {
        if (caller != null && caller.getErrorCode() == 1106) {
            exitRoomWithStats();
        }
    }
    
    /**
     * True only for error code 1108; unlike the 1106 handlers, it does not leave the room.
     */
    public static boolean isRoomBanned(ApiException exception) {
        return exception != null && exception.getErrorCode() == 1108;
    }
    
    /**
     * Builds a ChatRoomBaseFragment or subclass and returns it as a ChatRoomAgoraFragment.
     * Templates 104 and 105 get the poker and stare fragments; rooms with an active activity or
     * wedding flag resolve to 5 or 9 and get the base fragment.
     */
    public static ChatRoomAgoraFragment createBaseFragment(ChatRoomStatusInfo roomInfo) {
        ChatRoomBaseFragment f;
        if (roomInfo == null || roomInfo.getTemplate() == 0) {
            f = new ChatRoomBaseFragment();
        } else {
            switch (getRoomTemplateType(roomInfo)) {
                case 104: //扑克房
                    f = new ChatRoom4PokerFragment();
                    break;
                case 105: {
                    f = new ChatRoom4StareFragment();
                    break;
                }
                default:
                    f = new ChatRoomBaseFragment();
                    break;
            }
        }
        return f;
    }
}
