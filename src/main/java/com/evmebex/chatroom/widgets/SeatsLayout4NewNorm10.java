/*
 * Drives a ten-slot chat-room seat panel: one compere view, one boss view and eight ordinary seat
 * views, addressed by a layout index 0 to 9 in that order. updateSeatViews walks the seat order
 * from getPositionIterator, looks each id up in the inherited seats map and binds the result to
 * the view at the same index. It also stores occupied seats with position labels in seatsWrapper,
 * hands that list to ChatRoomSeatManager as the seat cache, and then calls addPlusSeatView. The
 * other notify, click and position methods reuse the same index-to-view mapping, so all of them
 * depend on init having found every view first.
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

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新版标准10人座位布局容器<br/>
 * 位置0为主持位，位置1为Boss位，其余为普通座位seat0~seat7<br/>
 */
public class SeatsLayout4NewNorm10 extends SeatsLayout {

    /**
     * Layout index 0 and 1 views. They are filled in by init and set to null by destory, which is
     * why the click lambdas check them again when a click arrives.
     */
    public SeatView4MatchCompere seatCompere;
    public SeatView4Boss seatBoss;

    /**
     * Occupied seats from the last updateSeatViews pass, in seat order. It is created only in
     * init, so updateSeatViews needs init to have run first.
     */
    public ArrayList<Seat> seatsWrapper;

    /**
     * Skips null seats and seats whose isNoUser() is true, so the list holds only occupied seats.
     * Labels are -1 "主持" for index 0 and -2 "Boss" for index 1. Any other index becomes position -
     * 1: index 2 gives (1, "1") and index 9 gives (8, "8"). This differs from the 0..7 numbers
     * passed to bindData for the same views.
     */
    private void wrapperSeatPosition(int position, Seat data){
        if(data != null && !data.isNoUser()) {
            switch (position){
                case 0:
                    data.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                    break;
                case 1:
                    data.setSeatPositionBean(new SeatPositionBean(-2, "Boss"));
                    break;
                default:
                    data.setSeatPositionBean(new SeatPositionBean(position - 1, (position - 1) + ""));
                    break;
            }
            seatsWrapper.add(data);
        }
    }


    /**
     * Each constructor only passes its arguments to SeatsLayout; no extra setup happens here.
     */
    public SeatsLayout4NewNorm10(Context context) {
        super(context);
    }

