/*
 * Renders a seat layout with a single seat view, the host seat, which shows the first account from
 * the position iterator over the shared seat map. updateSeatViews binds that first seat, collects
 * every occupied seat into seatsWrapper and publishes the list to the ChatRoomSeatManager seat
 * cache. The notify methods refresh the same view for data changes and speaking state. Click
 * callbacks report the host seat as index -1, while child-view clicks report position 0. init must
 * run before the other methods, since they use seatCompere and seatsWrapper, and destory releases
 * the view.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4Compere extends SeatsLayout {

    /**
     * The only seat view; it is assigned in init and set to null by destory.
     */
    public SeatView4MatchCompere seatCompere;
    /**
     * Occupied seats from the latest updateSeatViews pass, rebuilt from empty on each pass and
     * handed to the seat cache.
     */
    public ArrayList<Seat> seatsWrapper;

    public SeatsLayout4Compere(Context context) {
        super(context);
    }

    public SeatsLayout4Compere(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Compere(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4Compere(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_compere, this, true);
        seatCompere = findViewById(R.id.seatCompere);
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public synchronized void updateSeatViews() {

        if (seatCompere.getVisibility() != VISIBLE) {
            seatCompere.setVisibility(VISIBLE);
        }

        // Without both the seat map and the seat order there is nothing to bind, so the view is
        // left visible but keeps its previous data.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }

        // Cleared first so that repeated updates do not put the same seats into the cache twice.
        seatsWrapper.clear();

        int position = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()){

            String account = iterator.next();
            Seat seat = seats.get(account);

            // Only the first account in order drives the host view, but every later account is
            // still collected below.
            if (0 == position) {
                seatCompere.bindData(-1,seat,true);
            }

            wrapperSeatPosition(position, seat);

            position++;
        }

        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);

        addPlusSeatView();

        invalidate();

    }

    @Override
    public synchronized void addPlusSeatView() {

    }

    /**
     * Adds a seat to seatsWrapper unless it is null or has no user, and tags position 0 with a -1
     * position bean and its label; for example, order [A, B] with B empty yields a list holding
     * only A.
     */
    private void wrapperSeatPosition(int position, Seat seat) {

        if (seat == null || seat.isNoUser()) {
            return;
        }

        if (0 == position) {
            seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));

        }

        seatsWrapper.add(seat);
    }

    @Override
    public synchronized void setOnItemClickListener(final SeatLayout.OnSeatClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // A null listener detaches the click handler from the host view.
        if (onItemClickListener == null) {
            if (seatCompere != null) {

                seatCompere.setOnClickListener(null);
            }
        }else{
            seatCompere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seatCompere != null && onItemClickListener != null) {
                        // Host clicks always report index -1 along with whatever seat the view
                        // holds at click time.
                        onItemClickListener.onSeatClick(seatCompere, -1, seatCompere.getData());

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public synchronized void setOnItemLongClickListener(final SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        super.setOnItemLongClickListener(onItemLongClickListener);
        this.onItemLongClickListener = onItemLongClickListener;
        if (onItemLongClickListener == null) {
            if (seatCompere != null) {
                seatCompere.setOnLongClickListener(null);
            }
        } else {
            if (seatCompere != null)
                seatCompere.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The listener's return value is passed back, so it decides whether the
                        // long click is consumed.
                        return onItemLongClickListener.onSeatLongClick(seatCompere, -1, seatCompere == null ? null :seatCompere.getData());
                    }
                });
        }
    }

    @Override
    public void addOnClickListener4AllSeat(@IdRes int... id) {
        // Only one seat view exists, so the loop visits position 0 alone.
        int size = 1;

        for (int i = 0; i < size; i++) {
            final int position = i;
            final SeatView seatView = (SeatView) findView(position);

            for (int cid : id) {
                // Missing seat views or child ids are skipped instead of stopping the rest of the
                // registration.
                if (seatView == null) {
                    continue;
                }
                View view = seatView.getView(cid);
                if (view == null) {
                    continue;
                }

                final View finalView = view;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            // Unlike the host click handler, child clicks report position 0 and
                            // read their data through getData(0).
                            onItemChildClickListener.onSeatChildClick(finalView, position, getData(position));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Maps position 0 to the host view; any other position returns null.
     */
    @Override
    public app.chatroom.navigation.SeatView findView(int position) {
        app.chatroom.navigation.SeatView seatView = null;
        switch (position) {
            case 0:
                seatView = seatCompere;
                break;
        }

        return seatView;
    }

    @Override
    public Seat getData(int position) {
        Seat seat = null;
        switch (position) {
            case 0:
                seat = seatCompere.getData();
                break;
        }
        return seat;
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        // Returns early on a null or empty id list, or when the seat map or seat order is missing.
        if (seatIds == null || seatIds.size() == 0 || seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }

        int position = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()){
            String id = iterator.next();

            // The walk stops at the first listed id in seat order, and the host view is rebound
            // only if that id is at position 0; with order [A, B] and ids [B] the loop breaks at
            // position 1 and changes nothing.
            if (seatIds.contains(id)) {
                Seat seat = seats.get(id);

                if (0 == position) {
                    if (null != seatCompere) {
                        seatCompere.bindData(-1, seat, true);
                        seatCompere.setVisibility(VISIBLE);
                    }

                }
                break;
            }

            position++;
        }

    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean showBackground) {
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()){
            String userId = iterator.next();
            // Null ids are skipped without advancing index, so the first non-null id is treated as
            // the host.
            if (userId == null) {
                continue;
            }
            Seat data = seats.get(userId);

            if (index == 0) {
                    doSpeaking(seat, data, seatCompere, showBackground);
            }

            index++;
        }

        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(List<String> userIds) {
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

        int seatViewIndex = 0;

        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            String userId = iterator.next();

            if (userId == null) {
                continue;
            }

            // The same host-only rule applies: only the first non-null id in order updates the
            // host view's speaking state.
            if (seatViewIndex == 0) {
                    doSpeaking(userId, userIds, seatCompere);

            }
            seatViewIndex ++;
        }

        invalidate();
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> positions = new ArrayList<>();

        int[] start = new int[2];
        // The list has a single entry, the top-left screen coordinates of the host avatar.
        seatCompere.getAvatar().getLocationOnScreen(start);
        positions.add(start);

        return positions;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> position = new ArrayList<>();

        int[] start = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(start);
        // Moves to the avatar centre by adding half its measured size with integer division; an
        // avatar at (100, 200) sized 81 by 60 gives (140, 230).
        start[0] = start[0] + seatCompere.getAvatar().getMeasuredWidth() / 2;
        start[1] = start[1] + seatCompere.getAvatar().getMeasuredHeight() / 2;
        position.add(start);

        return position;
    }

    @Override
    public synchronized void destory() {
        super.destory();
        // Destroys the host view after the base cleanup and clears the reference.
        if (seatCompere != null) {
            seatCompere.destory();
            seatCompere = null;
        }
    }
}
