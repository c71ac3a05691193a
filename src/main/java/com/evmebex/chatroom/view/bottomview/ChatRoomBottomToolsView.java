/*
 * Bottom toolbar of a chat room: it inflates its layout, finds each button and routes every tap
 * through onClick to one ChatRoomControls listener, logging each click with the Sensors Data
 * helper. Other code drives the bar through setter methods that show or hide the mic, seat,
 * god-seat, apply-list and sort buttons and set their text. Several of these setters read the
 * user's seat state from the ChatRoomSeatManager singleton. Two red dots are derived from shared
 * state: the PK dot from the user DAO's unread count, the game dot from seat role, two MMKV
 * strings and RoomAudioManager.
 */
package com.evmebex.chatroom.view.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.control.ChatRoomControls;
import app.db.DaoProvider;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;

public class ChatRoomBottomToolsView extends RelativeLayout implements View.OnClickListener {

    public ImageView new_Emojpoint;
    public ImageView new_ibGift;
    public ImageButton new_ibToolMenu;
    public ImageButton new_tvChat;
    public ImageButton new_tvChatEmoj;
    public ImageButton new_ibMic;
    public TextView new_ibSeat;

    public ImageView new_viewPKPoint;
    public TextView game_red_dot;
    public TextView new_btnApplyList;

    public TextView new_godSeat;

    public TextView new_btnApplySort;


    /**
     * Receives every forwarded tap; it stays null until setChatRoomBottomToolsListener is called,
     * so each onClick branch checks it and a tap before then only hides the emoji dot and records
     * the click.
     */
    public ChatRoomControls chatRoomBottomToolsListener = null;

    public ChatRoomBottomToolsView(Context context) {
        super(context);
        initUI(context);
    }

    public ChatRoomBottomToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public ChatRoomBottomToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public ChatRoomBottomToolsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    /**
     * Runs once from every constructor; each view must be looked up here before any setter or
     * refresh method touches it, because those methods only null-check the fields.
     */
    public void initUI(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_bottom_tools_view_layout, this);
        new_tvChat = (ImageButton) this.findViewById(R.id.new_tvChat);
        new_tvChat.setOnClickListener(this);
        new_tvChatEmoj = (ImageButton) this.findViewById(R.id.new_tvChatEmoj);
        new_tvChatEmoj.setOnClickListener(this);

        game_red_dot = (TextView) this.findViewById(R.id.game_red_dot);
        new_Emojpoint = (ImageView) this.findViewById(R.id.new_Emojpoint);

        new_ibGift = (ImageView) this.findViewById(R.id.new_ibGift);
        if(null != new_ibGift){
            // The gift icon is loaded from a bundled asset through the image manager, with a
            // drawable resource id passed to the style builder before it loads into the view.
            ImageRequestBuilder2 imageBuild = ImageManager.loadUrl(SourceWrapper.assets("cr_tools_gift.webp"));
            ImageRequestBuilder rb = imageBuild.getStyleBuilder();
            rb.setBorderColor(R.drawable.cr_tools_gift_default);
            rb.build().load3(new_ibGift);
        }
        new_ibGift.setOnClickListener(this);

        new_ibToolMenu = (ImageButton) this.findViewById(R.id.new_ibToolMenu);
        new_ibToolMenu.setOnClickListener(this);

        new_viewPKPoint = (ImageView) this.findViewById(R.id.new_viewpkpoint);

        new_ibMic = (ImageButton) this.findViewById(R.id.new_ibMic);
        new_ibMic.setOnClickListener(this);

        new_ibSeat = (TextView) this.findViewById(R.id.new_ibSeat);
        new_ibSeat.setOnClickListener(this);

        new_godSeat = (TextView) this.findViewById(R.id.new_godSeat);
        new_godSeat.setOnClickListener(this);

        new_btnApplyList = (TextView) findViewById(R.id.new_btnApplyList);
        new_btnApplyList.setOnClickListener(this);

        new_btnApplySort = (TextView) findViewById(R.id.new_btnApplySort);
        new_btnApplySort.setOnClickListener(this);

        // These run last so the refreshes see the views found above and the badges reflect current
        // data as soon as the bar is built.
        updateTemplate();
        refreshRedPoint();

