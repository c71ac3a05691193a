/*
 * Implements ChatRoomManager for the rest of the app by reading and updating ChatRoomSeatManager's
 * singleton state and launching rooms through ChatRoomLauncher2. joinRoom, joinRoomWithPassword
 * and openRoom make the same choice on the current room id. An id of 0 opens the target directly.
 * The same id reopens the current room with the mic disallowed. A different id first shows a
 * confirmation dialog, whose positive button opens the target. enterRoom instead goes through
 * enterChatRoom's seat and queue checks to jumpToChatRoom, which finishes any registered host
 * screen before launching.
 */
package app.chatroom.navigation;

import android.text.TextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.floatingview.chatroom.FloatingView;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.floatwindow.ChatRoomFloatWindowLayout;
import com.evmebex.dialog.CommonDialog;

import app.cache.MmkvHelper;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.ChatRoomLauncher2;
import app.chatroom.launch.ChatRoomUtils;
import app.headline.HeadlineManager;
import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.upload.RequestParams;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;

public class ChatRoomNavigatorImpl implements ChatRoomManager {

    @Override
    public ChatRoomUserEntity getCurrentRoomUser() {
        return ChatRoomSeatManager.getInstance().getFirstUser();
    }

    @Override
    public String getRoomId() {
        return ChatRoomSeatManager.getInstance().getFirstUserId();
    }

    @Override
    public void destory() {
        // Finishes the registered host screen first, then exits the room and resets the seat
        // manager's state, in that order.
        if (ChatRoomSeatManager.getInstance().getListener() != null) {
            ChatRoomSeatManager.getInstance().getListener().finish();
        }
        ChatRoomUtils.exitChatRoom();
        ChatRoomSeatManager.getInstance().resetRoom();
    }

    @Override
    public void clearRoomState() {
        // Only a ChatRoomActivity host can refresh its room fragment; any other host is left as it
        // is.
        ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
        if (host instanceof ChatRoomActivity) {
            ((ChatRoomActivity) host).refreshRoomFragment();
        }
    }

    @Override
    public long getRoomOwnerId() {
        return ChatRoomSeatManager.getInstance().getRoomId();
    }

    @Override
    public int getRoomOnlineCount() {
        return ChatRoomSeatManager.getInstance().getRoomStatus();
    }

    @Override
    public void updateRoomStatus(String source, int roomId) {
        HeadlineManager.getSharedInstance().trackTabExposure(source, roomId);
    }

    @Override
    public void leaveRoom(Context context, long rid, String tabName) {
        ChatRoomLauncher.enterRoom(context, rid, tabName);
    }

    @Override
    public boolean isRoomAdmin(String id) {
        return ChatRoomSeatManager.getInstance().getRoomInfo() != null;
    }

    @Override
    public boolean isInRoom(String userId) {
        // Returns true for any non-empty userId while the seat manager holds a non-zero room id.
        return !TextUtils.isEmpty(userId) && ChatRoomSeatManager.getInstance().getRoomId() != 0;
    }

    @Override
    public boolean isRoomMember(String id) {
        return ChatRoomSeatManager.getInstance().hasGuest(id);
    }

    @Override
    public void enterRoom(Context context, long id, String tab) {
        // Goes through enterChatRoom's seat and queue checks before any navigation.
        enterChatRoom(context, id, tab);
    }

