/*
 * A header row for the room master. It inflates its own layout into itself and exposes an avatar
 * image, a name text and a button. Callers set the name from a ChatRoomUserEntity, attach a click
 * listener to the button, and switch the button's visibility, which also changes the name's right
 * padding.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;

public class RoomMasterHeaderInfoLayout extends RelativeLayout {
    public TextView tvName;
    public ImageView civAvatar;
    public Button btn;

    public RoomMasterHeaderInfoLayout(Context context) {
        super(context);
        init();
    }

    public RoomMasterHeaderInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomMasterHeaderInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This four-argument constructor is marked for API 21 and above, matching the RelativeLayout
     * super constructor it calls.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoomMasterHeaderInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attaching to root adds the inflated layout under this view, so the findViewById calls
        // below resolve inside it. Every constructor runs this, so the three fields are set before
        // any other method is used.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_room_master_header_layout, this, true);
        civAvatar = findViewById(R.id.civAvatar);
        tvName = findViewById(R.id.tvName);
        btn = findViewById(R.id.btn);
    }

    public ImageView getCivAvatar() {
        return civAvatar;
    }

    /**
     * A null bean leaves the current text unchanged, and a null nickname shows an empty name.
     */
    public void name(ChatRoomUserEntity bean) {
        if (bean == null) {
            return;
        }
        tvName.setText(bean.getNickName() != null ? bean.getNickName() : "");
    }

    public void subscribe(OnClickListener listener) {
        btn.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant. GONE gives the name 10 dp of right padding, and any other
     * value gives it 40 dp.
     */
    public void subscribeVisibility(int visibilityId) {
        btn.setVisibility(visibilityId);
        if (visibilityId == GONE) {
            tvName.setPadding(0, 0, DeviceUtils.dip2px(getContext(), 10), 0);
        } else {
            tvName.setPadding(0, 0,  DeviceUtils.dip2px(getContext(), 40), 0);
        }
    }
}
