/*
 * Renders a card game inside a chat room and replays server game events on it as card, seat and
 * table animations. Room info comes in through onChatRoomInfo, which works out the room mode,
 * saves the room id, fetches a room snapshot and passes it to setupGame; setupGame switches
 * between the ready layout and the gaming layout. Live events arrive through the CatEventListener
 * callbacks, and onCatAction sends each action code to its own animation and dialog handling. A
 * static pendingActions queue collects actions that arrive while others are queued, or that come
 * back from a resync, and replays them through the same dispatcher with a shorter animation. Game
 * state lives in shared singletons (BombCatManager, CatGameManager, ChatRoomSeatManager,
 * GiftManager, MatchManager), and every seat lookup goes through whichever seat widget
 * updateBombCatUI last put in the inherited seatListView.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.game.cat.CatAction;
import com.evmebex.android.game.cat.CatBean;
import com.evmebex.android.game.cat.CatCarExt;
import com.evmebex.android.game.cat.CatCard;
import com.evmebex.android.game.cat.CatGamer;
import com.evmebex.android.game.cat.CatOver;
import com.evmebex.android.game.cat.CatPlayer;
import com.evmebex.android.game.cat.CatSyncGameData;
import com.evmebex.android.game.cat.CatgRoom;
import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ColorUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.constant.game.BombCatType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.TopicRoomSeatsInfo;
import com.evmebex.chatroom.game.bombcat.BombCatGamerState;
import com.evmebex.chatroom.game.bombcat.military.CatMilitaryDialog;
import com.evmebex.chatroom.widgets.SeatView4GamingCatGame;
import com.evmebex.chatroom.widgets.SeatsLayout4GamingCatGame;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.valrodex.android.game.cat.adapter.BombCatCardListAdapter;
import com.valrodex.android.game.cat.popup.BombCatTipsWindow;
import com.valrodex.android.game.cat.views.ai.CatCardAIDialog;
import com.valrodex.android.game.cat.views.cardtips.CatCardNearDialog;
import com.valrodex.android.game.cat.views.cardtips.CatCardNoTargetDialog;
import com.valrodex.android.game.cat.views.cardtips.CatCardQiangDuoDialog;
import com.valrodex.android.game.cat.views.cardtips.CatCardTaoTuoDialog;
import com.valrodex.android.game.cat.views.cardtips.CatCardTipDialog;
import com.valrodex.android.game.cat.views.cardtips.CatCardTouKanDialog;
import com.valrodex.android.game.cat.widgets.BombCatCardList;
import com.valrodex.android.game.cat.widgets.BombCatCardShow;
import com.valrodex.android.game.cat.widgets.page.HorizontalPageLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomMiscModel;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.gift2.GiftManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatAttacher;
import app.chatroom.navigation.SeatView;
import app.image.DrawableCallback;
import app.image.TimedImageLoader;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import game.api.GameApiManager;
import game.api.listener.CatEventListener;
import game.api.listener.CatGameListener;
import app.match2.MatchManager;
import app.game.cat.anim.effect.CardPulseAnimator;
import app.game.cat.anim.effect.CatGameActions;
import app.game.cat.anim.effect.CatGameManager;
import app.game.cat.anim.effect.IconViewFactory;
import app.ui.actions.ActionCallback;
import app.ui.listeners.IntBoolListener;
import app.cat.CatSelectListener;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements CatEventListener so game pushes land here once initWidgets registers it, and
 * CatSelectListener so card taps in the hand reach onCatSelected once startGameUI attaches the
 * hand listener.
 */
public class GameCatFragment extends GameBaseFragment implements CatEventListener, CatSelectListener {
    public static final String TAG = GameCatFragment.class.getSimpleName();

    //region Cached Views
    /*显示是否准备的布局（普通模式、匹配模式）*/
    public LinearLayout readyLayout;
    /**
     * Team view for the group mode. It is shown while the room status is 1 or 3 and then also
     * serves as seatListView.
     */
    public GameModelTeamView teamView;
    /**
     * Start button. refreshStartButton shows it only to the owner in group mode while the room
     * status isn't 2, and onClick starts a custom game or a match from it.
     */
    public Button startButton;
    /**
     * Gaming layout. It is visible while the room status is 2, and it is also shown by
     * startGameUI.
     */
    public RelativeLayout gamingLayout;
    /*用于展示用户的手牌列表*/
    public BombCatCardList cardList;
    /**
     * Central table widget. It holds the tool state, turn prompt, counters, action text and the
     * out-card and touch views, and its view locations serve as the start and end points of most
     * card flights.
     */
    public BombCatCardShow cardShow;
    /*游戏动画图层*/
    public LinearLayout animLayout;
    /**
     * Second animation layer. Hand swaps run their two opposite flights on animLayout and on this
     * layer at the same time.
     */
    public LinearLayout otherAnimLayout;
    /**
     * Seat widget that becomes seatListView while the room status is 2, so seat animations during
     * play look up seats here.
     */
    public SeatsLayout4GamingCatGame seatsLayout;
    /**
     * Single reusable decor overlay from flyCardIcon. It is removed and set to null when its image
     * load ends in a placeholder or fails, when the user's state is 4, and on card type 2.
     */
    public ImageView flyImage;
    /**
     * Each show or tips call dismisses the previous dialog before showing a new one, so at most
     * one exchange dialog is held.
     */
    public ExchangeSeatDialogFragment exchangeDialog;//交换座位的弹窗
    /*战报弹窗*/
    public CatMilitaryDialog militaryDialog = null;
    //endregion

    //region Cached Values

    /*等待依次播放的牌局动作*/
    public static final LinkedList<CatBean> pendingActions = new LinkedList<>();

    /**
     * Set from findSelf in refreshGameStatus when the user's own state is Die. It is cleared in
     * startGameUI and when that player is dead too. onCatAction and playCardAnim compare its uid
     * with the actor, so its plays are animated like the user's own.
     */
    public CatPlayer gamePlayer;//当自己死亡（都看不见）时的代替

    /**
     * Read from the fragment arguments in initWidgets and used there once for onChatRoomInfo. The
     * other methods read the seat manager's copy through getRoomInfo instead.
     */
    public ChatRoomInfo roomInfo;
    /**
     * Set by onChatRoomInfo, and 0 when the info has no room. It is sent with a match start and
     * saved to MMKV and CatGameActions as the game key.
     */
    public long roomId;
    /**
     * Duration passed to every card flight. onCatAction sets it per action: 600 for posType 1 and
     * 200 for queued replays (posType 2).
     */
    public int animDuration = 600;
    /**
     * One tip dialog at a time. Every new tip first cancels a showing one, and onCatOver uses a
     * showing tip to chain into the report dialog.
     */
    public CatCardTipDialog tipDialog = null;
    /**
     * Held so a later escape action from another player can cancel the one still on screen before
     * opening a new one.
     */
    public CatCardTaoTuoDialog taoTuoDialog = null;//逃脱
    /**
     * Created lazily when the user's state is 4 and then reused. It is dismissed on other states
     * and set to null in onCatOver.
     */
    public CatCardAIDialog aiDialog = null;
    /**
     * Controller of the current guide overlay from showSelectGamerGuide or showCardPerspective,
     * kept so dismissGuideTimer can remove it.
     */
    public Controller guideDialog = null;
    /**
     * Five-second timer started inside the guide's inflate callback. dismissGuideTimer cancels it
     * and sets it to null.
     */
    public CountDownTimer countDownTimer = null;
    //endregion

