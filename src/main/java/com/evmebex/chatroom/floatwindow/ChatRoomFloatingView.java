/*
 * Floating magnet view for a minimized chat room that hosts a FloatingViewRoom and reacts to the
 * parent's seat, volume and refresh hooks. Leaving the seat asks ChatRoomModel to release the
 * current user's seat, and muting also toggles game music. Each refresh redraws the hosted room's
 * small view, and rooms with the special layout report that they are not nearest the left edge.
 */
package com.evmebex.chatroom.floatwindow;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.floatingview.chatroom.FloatingMagnetView;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;

public class ChatRoomFloatingView extends FloatingMagnetView {
    public FloatingViewRoom floatingViewRoom;

    /**
     * Uses chatroom_floating1_view as the default layout.
     */
    public ChatRoomFloatingView(@NonNull Context context) {
        this(context, R.layout.chatroom_floating1_view);
    }

    @Override
    public void downSeat() {
        super.downSeat();
        // The request is sent only when the current user holds a seat; with no seat for that id,
        // nothing is sent.
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        if (seat != null) {
            long roomId = ChatRoomSeatManager.getInstance().getRoomId();
            ChatRoomModel.getInstance().leaveSeatById(null, roomId, seat.getId(), new LoadingObserver(null, objectLYGResult -> {
            }, error -> {
            }));
        }
    }

    @Override
    public void resetVolumen(boolean flag) {
        // Once the mute call reports back, game music is set to the opposite of the flag. True
        // mutes and disables game music, and false unmutes and enables it.
        ChatRoomManager.getInstance().setVolumeMute(flag, (Callback<Boolean>) result -> {
            RoomAudioManager.getInstance().setGameMusicEnabled(!flag);
            refreshUI();
        });
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        // The small view is redrawn through UIHandler after the parent refresh, and this is
        // skipped while floatingViewRoom is null.
        UIHandler.run(() -> {
            if (floatingViewRoom != null) {
                floatingViewRoom.showSmallView();
            }
        });
    }

    @Override
    public boolean isNearestLeft() {
        if (ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
            // The value is also stored in the inherited field, so later reads of isNearestLeft
            // match what is returned.
            isNearestLeft = false;
            return isNearestLeft;
        } else {
            return super.isNearestLeft();
        }
    }

    public ChatRoomFloatingView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
        // The cast requires the floating_view_room id in the given layout to be a
        // FloatingViewRoom; otherwise a ClassCastException is thrown.
        floatingViewRoom = (FloatingViewRoom) this.findViewById(R.id.floating_view_room);
        floatingViewRoom.setVisibility(VISIBLE);
    }

    @Override
    public void refreshApplyList(long accountId) {
        super.refreshApplyList(accountId);
    }
}
