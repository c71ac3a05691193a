/*
 * Runs the chat room screen for order rooms by overriding hooks of ChatRoomFragment. An order
 * clock runs on a Handler. Message 1 adds one second to countdownMillis and redraws the clock, and
 * message 2 stops it; startCountdown, orderClock, clearTimer and the lifecycle methods drive both.
 * A bottom order-confirm dialog is opened or reloaded when a new-order command arrives, and closed
 * on deletion or on resume after a dispatch. Room demand data is shown in bossRequireView and an
 * expandable popup, and seat taps, seat menus and seat actions are checked against
 * ChatRoomSeatManager state before the base class handles them. initFromBundle sets
 * isFromFloatWindow, which initWidgets and resetQueueState read.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogPDConfirmOrder;
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomRejectedBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.view.bossview.ChatRoomBossRequireView;
import com.evmebex.chatroom.view.popwindows.PopupWindowHelper;
import com.evmebex.chatroom.widgets.SeatsLayout4Order;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.presenter.ChatRoomPresenter;
import app.chatroom.presenter.OrderPresenter;
import app.config.UserSession;
import app.guide.GuidePrefs;
import com.evmebex.android.lib.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ChatRoom4OrderFragment extends ChatRoomFragment
{

    public Button                   subscribeButton;
    public TextView clockView;
    public Button applySeat4GodButton;
    public TextView orderRateView;//成单率
    public BottomDialogPDConfirmOrder orderDialog;//点单确认
    public ChatRoomBossRequireView bossRequireView;//老板需求view
    public PopupWindowHelper bossRequirePopup;
    /**
     * Elapsed order time in milliseconds, despite the name. startCountdown seeds it, each tick
     * adds 1000, and a stop sets it back to 0.
     */
    public long countdownMillis;
    /**
     * Created lazily by getTimerHandler; use that getter, since this field is null until the first
     * call.
     */
    public Handler timerHandler;
    /**
     * Kept so a newer confirmation dismisses the older one, and so the button lambdas can close
     * the dialog they belong to.
     */
    public CommonDialog bossConfirmDialog;
    public CommonDialog seatConfirmDialog;
    public boolean isFromFloatWindow = false;// 是否悬浮窗进入


    /**
     * Sets the same visibility on the standalone god-apply button and on its copy in the bottom
     * toolbar; either view may be null and is then skipped.
     */
    public final void setGodButtonsVisible(int visibility){
        if(applySeat4GodButton != null){
            applySeat4GodButton.setVisibility(visibility);
        }
        if(bottomToolsView != null){
            bottomToolsView.btnApplySeat4GodVisible(visibility);
        }
    }

    /**
     * 神操作
     * @param godOperation 识英：0，点单：1
     */
    public final void trackDispatch(int godOperation){
        // These defaults are sent when room info or the first user is absent, so the event still
        // goes out, with an empty name and zero IDs.
        String chatroomName = "";
        long room_id = 0;
        int pdId = 0;
        String roomTypeLabel="";
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (roomInfo != null){
            ChatRoomEntity room = roomInfo.getRoom();
            if(room!=null){
                chatroomName = room.getTitle();
                room_id = room.getId();
            }
        }
        // The presenter ID comes from the seat manager's first user, converted to an int by
        // ValueOf.toInt.
        ChatRoomUserEntity chatRoomUserEntity = ChatRoomSeatManager.getInstance().getFirstUser();
        if (chatRoomUserEntity != null){
            pdId = ValueOf.toInt(chatRoomUserEntity.getId());
        }
        roomTypeLabel=ChatRoomSeatManager.getInstance().getRoomTypeLabel();
        // Operation 0 sends DispatchShiying and also includes PaidanID, the current user;
        // operation 1 sends DispatchDiandan without it. Any other value sends nothing.
        switch (godOperation){
            case 0: {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("DispatchShiying");
                tracker.addProperty("chatroomType", roomTypeLabel);
                tracker.addProperty("room_id", room_id);
                tracker.addProperty("chatroomName", chatroomName);
                tracker.addProperty("presenterID", pdId);
                tracker.addProperty("PaidanID", currentUserId);
                tracker.track();
                break;
            }
            case 1: {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("DispatchDiandan");
                tracker.addProperty("chatroomType", roomTypeLabel);
                tracker.addProperty("room_id", room_id);
                tracker.addProperty("chatroomName", chatroomName);
                tracker.addProperty("presenterID", pdId);
                tracker.track();
                break;
            }
        }
    }


    @Override
    public void loadDefaultBackground() {
        // A stored image URL under "paidan_bg" takes priority, loaded with the default chat room
        // drawable passed in. Only an empty or missing value falls back to the base background. If
        // the value exists but backgroundImage is null, nothing is loaded at all.
        String bgImg = MmkvHelper.getStringOrDefault("paidan_bg", "");
        if (!StringUtils.isEmptyOrNullStr(bgImg)) {
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, bgImg, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        if(orderDialog != null){
            // The flag is cleared each time a dialog reference exists, whether or not it was set,
            // so one dispatch confirmation closes the dialog once and not again on later resumes.
            boolean isDispatch = MmkvHelper.getBooleanOrDefault("isDispatch", false);
            if(isDispatch && isAlived()){
                orderDialog.dismissAllowingStateLoss();//神操作确认点击后，取消。
            }
            MmkvHelper.saveBoolean("isDispatch", false);
        }
        // getOrderPresenter always returns an instance, so this reloads the order state on every
        // resume.
        if(getOrderPresenter() != null){
            getOrderPresenter().loadOrderState();
        }
    }

    @Override
    public void updateSubscribeButton() {

        if(subscribeButton == null) return;

        // Hidden when the last room ID equals the session's Hx user ID. Otherwise it is visible
        // unless the room reports subscribed == 2, the value subscribedOnClick writes after a
        // successful subscribe.
        if(lastRoomId != null && lastRoomId.equals(UserSession.getHxUserId())){
            subscribeButton.setVisibility(View.GONE);
        }else{
            if (getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null) {
                subscribeButton.setVisibility(View.VISIBLE);
            } else {
                subscribeButton.setVisibility(View.VISIBLE);
                if (getChatRoomInfo().getRoom().getSubscribed() == 2) {
                    subscribeButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initWeeklyStar() {
        super.initWeeklyStar();
        // Re-anchors the animation view directly below the title bar; the old BELOW rule is
        // removed first so only one anchor remains.
        if(animView != null){
            ((RelativeLayout.LayoutParams)animView.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams)animView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.titleLayout);
        }
    }

    @Override
    public void resetChatStatus(){
        super.resetChatStatus();
    }

    /**
     * Refuses with a toast while the user is queued or already seated. Otherwise it marks a
     * pending application before the presenter sends the request for this room.
     */
    public void applyBossSeat(){
        if (ChatRoomSeatManager.getInstance().getInQueue()) {
            ToastUtil.s(R.string.chat_room_pd_in_apply_seat_queue);
            return;
        }
        if(ChatRoomSeatManager.getInstance().hasSelfSeat()){
            ToastUtil.s(R.string.chat_room_tips_do_sth_after_leave_seat);
            return;
        }
        this.applySeatPending = true;
        if(getOrderPresenter() != null){
            getOrderPresenter().applySeat(roomId);
        }
    }


    @Override
    public void initSeatsLayout() {
        // Builds the order-room seat layout with the seatsLayout ID and places it in
        // bottomLayout3. The container is laid out full width below the title bar with a 30dp top
        // margin; if the container is null, the seat layout is created but not attached.
        seatAdapter = new SeatsLayout4Order(getContext());
        ((SeatsLayout4Order) seatAdapter).setId(R.id.seatsLayout);
        if(seatAdapter != null){
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.BELOW, R.id.titleLayout);
            param.topMargin = DensityUtil.dp2px( 30);
            if(bottomLayout3 != null){
                bottomLayout3.setLayoutParams(param);
                bottomLayout3.addView((SeatsLayout4Order) seatAdapter);
            }
        }
    }

    @Override
    public void resetQueueState() {
        super.resetQueueState();
        // Order state is reloaded after each queue reset, before any automatic seat application.
        getOrderPresenter().loadOrderState();
        // On a god jump-in that did not come from the floating window, the Shiying event is
        // tracked and a boss seat is requested automatically.
        if (ChatRoomSeatManager.getInstance().isGodJumpIn() && !isFromFloatWindow) {
            trackDispatch(0);//识英
            applyBossSeat();
        }
    }

    /**
     * Drops queued tick (1) and stop (2) messages, so no delayed tick fires after a pause or
     * destroy, or runs twice after a restart.
     */
    public void clearTimer(){
        getTimerHandler().removeMessages(1);
        getTimerHandler().removeMessages(2);
        getTimerHandler().removeCallbacks(null);
    }

    @Override
    public void onUnsubscribe() {
        // Shows the button again so the user can subscribe once more.
        if(null != subscribeButton){
            subscribeButton.setVisibility(View.VISIBLE);
        }
        ToastUtil.s(R.string.chat_room_unsubscribe_success);
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that makes the first
     * call, so every tick runs on that thread.
     */
    public final Handler getTimerHandler(){
        if(timerHandler == null){
            timerHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(msg == null) return;
                    switch (msg.what){
                        // A tick while the fragment is not showing resets the count and posts a
                        // stop instead of rescheduling. Otherwise the next tick is queued 1000 ms
                        // ahead, and the count grows before it is drawn. Example:
                        // startCountdown(65) sets 65000, and the first tick shows 66000 ms
                        // formatted by DateUtil.formatHHmmss.
                        case 1:
                            if(!isShowing()){
                                countdownMillis = 0;
                                getTimerHandler().sendMessage(getTimerHandler().obtainMessage(2));
                                return;
                            }
                            sendMessageDelayed(obtainMessage(1), 1000);
                            countdownMillis += 1000;
                            if(clockView != null){
                                clockView.setText(ResUtil.getString(R.string.chat_room_pd_clock2, DateUtil.formatHHmmss(countdownMillis)));
                            }
                            break;
                        // Stop removes any pending tick, zeroes the count and shows the "--"
                        // placeholder.
                        case 2:
                            removeMessages(1);
                            countdownMillis = 0;
                            if(clockView != null){
                                clockView.setText(ResUtil.getString(R.string.chat_room_pd_clock, "--"));
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        return timerHandler;
    }

    /**
     * The base presenter is cast, which works because createPresenter returns an OrderPresenter.
     * If none exists, a new instance is returned but not stored, so each such call gets a separate
     * object.
     */
    public OrderPresenter getOrderPresenter(){
        OrderPresenter orderPresenter = (OrderPresenter) super.getPresenter();
        if(orderPresenter == null){
            orderPresenter = new OrderPresenter();
        }
        return orderPresenter;
    }


    @Override
    public void destory() {
        // The timer is cleared on every call. giftAnimPaused works as a guard: once set, later
        // calls skip the base teardown.
        clearTimer();
        if(giftAnimPaused){
            return;
        }
        super.destory();
        giftAnimPaused = true;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_order;
    }

    /**
     * The argument is in seconds already elapsed. Any running chain is cleared first so only one
     * tick loop exists; e.g. 90 seeds 90000 before the first tick.
     */
    public void startCountdown(long second){
        clearTimer();
        countdownMillis = second * 1000;
        getTimerHandler().sendMessage(getTimerHandler().obtainMessage(1));
    }


    @Override
    public void applySeat() {
        // A queue entry of seat type 3 needs confirmation first; any other case requests the seat
        // at once. Both paths track the Diandan event after the request.
        if(ChatRoomSeatManager.getInstance().getQueueNumber() != null && ChatRoomSeatManager.getInstance().getQueueNumber().getSeatType() == 3){
            // Any earlier confirmation is dismissed so only one is on screen. The new one cannot
            // be cancelled by back or by an outside tap, so only its two buttons close it.
            if(bossConfirmDialog != null){
                bossConfirmDialog.dismiss();
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setShowTitle(true);
            builder.setTitle(R.string.common_dialog_title);
            builder.setContent(R.string.chat_room_pd_tips_to_apply_boss);
            builder.setNegativeButton(R.string.common_dialog_cancel, view -> {
                //取消
                bossConfirmDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            builder.setPositiveButton(R.string.common_dialog_confirm, view -> {
                bossConfirmDialog.dismiss();
                requestSeat();
                trackDispatch(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            bossConfirmDialog = builder.build();
            bossConfirmDialog.show();
        }else{
            requestSeat();
            trackDispatch(1);
        }
    }

    @Override
    public void updateRoomTopic(String topic) {
        // The label is filled with the current room ID from the room info; the topic argument is
        // not used here.
        if(roomIdText != null && getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null){
            ChatRoomEntity room = getChatRoomInfo().getRoom();
            if(room != null){
                roomIdText.setText(ResUtil.getString(R.string.chat_room_pd_id_and_num, ValueOf.toString(room.getId())));
            }
        }
    }

    public SimpleDateFormat timeFormat;

    @Override
    public void initWidgets() {
        super.initWidgets();
        // Uses the UTC zone so a duration in milliseconds formats as plain hours, minutes and
        // seconds, with no local offset added.
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        clockView = (TextView) findViewById(R.id.tvClock);
        if(clockView != null){
            // The clock shows the "--" placeholder until the first tick.
            clockView.setText(ResUtil.getString(R.string.chat_room_pd_clock, "--"));
        }
        subscribeButton = (Button) findViewById(R.id.btn);
        if(bossSeatButton != null){
            bossSeatButton.setBackgroundResource(R.drawable.chat_room_mike_order_bg);
        }
        bossRequireView = (ChatRoomBossRequireView) findViewById(R.id.layoutBossRequireView);
        // The arrow starts collapsed. A tap opens the demand popup and tracks the click only when
        // the shared room info has a demand.
        if(bossRequireView != null){
            bossRequireView.bossViewArrowState(false);
            bossRequireView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((null != ChatRoomSeatManager.getInstance().getRoomInfo())&&(ChatRoomSeatManager.getInstance().getRoomInfo().getDemand()!=null)){
                        trackRoomOperation("点击老板需求");
                        showBossRequirePopup(ChatRoomSeatManager.getInstance().getRoomInfo().getDemand());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Drops the left-alignment rule from the first button and gives it a fixed 12dp left
        // margin.
        if(firstButton != null){
            ((RelativeLayout.LayoutParams)firstButton.getLayoutParams()).removeRule(RelativeLayout.ALIGN_LEFT);
            ((RelativeLayout.LayoutParams)firstButton.getLayoutParams()).leftMargin = (DensityUtil.dp2px( 12));
        }

        orderRateView = (TextView) findViewById(R.id.tvOrderRate);
        // An empty or null rate from the room is shown as "0%".
        if(orderRateView != null){
            orderRateView.setVisibility(View.VISIBLE);
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null){
                String rateValue = getChatRoomInfo().getRoom().getOrderRate();
                orderRateView.setText(ResUtil.getString(R.string.chat_room_pd_order_rate, StringUtils.isEmptyOrNullStr(rateValue) ? "0%" : rateValue));
            }

        }
        setOnClickListener(subscribeButton, applySeat4GodButton);
        if(isFromFloatWindow){//悬浮窗进入，取消神操作
            if(orderDialog != null){
                orderDialog.dismiss();
            }
        }
    }

    @Override
    public void onSubscribeSuccess(int type) {
        // Type 0 is ignored without feedback. Any other type shows a toast, marks that type
        // subscribed in the shared presenter view and hides the button.
        if(type == 0){
            return;
        }
        ToastUtil.s(R.string.chat_room_subscribe_success);
        ChatRoomPresenterView.getInstance().markSubscribed(type, true);
        if(subscribeButton != null){
            subscribeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ticking stops while paused; in this class, ticking starts again through orderClock,
        // which calls startCountdown.
        clearTimer();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // The subscribe button: rapid double taps are dropped. When the room is already subscribed
        // (2), the banner is refreshed instead of subscribing again; otherwise it subscribes with
        // type -1 and this screen's source label.
        if (v.getId() == R.id.btn) {
            if(DoubleClickCheck.isFastDoubleClick()) return;
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null
                    && getChatRoomInfo().getRoom().getSubscribed() == 2) {
                refreshRoomBanner(roomId);
            } else {
                subscribeRoom(roomId, -1, "聊天室房间");
            }
        }
    }

    @Override
    public void subscribedOnClick(boolean isSubscribe, String msg) {
        super.subscribedOnClick(isSubscribe, msg);
        // Writes the result into the shared room entity, 2 for subscribed and 1 for not, and
        // updateSubscribeButton then reads that value.
        if (isSubscribe) {
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);
            }
        } else {
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);
            }
        }
        updateSubscribeButton();
    }

    @Override
    public void refreshButtons(boolean requestMike) {
        super.refreshButtons(requestMike);
        // Apply-seat buttons are always hidden in this room. God buttons are visible only for a
        // god jump-in user who is neither seated nor holding a queue number.
        setApplySeatButtons(View.GONE, false);
        if(ChatRoomSeatManager.getInstance().hasSelfSeat()){
            setGodButtonsVisible(View.GONE);
        }else{
            if(ChatRoomSeatManager.getInstance().getQueueNumber() != null){
                setGodButtonsVisible(View.GONE);
            }else if(ChatRoomSeatManager.getInstance().isGodJumpIn()){
                setGodButtonsVisible(View.VISIBLE);
            }else{
                setGodButtonsVisible(View.GONE);
            }
        }
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo roomInfo) {
        super.applyRoomInfo(roomInfo);

        // Same rate display as initWidgets, repeated because the room info has just changed.
        if(orderRateView != null){
            orderRateView.setVisibility(View.VISIBLE);
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null){
                String rateValue = getChatRoomInfo().getRoom().getOrderRate();
                orderRateView.setText(ResUtil.getString(R.string.chat_room_pd_order_rate, StringUtils.isEmptyOrNullStr(rateValue) ? "0%" : rateValue));
            }
        }

        if (null != roomInfo && null != roomInfo.getDemand()) {
            if (null != bossRequireView) {
                bossRequireView.showBossRequireView(roomInfo.getDemand());
                // While the new-master guide has not been shown, the arrow is expanded and the
                // popup opens on its own; when a room has no demand, the view is hidden.
                boolean isShow = GuidePrefs.isGuideShown(getContext(), "CHAT_ROOM_NEW_MASTER_GUIDE", 1);
                if (!isShow) {
                    bossRequireView.bossViewArrowState(true);
                    showBossRequirePopup(roomInfo.getDemand());
                }
            }
        }else{
            if(null != bossRequireView){
                bossRequireView.hiddenBossRequireView();
            }
        }
    }

    @Override
    public void showSeatMenu2(View v, Seat seat) {
        super.showSeatMenu2(v, seat);
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        // Returning OrderPresenter is what lets getOrderPresenter cast the base presenter.
        return new OrderPresenter();
    }

    @Override
    public void onSeatClick(View v, Seat seat) {
        if(seat == null) return;
        // Role 1 never reacts to seat taps. Roles 2 and 3 are blocked while no type-three seat
        // exists. Every tap that gets through goes to the base class and tracks the Shiying event.
        if(ChatRoomSeatManager.getInstance().getRole2() == 1){
            return;
        }
        if(ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3){
            if(ChatRoomSeatManager.getInstance().getTypeThreeCount() == 0){
                return;
            }
        }
        super.onSeatClick(v, seat);
        trackDispatch(0);
    }

    @Override
    public void applySeatBeRejected(ChatRoomRejectedBean bean) {
        super.applySeatBeRejected(bean);
        // The room is reloaded after a rejection so seats and queue reflect the server.
        refreshRoom();
    }

    @Override
    public void orderClock(long orderTime, int timerType) {
        // Timer type 1 reloads the order state and runs the clock from its start, orderTime (the
        // command's timestamp, in seconds). Type 2 zeroes the count and stops the clock through
        // the handler. Other types are ignored.
        switch (timerType){
            case 1:
                getOrderPresenter().loadOrderState();
                // Example: orderTime 1000 and a current time of 1090 s start the clock at 90 s
                // elapsed.
                startCountdown(DateUtil.getCurrentTimeMillis() / 1000 - orderTime);
                break;
            case 2:
                countdownMillis = 0;
                getTimerHandler().sendMessage(getTimerHandler().obtainMessage(timerType));
                break;
        }
    }

    @Override
    public void orderChangedNewOrder(ChatRoomOrderChanged changed) {
        if(changed == null){
            return;
        }
        // Commands that arrive after the fragment is gone are dropped so no dialog is attached to
        // a dead fragment.
        if(!isAlived()){
            return;
        }
        if(orderDialog != null){
            // A visible dialog is reloaded with the new pdID instead of stacking a second one. A
            // hidden one is dismissed and discarded, and a fresh dialog replaces it below.
            if(orderDialog.isShowing()){
                orderDialog.loadOrders(roomId, changed.getPdID());
                return;
            }else{
                orderDialog.dismissAllowingStateLoss();
                orderDialog = null;
            }
        }
        // The dialog is opened for the current room ID and pdID on the child fragment manager
        // under a fixed tag.
        orderDialog = BottomDialogPDConfirmOrder.newInstance(getChatRoomInfo().getRoom().getId(), changed.getPdID());
        orderDialog.show(getChildFragmentManager(), "bottomDialogPDConfirmOrder");
    }

    @Override
    public void onSeatAction(Seat seat) {
        // For a type 1 seat the checks run in order: queued users get a confirmation, while users
        // holding a type-two seat, a type-three seat or any other seat get a toast. Only users
        // with none of these reach the base action. Other seats, and a null seat, only check
        // whether the user is seated.
        if(null != seat && seat.getType() == 1){
            if (ChatRoomSeatManager.getInstance().getInQueue()) {
                showSeatConfirmDialog(R.string.chat_room_pd_confirm_cancel_apply_seat_to_apply_seat_compere, seat);
            }else if (ChatRoomSeatManager.getInstance().isTypeTwoSeat(UserSession.getHxUserId())){
                ToastUtil.s(R.string.chat_room_pd_confirm_cancel_create_order_to_apply_seat_compere);
            }else if (ChatRoomSeatManager.getInstance().isTypeThreeSeat(UserSession.getHxUserId())){
                ToastUtil.s(R.string.chat_room_pd_confirm_cancel_order_to_apply_seat_compere);
            }
            else if(ChatRoomSeatManager.getInstance().hasSelfSeat()){
                ToastUtil.s(R.string.chat_room_tips_do_sth_after_leave_seat);
            }
            else{
                super.onSeatAction(seat);
            }
        }else if(ChatRoomSeatManager.getInstance().hasSelfSeat()){
            ToastUtil.s(R.string.chat_room_tips_do_sth_after_leave_seat);
        } else{
            super.onSeatAction(seat);
        }
    }

    @Override
    public void orderChangedOrderDeleted(ChatRoomOrderChanged changed) {
        if(!isAlived()){
            return;
        }
        // The dialog is dismissed only if showing; the reference stays and is replaced on the next
        // new order.
        if(orderDialog != null && orderDialog.isShowing()){
            orderDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSeatItemClick(View v, Seat seat) {
        // Null seats are ignored before the base handler sees them.
        if(seat == null){
            return;
        }
        super.onSeatItemClick(v, seat);
    }

    @Override
    public void showRoomId(ChatRoomEntity room) {
        // Shows the ID of the given room, not the stored room info.
        if(roomIdText != null && room != null){
            roomIdText.setText(ResUtil.getString(R.string.chat_room_pd_id_and_num, ValueOf.toString(room.getId())));
        }
    }

    @Override
    public void initFromBundle(Bundle bundle) {
        super.initFromBundle(bundle);
        if(bundle != null){
            // The seat manager flag is changed only when the key is present, and the current
            // isGodJumpIn value is the fallback. isFromFloatWindow is false whenever the bundle
            // lacks its key.
            if(bundle.containsKey("isGodJumpIn")){
                boolean isGod = bundle.getBoolean("isGodJumpIn", ChatRoomSeatManager.getInstance().isGodJumpIn());
                ChatRoomSeatManager.getInstance().setStarted(isGod);
            }
            isFromFloatWindow = bundle.getBoolean("isFloatWindowIn", false);
        }
    }


    @Override
    public void showSeatMenu(View v, Seat seat) {
        // Only roles 2 and 3 get a response. With both counts under 7 the seat menu opens. At 7 or
        // more type-two seats, setUserMute is called with 3; otherwise type-three has reached 7
        // and it is called with 2. Example: counts 3 and 7 call it with 2.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            if (ChatRoomSeatManager.getInstance().getTypeTwoCount() < 7 && ChatRoomSeatManager.getInstance().getTypeThreeCount() < 7) {
                new SeatMenuDialog(getContext(), v, seat, this);
            } else if (ChatRoomSeatManager.getInstance().getTypeTwoCount() >= 7) {
                if (presenter != null) {
                    presenter.setUserMute(ChatRoomSeatManager.getInstance().getRoomId(), 3);
                }
            }else {
                if (presenter != null) {
                    presenter.setUserMute(ChatRoomSeatManager.getInstance().getRoomId(), 2);
                }
            }
        }
    }


    /**
     * 展开老板需求popwindow
     */
    public final void showBossRequirePopup(ChatRoomBossRequireBean bean) {
        // Does nothing for a null demand or while a popup is already showing, so taps cannot stack
        // popups.
        if(null == bean) return;
        if(null != bossRequirePopup && bossRequirePopup.isShowing()){
            return;
        }
        if(bossRequireView != null){
            bossRequireView.bossViewArrowState(true);
        }
        // The popup is built only when a context exists. It fills game, sex, price and remark from
        // the bean. Any exception is printed and leaves the popup unshown, though the arrow may
        // already be expanded.
        View view = null;
        try {
            if (null != getContext()) {
                view = View.inflate(getContext(), R.layout.cr_boss_requireview_pop_layout, null);

                TextView category = (TextView) view.findViewById(R.id.boss_require_cate_content);
                if (null != category) {
                    category.setText(bean.getGame());
                }
                TextView sex = (TextView) view.findViewById(R.id.boss_require_sex_content);
                if (null != sex) {
                    sex.setText(bean.getSex());
                }
                TextView coin = (TextView) view.findViewById(R.id.boss_require_price_content);
                if (null != coin) {
                    coin.setText(bean.getPrice());
                }
                TextView mark = (TextView) view.findViewById(R.id.boss_require_mark_content);
                if (null != mark) {
                    mark.setText(bean.getRemark());
                }

                PopupWindowHelper.Builder builder = new PopupWindowHelper.Builder(getContext());
                builder.setCustomView(view);
                builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setAnimationStyle(R.style.AnimDown);
                builder.setOutsideTouchable(true);
                bossRequirePopup = builder.build();
                bossRequirePopup.showAsDropDown(findViewById(R.id.layoutBossRequireView));
                // On dismissal the arrow collapses again, pairing with the expand done at the top
                // of this method.
                bossRequirePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (bossRequireView != null) {
                            bossRequireView.bossViewArrowState(false);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setApplySeatButtons(int visibility, boolean requestMike) {
        if(bottomToolsView != null){
            // In this room the toolbar's apply button carries the "点单" label.
            bottomToolsView.btnApplySeatVisible("点单", visibility, requestMike);
        }
        if(bossSeatButton != null){
            // The hidden flag from the seat manager overrides the requested visibility.
            if(ChatRoomSeatManager.getInstance().isApplySeatHidden()){
                bossSeatButton.setVisibility(View.GONE);
            }else{
                bossSeatButton.setVisibility(visibility);
            }
            // When seat state is being shown and the user is seated, the button shows the
            // leave-seat image; otherwise it shows the order image.
            if (requestMike && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                bossSeatButton.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                bossSeatButton.setBackgroundResource(R.drawable.ic_chatroom_up_order_selector);
            }
        }
    }

    /**
     * Any earlier confirmation is dismissed first. Confirm calls the base onSeatAction directly,
     * skipping this class's override, so the queued check does not just show this dialog again.
     */
    public final void showSeatConfirmDialog(@StringRes int msgRes,  Seat seat){
        if(seatConfirmDialog != null){
            seatConfirmDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setShowTitle(true);
        builder.setTitle(R.string.common_dialog_title);
        builder.setContent(msgRes);
        builder.setNegativeButton(R.string.common_dialog_cancel, view -> {
            //取消
            seatConfirmDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        builder.setPositiveButton(R.string.common_dialog_confirm, view -> {
            seatConfirmDialog.dismiss();
            super.onSeatAction(seat);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        seatConfirmDialog = builder.build();
        seatConfirmDialog.show();
    }

    @Override
    public void bossRequireNotification(ChatRoomBossRequireBean bean) {
        super.bossRequireNotification(bean);
        // The bean is stored in the room info so later taps and the popup use the latest demand,
        // then the view is refreshed.
        if(bean ==null){
            return;
        }
        if(getChatRoomInfo() != null){
            getChatRoomInfo().setDemand(bean);
        }
        if(null != bossRequireView){
            bossRequireView.showBossRequireView(bean);
        }
    }

    /**
     * These three flags tell the base class this is an order room that supports dispatch, and not
     * a normal room.
     */
    @Override
    public boolean isOrderRoom() {
        return true;
    }

    @Override
    public boolean isNormalRoom() {
        return false;
    }

    @Override
    public boolean supportsDispatch() {
        return true;
    }
    
}
