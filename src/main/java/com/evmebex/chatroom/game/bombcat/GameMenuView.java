/*
 * Shows an overlay menu for a game room: a row of icon buttons plus an optional horizontal list of
 * games. show() makes it visible and calls refreshMenuGames, which sets each item's visibility
 * from the seat role in ChatRoomSeatManager and the owner flag in BombCatManager, and reads two
 * audio toggles from MMKV. Icon taps and game picks go to the GameMenuClickListener as MENU_* ids
 * or as the chosen GameInfoEntity. A touch below the menu area sends id 0. The unread-message
 * badge is set at construction and on each updateUnReadMessageCount call.
 */
package com.evmebex.chatroom.game.bombcat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.ChatRoomPlayMenuGameAdapter;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.ChatRoomSeatManager;
import app.db.DaoProvider;

import java.util.List;

public class GameMenuView extends RelativeLayout implements View.OnClickListener {

    public LinearLayout layout_gameclose, layout_bgm, layout_gamebgm, layout_roomset, layout_closeroom, layout_cancelroom;
    public RelativeLayout layout_message;

    // 底部导航图标
    public ImageView play_gameclose_icon, play_bgm_icon, play_gamebgm_icon, play_message_icon, play_set_icon, play_closeroom_icon, play_cancelroom_icon;

    public TextView play_message_num;

    //房间对象
    public ChatRoomEntity mRoom;

    /**
     * These are the ids passed to onMenuItemClick; 0 lies outside them and means a touch below the
     * menu area (see onTouchEvent).
     */
    public final static int MENU_GAMEBGM = 1;
    public final static int MENU_BGM = 2;
    public final static int MENU_MESSAGE = 3;
    public final static int MENU_ROOMSET = 4;
    public final static int MENU_CLOSEROOM = 5;
    public final static int MENU_CANCELROOM = 6;
    public final static int MENU_GAMECLOSE = 7;


    /**
     * May be null, and every callback site checks it; without it a game pick is ignored entirely,
     * and not even the running flags are updated.
     */
    public GameMenuClickListener listener;


    //ChatRoomPlayMenuGameAdapter游戏列表
    public RecyclerView layout_menu_recyclerView;
    /**
     * Replaced by a new instance on each refresh that finds games, so it only matters while the
     * list is shown.
     */
    public ChatRoomPlayMenuGameAdapter chatRoomPlayMenuGameAdapter;
    public View layout_menu_paddingline;

    public GameMenuView(Context context) {
        super(context);
        init(context);
    }

    public GameMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GameMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void fillRoom(ChatRoomEntity chatRoom) {
        this.mRoom = chatRoom;
    }

