package com.evmebex.chatroom.fragment.chatroom;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRankingBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.ChatRoomMoneyFirstChargeDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.entity.BottomMenuList;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.sud.SudGameGuideView;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.EmojiTypeButton;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.callbacks.ToggleListener;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RankingCache;
import app.chatroom.RoomAudioManager;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.chatroom.expression.BigExpressionManager;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.headline.HeadlineManager;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.launch.DialogHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.ChatRoomActionCallback;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.ui.GiftEventListener;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.config2.AppConfig;
import app.social.control.ModuleHolder;
import app.service.ServiceRegistry;
import app.emoji.EmojiPanel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.ChatRoomView, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener,
        GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public View bottomView;
    public View bottomPanel2;
    public Button bossSeatButton;
    public ImageButton actionButton;
    public TextView atMsgTipView;
    public EmojiTypeButton chickenEmojiButton;
    public ImageButton bigEmojiButton;
    public ChatRoomMoneyFirstChargeDialog firstChargeDialog;
    public boolean isRoomVisible = true;
    public ChatRoomPollingStrategy pushStrategy = null;
    public boolean hasSeatPending;
    public BalanceEntity balanceEntity;
    public Button subscribeButton;
    public TextView numText;
    public String pendingMsg = "";
    public FlipperGiftView flipperGiftView;
    public RxTimer rxTimer = null;
    public ChatRoomBottomToolsView bottomToolsView;
    public Map extraParams;
    public int pkState = 0;
    public String fromSource;
    public ApngImageView apngImageView;
    public ImageView imageView;
    public BadgeView badgeView;
    public ImageButton btnChat;
    public RoomHeadlineLayout headlineLayout;
    public BannerCritView bannerCritView;
    public BannerNobleView bannerNobleView;
    public GiftBufView giftBufView;
    public BarrierBufView barrierBufView;
    public GiftAllRoomNofityView giftNotifyView;
    public ValentineView valentineView;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public ImageButton bigEmojiButton1;
    public RelativeLayout giftLayout1;
    public ChatRoomUserEntity userEntity;
    public CircleProgressbar progressBar;
    public CommonDarkListDialog darkListDialog;
    public SwitchGameModeLoadingDialog switchGameModeDialog;
    public TopicEditDialog topicEditDialog;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public boolean hotRankPlaying;
    public TextView titleView;
    public ChatRoomEntity chatRoomEntity;
    public long roomId;
    public String roomTitle;
    public TextView hotRankText;
    public AtManager atManager;
    public boolean autoComboOff = false;
    public boolean giftAnimating = false;
    public int pendingCount = 0;
    /**
     * A concurrent queue lets entries be added from threads other than the main thread.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoQueue = new ConcurrentLinkedQueue<>();
    public boolean isEnterLocked = false;
    public boolean autoScrollEnabled = true;
    public boolean isPaused;

    public boolean isCannotIn;
    public ChatRoomCannotInFragment cannotInFragment;

    public FirstrechargeBean firstRechargeBean = null;

    public ChatRoomPkStart pkStartView;

    @Override
    public void onViewClick(View view) {
        // Every click hides the @-message tip and clears overlays before dispatch, even for clicks
        // that return early afterwards.
        if (atMsgTipView != null) {
            atMsgTipView.setVisibility(View.GONE);
        }
        clearOverlays();
        if (view.getId() == R.id.tvDebug) {                // DEBUG
            AppUtils.isDebugable();
        } else if (view.getId() == R.id.tvId) {           // 聊天室概要
            uploadLogsAfterTaps();
            onRoomNoticeClick();
        } else if (view.getId() == R.id.tvChat || view.getId() == R.id.tvChat1 || view.getId() == R.id.tvChat2) {        // 开启聊天面板
            openChat();
        } else if (view.getId() == R.id.ibToolMenu || view.getId() == R.id.ibToolMenu1) {   // 工具菜单
            openToolMenu();
        } else if (view.getId() == R.id.ibMic || view.getId() == R.id.ibMic1 || view.getId() == R.id.ibMic2) {        // 麦克风
            toggleMicCheck();
        } else if (view.getId() == R.id.ibCollapse) { // 收起
            hideGameDialog();
        } else if (view.getId() == R.id.ibClose) {                // 关闭
            if (DoubleClickCheck.isFastDoubleClick()) return;
            // Tracking needs a loaded room, but the exit or menu step below runs whether or not
            // the event was sent.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("clickMore");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }
            // With template2 equal to 12, the close button leaves the room directly. Every other
            // template opens the float menu.
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 12)
                ChatRoomPlayManager.getInstance().exitRoom(this);
            else
                showFloatMenu();
        } else if (view.getId() == R.id.ibShare) {// 分享
            openShare();
        } else if (view.getId() == R.id.ibGift || view.getId() == R.id.ibGift1 || view.getId() == R.id.ibGift2) {// 礼物
            openGiftPanel();
        } else if (view.getId() == R.id.ibFirst) {// 首充
            // Nothing happens unless the fragment is alive. A visible room gets the tip with the
            // current firstRechargeBean, which may still be null. Otherwise each tap builds a new
            // dialog and replaces the stored reference.
            if (!isAlived()) return;
            if (isRoomVisible) {
                showFirstRechargeTip(true, firstRechargeBean);
            } else {
                firstChargeDialog = new ChatRoomMoneyFirstChargeDialog();
                firstChargeDialog.setBalance(balanceEntity);
                firstChargeDialog.setListener(this);
                firstChargeDialog.show(getChildFragmentManager(), "firstChargeDialog");
            }
            //埋点
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("FirstChargeButton");
            tracker.addProperty("FirstChargeButton", "首充按钮");
            tracker.track();
        } else if (view.getId() == R.id.ibBigEmoji || view.getId() == R.id.ibBigEmoji1) {// 表情
            showBigEmojiPanel();
        } else if (view.getId() == R.id.btn_send) {// 发送
            // The bottom panel is reset before the message is sent.
            resetBottomPanel();
            onEditorSendAction();
        } else if (view.getId() == R.id.btnApplyList
                || view.getId() == R.id.btnApplyList1
                || view.getId() == R.id.btn_seat_order) {// 申请列表
            onStart2();
        } else if (view.getId() == R.id.btnApplySeat || view.getId() == R.id.btnApplySeat1) {// 麦下申请/申请上麦
            reset();
        } else if (view.getId() == R.id.btnApplyBossSeat || view.getId() == R.id.btnApplyBossSeat1) {// 申请老板位
            reset();
        } else if (view.getId() == R.id.btnApplySort || view.getId() == R.id.btnApplySort1) {// 麦序
            clearContent();
        } else if (view.getId() == R.id.tvTitle) {// 房间标题
            if (DoubleClickCheck.isFastDoubleClick()) return;
            // Title taps are ignored for template2 values 12, 100 and 101.
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 12
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 100
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 101
            ) return;
            if (!isAlived()) return;
            onRoomNoticeClick();
        } else if (view.getId() == R.id.tvNotice) {// 房间公告
            if (DoubleClickCheck.isFastDoubleClick()) return;
            if (!isAlived()) return;
            showRoomNotice();
        } else if (view.getId() == R.id.fullscreenRecyclerViewBackground) {// 键盘消失的事件
            // Tapping the list background dismisses the keyboard and restores scrolling.
            resetKeyBoardAndScroll();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Arguments are applied before super.onViewCreated and before any view set-up below, so
        // every later step in this method already sees the values they provide.
        initArguments(getArguments());
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // These are process-wide receivers, and the action strings must match the senders exactly.
        // "CHATROOM_PK_START" is also registered on the in-process center below, so it can arrive
        // on both channels.
        ProcessBroadcastCenter.getInstance()
                .registerReceiver(getContext(), getProcessReceiver(), "SERVICE_CREATED", "SERVICE_ON_START_COMMAND",
                        "SERVICE_ON_REBIND", "SHENG_WANG_CONNECTED", "SHENG_WANG_CONNECT_FAILED", "CHATROOM_PK_START",
                        "com.evmebex.chatroom.update.GiftLoaderManage",
                        "com.evmebex.android.pay.activity.gotoPrepaidActivity.suc", "ACTION_LUCKY_WISH_BALANCE");
        BroadcastCenter.getInstance()
                .registerReceiver(broadcastReceiver, "CHATROOM_PK_START", "CHATROOM_SET_SUCCESS", "ACTION_GAME_POKER_RESULT",
                        "CHATROOM_CANNER_SUCCESS", "floating_chatroom", "RNUserCard");
        // The visit is recorded only when room info is already loaded.
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            RoomVisitRecorder.record(getChatRoomInfo().getRoom().getId());
        }
        // The expression manager is initialised before preload is called.
        BigExpressionManager.getInstance().init();
        BigExpressionManager.getInstance().preload();
        initRoomState();
        initPanels();
        if (ChatRoomSeatManager.getInstance().shouldShowEnterToast()) {
            ToastUtil.showShort(R.string.a_1000207);
        }
        // The popup needs loaded room info, an available popup service and canShowRoomPopup. The
        // room id is passed as a string.
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null
                && ServiceRegistry.getInstance().getRoomPopupService() != null && canShowRoomPopup()) {
            ServiceRegistry.getInstance().getRoomPopupService()
                    .showPopup("1", ValueOf.toString(Long.valueOf(getChatRoomInfo().getRoom().getId())), getChildFragmentManager());
        }
        initHeaderViews();
        // With room access, a request is sent for this roomId. Without it, no request is made and
        // only the panel state changes.
        if (hasRoomAccess()) {
            getPresenter().blockUser(roomId);
        } else {
            setRoomPanelState(8, 0);
        }
        // The bottom panels are only ever made visible here. With no module entries they keep the
        // visibility they already had.
        if (ModuleHolder.getInstance().getEntryCount() > 0) {
            if (bottomView != null) {
                bottomView.setVisibility(View.VISIBLE);
            }
            if (bottomPanel2 != null) {
                bottomPanel2.setVisibility(View.VISIBLE);
            }
        }
        initFloatingViews();
    }

    /**
     * The field is nulled after stop, so repeated calls do nothing and stop runs at most once per
     * strategy.
     */
    public void closePushStrategy() {
        if (pushStrategy != null) {
            LogUtils.e("关闭聊天室推拉策略实现 ");
            pushStrategy.stop();
            pushStrategy = null;
        }
    }

    public void resetMicState() {
        setMicState(false);
    }

    /**
     * The cached entity is refreshed from room info when that exists. Otherwise the last cached
     * value is returned, which can be null.
     */
    public ChatRoomEntity getCurrentRoomEntity() {
        if (getChatRoomInfo() != null) {
            chatRoomEntity = getChatRoomInfo().getRoom();
        }
        return chatRoomEntity;
    }

    @Override
    public void clearContent() {
        if (DoubleClickCheck.isFastDoubleClick()) return;
        if (!isAlived()) return;
        reportRoomOperation("麦序");
        // A room status of 19 opens the taken dialog. Every other status opens the seat queue.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
            resetBottomPanel();
            AuctionTakenDialogFragment dialog = AuctionTakenDialogFragment.newInstance(chatRoomEntity.getId(), 0);
            dialog.show(getChildFragmentManager(), "takenDialog");
            dialog.setListener(new AuctionTakenDialogFragment.DismissListener() {
                @Override
                public void onDismiss() {
                    // dismissAllowingStateLoss does not throw if the fragment state has already
                    // been saved.
                    dialog.dismissAllowingStateLoss();
                    // The room state is refreshed only when the seat manager still holds room
                    // info.
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null)
                        refreshRoomState();
                }
            });
        } else {
            openApplySeatQueue();
        }
    }

    @Override
    public void showRankingText() {
        // A new ranking animation starts only when none is playing, so texts never overlap.
        if (!hotRankPlaying) {
            // The cache key is the IM user id and the room id joined by an underscore. For user
            // "u1" in room 42 the key is "u1_42".
            ChatRoomRankingBean bean = RankingCache.getInstance().takeRanking(UserSession.getHxUserId() + "_" + roomId);
            if (bean != null) {
                playHotRankAnimation(bean.getText());
            }
        }
    }

    public void tryCloseRoom() {
        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        // Closing is refused while the room's activity status is 1, or while pkState is 1 or 2.
        // The check is strictly above 0 and below 3, so pkState 0 and 3 both allow closing.
        if (chatRoomInfo != null && chatRoomInfo.getActivityInfo() != null && chatRoomInfo.getActivityInfo().getActivityStatus() == 1) {
            ToastUtil.showShort(ResUtil.getString(R.string.chat_room_close_pk_toast));
            return;
        }
        if (pkState > 0 && pkState < 3) {
            ToastUtil.showShort("pk状态下无法关闭房间，请联系官方运营");
            return;
        }
        DialogHelper.showTipDialog(AppManager.getAppManager().tokenActivity(), 12, new ChatRoomActionCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                // The close request is sent from onCancel. The persisted flag is written first, so
                // it is already stored when the request goes out.
                MmkvHelper.putBoolean("isUserCloseChatRoom", true);
                extraParams = new HashMap<>();
                // The map is serialized by fastjson. For a room id of 42 the body is
                // {"room_id":42}.
                extraParams.put("room_id", getRoomEntity().getId());
                // A role2 of 4 reloads the room config instead of sending the JSON request.
                if (ChatRoomSeatManager.getInstance().getRole2() == 4) {
                    ((ChatRoomPresenter) presenter).loadRoomConfig();
                } else {
                    ((ChatRoomPresenter) presenter).loadRoomByName(JSON.toJSONString(extraParams));
                }
                showDefaultLoadingDialog(getActivity());
            }
        });

    }

    public void loadBottomMenu() {
        // The menu is fetched only when the user is on a type-one seat and also has an elevated
        // role. If either is missing, nothing is requested and the red point is not refreshed.
        if (!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() || !ChatRoomSeatManager.getInstance().hasElevatedRole())
            return;
        ChatRoomModel.getInstance().getBottomMenu(null, roomId, new LoadingObserver(null, new PresenterCallbacks.ResultListener<BottomMenuList>() {
            @Override
            public void onResult(BottomMenuList data) {
                if (data != null) {
                    if (data.getMenu_games() != null && data.getMenu_games().size() > 0) {
                        String gameName = "";
                        // Only the first game flagged new is used. If none is flagged, gameName
                        // stays empty.
                        for (int i = 0; i < data.getMenu_games().size(); i++) {
                            GameInfoEntity entity = (GameInfoEntity) data.getMenu_games().get(i);
                            if (entity.isNew()) {
                                gameName = entity.getTip();
                                MmkvHelper.saveLong("game_guide_isNew", entity.getGame_id());
                                break;
                            }
                        }
                        String currentIsNew = MmkvHelper.getString("game_guide_isNew");
                        String oldIsNew = MmkvHelper.getString("game_guide_new");
                        // The guide is shown only when a current key exists and either no earlier
                        // key was stored or the stored key differs.
                        if (!StringUtils.isEmptyOrNullStr(currentIsNew) && (StringUtils.isEmptyOrNullStr(oldIsNew) || !currentIsNew.equals(oldIsNew))) {//存在就不提示
                            SudGameGuideView view = SudGameGuideView.newInstance(currentIsNew, gameName);
                            view.show(AppManager.getAppManager().topActivity(), "SudGameGuideView");
                        }
                    }
                    if (data.getMenuFuncs() != null && data.getMenuFuncs().size() > 0) {
                        List<BottomMenuList.MenuFunc> func = data.getMenuFuncs();
                        for (int i = 0; i < func.size(); i++) {
                            // Each new function id is stored as a string key for the red-dot
                            // lookup.
                            if (func.get(i).isNew()) {
                                RoomAudioManager.getInstance().getRedDotKeys().add("" + func.get(i).getId());
                            }
                        }
                    }
                    // The red point is refreshed on success here and also on API error, so the
                    // badge is updated after every request.
                    if (bottomToolsView != null)
                        bottomToolsView.refreshGameRedPoint();
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException data) {
                if (bottomToolsView != null)
                    bottomToolsView.refreshGameRedPoint();
            }
        }));
    }

    public void updateButtonVisibility() {
        // With notifications enabled, both emoji buttons are shown. Otherwise both are hidden, and
        // for room status 5, 15, 16 or 20 the boss-seat button gets an 8dp bottom margin.
        if (AppConfig.isNotificationEnabled()) {
            if (bigEmojiButton != null) {
                bigEmojiButton.setVisibility(View.VISIBLE);
            }
            if (bigEmojiButton1 != null) {
                bigEmojiButton1.setVisibility(View.VISIBLE);
            }
        } else {
            if (bigEmojiButton != null) {
                bigEmojiButton.setVisibility(View.GONE);
            }
            if (bigEmojiButton1 != null) {
                bigEmojiButton1.setVisibility(View.GONE);
            }
            int status = ChatRoomSeatManager.getInstance().getRoomStatus();
            if (status == 5 || status == 20 || status == 15 || status == 16) {
                if (bossSeatButton != null) {
                    ((RelativeLayout.LayoutParams) bossSeatButton.getLayoutParams()).bottomMargin = DensityUtil.dip2px(8.0F);
                }
            }
        }
    }

    public void requestRoomInfo() {
        if (presenter == null) return;
        ((ChatRoomPresenter) presenter).removeRoomAdmin(roomId);
    }

    /**
     * Nothing happens when no service exists, and a RemoteException from the remote call is
     * ignored.
     */
    public final void stopAudioService() {
        if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
            try {
                ChatRoomServiceManager.getInstance().getChatRoomService().reconnectChannel(false);
            } catch (RemoteException e) {
            }
        }
    }

    public void refreshRoomData() {
        // Messages are only reset when the mic is allowed. The list is cleared and the adapter is
        // rebound to the emptied list before the queue restarts, so old messages are not shown
        // next to new ones.
        if (ChatRoomSeatManager.getInstance().getMicAllowed()) {
            ChatRoomPresenterView.getInstance().clearMessages();
            if (msgListAdapter != null) {
                msgListAdapter.setNewData(ChatRoomPresenterView.getInstance().getMessages());
            }
            ChatRoomPresenterView.getInstance().notifyMessagesCleared();
            HeadlineManager.getSharedInstance().setActive(false);
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null)
                enterImRoom(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
            if (getPresenter() != null) {
                getPresenter().leaveRoom(ChatRoomSeatManager.getInstance().getRoomId());
            }
            ChatRoomPresenterView.getInstance().restartMessageQueue();
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        applyArguments(args);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showShort(getContext(), message);
    }

    @Override
    public void subscribedOnClick(boolean flag, String roomId) {
        // A flag of true hides the subscribe button and marks the room subscribed with 2. A flag
        // of false shows the button and sets 1.
        setBannerVisible(flag);
        if (flag) {
            if (subscribeButton != null)
                subscribeButton.setVisibility(View.GONE);
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);
            }
        } else {
            if (subscribeButton != null)
                subscribeButton.setVisibility(View.VISIBLE);
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);
            }
        }
        // The count label gets 6dp of right margin beside a visible subscribe button and 14dp
        // otherwise. The cast expects a RelativeLayout parent.
        if (numText != null && subscribeButton != null) {
            if (subscribeButton.getVisibility() == View.VISIBLE) {
                ((RelativeLayout.LayoutParams) numText.getLayoutParams()).rightMargin = DensityUtil.dip2px(6.0F);
            } else {
                ((RelativeLayout.LayoutParams) numText.getLayoutParams()).rightMargin = DensityUtil.dip2px(14.0F);
            }
        }
    }

    @Override
    public void refreshRoom() {
        if (getPresenter() == null) return;
        // roomId is updated from room info when that is present. Otherwise the previous roomId is
        // used.
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
        }
        if (hasRoomAccess()) {
            getPresenter().blockUser(roomId);
        } else {
            getPresenter().followRoom(roomId);
        }
    }

    @Override
    public void stopVoiceService() {
        // The service is started before it is fetched. If getChatRoomService still returns null,
        // disabling voice is skipped, but refreshGameState runs either way.
        ChatRoomServiceManager.getInstance().startChatRoomService(AppMaster.getInstance().getAppContext());
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (voiceService != null)
            try {
                voiceService.enableVoice(false);
            } catch (RemoteException e) {
            }

        refreshGameState();  //更新游戏状态
    }

    public void requestRoomOnline() {
        // The call returns without action when no presenter is attached.
        if (presenter == null) return;
        ((ChatRoomPresenter) presenter).unfollowRoom(roomId);
    }

}
