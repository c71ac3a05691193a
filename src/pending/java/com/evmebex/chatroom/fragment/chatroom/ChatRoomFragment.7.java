package com.evmebex.chatroom.fragment.chatroom;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.main.entity.HeadlineEntity;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.view.RedPacketRainShow;
import com.evmebex.android.redpacket.view.v2.RedPacketNewPendantView;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRocketGiftBean;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.epf.view.GZJCDHView;
import com.evmebex.chatroom.epf.view.GZJCTXView;
import com.evmebex.chatroom.epf.view.JCDHView;
import com.evmebex.chatroom.epf.view.JCTXView2;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.pendants.GamePendantsView;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.FixedSeatViewCover;
import com.evmebex.chatroom.widgets.MySurfaceView;
import com.evmebex.chatroom.widgets.gift.GiftAllRocketView;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.gift.GiftAllSeatView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.chatroom.widgets.quickinteraction.InteractionLayout;
import com.evmebex.vip.view.DanmuView;
import com.evmebex.vip.view.NobleEntranceView;
import com.evmebex.webview.views.PendantsWebView;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.CommonSwitchRedLayout;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callbacks.ToggleListener;
import app.chatroom.balance.BalanceListener;
import app.chatroom.control.ChatRoomControls;
import chatroom.jcdh.anim.AnimationCallback;
import app.chatroom.giftinfo.RoomGiftInfo;
import app.core.chatroom.feature.ChatRoomOwnerListener;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.core.chatroom.seat.CoverFaceAnimView;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.ui.GiftEventListener;
import app.config2.ChatroomSettings;
import app.emoji.EmojiPanel;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import analytics.SensorsTracker;
import app.config.UserSession;
import vip.ui.NobilityHelper;
import app.velnedor.SchemeRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter>
        implements ChatRoomPresenterView.MessageCallback, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick,
        BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener,
        RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public TextView seatWaitText;
    public TextView applyListWaitText;
    /**
     * 连击开关
     */
    public CommonSwitchRedLayout combSwitchLayout;
    public PendantsWebView pendantWebView;
    public GiftAllRocketView giftRocketView;
    public Space redPacketSpace;
    public BadgeView badgeView;
    public GiftAllSeatView giftSeatView;
    public ViewGroup containerLayout;
    public RedPacketRainShow redPacketRainView;
    public RedPacketNewPendantView redPacketPendantView;
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public JCTXView2 jctxView;
    public FixedSeatViewCover fixedSeatCover;
    public JCDHView jcdhView;
    public ApngImageView apngImageView;
    public GZJCTXView gzjctxView;
    public MP4View mp4View;
    public GZJCDHView gzjcdhView;
    public ImageButton chatButton2;
    public ImageView animLoadingImage;
    public ImageButton micButton2;
    public ImageView critImage;
    public ImageButton giftButton2;
    public ImageView critSetImage;
    public RelativeLayout giftLayout2;
    public View titleLayout;
    public GiftBufView giftBufView2;
    public View emptyBackgroundView;
    public ImageButton chatButton1;
    public ImageButton micButton1;
    public ImageButton bigEmojiButton1;
    public long roomId;
    public ImageButton giftButton1;
    public RelativeLayout giftLayout1;
    /**
     * 快捷互动
     */
    public InteractionLayout interactionLayout;
    public boolean isLayoutAdjusted;
    public GiftBufView giftBufView1;
    public View recyclerBackgroundView;
    public Button applyBossSeatButton1;
    public RecyclerView messageRecyclerView;
    public RelativeLayout menuLayout1;
    public CoverFaceAnimView coverFaceAnimView;
    public ImageButton toolMenuButton1;
    public ImageButton micButton;
    public View pkPointView1;
    public ViewGroup.LayoutParams savedLayoutParams;
    public ImageButton collapseButton;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public RelativeLayout sortLayout1;
    public ImageButton closeButton;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public Button applySeatButton1;
    public ImageButton chatButton;
    public Button applyListButton1;
    public TextView newTipText;
    public NobleEntranceView nobleEntranceView;
    public Button applySortButton1;
    public ImageView vipCardImage;
    public DrawerLayout drawerLayout;
    public boolean enabledFlag;
    public RelativeLayout seatsLayoutPlace;
    public SeatLayout seatAdapter;
    public TextView numText;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public ImageButton giftButton;
    public ImageButton bigEmojiButton;
    public CircleProgressbar progressBar;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ImageButton toolMenuButton;
    public ChatRoomUserEntity userEntity;
    public AuctionSetDialogFragment auctionSetDialog;
    public ImageButton firstButton;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public ImageButton shareButton;
    public View pkPointView;
    public ParticleView particleView;
    public Button subscribeButton;
    public String roomTitle;
    public ImageView heatImage;
    public View headerView;
    public ImageView rankingImage;
    public TextView headerText;
    public TextView rankingText;
    public AtManager atManager;
    public GiftAllRoomNofityView giftNotifyView;
    public TextView roomIdText;
    public BarrierBufView barrierBufView;
    /**
     * 房间头条
     */
    public RoomHeadlineLayout headlineLayout;
    public TextView reconnectingText;
    public GiftBufView giftBufView;
    public View nobleBroadcastView;
    /**
     * 弹幕
     */
    public DanmuView danmuView;
    public TextView debugText;
    public ValentineView valentineView;
    public ImageView giftAllRoomHeaderImage;
    public FlipperGiftView flipperGiftView;
    public Button applyListButton;
    public GamePendantsView pendantsView;
    public View toolbarBackgroundView;
    public Button applySortButton;
    public GamePlayView gamePlayView;
    public BannerCritView bannerCritView;
    public View contentView;
    public Button applySeatButton;
    public HitAnimView hitAnimView;
    public BannerNobleView bannerNobleView;
    public MySurfaceView surfaceView;
    public Button applyBossSeatButton;
    public ImageView backgroundImage;
    public TextView titleText;
    public ImageView loadingBackgroundImage;
    public TextView noticeText;
    public long lastActionTime;
    public boolean autoComboEnabled = false;
    public boolean isPaused = false;
    public int mode = 0;
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public boolean isExitAnimRunning = false;
    public boolean isEnterAnimRunning = false;
    public boolean autoScrollEnabled = true;
    public int modeNormal = 1;
    public int defaultSeatCount = 2;
    public ConcurrentHashMap<Long, Long> idTimeMap = new ConcurrentHashMap<>();
    public RedPacketAndSyveDorDialogFragment raffleDialog = null;
    public WeakReference<GiftCombineFragment> giftCombineFragmentRef = null;

    @Override
    public void initWidgets() {
        initBottomToolsView();
        chatButton2 = (ImageButton) findViewById(R.id.tvChat2);
        micButton2 = (ImageButton) findViewById(R.id.ibMic2);
        giftButton2 = (ImageButton) findViewById(R.id.ibGift2);
        giftLayout2 = (RelativeLayout) findViewById(R.id.gift_layout2);
        giftBufView2 = (GiftBufView) findViewById(R.id.ibGiftBuf2);
        particleView = (ParticleView) findViewById(R.id.pinball_layout);
        chatButton1 = (ImageButton) findViewById(R.id.tvChat1);
        micButton1 = (ImageButton) findViewById(R.id.ibMic1);
        bigEmojiButton1 = (ImageButton) findViewById(R.id.ibBigEmoji1);
        giftButton1 = (ImageButton) findViewById(R.id.ibGift1);
        giftLayout1 = (RelativeLayout) findViewById(R.id.gift_layout1);
        giftBufView1 = (GiftBufView) findViewById(R.id.ibGiftBuf1);
        applyBossSeatButton1 = (Button) findViewById(R.id.btnApplyBossSeat1);
        menuLayout1 = (RelativeLayout) findViewById(R.id.menu_layout1);
        toolMenuButton1 = (ImageButton) findViewById(R.id.ibToolMenu1);
        pkPointView1 = findViewById(R.id.viewPKPoint1);
        sortLayout1 = (RelativeLayout) findViewById(R.id.sort_layout1);
        applySeatButton1 = (Button) findViewById(R.id.btnApplySeat1);
        applyListButton1 = (Button) findViewById(R.id.btnApplyList1);
        applySortButton1 = (Button) findViewById(R.id.btnApplySort1);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        vipCardImage = (ImageView) findViewById(R.id.vip_card);
        if (vipCardImage != null) vipCardImage.setOnClickListener(view -> {
            String params = "appscheme://globalFloatRNView?result={\"routeName\":\"VIP_CARD\",\"json\":{\"roomId\":\"" + roomId + "\"}}";
            GiftModule mGiftModule = ModuleHolder.getInstance().getGiftModule();
            if (mGiftModule != null) {
                mGiftModule.openScheme(AppManager.getAppManager().topActivity(), params, "", null);
            }

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_vip");
            tracker.addProperty("ButtonName1", "");
            tracker.track();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        nobleEntranceView = (NobleEntranceView) findViewById(R.id.view_ne_join);
        if (nobleEntranceView != null) {
            nobleEntranceView.setNobleNum("0");
            nobleEntranceView.setOnClickListener(v -> {

                if (DoubleClickCheck.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                ModuleHolder.getInstance().getRecommendModule().openNobility(
                        NobilityHelper.buildParams("", ""
                                + roomId, ChatRoomSeatManager.getInstance().getOwnerId(), "",
                                "")
                        ,
                        mode == 0 && UserSession.getNobilityId() == 0L ?
                                "SCENE_NOBLE_JOIN" : "SCENE_NOBILITY_SEAT");

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        surfaceView = (MySurfaceView) findViewById(R.id.surfaceView);
        backgroundImage = (ImageView) findViewById(R.id.background);
        contentView = findViewById(R.id.container);
        toolbarBackgroundView = findViewById(R.id.background4Toolbar);
        coverFaceAnimView = (CoverFaceAnimView) findViewById(R.id.coverFaceAnim);

        initBottomNavigation();

        initKeyBoardWidgets();

        chatButton = (ImageButton) findViewById(R.id.tvChat);
        collapseButton = (ImageButton) findViewById(R.id.ibCollapse);
        closeButton = (ImageButton) findViewById(R.id.ibClose);

        combSwitchLayout = (CommonSwitchRedLayout) findViewById(R.id.cr_Combo);
        progressBar = (CircleProgressbar) findViewById(R.id.circle_progress_view);
        if (progressBar != null) {
            progressBar.stop();
            progressBar.setText(ResUtil.getString(R.string.a_3000027));
            progressBar.setProgressListener(process -> {
                if (process == 0) {
                    hideLoading();
                }
            });
            progressBar.setOnClickListener(view -> {

                if (autoComboEnabled) {
                    autoComboEnabled = false;
                    if (progressBar != null) {
                        progressBar.reStart();
                    }
                    if (combSwitchLayout != null)
                        combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_off);
                    ToastUtil.s("自动连击已关闭");
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("DoubleHit");
                    tracker.addProperty("Switchok", false);
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", roomId);
                    tracker.addProperty("chatroomName", getRoomEntity().getNoticeTitle());
                    tracker.track();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (combSwitchLayout != null) {
            combSwitchLayout.setOnClickSwitch((combSwitch, newSwitchBtn) -> {

                String content = "onSwitch  " + autoComboEnabled;
                if (!autoComboEnabled) {
                    autoComboEnabled = true;
                    if (getProgressBar(ChatRoomFragment.this) != null)
                        getProgressBar(ChatRoomFragment.this).stop();
                    combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_on);
                    ToastUtil.s("开启自动连击");

                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("DoubleHit");
                    tracker.addProperty("Switchok", true);
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", roomId);
                    tracker.addProperty("chatroomName", getRoomEntity().getNoticeTitle());
                    tracker.track();
                } else {
                    ToastUtil.s("自动连击已关闭");

                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("DoubleHit");
                    tracker.addProperty("Switchok", false);
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", roomId);
                    tracker.addProperty("chatroomName", getRoomEntity().getNoticeTitle());
                    tracker.track();

                    autoComboEnabled = false;
                    if (getProgressBar(ChatRoomFragment.this) != null)
                        getProgressBar(ChatRoomFragment.this).reStart();
                    combSwitchLayout.setShowSwitch(R.drawable.icon_chat_room_comb_off);
                }

            });
        }

        titleLayout = findViewById(R.id.titleLayout);
        if (titleLayout != null)
            titleLayout.setOnClickListener(view -> {
                onRoomNoticeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        giftRocketView = (GiftAllRocketView) findViewById(R.id.rocket_view);
        if (giftRocketView != null) {
            giftRocketView.setClickListener(new Function1<ChatRoomRocketGiftBean, Unit>() {
                @Override
                public Unit invoke(ChatRoomRocketGiftBean gift) {
                    boolean hasSelfSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
                    boolean hasActiveGame = ChatRoomSeatManager.getInstance().hasActiveGame();
                    boolean isGameRoomActive = ChatRoomSeatManager.getInstance().isGameRoomActive();
                    // 游戏进行中先弹窗确认
                    if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && hasSelfSeat && hasActiveGame && isGameRoomActive) {
                        BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                        int dYgb = ChatRoomGameState.getInstance().getRule() != null
                                ? ChatRoomGameState.getInstance().getRule().getD_ygb() : 20;
                        dialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing_ygb, dYgb));
                        dialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                        dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                        dialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                RoomGiftInfo info = RoomGiftInfo.ofRocketGift(gift);
                                dispatchEvent(ChatRoomFragment.this, info);
                                if (dialog != null) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        RoomGiftInfo info = RoomGiftInfo.ofRocketGift(gift);
                        dispatchEvent(ChatRoomFragment.this, info);
                    }
                    return null;
                }
            });
        }

        giftSeatView = (GiftAllSeatView) findViewById(R.id.seat_gift_view);
        redPacketRainView = (RedPacketRainShow) findViewById(R.id.red_packet_rain_layout);

        giftNotifyView = (GiftAllRoomNofityView) findViewById(R.id.room_notify_view);

        //房间头条
        headlineLayout = (RoomHeadlineLayout) findViewById(R.id.room_headline_view);

        if (giftNotifyView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) giftNotifyView.getLayoutParams();
            params.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10f);
        }

        if (headlineLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headlineLayout.getLayoutParams();
            params.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10f);

            headlineLayout.addOnEndListener(() -> {
                GiftManager.getInstance().setBusy(false);
                return null;
            });

            headlineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    HeadlineEntity currentAttach = getHeadlineLayout(ChatRoomFragment.this).currentAttach();
                    if (currentAttach != null) {
                        RoomGiftInfo info = RoomGiftInfo.ofHeadline(currentAttach);
                        dispatchEvent(ChatRoomFragment.this, info);

                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("ClickToutiao");
                        tracker.addProperty("ToutiaoPage", "");
                        tracker.addProperty("chatroomID", String.valueOf(currentAttach.getRoomId()));
                        tracker.addProperty("chatroomName", currentAttach.getBasicData().getRoomName());
                        tracker.addProperty("ToutiaoType", "");
                        tracker.addProperty("ToutiaoID", currentAttach.getId());
                        tracker.addProperty("giftAmount", currentAttach.getBasicData().getGouliang());
                        tracker.addProperty("triggerCondition", "");
                        tracker.track();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        nobleBroadcastView = findViewById(R.id.layoutNobleBroadcast);

        // 标题栏布局完成后把下方视图移到标题栏之下
        if (titleLayout != null) {
            titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (titleLayout != null && getCoverView(ChatRoomFragment.this) != null) {
                        titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = titleLayout.getHeight();
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) getCoverView(ChatRoomFragment.this).getLayoutParams();
                        params1.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10f) + height;
                    }
                }
            });
        }
        bannerNobleView = (BannerNobleView) findViewById(R.id.mBannerNobleView);
        bannerCritView = (BannerCritView) findViewById(R.id.mBannerCritView);
        if (bannerNobleView != null) {
            bannerNobleView.setBannerAnimListener(() -> updateBanner());
        }
        if (null != bannerCritView) {
            bannerCritView.setmBannerAnimListener(() -> updateBanner());
        }

        giftAllRoomHeaderImage = (ImageView) findViewById(R.id.ivHeaderOfGiftAllRoomShow);

        //礼物连击动画
        giftAnimLayout = (ChatRoomGiftAnimLayout) findViewById(R.id.giftAnimLayout);
        if (giftAnimLayout != null) {
            giftAnimLayout.setChatRoomGiftAnimLayoutListener(this);
        }

        apngImageView = (ApngImageView) findViewById(R.id.ivGiftBig);
        if (apngImageView != null) {
            apngImageView.setNeedCache(false);
            apngImageView.getLayoutParams().height = DeviceUtils.getScreenWidth(getActivity()) * 852 / 414;
        }
        mp4View = (MP4View) findViewById(R.id.mp4GiftBig);
        if (mp4View != null) {
            mp4View.getLayoutParams().height = DeviceUtils.getScreenWidth(getActivity()) * 852 / 414;
        }

        fixedSeatCover = (FixedSeatViewCover) findViewById(R.id.fixedSeatViewCover);

        micButton = (ImageButton) findViewById(R.id.ibMic);
        applyListButton = (Button) findViewById(R.id.btnApplyList);
        applySortButton = (Button) findViewById(R.id.btnApplySort);
        applySeatButton = (Button) findViewById(R.id.btnApplySeat);
        applyBossSeatButton = (Button) findViewById(R.id.btnApplyBossSeat);
        applyListWaitText = (TextView) findViewById(R.id.btnApplyListWait);
        if (applyListWaitText != null) applyListWaitText.setVisibility(View.GONE);
        seatWaitText = (TextView) findViewById(R.id.tvSeatWait);
        newTipText = (TextView) findViewById(R.id.new_tip_text);
        if (newTipText != null)
            newTipText.setOnClickListener(v -> {
                onNewTipClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        recyclerBackgroundView = findViewById(R.id.fullscreenRecyclerViewBackground);
        if (recyclerBackgroundView != null)
            recyclerBackgroundView.setOnClickListener(this);

        initMsgList();//初始化公屏
        if (msgListAdapter != null) {
            // 长按头像 @ 对方
            msgListAdapter.setOnItemChildLongClickListener((adapter, view1, position) -> {
                boolean flag = false;
                if (view1.getId() == R.id.civAvatar) {
                    List data = adapter.getData();
                    if (data != null && position < data.size()) {
                        ChatRoomListMsgBean ab = (ChatRoomListMsgBean) data.get(position);
                        String userId = null;
                        String userName = null;
                        int type = ab.getItemType();
                        switch (type) {
                            case 2:
                            case 8: {
                                ChatRoomMsgBean msgBean = ab.getChatRoomMsgBean();
                                // 隐身的贵族不能被 @
                                if (msgBean != null && (msgBean.getNobilityInfo() == null
                                        || msgBean.getNobilityInfo().isRoomVisible())) {
                                    userId = ValueOf.toString(msgBean.getUserId());
                                    userName = msgBean.getUserName();
                                }
                                break;
                            }
                            case 6: {
                                ChatRoomReceiveGiftBean giftBean = ab.getChatRoomGiftsBean();
                                if (giftBean != null) {
                                    userId = ValueOf.toString(giftBean.getSender_id());
                                    userName = giftBean.getSender_name();
                                }
                                break;
                            }
                            case 12: {
                                ChatRoomReceiveGiftBean giftBean = ab.getChatRoomGiftsBean();
                                if (giftBean != null) {
                                    userId = ValueOf.toString(giftBean.getSender_id());
                                    userName = ValueOf.toString(giftBean.getSender_name());
                                }
                                break;
                            }
                            case 7: {
                                MatchUserSelectInfo info = ab.getMatchUserSelectInfo();
                                if (info != null) {
                                    userId = info.getPublishedUserId();
                                    userName = info.getPublishedUserName();
                                }
                                break;
                            }
                            default:
                                break;
                        }

                        if (atManager != null && !StringUtils.isEmpty(userId) && !StringUtils.isEmpty(userName)) {
                            boolean isMe = UserSession.isCurrentUser(userId);
                            if (isMe) {
                                return false;
                            } else {
                                atManager.insertMention(userId, userName);
                                return true;
                            }
                        }
                    }

                }
                return flag;
            });
        }

        if (messageRecyclerView != null) {
            messageRecyclerView.setOnTouchListener((v, event) -> {
                if (!isLayoutAdjusted) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    resetKeyBoardAndScroll();
                }
                return false;
            });
            messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateNewMsgTip(recyclerView);
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                        List<ChatRoomListMsgBean> list = ChatRoomPresenterView.getInstance().getMsgList();

                        if (lastPosition > 0 && lastPosition < list.size()) {
                            ChatRoomListMsgBean messageBean = list.get(lastPosition);
                            if (ChatRoomPresenterView.getInstance().isNewMsg(messageBean)) {
                                updateNewMsgTip(recyclerView);
                            }

                        }
                    }
                }
            });
        }

        scrollToLatestMessage();

        seatsLayoutPlace = (RelativeLayout) findViewById(R.id.seatsLayoutPlace);
        initSeatsLayout(); //初始化麦位

        refreshGameState();

        updateLeaveSeatState();

        setSeatListeners();
        titleText = (TextView) findViewById(R.id.tvTitle);
        //房间标题
        if (chatRoomEntity != null) {
            if (titleText != null) {
                String roomTitleText = getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null && !StringUtils.isEmptyOrNullStr(getChatRoomInfo().getRoom().getTitle()) ? getChatRoomInfo().getRoom().getTitle() : "";
                titleText.setText(roomTitleText);
                titleText.setSelected(true);
            }
        }
        if (titleText != null) {
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        noticeText = (TextView) findViewById(R.id.tvNotice);
        roomIdText = (TextView) findViewById(R.id.tvId);

        debugText = (TextView) findViewById(R.id.tvDebug);

        if (AppUtils.isDebugable()) {
            if (debugText != null) {
                debugText.setVisibility(View.VISIBLE);
                String debugTitle = ChatroomSettings.isX86Device() ? "" : "";
                debugText.setText(debugTitle);
            }
        } else {
            if (debugText != null) {
                debugText.setVisibility(View.GONE);
            }
        }

        onPkEnd();
        reconnectingText = (TextView) findViewById(R.id.tvReConnecting);
        subscribeButton = (Button) findViewById(R.id.btn);
        numText = (TextView) findViewById(R.id.tvNum);
        heatImage = (ImageView) findViewById(R.id.ivHeat);
        rankingImage = (ImageView) findViewById(R.id.ivRanking);
        rankingText = (TextView) findViewById(R.id.tvRanking);

        if (subscribeButton != null)
            subscribeButton.setOnClickListener(view -> {
                subscribeRoom(roomId, -1, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        giftButton = (ImageButton) findViewById(R.id.ibGift);
        giftBufView = (GiftBufView) findViewById(R.id.ibGiftBuf);
        bigEmojiButton = (ImageButton) findViewById(R.id.ibBigEmoji);
        toolMenuButton = (ImageButton) findViewById(R.id.ibToolMenu);
        pkPointView = findViewById(R.id.viewPKPoint);
        firstButton = (ImageButton) findViewById(R.id.ibFirst);
        shareButton = (ImageButton) findViewById(R.id.ibShare);
        critImage = (ImageView) findViewById(R.id.iv_crit_result_msg);
        critSetImage = (ImageView) findViewById(R.id.iv_crit_result_set);
        if (heatImage != null) heatImage.setImageResource(R.drawable.chatroom_title_fire);
        if (critImage != null) {
            // 暴击结果图居中显示在公屏上方
            critImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (critImage != null && messageRecyclerView != null) {

                        critImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int[] locations = new int[2];
                        messageRecyclerView.getLocationOnScreen(locations);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                DensityUtil.dip2px(176), DensityUtil.dip2px(65)
                        );
                        critImage.setLayoutParams(layoutParams);
                        int startX = (DeviceUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(176)) / 2;
                        int startY = locations[1] + DensityUtil.dp2px(20);
                        critImage.setX(startX);
                        critImage.setY(startY);
                    }
                }
            });
        }
        updateButtonVisibility();

        initWeeklyStarView();

        setOnClickListener(titleText, emptyBackgroundView,
                keyBoardWidgets, chatButton, micButton, collapseButton, closeButton, applyListButton,
                giftButton, bigEmojiButton,
                firstButton, shareButton,
                toolMenuButton, roomIdText, debugText,
                applySortButton, applySeatButton, applyBossSeatButton, noticeText);

        setOnClickListener(chatButton1, chatButton2, micButton1, micButton2, applyListButton1, giftButton1,
                giftButton2, bigEmojiButton1, toolMenuButton1, applySortButton1,
                applySeatButton1, applyBossSeatButton1);
        if (collapseButton != null)
            collapseButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    collapseButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (giftRocketView != null) giftRocketView.setRoomId(roomId);
                    if (giftSeatView != null) giftSeatView.setRoomId(roomId);
                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                        if (fixedSeatCover != null && giftAnimLayout != null) {
                            giftAnimLayout.attach(seatAdapter, null, fixedSeatCover, apngImageView, mp4View);
                        }
                    } else {
                        if (fixedSeatCover != null && seatAdapter != null && giftAnimLayout != null) {
                            fixedSeatCover.attach(seatAdapter);
                            giftAnimLayout.attach(seatAdapter, null, fixedSeatCover, apngImageView, mp4View);
                        }
                    }
                }
            });

        pendantWebView = (PendantsWebView) findViewById(R.id.pendant_webview);
        if (pendantWebView != null) {
            pendantWebView.setiWebViewCallBack(new SchemeRouter.SchemeResultCallback() {
                @Override
                public void onResult(int value) {
                    if (value == 0 && ChatRoomSeatManager.getInstance().isNotPersonalRoom()) {
                        updateRoomSetting();
                    }
                }
            });
        }
        jctxView = (JCTXView2) findViewById(R.id.jctxView);
        jcdhView = (JCDHView) findViewById(R.id.jcdhView);
        gzjctxView = (GZJCTXView) findViewById(R.id.gzjctxView);
        gzjcdhView = (GZJCDHView) findViewById(R.id.gzjcdhView);

        if (jctxView != null) {
            jctxView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    //处理消息队列
                    flushIntoQueue();
                    isEnterAnimRunning = false;
                }

                @Override
                public void onAnimationStart() {
                    isEnterAnimRunning = true;
                }
            });
        }

        if (gzjctxView != null) {
            gzjctxView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    //处理消息队列
                    flushIntoQueue();
                    isEnterAnimRunning = false;

                }

                @Override
                public void onAnimationStart() {
                    isEnterAnimRunning = true;
                }
            });
        }

        if (jcdhView != null) {
            jcdhView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    flushOutQueue();
                    isExitAnimRunning = false;
                }

                @Override
                public void onAnimationStart() {
                    isExitAnimRunning = true;
                }
            });
        }
        if (gzjcdhView != null) {
            gzjcdhView.addJCDHAnimListener(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    flushOutQueue();
                    isExitAnimRunning = false;
                }

                @Override
                public void onAnimationStart() {
                    isExitAnimRunning = true;
                }
            });
        }

        animLoadingImage = (ImageView) findViewById(R.id.ivAnimLoading);
        loadingBackgroundImage = (ImageView) findViewById(R.id.loadingBackground);
        redPacketSpace = (Space) findViewById(R.id.red_packet_space);
        containerLayout = (ViewGroup) findViewById(R.id.red_packet_layout);
        redPacketPendantView = (RedPacketNewPendantView) findViewById(R.id.red_packet_new_pendant);
        if (redPacketPendantView != null) {
            if (isAdded()) {
                redPacketPendantView.setVisibility(View.GONE);
                redPacketPendantView.setRoomData(getChildFragmentManager(), 1);
            }
        }
        if (redPacketSpace != null) {
            int height = updateSpaceHeight();
            ViewGroup.LayoutParams params = redPacketSpace.getLayoutParams();
            if (params != null) {
                params.height = height;
            }
            redPacketSpace.setLayoutParams(params);
        }

        //弹幕
        danmuView = (DanmuView) findViewById(R.id.speaker_danmuku);
        if (danmuView != null) {
            danmuView.initDanmu();
        }
        refreshPendants();
        barrierBufView = (BarrierBufView) findViewById(R.id.ivBarrierBufView);
        valentineView = (ValentineView) findViewById(R.id.valentineView);
        pendantsView = (GamePendantsView) findViewById(R.id.gamePendantView);

        gamePlayView = (GamePlayView) findViewById(R.id.rNGamePlayView);
        initPkViews();

        //快捷互动
        interactionLayout = (InteractionLayout) findViewById(R.id.interaction_layout);
        if (interactionLayout != null) {
            interactionLayout.setListener(new InteractionLayout.OnHotWordClickListener() {
                @Override
                public void onHotWordClick(@NonNull String message) {
                    if (StringUtils.isEmptyOrNullStr(message)) {
                        return;
                    }
                    if (ChatRoomSeatManager.getInstance().getTemplate2() != 20) {
                        ChatRoomUserEntity chatRoomUserEntity = ChatRoomSeatManager.getInstance().getFirstUser();
                        if (chatRoomUserEntity != null) {
                            message = "@" + chatRoomUserEntity.getNickName() + " " + message;
                        }
                    }
                    ChatRoomFragment.this.sendMessage(message, false, 1);

                }
            });
        }

        hitAnimView = (HitAnimView) findViewById(R.id.hitanimview);
    }
}
