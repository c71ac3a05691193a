package com.evmebex.chatroom.fragment.chatroom;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.StringRes;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.views.GiftDoubleClickDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.view.RedPacketRainShow;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.PokerGameCommonDialogFragment;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;

import app.social.control.GiftModule;
import app.config.UserSession;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.control.ChatRoomControls;
import app.main.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.PkPopupWindow;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.ui.ChatRoomPopupWindow;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.main.chatroom.mvp.ChatRoomView;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;
import app.cache.MmkvHelper;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.api2.ChatRoomSeatModel;
import app.velnedor.CountFormatter;
import app.mvp.observer.LoadingObserver;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.ChatRoomView, ChatRoomPresenterView.ChatRoomSeatListener,
        ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener,
        GiftManager.GiftComboListener, GiftManager.GiftBannerListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public ChatRoomPopupWindow bottomPanel;
    public TextView seatCountText;
    public boolean enabledFlag;
    public PkPopupWindow micControl;
    public RedPacketRainShow redPacketRainShow;
    public long roomId; //房间id
    public TopicEditDialog topicEditDialog;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public TextView atMsgTipView;
    public Button actionButton4;
    public DrawerLayout drawerLayout;
    public boolean hasSeatPending;
    public BalanceEntity balanceEntity;
    public ChatRoomBottomToolsView bottomToolsView;
    public TextView numText;
    public PokerGameOverDialogFragment pokerGameOverDialog;
    public CommonDarkListDialog darkListDialog;
    public CircleProgressbar progressBar;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ChatRoomUserEntity userEntity;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public boolean activeFlag;
    public ChatRoomPKStartBean pkStartBean;
    public String roomTitle;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public View emptyView;
    public TextView titleText;
    public GiftAllRoomNofityView giftNotifyView;
    public RoomHeadlineLayout headlineLayout;
    public GiftBufView giftBufView;
    public View overlayView;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public GamePlayView gamePlayView;
    public BannerCritView bannerCritView;
    public HitAnimView hitAnimView;
    public BannerNobleView bannerNobleView;
    public TextView lastMsgText;
    public boolean autoComboOff = false;
    public int mode = 0;
    public int enterCount = 0;
    /**
     * Used only as the value 1 in arg1 of the red packet count message, marking an increasing
     * count.
     */
    public int modeNormal = 1;
    /**
     * Used as the value 2 in arg1 of the red packet count message, marking a decreasing count.
     */
    public int defaultSeatCount = 2;
    public ConcurrentHashMap<Long, Long> pendingGiftMap = new ConcurrentHashMap<>();//房间红包数未更新数据
    public String pendingMsg = "";
    public GiftDoubleClickDialog giftDoubleClickDialog = null;
    public RxTimer rxTimer = null;
    /**
     * Values 1 and 2 make any switch into a game mode ask for confirmation first, because gifts
     * received afterwards do not count toward the PK score.
     */
    public int pkState = 0;
    public List<GiftEntity> giftList = null;

    @Override
    public void onToggleChanged(boolean enabled) {
        setToggleState(enabled);
    }

    public void showPokerCommonDialog(GameInfoEntity value) {
        int num_people = ChatRoomSeatManager.getInstance().countSeatsByGuest();
        // Exactly three guest-counted seats fetch the poker options first. Any other count opens
        // the common dialog directly. A failed fetch or a null result shows nothing.
        if (num_people == 3) {
            ChatRoomModel.getInstance().getPokerGameOptions(this,ValueOf.toInt(value.getGame_id())
                    , new LoadingObserver<>(null, dto -> {
                        if(dto != null){
                            showPokerSetDialog(dto);
                        }
                    }, throwable -> {

            }));
        }else{
            PokerGameCommonDialogFragment dialog= new PokerGameCommonDialogFragment();
            dialog.show(getChildFragmentManager(), "PokerGameCommonlyDialog");
        }
    }

    public final void updatePasswordIcon(boolean locked) {
        // Does nothing until the last message view exists.
        if (lastMsgText == null) return;
        if (locked) {
            Drawable img = ResUtil.getDrawable(R.drawable.icon_chat_room_psd);
            // setCompoundDrawables draws nothing without bounds, so they are set here to the
            // drawable's minimum size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            lastMsgText.setCompoundDrawables(img, null, null, null);
        } else {
            lastMsgText.setCompoundDrawables(null, null, null, null);
        }
    }

    public static void callSeatClicked(ChatRoomFragment fragment, View view, int display, Seat seat, boolean isForbidden) {
        fragment.onSeatClicked(view, display, seat, isForbidden);
    }

    public void joinRoomFromId(String roomId) {
        FragmentActivity activity = getActivity();
        // Ignored unless the host activity is a ChatRoomActivity.
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).joinRoom(ValueOf.toLong(roomId));
        }
    }

    public static void applySeat(ChatRoomFragment fragment, Seat seat) {
        fragment.applySeat(seat);
    }

    @Override
    public void showBottomMenu(){
        // Ignores rapid repeat taps and does nothing once the fragment is no longer alive.
        if(DoubleClickCheck.isFastDoubleClick() || !isAlived()){
            return;
        }
        try {
            // Failures here are only printed, so the menu below still opens. The red point refresh
            // only happens when the user is on a type-one seat and holds an elevated role.
            if( ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() && ChatRoomSeatManager.getInstance().hasElevatedRole()){
                MmkvHelper.saveString("game_guide_new",MmkvHelper.getString("game_guide_isNew"));
                if(bottomToolsView != null){
                    bottomToolsView.refreshGameRedPoint();
                }
            }
        } catch (Exception e) {
          e.printStackTrace();
        }

        superBottomMenu = new ChatRoomSuperBottomDialogMenu();
        superBottomMenu.setVoiceListener(this);
        superBottomMenu.setMessageListener(() -> {
            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
            if(friendsManager != null){
                friendsManager.refreshFriends(AppManager.getAppManager().topActivity());
            }
        });
        superBottomMenu.show(getActivity(), "bottomDialogMusicControlMini");
        // The action handler is attached after show().
        superBottomMenu.setMenuActionHandler(new ChatRoomSuperBottomDialogMenu.MenuActionHandler() {
            @Override
            public void onGameStart(GameInfoEntity b) {
                if(b == null){
                    return;
                }
                String id = b.getGame_id();
                // The play status check decides between starting a new round and showing an
                // existing one. Unless the status is "1001", a type 7 message with numBoomModel =
                // 1 is sent. Otherwise the play view is only re-shown if it is already visible.
                if(id.equals("1001")){
                    if(StringUtils.isEmptyOrNullStr( b.getPlayStatus()) || !b.getPlayStatus().equalsIgnoreCase("1001")){
                        BaseModel.JsonMap map = new BaseModel.JsonMap();
                        map.putIfNotNull("numBoomModel", 1);
                        getPresenter().sendMessageWithExtra(roomId, 7, map);
                    }else{
                        if(gamePlayView != null && gamePlayView.getVisibility() == View.VISIBLE){
                            gamePlayView.showGamePlayView();
                        }
                    }
                }else if(id.equals("5") || id.equals("6")){
                    // With pkState at 1 or 2, dispatching waits for the user to confirm.
                    // Cancelling does nothing.
                    if(pkState > 0 && pkState < 3){
                        BottomGameCommonlyDialog bottomGameDialog = new BottomGameCommonlyDialog();
                        bottomGameDialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                        bottomGameDialog.setTitleTips("切换到游戏模式后收礼将不会计入PK分数，确定要切换吗");
                        bottomGameDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                        bottomGameDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                bottomGameDialog.dismissAllowingStateLoss();
                                dispatchGameEntity(b);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }else{
                        dispatchGameEntity(b);
                    }

                }else if(id.equals("4")){
                    dispatchGameEntity(b);
                }else if(id.equals("1461227817776713818")){
                    showTouchMeDialog(b);
                }else{
                    String tips = ResUtil.getString(R.string.chat_room_open_game_tips);
                    if(id.equals("1472142747708284929")){
                        tips = "是否要切换为狼人杀游戏模式？";
                    }
                    BottomGameCommonlyDialog bottomGameDialog = new BottomGameCommonlyDialog();
                    bottomGameDialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                    bottomGameDialog.setTitleTips(tips);
                    // The PK warning replaces either tip, including the one chosen for the id just
                    // above.
                    if(pkState > 0 && pkState < 3){
                        bottomGameDialog.setTitleTips("切换到游戏模式后收礼将不会计入PK分数，确定要切换吗");
                    }
                    bottomGameDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                    bottomGameDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                        @Override
                        public void onConfirm() {
                            bottomGameDialog.dismissAllowingStateLoss();
                            // The pending game is recorded right away, and enterGame follows one
                            // second after the dialog is dismissed. Nothing here cancels that
                            // posted call.
                            setPendingGame(b);
                            UIHandler.get().postDelayed(() -> {
                                enterGame(b);
                            }, 1000);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

            @Override
            public void release() {
                // The field is copied into a local before the null check, so the check and the
                // call see the same view.
                ChatRoomBottomToolsView toolsView = bottomToolsView;
                if(toolsView != null){
                    toolsView.refreshGameRedPoint();
                }
            }

            @Override
            public void onWeddingSwitch() {
                // Uses the seat manager's room id and the current user's id, not this fragment's
                // roomId.
                getPresenter().enterRoomSeat(ChatRoomSeatManager.getInstance().getRoomId(), UserSession.getHxUserIdAsLong());
            }

            @Override
            public void onCleanScreen() {
                ChatRoomFragment.this.showConfirmDialog("开启清屏功能后，会对游客的历史公屏消息进行清空，是否确认清空？",new ConfirmCallback() {
                    @Override
                    public void onDone() {
                        // On success the room is refreshed. Both error callbacks show the server's
                        // message as a toast.
                        ChatRoomSeatModel.getInstance().loadCloseScreen(null, roomId, new LoadingObserver<>(null, baseModel -> {
                            onRefreshAction();
                        }, caller -> {
                            ToastUtil.showShort(caller.getErrorMsg());
                        }, caller -> {
                            ToastUtil.showShort(caller.getErrorMsg());
                        }));
                    }
                });
            }

            @Override
            public void onGameLeave() {
                exitGameMode();
            }

            @Override
            public void onCloseScreenChanged(int num) {
                // num == 2 sets screen status 1 without asking. Any other value asks first and
                // then sets status 2. Failures in both calls are silent.
                if(num == 2){
                    ChatRoomSeatModel.getInstance().setScreenStatus(null, roomId, 1 , new LoadingObserver<>(null, baseModel -> {
                        onScreenStatusChanged(baseModel);
                    }, caller -> {

                    }, caller -> {

                    }));
                }else{
                    ChatRoomFragment.this.showConfirmDialog("关闭公屏后，仅支持房主及管理员发送消息，是否确认关闭？",new ConfirmCallback() {
                        @Override
                        public void onDone() {
                            ChatRoomSeatModel.getInstance().setScreenStatus(null, roomId, 2, new LoadingObserver<>(null, baseModel -> {
                                onScreenStatusChanged(baseModel);
                            }, caller -> {

                            }, caller -> {

                            }));
                        }
                    });
                }
            }
        });
    }

    public final void showGameOverDialog(int type, PokerGameResult result) {
        // The per-user poker keys are cleared before the dialog appears, whether or not it can
        // actually be shown.
        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
        // Only one game over dialog exists at a time. Any earlier one is dismissed before the new
        // one is created.
        if (pokerGameOverDialog != null) {
            pokerGameOverDialog.dismissAllowingStateLoss();
        }
        pokerGameOverDialog = PokerGameOverDialogFragment.newInstance(result);
        // The dialog is shown only while the fragment is added. The listener below is attached in
        // either case.
        if (getChildFragmentManager() != null && isAdded()) {
            pokerGameOverDialog.showDialog(getChildFragmentManager(), "gameOverDialog");
        }

        pokerGameOverDialog.setOnActionListener((type1, dto) -> {
            // Only action 2 with a non-empty jump url is handled. When the gift module reports it
            // did not handle the url, the game dialog is hidden, the entry is removed and this
            // dialog closes.
            if (type1 == 2) {
                if (!TextUtils.isEmpty(dto.getJumpUrl())) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        boolean handled = giftModule.requestGift(getContext(), dto.getJumpUrl(),null);
                        if (!handled) {
                            hideGameDialog();
                            giftModule.removeGift(dto.getJumpUrl());
                            pokerGameOverDialog.dismissAllowingStateLoss();
                        }
                    }
                }
            }
        });
    }

    public void showRoomFromMenu(long roomId){
        // The bottom menu is closed before the room id is handed on as a string.
        if(superBottomMenu != null){
            superBottomMenu.dismissAllowingStateLoss();
        }
        dismissDialogThen(ValueOf.toString(Long.valueOf(roomId)));
    }

    public final void startPokerGame(int type, String uuid) {
        LogUtils.e("uuid=", uuid);
        // A uuid made only of whitespace is ignored, just like an empty one.
        if (!uuid.isEmpty() && uuid.trim().length() > 0) {
            // The game type is stored per user under "<hx id>_GameType" and defaults to 0. Only 5
            // and 6 fetch a result. Any other type does nothing.
            final int gameType = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_GameType", 0);
            switch (gameType) {
                case 5:
                    ChatRoomModel.getInstance().submitGameResult(this, uuid, UserSession.getHxUserIdAsLong(), new LoadingObserver<>(null
                            , dto -> {
                        if(dto != null) {
                            // The mode is written into the result so the game over dialog knows
                            // which game produced it.
                            dto.setGame_mode(5);
                            showGameOverDialog(type, dto);
                        }
                    }, error -> {
                        // On failure the stored per-user poker keys are dropped as well, the same
                        // as when the dialog is shown.
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
                    }));
                    break;
                case 6:
                    ChatRoomModel.getInstance().getPokerResultByUnion(this, uuid, UserSession.getHxUserIdAsLong(), new LoadingObserver<>(null, dto -> {
                        if (dto != null) {
                            dto.setGame_mode(6);
                            showGameOverDialog(type, dto);
                        }
                    },  error -> {
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
                        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
                    }));
                    break;
                default:
                    break;
            }
        }
    }

    public void sendRoomCommand(String roomCommand){
        if(!StringUtils.isEmpty(roomCommand)){
            // The room id comes from the seat manager, not from this fragment's roomId field.
            ChatRoomUserOps.getInstance().showUserCardWithFlags(ChatRoomSeatManager.getInstance().getRoomId() +"" , roomCommand + "", true, false);
        }
    }

    public static void handleIntent(ChatRoomFragment fragment, Intent intent) {
        fragment.handleIntent(intent);
    }

    public void dispatchGameEntity(GameInfoEntity b){
        if(b == null){
            return;
        }
        // Only ids "4", "5" and "6" do anything. Other ids are ignored.
        if(b.getGame_id().equals("4")){
            showCatModeDialog(b);
        }else if(b.getGame_id().equals("5")){
            showPokerGameTips(b);
        }else if(b.getGame_id().equals("6")){
            loadGameSetOptions(b);
        }
    }

    public void handleTextInput(String text){
        // Empty or null text is dropped before the command is sent.
        if(!StringUtils.isEmptyOrNullStr(text)){
            sendRoomCommand(text );
        }
    }

    public void showTopHint(String text){
        if(seatCountText != null){
            seatCountText.setVisibility(View.VISIBLE);
            seatCountText.setText(text);
            // Every call posts its own hide after 3 seconds. A hint shown within 3 seconds of an
            // earlier one is hidden by the earlier timer.
            seatCountText.postDelayed(()->{
               hideTopHint();
            },3*1000);
        }
    }

    public static void requestRoomSetting(ChatRoomFragment fragment, int account, int muted, int freedom, int setController) {
        fragment.requestRoomSetting(account, muted, freedom, setController);
    }

    public final void updateRedPacketNum(final long chatRoomRdNum) {
        if(enterCount == 0){
            ChatRoomInfo info = getChatRoomInfo();
            if(info == null){
                return;
            }
            long lastNum = ValueOf.toLong(info.getChatRoomRdNum());
            // 差值超过100时交给handler分步滚动显示
            if (lastNum > chatRoomRdNum) {
                long target = lastNum - chatRoomRdNum;
                if (target > 100){
                    Message message = updateHandler.obtainMessage();
                    message.what = 0;
                    message.arg1 = defaultSeatCount;
                    // The handler gets one fifth of the difference as its step. For example, going
                    // from 1000 down to 700 gives a difference of 300, so obj is 60 and arg1 is
                    // defaultSeatCount (2). This branch leaves numText and the stored count
                    // unchanged.
                    message.obj = target / 5;
                    updateHandler.sendMessage(message);
                }else {
                    numText.setText(CountFormatter.formatCount(chatRoomRdNum, Integer.valueOf(1)));
                    getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(chatRoomRdNum)));
                }
            } else {
                long target = chatRoomRdNum - lastNum;
                if (target > 100){
                    Message message = updateHandler.obtainMessage();
                    message.what = 0;
                    // Rising counts pass modeNormal (1) in arg1, and falling counts pass
                    // defaultSeatCount (2), so the handler can tell the direction apart.
                    message.arg1 = modeNormal;
                    message.obj = target / 5;
                    updateHandler.sendMessage(message);
                }else {
                    numText.setText(CountFormatter.formatCount(chatRoomRdNum, Integer.valueOf(1)));
                    getChatRoomInfo().setChatRoomRdNum(ValueOf.toString(Long.valueOf(chatRoomRdNum)));
                }
            }
        }else {
            // While enterCount is non-zero, the count is only parked under the room id. A later
            // value for the same room overwrites an earlier one, so only the latest survives.
            pendingGiftMap.put(roomId, chatRoomRdNum);
        }
    }

    public static void requestSeatSetting(ChatRoomFragment fragment, int muted, int freedom, int setController) {
        fragment.requestSeatSetting(muted, freedom, setController);
    }

    public void showOfficialTip(int mode, @StringRes int integer) {
        if(!ChatRoomSeatManager.getInstance().isGameTemplate(mode)){
            // Outside game templates, the message list is cut down to its first message of type 1,
            // with that message's tip text replaced. If there is no such message, the list is
            // simply emptied. An empty or null list is left alone.
            List<ChatRoomListMsgBean> msgBeanList = ChatRoomPresenterView.getInstance().getMessages();
            if(msgBeanList != null && msgBeanList.size() > 0){
                ChatRoomListMsgBean bean = null;
                for(ChatRoomListMsgBean data : msgBeanList){
                    if(data.getMsgType() == 1){
                        bean = data;
                        break;
                    }
                }
                ChatRoomPresenterView.getInstance().clearMessages();
                if(bean != null && bean.getMsgType() == 1){
                    if(!ChatRoomSeatManager.getInstance().isGameTemplate(mode) && bean.getChatRoomOfficialTipsBean() != null){
                        bean.getChatRoomOfficialTipsBean().setContent(ResUtil.getString(integer));
                    }
                    ChatRoomPresenterView.getInstance().getMessages().add(bean);
                }
            }
        }

        // These popups are dismissed whatever the mode is.
        if(micControl != null){
            micControl.dismiss();
        }
        if(bottomPanel != null){
            bottomPanel.dismiss();
        }
        if (giftNumPopup != null) {
            giftNumPopup.dismiss();
        }
    }

    @Override
    public void notifyMsgItemChanged(int i, String pkEffect) {
        if(msgListAdapter != null){
            msgListAdapter.notifyItemChanged(i,pkEffect);
        }
    }

    public void openRuleUrl(final int game_id) {
        ChatRoomModel.getInstance().getRoomTemplate(this, game_id, new LoadingObserver<>(this,
                ext -> {
                    if (ext != null) {
                        // An empty rule url or a missing gift module does nothing. Errors are only
                        // printed.
                        if (!StringUtils.isEmptyOrNullStr(ext.getRuleUrl())) {
                           GiftModule giftModule =  ModuleHolder.getInstance().getGiftModule();
                            if(giftModule != null){
                                giftModule.requestGiftWithListener(getContext(), ext.getRuleUrl(), "",null);
                            }
                        }
                    }
                }, Throwable::printStackTrace,Throwable::printStackTrace));
    }

    public static void toggleMic(ChatRoomFragment fragment, Boolean param) {
        fragment.toggleMic(param);
    }

    /**
     * Returns the same dialog so a caller can assign it and use it in one expression.
     */
    public static CommonDarkListDialog setDarkListDialog(ChatRoomFragment chatRoomManagerActivity, CommonDarkListDialog contentFragment) {
        chatRoomManagerActivity.darkListDialog = contentFragment;
        return contentFragment;
    }

    public void loadGameSetOptions(GameInfoEntity b) {
        ChatRoomModel.getInstance().getPokerGameOptions(this,ValueOf.toInt(b.getGame_id())
                , new LoadingObserver<>(null, dto -> {
                    if(dto != null){
                        showGameSetDialog(dto);
                    }
                }, throwable -> {

                }));
    }

    /**
     * Returns the bean it stores so the assignment can be used as an expression.
     */
    public static ChatRoomPKStartBean setPkStartBean(ChatRoomFragment chatRoomFragment, ChatRoomPKStartBean startBean) {
        chatRoomFragment.pkStartBean = startBean;
        return startBean;
    }

    public static void startPokerGame(ChatRoomFragment chatRoomFragment, int type, String uuid) {
        chatRoomFragment.startPokerGame(type, uuid);
    }

    public void refreshRoomBanner(long roomId){
        presenter.loadRoomBanner(roomId);
    }

    @Override
    public void onSpeakerChanged(boolean isMute) {
        LogUtils.i("onSpeakerChanged", "扬声器状态改变: mute = " + isMute);
    }

    public static GiftDoubleClickDialog setGiftDoubleClickDialog(ChatRoomFragment chatRoomFragment, GiftDoubleClickDialog giftDoubleClickDialog) {
        chatRoomFragment.giftDoubleClickDialog = giftDoubleClickDialog;
        return giftDoubleClickDialog;
    }
}
