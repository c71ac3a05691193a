/*
 * Shows a room of nine seats: one host view, seatCompere, and eight numbered views, seat0 to
 * seat7, all wired up in init from one inflated layout. Every pass walks getPositionIterator and
 * maps the running index to a view: index 0 goes to seatCompere with bind position -1, and index k
 * from 1 to 8 goes to seat(k-1) with bind position k-1. Indexes above 8 are ignored.
 * updateSeatViews does the full rebuild and pushes the occupied seats to the ChatRoomSeatManager
 * cache. The speaking and partial-refresh methods reuse the same index-to-view mapping. init must
 * run before any other method, because the seat views are null until then.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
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

/**
 * 默认布局
 */
public class SeatsLayout4NewNorm extends SeatsLayout {
    /**
     * Host view, always slot index 0; it is bound and reported with position -1, not 0. destory
     * sets it to null.
     */
    public SeatView4MatchCompere seatCompere;
    /**
     * Created in init and rebuilt by each updateSeatViews pass. It holds only seats that have a
     * user, each tagged with a SeatPositionBean, and is handed to ChatRoomSeatManager as the seat
     * cache.
     */
    public ArrayList<Seat> seatsWrapper;

    /**
     * The constructors only delegate to SeatsLayout; the seat views are looked up in init.
     */
    public SeatsLayout4NewNorm(Context context) {
        super(context);
    }

