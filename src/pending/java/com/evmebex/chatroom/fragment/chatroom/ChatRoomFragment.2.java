package com.evmebex.chatroom.fragment.chatroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.floatmenu.FloatMenu;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.view.RedPacketRainShow;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R$drawable;
import com.evmebex.chatroom.R$id;
import com.evmebex.chatroom.R$string;
import com.evmebex.chatroom.activity.BottomApplyListDialogFragment;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.FirstTipDialog;
import com.evmebex.chatroom.epf.view.GZJCDHView;
import com.evmebex.chatroom.epf.view.GZJCTXView;
import com.evmebex.chatroom.epf.view.JCDHView;
import com.evmebex.chatroom.epf.view.JCTXView2;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.view.top3view.ChatRoomTopRankDialog;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.FixedSeatViewCover;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.gift.GiftAllSeatView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.webview.views.PendantsWebView;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.CommonSwitchRedLayout;
import com.valrodex.android.game.cards.dialog.GameConfirmDialogFragment;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import app.core.cache.PreferenceHelper;
import app.callbacks.ToggleListener;
import app.chatroom.balance.BalanceListener;
import app.chatroom.control2.ChatRoomManager;
import app.core.chatroom.entrance.effect.GzjcdhEffectHandler;
import app.core.chatroom.entrance.effect.GzjctxEffectHandler;
import app.core.chatroom.entrance.effect.JcdhEffectHandler;
import app.core.chatroom.entrance.effect.JctxEffectHandler;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.message.ImListenerRegistry;
import app.chatroom.api.ChatRoomServiceManager;
import app.core.chatroom.music.MusicService;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.core.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.control.ChatRoomControls;
import app.core.chatroom.ui.state.ChatRoomState;
import app.config.UserSession;
import app.core.common.net.ApiObserver;
import app.config2.AppConfig;
import app.emoji.EmojiPanel;
import app.core.gift.combine.data.GiftCombineRepository;
import app.gift.combine.GiftCombineManager;
import app.core.image.loader.ImageLoader;
import app.core.module.ModuleManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Chat room screen. It registers itself with several singleton managers under each listener
 * interface it implements, and it drives seats, gifts, combo sending, entrance effects and room
 * exit.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.ChatRoomView,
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
        ToggleListener,
        ChatRoomControls,
        GiftEventListener {

    public ChatRoomCannotInFragment cannotInFragment;
    public TextView micTipView;
    public CommonSwitchRedLayout combSwitchLayout;
    public PendantsWebView pendantsWebView;
    public Space redPacketSpace;
    public BadgeView messageBadge;
    public GiftAllSeatView giftAllSeatView;
    public BadgeView gameBadge;
    public RedPacketRainShow redPacketRainView;
    public BadgeView moreBadge;
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public JCTXView2 jctxView;
    public FixedSeatViewCover fixedSeatViewCover;
    public JCDHView jcdhView;
    public ApngImageView apngImageView;
    public GZJCTXView gzjctxView;
    public GameConfirmDialogFragment gameConfirmDialog;
    public MP4View mp4View;
    public GZJCDHView gzjcdhView;
    public ImageButton gameButton;
    public FirstTipDialog firstTipDialog;
    public ImageView loadingImageView;
    public ImageButton micButton;
    public ImageView backgroundImageView;
    public GiftBufView giftBufView;
    public EditText inputEditText;
    public long roomId;
    public ImageButton emojiButton;
    public GiftBufView topGiftBufView;
    public BigEmojiView bigEmojiView;
    public AbsChatRoomKeyBoardWidgets keyboardWidgets;
    public ImageButton moreButton;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public TextView newMessageTipView;
    public Button sendButton;
    public boolean newMessageTipClosed;
    public Point menuPoint;
    public boolean hasNewMessage;
    public boolean isViewCreated;
    public RelativeLayout headerLayout;
    public BalanceEntity balanceEntity;
    public BroadcastReceiver broadcastReceiver;
    public CommonDialog commonDialog;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public ImageButton giftButton;
    public Seat selectedSeat;
    public CircleProgressbar comboProgressbar;
    public BottomGameCommonlyDialog gameCommonlyDialog;
    public ChatRoomUserEntity userEntity;
    public AuctionSetDialogFragment auctionSetDialog;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public ChatRoomRollingView rollingView;
    public boolean isComboShowing;
    public boolean subscribed;
    public String roomCode;
    public ChatRoomSuperBottomDialogMenu superMenuDialog;
    public View contentView;
    public TextView titleView;
    public GiftAllRoomNofityView giftAllRoomNotifyView;
    public RoomHeadlineLayout headlineLayout;
    public TextView noticeView;
    public View effectView;
    public ImageView coverImageView;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public GamePlayView gamePlayView;
    public BannerCritView bannerCritView;
    public BannerNobleView bannerNobleView;
    public CommonDialog confirmDialog;
    public ImageView loadingBackgroundView;
    public long enterTime;
    public boolean autoComboOff = false;
    public boolean giftAnimating = false;
    public int mode = 0;
    /**
     * Entrance entries waiting for the Jctx/Gzjctx effect chain. playNextIntoEffect takes one per
     * call with poll(). A ConcurrentLinkedQueue lets entries be added from any thread while the UI
     * thread polls.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoQueue = new ConcurrentLinkedQueue<>();
    /**
     * Entries for the Jcdh/Gzjcdh effect chain. playNextIntoOutEffect takes them one at a time in
     * the same way.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public boolean isEnterLocked = false;
    public boolean autoScrollEnabled = true;
    public int enterCount = 0;
    public int defaultSeatCount = 2;
    public boolean isRoomVisible = true;
    public int giftNoticeCount = 0;
    public boolean isAtBottom = true;
    public RedPacketAndSyveDorDialogFragment raffleDialog = null;
    /**
     * Held weakly so this fragment does not keep the combine fragment reachable. showGiftCombine
     * clears and replaces it on each successful load.
     */
    public WeakReference<GiftCombineFragment> giftCombineRef = null;
    public GiftViewDialog giftViewDialog = null;
    public GiftDoubleClickDialog giftDoubleClickDialog = null;
    public FansteamInfoBean fansteamInfo = null;

    public static boolean accessIsRoomVisible(ChatRoomFragment fragment) {
        return fragment.isRoomVisible;
    }

    public static FirstTipDialog accessSetFirstTipDialog(ChatRoomFragment fragment, FirstTipDialog dialog) {
        fragment.firstTipDialog = dialog;
        return dialog;
    }

    public static int accessGetDefaultSeatCount(ChatRoomFragment fragment) {
        return fragment.defaultSeatCount;
    }

    public static int accessGetEnterCount(ChatRoomFragment fragment) {
        return fragment.enterCount;
    }

    public static FirstTipDialog accessGetFirstTipDialog(ChatRoomFragment fragment) {
        return fragment.firstTipDialog;
    }

    /**
     * Post-increment: the caller gets the count before it goes up. The first call returns 0 and
     * leaves enterCount at 1.
     */
    public static int accessIncrementEnterCount(ChatRoomFragment fragment) {
        return fragment.enterCount++;
    }

    public static int accessGetGiftNoticeCount(ChatRoomFragment fragment) {
        return fragment.giftNoticeCount;
    }

    /**
     * Post-increment like accessIncrementEnterCount: the value before the increment is returned.
     */
    public static int accessIncrementGiftNoticeCount(ChatRoomFragment fragment) {
        return fragment.giftNoticeCount++;
    }

    public static Seat accessGetSelectedSeat(ChatRoomFragment fragment) {
        return fragment.selectedSeat;
    }

    public static void accessHideLoading(ChatRoomFragment fragment) {
        fragment.hideLoading();
    }

    public static CircleProgressbar accessGetComboProgressbar(ChatRoomFragment fragment) {
        return fragment.comboProgressbar;
    }

    public static RoomHeadlineLayout accessGetHeadlineLayout(ChatRoomFragment fragment) {
        return fragment.headlineLayout;
    }

    public static View accessGetEffectView(ChatRoomFragment fragment) {
        return fragment.effectView;
    }

    public static Handler accessGetHandler(ChatRoomFragment fragment) {
        return fragment.handler;
    }

    public static void accessRefreshAuctionSeats(ChatRoomFragment fragment) {
        fragment.refreshAuctionSeats();
    }

    public static ChatRoomEntity accessGetChatRoomEntity(ChatRoomFragment fragment) {
        return fragment.chatRoomEntity;
    }

    /**
     * This and the other presenter accessors below all return the same presenter field.
     */
    public static MvpPresenter accessPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter presenterOf(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter getPresenterOf(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter accessGetPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static ChatRoomSuperBottomDialogMenu accessGetSuperMenuDialog(ChatRoomFragment fragment) {
        return fragment.superMenuDialog;
    }

    public static long accessGetCurrentRoomId(ChatRoomFragment fragment) {
        return fragment.getCurrentRoomId();
    }

    public static MvpPresenter fetchPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter obtainPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static void accessShowGiftCombine(ChatRoomFragment fragment) {
        fragment.showGiftCombine();
    }

    public static void accessRefreshBottomMenu(ChatRoomFragment fragment) {
        fragment.refreshBottomMenu();
    }

    public static void accessDismissAllDialogs(ChatRoomFragment fragment) {
        fragment.dismissAllDialogs();
    }

    /**
     * The casts pick which addListener overload receives this fragment. Without them, a call on an
     * object that implements several listener interfaces can be ambiguous. Each interface is
     * registered separately, so each one gets its own callbacks.
     */
    public void registerListeners() {
        RedPacketRainShow show = redPacketRainView;
        if (show != null) {
            // The red packet view gets the room id only when it is bound. Otherwise this step is
            // skipped.
            show.setChatRoomEntity(roomId);
        }
        ImListenerRegistry.getInstance().register(ChatRoomPresenterView.getInstance().getImListener());
        ChatRoomPresenterView.getInstance().addListener((ChatRoomPresenterView.ChatRoomView) this);
        ChatRoomPresenterView.getInstance().addListener((ChatRoomPresenterView.ChatRoomSeatListener) this);
        // Marks the room as shown in full while this fragment is registering, not minimized.
        ChatRoomSeatManager.getInstance().setMinimized(false);
        GiftManager.getInstance().addListener((GiftManager.GiftShowListener) this);
        GiftManager.getInstance().addListener((GiftManager.GiftBannerListener) this);
        GiftManager.getInstance().addListener((GiftManager.GiftComboListener) this);
        GiftManager.getInstance().addListener(giftAnimLayout);
        GiftManager.getInstance().addListener((RocketGiftListener) this);
    }

    @Override
    public void onNewMessage() {
        // When the list is at the bottom it just follows new messages. Otherwise the tip is made
        // visible (0 is View.VISIBLE). An @-message takes priority over the plain new-message
        // text. The plain text is used only if hasNewMessage is set and the user has not closed
        // the tip.
        if (isAtBottom) {
            scrollToBottom();
        } else {
            TextView tipView = newMessageTipView;
            if (tipView != null) {
                tipView.setVisibility(0);
                if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                    newMessageTipView.setText(ResUtil.getString(R$string.chat_room_at_msg));
                    animateTipView(newMessageTipView, true);
                } else if (hasNewMessage && !newMessageTipClosed) {
                    newMessageTipView.setText(ResUtil.getString(R$string.chat_room_new_msg));
                    animateTipView(newMessageTipView, true);
                }
            }
        }
    }

    public void playNextIntoOutEffect() {
        ConcurrentLinkedQueue<ChatRoomIntoOutBean> queue = intoOutQueue;
        // Plays at most one queued entry per call. The chain tries the Jcdh handler first and then
        // Gzjcdh. -1 is passed where the entrance effect passes the header bottom.
        if (queue != null && queue.size() > 0 && canPlayIntoOutEffect()) {
            JcdhEffectHandler effectHandler = new JcdhEffectHandler(jcdhView);
            effectHandler.setNext(new GzjcdhEffectHandler(gzjcdhView));
            effectHandler.handle(intoOutQueue.poll(), -1);
        }
    }

    /**
     * On a seat, the tip shows only while the mic is open. Off a seat it always shows. It shows
     * only if it is currently GONE (8), so repeated calls do not queue extra hide callbacks. Each
     * shown tip hides after 3000 ms.
     */
    public void showMicTip() {
        if (ChatRoomSeatManager.getInstance().isOnSeat()) {
            if (ChatRoomSeatManager.getInstance().isMicOpen()) {
                TextView view = micTipView;
                if (view != null && view.getVisibility() == 8) {
                    micTipView.setVisibility(0);
                    micTipView.postDelayed(() -> hideMicTip(), 3000L);
                }
            }
        } else {
            TextView view = micTipView;
            if (view != null && view.getVisibility() == 8) {
                micTipView.setVisibility(0);
                micTipView.postDelayed(() -> hideMicTip(), 3000L);
            }
        }
    }

    @Override
    public void onGiftListUpdated() {
        reloadGifts();
    }

    public void playNextIntoEffect() {
        ConcurrentLinkedQueue<ChatRoomIntoOutBean> queue = intoQueue;
        if (queue != null && queue.size() > 0 && canPlayIntoEffect()) {
            JctxEffectHandler effectHandler = new JctxEffectHandler(jctxView);
            effectHandler.setNext(new GzjctxEffectHandler(gzjctxView));
            RelativeLayout layout = headerLayout;
            // The header's bottom edge is handed to the effect as a vertical offset. It is 0 when
            // the header is not bound.
            int bottom = layout != null ? layout.getBottom() : 0;
            effectHandler.handle(intoQueue.poll(), bottom);
        }
    }

    public void showApplySeatQueueDialog() {
        closeCombo();
        // The assignment inside the condition refreshes chatRoomEntity from the room info as a
        // side effect, even when the user has no seat and no dialog is shown.
        if (getChatRoomInfo() != null && (chatRoomEntity = getChatRoomInfo().getRoom()) != null && ChatRoomSeatManager.getInstance().getMySeat() != null) {
            (applySeatQueueDialog = BottomDialogApplySeatQueue.newInstance(chatRoomEntity.getId(), ChatRoomSeatManager.getInstance().getMySeat().getSeatType()))
                    .show(getActivity(), "applySeatQueueDialog");
            // The listener is attached right after show(). Cancelling the queue application shows
            // a success toast.
            applySeatQueueDialog.setOnCancelListener(() -> showToast(ResUtil.getString(R$string.chat_room_cancel_has_up_seat_success)));
        }
    }

    @Override
    public void onSeatsChanged() {
        refreshSeats(true);
    }

    /**
     * Does nothing unless a combo is showing. It hides the combo widgets, puts the gift, emoji and
     * mic buttons back to visible and clickable, and then clears the flag.
     */
    public final void stopCombo() {
        if (!isComboShowing) {
            return;
        }
        CircleProgressbar progressbar = this.comboProgressbar;
        if (progressbar != null) {
            progressbar.setVisibility(8);
            combSwitchLayout.setVisibility(8);
            this.comboProgressbar.stop();
        }
        ImageButton sendGiftButton = giftButton;
        if (sendGiftButton != null) {
            sendGiftButton.setVisibility(0);
            giftButton.setClickable(true);
        }
        ImageButton emoji = emojiButton;
        if (emoji != null) {
            emoji.setVisibility(0);
            emojiButton.setClickable(true);
        }
        ImageButton mic = micButton;
        if (mic != null) {
            mic.setVisibility(0);
            micButton.setClickable(true);
        }
        isComboShowing = false;
    }

    public void showCannotInFragment() {
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Replaces whatever occupies replace4Cover. The isAdded guard is needed because the
            // child fragment manager needs an attached fragment. commitAllowingStateLoss does not
            // throw if state was already saved.
            ChatRoomCannotInFragment fragment = cannotInFragment = ChatRoomCannotInFragment.newInstance();
            transaction.replace(R$id.replace4Cover, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onMessageSent() {
        EditText text = inputEditText;
        if (text != null) {
            text.setText("");
        }
        AbsChatRoomKeyBoardWidgets widgets = keyboardWidgets;
        if (widgets != null) {
            widgets.updateSpeaker();
        }
    }

    /**
     * Besides stopping the combo, this resets autoComboOff and shows the "off" switch icon.
     */
    public void closeCombo() {
        stopCombo();
        autoComboOff = false;
        CommonSwitchRedLayout layout = combSwitchLayout;
        if (layout != null) {
            layout.setShowSwitch(R$drawable.icon_chat_room_comb_off);
        }
    }

    public final void showGiftCombine() {
        // The config arrives asynchronously, so the callback checks isAdded before touching
        // fragments. A null config or a detached fragment leaves everything unchanged. On failure
        // only a toast is shown.
        GiftCombineRepository.INSTANCE.loadConfig(new ApiObserver(null, entity -> {
            if (entity != null && isAdded()) {
                WeakReference<GiftCombineFragment> reference = giftCombineRef;
                if (reference != null) {
                    reference.clear();
                    giftCombineRef = null;
                }
                // Config and room id are set on the shared manager before the fragment is created
                // and shown.
                GiftCombineManager.INSTANCE.setConfig(entity);
                GiftCombineManager.INSTANCE.setRoomId(Long.valueOf(roomId));
                GiftCombineFragment fragment = new GiftCombineFragment();
                WeakReference<GiftCombineFragment> newReference = new WeakReference<>(fragment);
                giftCombineRef = newReference;
                if (newReference != null && newReference.get() != null) {
                    giftCombineRef.get().show(getChildFragmentManager(), "giftCombineFragment.getFragmentTag()");
                }
            }
        }, throwable -> ToastUtil.s("\u542f\u52a8\u793c\u7269\u5408\u6210\u5931\u8d25")));
    }

    @Override
    public void onMessagesCleared() {
        ChatRoomPresenterView.getInstance().clearUnread();
        refreshMessageList();
    }

    /**
     * Order: close the screen, leave the room, then tell other processes the activity finished.
     */
    public void exitAndFinish() {
        finish();
        exitRoom();
        ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(getContext());
    }

    /**
     * Unlike exitAndFinish, the room is not left. It goes into the floating window and no
     * broadcast is sent.
     */
    public void minimizeAndFinish() {
        finish();
        minimizeRoom();
    }

    /**
     * Any exception while loading images is swallowed, so a failed load leaves the loading views
     * as they are. The background is loaded before the animated image.
     */
    public void showLoading() {
        String loadingSource = SourceWrapper.assets("loading.webp");
        try {
            if (loadingImageView != null) {
                loadingImageView.setVisibility(0);
            }
            if (loadingBackgroundView != null) {
                ImageLoader.load(SourceWrapper.res(R$drawable.bg_chatroom_loading_default)).into(loadingBackgroundView);
                loadingBackgroundView.setVisibility(0);
            }
            ImageLoader.load(loadingSource).into(loadingImageView);
        } catch (Exception e) {}
    }

    @Override
    public void onGiftReceived() {
        // A gift is played only when the effect view is bound and no gift animation is running.
        // Otherwise this call plays nothing.
        if (effectView == null) {
            return;
        }
        if (giftAnimating) {
            return;
        }
        playNextGift();
    }

    public void minimizeRoom() {
        // The minimized flag is set before the floating window is shown. The window gets the
        // current voice state.
        ChatRoomState.minimized = true;
        ChatRoomFloatWindowManager.show(ChatRoomManager.getInstance().isVoiceActive(), true);
    }

    public void showMoreMenu() {
        FloatMenu menu = createMoreMenu();
        // type is 1 outside audit mode and 0 in audit mode.
        int type = !AppConfig.isAuditMode() ? 1 : 0;
        // The subscribe item is set for every role except 2. Its text and icon follow
        // isSubscribed().
        if (ChatRoomSeatManager.getInstance().getUserRole() != 2) {
            menu.setMenuItemView(1,
                    isSubscribed() ? ResUtil.getString(R$string.chat_room_unsubscribe)
                    : ResUtil.getString(R$string.chat_room_subscribe),
                    isSubscribed() ? R$drawable.chatroom_icon_unsubscribe : R$drawable.chatroom_icon_subscribe);
        }
        addMenuItems(menu, type);
        // The anchor is computed once and cached, so later moves of moreButton are not picked up.
        // Example: x 600, width 100, dp2px(10) = 30 gives 670. y 40, height 120, dp2px(20) = 60
        // gives 220.
        if (menuPoint == null) {
            (menuPoint = new Point()).x = (int) moreButton.getX() + moreButton.getWidth() - DensityUtil.dp2px(10.0F);
            menuPoint.y = (int) moreButton.getY() + moreButton.getHeight() + DensityUtil.dp2px(20.0F);
        }
        menu.show(menuPoint);
    }

    @Override
    public void onApplyListClick() {
        if (!isAlived()) {
            return;
        }
        closeCombo();
        // The assignment in the condition refreshes chatRoomEntity. A fast double click skips the
        // dialog, but dismissPopups and trackEvent below still run.
        if (getChatRoomInfo() != null && (chatRoomEntity = getChatRoomInfo().getRoom()) != null && !DoubleClickCheck.isFastDoubleClick()) {
            // Room mode 19 opens the auction taken dialog, whose onTaken refreshes the auction
            // seats. Any other mode opens the apply list, which gets the room id under
            // "chatRoomId".
            if (ChatRoomSeatManager.getInstance().getRoomMode() == 19) {
                (auctionTakenDialog = AuctionTakenDialogFragment.newInstance(chatRoomEntity.getId(), 0)).show(getChildFragmentManager(), "takenDialog");
                auctionTakenDialog.setOnTakenListener(new AuctionTakenDialogFragment.OnTakenListener() {
                    @Override
                    public void onTaken() {
                        ChatRoomFragment.accessRefreshAuctionSeats(ChatRoomFragment.this);
                    }
                });
            } else {
                BottomApplyListDialogFragment fragment = new BottomApplyListDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("chatRoomId", chatRoomEntity.getId());
                fragment.setArguments(bundle);
                fragment.show(getChildFragmentManager(), "mikeDialog");
            }
        }
        dismissPopups();
        trackEvent("\u6392\u9ea6");
    }

    public void handleExit() {
        // While voice is active, exit minimizes to the floating window and the room is not left.
        // Otherwise the room is closed only in the callback of requestExitRoom.
        if (ChatRoomManager.getInstance().isVoiceActive()) {
            finish();
            ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(getContext());
            minimizeRoom();
        } else {
            requestExitRoom(result -> {
                finish();
                exitRoom();
                ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(getContext());
            });
        }
    }

    /**
     * Nothing changes if the presenter or the room info is missing. Otherwise roomId is updated
     * from the room info before the load, so later uses of roomId see this room.
     */
    public final void loadRoomDetail() {
        if (getPresenter() == null) {
            return;
        }
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            roomId = getChatRoomInfo().getRoom().getId();
            getPresenter().loadRoomInfo(roomId);
        }
    }

    public void showTopRankDialog() {
        if (!isAlived()) {
            return;
        }
        closeCombo();
        // The dialog receives the roomId field, not the id from chatRoomEntity.
        if (getChatRoomInfo() != null && isAdded()) {
            ChatRoomTopRankDialog dialog = new ChatRoomTopRankDialog();
            Bundle bundle = new Bundle();
            bundle.putLong("chatRoomId", roomId);
            dialog.setArguments(bundle);
            dialog.show(getChildFragmentManager(), "ChatRoomTopRankDialog");
        }
    }

    @Override
    public void onShowNotice() {
        TextView notice = this.noticeView;
        if (notice != null) {
            notice.setVisibility(0);
        }
    }

    /**
     * Created lazily once and cached, so repeated calls return the same receiver instance.
     */
    public final BroadcastReceiver getBroadcastReceiver() {
        BroadcastReceiver receiver = this.broadcastReceiver;
        if (receiver != null) {
            return receiver;
        }
        return this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Null and empty actions are ignored.
                if (intent != null && !StringUtils.isEmpty(intent.getAction())) {
                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }
                    switch (action) {
                        // All three service lifecycle actions resync the music state, but only
                        // while the music service is available. RemoteException from the service
                        // is swallowed.
                        case "SERVICE_CREATED":
                        case "SERVICE_ON_START_COMMAND":
                        case "SERVICE_ON_REBIND":
                            if (ChatRoomServiceManager.getInstance().getMusicService() != null) {
                                try {
                                    ChatRoomFragment.accessSyncMusicState(ChatRoomFragment.this);
                                    MusicService musicService = ChatRoomServiceManager.getInstance().getMusicService();
                                    // The saved volume is applied only when the current music id
                                    // is in the service's list (index >= 0). The preference key is
                                    // per user id.
                                    if (musicService != null && musicService.indexOfMusic(ChatRoomSeatManager.getInstance().getCurrentMusicId()) >= 0) {
                                        // Restore the user's saved music volume, 50 by default
                                        musicService.setVolume(PreferenceHelper.getInt(UserSession.getUserId() + "_music_voice_key", 50));
                                    }
                                } catch (RemoteException e) {}
                            }
                            break;
                        case "SHENG_WANG_CONNECTED":
                            ChatRoomFragment.this.onVoiceConnected();
                            break;
                        case "SHENG_WANG_CONNECT_FAILED":
                            // A failed voice connection closes the fragment.
                            ChatRoomFragment.this.finish();
                            break;
                        case "com.evmebex.chatroom.update.GiftLoaderManage":
                            ChatRoomFragment.this.reloadGifts();
                            break;
                        case "com.evmebex.android.pay.activity.gotoPrepaidActivity.suc":
                            // After a successful recharge, the recharge dialog is dismissed if
                            // still attached. The success view is shown only while this fragment
                            // is added, and the balance is refreshed in either case.
                            if (ChatRoomFragment.accessGetRechargeDialog(ChatRoomFragment.this) != null
                                    && !ChatRoomFragment.accessGetRechargeDialog(ChatRoomFragment.this).isDetached()) {
                                ChatRoomFragment.accessGetRechargeDialog(ChatRoomFragment.this).dismissAllowingStateLoss();
                            }
                            if (ModuleManager.getInstance().getPayModule() != null && ChatRoomFragment.this.isAdded()) {
                                ModuleManager.getInstance().getPayModule().showRechargeSuccess("4", null, ChatRoomFragment.this.getChildFragmentManager());
                            }
                            ChatRoomFragment.this.refreshBalance();
                            break;
                        // Refreshes the balance only. No dialogs are touched.
                        case "ACTION_LUCKY_WISH_BALANCE":
                            ChatRoomFragment.this.refreshBalance();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }
}
