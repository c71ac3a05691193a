/*
 * Hosts a chat room screen that keeps a room fragment in one container and a hidden password
 * fragment in a second one, and forwards back, key, touch, keyboard and activity-result events to
 * the room fragment. On create and on each new intent it reads the room status parcel from the
 * intent and rebuilds both fragments. Joining another room by id fetches its status, rewrites the
 * template from the game, room model and mode, and then either replaces the room fragment or
 * finishes. On resume it registers as the seat listener and checks for a pending welfare task
 * after a delay. On stop it minimizes the room unless another room-related screen is on top, and
 * at creation it loads voice-change parameters from preferences or the server into a cache.
 */
package com.evmebex.chatroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.AnimRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.RtcChangeEntity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.constant.game.GameModeId;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;
import com.evmebex.chatroom.fragment.ChatRoomPasswordFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.fragment.welfare.WelfareDialogFragment;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.reactnative.activity.ReactFloatActivity;
import com.evmebex.reactnative.activity.ReactFloatActivityHelper;
import com.evmebex.webview.activity.BaseGreenWebViewActivity;
import com.evmebex.webview.activity.NoTitleWebViewActivity;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.api2.RtcChangeModel;
import app.chatroom.api2.WelfareModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.gift2.GiftManager;
import app.chatroom.navigation.ChatRoomHost;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ImStatusChecker;
import app.chatroom.RtcChangeCache;
import app.chatroom.WelfareTaskQueue;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.launch.KeyboardHeightUtils;
import app.mvp.observer.QuietObserver;
import app.esports.prefs.PrefsReader;
import app.syvedor.repository.RedPacketCache;
import app.velnedor.SharedPrefs;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;

public class ChatRoomActivity extends BaseMvpActivity implements ChatRoomHost, DefaultHardwareBackBtnHandler {

    /**
     * Replaced by every call to initRoomFragments and onRoomStatusLoaded, and null briefly inside
     * onRoomStatusLoaded between destroying the old fragment and creating the new one; the
     * forwarding methods check it for null.
     */
    public ChatRoomFragment roomFragment;
    /**
     * Read from the intent extras under "ChatRoomStatusInfo" and null when the intent carries no
     * such parcel; onRoomStatusLoaded updates its id and template and hands it to the new
     * fragment.
     */
    public ChatRoomStatusInfo roomStatusInfo;
    /**
     * Created in initRoomFragments; showPasswordFragment uses it without a null check, so it may
     * only be called after initRoomFragments has run.
     */
    public ChatRoomPasswordFragment passwordFragment;

