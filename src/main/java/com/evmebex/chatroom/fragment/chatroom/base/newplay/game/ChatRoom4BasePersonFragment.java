/*
 * Runs a chat room screen. It binds the header buttons and the bottom bar, listens for app-wide
 * broadcasts, and applies seat, mic, notice, lock, role and game events to the shared SeatManager
 * and ChatRoomSeatManager singletons before refreshing its views. A mic toggle starts at
 * requestMicPermission and passes through PermissionGrantListener, invokeWithFalse and the
 * presenter's applySeat. It then comes back through MicToggleCallback into sendMicStatus and
 * onMicChanged. initWidgets registers the receiver and binds the views that onRoomJoined later
 * fills, and onDestroyView unregisters the same action list. Hooks such as refreshRoomHeader,
 * onRoomEvent and onOpenRnPanel have empty bodies in this class.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.game;

import androidx.fragment.app.Fragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.NewPersonApplyListDialog;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.leonids.ParticleItem;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.factory.GoValve;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.share.ShareActivity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.PersonGameStatus;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.base.ChatRoom4BasePlayFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.NewPersonBottomView;
import com.evmebex.chatroom.game.GameExitConfirmDialog;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.evmebex.chatroom.view.moreview.ChatRoomBottomMoreView;
import com.evmebex.chatroom.view.person.manager.PersonRoomEditNoticeDialogFragment;
import com.evmebex.chatroom.view.person.manager.PersonRoomNoticeDialogFragment;
import com.evmebex.dialog.CommonDialog;
import com.valrodex.android.game.cat.dialog.PersonCatModeFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.bigexpression.BigExpressionAdapter.OnExpressionClickListener;
import app.upload.RequestParams;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.reactnative.utils.NativeCallRn;
import app.chatroom.game.GameHelper;
import app.chatroom.game.GameView;
import app.chatroom.tip.ChatRoomTipManager;
import app.chatroom.gift2.GiftManager;
import app.chatroom.launch.BgmManager;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.ChatRoomExtParams;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.chatroom.seat.SeatManager;
import app.chatroom.person.lock.PersonLockController;
import app.chatroom.seat.presenter.base.BaseSeatPresenter;
import app.chatroom.seat.presenter.base.SeatActions;
import app.chatroom.seat.presenter.base.SeatView;
import app.gift.combine.GiftBoardManager;
import app.core.common.session.ImSessionManager;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.permission.PermissionDialogHelper;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.velnedor.EmptyUtils;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

import kotlin.jvm.functions.Function1;

/**
 * Generic over the presenter type P, but createPresenter returns a BaseSeatPresenter, and the code
 * here casts presenter to SeatActions before each use.
 */
public class ChatRoom4BasePersonFragment<P extends SeatActions> extends ChatRoom4BasePlayFragment<P> implements SeatView<P>, GameView {
    /**
     * Built in the constructor, registered in initWidgets and unregistered in onDestroyView with
     * the same eight action names. Both lists must match the cases in onReceive.
     */
    public BroadcastReceiver actionReceiver;
    /*
     * 退出click
     * */
    public FrameLayout backView;
    /*
     * 更多按钮
     * */
    public ImageView moreView;
    /*
     * 通知按钮
     * */
    public ImageView noticeView;

    /**
     * Looked up in initWidgets and may be null when the layout lacks the view, so each use is
     * guarded.
     */
    public NewPersonBottomView bottomView;

    //房间号
    public TextView roomNumberView;

    public ImageView gameView;

    public ImageView inviteView;

    /**
     * Lock button. When the room is locked, only role 2 sees the password as its text.
     */
    public TextView encryptView;

    /*
     *编辑通知弹框
     * */
    public PersonRoomEditNoticeDialogFragment editNoticeDialog;
    /*
     *通知弹框
     * */
    public PersonRoomNoticeDialogFragment noticeDialog;
    /**
     * The single confirmation dialog that showConfirmDialog manages. It is replaced on each call.
     */
    public CommonDialog commonDialog;

    public boolean pending = false;

