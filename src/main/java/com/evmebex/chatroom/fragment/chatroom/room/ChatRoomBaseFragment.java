package com.evmebex.chatroom.fragment.chatroom.room;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.fragment.chatroom.base.agora.ChatRoomAgoraFragment;
import com.evmebex.dialog.CommonDialog;

import app.permission.PermissionDialogHelper;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.game.base.ChatRoomGamePresenter;
import app.chatroom.game.base.ChatRoomGameView;
import app.chatroom.game.base.ChatRoomGamePresenterImpl;
import app.headline.HeadlineManager;
import app.chatroom.ChatRoomCallbacks;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.api2.ChatRoomModel;
import app.net.observer.SimpleObserver;
import analytics.SensorsTracker;
import app.velnedor.NetworkUtil;
import app.image.ImageManager;
import app.config.UserSession;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Chat room ui base fragment
 */
public class ChatRoomBaseFragment<P extends ChatRoomGamePresenter> extends ChatRoomAgoraFragment<P> implements ChatRoomGameView<P>, ChatRoomPresenterView.ChatRoomStateListener, ChatRoomPresenterView.RoomStateView {

    public ImageView loadingImage;
    public CommonDialog permissionDialog;

    /**
     * A toast appears only when msg is non-empty, but the failure is always tracked. chattpye 1,
     * 2, 101 and 102 map to type labels; any other value leaves msgType empty.
     */
    @Override
    public void onGameError(int code, String msg, String content, int chattpye) {
        if (!StringUtils.isEmptyOrNullStr(msg)) {
            ToastUtil.s(msg);
        }
        String msgType = "";
        switch (chattpye) {
            case 1:
                msgType = "文字";
                break;
            case 2:
                msgType = "表情";
                break;
            case 101:
                msgType = "送礼";
                break;
            case 102:
                msgType = "背包";
                break;
        }

        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("IMMsgSendFailureError");
        tracker.addProperty("conTpye", "聊天室");
        tracker.addProperty("msgTpye", msgType);
        tracker.addProperty("senderId", UserSession.getHxUserId());
        tracker.addProperty("receiverId", String.valueOf(roomId));
        tracker.addProperty("content", content);
        tracker.addProperty("errorCode", "400");
        tracker.addProperty("errorDes", msg);
        tracker.addProperty("netType", NetworkUtil.getNetworkType(getContext()));
        tracker.track();
    }


    public void reportMicToggle(boolean single, boolean muted) {
        reportRoomOperation(muted ? "关麦" : "开麦");

    }

