package com.evmebex.chatroom.fragment.chatroom;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.game.poker.GamePokerOptions;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.SyncResult;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.BarrierBufView;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.valentineview.ValentineView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.vip.view.NobleEntranceView;
import com.evmebex.widgets.BadgeView;
import com.valrodex.android.game.cards.dialog.GameSetDialogFragment;
import com.valrodex.android.game.cat.dialog.PersonCatModeFragment;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import com.valrodex.android.game.sud.touchme.TouchMeModelFragment;
import app.config.UserSession;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ChatRoomView;
import app.chatroom.balance.BalanceListener;
import app.chatroom.seat.SeatAdapter;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.velnedor.ToastUtils;
import app.callbacks.ToggleListener;
import app.callbacks.SyncCallback;
import app.emoji.EmojiPanel;
import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api2.ChatRoomModel;
import app.config2.AppConfig;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.DrawableCallback;
import app.animation.ViewAnimations;
import app.vip.display.VipSyncHelper;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Chat room screen. It implements the listeners for seats, gifts, mic and owner controls, so those
 * components call back into this fragment.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.ChatRoomView, ChatRoomPresenterView.ChatRoomSeatListener,ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener,ItemClickListener,SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener,ToggleListener, ChatRoomControls, GiftEventListener {

    public BadgeView badgeMore;
    public BadgeView badgeGift;
    public BadgeView badgeView;
    public ImageButton micButton, giftButton, micButton2,atButton;
    public TextView titleView;
    public ImageView imageView;
    public FlipperGiftView flipperGiftView;
    public BarrierBufView barrierBufView;

    public long roomId;
    public ChatRoomPkStart pkStartView;
    public AuctionSetDialogFragment auctionSetDialog;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public SwitchGameModeLoadingDialog switchGameModeDialog;
    public GiftBufView giftBufView;

    public ChatRoomCannotInFragment cannotInFragment;
    public ImageView critImage;
    public boolean hotRankPlaying;
    public NobleEntranceView nobleEntranceView;
    public DrawerLayout drawerLayout;
    public SyncResult.ToastGift toastGift;
    public boolean ready;
    public RelativeLayout contentLayout;
    public BalanceEntity balanceEntity;
    public SeatAdapter seatAdapter;
    public ChatRoomBottomToolsView bottomToolsView;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public CircleProgressbar circleProgressbar;
    public String extraInfo;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public View contentView;
    public ImageView avatarView;
    public TextView hotRankText;
    public ValentineView valentineView;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public BannerCritView bannerCritView;
    public long lastActionTime;
    public boolean pending = false;
    public boolean active = false;
    public int mode = 0;
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentHashMap<Long, Long> timeMap = new ConcurrentHashMap<>();
    public FirstrechargeBean firstRechargeBean = null;
    public GiftViewDialog giftViewDialog = null;
    public GiftDoubleClickDialog giftDoubleClickDialog = null;
    public String pendantUrl = "";
    public RxTimer rxTimer = null;
    public List<GiftEntity> giftList = null;

    @Override
    public void updateCountdown(int button) {
        // Dialogs are dismissed only while the fragment is attached. dismissAllowingStateLoss
        // keeps a dismissal after saved state from throwing.
        if (isAdded()) {
            if (superBottomMenu != null) {
                superBottomMenu.dismissAllowingStateLoss();
            }

            if (switchGameModeDialog != null) {
                switchGameModeDialog.dismissAllowingStateLoss();
            }

        }

        // Only this button code also opens the recharge dialog, and it does so even when the
        // fragment is not attached.
        if (button == 11001) {
            openRechargeDialog("\u6e38\u620f\u5145\u503c");
        }
    }

    public void showCatModeDialog(GameInfoEntity gameInfoEntity) {
        PersonCatModeFragment catModeFragment = PersonCatModeFragment.newInstance();
        if (!catModeFragment.isShowing()){
            catModeFragment.setListener(type -> {

                // An error with a message or a throwable closes the mode dialog, and a successful
                // response leaves it open.
                LoadingObserver<SyncResult> mPersonWarningObserver = new LoadingObserver<SyncResult>(this, response -> {

                },error -> {
                    // An error without a message neither toasts nor closes the dialog.
                    if (error!=null && error.getErrorMsg()!=null){
                        ToastUtil.s(error.getErrorMsg());
                        catModeFragment.dismissAllowingStateLoss();
                    }
                },throwable -> {
                    ToastUtil.s(throwable.getErrorMsg());
                    catModeFragment.dismissAllowingStateLoss();
                });
                ChatRoomModel.getInstance().getPersonWarning(this,roomId,type,null,mPersonWarningObserver);
            });
            catModeFragment.show(getChildFragmentManager(),catModeFragment.getFragmentTag());
        }
    }

    public final void showSwitchGameModeLoading(@NonNull GameInfoEntity entity) {
        // Each call replaces the stored reference, so updateCountdown can dismiss only the most
        // recent loading dialog.
        switchGameModeDialog = new SwitchGameModeLoadingDialog();
        // The cover is set only for a non-empty game_n. Otherwise the dialog shows without one.
        if (entity != null && !TextUtils.isEmpty(entity.getGame_n())) {
            switchGameModeDialog.setCoverUrl(entity.getGame_n());
        }
        switchGameModeDialog.show(getChildFragmentManager(), "SwitchGameModeLoadingDialog");
    }

    public void showSeatMenu2(View view, Seat seat) {
        // Roles 2 and 3 get the seat menu. Any other role only sees a toast.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            new SeatMenuDialog(getContext(), view, seat, this);
        } else {
            ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_n, R.string.chat_room_hug_piss, ResUtil.getColor(R.color.white)).show();
        }
    }

    /**
     * 同步房间信息：头衔人数、挂件、礼物提示以及情人节视图
     */
    public final void loadRoomInfo(final String roomId) {
        VipSyncHelper.syncHornStatus(roomId, new SyncCallback() {
            @Override
            public void onSyncResult(SyncResult result) {
                if (null != result) {
                    String num = result.getTitleSeatDisplayNum();//头衔数字
                    // mode takes the title seat count from every non-null sync result.
                    mode = result.getTitleSeatNum();
                    pendantUrl = result.getPendantUrl();
                    toastGift = result.getToastGift();
                    // Pendants and red packets refresh right after the new pendant URL and toast
                    // gift are stored, before the badge and valentine updates.
                    refreshPendantsAndRedPackets();

                    if (!TextUtils.isEmpty(num) && !"0".endsWith(num)) {
                        if (null != nobleEntranceView) {
                            String nobleNum = nobleEntranceView.getNobleNum();
                            // The badge number is written only when the view has none or holds a
                            // different value.
                            if (TextUtils.isEmpty(nobleNum)) {
                                nobleEntranceView.setNobleNum(num);
                            } else if (null != nobleNum) {
                                if (!nobleNum.equals(num)) {
                                    nobleEntranceView.setNobleNum(num);
                                }
                            }

                        }
                    }

                    // The valentine view shows only while no game is active. An active game or a
                    // null result hides it.
                    if(!ChatRoomSeatManager.getInstance().hasActiveGame()){

                        SyncResult.Valentine valentine =  result.getValentine();
                        if(valentine != null){
                            if(valentineView != null) {
                                valentineView.setVisibility(View.VISIBLE);
                                // Template 12 uses the second valentine layout, and every other
                                // template uses the first.
                                if(ChatRoomSeatManager.getInstance().getTemplate2() == 12){
                                    valentineView.showValentineView2(valentine);
                                }else{
                                    valentineView.showValentineView1(valentine);
                                }
                            }
                        }else{
                            if(valentineView != null) {
                                valentineView.setVisibility(View.GONE);
                                valentineView.hiddenValentineView();
                            }
                        }
                    }else{
                        if(valentineView != null) {
                            valentineView.hiddenValentineView();
                            valentineView.setVisibility(View.GONE);
                        }
                    }
                }else{
                    if(valentineView != null) {
                        valentineView.hiddenValentineView();
                        valentineView.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * 点击礼物：隐藏小红点并打开礼物面板
     */
    @Override
    public void onGiftClick() {
        // Taps that come too quickly after the last one are ignored.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        // Any exception while clearing badges or opening the panel is swallowed, so a gift click
        // never crashes the room.
        try {
        // Each badge is hidden once and then dropped, so later clicks skip it.
        if (badgeGift != null) {
            badgeGift.hidden();
            badgeGift = null;
        }
        if (badgeView != null) {
            badgeView.hidden();
            badgeView = null;
        }
        if (badgeMore != null) {
            badgeMore.hidden();
            badgeMore = null;
        }
            showGiftPanel(ChatRoomSeatManager.getInstance().getUsers("no_default"), 0, 0L, "\u793c\u7269");
        } catch (Exception ex) {
        }
    }

    public void playHotRankAnimation(String rankText) {
        // Both views are required. Without them nothing plays and hotRankPlaying keeps its old
        // value.
        if (null == avatarView || null == hotRankText)
            return;

        avatarView.setVisibility(View.VISIBLE);

        // The rank text appears only after the avatar has slid in.
        ViewAnimations.slideInFromLeft(avatarView, animator -> {
            hotRankText.setVisibility(View.VISIBLE);
            hotRankText.setText(rankText);
        });
        // hotRankPlaying stays true until the webp fails to load or reaches its placeholder.
        hotRankPlaying = true;
        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("anim_rank_hot.webp")).build();
        // With loop count 1 the webp plays once. The placeholder callback then hides the avatar,
        // clears the text and shows the ranking text.
        builder.setLoopCount(1);

        builder.build().into(avatarView, new DrawableCallback() {
            @Override
            public void onLoadFailed(String message) {
                super.onLoadFailed(message);
                hotRankPlaying = false;
            }

            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
                avatarView.setVisibility(View.GONE);
                hotRankText.setText("");
                hotRankPlaying = false;
                showRankingText();
            }
        });
    }


    public final boolean isSeatOccupied(Seat seat) {
        // A seat counts as occupied only when it has a user whose id passes
        // StringUtils.isEmptyOrNullStr.
        return seat != null && seat.getUser() != null && !StringUtils.isEmptyOrNullStr(seat.getUser().getId());
    }
    public final void muteUser(long hxId) {
        // Mute type 3 is sent here. toggleMic sends 2 to close and 1 to open.
        presenter.setUserMute(hxId, 3);
    }

    public final void showPokerSetDialog(GamePokerOptions options) {
        final GameSetDialogFragment fragment = GameSetDialogFragment.newInstance(options);
        fragment.setBackgroundRes(R.drawable.poker_bg_set);
        fragment.show(getChildFragmentManager(), "StareSetDialogFragment");
        fragment.setStartListener(new GameSetDialogFragment.OnGameStartListener() {
            @Override
            public void onStartGame(int multiply, int singleMaxCoin, int allCoin, int powerIndex) {
                // The multiply value from the dialog is not passed on.
                ChatRoomFragment.this.startPokerGame(singleMaxCoin, allCoin, powerIndex);
            }


        });
    }

    /**
     * 收到连击礼物时更新礼物面板的连击数
     */
    @Override
    public void onGiftCombo(ChatRoomReceiveGiftBean entity) {
        // The panel combo update and the operation report both require a panel and a non-null
        // entity.
        if (giftViewDialog != null && entity!=null) {
            giftViewDialog.updateGiftCombo(entity, entity.getCombo());
            reportRoomOperation("\u6253\u8d4f\u8fde\u51fb");
        }
        if(giftDoubleClickDialog != null && giftDoubleClickDialog.isAdded()){
            giftDoubleClickDialog.updateGiftCombo(entity, entity.getCombo());
        }
    }

    //设置底部输入工具是否可用
    public void setBottomToolsEnabled(boolean enabled, boolean enabledAt) {
        if (atButton != null) {
            // The @ button follows only enabled. enabledAt reaches the bottom tools view alone.
            atButton.setEnabled(enabled);
            atButton.setClickable(enabled);
        }
        if (bottomToolsView != null) {
            bottomToolsView.updateSoftInputEnable(enabled, enabledAt);
        }
    }

    public void showTouchMeDialog(GameInfoEntity entity) {
        if (!isAdded()) return;
        TouchMeModelFragment gameDetailDialogFragment1 = TouchMeModelFragment.newInstance();
        if (!gameDetailDialogFragment1.isShowing()) {
            gameDetailDialogFragment1.setModeListener(new ModeSwitchCallback(this, entity));
            // This dialog goes on the top activity, not on this fragment's child manager like the
            // other dialogs.
            gameDetailDialogFragment1.show(AppManager.getAppManager().topActivity(), "TouchMeModelFragment");
        }
    }

    @Override
    public void onCritNotify(ChatRoomCritNotify bean) {
        if (null != bean) {
            // Only a crit sent by the current user shows the big image. showCritAnimation runs for
            // every non-null notification.
            if (!StringUtils.isEmpty(bean.getsUserId()) && bean.getsUserId().equals(UserSession.getHxUserId())) {
                if (null != critImage) {
                    critImage.setVisibility(View.VISIBLE);
                }

                int giftId = bean.getMultiple();
                // The multiple picks the asset. For example, multiple 10 loads the base URL
                // followed by 10_b.webp.
                String url = AppConfig.getGiftAssetBaseUrl() + giftId + "_b.webp";
                if (!StringUtils.isEmpty(url)) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(url).build();
                    builder.setLoopCount(1);
                    builder.build().into(critImage, new DrawableCallback() {
                        @Override
                        public void onLoadFailed(String message) {
                            super.onLoadFailed(message);

                        }

                        @Override
                        public void onPlaceholder(Drawable drawable) {
                            // The image hides itself once the loader falls back to the
                            // placeholder.
                            super.onPlaceholder(drawable);
                            if (null != critImage) {
                                critImage.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
            showCritAnimation(bean);
        }
    }

    /**
     * 切换麦克风的状态
     *
     * @param open true：开启或关闭麦克风，false：只把麦克风按钮设为不可用样式
     */
    public final void toggleMic(Boolean open) {
        // Only a user holding a seat can toggle. Without a seat the method returns before touching
        // any button or the service.
        Seat mSeat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            if (mSeat == null) {
                return;
            }

            if (open) {
                // Seeding a missing tag as "unmute" keeps micButton2.getTag().toString() below
                // from throwing.
                if (null != micButton2 && micButton2.getTag() == null) {
                    micButton2.setTag("unmute");
                }

                if (null != giftButton && giftButton.getTag() == null) {
                    giftButton.setTag("unmute");
                }

                if (null != micButton && micButton.getTag() == null) {
                    micButton.setTag("unmute");
                }

                // A button tagged "unmute" means the mic is live, so this branch closes it.
                // Otherwise the else branch opens it.
                if ((null != micButton2 && "unmute".equals(micButton2.getTag().toString())) || (null != bottomToolsView && "unmute".equals(bottomToolsView.ibMicTag()))) {
                    boolean flag;
                    if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                        try {
                            // The in-ear flag is reset to 0 on every close, including the failure
                            // handlers below.
                            MmkvHelper.putInt("chatroomInEar",0);
                            // Closing works in the reverse order of opening. The local mic closes
                            // first, and the server is told only when this returned true.
                            flag = ChatRoomServiceManager.getInstance().getChatRoomService().closeMic();
                        } catch (Exception ex) {
                            LogUtils.showException(ex);
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                    if (flag) {
                        // The buttons switch to muted only when the second callback reports error
                        // code 0. The first callback does nothing.
                        QuietObserver observer = new QuietObserver(getMvpView(), t -> {
                        }, exception -> {
                            // View updates are skipped once the fragment is being removed or is
                            // hidden.
                            if (isRemoving() || isHidden()) return;

                            if(exception.getErrorCode() == 0){
                                if (bottomToolsView != null) {
                                    bottomToolsView.btnMicVisible(View.VISIBLE,false);
                                }
                                if (null != micButton2) {
                                    micButton2.setImageResource(R.drawable.icon_chat_room_voice_mute);
                                    micButton2.setTag("mute");
                                }
                                if (null != giftButton) {
                                    giftButton.setImageResource(R.drawable.icon_chat_room_voice_mute);
                                    giftButton.setTag("mute");
                                }
                                if (null != micButton) {
                                    micButton.setImageResource(R.drawable.icon_chat_room_voice_mute);
                                    micButton.setTag("mute");
                                }

                                if (null != seatAdapter && null != mSeat) {
                                    seatAdapter.notifySpeaking(mSeat, false);
                                }

                                onMicStateChanged(true,true);
                            }

                        }, throwable -> {
                            // On a request failure the local mic is closed again and the state is
                            // reported as not changed.
                            try {
                                MmkvHelper.putInt("chatroomInEar",0);
                                ChatRoomServiceManager.getInstance().getChatRoomService().closeMic();
                                onMicStateChanged(false,true);
                            } catch (RemoteException ignored) {
                            }
                            ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_d, throwable.getMessage(), Color.parseColor("#FFFFFFFF")).show();
                        });

                        // Type 2 is sent for closing, and the open path sends 1.
                        ChatRoomModel.getInstance().setUserMute(this, roomId + "", mSeat.getId(), 2, observer);
                    } else {
                        // The local close failed, so nothing is sent to the server.
                        ToastUtil.s(R.string.chatroom_mic_operate_failed);
                        onMicStateChanged(false,true);
                    }
                } else {
                    // Opening asks the server first. The local mic opens only after the server
                    // answers with code 0.
                    QuietObserver observer = new QuietObserver(getMvpView(), t -> {
                    }, exception -> {
                        if (isRemoving() || isHidden()) return;
                        if(exception.getErrorCode() == 0){
                            if (bottomToolsView != null) {
                                bottomToolsView.btnMicVisible(View.VISIBLE,true);
                            }
                            if (null != micButton2) {
                                micButton2.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                                micButton2.setTag("unmute");
                            }
                            if (null != giftButton) {
                                giftButton.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                                giftButton.setTag("unmute");
                            }
                            if (null != micButton) {
                                micButton.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                                micButton.setTag("unmute");
                            }

                            // A missing service or a remote failure counts as a failed open. The
                            // user gets a toast and onMicStateChanged gets false.
                            boolean opened;
                            try {
                               if(ChatRoomServiceManager.getInstance().getChatRoomService() != null){
                                       opened = ChatRoomServiceManager.getInstance().getChatRoomService().openMic();
                               }else {
                                   opened = false;
                               }
                            } catch (RemoteException ex) {
                                LogUtils.showException(ex);
                                opened = false;
                            }
                            if (opened) {
                                if (null != seatAdapter && null != mSeat) {
                                    seatAdapter.notifySpeaking(mSeat, true);
                                }
                            } else {
                                ToastUtil.s(R.string.chatroom_mic_operate_failed);
                            }
                            onMicStateChanged(opened,false);
                        }else{
                            // Any nonzero code closes the local mic and reports it off, so the mic
                            // is never left open after the server refuses.
                            try {
                                MmkvHelper.putInt("chatroomInEar",0);
                                ChatRoomServiceManager.getInstance().getChatRoomService().closeMic();
                            } catch (RemoteException ignored) {
                            }
                            onMicStateChanged(false,false);
                            ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_d, exception.getMessage(), Color.parseColor("#FFFFFFFF")).show();
                        }
                    }, throwable -> {
                        // A request failure also closes the local mic before showing the message.
                        try {
                            MmkvHelper.putInt("chatroomInEar",0);
                            ChatRoomServiceManager.getInstance().getChatRoomService().closeMic();
                        } catch (RemoteException ignored) {
                        }
                        ToastUtils.makeToast(getContext(), R.drawable.chatroom_icon_mai_d, throwable.getMessage(), Color.parseColor("#FFFFFFFF")).show();
                    });
                    ChatRoomModel.getInstance().setUserMute(this, roomId + "", mSeat.getId(), 1, observer);
                    return;
                }

            } else {
                // With open false only the buttons are restyled as pressed-mute. No service or
                // server call is made and the tags keep their values.
                if (bottomToolsView != null) {
                    bottomToolsView.btnMicVisible(View.VISIBLE,false);
                }
                if (null != micButton2) {
                    micButton2.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                if (null != giftButton) {
                    giftButton.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                if (null != micButton) {
                    micButton.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
            }
    }

}
