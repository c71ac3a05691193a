/*
 * Supplies the compere variant of the bottom tool bar: it inflates its own layout, adds a fans
 * button, and routes taps on chat, emoji, gift, menu, mic and fans to listener callbacks. The PK
 * point follows the user DAO's unread count. The game dot follows MMKV keys, seat role and
 * RoomAudioManager. Chat and emoji taps first check the stored switchCloseScreen flag, which can
 * block them with a toast. The seat and apply-button overrides do nothing.
 */
package com.evmebex.chatroom.view.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.db.DaoProvider;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class ChatRoomBottomCompereToolsView extends ChatRoomBottomToolsView {

    /**
     * Container and button for the fans entry, both toggled together by btnFanstemVisible.
     */
    public RelativeLayout fans_layout;
    public ImageButton new_ibToolFans;

    public ChatRoomBottomCompereToolsView(Context context) {
        super(context);
    }

    public ChatRoomBottomCompereToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomBottomCompereToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChatRoomBottomCompereToolsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initUI(Context context) {
        // No seat, god-seat or apply buttons are looked up here, unlike in the bumper variant.
        // updateTemplate below is empty, and the two refreshes run the overrides in this class.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_bottom_tools_view_compere_layout, this);
        new_tvChat = this.findViewById(R.id.new_tvChat);
        new_tvChat.setOnClickListener(this);
        new_tvChatEmoj = this.findViewById(R.id.new_tvChatEmoj);
        new_tvChatEmoj.setOnClickListener(this);
        game_red_dot = this.findViewById(R.id.game_red_dot);
        new_Emojpoint = this.findViewById(R.id.new_Emojpoint);
        new_ibGift = this.findViewById(R.id.new_ibGift);
        fans_layout = this.findViewById(R.id.fans_layout);
        new_ibToolFans = this.findViewById(R.id.new_ibToolFans);
        new_ibToolFans.setOnClickListener(this);
        if (new_ibGift != null) {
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
        updateTemplate();
        refreshRedPoint();
        refreshGameRedPoint();
    }

    @Override
    public ImageView getNew_ibGift() {
        return new_ibGift;
    }

    @Override
    public void refreshRedPoint() {
        // Any positive unread count from the user DAO shows new_viewPKPoint and zero hides it; a
        // missing view is skipped either way.
        if (DaoProvider.getUserDao().getUnreadCount() > 0) {
            if (new_viewPKPoint != null) {
                new_viewPKPoint.setVisibility(VISIBLE);
            }
        } else {
            if (new_viewPKPoint != null) {
                new_viewPKPoint.setVisibility(GONE);
            }
        }
    }

    @Override
    public void refreshEmojRedPoint() {
    }

    /**
     * Only the chat entry is gated: disabling turns off both enabled and clickable, while the
     * emoji entry stays usable.
     */
    @Override
    public void updateSoftInputEnable(boolean isSoftInputEnable, boolean isAll) {
        if (new_tvChat != null) {
            new_tvChat.setEnabled(isSoftInputEnable);
            new_tvChat.setClickable(isSoftInputEnable);
        }
    }

    @Override
    public void refreshGameRedPoint() {
        // The game dot can appear only for a user on a type-one seat who also has an elevated
        // role; for everyone else it is hidden.
        if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() && ChatRoomSeatManager.getInstance().hasElevatedRole()) {
            boolean showGameRed = false;
            String game_status = MmkvHelper.getString("game_guide_isNew");
            String game_status_new = MmkvHelper.getString("game_guide_new");
            // A non-empty game_guide_isNew shows the dot when game_guide_new is empty or differs,
            // e.g. "b" against "a". Equal values, or an empty game_guide_isNew, fall through to
            // RoomAudioManager.hasRedDot.
            if (!StringUtils.isEmptyOrNullStr(game_status)) {
                if (StringUtils.isEmptyOrNullStr(game_status_new)) {
                    showGameRed = true;
                } else {
                    if (!game_status.equals(game_status_new)) {
                        showGameRed = true;
                    }
                }
            }
            if (!showGameRed) {
                showGameRed = RoomAudioManager.getInstance().hasRedDot();
            }
            if (showGameRed) {
                if (game_red_dot != null) {
                    game_red_dot.setVisibility(View.VISIBLE);
                }
            } else {
                if (game_red_dot != null) {
                    game_red_dot.setVisibility(View.GONE);
                }
            }
        } else {
            if (game_red_dot != null) {
                game_red_dot.setVisibility(View.GONE);
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Emoji and chat taps both clear new_Emojpoint first, so the dot disappears even when the
        // listener is absent or isCloseScreen blocks the tap. The emoji tap then calls close() and
        // the chat tap calls dismiss2().
        if (v.getId() == R.id.new_tvChatEmoj) {
            if (new_Emojpoint != null) {
                new_Emojpoint.setVisibility(View.GONE);
            }
            if (chatRoomBottomToolsListener != null) {
                if (!isCloseScreen()) {
                    chatRoomBottomToolsListener.close();
                }
            }
        } else if (v.getId() == R.id.new_tvChat) {
            if (new_Emojpoint != null) {
                new_Emojpoint.setVisibility(View.GONE);
            }
            if (chatRoomBottomToolsListener != null) {
                if (!isCloseScreen()) {
                    chatRoomBottomToolsListener.dismiss2();
                }
            }
        } else if (v.getId() == R.id.new_ibGift) {
            // Gift and menu taps go straight to showHeader and hideHeader, with no screen check.
            if (chatRoomBottomToolsListener != null) {
                chatRoomBottomToolsListener.showHeader();
            }
        } else if (v.getId() == R.id.new_ibToolMenu) {
            if (chatRoomBottomToolsListener != null) {
                chatRoomBottomToolsListener.hideHeader();
            }
        } else if (v.getId() == R.id.new_ibMic) {
            if (chatRoomBottomToolsListener != null) {
                chatRoomBottomToolsListener.onStop2();
            }
        } else if (v.getId() == R.id.new_ibToolFans) {
            if (chatRoomBottomToolsListener != null) {
                chatRoomBottomToolsListener.open();
            }
        }
        // Every tap, including ones that match no branch, is reported to the Sensors Data tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 判断是否关闭公屏
     */
    private boolean isCloseScreen() {
        // With no stored value the default 1 is read and the method returns false. Only a stored
        // 2, for a user without an elevated role, shows the toast and returns true.
        if (MmkvHelper.getIntOrDefault("switchCloseScreen", 1) == 2
                && !ChatRoomSeatManager.getInstance().hasElevatedRole()) {
            ToastUtil.s("当前厅内公屏发言功能已关闭");
            return true;
        }
        return false;
    }

    @Override
    public String ibMicTag() {
        // Returns the "mute" or "unmute" string stored by btnMicVisible, or an empty string before
        // any tag is set or when new_ibMic is missing.
        return (new_ibMic != null && new_ibMic.getTag() != null) ? new_ibMic.getTag().toString() : "";
    }

    @Override
    public void btnFanstemVisible(boolean isVisible, boolean isFlag) {
        // The base handling runs first. The fans entry is then shown only when isVisible is true
        // and the button exists; e.g. isVisible true with isFlag false gives cr_tools_fans_un. Any
        // other case hides both the layout and the button.
        super.btnFanstemVisible(isVisible, isFlag);
        if (new_ibToolFans != null && isVisible) {
            if (fans_layout != null) {
                fans_layout.setVisibility(VISIBLE);
            }
            new_ibToolFans.setVisibility(VISIBLE);
            new_ibToolFans.setBackgroundResource(isFlag ? R.drawable.cr_tools_fans : R.drawable.cr_tools_fans_un);
        } else {
            if (fans_layout != null) {
                fans_layout.setVisibility(GONE);
            }
            if (new_ibToolFans != null) {
                new_ibToolFans.setVisibility(GONE);
            }
        }
    }

    @Override
    public void btnMicVisible(int visibility, boolean isUnMicStatus) {
        if (new_ibMic != null) {
            new_ibMic.setVisibility(visibility);
            // Same tag scheme as the bumper bar, but with the standard cr_tools_unmute and
            // cr_tools_mute backgrounds.
            new_ibMic.setTag(isUnMicStatus ? "unmute" : "mute");
            new_ibMic.setBackgroundResource(isUnMicStatus ? R.drawable.cr_tools_unmute : R.drawable.cr_tools_mute);
        }
    }

    @Override
    public void updateTemplate() {

    }

    @Override
    public void btnApplySeatVisible(String txt, int visibility, boolean isUnMicStatus) {

    }

    @Override
    public void btnApplySeat4GodVisible(int visibility) {

    }

    @Override
    public void btnApplyListVisible(int visibility, int num) {

    }

    @Override
    public void btnApplySortVisible(int visibility, int roomId) {

    }

}
