package com.evmebex.chatroom.fragment.chatroom;

import android.content.BroadcastReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.events.EventFileDowloadMessage;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.fragment.SendRedPacketDialogFragment;
import com.evmebex.android.redpacket.view.RedPacketRainShow;
import com.evmebex.android.redpacket.view.v2.RedPacketNewPendantView;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.base.SyncResult;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.Notice;
import com.evmebex.chatroom.epf.view.JCDHView;
import com.evmebex.chatroom.epf.view.JCTXView2;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.evmebex.chatroom.view.FriendRelationTipsWindow;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;
import com.evmebex.chatroom.widgets.gift.GiftAllRocketView;
import com.evmebex.chatroom.widgets.gift.GiftAllSeatView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.vip.view.DanmuView;
import com.evmebex.webview.views.PendantsWebView;
import com.evmebex.widgets.BadgeView;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.config.UserSession;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ChatRoomView;
import app.game.undercover.UnderCoverManager;
import app.chatroom.balance.BalanceListener;
import app.chatroom.RankingCache;
import app.chatroom.ChatRoomBannerQueue;
import app.chatroom.AppointmentDealQueue;
import app.chatroom.ChatRoomExtParams;
import app.chatroom.RoomAudioManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.cache.MmkvHelper;
import app.gift.combine.GiftBoardManager;
import app.gift.combine.GiftComboManager;
import app.gift.state.GiftStateManager;
import app.core.module.redpacket.manager.RedPacketPendantManager;
import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;
import app.chatroom.tip.ChatRoomTipManager;
import analytics.SensorsTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.ChatRoomView,
        ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public long roomId;
    public ChatRoomEntity chatRoomEntity;
    public ChatRoomUserEntity userEntity;
    public String roomTitle;
    public TextView roomIdText;
    public boolean applySeatPending;//上麦标识
    public View emptyView;
    public ValentineView valentineView;
    public ImageButton imageButton;
    public TextView titleView;

    public SwitchGameModeLoadingDialog switchGameModeDialog;
    public int logTapCount;
    public CircleProgressbar progressBar;

    /*座位*/
    public SeatLayout seatAdapter;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public FlipperGiftView flipperGiftView;

    /*聊天消息*/
    public ChatRoomMsgListAdapter2 msgListAdapter;

    /*红包 */
    public SendRedPacketDialogFragment sendRedPacketDialog;
    public RedPacketRainShow redPacketRainView;
    public RedPacketNewPendantView redPacketPendantView;
    public PokerGameOverDialogFragment pokerGameOverDialog;

    /*gift & balance*/
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public GiftBufView buf2Layout;
    public GiftBufView buf1Layout;
    public BarrierBufView barrierBufView;
    public GiftAllSeatView giftSeatView;
    public GiftAllRocketView giftRocketView;
    public BadgeView badgeView;

    public DanmuView danmuView;


    public JCTXView2 jctxView;
    public JCDHView jcdhView;

    /*
     游戏中心 相关
     */
    public GamePlayView gamePlayView;

    public ParticleView particleView;

    public boolean autoComboOff = false;
    public RoomHeadlineLayout headlineLayout;
    public PendantsWebView pendantWebView2;
    public long lastActionTime;
    public GiftBufView giftBufView;
    public ApngImageView apngImageView;
    public MP4View mp4View;
    public ImageView vipCardImage;
    public int mode = 0;

    public boolean isEnterLocked = false;
    public boolean autoScrollEnabled = true;
    public String pendingMsg = "";
    public RedPacketAndSyveDorDialogFragment raffleDialog = null;
    public ChatRoomRollingView rollingView;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public WeakReference<GiftCombineFragment> giftCombineRef = null;
    public BalanceEntity balanceEntity;
    public GiftViewDialog giftViewDialog = null;
    public GiftDoubleClickDialog giftDoubleClickDialog = null;
    public String pendantUrl = "";
    public RxTimer rxTimer = null;
    public Button actionButton4;
    public AtManager atManager;
    public DrawerLayout drawerLayout;
    public CommonDarkListDialog darkListDialog;
    public boolean enabledFlag;
    public CommonDialog commonDialog;
    public CommonDialog commonDialog2 = null;
    public DearGiftDialogView dearGiftView = null;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ViewGroup.LayoutParams layoutParams;
    public BigExpressionV2Dialog bigExpressionDialog;
    public SyncResult.ToastGift toastGift;
    public BroadcastReceiver actionReceiver2;

    /**
     * Wires click, long-click and relation-icon handlers onto the seat layout. Does nothing if the
     * layout is not yet created or has been released by destory().
     */
    public void setSeatListeners() {


        if (seatAdapter == null) return;

        // Seat data is refreshed only when switching seats is allowed; the listeners below are
        // attached either way.
        boolean b = isSeatSwitchAllowed();
        if (b)
            seatAdapter.notifyDataChanged();

        seatAdapter.addOnClickListener4AllSeat(R.id.iv_seat_relation);
        seatAdapter.setOnItemChildViewClickListener((view, position, seat) -> {
            // A negative position or a seat without relation data shows no tip window.
            if (position >= 0 && seat != null && seat.getRelation() != null) {
                new FriendRelationTipsWindow(getContext()).showRelation(view, seat.getRelation());
            }
        });
        // The return value tells the layout whether the long press was consumed.
        seatAdapter.setOnItemLongClickListener((view, position, seat) -> {

            String userId = null;
            String userName = null;
            if (seat != null && seat.getUser() != null) {
                ChatRoomUserEntity user1 = seat.getUser();
                // A seated user is mentionable only if they have no nobility info or their
                // nobility is visible in the room; otherwise no mention is inserted.
                if (user1.getNobilityInfo() == null || user1.getNobilityInfo().isRoomVisible()) {
                    userId = user1.getId();
                    userName = user1.getNickName();
                }
            }
            if (atManager != null && !StringUtils.isEmpty(userId) && !StringUtils.isEmpty(userName)) {
                // Long-pressing your own seat returns false, leaving the press unconsumed. Every
                // other case returns true, even when nothing was inserted.
                if (UserSession.isCurrentUser(userId)) {
                    return false;
                }
                atManager.insertMention(userId, userName);
            }
            return true;
        });
        seatAdapter.setOnItemClickListener((view, position, seat) -> onSeatClicked(view, position, seat));
    }


    /**
     * Mic button: a seated user gets the seat settings for their own seat; anyone else either goes
     * through the permission path or sends a seat request, depending on room status.
     */
    public final void onMicButtonClick() {
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            BundleData bundle = new BundleData();
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            // If the seat lookup by the current user's id fails, no settings are opened, but the
            // operation is still reported.
            if (seat != null) {
                bundle.put("seat", seat);
                onSeatSettingAction(bundle);
            }
            reportRoomOperation("下麦");
        } else {
            // Statuses 5, 15, 16, 3 and 19 take the permission path. All other statuses, 14
            // included, go to handleSeatRequest().
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 5 ||
                    ChatRoomSeatManager.getInstance().getRoomStatus() == 15 ||
                    ChatRoomSeatManager.getInstance().getRoomStatus() == 16 || ChatRoomSeatManager.getInstance().getRoomStatus() == 3 || ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
                onSeatPermissionAction();
            } else {
                handleSeatRequest();
            }

            // Status is read again after the action has run. The report label depends only on it:
            // 14 reports "粉丝", 3 "点单", 19 "参加", anything else "上麦".
            int status = ChatRoomSeatManager.getInstance().getRoomStatus();
            String operationName = status == 14 ? "粉丝" : status == 3 ? "点单" : status == 19 ? "参加" : "上麦";
            reportRoomOperation(operationName);
        }
    }


    /**
     * 上麦
     */
    public void requestSeat() {
        // The permission dialog is anchored on the top activity, not on this fragment's host.
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGrant) {
                if (isGrant) {
                    // Requests within 3000 ms of the seat manager's timestamp are dropped. The
                    // toast shows only when the user already holds a seat; otherwise the drop is
                    // silent.
                    if (DateUtil.getCurrentTimeMillis() - ChatRoomSeatManager.getInstance().getTimestamp() < 3000) {
                        if (ChatRoomSeatManager.getInstance().hasSelfSeat())
                            ToastUtil.showShort(R.string.chat_room_error_change_seat_later);
                        return;
                    }

                    if (!isDearGiftAllowed())
                        return;

                    ChatRoomPlayManager.getInstance().markTemplateShownToday("applySeat");

                    // The pending flag is raised only when a presenter exists, so it is never left
                    // set without a heartbeat being sent.
                    if (getPresenter() != null) {
                        applySeatPending = true;//上麦标识
                        getPresenter().sendHeartbeat(roomId);
                    }
                }
            }
        });
    }


    public void onRoomNoticeClick() {
        showRoomNotice();
    }


    /**
     * Boss countdown only applies in room statuses 5, 15, 16 and 20; every other status returns at
     * once.
     */
    public final void updateBossCountDown() {
        if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5 && ChatRoomSeatManager.getInstance().getRoomStatus() != 15 && ChatRoomSeatManager.getInstance().getRoomStatus() != 16 && ChatRoomSeatManager.getInstance().getRoomStatus() != 20)
            return;
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info == null)
            return;
        // The first entry is a two-element array: element 0 is the seat key (int), element 1 is
        // the Seat.
        Object[] firstBoss = ChatRoomSeatManager.getInstance().getFirstEntry();
        if (firstBoss != null) {
            int key = (int) firstBoss[0];
            Seat seat = (Seat) firstBoss[1];
            if (seatAdapter == null) return;
            SeatView seatView = seatAdapter.findView(key);
            if (seatView != null) {
                // An empty first seat resets its countdown. An occupied one starts it from the
                // elapsed time.
                if (seat == null || seat.isNoUser()) {
                    seatView.bossCountDownReset();
                } else {
                    long time = info.getBossTimePassed();
                    // Elapsed time is the current time minus the room's stored boss time. For
                    // example, 1000 and 940 give 60, in getCurrentTime() units.
                    long timePassed = DateUtil.getCurrentTime() - time;
                    seatView.bossCountDownStart(timePassed);
                }
            }
        }
    }

    public boolean isSeatLocked() {
        return ChatRoomSeatManager.getInstance().getHasTypeThree();
    }

    /**
     * 用于手动上传日志
     */
    public void uploadLogsAfterTaps() {

        // Only every fifth tap starts an upload. The counter returns to 0 right after, so the next
        // upload needs five more taps.
        if (++logTapCount >= 5) {
            if (roomIdText != null) {
                roomIdText.setText("日志上传中");
            }
            // The mic state is refreshed when the upload callback fires, whatever the result
            // string is.
            RoomAudioManager.getInstance().uploadLogs((String result) ->
                    refreshMicState(ChatRoomFragment.this));

            logTapCount = 0;
        }
    }

    /**
     * Tears down room state, listeners and views. Skips almost all of it while the dispatch-order
     * flag is set.
     */
    public void destory() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }

        // While the dispatch-order flag is set, the timer is cancelled and the flag is cleared 3 s
        // later. Nothing else is released, so a destory() call after that reset does the full
        // teardown.
        boolean b = MmkvHelper.getBooleanOrDefault("isEnterDispatchOrder", false);
        if (b) {
            UIHandler.get().postDelayed(() -> {
                MmkvHelper.putBoolean("isEnterDispatchOrder", false); //房间销毁后重置
            }, 3 * 1000);
        }

        if (b) { //派单标记存在时不销毁
            return;
        }

        // Receivers and presenter listeners are detached before any view below is released.
        ProcessBroadcastCenter.getInstance().unregisterReceiver(getContext(), actionReceiver2);
        actionReceiver2 = null;
        BroadcastCenter.getInstance().unregisterReceiver(commandReceiver);
        commandReceiver = null;
        ChatRoomPresenterView.getInstance().removeViewListener(this);
        ChatRoomPresenterView.getInstance().removeSeatListener(this);

        ChatRoomBannerQueue.getInstance().clearQueue();
        AppointmentDealQueue.getInstance().clearQueue();
        ChatRoomExtParams.getInstance().destroy();
        clearRoomListeners();

        if (sendRedPacketDialog != null) {
            sendRedPacketDialog.dismissAllowingStateLoss();
            sendRedPacketDialog = null;
        }
        if (giftCombineRef != null) {
            giftCombineRef.clear();
            giftCombineRef = null;
        }
        pendantUrl = "";
        pendingMsg = "";
        if (pendantWebView2 != null) {
            pendantWebView2.destroy();
            pendantWebView2 = null;
        }

        ChatRoomTipManager.getInstance().dismissAllTips();

        if (apngImageView != null) {
            apngImageView.destory();
            apngImageView = null;
        }
        if (mp4View != null) {
            mp4View.destory();
            mp4View = null;
        }

        // A null token removes every pending callback and message on this handler, not just one
        // kind.
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
        }
        if (giftBufView != null) {
            giftBufView.hiddenGiftBufView();
            giftBufView.setVisibility(View.GONE);
        }
        if (buf2Layout != null) {
            buf2Layout.hiddenGiftBufView();
            buf2Layout.setVisibility(View.GONE);
        }
        if (buf1Layout != null) {
            buf1Layout.hiddenGiftBufView();
            buf1Layout.setVisibility(View.GONE);
        }
        if (barrierBufView != null) {
            barrierBufView.hiddenBufView();
            barrierBufView.setVisibility(View.GONE);
        }
        RankingCache.getInstance().reset();
        GiftManager.getInstance().clearRocketListener();
        GiftStateManager.getInstance().reset();
        if (giftSeatView != null) {
            giftSeatView.destroy();
            giftSeatView = null;
        }
        if (giftRocketView != null) {
            giftRocketView.destroy();
            giftRocketView = null;
        }
        // GiftManager is released only together with an existing gift animation layout.
        if (giftAnimLayout != null) {
            giftAnimLayout.destory();
            giftAnimLayout = null;
            GiftManager.getInstance().release();
        }
        if (seatAdapter != null) {
            seatAdapter.destory();
            seatAdapter = null;
        }
        if (particleView != null) {
            particleView.onDestoryParticleView();
        }
        PrepareRedPacketManager.getInstance().reset();
        // The red packet pendant manager is reset only when the rain view existed.
        if (redPacketRainView != null) {
            redPacketRainView.destory();
            redPacketRainView = null;
            RedPacketPendantManager.getInstance().reset();
        }
        if (redPacketPendantView != null) {
            redPacketPendantView.destroy();
            redPacketPendantView = null;
        }
        PrepareRedPacketManager.getInstance().reset();
        if (jctxView != null) {
            jctxView.destory();
            jctxView = null;
        }
        if (jcdhView != null) {
            jcdhView.destory();
            jcdhView = null;
        }
        if (giftNumPopup != null) {
            if (giftNumPopup.isShowing()) {
                giftNumPopup.dismiss();
            }
            giftNumPopup = null;
        }
        // Messages are refreshed before the adapter reference is dropped.
        if (msgListAdapter != null) {
            msgListAdapter.refreshMessages();
            msgListAdapter = null;
        }
        if (danmuView != null) {
            danmuView.destroy();
        }

        closePushStrategy();

        if (rollingView != null) {
            rollingView.destory();
        }
        ChatRoomPlayManager.getInstance().reset();
        UnderCoverManager.getInstance().reset();
        clearBigEmojiState();
        GiftBoardManager.getInstance().setCallback(null);
        GiftBoardManager.getInstance().setPosition(0);
        GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
        GiftComboManager.getInstance().setBoardSource(null);
        if (raffleDialog != null) {
            raffleDialog.dismissAllowingStateLoss();
            raffleDialog = null;
        }
        // A big expression dialog that is not added keeps its reference and listener.
        if (bigExpressionDialog != null && bigExpressionDialog.isAdded()) {
            bigExpressionDialog.setListener(null);
            bigExpressionDialog.dismissAllowingStateLoss();
            bigExpressionDialog = null;
        }
        if (giftViewDialog != null) {
            giftViewDialog.destory();
            giftViewDialog = null;
        }
        // This dialog is stopped and dismissed, but its field is kept.
        if (giftDoubleClickDialog != null && giftDoubleClickDialog.isAdded()) {
            giftDoubleClickDialog.stopCountDown();
            giftDoubleClickDialog.dismissAllowingStateLoss();
        }

        if (valentineView != null) {
            valentineView.setVisibility(View.GONE);
            valentineView.hiddenValentineView();
        }
        if (gamePlayView != null) {
            gamePlayView.destroyGamePlayView();
        }

        // The dear-gift dialog is dismissed and cleared only while showing; otherwise the field
        // keeps its value.
        if (dearGiftView != null && dearGiftView.isShowing()) {
            dearGiftView.dismissAllowingStateLoss();
            dearGiftView = null;
        }

        if (flipperGiftView != null) {
            flipperGiftView.destroy();
            flipperGiftView.setVisibility(View.GONE);
        }

        // Posted last, after all views and managers have been released.
        EventBus.getDefault().post(new EventFileDowloadMessage(false));



    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void refreshRoomInfo() {
        // roomId is passed as a decimal string, so an unset id of 0 becomes "0".
        loadRoomInfo(roomId + "");
    }

    /**
     * Like updateBossCountDown(), but the first entry is read on a computation thread. On the
     * result this method only resets countdowns and never starts one.
     */
    public final void checkBossCountDown() {
        if (ChatRoomSeatManager.getInstance().getRoomStatus() != 5 && ChatRoomSeatManager.getInstance().getRoomStatus() != 15 && ChatRoomSeatManager.getInstance().getRoomStatus() != 16 && ChatRoomSeatManager.getInstance().getRoomStatus() != 20)
            return;

        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info == null) return;

        RxUtils.computation(this, new RxUtils.RxSimpleTask<List<Object>>() {
            @NonNull
            @Override
            public List<Object> doSth(Object... objects) {
                Object[] firstBoss = ChatRoomSeatManager.getInstance().getFirstEntry();
                // The array is wrapped as a list; when there is no entry an empty list is
                // returned, which onNext ignores.
                return firstBoss != null ? Arrays.asList(firstBoss) : getDefault();
            }

            @Override
            public List<Object> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<Object> firstBoss) {
                super.onNext(firstBoss);
                // Anything other than exactly [key, seat] is ignored.
                if (firstBoss != null && firstBoss.size() == 2) {
                    int key = (int) firstBoss.get(0);
                    Seat seat = (Seat) firstBoss.get(1);
                    // Checked again here, since the adapter may have been released while the
                    // lookup ran.
                    if (seatAdapter == null) return;
                    SeatView seatView = seatAdapter.findView(key);
                    if (seatView != null) {
                        if (seat == null || seat.isNoUser()) {
                            seatView.bossCountDownReset();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the room notice and records a "roomNotice" event. Does nothing if room info or its
     * room entity is missing.
     */
    public void showRoomNotice() {
        Notice notice;
        if (getChatRoomInfo() != null) {
            // Overwrites the cached room entity with the current one on every call.
            chatRoomEntity = getChatRoomInfo().getRoom();
            if (chatRoomEntity != null) {

                // A notice is built only when both title and content are non-empty; otherwise null
                // is passed on.
                if (!StringUtils.isEmptyOrNullStr(chatRoomEntity.getNoticeTitle()) &&
                        !StringUtils.isEmptyOrNullStr(chatRoomEntity.getNoticeContent())) {
                    notice = new Notice();
                    notice.setNoticeTitle(chatRoomEntity.getNoticeTitle());
                    notice.setNoticeContent(chatRoomEntity.getNoticeContent());
                } else {
                    notice = null;
                }

                int template = chatRoomEntity.getTemplate();
                // Game templates use the play manager, except templates 201 and 202. Those, like
                // non-game rooms, open the room details view.
                if (ChatRoomSeatManager.getInstance().isGameTemplate(template) && template != 202 && template != 201) {
                    ChatRoomPlayManager.getInstance().showNotice(this, notice, false);
                } else {
                    boolean isSeat = ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId());
                    // roomId and isSeat are embedded as JSON strings. For example, room 123 with
                    // the user seated gives "roomId":"123","isSeat":"true".
                    String url = "laoyuegou://floatRNView?result={\"routeName\":\"ROOM_DETAILS\",\"json\":{\"roomId\":\"" + roomId + "\",\"isSeat\":\"" + isSeat + "\"}}";
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.requestGiftWithListener(getContext(), url, "", null);
                    }

                }

                // Tracked in both branches, after the notice has been shown.
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("roomNotice");
                tracker.addProperty("chatroomID", String.valueOf(chatRoomEntity.getId()));
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomName", String.valueOf(chatRoomEntity.getTitle()));
                tracker.track();
            }
        }

    }

    @Override
    public void reset() {
        // The bottom panel is reset unconditionally. It is refreshed again only if audio
        // permission is granted.
        resetBottomPanl();
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGrant) {
                if (isGrant) {
                    refreshBottom(ChatRoomFragment.this);
                }
            }
        });


    }


    public void onSeatPermissionAction() {
        // Rapid repeated taps are dropped before any permission dialog is shown.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGrant) {
                if (isGrant) {
                    leaveRoom(ChatRoomFragment.this);
                }
            }
        });


    }


}
