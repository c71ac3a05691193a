/*
 * Base float window for a minimized chat room: it inflates the default layout with an avatar, a
 * title and a close button, and refreshUI fills them from the room held by ChatRoomSeatManager.
 * The close button tears the room down in a fixed order: it records that the user closed it,
 * dismisses the window through ChatRoomManager, then saves the position of the window registered
 * as CHATROOM and dismisses it. After that it exits with stats, clears the room and finishes the
 * listener. Every constructor calls init, so a subclass that overrides init supplies its own
 * layout and views.
 */
package com.evmebex.chatroom.floatwindow;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.floatwindow.FloatWindowManager;
import lib.floatwindow.FloatWindow;
import app.cache.MmkvHelper;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class ChatRoomFloatWindowLayout extends RelativeLayout {
    public ImageView civAvatar;
    public ImageButton ibClose;
    public TextView tvName;
    public View touchPannel;

    public long touchDownTime;
    public static final int MAX = 5;

    public ChatRoomFloatWindowLayout(Context context) {
        super(context);
        init();
    }

    public ChatRoomFloatWindowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatRoomFloatWindowLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatRoomFloatWindowLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Binds the views from chatroom_floatwindow. ibClose must exist in that layout, because the
     * listener is set without a null check.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_floatwindow, this, true);
        civAvatar = findViewById(R.id.civAvatar);
        tvName = findViewById(R.id.tvName);
        ibClose = findViewById(R.id.ibClose);
        ibClose.setOnClickListener(v -> {
            // Persists a true flag under isUserCloseChatRoom before any teardown runs.
            MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
            ChatRoomManager.getInstance().dismissFloatWindow();
            FloatWindow webrtcFloatWindow = FloatWindowManager.get("CHATROOM");
            if (webrtcFloatWindow != null) {
                // The position is read before dismiss, while the window still exists, and is
                // stored as "x,y", for example "120,340".
                MmkvHelper.saveString("key_sp_floatwindow_position", FloatWindowManager.get("CHATROOM").getX() + "," + FloatWindowManager.get("CHATROOM").getY());
                webrtcFloatWindow.dismiss();
            }
            ChatRoomUtils.exitRoomWithStats();
            ChatRoomSeatManager.getInstance().clearRoom(true);
            // The listener is optional, and finish is called only when one is registered.
            if (ChatRoomSeatManager.getInstance().getListener() != null) {
                ChatRoomSeatManager.getInstance().getListener().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void showView() {
    }

    public void hideView() {
    }

    /**
     * Loads the room avatar as a circle, and falls back to the unlogin_avatar drawable when there
     * is no room. The title is set only when a room exists, so otherwise it keeps its previous
     * text.
     */
    public void refreshUI() {
        ChatRoomEntity roomEntity = null;
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null &&
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            roomEntity = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom();

        } else {
            roomEntity = null;
        }
        // Without the avatar view nothing is updated, and that includes the title.
        if (civAvatar == null) return;
        if (roomEntity == null) {
            civAvatar.setImageResource(R.drawable.unlogin_avatar);
        } else {
            ImageRequestBuilder builder = ImageManager.loadUrl(roomEntity.getAvatar()).getStyleBuilder();
            builder.setEnterAnim(R.drawable.unlogin_avatar);
            builder.asCircle();
            builder.build().load3(civAvatar);
        }
        if (tvName != null && roomEntity != null) {
            tvName.setText(roomEntity.getTitle());
        }
    }

}
