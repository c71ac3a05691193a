/*
 * Runs the one-to-one chat screen on top of IMChatActivity, adding a header built from the peer's
 * profile, a follow button, a carousel of the peer's playable games, an order card, voice-call
 * entry and the actions for the order flow. On resume, loadQuickOrder feeds updateOrderView, which
 * calls loadPlayPrice, then applyQuickOrder and setupGameBanner, and the follow state is refreshed
 * after the price reply. Order events arrive as EventRefreshOrderMsg objects, either passed in or
 * carried by a broadcast, and GodServiceManager outcomes come back through onSuccess and
 * onApiError keyed by a numeric action code. eventOrderId, playExt and playOrderMessage are shared
 * between event handling, dialogs and those result callbacks. onDestroy clears the order callback,
 * unregisters receivers and reports how long the screen was open.
 */
package com.evmebex.android.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.UserDescBean;
import com.evmebex.android.events.EventRefreshOrderMsg;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.friends.bean.FollowRelation;
import com.evmebex.android.im.cmd.NewPlayOrderUtils;
import com.evmebex.android.im.model.NewUserDialogInfoBean;
import com.evmebex.android.im.widgets.card.IMPlayOrderView;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.CalendarReminderUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.PopWindowUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.GodPlayPrice;
import com.evmebex.android.replay.bean.GodServiceCompleteBean;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.bean.order.IMOrderDetail;
import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.replay.entity.OrderUserInfo;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.android.replay.entity.UserPlayGameEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.android.replay.view.AcceptInviteDialogFragment;
import com.evmebex.android.replay.view.CustomInputDialog;
import com.evmebex.android.voicecall.CallShowBean;
import com.evmebex.bean.OrderShareEntity;
import com.evmebex.android.lib.broadcast.CommonBroadcast;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.oss.R;
import com.evmebex.pay.bean.ModifyPlayOrder;
import com.evmebex.voice.entity.Session;
import com.evmebex.voice.service.VoiceCallService;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.cache.MmkvHelper;
import app.velnedor.EmptyUtils;
import app.db.DaoProvider;
import app.friends.focuson.model.FocusonModel;
import app.chat.single.SingleChatCallback;
import app.order.presenter.ResultObserver;
import app.chatroom.im.OrderChatManager;
import app.chatroom.im.PlayOrderCallback;
import app.chat.picture.TagListManager;
import app.chatroom.api2.ChatRoomMiscModel;
import app.chat.notify.NewUserDialogModel;
import app.comment.popup.RejectOrderDialog;
import app.comment.popup.SendCommentPopup;
import app.replay.ui.PlayMasterHolder;
import app.chat.order.OrderChatMessages;
import app.order.model.OrderCommentModel;
import app.order.model.OrderDetailModel;
import app.order.model.OrderModel;
import app.net.observer.RequestObserver;
import app.net.observer.ResponseObserver;
import app.net.observer.SimpleObserver;
import app.order.time.GodServiceManager;
import app.share.ShareHelper;
import app.chat.support.ContactManager;
import app.chat.support.DeepLinkParser;
import app.chat.support.PageNavigator;
import app.chat.support.ShareGiftBagDialogHelper;
import app.chat.support.TagHelper;
import app.chat.support.UserRelationHelper;
import app.image.ImageManager;
import order.ui.OrderPayManager;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.chatroom.control2.ChatRoomManager;
import analytics.SensorsTracker;
import app.vip.display.VipResourceHelper;
import app.voice.call.manager.CallRequestManager;
import voice.chat.CallActivityLauncher;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passes itself as the listener to GodServiceManager, CallRequestManager and the order card view.
 * The first numbers this class passes to GodServiceManager calls (1 to 7) are the same values that
 * onSuccess branches on.
 */
public class SingleChatActivity extends IMChatActivity implements RequestObserver.RequestListener2, CallRequestManager.CallMessageListener, IMPlayOrderView.OrderActionListener {

    /**
     * Carousel of the peer's games, filled by setupGameBanner; it is made visible only while
     * playOrderView is GONE.
     */
    public ConvenientBanner gameBanner;
    /**
     * Order card whose visibility onOrderCardUpdate switches according to whether an order is in
     * progress.
     */
    public IMPlayOrderView playOrderView;
    /**
     * Last non-empty game list returned by the price request; an empty reply leaves the previous
     * list in place, so onNewIntent can still reselect a page.
     */
    public List<UserPlayGameEntity> gameEntities;
    /**
     * initHeader loads one of stranger or friend according to chatType, and handleCardIntent
     * converts one into the other when the chat type changes.
     */
    public StrangerEntity stranger;
    public FriendsEntity friend;
    /**
     * Extension data of the order card being acted on, set by order events and read by
     * loadPlayExt, submitComment and onActivityResult; the delete button sets it to null so it is
     * read again from the message store.
     */
    public PlayExt playExt;
    /**
     * Stored message that carries playExt; after a comment its ext JSON is rewritten and saved
     * back through MessageStore.
     */
    public ChatContentMessage playOrderMessage;
    /**
     * Game account text from the comment input dialog, sent with the order submission and later
     * passed to handleOrderEvent in onSuccess.
     */
    public String playText;
    /**
     * Order id of the latest event that carried ext data, or of the last confirm dialog; onSuccess
     * uses it for action codes 1, 2, 5, 6 and 7.
     */
    public String eventOrderId;
    public int playType;
    /**
     * Created lazily by showCommentInput and reused; only its listener and prefilled text change
     * between uses.
     */
    public CustomInputDialog inputDialog;

    /**
     * Chooses whether the master or the user game account is used to prefill the comment input,
     * and is reported in the destroy analytics.
     */
    public boolean isGodMode;
    public String gouHao;
    /**
     * Order id from the launching intent; used by the header buttons, the detail entry and action
     * codes 3 and 4 in onSuccess.
     */
    public String orderId;
    /**
     * Valid quick order for this peer, kept only when the reply has a game and a true status;
     * applyQuickOrder narrows the banner to its game.
     */
    public QuickGodOrderBean quickGodOrder;
    /**
     * Chooses the updateOrderView branch that always reloads prices and hides the quick chat view.
     */
    public boolean hasQuickOrder = false;
    /**
     * Guards loadPlayPrice in the updateOrderView branch without a quick order; set true after a
     * request and reset to false when prices arrive.
     */
    public boolean hasLoadedPlayPrice;
    public CommonDialog orderDialog;
    public RejectOrderDialog rejectAcceptDialog;
    /**
     * Operation code passed to sendGodOrderRequest: onClick sets 1 for starting service and 2 for
     * cancelling.
     */
    public int orderAction;

    public TextView followButton;
    public TextView leftButton;
    public TextView rightButton;
    public RelativeLayout detailEntry;
    public CircleImageView avatarView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;

    /**
     * Peer's display name used in analytics, orders and adapter highlighting; bindUserDesc sets it
     * to a masked value for a banned account.
     */
    public String userName;
    /**
     * Conflict dialog kept so showVoiceCallConflict can show it again while it is hidden instead
     * of building a new one.
     */
    public CommonDialog voiceCallDialog;
    /**
     * Set true when refreshFollowState shows the follow button and false whenever the button is
     * hidden.
     */
    public boolean isFollowing;
    /**
     * Set when the activity object is created; onDestroy subtracts it to report the time spent on
     * the screen in seconds.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Shared by bossCancelOrder and the chat-room jump confirmation; each one dismisses whatever
     * dialog this field holds at that moment.
     */
    public CommonDialog cancelOrderDialog;

    @Override
    public int getResourceId() {
        return R.layout.activity_single_chat;
    }


    /**
     * Handles the order tap on a game banner page: a login check comes first, then an
     * OrderMasterInfo is built from the peer's id and name plus the tapped game, and the order
     * flow is started. Quick-order pages emit two analytics events, and other pages emit one.
     */
    public PlayMasterHolder.OnOrderClickListener orderCallback = entity -> {
        if (!UserRelationHelper.isLoggedIn()) {
            UserRelationHelper.openLoginPage(this);
            return;
        }
        if (entity == null) {
            return;
        }
        OrderMasterInfo info = new OrderMasterInfo();
        info.setUser_name(userName);
        info.setUser_id(chatTarget);
        // The accept count is fixed at 0 because only the peer's identity, level and score come
        // from this screen.
        info.setAccept_num(0);
        info.setHighest_level_desc(entity.getHighest_level_desc());
        // The update time is the server time turned into a string, not the device clock.
        info.setUpdate_time(TimeManager.getInstance().getServiceTime() + "");
        info.setScore(entity.getScore());
        // The game id is held as a long on the entity and narrowed to int for the order flow.
        OrderPayManager.startOrder(SingleChatActivity.this, info, (int) entity.getGame_id(), 1, "私聊", 0L, "");
        if (entity.isQuickOrder()) {
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("orderWindow");
            sensorsTracker.addProperty("source", "消息页");
            sensorsTracker.track();
            SensorsTracker SpeedPlaceClick = new SensorsTracker();
            SpeedPlaceClick.setEventName("SpeedPlaceClick");
            SpeedPlaceClick.addProperty("source", "消息页");
            SpeedPlaceClick.track();
        } else {
            SensorsTracker ClickPlace = new SensorsTracker();
            ClickPlace.setEventName("ClickPlace");
            ClickPlace.addProperty("orderpage", "私聊");
            ClickPlace.track();
        }
    };


