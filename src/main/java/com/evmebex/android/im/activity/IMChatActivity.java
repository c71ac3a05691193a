/*
 * The abstract chat screen layer above IMChatBaseActivity. Its static helpers build Intents for
 * SingleChatActivity carrying the chat target and the chat type's enum name, plus extras specific
 * to each entry point. Instances lazily create a ChatRowFactory adapter and wire the keyboard's
 * gift button to a full-screen gift panel attached to the root layout. On back, a screen opened
 * with the chat_fragment extra returns to MainActivity's chat tab. onDestroy detaches the panel
 * and releases the subscription and observer managers before the base teardown.
 */
package com.evmebex.android.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.chatroom.widgets.GiftPannelFull;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chat.message.card.ChatMessageAdapter;
import app.chat.message.card.ChatRowFactory;
import app.chat.notify.SubscriptionManager;
import app.chatroom.ImStatusChecker;
import app.chatroom.WelfareTaskQueue;
import app.floating.GiftFloatManager;
import app.net.observer.ObserverManager;
import app.net.observer.ResultObserver;
import gift.manage.GiftManager;

public abstract class IMChatActivity extends IMChatBaseActivity {

    public ImageView titleImageView;

    public static void startSingleChat(Context context, String chatTarget, ChatConsts.ChatType chatType, boolean isStartChatFragment, boolean isUserInvalid) {
        // A null context or chat type, or an empty target, makes the call do nothing without any
        // error.
        if (context == null || chatType == null || StringUtils.isEmpty(chatTarget)) {
            return;
        }
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("ChatTarget", chatTarget);
        intent.putExtra("ChatType", chatType.name());
        // chat_fragment is only written when true; onBackPressed reads it with a false default, so
        // leaving it out means normal back behaviour.
        if (isStartChatFragment) {
            intent.putExtra("chat_fragment", isStartChatFragment);
        }
        // chat_user_invalid is always written, explicitly false in the else branch.
        if (isUserInvalid){
            intent.putExtra("chat_user_invalid", true);
        }else {
            intent.putExtra("chat_user_invalid", false);
        }
        // Contexts that are not an Activity, such as the application context, need
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Same intent as startSingleChat, except that no chat_user_invalid extra is written.
     */
    public static void startSingleChatFragment(Context context, String chatTarget, ChatConsts.ChatType chatType, boolean startChatFragment) {
        if (context == null || chatType == null || StringUtils.isEmpty(chatTarget)) {
            return;
        }
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("ChatTarget", chatTarget);
        intent.putExtra("ChatType", chatType.name());
        if (startChatFragment) {
            intent.putExtra("chat_fragment", startChatFragment);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startChat(Context context, String chatTarget, ChatConsts.ChatType chatType) {
        // Passes false for the fragment flag, so back press from this chat behaves normally.
        startSingleChatFragment(context, chatTarget, chatType, false);
    }

    public static void startGameChat(Context context, String fromWhere, String chatTarget, ChatConsts.ChatType chatType, int gameId) {
        if (context == null || chatType == null || StringUtils.isEmpty(chatTarget)) {
            return;
        }
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("ChatTarget", chatTarget);
        intent.putExtra("ChatType", chatType.name());
        intent.putExtra("from_where", fromWhere);
        // Game chats carry their origin and game id instead of the fragment and user-invalid
        // flags.
        intent.putExtra("game_id", gameId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startOrderChat(Context context, String chatTarget, ChatConsts.ChatType chatType, String orderId) {
        if (context == null || chatType == null || StringUtils.isEmpty(chatTarget)) {
            return;
        }
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("ChatTarget", chatTarget);
        intent.putExtra("ChatType", chatType.name());
        // The order id is passed as given, including null.
        intent.putExtra("orderId", orderId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public ChatMessageAdapter getChatAdapter() {
        // Built once on first request from the base class's current messageList, conversation,
        // chatTarget and chatType; later calls reuse the same adapter.
        if (this.chatAdapter == null) {
            this.chatAdapter = new ChatRowFactory(this, messageList, conversation, chatTarget, chatType);
        }
        return chatAdapter;
    }

    @Override
    public void initWidgetsExtra() {
        titleImageView = emoticonsKeyBoard.getBtnKeyboardGift();
        // The gift panel is attached only when the root layout is a ViewGroup; otherwise giftPanel
        // keeps its earlier value and a tap on the button may only be tracked.
        if (this.rootLayoutView instanceof ViewGroup){
            giftPanel = GiftPannelFull.attach((ViewGroup) this.rootLayoutView);
        }
        titleImageView.setOnClickListener(v -> {
            if (giftPanel!=null){
                // Opening the panel also removes the gift float view and hides the soft keyboard,
                // so the two do not overlap the panel.
                giftPanel.showGiftKeyboard(9, 7, this.chatTarget);
                GiftFloatManager.getInstance().destroyView();
                KeyboardUtils.hideKeyboard(emoticonsKeyBoard.getEtChat());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onBackPressed() {
        boolean startChatFragment = getIntent().getBooleanExtra("chat_fragment", false);
        // When opened as the chat tab's screen, back flags MainActivity to show its chat tab and
        // finishes every other activity instead of simply popping this one.
        if (startChatFragment) {
            MainActivity.setPendingChatTab(true);
            AppManager.getAppManager().finishActivitysExceptAssign(MainActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown of the gift panel runs only if it was attached to a ViewGroup root. It marks
        // GiftManager not ready and brings the gift float back to the front while a welfare task
        // is still queued.
        if (this.rootLayoutView instanceof ViewGroup && giftPanel!=null){
            GiftPannelFull.detach((ViewGroup) this.rootLayoutView, giftPanel);
            GiftManager.getInstance().setReady(false);
            //悬浮窗
            if (WelfareTaskQueue.getInstance().peekTask() != null) {
                GiftFloatManager.getInstance().toFront();
            }
        }
        // These releases run on every destroy, whether or not a gift panel existed.
        SubscriptionManager.getInstance().release();
        ObserverManager.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The IM connection status is checked each time the screen returns to the foreground.
        ImStatusChecker.Companion.checkImStatus();
    }

    @Override
    public void onShareTargetSelected(ChatContentMessage chatContentMessage, String channelId, int result) {
        // Sends the channel id, the result code as a string and the message sender's id as a
        // string. An error shows the server's message as a toast; success shows a toast with a
        // success icon and a string resource.
        SubscriptionManager.getInstance().subscribeNewUserDialog(channelId, String.valueOf(result), String.valueOf(chatContentMessage.getSenderId()), new ResultObserver.ResultListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onNext(Object obj) {
                ToastUtil.show(IMChatActivity.this, R.drawable.icon_release_success, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0405));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
