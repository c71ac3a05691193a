/*
 * Shows a seat panel of one host seat and four guest seats inflated from a layout, and binds them
 * to seat data from the inherited seats map in the order given by getPositionIterator.
 * updateSeatViews and notifyDataChanged4SeatIds pick the view for each key by its place in that
 * order, and both notifySpeaking overloads walk the same order to refresh speaking state.
 * updateSeatViews also labels each occupied seat with a position and hands those seats to
 * ChatRoomSeatManager as its seat cache. init must have run before the listener, binding and
 * position methods, because they use the view fields it fills.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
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

public class SeatsLayout4Radio extends SeatsLayout {
    /**
     * Host seat view, kept apart from the inherited seat0 to seat3 fields; destory sets it to
     * null, and the null checks below then skip it.
     */
    public SeatView4MatchCompere seatCompere;
    /**
     * Occupied seats gathered during one updateSeatViews pass; created in init, cleared at the
     * start of each rebuild and then passed to ChatRoomSeatManager.setSeatCache.
     */
    public ArrayList<Seat> seatsWrapper;


    public SeatsLayout4Radio(Context context) {
        super(context);
    }

    public SeatsLayout4Radio(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Radio(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4Radio(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @LayoutRes
    public int getResourceId() {
        // The layout must contain views with the ids seatCompere and seat0 to seat3, because init
        // looks up each of them.
        return R.layout.chatroom_widget_seats_layout_4_radio;
    }

    @Override
    public void init() {
        // Attaching to this layout adds the inflated children directly to it, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(getResourceId(), this, true);
        this.seatCompere = findViewById(R.id.seatCompere);
        this.seat0 = findViewById(R.id.seat0);
        this.seat1 = findViewById(R.id.seat1);
        this.seat2 = findViewById(R.id.seat2);
        this.seat3 = findViewById(R.id.seat3);
        // The list is created here and not at declaration, so updateSeatViews needs init to have
        // run first.
        this.seatsWrapper = new ArrayList<>();
    }

    @Override
    public synchronized void setOnItemClickListener(final SeatLayout.OnSeatClickListener onItemClickListener) {
        // Stored in the inherited field before the views are wired.
        this.onItemClickListener = onItemClickListener;
        // A null listener removes the click handlers from every seat view that exists.
        if (onItemClickListener == null) {
            if (this.seatCompere != null)
                this.seatCompere.setOnClickListener(null);
            if (this.seat0 != null)
                this.seat0.setOnClickListener(null);
            if (this.seat1 != null)
                this.seat1.setOnClickListener(null);
            if (this.seat2 != null)
                this.seat2.setOnClickListener(null);
            if (this.seat3 != null)
                this.seat3.setOnClickListener(null);
        } else {
            // The host reports index -1 and the guests report 0 to 3, the same indices given to
            // bindData, not the 0 to 4 numbers used by findView. Each handler reads the field at
            // click time, so a seat cleared by destory is not reported, but the click is still
            // passed to SensorsDataAutoTrackHelper.trackViewOnClick.
            this.seatCompere.setOnClickListener(view -> {
                if (seatCompere != null) {
                    onItemClickListener.onSeatClick(seatCompere, -1, seatCompere.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            this.seat0.setOnClickListener(view -> {
                if (seat0 != null) {
                    onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            this.seat1.setOnClickListener(view -> {
                if (seat1 != null) {
                    onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            this.seat2.setOnClickListener(view -> {
                if (seat2 != null) {
                    onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            this.seat3.setOnClickListener(view -> {
                if (seat3 != null) {
                    onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        // The base implementation runs first; this override then adds or removes a long-click
        // handler on the host seat only.
        super.setOnItemLongClickListener(onItemLongClickListener);
        this.onItemLongClickListener = onItemLongClickListener;
        if (onItemLongClickListener == null) {
            if (this.seatCompere != null)
                this.seatCompere.setOnLongClickListener(null);

        } else {
            // The handler reports index -1 and reads the host data at the moment of the long
            // click.
            if (seatCompere != null)
                seatCompere.setOnLongClickListener(view -> onItemLongClickListener.onSeatLongClick(seatCompere, -1, seatCompere == null ? null : seatCompere.getData()));
        }
    }

    // Index 0 is the host seat; indices 1-4 map to seat0-seat3.
    @Override
    public SeatView findView(int num) {
        switch (num) {
            case 0:
                return seatCompere;
            case 1:
                return this.seat0;
            case 2:
                return this.seat1;
            case 3:
                return this.seat2;
            case 4:
                return this.seat3;
            default:
                break;
        }
        return null;
    }

    @Override
    public synchronized void updateSeatViews() {
        // All five views are made visible before the data check, so the panel shows even when
        // there is no seat data to bind.
        if (this.seatCompere.getVisibility() != VISIBLE)
            this.seatCompere.setVisibility(VISIBLE);
        if (this.seat0.getVisibility() != VISIBLE)
            this.seat0.setVisibility(VISIBLE);
        if (this.seat1.getVisibility() != VISIBLE)
            this.seat1.setVisibility(VISIBLE);
        if (this.seat2.getVisibility() != VISIBLE)
            this.seat2.setVisibility(VISIBLE);
        if (this.seat3.getVisibility() != VISIBLE)
            this.seat3.setVisibility(VISIBLE);

        // Without a seats map or a seat order, the views keep their earlier bindings and the cache
        // is left as it was.
        if (this.seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        seatsWrapper.clear();

        // The place of a key in this iteration picks the view: the first key goes to the host seat
        // and the next four go to seat0 to seat3. A sixth or later key gets no view, but
        // wrapperSeatPosition still adds it to the cache without a position label if it is
        // occupied.
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String key = iterator.next();
            // A key with no entry gives null, and that null is passed to bindData.
            Seat seatData = seats.get(key);
            switch (index) {
                case 0:
                    if (seatCompere != null)
                        seatCompere.bindData(-1, seatData);
                    break;
                case 1:
                    if (seat0 != null)
                        this.seat0.bindData(0, seatData);
                    break;
                case 2:
                    if (seat1 != null)
                        this.seat1.bindData(1, seatData);
                    break;
                case 3:
                    if (seat2 != null)
                        this.seat2.bindData(2, seatData);
                    break;
                case 4:
                    if (seat3 != null)
                        this.seat3.bindData(3, seatData);
                    break;
                default:
                    break;
            }
            wrapperSeatPosition(index, seatData);
            index++;
        }
        // Set after the loop, so the cache holds only occupied seats, in iteration order.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        invalidate();
    }

    /**
     * Empty seats, whether null or reporting isNoUser, are neither labelled nor cached. Positions
     * in the label are -1 for the host and 1 to 4 for the guests, one higher than the indices
     * passed to bindData. For example, an occupied third key (num 2) gets SeatPositionBean(2,
     * "星"). Labels two and three carry the same text.
     */
    private void wrapperSeatPosition(int num, @Nullable Seat seatData) {
        if (seatData == null || seatData.isNoUser()) {
            return;
        }
        switch (num) {
            case 0:
                seatData.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                break;
            case 1:
                seatData.setSeatPositionBean(new SeatPositionBean(1, "钻"));
                break;
            case 2:
                seatData.setSeatPositionBean(new SeatPositionBean(2, "星"));
                break;
            case 3:
                seatData.setSeatPositionBean(new SeatPositionBean(3, "星"));
                break;
            case 4:
                seatData.setSeatPositionBean(new SeatPositionBean(4, "心"));
                break;
            default:
                break;
        }
        seatsWrapper.add(seatData);
    }


    @Override
    public ArrayList<int[]> getItemPositions() {
        // Returns the top-left screen coordinates of each avatar, in the order host, seat0, seat1,
        // seat2, seat3. A new array is made for each point because the list holds the arrays
        // themselves; reusing one array would make every entry equal to the last one.
        ArrayList<int[]> points = new ArrayList<>();
        int[] point;

        point = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(point);
        points.add(point);

        point = new int[2];
        seat0.getAvatar().getLocationOnScreen(point);
        points.add(point);

        point = new int[2];
        seat1.getAvatar().getLocationOnScreen(point);
        points.add(point);

        point = new int[2];
        seat2.getAvatar().getLocationOnScreen(point);
        points.add(point);

        point = new int[2];
        seat3.getAvatar().getLocationOnScreen(point);
        points.add(point);

        return points;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {

        // Points are listed in the same order as getItemPositions, so the list can be indexed the
        // same way.
        ArrayList<int[]> points = new ArrayList<>();
        int[] point;

        point = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(point);
        // x moves to the horizontal centre and y moves to the bottom edge, since the full height
        // is added rather than half. For example, an 80x80 avatar at (100, 200) gives (140, 280).
        // Integer division rounds down for odd widths, and the measured sizes are 0 before the
        // first layout pass.
        point[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        point[1] += seatCompere.getAvatar().getMeasuredHeight();
        points.add(point);

        point = new int[2];
        seat0.getAvatar().getLocationOnScreen(point);
        point[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat0.getAvatar().getMeasuredHeight();
        points.add(point);

        point = new int[2];
        seat1.getAvatar().getLocationOnScreen(point);
        point[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat1.getAvatar().getMeasuredHeight();
        points.add(point);

        point = new int[2];
        seat2.getAvatar().getLocationOnScreen(point);
        point[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat2.getAvatar().getMeasuredHeight();
        points.add(point);

        point = new int[2];
        seat3.getAvatar().getLocationOnScreen(point);
        point[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        point[1] += seat3.getAvatar().getMeasuredHeight();
        points.add(point);
        return points;
    }

    @Override
    public synchronized void destory() {
        // The base teardown runs first; the host seat is then destroyed and nulled here, because
        // it is held in this class's own field.
        super.destory();
        if (this.seatCompere != null) {
            this.seatCompere.destory();
            this.seatCompere = null;
        }
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isRemove) {

        // Returns without work when there is no seat data or no seat order.
        if (this.seats == null || this.seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int index = 0;

        while (iterator.hasNext()) {
            String key = iterator.next();
            // A null key is skipped before index is increased, so it uses up no view slot and the
            // next key takes that slot.
            if (key == null) {
                continue;
            }
            Seat data = seats.get(key);
            switch (index) {
                case 0:
                    // Each call gets the seat that changed, the data at this position, the view
                    // shown for that position and the removal flag.
                    doSpeaking(seat, data, seatCompere, isRemove);
                    break;
                case 1:
                    doSpeaking(seat, data, this.seat0, isRemove);
                    break;
                case 2:
                    doSpeaking(seat, data, this.seat1, isRemove);
                    break;
                case 3:
                    doSpeaking(seat, data, this.seat2, isRemove);
                    break;
                case 4:
                    doSpeaking(seat, data, this.seat3, isRemove);
                    break;
                default:
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(List<String> speakingId) {
        // Uses the same guards as the single-seat overload.
        if (this.seats == null || this.seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

        Iterator<String> iterator = getPositionIterator();
        int index = 0;

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                continue;
            }
            switch (index) {
                case 0:
                    // This overload passes the position key and the id list instead of seat data,
                    // leaving doSpeaking to match the key against the speaking ids.
                    doSpeaking(key, speakingId, seatCompere);
                    break;
                case 1:
                    doSpeaking(key, speakingId, this.seat0);
                    break;
                case 2:
                    doSpeaking(key, speakingId, this.seat1);
                    break;
                case 3:
                    doSpeaking(key, speakingId, this.seat2);
                    break;
                case 4:
                    doSpeaking(key, speakingId, this.seat3);
                    break;
                default:
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> ids) {
        // Returns without work when there are no ids to refresh or no data to bind.
        if (ids == null || ids.size() == 0 || this.seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Only positions whose key is listed are rebound and made visible; the others keep
            // their current bindings. index still advances for every key, so each key maps to the
            // same view as in updateSeatViews. The seat cache and position labels are not rebuilt
            // here.
            if (ids.contains(key)) {
                Seat seatData = this.seats.get(key);
                switch (index) {
                    case 0:
                        if (seatCompere != null) {
                            seatCompere.bindData(-1, seatData);
                            seatCompere.setVisibility(VISIBLE);
                        }
                        break;
                    case 1:
                        if (this.seat0 != null) {
                            this.seat0.bindData(0, seatData);
                            this.seat0.setVisibility(VISIBLE);
                        }
                        break;
                    case 2:
                        if (this.seat1 != null) {
                            this.seat1.bindData(1, seatData);
                            this.seat1.setVisibility(VISIBLE);
                        }
                        break;
                    case 3:
                        if (this.seat2 != null) {
                            this.seat2.bindData(2, seatData);
                            this.seat2.setVisibility(VISIBLE);
                        }
                        break;
                    case 4:
                        if (this.seat3 != null) {
                            this.seat3.bindData(3, seatData);
                            this.seat3.setVisibility(VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
            index++;
        }
    }
}
