package com.evmebex.chatroom.fragment.chatroom;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.chatroom.interaction.InteractionBean;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.fragment.SendRedPacketDialogFragment;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.CheckPlayGameStatus;
import com.evmebex.chatroom.entity.PublishData;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.followview.CRFollowPopupWindow;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.widgets.quickinteraction.InteractionLayout;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.reactnative.utils.NativeCallRn;
import app.config.UserSession;
import app.chatroom.api.VoiceService2;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.control.ChatRoomControls;
import app.core.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.navigation.SeatAttacher;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.balance.BalanceListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.contract.ChatRoomView;
import app.chatroom.gift2.GiftShowListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.velnedor.EmptyUtils;
import app.velnedor.ToastUtils;
import app.core.bridge.RnParamsBuilder;
import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat room screen. It receives message-list, seat, balance, game-status, history and hot-word
 * callbacks and mirrors them into its views. Every view field is null-checked before use, so
 * callbacks may arrive before the views exist.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomPresenterView.MessageView, ChatRoomPresenterView.ChatRoomSeatView,
        ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.ItemClickListener,
        BalanceListener, SubscribedItemOnClick, GiftShowListener,
        GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener,
        RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public CRFollowPopupWindow followPopupWindow;
    public EditText inputEdit;
    public long roomId;
    public ImageButton buf2Button;
    public RoomHotWordsBean hotWords;
    public InteractionLayout interactionLayout;
    public RecyclerView messageRecyclerView;
    public SeatLayout seatAdapter;
    public HotWordsLayout hotWordsLayout;
    public SendRedPacketDialogFragment sendRedPacketDialog;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public Button actionButton2;
    public Button actionButton3;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public TextView atMsgTipView;
    public Button actionButton4;
    public boolean hasNewMsg;
    public boolean enabledFlag;
    public RelativeLayout bottomLayout3;
    public BalanceEntity balanceEntity;
    public SeatAttacher coverFaceAnimView;
    public TextView numText;
    public Seat mySeat;
    public ChatRoomUserEntity userEntity;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomRollingView rollingView;
    public TextView titleView;
    public RoomHeadlineLayout headlineLayout;
    public Button applySeatButton;
    public boolean autoComboOff = false;
    public boolean autoScrollEnabled = true;
    public ChatRoomPollingStrategy pushStrategy = null;
    public boolean isAtBottom = true;
    public RedPacketAndSyveDorDialogFragment raffleDialog = null;
    public GiftViewDialog giftViewDialog = null;

    /**
     * 向 RN 发送通用通知
     */
    public void sendRnNotification(String action, Map<String, Object> params) {
        // && binds tighter than ||, so this reads as (room type 7 and the "modetype" flag set) or
        // template2 equal to 20. In any other room the notification is silently dropped.
        if (ChatRoomSeatManager.getInstance().getRoomType() == 7 && MmkvHelper.getBooleanOrDefault("modetype", false)
                || ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
            Map<String, Object> data = new HashMap<>();
            data.put("roomId", roomId);
            // roomId is put first and params are merged over it, so a "roomId" key in params
            // replaces the fragment's value.
            data.putAll(params);
            // The merged map is serialized to a single JSON string and sent under "params", with
            // the action beside it.
            String json = GSON.create().json(data);
            LogUtils.e("==setRNCNotification===", json);
            RnParamsBuilder builder = RnParamsBuilder.create();
            builder.put("action", action);
            builder.put("params", json);
            NativeCallRn.event("kLYRNCommonNotification", builder.build());
        }
    }

    @Override
    public void onMessagesChanged(boolean notifyDataSetChange, boolean notifyIsFree, ChatRoomListMsgBean messageBean) {
        if (messageRecyclerView != null) {
            RecyclerView.ItemAnimator animator = messageRecyclerView.getItemAnimator();
            if (animator != null) {
                // For a full-list update the durations are 180 ms only when notifyIsFree is set,
                // and 0 otherwise. Change animations are always off in this branch, so changed
                // rows rebind in place without a cross-fade. The else branch restores 180 ms and
                // change animations.
                if (notifyDataSetChange) {
                    animator.setAddDuration(notifyIsFree ? 180 : 0);
                    animator.setChangeDuration(notifyIsFree ? 180 : 0);
                    animator.setMoveDuration(notifyIsFree ? 180 : 0);
                    animator.setRemoveDuration(notifyIsFree ? 180 : 0);
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                } else {
                    animator.setAddDuration(180);
                    animator.setChangeDuration(180);
                    animator.setMoveDuration(180);
                    animator.setRemoveDuration(180);
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(true);
                }
            }
        }
        if (isAtBottom) {
            // 如果RecyclerView处于底部 刷新并滚动到底部
            if (msgListAdapter != null) {
                // 刷新消息集合
                if (notifyIsFree) {
                    // The free path reports the whole current list as inserted at position 0
                    // instead of diffing. A null list reports 0 items.
                    msgListAdapter.notifyItemRangeInserted(0,
                            ChatRoomPresenterView.getInstance().getMessageList() != null ? ChatRoomPresenterView.getInstance().getMessageList().size() : 0);
                } else {
                    if (ChatRoomPresenterView.getInstance().getMessageList() != null) {
                        // The diff path only runs when the presenter's list is non-null. Rows
                        // count as the same item when their message ids match, whatever their
                        // payload.
                        msgListAdapter.setNewDiffData(new BaseQuickDiffCallback<ChatRoomListMsgBean>(ChatRoomPresenterView.getInstance().getMessageList()) {
                            @Override
                            public boolean areItemsTheSame(@NonNull ChatRoomListMsgBean oldItem, @NonNull ChatRoomListMsgBean newItem) {
                                return oldItem.getMessageId() == newItem.getMessageId();
                            }

                            @Override
                            public boolean areContentsTheSame(@NonNull ChatRoomListMsgBean oldItem, @NonNull ChatRoomListMsgBean newItem) {

                                // Contents match only when id, room id, message type and every
                                // payload bean match. Each bean counts as equal when both are
                                // null, or when the old one equals the new one. Old non-null and
                                // new null goes to equals(null); old null and new non-null is
                                // unequal.
                                return oldItem.getMessageId() == newItem.getMessageId()
                                        && oldItem.getRoomId() == newItem.getRoomId()
                                        && oldItem.getMsgType() == newItem.getMsgType()
                                        && ((oldItem.getChatRoomBuyFansBean() == null && newItem.getChatRoomBuyFansBean() == null) || (oldItem.getChatRoomBuyFansBean() != null && oldItem.getChatRoomBuyFansBean().equals(newItem.getChatRoomBuyFansBean())))
                                        && ((oldItem.getChatRoomCritNotify() == null && newItem.getChatRoomCritNotify() == null) || (oldItem.getChatRoomCritNotify() != null && oldItem.getChatRoomCritNotify().equals(newItem.getChatRoomCritNotify())))
                                        && ((oldItem.getChatRoomGiftsBean() == null && newItem.getChatRoomGiftsBean() == null) || (oldItem.getChatRoomGiftsBean() != null && oldItem.getChatRoomGiftsBean().equals(newItem.getChatRoomGiftsBean())))
                                        && ((oldItem.getChatRoomIntoRoomBean() == null && newItem.getChatRoomIntoRoomBean() == null) || (oldItem.getChatRoomIntoRoomBean() != null && oldItem.getChatRoomIntoRoomBean().equals(newItem.getChatRoomIntoRoomBean())))
                                        && ((oldItem.getChatRoomMsgBean() == null && newItem.getChatRoomMsgBean() == null) || (oldItem.getChatRoomMsgBean() != null && oldItem.getChatRoomMsgBean().equals(newItem.getChatRoomMsgBean())))
                                        && ((oldItem.getChatRoomOfficialTipsBean() == null && newItem.getChatRoomOfficialTipsBean() == null) || (oldItem.getChatRoomOfficialTipsBean() != null && oldItem.getChatRoomOfficialTipsBean().equals(newItem.getChatRoomOfficialTipsBean())))
                                        && ((oldItem.getChatRoomSubscribeRoomBean() == null && newItem.getChatRoomSubscribeRoomBean() == null) || (oldItem.getChatRoomSubscribeRoomBean() != null && oldItem.getChatRoomSubscribeRoomBean().equals(newItem.getChatRoomSubscribeRoomBean())))
                                        && ((oldItem.getChatRoomSurpriseMsgBean() == null && newItem.getChatRoomSurpriseMsgBean() == null) || (oldItem.getChatRoomSurpriseMsgBean() != null && oldItem.getChatRoomSurpriseMsgBean().equals(newItem.getChatRoomSurpriseMsgBean())))
                                        && ((oldItem.getChatRoomSysNotify() == null && newItem.getChatRoomSysNotify() == null) || (oldItem.getChatRoomSysNotify() != null && oldItem.getChatRoomSysNotify().equals(newItem.getChatRoomSysNotify())))
                                        && ((oldItem.getChatRoomUserMsgNotify() == null && newItem.getChatRoomUserMsgNotify() == null) || (oldItem.getChatRoomUserMsgNotify() != null && oldItem.getChatRoomUserMsgNotify().equals(newItem.getChatRoomUserMsgNotify())))
                                        && ((oldItem.getMatchUserSelectInfo() == null && newItem.getMatchUserSelectInfo() == null) || (oldItem.getMatchUserSelectInfo() != null && oldItem.getMatchUserSelectInfo().equals(newItem.getMatchUserSelectInfo())))
                                        && ((oldItem.getRedPacketPushBean() == null && newItem.getRedPacketPushBean() == null) || (oldItem.getRedPacketPushBean() != null && oldItem.getRedPacketPushBean().equals(newItem.getRedPacketPushBean())));

                            }
                        });
                    }
                }
            }
            if (notifyIsFree) {
                if (messageRecyclerView != null && messageRecyclerView.getAdapter() != null) {
                    // The last position is clamped so an empty adapter still targets 0. For
                    // example, 10 items gives 9 and 0 items gives 0. The smooth scroll runs 100 ms
                    // later, not inline.
                    int position = Math.max(0, messageRecyclerView.getAdapter().getItemCount() - 1);
                    messageRecyclerView.postDelayed(() -> messageRecyclerView.smoothScrollToPosition(position), 100);
                }
            } else {
                // 跳转列表到底部
                scrollToLatestMessage();
            }
        } else {
            // 如果RecyclerView滚动到中间, 而且有@你的消息，显示有人@你
            if (msgListAdapter != null) {
                // Away from the bottom the list is refreshed without scrolling, so the reader's
                // position is kept.
                msgListAdapter.notifyDataSetChanged();
            }
            // Only message types 2 and 15 raise the tip and set hasNewMsg. The text says "at me"
            // when the presenter holds an at-message, and otherwise says new message.
            if (messageBean != null && (messageBean.getMsgType() == 2 || messageBean.getMsgType() == 15)) {
                hasNewMsg = true;
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.VISIBLE);
                    // 判断是否@我
                    if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                    } else {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                    }
                    showTipAnimation(atMsgTipView, true);
                }
            }
        }
    }

    @Override
    public void showBalance(BalanceEntity entity) {
        this.balanceEntity = entity;
        // The entity is stored even when null. Each open dialog gets the same value, and the red
        // packet dialog gets 0 when it is null.
        if (giftViewDialog != null)
            giftViewDialog.setUserBalance(entity);
        if (raffleDialog != null) {
            raffleDialog.updateBalance(entity);
        }
        if (sendRedPacketDialog != null) {
            sendRedPacketDialog.setTotalFood(entity == null ? 0L : entity.getGou_liang_num());
        }
    }


    @Override
    public void showGameStatus(CheckPlayGameStatus gameStatusBean) {
        if (gameStatusBean != null) {
            // A null status or a finished game shows nothing. The dialog only offers a return
            // while a game is still running.
            if (!gameStatusBean.isGameOver()) {
                BottomGameCommonlyDialog commonlyDialog = new BottomGameCommonlyDialog();
                commonlyDialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_status_reconnection));
                commonlyDialog.setButtonTitleTips(ResUtil.getString(R.string.chat_room_return_game));
                commonlyDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                commonlyDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The room to return to is stored per user under "<hx user id>_GameKey". A
                        // missing key reads as 0, and only a positive id triggers the jump.
                        String key = UserSession.getHxUserId() + "_GameKey";
                        // This local roomId shadows the fragment's field; the jump uses the stored
                        // room, not the current one.
                        long roomId = MmkvHelper.getLongOrDefault(key, 0L);
                        if (roomId > 0) {
                            jumpToRoom(roomId, true);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onSeatChange(int index, ChatRoomChangeSeatBean mSeat) {
        // State refresh, boss countdown, seat view update and popup hiding all run before the
        // self-seat check.
        refreshGameState();
        checkBossCountDown();
        updateSeatView(index, mSeat);
        hideFollowPopup();

        // When the current user holds no seat after the change, audio mixing is stopped. Any
        // exception from the service is printed and swallowed, so the seat update above still
        // stands.
        if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (chatRoomService != null) {
                try {
                    chatRoomService.stopMixing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onUserEmoji(String userId, ChatRoomMsgBean msgBean) {
        if (!StringUtils.isEmptyOrNullStr(userId)) {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(userId);
            // The seat view is looked up by the sender's seat index. If no icon is found, the
            // animation is skipped but the RN notification below is still sent.
            int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
            if (seatAdapter != null) {
                ImageView icon = (ImageView) seatAdapter.findView(index);
                if (icon != null) {
                    // The cover view is attached and the scale type set before the emoji animation
                    // plays on the icon.
                    seatAdapter.attach(coverFaceAnimView);
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    playEmojiAnimation(msgBean.getContent(), icon);
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.clear();
            params.put("userId", userId);
            params.put("url", msgBean.getContent());
            sendRnNotification("emitterUserEmoji", params);
        }
    }


    @Override
    public void onResponse(PublishData publish) {
        LogUtils.d("changeSeatSuccess publish:" + publish);
        // Only a pending seat of type 1 triggers onSeatPublished. It is cleared first, so a second
        // response for the same publish does nothing.
        if (this.mySeat != null) {
            if (this.mySeat.getType() == 1) {
                this.mySeat = null;
                onSeatPublished();
            }
        }
    }

    @Override
    public void showPublishData(PublishData publish) {
        // Same rule as onResponse: the type-1 seat is cleared before onSeatPublished, so it fires
        // once.
        if (this.mySeat != null) {
            if (this.mySeat.getType() == 1) {
                this.mySeat = null;
                onSeatPublished();
            }
        }
    }

    @Override
    public void onApiError(ApiException throwable) {
        if (throwable == null) return;
        // An empty or null server message falls back to the generic change-seat error text.
        String errorMsg = StringUtils.isEmptyOrNullStr(throwable.getErrorMsg()) ?
                getString(R.string.chat_room_error_change_seat) : throwable.getErrorMsg();
        ToastUtil.showLong(errorMsg);
    }

    @Override
    public void onInfoLoaded(InfoCaller caller) {

        // In a game-template room, error code 2 shows the seat error dialog and returns early,
        // skipping the toast and the presence load.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && caller != null && caller.getErrorCode() == 2) {
            showSeatErrorDialog(caller.getErrorMsg());
            return;
        }

        // Any non-empty message is toasted, including one that comes with error code 0.
        if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
            ToastUtils.makeIconToast(getContext(), ResUtil.getDrawable(R.drawable.chatroom_icon_mai_n), caller.getErrorMsg(), ResUtil.getColor(R.color.white)).show();
        }

        // Room presence is loaded only for error code 0.
        if (caller.getErrorCode() == 0) {
            loadRoomPresence();

        }
    }

    public void startPolling(long roomId, int pageSize) {

        // A non-positive room id starts nothing.
        if (roomId <= 0) {
            return;
        }
        LogUtils.e("开启聊天室推拉策略实现 ");

        // The strategy is built once with the first room id and reused. Later calls only restart
        // it with the new page size and ignore a different roomId. With no context, nothing is
        // created or started.
        if (this.pushStrategy == null) {
            if (getContext() != null) {
                this.pushStrategy = new ChatRoomPollingStrategy(getContext(), roomId, this);
            }
        }
        if (this.pushStrategy != null) {
            this.pushStrategy.start(pageSize);
        }
    }

    @Override
    public void onDeleteText(int start, int end) {
        // The removed span runs from start to start + end - 1, exclusive. For example, start 3 and
        // end 2 removes only index 3.
        int pos = start + end - 1;
        if (inputEdit != null) {
            inputEdit.getEditableText().replace(start, pos, "");
        }
    }


    public void onSeatClick(View view, Seat seat) {
        // Roles 2 and 3 get the seat menu. Other roles act on the seat directly, and the click is
        // tracked only when room info and its room are present.
        if (ChatRoomSeatManager.getInstance().getSelfRole() == 2 || ChatRoomSeatManager.getInstance().getSelfRole() == 3) {
            new SeatMenuDialog(this.getContext(), view, seat, this);
        } else {
            onSeatAction(seat);
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("ClickUp");
                sensorsTracker.addProperty("roomoperation", "其他");//操作入口
                sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());//房间类型
                sensorsTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());//房间ID
                sensorsTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());//房间名称
                sensorsTracker.track();
            }
        }
    }

    @Override
    public void onBubbleMessage(ChatRoomListMsgBean messageBean) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onMessageInserted(int position, ChatRoomListMsgBean messageBean) {
        // Animation is enabled only because the recycler exists; the durations are reset to 180 ms
        // for every insert.
        boolean enableAnimation = messageRecyclerView != null;
        if (enableAnimation) {
            RecyclerView.ItemAnimator animator = messageRecyclerView.getItemAnimator();
            if (animator != null) {
                animator.setAddDuration(180);
                animator.setChangeDuration(180);
                animator.setMoveDuration(180);
                animator.setRemoveDuration(180);
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(true);
            }
        }

        // The insert is announced at the given position before deciding whether to scroll or show
        // the tip.
        if (msgListAdapter != null) {
            msgListAdapter.notifyItemInserted(position);
        }
        if (isAtBottom) {
            // 如果RecyclerView处于底部 刷新并滚动到底部
            scrollToLatestMessage();
        } else {
            // 如果RecyclerView滚动到中间, 而且有@你的消息，显示有人@你
            if (messageBean != null && (messageBean.getMsgType() == 2 || messageBean.getMsgType() == 15)) {
                hasNewMsg = true;
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.VISIBLE);
                    // 判断是否@我
                    if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                    } else {
                        atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                    }
                    showTipAnimation(atMsgTipView, true);
                }
            }
        }
        if (enableAnimation) {
            messageRecyclerView.postDelayed(() -> {
                // After 80 ms the last adapter row is animated, not the inserted position, clamped
                // to 0 when empty. If that row is not laid out, its holder is null and no
                // animation plays.
                int pos = messageRecyclerView.getAdapter().getItemCount() - 1 >= 0 ? messageRecyclerView.getAdapter().getItemCount() - 1 : 0;
                RecyclerView.ViewHolder holder = messageRecyclerView.findViewHolderForAdapterPosition(pos);
                if (holder != null) {
                    View ItemView = holder.itemView;
                    Animation animation = AnimationUtils.loadAnimation(ItemView.getContext(), R.anim.chatroom_play_im_scale_in);
                    ItemView.startAnimation(animation);
                }
            }, 80);
        }

    }

    @Override
    public void refreshRoomNum(long roomId) {
        // Nothing is shown until room info, its room and the count view all exist.
        if (this.getChatRoomInfo() == null || this.getChatRoomInfo().getRoom() == null || numText == null)
            return;
        showRoomNum(roomId);
    }

    @Override
    public final void showHistoryMessages(@Nullable List<ChatRoomListMsgBean> msgBeans) {
        // A non-empty batch is prepended at index 0 only when the presenter's list exists.
        // Otherwise nothing changes, including the loader state.
        if (EmptyUtils.isNotEmpty(msgBeans)) {
            if (ChatRoomPresenterView.getInstance().getMessageList() != null) {
                ChatRoomPresenterView.getInstance().resetHistoryLoader();
                // Template2 20 hides the history loader, while other rooms show the loaded state.
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                    ChatRoomPresenterView.getInstance().hideHistoryLoader();
                } else {
                    ChatRoomPresenterView.getInstance().showHistoryLoaded();
                }
                ChatRoomPresenterView.getInstance().addMessages(0, msgBeans);
                // The jump to the newest message waits 800 ms after the prepend.
                UIHandler.get().postDelayed(this::scrollToLatestMessage, 800);
            }
        } else {
            // A null or empty batch stops loading and then hides the loader in template2 20 rooms
            // or shows failure elsewhere.
            ChatRoomPresenterView.getInstance().stopHistoryLoading();
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                ChatRoomPresenterView.getInstance().hideHistoryLoader();
            } else {
                ChatRoomPresenterView.getInstance().showHistoryFailed();
            }
        }
    }

    @Override
    public void showInteraction(InteractionBean bean) {
        // A null bean hides the interaction layout.
        if (bean != null) {
            if (interactionLayout != null) {
                interactionLayout.setVisibility(View.VISIBLE);
                interactionLayout.setContent(bean);
            }
        } else if (interactionLayout != null) {
            interactionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotWords(@NonNull RoomHotWordsBean hotWordsBean) {
        // The words are kept in the field even when the layout is missing.
        hotWords = hotWordsBean;
        if (hotWordsLayout != null) {
            hotWordsLayout.setContent(hotWordsBean);
        }
    }

    public void updateSeatButtons(int viewVisibility, boolean isInput) {
        if (applySeatButton != null) {
            // Both seat buttons follow the same rules. Sitting on a type-one seat hides them
            // whatever viewVisibility says. The down-seat icon appears only when isInput is true
            // and the user holds a seat; otherwise the up-seat icon is used.
            if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                applySeatButton.setVisibility(View.GONE);
            } else {
                applySeatButton.setVisibility(viewVisibility);
            }
            if (isInput && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                applySeatButton.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                applySeatButton.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
        if (actionButton2 != null) {
            if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                actionButton2.setVisibility(View.GONE);
            } else {
                actionButton2.setVisibility(viewVisibility);
            }
            if (isInput && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                actionButton2.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                actionButton2.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
    }

    @Override
    public void onException(Exception throwable) {
        // Any exception is treated like an empty history batch: loading stops, then the loader is
        // hidden for template2 20 or shows failure.
        ChatRoomPresenterView.getInstance().stopHistoryLoading();
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
            ChatRoomPresenterView.getInstance().hideHistoryLoader();
        } else {
            ChatRoomPresenterView.getInstance().showHistoryFailed();
        }
    }

    @Override
    public void onInfoFailed(InfoCaller caller) {
        if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
            ToastUtils.makeIconToast(getContext(), ResUtil.getDrawable(R.drawable.chatroom_icon_mai_n), caller.getErrorMsg(), ResUtil.getColor(R.color.white)).show();
        }
    }

    @Override
    public void onRequestFailed(ApiException apiException) {
        // A missing exception or an empty message falls back to the generic apply-seat error text.
        if (apiException != null && !StringUtils.isEmptyOrNullStr(apiException.getErrorMsg())) {
            ToastUtils.makeToast(getContext(), apiException.getErrorMsg(), -1).show();
        } else {
            ToastUtils.makeToast(getContext(), getString(R.string.chat_room_error_apply_seat), -1).show();
        }
    }

}
