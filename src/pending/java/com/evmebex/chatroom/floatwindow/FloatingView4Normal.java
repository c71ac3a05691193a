/*
 * Shows a small floating window for a chat room while the user is outside the room screen, built
 * as a RelativeLayout that inflates its own layout and sends every button click through one
 * onClick. All state is read from the ChatRoomManager singleton: refreshUI checks room, seat, role
 * and queue state and then draws either the on-seat or the off-seat button set. refreshApplyList
 * asks the server for a queue or apply count, stores it back into the manager and then calls
 * refreshUI again, so each fetch ends in a redraw. Room actions such as return, exit, share,
 * volume and mic switching go to FloatWindowManager, and mic changes come back through
 * floatingViewHelper, which flips the local mic_status and redraws.
 */
package com.evmebex.chatroom.floatwindow;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomApplyListDialogFragment;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.MeInQueueNumber;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.widgets.avatar.IrregularAvatarView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.base.analytics.TrackEvent;
import app.base.chatroom.api.ChatRoomApi;
import app.base.chatroom.api.SeatApi;
import app.base.chatroom.floating.FloatWindowManager;
import app.chatroom.control2.ChatRoomManager;
import chatroom.auction.AuctionManager;
import app.base.common.UserInfoUtils;
import app.base.common.observer.ApiSubscriber;
import app.base.image.loader.ImageLoader;
import app.base.image.loader.ImageRequest;

public class FloatingView4Normal extends RelativeLayout implements View.OnClickListener {

    /**
     * Local copy of the mic state that picks the mic icon and the state asked for on click; it
     * starts at 1, is flipped by floatingViewHelper and is forced to 2 by refreshUI when the mic
     * is forbidden.
     */
    public int mic_status = 1; // 1：打开 --麦  2：关闭 --麦

    /**
     * Child views are bound in init; they stay null when init returns early for a released room,
     * which is why every UI method null-checks them.
     */
    public IrregularAvatarView float_avatar;
    public ImageView float_close;
    public ImageView float_invite;
    public TextView float_seat;
    public ImageView float_volumn;
    public ImageView float_mic;
    public TextView float_applylist;

    /**
     * Kept as fields so setAuctionDialog can dismiss the taken dialog after its result and replace
     * any earlier set dialog.
     */
    public AuctionSetDialogFragment setDialog;
    public AuctionTakenDialogFragment takenDialog;

    /**
     * Every constructor ends in init, so the view is set up the same way whether it is built in
     * code or inflated from XML.
     */
    public FloatingView4Normal(Context context) {
        super(context);
        init();
    }