    @Override
    public void joinRoom(Context context, ChatRoomEntity entity) {
        // Room id 0 means no room is entered. Example: rid 0 opens the entity's room at once. rid
        // 42 with entity id 42 disallows the mic and reopens room 42. rid 42 with entity id 7
        // shows showHomeDialog instead.
        long rid = ChatRoomSeatManager.getInstance().getRoomId();
        if (rid == 0) {
            // Turns off the activity's transition animation before launching; a context that is
            // not a BaseMvpActivity launches unchanged.
            if (context != null && context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).setNeedAnim(false);
            }
            // The entity goes through ChatRoomStatusInfo.covert to give the launcher its status
            // info, with source 首页.
            ChatRoomLauncher2.openRoom(context, ChatRoomStatusInfo.covert(entity), "首页", null);
        } else {
            if (entity.getId() == rid) {
                ChatRoomSeatManager.getInstance().setMicAllowed(false);
                if (context != null && context instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) context).setNeedAnim(false);
                }
                ChatRoomLauncher2.openCurrentRoom(context, "首页");
            } else {
                if (entity.getId() != rid) {
                    showHomeDialog(context, ChatRoomStatusInfo.covert(entity));
                }

            }
        }
    }

    @Override
    public void joinRoomWithPassword(Context ctx, ChatRoomEntity data, String source) {
        // Makes the same three-way choice as joinRoom, but passes the caller's source label
        // through and sends a different room to showExitDialog.
        long rid = ChatRoomSeatManager.getInstance().getRoomId();
        if (rid == 0) {
            if (ctx != null && ctx instanceof BaseMvpActivity) {
                ((BaseMvpActivity) ctx).setNeedAnim(false);
            }
            ChatRoomLauncher2.openRoom(ctx, ChatRoomStatusInfo.covert(data), source, null);
        } else {
            if (data.getId() == rid) {
                ChatRoomSeatManager.getInstance().setMicAllowed(false);
                if (ctx != null && ctx instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) ctx).setNeedAnim(false);
                }
                ChatRoomLauncher2.openCurrentRoom(ctx, source);
            } else {
                if (data.getId() != rid) {
                    showExitDialog(ctx, data);
                }
            }
        }
    }

    public final void showHomeDialog(Context context, ChatRoomStatusInfo data) {
        // Nothing is shown when ChatRoomLauncher.rejectIfInAppointment returns true, so the user
        // stays where they are.
        if (ChatRoomLauncher.rejectIfInAppointment(context, "其他")) {
            return;
        }
        String content = ResUtil.getString(R.string.resString1000091);
        String title = ResUtil.getString(R.string.resString1000090);
        String lastContent = ResUtil.getString(R.string.resString1352);
        String contentex = ResUtil.getString(R.string.resString2409);
        // In a game template room, for a user whose role2 is 2, a non-empty exit tip from the room
        // info replaces the default dialog text.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && ChatRoomSeatManager.getInstance().getRole2() == 2) {
            ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (chatRoomInfo != null && !StringUtils.isEmpty(chatRoomInfo.getExitTip())) {
                content = chatRoomInfo.getExitTip();
            }
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setDarkTheme(true);
        builder.setTitle(title);
        builder.setContent(content);
        // Confirming opens the target room with source 首页 and then dismisses; cancelling only
        // dismisses, so the user stays in the current room.
        builder.setPositiveButton(lastContent, (dialog, view, which) -> {
            if (context != null && context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).setNeedAnim(false);

            }
            ChatRoomLauncher2.openRoom(context, data, "首页", null);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(contentex, (dialog, view, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean isRoomOpen() {
        return false;
    }

    /**
     * Same dialog and exit-tip rule as showHomeDialog, but it takes the raw entity and runs covert
     * on it only when the user confirms, opening with source 聊天室列表.
     */
    public final void showExitDialog(Context ctx, ChatRoomEntity data) {
        if (ChatRoomLauncher.rejectIfInAppointment(ctx, "其他")) {
            return;
        }
        String content =  ResUtil.getString(R.string.resString1000091);
        String title =  ResUtil.getString(R.string.resString1000090);
        String lastContent =  ResUtil.getString(R.string.resString1352);
        String contentex =  ResUtil.getString(R.string.resString2409);
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && ChatRoomSeatManager.getInstance().getRole2() == 2) {
            ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (chatRoomInfo != null && !StringUtils.isEmpty(chatRoomInfo.getExitTip())) {
                content = chatRoomInfo.getExitTip();
            }
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(ctx);
        builder.setDarkTheme(true);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setPositiveButton(lastContent, (dialog, view, which) -> {
            if (ctx != null && ctx instanceof BaseMvpActivity) {
                ((BaseMvpActivity) ctx).setNeedAnim(false);
            }
            ChatRoomLauncher2.openRoom(ctx, ChatRoomStatusInfo.covert(data), "聊天室列表", null);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(contentex, new CommonDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(MaterialDialog dialog, View view, DialogAction which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void openRoom(Activity activity, String data) {
        // data is a JSON string whose room_id and template fields build the target status info,
        // stamped with the current server time; if parsing yields null, nothing happens.
        if (!StringUtils.isEmptyOrNullStr(data)) {
            ChatRoomStatusInfo dd = null;
            JSONObject jsonObject = JSON.parseObject(data);
            if (jsonObject != null) {
                // Both fields are read as strings and converted with ValueOf; for example
                // {"room_id":"42","template":"3"} gives id 42 and template 3.
                long rid = ValueOf.toLong(jsonObject.getString("room_id"));
                int t = ValueOf.toInt(jsonObject.getString("template"));
                dd = new ChatRoomStatusInfo();
                dd.setId(rid);
                dd.setTemplate(t);
                dd.setT(String.valueOf(TimeManager.getInstance().getServiceTime()));
                // Then the same three-way choice as joinRoom follows, with source 私聊分享 and a
                // different room going to showPrivateShareDialog.
                long mRid = ChatRoomSeatManager.getInstance().getRoomId();
                if (mRid == 0) {
                    if (activity != null && activity instanceof BaseMvpActivity) {
                        ((BaseMvpActivity) activity).setNeedAnim(false);
                    }
                    ChatRoomLauncher2.openRoom(activity, dd, "私聊分享", null);
                } else {
                    if (dd.getId() == mRid) {
                        ChatRoomSeatManager.getInstance().setMicAllowed(false);
                        if (activity != null && activity instanceof BaseMvpActivity) {
                            ((BaseMvpActivity) activity).setNeedAnim(false);
                        }
                        ChatRoomLauncher2.openCurrentRoom(activity, "私聊分享");
                    } else {
                        if (dd.getId() != mRid) {
                            showPrivateShareDialog(activity, dd);
                        }
                    }
                }

            }
        }
    }

    /**
     * Confirmation dialog for a private-share link, with the same text and exit-tip rule as
     * showHomeDialog; confirming opens the prepared status info with source 私聊分享.
     */
    public final void showPrivateShareDialog(Activity ctx, ChatRoomStatusInfo data) {
        if (ChatRoomLauncher.rejectIfInAppointment(ctx, "其他")) {
            return;
        }
        String content =  ResUtil.getString(R.string.resString1000091);
        String title =  ResUtil.getString(R.string.resString1000090);
        String lastContent =  ResUtil.getString(R.string.resString1352);
        String contentex =  ResUtil.getString(R.string.resString2409);
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && ChatRoomSeatManager.getInstance().getRole2() == 2) {
            ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (chatRoomInfo != null && !StringUtils.isEmpty(chatRoomInfo.getExitTip())) {
                content = chatRoomInfo.getExitTip();
            }
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(ctx);
        builder.setDarkTheme(true);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setPositiveButton(lastContent, (dialog, view, which) -> {
            if (ctx != null && ctx instanceof BaseMvpActivity) {
                ((BaseMvpActivity) ctx).setNeedAnim(false);
            }
            ChatRoomLauncher2.openRoom(ctx, data, "私聊分享", null);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(contentex, (dialog, view, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public final void enterChatRoom(Context context, long id, String tab) {
        try {
            // A user who holds a seat only gets a toast asking them to leave it first; no
            // navigation happens.
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s(R.string.chat_room_tips_do_sth_after_leave_seat);
                return;
            }
            ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
            // Dialogs appear on the host ChatRoomActivity when there is one, otherwise on the
            // given context; jumpToChatRoom still receives the original context.
            Context ctx = host instanceof ChatRoomActivity ? (Activity) ((ChatRoomActivity) host) : context;
            // While the user is queued to apply for a seat, the jump only happens after they
            // confirm. The dialog cannot be cancelled, and auto-dismiss is off, so each button
            // dismisses it explicitly.
            if (ChatRoomSeatManager.getInstance().getInQueue()) {
                CommonDialog.Builder builder = new CommonDialog.Builder(ctx);
                builder.setDarkTheme(true);
                builder.setTitle(R.string.resString0112);
                builder.setContent(R.string.chat_room_tips_you_are_queue_to_apply_seat);
                builder.setNegativeButton(R.string.resString0160, (dialog, view, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(R.string.resString2476, (dialog, view, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    jumpToChatRoom(context, id, tab);
                });
                builder.setCancelable(false);
                builder.setAutoDismiss(false);
                builder.build().show();
            } else {
                if (ChatRoomSeatManager.getInstance().getRoomId() != 0) {
                    jumpToChatRoom(context, id, tab);

                } else {
                    jumpToChatRoom(context, id, tab);

                }
            }
        } catch (Exception e) {
            // Any exception during these checks is printed and swallowed; the caller gets neither
            // navigation nor an error.
            e.printStackTrace();
        }
    }

    @Override
    public void setRoomMuted(boolean isOn) {
        // Returns quietly when the service manager holds no chat room service.
        if (ChatRoomServiceManager.getInstance().getChatRoomService() == null) {
            return;
        }
        try {
            // Stores 0 when muted and 100 otherwise. This is saved before the service call, so it
            // stays saved even if that call throws.
            MmkvHelper.saveInt("chatroomVoiceVolume", isOn ? 0 : 100);
            ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(isOn);
            // After the audio change, both floating room views are refreshed through
            // UIHandler.run; each is skipped when absent.
            UIHandler.run(() -> {
                FloatWindow window = FloatWindowManager.get("CHATROOM");
                // Only a CHATROOM float window whose view is a ChatRoomFloatWindowLayout is
                // refreshed.
                if (window != null
                        && window.getView() != null
                        && window.getView() instanceof ChatRoomFloatWindowLayout ) {
                    ((ChatRoomFloatWindowLayout) window.getView()).refreshUI();
                }
                if ( FloatingView.get().getView() != null ) {
                    FloatingView.get().getView().refreshUI();
                }
            });
        } catch (RemoteException e) {
        }
    }

    @Override
    public Activity getRoomActivity() {
        ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
        return host != null ? (Activity) host : null;
    }

    /**
     * Tells the React Native pages "will_jump_to_chatroom" with the target room_id before
     * navigating, when a user module exists.
     */
    public final void jumpToChatRoom(Context context, long id, String tab) {
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        if (userModule != null) {
            RequestParams params = RequestParams.create();
            params.put("room_id", id);
            userModule.setUserNickPair("will_jump_to_chatroom", params.toJson());
        }
        try {
            ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
            // Launches from the host activity when one is registered, otherwise from the caller's
            // context.
            Context ctx = host != null ? (Activity) host : context;
            ChatRoomStatusInfo info = new ChatRoomStatusInfo();
            info.setId(id);
            info.setT(TimeManager.getInstance().getServiceTime() + "");
            // Read before the host is finished, so the same-room comparison uses the value from
            // before the host closes.
            long currentRoomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (host != null) {
                host.finish();
            }
            // Saved as true on every jump, before either launch branch.
            MmkvHelper.saveBoolean("isEnterDispatchOrder", true);
            // Example: while in room 42, jumping to 42 disallows the mic and reopens room 42 with
            // the tab; jumping to 7 opens room 7. Both launches pass source 其他 and true.
            if (info.getId() == currentRoomId) {
                ChatRoomSeatManager.getInstance().setMicAllowed(false);
                ChatRoomLauncher2.openCurrentRoom(ctx, "其他", true, tab);
            } else {
                ChatRoomLauncher2.openRoom(ctx, info, "其他", true, tab, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
