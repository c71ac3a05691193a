/*
 * Adds fan-team behaviour to the radio chat room: microphone seats that need fan-group membership,
 * a seat menu that shows remaining counts, a prompt to join, and dialogs for joining, upgrading
 * and expiry. onCreateView registers the broadcast receiver and puts this fragment into
 * RoomStateHolder as both action and upgrade listener. onViewCreated stores the child fragment
 * manager and asks RadioPresenter for the fan record, which onFansUserEntityChanged later saves
 * into RoomStateHolder. hasFanPrivilege and the seat menu read that shared record. The dialog
 * methods use childFragmentManager, which is set only in onViewCreated and nulled in onDestroy, so
 * they rely on that order.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomFansUpgrade;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.FansPrivilege4Radio;
import com.evmebex.chatroom.entity.radio.FansUserEntity;
import com.evmebex.chatroom.entity.radio.JoinFansTeamEntity;
import com.evmebex.chatroom.entity.radio.bean.FansInfo;
import com.evmebex.chatroom.entity.radio.bean.FansUserBean;
import com.evmebex.chatroom.fragment.fans.FansPrivilegeExpireFragment;
import com.evmebex.chatroom.fragment.fans.FansTeamUpgradeDialogFragment;
import com.evmebex.chatroom.fragment.fans.JoinFansTeamSuccessDialogFragment;
import com.evmebex.chatroom.fragment.fans.RadioFansDialogFragment;
import com.evmebex.chatroom.widgets.SeatsLayout4Fans;
import com.evmebex.dialog.CommonDarkListDialog;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.listener3.ChatRoomActionListener;
import app.chatroom.listener3.FansUpgradeListener;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomStateHolder;
import app.chatroom.presenter.RadioPresenter;
import app.chatroom.tip.ChatRoomTipManager;
import com.evmebex.android.lib.utils.DensityUtil;
import app.gift.combine.GiftBoardManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.widget.DarkListDialogHelper;
import app.keyboard.KeyboardUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChatRoom4FansFragment extends ChatRoom4RadioFragment implements FansUpgradeListener, ChatRoomActionListener {

    /**
     * Looked up in initWidgets and routed to onViewClick, which opens the fans dialog.
     */
    public Button applyFansButton;
    public FragmentManager childFragmentManager;
    /**
     * Last record passed to onFansUserEntityChanged; the privilege checks read the copy in
     * RoomStateHolder, not this field.
     */
    public FansUserEntity fansUserEntity;

    /**
     * Dispatches the broadcast actions registered in onCreateView; each branch reacts to one
     * action string and ignores the others.
     */
    public BroadcastReceiver fansReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("4_fans_gift_panel")) {
                // Clears the gift board's position and selection so the panel opens at the start
                // with no gift preselected.
                GiftBoardManager.getInstance().setPosition(0);
                GiftBoardManager.getInstance().setSelectedGift(null);
                showGiftPanel(ChatRoomSeatManager.getInstance().getUsers("") , 2, 2L, "粉丝团");
            } else if (action.equals("4_gift_panel")) {
                // If the gift module cannot show a tip for this task scheme, the gift tied to that
                // scheme is removed instead.
                String scheme = intent.getStringExtra("task_scheme");
                if (!TextUtils.isEmpty(scheme)) {
                    GiftModule module = ModuleHolder.getInstance().getGiftModule();
                    if (module != null) {
                        if (!module.showGiftTip(getContext(), scheme)) {
                            module.removeGift(scheme);
                        }
                    }
                }
            } else if (action.equals("4_chat_frame")) {
                 // Runs on the UI handler after 100 ms: resets the bottom bar, shows the keyboard
                 // widgets with the soft keyboard on the input field, and marks the list as at the
                 // bottom.
                 UIHandler.create().postDelayed( () -> {
                        ChatRoom4FansFragment.this.resetBottomViews();
                        if (keyBoardWidgets != null) {
                            keyBoardWidgets.setVisibility(View.VISIBLE);
                            if (inputEdit != null) {
                                KeyboardUtils2.showSoftInput2(inputEdit);
                            }
                        }
                        isAtBottom = true;
                    } , 100);
            } else if( action.equals("ACTION_FANS_TEAM") ){
                // Index -1 passes no seat position to the fans dialog.
                openFansDialogFrom(ChatRoom4FansFragment.this, -1, "粉丝团");
            } else if( action.equals("FOLLOW_SUCCESS") ){
                // Goes through the override below, so a visible banner can also trigger the
                // join-fans prompt.
                setBannerVisible(true);
            }
        }
    };

    /**
     * Static entry point so the receiver and the tip callback can open the fans dialog on a given
     * fragment.
     */
    public static void openFansDialogFrom( ChatRoom4FansFragment fragment, int index, String title){
        fragment.showFansDialog(index, title);
    }

    @Override
    public void handleSeatClick(int index) {
        if (hasFanPrivilege(index)) {
            applySeat(index);

            // The event needs the room id and title, so it is skipped when room info or the room
            // is missing.
            if(getChatRoomInfo() != null
                    && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("ClickUp");
                tracker.addProperty("roomoperation", "其他");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID", Long.valueOf(getChatRoomInfo().getRoom().getId()));
                tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }

        } else {
            showFansDialog(index - 7, "上麦");
        }
    }

    /**
     * True only when the shared fan record holds the membership tied to the seat: index 7 needs
     * fan id 3, 8 needs 2, 9 needs 1. Example: index 8 gives case 1, which looks for id 2. A
     * missing record, an empty fan list or any other index returns false.
     */
    public final boolean hasFanPrivilege(int index) {
        boolean hasPrivilege = false;

        if (RoomStateHolder.getInstance().getFansUser() != null) {
            if (RoomStateHolder.getInstance().getFansUser().getUser() != null) {
                FansUserBean data = RoomStateHolder.getInstance().getFansUser().getUser();
                List<FansInfo> fans = data.getFans();
                if (fans != null && fans.size() > 0) {
                    switch (index - 7) {
                        case 0:
                            for (FansInfo fan : fans) {
                                if (fan.getId() == 3) {
                                    hasPrivilege = true;
                                }
                            }
                            break;
                        case 1:
                            for (FansInfo fan : fans) {
                                if (fan.getId() == 2) {
                                    hasPrivilege = true;
                                }
                            }
                            break;
                        case 2:
                            for (FansInfo fan : fans) {
                                if (fan.getId() == 1) {
                                    hasPrivilege = true;
                                }
                            }
                            break;
                    }
                }
            }
        }

        return hasPrivilege;
    }

    @Override
    public void loadDefaultBackground() {
        // A non-empty saved background URL is loaded over the default drawable; an empty value
        // falls back to the parent's default background.
        String background = MmkvHelper.getStringOrDefault("radio_bg", "");
        if (!StringUtils.isEmptyOrNullStr(background)) {
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, background, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public void onAction() {
        // Listener callback registered through RoomStateHolder; it reloads the fan record.
        refreshChatRoomData();
    }

    @Override
    public void initSeatsLayout() {
        // Replaces the parent's seat layout with the fan version and adds it to bottomLayout3.
        seatAdapter = new SeatsLayout4Fans(getContext());
        if (seatAdapter != null) {
            ((SeatsLayout4Fans) seatAdapter).setId(R.id.seatsLayout);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
            // The -50 dp top margin places the container 50 dp higher than directly below
            // lineConstraint, so it overlaps the view above.
            int offsetY = DensityUtil.dp2px(-50);
            params1.topMargin = offsetY;
            if (bottomLayout3 != null) {
                bottomLayout3.setLayoutParams(params1);
                bottomLayout3.addView((SeatsLayout4Fans) seatAdapter);
            }
        }
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo roomInfo) {
        super.applyRoomInfo(roomInfo);
    }

    @Override
    public void showSeatDialog() {
        // The three menu rows use positions 0 to 2 and index into this array.
        String titles[] = ResUtil.getStringArray(R.array.bottom_sheet_chatroom_radio_fans_new);

        // Fills a row's text: the description comes from privilegeList, and the label from the
        // titles plus the shared fan record.
        CommonDarkListDialog.DarkItemClickListener clickListener = (view, item, position) -> {
            TextView menuButton = (TextView) view.findViewById(R.id.menu_button);
            TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc);
            FansPrivilege4Radio privilege = findPrivilege(privilegeList, position);
            if (privilege != null) {
                // A privilege with 0 remaining, or with no description, shows a blank description.
                boolean hasExpired = privilege.getRemain() == 0;
                boolean empty = TextUtils.isEmpty(privilege.getRemainDesc());
                String text = hasExpired || empty ? "" : privilege.getRemainDesc();
                tvDesc.setText(text);
            }

            // 剩余次数
            FansUserEntity entity = RoomStateHolder.getInstance().getFansUser();

            if(entity != null && entity.getUser() != null && entity.getUser().getFans() != null){
                List<FansInfo> fans = entity.getUser().getFans();

                FansInfo tempFansInfo = null;
                // Uses the same position-to-fan-id mapping as hasFanPrivilege (0 to 3, 1 to 2, 2
                // to 1); if the id occurs more than once, the last match wins.
                switch (position){
                    case 0:
                        for(FansInfo info : fans){
                            if(info.getId() == 3){
                                tempFansInfo = info;
                            }
                        }
                        break;
                    case 1:
                        for(FansInfo info : fans){
                            if(info.getId() == 2){
                                tempFansInfo = info;
                            }
                        }
                        break;
                    case 2:
                        for(FansInfo info : fans){
                            if(info.getId() == 1){
                                tempFansInfo = info;
                            }
                        }
                        break;
                }

                if(tempFansInfo != null){
                    // The label shows the surplus in brackets, e.g. a surplus of 3 appends " (3)"
                    // to the title.
                    menuButton.setText(titles[position] + " (" + tempFansInfo.getSurplus() + ")");
                }else{
                    menuButton.setText(titles[position]);
                }

            }else{
                menuButton.setText(titles[position]);
            }

        };

        ArrayList<CommonDarkListDialog.DarkListItem> items = new ArrayList<>();
        CommonDarkListDialog.DarkListItem item1 = new CommonDarkListDialog.DarkListItem(View.inflate(getContext(), R.layout.item_common_list_dialog_radio_of_seat, null), clickListener);
        CommonDarkListDialog.DarkListItem item2 = new CommonDarkListDialog.DarkListItem(View.inflate(getContext(), R.layout.item_common_list_dialog_radio_of_seat, null), clickListener);
        CommonDarkListDialog.DarkListItem item3 = new CommonDarkListDialog.DarkListItem(View.inflate(getContext(), R.layout.item_common_list_dialog_radio_of_seat, null), clickListener);
        items.add(item1);
        items.add(item2);
        items.add(item3);
        // Choosing row p dismisses the menu and goes through handleSeatClick(p + 7), so row 0
        // means seat 7, with the same privilege check as a direct seat tap.
        fansListDialog = DarkListDialogHelper.createDarkListDialog(getContext(), items, (view, position, s) -> {
            if (fansListDialog == null) {
                return;
            }
            fansListDialog.dismiss();
            handleSeatClick(position + 7);
        });
    }

    /**
     * Shows the join-fans tip only when the floating window is hidden and the user has no fan
     * entry with id 1 or more. A missing record or empty list counts as no membership. The tip is
     * keyed by the room id as a string, and its action opens the fans dialog.
     */
    public final void checkAndPromptJoinFans() {
        if (ChatRoomFloatWindowManager.floatShown) {
            return;
        }
        if (RoomStateHolder.getInstance().getFansUser() != null) {
            RoomStateHolder.getInstance().getFansUser().getUser();
        }

        List<FansInfo> fans = null;
        FansUserEntity fansData = RoomStateHolder.getInstance().getFansUser();
        if (fansData != null) {
            FansUserBean user = fansData.getUser();
            if (user != null) {
                fans = user.getFans();
            }
        }
        boolean hasMedal = false;
        if (fans != null && fans.size() != 0) {
            for (FansInfo fan : fans) {
                if (fan.getId() >= 1) {
                    hasMedal = true;
                    break;
                }
            }
        }

        if (hasMedal) {
            return;
        }

        ChatRoomTipManager.getInstance().showFansTip(this, "" + roomId, new ChatRoomTipManager.TipCallback() {
            @Override
            public void onAction() {
                ChatRoom4FansFragment.openFansDialogFrom(ChatRoom4FansFragment.this, -1, "提示");
            }
        });
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_fans;
    }

    /**
     * Only sends the request for the current room's fan record; the reply is not handled here.
     * Nothing happens if there is no presenter.
     */
    public final void refreshChatRoomData() {
        RadioPresenter presenter = getRadioPresenter();
        if (presenter != null) {
            presenter.loadFansUser(ChatRoomSeatManager.getInstance().getRoomId());
        }
    }

    @Override
    public void initWidgets() {
        // Looked up before super.initWidgets so the button exists while the parent sets up its
        // widgets.
        applyFansButton = (Button) findViewById(R.id.btnApplyFans);

        super.initWidgets();

        if (applyFansButton != null) {
            applyFansButton.setOnClickListener(this);
        }

        if( interactionLayout != null ) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) interactionLayout.getLayoutParams();
            // Sets an 80 dp right margin on the interaction layout.
            params.rightMargin = DensityUtil.dp2px(80);
            interactionLayout.setLayoutParams(params);
        }
    }

    /**
     * Always starts a refresh of the fan record. A new dialog is shown only if none with the
     * class-name tag exists or the existing one is not showing, so repeated calls do not stack
     * dialogs. Needs childFragmentManager, which is set in onViewCreated.
     */
    public final void showFansDialog(int position, String isopen) {
        refreshChatRoomData();
        RadioFansDialogFragment fragment = (RadioFansDialogFragment) childFragmentManager.findFragmentByTag(RadioFansDialogFragment.class.getName());
        if (fragment == null || !fragment.isShowing()) {
            fragment = RadioFansDialogFragment.newInstance(position, isopen);
            fragment.show(childFragmentManager, fragment.getFragmentTag());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the action list must match the branches
        // in fansReceiver.
        BroadcastCenter.getInstance().registerReceiver(fansReceiver, "4_fans_gift_panel", "4_gift_panel", "4_chat_frame", "4_chat_room", "ACTION_FANS_TEAM", "FOLLOW_SUCCESS");
        RoomStateHolder.getInstance().setBalance(this.balanceEntity);
        // The shared holder keeps this fragment as both listeners until onDestroy clears it.
        RoomStateHolder.getInstance().setMicState((ChatRoomActionListener) this);
        RoomStateHolder.getInstance().setGameState((FansUpgradeListener) this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the shared holder and nulls the manager, so a callback after this point cannot
        // open a dialog through it.
        super.onDestroy();
        childFragmentManager = null;
        RoomStateHolder.getInstance().clear();
        BroadcastCenter.getInstance().unregisterReceiver(fansReceiver);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnApplyFans) {
            showFansDialog(-1, "粉丝团");
        } else {
            super.onViewClick(v);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before any dialog method runs; the first fan-record request follows right
        // after.
        childFragmentManager = getChildFragmentManager();
        refreshChatRoomData();
    }

    @Override
    public void setBannerVisible(boolean visible) {
        // Every time the banner becomes visible, the join-fans check runs again.
        super.setBannerVisible(visible);
        if( visible ){
            checkAndPromptJoinFans();
        }
    }

    @Override
    public void refreshButtons(boolean loginOut) {
        super.refreshButtons(loginOut);
    }

    @Override
    public void setApplySeatButtons(int visible, boolean realShowSeat) {

        if (bottomToolsView != null) {
            // The bottom-bar button gets the visibility given and the label "上麦".
            bottomToolsView.btnApplySeatVisible("上麦", visible, realShowSeat);
        }
        if (bossSeatButton != null) {
            ChatRoomSeatManager seatManager = ChatRoomSeatManager.getInstance();
            // The boss seat button is hidden while the user is on a type-1 seat; otherwise it
            // takes the visibility passed in.
            if (seatManager.isSelfOnTypeOneSeat()) {
                bossSeatButton.setVisibility(View.GONE);
            } else {
                bossSeatButton.setVisibility(visible);
            }
            // Shows the down-seat icon only when seats are really shown and the user holds a seat;
            // otherwise the up-seat icon.
            if (realShowSeat && seatManager.hasSelfSeat()) {
                bossSeatButton.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                bossSeatButton.setBackgroundResource(R.drawable.ic_chatroom_up_seat_selector);
            }
        }
    }

    @Override
    public void onSeatChanged(int type, ChatRoomChangeSeatBean data) {
        super.onSeatChanged(type, data);
        // For change types 1 and 2, the changed seat is looked up by its id, and the fan record is
        // reloaded only if it is a type-1 seat.
        if (type == 1 || type == 2) {
            if (ChatRoomSeatManager.getInstance().getSeatsByUser() != null) {
                Seat seat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(data.getSeatId());
                if (seat != null) {
                    if (seat.getType() == 1) {
                        refreshChatRoomData();
                    }
                }
            }
        }
    }

    /**
     * Stores the record, shows the expiry dialog when the record asks for it and none is already
     * attached, then publishes the record to RoomStateHolder for the privilege checks.
     */
    public void onFansUserEntityChanged(FansUserEntity entity) {
        this.fansUserEntity = entity;
        if (entity.isExpire_tip()){
            FansPrivilegeExpireFragment fragment = (FansPrivilegeExpireFragment) childFragmentManager.findFragmentByTag(FansPrivilegeExpireFragment.class.getName());
            if( fragment == null ){
                fragment = FansPrivilegeExpireFragment.newInstance();
                fragment.setFragmentManager(childFragmentManager);
                fragment.show(getChildFragmentManager(), fragment.getFragmentTag());
            }
        }
        RoomStateHolder.getInstance().setFansUser(entity);
    }

    @Override
    public void onFansUpgrade(ChatRoomFansUpgrade data) {
        // A new upgrade dialog is shown for each upgrade event.
        FansTeamUpgradeDialogFragment fragment = FansTeamUpgradeDialogFragment.newInstance(data);
        fragment.show(childFragmentManager, FansTeamUpgradeDialogFragment.class.getName());
    }

    @Override
    public void onJoinFansTeam(JoinFansTeamEntity entity) {
        // Always requests the weekly-star data. Fan id 3 then shows the success dialog, id 1
        // broadcasts "refresh_data", and any other id does only the request.
        requestWeeklyStarRolling();
        if( entity.getFan_id() == 3 ){
            JoinFansTeamSuccessDialogFragment fragment = JoinFansTeamSuccessDialogFragment.newInstance(entity);
            fragment.show(childFragmentManager, JoinFansTeamSuccessDialogFragment.class.getName());
        }else if( entity.getFan_id() == 1 ){
            BroadcastCenter.getInstance().action("refresh_data").broadcast();
        }
    }
}
