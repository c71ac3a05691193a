/*
 * Runs a radio-style chat room where joining a seat depends on the user's fan privileges. Seat
 * types 7, 8 and 9 map to privilege entries 0, 1 and 2 through findPrivilege. Seat taps, the
 * boss-seat button and the three-row seat dialog all end in handleSeatClick. That method either
 * applies for the seat, after audio permission, through RadioPresenter, or opens the pay dialog on
 * the matching tab. setPrivileges stores the list and may show a renewal prompt at most once per
 * calendar day. privilegeList, payDialog and fansListDialog are shared across these paths, and
 * destory dismisses both dialogs before the base teardown.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogRadioPay;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.FansPrivilege4Radio;
import com.evmebex.chatroom.entity.FansPrivilege4RadioList;
import com.evmebex.chatroom.widgets.SeatsLayout4Radio;
import com.evmebex.dialog.CommonDarkListDialog;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.presenter.RadioPresenter;
import app.widget.DarkListDialogHelper;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.velnedor.SharedPrefs;
import com.evmebex.android.lib.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChatRoom4RadioFragment extends ChatRoomFragment {

    public FansPrivilege4RadioList privilegeList;

    public BottomDialogRadioPay payDialog;

    public CommonDarkListDialog fansListDialog;

    @Override
    public boolean isSeatLocked() {
        return true;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_radio;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setOnClickListener();
    }

    @Override
    public void refreshButtons(boolean isConnected) {
        super.refreshButtons(isConnected);
        // After the base refresh, seat buttons are forced hidden whatever isConnected is.
        updateSeatButtons(View.GONE, false);
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return new RadioPresenter();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
    }

    @Override
    public void onRoomInfoLoaded(ChatRoomInfo entity) {
        super.onRoomInfoLoaded(entity);
    }

    @Override
    public void resetChatStatus() {
        super.resetChatStatus();
    }

    @Override
    public void loadDefaultBackground() {
        // An empty string is the default, so a missing cache entry falls through to the base
        // background. If backgroundImage is null and a URL exists, nothing is loaded at all.
        String bgImage = MmkvHelper.getStringOrDefault("radio_bg","");
        if (!StringUtils.isEmptyOrNullStr(bgImage)) {
            LogUtils.e("===imgUrl==" + bgImage);
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, bgImage, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public boolean isGiftPanelAllowed() {
        return true;
    }

    public void setPrivileges(FansPrivilege4RadioList privileges) {
        this.privilegeList = privileges;
        // Each new list is checked for expiring privileges right away, so the renewal prompt can
        // appear as soon as the data arrives.
        showRenewDialog();
    }

    public final void showRenewDialog() {
        // The daily guard comes first: once a prompt has been shown today, later lists do nothing,
        // not even dismiss an open pay dialog.
        if(isRenewedToday()){
            return;
        }
        int type = getExpiringPrivilegeType();
        if (type > -1) {
            // Any earlier pay dialog is dismissed before being replaced, so only one is held in
            // payDialog.
            if (payDialog != null) {
                payDialog.dismiss();
            }
            payDialog = BottomDialogRadioPay.newInstance("粉丝团");
            payDialog.show(getChildFragmentManager(), "bottomDialogRadioPay");
            payDialog.selectTab(type);
            // The date is saved only when the prompt is actually shown, so days with nothing
            // expiring do not use up the daily slot.
            saveRenewDate();
        } else {
            // With nothing expiring, a pay dialog still open from an earlier prompt or seat tap is
            // closed.
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    public final boolean isRenewedToday(){
        // The stored value is written by saveRenewDate in yyyyMMdd form; an empty value means no
        // prompt has ever been recorded.
        String lastDay = SharedPrefs.getStringOrDefault("RENEW_DATE","");
        if(StringUtils.isEmpty(lastDay)){
            return false;
        }
        return TimeUtils.isToday(lastDay,new SimpleDateFormat("yyyyMMdd"));
    }

    public final void saveRenewDate(){
        // The pattern must match the one isRenewedToday parses, or the daily check would never
        // match.
        SharedPrefs.putStringSync("RENEW_DATE",new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
    }

    // Seat type (7, 8 or 9) whose active privilege expires within three days, or -1.
    public final int getExpiringPrivilegeType() {
        // 3 * 24 * 60 * 60 is 259200, so remain is compared in seconds. Checks run general, then
        // vip, then svip, and the first match wins; a general entry with status 1 and remain
        // 100000 returns 7 even if the others also qualify.
        FansPrivilege4Radio general = findPrivilege(privilegeList, 0);
        if (null != general && general.getStatus() == 1 && general.getRemain() <= 3 * 24 * 60 * 60) {
            return 7;
        }
        FansPrivilege4Radio vip = findPrivilege(privilegeList, 1);
        if (null != vip && vip.getStatus() == 1 && vip.getRemain() <= 3 * 24 * 60 * 60) {
            return 8;
        }
        FansPrivilege4Radio svip = findPrivilege(privilegeList, 2);
        if (null != svip && svip.getStatus() == 1 && svip.getRemain() <= 3 * 24 * 60 * 60) {
            return 9;
        }
        return -1;
    }

    /**
     * Returns the entry at the list position equal to type. Any type other than 1 or 2, including
     * 0 or a negative value, returns the first entry. A short list yields null for positions it
     * lacks, for example type 2 on a two-item list.
     */
    public FansPrivilege4Radio findPrivilege(FansPrivilege4RadioList privileges, int type) {
        if (null == privileges) {
            return null;
        }
        List<FansPrivilege4Radio> items = privileges.getPrivileges();
        if (null == items || items.isEmpty()) {
            return null;
        }

        switch (type) {
            case 1:
                if (items.size() >= 2) {
                    return items.get(1);
                }
                break;
            case 2:
                if (items.size() >= 3) {
                    return items.get(2);
                }
                break;
            default:
                return items.get(0);
        }
        return null;
    }

    @Override
    public void initSeatsLayout() {
        seatAdapter = new SeatsLayout4Radio(getContext());
        // The layout is placed below lineConstraint with a -50dp top margin, pulling it 50dp up
        // into the area above that anchor.
        if (seatAdapter != null) {
            ((SeatsLayout4Radio) seatAdapter).setId(R.id.seatsLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
            layoutParams.topMargin = DensityUtil.dp2px(-50);
            if (seatsContainer != null) {
                seatsContainer.setLayoutParams(layoutParams);
                seatsContainer.addView((SeatsLayout4Radio) seatAdapter);
            }
        }
    }

    @Override
    public void resetQueueState() {
        super.resetQueueState();
        // Privileges are reloaded from the presenter whenever the queue state resets. The result
        // comes back through unshown code, not through this method.
        refreshPrivileges();
    }

    @Override
    public void onSeatChanged(int action, ChatRoomChangeSeatBean entity) {
        super.onSeatChanged(action, entity);
        // For action 1, the changed seat id is looked up in the current user's seat map. A reload
        // happens only when that seat exists there and has type 1.
        if (action == 1 && ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(entity.getSeatId());
            if (seat != null && seat.getType() == 1) {
                refreshPrivileges();
            }
        }
    }

    @Override
    public void setApplySeatButtons(int visible, final boolean isOn) {

        if (bottomToolsView != null) {
            bottomToolsView.btnApplySeatVisible("粉丝", visible, isOn);
        }

        Button applyBtn = bossSeatButton;
        if (applyBtn != null) {
            // The boss-seat button stays hidden while the user sits on a type-one seat, whatever
            // visibility was requested.
            if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                applyBtn.setVisibility(View.GONE);
            } else {
                applyBtn.setVisibility(visible);
            }
            // The down-seat background needs both isOn and a seat held by the user. Otherwise the
            // fans background is shown.
            if (isOn && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                applyBtn.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                applyBtn.setBackgroundResource(R.drawable.ic_chatroom_radio_fans_selector);
            }
        }

    }

    @Override
    public void onBossSeatClicked() {
        // Rapid repeat taps are dropped before any toast or dialog.
        if (DoubleClickCheck.isFastDoubleClick()) return;

        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            ToastUtil.s(R.string.chat_room_tips_you_are_in_seat);
            return;
        }

        // A room with no first user cannot take applications, so the seat dialog is not offered.
        if (ChatRoomSeatManager.getInstance().getFirstUser() == null) {
            ToastUtil.s(R.string.chat_room_radio_tips_no_compere_cannot_apply_seat);
            return;
        }

        showSeatDialog();
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("ClickUp");
            tracker.addProperty("roomoperation", "上麦按钮");
            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
            tracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
            tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
            tracker.track();
        }
    }

    @Override
    public void onSeatClick(View view, Seat currentSeat) {

        // The checks run in the opposite order from onBossSeatClicked: the missing-first-user
        // toast wins here when both apply.
        if (ChatRoomSeatManager.getInstance().getFirstUser() == null) {
            ToastUtil.s(R.string.chat_room_radio_tips_no_compere_cannot_apply_seat);
            return;
        }

        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            ToastUtil.s(R.string.chat_room_tips_you_are_in_seat);
            return;
        }

        // seat0 gives 0, seat1 and seat2 both give 1, and any other view gives 2. Adding 7 yields
        // seat types 7, 8 or 9; a tap on seat2 becomes type 8.
        int seatIndex = view.getId() == R.id.seat0 ? 0
                : view.getId() == R.id.seat1 || view.getId() == R.id.seat2 ? 1
                : 2;

        handleSeatClick(seatIndex + 7);
    }

    public RadioPresenter getRadioPresenter() {
        // The cast holds because createPresenter always returns a RadioPresenter.
        return (RadioPresenter) super.getPresenter();
    }

    public void showSeatDialog() {
        // The array must hold at least three entries, because the binder indexes it by row
        // position 0 to 2.
        final String[] featureArray = ResUtil.getStringArray(R.array.bottom_sheet_chatroom_radio_fans);
        CommonDarkListDialog.DarkItemClickListener itemClickListener = (listContainerView, listItem, position) -> {
            TextView tvText = (TextView) listContainerView.findViewById(R.id.menu_button);
            TextView tvDesc = (TextView) listContainerView.findViewById(R.id.tvDesc);
            FansPrivilege4Radio privilege = this.findPrivilege(privilegeList, position);
            if (privilege != null) {
                // Each row shows the remaining-time text of the privilege at the same position.
                // The text is blank when remain is 0 or no text is given, and is left unchanged
                // when that privilege is missing.
                tvDesc.setText(privilege.getRemain() == 0 || privilege.getRemainDesc() == null ? "" : privilege.getRemainDesc());
            }
            tvText.setText(featureArray[position]);
        };

        // The three rows use the same layout and binder and differ only by position.
        List<CommonDarkListDialog.DarkListItem> seatItem = new ArrayList<>();
        CommonDarkListDialog.DarkListItem item1 = new CommonDarkListDialog.DarkListItem(android.view.View.inflate(getContext(), R.layout.item_common_list_dialog_radio_of_seat, null), itemClickListener);
        CommonDarkListDialog.DarkListItem item2 = new CommonDarkListDialog.DarkListItem(android.view.View.inflate(getContext(), R.layout.item_common_list_dialog_radio_of_seat, null), itemClickListener);
        CommonDarkListDialog.DarkListItem item3 = new CommonDarkListDialog.DarkListItem(android.view.View.inflate(getContext(), R.layout.item_common_list_dialog_radio_of_seat, null), itemClickListener);
        seatItem.add(item1);
        seatItem.add(item2);
        seatItem.add(item3);
        fansListDialog = DarkListDialogHelper.createDarkListDialog(this.getContext(), seatItem, (clickedView, position, text) -> {
            if (fansListDialog == null) return;
            fansListDialog.dismiss();
            // Row position 0, 1 or 2 becomes seat type 7, 8 or 9, matching the seat mapping in
            // onSeatClick.
            this.handleSeatClick(position + 7);
        });
    }

    public void handleSeatClick(int seatType) {
        // With a usable privilege the user applies directly; without one, the pay dialog opens on
        // the tab for this seat type instead.
        if (hasPrivilege(seatType)) {
            applySeat(seatType);
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("ClickUp");
                tracker.addProperty("roomoperation", "其他");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }
        } else {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            payDialog = BottomDialogRadioPay.newInstance("上麦");
            payDialog.show(getChildFragmentManager(), "bottomDialogRadioPay");
            payDialog.selectTab(seatType);
        }
    }

    /**
     * Only remain > 0 is checked here, not status as in the expiry check. Any seat type outside 7
     * to 9 returns false.
     */
    public boolean hasPrivilege(int seatIndex) {
        boolean hasPrivilege = false;
        switch (seatIndex) {
            case 7:
                FansPrivilege4Radio general = findPrivilege(privilegeList, 0);
                hasPrivilege = general == null ? false : general.getRemain() > 0;
                break;
            case 8:
                FansPrivilege4Radio vip = findPrivilege(privilegeList, 1);
                hasPrivilege = vip == null ? false : vip.getRemain() > 0;
                break;
            case 9:
                FansPrivilege4Radio svip = findPrivilege(privilegeList, 2);
                hasPrivilege = svip == null ? false : svip.getRemain() > 0;
                break;
        }
        return hasPrivilege;
    }

    public void applySeat(final int seatIndex) {
        if (seatIndex < 0) return;

        // Attempts within 3000 ms of the last recorded apply are ignored. The toast appears only
        // when the user already holds a seat, so a first attempt fails silently.
        if (DateUtil.getCurrentTimeMillis() - ChatRoomSeatManager.getInstance().getTimestamp() < 3000) {
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s(R.string.chat_room_error_change_seat_later);
            }
            return;
        }
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGranted) {
                if (isGranted) {
                    // The timestamp is set before publishing so a second tap during the request
                    // falls inside the 3-second window.
                    ChatRoomSeatManager.getInstance().setTimestamp(DateUtil.getCurrentTimeMillis());
                    if (getRadioPresenter() != null) {
                        // The pending flag is raised just before the request so code handling the
                        // outcome can tell an apply is in flight.
                        applySeatPending = true;
                        getRadioPresenter().publishData(roomId, seatIndex);
                    }
                }
            }
        });

    }


    public void refreshPrivileges() {
        RadioPresenter presenter = getRadioPresenter();
        if (presenter != null) {
            presenter.loadFansList();
        }
    }

    @Override
    public void onSeatPermissionAction() {
        if (applySeatButton != null) {
            // The action goes through the button's own click handler, so it follows the same
            // checks as a real tap.
            applySeatButton.performClick();
        }
    }

    @Override
    public void associateNotification(ChatRoomFMTopicBean entity) {
        super.associateNotification(entity);

    }

    @Override
    public void destory() {
        // Dialogs are dismissed and released before the base teardown, so neither outlives the
        // fragment.
        if (fansListDialog != null) {
            fansListDialog.dismiss();
            fansListDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        super.destory();
    }

}
