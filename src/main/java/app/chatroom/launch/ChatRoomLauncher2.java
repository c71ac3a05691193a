/*
 * Opens chat room screens from many entry points that share one pipeline. Most entry points funnel
 * into enterRoom, which applies the teenager-mode check, and then into joinRoom. joinRoom rejects
 * a running voice call or a missing id, and it may fetch the room status from the server so it can
 * settle the template, lock status and extras. enterRoomWithUnlock then runs the API-level check
 * and may ask for a password before startRoomActivity clears the previous room and starts the
 * activity that getRoomActivityClass picks. openCurrentRoomFrom and rejoinCurrentRoom rebuild the
 * launch data from the room already cached in ChatRoomSeatManager. The static dialog field is
 * shared across all checkApiVersion calls.
 */
package app.chatroom.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity;
import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.constant.game.GameModeId;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.encrypt.NewPersonUnlockFragment;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.reactnative.activity.ReactFloatActivityHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.cache.MmkvHelper;
import app.social.control.ModuleHolder;
import app.social.control.VoiceCallController;
import app.mvp.observer.QuietObserver;
import app.chatroom.ChatRoomExtParams;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;
import app.config2.AppConfig;
import app.velnedor.ListenerUtils;
import app.chatroom.api2.ChatRoomModel;

import java.util.HashMap;
import java.util.Map;

/**
 * All members used here are static. There is no instance state, so callers can use the static
 * methods directly or through getInstance.
 */
public class ChatRoomLauncher2 implements ListenerUtils.Listener {
    /**
     * Eagerly created singleton returned by getInstance. None of the launch methods read it.
     */
    public static ChatRoomLauncher2 instance = new ChatRoomLauncher2();
    /**
     * Warning dialog for devices below KitKat. It is static so repeated checkApiVersion calls
     * reuse one instance, and its button resets it to null.
     */
    public static CommonDialog dialog;


    /**
     * Goes straight to startRoomActivity and skips the voice-call, id, template, API-level and
     * lock checks. The unlock listener calls it after a password is entered, so the password
     * prompt is not shown a second time.
     */
    public static void launchRoom(Context context, ChatRoomStatusInfo chatRoomStatusInfo, String whereFrom, boolean isGodJumpIn, String paiDanID, boolean directly, boolean clearTopology, boolean ifInit, Bundle args, Map map) {
        startRoomActivity(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, args, map);
    }

