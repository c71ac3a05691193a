/*
 * Runs the chat room screen for the InvertedChallenge game: it places a horizontal seat row below
 * either the game view or a divider, swaps in its own background, message list and PK handling,
 * and limits mic opening by the phase held in the shared InvertedChallengeState. Server sync beans
 * reach updateInvertedChallenge. Only versions above syncVersion are applied, and their status
 * picks between resetPlayState, startGame or a layout push into gameView. A game-over command
 * leads to fetchGameResults, which fills resultView. hasStarted and syncVersion are shared by
 * resetPlayState, startGame, the sync path and exit. startGame clears hasStarted so that the next
 * resetPlayState runs its reset body exactly once.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResult;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultCMD;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultEntity;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeRule;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.dialog.BottomGameCloseDialog;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.InvitationSeatDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.chatroom.base.ChatRoomBasePlayFragment;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengeResultView;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengeRuleDialog;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengeWaitView;
import com.evmebex.chatroom.game.inverted.ChatRoomInvertedChallengeGameView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.SeatsLayout4InvertedChallenge;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.gift.combine.GiftBoardManager;

import java.util.List;

public class ChatRoom4InvertedChallengeFragment extends ChatRoomBasePlayFragment {
    public ChatRoomInvertedChallengeGameView gameView;
    public CRInvertedChallengeResultView resultView;
    /**
     * Result row whose avatar was last tapped; focusonOnClick later writes the follow state onto
     * this same row and redraws it.
     */
    public InvertedChallengeResult gameResult;

    public GameType gameType = GameType.InvertedChallenge;
    /**
     * Guards the body of resetPlayState so it runs once per game. It starts false, resetPlayState
     * sets it and startGame clears it again.
     */
    public boolean hasStarted = false;
    /**
     * Latest sync bean received for game id 3, stored even when its version is not newer than
     * syncVersion.
     */
    public ChatRoomInvertedChallengeSyncBean syncBean;
    /**
     * Highest sync version applied so far. For example, after v=5 is applied, later beans with v=5
     * or v=4 are ignored. It is set back to 0 on start, reset, exit and destroy, so the next bean
     * with any positive version is applied.
     */
    public int syncVersion = 0;
    /**
     * Dismissed, without state-loss checks, as soon as a sync bean for game id 3 arrives.
     */
    public SwitchGameModeLoadingDialog loadingDialog3;

    public ChatRoom4InvertedChallengeFragment() {
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return super.createPresenter();
    }

    /**
     * Besides the base behaviour, refreshes the online count on the seat row when the adapter is
     * the inverted challenge layout.
     */
    @Override
    public void hideFollowPopup() {
        super.hideFollowPopup();
        if(seatAdapter != null && seatAdapter instanceof SeatsLayout4InvertedChallenge){
            ((SeatsLayout4InvertedChallenge) seatAdapter).setSeatOnlineNum();
        }
    }

    /**
     * Rebuilds the params of bottomLayout3 so the seat area sits under the game view while the
     * game shows, or under the divider otherwise. The cover face animation is then reattached to
     * the seat adapter because the seats have moved.
     */
    public final void updateGameLayout(boolean isShowGame){
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(isShowGame){
            lp.addRule(RelativeLayout.BELOW, R.id.gameLayoutPlace);
        }else{
            lp.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
        }

        if(bottomLayout3 != null){
            bottomLayout3.setLayoutParams(lp);
        }

        if(coverFaceAnimView != null && seatAdapter != null){
            coverFaceAnimView.updateAttach(seatAdapter);
        }

    }

    /**
     * A background URL cached under "reverseChallenge_bg" takes precedence and loads with the
     * default drawable as placeholder. A missing or empty value falls back to the base background.
     */
    @Override
    public void loadDefaultBackground() {
        String specialBackgroundUrl = MmkvHelper.getStringOrDefault("reverseChallenge_bg", "");
        if(!StringUtils.isEmptyOrNullStr(specialBackgroundUrl)){
            LogUtils.e("===imgUrl=="+specialBackgroundUrl);
            if(backgroundImage != null){
                ImageLoader2.getInstance().loadImage(backgroundImage, specialBackgroundUrl, R.drawable.bg_chatroom_background_default);
            }
        }else {
            super.loadDefaultBackground();
        }
    }

    /**
     * Does nothing once the fragment is no longer alive. Otherwise it hides the surface view and
     * shows the static background image before loading it.
     */
    @Override
    public void updateBackground() {
        if (!this.isAlived()) {
            return;
        }

        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }

        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.VISIBLE);
        }

        loadDefaultBackground();
    }


    @Override
    public void onSeatsRefreshed() {
        super.onSeatsRefreshed();
        // Seat views may have been rebuilt, so their visible flags are recomputed after the base
        // refresh.
        refreshSeatVisibility();
    }

    /**
     * The message list fills the space between the seat area and the hot-word bar with a 10dp
     * bottom margin, and the spacer view is hidden. The second setPadding call leaves padding at
     * zero on every side. clipToPadding false lets items draw into the padded area.
     */
    @Override
    public void resetMessageListLayout() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ABOVE, R.id.bottom_hot_words);
        lp.addRule(RelativeLayout.BELOW, R.id.seatsLayoutPlace);
        lp.setMargins(0, 0, 0, DensityUtil.dip2px(10));
        if(bottomSpaceView != null){
            bottomSpaceView.setVisibility(View.GONE);
        }
        if (messageRecyclerView != null) {
            messageRecyclerView.setLayoutParams(lp);
            messageRecyclerView.setPadding(DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12), 0);
            messageRecyclerView.setPadding(0, 0, 0, 0);
            messageRecyclerView.setClipToPadding(false);
        }
    }

    /**
     * Only applies while the game has started. A player who is not the recorder may open the mic
     * at status 4 only, and the recorder at status 3 or 4. For example, a non-recorder at status 3
     * gets the toast and no permission request. Outside a game, the base flow runs unchanged.
     */
    @Override
    public void requestPermissionAndProceed() {
        if(InvertedChallengeState.getInstance().isGameStarted()){
            boolean recorder = InvertedChallengeState.getInstance().isRecorder();
            int gameStatus = InvertedChallengeState.getInstance().getGameStatus2();
            // The mic may only be opened in the game phases allowed for the player's role
            if(!recorder && gameStatus != 4){
                ToastUtil.s(R.string.chat_room_player_open_mic_remind);
                return;
            }
            if(recorder && gameStatus != 3 && gameStatus != 4){
                ToastUtil.s(R.string.chat_room_player_open_mic_remind);
                return;
            }
        }
        super.requestPermissionAndProceed();
    }

    /**
     * Creates the inverted challenge seat row, gives it the seatsLayout id and adds it into
     * bottomLayout3. updateGameLayout(false) first positions that container under the divider,
     * because no game is shown yet. The seat change listener keeps the cover face animation
     * attached and recomputes seat visibility.
     */
    @Override
    public void initSeatsLayout() {
        seatAdapter = new SeatsLayout4InvertedChallenge(getContext());
        SeatsLayout4InvertedChallenge seatsLayout4InvertedChallenge = (SeatsLayout4InvertedChallenge) seatAdapter;
        if(seatsLayout4InvertedChallenge != null){
            seatsLayout4InvertedChallenge.setId(R.id.seatsLayout);
        }

        updateGameLayout(false);
        if(bottomLayout3 != null){
            bottomLayout3.addView((View) seatAdapter);
        }
        if(seatAdapter != null){
            ((SeatsLayout4InvertedChallenge)seatAdapter).setSeatChangeListener(() -> {
                if(coverFaceAnimView != null){
                    coverFaceAnimView.updateAttach(seatAdapter);
                }
                refreshSeatVisibility();
            });
        }
    }

    /**
     * The game-specific reset runs only when hasStarted is false, then sets it, so repeated calls
     * do nothing until startGame clears the flag.
     */
    @Override
    public void resetPlayState() {
        super.resetPlayState();
        if (!hasStarted) {
            hasStarted = true;
            // The game manager is told the game type "3" and the room id as text before the room
            // is re-entered.
            ChatRoomGameManager.getInstance().setGameType("3");
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);

            // Seats are unlocked and the shared game state cleared, the reverse of what startGame
            // sets.
            InvertedChallengeState.getInstance().setSeatLocked(false);
            InvertedChallengeState.getInstance().reset();
            syncVersion = 0;
            // Zero in the per-user game key marks that this user is not in game mode. startGame
            // and the sync path store the room id there when the game room is active.
            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);

            // adapterReady is cleared before jumpToRoom re-enters the same room, so the seat
            // adapter is treated as not ready until that completes.
            adapterReady = false;
            jumpToRoom(roomId, true);
            showOfficialTip(ChatRoomSeatManager.getInstance().getOldTemplate(), R.string.chat_room_official_news);
        }
    }

    /**
     * Chooses the exit flow by seat and room state. Users on a seat, or with role2 equal to 2, get
     * close options: in an active game room, either a close dialog (with own seat) or a list
     * offering close game or leave, and otherwise a list with the room exit tip. Everyone else
     * leaves directly, or after a confirm dialog when they hold a seat in an active game.
     */
    @Override
    public void handleExitClick() {
        dismissPopups();
        // Cleared so that the first sync bean after returning is applied whatever its version.
        syncVersion = 0;
        boolean hasSelfSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
        boolean hasActiveGame = ChatRoomSeatManager.getInstance().hasActiveGame();
        boolean isGameRoomActive = ChatRoomSeatManager.getInstance().isGameRoomActive();
        boolean showCloseOptions = ChatRoomSeatManager.getInstance().isSelfOnSeat() || ChatRoomSeatManager.getInstance().getRole2() == 2;
        if (showCloseOptions) {
            // Any open list dialog is dismissed first, so currentDialog never refers to a dialog
            // that is no longer shown.
            if(currentDialog != null){
                currentDialog.dismiss();
                currentDialog = null;
            }
            if(isGameRoomActive){
                if(hasSelfSeat){
                    BottomGameCloseDialog closeDialog = new BottomGameCloseDialog();
                    closeDialog.setTipsText(ResUtil.getString(R.string.chat_room_game_ing));
                    closeDialog.setOkText("关闭游戏");
                    closeDialog.setOkTextColor(ResUtil.getColor(getContext(), R.color.white));
                    closeDialog.show(getChildFragmentManager(), "BottomGameCloseDialog");
                    // The listener is set after show. Both buttons dismiss through the captured
                    // local dialog, and OK also closes the game through gameView.gameClose4Anr.
                    closeDialog.setListener(new BottomGameCloseDialog.ActionListener() {
                        @Override
                        public void onOkClick() {
                            if(gameView != null){
                                gameView.gameClose4Anr();
                            }

                            if (closeDialog != null) {
                                closeDialog.dismissAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            if (closeDialog != null) {
                                closeDialog.dismissAllowingStateLoss();
                            }
                        }
                    });
                }else {
                    if(currentDialog != null){
                        currentDialog.dismiss();
                        currentDialog = null;
                    }
                    // The first item is a plain tip line in white at size 14. The next two are
                    // actions in the red colour at size 16.
                    CommonDarkListDialog.Builder builder4CloseAndLeave = new CommonDarkListDialog.Builder(getContext());
                    builder4CloseAndLeave.addItem(new CommonDarkListDialog.DarkListItem(ResUtil.getString(R.string.chat_room_open_game_ing_tips), ResUtil.getColor(getContext(), R.color.white), 14));
                    builder4CloseAndLeave.addItem(new CommonDarkListDialog.DarkListItem("关闭游戏", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            if(gameView != null){
                                gameView.gameClose4Anr();
                            }
                            if (currentDialog != null) {
                                currentDialog.dismiss();
                                currentDialog = null;
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                    builder4CloseAndLeave.addItem(new CommonDarkListDialog.DarkListItem("退出房间", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (currentDialog != null) {
                                currentDialog.dismiss();
                                currentDialog = null;
                            }
                            // The leave sequence, shared by every exit path, stores this room as
                            // the last exited one and flags a user-initiated close before
                            // finishing and resetting room state.
                            MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                            MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                            finish();
                            resetRoomState2();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                    currentDialog = builder4CloseAndLeave.create();
                }
            }else {
                String text;
                // The exit tip from room info is shown when present. Otherwise the first line of
                // the list is empty.
                if (getChatRoomInfo() != null && !StringUtils.isEmpty(getChatRoomInfo().getExitTip())) {
                    text = getChatRoomInfo().getExitTip();
                } else {
                    text = "";
                }
                if(currentDialog != null){
                    currentDialog.dismiss();
                    currentDialog = null;
                }
                CommonDarkListDialog.Builder builder4Leave = new CommonDarkListDialog.Builder(getContext());
                builder4Leave.addItem(new CommonDarkListDialog.DarkListItem(text, ResUtil.getColor(getContext(), R.color.white), 14));
                builder4Leave.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000037), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                            currentDialog = null;
                        }
                        MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                        finish();
                        resetRoomState2();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                currentDialog = builder4Leave.create();
            }
        }else{
            // A confirmation is needed only when the user has their own seat, a game is active and
            // the room is in game mode. In every other case the user leaves at once.
            if (hasSelfSeat && hasActiveGame && isGameRoomActive) {
                BottomGameCommonlyDialog commonlyDialog = new BottomGameCommonlyDialog();
                // Used in the confirm text. It defaults to 40 and is replaced by the rule's d_ygb
                // value once a rule is loaded.
                int count = 40;
                if(InvertedChallengeState.getInstance().getRule() != null){
                    count = InvertedChallengeState.getInstance().getRule().getD_ygb();
                }
                commonlyDialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing_ygb, count));
                commonlyDialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
                commonlyDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                commonlyDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        if (commonlyDialog != null) {
                            commonlyDialog.dismissAllowingStateLoss();
                        }

                        MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                        finish();
                        resetRoomState2();
                    }

                    // Cancelling keeps the user in the room and leaves the dialog to dismiss
                    // itself.
                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                finish();
                resetRoomState2();
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_inverted_challenge;
    }

    /**
     * Resets the gift board to position 0 with no selected gift. Both the game view and the result
     * view start hidden until a game starts or results arrive.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        GiftBoardManager.getInstance().setPosition(0);
        GiftBoardManager.getInstance().setSelectedGift(null);
        gameView = (ChatRoomInvertedChallengeGameView) findViewById(R.id.gameLayoutPlace);
        if(gameView != null){
            gameView.setVisibility(View.GONE);
            gameView.setOnInvertedChallengeWaitListener(new CRInvertedChallengeWaitView.InvertedChallengeWaitListener() {
                @Override
                public void onStartRequested() {
                    // A start request from the waiting view goes through resetPlayState, which
                    // re-enters the room only when hasStarted is false.
                    resetPlayState();
                }

                @Override
                public void onGlowStickSelected(int num) {
                    ChatRoom4InvertedChallengeFragment.this.onGlowStickSelected(num);
                }
            });
        }
        resultView = (CRInvertedChallengeResultView) findViewById(R.id.gameResultLayoutPlace);
        if(resultView != null){
            resultView.setVisibility(View.GONE);
            resultView.setResultDialogListener(new CRInvertedChallengeResultView.ResultDialogListener() {
                @Override
                public void onAvatarClick(InvertedChallengeResult data) {
                    // Rows with user id 0 are ignored. A tapped row is kept in gameResult so a
                    // later follow toggle from the user card updates that row.
                    if(data != null && data.getUser_id() != 0){
                        gameResult = data;
                        showUserCard(data.getUser_id()+"");
                    }
                }
            });
        }
    }

    /**
     * The result view is dismissed before show, so a second result list replaces the first instead
     * of stacking on it.
     */
    public final void showResults(List<InvertedChallengeResult> data){
        if(resultView != null){
            resultView.dismiss();
        }
        if(resultView != null){
            resultView.show(data);
        }
    }

    /**
     * The muted flag is written as is_friend on the last tapped result row, and only when both the
     * row and the result view exist.
     */
    @Override
    public void focusonOnClick(boolean muted) {
        super.focusonOnClick(muted);
        if(resultView != null && gameResult != null){
            gameResult.setIs_friend(muted);
            resultView.updateFollowState(gameResult);
        }
    }

    /**
     * The rule button is debounced. A fast double click only records the click and returns. The
     * rule is requested, parsed from JSON and shown only when its text is non-empty, and request
     * errors are ignored. The analytics event fires on each accepted click without waiting for the
     * request. Every other view goes to the base handler.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvGameRule) {
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            InvertedChallengeApi.requestRule(getContext(), new InvertedChallengeApi.ApiCallback() {
                @Override
                public void onSuccess(String s) {
                    InvertedChallengeRule rule = null;
                    if (!StringUtils.isEmptyOrNullStr(s))
                        rule = GSON.create().data(s).getSync(InvertedChallengeRule.class);
                    if (rule != null && !StringUtils.isEmpty(rule.getText())) {
                        CRInvertedChallengeRuleDialog dialog = new CRInvertedChallengeRuleDialog(getContext());
                        dialog.setRule(rule.getText());
                        dialog.show();
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.addProperty("ButtonName1", "游戏规则");
            tracker.addProperty("MgameName", "倒放挑战");
            tracker.track();
        } else {
            super.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clears the seat limit and session key on the seat manager and unlocks and resets the shared
     * game state, so a later room starts clean.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatRoomSeatManager.getInstance().setSeatLimit(0);
        ChatRoomSeatManager.getInstance().setSessionKey("");

        InvertedChallengeState.getInstance().setSeatLocked(false);
        InvertedChallengeState.getInstance().reset();
        syncVersion = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting this flag lets the next applyRoomInfo replay a pending hug-seat invitation saved
        // under "play_hug_seat".
        MmkvHelper.saveBoolean("click_hug_seat", true);
    }

    /**
     * Requests the final board and shows it only when the response parses to a non-empty result
     * list. Empty responses and errors show nothing.
     */
    public final void fetchGameResults() {
        InvertedChallengeApi.requestFinalBoard(getContext(), new InvertedChallengeApi.ApiCallback() {
            @Override
            public void onSuccess(String s) {
                if (!StringUtils.isEmptyOrNullStr(s)) {
                    InvertedChallengeResultEntity entity = GSON.create().data(s).getSync(InvertedChallengeResultEntity.class);
                    if (entity != null && entity.getResult().size() > 0) {
                        showResults(entity.getResult());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    // Marks seats that are scrolled out of the horizontal seat row as not visible
    public final void refreshSeatVisibility(){
        // Gift animations are told about the new seat positions before the visible flags are
        // recomputed.
        if (giftAnimLayout != null) {
            giftAnimLayout.notifySeatPositions();
        }
        if (seatAdapter != null) {
            // Iterates over as many seat views as the seat manager has seats by user. Missing
            // views and empty seats are skipped.
            int len = ChatRoomSeatManager.getInstance().getSeatsByUser().size();
            for (int i = 0; i < len; i++) {
                AbstractSeatView seatView = (AbstractSeatView) seatAdapter.findView(i);
                if (seatView != null) {
                    // getLocalVisibleRect fills the visible part in the seat view's own
                    // coordinates. So left equal to 0 means the left edge is not scrolled out.
                    Rect rect = new Rect();
                    seatView.getLocalVisibleRect(rect);
                    Seat seat = seatView.getData();
                    if(seat != null && !seat.isNoUser()){
                        seat.setSeatVisible(rect.left == 0);
                        HorizontalScrollView horizontalScrollView = ((SeatsLayout4InvertedChallenge) seatAdapter).getHorizontalScrollView();
                        // A clipped right edge also hides the seat. For example, a 60px seat half
                        // scrolled out on the right gives rect.right 30, below the width of 60, so
                        // it is marked not visible.
                        if(rect.right < seatView.getSize()[0] || rect.right > horizontalScrollView.getRight()){
                            seat.setSeatVisible(false);
                        }
                    }
                }
            }

        }
    }

    /**
     * When the keyboard hides, typed text is cleared unless the emoji panel is showing in its
     * place.
     */
    @Override
    public void onKeyBoardHide(int keyBoardHeight) {
        super.onKeyBoardHide(keyBoardHeight);
        if(inputEdit !=null && inputEdit.getEditableText() != null && !keyBoardWidgets.isEmotionShowing()){
            inputEdit.getEditableText().clear();
        }
    }

    /**
     * The game view gets the seat change only while it is visible. The top hint appears only when
     * the current user moved onto seat 1. Seat visibility is recomputed in every case.
     */
    @Override
    public void onSeatChanged(int seat, ChatRoomChangeSeatBean changeSeatBean) {
        super.onSeatChanged(seat, changeSeatBean);
        if(gameView != null && gameView.getVisibility() == View.VISIBLE){
            gameView.cmd9006UpdateLayout(changeSeatBean);
        }
        if (seat == 1 && UserSession.isCurrentUserId(changeSeatBean.getUserId())) {
            showTopHint(ResUtil.getString(R.string.chat_room_upper_seat_success));
        }
        refreshSeatVisibility();
    }

    /**
     * After the mic opens at status 4 while the game view is on screen and the fragment is alive,
     * the game view refreshes its sound mute state.
     */
    @Override
    public void toggleMic(boolean open, boolean syncInfo) {
        super.toggleMic(open, syncInfo);
        if(open && InvertedChallengeState.getInstance().getGameStatus2() == 4 && isAlived() && gameView != null && gameView.isShown()){
            gameView.refreshSoundMute();
        }
    }

    /**
     * The base is not called: the PK start view and PK progress are only ever hidden here.
     */
    @Override
    public void updatePkView(RoomPKInfo pkInfo, boolean isShowTips) {
        if(pkStartView != null) pkStartView.setVisibility(View.GONE);
        if(pkProgress != null) pkProgress.setVisibility(View.GONE);
    }

    /**
     * Clears the cached pending invitation before showing it, so applyRoomInfo does not replay it
     * again. The bean goes to the dialog as the parcelable argument "hugSeatBean".
     */
    @Override
    public void onReceiveHugSeatMsg(ChatRoom4PlayHugSeatBean bean) {
        super.onReceiveHugSeatMsg(bean);
        MmkvHelper.saveString("play_hug_seat", "");
        BasicDialogFragment hugSeatDialog = new InvitationSeatDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hugSeatBean", bean);
        hugSeatDialog.setArguments(bundle);
        hugSeatDialog.show(getChildFragmentManager(), "InvitationSeatDialog");
    }

    /**
     * After the base applies room info, the follow popup is hidden and seat visibility recomputed.
     */
    @Override
    public void applyRoomInfo(ChatRoomInfo roomInfo) {
        super.applyRoomInfo(roomInfo);
        hideFollowPopup();
        refreshSeatVisibility();

        // A saved invitation is replayed only when click_hug_seat is true, which is its default.
        // onReceiveHugSeatMsg clears the saved JSON and the flag is then set false, so it shows
        // once.
        boolean clickHugSeat = MmkvHelper.getBooleanOrDefault("click_hug_seat", true);
        if (clickHugSeat) {
            String play_hug_seat = MmkvHelper.getStringOrDefault("play_hug_seat", "");
            if (!StringUtils.isEmptyOrNullStr(play_hug_seat)) {
                Gson gson = new GsonBuilder()
                        .create();
                ChatRoom4PlayHugSeatBean hugSeatBean = gson.fromJson(play_hug_seat, ChatRoom4PlayHugSeatBean.class);
                onReceiveHugSeatMsg(hugSeatBean);
                MmkvHelper.saveBoolean("click_hug_seat", false);
            }
        }

        // Joining a room with game id 3 running (status above 0) starts the game view with arrived
        // true, unless the game is already started.
        ChatRoomGameIng gaming = roomInfo.getGaming();
        if (gaming != null && gaming.getGameId() == 3L && gaming.getStatus() > 0 && !isGameStarted()) {
            startGame(gameType.idToString(), true);
        }
    }

    /**
     * After the base call, returns early when there is no game view or the id is empty. Otherwise
     * it binds the shared state to this room and fragment and shows the game. It then moves the
     * seats under the game view and refreshes the menu.
     */
    @Override
    public void startGame(String gameId, boolean arrived) {
        super.startGame(gameId, arrived);
        if(gameView == null || StringUtils.isEmpty(gameId))
            return;

        InvertedChallengeState.getInstance().setRoomId(roomId);
        InvertedChallengeState.getInstance().setFragment(this);
        // Seats stay locked during the game. resetPlayState() and onDestroy unlock them again.
        InvertedChallengeState.getInstance().setSeatLocked(true);
        // Cleared so the first sync after starting is applied. Clearing hasStarted lets the next
        // resetPlayState run its reset body.
        syncVersion = 0;
        hasStarted = false;
        ChatRoomGameManager.getInstance().setGameType("3");
        ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);
        gameView.show(arrived);
        updateGameLayout(true);
        updateMenuVisibility();
        // The per-user game key holds this room id while the game room is active and 0 otherwise.
        boolean roomActive = ChatRoomSeatManager.getInstance().isGameRoomActive();
        if(roomActive){
            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);
            String message = "enterGameMode: " + roomId;
        }else {
            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);
        }
    }

    /**
     * Ignores beans for other game ids and dismisses the loading dialog. A positive game host id
     * is copied into the cached room info. Game mode flags are set when the room is active. Then
     * only a version above syncVersion is applied.
     */
    @Override
    public void updateInvertedChallenge(@NonNull ChatRoomInvertedChallengeSyncBean syncBean) {
        super.updateInvertedChallenge(syncBean);
        if(syncBean == null) return;
        if(syncBean.getGameId() != 3) return;
        if(loadingDialog3 != null) loadingDialog3.dismissAllowingStateLoss();
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if(roomInfo != null){
            ChatRoomGameIng gaming = roomInfo.getGaming();
            // A host id of 0 or less leaves the cached value unchanged.
            if(gaming != null && syncBean.getGameHostId() > 0){
                gaming.setGame_host_id(syncBean.getGameHostId());
            }
        }
        boolean roomActive = ChatRoomSeatManager.getInstance().isGameRoomActive();
        if(roomActive){
            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);
            String message = "enterGameMode: " + roomId;
            ChatRoomGameManager.getInstance().setGameType("3");
            ChatRoomGameManager.getInstance().setGameStarted(true);
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);
        }else {
            ChatRoomGameManager.getInstance().setGameType("3");
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);
            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);
        }

        this.syncBean = syncBean;
        // Only newer sync versions are applied
        if(syncBean.getV() > syncVersion){
            LogUtils.d("version----->", syncVersion+"=="+syncBean.getGameStatus());
            syncVersion = syncBean.getV();
            InvertedChallengeState.getInstance().setSyncBean(syncBean);
            // Status 0 resets play state, status 1 starts the game with arrived false, and any
            // other status pushes the layout into the game view. The startGame call sets
            // syncVersion back to 0, so after a status 1 bean the next bean with any positive
            // version is applied.
            int status = syncBean.getGameStatus();
            if(status == 0){
                InvertedChallengeState.getInstance().setGameStarted(false);
                ChatRoomGameManager.getInstance().setGameStarted(false);
                resetPlayState();
            }else if(status == 1){
                ChatRoomGameManager.getInstance().setGameStarted(false);
                InvertedChallengeState.getInstance().setGameStarted(false);
                startGame(gameType.idToString(), false);
            }else{
                ChatRoomGameManager.getInstance().setGameStarted(true);
                InvertedChallengeState.getInstance().setGameStarted(true);
                if(gameView != null){
                    gameView.updateLayout(syncBean);
                }
            }
            // updateGameStatus then sets both started flags to status above 1. For example, status
            // 1 gives false and status 3 gives true.
            updateMenuVisibility();
            updateGameStatus(syncBean);
        }

    }

    /**
     * Keeps the shared state and game manager started flags equal, both true only when the sync
     * status is above 1.
     */
    public void updateGameStatus(@NonNull ChatRoomInvertedChallengeSyncBean syncBean) {
        InvertedChallengeState.getInstance().setGameStarted(syncBean.getGameStatus() > 1);
        ChatRoomGameManager.getInstance().setGameStarted(syncBean.getGameStatus() > 1);
        if (InvertedChallengeState.getInstance().isGameStarted()) {
            ChatRoomSeatManager.getInstance().hasSelfSeat();
        }

    }

    /**
     * Stores the seat extension data in the shared state and passes it to the game view. The seat
     * adapter then redraws with it.
     */
    @Override
    public void updateInvertedChallengeSeatExt(@NonNull InvertedChallengeSeatBean seatBean) {
        if(seatBean == null) return;

        InvertedChallengeState.getInstance().setSeatBean(seatBean);
        if(gameView != null){
            gameView.refreshSeatExt(seatBean);
        }

        if(seatAdapter != null){
            seatAdapter.notifyDataChanged();
        }
    }

    /**
     * Results are fetched on the UI handler, and only if the fragment still has a context when
     * that runs.
     */
    @Override
    public void updateInvertedChallengeGameOver(@NonNull InvertedChallengeResultCMD resultCMD) {
        LogUtils.s("游戏结束");
        if(resultCMD == null) return;
        UIHandler.run(() -> {
            if(getContext() != null && resultCMD != null){
                fetchGameResults();
            }
        });
    }

    @Override
    public void updatePlayGameZan(ChatRoomPlayGameZanBean bean) {
        // Likes are passed to the game view after the base handling.
        super.updatePlayGameZan(bean);
        if(gameView != null){
            gameView.updateZanLayout(bean);
        }
    }

    /**
     * Prop id 2 updates the game view with ThrowType Zan and prop id 3 with ThrowType Cai. Other
     * prop ids change nothing here.
     */
    @Override
    public void updateUnderCoverPropCMD(ChatRoomUnderCoverPropBean bean) {
        super.updateUnderCoverPropCMD(bean);
        if(bean == null) return;
        if(gameView != null){
            if(bean.getPropId() == 2){
                gameView.updateCaiLayout(ChatRoomPlayGameSystemNotify.ThrowType.Zan);
            }else if(bean.getPropId() == 3){
                gameView.updateCaiLayout(ChatRoomPlayGameSystemNotify.ThrowType.Cai);
            }
        }
    }
}
