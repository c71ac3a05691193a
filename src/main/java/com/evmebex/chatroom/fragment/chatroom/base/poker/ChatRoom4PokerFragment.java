/*
 * Drives a three-seat card table inside a chat room. Game frames reach onPokerFrame through the
 * listener registered with GameApiManager. Each frame is merged into the PokerRoomState singleton,
 * then room labels, seat views and each seat's action code are applied in turn. PokerRoomState
 * keeps the last handled code for each seat, so every code's one-time work runs only when that
 * seat's code changes. Player input from the tools view, the click handler and the prompt dialogs
 * goes out through PokerCommandSender. onRoomInfoLoaded picks either a live entry, with a
 * 25-second timeout prompt, or snapshot mode, where the next frame redraws hands and last plays
 * from scratch.
 */
package com.evmebex.chatroom.fragment.chatroom.base.poker;

import android.annotation.SuppressLint;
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

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.fragment.chatroom.game.ChatRoom4GameFragment;
import com.evmebex.chatroom.game.GameVoiceHelper;
import com.evmebex.chatroom.game.landlord.GameLogic.GameProcess.GameProcessEnum;
import com.evmebex.chatroom.game.landlord.views.PokerLeftSeatView;
import com.evmebex.chatroom.game.landlord.views.PokerOwnerSeatView;
import com.evmebex.chatroom.game.landlord.views.PokerRightSeatView;
import com.evmebex.chatroom.game.landlord.views.PokerToolsView;
import com.evmebex.chatroom.game.popup.GameInputWindow;
import com.evmebex.chatroom.game.popup.GamePanelWindow;
import com.evmebex.chatroom.game.stare.views.ExtendGameView;
import com.evmebex.chatroom.widgets.SeatsLayoutCoverAnim4Poker;
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean;
import com.valrodex.android.game.cards.bean.GameDanmuBean;
import com.valrodex.android.game.cards.views.GameMoreToolsView;
import com.valrodex.android.game.danmu.PokerDanmuView;
import com.valrodex.android.game.input.GameFloatingInputKeyboard;
import com.valrodex.android.game.poker.dialog.PokerGamePromptDialogFragment;
import com.valrodex.android.game.poker.dialog.PokerRoomInfoWindow;
import com.valrodex.android.game.stare.dialog.StareExtendGameDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.cache.MmkvHelper;
import app.chatroom.game.control.ChatRoomGameManager;
import app.landlord.callback.GameCallback;
import app.landlord.config.LandlordConfig;
import app.landlord.poker.LandlordFlow;
import app.landlord.sort.PokerDealAnimations;
import app.landlord.sort.PokerLayoutParams;
import app.game.state.PokerCardTouchListener;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.game.base.ChatRoomGamePresenter;
import app.chatroom.poker.mvp.PokerFragmentListener;
import app.chatroom.poker.mvp.PokerPresenter;
import app.chatroom.poker.mvp.PokerPresenterImpl;
import app.chatroom.poker.mvp.PokerView;
import app.im.IMPushHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.game.cat.anim.CatAnimController;
import app.ui.listeners.IntBoolListener;
import game.api.GameApiManager;
import game.api.dispatch.PokerManager;
import game.api.listener.PokerEventListener;
import game.api.listener.PokerGameListener;
import app.poker.animation.PokerCommandSender;
import app.poker.animation.PokerRoomState;
import app.poker.animation.PokerSoundPlayer;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室界面
 */
public class ChatRoom4PokerFragment extends ChatRoom4GameFragment<PokerPresenter> implements PokerView<PokerPresenter>, ChatRoomPresenterView.ChatRoomSeatListener, PokerEventListener, GamePanelWindow.SendCallback {
    /**
     * Visible while a live game waits to start: onRoomInfoLoaded shows it when modelStatus is 1,
     * and updateRoomStatusView hides it once the room status turns 1.
     */
    public LinearLayout loadingLayout;
    public RelativeLayout landlordLayout;
    /**
     * Container that every dynamically created card view is added to and removed from, so
     * clearTable and the clear*Play methods work only on this layout.
     */
    public RelativeLayout gameLayout;
    public ImageButton chatButton;
    public TextView pointsText;
    public TextView inningsText;
    public TextView pokerCappedText;

    public RelativeLayout rootView;
    public ImageView loadingView;
    /**
     * textView, textView1, textView2 and inputEdit are shown only in debuggable builds;
     * onViewClick maps their clicks to destroy, suspend and cheat commands.
     */
    public TextView textView, textView1, textView2, imStatusText;
    public EditText inputEdit;
    public PokerDanmuView danmuView;
    /**
     * Chat panel shown above the chat button; this fragment is its SendCallback, and list-message
     * callbacks refresh its contents.
     */
    public GamePanelWindow panelWindow;


    public RelativeLayout topLayout;
    public TextView bottomPointsText;
    public TextView cappedText;
    public TextView gameInningsText;


    public ImageView voiceButton;
    public ImageView micButton;
    public ImageView musicButton;

    /**
     * promptTipButton shows the drawable passed to the bid and landlord callbacks; liujuButton is
     * shown at round end and hidden on codes 1000/1001; noHostingButton is shown while hosting,
     * and with a different image on code 5002.
     */
    public ImageView promptTipButton;
    public ImageView liujuButton;
    public ImageView noHostingButton;

    public PokerLeftSeatView leftSeatView;
    public PokerRightSeatView rightSeatView;
    public PokerOwnerSeatView ownerSeatView;
    public PokerToolsView toolsView;
    /**
     * Covers the three seat views; initWidgets attaches it only when all three seats and this
     * layout are found.
     */
    public SeatsLayoutCoverAnim4Poker animLayout;

    public ImageButton closeButton;
    public ImageButton roomInfoButton;
    public ImageButton hostingButton;
    public ImageButton moreButton;
    public LinearLayout underCardLayout;
    public TextView ratioText;
    public RelativeLayout bottomLayout;
    public ExtendGameView extendView;
    public ImageView gameStartImage;

    /**
     * Set when a snapshot is requested. While true, the next frame with actions rebuilds the hand,
     * the landlord cards and each seat's last play. It is cleared at the end of the left-seat
     * branch of handleFrameUpdate, so it stays set until a frame carries an action for the left
     * seat.
     */
    public boolean snapshotMode;
    /**
     * The close button sets this to false so onDestroy leaves the voice session running;
     * onRoomIdReceived sets it back to true.
     */
    public boolean stopVoiceOnDestroy = true;
    /**
     * Held so the 25-second check can be removed before a new one is posted on landlordLayout, and
     * again in onDestroy.
     */
    private Runnable dealingTimeoutTask;
    /**
     * Start position for the landlord effect animations. The first value is half the screen height
     * minus half of the 50dp dimension, and the second is that dimension. For example, a 2000 px
     * screen with a 150 px dimension gives {925, 150}. It is computed once, when the fragment is
     * constructed.
     */
    public int[] animOrigin = {DeviceUtils.getScreenHeight() / 2 - ResUtil.getDimens(R.dimen.lyg_dp_50) / 2, ResUtil.getDimens(R.dimen.lyg_dp_50)};

    @Override
    public String getFragmentTag() {
        return ChatRoom4PokerFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_poker;
    }

    /**
     * Binds views and listeners in a fixed order. gameLayout and underCardLayout must be found
     * before initGameViews, because initHelpers calls resetState and clearTable touches both.
     * touchListener must exist before createCardViews attaches it to the hand containers.
     * gameCallback and toolsListener are field initializers, so they are already set when they are
     * handed to the seat and tools views here.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        loadingLayout = findViewById(R.id.ll_poker_loading);
        landlordLayout = findViewById(R.id.rl_landlord);
        gameLayout = findViewById(R.id.rl_game);
        chatButton = findViewById(R.id.iBtn_chat);
        pointsText = findViewById(R.id.tv_points);
        inningsText = findViewById(R.id.tv_innings);
        pokerCappedText = findViewById(R.id.tv_poker_capped);
        rootView = findViewById(R.id.root_view);
        loadingView = findViewById(R.id.iv_loading);
        textView = findViewById(R.id.tv_text);
        textView1 = findViewById(R.id.tv_text_1);
        textView2 = findViewById(R.id.tv_text_2);
        imStatusText = findViewById(R.id.tv_text_3);
        // The IM status label appears only in debuggable builds; onImDisconnecting and
        // onImReconnected keep its text current afterwards.
        if (imStatusText != null && AppUtils.isDebugable()) {
            imStatusText.setVisibility(View.VISIBLE);
            imStatusText.setText(IMPushHelper.isNetworkReady() ? "IM连接成功" : "IM已经断连");
        }

        inputEdit = findViewById(R.id.ed_text);
        danmuView = findViewById(R.id.danmu_view);
        topLayout = findViewById(R.id.rl_top);
         bottomPointsText = findViewById(R.id.tv_bottom_points);
         cappedText = findViewById(R.id.tv_capped);
         gameInningsText = findViewById(R.id.tv_game_innings);

        voiceButton = findViewById(R.id.game_more_voice);
        micButton = findViewById(R.id.game_more_mic);
        musicButton = findViewById(R.id.game_more_music);
        voiceButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);

        promptTipButton = findViewById(R.id.iBtn_prompt_tip);
        liujuButton = findViewById(R.id.iBtn_liuju);
        noHostingButton = findViewById(R.id.iBtn_no_hosting);
        noHostingButton.setOnClickListener(this);

        leftSeatView = findViewById(R.id.poker_left_seatview);
        rightSeatView = findViewById(R.id.poker_right_seatview);
        ownerSeatView = findViewById(R.id.poker_owner_seatview);
        // The owner seat reports round, bid, landlord and player events back through gameCallback.
        ownerSeatView.setiPokerSeatListener(gameCallback);
        toolsView = findViewById(R.id.poker_tools_view);
        if (toolsView != null) {
            toolsView.setOnPokerToolsListener(toolsListener);
        }
        animLayout = findViewById(R.id.poker_anim_layout);
        // The cover animation needs all three seats; it is skipped silently if any view is missing
        // from the layout.
        if (leftSeatView != null && rightSeatView != null && ownerSeatView != null && animLayout != null) {
            animLayout.attach(leftSeatView, rightSeatView, ownerSeatView);
        }

        closeButton = findViewById(R.id.iBtn_close);
        roomInfoButton = findViewById(R.id.iBtn_room_info);
        hostingButton = findViewById(R.id.iBtn_hosting);
        moreButton = findViewById(R.id.iBtn_more);
        underCardLayout = findViewById(R.id.ll_underCard);
        ratioText = findViewById(R.id.tv_poker_ratio);
        bottomLayout = findViewById(R.id.rl_bottom);
        gameStartImage = findViewById(R.id.iv_game_start);

        // Runs after every view lookup above, since resetState inside it clears gameLayout and
        // refills underCardLayout with card backs.
        initGameViews();

        panelWindow = new GamePanelWindow(getContext());
        panelWindow.setCallback(ChatRoom4PokerFragment.this);

        // From here on, frames, auth failures and errors for the game arrive in onPokerFrame,
        // onAuthFailed and onPokerError.
        GameApiManager.getInstance().setPokerListener(this);

        chatButton.setOnClickListener(this);
        textView.setOnClickListener(this);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        roomInfoButton.setOnClickListener(this);
        hostingButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Debug-only controls are hidden entirely in release builds, so their click branches in
        // onViewClick are reachable only when the app is debuggable.
        if (AppUtils.isDebugable()) {
            textView.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            inputEdit.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            inputEdit.setVisibility(View.GONE);
        }

        extendView = findViewById(R.id.egv_game_view);
        // Committing the extend view opens a count picker. The chosen count is sent with
        // extending, and the picker is dismissed allowing state loss so a late callback does not
        // fail after the state is saved.
        extendView.setOnCommitCallbackListener(() -> {
            StareExtendGameDialogFragment dialogFragment = StareExtendGameDialogFragment.newInstance();
            dialogFragment.show(getChildFragmentManager(), "stareExtendDialog");
            dialogFragment.setOnExtendListener(count -> {
                dialogFragment.dismissAllowingStateLoss();
                PokerCommandSender.getInstance().extending(count, null);
            });
        });
        // Reads the current mic and volume state so both icons are right on first display.
        refreshMicIcons();
    }

    /**
     * Called from onDestroy only when stopVoiceOnDestroy is still true.
     */
    public final void stopVoice(){
        stopVoiceSession();
    }

