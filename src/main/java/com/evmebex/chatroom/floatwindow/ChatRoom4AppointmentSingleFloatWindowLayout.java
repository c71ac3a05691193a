/*
 * Renders the chat-room float window for a one-to-one appointment room. It inflates its own layout
 * with an animated speaking background, and on each refresh it shows the avatar and nickname of
 * the guest seated opposite the current user. That peer is found in the guest seat map held by
 * ChatRoomSeatManager. init runs from the parent constructor, so this layout replaces the
 * parent's, and the parent's close button is not wired up here.
 */
package com.evmebex.chatroom.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

import java.util.Map;

public class ChatRoom4AppointmentSingleFloatWindowLayout extends ChatRoomFloatWindowLayout{

    public ChatRoom4AppointmentSingleFloatWindowLayout(Context context) {
        super(context);
    }

    public ChatRoom4AppointmentSingleFloatWindowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoom4AppointmentSingleFloatWindowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChatRoom4AppointmentSingleFloatWindowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This field has no initializer, and that matters: init assigns it while the parent
     * constructor runs, and a field initializer would run after that and reset it.
     */
    public ImageView bgAnim;

    /**
     * Returns the user of the first guest seat, in the map's iteration order, whose key is not the
     * current user. It returns null when the map is empty or holds only the current user; with
     * keys A (current) and B, A is skipped and B's user is returned.
     */
    private ChatRoomUserEntity getOther() {
        ChatRoomUserEntity entity = null;
        Map<String, Seat> seats = ChatRoomSeatManager.getInstance().getSeatsByGuest();
        for (Map.Entry<String, Seat> entry : seats.entrySet()) {
            if (UserSession.isCurrentUser(entry.getKey())) continue;
            entity = entry.getValue().getUser();
            break;
        }
        return entity;
    }

    /**
     * The parent constructor calls this override, so it inflates the appointment layout instead of
     * the default one. It binds the inherited avatar and name views plus bgAnim, then loads the
     * bundled speaking animation asset into the background view.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_window_appointment_single, this, true);
        this.civAvatar = findViewById(R.id.civAvatar);
        this.tvName = findViewById(R.id.tvName);
        this.bgAnim = findViewById(R.id.bgAnim);
        ImageManager.loadUrl(SourceWrapper.assets("anim_user_speaking_appointment_single.webp")).load(bgAnim);
    }

    @Override
    public void refreshUI() {
        ChatRoomEntity roomEntity = null;
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null &&
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            roomEntity = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom();

        } else {
            roomEntity = null;
        }
        // Stops before touching any view when the seat manager has no room info or no room.
        if (roomEntity == null) return;

        if (civAvatar == null) return;
        ChatRoomUserEntity other = getOther();
        if (roomEntity == null) {
            civAvatar.setImageResource(R.drawable.unlogin_avatar);
        } else {
            // The peer's avatar is loaded as a circle. Its timestamp is the peer id converted with
            // ValueOf.toLong, or 0 when no peer is seated.
            ImageRequestBuilder2 builder = ImageManager.loadUrl(other != null ? other.getAvatar(): "");
            builder.setTimestamp(other != null ? ValueOf.toLong(other.getId()) : 0);
            ImageRequestBuilder builder2 = builder.getStyleBuilder();
            builder2.setBorderColor(R.drawable.unlogin_avatar);
            builder2.setEnterAnim(R.drawable.unlogin_avatar);
            builder2.asCircle();
            builder2.build().load3(civAvatar);
        }
        if (tvName == null) return;
        // The name is cleared rather than left stale when there is no peer or its nickname is
        // empty.
        tvName.setText((other == null || StringUtils.isEmptyOrNullStr(other.getNickName())) ? "" : other.getNickName());
    }
}
