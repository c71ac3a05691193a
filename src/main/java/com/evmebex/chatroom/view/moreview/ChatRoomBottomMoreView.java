/*
 * Shows a bottom-anchored, full-width dialog whose RecyclerView lists menu groups, and handles
 * taps by toggling speaker, in-ear monitor or the seat contribution switch, or by passing a game's
 * info to a GameView listener. initWidgets builds the first group from values stored in MMKV and
 * the seat manager, attaches the adapter, then requests the room's game list. When the list
 * arrives, applyGameList adds the seat-contribution entry for roles 2 or 3 and a game group for
 * authenticated room owners, then refreshes the adapter. The click handler reads the shared fields
 * menuAdapter, gameListEntity and menuListener. gameListEntity is null until the request answers,
 * and menuListener is null until setMenuListener is called.
 */
package com.evmebex.chatroom.view.moreview;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.MenuGroupAdapter;
import com.evmebex.chatroom.entity.BottomMenuEntity;
import com.evmebex.chatroom.entity.BottomMenuGroup;
import com.evmebex.chatroom.entity.BottomMenuList;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.GameListEntity;
import com.evmebex.dialog.CommonDialog;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.callback.Callback2;
import app.chatroom.game.GameView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.api.ChatRoomServiceManager;
import app.config2.AppConfig;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.SimpleObserver;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomBottomMoreView  extends BasicDialogFragment {

    /**
     * Null until initWidgets runs; applyGameList checks it before touching the group data.
     */
    public MenuGroupAdapter menuAdapter;

    @Override
    public String getFragmentTag() {
        return ChatRoomBottomMoreView.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.layout_chat_room_bottom_more_view;
    }

    /**
     * Runs from onStart, once the dialog's window exists: it sets the window to the display's
     * pixel width, wraps the height to the content and anchors it at the bottom with the slide
     * animation style.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        RecyclerView menuRecycler = (RecyclerView) findViewById(R.id.menu_recycler);
        // Nested scrolling is turned off on the list of groups, and a vertical layout manager
        // stacks them.
        menuRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuRecycler.setLayoutManager(linearLayoutManager);

        List<BottomMenuGroup> menuGroups = buildMenuGroups();
        MenuGroupAdapter adapter = new MenuGroupAdapter(menuGroups,getContext());
        menuRecycler.setAdapter(adapter);
        this.menuAdapter = adapter;
        // Taps are debounced first, then dispatched on the entry's type; types with no branch
        // here, such as PLAY_GAME_DRAW or POKER, do nothing.
        adapter.setMenuClickListener(bottomMenuEntity -> {
                if (DoubleClickCheck.isFastDoubleClick()) return;

                if (bottomMenuEntity.getType() == BottomMenuEntity.MenuType.MESSAGE) {
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("RoomChat");
                    tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    // With no room info the event reports room id 0 and an empty name instead of
                    // skipping the event.
                    tracker.put("chatroomID", Long.valueOf(getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId()));
                    tracker.put("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                    tracker.track();
                        if (menuListener !=null){
                            menuListener.onDismiss2();
                        }
                        // The listener is notified before the dialog closes, so it still runs
                        // while this fragment is attached.
                        ChatRoomBottomMoreView.this.dismissAllowingStateLoss();
                } else if (bottomMenuEntity.getType() == BottomMenuEntity.MenuType.SPEAKER) {
                    // 开启/静音
                    toggleSpeakerMute(bottomMenuEntity, b -> menuAdapter.notifyDataSetChanged());
                }else if(bottomMenuEntity.getType() == BottomMenuEntity.MenuType.EAR){
                    // 耳机模式开关
                    toggleEar(bottomMenuEntity, b -> menuAdapter.notifyDataSetChanged());
                }else if(bottomMenuEntity.getType() == BottomMenuEntity.MenuType.SEATHOTNUMBER){
                    // 麦位贡献值开关
                    toggleSeatHotNumber(bottomMenuEntity, b -> menuAdapter.notifyDataSetChanged());
                }
                else if(bottomMenuEntity.getType() == BottomMenuEntity.MenuType.Cat ||
                        bottomMenuEntity.getType() == BottomMenuEntity.MenuType.BOJO){
                    //房主游戏信息
                    boolean isGameIng = StringUtils.isEmptyOrNullStr(gameListEntity.getGamingId()) || gameListEntity.getGamingId().equalsIgnoreCase("0") ? false : true;

                    // A gaming id that is empty or "0" counts as no game running; otherwise a tap
                    // on any game but the running one shows the server's play-status message. For
                    // example, gaming id "4" with a tapped entry whose game_id is "1001" is
                    // rejected, while a tapped "4" goes on.
                    if (gameListEntity != null && isGameIng && !gameListEntity.getGamingId().equalsIgnoreCase(bottomMenuEntity.getGameInfoEntity().getGame_id())) {
                        ToastUtil.s(gameListEntity.getPlayStatusErrMsg());
                        return;
                    }


                    // applyGameList flags every game entry whenever the gaming id is above zero,
                    // so while a game runs, Cat and BOJO entries stop here with the in-game tip,
                    // even the one that matched above.
                    if (bottomMenuEntity.isGameIng()) {
                        ToastUtil.s(R.string.chat_room_game_ing_tips);
                        return;
                    }

                    // The dialog only closes when a listener exists to receive the game info;
                    // without one the tap has no visible effect.
                    if(menuListener!=null){
                        menuListener.showGameInfo( bottomMenuEntity.getGameInfoEntity());
                        ChatRoomBottomMoreView.this.dismissAllowingStateLoss();
                    }
                } else if(bottomMenuEntity.getType() == BottomMenuEntity.MenuType.MUBER){
                    //房主游戏信息
                    boolean isGameIng = StringUtils.isEmptyOrNullStr(gameListEntity.getGamingId()) || gameListEntity.getGamingId().equalsIgnoreCase("0") ? false : true;

                    // Same running-game check as the Cat and BOJO branch, but with no per-entry
                    // in-game check after it, so the running game's own entry still reaches
                    // showGameInfo.
                    if (gameListEntity != null && isGameIng && !gameListEntity.getGamingId().equalsIgnoreCase(bottomMenuEntity.getGameInfoEntity().getGame_id())) {
                        ToastUtil.s(gameListEntity.getPlayStatusErrMsg());
                        return;
                    }

                    if(menuListener!=null){
                        menuListener.showGameInfo( bottomMenuEntity.getGameInfoEntity());
                        ChatRoomBottomMoreView.this.dismissAllowingStateLoss();
                    }
                }
        });

        // Called after menuAdapter is assigned, so the response can append groups to the adapter's
        // data.
        requestGameList();
    }

    public final void requestGameList(){
        // The seat manager's room id is converted to a long for the request. A successful response
        // goes to applyGameList.
        ChatRoomModel.getInstance().getGameList(this, ValueOf.toLong(ChatRoomSeatManager.getInstance().getRoomId()), new SimpleObserver<GameListEntity>(null, null, null){
            @Override
            public void onNext(GameListEntity bean) {
                super.onNext(bean);
                ChatRoomBottomMoreView.this.applyGameList(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors are shown only when they carry a non-empty message; otherwise they fail
                // silently.
                if (!StringUtils.isEmptyOrNullStr(e.getMessage()))
                    ToastUtil.s( e.getMessage());

            }
        });
    }

    /**
     * The tools group always starts with speaker and ear entries, and adds the message entry only
     * when push is enabled. This group sits at index 0, which applyGameList treats as the group
     * that receives the seat contribution entry.
     */
    public final List<BottomMenuGroup> buildMenuGroups() {
        List<BottomMenuGroup> menuGroups = new ArrayList<>();
        List<BottomMenuEntity> tools = new ArrayList<>();
        // 扬声器（开麦/静音）
        tools.add(new BottomMenuEntity(BottomMenuEntity.MenuType.SPEAKER, getString(R.string.chat_room_voice_speaker), getSpeakerIconRes()));
        // 耳机开关
        tools.add(new BottomMenuEntity(BottomMenuEntity.MenuType.EAR, getString(R.string.chat_room_ear), getEarIconRes()));

        // 私信
        if (AppConfig.isPushEnabled()) {
            BottomMenuEntity messageMenu = new BottomMenuEntity(BottomMenuEntity.MenuType.MESSAGE, getString(R.string.chat_room_message),
                    R.drawable.selector_chatroom_video_toolbar_message);
            // The unread badge comes from a stored counter that defaults to 0 when the key is
            // absent.
            messageMenu.setUnReadCount(MmkvHelper.getIntOrDefault("chatroom_message_redhot", 0));
            tools.add(messageMenu);
        }
        if (tools.size() > 0) {
            BottomMenuGroup menuGroup = new BottomMenuGroup();
            menuGroup.setStatus(1);
            menuGroup.setGroupName("工具");
            menuGroup.setMenus(tools);
            menuGroups.add(menuGroup);
        }

        return menuGroups;
    }

    @DrawableRes
    public final int getEarIconRes() {
        // A stored value above zero means in-ear monitoring is on and picks the normal icon;
        // toggleEar writes 100 for on and 0 for off.
        int earStat = MmkvHelper.getIntOrDefault("chatroomInEar", 0);
        LogUtils.e("earStat---------->" + earStat);
        return earStat > 0 ? R.drawable.chatroom_toolbar_icon_ear_normal : R.drawable.chatroom_toolbar_icon_ear_pressed;
    }

    @DrawableRes
    public final int getSpeakerIconRes() {
        // The initial icon comes from the seat manager's voice volume, while toggleSpeakerMute
        // decides from the stored chatroomVoiceVolume value.
        return ChatRoomSeatManager.getInstance().getVoiceVolume() != 0 ? R.drawable.selector_chatroom_toolbar_speaker : R.drawable.selector_chatroom_toolbar_speaker_mute;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    /**
     * The stored volume acts as the switch: above zero mutes by storing 0, otherwise it stores
     * 100. The icon and stored value change before the service call. If that call throws, both
     * stay flipped, the callback is skipped, and the exception is only printed.
     */
    public final void toggleSpeakerMute(@NonNull BottomMenuEntity bean, @NonNull Callback2<Boolean> callback) {
        try {
            int volume = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (volume > 0) {
                //关闭声音
                bean.setIcon(R.drawable.selector_chatroom_toolbar_speaker_mute);
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
                // Muting reports false to the callback and sets the listener's visible flag to
                // true; unmuting reports true and sets it to false.
                callback.invoke(false);

                if (menuListener !=null){
                    menuListener.setVisible(true);
                }


            } else {
                //打开声音
                bean.setIcon(R.drawable.selector_chatroom_toolbar_speaker);
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
                callback.invoke(true);
                if (menuListener !=null){
                    menuListener.setVisible(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开/关闭 耳机模式
    public final void toggleEar(@NonNull BottomMenuEntity bean, @NonNull Callback2<Boolean> callback) {
        // The stored value flips between 0 and 100, and the icon and the service's in-ear monitor
        // follow. Exceptions are printed, and the callback is skipped when one occurs.
        try {
            int earStat = MmkvHelper.getIntOrDefault("chatroomInEar", 0);
            if (earStat > 0) {
                //关耳机
                MmkvHelper.saveInt("chatroomInEar", 0);
                bean.setIcon(R.drawable.chatroom_toolbar_icon_ear_pressed);
                ChatRoomServiceManager.getInstance().getChatRoomService().setInEarMonitor(false);
                // The callback gets true when monitoring is turned off and false when it is turned
                // on; the caller ignores the value and only refreshes the list.
                callback.invoke(true);
            } else {
                //开耳机
                MmkvHelper.saveInt("chatroomInEar", 100);
                bean.setIcon(R.drawable.chatroom_toolbar_icon_ear_normal);
                ChatRoomServiceManager.getInstance().getChatRoomService().setInEarMonitor(true);
                callback.invoke(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void toggleSeatHotNumber(@NonNull BottomMenuEntity bottomMenuEntity, @NonNull Callback2<Boolean> callback) {
        // The menu dialog closes before the confirmation dialog opens, so the confirmation is
        // built on the activity rather than this fragment.
        dismissAllowingStateLoss();//弹窗dismiss
        // 1 means the switch is on; a missing key defaults to 2, so a never-set switch shows the
        // enable prompt.
        int seatHotNumberSwitch = MmkvHelper.getIntOrDefault("switchSeatHotNumber", 2);//贡献值开关状态
        String dialog_title = "";
        String dialog_msg = "";
        if (seatHotNumberSwitch == 1) {
            //已开启，显示关闭提示
            dialog_title = "关闭麦位贡献值";
            dialog_msg = "确认关闭“麦位贡献值”？关闭后麦上用户均不展示具体礼物数值。";
        } else {
            dialog_title = "开启麦位贡献值";
            dialog_msg = "确认开启“麦位贡献值”？开启后麦上用户均展示具体礼物数值。";
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(dialog_title);
        builder.setContent(dialog_msg);
        builder.setNegativeButton(ResUtil.getString(R.string.resString0160), new CommonDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(@NonNull MaterialDialog dialog, @NonNull View view, @NonNull DialogAction dialogAction) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Confirming sends the opposite state to the server, so a stored 1 sends 2 and anything
        // else sends 1. The new state is stored locally only in the success handler; on failure
        // the stored value and icon stay unchanged.
        builder.setPositiveButton(ResUtil.getString(R.string.resString0173), new CommonDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(@NonNull MaterialDialog dialog, @NonNull View view, @NonNull DialogAction dialogAction) {
                //优先接口请求成功后，更新本地
                int state = seatHotNumberSwitch == 1 ? 2 : 1;//切换为另一状态
                ChatRoomModel.getInstance().setRoomStatus(
                        ChatRoomBottomMoreView.this, ChatRoomSeatManager.getInstance().getRoomId(),
                        state,
                        new LoadingObserver(null, res -> {
                            if (state == 1) {
                                MmkvHelper.saveInt("switchSeatHotNumber", state);
                                bottomMenuEntity.setIcon(R.drawable.icon_chat_room_seathotnum_close);
                            } else {
                                MmkvHelper.saveInt("switchSeatHotNumber", state);
                                bottomMenuEntity.setIcon(R.drawable.icon_chat_room_seathotnum_open);
                            }

                            callback.invoke(true);

                        }, (error) -> {
                            ToastUtil.s(error.getErrorMsg());
                            callback.invoke(false);
                        })
                );
                // The confirmation closes right after the request is sent, without waiting for the
                // response.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.build();
        builder.show();
    }

    /**
     * Stays null unless setMenuListener is called. Every branch that uses it checks for null
     * first.
     */
    public GameView menuListener =null;

    /**
     * Filled by applyGameList from the request's response. It is still null if the response has
     * not arrived or was null.
     */
    public GameListEntity gameListEntity;
    /**
     * The response is kept even when null, then the method returns early. Each call appends
     * entries rather than replacing them, so it expects one response per built menu.
     */
    public final void applyGameList(GameListEntity bean){
        gameListEntity =   bean;
        if (gameListEntity == null ) return;

        if(menuAdapter!=null){
            List<BottomMenuGroup> groupList = menuAdapter.getData();
            if(groupList!=null && groupList.size()>0){
                BottomMenuGroup masterGroup = groupList.get(0);
                List<BottomMenuEntity> masterList = masterGroup.getMenus();
                // Only roles 2 and 3 get the seat contribution entry, and only when the response
                // holds a menu function with id 1. Its status is stored so toggleSeatHotNumber
                // starts from the server's value.
                if(masterList!=null && (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3)){
                    BottomMenuList.MenuFunc menuFunc = findMenuFunc(1);
                    if(menuFunc!=null){
                        int seatHotNumberSwitch = menuFunc.getStatus();
                        MmkvHelper.saveInt("switchSeatHotNumber",seatHotNumberSwitch);
                        masterList.add(new BottomMenuEntity(BottomMenuEntity.MenuType.SEATHOTNUMBER,menuFunc.getName(),seatHotNumberSwitch == 1 ? R.drawable.icon_chat_room_seathotnum_open : R.drawable.icon_chat_room_seathotnum_close));
                    }


                }
            }



            // The game group is added only for an authenticated owner, and only if the response
            // has at least one game.
            if(isRoomOwnerAuthenticated() && bean.getGameList()!=null && !bean.getGameList().isEmpty() ){//是否是已认证房主
                List<BottomMenuEntity> gameList = new ArrayList<>();
                for (int i=0; i<bean.getGameList().size();i++){
                    GameListEntity.GameListDTO dto = bean.getGameList().get(i);
                    BottomMenuEntity.MenuType menuType = BottomMenuEntity.MenuType.UNKNOWN;
                    // Each game id maps to a menu type through this switch; an id with no case
                    // stays UNKNOWN and does nothing when tapped. For example, id 1004 becomes
                    // MUBER and id 4 becomes Cat.
                    switch (ValueOf.toInt(dto.getGameID())){
                        case 1:
                            menuType = BottomMenuEntity.MenuType.PLAY_GAME_DRAW;
                            break;
                        case 2:
                            menuType = BottomMenuEntity.MenuType.PLAY_GAME_UNDERCOVER;
                            break;
                        case 3:
                            menuType = BottomMenuEntity.MenuType.PLAY_GAME_INVERTED_CHALLENGE;
                            break;
                        case 4:
                            menuType = BottomMenuEntity.MenuType.Cat;
                            break;
                        case 5:
                            menuType = BottomMenuEntity.MenuType.POKER;
                            break;
                        case 6:
                            menuType = BottomMenuEntity.MenuType.STARE;
                            break;
                        case 1000:
                            menuType = BottomMenuEntity.MenuType.BIGBOSS;
                            break;
                        case 1001:
                            menuType = BottomMenuEntity.MenuType.BOJO;
                            break;
                        case 1002:
                            menuType = BottomMenuEntity.MenuType.PK;
                            break;
                        case 1004:
                            menuType = BottomMenuEntity.MenuType.MUBER;
                            break;
                    }

                    // An empty gaming id leaves this at 0, so no entry is marked as running.
                    int gamingId = 0;
                    if(!StringUtils.isEmptyOrNullStr(bean.getGamingId())){
                        gamingId = ValueOf.toInt(bean.getGamingId());
                    }
                    GameInfoEntity gameInfoEntity= new GameInfoEntity();
                    gameInfoEntity.setGame_id(dto.getGameID()+"");
                    gameInfoEntity.setGame_name(dto.getGameName());
                    gameInfoEntity.setGame_n(dto.getGameN());
                    gameInfoEntity.setGame_h(dto.getGameH());
                    gameInfoEntity.setGame_s_n(dto.getGameSN());
                    gameInfoEntity.setGame_s_h(dto.getGameSH());
                    // Only the entry whose id equals the running game is marked in its game info,
                    // and its play status holds that id as text.
                    if(dto.getGameID() == gamingId){
                        gameInfoEntity.setGameIng(true);
                        gameInfoEntity.setPlayStatus(dto.getGameID()+"");
                    }else{
                        gameInfoEntity.setGameIng(false);
                        gameInfoEntity.setPlayStatus("");
                    }
                    BottomMenuEntity menuEntity = new BottomMenuEntity(menuType,gameInfoEntity.getGame_name(),gameInfoEntity);
                    // The menu entry flag is set for every game whenever any game runs, which the
                    // Cat and BOJO click branch relies on.
                    menuEntity.setGameIng(gamingId>0);
                    gameList.add(menuEntity);
                }

                BottomMenuGroup gameGroup = new BottomMenuGroup();
                gameGroup.setStatus(3);
                gameGroup.setGroupName("游戏");
                gameGroup.setMenus(gameList);


                groupList.add(gameGroup);
            }

            // One refresh covers both the seat entry and the game group added above.
            menuAdapter.notifyDataSetChanged();
        }

    }

    //判断是否是已认证的房主
    public final boolean isRoomOwnerAuthenticated(){
        // Owner here means role 2, and the room must also be authenticated.
        return ChatRoomSeatManager.getInstance().getRole2() == 2 &&  isRoomAuthenticated();
    }

    //是否是认证房
    public boolean isRoomAuthenticated() {
        // Missing room info or a missing room counts as not authenticated.
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null)
            return getChatRoomInfo().getRoom().getAuthentication();
        return false;
    }

    public final ChatRoomInfo getChatRoomInfo() {
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }

    /**
     * A linear scan returns the first menu function whose id matches. It returns null when no
     * response has arrived, the list is empty, or nothing matches.
     */
    public final BottomMenuList.MenuFunc findMenuFunc(int type){
        if(gameListEntity ==null || gameListEntity.getMenuFuncs() ==null || gameListEntity.getMenuFuncs().isEmpty()) return null;
        for (BottomMenuList.MenuFunc func:gameListEntity.getMenuFuncs()) {
            if(func.getId() == type){
                return func;
            }
        }
        return null;
    }

    /**
     * Replaces any earlier listener. It must be set before the user taps, or the message, speaker
     * and game actions skip the listener.
     */
    public void setMenuListener(GameView d) {

        menuListener = d;
    }

}