    public PokerLeftSeatView getLeftSeatView() {
        return leftSeatView;
    }

    public PokerRightSeatView getRightSeatView() {
        return rightSeatView;
    }

    public PokerToolsView getToolsView() {
        return toolsView;
    }

    /**
     * Fixed pools of 20 views per kind. Every loop in this class walks indexes 0 to 19 or the
     * length of a server card list, so a list longer than 20 would run past these arrays.
     */
    public RelativeLayout[] handLayouts = new RelativeLayout[20];
    public ImageView[] selfPlayCards = new ImageView[20];
    public ImageView[] selfDisplayCards = new ImageView[20];
    public ImageView[] leftPlayCards = new ImageView[20];
    public ImageView[] rightPlayCards = new ImageView[20];
    public ImageView[] handCards = new ImageView[20];
    public ImageView[] handCardsBack = new ImageView[20];
    /**
     * Hat views are indexed by seat: clearSelfPlay removes index 0, clearRightPlay index 1 and
     * clearLeftPlay index 2.
     */
    public ImageView[] landlordHats = new ImageView[3];
    public ImageView[] shadowCards = new ImageView[20];
    /**
     * cardSpacing is the pixel step between hand cards; overlapStep is the pixel step between
     * cards of a shown play. Both are converted from dp once, in initHelpers.
     */
    public int cardSpacing;
    public int overlapStep;
    /**
     * Sets card images and moves cards up or down. A card's selection is read back from its
     * bottomMargin: LandlordConfig.bottomOffset means raised, LandlordConfig.offset means lowered.
     */
    public PokerCardTouchListener touchListener;
    /**
     * Game-stage driver: callers set currentState and then call advance(); its stage and bidPanel
     * members are used for dealing, labels and shown plays.
     */
    public LandlordFlow flow;
    /**
     * Mirrors the self seat's auto-play state. Frames set it from status 8, and the hosting
     * buttons flip it locally; setHosting keeps the buttons in step.
     */
    public boolean hosting;
    /** Open-deal multiple level while dealing: 1 for x8, 2 for x4, 3 for x2. */
    public int openDealLevel;

    /**
     * initHelpers must run first, since the hand containers created next take the touch listener
     * it builds.
     */
    public final void initGameViews() {
        initHelpers();
        createCardViews();
    }

    /**
     * Converts the layout constants to pixels, builds the touch listener and the flow around this
     * fragment, then resets the table.
     */
    public final void initHelpers() {
        getResources();
        cardSpacing = DensityUtil.dip2px(LandlordConfig.cardSpacing);
        overlapStep = DensityUtil.dip2px(LandlordConfig.overlapStep);
        touchListener = new PokerCardTouchListener(this);
        flow = new LandlordFlow(this);
        // At this point the card pools are still empty, so only the null-guarded removals are
        // skipped and underCardLayout receives fresh card backs.
        resetState();
    }

    /**
     * Fills every pool once. Hand containers are clickable and touchable wrappers whose children
     * are replaced each time a hand is drawn. Play, hat and shadow views are only created here and
     * added to gameLayout later.
     */
    public final void createCardViews() {
        CardClickListener clickListener = new CardClickListener();
        for (int i = 0; i < 20; i++) {
            // Each hand slot is a RelativeLayout sized to a full card, so the click and touch
            // listeners act on the whole card area and not just its image.
            handLayouts[i] = new RelativeLayout(getContext());
            handLayouts[i].setMinimumWidth(DensityUtil.dip2px(LandlordConfig.cardWidth));
            handLayouts[i].setMinimumHeight(DensityUtil.dip2px(LandlordConfig.cardHeight));
            handLayouts[i].setOnClickListener(clickListener);
            handLayouts[i].setOnTouchListener(touchListener);

            // Front and back hand images are sized from the small-card spacing and the landlord
            // width constants.
            handCards[i] = new ImageView(getContext());
            handCardsBack[i] = new ImageView(getContext());

            handCards[i].setMinimumWidth(DensityUtil.dip2px(LandlordConfig.smallCardSpacing));
            handCards[i].setMinimumHeight(DensityUtil.dip2px(LandlordConfig.landlordWidth));
            handCardsBack[i].setMinimumWidth(DensityUtil.dip2px(LandlordConfig.smallCardSpacing));
            handCardsBack[i].setMinimumHeight(DensityUtil.dip2px(LandlordConfig.landlordWidth));
        }

        // 出牌记录对应的扑克
        for (int i = 0; i < 20; i++) {
            selfPlayCards[i] = new ImageView(getContext());
            selfPlayCards[i].setMinimumWidth(DensityUtil.dip2px(48));
            selfPlayCards[i].setMinimumHeight(DensityUtil.dip2px(61));

            selfDisplayCards[i] = new ImageView(getContext());
            selfDisplayCards[i].setMinimumWidth(DensityUtil.dip2px(48));
            selfDisplayCards[i].setMinimumHeight(DensityUtil.dip2px(61));

            leftPlayCards[i] = new ImageView(getContext());
            rightPlayCards[i] = new ImageView(getContext());
            leftPlayCards[i].setMinimumWidth(DensityUtil.dip2px(48));
            leftPlayCards[i].setMinimumHeight(DensityUtil.dip2px(61));

            rightPlayCards[i].setMinimumWidth(DensityUtil.dip2px(48));
            rightPlayCards[i].setMinimumHeight(DensityUtil.dip2px(61));
        }

        // One hat per seat, with the seat order given by the clear*Play methods.
        for (int i = 0; i < 3; i++) {
            landlordHats[i] = new ImageView(getContext());
            landlordHats[i].setMinimumWidth(DensityUtil.dip2px(68));
            landlordHats[i].setMinimumHeight(DensityUtil.dip2px(30));
        }

        // Shadow views all share the poker_shadow drawable.
        for (int i = 0; i < 20; i++) {
            shadowCards[i] = new ImageView(getContext());
            shadowCards[i].setImageResource(R.drawable.poker_shadow);
        }
    }

    /**
     * The prompt currently on screen; showGamePrompt dismisses it before creating the next one, so
     * at most one prompt is tracked.
     */
    public PokerGamePromptDialogFragment dialog;

    /**
     * Updates the debug label only; the base class handles the actual disconnect.
     */
    @Override
    public void onImDisconnecting() {
        super.onImDisconnecting();
        if (AppUtils.isDebugable()) {
            if (imStatusText != null) {
                imStatusText.setVisibility(View.VISIBLE);
                imStatusText.setText("IM已经断连");
            }
        }
    }

    @Override
    public void onImReconnected() {
        super.onImReconnected();
        if (AppUtils.isDebugable()) {
            if (imStatusText != null) {
                imStatusText.setVisibility(View.VISIBLE);
                imStatusText.setText("IM重连成功");
            }
        }
    }

    /**
     * Plays the self seat's end-of-game music and video. It needs the self gamer, that gamer's
     * action entry and its play, and returns if any is missing. Role 2 and role 1 choose between
     * the two video sets. In either set, win 2 or 3 plays the victory pair and win 1 the defeat
     * pair. Any other role or win value plays nothing. It is scheduled 2 seconds after
     * showWinEffect sees a positive win other than 3.
     */
    public final void playResultAnimation() {
        PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(0);
        PokerBean.Action.Gamers actionGamers = gamers == null ? null : PokerRoomState.getInstance().findActionGamer(gamers.getUid());
        if (gamers == null || actionGamers == null || actionGamers.getPlay() == null) {
            return;
        }

        if (gamers.getRole() == 2) {
            if (actionGamers.getPlay().getWin() == 2 || actionGamers.getPlay().getWin() == 3) {
                PokerSoundPlayer.getInstance().playBgm("shengli.aac");
                CatAnimController.getInstance().showNormalAnim(rootView, "DDZ_mp4_dz_shengli.mp4", 0, 0, null);
            } else if (actionGamers.getPlay().getWin() == 1) {
                PokerSoundPlayer.getInstance().playBgm("shibai.aac");
                CatAnimController.getInstance().showNormalAnim(rootView, "DDZ_mp4_dz_shibai.mp4", 0, 0, null);
            }
        } else if (gamers.getRole() == 1) {
            if (actionGamers.getPlay().getWin() == 2 || actionGamers.getPlay().getWin() == 3) {
                PokerSoundPlayer.getInstance().playBgm("shengli.aac");
                CatAnimController.getInstance().showNormalAnim(rootView, "DDZ_mp4_nm_shengli.mp4", 0, 0, null);
            } else if (actionGamers.getPlay().getWin() == 1) {
                PokerSoundPlayer.getInstance().playBgm("shibai.aac");
                CatAnimController.getInstance().showNormalAnim(rootView, "DDZ_mp4_nm_shibai.mp4", 0, 0, null);
            }
        }

    }

