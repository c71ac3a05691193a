/*
 * Process-wide holder of the current room's game state (room id text, game type, started flag,
 * seat index) and of the single exit dialog it may show. Callers fill the state through the
 * setters. showExitDialog then uses the seat manager's template, seat and role values to pick a
 * dialog or to confirm leaving at once through GameExitListener. Dialog buttons call sendCloseGame
 * or closeGameIfNeeded around notifying the listener, and exitRoom tears down the float window,
 * video player, stats and poker dealing state. reset clears the fields and drops the singleton, so
 * the next getInstance builds a fresh one.
 */
package app.chatroom.game.control;

import android.content.Context;
import android.view.View;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.UnderCoverSeat;
import com.evmebex.chatroom.service.ChatRoomVideoService;
import com.evmebex.dialog.CommonDarkListDialog;

import app.cache.MmkvHelper;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.launch.ChatRoomUtils;
import app.config.UserSession;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;
import app.game.doudizhu.GameRequestSender;
import app.game.undercover.UnderCoverManager;
import app.mvp.observer.LoadingObserver;
import app.poker.animation.PokerCommandSender;
import app.poker.animation.PokerRoomState;
import lifecycle.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomGameManager {

    /**
     * Volatile so that the double-checked lock in getInstance sees a fully built object; reset
     * sets it back to null.
     */
    public static volatile ChatRoomGameManager instance;
    /**
     * Only one exit dialog is tracked: each builder path replaces it, and each button dismisses it
     * and clears the field.
     */
    public CommonDarkListDialog exitDialog = null;
    /**
     * Room id as text; sendCloseGame returns early while StringUtils.isEmpty reports it empty,
     * otherwise converts it with ValueOf.toLong.
     */
    public String roomIdText;
    /**
     * Compared with the literals "1" and "2" to choose game-specific behavior; reset sets it to
     * the empty string.
     */
    public String gameType;
    /**
     * showExitDialog can switch it on from the seat manager but never switches it off; only
     * setGameStarted and reset clear it.
     */
    public boolean gameStarted;
    /**
     * Used as the format argument of the exit dialog title for a seated player whose game is
     * running.
     */
    public int seatIndex;

    /**
     * The outer check avoids locking once the instance exists; the inner check, under the class
     * lock, stops two threads from each creating one.
     */
    public static ChatRoomGameManager getInstance() {
        if (instance == null) {
            synchronized (ChatRoomGameManager.class) {
                if (instance == null) {
                    instance = new ChatRoomGameManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so instances other than the one getInstance holds can be created.
     */
    public ChatRoomGameManager() {
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameStarted(boolean gameStarted) {
        this.gameStarted = gameStarted;
    }

    public String getGameType() {
        return gameType;
    }

    public boolean isGameStarted() {
        return gameStarted;
    }

    public void setRoomIdText(String roomIdText) {
        this.roomIdText = roomIdText;
    }

    /**
     * Clears the fields, then nulls the singleton, so the next getInstance returns a new object
     * while holders of this reference keep the cleared one.
     */
    public void reset() {
        seatIndex = 0;
        gameType = "";
        roomIdText = "";
        gameStarted = false;
        instance = null;
    }

    /**
     * True whenever the poker room state is not dealing; nothing else is consulted.
     */
    public boolean isNotInRoom() {
        return !PokerRoomState.getInstance().isDealing();
    }

    /**
     * Asks the server to close the current game through a generic game-method call that carries
     * the room and user ids.
     */
    public final void sendCloseGame() {
        if (StringUtils.isEmpty(roomIdText)) {
            return;
        }

        String module = "";
        String method = "";

        // Module and method identifiers depend on gameType; any other value leaves both as empty
        // strings, and the call is still sent.
        if (gameType.equals("1")) {
            module = "6e69687561776f636169";
            method = "636c6f736547616d65";
        } else if (gameType.equals("2")) {
            module = "73687569736869776f6469";
            method = "636c6f7365";
        }
        Map<String, Long> map = new HashMap<>();
        // The map holds Long values, so room_id is the text converted by ValueOf.toLong.
        map.put("room_id", ValueOf.toLong(roomIdText));
        map.put("user_id", UserSession.getHxUserIdAsLong());
        // The lifecycle provider is null unless the application context implements
        // LifecycleProvider; success is ignored and errors appear as a toast.
        ChatRoomModel.getInstance().callGameMethod(asLifecycleProvider(AppMaster.getInstance().getAppContext()), module, method,
                map, new LoadingObserver<>(null, result -> {
                }, error -> ToastUtil.s(error.getErrorMsg())));
    }

    /**
     * Closes any game first, then records the user's close, hides the window, releases services
     * and state, and calls the seat listener's finish last.
     */
    public void exitRoom() {
        closeGameIfNeeded();
        // Persisted flag recording that the user closed the chat room.
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);

        // The position is saved as "x,y" before hiding, so a window at 120, 480 stores "120,480".
        FloatWindow chatroom = FloatWindowManager.get("CHATROOM");
        if (null != chatroom) {
            MmkvHelper.saveString("key_sp_floatwindow_position", FloatWindowManager.get("CHATROOM").getX() + "," + FloatWindowManager.get("CHATROOM").getY());
            chatroom.hide();
        }
        // 再处理其他的清理工作
        ChatRoomManager.getInstance().dismissFloatWindow();
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        // Only the video variant of the service has a player to release.
        if (chatRoomService instanceof ChatRoomVideoService) {
            ((ChatRoomVideoService) chatRoomService).releasePlayer();
        }
        ChatRoomUtils.exitRoomWithStats();
        ChatRoomSeatManager.getInstance().setMicAllowed(true);
        // Clearing dealing makes isNotInRoom return true from here on.
        PokerRoomState.getInstance().setDealing(false);

        // finish is only called when a seat listener is registered.
        if (ChatRoomSeatManager.getInstance().getListener() != null) {
            ChatRoomSeatManager.getInstance().getListener().finish();
        }
    }

    /**
     * Template 104 exits through PokerCommandSender, template 105 exits only when a positive key
     * is stored for this user, and any other template does nothing.
     */
    public void closeGameIfNeeded() {
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 104) {
            PokerCommandSender.getInstance().exit(null);
        } else if (ChatRoomSeatManager.getInstance().getTemplate2() == 105) {
            // Read under the user id plus "_GameKey", so user "abc" uses "abc_GameKey"; a missing
            // key yields 0 and no exit request.
            long key = MmkvHelper.getLongOrDefault(UserSession.getHxUserId() + "_GameKey", 0L);
            if (key > 0L) {
                GameRequestSender.getInstance().setRoomId(key);
                GameRequestSender.getInstance().exitGame(UserSession.getHxUserIdAsLong(), null);
            }
        }
    }

    /**
     * Decides how leaving is confirmed: with no current activity it confirms at once, and
     * templates 104/105 and 201/202 get their own dialogs. Otherwise a seated user or role 2 gets
     * a dialog shaped by gameStarted, and a seated player in an active game gets a seat warning.
     * Everyone else confirms immediately.
     */
    public void showExitDialog(GameExitListener listener) {
        if (AppManager.getAppManager().currentActivity() == null) {
            if (null != listener) {
                listener.onConfirm();
            }
            return;
        }
        // Both values are read before gameStarted is refreshed and are used only by the branches
        // after the template checks.
        boolean selfSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
        boolean anyDriverSeat = ChatRoomSeatManager.getInstance().hasActiveGame();
        // Latches to true from the seat manager; a false reading leaves the field as it was.
        if (!gameStarted) {
            gameStarted = ChatRoomSeatManager.getInstance().isGameRoomActive();
        }
        String title = "";
        boolean showDirect = false;
        Context mContext = AppMaster.getInstance().getAppContext();
        // Template checks run before the seat and role checks, so these templates never reach the
        // direct dialog.
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 104 || ChatRoomSeatManager.getInstance().getTemplate2() == 105) {
            showCloseGameDialog(listener);
            return;
        } else if (ChatRoomSeatManager.getInstance().getTemplate2() == 202 || ChatRoomSeatManager.getInstance().getTemplate2() == 201) {
            showCloseRoomDialog(listener);
            return;
        }

        // Being on a seat or having role 2 selects the direct dialog.
        if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || ChatRoomSeatManager.getInstance().getRole2() == 2) {
            showDirect = true;
        }

        if (showDirect) {
            // Any earlier dialog is dismissed first so that only the new one is tracked.
            if (exitDialog != null) {
                exitDialog.dismiss();
                exitDialog = null;
            }
            if (gameStarted) {
                // a seated user can only close the game, others may also leave the room
                title = selfSeat ? ResUtil.getString(R.string.chat_room_game_ing)
                        : ResUtil.getString(R.string.chat_room_open_game_ing_tips);
                // currentActivity was checked non-null at the top of this method.
                CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(AppManager.getAppManager().currentActivity());
                builder.addItem(new CommonDarkListDialog.DarkListItem(title, ResUtil.getColor(mContext, R.color.white), 14));
                // This button sends the close request, notifies onCloseGame and then dismisses; it
                // never calls onConfirm.
                builder.addItem(new CommonDarkListDialog.DarkListItem("关闭游戏",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendCloseGame();
                                if (listener != null) {
                                    listener.onCloseGame();
                                }
                                if (exitDialog != null) {
                                    exitDialog.dismiss();
                                    exitDialog = null;
                                }
                            }
                        }, ResUtil.getColor(mContext, R.color.color_fff77171), 16));
                if (!selfSeat) {
                    builder.addItem(new CommonDarkListDialog.DarkListItem("退出房间",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (exitDialog != null) {
                                        exitDialog.dismiss();
                                        exitDialog = null;
                                    }

                                    if (listener != null) {
                                        listener.onConfirm();
                                    }
                                }
                            }, ResUtil.getColor(mContext, R.color.color_fff77171), 16));
                }
                // Stored so that the button handlers and later calls can dismiss it.
                exitDialog = builder.create();
            } else {
                // Uses the room's exit tip when room info exists and the tip is non-empty;
                // otherwise the title line is empty.
                title = ChatRoomSeatManager.getInstance().getRoomInfo() != null
                        && !StringUtils.isEmpty(ChatRoomSeatManager.getInstance().getRoomInfo().getExitTip())
                        ? ChatRoomSeatManager.getInstance().getRoomInfo().getExitTip() : "";
                CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(AppManager.getAppManager().currentActivity());
                builder.addItem(new CommonDarkListDialog.DarkListItem(title, ResUtil.getColor(mContext, R.color.white), 14));
                builder.addItem(new CommonDarkListDialog.DarkListItem(mContext.getResources().getString(R.string.a_1000037),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (exitDialog != null) {
                                    exitDialog.dismiss();
                                    exitDialog = null;
                                }

                                if (listener != null) {
                                    listener.onConfirm();
                                }
                            }
                        }, ResUtil.getColor(mContext, R.color.color_fff77171), 16));
                exitDialog = builder.create();
            }
        } else if (selfSeat && anyDriverSeat && gameStarted) {
            if (gameType.equals("2")) {
                // Looks up this user's seat by id; a null seat falls through to the warning
                // dialog.
                UnderCoverSeat seat = UnderCoverManager.getInstance().getSeat(UserSession.getHxUserIdAsLong());
                // own seat in status 3 leaves without confirmation
                if (null != seat && seat.getStatus() == 3) {
                    if (null != listener) {
                        listener.onConfirm();
                    }
                    return;
                }
            }
            if (exitDialog != null) {
                exitDialog.dismiss();
                exitDialog = null;
            }
            // For example, seatIndex 3 is formatted into the chat_room_game_ing_ygb string as the
            // title.
            int num = seatIndex;
            title = ResUtil.getString(R.string.chat_room_game_ing_ygb, num);
            CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(AppManager.getAppManager().currentActivity());
            builder.addItem(new CommonDarkListDialog.DarkListItem(title, ResUtil.getColor(mContext, R.color.white), 14));
            builder.addItem(new CommonDarkListDialog.DarkListItem(mContext.getResources().getString(R.string.a_0173),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                                exitDialog = null;
                            }

                            if (listener != null) {
                                listener.onConfirm();
                            }
                        }
                    }, ResUtil.getColor(mContext, R.color.color_fff77171), 16));
            exitDialog = builder.create();
        } else {
            // No seat or no running game, so leaving goes ahead without a dialog.
            if (null != listener) {
                listener.onConfirm();
            }
        }

    }

    /**
     * Dialog for templates 201 and 202 with a single leave button; its click confirms before
     * dismissing, the reverse of the direct-dialog buttons.
     */
    public void showCloseRoomDialog(GameExitListener listener) {
        // A failure while dismissing is only printed, so the new dialog is still built; a dialog
        // that is not showing is left alone and overwritten below.
        try {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
                exitDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = "";
        Context mContext = AppMaster.getInstance().getAppContext();
        int color = ResUtil.getColor(mContext, R.color.dark_main_text);
        title = "游戏模式中，是否要退出房间";
        // Built on topActivity, whereas showExitDialog checked only currentActivity for null.
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(AppManager.getAppManager().topActivity());
        builder.addItem(new CommonDarkListDialog.DarkListItem(title, ResUtil.getColor(mContext, R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem("退出房间",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onConfirm();
                        }

                        if (exitDialog != null) {
                            exitDialog.dismiss();
                            exitDialog = null;
                        }
                    }
                }, color, 16));
        exitDialog = builder.create();
    }


    /**
     * Dialog for templates 104 and 105; the room model is rebuilt first, and the button runs
     * closeGameIfNeeded, then dismisses, then confirms.
     */
    public void showCloseGameDialog(GameExitListener listener) {
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
            ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel();
        }
        try {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
                exitDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = "";
        Context mContext = AppMaster.getInstance().getAppContext();
        int color = ResUtil.getColor(mContext, R.color.color_fff77171);
        String txt = "确认";
        // When reached from showExitDialog the template is 104 or 105, so the label becomes the
        // exit-game text in the main text color instead of the red default.
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 105
                || ChatRoomSeatManager.getInstance().getTemplate2() == 104) {
            color = ResUtil.getColor(mContext, R.color.dark_main_text);
            txt = "退出游戏";
        }
        title = "游戏进行中，是否确认退出";
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(AppManager.getAppManager().topActivity());
        builder.addItem(new CommonDarkListDialog.DarkListItem(title, ResUtil.getColor(mContext, R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(txt,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeGameIfNeeded();
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                            exitDialog = null;
                        }

                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                }, color, 16));
        exitDialog = builder.create();
    }

    /**
     * Returns the context itself when it implements LifecycleProvider, and null otherwise,
     * including for a null context.
     */
    public static LifecycleProvider asLifecycleProvider(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }

        return null;
    }

    /**
     * onConfirm means go ahead with leaving; onCloseGame is called only by the close-game button
     * of the started-game direct dialog.
     */
    public interface GameExitListener {

        void onConfirm();

        void onCloseGame();

    }
}
