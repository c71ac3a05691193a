/*
 * Shows up to eight chat-room seats as the fixed child views seat0 to seat7, inflated into a
 * RelativeLayout, and keeps them in step with ChatRoomSeatManager. A full refresh loads the seat
 * map from getSeatsByUser() and walks the manager's seat order, so the n-th id in that order fills
 * view n. It then rebuilds a labelled list of occupied seats for setSeatCache and may show a
 * placeholder seat after the last one. Partial refreshes by id, speaking ripples and click
 * callbacks reuse the same order-to-slot mapping. They do nothing until notifyDataChanged() has
 * loaded seats and the manager has a seat order. destory() releases and nulls every slot, after
 * which the per-slot null guards skip them.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The slot rule used throughout is positional: the iteration index over getPositionIterator()
 * picks seatN, and index 0 (seat0) is the host slot. Changing the order list in the manager
 * changes which view a seat id lands in on the next refresh.
 */
public class SeatsLayout extends RelativeLayout implements SeatLayout {

    /**
     * Every constructor calls init(), so the seat views exist before any other method runs. A
     * subclass or new constructor that skipped init() would leave all eight slot fields null and
     * seatsWrapper null, and updateSeatViews() would then fail at seatsWrapper.clear().
     */
    public SeatsLayout(Context context) {
        super(context);
        init();
    }

    public SeatsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument View constructor only exists from API 21, hence the annotation; the other
     * three constructors work on older platforms.
     */
    @TargetApi(21)
    public SeatsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Fixed at eight to match the seat0 to seat7 fields; it does not depend on how many seats are
     * currently loaded.
     */
    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public void updateMeetMvp(MeetMvpBean bean) {

    }

    @Override
    public void updateMeetProcedure(int type, boolean yyStart) {

    }

