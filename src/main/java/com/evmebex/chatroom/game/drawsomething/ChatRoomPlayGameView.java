/*
 * Runs the draw-and-guess game panel of a chat room. It inflates one layout that holds a child
 * view for each game phase (exception, control bar, waiting, word selection, drawing, answer) and
 * switches between them. show() fetches the game rules, optionally after fetching a game entity,
 * and both routes end in updateLayout, which sends the numeric status 1–5 to a switch2*State
 * method. Each of those hides every child and then shows the one for that phase, sometimes after a
 * playGameDownTimer countdown. Drawing messages are forwarded to PlayGameViewListener while the
 * network is up; otherwise they are queued under the ChatRoomGameState session id and replayed
 * after an IM login with the same session id.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.panel.DrawingPath;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.entity.ChatRoomGameEntity;
import com.evmebex.chatroom.entity.ChatRoomGameRule;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4PlayFragment;
import com.evmebex.im.component.IMClient;
import com.evmebex.im.sdk.bean.uplink.UplinkMessage;
import com.evmebex.im.sdk.constant.ConnectionState;
import com.evmebex.im.sdk.util.IMUtil;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.im.connection.ConnectionStateObservable;
import app.im.subscribe.LifecycleSubscriber;
import app.im.subscribe.EventObserver;
import app.im.IMPushHelper;
import app.image.DrawableCallback;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import lifecycle.LifecycleProvider;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChatRoomPlayGameView extends CRPlayGameBaseView {

    /**
     * Looked up in initView from the inflated layout; it is the only phase-independent container
     * field and is not null-checked before assignment.
     */
    public RelativeLayout chatroom_game_guess;

    public @Nullable
    CRPlayGameExceptionView playGameExceptionView;//游戏异常状态

    public RelativeLayout game_state_change_layout;//游戏状态变更提示

    /**
     * Shows the countdown or next-round image loaded in gameStartLoadingStep and gameNextStep,
     * inside game_state_change_layout.
     */
    public ImageView game_state_change;//游戏状态变更提示

    /**
     * Plays the applause or feces animation chosen by updateCaiLayout, and is hidden again when
     * the image loader reports its placeholder.
     */
    public ImageView game_webpp_control;//用户赞踩

    public @Nullable
    CRPlayGameControlView playGameControlView;//游戏等候状态（进入游戏/房间）

    public @Nullable
    CRPlayGameWaitView playGameWaitView;//游戏等候状态

    public @Nullable
    CRPlayGameSelectWordView playGameSelectWordView;//游戏选词状态

    public @Nullable
    CRPlayGameDrawingView playGameDrawingView;//游戏绘图状态

    public @Nullable
    CRPlayGameAnswerView playGameAnswerView;//游戏单轮答案状态

    /**
     * Receives wait ticks, game-over and drawing messages; it may be null, and every call site
     * checks it first.
     */
    public PlayGameViewListener playGameViewListener;

    /**
     * Holds drawing messages produced while offline, in FIFO order; as a ConcurrentLinkedQueue it
     * can be offered to and polled without external locking.
     */
    public Queue<UplinkMessage> mPathCaches = new ConcurrentLinkedQueue<>();
    /**
     * Tags the offline queue with the session id it belongs to. The initial empty id makes replay
     * skip the queue, and sendSync rebuilds the pair around the same queue instance each time it
     * caches.
     */
    public Pair<String, Queue<UplinkMessage>> mCachePair = new Pair<>("", mPathCaches);

    /**
     * Every constructor calls initView right after super, so the child view fields are set before
     * any caller can use this view.
     */
    public ChatRoomPlayGameView(Context context) {
        super(context);
        initView(context);
    }

    public ChatRoomPlayGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatRoomPlayGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Annotated with TargetApi because this four-argument View constructor exists only from API 21
     * (Lollipop) on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatRoomPlayGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setPlayGameViewListener(PlayGameViewListener playGameViewListener) {
        this.playGameViewListener = playGameViewListener;
    }

    /**
     * 从Context获取LifecycleProvider
     */
    public static LifecycleProvider getLifecycleProvider(Context context) {
        // A null context and a context that does not implement LifecycleProvider both yield null,
        // and the requests below are then issued with a null provider.
        if (context == null) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        } else {
            return null;
        }
    }

    /**
     * Observes IM connection state, scoped to the hosting AppCompatActivity, and only registers
     * when the context is one. On each Logined event with the network ready, it drains the offline
     * drawing queue to the listener. Messages stay queued until updateLayout, gameCloseAnr or
     * sendSync under another session clears them.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConnectionStateObservable stateObservable = IMClient.getObserver(ConnectionStateObservable.class);
        if (stateObservable != null && getContext() instanceof AppCompatActivity){
            stateObservable.observe((AppCompatActivity) getContext(), new EventObserver<ConnectionState>() {
                @Override
                public void onEvent(ConnectionState connectionState) {
                    if (connectionState == ConnectionState.Logined){
                        if (IMPushHelper.isNetworkReady()) {
                            Pair<String, Queue<UplinkMessage>> cached = mCachePair;
                            Queue<UplinkMessage> deque = cached.second;
                            // Replay only runs when the cache's session id is non-empty and equal
                            // to the current one. For example, a queue tagged "u1" is replayed in
                            // FIFO order while the session is "u1", and is left untouched if the
                            // session is now "u2".
                            if (!TextUtils.isEmpty(cached.first) && TextUtils.equals(cached.first, ChatRoomGameState.getInstance().getSessionId())) {
                                while (!deque.isEmpty()) {
                                    // poll removes each message before forwarding, so a message is
                                    // delivered at most once; if the listener is null, the message
                                    // is simply dropped.
                                    UplinkMessage message = deque.poll();
                                    if (playGameViewListener != null) {
                                        playGameViewListener.onDrawingMessage(message);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Empties the queue but keeps the session id stored in the pair.
     */
    private void clearNetCaches() {
        mCachePair.second.clear();
    }

    /**
     * Looks up the same connection observer, typed as LifecycleSubscriber, and binds it to the
     * hosting AppCompatActivity when the context is one.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleSubscriber lifecycleSubscriber = IMClient.getObserver(ConnectionStateObservable.class);
        if (lifecycleSubscriber != null && getContext() instanceof AppCompatActivity) {
            lifecycleSubscriber.bind((AppCompatActivity) getContext());
        }
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view, so every findViewById below searches
        // this panel's own children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_game_guess_layout, this, true);

        chatroom_game_guess = root.findViewById(R.id.chatroom_game_guess);

        // Each child lookup can return null if the layout lacks the id, which is why every later
        // use is null-checked.
        playGameExceptionView = root.findViewById(R.id.game_state_exception);
        if (playGameExceptionView != null){
            // Reconnect resets the control bar to its initial view and fetches the game entity
            // again; on success that chain ends in updateLayout(null) and rebuilds the whole
            // panel.
            playGameExceptionView.setGameExceptionListener(new CRPlayGameExceptionView.GameExceptionListener() {
                @Override
                public void onReconnect() {
                    if (playGameControlView != null) {
                        playGameControlView.switch2InitView(null);
                    }
                    requestGameSnapMode();
                }
            });
        }

        game_state_change_layout = root.findViewById(R.id.game_state_change_layout);
        game_state_change = root.findViewById(R.id.game_state_change);

        game_webpp_control = root.findViewById(R.id.game_webpp_control);

        playGameControlView = root.findViewById(R.id.game_state_control);

        playGameWaitView = root.findViewById(R.id.game_state_waiting);
        if (playGameWaitView != null) {
            // Passes the waiting view's count straight to the outer listener as onWaitTick.
            playGameWaitView.setWaitListener(new CRPlayGameWaitView.WaitListener() {
                @Override
                public void onGlowStickCount(int glowStickCount) {
                    if (playGameViewListener != null) {
                        playGameViewListener.onWaitTick(glowStickCount);
                    }
                }
            });
        }

        playGameSelectWordView = root.findViewById(R.id.game_state_selectting);

        playGameDrawingView = root.findViewById(R.id.game_state_drawing);
        if (playGameDrawingView != null) {
            // Routes each outgoing drawing message. When IMUtil reports no network, the message is
            // queued under the current session id; otherwise it goes to the listener at once.
            playGameDrawingView.setDispatcher(new CRPlayGameDrawingView.NoOpDispatcher() {
                @Override
                public void sendSync(@NonNull UplinkMessage message) {
                    super.sendSync(message);
                    if (!IMUtil.isNetworkConnected()) {
                        Pair<String, Queue<UplinkMessage>> cached = mCachePair;
                        Queue<UplinkMessage> deque = cached.second;
                        // The queue is cleared when it belongs to no session or to another
                        // session, so it only holds one session's messages. For example, with a
                        // cache tagged "u1" and a current session "u2", the queue is cleared, the
                        // message is offered, and the pair is retagged "u2".
                        if (TextUtils.isEmpty(cached.first) || !TextUtils.equals(cached.first, ChatRoomGameState.getInstance().getSessionId())) {
                            deque.clear();
                        }
                        deque.offer(message);
                        // Pair fields are final, so a new Pair carries the updated session id
                        // around the same queue.
                        mCachePair = new Pair<>(ChatRoomGameState.getInstance().getSessionId(), deque);
                    } else {
                        if (playGameViewListener != null) {
                            playGameViewListener.onDrawingMessage(message);
                        }
                    }
                }
            });
        }

        playGameAnswerView = root.findViewById(R.id.game_state_answer);
    }

    private void notifyUpdateDrawingRole() {
        if (playGameDrawingView != null) {
            playGameDrawingView.notifyUpdateDrawingRole();
        }
    }

    /**
     * 绘图状态更新
     * @param status 游戏状态
     */
    private void notifyUpdateDrawingState(@Nullable ChatRoomPlayGameSyncBean data, int status) {
        if (playGameDrawingView != null) {
            playGameDrawingView.notifyUpdateDrawingState(data, status);
        }
    }

    /**
     * Returns the drawing time from the loaded rules, or 60 while no rule has been loaded yet.
     */
    private int getDescTime() {
        return getChatRoomGameRule() != null ? getChatRoomGameRule().getDesc_time() : 60;
    }

    /**
     * 获取游戏规则
     */
    private void requestGameRules(final boolean isUpdateUi){
        // Nothing is requested without a game method or with game id 0; in that case the layout is
        // not refreshed even when isUpdateUi is true.
        if (StringUtils.isEmpty(getGameMethod()) || getGameId() == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", getGameId());
        params.put("user_id", UserSession.getHxUserId());
        // Sends game_id and user_id, and passes the lifecycle provider, which may be null when the
        // context does not implement it.
        ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()),getGameMethod(),"72756c6573",params, new LoadingObserver<String>(null, new LoadingObserver.ResultListener<String>() {

            @Override
            public void onResult(@NonNull String data) {
                ChatRoomGameRule gameRule = null;
                if (StringUtils.isEmptyOrNullStr(data)) {
                    gameRule = null;
                } else {
                    // An empty or "null" body, or one that parses to null, leaves both the stored
                    // rule and the layout untouched.
                    gameRule = GSON.create().data(data).getSync(ChatRoomGameRule.class);
                }
                if (gameRule != null) {
                    setChatRoomGameRule(gameRule);
                    if (isUpdateUi) {
                        LogUtils.s("requestGameRules updateLayout------>1");
                        updateLayout(null);
                    }
                }
            }
        }, new LoadingObserver.ErrorListener() {

            @Override
            public void onApiError(@NonNull ApiException e) {
                if (isUpdateUi) {
                    LogUtils.s("requestGameRules updateLayout------>2");
                    updateLayout(null);
                }
                ToastUtil.s(e.getErrorMsg());
            }
        }));
    }

    /**
     * 获取游戏快照
     */
    private void requestGameSnapMode(){
        // Fetches the current game entity for the room; it needs a game method and a non-zero room
        // id, and otherwise returns without changing the UI.
        LogUtils.e("获取游戏快照------>" + getRoomId() + "----" + getGameMethod());
        if (StringUtils.isEmpty(getGameMethod()) || getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", getRoomId());
        ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(getContext()),getGameMethod(),"736e6170",params, new LoadingObserver<String>(null, new LoadingObserver.ResultListener<String>() {
            @Override
            public void onResult(@NonNull String data) {
                LogUtils.i("requestGameSnapMode", data);
                ChatRoomGameEntity gameEntity = null;
                if (StringUtils.isEmptyOrNullStr(data)) {
                    gameEntity = null;
                } else {
                    gameEntity = GSON.create().data(data).getSync(ChatRoomGameEntity.class);
                }
                if (gameEntity != null) {
                    setChatRoomGameEntity(gameEntity);

                    if (gameEntity.getDescriber() != null) {
                        // The session id is set to the describer's user id; it is the key for the
                        // offline drawing cache and for the check in cmd9006UpdateLayout of
                        // whether the current user is drawing. Without a describer, the previous
                        // session id is kept.
                        ChatRoomGameState.getInstance().setSessionId(gameEntity.getDescriber().getUser_id());
                    }
                    ChatRoomGameState.getInstance().setStatus(gameEntity.getGameStatus());
                    // With true, the rules callback calls updateLayout(null), which then builds
                    // its sync bean from the entity just stored.
                    requestGameRules(true);
                }
            }
        }, new LoadingObserver.ErrorListener() {

            @Override
            public void onApiError(@NonNull ApiException e) {
                // On failure every phase view is hidden and the exception view is shown; its
                // reconnect button calls this method again.
                hideAllViews();
                if (playGameControlView != null) {
                    playGameControlView.switch2InitView(null);
                }
                if (playGameExceptionView != null) {
                    playGameExceptionView.setVisibility(VISIBLE);
                }
                ToastUtil.s(e.getErrorMsg());
            }
        }));
    }

    /**
     * With snapMode true, the entity is fetched first and the rules after it. With false, only the
     * rules are fetched, so updateLayout(null) falls back to the ready defaults unless an entity
     * was already stored.
     */
    public void show(boolean snapMode){
        setVisibility(VISIBLE);
        if (snapMode) {
            requestGameSnapMode();
        } else {
            requestGameRules(true);
        }
    }

    /**
     * Hides and clears the children first, then drops the rule, the entity and the fragment,
     * clears the base state, and finally hides the panel itself.
     */
    public void dismiss(){
        hideAllViews();
        setChatRoomGameRule(null);
        setChatRoomGameEntity(null);
        setChatRoomFragment(null);
        clearUIAndData();
        setVisibility(GONE);
    }

    /**
     * 隐藏所有view
     */
    public void hideAllViews(){
        if (playGameExceptionView != null) {
            playGameExceptionView.setVisibility(GONE);
        }
        if (game_webpp_control != null) {
            game_webpp_control.setVisibility(GONE);
        }
        if (game_state_change_layout != null) {
            game_state_change_layout.setVisibility(GONE);
        }
        if (game_state_change != null) {
            game_state_change.setVisibility(GONE);
        }
        if (playGameControlView != null) {
            playGameControlView.clearUIAndData();
        }
        if (playGameWaitView != null) {
            playGameWaitView.clearUIAndData();
            playGameWaitView.setVisibility(GONE);
        }
        if (playGameSelectWordView != null) {
            playGameSelectWordView.clearUIAndData();
            playGameSelectWordView.setVisibility(GONE);
        }
        if (playGameDrawingView != null) {
            playGameDrawingView.clearUIAndData();
            playGameDrawingView.setVisibility(GONE);
        }
        if (playGameAnswerView != null) {
            playGameAnswerView.clearUIAndData();
            playGameAnswerView.setVisibility(GONE);
        }
    }

    /**
     * 游戏开始工作流程
     *
     */
    private void gameStartLoadingStep(ChatRoomPlayGameSyncBean data){
        // First-round start step: the control bar goes back to its initial view and the countdown
        // animation plays over it.
        if (playGameControlView != null) {
            playGameControlView.switch2InitView(data);
        }
        if (game_state_change_layout != null) {
            game_state_change_layout.setVisibility(VISIBLE);
        }
        if (game_state_change != null) {
            game_state_change.setVisibility(VISIBLE);
            // If the asset URL is empty, the overlay is hidden at once. Otherwise it is hidden
            // when the loader reports its placeholder.
            final String webpUrl = SourceWrapper.assets("play_game_downtime.webp");

            if (!StringUtils.isEmpty(webpUrl)) {
                ImageRequestBuilder builder =  ImageManager.loadUrl(webpUrl).getStyleBuilder();
                builder.setPlaceholder(1);
                builder.build().load2(game_state_change, new DrawableCallback(){

                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                        if (game_state_change_layout != null) {
                            game_state_change_layout.setVisibility(GONE);
                        }
                        if (game_state_change != null) {
                            game_state_change.setVisibility(GONE);
                        }
                    }
                });
            }else{
                if (game_state_change_layout != null) {
                    game_state_change_layout.setVisibility(GONE);
                }
                if (game_state_change != null) {
                    game_state_change.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 游戏下一轮工作流程
     *
     * @param data
     */
    private void gameNextStep(ChatRoomPlayGameSyncBean data){
        // Shows the control bar in waiting mode with a "10s" label and plays the next-round image.
        // Unlike the start step, the overlay stays visible when the placeholder is reported.
        hideAllViews();
        if (playGameControlView != null) {
            playGameControlView.switch2GameWattingView("10s",data);
        }

        if (game_state_change_layout != null) {
            game_state_change_layout.setVisibility(VISIBLE);
        }
        if (game_state_change != null) {
            game_state_change.setVisibility(VISIBLE);
            final String webpUrl = SourceWrapper.assets("play_game_state_next.png");
            if (!StringUtils.isEmpty(webpUrl)) {
                ImageRequestBuilder builder =  ImageManager.loadUrl(webpUrl).getStyleBuilder();
                builder.setPlaceholder(1);
                builder.build().load2(game_state_change, new DrawableCallback(){

                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                    }
                });
            }else{
                if (game_state_change_layout != null) {
                    game_state_change_layout.setVisibility(GONE);
                }
                if (game_state_change != null) {
                    game_state_change.setVisibility(GONE);
                }
            }
        }
        // data must be non-null here because its status is read to update the drawing view.
        notifyUpdateDrawingState(data, data.getStatus());
    }



    /**
     * A null listener, or a missing waiting view, is ignored.
     */
    public void setOnMenuClickListener(CRPlayGameWaitView.OnMenuClickListener onMenuClickListener){
        if (onMenuClickListener != null && playGameWaitView != null) {
            playGameWaitView.setOnMenuClickListener(onMenuClickListener);
        }
    }

    /**
     * Path updates always reach the base class, but they reach the drawing view only while
     * isShown() is true, that is, while it and all its ancestors are visible.
     */
    @Override
    public void updateGameFlowClearPath() {
        super.updateGameFlowClearPath();
        if (playGameDrawingView != null && playGameDrawingView.isShown()) {
            playGameDrawingView.updateGameFlowClearPath();
        }
    }

    /**
     * drawingPaths is forwarded unchanged to the drawing view when it is shown.
     */
    @Override
    public void updateGameFlowDrawingPath(final DrawingPath... drawingPaths) {
        super.updateGameFlowDrawingPath(drawingPaths);
        if (playGameDrawingView != null && playGameDrawingView.isShown()) {
            playGameDrawingView.updateGameFlowDrawingPath(drawingPaths);
        }
    }

    /**
     * The undo is forwarded under the same isShown() condition as clear and draw.
     */
    @Override
    public void updateGameFlowUndoPath() {
        super.updateGameFlowUndoPath();
        if (playGameDrawingView != null && playGameDrawingView.isShown()) {
            playGameDrawingView.updateGameFlowUndoPath();
        }
    }

    /**
     * Maps the status to fragment callbacks: 1 calls onGameReady, 2 calls onGameStart, 3 calls
     * handleGameStatus, and 0 or 5 call onGameReset. Status 4 triggers nothing, and nothing is
     * called unless the fragment is a ChatRoom4PlayFragment.
     */
    @Override
    public void setGameStatus(int gameStatus) {
        super.setGameStatus(gameStatus);
        if (getChatRoomFragment() != null && getChatRoomFragment() instanceof ChatRoom4PlayFragment) {
            ChatRoom4PlayFragment fragment = (ChatRoom4PlayFragment) this.getChatRoomFragment();
            if (gameStatus == 1) {
                fragment.onGameReady();
            }
            if (gameStatus == 2) {
                fragment.onGameStart();
            }
            if (gameStatus == 3) {
                fragment.handleGameStatus(gameStatus);
            }else if (gameStatus == 0 || gameStatus == 5) {
                fragment.onGameReset();
            }
        }
    }

    @Override
    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean data) {
        if (data == null) return;
        if (data.getExt() != null) {
            int readyNum =  data.getExt().getReadyNum();
            ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (chatRoomInfo != null) {
                chatRoomInfo.setReadyNum(readyNum);
            }
        }
        if (ChatRoomGameState.getInstance().getStatus() == 1) {
            if (playGameWaitView != null) {
                playGameWaitView.cmd9006UpdateLayout(data);
            }
        }

        String describer = ChatRoomGameState.getInstance().getSessionId();
        boolean isVerifyDesc = ChatRoomSeatManager.getInstance().isVerifyDesc();
        // The drawing role is refreshed only in status 3 when the current user is the describer
        // stored as session id and isVerifyDesc is false. For example, if user "u1" is drawing and
        // the seat data changes, the drawing view recomputes its role.
        if (ChatRoomGameState.getInstance().getStatus() == 3
                && UserSession.isCurrentUser(describer)
                && !isVerifyDesc) {
            //绘画状态中当前用户是画手时，更新绘图角色
            notifyUpdateDrawingRole();
        }
    }

    @Override
    public void updateLayout(ChatRoomPlayGameSyncBean data) {
        super.updateLayout(data);
        if (data == null) {
            // For example, an entity with status 3 and timer 40 yields a bean with status 3, timer
            // 40, and the describer's id, name, avatar and gender copied over.
            data = new ChatRoomPlayGameSyncBean();
            if (getChatRoomGameEntity() != null) {
                ChatRoomGameEntity entity = getChatRoomGameEntity();
                data.setStatus(entity.getGameStatus());
                data.setRoomId(entity.getRoomId());
                data.setTimer(entity.getTimer());
                data.setGameId(ValueOf.toString(getGameId()));
                data.setGameMethod(getGameMethod());
                if (entity.getDescriber() != null) {
                    data.setDescriber(entity.getDescriber().getUser_id());
                    data.setDescName(entity.getDescriber().getUsername());
                    data.setDescAvatar(entity.getDescriber().getAvatar());
                    data.setDescGender(entity.getDescriber().getGender());
                }
                data.setWord(entity.getAnswer());
                data.setDesc(entity.getTips());
            } else {
                // Without an entity, the panel falls back to the ready phase with timer 0 for the
                // current room, game id and game method.
                data.setStatus(1);
                data.setRoomId(this.getRoomId());
                data.setTimer(0);
                data.setGameId(ValueOf.toString(getGameId()));
                data.setGameMethod(getGameMethod());
            }
        } else {
            // Dropping the entity here makes switch2GuessState take the word-then-drawing route
            // for live pushes; its shortcut only applies to state restored from the entity.
            setChatRoomGameEntity(null);
        }

        int gameStatus = data.getStatus();
        LogUtils.s("房间状态-->" + gameStatus);
        if (playGameControlView != null) {
            playGameControlView.setVisibility(VISIBLE);
            playGameControlView.updateLayout(data);
        }

        // Queued offline strokes are discarded at every layout update, so a later replay cannot
        // deliver strokes from an earlier phase.
        clearNetCaches();
        switch (gameStatus) {
            case 1:
                switch2ReadyState(data);
                break;
            case 2:
                switch2StartState(data);
                break;
            case 3:
                switch2GuessState(data);
                break;
            case 4:
                switch2NextState(data);
                break;
            case 5:
                switch2OverState(data);
                break;
        }
    }

    /**
     * 游戏下一轮工作流程
     *
     * @param data
     */
    public void switch2NextState(final ChatRoomPlayGameSyncBean data){
        // With a revealed word, the answer view is shown for a countdown of 5 before the
        // next-round step. Without a word, the next-round step runs at once.
        LogUtils.e("updateLayout------>单轮结束，1.5s后自动进入下一轮");

        if (data != null && !StringUtils.isEmpty(data.getWord())) {
            hideAllViews();
            if (playGameControlView != null) {
                playGameControlView.switch2GameWattingView("已结束",data);
            }
            if (playGameAnswerView != null) {
                playGameAnswerView.setVisibility(VISIBLE);
                playGameAnswerView.updateLayout(data);
            }

            playGameDownTimer(5, new TimerCallback() {
                @Override
                public void onTick2(int timer) { }

                @Override
                public void onFinish() {
                    gameNextStep(data);
                }
            });
        } else {
            gameNextStep(data);
        }
    }

    /**
     * 游戏结束工作流程
     *
     * @param data
     */
    public void switch2OverState(ChatRoomPlayGameSyncBean data){
        // Shows the final answer, refreshes the rules without redrawing, and after a countdown of
        // 5 resets the panel to a fresh ready round.
        hideAllViews();
        if (playGameControlView != null) {
            playGameControlView.switch2GameWattingView("已结束",data);
        }
        if (playGameAnswerView != null) {
            playGameAnswerView.setVisibility(VISIBLE);
            playGameAnswerView.updateLayout(data);
            notifyUpdateDrawingState(data, data.getStatus());
        }
        // false avoids calling updateLayout again while the over state is on screen.
        requestGameRules(false);
        playGameDownTimer(5, new TimerCallback() {
            @Override
            public void onTick2(int timer) {

            }

            @Override
            public void onFinish() {
                LogUtils.e("S游戏全局结算完毕-->");
                ChatRoomPlayGameSyncBean object = new ChatRoomPlayGameSyncBean();
                object.setRoomId(getRoomId());
                object.setStatus(1);
                object.setRound(1);
                object.setGameId(ValueOf.toString(getGameId()));
                object.setGameMethod(getGameMethod());
                object.setDescriber("0");

                // The reset bean has round 1 and status 1. The entity is cleared, setGameStatus(1)
                // fires the fragment's onGameReady, and the shared state is set to 1 before the
                // ready view is shown.
                setChatRoomGameEntity(null);
                setPlayGameSyncBean(object);
                setGameStatus(1);
                ChatRoomGameState.getInstance().setStatus(1);
                switch2ReadyState(object);

                if (playGameViewListener != null) {
                    playGameViewListener.onGameOver();
                }
            }
        });
    }

    /**
     * 游戏准备中工作流程
     *
     * @param data
     */
    public void switch2ReadyState(ChatRoomPlayGameSyncBean data){
        // Shows the waiting view for the ready phase and refreshes the rules.
        LogUtils.e("updateLayout------>准备中，等待所有玩家准备就绪");

        hideAllViews();

        // This must stay false. With true, the callback would call updateLayout(null), which for
        // status 1 returns here and requests the rules again, looping.
        requestGameRules(false);

        if (playGameControlView != null) {
            playGameControlView.switch2InitView(data);
        }
        if (playGameWaitView != null) {
            playGameWaitView.setVisibility(VISIBLE);
            playGameWaitView.updateLayout(data);

            // The drawing view is told about the status only when the waiting view exists.
            notifyUpdateDrawingState(data, data.getStatus());
        }
    }

    /**
     * 游戏绘图工作流程
     *
     * @param data
     */
    public void switch2GuessState(ChatRoomPlayGameSyncBean data){
        // Guess/drawing phase, with two routes. A restored entity whose timer does not exceed the
        // drawing time jumps straight to drawing with the remaining time. Otherwise the word
        // layout is shown first, then the drawing layout after a countdown of 1.
        hideAllViews();
        // For example, with desc_time 60: an entity timer of 35 takes the shortcut and the control
        // bar counts from 35; a timer of 70, or no entity at all, takes the normal route.
        if(getChatRoomGameEntity() != null && getChatRoomGameEntity().getTimer() <= getDescTime()) {
            int gameTimer = getChatRoomGameEntity().getTimer();
            hideAllViews();
            if (playGameDrawingView != null) {
                playGameDrawingView.setVisibility(VISIBLE);
                playGameDrawingView.switch2DrawingLayout(data);
            }
            if (playGameControlView != null) {
                playGameControlView.switch2GameView(gameTimer, data);
            }
            // The entity is consumed so later updates do not reuse its timer.
            setChatRoomGameEntity(null);
            return;
        }
        if (playGameControlView != null) {
            // The waiting label is built from the drawing time, for example "60s" under the
            // default.
            playGameControlView.switch2GameWattingView(getDescTime() + "s",data);
        }
        if (playGameDrawingView != null) {
            playGameDrawingView.setVisibility(VISIBLE);
            playGameDrawingView.switch2WordLayout(data);
        }
        // When the countdown ends, the drawing layout is shown with the full drawing time rather
        // than a remaining one.
        playGameDownTimer(1, new TimerCallback() {
            @Override
            public void onFinish() {
                hideAllViews();
                if (playGameDrawingView != null) {
                    playGameDrawingView.setVisibility(VISIBLE);
                    playGameDrawingView.switch2DrawingLayout(data);
                }
                if (playGameControlView != null) {
                    playGameControlView.switch2GameView(getDescTime(), data);
                }
            }

            @Override
            public void onTick2(int timer) {

            }
        });
    }

    /**
     * 游戏开始工作流程
     *
     * @param data
     */
    public void switch2StartState(final ChatRoomPlayGameSyncBean data){
        // Start phase: the control bar is reset to its initial view before the route is chosen.
        hideAllViews();
        if (playGameControlView != null) {
            playGameControlView.switch2InitView(data);
        }
        if (data == null) {
            switch2SelectWordState(data);
            return;
        }

        // Rounds after the first skip the start animation and go straight to word selection.
        if (data.getRound() > 1) {//非第一轮
            switch2SelectWordState(data);
        } else {
            // For example, a first-round timer of 8 goes straight to selection, while a timer of
            // 15 plays the start animation for a countdown of 5 (15 − 10) and then selects.
            if (data.getTimer() <= 10) {
                //游戏进入选词状态，不显示
                switch2SelectWordState(data);
            } else {
                gameStartLoadingStep(data);

                playGameDownTimer(data.getTimer() - 10, new TimerCallback() {

                    @Override
                    public void onFinish() {
                        switch2SelectWordState(data);
                    }

                    @Override
                    public void onTick2(int timer) {

                    }
                });
            }
        }
    }

    /**
     * 游戏选词工作流程
     * @param data
     */
    public void switch2SelectWordState(ChatRoomPlayGameSyncBean data){
        // Shows the word-selection view and starts the control bar's game view with a timer of 11;
        // data's status is read, so data must be non-null here.
        hideAllViews();
        if (playGameSelectWordView != null) {
            playGameSelectWordView.setVisibility(VISIBLE);
            playGameSelectWordView.updateLayout(data);
        }
        if (playGameControlView != null) {
            playGameControlView.switch2GameView(11, data);
        }
        notifyUpdateDrawingState(data, data.getStatus());
    }

    @Override
    public void updateZanLayout(ChatRoomPlayGameZanBean data) {
        if (playGameAnswerView != null) {
            playGameAnswerView.updateZanUI(data);
        }
    }

    /**
     * Tells the waiting view the game closed and discards any queued offline drawing messages.
     */
    public void gameCloseAnr() {
        if (playGameWaitView != null) {
            playGameWaitView.gameClose4Anr();
        }

        clearNetCaches();
    }

    @Override
    public void updateCaiLayout(@NonNull ChatRoomPlayGameSystemNotify.ThrowType throwType) {
        // In both branches the reaction image is hidden once the loader reports its placeholder.
        if (throwType == ChatRoomPlayGameSystemNotify.ThrowType.Zan) {
            if (game_webpp_control != null) {
                game_webpp_control.setVisibility(VISIBLE);
                final String webpUrl = SourceWrapper.assets("play_game_applause.webp");
                ImageRequestBuilder builder =  ImageManager.loadUrl(webpUrl).getStyleBuilder();
                builder.setPlaceholder(1);
                builder.build().load2(game_webpp_control, new DrawableCallback(){

                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                        game_webpp_control.setVisibility(GONE);
                    }
                });
            }
        } else if (throwType == ChatRoomPlayGameSystemNotify.ThrowType.Cai) {
            if (game_webpp_control != null) {
                game_webpp_control.setVisibility(VISIBLE);
                final String webpUrl = SourceWrapper.assets("play_game_feces.webp");
                ImageRequestBuilder builder =  ImageManager.loadUrl(webpUrl).getStyleBuilder();
                builder.setPlaceholder(1);
                builder.build().load2(game_webpp_control, new DrawableCallback(){

                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                        game_webpp_control.setVisibility(GONE);
                    }
                });
            }
        }
    }

    /**
     * Callbacks to the panel's host: waiting-view counts, the end of the over-state countdown, and
     * each drawing message, whether sent at once or replayed after login.
     */
    public interface PlayGameViewListener {
        void onWaitTick(int tick);

        void onGameOver();
        /**
         * 当有新路径画出来之后的事件
         * @param message
         */
        void onDrawingMessage(@NonNull UplinkMessage<DrawingPath> message);
    }
}