    public SeatsLayout4NewNorm10(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4NewNorm10(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marked for Lollipop because the four-argument View constructor with defStyleRes exists only
     * from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4NewNorm10(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addOnClickListener4AllSeat(@IdRes final int... ids) {
        // Walks all ten layout indices. findView returns null for a missing view, and that slot is
        // skipped for every id.
        for(int i = 0; i < 10; ++i) {
            SeatView seatView = (SeatView) findView(i);
            for (final int id : ids) {
                if(seatView == null){
                    continue;
                }
                // Looks up a child view inside the seat by resource id. Seats whose layout lacks
                // that id are skipped.
                final View view = seatView.getView(id);
                if(view == null){
                    continue;
                }
                // A final copy of the loop index, so each listener reports its own slot and not
                // the last value of i.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read when the click happens, not when the listener is
                        // wired. A listener assigned later still receives clicks without rewiring.
                        // Position here is the layout index 0..9, and getData uses the same
                        // numbering.
                        SeatLayout.OnSeatChildClickListener listener = onItemChildClickListener;
                        if(listener != null){
                            listener.onSeatChildClick(view, position, getData(position));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * 增加座位视图
     *
     */
    @Override
    public synchronized void addPlusSeatView() {
        // Returns unless role2 is 2 or 3, so no plus placeholder appears for any other role value.
        if(ChatRoomSeatManager.getInstance().getRole2() != 3
                && ChatRoomSeatManager.getInstance().getRole2() != 2){
            return;
        }

        // A null seats map counts as zero, and with fewer than 3 entries no case below matches.
        int childCount = seats == null ? 0 : seats.size();

        // The placeholder is a blank Seat with type 99. It goes into the first slot past the
        // filled count. With 5 entries, case 5 binds it to seat3 (layout index 5) and makes that
        // view visible. With 10 entries nothing is added.
        if(childCount < 10) {
            Seat data = new Seat();
            data.setType(99);

            switch (childCount) {
                case 2:
                    this.seat0.bindData(0, data);
                    this.seat0.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    this.seat1.bindData(1, data);
                    this.seat1.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    this.seat2.bindData(2, data);
                    this.seat2.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    this.seat3.bindData(3, data);
                    this.seat3.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    this.seat4.bindData(4, data);
                    this.seat4.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    this.seat5.bindData(5, data);
                    this.seat5.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    this.seat6.bindData(6, data);
                    this.seat6.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    this.seat7.bindData(7, data);
                    this.seat7.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public synchronized void destory() {
        // The parent cleanup runs first. The compere and boss views belong to this class, so they
        // are cleaned up and cleared here.
        super.destory();

        if(this.seatCompere != null){
            // Set to null after cleanup, so the null checks in the click lambdas and listener
            // setters skip these views afterwards.
            this.seatCompere.destory();
            this.seatCompere = null;
        }

        if(this.seatBoss != null){
            this.seatBoss.destory();
            this.seatBoss = null;
        }
    }

    @Override
    public app.chatroom.navigation.SeatView findView(int id) {
        // Index 0 is the compere, 1 the boss, and 2 to 9 map to seat0 to seat7. Anything else
        // returns null.
        switch (id){
            case 0:
                return this.seatCompere;
            case 1:
                return this.seatBoss;
            case 2:
                return this.seat0;
            case 3:
                return this.seat1;
            case 4:
                return this.seat2;
            case 5:
                return this.seat3;
            case 6:
                return this.seat4;
            case 7:
                return this.seat5;
            case 8:
                return this.seat6;
            case 9:
                return this.seat7;
            default:
                return null;
        }
    }

    @Override
    public Seat getData(int id) {
        // Uses the same mapping as findView, but calls getData on the view directly, so the view
        // must still exist. Out-of-range ids return null.
        switch (id){
            case 0:
                return this.seatCompere.getData();
            case 1:
                return this.seatBoss.getData();
            case 2:
                return this.seat0.getData();
            case 3:
                return this.seat1.getData();
            case 4:
                return this.seat2.getData();
            case 5:
                return this.seat3.getData();
            case 6:
                return this.seat4.getData();
            case 7:
                return this.seat5.getData();
            case 8:
                return this.seat6.getData();
            case 9:
                return this.seat7.getData();
            default:
                return null;
        }
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        // Collects one point per slot, in findView order.
        ArrayList<int[]> list = new ArrayList<>();
        int[] location = new int[2];

        // getLocationOnScreen writes the avatar's top-left screen corner into the array.
        seatCompere.getAvatar().getLocationOnScreen(location);
        // Moves x to the horizontal centre and y to the bottom edge. An avatar at (100, 200)
        // measuring 80 by 80 gives (140, 280). Before a measure pass the measured sizes are 0, so
        // the point stays at the corner.
        location[0]+=seatCompere.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seatCompere.getAvatar().getMeasuredHeight();
        list.add(location);

        // A new array for each slot, because the list keeps a reference to each array. Reusing one
        // array would make every entry show the last seat.
        location = new int[2];
        seatBoss.getAvatar().getLocationOnScreen(location);
        location[0]+=seatBoss.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seatBoss.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat0.getAvatar().getLocationOnScreen(location);
        location[0]+=seat0.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat0.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        location[0]+=seat1.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat1.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        location[0]+=seat2.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat2.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        location[0]+=seat3.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat3.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        location[0]+=seat4.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat4.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        location[0]+=seat5.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat5.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        location[0]+=seat6.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat6.getAvatar().getMeasuredHeight();
        list.add(location);

        location = new int[2];
        seat7.getAvatar().getLocationOnScreen(location);
        location[0]+=seat7.getAvatar().getMeasuredWidth() / 2;
        location[1]+=seat7.getAvatar().getMeasuredHeight();
        list.add(location);

        return list;
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        // Same order as getItemCenterPositions, but each entry is the avatar's raw top-left screen
        // corner with no offset.
        ArrayList<int[]> list = new ArrayList<>();
        int[] location = new int[2];

        seatCompere.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seatBoss.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat0.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        list.add(location);

        location = new int[2];
        seat7.getAvatar().getLocationOnScreen(location);
        list.add(location);

        return list;
    }

    @Override
    public void init() {
        // Inflating with attachToRoot true makes the layout's children children of this view. The
        // findViewById calls below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_new_norm_10, this, true);

        seatCompere = findViewById(R.id.seatCompere);
        seatBoss = findViewById(R.id.seatBoss);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seat6 = findViewById(R.id.seat6);
        seat7 = findViewById(R.id.seat7);

        //设置相关参数
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> ids) {
        // Empty or null ids, no seat map, or no seat order all leave every view unchanged.
        if(ids == null || ids.size() == 0) return;
        if(seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) return;
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        // index advances for every id in the order, matched or not, so each matched id still lands
        // on its own slot. Unmatched slots are neither rebound nor hidden.
        while(iterator.hasNext()){
            String id = iterator.next();
            if(ids.contains(id)) {
                Seat data = seats.get(id);
                switch (index) {
                    case 0:
                        if (seatCompere != null) {
                            // The compere is bound with -1 and an extra true flag, and the boss
                            // with -2. Ordinary seats get 0 to 7, as in updateSeatViews.
                            seatCompere.bindData(-1, data, true);
                            seatCompere.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if (seatBoss != null) {
                            seatBoss.bindData(-2, data);
                            seatBoss.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (seat0 != null) {
                            seat0.bindData(0, data);
                            seat0.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        if (seat1 != null) {
                            seat1.bindData(1, data);
                            seat1.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        if (seat2 != null) {
                            seat2.bindData(2, data);
                            seat2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5:
                        if (seat3 != null) {
                            seat3.bindData(3, data);
                            seat3.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        if (seat4 != null) {
                            seat4.bindData(4, data);
                            seat4.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 7:
                        if (seat5 != null) {
                            seat5.bindData(5, data);
                            seat5.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 8:
                        if (seat6 != null) {
                            seat6.bindData(6, data);
                            seat6.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 9:
                        if (seat7 != null) {
                            seat7.bindData(7, data);
                            seat7.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            ++index;
        }
    }

    @Override
    public synchronized void notifySpeaking(List<String> ids) {
        // Returns without redrawing when there are no seats or no seat order.
        if(seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) return;
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while(iterator.hasNext()){
            String id = iterator.next();
            if(id == null){
                continue;
            }
            // The seat id for each slot is passed with the whole speaking-id list to the inherited
            // doSpeaking, which updates that one view.
            switch (index){
                case 0:
                    doSpeaking(id, ids, this.seatCompere);
                    break;
                case 1:
                    doSpeaking(id, ids, this.seatBoss);
                    break;
                case 2:
                    doSpeaking(id, ids, this.seat0);
                    break;
                case 3:
                    doSpeaking(id, ids, this.seat1);
                    break;
                case 4:
                    doSpeaking(id, ids, this.seat2);
                    break;
                case 5:
                    doSpeaking(id, ids, this.seat3);
                    break;
                case 6:
                    doSpeaking(id, ids, this.seat4);
                    break;
                case 7:
                    doSpeaking(id, ids, this.seat5);
                    break;
                case 8:
                    doSpeaking(id, ids, this.seat6);
                    break;
                case 9:
                    doSpeaking(id, ids, this.seat7);
                    break;
            }
            ++index;
        }
        // Requests a redraw after all slots are processed.
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(Seat data, boolean isClear) {
        // Uses the same guard as the list overload.
        if(seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) return;
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while(iterator.hasNext()){
            String id = iterator.next();
            if(id == null){
                continue;
            }
            // Looks up the seat stored for this slot. doSpeaking receives both it and the incoming
            // data, together with isClear, to decide how this view shows speaking.
            Seat s = seats.get(id);
            switch (index){
                case 0:
                    doSpeaking(data, s, this.seatCompere, isClear);
                    break;
                case 1:
                    doSpeaking(data, s, this.seatBoss, isClear);
                    break;
                case 2:
                    doSpeaking(data, s, this.seat0, isClear);
                    break;
                case 3:
                    doSpeaking(data, s, this.seat1, isClear);
                    break;
                case 4:
                    doSpeaking(data, s, this.seat2, isClear);
                    break;
                case 5:
                    doSpeaking(data, s, this.seat3, isClear);
                    break;
                case 6:
                    doSpeaking(data, s, this.seat4, isClear);
                    break;
                case 7:
                    doSpeaking(data, s, this.seat5, isClear);
                    break;
                case 8:
                    doSpeaking(data, s, this.seat6, isClear);
                    break;
                case 9:
                    doSpeaking(data, s, this.seat7, isClear);
                    break;
            }
            ++index;
        }
        invalidate();
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener l) {
        // The listener is stored first, so the field matches even when the method returns early on
        // null.
        this.onItemClickListener = l;
        // A null listener removes click handlers from every view that still exists.
        if(l == null){
            if(this.seatCompere != null){
                this.seatCompere.setOnClickListener(null);
            }
            if(this.seatBoss != null){
                this.seatBoss.setOnClickListener(null);
            }
            if(this.seat0 != null){
                this.seat0.setOnClickListener(null);
            }
            if(this.seat1 != null){
                this.seat1.setOnClickListener(null);
            }
            if(this.seat2 != null){
                this.seat2.setOnClickListener(null);
            }
            if(this.seat3 != null){
                this.seat3.setOnClickListener(null);
            }
            if(this.seat4 != null){
                this.seat4.setOnClickListener(null);
            }
            if(this.seat5 != null){
                this.seat5.setOnClickListener(null);
            }
            if(this.seat6 != null){
                this.seat6.setOnClickListener(null);
            }
            if(this.seat7 != null){
                this.seat7.setOnClickListener(null);
            }
            return;
        }
        // Here the positions are -1 for the compere, -2 for the boss and 0 to 7 for seat0 to
        // seat7, unlike the 0..9 layout index used by addOnClickListener4AllSeat. The
        // setOnClickListener calls need all ten views to be non-null.
        seatCompere.setOnClickListener(v -> {
            // Checked again at click time because destory may have cleared the field after wiring.
            if (seatCompere != null) {
                l.onSeatClick(seatCompere, -1, seatCompere.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seatBoss.setOnClickListener(view -> {
            if(seatBoss != null){
                l.onSeatClick(seatBoss, -2, seatBoss.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat0.setOnClickListener(view -> {
            if(seat0 != null){
                l.onSeatClick(seat0, 0, seat0.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat1.setOnClickListener(view -> {
            if(seat1 != null){
                l.onSeatClick(seat1, 1, seat1.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat2.setOnClickListener(view -> {
            if(seat2 != null){
                l.onSeatClick(seat2, 2, seat2.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat3.setOnClickListener(view -> {
            if(seat3 != null){
                l.onSeatClick(seat3, 3, seat3.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat4.setOnClickListener(view -> {
            if(seat4 != null){
                l.onSeatClick(seat4, 4, seat4.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat5.setOnClickListener(view -> {
            if(seat5 != null){
                l.onSeatClick(seat5, 5, seat5.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat6.setOnClickListener(view -> {
            if(seat6 != null){
                l.onSeatClick(seat6, 6, seat6.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        seat7.setOnClickListener(view -> {
            if(seat7 != null){
                l.onSeatClick(seat7, 7, seat7.getData());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener l) {
        // The parent handles its own wiring first. This override then attaches handlers only to
        // the compere and boss views.
        super.setOnItemLongClickListener(l);

        this.onItemLongClickListener = l;
        // A null listener removes only the compere and boss long-click handlers before returning.
        if(l == null){
            if(this.seatCompere != null){
                this.seatCompere.setOnLongClickListener(null);
            }
            if(this.seatBoss != null){
                this.seatBoss.setOnLongClickListener(null);
            }
            return;
        }

        if(this.seatCompere != null){
            // The lambda returns the listener's result as the long-click consumed flag. If the
            // field is cleared before the press, the data passed is null.
            seatCompere.setOnLongClickListener(v -> l.onSeatLongClick(seatCompere, -1, seatCompere == null ? null : seatCompere.getData()));
        }

        if(this.seatBoss != null){
            seatBoss.setOnLongClickListener(v -> l.onSeatLongClick(seatBoss, -2, seatBoss == null ? null : seatBoss.getData()));
        }
    }

    @Override
    public synchronized void updateSeatViews() {
        // Compere and boss are always shown. Their visibility is changed only when needed, so
        // views already visible are left alone.
        if(seatCompere.getVisibility() != VISIBLE){
            seatCompere.setVisibility(VISIBLE);
        }
        if(seatBoss.getVisibility() != VISIBLE){
            seatBoss.setVisibility(VISIBLE);
        }
        // INVISIBLE keeps each seat's space in the layout. A seat becomes visible again only if
        // the loop below binds it, so slots past the end of the order stay hidden.
        seat0.setVisibility(View.INVISIBLE);
        seat1.setVisibility(View.INVISIBLE);
        seat2.setVisibility(View.INVISIBLE);
        seat3.setVisibility(View.INVISIBLE);
        seat4.setVisibility(View.INVISIBLE);
        seat5.setVisibility(View.INVISIBLE);
        seat6.setVisibility(View.INVISIBLE);
        seat7.setVisibility(View.INVISIBLE);
        // Without data the method returns after the visibility reset. seatsWrapper and the seat
        // cache keep their previous contents.
        if(seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) return;
        // Cleared so the cache holds only this pass's seats and not duplicates from earlier
        // passes.
        seatsWrapper.clear();
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while(iterator.hasNext()){
            String seatOrder = iterator.next();
            // May be null when the id has no entry. It is still bound, but wrapperSeatPosition
            // leaves it out of the cache.
            Seat data = seats.get(seatOrder);
            //设置角色位置
            switch (index){
                case 0:
                    seatCompere.bindData(-1, data, true);
                    break;
                case 1:
                    seatBoss.bindData(-2, data);
                    break;
                case 2:
                    seat0.bindData(0, data);
                    seat0.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    seat1.bindData(1, data);
                    seat1.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    seat2.bindData(2, data);
                    seat2.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    seat3.bindData(3, data);
                    seat3.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    seat4.bindData(4, data);
                    seat4.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    seat5.bindData(5, data);
                    seat5.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    seat6.bindData(6, data);
                    seat6.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    seat7.bindData(7, data);
                    seat7.setVisibility(View.VISIBLE);
                    break;
            }

            //缓存位置
            wrapperSeatPosition(index, data);

            ++index;
        }
        // The cache is published after the loop, so it lists every occupied seat in order.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        // Runs after the seat views are bound, so the plus placeholder overwrites the hidden slot
        // just past the filled ones. Calling it first would let the loop's binding or hiding
        // override it.
        addPlusSeatView();
        invalidate();
    }
}
