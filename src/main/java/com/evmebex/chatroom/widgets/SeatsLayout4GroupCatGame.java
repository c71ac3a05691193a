/*
 * Shows a fixed row of six seat views for a cat-game chat room. It fills them from the seats map,
 * in the order that getPositionIterator yields position keys. updateSeatViews rebuilds everything:
 * it hides all views, rebinds each position by its index, gives every occupied seat a position
 * label and hands that list to ChatRoomSeatManager as the seat cache. notifyDataChanged4SeatIds
 * and the two notifySpeaking methods walk the same iterator, so a key's index picks the same view
 * as it does there. init must run first, because it creates both the seat views and seatsWrapper;
 * most other methods are synchronized on the layout.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.game.cat.anim.effect.ClickThrottle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 麦序布局===>猫游戏
 */
public class SeatsLayout4GroupCatGame extends SeatsLayout4BaseCatGame {

    /**
     * Occupied seats with their position labels from the latest updateSeatViews pass. The list is
     * cleared and refilled on every pass, then passed to ChatRoomSeatManager.setSeatCache; it is
     * null until init runs.
     */
    public ArrayList<Seat> seatsWrapper;

    public SeatsLayout4GroupCatGame(Context context) {
        super(context);
    }

    public SeatsLayout4GroupCatGame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4GroupCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4GroupCatGame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Maps a position index to its seat view; any index outside 0 to 5 returns null.
     */
    @Override
    public SeatView findView(int index) {
        SeatView seatView = null;
        switch (index) {
            case 0:
                seatView = seat0;
                break;
            case 1:
                seatView = seat1;
                break;
            case 2:
                seatView = seat2;
                break;
            case 3:
                seatView = seat3;
                break;
            case 4:
                seatView = seat4;
                break;
            case 5:
                seatView = seat5;
                break;

        }
        return seatView;
    }

    /**
     * Matches the six seat views, seat0 to seat5, that findView and the other methods handle.
     */
    @Override
    public int getCount() {
        return 6;
    }


    /**
     * Returns the on-screen top-left corner of each avatar as an {x, y} array, in seat order 0 to
     * 5. getLocationOnScreen fills each fresh two-element array, so the list entries never share
     * storage. The values only mean something once the views are laid out.
     */
    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> temp = new ArrayList<>();
        int[] output = new int[2];
        seat0.getAvatar().getLocationOnScreen(output);
        temp.add(output);

        int[] output1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(output1);
        temp.add(output1);

        int[] output2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(output2);
        temp.add(output2);

        int[] output3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(output3);
        temp.add(output3);


        int[] output4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(output4);
        temp.add(output4);

        int[] output5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(output5);
        temp.add(output5);

