package com.evmebex.chatroom.fragment.chatroom;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.RnChatRoomManagerParams;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionUser;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.MySurfaceView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.reactnative.activity.ReactFloatActivityHelper;
import com.evmebex.webview.views.PendantsWebView;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.ScrollableLinearLayoutManager;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import com.valrodex.android.game.poker.dialog.PokerGamePromptDialogFragment;
import analytics.SensorsTracker;
import app.callbacks.ToggleListener;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.balance.BalanceListener;
import app.chatroom.banner.CritShowHandler;
import app.chatroom.banner.NobleShowHandler;
import chatroom.auction.AuctionManager;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.ChatRoomBannerQueue;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.main.chatroom.mvp.ChatRoomPresenter;
import app.main.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.main.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.launch.ChatRoomPlayManager;
import app.main.chatroom.presenter.ChatRoomPresenterImpl;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.ui.GiftEventListener;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.social.control.SubscribeHelper;
import app.core.module.redpacket.manager.packet.PrepareRedPacketManager;
import app.cache.MmkvHelper;
import app.emoji.EmojiPanel;
import app.keyboard.KeyboardUtils2;
import app.velnedor.EmptyUtils;
import app.velnedor.ToastUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Chat room screen. Through the interfaces it implements, it receives seat, gift, banner, balance
 * and owner callbacks, and it holds the views and dialogs those callbacks update.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomPresenterView.ChatRoomView,
        ChatRoomPresenterView.ChatRoomSeatListener,
        ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener,
        GiftManager.GiftShowListener,
        ItemClickListener,
        SubscribedItemOnClick,
        BalanceListener,
        GiftManager.GiftComboListener,
        GiftManager.GiftBannerListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public View contentView;
    public ImageView imageView;
    public TextView titleView;
    public TextView guideText;
    public ImageView animLoadingImage;
    public TextView seatCountText;

    public ImageView effectImage;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public ImageButton giftButton;
    public AuctionSetDialogFragment auctionSetDialog;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public PendantsWebView pendantWebView;
    public SeatLayout seatAdapter;
    public RecyclerView messageRecyclerView;
    public View messageBottomView;
    public ValentineView valentineView;
    public ChatRoomRollingView rollingView;
    public FlipperGiftView flipperGiftView;
    public boolean enabledFlag;
    public View gameContainerView;
    public MySurfaceView surfaceView;
    public boolean autoComboOff = false;
    public GamePlayView gamePlayView;
    public HitAnimView hitAnimView;
    public GiftBufView giftBufView;

    public CommonDialog commonDialog3;
    public Button actionButton5;
    public Button actionButton3, actionButton4;
    public ChatRoomEntity chatRoomEntity;
    public ChatRoomBottomToolsView bottomToolsView;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public SwitchGameModeLoadingDialog switchGameModeDialog;

    public boolean isCannotIn;
    public ChatRoomCannotInFragment cannotInFragment;
    public boolean hasNewMessage;


    public boolean isAtBottom = true;


    /**
     * 红包/礼物抽奖对话框
     */
    public RedPacketAndSyveDorDialogFragment raffleDialog = null;

    /**
     * 礼物栏dialog
     */
    public GiftViewDialog giftViewDialog = null;
    public List<GiftEntity> giftList = null;

    public boolean isMicOn;
    public boolean isLayoutAdjusted;

    public BadgeView badgeView;
    public TextView applyListWaitText;

    public boolean giftAnimating = false;
    public BannerCritView bannerCritView;
    public BannerNobleView bannerNobleView;
    public View contentLayout;

    public long lastActionTime;
    public CircleProgressbar progressBar;
    public EditText inputEdit;

    public long roomId;

    public Button subscribeButton;
    public boolean applySeatPending;
    public Button applyListButton;
    public boolean hasSeatPending;

    public PokerGameOverDialogFragment pokerGameOverDialog;
    public Button bossSeatButton;
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoQueue = new ConcurrentLinkedQueue<>();
    public boolean autoScrollEnabled = true;
    public int enterCount = 0;
    public int defaultSeatCount = 2;
    public ChatRoomPkStart pkStartView;
    public ChatRoomUserEntity userEntity;
    public BalanceEntity balanceEntity;

    public void openManageRoom() {
        ChatRoomInfo roomInfo = getChatRoomInfo();
        // Returns without opening anything when room info or its room is missing.
        if (null == roomInfo) return;
        chatRoomEntity = roomInfo.getRoom();
        if (null == chatRoomEntity) return;
        RnChatRoomManagerParams params = new RnChatRoomManagerParams();
        params.setRoomId(chatRoomEntity.getId() + "");
        params.setRoomIcon(chatRoomEntity.getAvatarBig() != null ? chatRoomEntity.getAvatarBig() : chatRoomEntity.getAvatar());
        params.setRoomName(chatRoomEntity.getTitle());
        params.setTopic(chatRoomEntity.getTopic());
        // Only the first tag is sent. A room with no tags sends an empty string.
        if (EmptyUtils.isNotEmpty(chatRoomEntity.getTag()))
            params.setRoomTag(chatRoomEntity.getTag().get(0));
        else params.setRoomTag("");
        // An old template of 0 means none is stored, so the current template is the real one. With
        // template 3 and old template 0 the real template is "3"; with old template 5 it is "5",
        // while roomTemplate stays "3".
        if (ChatRoomSeatManager.getInstance().getOldTemplate() == 0) {
            params.setRealTemplate(chatRoomEntity.getTemplate() + "");
        } else {
            params.setRealTemplate(ChatRoomSeatManager.getInstance().getOldTemplate() + "");
        }
        params.setRoomTemplate(chatRoomEntity.getTemplate() + "");
        params.setRoomWelcome(chatRoomEntity.getWelcome());
        params.setRoomManagers(chatRoomEntity.getManagers().size() + "");
        params.setUserRole(chatRoomEntity.getRole() + "");
        // "1" only when the first seat has a non-empty user id equal to the signed-in user's id.
        // The empty check comes first, so an empty first id never counts as the host seat.
        if (!TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId()) && UserSession.getHxUserId().equals(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            params.setIsHostSeat("1");
        } else {
            params.setIsHostSeat("0");
        }
        if (chatRoomEntity.getTemplate() == 7) {
            params.setDateMode("1");
        } else {
            params.setDateMode("0");
        }

        // This runs after the template and date-mode values above so a wedding overrides them:
        // roomTemplate becomes "9" and dateMode "0" whatever the room's own template is.
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (null != info && null != info.getWeddingEntity() && info.getWeddingEntity().isWedding() == 1) {
            params.setRoomTemplate("9");
            params.setDateMode("0");
        }
        try {
            String jsonx = GSON.create().json(params);
            // Members on a seat, or with role 2 or 4, get the manage scene. Everyone else gets the
            // member scene.
            if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 4) {
                openRnActivity(getContext(), jsonx, "SCENE_ROOM_MANAGE");
            } else {
                openRnActivity(getContext(), jsonx, "SCENE_ROOM_MANAGE_MEMBER");
            }
        } catch (Exception e) {
            // A serialization or launch failure is only logged, and no screen opens.
            e.printStackTrace();
        }
    }

    public void hideBottomHint() {
        if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
            if (applyListWaitText != null && applyListWaitText.getVisibility() == View.VISIBLE) {
                applyListWaitText.setVisibility(View.GONE);
            }
        } else {
            if (applyListWaitText != null && applyListWaitText.getVisibility() == View.VISIBLE) {
                applyListWaitText.setVisibility(View.GONE);
            }
        }
    }

    public void checkPokerOver() {
        UIHandler.get().postDelayed(() -> {
            // Keys are built per user from the IM user id, so one user's stored poker state does
            // not affect another's. The uuid falls back to an empty string.
            if (MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId() + "_PokerOver", false)) {
                showPokerGameOver(1, MmkvHelper.getStringOrDefault(UserSession.getHxUserId() + "_PokerUuid", ""));
            }
            // Runs after the 3 s delay whether or not the poker-over flag was set.
            showGameReturnPrompt(
                    1
            );
        }, 3000L);
    }


    /**
     * 隐藏顶部提示
     */
    public void hideTopHint() {
        if (null != seatCountText) {
            if (seatCountText.getVisibility() == View.VISIBLE) {
                seatCountText.setVisibility(View.GONE);
            }
        }
    }

    public void requestRoomDetail() {
        MvpPresenter presenter = this.presenter;
        // With no presenter, no enter request is made.
        if (null != presenter) ((ChatRoomPresenter) presenter).enterRoom(roomId);
    }

    @Override
    public void dismissBottomDialogs() {
        // Dialogs are dismissed only while attached. Losing state is allowed, so a dismissal after
        // state save does not throw.
        if (isAdded()) {
            if (null != superBottomMenu) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            if (null != switchGameModeDialog) {
                switchGameModeDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onJoinRoomConfirmed() {
        if (null != guideText)
            guideText.setVisibility(View.GONE);
        joinRoom(true);
        isCannotIn = true;
    }

    public void hideUserCard() {
        ReactFloatActivityHelper.dismissReactFloat("USER_CARD");
    }

    public void scrollToLatestMessage() {
        hasNewMessage = false;
        if (null != messageRecyclerView) {
            LinearLayoutManager layoutManager = (ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager();
            if (messageRecyclerView.getAdapter() != null && layoutManager != null) {
                // Stack from the end once the list is long enough to fill the screen
                if (ChatRoomPresenterView.getInstance().getMessages().size() >= 10) {
                    if (!layoutManager.getStackFromEnd()) {
                        layoutManager.setStackFromEnd(true);
                    }
                } else if (layoutManager.getStackFromEnd()) {
                    layoutManager.setStackFromEnd(false);
                }
                // For an empty adapter, 0 - 1 = -1 is clamped to 0. The target is fixed now, so
                // items added during the 100 ms delay are not scrolled to.
                int lastPosition = Math.max(0, messageRecyclerView.getAdapter().getItemCount() - 1);
                messageRecyclerView.postDelayed(() -> messageRecyclerView.scrollToPosition(lastPosition), 100L);
            }
        }
    }

    public void hideEffectImages() {
        getRootLayout().post(() -> {
            if (null != effectImage) {
                effectImage.setVisibility(View.GONE);
            }
            if (null != animLoadingImage) {
                animLoadingImage.setVisibility(View.GONE);
            }
        });
    }

    public final void sendInputMessage() {
        // A fast repeated tap is dropped. The text is trimmed before sending.
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        if (null != inputEdit && inputEdit.getText() != null) {
            sendMessage(inputEdit.getText().toString().trim(), true, 0);
        }
    }

    @Override
    public void dismissSuperBottomMenu() {
        if (isAdded() && null != superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }
    }

    public final void updateBanner() {
        // One banner is taken per call. giftAnimating stays true while a banner is showing and
        // turns false only when the queue is found empty, at which point the container is hidden.
        ChatRoomCMDBannerBase bannerBase = ChatRoomBannerQueue.getInstance().dequeue();
        if (null != bannerBase) {
            giftAnimating = true;
            if (null != contentView) contentView.setVisibility(View.VISIBLE);
            // The crit handler gets the banner first, with the noble handler set as its next.
            CritShowHandler critHandler = new CritShowHandler(bannerCritView);
            critHandler.setNext(new NobleShowHandler(bannerNobleView));
            critHandler.handle(bannerBase);
        } else {
            if (null != contentView) contentView.setVisibility(View.GONE);
            giftAnimating = false;
        }
    }

    @Override
    public void refreshPendants() {
        if (null != pendantWebView) {
            pendantWebView.refreshPage();
        }
    }

    public final void showAuctionSetDialog() {
        // Any earlier set dialog is dismissed and cleared first, so no more than one exists.
        if (null != auctionSetDialog) {
            auctionSetDialog.dismissAllowingStateLoss();
            auctionSetDialog = null;
        }

        if (AuctionManager.getSharedInstance().getUser() != null) {
            AuctionUser auctionUser = AuctionManager.getSharedInstance().getUser();
            // When the current auction user is the signed-in user, the room relation call is made
            // instead of opening the set dialog. Its error toast appears only when there is a
            // message.
            if (auctionUser != null && auctionUser.getId() == ValueOf.toLong(UserSession.getHxUserId())) {
                ChatRoomModel.getInstance().setRoomRelation(null, ValueOf.toInt(Long.valueOf(roomId)), -1, -1, -1, new LoadingObserver(null, result -> {
                    if (null != auctionTakenDialog) {
                        auctionTakenDialog.dismissAllowingStateLoss();
                    }
                }, error -> {
                    if (error.getErrorMsg() != null) {
                        ToastUtil.showToast(error.getErrorMsg());
                    }
                }));
            } else {
                if (null != auctionTakenDialog) auctionTakenDialog.dismissAllowingStateLoss();
                // Requires the seat manager's room info and room to be non-null.
                auctionSetDialog = AuctionSetDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId());
                auctionSetDialog.show(getChildFragmentManager(), "setDialog");
            }
        } else {
            // 如果当前没有拍卖
            if (null != auctionTakenDialog) {
                auctionTakenDialog.dismissAllowingStateLoss();
            }
            auctionSetDialog = AuctionSetDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId());
            auctionSetDialog.show(getChildFragmentManager(), "setDialog");
        }
    }


    /**
     * 调节键盘高度的代码
     */
    public void adjustForKeyboardHeight(int keyboardHeight) {
        // Set on every keyboard height change, including a height of 0.
        applySeatPending = true;
        LogUtils.d("Mira", "height:" + keyboardHeight);
        if (null != messageRecyclerView) {
            // The layout manager must be a ScrollableLinearLayoutManager, or the cast throws. List
            // scrolling is turned off on every call.
            ScrollableLinearLayoutManager sllm = (ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager();
            sllm.setScrollEnabled(false);
            // The list's layout params are replaced unless the room status is 19 and the auction
            // is paused at the same time. The new params start from MATCH_PARENT with no rules, so
            // only the bottom margin set below applies.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() != 19 || !AuctionManager.getSharedInstance().isPaused()) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                    // In game template rooms an open emoji panel reserves a fixed 325dp instead of
                    // the keyboard height. keyBoardWidgets must be non-null here.
                    params.setMargins(0, 0, 0, 0 + (keyBoardWidgets.isEmotionShowing() ? DensityUtil.dip2px(325f) : keyboardHeight));
                } else {
                    params.setMargins(0, 0, 0, 0 + keyboardHeight);
                }
                messageRecyclerView.setLayoutParams(params);
            }

            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                messageRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(keyBoardWidgets.isEmotionShowing() ? 70f : 100f));
            } else {
                messageRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(80f));
            }
            messageRecyclerView.setClipToPadding(true);
        }
        if (messageBottomView != null) {
            messageBottomView.setVisibility(View.VISIBLE);
        }
        refreshFloatViews();
    }

    public void onKeyboardHeightChanged(int height) {
        // Resize the list first so the scroll below targets the new size, then update the
        // new-message tip and bottom tools.
        adjustForKeyboardHeight(height);
        scrollToLatestMessage();
        updateNewMsgTip(messageRecyclerView);
        refreshBottomTools();
    }

    /**
     * The stored flag is removed before the prompt is built, so each flag shows the prompt at most
     * once. Type 1 with an attached activity uses the host activity; any other case uses the
     * foreground activity from AppManager.
     */
    public final void showGameReturnPrompt(int type) {
        if (MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId() + "_GameReurn", false)) {
            MmkvHelper.remove(UserSession.getHxUserId() + "_GameReurn");
            BasicDialogFragment pokerGamePromptDialogFragment = PokerGamePromptDialogFragment.newInstance(8);
            if (type == 1 && getActivity() != null) {
                pokerGamePromptDialogFragment.show(getActivity(), "gamePromptDialog");
            } else {
                pokerGamePromptDialogFragment.show(AppManager.getAppManager().currentActivity(), "gamePromptDialog");
            }
        }
    }

    /**
     * 展示相关小游戏view
     */
    public void showGamePlayView(int loginType) {
        // Acts only when the view exists and is GONE, so a visible game view is never set up
        // twice.
        if (gamePlayView == null || gamePlayView.getVisibility() != View.GONE) {
            return;
        }
        gamePlayView.setVisibility(View.VISIBLE);
        gamePlayView.initGamePlayView(this, gameContainerView, roomId, ChatRoomSeatManager.getInstance().getTemplate2(), ChatRoomSeatManager.getInstance().getRole2(), loginType);
    }

    public void refreshGameState() {
        updateMicState(false);
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return new ChatRoomPresenterImpl();
    }

    public void updateMicListButtons(int visibility, int size) {
        if (null != bottomToolsView) {
            bottomToolsView.btnApplySortVisible(visibility, size);
        }
        if (null != actionButton5) {
            actionButton5.setVisibility(visibility);
            // A positive size shows the number on the count background. Zero or a negative size
            // shows the mic-list label.
            if (size > 0) {
                actionButton5.setText(String.valueOf(size));
                actionButton5.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                actionButton5.setText(R.string.chat_room_mic_list);
                actionButton5.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }
        if (null != actionButton4) {
            actionButton4.setVisibility(visibility);
            if (size > 0) {
                actionButton4.setText(String.valueOf(size));
                actionButton4.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                actionButton4.setText(R.string.chat_room_mic_list);
                actionButton4.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }
    }

    @Override
    public void onApplyCountChanged(final int size) {
        // When the apply list may not be shown, both buttons are hidden with a count of 0 and
        // their tags keep the old count.
        if (!canShowApplyList()) {
            updateApplyButtons(View.GONE, 0);
            return;
        }
        if (null != applyListButton) {
            applyListButton.setTag(Integer.valueOf(size));
        }
        if (null != actionButton3) {
            actionButton3.setTag(Integer.valueOf(size));
        }
        updateApplyButtons(View.VISIBLE, size);
    }

    @Override
    public void onSeatUsersChanged(List<String> userIds) {
        // A null or empty id list leaves the seats unchanged.
        if (seatAdapter != null && userIds != null && !userIds.isEmpty()) {
            seatAdapter.notifyDataChanged4SeatIds(userIds);
        }
    }

    @Override
    public void onKickedOut(final String message) {
        // State is reset before the toast. An empty or null message falls back to the default
        // kick-out text.
        resetRoomState();
        ToastUtils.makeToast(getContext(), StringUtils.isEmptyOrNullStr(message) ? getString(R.string.chat_room_kick_out) : message, -1).show();
        showCannotInFragment();
        finish();
    }

    @Override
    public void onKnapsackChanged() {
        if (null != giftViewDialog) giftViewDialog.refreshKnapsack();
    }

    @Override
    public void onCheckListEvent(boolean gouLiangEnough) {
        refreshButtons(gouLiangEnough);

    }

    @Override
    public void onSubscribeSuccess(int position) {
        // Position 0 is ignored entirely, with no toast and no state change.
        if (position == 0) return;
        ToastUtil.showShort(R.string.chat_room_subscribe_success);
        ChatRoomPresenterView.getInstance().setSubscribed(position, true);
        if (null != subscribeButton) {
            subscribeButton.setVisibility(View.GONE);
        }
        setBannerVisible(true);
    }

    public void trackRoomOperation(@NonNull String operationType) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEvent("r_rm_op");
        tracker.put("operationType", operationType);
        tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomType());
        tracker.put("chatroomID", Long.valueOf(roomId));
        tracker.put("chatroomName", getRoomEntity() != null ? getRoomEntity().getTitle() : "");
        tracker.track();
    }

    @Override
    public void onInputClick() {
        // Status 19 unpauses the auction and then opens the keyboard. Status 1031 only refreshes
        // friends and returns, leaving the keyboard closed.
        if (19 == ChatRoomSeatManager.getInstance().getRoomStatus()) {
            AuctionManager.getSharedInstance().setPaused(false);
        } else if (1031 == ChatRoomSeatManager.getInstance().getRoomStatus()) {
            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
            if (null != friendsManager) {
                friendsManager.refreshFriends(getContext());
            }
            return;
        }
        resetBottomPanel();
        keyBoardWidgets.setVisibility(View.VISIBLE);
        KeyboardUtils2.showSoftInput2(inputEdit);
        isAtBottom = true;
    }


    public final void showRedPacketRaffle(boolean show) {
        // Passing false does nothing.
        if (show) {
            PrepareRedPacketManager.getInstance().fetchPrepareEntity(getContext(), roomId, (entity, message) -> {
                // A non-empty message wins over the entity. The dialog is shown only if the
                // fragment is still added when the callback arrives.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(message);
                } else if (entity != null) {
                    raffleDialog = RedPacketAndSyveDorDialogFragment.newInstance(roomId, entity);
                    if (null != raffleDialog && isAdded()) {
                        raffleDialog.show(getChildFragmentManager(), raffleDialog.getFragmentTag());
                    }
                } else {
                    ToastUtil.showToast("没有红包数据");
                }
            });
        }
    }

    /**
     * 充值
     */
    public void openRechargeDialog(String gift) {
        SubscribeHelper subscribeHelper = ModuleHolder.getInstance().getSubscribeHelper();
        // A missing balance is passed as 0.
        subscribeHelper.showSubscribeDialog(getContext(), null == balanceEntity ? 0L : balanceEntity.getGou_liang_num(), 0L, 2, gift);
    }


    /**
     * 发送房间消息
     */
    public void sendChatMessage(final String message) {
        // Marked before the user info fetch, so it is recorded even when the send is later
        // aborted. The room id is read again inside the callback from the seat manager and shadows
        // the field; a value of 0 or less drops the message without notice.
        ChatRoomPlayManager.getInstance().markTemplateShownToday("sendMsg");
        UserSession.fetchUserInfo(userBean -> {
            long roomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (roomId <= 0) return;
            try {
                // A capacity of 9 matches the most keys ever put: five base fields plus four vip
                // fields.
                Map<String, Object> map = new HashMap<>(9);
                map.put("ut", UserSession.getUpdateTime());
                map.put("gouhao", UserSession.getHxUserToken());
                map.put("username", UserSession.getUsername());
                map.put("cr_s_role", ChatRoomSeatManager.getInstance().getRole2());
                map.put("roomId", roomId);
                if (null != userBean) {
                    map.put("vip_level", userBean.getVipLevel());
                    map.put("vip_status", userBean.getVipStatus());
                    map.put("vip_icon", userBean.getVipIcon());
                    map.put("vip_frame", userBean.getVipFrame());
                }
                String conversationId = IMUtil.createConversationId(MessageType.RoomChat, UserSession.getHxUserId(), ValueOf.toString(Long.valueOf(roomId)));
                String ext = new GsonBuilder().create().toJson(map);
                ((ChatRoomPresenter) presenter).createRoom(conversationId, message, ext, 2, 0, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
