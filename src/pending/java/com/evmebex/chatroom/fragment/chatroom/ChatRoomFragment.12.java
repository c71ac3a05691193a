package com.evmebex.chatroom.fragment.chatroom;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.base.SyncResult;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.MeInQueueNumber;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.dialog.CommonDialog;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.config2.AppConfig;
import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.control.ChatRoomControls;
import app.base.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.base.chatroom.mvp.ChatRoomView;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.api2.ChatRoomModel;
import app.base.chatroom.event.bean.RoomEvent;
import app.velnedor.ToastUtils;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.base.image.loader.ImageRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Main chat room screen. It joins the room, retries or closes on join failure, and keeps seat,
 * queue and apply buttons in step with ChatRoomSeatManager state.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomPresenterView.RoomStateListener, ChatRoomPresenterView.RoomDataListener,
        ChatRoomView, EmojiPanel.OnEmojiItemClickListener,
        GiftManager.GiftShowListener, ItemClickListener,
        SubscribedItemOnClick, BalanceListener,
        GiftManager.GiftBannerListener, GiftManager.GiftComboListener,
        ChatRoomOwnerListener, RocketGiftListener, ToggleListener,
        ChatRoomControls, GiftEventListener {

    /**
     * Delay in milliseconds before a postponed seat adapter refresh runs.
     */
    public static final int KEY_SEAT_ADAPTER_KEEP_TIME = 500;
    public static final int MESSAGE_LIST_MAX_ITEM_SIZE = 20;//REFRESH MESSAGE LIST; SAVE MEMORY

    public ImageView avatarImage;
    public long roomId;
    public Button bossSeatButton;
    public ImageButton collapseButton;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public Button applySeatButtonAlt;
    public Button actionButton3;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public Button actionButton4;
    public SyncResult.ToastGift toastGift;
    public boolean hasSeatPending;
    public BalanceEntity balanceEntity;
    public SeatLayout seatAdapter;
    public ChatRoomBottomToolsView bottomToolsView;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public Seat mySeat;
    public CircleProgressbar progressBar;
    public ChatRoomPkStart pkStartView;
    public ChatRoomUserEntity userEntity;
    public AuctionSetDialogFragment auctionSetDialog;
    public View contentView;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public boolean pendingRefresh;
    public ChatRoomPKStartBean pkStartBean;
    public String roomTitle;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public TextView titleView;
    public GiftAllRoomNofityView giftNotifyView;
    public RoomHeadlineLayout headlineLayout;
    public GiftBufView giftBufView;
    public View animView;
    public ImageView coverImage;
    public Button applyListButton;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public Button actionButton5;
    public BannerCritView bannerCritView;
    public Button applySeatButton;
    public HitAnimView hitAnimView;
    public BannerNobleView bannerNobleView;
    public Button bossSeatButton1;
    public CommonDialog commonDialog3;
    public long lastActionTime;
    public boolean giftAnimating = false;
    public int mode = 0;
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public boolean autoScrollEnabled = true;
    public boolean adapterReady = true;
    public RxTimer rxTimer = null;
    public List<GiftEntity> giftList = null;

    public void refreshMessageList(boolean seekBottom) {
        if (msgListAdapter != null) {
            int itemCount = msgListAdapter.getItemCount();
            // Start index of the redraw is the item count minus MESSAGE_LIST_MAX_ITEM_SIZE,
            // clamped to 0. For example, 35 items start at 15, and 12 items start at 0.
            int startIndex = itemCount - MESSAGE_LIST_MAX_ITEM_SIZE;
            if (startIndex < 0) {
                startIndex = 0;
            }
            msgListAdapter.notifyItemRangeChanged(startIndex, itemCount);
        }

        if (seekBottom) {
            scrollToLatestMessage();
        }
    }

    public final void requestMicPermission(boolean isSeatOpen) {
        LogUtils.e("未授权时，如果是开麦状态，主动关麦=========>");
        // With no seat there is nothing to mute, so the permission prompt is skipped entirely.
        if (mySeat == null) {
            return;
        }
        PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {

                // When microphone permission is denied, the user is muted on the server and the
                // game is reset. The local voice service is then adjusted: with an open seat only
                // the earpiece is turned off, otherwise the channel is reconnected.
                if (!granted) {

                    ChatRoomModel.getInstance().setUserMute(null, roomId + "", ChatRoomFragment.getCurrentSeat(ChatRoomFragment.this).getId(), 2, new QuietObserver(ChatRoomFragment.this.getMvpView(), result -> {
                    }, e -> {
                    }, msg -> {

                    }));
                    onGameReset();


                    VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                    if (voiceService != null) {
                        // The voice service is called across a process boundary. A RemoteException
                        // is swallowed so that a dead service cannot interrupt the denial
                        // handling.
                        try {
                            if (isSeatOpen) {
                                voiceService.setEarpieceEnabled(false);
                            } else {
                                voiceService.reconnectChannel(false);
                            }
                        } catch (RemoteException e) {
                        }
                    }
                } else {
                    onAudioPermissionGranted(isSeatOpen);
                }
            }
        });
    }

    public final void joinRoom(boolean isSeatOpen) {
        //前置状态刷新和检测
        ChatRoomSeatManager.getInstance().setEnabled(isSeatOpen);
        clearAppointmentIfMatch();
        ChatRoomEntity roomInfo = this.chatRoomEntity;
        // Both ids default to "" rather than null, so the join request never receives null for
        // them.
        String recmUId = "";
        if (roomInfo != null && !StringUtils.isEmptyOrNullStr(roomInfo.getRecm_uid())) {
            recmUId = roomInfo.getRecm_uid();
        }

        roomInfo = chatRoomEntity;
        String friendUserId = "";
        if (roomInfo != null && !StringUtils.isEmptyOrNullStr(roomInfo.getFuid())) {
            friendUserId = roomInfo.getFuid();
        }

        ChatRoomEntity chatRoomEntity1 = chatRoomEntity;
        Map<String, String> peipeiExt;
        peipeiExt = null;
        // Extra params are parsed as a JSON object into a Map. When both "greeter_id" and "text"
        // are present, seats are marked closed before the join request is sent. A parse failure is
        // only logged, and the join still proceeds.
        if (chatRoomEntity1 != null && !StringUtils.isEmptyOrNullStr(chatRoomEntity1.getExtParams())) {
            String peipeiExt2 = chatRoomEntity.getExtParams();
            try {
                Gson gson = new GsonBuilder().create();

                peipeiExt = gson.fromJson(peipeiExt2, Map.class);
                if (peipeiExt.containsKey("greeter_id") && peipeiExt.containsKey("text")) {
                    ChatRoomSeatManager.getInstance().setClosed(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("peipeiExt=====>" + peipeiExt);
        }

        // The "unsupported" flag is the inverse of isSupported(). The last key from the seat
        // manager lets the join carry on from earlier seat state.
        ChatRoomModel.getInstance().joinRoom(this, UserSession.getHxUserId(), roomId, ChatRoomSeatManager.getInstance().getLastKey(), !ChatRoomSeatManager.getInstance().isSupported(), isSeatOpen, recmUId, friendUserId, peipeiExt, new Observer<ChatRoomInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChatRoomInfo chatRoomInfo) {
                // Loading is hidden on every emitted room info. Success is reported to the
                // activity only on completion.
                BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();
                applyRoomInfo(chatRoomInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Match and poker state is cleared before any branching, so every failed join
                // clears it, whether or not a retry follows.
                MmkvHelper.remove("heart_c_roomid");
                MmkvHelper.putString("match_state", "");
                BroadcastCenter.getInstance().action("ACTION_GAME_POKER_RESULT").broadcast();
                BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();
                // Only the app with id "1003" branches on the server error code. Code 1 resets the
                // join state and toasts, 1112 reports failure to the activity, 1111 switches the
                // activity mode, and any other ApiException shows the cannot-enter view and
                // toasts. There is no retry on this path.
                if ("1003".equals(AppMaster.getInstance().getAppIdInLyg())) {
                    if (e != null && e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        String errorMsg = apiException.getErrorMsg();
                        switch (apiException.getErrorCode()) {
                            case 1:
                                resetJoinState();
                                ToastUtil.showLong(StringUtils.isEmptyOrNullStr(errorMsg) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : errorMsg);
                                break;
                            case 1112:
                                notifyChatRoomActivity(false, apiException.getErrorMsg());
                                break;
                            case 1111:
                                updateActivityMode(true);
                                break;
                            default:
                                showCannotInFragment();
                                ToastUtil.showLong(StringUtils.isEmptyOrNullStr(errorMsg) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : errorMsg);

                                break;
                        }

                    } else {
                        ToastUtil.showLongRes(R.string.chat_room_error_net_error_reconnect);
                    }
                } else {
                    // For apps whose id is not "1003", a failed join is retried every 10 seconds
                    // through this same method. The counter is incremented before it is checked,
                    // so the retries stop once it passes 3; then the error is shown, room state is
                    // reset and the screen finishes.
                    getHandler().postDelayed(() -> {
                        ChatRoomFragment.incrementGiftNoticeCount(ChatRoomFragment.this);
                        if (ChatRoomFragment.getGiftNoticeCount(ChatRoomFragment.this) > 3) {
                            if (e != null && e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                String errorMsg = apiException.getErrorMsg();
                                ToastUtil.showLong(StringUtils.isEmptyOrNullStr(errorMsg) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : errorMsg);
                            } else {
                                ToastUtil.showLongRes(R.string.chat_room_error_net_error_reconnect);
                            }
                            getHandler().removeCallbacks(null);
                            resetRoomState2();
                            finish();
                            return;
                        }
                        joinRoom(isSeatOpen);
                    }, 10 * 1000);
                }
            }

            @Override
            public void onComplete() {
                // After a completed join, the activity is told of success and the game state is
                // refreshed.
                notifyChatRoomActivity(true, "");
                refreshGameState();
            }
        });
    }

    public void updateQuitIcon(boolean iconModeOpenType) {
        collapseButton.setImageResource(iconModeOpenType ? R.drawable.icon_chat_room_quit : R.drawable.chatroom_icon_up_collapse);
    }

    public void updateActivityMode(boolean open) {
        FragmentActivity activity = getActivity();
        // Only a hosting ChatRoomActivity receives the mode change. Any other host is left alone.
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).updateMode(open);
        }
    }

    public void dismissDialogThen(String string) {
        if (superBottomMenu != null) {
            // dismissAllowingStateLoss lets the menu close even after the activity state has been
            // saved.
            superBottomMenu.dismissAllowingStateLoss();
        }
        openTarget(string);
    }

    public void updateSeatButtons(boolean isShow) {
        if (isShow) {
            // Showing the seat state means the user is seated, so queue membership is cleared
            // first.
            ChatRoomSeatManager.getInstance().setInQueue(false, null);

            if (applySeatButton != null) {
                applySeatButton.setVisibility(View.GONE);
            }

            if (applySeatButtonAlt != null) {
                applySeatButtonAlt.setVisibility(View.GONE);
            }

            if (bossSeatButton1 != null) {
                bossSeatButton1.setVisibility(View.GONE);
            }
            if (bossSeatButton != null) {
                bossSeatButton.setVisibility(View.GONE);
            }

            // actionButton4 is updated only when actionButton5 exists.
            if (actionButton5 != null) {
                if (ChatRoomSeatManager.getInstance().isOwner() || ChatRoomSeatManager.getInstance().isManager(UserSession.getHxUserId())) {
                    actionButton5.setVisibility(View.GONE);
                    if (actionButton4 != null) {
                        actionButton4.setVisibility(View.GONE);
                    }
                    hideTopHint();
                } else {

                    Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());

                    // For non-managers, a running game (state not 0) whose type differs from the
                    // user's seat, or a user with no seat, defers to refreshSeatButtons().
                    // Otherwise the queue buttons and top hint are hidden.
                    if (ChatRoomSeatManager.getInstance().getGameState() != 0 && (seat == null || ChatRoomSeatManager.getInstance().getGameState() != seat.getType())) {
                        refreshSeatButtons();
                    } else {
                        actionButton5.setVisibility(View.GONE);
                        if (actionButton4 != null) {
                            actionButton4.setVisibility(View.GONE);
                        }
                        hideTopHint();
                    }
                }
            }

        } else {
            if (ChatRoomSeatManager.getInstance().getInQueue()) {

                if (applySeatButton != null) {
                    applySeatButton.setVisibility(View.GONE);
                }

                if (applySeatButtonAlt != null) {
                    applySeatButtonAlt.setVisibility(View.GONE);
                }

                if (bossSeatButton1 != null) {
                    bossSeatButton1.setVisibility(View.GONE);
                }
                if (bossSeatButton != null) {
                    bossSeatButton.setVisibility(View.GONE);
                }

                // In the queue, the queue buttons appear only while the room is not locked. The
                // apply and boss buttons are always hidden.
                if (actionButton5 != null && isRoomNotLocked()) {
                    actionButton5.setVisibility(View.VISIBLE);
                }

                if (actionButton4 != null && isRoomNotLocked()) {
                    actionButton4.setVisibility(View.VISIBLE);
                }
            } else {
                if (applySeatButton != null) {
                    // Apply buttons are shown only when the user holds no seat and isSeatLocked()
                    // returns true.
                    if (ChatRoomSeatManager.getInstance().getHasSelfSeat() || !isSeatLocked()) {
                        applySeatButton.setVisibility(View.GONE);
                    } else {
                        applySeatButton.setVisibility(View.VISIBLE);
                    }
                }

                if (applySeatButtonAlt != null) {
                    if (ChatRoomSeatManager.getInstance().getHasSelfSeat() || !isSeatLocked()) {
                        applySeatButtonAlt.setVisibility(View.GONE);
                    } else {
                        applySeatButtonAlt.setVisibility(View.VISIBLE);
                    }
                }

                if (bossSeatButton1 != null) {
                    // Boss-seat buttons are considered only in room statuses 5, 15, 16, 3 and 20.
                    // Even then they appear only when the user has no seat and getHasTypeTwo() is
                    // true. bossSeatButton is touched only when bossSeatButton1 exists.
                    if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 15
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 16
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 3
                            && ChatRoomSeatManager.getInstance().getRoomStatus() != 20) {
                        bossSeatButton1.setVisibility(View.GONE);
                        if (bossSeatButton != null) {
                            bossSeatButton.setVisibility(View.GONE);
                        }
                    } else {
                        if (!ChatRoomSeatManager.getInstance().getHasSelfSeat() && ChatRoomSeatManager.getInstance().getHasTypeTwo()) {
                            bossSeatButton1.setVisibility(View.VISIBLE);
                            if (bossSeatButton != null) {
                                bossSeatButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bossSeatButton1.setVisibility(View.GONE);
                            if (bossSeatButton != null) {
                                bossSeatButton.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                if (actionButton5 != null) {
                    actionButton5.setVisibility(View.GONE);
                    if (actionButton4 != null) {
                        actionButton4.setVisibility(View.GONE);
                    }
                    if (!ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                        hideTopHint();
                    }
                }
            }
        }

        // A started PK always shows the apply-list buttons. Otherwise they show only in template 9
        // for seat types 15, 10 and 11.
        if (isPkStarted()) {
            updateApplyButtons(View.VISIBLE, 0);
        } else {
            if (applyListButton != null) {
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                    int type2 = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                    if (type2 == 15 || type2 == 10 || type2 == 11) {
                        applyListButton.setVisibility(View.VISIBLE);
                        if (actionButton3 != null) {
                            actionButton3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        applyListButton.setVisibility(View.GONE);
                        if (actionButton3 != null) {
                            actionButton3.setVisibility(View.GONE);
                        }
                    }
                } else {
                    applyListButton.setVisibility(View.GONE);
                    if (actionButton3 != null) {
                        actionButton3.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 刷新按钮样式
     */
    public void refreshButtons(boolean isFocused) {
        // The focused path dismisses the queue dialog and leaves the queue before the buttons are
        // recomputed.
        if (isFocused) {
            if (applySeatQueueDialog != null) {
                applySeatQueueDialog.dismissAllowingStateLoss();
            }
            ChatRoomSeatManager.getInstance().setInQueue(false, null);
            setMicButtonsVisible(View.GONE, true);
            if (ChatRoomSeatManager.getInstance().getMicAllowed() || ChatRoomSeatManager.getInstance().isOwner()) {
                setApplySeatButtons(View.GONE, true);
            } else {
                if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
                    setApplySeatButtons(View.VISIBLE, true);
                } else {
                    setApplySeatButtons(View.VISIBLE, true);
                }

            }
            if (ChatRoomSeatManager.getInstance().isOwner() || ChatRoomSeatManager.getInstance().isManager(UserSession.getHxUserId())) {
                updateMicListButtons(View.GONE, 0);
                hideTopHint();
            } else {

                Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());

                if (ChatRoomSeatManager.getInstance().getGameState() != 0 && (seat == null || ChatRoomSeatManager.getInstance().getGameState() != seat.getType())) {
                    refreshSeatButtons();
                } else {
                    updateMicListButtons(View.GONE, 0);
                    hideTopHint();
                }
            }
        } else {
            int count;
            if (ChatRoomSeatManager.getInstance().getInQueue()) {
                setMicButtonsVisible(View.GONE, false);
                if (isRoomNotLocked()) {
                    MeInQueueNumber number = ChatRoomSeatManager.getInstance().getQueueNumber();
                    // Room status 19 shows the queue size, other statuses show the user's own
                    // position. A missing queue number shows 0.
                    if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19
                            ) {
                        count = number != null ? number.getCount() : 0;
                        updateMicListButtons(View.VISIBLE, count);
                    } else {
                        updateMicListButtons(View.VISIBLE, number != null ? number.getNumber() : 0);
                    }
                }
                setApplySeatButtons(View.GONE, false);
            } else {
                setMicButtonsVisible(View.GONE, false);
                // Outside statuses 5, 15, 16, 3 and 20, the second argument follows whether the
                // user already holds a seat. Within them, a user with no seat in a room that has a
                // type-two seat gets false.
                if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 15
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 16
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 3
                        && ChatRoomSeatManager.getInstance().getRoomStatus() != 20) {
                    setApplySeatButtons(View.VISIBLE, ChatRoomSeatManager.getInstance().getHasSelfSeat());
                } else {
                    if (!ChatRoomSeatManager.getInstance().getHasSelfSeat() && ChatRoomSeatManager.getInstance().getHasTypeTwo()) {
                        setApplySeatButtons(View.VISIBLE, false);
                    } else {
                        setApplySeatButtons(View.VISIBLE, ChatRoomSeatManager.getInstance().getHasSelfSeat());
                    }
                }
                updateMicListButtons(View.GONE, 0);
                if (!ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                    hideTopHint();
                }
            }

            // The game red point is refreshed only on the unfocused path.
            if (bottomToolsView != null) {
                bottomToolsView.refreshGameRedPoint();
            }
        }

        if (isPkStarted()) {
            // The count stored in the button tag is reused. A missing tag, or a tag that is not an
            // Integer, falls back to 0.
            if (applyListButton != null && applyListButton.getTag() != null) {
                try {
                    updateApplyButtons(View.VISIBLE, (int) applyListButton.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                    updateApplyButtons(View.VISIBLE, 0);
                }
            } else {
                updateApplyButtons(View.VISIBLE, 0);
            }
        } else {
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                int type2 = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                if (type2 == 15 || type2 == 10 || type2 == 11) {
                    updateApplyButtons(View.VISIBLE, 0);
                } else {
                    updateApplyButtons(View.GONE, 0);
                }
            } else {
                updateApplyButtons(View.GONE, 0);
            }
        }
    }

    // Static entry points for callers that hold a fragment reference.
    public static void callJoinRoom(ChatRoomFragment fragment, boolean isSeatOpen) {
        fragment.joinRoom(isSeatOpen);
    }

    public static void callHandleToggle(ChatRoomFragment fragment, boolean enabled) {
        fragment.handleToggle(enabled);
    }

    @Override
    public void onRoomError(String error) {
        // State is reset before the toast. An empty error message skips the toast but still closes
        // the room.
        resetRoomState2();
        if (!StringUtils.isEmptyOrNullStr(error)) {
            ToastUtils.makeToast(getContext(), error, -1).show();
        }
        showCannotInFragment();
        finish();
    }

    @Override
    public void onRoomDataChanged() {
        if (seatAdapter != null) {
            // While adapterReady is false, the seat refresh is postponed by
            // KEY_SEAT_ADAPTER_KEEP_TIME (500 ms). The flag is set back to true only inside that
            // delayed task. The seat and user checks below still run at once.
            if (adapterReady) {
                seatAdapter.notifyDataChanged();
            } else {
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapterReady = true;
                        if (seatAdapter != null) {
                            seatAdapter.notifyDataChanged();
                        }
                    }
                }, KEY_SEAT_ADAPTER_KEEP_TIME);
            }
            resetUserIfLeftSeat();
            refreshSeats();
        }
        // By Java precedence this reads (role 7 and "modetype" set) or template 20. In either case
        // the mic state of every cached seat is re-emitted: type 0 when the guest's sound is off,
        // 1 otherwise.
        if (ChatRoomSeatManager.getInstance().getRole2() == 7 && MmkvHelper.getBooleanOrDefault("modetype", false) || ChatRoomSeatManager.getInstance().getTemplate2() == 20) {

            for (Seat seat : ChatRoomSeatManager.getInstance().getSeatCache()) {
                Boolean isOpen = ChatRoomSeatManager.getInstance().isUserSoundOff(seat.getGuest() + "");
                Map<String, Object> mapN = new HashMap<>();
                mapN.clear();
                mapN.put("userId", seat.getGuest() + "");
                mapN.put("type", isOpen ? 0 : 1);
                emitEvent("emitterUserMicChange", mapN);

            }
        }
    }

    public final void handleLinkUrl(String url) {

        // Empty or null URLs are ignored. Nothing happens when no gift module is registered.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();

        if (giftModule != null) {

            // A tab-select link hides the game dialog before the gift module handles it.
            if (url != null && url.contains("exampleapp://selectTabIndex")) {
                hideGameDialog();
            }

            // If the gift module cannot handle the URL, the game dialog is hidden and the URL is
            // removed from the module.
            if (!giftModule.requestGift(getContext(), url, null)) {
                hideGameDialog();
                giftModule.removeGift(url);
            }
        }
    }

    public void refreshRoom(boolean isSeatOpen) {
        // Before any room info exists, the mic is allowed and the join is made with the seat
        // closed, whatever isSeatOpen says.
        if (getChatRoomInfo() == null) {
            ChatRoomSeatManager.getInstance().setMicAllowed(true);
            joinRoom(false);
        } else {
            joinRoom(isSeatOpen);
        }
    }

    public void closeMenuAndOpen(String uid) {
        // Same sequence as dismissDialogThen: close the super menu, then open the target.
        if (superBottomMenu != null) {
            superBottomMenu.dismissAllowingStateLoss();
        }
        openTarget(uid);
    }

    public static void callHandleRoomAction(ChatRoomFragment fragment, RoomEvent event) {
        fragment.handleRoomAction(event);
    }

    public final void showCritAnimation(ChatRoomCritNotify critBean) {
        // Crits sent by the current user are ignored here.
        if (UserSession.getHxUserId().equals(critBean.getsUserId())) return;
        Seat seat = ChatRoomSeatManager.getInstance().getSeatsByGuest().get(critBean.getsUserId());
        int crit = critBean.getMultiple();
        if (seat != null) {
            if (avatarImage != null) {
                avatarImage.setVisibility(View.VISIBLE);
            }
            int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
            if (index >= 0) {
                ImageView avatarImageView = seatAdapter.findView(index).getAvatar();
                int[] location = new int[2];
                avatarImageView.getLocationOnScreen(location);
                // Centers a 104 dp wide overlay horizontally over the seat avatar and lifts it by
                // 20 dp (half of 40). For example, an avatar at x=100 px, 150 px wide, at density
                // 2 (208 px) gives x = 100 + (150-208)/2 = 71. Integer division truncates.
                int x = location[0] + (avatarImageView.getWidth() - DensityUtil.dip2px(104)) / 2;
                int y = location[1] - DensityUtil.dip2px(40) / 2;
                if (avatarImage != null) {
                    avatarImage.setX(x);
                    avatarImage.setY(y);
                }
                // The crit image name is built from the multiplier, so a multiple of 10 requests
                // "10_b.webp" under the gift asset base URL.
                String iconurl = AppConfig.getGiftAssetBaseUrl() + crit + "_b.webp";
                if (!StringUtils.isEmpty(iconurl)) {
                    ImageRequest imageRequest = ImageManager.loadUrl(iconurl).build();
                    imageRequest.setPlaceholder(1);
                    imageRequest.load().into(avatarImage, new DrawableCallback() {
                        @Override
                        public void onLoadFailed(String iconUrl) {
                            super.onLoadFailed(iconUrl);
                        }

                        @Override
                        public void onPlaceholder(Drawable placeHolderDrawable) {
                            super.onPlaceholder(placeHolderDrawable);
                            if (avatarImage != null) {
                                avatarImage.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }
    }

}
