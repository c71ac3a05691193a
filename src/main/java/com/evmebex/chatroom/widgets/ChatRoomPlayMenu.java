package com.evmebex.chatroom.widgets;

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

import app.chatroom.ChatRoomSeatManager;
import app.db.DaoProvider;

import java.util.List;

/**
 * Bottom menu for a chat room. Icon taps report integer action codes 2–6, a touch below a
 * threshold reports 0, and game picks go through onGameSelected.
 */
public class ChatRoomPlayMenu extends RelativeLayout implements View.OnClickListener {

    public MenuClickListener listener;
    public ImageView cPlayMessage;
    public ImageView cPlaySet,cPlayWallPaper,cPlayCloseRoom,cPlayCexiaoRoom;
    public LinearLayout playWallpaperLayout,playCancelroomLayout,layoutSet;
    public RecyclerView menu_game_recyclerView;
    public TextView playMessageNum;
    public View menu_paddingline;
    public ChatRoomPlayMenuGameAdapter chatRoomPlayMenuGameAdapter;

    public ChatRoomPlayMenu(Context context) {
        super(context);
        init(context);
    }

    public ChatRoomPlayMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRoomPlayMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_play_menu, this);
        menu_game_recyclerView = (RecyclerView) view.findViewById(R.id.menu_game_recyclerView);
        menu_paddingline=view.findViewById(R.id.menu_paddingline);
        // The game row starts hidden. Only refreshMenuGames, run from show(), can reveal it.
        if (menu_game_recyclerView!=null){
            menu_game_recyclerView.setVisibility(GONE);
        }
        if (menu_paddingline!=null){
            menu_paddingline.setVisibility(GONE);
        }
        cPlayMessage = (ImageView) view.findViewById(R.id.play_message_icon);
        if (null != cPlayMessage) {
            cPlayMessage.setOnClickListener(this);
        }

        playMessageNum = (TextView) view.findViewById(R.id.play_message_num);
        if (null != playMessageNum) {
            // The initial badge comes from the stored unread count. Later updates come through
            // updateUnReadMessageCount.
            updateUnReadMessageCount(DaoProvider.getUserDao().getUnreadCount());
        }

        // Unlike the icons, layoutSet, layoutWallpaper and layoutCancelRoom are used without null
        // checks, so the layout must contain them.
        layoutSet= (LinearLayout) view.findViewById(R.id.layoutSet);

        if (isShowSet()) {
            layoutSet.setVisibility(View.VISIBLE);
        }else{
            layoutSet.setVisibility(View.GONE);
        }
        cPlaySet = (ImageView) view.findViewById(R.id.play_set_icon);
        if (null != cPlaySet) {
            cPlaySet.setOnClickListener(this);
        }


        cPlayWallPaper = (ImageView) view.findViewById(R.id.play_wallpaper_icon);
        if (null != cPlayWallPaper) {
            cPlayWallPaper.setOnClickListener(this);
        }

        cPlayCloseRoom = (ImageView) view.findViewById(R.id.play_closeroom_icon);
        if (null != cPlayCloseRoom) {
            cPlayCloseRoom.setOnClickListener(this);
        }

        cPlayCexiaoRoom= (ImageView) view.findViewById(R.id.play_cancelroom_icon);
        if (null != cPlayCexiaoRoom) {
            cPlayCexiaoRoom.setOnClickListener(this);
        }

        playWallpaperLayout = (LinearLayout) view.findViewById(R.id.layoutWallpaper);


        if (isShowWallPaper()) {
            playWallpaperLayout.setVisibility(View.VISIBLE);
        }else{
            playWallpaperLayout.setVisibility(View.GONE);
        }


        playCancelroomLayout= (LinearLayout) view.findViewById(R.id.layoutCancelRoom);
        if(isShowCancelRoom()){
            playCancelroomLayout.setVisibility(VISIBLE);
        }else{
            playCancelroomLayout.setVisibility(GONE);
        }

    }

    private boolean isShowCancelRoom() {
        // Only room type 4 offers the cancel-room entry.
        return ChatRoomSeatManager.getInstance().getRoomStatus()==4;
    }

    private boolean isShowSet() {
        // Shown to room admins, and to everyone in room types 2 and 4.
        if (ChatRoomSeatManager.getInstance().hasElevatedRole() || ChatRoomSeatManager.getInstance().getRoomStatus()== 2 || ChatRoomSeatManager.getInstance().getRoomStatus()==4)
            return true;
        return false;
    }

    private boolean isShowWallPaper() {
        return !ChatRoomSeatManager.getInstance().isPlayRoom();
    }


    private void refreshMenuGames() {

        if(isShowWallPaper()){
            if (playWallpaperLayout!=null)
                playWallpaperLayout.setVisibility(VISIBLE);
        }else{
            if (playWallpaperLayout!=null)
                playWallpaperLayout.setVisibility(GONE);
        }


        if (isShowSet()) {
            layoutSet.setVisibility(View.VISIBLE);
        }else{
            layoutSet.setVisibility(View.GONE);
        }


        // The game row shows only for admins in play rooms, or in non-play rooms of type 2.
        // Otherwise it is hidden and the method returns before touching the adapter.
        if(ChatRoomSeatManager.getInstance().isPlayRoom()){
            if(!ChatRoomSeatManager.getInstance().hasElevatedRole()){
                if (menu_game_recyclerView!=null)
                menu_game_recyclerView.setVisibility(GONE);
                if (menu_paddingline!=null){
                    menu_paddingline.setVisibility(GONE);
                }
                return;
            }else{
                if (menu_game_recyclerView!=null)
                menu_game_recyclerView.setVisibility(VISIBLE);
                if (menu_paddingline!=null){
                    menu_paddingline.setVisibility(VISIBLE);
                }
            }
        }else{
            if(ChatRoomSeatManager.getInstance().getRoomStatus()!=2){
                if (menu_game_recyclerView!=null)
                menu_game_recyclerView.setVisibility(GONE);
                if (menu_paddingline!=null){
                    menu_paddingline.setVisibility(GONE);
                }
                return;
            }else{
                if (menu_game_recyclerView!=null)
                menu_game_recyclerView.setVisibility(VISIBLE);
                if (menu_paddingline!=null){
                    menu_paddingline.setVisibility(VISIBLE);
                }
            }
        }

        ChatRoomInfo roomInfo=ChatRoomSeatManager.getInstance().getRoomInfo();
        // Even when allowed, the row needs a non-empty game list. Otherwise it is hidden.
        if(roomInfo!=null&&roomInfo.getGames()!=null&&roomInfo.getGames().size()>0){

            if (menu_game_recyclerView!=null)
            menu_game_recyclerView.setVisibility(VISIBLE);
            if (menu_paddingline!=null){
                menu_paddingline.setVisibility(VISIBLE);
            }

            if (menu_game_recyclerView!=null){
                   // A new adapter and layout manager are built on every show(), so older click
                   // listeners are dropped with the old adapter.
                   chatRoomPlayMenuGameAdapter = new ChatRoomPlayMenuGameAdapter();


                LinearLayoutManager  manager=new WrapContentLinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                menu_game_recyclerView.setLayoutManager(manager);
                menu_game_recyclerView.setHasFixedSize(true);
                chatRoomPlayMenuGameAdapter.setHasStableIds(true);
                menu_game_recyclerView.setAdapter(chatRoomPlayMenuGameAdapter);
                chatRoomPlayMenuGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The listener keeps the roomInfo from refresh time, so it re-checks the
                        // bounds before indexing. Games with an empty id are ignored.
                        if(roomInfo.getGames()==null||position>=roomInfo.getGames().size()){
                            return;
                        }
                        GameInfoEntity gameInfoEntity=roomInfo.getGames().get(position);
                        if(StringUtils.isEmpty(gameInfoEntity.getGame_id())){
                            return;
                        }
                        if(listener!=null){
                            // The in-progress flag is moved to the tapped game before the listener
                            // is told. With no listener set, the tap changes nothing.
                            updateGameInfoEntity(position);
                            listener.onGameSelected(gameInfoEntity);
                        }
                    }
                });
                if (chatRoomPlayMenuGameAdapter != null) {
                    List<GameInfoEntity> newGamesList = roomInfo.getGames();
                    int newGamesSize = newGamesList.size();
                    for (int i = 0; i < newGamesSize; i++) {
                        GameInfoEntity newGameInfoEntity = newGamesList.get(i);
                        // Every entry gets the same flag: true when the room's current game id is
                        // above 0, false when there is none or the id is 0. This overwrites any
                        // earlier per-item flag from updateGameInfoEntity.
                        ChatRoomGameIng gameIng = roomInfo.getGaming();
                        long gaming = gameIng != null ? gameIng.getGameId() : 0;
                        newGameInfoEntity.setGameIng(gaming > 0 ? true : false);
                    }
                    chatRoomPlayMenuGameAdapter.setNewData(newGamesList);
                }
            }
        }else{
            if (menu_game_recyclerView!=null)
            menu_game_recyclerView.setVisibility(GONE);
            if (menu_paddingline!=null){
                menu_paddingline.setVisibility(GONE);
            }
        }
    }

    private void updateGameInfoEntity(int position) {
        // Reads room info from the manager again, not the refresh-time copy. Exactly one entry,
        // the one at position, ends up flagged. A position out of range clears them all.
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getGames() != null && roomInfo.getGames().size() > 0) {
            List<GameInfoEntity> newGamesList = roomInfo.getGames();
            int newGamesSize = newGamesList.size();
            for (int i = 0; i < newGamesSize; i++) {
                GameInfoEntity newGameInfoEntity = newGamesList.get(i);
                newGameInfoEntity.setGameIng(false);
                if (i == position) {
                    newGameInfoEntity.setGameIng(true);
                }
            }
            roomInfo.setGames(newGamesList);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Raw Y is in screen pixels. Beyond 200 dp, or 320 dp when the game row is visible, action
        // 0 is reported. At density 3.0 these are 600 px and 960 px.
        double yDistance = e.getRawY();
        double hideDistance = DensityUtil.dip2px(200);
        if(menu_game_recyclerView!=null&&menu_game_recyclerView.getVisibility()==VISIBLE)
            hideDistance=DensityUtil.dip2px(320);
        if (yDistance > hideDistance) {
            if (null != listener) {
                listener.onMenuAction(0);
            }
        }
        // Returning false leaves the touch unconsumed, so once ACTION_DOWN is refused, later
        // events of that gesture are not delivered here.
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Fast repeat taps are dropped but still sent to click tracking, so every exit path calls
        // trackViewOnClick once.
        if (DoubleClickCheck.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.play_message_icon) {
            if (null != listener) {
                listener.onMenuAction(2);
            }
        } else if (v.getId() == R.id.play_set_icon) {
            if (null != listener) {
                listener.onMenuAction(3);
            }
        } else if (v.getId() == R.id.play_wallpaper_icon) {
            if (null != listener) {
                listener.onMenuAction(4);
            }

        } else if (v.getId() == R.id.play_closeroom_icon) {
            if (null != listener) {
                listener.onMenuAction(5);
            }

        } else if (v.getId() == R.id.play_cancelroom_icon) {
            if (null != listener) {
                listener.onMenuAction(6);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface MenuClickListener {
        void onMenuAction(int action);

        void onGameSelected(GameInfoEntity gameInfoEntity);
    }

    public void setMenuClickListener(MenuClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Cancel-room visibility is refreshed here because refreshMenuGames does not update it.
        if (isShowCancelRoom()) {
            playCancelroomLayout.setVisibility(View.VISIBLE);
        } else {
            playCancelroomLayout.setVisibility(View.GONE);
        }

        setVisibility(View.VISIBLE);
        refreshMenuGames();
    }

    public void dismiss() {
        setVisibility(GONE);
    }


    public void updateUnReadMessageCount(final int count) {
        if (null == playMessageNum) {
            return;
        }

        // Posted to the badge's message queue, so callers may be off the main thread. Counts above
        // 99 show "99+". Zero or a negative count hides the badge.
        playMessageNum.post(new Runnable() {
            @Override
            public void run() {
                if (count > 0) {
                    playMessageNum.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        playMessageNum.setText("99+");
                    } else {
                        playMessageNum.setText("" + count);
                    }
                } else {
                    playMessageNum.setVisibility(View.GONE);
                }
            }
        });
    }
}
