/*
 * Drives a chat room screen whose seat layout follows the room's procedure. When the procedure is
 * 4 it uses the PK seat layout and hides the cover animation; for any other procedure it uses the
 * normal layout with the cover animation attached. Each layout switch replaces the shared
 * seatAdapter, so the MVP data, procedure updates and cover animation are always pushed to
 * whichever adapter is current. Menu ids from 1000 up open seat selection, reset and rules
 * actions. Taking a seat or joining goes through an asynchronous gender check first.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.view.View;
import android.widget.RelativeLayout;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoom4MatchOKActivity;
import com.evmebex.chatroom.activity.DialogMatchGenderSelect;
import com.evmebex.chatroom.activity.DialogMeetSeatOperate;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.widgets.SeatsLayout4Meet;
import com.evmebex.chatroom.widgets.SeatsLayout4MeetPk;
import com.evmebex.chatroom.widgets.SeatsLayoutCoverAnim4Meet;
import com.evmebex.dialog.CommonDialog;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.presenter.MeetPresenter;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;
import app.config2.AppConfig;
import app.asset.ChatRoomResourceManager;
import app.chatroom.mvp.ChatRoomPresenter;

public class ChatRoom4MeetFragment extends ChatRoomFragment {
    /**
     * Cached copy of the room procedure, written only by refreshMeetState; it stays 0 until the
     * first refresh runs, and handleMenuAction reads it for id 1004.
     */
    public int procedure = 0;
    /**
     * Overlay taken from the layout in initWidgets; it is re-attached whenever seatAdapter may
     * have been replaced, because the adapter it points at does not follow the swap by itself.
     */
    public SeatsLayoutCoverAnim4Meet coverAnim;
    /**
     * At most one seat operation dialog is tracked: the old one is dismissed before a new one is
     * opened, and the open one is refreshed or closed on room and procedure changes.
     */
    public DialogMeetSeatOperate seatOperateDialog;
    public CommonDialog resetDialog;
    /**
     * Starts at 0, which matches neither mode, so the first switchSeatLayout call always builds a
     * layout; 1 is the normal layout and 2 is the PK layout.
     */
    public int seatLayoutMode = 0;

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_meet;
    }

    @Override
    public void initSeatsLayout() {
        // Always starts in the normal layout; refreshMeetState switches to PK later if the
        // procedure turns out to be 4.
        switchSeatLayout(1);
    }

    @Override
    public boolean isSeatLocked() {
        return false;
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return new MeetPresenter();
    }

    public MeetPresenter getMeetPresenter() {
        // The cast holds only while createPresenter keeps returning a MeetPresenter.
        return (MeetPresenter) getPresenter();
    }

    @Override
    public boolean isGiftPanelAllowed() {
        return true;
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo roomInfo) {
        super.applyRoomInfo(roomInfo);
        // The MVP is fetched again after every room info update, after the base class has applied
        // the new info.
        loadMeetMvp();
    }

    public final void loadMeetMvp() {
        // On success the result goes to the current adapter; on either failure path the MVP is
        // cleared with null, so old data is not left on screen. Each path checks seatAdapter
        // because the adapter may be missing or replaced when the response arrives.
        ChatRoomModel.getInstance().getMeetRoomInfo(this,
                ChatRoomSeatManager.getInstance().getRoomId(),
                new LoadingObserver<>(null, result -> {
                    if (seatAdapter != null) {
                        seatAdapter.updateMeetMvp(result);
                    }
                }, error -> {
                    error.printStackTrace();
                    if (seatAdapter != null) {
                        seatAdapter.updateMeetMvp(null);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (seatAdapter != null) {
                        seatAdapter.updateMeetMvp(null);
                    }
                }));
    }

    @Override
    public void initWidgets() {
        // Must be set before refreshMeetState at the end of this method, which attaches it to the
        // adapter.
        coverAnim = findViewById(R.id.coverAnim);

        super.initWidgets();

        // The boss seat button is never used in this room type; updateButtonVisibility hides it
        // again on every refresh.
        if(bossSeatButton != null)
            bossSeatButton.setVisibility(View.GONE);

        refreshMeetState(false);
    }

    @Override
    public void loadDefaultBackground() {
        // If no local path is found for meet_bg.mp4, the static drawable is shown. Otherwise the
        // image view is hidden and the video plays in surfaceView.
        String localVideo = ChatRoomResourceManager.getNullPath("meet_bg.mp4");
        if (StringUtils.isEmptyOrNullStr(localVideo)) {
            ImageLoader2.getInstance().loadResImage(backgroundImage, R.drawable.bg_chatroom_meet);
        } else {
            if(backgroundImage != null)
                backgroundImage.setVisibility(View.GONE);
            if (surfaceView != null) {
                surfaceView.setVisibility(View.VISIBLE);
                surfaceView.setDataPath(localVideo);
            }
        }
    }

    @Override
    public void notifyRoomDataChanged() {
        super.notifyRoomDataChanged();

        // The open seat dialog is refreshed only while the fragment is showing.
        if(isShowing()){
            if (seatOperateDialog != null && seatOperateDialog.isShowing()) {
                seatOperateDialog.refreshSeatOperation();
            }
        }

        // The room data may carry a new procedure, so the layout is checked again, without the
        // jump transition.
        refreshMeetState(false);
    }

    @Override
    public void changeProcedure() {
        // An open seat dialog is dismissed, allowing state loss because this can run after state
        // is saved. The refresh then plays the jump transition.
        if(isAlived()){
            if(isShowing()){
                if (seatOperateDialog != null) {
                    seatOperateDialog.dismissAllowingStateLoss();
                }
                refreshMeetState(true);
            }
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        if(coverAnim != null){
            coverAnim.attach(seatAdapter);
        }
    }

    /**
     * Does nothing until the fragment is showing and has room info. Example: if the procedure goes
     * from 3 to 4, switchSeatLayout(2) builds the PK layout, hides coverAnim and reloads the MVP,
     * then the new adapter receives updateMeetProcedure(4, true). A repeated 4 keeps the same
     * adapter, because switchSeatLayout returns early when the mode is unchanged.
     */
    public final void refreshMeetState(boolean playJumpTransition) {
        if(isShowing() && getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null){
            if (coverAnim != null) {
                coverAnim.attach(seatAdapter);
            }

            // procedure 4 uses the PK seat layout, every other procedure the normal one
            procedure = getChatRoomInfo().getRoom().getProcedure();
            if (procedure != 4) {
                switchSeatLayout(1);
            } else {
                switchSeatLayout(2);
            }

            // This is the adapter left in place after any switch above.
            if (seatAdapter != null) {
                seatAdapter.updateMeetProcedure(procedure, playJumpTransition);
            }

        }
    }

    @Override
    public void updateButtonVisibility(){
        if(bossSeatButton != null)
            bossSeatButton.setVisibility(View.GONE);

        if(menuButton != null){
            // The menu button appears only when AppConfig reports notifications enabled.
            if(AppConfig.isNotificationEnabled()){
                menuButton.setVisibility(View.VISIBLE);
            } else {
                menuButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshButtons(boolean forceRefresh) {
        super.refreshButtons(forceRefresh);

        // Each button refresh also checks the meet state again, without a transition.
        refreshMeetState(false);
    }

    @Override
    public void onSeatClicked(View view, int menuID, Seat seat) {
        // menu ids from 1000 on are handled by this room type
        if (menuID >= 1000) {
            handleMenuAction(menuID);
        } else {
            super.onSeatClicked(view, menuID, seat);
        }
    }

    /**
     * Ids without a case here, for example 1001, are ignored, since the switch has no default.
     * Seat selection ids 1002 to 1004 pass 2 to 4 to the presenter.
     */
    public final void handleMenuAction(int menuID) {
        switch (menuID) {
            case 1000:
                showResetDialog();
                break;
            case 2000:
                // open the rules page of template 18
                ChatRoomModel.getInstance().getRoomTemplate(this, 18L, new LoadingObserver<>(null, result -> {
                    if (result != null && !StringUtils.isEmptyOrNullStr(result.getRuleUrl())) {
                        GiftModule module = ModuleHolder.getInstance().getGiftModule();
                        if (module != null) {
                            module.requestGiftWithListener(getContext(), result.getRuleUrl(), "", null);
                        }
                    }
                }, error -> {
                    error.printStackTrace();
                }, ex -> {
                    ex.printStackTrace();
                }));
                break;
            case 1002:
                // 1002 and 1003 are honoured only for a user sitting on a type-one seat.
                if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                    getMeetPresenter().selectMeetSeat(2);
                }
                break;
            case 1003:
                if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                    getMeetPresenter().selectMeetSeat(3);
                }
                break;
            case 1004:
                if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                    // 1004 has the same condition but is also ignored while the cached procedure
                    // is 4.
                    if (procedure != 4) {
                        getMeetPresenter().selectMeetSeat(4);
                    }
                }
                break;
            case 1005:
                // 1005 is for a user who is not on a type-one seat but is listed as a guest; 1006
                // below requires the opposite.
                if (!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                    if (ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())) {
                        if (seatOperateDialog != null) {
                            seatOperateDialog.dismiss();
                        }

                        // isAdded guards use of the child fragment manager once the fragment is
                        // detached; the old dialog has already been dismissed either way.
                        if (isAdded()) {
                            seatOperateDialog = DialogMeetSeatOperate.newInstance(ValueOf.toString(roomId), "xindongxuanze");
                            seatOperateDialog.show(getChildFragmentManager(), "dialogMeetSeatOperate");
                        }
                    }
                }
                break;
            case 1006:
                if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                    if (seatOperateDialog != null) {
                        seatOperateDialog.dismiss();
                    }

                    if (isAdded()) {
                        seatOperateDialog = DialogMeetSeatOperate.newInstance(ValueOf.toString(roomId), "gongbuxuanze");
                        seatOperateDialog.show(getChildFragmentManager(), "dialogMeetSeatOperate");
                    }
                }
                break;
        }
    }

    @Override
    public void matchQSCG(ChatRoom4MatchQSCGBean matchQSCGBean) {
        // The match bean travels in the intent under this key, and the screen opens with a fade
        // transition.
        IntentManager.get().setClass(getContext(), ChatRoom4MatchOKActivity.class)
                .put("key_chatroom_MATCH_qscg_data", matchQSCGBean)
                .startActivity(getActivity());
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void matchGBXD(MatchUserSelectInfo userSelectInfo) {
        // The heart animation runs only when both users have seats. Example: if the publisher sits
        // at index 2 and the loved user has no seat, idx1 is below 0 and nothing plays.
        if (!isShowing()) {
            return;
        }

        String uidA = userSelectInfo.getPublishedUserId();
        String uidB = userSelectInfo.getLoveUserId();
        Seat seatA = ChatRoomSeatManager.getInstance().getSeatByUserId(uidA);
        Seat seatB = ChatRoomSeatManager.getInstance().getSeatByUserId(uidB);
        int idx0 = ChatRoomSeatManager.getInstance().indexOfSeat(seatA);
        int idx1 = ChatRoomSeatManager.getInstance().indexOfSeat(seatB);
        if (idx0 >= 0 && idx1 >= 0) {
            if (coverAnim != null) {
                coverAnim.flyHeart(seatAdapter, idx0, idx1);
            }
        }
    }

    @Override
    public void setApplySeatButtons(int visibility, boolean applied) {
        if (bottomToolsView != null) {
            bottomToolsView.btnApplySeatVisible("参加", visibility, applied);
        }

        if (bossSeatButton != null) {
            // A user on a type-one seat never sees the button, whatever visibility is passed in.
            if(ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()){
                bossSeatButton.setVisibility(View.GONE);
            } else {
                bossSeatButton.setVisibility(visibility);
            }

            // The leave-seat icon is shown only when the user has applied and also holds a seat;
            // in all other cases the join icon is shown.
            if (applied && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                bossSeatButton.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                bossSeatButton.setBackgroundResource(R.drawable.ic_chatroom_join_match_selector);
            }
        }
    }

    @Override
    public void onBossSeatClicked() {
        if(DoubleClickCheck.isFastDoubleClick()){
            return;
        }

        if(getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null){
            return;
        }

        // With a null seat, the seat-type gender checks are skipped. The callback runs only after
        // user info loads and the gender is known, so room info is checked again inside it before
        // the tracking event reads it.
        checkGenderThen(null, aVoid -> {
            getMeetPresenter().loadMeetInfo();

            if(getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null){
                return;
            }

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("ClickUp");
            tracker.addProperty("roomoperation", "我要参加");
            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
            tracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
            tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
            tracker.track();
        });
    }

    @Override
    public void onMeetMvp(MeetMvpBean meetMvpBean) {
        if (seatAdapter != null) {
            seatAdapter.updateMeetMvp(meetMvpBean);
        }
    }

    @Override
    public void onSeatAction(Seat seat) {
        // Seats without an id are ignored. Type 1 seats skip the gender check; every other type
        // goes through it first.
        if (seat != null && !StringUtils.isEmptyOrNullStr(seat.getId())) {
            if (1 == seat.getType()) {
                super.onSeatAction(seat);
            } else {
                checkGenderThen(seat, aVoid -> super.onSeatAction(seat));
            }
        }
    }

    /**
     * Returns at once without room info. After the asynchronous user fetch, seat type 6 rejects
     * gender 2 and seat type 5 rejects gender 1, each with a toast. Example: seat type 5 and
     * gender 1 show the must-be-girl toast and stop there. Then, if the fragment is hidden or seat
     * actions are blocked, nothing happens. A gender of 1 or 2, or missing data, runs the
     * callback; any other gender opens the gender picker instead, and the callback is not run.
     */
    public final void checkGenderThen(Seat seat, Callback callback) {
        if (getChatRoomInfo() == null) return;
        ChatRoomEntity room = getChatRoomInfo().getRoom();
        if (room == null) return;

        UserSession.fetchUserInfo(data -> {
            if (seat != null && data != null) {
                if (seat.getType() == 6 && data.getGender() == 2) {
                    ToastUtil.s(R.string.chat_room_error_jy_must_boy);
                    return;
                } else if (seat.getType() == 5 && data.getGender() == 1) {
                    ToastUtil.s(R.string.chat_room_error_jy_must_girl);
                    return;
                }
            }

            if (!isShowing() || isSeatActionBlocked()) {
                return;
            }

            // users without a known gender pick one first
            if (data == null || data.getGender() == 1 || data.getGender() == 2) {
                if (callback != null) {
                    callback.call(null);
                }
            } else {
                DialogMatchGenderSelect.newInstance(ValueOf.toString(room.getId()), data)
                        .show(getChildFragmentManager(), "dialogMatchGenderSelect");
            }
        });
    }

    @Override
    public void handleMsgClick(ChatRoomListMsgBean item, int group, int type, int index) {
        // Type 7 messages carry match selection info: index 1 opens the loved user's card, and any
        // other index opens the publisher's card. Concatenating with "" turns the id into a
        // String.
        if (type == 7) {
            MatchUserSelectInfo info = item.getMatchUserSelectInfo();
            String uid = index == 1 ? info.getLoveUserId() + "" : info.getPublishedUserId() + "";
            if (!isAlived()) {
                return;
            }

            showUserCard(uid);
        } else {
            super.handleMsgClick(item, group, type, index);
        }
    }

    public final void showResetDialog() {
        if(resetDialog != null){
            resetDialog.dismiss();
        }

        // Stays -1 when there is no room info, which falls into the "not 1 and not 4" message
        // below.
        int procedure = -1;
        if(getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null){
            procedure = getChatRoomInfo().getRoom().getProcedure();
        }
        // The final copy lets the click handler act on the procedure shown in the dialog, not on a
        // value read later.
        final int thisProcedure = procedure;

        String message = "";
        // Procedure 4 gets its own message and an end label on the positive button; procedure 1
        // and all other values each get a different reset message.
        if (4 == procedure) {
            message = "结束后重新开始甜蜜邂逅环节，并清空当前环节的宠爱值";
        }  else if (1 != procedure) {
            message = "重置后返回甜蜜邂逅环节，并清空该轮宠爱值";
        } else {
            message = "重置后重新开始甜蜜邂逅环节，并清空当前环节的宠爱值";
        }

        String positiveText = "重置";
        if (4 == procedure) {
            positiveText = "结束";
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(R.string.a_0112);
        builder.setContent(message);
        builder.setNegativeButton(R.string.a_0160, v -> {
            // Both buttons dismiss the dialog by hand, because auto-dismiss is off and the dialog
            // cannot be cancelled.
            resetDialog.dismiss();
        });
        builder.setPositiveButton(positiveText, v -> {
            resetDialog.dismiss();

            // Procedure 4 ends the meet and any other value closes it; in both cases the MVP is
            // cleared right away.
            if (thisProcedure == 4) {
                getMeetPresenter().endMeet();
            } else {
                getMeetPresenter().closeMeet();
            }

            if (seatAdapter != null) {
                seatAdapter.updateMeetMvp(null);
            }
        });
        builder.setCancelable(false);
        builder.setAutoDismiss(false);
        // The button handlers read resetDialog when clicked, so it must be assigned before the
        // dialog is shown.
        resetDialog = builder.build();
        resetDialog.show();

    }

    /**
     * Returns early when the mode is unchanged, so repeated refreshes keep the same adapter.
     * Otherwise a new adapter replaces every child of bottomLayout3, placed below lineConstraint
     * with a -33dp top overlap. Mode 1 builds the normal layout and shows coverAnim; any other
     * value builds the PK layout, hides coverAnim and reloads the MVP into the new adapter.
     */
    public final void switchSeatLayout(int mode) {
        if (mode == seatLayoutMode) {
            return;
        }

        seatLayoutMode = mode;
        if (seatLayoutMode == 1) {
            seatAdapter = new SeatsLayout4Meet(getContext());
            ((SeatsLayout4Meet) seatAdapter).setId(R.id.seatsLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
            layoutParams.topMargin = DensityUtil.dp2px(-33);
            bottomLayout3.setLayoutParams(layoutParams);
            bottomLayout3.removeAllViews();
            bottomLayout3.addView((SeatsLayout4Meet) seatAdapter);

            if (coverAnim != null) {
                coverAnim.attach(seatAdapter);
                coverAnim.setVisibility(View.VISIBLE);
            }
        } else {
            seatAdapter = new SeatsLayout4MeetPk(getContext());
            ((SeatsLayout4MeetPk) seatAdapter).setId(R.id.seatsLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
            layoutParams.topMargin = DensityUtil.dp2px(-33);
            bottomLayout3.setLayoutParams(layoutParams);
            bottomLayout3.removeAllViews();
            bottomLayout3.addView((SeatsLayout4MeetPk) seatAdapter);

            if (coverAnim != null) {
                coverAnim.setVisibility(View.GONE);
            }

            loadMeetMvp();
        }

        // Runs after either branch, once the new adapter is in place.
        setSeatListeners();
    }

}
