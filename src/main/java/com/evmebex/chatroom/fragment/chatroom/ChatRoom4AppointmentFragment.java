/*
 * Turns the chat room screen into an appointment room. It swaps in an appointment seat layout,
 * keeps the apply-seat buttons hidden, and sends seat taps either to a seat menu or to the
 * appointment gift setting dialog. A seat's appointment button opens a gift send dialog filled
 * with that seat's user, gift id and duration. Appointment results pass through
 * AppointmentDealQueue and play one at a time on AppointmentAnimSuccessView, gated by the
 * animating flag. If the current user is among the lovers, the fragment moves to the target room.
 * Otherwise, the next queued result plays when the animation ends. The background image comes from
 * the MMKV key "date_bg" when that value is set.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean;
import com.evmebex.chatroom.fragment.AppointmentGiftSendFragment;
import com.evmebex.chatroom.fragment.AppointmentGiftSettingFragment;
import com.evmebex.chatroom.widgets.AppointmentAnimSuccessView;
import com.evmebex.chatroom.widgets.SeatsLayout4Appointment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.AppointmentDealQueue;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.mvp.ChatRoomPresenter;
import app.velnedor.SharedPrefs;
import com.evmebex.android.lib.utils.DensityUtil;

import java.util.List;

public class ChatRoom4AppointmentFragment extends ChatRoomFragment {

    public AppointmentAnimSuccessView appointmentSuccessView;

    /**
     * True while a result animation plays. While it is set, onAppointmentDeal does not dequeue, so
     * new deals wait in the queue. Each animation callback resets it.
     */
    public boolean animating;


    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_appointment;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        appointmentSuccessView = (AppointmentAnimSuccessView) findViewById(R.id.appointment);
        findViewById(R.id.btn_test).setOnClickListener(v -> {
            appointmentSuccessView.playAppointmentSuccessAnim(true, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Listeners are attached only if seatAdapter already exists at this point.
        if (seatAdapter != null) {
            seatAdapter.setOnItemChildViewClickListener((view1, vh, item) -> {
                if (view1.getId() == R.id.btnAppointment) {
                    // The gift dialog opens only when the seat has a user, so an empty seat's
                    // button does nothing.
                    if (getAppointmentPresenter() != null && item != null) {
                        ChatRoomUserEntity lover = item.getUser();
                        if (lover != null) {
                            sendGift(lover.getId(), lover.getNickName(), lover.getAvatar(), item.getAppointmentGiftId(), item.getAppointmentDuration());
                        }
                    }
                }
            });
            // Registers btnAppointment on every seat so that the child-view listener above
            // receives its clicks.
            seatAdapter.addOnClickListener4AllSeat(R.id.btnAppointment);
        }
    }

    @Override
    public void refreshButtons(boolean actionButtonMenuVisibility) {
        super.refreshButtons(actionButtonMenuVisibility);
        // Runs after the base refresh so that the apply-seat buttons end up hidden whatever the
        // base class set.
        setApplySeatButtons(View.GONE, false);
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        // The fully qualified name picks the presenter class that getAppointmentPresenter casts
        // back to, not the imported mvp type.
        return new app.chatroom.presenter.ChatRoomPresenter();
    }

    @Override
    public void initSeatsLayout() {
        // The appointment seat view acts as both the seat adapter and a child view, hence the
        // casts.
        seatAdapter = new SeatsLayout4Appointment(getContext());
        ((SeatsLayout4Appointment) seatAdapter).setId(R.id.seatsLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
        // The -50dp top margin pulls the seat area up so it overlaps the space above
        // lineConstraint. The params go on the bottomLayout3 container, not on the seat view.
        layoutParams.topMargin = DensityUtil.dp2px(-50);
        bottomLayout3.setLayoutParams(layoutParams);
        bottomLayout3.addView((SeatsLayout4Appointment) seatAdapter);
    }

    @Override
    public void onItemClick2(View view, int i, BundleData bundleData) {
        // action 6: send gift; only lover seats (type 1) use the default handling
        if (i == 6) {
            // A missing "seat" key or a null seat falls back to the gift setting dialog, as do
            // seats of any type other than 1.
            if (bundleData.containsKey("seat")) {
                Seat seat = (Seat) bundleData.get("seat");
                if (seat != null && 1 == seat.getType()) {
                    super.onItemClick2(view, i, bundleData);
                } else {
                    onStart2();
                }
            } else {
                onStart2();
            }
        } else {
            super.onItemClick2(view, i, bundleData);
        }
    }

    @Override
    public final void onStart2() {
        // The dialog is tied to the current roomId and is shown with the tag "amGiftSetting".
        AppointmentGiftSettingFragment
                .newInstance(roomId)
                .show(getChildFragmentManager(), "amGiftSetting");
    }

    public final void sendGift(String loverId, String nickName, String headIcon, int giftId, long duration) {
        // Fast repeated taps are dropped, so a burst of clicks opens the dialog once.
        if (!DoubleClickCheck.isFastDoubleClick()) {
            long balance = 0;
            // The balance passed to the dialog is 0 until balanceEntity has been loaded.
            if (balanceEntity != null) {
                balance = balanceEntity.getGou_liang_num();
            }
            AppointmentGiftSendFragment.Companion.newInstance(roomId, loverId, nickName, headIcon, giftId, duration, balance).show(getChildFragmentManager(), "amSendGiftSetting");
        }
    }

    @Override
    public void onSeatClick(View view, Seat seat) {
        // A user who already holds a seat gets no response from seat taps.
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            return;
        }
        // Roles 2 and 3 get the seat menu; every other role gets the gift setting dialog.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            new SeatMenuDialog(getContext(), view, seat, this);
        } else {
            onStart2();
        }
    }


    public final void joinChatRoom(long chatRoomId) {
        // The target room id is written synchronously before the switch starts.
        SharedPrefs.putLongSync("appointment_single", chatRoomId);
        try {
            VoiceService2 service2 = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (service2 != null) {
                // The mic is muted through the voice service, and the paused flag is cleared only
                // when that service exists. A RemoteException is swallowed, so the join goes ahead
                // even if the service call fails.
                service2.setMicEnabled(false);
                ChatRoomSeatManager.getInstance().setPaused(false);
            }
        } catch (RemoteException e) {
            //ignore
        }
        // The float window is hidden and the mic is allowed again before the room changes. The
        // join itself happens only when the host is ChatRoomActivity.
        ChatRoomFloatWindowManager.hideFloatWindow();
        ChatRoomSeatManager.getInstance().setMicAllowed(true);
        FragmentActivity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).joinRoom(chatRoomId);
        }
    }

    public app.chatroom.presenter.ChatRoomPresenter getAppointmentPresenter() {
        // The cast holds because createPresenter returns this presenter type.
        return (app.chatroom.presenter.ChatRoomPresenter) super.getPresenter();
    }

    @Override
    public void onAppointmentDeal(ChatRoomAppointmentDealBean chatRoomAppointmentDealBean) {
        // The deal joins AppointmentDealQueue (a null one, from onAppointmentRejected, is not queued)
        // and, unless an animation plays, the head of the queue is played. The current room id is
        // stored as "lastRoomId" on every call, even when nothing is played.
        AppointmentDealQueue.getInstance().enqueue(chatRoomAppointmentDealBean);
        SharedPrefs.putLongSync("lastRoomId", ChatRoomSeatManager.getInstance().getRoomId());

        // While an animation plays, nothing is taken from the queue. The deal just enqueued waits
        // until onAppointmentRejected runs after that animation ends.
        final ChatRoomAppointmentDealBean appointment = animating ? null : AppointmentDealQueue.getInstance().dequeue();
        // A dequeued deal whose status is not 1 is dropped without any animation, and the next one
        // is not played until another call arrives. A deal with no lovers is also dropped, through
        // the return below.
        if (appointment != null && appointment.getStatus() == 1 && appointmentSuccessView != null && !animating) {
            List<ChatRoomUserEntity> list = appointment.getLovers();
            if (list == null || list.size() <= 0) {
                return;
            }
            // The self entity carries only the current user's id. The contains check below relies
            // on ChatRoomUserEntity equality matching lovers by that id.
            ChatRoomUserEntity self = new ChatRoomUserEntity();
            self.setId(UserSession.getHxUserId());
            // With exactly one lover, setUserData is skipped and the view keeps whatever users it
            // showed before.
            if (list.size() > 1) {
                appointmentSuccessView.setUserData(list.get(0), list.get(1));
            }
            if (appointment.getLovers().contains(self)) {
                animating = true;
                // In the success branch, the room switch happens when the animation starts.
                // Pending deals are then cleared, since they belong to the room being left.
                appointmentSuccessView.playAppointmentSuccessAnim(true, new AppointmentAnimSuccessView.AnimationCallback() {
                    @Override
                    public void onAnimationStart2() {
                        ChatRoom4AppointmentFragment.this.
                                joinChatRoom(appointment.getToChatRoomId());
                        AppointmentDealQueue.getInstance().clearQueue();
                        animating = false;
                    }

                    @Override
                    public void onAnimationEnd() {

                    }
                });
            } else {
                animating = true;
                // In the non-member branch, animating must be reset before onAppointmentRejected.
                // Otherwise that call would see the flag still set and would not dequeue the next
                // deal.
                appointmentSuccessView.playAppointmentSuccessAnim(false, new AppointmentAnimSuccessView.AnimationCallback() {
                    @Override
                    public void onAnimationStart2() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        animating = false;
                        ChatRoom4AppointmentFragment.this.
                                onAppointmentRejected();
                    }
                });
            }
        }
    }

    public void onAppointmentRejected() {
        // Null queues nothing: onAppointmentDeal plays the next deal waiting in the queue.
        onAppointmentDeal((ChatRoomAppointmentDealBean) null);
    }

    @Override
    public void loadDefaultBackground() {
        // An empty "date_bg" falls back to the base background. A set value loads into
        // backgroundImage, with the default background drawable as the fallback image. If
        // backgroundImage is null, nothing is loaded at all.
        final String imgUrl = MmkvHelper.getStringOrDefault("date_bg", "");
        if (!StringUtils.isEmptyOrNullStr(imgUrl)) {
            LogUtils.e("===imgUrl==" + imgUrl);
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, imgUrl, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }
}
