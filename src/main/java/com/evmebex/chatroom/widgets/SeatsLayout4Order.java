/*
 * Shows nine seat views, one compere seat plus seat0 to seat7, filled from the `seats` map in the
 * order given by getPositionIterator(). The first position goes to the compere, the next eight go
 * to seat0 to seat7, and later positions get no view. updateSeatViews() is the full refresh: it
 * rebinds every slot, collects occupied seats with position labels into seatsWrapper, passes that
 * list to ChatRoomSeatManager's seat cache and may add an add-seat placeholder.
 * notifyDataChanged4SeatIds() and both notifySpeaking() overloads repeat the same position walk so
 * that each index maps to the same view. init() must run first, because every other method
 * dereferences the views it resolves and the list it creates.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatView;
import app.chatroom.navigation.SeatLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4Order extends SeatsLayout {
    /**
     * This view is bound with seat index -1 and reports -1 to click and long-click listeners, so
     * -1 always means the compere.
     */
    public SeatView4OrderCompere seatCompere;//主持人座位
    /**
     * Rebuilt on every updateSeatViews(): it holds only occupied seats, in iteration order, each
     * labelled with its position. It is then handed to ChatRoomSeatManager.setSeatCache().
     */
    public ArrayList<Seat> seatsWrapper;

    public SeatsLayout4Order(Context context) {
        super(context);
    }

    public SeatsLayout4Order(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Order(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4Order(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_order, this, true);
        // The casts assume the inflated layout declares these ids with these view types; a
        // different view type under one of these ids throws ClassCastException here.
        this.seatCompere = (SeatView4OrderCompere) this.findViewById(R.id.seatCompere);
        this.seat0 = (AbstractSeatView) this.findViewById(R.id.seat0);
        this.seat1 = (AbstractSeatView) this.findViewById(R.id.seat1);
        this.seat2 = (AbstractSeatView) this.findViewById(R.id.seat2);
        this.seat3 = (AbstractSeatView) this.findViewById(R.id.seat3);
        this.seat4 = (AbstractSeatView) this.findViewById(R.id.seat4);
        this.seat5 = (AbstractSeatView) this.findViewById(R.id.seat5);
        this.seat6 = (AbstractSeatView) this.findViewById(R.id.seat6);
        this.seat7 = (AbstractSeatView) this.findViewById(R.id.seat7);
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
        // Stored before wiring so that the base class field matches what the views call.
        this.onItemClickListener = onItemClickListener;
        // A null listener detaches click handling from all nine views at once.
        if (onItemClickListener == null) {
            seatCompere.setOnClickListener(null);
            seat0.setOnClickListener(null);
            seat1.setOnClickListener(null);
            seat2.setOnClickListener(null);
            seat3.setOnClickListener(null);
            seat4.setOnClickListener(null);
            seat5.setOnClickListener(null);
            seat6.setOnClickListener(null);
            seat7.setOnClickListener(null);
        } else {
            // Each lambda captures the listener passed in, not the field, so a later setter call
            // takes effect only by rewiring the views. The index reported is the bind index: -1
            // for the compere and N for seatN. This differs from findView(), where the compere is
            // 0.
            seatCompere.setOnClickListener(v -> {
                if (null != seatCompere) {
                    onItemClickListener.onSeatClick(seatCompere, -1, seatCompere.getData());
                }
                // Click tracking runs after the seat callback on every click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat0.setOnClickListener(v -> {
                if (null != seat0) {
                    onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat1.setOnClickListener(v -> {
                if (null != seat1) {
                    onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat2.setOnClickListener(v -> {
                if (null != seat2) {
                    onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat3.setOnClickListener(v -> {
                if (null != seat3) {
                    onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat4.setOnClickListener(v -> {
                if (null != seat4) {
                    onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat5.setOnClickListener(v -> {
                if (null != seat5) {
                    onItemClickListener.onSeatClick(seat5, 5, seat5.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat6.setOnClickListener(v -> {
                if (null != seat6) {
                    onItemClickListener.onSeatClick(seat6, 6, seat6.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat7.setOnClickListener(v -> {
                if (null != seat7) {
                    onItemClickListener.onSeatClick(seat7, 7, seat7.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public synchronized void setOnItemLongClickListener(final SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        // Only the compere gets a long-click handler in this override; seat0 to seat7 keep
        // whatever the base setter gave them.
        super.setOnItemLongClickListener(onItemLongClickListener);
        this.onItemLongClickListener = onItemLongClickListener;
        // A null listener clears only the compere's long-click handler before returning.
        if (onItemLongClickListener == null) {
            if (null != seatCompere)
                seatCompere.setOnLongClickListener(null);
            return;
        }
        if (null != seatCompere) {
            seatCompere.setOnLongClickListener(v -> onItemLongClickListener.onSeatLongClick(seatCompere, -1, seatCompere == null ? null : seatCompere.getData()));
        }
    }

    @Override
    public synchronized void updateSeatViews() {
        // seat1 to seat7 are hidden first so that slots with no position left after shrinking
        // disappear. seatCompere and seat0 are not hidden and keep their previous visibility.
        // Hiding runs even when the guard below fails, which leaves those seven views hidden.
        seat1.setVisibility(View.INVISIBLE);
        seat2.setVisibility(View.INVISIBLE);
        seat3.setVisibility(View.INVISIBLE);
        seat4.setVisibility(View.INVISIBLE);
        seat5.setVisibility(View.INVISIBLE);
        seat6.setVisibility(View.INVISIBLE);
        seat7.setVisibility(View.INVISIBLE);
        // Nothing is rebound, cached or added without both the seat map and the manager's seat
        // order.
        if (seats != null && null != ChatRoomSeatManager.getInstance().getSeatOrder()) {
            seatsWrapper.clear();
            Iterator<String> iterator = getPositionIterator();
            String position;
            Seat seat;
            // The index counts positions in iteration order, null entries included, and decides
            // the slot. Index 0 goes to the compere with bind index -1, and index k from 1 to 8
            // goes to seat(k-1) with bind index k-1. For example, the third position (index 2)
            // goes to seat1, bound with 1.
            int index = 0;
            while (iterator.hasNext()) {
                position = iterator.next();
                // The map may have no entry for a key, so bindData can receive null here.
                seat = seats.get(position);
                switch (index) {
                    case 0:
                        seatCompere.bindData(-1, seat);
                        seatCompere.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        seat0.bindData(0, seat);
                        seat0.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        seat1.bindData(1, seat);
                        seat1.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        seat2.bindData(2, seat);
                        seat2.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        seat3.bindData(3, seat);
                        seat3.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        seat4.bindData(4, seat);
                        seat4.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        seat5.bindData(5, seat);
                        seat5.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        seat6.bindData(6, seat);
                        seat6.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        seat7.bindData(7, seat);
                        seat7.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // This runs for every position, including those past index 8 that have no view, so
                // seatsWrapper can hold more seats than are shown.
                wrapperSeatPosition(index, seat);
                index++;
            }
            // The cache receives this class's own list object, which is cleared at the start of
            // the next refresh.
            ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
            // This runs after the hiding above, so the placeholder can reappear in a slot that was
            // just hidden.
            addPlusSeatView();
            this.invalidate();
        }
    }

    private void wrapperSeatPosition(int index, Seat seat) {
        // Empty positions, either a missing map entry or a seat reporting no user, are left out of
        // the cache and get no position bean.
        if (null == seat || seat.isNoUser()) {
            return;
        }
        // The label uses the iteration index, not the bind index. The compere gets (-1, host
        // label), and seat0, which is bound with 0, gets (1, "1"). This bean mutates the shared
        // Seat object from the map.
        if (index == 0) {
            seatsWrapper.add(seat);
            seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
        } else {
            seatsWrapper.add(seat);
            seat.setSeatPositionBean(new SeatPositionBean(index, index + ""));
        }
    }

    @Override
    public synchronized void addPlusSeatView() {
        // The placeholder is offered only when role2 is 2 or 3; every other role returns without
        // changing any view.
        if (ChatRoomSeatManager.getInstance().getRole2() != 3
                && ChatRoomSeatManager.getInstance().getRole2() != 2)
            return;
        // The placeholder slot comes from the map's entry count, not from the positions that were
        // iterated.
        int size = seats == null ? 0 : seats.size();
        // With 9 or more entries every slot is taken, so no placeholder is added.
        if (size < 9) {
            // A fresh Seat is created on each call, so the placeholder carries no user data.
            Seat s = new Seat();
            // type 99 marks the "add seat" placeholder
            s.setType(99);
            // The placeholder goes into the view that iteration index `size` would use, the slot
            // just after the last filled one. With 4 entries (compere, seat0, seat1, seat2), it
            // goes to seat3, bound with 3. Sizes 0 and 1 hit the default, because the compere and
            // seat0 are never placeholder slots.
            switch (size) {
                case 2:
                    seat1.bindData(1, s);
                    seat1.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    seat2.bindData(2, s);
                    seat2.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    seat3.bindData(3, s);
                    seat3.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    seat4.bindData(4, s);
                    seat4.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    seat5.bindData(5, s);
                    seat5.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    seat6.bindData(6, s);
                    seat6.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    seat7.bindData(7, s);
                    seat7.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> positions) {
        // This method is not synchronized, unlike updateSeatViews() and notifySpeaking(), and
        // needs the same seat map and seat order as the full refresh.
        if (positions == null || positions.size() == 0
                || seats == null || null == ChatRoomSeatManager.getInstance().getSeatOrder())
            return;
        String position;
        Seat seat;
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            position = iterator.next();
            // Membership is checked against the position keys, so the caller passes the same
            // strings the iterator yields.
            if (positions.contains(position)) {
                seat = seats.get(position);
            } else {
                // Unchanged positions still advance the index, so changed ones land in the same
                // view that updateSeatViews() bound them to.
                index++;
                continue;
            }
            // Only binding and showing happen here. seatsWrapper, the seat cache, the placeholder
            // and hiding are left to updateSeatViews(), so a seat emptied through this path keeps
            // its old cache entry.
            switch (index) {
                case 0:
                    if (null != seatCompere) {
                        seatCompere.bindData(-1, seat);
                        seatCompere.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (null != seat0) {
                        seat0.bindData(0, seat);
                        seat0.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (null != seat1) {
                        seat1.bindData(1, seat);
                        seat1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (null != seat2) {
                        seat2.bindData(2, seat);
                        seat2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (null != seat3) {
                        seat3.bindData(3, seat);
                        seat3.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    if (null != seat4) {
                        seat4.bindData(4, seat);
                        seat4.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    if (null != seat5) {
                        seat5.bindData(5, seat);
                        seat5.setVisibility(View.VISIBLE);
                    }
                    break;
                case 7:
                    if (null != seat6) {
                        seat6.bindData(6, seat);
                        seat6.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8:
                    if (null != seat7) {
                        seat7.bindData(7, seat);
                        seat7.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            index++;
        }
    }

    @Override
    public synchronized void notifySpeaking(Seat data, boolean islocal) {
        // This guard is stricter than the one in updateSeatViews(): an empty map or an empty seat
        // order also returns early.
        if (this.seats == null || this.seats.size() <= 0 || null == ChatRoomSeatManager.getInstance().getSeatOrder() || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String s = iterator.next();
            // A null key is skipped before index++, so the next position takes that slot. This can
            // differ from updateSeatViews(), which does not skip null keys.
            if (s == null) continue;
            Seat seat = this.seats.get(s);
            switch (index) {
                case 0:
                    // doSpeaking receives the speaking seat, the seat at this position and the
                    // slot's view; matching and display are left to it. One call is made per slot,
                    // for indexes 0 to 8 only.
                    doSpeaking(data, seat, seatCompere, islocal);
                    break;
                case 1:
                    doSpeaking(data, seat, seat0, islocal);
                    break;
                case 2:
                    doSpeaking(data, seat, seat1, islocal);
                    break;
                case 3:
                    doSpeaking(data, seat, seat2, islocal);
                    break;
                case 4:
                    doSpeaking(data, seat, seat3, islocal);
                    break;
                case 5:
                    doSpeaking(data, seat, seat4, islocal);
                    break;
                case 6:
                    doSpeaking(data, seat, seat5, islocal);
                    break;
                case 7:
                    doSpeaking(data, seat, seat6, islocal);
                    break;
                case 8:
                    doSpeaking(data, seat, seat7, islocal);
                    break;
                default:
                    break;
            }
            index++;
        }
        this.invalidate();
    }

    @Override
    public synchronized void notifySpeaking(List<String> seats) {
        // The parameter `seats` shadows the field, so `this.seats` is needed here to check the map
        // rather than the speaking list.
        if (this.seats == null || this.seats.size() <= 0
                || null == ChatRoomSeatManager.getInstance().getSeatOrder()
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String s = iterator.next();
            // As in the other overload, a null key does not consume a slot index.
            if (s == null) continue;
            switch (index) {
                case 0:
                    // This passes the position key and the whole speaking list, not the Seat, so
                    // the match is by position key.
                    doSpeaking(s, seats, seatCompere);
                    break;
                case 1:
                    doSpeaking(s, seats, seat0);
                    break;
                case 2:
                    doSpeaking(s, seats, seat1);
                    break;
                case 3:
                    doSpeaking(s, seats, seat2);
                    break;
                case 4:
                    doSpeaking(s, seats, seat3);
                    break;
                case 5:
                    doSpeaking(s, seats, seat4);
                    break;
                case 6:
                    doSpeaking(s, seats, seat5);
                    break;
                case 7:
                    doSpeaking(s, seats, seat6);
                    break;
                case 8:
                    doSpeaking(s, seats, seat7);
                    break;
                default:
                    break;
            }
            index++;
        }
        this.invalidate();
    }

    @Override
    public SeatView findView(int position) {
        SeatView v = null;
        // The position is an iteration index: 0 is the compere and 1 to 8 are seat0 to seat7. It
        // is not the bind index used by the click listeners. Any other value returns null.
        switch (position) {
            case 0:
                v = seatCompere;
                break;
            case 1:
                v = seat0;
                break;
            case 2:
                v = seat1;
                break;
            case 3:
                v = seat2;
                break;
            case 4:
                v = seat3;
                break;
            case 5:
                v = seat4;
                break;
            case 6:
                v = seat5;
                break;
            case 7:
                v = seat6;
                break;
            case 8:
                v = seat7;
                break;
        }
        return v;
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> sets = new ArrayList<>();
        // A new array is used for each view, because the list keeps references and a reused array
        // would leave every entry equal to the last location.
        int[] point = new int[2];
        // getLocationOnScreen writes the avatar's top-left corner in screen pixels as {x, y}. The
        // nine entries follow findView() order and include hidden seats.
        seatCompere.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat0.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat1.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat2.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat3.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat4.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat5.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat6.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        point = new int[2];
        seat7.getAvatar().getLocationOnScreen(point);
        sets.add(point);
        return sets;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> sets = new ArrayList<>();
        // These points are in the same order and use the same screen coordinates as
        // getItemPositions(), shifted to each avatar's centre.
        int[] point = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(point);
        // Half the measured size is added with integer division. An avatar at (100, 200) measuring
        // 81x80 gives (140, 240). Before measurement the sizes are 0, so the centre equals the
        // top-left corner.
        point[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        point[1] += seatCompere.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat0.getAvatar().getLocationOnScreen(point);
        point[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat1.getAvatar().getLocationOnScreen(point);
        point[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat2.getAvatar().getLocationOnScreen(point);
        point[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat3.getAvatar().getLocationOnScreen(point);
        point[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat4.getAvatar().getLocationOnScreen(point);
        point[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat5.getAvatar().getLocationOnScreen(point);
        point[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat6.getAvatar().getLocationOnScreen(point);
        point[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat6.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        point = new int[2];
        seat7.getAvatar().getLocationOnScreen(point);
        point[0] += seat7.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat7.getAvatar().getMeasuredHeight() / 2;
        sets.add(point);
        return sets;
    }
}