    @Override
    public void stopGame() {
        // The base stop runs first, then the report dialog is dismissed allowing state loss, so
        // this works even after the host state is saved. Any exception is printed and ignored.
        super.stopGame();
        try {
            if (militaryDialog != null) {
                militaryDialog.dismissAllowingStateLoss();
                militaryDialog = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGameSetChanged() {
        super.onGameSetChanged();
        // onChatRoomInfo reaches this on every room info it handles, so the background music key
        // is applied again after each base update.
        playBgm("game_bgm");
    }

    @Override
    public String getFragmentTag() {
        return GameCatFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_game_cat;
    }

    @Override
    public void initWidgets() {
        // Caches the views, including the inherited coverAnimView, before this fragment registers
        // as the cat listener on the GameApiManager singleton. Events delivered to this listener
        // therefore find the views already looked up.
        super.initWidgets();
        readyLayout = (LinearLayout) findViewById(R.id.ll_ready);
        teamView = (GameModelTeamView) findViewById(R.id.gameModelTeamView);
        startButton = (Button) findViewById(R.id.btn_start_game);
        gamingLayout = (RelativeLayout) findViewById(R.id.rl_gaming);
        coverAnimView = (SeatAttacher) findViewById(R.id.coverFaceAnim);
        cardShow = (BombCatCardShow) findViewById(R.id.bccs_card);
        cardList = (BombCatCardList) findViewById(R.id.bccs_card_list);
        seatsLayout = (SeatsLayout4GamingCatGame) findViewById(R.id.seatsLayout4GamingCatGame);
        startButton.setOnClickListener(this);

        GameApiManager.getInstance().setCatListener(this);

        // When there are no arguments or no parcelled info, setup waits for a later onChatRoomInfo
        // call.
        if (getArguments() != null) {
            roomInfo = getArguments().getParcelable("chatRoomInfo");
        }
        if (roomInfo != null) {
            onChatRoomInfo(roomInfo);
        }
    }

    public ChatRoomInfo getRoomInfo() {
        // Returns the seat manager's current info, not the roomInfo field from the arguments. It
        // is null until the seat manager has one, and every null check below guards that case.
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }

    public static GameCatFragment newInstance(ChatRoomInfo chatRoomInfo) {
        // Stores the info under the key "chatRoomInfo", which initWidgets reads back.
        GameCatFragment fragment = new GameCatFragment();
        Bundle args = new Bundle();
        args.putParcelable("chatRoomInfo", chatRoomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChatRoomInfoUpdated(ChatRoomInfo chatRoomInfo) {
        super.onChatRoomInfoUpdated(chatRoomInfo);
        // Passes the game-model seat list to the seat manager. When the info has no seat info, the
        // seats are left unchanged.
        TopicRoomSeatsInfo seatsInfo = chatRoomInfo.getSeatInfo();
        if (seatsInfo != null) {
            ChatRoomSeatManager.getInstance().updateSeats(seatsInfo.getGameModelSeats(), true);
        }
    }

    /**
     * Decides whose hand the hand view shows: the user's own, a substitute player's after the user
     * dies, or none. The catBean is searched for the gamer, so the result follows the snapshot
     * passed in, not the managers.
     */
    public void refreshCards(final CatBean catBean) {
        if (BombCatManager.obtain().getSelfState() == BombCatGamerState.Die) {
            //观察对局中
            if (gamePlayer == null || //自己是观众
                    BombCatManager.obtain().getGamerState(ValueOf.toLong(gamePlayer.getUid())) == BombCatGamerState.Die) {
                // With no substitute, or a substitute that is also dead, the hand switches to
                // status 2 and the tools to state 3 with no time left.
                gamePlayer = null;
                if (cardList != null) {
                    cardList.updateGameStatus(2);
                }
                if (cardShow != null) {
                    cardShow.updateCardToolsState(3, 0);
                }
            } else {
                //自己不是观众，意味着自己死了(都看不见)
                CatGamer gamer = CatGameManager.getInstance().findGamer(catBean, gamePlayer.getUid());
                if (cardList != null && gamer != null) {
                    //有卡牌可以观察
                    cardList.setVisibility(View.VISIBLE);
                    cardList.updateCardList(gamer);
                    cardList.updateRVClick(false);
                }
                if (cardShow != null) {
                    cardShow.updateCardToolsState(3, 0);
                }
            }
        } else {
            //观察自己的卡牌队列
            CatGamer gamer = CatGameManager.getInstance().findGamer(catBean, UserSession.getHxUserId());
            if (gamer != null) {
                if (cardList != null) {
                    cardList.setVisibility(View.VISIBLE);
                    cardList.updateCardList(gamer);
                }
                // Own cards are cached in CatGameManager. A gamer with a card count of 0 then
                // clears that cache with null, even if getMyCards returned a list.
                if (gamer.getMyCards() != null) {
                    CatGameManager.getInstance().setCards(gamer.getMyCards());
                }
                if (gamer.getCardNum() == 0) {
                    CatGameManager.getInstance().setCards((List) null);
                }
            } else {
                // When the bean has no gamer for the user, the seat-based status applies instead.
                // That path can fetch a snapshot, which calls back into refreshCards.
                refreshGameStatus(catBean);
            }
        }
    }

    public void refreshGameStatus(CatBean catBean) {
        // Picks the hand status from seating and game state: 1 for an unseated viewer, 2 for a
        // seated player with nobody to follow, 3 for a living player with 0 cards, and 4 for one
        // holding cards. Gifts are enabled only for unseated viewers.
        if (!ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
            //是观众
            if (cardList != null) {
                cardList.setVisibility(View.VISIBLE);
                cardList.updateGameStatus(1);
            }
            if (cardShow != null) {
                cardShow.updateCardToolsState(3, 0);
            }
            GiftManager.getInstance().setActive(true);
        } else {
            //对局或者观察中
            GiftManager.getInstance().setActive(false);
            // Seated and dead: in group mode, if the player from findSelf is not dead, a fresh
            // room snapshot is fetched and its cards are shown through refreshCards. Otherwise the
            // spectator status 2 applies.
            if (BombCatManager.obtain().getSelfState() == BombCatGamerState.Die &&
                    ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
                RoomModel roomModel = ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel();
                gamePlayer = BombCatManager.obtain().findSelf();
                if (roomModel == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT && BombCatManager.obtain().getGamerState(
                        ValueOf.toLong(gamePlayer.getUid())) != BombCatGamerState.Die) {
                    CatGameActions.getInstance().roomSnap(new CatGameListener() {
                        @Override
                        public void onCatData(CatBean catBean) {
                            refreshCards(catBean);
                        }

                        @Override
                        public void onError(long errCode, String errMsg) {
                        }

                        @Override
                        public void onCatSyncData(CatSyncGameData catSyncGameData) {
                        }
                    });
                    return;
                }
                gamePlayer = null;
                if (cardList != null) {
                    cardList.updateGameStatus(2);
                }
                if (cardShow != null) {
                    cardShow.updateCardToolsState(3, 0);
                }
                return;
            }
            // Seated and alive: if BombCatManager has no gamer for the user's id, the hand status
            // is left as it is.
            CatGamer gamer = BombCatManager.obtain().findGamer(
                    UserSession.getHxUserIdAsLong());
            if (gamer != null) {
                if (gamer.getCardNum() == 0) {
                    if (cardList != null) {
                        cardList.updateGameStatus(3);
                    }
                    if (cardShow != null) {
                        cardShow.updateCardToolsState(3, 0);
                    }
                } else {
                    if (cardList != null) {
                        cardList.updateGameStatus(4);
                    }
                }
            }
        }
    }

    public final void hideStartButton() {
        startButton.setVisibility(View.GONE);
    }

    public void updateBombCatUI() {
        ChatRoomInfo info = getRoomInfo();
        if (info == null) {
            return;
        }
        RoomModel roomModel = info.buildRoomModel();
        if (roomModel != RoomModel.Nothing) {
            int roomStatus = BombCatManager.obtain().getRoomStatus();
            // Four-person mode, status 1 or 3: both layouts are hidden and seatListView is
            // cleared, so findSeatViewByUid returns null and seat animations skip until status 2
            // sets seatsLayout again.
            if (roomModel == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT) {
                //普通模式
                if (roomStatus == 1 || roomStatus == 3) {
                    readyLayout.setVisibility(View.GONE);
                    gamingLayout.setVisibility(View.GONE);
                    seatListView = null;
                } else if (roomStatus == 2) {
                    readyLayout.setVisibility(View.GONE);
                    gamingLayout.setVisibility(View.VISIBLE);
                    seatListView = seatsLayout;
                }
            } else if (roomModel == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT) {
                //匹配模式
                if (roomStatus == 1 || roomStatus == 3) {
                    // Group mode, status 1 or 3: the microphone is turned off through the
                    // listener, and the ready layout shows with the team view as the seat source.
                    if (listener != null) {
                        LogUtils.e("==============>initBombCatUI");
                        listener.onMicStateChanged(false);//关闭麦克风
                    }
                    readyLayout.setVisibility(View.VISIBLE);
                    gamingLayout.setVisibility(View.GONE);
                    teamView.setVisibility(View.VISIBLE);
                    seatListView = teamView;
                } else if (roomStatus == 2) {
                    readyLayout.setVisibility(View.GONE);
                    gamingLayout.setVisibility(View.VISIBLE);
                    seatListView = seatsLayout;
                }
            }
            // Rebinds seat clicks after seatListView may have changed. This runs only when the
            // mode isn't Nothing, while updateCoverAttach runs whenever room info exists.
            setSeatClickListener();
        }
        updateCoverAttach();
    }

    public final void refreshStartButton() {
        // Always hides the button first, so every case except owner, group mode and a status other
        // than 2 leaves it hidden.
        hideStartButton();
        if (BombCatManager.obtain().isSelfOwner()) {
            ChatRoomInfo info = getRoomInfo();
            if (info != null && info.buildRoomModel() == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT
                    && BombCatManager.obtain().getRoomStatus() != 2) {
                startButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void dismissGuideTimer() {
        // The timer is cancelled and set to null, then the overlay is removed and its label reset.
        // Every guide opener and the guide-related action codes call this. Exceptions from the
        // overlay are printed and ignored.
        if (countDownTimer != null) {
            countDownTimer.cancel();//关闭定时器
            countDownTimer = null;
        }
        try {
            if (guideDialog != null) {
                guideDialog.remove();
                guideDialog.resetLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles the start button only when the user is the owner. Custom games start right away,
        // and match games request a match.
        if (v.getId() == R.id.btn_start_game) {
            if (BombCatManager.obtain().isSelfOwner()) {
                // Custom: starts the game, then applies the returned snapshot to BombCatManager
                // before setupGame refreshes the UI from it. Errors are ignored.
                BombCatType gameType = BombCatManager.obtain().getGameType();
                if (gameType == BombCatType.Custom) {
                    CatGameActions.getInstance().startGame(new CatGameListener() {
                        @Override
                        public void onCatData(CatBean catBean) {
                            BombCatManager.obtain().applySnapshot(catBean);
                            setupGame(catBean, false, true);
                        }

                        @Override
                        public void onError(long errCode, String errMsg) {
                        }

                        @Override
                        public void onCatSyncData(CatSyncGameData catSyncGameData) {
                        }
                    });
                } else if (gameType == BombCatType.Match) {
                    // Match: a 3000 ms double-click guard. Every early return still records the
                    // click for tracking, as the end of the method does.
                    if (DoubleClickCheck.isFastDoubleClick(3000L)) {//防抖动
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Because && binds tighter than ||, this reads (5 seated and four-person mode)
                    // or (6 seated and group mode). For example, 6 seated guests in group mode
                    // show the full-room tip and stop, while 6 in four-person mode pass on to the
                    // match request.
                    if (getRoomInfo() != null && getRoomInfo().buildRoomModel() != RoomModel.Nothing &&
                            (ChatRoomSeatManager.getInstance().countSeatsByGuest() == 5 &&
                                    getRoomInfo().buildRoomModel() == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT ||
                            ChatRoomSeatManager.getInstance().countSeatsByGuest() == 6 &&
                                    getRoomInfo().buildRoomModel() == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT)) {
                        new BombCatTipsWindow(getContext()).showTips(v, Gravity.START, ResUtil.getString(R.string.label_bomb_cat_type_tips_match_full_people), R.drawable.bg_bomb_cat_tips_bubble_big);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The grouped user ids are sent with the room model's type and roomId, and
                    // MatchManager gets the type before the request. Success does nothing here;
                    // failures toast the error message when one is present.
                    Map groupUserIds = BombCatManager.obtain().groupUidsByMode();
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
                        int type = ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel().getModelType();
                        MatchManager.getInstance().setState(type);
                        ChatRoomMiscModel.getInstance().startGameMatch(this, type, roomId, groupUserIds, new QuietObserver(null, result -> {
                        }, (InfoCaller infoCaller) -> {
                            if (infoCaller != null) {
                                ToastUtil.s(infoCaller.getErrorMsg());
                            }
                        }, (ApiException e) -> {
                            if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) {
                                ToastUtil.s(e.getErrorMsg());
                            }
                        }));
                    }
                }
            }
        } else {
            // Other views go to the base click handling.
            super.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // The pending queue is static, so it is cleared here; otherwise replays left from this
        // fragment would reach the next instance. The report dialog is dismissed only if it is
        // still attached.
        pendingActions.clear();
        if (militaryDialog != null && militaryDialog.isAdded()) {
            militaryDialog.dismissAllowingStateLoss();
            militaryDialog = null;
        }
        super.onDestroy();
    }

    //region Cat systems
    @Override
    public void onLayoutReady(LinearLayout gameView, LinearLayout otherAnimCoverView) {
        // Animation layers arrive here. Until then animLayout and otherAnimLayout are null and the
        // card flights have no parent.
        super.onLayoutReady(gameView, otherAnimCoverView);
        this.animLayout = gameView;
        this.otherAnimLayout = otherAnimCoverView;
    }

    @Override
    public void onCatLoading(final CatOver catOver) {
        LogUtils.e(TAG, "pushGameLoadingListener------>");
        // Unless the user's state is 4, the microphone is turned on and both layouts are hidden.
        if (BombCatManager.obtain().getSelfState().getState() != 4) {
            if (listener != null) {
                LogUtils.e("==============>catOver");
                listener.onMicStateChanged(true);//开启麦克风
            }
            readyLayout.setVisibility(View.GONE);
            gamingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAuthFailed() {
        // A failed auth triggers a resync of the actions after the local stage.
        requestGameSnap();
    }

    /*拉取当前回合之后的牌局动作并依次播放*/
    public final void requestGameSnap() {
        // The request uses the stage CatGameManager holds when it is called. Every returned
        // snapshot is appended behind anything already queued, and replay starts by popping one. A
        // null response or an error leaves the queue untouched.
        CatGameActions.getInstance().syncGameData(CatGameManager.getInstance().getStage(), new CatGameListener() {
            @Override
            public void onCatSyncData(CatSyncGameData catSyncData) {
                if (catSyncData != null && catSyncData.getGameRoomSnapDatas() != null) {
                    pendingActions.addAll(catSyncData.getGameRoomSnapDatas());
                    playNextPending();
                }
            }

            @Override
            public void onError(long errCode, String errMsg) {
            }

            @Override
            public void onCatData(CatBean catBean) {
            }
        });
    }

    @Override
    public void onCatStart(final CatBean start) {
        if (start == null) {
            return;
        }
        LogUtils.e(TAG, "pushGameStartListener------>" + start.toString());
        // A new game drops queued actions from an earlier game, applies the start snapshot and
        // resets the stage to 1 before the UI switches to the gaming layout.
        pendingActions.clear();
        BombCatManager.obtain().applySnapshot(start);
        CatGameManager.getInstance().setStage(1);
        setupGame(start, false, true);
        // Both match dialogs close 300 ms later on the UI handler.
        UIHandler.get().postDelayed(() -> {
            MatchManager.getInstance().dismissMatchDialog();
            MatchManager.getInstance().dismissResultDialog();
        }, 300L);
    }

    /*动作的回合号是否与本地回合衔接*/
    public final boolean isRoundValid(CatAction action) {
        // Accepts an action in four cases: its current round is 0; it is at or below the local
        // stage; it stays within its own round; or its previous round equals the local stage,
        // which also moves the stage forward. With stage 5: current 0, 4 or 5 pass; current 7 with
        // previous 7 passes; current 6 with previous 5 passes and sets the stage to 6; current 7
        // with previous 6 fails.
        if (action.getCurRound() == 0) {
            return true;
        }
        if (action.getCurRound() <= CatGameManager.getInstance().getStage()) {
            return true;
        }
        if (action.getCurRound() == action.getPreRound()) {
            return true;
        }
        if (action.getPreRound() == CatGameManager.getInstance().getStage()) {
            CatGameManager.getInstance().setStage(action.getCurRound());
            return true;
        }
        return false;
    }

    public final void playNextPending() {
        // Pops the head of the queue and replays it as posType 2; an empty queue does nothing. It
        // is called at the end of onCatAction and from most flight-end callbacks, so the queue
        // advances both right away and when animations finish.
        if (pendingActions.size() > 0) {
            onCatAction(2, pendingActions.pop());
        }
    }

    @Override
    public void onCatAction(final int posType, final CatBean bean) {
        // playNextPending passes posType 2. Several dialogs, effects and guides below run only for
        // posType 1, so replayed actions animate without opening them.
        if (bean == null) {
            return;
        }
        CatAction action = bean.getAction();
        if (action == null) {
            return;
        }
        // Starts true. Codes 2010004, 2010007 and 2010008 clear it when the action's target is not
        // the user.
        boolean isTarget = true;
        //有动作在排队时，新动作排到队尾
        if (posType == 1 && pendingActions.size() > 0) {
            // Queued beans are later replayed with posType 2, so they pass this check and run in
            // the order they arrived.
            pendingActions.addLast(bean);
            return;
        }
        // For a seated user, a round gap starts a resync from the current stage (read before the
        // next line moves it) and drops this action. Viewers who are not seated skip the check and
        // apply actions directly.
        if (!isRoundValid(action) && ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
            requestGameSnap();
            CatGameManager.getInstance().setStage(action.getCurRound());
            return;
        }
        // Replays use a 200 ms flight so a backlog catches up faster than live play at 600 ms.
        if (posType == 2) {
            animDuration = 200;
        } else {
            animDuration = 600;
        }
        // State is updated before any drawing: card merge, stage, the current gamer stored as the
        // game id for code 1010001, the target gamer, and then the seat info.
        BombCatManager.obtain().mergeGamerCards(bean);
        CatGameManager.getInstance().setStage(action.getCurRound());
        if (action.getActCode() == 1010001) {
            CatGameManager.getInstance().setGameId(String.valueOf(action.getCurrentGamer()));
        }
        CatGameManager.getInstance().setToGamer(String.valueOf(action.getToGamer()));
        CatCard playCard = action.getPlayCard();
        refreshSeatsAction(action);
        // True when the action's actor is the user. The substitute player is checked separately
        // where it matters.
        final boolean isSelf = action.getCurrentGamer() == UserSession.getHxUserIdAsLong();
        // Direction, deck count, ghost count and percent on the table are updated for every
        // action, whatever its code.
        if (cardShow != null) {
            cardShow.gameZhuanShenCard(action.getActDirect());
            cardShow.updateCardNumber(action.getTotalCardNum());
            cardShow.updateGuiNumber(action.getGuiCardNum());
            cardShow.updateCardPercent(action.getLightPercent());
        }
        // Time left for the action: its timeout minus the server clock, cut to int. It goes to the
        // tool state updates below and is negative once the timeout has passed.
        int remainTime = (int) (action.getTimeoutAt() - ServiceTimeManager.getServiceTime());
        int actCode = action.getActCode();
        // Code 1010001 goes to the else branch at the end of this method; every other code is
        // dispatched in this switch.
        if (actCode != 1010001) {
            String desc = "";
            switch (actCode) {
                // Plays the card's sound first, then either flies a card to the actor's seat or
                // into the user's own hand.
                case 2010001: {
                    if (playCard != null) {
                        CatGameManager.getInstance().playSound(playCard.getcType());
                    }
                    // Actor is neither the user nor the substitute: a card flies from the touch
                    // view to the actor's seat, and the avatar pulses on arrival. The break runs
                    // even when the seat isn't found.
                    if (!isSelf && (gamePlayer == null || ValueOf.toInt(gamePlayer.getUid()) != action.getCurrentGamer())) {
                        final SeatView seatView = findSeatViewByUid(bean.getAction().getCurrentGamer());
                        if (seatView != null) {
                            int[] touchViewLoc = cardShow.getTouchViewLoc();
                            int[] itemCenterPosition = seatView.getItemCenterPosition();
                            CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getTouchView(), touchViewLoc, itemCenterPosition, -1, 3, animDuration, new IntBoolListener() {
                                @Override
                                public void onBoolChanged(boolean flyDone) {
                                    if (seatView != null) {
                                        CardPulseAnimator.getInstance().pulse(seatView.getAvatar());
                                    }
                                    playNextPending();
                                }

                                @Override
                                public void onIntChanged(int position) {
                                }
                            });
                        }
                        break;
                    }
                    // Own or watched action: the tools go to state 3 with the time left.
                    if (cardShow != null) {
                        cardShow.updateCardToolsState(3, remainTime);
                    }
                    if (cardList != null) {
                        cardList.setVisibility(View.VISIBLE);
                        // When the first card in the card extension has type 1, only sound 1
                        // plays. This action then gets no flight and no hand refresh.
                        if (action.getCardExt() != null && action.getCardExt().getCards().size() > 0
                                && action.getCardExt().getCards().get(0).getcType() == 1) {
                            CatGameManager.getInstance().playSound(1);
                            break;
                        }
                        // A card flies from the touch view to the last selected slot in the hand.
                        // The hand is refreshed only when the flight ends.
                        int[] touchViewLoc = cardShow.getTouchViewLoc();
                        int[] lastSelectLoc = cardList.getLastSelectLoc();
                        CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getTouchView(), touchViewLoc, lastSelectLoc, -1, 1, animDuration, new IntBoolListener() {
                            @Override
                            public void onBoolChanged(boolean flyDone) {
                                refreshCards(bean);
                                playNextPending();
                            }

                            @Override
                            public void onIntChanged(int position) {
                            }
                        });
                    }
                    break;
                }
                // Own or watched plays set the tools to state 3. Every play then shows its
                // direction or skip text and runs playCardAnim.
                case 2010002:
                    if (isSelf || (gamePlayer != null && ValueOf.toInt(gamePlayer.getUid()) == action.getCurrentGamer())) {
                        if (cardShow != null) {
                            cardShow.updateCardToolsState(3, remainTime);
                        }
                    }
                    showCardActionDesc(bean, playCard);
                    // Card effects run only for posType 1, so replayed plays animate but open no
                    // dialogs or target guides.
                    if (posType == 1) {
                        handleCardEffect(bean, playCard, isSelf);
                    }
                    playCardAnim(bean, playCard, isSelf);
                    break;
                case 2010003:
                    // Only the actor's own hand is refreshed; other viewers see nothing for this
                    // code.
                    if (isSelf) {
                        refreshCards(bean);
                    }
                    break;
                // Shows one card moving between two players, seen from the actor, the target or a
                // third party.
                case 2010004: {
                    if (action.getToGamer() != UserSession.getHxUserIdAsLong()) {
                        isTarget = false;
                    }
                    // Third party: a card back flies seat to seat on the main layer and pops the
                    // queue on arrival.
                    if (!isSelf && !isTarget) {
                        flyCardBetweenSeats(animLayout, bean.getAction().getCurrentGamer(), bean.getAction().getToGamer());
                        break;
                    }
                    CatCarExt cardExt = action.getCardExt();
                    if (cardExt != null) {
                        List<CatCard> cards = cardExt.getCards();
                        if (cards != null && cards.size() > 0) {
                            CatCard card = cards.get(0);
                            if (card != null) {
                                int cardIcon = CatGameManager.getInstance().getCardIcon(card.getcType());
                                // Actor: shows "you lost a card" text with the card's name and
                                // flies that card from the selected slot to the target's seat.
                                if (isSelf) {
                                    SeatView seatView = findSeatViewByUid(bean.getAction().getToGamer());
                                    desc = "你失去了一张 " + CatGameManager.getInstance().getCardName(card.getcType());
                                    // The hand refresh is posted after 300 ms. That falls
                                    // mid-flight for a 600 ms live flight and after the flight for
                                    // a 200 ms replay.
                                    UIHandler.get().postDelayed(() -> refreshCards(bean), 300L);
                                    if (seatView != null) {
                                        int[] itemCenterPosition = seatView.getItemCenterPosition();
                                        CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getTouchView(), cardList.getSelcectLocation(), itemCenterPosition,
                                                cardIcon, 3, animDuration, new IntBoolListener() {
                                            @Override
                                            public void onBoolChanged(boolean flyDone) {
                                                playNextPending();
                                            }

                                            @Override
                                            public void onIntChanged(int position) {
                                            }
                                        });
                                    }
                                } else if (isTarget) {
                                    // Target: shows "you got a card" text and flies the card from
                                    // the actor's seat into the hand, refreshing the hand on
                                    // arrival.
                                    desc = "你获得了一张 " + CatGameManager.getInstance().getCardName(card.getcType());
                                    SeatView seatView = findSeatViewByUid(bean.getAction().getCurrentGamer());
                                    if (seatView != null) {
                                        int[] itemCenterPosition = seatView.getItemCenterPosition();
                                        CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getTouchView(), itemCenterPosition, cardList.getLastSelectLoc(),
                                                cardIcon, 4, animDuration, new IntBoolListener() {
                                            @Override
                                            public void onBoolChanged(boolean flyDone) {
                                                refreshCards(bean);
                                                playNextPending();
                                            }

                                            @Override
                                            public void onIntChanged(int position) {
                                            }
                                        });
                                    }
                                }
                                // The text is empty on paths that set none, so the table
                                // description is then left as it was.
                                if (cardShow != null && !TextUtils.isEmpty(desc)) {
                                    cardShow.updateCardActionDesc(desc);
                                }
                            }
                        }
                    }
                    break;
                }
                // Escape action by another player, handled only when posType is 1.
                case 2010005: {
                    // Any showing tip and escape dialogs close, and a new escape dialog opens if
                    // the actor is a gamer. It gets the card extension position and the remaining
                    // time; without an extension the dialog is created but not shown.
                    if (posType == 1 && !isSelf) {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.cancelAndDismiss();
                        }
                        if (taoTuoDialog != null && taoTuoDialog.isShowing()) {
                            taoTuoDialog.cancelAndDismiss();
                        }
                        if (BombCatManager.obtain().findGamer(ValueOf.toLong(action.getCurrentGamer())) != null) {
                            CatCarExt cardExt = action.getCardExt();
                            CatCardTaoTuoDialog dialog = taoTuoDialog = new CatCardTaoTuoDialog();
                            if (cardExt != null) {
                                dialog.showCard(getChildFragmentManager(), "" + cardExt.getPos(), CatGameManager.getInstance().getRemainingTime(action));
                            }
                        }
                    }
                    break;
                }
                // Closes any open target guide and its countdown.
                case 2010006:
                    dismissGuideTimer();
                    break;
                // Hand swap: the guide closes, then each side sees two card backs cross in
                // opposite directions.
                case 2010007: {
                    dismissGuideTimer();
                    if (action.getToGamer() != UserSession.getHxUserIdAsLong()) {
                        isTarget = false;
                    }
                    // Third party: two flights between the seats, one on each layer so they run
                    // together. Only the first pops the queue.
                    if (!isSelf && !isTarget) {
                        flyCardBetweenSeats(animLayout, bean.getAction().getCurrentGamer(), bean.getAction().getToGamer());
                        flyCardBetweenSeats(otherAnimLayout, bean.getAction().getToGamer(), bean.getAction().getCurrentGamer());
                        break;
                    }
                    // Actor: the hand refresh is posted after 300 ms. The outgoing flight on the
                    // main layer pops the queue, and the incoming one on the other layer only
                    // animates.
                    if (isSelf) {
                        SeatView seatView = findSeatViewByUid(bean.getAction().getToGamer());
                        UIHandler.get().postDelayed(() -> refreshCards(bean), 300L);
                        if (seatView != null) {
                            int[] itemCenterPosition = seatView.getItemCenterPosition();
                            int backCardIcon = R.drawable.icon_bomb_cat_back_card;
                            CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getTouchView(), cardList.getLastSelectLoc(), itemCenterPosition,
                                    backCardIcon, 3, animDuration, new IntBoolListener() {
                                @Override
                                public void onBoolChanged(boolean flyDone) {
                                    playNextPending();
                                }

                                @Override
                                public void onIntChanged(int position) {
                                }
                            });
                            CardPulseAnimator.getInstance().flyTo(otherAnimLayout, cardShow.getTouchView(), itemCenterPosition, cardList.getLastSelectLoc(),
                                    backCardIcon, 4, animDuration, new IntBoolListener() {
                                @Override
                                public void onIntChanged(int position) {
                                }

                                @Override
                                public void onBoolChanged(boolean flyDone) {
                                }
                            });
                        }
                        break;
                    }
                    // Target: the flights mirror the actor's. The hand refreshes when the incoming
                    // card back arrives, and the text names the actor when that player is found.
                    if (isTarget) {
                        SeatView seatView = findSeatViewByUid(bean.getAction().getCurrentGamer());
                        if (seatView != null) {
                            int[] itemCenterPosition = seatView.getItemCenterPosition();
                            int backCardIcon = R.drawable.icon_bomb_cat_back_card;
                            CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getTouchView(), itemCenterPosition, cardList.getLastSelectLoc(),
                                    backCardIcon, 4, animDuration, new IntBoolListener() {
                                @Override
                                public void onBoolChanged(boolean flyDone) {
                                    refreshCards(bean);
                                    playNextPending();
                                }

                                @Override
                                public void onIntChanged(int position) {
                                }
                            });
                            CardPulseAnimator.getInstance().flyTo(otherAnimLayout, cardShow.getTouchView(), cardList.getLastSelectLoc(), itemCenterPosition,
                                    backCardIcon, 3, animDuration, new IntBoolListener() {
                                @Override
                                public void onIntChanged(int position) {
                                }

                                @Override
                                public void onBoolChanged(boolean flyDone) {
                                }
                            });
                        }
                        CatPlayer player = BombCatManager.obtain().findPlayer(bean.getAction().getCurrentGamer());
                        if (player != null && player.getUserName() != null) {
                            String swapDesc = player.getUserName() + "与你交换手牌";
                            if (cardShow != null && !TextUtils.isEmpty(swapDesc)) {
                                cardShow.updateCardActionDesc(swapDesc);
                            }
                        }
                    }
                    break;
                }
                // View-hand action: the guide closes. When the actor is neither the user nor on
                // the same team, only the target gets a notice. Otherwise the card overlay opens
                // over the target's seat.
                case 2010008: {
                    dismissGuideTimer();
                    boolean isSameTeam = CatGameManager.getInstance().isSameTeam(bean, String.valueOf(action.getCurrentGamer()));
                    int toGamer = action.getToGamer();
                    if (toGamer != UserSession.getHxUserIdAsLong()) {
                        isTarget = false;
                    }
                    if (!isSelf && !isSameTeam) {
                        if (isTarget) {
                            CatPlayer player = BombCatManager.obtain().findPlayer(bean.getAction().getCurrentGamer());
                            if (player != null && player.getUserName() != null) {
                                String viewDesc = player.getUserName() + "透视你的手牌";
                                if (cardShow != null && !TextUtils.isEmpty(viewDesc)) {
                                    cardShow.updateCardActionDesc(viewDesc);
                                }
                            }
                        }
                        break;
                    }
                    CatCarExt cardExt = action.getCardExt();
                    if (cardExt != null) {
                        showCardPerspective(cardExt.getCards(), action.getCurrentGamer(), toGamer);
                    }
                    break;
                }
                // Only users with a gamer entry in this bean get the confirm prompt and tools
                // state 1.
                case 6010001:
                    if (CatGameManager.getInstance().findGamer(bean, UserSession.getHxUserId()) != null) {
                        if (cardShow != null) {
                            cardShow.updateCardActionDesc("确认更换手牌？");
                            cardShow.updateCardToolsState(1, remainTime);
                        }
                    }
                    break;
                case 6010002: {
                    int gameModel = BombCatManager.obtain().getGameModel();
                    if (isSelf && posType == 1) {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.cancelAndDismiss();
                        }
                        tipDialog = new CatCardTipDialog();
                        tipDialog.showGhostCard(getChildFragmentManager(), bean, 1);
                    }
                    // For posType 1, decor type 6 plays over the actor's seat. A missing seat or
                    // avatar returns instead of breaking, so the playNextPending at the end of
                    // this method is skipped for this action.
                    if (posType == 1) {
                        SeatView seatView = findSeatViewByUid(action.getCurrentGamer());
                        if (seatView == null || seatView.getAvatar() == null) {
                            return;
                        }
                        flyCardIcon(seatView.getItemCenterPosition(), 6);
                    }
                    break;
                }
                // Own action, posType 1: plays the sound, then hides the hand while a dialog shows
                // the user's gamer and the target's nickname from the seat manager. The hand comes
                // back when the dialog is dismissed.
                case 6010003:
                    if (isSelf && posType == 1) {
                        if (playCard != null) {
                            CatGameManager.getInstance().playSound(playCard.getcType());
                        }
                        if (cardList != null) {
                            cardList.setVisibility(View.INVISIBLE);
                            ChatRoomUserEntity entity = ChatRoomSeatManager.getInstance().getSeatUser("" + action.getToGamer());
                            String nickName = entity != null ? entity.getNickName() : desc;
                            CatCardQiangDuoDialog dialog = CatCardQiangDuoDialog.newInstance(cardList.getCatGamer(),
                                    CatGameManager.getInstance().getRemainingTime(action), nickName);
                            dialog.setDismissListener(new CatCardQiangDuoDialog.DismissListener() {
                                @Override
                                public void onDismiss() {
                                    if (cardList != null) {
                                        cardList.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            dialog.show(getChildFragmentManager(), "qiangDuoDialog");
                        }
                    }
                    break;
                // Own action, posType 1: any showing tip closes and a new one opens in mode 2.
                case 6010004:
                    if (isSelf && posType == 1) {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.cancelAndDismiss();
                        }
                        tipDialog = new CatCardTipDialog();
                        tipDialog.showCardTip(getChildFragmentManager(), bean, 2);
                    }
                    break;
                // Own action, posType 1: a mode-3 tip opens. Decor type 7 then plays over the
                // actor's seat for every viewer and every posType.
                case 6010005: {
                    if (isSelf && posType == 1) {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.cancelAndDismiss();
                        }
                        tipDialog = new CatCardTipDialog();
                        tipDialog.showCardTip(getChildFragmentManager(), bean, 3);
                    }
                    // When the actor's seat or avatar is missing, no icon flies and the queue
                    // still advances.
                    SeatView seatView = findSeatViewByUid(action.getCurrentGamer());
                    if (seatView != null && seatView.getAvatar() != null) {
                        flyCardIcon(seatView.getItemCenterPosition(), 7);
                        break;
                    }
                    break;
                }
                // Only posType 1 runs the card effect; this code gets no other drawing.
                case 6010006:
                    if (posType == 1) {
                        handleCardEffect(bean, playCard, isSelf);
                    }
                    break;
                // Only the actor sees the no-target notice; nothing is queued or animated.
                case 6010007:
                    if (isSelf) {
                        new CatCardNoTargetDialog().showWithResource(getChildFragmentManager(), R.drawable.ic_toushi_no_target,
                                "当前所有人手牌为空，无法透视");
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Turn change: the user's own turn gets tools state 2 and the turn prompt; everyone
            // else gets state 3. Both use the time left.
            if (cardShow != null) {
                if (isSelf) {
                    cardShow.updateCardToolsState(2, remainTime);
                    cardShow.updateCardPrompt(1, 108);
                } else {
                    cardShow.updateCardToolsState(3, remainTime);
                }
            }
            // Extra-turn display runs only for posType 1, when the last card has type 9 or 10 and
            // the action count is above 0.
            if (action.getLastCard() != null && action.getActionCount() > 0
                    && (action.getLastCard().getcType() == 9 || action.getLastCard().getcType() == 10) && posType == 1) {
                showActionCount(action);
            }
            // The light state is redrawn only when the round stored in CatGameManager differs from
            // the action's light color.
            if (cardShow != null && CatGameManager.getInstance().getRound() != action.getLightColor()) {
                cardShow.updateLightState(action.getLightColor());
            }
        }
        // Every branch that leaves the switch by break reaches this pop; only the early returns
        // above skip it.
        playNextPending();
    }

    public final void showActionCount(final CatAction action) {
        // Shows "<nick>回合+<count>" on the table and plays the badge over the actor's seat. Without
        // a seat or avatar, nothing is shown.
        SeatView seatView = findSeatViewByUid(action.getCurrentGamer());
        if (seatView == null) {
            return;
        }
        ImageView avatar = seatView.getAvatar();
        if (avatar == null) {
            return;
        }
        String actionDesc = "";
        Seat seat = seatView.getData();
        if (seat != null && seat.getUser() != null) {
            // For an action count of 2, the text is the nickname followed by "回合+2". A seat
            // without a user leaves the text empty, so only the badge plays.
            actionDesc = seat.getUser().getNickName() + "回合+" + action.getActionCount();
        }
        if (cardShow != null && !TextUtils.isEmpty(actionDesc)) {
            cardShow.updateCardActionDesc(actionDesc);
        }
        flyPlayCard(seatView.getItemCenterPosition(), action.getActionCount());
    }

    public final void flyPlayCard(final int[] icon, final int actionCount) {
        // The int[] passed as icon is the seat centre. A 100 dp overlay plays decor index 14 once
        // after a 500 ms delay and is removed if the load fails. The count badge flies only from
        // the onPlaceholder callback, after the overlay is removed.
        final ImageView fireView = IconViewFactory.getInstance().createIcon(animLayout, icon, DeviceUtils.dip2px(100), DeviceUtils.dip2px(100));
        TimedImageLoader loader = TimedImageLoader.create();
        loader.setUrl(CatGameManager.getInstance().getDecorFileName(14));
        loader.setRepeat(1);
        loader.setMode(103);
        loader.setDelay(500L);
        loader.setResId(CatGameManager.getInstance().getDecorIcon(14));
        loader.load(fireView, new DrawableCallback() {
            @Override
            public void onLoadFailed(String reason) {
                super.onLoadFailed(reason);
                if (fireView != null && animLayout != null) {
                    animLayout.removeView(fireView);
                }
            }

            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
                if (fireView != null && animLayout != null) {
                    animLayout.removeView(fireView);
                }
                flyCardIconTo(icon, actionCount);
            }
        });
    }

    public final void flyCardIconTo(int[] position, int actionCount) {
        // A 35 dp badge at the position, picked by the action count, fades in. Both listener
        // callbacks hide and remove it, so whichever fires first cleans up.
        final ImageView icon = IconViewFactory.getInstance().createIcon(animLayout, position, DeviceUtils.dip2px(35), DeviceUtils.dip2px(35));
        if (icon != null) {
            icon.setImageResource(CatGameManager.getInstance().getBombAddIcon(actionCount));
            CardPulseAnimator.getInstance().fadeIn(icon, new IntBoolListener() {
                @Override
                public void onBoolChanged(boolean toBeContinued) {
                    if (icon != null && animLayout != null) {
                        icon.setVisibility(View.GONE);
                        animLayout.removeView(icon);
                    }
                }

                @Override
                public void onIntChanged(int date) {
                    if (icon != null && animLayout != null) {
                        icon.setVisibility(View.GONE);
                        animLayout.removeView(icon);
                    }
                }
            });
        }
    }

    public final void flyCardIcon(int[] icon, final int iconType) {
        // The overlay is created only when none exists, so a second call before cleanup reuses the
        // same view at its first position. Placeholder or failure removes it and sets the field to
        // null.
        if (flyImage == null) {
            flyImage = IconViewFactory.getInstance().createIcon(animLayout, icon, DeviceUtils.dip2px(100), DeviceUtils.dip2px(100));
        }
        TimedImageLoader loader = TimedImageLoader.create();
        loader.setUrl(CatGameManager.getInstance().getDecorFileName(iconType));
        loader.setRepeat(1);
        loader.setMode(103);
        loader.setDelay(500L);
        loader.setResId(CatGameManager.getInstance().getDecorIcon(iconType));
        loader.load(flyImage, new DrawableCallback() {
            @Override
            public void onLoaded(Drawable drawable) {
                super.onLoaded(drawable);
            }

            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
                if (flyImage != null && animLayout != null) {
                    animLayout.removeView(flyImage);
                    flyImage = null;
                }
            }

            @Override
            public void onLoadFailed(String reason) {
                super.onLoadFailed(reason);
                if (flyImage != null && animLayout != null) {
                    animLayout.removeView(flyImage);
                    flyImage = null;
                }
            }
        });
    }

    public final void playCardAnim(final CatBean bean, final CatCard card, final boolean isSelf) {
        final CatAction action = bean.getAction();
        // Returns without any flight when the action or card is null or the actor's seat is
        // missing. The queue still advances through onCatAction's own pop.
        if (action == null || card == null) {
            return;
        }
        SeatView seatView = findSeatViewByUid(action.getCurrentGamer());
        if (seatView == null) {
            return;
        }
        final ImageView avatar = seatView.getAvatar();
        // The avatar pulses before the flight. All three flight endpoints are taken before the
        // branch picks a path.
        CardPulseAnimator.getInstance().pulse(avatar);
        final int[] seatCenter = seatView.getItemCenterPosition();
        final int[] outCardLoc = cardShow.getOutCardViewLoc();
        final int[] src = cardList.getSelcectLocation();
        // Own or watched play: the card flies from the selected slot in the hand to the out-card
        // view, and the hand refresh is posted 300 ms after the start.
        if (isSelf || (gamePlayer != null && ValueOf.toInt(gamePlayer.getUid()) == action.getCurrentGamer())) {
            final int cardIcon = CatGameManager.getInstance().getCardIcon(card.getcType());
            //是自己的操作则先fly移动，再刷新手牌
            UIHandler.get().postDelayed(() -> refreshCards(bean), 300L);
            CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getOutCardView(), src, cardShow.getOutCardViewLoc(), cardIcon, 2, animDuration, new IntBoolListener() {
                @Override
                public void onBoolChanged(boolean flyDone) {
                    if (cardShow != null) {
                        int type = card.getcType();
                        // For own plays, types 3 and 4 skip the table effect view but still set
                        // the out-card image. Other players' plays show the effect for every type.
                        if (type != 3 && type != 4) {
                            cardShow.updateCardEffectView(type);
                        }
                        cardShow.setOutCardRes(card.getcType());
                    }
                    playNextPending();
                }

                @Override
                public void onIntChanged(int position) {
                }
            });
        } else {
            // Other player's play: the avatar pulses a second time, then the card flies from the
            // seat centre to the out-card view.
            CardPulseAnimator.getInstance().pulse(avatar);
            int cardIcon = CatGameManager.getInstance().getCardIcon(card.getcType());
            CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getOutCardView(), seatCenter, outCardLoc, cardIcon, 4, animDuration, new IntBoolListener() {
                @Override
                public void onBoolChanged(boolean flyDone) {
                    if (cardShow != null) {
                        cardShow.updateCardEffectView(card.getcType());
                        cardShow.setOutCardRes(card.getcType());
                    }
                    playNextPending();
                }

                @Override
                public void onIntChanged(int position) {
                }
            });
        }
    }

    public final void flyCardBetweenSeats(ViewGroup animLayout, final int from, int to) {
        // The layer parameter hides the field of the same name, which lets code 2010007 run a
        // second flight on otherAnimLayout. Both seats must be found or nothing happens.
        final SeatView fromSeat = findSeatViewByUid(from);
        final SeatView toSeat = findSeatViewByUid(to);
        if (fromSeat == null || toSeat == null) {
            return;
        }
        final int[] fromCenter = fromSeat.getItemCenterPosition();
        final int[] toCenter = toSeat.getItemCenterPosition();
        if (fromCenter != null && toCenter != null) {
            // The start seat pulses now and the end seat pulses on the flight's int callback. Only
            // the done callback pops the queue.
            CardPulseAnimator.getInstance().pulse(fromSeat.getAvatar());
            CardPulseAnimator.getInstance().flyTo(animLayout, cardShow.getTouchView(), fromCenter, toCenter, -1, 5, animDuration, new IntBoolListener() {
                @Override
                public void onBoolChanged(boolean flyDone) {
                    playNextPending();
                }

                @Override
                public void onIntChanged(int position) {
                    CardPulseAnimator.getInstance().pulse(toSeat.getAvatar());
                }
            });
        }
    }

    public boolean canPlayCardEffect(long uid, int cardType) {
        // Decides whether a seat can be picked as a target for card types 9–13. For example, the
        // user's own seat is refused for types 11, 12 and 13; a gamer with 0 cards is refused for
        // 11 and 13 but allowed for 12; any dead gamer is refused.
        if (BombCatManager.obtain().getGamerState(uid) == BombCatGamerState.Die) {
            return false;
        }
        if (UserSession.getHxUserIdAsLong() == uid && (cardType == 11 || cardType == 12 || cardType == 13)) {
            return false;
        }
        CatGamer gamer = BombCatManager.obtain().findGamer(uid);
        if (gamer != null && gamer.getCardNum() == 0 && cardType == 11) {
            return false;
        }
        // False only for a gamer that exists, has 0 cards and type 13. An unknown uid passes
        // unless its state is Die.
        return gamer == null || gamer.getCardNum() != 0 || cardType != 13;
    }

    public SeatView findSeatViewByUid(long uid) {
        // Linear scan over seatListView. Empty seats are skipped, and the first seat whose guest
        // equals the uid wins. The result is null while seatListView is null.
        if (seatListView == null) {
            return null;
        }
        int seatCount = seatListView.getCount();
        for (int i = 0; i < seatCount; i++) {
            SeatView seatView = seatListView.findView(i);
            if (seatView != null) {
                Seat seat = seatView.getData();
                if (seat != null && !seat.isNoUser() && seat.getGuest() == uid) {
                    return seatView;
                }
            }
        }
        return null;
    }

    public void showSelectGamerGuide(final CatBean bean, final int pushType) {
        try {
            if (isAdded()) {
                // Any open guide and timer close first. The new timer is created later, inside the
                // inflate callback.
                dismissGuideTimer();
                final GuidePage builder = GuidePage
                        .newInstance();
                builder.setBackgroundColor(ColorUtils.parseColor("#B3000000"));
                boolean isHighlight = false;
                // Tapping outside doesn't close the overlay. It closes through the countdown, a
                // target reply or another dismissGuideTimer call.
                builder.setEverywhereCancelable(false);
                builder.setLayoutRes(R.layout.cat_card_select_gamer_layout, new int[0]);
                builder.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        TextView tvDescription = (TextView) view.findViewById(R.id.gamer_select_desc);
                        final TextView tvAutoSelect = (TextView) view.findViewById(R.id.gamer_select_auto);
                        // The description changes with the card type 9–13. Any other type leaves
                        // the layout's default text.
                        if (pushType == 9) {
                            if (tvDescription != null) {
                                tvDescription.setVisibility(View.VISIBLE);
                                tvDescription.setText("选择一名玩家 回合+1");
                            }
                        } else if (pushType == 10) {
                            if (tvDescription != null) {
                                tvDescription.setVisibility(View.VISIBLE);
                                tvDescription.setText("选择一名玩家 回合+2");
                            }
                        } else if (pushType == 11) {
                            if (tvDescription != null) {
                                tvDescription.setVisibility(View.VISIBLE);
                                tvDescription.setText("选择一名玩家 给你一张手牌");
                            }
                        } else if (pushType == 12) {
                            if (tvDescription != null) {
                                tvDescription.setVisibility(View.VISIBLE);
                                tvDescription.setText("选择一名玩家 与你交换手牌");
                            }
                        } else if (pushType == 13 && tvDescription != null) {
                            tvDescription.setVisibility(View.VISIBLE);
                            tvDescription.setText("选择一名玩家 查看其手牌");
                        }
                        // A 5 s countdown ticks every second and shows whole seconds by integer
                        // division, e.g. 3400 ms shows 3. On finish it only closes the overlay;
                        // this code sends no target then.
                        countDownTimer = new CountDownTimer(5000L, 1000L) {
                            @Override
                            public void onFinish() {
                                dismissGuideTimer();
                            }

                            @Override
                            public void onTick(long l) {
                                if (tvAutoSelect != null) {
                                    tvAutoSelect.setText(l / 1000L + "s后将会随机选择一人");
                                }
                            }
                        }.start();
                    }
                });
                // Every seated user that passes canPlayCardEffect gets three highlights: card
                // count, nickname and ripple. Only the ripple highlight is clickable.
                int seatCount = seatListView.getCount();
                for (int i = 0; i < seatCount; i++) {
                    SeatView seatView = seatListView.findView(i);
                    if (seatView != null) {
                        Seat seat = seatView.getData();
                        if (seat != null && !seat.isNoUser() && canPlayCardEffect(ValueOf.toLong(seat.getUser().getId()), pushType)) {
                            View targetView = seatView.getNick();
                            TextView cardCountTv = seatView.getTvCardCount();
                            final ImageView rippleLayout = seatView.getRippleLayout();
                            // The guest id is stored in the ripple's tag so the click handler can
                            // read it back.
                            rippleLayout.setTag(seat.getGuest());
                            HighlightOptions highLight = new HighlightOptions.Builder().build();
                            final HighlightOptions.Builder tipBuilder = new HighlightOptions.Builder();
                            tipBuilder.setRelativeGuide(new RelativeGuide(R.layout.game_cat_guide_arrow, Gravity.BOTTOM));
                            tipBuilder.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View view) {
                                    // A tap sends the tagged guest with the current stage. A tag
                                    // that reads 0 or less sends nothing. The reply or an error
                                    // closes the guide.
                                    int guest = ValueOf.toInt(rippleLayout.getTag());
                                    if (guest > 0) {
                                        CatGameActions.getInstance().playCardTargetConfirm(guest, CatGameManager.getInstance().getStage(),
                                                new CatGameListener() {
                                                    @Override
                                                    public void onCatData(CatBean catBean) {
                                                        dismissGuideTimer();
                                                    }

                                                    @Override
                                                    public void onError(long errCode, String errMsg) {
                                                        dismissGuideTimer();
                                                    }

                                                    @Override
                                                    public void onCatSyncData(CatSyncGameData catSyncGameData) {
                                                    }
                                                });
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                            HighlightOptions guideHighlight = tipBuilder.build();
                            builder.addHighLightWithOptions(cardCountTv, HighLight.Shape.RECTANGLE, highLight);
                            builder.addHighLightWithOptions(rippleLayout, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(20.0F), 0, guideHighlight);
                            builder.addHighLightWithOptions(targetView, HighLight.Shape.RECTANGLE, highLight);
                            isHighlight = true;
                        }
                    }
                }
                // Type 13 with no eligible seat shows no guide. The other types still show the
                // dimmed overlay with no targets.
                if (!isHighlight && pushType == 13) {
                    return;
                }
                // The controller from show() is kept in guideDialog so dismissGuideTimer can
                // remove it later.
                Builder builder1 = NewbieGuide.with(this);
                builder1.setLabel("cat_card_select_gamer_layout");
                builder1.addGuidePage(builder);
                builder1.alwaysShow(true);
                guideDialog = builder1.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCatSelected(CatCard card, Integer position) {
        // Tapping a card in the hand forwards the card and its position to the table description.
        if (cardShow != null) {
            cardShow.updateCardDesc(card, position);
        }
    }

    @Override
    public void onCatRoomInfo(CatBean catBean) {
        if (catBean == null) {
            return;
        }
        // The room state is updated first. setupGame then runs without refresh, so the layouts
        // don't switch, and updateGameView acts only when the status isn't 2.
        BombCatManager.obtain().updateRoom(catBean);
        setupGame(catBean, false, false);
        BombCatGamerState state = BombCatManager.obtain().getSelfState();
        // An open report dialog reloads its member list and its next button from the updated room.
        if (militaryDialog != null && militaryDialog.memberList != null &&
                militaryDialog.memberList.getAdapter() != null) {
            militaryDialog.memberList.getAdapter().notifyDataSetChanged();
            militaryDialog.updateNextButtonBackground();
            LogUtils.e("======notifyDataSetChanged=====");
        }
        // Dispatches on the user's own state: 4 opens the AI dialog, 5 refreshes the hand status,
        // and any other state closes the AI dialog.
        switch (state.getState()) {
            case 4:
                //死亡等待复活
                if (flyImage != null && animLayout != null) {
                    animLayout.removeView(flyImage);
                    flyImage = null;
                }
                // The AI dialog is created once. It is not reopened while showing or on a fast
                // repeat, and it is shown only when it isn't added and this fragment is.
                if (aiDialog == null) {
                    aiDialog = new CatCardAIDialog();
                } else if (aiDialog != null) {
                    if (aiDialog.isShowing()) {
                        return;
                    }
                }
                if (DoubleClickCheck.isFastDoubleClick()) {
                    return;
                }
                if (!aiDialog.isAdded() && isAdded()) {
                    try {
                        LogUtils.e("======aiDialog.show=====");
                        aiDialog.show(getChildFragmentManager(), "CatCardAIDialog");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // State 5 recomputes the hand status, which may pick a substitute to follow.
            case 5:
                refreshGameStatus(catBean);
                break;
            // Other states close the AI dialog but keep the instance for reuse.
            default:
                if (aiDialog != null && aiDialog.isShowing()) {
                    aiDialog.dismissAllowingStateLoss();
                }
                break;
        }
    }

    public final void showCardPerspective(final List<CatCard> cards, int type, final int gamer) {
        try {
            if (isAdded()) {
                // Shows another player's cards over a dimmed screen, highlighting only that
                // player's seat. The second int parameter is not read here.
                dismissGuideTimer();
                final GuidePage builder = GuidePage
                        .newInstance();
                builder.setBackgroundColor(ColorUtils.parseColor("#B3000000"));
                builder.setEverywhereCancelable(false);
                builder.setLayoutRes(R.layout.cat_card_perspective_gamer_layout, new int[0]);
                builder.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        RecyclerView rvCardList = (RecyclerView) view.findViewById(R.id.rv_card_list);
                        TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);
                        final TextView tvNearKnow = (TextView) view.findViewById(R.id.tv_near_know);
                        HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(5, 8);
                        BombCatCardListAdapter catCardListAdapter = new BombCatCardListAdapter(getContext(), com.valrodex.android.game.R.layout.bomb_cat_card_item);
                        rvCardList.setAdapter(catCardListAdapter);
                        rvCardList.setLayoutManager(layoutManager);
                        catCardListAdapter.replaceData(cards);
                        LinearLayout.LayoutParams cardListLp = (LinearLayout.LayoutParams) rvCardList.getLayoutParams();
                        int screenWidth = DeviceUtils.getScreenWidth();
                        // The list is centred by margin: (screen width − total card width) >> 1.
                        // For example, with a 1080 px screen, 3 cards and the 45 dp size at 135
                        // px, the margin is (1080 − 405) >> 1 = 337. Eight or more cards use
                        // margin 0.
                        if (cards.size() == 1) {
                            cardListLp.leftMargin = screenWidth - ResUtil.getDimens(R.dimen.lyg_dp_90) >> 1;
                        } else if (cards.size() > 1 && cards.size() < 8) {
                            cardListLp.leftMargin = screenWidth - ResUtil.getDimens(R.dimen.lyg_dp_45) * cards.size() >> 1;
                        } else {
                            cardListLp.leftMargin = 0;
                        }
                        cardListLp.width = screenWidth;
                        rvCardList.setLayoutParams(cardListLp);

                        LinearLayout.LayoutParams descLp = (LinearLayout.LayoutParams) tvDescription.getLayoutParams();
                        if (descLp != null) {
                            // More than 8 cards keep a 16 dp top gap. Otherwise the gap is 16 dp
                            // minus 40 dp, about −24 dp, pulling the text up over the unused row.
                            if (cards.size() > 8) {
                                descLp.topMargin = DensityUtil.dip2px(16.0F);
                            } else {
                                descLp.topMargin = DensityUtil.dip2px(16.0F) - (DensityUtil.dip2px(160.0F) - DensityUtil.dip2px(120.0F));
                            }
                            tvDescription.setLayoutParams(descLp);
                        }
                        // The text names the player whose cards are shown, when that player is
                        // found.
                        CatPlayer player = BombCatManager.obtain().findPlayer(gamer);
                        if (player != null && player.getUserName() != null) {
                            tvDescription.setText("正在查看" + player.getUserName() + "的手牌");
                        }
                        // A 5 s countdown shows "确定 Ns" on the confirm label. Either the finish or
                        // a tap on the label closes the overlay.
                        countDownTimer = new CountDownTimer(5000L, 1000L) {
                            @Override
                            public void onFinish() {
                                dismissGuideTimer();
                            }

                            @Override
                            public void onTick(long l) {
                                if (tvNearKnow != null) {
                                    tvNearKnow.setText("确定 " + l / 1000L + "s");
                                }
                            }
                        }.start();
                        tvNearKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dismissGuideTimer();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                });
                // Only the viewed player's seat is highlighted. Unlike the target guide, it has no
                // click handler.
                int seatCount = seatListView.getCount();
                for (int i = 0; i < seatCount; i++) {
                    SeatView seatView = seatListView.findView(i);
                    if (seatView != null) {
                        Seat seat = seatView.getData();
                        if (seat != null && !seat.isNoUser()
                                && ValueOf.toLong(seat.getUser().getId()) == ValueOf.toLong(gamer)) {
                            View targetView = seatView.getNick();
                            TextView cardCountTv = seatView.getTvCardCount();
                            ImageView rippleLayout = seatView.getRippleLayout();
                            rippleLayout.setTag(seat.getGuest());
                            HighlightOptions highLight = new HighlightOptions.Builder()
                                    .build();
                            builder.addHighLightWithOptions(cardCountTv, HighLight.Shape.RECTANGLE, highLight);
                            builder.addHighLightWithOptions(rippleLayout, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(20.0F), 0, highLight);
                            builder.addHighLightWithOptions(targetView, HighLight.Shape.RECTANGLE, highLight);
                        }
                    }
                }
                Builder builder1 = NewbieGuide.with(this);
                builder1.setLabel("cat_card_perspective_gamer_layout");
                builder1.addGuidePage(builder);
                builder1.alwaysShow(true);
                guideDialog = builder1.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleCardEffect(CatBean catBean, final CatCard card, final boolean isSelf) {
        // Plays the card's sound for every type, then runs the type's effect: dialogs for types
        // 2–4, table effects for 5 and 6, and a target guide for the actor on 9–13.
        final CatAction action = catBean.getAction();
        if (action == null || card == null) return;
        final CatCarExt cardExt = action.getCardExt();
        if (card != null) {
            CatGameManager.getInstance().playSound(card.getcType());
        }
        switch (card.getcType()) {
            case 2:
                // Type 2 removes any decor overlay. In game model 2, when the user is the target,
                // a showing tip closes and a toast says a teammate used it on them.
                if (flyImage != null && animLayout != null) {
                    animLayout.removeView(flyImage);
                    flyImage = null;
                }
                if (BombCatManager.obtain().getGameModel() == 2 && action.getToGamer() == UserSession.getHxUserIdAsLong()) {//如果我是被逃脱那个人
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.cancelAndDismiss();
                    }
                    ToastUtil.s("队友对你使用了 逃脱");
                }
                break;
            case 3: {
                // Types 3 and 4 open their dialog only for the actor or a teammate, and only when
                // the action has a card extension.
                boolean isSameGroup = CatGameManager.getInstance().isSameTeam(catBean, "" + action.getCurrentGamer());
                if (isSelf || isSameGroup) {
                    CatCardTouKanDialog touKanDialog = new CatCardTouKanDialog();
                    if (cardExt != null) {
                        touKanDialog.showCards(getChildFragmentManager(), cardExt.getCards(), CatGameManager.getInstance().getRemainingTime(action));
                    }
                }
                break;
            }
            case 4: {
                boolean isSameTeam = CatGameManager.getInstance().isSameTeam(catBean, "" + action.getCurrentGamer());
                if (isSelf || isSameTeam) {
                    CatCardNearDialog nearDialog = new CatCardNearDialog();
                    if (cardExt != null) {
                        nearDialog.showWithMessage(getChildFragmentManager(), "" + cardExt.getPos(), CatGameManager.getInstance().getRemainingTime(action));
                    }
                }
                break;
            }
            // Types 5 and 6 play the table effect for everyone. Other players' plays also make one
            // more playSound call for the type.
            case 5:
                if (!isSelf) {
                    CatGameManager.getInstance().playSound(5);
                }
                if (cardShow != null) {
                    cardShow.daoLuanOrModiEffect(5);
                }
                break;
            case 6:
                if (!isSelf) {
                    CatGameManager.getInstance().playSound(6);
                }
                if (cardShow != null) {
                    cardShow.daoLuanOrModiEffect(6);
                }
                break;
            // Types 9–13 open the target guide for the actor only, with the card type as the guide
            // type.
            case 9:
                if (isSelf) {
                    showSelectGamerGuide(catBean, 9);
                }
                break;
            case 10:
                if (isSelf) {
                    showSelectGamerGuide(catBean, 10);
                }
                break;
            case 11:
                if (isSelf) {
                    showSelectGamerGuide(catBean, 11);
                }
                break;
            case 12:
                if (isSelf) {
                    showSelectGamerGuide(catBean, 12);
                }
                break;
            case 13:
                if (isSelf) {
                    showSelectGamerGuide(catBean, 13);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示游戏战报弹窗
     */
    public final void showMilitaryDialog(final CatOver catOver){
        // Any tip is cancelled and forgotten, sound 103 plays, and an older report dialog is
        // replaced.
        if (tipDialog != null) {
            tipDialog.cancelAndDismiss();
            tipDialog = null;
        }
        CatGameManager.getInstance().playSound(103);
        if (militaryDialog != null) {
            militaryDialog.dismissAllowingStateLoss();
            militaryDialog = null;
        }
        militaryDialog = CatMilitaryDialog.newInstance(catOver);
        // Shown on the top activity from AppManager, not on this fragment's child manager. Its
        // callback applies the returned bean to the room and refreshes the hand.
        militaryDialog.show(AppManager.getAppManager().topActivity(), militaryDialog.getFragmentTag());
        militaryDialog.setCallback(bean -> {
            BombCatManager.obtain().updateRoom(bean);
            refreshCards(bean);
        });
    }

    @Override
    public void onCatOver(final CatOver catOver) {
        if (catOver == null) {
            return;
        }
        LogUtils.e(TAG, "pushGameOverListener------>" + catOver.toString());
        // Gifts are enabled only for unseated viewers, and the game is marked not started before
        // any dialog work.
        if (ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
            GiftManager.getInstance().setActive(false);
        } else {
            GiftManager.getInstance().setActive(true);
        }
        ChatRoomGameManager.getInstance().setGameStarted(false);
        if (aiDialog != null && aiDialog.isShowing()) {
            aiDialog.dismissAllowingStateLoss();//立即（异步）将界面弹窗关闭
            aiDialog = null;
        }
        // The mode change is applied with the push type before the dialogs are chosen.
        BombCatManager.obtain().onModeChanged(catOver.getPushType());
        if (catOver.getPushType() == 1) {
            // Push type 1 with a tip showing: the tip shows its failed state first, and its
            // callback opens the report.
            if(tipDialog != null && tipDialog.isShowing()){
                tipDialog.showEscapeFailed(new ActionCallback() {
                    @Override
                    public void execute() {
                        tipDialog.cancelAndDismiss();
                        tipDialog = null;
                        showMilitaryDialog(catOver);
                    }
                });
            }else if(CatGameManager.getInstance().isPaused()) {
                // Paused game: it is unpaused and a mode-4 tip runs before the report. If this
                // fragment isn't added, the report never shows on this path.
                CatGameManager.getInstance().setPaused(false);
                if(tipDialog == null){
                    tipDialog = new CatCardTipDialog();
                }
                if (isAdded()) {
                    tipDialog.showWithListener(getChildFragmentManager(), 4, new ActionCallback() {
                        @Override
                        public void execute() {
                            if(tipDialog != null) {
                                tipDialog.cancelAndDismiss();
                                tipDialog = null;
                            }
                            showMilitaryDialog(catOver);
                        }
                    });
                }
            } else {
                showMilitaryDialog(catOver);
            }
        } else {
            showMilitaryDialog(catOver);
        }
        // reset(1) runs right away, before any deferred tip callback opens the report.
        CatGameManager.getInstance().reset(1);
    }

    public void showCardActionDesc(CatBean catBean, CatCard card) {
        // Only types 8 and 7 have a text (direction changed, turn skipped). Other types leave the
        // table description as it was.
        if (catBean.getAction() != null && card != null) {
            String desc;
            if (card.getcType() == 8) {
                desc = "出牌方向发生了改变";
            } else if (card.getcType() == 7) {
                desc = "已跳过这个回合";
            } else {
                desc = "";
            }
            if (cardShow != null && !TextUtils.isEmpty(desc)) {
                cardShow.updateCardActionDesc(desc);
            }
        }
    }

    @Override
    public void onChatRoomInfo(ChatRoomInfo chatRoomInfo) {
        // The base handling runs first. A null info stops here, so nothing below is reset.
        super.onChatRoomInfo(chatRoomInfo);
        if (chatRoomInfo == null) {
            return;
        }
        // A room id of 0 is used when the info has no room object.
        roomId = chatRoomInfo.getRoom() != null ? chatRoomInfo.getRoom().getId() : 0L;
        onGameSetChanged();
        if (ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
            GiftManager.getInstance().setActive(false);
        } else {
            GiftManager.getInstance().setActive(true);
        }
        onChatRoomInfoUpdated(chatRoomInfo);
        refreshSeatVisibility();
        updateBombCatUI();

        // Saves the room id and game type 4 under keys built from the user id, then passes the
        // same values to the game managers.
        MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);
        MmkvHelper.saveInt(UserSession.getHxUserId() + "_GameType", 4);
        ChatRoomGameManager.getInstance().setGameType("4");
        CatGameActions.getInstance().setGameId(roomId);

        //炸猫的界面逻辑现在需要按照牌局是否开始进行处理
        CatGameActions.getInstance().roomSnap(new CatGameListener() {
            @Override
            public void onCatData(CatBean catBean) {
                // The snapshot is applied and the UI refreshed. updateBombCatUI already ran above,
                // so setupGame skips it on this path.
                setupGame(catBean, true, true);
                // Same AI dialog logic as onCatRoomInfo for state 4. Here the show call has no try
                // block.
                if (BombCatManager.obtain().getSelfState().getState() != 4) {
                    if (aiDialog != null && aiDialog.isShowing()) {
                        aiDialog.dismissAllowingStateLoss();
                    }
                } else {
                    //死亡等待复活
                    if (flyImage != null && animLayout != null) {
                        animLayout.removeView(flyImage);
                        flyImage = null;
                    }
                    if (aiDialog == null) {
                        aiDialog = new CatCardAIDialog();
                    } else if (aiDialog != null && aiDialog.isShowing()) {
                        return;
                    }
                    if (DoubleClickCheck.isFastDoubleClick()) {
                        return;
                    }
                    // Like onCatRoomInfo, this call checks that the fragment is added.
                    if (!aiDialog.isAdded() && isAdded()) {
                        aiDialog.show(getChildFragmentManager(), "CatCardAIDialog");
                    }
                }
            }

            @Override
            public void onError(long errCode, String errMsg) {
                LogUtils.i(TAG, "RoomSnap: code = " + errCode + ", msg = " + errMsg);
            }

            @Override
            public void onCatSyncData(CatSyncGameData catSyncData) {
            }
        });

        // Runs right away, without waiting for the snapshot reply.
        handleMatchState(chatRoomInfo);
    }

    public final void handleMatchState(ChatRoomInfo chatRoomInfo) {
        // A saved match state takes priority over the room's own match fields.
        String matchStateJson = MmkvHelper.getStringOrDefault("match_state", "");
        if (!TextUtils.isEmpty(matchStateJson)) {
            try {
                // The key is cleared before parsing, so a saved state is used once even if parsing
                // fails. Parse errors close both match dialogs.
                MmkvHelper.saveString("match_state", "");
                GameMatchState gameMatchState = new GsonBuilder().create().fromJson(matchStateJson, GameMatchState.class);
                if (gameMatchState != null) {
                    MatchManager.getInstance().dismissMatchDialog();
                    MatchManager.getInstance().onMatchMessage("9501", gameMatchState);
                } else {
                    MatchManager.getInstance().dismissMatchDialog();
                    MatchManager.getInstance().dismissResultDialog();
                }
            } catch (Exception e) {
                MatchManager.getInstance().dismissResultDialog();
                MatchManager.getInstance().dismissMatchDialog();
                e.printStackTrace();
            }
        } else if (chatRoomInfo.getRoom() != null) {
            RoomModelBean roomModel = chatRoomInfo.getRoom().getRoomModel();
            if (roomModel != null) {
                // Match status 1 with at least one listed user rebuilds the state from the room
                // model and sends it as message "9501". Otherwise both dialogs close.
                if (roomModel.getMatchStatus() == 1 && roomModel.getMatch_user_list() != null &&
                        roomModel.getMatch_user_list().size() > 0) {
                    GameMatchState gameMatchState = new GameMatchState();
                    gameMatchState.setModel_type(roomModel.getModelType());
                    gameMatchState.setRoom_id(roomId);
                    gameMatchState.setGid(roomModel.getGameId());
                    gameMatchState.setUser_id(roomModel.getGameHostId());
                    if (roomModel.getMatch_user_list() != null) {
                        gameMatchState.setUser_list(roomModel.getMatch_user_list());
                    }
                    MatchManager.getInstance().dismissMatchDialog();
                    MatchManager.getInstance().onMatchMessage("9501", gameMatchState);
                } else {
                    MatchManager.getInstance().dismissMatchDialog();
                    MatchManager.getInstance().dismissResultDialog();
                }
            } else {
                MatchManager.getInstance().dismissMatchDialog();
                MatchManager.getInstance().dismissResultDialog();
            }
        }
    }

    public final void setupGame(CatBean catBean, boolean applySnapshot, boolean refresh) {
        // Callers pass applySnapshot true only from onChatRoomInfo. The others apply or update the
        // room themselves before calling.
        if (applySnapshot) {
            BombCatManager.obtain().applySnapshot(catBean);
        }
        if (refresh) {
            // Without a snapshot applied here, the layouts are recomputed from the current mode
            // and status.
            if (!applySnapshot) {
                updateBombCatUI();
            }
            CatgRoom room = catBean.getgRoom();
            int loadState = BombCatManager.obtain().getRoomStatus();
            // Status 2 with a room object starts the game UI. Any other status clears the
            // animation layer, resets the table and hides the table and hand.
            if (room != null && loadState == 2) {
                startGameUI(catBean);
            } else {
                ChatRoomGameManager.getInstance().setGameStarted(false);
                if (animLayout != null) {
                    animLayout.removeAllViews();
                }
                if (cardShow != null) {
                    cardShow.setOutCardRes(0);
                    cardShow.updateCardPercent(0);
                    cardShow.setVisibility(View.GONE);
                }
                if (cardList != null) {
                    cardList.setVisibility(View.GONE);
                }
            }
        }

        // On every call, the game model and type are copied to CatGameManager and MatchManager,
        // whether or not the UI refreshed.
        CatGameManager.getInstance().setMaxPlayers(BombCatManager.obtain().getGameModel());
        CatGameManager.getInstance().setTurnIndex(BombCatManager.obtain().getGameType().getValue());
        MatchManager.getInstance().setState(BombCatManager.obtain().getGameModel());

        // The start button, seal state and gift state are updated last.
        updateGameView(catBean, refresh);
    }

    public final void startGameUI(CatBean catBean) {
        // Clears the substitute. The refreshGameStatus call at the end may set it again for a dead
        // user.
        gamePlayer = null;
        if (listener != null) {
            listener.onMicStateChanged(false);//关闭麦克风
        }
        readyLayout.setVisibility(View.GONE);
        gamingLayout.setVisibility(View.VISIBLE);
        GiftManager.getInstance().setActive(false);
        ChatRoomGameManager.getInstance().setGameStarted(true);
        MatchManager.getInstance().dismissResultDialog();
        MatchManager.getInstance().dismissMatchDialog();
        if (cardShow != null) {
            cardShow.setVisibility(View.VISIBLE);
            cardShow.gameStartListener(catBean);
        }
        if (cardList != null) {
            // The hand listener is attached before refreshCards, and clicks are turned back on
            // after it, so a read-only substitute view ends up clickable here.
            cardList.setCatCardListListener(this);
            refreshCards(catBean);
            cardList.updateRVClick(true);
        }

        // Recomputes the hand status from seating after the cards are drawn.
        refreshGameStatus(catBean);
    }

    public final void updateGameView(CatBean bean, boolean refresh) {
        // Runs the setup checks on refresh or whenever the status isn't 2, so in-game room pushes
        // skip them.
        int loadState = BombCatManager.obtain().getRoomStatus();
        if (refresh || loadState != 2) {
            refreshStartButton();
            ChatRoomInfo info = getRoomInfo();
            // Four-person mode, state other than 4, status 1 and sealed seats: the seats are
            // unsealed, the microphone is turned on and both layouts are hidden.
            if (info != null && info.buildRoomModel() == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT &&
                    BombCatManager.obtain().getSelfState().getState() != 4 &&
                    loadState == 1 && ChatRoomSeatManager.getInstance().getSealed()) {
                ChatRoomSeatManager.getInstance().setSealed(false);
                if (listener != null) {
                    LogUtils.e("==============>initBombCatUI");
                    listener.onMicStateChanged(true);//开启麦克风
                }
                readyLayout.setVisibility(View.GONE);
                gamingLayout.setVisibility(View.GONE);
            }
            if (seatListView != null) {
                seatListView.notifyDataChanged();
            }
        }
        // Gifts are enabled only for users not seated as guests.
        if (ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
            GiftManager.getInstance().setActive(false);
        } else {
            GiftManager.getInstance().setActive(true);
        }
    }

    public final void refreshSeatsAction(CatAction action) {
        // A null action is ignored.
        if (action == null) {
            return;
        }
        // Every act code goes to onPartyChanged, but seat info is refreshed only for 1010001, over
        // fixed indexes 0–5. Exceptions from the lookups or the cast are printed and stop the loop
        // only.
        BombCatManager.obtain().onPartyChanged(action.getActCode());
        if (action.getActCode() == 1010001) {
            try {
                if (seatListView != null) {
                    for (int i = 0; i < 6; i++) {
                        SeatView4GamingCatGame seatView = (SeatView4GamingCatGame) seatListView.findView(i);
                        if (seatView != null) {
                            seatView.refreshActionInfo(action);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showExchangeTips(SeatExchangeTipsEntity exchangeTipsEntity) {
        // Closes the exchange dialog, then toasts the tip text unless it is empty.
        if (exchangeDialog != null) {
            exchangeDialog.dismissAllowingStateLoss();
            exchangeDialog = null;
        }
        if (exchangeTipsEntity != null && !StringUtils.isEmptyOrNullStr(exchangeTipsEntity.getText())) {
            ToastUtil.s(exchangeTipsEntity.getText());
        }
    }

    public void showExchangeDialog(SeatExchangeEntity exchangeEntity, boolean isInitiator) {
        // Replaces any open exchange dialog. A new one is shown only while this fragment is added
        // and an entity is given.
        if (exchangeDialog != null) {
            exchangeDialog.dismissAllowingStateLoss();
            exchangeDialog = null;
        }
        if (isAdded() && exchangeEntity != null) {
            exchangeDialog = ExchangeSeatDialogFragment.newInstance(exchangeEntity, isInitiator);
            exchangeDialog.show(getChildFragmentManager(), exchangeDialog.getFragmentTag());
        }
    }

    public void dismissExchangeDialog(SeatExchangeTipsEntity exchangeTips) {
        // Closes and forgets the open exchange dialog, if there is one.
        if (exchangeDialog != null) {
            exchangeDialog.dismissAllowingStateLoss();
            exchangeDialog = null;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    @Override
    public boolean isCoverEnabled() {
        // Turns the base cover off for this fragment.
        return false;
    }
    //endregion
}
