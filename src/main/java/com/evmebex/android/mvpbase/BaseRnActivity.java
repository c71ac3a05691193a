/*
 * Activity base that turns order, call and game pushes into popups on whichever screen is in
 * front. Two broadcast receivers are registered in onCreate and removed in onDestroy. EventBus
 * registration happens in onResume, guarded so it is done once, and is undone only in onDestroy,
 * so events keep arriving while paused. Most handlers pick a target activity first: the chat room
 * host when it qualifies, otherwise the current activity. onDestroy also dismisses the wait dialog
 * and releases the push managers.
 */
package com.evmebex.android.mvpbase;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evmebex.android.common.entity.OrderPushNewBean;
import com.evmebex.android.events.EventOrderCenterChangeFragment;
import com.evmebex.android.events.EventValentineCmd;
import com.evmebex.android.events.replay.EventPlayPushCmd;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.replay.dialog.OrderRobSuccessfulDialogFragment;
import com.evmebex.android.replay.view.PlayPlaceOrderWaitDialog;
import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.pay.events.EventPlayPushPopup;

import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.navigation.ChatRoomHost;
import app.chatroom.ChatRoomSeatManager;
import app.image.loader.ImageDisplayHelper;
import app.comment.popup.OrderPushController;
import app.homepage.godfall.push.OrderPushManager;
import app.order.time.ValentinePushManager;
import app.cache.MmkvHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseRnActivity extends com.evmebex.base.activity.BaseMvpActivity {

    public PlayPlaceOrderWaitDialog placeOrderWaitDialog;
    /**
     * Created only if still null, so a second onCreate on the same instance reuses it.
     */
    public OrderSpeedReceiver orderSpeedReceiver;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (orderSpeedReceiver == null) {
            orderSpeedReceiver = new OrderSpeedReceiver();
        }
        BroadcastCenter.getInstance().registerReceiver(orderSpeedReceiver, "ACTION_ORDER_SPEED");
        // gamePushReceiver is set by its field initializer, so it is already non-null here.
        BroadcastCenter.getInstance().registerReceiver(gamePushReceiver, "action_egret_game_push_hint");

    }

    @Override
    public void onDestroy() {
        // Guarded because registration happens in onResume; an activity destroyed before ever
        // resuming was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (orderSpeedReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(orderSpeedReceiver, "ACTION_ORDER_SPEED");
        }
        if (gamePushReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(gamePushReceiver, "action_egret_game_push_hint");
        }
        // Dismissed only when showing; a dialog that is not showing keeps its reference.
        if (placeOrderWaitDialog != null && placeOrderWaitDialog.isShowing()){
            placeOrderWaitDialog.dismiss();
            placeOrderWaitDialog = null;
        }
        // Written out in full because a different OrderPushManager class is imported under the
        // same simple name.
        app.order.time.OrderPushManager.getInstance().dismissAll();
        OrderPushController.getInstance().dismissAll();
        ValentinePushManager.getInstance().release();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(EventPlayPushPopup event) {
        // The chat room host replaces the current activity only when it is a ChatRoomActivity; the
        // popup is then skipped for blocked activities, for a null event, and unless the game
        // manager reports not being in a room.
        Activity activity = AppManager.getAppManager().currentActivity();
        ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
        if (host != null && host instanceof ChatRoomActivity) {
            activity = (Activity) host;
        }
        if (activity == null) return;
        if (app.order.time.OrderPushManager.isBlockedActivity(activity)) return;
        if (event != null && ChatRoomGameManager.getInstance().isNotInRoom()) {
            app.order.time.OrderPushManager.getInstance().handlePushPopup(activity, event);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when the activity is finishing, and any failure there is
        // ignored so it cannot interrupt onPause.
        if (isFinishing()) {
            try {
                hideKeybroad();
            } catch (Exception e) {
                // ignored
            }
        }
        ImageDisplayHelper.getInstance().resumeLoading(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and registering the same subscriber
        // twice would fail, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImageDisplayHelper.getInstance().pauseLoading(this);
    }

    @Subscribe
    public void onEvent(final EventOrderCenterChangeFragment event) {
        Activity activity = AppManager.getAppManager().currentActivity();
        ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
        if (host != null && host instanceof ChatRoomActivity) {
            activity = (Activity) host;
        }
        if (activity == null) return;
        // The same target choice as the popup handler, but gated by the controller's excluded
        // list; nothing is shown unless the event carries a voice call bean.
        if (OrderPushController.isExcludedActivity(activity)) return;
        if (event.getVoiceCallCMDBean() != null) {
            OrderPushController.getInstance().showCallPush(activity, event.getVoiceCallCMDBean());
        }
    }

    @Subscribe
    public void onEvent(EventPlayPushCmd data) {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        boolean isEntertainment = MmkvHelper.getBooleanOrDefault("isEntertainment", false);
        // Acts only when this activity is the current one, the command code matches, and the
        // stored flag is false; a previous dialog is dismissed before being replaced, and it is
        // shown and the flag saved only if the activity is not finishing.
        if (currentActivity != null && currentActivity == this && data.ST.equals("6015") && !isEntertainment) {
            if (placeOrderWaitDialog != null) {
                placeOrderWaitDialog.dismiss();
            }
            placeOrderWaitDialog = new PlayPlaceOrderWaitDialog(this, 2131886374);
            if (!this.isFinishing()) {
                placeOrderWaitDialog.show();
                MmkvHelper.saveBoolean("isEntertainment", false);
            }

        }
    }
    @Subscribe
    public void onEvent(EventValentineCmd event) {

        if (AppManager.getAppManager().topActivity() == null ){
            return;
        }


        if (AppManager.getAppManager().hasActivityForAll(ChatRoom4NewPlayActivity.class) && ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()){
            return;
        }
    }


    /**
     * Unlike the EventBus handlers, any Activity acting as the chat room host is taken as the
     * target; otherwise the current activity is used, and the broadcast is dropped when there is
     * none.
     */
    public class OrderSpeedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_ORDER_SPEED":
                    OrderPushNewBean pushBean = intent.getParcelableExtra("orderPushBean");
                    Activity activity = null;
                    ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
                    if (!(host instanceof Activity)) {
                        activity = AppManager.getAppManager().currentActivity();
                        if (activity == null) return;
                    } else {
                        activity = (Activity) host;
                    }
                    // The success dialog is shown even on special activities, because the
                    // isSpecialActivity check only guards the regular order push in the else
                    // branch.
                    if (pushBean.getMessageST().equals("9093")) {//抢单成功
                        OrderRobSuccessfulDialogFragment.newInstance(pushBean).show(activity, "OrderRobSuccessfulDialogFragment");
                    } else {
                        if (OrderPushManager.isSpecialActivity(activity)) return;
                        OrderPushManager.getInstance().showOrderPush(activity, pushBean);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the numeric code (0 when absent) and the message, which is null when absent, and
     * forwards both to onEventGamePush; any other action is ignored.
     */
    public BroadcastReceiver gamePushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_egret_game_push_hint".equals(intent.getAction())) {
                int what = intent.getIntExtra("what", 0);
                String message = intent.getStringExtra("message");
                onEventGamePush(what, message);
            }
        }
    };

   }