    @Override
    public void onBeforeRoomJoin() {
        super.onBeforeRoomJoin();


        // The view change is posted through UIHandler instead of being applied inline.
        // loadingImage may still be null when it runs, hence the check.
        UIHandler.get().post(() -> {
            if (loadingImage != null) {
                loadingImage.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public String getFragmentTag() {
        return ChatRoomBaseFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_base;
    }

    @Override
    public void onBeforeExit() {
        super.onBeforeExit();

        ChatRoomUtils.reportRoomExit();

    }

    public void reportRoomOperation(@NonNull String operationType) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_rm_op");
        tracker.addProperty("operationType", operationType);
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        tracker.addProperty("chatroomID", Long.valueOf(roomId));
        // With no room entity, the name is reported as an empty string.
        tracker.addProperty("chatroomName", getRoomEntity() != null ?
                getRoomEntity().getTitle() : "");
        tracker.track();
    }

    @Override
    public void initRoomPush() {
        super.initRoomPush();

        // Headlines are active only when the float window is supported, which is never in this
        // class unless a subclass overrides it.
        HeadlineManager.getSharedInstance()
                .setActive(shouldShowFloatWindow());

    }


    @Override
    public void resumeRoomSession() {

        super.resumeRoomSession();

        // Registered here and unregistered in onDestroy.
        ChatRoomPresenterView.getInstance().registerView((ChatRoomPresenterView.RoomStateView) this);
    }

    /**
     * Float window supported
     */
    public boolean shouldShowFloatWindow() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitRoom, so leaving may first show the overlay-permission dialog
        // instead of closing at once.
        exitRoom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ChatRoomPresenterView.getInstance().unregisterView((ChatRoomPresenterView.RoomStateView) this);
    }

    @Override
    public void onRoomArgsLoaded() {
        super.onRoomArgsLoaded();


        // The loading image is shown before the load starts, and any exception from loading is
        // swallowed so argument loading continues.
        String url = SourceWrapper.assets("loading.webp");

        try {
            if (loadingImage != null) {
                loadingImage.setVisibility(View.VISIBLE);
            }
            ImageManager.loadUrl(url).into(loadingImage);
        } catch (Exception e) {
        }

    }

    @Override
    public void showCannotIn(boolean forPay) {
        // getChildFragmentManager needs the fragment attached. commitAllowingStateLoss avoids an
        // exception if state was already saved.
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            ChatRoomCannotInFragment cannotIn = ChatRoomCannotInFragment.newInstance();
            // With the default container id of 0, nothing is shown. Subclasses must override
            // getContainerId.
            if (getContainerId() != 0) {
                transaction.replace(getContainerId(), cannotIn);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 0 means "no container"; showCannotIn then does nothing.
     */
    public
    @IdRes
    int getContainerId() {
        return 0;
    }

    /**
     * If denied, a toast is shown unless the current activity's class name contains the
     * ShareActivity name. If granted, the float window is enabled.
     */
    public final void checkFloatWindowPermission() {
        PermissionDialogHelper.checkOverlayPermission(AppMaster.getInstance().getAppContext(),
                (Consumer<Boolean>) granted -> {
                    if (!granted) {
                        if (AppManager.getAppManager().currentActivity() != null &&
                                AppManager.getAppManager().currentActivity().getClass().getName().contains("com.evmebex.android.share.activity.ShareActivity")) {
                            return;
                        }
                        ToastUtil.l(AppMaster.getInstance().getAppContext(), R.string.chat_room_permission_float_window_simple);
                    } else {
                        enableFloatWindow();
                    }
                });
    }

    public final void enableFloatWindow() {
        ChatRoomFloatWindowManager.updateFloatWindow(
                ChatRoomManager.getInstance().isFloatAllowed(), true);

    }

    /**
     * When floating is allowed, the page finishes, ACTIVITY_FINISHED is broadcast, then the float
     * window is updated. Otherwise the page finishes only when requestOverlayPermission calls
     * back, with either value. The permission is then checked again to toast or float.
     */
    public final void exitRoom() {
        if (ChatRoomManager.getInstance().isFloatAllowed()) {
            finish();
            ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(getContext());
            enableFloatWindow();
        } else {
            requestOverlayPermission(enabled -> {
                finish();
                checkFloatWindowPermission();
            });
        }
    }

    /**
     * Request overlay window permission
     *
     * @param pageExitCallback called with whether the page may exit with the permission available
     */
    public final void requestOverlayPermission(Consumer<Boolean> pageExitCallback) {
        // Before Android M, overlay permission needs no runtime grant, so the callback gets true
        // immediately. Exceptions thrown by the callback are printed, not rethrown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Settings.canDrawOverlays(getContext())) {
            try {
                pageExitCallback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any earlier dialog is dismissed first, so only one is on screen.
            if (permissionDialog != null) {
                permissionDialog.dismiss();
                permissionDialog = null;
            }

            if (permissionDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setTitle(ResUtil.getString(R.string.chat_room_permission_title));
                builder.setContent(ResUtil.getString(R.string.chat_room_permission_float_window));
                // Positive button: dismiss and open the system overlay settings. The page stays
                // open and the callback is not called. If no activity handles the intent, a toast
                // is shown instead.
                builder.setPositiveButton(ResUtil.getString(R.string.chat_room_permission_ok), v -> {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    try {
                        startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                    } catch (ActivityNotFoundException ignore) {
                        ToastUtil.s(R.string.chat_room_permission_float_window_simple);
                    }
                });
                // Negative button: leave the room with the callback receiving false.
                builder.setNegativeButton(ResUtil.getString(R.string.chat_room_permission_dissmiss), v -> leaveRoom(pageExitCallback));
                permissionDialog = builder.show();
            } else if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    /**
     * Order: dismiss the dialog, run the callback, request the room summary, call onBeforeExit
     * (which reports the room exit), then finish. The exitRoom callback already calls finish
     * itself.
     */
    public void leaveRoom(Consumer<Boolean> pageExitCallback) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        try {
            pageExitCallback.accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A room id of 0 or below means there is no room, so no summary is requested.
        if (ChatRoomSeatManager.getInstance().getRoomId() > 0) {
            ChatRoomModel.getInstance().getRoomSummary(null,
                    ChatRoomSeatManager.getInstance().getRoomId(),
                    new SimpleObserver<>());
        }
        onBeforeExit();
        finish();
    }


    @Override
    public void onError(int retryType, String reason) {

        ChatRoomCallbacks.onError(this, retryType, reason);
    }

    @Override
    public ChatRoomGamePresenter createPresenter() {
        return new ChatRoomGamePresenterImpl<>(this);
    }

    /**
     * The current user's seat in this room, or null when the user holds none.
     */
    public Seat getMySeat() {
        return ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getHxUserId());
    }

    /**
     * Hooks of the game rooms: their players, seats, mic, music, messages and popups.
     */
    public boolean isGamer() {
        return false;
    }

    public boolean isNotSeated() {
        return getMySeat() == null;
    }

    public boolean isMicClosed(String userId) {
        return false;
    }

    public boolean canRefresh(boolean refresh) {
        return refresh;
    }

    public void refreshBackgroundMusic() {
    }

    public void onRoomMessage(String type, ChatRoomMsgBean msgBean) {
    }

    public void onSeatsUpdated() {
    }

    public void onMicSwitch(boolean on) {
    }

    public void hidePopups() {
    }

    public void onMessageSent(String text, ChatRoomMsgBean bean) {
    }

    @Override
    public void onJoinRoomApiError(boolean isFromInternet, ApiException e) {

    }

    @Override
    public void onJoinRoomError(boolean isFromInternet, Throwable error) {

    }

    @Override
    public void onJoinRoomFailed(boolean isFromInternet) {

    }

    @Override
    public void onGameStarted() {

    }

    @Override
    public void onLoadError(boolean next, Throwable e) {

    }

    @Override
    public void onStateReset() {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public boolean isCallbackEnabled() {
        return ChatRoomCallbacks.isEnabled(this);
    }

    @Override
    public void refreshCallback() {

        ChatRoomCallbacks.onRefresh(this);
    }

    @Override
    public void closeCallback() {

        ChatRoomCallbacks.onClose(this);
    }

    @Override
    public void onRoomRefresh() {

    }

    @Override
    public void onListItemChanged(int pos, ChatRoomListMsgBean msgHistory) {

    }

    @Override
    public void onListMessage(ChatRoomListMsgBean msgHistory) {

    }

    @Override
    public void onListMessages(List<ChatRoomListMsgBean> msgHistories, ChatRoomListMsgBean focusedItem) {

    }

    @Override
    public void onListMessageState(boolean forSend, boolean publicTxt, ChatRoomListMsgBean msgHistory) {

    }

    @Override
    public void onSeatExchanged(SeatExchangeEntity seatExchange) {

    }

    @Override
    public void onApiResult(boolean b, ApiException e) {

    }

    @Override
    public void onGamePendantUpdated(GamePendantEntity gamePendantEntity) {

    }

    @Override
    public void onSeatExchangeTipsRead(SeatExchangeTipsEntity seatExchangTips) {

    }

    @Override
    public void onSeatExchangeTips(SeatExchangeTipsEntity seatExchangTips) {

    }

}