    /**
     * Inflates into this view itself, so the layout's children become children of the menu. The
     * game list and its separator start hidden, and only refreshMenuGames shows them. Each icon
     * lookup is null-checked, so a layout lacking an icon simply lacks that menu item.
     */
    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.game_menu_view_layout,this);
        layout_menu_paddingline = view.findViewById(R.id.layout_menu_paddingline);
        if (layout_menu_paddingline != null) {
            layout_menu_paddingline.setVisibility(GONE);
        }

        layout_menu_recyclerView = view.findViewById(R.id.layout_menu_recyclerView);
        if (layout_menu_recyclerView != null) {
            layout_menu_recyclerView.setVisibility(GONE);
        }

        layout_gameclose = view.findViewById(R.id.layout_gameclose);
        layout_bgm = view.findViewById(R.id.layout_bgm);
        layout_gamebgm = view.findViewById(R.id.layout_gamebgm);
        layout_roomset = view.findViewById(R.id.layout_roomset);
        layout_closeroom = view.findViewById(R.id.layout_closeroom);
        layout_cancelroom = view.findViewById(R.id.layout_cancelroom);

        layout_message = view.findViewById(R.id.layout_message);

        play_gameclose_icon = view.findViewById(R.id.play_gameclose_icon);
        if (play_gameclose_icon != null) play_gameclose_icon.setOnClickListener(this);

        play_gamebgm_icon = view.findViewById(R.id.play_gamebgm_icon);
        if (play_gamebgm_icon != null) play_gamebgm_icon.setOnClickListener(this);

        play_bgm_icon = view.findViewById(R.id.play_bgm_icon);
        if (play_bgm_icon != null) play_bgm_icon.setOnClickListener(this);

        play_message_icon = view.findViewById(R.id.play_message_icon);
        if (play_message_icon != null) play_message_icon.setOnClickListener(this);

        play_message_num = view.findViewById(R.id.play_message_num);
        if (play_message_num != null) {
            // Seeds the badge from the stored unread count, so it is right before any update call
            // arrives.
            updateUnReadMessageCount(DaoProvider.getUserDao().getUnreadCount());
        }

        play_set_icon = view.findViewById(R.id.play_set_icon);
        if (play_set_icon != null) play_set_icon.setOnClickListener(this);

        play_closeroom_icon = view.findViewById(R.id.play_closeroom_icon);
        if (play_closeroom_icon != null) play_closeroom_icon.setOnClickListener(this);

        play_cancelroom_icon = view.findViewById(R.id.play_cancelroom_icon);
        if (play_cancelroom_icon != null) play_cancelroom_icon.setOnClickListener(this);

    }

    /**
     * Both the game list and the close-game item depend only on whether BombCatManager reports the
     * local user as owner.
     */
    private boolean isShowGameMenu(){
        if (BombCatManager.obtain().isSelfOwner()) {
            return true;
        }

        return false;
    }

    /**
     * Role value 2 shows both room settings and close-room, and value 4 shows cancel-room. Any
     * other role value shows none of the three.
     */
    private boolean isShowSet() {
        return ChatRoomSeatManager.getInstance().getRole2() == 2;
    }

    private boolean isShowCloseRoom() {
        return ChatRoomSeatManager.getInstance().getRole2() == 2;
    }

    private boolean isShowCancelRoom() {
        return ChatRoomSeatManager.getInstance().getRole2() == 4;
    }

    private boolean isShowCloseGame() {
        if (BombCatManager.obtain().isSelfOwner()) {
            return true;
        }
        return false;
    }


    /**
     * Runs on every show(), so visibility reflects the current role, ownership and stored settings
     * rather than the state at construction. The voice and music items are always made visible.
     */
    private void refreshMenuGames() {
        if (layout_gamebgm != null) {
            layout_gamebgm.setVisibility(VISIBLE);
            // The voice icon is selected when the stored volume is 0 or absent, the same rule
            // switchSpeaker follows. The music icon is the reverse: it is selected when "game_bgm"
            // is non-zero. With nothing stored, the voice icon starts selected and the music icon
            // unselected.
            int gameVolume = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (gameVolume > 0) {
                play_gamebgm_icon.setSelected(false);
            }else {
                play_gamebgm_icon.setSelected(true);
            }
        }
        if (layout_bgm != null) {
            layout_bgm.setVisibility(VISIBLE);
            int bgm = MmkvHelper.getIntOrDefault("game_bgm", 0);
            if (bgm == 0) {
                play_bgm_icon.setSelected(false);
            }else {
                play_bgm_icon.setSelected(true);
            }
        }
        if (layout_message != null) layout_message.setVisibility(VISIBLE);

        //房间设置权限
        if (isShowSet()) {
            if (layout_roomset != null) layout_roomset.setVisibility(VISIBLE);
        }else {
            if (layout_roomset != null) layout_roomset.setVisibility(GONE);
        }

        //解散房间权限
        if (isShowCancelRoom()) {
            if (layout_cancelroom != null) layout_cancelroom.setVisibility(VISIBLE);
        }else {
            if (layout_cancelroom != null) layout_cancelroom.setVisibility(GONE);
        }

        //关闭房间权限
        if (isShowCloseRoom()) {
            if (layout_closeroom != null) layout_closeroom.setVisibility(VISIBLE);
        }else {
            if (layout_closeroom != null) layout_closeroom.setVisibility(GONE);
        }

        //关闭游戏权限
        if (isShowCloseGame()) {
            if (layout_gameclose != null) layout_gameclose.setVisibility(VISIBLE);
        }else {
            if (layout_gameclose != null) layout_gameclose.setVisibility(GONE);
        }



        //游戏库列表
        if (isShowGameMenu()) {
            // The list appears only for the owner, and only when room info holds at least one
            // game; otherwise the list and separator are hidden.
            ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (roomInfo != null
                    && roomInfo.getGames() != null
                    && roomInfo.getGames().size()>0) {
                //显示列表
                if (layout_menu_recyclerView != null) layout_menu_recyclerView.setVisibility(VISIBLE);
                if (layout_menu_paddingline != null) layout_menu_paddingline.setVisibility(VISIBLE);

                //数据
                chatRoomPlayMenuGameAdapter = new ChatRoomPlayMenuGameAdapter();

                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                layout_menu_recyclerView.setLayoutManager(layoutManager);
                layout_menu_recyclerView.setHasFixedSize(true);

                // Stable ids are enabled before setAdapter because RecyclerView refuses that
                // change once the adapter has registered observers.
                chatRoomPlayMenuGameAdapter.setHasStableIds(true);
                layout_menu_recyclerView.setAdapter(chatRoomPlayMenuGameAdapter);

                //Item点击事件
                chatRoomPlayMenuGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // roomInfo is the object captured at refresh time; the bounds check guards
                        // against its game list shrinking while the menu is open. Entries with an
                        // empty game id are ignored.
                        if (roomInfo.getGames() == null || position >= roomInfo.getGames().size()) {
                            return;
                        }
                        GameInfoEntity gameInfoEntity = roomInfo.getGames().get(position);
                        if( StringUtils.isEmpty(gameInfoEntity.getGame_id()) ) {
                            return;
                        }
                        if ( listener != null ) {
                            // Flags are moved to the picked position before the callback, so if
                            // the manager still holds this same room info, the listener receives
                            // the chosen entry already marked as running.
                            updateGameInfoEntity(position);
                            listener.onGameSelected( gameInfoEntity );
                        }
                    }
                });

                if (chatRoomPlayMenuGameAdapter != null) {
                    List<GameInfoEntity> gameInfoEntities = roomInfo.getGames();
                    // Each entry's flag is recomputed from the room's gaming record, which clears
                    // marks left by earlier picks. Example: gaming id 12 marks only the entry
                    // whose game id string is "12"; a null record or id 0 marks none.
                    for (int i = 0, len = gameInfoEntities.size(); i < len; i++) {
                        GameInfoEntity gameInfoEntity = gameInfoEntities.get(i);
                        ChatRoomGameIng chatRoomGameIng = roomInfo.getGaming();
                        // Only the entry of the game the room reports running (an id above zero) is marked.
                        boolean isGaming = (chatRoomGameIng!= null ? chatRoomGameIng.getGameId() : 0L) > 0
                                && String.valueOf(chatRoomGameIng.getGameId()).equals(gameInfoEntity.getGame_id());
                        gameInfoEntity.setGameIng(isGaming);
                    }
                    chatRoomPlayMenuGameAdapter.setNewData(gameInfoEntities);
                }
            }else{
                if (layout_menu_recyclerView != null) layout_menu_recyclerView.setVisibility(GONE);
                if (layout_menu_paddingline != null) layout_menu_paddingline.setVisibility(GONE);
            }

        }else{
            if (layout_menu_recyclerView != null) layout_menu_recyclerView.setVisibility(GONE);
            if (layout_menu_paddingline != null) layout_menu_paddingline.setVisibility(GONE);
        }
    }


    // 切换房间语音开关
    private void switchSpeaker() {
        // Toggles the stored voice volume between 0 and 100 and sets the icon to match: selected
        // after storing 0, unselected after storing 100. The value is saved before the service
        // call, so if that call throws, the exception is only printed and the stored value and
        // icon stay changed.
        try {
            int voice = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (voice > 0) {
                if (play_gamebgm_icon != null)
                    play_gamebgm_icon.setSelected(true);
                // 静音
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
            } else {
                if (play_gamebgm_icon != null)
                    play_gamebgm_icon.setSelected(false);
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads room info from ChatRoomSeatManager and leaves only the entry at position flagged;
     * for example, position 1 among three games gives false, true, false. Does nothing without
     * room info or games. A position past the end clears every flag.
     */
    private void updateGameInfoEntity(int position) {
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getGames() == null || roomInfo.getGames().size() <= 0 ) {
            return;
        }
        List<GameInfoEntity> gameInfoEntities = roomInfo.getGames();

        GameInfoEntity gameInfoEntity;
        for(int i=0; i<gameInfoEntities.size(); i++){
            gameInfoEntity = gameInfoEntities.get(i);
            gameInfoEntity.setGameIng(false);
            if(i==position){
                gameInfoEntity.setGameIng(true);
            }
        }

        roomInfo.setGames(gameInfoEntities);
    }

    /**
     * Only hides the view; the listener is not told, unlike with the close request sent from
     * onTouchEvent.
     */
    public void dismiss() {
        this.setVisibility(GONE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A quick second tap is still reported to tracking but triggers no menu action.
        if (DoubleClickCheck.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v.getId() == R.id.play_gameclose_icon) {//关闭游戏 隐藏游戏界面
            if(listener!=null)listener.onMenuItemClick(MENU_GAMECLOSE);
        }else if (v.getId() == R.id.play_gamebgm_icon) {//房间语音
            // The listener is notified before switchSpeaker runs, so any read of
            // "chatroomVoiceVolume" inside it still sees the value from before the toggle.
            if(listener!=null)listener.onMenuItemClick(MENU_GAMEBGM);
            switchSpeaker();
        }else if (v.getId() == R.id.play_bgm_icon) {//游戏音乐
            if(listener!=null)listener.onMenuItemClick(MENU_BGM);
        }else if (v.getId() == R.id.play_message_icon) {//房间消息
            if(listener!=null)listener.onMenuItemClick(MENU_MESSAGE);
        }else if (v.getId() == R.id.play_set_icon) {//房间设置
            if(listener!=null)listener.onMenuItemClick(MENU_ROOMSET);
        }else if (v.getId() == R.id.play_closeroom_icon) {//关闭房间事件
            if(listener!=null)listener.onMenuItemClick(MENU_CLOSEROOM);
        }else if (v.getId() == R.id.play_cancelroom_icon) {//解散房间事件
            if(listener!=null)listener.onMenuItemClick(MENU_CANCELROOM);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached for touches that the clickable icons and the list do not consume. The cut-off is
        // DensityUtil.dip2px(200), or dip2px(320) while the game list is visible, which moves it
        // below the taller menu. A raw screen Y past the cut-off sends id 0.
        double currentTop = event.getRawY();

        double menuTop = DensityUtil.dip2px(200);// 点击菜单区域以下时退出菜单
        menuTop = (layout_menu_recyclerView!=null && layout_menu_recyclerView.getVisibility()==View.VISIBLE) ? DensityUtil.dip2px(320) : menuTop;

        if( currentTop > menuTop ) {
            if ( listener != null ) {
                listener.onMenuItemClick( 0 );
            }
        }
        // Returning false leaves the touch unconsumed, so Android sends no further events of that
        // gesture to this view. The close request is therefore sent at most once per gesture, on
        // its down event.
        return false;
    }

    public void setOnGameMenuClickListener(GameMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * The view becomes visible first, and the refresh then re-checks permissions and settings each
     * time.
     */
    public void show() {
        this.setVisibility(VISIBLE);
        refreshMenuGames();
    }

    /**
     * Posts the change to the badge view's queue, so callers on any thread take effect on the UI
     * thread. Counts above 99 show "99+" (150 gives "99+"), 1 to 99 show the number, and 0 or less
     * hides the badge.
     */
    public void updateUnReadMessageCount(final int count) {
        if (play_message_num == null) {
            return;
        }
        play_message_num.post(new Runnable() {
            @Override
            public void run() {
                if (count > 0) {
                    play_message_num.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        play_message_num.setText("99+");
                    } else {
                        play_message_num.setText(count + "");
                    }
                } else {
                    play_message_num.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * menuId is one of the MENU_* constants, or 0 for a touch below the menu. onGameSelected only
     * receives entries that have a non-empty game id.
     */
    public interface GameMenuClickListener {
        void onMenuItemClick(int menuId);
        void onGameSelected(GameInfoEntity gameInfoEntity);
    }
}
