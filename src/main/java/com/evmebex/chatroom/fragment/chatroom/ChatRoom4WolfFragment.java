/*
 * Runs a chat room screen whose main content is a SUD game view owned by gameController, and turns
 * that game's callbacks into seat, mic, user-card and invite actions, many of them handed to
 * GameListenerUtil. initWidgets registers this fragment as the game listener and mounts whatever
 * view the controller publishes; onRoomInfoLoaded then starts the game for the loaded room. Seat
 * changes flow the other way: notifySeatLayoutChanged pushes the current user's seat and mute
 * state into the controller and kicks players who no longer hold a seat. onVoiceStarted and
 * destory tear the game down. The fields activityRef, the two dialogs and hasMic are shared
 * between these callbacks.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.Rom;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSurpriseMsgBean;
import com.evmebex.chatroom.cmd.bean.HighLight;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.sud.SudGameBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.sud.SudGameInviteDialogFragment;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.game.sud.GameListenerUtil;
import app.chatroom.game.sud.SudGameHandler;
import app.chatroom.api.ChatRoomServiceManager;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.cache.MmkvHelper;
import app.game.cat.anim.effect.CatGameManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

/**
 * Chat room fragment that hosts an embedded SUD game view and listens to its game events. Many
 * base-room features are turned off here: some overrides do nothing, and isMicAllowed,
 * isChatEnabled and isGiftEnabled always return false.
 */
public class ChatRoom4WolfFragment extends ChatRoomFragment implements SudGameHandler.GameListener {

    /**
     * Created with the fragment and used by every callback. It holds the game view, the player
     * list, readiness and the in-game mic state, so all game actions go through it.
     */
    public final SudGameHandler gameController = new SudGameHandler();
    /**
     * Set in initWidgets. It stays null before that, which is why every use checks it.
     */
    public FrameLayout sudGameContainer;

