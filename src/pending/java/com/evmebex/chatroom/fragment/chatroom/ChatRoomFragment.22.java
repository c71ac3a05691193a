package com.evmebex.chatroom.fragment.chatroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.chatroom.entity.BarriarBufEntity;
import com.evmebex.android.chatroom.entity.FloatWebEntity;
import com.evmebex.android.chatroom.entity.SyveDorResultEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.fragment.syvedor.SyveDorResultDialog;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChangedTips;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.webview.dialog.WebViewDialogFragment;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean;
import com.valrodex.android.game.cards.dialog.GameConfirmDialogFragment;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.chatroom.api2.ChatRoomModel;
import chatroom.auction.AuctionManager;
import app.chatroom.balance.BalanceListener;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.game.undercover.UnderCoverManager;
import app.core.chatroom.gift.ChatRoomGiftEvents;
import app.callbacks.ToggleListener;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ui.GiftEventListener;
import app.emoji.EmojiPanel;
import app.gift.callback.GiftDialogListener;
import app.gift.combine.GiftBoardManager;
import app.core.gift.data.manager.GiftManager;
import app.core.gift.source.BoardSource;
import app.core.owner.ChatRoomOwnerListener;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.cache.MmkvHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat room screen that handles room sync events, seat updates, gift panels, buff badges, rank
 * lists and game confirm dialogs through the listener interfaces it implements.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomPresenterView.RoomSyncView, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener,
        ChatRoomGiftEvents.GiftShowListener, ItemClickListener, SubscribedItemOnClick,
        BalanceListener, ChatRoomGiftEvents.GiftBannerListener, ChatRoomGiftEvents.GiftComboListener,
        ChatRoomControls, ToggleListener, ChatRoomOwnerListener, RocketGiftListener, GiftEventListener {

    /**
     * 房间id
     */
    public long roomId;

    public ChatRoomGiftAnimLayout giftAnimLayout;
    public ImageButton actionButton;
    public ImageButton buf2Button;
    public View rootView;
    public Button bottomButton;
    public boolean initialized;
    public BalanceEntity balanceEntity;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public ImageButton giftButton2;
    public CircleProgressbar circleProgressbar;
    public ChatRoomPkStart pkStart;
    public BottomGameCommonlyDialog bottomGameDialog;
    public ChatRoomUserEntity chatRoomUser;
    public ChatRoomPk pkRoom;
    public AuctionSetDialogFragment auctionSetDialog;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public boolean paused;
    public String roomTitle;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public View bottomBar;
    public TextView titleView;
    public GiftAllRoomNofityView giftAllRoomNotifyView;
    public RoomHeadlineLayout headlineLayout;
    public long lastClickTime;
    public int retryCount = 0;
    public boolean joined = false;
    public boolean leaving = false;
    public ConcurrentHashMap<Long, Long> userTimestamps = new ConcurrentHashMap<>();
    public boolean adapterReady = true;


    @Override
    public void onPlayGameSync(ChatRoomPlayGameSyncBean bean) {
        if (bean == null) return;
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 100) {
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            // For this template a play-game sync always dismisses the menu and re-enters the room,
            // then returns without checking the status, writing the game key or showing a tip.
            jumpToRoom(bean.getRoomId(), true);
            return;
        }
        if (bean.getStatus() == 1) {
            // Read the room status before jumpToRoom so that showGameStartTip gets the status the
            // room had before the switch.
            int old = ChatRoomSeatManager.getInstance().getRoomStatus();
            // Cleared before the jump and never set back in this method.
            adapterReady = false;
            UnderCoverManager.getInstance().reset();
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            jumpToRoom(bean.getRoomId(), true);
            // The game key is stored per user as "<hxUserId>_GameKey". It holds this fragment's
            // roomId field while a game room is active and 0 otherwise.
            if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
                MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
            } else {
                MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", 0);
            }
            showGameStartTip(old, R.string.chat_room_official_news_4_play);
        }
    }

    @Override
    public void onUnderCoverSync(ChatRoomUnderCoverSyncBean bean) {
        if (bean == null) return;
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 12) {
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            jumpToRoom(bean.getRoomId(), true);
            return;
        }
        // The ready flag makes this branch run once. It is set before the jump, so a repeated
        // under-cover sync does nothing until the flag is reset.
        if (!UnderCoverManager.getInstance().isReady()) {
            int old = ChatRoomSeatManager.getInstance().getRoomStatus();
            adapterReady = false;
            UnderCoverManager.getInstance().setReady(true);
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            jumpToRoom(bean.getRoomId(), true);
            // This writes the fragment's roomId field, not bean.getRoomId().
            MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
            showGameStartTip(old, R.string.chat_room_official_news_4_play);
        }
    }


    @Override
    public void onWeddingUpdate(WeddingEntity weddingEntity) {
        refreshWeddingState(ChatRoomSeatManager.getInstance().getRoomId());
    }

    public GiftBufView giftBufView, buf1Layout, buf2Layout;
    public BarrierBufView barrierBufView;

    @Override
    public void updateBufViews(final BarriarBufEntity barriarBufEntity) {
        // A null entity hides all four badge views and leaves their contents as they were.
        if (barriarBufEntity == null) {
            if (barrierBufView != null) {
                barrierBufView.setVisibility(View.GONE);
            }
            if (giftBufView != null) {
                giftBufView.setVisibility(View.GONE);
            }
            if (buf2Layout != null) {
                buf2Layout.setVisibility(View.GONE);
            }
            if (buf1Layout != null) {
                buf1Layout.setVisibility(View.GONE);
            }
            return;
        }
        // The barrier badge appears only when no game is active and the entity has both an image
        // and a title.
        if (barrierBufView != null && !ChatRoomSeatManager.getInstance().hasActiveGame()) {
            if (TextUtils.isEmpty(barriarBufEntity.getImg()) ||
                    TextUtils.isEmpty(barriarBufEntity.getTitle())
            ) {
                if (barrierBufView != null) {
                    barrierBufView.setVisibility(View.GONE);
                }
            } else {
                barrierBufView.setVisibility(View.VISIBLE);
                barrierBufView.showBufView(barriarBufEntity, new BarrierBufView.BarrierBufListener() {
                    @Override
                    public void onTargetSelected(String scheme) {
                        if (!TextUtils.isEmpty(scheme)) {
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            if (giftModule != null) {
                                boolean handled = giftModule.requestGift(getContext(), scheme, null);
                                // When the gift module does not handle the scheme, the game dialog
                                // is hidden and the scheme is removed from the module.
                                if (!handled) {
                                    hideGameDialog();
                                    giftModule.removeGift(scheme);
                                }
                            }
                        }
                    }
                });
            }
        } else {
            if (barrierBufView != null) {
                barrierBufView.setVisibility(View.GONE);
            }
        }
        // Each gift badge follows its own button: giftBufView follows giftButton2, buf2Layout
        // follows buf2Button and buf1Layout follows actionButton. A badge is shown only if its
        // button is visible and nums is non-empty.
        if (giftButton2 != null && giftButton2.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(barriarBufEntity.getNums())) {
            if (giftBufView != null) {
                giftBufView.setVisibility(View.VISIBLE);
                giftBufView.showGiftBufView(barriarBufEntity);
            }
        } else {
            if (giftBufView != null) {
                giftBufView.setVisibility(View.GONE);
            }
        }
        if (buf2Button != null && buf2Button.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(barriarBufEntity.getNums())) {
            if (buf2Layout != null) {
                buf2Layout.setVisibility(View.VISIBLE);
                buf2Layout.showGiftBufView(barriarBufEntity);
            }
        } else {
            if (buf2Layout != null) {
                buf2Layout.setVisibility(View.GONE);
            }
        }
        if (actionButton != null && actionButton.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(barriarBufEntity.getNums())) {
            if (buf1Layout != null) {
                buf1Layout.setVisibility(View.VISIBLE);
                buf1Layout.showGiftBufView(barriarBufEntity);
            }
        } else {
            if (buf1Layout != null) {
                buf1Layout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showSyveDorResult(SyveDorResultEntity result) {
        if (result == null)
            return;
        SyveDorResultDialog dlg = SyveDorResultDialog.newInstance(result);
        dlg.show(getChildFragmentManager(), dlg.getFragmentTag());
    }

    @Override
    public void showFloatWeb(FloatWebEntity floatWebEntity) {
        if (floatWebEntity == null || TextUtils.isEmpty(floatWebEntity.getTarget())) {
            return;
        }
        WebViewDialogFragment webViewDialogFragment = WebViewDialogFragment.newInstance(floatWebEntity.getTarget());
        // The target is added to the tag, so floats with different targets get different tags.
        webViewDialogFragment.show(getActivity(), webViewDialogFragment.getFragmentTag() + floatWebEntity.getTarget());
    }

    @Override
    public void onInvertedChallengeSync(@NonNull ChatRoomInvertedChallengeSyncBean invertedChallengeSyncBean) {
        if (invertedChallengeSyncBean == null)
            return;
        // Templates 12 and 100 always jump, even when the seat lock is already set.
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 12
                || ChatRoomSeatManager.getInstance().getTemplate2() == 100) {
            jumpToRoom(invertedChallengeSyncBean.getRoomId(), true);
        } else {
            // The seat lock works like the under-cover ready flag. It is set before the jump, so
            // later syncs are ignored while it stays true.
            if (!InvertedChallengeState.getInstance().isSeatLocked()) {
                int old = ChatRoomSeatManager.getInstance().getRoomStatus();
                adapterReady = false;
                InvertedChallengeState.getInstance().setSeatLocked(true);
                jumpToRoom(invertedChallengeSyncBean.getRoomId(), true);
                MmkvHelper.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
                showGameStartTip(old, R.string.chat_room_official_news_4_play);
            }
        }

    }

    public GiftViewDialog giftViewDialog = null;
    public List<GiftEntity> giftList = null;

    public void showGiftPanel(List<ChatRoomUserEntity> users, int giftScene, long referId, String checked) {
        // Only one gift panel is kept. The previous one is destroyed before a new one is built,
        // even if the build later returns early.
        if (giftViewDialog != null) {
            giftViewDialog.destory();
            giftViewDialog = null;
        }
        GiftBoardList giftBoardList;
        String boardId = GiftBoardManager.getInstance().getRoomId();
        // A non-empty board id replaces the configured boards with a single board named "-". Its
        // scope is the id parsed as an int, so "42" gives scope 42.
        if (!TextUtils.isEmpty(boardId)) {
            giftBoardList = new GiftBoardList();
            List<GiftBoardList.GiftBoard> list = new ArrayList<>(1);
            GiftBoardList.GiftBoard giftBoard = new GiftBoardList.GiftBoard();
            giftBoard.setName("-");
            giftBoard.setScope(ValueOf.toInt(boardId));
            list.add(giftBoard);
            giftBoardList.setList(list);
        } else {
            giftBoardList = GiftBoardManager.getInstance().getGiftBoardList();
        }
        // With no boards the method returns before setGifts, so giftViewDialog stays null.
        if (giftBoardList == null || giftBoardList.getList().size() == 0) {
            return;
        }
        GiftBoardManager.getInstance().setGifts(giftList);
        // The batch-gift constructor, which also takes allin, is used only when room info and its
        // batch-gift data are present.
        if (getChatRoomInfo() != null && getChatRoomInfo().getBatchGift() != null) {
            giftViewDialog = new GiftViewDialog(roomId, ChatRoomSeatManager.getInstance().getRoomStatus()
                    , giftScene, checked, this
                    , giftBoardList, balanceEntity, users, getChatRoomInfo().getBatchGift()
                    , getChatRoomInfo().getAllin());
        } else {
            giftViewDialog = new GiftViewDialog(roomId, ChatRoomSeatManager.getInstance().getRoomStatus()
                    , giftScene, checked, this
                    , giftBoardList, balanceEntity, users);
        }
        giftViewDialog.setBehavior(referId);
        // The dialog is shown only while the fragment is attached. The listener and board source
        // below are set up either way.
        if (isAdded()) {
            giftViewDialog.show(getChildFragmentManager(), "GiftViewDialog");
        }
        giftViewDialog.setDialogListener(new GiftDialogListener() {
            @Override
            public void onDoubleClick(Bundle bundle) {
                // Stops a second double-click dialog from opening while one is attached.
                if (giftDoubleClickDialog != null && giftDoubleClickDialog.isAdded()) {
                    return;
                }
                giftDoubleClickDialog = GiftDoubleClickDialog.newInstance(bundle);
                giftDoubleClickDialog.show(getChildFragmentManager(), "GiftDoubleClickDialog");
            }

            @Override
            public void onError(String s) {
                // On error the panel is reopened with getUsers(""), scene 0 and referId 0, and the
                // error string is passed as the checked value.
                openGiftPanel(ChatRoomSeatManager.getInstance().getUsers(""), 0, 0L, s);
            }


            @Override
            public void onDismiss() {
                if (giftAnimLayout != null) {
                    // The animation layout points to the panel's layout only while the panel is
                    // shown. Dismissing also clears auction visibility and restores the bottom
                    // layout.
                    giftAnimLayout.setGiftAnimLayout(null);
                }
                AuctionManager.getSharedInstance().setVisible(false);
                setBottomLayoutForKeyboard(false, false);
            }

            @Override
            public void onShow() {
                if (giftAnimLayout != null) {
                    giftAnimLayout.setGiftAnimLayout(giftViewDialog.getAnimLayout());
                }
                setBottomLayoutForKeyboard(true, false);
            }

            @Override
            public void onRefresh() {
                openRechargeDialog(ResUtil.getString(com.evmebex.android.gift.R.string.a_1000102));
            }

            @Override
            public void onMessage(String s) {
                if (StringUtils.isEmptyOrNullStr(s)) return;
                LogUtils.e("GiftViewDialog", "GiftViewDialog scheme" + s);
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    // A selectTabIndex scheme only hides the game dialog and is never sent to
                    // requestGift.
                    if (s != null && s.contains("evmebex://selectTabIndex")) {
                        hideGameDialog();
                        return;
                    }
                    boolean handled = giftModule.requestGift(getContext(), s, null);
                    if (!handled) {
                        hideGameDialog();
                        giftModule.removeGift(s);
                    }
                }
            }

            @Override
            public void onSendGift(long[] targetUserIds, long sendUserId, int channelId, boolean forcePhone, long pkId, String cmd, int comboCount) {
                sendGift(targetUserIds, sendUserId, channelId, forcePhone, pkId, cmd,comboCount);
            }

            @Override
            public void onSendBatchGift(long[] targetUserIds, long sendUserId, long hatchGiftId, int channelId, boolean isForcePhone, boolean isAll, long pkId, String cmd) {
                sendGiftBatch(targetUserIds, sendUserId, hatchGiftId, channelId, isForcePhone, isAll, pkId, cmd);
            }
        });
        // This registers a board source on the shared GiftManager that calls back into this
        // fragment and replaces any earlier source. Every boxed argument is unboxed, so callers
        // must pass non-null values.
        GiftManager.getInstance().setBoardSource(new BoardSource() {
            @Override
            public void sendGift(@Nullable long[] chatRoomUserIds,
                                 @Nullable Long giftId,
                                 @Nullable Integer number,
                                 @Nullable Boolean isCombo,
                                 @Nullable Long comboId,
                                 @Nullable String roomId,
                                 @Nullable Integer allGift) {
                ChatRoomFragment.this.sendGift(chatRoomUserIds, giftId.longValue(), number.intValue(), isCombo.booleanValue(),
                        comboId.longValue(), roomId, allGift.intValue());
            }


            @Override
            public void sendBatchGift(@Nullable long[] chatRoomUserIds, @Nullable Long packId, @Nullable Long giftId, @Nullable Integer channelId, @Nullable Boolean forceMobile, @Nullable Boolean forcePCOnly, @Nullable Long comboId, @Nullable String roomId) {
                sendGiftBatch(chatRoomUserIds, packId.longValue(), giftId.longValue(), channelId.intValue(),
                        forceMobile.booleanValue(), forcePCOnly.booleanValue(), comboId.longValue(), roomId);
            }
        });
    }


    public final void sendGift(long[] targetUserIds, long sendUserId, int channelId, boolean forcePhone, long pkId, String cmd,int comboCount) {
        // The else belongs to the inner if, so nothing is sent when presenter is null. While the
        // auction is visible, forcePhone is sent as 2 for true and 1 for false.
        if (presenter != null)
            if (AuctionManager.getSharedInstance().isVisible()) {
                // The value sent where the other calls take the sender's own id is the current
                // user's id from UserSession.
                presenter.sendBatchRedPacket(targetUserIds, UserSession.getHxUserIdAsLong(), sendUserId, roomId, channelId, forcePhone ? 2 : 1, cmd, 1, comboCount);
            } else {
                presenter.sendGiftToMany(targetUserIds,
                        sendUserId,
                        1,
                        roomId,
                        channelId,
                        forcePhone, 0,
                        pkId,
                        cmd);
            }
    }


    public final void sendGiftBatch(long[] targetUserIds, long packId, long giftId, int channelId, boolean isForcePhone, boolean isAll, long pkId, String cmd) {
        if (presenter != null) {
            if (AuctionManager.getSharedInstance().isVisible()) {
                // While the auction is visible the batch goes through sendBatchReward, with isAll
                // sent as 1 or 0.
                presenter.sendBatchReward(targetUserIds, packId, giftId, UserSession.getHxUserIdAsLong(), channelId, roomId, 2, isAll ? 1 : 0);
            } else {
                presenter.sendBatchGiftWithEffect(targetUserIds,
                        packId,
                        giftId,
                        1,
                        roomId,
                        isAll ? 1 : 0,
                        channelId,
                        isForcePhone,
                        0,
                        pkId,
                        cmd);
            }
        }
    }

    /**
     * The order is: notify the level change, reload the levels, then broadcast "GiftLevelUpgrade".
     */
    @Override
    public void onGiftLevelUpgrade(GiftLevel giftLevel) {
        GiftManager.getInstance().notifyLevelUpgrade(giftLevel);
        GiftManager.getInstance().loadGiftLevels(getContext());
        BroadcastCenter.getInstance().action("GiftLevelUpgrade").broadcast();
    }


    public void showRankList(int type, ArrayList<RankConfigBean> array) {
        String title = "", bgUrl = "", rank_type = "";
        // Type 2 maps to "weekstar" and every other type to "contribution".
        rank_type = (type == 2 ? "weekstar" : "contribution");
        if (array != null && array.size() > 0) {
            RankConfigBean rankConfigBean = null;
            // The first config with a non-empty v2_bg_big supplies both the title and the
            // background. If there is none, both stay as empty strings.
            for (RankConfigBean config : array) {
                if (config.getV2_bg_big() != null && !TextUtils.isEmpty(config.getV2_bg_big())) {
                    rankConfigBean = config;
                    break;
                }
            }
            if (rankConfigBean != null) {
                title = rankConfigBean.getCon();
                bgUrl = rankConfigBean.getV2_bg_big();
            }
        }
        // Built by plain string concatenation. For example, type 2 with room 5 gives
        // "type":"weekstar" and "roomId":"5" inside the json object.
        String params = "laoyuegou://floatRNView?result={\"routeName\":\"ROOM_RANK_LIST\",\"json\":{\"type\":\"" + rank_type
                + "\",\"bgUrl\":\"" + bgUrl + "\",\"title\":\"" + title
                + "\",\"hostId\":\"" + ChatRoomSeatManager.getInstance().getFirstUserId()
                + "\",\"roomId\":\"" + roomId
                + "\",\"template\":\"" + ChatRoomSeatManager.getInstance().getTemplate2() + "\"}}";

        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            // The route opens from the top activity, not from this fragment's activity.
            giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), params, "", null);
        }
    }

    //切换场景
    @Override
    public void onRoomModelChanged(@NonNull CMDRoomModelChanged cmdRoomModelChanged) {
        if (cmdRoomModelChanged == null) return;
        // The current index is updated before branching, so every branch, including the early
        // return, sees the new model type.
        ChatRoomSeatManager.getInstance().setCurrentIndex(cmdRoomModelChanged.getModelType());
        // Model types 7 and 9 show the game view. Type 8 with a positive status starts watching
        // the PK snapshot.
        if (cmdRoomModelChanged.getModelType() == 7 || cmdRoomModelChanged.getModelType() == 9) {
            showGamePlayView(cmdRoomModelChanged.getModelType());
        } else if (cmdRoomModelChanged.getModelType() == 8) {
            if (cmdRoomModelChanged.getModelStatus() > 0) {
                observePkSnapshot();
            } else {
                // When PK ends, the contribution rank route opens. The PK room is stopped and the
                // PK gift lists are cleared only if pkRoom exists.
                ChatRoomUserOps.getInstance().openRouteUrl("laoyuegou://floatRNView?result={\"routeName\":\"SCENE_PK_CONTRIBUTION_RANK\",\"json\":\"{}\"}", "pk玩法");
                if (pkRoom != null) {
                    pkRoom.pkRoomStop();
                    if (giftList != null) {
                        giftList.clear();
                        giftList = null;
                    }
                    GiftBoardManager.getInstance().setGifts(null);
                }
            }
        } else if (ChatRoomSeatManager.getInstance().getTemplate2() == 103 && cmdRoomModelChanged.getGameId() != 0) {
            return;
        } else {
            jumpToRoom(cmdRoomModelChanged.getRoomId(), true);
        }
    }

    @Override
    public void onRoomModelChangedTips(@NonNull CMDRoomModelChangedTips cmdRoomModelChangedTips) {
        if (cmdRoomModelChangedTips != null) {
            ToastUtil.showShort(cmdRoomModelChangedTips.getContent());
        }
    }

    public GameConfirmDialogFragment gameConfirmDialog;

    @Override
    public void showGameConfirm(final int game_mode, ChatRoomFMGameWaitConfirmBean confirmGameBean) {
        if (confirmGameBean == null)
            return;
        confirmGameBean.setGame_mode(game_mode);
        gameConfirmDialog = GameConfirmDialogFragment.newInstance(confirmGameBean);
        // Modes 5 and 6 each get their own background and confirm call. For other modes the
        // buttons send no request.
        if (game_mode == 5) {
            gameConfirmDialog.setBackgroundRes(R.drawable.poker_bg_confirm);
        }else if (game_mode == 6) {
            gameConfirmDialog.setBackgroundRes(R.drawable.stare_bg_confirm);
        }
        if (getActivity() != null) {
            // The dialog is shown only when the activity exists and the fragment is attached.
            // showWaitConfirm and the listener are applied either way.
            if (isAdded()) {
                gameConfirmDialog.show(getChildFragmentManager(), "gamePokerDialog");
            }
        }
        gameConfirmDialog.showWaitConfirm(confirmGameBean);
        if (gameConfirmDialog != null) {
            gameConfirmDialog.setConfirmListener(new GameConfirmDialogFragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (game_mode == 5) {
                        // The user id is converted to an int with ValueOf.toInt. Both result
                        // callbacks are empty, so success and failure are not reported.
                        ChatRoomModel.getInstance().confirmUserOp(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), true, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    } else if (game_mode == 6) {
                        ChatRoomModel.getInstance().setUserConfirm(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), true, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    }
                }

                @Override
                public void onCancel() {
                    if (game_mode == 5) {
                        // Cancel sends the same call as confirm but with false.
                        ChatRoomModel.getInstance().confirmUserOp(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), false, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    } else if (game_mode == 6) {
                        ChatRoomModel.getInstance().setUserConfirm(ChatRoomFragment.this
                                , ValueOf.toInt(UserSession.getHxUserIdAsLong()), false, new QuietObserver<Object>(null, res -> {
                                }, info -> {
                                }));
                    }
                }
            });
        }
    }


}
