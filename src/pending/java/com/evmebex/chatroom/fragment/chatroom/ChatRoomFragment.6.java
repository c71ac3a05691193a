package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.pk.PKSnapshot;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.widgets.BadgeView;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import com.valrodex.android.game.pk.ting.ChatRoomPkProgress;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.mvp.ChatRoomPresenter;
import app.module.chatroom.mvp.ChatRoomView;
import app.module.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.module.chatroom.gift.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.api2.ChatRoomModel;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.gift.combine.GiftBoardManager;
import app.module.common.gift.board.GiftCacheManager;
import app.syvedor.callback.PendantActionListener;
import app.syvedor.callback.ReceiveListener;
import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.social.control.ModuleHolder;
import analytics.SensorsTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊唠页面
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomPresenterView.ChatRoomView,
        ChatRoomPresenterView.ChatRoomSeatListener,
        ChatRoomView, EmojiPanel.OnEmojiItemClickListener
        , GiftManager.GiftShowListener, ChatRoomControls,
        SubscribedItemOnClick, BalanceListener, GiftManager.GiftComboListener, GiftManager.GiftBannerListener,
        ChatRoomOwnerListener, RocketGiftListener, ToggleListener, GiftEventListener, ItemClickListener {


    public BannerCritView bannerCritView;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public long lastActionTime;

    public CircleProgressbar progressBar;

    public ChatRoomCannotInFragment cannotInFragment;

    public boolean enabledFlag;
    public ChatRoomPkStart pkStartView;
    public ChatRoomPkProgress pkProgress;
    public ChatRoomPk pkRoom;

    public boolean autoComboOff = false;

    public BadgeView giftBadge;
    public BadgeView secondGiftBadge;
    public BadgeView thirdGiftBadge;
    public ImageButton thirdGiftButton;
    public long roomId;
    public ImageButton secondGiftButton;
    public ImageView imageView;
    public BalanceEntity balanceEntity;
    public boolean firstTip;
    public CommonDialog commonDialog;
    public ImageButton giftButton;
    public BigExpressionV2Dialog bigExpressionDialog;
    public Seat mySeat;
    public BottomGameCommonlyDialog gameCommonlyDialog;
    public ChatRoomUserEntity chatRoomUser;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public String extraInfo;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public TextView textView;
    public RoomHeadlineLayout headlineLayout;
    public boolean applySeatPending;
    public int count = 0;
    public boolean extraFlag = false;
    public ConcurrentHashMap<Long, Long> timestampMap = new ConcurrentHashMap<>();
    public List<GiftEntity> giftList = null;

    /**
     * Resets giftList to a new empty list before subscribing. Each snapshot either starts PK and
     * rebuilds the gift board from its gifts, or stops PK and restores the normal board. onError
     * and onComplete are empty, so a failed stream leaves the current PK state as it is.
     */
    public final void observePkSnapshot() {
        giftList = new ArrayList<>();
        ChatRoomModel.getInstance().getPkSnapshot(this, roomId, new Observer<PKSnapshot>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final PKSnapshot snapshot) {
                if (pkRoom != null && snapshot != null) {
                    pkRoom.setVisibility(View.VISIBLE);
                    pkRoom.pkRoomStart(snapshot);//开启pk
                    // The list is rebuilt inside the RxUtils.io task, after pkRoom has already
                    // been made visible and started.
                    RxUtils.io(null, new RxUtils.RxSimpleTask() {
                        @Override
                        @Nullable
                        public Object doSth(Object... args) {
                            // The stop branch may have set the field to null, so a fresh list is
                            // created before it is cleared and refilled.
                            if (ChatRoomFragment.getGiftList(ChatRoomFragment.this) == null) {
                                ChatRoomFragment.setGiftEntities(ChatRoomFragment.this, new ArrayList<>());
                            }
                            // Cleared first so gifts from an earlier snapshot never pile up: two
                            // snapshots with the same three gifts still give three entries.
                            ChatRoomFragment.getGiftList(ChatRoomFragment.this).clear();
                            List<PKSnapshot.PKGiftBean> giftList = snapshot.getGiftList();
                            if (giftList != null && giftList.size() > 0) {
                                for (PKSnapshot.PKGiftBean bean : giftList) {
                                    GiftEntity entity = new GiftEntity();
                                    entity.setGid(bean.getGid());
                                    entity.setName(bean.getName());
                                    entity.setGou_liang(bean.getGouLiang());
                                    // The text form is the plain number, so a gouLiang of 520
                                    // becomes "520".
                                    entity.setGl_text_2(bean.getGouLiang() + "");
                                    entity.setSl_https(bean.getSl_https());
                                    entity.setPrice_type(bean.getPriceType());
                                    entity.setPk(true);
                                    entity.setActionList(bean.getActions());
                                    entity.setExtList(bean.getExt());
                                    ChatRoomFragment.getGiftList(ChatRoomFragment.this).add(entity);
                                }
                                GiftBoardManager.getInstance().setGifts(ChatRoomFragment.getGiftList(ChatRoomFragment.this));
                            } else {
                                // An empty or missing gift list passes null, the same as stopping
                                // PK, but the PK room stays visible and running.
                                GiftBoardManager.getInstance().setGifts(null);
                            }
                            return super.doSth(args);
                        }
                    });
                } else if (pkRoom != null) {
                    pkRoom.pkRoomStop();
                    if (ChatRoomFragment.getGiftList(ChatRoomFragment.this) != null) {
                        // The list is cleared before the field is dropped, so any other holder of
                        // the same list also sees it empty.
                        ChatRoomFragment.getGiftList(ChatRoomFragment.this).clear();
                        ChatRoomFragment.setGiftEntities(ChatRoomFragment.this, (List) null);
                    }
                    GiftBoardManager.getInstance().setGifts(null);//还原状态
                    pkRoom.setVisibility(View.GONE);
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

    /**
     * Only a ChatRoomActivity host is finished, and any other host stays open. In debug builds the
     * main thread's stack is logged whichever thread calls this, and whether or not anything was
     * finished.
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            activity.finish();
        }
        if (AppUtils.isDebugable()) {
            Thread main = Looper.getMainLooper().getThread();
            StackTraceElement[] stackTraceElements = main.getStackTrace();
            StringBuilder traceBuilder = new StringBuilder();
            // The Exception is only a carrier for the stack trace and is never thrown.
            Exception exception = new Exception();
            exception.setStackTrace(stackTraceElements);
            for (StackTraceElement stackTraceElement : exception.getStackTrace()) {
                traceBuilder.append(stackTraceElement.toString()).append("\r\n");
            }
            LogUtils.i(ChatRoomFragment.class.getSimpleName(), traceBuilder.toString());
            FileLogUtils.add("APP", traceBuilder.toString());
        }
    }

    @Override
    public void focusonOnClick(boolean b) {
        // The flag is passed straight to setMicMuted, so true mutes.
        setMicMuted(b);
    }


    public final void handleOrderClick() {
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            // Status 3 counts as a dispatch room here, though handleUpSeatClick only checks 5, 15
            // and 16.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 5
                    || ChatRoomSeatManager.getInstance().getRoomStatus() == 15
                    || ChatRoomSeatManager.getInstance().getRoomStatus() == 16
                    || ChatRoomSeatManager.getInstance().getRoomStatus() == 3) {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("DispatchDiandan");
                exposureTracker.addProperty("presenterID", ChatRoomSeatManager.getInstance().getFirstUserId());
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("room_id", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            } else {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("ClickUp");
                exposureTracker.addProperty("roomoperation", "下单按钮");
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            }
        }

        // The status checks below run even when room info is null. Only the tracking above is
        // skipped then.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 7) {
            requestAudioThenReset();
        } else {
            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                // In game-template rooms a click within 3 of lastActionTime, as measured by
                // DateUtil.differTime, is rejected. lastActionTime only moves when a click is
                // accepted, so rejected clicks do not extend the wait.
                if (DateUtil.differTime(lastActionTime) <= 3) {
                    ToastUtil.s(ResUtil.getString(R.string.chat_room_up_seat_error));
                    return;
                } else {
                    // Stored as server time from TimeManager, not device time.
                    lastActionTime = TimeManager.getInstance().getServiceTime();
                }
            }
            // With no presenter the click does nothing beyond tracking, and applySeatPending and
            // mySeat stay unchanged.
            if (getPresenter() != null) {
                applySeatPending = true;
                mySeat = null;
                getPresenter().closeRoom(roomId);
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room;
    }


    public void requestAudioThenReset() {
        // A fast repeat click is dropped. A denied permission leaves the room untouched, and only
        // a grant leads to the reset.
        if (!DoubleClickCheck.isFastDoubleClick()) {
            // The dialog is anchored to the top activity, not to this fragment's host.
            PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean granted) {
                    if (granted) {
                        ChatRoomFragment.resetRoom(ChatRoomFragment.this);
                    }
                }
            });
        }
    }

    public boolean hasFirstTip() {
        return firstTip;
    }

    public void loadGiftBoard() {
        String roomStatus = "" + ChatRoomSeatManager.getInstance().getRoomStatus();
        // Statuses 12, 1031, 201 and 202 use gift type "102" only in custom mode. Otherwise the
        // status is sent as text, so status 12 outside custom mode gives "12".
        String giftType = (ChatRoomSeatManager.getInstance().getRoomStatus() == 12
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 1031
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 201
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 202)
                && ChatRoomSeatManager.getInstance().isCustomMode() ? "102" : roomStatus;
        GiftBoardManager.getInstance().checkRedDot(getContext(), giftType, "" + roomId, new GiftBoardManager.RedDotCallback() {
            @Override
            public void hideRedDot() {
                // Badge changes are posted through UIHandler.run rather than made directly in the
                // callback.
                UIHandler.run(() -> {
                    BadgeView badge = ChatRoomFragment.this.giftBadge;
                    if (badge != null) {
                        badge.hidden();
                        // Nulled after hiding so later calls skip it. This callback only clears
                        // the first badge, and the second and third keep showing.
                        ChatRoomFragment.this.giftBadge = null;
                    }
                });
            }

            @Override
            public void showRedDot() {
                UIHandler.run(() -> {
                    ChatRoomFragment fragment = ChatRoomFragment.this;
                    // Without a main gift button, a show request hides all three badges instead of
                    // showing any.
                    if (fragment.giftButton != null) {
                        fragment.giftBadge = new BadgeView(fragment.getActivity());
                        fragment.giftBadge.setTargetView(fragment.giftButton);
                        fragment.giftBadge.showRightTopDot();
                        // Second and third badges are only added when their buttons exist and the
                        // main gift button is present.
                        if (fragment.secondGiftButton != null) {
                            fragment.secondGiftBadge = new BadgeView(fragment.getActivity());
                            fragment.secondGiftBadge.setTargetView(fragment.secondGiftButton);
                            fragment.secondGiftBadge.showRightTopDot();
                        }
                        if (fragment.thirdGiftButton != null) {
                            fragment.thirdGiftBadge = new BadgeView(fragment.getActivity());
                            fragment.thirdGiftBadge.setTargetView(fragment.thirdGiftButton);
                            fragment.thirdGiftBadge.showRightTopDot();
                        }
                    } else {
                        BadgeView badge = fragment.giftBadge;
                        if (badge != null) {
                            badge.hidden();
                            fragment.giftBadge = null;
                        }
                        BadgeView secondBadge = fragment.secondGiftBadge;
                        if (secondBadge != null) {
                            secondBadge.hidden();
                            fragment.secondGiftBadge = null;
                        }
                        BadgeView thirdBadge = fragment.thirdGiftBadge;
                        if (thirdBadge != null) {
                            thirdBadge.hidden();
                            fragment.thirdGiftBadge = null;
                        }
                    }
                });
            }
        });
        GiftCacheManager.getInstance().init(getContext());
        GiftBoardManager.getInstance().loadGifts(getContext(), "" + roomId, null);
    }

    public final void handleUpSeatClick() {
        // The seat request goes out first and regardless of whether room info exists for tracking.
        applySeat();
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            // Every status except 5, 15 and 16 logs a plain up-seat click. Those three log a
            // dispatch event keyed by the first user's id instead.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5
                    && ChatRoomSeatManager.getInstance().getRoomStatus() != 15
                    && ChatRoomSeatManager.getInstance().getRoomStatus() != 16) {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("ClickUp");
                exposureTracker.addProperty("roomoperation", "上麦按钮");
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            } else {
                SensorsTracker exposureTracker = new SensorsTracker();
                exposureTracker.setEventName("DispatchShiying");
                exposureTracker.addProperty("presenterID", ChatRoomSeatManager.getInstance().getFirstUserId());
                exposureTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                exposureTracker.addProperty("room_id", getChatRoomInfo().getRoom().getId());
                exposureTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                exposureTracker.track();
            }
        }
    }

    /**
     * In custom mode, the custom-mode switch alone decides. Otherwise mode 2 blocks. Forced mode
     * blocks in either case.
     */
    public boolean isSeatActionBlocked() {
        return (ChatRoomSeatManager.getInstance().isCustomMode()
                ? ChatRoomSeatManager.getInstance().isCustomModeOn()
                : ChatRoomSeatManager.getInstance().getMode() == 2)
                || ChatRoomSeatManager.getInstance().isForcedMode();
    }


    public final void registerListeners() {
        clearRoomListeners();

        PrepareRedPacketManager.getInstance().setListener(new PendantActionListener() {
            @Override
            public void onStart() {
                ChatRoomFragment.this.refreshPresenter();
            }

            @Override
            public void onStop() {
                // Shows a balance of 0 when no balance has been loaded yet.
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(), balanceEntity == null ? 0L : balanceEntity.getGou_liang_num(), 0L, 2, "红包");
            }
        });
        RedPacketManager.getInstance().setReceiveListener((ReceiveListener) res -> {
            // A null result is ignored.
            if (res == null) {
                return;
            }
            // Only codes 1 and 2 open the panel, and the code is passed on to it. Position and
            // selection are reset first so the panel opens at position 0 with no gift preselected.
            if (res.getCode() == 1 || res.getCode() == 2) {
                GiftBoardManager.getInstance().setPosition(0);
                GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
                showGiftPanel(ChatRoomSeatManager.getInstance().getUsers(""), res.getCode(), 0L, "红包");
            }
        });
    }
}