        refreshGameRedPoint();
    }

    public ImageView getNew_ibGift() {
        return new_ibGift;
    }

    public void updateTemplate() {
    }

    /**
     * Both the enabled and the clickable flags follow isEnable, so a disabled chat button neither
     * looks active nor takes taps.
     */
    public void updateSoftInputEnable(boolean isEnable, boolean isDestroyed) {
        if (null != new_tvChat) {
            new_tvChat.setEnabled(isEnable);
            new_tvChat.setClickable(isEnable);
        }
    }

    /**
     * The PK dot follows the user DAO's unread count: a count of 3 shows it, 0 hides it.
     */
    public void refreshRedPoint() {

        if (DaoProvider.getUserDao().getUnreadCount() > 0) {
            if (null != new_viewPKPoint)
                new_viewPKPoint.setVisibility(View.VISIBLE);
        } else {
            if (null != new_viewPKPoint)
                new_viewPKPoint.setVisibility(View.GONE);
        }

    }

    public void refreshEmojRedPoint() {

    }

    /**
     * The game dot can only appear when the user is on a type-one seat and has an elevated role;
     * in any other case it is hidden.
     */
    public void refreshGameRedPoint(){
        if(ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() && ChatRoomSeatManager.getInstance().hasElevatedRole()){
            String tagNew = MmkvHelper.getString("game_guide_isNew");
            String newTag = MmkvHelper.getString("game_guide_new");
            // show is true only when tagNew is non-empty and either newTag is empty or differs
            // from tagNew; with tagNew "b" and newTag "a" it shows, with both "b" it stays hidden
            // unless RoomAudioManager reports a red dot.
            boolean show = StringUtils.isEmptyOrNullStr(tagNew) || (!StringUtils.isEmptyOrNullStr(newTag) && tagNew.equals(newTag)) ? false : true;
            if(!show){
                show = RoomAudioManager.getInstance().hasRedDot();
            }
            if(show){
                if(null != game_red_dot) game_red_dot.setVisibility(View.VISIBLE);
            } else {
                if(null != game_red_dot) game_red_dot.setVisibility(View.GONE);
            }

        } else {
            if(null != game_red_dot) game_red_dot.setVisibility(View.GONE);
        }

    }

    public void btnFanstemVisible(boolean show, boolean isAutherIn) {
    }

    /**
     * Visibility, tag and background are set together, so the tag read by ibMicTag always matches
     * the drawable: true gives "unmute" with the unmute image, false gives "mute" with the mute
     * image.
     */
    public void btnMicVisible(int visible, boolean isXiaomi) {
        if (null != new_ibMic) {
            new_ibMic.setVisibility(visible);
            new_ibMic.setTag(isXiaomi ? "unmute" : "mute");
            new_ibMic.setBackgroundResource(isXiaomi ? R.drawable.cr_tools_unmute : R.drawable.cr_tools_mute);
        }
    }

    /**
     * Returns the tag from the last btnMicVisible call, or an empty string if the mic view is
     * missing or no tag has been set yet.
     */
    public String ibMicTag() {
        if (null != new_ibMic && null != new_ibMic.getTag()) {
            return new_ibMic.getTag().toString();
        } else {
            return "";
        }
    }

    /**
     * The visible argument is ignored while the user sits on a type-one seat, where the button is
     * always hidden; when isGodSeat is true and the user holds a seat, a fixed label replaces the
     * passed text.
     */
    public void btnApplySeatVisible(String text, int visible, boolean isGodSeat) {
        if (null != new_ibSeat) {
            if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                new_ibSeat.setVisibility(View.GONE);
            } else {
                new_ibSeat.setVisibility(visible);
            }

            if(isGodSeat && ChatRoomSeatManager.getInstance().hasSelfSeat()){
                new_ibSeat.setText("下麦");
            } else {
                new_ibSeat.setText(text);
            }
        }
    }

    /**
     * A positive itemSize shows the count, so 5 gives "5"; zero or a negative value shows a fixed
     * label instead.
     */
    public void btnApplyListVisible(int visible, int itemSize){
        if(null != new_btnApplyList){
            new_btnApplyList.setVisibility(visible);
            if(itemSize > 0){
                new_btnApplyList.setText(String.valueOf(itemSize));
            } else {
                new_btnApplyList.setText("排麦");
            }

        }
    }

    /**
     * Showing the god-seat button also hides the normal seat button, but hiding it does not bring
     * that button back; btnApplySeatVisible must be called again to restore it.
     */
    public void btnApplySeat4GodVisible(int visible) {
        if (visible == View.VISIBLE) {
            if (null != new_godSeat) {
                new_godSeat.setVisibility(View.VISIBLE);
            }
            if (null != new_ibSeat) {
                new_ibSeat.setVisibility(View.GONE);
            }
        } else {
            if (null != new_godSeat) {
                new_godSeat.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A positive num shows the number; zero or less falls back to the chat_room_mic_list string
     * resource.
     */
    public void btnApplySortVisible(int visible, int num){
        if(null != new_btnApplySort){
            new_btnApplySort.setVisibility(visible);
            if(num > 0){
                new_btnApplySort.setText(String.valueOf(num));
            } else {
                new_btnApplySort.setText(R.string.chat_room_mic_list);
            }
        }
    }

    public void setChatRoomBottomToolsListener(ChatRoomControls chatRoomBottomToolsListener) {
        this.chatRoomBottomToolsListener = chatRoomBottomToolsListener;
    }


    /**
     * Each button id maps to one listener method; the chat and emoji buttons also hide the emoji
     * dot first, even when no listener is set.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.new_tvChat) {
            if (null != new_Emojpoint) new_Emojpoint.setVisibility(View.GONE);
            if(null != chatRoomBottomToolsListener) chatRoomBottomToolsListener.dismiss2();
        } else if (v.getId() == R.id.new_tvChatEmoj) {
            if (null != new_Emojpoint) new_Emojpoint.setVisibility(View.GONE);
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.close();
        } else if (v.getId() == R.id.new_ibGift) {
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.showHeader();
        } else if (v.getId() == R.id.new_ibToolMenu) {
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.hideHeader();
        } else if (v.getId() == R.id.new_ibMic) {
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.onStop2();
        } else if(v.getId() == R.id.new_godSeat){
            //神座刷新
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.refresh();
        } else if (v.getId() == R.id.new_ibSeat) {
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.reset();
        } else if (v.getId() == R.id.new_btnApplyList){
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.onStart2();
        } else if (v.getId() == R.id.new_btnApplySort){
            if(null != chatRoomBottomToolsListener)
                chatRoomBottomToolsListener.clearContent();
        }
        // Runs after every branch, including taps on ids not matched above, so each click on a
        // registered view is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