    public SeatsLayout4NewNorm(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4NewNorm(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public SeatsLayout4NewNorm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Called once per iterated slot by updateSeatViews. Slot 0 gets the fixed host label with
     * number -1, and any other slot gets its own index as both number and text. For example, i=3
     * gets (3, "3") even though that seat is bound to seat2 with position 2.
     */
    private void wrapperSeatPosition(int currentPos, Seat seat) {
        // Null and empty seats get no bean and are left out of seatsWrapper, so the cache lists
        // occupied seats only.
        if (seat == null || seat.isNoUser()) return;
        if (currentPos == 0) {
            seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
        } else {
            seat.setSeatPositionBean(new SeatPositionBean(currentPos, currentPos + ""));
        }
        seatsWrapper.add(seat);
    }

    @Override
    public synchronized void addPlusSeatView() {
        // The placeholder is added only when getRole2() returns 2 or 3; for any other value this
        // method does nothing.
        if (ChatRoomSeatManager.getInstance().getRole2() == 3 || ChatRoomSeatManager.getInstance().getRole2() == 2) {
            // The count of entries in seats picks the first free slot. If slot index n were the
            // first free one, n entries would have filled indexes 0 to n-1. For example, 3 entries
            // fill seatCompere, seat0 and seat1, and the placeholder goes to seat2.
            int userSeatSize = seats == null ? 0 : seats.size();
            // Below 9 entries, a slot may still be free. A size of 0 matches no case below, so the
            // host slot never gets a placeholder.
            if (userSeatSize < 9) {
                Seat plusSeat = new Seat();
                // A Seat with type 99 marks this as the add-a-seat placeholder rather than a real
                // occupant.
                plusSeat.setType(99);
                switch (userSeatSize) {
                    case 1:
                        seat0.bindData(0, plusSeat);
                        seat0.setVisibility(VISIBLE);
                        break;
                    case 2:
                        seat1.bindData(1, plusSeat);
                        seat1.setVisibility(VISIBLE);
                        break;
                    case 3:
                        seat2.bindData(2, plusSeat);
                        seat2.setVisibility(VISIBLE);
                        break;
                    case 4:
                        seat3.bindData(3, plusSeat);
                        seat3.setVisibility(VISIBLE);
                        break;
                    case 5:
                        seat4.bindData(4, plusSeat);
                        seat4.setVisibility(VISIBLE);
                        break;
                    case 6:
                        seat5.bindData(5, plusSeat);
                        seat5.setVisibility(VISIBLE);
                        break;
                    case 7:
                        seat6.bindData(6, plusSeat);
                        seat6.setVisibility(VISIBLE);
                        break;
                    case 8:
                        seat7.bindData(7, plusSeat);
                        seat7.setVisibility(VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public synchronized void destory() {
        // Parent cleanup runs first; seatCompere is destroyed and cleared here because it is
        // declared in this class. Afterwards only the methods that null-check seatCompere tolerate
        // it being gone.
        super.destory();
        if (seatCompere != null) {
            seatCompere.destory();
            seatCompere = null;
        }
    }

    /**
     * Returns nine screen locations, each the top-left corner of an avatar, in slot order: host
     * first, then seat0 to seat7. Locations are read for hidden seats too. Needs init to have run
     * and seatCompere to still be set.
     */
    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> result = new ArrayList<>();
        int[] location = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(location);
        result.add(location);
        int[] location0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(location0);
        result.add(location0);

        int[] location1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(location1);
        result.add(location1);

        int[] location2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(location2);
        result.add(location2);

        int[] location3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(location3);
        result.add(location3);
        int[] location4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(location4);
        result.add(location4);
        int[] location5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(location5);
        result.add(location5);
        int[] location6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(location6);
        result.add(location6);
        int[] location7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(location7);
        result.add(location7);

        return result;
    }

    /**
     * Like getItemPositions, but each point is the bottom-centre of an avatar. For example, an
     * avatar at (100, 200) measuring 60x60 gives (130, 260). Integer division drops the half pixel
     * for odd widths. Measured sizes are 0 before the first layout pass, so the points are only
     * meaningful after measuring.
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> result = new ArrayList<>();
        int[] location = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(location);
        location[0] = location[0] + seatCompere.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location[1] = location[1] + seatCompere.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location);

        int[] location0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(location0);
        location0[0] = location0[0] + seat0.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location0[1] = location0[1] + seat0.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location0);

        int[] location1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(location1);
        location1[0] = location1[0] + seat1.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location1[1] = location1[1] + seat1.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location1);

        int[] location2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(location2);
        location2[0] = location2[0] + seat2.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location2[1] = location2[1] + seat2.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location2);

        int[] location3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(location3);
        location3[0] = location3[0] + seat3.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location3[1] = location3[1] + seat3.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location3);

        int[] location4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(location4);
        location4[0] = location4[0] + seat4.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location4[1] = location4[1] + seat4.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location4);

        int[] location5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(location5);
        location5[0] = location5[0] + seat5.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location5[1] = location5[1] + seat5.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location5);

        int[] location6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(location6);
        location6[0] = location6[0] + seat6.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location6[1] = location6[1] + seat6.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location6);

        int[] location7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(location7);
        location7[0] = location7[0] + seat7.getAvatar().getMeasuredWidth() / 2; //view 中心点
        location7[1] = location7[1] + seat7.getAvatar().getMeasuredHeight(); //view 底部
        result.add(location7);

        return result;
    }

    /**
     * Forwards each slot's key and the speaking uid list to doSpeaking, which does the per-view
     * work. It stops early when there are no seats or no seat order, and then skips the redraw.
     */
    @Override
    public synchronized void notifySpeaking(List<String> uidList) {
        if (seats == null || seats.size() <= 0) {
            return;
        }

        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

        int i = 0;

        for (Iterator<String> iter = getPositionIterator();
             iter.hasNext(); ) {
            String uid = iter.next();
            // A null key is skipped before i++, so here it takes no slot. Later keys land one view
            // earlier than in updateSeatViews, where null keys still advance the index.
            if (uid == null) {
                continue;
            }

            switch (i) {
                case 0:
                    doSpeaking(uid, uidList, seatCompere);
                    break;
                case 1:
                    doSpeaking(uid, uidList, seat0);
                    break;
                case 2:
                    doSpeaking(uid, uidList, seat1);
                    break;
                case 3:
                    doSpeaking(uid, uidList, seat2);
                    break;
                case 4:
                    doSpeaking(uid, uidList, seat3);
                    break;
                case 5:
                    doSpeaking(uid, uidList, seat4);
                    break;
                case 6:
                    doSpeaking(uid, uidList, seat5);
                    break;
                case 7:
                    doSpeaking(uid, uidList, seat6);
                    break;
                case 8:
                    doSpeaking(uid, uidList, seat7);
                    break;
            }
            i++;
        }
        // Redraw once after all slots are updated, not per seat.
        invalidate();
    }

    /**
     * Maps slot index to view: 0 is seatCompere, 1 to 8 are seat0 to seat7, and anything else
     * returns null. Note that slot index = bind position + 1.
     */
    @Override
    public SeatView findView(int pos) {
        switch (pos) {
            case 0:
                return seatCompere;
            case 1:
                return seat0;
            case 2:
                return seat1;
            case 3:
                return seat2;
            case 4:
                return seat3;
            case 5:
                return seat4;
            case 6:
                return seat5;
            case 7:
                return seat6;
            case 8:
                return seat7;
        }
        return null;
    }

    /**
     * Same mapping as findView, but returns the Seat currently bound to that view. Before init the
     * views are null, so an in-range index would fail.
     */
    @Override
    public Seat getData(int pos) {
        switch (pos) {
            case 0:
                return seatCompere.getData();
            case 1:
                return seat0.getData();
            case 2:
                return seat1.getData();
            case 3:
                return seat2.getData();
            case 4:
                return seat3.getData();
            case 5:
                return seat4.getData();
            case 6:
                return seat5.getData();
            case 7:
                return seat6.getData();
            case 8:
                return seat7.getData();
        }
        return null;
    }

    @Override
    public void init() {
        // attachToRoot is true, so the inflated children become children of this layout, and
        // findViewById on this can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_new_norm, this, true);
        seatCompere = findViewById(R.id.seatCompere);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seat6 = findViewById(R.id.seat6);
        seat7 = findViewById(R.id.seat7);
        // Created here so updateSeatViews can clear and refill it without a null check.
        seatsWrapper = new ArrayList<>();
    }

    /**
     * Partial refresh: rebinds only the slots whose position key is in seatIds. The index advances
     * for every key, so each slot matches the full updateSeatViews mapping. It does not touch
     * seatsWrapper, the seat cache or the plus placeholder, and it does not call invalidate.
     */
    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        if (seatIds == null || seatIds.size() == 0) {
            return;
        }
        // Empty input, no seats or no seat order all mean there is nothing to map, so nothing
        // changes.
        if (seats == null) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        int i = 0;
        for (Iterator<String> iter = getPositionIterator(); iter.hasNext(); ) {
            String position = iter.next();
            // contains is a linear scan per position; for example, 9 positions against 3 ids is at
            // most 27 comparisons.
            if (seatIds.contains(position)) {//包含
                Seat seat = seats.get(position);
                switch (i) {
                    case 0:
                        if (seatCompere != null) {
                            // The host seat is bound with position -1, as in updateSeatViews.
                            seatCompere.bindData(-1, seat);
                            seatCompere.setVisibility(VISIBLE);
                        }
                        break;
                    case 1:
                        if (seat0 != null) {
                            seat0.bindData(0, seat);
                            seat0.setVisibility(VISIBLE);
                        }
                        break;
                    case 2:
                        if (seat1 != null) {
                            seat1.bindData(1, seat);
                            seat1.setVisibility(VISIBLE);
                        }
                        break;
                    case 3:
                        if (seat2 != null) {
                            seat2.bindData(2, seat);
                            seat2.setVisibility(VISIBLE);
                        }
                        break;
                    case 4:
                        if (seat3 != null) {
                            seat3.bindData(3, seat);
                            seat3.setVisibility(VISIBLE);
                        }
                        break;
                    case 5:
                        if (seat4 != null) {
                            seat4.bindData(4, seat);
                            seat4.setVisibility(VISIBLE);
                        }
                        break;
                    case 6:
                        if (seat5 != null) {
                            seat5.bindData(5, seat);
                            seat5.setVisibility(VISIBLE);
                        }
                        break;
                    case 7:
                        if (seat6 != null) {
                            seat6.bindData(6, seat);
                            seat6.setVisibility(VISIBLE);
                        }
                        break;
                    case 8:
                        if (seat7 != null) {
                            seat7.bindData(7, seat);
                            seat7.setVisibility(VISIBLE);
                        }
                        break;
                }
            }
            i++;
        }
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Null removes click handling from all nine views that exist, then returns without wiring
        // anything.
        if (onItemClickListener == null) {
            if (seatCompere != null) seatCompere.setOnClickListener(null);
            if (seat0 != null) seat0.setOnClickListener(null);
            if (seat1 != null) seat1.setOnClickListener(null);
            if (seat2 != null) seat2.setOnClickListener(null);
            if (seat3 != null) seat3.setOnClickListener(null);
            if (seat4 != null) seat4.setOnClickListener(null);
            if (seat5 != null) seat5.setOnClickListener(null);
            if (seat6 != null) seat6.setOnClickListener(null);
            if (seat7 != null) seat7.setOnClickListener(null);
            return;
        }

        // The seat data is read when the click happens, so a click reports whatever was bound most
        // recently. The analytics call runs after the app callback for every click.
        seatCompere.setOnClickListener(v -> {
            if (seatCompere != null) {
                onItemClickListener.onSeatClick(seatCompere, -1, seatCompere.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Numbered seats report positions 0 to 7, matching their bindData positions; only the host
        // reports -1.
        seat0.setOnClickListener(v -> {
            if (seat0 != null) {
                onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat1.setOnClickListener(v -> {
            if (seat1 != null) {
                onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat2.setOnClickListener(v -> {
            if (seat2 != null) {
                onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat3.setOnClickListener(v -> {
            if (seat3 != null) {
                onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        seat4.setOnClickListener(v -> {
            if (seat4 != null) {
                onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat5.setOnClickListener(v -> {
            if (seat5 != null) {
                onItemClickListener.onSeatClick(seat5, 5, seat5.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat6.setOnClickListener(v -> {
            if (seat6 != null) {
                onItemClickListener.onSeatClick(seat6, 6, seat6.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat7.setOnClickListener(v -> {
            if (seat7 != null) {
                onItemClickListener.onSeatClick(seat7, 7, seat7.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        // The parent handles its own long-click wiring; this override adds only the host seat,
        // which the parent does not declare.
        super.setOnItemLongClickListener(onItemLongClickListener);
        this.onItemLongClickListener = onItemLongClickListener;
        // Null clears only the host long-click listener here; other views are left to the parent
        // call above.
        if (onItemLongClickListener == null) {
            if (seatCompere != null) seatCompere.setOnLongClickListener(null);
            return;
        }
        if (seatCompere != null) {
            // As with clicks, the lambda captures the parameter and reads the host's data when the
            // long click happens.
            seatCompere.setOnLongClickListener(v -> onItemLongClickListener.onSeatLongClick(seatCompere, -1, seatCompere == null ? null : seatCompere.getData()));
        }
    }

    @Override
    public synchronized void updateSeatViews() {
        // The host view always stays visible, even when no seat is bound to it.
        if (seatCompere.getVisibility() != VISIBLE) seatCompere.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps each seat's space, so the grid does not shift and
        // getItemPositions still has real coordinates. Only the slots the loop reaches are shown
        // again.
        seat0.setVisibility(INVISIBLE);
        seat1.setVisibility(INVISIBLE);
        seat2.setVisibility(INVISIBLE);
        seat3.setVisibility(INVISIBLE);
        seat4.setVisibility(INVISIBLE);
        seat5.setVisibility(INVISIBLE);
        seat6.setVisibility(INVISIBLE);
        seat7.setVisibility(INVISIBLE);

        // With no seats the method stops after the reset above: the old bindings stay on the
        // now-hidden views, and no redraw is requested.
        if (seats != null) {
            if (ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
                return;
            }
            // The same list object is cleared and refilled on every pass, then handed to the
            // manager below.
            seatsWrapper.clear();
            int i = 0;
            for (Iterator<String> iter = getPositionIterator(); iter.hasNext(); ) {
                String position = iter.next();
                // seats.get may return null for a position key; that slot is still bound and made
                // visible, and wrapperSeatPosition leaves it out of the cache.
                Seat seat = seats.get(position);
                switch (i) {
                    case 0:
                        // The host view is not made visible here, because the reset above already
                        // did that.
                        seatCompere.bindData(-1, seat);
                        break;
                    case 1:
                        seat0.bindData(0, seat);
                        seat0.setVisibility(VISIBLE);
                        break;
                    case 2:
                        seat1.bindData(1, seat);
                        seat1.setVisibility(VISIBLE);
                        break;
                    case 3:
                        seat2.bindData(2, seat);
                        seat2.setVisibility(VISIBLE);
                        break;
                    case 4:
                        seat3.bindData(3, seat);
                        seat3.setVisibility(VISIBLE);
                        break;
                    case 5:
                        seat4.bindData(4, seat);
                        seat4.setVisibility(VISIBLE);
                        break;
                    case 6:
                        seat5.bindData(5, seat);
                        seat5.setVisibility(VISIBLE);
                        break;
                    case 7:
                        seat6.bindData(6, seat);
                        seat6.setVisibility(VISIBLE);
                        break;
                    case 8:
                        seat7.bindData(7, seat);
                        seat7.setVisibility(VISIBLE);
                        break;
                }
                // Called for every iterated index, including indexes above 8 that match no view.
                // Such seats still enter the cache with their index as label.
                wrapperSeatPosition(i, seat);
                i++;
            }
            // The cache gets only the occupied seats from this pass, in slot order.
            ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);  //填充缓存
            // Runs after the INVISIBLE reset and the binding loop, so the placeholder's bind and
            // visibility are the final state of its slot.
            addPlusSeatView();
            invalidate();
        }
    }


    /**
     * Single-seat variant of the speaking update: for each slot it passes the target seat, the
     * slot's own Seat looked up by key, the view and the flag to doSpeaking, which decides whether
     * that view changes.
     */
    @Override
    public synchronized void notifySpeaking(Seat seat, boolean flag) {
        if (seats == null || seats.size() <= 0) {
            return;
        }

        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

        int i = 0;

        Seat innerSeat;
        for (Iterator<String> iter = getPositionIterator();
             iter.hasNext(); ) {
            String uid = iter.next();
            // As in the list variant, a null key takes no slot because i is not advanced.
            if (uid == null) {
                continue;
            }
            innerSeat = seats.get(uid);
            switch (i) {
                case 0:
                    doSpeaking(seat, innerSeat, seatCompere, flag);
                    break;
                case 1:
                    doSpeaking(seat, innerSeat, seat0, flag);
                    break;
                case 2:
                    doSpeaking(seat, innerSeat, seat1, flag);
                    break;
                case 3:
                    doSpeaking(seat, innerSeat, seat2, flag);
                    break;
                case 4:
                    doSpeaking(seat, innerSeat, seat3, flag);
                    break;
                case 5:
                    doSpeaking(seat, innerSeat, seat4, flag);
                    break;
                case 6:
                    doSpeaking(seat, innerSeat, seat5, flag);
                    break;
                case 7:
                    doSpeaking(seat, innerSeat, seat6, flag);
                    break;
                case 8:
                    doSpeaking(seat, innerSeat, seat7, flag);
                    break;
            }
            i++;
        }
        // One redraw after the whole pass.
        invalidate();
    }

}
