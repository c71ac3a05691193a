/*
 * Swaps in the bumper layout for the bottom tool bar while reusing the fields, click handling and
 * refresh logic of ChatRoomBottomToolsView. Its initUI binds each button of that layout to the
 * inherited click listener, then refreshes the template and red dots. btnMicVisible picks the
 * bumper-specific mute artwork.
 */
package com.evmebex.chatroom.view.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class ChatRoomBottomBumperToolsView extends ChatRoomBottomToolsView {

    public ChatRoomBottomBumperToolsView(Context context) {
        super(context);
    }

    public ChatRoomBottomBumperToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomBottomBumperToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChatRoomBottomBumperToolsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The layout is inflated into this view before any findViewById call, and the three refresh
     * calls come last, after every field here is assigned. game_red_dot, new_Emojpoint and
     * new_viewPKPoint are looked up but get no click listener. The refresh methods are not
     * overridden here, so the versions inherited from ChatRoomBottomToolsView run.
     */
    @Override
    public void initUI(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_bottom_tools_view_bumper_layout, this);
        new_tvChat = this.findViewById(R.id.new_tvChat);
        new_tvChat.setOnClickListener(this);
        new_tvChatEmoj = this.findViewById(R.id.new_tvChatEmoj);
        new_tvChatEmoj.setOnClickListener(this);
        game_red_dot=this.findViewById(R.id.game_red_dot);
        new_Emojpoint = this.findViewById(R.id.new_Emojpoint);
        new_ibGift = this.findViewById(R.id.new_ibGift);
        if (new_ibGift != null) {
            // The gift button gets the cr_tools_gift.webp asset through a style builder that is
            // also given cr_tools_gift_default.
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("cr_tools_gift.webp")).getStyleBuilder();
            builder.setBorderColor(R.drawable.cr_tools_gift_default);
            builder.build().load3(new_ibGift);
        }
        new_ibGift.setOnClickListener(this);
        new_ibToolMenu = this.findViewById(R.id.new_ibToolMenu);
        new_ibToolMenu.setOnClickListener(this);
        new_viewPKPoint = this.findViewById(R.id.new_viewpkpoint);

        new_ibMic = this.findViewById(R.id.new_ibMic);
        new_ibMic.setOnClickListener(this);

        new_ibSeat = this.findViewById(R.id.new_ibSeat);
        new_ibSeat.setOnClickListener(this);

        new_godSeat = this.findViewById(R.id.new_godSeat);
        new_godSeat.setOnClickListener(this);

        new_btnApplyList = this.findViewById(R.id.new_btnApplyList);
        new_btnApplyList.setOnClickListener(this);
        new_btnApplySort = this.findViewById(R.id.new_btnApplySort);
        new_btnApplySort.setOnClickListener(this);
        updateTemplate();
        refreshRedPoint();
        refreshGameRedPoint();
    }

    @Override
    public void btnMicVisible(int visibility, boolean isUnMicStatus) {
        if (new_ibMic != null) {
            new_ibMic.setVisibility(visibility);
            // The tag records the state as the string "unmute" or "mute", and the same flag
            // selects the matching bumper background, so tag and artwork always change together.
            new_ibMic.setTag(isUnMicStatus ? "unmute" : "mute");
            new_ibMic.setBackgroundResource(isUnMicStatus ? R.drawable.cr_tools_unmute_bumper : R.drawable.cr_tools_mute_bumper);
        }
    }

}
