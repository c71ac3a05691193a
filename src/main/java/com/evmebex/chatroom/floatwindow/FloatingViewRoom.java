/*
 * Shows a small floating widget for the current chat room, with an avatar, a close button and a
 * volume toggle. Each constructor builds the views and calls showSmallView. That method picks one
 * of two paths: ordinary rooms draw the room avatar from ChatRoomSeatManager's room info, while
 * special-layout rooms ask ChatRoomModel for seat data and draw the first seat user. Both paths
 * set the volume icon from the seat manager's voice volume. A missing room, a null response or an
 * API error hides the widget and asks ChatRoomManager to dismiss the float window. Taps log an
 * analytics event and then hand off to ChatRoomManager.
 */
package com.evmebex.chatroom.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonFloatviewBean;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.widgets.avatar.IrregularAvatarView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.List;

public class FloatingViewRoom extends RelativeLayout implements View.OnClickListener {

    public ImageView float_close;
    public ImageView float_volumn;
    public IrregularAvatarView float_avatar;

    public FloatingViewRoom(Context context) {
        super(context);
        init();
    }

    public FloatingViewRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingViewRoom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FloatingViewRoom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the child fields are set and the first refresh runs during
     * construction. Inflating with attachToRoot true returns this view itself, which is why the
     * RelativeLayout cast holds. The click listeners must be set before showSmallView so that the
     * buttons work even if the widget is dismissed right away.
     */
    private void init() {
        Context context = getContext();
        RelativeLayout parent = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.floating_view_room_layout, this, true);
        float_avatar = parent.findViewById(R.id.float_avatar);
        float_avatar.setOnClickListener(this);
        float_close = parent.findViewById(R.id.float_close);
        float_close.setOnClickListener(this);
        float_volumn = parent.findViewById(R.id.float_volumn);
        float_volumn.setOnClickListener(this);
        showSmallView();
    }

    /**
     * 关闭悬浮窗
     */
    private void dismissFloatView() {
        // Game music is switched off first, then this view is hidden locally and the manager is
        // asked to dismiss the window. The view is not removed from its parent here.
        RoomAudioManager.getInstance().setGameMusicEnabled(false);
        setVisibility(GONE);
        ChatRoomManager.getInstance().dismissFloatWindow();
    }

    private void loadNewPersonData() {
        // Only special-layout rooms have per-person float data, so ordinary rooms return without a
        // request.
        if (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) return;
        // The reply arrives through the observer callbacks. A non-null bean goes to
        // refreshPersonUI, while a null bean or an ApiException both end in dismissFloatView.
        ChatRoomModel.getInstance()
                .getPersonFloatView(null, ChatRoomSeatManager.getInstance().getRoomId(),
                        new LoadingObserver<>(null,
                                new PresenterCallbacks.ResultListener<ChatRoomPersonFloatviewBean>() {
                                    @Override
                                    public void onResult(ChatRoomPersonFloatviewBean result) {
                                        if (result != null) {
                                            refreshPersonUI(result);
                                        } else {
                                            dismissFloatView();
                                        }
                                    }
                                },
                                new PresenterCallbacks.ErrorListener() {
                                    @Override
                                    public void onApiError(ApiException e) {
                                        dismissFloatView();
                                    }
                                }));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.float_avatar) {
            // The event label is passed as given and becomes the operationType property of the
            // r_rm_op event.
            r_rm_opClickAction("点击悬浮窗");
            ChatRoomManager.getInstance().switchToFloatWindow();
        } else if (v.getId() == R.id.float_close) {
            r_rm_opClickAction("悬浮窗退出");
            // The cached "heart_c_roomid" entry is cleared before leaving. Special-layout rooms go
            // through a confirm dialog, and other rooms exit at once.
            MmkvHelper.remove("heart_c_roomid");
            if (ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
                ChatRoomManager.getInstance().showExitConfirmDialog();
            } else {
                ChatRoomManager.getInstance().exitChatRoom();
            }
        } else if (v.getId() == R.id.float_volumn) {
            // Mute can only be toggled while game music is off; otherwise a toast is shown and
            // nothing changes. In the callback, false sets the unvoice icon and true sets the
            // voice icon.
            if (!RoomAudioManager.getInstance().isGameMusicEnabled()) {
                ChatRoomManager.getInstance().toggleVolumeMute(b -> {
                    if (!b) {
                        if (float_volumn != null) {
                            float_volumn.setBackgroundResource(R.drawable.float_room_unvoice);
                        }
                    } else {
                        if (float_volumn != null) {
                            float_volumn.setBackgroundResource(R.drawable.float_room_voice);
                        }
                    }
                });

            } else {
                ToastUtil.s("当前处于游戏私密模式、暂时不可打开哟");
            }
        }
        // This runs after every branch, including taps on views with any other id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds and sends one r_rm_op event with the room type label, id and title. The title falls
     * back to "" when the room info or its room is null, so the event is still sent.
     */
    public void r_rm_opClickAction(@NonNull String operationType) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_rm_op");
        tracker.addProperty("operationType", operationType);
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
        tracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo() == null ||
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() == null ? "" : ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
        tracker.track();
    }

    public void refreshNormalUI() {
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        // Without room info there is nothing to draw, so the window is dismissed instead of
        // showing an empty widget.
        if (roomInfo == null || roomInfo.getRoom() == null) {
            dismissFloatView();
            return;
        }

        ChatRoomEntity mChatRoomEntity = roomInfo.getRoom();
        if (float_avatar != null) {
            float_avatar.setVisibility(VISIBLE);
            if (float_avatar != null && float_avatar.getAvatarView() != null) {
                // The room entity's avatar URL is loaded through the style builder. The
                // unlogin_avatar drawable id is passed to both setBorderColor and setEnterAnim.
                ImageRequestBuilder builder = ImageManager.loadUrl(mChatRoomEntity.getAvatar())
                        .getStyleBuilder();
                builder.setBorderColor(R.drawable.unlogin_avatar);
                builder.setEnterAnim(R.drawable.unlogin_avatar);
                builder.build().load3(float_avatar.getAvatarView());
            }
        }

        if (float_volumn != null) {
            float_volumn.setVisibility(VISIBLE);
            // Only a volume of exactly 0 shows the muted icon. Any other value shows the voice
            // icon; for example, 0 gives unvoice and 35 gives voice.
            if (ChatRoomSeatManager.getInstance().getVoiceVolume() == 0) {
                if (float_volumn != null) {
                    float_volumn.setBackgroundResource(R.drawable.float_room_unvoice);
                }
            } else {
                if (float_volumn != null) {
                    float_volumn.setBackgroundResource(R.drawable.float_room_voice);
                }
            }
        }
    }

    /**
     * A null result returns without touching any view. Only index 0 of seat_users is used.
     */
    public void refreshPersonUI(ChatRoomPersonFloatviewBean result) {
        if (result == null) return;
        List<ChatRoomPersonFloatviewBean.SeatUsers> seatUsersList = result.getSeat_users();
        // A null list leaves the avatar unchanged. An empty list shows the unlogin_avatar
        // placeholder, a null first entry hides the avatar, and otherwise the first user's avatar
        // is loaded.
        if (seatUsersList != null) {
            if (seatUsersList.size() > 0) {
                ChatRoomPersonFloatviewBean.SeatUsers seatUsers = seatUsersList.get(0);
                if (seatUsers == null) {
                    if (float_avatar != null) {
                        float_avatar.setVisibility(GONE);
                    }
                } else {
                    if (float_avatar != null) {
                        float_avatar.setVisibility(VISIBLE);
                        if (float_avatar.getAvatarView() != null) {
                            ImageRequestBuilder builder = ImageManager.loadUrl(seatUsers.getAvatar())
                                    .getStyleBuilder();
                            builder.setBorderColor(R.drawable.unlogin_avatar);
                            builder.setEnterAnim(R.drawable.unlogin_avatar);
                            builder.build().load3(float_avatar.getAvatarView());
                        }
                    }
                }
            } else {
                if (float_avatar != null) {
                    float_avatar.setVisibility(VISIBLE);
                    if (float_avatar.getAvatarView() != null) {
                        float_avatar.getAvatarView().setImageResource(R.drawable.unlogin_avatar);
                    }
                }
            }
        }
        // The same volume rule as refreshNormalUI applies, and it runs even when seat_users is
        // null.
        if (float_volumn != null) {
            float_volumn.setVisibility(VISIBLE);
            if (ChatRoomSeatManager.getInstance().getVoiceVolume() == 0) {
                if (float_volumn != null) {
                    float_volumn.setBackgroundResource(R.drawable.float_room_unvoice);
                }
            } else {
                if (float_volumn != null) {
                    float_volumn.setBackgroundResource(R.drawable.float_room_voice);
                }
            }
        }
    }


    /**
     * This is public, so callers can redraw the widget after the room or its layout type changes.
     */
    public void showSmallView() {
        if (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
            refreshNormalUI();
        } else {
            loadNewPersonData();
        }
    }


}
