package com.evmebex.chatroom.fragment.chatroom;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.permission.PermissionChecker;
import com.evmebex.webview.dialog.WebViewDialogFragment;
import com.evmebex.widgets.BadgeView;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.common.cache.CacheStore;
import app.chatroom.balance.BalanceListener;
import app.common.chatroom.control.floating.FloatWindowState;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.game.state.ChatRoomGameState;
import app.game.undercover.UnderCoverManager;
import app.common.chatroom.gift.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.listener.game.GameDialogConfirmListener;
import app.chatroom.listener.game.GameDialogDismissListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomStateHolder;
import app.chatroom.mvp.ChatRoomPresenter;
import app.common.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.common.chatroom.owner.ChatRoomOwnerListener;
import app.common.chatroom.stats.ClickTracker;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.gift.combine.GiftBoardManager;
import app.common.gift.panel.manager.GiftSelectionManager;
import app.common.router.Router;
import app.common.router.RouterManager;
import app.callbacks.ToggleListener;
import app.common.track.TrackEvent;
import app.emoji.EmojiPanel;
import app.keyboard.KeyboardUtils2;
import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Every view field is copied to a local and null-checked before use. For a view that is not set,
 * these methods skip that view and go on.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter>
        implements ChatRoomPresenterView.RoomStateView,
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
        GiftEventListener
{


    public View contentView;
    public RoomHeadlineLayout headlineLayout;         //房间头条视图
    public TextView titleView;
    public ChatRoomRollingView rollingView;
    public TextView roomIdText;
    public Button bossSeatButton, bossSeatButton1;
    public ChatRoomBottomToolsView bottomToolsView;//bottom tools view layout
    public EditText inputEdit;// input edit text
    public ImageButton micButton; // mic button
    public ImageButton micButton2; // mic button
    public ImageButton micButton3; // mic button
    public CircleProgressbar progressBar;
    public BadgeView badgeView;
    public TextView atMsgTipView;
    public AbsChatRoomKeyBoardWidgets keyBoardWidgets;//自定义键盘视图
    public boolean isGodJumpIn; // 是否是游戏跳转
    public long roomId;//房间id
    public String anchorId;
    public String fromSource;//来源
    public ChatRoomEntity chatRoomEntity;// 房间信息
    public CommonDialog confirmDialog;//权限确认框
    public BalanceEntity balanceEntity;// 自己的余额
    public BottomGameCommonlyDialog commonlyGameDialog;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public boolean isBackToGame;
    public ViewGroup.LayoutParams layoutParams;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public boolean floatWindowEnabled;
    public Seat selectedSeat;
    public boolean directly;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public String paiDanId;
    public String whereFrom;
    public boolean isFirstInRoom;
    public boolean firstInHandled;
    public View maskView;
    public boolean isApplyingSeat;
    public long lastClickTime;
    public boolean isDataLoaded = false;
    public boolean isPaused = false;
    public boolean isKeyboardShown = false;
    public String floatUrl = "";
    public boolean isAtBottom = true;
    public RxTimer rxTimer = null;

    /**
     * Seat requests share one cooldown kept in ChatRoomSeatManager. For example, a request at
     * t=10000 ms blocks another at 12500 ms (2500 < 3000) and allows one at 13000 ms. The other
     * branches differ: a seated user is sent to changeSeat, an unseated user to applySeat, and an
     * unseated user in room status 19 aiming at a seat whose type is not 1 goes through a dialog.
     */
    public final void applySeat(Seat seat) {
        ClickTracker.getInstance().track("applySeat");
        // at most one seat request every 3 seconds
        if (DateUtil.getCurrentTimeMillis() - ChatRoomSeatManager.getInstance().getLastApplySeatTime() < 3000L) {
            // A throttled request is dropped silently unless the user already holds a seat.
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.showShort(R.string.chat_room_error_change_seat_later);
            }
            return;
        }
        // The time is stored before the same-seat check and before any presenter call. Even a
        // click that ends up doing nothing starts a new 3-second window.
        ChatRoomSeatManager.getInstance().setLastApplySeatTime(DateUtil.getCurrentTimeMillis());
        Seat selfSeat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getUserId());
        if (selfSeat != null) {
            // Tapping the seat the user already holds does nothing. A seat with a null id never
            // matches here.
            if (selfSeat.getId() != null && selfSeat.getId().equals(seat.getId())) {
                return;
            }
            // The target seat type is recorded before changeSeat is sent.
            ChatRoomSeatManager.getInstance().setApplySeatType(seat.getType());
            if (getPresenter() != null) {
                isApplyingSeat = true;
                getPresenter().changeSeat(roomId, selfSeat.getId(), seat.getId());
            }
        } else if (getPresenter() != null) {
            isApplyingSeat = true;
            // auction rooms confirm before taking a non-host seat
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19 && seat.getType() != 1) {
                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                        && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                    if (ChatRoomSeatManager.getInstance().getAuctionInfo() != null) {
                        // Any earlier taken dialog is dismissed and released first, so the
                        // fragment holds at most one. dismissAllowingStateLoss does not throw if
                        // the state has already been saved.
                        DialogFragment dialog = auctionTakenDialog;
                        if (dialog != null) {
                            dialog.dismissAllowingStateLoss();
                            auctionTakenDialog = null;
                        }
                        auctionTakenDialog = AuctionTakenDialogFragment.newInstance(
                                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId(), 1);
                        auctionTakenDialog.show(getChildFragmentManager(), "takenDialog");
                        // The listener is attached after show(). A completed take refreshes the
                        // room state through the static helper.
                        auctionTakenDialog.setOnTakenListener(new AuctionTakenDialogFragment.OnTakenListener() {
                            @Override
                            public void onTaken() {
                                ChatRoomFragment.refreshRoomState(ChatRoomFragment.this);
                            }
                        });
                    } else {
                        // Without auction info, the auction set dialog opens instead of a seat
                        // request.
                        showAuctionSetDialog();
                    }
                }
            } else {
                getPresenter().applySeat(roomId, seat.getId());
            }
        }
    }

    @Override
    public void onMsgListUpdate(List<ChatRoomListMsgBean> list, ChatRoomListMsgBean bean) {
        // setNewData replaces the whole list rather than appending.
        BaseQuickAdapter adapter = msgListAdapter;
        if (adapter != null) {
            adapter.setNewData(list);
        }
        // While the list is at the bottom it follows new messages. Otherwise a tip is shown
        // instead of jumping.
        if (isAtBottom) {
            scrollToBottom();
        } else if (bean != null && (bean.getMsgType() == 2 || bean.getMsgType() == 2)) {
            TextView tipView = atMsgTipView;
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
                // The tip says at-message when the presenter holds one, and new-message otherwise.
                if (ChatRoomPresenterView.getInstance().getAtMessage() != null) {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_at_msg));
                } else {
                    atMsgTipView.setText(ResUtil.getString(R.string.chat_room_new_msg));
                }
                setAtMsgTipVisible(atMsgTipView, true);
            }
        }
    }

    public void showRoomId(ChatRoomEntity entity) {
        TextView idText = roomIdText;
        if (idText != null && entity != null) {
            // An entity with id 12345 shows as "ID:12345". A null entity or missing view leaves
            // the text unchanged.
            idText.setText("ID:" + entity.getId());
        }
    }

    /**
     * Both boss seat buttons are handled the same way. The hidden-apply flag forces GONE whatever
     * visibility is passed. The down-seat background needs both the caller's isOnSeat and a seat
     * in the manager.
     */
    public void setApplySeatVisible(int visibility, boolean isOnSeat) {
        ChatRoomBottomToolsView toolsView = this.bottomToolsView;
        if (toolsView != null) {
            toolsView.btnApplySeatVisible("\u4e0a\u9ea6", visibility, isOnSeat);
        }
        Button seatButton = bossSeatButton;
        Button button = bossSeatButton1;
        if (seatButton != null) {
            if (ChatRoomSeatManager.getInstance().isApplySeatHidden()) {
                seatButton.setVisibility(View.GONE);
            } else {
                seatButton.setVisibility(visibility);
            }
            if (isOnSeat && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                seatButton.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                seatButton.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
        if (button != null) {
            if (ChatRoomSeatManager.getInstance().isApplySeatHidden()) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(visibility);
            }
            if (isOnSeat && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                button.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                button.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
    }

    @Override
    public void refreshMicState(boolean isMicOnly) {
        // Without a logged-in user id, neither the voice state nor the mic buttons change.
        if (StringUtils.isEmptyOrNullStr(UserSession.getUserId())) {
            return;
        }
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getUserId());
        if (seat != null) {
            boolean soundOff;
            // A seat with no user attached counts as not muted.
            if (seat.getUser() != null) {
                soundOff = seat.getUser().isSoundOff();
            } else {
                soundOff = false;
            }
            if (PermissionChecker.hasRecordAudioPermission()) {
                if (soundOff) {
                    ImageButton button = micButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                        micButton.setImageResource(R.drawable.icon_chat_room_voice_mute);
                        micButton.setTag("mute");
                    }
                    ImageButton button2 = micButton2;
                    if (button2 != null) {
                        button2.setVisibility(View.VISIBLE);
                        micButton2.setImageResource(R.drawable.icon_chat_room_voice_mute);
                        micButton2.setTag("mute");
                    }
                    ImageButton button3 = micButton3;
                    if (button3 != null) {
                        button3.setVisibility(View.VISIBLE);
                        micButton3.setImageResource(R.drawable.icon_chat_room_voice_mute);
                        micButton3.setTag("mute");
                    }
                    ChatRoomBottomToolsView toolsView = this.bottomToolsView;
                    if (toolsView != null) {
                        toolsView.btnMicVisible(View.VISIBLE, false);
                    }
                    // The wave stops before voice is closed. A RemoteException from the voice
                    // service is ignored, so the icons stay updated even if the call failed.
                    stopMicWave();
                    VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getVoiceService();
                    if (voiceService != null) {
                        try {
                            if (isMicOnly) {
                                voiceService.setMicOpen(false);
                            } else {
                                voiceService.setAudioOpen(false);
                            }
                        } catch (RemoteException ex) {
                        }
                    }
                } else {
                    ChatRoomBottomToolsView toolsView = this.bottomToolsView;
                    if (toolsView != null) {
                        toolsView.btnMicVisible(View.VISIBLE, true);
                    }
                    ImageButton button = micButton;
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                        micButton.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                        micButton.setTag("unmute");
                    }
                    ImageButton button2 = micButton2;
                    if (button2 != null) {
                        button2.setVisibility(View.VISIBLE);
                        micButton2.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                        micButton2.setTag("unmute");
                    }
                    ImageButton button3 = micButton3;
                    if (button3 != null) {
                        button3.setVisibility(View.VISIBLE);
                        micButton3.setImageResource(R.drawable.icon_chat_room_voice_unmute);
                        micButton3.setTag("unmute");
                    }
                    startMicWave();
                    VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getVoiceService();
                    if (voiceService != null) {
                        try {
                            if (isMicOnly) {
                                voiceService.setMicOpen(true);
                            } else {
                                voiceService.setAudioOpen(true);
                            }
                        } catch (RemoteException ex) {
                        }
                    }
                }
            } else {
                // Without record permission, an open mic is closed explicitly and the buttons show
                // the pressed-mute icon.
                if (!soundOff) {
                    LogUtils.e("\u672a\u6388\u6743\u65f6\uff0c\u5982\u679c\u662f\u5f00\u9ea6\u72b6\u6001\uff0c\u4e3b\u52a8\u5173\u9ea6=========>");
                    closeMic(isMicOnly);
                }
                ChatRoomBottomToolsView toolsView = this.bottomToolsView;
                if (toolsView != null) {
                    toolsView.btnMicVisible(View.VISIBLE, false);
                }
                ImageButton button = micButton;
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    micButton.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                ImageButton button2 = micButton2;
                if (button2 != null) {
                    button2.setVisibility(View.VISIBLE);
                    micButton2.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
                ImageButton button3 = micButton3;
                if (button3 != null) {
                    button3.setVisibility(View.VISIBLE);
                    micButton3.setImageResource(R.drawable.icon_chatroom_voice_mute_press);
                }
            }
        } else {
            // Not seated: voice is closed first, then every mic control is set to GONE.
            VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getVoiceService();
            if (voiceService != null) {
                try {
                    if (isMicOnly) {
                        voiceService.setMicOpen(false);
                    } else {
                        voiceService.setAudioOpen(false);
                    }
                } catch (RemoteException ex) {
                }
            }
            ChatRoomBottomToolsView toolsView = this.bottomToolsView;
            if (toolsView != null) {
                toolsView.btnMicVisible(View.GONE, false);
            }
            ImageButton button = micButton;
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            ImageButton button2 = micButton2;
            if (button2 != null) {
                button2.setVisibility(View.GONE);
            }
            ImageButton button3 = micButton3;
            if (button3 != null) {
                button3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearInput() {
        EditText edit = inputEdit;
        if (edit != null) {
            edit.setText("");
        }
    }

    /**
     * The password result is forwarded only when the host is ChatRoomActivity. Other hosts get
     * nothing.
     */
    public void notifyChatRoomActivity(boolean success, String chatRoomId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).onPasswordResult(success, chatRoomId);
        }
    }

    // Asks for the overlay permission when needed; the callback gets whether the room may go on floating.
    public final void occupySeat(Consumer<Boolean> callback) {
        // With floating disabled, the callback gets false at once. An exception thrown by the
        // callback is swallowed.
        if (!floatWindowEnabled) {
            try {
                callback.accept(false);
            } catch (Exception ex) {
            }
            return;
        }
        // Overlay permission is checked only on Android M and later. Earlier versions go straight
        // to callback(true).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            // The previous dialog is dismissed and cleared, so a new one is built on every call.
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
            if (confirmDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setDarkTheme(true);
                builder.setTitle(ResUtil.getString(R.string.chat_room_permission_title));
                builder.setContent(ResUtil.getString(R.string.chat_room_permission_float_window));
                builder.setPositiveButton(ResUtil.getString(R.string.chat_room_permission_ok), view -> {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ToastUtil.showShort(R.string.chat_room_permission_float_window_simple);
                    }
                    // The broadcast goes out whether or not the settings screen could be opened.
                    ProcessBroadcastCenter.getInstance()
                            .action("ACTIVITY_FINISHED")
                            .broadcast(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                builder.setNegativeButton(ResUtil.getString(R.string.chat_room_permission_dissmiss), view -> {

                    // Declining while seated in a game template room with an active game warns the
                    // user instead of running the callback directly.
                    boolean hasSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
                    boolean hasActiveGame = ChatRoomSeatManager.getInstance().hasActiveGame();
                    boolean isGameActive = ChatRoomSeatManager.getInstance().isGameRoomActive();

                    if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()
                            && hasSeat
                            && hasActiveGame
                            && isGameActive) {
                        // A seated user, or role 2, gets a single-button dialog that cannot be
                        // cancelled or closed by tapping outside. The callback is not handed to
                        // this dialog.
                        if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || chatRoomEntity.getRole() == 2) {
                            BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                            dialog.setContent(ResUtil.getString(R.string.chat_room_game_ing));
                            dialog.setConfirmText(ResUtil.getString(R.string.resString0875));
                            dialog.setShowCancel(false);
                            dialog.setCancelOutside(false);
                            dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                            dialog.setActionListener(new GameDialogDismissListener(this, dialog));
                        } else {
                            BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                            // The amount shown defaults to 40. Status 12 takes d_ygb from the
                            // undercover rule, and status 100 takes it from the game rule. For
                            // example, status 100 with no game rule still shows 40.
                            int ygb = 40;
                            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 12) {
                                if (UnderCoverManager.getInstance().getRule() != null) {
                                    ygb = UnderCoverManager.getInstance().getRule().getD_ygb();
                                }
                            } else if (ChatRoomSeatManager.getInstance().getRoomStatus() == 100
                                    && ChatRoomGameState.getInstance().getRule() != null) {
                                ygb = ChatRoomGameState.getInstance().getRule().getD_ygb();
                            }
                            dialog.setContent(ResUtil.getString(R.string.chat_room_game_ing_ygb,
                                    new Object[]{Integer.valueOf(ygb)}));
                            dialog.setConfirmText(ResUtil.getString(R.string.resString0173));
                            dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                            dialog.setActionListener(new GameDialogConfirmListener(this, callback, dialog));
                        }
                    } else {
                        // Outside an active game, the declined case is handed to
                        // runPermissionCallback.
                        runPermissionCallback(callback);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // The shown dialog is kept so the positive button can dismiss it.
                confirmDialog = builder.show();
            } else if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        } else {
            try {
                callback.accept(true);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The gift selection resets to tab 0 with no gift before the user card opens. A missing
     * seatUser parcel is passed on as null.
     */
    public final void showUserCardFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            ChatRoomUserEntity user = (ChatRoomUserEntity) extras.getParcelable("seatUser");
            GiftSelectionManager.getInstance().setSelectedTab(0);
            GiftSelectionManager.getInstance().setSelectedGift((GiftEntity) null);
            enterSeatWithUser(user, ResUtil.getString(R.string.resString1000103), false);
        }
    }

    /**
     * With a status info parcel, a fresh room entity is built from it; without one, the cached
     * entity is used. If neither yields an entity, the screen finishes before roomId is set, and
     * nothing below runs.
     */
    public void initArguments(Bundle bundle) {
        ChatRoomStatusInfo statusInfo;
        if (bundle != null) {
            statusInfo = (ChatRoomStatusInfo) bundle.getParcelable("ChatRoomStatusInfo");
            directly = bundle.getBoolean("directly", false);
            if (statusInfo != null) {
                anchorId = statusInfo.getHid();
            }
            if (!directly) {
                // Only a non-direct entry clears the entered-from-float flag.
                FloatWindowState.enteredFromFloat = false;
            }
        } else {
            statusInfo = null;
        }
        if (statusInfo == null) {
            chatRoomEntity = getRoomEntityFromCache();
        } else {
            chatRoomEntity = new ChatRoomEntity();
            chatRoomEntity.setId(statusInfo.getId());
            chatRoomEntity.setN_bg(statusInfo.getN_bg());
            chatRoomEntity.setN_bg_type(statusInfo.getN_bg_type());
            chatRoomEntity.setT(statusInfo.getT());
            chatRoomEntity.setTemplate(statusInfo.getTemplate());
            chatRoomEntity.setwType(statusInfo.getwType());
            chatRoomEntity.setFuid(statusInfo.getFuid());
            // These seat manager values may be overwritten below. A non-empty bundle wType
            // replaces this wType, and the bundle fuid always replaces this fuid, even with null.
            ChatRoomSeatManager.getInstance().setWType(statusInfo.getwType());
            ChatRoomSeatManager.getInstance().setFuid(statusInfo.getFuid());
        }
        ChatRoomEntity entity = chatRoomEntity;
        if (entity == null) {
            finish();
            return;
        }
        roomId = entity.getId();
        // The room id is persisted as the last selected chat room on every successful init.
        CacheStore.putLong("lastSelectedChatRoomId", roomId);
        // A direct entry keeps the room info already held by the seat manager. Any other entry
        // replaces it with one built around this entity.
        if (!directly) {
            ChatRoomInfo info = new ChatRoomInfo();
            if (statusInfo != null && statusInfo.getActivityInfo() != null) {
                info.setActivityInfo(statusInfo.getActivityInfo());
            }
            info.setRoom(chatRoomEntity);
            ChatRoomSeatManager.getInstance().setRoomInfo(info);
        }
        if (bundle != null) {
            String from = bundle.getString("whereFrom", "");
            whereFrom = from;
            // isBackToGame is set only for this exact whereFrom value and is never reset to false
            // here.
            if (from != null && !StringUtils.isEmptyOrNullStr(from) && whereFrom.equals("\u8fd4\u56de\u6e38\u620f")) {
                isBackToGame = true;
            }
            isGodJumpIn = bundle.getBoolean("isGodJumpIn", false);
            paiDanId = bundle.getString("paiDanID", "");
            fromSource = bundle.getString("from");
            isFirstInRoom = bundle.getBoolean("isFirstInRoom", false);
            ChatRoomSeatManager.getInstance().setFirstInRoom(isFirstInRoom);
            firstInHandled = false;
            String wType = bundle.getString("wType");
            if (!TextUtils.isEmpty(wType)) {
                ChatRoomSeatManager.getInstance().setWType(ValueOf.toInt(wType));
            }
            ChatRoomSeatManager.getInstance().setFuid(bundle.getString("fuid"));
            chatRoomEntity.setExtParams(bundle.getString("extParams"));
            // A floatUrl on the room entity wins over the one in the bundle.
            String url = chatRoomEntity.getFloatUrl();
            if (StringUtils.isEmptyOrNullStr(url)) {
                url = bundle.getString("floatUrl");
            }
            // The same url as last time is not opened again. Calling this twice with one floatUrl
            // schedules only one open.
            if (!StringUtils.isEmptyOrNullStr(url) && !floatUrl.equals(url)) {
                floatUrl = url;
                // in-app links go to the router or the floating RN view, anything else opens in a web dialog
                getRootLayout().postDelayed(() -> {
                    try {
                        if (!floatUrl.startsWith("exampleapp://globalFloatRNView") && !floatUrl.startsWith("exampleapp://floatRNView")) {
                            if (floatUrl.startsWith("exampleapp://")) {
                                Router router = RouterManager.getInstance().getRouter();
                                if (router != null) {
                                    router.open(getContext(), floatUrl, "", null);
                                }
                            } else {
                                WebViewDialogFragment.newInstance(floatUrl).show(getChildFragmentManager(), floatUrl);
                            }
                        } else {
                            openFloatRNView(floatUrl);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }, 3000L);
            }
        }
    }

    public void setupInputEdit(@NonNull EditText edit) {
        edit.setFocusable(true);
        edit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edit.setSingleLine(false);
        edit.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }

    @Override
    public void insertText(String content, int selectionBegin, int selectionLen) {
        resetBottomPanel();
        if (keyBoardWidgets != null) {
            keyBoardWidgets.setVisibility(View.VISIBLE);
        }
        isAtBottom = true;
        if (inputEdit != null) {
            KeyboardUtils2.showSoftInput2(inputEdit);
            inputEdit.getEditableText().insert(selectionBegin, content);
        }
    }

    /**
     * Keyboard and more panel are hidden first, and the room gift config is copied to the board
     * manager before the dialog opens. This always returns true.
     */
    public boolean openGiftPanel(List<ChatRoomUserEntity> users, int position, long giftId, String source) {
        LogUtils.e("9006----------->" + ChatRoomSeatManager.getInstance().getRoomMode());
        hideSoftInput();
        hideMorePanel();
        GiftBoardManager.getInstance().setRoomGiftConfig(RoomStateHolder.getInstance().getRoomGiftConfig());
        showGiftDialog(users, position, giftId, source);
        TrackEvent event = new TrackEvent();
        event.setEventName("giftPop");
        event.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomType());
        event.put("giftSource", "\u793c\u7269\u6309\u94ae");
        event.send();
        return true;
    }

    /**
     * Clicks are ignored when not clickable, for a seated user in status 100 during a game, and
     * for a seated user in status 101. selectedSeat is stored before dispatch by seat type, and
     * anything that is not type 99, 1 or 2 is handled as a normal seat.
     */
    public final void onSeatClick(View view, int position, Seat seat, boolean clickable) {
        if (clickable) {
            boolean hasSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 100 && hasSeat && ChatRoomGameState.getInstance().isGaming()) {
                return;
            }
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 101 && hasSeat) {
                return;
            }
            this.selectedSeat = seat;
            if (seat.getType() == 99) {
                onSpecialSeatClick(view, seat);
                return;
            }
            if (seat.getType() == 1) {
                onHostSeatClick(view, seat);
                return;
            }
            if (seat.getType() == 2) {
                onBossSeatClick(view, seat);
                return;
            }
            onNormalSeatClick(view, seat);
        }
    }

}
