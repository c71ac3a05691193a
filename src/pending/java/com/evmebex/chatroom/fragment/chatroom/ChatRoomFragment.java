package com.evmebex.chatroom.fragment.chatroom;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.fragment.SendRedPacketDialogFragment;
import com.evmebex.android.redpacket.view.RedPacketRainShow;
import com.evmebex.android.redpacket.view.v2.RedPacketNewPendantView;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.base.SyncResult;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.ChatRoomMoneyFirstChargeDialog;
import com.evmebex.chatroom.dialog.FirstTipDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.entity.ChatRoomDialogMsg;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.epf.view.GZJCDHView;
import com.evmebex.chatroom.epf.view.GZJCTXView;
import com.evmebex.chatroom.epf.view.JCDHView;
import com.evmebex.chatroom.epf.view.JCTXView2;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.followview.CRFollowPopupWindow;
import com.evmebex.chatroom.view.pendants.GamePendantsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.FixedSeatViewCover;
import com.evmebex.chatroom.widgets.MySurfaceView;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;
import com.evmebex.chatroom.widgets.gift.GiftAllRocketView;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.gift.GiftAllSeatView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.chatroom.widgets.quickinteraction.InteractionLayout;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.vip.view.DanmuView;
import com.evmebex.vip.view.NobleEntranceView;
import com.evmebex.webview.views.PendantsWebView;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.CommonSwitchRedLayout;
import com.evmebex.widgets.EmojiTypeButton;
import com.valrodex.android.game.cards.dialog.GameConfirmDialogFragment;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import com.valrodex.android.game.pk.ting.ChatRoomPkProgress;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import app.config.UserSession;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.PkPopupWindow;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.ui.ChatRoomPopupWindow;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatAttacher;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ChatRoomView;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.cache.MmkvHelper;
import app.velnedor.CountFormatter;
import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Screen fragment for one chat room. It implements the presenter's view and the room, seat, gift,
 * balance, owner and toggle callbacks, so those sources call straight into this fragment.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.RoomStateView, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {
    public ChatRoomCannotInFragment cannotInFragment;
    public ChatRoomPopupWindow bottomPanel;
    public TextView topicText;
    public CRFollowPopupWindow followPopupWindow;
    public boolean entered;
    public PkPopupWindow micControl;
    public TextView noticeText;
    public CommonSwitchRedLayout switchRedLayout;
    public PendantsWebView pendantsWebView;
    public GiftAllRocketView giftRocketView;
    public Space redPacketSpace;
    public BadgeView messageBadge;
    public GiftAllSeatView giftSeatView;
    public ViewGroup pointLayout;
    public BadgeView emojiBadge;
    public RedPacketRainShow redPacketRainView;
    public RedPacketNewPendantView redPacketPendantView;
    public BadgeView moreBadge;
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public JCTXView2 jctxView;
    public FixedSeatViewCover fixedSeatCover;
    public JCDHView jcdhView;
    public ApngImageView apngImageView;
    public GZJCTXView gzjctxView;
    public GameConfirmDialogFragment gameConfirmDialog;
    public MP4View mp4View;
    public GZJCDHView gzjcdhView;
    public ImageButton giftButton;
    public DisposableObserver disposableObserver;
    public FirstTipDialog firstTipDialog;
    public ImageView backgroundImage;
    public ImageButton emojiButton;
    public ChatRoomMoneyFirstChargeDialog firstChargeDialog;
    public ImageView coverImage;
    public ImageButton micButton;
    public EmojiPanel emojiPanel;
    public ImageView levelImage;
    public RelativeLayout bottomLayout;
    public ViewGroup contentLayout;
    public View maskView;
    public GiftBufView giftBufView;
    public View inputView;
    public ImageButton moreButton;
    public EditText inputEdit;
    public String roomTitle;
    public ImageButton shareButton;
    public EmojiTypeButton emojiTabButton;
    public Map extraParams;
    public ImageButton settingButton;
    public EmojiTypeButton bigEmojiTabButton;
    public long lastClickTime;
    public ImageButton closeButton;
    public RoomHotWordsBean hotWordsBean;
    public EmojiTypeButton collectTabButton;
    public boolean keyboardShown;
    public RelativeLayout pkLayout;
    public InteractionLayout interactionLayout;
    public ViewPager emojiPager;
    public boolean emojiShown;
    public GiftBufView seatGiftBufView;
    public View emojiPanelView;
    public View hotWordsView;
    public Button applyListButton;
    public RecyclerView messageList;
    public BigEmojiView bigEmojiView;
    public RelativeLayout topLayout;
    public TopicEditDialog topicEditDialog;
    public SeatAttacher seatAttacher;
    public View bigEmojiContainer;
    public ImageButton redPacketButton;
    public ImageButton voiceButton;
    public HotWordsLayout hotWordsLayout;
    public View unreadView;
    public ViewGroup.LayoutParams layoutParams;
    public ImageButton speakerButton;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public RelativeLayout gameLayout;
    public SendRedPacketDialogFragment sendRedPacketDialog;
    public ImageButton sendButton;
    //消息适配器
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public Button followButton;
    public BroadcastReceiver stateReceiver;
    public ImageButton menuButton;
    public Button joinButton;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public TextView roomIdText;
    public NobleEntranceView nobleEntranceView;
    public Button rechargeButton;
    public int keyboardHeight;
    public boolean fullScreen;
    public ImageView avatarImage;
    public Point menuAnchorPoint;
    public boolean directlyEnter;
    public DrawerLayout drawerLayout;
    public SyncResult.ToastGift toastGift;
    public boolean firstTip;
    public RelativeLayout rootLayout;
    public BalanceEntity balanceEntity;
    public boolean floatViewClosed;
    public SeatLayout seatAdapter;
    public BroadcastReceiver giftReceiver;
    public ChatRoomBottomToolsView bottomToolsView;
    public CommonDialog commonDialog;
    public TextView numText;
    public CommonDialog giftBagDialog;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public CommonDarkListDialog darkListDialog;
    public ImageButton playButton;
    public BigExpressionV2Dialog bigExpressionDialog;
    public ChatRoomPkProgress pkProgress;
    public Seat mySeat;
    public ImageButton musicButton;
    public CircleProgressbar cpGuideBg;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog gameCommonlyDialog;
    public boolean pageVisible;
    public ImageButton chatButton;
    public ChatRoomUserEntity currentUser;
    public ChatRoomPk pkRoom;
    public AuctionSetDialogFragment auctionSetDialog;
    public String currentUserId;
    public ImageButton rankButton;
    public View emptyView;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public ImageButton activityButton;
    public ChatRoomRollingView rollingView;
    public boolean pageCreated;
    public boolean musicPlaying;
    public View dividerView;
    public boolean pkShowing;
    public ParticleView particleView;
    public String ownerTag;
    public Button seatButton;
    public ChatRoomPKStartBean pkStartBean;
    public String pendantUrl;
    public ImageView effectImage;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public View headerView;
    public ImageView roomCoverImage;
    public SwitchGameModeLoadingDialog switchModeLoadingDialog;
    public TextView titleText;
    public String anchorId;
    public TextView roomNameText;
    public AtManager atManager;
    public GiftAllRoomNofityView giftRoomNotifyView;
    public boolean adminMode;
    public TextView onlineText;
    public BarrierBufView barrierBufView;
    public RoomHeadlineLayout headlineLayout;
    public boolean micOpen;
    public TextView ownerNameText;
    public GiftBufView headGiftBufView;
    public View giftComboView;
    public DanmuView danmuView;
    public TextView comboGiftNum;
    public ValentineView valentineView;
    public ImageView giftImage;
    public FlipperGiftView flipperGiftView;
    public Button applyButton;
    public GamePendantsView pendantsView;
    public ChatRoomNewGiftNumPopup combGiftSelectPopWindow;
    public View bottomView;
    public Button lockButton;
    public GamePlayView gamePlayView;
    public BannerCritView bannerCritView;
    public View topView;
    public Button upSeatButton;
    public HitAnimView hitAnimView;
    public BannerNobleView bannerNobleView;
    public MySurfaceView surfaceView;
    public Button downSeatButton;
    public ImageView giftIcon;
    public TextView countdownText;
    public boolean giftPanelShowing;
    public CommonDialog exitDialog;
    public ImageView backImage;
    public TextView announcementText;
    public long enterTime;
    public boolean intoAnimShowing = false;
    public boolean outAnimShowing = false;
    public int stepCount = 0;
    /**
     * Entry and exit notices wait here in arrival order. The concurrent queues accept offers from
     * any thread without extra locking.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> outQueue = new ConcurrentLinkedQueue<>();
    public boolean intoPlaying = false;
    public boolean outPlaying = false;
    public boolean canPlayInto = true;
    public boolean canPlayOut = true;

    /**
     * 分步刷新房间热度数值，每次间隔2秒，最多5步
     */
    @SuppressLint("HandlerLeak")
    public Handler rdNumHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that builds the fragment. The
        // anonymous class holds a reference to the fragment, so each queued delayed message keeps
        // the fragment reachable until it is delivered.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled. Messages with any other code are passed to super and
            // otherwise ignored.
            if (msg.what == 0) {
                if (msg.obj == null) {
                    return;
                }
                if (getChatRoomInfo() == null) {
                    return;
                }
                int type = msg.arg1;
                // obj must be a Long step size. Any other boxed type throws ClassCastException
                // here.
                long count = (Long) msg.obj;
                // A zero or negative step is dropped, so no further step is scheduled from this
                // message.
                if (count <= 0) {
                    return;
                }
                final ChatRoomInfo roomInfo = getChatRoomInfo();
                if (roomInfo == null) {
                    return;
                }
                // The normal type subtracts the step from the stored heat, and the increase type
                // adds it. Any other arg1, such as typeRefresh, matches neither branch and is
                // dropped.
                if (type == getModeNormal(ChatRoomFragment.this)) {
                    // Each step is counted. While the count is under 5, one more step is applied
                    // and the next one is queued. Once the count reaches 5, the else branch
                    // settles the display.
                    if (getEnterCount(ChatRoomFragment.this) < 5) {
                        incrementEnterCount(ChatRoomFragment.this);
                        // Example: stored heat is 1000 and the step is 50. Successive normal steps
                        // give 950, 900, 850 and so on.
                        long temp = ValueOf.toLong(roomInfo.getChatRoomRdNum()) - count;
                        // If subtracting would reach zero or below, nothing is shown or stored and
                        // no next step is queued. The chain stops without running the settle
                        // branch.
                        if (temp > 0) {
                            numText.setText(CountFormatter.formatCount(temp, Integer.valueOf(1)));
                            getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(temp)));
                            // The follow-up message carries the same type and the same step, so
                            // every step moves the heat by an equal amount.
                            Message message = ChatRoomFragment.getHandler(ChatRoomFragment.this).obtainMessage();
                            message.what = 0;
                            message.arg1 = getModeNormal(ChatRoomFragment.this);
                            message.obj = count;
                            // Steps are spaced 2000 ms apart.
                            ChatRoomFragment.getHandler(ChatRoomFragment.this).sendMessageDelayed(message, 2 * 1000);
                        }
                    } else {
                        // Settle branch: the text is reset to the stored heat, whatever the last
                        // step left on screen.
                        setSelectedIndex(ChatRoomFragment.this, 0);
                        numText.setText(CountFormatter.formatCount(ValueOf.toLong(roomInfo.getChatRoomRdNum()), Integer.valueOf(1)));
                        // A positive value from getSessionId that differs from the stored heat
                        // starts a new animated run toward that value. Otherwise the pending map
                        // is emptied and every queued message on that handler is removed.
                        if (getSessionId(ChatRoomFragment.this) > 0 && getSessionId(ChatRoomFragment.this) != ValueOf.toLong(roomInfo.getChatRoomRdNum())) {
                            ChatRoomFragment.this.animateRdNum(getSessionId(ChatRoomFragment.this));
                        } else {
                            //立马结束动画
                            getPendingGiftMap(ChatRoomFragment.this).clear();
                            // A null token removes all pending callbacks and messages, not only
                            // those with what == 0.
                            ChatRoomFragment.getHandler(ChatRoomFragment.this).removeCallbacksAndMessages(null);
                        }
                    }
                } else if (type == getTypeIncrease(ChatRoomFragment.this)) {
                    // Same five-step limit as the normal branch, and it uses the same counter.
                    if (getEnterCount(ChatRoomFragment.this) < 5) {
                        incrementEnterCount(ChatRoomFragment.this);
                        // Example: stored heat is 1000 and the step is 50. Five steps give 1050,
                        // 1100, 1150, 1200 and 1250. After that, the settle branch runs.
                        long temp = ValueOf.toLong(roomInfo.getChatRoomRdNum()) + count;
                        // A sum that overflows to zero or below is neither shown nor stored, and
                        // it ends the chain.
                        if (temp > 0) {
                            numText.setText(CountFormatter.formatCount(temp, Integer.valueOf(1)));
                            getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(temp)));
                            Message message = ChatRoomFragment.getHandler(ChatRoomFragment.this).obtainMessage();
                            message.what = 0;
                            message.arg1 = getTypeIncrease(ChatRoomFragment.this);
                            message.obj = count;
                            ChatRoomFragment.getHandler(ChatRoomFragment.this).sendMessageDelayed(message, 2 * 1000);
                        }
                    } else {
                        setSelectedIndex(ChatRoomFragment.this, 0);
                        numText.setText(CountFormatter.formatCount(ValueOf.toLong(roomInfo.getChatRoomRdNum()), Integer.valueOf(1)));
                        if (getSessionId(ChatRoomFragment.this) > 0 && getSessionId(ChatRoomFragment.this) != ValueOf.toLong(roomInfo.getChatRoomRdNum())) {
                            ChatRoomFragment.this.animateRdNum(getSessionId(ChatRoomFragment.this));
                        } else {
                            //立马结束动画
                            getPendingGiftMap(ChatRoomFragment.this).clear();
                            ChatRoomFragment.getHandler(ChatRoomFragment.this).removeCallbacksAndMessages(null);
                        }
                    }
                }
            }
        }
    };

    /**
     * These are the type codes carried in Message.arg1 for the heat handler. typeRefresh has no
     * branch there.
     */
    public int modeNormal = 0;
    public int typeIncrease = 1;
    public int typeRefresh = 2;
    /**
     * Cleared when the heat animation finishes. ConcurrentHashMap rejects null keys and null
     * values.
     */
    public ConcurrentHashMap<Long, Long> pendingGiftMap = new ConcurrentHashMap<>();
    public FirstrechargeBean firstRechargeBean = null;
    public boolean canShowFirstRecharge = true;
    public int retryCount = 0;
    public boolean firstResume = true;
    public ChatRoomPollingStrategy pollingStrategy = null;
    /**
     * Starts empty rather than null, so string operations need no null check.
     */
    public String pendingText = "";
    public boolean pokerOver = false;
    /**
     * Kept as a string that starts at "0", not as a number.
     */
    public String lastGameId = "0";
    public boolean autoScrollEnabled = true;

    /**
     * Routes room broadcasts by action string. Unknown actions are ignored.
     */
    public BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || StringUtils.isEmpty(intent.getAction())) {
                return;
            }

            String action = intent.getAction();
            // A switch on a null String throws NullPointerException, so the action must be
            // non-null before the switch.
            if (null == action) return;

            switch (action) {
                case "floating_chatroom":
                    onBackPressed();
                    break;
                case "RNUserCard":
                    // The user card opens only when the extra is present and unparcels to a
                    // non-null bean.
                    if (intent.hasExtra("usercard")) {
                        ChatRoomDialogMsg bean = (ChatRoomDialogMsg) intent.getParcelableExtra("usercard");
                        if (null != bean) showUserCard(bean.getUserId());
                    }
                    break;
                case "CHATROOM_PK_START": {
                    // The mic is enabled before the extra is checked, so a PK start without a bean
                    // still enables it. The second call runs after onPkStart, so enabling is the
                    // last step this handler takes.
                    setMicEnabled(ChatRoomFragment.this, true);
                    if (intent.hasExtra("ChatRoomPKStartBean")) {
                        onPkStart(ChatRoomFragment.this, (ChatRoomPKStartBean) intent.getParcelableExtra("ChatRoomPKStartBean"));
                        setMicEnabled(ChatRoomFragment.this, true);
                    }
                }
                break;
                case "CHATROOM_SET_SUCCESS":
                    updateSeatState(ChatRoomFragment.this, true);
                    break;
                case "CHATROOM_CANNER_SUCCESS":
                    updateSeatState(ChatRoomFragment.this, false);
                    break;
                case "ACTION_GAME_POKER_RESULT": {
                    // Both keys are scoped to the current user id. The result is handled only when
                    // that user's over-flag is true, and a missing uuid arrives as "".
                    if (MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId() + "_PokerOver", false)) {
                        handlePokerResult(ChatRoomFragment.this, 2, MmkvHelper.getStringOrDefault(UserSession.getHxUserId() + "_PokerUuid", ""));
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    public RedPacketAndSyveDorDialogFragment raffleDialog = null;
    /**
     * Held weakly so this field never keeps the combine fragment alive. get() may return null once
     * it is gone.
     */
    public WeakReference<GiftCombineFragment> giftCombineFragmentRef = null;
    public GiftViewDialog giftViewDialog = null;
    public GiftDoubleClickDialog giftDoubleClickDialog = null;
    /**
     * Empty string means no gift is selected, and it avoids null checks.
     */
    public String selectedGiftId = "";
    public RxTimer rxTimer = null;
    public CommonDialog rechargeDialog = null;
    public int giftIndex = 0;
    public List<GiftEntity> giftList = null;
    public DearGiftDialogView dearGiftView = null;
    public FansteamInfoBean fansTeamInfo = null;

    public static void doRefreshRoomInfo(ChatRoomFragment fragment) {
        fragment.refreshRoomInfo();
    }

    /**
     * Returns the live map, so clearing it through this method empties the fragment's own map.
     */
    public static ConcurrentHashMap getPendingGiftMap(ChatRoomFragment fragment) {
        return fragment.pendingGiftMap;
    }

    /**
     * This method and getRoomPresenter return the same presenter field.
     */
    public static MvpPresenter getPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static MvpPresenter getRoomPresenter(ChatRoomFragment fragment) {
        return fragment.presenter;
    }

    public static CommonDarkListDialog getDarkListDialog(ChatRoomFragment fragment) {
        return fragment.darkListDialog;
    }

    public static void doDismissDialogs(ChatRoomFragment fragment) {
        fragment.dismissDialogs();
    }

    public static ChatRoomMoneyFirstChargeDialog getFirstChargeDialog(ChatRoomFragment fragment) {
        return fragment.firstChargeDialog;
    }

    public static GiftDoubleClickDialog getGiftDoubleClickDialog(ChatRoomFragment fragment) {
        return fragment.giftDoubleClickDialog;
    }

    public static int getTypeIncrease(ChatRoomFragment fragment) {
        return fragment.typeIncrease;
    }

    public static void doRefreshGiftPanel(ChatRoomFragment fragment) {
        fragment.refreshGiftPanel();
    }

    public static BottomGameCommonlyDialog getGameCommonlyDialog(ChatRoomFragment fragment) {
        return fragment.gameCommonlyDialog;
    }

    /**
     * May return null until a gift list has been assigned.
     */
    public static List getGiftList(ChatRoomFragment fragment) {
        return fragment.giftList;
    }

    public static FirstrechargeBean getFirstRechargeBean(ChatRoomFragment fragment) {
        return fragment.firstRechargeBean;
    }

    public static RxTimer getRxTimer(ChatRoomFragment fragment) {
        return fragment.rxTimer;
    }
}