    /**
     * Callbacks from the owner seat view, which receives this object in initWidgets.
     */
    public GameCallback gameCallback = new GameCallback() {
        @Override
        public void onRoundStart() {
        }

        @Override
        public void onRoundEnd() {
            // The round-end button is revealed here and hidden again when a new round code
            // 1000/1001 arrives in handleFrameUpdate.
            if (liujuButton != null) {
                liujuButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPlayerPassed(PokerBean.Action.Gamers actionGamers) {
            if (toolsView != null) {
                toolsView.updateToolsAction(hosting, actionGamers);
            }
        }

        // The open-deal flag is stored as the hosting state, and the tools are refreshed with this
        // user's own action entry, looked up by user id. If there is no entry yet, the tools are
        // left as they are.
        @Override
        public void onShowLandlordCards(boolean isEnableOvert) {
            hosting = isEnableOvert;
            setHosting(hosting);
            if (toolsView != null) {
                PokerBean.Action.Gamers actionGamers = PokerRoomState.getInstance().findActionGamer(UserSession.getHxUserIdAsLong());
                if (actionGamers != null) {
                    toolsView.updateToolsAction(hosting, actionGamers);
                }
            }

        }

        // bidValue is used directly as a drawable resource id, and 0 hides the tip;
        // onLandlordChosen below follows the same rule.
        @Override
        public void onBidChanged(int bidValue) {
            if (bidValue == 0) {
                if (promptTipButton != null) {
                    promptTipButton.setVisibility(View.GONE);
                }
            } else {
                if (promptTipButton != null) {
                    promptTipButton.setImageResource(bidValue);
                    promptTipButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onLandlordChosen(int resId) {
            if (resId == 0) {
                if (promptTipButton != null) {
                    promptTipButton.setVisibility(View.GONE);
                }
            } else {
                if (promptTipButton != null) {
                    promptTipButton.setImageResource(resId);
                    promptTipButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // Ends the game locally. It unpauses, turns auto refresh back on so a later landlord
        // effect can play again, and forces the flow to its end state. It then sets exitPending so
        // the more button offers prompt 2 until the next frame arrives.
        @Override
        public void onPlayerUpdate(PokerBean.Action.Gamers gamers) {
            PokerRoomState.getInstance().setPaused(false);
            PokerRoomState.getInstance().setAutoRefresh(true);
            flow.currentState = GameProcessEnum.End_GAME_PROCESS;
            flow.advance();
            exitPending = true;
            if (toolsView != null) {
                toolsView.nextAction(gamers);
            }
        }
    };

    /**
     * Empties the table without dropping the pooled views. Hand containers lose their image
     * children but stay in whatever parent they had; the drawing code detaches them before
     * re-adding. Removing a view that is not a child of gameLayout does nothing, so each call can
     * run at any stage.
     */
    public void clearTable() {
        for (int i = 0; i < 20; i++) {
            if (handLayouts[i] != null && handLayouts[i].getChildCount() > 0) {
                handLayouts[i].removeAllViews();
            }
            if (handCards[i] != null) {
                gameLayout.removeView(handCards[i]);
            }
            if (handCardsBack[i] != null) {
                gameLayout.removeView(handCardsBack[i]);
            }
        }
        clearLeftPlay();
        clearRightPlay();
        clearSelfPlay();
        // Card backs are rebuilt each time so the landlord cards can be flipped from a fresh row
        // later.
        underCardLayout.removeAllViews();
        PokerLayoutParams.addCardBacks(underCardLayout);
    }

    /**
     * Shows a prompt whose type decides what confirming does. Dealing is cleared first for every
     * type, including types with no case below. Types 1 and 2 send exit, store the return flag,
     * then leave and re-enter the room given by the frame's oid. Types 3 and 7 only leave. Type 4
     * leaves and re-enters without an exit command, and type 6 sends exit first. Type 9 waits for
     * the exit reply before showing the notice and leaving; its error is ignored. Cancel does
     * nothing.
     */
    public final void showGamePrompt(final int type) {
        if (dialog != null) {
            dialog.dismissPrompt();
        }
        // show runs before updateView, so the type is applied both through the factory and on the
        // shown instance.
        dialog = PokerGamePromptDialogFragment.newInstance(type);
        dialog.show(getActivity(), "gamePromptDialog");
        dialog.updateView(type);
        dialog.setExitDialogListener(new PokerGamePromptDialogFragment.ExitDialogListener() {
            @Override
            public void onExit() {
                PokerRoomState.getInstance().setDealing(false);
                switch (type) {
                    // For types 1, 2, 4 and 6, the exit and re-entry happen only when the stored
                    // frame has a room; without one, the dialog closes and the fragment stays.
                    case 1:
                    case 2:
                        PokerCommandSender.getInstance().exit(null);
                        MmkvHelper.saveBoolean(UserSession.getHxUserId() + "_GameReurn", true);
                        PokerBean frame1 = PokerRoomState.getInstance().getFrame();
                        PokerBean.Room room1 = frame1 == null ? null : frame1.getRoom();
                        if (room1 != null) {
                            onBeforeExit();
                            finish();
                            ChatRoomLauncher.enterRoom(getActivity(), room1.getOid(), "");
                        }
                        break;
                    case 3:
                        onBeforeExit();
                        finish();
                        break;
                    case 4:
                    case 6:
                        if (type != 4) {
                            PokerCommandSender.getInstance().exit(null);
                        }
                        PokerBean frame = PokerRoomState.getInstance().getFrame();
                        PokerBean.Room room = frame == null ? null : frame.getRoom();
                        if (room != null) {
                            onBeforeExit();
                            finish();
                            ChatRoomLauncher.enterRoom(getActivity(), room.getOid(), "");
                        }
                        break;
                    case 7:
                        onBeforeExit();
                        finish();
                        break;
                    // Leaving waits for the server's reply; if exit fails, onError is empty and
                    // the user stays on the table.
                    case 9:
                        PokerCommandSender.getInstance().exit(new PokerGameListener() {
                            @Override
                            public void onPokerData(PokerBean pokerBean) {
                                showNoticeDialog();
                                onBeforeExit();
                                finish();
                            }

                            @Override
                            public void onError(long code, String msg) {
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
     * Type 8 is the notice shown after a type 9 exit. It is attached to the activity tracked by
     * AppManager rather than to getActivity(), since finish() follows straight after.
     */
    public final void showNoticeDialog() {
        PokerGamePromptDialogFragment notice = PokerGamePromptDialogFragment.newInstance(8);
        notice.show(AppManager.getAppManager().currentActivity(), "pokerDialog");
    }

    // 重置游戏状态
    public final void resetState() {
        // Hosting is cleared before the table so a fresh table starts with the hosting buttons in
        // the not-hosting state once setHosting is next called.
        hosting = false; // 取消托管状态
        clearTable(); // 清空桌面UI
    }

    /**
     * Besides swapping the hosting icon, this resets noHostingButton to its normal image,
     * replacing the no-afford image shown for code 5002. It also shows that button only while
     * hosting.
     */
    public final void setHosting(boolean isHosting) {
        this.hosting = isHosting;
        if (hostingButton != null) {
            hostingButton.setBackgroundResource(isHosting ? R.drawable.poker_ic_unhosting : R.drawable.poker_ic_hosting);
        }
        if (noHostingButton != null) {
            noHostingButton.setImageResource(R.drawable.poker_ibtn_no_hosting);
            noHostingButton.setVisibility(isHosting ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * A user counts as a gamer when PokerRoomState finds a gamer for their user id; toggleMic
     * returns early otherwise.
     */
    @Override
    public boolean isGamer() {
        return PokerRoomState.getInstance().findGamer(UserSession.getHxUserIdAsLong()) != null;
    }

    @Override
    public boolean isNotSeated() {
        return getMySeat() == null;
    }

    /**
     * Starts the table music after the base refresh, with the same key and asset used everywhere
     * else in this class.
     */
    @Override
    public void refreshBackgroundMusic() {
        super.refreshBackgroundMusic();
        playBgm("doudizhu_music", "/assets/doudizhu.aac");
    }

    /**
     * The left seat's shown play and its hat (index 2) are removed together; the right and self
     * variants below do the same for hats 1 and 0.
     */
    public final void clearLeftPlay() {
        for (int i = 0; i < 20; i++) {
            if (leftPlayCards[i] != null) {
                gameLayout.removeView(leftPlayCards[i]);
            }
        }
        if (landlordHats[2] != null) {
            gameLayout.removeView(landlordHats[2]);
        }
    }

    public final void clearRightPlay() {
        for (int i = 0; i < 20; i++) {
            if (rightPlayCards[i] != null) {
                gameLayout.removeView(rightPlayCards[i]);
            }
        }
        if (landlordHats[1] != null) {
            gameLayout.removeView(landlordHats[1]);
        }
    }

    public final void clearSelfPlay() {
        for (int i = 0; i < 20; i++) {
            if (selfPlayCards[i] != null) {
                gameLayout.removeView(selfPlayCards[i]);
            }
        }
        if (landlordHats[0] != null) {
            gameLayout.removeView(landlordHats[0]);
        }
    }

    /**
     * Writes the game score, scene count and multiple cap. A zero cap shows the no-cap text;
     * otherwise the number is followed by the multiple suffix, so 3 gives "3倍". It returns quietly
     * when the reply or its game part is missing.
     */
    @SuppressLint("SetTextI18n")
    public final void updateScoreViews(PokerBean pokerBean) {
        if (pokerBean == null || pokerBean.getGame() == null) {
            return;
        }
        int score = pokerBean.getGame().getScore(); // 积分
        int innings = pokerBean.getGame().getScene(); // 局数
        int capped = pokerBean.getGame().getMultiple(); // 封顶
        LogUtils.e("======", innings + "===" + score + "===" + capped);

        pointsText.setText(score + "分");
        inningsText.setText(innings + "局");
        if (capped == 0) {
            pokerCappedText.setText("不封顶");
        } else {
            pokerCappedText.setText(capped + "倍");
        }
    }

    /**
     * Returns early unless a chat room manager exists and its online count is exactly 104.
     * Otherwise it sets the mic icon from this user's gamer entry, when there is one. The voice
     * icon shows open only when the saved volume is above 1. The default 0 or a saved 1 shows
     * closed, and the 100 saved in onRoomInfoLoaded shows open.
     */
    public final void refreshMicIcons() {
        ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
        if (chatRoomManager == null || chatRoomManager.getRoomOnlineCount() != 104) {
            return;
        }

        PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(UserSession.getHxUserIdAsLong());
        if (gamers != null) {
            if (micButton != null) {
                micButton.setImageResource(gamers.getMicrophone() ? R.drawable.poker_ic_mic_open : R.drawable.poker_ic_mic_close);
            }
        }

        int volume = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
        if (voiceButton != null) {
            voiceButton.setImageResource(volume > 1 ? R.drawable.poker_ic_voice_open : R.drawable.poker_ic_voice_close);
        }
    }

    /**
     * Requests audio permission first. Only a granted user who is also a gamer sends the mic
     * command, and the result flag is reported together with the inverse of isToggle. The callback
     * returns that same flag, and callbackMicState updates the icon only when it is true.
     */
    @SuppressLint("CheckResult")
    public void toggleMic(boolean isMIcOpen, final boolean isToggle) {
        PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (granted) {
                    if (!isGamer()) {
                        return;
                    }
                    callbackMicState(isToggle, new Function1<Boolean, Boolean>() {
                        @Override
                        public Boolean invoke(Boolean aBoolean) {
                            reportMicToggle(aBoolean, !isToggle);
                            return aBoolean;
                        }
                    });
                }
            }
        });
    }

    /**
     * Applies whole-frame state. Hosting is true only when the self seat's status is 8. The room
     * status view is updated, and then all three seats get a full redraw (callback 1).
     */
    public final void applyGamersState(PokerBean data) {
        if (data == null || data.getGamers() == null) {
            return;
        }
        PokerBean.Gamers selfGamer = PokerRoomState.getInstance().findGamer(0);
        // Hosting is recomputed from each frame, so a local toggle from onViewClick holds only
        // until the next frame reports the seat's status.
        hosting = selfGamer != null && selfGamer.getStatus() == 8;
        setHosting(hosting);

        PokerBean.Room room = data.getRoom();
        updateRoomStatusView(room);
        updateSeats(data, 1);
    }

    /**
     * Fills the room labels from the room part of a frame. A max multiple of 0 shows the no-cap
     * text. The scene label joins current and max, so 2 of 6 shows "2/6". Each label is optional
     * in the layout and skipped when absent.
     */
    public final void updateRoomInfo(PokerBean.Room room) {
        if (room == null) {
            return;
        }
        if (ratioText != null) {
            ratioText.setText(room.getCurrent_multiple() + "");
        }
        if (bottomPointsText != null) {
            String bottom_score = room.getScore() + "";
            bottomPointsText.setText(bottom_score);
        }
        if (cappedText != null) {
            String capped = room.getMax_multiple() == 0 ? "不封顶" : room.getMax_multiple() + "";
            cappedText.setText(capped);
        }
        if (gameInningsText != null) {
            String scene = room.getCurrent_scene() + "/" + room.getMax_scene();
            gameInningsText.setText(scene);
        }
    }

    // 更新房间状态视图
    public final void updateRoomStatusView(PokerBean.Room room) {
        // Room status 1 swaps loading for the table, shows the start image and sends ready. This
        // runs for every frame whose room status is 1, not just the first one.
        if (room.getStatus() == 1) {
            loadingLayout.setVisibility(View.GONE);
            landlordLayout.setVisibility(View.VISIBLE);
            gameStartImage.setVisibility(View.VISIBLE);
            PokerCommandSender.getInstance().ready(null);
        }
    }

    // 处理游戏帧数据
    public final void handleFrameUpdate(PokerBean pokerBean) {
        // Applies a frame's actions seat by seat: self, then right, then left. updateSeats runs
        // first, while PokerRoomState still holds the previous codes, so seat actions refresh only
        // for changed codes. The switches below then store the new codes, so each code's one-time
        // work runs once per change. Repeated frames with the same codes do nothing more.
        if (pokerBean == null) {
            return;
        }
        if (pokerBean.getAction() != null) {

            updateSeats(pokerBean, 2);

            PokerBean.Gamers leftGame = PokerRoomState.getInstance().findGamer(2);
            PokerBean.Gamers rightGame = PokerRoomState.getInstance().findGamer(1);
            PokerBean.Gamers selfGame = PokerRoomState.getInstance().findGamer(0);

            // 处理自己游戏角色的动作
            if (selfGame != null) {
                PokerBean.Action.Gamers selfActionGame = PokerRoomState.getInstance().findActionGamer(selfGame.getUid());
                if (selfActionGame != null) {
                    // Snapshot redraw for the self seat. It resumes the flow, clears the table,
                    // and lays out the hand from the start X with cardSpacing between cards. It
                    // then marks the deal finished, shows the open-deal label and landlord icon,
                    // flips the landlord cards, and redraws the last play.
                    if (snapshotMode) {
                        gameStartImage.setVisibility(View.GONE);
                        flow.resume();
                        clearTable();

                        PokerBean.Action.Gamers.Poker poker = selfActionGame.getPoker();
                        if (poker != null) {
                            List<PokerBean.Action.Gamers.Poker.ListDTO> listDTOS = poker.getList();
                            if (listDTOS != null) {
                                // The start X depends on the card count. Each following card sits
                                // cardSpacing further right, so 17 cards span 16 steps from the
                                // start.
                                int leftMargin = PokerLayoutParams.getCardStartX(getContext(), listDTOS.size(), true);
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    RelativeLayout.LayoutParams cardParams = PokerLayoutParams.createBottomLeftParams();
                                    cardParams.leftMargin = leftMargin;

                                    // A view can have only one parent, and addView throws if it
                                    // already has one, so each pooled container is detached before
                                    // being added again.
                                    if (handLayouts[i].getParent() != null) {
                                        ((ViewGroup) handLayouts[i].getParent()).removeView(handLayouts[i]);
                                    }
                                    gameLayout.addView(handLayouts[i], cardParams);

                                    if (handLayouts[i].getChildCount() > 0) {
                                        handLayouts[i].removeAllViews();
                                    }
                                    ImageView imageView = new ImageView(getContext());
                                    handLayouts[i].addView(imageView);

                                    touchListener.setPokeImage(imageView, listDTOS.get(i).getPoint(), listDTOS.get(i).getPattern());
                                    leftMargin += cardSpacing;
                                }
                            }
                        }

                        // Marking the deal finished enables prompt, pass and play in
                        // toolsListener, which all check this flag.
                        flow.stage.finished = true;
                        if (selfGame.isOvert()) {
                            flow.bidPanel.showOpenDealLabel();
                        }
                        flow.bidPanel.showLandlordIcon(selfGame);

                        PokerBean.Room room = PokerRoomState.getInstance().getRoom();
                        if (room != null) {
                            List<PokerBean.Room.LandownerPokers> landownerPokers = room.getLandowner_pokers();
                            // Landlord cards are flipped only when the room lists exactly 3 of
                            // them; any other count leaves the backs in place.
                            if (landownerPokers != null && landownerPokers.size() == 3) {
                                PokerDealAnimations.flipLandlordCards(landownerPokers, underCardLayout);
                            }
                        }

                        PokerBean.Action.Gamers.Play play = selfActionGame.getPlay();
                        // Fresh play views are created after clearing, so none of the new ones
                        // still belongs to a parent when it is added.
                        if (play != null && play.isLast()) {
                            clearSelfPlay();
                            for (int i = 0; i < 20; i++) {
                                // These replace the pooled self play views for the rest of the
                                // fragment's life, with the same size as in createCardViews.
                                selfPlayCards[i] = new ImageView(getContext());
                                selfPlayCards[i].setMinimumWidth(DensityUtil.dip2px(48));
                                selfPlayCards[i].setMinimumHeight(DensityUtil.dip2px(61));
                            }
                            List<PokerBean.Action.Gamers.Play.ListDTO> listDTOS = play.getList();
                            if (listDTOS != null) {
                                int leftMargin = PokerLayoutParams.getCardRowStart(getContext(), listDTOS.size());
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    PokerBean.Action.Gamers.Play.ListDTO pok = listDTOS.get(i);
                                    RelativeLayout.LayoutParams cardParams = PokerLayoutParams.createSeatParams(0);
                                    cardParams.leftMargin = leftMargin;
                                    gameLayout.addView(selfPlayCards[i], cardParams);
                                    touchListener.setPokeImage(selfPlayCards[i], pok.getPoint(), pok.getPattern());
                                    leftMargin += overlapStep;
                                }
                            }
                        }
                    }
                    // The seat-count value in PokerRoomState holds the last code handled for the
                    // self seat. A frame repeating that code skips the whole switch, and codes
                    // with no case are stored but trigger nothing.
                    if (PokerRoomState.getInstance().getSeatCount() != selfActionGame.getCode()) {
                        PokerRoomState.getInstance().setSeatCount(selfActionGame.getCode());
                        switch (selfActionGame.getCode()) {
                            // Codes 1000 and 1001 start a round: unpause, hide the start image,
                            // move the flow to the prepare state and hide the round-end button.
                            case 1000:
                            case 1001:
                                PokerRoomState.getInstance().setPaused(false);
                                gameStartImage.setVisibility(View.GONE);
                                flow.currentState = GameProcessEnum.PREPARE_GAME_PROCESS;
                                flow.advance();
                                if (liujuButton != null) {
                                    liujuButton.setVisibility(View.GONE);
                                }
                                break;
                            case 2000:
                                flow.stage.scheduleLabel();
                                break;
                            // Code 3001 on any seat sets lastActionId to -1, which makes
                            // onOpenDeal send nothing.
                            case 3001:
                                lastActionId = -1;
                                break;
                            // Toast text: since nobody bid for landlord several times, the system
                            // picked one at random.
                            case 3007:
                                ToastUtil.showToast("因多次无人叫地主，系统随机产生一个地主");
                                break;
                            // For codes 4000 to 4003, the flow is advanced to the call-score state
                            // only when the room is not paused; paused frames still store the
                            // code, so the advance is not retried for the same code.
                            case 4000:
                            case 4001:
                            case 4002:
                            case 4003:
                                if (!PokerRoomState.getInstance().isPaused()) {
                                    flow.currentState = GameProcessEnum.CALL_SCORE_PROCESS;
                                    flow.advance();
                                }
                                break;
                            // Codes 5001 to 5003 copy the self hand into bidPanel.list, advance
                            // the flow unless paused, and clear the last self play. Code 5002 also
                            // shows the no-hosting button with the no-afford image, but only if
                            // the button is hidden at that moment.
                            case 5001:
                            case 5002:
                            case 5003:
                                PokerBean.Action.Gamers.Poker poker = selfActionGame.getPoker();
                                if (poker != null) {
                                    List<PokerBean.Action.Gamers.Poker.ListDTO> listDTOS = poker.getList();
                                    if (listDTOS != null) {
                                        flow.bidPanel.list.clear();
                                        flow.bidPanel.list.addAll(listDTOS);
                                    }
                                }
                                if (!PokerRoomState.getInstance().isPaused()) {
                                    flow.currentState = GameProcessEnum.CALL_SCORE_PROCESS;
                                    flow.advance();
                                }
                                clearSelfPlay();

                                if (selfActionGame.getCode() == 5002 && noHostingButton.getVisibility() == View.GONE) {
                                    noHostingButton.setVisibility(View.VISIBLE);
                                    noHostingButton.setImageResource(R.drawable.poker_ibtn_no_afford);
                                }

                                break;
                            // Code 5004 shows the self play only when it is marked last and a hand
                            // list exists; otherwise the code is stored with no drawing.
                            case 5004:
                                PokerBean.Action.Gamers.Play play = selfActionGame.getPlay();
                                if (play != null && play.isLast()) {
                                    PokerBean.Action.Gamers.Poker poker1 = selfActionGame.getPoker();
                                    if (poker1 != null && poker1.getList() != null) {
                                        flow.bidPanel.handlePlay(0, selfGame, poker1, play);
                                    }
                                }
                                break;
                            case 5005:
                                if (!PokerRoomState.getInstance().isPaused()) {
                                    flow.currentState = GameProcessEnum.CALL_SCORE_PROCESS;
                                    flow.advance();
                                }
                                clearSelfPlay();

                                if (selfActionGame.getCode() == 5002 && noHostingButton.getVisibility() == View.GONE) {
                                    noHostingButton.setVisibility(View.VISIBLE);
                                    noHostingButton.setImageResource(R.drawable.poker_ibtn_no_afford);
                                }
                                break;
                            // Code 8001 only hides the no-hosting button; setHosting shows it
                            // again when hosting turns on.
                            case 8001:
                                if (noHostingButton.getVisibility() == View.VISIBLE) {
                                    noHostingButton.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
            }

            // 处理右侧玩家的动作
            if (rightGame != null) {
                PokerBean.Action.Gamers rightActionGame = PokerRoomState.getInstance().findActionGamer(rightGame.getUid());
                if (rightActionGame != null) {
                    // Snapshot redraw for the right seat. An overt hand is rendered through
                    // bidPanel, and the last play is drawn in rows of 10.
                    if (snapshotMode) {
                        if (rightGame.isOvert()) {
                            flow.bidPanel.renderHands(false);
                        }
                        PokerBean.Action.Gamers.Play play = rightActionGame.getPlay();
                        if (play != null && play.isLast()) {
                            LogUtils.e("===== 右边玩家====");
                            clearRightPlay();
                            List<PokerBean.Action.Gamers.Play.ListDTO> listDTOS = play.getList();
                            if (listDTOS != null) {
                                int rightMargin;
                                int listSize = listDTOS.size();
                                // The first row's width is based on at most 10 cards. The start
                                // margin is getSeatSpacing of that count plus 4dp, and each next
                                // card's right margin shrinks by overlapStep.
                                if (listSize >= 10) {
                                    listSize = 10;
                                }
                                rightMargin = PokerLayoutParams.getSeatSpacing(listSize) + DensityUtil.dip2px(4);
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    PokerBean.Action.Gamers.Play.ListDTO pok = listDTOS.get(i);
                                    RelativeLayout.LayoutParams cardParams = PokerLayoutParams.createSeatParams(1);
                                    // Card index 10 starts the second row, 19dp lower, with its
                                    // spacing based on the remaining count. For 13 cards, row one
                                    // uses getSeatSpacing(10) and row two getSeatSpacing(3), each
                                    // plus 4dp.
                                    if (i == 10) {
                                        rightMargin = PokerLayoutParams.getSeatSpacing(listDTOS.size() - 10) + DensityUtil.dip2px(4);
                                        cardParams.topMargin = DensityUtil.dip2px(19);
                                    } else if (i > 10) {
                                        cardParams.topMargin = DensityUtil.dip2px(19);
                                    } else {
                                        cardParams.topMargin = 0;
                                    }
                                    cardParams.rightMargin = rightMargin;
                                    gameLayout.addView(rightPlayCards[i], cardParams);
                                    touchListener.setPokeImage(rightPlayCards[i], pok.getPoint(), pok.getPattern());
                                    rightMargin -= overlapStep;
                                }
                            }
                        }
                    }
                    // The table-size value in PokerRoomState holds the last code handled for the
                    // right seat, with the same once-per-change rule as the self seat.
                    if (PokerRoomState.getInstance().getTableSize() != rightActionGame.getCode()) {
                        PokerRoomState.getInstance().setTableSize(rightActionGame.getCode());
                        switch (rightActionGame.getCode()) {
                            case 1001:
                            case 2000:
                                flow.stage.dealRound(false);
                                break;
                            case 5001:
                            case 5002:
                            case 5003:
                            case 5005:
                                clearRightPlay();
                                break;
                            case 5004:
                                // Code 5004 clears the right seat's previous play before bidPanel
                                // draws the new one at seat index 1.
                                PokerBean.Action.Gamers.Play play = rightActionGame.getPlay();
                                if (play != null && play.isLast()) {
                                    LogUtils.e("===== 右边玩家====");
                                    clearRightPlay();
                                    flow.bidPanel.handlePlay(1, rightGame, rightActionGame.getPoker(), play);
                                }
                                break;
                            case 3001:
                                lastActionId = -1;
                                break;
                        }
                    }
                }
            }

            // 处理左侧玩家的动作
            if (leftGame != null) {
                PokerBean.Action.Gamers leftActionGame = PokerRoomState.getInstance().findActionGamer(leftGame.getUid());
                if (leftActionGame != null) {
                    // Snapshot redraw for the left seat, with two rows of 10 like the right seat
                    // but growing rightwards from a fixed 4dp margin.
                    if (snapshotMode) {
                        if (leftGame.isOvert()) {
                            flow.bidPanel.renderHands(true);
                        }
                        PokerBean.Action.Gamers.Play play = leftActionGame.getPlay();
                        if (play != null && play.isLast()) {
                            LogUtils.e("===== 左边玩家====");
                            clearLeftPlay();
                            List<PokerBean.Action.Gamers.Play.ListDTO> listDTOS = play.getList();
                            if (listDTOS != null) {
                                LogUtils.e("===== listDTOS====" + listDTOS.size());
                                int leftMargin = DensityUtil.dip2px(4);
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    PokerBean.Action.Gamers.Play.ListDTO pok = listDTOS.get(i);
                                    RelativeLayout.LayoutParams cardParams = PokerLayoutParams.createSeatParams(2);
                                    // Card index 10 moves down 19dp and starts again at 4dp. With
                                    // 12 cards, indexes 10 and 11 form the second row.
                                    if (i == 10) {
                                        leftMargin = DensityUtil.dip2px(4);
                                        cardParams.topMargin = DensityUtil.dip2px(19);
                                    } else if (i > 10) {
                                        cardParams.topMargin = DensityUtil.dip2px(19);
                                    } else {
                                        cardParams.topMargin = 0;
                                    }
                                    cardParams.leftMargin = leftMargin;
                                    gameLayout.addView(leftPlayCards[i], cardParams);
                                    touchListener.setPokeImage(leftPlayCards[i], pok.getPoint(), pok.getPattern());
                                    leftMargin += overlapStep;
                                }
                            }
                        }
                        // Snapshot mode ends here, so it is cleared only when a frame carries an
                        // action for the left seat.
                        snapshotMode = false;
                    }
                    // The max-players value in PokerRoomState holds the last code handled for the
                    // left seat. Codes 1001 and 2000 deal to the left side (dealRound(true)),
                    // while the right seat passes false.
                    if (PokerRoomState.getInstance().getMaxPlayers() != leftActionGame.getCode()) {
                        PokerRoomState.getInstance().setMaxPlayers(leftActionGame.getCode());
                        switch (leftActionGame.getCode()) {
                            case 1001:
                            case 2000:
                                flow.stage.dealRound(true);
                                break;
                            case 5001:
                            case 5002:
                            case 5003:
                            case 5005:
                                clearLeftPlay();
                                break;
                            case 5004:
                                PokerBean.Action.Gamers.Play play = leftActionGame.getPlay();
                                if (play != null && play.isLast()) {
                                    LogUtils.e("===== 左边玩家====");
                                    clearLeftPlay();
                                    flow.bidPanel.handlePlay(2, leftGame, leftActionGame.getPoker(), play);
                                }
                                break;
                            case 3001:
                                lastActionId = -1;
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新三个座位的显示状态
     *
     * @param pokerBean 游戏帧数据
     * @param callback  1 为整体刷新座位，其它为按动作刷新
     */
    public final void updateSeats(PokerBean pokerBean, int callback) {
        // The mode given to the seat views comes from the stored room's status, or 1 when there is
        // no stored room. The match flag comes from the incoming frame's room mode being 2.
        PokerBean.Room room = PokerRoomState.getInstance().getRoom();
        int mode = 1;
        if (room != null) {
            mode = room.getStatus();
        }
        boolean isSpecialMode = pokerBean.getRoom() != null && pokerBean.getRoom().getMode() == 2;
        if (ownerSeatView != null) {
            PokerBean.Gamers curSelf = PokerRoomState.getInstance().findGamer(0);
            if (curSelf != null) {
                // A full redraw (callback 1) redraws each seat. If that seat's role is 2, auto
                // refresh is on and the incoming room status is 3, it also plays the landlord
                // effect at the seat's avatar. This path reads pokerBean.getRoom() without a null
                // check, and the caller in this class passes a frame with a room.
                if (callback == 1) {
                    ownerSeatView.setMatch(isSpecialMode);
                    ownerSeatView.updateSeatView(mode, curSelf);

                    // playLandlordEffect turns auto refresh off, so within one pass only the first
                    // seat that qualifies plays the effect, until onPlayerUpdate turns auto
                    // refresh back on.
                    if (curSelf.getRole() == 2) {
                        int[] avatarLocation = ownerSeatView.getAvatarLocation();
                        if (PokerRoomState.getInstance().isAutoRefresh()
                                && pokerBean.getRoom().getStatus() == 3) {
                            playLandlordEffect(avatarLocation);
                        }
                    }

                } else {
                    // The action path redraws a seat and plays its effect only when the seat's
                    // code differs from the stored one. This is why handleFrameUpdate calls it
                    // before storing the new codes.
                    PokerBean.Action.Gamers actionGamers = PokerRoomState.getInstance().findActionGamer(curSelf.getUid());
                    if (actionGamers != null && PokerRoomState.getInstance().getSeatCount() != actionGamers.getCode()) {
                        ownerSeatView.setMatch(isSpecialMode);
                        ownerSeatView.updateSeatAction(mode, actionGamers);
                        playActionEffect(0, ownerSeatView.getOutFastLoc(), actionGamers);
                    }
                }
            }
        }

        // The right and left seats repeat the self logic. They use seat indexes 1 and 2, compare
        // against the table-size and max-players values, and pass their own indexes to
        // playActionEffect.
        if (rightSeatView != null) {
            PokerBean.Gamers curTable = PokerRoomState.getInstance().findGamer(1);
            if (curTable != null) {
                if (callback == 1) {
                    rightSeatView.setMatch(isSpecialMode);
                    rightSeatView.updateSeatView(mode, curTable);
                    if (curTable.getRole() == 2) {
                        int[] avatarLocation = rightSeatView.getAvatarLocation();
                        if (PokerRoomState.getInstance().isAutoRefresh()
                                && pokerBean.getRoom().getStatus() == 3) {
                            playLandlordEffect(avatarLocation);
                        }
                    }
                } else {
                    PokerBean.Action.Gamers actionGamers = PokerRoomState.getInstance().findActionGamer(curTable.getUid());
                    if (actionGamers != null && PokerRoomState.getInstance().getTableSize() != actionGamers.getCode()) {
                        rightSeatView.setMatch(isSpecialMode);
                        rightSeatView.updateSeatAction(mode, actionGamers);
                        playActionEffect(1, rightSeatView.getOutFastLoc(), actionGamers);
                    }
                }
            }
        }

        if (leftSeatView != null) {
            PokerBean.Gamers curTable = PokerRoomState.getInstance().findGamer(2);
            if (curTable != null) {
                if (callback == 1) {
                    leftSeatView.setMatch(isSpecialMode);
                    leftSeatView.updateSeatView(mode, curTable);
                    if (curTable.getRole() == 2) {
                        int[] avatarLocation = leftSeatView.getAvatarLocation();
                        if (PokerRoomState.getInstance().isAutoRefresh()
                                && pokerBean.getRoom().getStatus() == 3) {
                            playLandlordEffect(avatarLocation);
                        }
                    }
                } else {
                    PokerBean.Action.Gamers actionGamers = PokerRoomState.getInstance().findActionGamer(curTable.getUid());
                    if (actionGamers != null && PokerRoomState.getInstance().getMaxPlayers() != actionGamers.getCode()) {
                        leftSeatView.setMatch(isSpecialMode);
                        leftSeatView.updateSeatAction(mode, actionGamers);
                        playActionEffect(2, leftSeatView.getOutFastLoc(), actionGamers);
                    }
                }
            }
        }
    }

    @Override
    public void onRoomMessage(String type, ChatRoomMsgBean msgBean) {

    }

    @Override
    public void onSeatsUpdated() {

    }

    @Override
    public void onMicSwitch(boolean b) {

    }

    /**
     * Clears the speaking mark on all three seats, then sets it for each listed uid that
     * indexOfUid maps to 0, 1 or 2; other indexes are ignored.
     */
    @Override
    public void onSpeakingUsers(List<String> speakingUids) {
        super.onSpeakingUsers(speakingUids);
        ownerSeatView.updateSeatViewSpeaking(false);
        rightSeatView.updateSeatViewSpeaking(false);
        leftSeatView.updateSeatViewSpeaking(false);

        if (speakingUids != null) {
            for (int i = 0; i < speakingUids.size(); i++) {
                String uid = speakingUids.get(i);
                // Each uid must be numeric text, since Long.parseLong throws NumberFormatException
                // otherwise.
                int index = PokerRoomState.getInstance().indexOfUid(Long.parseLong(uid));
                switch (index) {
                    case 0:
                        ownerSeatView.updateSeatViewSpeaking(true);
                        break;

                    case 1:
                        rightSeatView.updateSeatViewSpeaking(true);
                        break;

                    case 2:
                        leftSeatView.updateSeatViewSpeaking(true);
                        break;
                }
            }
        }
    }

    /**
     * When the stored room's oid is 0, only code 9000 is acted on here, by asking the presenter to
     * start a game with the room uuid and this user's id. Any other room passes the action to
     * handleGameCode.
     */
    public final void handleGamersAction(PokerBean.Action.Gamers gamers) {
        if (PokerRoomState.getInstance().getFrame() != null
                && PokerRoomState.getInstance().getFrame().getRoom() != null
                && PokerRoomState.getInstance().getFrame().getRoom().getOid() == 0) {
            PokerPresenter pokerPresenter = presenter;
            if (pokerPresenter != null && gamers.getCode() == 9000) {
                pokerPresenter.startGame(PokerRoomState.getInstance().getFrame().getRoom().getUuid(), UserSession.getHxUserIdAsLong());
            }
        } else {
            handleGameCode(ValueOf.toInt(UserSession.getHxUserIdAsLong()), gamers);
        }
    }

    /**
     * Entry point for each pushed frame. It clears exitPending and sets dealing, which lets
     * onBackPressed through and makes the 25-second check show nothing. It merges the frame and
     * refreshes the voice connection only if this user's mic flag changed. It then updates the
     * extend view, the room labels, whole-seat state, this user's game code and the per-seat
     * actions, in that order.
     */
    @Override
    public void onPokerFrame(PokerBean pokerBean) {
        if (pokerBean == null) {
            return;
        }
        exitPending = false;

        // Dealing is set before the merge, so it is true even when the merged frame turns out to
        // be missing and the method returns early.
        PokerRoomState.getInstance().setDealing(true);
        // The mic flag is read before and after updateFrame, so refreshVoiceConnect runs only on a
        // real change and not on every frame.
        boolean oldMicroState = PokerRoomState.getInstance().isMicrophoneOn(UserSession.getHxUserId());
        PokerRoomState.getInstance().updateFrame(pokerBean);
        boolean newMicroState = PokerRoomState.getInstance().isMicrophoneOn(UserSession.getHxUserId());
        if (newMicroState != oldMicroState) {
            refreshVoiceConnect(false);
        }
        PokerBean frame = PokerRoomState.getInstance().getFrame();
        if (frame == null) {
            return;
        }
        // The extend data is read from the incoming frame, while the steps below read the merged
        // frame from PokerRoomState.
        if (pokerBean.getRoom() != null && pokerBean.getRoom().getExtend() != null) {
            if (extendView != null) {
                extendView.updatePokerAction(pokerBean.getRoom().getExtend());
            }
        }
        // 更新房间和玩家状态
        if (frame.getRoom() != null) {
            updateRoomInfo(frame.getRoom());
        }

        if (frame.getRoom() != null && frame.getGamers() != null) {
            applyGamersState(frame); // 更新游戏状态
        }

        // The whole action block, including handleGameCode and handleFrameUpdate, runs only when
        // the merged frame carries an action part.
        if (frame.getAction() != null) {
            PokerBean.Action.Gamers gamers = PokerRoomState.getInstance().findActionGamer(UserSession.getHxUserIdAsLong());
            if (gamers != null) {
                handleGamersAction(gamers); // 处理游戏操作
            }
            handleFrameUpdate(frame); // 更新游戏帧数据
        }
    }

    /**
     * Turns auto refresh off first, so later seats in the same updateSeats pass skip the effect.
     * It then plays the webp at animOrigin. When that reports an int change, a hat image is
     * animated from animOrigin to the given seat position, using 600 and the 100dp sizes.
     */
    public final void playLandlordEffect(int[] position) {
        PokerRoomState.getInstance().setAutoRefresh(false);
        CatAnimController.getInstance().showWebpPlay(
                rootView,
                animOrigin,
                "POKER_WEBP_2.webp",
                ResUtil.getDimens(R.dimen.lyg_dp_100),
                ResUtil.getDimens(R.dimen.lyg_dp_100),
                new IntBoolListener() {
                    @Override
                    public void onIntChanged(int value) {
                        CatAnimController.getInstance().showAnim(
                                rootView,
                                animOrigin, position,
                                R.drawable.poker_ic_landlord_hat,
                                600,
                                ResUtil.getDimens(R.dimen.lyg_dp_100),
                                ResUtil.getDimens(R.dimen.lyg_dp_100),
                                null
                        );
                    }

                    @Override
                    public void onBoolChanged(boolean value) {

                    }
                }
        );
    }

    /**
     * After the base handling, it loads short words and, when the room has a model, stores the
     * game key and type 5 locally and in ChatRoomGameManager. Model status 1 takes the live path.
     * It sets up loading, volume 100, dealing off, index 0 and the turn index from the game mode.
     * It then sends enter, arms the 25-second check, fetches the scores and plays the loading
     * webp. Any other status requests a snapshot and sets snapshotMode so the next frame rebuilds
     * the table. The table music starts in every case.
     */
    @Override
    public void onRoomInfoLoaded(boolean result, @Nullable ChatRoomInfo chatRoomInfo) {
        super.onRoomInfoLoaded(result, chatRoomInfo);
        PokerPresenter pokerPresenter = presenter;
        if (pokerPresenter != null) {
            pokerPresenter.loadShortWords();
        }
        if (chatRoomInfo != null && chatRoomInfo.getRoom() != null && chatRoomInfo.getRoom().getRoomModel() != null) {
            PokerCommandSender.getInstance().setTimeout(chatRoomInfo.getRoom().getId());
            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", chatRoomInfo.getRoom().getId());
            // Type 5 is stored both in preferences and in ChatRoomGameManager, as the string "5"
            // in the latter.
            MmkvHelper.saveInt(UserSession.getHxUserId() + "_GameType", 5);
            ChatRoomGameManager.getInstance().setGameType("5");

            if (chatRoomInfo.getRoom().getRoomModel().getModelStatus() == 1) {
                loadingLayout.setVisibility(View.VISIBLE);
                landlordLayout.setVisibility(View.GONE);
                // Saving volume 100 makes refreshMicIcons show the voice as open.
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                PokerRoomState.getInstance().setDealing(false);
                PokerRoomState.getInstance().onIndexChanged(0);
                // The turn index stored here is read back in onExit, where a value of 2 picks
                // prompt 9 over prompt 1.
                PokerRoomState.getInstance().setTurnIndex(chatRoomInfo.getRoom().getRoomModel().getGameMode());

                PokerCommandSender.getInstance().enter(null);

                // Any earlier check is removed before a new one is posted, so re-entering never
                // leaves two pending. The check fires after 25000 ms and shows prompt 3, which
                // only leaves, if no frame has set dealing by then.
                landlordLayout.removeCallbacks(dealingTimeoutTask);
                dealingTimeoutTask = () -> {
                    if (!PokerRoomState.getInstance().isDealing()) {
                        showGamePrompt(3);
                    }
                };
                landlordLayout.postDelayed(dealingTimeoutTask, 25000);

                // Only a successful reply updates the score labels; errors are ignored.
                PokerCommandSender.getInstance().game(new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        updateScoreViews(pokerBean);
                    }

                    @Override
                    public void onError(long code, String msg) {

                    }
                });

                loadWebp("POKER_WEBP_8.webp");
                LogUtils.e("============Game=============");
                snapshotMode = false;
            } else {
                // Snapshot path: the table is shown at once without the loading layout, and no
                // timeout check is armed.
                loadingLayout.setVisibility(View.GONE);
                landlordLayout.setVisibility(View.VISIBLE);
                PokerCommandSender.getInstance().snapshot(null);
                LogUtils.e("============Snapshot=============");
                snapshotMode = true;
            }

        }
        playBgm("doudizhu_music", "/assets/doudizhu.aac");
    }

    /**
     * Plays the named asset animation once, fit-centered, in the loading image.
     */
    public final void loadWebp(final String name) {
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(SourceWrapper.assets(name))
                .getStyleBuilder();
        requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        requestBuilder.setLoopCount(1);

        requestBuilder.build().load3(loadingView);
    }

    /**
     * Leaves only when result is false; onJoinRoomApiError below leaves in every case.
     */
    @Override
    public void onJoinRoomError(boolean result, Throwable e) {
        super.onJoinRoomError(result, e);
        if (!result) {
            onBeforeExit();
            finish();
        }
    }

    @Override
    public void onJoinRoomApiError(boolean result, ApiException e) {
        super.onJoinRoomApiError(result, e);
        onBeforeExit();
        finish();
    }

    /**
     * Restores the default that onDestroy stops the voice session.
     */
    @Override
    public void onRoomIdReceived(int action, ChatRoomRoomIDBean bean) {
        stopVoiceOnDestroy = true;
    }

    /**
     * The chat panel is closed along with the base popups, if it is showing.
     */
    @Override
    public void hidePopups() {
        super.hidePopups();
        if (panelWindow.isShowing()) {
            panelWindow.dismiss();
        }
    }

    @Override
    public PokerPresenter createPresenter() {
        return new PokerPresenterImpl(this);
    }

    /**
     * Handles game-over codes for this user. Code 9000 stores the over flag and the room uuid,
     * then shows prompt 4, which re-enters without sending exit. Code 9001 shows prompt 6. Code
     * 9002 toasts that a player left early and the round ended, stores the same values, then
     * leaves and re-enters directly. Other codes do nothing. The uuid argument is not read.
     */
    public final void handleGameCode(int uuid, PokerBean.Action.Gamers gamers) {
        switch (gamers.getCode()) {
            case 9000:
                MmkvHelper.saveBoolean(UserSession.getHxUserId() + "_PokerOver", true);
                MmkvHelper.saveString(UserSession.getHxUserId() + "_PokerUuid", PokerRoomState.getInstance().getRoom().getUuid());
                showGamePrompt(4);
                break;

            case 9001:
                showGamePrompt(6);
                break;

            // The stored room must exist here, because getRoom() is dereferenced before the null
            // check below.
            case 9002:
                ToastUtil.showToast("因玩家用户提前退出游戏，本轮游戏结束");
                MmkvHelper.saveBoolean(UserSession.getHxUserId() + "_PokerOver", true);
                MmkvHelper.saveString(UserSession.getHxUserId() + "_PokerUuid", PokerRoomState.getInstance().getRoom().getUuid());
                PokerBean.Room room = PokerRoomState.getInstance().getFrame().getRoom();
                if (room != null) {
                    onBeforeExit();
                    finish();
                    ChatRoomLauncher.enterRoom(getActivity(), room.getOid(), "");
                }
                break;
        }
    }

    @Override
    public void onAuthFailed() {
        // A failed auth rebuilds the table from a snapshot.
        snapshotMode = true;
        PokerCommandSender.getInstance().snapshot(null);
    }

    /**
     * Only code 103000 gets a response, prompt 7, which leaves the table; other codes are ignored.
     */
    @Override
    public void onPokerError(long code) {
        if (code == 103000L) {
            showGamePrompt(7);
        }
    }

    /**
     * Open-deal id sent by onOpenDeal. It starts at 1, and code 3001 on any seat sets it to -1,
     * after which onOpenDeal sends nothing until it changes.
     */
    public int lastActionId = 1;
    /**
     * True after onPlayerUpdate and false again at every frame; onExit uses it to pick prompt 2.
     */
    public boolean exitPending = false;
    /**
     * Draws a hand from scratch, as used by the debug cheat reply. All 20 containers are emptied
     * and removed from gameLayout, then one container per list entry is added at startX plus one
     * cardSpacing per step.
     */
    public final void showHandCards(PokerBean.Action.Gamers.Poker poker) {
        // The start X comes from poker.getCount() while the loop uses the list size, so the two
        // must agree for the hand to be centred as intended.
        int startX = PokerLayoutParams.getCardStartX(getContext(),poker.getCount(), true);
        for (int i = 0; i < 20; i++) {
            if (handLayouts[i] != null) {
                handLayouts[i].removeAllViews();
                gameLayout.removeView(handLayouts[i]);
            }
        }
        for (int i = 0; i < poker.getList().size(); i++) {
            RelativeLayout.LayoutParams cardParams = PokerLayoutParams.createBottomLeftParams();
            cardParams.leftMargin = startX;
            gameLayout.addView(handLayouts[i], cardParams);
            ImageView imageView = new ImageView(getContext());
            touchListener.setPokeImage(imageView, poker.getList().get(i).getPoint(), poker.getList().get(i).getPattern());
            handLayouts[i].addView(imageView);
            startX += cardSpacing;
        }
    }



    /**
     * Toggles the tapped card's raised state, then reports the click to the analytics auto-track
     * helper.
     */
    public class CardClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            touchListener.toggleCardSelection(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Buttons of the tools view. Prompt, pass and play all require flow.stage.finished, and they
     * assume hand container i shows entry i of this user's card list.
     */
    public PokerToolsView.PokerToolsListener toolsListener = new PokerToolsView.PokerToolsListener() {
        // Raises each card whose id appears in the play tips and lowers every other card. It
        // compares bottomMargin with the raised and lowered offsets, so cards already in the
        // wanted position are not animated again. Nothing moves when there is no play part.
        @Override
        public void onPrompt() {
            if (flow != null && flow.stage != null && flow.stage.finished) {
                PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(0);
                if (gamers != null) {
                    PokerBean.Action.Gamers actionGamers = PokerRoomState.getInstance().findActionGamer(gamers.getUid());
                    if (actionGamers != null) {
                        PokerBean.Action.Gamers.Poker poker = actionGamers.getPoker();
                        PokerBean.Action.Gamers.Play play = actionGamers.getPlay();
                        if (poker != null) {
                            List<PokerBean.Action.Gamers.Poker.ListDTO> listDTOS = poker.getList();
                            if (listDTOS != null) {
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    if (play != null) {
                                        // 判断这张牌是否在提示出牌之中
                                        List<PokerBean.Action.Gamers.Play.Tips> tips = play.getTips();
                                        boolean isTip = false;
                                        if (tips != null) {
                                            for (int j = 0; j < tips.size(); j++) {
                                                if (tips.get(j).getId() == listDTOS.get(i).getId()) {
                                                    isTip = true;
                                                    break;
                                                }
                                            }
                                        }
                                        // A container that was never laid out has no
                                        // RelativeLayout params, and its getLayoutParams() returns
                                        // null here.
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) handLayouts[i].getLayoutParams();
                                        int margins = params.bottomMargin;
                                        if (isTip) {
                                            if (margins == DensityUtil.dip2px(LandlordConfig.offset)) {
                                                touchListener.animateCard(handLayouts[i], true);
                                            }
                                        } else if (margins == DensityUtil.dip2px(LandlordConfig.bottomOffset)) {
                                            touchListener.animateCard(handLayouts[i], false);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }


        }

        // Lowers every card in the hand, clearing the selection before passing.
        @Override
        public void onPass() {
            if (flow != null && flow.stage != null && flow.stage.finished) {
                PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(0);
                if (gamers != null) {
                    PokerBean.Action.Gamers actionGamers = PokerRoomState.getInstance().findActionGamer(gamers.getUid());
                    if (actionGamers != null) {
                        PokerBean.Action.Gamers.Poker poker = actionGamers.getPoker();
                        if (poker != null) {
                            List<PokerBean.Action.Gamers.Poker.ListDTO> listDTOS = poker.getList();
                            if (listDTOS != null) {
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    touchListener.animateCard(handLayouts[i], false);
                                }
                            }
                        }
                    }
                }
            }

        }

        // Sends the ids of all raised cards, those whose bottomMargin equals the bottomOffset
        // value. If the deal is not finished or nothing is raised, it only shows the please-select
        // toast.
        @Override
        public void onPlay() {
            ArrayList<Integer> selectedIds;
            if (flow == null || flow.bidPanel == null || flow.stage == null || handLayouts == null || handLayouts.length == 0) {
                return;
            }
            selectedIds = new ArrayList<>();
            if (flow.stage.finished) {
                PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(0);
                if (gamers != null) {
                    PokerBean.Action.Gamers actionGamers = PokerRoomState.getInstance().findActionGamer(gamers.getUid());
                    if (actionGamers != null) {
                        PokerBean.Action.Gamers.Poker poker = actionGamers.getPoker();
                        if (poker != null) {
                            List<PokerBean.Action.Gamers.Poker.ListDTO> listDTOS = poker.getList();
                            if (listDTOS != null) {
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) handLayouts[i].getLayoutParams();
                                    if (params != null && params.bottomMargin == DensityUtil.dip2px(LandlordConfig.bottomOffset)) {
                                        PokerBean.Action.Gamers.Poker.ListDTO lis = listDTOS.get(i);
                                        if (lis != null) {selectedIds.add(lis.getId());}
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // On success the tools view closes. On failure only error 102003 shows the server's
            // message, and other errors are silent.
            if (selectedIds.size() != 0) {
                PokerCommandSender.getInstance().play(selectedIds, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        if (toolsView != null) {
                            toolsView.closeToolsView();
                        }

                    }

                    @Override
                    public void onError(long code, String msg) {
                        if (code == 102003) {
                            ToastUtil.showToast(msg);
                        }

                    }
                });
            } else {
                ToastUtil.showToast("请选择要出的牌");
            }
        }

        // Sends the stored open-deal id and closes the tools on success; a -1 id sends nothing and
        // errors are ignored.
        @Override
        public void onOpenDeal() {
            if (lastActionId != -1) {
                PokerCommandSender.getInstance().overt(lastActionId, new PokerGameListener() {
                    @Override
                    public void onPokerData(PokerBean pokerBean) {
                        if (toolsView != null) {
                            toolsView.closeToolsView();
                        }
                    }

                    @Override
                    public void onError(long code, String msg) {

                    }
                });
            }


        }
    };



    /**
     * Plays the effect for a shown play kind and then the win effect. Kind 4 animates along a
     * curve from the seat location before its video. Kinds 11 to 13 share one video. Kind 14 waits
     * for bidPanel's seat effect first. Every other kind goes straight to the win effect. It does
     * nothing without a play.
     */
    public final void playActionEffect(int gamer, int[] location, PokerBean.Action.Gamers gamers) {
        if (gamers == null || gamers.getPlay() == null) return;
        switch (gamers.getPlay().getKind()) {
            case 4:
                CatAnimController.getInstance().showBezierAnim(rootView, location, new IntBoolListener() {
                    @Override
                    public void onIntChanged(int value) {
                        CatAnimController.getInstance().showNormalAnim(rootView, "Poker_Mp4_Bomb.mp4", 0, 0, null);
                        showWinEffect(gamers);
                    }

                    @Override
                    public void onBoolChanged(boolean value) {

                    }
                });
                break;
            case 11:
            case 12:
            case 13:
                CatAnimController.getInstance().showNormalAnim(rootView, "Poker_Mp4_Plane.mp4", 0, 0, null);
                showWinEffect(gamers);
                break;
            case 14:
                flow.bidPanel.showEffect(gamer, new IntBoolListener() {
                    @Override
                    public void onIntChanged(int value) {
                        CatAnimController.getInstance().showNormalAnim(rootView, "Poker_Mp4_King_Fried.mp4", 0, 0, null);
                        showWinEffect(gamers);
                    }

                    @Override
                    public void onBoolChanged(boolean value) {

                    }
                });
                break;
            default:
                showWinEffect(gamers);
                break;
        }
    }

    /**
     * Both branches wait 2000 ms. Win 3 plays the spring video with a PokerFragmentListener
     * attached. Any other positive win calls playResultAnimation. Zero or negative values play
     * nothing.
     */
    public final void showWinEffect(PokerBean.Action.Gamers gamers) {
        if (gamers == null || gamers.getPlay() == null) {
            return;
        }
        if (gamers.getPlay().getWin() == 3) {
            UIHandler.get().postDelayed(() -> CatAnimController.getInstance().showNormalAnim(rootView,
                    "Poker_Mp4_Spring.mp4",
                    0,
                    0,
                    new PokerFragmentListener(this)), 2000L);

        } else if (gamers.getPlay().getWin() > 0) {
            UIHandler.get().postDelayed(this::playResultAnimation, 2000L);
        }

    }

    /**
     * The close button clears stopVoiceOnDestroy before going back, but onBackPressed only passes
     * through while dealing is true. The hosting buttons send entrust 2 when hosting and 1
     * otherwise, then flip the local state without waiting for a reply.
     */
    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iBtn_close) {
            stopVoiceOnDestroy = false;
            onBackPressed();
        } else if (viewId == R.id.iBtn_chat) {
            if (panelWindow != null) {
                panelWindow.showAbove(view);
            }
        } else if (viewId == R.id.iBtn_room_info) {
            PokerRoomInfoWindow window = new PokerRoomInfoWindow(getContext());
            window.showRoomInfo(view, PokerRoomState.getInstance().getRoom());
        } else if (viewId == R.id.iBtn_hosting || viewId == R.id.iBtn_no_hosting) {
            PokerCommandSender.getInstance().entrust(hosting ? 2 : 1, null);
            if (hosting) {
                setHosting(false);
            } else {
                setHosting(true);
            }
        } else if (viewId == R.id.game_more_music) {
            moreToolsListener.onMusic();
        } else if (viewId == R.id.game_more_mic) {
            moreToolsListener.onMic();
        } else if (viewId == R.id.game_more_voice) {
            moreToolsListener.onVoice();
        } else if (viewId == R.id.iBtn_more) {
            moreToolsListener.onExit();
        } else if (viewId == R.id.tv_text) {
            PokerCommandSender.getInstance().destroy(null);
        } else if (viewId == R.id.tv_text_1) {
            inputEdit.setVisibility(View.VISIBLE);
            PokerCommandSender.getInstance().suspend(null);
        } else if (viewId == R.id.tv_text_2) {
            inputEdit.setVisibility(View.GONE);
            PokerCommandSender.getInstance().cheat(inputEdit.getText().toString().trim(), new PokerGameListener() {
                @Override
                public void onPokerData(PokerBean pokerBean) {
                    if (pokerBean == null || pokerBean.getPokers() == null) return;

                    // The reply's card list is copied into a fresh Poker object, with count, id,
                    // pattern and point per card, because showHandCards takes that shape.
                    PokerBean.Action.Gamers.Poker poker = new PokerBean.Action.Gamers.Poker();
                    poker.setCount(pokerBean.getPokers().size());
                    List<PokerBean.Action.Gamers.Poker.ListDTO> poks = new ArrayList<>();
                    for (int i = 0; i < pokerBean.getPokers().size(); i++) {
                        PokerBean.Action.Gamers.Poker.ListDTO dto = new PokerBean.Action.Gamers.Poker.ListDTO();
                        dto.setId(pokerBean.getPokers().get(i).getId());
                        dto.setPattern(pokerBean.getPokers().get(i).getPattern());
                        dto.setPoint(pokerBean.getPokers().get(i).getPoint());
                        poks.add(dto);
                    }
                    poker.setList(poks);

                    showHandCards(poker);
                }

                @Override
                public void onError(long code, String msg) {

                }
            });
            PokerCommandSender.getInstance().continueGame(null);
        } else {
            super.onViewClick(view);
        }
    }

    /**
     * Opens a floating keyboard over the table. Confirm copies the text into the chat panel and
     * closes; cancel only closes.
     */
    @Override
    public void onInputTouched(String action) {
        GameInputWindow inputPopup = new GameInputWindow(getContext());
        inputPopup.setKeyboardCallback(new GameFloatingInputKeyboard.InputCallback() {
            @Override
            public void onConfirm(@NonNull String value) {
                if (panelWindow != null) {
                    panelWindow.setInputText(value);
                }
                inputPopup.dismiss();
            }

            @Override
            public void onCancel() {
                inputPopup.dismiss();
            }
        });
        inputPopup.showWithFocus(landlordLayout, action);
    }

    /**
     * Chat messages from the panel go to the presenter's startGame with the panel's arguments;
     * nothing is sent without a presenter.
     */
    @Override
    public void send(String oid, String text, String image, int mobile, List<Integer> atUserIds) {
        ChatRoomGamePresenter gamePresenter = presenter;
        if (gamePresenter != null) {
            gamePresenter.startGame(oid, text, image, mobile, atUserIds);
        }
    }

    /**
     * Leaves the table, then opens the given user's page with the accounts tag when a user module
     * exists.
     */
    @Override
    public void showGameResult(PokerGameResult gameResult, String hxuid) {
        onBeforeExit();
        finish();
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        if (userModule != null) {
            userModule.openUserPageWithTag(getContext(), hxuid, "SCENE_DOUDIZHU_ACCOUNTS");
        }
    }

    @Override
    public void showShortWords(List<String> words) {
        if (panelWindow != null) {
            panelWindow.setShortcutMessages(words);
        }
    }

    @Override
    public boolean canRefresh(boolean refresh) {
        return super.canRefresh(refresh);
    }

    @Override
    public boolean shouldShowFloatWindow() {
        return true;
    }

    /**
     * Only message types 2 and 8 become danmu, and the message content is passed as both text
     * arguments.
     */
    @Override
    public void onListMessage(ChatRoomListMsgBean chatRoomListMsgBean) {
        super.onListMessage(chatRoomListMsgBean);
        if (danmuView != null && (chatRoomListMsgBean.getMsgType() == 2 || chatRoomListMsgBean.getMsgType() == 8)) {
            ChatRoomMsgBean msgBean = chatRoomListMsgBean.getChatRoomMsgBean();
            if (msgBean != null) {
                GameDanmuBean danmuBean = new GameDanmuBean(msgBean.getAvatar(), msgBean.getUserName(),
                        chatRoomListMsgBean.getMsgType(), msgBean.getContent(), msgBean.getContent());
                danmuView.addDanmu(danmuBean);
            }
        }
    }

    /**
     * A null message refreshes the whole panel; messages of type 2 or 8 refresh incrementally, and
     * other types are ignored.
     */
    @Override
    public void onListMessageState(boolean data, boolean event, ChatRoomListMsgBean chatRoomListMsgBean) {
        super.onListMessageState(data, event, chatRoomListMsgBean);
        if (panelWindow != null) {
            if (chatRoomListMsgBean != null) {
                if (chatRoomListMsgBean.getMsgType() == 2 || chatRoomListMsgBean.getMsgType() == 8) { // 弹幕类的消息
                    panelWindow.refreshMessages(false,chatRoomListMsgBean);
                }
            } else {
                panelWindow.refreshMessages(true,null);
            }
        }
    }

    /**
     * Same rule as onListMessageState: null forces a full refresh, and only types 2 and 8 refresh
     * incrementally.
     */
    @Override
    public void onListItemChanged(int listAction, ChatRoomListMsgBean chatRoomListMsgBean) {
        super.onListItemChanged(listAction, chatRoomListMsgBean);
        if (panelWindow != null){
            if (chatRoomListMsgBean != null) {
                if (chatRoomListMsgBean.getMsgType() == 2 || chatRoomListMsgBean.getMsgType() == 8) { // 弹幕类的消息
                    panelWindow.refreshMessages(false,chatRoomListMsgBean);
                }
            } else {
                panelWindow.refreshMessages(true,null);
            }
        }
    }

    /**
     * Sends mic state 1 when isToggle is true and 2 otherwise. On success the callback is invoked
     * with true, and the icon changes only if the callback also returns true. On error the
     * callback gets false and the icon stays.
     */
    @Override
    public void callbackMicState(boolean isToggle, Function1<Boolean, Boolean> callback) {
        PokerCommandSender.getInstance().mic(isToggle ? 1 : 2, new PokerGameListener() {
            @Override
            public void onPokerData(PokerBean pokerBean) {
                if (callback == null || !callback.invoke(true)) return;
                if (micButton != null) {
                    micButton.setImageResource(isToggle ? R.drawable.poker_ic_mic_open : R.drawable.poker_ic_mic_close);
                }
            }

            @Override
            public void onError(long code, String msg) {
                if (callback != null) {
                    callback.invoke(false);
                }
            }
        });
    }

    /**
     * Handlers for the more-tools buttons, reached through onViewClick.
     */
    public GameMoreToolsView.GameMoreViewListener moreToolsListener = new GameMoreToolsView.GameMoreViewListener() {
        @Override
        public void onVoice() {
            toggleVoiceVolume();
            refreshMicIcons();
        }

        // Reads this user's current mic flag and asks for the opposite state; without a gamer
        // entry it does nothing.
        @Override
        public void onMic() {
            PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(UserSession.getHxUserIdAsLong());
            if (gamers != null) {
                boolean isOpen = gamers.getMicrophone();
                toggleMic(isOpen, !isOpen);
            }
        }

        // Opens the voice settings of type 2. Music restarts right away and again when the
        // settings report back, which also refreshes the icons.
        @Override
        public void onMusic() {
            GameVoiceHelper helper = GameVoiceHelper.newInstance(2);
            helper.show(getChildFragmentManager(), "GameVoiceHelper");
            helper.setListener(() -> {
                playBgm("doudizhu_music", "/assets/doudizhu.aac");
                refreshMicIcons();
            }
            );
            playBgm("doudizhu_music", "/assets/doudizhu.aac");
        }

        @Override
        public void onNoMore() {

        }

        // Picks the exit prompt: 2 after the game has ended locally, otherwise 9 when the stored
        // turn index is 2, else 1.
        @Override
        public void onExit() {
            if (exitPending) {
                showGamePrompt(2);
            } else {
                if (PokerRoomState.getInstance().getTurnIndex() == 2) {
                    showGamePrompt(9);
                } else {
                    showGamePrompt(1);
                }
            }

        }
    };

    /**
     * Back is passed to the base class only while dealing is true. Before the first frame, or
     * after a prompt's exit cleared dealing, the press is swallowed.
     */
    @Override
    public void onBackPressed() {
        if (PokerRoomState.getInstance().isDealing()) {
            super.onBackPressed();
        }
    }


    /**
     * A mic counts as closed whenever PokerRoomState does not report it on for that id.
     */
    @Override
    public boolean isMicClosed(String id) {
        return !PokerRoomState.getInstance().isMicrophoneOn(id);
    }

    /**
     * Teardown order: stop voice unless the close button opted out, reset the shared room state,
     * release the poker manager, destroy the three seat views and remove the pending timeout. Only
     * then do the base teardown, resume the flow and destroy the danmu view. The seat views are
     * used without null checks.
     */
    @Override
    public void onDestroy() {
        if (stopVoiceOnDestroy) {
            stopVoice();
        }

        // PokerRoomState is a shared singleton, so it is reset here to keep a later table from
        // starting with this table's stored codes and frame.
        PokerRoomState.getInstance().reset();
        PokerManager.getInstance().release();
        ownerSeatView.destroy();
        rightSeatView.destroy();
        leftSeatView.destroy();
        if (landlordLayout != null && dealingTimeoutTask != null) {
            landlordLayout.removeCallbacks(dealingTimeoutTask);
        }
        // flow.resume() runs after the base onDestroy, so it must not rely on views the base class
        // releases.
        super.onDestroy();
        if (flow != null) {
            flow.resume();
        }
        if (danmuView != null){
            danmuView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