        return temp;
    }

    /**
     * Like getItemPositions, but shifts each corner by half the avatar's measured size to give its
     * centre. For example, an avatar at (100, 400) that measures 80 by 80 gives (140, 440).
     * Integer division rounds odd sizes down: a width of 81 still adds 40. Before measurement the
     * sizes are 0, so the centre equals the corner.
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> temp = new ArrayList<>();
        int[] output = new int[2];
        seat0.getAvatar().getLocationOnScreen(output);
        output[0] = output[0] + seat0.getAvatar().getMeasuredWidth() / 2;
        output[1] = output[1] + seat0.getAvatar().getMeasuredHeight() / 2;
        temp.add(output);

        int[] output1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(output1);
        output1[0] = output1[0] + seat1.getAvatar().getMeasuredWidth() / 2;
        output1[1] = output1[1] + seat1.getAvatar().getMeasuredHeight() / 2;
        temp.add(output1);

        int[] output2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(output2);
        output2[0] = output2[0] + seat2.getAvatar().getMeasuredWidth() / 2;
        output2[1] = output2[1] + seat2.getAvatar().getMeasuredHeight() / 2;
        temp.add(output2);

        int[] output3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(output3);
        output3[0] = output3[0] + seat3.getAvatar().getMeasuredWidth() / 2;
        output3[1] = output3[1] + seat3.getAvatar().getMeasuredHeight() / 2;
        temp.add(output3);

        int[] output4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(output4);
        output4[0] = output4[0] + seat4.getAvatar().getMeasuredWidth() / 2;
        output4[1] = output4[1] + seat4.getAvatar().getMeasuredHeight() / 2;
        temp.add(output4);

        int[] output5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(output5);
        output5[0] = output5[0] + seat5.getAvatar().getMeasuredWidth() / 2;
        output5[1] = output5[1] + seat5.getAvatar().getMeasuredHeight() / 2;
        temp.add(output5);

        return temp;
    }

    @Override
    public void init() {
        // Passing true attaches the inflated seat row directly to this layout, so findViewById
        // below can resolve the six seat ids.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_group_cat_game, this, true);

        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        // Created here rather than at the field, so updateSeatViews depends on init having run
        // before it.
        seatsWrapper = new ArrayList<>();
    }

    /**
     * Adds only synchronization on this layout's monitor around the base behaviour, the same lock
     * that updateSeatViews and the speaking updates use.
     */
    @Override
    public synchronized void notifyDataChanged() {
        super.notifyDataChanged();
    }

    /**
     * Hides all six views first, so any position the iterator does not reach stays GONE. For
     * example, four position keys show seat0 to seat3 and leave seat4 and seat5 hidden. Both early
     * returns leave every view hidden and do not touch seatsWrapper or the seat cache.
     */
    @Override
    public synchronized void updateSeatViews() {
        if (null != seat0) {
            seat0.setVisibility(GONE);
        }
        if (null != seat1) {
            seat1.setVisibility(GONE);
        }
        if (null != seat2) {
            seat2.setVisibility(GONE);
        }
        if (null != seat3) {
            seat3.setVisibility(GONE);
        }
        if (null != seat4) {
            seat4.setVisibility(GONE);
        }
        if (null != seat5) {
            seat5.setVisibility(GONE);
        }
        if (null == seats) {
            return;
        }
        if (null == ChatRoomSeatManager.getInstance().getSeatOrder()) {
            return;
        }
        // Emptied before the loop so the cache set at the end lists only the seats from this pass.
        seatsWrapper.clear();
        Iterator<String> iterator = getPositionIterator();

        Seat seat;
        String item;
        // The index counts every key the iterator returns, including ones with no entry in the
        // map. An index past 5 binds no view, but still goes to updateSeatView and
        // wrapperSeatPosition.
        for (int index = 0; iterator.hasNext(); ++index) {
            item = iterator.next();
            // May be null when the map has no entry for the key; bindData then receives null, and
            // wrapperSeatPosition skips it.
            seat = seats.get(item);
            switch (index) {
                case 0:
                    if (null != seat0) {
                        seat0.bindData(0, seat);
                        seat0.setVisibility(VISIBLE);
                    }
                    break;
                case 1:
                    if (null != seat1) {
                        seat1.bindData(1, seat);
                        seat1.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    if (null != seat2) {
                        seat2.bindData(2, seat);
                        seat2.setVisibility(VISIBLE);
                    }
                    break;
                case 3:
                    if (null != seat3) {
                        seat3.bindData(3, seat);
                        seat3.setVisibility(VISIBLE);
                    }
                    break;
                case 4:
                    if (null != seat4) {
                        seat4.bindData(4, seat);
                        seat4.setVisibility(VISIBLE);
                    }
                    break;
                case 5:
                    if (null != seat5) {
                        seat5.bindData(5, seat);
                        seat5.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            updateSeatView(index, seat);
            wrapperSeatPosition(index, seat);
        }
        // Publishes the occupied seats only after every position has been handled, so the cache
        // never sees a half-built list.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        addPlusSeatView();
        invalidate();
    }

    /**
     * Labels an occupied seat by its position and appends it to seatsWrapper; null seats and
     * placeholder seats are left out of the list. A non-host at index 2 gets SeatPositionBean(3,
     * "3"), because positions are shown starting from 1. The index 8 branch can only run when the
     * iterator returns at least nine keys, because the index is never capped at 5.
     */
    private void wrapperSeatPosition(int index, Seat seat) {
        if (null != seat && !seat.isNoUser()) {//不是占位数据
            if (index == 8) {//法官
                seat.setSeatPositionBean(new SeatPositionBean(-1, "法官"));
            } else {//非法官位置的麦位
                String userID = seat.getUser().getId();
                // When the user id is empty, no position bean is set, but the seat is still added
                // to seatsWrapper below.
                if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())) {
                    // The id string is converted to a long to ask the seat manager whether this
                    // user hosts the game; a host gets -1 instead of a seat number.
                    if (ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(userID))) {//当前位置是主持人
                        seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                    } else {
                        seat.setSeatPositionBean(new SeatPositionBean(index + 1, index + 1 + ""));
                    }
                }
            }
            seatsWrapper.add(seat);
        }

    }

    @Override
    public synchronized void setOnItemLongClickListener(final SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
    }

    /**
     * The listener is stored on the layout as well as wired to each avatar. Passing null clears
     * the click handler on all six avatars and returns.
     */
    @Override
    public synchronized void setOnItemClickListener(final SeatLayout.OnSeatClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (null == onItemClickListener) {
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
            if (seat4.getAvatar() != null) {
                seat4.getAvatar().setOnClickListener(null);
            }

            if (seat5.getAvatar() != null) {
                seat5.getAvatar().setOnClickListener(null);
            }

            return;
        }

        // Each handler reports a fixed index and reads getData() when the click happens, so a
        // click always carries the seat's current data. The Sensors Data tracking call runs after
        // the listener returns.
        if (null != seat0) {
            seat0.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (null != seat1) {
            seat1.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (null != seat2) {
            seat2.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (null != seat3) {
            seat3.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (null != seat4) {
            seat4.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (null != seat5) {
            seat5.getAvatar().setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat5, 5, seat5.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    /**
     * Finds which view shows each position and calls doSpeaking with the target seat, that
     * position's seat from the map and the view. Nothing happens when either the seats map or the
     * seat order is null or empty. Positions past index 5 match no case and are ignored.
     */
    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isAdd) {
        if (null == seats || seats.size() <= 0) {
            return;
        }
        if (null == ChatRoomSeatManager.getInstance().getSeatOrder() || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();

        Seat item;
        String key;
        // a null key is skipped without taking up a seat index
        for (int index = 0; iterator.hasNext(); ) {
            key = iterator.next();
            if (null == key) {
                continue;
            }
            item = seats.get(key);
            switch (index) {
                case 0:
                    doSpeaking(seat, item, seat0, isAdd);
                    break;
                case 1:
                    doSpeaking(seat, item, seat1, isAdd);
                    break;
                case 2:
                    doSpeaking(seat, item, seat2, isAdd);
                    break;
                case 3:
                    doSpeaking(seat, item, seat3, isAdd);
                    break;
                case 4:
                    doSpeaking(seat, item, seat4, isAdd);
                    break;
                case 5:
                    doSpeaking(seat, item, seat5, isAdd);
                    break;
            }
            ++index;
        }
        invalidate();
    }

    @Override
    public synchronized void addPlusSeatView() {
    }

    /**
     * Rebinds and shows only the positions whose keys are in changedSeatIds. Unlike
     * updateSeatViews, it hides nothing and leaves seatsWrapper and the seat cache untouched. It
     * is also not synchronized, unlike the other update methods.
     */
    @Override
    public void notifyDataChanged4SeatIds(List<String> changedSeatIds) {
        if (null == changedSeatIds || changedSeatIds.size() == 0) {
            return;
        }
        if (null == seats || null == ChatRoomSeatManager.getInstance().getSeatOrder()) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        Seat seat;
        String item;
        // The index advances for skipped keys too, so a changed key still reaches the view that
        // updateSeatViews assigned it. For example, if only the third key changed, only seat2 is
        // rebound.
        for (int index = 0; iterator.hasNext(); ++index) {
            item = iterator.next();
            if (!changedSeatIds.contains(item)) {
                continue;
            }
            seat = seats.get(item);
            switch (index) {
                case 0:
                    if (null != seat0) {
                        seat0.bindData(0, seat);
                        seat0.setVisibility(VISIBLE);
                    }
                    break;
                case 1:
                    if (null != seat1) {
                        seat1.bindData(1, seat);
                        seat1.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    if (null != seat2) {
                        seat2.bindData(2, seat);
                        seat2.setVisibility(VISIBLE);
                    }
                    break;
                case 3:
                    if (null != seat3) {
                        seat3.bindData(3, seat);
                        seat3.setVisibility(VISIBLE);
                    }
                    break;
                case 4:
                    if (null != seat4) {
                        seat4.bindData(4, seat);
                        seat4.setVisibility(VISIBLE);
                    }
                    break;
                case 5:
                    if (null != seat5) {
                        seat5.bindData(5, seat);
                        seat5.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Updates the speaking state only for positions whose keys are in seatTypes. The whole call
     * does nothing when ClickThrottle.isCooldownPassed() returns true, and also when seatTypes,
     * the seats map or the seat order is null or empty.
     */
    @Override
    public synchronized void notifySpeaking(List<String> seatTypes) {
        if (ClickThrottle.isCooldownPassed()) {
            return;
        }
        if (null == seatTypes || seatTypes.size() == 0) {
            return;
        }
        if (null == seats || seats.size() <= 0) {
            return;
        }
        if (null == ChatRoomSeatManager.getInstance().getSeatOrder() || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();

        String key;
        // Unlike the single-seat notifySpeaking, a null key skipped here still uses up an index,
        // because continue runs the loop's ++index. Non-null keys therefore line up with the views
        // that updateSeatViews assigned.
        for (int index = 0; iterator.hasNext(); ++index) {
            key = iterator.next();
            if (null == key || !seatTypes.contains(key)) {
                continue;
            }
            switch (index) {
                case 0:
                    doSpeaking(key, seatTypes, seat0);
                    break;
                case 1:
                    doSpeaking(key, seatTypes, seat1);
                    break;
                case 2:
                    doSpeaking(key, seatTypes, seat2);
                    break;
                case 3:
                    doSpeaking(key, seatTypes, seat3);
                    break;
                case 4:
                    doSpeaking(key, seatTypes, seat4);
                    break;
                case 5:
                    doSpeaking(key, seatTypes, seat5);
                    break;
            }
        }
        // Redraws once after every matched position has been updated.
        invalidate();
    }
}