    /**
     * Registered in onCreate and unregistered in onDestroy for ACTION_VOICE_CALL_END; apart from
     * the base CommonBroadcast handling, the matching case does nothing more.
     */
    public CommonBroadcast voiceCallEndReceiver = new CommonBroadcast() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            String action = intent.getAction();
            switch (action) {
                case "ACTION_VOICE_CALL_END":
                    break;
            }
        }
    };

    /**
     * Decides whether closing the comment popup offers sharing: a successful comment shares at
     * once and sets it false, so the close that follows skips a second share and sets it back to
     * true.
     */
    public boolean canComment = true;
    @Override
    @RequiresApi(api = 16)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Order card and header views are looked up from the layout given by getResourceId before
        // listeners are attached.
        gameBanner = findViewById(R.id.single_chat_convenient_banner);
        playOrderView = findViewById(R.id.im_play_order_view);
        detailEntry = findViewById(R.id.order_detail_layout);
        leftButton = findViewById(R.id.imChatLeftButton);
        rightButton = findViewById(R.id.imChatRightButton);
        avatarView = findViewById(R.id.iv_result_avatar);
        titleView = findViewById(R.id.im_order_title_view);
        subtitleView = findViewById(R.id.im_order_subtitle_view);
        statusView = findViewById(R.id.im_chat_status_view);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Tag 1 on the detail entry is the condition onClick checks before opening order details.
        detailEntry.setTag(R.id.view_tag, 1);
        // The adapter takes the name held at this point, and loadUserNickname updates it again
        // once the display name is loaded.
        if (chatAdapter != null) {
            chatAdapter.setJob(userName);
            chatAdapter.setHighlightText(userName);
        }

        // Receives the listed actions, and orderBroadcastReceiver turns each one into an internal
        // code.
        BroadcastCenter.getInstance().registerReceiver(orderBroadcastReceiver,
                "ACTION_IM_CHAT_RECEIVE_GIFT",
                "ACTION_UPDATE_ORDER_COMPLETE",
                "ACTION_IM_CHAT_REFRESH_ORDER",
                "ACTION_CLOSE_ACTIVITY");
        // The order detail is fetched only when a conversation exists, because it is saved under
        // the conversation id.
        orderId = getIntent().getStringExtra("orderId");
        if (conversation != null) {
            OrderChatMessages.fetchOrderDetail(orderId, conversation.getId());
        }


        // Loads the peer's order list and saves only the first entry against this conversation; an
        // empty list, a null first entry or an error change nothing.
        OrderDetailModel.getInstance().getOrderDetailList(this, ValueOf.toInt(chatTarget), new LoadingObserver<List<OrderDetailBean>>(null, orderDetailBeans -> {
            if (orderDetailBeans != null && orderDetailBeans.size() > 0) {
                OrderDetailBean bean = orderDetailBeans.get(0);
                if (bean != null) {
                    OrderChatMessages.saveOrderInfo(bean, bean.getOrder_id(), conversation.getId());
                }
            }
        }, error -> {

        }));

        // Call messages for this peer are added to the list in onCallMessage; destory removes this
        // listener.
        CallRequestManager.getInstance().setListener(this);
        BroadcastCenter.getInstance().registerReceiver(voiceCallEndReceiver, "ACTION_VOICE_CALL_END");
        // One-time flag: fragment "5" is shown and the flag cleared only when an order module
        // exists, so without one the flag stays set and onNewIntent tries again.
        if (MmkvHelper.getBooleanOrDefault("key_red_package", false)) {
            if (ModuleHolder.getInstance().getOrderModule() != null) {
                ModuleHolder.getInstance().getOrderModule().showFragment("5", null, getSupportFragmentManager());
                MmkvHelper.putBoolean("key_red_package", false);
            }
        }
        // The order card receives this activity as its action listener and the peer id parsed to
        // an int.
        if (playOrderView != null) {
            playOrderView.setIMPlayOrderListener(this);
            playOrderView.onAttached(ValueOf.toInt(chatTarget));
        }
        // Refreshes the order card only for responses of this conversation: an empty response,
        // thread or conversation, or a thread id that differs, ends the handler; onDestroy clears
        // this callback.
        NewPlayOrderUtils.INSTANCE.setCallback(new PlayOrderCallback() {
            @Override
            public void onOrderResponse(IMPlayOrderResponse response) {
                if (EmptyUtils.isEmpty2(response)) {
                    return;
                }
                if (EmptyUtils.isEmpty2(response.getThread())) {
                    return;
                }
                if (EmptyUtils.isEmpty2(conversation)) {
                    return;
                }
                if (!TextUtils.equals(conversation.getId(), response.getThread())) {
                    return;
                }
                if (playOrderView != null) {
                    playOrderView.refreshViewContent(response);
                }
            }
        });

        // 诈骗账号，跳转到此页面后，输出诈骗提示
        if (getIntent().getBooleanExtra("chat_user_invalid", false)) {
            // The warning is posted 500 ms later on the UI handler rather than shown during
            // onCreate.
            UIHandler.get().postDelayed(() -> {
                showFraudWarning();
            }, 500L);
        }
    }


    /**
     * Fills the title from the stored contact, sets up the more and follow buttons, then clears
     * the stored user row for the peer and requests fresh profile data.
     */
    @Override
    public void initHeader() {
        super.initHeader();
        // Title 右边的按钮， 显示三点
        ImageView btn_more = findViewById(R.id.iv_title_right);
        btn_more.setVisibility(View.VISIBLE);
        btn_more.setImageResource(R.drawable.icon_im_right_more);
        btn_more.setOnClickListener(this);

        if (chatType == ChatConsts.ChatType.Stranger) {
            // Strangers and friends are read from different DAOs, and gouHao is taken from
            // whichever record is found; with no record both stay unset.
            stranger = DaoProvider.getOrderDao().findByKey(chatTarget);
            if (stranger != null) {
                loadUserNickname(chatTarget, stranger.getNickName());
                gouHao = stranger.getGouhao();
            }
        } else if (chatType == ChatConsts.ChatType.Friend) {
            friend = DaoProvider.getSessionDao().findFriend(chatTarget);
            if (friend != null) {
                loadUserNickname(friend.getUser_id(), friend.getUsername());
                gouHao = friend.getGouhao();
            }
        }

        // Reads whatever the title shows now; the asynchronous callback in loadUserNickname
        // overwrites userName when the display name arrives.
        userName = titleTextView.getText().toString().trim();

        followButton = findViewById(R.id.goChatTextView);
        followButton.setText("+ 关注");
        followButton.setTextColor(ResUtil.getColor(R.color.dark_main_text));
        // The follow button starts hidden, and refreshFollowState or bindUserDesc decide later
        // whether it appears.
        followButton.setVisibility(View.GONE);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("n_pc_cl");
                tracker.addProperty("ButtonName1", "右上角关注按钮点击");
                tracker.track();
                followUser(chatTarget);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The stored user row for chatTarget is deleted before loadUserInfo requests the profile
        // again.
        DaoProvider.getUserDao().deleteById(chatTarget);
        // chatTarget is parsed to an int and widened to the long parameter of loadUserInfo.
        loadUserInfo(ValueOf.toInt(chatTarget));
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // 语音通话
        voiceCallButton.setOnClickListener(v -> {
            startVoiceCall();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // The gift tip stays visible until the flag is stored, which dispatchTouchEvent does on
        // the first touch.
        boolean isFirstGiftTips = MmkvHelper.getBooleanOrDefault("isFirstGiftTips", false);
        tvGiftTips.setVisibility(isFirstGiftTips ? View.GONE : View.VISIBLE);
    }

    /**
     * Every ACTION_DOWN anywhere on the screen writes the gift-tip flag and hides the tip before
     * normal dispatch, so the tip disappears on the first touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MmkvHelper.saveBoolean("isFirstGiftTips", true);
            tvGiftTips.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Asks for the follow relation with the peer and switches the follow button; errors and
     * completion leave the button and isFollowing as they were.
     */
    public final void refreshFollowState() {
        ChatRoomMiscModel.getInstance().loadFollowRelation(this, chatTarget, new ResponseObserver.ResponseListener<FollowRelation>() {
            @Override
            public void onNext(FollowRelation relation) {
                // 1 和 4 表示未关注，显示“关注”按钮，其他情况都隐藏它
                if (relation.getRelation() != 1 && relation.getRelation() != 4) {
                    isFollowing = false;
                    if (followButton != null) {
                        followButton.setVisibility(View.GONE);
                    }
                } else {
                    isFollowing = true;
                    if (followButton != null) {
                        followButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Reads the newest stored message of the conversation off the main thread, uses its timestamp
     * as the start time for the price request, and then builds the game banner from the reply.
     */
    public final void loadPlayPrice() {
        // An empty chatTarget becomes -1 for the request.
        int gameUserId = !TextUtils.isEmpty(chatTarget) ? ValueOf.toInt(chatTarget) : -1;

        RxUtils.io(this, new RxUtils.RxSimpleTask<ChatContentMessage>() {
            @Override
            public ChatContentMessage doSth(Object... args) {
                // Asks the store for one message only, the newest, so the reply lists games
                // relative to the latest activity in the chat.
                List<ChatContentMessage> messages = MessageStore.getChatMessages(conversation.getId(), null, 1);
                if (messages != null && messages.size() > 0) {
                    return messages.get(0);
                }
                // With no stored messages, a fresh ChatContentMessage is used and its timestamp
                // becomes the start time.
                return getDefault();
            }

            @Override
            public ChatContentMessage getDefault() {
                return new ChatContentMessage();
            }

            @Override
            public void onNext(ChatContentMessage message) {
                // The millisecond timestamp is divided down to seconds, so 5000 ms becomes 5.
                long startTime = message != null ? message.getTimestamp() / 1000L : 0L;
                OrderDetailModel.getInstance().getGodPlayPrice(SingleChatActivity.this, gameUserId, startTime, new SimpleObserver<GodPlayPrice>() {
                    @Override
                    public void onNext(GodPlayPrice result) {
                        // Resetting the flag lets the next updateOrderView without a quick order
                        // request prices again; onError does not reset it.
                        hasLoadedPlayPrice = false;
                        if (result != null) {
                            List<UserPlayGameEntity> gameEntities = result.getUserPlayGameEntityList();
                            if (gameEntities != null && gameEntities.size() > 0) {
                                SingleChatActivity.this.gameEntities = gameEntities;
                                applyQuickOrder();
                            }
                        }

                        // The follow state is refreshed after both success and error, so it is
                        // reloaded on every price reply.
                        refreshFollowState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshFollowState();
                    }
                });
            }
        });
    }

    /**
     * With a quick order, the banner shows only the first game whose id matches the quick order's
     * game, marked as a quick order; for example, ids 3 and 7 with quick game 7 give one page for
     * 7. If nothing matches, the banner is left unchanged. Without a quick order, the full list is
     * shown.
     */
    public void applyQuickOrder() {
        if (quickGodOrder != null) {
            List<UserPlayGameEntity> result = new ArrayList<>();
            for (UserPlayGameEntity entity : gameEntities) {
                if (entity.getGame_id() == quickGodOrder.getGame().getId()) {
                    // The quick-order mark makes orderCallback send the quick-order analytics
                    // events when this page is tapped.
                    entity.setQuickOrder(true);
                    result.add(entity);
                    setupGameBanner(result);
                    return;
                }
            }
        } else {
            setupGameBanner(gameEntities);
        }
    }


    /**
     * Fetches the quick order for the peer (using "-1" when chatTarget is empty) and, whatever the
     * reply, sets hasQuickOrder and calls updateOrderView(true); nothing happens when no
     * ReplayModule is available.
     */
    public final void loadQuickOrder() {
        String gameUserId = !TextUtils.isEmpty(chatTarget) ? chatTarget : "-1";
        ReplayModule module = ModuleHolder.getInstance().getReplayModule();
        if (module != null) {
            module.loadQuickGodOrder(this, gameUserId, quickOrderBean -> {
                // Only a reply that has a game and a true status counts; otherwise hasQuickOrder
                // is cleared and the earlier quickGodOrder object stays in the field.
                if (quickOrderBean != null && quickOrderBean.getGame() != null && quickOrderBean.isStatus()) {
                    quickGodOrder = quickOrderBean;
                    hasQuickOrder = true;
                    updateOrderView(true);
                } else {
                    hasQuickOrder = false;
                    updateOrderView(true);
                }
            });
        }
    }


    /**
     * Returns at once without a conversation. Otherwise it reloads the price and banner data and
     * then queries the call-show state for the peer.
     */
    @RequiresApi(api = 16)
    public final void updateOrderView(boolean isUpdateEmoticons) {
        if (conversation == null) {
            return;
        }
        // A quick order hides the quick chat view and reloads prices on every call; without one,
        // prices load only when the flag allows, and the view's visibility follows the argument.
        if (hasQuickOrder) {
            emoticonsKeyBoard.setDisplayQuickChatView(false);
            loadPlayPrice();
        } else {
            if (!hasLoadedPlayPrice) {
                loadPlayPrice();
                hasLoadedPlayPrice = true;
            }
            emoticonsKeyBoard.setDisplayQuickChatView(isUpdateEmoticons);
        }
        queryOrderStatus(chatTarget);
    }

    /**
     * Acts on an order event by its numeric type: service status requests, supplementing an order,
     * comment input, the confirm dialog, the invite dialog, screenshot pages, the game account
     * picker, or, for any other value, a plain updateOrderView(false).
     */
    public void onEventEventRefreshOrderMsg(EventRefreshOrderMsg event) {
        if (event == null) {
            // A null event is replaced by a fresh one so the switch still runs.
            event = new EventRefreshOrderMsg();
        }
        // eventOrderId changes only when the event carries ext data; otherwise the previous order
        // id is reused by cases that read it.
        if (event.ext != null) {
            eventOrderId = event.ext.getOrder_id();
            LogUtils.i("message play item order_id:" + eventOrderId);
        }
        switch (event.what) {
            case 1:
                GodServiceManager.getInstance().requestPlayerStatus(6, eventOrderId, 2, this);
                break;
            case 3:
                if (event.ext != null) {
                    // Supplementing is debounced, so a second event within 1500 ms of the previous
                    // one is ignored.
                    if (!DoubleClickCheck.isFastDoubleClick(1500L)) {
                        OrderChatMessages.supplementOrder(this, chatTarget, userName, event.ext);
                    }
                }
                break;
            case 4:
                showCommentInput(eventOrderId);
                break;
            case 5:
                if (event.ext != null) {
                    playOrderMessage = event.message;
                    playExt = event.ext;
                    // The message and ext are stored first so that, after confirmation, onSuccess
                    // code 2 can reload them through loadPlayExt.
                    showConfirmDialog(eventOrderId);
                }
                break;
            case 6:
                GodServiceManager.getInstance().sendGodStatusRequest(7, eventOrderId, this);
                break;
            case 7:
                if (event.ext != null) {
                    // The invite dialog shows the amount from the event ext and is attached under
                    // the tag "acceptDialog".
                    AcceptInviteDialogFragment acceptInviteDialogFragment = AcceptInviteDialogFragment.newInstance(event.ext.getAmount(), event.ext);
                    acceptInviteDialogFragment.show(getSupportFragmentManager(), "acceptDialog");
                }
                break;
            case 8:  //王者查看截图
                playExt = event.ext;
                playOrderMessage = event.message;
                // Screenshot URLs are joined with commas and no trailing comma, so ["a","b","c"]
                // becomes "a,b,c", and an empty or null list gives "".
                List<String> imgs = playExt.getImgs();
                StringBuffer buffer = new StringBuffer();

                if (imgs != null && imgs.size() > 0) {
                    int size = imgs.size();
                    for (int i = 0; i < size; i++) {
                        if (i == size - 1) {
                            buffer.append(imgs.get(i));
                        } else {
                            buffer.append(imgs.get(i)).append(",");
                        }
                    }
                }

                HashMap<String, Object> parameter = new HashMap<>();
                parameter.put("orderId", playExt.getOrder_id());
                parameter.put("screenshot", buffer.toString());
                // Status 8 and isGod 1 open the screenshot page in the master's view; case 10
                // opens the same page with isGod 0.
                parameter.put("status", 8);
                parameter.put("isGod", 1);
                PageNavigator.openReactNative(this, new Gson().toJson(parameter), "SCENE_MY_INVITE_SCREENSHOT");
                break;
            case 9:
                playExt = event.ext;
                playOrderMessage = event.message;
                IntentManager.get().target(this, "TARGET_GAME_ACCOUNT")
                        .put("godId", chatTarget)
                        .startActivityForResult(this, 0x12d);
                break;
            case 10:
                playExt = event.ext;
                playOrderMessage = event.message;
                List<String> imgList = playExt.getImgs();
                StringBuffer stringBuffer = new StringBuffer();
                if (imgList != null && imgList.size() > 0) {
                    int size = imgList.size();
                    for (int i = 0; i < size; i++) {
                        if (i == size - 1) {
                            stringBuffer.append(imgList.get(i));
                        } else {
                            stringBuffer.append(imgList.get(i)).append(",");
                        }
                    }
                }

                HashMap<String, Object> param = new HashMap<>();
                param.put("orderId", playExt.getOrder_id());
                param.put("screenshot", stringBuffer.toString());
                // The status is 8 once the order ext is marked as commented and 1 before that.
                param.put("status", playExt.isComment() ? 8 : 1);
                param.put("isGod", 0);
                PageNavigator.openReactNative(this, new Gson().toJson(param), "SCENE_MY_INVITE_SCREENSHOT");
                break;
            case 2:
                GodServiceManager.getInstance().requestPlayerStatus(5, eventOrderId, 1, this);
                break;
            default:
                updateOrderView(false);
                break;
        }

    }

    /**
     * Prefills the saved game account, from the master or user store according to isGodMode and
     * keyed by playType, and submits the order with action code 1 when the confirmed text is not
     * empty.
     */
    public final void showCommentInput(String orderId) {
        if (inputDialog == null) {
            inputDialog = new CustomInputDialog(this);
            inputDialog.setTitleRes(R.string.inputTitle);
        }
        String playText = isGodMode ? PlayUtil.getMasterGameAccount(String.valueOf(playType)) : PlayUtil.getUserGameAccount(String.valueOf(playType));
        this.playText = playText;
        if (!TextUtils.isEmpty(this.playText)) {
            inputDialog.setInputText(this.playText);
        }
        inputDialog.setInputListener(new CustomInputDialog.InputListener() {
            @Override
            public void onConfirm(String text) {
                SingleChatActivity.this.playText = text;
                if (!TextUtils.isEmpty(SingleChatActivity.this.playText)) {

                    // Only the user side saves the typed account for later prefilling; in master
                    // mode the text is sent but not saved.
                    if (!isGodMode)
                        PlayUtil.saveUserGameAccount(String.valueOf(playType), SingleChatActivity.this.playText);
                    GodServiceManager.getInstance().requestOrderSubmit(1, orderId, SingleChatActivity.this.playText, SingleChatActivity.this);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.show();
    }

    /**
     * Turns each broadcast action into an internal code and then acts on it: 1 reloads the order
     * ext for eventOrderId, 2 handles a carried refresh event, 0 forwards a received gift to the
     * gift panel, and 4 reloads the quick order.
     */
    public BroadcastReceiver orderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An empty or null action ends the handler before any mapping.
            if (StringUtils.isEmptyOrNullStr(action)) {
                return;
            }
            // Actions not listed keep -1 and fall through both switches with no effect; code 3 is
            // mapped but has no handler.
            int actionCode = -1;
            switch (action) {
                case "ACTION_UPDATE_ORDER_COMPLETE":
                    actionCode = 1;
                    break;
                case "ACTION_IM_CHAT_REFRESH_ORDER":
                    actionCode = 2;
                    break;
                case "ACTION_IM_CHAT_RECEIVE_GIFT":
                    actionCode = 0;
                    break;
                case "ACTION_IM_CHAT_WITH_STRANGER":
                    actionCode = 3;
                    break;
                case "ACTION_CLOSE_ACTIVITY":
                    actionCode = 4;
                    break;
            }
            switch (actionCode) {
                case 1:
                    loadPlayExt(eventOrderId);
                    break;
                case 2:
                    EventRefreshOrderMsg message = intent.getParcelableExtra("EventRefreshOrderMsg");
                    onEventEventRefreshOrderMsg(message);
                    break;
                case 0:
                    ChatRoomReceiveGiftBean giftBean = intent.getParcelableExtra("receiveGiftBean");
                    if (giftBean != null) {
                        giftPanel.receiveGiftSuccess(giftBean);
                    }
                    break;
                case 4:
                    loadQuickOrder();
                    break;
            }
        }
    };

    /**
     * Loads the order card for orderId when playExt is not set, then opens the comment popup,
     * marks the invite status as 4 and syncs the order; the order view is refreshed in every case.
     */
    public final void loadPlayExt(String orderId) {
        if (playExt == null) {
            playOrderMessage = MessageStore.getChatMessage(orderId, ResUtil.getString(R.string.stringRes2576));
            if (playOrderMessage != null) {
                String extString = playOrderMessage.getExt();
                // An empty ext string yields a blank PlayExt instead of a parse.
                playExt = TextUtils.isEmpty(extString) ? new PlayExt() : JSON.parseObject(extString, PlayExt.class);
            }
        }
        // When no stored message is found, playExt stays null and only updateOrderView runs.
        if (playExt != null) {
            submitComment(playExt, orderId);
            OrderChatManager.getInstance().updateInviteStatus(orderId, ResUtil.getString(R.string.stringRes2600), 4);
            OrderChatManager.getInstance().syncOrderById(orderId, ValueOf.toLong(chatTarget));
        }
        updateOrderView(false);
    }

    /**
     * Shows the comment popup and, depending on the outcome, marks the card as commented, saves
     * it, sets invite status 4 and broadcasts ACTION_IM_CHAT_SEND_OVER so the chat list redraws.
     */
    public final void submitComment(final PlayExt ext, String orderId) {
        SendCommentPopup pop = new SendCommentPopup(this, orderId);
        pop.show();
        pop.setListener(new SendCommentPopup.CommentListener() {
            @Override
            public void onCommentSuccess(OrderOprationResultBean oper) {
                // A successful comment shares right away and sets canComment false so the close
                // callback does not share a second time.
                canComment = false;
                shareOrder(orderId);
                if (playOrderMessage != null) {
                    ext.setComment(true);
                    playOrderMessage.setExt(JSON.toJSONString(ext));
                    MessageStore.updateChatMessage(playOrderMessage);
                    OrderChatManager.getInstance().updateInviteStatus(orderId, ResUtil.getString(R.string.stringRes2600), 4);
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
                }
            }

            @Override
            public void onCommentClosed() {
                // A close without an earlier success or failure shares once, and then the flag is
                // reset to true for the next popup.
                if (canComment){
                    shareOrder(orderId);
                }
                canComment = true;
                if (playOrderMessage != null) {
                    ext.setComment(true);
                    playOrderMessage.setExt(JSON.toJSONString(ext));
                    MessageStore.updateChatMessage(playOrderMessage);
                    OrderChatManager.getInstance().updateInviteStatus(orderId, ResUtil.getString(R.string.stringRes2600), 4);
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
                }
            }

            @Override
            public void onCommentFailed(int code) {
                // A failed comment blocks the share on close, and the card is marked as commented
                // only for error code 502.
                canComment = false;
                if (code == 502) {
                    if (playOrderMessage != null) {
                        ext.setComment(true);
                        playOrderMessage.setExt(JSON.toJSONString(ext));
                        MessageStore.updateChatMessage(playOrderMessage);
                        OrderChatManager.getInstance().updateInviteStatus(orderId, ResUtil.getString(R.string.stringRes2600), 4);
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
                    }
                }
            }
        });

    }

    public final void queryOrderStatus(String userId) {
        OrderDetailModel.getInstance().getCallShow(this, userId, new QuietObserver<CallShowBean>(null, callShowBean -> {
            if (callShowBean != null) {
                callShowBean.getIsShow();
            }
        }, error -> {
        }));
    }

    /**
     * Offers sharing only when a share config string is stored and parses into an
     * OrderShareEntity; the chosen action appends the order id to its URL.
     */
    public final void shareOrder(String orderId){
        String chatShare = UserSession.getChatShare();
        if (!TextUtils.isEmpty(chatShare)){
            final OrderShareEntity orderShare = GSON.create().data(chatShare).getSync(OrderShareEntity.class);
            if (orderShare != null){
                ShareGiftBagDialogHelper.showShareGiftBag(getSupportFragmentManager(), new com.evmebex.android.lib.framework.Callback() {
                    @Override
                    public void call(Object data) {
                        if (orderShare != null){
                            String shareUrl = orderShare.getShareUrl();
                            if(shareUrl != null){
                                if(!shareUrl.contains("?")){
                                    shareUrl += "?";
                                }
                                // "share" becomes "share?orderid=42", and "share?a=1" becomes
                                // "share?a=1&orderid=42"; a null URL is passed on unchanged.
                                shareUrl = shareUrl + (shareUrl.endsWith("?") ? "" : "&") + "orderid=" + orderId;
                            }
                            ShareHelper.shareFromH5Url(SingleChatActivity.this,shareUrl);
                            ShareGiftBagDialogHelper.dismissShareGiftBag();
                        }
                    }
                });
            }
        }
    }

    /**
     * Errors from requests that use this class as listener are shown as a toast with the server
     * message.
     */
    @Override
    public void onError(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Handles the account picker started by event case 9: when a game account comes back and an
     * order ext is set, the account is bound to that order and, on success, written into the
     * stored order card.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301 是选择游戏帐号页面的请求码
        if (resultCode == RESULT_OK && requestCode == 301) {
            GameAccount gameAccount = data.getParcelableExtra("gameAccount");
            if (gameAccount != null && playExt != null) {
                OrderCommentModel.getInstance().bindAccount(this, playExt.getOrder_id(), gameAccount.getId(),
                        new LoadingObserver<Void>(null,
                                result -> OrderChatManager.getInstance().updateGameAccount(playExt.getOrder_id(), ResUtil.getString(R.string.stringRes2600), gameAccount),
                                error -> {
                                }));
            }
        }
    }


    /**
     * For action 1 a known retry message with an order id triggers an order refresh and reloads
     * its card before the toast; action 102 shows the toast and deletes the order message from the
     * chat.
     */
    @Override
    public void onApiError(int actionCode, String errorMsg, int eventStatus, String order) {
        switch (actionCode) {
            case 1:
                // Action 1 with an empty message is ignored entirely, with no toast.
                if (StringUtils.isEmptyOrNullStr(errorMsg)) {
                    return;
                }
                boolean isRetryError = !StringUtils.isEmptyOrNullStr(order) && (errorMsg.equals(ResUtil.getString(R.string.retryErrorOne)) || errorMsg.equals(ResUtil.getString(R.string.retryErrorTwo)));
                if (isRetryError) {
                    OrderChatMessages.refreshOrder(order);
                    loadPlayExt(order);
                }
                ToastUtil.showToast(errorMsg);
                break;
            case 102:
                ToastUtil.showToast(errorMsg);
                OrderChatMessages.deleteChatMessage(this, order,R.string.errorTipText);
                break;
        }
    }

    /**
     * Picks which order id a successful action refers to and passes it to handleOrderEvent
     * together with the account text and peer name.
     */
    @Override
    public void onSuccess(Object sender, int actionCode) {
        LogUtils.i("chatTarget:" + chatTarget);
        String orderId;
        switch (actionCode) {
            case 1:
            case 5:
            case 6:
                orderId = eventOrderId;
                break;
            // Code 2 follows the confirm dialog, so only the stored card is reloaded and
            // handleOrderEvent is skipped.
            case 2:
                loadPlayExt(eventOrderId);
                return;
            case 3:
            case 4:
                // Codes 3 and 4 come from the header buttons, which act on the order from the
                // intent rather than the last event.
                orderId = this.orderId;
                break;
            case 7:
                orderId = eventOrderId;
                // Code 7 also syncs that order from the server before it is handled.
                OrderChatManager.getInstance().syncOrderById(orderId, ValueOf.toLong(chatTarget));
                break;
            default:
                // Unknown codes are handled with an empty order id.
                orderId = "";
                break;
        }
        OrderChatMessages.handleOrderEvent(this, actionCode, orderId, playText, chatTarget, userName);
    }

    @Override
    public void onComplete() {

    }


    /**
     * Adds call messages of this conversation to the list; messages of other conversations and
     * null messages are dropped.
     */
    @Override
    public void onCallMessage(final ChatContentMessage message, int size) {
        if (message != null) {
            if (conversation.getId().equals(message.getConversationId())){
                chatAdapter.addMessage(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (SingleChatActivity.this.chatAdapter != null && messageList != null) {
                            // If the user is near the bottom, for example 20 items with index 18
                            // visible, since 18 is greater than 17, the list refreshes; at index
                            // 15 it only trims instead.
                            if (messageList.getLastVisiblePosition() > (SingleChatActivity.this.chatAdapter.getCount() - 3)) {
                                SingleChatActivity.this.chatAdapter.refreshAfterLoad(true);
                            } else {
                                SingleChatActivity.this.chatAdapter.requestTrimMessages();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean canSendMessage() {
        return true;
    }

    /**
     * Follows the peer with relation type 0; on success and while the screen is still active, the
     * global follow state is updated, the button is hidden and all contacts are synced again.
     */
    public final void followUser(final String userId) {
        FocusonModel.getInstance().changeRelation(userId, "", 0, new LoadingObserver<FocusonState>(null,
                new PresenterCallbacks.ResultListener<FocusonState>() {
                    @Override
                    public void onResult(FocusonState state) {
                        if (!isFinishing()) {
                            UserRelationHelper.updateFollowState(state);
                            isFollowing = false;
                            queryOrderStatus(userId);
                            if (followButton != null) {
                                followButton.setVisibility(View.GONE);
                            }
                            ContactManager.getInstance().syncAllContacts();
                        }
                    }
                }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                ToastUtil.s(e.getErrorMsg());
                // Error 80003 shows its message and then hands the user to the focus module's
                // unfocus handling.
                if (e.getErrorCode() == 80003) {
                    FocusModule module = ModuleHolder.getInstance().getFocusModule();
                    if (module != null) {
                        module.observeUnfocus(userId, "", null);
                    }
                }
            }
        }));
    }

    /**
     * Header buttons are told apart by their current label, compared with string resources, so a
     * label change alters which action runs.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imChatLeftButton:
                String left = leftButton.getText().toString().trim();
                // Cancelling sets orderAction to 2 and asks for a reason before sending request 4.
                if (left.equals(getString(R.string.cancelOrderText))) {
                    orderAction = 2;
                    confirmOrder();
                } else if (left.equals(getString(R.string.chatText))) {
                    // The price-difference page is debounced against fast double clicks.
                    if (!DoubleClickCheck.isFastDoubleClick()) {
                        PageNavigator.openPriceDifference(this, orderId, chatTarget, userName);
                    }
                }
                break;
            case R.id.imChatRightButton:
                String right = rightButton.getText().toString().trim();
                // An empty label does nothing.
                if (TextUtils.isEmpty(right)) {
                    break;
                }
                if (right.equals(getString(R.string.deleteChatText))) {
                    // Clearing the card fields makes loadPlayExt read the card from the message
                    // store again after the confirmation succeeds.
                    playExt = null;
                    playOrderMessage = null;
                    showConfirmDialog(orderId);
                } else if (right.equals(getString(R.string.startServiceText))) {
                    // Starting service sends request 3 with orderAction 1 and no reason text.
                    orderAction = 1;
                    GodServiceManager.getInstance().sendGodOrderRequest(3, orderId, orderAction, "", this);
                } else if (right.equals(getString(R.string.completeOrderText))) {
                    GodServiceManager.getInstance().subscribeGodServiceComplete(orderId, new Observer<GodServiceCompleteBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GodServiceCompleteBean value) {
                            // A null reply, a finished activity or a missing user in the order
                            // info sends nothing; otherwise a notice message with a new order ext
                            // is sent to the order's user.
                            if (value != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                OrderDetailBean orderDetailBean = value.getOrderInfo();
                                String order_id = orderDetailBean.getOrder_id();
                                OrderUserInfo orderUserInfo = orderDetailBean.getUser_info();
                                if (orderUserInfo != null) {
                                    String userid = orderUserInfo.getUser_id();
                                    String username = orderUserInfo.getUser_name();
                                    PlayExt playExt = OrderChatMessages.createPlayExt(ResUtil.getString(R.string.orderNoticeText), ResUtil.getString(R.string.orderNoticeText), order_id, false);
                                    OrderChatMessages.sendPrivateMessage(getContext(), true, userid, username, "1111", 0L, playExt, true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
                break;
            case R.id.order_detail_layout:
                // Only tag 1, set in onCreate, opens the order detail page, and a logged-out user
                // is sent to login first.
                if (ValueOf.toInt(detailEntry.getTag(R.id.view_tag)) == 1) {
                    if (!UserRelationHelper.isLoggedIn()) {
                        UserRelationHelper.openLoginPage(this);
                        break;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);
                    String parameter = new Gson().toJson(params);
                    PageNavigator.openReactNative(this, parameter, "SCENE_ORDER_DETAIL_ENTRY");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Replaces any open confirm dialog with a new one; confirming sends request 2 for the given
     * order and records it in eventOrderId so onSuccess code 2 reloads that card.
     */
    public void showConfirmDialog(final String orderId) {

        if (orderDialog != null) {
            orderDialog.dismiss();
            orderDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDarkTheme(true);
        builder.setTitle(getString(R.string.tipsTitle));
        builder.setContent(getString(R.string.stringRes2575));
        builder.setNegativeButton(getString(R.string.cancelText), v -> {
            if (orderDialog != null) {
                orderDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setPositiveButton(getString(R.string.rejectConfirmText), v -> {
            GodServiceManager.getInstance().confirmCompleteOrder(2, orderId, SingleChatActivity.this);
            eventOrderId = orderId;
            if (orderDialog != null) {
                orderDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        orderDialog = builder.show();
    }


    /**
     * Asks for a reason and sends request 4 with the current orderAction for the intent's order,
     * then closes the reason dialog.
     */
    public final void confirmOrder() {
        showRejectDialog(content -> {
            GodServiceManager.getInstance().sendGodOrderRequest(4, orderId, orderAction, content, SingleChatActivity.this);
            if (rejectAcceptDialog != null) {
                rejectAcceptDialog.dismiss();
            }
        });
    }

    /**
     * Any earlier reason dialog is dismissed, so only one is open at a time.
     */
    public final void showRejectDialog(RejectOrderDialog.RejectReasonListener listener) {
        if (rejectAcceptDialog != null) {
            rejectAcceptDialog.dismiss();
            rejectAcceptDialog = null;
        }
        rejectAcceptDialog = new RejectOrderDialog(this, listener);
        rejectAcceptDialog.show();
    }

    @Override
    public void onGameInvite(int oper, ContentMessage message) {
        if (message != null && !message.isOpponent(chatTarget)) {

        }
    }


    @Override
    public void onEventGameStart(ContentMessage message) {
        if (message != null && !message.isOpponent(chatTarget)) {

        }
    }

    /**
     * Aligns chatType with the type carried by a contact card, converting the stored friend or
     * stranger record, and clears the conversation when the card asks for deletion.
     */
    @Override
    public void handleCardIntent(final Intent intent) {
        super.handleCardIntent(intent);

        boolean deleteConversation = intent.getBooleanExtra("whether_delete_conversation", false);

        // 检查传过来的会话类型与当前页面的类型是否一致， 有可能会话已经发生了变化
        ChatConsts.ChatType fromCardObj = ChatConsts.ChatType.fromValue(intent.getIntExtra("Chat_Type", -1));

        // 如果检测到从名片中跳转过来的类型和当前页面的类型不一样
        if (chatType != fromCardObj && fromCardObj != null) {
            chatType = fromCardObj;
            if (ChatConsts.ChatType.Stranger == chatType && stranger == null && friend != null) {
                // 陌生人的类型，但是stranger为空而friend不为空
                StrangerEntity strangerEntity = ContactManager.toStranger(friend);
                stranger = strangerEntity;
                friend = null;
            } else if (ChatConsts.ChatType.Friend == chatType && friend == null) {
                // 朋友的类型, 但是friend为空
                if (stranger != null) {
                    FriendsEntity friendsEntity = ContactManager.toFriend(stranger);
                    friend = friendsEntity;
                    stranger = null;
                }
            }
        }
        // 标记删除消息的的会话
        if (deleteConversation && conversation != null) {
            // Messages are deleted from the store only when an adapter exists, so the list and
            // store are cleared together.
            if (chatAdapter != null) {
                // 清空
                chatAdapter.clearMessages();
                chatAdapter.requestTrimMessages();
                MessageStore.deleteChatMessages(conversation.getId());
            }
        }
    }

    /**
     * Tags the contact after a new message is saved; the stranger record is checked before the
     * friend record.
     */
    @Override
    public void onNewMessageSaved() {
        if (stranger != null) {
            TagHelper.addStrangerTag(stranger);
        } else if (friend != null) {
            TagHelper.addFriendTag(friend);
        }
    }


    /**
     * Selects the banner page for a game id from the new intent or, when none is given, for the
     * game last saved for this peer and user; it also repeats the one-time red-package check from
     * onCreate.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.putExtra("chat_fragment", true);

        gameId = intent.getIntExtra("game_id", -1);
        if (gameEntities != null && gameEntities.size() > 0 && gameId > 0) {
            selectGameBanner(gameId, gameEntities);
        } else if (gameEntities != null && gameEntities.size() > 0 && gameId <= 0) {
            // The saved key joins the peer id and own id, for example "key_game_123_456"; values
            // of 0 or less are ignored.
            int savedGameId = MmkvHelper.getIntOrDefault("key_game_" + chatTarget + "_" + UserSession.getHxUserId(), -1);
            if (savedGameId > 0) {
                selectGameBanner(savedGameId, gameEntities);
            }
        }
        if(MmkvHelper.getBooleanOrDefault("key_red_package", false)){
            if (ModuleHolder.getInstance().getOrderModule() != null) {
                ModuleHolder.getInstance().getOrderModule().showFragment("5", null, getSupportFragmentManager());
                MmkvHelper.putBoolean("key_red_package", false);
            }
        }
        String message = "onNewIntent:go " + gameId;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each return to the screen refreshes the adapter if needed, reloads the quick order (which in
     * turn reloads prices and the banner) and checks the follow state.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetChatState();
        loadQuickOrder();
        refreshFollowState();
    }

    /**
     * Releases the service manager and order callback, reports the peer and the time on screen,
     * then unregisters both receivers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GodServiceManager.getInstance().release();

        NewPlayOrderUtils.INSTANCE.clearCallback();


        SensorsTracker tracker = new SensorsTracker();
        tracker.addProperty("volteObjectGouID", ValueOf.toLong(gouHao));
        // Milliseconds since creation are divided down to whole seconds, so 95500 ms becomes 95.
        tracker.addProperty("articleDuration", (System.currentTimeMillis() - startTime) / 1000L);
        tracker.addProperty("godok", isGodMode);
        tracker.addProperty("volteObjectName", userName);
        tracker.addProperty("volteObjectID", ValueOf.toLong(chatTarget));
        tracker.track();
        if (voiceCallEndReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(voiceCallEndReceiver, "ACTION_VOICE_CALL_END");
        }
        if (orderBroadcastReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(orderBroadcastReceiver,
                    "ACTION_IM_CHAT_RECEIVE_GIFT",
                    "ACTION_UPDATE_ORDER_COMPLETE",
                    "ACTION_CLOSE_ACTIVITY");

        }
        OrderDetailModel.setInstanceNull();
    }



    /**
     * Switches the header to the profile layout for a loaded description, or back to the plain
     * title for null, setting the name, follow button, VIP badge, mark label and online state.
     */
    public final void bindUserDesc(final UserDescBean bean) {
        if (bean != null) {
            userName = titleTextView.getText().toString().trim();
            titleTextView.setVisibility(View.GONE);
            secondTitleTextView.setVisibility(View.VISIBLE);
            // invalid 等于 1 表示已被封号
            if (bean.getInvalid() == 1) {
                userName = "******";
            }
            secondTitleTextView.setText(userName);
            stateImageView.setVisibility(View.GONE);
            subtitleTextView.setVisibility(View.VISIBLE);
            markTextView.setVisibility(View.GONE);
            // Friend status 2 hides the follow button; any other value shows it.
            if (bean.getFriends() == 2) {
                if (followButton != null) {
                    followButton.setVisibility(View.GONE);
                }
            } else {
                if (followButton != null) {
                    followButton.setVisibility(View.VISIBLE);
                }
            }
            // The badge is shown only for a positive icon id, passing the peer id, or "-1" when
            // chatTarget is empty.
            if (bean.getIcon_id() > 0) {
                vipImageView.setVisibility(View.VISIBLE);
                long tagId = bean.getIcon_id();
                String targetUserId = TextUtils.isEmpty(chatTarget) ? "-1" : ValueOf.toInt(chatTarget) + "";
                VipResourceHelper.showResource(vipImageView, tagId, targetUserId);
            } else {
                vipImageView.setVisibility(View.GONE);

            }

            // Both the mark color and the title must be present; Color.parseColor throws
            // IllegalArgumentException for a color string it cannot parse.
            if (!StringUtils.isEmptyOrNullStr(bean.getMark_color()) && !StringUtils.isEmptyOrNullStr(bean.getMark_title())) {
                markTextView.setVisibility(View.VISIBLE);
                markTextView.setText(bean.getMark_title());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(4);
                drawable.setStroke(1, Color.parseColor(bean.getMark_color()));
                drawable.setColor(Color.parseColor(bean.getMark_color()));
                markTextView.setBackgroundDrawable(drawable);
            } else {
                markTextView.setVisibility(View.GONE);
            }

            // 在线状态
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                stateImageView.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(SourceWrapper.assets("room_online.webp")).load(stateImageView);
                subtitleTextView.setText(bean.getDesc());
                subtitleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Double clicks and empty jump URLs end the handler, but the click is
                        // still tracked first.
                        if (DoubleClickCheck.isFastDoubleClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        String jumpUrl = bean.getJump_url();
                        if (jumpUrl == null || TextUtils.isEmpty(jumpUrl)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Chat-room links ask for confirmation first through cancelOrderDialog;
                        // other links open at once.
                        if (jumpUrl.contains("demoapp://enterChatroom")) {
                            if (cancelOrderDialog != null) {
                                cancelOrderDialog.dismiss();
                                cancelOrderDialog = null;
                            }
                            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
                            builder.setDarkTheme(true);
                            builder.setTitle(getResources().getString(R.string.tipsTitle));
                            builder.setContent("确认要进入聊天室吗？");
                            builder.setPositiveButton(getResources().getString(R.string.confirmText), v2 -> {
                                DeepLinkParser.handleLink(getContext(), jumpUrl);
                                if (cancelOrderDialog != null) {
                                    cancelOrderDialog.dismiss();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                            });
                            builder.setNegativeButton(getResources().getString(R.string.cancelText), v2 -> {
                                if (cancelOrderDialog != null) {
                                    cancelOrderDialog.dismiss();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                            });
                            cancelOrderDialog = builder.show();
                        } else {
                            DeepLinkParser.handleLink(getContext(), jumpUrl);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            else if (bean.getStatus() == 0) {
                stateImageView.setVisibility(View.VISIBLE);
                stateImageView.setImageDrawable(getResources().getDrawable(R.drawable.im_chat_state_online));
                subtitleTextView.setText(bean.getDesc());
            }
            else {
                subtitleTextView.setText(bean.getDesc());
            }
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            secondTitleTextView.setVisibility(View.GONE);
            secondTitleTextView.setText("");
            stateImageView.setVisibility(View.GONE);
            subtitleTextView.setVisibility(View.GONE);
            vipImageView.setVisibility(View.GONE);
            subtitleTextView.setText("");
            subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Starts two independent requests for the peer: the profile description, which feeds
     * bindUserDesc, and new-user dialog info, which sets the tag views and the input hint; both
     * update views through UIHandler.run.
     */
    public final void loadUserInfo(long userId) {
        Long[] ids = {ValueOf.toLong(userId)};
        TagListManager.getInstance().fetchUserDescs(this, ids, new TagListManager.UserDescListener() {
            @Override
            public void onLoaded(List<UserDescBean> userDescBeans) {
                // Only the first description is used, and an empty result leaves the header
                // unchanged.
                if (userDescBeans != null && userDescBeans.size() > 0) {
                    UIHandler.run(() -> {
                        bindUserDesc(userDescBeans.get(0));
                    });
                }
            }
        });
        NewUserDialogModel.getInstance().fetchDialogInfo(userId + "", new QuietObserver<NewUserDialogInfoBean>(null, newUserDialogInfoBean -> {
            if (newUserDialogInfoBean != null) {
                UIHandler.run(() -> {
                    if (!StringUtils.isEmptyOrNullStr(newUserDialogInfoBean.getTags())) {
                        if (newPersonTypeTextView != null) {
                            newPersonTypeTextView.setVisibility(View.VISIBLE);
                            newPersonTypeTextView.setText(newUserDialogInfoBean.getTags());
                        }
                    } else {
                        if (newPersonTypeTextView != null) {
                            newPersonTypeTextView.setVisibility(View.GONE);
                            newPersonTypeTextView.setText("");
                        }
                    }
                    // Only is_newuser equal to 1 shows the new-user tag.
                    if (newUserDialogInfoBean.getIs_newuser() == 1) {
                        if (newPersonTagTextView != null) {
                            newPersonTagTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (newPersonTagTextView != null) {
                            newPersonTagTextView.setVisibility(View.GONE);
                        }
                    }
                    // The dialog content is appended to the fixed hint text after " / ", and empty
                    // content leaves the hint as it was.
                    if (!StringUtils.isEmptyOrNullStr(newUserDialogInfoBean.getDialog_content())) {
                        chatEditText.setHint("汪~戳这里打字哦" + " / " + newUserDialogInfoBean.getDialog_content());
                    }
                });
            }
        }, error -> {

        }));
    }

    /**
     * Builds the game carousel from a non-empty list: its height depends on one page or many,
     * paging and dots are enabled only for more than one page, and a page is preselected from
     * gameId or the saved game for this peer.
     */
    public final void setupGameBanner(final List<UserPlayGameEntity> list) {
        if (list == null || list.size() == 0) return;
        ViewGroup.LayoutParams gbLayoutParams = gameBanner.getLayoutParams();
        gbLayoutParams.height = list.size() == 1 ? ResUtil.getDimens(this, R.dimen.single_chat_game_banner_height_one) : ResUtil.getDimens(this, R.dimen.single_chat_game_banner_height_many);
        // The banner appears only while the order card exists and is GONE; with no order card it
        // stays hidden.
        gameBanner.setVisibility(playOrderView != null && playOrderView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        gameBanner.setPages(() -> new PlayMasterHolder(orderCallback), list).setPageIndicator(new int[]{R.drawable.single_chat_banner_dot_normal, R.drawable.single_chat_banner_dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                    if (!DoubleClickCheck.isFastDoubleClick()) {
                        if (list == null || list.size() <= 0) {
                            return;
                        }
                        int gameUserId = !TextUtils.isEmpty(chatTarget) ? ValueOf.toInt(chatTarget) : -1;
                        UserPlayGameEntity userPlayGameEntity = list.get(position);
                        long roomId = userPlayGameEntity.getRoom_id();
                        int pwStatus = userPlayGameEntity.getPw_status();
                        // A game with a room id above 0 and pw_status 4 opens that room's moment
                        // page; any other game opens the peer's skills page for that game.
                        if (roomId > 0 && pwStatus == 4) {
                            ModuleHolder.getInstance().getGameModule().openMomentWithParams(SingleChatActivity.this, roomId, ValueOf.toInt(userPlayGameEntity.getGod_id()), (int) userPlayGameEntity.getGame_id(), "聊天");
                        } else {
                            PageNavigator.showGodSkills(this, gameUserId, userName, (int) userPlayGameEntity.getGame_id(), 0, "聊天", -1);
                        }
                    }
                });
        boolean snap = list.size() > 1;
        int offsetBottom = getResources().getDimensionPixelOffset(R.dimen.single_chat_game_banner_indicator_bottom);
        gameBanner.setPageIndicatorBottom(offsetBottom);
        gameBanner.setCanLoop(false);
        gameBanner.setManualPageable(snap);
        gameBanner.setPointViewVisible(snap);
        if (gameId > 0) {
            selectGameBanner(gameId, list);
        } else {
            int savedGameId = MmkvHelper.getIntOrDefault("key_game_" + chatTarget + "_" + UserSession.getHxUserId(), -1);
            if (savedGameId > 0) {
                selectGameBanner(savedGameId, list);
            }
        }
    }

    /**
     * Moves the banner to the page whose game id matches; when several pages match, the last one
     * wins, and with no match the page stays where it is.
     */
    public final void selectGameBanner(int gameId, List<UserPlayGameEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (gameId == list.get(i).getGame_id()) {
                if (gameBanner != null) {
                    gameBanner.setCurrentItem(i);
                }
            }
        }
    }

    /**
     * Loads the display name and, when it is not empty, writes it to the title, userName, adapter
     * and draft, while leaving a masked title alone; the second title is updated only while it is
     * visible, and the plain title is then hidden.
     */
    public final void loadUserNickname(String disUserId, String userName) {
        ContactManager.loadDisplayName(this, disUserId, userName, new com.evmebex.android.lib.framework.Callback<String>() {
            @Override
            public void call(String data) {
                if (!TextUtils.isEmpty(data)) {
                    titleTextView.setVisibility(View.VISIBLE);
                    if (!titleTextView.getText().toString().equals("******")) {
                        titleTextView.setText(data);
                    }
                    onDraftChanged(data);
                    SingleChatActivity.this.userName = data;
                    if (chatAdapter != null) {
                        chatAdapter.setJob(SingleChatActivity.this.userName);
                        chatAdapter.setHighlightText(SingleChatActivity.this.userName);
                    }
                    if (secondTitleTextView != null && secondTitleTextView.getVisibility() == View.VISIBLE) {
                        if (!secondTitleTextView.getText().toString().equals("******")) {
                            secondTitleTextView.setText(data);
                        }
                        titleTextView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Shows the order card only while an order is in progress and passes the same flag to
     * updateOrderView, which sets the quick chat view from it when there is no quick order.
     */
    @Override
    public void onOrderCardUpdate(boolean shouldNotify, boolean hasProcessOrder, IMOrderDetail orderDetail) {

        if (playOrderView != null) {
            playOrderView.setVisibility(hasProcessOrder ? View.VISIBLE : View.GONE);
            updateOrderView(hasProcessOrder);
        }
    }

    /**
     * Asks the buyer to confirm the cancellation; confirming cancels the order with an empty
     * reason and reports through SingleChatCallback, and either button closes the dialog.
     */
    @Override
    public void bossCancelOrder(String order_id) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.stringRes2613));
        builder.setContent(ResUtil.getString(R.string.stringRes2614));
        builder.setPositiveButton(ResUtil.getString(R.string.stringRes2616), v -> {
            ResultObserver resultObserver = new ResultObserver<>();
            resultObserver.setListener(new SingleChatCallback(SingleChatActivity.this));
            OrderModel.getInstance().cancelOrder(SingleChatActivity.this, order_id, "", resultObserver);
            if (cancelOrderDialog != null) {
                cancelOrderDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setNegativeButton(ResUtil.getString(R.string.stringRes2615), v -> {
            if (cancelOrderDialog != null) {
                cancelOrderDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelOrderDialog = builder.show();
    }

    /**
     * Shows the comment popup for the order; its callbacks take no further action.
     */
    @Override
    public void bossOnClickOrderSucceed(String order_id) {
        SendCommentPopup pop = new SendCommentPopup(this, order_id);
        pop.show();
        pop.setListener(new SendCommentPopup.CommentListener() {
            @Override
            public void onCommentSuccess(OrderOprationResultBean oper) {

            }

            @Override
            public void onCommentClosed() {

            }

            @Override
            public void onCommentFailed(int code) {

            }
        });
    }

    /**
     * After a reason is chosen, closes the reason dialog and sends a confirmOrder with value 0 and
     * that reason; errors are shown as a toast.
     */
    @Override
    public void godRejectAcceptOrder(String order_id) {
        showRejectDialog(content -> {
            if (rejectAcceptDialog != null) {
                rejectAcceptDialog.dismiss();
            }
            ResultObserver resultObserver = new ResultObserver<>();
            resultObserver.setListener(new ResultObserver.SimpleResultListener() {
                @Override
                public void onError(int eCode, String eMsg) {
                    super.onError(eCode, eMsg);
                    ToastUtil.s(eMsg);
                }
            });
            OrderModel.getInstance().confirmOrder(SingleChatActivity.this, order_id, 0, content, resultObserver);
        });
    }

    /**
     * The local names hide the fields of the same name: they hold the peer id and peer name, and
     * the page opens only when both are non-empty.
     */
    @Override
    public void godSponsorDifferenceOrder(String order_id) {
        String eventOrderId = chatTarget;
        String playText = userName;
        if (EmptyUtils.isNotEmpty(eventOrderId) && EmptyUtils.isNotEmpty(playText)) {
            PageNavigator.openPriceDifference(SingleChatActivity.this, order_id, eventOrderId, playText);
        }
    }

    /**
     * Starts the modify flow for the order with its game id, reserved start time and quantity;
     * orderDetail, its game and its order are used without null checks.
     */
    @Override
    public void onModifyOrder(String order_id, IMOrderDetail orderDetail) {
        OrderMasterInfo info = new OrderMasterInfo();
        info.setUser_name(userName);
        info.setUser_id(chatTarget);
        info.setAccept_num(0);
        info.setUpdate_time(TimeManager.getInstance().getServiceTime() + "");

        ModifyPlayOrder order = new ModifyPlayOrder(order_id,
                orderDetail.getGame().getId(),
                orderDetail.getOrder().getReserveStartTime(),
                orderDetail.getOrder().getNum());
        OrderPayManager.startModifyOrder(this, info, orderDetail.getGame().getId(), 1, "私聊", 0L, "", 0, "", "", order);
    }

    /**
     * Sends the acceptance notice and, when detail exists, adds a calendar event ending at the
     * reserved start and starting 900000 ms, that is 15 minutes, before it.
     */
    @Override
    public void onConsentAccent(String order_id, String eventOrderId, IMOrderDetail orderDetail) {
        OrderChatMessages.sendTextMessage(SingleChatActivity.this, getString(R.string.acceptOrderNotice), chatTarget, false);
        if (orderDetail != null) {
            try {
                PermissionDialogHelper.requestPermissions(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(boolean granted) {
                        if (granted){
                            // The reserved start is in seconds, so 3600 becomes 3600000 ms, giving
                            // a start of 2700000 ms.
                            CalendarReminderUtils.addCalendarEvent(
                                    ResUtil.getString(com.evmebex.reactnative.R.string.pay_accept_order_add_calendar_title, orderDetail.getGame().getName()),
                                    "",
                                    orderDetail.getOrder().getReserveStartTime() * 1000L - 900000,
                                    orderDetail.getOrder().getReserveStartTime() * 1000L,
                                    0, 900L, 0L, "");
                        }
                    }
                }, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");

            } catch (Exception e) {
                e.printStackTrace();
                // If the permission request throws, the event is still added when either calendar
                // permission is already held.
                if (PermissionUtils.hasPermission(this, "android.permission.READ_CALENDAR") ||
                        PermissionUtils.hasPermission(this, "android.permission.WRITE_CALENDAR")
                ) {
                    CalendarReminderUtils.addCalendarEvent(
                            ResUtil.getString(com.evmebex.reactnative.R.string.pay_accept_order_add_calendar_title, orderDetail.getGame().getName()),
                            "",
                            orderDetail.getOrder().getReserveStartTime() * 1000L - 900000,
                            orderDetail.getOrder().getReserveStartTime() * 1000L,
                            0, 900L, 0L, "");
                }
            }
        }
    }

    @Override
    public void onOrderDetailClick(String order_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", order_id);
        String parameter = new Gson().toJson(params);
        PageNavigator.openReactNative(this, parameter, "SCENE_ORDER_DETAIL_ENTRY");
    }

    /**
     * Shows the stored conflict dialog again if it exists and is hidden; otherwise builds a new
     * one. Its confirm button ends the current chat room and banner session before starting the
     * call.
     */
    public void showVoiceCallConflict() {

        if (voiceCallDialog != null && !voiceCallDialog.isShowing()) {
            voiceCallDialog.show();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(getString(R.string.tipsTitle));
            builder.setContent(getString(R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call));
            builder.setNegativeButton(getString(R.string.cancelText), v -> {
                if (voiceCallDialog != null) {
                    voiceCallDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            builder.setPositiveButton(getString(R.string.voice_call_yes), v -> {
                if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                    ModuleHolder.getInstance().getChatRoomManager().destory();
                }
                if (ModuleHolder.getInstance().getBannerModule() != null) {
                    ModuleHolder.getInstance().getBannerModule().destory();
                }
                startVoiceCall();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            voiceCallDialog = builder.show();
        }
    }

    /**
     * Removes this activity as the call-message listener and drops the conflict dialog.
     */
    @Override
    public void destory() {
        super.destory();
        CallRequestManager.getInstance().setListener(null);
        if (voiceCallDialog != null) {
            voiceCallDialog.dismiss();
            voiceCallDialog = null;
        }
    }

    /**
     * Resumes an existing call with this peer by hiding the float windows and opening the call
     * screen. Otherwise a room admin gets the conflict dialog, an active call with someone else
     * gets a toast, and in any other case an outgoing call starts when the voice service exists.
     */
    public void startVoiceCall() {
        if (isInVoiceCall()) {
            FloatWindow window = FloatWindowManager.get("VOICE_CALL");
            if (window != null) {
                window.hide();
            }
            ChatRoomManager.getInstance().dismissFloatWindow();
            CallActivityLauncher.startCallActivity(this);
        } else {
            if (ModuleHolder.getInstance().getChatRoomManager() != null && ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
                showVoiceCallConflict();
                return;
            } else {
                if (ModuleHolder.getInstance().getBannerModule().isCallActive()) {
                    ToastUtil.s(R.string.voice_call_tips_in_voice_call);
                    return;
                }
                UserInfoBean bean = new UserInfoBean();
                bean.setUserId(chatTarget);
                bean.setUsername(userName);
                if (VoiceCallService.getInstance() != null) {
                    ToastUtil.showToast(getResources().getString(R.string.im_voice_call_limit_60_second));
                    VoiceCallService.getInstance().startOutgoingCall(bean, "私聊");
                }
            }
        }
    }

    /**
     * True only when a call is active and the current session's caller or callee id equals
     * chatTarget; an empty chatTarget or no session gives false.
     */
    public final boolean isInVoiceCall() {
        boolean isInCall = ModuleHolder.getInstance().getBannerModule().isCallActive();
        if (isInCall) {
            Session session = VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null ? VoiceCallService.getInstance().getCurrentSession() : null;
            if (session != null && !StringUtils.isEmpty(chatTarget) && (chatTarget.equals(session.getCallerUserId()) || chatTarget.equals(session.getBeCallerUserId4Single()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Private;
    }

    /**
     * Sends message 3 for strangers and 4 for friends to the base handler; other chat types send
     * nothing.
     */
    @Override
    public void reconnectChat() {
        if (chatType == ChatConsts.ChatType.Stranger) {
            callbackHandler.sendEmptyMessage(3);
        } else if (chatType == ChatConsts.ChatType.Friend) {
            callbackHandler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Prefers the user id of the stored contact record for the menu, falling back to chatTarget.
     */
    @Override
    public void onTitleRightClick() {
        String targetId = chatTarget;
        if (chatType == ChatConsts.ChatType.Stranger) {
            if (stranger != null) {
                targetId = stranger.getUserId();
            }
        } else if (chatType == ChatConsts.ChatType.Friend) {
            if (friend != null) {
                targetId = friend.getUser_id();
            }
        }
        showMoreMenu(targetId);
    }


    /**
     * @Description 弹出更多菜单
     */
    public void showMoreMenu(final String id) {
        dismissPopup();
        ImageView btn_more = findViewById(R.id.iv_title_right);
        View pop_view = getLayoutInflater().inflate(R.layout.pop_single_chat_more, null, false);
        View goFriendsInfoPage = pop_view.findViewById(R.id.goFriendsInfoPage);
        View goClearWindow = pop_view.findViewById(R.id.goClearWindow);
        View reportItem = pop_view.findViewById(R.id.reportItem);
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });

        goFriendsInfoPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each menu item acts only for a non-empty id and closes the popup afterwards.
                if (!TextUtils.isEmpty(id)) {
                    FocusModule module = ModuleHolder.getInstance().getFocusModule();
                    if (module != null) {
                        module.focusUserOrCancel(SingleChatActivity.this, id, "聊天详情", true);
                    }

                }
                dismissPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        goClearWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (!TextUtils.isEmpty(id)) {
                    showClearChatDialog(id);
                }
                dismissPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        reportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(id)) {
                    // The report request is a deep link with the id placed raw into its JSON,
                    // opened through the gift module on the top activity.
                    String parameter = "demoapp://enterRNView?result={\"routeName\":\"SCENE_USER_REPORT\",\"json\":{\"reportId\":" + id + "}}";
                    GiftModule module = ModuleHolder.getInstance().getGiftModule();
                    if(module!= null) {
                        module.showGiftDialog(AppManager.getAppManager().topActivity(), parameter);
                    }
                }
                dismissPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        PopWindowUtils.showAsDropDown(popupWindow, btn_more, 0, 0);
    }

    public PopupWindow popupWindow = null;
    /**
     * The reference is cleared only when the popup was showing; a hidden popup stays referenced
     * until the next call replaces it.
     */
    public final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public CommonDarkListDialog darkListDialog = null;
    public final void dismissDarkListDialog() {
        if (darkListDialog != null && darkListDialog.isShowing()) {
            darkListDialog.dismiss();
            darkListDialog = null;
        }
    }
    /**
     * Builds the clear dialog with a dismiss item and a clear item; the clear item deletes the
     * stored messages of the private conversation id built from the own id and the given id, then
     * empties the list.
     */
    public final void showClearChatDialog(final String id) {
        dismissDarkListDialog();
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(this);
        builder.addItem(new CommonDarkListDialog.DarkListItem(getResources().getString(R.string.dismissText)
                , new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
                , ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_font_color_1)
                , 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem("清除"
                , new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!StringUtils.isEmpty(UserSession.getHxUserId()) && !StringUtils.isEmpty(id)) {
                    String conversationId = IMUtil.createConversationId(MessageType.Private
                            , UserSession.getHxUserId()
                            , id);
                    MessageStore.deleteChatMessages(conversationId);
                    if (chatAdapter != null) {
                        chatAdapter.clearMessages();
                        chatAdapter.requestTrimMessages();
                    }
                }

                // The success toast is shown even when either id is empty and nothing was deleted.
                ToastUtil.show(SingleChatActivity.this
                        , R.drawable.icon_release_success
                        , "清除成功");
                dismissDarkListDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
                , ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_font_color_1)));
        darkListDialog = builder.create();
    }

    /**
     * Refreshes the adapter once when a refresh was requested and then clears the request, so
     * repeated resumes do not reload again.
     */
    public final void resetChatState() {
        if (chatAdapter != null && shouldRefreshAdapter) {
            chatAdapter.refreshAfterLoad(true);
        }
        shouldRefreshAdapter = false;
    }

    /**
     * 展示诈骗警告
     */
    public CommonDialog fraudWarningDialog = null;
    /**
     * Replaces any open fraud warning with a new dialog whose single button closes it.
     */
    public final void showFraudWarning() {
        if (fraudWarningDialog != null) {
            fraudWarningDialog.dismiss();
            fraudWarningDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle(getResources().getString(R.string.tipsTitle));
        builder.setContent("该用户涉嫌诈骗已被封号，请勿相信，谨防被骗");
        builder.setNeutralButton("我知道了", v -> {
            if (fraudWarningDialog != null) {
                fraudWarningDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        fraudWarningDialog = builder.show();
    }
}
