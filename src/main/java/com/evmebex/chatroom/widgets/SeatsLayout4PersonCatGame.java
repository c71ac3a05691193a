/*
 * Shows a five-seat row for a cat game room and keeps a cache of its occupied seats for the room's
 * seat manager. The layout is inflated in init(), which also creates the seat cache, so init()
 * must run before updateSeatViews(). updateSeatViews() walks the seat keys in the order given by
 * getPositionIterator(), binds each key's Seat to the view at the same index (0 to 4), labels
 * occupied seats with a position, and hands the labelled list to ChatRoomSeatManager. The speaking
 * and partial-refresh methods walk the same key order to find which view holds a given user. Click
 * handling reports the tapped seat's index and its current data to the listener.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.game.cat.anim.effect.ClickThrottle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4PersonCatGame extends SeatsLayout4BaseCatGame {
    /**
     * Occupied seats from the last updateSeatViews() pass, each with its position label. It is
     * created in init(), cleared at the start of every pass and then handed to
     * ChatRoomSeatManager.setSeatCache().
     */
    public ArrayList<Seat> seatsWrapper;
    public SeatsLayout4PersonCatGame(Context context) {
        super(context);
    }

    public SeatsLayout4PersonCatGame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4PersonCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from Lollipop on, hence the API annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4PersonCatGame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 根据座位序号设置座位标识，并加入座位缓存列表
     */
    private void wrapperSeatPosition(int position, Seat seat) {
        // Empty or missing seats are neither labelled nor cached, so the cache holds only occupied
        // seats.
        if (seat == null || seat.isNoUser()) {
            return;
        }
        // Index 8 always gets number -1 with a fixed text label, whoever sits there.
        if (position == 8) {
            seat.setSeatPositionBean(new SeatPositionBean(-1, "法官"));
        } else {
            String uId = seat.getUser().getId();
            // If the user id is null or empty, no label is set here, but the seat is still added
            // to the cache below.
            if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())) {
                // The game host gets number -1 with its own fixed label instead of a seat number.
                if (ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(uId))) {
                    seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                } else {
                    // Other players get a 1-based number and the same number as text: index 2
                    // gives number 3 and text "3".
                    seat.setSeatPositionBean(new SeatPositionBean(position + 1, (position + 1) + ""));
                }
            }
        }
        seatsWrapper.add(seat);
    }

    @Override
    public synchronized void updateSeatViews() {
        // Every slot is hidden first, so any slot the loop below does not reach stays hidden,
        // including all five when the early return fires.
        if (seat0 != null) {
            seat0.setVisibility(GONE);
        }
        if (seat1 != null) {
            seat1.setVisibility(GONE);
        }
        if (seat2 != null) {
            seat2.setVisibility(GONE);
        }
        if (seat3 != null) {
            seat3.setVisibility(GONE);
        }
        if (seat4 != null) {
            seat4.setVisibility(GONE);
        }
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        // Cleared before the loop so the cache holds only the seats bound in this pass.
        seatsWrapper.clear();
        Iterator<String> iterator = getPositionIterator();
        // The index advances for every key, so key k always maps to slot k. Keys past the fifth
        // get no view, but they still go through updateSeatView() and into the cache.
        for (int i = 0; iterator.hasNext(); i++) {
            String position = iterator.next();
            Seat data = seats.get(position);
            switch (i) {
                case 0:
                    if (seat0 != null) {
                        seat0.bindData(0, data);
                        seat0.setVisibility(VISIBLE);
                    }
                    break;
                case 1:
                    if (seat1 != null) {
                        seat1.bindData(1, data);
                        seat1.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    if (seat2 != null) {
                        seat2.bindData(2, data);
                        seat2.setVisibility(VISIBLE);
                    }
                    break;
                case 3:
                    if (seat3 != null) {
                        seat3.bindData(3, data);
                        seat3.setVisibility(VISIBLE);
                    }
                    break;
                case 4:
                    if (seat4 != null) {
                        seat4.bindData(4, data);
                        seat4.setVisibility(VISIBLE);
                    }
                    break;
            }

            updateSeatView(i, data);

            wrapperSeatPosition(i, data);
        }
        // Published after the loop so the manager gets the full list for this pass.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        addPlusSeatView();
        invalidate();
    }

    @Override
    public synchronized void addPlusSeatView() {
    }

    @Override
    public int getCount() {
        // Number of seat slots in this layout, matching seat0 to seat4.
        return 5;
    }

    @Override
    public void init() {
        // Passing true attaches the inflated layout to this view, so the seat views can be looked
        // up on this view straight away.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_person_cat_game, SeatsLayout4PersonCatGame.this, true);
        seat0 = (AbstractSeatView) findViewById(R.id.seat0);
        seat1 = (AbstractSeatView) findViewById(R.id.seat1);
        seat2 = (AbstractSeatView) findViewById(R.id.seat2);
        seat3 = (AbstractSeatView) findViewById(R.id.seat3);
        seat4 = (AbstractSeatView) findViewById(R.id.seat4);
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public SeatView findView(int position) {
        // Maps a slot index to its view. Any index outside 0 to 4 returns null.
        switch (position) {
            case 0:
                return seat0;
            case 1:
                return seat1;
            case 2:
                return seat2;
            case 3:
                return seat3;
            case 4:
                return seat4;
            default:
                return null;
        }
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        // Screen coordinates of each avatar's top-left corner, in slot order 0 to 4. Every seat
        // view and its avatar is used without a null check, so all five must exist.
        ArrayList<int[]> itemPositions = new ArrayList<>();

        int[] seat0Position = new int[2];
        seat0.getAvatar().getLocationOnScreen(seat0Position);
        itemPositions.add(seat0Position);

        int[] seat1Position = new int[2];
        seat1.getAvatar().getLocationOnScreen(seat1Position);
        itemPositions.add(seat1Position);

        int[] seat2Position = new int[2];
        seat2.getAvatar().getLocationOnScreen(seat2Position);
        itemPositions.add(seat2Position);

        int[] seat3Position = new int[2];
        seat3.getAvatar().getLocationOnScreen(seat3Position);
        itemPositions.add(seat3Position);

        int[] seat4Position = new int[2];
        seat4.getAvatar().getLocationOnScreen(seat4Position);
        itemPositions.add(seat4Position);

        return itemPositions;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> itemPositions = new ArrayList<>();

        // Adds half the measured size to find the avatar centre: an avatar at (100, 200) measuring
        // 80 by 80 gives (140, 240). Before the first measure pass the sizes are 0, so the result
        // is the top-left corner.
        int[] seat0Position = new int[2];
        seat0.getAvatar().getLocationOnScreen(seat0Position);
        seat0Position[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        seat0Position[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(seat0Position);

        int[] seat1Position = new int[2];
        seat1.getAvatar().getLocationOnScreen(seat1Position);
        seat1Position[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        seat1Position[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(seat1Position);

        int[] seat2Position = new int[2];
        seat2.getAvatar().getLocationOnScreen(seat2Position);
        seat2Position[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        seat2Position[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(seat2Position);

        int[] seat3Position = new int[2];
        seat3.getAvatar().getLocationOnScreen(seat3Position);
        seat3Position[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        seat3Position[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(seat3Position);

        int[] seat4Position = new int[2];
        seat4.getAvatar().getLocationOnScreen(seat4Position);
        seat4Position[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        seat4Position[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(seat4Position);

        return itemPositions;
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
        // The listener is stored before the null check, so a null argument also clears the stored
        // listener.
        this.onItemClickListener = onItemClickListener;
        if (this.onItemClickListener == null) {
            // With no listener, each avatar's click handler is removed.
            if (seat0.getAvatar() != null) {
                seat0.getAvatar().setOnClickListener(null);
            }
            if (seat1.getAvatar() != null) {
                seat1.getAvatar().setOnClickListener(null);
            }
            if (seat2.getAvatar() != null) {
                seat2.getAvatar().setOnClickListener(null);
            }
            if (seat3.getAvatar() != null) {
                seat3.getAvatar().setOnClickListener(null);
            }
            if (seat4 != null && seat4.getAvatar() != null) {
                seat4.getAvatar().setOnClickListener(null);
            }
            return;
        }
        if (seat0 != null) {
            seat0.getAvatar().setOnClickListener(v -> {
                // The seat's data is read at click time, so the listener gets whatever was bound
                // most recently, not the data at registration.
                onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
                // After the listener runs, each click is also reported to the Sensors Data
                // analytics tracker.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat1 != null) {
            seat1.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat2 != null) {
            seat2.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat3 != null) {
            seat3.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat4 != null) {
            seat4.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Long presses are not wired up; the given listener is dropped.
     */
    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
    }

    @Override
    public synchronized void notifyDataChanged() {
        // Adds only the lock on this layout around the superclass refresh.
        super.notifyDataChanged();
    }

    @Override
    public synchronized void notifySpeaking(Seat data, boolean speaking) {
        // Does nothing until both the seat map and the seat order are non-empty.
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        // Here the slot index counts only non-null keys. Keys [a, null, b] put b in slot 1,
        // whereas updateSeatViews() counts every key and would put b in slot 2.
        int i = 0;
        while (iterator.hasNext()) {
            String uid = iterator.next();
            // 跳过的座位不计入序号
            if (uid == null) {
                continue;
            }
            Seat user = seats.get(uid);
            switch (i) {
                case 0:
                    doSpeaking(data, user, seat0, speaking);
                    break;
                case 1:
                    doSpeaking(data, user, seat1, speaking);
                    break;
                case 2:
                    doSpeaking(data, user, seat2, speaking);
                    break;
                case 3:
                    doSpeaking(data, user, seat3, speaking);
                    break;
                case 4:
                    doSpeaking(data, user, seat4, speaking);
                    break;
            }
            i++;
        }
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(List<String> userIds) {
        // Returns early for a null or empty id list, or whenever ClickThrottle.isCooldownPassed()
        // returns true.
        if (userIds == null || userIds.size() == 0 || ClickThrottle.isCooldownPassed()) {
            return;
        }
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int i = 0;
        while (iterator.hasNext()) {
            String uid = iterator.next();
            // 跳过的座位不计入序号
            if (uid == null) {
                continue;
            }
            // Users not in the list still advance the slot index, so later users keep their slot
            // positions.
            if (!userIds.contains(uid)) {
                i++;
                continue;
            }
            switch (i) {
                case 0:
                    doSpeaking(uid, userIds, seat0);
                    break;
                case 1:
                    doSpeaking(uid, userIds, seat1);
                    break;
                case 2:
                    doSpeaking(uid, userIds, seat2);
                    break;
                case 3:
                    doSpeaking(uid, userIds, seat3);
                    break;
                case 4:
                    doSpeaking(uid, userIds, seat4);
                    break;
            }
            i++;
        }
        invalidate();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        // A null or empty id list, a missing seat map or a missing seat order leaves every view
        // unchanged.
        if (seatIds == null || seatIds.size() == 0 || seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }

        Iterator<String> iterator = getPositionIterator();
        // The index counts every key, as in updateSeatViews(), so a refreshed seat lands in the
        // same slot a full update would use.
        for (int i = 0; iterator.hasNext(); i++) {
            String position = iterator.next();
            // Only the listed seats are rebound. Other slots keep their state, and unlike
            // updateSeatViews() this method neither rebuilds the seat cache nor calls
            // invalidate().
            if (seatIds.contains(position)) {
                Seat data = seats.get(position);
                switch (i) {
                    case 0:
                        if (seat0 != null) {
                            seat0.bindData(0, data);
                            seat0.setVisibility(VISIBLE);
                        }
                        break;
                    case 1:
                        if (seat1 != null) {
                            seat1.bindData(1, data);
                            seat1.setVisibility(VISIBLE);
                        }
                        break;
                    case 2:
                        if (seat2 != null) {
                            seat2.bindData(2, data);
                            seat2.setVisibility(VISIBLE);
                        }
                        break;
                    case 3:
                        if (seat3 != null) {
                            seat3.bindData(3, data);
                            seat3.setVisibility(VISIBLE);
                        }
                        break;
                    case 4:
                        if (seat4 != null) {
                            seat4.bindData(4, data);
                            seat4.setVisibility(VISIBLE);
                        }
                        break;
                }
            }
        }
    }
}