    /**
     * Creating the receiver here means the same instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    public ChatRoom4BasePersonFragment() {
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (StringUtils.isEmptyOrNullStr(action)) {
                    return;
                }
                switch (action) {
                    case "REFRESH_UNREAD_COUNT":
                        // A refresh request updates the badge without counting a new message: it
                        // passes false, while the message callbacks pass true.
                        if (bottomView != null) {
                            bottomView.updateChatUnReadNumber(false);
                        } else {
                            RoomAudioManager.getInstance().setPlayState(1);
                        }
                        break;
                    // The bottom bar refreshes its role display first, then the seat roles are
                    // reset from SeatManager's allowed ids.
                    case "MURDER_MYSTER_ROLE":
                        if (bottomView != null) {
                            bottomView.updateMessageRole();
                        }
                        resetMurderRoles();
                        break;
                    case "OpenRNGamePanel":
                        // A missing room id extra becomes 0. onOpenRnPanel has an empty body in
                        // this class.
                        int roomId2 = intent.getIntExtra("roomId", 0);
                        String routeName = intent.getStringExtra("routeName");
                        String params = intent.getStringExtra("params");
                        onOpenRnPanel(roomId2, routeName, params);
                        break;
                    case "openRoomLaunchGamePanel":
                        int roomId1 = intent.getIntExtra("roomId", 0);
                        // onGameClicked only reports a room operation in this class.
                        onGameClicked(roomId1);
                        break;
                    case "openRoomMorePanel":
                        showMorePanel();
                        break;
                    case "action_person_user_click":
                        // Returns early when DoubleClickCheck reports a fast double click, so
                        // repeated taps do not open several user cards.
                        if (DoubleClickCheck.isFastDoubleClick()) {
                            return;
                        }
                        String bean = intent.getStringExtra("bean");
                        if (bean != null) {
                            String key = ValueOf.toString(bean);
                            openUserProfile(key);
                        }
                        break;
                    case "action_show_gift_pannel":
                        // With no result extra, the panel opens on scope position 0 for every
                        // seated user except the current one. Otherwise the JSON result chooses
                        // the target, gift, scope and source.
                        String result = intent.getStringExtra("result");
                        if (StringUtils.isEmptyOrNullStr(result)) {
                            showGiftViewDialog(listSeatUsers(ChatRoom4BasePersonFragment.this), 0, 0, "陪玩聊天室");
                            return;
                        }
                        // Any exception while reading the JSON is printed and swallowed. One
                        // thrown before showGiftViewDialog leaves the panel closed.
                        try {
                            int selectedScope = 0;
                            JSONObject rjo = new JSONObject(result);
                            List<ChatRoomUserEntity> users = new ArrayList<>();
                            users.clear();
                            String userInfo = rjo.getString("userInfo");
                            // A userInfo object gives one preselected recipient. Without it, all
                            // other seated users are offered.
                            if (!StringUtils.isEmptyOrNullStr(userInfo)) {
                                JSONObject uj = new JSONObject(userInfo);
                                String uid = uj.getString("uid");
                                String name = uj.getString("name");
                                String avatar = uj.getString("avatar");
                                ChatRoomUserEntity user = new ChatRoomUserEntity();
                                user.setId(uid);
                                user.setNickName(name);
                                user.setAvatar(avatar);
                                // The recipient's name doubles as its seat description.
                                user.setSeatDesc(name);
                                user.setSelected(true);
                                users.add(user);
                            } else {
                                users.addAll(listSeatUsers(ChatRoom4BasePersonFragment.this));
                            }
                            String scope = rjo.getString("scope");
                            String gid = rjo.getString("gid");
                            int region = rjo.getInt("region");
                            // Region 9 is also written as the gift board's scope. Other regions
                            // leave the scope as it was.
                            if (region == 9) {
                                GiftBoardManager.getInstance().setScope(region);
                            }
                            GiftBoardManager.getInstance().setSelectedGiftId(gid);
                            // The scope id string is turned into a position by indexOfScope. When
                            // the string is empty, the position stays 0.
                            if (!StringUtils.isEmptyOrNullStr(scope)) {
                                selectedScope = GiftBoardManager.getInstance().indexOfScope(ValueOf.toLong(scope));
                                GiftBoardManager.getInstance().setPosition(selectedScope);
                            }
                            GiftBoardManager.getInstance().setPosition(selectedScope);
                            // Clears the previously selected gift object while keeping the gift id
                            // set above.
                            GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
                            showGiftViewDialog(users, selectedScope, 0, "");

                            // The source is read after the panel opens and is sent as a room
                            // operation only when it is non-empty.
                            String source = rjo.getString("source");
                            if (!StringUtils.isEmptyOrNullStr(source)) {
                                setRoomSource(ChatRoom4BasePersonFragment.this, source);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "floating_chatroom":
                        // A floating request is handled the same as a back press.
                        onBackPressed();
                        break;
                }
            }
        };
    }

    /**
     * Tells the room's RN side of a room event (mic change, voice print, emoji, cheer) with the
     * room id beside the event's params.
     */
    public void sendEmitterEvent(String action, Map<String, Object> params) {
        Map<String, Object> data = new HashMap<>();
        // roomId is put first, so a roomId key inside params overrides it through putAll. Copying
        // into a new map also leaves the caller's map untouched.
        data.put("roomId", ChatRoomSeatManager.getInstance().getRoomId());
        data.putAll(params);
        RequestParams builder = RequestParams.create();
        builder.put("action", action);
        // The merged map is nested as a JSON string under params, not as an object, before the
        // whole payload is sent as one RN event.
        builder.put("params", GSON.create().json(data));
        NativeCallRn.event("kLYRNCommonNotification", builder.toJson());
    }

    /**
     * Static bridges like this let the receiver, the bottom bar and the helper classes reach
     * instance methods through a fragment reference.
     */
    public static List<ChatRoomUserEntity> listSeatUsers(ChatRoom4BasePersonFragment fragment) {
        return fragment.buildSeatUserList();
    }

    public static void sendExpression(ChatRoom4BasePersonFragment fragment, String expressionId) {
        // An expression is sent as an ordinary chat message carrying its id.
        fragment.sendChatMessage(expressionId);
    }

    /**
     * 构建座位用户列表
     */
    public final List<ChatRoomUserEntity> buildSeatUserList() {
        // Reads the seat list keyed by 1L and skips the current user, so the result is empty when
        // only the current user is seated.
        List<Seat4NewPerson> seats = SeatManager.getSharedInstance().getSeatList(1L);
        List<ChatRoomUserEntity> members = new ArrayList<>();
        for (Seat4NewPerson seat : seats) {
            // Ids are compared as longs, and the entity receives the id back as a string.
            if (seat.getUserId() == UserSession.getHxUserIdAsLong()) {
                continue;
            }
            ChatRoomUserEntity user = new ChatRoomUserEntity();
            user.setId(seat.getUserId() + "");
            user.setNickName(seat.getUsername());
            user.setAvatar(seat.getAvatar());
            user.setRole(seat.getRole());
            // Only role 2 gets a seat description. Other roles leave it unset.
            if (seat.getRole() == 2) {
                user.setSeatDesc("房主");
            }
            members.add(user);
        }
        return members;
    }

    /**
     * 底部组件监听
     */
    public final void setupBottomView() {
        // Does nothing without a bottom bar. onRoomJoined calls this on each join, so the listener
        // is replaced each time.
        if (bottomView == null) {
            return;
        }
        bottomView.upAuthStatus();
        bottomView.updateChatUnReadNumber(false);
        bottomView.setPlayBottomListener(new NewPersonBottomView.PlayBottomListener() {
            @Override
            public void onClose() {
                showExitConfirm();
            }

            @Override
            public void onEmoji() {
                if (DoubleClickCheck.isFastDoubleClick()) {
                    return;
                }
                ChatRoomManager.getInstance().reportRoomOperation("点击表情按钮");
                // A one-element array lets the anonymous listener below reach the dialog from
                // inside its callbacks.
                final BigExpressionV2Dialog[] expressionDialog = {new BigExpressionV2Dialog()};
                expressionDialog[0].setListener(new OnExpressionClickListener() {
                    @Override
                    public void onItemClick(int position, BigExpression entity) {
                        sendExpression(ChatRoom4BasePersonFragment.this, String.valueOf(entity.getId()));
                    }

                    @Override
                    public void onDismiss() {
                        if (expressionDialog[0] != null) {
                            expressionDialog[0].dismissAllowingStateLoss();
                        }
                    }
                });
                expressionDialog[0].show(getActivity(), "BigExpressionV2Dialog");
            }

            @Override
            public void onAuth() {
                // The auth button only refreshes the friends list against the top activity. The
                // friends module may be absent, hence the null check.
                FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                if (friendsManager != null) {
                    friendsManager.refreshFriends(AppManager.getAppManager().topActivity());
                }
            }

            @Override
            public void onVoice() {
                // Nothing happens when the current user has no seat. The second argument is the
                // opposite of the current state, so an open mic asks to close and a closed mic
                // asks to open.
                Seat4NewPerson mySeat = SeatManager.getSharedInstance().findSeatByUserId(UserSession.getHxUserId());
                if (mySeat != null) {
                    requestMicPermission(mySeat.isMicrophoneOpen(), !mySeat.isMicrophoneOpen());
                }
            }

            @Override
            public void onChat() {
                // The chat button opens the more panel.
                showMorePanel();
            }

            @Override
            public void onSendGift() {
                // Tracks a giftPop analytics event with the room type label before opening the
                // panel for the other seated users.
                SensorsTracker track = new SensorsTracker();
                track.setEventName("giftPop");
                track.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                track.addProperty("giftSource", "礼物按钮");
                track.track();
                showGiftViewDialog(listSeatUsers(ChatRoom4BasePersonFragment.this), 0, 0, "陪玩聊天室");
            }
        });
    }

