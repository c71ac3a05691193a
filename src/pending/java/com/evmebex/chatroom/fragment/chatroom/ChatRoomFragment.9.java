package com.evmebex.chatroom.fragment.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.events.EventFileDowloadMessage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.pendants.GamePendantsView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.vip.view.DanmuView;
import com.valrodex.android.game.pk.ting.ChatRoomPkProgress;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import app.config.UserSession;
import app.chatroom.launch.DialogHelper;
import app.chatroom.control.ChatRoomControls;
import app.core.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomActionCallback;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.balance.BalanceListener;
import app.core.chatroom.room.ChatRoomClient;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomFloatWindowManager;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.keyboard.KeyboardUtils2;
import app.voice.VoiceSession;
import app.asset.ChatRoomResourceManager;
import app.chatroom.api2.ChatRoomResourceModel;
import gift.manage.GiftSyncController;
import app.gift.combine.GiftBoardManager;
import vip.ui.ChatBubbleHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * Main chat room screen. In onAttach it builds a receiver for the actions registered below, and
 * onDestroyView unregisters it. It also takes room, gift, balance, seat and keyboard callbacks
 * through the listed interfaces.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter>
        implements ChatRoomClient.RoomStateListener, ChatRoomClient.RoomMessageListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener,
        SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener,
        ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public ChatRoomCannotInFragment cannotInFragment;
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public ImageButton actionButton;
    public ImageButton menuButton;
    public long roomId;
    public TopicEditDialog topicEditDialog;
    public View bottomPanel2;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public BroadcastReceiver actionReceiver;
    public ImageButton atButton;
    public Button actionButton3;
    public boolean enabledFlag;
    public BalanceEntity balanceEntity;
    public boolean firstTip;
    public ChatRoomBottomToolsView bottomToolsView;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public CommonDarkListDialog commonDarkListDialog;
    public ChatRoomPkProgress pkProgress;
    public CircleProgressbar circleProgressbar;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ImageButton firstButton;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public View bottomView;
    public boolean isMicOn;
    public Button subscribeButton;
    public ChatRoomPKStartBean pkStartBean;
    public String roomTitle;
    public TextView titleView;
    public AtManager atManager;
    public RoomHeadlineLayout headlineLayout;
    public View contentView;
    public DanmuView danmuView;
    public GamePendantsView pendantsView;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public BannerCritView bannerCritView;
    public BannerNobleView bannerNobleView;
    public boolean autoComboOff = false;
    public boolean giftAnimating = false;
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public boolean floatViewClosed = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new receiver is built on each attach, and the field always holds the latest one.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Null or empty actions are ignored.
                if (StringUtils.isEmptyOrNullStr(action))
                    return;

                if ("CloseFloatView".equals(action)) {
                    floatViewClosed = true;
                } else if ("subscriptionRoom".equals(action)) {
                    // A missing "isSubscribed" extra counts as not subscribed. That shows the
                    // subscribe button and refreshes seats with (-1, false).
                    boolean isSubscribed = intent.getBooleanExtra("isSubscribed", false);
                    if (isSubscribed) {
                        if (subscribeButton != null)
                            subscribeButton.setVisibility(View.GONE);
                    } else {
                        if (subscribeButton != null)
                            subscribeButton.setVisibility(View.VISIBLE);
                        ChatRoomClient.getInstance().refreshSeat(-1, false);
                    }
                    // Banner visibility always follows the received subscription state, whether or
                    // not the button exists.
                    setBannerVisible(isSubscribed);

                } else if ("closeRoom".equals(action)) {
                    tryCloseRoom();
                } else if ("revocationRoom".equals(action)) {
                    // Without a room entity there is no owner to act on, so nothing is shown.
                    if (getRoomEntity(ChatRoomFragment.this) == null) return;
                    final ChatRoomUserEntity owner = getRoomEntity(ChatRoomFragment.this).getOwner();
                    // Only the onCancel path acts: it blocks the owner by gouhao and shows a
                    // loading dialog. onConfirm does nothing.
                    DialogHelper.showTipDialog(getContext(), 32, new ChatRoomActionCallback() {
                        @Override
                        public void onCancel() {
                            ((ChatRoomPresenter) getUserPresenter(ChatRoomFragment.this)).blockUserByName(owner.getGouhao());
                            showDefaultLoadingDialog(getActivity());
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                } else if ("updateFirstRechargeStatus".equals(action)) {
                    // A missing button_type defaults to 0, which hides the button. 10000 opens
                    // first recharge instead of changing the button. 1 picks the "first" icon, and
                    // any other non-zero value picks the "time" icon.
                    int tagInt = intent.getIntExtra("button_type", 0);
                    if (tagInt == 10000) {
                        openFirstRecharge();
                    } else if (tagInt == 0) {
                        if (null != firstButton)
                            firstButton.setVisibility(View.GONE);
                    } else {//显示button
                        if (null != firstButton) {
                            firstButton.setVisibility(View.VISIBLE);
                            firstButton.setBackgroundResource(tagInt == 1 ? R.drawable.icon_chat_room_first : R.drawable.icon_chat_room_time);
                        }
                    }
                } else if ("REFRESH_UNREAD_COUNT".equals(action)) {
                    int unreadCount = intent.getIntExtra("UNREAD_COUNT", 0);
                    // A count above 0 shows both bottom panels. A count of 0 or below hides them,
                    // except when the current user sits on a type-one seat, where they stay as
                    // they are.
                    if (bottomView != null) {
                        if (unreadCount > 0)
                            bottomView.setVisibility(View.VISIBLE);
                        else {
                            if (!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat())
                                bottomView.setVisibility(View.GONE);
                        }
                    }
                    if (bottomPanel2 != null) {
                        if (unreadCount > 0)
                            bottomPanel2.setVisibility(View.VISIBLE);
                        else {
                            if (!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat())
                                bottomPanel2.setVisibility(View.GONE);
                        }
                    }

                    if (bottomToolsView != null) {
                        bottomToolsView.refreshRedPoint();
                    }
                    // The super bottom menu is updated only while it is showing.
                    if (getSuperBottomMenu(ChatRoomFragment.this) != null && getSuperBottomMenu(ChatRoomFragment.this).isShowing()) {
                        getSuperBottomMenu(ChatRoomFragment.this).updateUnreadCount(unreadCount);
                    }

                } else if ("ON_USER_CARD_SEND_GIFT_CLICK".equals(action)) {
                    sendGiftFromUserCard(ChatRoomFragment.this, intent);
                } else if ("ON_USER_CARD_NOTIFY_CLICK".equals(action)) {
                    Bundle bundle = intent.getExtras();
                    if (null != bundle) {
                        final ChatRoomUserEntity seatUser = bundle.getParcelable("seatUser");
                        // Both id and nickname must be non-empty, and the current user is never
                        // @-ed.
                        if (null != atButton && null != seatUser && !StringUtils.isEmpty(seatUser.getId()) && !StringUtils.isEmpty(seatUser.getNickName())) {
                            // 不@自己
                            if (UserSession.isCurrentUser(seatUser.getId()))
                                return;

                            // The insert runs 500 ms later, so atManager is checked again when it
                            // runs, not when the broadcast arrives.
                            atButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (atManager != null && seatUser != null)
                                        atManager.insertAt(seatUser.getId(), seatUser.getNickName());
                                }
                            }, 500);
                        }
                    }
                } else if ("ACTION_SHARE_TO_FRIEND_RESULT".equals(action)) {
                    if (getBalancePresenter(ChatRoomFragment.this) != null) {
                        ((ChatRoomPresenter) getChatPresenter(ChatRoomFragment.this)).loadRoomGifts(roomId);
                    }
                } else if ("action_send_red_package".equals(action)) {
                    updateRoomState(ChatRoomFragment.this, true);
                } else if ("action_send_gift_dialog".equals(action)) {
                    // "浮窗" is the source only when there are no extras. With extras but no
                    // "source" key, source becomes null and the board is shown (see the check at
                    // 247).
                    String source = "浮窗";
                    int scopetype = 0;
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        source = bundle.getString("source");
                        String scope = bundle.getString("tab");
                        if (scope != null && !TextUtils.isEmpty(scope)) {
                            // Only the "背包" tab changes the scope index. It becomes the index of
                            // scope 99, and any other tab leaves index 0.
                            if (scope.equals("背包")) {
                                long scopeInt = ValueOf.toLong(Integer.valueOf(99));
                                scopetype = GiftBoardManager.getInstance().indexOfScope(Long.valueOf(scopeInt));
                            }
                        }
                    }
                    // Only the source "礼物抽奖" hides the gift board. Every other value, null
                    // included, shows it.
                    if (!TextUtils.isEmpty(source) && source.equals("礼物抽奖")) {
                        GiftBoardManager.getInstance().setVisible(false);
                    } else {
                        GiftBoardManager.getInstance().setVisible(true);
                    }
                    List<ChatRoomUserEntity> mUsers = ChatRoomSeatManager.getInstance().getUsers("");
                    showGiftPanel(mUsers, scopetype, 0L, source);
                } else if ("action_gift_combine".equals(action)) {
                    showGiftCombine(ChatRoomFragment.this);
                    reportRoomOperation("进入礼物合成");
                } else if ("action_gift_weekly".equals(action)) {
                    String typestr = intent.getStringExtra("type");
                    // Non-positive parsed types are clamped to 0 before opening the rank list.
                    int type = ValueOf.toInt(typestr);
                    if (type <= 0) {
                        type = 0;
                    }
                    showRankList(type, null);
                } else if ("action_gift_suipian".equals(action)) {
                    String strScope = intent.getStringExtra("scope");
                    GiftBoardManager.getInstance().setRoomId(strScope);
                    showGiftPanel(GiftBoardManager.getInstance().getChatRoomUsers(), 0, 0L, "碎片");
                    reportRoomOperation("进入碎片兑换界面");
                } else if ("action_gift_pannel".equals(action)) {
                    // Position and selected gift are reset first, so the panel opens with no
                    // preselected gift. The type from the intent is passed as-is, unclamped.
                    GiftBoardManager.getInstance().setPosition(0);
                    GiftBoardManager.getInstance().setSelectedGift(null);
                    String typestr = intent.getStringExtra("type");
                    int type = ValueOf.toInt(typestr);
                    List<ChatRoomUserEntity> mUsers = ChatRoomSeatManager.getInstance().getUsers("");
                    showGiftPanel(mUsers, type, 0L, "粉丝团任务");
                    reportRoomOperation("粉丝团任务");
                } else if ("action_show_gift_pannel".equals(action)) {
                    String result = intent.getStringExtra("result");
                    // Without a payload, the default gift panel opens instead.
                    if (StringUtils.isEmptyOrNullStr(result)) {
                        showDefaultGiftPanel();
                        return;
                    }
                    // Any exception while parsing or opening is caught and printed. A failure
                    // before showGiftPanel leaves the panel closed.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        List<ChatRoomUserEntity> mUsers = new ArrayList<>();
                        mUsers.clear();
                        String userInfo = jsonObject.getString("userInfo");
                        // Empty userInfo targets all seat users. Otherwise a single, preselected
                        // recipient is built from uid, name and avatar.
                        if (StringUtils.isEmptyOrNullStr(userInfo)) {
                            mUsers.addAll(ChatRoomSeatManager.getInstance().getUsers(""));
                        } else {
                            JSONObject jsonObject2 = new JSONObject(userInfo);
                            String userId = jsonObject2.getString("uid");
                            String name = jsonObject2.getString("name");
                            String avatar = jsonObject2.getString("avatar");
                            ChatRoomUserEntity mUser = new ChatRoomUserEntity();
                            mUser.setId(userId);
                            mUser.setNickName(name);
                            mUser.setAvatar(avatar);
                            // A type-one seat user gets "主持" as seat description, and anyone else
                            // gets their name.
                            if (ChatRoomSeatManager.getInstance().isTypeOneSeat(userId)) {
                                mUser.setSeatDesc("主持");
                            } else {
                                mUser.setSeatDesc(name);
                            }
                            mUser.setSelected(true);
                            mUsers.add(mUser);
                        }
                        String scope = jsonObject.getString("scope");
                        String gid = jsonObject.getString("gid");
                        int source = jsonObject.getInt("region");
                        // Scope is set from region only when region is 9. Other regions keep the
                        // board's current scope.
                        if (source == 9) {
                            GiftBoardManager.getInstance().setScope(source);
                        }
                        // The gift id is stored before the selected gift is cleared below.
                        GiftBoardManager.getInstance().setSelectedGiftId(gid);
                        int type = 0;
                        // An empty scope leaves type 0, the first tab. Otherwise the scope value
                        // is mapped to its tab index.
                        if (!StringUtils.isEmptyOrNullStr(scope)) {
                            long scopeType = ValueOf.toLong(scope);
                            type = GiftBoardManager.getInstance().indexOfScope(Long.valueOf(scopeType));
                            GiftBoardManager.getInstance().setPosition(type);
                        }
                        GiftBoardManager.getInstance().setPosition(type);
                        GiftBoardManager.getInstance().setSelectedGift(null);
                        showGiftPanel(mUsers, type, 0L, "");
                        // "source" is read after the panel is shown and reported only when
                        // non-empty.
                        String strSource = jsonObject.getString("source");
                        if (!StringUtils.isEmptyOrNullStr(strSource)) {
                            reportRoomOperation(strSource);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("rnAtSomeone".equals(action)) {
                    final String userId = intent.getStringExtra("userId");
                    final String userName = intent.getStringExtra("userName");
                    // Both userId and userName are required. The insert is delayed 1500 ms, and
                    // atManager is checked when it runs.
                    if (StringUtils.isEmptyOrNullStr(userId) || StringUtils.isEmptyOrNullStr(userName))
                        return;
                    UIHandler.get().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (atManager != null)
                                atManager.insertAt(userId, userName);
                        }
                    }, 1500);
                } else if ("reqUserBalance".equalsIgnoreCase(action)) {
                    refreshPresenter();
                } else if ("gift_detailview_show".equalsIgnoreCase(action)) {
                    boolean gift_detailview_show = intent.getBooleanExtra("gift_detailview_show", false);
                    setBottomLayoutForKeyboard(true, gift_detailview_show);

                }
            }
        };
        // Every action handled in onReceive must be listed here or it is never delivered. Add any
        // new action to the unregister list in onDestroyView as well.
        BroadcastCenter.getInstance().registerReceiver(actionReceiver, "CloseFloatView"
                , "REFRESH_UNREAD_COUNT"
                , "ON_USER_CARD_SEND_GIFT_CLICK"
                , "ON_USER_CARD_NOTIFY_CLICK"
                , "ACTION_SHARE_TO_FRIEND_RESULT"
                , "action_send_red_package"
                , "action_send_gift_dialog"
                , "action_gift_combine"
                , "action_gift_weekly"
                , "action_gift_suipian"
                , "action_show_gift_pannel"
                , "action_gift_pannel"
                , "updateFirstRechargeStatus"
                , "closeRoom"
                , "revocationRoom"
                , "subscriptionRoom"
                , "rnAtSomeone"
                , "reqUserBalance"
                , "gift_detailview_show");

    }

    /**
     * 处理返回事件
     */
    public void onBackPressed() {
        // Back handling only hides the game dialog.
        hideGameDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new EventFileDowloadMessage(true));

        // Gift sync and resource fetch wait 10 s. roomId and getContext() are read when the
        // runnable runs, not at creation, so a roomId set within those 10 s is the one used.
        UIHandler.get().postDelayed(() -> {
            GiftSyncController.getInstance().syncGiftsFromUi(getContext(), true);
            GiftSyncController.getInstance().requestGiftSync(getContext(), 1, roomId);
            ChatRoomResourceManager.fetchResources(ChatRoomResourceModel.getInstance(), this);
        }, 10 * 1000);

        ChatBubbleHelper.preloadBubbles(AppMaster.getInstance().getAppContext());
    }

    @Override
    public void onDestroy() {

        // Room teardown and voice pause run before super.onDestroy. showGameReturnPrompt(2) is the
        // last step before it.
        destory();
        VoiceSession.pauseVoice();
        dismissUserCardFloat();
        showGameReturnPrompt(2);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // PK progress is released before the receiver is unregistered and the view is torn down.
        if (pkProgress != null) {
            pkProgress.onDestroy();
        }
        BroadcastCenter.getInstance().unregisterReceiver(actionReceiver, "CloseFloatView"
                , "REFRESH_UNREAD_COUNT"
                , "ON_USER_CARD_SEND_GIFT_CLICK"
                , "ON_USER_CARD_NOTIFY_CLICK"
                , "ACTION_SHARE_TO_FRIEND_RESULT"
                , "action_send_red_package"
                , "action_send_gift_dialog"
                , "action_gift_combine"
                , "action_gift_weekly"
                , "action_gift_suipian"
                , "action_show_gift_pannel"//打开礼物面板
                , "action_gift_pannel"//打开礼物面板
                , "updateFirstRechargeStatus"
                , "closeRoom"
                , "revocationRoom"
                , "subscriptionRoom"//订阅聊天室状态改变
                , "rnAtSomeone"//@XX
                , "floating_chatroom"
                , "RNUserCard"
                , "gift_detailview_show"
                , "reqUserBalance");
        super.onDestroyView();
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If consumeBackKey handles the key, it is reported as consumed. Otherwise the game
            // dialog is hidden and false is returned, so the host still processes back.
            if (consumeBackKey())
                return true;
            hideGameDialog();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // firstTip is true while paused and set back to false on the normal resume path.
        firstTip = true;
        if (danmuView != null)
            danmuView.danmuPause();
        // The pendant refresh happens only when the pause is not caused by the app going to the
        // background. It waits 500 ms and is skipped if the float window is showing by then.
        if (!AppMaster.getInstance().isAppBackground()) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ChatRoomFloatWindowManager.floatShown)
                        refreshPendants();
                }
            }, 500);
        }
    }


    @Override
    public void onResume() {
        // When isMicOn is set, resume shows the pending PK start once, then clears pkStartBean and
        // the flag. It returns before the normal path, so enabledFlag, the resume refresh, float
        // window dismissal and danmu resume are all skipped for that one resume.
        if (isMicOn) {
            super.onResume();
            showPkStart(pkStartBean);
            pkStartBean = null;
            isMicOn = false;
            return;
        }
        // Normal path: the refresh and float window dismissal run before super.onResume, and danmu
        // resumes after it.
        enabledFlag = true;
        firstTip = false;
        refreshOnResume();
        ChatRoomManager.getInstance().dismissFloatWindow();
        super.onResume();
        if (danmuView != null)
            danmuView.danmuResume();

    }



    @Override
    public void onStop() {
        // enabledFlag stays false from stop until the next normal resume. The gift animation stops
        // before super.onStop.
        enabledFlag = false;
        if (null != giftAnimLayout) {
            giftAnimLayout.stop();
        }
        super.onStop();
        // Match mode is switched on whenever the screen stops.
        ChatRoomSeatManager.getInstance().setMatchMode(true);
        // The keyboard panel is hidden and the soft input dismissed only when both the widgets and
        // their edit text exist.
        if (null !=keyBoardWidgets&&keyBoardWidgets.getEtChat()!=null){
            keyBoardWidgets.setVisibility(View.GONE);
            KeyboardUtils2.hideSoftInputFromView(keyBoardWidgets.getEtChat());
        }
    }

}
