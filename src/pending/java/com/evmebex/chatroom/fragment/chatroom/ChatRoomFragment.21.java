package com.evmebex.chatroom.fragment.chatroom;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.evmebex.android.HighlightBean;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.vip.VipPropNoticeCmdBean;
import com.evmebex.base.SyncResult;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.cmd.bean.ChatRoomAutoExitBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomBuyFansBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCommonScreenMessage;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSurpriseMsgBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.entity.ChatRoomGameEntity;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.headlines.RoomHeadlineLayout;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.member.notice.PropNoticeDialog;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.PrivilegeChecker;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.ui.GiftEventListener;
import app.chatroom.gift2.GiftManager;
import app.callbacks.ToggleListener;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ItemClickListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.balance.BalanceListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.giftinfo.RoomGiftInfo;
import app.core.chatroom.widget.RoomEventCallback;
import app.social.control.ModuleHolder;
import app.emoji.EmojiPanel;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Chat room screen. It routes room commands, gift events and message clicks into dialogs, user
 * cards and room switches.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.RoomStateListener, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener, RoomEventCallback {
    public ChatRoomEntity chatRoomEntity;
    public boolean directlyEnter; //是否直接进入房间
    public CommonDialog commonDialog;
    public boolean autoComboOff = false;
    /**
     * Room entry and exit notices waiting to be shown, held in a ConcurrentLinkedQueue.
     */
    public ConcurrentLinkedQueue<ChatRoomIntoOutBean> intoOutQueue = new ConcurrentLinkedQueue<>();
    public TextView titleView;
    public ViewGroup.LayoutParams layoutParams;
    public boolean roomFlag;
    public String roomTitle;
    public long roomId;
    public int defaultSeatCount = 2;
    public View contentView;
    public ChatRoomSuperBottomDialogMenu superBottomMenu;
    public CommonDarkListDialog darkListDialog;
    public String pendingMsg = "";
    public AuctionSetDialogFragment auctionSetDialog;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public GiftAllRoomNofityView giftNotifyView;
    public RoomHeadlineLayout headlineLayout;
    public GiftBufView giftBufView;
    public CircleProgressbar progressBar;
    public ChatRoomPkStart pkStartView;
    public SwitchGameModeLoadingDialog switchGameModeDialog;
    public SyncResult.ToastGift toastGift;
    public ImageView imageView;
    public RxTimer rxTimer = null;

    /**
     * Opens a user card for a tapped chat list message. msgType selects which bean is read. For
     * gift and buy-fans messages, clickType 1 means the sender or compere side and any other value
     * means the receiver or user side. A null bean, an unknown msgType or a fragment that is no
     * longer alive opens nothing.
     */
    public void handleMsgClick(ChatRoomListMsgBean chatRoomListMsgBean, int p, int msgType, int clickType) {
        if (msgType == 2) {
            ChatRoomMsgBean chatRoomMsgBean = chatRoomListMsgBean.getChatRoomMsgBean();
            if (!isAlived()) {
                return;
            }

            if (chatRoomMsgBean != null) {
                // Every branch checks the privilege of the user whose card would open and stops
                // silently when the check fails. For msgType 15 there is no such check.
                if (!PrivilegeChecker.isPrivileged(chatRoomMsgBean.getUserId(), chatRoomMsgBean.getNobilityInfo())) {
                    return;
                }

                this.showUserCard(chatRoomMsgBean.getUserId() + "");
            }

        } else if (msgType == 18) {
            ChatRoomVodBean chatRoomVodBean = chatRoomListMsgBean.getChatRoomVodBean();
            if (!isAlived()) {
                return;
            }

            if (chatRoomVodBean != null && chatRoomVodBean.getChatRoomUserExt() != null) {
                if (!PrivilegeChecker.isPrivileged(chatRoomVodBean.getUserId(), chatRoomVodBean.getChatRoomUserExt().getNobilityInfo())) {
                    return;
                }

                // For on-demand messages, clickType 1 opens the requester's card and any other
                // value opens the owner's card.
                if (clickType == 1) {
                    this.showUserCard(chatRoomVodBean.getUserId() + "");
                } else {
                    this.showUserCard(chatRoomVodBean.getOwnerId() + "");
                }

            }
        } else if (msgType == 12) { //礼物
            ChatRoomReceiveGiftBean receiveGiftBean = chatRoomListMsgBean.getChatRoomGiftsBean();
            if (!isAlived()) {
                return;
            }
            if (null != receiveGiftBean) {
                if (clickType == 1) //Sender clicked
                {
                    if (!PrivilegeChecker.isPrivileged(receiveGiftBean.getSender_id(), receiveGiftBean.getSender())) {
                        return;
                    }
                    this.showUserCard(ValueOf.toString(receiveGiftBean.getSender_id()));
                } else {  //receiver clicked.
                    if (!PrivilegeChecker.isPrivileged(receiveGiftBean.getReceiver_id(), receiveGiftBean.getReceiver())) {
                        return;
                    }
                    this.showUserCard(ValueOf.toString(receiveGiftBean.getReceiver_id()));
                }
            }
        } else if (msgType == 5) {
            ChatRoomIntoOutBean chatRoomIntoOutBean = chatRoomListMsgBean.getChatRoomIntoRoomBean();
            if (!isAlived()) {
                return;
            }
            if (null != chatRoomIntoOutBean) {
                if (!PrivilegeChecker.isPrivileged(chatRoomIntoOutBean.getUserId(), chatRoomIntoOutBean.getNobilityInfo())) {
                    return;
                }
                this.showUserCard(chatRoomIntoOutBean.getUserId() + "");
            }
        } else if (msgType == 6) {
            ChatRoomReceiveGiftBean chatRoomReceiveGiftBean = chatRoomListMsgBean.getChatRoomGiftsBean();
            if (null == chatRoomReceiveGiftBean) return;
            String tempUserId; //用户ID
            if (clickType == 1) { //sender clicked
                if (!PrivilegeChecker.isPrivileged(chatRoomReceiveGiftBean.getSender_id(), chatRoomReceiveGiftBean.getSender())) {
                    return;
                }
                tempUserId = chatRoomReceiveGiftBean.getSender_id() + "";
            } else { //receiver clicked.
                if (!PrivilegeChecker.isPrivileged(chatRoomReceiveGiftBean.getReceiver_id(), chatRoomReceiveGiftBean.getReceiver())) {
                    return;
                }
                tempUserId = chatRoomReceiveGiftBean.getReceiver_id() + "";
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(tempUserId + "");
        } else if (msgType == 9) {
            RedPacketPushBean redPacketPushBean = chatRoomListMsgBean.getRedPacketPushBean();
            if (redPacketPushBean == null) {
                return;
            }
            if (!PrivilegeChecker.isPrivileged(redPacketPushBean.getUser_id(), redPacketPushBean.getNobilityInfo())) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(redPacketPushBean.getUser_id() + "");
        } else if (msgType == 10) {
            ChatRoomBuyFansBean chatRoomBuyFansBean = chatRoomListMsgBean.getChatRoomBuyFansBean();
            if (chatRoomBuyFansBean == null) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            if (clickType == 1) {
                if (!PrivilegeChecker.isPrivileged(chatRoomBuyFansBean.getCompereId(), chatRoomBuyFansBean.getNobilityInfo())) {
                    return;
                }
                this.showUserCard(chatRoomBuyFansBean.getCompereId() + "");

            } else {
                // The buying user is nested and may be absent, which is checked before its
                // privilege is read.
                if (chatRoomBuyFansBean.getUser() == null) {
                    return;
                }
                if (!PrivilegeChecker.isPrivileged(chatRoomBuyFansBean.getUser().getUserId(), chatRoomBuyFansBean.getUser().getNobilityInfo())) {
                    return;
                }
                this.showUserCard(chatRoomBuyFansBean.getUser().getUserId() + "");
            }
        }else if( msgType == 15 ) {
            ChatRoomSurpriseMsgBean chatRoomSurpriseMsgBean = chatRoomListMsgBean.getChatRoomSurpriseMsgBean();
            if (chatRoomSurpriseMsgBean == null) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(ValueOf.toString(chatRoomSurpriseMsgBean.getSenderId()));
        } else if (msgType == 16
            || msgType == 19){
            ChatRoomCommonScreenMessage screenMessage = chatRoomListMsgBean.getChatRoomCommonScreenMessage();
            if (screenMessage == null || screenMessage.getHighlight() == null || screenMessage.getHighlight().size() == 0)
                return;
            // clickType is the index of the highlighted user
            if (clickType < 0 || clickType >= screenMessage.getHighlight().size()) {
                return;
            }
            if (!isAlived()) {
                return;
            }
            this.showUserCard(ValueOf.toString(((HighlightBean) screenMessage.getHighlight().get(clickType)).getUserId()));
        }
    }

    /**
     * Confirms and performs a jump to the room named by a gift or headline. The dialog text and
     * the way the jump happens depend on the gift kind, the current template and the user's own
     * role or seat.
     */
    public final void joinRoom(RoomGiftInfo giftInfo) {
        if(giftInfo==null || giftInfo.getRoomId() == 0){
            ToastUtil.showShort( R.string.chat_room_error_join);
            return;
        }

        // Returns with no dialog when the launcher rejects the jump because of an appointment.
        if(ChatRoomLauncher.rejectIfInAppointment(getContext(), "其他")) return;
        // Joining the room already open only shows a toast. A null gift or a room id of 0 was
        // already rejected above.
        if(giftInfo.getRoomId() == this.roomId){
            ToastUtil.showShort(ResUtil.getString(R.string.chat_room_in_room));
            return;
        }
        ChatRoomStatusInfo roomEntity = new ChatRoomStatusInfo();
        roomEntity.setId(giftInfo.getRoomId());
        roomEntity.setTemplate(giftInfo.getTemplate());
        roomEntity.setTitle(giftInfo.getRoomName());
        roomEntity.setT(String.valueOf(TimeManager.getInstance().getServiceTime()));

        String giftContent = ResUtil.getString(R.string.a_1000091);
        if(giftInfo.getKind() == 3){
            giftContent = ResUtil.getString(R.string.a_5006);
        }
        // A user with role 2 in a game-template room must confirm closing the current room first.
        // This branch always returns, so the plain confirm dialog below is never built for them.
        if (ChatRoomSeatManager.getInstance().isGameTemplate(this.chatRoomEntity.getTemplate()) && this.chatRoomEntity.getRole() == 2) { //当前是游戏房间
            if (ChatRoomSeatManager.getInstance().isGameRoomActive() && this.isAdded()) {
                BottomGameCommonlyDialog bottomGameDialog = new BottomGameCommonlyDialog();
                // Fallback fee shown in the tip when no game rule is loaded yet; otherwise the
                // rule's d_ygb value is used.
                int d_ygb = 20;
                if( ChatRoomGameState.getInstance().getRule() != null ){
                    d_ygb = ChatRoomGameState.getInstance().getRule().getD_ygb();
                }
                bottomGameDialog.setTitleTips( ResUtil.getString( R.string.chat_room_game_ing_ygb, d_ygb) );
                bottomGameDialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
                bottomGameDialog.show(this.getChildFragmentManager(), "BottomGameCommonlyDialog");
                bottomGameDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        // Any earlier list dialog is dismissed and cleared before a new one is
                        // built, so darkListDialog only ever refers to the latest one.
                        if (darkListDialog != null) {
                            darkListDialog.dismiss();
                            darkListDialog = null;
                        }
                        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getActivity());
                        builder.addItem(new CommonDarkListDialog.DarkListItem("进入其他房间，将会导致当前房间直接关闭，"+
                                " 所有用户退出房间",ResUtil.getColor(ChatRoomFragment.this.getContext(), R.color.lyg_font_color_1),14));

                        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.a_switchroom), new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                // Kind 3 targets a game room: leave the chat room and open it
                                // through the game module. Every other kind finishes this screen,
                                // resets state and enters the room through ChatRoomLauncher.
                                if(giftInfo.getKind() == 3){
                                    ChatRoomUtils.exitChatRoom();
                                    ModuleHolder.getInstance().getGameModule().enterGameRoom(getContext(), giftInfo.getRoomId(), 0, 0, "全服礼物");
                                }else{
                                    finish();
                                    ChatRoomFragment.this.resetRoomState();
                                    ChatRoomLauncher.enterRoom(ChatRoomFragment.this.getActivity(), giftInfo.getRoomId(), "全服礼物");
                                }
                                if (darkListDialog != null) {
                                    darkListDialog.dismiss();
                                    darkListDialog = null;
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        },ResUtil.getColor(getContext(),R.color.color_fff77171), 16));

                        darkListDialog = builder.create();

                        bottomGameDialog.dismissAllowingStateLoss();

                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                if (darkListDialog != null) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
                CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getActivity());
                builder.addItem(new CommonDarkListDialog.DarkListItem("进入其他房间，将会导致当前房间直接关闭，"+
                        " 所有用户退出房间",ResUtil.getColor(ChatRoomFragment.this.getContext(), R.color.color_ff5D6167),14));

                builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.a_switchroom), new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if(giftInfo.getKind() == 3){
                            ChatRoomUtils.exitChatRoom();
                            ModuleHolder.getInstance().getGameModule().enterGameRoom(getContext(), giftInfo.getRoomId(), 0, 0, "全服礼物");
                        }else{
                            finish();
                            ChatRoomFragment.this.resetRoomState();
                            ChatRoomLauncher.enterRoom(ChatRoomFragment.this.getActivity(), giftInfo.getRoomId(), "全服礼物");
                        }
                        if (darkListDialog != null) {
                            darkListDialog.dismiss();
                            darkListDialog = null;
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                },ResUtil.getColor(getContext(),R.color.color_fff77171), 16));

                darkListDialog = builder.create();

            }
            return;
        }
        String positiveText = ResUtil.getString(R.string.a_1352);
        String navText = ResUtil.getString(R.string.a_2409);
        // The kind 5 seat warning is checked first, so it wins over the template 20 close-room
        // text when both apply. If neither applies, the default texts picked above are kept.
        if(giftInfo.getKind() == 5 && ChatRoomSeatManager.getInstance().hasSelfSeat()){
            giftContent = ResUtil.getString(R.string.room_headline_jump_warning);
            positiveText = ResUtil.getString(R.string.room_jump_confirm_text);
            navText = ResUtil.getString(R.string.room_jump_cancel_text);
        }else if(ChatRoomSeatManager.getInstance().hasElevatedRole() && ChatRoomSeatManager.getInstance().getCurrentTemplate() == 20){
            giftContent = "进入该房间会关闭现有房间，房间内所有用户会被强制退出";
            positiveText = "关闭房间，进入";
            navText = "取消";
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000090));
        builder.setContent(giftContent);
        builder.setPositiveButton(positiveText, v -> {
            if(giftInfo.getKind() == 3){
                ChatRoomUtils.exitChatRoom();
                ModuleHolder.getInstance().getGameModule().enterGameRoom(getContext(), giftInfo.getRoomId(), 0, 0, "全服礼物");
            }else{
                finish();
                ChatRoomFragment.this.resetRoomState();
                ChatRoomLauncher.enterRoom(ChatRoomFragment.this.getActivity(), giftInfo.getRoomId(), "全服礼物");
            }
            if (commonDialog != null) {
                commonDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setNegativeButton(navText, v -> {
            if (commonDialog != null) {
                commonDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // commonDialog is replaced by the newly shown dialog, and both buttons dismiss through
        // this field.
        commonDialog = builder.show();
    }


    public void onJoinRoomError(Throwable e) {

        if(e instanceof ApiException) {

            ApiException apiException = (ApiException) e;

            // Error code 1107 is not shown as a toast. It is broadcast as "CLICK_UPDATE_APK"
            // together with the server message and a flag marking that it came from a join click.
            if (null != apiException && apiException.getErrorCode() == 1107) {

                Intent intent = new Intent("CLICK_UPDATE_APK");
                Bundle bundle = new Bundle();
                bundle.putString("joinRoomErrorMsg",apiException.getErrorMsg());
                bundle.putBoolean("isFromJoinRoomClick",true);
                intent.putExtras(bundle);
                ProcessBroadcastCenter.getInstance().intent(intent).broadcast(getContext());

            }else{
                // Uses the server message, falling back to the generic join error when that
                // message is null or empty.
                ToastUtil.showShort(StringUtils.isEmptyOrNullStr(apiException.getErrorMsg()) ? ResUtil.getString( R.string.chat_room_error_join) : apiException.getErrorMsg());
            }

        }else{
            ToastUtil.showShort( R.string.chat_room_error_join);
        }

    }

    /**
     * Applies launch arguments; bundle may be null, in which case it goes to initFromBundle.
     */
    public final void initFromArguments(Bundle bundle){
        String psw = "";
        // Having a "password" key at all, even with an empty value, selects the password path.
        // That path skips the exit report and initFromBundle, so the room is re-entered with the
        // stored key.
        boolean password = bundle!=null && bundle.containsKey("password");
        // If the bundle has no "directly" key, directlyEnter keeps whatever value it already had,
        // and that value still drives the exit report and refreshRoom below.
        if(bundle!=null &&  bundle.containsKey("directly")){
            directlyEnter = bundle.getBoolean("directly",false);
        }
        if(!directlyEnter && !password) {
            ChatRoomUtils.reportRoomExit();
        }

        if(bundle!=null && bundle.containsKey("password")){
            psw = bundle.getString("password");
            ChatRoomSeatManager.getInstance().setLastKey(psw);
            ChatRoomSeatManager.getInstance().setMicAllowed(true);
            refreshRoomTitle();
        }else{
            initFromBundle(bundle);
        }
        // A direct entry refreshes the whole room and takes precedence over "needRefresh"; that
        // flag is only read when directlyEnter is false.
        if(directlyEnter){
            refreshRoom(true);
        }else if(bundle!=null && bundle.containsKey("needRefresh") && bundle.getBoolean("needRefresh",false)){
            refreshRoomTitle();
        }
        // Listeners are registered last, after the room state has been set from the bundle, on
        // every path including a null bundle.
        registerListeners();
    }

    /**
     * Closes the bottom menu first so it does not survive the switch. The room only switches when
     * this fragment is hosted by ChatRoomActivity; otherwise nothing else happens.
     */
    public void jumpToRoom(long roomId, boolean closed) {
        if(null!=superBottomMenu) {
            superBottomMenu.dismissAllowingStateLoss();
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            ((ChatRoomActivity) activity).switchRoom(ValueOf.toLong(roomId), closed);
        }
    }

    /**
     * Always passes true as the third argument of onViewToggled.
     */
    public final void toggleView(View view, boolean changeTranslation) {
        onViewToggled(view, changeTranslation, true);
    }

    /**
     * Handles a server auto-exit command by showing its message, when there is one, and switching
     * out of the room.
     */
    @Override
    public void onAutoExit(ChatRoomAutoExitBean exitCmd) {
        if(exitCmd == null)
            return;

        int minVer = 0;
        String ver = "5.1.8";

        // version digits joined with '0', e.g. 5.1.8 -> 50108
        if (!StringUtils.isEmpty(ver)) {
            // The result depends only on the literal above, so with it fixed minVer is always
            // 50108.
            minVer = ValueOf.toInt(ver.replace(".", "0"));
        }

        // Forced exit happens only when this build's encoded version is below getMinVersion() and
        // p is not 2. Both sides must use the same digits-joined-with-0 encoding, so 50108 here is
        // compared against a value in that form.
        if (minVer >= exitCmd.getMinVersion() || exitCmd.getP() == 2) {
            return;
        }

        String msg = exitCmd.getMsg();
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showShort(msg);
        }
        onRoomSwitched();
    }

    @Override
    public void onVipPropNotice(VipPropNoticeCmdBean vipPropNoticeCmdBean) {
        if(vipPropNoticeCmdBean == null){
            return;
        }
        // The outer type is copied into the data before the dialog is built, so the dialog sees
        // it. A null data shows nothing.
        if(vipPropNoticeCmdBean.getData()!=null) {
            if (vipPropNoticeCmdBean.getType() != null) {
                vipPropNoticeCmdBean.getData().setType(vipPropNoticeCmdBean.getType());
            }
            // getChildFragmentManager throws while the fragment is not attached, hence the isAdded
            // guard.
            if (this.isAdded()) {
                PropNoticeDialog.newInstance(vipPropNoticeCmdBean.getData()).show(this.getChildFragmentManager(), "PropNoticeDialog");
            }
        }
    }


    /**
     * gameInfo itself is not read here. This only closes the bottom menu and the mode-switch
     * loading dialog, and only while attached.
     */
    @Override
    public void showGameInfo(ChatRoomGameEntity gameInfo) {
        if(this.isAdded()) {
            if (null != superBottomMenu) {
                superBottomMenu.dismissAllowingStateLoss();
            }
            if (switchGameModeDialog != null) {
                switchGameModeDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onWallpaperChanged(ChatRoomWallpaperBean wallpaper,String sendGiftID) {
        // With no room entity the change is dropped and the background is not redrawn.
        if(getRoomEntity()!=null) {
            // sendGiftID must be non-null. For "9139" the wallpaper's own background and type are
            // used; any other gift uses bgBig with type forced to 1.
            if (sendGiftID.equals("9139")) {
                getRoomEntity().setN_bg(wallpaper.getN_bg());
                getRoomEntity().setN_bg_type(wallpaper.getN_bg_type());
            } else {
                getRoomEntity().setN_bg(wallpaper.getBgBig());
                getRoomEntity().setN_bg_type(1);
            }
            updateRoomBackground();
        }
    }

}
