package com.evmebex.chatroom.fragment.chatroom;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.floatmenu.FloatMenu;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomRocketGiftBean;
import com.evmebex.chatroom.download.GiftManageUtil;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.gift.GiftAllRocketView;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.gift.GiftAllSeatView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.widgets.CommonSwitchRedLayout;
import com.valrodex.android.game.cards.dialog.GameConfirmDialogFragment;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import analytics.SensorsTracker;
import app.config.UserSession;
import app.module.base.observer.RoomObserver;
import app.callbacks.ToggleListener;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.balance.BalanceListener;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.mvp.ChatRoomPresenter;
import app.module.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.module.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.control.ChatRoomControls;
import app.module.chatroom.seat.ChatRoomSeatEvents;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ui.GiftEventListener;
import app.emoji.EmojiPanel;
import app.image2.ImageLoader2;
import app.velnedor.EmptyUtils;
import app.velnedor.NetworkUtil;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat room screen that handles the room menu, gift panel, chat sending, send-failure reporting
 * and room exit.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomSeatEvents.OnSeatChangedListener, ChatRoomSeatEvents.OnSeatStateListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick,
        BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener,
        RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public long roomId;
    public ChatRoomUserEntity userEntity;
    public boolean enabledFlag;
    public View emptyView;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public ImageButton giftButton2;
    public ImageButton actionButton;
    public ImageButton buf2Button;
    public CircleProgressbar progressBar;
    public CommonSwitchRedLayout combSwitchLayout;
    public RelativeLayout giftLayout1;
    public ChatRoomPk pkRoom;
    public View buf1View;
    /**
     * When true, openGiftPanel restores the gift buttons and hides the combo progress.
     */
    public boolean hasSeatPending;
    public GiftAllRocketView giftRocketView;
    public GiftAllSeatView giftSeatView;
    public GiftAllRoomNofityView giftNotifyView;
    public HitAnimView hitAnimView;
    /**
     * While true, onRocketGift does not start the rocket loop.
     */
    public boolean giftAnimPaused;

    public ChatRoomNewGiftNumPopup giftNumPopup;
    public CommonDialog confirmDialog;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public AtManager atManager;

    public boolean isMicOn;
    public GameConfirmDialogFragment gameConfirmDialog;
    public GamePlayView gamePlayView;

    public void initFloatMenuClick(@NonNull FloatMenu floatMenu, int offset) {
        floatMenu.setOnItemClickListener((view, position) -> {
            ChatRoomInfo info = getChatRoomInfo();
            // A room with a guide shows one more menu entry (41), so the positions depend on it and on the seat role.
            boolean hasGuide = info != null && info.getGuide() != null
                    && EmptyUtils.isNotEmpty(info.getGuide().getUrl());
            int role = ChatRoomSeatManager.getInstance().getRole2();
            // The index is the tapped position plus the offset, so a caller whose menu leaves out
            // leading entries still lands on the same table; for example, offset 1 and position 0
            // give index 1. An index with no case is ignored through the default branches.
            int index = position + offset;
            if (hasGuide) {
                // Each role has its own fixed order of entries, and every action after an index is
                // shifted by the optional guide entry (41). If an entry is added to or removed
                // from the menu, every later index in the matching role table has to move with it.
                switch (role) {
                    // Role 2 has no favorite toggle: index 1 is item 33, followed by items 12 and
                    // 13. Role 3 has item 11, role 4 has items 32, 33 and 12, and any other role
                    // has only item 13 between the favorite toggle and exit.
                    case 2:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                onItemClick((View) null, 33, (BundleData) null);
                                break;
                            case 2:
                                onItemClick((View) null, 41, (BundleData) null);
                                break;
                            case 3:
                                onItemClick((View) null, 12, (BundleData) null);
                                break;
                            case 4:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 5:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                // If the room is already a favorite, this entry unfavorites it;
                                // otherwise it sends a room system message of type -1.
                                if (isRoomFavorite()) {
                                    unfavoriteRoom(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick((View) null, 41, (BundleData) null);
                                break;
                            case 3:
                                onItemClick((View) null, 11, (BundleData) null);
                                break;
                            case 4:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 5:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomFavorite()) {
                                    unfavoriteRoom(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick((View) null, 32, (BundleData) null);
                                break;
                            case 3:
                                onItemClick((View) null, 33, (BundleData) null);
                                break;
                            case 4:
                                onItemClick((View) null, 41, (BundleData) null);
                                break;
                            case 5:
                                onItemClick((View) null, 12, (BundleData) null);
                                break;
                            case 6:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 7:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomFavorite()) {
                                    unfavoriteRoom(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick((View) null, 41, (BundleData) null);
                                break;
                            case 3:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 4:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else {
                switch (role) {
                    case 2:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                onItemClick((View) null, 33, (BundleData) null);
                                break;
                            case 2:
                                onItemClick((View) null, 12, (BundleData) null);
                                break;
                            case 3:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 4:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomFavorite()) {
                                    unfavoriteRoom(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick((View) null, 11, (BundleData) null);
                                break;
                            case 3:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 4:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomFavorite()) {
                                    unfavoriteRoom(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick((View) null, 32, (BundleData) null);
                                break;
                            case 3:
                                onItemClick((View) null, 33, (BundleData) null);
                                break;
                            case 4:
                                onItemClick((View) null, 12, (BundleData) null);
                                break;
                            case 5:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 6:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        switch (index) {
                            case 0:
                                shareRoom();
                                break;
                            case 1:
                                if (isRoomFavorite()) {
                                    unfavoriteRoom(roomId);
                                } else {
                                    sendRoomSystemMessage(roomId, -1, "聊天室房间");
                                }
                                break;
                            case 2:
                                onItemClick((View) null, 13, (BundleData) null);
                                break;
                            case 3:
                                exitRoom();
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });
    }

    public void openGiftPanel(ChatRoomUserEntity preTarget, String bean_num, boolean isAll) {
        ChatRoomUserEntity presentTarget = preTarget;
        // While a seat action is pending, the combo progress and the switch are hidden and the
        // gift and action buttons are shown again before the panel opens.
        if (hasSeatPending) {
            progressBar.stop();
            progressBar.setVisibility(View.GONE);
            combSwitchLayout.setVisibility(View.GONE);
            giftButton2.setVisibility(View.VISIBLE);
            if (buf2Button != null)
                buf2Button.setVisibility(View.VISIBLE);
            if (actionButton != null)
                actionButton.setVisibility(View.VISIBLE);
        }

        // Each time the panel opens, auto-combo starts off and the switch icon matches that state.
        autoComboOff = false;
        combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_off);

        keyBoardWidgets.reset();
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("giftPop");
        sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        sensorsTracker.addProperty("giftSource", "礼物按钮");
        sensorsTracker.track();

        // presentTarget must not be null. Depending on the seat state, this method mutates the
        // passed entity (seat description or selection) before it is shown.
        if (ChatRoomSeatManager.getInstance().isTypeTwoSeat(presentTarget.getId())) {
            List<ChatRoomUserEntity> list = new ArrayList<>();
            // A type-two seat target is shown alone, labelled "Boss".
            presentTarget.setSeatDesc("Boss");
            list.add(presentTarget);
            showGiftPanel(list, 0, 0L, bean_num);
        } else {
            if (ChatRoomSeatManager.getInstance().hasGuest(presentTarget.getId())) {
                // When the current user is the target, the label comes from their own seat's
                // description, and it is empty if they have no seat or position.
                if (presentTarget.getId().equals(UserSession.getHxUserId())) {
                    Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getHxUserId());
                    String seatDesc = "";
                    if (seat != null && seat.getSeatPositionBean() != null) {
                        seatDesc = seat.getSeatPositionBean().getDescription();
                    }
                    List<ChatRoomUserEntity> list = new ArrayList<>();
                    presentTarget.setSeatDesc(seatDesc);
                    list.add(presentTarget);
                    showGiftPanel(list, 0, 0L, bean_num);
                } else {
                    // Any other guest target shows the user list the seat manager returns for that
                    // id.
                    showGiftPanel(ChatRoomSeatManager.getInstance().getUsers(presentTarget.getId()), 0, 0L, bean_num);
                }
            } else {
                List<ChatRoomUserEntity> list = new ArrayList<>();
                // A target with no seat is shown alone and preselected.
                presentTarget.setSelected(true);
                list.add(presentTarget);
                showGiftPanel(list, 0, 0L, bean_num);
            }
        }
    }


    public void sendChatText(@NonNull String target, boolean dontAllocate, int dontAllocate1) {
        if (StringUtils.isEmpty(target)) {
            return;
        }
        if (getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null) {
            return;
        }
        // The template is marked as shown today before the lock check, so a send that is turned
        // into a notice still counts.
        ChatRoomPlayManager.getInstance().markTemplateShownToday("sendMsg");
        // A locked room shows the text as a notice instead of sending it, but only when
        // dontAllocate is true.
        if (isRoomLocked() && dontAllocate) {
            showNotice(target);
            return;
        }
        UserSession.fetchUserInfo(userBasic -> {
            List mentionList = null;
            if (atManager != null) {
                mentionList = atManager.getMentionPositions();
            }
            // With the speaker on and dontAllocate set, the text goes through searchRoomsByTags
            // instead of being sent as a chat message.
            if (keyBoardWidgets != null && keyBoardWidgets.isSpeakerOn() && dontAllocate) {
                // The presenter is null-checked inside the callback rather than before
                // fetchUserInfo.
                if (presenter != null) {
                    presenter.searchRoomsByTags(target, ChatRoomSeatManager.getInstance().getRoomId(), mentionList);
                }
            } else {
                // The capacity is 11 because the map holds at most 11 entries: seven session and
                // room keys plus four VIP keys.
                Map<String, Object> customMsg = new HashMap<>(11);
                customMsg.put("ut", UserSession.getUpdateTime());
                customMsg.put("gouhao", UserSession.getHxUserToken());
                customMsg.put("user_id", UserSession.getHxUserId());
                customMsg.put("avatar", UserSession.getUserAvatar());
                customMsg.put("username", UserSession.getUsername());
                customMsg.put("cr_s_role", ChatRoomSeatManager.getInstance().getRole2());
                customMsg.put("roomId", ChatRoomSeatManager.getInstance().getRoomId());
                // The VIP keys are added only when user info was fetched, so receivers may get the
                // message without them.
                if (userBasic != null) {
                    customMsg.put("vip_level", userBasic.getVipLevel());
                    customMsg.put("vip_status", userBasic.getVipStatus());
                    customMsg.put("vip_icon", userBasic.getVipIcon());
                    customMsg.put("vip_frame", userBasic.getVipFrame());
                }
                // getChatRoomInfo() is read again inside the callback, and the room-info null
                // check at the top of the method was made before fetchUserInfo was called.
                String conversation = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(), getChatRoomInfo().getRoom().getId() + "");
                Gson gson = new GsonBuilder().create();
                String customMsgBody = gson.toJson(customMsg);
                if (presenter != null) {
                    presenter.createRoom(conversation, target, customMsgBody, 1, dontAllocate1, mentionList);
                }
            }
        });
    }


    public void sendRoomSystemMessage(long id, int type, String message) {
        presenter.sendSystemMessage(id, type, message);
    }

    @Override
    public void showRoomDialog(int code, String message, String param, int flag) {
        // Code 10088 only opens the recharge dialog. It shows no toast and records no failure
        // event.
        if (code == 10088) {
            openRechargeDialog("送礼充值");
            return;
        }
        // This local roomId is 0 when room info or the room is missing.
        long roomId = 0;
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
        }
        if (!StringUtils.isEmptyOrNullStr(message)) {
            ToastUtil.showShort(message);
        }
        // Flag 1 is text, 2 is emoji, 101 is gift and 102 is backpack. Any other flag is recorded
        // with an empty type.
        String type = "";
        switch (flag) {
            case 1:
                type = "文字";
                break;
            case 2:
                type = "表情";
                break;
            case 101:
                type = "送礼";
                break;
            case 102:
                type = "背包";
                break;
            default:
                break;
        }
        // The event records errorCode "400" whatever the code passed in. The property names are
        // used exactly as spelled ("conTpye", "msgTpye"), and renaming them changes the keys that
        // get recorded.
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("IMMsgSendFailureError");
        sensorsTracker.addProperty("conTpye", "聊天室");
        sensorsTracker.addProperty("msgTpye", type);
        sensorsTracker.addProperty("senderId", UserSession.getHxUserId());
        sensorsTracker.addProperty("receiverId", roomId + "");
        sensorsTracker.addProperty("content", param);
        sensorsTracker.addProperty("errorCode", "400");
        sensorsTracker.addProperty("errorDes", message);
        sensorsTracker.addProperty("netType", NetworkUtil.getNetworkType(getContext()));
        sensorsTracker.track();
    }

    /**
     * Both the image and the background are set to a 1px transparent drawable, so no earlier
     * bitmap or background stays visible in a reused view.
     */
    public final void clearImage(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.trans_1px);
            imageView.setBackgroundResource(R.drawable.trans_1px);
        }
    }

    public void loadImageInto(String imageUrl, ImageView imageView) {
        // The callback clears the view whatever the load result was.
        ImageLoader2.load(imageView, imageUrl, imageResult -> {
            if (imageView != null) {
                clearImage(imageView);
            }
        });
    }

    @Override
    public void showRoomNotice(int code, String message, String param) {
        if (!StringUtils.isEmptyOrNullStr(message)) {
            // The field roomId is used here, because the local roomId is declared only below. The
            // first batch gift of the popup is added back to the stored batch gifts for that room
            // when the server answers -6002.
            ToastUtil.showShort(message);
        }
        if (code == (-6002) && giftNumPopup != null) {

            BatchGift batchGift = giftNumPopup.getFirstGift();
            if (batchGift != null) {
                GiftManageUtil.getInstance(getContext()).addBatchGift(roomId, batchGift);
            }
        }
        long roomId = 0;
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
        }
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("IMMsgSendFailureError");
        sensorsTracker.addProperty("conTpye", "聊天室");
        sensorsTracker.addProperty("msgTpye", "背包");
        sensorsTracker.addProperty("senderId", UserSession.getHxUserId());
        sensorsTracker.addProperty("receiverId", roomId + "");
        sensorsTracker.addProperty("content", param);
        sensorsTracker.addProperty("errorCode", "400");
        sensorsTracker.addProperty("errorDes", message);
        sensorsTracker.addProperty("netType", NetworkUtil.getNetworkType(getContext()));
        sensorsTracker.track();

    }

    /**
     * The dialog is dismissed first. The listener always gets false, and any exception it throws
     * is swallowed so that the exit steps below still run.
     */
    public final void dismissAndExit(Consumer<Boolean> listener) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        try {
            listener.accept
                    (false);
        } catch (Exception e) {
        }
        // A room summary is requested only for a positive room id. It is requested before
        // resetRoomState2() runs, while the seat manager still holds the id.
        if (ChatRoomSeatManager.getInstance().getRoomId() > 0) {
            ChatRoomModel.getInstance().getRoomSummary(null, ChatRoomSeatManager.getInstance().getRoomId(), new RoomObserver<>());
        }
        // State is reset before finish().
        resetRoomState2();
        finish();
    }


    /**
     * This is reset to false on every openGiftPanel call.
     */
    public boolean autoComboOff = false;

    @Override
    public void onRocketGift(@NonNull ChatRoomRocketGiftBean chatRoomRocketGiftBean) {

        // Both views are copied into locals so the checks and the loop call below work on the same
        // instances.
        GiftAllRocketView giftRocketView = this.giftRocketView;
        GiftAllSeatView giftSeatView = this.giftSeatView;
        if (giftRocketView == null || giftSeatView == null)
            return;
        // A rocket gift is looped only while gift animation is not paused, no seat gift is running
        // and the rocket view is attached to a window. Otherwise this call returns without
        // looping.
        boolean seatGiftRunning = giftAnimPaused || giftSeatView.isRunning();
        boolean isCantShow = (seatGiftRunning || !giftRocketView.isAttachedToWindow());
        if (isCantShow) {
            return;
        }
        giftRocketView.looperGift();
    }


    public void handleMsgClickWithId(ChatRoomListMsgBean bean, int parma, int viewId, long param, int flag) {
        if (viewId == 101) {
            ChatRoomPlayGameSystemNotify gameConfig = bean.getChatRoomPlayGameSystemNotify();
            // Game notify clicks (view id 101) need a live fragment and a notify config on the
            // bean. The long param is passed on as a string.
            if (!isAlived() || gameConfig == null) {
                return;
            }
            showGameSystemNotify("" + param);
        } else {
            // All other view ids go to handleMsgClick, which does not receive param.
            handleMsgClick(bean, parma, viewId, flag);
        }
    }

}
