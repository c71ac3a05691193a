/*
 * Shows a centered dialog of six seat views filled from the shared seat order and seat map held by
 * ChatRoomSeatManager, with behaviour chosen by the "operation" argument. initWidgets finds the
 * views, wires each seat's click to onSeatClick with its fixed position from 1 to 6, reads the
 * arguments and then calls setupOperationView. setupOperationView binds seat data, sets the title
 * image, and then either asks for the room state to mark the seat whose user matches "select_id"
 * ("xindongxuanze") or switches every seat into gbxdState ("gongbuxuanze"). Seat clicks toggle a
 * single check and call addFavoriteRoom or removeFavoriteRoom, or call cancelAnnouncement, and
 * every network callback first returns if isAlived reports the fragment is no longer added.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.JsonUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.SeatView4MeetOperate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.CancelablePresenter;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;

import java.util.Iterator;

public class DialogMeetSeatOperate extends BaseMvpDialogFragment {
    public LinearLayout contentLayout;

    public ImageView titleView;
    public ImageButton closeButton;
    /**
     * Six seat views for positions 1 to 6; these positions are the indexes passed to onSeatClick
     * and bindData.
     */
    public SeatView4MeetOperate seatView1;
    public SeatView4MeetOperate seatView2;
    public SeatView4MeetOperate seatView3;
    public SeatView4MeetOperate seatView4;
    public SeatView4MeetOperate seatView5;
    public SeatView4MeetOperate seatView6;

    /**
     * Read from the arguments in initWidgets; setupOperationView, refreshSeatOperation and
     * onSeatClick switch on it, and clearXdxzChecks and playParticle only act when it equals
     * "xindongxuanze".
     */
    public String operation;
    /**
     * User id from the room state's "select_id", turned into a string with ValueOf.toString after
     * JsonUtils.optLong.
     */
    public String checkedUserId;

    /**
     * Both values go into the arguments bundle rather than fields, so they are still there when
     * the fragment is recreated; initWidgets reads the operation back from it.
     */
    public static DialogMeetSeatOperate newInstance(String chatRoomId, String operation){
        DialogMeetSeatOperate dialog = new DialogMeetSeatOperate();
        Bundle b =  new Bundle();
        b.putString("chatRoomId", chatRoomId);
        b.putString("operation", operation);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new CancelablePresenter();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_meet_seat_operate;
    }

    /**
     * Runs from onStart, when the dialog and its window exist; it centers the window, dims what
     * lies behind it to 0.7, applies the dialogFragmentAnim animations and lets a touch outside
     * cancel. It does nothing while getDialog returns null.
     */
    public final void initDialogStyle(){
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.7f;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Errors from the network callbacks reach the user here as a toast.
     */
    @Override
    public void showError(String error) {
        ToastUtil.s(getContext(), error);
    }

    @Override
    public void showLoading() {

    }

    /**
     * The seat views must be found before setupOperationView runs, because bindSeatData,
     * updateGbxdStates and the check methods call them directly.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();

        contentLayout = (LinearLayout)findViewById(R.id.content);
        titleView = (ImageView)findViewById(R.id.ivTitle);
        closeButton = (ImageButton)findViewById(R.id.ibClose);
        // Dismisses the dialog first, then reports the click to the Sensors analytics helper.
        closeButton.setOnClickListener(v ->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        seatView1 = (SeatView4MeetOperate)findViewById(R.id.seat1);
        seatView2 = (SeatView4MeetOperate)findViewById(R.id.seat2);
        seatView3 = (SeatView4MeetOperate)findViewById(R.id.seat3);
        seatView4 = (SeatView4MeetOperate)findViewById(R.id.seat4);
        seatView5 = (SeatView4MeetOperate)findViewById(R.id.seat5);
        seatView6 = (SeatView4MeetOperate)findViewById(R.id.seat6);

        // Each listener passes a fixed position and its own view, so one click handler can serve
        // all six seats.
        seatView1.setOnMeetItemClickListener(v->{
            onSeatClick(1, seatView1);
        });
        seatView2.setOnMeetItemClickListener(v->{
            onSeatClick(2, seatView2);
        });
        seatView3.setOnMeetItemClickListener(v->{
            onSeatClick(3, seatView3);
        });
        seatView4.setOnMeetItemClickListener(v->{
            onSeatClick(4, seatView4);
        });
        seatView5.setOnMeetItemClickListener(v->{
            onSeatClick(5, seatView5);
        });
        seatView6.setOnMeetItemClickListener(v->{
            onSeatClick(6, seatView6);
        });

        Bundle cmd = getArguments();
        if(cmd != null){
            operation = cmd.getString("operation");
            String chatRoomId = cmd.getString("chatRoomId");
        }

        setupOperationView();
    }

    /**
     * Binding comes first so that each view holds its current seat before a check or state is
     * applied on top. Operation values other than the two cases only bind the data.
     */
    public final void setupOperationView(){
        bindSeatData();
        switch (operation){
            case "xindongxuanze":{
                if(titleView != null){
                    titleView.setImageResource(R.drawable.img_xzxddx);
                }
                // The room state arrives asynchronously; when it does, the selected user's seat is
                // checked through selectSeatByUserId.
                ChatRoomModel.getInstance().getRoomState(getBaseMvpActivity(),
                        ChatRoomSeatManager.getInstance().getRoomId(),
                        new LoadingObserver<>(this.getMvpView(), data -> {
                            if(!isAlived()) return;
                            checkedUserId = ValueOf.toString(JsonUtils.optLong(data.getData(), "select_id"));
                            LogUtils.e("======checkedUserId==="+checkedUserId);
                            selectSeatByUserId(checkedUserId);
                        }, e -> {
                            if(!isAlived()) return;
                            ChatRoomUtils.handleCallerError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                        }, e->{
                            if(!isAlived()) return;
                            ChatRoomUtils.handleExitError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                        }));
                break;
            }
            case "gongbuxuanze":{
                if(titleView != null){
                    titleView.setImageResource(R.drawable.img_gbzw);
                }
                updateGbxdStates();
                break;
            }
        }
    }

    /**
     * Runs the same steps as setupOperationView, so it rebinds every view and, in "xindongxuanze"
     * mode, fetches the room state again on each call.
     */
    public void refreshSeatOperation(){
        bindSeatData();
        switch (operation){
            case "xindongxuanze":{
                if(titleView != null){
                    titleView.setImageResource(R.drawable.img_xzxddx);
                }
                ChatRoomModel.getInstance().getRoomState(getBaseMvpActivity(),
                        ChatRoomSeatManager.getInstance().getRoomId(),
                        new LoadingObserver<>(this.getMvpView(), data -> {
                            if(!isAlived()) return;
                            checkedUserId = ValueOf.toString(JsonUtils.optLong(data.getData(), "select_id"));
                            LogUtils.e("======checkedUserId==="+checkedUserId);
                            selectSeatByUserId(checkedUserId);
                        }, e -> {
                            if(!isAlived()) return;
                            ChatRoomUtils.handleCallerError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                        }, e->{
                            if(!isAlived()) return;
                            ChatRoomUtils.handleExitError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                        }));
                break;
            }
            case "gongbuxuanze":{
                if(titleView != null){
                    titleView.setImageResource(R.drawable.img_gbzw);
                }
                updateGbxdStates();
                break;
            }
        }
    }

    /**
     * Switches all six views into gbxdState; used only for the "gongbuxuanze" operation.
     */
    public final void updateGbxdStates(){
        seatView1.gbxdState();
        seatView2.gbxdState();
        seatView3.gbxdState();
        seatView4.gbxdState();
        seatView5.gbxdState();
        seatView6.gbxdState();
    }

    /**
     * Uses index directly as a position in the seat order list and looks the seat up by that key;
     * returns null when the list is missing or too short. For example, with four entries, index 4
     * gives null.
     */
    public final Seat getSeatAt(int index){
        if(ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= index){
            return null;
        }
        String order = ChatRoomSeatManager.getInstance().getSeatOrder().get(index);
        return ChatRoomSeatManager.getInstance().getSeatsByUser().get(order);
    }

    /**
     * Same lookup as getSeatAt, but it also allows a null seat map and returns null for an empty
     * seat (isNoUser). Otherwise it returns the seated user's id.
     */
    public final String getUserIdAt(int index){
        if(ChatRoomSeatManager.getInstance().getSeatOrder() != null && ChatRoomSeatManager.getInstance().getSeatOrder().size() > index){
            String order = ChatRoomSeatManager.getInstance().getSeatOrder().get(index);
            Seat seat = ChatRoomSeatManager.getInstance().getSeatsByUser() == null ? null : ChatRoomSeatManager.getInstance().getSeatsByUser().get(order);
            return (seat == null || seat.isNoUser()) ? null : seat.getUser().getId();
        }
        return null;
    }

    /**
     * An unknown user gives -1, which highlightSeat turns into clearing every check.
     */
    public final void selectSeatByUserId(String userId){
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(userId);
        highlightSeat(seat == null ? -1 : ChatRoomSeatManager.getInstance().indexOfSeat(seat));
    }

    /**
     * Only indexes 1 to 6 reach a view. Any other value, including 0 or -1 from indexOfSeat, calls
     * playParticle with -1, which clears all checks and marks nothing.
     */
    public final void highlightSeat(int index){
        switch (index){
            case 1: playParticle(index, seatView1); break;
            case 2: playParticle(index, seatView2);break;
            case 3: playParticle(index, seatView3);break;
            case 4: playParticle(index, seatView4);break;
            case 5: playParticle(index, seatView5);break;
            case 6: playParticle(index, seatView6);break;
            default: playParticle(-1, seatView6);break;
        }
    }

    /**
     * Has no effect outside "xindongxuanze" mode, so the "gongbuxuanze" views keep their state.
     */
    public final void clearXdxzChecks(){
        if(operation == null || !operation.equals("xindongxuanze")) return;
        seatView1.xdxzChecked(false);
        seatView2.xdxzChecked(false);
        seatView3.xdxzChecked(false);
        seatView4.xdxzChecked(false);
        seatView5.xdxzChecked(false);
        seatView6.xdxzChecked(false);
    }

    /**
     * Clears every seat first, so at most one seat is ever checked. A negative index, or another
     * operation, leaves all of them unchecked.
     */
    public final void playParticle(int seatIndex, SeatView4MeetOperate view){
        clearXdxzChecks();
        if(operation == null || !operation.equals("xindongxuanze") || seatIndex < 0) return;
        view.xdxzChecked(true);
    }

    /**
     * Ignores empty seats and the current user's own seat. Otherwise it toggles the clicked view:
     * a checked seat is unchecked and removeFavoriteRoom is sent, and an unchecked seat becomes
     * the only checked one and addFavoriteRoom is sent. The view's check state changes before the
     * request, and the success callbacks do nothing more.
     */
    public final void onXdxzSeatClick(int seatIndex, SeatView4MeetOperate view){
        String userId = getUserIdAt(seatIndex);
        // The current user's own seat, found by the id from UserSession.getHxUserId; it is null
        // when that user is not seated.
        Seat mSeat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        if(userId != null && !userId.equals(UserSession.getHxUserId())){
            Seat gSeat = ChatRoomSeatManager.getInstance().getSeatByGuest(userId);
            // The type comparison applies only when both seats are found; if the current user has
            // no seat, any other user can be selected.
            if(mSeat != null
                    && gSeat != null
                    && mSeat.getType() == gSeat.getType()){
                // a guest of the same seat type as the current user cannot be selected
                return;
            }
            // The view's own checked flag decides whether this click selects or cancels.
            if(view.isXDXZChecked()){
                //cancel the select
                clearXdxzChecks();
                view.xdxzChecked(false);
                ChatRoomModel.getInstance().removeFavoriteRoom(getBaseMvpActivity(),
                        ChatRoomSeatManager.getInstance().getRoomId(),
                        ValueOf.toLong(userId),
                        new LoadingObserver<>(getMvpView(), data -> {
                            if(!isAlived()) return;
                        }, e -> {
                            if(!isAlived()) return;
                            ChatRoomUtils.handleCallerError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                        }, e->{
                            if(!isAlived()) return;
                            ChatRoomUtils.handleExitError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                        }));
            }else{
                playParticle(seatIndex, view);
                ChatRoomModel.getInstance().addFavoriteRoom(getBaseMvpActivity(),
                        ChatRoomSeatManager.getInstance().getRoomId(),
                        ValueOf.toLong(userId),
                        new LoadingObserver<>(getMvpView(), data -> {
                            if(!isAlived()) return;
                        }, e -> {
                            if(!isAlived()) return;
                            ChatRoomUtils.handleCallerError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg()))
                                getMvpView().showError(e.getErrorMsg());
                        }, e->{
                            if(!isAlived()) return;
                            ChatRoomUtils.handleExitError(e);
                            if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                        }));
            }
        }
    }

    /**
     * Looks the seat up by position through getSeatAt and returns silently when there is none. An
     * empty seat or a checkState of 1 shows the chat_room_jy_no_check_xddx toast; any other seat
     * sends cancelAnnouncement for its user id.
     */
    public final void onGbxdSeatClick(int seatIndex, SeatView4MeetOperate view){
        Seat mSeat = getSeatAt(seatIndex);
        if(mSeat == null) return;
        String userId = mSeat == null || mSeat.isNoUser() ? null : mSeat.getUser().getId();
        if(userId == null || view == null || mSeat.getCheckState() == 1){
            ToastUtil.s(R.string.chat_room_jy_no_check_xddx);
        }else{
            ChatRoomModel.getInstance().cancelAnnouncement(getBaseMvpActivity(),
                    ChatRoomSeatManager.getInstance().getRoomId(),
                    ValueOf.toLong(userId),
                    new LoadingObserver<>(getMvpView(), data -> {
                        if(!isAlived()) return;
                    }, e -> {
                        if(!isAlived()) return;
                        ChatRoomUtils.handleCallerError(e);
                        if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                    }, e->{
                        if(!isAlived()) return;
                        ChatRoomUtils.handleExitError(e);
                        if(e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) getMvpView().showError(e.getErrorMsg());
                    }));
        }
    }

    /**
     * Sends the click to the handler for the current operation; other operation values ignore
     * clicks.
     */
    public final void onSeatClick(int seatIndex, SeatView4MeetOperate view){
        switch (operation){
            case "xindongxuanze":{
                onXdxzSeatClick(seatIndex, view);
                break;
            }
            case "gongbuxuanze":{
                onGbxdSeatClick(seatIndex, view);
                break;
            }
            default:{

            }
        }
    }

    /**
     * Synchronized on the dialog, so two calls (for example setupOperationView and
     * refreshSeatOperation) cannot interleave their binding. It returns early when the seat map or
     * seat order is null.
     */
    public synchronized void bindSeatData(){
        if(ChatRoomSeatManager.getInstance().getSeatsByUser() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder() == null){
            return;
        }
        // The counter starts at 0 while the views start at 1, so only entries 1 to 6 are bound.
        // With order [a, b, c], a gets no view, b goes to seatView1 with index 1, and c goes to
        // seatView2 with index 2.
        int index = 0;
        Iterator<String> it = ChatRoomSeatManager.getInstance().iterateSeatOrder();

        while (it.hasNext()){
            String userId = it.next();
            // The seat may be null when the map has no entry for that key; it is passed to
            // bindData as it is.
            Seat dataSeat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(userId);

            switch (index){
                case 1: seatView1.bindData(operation, index, dataSeat);break;
                case 2: seatView2.bindData(operation, index, dataSeat);break;
                case 3: seatView3.bindData(operation, index, dataSeat);break;
                case 4: seatView4.bindData(operation, index, dataSeat);break;
                case 5: seatView5.bindData(operation, index, dataSeat);break;
                case 6: seatView6.bindData(operation, index, dataSeat);break;
            }
            index++;
        }
    }

    /**
     * Every network callback checks this first, so a reply that arrives after the dialog is
     * removed does not touch its views.
     */
    @Override
    public boolean isAlived() {
        return this.isAdded();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public String getFragmentTag() {
        // The simple class name serves as the fragment tag.
        return DialogMeetSeatOperate.class.getSimpleName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        // The window style is applied here, after super.onStart, because initDialogStyle needs the
        // dialog that exists by this point.
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a no-title dialog with R.style.Dialog, and setCancelable(true) lets the back key
        // dismiss the dialog.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
