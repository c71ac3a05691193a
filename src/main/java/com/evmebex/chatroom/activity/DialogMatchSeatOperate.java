/*
 * Shows eight seat views filled from the shared ChatRoomSeatManager state and lets the user act on
 * them in one of two modes, read from the "operation" argument: "xindongxuanze" or "gongbuxuanze".
 * initWidgets finds the views, attaches one shared click listener, reads the mode and calls
 * refreshOperation, which binds seat data and then either asks the server for the room privilege
 * to highlight the selected user or refreshes the gbxd state of every view. Clicks go from
 * SeatClickListener through dispatchSeatClick to dispatchOperation, which either toggles a single
 * checked seat or publishes the clicked seat's user. View position p always maps to index p+1 of
 * the manager's seat order, because the first order entry has no view here.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.JsonUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.SeatView4MatchOperate;

import app.config.CancelablePresenter;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class DialogMatchSeatOperate extends BaseMvpDialogFragment {

    /**
     * Mode string that refreshOperation and dispatchOperation switch on; both switches throw
     * NullPointerException if it is still null, so it must be set before either runs.
     */
    public String operation;
    /**
     * User id of the highlighted seat, as a string; overwritten with the server's "select_id"
     * whenever the privilege request succeeds.
     */
    public String selectedId;
    public LinearLayout contentLayout;
    public TextView titleView;
    public ImageButton closeButton;
    public SeatView4MatchOperate seatView0;
    public SeatView4MatchOperate seatView1;
    public SeatView4MatchOperate seatView2;
    public SeatView4MatchOperate seatView3;
    public SeatView4MatchOperate seatView4;
    public SeatView4MatchOperate seatView5;
    public SeatView4MatchOperate seatView6;
    public SeatView4MatchOperate seatView7;

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_seat_operate;
    }

    /**
     * Centers the dialog window and sets its animation; it does nothing when getDialog() returns
     * null. It is called from onStart, after the dialog has been created.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new CancelablePresenter();
    }

    @Override
    public boolean isAlived() {
        // Network callbacks check this and return early once the fragment is no longer added, so
        // they never touch views or the MVP view after detachment.
        return isAdded();
    }

    @Override
    public String getFragmentTag() {
        return "DialogMatchSeatOperate";
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        contentLayout = (LinearLayout) findViewById(R.id.content);

        titleView = (TextView) findViewById(R.id.tvTitle);

        closeButton = (ImageButton) findViewById(R.id.ibClose);
        closeButton.setOnClickListener((v) -> {
            dismiss();
        });

        seatView0 = (SeatView4MatchOperate) findViewById(R.id.seat0);
        seatView1 = (SeatView4MatchOperate) findViewById(R.id.seat1);
        seatView2 = (SeatView4MatchOperate) findViewById(R.id.seat2);
        seatView3 = (SeatView4MatchOperate) findViewById(R.id.seat3);
        seatView4 = (SeatView4MatchOperate) findViewById(R.id.seat4);
        seatView5 = (SeatView4MatchOperate) findViewById(R.id.seat5);
        seatView6 = (SeatView4MatchOperate) findViewById(R.id.seat6);
        seatView7 = (SeatView4MatchOperate) findViewById(R.id.seat7);

        // One listener instance serves all eight views; it tells them apart only by view id.
        SeatClickListener seatClickListener = new SeatClickListener();
        seatView0.setOnClickListener(seatClickListener);
        seatView1.setOnClickListener(seatClickListener);
        seatView2.setOnClickListener(seatClickListener);
        seatView3.setOnClickListener(seatClickListener);
        seatView4.setOnClickListener(seatClickListener);
        seatView5.setOnClickListener(seatClickListener);
        seatView6.setOnClickListener(seatClickListener);
        seatView7.setOnClickListener(seatClickListener);

        // The mode has to be read here, before refreshOperation; if there are no arguments,
        // operation stays null and the switch in refreshOperation throws.
        Bundle bundle = getArguments();
        if (bundle != null) {
            operation = bundle.getString("operation");
            bundle.getString("chatRoomId");
        }
        refreshOperation();
    }

    public final void refreshOperation() {
        // Seats are bound before any highlight or state refresh, so the views already hold their
        // Seat data when they are checked or restyled.
        bindSeats();

        switch (operation){
            case "xindongxuanze":
                titleView.setText(R.string.chat_room_xzxd);
                // Highlights at once from the last known selectedId, then again after the request
                // succeeds with the server's value.
                highlightSeatById(selectedId);
                //心动选择
                ChatRoomModel.getInstance().getRoomPrivilege(getBaseMvpActivity(), ChatRoomSeatManager.getInstance().getRoomId(), new LoadingObserver<>(getMvpView(), (result) -> {
                    if (!isAlived()) {
                        return;
                    }
                    // The long from "select_id" becomes a decimal string, e.g. 1024 gives "1024",
                    // which highlightSeatById then resolves to a seat through getSeatByGuest.
                    selectedId = ValueOf.toString(Long.valueOf(JsonUtils.optLong(result.getData(),"select_id")));
                    highlightSeatById(selectedId);
                }, (caller) -> {
                    if (!isAlived()) {
                        return;
                    }
                    ChatRoomUtils.handleCallerError(caller);
                    if (caller != null && !StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
                        getMvpView().showError(caller.getErrorMsg());
                    }
                }, (e) -> {
                    if (!isAlived()) {
                        return;
                    }
                    ChatRoomUtils.handleExitError(e);
                    if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                        getMvpView().showError(e.getErrorMsg());
                    }
                }));
                break;
            case "gongbuxuanze":
                titleView.setText(R.string.chat_room_publish);
                refreshGbxdStates();
                break;
            default:
                break;
        }
    }

    /**
     * Only in "xindongxuanze" mode does this uncheck all eight views; in any other mode, including
     * a null mode, it leaves them unchanged.
     */
    public final void clearXdxzChecks(){
        if(operation!=null && operation.equals("xindongxuanze")){
            seatView0.xdxzChecked(false);
            seatView1.xdxzChecked(false);
            seatView2.xdxzChecked(false);
            seatView3.xdxzChecked(false);
            seatView4.xdxzChecked(false);
            seatView5.xdxzChecked(false);
            seatView6.xdxzChecked(false);
            seatView7.xdxzChecked(false);

        }
    }

    public final void refreshGbxdStates(){
        seatView0.gbxdState();
        seatView1.gbxdState();
        seatView2.gbxdState();
        seatView3.gbxdState();
        seatView4.gbxdState();
        seatView5.gbxdState();
        seatView6.gbxdState();
        seatView7.gbxdState();
    }

    /**
     * Walks the seat order with a counter: entry 0 is skipped, entries 1 to 8 go to seatView0 to
     * seatView7, and any later entries are ignored. For example, with ten entries, indexes 1–8 are
     * bound and 9 is dropped. It returns without binding anything when either the user-to-seat map
     * or the seat order is null. Each entry from index 1 to 8 must have a seat in the map, since
     * getSeatNum() is called on the result. It is synchronized on the fragment.
     */
    public synchronized void bindSeats() {
        if (ChatRoomSeatManager.getInstance().getSeatsByUser() == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }

        Iterator<String> it = ChatRoomSeatManager.getInstance().iterateSeatOrder();
        int iHolder = 0;
        while (it.hasNext()) {
            String userId = it.next();
            Seat seat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(userId);
            // the first entry of the seat order has no seat view here
            switch (iHolder) {
                case 0: {
                    break;
                }
                case 1: {
                    seatView0.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                case 2: {
                    seatView1.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                case 3: {
                    seatView2.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                case 4: {
                    seatView3.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                case 5: {
                    seatView4.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                case 6: {
                    seatView5.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                case 7: {
                    seatView6.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                case 8: {
                    seatView7.bindData(operation, seat.getSeatNum(), seat);
                    break;
                }
                default: {
                    break;
                }
            }
            // Incremented after the switch, so the first entry is handled as case 0.
            iHolder++;
        }
    }

    /**
     * Turns a clicked view's id into its position 0–7 and passes the matching view along; ids that
     * are not one of the eight seats are ignored.
     */
    public class SeatClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.seat0) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 0, seatView0);
            } else if (v.getId() == R.id.seat1) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 1, seatView1);
            } else if (v.getId() == R.id.seat2) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 2, seatView2);
            } else if (v.getId() == R.id.seat3) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 3, seatView3);
            } else if (v.getId() == R.id.seat4) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 4, seatView4);
            } else if (v.getId() == R.id.seat5) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 5, seatView5);
            } else if (v.getId() == R.id.seat6) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 6, seatView6);
            } else if (v.getId() == R.id.seat7) {
                dispatchSeatClick(DialogMatchSeatOperate.this, 7, seatView7);
            }
        }
    }

    public static void dispatchSeatClick(DialogMatchSeatOperate fragment, int position, SeatView4MatchOperate v){
        fragment.dispatchOperation(position, v);
    }

    /**
     * Routes a click by mode; in any other mode, clicks do nothing.
     */
    public final void dispatchOperation(int position, SeatView4MatchOperate v){
        switch (operation){
            case "xindongxuanze":
                toggleSeatSelection(position, v);
                break;
            case "gongbuxuanze":
                publishSeat(position, v);
                break;
            default:
                break;
        }
    }

    /**
     * Adds one to reach the seat-order index, then looks that user id up in the seat map. Position
     * 7 needs an order of at least nine entries, otherwise the result is null. Null is also
     * returned when the order itself is null.
     */
    public final Seat getSeatAt(int position) {
        Seat seat;
        // skip the first entry of the seat order
        position = position + 1;
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return null;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder().size() > position) {
            String userId = ChatRoomSeatManager.getInstance().getSeatOrder().get(position);
            seat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(userId);
            return seat;
        }
        return null;
    }

    /**
     * Returns the id of the user sitting in the seat rather than the seat-order entry itself. The
     * result is null when the order or map is missing, the index is out of range, the seat is
     * missing or the seat has no user. Example: position 2 reads order index 3, looks up that seat
     * and returns its occupant's id.
     */
    public final String getUserIdAt(int position) {
        Seat seat;
        String userId = null;
        position = position + 1;
        CopyOnWriteArrayList<String> seatOrder = ChatRoomSeatManager.getInstance().getSeatOrder();
        if (seatOrder == null) {
            return null;
        }
        // When the index is out of range, userId is never assigned and stays null.
        if (ChatRoomSeatManager.getInstance().getSeatOrder().size() > position) {
            userId = ChatRoomSeatManager.getInstance().getSeatOrder().get(position);
            if(ChatRoomSeatManager.getInstance().getSeatsByUser() == null){
                return null;
            }
            seat = ChatRoomSeatManager.getInstance().getSeatsByUser().get(userId);
            if (seat != null && !seat.isNoUser()) {
                userId = seat.getUser().getId();
            } else {
                userId = null;
            }
        }
        return userId;
    }

    /**
     * Picks the view for positions 0–7; any other value, including the -1 from highlightSeatById,
     * ends in selectSeat(-1, …), which only clears the checks.
     */
    public final void highlightSeat(int position) {
        switch (position) {
            case 0: {
                selectSeat(position, seatView0);
                break;
            }
            case 1: {
                selectSeat(position, seatView1);
                break;
            }
            case 2: {
                selectSeat(position, seatView2);
                break;
            }
            case 3: {
                selectSeat(position, seatView3);
                break;
            }
            case 4: {
                selectSeat(position, seatView4);
                break;
            }
            case 5: {
                selectSeat(position, seatView5);
                break;
            }
            case 6: {
                selectSeat(position, seatView6);
                break;
            }
            case 7: {
                selectSeat(position, seatView7);
                break;
            }
            default: {
                selectSeat(-1, seatView7);
                break;
            }
        }
    }

    /**
     * Subtracts one from the seat-order index to get a view position: a seat at order index 3
     * highlights seatView2. When no seat matches, -1 is passed and all checks are cleared.
     */
    public final void highlightSeatById(String id4select){
        Seat seat4select = ChatRoomSeatManager.getInstance().getSeatByGuest(id4select);
        int index = seat4select!=null?ChatRoomSeatManager.getInstance().indexOfSeat(seat4select)-1:-1;
        highlightSeat(index);
    }

    /**
     * Publishes the clicked seat's user with confirmAnnouncement; the server call uses the user id
     * converted to a long.
     */
    public final void publishSeat(int position, SeatView4MatchOperate v){
        String userId = null;

        Seat seatAt = getSeatAt(position);
        if (seatAt == null) {
            return;
        }
        if (!seatAt.isNoUser()) {
            userId = seatAt.getUser().getId();
        }

        // A toast is shown instead of a request when the seat is empty or its check state is 1; a
        // seat missing from the order has already returned silently above.
        if(userId==null ||  v == null ||  seatAt.getCheckState()==1){
            ToastUtil.s(R.string.chat_room_jy_no_check_xddx);
            return;
        }

        ChatRoomModel.getInstance().confirmAnnouncement(getBaseMvpActivity(), ChatRoomSeatManager.getInstance().getRoomId(), ValueOf.toLong(userId), new LoadingObserver<>(getMvpView(), result -> {
            if (!isAlived()) {
            }
        }, (caller) -> {
            if (!isAlived()) {
                return;
            }
            ChatRoomUtils.handleCallerError(caller);
            if (caller != null && !StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
                getMvpView().showError(caller.getErrorMsg());
            }
        }, (e) -> {
            if (!isAlived()) {
                return;
            }
            ChatRoomUtils.handleExitError(e);
            if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                getMvpView().showError(e.getErrorMsg());
            }
        }));
    }

    /**
     * Does nothing for an empty seat or for the seat of the current user (compared with
     * UserSession.getHxUserId()). A checked seat is unchecked and cancelFavorite is sent. An
     * unchecked seat becomes the single checked one and favoriteRoom is sent. In both cases the
     * checks change before the request goes out, and the error callbacks only report the message.
     */
    public final void toggleSeatSelection(int position, SeatView4MatchOperate v){
        String userId = getUserIdAt(position);

        if (userId == null || userId.equals(UserSession.getHxUserId())) {
            return;
        }

        if(v.isXDXZChecked()) {
            // In this branch every view is unchecked, including the clicked one, so after a cancel
            // no seat stays checked.
            clearXdxzChecks();
            v.xdxzChecked(false);
            //心动选择
            ChatRoomModel.getInstance().cancelFavorite(getBaseMvpActivity(), ChatRoomSeatManager.getInstance().getRoomId(),  ValueOf.toLong(userId), new LoadingObserver<>(getMvpView(), result -> {
                if (!isAlived()) {
                }
            }, (caller) -> {
                if (!isAlived()) {
                    return;
                }
                ChatRoomUtils.handleCallerError(caller);
                if (caller != null && !StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
                    getMvpView().showError(caller.getErrorMsg());
                }
            }, (e) -> {
                if (!isAlived()) {
                    return;
                }
                ChatRoomUtils.handleExitError(e);
                if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                    getMvpView().showError(e.getErrorMsg());
                }
            }));
        }else{
            selectSeat(position, v);
            //心动选择
            ChatRoomModel.getInstance().favoriteRoom(getBaseMvpActivity(), ChatRoomSeatManager.getInstance().getRoomId(),  ValueOf.toLong(userId), new LoadingObserver<>(getMvpView(), result -> {
                if (!isAlived()) {
                }
            }, (caller) -> {
                if (!isAlived()) {
                    return;
                }
                ChatRoomUtils.handleCallerError(caller);
                if (caller != null && !StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
                    getMvpView().showError(caller.getErrorMsg());
                }
            }, (e) -> {
                if (!isAlived()) {
                    return;
                }
                ChatRoomUtils.handleExitError(e);
                if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                    getMvpView().showError(e.getErrorMsg());
                }
            }));
        }
    }

    /**
     * Clears every check first, then checks only the given view, so at most one view is checked.
     * The check happens only in "xindongxuanze" mode with a position of zero or more.
     */
    public final void selectSeat(int position, SeatView4MatchOperate v){
        clearXdxzChecks();
        if (operation != null &&  operation.equals("xindongxuanze") && position >= 0) {
            v.xdxzChecked(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, so the title-less
        // full-screen theme applies.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is dereferenced without a null check, so this expects the fragment to be
        // shown as a dialog; the window background is cleared before the layout is inflated.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling is applied here because the dialog's window is only ready once the fragment
        // starts.
        initDialogStyle();
    }

    @Override
    public void showError(String error) {
        // Errors from the network callbacks are shown as a toast through this method.
        ToastUtil.s(getContext(), error);
    }

    @Override
    public void showLoading() {

    }
}