    public FloatingView4Normal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingView4Normal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FloatingView4Normal(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {

        // For a released room nothing is inflated, no refresh runs and no request is sent, so
        // every view field stays null.
        if (ChatRoomManager.getInstance().isRoomReleased()) return;

        // With attachToRoot true the layout becomes children of this view, and each button gets
        // this view as its click listener.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.floating_view_41_normal_layout, this, true);
        float_avatar = rootView.findViewById(R.id.float_avatar);
        float_avatar.setOnClickListener(this);
        float_close = rootView.findViewById(R.id.float_close);
        float_close.setOnClickListener(this);
        float_invite = rootView.findViewById(R.id.float_invite);
        float_invite.setOnClickListener(this);
        float_seat = rootView.findViewById(R.id.float_seat);
        float_seat.setOnClickListener(this);
        float_volumn = rootView.findViewById(R.id.float_volumn);
        float_volumn.setOnClickListener(this);
        float_mic = rootView.findViewById(R.id.float_mic);
        float_mic.setOnClickListener(this);
        float_applylist = rootView.findViewById(R.id.float_applylist);
        float_applylist.setOnClickListener(this);

        // Draws once from the manager's current state; the count fetch started here calls
        // refreshUI again when its result arrives.
        showSmallView();
    }

    /**
     * 是否在麦上
     *
     * @return
     */
    private boolean isOnSeat() {

        // Seat state comes only from the manager; this view keeps no seat flag of its own.
        if (ChatRoomManager.getInstance().isOnSeat()) {
            return true;
        }
        return false;
    }

    /**
     * 是否在麦序中
     *
     * @return
     */
    private boolean isInQueue() {

        // For a user who fetches their own position, a non-null queue number object counts as
        // being in the queue, whatever value it holds. For managers it holds the apply count.
        if (!isRoomNewCompereRole() && ChatRoomManager.getInstance().getMeInQueueNumber() != null) {
            return true;
        }
        return false;
    }

    /**
     * 当前用户的麦序是否打开
     *
     * @return
     */
    private boolean isMicOpen() {
        // Reports only whether the manager has forbidden the current user's mic; it does not
        // reflect a mute the user chose.
        if (ChatRoomManager.getInstance().isMicForbidden(UserInfoUtils.getUserId())) {
            // 我已经禁麦了
            return false;
        }
        return true;
    }

    /**
     * 麦上麦下，刷新UI
     */
    public void refreshUI() {

        // Without room info or its room entity the window cannot be drawn, so the else branch
        // hides it and dismisses the floating window.
        ChatRoomInfo chatRoomInfo = ChatRoomManager.getInstance().getChatRoomInfo();
        if (chatRoomInfo != null && chatRoomInfo.getRoom() != null) {
            ChatRoomEntity chatRoom = chatRoomInfo.getRoom();

            if (float_avatar != null) {
                float_avatar.setVisibility(View.VISIBLE);
                if (float_avatar.getAvatarView() != null) {
                    // The avatar is the room's avatar, not the user's, and the placeholder and the
                    // error image are the same so a failed load still shows a picture.
                    ImageRequest request = ImageLoader.load(chatRoom.getAvatar()).options();
                    request.placeholder(R.drawable.unlogin_avatar);
                    request.error(R.drawable.unlogin_avatar);
                    request.build().into(float_avatar.getAvatarView());
                }
            }

            if (float_close != null) {
                float_close.setVisibility(View.VISIBLE);
            }

            if (float_volumn != null) {
                float_volumn.setVisibility(View.VISIBLE);
                // A volume state of 0 selects the closed icon; any other value selects the open
                // icon.
                if (ChatRoomManager.getInstance().getVolumeState() == 0) {//闭台
                    if (float_volumn != null) {
                        float_volumn.setBackgroundResource(R.drawable.floatview_mic_close_2);
                    }
                } else {//开台
                    if (float_volumn != null) {
                        float_volumn.setBackgroundResource(R.drawable.floatview_mic_open_2);
                    }
                }
            }

            // A forbidden mic forces the closed state on refresh; otherwise the toggle made by the
            // mic listener is kept.
            if (!isMicOpen()) {
                mic_status = 2;
            }

            if (isOnSeat()) {
                onSeatUI();
            } else {
                offSeatUI();
            }

        } else {
            this.setVisibility(View.GONE);
            // 房间信息为空，退出悬浮窗
            FloatWindowManager.getInstance().dismiss();
        }
    }

    /**
     * 显示小组件
     */
    public void showSmallView() {
        refreshUI();
        refreshApplyList(0l);
    }

    /**
     * 申请上麦
     */
    private void applySeat() {

        // While the user is in the queue, this opens the cancel dialog; otherwise it either goes
        // back to the room or applies from the window.
        if (isInQueue()) {

            // 撤销上麦申请
            if (ChatRoomManager.getInstance().getChatRoomInfo() != null) {
                ChatRoomEntity roomEntity = ChatRoomManager.getInstance().getChatRoomInfo().getRoom();
                if (roomEntity != null) {
                    BottomDialogApplySeatQueue cancelSeatFrag =
                            BottomDialogApplySeatQueue.newInstance(roomEntity.getId(),ChatRoomManager.getInstance().getMeInQueueNumber().getSeatType());
                    cancelSeatFrag.show(AppManager.getAppManager().topActivity(), "applySeatQueueDialog");
                    // The listener is set after show and only shows a toast when the cancel
                    // succeeds.
                    cancelSeatFrag.setOnCancelSuccessListener(() ->
                            ToastUtil.s( ResUtil.getString(R.string.chat_room_cancel_has_up_seat_success)));
                }
            }
        } else {
            // For these templates the flag is set before backToRoom, so it is already in the
            // manager when the room screen comes back.
            if(ChatRoomManager.getInstance().getRoomTemplate() == 19 || ChatRoomManager.getInstance().getRoomTemplate() == 14 || ChatRoomManager.getInstance().getRoomTemplate() == 7 || ChatRoomManager.getInstance().getRoomTemplate() == 9 || ChatRoomManager.getInstance().getRoomTemplate() == 8 || ChatRoomManager.getInstance().getRoomTemplate() == 18 || ChatRoomManager.getInstance().getRoomTemplate() == 20  ){
                // 这些房间类型回到房间内申请上麦
                ChatRoomManager.getInstance().setApplySeatOnReturn(true);
                FloatWindowManager.getInstance().backToRoom();
            }else {
                // Seat type defaults to 3 and becomes 2 for play types 5, 15, 16, 3 and 19; play
                // type 16 sends 2 and play type 4 sends 3.
                int seatTyp = 3;
                if (ChatRoomManager.getInstance().getPlayType() == 5 || ChatRoomManager.getInstance().getPlayType() == 15  || ChatRoomManager.getInstance().getPlayType() == 16 || ChatRoomManager.getInstance().getPlayType() == 3|| ChatRoomManager.getInstance().getPlayType() == 19 ) {
                    seatTyp = 2;
                }

                // All three callbacks are empty, so the seat button changes only on a later
                // refreshUI or refreshApplyList.
                SeatApi.getInstance().applySeat(null, ChatRoomManager.getInstance().getRoomId(), seatTyp, new ApiSubscriber<>(null,
                        result -> {
                        },
                        caller -> {
                        },
                        error -> {
                        }));
            }
        }
    }

    /**
     * 不在麦上时显示的UI
     */
    private void offSeatUI() {

        // Off seat there is no mic to switch, so the mic button is hidden before any role check.
        if (float_mic != null) {
            float_mic.setVisibility(View.GONE);
        }

        // Role 2 never sees the apply-for-seat button; it sees the apply-count badge only outside
        // new role mode.
        if (isMaster()) {
            if (float_seat != null) {
                float_seat.setVisibility(View.GONE);
            }
            if (ChatRoomManager.getInstance().isNewRoleMode()) {
                if (float_applylist != null) {
                    float_applylist.setVisibility(View.GONE);
                }

            } else {
                if (float_applylist != null) {
                    float_applylist.setVisibility(View.VISIBLE);
                    MeInQueueNumber number = ChatRoomManager.getInstance().getMeInQueueNumber();
                    if (number != null) {
                        // The badge uses number and falls back to count when number is 0: number 7
                        // shows "7", number 0 with count 150 shows "99+", and both 0 give empty
                        // text on the zero background.
                        int num = number.getNumber();
                        if (num == 0) {
                            num = number.getCount();
                        }
                        if (num > 0) {
                            float_applylist.setBackgroundResource(R.drawable.floatview_seatcount_2);
                            if (num > 99) {
                                float_applylist.setText("99+");
                            } else {
                                float_applylist.setText(num + "");
                            }
                        } else {
                            float_applylist.setText("");
                            float_applylist.setBackgroundResource(R.drawable.floatview_num0_bg_icon);
                        }
                    } else {
                        // A missing queue object draws the same empty badge as a count of zero.
                        float_applylist.setText("");
                        float_applylist.setBackgroundResource(R.drawable.floatview_num0_bg_icon);
                    }
                }
            }

        } else {

            if (float_applylist != null) {
                float_applylist.setVisibility(View.GONE);
            }


            // For templates 104 and 105 users who are not role 2 get no seat button while off
            // seat.
            if (ChatRoomManager.getInstance().getRoomTemplate() == 104 || ChatRoomManager.getInstance().getRoomTemplate() == 105) {
                if (float_seat != null) {
                    float_seat.setVisibility(View.GONE);
                }
            } else {


                if (float_seat != null) {
                    float_seat.setVisibility(View.VISIBLE);
                    // In the queue the badge shows the fixed text "1" rather than a position;
                    // outside it, the apply-for-seat icon shows with no text.
                    if (isInQueue()) {
                        float_seat.setBackgroundResource(R.drawable.floatview_seatcount_2);
                        float_seat.setText("1");
                    } else {
                        float_seat.setText("");
                        float_seat.setBackgroundResource(R.drawable.floatview_upseat_2);
                    }
                }
            }
        }

    }

    /**
     * 在麦上时显示的UI
     */
    private void onSeatUI() {

        // On seat the apply-for-seat button is hidden and the mic button shown; mic_status 1 picks
        // the open icon and any other value the closed icon.
        if (float_seat != null) {
            float_seat.setVisibility(View.GONE);
        }
        if (float_mic != null) {
            float_mic.setVisibility(View.VISIBLE);
        }

        if (mic_status == 1) {
            if (float_mic != null) {
                float_mic.setVisibility(View.VISIBLE);
                float_mic.setBackgroundResource(R.drawable.floatview_voice_open_2);
            }
        } else {
            if (float_mic != null) {
                float_mic.setVisibility(View.VISIBLE);
                float_mic.setBackgroundResource(R.drawable.floatview_voice_close_2);
            }
        }

        // A role 3 user with seat permission counts like role 2 here, but only while on seat,
        // since offSeatUI checks isMaster alone.
        boolean isNewRole = false;
        if (isCompere() && ChatRoomManager.getInstance().hasSeatPermission()) {
            isNewRole = true;
        }
        // 新旧角色兼容 , 判断有无申请列表
        if (isMaster() || isNewRole) {
            // In new role mode the apply-count badge is hidden for every role, on and off seat.
            if (ChatRoomManager.getInstance().isNewRoleMode()) {
                if (float_applylist != null) {
                    float_applylist.setVisibility(View.GONE);
                }

            } else {
                if (float_applylist != null) {
                    float_applylist.setVisibility(View.VISIBLE);
                    MeInQueueNumber number = ChatRoomManager.getInstance().getMeInQueueNumber();
                    if (number != null) {

                        // Same count rule as offSeatUI: number first, count when number is 0, and
                        // above 99 shown as "99+".
                        int num = number.getNumber();
                        if (num == 0) {
                            num = number.getCount();
                        }
                        if (num > 0) {
                            float_applylist.setBackgroundResource(R.drawable.floatview_seatcount_2);
                            if (num > 99) {
                                float_applylist.setText("99+");
                            } else {
                                float_applylist.setText(num + "");
                            }
                        } else {
                            float_applylist.setText("");
                            float_applylist.setBackgroundResource(R.drawable.floatview_num0_bg_icon);
                        }

                    } else {
                        float_applylist.setText("");
                        float_applylist.setBackgroundResource(R.drawable.floatview_num0_bg_icon);
                    }

                }
            }
        } else {
            // Users without a managing role never see the apply-count badge.
            if (float_applylist != null) {
                float_applylist.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 是否是一般管理员
     *
     * @return true 是 一般管理员
     */
    private boolean isMaster() {
        // Role value 2 is compared directly with the manager's role.
        if (ChatRoomManager.getInstance().getUserRole() == 2) {
            return true;
        }
        return false;
    }

    /**
     * 是否是主持人
     *
     * @return true 是 主持人
     */
    private boolean isCompere() {
        // Role value 3 is compared directly; it only matters together with hasSeatPermission in
        // onSeatUI.
        if (ChatRoomManager.getInstance().getUserRole() == 3) {
            return true;
        }
        return false;
    }


    /**
     * 当前用户是否是房主麦序和房主管理
     *
     * @return true 是 新角色
     */
    public boolean isRoomNewCompereRole() {
        // Chooses which request refreshApplyList sends and makes isInQueue false for these users.
        boolean isMasterNew = false;

        // In new role mode the manager's owner-manager check decides; otherwise role 2 does, and
        // seat permission alone is enough in both cases.
        if (ChatRoomManager.getInstance().isNewRoleMode()) {
            isMasterNew = ChatRoomManager.getInstance().isRoomOwnerManager();
        } else {
            isMasterNew = ChatRoomManager.getInstance().getUserRole() == 2;
        }
        if (isMasterNew || ChatRoomManager.getInstance().hasSeatPermission()) {
            return true;
        }
        return false;
    }

    /**
     * 刷新申请列表
     */
    public void refreshApplyList(long seconde) {

        // No request is sent for a released room, which also covers a view whose init returned
        // early.
        if (ChatRoomManager.getInstance().isRoomReleased())
            return;

        if (isRoomNewCompereRole()) {
            // Managers fetch the room's apply count; a number above 0 stores the object and marks
            // a queue, otherwise it is cleared. A null result leaves the manager unchanged, but
            // the UI is still redrawn.
            ChatRoomApi.getInstance().getApplyNumber(null, ChatRoomManager.getInstance().getRoomId(), new ApiSubscriber<>(null,
                    number -> {
                        if (number != null) {
                            if (number.getNumber() > 0) {
                                ChatRoomManager.getInstance().setApplyQueue(true, number);
                            } else {
                                ChatRoomManager.getInstance().setApplyQueue(false, null);
                            }
                        }
                        refreshUI();
                    },
                    error -> {
                    }));

        } else {

            // Other users fetch their own queue entry; play type 19 judges by count instead of
            // number, so number 0 with count 2 there still stores the entry as queued.
            ChatRoomApi.getInstance().getMyQueueNumber(null, ChatRoomManager.getInstance().getRoomId(), new ApiSubscriber<>(null,
                    number -> {
                        int num = number.getNumber();

                        if (ChatRoomManager.getInstance().getPlayType() == 19 ){
                            num = number.getCount();
                        }
                        if (num > 0) {
                            ChatRoomManager.getInstance().setApplyQueue(true, number);
                        } else {
                            ChatRoomManager.getInstance().setApplyQueue(false, null);
                        }
                        refreshUI();
                    },
                    error -> {
                    }));

        }
    }

    /**
     * 麦状态的通知
     */
    public FloatWindowManager.MicStatusListener floatingViewHelper = new FloatWindowManager.MicStatusListener() {

        // Passed to switchMic on every mic click; each onMicChanged flips mic_status without
        // reading its argument, then redraws the on-seat buttons, and onResult does nothing.
        @Override
        public void onMicChanged(ChatRoomPersonMic chatRoomPersonMic) {
            if (mic_status == 1) {
                mic_status = 2;
            } else {
                mic_status = 1;
            }
            onSeatUI();
        }

        @Override
        public void onResult(int result) {
        }
    };

    /**
     * Dispatches on the clicked view's id; the click tracking call at the end runs for every
     * branch, including ids that match none.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.float_avatar) {// 点击回到主界面
            // The tracking event is sent before backToRoom, while room info is still in the
            // manager.
            r_rm_opClickAction("点击悬浮窗");
            FloatWindowManager.getInstance().backToRoom();

        } else if (v.getId() == R.id.float_close) {// 关闭房间
            r_rm_opClickAction("悬浮窗退出");
            FloatWindowManager.getInstance().exitRoom();

        } else if (v.getId() == R.id.float_volumn) {// 播放或关闭音量
            // The icon follows the boolean given to the callback, not getVolumeState, so it shows
            // the state that FloatWindowManager reports after switching.
            FloatWindowManager.getInstance().switchVolume((Callback<Boolean>) isOpen -> {
                if (!isOpen) {// 闭台
                    if (float_volumn != null) {
                        float_volumn.setBackgroundResource(R.drawable.floatview_mic_close_2);
                    }
                } else {// 开台
                    if (float_volumn != null) {
                        float_volumn.setBackgroundResource(R.drawable.floatview_mic_open_2);
                    }
                }
            });

        }else if (v.getId() == R.id.float_invite) {// 分享
            r_rm_opClickAction("悬浮窗分享");
            FloatWindowManager.getInstance().share();

        }  else if (v.getId() == R.id.float_mic) {// 控制麦的开关
            // Asks for the opposite of mic_status (1 asks for 2, 2 for 1); mic_status itself
            // changes only when floatingViewHelper is called back.
            FloatWindowManager.getInstance().switchMic((mic_status == 1 ? 2 : 1), floatingViewHelper);

        } else if (v.getId() == R.id.float_seat) {
            applySeat();

        } else if (v.getId() == R.id.float_applylist) {
            // Play type 19 opens the auction taken dialog and runs setAuctionDialog when it is
            // dismissed; other play types open the apply list dialog, which gets the room id as
            // "chatRoomId".
            if(ChatRoomManager.getInstance().getPlayType() == 19 ){
                if (ChatRoomManager.getInstance().getChatRoomInfo() != null && ChatRoomManager.getInstance().getChatRoomInfo().getRoom() != null) {
                    takenDialog = AuctionTakenDialogFragment.newInstance(ChatRoomManager.getInstance().getChatRoomInfo().getRoom().getId(),0);
                    takenDialog.show(AppManager.getAppManager().topActivity(), "takenDialog");
                    takenDialog.setDismissListener(new AuctionTakenDialogFragment.DismissListener() {
                        @Override
                        public void onDismiss() {
                            setAuctionDialog();
                        }
                    });
                }
            }else{
                ChatRoomInfo chatRoomInfo = ChatRoomManager.getInstance().getChatRoomInfo();
                if (chatRoomInfo != null && chatRoomInfo.getRoom() != null) {
                    BottomApplyListDialogFragment mikeFrag = new BottomApplyListDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("chatRoomId", chatRoomInfo.getRoom().getId());
                    mikeFrag.setArguments(bundle);
                    mikeFrag.show(AppManager.getAppManager().topActivity(), "mikeDialog");
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Closes any earlier set dialog first. If the auction user is the current user, it sends
     * updateAuction and dismisses the taken dialog on success or shows the error message on
     * failure; otherwise, or with no auction user, it dismisses the taken dialog and opens a new
     * set dialog.
     */
    private void setAuctionDialog(){
        if(setDialog != null){
            setDialog.dismissAllowingStateLoss();
            setDialog = null;
        }
        if(AuctionManager.getInstance().getAuctionUser() != null){
            // The auction user's id is a long, so the current user id is converted with
            // ValueOf.toLong before the comparison.
            if(AuctionManager.getInstance().getAuctionUser().getId() == ValueOf.toLong(UserInfoUtils.getUserId())){
                ChatRoomApi.getInstance().updateAuction(null,
                        ValueOf.toInt(ChatRoomManager.getInstance().getChatRoomInfo().getRoom().getId()),
                        -1,-1,-1,new ApiSubscriber<>(null,data -> {
                    if(takenDialog != null){
                        takenDialog.dismissAllowingStateLoss();
                    }
                },error -> {
                    if(error.getErrorMsg() != null){
                        ToastUtil.showToast(error.getErrorMsg());
                    }
                }));
            } else {
                if(takenDialog != null){
                    takenDialog.dismissAllowingStateLoss();
                }
                setDialog = AuctionSetDialogFragment.newInstance(ChatRoomManager.getInstance().getChatRoomInfo().getRoom().getId());
                setDialog.show(AppManager.getAppManager().topActivity(), "setDialog");
            }
        } else {
            if(takenDialog != null){
                takenDialog.dismissAllowingStateLoss();
            }
            setDialog = AuctionSetDialogFragment.newInstance(ChatRoomManager.getInstance().getChatRoomInfo().getRoom().getId());
            setDialog.show(AppManager.getAppManager().topActivity(), "setDialog");
        }
    }
    /**
     * Builds an "r_rm_op" event with the given operation type plus room type, id and title, using
     * an empty title when room info is missing, and sends it.
     */
    public void r_rm_opClickAction(@NonNull String operationType){
        TrackEvent event = new TrackEvent();
        event.setEvent("r_rm_op");
        event.put("operationType",operationType);
        event.put("chatroomType", ChatRoomManager.getInstance().getChatRoomType());
        event.put("chatroomID", ChatRoomManager.getInstance().getRoomId());
        event.put("chatroomName", ChatRoomManager.getInstance().getChatRoomInfo() != null && ChatRoomManager.getInstance().getChatRoomInfo().getRoom() != null ? ChatRoomManager.getInstance().getChatRoomInfo().getRoom().getTitle() : "");
        event.track();
    }
}
