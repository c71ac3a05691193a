package com.evmebex.chatroom.fragment.chatroom;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.RecyclerViewUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomRank4RadioFansActivity;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.ChatRoomPlayDialog;
import com.evmebex.chatroom.entity.ChatRoomDialogMsg;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.vip.view.DanmuView;
import com.evmebex.widgets.BadgeView;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;

import app.social.control.GiftModule;
import app.permission.PermissionDialogHelper;
import app.config.UserSession;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.launch.DialogHelper;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ChatRoomActionCallback;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.game.undercover.UnderCoverManager;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;
import app.velnedor.SchemeRouter;
import app.velnedor.EmptyUtils;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.gift.combine.GiftBoardManager;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.permission.PermissionCallback;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Chat room fragment: the MVP view for ChatRoomPresenter, and the listener for seat, message,
 * gift, balance, owner and toggle events.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomPresenterView.MessageListener,
        ChatRoomPresenterView.ChatRoomSeatListener,
        ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener,
        GiftManager.GiftShowListener,
        ItemClickListener,
        SubscribedItemOnClick,
        BalanceListener,
        GiftManager.GiftBannerListener,
        GiftManager.GiftComboListener,
        ChatRoomOwnerListener,
        RocketGiftListener,
        ToggleListener, ChatRoomControls, GiftEventListener {

    public BadgeView badgeView;
    /**
     * Reused by cases 8 and 29 of onItemClick2 and by onSeatSettingAction; each call replaces it
     * with a new map.
     */
    public Map extraParams;
    public ViewGroup.LayoutParams layoutParams;
    public TextView atMsgTipView;
    public Button actionButton;
    public boolean isMsgTipDismissed;
    public boolean hasNewMsg;
    public boolean isChecked;
    public RelativeLayout llAdmin;
    public BalanceEntity balanceEntity;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public CommonDarkListDialog darkListDialog;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog gameCommonlyDialog;
    public ChatRoomUserEntity currentUser;
    public AuctionSetDialogFragment auctionSetDialog;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public boolean isHandled;
    public String cachedText;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public View contentView;
    public TextView roomTopic;
    public AtManager atManager;
    // 房间礼物提示
    public GiftAllRoomNofityView giftNotifyView;
    public RoomHeadlineLayout headlineLayout;
    public View overlayView;
    // 房间弹幕
    public DanmuView danmuView;
    public BannerCritView bannerCritView;
    public long lastActionTime;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public int mode = 0;
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public boolean isQueueRunning = false;
    public boolean isEntrancePlaying = false;
    public int entranceType = 2;
    public ConcurrentHashMap<Long, Long> timeMap = new ConcurrentHashMap<>();
    public FirstrechargeBean firstRechargeBean = null;
    /**
     * Starts true and is recomputed on every call to updateNewMsgTip.
     */
    public boolean isAtBottom = true;
    public DearGiftDialogView dearGiftDialogView = null;

    public void onSeatClicked(View view, final int position, final Seat seat) {
        //选位
        if (seat == null) return;
        // An empty seat, or one with room id 0, needs microphone permission first. handleSeatClick
        // gets the grant result either way, so it must handle a refusal too.
        if (seat.isNoUser() || seat.getRoomId() == 0) {
            PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean granted) {
                    handleSeatClick(ChatRoomFragment.this, view, position, seat, granted);
                }
            });
        } else {
            // A true result means the click was consumed, and no user card or menu follows.
            if (onSeatClick(view, position, seat)) return;
            ChatRoomDialogMsg msg = new ChatRoomDialogMsg();
            msg.setSeat(seat);
            msg.setEight(true);
            msg.setIsFrom(1);
            if (seat.getType() == 2) {
                msg.setBoss(true);
            }
            if (!isAlived()) {
                return;
            }
            // The seat menu is offered only in room status 12 and only on the current user's own
            // seat. Even then, an active game shows the user card instead. Every other occupied
            // seat shows its user's card.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 12 && UserSession.isCurrentUser(seat.getUser().getId())) {
                boolean hasGame = ChatRoomSeatManager.getInstance().hasActiveGame();
                if (hasGame) {
                    showUserCard(seat.getUser().getId());
                } else {
                    new SeatMenuDialog(getContext(), view, seat, ChatRoomFragment.this);
                }
            } else {
                showUserCard(seat.getUser().getId());
            }
        }
    }

    /**
     * 更新新消息提示
     *
     * @param rcvMsg
     */
    public void updateNewMsgTip(RecyclerView rcvMsg) {
        // Reaching the bottom resets both flags and the unread count. The new-message tip can then
        // only come back once hasNewMsg is set again.
        isAtBottom = RecyclerViewUtils.isSlideToBottom(rcvMsg);
        if (isAtBottom) {
            isMsgTipDismissed = false;
            hasNewMsg = false;
            if (atMsgTipView != null) {
                atMsgTipView.setVisibility(View.GONE);
                setTipVisible(atMsgTipView, false);
            }
            ChatRoomPresenterView.getInstance().clearUnread();
        } else {
            // Away from the bottom, the tip follows a fixed priority. A pending @ message wins;
            // next comes the new-message tip, unless the user dismissed it; otherwise the tip is
            // hidden. atMsgTipView may be null, so every use is guarded.
            ChatRoomListMsgBean msgBean = ChatRoomPresenterView.getInstance().getAtMessage();
            if (atMsgTipView != null) {
                // Made visible before the branches decide; the last branch hides it again when
                // there is nothing to announce.
                atMsgTipView.setVisibility(View.VISIBLE);
            }
            if (msgBean != null) {
                if (atMsgTipView != null) {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                    onViewToggled(atMsgTipView, true, false);
                }
            } else if (!isMsgTipDismissed && hasNewMsg) {
                if (atMsgTipView != null) {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                    onViewToggled(atMsgTipView, true, false);
                }
            } else {
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.GONE);
                    setTipVisible(atMsgTipView, false);
                }
            }
        }
    }

    public void onRankItemClick(RankConfigBean entity, ArrayList<RankConfigBean> rankDatas) {
        if (entity == null) return;
        // Rapid repeat taps are dropped before any type is handled.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        int target = entity.getType();
        // Type 1 opens the fans rank screen; types 2 and 3 open the rank list with 2 and 0
        // respectively; unknown types do nothing.
        switch (target) {
            case 1:
                IntentManager.get().setClass(getContext(), ChatRoomRank4RadioFansActivity.class).startActivity(getActivity());
                break;
            case 2:
                if (!isAlived()) {
                    return;
                }
                resetBottomPanel();
                showRankList(2, rankDatas);
                break;
            case 3:
                if (!isAlived()) {
                    return;
                }
                resetBottomPanel();
                showRankList(0, rankDatas);
                break;
            case 99: {
                if (entity == null || entity.getScheme() == null || StringUtils.isEmptyOrNullStr(entity.getScheme())) {
                    return;
                }
                // A scheme the router does not handle is opened as a URL through the gift module,
                // and only if that module exists. The game dialog is hidden first.
                boolean handled = SchemeRouter.dispatch(getContext(), entity.getScheme(), null);
                if (!handled) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        hideGameDialog();
                        giftModule.openUrl(entity.getScheme());
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    public void showSeatMenu(View view, Seat seat) {
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            // While hasTypeTwo is set, the seat menu is skipped and the room is rejoined. Case 7
            // of onItemClick2 clears the flag after a type-2 seat is left.
            if (ChatRoomSeatManager.getInstance().getHasTypeTwo()) {
                rejoinRoom(ChatRoomSeatManager.getInstance().getRoomId());
            } else {
                new SeatMenuDialog(getContext(), view, seat, ChatRoomFragment.this);
            }

        }

    }

    public void onSeatAction(final Seat seat) {
        if (DoubleClickCheck.isFastDoubleClick()) return;
        if (seat == null || StringUtils.isEmptyOrNullStr(seat.getId())) return;


        // When isDearGiftAllowed() is false, this method returns without doing anything.
        if (!isDearGiftAllowed()) return;
        // The permission dialog is tied to the app's top activity, not this fragment's activity.
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                // Unlike onSeatClicked, a refused permission ends here silently. handleSeatAction
                // runs only on a grant.
                if (granted) {
                    handleSeatAction(ChatRoomFragment.this, seat);
                }
            }
        });
    }

    /**
     * Dispatches seat and room menu actions by id. Overlays are cleared first, and every action
     * needs both the room info and its room. chatRoomEntity is refreshed from them on each call
     * and supplies room_id below.
     */
    @Override
    public void onItemClick2(View view, int id, BundleData bundle) {
        clearOverlays();
        ChatRoomInfo userInfo = getChatRoomInfo();
        if (userInfo == null) {
            return;
        }
        chatRoomEntity = userInfo.getRoom();
        if (chatRoomEntity == null) {
            return;
        }
        // Captured here because the confirm callback of case 32 runs later and blocks by
        // owner.getGouhao().
        final ChatRoomUserEntity owner = chatRoomEntity.getOwner();

        switch (id) {
            case 1: {
                Seat seat = (Seat) bundle.get("seat");
                Map params = new HashMap<>();
                params.put("room_id", chatRoomEntity.getId());
                // user_id is added only for an occupied seat, so an empty seat sends room_id and
                // role alone. Role 1 here, role 3 in case 2.
                if (isSeatOccupied(seat)) {
                    params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                }
                params.put("role", 1);
                presenter.setRoomRole(JSON.toJSONString(params));
            }
            break;
            case 2: {
                Seat seat = (Seat) bundle.get("seat");
                Map params = new HashMap<>();
                params.put("room_id", chatRoomEntity.getId());
                if (isSeatOccupied(seat)) {
                    params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                }
                params.put("role", 3);
                presenter.setRoomRole(JSON.toJSONString(params));
            }
            break;
            case 3: {
                //禁言房间
                Seat seat = (Seat) bundle.get("seat");
                Map params = new HashMap<>();
                params.put("room_id", chatRoomEntity.getId());
                if (isSeatOccupied(seat)) {
                    params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                }
                // Case 3 sends mute 2 at once with flag false. Case 4 asks for confirmation first
                // and sends mute 1 with flag true.
                params.put("mute", 2);
                presenter.setRoomSwitch(JSON.toJSONString(params), false);
            }
            break;
            case 4: {
                final Seat seat = (Seat) bundle.get("seat");
                DialogHelper.showTipDialog(getContext(), 4, new ChatRoomActionCallback() {
                    @Override
                    public void onConfirm() {
                        //禁言房间
                        Map params = new HashMap<>();
                        // The room id is read inside the callback, at confirm time, not when the
                        // dialog opens.
                        params.put("room_id", ChatRoomFragment.getRoomEntity(ChatRoomFragment.this).getId());
                        if (checkSeatOccupied(ChatRoomFragment.this, seat)) {
                            params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                        }
                        params.put("mute", 1);
                        ((ChatRoomPresenter) ChatRoomFragment.getGiftPresenter(ChatRoomFragment.this))
                                .setRoomSwitch(JSON.toJSONString(params), true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case 5: {
                final Seat seat = (Seat) bundle.get("seat");
                DialogHelper.showTipDialog(getContext(), 5, new ChatRoomActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (checkSeatOccupied(ChatRoomFragment.this, seat)) {
                            Map params = new HashMap<>();
                            params.put("user_id", ValueOf.toInt(seat.getUser().getId()));
                            params.put("room_id", ChatRoomFragment.getRoomEntity(ChatRoomFragment.this).getId());
                            ((ChatRoomPresenter) ChatRoomFragment.getRoomPresenter(ChatRoomFragment.this))
                                    .checkRoomName(JSON.toJSONString(params));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case 6: {
                // Only roles 2 and 3 reach onSeatAction. Tracking is sent only when the room info
                // and its room are present.
                if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 3) {
                    break;
                }
                Seat seat = (Seat) bundle.get("seat");
                if (seat != null) {
                    onSeatAction(seat);
                    if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                        SensorsTracker clickUp = new SensorsTracker();
                        clickUp.setEventName("ClickUp");
                        clickUp.addProperty("roomoperation", "其他");
                        clickUp.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getTemplate2());
                        clickUp.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                        clickUp.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                        clickUp.track();
                    }
                }
            }
            break;
            case 7:
                if (bundle != null && bundle.containsKey("seat")) {
                    final Seat seat = (Seat) bundle.get("seat");
                    if (seat != null) {
                        // Leaving uses the seat's own room id rather than chatRoomEntity, and API
                        // errors are shown as a toast.
                        ChatRoomModel.getInstance().leaveSeat(ChatRoomFragment.this, seat.getRoomId(), seat.getId(), new LoadingObserver(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object data) {
                                if (seat.getType() == 2) {
                                    // Clearing this flag after a successful leave matters: while
                                    // it is set, showSeatMenu rejoins the room instead of opening
                                    // the seat menu.
                                    ChatRoomSeatManager.getInstance().setHasTypeTwo(false);
                                }
                            }
                        }, new PresenterCallbacks.ErrorListener() {
                            @Override
                            public void onApiError(ApiException err) {
                                ToastUtil.showToast(err.getErrorMsg());
                            }
                        }));
                    }
                }
                break;
            case 8: {
                Seat seat = (Seat) bundle.get("seat");
                if (seat != null) {
                    // extraParams is a field, so the last request's parameters stay on the
                    // fragment. Type 2 goes both into the JSON and into the second argument; case
                    // 29 does the same with 3.
                    extraParams = new HashMap();
                    extraParams.put("room_id", chatRoomEntity.getId());
                    extraParams.put("seat_id", seat.getId());
                    extraParams.put("type", 2);
                    presenter.checkRoomCode(JSON.toJSONString(extraParams), 2);
                }
                break;
            }
            case 9:
                presenter.setUserMute(chatRoomEntity.getId(), 3);
                break;
            case 11:
                openManageRoom();
                break;
            case 12:
                tryCloseRoom();
                break;
            case 21:
                // Seat setting asks for confirmation only when all five checks hold: a game room,
                // not settled, the user on a seat, an active game, and the user in the game.
                // Otherwise it runs directly.
                if (ChatRoomSeatManager.getInstance().isGameRoom() && !ChatRoomSeatManager.getInstance().isGameSettled()
                        && ChatRoomSeatManager.getInstance().isOnSeat() && ChatRoomSeatManager.getInstance().hasActiveGame()
                        && ChatRoomSeatManager.getInstance().isInGame()) {
                    // Ask for confirmation while a game is in progress
                    final BottomGameCommonlyDialog gameDialog = new BottomGameCommonlyDialog();
                    // 40 is shown when no game config applies. Types 12, 100 and 101 replace it
                    // with their config's getD_ygb() when that config exists; type 100 without an
                    // UnderCoverManager config still shows 40.
                    int gameCoins = 40;
                    if (ChatRoomSeatManager.getInstance().getGameType() == 12) {
                        if (ChatRoomGameState.getInstance().getGameConfig() != null) {
                            gameCoins = ChatRoomGameState.getInstance().getGameConfig().getD_ygb();
                        }
                    } else if (ChatRoomSeatManager.getInstance().getGameType() == 100) {
                        if (UnderCoverManager.getInstance().getGameConfig() != null) {
                            gameCoins = UnderCoverManager.getInstance().getGameConfig().getD_ygb();
                        }
                    } else if (ChatRoomSeatManager.getInstance().getGameType() == 101
                            && InvertedChallengeState.getInstance().getGameConfig() != null) {
                        gameCoins = InvertedChallengeState.getInstance().getGameConfig().getD_ygb();
                    }
                    gameDialog.setContent(ResUtil.getString(R.string.chat_room_game_ing_ygb, new Object[]{gameCoins}));
                    gameDialog.setConfirmText(ResUtil.getString(R.string.a_0173));
                    gameDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                    gameDialog.setOnActionListener(new BottomGameCommonlyDialog.OnActionListener() {
                        @Override
                        public void onConfirm() {
                            // Runs the same action as the direct path below.
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // once the fragment state has been saved.
                            ChatRoomFragment.this.onSeatSettingAction(bundle);
                            gameDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                }
                onSeatSettingAction(bundle);
                break;
            case 23: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    ChatRoomUserEntity user = seat.getUser();
                    if (user != null) {
                        String ugo = user.getId();
                        String userName = user.getNickName();
                        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                        if (friendsManager != null) {
                            // Tracking fires only when a friends manager exists, and before the
                            // chat opens.
                            SensorsTracker roomChat = new SensorsTracker();
                            roomChat.setEventName("RoomChat");
                            roomChat.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getTemplate2());
                            roomChat.addProperty("chatroomID", getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId());
                            roomChat.addProperty("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                            roomChat.track();
                            friendsManager.startChat(getActivity(), ugo, userName);
                        }
                    }
                }
            }
            break;
            case 24: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    // The gift board is reset to position 0 with no selected gift before the
                    // message is sent.
                    GiftBoardManager.getInstance().setPosition(0);
                    GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
                    sendUserMessage(seat.getUser(), ResUtil.getString(R.string.a_1000103), false);
                }
                break;
            }
            case 27: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    // The profile card opens for any occupied seat. The tracking event also needs
                    // a non-empty room title and a seat user.
                    ModuleHolder.getInstance().getFocusModule().showProfileCard(getContext(), seat.getUser().getId(), "聊天室卡片", false);
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null &&
                            ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null &&
                            !StringUtils.isEmptyOrNullStr(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle()) &&
                            seat.getUser() != null) {
                        SensorsTracker roomoperation = new SensorsTracker();
                        roomoperation.setEventName("roomoperation");
                        roomoperation.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getTemplate2());
                        roomoperation.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                        roomoperation.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                        roomoperation.addProperty("roomObjectID", seat.getUser().getId());
                        roomoperation.addProperty("roomObjectName", seat.getUser().getNickName());
                        roomoperation.addProperty("roomoperation", "到个态页");
                        roomoperation.track();
                    }
                }
                break;
            }
            case 28:
                presenter.setUserMute(chatRoomEntity.getId(), 2);
                break;
            case 29: {
                Seat seat = (Seat) bundle.get("seat");
                if (seat != null) {
                    extraParams = new HashMap();
                    extraParams.put("room_id", chatRoomEntity.getId());
                    extraParams.put("seat_id", seat.getId());
                    extraParams.put("type", 3);
                    presenter.checkRoomCode(JSON.toJSONString(extraParams), 3);
                }
                break;
            }
            case 31:
                presenter.setUserMute(chatRoomEntity.getId(), 3);
                break;
            case 32:
                DialogHelper.showTipDialog(getContext(), 32, new ChatRoomActionCallback() {
                    @Override
                    public void onConfirm() {
                        ((ChatRoomPresenter) ChatRoomFragment.getSeatPresenter(ChatRoomFragment.this)).blockUserByName(owner.getGouhao());
                        ChatRoomFragment fragment = ChatRoomFragment.this;
                        fragment.showDefaultLoadingDialog(fragment.getActivity());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case 33:
                openManageRoom();
                break;
            case 35: {
                Integer intType = (Integer) bundle.get("black");
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    // "black" picks the action: 1 loads the room page, 2 enters by code, and other
                    // values do nothing. The inner break leaves the switch.
                    if (intType == 1) {
                        presenter.loadRoomPage(seat.getUser().getId());
                        break;
                    }
                    if (intType == 2) {
                        presenter.enterRoomByCode(seat.getUser().getId());
                    }
                }
            }
            break;
            case 36:
                presenter.setUserMute(chatRoomEntity.getId(), 12);
                break;
            case 37: {
                Seat seat = (Seat) bundle.get("seat");
                if (isSeatOccupied(seat)) {
                    ChatRoomUserEntity user = seat.getUser();
                    if (user != null) {
                        String ugo = user.getId();
                        String userName = user.getNickName();
                        // No mention is inserted for the current user, or when the id or nickname
                        // is empty.
                        if (atManager != null && !StringUtils.isEmpty(ugo) && !StringUtils.isEmpty(userName) && !UserSession.isCurrentUser(ugo)) {
                            atManager.insertMention(ugo, userName);
                        }
                    }
                }
            }
            break;
            case 41: {
                ChatRoomInfo room = getChatRoomInfo();
                // The play dialog opens only when a guide URL is present.
                if (room != null && room.getGuide() != null && EmptyUtils.isNotEmpty(room.getGuide().getUrl())) {
                    ChatRoomPlayDialog frag = ChatRoomPlayDialog.newInstance(room.getGuide().getUrl());
                    frag.show(getChildFragmentManager(), frag.getFragmentTag());
                    reportRoomOperation("玩法帮助");
                }
            }
            break;
            default:
                break;
        }


    }

    public void openRnActivity(Context context, String props, String routeName) {
        Intent intent = new Intent();
        // The target is named by string, so when no such activity exists the catch below shows a
        // toast instead of crashing.
        intent.setClassName(context, "com.evmebex.reactnative.activity.LYGRNActivity");
        Bundle bundle = new Bundle();
        bundle.putString("routeName", routeName);
        bundle.putString("json", props);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("not rn apk");
        }
    }

    //座位设置
    public void onSeatSettingAction(BundleData bundle) {
        // The whole action goes through DoubleClickCheck. History loads only for a seat with an
        // id, and only when hasGuest holds for the current user. extraParams is overwritten.
        DoubleClickCheck.check(view -> {
            final Seat seat = (Seat) bundle.get("seat");
            if (seat != null && !StringUtils.isEmptyOrNullStr(seat.getId())
                    && ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
                extraParams = new HashMap();
                extraParams.put("room_id", chatRoomEntity.getId());
                extraParams.put("seat_id", seat.getId());
                presenter.loadRoomHistory(JSON.toJSONString(extraParams));
            }
        });
    }


    public final void requestRoomSetting(int type1, int mode1, int open, int gameShowState) {
        // Both ids are converted from long to int by ValueOf.toInt before the call. The result is
        // ignored, and only errors surface, as a toast.
        long hostUserId = UserSession.getHxUserIdAsLong();
        long roomId = ChatRoomSeatManager.getInstance().getRoomId();
        ChatRoomModel.getInstance().updateRoomSetting(ChatRoomFragment.this, ValueOf.toInt(hostUserId), ValueOf.toInt(roomId),
                type1, mode1,
                open, gameShowState,
                new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(final Object data) {


                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException err) {
                        ToastUtil.showToast(err.getErrorMsg());
                    }
                }));

    }

    public final void requestSeatSetting(int micStatus, int dialogSeatId, int isNeed) {
        long hostUserId = UserSession.getHxUserIdAsLong();
        long roomId = ChatRoomSeatManager.getInstance().getRoomId();
        // The model call gets micStatus, isNeed, dialogSeatId, which is not the order of this
        // method's own parameters. Keep the two in step when changing either signature.
        ChatRoomModel.getInstance().updateSeatSetting(ChatRoomFragment.this, ValueOf.toInt(hostUserId), ValueOf.toInt(roomId),
                micStatus, isNeed, dialogSeatId,
                new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(final Object data) {


                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException err) {
                        ToastUtil.showToast(err.getErrorMsg());
                    }
                }));

    }
}