    /**
     * Validates the request, then either enters at once (directly, or id -1) or first fetches the
     * server status to settle the template and extras before handing off to enterRoomWithUnlock.
     * The caller's chatRoomStatusInfo is changed in place, so the same object ends up in the
     * launch intent.
     */
    public static void joinRoom(final Context context, final ChatRoomStatusInfo chatRoomStatusInfo, final String whereFrom, final boolean isGodJumpIn, final String paiDanID, final boolean directly, final boolean clearTopology, final boolean ifInit, final Bundle args, final Map<String, String> map) {
        // A running voice call blocks entering a room
        if (ModuleHolder.getInstance().getBannerModule() != null && ModuleHolder.getInstance().getBannerModule().isCallActive()) {
            // Returns before the window flag and id checks, so nothing else is touched while a
            // call is active.
            ToastUtil.s(R.string.chat_room_tips_you_are_in_voice_call);
            return;
        }
        // This runs for any Activity context before the id check. The window loses forced full
        // screen even if the join is then refused for a missing id.
        if (context != null && (context instanceof Activity)) {
            UIHandler.get().post(() -> {
                Window window = ((Activity) context).getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            });
        }
        // Id 0 counts as no room. Id -1 passes here and is treated below as a room that needs no
        // server lookup.
        if (chatRoomStatusInfo == null || chatRoomStatusInfo.getId() == 0) {
            ToastUtil.s(R.string.chat_room_error_join);
            return;
        }
        // directly and id -1 take the same path. Both skip the status fetch, so the template the
        // caller set is used unchanged.
        if (directly) {
            enterRoomWithUnlock(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, args, map);
        } else if (chatRoomStatusInfo.getId() == -1) {
            enterRoomWithUnlock(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, args, map);
        } else {
            // Every other id asks the server for the current status. The response only adjusts the
            // caller's object, which is then passed on to enterRoomWithUnlock.
            LogUtils.e("!!!!!!!!!check template first!!!!!!!!!!!");
            ChatRoomModel.getInstance().getChatRoomStatus(null, chatRoomStatusInfo.getId(), new QuietObserver<>(null, chatRoomStatusInfo2 -> {
                if (chatRoomStatusInfo2 != null) {
                    // specialLayout is read from the server's template before any override below.
                    // It decides whether the fixed-number remapping applies to room models and
                    // game modes.
                    boolean specialLayout = ChatRoomSeatManager.getInstance().isSpecialLayout(chatRoomStatusInfo2.getTemplate());
                    // Records the server template in the shared seat manager before the local copy
                    // is rewritten.
                    ChatRoomSeatManager.getInstance().saveOldTemplate(chatRoomStatusInfo2.getTemplate());
                    // A server template of 0 leaves the caller's template as it was. Otherwise
                    // three overrides run in order (game id, then room model, then game mode), and
                    // the last one that matches wins.
                    if (chatRoomStatusInfo2.getTemplate() != 0) {
                        ChatRoomGameIng gaming = chatRoomStatusInfo2.getGaming();
                        // A missing gaming entry is looked up as game id 0. Only a GameType other
                        // than Nothing replaces the server template.
                        GameType gameType = GameType.fromGameId(gaming != null ? gaming.getGameId() : 0L);
                        if (gameType != GameType.Nothing) {
                            chatRoomStatusInfo.setTemplate(gameType.getTemplate());
                        } else {
                            chatRoomStatusInfo.setTemplate(chatRoomStatusInfo2.getTemplate());
                        }
                        RoomModel roomModelBuildRoomModel = chatRoomStatusInfo2.buildRoomModel();
                        if (roomModelBuildRoomModel != RoomModel.Nothing) {
                            if (!specialLayout) {
                                // Without a special layout, model types 5 and 6 map to 1031, types
                                // 11, 13 and 14 map to 201, type 12 maps to 202, and any other
                                // type uses the model's own template. For example, a model of type
                                // 13 sets 201 even if the game id step chose something else.
                                if (roomModelBuildRoomModel.getModelType() != 5 && roomModelBuildRoomModel.getModelType() != 6) {
                                    if (roomModelBuildRoomModel.getModelType() != 11 && roomModelBuildRoomModel.getModelType() != 13 && roomModelBuildRoomModel.getModelType() != 14) {
                                        if (roomModelBuildRoomModel.getModelType() == 12) {
                                            chatRoomStatusInfo.setTemplate(202);
                                        } else {
                                            chatRoomStatusInfo.setTemplate(roomModelBuildRoomModel.getTemplate());
                                        }
                                    } else {
                                        chatRoomStatusInfo.setTemplate(201);
                                    }
                                } else {
                                    chatRoomStatusInfo.setTemplate(1031);
                                }
                            } else {
                                // With a special layout the room model's own template is used with
                                // no remapping.
                                chatRoomStatusInfo.setTemplate(roomModelBuildRoomModel.getTemplate());
                            }
                        }
                        // Game mode runs last, so when both a room model and a game mode are
                        // present the game mode decides the template.
                        GameModeId gameModeIdBuildModeId = chatRoomStatusInfo2.buildModeId();
                        if (gameModeIdBuildModeId != GameModeId.Nothing) {
                            if (!specialLayout) {
                                // BombCat, SUDTouchMe and SUDWereWolf use the same fixed templates
                                // as model types 5/6, 11/13/14 and 12 respectively. Special
                                // layouts again keep the mode's own template.
                                if (gameModeIdBuildModeId == GameModeId.BombCat) {
                                    chatRoomStatusInfo.setTemplate(1031);
                                } else if (gameModeIdBuildModeId == GameModeId.SUDTouchMe) {
                                    chatRoomStatusInfo.setTemplate(201);
                                } else if (gameModeIdBuildModeId == GameModeId.SUDWereWolf) {
                                    chatRoomStatusInfo.setTemplate(202);
                                } else {
                                    chatRoomStatusInfo.setTemplate(gameModeIdBuildModeId.getTemplate());
                                }
                            } else {
                                chatRoomStatusInfo.setTemplate(gameModeIdBuildModeId.getTemplate());
                            }
                        }
                    }
                    // If the resolved template is not a seat template, the callback returns with
                    // no toast and no launch, so the join silently ends here.
                    if (!ChatRoomSeatManager.getInstance().isSeatTemplate(chatRoomStatusInfo.getTemplate())) {
                        return;
                    }
                    // Activity and wedding data are copied only when present, so the caller's
                    // values survive a null from the server. Lock status is always copied because
                    // enterRoomWithUnlock reads it to decide on the password prompt.
                    if (chatRoomStatusInfo2.getActivityInfo() != null) {
                        chatRoomStatusInfo.setActivityInfo(chatRoomStatusInfo2.getActivityInfo());
                    }
                    if (chatRoomStatusInfo2.getWedding() != null) {
                        chatRoomStatusInfo.setWedding(chatRoomStatusInfo2.getWedding());
                    }
                    chatRoomStatusInfo.setLockStatus(chatRoomStatusInfo2.getLockStatus());
                }
                // Reached only when the seat-template check passed or the server returned null. A
                // null status still enters the room with the caller's unchanged data.
                if (chatRoomStatusInfo2 != null) {
                    chatRoomStatusInfo.setRoomModel(chatRoomStatusInfo2.getRoomModel());
                }
                ChatRoomLauncher2.enterRoomWithUnlock(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, args, map);
            }, e -> {
                // The server's error message is preferred over the generic join-error text. The
                // connection-status broadcast is sent in either case.
                if (TextUtils.isEmpty(e.getErrorMsg())) {
                    ToastUtil.s(R.string.chat_room_error_join);
                } else {
                    ToastUtil.s(e.getErrorMsg());
                }
                BroadcastCenter.getInstance().action("chat_room_connection_status").broadcast();
            }));
        }
    }

