package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.leonids.ParticleView;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.redpacket.view.v2.RedPacketNewPendantView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.at.AtManager;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.ChatRoomCannotInFragment;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.followview.CRFollowPopupWindow;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.webview.views.PendantsWebView;
import com.evmebex.widgets.BadgeView;
import com.evmebex.widgets.CommonSwitchRedLayout;
import app.permission.PermissionDialogHelper;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.SystemNotificationForwarder;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.balance.BalanceListener;
import app.core.chatroom.event.RoomEventCallback;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.bigexpression.OnExpressionClickListener;
import app.emoji.EmojiPanel;
import app.callbacks.ToggleListener;
import app.config2.AppConfig;
import app.esports.prefs.PrefsReader;
import app.velnedor.SharedPrefs;
import app.core.client.service.impl.manager.ServiceStateManager;
import app.core.client.service.impl.manager.ServiceEventManager;
import app.core.client.service.callback.ServiceStateListener;
import app.core.client.service.callback.ServiceEventListener;
import java.util.List;
import java.util.Map;

public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.ChatRoomView, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftComboListener, GiftManager.GiftBannerListener, RoomEventCallback, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {
    public RelativeLayout bottomLayout;
    public TextView roomIdText;
    public SeatLayout seatAdapter;
    public TextView seatCountText;
    public TextView titleView;
    public ChatRoomRollingView rollingView;
    public ChatRoomUserEntity userEntity;
    public ImageButton bigEmojiButton1;

    public BigExpressionV2Dialog bigExpressionDialog;
    public String roomTitle;
    public AtManager atManager;
    public BadgeView badgeView;
    public RedPacketNewPendantView redPacketPendantView;
    public PendantsWebView pendantWebView;
    public boolean hasSeatPending;
    public CommonDarkListDialog darkListDialog;
    public ImageButton giftButton2;
    public ImageButton buf2Button;
    public CircleProgressbar progressBar;
    public CommonSwitchRedLayout combSwitchLayout;
    public GiftBufView giftBufView;
    public ParticleView particleView;
    public ImageButton actionButton;
    public Button actionButton3;
    public Button actionButton4;
    public CRFollowPopupWindow followPopupWindow;
    public FlipperGiftView flipperGiftView;
    public CommonDialog commonDialog3;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ImageButton atButton;

    public long roomId;

    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public boolean autoComboOff = false;
    public boolean enabledFlag;
    public boolean giftAnimating = false;
    public boolean floatViewClosed = false;
    public boolean isMicOn;
    public String anchorId;
    public String pendantUrl = "";
    public ChatRoomCannotInFragment cannotInFragment;
    public List<GiftEntity> giftList = null;
    public View bottomView;
    public View animView;
    public GiftDoubleClickDialog giftDoubleClickDialog = null;
    public ChatRoomPKStartBean pkStartBean;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public ChatRoomInfo getChatRoomInfo() {
        // Read from the seat manager each time, and it may be null before the room has loaded.
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }

    public void showFollowPopupForSeat() {
        String sessionKey = ChatRoomSeatManager.getInstance().getSessionKey();
        // Nothing to anchor to when the stored session key has no seated guest.
        if (!ChatRoomSeatManager.getInstance().hasGuest(sessionKey)) return;
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(sessionKey);
        int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
        if (seatAdapter == null) return;
        // A negative index means the seat was not found among the manager's seats.
        if (index >= 0) {
            SeatView seatView = seatAdapter.findView(index);
            if (seatView != null && seatView.getAvatar() != null) {
                // Do not stack a second popup while one is still on screen.
                if (followPopupWindow != null && followPopupWindow.isShowing()) {
                    return;
                }
                // The popup is built and shown only after a 500 ms delay, and liveness is checked
                // again inside the task because the fragment may be gone by then.
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new window is created on every run and replaces any earlier reference,
                        // so only the latest popup can be dismissed through this field.
                        ChatRoomFragment.this.followPopupWindow = new CRFollowPopupWindow(getContext());
                        if (!isAlived()) {
                            return;
                        }
                        if (followPopupWindow != null) {
                            followPopupWindow.showAboveAnchor(seatView.getAvatar());
                            // Clearing the session key after showing makes later calls return at
                            // the guest check, so the follow popup appears once per key.
                            ChatRoomSeatManager.getInstance().setSessionKey("");
                            // Auto-dismiss after 5000 ms, skipped if the fragment is no longer
                            // alive.
                            UIHandler.get().postDelayed(() -> {
                                if (!isAlived()) {
                                    return;
                                }
                                if (followPopupWindow != null) followPopupWindow.dismiss();
                            }, 5000L);
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onAtClick() {
        ChatRoomLauncher.openAtUserPicker(getActivity());
    }


    /**
     * Runs only while a seat target is pending and the seat map is non-empty. It scans every
     * occupied seat view for the currently selected user. If that user is no longer seated, the
     * selection and combo UI are dropped and the normal gift, buf and action buttons are restored.
     */
    public final void resetUserIfLeftSeat() {
        Map<String, Seat> seatsByGuest = ChatRoomSeatManager.getInstance().getSeatsByGuest();
        if (seatsByGuest == null || seatsByGuest.isEmpty()) {
            return;
        }
        if (!hasSeatPending) return;
        if (userEntity != null) {
            boolean hasExist = false;
            for (Map.Entry<String, Seat> entry : seatsByGuest.entrySet()) {
                Seat seat = entry.getValue();
                int index = ChatRoomSeatManager.getInstance().indexOfSeat(seat);
                SeatView seatView = seatAdapter.findView(index);
                if (seatView != null) {
                    Seat data = seatView.getData();
                    if (data != null) {
                        ChatRoomUserEntity user = data.getUser();
                        // A match on any seat keeps the selection. The loop does not stop early,
                        // so every seat is still visited.
                        if (user != null && user.getId().equals(userEntity.getId())) {
                            hasExist = true;
                        }
                    }
                }
            }
            if (!hasExist) {
                userEntity = null;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.stop();
                }

                if (combSwitchLayout != null) {
                    combSwitchLayout.setVisibility(View.GONE);
                }
                if (giftButton2 != null) {
                    giftButton2.setVisibility(View.VISIBLE);
                    giftButton2.setClickable(true);
                }
                if (buf2Button != null) {
                    buf2Button.setVisibility(View.VISIBLE);
                    buf2Button.setClickable(true);
                }
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setClickable(true);
                }

                // Cleared only when the user was not found, so a still-seated target keeps the
                // pending state.
                hasSeatPending = false;

            }
        }
    }

    /**
     * 刷新气泡和挂件
     */
    public void refreshPendantsAndRedPackets() {
        //获取挂件
        if (AppConfig.isMediaEnabled()) {
            // Pendants and the gift flipper show only when room info exists and no game is active.
            // Otherwise both are hidden.
            if (getChatRoomInfo() != null && !ChatRoomSeatManager.getInstance().hasActiveGame()) {
                // An empty stored pendant URL skips the reload but still shows the flipper.
                if (!StringUtils.isEmptyOrNullStr(pendantUrl) && pendantWebView != null) {
                    pendantWebView.reload(getPendantsUrl());
                }
                if (flipperGiftView != null) {
                    flipperGiftView.setVisibility(View.VISIBLE);
                }
            } else {
                if (pendantWebView != null) {
                    pendantWebView.setVisibility(View.GONE);
                }
                if (flipperGiftView != null) {
                    flipperGiftView.setVisibility(View.GONE);
                }
            }
        }

        // 获取红包气泡
        if (redPacketPendantView != null) {
            String userId = ChatRoomSeatManager.getInstance().getRoomTitle();
            redPacketPendantView.requestRedPacketList(ChatRoomSeatManager.getInstance().getRoomId(), userId);
        }
    }

    public final void checkFloatWindowPermission() {
        // The result arrives in a callback. Without overlay permission a toast is shown, unless
        // the current activity's class name contains the share activity name. With permission,
        // loading is marked finished.
        PermissionDialogHelper.checkOverlayPermission(AppMaster.getInstance().getAppContext(), hasOverlayPermission -> {
            if (!hasOverlayPermission) {
                if (AppManager.getAppManager().currentActivity() != null && AppManager.getAppManager().currentActivity().getClass().getName().contains("com.evmebex.android.share.activity.ShareActivity")) {
                    return;
                }

                ToastUtil.showLong(AppMaster.getInstance().getAppContext(), R.string.chat_room_permission_float_window_simple);

            } else {
                markLoadFinished();
            }
        });
    }

    public boolean isRoomNotLocked() {
        // True for any room the seat manager does not flag as special.
        return !ChatRoomSeatManager.getInstance().isSpecialRoom();
    }

    public void removeCannotInFragment() {
        if (cannotInFragment == null) return;
        if (!isAlived()) return;
        // Allowing state loss keeps the removal from throwing when it runs after the host has
        // saved its state.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.remove(cannotInFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result for the @ picker. Any result other than RESULT_OK is ignored.
                case 17:
                    // 获取点击@的人员信息
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            ChatRoomUserEntity chatRoomUserEntity = bundle.getParcelable("chatRoomUserEntity");
                            if (chatRoomUserEntity != null) {
                                if (atManager != null) {
                                    // Set before the mention is inserted and the input reopened.
                                    floatViewClosed = true;
                                    // 插入一条@信息
                                    atManager.insertMention(chatRoomUserEntity.getId(), chatRoomUserEntity.getNickName());


                                    if (atButton != null) {
                                        // After 500 ms the input is reopened, through the @ button
                                        // if it exists, otherwise directly through the input
                                        // panel.
                                        atButton.postDelayed(() -> atButton.performClick(), 500);
                                    } else {
                                        UIHandler.get().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showInputPanel();
                                            }
                                        }, 500);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBigExpressionClick() {
        if (!isAlived()) return;
        resetBottomPanel();
        // Fast repeated taps are ignored. Each accepted tap builds a fresh dialog that replaces
        // the field.
        if (!DoubleClickCheck.isFastDoubleClick()) {
            bigExpressionDialog = new BigExpressionV2Dialog();
            bigExpressionDialog.setListener(new OnExpressionClickListener() {
                @Override
                public void onItemClick(int position, BigExpression expression) {
                    // The expression is sent as a chat message whose text is its numeric id.
                    sendChatMessage(String.valueOf(expression.getId()));
                }

                @Override
                public void onDismiss() {
                    // Dismissal allows state loss so closing after onSaveInstanceState does not
                    // throw.
                    if (bigExpressionDialog != null)
                        bigExpressionDialog.dismissAllowingStateLoss();
                }
            });
            bigExpressionDialog.show(getActivity(), "emojiDialog");
        }
    }

    public boolean isRoomSubscribed() {
        // Only the value 2 counts as subscribed. Missing room info or a missing room also reads as
        // not subscribed.
        return getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null && getChatRoomInfo().getRoom().getSubscribed() == 2;
    }

    public boolean isTipViewVisible() {
        return seatCountText != null && seatCountText.getVisibility() == View.VISIBLE;
    }

    public void refreshPresenter() {
        if (presenter != null) {
            presenter.loadRoomInfo();
        }
    }

    public final void clearAppointmentIfMatch() {
        // -1 means no appointment is stored. The stored value is reset to -1 only when it belongs
        // to this room, so an appointment for another room is kept.
        long params = PrefsReader.getLong4("appointment_single", -1L);
        if (params == roomId) {
            SharedPrefs.putLongSync("appointment_single", -1L);
        }
    }

    public void resetRoomState2() {

        // Reset so the next room does not start with an animation marked as running.
        this.giftAnimating = false;

        // System notification forwarding is switched off before the room service is disconnected
        // and the exit is reported.
        SystemNotificationForwarder.getInstance().setEnabled(false);
        disconnectRoomService();
        ChatRoomSeatManager.getInstance().setRoomTag("");
        removeCannotInFragment();
        ChatRoomUtils.reportRoomExit();

    }


    public final void clearRoomListeners() {
        // Passing null detaches this room's state and event listeners from the shared service
        // managers.
        ServiceStateManager.getInstance().setListener((ServiceStateListener) null);
        ServiceEventManager.getInstance().setReceiveListener((ServiceEventListener) null);
    }

    // 刷新房间名
    public final void refreshRoomName() {
        // Requires the room id view, room info and its room, and does nothing if any of them is
        // missing.
        if (roomIdText != null && getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            showRoomId(getChatRoomInfo().getRoom());
        }
    }
}
