/*
 * Shows a chat-room menu as a bottom sheet. It first builds menu groups locally from the room
 * template, the seat role and stored switches, then shows them in a vertical RecyclerView. When
 * the bottom-menu request returns, it merges the server's functions, play entries and games into
 * that same group list. One click listener on the adapter routes each entry by its MenuType to
 * local toggles, confirm dialogs, the gift module, or the MenuActionHandler supplied by the host.
 * State is shared through the menuList and menuAdapter fields and through MmkvHelper keys that are
 * written here and read back on later clicks, and onCreateView must run before any of it works.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.MenuGroupAdapter;
import com.evmebex.chatroom.entity.BottomMenuEntity;
import com.evmebex.chatroom.entity.BottomMenuEntity.MenuType;
import com.evmebex.chatroom.entity.BottomMenuGroup;
import com.evmebex.chatroom.entity.BottomMenuList;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionSaleState;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4RadioFragment;
import com.evmebex.dialog.CommonDialog;

import app.callback.Callback2;
import app.cache.MmkvHelper;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.RoomAudioManager;
import app.chatroom.ChatRoomSeatManager;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import chatroom.auction.AuctionManager;
import app.config2.AppConfig;
import app.db.DaoProvider;
import analytics.SensorsTracker;
import app.callbacks.ToggleListener;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomSuperBottomDialogMenu extends BasicDialogFragment {
    /**
     * Root view inflated in onCreateView and returned to the fragment framework.
     */
    public View menuView;
    public ToggleListener voiceListener;
    /**
     * Pending bottom-menu request, kept so onDestroyView can cancel it and then clear the field to
     * null.
     */
    public LoadingObserver menuRequest;

    /**
     * Latest server response, or null until MenuDataCallback.onResult runs; click handling reads
     * the gaming id, play status, error message and function list from it.
     */
    public BottomMenuList menuList;

    public MessageClickListener messageListener;
    public ModeSwitchListener modeSwitchListener;
    /**
     * Adapter created in setupMenuList; its data list is changed in place by onResult and
     * updateUnreadCount, and each change is followed by notifyDataSetChanged.
     */
    public MenuGroupAdapter menuAdapter;

    /**
     * Called when the MESSAGE entry is clicked, after the click is tracked and before the menu
     * dismisses itself.
     */
    public interface MessageClickListener {
        void onMessageClicked();
    }

    /**
     * 菜单项操作回调
     */
    public interface MenuActionHandler {
        /**
         * Receives the value stored under "switchCloseScreen" (default 1); buildCloseScreenEntity
         * writes 1 for server status 3 and 2 for status 4.
         */
        void onCloseScreenChanged(int newState);
        void onWeddingSwitch();

        /**
         * Receives the clicked entry's GameInfoEntity for WEREWOLF, SUDTOUCHME, the PLAY_GAME
         * types, Cat, BOJO, POKER and STARE entries.
         */
        void onGameStart(GameInfoEntity gameInfo);

        void onCleanScreen();

        /**
         * Called only when a WEREWOLF or SUDTOUCHME entry is clicked whose game id equals the
         * gaming id currently in progress, so clicking the running game leaves it.
         */
        void onGameLeave();

        /**
         * Called from onDestroyView each time the menu view is torn down.
         */
        void release();
    }

    /**
     * Runs just before the setRoomMode request in both mode-switch confirm dialogs.
     */
    public interface ModeSwitchListener {
        void onBeforeModeSwitch();
    }

    /**
     * Host-supplied handler; most branches that use it check for null and dismiss only when it is
     * set, so without it those entries do nothing.
     */
    public MenuActionHandler menuActionHandler;

    @Override
    public int getResourceId() {
        // Returns 0 because this class inflates its layout itself in onCreateView.
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return ChatRoomSuperBottomDialogMenu.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a full-screen, title-less style; initDialogStyle later resizes the window to
        // full width and pins it to the bottom.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent so that only the inflated layout draws anything.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        menuView = inflater.inflate(R.layout.layout_chat_room_menu_super, container);
        // The adapter must exist before the request starts, because MenuDataCallback only merges
        // server data when menuAdapter is non-null.
        setupMenuList(menuView);
        loadMenuData();
        return menuView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a late response from touching a destroyed view, and nulling the
        // field stops the cancel from running twice.
        if (menuRequest != null) {
            menuRequest.cancel();
            menuRequest = null;
        }
        if (menuActionHandler != null) {
            menuActionHandler.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog window exists by then; layout and gravity are set
        // again on every start.
        initDialogStyle();
    }

    @Override
    public void onStop() {
        // When the menu closes over a ChatRoom4RadioFragment parent, asks that parent to refresh
        // privileges; the instanceof test also excludes a null parent.
        if (getParentFragment() != null && getParentFragment() instanceof ChatRoom4RadioFragment) {
            ((ChatRoom4RadioFragment) getParentFragment()).refreshPrivileges();
        }
        super.onStop();
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the height wraps the
            // content while the width matches the display width.
            int bottomHeight = -2;
            window.setLayout(dm.widthPixels, bottomHeight);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    public final void setupMenuList(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.menu_recycler);
        // Turned off so this list does not take part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Only the locally known groups go in here; server-driven entries are appended later by
        // MenuDataCallback.
        List<BottomMenuGroup> data = buildMenuGroups();

        MenuGroupAdapter adapter = new MenuGroupAdapter(data, getContext());
        recyclerView.setAdapter(adapter);
        this.menuAdapter = adapter;
        // Single listener for every entry; each branch decides for itself whether to dismiss, so
        // some entries, such as speaker and ear, leave the menu open.
        adapter.setMenuClickListener(entity -> {
            // Drops a click that DoubleClickCheck reports as too soon after the previous one.
            if (DoubleClickCheck.isFastDoubleClick()) {
                return;
            }

            //拍卖过程中不可开启PK/游戏菜单
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19 && isAuctionBlocked(entity)) {
                return;
            }

            // A game counts as in progress when menuList's gaming id is non-empty and not "0". For
            // example, gaming id "1001" and a clicked PK entry with id "1002" show the server's
            // play-status message, while gaming id "1002" lets the click through.
            boolean isGamingIng = false;
            if (entity.getType() == MenuType.PK &&
                    entity.getGameInfoEntity() != null &&
                    !TextUtils.isEmpty(entity.getGameInfoEntity().getPlayUrl())) {

                isGamingIng = !StringUtils.isEmptyOrNullStr(menuList.getGamingId()) && !menuList.getGamingId().equalsIgnoreCase("0");
                if (menuList != null && isGamingIng && !menuList.getGamingId().equalsIgnoreCase(entity.getGameInfoEntity().getGame_id())) {
                    ToastUtil.s(menuList.getPlayStatusErrMsg());
                    return;
                }
                // Opens the entry's play URL through the gift module; the menu is dismissed only
                // if the module is available.
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.requestGiftWithListener(getContext(), entity.getGameInfoEntity().getPlayUrl(), "公会厅", null);
                    dismissAllowingStateLoss();
                }

            } else if (entity.getType() == MenuType.BIGBOSS &&
                    entity.getGameInfoEntity() != null &&
                    !TextUtils.isEmpty(entity.getGameInfoEntity().getPlayUrl())) {
                isGamingIng = !StringUtils.isEmptyOrNullStr(menuList.getGamingId()) && !menuList.getGamingId().equalsIgnoreCase("0");
                if (menuList != null && isGamingIng && !menuList.getGamingId().equalsIgnoreCase(entity.getGameInfoEntity().getGame_id())) {
                    ToastUtil.s(menuList.getPlayStatusErrMsg());
                    return;
                }
                //BOSS位多人时是不能开启boss位游戏
                int count = ChatRoomSeatManager.getInstance().countTypeTwoUsers();
                if (count > 1) {
                    ToastUtil.s("BOSS位有多人时,无法开启");
                    return;
                }
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.requestGiftWithListener(getContext(), entity.getGameInfoEntity().getPlayUrl(), "公会厅", null);
                    dismissAllowingStateLoss();
                }
            } else {
                if (entity.getType() == MenuType.MESSAGE) {
                    // Tracks the chat click with the room type, id and title, falling back to 0L
                    // and "" when room info is null.
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("RoomChat");
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId());
                    tracker.addProperty("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                    tracker.track();
                    if (messageListener != null) {
                        messageListener.onMessageClicked();
                    }
                    dismissAllowingStateLoss();
                } else if (entity.getType() == MenuType.SEATHOTNUMBER) {
                    // Opens a confirm dialog; on the server's answer the callback refreshes the
                    // adapter so the entry's changed icon is redrawn.
                    showSeatHotNumberDialog(entity, result -> adapter.notifyDataSetChanged());
                } else if (entity.getType() == MenuType.SPEAKER) {
                    // The speaker toggle is refused while the template is 202 and RoomAudioManager
                    // reports music enabled.
                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 202 &&
                            RoomAudioManager.getInstance().isMusicEnabled()) {
                        ToastUtil.s("当前处于游戏私密模式、暂时不可打开哟");
                        return;
                    }
                    // toggleSpeaker updates the entry's icon and the stored volume, then the
                    // callback redraws the list.
                    toggleSpeaker(entity, result -> adapter.notifyDataSetChanged());
                } else if (entity.getType() == MenuType.EAR) {
                    toggleEar(entity, result -> adapter.notifyDataSetChanged());
                } else if (entity.getType() == MenuType.COMMON_VIDEO) {
                    showCommonSwitchDialog();
                } else if (entity.getType() == MenuType.APPOINTMENT_VIDEO) {
                    // The adapter is refreshed as soon as the dialog is shown, not after the user
                    // confirms.
                    showAppointmentSwitchDialog();
                    adapter.notifyDataSetChanged();
                } else if (entity.getType() == MenuType.WEREWOLF || entity.getType() == MenuType.SUDTOUCHME) {
                    //判断是否在游戏状态中
                    isGamingIng = !StringUtils.isEmptyOrNullStr(menuList.getGamingId()) && !menuList.getGamingId().equalsIgnoreCase("0");
                    // WEREWOLF and SUDTOUCHME act as a toggle. If a different game is running, the
                    // conflict message is shown; if the same game is running, the host leaves it.
                    // Either way the click ends here.
                    if (menuList != null && isGamingIng) {
                        //如果不相等,表示正在游戏中,点击弹出冲突消息
                        if (!menuList.getGamingId().equalsIgnoreCase(entity.getGameInfoEntity().getGame_id())) {
                            ToastUtil.s(menuList.getPlayStatusErrMsg());
                        } else {
                            //如果相等,表示点击的当前的游戏,要退出
                            if (menuActionHandler != null) {
                                menuActionHandler.onGameLeave();
                                dismiss();
                            }
                        }
                        return;
                    }

                    // No game is running, so the selected game is started and the menu closes.
                    if (menuActionHandler != null) {
                        menuActionHandler.onGameStart(entity.getGameInfoEntity());
                        dismiss();
                    }
                } else if (entity.getType() == MenuType.PLAY_GAME_DRAW
                        || entity.getType() == MenuType.PLAY_GAME_UNDERCOVER
                        || entity.getType() == MenuType.PLAY_GAME_INVERTED_CHALLENGE
                        || entity.getType() == MenuType.Cat
                        || entity.getType() == MenuType.BOJO
                ) {
                    //判断是否在游戏状态中
                    isGamingIng = !StringUtils.isEmptyOrNullStr(menuList.getGamingId()) && !menuList.getGamingId().equalsIgnoreCase("0");
                    //如果不相等,表示正在游戏中,点击弹出冲突消息
                    if (menuList != null && isGamingIng
                            && !menuList.getGamingId().equalsIgnoreCase(entity.getGameInfoEntity().getGame_id())) {
                        ToastUtil.s(menuList.getPlayStatusErrMsg());
                        return;
                    }
                    // After the conflict check, any entry that onResult flagged as in-game is
                    // refused with a tip. onResult flags these entries whenever the room's gaming
                    // record has an id above 0.
                    if (entity.isGameIng()) {
                        ToastUtil.s(R.string.chat_room_game_ing_tips);
                        return;
                    }

                    // Starts the game through the host and closes the menu, but only when a
                    // handler is set.
                    if (menuActionHandler != null) {
                        menuActionHandler.onGameStart(entity.getGameInfoEntity());
                        dismiss();
                    }
                } else if (entity.getType() == MenuType.SONG) {
                    // The menu is dismissed first, then a route string carrying the current room
                    // id is handed to the gift module's dialog on the top activity.
                    dismiss();
                    String saveMeetingRoomJson = "evmebex://enterRNView?result={\"routeName\":\"SCENE_SONGROOM_LIST\",\"json\":{\"roomId\":" + ChatRoomSeatManager.getInstance().getRoomId() +
                            "}}";

                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.showGiftDialog(AppManager.getAppManager().topActivity(), saveMeetingRoomJson);
                    }
                } else if (entity.getType() == MenuType.POKER || entity.getType() == MenuType.STARE) {
                    // POKER and STARE are gated by the server's play-status flag rather than the
                    // gaming id; when menuList is still null, the game starts without a check.
                    if (menuList != null && !menuList.isPlayStatus()) {
                        ToastUtil.s(menuList.getPlayStatusErrMsg());
                    } else {
                        if (menuActionHandler != null) {
                            menuActionHandler.onGameStart(entity.getGameInfoEntity());
                            dismiss();
                        }
                    }
                } else if (entity.getType() == MenuType.WEDDING || entity.getType() == MenuType.APPOINTMENT) {//婚礼菜单
                    // The wedding/appointment switch leaves the menu open, unlike the screen
                    // entries below.
                    menuActionHandler.onWeddingSwitch();
                } else if (entity.getType() == MenuType.CLEANSCREEN) { //清屏菜单
                    if (menuActionHandler != null) {
                        menuActionHandler.onCleanScreen();
                        dismiss();
                    }
                } else if (entity.getType() == MenuType.CLOSESCREEN) { //关闭/开启公屏菜单
                    if (menuActionHandler != null) {
                        // Hands the host the value last stored by buildCloseScreenEntity, 1 or 2,
                        // or the default 1 if nothing was stored.
                        int newState = MmkvHelper.getIntOrDefault("switchCloseScreen", 1);
                        menuActionHandler.onCloseScreenChanged(newState);
                        dismiss();
                    }

                } else if (entity.getType() == MenuType.COMPAREPK) {//PK模式菜单
                    // Records that the red dot for function id 4, the PK function, has been seen.
                    MmkvHelper.saveBoolean("isShowRedDot_4", true);
                    BottomMenuList.MenuFunc menuFunc = findMenuFunc(4);
                    // When function 4 is missing or has an empty button URL, the click only
                    // dismisses; otherwise its URL is opened through the gift module before
                    // dismissing.
                    if (menuFunc != null && menuFunc.getStatus() == 5) {//PK次数已用尽
                        ToastUtil.s("当前时间段内PK次数已用尽，请稍后再试~");
                    } else {

                        if (menuFunc == null || StringUtils.isEmptyOrNullStr(menuFunc.getBtn_url())) {
                            dismiss();
                        } else {
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            if (giftModule != null) {
                                giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), menuFunc.getBtn_url(), "", null);
                            }
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Linear scan that returns the first function with a matching id. It returns null when
     * menuList, its function list or a match is missing; for ids [1, 4, 4] and id 4, the first 4
     * is returned.
     */
    public final BottomMenuList.MenuFunc findMenuFunc(int id) {
        BottomMenuList.MenuFunc menuFunc = null;
        if (menuList != null && menuList.getMenuFuncs() != null &&
                !menuList.getMenuFuncs().isEmpty()) {
            for (BottomMenuList.MenuFunc func : menuList.getMenuFuncs()) {
                if (func.getId() == id) {
                    menuFunc = func;
                    break;
                }
            }
        }
        return menuFunc;
    }

    /**
     * 更新消息菜单的未读数
     */
    public void updateUnreadCount(int count) {
        // Runs only when push is enabled, the same condition under which buildMenuGroups adds the
        // MESSAGE entry.
        if (!AppConfig.isPushEnabled()) {
            return;
        }
        MenuGroupAdapter adapter = menuAdapter;
        if (adapter == null) {
            return;
        }
        // Looks only at the first entry of each group and stops at the first group whose first
        // entry is MESSAGE.
        for (BottomMenuGroup group : adapter.getData()) {
            BottomMenuEntity entity = group.getMenus().get(0);
            if (entity.getType() == MenuType.MESSAGE) {
                entity.setUnReadCount(count);
                break;
            }
        }
        // Refreshes the list even when no matching entry was found.
        adapter.notifyDataSetChanged();
    }

    public final void loadMenuData() {
        // The observer wraps the success and error callbacks and is kept in menuRequest so
        // onDestroyView can cancel it.
        menuRequest = new LoadingObserver<BottomMenuList>(null, new MenuDataCallback(), new RequestErrorCallback());
        // The room id from the seat manager is converted with ValueOf.toLong before it is sent.
        ChatRoomModel.getInstance().getBottomMenu(null, ValueOf.toLong(ChatRoomSeatManager.getInstance().getRoomId()), menuRequest);
    }

    /**
     * Merges the server's bottom menu into the adapter's existing group list instead of replacing
     * it, so the local entries stay first.
     */
    public class MenuDataCallback implements PresenterCallbacks.ResultListener<BottomMenuList> {
        @Override
        public void onResult(BottomMenuList result) {
            // The response is stored even when nothing is merged, so later clicks can still read
            // its gaming id and functions.
            menuList = result;
            // Merging happens only while the dialog is showing and the adapter exists; otherwise
            // the list keeps its local entries.
            if (isShowing() && result != null && menuAdapter != null && result != null) {
                List<BottomMenuGroup> datas = menuAdapter.getData();
                if (datas != null && datas.size() > 0) {
                    // Server functions are appended to the first group, which buildMenuGroups
                    // always creates as the tool group; ids other than 1 to 4 are ignored.
                    BottomMenuGroup group = datas.get(0);
                    List<BottomMenuEntity> menus = group.getMenus();
                    if (menus != null && menuList != null) {
                        for (BottomMenuList.MenuFunc func : menuList.getMenuFuncs()) {
                            switch (func.getId()) {
                                case 1: //切换麦位热量值
                                    BottomMenuEntity hotNumber = null;
                                    // Function 1 is added only for role 2 or 3. Its status is
                                    // stored under "switchSeatHotNumber" for
                                    // showSeatHotNumberDialog to read, and status 1 picks the open
                                    // icon while any other status picks the close icon.
                                    if (ChatRoomSeatManager.getInstance().getRole2() == 2 ||
                                            ChatRoomSeatManager.getInstance().getRole2() == 3) {
                                        MmkvHelper.saveInt("switchSeatHotNumber", func.getStatus());
                                        hotNumber = new BottomMenuEntity(MenuType.SEATHOTNUMBER, func.getName(),
                                                func.getStatus() == 1 ? R.drawable.icon_chat_room_seathotnum_open : R.drawable.icon_chat_room_seathotnum_close);
                                    }

                                    if (hotNumber != null) {
                                        menus.add(hotNumber);
                                    }
                                    break;
                                case 2: //清屏
                                    BottomMenuEntity cleanScreenEntity = null;
                                    // The clean-screen entry needs template 20 together with role
                                    // 2 or 3.
                                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 20 &&
                                            (ChatRoomSeatManager.getInstance().getRole2() == 2 ||
                                                    ChatRoomSeatManager.getInstance().getRole2() == 3)) {
                                        cleanScreenEntity = new BottomMenuEntity(MenuType.CLEANSCREEN, "清屏", R.drawable.icon_clearscreen);
                                    }
                                    if (cleanScreenEntity != null) {
                                        menus.add(cleanScreenEntity);
                                    }
                                    break;
                                case 3://关闭/开启公屏
                                    BottomMenuEntity closeScreenEntity = null;
                                    // The close-screen entry has the same template and role
                                    // condition; buildCloseScreenEntity also stores the switch
                                    // value that the click later passes to the host.
                                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 20 &&
                                            (ChatRoomSeatManager.getInstance().getRole2() == 2 ||
                                                    ChatRoomSeatManager.getInstance().getRole2() == 3)) {
                                        closeScreenEntity = buildCloseScreenEntity(func.getStatus());

                                    }
                                    if (closeScreenEntity != null) {
                                        menus.add(closeScreenEntity);
                                    }
                                    break;
                                case 4://PK模式
                                    BottomMenuEntity comparePkEntity = null;
                                    // The PK entry needs template 20. buildComparePkEntity returns
                                    // null unless the user has an elevated role, and the entry's
                                    // new tag is the id as text, "4".
                                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                                        comparePkEntity = buildComparePkEntity(func.getStatus(), func.getName());
                                        if (comparePkEntity != null) {
                                            comparePkEntity.setNewTag(func.getId() + "");
                                            comparePkEntity.setNew(func.isNew());
                                        }
                                    }

                                    if (comparePkEntity != null) {
                                        menus.add(comparePkEntity);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                //玩法列表
                if (menuList.getMenu_plays() != null && menuList.getMenu_plays().size() > 0) {
                    // Play entries join the second group only when it is named "玩法", the group
                    // buildMenuGroups creates for wedding or appointment. A second group with any
                    // other name gets nothing, and with only one group a new "玩法" group is
                    // appended. Game ids "1000", "1001" and "1002" map to BIGBOSS, BOJO and PK,
                    // and anything else maps to UNKNOWN.
                    if (datas.size() > 1) {
                        BottomMenuGroup bottomMenuGroup = datas.get(1);
                        if (bottomMenuGroup.getGroupName().equals("玩法")) {
                            List<BottomMenuEntity> bottomMenuEntities = bottomMenuGroup.getMenus();
                            for (int i = 0; i < menuList.getMenu_plays().size(); i++) {
                                GameInfoEntity gameInfoEntity = menuList.getMenu_plays().get(i);
                                MenuType comparePk;
                                switch (gameInfoEntity.getGame_id()) {
                                    case "1000":
                                        comparePk = MenuType.BIGBOSS;
                                        break;
                                    case "1001":
                                        comparePk = MenuType.BOJO;
                                        break;
                                    case "1002":
                                        comparePk = MenuType.PK;
                                        break;
                                    default:
                                        comparePk = MenuType.UNKNOWN;
                                }
                                BottomMenuEntity gameEntity = new BottomMenuEntity(comparePk, gameInfoEntity.getGame_name(), gameInfoEntity);
                                bottomMenuEntities.add(gameEntity);

                            }
                        }
                    } else {
                        // Builds a fresh "玩法" group with status 2 using the same id-to-type
                        // mapping, then appends it after the tool group.
                        List<BottomMenuEntity> bottomMenuEntities = new ArrayList<>();
                        BottomMenuGroup bottomMenuGroup = new BottomMenuGroup();
                        bottomMenuGroup.setStatus(2L);
                        bottomMenuGroup.setGroupName("玩法");
                        for (int i = 0; i < menuList.getMenu_plays().size(); i++) {
                            GameInfoEntity gameInfoEntity = menuList.getMenu_plays().get(i);
                            MenuType comparePk;
                            switch (gameInfoEntity.getGame_id()) {
                                case "1000":
                                    comparePk = MenuType.BIGBOSS;
                                    break;
                                case "1001":
                                    comparePk = MenuType.BOJO;
                                    break;
                                case "1002":
                                    comparePk = MenuType.PK;
                                    break;
                                default:
                                    comparePk = MenuType.UNKNOWN;
                            }
                            BottomMenuEntity gameEntity = new BottomMenuEntity(comparePk, gameInfoEntity.getGame_name(), gameInfoEntity);
                            bottomMenuEntities.add(gameEntity);

                        }
                        bottomMenuGroup.setMenus(bottomMenuEntities);
                        datas.add(bottomMenuGroup);
                    }
                }


                // The games group is built only for users isPlayModeEnabled accepts and is
                // appended last, named "游戏" with status 3.
                if (isPlayModeEnabled() && menuList.getMenu_games() != null && menuList.getMenu_games().size() > 0) {
                    List<BottomMenuEntity> list = new ArrayList<>();
                    for (int i = 0; i < menuList.getMenu_games().size(); i++) {
                        GameInfoEntity entity = menuList.getMenu_games().get(i);
                        MenuType type;
                        // Maps the server's string game id to a menu type. The two long ids also
                        // set model type 11 or 12 on the entity before mapping to SUDTOUCHME or
                        // WEREWOLF.
                        switch (entity.getGame_id()) {
                            case "1":
                                type = MenuType.PLAY_GAME_DRAW;
                                break;
                            case "2":
                                type = MenuType.PLAY_GAME_UNDERCOVER;
                                break;
                            case "3":
                                type = MenuType.PLAY_GAME_INVERTED_CHALLENGE;
                                break;
                            case "4":
                                type = MenuType.Cat;
                                break;
                            case "5":
                                type = MenuType.POKER;
                                break;
                            case "6":
                                type = MenuType.STARE;
                                break;
                            case "1000":
                                type = MenuType.BIGBOSS;
                                break;
                            case "1001":
                                type = MenuType.BOJO;
                                break;
                            case "1002":
                                type = MenuType.PK;
                                break;
                            case "1461227817776713818":
                                entity.setModelType(11);
                                type = MenuType.SUDTOUCHME;
                                break;
                            case "1472142747708284929":
                                entity.setModelType(12);
                                type = MenuType.WEREWOLF;
                                break;
                            default:
                                type = MenuType.UNKNOWN;
                        }

                        // gamingId comes from the room's current gaming record and stays 0 when
                        // that record is null.
                        long gamingId = 0;
                        ChatRoomGameIng gameIng = ChatRoomSeatManager.getInstance().getRoomInfo().getGaming();
                        if (gameIng != null) {
                            gamingId = gameIng.getGameId();
                        }

                        BottomMenuEntity menuEntity = new BottomMenuEntity(type, entity.getGame_name(), entity);
                        // An entry for one of the two long ids is marked in-game only when its id
                        // equals menuList's gaming id, and that id is copied into its play status.
                        // Every other entry is marked in-game whenever gamingId is above 0; for
                        // example, a record with id 5 flags all of them, and clicks then get the
                        // tip.
                        if ((entity.getGame_id().equals("1461227817776713818") || entity.getGame_id().equals("1472142747708284929"))
                                && entity.getGame_id().equals(menuList.getGamingId())) {
                            entity.setPlayStatus(menuList.getGamingId());
                            menuEntity.setGameIng(true);
                        } else {
                            menuEntity.setGameIng(gamingId > 0);

                        }
                        // Copies the server's new flag onto the entry.
                        menuEntity.setNew(entity.isNew());
                        list.add(menuEntity);
                    }
                    BottomMenuGroup group = new BottomMenuGroup();
                    group.setStatus(3L);
                    group.setGroupName("游戏");
                    group.setMenus(list);
                    datas.add(group);
                }
                // One refresh after all appends redraws every group.
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    public class RequestErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException e) {
            // Errors are logged only while the dialog is showing; otherwise they are dropped
            // without any message.
            if (!isShowing()) {
                return;
            }
            LogUtils.e(e.getErrorMsg());
        }
    }

    /**
     * Status 3 stores 1 and status 4 stores 2 under "switchCloseScreen", and status 4 also
     * switches to the open-screen name and icon. Any other status keeps the close-screen name and
     * icon and stores nothing.
     */
    public final BottomMenuEntity buildCloseScreenEntity(int status) {
        BottomMenuEntity closeScreenEntity;
        String menuName = "关闭公屏";
        int menuIcon = R.drawable.icon_closescreen;
        if (status == 3) {
            MmkvHelper.saveInt("switchCloseScreen", 1);
        } else if (status == 4) {
            menuName = "开启公屏";
            menuIcon = R.drawable.icon_openscreen;
            MmkvHelper.saveInt("switchCloseScreen", 2);
        }
        closeScreenEntity = new BottomMenuEntity(MenuType.CLOSESCREEN, menuName, menuIcon);

        return closeScreenEntity;
    }

    /**
     * Returns null unless hasElevatedRole is true. Otherwise it stores the status under
     * "switchComparePK" and picks an icon: status 2 is match, 3 is invite, 5 is none, and any
     * other status is interact.
     */
    public final BottomMenuEntity buildComparePkEntity(int status, String name) {
        BottomMenuEntity comparePkEntity = null;
        if (ChatRoomSeatManager.getInstance().hasElevatedRole()) {
            MmkvHelper.saveInt("switchComparePK", status);
            int menuIcon = R.drawable.tools_pk_interact;
            if (status == 2) {
                menuIcon = R.drawable.tools_pk_match;
            } else if (status == 3) {
                menuIcon = R.drawable.tools_pk_invite;
            } else if (status == 5) { //PK次数已用尽
                menuIcon = R.drawable.tools_pk_none;
            }
            comparePkEntity = new BottomMenuEntity(MenuType.COMPAREPK, name, menuIcon);
        }
        return comparePkEntity;
    }


    public final void toggleSpeaker(@NonNull BottomMenuEntity menuItem, @NonNull Callback2<Boolean> callback) {
        try {
            // Flips on the stored "chatroomVoiceVolume" value (default 0). A value above 0 stores
            // 0, shows the mute icon, calls setAudioEnabled(true), passes false to the callback
            // and true to voiceListener; a value of 0 or less does the reverse and stores 100.
            int volume = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (volume > 0) {
                menuItem.setIcon(R.drawable.selector_chatroom_toolbar_speaker_mute);
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
                callback.invoke(false);
                if (voiceListener != null) {
                    voiceListener.onToggle(true);
                }
            } else {
                menuItem.setIcon(R.drawable.selector_chatroom_toolbar_speaker);
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
                callback.invoke(true);
                if (voiceListener != null) {
                    voiceListener.onToggle(false);
                }
            }
        } catch (Exception e) {
            // An exception here is only printed, so the callback may never run and the list is not
            // refreshed.
            e.printStackTrace();
        }
    }

    public final void showSeatHotNumberDialog(@NonNull BottomMenuEntity menuItem, @NonNull Callback2<Boolean> callback) {
        // Closes the menu before showing the confirm dialog, so the later adapter refresh acts on
        // a dismissed menu.
        dismiss();
        String title;
        String content;
        // Reads the current switch (default 2), which decides both the dialog text and the value
        // to send; 1 becomes 2 and anything else becomes 1.
        int state = MmkvHelper.getIntOrDefault("switchSeatHotNumber", 2);
        if (state == 1) { //1显示，2隐藏
            title = "关闭麦位贡献值";
            content = "确认关闭“麦位贡献值”？关闭后麦上用户均不展示具体礼物数值。";
        } else {
            title = "开启麦位贡献值";
            content = "确认开启“麦位贡献值”？开启后麦上用户均展示具体礼物数值。";

        }
        CommonDialog.Builder commonDialog = new CommonDialog.Builder(getActivity());
        commonDialog.setCancelable(true);
        commonDialog.setTitle(title);
        commonDialog.setContent(content);
        commonDialog.setNegativeButton(ResUtil.getString(R.string.a_0160), (dialog, view, action) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        commonDialog.setPositiveButton(ResUtil.getString(R.string.a_0173), (dialog, view, action) -> {
            int newState;
            if (state == 1) { //1显示，2隐藏
                newState = 2;
            } else {
                newState = 1;
            }
            ChatRoomModel.getInstance().setRoomStatus(
                    this,
                    ChatRoomSeatManager.getInstance().getRoomId(),
                    newState,
                    new LoadingObserver<>(null,
                            ignored -> {
                                // Stores the new state and changes the icon only after the server
                                // accepts it: newState 1 sets the close icon and 2 sets the open
                                // icon.
                                if (newState == 1) { //1显示，2隐藏
                                    MmkvHelper.saveInt("switchSeatHotNumber", newState);
                                    menuItem.setIcon(R.drawable.icon_chat_room_seathotnum_close);
                                } else {
                                    MmkvHelper.saveInt("switchSeatHotNumber", newState);
                                    menuItem.setIcon(R.drawable.icon_chat_room_seathotnum_open);
                                }
                                callback.invoke(true);
                            },
                            error -> {
                                ToastUtil.s(error.getErrorMsg());
                                // On a server error the message is shown and the stored state and
                                // icon stay unchanged.
                                callback.invoke(false);
                            }
                    ));
            // The confirm dialog closes right away, without waiting for the request to finish.
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        
        commonDialog.show();
    }


    public final void toggleEar(@NonNull BottomMenuEntity menuItem, @NonNull Callback2<Boolean> callback) {
        try {
            // Flips on the stored "chatroomInEar" value. A value above 0 stores 0, shows the
            // pressed icon, turns in-ear monitoring off and passes true; otherwise it stores 100,
            // shows the normal icon, turns monitoring on and passes false.
            int volume = MmkvHelper.getIntOrDefault("chatroomInEar", 0);
            if (volume > 0) {
                MmkvHelper.saveInt("chatroomInEar", 0);
                menuItem.setIcon(R.drawable.chatroom_toolbar_icon_ear_pressed);
                ChatRoomServiceManager.getInstance().getChatRoomService().setInEarMonitor(false);
                callback.invoke(true);
            } else {
                MmkvHelper.saveInt("chatroomInEar", 100);
                menuItem.setIcon(R.drawable.chatroom_toolbar_icon_ear_normal);
                ChatRoomServiceManager.getInstance().getChatRoomService().setInEarMonitor(true);
                callback.invoke(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建菜单组数据
     * 根据房间类型和用户角色动态构建菜单项
     */
    public final List<BottomMenuGroup> buildMenuGroups() {
        // Builds the groups from local state only: a tool group that always holds at least speaker
        // and ear, and an optional "玩法" group.
        List<BottomMenuGroup> groups = new ArrayList<>();

        // 工具组 - 语音控制、耳机、消息等
        List<BottomMenuEntity> toolMenus = new ArrayList<>();
        toolMenus.add(new BottomMenuEntity(MenuType.SPEAKER, getString(R.string.chat_room_voice_speaker), getSpeakerIcon()));
        toolMenus.add(new BottomMenuEntity(MenuType.EAR, getString(R.string.chat_room_ear), getEarIcon()));

        // The message entry is added only when push is enabled, and it starts with the unread
        // count from the user DAO.
        if (AppConfig.isPushEnabled()) {
            BottomMenuEntity messageEntity = new BottomMenuEntity(MenuType.MESSAGE,
                    getString(R.string.chat_room_message),
                    R.drawable.selector_chatroom_video_toolbar_message);
            messageEntity.setUnReadCount(DaoProvider.getUserDao().getUnreadCount());
            toolMenus.add(messageEntity);
        }

        // 歌单菜单（特定模板）
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 16) {
            // The song-list entry is added only for template 16.
            toolMenus.add(new BottomMenuEntity(MenuType.SONG,
                    getString(R.string.chat_room_song_list),
                    R.drawable.icon_song_list));
        }

        // Always true, because speaker and ear are added unconditionally, so the tool group is
        // always the first group.
        if (toolMenus.size() > 0) {
            BottomMenuGroup toolGroup = new BottomMenuGroup();
            toolGroup.setStatus(1L);
            toolGroup.setGroupName("工具");
            toolGroup.setMenus(toolMenus);
            groups.add(toolGroup);
        }

        // 玩法组 - 游戏相关功能
        List<BottomMenuEntity> gameMenus = new ArrayList<>();

        // 婚礼/约会菜单
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 7 &&
                ChatRoomSeatManager.getInstance().getRoomStatus() != 9 &&
                ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
            gameMenus.add(new BottomMenuEntity(MenuType.WEDDING,
                    getString(R.string.chat_room_wedding_switch),
                    R.drawable.icon_wedding));
        }
        // With template 7 and the user on a type-one seat, room status 9 adds APPOINTMENT and any
        // other status adds WEDDING, so at most one of the two is added.
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 7 &&
                ChatRoomSeatManager.getInstance().getRoomStatus() == 9 &&
                ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
            gameMenus.add(new BottomMenuEntity(MenuType.APPOINTMENT,
                    getString(R.string.chat_room_appointment),
                    R.drawable.icon_appointment));
        }

        // When added, this group is the second one, which is where MenuDataCallback looks for a
        // group named "玩法".
        if (gameMenus.size() > 0) {
            BottomMenuGroup gameGroup = new BottomMenuGroup();
            gameGroup.setStatus(2L);
            gameGroup.setGroupName("玩法");
            gameGroup.setMenus(gameMenus);
            groups.add(gameGroup);
        }

        return groups;
    }

    /**
     * 获取语音图标
     */
    @DrawableRes
    public final int getSpeakerIcon() {
        // The speaker icon follows the seat manager's voice volume, while toggleSpeaker reads and
        // writes the "chatroomVoiceVolume" key.
        int volume = ChatRoomSeatManager.getInstance().getVoiceVolume();
        return (volume != 0) ? R.drawable.selector_chatroom_toolbar_speaker :
                R.drawable.selector_chatroom_toolbar_speaker_mute;
    }


    /**
     * 获取耳机图标
     */
    @DrawableRes
    public final int getEarIcon() {
        // Reads the same key toggleEar writes, so a rebuilt menu shows the last ear state; values
        // above 0 give the normal icon.
        int earState = MmkvHelper.getIntOrDefault("chatroomInEar", 0);
        LogUtils.e("earStat---------->" + earState);
        return (earState > 0) ? R.drawable.chatroom_toolbar_icon_ear_normal :
                R.drawable.chatroom_toolbar_icon_ear_pressed;
    }

    /**
     * 显示切换为普通模式的对话框
     */
    public final void showCommonSwitchDialog() {
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
//        1为约会模式，0为普通模式
        if (roomInfo != null && roomInfo.getDateMode() == 0) {
            ToastUtil.s(ResUtil.getString(R.string.chat_room_video_common_error));
            return;
        }

        if (!DeviceUtils.isNetWorkConnected(getContext())) {
            ToastUtil.s(getResources().getString(R.string.a_0210));
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setContent(ResUtil.getString(R.string.chat_room_video_switch_mode_tips));
        builder.setNegativeButton(ResUtil.getString(R.string.a_0160), (dialog, view, action) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(ResUtil.getString(R.string.a_0173), (dialog, view, action) -> {
            // On confirm, the host is told first, then mode 0 is requested. Success does nothing
            // further and an error shows a toast, while both dialogs close without waiting.
            if (modeSwitchListener != null) {
                modeSwitchListener.onBeforeModeSwitch();
            }
            ChatRoomModel.getInstance().setRoomMode(ChatRoomSuperBottomDialogMenu.this, ChatRoomSeatManager.getInstance().getRoomId(), 0,
                    new LoadingObserver<>(null,
                            ignored -> {

                            },
                            error ->
                                    ToastUtil.s(error.getErrorMsg())
                    ));
            dismiss();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        
        builder.show();
    }

    public final void showAppointmentSwitchDialog() {
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
//        1为约会模式，0为普通模式
        if (roomInfo != null && roomInfo.getDateMode() == 1) {
            ToastUtil.s(ResUtil.getString(R.string.chat_room_video_appointment_error));
            return;
        }

        if (!DeviceUtils.isNetWorkConnected(getContext())) {
            ToastUtil.s(getResources().getString(R.string.a_0210));
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setContent(ResUtil.getString(R.string.chat_room_video_switch_mode_tips));
        builder.setNegativeButton(ResUtil.getString(R.string.a_0160), (dialog, view, action) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(ResUtil.getString(R.string.a_0173), (dialog, view, action) -> {
            if (modeSwitchListener != null) {
                modeSwitchListener.onBeforeModeSwitch();
            }
            ChatRoomModel.getInstance().setRoomMode(ChatRoomSuperBottomDialogMenu.this, ChatRoomSeatManager.getInstance().getRoomId(), 1,
                    new LoadingObserver<>(null,
                            ignored -> {
                            },
                            error ->
                                    ToastUtil.s(error.getErrorMsg())
                    ));
            // The per-user flag is stored right after the request is sent, before the server
            // answers, so a failed switch still leaves it true.
            MmkvHelper.saveBoolean("chatroom_video_appoint_key" + UserSession.getHxUserId(), true);
            dismiss();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        
        builder.show();
    }

    /**
     * 获取聊天室信息
     */
    public final ChatRoomInfo getChatRoomInfo() {
        // Reads the room info from the seat manager on every call, so it may be null.
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }

    public void setVoiceListener(ToggleListener listener) {
        this.voiceListener = listener;
    }

    public void setMessageListener(MessageClickListener listener) {
        this.messageListener = listener;
    }

    public void setMenuActionHandler(MenuActionHandler handler) {
        this.menuActionHandler = handler;
    }

    /**
     * 判断是否允许开启游戏菜单
     */
    public final boolean isPlayModeEnabled() {
        //在1号位且角色为3，或角色为2
        boolean roomType;
        // True when the user is on the type-one seat with role 3, or has role 2 on any seat; this
        // gates the games group in onResult.
        roomType = (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() &&
                ChatRoomSeatManager.getInstance().getRole2() == 3) ||
                (ChatRoomSeatManager.getInstance().getRole2() == 2);
        return roomType;
    }

    public boolean isAuctionBlocked(BottomMenuEntity entity){
        AuctionSaleState state = AuctionManager.getInstance().getSaleState();
        // Relies on the enum's declaration order: only states strictly between None and
        // AuctionFinished block anything.
        if (state.ordinal() > AuctionSaleState.None.ordinal() &&
                state.ordinal() < AuctionSaleState.AuctionFinished.ordinal()) {
            // PK and game types are refused with their own toasts. Types outside both lists,
            // including COMPAREPK, PK, BIGBOSS and BOJO, are never blocked here.
            if(entity.getType() == MenuType.PERSONAL_PK || entity.getType() == MenuType.TEAM_PK){
                ToastUtil.showToast("拍卖过程中不能开启PK模式");
                return  true;
            }else if(entity.getType() == MenuType.PLAY_GAME_DRAW ||
                    entity.getType() == MenuType.PLAY_GAME_INVERTED_CHALLENGE||
                    entity.getType() == MenuType.PLAY_GAME_UNDERCOVER||
                    entity.getType() == MenuType.Cat||
                           entity.getType() == MenuType.POKER||
                           entity.getType() == MenuType.STARE||
                           entity.getType() == MenuType.SUDTOUCHME||
                           entity.getType() == MenuType.WEREWOLF){
                ToastUtil.showToast("拍卖过程中不能开启游戏模式");
                return  true;
            }
            return  false;
        }
        return false;
    }
}