    /**
     * Attaches one click listener per child id inside each seat view, reporting the child, the
     * slot index and that slot's current data to onItemChildClickListener. Both the listener field
     * and getData(index) are read when the click happens, so the child listener may be set after
     * this call and the data reflects the latest bind.
     */
    @Override
    public void addOnClickListener4AllSeat(@IdRes int... id) {
        SeatView view = null;
        // The loop runs indexes 0 to 8, but findView(8) returns null, so the null check skips that
        // pass and only the eight real slots are wired.
        for (int i =0;i<9;i++){
            view = (SeatView) findView(i);
            final int index = i;
            for (final int viewId : id) {
                if(view == null){
                    continue;
                }
                // Child ids that a seat view does not contain give null and are skipped, so
                // passing an id present in only some seats is allowed.
                final View childView = view.getView(viewId);
                if (childView != null) {
                    childView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onSeatChildClick(childView, index, getData(index));
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        }

    }

    /**
     * Single-slot variant of addOnClickListener4AllSeat: wires the given child ids of one seat,
     * reporting the fixed position and its data read at click time. The view is dereferenced
     * without a check, so call it only for positions 0 to 7 before destory().
     */
    public void addOnClickListener(final int position, @IdRes int... id) {
        final SeatView view = (SeatView) findView(position);
        for (final int viewId : id) {
            final View childView = view.getView(viewId);
            if (childView != null) {
                // Forces the child to be clickable so a view declared non-clickable in layout
                // still delivers the click.
                if (!childView.isClickable()) {
                    childView.setClickable(true);
                }
                childView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            onItemChildClickListener.onSeatChildClick(childView, position, getData(position));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Wires child views anywhere in this layout by id, not inside a seat; the callback gets -1 as
     * position and null as data, so the receiver can tell these apart from seat children.
     */
    @Override
    public void addOnClickListener4Child(@IdRes int... ids) {
        for (final int viewId : ids) {
            final View childView = findViewById(viewId);
            if (childView != null) {
                childView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            onItemChildClickListener.onSeatChildClick(childView, -1, null);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

    }

    /**
     * Seat map keyed by seat id, replaced as a whole by notifyDataChanged() with the manager's
     * getSeatsByUser() result. It stays null until that first call, and while null the refresh and
     * speaking methods return early.
     */
    public ConcurrentHashMap<String, Seat> seats;

    /**
     * Partial refresh: rebinds and shows only the slots whose ordered seat id is in seatIds,
     * leaving every other slot and seatsWrapper as they are. Unlike updateSeatViews() it hides
     * nothing and does not touch the seat cache or placeholder seat.
     */
    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        if (seatIds == null || seatIds.size() == 0) {
            return;
        }
        // Requires a prior notifyDataChanged() and a seat order; otherwise the call is ignored.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        String seatId = null;
        int index = 0;
        // index advances in the for update, so it still counts positions skipped by continue. For
        // example, with order [a, b, c] and seatIds [c], only index 2 is handled and seat2 is
        // rebound.
        for (Iterator<String> iterator = getPositionIterator(); iterator.hasNext(); index++) {
            seatId = iterator.next();
            if (!seatIds.contains(seatId)) {
                continue;
            }
            // If the id is in the order but missing from the map, info is null and is still bound
            // to the slot.
            Seat info = seats.get(seatId);
            // This path passes the slot index itself as the bind position, so seat3 is bound with
            // 3; indexes past 7 fall to default and are ignored.
            switch (index) {
                case 0:
                    if (seat0 != null) {
                        seat0.bindData(0, info);
                        seat0.setVisibility(VISIBLE);
                    }
                    break;
                case 1:
                    if (seat1 != null) {
                        seat1.bindData(1, info);
                        seat1.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    if (seat2 != null) {
                        seat2.bindData(2, info);
                        seat2.setVisibility(VISIBLE);

                    }
                    break;
                case 3:
                    if (seat3 != null) {
                        seat3.bindData(3, info);
                        seat3.setVisibility(VISIBLE);

                    }
                    break;
                case 4:
                    if (seat4 != null) {
                        seat4.bindData(4, info);
                        seat4.setVisibility(VISIBLE);

                    }
                    break;
                case 5:
                    if (seat5 != null) {
                        seat5.bindData(5, info);
                        seat5.setVisibility(VISIBLE);

                    }
                    break;
                case 6:
                    if (seat6 != null) {
                        seat6.bindData(6, info);
                        seat6.setVisibility(VISIBLE);
                    }
                    break;
                case 7:
                    if (seat7 != null) {
                        seat7.bindData(7, info);
                        seat7.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Occupied seats collected during the last updateSeatViews(), each given a SeatPositionBean;
     * the same list object is cleared and refilled on every full refresh and then handed to
     * setSeatCache.
     */
    public ArrayList<Seat> seatsWrapper;

    /**
     * Called once per ordered slot from updateSeatViews() with the iteration index and the seat
     * for that slot (possibly null); it has no body in this class.
     */
    public void updateSeatView(int position, Seat seat) {
    }

    /**
     * Full refresh: hides all eight slots first, so any slot with no entry in the seat order stays
     * invisible afterwards. It then rebinds every ordered slot, rebuilds seatsWrapper and pushes
     * it to the manager, and may place the placeholder seat. Synchronized on this layout, like the
     * other refresh, speaking, listener and destory methods.
     */
    public synchronized void updateSeatViews() {
        if (seat0 != null) {
            seat0.setVisibility(INVISIBLE);
        }
        if (seat1 != null) {
            seat1.setVisibility(INVISIBLE);
        }
        if (seat2 != null) {
            seat2.setVisibility(INVISIBLE);
        }
        if (seat3 != null) {
            seat3.setVisibility(INVISIBLE);
        }
        if (seat4 != null) {
            seat4.setVisibility(INVISIBLE);
        }
        if (seat5 != null) {
            seat5.setVisibility(INVISIBLE);
        }
        if (seat6 != null) {
            seat6.setVisibility(INVISIBLE);
        }
        if (seat7 != null) {
            seat7.setVisibility(INVISIBLE);
        }
        // Returning here leaves every slot invisible, while seatsWrapper and the manager's seat
        // cache keep what the previous refresh put there.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        //装载待上的麦位
        seatsWrapper.clear();
        Seat info = null;
        String seatId = null;
        int index = 0;
        // Each position in the order is bound and shown even when the map has no seat for it, so
        // the number of visible slots follows the order list, not the map. Entries past the eighth
        // are still passed to updateSeatView and wrapperSeatPosition.
        for (Iterator<String> iterator = getPositionIterator(); iterator.hasNext(); index++) {
            seatId = iterator.next();
            info = seats.get(seatId);
            switch (index) {
                case 0:
                    if (seat0 != null) {
                        // The bind position here is the slot index minus one: the host slot gets
                        // -1, seat1 gets 0, and for example seat4 is bound with 3.
                        seat0.bindData(-1, info);
                        seat0.setVisibility(VISIBLE);
                    }
                    break;
                case 1:
                    if (seat1 != null) {
                        seat1.bindData(0, info);
                        seat1.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    if (seat2 != null) {
                        seat2.bindData(1, info);
                        seat2.setVisibility(VISIBLE);

                    }
                    break;
                case 3:
                    if (seat3 != null) {
                        seat3.bindData(2, info);
                        seat3.setVisibility(VISIBLE);

                    }
                    break;
                case 4:
                    if (seat4 != null) {
                        seat4.bindData(3, info);
                        seat4.setVisibility(VISIBLE);

                    }
                    break;
                case 5:
                    if (seat5 != null) {
                        seat5.bindData(4, info);
                        seat5.setVisibility(VISIBLE);
                    }
                    break;
                case 6:
                    if (seat6 != null) {
                        seat6.bindData(5, info);
                        seat6.setVisibility(VISIBLE);
                    }
                    break;
                case 7:
                    if (seat7 != null) {
                        seat7.bindData(6, info);
                        seat7.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            // Runs for every index, including ones past seat7 and ones whose seat is null.
            updateSeatView(index, info);
            // Must run after clear() above, otherwise labelled seats from the previous refresh
            // would remain in the list.
            wrapperSeatPosition(index, info);

        }
        // Publishes the occupied seats in order position, host first when occupied, once the whole
        // order has been walked.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        // Runs last so that, when it applies, the placeholder overrides whatever the loop just
        // bound into the slot at index seats.size().
        addPlusSeatView();
        // Requests a redraw after all slot changes, so the new bindings and visibility appear
        // together.
        invalidate();
    }

    /**
     * Labels an occupied seat with its place and records it in seatsWrapper; null seats and seats
     * reporting isNoUser() are left out and keep any earlier label.
     */
    private void wrapperSeatPosition(int index, Seat info) {
        if (info == null || info.isNoUser()) {
            return;
        }
        // The host slot gets number -1 and a fixed text label instead of a digit, matching the -1
        // bind position used for seat0.
        if (index == 0) {
            info.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
        } else {
            // Other slots use their index as both number and text, e.g. index 3 gives
            // SeatPositionBean(3, "3"); unlike bindData, the index is not shifted by one.
            info.setSeatPositionBean(new SeatPositionBean(index, index + ""));
        }
        seatsWrapper.add(info);
    }

    /**
     * The only place seats is loaded; it must be called before the partial refresh and speaking
     * methods will act.
     */
    @Override
    public synchronized void notifyDataChanged() {
        seats = ChatRoomSeatManager.getInstance().getSeatsByUser();
        updateSeatViews();
    }

    /**
     * Wraps the varargs in a list view and takes the by-seat path below, so only those seats'
     * slots are rebound.
     */
    @Override
    public void notifyDataChanged(Seat... seats) {
        notifyDataChanged(Arrays.asList(seats));
    }

    /**
     * Reduces the seats to their ids and delegates to notifyDataChanged4SeatIds; the Seat objects
     * passed in are used only for their ids, and the slots are bound with whatever the seats map
     * holds for them.
     */
    @Override
    public void notifyDataChanged(List<Seat> seatsList) {
        Iterator<Seat> iterator = seatsList.iterator();
        ArrayList<String> seatIds = new ArrayList<>();
        Seat next = null;
        while (iterator.hasNext()) {
            next = iterator.next();
            // Null seats and seats whose id is null or empty are dropped, so they can never match
            // an ordered id.
            if (next != null && !StringUtils.isEmptyOrNullStr(next.getId())) {
                seatIds.add(next.getId());
            }
        }
        notifyDataChanged4SeatIds(seatIds);

    }

    /**
     * Same as the list path but with ids given directly; a null or empty argument list makes the
     * delegate return at once.
     */
    public void notifyDataChanged(String... seatIds) {
        notifyDataChanged4SeatIds(Arrays.asList(seatIds));
    }

    /**
     * Calls destory() on each slot and then nulls the field, so later calls find null slots:
     * findView and getData return null, the position lists come back empty, and bind and listener
     * code skips them.
     */
    @Override
    public synchronized void destory() {
        if (seat0 != null) {
            seat0.destory();
            seat0 = null;
        }
        if (seat1 != null) {
            seat1.destory();
            seat1 = null;
        }
        if (seat2 != null) {
            seat2.destory();
            seat2 = null;
        }
        if (seat3 != null) {
            seat3.destory();
            seat3 = null;
        }
        if (seat4 != null) {
            seat4.destory();
            seat4 = null;
        }
        if (seat5 != null) {
            seat5.destory();
            seat5 = null;
        }
        if (seat6 != null) {
            seat6.destory();
            seat6 = null;
        }
        if (seat7 != null) {
            seat7.destory();
            seat7 = null;
        }
    }

    /**
     * Starts the ripple on every slot whose ordered seat id is in ids and stops it on all other
     * ordered slots. It also makes each ordered slot visible, whether or not it is speaking.
     */
    @Override
    public synchronized void notifySpeaking(List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }
        if (seats == null || seats.size() <= 0) {
            return;
        }
        // Without a non-empty seat order there is no id-to-slot mapping, so nothing is changed.
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null ||
                ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int index = 0;
        String seatId = null;
        // As in the other loops, index counts every position in the order, so slot numbers stay
        // aligned even when a null id is skipped.
        for (Iterator<String> iterator = getPositionIterator(); iterator.hasNext(); index++) {
            seatId = iterator.next();
            if (seatId == null) {
                continue;
            }
            // No default branch: positions past seat7 are ignored.
            switch (index) {
                case 0:
                    doSpeaking(seatId, ids, seat0);
                    break;
                case 1:
                    doSpeaking(seatId, ids, seat1);
                    break;
                case 2:
                    doSpeaking(seatId, ids, seat2);
                    break;
                case 3:
                    doSpeaking(seatId, ids, seat3);

                    break;
                case 4:
                    doSpeaking(seatId, ids, seat4);

                    break;
                case 5:
                    doSpeaking(seatId, ids, seat5);

                    break;
                case 6:
                    doSpeaking(seatId, ids, seat6);

                    break;
                case 7:
                    doSpeaking(seatId, ids, seat7);

                    break;
            }

        }
        invalidate();

    }

    /**
     * Starts or stops the ripple for the one slot whose map entry is the given Seat object, and
     * makes every ordered slot visible. The comparison is by reference, so a Seat with equal
     * fields but a different instance matches no slot.
     */
    @Override
    public synchronized void notifySpeaking(Seat info, boolean valid) {
        if (seats == null || seats.size() <= 0) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null ||
                ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int index = 0;
        String seatId;
        Seat tmp = null;
        for (Iterator<String> iterator = getPositionIterator(); iterator.hasNext(); index++) {
            seatId = iterator.next();
            // Skipping null ids also keeps seats.get from receiving null, which ConcurrentHashMap
            // rejects with a NullPointerException.
            if (seatId == null) {
                continue;
            }
            // tmp is null when the map has no seat for this id; it then matches only if info is
            // also null.
            tmp = seats.get(seatId);
            switch (index) {
                case 0:
                    doSpeaking(info, tmp, seat0, valid);
                    break;
                case 1:
                    doSpeaking(info, tmp, seat1, valid);
                    break;
                case 2:
                    doSpeaking(info, tmp, seat2, valid);
                    break;
                case 3:
                    doSpeaking(info, tmp, seat3, valid);

                    break;
                case 4:
                    doSpeaking(info, tmp, seat4, valid);

                    break;
                case 5:
                    doSpeaking(info, tmp, seat5, valid);

                    break;
                case 6:
                    doSpeaking(info, tmp, seat6, valid);

                    break;
                case 7:
                    doSpeaking(info, tmp, seat7, valid);

                    break;
            }

        }

        invalidate();
    }


    /**
     * Toggles one slot's ripple by membership of its seat id in ids, e.g. ids [b] with id b
     * ripples and with id a stops. A null slot or an empty ids list changes nothing, not even
     * visibility.
     */
    public void doSpeaking(String id, List<String> ids, AbstractSeatView seat) {
        if (seat == null || ids == null || ids.size() == 0) {
            return;
        }
        // Calling stopRipple here clears speaking state left from an earlier call, so each update
        // fully replaces the set of rippling seats.
        if (ids.contains(id)) {
            seat.ripple();
        } else {
            seat.stopRipple();
        }
        // The slot is shown whenever it reaches this point, so a slot hidden elsewhere reappears
        // on the next speaking update.
        if (seat.getVisibility() != View.VISIBLE) {
            seat.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the slot holding the same Seat instance as source changes ripple state; every other
     * non-null slot keeps its current ripple and is only made visible.
     */
    public void doSpeaking(Seat source, Seat target, AbstractSeatView seat, boolean valid) {
        if (seat == null) {
            return;
        }
        // Reference equality, not equals(): source must be the object stored in seats for this
        // slot to react.
        if (source == target) {
            if (valid) {
                seat.ripple();
            } else {
                seat.stopRipple();
            }
        }
        if (seat.getVisibility() != View.VISIBLE) {
            seat.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows a placeholder seat in the first slot after the loaded seats, only when getRole2()
     * returns 2 or 3 and fewer than eight seats are loaded.
     */
    public synchronized void addPlusSeatView() {
        if (ChatRoomSeatManager.getInstance().getRole2() != 3 &&
                ChatRoomSeatManager.getInstance().getRole2() != 2) {
            return;
        }
        // A null seats map counts as zero, which lands on case 0 and shows nothing.
        int size = seats == null ? 0 : seats.size();
        if (size >= 8) {
            return;
        }
        //根据加号到seat中去展示
        Seat seat = new Seat();
        // A new Seat object is built for each call, with type 99, and is never added to seats or
        // seatsWrapper, so getData(position) returns it only until the slot is rebound.
        seat.setType(99);
        // The slot is chosen by map size, with bind position equal to that size. For example, with
        // three seats in the map, seat3 is bound with 3 and shown, replacing what updateSeatViews
        // just bound there.
        switch (size) {
            // Size 0 would point at seat0, the host slot, so no placeholder is shown then.
            case 0:
                //seat0 保留用户主持人位置
                break;
            case 1:
                if (seat1 != null) {
                    seat1.bindData(1, seat);
                    seat1.setVisibility(VISIBLE);
                }
                break;
            case 2:
                if (seat2 != null) {
                    seat2.bindData(2, seat);
                    seat2.setVisibility(VISIBLE);
                }
                break;
            case 3:
                if (seat3 != null) {
                    seat3.bindData(3, seat);
                    seat3.setVisibility(VISIBLE);
                }
                break;
            case 4:
                if (seat4 != null) {
                    seat4.bindData(4, seat);
                    seat4.setVisibility(VISIBLE);
                }
                break;
            case 5:
                if (seat5 != null) {
                    seat5.bindData(5, seat);
                    seat5.setVisibility(VISIBLE);
                }
                break;
            case 6:
                if (seat6 != null) {
                    seat6.bindData(6, seat);
                    seat6.setVisibility(VISIBLE);
                }
                break;
            case 7:
                if (seat7 != null) {
                    seat7.bindData(7, seat);
                    seat7.setVisibility(VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Inflates the seat layout directly into this view with attachToRoot true, then looks up the
     * eight slots by id; a missing id leaves that slot null, and the null checks elsewhere skip
     * it.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout, this, true);
        seat0 = (AbstractSeatView) findViewById(R.id.seat0);
        seat1 = (AbstractSeatView) findViewById(R.id.seat1);
        seat2 = (AbstractSeatView) findViewById(R.id.seat2);
        seat3 = (AbstractSeatView) findViewById(R.id.seat3);
        seat4 = (AbstractSeatView) findViewById(R.id.seat4);
        seat5 = (AbstractSeatView) findViewById(R.id.seat5);
        seat6 = (AbstractSeatView) findViewById(R.id.seat6);
        seat7 = (AbstractSeatView) findViewById(R.id.seat7);
        // Created here and never reassigned, so updateSeatViews can clear it without a null check
        // once init has run.
        seatsWrapper = new ArrayList<>();
    }

    /**
     * Maps a slot index to its view; indexes outside 0 to 7, including -1 and 8, return null, as
     * do slots nulled by destory().
     */
    @Override
    public app.chatroom.navigation.SeatView findView(int position) {
        app.chatroom.navigation.SeatView view = null;
        switch (position) {
            case 0:
                view = seat0;
                break;
            case 1:
                view = seat1;
                break;
            case 2:
                view = seat2;
                break;
            case 3:
                view = seat3;
                break;
            case 4:
                view = seat4;
                break;
            case 5:
                view = seat5;
                break;
            case 6:
                view = seat6;
                break;
            case 7:
                view = seat7;
                break;
        }
        return view;
    }

    /**
     * Returns the data currently bound to the slot, which may be a map seat, null or the
     * placeholder from addPlusSeatView; null for unknown or destroyed slots.
     */
    @Override
    public Seat getData(int position) {
        app.chatroom.navigation.SeatView view = findView(position);
        if (view != null) {
            return view.getData();
        }
        return null;
    }

    /**
     * Collects the on-screen top-left corner of each existing slot's avatar, in slot order. Null
     * slots are skipped rather than padded, so after a partial lookup failure list index no longer
     * equals slot index.
     */
    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        if (seat0 != null) {
            int[] location = new int[2];
            // getLocationOnScreen fills the two-element array with x then y in screen pixels;
            // before layout the values are not meaningful.
            seat0.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        if (seat1 != null) {
            int[] location = new int[2];
            seat1.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        if (seat2 != null) {
            int[] location = new int[2];
            seat2.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        if (seat3 != null) {
            int[] location = new int[2];
            seat3.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        if (seat4 != null) {
            int[] location = new int[2];
            seat4.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        if (seat5 != null) {
            int[] location = new int[2];
            seat5.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        if (seat6 != null) {
            int[] location = new int[2];
            seat6.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        if (seat7 != null) {
            int[] location = new int[2];
            seat7.getAvatar().getLocationOnScreen(location);
            positions.add(location);
        }
        return positions;
    }

    /**
     * Like getItemPositions but shifted to the avatar's centre using its measured size, with the
     * same skipping of null slots.
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        if (seat0 != null) {
            int[] location = new int[2];
            seat0.getAvatar().getLocationOnScreen(location);
            // Integer halving: an avatar at (100, 200) measuring 81 by 60 gives (140, 230).
            location[0] += seat0.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat0.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        if (seat1 != null) {
            int[] location = new int[2];
            seat1.getAvatar().getLocationOnScreen(location);
            location[0] += seat1.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat1.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        if (seat2 != null) {
            int[] location = new int[2];
            seat2.getAvatar().getLocationOnScreen(location);
            location[0] += seat2.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat2.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        if (seat3 != null) {
            int[] location = new int[2];
            seat3.getAvatar().getLocationOnScreen(location);
            location[0] += seat3.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat3.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        if (seat4 != null) {
            int[] location = new int[2];
            seat4.getAvatar().getLocationOnScreen(location);
            location[0] += seat4.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat4.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        if (seat5 != null) {
            int[] location = new int[2];
            seat5.getAvatar().getLocationOnScreen(location);
            location[0] += seat5.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat5.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        if (seat6 != null) {
            int[] location = new int[2];
            seat6.getAvatar().getLocationOnScreen(location);
            location[0] += seat6.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat6.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        if (seat7 != null) {
            int[] location = new int[2];
            seat7.getAvatar().getLocationOnScreen(location);
            location[0] += seat7.getAvatar().getMeasuredWidth() / 2;
            location[1] += seat7.getAvatar().getMeasuredHeight() / 2;
            positions.add(location);
        }
        return positions;
    }

    /**
     * Installs one click listener per existing slot that reports the slot view, its fixed index
     * and its current data, then stores the listener. Passing null removes the slot listeners
     * instead.
     */
    @Override
    public synchronized void setOnItemClickListener(final OnSeatClickListener listener) {
        // Clearing uses setOnClickListener(null), so after this the slots no longer report taps.
        if (null == listener) {
            if (seat0 != null) {
                seat0.setOnClickListener(null);
            }
            if (seat1 != null) {
                seat1.setOnClickListener(null);
            }
            if (seat2 != null) {
                seat2.setOnClickListener(null);
            }
            if (seat3 != null) {
                seat3.setOnClickListener(null);
            }
            if (seat4 != null) {
                seat4.setOnClickListener(null);
            }
            if (seat5 != null) {
                seat5.setOnClickListener(null);
            }
            if (seat6 != null) {
                seat6.setOnClickListener(null);
            }
            if (seat7 != null) {
                seat7.setOnClickListener(null);
            }
            // The field is updated on both paths, so it always reflects the last listener passed
            // in, including null.
            this.onItemClickListener = listener;

            return;
        }
        if (seat0 != null) {
            seat0.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slot field is re-read at click time; after destory() it is null, and the
                    // guard passes null data instead of throwing.
                    listener.onSeatClick(seat0, 0, null == seat0 ? null : seat0.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (seat1 != null) {
            seat1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeatClick(seat1, 1, null == seat1 ? null : seat1.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (seat2 != null) {
            seat2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeatClick(seat2, 2, null == seat2 ? null : seat2.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (seat3 != null) {
            seat3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeatClick(seat3, 3, null == seat3 ? null : seat3.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (seat4 != null) {
            seat4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeatClick(seat4, 4, null == seat4 ? null : seat4.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (seat5 != null) {
            seat5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeatClick(seat5, 5, null == seat5 ? null : seat5.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (seat6 != null) {
            seat6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeatClick(seat6, 6, null == seat6 ? null : seat6.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (seat7 != null) {
            seat7.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSeatClick(seat7, 7, null == seat7 ? null : seat7.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Only recorded here; the click handlers above hold the listener parameter, not this
        // field.
        this.onItemClickListener = listener;
    }

    /**
     * Same pattern as setOnItemClickListener for long presses: null removes each slot's long-click
     * listener, otherwise each existing slot reports its view, fixed index and current data.
     */
    @Override
    public synchronized void setOnItemLongClickListener(final OnSeatLongClickListener listener) {
        if (null == listener) {
            if (seat0 != null) {
                seat0.setOnLongClickListener(null);
            }
            if (seat1 != null) {
                seat1.setOnLongClickListener(null);
            }
            if (seat2 != null) {
                seat2.setOnLongClickListener(null);
            }
            if (seat3 != null) {
                seat3.setOnLongClickListener(null);
            }
            if (seat4 != null) {
                seat4.setOnLongClickListener(null);
            }
            if (seat5 != null) {
                seat5.setOnLongClickListener(null);
            }
            if (seat6 != null) {
                seat6.setOnLongClickListener(null);
            }
            if (seat7 != null) {
                seat7.setOnLongClickListener(null);
            }
            this.onItemLongClickListener = listener;
            return;
        }
        if (seat0 != null) {
            seat0.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's return value is passed back to the view system, so returning
                    // true consumes the long press and false lets normal handling continue.
                    return listener.onSeatLongClick(seat0, 0, null == seat0 ? null : seat0.getData());
                }
            });
        }
        if (seat1 != null) {
            seat1.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onSeatLongClick(seat1, 1, null == seat1 ? null : seat1.getData());
                }
            });
        }
        if (seat2 != null) {
            seat2.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onSeatLongClick(seat2, 2, null == seat2 ? null : seat2.getData());
                }
            });
        }
        if (seat3 != null) {
            seat3.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onSeatLongClick(seat3, 3, null == seat3 ? null : seat3.getData());
                }
            });
        }
        if (seat4 != null) {
            seat4.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onSeatLongClick(seat4, 4, null == seat4 ? null : seat4.getData());
                }
            });
        }
        if (seat5 != null) {
            seat5.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onSeatLongClick(seat5, 5, null == seat5 ? null : seat5.getData());
                }
            });
        }
        if (seat6 != null) {
            seat6.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onSeatLongClick(seat6, 6, null == seat6 ? null : seat6.getData());
                }
            });
        }
        if (seat7 != null) {
            seat7.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onSeatLongClick(seat7, 7, null == seat7 ? null : seat7.getData());
                }
            });
        }
        this.onItemLongClickListener = listener;
    }

    /**
     * Stores the listener used by the child-click wiring methods; they read this field at click
     * time, so it may be set before or after them.
     */
    @Override
    public synchronized void setOnItemChildViewClickListener(OnSeatChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * Slot views found in init(), seat0 being the host slot; each may be null if absent from the
     * layout or after destory().
     */
    public AbstractSeatView seat0;
    public AbstractSeatView seat1;
    public AbstractSeatView seat2;
    public AbstractSeatView seat3;
    public AbstractSeatView seat4;
    public AbstractSeatView seat5;
    public AbstractSeatView seat6;
    public AbstractSeatView seat7;
    /**
     * Listeners last passed to the setters; onItemChildClickListener is the one read by the
     * child-click handlers.
     */
    public OnSeatClickListener onItemClickListener;
    public OnSeatLongClickListener onItemLongClickListener;
    public OnSeatChildClickListener onItemChildClickListener;

    /**
     * Returns the live seat map, not a copy, or null before the first notifyDataChanged().
     */
    public Map<String, Seat> getData() {
        return seats;
    }

    /**
     * Iterates the manager's seat order, whose position decides the slot; with no order it returns
     * an empty iterator, so every loop over positions runs zero times.
     */
    public Iterator<String> getPositionIterator() {
        if (ChatRoomSeatManager.getInstance().getSeatOrder() != null) {
            return ChatRoomSeatManager.getInstance().getSeatOrder().iterator();
        }
        // hasNext() is always false, so next() is never reached by the loops here.
        return new Iterator<String>() {
            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public String next() {
                return null;
            }
        };
    }
}
