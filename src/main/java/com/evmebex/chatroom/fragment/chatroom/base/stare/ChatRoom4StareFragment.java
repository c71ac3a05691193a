/*
 * Runs a multiplayer card game inside a chat room by keeping the StareStateManager singleton in
 * step with the server and redrawing the screen from it. Pushed room info and actions arrive
 * through onStareRoomInfo and onStareAction; startup goes through onRoomInfoLoaded, then either
 * enterGame or a snapshot via onAuthFailed. Both paths merge data into the shared state, then
 * redraw the hand (pokeLayout), the table cards (outPokeLayout) and up to five seat views. Player
 * input works the other way: card taps lift or lower pooled card views, and the tool buttons read
 * which cards are lifted from their bottom margins and send them with curRound through
 * GameRequestSender. Card views are built once and indexed by card id, so ids must fall in 1..108,
 * and curRound decides which incoming actions are new enough to drive the game flow.
 */
package com.evmebex.chatroom.fragment.chatroom.base.stare;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.game.stare.StareActDealData;
import com.evmebex.android.game.stare.StareActExpressData;
import com.evmebex.android.game.stare.StareActExt;
import com.evmebex.android.game.stare.StareActGameOverData;
import com.evmebex.android.game.stare.StareActNextData;
import com.evmebex.android.game.stare.StareActSpecialData;
import com.evmebex.android.game.stare.StareAction;
import com.evmebex.android.game.stare.StareActionData;
import com.evmebex.android.game.stare.StareBean;
import com.evmebex.android.game.stare.StareDesktop;
import com.evmebex.android.game.stare.StareGamer;
import com.evmebex.android.game.stare.StareOption;
import com.evmebex.android.game.stare.StarePlayer;
import com.evmebex.android.game.stare.StarePokerDeck;
import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.android.game.stare.StareRoom;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.fragment.chatroom.game.ChatRoom4GameFragment;
import com.evmebex.chatroom.game.GameVoiceHelper;
import com.evmebex.chatroom.game.popup.GameInputWindow;
import com.evmebex.chatroom.game.popup.GamePanelWindow;
import com.evmebex.chatroom.game.stare.GameLogic.GameProcess.StareGameProcessEnum;
import com.evmebex.chatroom.game.stare.views.ExtendGameView;
import com.evmebex.chatroom.game.stare.views.StareLeftSeatView;
import com.evmebex.chatroom.game.stare.views.StareOutcardPokerSelect;
import com.evmebex.chatroom.game.stare.views.StareOwnerSeatView;
import com.evmebex.chatroom.game.stare.views.StareRightSeatView;
import com.evmebex.chatroom.game.stare.views.StareToolsView;
import com.evmebex.chatroom.widgets.SeatsLayoutCoverAnim4Stare;
import com.valrodex.android.game.cards.bean.GameDanmuBean;
import com.valrodex.android.game.cards.views.GameMoreToolsView;
import com.valrodex.android.game.danmu.StareDanmuView;
import com.valrodex.android.game.input.GameFloatingInputKeyboard;
import com.valrodex.android.game.poker.dialog.PokerGamePromptDialogFragment;
import com.valrodex.android.game.poker.dialog.PokerRoomInfoWindow;
import com.valrodex.android.game.stare.dialog.StareExtendGameDialogFragment;

import app.game.cat.anim.CatAnimController;
import game.api.GameApiManager;
import game.api.dispatch.StareManager;
import game.api.listener.StareEventListener;
import game.api.listener.StareGameListener;
import app.game.doudizhu.GameSoundHelper;
import app.game.doudizhu.GameRequestSender;
import app.game.doudizhu.StareStateManager;
import app.cache.MmkvHelper;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.game.control.ChatRoomGameManager;
import app.landlord.config.LandlordConfig;
import app.game.stare.StareListener;
import game.stare.process.GameProcessController;
import app.game.constants.GameConstants;
import app.stare.anim.LayoutHelper;
import stare.touch.PokerTouchListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.game.mvp.GamePresenter;
import app.chatroom.game.mvp.GamePresenterImpl;
import app.chatroom.game.mvp.GameView;
import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.velnedor.EmptyUtils;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat-room fragment for the stare card game. It draws the hand, the out-card area and up to five
 * seats from the shared StareStateManager, sends plays through GameRequestSender, and reacts to
 * pushed actions and room info.
 */
