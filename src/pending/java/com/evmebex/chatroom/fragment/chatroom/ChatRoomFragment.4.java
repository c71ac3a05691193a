package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.floatmenu.FloatMenu;
import com.evmebex.android.lib.floatmenu.MenuItem;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.pk.Right;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.SeatsLayout;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.EmojiTypeButton;
import com.evmebex.widgets.ScrollableLinearLayoutManager;
import com.valrodex.android.game.cards.dialog.GameConfirmDialogFragment;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import com.valrodex.android.game.pk.ting.ChatRoomPkProgress;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import app.permission.PermissionDialogHelper;
import app.permission.PermissionCallback;
import app.config.UserSession;
import app.config2.AppConfig;
import app.velnedor.CountFormatter;
import app.velnedor.EmptyUtils;
import app.chatroom.launch.DialogFragmentUtils;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ChatRoomView;
import app.game.undercover.UnderCoverManager;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.bigexpression.BigExpressionAdapter;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.ui.decoration.SpacingDecoration;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;

/**
 * Chat room screen. It implements many listener interfaces so it can take callbacks directly from
 * seats, gifts, the emoji panel, balance, PK and owner events. Many fields start null and are
 * filled by the init methods, so most methods null-check the view they touch.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter>
        implements ChatRoomPresenterView.ChatRoomCallback, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView
                , EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener
                , SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener
                , GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener
                , ChatRoomControls, GiftEventListener {

    public BadgeView badgeView;
    public GameConfirmDialogFragment gameConfirmDialog;
    public DisposableObserver disposableObserver;
    public EmojiPanel emoticonManager;
    public ViewGroup pointLayout;
    public View emptyBackgroundView;
    public EditText inputEdit;
    public String ownerTag;
    public EmojiTypeButton chickenEmojiButton;
    public EmojiTypeButton brandEmojiButton;
    public long roomId;
    public EmojiTypeButton classicEmojiButton;
    public ViewPager emojiPager;
    public boolean keyboardShown;
    public GiftBufView giftBufView;
    public View coverView;
    public Button seatButton;
    public RecyclerView messageRecyclerView;
    public BigEmojiView bigEmojiView;
    public RelativeLayout topLayout;
    public TopicEditDialog topicEditDialog;
    public View gameContainerView;
    public ImageButton settingButton;
    public HotWordsLayout hotWordsLayout;
    public View maskView;
    public ImageButton closeButton;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public RelativeLayout bottomLayout;
    public ImageButton backButton;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public Button queueButton;
    public Button downSeatButton;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public boolean initialized;
    public RelativeLayout seatsContainer;
    public BalanceEntity balanceEntity;
    public SeatLayout seatAdapter;
    public ChatRoomBottomToolsView bottomToolsView;
    public TextView numText;
    public ChatRoomPkProgress pkProgress;
    public CircleProgressbar circleProgressbar;
    public ChatRoomPkStart pkStartView;
    public ChatRoomUserEntity userEntity;
    public ChatRoomPk pkRoom;
    public AuctionSetDialogFragment auctionSetDialog;
    public View weeklyStarLayout;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public ChatRoomRollingView rollingView;
    public boolean miniMode;
    public Button subscribeButton;
    public TextView titleText;
    public AtManager atManager;
    public RoomHeadlineLayout headlineLayout;
    public GiftBufView topGiftBufView;
    public ImageView backgroundImage;
    public BannerNobleView bannerNobleView;
    public boolean applySeatPending;
    public CommonDialog commonDialog;
    public long lastClickTime;
    public boolean paused = false;
    public boolean canShowTips = true;
    public boolean autoScrollEnabled = true;
    public boolean skipNextReset = false;
    public String lastRoomId = "0";
    public DearGiftDialogView dearGiftView = null;

    /**
     * Does nothing once the fragment is no longer alive. Seats are shown only when room info
     * exists and holds a non-empty seat list. A missing room, a null list or an empty list all
     * hide the seats and mark them cleared in the shared seat manager.
     */
    public void resetRoomState() {
        if (!isAlived()) return;
        // a pending skip swallows exactly one reset
        if (skipNextReset) {
            skipNextReset = false;
            return;
        }
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if (chatRoomInfo != null && chatRoomInfo.getSeats() != null && !chatRoomInfo.getSeats().isEmpty()) {
            updateSeatsVisible(true);
        } else {
            ChatRoomSeatManager.getInstance().setSeatsCleared(true);
            updateSeatsVisible(false);
        }
        refreshRoomView();
        updateSubscribeButton();
        updateLeaveSeatState();
        refreshViews(true);
    }

    public void updateRoomMasterInfo() {
        LogUtils.d("updateRoomMasterInfo");
        if (chatRoomEntity != null) {
            showRoomId(chatRoomEntity);
            ChatRoomInfo chatRoomInfo = getChatRoomInfo();
            if (numText != null && chatRoomInfo != null) {
                // The room count is converted with ValueOf.toLong before formatting.
                numText.setText(CountFormatter.formatCount(ValueOf.toLong(chatRoomInfo.getChatRoomRdNum()), 1));
                RelativeLayout.LayoutParams labelLP = (RelativeLayout.LayoutParams) numText.getLayoutParams();
                if (subscribeButton != null) {
                    // The margin is changed in place on the existing params. It is 6dp when the
                    // subscribe button is visible and 14dp otherwise, and it is left untouched
                    // when there is no subscribe button.
                    labelLP.rightMargin = DensityUtil.dip2px(subscribeButton.getVisibility() == View.VISIBLE ? 6f : 14f);
                }
            }
            // lastRoomId keeps the owner id for the self check in updateSubscribeButton. It is
            // updated before that call below, so visibility reflects the new owner. It keeps its
            // previous value when the owner or owner id is null.
            if (chatRoomEntity != null && chatRoomEntity.getOwner() != null && chatRoomEntity.getOwner().getId() != null) {
                lastRoomId = chatRoomEntity.getOwner().getId();
                ownerTag = chatRoomEntity.getOwner().getT();
            }
        }
        updateSubscribeButton();//刷新关注状态显示
    }

    /**
     * The menu anchors on backButton, and its resource depends on role2. A guide entry is added
     * only when the room has a guide with a non-empty URL.
     */
    public FloatMenu createMoreMenu() {
        ChatRoomInfo roomInfo = getChatRoomInfo();
        FloatMenu floatMenu = new FloatMenu(getContext(), backButton);
        switch (ChatRoomSeatManager.getInstance().getRole2()) {
            case 2:
                floatMenu.inflate(R.menu.menu_chatroom_master);
                break;
            case 3:
                floatMenu.inflate(R.menu.menu_chatroom_compere);
                break;
            case 4:
                floatMenu.inflate(R.menu.menu_chatroom_super_admin);
                break;
            default:
                floatMenu.inflate(R.menu.menu_chatroom_player);
                break;
        }
        if (roomInfo != null && roomInfo.getGuide() != null
                && EmptyUtils.isNotEmpty(roomInfo.getGuide().getUrl())) {
            // The guide entry goes at position 4 for role 4 and at position 2 for every other
            // role.
            switch (ChatRoomSeatManager.getInstance().getRole2()) {
                case 2:
                    floatMenu.addItem(2, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
                case 3:
                    floatMenu.addItem(2, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
                case 4:
                    floatMenu.addItem(4, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
                default:
                    floatMenu.addItem(2, new MenuItem(ResUtil.getString(R.string.chat_room_play_to_help)
                            , R.drawable.chatroom_icon_more_play));
                    break;
            }
        }
        return floatMenu;
    }

    public void onBack() {
        handleBack();
    }

    /**
     * The button is hidden when there is no room entity, when the owner id matches the current
     * user, when subscribed is 2, or when the room status is 9. It is shown in every other case.
     */
    public void updateSubscribeButton() {
        if (subscribeButton == null) return;
        if (getRoomEntity() != null) {
            boolean isSelf = (lastRoomId != null && lastRoomId.equals(UserSession.getHxUserId())) || getRoomEntity().getSubscribed() == 2 ||
                    ChatRoomSeatManager.getInstance().getRoomStatus() == 9;
            subscribeButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        } else {
            subscribeButton.setVisibility(View.GONE);
        }
    }

    public void initBottomToolsView() {
        bottomToolsView = (ChatRoomBottomToolsView) findViewById(R.id.bottom_tools_view);
        if (bottomToolsView == null) return;
        bottomToolsView.setChatRoomBottomToolsListener(this);
    }

    /**
     * Finishes only when hosted by ChatRoomActivity. A detached fragment or any other host is left
     * alone.
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            activity.finish();
        }
    }

    public final void updateLeaveSeatState() {
        refreshButtons(ChatRoomSeatManager.getInstance().hasSelfSeat());
    }

    /**
     * Needs emojiPager and the other keyboard child views, so it must run after they are assigned
     * in initKeyBoardWidgets. When sharing is disabled, the brand and chicken buttons are passed
     * as null and hidden.
     */
    public void initEmoticonManager() {
        if (emojiPager != null) {
            if (AppConfig.isShareEnabled()) {
                emoticonManager = new EmojiPanel(getContext(), emojiPager, pointLayout
                        , inputEdit, chickenEmojiButton
                        , brandEmojiButton, classicEmojiButton, EmojiPanel.PanelType.smallType, 3);
            } else {
                emoticonManager = new EmojiPanel(getContext(), emojiPager, pointLayout
                        , inputEdit, null, null, classicEmojiButton, EmojiPanel.PanelType.smallType, 3);
                if (brandEmojiButton != null) {
                    brandEmojiButton.setVisibility(View.GONE);
                }
                if (chickenEmojiButton != null) {
                    chickenEmojiButton.setVisibility(View.GONE);
                }
            }
            if (emoticonManager != null) {
                emoticonManager.setItemClickListener(this);
            }
        }
    }

    public void clearSeats() {
        resetSeatData();
        updateSeatsVisible(false);
    }

    public void requestWeeklyStarRolling() {
        if (rollingView != null) {
            rollingView.directlyRequest(true);
        }
    }

    /**
     * Refuses with a toast while the user is in the seat queue or already seated. applySeatPending
     * is raised only when a presenter exists to send the heartbeat.
     */
    @Override
    public void refresh() {
        if (ChatRoomSeatManager.getInstance().getInQueue()) {
            ToastUtil.showShort(R.string.chat_room_pd_in_apply_seat_queue);
            return;
        }
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            ToastUtil.showShort(R.string.chat_room_tips_do_sth_after_leave_seat);
            return;
        }
        if (getPresenter() != null) {
            applySeatPending = true;
            getPresenter().sendHeartbeat(roomId);
        }
    }

    /**
     * The order matters. Child views are fetched from the keyboard widget before
     * initEmoticonManager reads them, and inputEdit is assigned before the input setup below.
     */
    public void initKeyBoardWidgets() {
        gameContainerView = findViewById(R.id.root_layout);
        keyBoardWidgets = (AbsChatRoomKeyBoardWidgets) findViewById(R.id.etKeyBoard);
        if (keyBoardWidgets != null) {
            keyBoardWidgets.showMarkView(true, new com.evmebex.android.lib.framework.Callback() {
                @Override
                public void call(Object o) {
                    updateSeatInfo(ChatRoomFragment.this);
                }
            });

        }
        if (keyBoardWidgets != null) {
            hotWordsLayout = (HotWordsLayout) keyBoardWidgets.findViewById(R.id.hot_words_layout);
            if (hotWordsLayout != null) {
                hotWordsLayout.setListener(new HotWordsLayout.NoOpHotWordListener() {
                    @Override
                    public void onWordClick(@NonNull String hotWord) {
                        super.onWordClick(hotWord);
                        sendChatMessage(hotWord, false, 0);
                    }
                });
            }
            // If roomId has not been set yet, the widget receives "0".
            keyBoardWidgets.setRoomId(String.valueOf(roomId));
            coverView = keyBoardWidgets.getViewMoreMenu();
            bigEmojiView = keyBoardWidgets.getBigEmojView();
            if (bigEmojiView != null) {
                bigEmojiView.setListener(new BigExpressionAdapter.OnExpressionClickListener() {
                    @Override
                    public void onItemClick(int position, BigExpression bigExpression) {
                        sendBigExpression(String.valueOf(bigExpression.getId()));
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
            inputEdit = keyBoardWidgets.getEtChat();
            emptyBackgroundView = keyBoardWidgets.getBtnSend();
            pointLayout = keyBoardWidgets.getLinearPoint();
            emojiPager = keyBoardWidgets.getEmoticonsViewPage();
            brandEmojiButton = (EmojiTypeButton) keyBoardWidgets.findViewById(R.id.emoji_evmebex);
            chickenEmojiButton = (EmojiTypeButton) keyBoardWidgets.findViewById(R.id.emoji_evmebex_chicken);
            classicEmojiButton = (EmojiTypeButton) keyBoardWidgets.findViewById(R.id.emoji_classic);
            initEmoticonManager();
        }
        if (inputEdit != null) {
            setupInputField(inputEdit);
            // The AtManager is created only once and only when at-mentions are enabled, so
            // repeated init calls never add a second text watcher.
            if (atManager == null) {
                if (isAtEnabled()) {
                    atManager = new AtManager(getContext());
                    atManager.setListener(this);
                    inputEdit.addTextChangedListener(atManager);
                }
            }
            // The send action resets the bottom panel before sending and consumes the event. Other
            // IME actions return false so default handling continues.
            inputEdit.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    resetBottomPanel();
                    onEditorSendAction();
                    return true;
                }
                return false;
            });

        }

        // The top margin is replaced, not added to, with the notch height.
        if (gameContainerView != null) {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());
        }
    }

    public final void onEditorSendAction() {
        sendInputMessage();
    }

    public final void initPkViews() {
        pkRoom = (ChatRoomPk) findViewById(R.id.chatRoomPk);
        pkStartView = (ChatRoomPkStart) findViewById(R.id.rl_pk_start);
        pkProgress = (ChatRoomPkProgress) findViewById(R.id.chatRoomPkProgress);
        if (pkProgress != null) {
            pkProgress.setMyOnClickListener(new ChatRoomPkProgress.PkClickListener() {
                @Override
                public void onClick2(View view, RoomPKInfo pkInfo) {
                    // A tap on the right-hand room name or avatar leaves this room for the
                    // opposing one, so the user is asked to confirm first. No room id is read when
                    // the PK info or its right side is null.
                    if (view.getId() == R.id.tv_right_room_name || view.getId() == R.id.riv_right_avatar) {
                        if (pkInfo != null) {
                            Right right = pkInfo.getRight();
                            if (right == null) return;
                            int cid = right.getRoom_id();
                            // While a confirmation dialog is already showing, further taps on the
                            // opposing room are ignored.
                            if (!DialogFragmentUtils.isDialogShowing(getCommonlyGameDialog(ChatRoomFragment.this))) {
                                // The confirmation dialog is created, shown through the child
                                // fragment manager, and then given its listener. If any of this
                                // throws, the jump happens at once without asking.
                                try {
                                    setGameCommonlyDialog(ChatRoomFragment.this, new BottomGameCommonlyDialog());
                                    getCommonlyGameDialog(ChatRoomFragment.this).setTitleTips("\u8be5\u64cd\u4f5c\u4f1a\u79bb\u5f00\u5f53\u524d\u804a\u5929\u5ba4\u662f\u5426\u786e\u8ba4\u79bb\u5f00");
                                    getCommonlyGameDialog(ChatRoomFragment.this).setButtonTitleTips("\u786e\u8ba4\u8df3\u8f6c");
                                    getCommonlyGameDialog(ChatRoomFragment.this).setCancelText("\u6211\u518d\u60f3\u60f3");
                                    getCommonlyGameDialog(ChatRoomFragment.this).show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                                    getCommonlyGameDialog(ChatRoomFragment.this).setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                                        @Override
                                        public void onConfirm() {
                                            getCommonlyGameDialog(ChatRoomFragment.this).dismissAllowingStateLoss();
                                            // The room id is inserted as a quoted string, so cid
                                            // 123 yields result={"cid":"123","isNoConfirm":true}.
                                            String jumpUrl = "exampleapp://enterChatroom?result={\"cid\":\"" + cid + "\",\"isNoConfirm\":true}";
                                            operationStatisticsRouter(ChatRoomFragment.this, jumpUrl);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String jumpUrl = "exampleapp://enterChatroom?result={\"cid\":\"" + cid + "\",\"isNoConfirm\":true}";
                                    operationStatisticsRouter(ChatRoomFragment.this, jumpUrl);
                                }
                            }
                        }

                    } else if (view.getId() == R.id.tv_zhankuang) {
                        // The PK record link opens only when the jump string is non-empty.
                        if (pkInfo != null) {
                            if (!StringUtils.isEmptyOrNullStr(pkInfo.getJump()))
                                operationStatisticsRouter(ChatRoomFragment.this, pkInfo.getJump());
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets the keyboard and chat status first, then after 200 ms scrolls to the newest message
     * and re-enables scrolling. The layout manager is re-checked inside the delayed task because
     * the view may have changed by then.
     */
    public final void resetKeyBoardAndScroll() {
        if (keyBoardWidgets != null) {
            keyBoardWidgets.reset();
        }
        resetChatStatus();
        getHandler().postDelayed(() -> {
            if (messageRecyclerView != null && messageRecyclerView.getLayoutManager() != null
                    && messageRecyclerView.getLayoutManager() instanceof ScrollableLinearLayoutManager) {
                scrollToLatestMessage();
                ((ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager()).setScrollEnabled(true);
            }
        }, 200L);
    }

    /**
     * Restores the tips and auto-scroll flags. The dear-gift view is dismissed with state loss
     * allowed and its reference dropped, so a second end event does not dismiss it again.
     */
    @Override
    public void onGiftEnd() {
        canShowTips = true;
        autoScrollEnabled = true;
        LogUtils.e("特大礼物动效播放==========animationEnd==========");
        if (dearGiftView != null && dearGiftView.isShowing()) {
            dearGiftView.dismissAllowingStateLoss();
            dearGiftView = null;
        }
    }

    /**
     * Orientation 1 is vertical. The adapter shares the message list held by the
     * ChatRoomPresenterView singleton instead of keeping its own.
     */
    public void initMessageList() {
        messageRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        if (messageRecyclerView != null) {
            ScrollableLinearLayoutManager manager = new ScrollableLinearLayoutManager(getContext(), 1, false);
            messageRecyclerView.setLayoutManager(manager);
            msgListAdapter = new ChatRoomMsgListAdapter2(this, ChatRoomPresenterView.getInstance().getMessages());
            messageRecyclerView.addItemDecoration(new SpacingDecoration(DensityUtil.dip2px(8.0F)));
            messageRecyclerView.setAdapter(msgListAdapter);
        }
    }

    /**
     * The grant result is handed on to onPermissionResult.
     */
    public void requestPermission() {
        PermissionDialogHelper.request(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                onPermissionResult(ChatRoomFragment.this, granted);
            }
        });
    }

    /**
     * Looks up the treasure box fragment in the activity's manager by its class's simple name.
     * Loading is shown only while that fragment is alive and showing.
     */
    @Override
    public void notifyTreasureBoxLoading() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TreasureBoxFragment.class.getSimpleName());
            if (fragment instanceof TreasureBoxFragment) {
                TreasureBoxFragment treasureBoxFragment = (TreasureBoxFragment) fragment;
                if (treasureBoxFragment.isAlived() && treasureBoxFragment.isShowing())
                    treasureBoxFragment.showLoading4();

            }
        }
    }

    /**
     * Runs only when AppConfig.isCrashReportEnabled() is true. initSeatsLayout checks the same
     * flag to anchor below layoutWeeklyStar, so both must stay in agreement.
     */
    public void initWeeklyStar() {
        if (!AppConfig.isCrashReportEnabled()) return;
        weeklyStarLayout = findViewById(R.id.layoutWeeklyStar);
        if (weeklyStarLayout != null) {
            weeklyStarLayout.setVisibility(View.VISIBLE);
        }
        rollingView = (ChatRoomRollingView) findViewById(R.id.weeklyStarRollingView);
        if (rollingView != null) {
            rollingView.setRollingViewListener(new ChatRoomRollingView.RollingViewListener() {
                @Override
                public void onRankClick(RankConfigBean bean, ArrayList<RankConfigBean> list) {
                    onWeeklyStarClick(bean, list);
                }
            });
        }
    }

    /**
     * UnderCoverManager is always un-paused, even when the keyboard was not shown. The rest runs
     * only while keyboardShown is true.
     */
    public void resetChatStatus() {
        UnderCoverManager.getInstance().setPaused(false);
        if (!keyboardShown) return;
        resetInputLayout();
        // A zero delay still defers the scroll until the current message has been handled.
        getHandler().postDelayed(() -> {
            if (messageRecyclerView != null && messageRecyclerView.getLayoutManager() != null
                    && messageRecyclerView.getLayoutManager() instanceof ScrollableLinearLayoutManager) {
                scrollToLatestMessage();
                ((ScrollableLinearLayoutManager) messageRecyclerView.getLayoutManager()).setScrollEnabled(true);
            }
        }, 0L);
        // Cleared before updateBottomLayout so the bottom layout sees the keyboard as hidden.
        keyboardShown = false;
        updateBottomLayout();
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The seats view gets a fixed id, and it is
     * created but never attached when seatsContainer is null.
     */
    public void initSeatsLayout() {
        seatAdapter = new SeatsLayout(getContext());
        ((SeatsLayout) seatAdapter).setId(R.id.seatsLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(RelativeLayout.BELOW, AppConfig.isCrashReportEnabled() ? R.id.layoutWeeklyStar : R.id.lineConstraint);
        params.topMargin = DensityUtil.dp2px(35.0F);
        if (seatsContainer != null) {
            seatsContainer.setLayoutParams(params);
            seatsContainer.addView((SeatsLayout) seatAdapter);
        }
    }

    /**
     * Acts only when the room is currently subscribed with value 1. It shows the button again and
     * passes -1 to the subscribe-changed notification.
     */
    @Override
    public void onUnsubscribe() {
        if (subscribeButton != null && getRoomEntity() != null && getRoomEntity().getSubscribed() == 1) {
            subscribeButton.setVisibility(View.VISIBLE);
            ChatRoomPresenterView.getInstance().notifySubscribeChanged(-1, false);
            updateFollowState(false);
        }
    }

}