    @Override
    public boolean isAddToAppManager() {
        return false;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @AnimRes
    public int finishAnimRes = R.anim.picture_up_out;

    public int getFinishAnimRes() {
        return finishAnimRes;
    }

    @Override
    public boolean isInRoom() {
        return isShowing();
    }

    public void joinRoom(long rid) {
        // Converts the numeric id to a string and joins with hidePassword set to false.
        joinRoomById(ValueOf.toString(rid), false);
    }

    @Override
    public void destory() {
        super.destory();

        // Releases the gift and red packet singletons and detaches the seat listener registered in
        // onResume, so those singletons stop calling back into a torn-down screen.
        GiftManager.getInstance().release();
        ChatRoomSeatManager.getInstance().setListener(null);

        if (roomFragment != null) {
            roomFragment.destory();
        }

        RedPacketCache.getInstance().reset();

        LogUtils.e("ChatRoomActivity######Destory " + getClass().getSimpleName());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down anywhere while the chat keyboard is up resets the chat input first; the
        // event still goes through normal dispatch, so the touch also reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getChatRoomFragment() != null && getChatRoomFragment().keyboardShown) {
            getChatRoomFragment().resetChatStatus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // Turns off the base animation so the override below supplies the only transition: none
        // for entering and finishAnimRes for the exit; overridePendingTransition has to follow
        // super.finish to take effect.
        setNeedAnim(false);
        super.finish();
        overridePendingTransition(R.anim.push_no_anim, getFinishAnimRes());
    }

    @Override
    public void getExtras() {
        super.getExtras();
        // Reads the room status parcel from the launch intent; onNewIntent repeats this step for
        // later intents.
        readIntentExtras(getIntent());
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chatroom;
    }

    @Override
    public ChatRoomFragment getChatRoomFragment() {
        return roomFragment;
    }

    @Override
    public void immersive() {
        // Applies immersive mode with an opaque black ARGB color of 0xFF000000.
        ImmersiveModeUtils.immersiveAboveAPI23(ChatRoomActivity.this, false,
                true, 0, 0xFF000000, false);
    }

    @Override
    public void initWindow() {
        // Keeps the screen on while in the room and lays out over the whole screen; from Android P
        // on it also draws into the display cutout along the short edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Left empty, so the React Native fallback never triggers a default back action; back presses
     * are handled by onBackPressed.
     */
    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public boolean isShowFragmentAnimation() {
        return false;
    }

    @Override
    public boolean needCallSuperStop() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (roomFragment != null) {
            // Forwards results so that requests started from inside the room fragment receive
            // them.
            roomFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes this screen directly and the
        // room fragment decides what happens.
        if (roomFragment != null) {
            roomFragment.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the background load of voice-change parameters before the fragments are built.
        loadRtcChangeEntity();
        initRoomFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RtcChangeCache.Companion.clearCache();
        // Clears the voice-change cache filled by loadRtcChangeEntity and dismisses the React
        // float shown under "USER_CARD".
        ReactFloatActivityHelper.dismissReactFloat("USER_CARD");
    }

    @Override
    public void onKeyBoardHide(int height) {
        super.onKeyBoardHide(height);
        if (getChatRoomFragment() != null) {
            getChatRoomFragment().onKeyBoardHide(height);
        }
        // The hide broadcast is sent even when no room fragment exists.
        BroadcastCenter.getInstance().action("action_soft_key_board_hide").broadcast();
    }

    @Override
    public void onKeyBoardShow(int height) {
        super.onKeyBoardShow(height);
        if (getChatRoomFragment() != null) {
            getChatRoomFragment().onKeyBoardShow(height);
            // The keyboard height is stored only while a room fragment exists, unlike the hide
            // broadcast above.
            KeyboardHeightUtils.setKeyboardHeight(height);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (roomFragment != null) {
            // While a room fragment exists, its result replaces the default key handling entirely.
            return roomFragment.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extras are read and the intent replaced before initRoomFragments, because that
        // method reads both roomStatusInfo and getIntent().getExtras().
        readIntentExtras(intent);
        setIntent(intent);
        initRoomFragments();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks IM status, registers this screen as the seat listener (cleared again in destory)
        // and schedules the welfare task check.
        ImStatusChecker.Companion.checkImStatus();
        ChatRoomSeatManager.getInstance().setListener(this);
        checkWelfareTask();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Whether the room is minimized is decided in stopRoomFragment from the screen now on top.
        stopRoomFragment();
    }

    /**
     * Reads the JSON stored under "rtc" on an IO thread and parses it; onNext then either caches
     * its audio params or falls back to a server load, whose result is cached and serialized back
     * under "rtc".
     */
    public final void loadRtcChangeEntity() {
        RxUtils.io(this, new RxUtils.RxSimpleTask<RtcChangeEntity>() {
            @Override
            public RtcChangeEntity getDefault() {
                // Result used when the task yields nothing.
                return new RtcChangeEntity();
            }

            @Nullable
            @Override
            public RtcChangeEntity doSth(Object... param) {
                String rtc = PrefsReader.getString5("rtc", "");
                if (!TextUtils.isEmpty(rtc)) {
                    // Parses synchronously because this runs on the IO thread; an empty string
                    // skips parsing and falls through to the default.
                    return GSON.create().data(rtc).getSync(RtcChangeEntity.class);
                }
                return super.doSth(param);
            }

            @Override
            public void onNext(RtcChangeEntity cloneResult) {
                // A stored entity counts only if it has audio params, so the empty default also
                // leads to a server request.
                if (cloneResult == null || cloneResult.getAudioParams() == null) {
                    // No usable cache: load from the server and store the result
                    RtcChangeModel.INSTANCE.loadRtcChanges(ChatRoomActivity.this, new QuietObserver<>(ChatRoomActivity.this, entity -> {
                        if (entity != null) {
                            // On success the in-memory cache is filled right away, and the JSON is
                            // written back so the next launch can skip the request.
                            RtcChangeCache.Companion.setCache(entity.getAudioParams());
                            GSON.create().callbackInUI().json(entity, (json) -> SharedPrefs.putString("rtc", json));
                        }
                    }, (e) -> LogUtils.e("变声器 http request error ！！！")));
                } else {
                    // A usable stored entity goes straight into the cache without any network
                    // request.
                    RtcChangeCache.Companion.setCache(cloneResult.getAudioParams());
                }
            }
        });
    }

    /**
     * After 1000 ms it peeks at the queue, and only a task with status 0 proceeds. Scene type 1 is
     * activated at once, while type 2 needs its template id to equal the template saved by
     * onRoomStatusLoaded (id 5 against a saved 7 clears the task). Tasks of any other type stay
     * queued.
     */
    public final void checkWelfareTask() {
        UIHandler.create().postDelayed(() -> {
            WelfareTaskBean taskBean = WelfareTaskQueue.getInstance().peekTask();
            // A room screen that another has since covered (the room reopened over it) leaves the
            // task to the one on top, so the task is activated once.
            if (taskBean == null || taskBean.getStatus() != 0 || AppManager.getAppManager().topActivity() != this) return;
            // The delay gives onRoomStatusLoaded time to save the current template before the type
            // 2 comparison.
            int type = taskBean.getScene().getType();
            if (type == 1) {
                activateWelfareTask(taskBean);
            } else if (type == 2) {
                //前置 模板
                int oldTemplate = ChatRoomSeatManager.getInstance().getOldTemplate();
                if (taskBean.getScene().getTemplate_id() == oldTemplate) {
                    activateWelfareTask(taskBean);
                } else {
                    WelfareTaskQueue.getInstance().clearCurrentTask();
                }
            }
        }, 1000);

    }

    /**
     * Sends the task id and the top screen's class name. With code 1 the task gets its end time,
     * its countdown and status 1, and a dialog is shown. Any other code, or a request error, shows
     * a toast and clears the current task. A null entity changes nothing.
     */
    public final void activateWelfareTask(WelfareTaskBean taskBean) {
        Activity topActivity = AppManager.getAppManager().topActivity();
        if (topActivity == null) return;

        WelfareModel.getInstance().activateWelfare(taskBean.getT_id(),
                topActivity.getClass().getName(),
                new QuietObserver<>(ChatRoomActivity.this,
                        entity -> {
                            if (entity != null) {
                                if (entity.getCode() == 1) {
                                    taskBean.setEnd_time(entity.getEnd_time());
                                    taskBean.setCount_down(entity.getCount_down());
                                    taskBean.setStatus(1);
                                    // The top screen is read again because it may have changed
                                    // during the request; it is cast to FragmentActivity to reach
                                    // its fragment manager.
                                    FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().topActivity();
                                    if (activity == null || activity.isFinishing()) return;
                                    WelfareTaskQueue.getInstance().setActivity(activity);
                                    WelfareDialogFragment dialogFragment =
                                            WelfareDialogFragment.newInstance(taskBean);

                                    dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getFragmentTag());
                                } else {
                                    LogUtils.e("天降鸿福 激活失败 ！！！");
                                    ToastUtil.s("激活失败");
                                    WelfareTaskQueue.getInstance().clearCurrentTask();
                                }
                            }
                        }, e -> {
                    LogUtils.e("天降鸿福 激活失败 ！！！");
                    ToastUtil.s("激活失败");
                    WelfareTaskQueue.getInstance().clearCurrentTask();
                }));
    }

    /**
     * Asks the current room fragment, if any, to refresh.
     */
    public void refreshRoomFragment() {
        if (roomFragment != null) {
            roomFragment.refresh();
        }
    }

    public void initRoomFragments() {
        // Hides both the "CHATROOM" float window and the manager's float window, since the full
        // room screen replaces them.
        FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
        if (floatWindow != null) {
            floatWindow.hide();
        }
        ChatRoomManager.getInstance().dismissFloatWindow();
        // Builds the room fragment from the intent's status parcel and gives it the whole intent
        // extras as arguments.
        roomFragment = ChatRoomUtils.createRoomFragment(roomStatusInfo);
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        roomFragment.setArguments(extras);
        replaceFragment(roomFragment, R.id.replace4Fragment);
        // The password callback replaces the room fragment's arguments with a bundle that holds
        // only the password.
        passwordFragment = ChatRoomPasswordFragment.newInstance(true, (String password) -> {
            String log = "password " + password;
            if (roomFragment != null) {
                Bundle data = new Bundle();
                data.putString("password", password);
                roomFragment.setArguments(data);
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction passFragmentTransaction = supportFragmentManager.beginTransaction();
        // onNewIntent calls this method again, so a password fragment left from an earlier call is
        // removed before the new one is added, which keeps a single one in the container.
        Fragment stalePasswordFragment = supportFragmentManager.findFragmentById(R.id.replace4Fragment2);
        if (stalePasswordFragment != null) {
            passFragmentTransaction.remove(stalePasswordFragment);
        }

        passFragmentTransaction.add(R.id.replace4Fragment2, passwordFragment);
        // The password fragment is added hidden, and showPasswordFragment reveals it.
        passFragmentTransaction.hide(passwordFragment);

        passFragmentTransaction.commit();
    }

    public void joinRoomWithFlag(long rid, boolean hidePassword) {
        joinRoomById(ValueOf.toString(rid), hidePassword);
    }

    public void joinRoomById(String rid, boolean hidePassword) {
        // An id that converts to 0 is rejected with a toast before any request is made.
        if (ValueOf.toLong(rid) == 0) {
            ToastUtil.s(R.string.chat_room_error_join);
            return;
        }
        // On success the original string id and the loaded status go to onRoomStatusLoaded; on
        // failure the same join-error toast is shown.
        ChatRoomModel.getInstance().getChatRoomStatus(null, ValueOf.toLong(rid), new QuietObserver<>(null, (ChatRoomStatusInfo chatRoomStatusInfo) -> onRoomStatusLoaded(rid, chatRoomStatusInfo), (e) -> ToastUtil.s(R.string.chat_room_error_join)));
    }

    public void showPasswordFragment(boolean show) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (show) {
            transaction.show(passwordFragment);
        } else {
            transaction.hide(passwordFragment);
        }
        // Committing with state loss allowed lets this run even after state is saved; the keyboard
        // is requested only after the show transaction is committed.
        transaction.commitAllowingStateLoss();
        if (show) {
            passwordFragment.showKeyboardDelayed();
        }

    }

    /**
     * Clears the entered password in either case. On success it hides the keyboard and the
     * fragment, and on failure it shows the input error. Without a password fragment it does
     * nothing.
     */
    public void onPasswordResult(boolean isOk, String password) {
        String log = "password isOk " + isOk;
        if (passwordFragment != null) {
            passwordFragment.clearPassword();
        } else {
            return;
        }
        if (isOk) {
            passwordFragment.hideKeyboard();
            showPasswordFragment(false);
        } else {
            passwordFragment.showInputError();
        }
    }

    public void onRoomStatusLoaded(String roomId, ChatRoomStatusInfo chatRoomStatusInfo) {
        if (roomFragment != null) {
            LogUtils.e("=======destory====chatRoomStatusInfoCallback=");
            // The old fragment is torn down before a new one is built for the loaded room.
            roomFragment.destory();
            roomFragment = null;
        }
        // specialLayout is judged on the server template before any override, and that template is
        // saved for the type 2 welfare check.
        boolean specialLayout = ChatRoomSeatManager.getInstance().isSpecialLayout(chatRoomStatusInfo.getTemplate());
        ChatRoomSeatManager.getInstance().saveOldTemplate(chatRoomStatusInfo.getTemplate());
        ChatRoomGameIng gaming = chatRoomStatusInfo.getGaming();
        // A room with no game is looked up as game id 0.
        GameType gameType = GameType.fromGameId(gaming != null ? gaming.getGameId() : 0);
        if (gameType != GameType.Nothing) {
            chatRoomStatusInfo.setTemplate(gameType.getTemplate());
        }
        RoomModel roomModel = chatRoomStatusInfo != null ? chatRoomStatusInfo.buildRoomModel() : null;
        // Without a special layout, model types 5 and 6 map to 1031, types 11, 13 and 14 map to
        // 201, type 12 maps to 202, and any other type takes the model's template. With a special
        // layout the model's template is always used.
        if (roomModel != null && roomModel != RoomModel.Nothing) {
            if (!specialLayout) {
                if (roomModel.getModelType() == 5 || roomModel.getModelType() == 6) {
                    chatRoomStatusInfo.setTemplate(1031);
                } else if (roomModel.getModelType() == 11 || roomModel.getModelType() == 13 || roomModel.getModelType() == 14) {

                    chatRoomStatusInfo.setTemplate(201);

                } else if (roomModel.getModelType() == 12) {

                    chatRoomStatusInfo.setTemplate(202);

                } else {
                    chatRoomStatusInfo.setTemplate(roomModel.getTemplate());
                }
            } else {
                chatRoomStatusInfo.setTemplate(roomModel.getTemplate());
            }
        }

        // This check runs after the room-model override but before the mode override, so a
        // template set by the mode is not checked here.
        if (!ChatRoomSeatManager.getInstance().isSeatTemplate(chatRoomStatusInfo.getTemplate())) {
            finish();
            return;
        }

        GameModeId gameModeId = chatRoomStatusInfo.buildModeId();
        if (gameModeId != GameModeId.Nothing) {
            // Same mapping by mode: BombCat maps to 1031, SUDTouchMe to 201, SUDWereWolf to 202,
            // and any other mode takes its own template. A special layout always takes the mode
            // template.
            if (!specialLayout) {
                if (gameModeId == GameModeId.BombCat) {
                    chatRoomStatusInfo.setTemplate(1031);
                } else if (gameModeId == GameModeId.SUDTouchMe) {
                    chatRoomStatusInfo.setTemplate(201);
                } else if (gameModeId == GameModeId.SUDWereWolf) {
                    chatRoomStatusInfo.setTemplate(202);
                } else {
                    chatRoomStatusInfo.setTemplate(gameModeId.getTemplate());
                }
            } else {
                chatRoomStatusInfo.setTemplate(gameModeId.getTemplate());
            }
        }

        roomFragment = ChatRoomUtils.createRoomFragment(chatRoomStatusInfo);
        Bundle params = null;
        if (getIntent() != null) {
            params = getIntent().getExtras();
        }
        // With intent extras, the flags directly and needRefresh are set to true; without them the
        // fragment gets an empty bundle and no flags.
        if (params != null) {
            params.putBoolean("directly", true);
            params.putBoolean("needRefresh", true);
        } else {
            params = new Bundle();
        }
        // The intent's status parcel gets the new id and the final template. If the intent had
        // none, the fragment gets no parcel.
        if (roomStatusInfo != null) {
            roomStatusInfo.setId(ValueOf.toLong(roomId));
            roomStatusInfo.setTemplate(chatRoomStatusInfo.getTemplate());
            params.putParcelable("ChatRoomStatusInfo", roomStatusInfo);
        }
        if (null != chatRoomStatusInfo) {
            // Caches the final template, after all overrides, in the seat manager.
            ChatRoomSeatManager.getInstance().setCachedTemplate(chatRoomStatusInfo.getTemplate());
        }
        // Red packet state is reset on every room switch.
        RedPacketCache.getInstance().reset();
        roomFragment.setArguments(params);
        replaceFragment(roomFragment, R.id.replace4Fragment);
    }

    public void readIntentExtras(Intent intent) {
        // roomStatusInfo is overwritten only when extras exist, and becomes null if they lack the
        // parcel; without extras the earlier value stays.
        if (intent != null && intent.getExtras() != null) {
            roomStatusInfo = intent.getExtras().getParcelable("ChatRoomStatusInfo");
            String paiDanID = intent.getExtras().getString("paiDanID", "");
        }

    }

    public final void stopRoomFragment() {
        Activity activity = AppManager.getAppManager().topActivity();
        // The room stays as it is when the top screen is another room screen, the room IM screen
        // (matched by class name), or one of the React screens.
        if (activity != null && (activity instanceof ChatRoomActivity || activity instanceof ChatRoom4NewPlayActivity || activity.getClass().getName().equals("com.evmebex.android.room.im.activity.RoomIMActivity")
                || activity instanceof ReactFloatActivity || activity instanceof LYGRNActivity)) {
            return;
        }
        if (!ChatRoomSeatManager.getInstance().isNotPersonalRoom()) {
            // Web view screens on top also keep the room unminimized, but only when
            // isNotPersonalRoom returns false.
            if (activity != null && (activity instanceof BaseGreenWebViewActivity || activity instanceof NoTitleWebViewActivity)) {
                return;
            }
        }

        if (roomFragment != null) {
            // In every other case the room fragment minimizes the room.
            roomFragment.minimizeRoom();
        }
    }
}
