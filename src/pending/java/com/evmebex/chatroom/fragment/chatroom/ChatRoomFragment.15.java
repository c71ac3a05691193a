package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.alibaba.fastjson.JSONException;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.main.entity.HeadlineEntity;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.vip.JCTX;
import com.evmebex.android.vip.VipLevelTipBean;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobility;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.member.notice.VipUpgradeChatRoomNotice;
import app.config.UserSession;
import analytics.SensorsTracker;
import app.animation.ViewAnimations;
import app.callbacks.ToggleListener;
import app.chatroom.balance.BalanceListener;
import app.chatroom.banner.BannerEnterListener;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.game.undercover.UnderCoverManager;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.gift2.GiftManager;
import app.chatroom.giftinfo.RoomGiftInfo;
import app.headline.HeadlineManager;
import app.chatroom.mvp.ChatRoomActionCallback;
import app.chatroom.mvp.ChatRoomPresenter;
import app.modules.chatroom.mvp.ChatRoomView;
import app.modules.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.chatroom.api.ChatRoomServiceManager;
import app.modules.chatroom.service.VoiceService;
import app.gift.combine.GiftCombineManager;
import app.emoji.EmojiPanel;
import app.velnedor.ToastUtils;
import app.vip.display.VipResourceHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.RoomListener,
        ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftBannerListener, ChatRoomActionCallback,
        SubscribedItemOnClick, BalanceListener, GiftManager.GiftComboListener, GiftManager.IGiftBalanceListener,
        ChatRoomOwnerListener, GiftEventListener, ToggleListener, BannerEnterListener, RocketGiftListener {

    public ChatRoomCannotInFragment cannotInFragment;
    public boolean isCannotIn;
    public ImageButton bigEmojiButton1;
    public long roomId;
    public HotWordsLayout hotWordsLayout;
    /**
     * This holds the gift flipper view's original layout params while the big-emotion layout
     * replaces them. It is null when nothing is saved.
     */
    public ViewGroup.LayoutParams layoutParams;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;
    public Button actionButton3;
    public boolean enabledFlag;
    public RelativeLayout bottomLayout3;
    public BalanceEntity balanceEntity;
    public SeatLayout seatAdapter;
    public ChatRoomBottomToolsView bottomToolsView;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ChatRoomUserEntity userEntity;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomRollingView rollingView;
    public String roomTitle;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public View emptyView;
    public SwitchGameModeLoadingDialog switchGameModeDialog;
    public TextView titleView;
    public AtManager atManager;
    public GiftAllRoomNofityView giftNotifyView;
    public BarrierBufView barrierBufView;
    public RoomHeadlineLayout headlineLayout;
    public ImageView imageView;
    public FlipperGiftView flipperGiftView;
    public Button applyListButton;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public BannerCritView bannerCritView;
    public CommonDialog commonDialog;
    public boolean autoComboOff = false;
    public int count = 0;
    /**
     * Entry effects with styles 1, 2, 3, 5 and 6, capped at 26 by queueIntoOutBean.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoQueue = new ConcurrentLinkedQueue<ChatRoomIntoOutBean>();
    /**
     * Leaving effects with styles 4 and 7, capped at 26 by queueIntoOutBean.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<ChatRoomIntoOutBean>();
    public boolean isEnterLocked = false;
    public boolean isAnimating = false;
    public RedPacketAndSyveDorDialogFragment redPacketDialog = null;
    public WeakReference<GiftCombineFragment> giftCombineFragmentRef = null;
    public GiftViewDialog giftViewDialog = null;


    /**
     * Both apply buttons get the same visibility, text and background. A count above zero shows
     * the number on the number background, e.g. 3 shows "3". A count of zero or less shows the
     * label instead. Missing views are skipped.
     */
    public void updateApplyButtons(int visible, int count) {
        if (bottomToolsView != null) {
            bottomToolsView.btnApplyListVisible(visible, count);
        }
        Button btn3 = applyListButton;
        Button btn6 = actionButton3;
        if (btn3 != null) {
            btn3.setVisibility(visible);
            if (count > 0) {
                btn3.setText(String.valueOf(count));
                btn3.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                btn3.setText(R.string.chat_room_row_mike);
                btn3.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }

        if (btn6 != null){
            btn6.setVisibility(visible);
            if (count > 0) {
                btn6.setText(String.valueOf(count));
                btn6.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
            } else {
                btn6.setText(R.string.chat_room_row_mike);
                btn6.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
            }
        }
    }

    /**
     * The original layout params are saved only on the first big-emotion call, so repeated calls
     * keep the original rather than the replacement. The restore path puts them back and clears
     * the saved copy so the next call saves again.
     */
    public void setBottomLayoutForKeyboard(boolean isBigEmotion, boolean isShowGiftViewDialog) {
        try {
            if (isBigEmotion) {
                if (flipperGiftView != null && layoutParams == null) {
                    layoutParams = flipperGiftView.getLayoutParams();
                }

                RelativeLayout.LayoutParams rect = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rect.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                if (isShowGiftViewDialog) {
                    // With the gift dialog open, the view sits 40 dp higher: 450 dp instead of 410
                    // dp above the bottom.
                    rect.bottomMargin = DensityUtil.dip2px(450);
                } else {
                    rect.bottomMargin = DensityUtil.dip2px(410);
                }

                if(null != flipperGiftView) {
                    flipperGiftView.setLayoutParams(rect);
                }
            } else {
                if (null != flipperGiftView) {
                    flipperGiftView.setLayoutParams(layoutParams);
                    layoutParams = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canShowAllRoomGift(ChatRoomAllRoomShowGiftBean allRoomShowBean) {
        GiftManager manager = GiftManager.getInstance();
        if (manager.isBusy()) {
            return false;
        }
        return true;
    }

    public void showRoomId(long curRoomId) {
        String sId = ValueOf.toString(curRoomId);
        dismissDialogAndShow(sId);
    }

    @Override
    public void onRoomSwitched() {
        overridePendingTransition(R.anim.picture_up_in, 0);
        // Room state is reset before the hosting screen finishes.
        resetRoomState2();
        finish();
    }

    /**
     * 按特效样式把入场、离场消息分别放入两个动画队列，每个队列最多保留 26 条
     *
     * @param bean
     */
    public final void queueIntoOutBean(ChatRoomIntoOutBean bean) {
        // Styles 1, 2, 3, 5 and 6 go to the entry queue and styles 4 and 7 to the leaving queue.
        // Any other style is dropped without being queued. The bean and its effect style must be
        // non-null.
        switch (bean.getJinChangTeXiao().getStyle()) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                // poll removes the oldest entry. With 26 already queued, one is dropped and the
                // new one is added, leaving 26.
                if (intoQueue.size() > 25) {
                    intoQueue.poll();
                }
                intoQueue.offer(bean);
                // The entry queue is flushed only while no entry animation runs; a running one is
                // left to drain it.
                if (!isAnimating) {
                    flushIntoQueue();
                }
                break;
            case 4:
            case 7:
                //离场单泡泡弹幕|离场贵族
                if (intoOutQueue.size() > 25) {
                    intoOutQueue.poll();
                }
                intoOutQueue.offer(bean);
                // The leaving queue is gated by isEnterLocked rather than isAnimating, so the two
                // queues can play independently.
                if (!isEnterLocked) {
                    flushOutQueue();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomEmpty() {
        // dismissAllowingStateLoss is used because this callback can arrive after the fragment
        // state is saved.
        if (!isAdded()) {
            return;
        }

        if (null != superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }

        if (null != switchGameModeDialog) {
            switchGameModeDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAllRoomGift(ChatRoomAllRoomShowGiftBean allRoomShowBean) {
        if (null == allRoomShowBean) {
            return;
        }

        // The busy flag set on either path below is what makes canShowAllRoomGift refuse other
        // all-room gifts, so each completion callback must clear it. A callback that never runs
        // leaves every later all-room gift rejected.
        if (allRoomShowBean.getMsgType() == 9) {
            GiftManager.getInstance().setBusy(true);
            playAllRoomShowAnimation(allRoomShowBean, new Runnable() {
                @Override
                public void run() {
                    GiftManager.getInstance().setBusy(false);
                }
            });
        } else {
            if (null == giftNotifyView) {
                return;
            }

            if (giftNotifyView != null) {
                GiftManager.getInstance().setBusy(true);
                GiftAllRoomNofityView view = giftNotifyView;
                view.attachGift(allRoomShowBean, () -> {
                    GiftManager.getInstance().setBusy(false);
                    RoomGiftInfo giftInfo = RoomGiftInfo.ofRoomGift(allRoomShowBean);
                    showRoomGiftBanner(giftInfo);
                    return null;
                }, () -> {
                    GiftManager.getInstance().setBusy(false);
                    return null;
                });
            }
        }
    }

    @Override
    public void onRoomRoleChanged(String uid, int role) {
        if (null == uid) {
            return;
        }

        // Only role changes for the current user are handled. A null uid is ignored.
        if (uid.equals(UserSession.getHxUserId())) {
            if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3 || BombCatManager.obtain().isSelfOwner()) {

                // Role 3 alone gets the toast but leaves the apply buttons unchanged. They are
                // shown only for role 2, a type-one seat or the bomb cat owner.
                if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() || BombCatManager.obtain().isSelfOwner()) {
                    updateApplyButtons(View.VISIBLE,0);
                }

                if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                    ToastUtils.makeIconToast(getContext(), R.drawable.icon_chatroom_bombbox_mai, R.string.chat_room_set_to_manager, Color.parseColor("#FFFFFFFF")).show();
                } else {
                    ToastUtils.makeIconToast(getContext(), R.drawable.icon_chatroom_bombbox_mai, R.string.chat_room_set_to_compere, Color.parseColor("#FFFFFFFF")).show();
                }
            } else {
                updateApplyButtons(View.GONE,0);
                Activity activity = AppManager.getAppManager().currentActivity();
                // The screen is matched by its simple class name, so renaming that activity stops
                // it being closed here.
                if (null != activity && "LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                }
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                    ToastUtils.makeToast(getContext(), getString(R.string.resString10000950), -1).show();
                } else {
                    ToastUtils.makeToast(getContext(), getString(R.string.resString1000095), -1).show();
                }

                // In template 9, seat types 15, 10 and 11 keep the apply buttons, overriding the
                // GONE set above.
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                    int seatType = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                    if (seatType == 15 || seatType == 10 || seatType == 11) {
                        updateApplyButtons(View.VISIBLE,0);
                    }
                }
            }
        }
    }

    @Override
    public void onHeadlineShow(HeadlineEntity headline) {
        RoomHeadlineLayout headlineViewLayout = headlineLayout;
        if (null != headlineViewLayout) {
            // This marks the shared gift manager busy, so canShowAllRoomGift rejects all-room
            // gifts while this headline is attached.
            GiftManager.getInstance().setBusy(true);
            HeadlineManager.getSharedInstance().addHeadline(headline);
            headlineViewLayout.onNewAttach(headline, "聊天室");
        }
    }

    /**
     * The views are looked up once and cached. The top margin is set only on that first lookup:
     * notch height plus 10 dp.
     */
    public void playAllRoomShowAnimation(ChatRoomAllRoomShowGiftBean bean, Runnable run) {
        if (null == emptyView) {
            emptyView = findViewById(R.id.layoutAllRoomShowMarry);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
            params.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + DensityUtil.dip2px(10);
        }

        if (null == titleView) {
            titleView = (TextView) findViewById(R.id.tv_streamer_content);
        }

        if (null == emptyView) {
            return;
        }

        if (bean != null && titleView != null) {
            titleView.setText(bean.getStreamerContent() != null ? bean.getStreamerContent() : "");
        }

        // run is handed to the animation. For onAllRoomGift it is what clears the gift manager
        // busy flag.
        ViewAnimations.slideAcrossAndRun(getActivity(), emptyView, 500, 3000, run);
    }


    public void toggleMic(boolean isBtn, boolean isOpen) {
        reportRoomOperation(isOpen ? "关麦" : "开麦");
    }

    /**
     * The existing Bundle is cleared and refilled in place rather than replaced. If the fragment
     * has no arguments, archiver is ignored and initFromArguments receives null.
     */
    public void restoreArguments(Bundle archiver) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            bundle.clear();
            bundle.putAll(archiver);
        }
        initFromArguments(bundle);
    }

    public void onKeyBoardShow(int widgetHeight) {
        LogUtils.e("=onKeyBoardShow==height==" + widgetHeight);
        // While undercover is paused, the challenge has ended, the gift number window is open or
        // combining is enabled, keyboard events leave the layout untouched.
        if (UnderCoverManager.getInstance().isPaused()) {
            return;
        }
        if (InvertedChallengeState.getInstance().isEnded()) {
            return;
        }
        if((null != giftViewDialog && giftViewDialog.isGiftNumberWindowShowing()) || GiftCombineManager.instance.isEnabled()) {
            return;
        }

        onKeyboardHeightChanged(widgetHeight);

        // The input keyboard replaces the panel only on the first keyboard or when the emotion
        // panel is closed, so an open emoji panel stays in place.
        if (null != keyBoardWidgets &&
                (keyBoardWidgets.isInitialKeyboard() || !keyBoardWidgets.isEmotionShowing())) {
            keyBoardWidgets.showInputKeyboard();
        }

        if (hotWordsLayout != null) hotWordsLayout.setVisibility(View.VISIBLE);
    }

    public void onKeyBoardHide(int widgetHeight) {
        LogUtils.e("=onKeyBoardHide==height==" + widgetHeight);

        // The paused flag is cleared on every hide, so the next keyboard show is not skipped by
        // the check in onKeyBoardShow.
        UnderCoverManager.getInstance().setPaused(false);

        // While the emotion panel is showing, hiding the keyboard is a switch to the panel: the
        // height is kept and the menu shown instead of resetting the chat.
        if (null != keyBoardWidgets && keyBoardWidgets.isEmotionShowing()) {
            adjustForKeyboardHeight(widgetHeight);
            keyBoardWidgets.showMoreMenu();
        } else {
            resetChatStatus();
            if (null != keyBoardWidgets && keyBoardWidgets.getVisibility() == View.VISIBLE) {
                keyBoardWidgets.setVisibility(View.GONE);
            }
        }
        if (hotWordsLayout != null) hotWordsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showVipUpgradeNotice(VipLevelTipBean vipLevelTip) {
        if (vipLevelTip == null) {
            return;
        }
        // No notice is shown once the fragment is detached.
        if (!isAdded()) {
            return;
        }
        VipUpgradeChatRoomNotice.create(vipLevelTip).show(getActivity(), "VipUpgradeChatRoomNotice");
    }

    /**
     * Local game state is cleared before the request is sent. If the presenter is gone, the method
     * returns after that reset without sending anything. getGame_id must not be null.
     */
    public void enterGame(@Nullable GameInfoEntity gameInfo) {
        if (gameInfo == null) {
            return;
        }
        if (null != superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }

        clearGameViews();

        VoiceService voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (voiceService != null) {
            try {
                voiceService.stopMixing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UnderCoverManager.getInstance().reset();
        UnderCoverManager.getInstance().setReady(false);

        InvertedChallengeState.getInstance().reset();
        InvertedChallengeState.getInstance().setSeatLocked(false);

        Map<Object, Object> mMap = new HashMap<>();
        mMap.put("user_id", UserSession.getHxUserIdAsLong());
        mMap.put("room_id", roomId);
        String gameId = gameInfo.getGame_id();
        ChatRoomPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // Game ids 1, 2 and 3 update room settings with their own command string. Id 4 and the two
        // long ids change the member role instead. Any other id sends nothing.
        if(gameId.equals("1")){
            presenter.updateRoomSettings(gameInfo.getGame_method(),StringUtils.strTo16("intoGame"),mMap);
        }else if(gameId.equals("2")){
            presenter.updateRoomSettings(gameInfo.getGame_method(),"696e6974",mMap);
        }else if(gameId.equals("3")){
            presenter.updateRoomSettings(gameInfo.getGame_method(),"696e6974",mMap);
        }else if (gameId.equals("4") || gameId.equals("1472142747708284929") || gameId.equals("1461227817776713818")) {
            presenter.setRoomMemberRole(roomId, UserSession.getHxUserIdAsLong(), gameInfo.getModelType());
        }

    }

    @Override
    public void showNobilityOpen(ChatRoomOpenNobility chatRoomOpenNobility) {
        if(null != chatRoomOpenNobility
                && null != chatRoomOpenNobility.getUserinfo()
                && null != chatRoomOpenNobility.getUserinfo().getDecorateInfo()){

            long beanId = chatRoomOpenNobility.getUserinfo().getDecorateInfo().getOpenEfficacyId();
            // A zero effect id means there is no opening effect to show.
            if(0 == beanId){
                return;
            }
            VipResourceHelper.fetchResource(beanId, (bean) -> {
                if (bean == null) {
                    return;
                }
                String noticeName = bean.getDesc();
                try {
                    JCTX animateStyle = GSON.create().callbackInUI().data(bean.getContent()).getSync(JCTX.class);
                    if (animateStyle ==null) {
                        return;
                    }

                    ChatRoomIntoOutBean bean1 = new ChatRoomIntoOutBean();
                    if (null != chatRoomOpenNobility) {
                        bean1.setRoomId(chatRoomOpenNobility.getRoomID());
                        bean1.setUsername(chatRoomOpenNobility.getUserName());
                        bean1.setDecorateInfo(chatRoomOpenNobility.getUserinfo().getDecorateInfo());
                        bean1.setNobilityInfo(chatRoomOpenNobility.getUserinfo().getNobilityInfo());
                        bean1.setOpenType(chatRoomOpenNobility.getOpenType());
                    }


                    bean1.setIsOpenNoble(1);
                    bean1.setDesc(noticeName);
                    bean1.setJinChangTeXiao(animateStyle);
                    // Only style 1 effects are shown here. They are re-marked as style 7 just
                    // before queueing, so queueIntoOutBean routes them with the leaving bubbles.
                    // Every other style is ignored.
                    switch (animateStyle.getStyle()) {
                        case 1:
                            animateStyle.setStyle(7);
                            queueIntoOutBean(bean1);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * The bean must be non-null. Change codes other than 1, 2, 5 and 9 do nothing.
     */
    public void onSeatChange(int change, ChatRoomChangeSeatBean bean) {
        switch (change) {
            case 2: {
                if (!StringUtils.isEmptyOrNullStr(bean.getSeatId()) && ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
                    Seat lastSeat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(bean.getSeatId());
                    if(null != seatAdapter && null != lastSeat) {
                        seatAdapter.notifySpeaking(lastSeat, false);
                    }
                    int pos = ChatRoomSeatManager.getInstance().indexOfSeat(lastSeat);
                    // The countdown is reset only for a type-2 seat while the room status is 5, 15
                    // or 16.
                    if (null != lastSeat && lastSeat.getType() == 2 && pos >= 0
                            && (ChatRoomSeatManager.getInstance().getRoomStatus() == 5
                            || ChatRoomSeatManager.getInstance().getRoomStatus() == 15
                            || ChatRoomSeatManager.getInstance().getRoomStatus() == 16)) {

                        if(null != seatAdapter) {
                            SeatView seatView = seatAdapter.findView(pos);
                            if (null != seatView) {
                                seatView.bossCountDownReset();
                            }
                        }
                    }
                }
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 14) {
                    requestWeeklyStarRolling();
                }
                // Pitch is reset only when the seat change concerns the current user. The service
                // call can throw RemoteException, which is logged and ignored.
                if (UserSession.isCurrentUser(bean.getUserId())) {
                    VoiceService voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                    if (null != voiceService) {
                        try {
                            voiceService.resetVoicePitch();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 1:
            case 9: {
                if (ChatRoomSeatManager.getInstance().getRoomStatus() == 5
                        || ChatRoomSeatManager.getInstance().getRoomStatus() == 15
                        || ChatRoomSeatManager.getInstance().getRoomStatus() == 16) {
                    Seat matchSeat = null;
                    int pos = -1;
                    boolean isFind = false;//是否找到无人的老板位

                    if (ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
                        matchSeat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(bean.getSeatId());

                        // This takes the first empty type-2 seat met while iterating the map. pos
                        // then refers to that empty seat, not to matchSeat.
                        for (Map.Entry<String, Seat> entry : ChatRoomSeatManager.getInstance().getSeatsByUser().entrySet()) {
                            if (entry.getValue() != null && entry.getValue().getType() == 2 && entry.getValue().isNoUser()) {
                                pos = ChatRoomSeatManager.getInstance().indexOfSeat(entry.getValue());
                                isFind = true;
                                break;
                            }
                        }
                    }
                    // If an empty type-2 seat exists, its countdown is reset and matchSeat only
                    // has to be non-null. Otherwise the countdown starts on matchSeat itself, and
                    // only if that seat is type 2.
                    if(isFind){
                        if (null != matchSeat && pos >= 0) {
                            if(null != seatAdapter) {
                                SeatView seatView = seatAdapter.findView(pos);
                                if (null != seatView) {
                                    seatView.bossCountDownReset();
                                }
                            }
                        }
                    } else {
                        pos = ChatRoomSeatManager.getInstance().indexOfSeat(matchSeat);

                        if (null != matchSeat && matchSeat.getType() == 2 && pos >= 0) {
                            if(null != seatAdapter) {
                                SeatView seatView = seatAdapter.findView(pos);
                                if (null != seatView) {
                                    seatView.bossCountDownStart();
                                }
                            }

                        }
                    }
                }

                if (ChatRoomSeatManager.getInstance().getTemplate2() == 14) {
                    requestWeeklyStarRolling();
                }
                break;
            }
            case 5: {
                if (ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
                    Seat matchSeat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(bean.getSeatId());

                    if (null != seatAdapter && null != matchSeat) {
                        seatAdapter.notifySpeaking(matchSeat, false);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public void onSeatClick(View view, Seat seat) {
        // Roles other than 2 and 3 get the seat action. Tracking is sent only when room info is
        // loaded.
        if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 3) {
            onSeatAction(seat);
            if (null != getChatRoomInfo() && null != getChatRoomInfo().getRoom()) {
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("ClickUp");
                sensorsTracker.addProperty("roomoperation", "其他");
                sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                sensorsTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                sensorsTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                sensorsTracker.track();
            }
        } else if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                    && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {

                if (ChatRoomSeatManager.getInstance().getQueueNumber() != null) {
                    // 有拍品, 弹出拍品弹窗
                    if (auctionTakenDialog != null) {
                        // Any previous auction dialog is dismissed first, so at most one is
                        // attached.
                        auctionTakenDialog.dismissAllowingStateLoss();
                        auctionTakenDialog = null;
                    }
                    auctionTakenDialog = AuctionTakenDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId(), 1);
                    auctionTakenDialog.show(getChildFragmentManager(), "takenDialog");
                    auctionTakenDialog.setListener(new AuctionTakenDialogFragment.DismissListener() {
                        @Override
                        public void onDismiss() {
                            // The room state is refreshed when the auction dialog closes.
                            ChatRoomFragment.refreshRoomState(ChatRoomFragment.this);
                        }
                    });
                } else {
                    // 无拍品
                    showAuctionSetDialog();
                }
            }
        } else {

            new SeatMenuDialog(getContext(), view, seat, this);
        }
    }

    @Override
    public void showSpeakError(boolean isMute, String rewMsg) {
        // An error is shown only when muted. An empty or null message falls back to the default
        // text.
        if (!isMute) {
            return;
        }
        String t;
        if (StringUtils.isEmptyOrNullStr(rewMsg)) {
            t = getString(R.string.chat_room_error_cannot_speak);
        } else {
            t = rewMsg;
        }
        ToastUtils.makeToast(getContext(),
                t,
                -1).show();
    }
}