    /**
     * Clears the current room before launching: it detaches the call banner, closes the USER_CARD
     * float, and exits and cleans up the previous room, then packs the launch data into the
     * intent. ifInit is used only by cleanupRoomState, and clearTopology only controls the
     * transition animation.
     */
    public static void startRoomActivity(Context context, ChatRoomStatusInfo chatRoomStatusInfo, String whereFrom, boolean isGodJumpIn, String paiDanID, boolean directly, boolean clearTopology, boolean ifInit, Bundle bundle, Map<String, String> map) {
        VoiceCallController bannerModule = ModuleHolder.getInstance().getBannerModule();
        if (bannerModule != null) {
            bannerModule.detach();
        }
        ReactFloatActivityHelper.dismissReactFloat("USER_CARD");
        ChatRoomUtils.exitChatRoom();
        ChatRoomUtils.cleanupRoomState(ifInit);
        // Stored on the shared seat manager as well as in the bundle. rejoinCurrentRoom later
        // reads it back from the seat manager.
        ChatRoomSeatManager.getInstance().setGodJumpIn(isGodJumpIn);
        Intent intent = new Intent();
        // A bundle passed in by the caller is written into directly, so any values it already
        // holds under these keys are overwritten.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable("ChatRoomStatusInfo", chatRoomStatusInfo);
        boolean isActivity = context instanceof Activity;
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        bundle.putBoolean("directly", directly);
        bundle.putString("whereFrom", whereFrom);
        bundle.putBoolean("isGodJumpIn", isGodJumpIn);
        bundle.putString("paiDanID", paiDanID);
        // The values are stored as text by string concatenation. If a getter returns null, the
        // stored text is "null" rather than the extra being absent.
        bundle.putString("wType", chatRoomStatusInfo.getwType() + "");
        // Map entries take priority over the status object's fields for fuid, floatUrl and
        // recm_uid. pwd and extParams have no fallback and are set only when the map holds them.
        // For example, a map holding only pwd keeps fuid from chatRoomStatusInfo.
        if (map != null && map.containsKey("fuid")) {
            bundle.putString("fuid", map.get("fuid"));
        } else {
            bundle.putString("fuid", chatRoomStatusInfo.getFuid() + "");
        }
        if (map != null && map.containsKey("floatUrl")) {
            bundle.putString("floatUrl", map.get("floatUrl"));
        } else {
            bundle.putString("floatUrl", chatRoomStatusInfo.getFloatUrl() + "");
        }
        if (map != null && map.containsKey("recm_uid")) {
            bundle.putString("recm_uid", map.get("recm_uid"));
        } else {
            bundle.putString("recm_uid", chatRoomStatusInfo.getRecm_uid() + "");
        }
        if (map != null && map.containsKey("pwd")) {
            bundle.putString("pwd", map.get("pwd"));
        }
        if (map != null && map.containsKey("extParams")) {
            bundle.putString("extParams", map.get("extParams"));
        }
        intent.putExtras(bundle);
        // isFirstInRoom is always true on this path. The reopen paths instead pass the seat
        // manager's speaking flag.
        intent.putExtra("isFirstInRoom", true);
        // The activity class is chosen after joinRoom has settled the template, so the resolved
        // template and id decide the screen.
        intent.setClass(context, getRoomActivityClass(chatRoomStatusInfo));
        context.startActivity(intent);
        // The slide-up animation is applied only when the caller asked for clearTopology and
        // launched from an Activity.
        if (isActivity && clearTopology) {
            ((Activity) context).overridePendingTransition(R.anim.picture_up_in, R.anim.push_no_anim);
        }
    }

