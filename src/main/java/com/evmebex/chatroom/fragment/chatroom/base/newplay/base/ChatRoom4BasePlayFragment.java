/*
 * Base fragment for seat-style chat rooms. It finds the gift overlays in the layout, sends room
 * events to empty hooks that subclasses override, and sends gift actions to the SeatPresenter.
 * initWidgets builds and links the views, and registerListeners hands this fragment and the gift
 * animation layout to the shared managers. onRoomJoined starts the gift manager and refreshes the
 * gift boards. showGiftViewDialog builds the one gift dialog and installs a board source, and both
 * feed sendGift and sendBatchGift. The fields giftDialog, doubleClickDialog and balanceEntity are
 * shared by the dialog, combo, balance and teardown methods, and onDestroy clears the listener and
 * the board source.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.base;

import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.ChatRoom4NewPlayFragment;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.FixedSeatViewCover;
import com.evmebex.chatroom.widgets.SeatsLayout4NewPerson;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.reactnative.utils.NativeCallRn;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.listener.game.mvp.enter.seat.ChatRoomPresenter;
import app.chatroom.listener.game.mvp.enter.seat.SeatPresenter;
import app.chatroom.listener.game.mvp.enter.seat.SeatView;
import app.chatroom.gift2.GiftManager;
import app.headline.HeadlineManager;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.ChatRoomCallbacks;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.gift.combine.GiftBoardManager;
import app.gift.callback.GiftDialogListener;
import app.gift.callback.GiftDialogUtils;
import app.gift.board.BoardSource;
import app.image.ImageManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.SubscribeHelper;
import app.velnedor.NetworkUtil;
import app.upload.RequestParams;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoom4BasePlayFragment<P extends SeatPresenter>
        extends ChatRoom4NewPlayFragment<P>
        implements
        SeatView<P>,
        ChatRoomPresenterView.RoomListener,
        ChatRoomPresenterView.Callback,
        GiftManager.GiftComboListener {


    public RelativeLayout rootLayout;
    public ImageView backgroundView;
    public SeatsLayout4NewPerson seatsLayout;
    public ImageView loadingView;

    public FlipperGiftView giftEffectView;
    public ApngImageView apngGiftView;
    public MP4View mp4GiftView;
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public ParticleView pinballView;

    /**
     * Attached to seatsLayout in initWidgets, hidden by onStatusChanged and shown again by
     * onJoinErrorCode together with the other gift overlays.
     */
    public FixedSeatViewCover seatCover;

    /**
     * At most one gift dialog exists: showGiftViewDialog destroys any previous one before building
     * a new one, and destroyGiftDialog nulls the field so repeated calls do nothing.
     */
    public GiftViewDialog giftDialog = null;
    public GiftDoubleClickDialog doubleClickDialog = null;

    /**
     * Last balance from showBalance; it is passed into each new gift dialog and feeds the
     * subscribe dialog in the dialog's onRefresh, which falls back to 0 when it is null.
     */
    public BalanceEntity balanceEntity;

    @Override
    public String getFragmentTag() {

        return ChatRoom4BasePlayFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {

        return R.layout.fragment_chat_room_base;
    }

    @Override
    public void dismissDialog() {
        // Nothing is dismissed here; the only effect is refreshing the knapsack of an open gift
        // dialog.
        if(giftDialog != null) {
            giftDialog.refreshKnapsack();
        }
    }
    public boolean shouldShowGiftEffect() {
        // False here, so rejoinRoom turns the headline manager inactive; a subclass returning true
        // keeps it active.
        return false;
    }

    @Override
    public void rejoinRoom() {

        super.rejoinRoom();
        HeadlineManager.getSharedInstance().setActive(shouldShowGiftEffect());
        // The presenter is null until attachPresenter runs, so the mute refresh is skipped before
        // then.
        if (presenter != null) {
            ((SeatPresenter) presenter).onMuteChanged(ChatRoomSeatManager.getInstance().getRoomId());
        }
    }

    @Override
    public void onBeforeExit() {
        super.onBeforeExit();
        destroyGiftDialog();
        ChatRoomUtils.reportRoomExit();
    }

    public void sendRoomOperation(@NonNull String operation) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("roomoperation");
        tracker.addProperty("roomoperation", operation);
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        // The room name is read through loadRoomEntity, and an empty string is sent when that
        // returns null.
        tracker.addProperty("chatroomID", Long.valueOf(roomId));
        tracker.addProperty("chatroomName", loadRoomEntity() != null ? loadRoomEntity().getTitle() : "");

        tracker.track();
    }

    /**
     * The seat view's loading ends as the fragment's does.
     */
    @Override
    public void hideLoading() {
        // dismissLoading is empty in PresenterFragment, so this does nothing unless a subclass
        // overrides dismissLoading.
        dismissLoading();
    }

    /**
     * The person-room events arrive here under their event names and reach the handlers that
     * seat rooms override.
     */
    @Override
    public void onPersonMic(ChatRoomPersonMic data) { onMicChanged(data); }
    @Override
    public void onPersonGameStatus(ChatRoomPersonGameStatusBean data) { onGameStatus(data); }
    @Override
    public void onPersonApplyList(ChatRoomPersonApplyList data) { onApplyListChanged(data); }
    /**
     * Removal from the apply list goes to the count hook rather than to onApplyListChanged, even
     * though both carry the same list type.
     */
    @Override
    public void onPersonApplyRemoved(ChatRoomPersonApplyList data) { onApplyCountChanged(data); }
    @Override
    public void onPersonExit(ChatRoomPersonExit data) { onExit(data); }
    /**
     * A confirmed exit goes to onExitStatus, while the exit event itself goes to onExit.
     */
    @Override
    public void onPersonExitConfirm(ChatRoomPersonExit data) { onExitStatus(data); }
    @Override
    public void onPersonManagerChanged(ChatRoomPersonManagerInfoChanged data) { onManagerChanged(data); }
    @Override
    public void onPersonNoticeChanged(ChatRoomPersonNoticeChanged data) { onNoticeChanged(data); }
    @Override
    public void onPersonSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged data) { onSeatVisibleChanged(data); }
    @Override
    public void onPersonAuth(ChatRoomPersonAuth data) { onAuthChanged(data); }
    @Override
    public void onPersonZan(ChatRoomPersonZan data) { onZan(data); }
    @Override
    public void onPersonEncrypt(ChatRoomPersonEncrypt data) { onEncryptChanged(data); }
    @Override
    public void onSeatsChange(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> groups) { onSeatEvent(event, groups); }
    @Override
    public void onPersonTopicChanged(ChatRoomPersonTopicChange data) { onTopicChanged(data); }

    /**
     * Empty defaults, so each subclass overrides only the events it displays.
     */
    public void onMicChanged(ChatRoomPersonMic mic) {}
    public void onGameStatus(ChatRoomPersonGameStatusBean bean) {}
    public void onApplyListChanged(ChatRoomPersonApplyList list) {}
    public void onApplyCountChanged(ChatRoomPersonApplyList bean) {}
    public void onExit(ChatRoomPersonExit bean) {}
    public void onExitStatus(ChatRoomPersonExit exit) {}
    public void onManagerChanged(ChatRoomPersonManagerInfoChanged manager) {}
    public void onNoticeChanged(ChatRoomPersonNoticeChanged notice) {}
    public void onSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged seatVisible) {}
    public void onAuthChanged(ChatRoomPersonAuth auth) {}
    public void onZan(ChatRoomPersonZan zan) {}
    public void onEncryptChanged(ChatRoomPersonEncrypt types) {}
    public void onSeatEvent(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> groups) {}
    public void onTopicChanged(ChatRoomPersonTopicChange topic) {}
    public void onMessageReceived(int count, ChatRoomListMsgBean msg) {}
    public void onMessageChanged(boolean isTooMuchTime, boolean forceScroll, ChatRoomListMsgBean msg) {}

    @Override
    public void showLoading5() {
        // Its only effect is telling an open gift dialog about a free gift; with no dialog open it
        // does nothing.
        if(giftDialog != null) {
            giftDialog.notifyFreeGift();
        }
    }

    public final void initGiftEffectView() {
        giftEffectView = (FlipperGiftView) findViewById(R.id.pgift_effect_layout);
        // The effect view is made visible only while no game is active; otherwise it keeps the
        // visibility set in the layout.
        if (giftEffectView != null && !ChatRoomSeatManager.getInstance().hasActiveGame()) {
            giftEffectView.setVisibility(View.VISIBLE);
        }
    }

    public void sendChatMessage(final String text) {
        // The template is marked before user info is fetched, so the mark happens even when the
        // message is later dropped.
        ChatRoomPlayManager.getInstance().markTemplateShownToday("sendMsg");
        UserSession.fetchUserInfo(bean -> {
            // The room id is read when the callback runs, not when the method was called; a zero
            // or negative id drops the message.
            final long roomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (roomId <= 0) {
                return;
            }
            // The capacity of 9 fits the most keys this map gets: five always and four VIP keys
            // when bean is non-null.
            final Map<Object, Object> extMap = new HashMap<Object, Object>(9);
            extMap.put("ut", UserSession.getUpdateTime());
            extMap.put("gouhao", UserSession.getUserGouhao());
            extMap.put("username", UserSession.getUserName());
            extMap.put("cr_s_role", ChatRoomSeatManager.getInstance().getRole2());
            extMap.put("roomId", roomId);
            if (bean != null) {
                extMap.put("vip_level", bean.getVipLevel());
                extMap.put("vip_status", bean.getVipStatus());
                extMap.put("vip_icon", bean.getVipIcon());
                extMap.put("vip_frame", bean.getVipFrame());
            }
            // The conversation id combines the room-chat message type, the user's IM id and the
            // room id as text.
            final String conversationTag = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(), ValueOf.toString(roomId));
            final String exts = new GsonBuilder().create().toJson(extMap);
            ((SeatPresenter) presenter).updateGameSettings(conversationTag,text, exts, 2,0, null);
        });
    }

    @Override
    public void registerListeners() {

        super.registerListeners();
        ChatRoomPresenterView.getInstance().addListener(this);
        GiftManager.getInstance().setComboListener(this);
        // giftAnimLayout is assigned in initWidgets; while it is null the gift manager gets no
        // animation view.
        if (giftAnimLayout != null) {
            GiftManager.getInstance().setAnimView(giftAnimLayout);
        }
    }

    @Override
    public void initWidgets() {

        super.initWidgets();
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        backgroundView = (ImageView) findViewById(R.id.background);
        // The top margin equals the notch height, so content starts below the cutout; it is set
        // only when the parent gives RelativeLayout params.
        if (rootLayout != null && rootLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) rootLayout.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());
        }
        // Runs after backgroundView is looked up, because loadBackground skips a null view.
        loadBackground();
        seatsLayout = (SeatsLayout4NewPerson) findViewById(R.id.personSeatLayout);
        apngGiftView = (ApngImageView) findViewById(R.id.pivGiftBig);
        if (apngGiftView != null) {
            apngGiftView.setNeedCache(false);
            // The height keeps a 414 by 852 ratio to screen width; for example, 1080 gives 1080 *
            // 852 / 414 = 2222 after integer division, and multiplying first keeps the precision.
            apngGiftView.getLayoutParams().height = DeviceUtils.getScreenWidth(getActivity()) * 852 / 414;
        }
        mp4GiftView = (MP4View) findViewById(R.id.pmp4GiftBig);
        if (mp4GiftView != null) {
            mp4GiftView.getLayoutParams().height = DeviceUtils.getScreenWidth(getActivity()) * 852 / 414;
        }
        seatCover = (FixedSeatViewCover) findViewById(R.id.pfixedSeatViewCover);
        if (seatCover != null) {
            // The cover must be attached and assigned before giftAnimLayout.attach, which receives
            // it along with the seat layout and both big-gift views.
            seatCover.attach(seatsLayout);
        }
        giftAnimLayout = (ChatRoomGiftAnimLayout) findViewById(R.id.pgiftAnimLayout);
        if (giftAnimLayout != null) {
            giftAnimLayout.attach(seatsLayout, seatCover, apngGiftView, mp4GiftView);
        }
        initGiftEffectView();
        pinballView = (ParticleView) findViewById(R.id.pinball_layout);
    }


    public void loadBackground() {

        // Skips loading once the fragment is no longer added, is being removed or is detached.
        if (!isAlived()) {

            return;
        }
        // A resource id of 0, the default from getBackgroundResId, means there is no background to
        // load.
        if (backgroundView != null && getBackgroundResId() != 0) {

            ImageLoader2.getInstance().loadResImage(backgroundView, getBackgroundResId());
        }
    }

    @IdRes
    public int getFragmentContainerId() {

        // Zero means no child container, and onJoinError then adds nothing.
        return 0;
    }

    @Override
    public void onPrepareArguments() {

        super.onPrepareArguments();
        // The loading animation comes from the bundled assets; any exception from starting the
        // load is caught and ignored, so argument preparation still finishes.
        String url = SourceWrapper.assets("loading.webp");
        try {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            ImageManager.loadUrl(url).load(loadingView);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        // Back always leaves the room: the activity finishes first, then the gift dialog and float
        // window are handled.
        exitRoom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyGiftDialog();
        // Clears the board source installed by showGiftViewDialog, so the gift manager no longer
        // calls into this fragment.
        app.gift.combine.GiftManager.getInstance().setBoardSource(null);
        ChatRoomPresenterView.getInstance().removeListener(this);
        // The countdown is stopped before dismissal, and dismissAllowingStateLoss lets the
        // dismissal go through even after state has been saved.
        if (doubleClickDialog != null && doubleClickDialog.isAdded()) {
            doubleClickDialog.stopCountDown();
            doubleClickDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onJoinError(boolean needFix) {

        // The child fragment manager is used only while the fragment is added; with a zero
        // container id the transaction is begun but never committed.
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            ChatRoomCannotInFragment fragment = ChatRoomCannotInFragment.newInstance();
            if (getFragmentContainerId() != 0) {
                transaction.replace(getFragmentContainerId(), fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showNotice(int type, String notice) {

        // Null or empty notices give no toast.
        if (!StringUtils.isEmptyOrNullStr(notice)) {
            ToastUtil.s(notice);
        }
    }

    public final void leaveRoomAndRelease() {

        destroyGiftDialog();
        // The float window is updated with the manager's float permission and true as the second
        // argument.
        ChatRoomFloatWindowManager.updateFloatWindow(ChatRoomManager.getInstance().isFloatAllowed(), true);
    }


    @Override
    public void onStatusChanged(int type) {

        super.onStatusChanged(type);
        // Hides every gift overlay and tags the animation layout as keyboard-showing;
        // onJoinErrorCode reverses both.
        if (seatCover != null) {
            seatCover.setVisibility(View.GONE);
        }
        if (apngGiftView != null) {
            apngGiftView.setVisibility(View.GONE);
        }
        if (mp4GiftView != null) {
            mp4GiftView.setVisibility(View.GONE);
        }
        if (giftAnimLayout != null) {
            giftAnimLayout.setVisibility(View.GONE);
            giftAnimLayout.setTag(R.id.isKeyboardShowing, true);
        }
    }

    public final void exitRoom() {

        // Finishing comes before the release, so the float window is updated after the finish
        // request.
        finish();
        leaveRoomAndRelease();
    }

    @Override
    public void showHotNumber(SeatHotNumber seatHotNumber) {
        // The hot number is passed to the superclass handler onSeatHotNumber.
        super.onSeatHotNumber(seatHotNumber);
    }

    /**
     * The message, gift, pendant and seat-exchange callbacks below do nothing here.
     */
    @Override
    public void onMessageItem(int index, ChatRoomListMsgBean msgBean) {

    }

    @Override
    public void onMessageListUpdate(List<ChatRoomListMsgBean> list, ChatRoomListMsgBean addedMsg) {

    }

    @Override
    public void onMessageStateChanged(boolean hasTop, boolean hasBottom, ChatRoomListMsgBean lastMsgItem) {

    }

    @Override
    public void onGiftReceived(ChatRoomReceiveGiftBean entity) {

    }

    @Override
    public void onGamePendant(GamePendantEntity pendantEntity) {

    }

    @Override
    public void onSeatExchange(SeatExchangeEntity exchangeEntity) {

    }

    @Override
    public void onSeatExchangeTips(SeatExchangeTipsEntity exchangeTipsEntity) {

    }

    @Override
    public void showGameResult(int type, String notice, String reqJson, int kind) {

        if (!StringUtils.isEmptyOrNullStr(notice)) {
            ToastUtil.s(notice);
        }

        // Kinds 1, 2, 101 and 102 get fixed labels; any other kind, such as 5, leaves the label
        // empty.
        String msgType = "";
        if (kind == 1) {
            msgType = "文字";
        } else if (kind == 2) {
            msgType = "表情";
        } else if (kind == 101) {
            msgType = "送礼";
        } else if (kind == 102) {
            msgType = "背包";
        }
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("IMMsgSendFailureError");
        sensorsTracker.addProperty("conTpye", "聊天室");
        sensorsTracker.addProperty("msgTpye", msgType);
        sensorsTracker.addProperty("senderId", UserSession.getHxUserId());
        sensorsTracker.addProperty("receiverId", String.valueOf(roomId));
        sensorsTracker.addProperty("content", reqJson);
        // The error code sent is always 400, and the notice text is sent as the description.
        sensorsTracker.addProperty("errorCode", "400");
        sensorsTracker.addProperty("errorDes", notice);
        sensorsTracker.addProperty("netType", NetworkUtil.getNetworkType(getContext()));
        sensorsTracker.track();
    }

    @Override
    public void showError7(Exception e) {

    }

    @Override
    public void onError(int code, String msg) {

        ChatRoomCallbacks.onError(this, code, msg);
    }


    @Override
    public final void showMessages(@Nullable List<ChatRoomListMsgBean> msgList) {

        // A null list is skipped; otherwise the whole list goes to the shared
        // ChatRoomPresenterView.
        if (msgList != null) {
            ChatRoomPresenterView.getInstance().addMessages(0, msgList);
        }
    }


    @Override
    public void onbeforeErrorNotify() {

    }

    @Override
    public void onJoinFailure(boolean isRefresh, Throwable throwable) {

    }

    @Override
    public void onRoomJoined(boolean isMute, @Nullable ChatRoomInfo roomInfo) {

        super.onRoomJoined(isMute, roomInfo);
        if(roomInfo != null && roomInfo.getRoom() != null) {
            // Gift manager entry waits 3 seconds on the UI handler; the room id is read from the
            // captured room info when the task runs.
            UIHandler.get().postDelayed(() -> {
                final long roomId = roomInfo.getRoom().getId();
                GiftManager.getInstance().enterRoom(true, roomId);
            }, 3_000L);
        }
        // Board reporting runs even when roomInfo or its room is null.
        reportRoomEnter();
        if (presenter != null) {
            ((SeatPresenter) presenter).onKickUser(ChatRoomSeatManager.getInstance().getRoomId());
        }
    }
    @Override
    public void onPreJoin() {
        super.onPreJoin();
        // Hiding the loading view is posted to the UI handler, so it runs after the current work
        // on that thread.
        UIHandler.get().post(() -> {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }
    public void reportRoomEnter() {
        // Both requests take the room id as text, for example 42 becomes "42"; a room id of 0 is
        // sent as "0".
        GiftBoardManager.getInstance().refreshBoards(getContext(), "17",
                "" + ChatRoomSeatManager.getInstance().getRoomId(),
                null);
        GiftBoardManager.getInstance().requestPacketGift(getContext(),
                "" + ChatRoomSeatManager.getInstance().getRoomId(), null);
    }

    public void cancelGiftRequest() {
        // Its only effect is asking the presenter to refresh seats; showGiftViewDialog calls it
        // first.
        if (presenter != null) {
            presenter.onSeatsRefresh();
        }
    }

    @Override
    public void showBalance(BalanceEntity balanceEntity) {

        // Stored so later dialogs start with this balance, and pushed into the dialog that is open
        // now.
        this.balanceEntity = balanceEntity;
        if (giftDialog != null) {
            giftDialog.setUserBalance(balanceEntity);
        }
    }

    @Override
    public void onComboGift(ChatRoomReceiveGiftBean receiveBean) {

        // The combo update and the combo operation event happen only while a gift dialog exists;
        // the double-click dialog gets the same combo if it is added.
        if (giftDialog != null && receiveBean != null) {
            giftDialog.updateGiftCombo(receiveBean, receiveBean.getCombo());
            sendRoomOperation("打赏连击");
        }
        if (doubleClickDialog != null && doubleClickDialog.isAdded() && receiveBean != null) {
            doubleClickDialog.updateGiftCombo(receiveBean, receiveBean.getCombo());
        }
    }

    public void switchRoom(long roomId, boolean flag) {
        // The gift dialog is destroyed even when the host is not a ChatRoomActivity and no join
        // happens.
        destroyGiftDialog();
        FragmentActivity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).joinRoomWithFlag(ValueOf.toLong(Long.valueOf(roomId)), flag);
        }
    }

    public void toggleMicNotice(boolean pushed, boolean isBanned) {
        // Only isBanned chooses the operation label; pushed is not read.
        sendRoomOperation(isBanned ? "关麦" : "开麦");
    }

    @Override
    public void refreshCallback() {

        ChatRoomCallbacks.onRefresh(this);
    }

    @Override
    public boolean isCallbackEnabled() {

        return ChatRoomCallbacks.isEnabled(this);
    }

    @Override
    public boolean isAnimating() {

        // Reports animating in every case.
        return true;
    }

    @Override
    public void closeCallback() {

        ChatRoomCallbacks.onClose(this);
    }


    @Override
    public void onMessageReceived(ChatRoomListMsgBean msgBean) {

    }

    @Override
    public void onJoinErrorCode(int joinCode) {

        super.onJoinErrorCode(joinCode);
        // Shows the overlays hidden by onStatusChanged and clears the keyboard-showing tag.
        if (seatCover != null) {
            seatCover.setVisibility(View.VISIBLE);
        }
        if (apngGiftView != null) {
            apngGiftView.setVisibility(View.VISIBLE);
        }
        if (mp4GiftView != null) {
            mp4GiftView.setVisibility(View.VISIBLE);
        }
        if (giftAnimLayout != null) {
            giftAnimLayout.setVisibility(View.VISIBLE);
            giftAnimLayout.setTag(R.id.isKeyboardShowing, false);
        }
    }

    @Override
    public SeatPresenter createPresenter() {

        // The presenter is built with this fragment as its view.
        return new ChatRoomPresenter<>(this);
    }

    public int getBackgroundResId() {

        return 0;
    }

    public void destroyGiftDialog() {
        if(giftDialog != null) {
            giftDialog.destory();
            giftDialog = null;
        }
    }
    public void showGiftViewDialog(
            final List<ChatRoomUserEntity> userEntities,
            final int type, final long tab, String tag) {
        cancelGiftRequest();
        if (giftDialog != null) {
            giftDialog.destory();
            giftDialog = null;
        }
        // If the gift board manager has a room id, a single board named "-" is built whose scope
        // is that id, so "1234" gives one board with scope 1234; otherwise the manager's own board
        // list is used.
        GiftBoardList gbList = null;
        String roomId = GiftBoardManager.getInstance().getRoomId();
        if (!TextUtils.isEmpty(roomId)) {
            gbList = new GiftBoardList();
            List<GiftBoardList.GiftBoard> boards = new ArrayList<>(1);
            GiftBoardList.GiftBoard board = new GiftBoardList.GiftBoard();
            board.setName("-");
            board.setScope(ValueOf.toInt(roomId));
            boards.add(board);
            gbList.setList(boards);
        } else {
            gbList = GiftBoardManager.getInstance().getGiftBoardList();
        }
        final long roomIdLong = ChatRoomSeatManager.getInstance().getRoomId();
        // The old dialog is already destroyed, so if this returns early because there are no
        // boards or the room id is 0, no gift dialog is left.
        if (gbList == null || gbList.getList().size() == 0 || roomIdLong == 0) return;

        // The batch-gift constructor also receives the batch gift data and the all-in value from
        // the room info.
        if (getChatRoomInfo() != null && getChatRoomInfo().getBatchGift() != null) {
            //批量送礼数据存在
            giftDialog = new GiftViewDialog(roomIdLong, ChatRoomSeatManager.getInstance().getRoomStatus(), type, tag, this, gbList, balanceEntity, userEntities, getChatRoomInfo().getBatchGift(), getChatRoomInfo().getAllin());
        } else {
            giftDialog = new GiftViewDialog(roomIdLong, ChatRoomSeatManager.getInstance().getRoomStatus(), type, tag, this, gbList, balanceEntity, userEntities);
        }
        giftDialog.setBehavior(tab);
        // The dialog is shown only while the fragment is added, but the listener and board source
        // below are set in either case.
        if (isAdded()) {
            giftDialog.show(getChildFragmentManager(), "GiftViewPersonDialog");
        }
        giftDialog.setDialogListener(new GiftDialogListener() {

            @Override
            public void onDismiss() {

            }

            @Override
            public void onShow() {

                // The argument is the listener object itself, not the fragment.
                GiftDialogUtils.showDialog(this);
            }

            @Override
            public void onSendGift(long[] uids, long gid, int giftAmount, boolean b, long boardId, String boardType, int order_status) {

                // Both send callbacks go to this fragment's final send methods, which need a
                // non-null presenter.
                sendGift(uids, gid, giftAmount, b, boardId, boardType, order_status);
            }

            @Override
            public void onSendBatchGift(long[] uIds, long batchId, long batchFid, int amount, boolean hasSelectAll, boolean dismissDialog, long boardId, String boardType) {

                sendBatchGift(uIds, batchId, batchFid, amount, hasSelectAll, dismissDialog, boardId, boardType);
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onRefresh() {

                SubscribeHelper subscribeHelper = ModuleHolder.getInstance().getSubscribeHelper();
                // The subscribe dialog starts from the stored balance's value, or 0 when no
                // balance has arrived yet.
                subscribeHelper.showSubscribeDialog(getContext(), balanceEntity == null ? 0L : balanceEntity.getGou_liang_num(), 0L,
                        2, ResUtil.getString(R.string.resString1000102));
            }

            @Override
            public void onRestore(Bundle bundle) {
                // A double-click dialog that is already added is kept; otherwise a new one is
                // built from the bundle and shown.
                if(doubleClickDialog != null && doubleClickDialog.isAdded()) return;
                doubleClickDialog = GiftDoubleClickDialog.newInstance(bundle);
                doubleClickDialog.show(getChildFragmentManager(), "GiftDoubleClickDialog");
            }

            @Override
            public void onMessage(String url) {

                // Empty URLs, and URLs containing the selectTabIndex scheme, are not passed to the
                // gift module.
                if (StringUtils.isEmptyOrNullStr(url)) return;
                LogUtils.e("GiftViewDialog", "GiftViewDialog scheme" + url);
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    if(url != null && url.contains("evmebex://selectTabIndex")) return;
                    // When the gift module does not accept the request, the URL is removed from
                    // it.
                    if (!giftModule.requestGiftWithListener(getContext(), url, "", null)) {
                        giftModule.removeGift(url);
                    }
                }
            }
        });

        // This gift manager is the one from app.gift.combine, not the imported chatroom
        // GiftManager; onDestroy sets its board source back to null.
        app.gift.combine.GiftManager.getInstance().setBoardSource(new BoardSource() {

            @Override
            public void sendGift(@Nullable long[] ids, @Nullable Long giftId, @Nullable Integer count, @Nullable Boolean animate, @Nullable Long boardId, @Nullable String boardName, @Nullable Integer order_status) {
                // The boxed arguments are unboxed into sendGift's primitive parameters, so each
                // must be non-null when this is called.
                ChatRoom4BasePlayFragment.this.sendGift(ids, giftId, count, animate, boardId, boardName, order_status);
            }

            @Override
            public void sendBatchGift(@Nullable long[] ids, @Nullable Long roomId, @Nullable Long typeId,
                                        @Nullable Integer count, @Nullable Boolean allSelect, @Nullable Boolean autoDismiss,
                                        @Nullable Long boardId, @Nullable String boardName) {

                ChatRoom4BasePlayFragment.this.sendBatchGift(ids,roomId,typeId,count,allSelect,autoDismiss,boardId,boardName);
            }
        });

    }
    public final void sendGift(long[] ids, long giftId, int count, boolean animate, long boardId, String boardName, int order_status) {
        long roomIdLong = ChatRoomSeatManager.getInstance().getRoomId();
        if (presenter != null) {
            // A count of zero or less becomes 1, so 0 sends one gift while 5 stays 5; the room id
            // is read from the seat manager at send time.
            count = count <= 0 ? 1 : count;
            presenter.updateSeats(ids, giftId, 1, roomIdLong, count, animate, 0, boardId, boardName);
        }
    }
    public final void sendBatchGift(
            final long[] ids, final long roomId, final long typeId,
            final int count, final boolean allSelect, final boolean autoDismiss,
            final long boardId, final String boardName) {
        final long roomIdLong = ChatRoomSeatManager.getInstance().getRoomId();
        if(presenter != null) {
            // autoDismiss is passed as 1 or 0, and both the given roomId and the seat manager's
            // room id are passed; the count is passed as given, without sendGift's clamp.
            presenter.updateSeatsWithOrder(ids, roomId, typeId, 1, roomIdLong, autoDismiss ? 1 : 0, count,
                    allSelect, 0, boardId, boardName);
        }
    }

    public void sendRnNotification(String action, Map<String, Object> map) {
        // Runs only when the stored modetype flag is true, which it is not by default.
        if (MmkvHelper.getBooleanOrDefault("modetype", false)) {
            Map<String, Object> hashMap = new HashMap<String, Object>();
            // roomId goes in first and the caller's map after it, so a roomId key in map replaces
            // it; map must be non-null for putAll.
            hashMap.put("roomId", roomId);
            hashMap.putAll(map);
            String json = GSON.create().json(hashMap);
            LogUtils.e("==setRNCNotification===", action + "-----------------" + json);
            RequestParams requestParams = RequestParams.create();
            requestParams.put("action", action);
            requestParams.put("params", json);
            // The action and the JSON string of parameters are sent together as one
            // native-to-React-Native event.
            NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());
        }
    }

    /**
     * Static accessors let outside code read or replace the double-click dialog and call the final
     * send methods on a given non-null instance.
     */
    public static GiftDoubleClickDialog getDoubleClickDialog(ChatRoom4BasePlayFragment instance) {
        return instance.doubleClickDialog;
    }

    public static GiftDoubleClickDialog setDoubleClickDialog(ChatRoom4BasePlayFragment instance, GiftDoubleClickDialog dialog) {
        // The setter returns the same dialog it stores.
        instance.doubleClickDialog = dialog;
        return dialog;
    }

    public static void dispatchSendGift(ChatRoom4BasePlayFragment instance, long[] ids, long giftId, int count,
                                        boolean animate, long boardId, String boardName, int order_status) {
        instance.sendGift(ids, giftId, count, animate, boardId, boardName, order_status);
    }

    public static void dispatchSendBatchGift(ChatRoom4BasePlayFragment instance, long[] ids, long roomId, long typeId,
                                             int count, boolean allSelect, boolean autoDismiss, long boardId,
                                             String boardName) {
        instance.sendBatchGift(ids, roomId, typeId, count, allSelect, autoDismiss, boardId, boardName);
    }
}
