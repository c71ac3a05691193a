/*
 * Runs the chat-room screen for the bumper game. It extends ChatRoomFragment, swaps in a
 * SeatsLayout4Bumper seat grid and acts as the SudGameHandler listener, so game events update seat
 * badges, kick or move players and post public messages. applyRoomInfo is the entry point: it
 * loads the room model, stores the room as the user's current game in MmkvHelper and starts the
 * game for model types 11, 13 and 14. The game's view then arrives through viewLiveData and is
 * mounted in sudFrameLayout, while seat changes flow back into the game through updateSeatState.
 * Paid steps such as start, and ready in mode 13, go through runWithRecharge, and onRoomExit and
 * destory tear the game down.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evmebex.android.TipsBean;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.SudGameBean;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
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
import com.evmebex.chatroom.fragment.chatroom.base.newplay.sud.SudGameInviteDialogFragment;
import com.evmebex.chatroom.widgets.SeatsLayout4Bumper;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.game.sud.GameListenerUtil;
import app.chatroom.game.sud.SudGameHandler;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.api2.ChatRoomSeatModel;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.game.control.ChatRoomGameManager;
import app.game.cat.anim.effect.CatGameManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChatRoom4BumperFragment extends ChatRoomFragment implements SudGameHandler.GameListener {

    /**
     * Container for the game's view; the viewLiveData observer in initWidgets fills and empties
     * it, and destory empties it again.
     */
    public FrameLayout sudFrameLayout;

    /**
     * Room configuration whose modelType and gameMode decide the game mode and the ticket and
     * reward text. applyRoomInfo, fetchRoomModel and the reload inside sendGameInvite replace it,
     * and getGameMode dereferences it, so it must be set before any mode check.
     */
    public RoomModelBean roomModel;

    /**
     * Final and created with the fragment, so the null checks on it below never fail; initWidgets
     * sets this fragment as its listener.
     */
    public final SudGameHandler gameManager = new SudGameHandler();

    /**
     * Weak reference to the invite dialog's host activity, so the fragment does not hold that
     * activity; it is replaced on each invite and cleared in destory.
     */
    public WeakReference<Activity> activityRef = null;
    /**
     * The minimise warning from hideGameDialog, kept so that both of its buttons can dismiss it.
     */
    public CommonDialog confirmDialog2 = null;
    /**
     * The close-game dialog; showGameCloseDialog dismisses any earlier one before it builds a new
     * one.
     */
    public CommonDarkListDialog darkListDialog2 = null;

    @Override
    public void onStop2() {
        super.onStop2();
    }

    @Override
    public void onRoundOver() {
        if (gameManager != null && gameManager.isPlayerInGame(UserSession.getHxUserId())) {
            HashSet<String> players = gameManager.getPlayers();
            if (players != null) {
                for (String player : players) {
                    if (ChatRoomSeatManager.getInstance().getSeatByGuest(player) == null) {
                        gameManager.kickPlayer(player);
                    }
                }
            }
        }
    }

    @Override
    public void onStartClicked() {
        // Loads the game by the same fixed id that applyRoomInfo and onRoomExit use, but only
        // after runWithRecharge's check passes; a successful load is ignored here and errors
        // become toasts.
        runWithRecharge(new ActionCallback() {
            @Override
            public void onAction() {
                ChatRoomSeatModel.getInstance().loadGameById(null, roomId, "1461227817776713818", new LoadingObserver<SudGameBean>(
                        null, hmsgBean -> {
                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                }, exception -> {
                    ToastUtil.s(exception.getErrorMsg());
                }));
            }
        });
    }

    @Override
    public void hideGameDialog() {
        // When the user has joined but the game has not started, minimising first asks for
        // confirmation, because it takes the user out of the game. Confirming cancels the join
        // through onCancelJoin and then hides; cancelling only closes the dialog.
        if (gameManager != null && gameManager.isPlayerIn(UserSession.getHxUserId()) && !gameManager.isGameStarted()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setDarkTheme(true);
            builder.setTitle("提示");
            builder.setContent("最小化会导致暂时离开游戏、请谨慎操作哟～");
            builder.setPositiveButton("确定", view -> {
                onCancelJoin(0);
                super.hideGameDialog();
                if (confirmDialog2 != null) {
                    confirmDialog2.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            builder.setNegativeButton("取消", view -> {
                if (confirmDialog2 != null) {
                    confirmDialog2.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            confirmDialog2 = builder.show();
            // Return here so that in this state the base hide runs only from the positive button.
            return;
        }
        super.hideGameDialog();
    }

    @Override
    public void onReadyOrSettleClicked() {
        if (getGameMode() != 13) { // 非赏金模式即可准备
            if (gameManager != null) {
                gameManager.setReady(true);
            }
        } else {
            runWithRecharge(new ActionCallback() {
                @Override
                public void onAction() {
                    if (gameManager != null) {
                        gameManager.setReady(true);
                    }
                }
            });
        }
    }

    /**
     * Shows the invite dialog only when the game has not started, the user is not on the type-one
     * seat, the user holds a seat and is neither ready nor finished. Confirming calls
     * onReadyOrSettleClicked, so mode 13 still passes the recharge check.
     */
    public final void sendGameInvite() {
        if (gameManager != null && gameManager.isGameStarted()) {
            return;
        }

        if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
            return;
        }

        Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        if (seat == null) {
            return;
        }
        if (gameManager != null && (!gameManager.isPlayerReady(UserSession.getHxUserId())) && (!gameManager.isFinished(UserSession.getHxUserId()))) { // 未准备，未完成
            com.evmebex.chatroom.fragment.chatroom.base.newplay.sud.SudGameBean bean = new com.evmebex.chatroom.fragment.chatroom.base.newplay.sud.SudGameBean();
            bean.setUid(UserSession.getHxUserId());
            bean.setAvatar(seat.getAvatar());

            // The invite text depends on the mode: 11 is normal, 13 is bounty with the ticket
            // price and maximum reward, and 14 is team PK; any other mode leaves the content
            // unset.
            if (getGameMode() == 11) {
                bean.setContent("房主邀请你一起去玩“碰碰我最强-普通模式”");
            } else if (getGameMode() == 13) {
                // The mode 13 text needs both prices. If either is empty, the model is reloaded
                // and sendGameInvite runs again only when both are now present, so a model that
                // still lacks a price ends without a dialog instead of looping.
                if (roomModel != null && (StringUtils.isEmptyOrNullStr(roomModel.getTicket_price()) || StringUtils.isEmptyOrNullStr(roomModel.getMax_rewards_price()))){
                    ChatRoomSeatModel.getInstance().loadRoomModel(this, roomId, new LoadingObserver<RoomModelBean>(null, model -> {
                        roomModel = model;
                        if (model != null && !StringUtils.isEmptyOrNullStr(model.getTicket_price()) && !StringUtils.isEmptyOrNullStr(model.getMax_rewards_price())) {
                            sendGameInvite();
                        }
                    }, apiException -> ToastUtil.s(apiException.getErrorMsg()),
                            exception -> ToastUtil.s(exception.getErrorMsg())));
                    return;
                }
                bean.setContent("房主邀请你一起去玩“碰碰我最强-赏金模式”、参与游戏需要消耗" + roomModel.getTicket_price() + "狗粮、游戏第一名最高可获得" + roomModel.getMax_rewards_price() + "幸运值");
            } else if (getGameMode() == 14) {
                bean.setContent("房主邀请你一起去玩“碰碰我最强-团队PK模式”");
            }
            // The previous weak reference is dropped before it is pointed at the current top
            // activity.
            if (activityRef != null) {
                activityRef.clear();
                activityRef = null;
            }
            activityRef = new WeakReference<Activity>(AppManager.getAppManager().topActivity());
            SudGameInviteDialogFragment fragment = SudGameInviteDialogFragment.newInstance(bean);
            // Shown only while the top activity is still alive and the new fragment is not already
            // showing.
            if (activityRef != null && activityRef.get() != null && !fragment.isShowing()) {
                fragment.show(activityRef.get(), fragment.getFragmentTag());
                fragment.setListener(new SudGameInviteDialogFragment.OnSudGameInviteListener() {
                    @Override
                    public void onConfirm() {
                        onReadyOrSettleClicked();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    @Override
    public void initSeatsLayout() {
        // The seat grid also serves as seatAdapter, which the game callbacks use to repaint
        // changed seats; if bottomLayout3 is missing, the grid is created but never attached.
        seatAdapter = new SeatsLayout4Bumper(getContext());
        if (seatAdapter != null) {
            ((SeatsLayout4Bumper) seatAdapter).setId(R.id.seatsLayout);
            // The seats sit 10dp below layoutWeeklyStar.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.layoutWeeklyStar);
            params.topMargin = DensityUtil.dp2px(10.0f);
            if (bottomLayout3 != null) {
                bottomLayout3.setLayoutParams(params);
                bottomLayout3.addView((SeatsLayout4Bumper) seatAdapter);
            }
        }

    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_bumper;
    }

    @Override
    public void onSeatJoined(int requestSeatNum) {
        // A seat number of 0 or below asks for any free seat through requestSeat; a positive
        // number looks that seat up by index and acts on it, and does nothing if no such seat
        // exists.
        if (requestSeatNum <= 0) {
            requestSeat();
        } else {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByIndex(requestSeatNum);
            if (seat != null) {
                onSeatAction(seat);
            }
        }
    }

    /**
     * Rebuilds every occupied seat's game badge by passing the game's current ready flag to
     * onPlayerReadyChanged and skipping empty seats; a null or empty seat cache does nothing.
     */
    public final void refreshSeatStatus() {
        List<Seat> seats = ChatRoomSeatManager.getInstance().getSeatCache();
        if (seats != null && !seats.isEmpty() && gameManager != null) {
            for (Seat seat : seats) {
                if (seat.isNoUser()) {
                    continue;
                }
                onPlayerReadyChanged(seat.getGuest() + "", gameManager.isPlayerReady(seat.getGuest() + ""));
            }
        }
    }

    /**
     * Replaces roomModel with the server copy without blocking; a failure only shows a toast and
     * keeps the old model.
     */
    public void fetchRoomModel() {
        ChatRoomSeatModel.getInstance().loadRoomModel(this, roomId, new LoadingObserver<RoomModelBean>(null, model -> roomModel = model,
                apiException -> ToastUtil.s(apiException.getErrorMsg()),
                exception -> ToastUtil.s(exception.getErrorMsg())));
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        gameManager.setListener(this);
        sudFrameLayout = (FrameLayout) findViewById(R.id.sudFrameLayout);
        // Tied to the fragment's lifecycle: a null view empties the container, and a non-null view
        // is added with -1 (MATCH_PARENT) for both width and height, so it fills the container.
        gameManager.viewLiveData.observe(this, new Observer<View>() {
            @Override
            public void onChanged(View view) {
                if (view == null) {
                    if (sudFrameLayout != null) {
                        sudFrameLayout.removeAllViews();
                    }
                } else {
                    if (sudFrameLayout != null) {
                        sudFrameLayout.addView(view, -1, -1);
                    }
                }
            }
        });
        RelativeLayout contain1 = (RelativeLayout) findViewById(R.id.seatBelowLine);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contain1.getLayoutParams();
        // Puts the seatBelowLine block 350dp above the bottom of the screen; for example, on a
        // screen 2000px tall at density 3, the top margin is 2000 - 1050 = 950px.
        lp.topMargin = DeviceUtils.getScreenHeight() - DensityUtil.dip2px(350);
        contain1.setLayoutParams(lp);
    }

    @Override
    public void showFollowPopupForSeat() {
        if (null != followPopupWindow) {
            followPopupWindow.dismiss();
        }
    }

    @Override
    public void notifySeatLayoutChanged() {
        // Every change to the seat layout also pushes the user's seat and mic state into the game.
        super.notifySeatLayoutChanged();
        LogUtils.e("========notifySeatLayoutChanged========>");
        updateSeatState();
    }

    public void updateSeatState() {
        // Turns the user's 1-based seat number into the game's 0-based position, so seat 3 becomes
        // 2 and seat numbers of 0 or below become -1. It also passes the type-one seat flag and
        // the mic state (on when not muted), then refreshes all badges; a user without a seat
        // changes nothing.
        Seat self = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        if (self != null) {
            int pos = -1;
            if (self.getSeatNum() > 0) {
                pos = self.getSeatNum() - 1;
            }
            boolean isTypeOneSeat = ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat();
            if (gameManager != null) {
                gameManager.updateSeat(isTypeOneSeat,"" + self.getGuest(), pos);
                gameManager.setMicOn(!self.isMute());
            }
            refreshSeatStatus();
        }
    }

    @Override
    public void onGameStateChanged(int state) {
        // Only state 2 is handled. Every game player who still holds a seat gets status 12
        // (finished) and the adapter is told about the whole batch at once; players without a seat
        // are skipped, and an empty batch causes no repaint.
        if (state == 2) {
            if (null != gameManager) {
                // 将所有玩家标记为已完成
                HashSet<String> players = gameManager.getPlayers();
                List<Seat> changeList = new ArrayList<>();
                for (String memberId : players) {
                    Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(memberId);
                    if (seat == null) {
                        continue;
                    }
                    seat.setGameStatus(12);
                    changeList.add(seat);
                }
                if (null != seatAdapter && !changeList.isEmpty()) {
                    seatAdapter.notifyDataChanged(changeList);
                }
            }
        }
    }

    @Override
    public void onGameStarted() {
        // 设置软键盘模式
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Seat data goes to the game before the invite check runs.
        updateSeatState();
        sendGameInvite();
    }

    public int getGameMode() {
        // A modelType of 0 means the room's gameMode applies; any other modelType is the mode
        // itself. For example, modelType 0 with gameMode 13 gives 13, and modelType 14 gives 14.
        if (roomModel.getModelType() == 0) {
            return roomModel.getGameMode();
        }
        return roomModel.getModelType();
    }

    @Override
    public void onCancelJoin(int pos) {
        // Ignores pos: if the user holds a seat, passes that seat under the "seat" key to
        // onSeatSettingAction; a user without a seat changes nothing.
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            BundleData params = new BundleData();
            Seat self = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            if (self == null) {
                return;
            }
            params.put("seat", self);
            onSeatSettingAction(params);
        }
    }

    @Override
    public void showGameCloseDialog() {
        // After the base dialog, any close-game dialog still showing is dismissed and dropped;
        // exceptions from dismissing are only printed, so the new dialog is still built.
        super.showGameCloseDialog();
        try {
            if (darkListDialog2 != null) {
                if (darkListDialog2.isShowing()) {
                    darkListDialog2.dismiss();
                    darkListDialog2 = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Colours are read through the app context, while the dialog itself is built on the top
        // activity.
        Context mApp = AppMaster.getInstance().getAppContext();
        int alertTextColor = ResUtil.getColor(mApp, R.color.dark_main_text);

        // Built on the top activity; the builder's create() shows it. The first row is a plain
        // message; the second row is the only action.
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(AppManager.getAppManager().topActivity());
        builder.addItem(new CommonDarkListDialog.DarkListItem("当前游戏中，是否确定关闭游戏~",
                ResUtil.getColor(mApp, R.color.white), 14));

        CommonDarkListDialog.DarkListItem[] items = new CommonDarkListDialog.DarkListItem[]{
                new CommonDarkListDialog.DarkListItem("关闭游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the game here transfers room ownership to the current user's id
                        // and then dismisses the dialog.
                        if (presenter != null) {
                            presenter.transferRoomOwner(roomId, UserSession.getHxUserIdAsLong());
                        }
                        if (darkListDialog2 != null) {
                            darkListDialog2.dismiss();
                            darkListDialog2 = null;
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, alertTextColor, 16)
        };

        for (CommonDarkListDialog.DarkListItem item : items) {
            builder.addItem(item);
        }

        darkListDialog2 = builder.create();
    }

    @Override
    public void onPlayerEntered(String userid) {
        if (!StringUtils.isEmptyOrNullStr(userid)) {
            if (!userid.equalsIgnoreCase(UserSession.getHxUserId())) { // 不是自己
                if (gameManager != null) {
                    if (gameManager.isPlayerInGame(UserSession.getHxUserId())) { // 自己在玩游戏
                        if (ChatRoomSeatManager.getInstance().isTypeOneSeat(userid)) {//游客在1麦
                            gameManager.kickPlayer(userid);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPlayerLeft(String userid, boolean msgOrPos) {
        if (!StringUtils.isEmptyOrNullStr(userid)) {
            if (msgOrPos) {
                Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(userid);
                if (seat != null) {
                    ChatRoomModel.getInstance().occupyRoomSeat(ChatRoom4BumperFragment.this, ValueOf.toLong(roomId), seat.getId(), userid, new LoadingObserver<Object>(null, t -> {
                    }, e -> {
                        ToastUtil.showToast(e.getErrorMsg());
                    }));
                }
            }
        }
    }

    @Override
    public void onPlayerIconClicked(String userid) {
        showUserCard(userid);
    }

    @Override
    public void onPlayerReadyChanged(String userId, boolean isReady) {
        if (!StringUtils.isEmptyOrNullStr(userId) && gameManager != null) {
            Seat fromSeat = ChatRoomSeatManager.getInstance().getSeatByGuest(userId);
            if (fromSeat == null) {
                return;
            }
            if (gameManager.isPlayerIn(userId)) // 在游戏中
            {
                if (gameManager.isFinished(userId)) // 已完成
                {
                    fromSeat.setGameStatus(12);
                } else if (isReady) // 已准备
                {
                    fromSeat.setGameStatus(11);
                } else {
                    fromSeat.setGameStatus(10);
                }
            } else {
                fromSeat.setGameStatus(0);
            }
            if (null != seatAdapter) {
                seatAdapter.notifyDataChanged(fromSeat);
            }
        }
    }

    @Override
    public void bombCatModeChanged(@NonNull CMDRoomModelChanged roomModelChanged) {
        super.bombCatModeChanged(roomModelChanged);
        if (gameManager != null) {
            if (gameManager.isGameStarted()) {
                gameManager.resetGame();
            }
        }
        jumpToRoom(roomModelChanged.getRoomId(), true);
    }

    @Override
    public void onSeatClicked(View view, int position, Seat seat) {
        if (seat == null) {
            return;
        }
        if (!seat.isNoUser() && seat.getRoomId() != 0L) {
            showUserCard(seat.getUser().getId());
        } else {
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                return;
            }
            new SeatMenuDialog(getContext(), view, seat, this, "碰碰我最强");
        }
    }

    @Override
    public boolean isGiftPanelAllowed() {
        return false;
    }

    @Override
    public void onSeatChanged(int fromNum, ChatRoomChangeSeatBean data) {
        super.onSeatChanged(fromNum, data);
        // Goes through onGiftPanelClosed, which shows a toast and takes the current user out of
        // the game.
        if (fromNum == 2 && data.getUserId() == UserSession.getHxUserIdAsLong()) {//直接下麦
            onGiftPanelClosed();
        }
    }

    @Override
    public void onHeadphoneChanged(boolean onOrOff) {
        GameListenerUtil.handleEvent(this, onOrOff);
    }

    @Override
    public void onMicrophoneChanged(boolean onOrOff) {
        GameListenerUtil.handleAction(this, onOrOff);
    }

    @Override
    public void updateMicState(boolean single) {
        super.updateMicState(single);
        if (!single) {
            if (gameManager != null) {
                gameManager.leaveGame(UserSession.getHxUserId());
            }
        }
    }

    /**
     * Runs the action only after loadTips succeeds, then shows the tip text as a toast if there is
     * any. Error code 11001 on either error path opens the recharge dialog before the error toast;
     * other errors only show a toast, and the action never runs.
     */
    public final void runWithRecharge(ActionCallback actionCallback) {
        ChatRoomSeatModel.getInstance().loadTips(this, roomId, new LoadingObserver<TipsBean>(null, temp -> {
            if (actionCallback != null) {
                actionCallback.onAction();
            }
            if (temp != null) {
                ToastUtil.s(temp.getText());
            }
        }, apiException -> {
            if (apiException.getErrorCode() == 11001) {
                openRechargeDialog("碰碰我最强游戏充值");
            }
            ToastUtil.s(apiException.getErrorMsg());
        }, exception -> {
            if (exception.getErrorCode() == 11001) {
                openRechargeDialog("碰碰我最强游戏充值");
            }
            ToastUtil.s(exception.getErrorMsg());
        }));
    }

    @Override
    public void onGiftPanelClosed() {
        // On top of the base close, this always shows a toast and leaves the game; onSeatChanged
        // also reaches it.
        super.onGiftPanelClosed();
        if (gameManager != null) {
            ToastUtil.s("已成功下麦、退出本轮游戏");
            gameManager.leaveGame(UserSession.getHxUserId());
        }
    }

    @Override
    public void onViewClick(View v) {
        // The debug button adds AI players only in debuggable builds, and it never reaches the
        // base click handling.
        if (v.getId() == R.id.tvDebug) {
            if (AppUtils.isDebugable()) {
                if (gameManager != null) {
                    gameManager.addAiPlayers();
                }
            }
            return;
        }
        super.onViewClick(v);
    }

    @Override
    public void onPublicMessage(String type, List<HighLight> highlight) {
        ChatRoomSurpriseMsgBean textBean = new ChatRoomSurpriseMsgBean();
        textBean.setText(type);
        if (null != highlight && !highlight.isEmpty()) {
            textBean.setHighlight(highlight);
        }
        ChatRoomListMsgBean bean = new ChatRoomListMsgBean();
        bean.setMsgType(15);
        bean.setRoomId(roomId);
        bean.setChatRoomSurpriseMsgBean(textBean);
        ChatRoomPresenterView.getInstance().getMessages().add(bean);
        UIHandler.get().postDelayed(() -> {
            scrollToLatestMessage();
        }, 400);
    }

    @Override
    public void requestRoomOnline() {
    }

    @Override
    public void onRoomExit() {
        super.onRoomExit();
        if (gameManager != null) {
            gameManager.resetGame();
            gameManager.onGameDestroyed();
            gameManager.release();
        }
        ChatRoomGameManager.getInstance().setGameType("1461227817776713818");
        ChatRoomGameManager.getInstance().setGameStarted(false);
        ChatRoomGameManager.getInstance().setRoomIdText(String.valueOf(roomId));
        MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);

        CatGameManager.getInstance().reset(1);
    }

    @Override
    public void requestRoomDetail() {
    }

    @Override
    public void requestRoomInfo() {
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo data) {
        // The base apply runs first, then a model fetch that does not block, then roomId and type
        // 11 are stored as the user's game. The model read at once from the room info then decides
        // whether to start; if that model is missing, the method returns with the keys already
        // stored.
        super.applyRoomInfo(data);
        fetchRoomModel();
        MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);
        MmkvHelper.saveInt(UserSession.getHxUserId() + "_GameType", 11);

        ChatRoomGameManager.getInstance().setGameType("1461227817776713818");
        ChatRoomGameManager.getInstance().setRoomIdText(String.valueOf(roomId));

        if (getChatRoomInfo() != null) {
            if (getChatRoomInfo().getRoom() != null) {
                roomModel = getChatRoomInfo().getRoom().getRoomModel();
                if (roomModel == null) {
                    return;
                }
                // Checks modelType directly rather than getGameMode, so modelType 0 never starts
                // the game here.
                if (roomModel.getModelType() == 11 || roomModel.getModelType() == 13 || roomModel.getModelType() == 14) { // 普通模式、团队pk、赏金模式
                    if (gameManager != null) {
                        gameManager.startGame(getActivity(), roomId + "", 1461227817776713818L, roomModel.getModelType());
                    }
                }
            }
        }


    }

    @Override
    public void loadBottomMenu() {
    }

    @Override
    public void checkPokerOver() {
    }

    @Override
    public boolean isChatEnabled() {
        return false;
    }

    @Override
    public void onRoomTitleChanged() {
    }

    @Override
    public void handleRoomInfo(ChatRoomInfo chatRoomInfo) {
    }

    @Override
    public void refreshPendantsAndRedPackets() {
    }

    @Override
    public boolean isMicAllowed() {
        return false;
    }

    @Override
    public void gamePendantUpdate(GamePendantEntity pendantList) {
    }

    @Override
    public void initWeeklyStar() {
    }

    @Override
    public void destory() {
        // Releases the game as onRoomExit does, but without resetting it or touching the stored
        // keys, and empties the game container.
        super.destory();
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (gameManager != null) {
            gameManager.onGameDestroyed();
            gameManager.release();
        }
        if (sudFrameLayout != null) {
            sudFrameLayout.removeAllViews();
        }
    }

    /**
     * Step that runWithRecharge runs once the tips request succeeds.
     */
    public interface ActionCallback {
        void onAction();
    }

    @Override
    public void reset() {
        // Once the game has started, only users who hold a seat may reset; others get a toast, and
        // the base reset is skipped.
        if (gameManager != null && gameManager.isGameStarted()) {
            if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s("游戏已开始、无法新增玩家");
                return;
            }
        }
        super.reset();
    }
}