    /**
     * Every header view is optional. Notice, game, more and encrypt start hidden; onRoomJoined,
     * updateNoticeVisibility and updateEncryptView decide later whether notice, more and encrypt
     * appear.
     */
    public void bindViews() {
        backView = (FrameLayout) findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(this);
        }

        noticeView = (ImageView) findViewById(R.id.iv_room_notice);
        if (noticeView != null) {
            noticeView.setVisibility(View.GONE);
            noticeView.setOnClickListener(this);
        }

        gameView = (ImageView) findViewById(R.id.iv_room_game);
        if (gameView != null) {
            gameView.setVisibility(View.GONE);
            gameView.setOnClickListener(this);
        }

        inviteView = (ImageView) findViewById(R.id.iv_room_invite);
        if (inviteView != null) {
            inviteView.setOnClickListener(this);
        }

        moreView = (ImageView) findViewById(R.id.iv_room_more);
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
            moreView.setOnClickListener(this);
        }

        encryptView = (TextView) findViewById(R.id.iv_room_encrypt);
        if (encryptView != null) {
            encryptView.setVisibility(View.GONE);
            encryptView.setOnClickListener(this);
        }

        roomNumberView = (TextView) findViewById(R.id.tv_room_number);
        if (roomNumberView != null) {
            // A tap on the room number sends an invite, and a long press copies the trimmed number
            // to the clipboard with a toast.
            roomNumberView.setOnClickListener(v -> {
                ChatRoomManager.getInstance().sendInvite();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            roomNumberView.setOnLongClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", roomNumberView.getText().toString().trim()));
                ToastUtil.showToast(ResUtil.getString(R.string.str_new_person_room_id_copy));
                // Returning false leaves the long press marked as unconsumed.
                return false;
            });
        }

    }

    /*
     *
     * 是否开通语音认证
     * */
    public boolean isAuthenticated() {
        // Reads the flag from the loaded room entity. No entity counts as not authenticated.
        if (loadRoomEntity() != null) {
            return loadRoomEntity().getAuthentication();
        } else {
            return false;
        }
    }

    public void showExitConfirm() {
        // Leaving needs confirmation: only onConfirm closes the room, and cancel does nothing.
        GameExitConfirmDialog confirmDialog = GameExitConfirmDialog.newInstance("");
        confirmDialog.show(AppManager.getAppManager().topActivity(), "GameExitConfirmDialog");
        confirmDialog.setListener(new GameExitConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                closeRoom();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Tears down room-wide resources in this order: background music, the share screen, the gift
     * dialog and animation views, the polling strategy and the IM session. It then persists the
     * user-close flag before onBeforeExit and finish.
     */
    public void closeRoom() {
        BgmManager.getInstance().stopAll();
        ShareActivity shareActivity = ShareActivity.getInstance();
        if (shareActivity != null) {
            shareActivity.finish();
        }

        if (giftDialog != null) {
            giftDialog.destory();
            giftDialog = null;
        }

        if (apngGiftView != null) {
            apngGiftView.destory();
            apngGiftView = null;
        }

        if (mp4GiftView != null) {
            mp4GiftView.destory();
            mp4GiftView = null;
        }

        if (pinballView != null) {
            // The particle view is stopped but, unlike the views around it, keeps its reference.
            pinballView.onDestoryParticleView();
        }

        if (giftAnimLayout != null) {
            giftAnimLayout.destory();
            giftAnimLayout = null;
            // GiftManager is released only when the animation layout existed.
            GiftManager.getInstance().release();
        }
        counter = 0;
        releasePullStrategy();
        ImSessionManager.getInstance().close();
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
        onBeforeExit();
        finish();
    }


    /**
     * 更新公告按钮的显示隐藏状态
     */
    public final void updateNoticeVisibility() {
        // Role 2 sees the button only in an authenticated room, where a tap opens the editor. Any
        // other role sees it only when the notice is non-empty; for example, role 1 with an empty
        // notice hides it.
        ImageView noticeView = this.noticeView;
        ChatRoomEntity room = loadRoomEntity();
        if (room == null || noticeView == null) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 && isAuthenticated()) {
            if (noticeView != null)
                noticeView.setVisibility(View.VISIBLE);

        } else if (ChatRoomSeatManager.getInstance().getRole2() != 2 && EmptyUtils.isNotEmpty(room.getNotice())) {
            if (noticeView != null)
                noticeView.setVisibility(View.VISIBLE);
        } else {
            if (noticeView != null)
                noticeView.setVisibility(View.GONE);
        }
    }

    /*
     *更多点击
     * */
    public void showMorePanel() {
        ChatRoomBottomMoreView moreView;
        // A new more panel is built on each call, and this fragment receives its menu choices.
        moreView = new ChatRoomBottomMoreView();
        moreView.show(AppManager.getAppManager().topActivity(), "ChatRoomBottomMoreView");
        moreView.setMenuListener(this);
    }

    public void resetMurderRoles() {
        Set<String> allowedUserIds = SeatManager.getSharedInstance().getAllowedUserIds();
        // With no allowed ids, every seat's role is reset instead of updating individual seats.
        if (allowedUserIds == null || allowedUserIds.isEmpty()) {
            SeatManager.getSharedInstance().resetAllMurderRole();
            return;
        }
        for (String userId : allowedUserIds) {
            Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(userId);
            if (seat == null) {
                continue;
            }
            seat.setMurderRole((int) System.currentTimeMillis());
        }
    }

    /**
     * 推拉流策略实现
     */

    public ChatRoomPollingStrategy pullStrategy2 = null;

    @Override
    public String getFragmentTag() {
        return ChatRoom4BasePersonFragment.class.getSimpleName();
    }

    /**
     * Ignores non-positive room ids. The strategy is created once, only while a context is
     * attached. Later calls only change its polling mode, so the first call's room id holds until
     * releasePullStrategy.
     */
    @Override
    public void startPullStrategy(long roomId, int period) {
        if (roomId <= 0)
            return;
        LogUtils.e("开启聊天室推拉策略实现 ");
        if (pullStrategy2 == null && getContext() != null) {
            pullStrategy2 = new ChatRoomPollingStrategy(getContext(), roomId, this);
        }
        if (pullStrategy2 != null) {
            pullStrategy2.setPollingMode(period);
        }
    }

    @Override
    public void releasePullStrategy() {
        if (pullStrategy2 != null) {
            LogUtils.e("关闭聊天室推拉策略实现 ");
            pullStrategy2.stop();
            pullStrategy2 = null;
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_base_person;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        BroadcastCenter.getInstance()
                .registerReceiver(actionReceiver, "REFRESH_UNREAD_COUNT", "MURDER_MYSTER_ROLE", "OpenRNGamePanel",
                        "openRoomLaunchGamePanel", "openRoomMorePanel", "action_person_user_click", "action_show_gift_pannel",
                        "floating_chatroom");
        bindViews();
        bottomView = (NewPersonBottomView) findViewById(R.id.newplay_bottomview);
        if (bottomView != null) {
            bottomView.setNewPersonFragment(this);
        }
    }

    @Override
    public boolean isVoiceRequired() {
        Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(UserSession.getHxUserId());
        if (seat == null || !seat.isOnSeat()) {
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    public void requestMicPermission(boolean isAlreadyOpen, boolean newMicStatus) {
        PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionGrantListener(this, newMicStatus));
    }


    /**
     * Reused by onMicChanged, which clears and refills it on each call. sendEmitterEvent copies
     * its entries into a new map, so earlier values do not leak between calls.
     */
    public Map<String, Object> emitterParams = new HashMap<>();

    @Override
    public void onSpeakingUsers(List<String> userIdList) {
        super.onSpeakingUsers(userIdList);
        List<Seat4NewPerson> seats = SeatManager.getSharedInstance().getSeatList(1L);
        for (int i = 0; i < seats.size(); i++) {
            Seat4NewPerson seat = seats.get(i);
            // A reported speaker's counter grows by one per report, and any other seat drops to 0.
            // A user reported three times in a row therefore reaches 3.
            if (userIdList.contains(String.valueOf(seat.getUserId()))) {
                seat.setSpeaking(seat.getSpeaking() + 1);
            } else {
                seat.setSpeaking(0);
            }

            Map<String, Object> params = new HashMap<>();
            params.put("userIds", userIdList);
            sendEmitterEvent("emitterUserVoicePrint", params);
            seat.setGameStatus(seat.getGameStatus() + PersonGameStatus.values().length * kotlin.random.Random.Default.nextInt(100000));
        }
    }

    @Override
    public boolean isSeatsEmpty() {
        return loadRoomEntity() == null;
    }

    public int counter = 0;

    /**
     * Builds a mic event for the current user and feeds it to onMicChanged, which updates the
     * local seat, the bottom bar and the RN side. The same mode goes into both microphone and
     * mute_seat.
     */
    public final void sendMicStatus(int newMicMode) {
        ChatRoomPersonMic mic = new ChatRoomPersonMic();
        mic.setRoomId(ChatRoomSeatManager.getInstance().getRoomId());
        mic.setUserId(UserSession.getHxUserIdAsLong());
        mic.setMicrophone(newMicMode);
        mic.setMute_seat(newMicMode);
        onMicChanged(mic);
    }

    @Override
    public void onRoomJoined(boolean fromHistory, @Nullable ChatRoomInfo info) {
        super.onRoomJoined(fromHistory, info);
        if (info == null)
            return;
        if (loadRoomEntity() != null) {
            SeatManager.getSharedInstance().setNeedShowEmptySeatGroup(!loadRoomEntity().getAuthentication());
        }
        applySeatInfo(false, info);

        ChatRoomEntity room = loadRoomEntity();
        if (room != null) {
            if (roomNumberView != null) {
                roomNumberView.setText(String.valueOf(loadRoomEntity().getId()));
            }
        }
        updateNoticeVisibility();
        // The more button is visible only for role 2 in an authenticated room. The game button is
        // hidden in both branches.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 && isAuthenticated()) {
            if (gameView != null) {
                gameView.setVisibility(View.GONE);
            }
            if (moreView != null) {
                moreView.setVisibility(View.VISIBLE);
            }
        } else {
            if (gameView != null) {
                gameView.setVisibility(View.GONE);
            }

            if (moreView != null) {
                moreView.setVisibility(View.GONE);
            }
        }
        // Unauthenticated rooms hide encrypt and invite. Authenticated rooms leave invite as bound
        // and let updateEncryptView decide on encrypt.
        if (!isAuthenticated()) {
            if (encryptView != null) {
                encryptView.setVisibility(View.GONE);
            }
            if (inviteView != null) {
                inviteView.setVisibility(View.GONE);
            }
        } else {
            if (room != null) {
                updateEncryptView(room);
            }
        }
        refreshRoomHeader();
        setupBottomView();
        // The invite tip is shown only while the fragment is attached and the room is
        // authenticated.
        if (isAdded() && isAuthenticated()) {
            ChatRoomTipManager.getInstance().showPersonInviteTip(this, null);
        }
    }

    /**
     * Expects a non-null room whenever encryptView exists. Lock status 0 shows the button only to
     * role 2, with the unlocked icon and no text. Any other status shows everyone the locked icon,
     * but only role 2 sees the password as text.
     */
    public void updateEncryptView(ChatRoomEntity room) {
        if (encryptView != null) {
            if (room.getLockStatus() == 0) {
                if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
                    encryptView.setVisibility(View.VISIBLE);
                    encryptView.setText("");
                    DrawableTextHelper.setCompoundDrawable(getContext(), encryptView, R.drawable.person_room_noencrypt, 0);
                } else {
                    encryptView.setVisibility(View.GONE);
                }

            } else {
                encryptView.setVisibility(View.VISIBLE);
                if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
                    encryptView.setText(room.getPwd());
                } else {
                    encryptView.setText("");
                }
                DrawableTextHelper.setCompoundDrawable(getContext(), encryptView, R.drawable.person_room_encrypt, 0);
            }
        }
    }

    @Override
    public SeatActions createPresenter() {
        return new BaseSeatPresenter<>(this);
    }

    /**
     * Forwards the gift panel's source to sendRoomOperation.
     */
    public static void setRoomSource(ChatRoom4BasePersonFragment fragment, String source) {
        ChatRoom4BasePersonFragment MultiPersonFragment = fragment;
        MultiPersonFragment.sendRoomOperation(source);
    }

    /**
     * MicToggleCallback passes whether the seat request succeeded and whether the mic is being
     * closed.
     */
    public static void refreshSeats(ChatRoom4BasePersonFragment fragment, boolean isOld, boolean isChange) {
        ChatRoom4BasePersonFragment MultiPersonFragment = fragment;
        MultiPersonFragment.toggleMicNotice(isOld, isChange);
    }

    /**
     * MicToggleCallback passes 1 to open the mic and 2 to close it.
     */
    public static void setMicMode(ChatRoom4BasePersonFragment fragment, int mode) {
        ChatRoom4BasePersonFragment MultiPersonFragment = fragment;
        MultiPersonFragment.sendMicStatus(mode);
    }

    /**
     * Returns queryMicState's answer for the target state.
     */
    public static boolean requestSpeak(ChatRoom4BasePersonFragment fragment, boolean isSpeak) {
        ChatRoom4BasePersonFragment MultiPersonFragment = fragment;
        return MultiPersonFragment.queryMicState(isSpeak);
    }

    public void showConfirmDialog(int tag, String content) {
        // Keeps only one dialog: an open one is dismissed before the next is built.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_0112));
        builder.setContent(content);
        builder.setNegativeButton(ResUtil.getString(R.string.a_0160),
                v -> {
                    if (commonDialog != null)
                        commonDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        builder.setPositiveButton(ResUtil.getString(R.string.a_0173),
                v -> {
                    // Only tag 1004 has a confirm action, which clears the current user's seat in
                    // this room through ChatRoomModel. Other tags only record the click.
                    if (tag == 1004) {
                        ChatRoomModel model = ChatRoomModel.getInstance();
                        showLoading();
                        // Both success and failure dismiss the dialog, and failure also toasts the
                        // returned error message.
                        model.clearRoomUserSeat(this, roomId, UserSession.getHxUserIdAsLong(), new LoadingObserver(null, o -> {
                            if (commonDialog != null)
                                commonDialog.dismiss();
                        }, throwable ->
                        {
                            if (commonDialog != null)
                                commonDialog.dismiss();
                            ToastUtil.s(throwable.getErrorMsg());
                        }));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        commonDialog = builder.show();
    }

    /*
     * 此方法用于控制软件麦克风开关
     * */
    @Override
    public boolean canUserSpeak(String userId) {
        Seat4NewPerson mySeat = SeatManager.getSharedInstance().findSeatByUserId(UserSession.getHxUserId());
        if (mySeat == null || mySeat.isMicrophoneOpen()) {
            return false;
        }
        return true;
    }

    @Override
    public void onDismiss2() {
        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
        if (friendsManager != null) {
            friendsManager.refreshFriends(AppManager.getAppManager().topActivity());
        }
    }

    @Override
    public void onRoomRejoined() {
        super.onRoomRejoined();
        if (getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null) {
            return;
        }
        startPullStrategy(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
    }

    /**
     * Broadcasts a close action for the room IM screen first, then opens the user card for this
     * room with both flags as given.
     */
    public void openUserProfile(String userId) {
        BroadcastCenter.getInstance().action("ACTION_CLOSE_ROOMIMACTIVITY").broadcast();
        ChatRoomUserOps.getInstance().showUserCardWithFlags("" + ChatRoomSeatManager.getInstance().getRoomId(), userId, true, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ChatRoomManager.getInstance().reportRoomOperation("返回");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (giftDialog != null) {
            giftDialog.destory();
            giftDialog = null;
        }
        if (pinballView != null) {
            pinballView.onDestoryParticleView();
        }
        if (actionReceiver != null) {
            BroadcastCenter.getInstance()
                    .unregisterReceiver(actionReceiver, "REFRESH_UNREAD_COUNT", "MURDER_MYSTER_ROLE", "OpenRNGamePanel",
                            "openRoomLaunchGamePanel", "openRoomMorePanel", "action_person_user_click",
                            "action_show_gift_pannel", "floating_chatroom");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread badge without counting a new message.
        if (bottomView != null) {
            bottomView.updateChatUnReadNumber(false);
        }
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_room_notice) {
            // Role 2 opens the notice editor. Roles 1, 3 and 4 open a read-only view only when a
            // notice exists. Other roles get nothing, and each dialog is skipped when already
            // showing.
            int role = ChatRoomSeatManager.getInstance().getRole2();
            if (role == 2) {
                if (editNoticeDialog != null && editNoticeDialog.isShowing()) {
                    return;
                }
                String notice = loadRoomEntity() != null && loadRoomEntity().getNotice() != null ? loadRoomEntity().getNotice() : "";
                editNoticeDialog = PersonRoomEditNoticeDialogFragment.newInstance(loadRoomEntity().getId(), notice);
                editNoticeDialog.show(getActivity(), "newInstance");
            } else if ((role == 1 || role == 3 || role == 4) && loadRoomEntity() != null
                    && loadRoomEntity().getNotice() != null && loadRoomEntity().getNotice().length() > 0) {
                if (noticeDialog != null && noticeDialog.isShowing()) {
                    return;
                }
                noticeDialog = PersonRoomNoticeDialogFragment.newInstance(loadRoomEntity().getId(), loadRoomEntity().getNotice());
                noticeDialog.show(getActivity(), "newInstance1");
            }
        } else if (id == R.id.iv_room_game) {
            onGameClicked(roomId);
        } else if (id == R.id.iv_room_more) {
            if (isAdded()) {
                PersonLockController.getInstance().showPersonManager();
            }
        } else if (id == R.id.iv_room_encrypt) {
            // Only role 2 may toggle the lock. A current lock status of 1 passes true; any other
            // status, or a missing room, passes false.
            if (isAdded() && ChatRoomSeatManager.getInstance().getRole2() == 2) {
                ChatRoomEntity room = loadRoomEntity();
                int lockStatus = room != null ? room.getLockStatus() : 0;
                PersonLockController.getInstance().setLockState(ValueOf.toInt(Integer.valueOf(lockStatus)) == 1);
            }
        } else if (id == R.id.iv_room_invite) {
            ChatRoomManager.getInstance().sendInvite();
        } else {
            super.onViewClick(view);
        }
    }

    @Override
    public void onRoomInfoError(boolean fromHistory, @Nullable Throwable t) {
        super.onRoomInfoError(fromHistory, t);
    }

    @Override
    public void invokeWithFalse(boolean isAlreadyOpen, Function1<Boolean, Boolean> result) {
        super.invokeWithFalse(isAlreadyOpen, result);
        SeatActions seatPresenter = (SeatActions) presenter;
        if (seatPresenter != null) {
            seatPresenter.applySeat(roomId, UserSession.getHxUserIdAsLong(), isAlreadyOpen ? 1 : 2, result);
        }
    }

    @Override
    public void onApplySeatSuccess(Function1<Boolean, Boolean> callback) {
        if (callback != null) {
            callback.invoke(false);
        }
    }

    @Override
    public void onMessageReceived(int count, ChatRoomListMsgBean msg) {
        super.onMessageReceived(count, msg);
        if (MmkvHelper.getBooleanOrDefault("showRoomIM", false)) {
            BroadcastCenter.getInstance().action("chatMessageAdded").put("count", count).put("ChatRoomListMsgBean", msg).broadcast();
            RoomAudioManager.getInstance().setMusicState(0);
        } else {
            RoomAudioManager.getInstance().setMusicState(100);
        }

        if (bottomView != null) {
            bottomView.updateChatUnReadNumber(true);
        }
    }

    /**
     * This version only reports the click.
     */
    public void onGameClicked(long roomId) {
        ChatRoomManager.getInstance().reportRoomOperation("点击游戏");
    }

    @Override
    public void setVisible(boolean visibility) {
        GameHelper.setState(this, visibility);
    }

    @Override
    public void setLoadingState(boolean isLoading) {

    }

    @Override
    public void onLockSeatResult(Function1<Boolean, Boolean> result) {
        if (result != null)
            result.invoke(true);
    }

    @Override
    public void onRoomChanged(ChatRoomEntity room) {
        super.onRoomChanged(room);
        if (room != null) {
            String source = fromWhere;
            SensorsTracker track = new SensorsTracker();
            track.setEventName("chatroom");
            track.addProperty("chatroomTemplate", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
            track.addProperty("chatroomSource", source);
            track.addProperty("chatroomID", room.getId());
            track.addProperty("chatroomTopic", StringUtils.isEmpty(topic) ? "" : topic);
            track.addProperty("ownerID", room.getHostID());
            track.addProperty("ownerName", room.getHostName());
            track.addProperty("chatroomDingyue", !(room.getOwner() != null && room.getOwner().getSubcribed() == 1));
            track.addProperty("chatroomGrade", room.getRoom_level());
            track.addProperty("chatroomFenlei", ChatRoomExtParams.getInstance().getString("chatroomFenlei"));
            track.addProperty("chatroomTuijian", ChatRoomExtParams.getInstance().getBoolean("chatroomTuijian"));
            track.addProperty("chatroomTwodayconsume", ChatRoomExtParams.getInstance().getBoolean("chatroomTwodayconsume"));
            track.track();
        }
    }

    @Override
    public void onMessageChanged(boolean isTooMuchTime, boolean forceScroll, ChatRoomListMsgBean msg) {
        super.onMessageChanged(isTooMuchTime, forceScroll, msg);
        if (MmkvHelper.getBooleanOrDefault("showRoomIM", false)) {
            BroadcastCenter.getInstance().action("chatMessageNotifyDataChanged").put("isTooFast", isTooMuchTime).put("isForceAnim", forceScroll).put("ChatRoomListMsgBean", msg).broadcast();
            RoomAudioManager.getInstance().setMusicState(0);
        }
        if (bottomView != null) {
            bottomView.updateChatUnReadNumber(true);
        }
    }

    @Override
    public void onApplyListChanged(ChatRoomPersonApplyList list) {
        if (list != null && list.getFrameID() > SeatManager.getSharedInstance().getRoomId()) {
            SeatActions seatPresenter = (SeatActions) presenter;
            if (seatPresenter != null) {
                seatPresenter.leaveSeat(roomId, SeatManager.getSharedInstance().getRoomId());
            }
        }
        refreshApplyList();
    }

    /**
     * Reloads the apply list dialog when it is open.
     */
    public void refreshApplyList() {
        if (getActivity() == null) return;
        // The dialog is found by tag, and a fragment with that tag of another type is left alone.
        Fragment dialog = getActivity().getSupportFragmentManager().findFragmentByTag("ChatRoomCatApplyListFragment");
        if (dialog instanceof NewPersonApplyListDialog) {
            ((NewPersonApplyListDialog) dialog).loadApplySeats();
        }
    }

    /**
     * 申请上麦
     * 只刷新数字
     */
    @Override
    public void onApplyCountChanged(ChatRoomPersonApplyList bean) {
        // Only the count changes here. The list itself is refreshed by onApplyListChanged.
        if (bean == null)
            return;

        // 更新申请上麦数量
        if (bottomView != null) {
            bottomView.updateApplySeatCount(bean.getCount());
        }
    }

    @Override
    public void onSeatEvent(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> groups) {
        SeatActions seatPresenter = (SeatActions) presenter;
        long currentSeatId = SeatManager.getSharedInstance().getRoomId();
        long seatEventId = event.getId();
        // 事件编号与本地相差超过1时重新拉取
        if (Math.abs(seatEventId - currentSeatId) > 1 && currentSeatId != 0) {
            if (seatPresenter != null) {
                seatPresenter.leaveSeat(roomId, currentSeatId);
            }
        } else {
            SeatManager.getSharedInstance().setRoomId(seatEventId);
        }
    }

    @Override
    public void onExit(ChatRoomPersonExit bean) {
        if (bean == null)
            return;
        ToastUtil.s(bean.getText());
        closeRoom();
    }

    /*
     *
     * 根据游戏类型打开对应面板
     * */
    @Override
    public void showGameInfo(GameInfoEntity bean) {
        if (bean == null || StringUtils.isEmptyOrNullStr(bean.getGame_id()))
            return;
        int gameId = ValueOf.toInt(bean.getGame_id());
        if (gameId == 4) {
            PersonCatModeFragment modeFragment = PersonCatModeFragment.newInstance();
            if (!modeFragment.isShowing()) {
                modeFragment.setListener(tag -> onRoomEvent(roomId, tag, null));
                modeFragment.show(getChildFragmentManager(), modeFragment.getFragmentTag());
            }
        } else if (gameId == 1001) {
            BaseModel.JsonMap json = new BaseModel.JsonMap();
            json.p("numBoomModel", 1);
            onRoomEvent(roomId, 7, json);
        } else if (gameId == 1004) {
            if (bean.isGameIng()) {
                showConfirmDialog(1004, "是否关闭剧本杀模式");
            } else {
                // The room id is embedded inside the JSON held in the route's result query value.
                String route = "evmebex://enterRNView?result={\"routeName\":\"SCENE_JURY_BOX_SCRIPTS_LAUNCH\",\"json\":{" + "\"roomId\":" + roomId + "}}";
                ChatRoomUserOps.getInstance().openRouteUrl(route, "剧本杀二期");
            }
        }
    }

    public void onSeatDiff(ChatRoomPersonSeatsChange.SeatEvent event, DiffUtil.DiffResult diffResult, List<Seat4NewPersonGroup> groups) {
        // Only the event is used, through handleSeatEvent.
        handleSeatEvent(event);
    }

    public void handleSeatEvent(ChatRoomPersonSeatsChange.SeatEvent event) {
        // Acts only on events about the current user. Event 1 marks the bottom bar as seated and
        // event 2 as unseated, each after connectVoiceDelayed.
        if (event.getEvent() == 1 && UserSession.isCurrentUserId(ValueOf.toLong(event.getUserId()))) {
            connectVoiceDelayed();
            if (bottomView != null) {
                bottomView.updateSeatStatus(true);
            }
        } else if (event.getEvent() == 2 && UserSession.isCurrentUserId(ValueOf.toLong(event.getUserId()))) {
            connectVoiceDelayed();
            if (bottomView != null) {
                bottomView.updateSeatStatus(false);
            }
        }
    }

    @Override
    public final void showSeats(
            long id, int offset, List<Seat4NewPerson> onSeat, List<Seat4NewPerson> offSeat) {
        SeatManager.getSharedInstance().setRoomId(id);
        SeatManager.getSharedInstance().setLockSeats(false);
        if (offset == 1) {
            ChatRoomPersonSeatsChange change = new ChatRoomPersonSeatsChange();
            change.setOnSeats(onSeat);
            change.setUnSeats(offSeat);
            Triple<Boolean, ChatRoomPersonSeatsChange.SeatEvent, List<Seat4NewPersonGroup>> changes = SeatManager.getSharedInstance().applySeatChange(change);
            updateSeatDisplay(id, offset, onSeat, offSeat, changes.getFirst(), changes.getSecond());
        } else if (offset == 2) {
            SeatManager.getSharedInstance().replaceAllSeats(onSeat, offSeat);
            updateSeatDisplay(id, offset, onSeat, offSeat, false, null);
        }
    }

    @Override
    public void showRefreshedSeats(boolean isLoadMore, boolean isOver, List<Seat4NewPerson> onSeat, List<Seat4NewPerson> offSeat) {
        SeatManager.getSharedInstance().setLockSeats(!isOver);
        if (isLoadMore && onSeat != null) {
            SeatManager.getSharedInstance().addToExistingSeats(onSeat, offSeat);
        } else {
            SeatManager.getSharedInstance().addToExistingSeats(null, offSeat);
        }
    }

    /**
     * With refresh false, SeatManager is cleared and refilled, its id is stored, and seats stay
     * locked until the last page. With refresh true, only game status is updated from the lists
     * and seats are unlocked. Missing seat info also unlocks seats.
     */
    public void applySeatInfo(boolean refresh, @NonNull ChatRoomInfo info) {
        if (info.getSeatInfo() != null) {
            List<Seat4NewPerson> onseat = info.getSeatInfo().getOnSeatList();
            List<Seat4NewPerson> unSeat = info.getSeatInfo().getUnderSeatList();
            if (!refresh) {
                SeatManager.getSharedInstance().clearAll();
                SeatManager.getSharedInstance().addToExistingSeats(onseat, unSeat);
            } else {
                SeatManager.getSharedInstance().updateGameStatusFromWs(onseat, unSeat);
            }

        }
        if (info.getSeatInfo() != null && !refresh) {
            SeatManager.getSharedInstance().setRoomId(info.getSeatInfo().getId());
            SeatManager.getSharedInstance().setLockSeats(!info.getSeatInfo().isLastPage());
        } else {
            SeatManager.getSharedInstance().setLockSeats(false);
        }
    }

    public void updateSeatDisplay(long id, int offset, List<Seat4NewPerson> onSeat, List<Seat4NewPerson> offSeat, boolean refresh, ChatRoomPersonSeatsChange.SeatEvent event) {
        // Here only the bottom bar's auth state is refreshed.
        if (bottomView != null) {
            bottomView.upAuthStatus();
        }
    }

    @Override
    public void onMicChanged(ChatRoomPersonMic mic) {
        Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(String.valueOf(mic.getUserId()));
        if (seat != null) {
            seat.setMicrophone(mic.getMicrophone());
        }
        if (mic.getUserId() == UserSession.getHxUserIdAsLong()) {
            connectVoiceDelayed();
            if (bottomView != null) {
                bottomView.updateMicStatus(mic.getMicrophone());
            }
        }

        emitterParams.clear();
        emitterParams.put("userId", mic.getUserId());
        emitterParams.put("type", mic.getMicrophone());
        sendEmitterEvent("emitterUserMicChange", emitterParams);
    }

    @Override
    public void onTopicChanged(ChatRoomPersonTopicChange topic) {
        // Events for other rooms are ignored. Role 2 gets no toast for the topic text.
        if (topic.getRoomId() == roomId) {
            this.topic = topic.getTopic();
            if (loadRoomEntity() != null) {
                loadRoomEntity().setTopic(topic.getTopic());
            }
            refreshRoomHeader();
            if (EmptyUtils.isNotEmpty(topic.getText())
                    && ChatRoomSeatManager.getInstance().getRole2() != 2) {
                ToastUtil.s(topic.getText());
            }
        }
    }

    @Override
    public void onZan(ChatRoomPersonZan zan) {
        if (zan == null)
            return;
        // Passes the like value to the bottom bar.
        if (bottomView != null) {
            bottomView.zanHander(zan.getLike());
        }
    }

    @Override
    public void onExitStatus(ChatRoomPersonExit personExit) {
        if (personExit == null)
            return;
        // Status 1 shows the user as seated. Status 2 also toasts the text, and any status other
        // than 1 shows the user as unseated.
        if (personExit.getStatus() == 2) {
            ToastUtil.s(personExit.getText());
        }
        if (bottomView != null) {
            bottomView.updateSeatStatus(personExit.getStatus() == 1);
        }
    }

    /*
     *
     * 语音认证之后进来
     * */
    @Override
    public void onAuthChanged(ChatRoomPersonAuth auth) {
        // Writes the auth result back through ChatRoomSeatManager and shows empty seat groups only
        // when auth failed. Only the bottom bar is refreshed, not the header buttons.
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info != null && info.getRoom() != null) {
            ChatRoomEntity room = info.getRoom();
            room.setAuthentication(auth.isSuccessful());
            info.setRoom(room);
            ChatRoomSeatManager.getInstance().updateRoomInfo(info);
            SeatManager.getSharedInstance().setNeedShowEmptySeatGroup(!auth.isSuccessful());
            if (bottomView != null) {
                bottomView.upAuthStatus();
            }
        }
    }

    /*
     *
     * 加密之后进来
     * */
    @Override
    public void onEncryptChanged(ChatRoomPersonEncrypt types) {
        // Copies lock status and password into the stored room, saves it back, and refreshes the
        // lock button.
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info != null) {
            ChatRoomEntity room = info.getRoom();
            if (room != null) {
                room.setLockStatus(types.getLockStatus());
                room.setPwd(types.getPwd());
            }
            info.setRoom(room);
            ChatRoomSeatManager.getInstance().updateRoomInfo(info);
            updateEncryptView(room);
        }
    }

    /**
     * 公告变化
     */
    @Override
    public void onNoticeChanged(ChatRoomPersonNoticeChanged notice) {
        // Changes the loaded entity in place, then re-evaluates the button. An emptied notice
        // hides it for roles other than 2.
        ChatRoomEntity room = loadRoomEntity();
        if (room == null || notice == null)
            return;
        room.setNotice(notice.getNotice());
        updateNoticeVisibility();
    }

    @Override
    public void onManagerChanged(ChatRoomPersonManagerInfoChanged manager) {
        if (manager == null)
            return;
        Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(String.valueOf(manager.getUserID()));
        if (seat == null)
            return;
        // A status that maps to GoValve.PLUS sets role 3, and any other status sets role 1.
        int targetRole;
        if (GoValve.ZERO.fromValue(manager.getStatus()) == GoValve.PLUS) {
            targetRole = 3;
        } else {
            targetRole = 1;
        }
        // For a seated user, PLUS moves the seat to just after getLastSeatIndex, and a demotion
        // moves a seat that sits before that index to it. Example: last index 4 and a promoted
        // user at 6 is removed and inserted at 5.
        if (seat.isOnSeat()) {
            int index = SeatManager.getSharedInstance().getIndexOfSeat(1L, seat);
            int targetIndex = SeatManager.getSharedInstance().getLastSeatIndex();
            if (GoValve.ZERO.fromValue(manager.getStatus()) == GoValve.PLUS) {
                if (SeatManager.getSharedInstance().removeSeats(1L, new Seat4NewPerson[]{seat})) {
                    SeatManager.getSharedInstance().insertSeats(1L, targetIndex + 1, new Seat4NewPerson[]{seat});
                }
            } else if (index < targetIndex && SeatManager.getSharedInstance().removeSeats(1L, new Seat4NewPerson[]{seat})) {
                SeatManager.getSharedInstance().insertSeats(1L, targetIndex, new Seat4NewPerson[]{seat});
            }
        }
        seat.setRole(targetRole);
        // For the current user, the new role is also written to ChatRoomSeatManager and the room
        // entity.
        if (UserSession.isCurrentUserId(manager.getUserID()) && loadRoomEntity() != null) {
            ChatRoomSeatManager.getInstance().updateRole(targetRole);
            loadRoomEntity().setRole(targetRole);
        }
    }

    @Override
    public void onSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged seatVisible) {
        if (seatVisible == null)
            return;
        // Only the name and avatar of a known seat are updated, and unknown users are ignored.
        Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(String.valueOf(seatVisible.getUserID()));
        if (seat != null) {
            seat.setUsername(seatVisible.getUsername());
            seat.setAvatar(seatVisible.getAvatar());
        }
    }

    @Override
    public void onGameStatus(ChatRoomPersonGameStatusBean bean) {
        LogUtils.i("APP_GAME_STATUS", String.valueOf(bean));
        if (bean == null || bean.getOnSeats() == null)
            return;
        // Locks on the event bean while walking its on-seat list. Unknown user ids are skipped.
        synchronized (bean) {
            for (ChatRoomPersonGameStatusBean.GameStatusBean tem : bean.getOnSeats()) {
                Seat4NewPerson seat = SeatManager.getSharedInstance().findSeatByUserId(String.valueOf(tem.getUserID()));
                if (seat != null) {
                    seat.setGameStatus(tem.getGameStatus() + PersonGameStatus.values().length * kotlin.random.Random.Default.nextInt(100000));
                }
            }
        }
    }

    @Override
    public void onGiftReceived(ChatRoomReceiveGiftBean receiveGiftBean) {
        super.onGiftReceived(receiveGiftBean);
        if (receiveGiftBean == null) {
            return;
        }
        // After super, a burst of gift-count particles with the gift image is posted through
        // UIHandler from the bottom bar's gift button. A missing view or entity skips it, and
        // errors are printed.
        try {
            if (pinballView != null) {
                ParticleItem emr = new ParticleItem();
                emr.setCount(ValueOf.toInt(receiveGiftBean.getGift_num()));
                GiftEntity entity = receiveGiftBean.getGiftEntity();
                if (entity == null) {
                    return;
                }
                emr.setGiftUrl(entity.getSl_https());
                if (bottomView != null) {
                    UIHandler.run(() -> {
                        pinballView.emitter(bottomView.getB_sendGift(), emr);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重写方法--刷新房间头部
     */
    public void refreshRoomHeader() {

    }

    /**
     * Empty here. showGameInfo calls it with the cat picker's tag, or with 7 and a JsonMap.
     */
    public void onRoomEvent(long roomId, int gameId, @Nullable Object param) {

    }

    /**
     * Empty here. It receives the OpenRNGamePanel broadcast extras.
     */
    public void onOpenRnPanel(int roomId, String routeName, String params) {

    }

    /**
     * Seat request failures are ignored in this class.
     */
    @Override
    public void onSeatRequestFailed() {
    }

    /**
     * Room model changes are ignored in this class.
     */
    @Override
    public void onRoomModelChanged(@NonNull CMDRoomModelChanged param) {

    }
}
