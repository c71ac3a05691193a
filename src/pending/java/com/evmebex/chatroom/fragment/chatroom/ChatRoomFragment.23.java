package com.evmebex.chatroom.fragment.chatroom;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import com.bigkoo.pickerview.panel.DrawingPath;
import com.bigkoo.pickerview.panel.IndexPath;
import com.evmebex.android.chatroom.ChatRoomCritGiftBean;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan;
import com.evmebex.android.compare.CMD9034;
import com.evmebex.android.compare.CMD9515;
import com.evmebex.android.compare.CMD9516;
import com.evmebex.android.compare.CMD9517;
import com.evmebex.android.compare.CMD9518;
import com.evmebex.android.compare.CMD9520;
import com.evmebex.android.compare.FanstemMsg9129;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.leonids.ParticleItem;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.pk.PKSnapshot;
import com.evmebex.android.pk.Progress;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentByeByeBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomClockInBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomMarryTipsBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.FirstTipDialog;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.followview.CRFollowPopupWindow;
import com.evmebex.chatroom.view.pendants.GamePendantsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.chatroom.widgets.quickinteraction.InteractionLayout;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.widgets.EmojiTypeButton;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean;
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean;
import com.valrodex.android.game.cards.dialog.GameConfirmDialogFragment;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import com.valrodex.android.game.pk.ting.ChatRoomPkProgress;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import app.config.UserSession;
import app.chatroom.launch.ChatRoomLauncher;
import app.core.chatroom.extra.effect.EntranceEffectListener;
import app.core.chatroom.extra.track.ChatRoomTracker;
import app.core.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.balance.BalanceListener;
import app.core.chatroom.seat.SeatAdapter;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.giftinfo.RoomGiftInfo;
import app.core.chatroom.mvp.ChatRoomCmdView;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.core.chatroom.ui.ChatRoomUiListener;
import app.core.chatroom.manager.ChatRoomMessageHandler;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.social.control.FocusHelper;
import app.social.control.ModuleHolder;
import app.velnedor.EmptyUtils;
import app.cache.MmkvHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 语音聊天室fragment
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements
        ChatRoomMessageHandler.RoomMessageListener, ChatRoomMessageHandler.PlayMessageListener, ChatRoomView,
        EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ChatRoomCmdView,
        SubscribedItemOnClick, ChatRoomUiListener, GiftManager.GiftQueueListener, GiftManager.GiftAnimListener,
        ChatRoomOwnerListener, RocketGiftListener, ToggleListener, EntranceEffectListener, BalanceListener {
    public CRFollowPopupWindow followPopupWindow;
    public GameConfirmDialogFragment gameConfirmDialog;
    public FirstTipDialog firstTipDialog;
    public EmojiPanel emojiPanel;
    public View headView;
    public ImageButton ibMenu;
    public long roomId;
    public EmojiTypeButton emojiTypeButton;
    public InteractionLayout interactionLayout;
    public View maskView;
    public ViewGroup.LayoutParams layoutParams;
    public DrawerLayout drawerLayout;
    public boolean initialized;
    public BalanceEntity balanceEntity;
    public SeatAdapter seatAdapter;
    public ChatRoomBottomToolsView bottomToolsView;
    public ChatRoomPkProgress pkProgress;
    public CircleProgressbar circleProgressbar;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog gameCommonlyDialog;
    public ChatRoomPk pkRoom;
    public AuctionSetDialogFragment auctionSetDialog;
    public ImageButton firstRechargeButton;
    public ChatRoomEntity chatRoomEntity;
    public ChatRoomRollingView rollingView;
    public ParticleView particleView;
    public String extraInfo;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public TextView tvTip;
    public GiftAllRoomNofityView allRoomNotifyView;
    public GamePendantsView pendantsView;
    public HitAnimView hitAnimView;
    public int pageType = 0;
    public boolean canShowTips = true;
    public boolean autoScrollEnabled = true;
    public int tipIndex = 0;
    public String lastMsgId = "0";
    public GiftViewDialog giftViewDialog = null;
    public RxTimer rxTimer = null;
    public CommonDialog commonDialog2 = null;
    /**
     * 0 means no PK. The running states are 1 to 3, as handled in updatePkView.
     */
    public int pkState = 0;
    public DearGiftDialogView dearGiftView = null;

    @Override
    public void onGameConfirm(int mode, ChatRoomFMGameConfirmBean bean) {
        // The mode is written into the bean even if the dialog is not showing, but the confirm
        // content is only displayed while it is showing.
        if (bean == null) return;
        bean.setGame_mode(mode);
        // 并且还是在显示中，更新布景
        if (gameConfirmDialog != null && gameConfirmDialog.isShowing()) {
            // Mode 5 uses the poker backdrop and mode 6 the stare backdrop. Other modes keep the
            // current background.
            if (mode == 5) { // 扑克
                gameConfirmDialog.setBackgroundRes(R.drawable.poker_bg_confirm);

            } else if (mode == 6) {
                gameConfirmDialog.setBackgroundRes(R.drawable.stare_bg_confirm);
            }
            gameConfirmDialog.showConfirm(bean);
        }
    }

    @Override
    public void onGameConfirmEnd(int mode, ChatRoomFMGameConfirmEndBean bean) {
        if (bean == null) return;
        // 并且还是在显示中，更新布景
        if (gameConfirmDialog != null && gameConfirmDialog.isShowing()) {
            // This local roomId is the target room from the message and shadows the field holding
            // the current room.
            long roomId = bean.getRoom_id();
            gameConfirmDialog.dismissDialog();
            // A jump happens only on success with a positive room id. Otherwise the dialog is just
            // closed and the server message, if any, is shown.
            if (bean.isSuccess() && roomId > 0) {
                // 需要跳转
                finish();
                overrideTransition(0, R.anim.anim_fade_out);
                resetRoomState2();
                LogUtils.e("GameEnter=", "" + roomId);
                ChatRoomLauncher.enterRoom(getActivity(), roomId, "");
            } else {
                if (bean.getMessage() != null)
                    ToastUtil.showToast(bean.getMessage() + "");
            }
        }
    }

    // 设置挂件
    @Override
    public void setGamePendant(GamePendantEntity pendant) {
        // The pendant list is refreshed before the single pendant is shown or hidden.
        refreshPendants();
        // The pendant is shown only for play status "1000". A null pendant, or an empty or
        // different status, hides it. The empty check comes first so equals is never called on
        // null.
        if (pendant != null && !StringUtils.isEmptyOrNullStr(pendant.getPlayStatus())
                && pendant.getPlayStatus().equals("1000")) {
            if (pendantsView != null) {
                pendantsView.showPendantView(pendant);
            }
        } else {
            if (pendantsView != null) {
                pendantsView.hiddenPendantView();
            }
        }
    }

    public final void showFirstRechargeTip(boolean show, FirstrechargeBean firstBean) {
        // Any pending timer is cancelled before the double-click check, so even a call rejected as
        // a fast repeat still stops the timer.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        FocusHelper ff = ModuleHolder.getInstance().getTabModule();
        if (ff != null) {
            if (firstBean != null) {
                // If the button is null, location stays {0, 0} and only the 18dp offset is
                // reported.
                int location[] = new int[2];
                if (firstRechargeButton != null) {
                    firstRechargeButton.getLocationOnScreen(location);
                }
                // The offset is added to the button's top-left screen position, in pixels. For
                // example, a button at (100, 200) px on a density-2 screen gives (136, 236) px,
                // which is sent as (68, 118) dp.
                int btnX = location[0] + DensityUtil.dip2px(18.0F);
                int btnY = location[1] + DensityUtil.dip2px(18.0F);

                // button_type 1 is the first-recharge prompt; every other value is treated as the
                // limited-time offer.
                ChatRoomTracker.getInstance().trackPopClick(firstBean.getButton_type() == 1 ? "首充提示" : "限时提示");

                try {
                    org.json.JSONObject object = new JSONObject();
                    object.put("currButtonType", firstBean.getButton_type());
                    object.put("type", 1);
                    object.put("btnX", DensityUtil.px2dp(btnX));
                    object.put("btnY", DensityUtil.px2dp(btnY));
                    object.put("roomId", roomId);
                    object.put("crType", ChatRoomSeatManager.getInstance().getTemplate2());
                    object.put("crName", urlEncodeText(ChatRoomSeatManager.getInstance().getRoomTitle()));
                    ff.openFocus(getContext(), object.toString(), firstBean.getButton_type() == 1 ? "首充" : "限时礼包");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onTopicChange(final ChatRoomPersonTopicChange msgBean) {
        if (msgBean != null) {
            if (chatRoomEntity != null) {
                chatRoomEntity.setTopic(msgBean.getTopic());
                chatRoomEntity.setTopic_editor_name(msgBean.getTopic_editor_name());
                chatRoomEntity.setTopic_editor_avator(msgBean.getTopic_editor_avator());
                chatRoomEntity.setTopic_editor(msgBean.getTopic_editor());
            }
            // The change toast is skipped for the user who made the edit, by comparing the session
            // user id with the editor id as strings.
            if (EmptyUtils.isNotEmpty(msgBean.getText())
                    && !UserSession.getHxUserId().equals(String.valueOf(msgBean.getTopic_editor()))) {
                ToastUtil.showShort(msgBean.getText());
            }
        }
    }

    public final void showConfirmDialog(String content, Callback2 callback2) {
        // Only one confirm dialog is kept in commonDialog2. A showing one is dismissed before a
        // new one replaces it. The button handlers dismiss through the field, so they close
        // whichever dialog is current.
        if (commonDialog2 != null && commonDialog2.isShowing()) {
            commonDialog2.dismiss();
            commonDialog2 = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle("");
        builder.setContent(content);
        builder.setPositiveButton("确定", v -> {
            // The callback runs before the dialog is dismissed.
            if (callback2 != null) callback2.onDone();
            if (commonDialog2 != null)
                commonDialog2.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setNegativeButton("取消", v -> {
            if (commonDialog2 != null)
                commonDialog2.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        commonDialog2 = builder.show();
    }

    @Override
    public void onPkStart(ChatRoomPKStartBean bean) {
        // The PK is reloaded using the seat manager's room id, not the roomId field.
        loadRoomPk(ChatRoomSeatManager.getInstance().getRoomId());
    }

    @Override
    public void onRoomPkInfo(final RoomPKInfo bean) {
        LogUtils.e("=========chatRoomPk==========");
        updatePkView(bean, false);
    }

    public void handleRoomInfo(final ChatRoomInfo bean) {
        if (bean == null) return;
        pkState = bean.getPk_state();
        ChatRoomSeatManager.getInstance().onRoleChanged(pkState);
        // States 1 to 3 are the running PK phases, matching the cases in updatePkView. Only then
        // is the full PK info fetched. Fetch errors are ignored, so the views keep their previous
        // state.
        if (pkState > 0 && pkState < 4) {
            Observer<RoomPKInfo> roomPkInfoObserver = new Observer<RoomPKInfo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RoomPKInfo bean) {
                    updatePkView(bean, true);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            };
            ChatRoomModel.getInstance().getRoomPkInfo(this, roomId, roomPkInfoObserver);
        } else {
            if (pkProgress != null) {
                pkProgress.setVisibility(View.GONE);
            }
        }
        if (bean.getRoom() != null) {
            RoomModelBean roomModel = bean.getRoom().getRoomModel();
            if (roomModel != null) {
                // Only rooms of model type 8 follow PK snapshots.
                if (roomModel.getModelType() == 8) {
                    observePkSnapshot();
                }
            }
        }
    }

    /**
     * Applies a PK snapshot to the PK views. isShowPkWindow is true when the data comes from the
     * fetch in handleRoomInfo, so the progress view is shown and initialised before it is updated.
     * It is false for pushed updates from onRoomPkInfo, which only move the progress of a view
     * that is already set up.
     */
    public void updatePkView(final RoomPKInfo bean, boolean isShowPkWindow) {
        if (bean == null) return;

        Progress progress = bean.getProgress();
        if (null == progress) return;

        // pkState and the seat manager's role are updated before any view work, so they follow the
        // server state even when the PK views are null.
        pkState = progress.getPk_state();
        ChatRoomSeatManager.getInstance().onRoleChanged(pkState);

        //  进度刷新
        switch (progress.getPk_state()) {
            // State 1 plays the start animation first; the progress bar is revealed only once that
            // animation stops.
            case 1:
                if (pkStartView != null) {
                    pkStartView.setVisibility(View.VISIBLE);
                    pkStartView.initData(bean);
                    pkStartView.setAnimationStop(() -> {
                        if (pkProgress != null) {
                            pkProgress.setVisibility(View.VISIBLE);
                            pkProgress.initData(bean);
                        }
                    });
                }
                break;
            // While the start animation is still visible, the progress update is deferred to its
            // stop callback so the bar does not appear over the animation.
            case 2:
                if (pkStartView != null) {
                    if (pkStartView.getVisibility() == View.VISIBLE) {
                        pkStartView.setAnimationStop(() -> {
                            if (pkProgress != null) {
                                if (isShowPkWindow) {
                                    pkProgress.setVisibility(View.VISIBLE);
                                    pkProgress.initData(bean);
                                }
                                pkProgress.updateProgress(progress);
                            }
                        });
                    } else {
                        if (pkProgress != null) {
                            if (isShowPkWindow) {
                                pkProgress.setVisibility(View.VISIBLE);
                                pkProgress.initData(bean);
                            }
                            pkProgress.updateProgress(progress);
                        }
                    }
                }
                break;
            // State 3 applies the final progress before showing the winner, so the result matches
            // the last scores.
            case 3:
                LogUtils.e("=========chatRoomPk=====3=====");
                if (pkProgress != null) {
                    if (isShowPkWindow) {
                        pkProgress.setVisibility(View.VISIBLE);
                        pkProgress.initData(bean);
                    }
                    pkProgress.updateProgress(progress);

                    pkProgress.showWin(bean);
                }
                break;
            // Any other state, including 0 or an unknown value, is treated as no PK running and
            // hides the bar.
            default:
                if (pkProgress != null) {
                    pkProgress.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onPkSnapshot(PKSnapshot entity) {
        if (pkRoom != null) {
            pkRoom.pkRoomUpdateData(entity);
        }

    }

    /**
     * 礼物弹射效果
     */
    @Override
    public void onShootGift(ChatRoomReceiveGiftBean msgbean) {
        if (msgbean == null) return;
        LogUtils.e("弹射礼物==========onShootGift=======" + msgbean.getGift_num());
        try {
            if (particleView != null) {
                ParticleItem item = new ParticleItem();
                // gift_num sets the particle count. Emission starts from the gift button and is
                // run through UIHandler.
                item.setCount(ValueOf.toInt(msgbean.getGift_num()));
                GiftEntity entity = msgbean.getGiftEntity();
                // Without a gift entity there is no image URL, so nothing is emitted.
                if (entity == null) return;
                item.setGiftUrl(entity.getSl_https());
                if (bottomToolsView != null) {
                    UIHandler.run(() -> particleView.emitter(bottomToolsView.getNew_ibGift(), item));
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    @Override
    public void onCritGift(ChatRoomCritGiftBean msgbean) {
        if (msgbean == null) return;
        // Both the hit animation and the lucky wish refresh are run through UIHandler.
        UIHandler.run(() -> {
            if (hitAnimView != null)
                hitAnimView.showHitAniView(msgbean.getCrit_desc(), msgbean.getCrit_gif());

            if (giftViewDialog != null) {
                giftViewDialog.refreshLuckyWish();
            }
        });
    }

    @Override
    public void showSeatHotNumber(SeatHotNumber hotNumber) {

        // Hot numbers are stored in the seat manager first; the adapter then redraws the seats
        // from it.
        ChatRoomSeatManager.getInstance().applyHotNumber(hotNumber);

        if (seatAdapter != null) {
            seatAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onCloseScreen(CloseScreenBean msgbean) {
        if (msgbean == null) return;
        int status = msgbean.getStatus();
        // The status is saved so the setting persists. 1 shows the interaction layout, and any
        // other value hides it.
        MmkvHelper.saveInt("switchCloseScreen", msgbean.getStatus());
        if (!StringUtils.isEmptyOrNullStr(msgbean.getToast()))
            ToastUtil.showShort(msgbean.getToast());

        if (interactionLayout != null)
            interactionLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDearGift(ChatRoomReceiveGiftBean msgbean, String svgaUrl) {
        // 播放特大礼物分享后的动效
        canShowTips = false;
        // Tips and auto-scroll stay disabled after this; nothing in this method turns them back
        // on.
        autoScrollEnabled = false;
        LogUtils.e("特大礼物动效播放==========animationStart==========");
        // A dear-gift dialog that is already showing is dismissed, allowing state loss, before a
        // new one is created.
        if (dearGiftView != null && dearGiftView.isShowing()) {
            dearGiftView.dismissAllowingStateLoss();
            dearGiftView = null;
        }
        dearGiftView = DearGiftDialogView.newInstance(msgbean, svgaUrl);
        if (dearGiftView != null) {
            // The dialog is shown on the top activity only while this fragment is added. The click
            // listener is attached after showing.
            if (isAdded()) {
                dearGiftView.show(AppManager.getAppManager().topActivity(), "DearGiftDialogView");
                // 点击房间跳转监听
                dearGiftView.setOnDearGiftClickListener(new DearGiftDialogView.OnDearGiftClickListener() {
                    @Override
                    public void onRoomClick(long roomId) {
                        // Clicking the room in the dialog dispatches the clicked room's id as a
                        // RoomGiftInfo.
                        ChatRoomFragment.dispatchEvent(ChatRoomFragment.this, new RoomGiftInfo(roomId));
                    }
                });
            }
        }
    }

    @Override
    public void onCmd9034(CMD9034 msg) {
        // The super bottom menu is closed allowing state loss, so the call can run even after the
        // host has saved its state.
        if (superBottomMenu != null && superBottomMenu.isShowing()) {
            superBottomMenu.dismissAllowingStateLoss();
        }
    }

    public void hideFollowPopup() {}

    @Override
    public boolean isActive() {
        return true;
    }

    public void resetBottomViews() {}

    public void initExtraViews() {}

    @Override
    public void onRoomReady() {}

    @Override
    public void onBigGiftEnd() {}

    public boolean isTipsEnabled() {
        return true;
    }

    public void releaseViews() {}

    @Override
    public void onTipsFinished() {}

    @Override
    public boolean isBlocked() {
        return false;
    }

    public void refreshMenu() {}

    public boolean isScrollEnabled() {
        return true;
    }

    public void updateRoomViews() {}

    @Override
    public void onSeatsUpdated() {}

    @Override
    public void onRoomRefresh() {}

    @Override
    public void onPkStateChanged() {}

    @Override
    public void onRoomLeave() {}

    @Override
    public void onMessageType(int msgType, int type) {}

    @Override
    public void onGameRoomId(int mode, ChatRoomRoomIDBean bean) {}

    @Override
    public void onCountChanged(long value, int type) {}

    public void onViewToggle(View view, boolean checked, boolean animate) {}

    @Override
    public void onEmojiItemClick(AdapterView<?> parent, View view, int position, long id, String content) {}

    @Override
    public void onDrawingPath(@NonNull DrawingPath path) {}

    @Override
    public void onIndexPath(@NonNull IndexPath path) {}

    @Override
    public void onMeetMvp(MeetMvpBean msg) {}

    @Override
    public void onApplyList(ChatRoomPersonApplyList msg) {}

    @Override
    public void onAuth(ChatRoomPersonAuth msg) {}

    @Override
    public void onEncrypt(ChatRoomPersonEncrypt msg) {}

    @Override
    public void onExit(ChatRoomPersonExit msg) {}

    @Override
    public void onGameStatus(ChatRoomPersonGameStatusBean msg) {}

    @Override
    public void onManagerInfoChanged(ChatRoomPersonManagerInfoChanged msg) {}

    @Override
    public void onMic(ChatRoomPersonMic msg) {}

    @Override
    public void onNoticeChanged(ChatRoomPersonNoticeChanged msg) {}

    @Override
    public void onSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged msg) {}

    @Override
    public void onZan(ChatRoomPersonZan msg) {}

    @Override
    public void onCmd9515(CMD9515 msg) {}

    @Override
    public void onCmd9516(CMD9516 msg) {}

    @Override
    public void onCmd9517(CMD9517 msg) {}

    @Override
    public void onCmd9518(CMD9518 msg) {}

    @Override
    public void onCmd9520(CMD9520 msg) {}

    @Override
    public void onFanstemMsg(FanstemMsg9129 msg) {}

    @Override
    public void onMatchQscg(ChatRoom4MatchQSCGBean msg) {}

    @Override
    public void onHugSeat(ChatRoom4PlayHugSeatBean msg) {}

    @Override
    public void onAppointmentByeBye(ChatRoomAppointmentByeByeBean msg) {}

    @Override
    public void onAppointmentDeal(ChatRoomAppointmentDealBean msg) {}

    @Override
    public void onBossRequire(ChatRoomBossRequireBean msg) {}

    @Override
    public void onClockIn(ChatRoomClockInBean msg) {}

    @Override
    public void onFmTopic(ChatRoomFMTopicBean msg) {}

    @Override
    public void onMarryTips(ChatRoomMarryTipsBean msg) {}
}