public class ChatRoom4StareFragment extends ChatRoom4GameFragment<GamePresenter>
        implements GameView<GamePresenter>,
        ChatRoomPresenterView.ChatRoomSeatListener,
        StareEventListener,
        GamePanelWindow.SendCallback {

    /**
     * Read only in onDestroy: when true the voice session is stopped there. The close button
     * clears it before onBackPressed, so leaving through that button keeps the voice session
     * running.
     */
    public boolean stopVoiceOnDestroy = true;

    /**
     * Debug controls that are shown only when AppUtils.isDebugable() is true (see initWidgets).
     * Clicks on them send GM codes or a typed GM command from onViewClick.
     */
    public TextView debugText;
    public TextView debugText1;
    public TextView debugText2;
    public TextView debugText3;
    public TextView roomIdText;
    /**
     * Holds the GM command text that debugText2 sends; an empty or blank value only produces a
     * prompt toast.
     */
    public EditText inputText;
    public RelativeLayout rootLayout;

    public ImageView loadingImage;
    public ImageView loadingAnimView;

    public ImageView voiceButton;
    public ImageView micButton;
    public ImageView musicButton;

    /**
     * Local mirror of whether automatic play (entrust) is on. setHosting and
     * stareListener.onStateChange write it. It decides the entrust request value (1 or 2), the
     * hosting button drawable and whether noHostingButton is shown.
     */
    public boolean hosting = false;
    public StareDanmuView danmuView;
    public StareToolsView toolsView;
    /**
     * Chat popup created in initWidgets; it receives shortcut phrases, typed input and
     * message-list refreshes, and its send callback is the send method below.
     */
    public GamePanelWindow chatPanel;
    /**
     * Set true when the owner seat reports an action end and reset to false when a new round
     * action arrives. While it is true, the exit menu shows prompt type 2 (with the remaining
     * scene count) instead of type 1 or 9.
     */
    public boolean waitingConfirm = false;
    /**
     * True only while a 201002 action has put the no-afford image on noHostingButton during the
     * local player's turn. While it is true and hosting is off, taps on noHostingButton are
     * ignored.
     */
    public boolean noHostingPending = false;
    /**
     * Highest round number accepted so far, -1 before any. It is sent with every play, snapshot
     * and out-card selection, and isNewRound compares incoming rounds with it, so an action from
     * an older or equal round updates shared state but does not drive seats or the game flow.
     */
    public int curRound = -1;

    public LinearLayout loadingLayout;//加载动画：
    public LinearLayout infoLayout;//牌局信息：
    public ImageView gameLogo;//游戏Logo
    public TextView pointsText;//积分
    public TextView inningsText;//局数
    public TextView cappedText;//封顶
    public RelativeLayout mainLayout;//游戏正式视图：
    public RelativeLayout gameLayout;
    public RelativeLayout pokeLayout;//手牌模块：
    public RelativeLayout placeholderLayout;
    public RelativeLayout outPokeLayout;//吸附牌
    public RelativeLayout topLayout;//头部：
    public ImageButton closeButton;
    public ImageButton roomInfoButton;
    public ImageButton hostingButton;
    public ImageButton moreButton;
    public LinearLayout remainingLayout;
    public ImageView remainingImage;
    public TextView sceneText;
    public StareOutcardPokerSelect outcardSelect;
    public StareOwnerSeatView ownerSeat;
    public StareLeftSeatView leftCenterSeat;
    public StareLeftSeatView leftTopSeat;
    public StareRightSeatView rightTopSeat;
    public StareRightSeatView rightCenterSeat;
    public RelativeLayout bottomLayout;
    public ImageButton chatButton;
    public ImageView noHostingButton;
    public ImageView promptTipButton;
    public SeatsLayoutCoverAnim4Stare animLayout;
    public ImageView startView;
    public ExtendGameView extendGameView;

    /**
     * Card ids run from 1 to 108. The pool arrays below have 109 slots so an id can be used
     * directly as the index; slot 0 is never filled.
     */
    private final int maxCardCount = 108;
    /**
     * Horizontal step in pixels between hand cards, converted from the GameConstants.thirdLimit dp
     * value; smallCardSpacing is the narrower step used for the table deck.
     */
    public int cardSpacing;
    public int smallCardSpacing;
    /**
     * Created once in initHelpers, before createPokerViews attaches it to every card layout; it
     * lifts and lowers cards, toggles selection and sets card images.
     */
    public PokerTouchListener pokerTouchListener;
    public GameProcessController processController;

    /**
     * Hand card containers indexed by card id. A card counts as selected purely by its layout's
     * bottomMargin, so every selection check in this class compares margins instead of keeping a
     * separate set.
     */
    public RelativeLayout[] pokerLayouts = new RelativeLayout[maxCardCount + 1];
    /**
     * Image views indexed by card id, used to draw the table deck in snapshot handling; each is
     * detached from its old parent before it is added again.
     */
    public ImageView[] pokerImages = new ImageView[maxCardCount + 1];
    public ImageView[] pokerShadows = new ImageView[maxCardCount + 1];

    /**
     * Runs the delayed work of this fragment: the last-card check and the 25-second entry timeout.
     * onDestroy clears all of its callbacks so none of them run after the views are gone.
     */
    public final FragmentHandler handler = new FragmentHandler(this);

    static {
        new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    /**
     * Handler that holds the fragment only through a WeakReference, so delayed posts queued on it
     * do not keep a destroyed fragment reachable.
     */
    public static class FragmentHandler extends Handler {
        public final WeakReference<ChatRoom4StareFragment> fragmentRef;

        public FragmentHandler(ChatRoom4StareFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef.get() != null) {
                int what = msg.what;
            }
        }
    }


    public ChatRoom4StareFragment() {
        int halfScreenHeight = DeviceUtils.getScreenHeight() / 2;
        int halfDimen = ResUtil.getDimens(R.dimen.lyg_dp_50) / 2;
        ResUtil.getDimens(R.dimen.lyg_dp_50);
    }


    /**
     * Swaps the loading screen for the game view. Called for every new-round action except code
     * 101054, and directly from onRoomInfoLoaded when the room model status is not 1.
     */
    public final void showGameLayout() {
        loadingLayout.setVisibility(View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the three tool buttons (pass, prompt, play). All three read selection state from the
     * margins of the pooled hand card layouts, and the play and pass actions send curRound with
     * the request.
     */
    public final StareToolsView.PokerToolsListener toolsListener = new StareToolsView.PokerToolsListener() {
        @Override
        public void onNoOutClicked() {
            // Passing sends playCards with an empty id list. On success it hides a leftover
            // no-afford button while not hosting and, once dealing is finished, lowers every
            // attached hand card so no selection carries into the next turn.
            GameRequestSender.getInstance().playCards(curRound, new ArrayList<>(), new StareGameListener() {
                @Override
                public void onStareSnap(final StareBean bean) {
                    if (!hosting && noHostingButton.getVisibility() == View.VISIBLE) {
                        noHostingPending = false;
                        noHostingButton.setVisibility(View.GONE);
                    }
                    if (processController != null) {
                        if (processController.stageHelper != null) {
                            if (processController.stageHelper.dealFinished) {
                                final StareGamer gamer = StareStateManager.getSharedInstance().getGamerAt(0);
                                if (gamer != null) {
                                    List<StarePokers> myPokers = gamer.getMyPokers();
                                    if (myPokers != null) {
                                        for (int i = 0; i < myPokers.size(); i++) {
                                            StarePokers sp = myPokers.get(i);
                                            if (sp != null) {
                                                // Only cards whose layout is currently attached to a
                                                // parent are animated; pooled layouts not in the
                                                // hand are skipped.
                                                if (pokerLayouts[sp.getId()].getParent() != null) {
                                                    pokerTouchListener.animateCardLift(pokerLayouts[sp.getId()], false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(long code, String msg) {

                }
            });
        }

        @Override
        public void onPromptClicked() {
            if (processController != null) {
                if (processController.stageHelper != null) {
                    if (processController.stageHelper.dealFinished) {
                        final StareGamer gamer = StareStateManager.getSharedInstance().getGamerAt(0);
                        if (gamer != null) {
                            List<StarePokers> myPokers = gamer.getMyPokers();
                            if (myPokers != null) {
                                for (int i = 0; i < myPokers.size(); i++) {
                                    StarePokers sp = myPokers.get(i);
                                    if (sp == null) {
                                        // A null hand entry or missing next data ends the whole
                                        // scan, so later cards keep their current position.
                                        return;
                                    }
                                    final StareActNextData data = StareStateManager.getSharedInstance().getNextData();
                                    if (data == null) {
                                        return;
                                    }
                                    final StareActNextData.TipsDTO ts = data.getTips();
                                    if (ts != null) {
                                        List<StarePokers> pokers = ts.getPokers();
                                        if (pokers != null) {
                                            boolean isHaveKey = false;
                                            if (pokers != null) {
                                                // Linear search of the tip ids; isHaveKey becomes
                                                // true on the first id equal to the current hand
                                                // card.
                                                for (int j = 0; j < pokers.size(); j++) {
                                                    int id = pokers.get(j).getId();
                                                    if (id == myPokers.get(i).getId()) {
                                                        isHaveKey = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (pokerLayouts[sp.getId()].getParent() != null) {
                                                RelativeLayout.LayoutParams pokeParam = (RelativeLayout.LayoutParams) pokerLayouts[sp.getId()].getLayoutParams();
                                                if (isHaveKey) {
                                                    // The margin checks make the step idempotent: a card
                                                    // already lifted is not lifted again and a card
                                                    // already down is not lowered again. Each lift also
                                                    // schedules checkLastCard.
                                                    if (pokeParam.bottomMargin == DensityUtil.dip2px(LandlordConfig.offset)) {
                                                        pokerTouchListener.animateCardLift(pokerLayouts[sp.getId()], true);
                                                        checkLastCard();
                                                    }
                                                } else {
                                                    if (pokeParam.bottomMargin == DensityUtil.dip2px(LandlordConfig.bottomOffset)) {
                                                        pokerTouchListener.animateCardLift(pokerLayouts[sp.getId()], false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onOutClicked() {
            if (processController != null && processController.pokerDealer != null && processController.stageHelper != null && pokerLayouts != null && pokerLayouts.length != 0) {
                List<Integer> data = new ArrayList<>();
                if (processController.stageHelper.dealFinished) {
                    StareStateManager stateUtil = StareStateManager.getSharedInstance();
                    StareGamer gamer;
                    gamer = stateUtil.getGamerAt(0);
                    if (gamer != null) {
                        List<StarePokers> myPokers = gamer.getMyPokers();
                        if (myPokers != null) {
                            for (int i = 0; i < myPokers.size(); i++) {
                                StarePokers sp = myPokers.get(i);
                                if (sp != null) {
                                    if (pokerLayouts[sp.getId()].getParent() != null) {
                                        RelativeLayout.LayoutParams pokeParam = (RelativeLayout.LayoutParams) pokerLayouts[sp.getId()].getLayoutParams();
                                        if (pokeParam != null) {
                                            if (pokeParam.bottomMargin == DensityUtil.dip2px(LandlordConfig.bottomOffset)) {
                                                //已选中：加入出牌合集：
                                                data.add(sp.getId());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (data.size() == 0) {
                    ToastUtil.showToast("请选择要出的牌");
                } else {
                    LogUtils.e("======curRound======" + curRound);
                    GameRequestSender.getInstance().playCards(curRound, data, new StareGameListener() {
                        @Override
                        public void onStareSnap(final StareBean bean) {
                            if (toolsView != null) {
                                toolsView.closeToolsView();
                            }
                        }

                        @Override
                        public void onError(long code, String msg) {
                            // Only error code 102003 shows the server message to the user; every
                            // other failure is silent.
                            if (code == 102003) {
                                ToastUtil.showToast(msg);
                            }

                        }
                    });
                }
            }
        }
    };

    /**
     * Handlers for the more-menu actions; onViewClick also calls them directly for the music, mic,
     * voice and more buttons.
     */
    public GameMoreToolsView.GameMoreViewListener moreToolsListener = new GameMoreToolsView.GameMoreViewListener() {
        @Override
        public void onExit() {
            if (waitingConfirm) {
                showGamePrompt(2);
            } else if (StareStateManager.getSharedInstance().getTurn().intValue() == 2) {
                showGamePrompt(9);
            } else {
                showGamePrompt(1);
            }
        }

        @Override
        public void onMic() {
            StarePlayer player = StareStateManager.getSharedInstance().findPlayer(UserSession.getHxUserIdAsLong());
            if (player != null) {
                requestMicToggle(player.getMicrophone() == 1, player.getMicrophone() != 1);
            }
        }

        @Override
        public void onVoice() {
            toggleVoiceVolume();
            updateMediaIcons();
        }

        @Override
        public void onMusic() {
            GameVoiceHelper helper = GameVoiceHelper.newInstance(2);
            helper.show(getChildFragmentManager(), "GameVoiceHelper");
            helper.setListener(() -> {
                playBgm("doudizhu_music", "/assets/doudizhu.aac");
                updateMediaIcons();
            });
            playBgm("doudizhu_music", "/assets/doudizhu.aac");
        }

        @Override
        public void onNoMore() {

        }
    };

    /**
     * After GameConstants.durationMillis, so that lift animations have settled and margins are
     * final, rebuilds the shared selected-card list from hand cards whose bottomMargin equals
     * GameConstants.liftedMargin. If exactly one card is selected, the remain count is 0 and that
     * card's point is 15 or 16, a warning toast appears. Example: one lifted card with point 16
     * and remain 0 shows it; two lifted cards never do.
     */
    public void checkLastCard() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The shared list is cleared first so it holds only the current selection;
                // onStareAction later overwrites the same list with the table deck.
                StareStateManager.getSharedInstance().getPokers().clear();
                StareGamer gamer;
                StareStateManager stateUtil = StareStateManager.getSharedInstance();
                gamer = stateUtil.getGamerAt(0);
                if (gamer != null) {
                    List<StarePokers> pokers = gamer.getMyPokers();
                    if (pokers != null) {
                        for (int i = 0; i < pokers.size(); i++) {
                            StarePokers sp = pokers.get(i);
                            if (sp != null) {
                                if (pokerLayouts[sp.getId()].getParent() != null) {

                                    RelativeLayout.LayoutParams pokeParam = (RelativeLayout.LayoutParams) pokerLayouts[sp.getId()].getLayoutParams();
                                    if (pokeParam != null) {
                                        if (pokeParam.bottomMargin == DensityUtil.dip2px(GameConstants.liftedMargin)) {
                                            StareStateManager.getSharedInstance().getPokers().add(sp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                LogUtils.e("===getRemainingList===" + StareStateManager.getSharedInstance().getPokers().size());
                if (StareStateManager.getSharedInstance().getPokers().size() == 1) {
                    final StareActExt stareActExt = StareStateManager.getSharedInstance().getActExt();
                    if (stareActExt != null) {
                        LogUtils.e("===stareActExt.getRemainPokerCount()===" + stareActExt.getRemainPokerCount());
                        LogUtils.e("===StareManager.getInstance().getRemainingList().get(0).getPoint()===" + StareStateManager.getSharedInstance().getPokers().get(0).getPoint());
                        if (stareActExt.getRemainPokerCount() == 0 && (StareStateManager.getSharedInstance().getPokers().get(0).getPoint() == 15 || StareStateManager.getSharedInstance().getPokers().get(0).getPoint() == 16)) {
                            ToastUtil.showToast("小心剩单王，单王不可单出");
                        }
                    }
                }
            }
        }, GameConstants.durationMillis);
    }

    /**
     * The order matters: initHelpers creates pokerTouchListener before createPokerViews attaches
     * it to every card. It is called from initWidgets after pokeLayout and outPokeLayout are
     * found, because initHelpers clears both.
     */
    public final void initGameState() {
        initHelpers();
        createPokerViews();
    }


    /**
     * Converts the dp spacing constants to pixels and creates the touch listener and process
     * controller only when absent, so repeated calls reuse them; then it empties both card areas.
     */
    public final void initHelpers() {
        cardSpacing = DensityUtil.dip2px(GameConstants.thirdLimit);
        smallCardSpacing = DensityUtil.dip2px(GameConstants.fourthLimit);
        if (pokerTouchListener == null) {
            pokerTouchListener = new PokerTouchListener(this);
        }
        if (processController == null) {
            processController = new GameProcessController(this);
        }
        resetLayouts();
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void createPokerViews() {
        final CardClickListener clickListener = new CardClickListener();

        for (int i = 1; i <= maxCardCount; i++) {
            pokerLayouts[i] = new RelativeLayout(getContext());
            pokerLayouts[i].setMinimumWidth(DensityUtil.dip2px(GameConstants.firstLimit));
            pokerLayouts[i].setMinimumHeight(DensityUtil.dip2px(GameConstants.secondLimit));
            pokerLayouts[i].setOnClickListener(clickListener);
            pokerLayouts[i].setOnTouchListener(pokerTouchListener);

            pokerImages[i] = new ImageView(getContext());
            pokerImages[i].setMinimumWidth(DensityUtil.dip2px(48));
            pokerImages[i].setMinimumHeight(DensityUtil.dip2px(61));
            pokerShadows[i] = new ImageView(getContext());
            pokerShadows[i].setImageResource(R.drawable.poker_shadow);
        }
    }


    public final void resetLayouts() {
        clearPokerLayouts();
    }


    /**
     * One instance is shared by all card layouts; a click just hands the view to
     * pokerTouchListener.toggleCard, which flips its lifted state.
     */
    public class CardClickListener implements View.OnClickListener {
        public CardClickListener() {
        }

        @Override
        public void onClick(View v) {
            pokerTouchListener.toggleCard(v);
        }
    }

    @Override
    public void onBeforeExit() {
        super.onBeforeExit();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public String getFragmentTag() {
        return ChatRoom4StareFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_stare;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        this.loadingLayout = (LinearLayout) this.findViewById(R.id.ll_poker_loading);
        this.infoLayout = (LinearLayout) this.findViewById(R.id.ll_info);
        this.gameLogo = (ImageView) this.findViewById(R.id.iv_game_logo);
        this.pointsText = (TextView) this.findViewById(R.id.tv_points);
        this.inningsText = (TextView) this.findViewById(R.id.tv_innings);
        this.cappedText = (TextView) this.findViewById(R.id.tv_poker_capped);
        this.loadingImage = (ImageView) this.findViewById(R.id.iv_loading);
        this.gameLogo.setImageResource(R.drawable.stare_logo);
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.rl_stare);
        this.gameLayout = (RelativeLayout) this.findViewById(R.id.rl_game);
        this.pokeLayout = (RelativeLayout) this.findViewById(R.id.rl_poke);
        this.placeholderLayout = (RelativeLayout) this.findViewById(R.id.rl_placeholder);
        this.outPokeLayout = (RelativeLayout) this.findViewById(R.id.rl_outPoke);
        this.topLayout = (RelativeLayout) this.findViewById(R.id.rl_top);
        this.closeButton = (ImageButton) this.findViewById(R.id.iBtn_close);
        this.roomInfoButton = (ImageButton) this.findViewById(R.id.iBtn_room_info);
        this.hostingButton = (ImageButton) this.findViewById(R.id.iBtn_hosting);
        this.moreButton = (ImageButton) this.findViewById(R.id.iBtn_more);
        this.remainingLayout = (LinearLayout) this.findViewById(R.id.ll_remaining_card_number);
        this.remainingImage = (ImageView) this.findViewById(R.id.iv_remaining_card_number);
        this.sceneText = (TextView) this.findViewById(R.id.tv_scene);
        this.leftCenterSeat = (StareLeftSeatView) this.findViewById(R.id.lsv_left_center);
        this.leftTopSeat = (StareLeftSeatView) this.findViewById(R.id.lsv_left_top);
        this.rightTopSeat = (StareRightSeatView) this.findViewById(R.id.lsv_right_top);
        this.rightCenterSeat = (StareRightSeatView) this.findViewById(R.id.lsv_right_center);
        this.bottomLayout = (RelativeLayout) this.findViewById(R.id.rl_bottom);
        this.chatButton = (ImageButton) this.findViewById(R.id.iBtn_chat);
        this.toolsView = (StareToolsView) this.findViewById(R.id.stare_tools_view);
        this.ownerSeat = (StareOwnerSeatView) this.findViewById(R.id.stare_owner_seatview);
        this.animLayout = (SeatsLayoutCoverAnim4Stare) this.findViewById(R.id.stare_anim_layout);
        this.startView = (ImageView) this.findViewById(R.id.iv_game_start);

        this.voiceButton = (ImageView) this.findViewById(R.id.game_more_voice);
        this.voiceButton.setOnClickListener(this);
        this.micButton = (ImageView) this.findViewById(R.id.game_more_mic);
        this.micButton.setOnClickListener(this);
        this.musicButton = (ImageView) this.findViewById(R.id.game_more_music);
        this.musicButton.setOnClickListener(this);
        this.outcardSelect = (StareOutcardPokerSelect) this.findViewById(R.id.stareOutcardPokerSelect);
        if (leftCenterSeat != null && leftTopSeat != null && ownerSeat != null && rightTopSeat != null && rightCenterSeat != null && animLayout != null) {
            // The seats are passed in the order left-center, left-top, owner, right-top,
            // right-center.
            animLayout.attach(leftCenterSeat, leftTopSeat, ownerSeat, rightTopSeat, rightCenterSeat);
        }
        danmuView = (StareDanmuView) this.findViewById(R.id.danmu_view);
        debugText = (TextView) this.findViewById(R.id.tv_text);
        debugText1 = (TextView) this.findViewById(R.id.tv_text_1);
        debugText2 = (TextView) this.findViewById(R.id.tv_text_2);
        debugText3 = (TextView) this.findViewById(R.id.tv_text_3);
        roomIdText = (TextView) this.findViewById(R.id.tv_roomID);
        inputText = (EditText) this.findViewById(R.id.ed_text);
        noHostingButton = (ImageView) this.findViewById(R.id.iBtn_no_hosting);
        promptTipButton = (ImageView) this.findViewById(R.id.iBtn_prompt_tip);
        rootLayout = (RelativeLayout) this.findViewById(R.id.root_view);
        loadingAnimView = (ImageView) this.findViewById(R.id.ivAnimLoading);
        // The owner seat reports action start and end, hosting changes and countdown tips through
        // stareListener.
        ownerSeat.setiPokerSeatListener(stareListener);
        if (toolsView != null) {
            toolsView.setOnPokerToolsListener(toolsListener);
        }
        chatPanel = new GamePanelWindow(getContext());
        chatPanel.setCallback(this);
        initGameState();
        // After this call pushed stare events start arriving at onStareRoomInfo and onStareAction,
        // so the card pool must already exist.
        GameApiManager.getInstance().setStareListener(this);
        CatAnimController.getInstance().setContainer(rootLayout);
        this.chatButton.setOnClickListener(this);

        this.debugText.setOnClickListener(this);
        this.debugText1.setOnClickListener(this);
        this.debugText2.setOnClickListener(this);
        this.debugText3.setOnClickListener(this);
        this.roomInfoButton.setOnClickListener(this);
        this.hostingButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.noHostingButton.setOnClickListener(this);
        //测试：
        final boolean isD = AppUtils.isDebugable();
        if (isD) {
            this.debugText.setVisibility(View.VISIBLE);
            this.debugText1.setVisibility(View.VISIBLE);
            this.debugText2.setVisibility(View.VISIBLE);
            this.debugText3.setVisibility(View.VISIBLE);
            this.roomIdText.setVisibility(View.VISIBLE);
            this.inputText.setVisibility(View.VISIBLE);
        } else {
            this.debugText.setVisibility(View.GONE);
            this.debugText1.setVisibility(View.GONE);
            this.debugText2.setVisibility(View.GONE);
            this.debugText3.setVisibility(View.GONE);
            this.roomIdText.setVisibility(View.GONE);
            this.inputText.setVisibility(View.GONE);
        }
        extendGameView = (ExtendGameView) this.findViewById(R.id.egv_game_view);
        // Commit on the extend view opens a selection dialog; choosing an item sends delayScene
        // for the local user with that item id and then closes the dialog.
        extendGameView.setOnCommitCallbackListener(() -> {
            StareExtendGameDialogFragment fragment = StareExtendGameDialogFragment.newInstance();
            fragment.show(this.getChildFragmentManager(), "stareExtendDialog");
            fragment.setOnSelectListener(itemId -> {
                GameRequestSender.getInstance().delayScene(UserSession.getHxUserIdAsLong(), itemId, null);
                fragment.dismissAllowingStateLoss();
            });
        });
        updateMediaIcons();
    }

    @Override
    public void onDestroy() {
        if (stopVoiceOnDestroy) {
            this.stopVoice();
        }
        handler.removeCallbacksAndMessages(null);
        StareStateManager.getSharedInstance().reset();
        StareManager.getInstance().release();
        ownerSeat.destroy();
        leftCenterSeat.destroy();
        leftTopSeat.destroy();
        rightTopSeat.destroy();
        rightCenterSeat.destroy();
        if (processController != null) {
            processController.refresh();
        }
        super.onDestroy();
        if (danmuView != null) {
            danmuView.destroy();
        }
    }

    @Override
    public void onViewClick(final View view) {
        final int vId = view.getId();
        if (vId == R.id.iBtn_close) {
            this.stopVoiceOnDestroy = false;
            this.onBackPressed();
        } else if (vId == R.id.iBtn_chat) {
            if (chatPanel != null) {
                chatPanel.showAbove(view);
            }
        } else if (vId == R.id.iBtn_room_info) {
            new PokerRoomInfoWindow(getContext())
                    .showStareRoomInfo(view, StareStateManager.getSharedInstance().getRoom());
        } else if (vId == R.id.iBtn_hosting || vId == R.id.iBtn_no_hosting) {

            // While the no-afford prompt is pending and hosting is off, tapping that button is
            // ignored; hosting and no-hosting clicks otherwise share one toggle.
            if (vId == R.id.iBtn_no_hosting && (noHostingPending && !hosting)) return;

            noHostingPending = false;
            // Entrust value 1 turns hosting on and 2 turns it off. The local state flips right
            // away without a reply listener, and pushed state changes later correct it through
            // onStateChange.
            GameRequestSender.getInstance().requestEntrust(UserSession.getHxUserIdAsLong(), !hosting ? 1 : 2, null);
            if (hosting) {
                setHosting(false);
            } else {
                setHosting(true);
            }
        } else if (vId == R.id.game_more_music) {
            //游戏音乐
            this.moreToolsListener.onMusic();
        } else if (vId == R.id.game_more_mic) {
            //麦
            this.moreToolsListener.onMic();
        } else if (vId == R.id.game_more_voice) {
            //语音
            this.moreToolsListener.onVoice();
        } else if (vId == R.id.iBtn_more) {
            this.moreToolsListener.onExit();

        } else if (vId == R.id.tv_text) {
            GameRequestSender.getInstance().sendGmCode(4, null);
        } else if (vId == R.id.tv_text_1) {
            // The label doubles as state: while it reads "暂停" a tap sends GM code 1 and relabels
            // it "继续"; any other label sends code 2 and restores "暂停".
            if (debugText1.getText().toString().trim().equals("暂停")) {
                GameRequestSender.getInstance().sendGmCode(1, null);
                debugText1.setText("继续");
            } else {
                GameRequestSender.getInstance().sendGmCode(2, null);
                debugText1.setText("暂停");
            }
        } else if (vId == R.id.tv_text_2) {
            if (inputText.getText().toString().trim().length() > 0) {
                // Sends the typed GM command; on reply the bean is merged into shared state and
                // the local hand is redrawn the same way a snapshot is, then dealing is marked
                // finished.
                GameRequestSender.getInstance().sendGmCommand(inputText.getText().toString().trim(), new StareGameListener() {
                    @Override
                    public void onStareSnap(final StareBean bean) {
                        StareStateManager.getSharedInstance().mergeBean(bean);
                        StareGamer gamer;
                        StareStateManager stateUtil = StareStateManager.getSharedInstance();
                        gamer = stateUtil.getGamerAt(0);
                        if (gamer != null) {
                            List<StarePokers> pokers = gamer.getMyPokers();
                            if (pokers != null) {
                                processController.refresh();
                                pokeLayout.removeAllViews();
                                // Cards are laid out left to right from a centered start: with
                                // start x0 and step s, three cards land at x0, x0+s and x0+2s.
                                int x = LayoutHelper.getCenteredX(getContext(), pokers.size(), true);
                                for (int i = 0; i < pokers.size(); i++) {
                                    StarePokers sp = pokers.get(i);
                                    if (sp != null) {
                                        RelativeLayout.LayoutParams pokeParams = LayoutHelper.createBottomLeftParams();
                                        pokeParams.leftMargin = x;
                                        // A View can have only one parent, so a pooled card layout
                                        // is emptied and detached before it is added to pokeLayout
                                        // again.
                                        if (pokerLayouts[sp.getId()].getParent() != null) {
                                            pokerLayouts[sp.getId()].removeAllViews();
                                            ((ViewGroup) pokerLayouts[sp.getId()].getParent()).removeView(pokerLayouts[sp.getId()]);
                                        }
                                        pokeLayout.addView(pokerLayouts[sp.getId()], pokeParams);
                                        ImageView pokeImage;
                                        pokeImage = new ImageView(getContext());
                                        pokerLayouts[sp.getId()].addView(pokeImage);
                                        pokerTouchListener.setPokerImage(pokeImage, sp.getPoint(), sp.getPattern());
                                        x = x + cardSpacing;
                                    }
                                }
                                processController.stageHelper.dealFinished = true;
                            }
                        }
                    }

                    @Override
                    public void onError(long code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
            } else {
                ToastUtil.showToast("请输入卡牌");
            }
        } else if (vId == R.id.tv_text_3) {
            GameRequestSender.getInstance().sendGmCode(5, null);
        } else {
            super.onViewClick(view);
        }
    }


    /**
     * Callbacks from the owner seat about turn actions, hosting state and countdown tips.
     */
    public final StareListener stareListener = new StareListener() {
        @Override
        public void onActionStart(final StareAction action) {
            if (toolsView != null) {
                toolsView.updateToolsAction(hosting, action);
            }
        }

        @Override
        public void onActionEnd(final StareAction action) {
            resetLayouts();
            waitingConfirm = true;
            if (toolsView != null) {
                toolsView.nextAction(action);
            }
        }

        @Override
        public void onStateChange(boolean isHosting) {
            hosting = isHosting;
            setHosting(isHosting);
            final StareAction action = StareStateManager.getSharedInstance().getAction();
            if (toolsView != null) {
                toolsView.updateToolsAction(hosting, action);
            }
        }

        @Override
        public void onCountdownTick(int tipResId) {
            if (tipResId == 0) {
                if (promptTipButton != null) {
                    promptTipButton.setVisibility(View.GONE);
                }
            } else {
                if (promptTipButton != null) {
                    promptTipButton.setImageResource(tipResId);
                    promptTipButton.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Type 1 updates seat profiles from players; any other type sets the match flag (room mode 2)
     * and updates seat actions from gamers. Index 0 is always the owner seat and index 1 the
     * right-center seat, and the others go around the table: with 5 players index 2 is right-top,
     * 3 left-top and 4 left-center. Player counts outside 2..5 update no seat, and nothing runs
     * without a room option.
     */
    public final void refreshSeats(final int type) {
        final StareAction action = StareStateManager.getSharedInstance().getAction();
        final StareOption option = StareStateManager.getSharedInstance().getRoomOption();
        if (null != option) {
            final boolean match = option.getMode() == 2;
            final StarePlayer player0 = StareStateManager.getSharedInstance().getPlayerAt(0);
            final StarePlayer player1 = StareStateManager.getSharedInstance().getPlayerAt(1);
            final StarePlayer player2 = StareStateManager.getSharedInstance().getPlayerAt(2);
            final StarePlayer player3 = StareStateManager.getSharedInstance().getPlayerAt(3);
            final StarePlayer player4 = StareStateManager.getSharedInstance().getPlayerAt(4);
            final StareGamer gamer0 = StareStateManager.getSharedInstance().getGamerAt(0);
            final StareGamer gamer1 = StareStateManager.getSharedInstance().getGamerAt(1);
            final StareGamer gamer2 = StareStateManager.getSharedInstance().getGamerAt(2);
            final StareGamer gamer3 = StareStateManager.getSharedInstance().getGamerAt(3);
            final StareGamer gamer4 = StareStateManager.getSharedInstance().getGamerAt(4);
            final int num = option.getPlayerCount();
            switch (num) {
                case 2: {
                    if (type == 1) {
                        this.ownerSeat.updateSeatView(player0);
                        this.rightCenterSeat.updateSeatView(player1);
                        break;
                    }
                    this.ownerSeat.setMatch(match);
                    this.rightCenterSeat.setMatch(match);
                    this.ownerSeat.updateSeatAction(gamer0, action);
                    this.rightCenterSeat.updateSeatAction(gamer1, action);
                    break;
                }
                case 3: {
                    if (type == 1) {
                        this.ownerSeat.updateSeatView(player0);
                        this.leftCenterSeat.updateSeatView(player2);
                        this.rightCenterSeat.updateSeatView(player1);
                        break;
                    }
                    this.ownerSeat.setMatch(match);
                    this.leftCenterSeat.setMatch(match);
                    this.rightCenterSeat.setMatch(match);
                    this.ownerSeat.updateSeatAction(gamer0, action);
                    this.leftCenterSeat.updateSeatAction(gamer2, action);
                    this.rightCenterSeat.updateSeatAction(gamer1, action);
                    break;
                }
                case 4: {
                    if (type == 1) {
                        this.ownerSeat.updateSeatView(player0);
                        this.leftCenterSeat.updateSeatView(player3);
                        this.leftTopSeat.updateSeatView(player2);
                        this.rightCenterSeat.updateSeatView(player1);
                        break;
                    }
                    this.ownerSeat.setMatch(match);
                    this.leftCenterSeat.setMatch(match);
                    this.leftTopSeat.setMatch(match);
                    this.rightCenterSeat.setMatch(match);
                    this.ownerSeat.updateSeatAction(gamer0, action);
                    this.leftCenterSeat.updateSeatAction(gamer3, action);
                    this.leftTopSeat.updateSeatAction(gamer2, action);
                    this.rightCenterSeat.updateSeatAction(gamer1, action);
                    break;
                }
                case 5: {
                    if (type == 1) {
                        this.ownerSeat.updateSeatView(player0);
                        this.leftCenterSeat.updateSeatView(player4);
                        this.leftTopSeat.updateSeatView(player3);
                        this.rightTopSeat.updateSeatView(player2);
                        this.rightCenterSeat.updateSeatView(player1);
                        break;
                    }
                    this.ownerSeat.setMatch(match);
                    this.leftCenterSeat.setMatch(match);
                    this.leftTopSeat.setMatch(match);
                    this.rightTopSeat.setMatch(match);
                    this.rightCenterSeat.setMatch(match);
                    this.ownerSeat.updateSeatAction(gamer0, action);
                    this.leftCenterSeat.updateSeatAction(gamer4, action);
                    this.leftTopSeat.updateSeatAction(gamer3, action);
                    this.rightTopSeat.updateSeatAction(gamer2, action);
                    this.rightCenterSeat.updateSeatAction(gamer1, action);
                    break;
                }
            }
            // The remaining-card image is refreshed from the shared extension data on every call,
            // whatever the type.
            final StareActExt stareActExt = StareStateManager.getSharedInstance().getActExt();
            if (stareActExt != null) {
                GameSoundHelper.getInstance().setPokerImage(remainingImage, stareActExt.getRemainPokerCount());
            }

        }

    }

    /**
     * Stops the voice session held by the base class; called from onDestroy unless the close
     * button cleared the flag.
     */
    public final void stopVoice() {
        this.stopVoiceSession();
    }


    @SuppressLint("CheckResult")
    public void requestMicToggle(final boolean isCurrentlyOn, boolean turnOn) {
        PermissionDialogHelper.requestAudioPermission(getActivity(),
                new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(boolean granted) {
                        if (!granted) return;
                        if (!isMicAutoOpen()) return;
                        callbackMicState(turnOn, new Function1<Boolean, Boolean>() {
                            // Reports the result with the opposite of the requested state and
                            // returns the same flag; callbackMicState changes the mic icon only
                            // when the callback returns true.
                            public Boolean handleResult(Boolean target) {
                                target.booleanValue();
                                reportMicToggle(target, !turnOn);
                                return target;
                            }

                            @Override
                            public Boolean invoke(Boolean target) {
                                handleResult(target);
                                return target;
                            }
                        });
                    }
                });
    }

    @Override
    public void showShortWords(List<String> list) {
        if (chatPanel != null) {
            chatPanel.setShortcutMessages(list);
        }
    }

    @Override
    public boolean isMicClosed(String userId) {
        LogUtils.e("miclog", "执行操作之前, isSoundOpen: " + StareStateManager.getSharedInstance().isMicrophoneOn(userId));
        return !StareStateManager.getSharedInstance().isMicrophoneOn(userId);
    }

    @Override
    public boolean canRefresh(boolean enabled) {
        return super.canRefresh(enabled);
    }

    @Override
    public void onInputTouched(String text) {
        GameInputWindow inputWindow = new GameInputWindow(getContext());
        inputWindow.setKeyboardCallback(new GameFloatingInputKeyboard.InputCallback() {
            @Override
            public void onConfirm(@NonNull String content) {
                if (chatPanel != null) {
                    chatPanel.setInputText(content);
                }
                inputWindow.dismiss();
            }

            @Override
            public void onCancel() {
                inputWindow.dismiss();
            }
        });
        inputWindow.showWithFocus(mainLayout, text);
    }

    @Override
    public void onSpeakingUsers(final List<String> users) {
        super.onSpeakingUsers(users);
        this.ownerSeat.updateSeatViewSpeaking(false);
        this.leftCenterSeat.updateSeatViewSpeaking(false);
        this.leftTopSeat.updateSeatViewSpeaking(false);
        this.rightTopSeat.updateSeatViewSpeaking(false);
        this.rightCenterSeat.updateSeatViewSpeaking(false);
        if (null != users) {
            for (int i = 0; i < users.size(); ++i) {
                final long uID = Long.parseLong(users.get(i));
                final int index = StareStateManager.getSharedInstance().findGamerIndex(uID);
                if (index == 0) {
                    this.ownerSeat.updateSeatViewSpeaking(true);
                }
                final StareOption option = StareStateManager.getSharedInstance().getRoomOption();
                if (null != option) {
                    final int num = option.getPlayerCount();
                    switch (num) {
                        case 2: {
                            if (index == 1) {
                                this.rightCenterSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            break;
                        }
                        case 3: {
                            if (index == 1) {
                                this.rightCenterSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            if (index == 2) {
                                this.leftCenterSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            break;
                        }
                        case 4: {
                            if (index == 1) {
                                this.rightCenterSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            if (index == 2) {
                                this.leftTopSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            if (index == 3) {
                                this.leftCenterSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            break;
                        }
                        case 5: {
                            if (index == 1) {
                                this.rightCenterSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            if (index == 2) {
                                this.rightTopSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            if (index == 3) {
                                this.leftTopSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            if (index == 4) {
                                this.leftCenterSeat.updateSeatViewSpeaking(true);
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public GamePresenter createPresenter() {
        return new GamePresenterImpl(this);
    }

    @Override
    public void hidePopups() {
        super.hidePopups();
        if (chatPanel.isShowing()) {
            chatPanel.dismiss();
        }
    }

    /**
     * Only the latest prompt is kept; showGamePrompt dismisses it before creating a new one.
     */
    public PokerGamePromptDialogFragment promptDialog;

    /**
     * For type 2 the dialog gets the remaining scene count, maxScene minus currentScene (10 and 7
     * give 3); other types pass 0. On confirm, ready is cleared first. Types 1, 2 and 6 send
     * exitGame, while type 4 does not. Types 1, 2, 4 and 6 finish and re-enter the chat room by
     * oID only if the room is known. Types 3 and 7 just finish. Type 9 finishes only after
     * exitGame succeeds.
     */
    public final void showGamePrompt(final int type) {
        if (promptDialog != null) {
            promptDialog.dismissPrompt();
        }
        int x = 0;
        if (type == 2) {
            final StareRoom roomInfo = StareStateManager.getSharedInstance().getRoom();
            if (null != roomInfo) {
                final int newX = roomInfo.getMaxScene() - roomInfo.getCurrentScene();
                x = newX;
            }
        }

        promptDialog = PokerGamePromptDialogFragment.newInstance(type, 6, x);
        // The dialog is shown only while attached to an activity, though its listener is set
        // either way.
        if (getActivity() != null) {
            promptDialog.show(getActivity(), "gamePromptDialog");
        }

        promptDialog.setExitDialogListener(new PokerGamePromptDialogFragment.ExitDialogListener() {
            @Override
            public void onExit() {
                StareStateManager.getSharedInstance().setReady(false);
                switch (type) {
                    case 1:
                    case 2:
                        GameRequestSender.getInstance().exitGame(UserSession.getHxUserIdAsLong(), null);
                        // Stores a per-user flag before leaving for the chat room; this class
                        // never reads it.
                        MmkvHelper.saveBoolean(UserSession.getHxUserId() + "_GameReurn", true);
                        StareRoom roomInfo = StareStateManager.getSharedInstance().getRoom();
                        if (roomInfo != null) {
                            onBeforeExit();
                            finish();
                            ChatRoomLauncher.enterRoom(getActivity(), roomInfo.getoID(), "");
                        }
                        break;
                    case 3:
                    case 7:
                        onBeforeExit();
                        finish();
                        break;
                    case 4:
                    case 6:
                        if (type != 4) {
                            GameRequestSender.getInstance().exitGame(UserSession.getHxUserIdAsLong(), null);
                        }
                        StareRoom roomInfo2 = StareStateManager.getSharedInstance().getRoom();
                        if (roomInfo2 != null) {
                            onBeforeExit();
                            finish();
                            ChatRoomLauncher.enterRoom(getActivity(), roomInfo2.getoID(), "");
                        }
                        break;
                    case 9:
                        GameRequestSender.getInstance().exitGame(UserSession.getHxUserIdAsLong(), new StareGameListener() {
                            @Override
                            public void onStareSnap(StareBean bean) {
                                showPokerEndDialog();
                                onBeforeExit();
                                finish();
                            }

                            @Override
                            public void onError(long code, String msg) {
                                ToastUtil.showToast(msg);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shown on AppManager's current activity because it is called right before this fragment
     * finishes.
     */
    public final void showPokerEndDialog() {
        final PokerGamePromptDialogFragment promptDialog = PokerGamePromptDialogFragment.newInstance(8);
        promptDialog.show(AppManager.getAppManager().currentActivity(), "pokerDialog");
    }

    /**
     * Also resets noHostingButton to its default image and makes it clickable, visible only while
     * hosting; a 201002 action may later swap its image for the no-afford one.
     */
    public final void setHosting(final boolean isHosting) {
        this.hosting = isHosting;
        if (this.hostingButton != null) {
            // The button shows the unhosting drawable while hosting is on and the hosting drawable
            // while it is off.
            this.hostingButton.setBackgroundResource(isHosting ? R.drawable.poker_ic_unhosting : R.drawable.poker_ic_hosting);
        }
        if (noHostingButton != null) {
            noHostingButton.setClickable(true);
            noHostingButton.setImageResource(R.drawable.poker_ibtn_no_hosting);
            noHostingButton.setVisibility(isHosting ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads an asset image into loadingImage, fitted to center, with the given placeholder
     * resource.
     */
    public final void showLoadingWebp(String path, int showResource) {
        ImageRequestBuilder image = ImageManager
                .loadUrl(SourceWrapper.assets(path))
                .getStyleBuilder();
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setPlaceholder(showResource);
        image.build().load3(this.loadingImage);
    }


    @Override
    public void callbackMicState(boolean on, Function1<Boolean, Boolean> callback) {
        GameRequestSender.getInstance().setMicrophone(on ? 1 : 2, new StareGameListener() {
            @Override
            public void onStareSnap(final StareBean bean) {
                if (callback != null && callback.invoke(true)) {
                    if (micButton != null) {
                        micButton.setImageResource(on ? R.drawable.poker_ic_mic_open : R.drawable.poker_ic_mic_close);
                    }
                }
            }

            @Override
            public void onError(long errorCode, String msg) {
                if (callback != null) {
                    callback.invoke(false);
                }
            }
        });
    }


    @Override
    public void onRoomInfoLoaded(boolean success, @Nullable final ChatRoomInfo roomInfo) {
        super.onRoomInfoLoaded(success, roomInfo);
        GamePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.loadShortWords();
        }
        if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getRoom().getRoomModel() != null) {
            GameRequestSender.getInstance().setRoomId(roomInfo.getRoom().getId());
            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomInfo.getRoom().getId());
            MmkvHelper.saveInt(UserSession.getHxUserId() + "_GameType", 6);
            ChatRoomGameManager.getInstance().setGameType("6");
            StareStateManager.getSharedInstance().setTurn(roomInfo.getRoom().getRoomModel().getGameMode());
            if (roomInfo.getRoom().getRoomModel().getModelStatus() == 1) {
                loadingLayout.setVisibility(View.VISIBLE);
                this.loadingAnimView.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                StareStateManager.getSharedInstance().setReady(false);
                GameRequestSender.getInstance().enterGame(null);
                // Entry timeout: onStareAction sets ready on its first event, so if nothing
                // arrives within 25 seconds, prompt 3 appears and confirming it finishes the
                // fragment.
                handler.postDelayed(() -> {
                    if (!StareStateManager.getSharedInstance().getReady()) {
                        showGamePrompt(3);
                    }
                }, 25000L);
                showLoadingWebp("POKER_WEBP_8.webp", -1);
            } else {
                showGameLayout();
                onAuthFailed();
            }
        }
        this.playBgm("doudizhu_music", "/assets/doudizhu.aac");
    }

    @Override
    public void onJoinRoomApiError(boolean success, ApiException exception) {
        super.onJoinRoomApiError(success, exception);
        this.onBeforeExit();
        this.finish();
    }

    @Override
    public void onJoinRoomError(boolean success, Throwable error) {
        super.onJoinRoomError(success, error);
        if (!success) {
            onBeforeExit();
            finish();
        }
    }


    @Override
    public final void onAuthFailed() {
        final StareAction action = StareStateManager.getSharedInstance().getAction();
        if (action != null && action.getCurRound() != -1) {
            curRound = action.getCurRound();
        }
        GameRequestSender.getInstance().requestGameSnap(curRound, new StareGameListener() {
            @Override
            public void onStareSnap(final StareBean bean) {
                if (bean != null && bean.getgRoom() != null) {
                    bindRoom(bean.getgRoom());
                }
                if (bean != null && bean.getAction() != null) {
                    LogUtils.e("==========快照处理=============");
                    onStareAction(bean, true);
                }
            }

            @Override
            public void onError(long code, String msg) {
                final StareBean stareBean = StareStateManager.getSharedInstance().getBean();
                if (stareBean != null && stareBean.getgRoom() != null) {
                    bindRoom(stareBean.getgRoom());
                }
                if (stareBean != null && stareBean.getAction() != null) {
                    LogUtils.e("==========快照处理=============");
                    onStareAction(stareBean, true);
                }
                if (AppUtils.isDebugable()) {
                    ToastUtil.l("code===" + code + "msg===" + msg);
                }
            }
        });
    }

    /**
     * Applies a room to the shared state and screen. The local mic state is read before and after
     * setRoom, and the voice connection is refreshed only when it changed. Then it updates room
     * id, scene text ("current/max局"), seat visibility by player count, score info, and finally
     * seat profiles through refreshSeats(1). A null room is ignored.
     */
    public final void bindRoom(final StareRoom room) {
        if (room == null) {
            return;
        }
        boolean isMicrophoneOn = StareStateManager.getSharedInstance().isMicrophoneOn(UserSession.getHxUserId());

        StareStateManager.getSharedInstance().setRoom(room);
        boolean isMicrophoneOn2 = StareStateManager.getSharedInstance().isMicrophoneOn(UserSession.getHxUserId());
        if (isMicrophoneOn2 != isMicrophoneOn) {
            refreshVoiceConnect(false);
        }
        LogUtils.e("miclog", "麦克风状态推送: old : " + isMicrophoneOn + " new : " + isMicrophoneOn2);
        GameSoundHelper.getInstance().setPokerImage(remainingImage, room.getPokerCount());
        final StareOption ro = room.getgOption();
        this.roomIdText.setText("" + room.getiD());
        if (null != ro) {
            this.sceneText.setText(String.format("%s/%s局", room.getCurrentScene(), room.getMaxScene()));
            final int num = ro.getPlayerCount();
            // Visibility follows the same mapping as refreshSeats: 2 players show right-center
            // only, 3 add left-center, 4 add left-top, and 5 show all four side seats.
            switch (num) {
                case 2: {
                    this.leftTopSeat.setVisibility(View.GONE);
                    this.leftCenterSeat.setVisibility(View.GONE);
                    this.rightTopSeat.setVisibility(View.GONE);
                    this.rightCenterSeat.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    this.leftTopSeat.setVisibility(View.GONE);
                    this.leftCenterSeat.setVisibility(View.VISIBLE);
                    this.rightTopSeat.setVisibility(View.GONE);
                    this.rightCenterSeat.setVisibility(View.VISIBLE);
                    break;
                }
                case 4: {
                    this.leftTopSeat.setVisibility(View.VISIBLE);
                    this.leftCenterSeat.setVisibility(View.VISIBLE);
                    this.rightTopSeat.setVisibility(View.GONE);
                    this.rightCenterSeat.setVisibility(View.VISIBLE);
                    break;
                }
                case 5: {
                    this.leftTopSeat.setVisibility(View.VISIBLE);
                    this.leftCenterSeat.setVisibility(View.VISIBLE);
                    this.rightTopSeat.setVisibility(View.VISIBLE);
                    this.rightCenterSeat.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        updateScore(ro);
        this.refreshSeats(1);
    }

    /**
     * Fills the info bar; a multiple of 0 reads "不封顶" (no cap), any other is "N倍". Example: score
     * 5, scene 8, multiple 0 shows "5分", "8局" and "不封顶". A null option leaves the texts unchanged.
     */
    public final void updateScore(final StareOption roomOption) {
        if (roomOption != null) {
            final int points = roomOption.getScore();
            final int innings = roomOption.getScene();
            final int cappedPoints = roomOption.getMultiple();
            this.pointsText.setText(String.format("%s分", points));
            this.inningsText.setText(String.format("%s局", innings));
            if (cappedPoints == 0) {
                this.cappedText.setText("不封顶");
            } else {
                this.cappedText.setText(String.format("%s倍", cappedPoints));
            }

        }
    }

    @Override
    public void showGameResult(final Object data, final String result) {
        onBeforeExit();
        finish();
        String sound = "shibai.aac";
        PokerGameResult jsonResult = GSON.create().data(result).callbackInUI().getSync(PokerGameResult.class);
        if (jsonResult != null) {
            List<PokerGameResult.BoardDTO> boardDTOS = jsonResult.getBoard();
            if (EmptyUtils.isNotEmpty(boardDTOS)) {
                for (PokerGameResult.BoardDTO boardDTO : boardDTOS) {
                    if ((boardDTO.getUid() == UserSession.getHxUserIdAsLong()) && boardDTO.getScore() >= 0) {
                        sound = "shengli.aac";
                        break;
                    }
                }
            }
        }
        GameSoundHelper.getInstance().playBgm(sound);
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        if (userModule != null) {
            userModule.openUserPageWithTag(getContext(), result, "SCENE_GANDENGYAN_ACCOUNTS");
        }
    }

    /**
     * A room whose oID is 0 starts the next game directly through the presenter with its unionId;
     * any other room falls through to handleOverAction. A null room does nothing.
     */
    public final void handleRoundOver(final StareAction action, final StareRoom room) {
        if (room != null && room.getoID() == 0L) {
            GamePresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.startGame(room.getUnionId(), UserSession.getHxUserIdAsLong());
            }
        } else if (room != null) {
            handleOverAction(action);
        }
    }

    /**
     * Handles end codes: 101054 shows prompt 6. 101053 toasts that a player left early, stores the
     * over flag and unionId, then finishes and re-enters the chat room. 101052 stores the same
     * data and shows prompt 4. Other codes do nothing.
     */
    public final void handleOverAction(final StareAction action) {
        switch (action.getActCode()) {
            case 101054:
                showGamePrompt(6);
                break;
            case 101053:
                ToastUtil.showToast("因玩家用户提前退出游戏，本轮游戏结束");
                MmkvHelper.saveBoolean(UserSession.getHxUserId() + "_PokerOver", true);
                StareRoom regressionroomInfo = StareStateManager.getSharedInstance().getRoom();
                if (regressionroomInfo != null) {
                    MmkvHelper.saveString(UserSession.getHxUserId() + "_PokerUuid",
                            regressionroomInfo.getUnionId());
                    onBeforeExit();
                    finish();
                    ChatRoomLauncher.enterRoom(getActivity(), regressionroomInfo.getoID(), "");
                }
                break;
            case 101052:
                MmkvHelper.saveBoolean(UserSession.getHxUserId() + "_PokerOver", true);
                StareRoom overRoomInfo = StareStateManager.getSharedInstance().getRoom();
                if (overRoomInfo != null) {
                    MmkvHelper.saveString(UserSession.getHxUserId() + "_PokerUuid",
                            overRoomInfo.getUnionId());
                }
                showGamePrompt(4);
                break;
        }
    }


    @Override
    public void onStareRoomInfo(final StareRoom room) {
        if (room == null) {
            return;
        }
        bindRoom(room);
    }


    @Override
    public void onStareAction(final StareBean bean, final boolean isSnap) {
        StareStateManager.getSharedInstance().setReady(true);
        if (bean == null) return;
        StareStateManager.getSharedInstance().mergeBean(bean);
        final StareAction action = bean.getAction();
        final StareActionData data = action.getActionData();
        StareGamer gamer;
        // A snapshot hides the start image and rebuilds the table deck from scratch, because a
        // snapshot can arrive at any point in a game.
        if (isSnap) {
            startView.setVisibility(View.GONE);
            StarePokerDeck deck = StareStateManager.getSharedInstance().getPokerDeck();
            if (deck != null) {
                List<StarePokers> pks = deck.getPokers();
                if (pks != null) {
                    outPokeLayout.removeAllViews();
                    // The table deck starts at the LayoutHelper center offset and steps by
                    // smallCardSpacing per card.
                    int x = LayoutHelper.getCenterOffset(getContext(), pks.size());
                    for (int i = 0; i < pks.size(); i++) {
                        StarePokers sp = pks.get(i);
                        if (sp != null) {
                            RelativeLayout.LayoutParams pokeParams = LayoutHelper.createTopLeftParams();
                            pokeParams.leftMargin = x;
                            // Pooled image views may still sit in another parent, and addView
                            // rejects a child that already has one, so they are detached first.
                            if (pokerImages[sp.getId()].getParent() != null) {
                                ((ViewGroup) pokerImages[sp.getId()].getParent()).removeView(pokerImages[sp.getId()]);
                            }
                            outPokeLayout.addView(pokerImages[sp.getId()], pokeParams);
                            pokerTouchListener.setPokerImage(pokerImages[sp.getId()], sp.getPoint(), sp.getPattern());
                            x = x + smallCardSpacing;
                        }
                    }
                }
            }
        }

        StareStateManager stateUtil = StareStateManager.getSharedInstance();
        gamer = stateUtil.getGamerAt(0);
        if (gamer != null) {
            List<StarePokers> pokers = gamer.getMyPokers();
            if (pokers != null && pokers.size() > 0) {
                // The hand is rebuilt on every snapshot, and otherwise only when the round is 3
                // and the hand area is still empty; later actions move cards through the process
                // controller instead.
                if ((action.getCurRound() == 3 && pokeLayout.getChildCount() == 0) || isSnap) {
                    processController.refresh();
                    pokeLayout.removeAllViews();
                    int x = LayoutHelper.getCenteredX(getContext(), pokers.size(), true);
                    for (int i = 0; i < pokers.size(); i++) {
                        StarePokers sp = pokers.get(i);
                        if (sp != null) {
                            RelativeLayout.LayoutParams pokeParams = LayoutHelper.createBottomLeftParams();
                            pokeParams.leftMargin = x;
                            if (pokerLayouts[sp.getId()].getParent() != null) {
                                ((ViewGroup) pokerLayouts[sp.getId()].getParent()).removeView(pokerLayouts[sp.getId()]);
                            }
                            pokeLayout.addView(pokerLayouts[sp.getId()], pokeParams);
                            // Each redraw empties the pooled layout and gives it a new image view,
                            // so a card never shows two images.
                            pokerLayouts[sp.getId()].removeAllViews();
                            ImageView pokeImage = new ImageView(getContext());
                            pokerLayouts[sp.getId()].addView(pokeImage);
                            pokerTouchListener.setPokerImage(pokeImage, sp.getPoint(), sp.getPattern());
                            x = x + cardSpacing;
                        }
                    }
                    // Tool buttons act on the hand only once this flag is set.
                    processController.stageHelper.dealFinished = true;
                }
            }
        }
        // Older or repeated rounds stop here after the merge and redraw above, so seats and the
        // game flow are driven only once per round.
        boolean newRound = this.isNewRound(action);
        if (!newRound) {
            return;
        }
        if (action.getCurRound() != -1) {
            this.curRound = action.getCurRound();
        }

        // A new round ends any wait for confirmation, so the exit menu no longer offers prompt 2.
        waitingConfirm = false;
        if (extendGameView != null) {
            extendGameView.updateStareAction(action);
        }
        if (action.getActCode() != 101054) {
            showGameLayout();
        }
        refreshSeats(2);
        switch (action.getActCode()) {
            // Code 101010 only shows the start image.
            case 101010: {
                startView.setVisibility(View.VISIBLE);
                break;
            }
            // Both deal branches restart the controller at the prepare stage and advance it; only
            // the first deal also hides the start image.
            case 201001: {
                LogUtils.e("===========发牌=========");
                StareActDealData dealData = StareStateManager.getSharedInstance().getDealData();
                if (dealData != null) {
                    if (dealData.isFirst()) {
                        startView.setVisibility(View.GONE);
                        this.processController.currentProcess = StareGameProcessEnum.PREPARE_GAME_PROCESS;
                        this.processController.advance();
                    } else {
                        this.processController.currentProcess = StareGameProcessEnum.PREPARE_GAME_PROCESS;
                        this.processController.advance();
                    }
                }
                break;
            }
            case 201002: {
                // A leftover no-afford button from the previous turn is hidden first. It is shown
                // again only when the current gamer is the local user, the button style is 2 and
                // hosting is off.
                if (!hosting && noHostingButton.getVisibility() == View.VISIBLE) {
                    noHostingPending = false;
                    noHostingButton.setVisibility(View.GONE);
                }
                final StareActNextData nextData = StareStateManager.getSharedInstance().getNextData();
                if (nextData != null) {
                    if (nextData.getCurGamer() == UserSession.getHxUserIdAsLong()) {
                        final StareActNextData.StareButton button = nextData.getButton();
                        if (button != null && button.getStyleType() == 2 && !hosting) {
                            noHostingButton.setVisibility(View.VISIBLE);
                            noHostingPending = true;
                            noHostingButton.setImageResource(R.drawable.poker_ibtn_no_afford);
                        }
                    }
                }
                break;
            }
            case 301002: {
                // On a play, the out-card selector is hidden and the controller refreshed. For a
                // new desktop, a play by the local user runs the dealer's card handling; a play by
                // anyone else cancels pending work.
                outcardSelect.setVisibility(View.GONE);
                processController.refresh();
                final StareActExt stareActExt = StareStateManager.getSharedInstance().getActExt();
                if (stareActExt != null) {
                    final StareDesktop desktop = stareActExt.getDesktop();
                    if (desktop != null && desktop.isIsNew()) {
                        if (data != null) {
                            final StareActExpressData expressData = data.getActExpressData();
                            if (expressData != null) {
                                if (expressData.getFrom() == UserSession.getHxUserIdAsLong()) {
                                    LogUtils.e("======自己出牌=======");
                                    processController.pokerDealer.dealCards();
                                } else {
                                    LogUtils.e("======别人出牌=======");
                                    processController.pokerDealer.cancelPending();
                                }
                            }
                        }

                    }
                }
                break;
            }
            case 601003:
                // The table is cleared, and the selectable decks are shown with curRound only when
                // the local user is the current gamer.
                outPokeLayout.removeAllViews();
                if (data != null) {
                    StareActSpecialData specialData = data.getActSpecialData();
                    if (specialData != null) {
                        if (specialData.getCurGamer() == UserSession.getHxUserIdAsLong()) {
                            List<StarePokerDeck> pokerDecks = specialData.getSelectPokerDeck();
                            if (pokerDecks != null) {
                                outcardSelect.setData(pokerDecks, curRound);
                            }
                        }
                    }
                }
                break;
            case 101052: {
                final StareRoom room = StareStateManager.getSharedInstance().getRoom();
                // The loss sound plays only for win values 2 and 4; every other value plays the
                // win sound. The round-over handling runs whether or not a result exists.
                if (StareStateManager.getSharedInstance().findGameOverResult() != null) {
                    int win = StareStateManager.getSharedInstance().findGameOverResult().getWin();
                    if (win != 2 && win != 4) {
                        GameSoundHelper.getInstance().playBgm("shengli.aac");
                    } else {
                        GameSoundHelper.getInstance().playBgm("shibai.aac");
                    }
                }
                this.handleRoundOver(action, room);
                break;
            }
            case 101053:
            case 101054: {
                this.handleOverAction(action);
                break;
            }
            case 101051:
                // Each result is shown on the seat chosen by the result count and the gamer index,
                // with the same mapping as refreshSeats; an index outside that count's mapping
                // shows nothing.
                if (data != null) {
                    StareActGameOverData overData = data.getActGameOverData();
                    if (overData != null) {
                        List<StareActGameOverData.ActGameOverResults> resultsDTOList = overData.getResults();
                        if (resultsDTOList != null) {
                            for (int i = 0; i < resultsDTOList.size(); i++) {
                                StareActGameOverData.ActGameOverResults resultsDTO = resultsDTOList.get(i);
                                if (resultsDTO != null) {
                                    Integer index = StareStateManager.getSharedInstance().findGamerIndex(resultsDTO.getUid());
                                    switch (resultsDTOList.size()) {
                                        case 2:
                                            switch (index) {
                                                case 0:
                                                    ownerSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 1:
                                                    rightCenterSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                            }
                                            break;
                                        case 3:
                                            switch (index) {
                                                case 0:
                                                    ownerSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 1:
                                                    rightCenterSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 2:
                                                    leftCenterSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                            }
                                            break;
                                        case 4:
                                            switch (index) {
                                                case 0:
                                                    ownerSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 1:
                                                    rightCenterSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 2:
                                                    leftTopSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 3:
                                                    leftCenterSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                            }
                                            break;
                                        case 5:
                                            switch (index) {
                                                case 0:
                                                    ownerSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 1:
                                                    rightCenterSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 2:
                                                    rightTopSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 3:
                                                    leftTopSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                                case 4:
                                                    leftCenterSeat.showScore(overData.getOverType(), resultsDTO);
                                                    break;
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;

        }
        // Copies the bean's gamers and table deck into the shared state so the next action and the
        // last-card check read current data.
        StareStateManager.getSharedInstance().setGamers(StareStateManager.getSharedInstance().getBeanGamers());
        StarePokerDeck deck = StareStateManager.getSharedInstance().getPokerDeck();
        if (deck != null) {
            List<StarePokers> pokers = deck.getPokers();
            if (pokers != null) {
                StareStateManager.getSharedInstance().setPokers(pokers);
            }
        }
    }


    /**
     * Round -1 always counts as new; any other round must be strictly greater than curRound.
     * Example: with curRound 4, round 4 gives false and 5 gives true. Since curRound starts at -1,
     * round 0 passes first.
     */
    public final boolean isNewRound(final StareAction action) {
        int round = action.getCurRound();
        if (round == -1) return true;
        return action.getCurRound() > this.curRound;
    }


    /**
     * Icons change only when the chat room reports an online count of 105. The mic icon follows
     * the player's microphone value (1 means open). The voice icon is open only when the stored
     * volume is above 1, so 0 and 1 both show closed, while the 100 stored on game entry shows
     * open.
     */
    public final void updateMediaIcons() {
        final ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
        if (chatRoomManager != null && chatRoomManager.getRoomOnlineCount() == 105) {
            final StarePlayer player = StareStateManager.getSharedInstance().findPlayer(UserSession.getHxUserIdAsLong());
            if (null != player) {
                if (null != this.micButton) {
                    this.micButton.setImageResource(player.getMicrophone() == 1 ? R.drawable.poker_ic_mic_open : R.drawable.poker_ic_mic_close);
                }
            }
            final int volume = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (null != this.voiceButton) {
                this.voiceButton.setImageResource((volume > 1 ?
                        R.drawable.poker_ic_voice_open :
                        R.drawable.poker_ic_voice_close));
            }
        }
    }

    @Override
    public boolean isMicAutoOpen() {
        // Mic actions go ahead only when the local user is found among the room players.
        return StareStateManager.getSharedInstance().findPlayerSelf() != null;
    }

    @Override
    public void retryVoiceConnect() {
        // After a reconnect attempt background music is restarted.
        super.retryVoiceConnect();
        this.playBgm("doudizhu_music", "/assets/doudizhu.aac");
    }

    @Override
    public boolean isRoomEmpty() {
        return (getChatRoomInfo() == null);
    }


    /**
     * Empties both the hand and table areas; pooled card views stay in the arrays for reuse.
     */
    public void clearPokerLayouts() {
        pokeLayout.removeAllViews();
        outPokeLayout.removeAllViews();
    }

    /**
     * Empties only the hand area and leaves the table cards shown.
     */
    public void clearPokeLayout() {
        pokeLayout.removeAllViews();
    }


    @Override
    public void send(String gameKey, String uuid, String text, int type, List<Integer> atUsers) {
        GamePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.startGame(gameKey, uuid, text, type, atUsers);
        }
    }

    @Override
    public boolean shouldShowFloatWindow() {
        return true;
    }

    @Override
    public void onListMessage(final ChatRoomListMsgBean msg) {
        super.onListMessage(msg);
        if (this.danmuView != null) {
            if (msg.getMsgType() == 2 || msg.getMsgType() == 8) {
                final ChatRoomMsgBean bean = msg.getChatRoomMsgBean();
                if (bean != null) {
                    this.danmuView.addDanmu(new GameDanmuBean(bean.getAvatar(), bean.getUserName(), msg.getMsgType(), bean.getContent(), bean.getContent()));
                }
            }
        }
    }

    @Override
    public void onListItemChanged(final int code, final ChatRoomListMsgBean msg) {
        super.onListItemChanged(code, msg);
        if (this.chatPanel != null) {
            if (msg != null) {
                if (msg.getMsgType() == 2 || msg.getMsgType() == 8) {
                    this.chatPanel.refreshMessages(false, msg);
                }
            } else {
                this.chatPanel.refreshMessages(true, null);
            }
        }
    }

    @Override
    public void onListMessageState(final boolean isEnterMsg, final boolean isSendMessage, final ChatRoomListMsgBean msg) {
        super.onListMessageState(isEnterMsg, isSendMessage, msg);
        if (chatPanel != null) {
            if (msg != null) {
                if (msg.getMsgType() == 2 || msg.getMsgType() == 8) {
                    this.chatPanel.refreshMessages(false, msg);
                }
            } else {
                this.chatPanel.refreshMessages(true, null);
            }
        }
    }

    @Override
    public void onMessageSent(String text, ChatRoomMsgBean bean) {

    }

    @Override
    public void onSwitchChanged(boolean isOpen) {

    }

    @Override
    public void onRoomRefresh() {

    }
}
