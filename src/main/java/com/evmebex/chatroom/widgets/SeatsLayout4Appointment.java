/*
 * Displays a five-seat layout made of the seatCompere view and four views, seat0 to seat3, filled
 * from the inherited seats map in the order given by getPositionIterator. Position 0 of that order
 * goes to seatCompere, which is bound with index -1, and positions 1 to 4 go to seat0 through
 * seat3, which are bound with indices 0 to 3. The click, long-click, data lookup and speaking
 * paths all use this same mapping. updateSeatViews rebuilds every view, gathers the occupied seats
 * and their positions into seatsWrapper, hands that list to ChatRoomSeatManager as the seat cache,
 * and may then show a placeholder seat. init must run before the other methods, because it looks
 * up the views and creates seatsWrapper.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatView;
import app.chatroom.navigation.SeatLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4Appointment extends SeatsLayout{


    /**
     * Extra view at layout position 0, whose callbacks report index -1. destory sets it to null,
     * which is why the click handlers check it again when they run.
     */
    public SeatView4MatchCompere seatCompere;
    /**
     * Occupied seats from the last updateSeatViews, in iteration order, each tagged with a
     * SeatPositionBean. The list is rebuilt on every update and passed to
     * ChatRoomSeatManager.setSeatCache.
     */
    public ArrayList<Seat> seatsWrapper;

    public SeatsLayout4Appointment(Context context) {
        super(context);
    }

    public SeatsLayout4Appointment(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Appointment(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SeatsLayout4Appointment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }




    @Override
    public void init() {
        // Inflates with attachToRoot set to true, so the ids below are looked up among this view's
        // new children. seat0 to seat3 are inherited fields.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_appointment, this, true);
        seatCompere = findViewById(R.id.seatCompere);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public SeatView findView(int position) {
        switch (position) {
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
        }
        return null;
    }

    @Override
    public Seat getData(int position) {
        switch (position) {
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
        }
        return null;
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        final SeatLayout.OnSeatClickListener listener = onItemClickListener;
        if (listener == null) {
            if (seatCompere != null) {
                seatCompere.getAvatar().setOnClickListener(null);
            }
            if (seat0 != null) {
                seat0.getAvatar().setOnClickListener(null);
            }
            if (seat1 != null) {
                seat1.getAvatar().setOnClickListener(null);
            }
            if (seat2 != null) {
                seat2.getAvatar().setOnClickListener(null);
            }
            if (seat3 != null) {
                seat3.getAvatar().setOnClickListener(null);
            }
            return;
        }
        // The installed handlers report seatCompere with index -1 and seat0 to seat3 with indices
        // 0 to 3, one less than their layout position. Each handler then passes the click to
        // SensorsDataAutoTrackHelper for tracking.
        if (seatCompere != null && seatCompere.getAvatar() != null) {
            seatCompere.getAvatar().setOnClickListener(v -> {
                // Checked again at click time because destory may have set the field to null after
                // the handler was installed.
                if (seatCompere != null) {
                    listener.onSeatClick(seatCompere, -1, seatCompere.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat0 != null && seat0.getAvatar() != null) {
            seat0.getAvatar().setOnClickListener(v -> {
                if (seat0 != null) {
                    listener.onSeatClick(seat0, 0, seat0.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat1 != null && seat1.getAvatar() != null) {
            seat1.getAvatar().setOnClickListener(v -> {
                if (seat1 != null) {
                    listener.onSeatClick(seat1, 1, seat1.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat2 != null && seat2.getAvatar() != null) {
            seat2.getAvatar().setOnClickListener(v -> {
                if (seat2 != null) {
                    listener.onSeatClick(seat2, 2, seat2.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat3 != null && seat3.getAvatar() != null) {
            seat3.getAvatar().setOnClickListener(v -> {
                if (seat3 != null) {
                    listener.onSeatClick(seat3, 3, seat3.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        final SeatLayout.OnSeatLongClickListener longClickListener = onItemLongClickListener;
        if (onItemLongClickListener == null) {
            if (seatCompere != null) {
                seatCompere.getAvatar().setOnLongClickListener(null);
            }
            if (seat0 != null) {
                seat0.getAvatar().setOnLongClickListener(null);
            }
            if (seat1 != null) {
                seat1.getAvatar().setOnLongClickListener(null);
            }
            if (seat2 != null) {
                seat2.getAvatar().setOnLongClickListener(null);
            }
            if (seat3 != null) {
                seat3.getAvatar().setOnLongClickListener(null);
            }
            return;
        }
        if (seatCompere != null && seatCompere.getAvatar() != null) {
            // A handler whose view field has become null returns false, so the long click is not
            // consumed.
            seatCompere.getAvatar().setOnLongClickListener(v -> seatCompere == null ? false : longClickListener.onSeatLongClick(seatCompere, -1, seatCompere.getData()));
        }
        if (seat0 != null && seat0.getAvatar() != null) {
            seat0.getAvatar().setOnLongClickListener(v -> seat0 == null ? false : longClickListener.onSeatLongClick(seat0, 0, seat0.getData()));
        }
        if (seat1 != null && seat1.getAvatar() != null) {
            seat1.getAvatar().setOnLongClickListener(v -> seat1 == null ? false : longClickListener.onSeatLongClick(seat1, 1, seat1.getData()));
        }
        if (seat2 != null && seat2.getAvatar() != null) {
            seat2.getAvatar().setOnLongClickListener(v -> seat2 == null ? false : longClickListener.onSeatLongClick(seat2, 2, seat2.getData()));
        }
        if (seat3 != null && seat3.getAvatar() != null) {
            seat3.getAvatar().setOnLongClickListener(v -> seat3 == null ? false : longClickListener.onSeatLongClick(seat3, 3, seat3.getData()));
        }
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> res = new ArrayList<>();
        int[] position = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(position);
        res.add(position);
        int[] position0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(position0);
        res.add(position0);
        int[] position1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(position1);
        res.add(position1);
        int[] position2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(position2);
        res.add(position2);
        int[] position3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(position3);
        res.add(position3);
        return res;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> res = new ArrayList<>();

        int[] position = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(position);
        position[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        position[1] += seatCompere.getAvatar().getMeasuredHeight();
        res.add(position);

        int[] position0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(position0);
        position0[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        position0[1] += seat0.getAvatar().getMeasuredHeight();
        res.add(position0);

        int[] position1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(position1);
        position1[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        position1[1] += seat1.getAvatar().getMeasuredHeight();
        res.add(position1);

        int[] position2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(position2);
        position2[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        position2[1] += seat2.getAvatar().getMeasuredHeight();
        res.add(position2);

        int[] position3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(position3);
        position3[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        position3[1] += seat3.getAvatar().getMeasuredHeight();
        res.add(position3);
        return res;
    }

    @Override
    public synchronized void addPlusSeatView() {
        int role = ChatRoomSeatManager.getInstance().getRole2();
        // only roles 3 and 2 see the "add seat" placeholder
        if (role == 3 || role == 2) {
            // A null map counts as size 0, which places nothing.
            int seatSize = seats == null ? 0 : seats.size();
            if (seatSize < 9) {
                Seat plusSeat = new Seat();
                plusSeat.setType(99);
                switch (seatSize) {
                    case 1:
                        seat0.bindData(0,plusSeat);
                        seat0.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        seat1.bindData(1,plusSeat);
                        seat1.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        seat2.bindData(2,plusSeat);
                        seat2.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        seat3.bindData(3,plusSeat);
                        seat3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public synchronized void updateSeatViews() {
        if (seatCompere.getVisibility() != View.VISIBLE) {
            seatCompere.setVisibility(View.VISIBLE);
        }
        if (seat0 != null) {
            seat0.setVisibility(View.INVISIBLE);
        }
        if (seat1 != null) {
            seat1.setVisibility(View.INVISIBLE);
        }
        if (seat2 != null) {
            seat2.setVisibility(View.INVISIBLE);
        }
        if (seat3 != null) {
            seat3.setVisibility(View.INVISIBLE);
        }
        // With no seats map or no seat order, the guest views stay hidden and the seat cache is
        // left unchanged.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        // Cleared here so that the cache reflects only this pass.
        seatsWrapper.clear();
        Iterator<String> rids = getPositionIterator();
        int position = 0;
        while(rids.hasNext()) {
            String rid = rids.next();
            // Null when the rid has no entry, and bindData then receives that null.
            Seat seat = seats.get(rid);
            switch (position) {
                case 0:
                    if (seatCompere != null) {
                        seatCompere.bindData(-1, seat);
                    }
                    break;
                case 1:
                    if (seat0 != null) {
                        seat0.bindData(0, seat);
                        seat0.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (seat1 != null) {
                        seat1.bindData(1, seat);
                        seat1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (seat2 != null) {
                        seat2.bindData(2, seat);
                        seat2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (seat3 != null) {
                        seat3.bindData(3, seat);
                        seat3.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // Runs for every position, including those past 4 that have no view, so such seats
            // still go into seatsWrapper.
            wrapperSeatPosition(position,seat);
            position++;
        }
        ChatRoomSeatManager.getInstance().setSeatCache(this.seatsWrapper);
        // Must come after the binding loop, because it overwrites the guest view after the last
        // bound one with the placeholder.
        addPlusSeatView();
        invalidate();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> newSeatIds) {
        if (newSeatIds == null || newSeatIds.size() == 0) {
            return;
        }
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        Iterator<String> rids = getPositionIterator();
        int position = 0;
        while(rids.hasNext()) {
            String rid = rids.next();
            if (newSeatIds.contains(rid)) {
                Seat seat = null;
                seat = seats.get(rid);
                switch (position) {
                    case 0:
                        if (this.seatCompere != null) {
                            this.seatCompere.bindData(-1, seat);
                            this.seatCompere.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if (this.seat0 != null) {
                            this.seat0.bindData(0, seat);
                            this.seat0.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (this.seat1 != null) {
                            this.seat1.bindData(1, seat);
                            this.seat1.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        if (this.seat2 != null) {
                            this.seat2.bindData(2, seat);
                            this.seat2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        if (this.seat3 != null) {
                            this.seat3.bindData(3, seat);
                            this.seat3.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            // Incremented for every rid, matched or not, so each rid lands on the same view it
            // gets in updateSeatViews.
            position++;
        }
    }

    /**
     * Tags an occupied seat with its place and appends it to seatsWrapper, skipping null seats and
     * seats for which isNoUser is true. Position 0 gets index -1 and a fixed label, and any other
     * position p gets index p with p as text, so position 3 yields (3, "3").
     */
    private void wrapperSeatPosition(int position, Seat seat) {
        if (seat == null || seat.isNoUser()) {
            return;
        }
        if (position == 0) {
            seat.setSeatPositionBean(new SeatPositionBean(-1,"\u4e3b\u6301"));
        } else {
            seat.setSeatPositionBean(new SeatPositionBean(position,position + ""));
        }
        seatsWrapper.add(seat);
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isMicOpen) {
        if (seats == null || seats.size() <= 0) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> rids = getPositionIterator();
        int position = 0;
        while(rids.hasNext()) {
            String rid = rids.next();
            // A null rid is skipped but still advances position, which keeps later rids on their
            // own views.
            if (rid == null) {
                position++;
                continue;
            }
            Seat seat_ = seats.get(rid);
            switch (position) {
                case 0:
                    doSpeaking(seat,seat_,this.seatCompere,isMicOpen);
                    break;
                case 1:
                    doSpeaking(seat,seat_, seat0,isMicOpen);
                    break;
                case 2:
                    doSpeaking(seat,seat_,this.seat1,isMicOpen);
                    break;
                case 3:
                    doSpeaking(seat,seat_,this.seat2,isMicOpen);
                    break;
                case 4:
                    doSpeaking(seat,seat_,this.seat3,isMicOpen);
                    break;
            }
            position++;
        }
        invalidate();
    }
    @Override
    public synchronized void notifySpeaking(List<String> userIds) {
        if (seats == null || seats.size() <= 0) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> rids = getPositionIterator();
        int position = 0;
        while(rids.hasNext()) {
            String rid = rids.next();
            if (rid == null) {
                position++;
                continue;
            }
            switch (position) {
                case 0:
                    doSpeaking(rid,userIds,this.seatCompere);
                    break;
                case 1:
                    doSpeaking(rid,userIds, seat0);
                    break;
                case 2:
                    doSpeaking(rid,userIds,this.seat1);
                    break;
                case 3:
                    doSpeaking(rid,userIds,this.seat2);
                    break;
                case 4:
                    doSpeaking(rid,userIds,this.seat3);
                    break;
            }
            position++;
        }
        invalidate();
    }
    @Override
    public synchronized void destory() {
        super.destory();
        if (seatCompere != null) {
            seatCompere.destory();
            seatCompere = null;
        }
    }
}
