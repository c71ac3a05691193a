package com.evmebex.chatroom.fragment.chatroom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.game.poker.GamePokerOptions;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.vip.JCTX;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.activity.ChatRoomCloseActivity;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOtherPlatformJoinIn;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRejectedBean;
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.PokerBottomGameDialogFragment;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomNobleSeatBean;
import com.evmebex.chatroom.entity.MeInQueueNumber;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.tipview.TipSendGiftDialog;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.SeatsComboCoverAnimView;
import com.evmebex.chatroom.widgets.gift.GiftAllRocketView;
import com.evmebex.chatroom.widgets.gift.GiftAllSeatView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.vip.view.DanmuView;
import com.evmebex.vip.view.NobleEntranceView;
import com.valrodex.android.game.cards.dialog.GameSetDialogFragment;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import app.config.UserSession;
import app.cache.CacheUtils;
import app.cache.MmkvHelper;
import app.callbacks.ToggleListener;
import app.chatroom.balance.BalanceListener;
import app.base.chatroom.config.RoomConfigManager;
import app.base.chatroom.gift.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.mvp.ChatRoomPresenter;
import app.base.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.base.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ChatRoomExtParams;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ImStatusChecker;
import app.base.chatroom.seat.ComboCoverLayout;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.control.ChatRoomControls;
import app.base.chatroom.tips.gift.GiftTipManager;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.tip.ChatRoomTipManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.emoji.EmojiPanel;
import app.social.control.ModuleHolder;
import app.base.track.TrackEvent;
import app.velnedor.EmptyUtils;
import app.velnedor.ToastUtils;
import app.vip.display.VipResourceHelper;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Screen for one chat room. It receives room, seat, gift, queue and balance callbacks and keeps
 * the views and the shared seat manager up to date with them.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.RoomListener,
        ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener,
        ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener,
        ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public GiftAllRocketView giftRocketView;
    public GiftAllSeatView giftSeatView;
    public DisposableObserver disposableObserver;
    public String userTime;
    /**
     * 0 until room info with a room has loaded.
     */
    public long roomId;
    public BigEmojiView bigEmojiView;
    public ComboCoverLayout coverFaceAnimView;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public Button actionButton3;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public NobleEntranceView nobleEntranceView;
    public ImageView vipCardView;
    public DrawerLayout drawerLayout;
    public boolean enabledFlag;
    public BalanceEntity balanceEntity;
    public SeatLayout seatAdapter;
    public CommonDialog confirmDialog;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public CircleProgressbar progressBar;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ChatRoomUserEntity userEntity;
    public AuctionSetDialogFragment auctionSetDialog;
    public String anchorId;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public boolean viewCreated;
    public boolean isGodJumpIn;
    public ParticleView particleView;
    public String fromSource;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public TextView hintTextView;
    public String launchFrom;
    public RoomHeadlineLayout headlineLayout;
    public boolean giftAnimPaused;
    public GiftBufView giftBufView;
    public DanmuView danmuView;
    public ValentineView valentineView;
    public Button bossSeatButton;
    public TextView lastMsgText;
    public boolean applySeatPending;
    public CommonDialog commonDialog3;
    public boolean giftAnimating = false;
    public boolean autoComboOff = false;
    public int nobleSeatCount = 0;
    public boolean isEnterLocked = false;
    public boolean roomClosed = false;
    public int defaultSeatCount = 2;
    /**
     * "0" until a user id is set.
     */
    public String userId = "0";
    public GiftViewDialog giftViewDialog = null;
    public String pendantUrl = "";

    @Override
    public void showSpeakerBroadcast(RoomSpeakerShowBean msg) {
        if (null == msg) {
            return;
        }
        if (danmuView != null) {
            danmuView.playDanmuku(msg);
        }
    }

    @Override
    public void updateNobleSeatCount(ChatRoomNobleSeatBean bean) {
        // Updates for any other room are ignored. The seat count is stored even when there is no
        // display number.
        if (bean != null && bean.getRoom_id() == roomId) {
            String displayNum = bean.getDisplay_num();
            nobleSeatCount = bean.getNum();
            if (!TextUtils.isEmpty(displayNum)) {
                NobleEntranceView entranceView = this.nobleEntranceView;
                if (entranceView != null) {
                    String nobleNum = entranceView.getNobleNum();
                    // Only touch the view when the shown number changes
                    if (TextUtils.isEmpty(nobleNum) || nobleNum != null && !nobleNum.equals(displayNum)) {
                        this.nobleEntranceView.setNobleNum(displayNum);
                    }
                }
            }
        }
    }

    /**
     * 礼物广播信息，座位底部特效
     */
    @Override
    public void updateSeatGiftCombo(ChatRoomReceiveGiftBean giftReceiveBean) {
        if (null == giftReceiveBean || giftReceiveBean.getGiftEntity() == null) {
            return;
        }
        // The string concatenation never yields null, so this check only rejects an empty result.
        String uid = "" + giftReceiveBean.getReceiver_id();
        if (!StringUtils.isEmptyOrNullStr(uid)) {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(uid);
            // The seat index is taken on the calling thread, before posting, so the posted task
            // uses the seat layout as it was when the gift arrived.
            int seatIndex = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
            UIHandler.run(() -> {
                if (null != coverFaceAnimView) {
                    SeatsComboCoverAnimView view = (SeatsComboCoverAnimView) coverFaceAnimView.findComboView(seatIndex);
                    if (null == view) {
                        return;
                    }
                    // The combo view is attached to the current seat adapter before it gets the
                    // new data.
                    coverFaceAnimView.attach(seatAdapter);
                    view.updateGiftComboData(giftReceiveBean);
                }
            });
        }
    }

    public void showPokerGameTips(GameInfoEntity entity) {
        PokerBottomGameDialogFragment commonlyGameDialog3 = new PokerBottomGameDialogFragment();
        commonlyGameDialog3.setMessage(ResUtil.getString(R.string.chat_room_open_game_poker_tips));
        commonlyGameDialog3.show(getActivity(), "commonlyDialog");
        // The listener is set after show, so a confirm tapped before this line would not start the
        // game. Confirm starts the game first and then dismisses the dialog.
        commonlyGameDialog3.setListener(new PokerBottomGameDialogFragment.OkCancelListener() {
            @Override
            public void onConfirm() {
                startPokerGame(entity);
                commonlyGameDialog3.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public String urlEncodeText(String text) {
        // Empty or null input gives "", and so does any exception thrown while encoding.
        if(StringUtils.isEmptyOrNullStr(text)){
            return "";
        }
        String urlEnText = "";
        try {
			urlEnText = Uri.encode(text,"utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
        return urlEnText;
    }

    @Override
    public void showOtherPlatformJoinDialog(ChatRoomOtherPlatformJoinIn joinIn) {
        if (commonDialog3 == null) {
            if (joinIn == null || joinIn.getCurrentRoomID() == 0) {
                return;
            }
            if (ChatRoomSeatManager.getInstance().getRoomId() == joinIn.getCurrentRoomID()) {
                return;
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(R.string.a_0112));
            builder.setContent(ResUtil.getString(R.string.chat_room_other_platfrom_join_in));
            builder.setNeutralButton(ResUtil.getString(R.string.a_0173), view -> {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                // The current room is left before the other room id is shown.
                ChatRoomUtils.exitRoomWithStats();
                showRoomId(joinIn.getCurrentRoomID());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The dialog is built once and cached. Later calls only show it again: they skip the
            // null, zero-room and same-room checks, and the button keeps the room id from the
            // first call.
            commonDialog3 = builder.show();
        } else {
            if (!commonDialog3.isShowing()) {
                commonDialog3.show();
            }
        }
    }

    public final void showGameSetDialog(GamePokerOptions gameOptions) {
        GameSetDialogFragment dialog = GameSetDialogFragment.newInstance(gameOptions);
        dialog.setBackgroundRes(R.drawable.stare_bg_set);
        dialog.show(getChildFragmentManager(), "StareSetDialogFragment");
        // The start callback is set after show; it passes this fragment and the four chosen values
        // to requestRoomSetting.
        dialog.setStartListener(new GameSetDialogFragment.OnGameStartListener() {
            @Override
            public void onStartGame(int gameRound, int headSeats, int armySeats, int gameTime) {
                ChatRoomFragment.requestRoomSetting(ChatRoomFragment.this, gameRound, headSeats, armySeats, gameTime);
            }
        });
    }

    @Override
    public void onBalanceUpdate(BalanceEntity balance) {
        // A null balance is shown as 0.
        ModuleHolder.getInstance().getSubscribeHelper().showRechargeDialog(getContext(), balance == null ? 0L : balance.getGou_liang_num(), 0L, 2, "首充提示");
    }

    public void onRoomInfoLoaded(ChatRoomInfo info) {
        // A missing info only closes the fragment when a room was already joined. Otherwise the
        // method goes on, and the steps from applyRoomInfo on read info directly.
        if (info == null && ChatRoomSeatManager.getInstance().isRoomJoined()) {
            showLoadError((Throwable) null);
            finish();
            return;
        }
        MmkvHelper.putBoolean("is_show_welcome_room", true);
        if (!TextUtils.isEmpty(launchFrom) && "WebViewDispatcher".equals(launchFrom) && ChatRoomSeatManager.getInstance().getHostInfo() == null) {
            ToastUtil.showShort(getString(R.string.host_left));
        }
        // A room whose socket is not connected triggers the lifecycle broadcast and an IM status
        // check before the views are reset.
        if (info != null && !info.isSocketConnected()) {
            sendLifecycleBroadcast(new Intent("com.evmebex.im.ACTIVITY_LIFECYCLE"));
            ImStatusChecker.INSTANCE.check();
        }
        resetRoomViews();
        if (info != null) {
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                joinImRoom(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
            }
            ChatRoomGameIng gaming = info.getGaming();
            // The game template is applied first and the room model template after it, so when
            // both exist the model's template wins.
            if (gaming != null) {
                GameType type = GameType.fromGameId(gaming.getGameId());
                if (type != GameType.Nothing) {
                    info.getRoom().setTemplate(type.getTemplate());
                    ChatRoomSeatManager.getInstance().setTemplate(type.getTemplate());
                }
            }
            RoomModel model = info.buildRoomModel();
            if (model != RoomModel.Nothing) {
                // Model types 5 and 6 share template 1031
                if (model.getModelType() != 5 && model.getModelType() != 6) {
                    info.getRoom().setTemplate(model.getTemplate());
                    ChatRoomSeatManager.getInstance().setTemplate(model.getTemplate());
                } else {
                    info.getRoom().setTemplate(1031);
                    ChatRoomSeatManager.getInstance().setTemplate(1031);
                }
            }
            long id;
            if (info.getRoom() != null) {
                id = info.getRoom().getId();
            } else {
                id = 0L;
            }
            // Stays 0 when the info has no room; that 0 is then cached, passed to loadRoomData as
            // "0" and used for the gift tips.
            roomId = id;
            CacheUtils.putLong("heart_c_roomid", id);
            chatRoomEntity = info.getRoom();
            ChatRoomSeatManager.getInstance().setSeats(info.getSeats(), true);
            updateRoomEntity(info.getRoom());
            ChatRoomSeatManager.getInstance().setRoomInfo(info);
            // The lambda reads the roomId field when it runs, so a room loaded within these 3
            // seconds gets its gifts loaded under the newer id.
            getHandler().postDelayed(() -> GiftManager.getInstance().loadGifts(true, roomId), 3000L);
        }
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The config is read when the task runs, one second after load, not at the time of
                // this call.
                ChatRoomTipManager.getInstance().setConfig(RoomConfigManager.getInstance().getConfig());
                ChatRoomTipManager.getInstance().start();
            }
        }, 1000L);
        initRoomHeader();
        refreshSeatViews();
        refreshBottomBar();
        updateLeaveSeatState();
        refreshMicButtons();
        refreshGameViews();
        refreshOwnerViews();
        refreshGiftViews();
        refreshOnlineCount();
        loadRoomData("" + roomId);
        refreshNoticeView();
        refreshHeadline();
        refreshFloatViews();
        if (info != null && info.getRoom() != null && info.getRoom().isHas_pwd()) {
            setHasPassword(true);
        } else {
            setHasPassword(false);
        }
        if (ChatRoomSeatManager.getInstance().isRoomJoined()) {
            showWelcome();
            startRoomTimer();
            ChatRoomEntity room = chatRoomEntity;
            // Tracking fires only once the room is joined and its owner is known. The first tag is
            // taken from the seat manager's room info, which setRoomInfo filled from this same
            // info above.
            if (room != null && room.getOwner() != null) {
                List<String> tag = chatRoomEntity.getTag();
                String firstTag = tag != null && !tag.isEmpty() ? ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTag().get(0) : "";
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setEventName("chatroom");
                trackEvent.put("chatroomTemplate", ChatRoomSeatManager.getInstance().getTemplateName());
                trackEvent.put("chatroomSource", fromSource);
                trackEvent.put("chatroomID", chatRoomEntity.getId());
                trackEvent.put("chatroomName", chatRoomEntity.getTitle());
                trackEvent.put("chatroomTopic", StringUtils.isEmpty(chatRoomEntity.getTopic()) ? "" : chatRoomEntity.getTopic());
                trackEvent.put("chatroomTag", firstTag);
                trackEvent.put("ownerID", chatRoomEntity.getOwner().getId());
                trackEvent.put("ownerName", chatRoomEntity.getOwner().getNickName());
                trackEvent.put("tiaodan", isGodJumpIn);
                // True for every subscribe value except 1.
                trackEvent.put("chatroomDingyue", chatRoomEntity.getOwner().getSubcribed() != 1);
                trackEvent.put("chatroomGrade", chatRoomEntity.getRoom_level());
                trackEvent.put("chatroomFenlei", ChatRoomExtParams.getInstance().getString("chatroomFenlei"));
                trackEvent.put("chatroomTuijian", ChatRoomExtParams.getInstance().getBoolean("chatroomTuijian"));
                trackEvent.put("chatroomTwodayconsume", ChatRoomExtParams.getInstance().getBoolean("chatroomTwodayconsume"));
                trackEvent.track();
            }
        }
        // Switching is cleared only after the seats, buttons and headers above have been refreshed
        // for the new room.
        ChatRoomSeatManager.getInstance().setSwitching(false);
        // Status 14 with an anchor id who is not on a seat means the anchor has gone; the user is
        // only told by a toast.
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 14 && !StringUtils.isEmptyOrNullStr(anchorId)
                && !ChatRoomSeatManager.getInstance().isUserOnSeat(anchorId)) {
            ToastUtil.showShort(ResUtil.getString(R.string.chat_room_anchor_shut));
        }
        refreshActivityViews();
        refreshPkViews();
        refreshAuctionViews();
        // Game rooms store their id under the user's key, and every other room stores 0, so an old
        // game room id is not left behind.
        if (ChatRoomSeatManager.getInstance().isGameRoom()) {
            CacheUtils.putLong(UserSession.getHxUserId() + "_GameKey", roomId);
        } else {
            CacheUtils.putLong(UserSession.getHxUserId() + "_GameKey", 0L);
        }
        refreshGameEntry();
        refreshVipViews();
        refreshBannerViews();
        if (info != null && info.getBatchGift() != null) {
            GiftViewDialog dialog = giftViewDialog;
            if (dialog != null) {
                dialog.setBatchGift(info.getBatchGift(), info.getAllin());
            }
        }
        refreshTaskViews();
        GiftTipManager.getInstance().init(this, "" + roomId, (TipSendGiftDialog.SendCallback) null);
        if (info != null && info.getBuffs() != null) {
            updateGiftBuffs(info.getBuffs());
        }
        refreshValentineView();
        DialogFragment menu = this.superBottomMenu;
        if (menu != null) {
            // State-loss dismissal, because a room reload can arrive after the fragment's state
            // has been saved.
            menu.dismissAllowingStateLoss();
        }
        if (ChatRoomSeatManager.getInstance().isAutoApplySeat()) {
            // The flag is cleared before the delayed click, so the automatic seat request runs
            // once per load. The 500 ms delay lets the views refreshed above settle, and
            // onBossSeatClicked is used when the button does not exist.
            ChatRoomSeatManager.getInstance().setAutoApplySeat(false);
            UIHandler.get().postDelayed(() -> {
                Button button = bossSeatButton;
                if (button != null) {
                    onViewClick(button);
                } else {
                    onBossSeatClicked();
                }
            }, 500L);
        }
        applyRoomInfo(info);
        updatePlayInfo(info.getPlayInfo());
        ImageView vipCard = vipCardView;
        if (vipCard != null) {
            vipCard.setVisibility(!info.isShowVipcard() ? View.GONE : View.VISIBLE);
        }
        refreshDrawerMenu();
        CloseScreenBean bean = new CloseScreenBean();
        bean.setStatus(info.getScreenStatus());
        showCloseScreen(bean);
    }

    @Override
    public void showCloseReminder(ChatRoomCloseReminderBean bean) {
        // The close screen opens only while the seat manager has a listener; music stop, state
        // reset and finish happen either way.
        if (ChatRoomSeatManager.getInstance().getListener() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            ChatRoomInfo info = getChatRoomInfo();
            String t = "";
            if (info != null && info.getRoom() != null) {
                t = info.getRoom().getT();
            }
            if (bean != null) {
                bean.setChatRoomType(ChatRoomSeatManager.getInstance().getRoomStatus());
            }
            // A failure here is caught, so the close flow still reaches finish.
            try {
                intent.setClass(getContext(), ChatRoomCloseActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null bean is stored as a null parcelable; chatRoomTime is "" when the room is
            // unknown.
            bundle.putParcelable("closeBean", bean);
            bundle.putString("userId", userId);
            bundle.putString("userTime", userTime);
            bundle.putString("chatRoomTime", t);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.picture_up_in, 0);
        }
        final VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (service != null) {
            //停止播放音乐
            try {
                service.stopMixing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        resetRoomState2();
        hideBigEmoji();
        finish();
    }

    @Override
    public void hideRoomLoading() {
        if (giftViewDialog != null) {
            giftViewDialog.notifyFreeGift();
        }
    }

    //座位礼物显示
    @Override
    public void onRoomGift(ChatRoomReceiveGiftBean giftReceiveBean) {
        // The seat gift loop starts only when the rocket view is attached and idle and animations
        // are not paused, so the two effects never play at once.
        if (giftSeatView != null && giftRocketView != null && !giftAnimPaused
                && giftRocketView.isAttachedToWindow() && !giftRocketView.isRunning()) {
            giftSeatView.looperGift();
        }
    }

    @Override
    public void showEnterLeaveEffect(ChatRoomIntoOutBean intoOutBean) {
        // Entry effects are dropped, not queued, while the keyboard widget is visible; the cast
        // expects that widget to be a RelativeLayout.
        if (keyBoardWidgets != null && ((RelativeLayout) keyBoardWidgets).getVisibility() == View.VISIBLE){
            return;
        }
        if(intoOutBean!=null&&intoOutBean.getDecorateInfo()!=null&&enabledFlag){
            //加载数据,然后设置数据进去
            long jctxId = intoOutBean.getDecorateInfo().getJctxId();
            // The effect is queued from the callback and only after its content loads; a null
            // result drops it.
            VipResourceHelper.loadContent(jctxId, (Callback<JCTX>) jctx -> {
                if (jctx == null) {
                    return;
                }
                intoOutBean.setJinChangTeXiao(jctx);
                queueIntoOutBean(intoOutBean);
            });
        }
    }

    @Override
    public void onSeatApplyRejected(ChatRoomRejectedBean rejectedBean) {
        // Queue state is cleared before the toast, so the buttons refreshed below show the user
        // out of the queue.
        ChatRoomSeatManager.getInstance().setInQueue(false, null);
        // The server's description is preferred and the default rejection text is used when it is
        // empty.
        if (rejectedBean != null && !StringUtils.isEmptyOrNullStr(rejectedBean.getDesc())) {
            ToastUtils.makeToast(getContext(), rejectedBean.getDesc(), -1).show();
        } else {
            ToastUtils.makeToast(getContext(), getString(R.string.chat_room_apply_seat_be_rejected), -1).show();
        }
        refreshButtons(false);
    }

    @Override
    public void updateRoomPermissions(boolean hasSpeaking, boolean voice_permission) {
        ChatRoomSeatManager.getInstance().setHasTypeTwo(hasSpeaking);
        ChatRoomSeatManager.getInstance().setHasTypeThree(voice_permission);
        // Both flags are stored before the leave-seat state is worked out from them.
        updateLeaveSeatState();
    }


    //房间信息
    @Override
    public void updateRoomEntity(ChatRoomEntity entity) {
        if (entity == null) {
            return;
        }
        // Entities with id 0 are ignored and leave chatRoomEntity unchanged.
        if (entity.getId() == 0) {
            return;
        }
        this.chatRoomEntity = entity;
        String text = entity.getText();
        // The topic toast is not shown to the user who edited the topic.
        if (EmptyUtils.isNotEmpty(text) && !UserSession.getHxUserId().equals(String.valueOf(entity.getTopic_editor()))) {
            ToastUtil.showShort(entity.getText());
        }
        // Only these fields are copied into the room info; everything else in the entity is left
        // out of it.
        if (null != getChatRoomInfo() && null != getChatRoomInfo().getRoom()) {
            getChatRoomInfo().getRoom().setTitle(entity.getTitle());
            getChatRoomInfo().getRoom().setT(entity.getT());
            getChatRoomInfo().getRoom().setTag(entity.getTag());
            getChatRoomInfo().getRoom().setwType(entity.getwType());
            getChatRoomInfo().getRoom().setFuid(entity.getFuid());
            getChatRoomInfo().getRoom().setFloatUrl(entity.getFloatUrl());
            getChatRoomInfo().getRoom().setRecm_uid(entity.getRecm_uid());
        }
        if(lastMsgText!=null){
            String roomName = "";
            // Falls back to an empty title when the room info or its title is missing.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null && !StringUtils.isEmptyOrNullStr(getChatRoomInfo().getRoom().getTitle())) {
                roomName = getChatRoomInfo().getRoom().getTitle();
            }
            lastMsgText.setText(roomName);
        }
    }

    @Override
    public void showQueueNumber(MeInQueueNumber queueNum) {
        if (null != queueNum) {
            // A positive number means the user is in the queue. Room status 19 shows the queue
            // count on the button, other rooms show the user's own number.
            if(queueNum.getNumber() > 0) {
                if(ChatRoomSeatManager.getInstance().getRoomStatus()==19){
                    updateMicListButtons(0, queueNum.getCount());
                }else{
                    updateMicListButtons(0, queueNum.getNumber());
                }

                // When isGiftPanelAllowed is false the queue state is cleared even though the
                // number is positive.
                if (!isGiftPanelAllowed()) {
                    ChatRoomSeatManager.getInstance().setInQueue(false, null);
                } else {
                    ChatRoomSeatManager.getInstance().setInQueue(true, queueNum);
                }
                // A pending apply is reset only while the tip view is hidden; otherwise it stays
                // pending for a later update.
                if (!isTipViewVisible()) {
                    if (applySeatPending) {
                        resetQueueState();
                        applySeatPending = false;
                    }
                }
            }else {
                // With no place in the queue, status 19 still refreshes the count; other rooms
                // leave the button number as it was.
                if(ChatRoomSeatManager.getInstance().getRoomStatus()==19){
                    updateMicListButtons(0, queueNum.getCount());
                }
                ChatRoomSeatManager.getInstance().setInQueue(false, null);
            }
            refreshButtons(false);
        }
    }

    @Override
    public void notifySpeakingUsers(Speaking speakingInfo) {
        if (null != disposableObserver && !disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        // Any earlier mapping still running is disposed first, so only the newest speaking
        // snapshot can reach the seats; an older result finishing late cannot overwrite it.
        disposableObserver = RxUtils.computation(ChatRoomFragment.this, new RxUtils.RxSimpleTask<List<String>>() {
            @Override
            public List<String> doSth(Object... objects) {
                if (speakingInfo == null || speakingInfo.getSpeakingHashMap() == null || speakingInfo.getSpeakingHashMap().isEmpty()) {
                    return getDefault();
                }
                List<String> userIds = new ArrayList<>();
                // Only the map keys are used; each speaking user is mapped to the id of the seat
                // they sit on, and users without a seat, or whose seat has an empty id, are
                // dropped.
                Iterator<Map.Entry<String, Long>> iterable = speakingInfo.getSpeakingHashMap().entrySet().iterator();
                while (iterable.hasNext()) {
                    Map.Entry<String, Long> entry = iterable.next();
                    Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(entry.getKey());
                    if (seat != null && !StringUtils.isEmptyOrNullStr(seat.getId())) {
                        userIds.add(seat.getId());
                    }
                }
                return userIds;
            }

            @Override
            public List<String> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<String> value) {
                // An empty result emits nothing, so the seat layout keeps its last speaking state
                // rather than being told that nobody speaks.
                if (null != value && value.size() != 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userIds", value);
                    emitEvent("emitterUserVoicePrint", map);
                    SeatLayout adapter = ChatRoomFragment.this.seatAdapter;
                    if (adapter != null) {
                        adapter.notifySpeaking(value);
                    }
                }
            }
        });
    }
}