    /**
     * Weak reference to the top activity that sendGameInvite shows its dialog on. It is replaced
     * on each invite and cleared in destory.
     */
    public WeakReference<Activity> activityRef = null;
    /**
     * Kept so that both button handlers of the minimize confirmation can dismiss the dialog that
     * builder.show() returned.
     */
    public CommonDialog commonDialog4 = null;
    /**
     * Kept so that showGameCloseDialog can dismiss the previous list dialog before building a new
     * one, and so that the close item can dismiss itself.
     */
    public CommonDarkListDialog darkListDialog4 = null;
    /**
     * Last mic state reported by the game through onMicrophoneChanged. requestPermissionAndProceed
     * refuses a game player while it is false; the local hasMic in refreshGameState2 shadows it
     * and does not change it.
     */
    public boolean hasMic = false;


    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_wolf;
    }

    @Override
    public void initSeatsLayout() {
        super.initSeatsLayout();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        // The listener is set before observing, so game callbacks fired once the view appears
        // already reach this fragment.
        gameController.setListener(this);
        sudGameContainer = findViewById(R.id.sudFrameLayout);
        // The observer is bound to this fragment's lifecycle. A null view empties the container; a
        // non-null view is added, and the container is not cleared first.
        gameController.viewLiveData.observe(this, view -> {
            if (view == null) {
                if (sudGameContainer != null) {
                    sudGameContainer.removeAllViews();
                }
            } else {
                if (sudGameContainer != null) {
                    // -1 for both width and height equals ViewGroup.LayoutParams.MATCH_PARENT, so
                    // the game view fills the container.
                    sudGameContainer.addView(view, -1, -1);
                }
            }
        });
        // On MIUI only, the seat divider's top margin becomes 300dp converted to pixels. The cast
        // requires seatBelowLine to sit inside a RelativeLayout.
        if (Rom.isMiui()) {
            RelativeLayout seatBelowLine = findViewById(R.id.seatBelowLine);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatBelowLine.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(300.0F);
            seatBelowLine.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showFollowPopupForSeat() {
        // This override only dismisses an already open follow popup and never shows a new one.
        if (followPopupWindow != null) {
            followPopupWindow.dismiss();
        }
    }

    @Override
    public void onViewClick(View view) {
        // The debug view adds AI players only in debuggable builds; every other click goes to the
        // base handler.
        if (view.getId() == R.id.tvDebug) {
            if (AppUtils.isDebugable()) {
                if (gameController != null) {
                    gameController.addAiPlayers();
                }
            }
        } else {
            super.onViewClick(view);
        }
    }

    @Override
    public void notifySeatLayoutChanged() {
        super.notifySeatLayoutChanged();
        LogUtils.e("========notifySeatLayoutChanged========>");
        // Seat and mic state are pushed to the game before the kick pass, so the controller sees
        // the current seat layout first.
        refreshGameState2();
        checkGamePlayers();
    }

    // 移除已不在麦位上的游戏玩家
    @Override
    public void checkGamePlayers() {
        // Only the captain, as the controller reports it for the current user, removes players.
        // Each player id with no seat in ChatRoomSeatManager is kicked.
        if (gameController != null && gameController.isCaptain(UserSession.getHxUserId())) {
            HashSet<String> playerIds = gameController.getPlayers();
            if (playerIds != null) {
                for (String playerId : playerIds) {
                    if (ChatRoomSeatManager.getInstance().getSeatByGuest(playerId) == null) {
                        gameController.kickPlayer(playerId);
                    }
                }
            }
        }
    }

    @Override
    public void destory() {
        // The base teardown runs first. The activity reference is then dropped, the game is told
        // it is destroyed, the controller is released and the game view is detached from the
        // container.
        super.destory();
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (gameController != null) {
            gameController.onGameDestroyed();
            gameController.release();
        }

        if (sudGameContainer != null) {
            sudGameContainer.removeAllViews();
        }
    }

    @Override
    public void onGameStarted() {
        // When the game starts, the soft keyboard is kept hidden and the window resizes instead of
        // panning.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        refreshGameState2();
        // The invite runs after the seat state refresh. It returns at once if the controller
        // already reports the game as started.
        sendGameInvite();
    }

    @Override
    public void onReadyOrSettleClicked() {
        // do nothing
    }

    @Override
    public void onHeadphoneChanged(boolean isActive) {
        // With headphones active, room music is turned off and setVoiceVolume(true) restores the
        // stored playback volume. With them inactive, music is turned on and playback is set to 0.
        RoomAudioManager.getInstance().setMusicEnabled(!isActive);
        setVoiceVolume(isActive, b -> {});
    }

    @Override
    public void onPlayerEntered(String userId) {
        GameListenerUtil.handleEvent(this, userId);
    }

    @Override
    public void onPlayerReadyChanged(String userId, boolean isReady) {
        GameListenerUtil.handleEvent(this, userId, isReady);
    }

    @Override
    public void onStartClicked() {
        GameListenerUtil.handleAction(this);
    }

    @Override
    public void onRoundOver() {
        GameListenerUtil.handleEvent(this);
    }

    @Override
    public void onPlayerIconClicked(String userId) {
        showUserCard(userId);
    }

    @Override
    public void onMicrophoneChanged(boolean isOpen) {
        hasMic = isOpen;
        // The base mic toggle receives 1 when the game opens the mic and 2 when it closes it, with
        // no callback.
        ChatRoomManager.getInstance().toggleSeatMic(isOpen ? 1 : 2, null);
    }

    @Override
    public void onPlayerLeft(String userId, boolean isReady) {
        // An empty user id is ignored. If the leaving user still holds a seat, occupyRoomSeat is
        // called with that seat id and user id; success is ignored and an error shows its message
        // as a toast.
        if (!StringUtils.isEmptyOrNullStr(userId)) {
            Seat seatByGuest = ChatRoomSeatManager.getInstance().getSeatByGuest(userId);
            if (seatByGuest != null) {
                ChatRoomModel.getInstance().occupyRoomSeat(this, ValueOf.toLong(roomId), seatByGuest.getId(), userId, new LoadingObserver<>(null, type -> {  // do nothing
                },e -> ToastUtil.showToast(e.getErrorMsg())));
            }
        }
    }

    @Override
    public void refreshPendantsAndRedPackets() {
        // do nothing
    }

    @Override
    public void gamePendantUpdate(GamePendantEntity entity) {
        // do nothing
    }

    @Override
    public boolean isDearGiftAllowed() {
        return false;
    }

    @Override
    public void onSeatJoined(int seatNum) {
        // A seat number of 0 or less means no particular seat, so a seat request is made, which
        // requestSeat may refuse once the game has started. Otherwise the seat at that index is
        // handled as if it were tapped, and nothing happens if there is none.
        if (seatNum <= 0) {
            requestSeat();
        } else {
            Seat seatByIndex = ChatRoomSeatManager.getInstance().getSeatByIndex(seatNum);
            if (seatByIndex != null) {
                onSeatAction(seatByIndex);
            }
        }
    }

    @Override
    public void onCancelJoin(int seatNum) {
        // Cancelling opens seat settings for the user's own seat, passed under the "seat" key.
        // Nothing happens if the user holds no seat.
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            BundleData bundleData = new BundleData();
            Seat self = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            if (self != null) {
                bundleData.put("seat", self);
                onSeatSettingAction(bundleData);
            }
        }
    }

    @Override
    public void onGameReset() {
        // After the base reset, the game's mic is set off; onMicOpened turns it back on.
        super.onGameReset();
        if (gameController != null) {
            gameController.setMicOn(false);
        }
    }

    @Override
    public void onGameStateChanged(int gameState) {
        GameListenerUtil.handleEvent(this, gameState);
    }

    @Override
    public void handleRoomInfo(ChatRoomInfo chatRoomInfo) {
        // do nothing
    }

    @Override
    public void onRoomInfoLoaded(ChatRoomInfo chatRoomInfo) {
        super.onRoomInfoLoaded(chatRoomInfo);
        // Per-user keys store the room id and type 12. onVoiceStarted writes 0 back to the
        // _GameKey entry.
        MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);
        MmkvHelper.saveInt(UserSession.getHxUserId() + "_GameType", 12);
        // The same game id appears here as a string and below as a long in startGame. Both must
        // keep the same digits.
        ChatRoomGameManager.getInstance().setGameType("1472142747708284929");
        ChatRoomGameManager.getInstance().setRoomIdText(String.valueOf(roomId));
        // Room music and game music are turned off before the game starts; hideGameDialog turns
        // game music back on.
        RoomAudioManager.getInstance().setMusicEnabled(false);
        RoomAudioManager.getInstance().setGameMusicEnabled(false);
        if (gameController != null) {
            gameController.startGame(getActivity(), "" + roomId, 1472142747708284929L, 0);
        }
    }

    @Override
    public boolean isMicAllowed() {
        return false;
    }

    @Override
    public boolean isChatEnabled() {
        return false;
    }

    @Override
    public void loadBottomMenu() {
        // do nothing
    }

    @Override
    public void hideGameDialog() {
        // A confirmation is shown only when the user is in the game and it has not started yet.
        // Otherwise minimizing goes ahead at once through the same three steps the confirm button
        // runs.
        if (gameController != null && gameController.isPlayerInGame(UserSession.getHxUserId()) && !gameController.isGameStarted()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setDarkTheme(true)
                    .setTitle("提示")
                    .setContent("最小化会导致暂时离开游戏、请谨慎操作哟～")
                    .setPositiveButton("确定", v -> {
                        RoomAudioManager.getInstance().setGameMusicEnabled(true);
                        onHeadphoneChanged(false);
                        ChatRoom4WolfFragment.super.hideGameDialog();
                        if (commonDialog4 != null) {
                            commonDialog4.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .setNegativeButton("取消", v -> {
                        if (commonDialog4 != null) {
                            commonDialog4.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            // commonDialog4 is assigned after the button lambdas are built but before they can be
            // clicked, so they find it set.
            commonDialog4 = builder.show();
        } else {
            RoomAudioManager.getInstance().setGameMusicEnabled(true);
            onHeadphoneChanged(false);
            super.hideGameDialog();
        }
    }

    @Override
    public void onMicOpened() {
        super.onMicOpened();
        if (gameController != null) {
            gameController.setMicOn(true);
        }
    }

    @Override
    public void requestPermissionAndProceed() {
        // A game player whose mic was not granted by the game (hasMic false) gets a toast, and the
        // base permission flow is skipped.
        if (gameController != null && gameController.isPlayerIn(UserSession.getHxUserId()) && !hasMic) {
            ToastUtil.s("暂未轮到你发言，请耐心等候~");
            return;
        }
        super.requestPermissionAndProceed();
    }

    @Override
    public void requestSeat() {
        // Once the game has started, only users who already hold a seat may request one; others
        // get a toast.
        if (gameController != null && gameController.isGameStarted() && !ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            ToastUtil.s("游戏已开始、无法新增玩家");
            return;
        }
        super.requestSeat();
    }

    /**
     * isOpen true saves 100 under chatroomVoiceVolume, calls setAudioEnabled(false) and sets
     * playback to the per-user music volume, which defaults to 50. isOpen false saves 0, calls
     * setAudioEnabled(true) and sets playback to 0. The callback receives isOpen.
     */
    public void setVoiceVolume(boolean isOpen, @NonNull Callback<Boolean> callBack) {
        try {
            if (!isOpen) {
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlaybackVolume(0);
                if (callBack != null) {
                    callBack.call(false); // 回调状态
                }
            } else {
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);

                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
                int volume = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlaybackVolume(volume);
                callBack.call(true); // 回调状态

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVoiceStarted() {
        super.onVoiceStarted();

        // Voice mode replaces the game. The controller is destroyed, notified and released, then
        // the game manager is marked as not started, the saved game key is reset to 0 and
        // CatGameManager is reset with 1.
        if (gameController != null) {
            gameController.destroyGame();
            gameController.onGameDestroyed();
            gameController.release();
        }
        ChatRoomGameManager.getInstance().setGameType("1472142747708284929");
        ChatRoomGameManager.getInstance().setGameStarted(false);
        ChatRoomGameManager.getInstance().setRoomIdText(String.valueOf(roomId));
        MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);
        CatGameManager.getInstance().reset(1);

        // After teardown, room music is turned off and voice playback volume is restored from
        // storage.
        RoomAudioManager.getInstance().setMusicEnabled(false);
        setVoiceVolume(true, b -> {});
    }

    @Override
    public void onGiftPanelClosed() {
        // After the base handling, the current user leaves the current round with a toast.
        // onSeatChanged also calls this when the user's own seat changes with status 2.
        super.onGiftPanelClosed();
        if (gameController != null) {
            ToastUtil.s("已成功下麦、退出本轮游戏");
            gameController.leaveGame(UserSession.getHxUserId());
        }
    }

    @Override
    public void refreshButtons(boolean onSeat) {
        super.refreshButtons(onSeat);
        // Losing a seat also removes the current user from the game.
        if (!onSeat) {
            if (gameController != null) {
                gameController.leaveGame(UserSession.getHxUserId());
            }
        }
    }

    @Override
    public void bombCatModeChanged(@NonNull CMDRoomModelChanged changed) {
        super.bombCatModeChanged(changed);
        // A mode change destroys a running game before jumping to the room id carried in the
        // change, cast to long.
        if (gameController != null && gameController.isGameStarted()) {
            gameController.destroyGame();
        }
        jumpToRoom((long) changed.getRoomId(), true);
    }

    @Override
    public void onPublicMessage(String text, List<HighLight> highLights) {
        // The text becomes a list message of type 15 for this room, with highlights attached only
        // when the list is non-empty. The list refresh is posted 400 ms later instead of running
        // at once.
        ChatRoomSurpriseMsgBean surpriseMsgBean = new ChatRoomSurpriseMsgBean();
        surpriseMsgBean.setText(text);
        if (highLights != null && !highLights.isEmpty()) {
            surpriseMsgBean.setHighlight(highLights);
        }
        ChatRoomListMsgBean listMsgBean = new ChatRoomListMsgBean();
        listMsgBean.setMsgType(15);
        listMsgBean.setRoomId(roomId);
        listMsgBean.setChatRoomSurpriseMsgBean(surpriseMsgBean);
        ChatRoomPresenterView.getInstance().getMessageList().add(listMsgBean);
        UIHandler.get().postDelayed(this::refreshMessageList, 400L);
    }

    @Override
    public void requestRoomInfo() {
        // do nothing
    }

    @Override
    public void requestRoomDetail() {
        // do nothing
    }

    @Override
    public void checkPokerOver() {
        // do nothing
    }

    @Override
    public void initBottomToolsView() {
        // do nothing
    }

    @Override
    public void initWeeklyStar() {
        // do nothing
    }

    @Override
    public void onSeatChanged(int status, ChatRoomChangeSeatBean bean) {
        super.onSeatChanged(status, bean);
        // Status 2 for the current user's own id routes to onGiftPanelClosed, which makes the user
        // leave the game.
        if (status == 2 && bean.getUserId() == UserSession.getHxUserIdAsLong()) {
            onGiftPanelClosed();
        }
    }

    public void refreshGameState2() {
        // Nothing is sent when the user holds no seat. The 1-based seat number becomes 0-based for
        // the game: seat 3 sends 2, while 0 or below sends -1.
        Seat self = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        if (self != null) {
            int seatNum = self.getSeatNum();
            if (seatNum > 0) {
                seatNum -= 1;
            } else {
                seatNum = -1;
            }
            // The seat flag sent to the game comes from isSelfOnTypeOneSeat, and the game mic is
            // on exactly when the seat is not muted.
            boolean hasMic = ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat();
            if (gameController != null) {
                gameController.updateSeat(hasMic, "" + self.getGuest(), seatNum);
                gameController.setMicOn(!self.isMute());
            }
        }
    }

    /**
     * 弹出狼人杀游戏邀请弹窗
     */
    public final void sendGameInvite() {
        // An invite is skipped when the game has started, when the user sits on a type-one seat,
        // when the user holds no seat, or when the controller already lists the user as in the
        // game or joined.
        if (gameController != null && gameController.isGameStarted()) {
            return;
        }
        if(ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()){ return; }
        final Seat self = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        if (self == null) {
            return;
        }
        if (gameController != null && !gameController.isPlayerInGame(UserSession.getHxUserId()) && !gameController.isPlayerIn(UserSession.getHxUserId())) {
            SudGameBean bean = new SudGameBean();
            bean.setUid(UserSession.getHxUserId());
            bean.setAvatar(self.getAvatar());
            bean.setContent("房主邀请你一起去玩“狼人杀游戏”");
            // The previous activity reference is dropped before capturing the current top
            // activity, so the dialog attaches to the screen in front.
            if (activityRef != null) {
                activityRef.clear();
                activityRef = null;
            }
            activityRef = new WeakReference<>(AppManager.getAppManager().topActivity());
            final SudGameInviteDialogFragment gameInviteDialogFragment = SudGameInviteDialogFragment.newInstance(bean);
            // The dialog shows only while the captured activity is still alive. Its listener is
            // set after show, and confirming marks the user ready in the game.
            if (activityRef != null && activityRef.get() != null && !gameInviteDialogFragment.isShowing()) {
                gameInviteDialogFragment.show(activityRef.get(), gameInviteDialogFragment.getFragmentTag());
                gameInviteDialogFragment.setListener(new SudGameInviteDialogFragment.OnSudGameInviteListener() {
                    @Override
                    public void onConfirm() {
                        if (gameController != null) {
                            gameController.setReady(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                });
            }
        }
    }

    @Override
    public void showGameCloseDialog() {
        // Exceptions while dismissing the previous dialog are printed and ignored, so a new dialog
        // is always built.
        super.showGameCloseDialog();
        try {
            if (darkListDialog4 != null && darkListDialog4.isShowing()) {
                darkListDialog4.dismiss();
                darkListDialog4 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Colors are resolved from the application context, while the builder takes the top
        // activity.
        Context context = AppMaster.getInstance().getAppContext();
        int highlight = ResUtil.getColor(context, R.color.dark_main_text);
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(AppManager.getAppManager().topActivity());
        builder.addItem(new CommonDarkListDialog.DarkListItem("当前游戏中，是否确定关闭游戏~", ResUtil.getColor(context, R.color.white), 14));
        // Closing transfers the room owner to the current user when a presenter exists, then turns
        // off room music and dismisses this dialog.
        builder.addItem(new CommonDarkListDialog.DarkListItem("关闭游戏", v -> {
            if(presenter != null){
                presenter.transferRoomOwner(roomId, UserSession.getHxUserIdAsLong());
            }
            RoomAudioManager.getInstance().setMusicEnabled(false);
            if (darkListDialog4 != null) {
                darkListDialog4.dismiss();
                darkListDialog4 = null;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        },highlight, 16));
        // The dialog is only created and stored here; this method does not call show on it.
        darkListDialog4 = builder.create();
    }
}