    /**
     * The entry point most overloads funnel into. It refuses in teenager mode, then routes
     * Activity contexts to joinRoom and all other contexts, null included, through
     * openRoomWithFlags.
     */
    public static void enterRoom(Context context, ChatRoomStatusInfo chatRoomStatusInfo, String whereFrom, boolean isGodJumpIn, String paiDanID, boolean directly, boolean clearTopology, boolean ifInit, Bundle args, Map<String, String> map) {
        // Teenager mode blocks entering rooms
        if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
            ToastUtil.s("当前青少年模式，无法进行该操作");
            return;
        }
        if (context != null && (context instanceof Activity)) {
            if (context instanceof RxAppCompatActivity) {
                joinRoom(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, args, map);
                return;
            } else {
                joinRoom(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, args, map);
                return;
            }
        }
        // Null and non-Activity contexts reach joinRoom here with isGodJumpIn false and an empty
        // paiDanID, whatever the caller passed. A null context later stops silently inside
        // checkApiVersion.
        openRoomWithFlags(context, chatRoomStatusInfo, whereFrom, directly, clearTopology, ifInit, args, map);
    }

    /**
     * The last gate before launch. It refuses template 14 when AppConfig.isLocationUploadEnabled()
     * is false, then runs checkApiVersion, and then either starts the room or shows the unlock
     * dialog for a locked room and relaunches through launchRoom with the password.
     */
    public static void enterRoomWithUnlock(final Context context, final ChatRoomStatusInfo chatRoomStatusInfo, final String whereFrom, final boolean isGodJumpIn, final String paiDanID, final boolean directly, final boolean clearTopology, final boolean ifInit, final Bundle bundle, final Map<String, String> map) {
        // Template 14 needs a newer app version
        if (chatRoomStatusInfo != null && chatRoomStatusInfo.getTemplate() == 14 && !AppConfig.isLocationUploadEnabled()) {
            ToastUtil.s("请升级到最新版本");
        } else {
            checkApiVersion(context, result -> {
                // checkApiVersion already returns early on a null context, so this check mainly
                // covers a null status object.
                if (context == null || chatRoomStatusInfo == null) {
                    return;
                }
                // The password prompt appears only when all three hold: the template is 17, 103 or
                // 1004, lockStatus is 1, and AppManager's tokenActivity() is non-null. For
                // example, template 103 with lockStatus 0 goes straight to startRoomActivity.
                if ((chatRoomStatusInfo.getTemplate() != 17 && chatRoomStatusInfo.getTemplate() != 103 && chatRoomStatusInfo.getTemplate() != 1004) || chatRoomStatusInfo.getLockStatus() != 1 || AppManager.getAppManager().tokenActivity() == null) {
                    startRoomActivity(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, bundle, map);
                    return;
                }
                // Locked room: ask for the password before entering
                NewPersonUnlockFragment newPersonUnlockFragmentCreate = NewPersonUnlockFragment.create(chatRoomStatusInfo.getId());
                if (newPersonUnlockFragmentCreate.isAdded()) {
                    return;
                }
                // Hosted by tokenActivity() rather than by the caller's context, so the prompt can
                // show even when a non-Activity context started the join.
                newPersonUnlockFragmentCreate.show(AppManager.getAppManager().tokenActivity(), newPersonUnlockFragmentCreate.getFragmentTag());
                // The listener is attached after show. A cancel drops the request, while a confirm
                // relaunches through launchRoom, which skips the lock check.
                newPersonUnlockFragmentCreate.setUnlockListener(new NewPersonUnlockFragment.UnlockListener() {
                    @Override
                    public void onUnlock(boolean cancel, String pwd) {
                        if (!cancel) {
                            // The copy leaves the caller's map unchanged. Any pwd the caller
                            // supplied is replaced by the one just entered.
                            Map hashMap = new HashMap();
                            if (map != null) {
                                hashMap.putAll(map);
                            }
                            hashMap.put("pwd", pwd);
                            ChatRoomLauncher2.launchRoom(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, clearTopology, ifInit, bundle, hashMap);
                        }
                    }
                });
            });
        }
    }

    public static ChatRoomLauncher2 getInstance() {
        return instance;
    }

    /**
     * Enters by id alone with template 0. Through joinRoomWithTemplate and joinRoomWithOptions
     * this reaches enterRoom with directly false, clearTopology true and ifInit true, so unless
     * the id is -1 joinRoom fetches the server status to settle the template.
     */
    public static void joinRoomById(Context context, long roomId, String whereFrom, Map<String, String> map) {
        joinRoomWithTemplate(context, roomId, 0, whereFrom, false, "", true, map);
    }

    /**
     * Its directly argument is passed on as joinRoomWithOptions' directly2. The directly parameter
     * there is fixed to false.
     */
    public static void joinRoomWithTemplate(Context context, long id, int template, String whereFrom, boolean isGodJumpIn, String paiDanID, boolean directly, Map<String, String> map) {
        joinRoomWithOptions(context, id, template, whereFrom, isGodJumpIn, paiDanID, false, directly, true, null, map);
    }

    /**
     * Builds a new status object holding the id, the template and the server clock as T. The flags
     * shift one slot on the way to enterRoom: directly2 fills enterRoom's clearTopology and
     * clearTopology fills its ifInit.
     */
    public static void joinRoomWithOptions(Context context, long id, int template, String whereFrom, boolean isGodJumpIn, String paiDanID, boolean directly, boolean directly2, boolean clearTopology, Bundle args, Map<String, String> map) {
        ChatRoomStatusInfo chatRoomStatusInfo = new ChatRoomStatusInfo();
        chatRoomStatusInfo.setId(id);
        chatRoomStatusInfo.setTemplate(template);
        // T holds TimeManager's server time converted to a string.
        chatRoomStatusInfo.setT(String.valueOf(TimeManager.getInstance().getServiceTime()));
        enterRoom(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, directly, directly2, clearTopology, args, map);
    }


    /**
     * The three openRoom overloads all enter with directly false, clearTopology true and ifInit
     * true, so the server status is checked unless the id is -1. They differ only in whether the
     * caller supplies isGodJumpIn, paiDanID and a bundle.
     */
    public static void openRoom(Context context, ChatRoomStatusInfo chatRoomStatusInfo, String whereFrom, Map<String, String> map) {
        enterRoom(context, chatRoomStatusInfo, whereFrom, false, "", false, true, true, null, map);
    }

    public static void openRoom(Context context, ChatRoomStatusInfo chatRoomStatusInfo, String whereFrom, boolean isGodJumpIn, String paiDanID, Map<String, String> map) {
        enterRoom(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, false, true, true, null, map);
    }

    public static void openRoom(Context context, ChatRoomStatusInfo chatRoomStatusInfo, String whereFrom, boolean isGodJumpIn, String paiDanID, Bundle bundle, Map<String, String> map) {
        enterRoom(context, chatRoomStatusInfo, whereFrom, isGodJumpIn, paiDanID, false, true, true, bundle, map);
    }

    /**
     * Calls joinRoom directly, so the teenager-mode check in enterRoom does not run on this path.
     */
    public static void openRoomWithFlags(Context context, ChatRoomStatusInfo chatRoomStatusInfo, String whereFrom, boolean directly, boolean clearTopology, boolean ifInit, Bundle bundle, Map<String, String> map) {
        joinRoom(context, chatRoomStatusInfo, whereFrom, false, "", directly, clearTopology, ifInit, bundle, map);
    }

    /**
     * Reopens the cached room with isGodJumpIn false and an empty paiDanID; the next overload also
     * passes an empty from and no map.
     */
    public static void openCurrentRoom(Context context, String whereFrom) {
        openCurrentRoom(context, whereFrom, false, "");
    }

    public static void openCurrentRoom(Context context, String whereFrom, boolean isGodJumpIn, String paiDanID) {
        openCurrentRoomFrom(context, whereFrom, isGodJumpIn, paiDanID, "", null);
    }

    /**
     * Reopens the room already held by ChatRoomSeatManager without a server call. After the API
     * check it clears ChatRoomExtParams, rebuilds a status object from the cached ChatRoomInfo,
     * applies the map values over it, starts the activity, and then sends a chatroom analytics
     * event built from the cached room.
     */
    public static void openCurrentRoomFrom(Context context, String whereFrom, boolean isGodJumpIn, String paiDanID, String from, Map<String, String> map) {
        checkApiVersion(context, t -> {
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            boolean isActivity = context instanceof Activity;
            if (!isActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ChatRoomExtParams.getInstance().destroy();
            ChatRoomStatusInfo chatRoomStatusInfo = null;
            // With no cached room info the status stays null and the method ends with the
            // join-error toast. Cached info without a room object still yields a blank status that
            // carries id, title, activity and wedding.
            ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (roomInfo != null) {
                if (roomInfo.getRoom() != null) {
                    chatRoomStatusInfo = ChatRoomStatusInfo.covert(roomInfo.getRoom());
                } else {
                    chatRoomStatusInfo = new ChatRoomStatusInfo();
                }
                chatRoomStatusInfo.setId(ChatRoomSeatManager.getInstance().getRoomId());
                chatRoomStatusInfo.setTitle(ChatRoomSeatManager.getInstance().getRoomTitle());
                chatRoomStatusInfo.setActivityInfo(roomInfo.getActivityInfo());
                chatRoomStatusInfo.setWedding(roomInfo.getWeddingEntity());
                if (roomInfo.getRoom() != null) {
                    chatRoomStatusInfo.setRoomModel(roomInfo.getRoom().getRoomModel());
                    chatRoomStatusInfo.setRoom_level(roomInfo.getRoom().getRoom_level());
                }
                // Map values take priority over cached values for fuid, floatUrl, recm_uid and
                // topic. With neither a map entry nor a cached room object, those fields stay
                // unset.
                if (map != null && map.containsKey("fuid")) {
                    chatRoomStatusInfo.setFuid(map.get("fuid"));
                } else if (roomInfo.getRoom() != null) {
                    chatRoomStatusInfo.setFuid(roomInfo.getRoom().getFuid() + "");
                }
                if (map != null && map.containsKey("floatUrl")) {
                    chatRoomStatusInfo.setFloatUrl(map.get("floatUrl"));
                } else if (roomInfo.getRoom() != null) {
                    chatRoomStatusInfo.setFloatUrl(roomInfo.getRoom().getFloatUrl() + "");
                }
                if (map != null && map.containsKey("recm_uid")) {
                    chatRoomStatusInfo.setRecm_uid(map.get("recm_uid"));
                } else if (roomInfo.getRoom() != null) {
                    chatRoomStatusInfo.setRecm_uid(roomInfo.getRoom().getRecm_uid() + "");
                }
                if (map != null && map.containsKey("topic")) {
                    chatRoomStatusInfo.setTopic(map.get("topic"));
                } else if (roomInfo.getRoom() != null) {
                    chatRoomStatusInfo.setTopic(roomInfo.getRoom().getTopic());
                }
            }
            if (chatRoomStatusInfo == null) {
                ToastUtil.s(R.string.chat_room_error_join);
                return;
            }
            // The cast selects the Parcelable overload of putExtra, which matches the
            // putParcelable call startRoomActivity uses for the same key.
            intent.putExtra("ChatRoomStatusInfo", (Parcelable) chatRoomStatusInfo);
            intent.putExtra("wType", chatRoomStatusInfo.getwType() + "");
            intent.putExtra("whereFrom", whereFrom);
            intent.putExtra("isGodJumpIn", isGodJumpIn);
            intent.putExtra("paiDanID", paiDanID);
            // directly is always true here, and isFirstInRoom follows the seat manager's speaking
            // flag rather than being forced to true.
            intent.putExtra("directly", true);
            intent.putExtra("from", from);
            intent.putExtra("isFirstInRoom", ChatRoomSeatManager.getInstance().getSpeaking());
            // The map is checked again for the intent extras; otherwise the values come from the
            // status object, which already has the map overlay applied.
            if (map != null && map.containsKey("fuid")) {
                intent.putExtra("fuid", map.get("fuid"));
            } else {
                intent.putExtra("fuid", chatRoomStatusInfo.getFuid());
            }
            if (map != null && map.containsKey("floatUrl")) {
                intent.putExtra("floatUrl", map.get("floatUrl"));
            } else {
                intent.putExtra("floatUrl", chatRoomStatusInfo.getFloatUrl());
            }
            if (map != null && map.containsKey("recm_uid")) {
                intent.putExtra("recm_uid", map.get("recm_uid"));
            } else {
                intent.putExtra("recm_uid", chatRoomStatusInfo.getRecm_uid());
            }
            if (map != null && map.containsKey("extParams")) {
                intent.putExtra("extParams", map.get("extParams"));
            }
            intent.setClass(context, getRoomActivityClass(chatRoomStatusInfo));
            context.startActivity(intent);
            // Unlike startRoomActivity, the animation here does not depend on clearTopology.
            if (isActivity) {
                ((Activity) context).overridePendingTransition(R.anim.picture_up_in, R.anim.push_no_anim);
            }
            // The event is sent only when the cached room and its owner exist. Every room property
            // is read from the seat manager's cache, not from the intent.
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner() != null) {
                String defaultTopic = "";
                // The first tag is used, or an empty string when the tag list is null or empty.
                String firstTag = (ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag() == null || ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag().isEmpty()) ? "" : ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag().get(0);
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("chatroom");
                sensorsTracker.addProperty("chatroomTemplate", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                sensorsTracker.addProperty("chatroomSource", whereFrom);
                sensorsTracker.addProperty("chatroomID", Long.valueOf(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId()));
                sensorsTracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                // An empty or missing topic is reported as an empty string.
                sensorsTracker.addProperty("chatroomTopic", !StringUtils.isEmpty(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTopic()) ? ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTopic() : defaultTopic);
                sensorsTracker.addProperty("chatroomTag", firstTag);
                sensorsTracker.addProperty("ownerID", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner().getId());
                sensorsTracker.addProperty("ownerName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner().getNickName());
                // chatroomDingyue is true whenever the owner's getSubcribed() value is anything
                // other than 1.
                sensorsTracker.addProperty("chatroomDingyue", Boolean.valueOf(!(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner().getSubcribed() == 1)));
                sensorsTracker.addProperty("tiaodan", Boolean.valueOf(isGodJumpIn));
                sensorsTracker.addProperty("chatroomGrade", Integer.valueOf(chatRoomStatusInfo.getRoom_level()));
                sensorsTracker.addProperty("chatroomFenlei", ChatRoomExtParams.getInstance().getString("chatroomFenlei"));
                sensorsTracker.addProperty("chatroomTuijian", Boolean.valueOf(ChatRoomExtParams.getInstance().getBoolean("chatroomTuijian")));
                sensorsTracker.addProperty("chatroomTwodayconsume", Boolean.valueOf(ChatRoomExtParams.getInstance().getBoolean("chatroomTwodayconsume")));
                sensorsTracker.track();
            }
        });
    }


    /**
     * Re-enters the current room after fetching its latest status from the server. The cached room
     * info supplies the identity and display fields, and the fetched status supplies lock state,
     * template, activity, wedding, room model and level. The template is resolved with the same
     * game id, room model and game mode rules as joinRoom.
     */
    public static void rejoinCurrentRoom(final Context context, final String whereFrom) {
        checkApiVersion(context, result -> {
            if (context == null) {
                return;
            }
            final Intent intent = new Intent();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The intent is created before the request and filled inside the success callback. A
            // null response does nothing at all, with no toast and no launch.
            ChatRoomModel.getInstance().getChatRoomStatus(null, ChatRoomSeatManager.getInstance().getRoomId(), new QuietObserver<>(null, chatRoomStatusInfo -> {
                if (chatRoomStatusInfo != null) {
                    boolean specialLayout = ChatRoomSeatManager.getInstance().isSpecialLayout(chatRoomStatusInfo.getTemplate());
                    ChatRoomSeatManager.getInstance().saveOldTemplate(chatRoomStatusInfo.getTemplate());
                    // Starts as a blank status holding only the fetched lock status. When a cached
                    // room object exists, this object is replaced by a conversion of that room, so
                    // lockStatus then comes from the conversion.
                    ChatRoomStatusInfo chatRoomStatusInfo2 = new ChatRoomStatusInfo();
                    chatRoomStatusInfo2.setLockStatus(chatRoomStatusInfo.getLockStatus());
                    ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        if (roomInfo.getRoom() != null) {
                            chatRoomStatusInfo2 = ChatRoomStatusInfo.covert(roomInfo.getRoom());
                        }
                        chatRoomStatusInfo2.setId(ChatRoomSeatManager.getInstance().getRoomId());
                        chatRoomStatusInfo2.setTitle(ChatRoomSeatManager.getInstance().getRoomTitle());
                        chatRoomStatusInfo2.setActivityInfo(roomInfo.getActivityInfo());
                        chatRoomStatusInfo2.setWedding(roomInfo.getWeddingEntity());
                    }
                    // Same resolution as in joinRoom, but it reads the fetched status and writes
                    // the rebuilt one. With a server template of 0, the rebuilt object keeps
                    // whatever template the cached conversion gave it.
                    if (chatRoomStatusInfo.getTemplate() != 0) {
                        ChatRoomGameIng gaming = chatRoomStatusInfo.getGaming();
                        GameType gameType = GameType.fromGameId(gaming != null ? gaming.getGameId() : 0L);
                        if (gameType != GameType.Nothing) {
                            chatRoomStatusInfo2.setTemplate(gameType.getTemplate());
                        } else {
                            chatRoomStatusInfo2.setTemplate(chatRoomStatusInfo.getTemplate());
                        }
                        RoomModel roomModelBuildRoomModel = chatRoomStatusInfo.buildRoomModel();
                        if (roomModelBuildRoomModel != RoomModel.Nothing) {
                            if (!specialLayout) {
                                if (roomModelBuildRoomModel.getModelType() != 5 && roomModelBuildRoomModel.getModelType() != 6) {
                                    if (roomModelBuildRoomModel.getModelType() != 11 && roomModelBuildRoomModel.getModelType() != 13 && roomModelBuildRoomModel.getModelType() != 14) {
                                        if (roomModelBuildRoomModel.getModelType() == 12) {
                                            chatRoomStatusInfo2.setTemplate(202);
                                        } else {
                                            chatRoomStatusInfo2.setTemplate(roomModelBuildRoomModel.getTemplate());
                                        }
                                    } else {
                                        chatRoomStatusInfo2.setTemplate(201);
                                    }
                                } else {
                                    chatRoomStatusInfo2.setTemplate(1031);
                                }
                            } else {
                                chatRoomStatusInfo2.setTemplate(roomModelBuildRoomModel.getTemplate());
                            }
                        }
                        GameModeId gameModeIdBuildModeId = chatRoomStatusInfo.buildModeId();
                        if (gameModeIdBuildModeId != GameModeId.Nothing) {
                            if (!specialLayout) {
                                if (gameModeIdBuildModeId == GameModeId.BombCat) {
                                    chatRoomStatusInfo2.setTemplate(1031);
                                } else if (gameModeIdBuildModeId == GameModeId.SUDTouchMe) {
                                    chatRoomStatusInfo2.setTemplate(201);
                                } else if (gameModeIdBuildModeId == GameModeId.SUDWereWolf) {
                                    chatRoomStatusInfo2.setTemplate(202);
                                } else {
                                    chatRoomStatusInfo2.setTemplate(gameModeIdBuildModeId.getTemplate());
                                }
                            } else {
                                chatRoomStatusInfo2.setTemplate(gameModeIdBuildModeId.getTemplate());
                            }
                        }
                    }
                    // A template that is not a seat template ends the callback without a launch or
                    // any notice.
                    if (!ChatRoomSeatManager.getInstance().isSeatTemplate(chatRoomStatusInfo2.getTemplate())) {
                        return;
                    }
                    // Unlike joinRoom, activity, wedding, room model and level are overwritten
                    // here even when the fetched values are null.
                    chatRoomStatusInfo2.setActivityInfo(chatRoomStatusInfo.getActivityInfo());
                    chatRoomStatusInfo2.setWedding(chatRoomStatusInfo.getWedding());
                    chatRoomStatusInfo2.setRoomModel(chatRoomStatusInfo.getRoomModel());
                    chatRoomStatusInfo2.setRoom_level(chatRoomStatusInfo.getRoom_level());
                    intent.putExtra("ChatRoomStatusInfo", (Parcelable) chatRoomStatusInfo2);
                    intent.putExtra("whereFrom", whereFrom);
                    // isGodJumpIn comes from the seat manager, where startRoomActivity stored it,
                    // while paiDanID is sent empty.
                    intent.putExtra("isGodJumpIn", ChatRoomSeatManager.getInstance().isGodJumpIn());
                    intent.putExtra("paiDanID", "");
                    intent.putExtra("directly", true);
                    intent.putExtra("isFirstInRoom", ChatRoomSeatManager.getInstance().getSpeaking());
                    intent.setClass(context, getRoomActivityClass(chatRoomStatusInfo2));
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.picture_up_in, R.anim.push_no_anim);
                    }
                    // Same event as in openCurrentRoomFrom, except that chatroomTopic is not sent
                    // and tiaodan is always false.
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner() != null) {
                        String firstTag = (ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag() == null || ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag().isEmpty()) ? "" : ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag().get(0);
                        SensorsTracker sensorsTracker = new SensorsTracker();
                        sensorsTracker.setEventName("chatroom");
                        sensorsTracker.addProperty("chatroomTemplate", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                        sensorsTracker.addProperty("chatroomSource", whereFrom);
                        sensorsTracker.addProperty("chatroomID", Long.valueOf(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId()));
                        sensorsTracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                        sensorsTracker.addProperty("chatroomTag", firstTag);
                        sensorsTracker.addProperty("ownerID", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner().getId());
                        sensorsTracker.addProperty("ownerName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner().getNickName());
                        sensorsTracker.addProperty("tiaodan", Boolean.valueOf(false));
                        sensorsTracker.addProperty("chatroomDingyue", Boolean.valueOf(!(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getOwner().getSubcribed() == 1)));
                        sensorsTracker.addProperty("chatroomGrade", Integer.valueOf(chatRoomStatusInfo2.getRoom_level()));
                        sensorsTracker.addProperty("chatroomFenlei", ChatRoomExtParams.getInstance().getString("chatroomFenlei"));
                        sensorsTracker.addProperty("chatroomTuijian", Boolean.valueOf(ChatRoomExtParams.getInstance().getBoolean("chatroomTuijian")));
                        sensorsTracker.addProperty("chatroomTwodayconsume", Boolean.valueOf(ChatRoomExtParams.getInstance().getBoolean("chatroomTwodayconsume")));
                        sensorsTracker.track();
                    }
                }
            }, error -> {
                // On failure it also exits the room and hides the float window before broadcasting
                // the connection status. joinRoom's failure path only shows a toast and
                // broadcasts.
                ToastUtil.s(R.string.chat_room_error_join);
                ChatRoomUtils.exitChatRoom();
                ChatRoomFloatWindowManager.hideFloatWindow();
                BroadcastCenter.getInstance().action("chat_room_connection_status").broadcast();
            }));
        });
    }

    /**
     * Picks the room screen. Poker or Stare, whether as game mode or room model, gives the
     * landscape activity; a special-layout template or id -1 gives the new-play activity; anything
     * else gives the standard activity. For example, game mode Poker wins over a special layout,
     * while BombCat with a normal template and id falls through to the room-model check.
     */
    public static Class getRoomActivityClass(ChatRoomStatusInfo info) {
        GameModeId gameModeId = info.buildModeId();
        if (gameModeId != GameModeId.Nothing) {
            if (gameModeId != GameModeId.Poker && gameModeId != GameModeId.Stare) {
                if (ChatRoomSeatManager.getInstance().isSpecialLayout(info.getTemplate()) || info.getId() == -1) {
                    return ChatRoom4NewPlayActivity.class;
                }
            } else {
                return ChatRoom4LandscapeActivity.class;
            }
        }
        RoomModel roomModel = info.buildRoomModel();
        if (roomModel == RoomModel.POKER || roomModel == RoomModel.STARE) {
            return ChatRoom4LandscapeActivity.class;
        }
        return (ChatRoomSeatManager.getInstance().isSpecialLayout(info.getTemplate()) || info.getId() == -1) ? ChatRoom4NewPlayActivity.class : ChatRoomActivity.class;
    }

    /**
     * Calls the callback with true only on API 19 or later. A null context returns without calling
     * it, and older devices get a dialog for an Activity context or a toast otherwise, also
     * without the callback. Every launch path here passes through this check except direct calls
     * to launchRoom or startRoomActivity.
     */
    public static void checkApiVersion(Context context, Callback callback) {
        if (context == null) {
            return;
        }
        // Rooms are not supported below API 19
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (context instanceof Activity) {
                CommonDialog commonDialog = dialog;
                // A dialog that is showing is dismissed and then shown again, so repeated calls
                // leave a single visible dialog built with the first caller's context.
                if (commonDialog != null && commonDialog.isShowing()) {
                    dialog.dismiss();
                }
                if (dialog == null) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    builder.setDarkTheme(true);
                    builder.setTitle(R.string.a_0112);
                    builder.setContent(R.string.chat_room_tips_bellow_api_19);
                    // The button dismisses the dialog and clears the shared field, so the next
                    // call builds a new dialog with its own context.
                    builder.setNeutralButton(R.string.a_0173, view -> {
                        dialog.dismiss();
                        dialog = null;
                    });
                    // Not cancelable and not auto-dismissed, so only the neutral button closes it.
                    builder.setCancelable(false);
                    builder.setAutoDismiss(false);
                    dialog = builder.build();
                }
                dialog.show();
                return;
            }
            ToastUtil.s(R.string.chat_room_tips_bellow_api_19);
            return;
        }
        if (callback != null) {
            callback.call(true);
        }
    }
}
