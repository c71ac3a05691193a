/*
 * Lays out a ten-position chat-room seat panel: a host view, a boss view and eight numbered seat
 * views, all inflated from one layout. updateSeatViews walks the keys from getPositionIterator in
 * order and binds the seat stored under each key to the view for that position. It then tags
 * occupied seats with a SeatPositionBean, hands them to ChatRoomSeatManager as the seat cache and
 * may show an "add seat" placeholder. getData, findView, the click setters, both notifySpeaking
 * methods and notifyDataChanged4SeatIds use the same order: position 0 is the host, 1 the boss,
 * and 2 to 9 are seat0 to seat7. init fills every view field and seatsWrapper, which the other
 * methods read, and destory sets the host and boss views to null.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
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
 * seat0 to seat7, seats, onItemClickListener and onItemChildClickListener are not declared here
 * and are inherited from SeatsLayout; this class adds the host and boss views and the position
 * mapping.
 */
public class SeatsLayout4SingingHall10 extends SeatsLayout {

    /**
     * Host view at position 0, bound with seat index -1; set to null by destory.
     */
    public SeatView4MatchCompere seatCompere;
    /**
     * Boss view at position 1, bound with seat index -2; set to null by destory.
     */
    public SeatView4Boss         seatBoss;
    /**
     * Occupied seats in position order, each given a SeatPositionBean; cleared and refilled by
     * updateSeatViews, then passed to ChatRoomSeatManager.setSeatCache.
     */
    public ArrayList<Seat>       seatsWrapper;

    public SeatsLayout4SingingHall10(Context context) {
        super(context);
    }

    public SeatsLayout4SingingHall10(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4SingingHall10(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View's four-argument constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public SeatsLayout4SingingHall10(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // Attaching the inflated layout to this view makes its children part of this layout, so
        // the findViewById calls below find them; an id missing from that layout leaves its field
        // null.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_singing_hall_10, this, true);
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
        // Created here so updateSeatViews can clear it without a null check; init must run before
        // the first update.
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        // Returns the top-left screen coordinates of each avatar as a fresh [x, y] array, in the
        // order host, boss, seat0 to seat7, so index i of the list matches getData(i) and
        // findView(i).
        ArrayList<int[]> locations = new ArrayList<>();
        int[] ints0 = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(ints0);
        locations.add(ints0);

        int[] ints1 = new int[2];
        seatBoss.getAvatar().getLocationOnScreen(ints1);
        locations.add(ints1);

        int[] ints2 = new int[2];
        seat0.getAvatar().getLocationOnScreen(ints2);
        locations.add(ints2);

        int[] ints3 = new int[2];
        seat1.getAvatar().getLocationOnScreen(ints3);
        locations.add(ints3);

        int[] ints4 = new int[2];
        seat2.getAvatar().getLocationOnScreen(ints4);
        locations.add(ints4);

        int[] ints5 = new int[2];
        seat3.getAvatar().getLocationOnScreen(ints5);
        locations.add(ints5);

        int[] ints6 = new int[2];
        seat4.getAvatar().getLocationOnScreen(ints6);
        locations.add(ints6);

        int[] ints7 = new int[2];
        seat5.getAvatar().getLocationOnScreen(ints7);
        locations.add(ints7);

        int[] ints8 = new int[2];
        seat6.getAvatar().getLocationOnScreen(ints8);
        locations.add(ints8);

        int[] ints9 = new int[2];
        seat7.getAvatar().getLocationOnScreen(ints9);
        locations.add(ints9);

        return locations;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        // Each point is the horizontal center and the bottom edge of the avatar, because y gets
        // the full measured height added, not half of it. An avatar at (100, 200) measuring 80 by
        // 80 gives (140, 280), and integer division turns a width of 81 into an offset of 40. The
        // order matches getItemPositions.
        ArrayList<int[]> locations = new ArrayList<>();
        int[] center = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(center);
        center[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        center[1] += seatCompere.getAvatar().getMeasuredHeight();
        locations.add(center);

        int[] center1 = new int[2];
        seatBoss.getAvatar().getLocationOnScreen(center1);
        center1[0] += seatBoss.getAvatar().getMeasuredWidth() / 2;
        center1[1] += seatBoss.getAvatar().getMeasuredHeight();
        locations.add(center1);

        int[] center2 = new int[2];
        seat0.getAvatar().getLocationOnScreen(center2);
        center2[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        center2[1] += seat0.getAvatar().getMeasuredHeight();
        locations.add(center2);

        int[] center3 = new int[2];
        seat1.getAvatar().getLocationOnScreen(center3);
        center3[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        center3[1] += seat1.getAvatar().getMeasuredHeight();
        locations.add(center3);

        int[] center4 = new int[2];
        seat2.getAvatar().getLocationOnScreen(center4);
        center4[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        center4[1] += seat2.getAvatar().getMeasuredHeight();
        locations.add(center4);

        int[] center5 = new int[2];
        seat3.getAvatar().getLocationOnScreen(center5);
        center5[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        center5[1] += seat3.getAvatar().getMeasuredHeight();
        locations.add(center5);

        int[] center6 = new int[2];
        seat4.getAvatar().getLocationOnScreen(center6);
        center6[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        center6[1] += seat4.getAvatar().getMeasuredHeight();
        locations.add(center6);

        int[] center7 = new int[2];
        seat5.getAvatar().getLocationOnScreen(center7);
        center7[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        center7[1] += seat5.getAvatar().getMeasuredHeight();
        locations.add(center7);

        int[] center8 = new int[2];
        seat6.getAvatar().getLocationOnScreen(center8);
        center8[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        center8[1] += seat6.getAvatar().getMeasuredHeight();
        locations.add(center8);

        int[] center9 = new int[2];
        seat7.getAvatar().getLocationOnScreen(center9);
        center9[0] += seat7.getAvatar().getMeasuredWidth() / 2;
        center9[1] += seat7.getAvatar().getMeasuredHeight();
        locations.add(center9);

        return locations;
    }

    @Override
    public void addOnClickListener4AllSeat(@IdRes int... id) {
        // Covers all ten positions. The position passed to the child listener and to getData is
        // the layout position 0 to 9, while setOnItemClickListener reports -1, -2 and 0 to 7.
        for (int i = 0; i < 10; i++) {
            SeatView seat = (SeatView) findView(i);
            final int position = i;
            for (int d : id) {
                // A null seat is skipped for every id, and a seat without a child of that id is
                // skipped as well.
                if (null == seat) continue;
                View view = seat.getView(d);
                if (view != null)
                    view.setOnClickListener(v -> {
                        if (null != onItemChildClickListener)
                            onItemChildClickListener.onSeatChildClick(view, position, getData(position));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            }
        }
    }

    @Override
    public synchronized void updateSeatViews() {
        // Host and boss are always made visible. Numbered seats are hidden first and shown again
        // only when a key reaches their position, so unused seats stay hidden but keep their
        // space, since INVISIBLE views still take part in layout.
        if (seatCompere.getVisibility() != VISIBLE) {
            seatCompere.setVisibility(VISIBLE);
        }

        if (seatBoss.getVisibility() != VISIBLE) {
            seatBoss.setVisibility(VISIBLE);
        }

        seat0.setVisibility(INVISIBLE);
        seat1.setVisibility(INVISIBLE);
        seat2.setVisibility(INVISIBLE);
        seat3.setVisibility(INVISIBLE);
        seat4.setVisibility(INVISIBLE);
        seat5.setVisibility(INVISIBLE);
        seat6.setVisibility(INVISIBLE);
        seat7.setVisibility(INVISIBLE);

        // Without seats or a seat order, the numbered seats stay hidden, and seatsWrapper and the
        // seat cache keep their earlier contents.
        if (null == seats || null == ChatRoomSeatManager.getInstance().getSeatOrder()) {
            return;
        }

        seatsWrapper.clear();
        Iterator<String> iterator = getPositionIterator();
        // position counts every key, so the n-th key lands on the n-th view. With three keys, the
        // host, boss and seat0 are bound and seat1 to seat7 stay hidden.
        int position = 0;
        while (iterator.hasNext()) {
            String key = iterator.next();
            // The seat is fetched by key, so a key with no entry binds null to its view and is
            // left out of seatsWrapper.
            Seat data = seats.get(key);
            switch (position) {
                case 0:
                    // Host and boss are bound with -1 and -2 and are not made visible here,
                    // because that was done above.
                    seatCompere.bindData(-1, data, true);
                    break;
                case 1:
                    seatBoss.bindData(-2, data);
                    break;
                case 2:
                    // Numbered views are bound with index position - 2, so position 2 gives seat0
                    // index 0 and position 9 gives seat7 index 7.
                    seat0.bindData(0, data);
                    seat0.setVisibility(VISIBLE);
                    break;
                case 3:
                    seat1.bindData(1, data);
                    seat1.setVisibility(VISIBLE);
                    break;
                case 4:
                    seat2.bindData(2, data);
                    seat2.setVisibility(VISIBLE);
                    break;
                case 5:
                    seat3.bindData(3, data);
                    seat3.setVisibility(VISIBLE);
                    break;
                case 6:
                    seat4.bindData(4, data);
                    seat4.setVisibility(VISIBLE);
                    break;
                case 7:
                    seat5.bindData(5, data);
                    seat5.setVisibility(VISIBLE);
                    break;
                case 8:
                    seat6.bindData(6, data);
                    seat6.setVisibility(VISIBLE);
                    break;
                case 9:
                    seat7.bindData(7, data);
                    seat7.setVisibility(VISIBLE);
                    break;
            }
            // Runs for every key, including any past position 9 that has no view, so such seats
            // still enter seatsWrapper.
            wrapperSeatPosition(position, data);
            position++;
        }
        // The cache is set before addPlusSeatView runs, so it holds only real seats and never the
        // type 99 placeholder, which is bound to a view but not added to seatsWrapper.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        // Called after binding so the placeholder overwrites the first free numbered view instead
        // of being hidden again. Java monitors are reentrant, so calling this synchronized method
        // from here does not block.
        addPlusSeatView();
        invalidate();
    }

    // Position 0 is the host (-1), position 1 the boss (-2), the rest are numbered seats.
    private void wrapperSeatPosition(int index, Seat data) {
        // Empty seats, whether null or marked isNoUser, get no bean and are left out of
        // seatsWrapper.
        if (null != data && !data.isNoUser()) {
            if (index == 0) {
                data.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
            } else if (index == 1) {
                data.setSeatPositionBean(new SeatPositionBean(-2, "Boss"));
            } else data.setSeatPositionBean(new SeatPositionBean(index - 1, "" + (index - 1)));
            seatsWrapper.add(data);
        }
    }

    @Override
    public Seat getData(int position) {
        // Uses the same ten-position mapping as updateSeatViews; any other position returns null.
        Seat data = null;
        switch (position) {
            case 0:
                data = seatCompere.getData();
                break;
            case 1:
                data = seatBoss.getData();
                break;
            case 2:
                data = seat0.getData();
                break;
            case 3:
                data = seat1.getData();
                break;
            case 4:
                data = seat2.getData();
                break;
            case 5:
                data = seat3.getData();
                break;
            case 6:
                data = seat4.getData();
                break;
            case 7:
                data = seat5.getData();
                break;
            case 8:
                data = seat6.getData();
                break;
            case 9:
                data = seat7.getData();
                break;
        }
        return data;
    }

    @Override
    public app.chatroom.navigation.SeatView findView(int position) {
        // Same mapping as getData. Any other position returns null, which
        // addOnClickListener4AllSeat skips; after destory, positions 0 and 1 return null too.
        app.chatroom.navigation.SeatView implView = null;
        switch (position) {
            case 0:
                implView = seatCompere;
                break;
            case 1:
                implView = seatBoss;
                break;
            case 2:
                implView = seat0;
                break;
            case 3:
                implView = seat1;
                break;
            case 4:
                implView = seat2;
                break;
            case 5:
                implView = seat3;
                break;
            case 6:
                implView = seat4;
                break;
            case 7:
                implView = seat5;
                break;
            case 8:
                implView = seat6;
                break;
            case 9:
                implView = seat7;
                break;
            default:
                break;
        }
        return implView;
    }

    @Override
    public synchronized void addPlusSeatView() {
        // Only roles 3 and 2 get the "add seat" placeholder
        if (ChatRoomSeatManager.getInstance().getRole2() != 3
                && ChatRoomSeatManager.getInstance().getRole2() != 2)
            return;
        // A null seats counts as empty, which leaves no placeholder, because size - 2 is then
        // negative.
        int size = seats == null ? 0 : seats.size();
        // Ten entries fill the host, the boss and all eight numbered views, so there is no free
        // seat to offer.
        if (size >= 10) {
            return;
        }
        Seat object = new Seat();
        // type 99 marks the "add seat" placeholder
        object.setType(99);
        // Host and boss are counted in size, so size - 2 is the number of numbered entries, and
        // the placeholder goes to the view right after them. With size 5 it binds seat3 at index
        // 3; size 1 gives -1, which matches no case.
        switch (size - 2) {
            case 0:
                seat0.bindData(0, object);
                seat0.setVisibility(VISIBLE);
                return;
            case 1:
                seat1.bindData(1, object);
                seat1.setVisibility(VISIBLE);
                return;
            case 2:
                seat2.bindData(2, object);
                seat2.setVisibility(VISIBLE);
                return;
            case 3:
                seat3.bindData(3, object);
                seat3.setVisibility(VISIBLE);
                return;
            case 4:
                seat4.bindData(4, object);
                seat4.setVisibility(VISIBLE);
                return;
            case 5:
                seat5.bindData(5, object);
                seat5.setVisibility(VISIBLE);
                return;
            case 6:
                seat6.bindData(6, object);
                seat6.setVisibility(VISIBLE);
                return;
            case 7:
                seat7.bindData(7, object);
                seat7.setVisibility(VISIBLE);
                return;
        }
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
        // The field is stored even when null. A null listener removes the click handlers from all
        // ten views, each null-checked because destory sets the host and boss to null.
        this.onItemClickListener = onItemClickListener;
        if (null == onItemClickListener) {
            if (null != seatCompere) {
                seatCompere.setOnClickListener(null);
            }
            if (null != seatBoss) {
                seatBoss.setOnClickListener(null);
            }
            if (null != seat0) {
                seat0.setOnClickListener(null);
            }
            if (null != seat1) {
                seat1.setOnClickListener(null);
            }
            if (null != seat2) {
                seat2.setOnClickListener(null);
            }
            if (null != seat3) {
                seat3.setOnClickListener(null);
            }
            if (null != seat4) {
                seat4.setOnClickListener(null);
            }
            if (null != seat5) {
                seat5.setOnClickListener(null);
            }
            if (null != seat6) {
                seat6.setOnClickListener(null);
            }
            if (null != seat7) {
                seat7.setOnClickListener(null);
            }
            return;
        }
        // Each handler reports the same index bindData uses: -1 for the host, -2 for the boss, and
        // 0 to 7 for seat0 to seat7. The lambdas call the listener passed to this method and read
        // the seat data when the click happens.
        seatCompere.setOnClickListener(v -> {
            if (null != seatCompere)
                onItemClickListener.onSeatClick(seatCompere, -1, seatCompere.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seatBoss.setOnClickListener(v -> {
            if (null != seatBoss)
                onItemClickListener.onSeatClick(seatBoss, -2, seatBoss.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat0.setOnClickListener(v -> {
            if (null != seat0)
                onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat1.setOnClickListener(v -> {
            if (null != seat1)
                onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat2.setOnClickListener(v -> {
            if (null != seat2)
                onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat3.setOnClickListener(v -> {
            if (null != seat3)
                onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat4.setOnClickListener(v -> {
            if (null != seat4)
                onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat5.setOnClickListener(v -> {
            if (null != seat5)
                onItemClickListener.onSeatClick(seat5, 5, seat5.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat6.setOnClickListener(v -> {
            if (null != seat6)
                onItemClickListener.onSeatClick(seat6, 6, seat6.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        seat7.setOnClickListener(v -> {
            if (null != seat7)
                onItemClickListener.onSeatClick(seat7, 7, seat7.getData());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public synchronized void notifySpeaking(List<String> ids) {
        // Both checks return before invalidate, so nothing is redrawn when seats or the seat order
        // is empty.
        if (null == seats || seats.size() <= 0) return;
        if (null == ChatRoomSeatManager.getInstance().getSeatOrder()
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            String seatUserId = iterator.next();
            // A null key is skipped before index is incremented, so it takes no position and later
            // keys move one view earlier. updateSeatViews counts every key, so the two mappings
            // agree only when no key is null.
            if (null == seatUserId) continue;
            switch (index) {
                case 0:
                    // Each key, the speaking ids and the view at that position are passed to
                    // doSpeaking, once per non-null key up to position 9.
                    doSpeaking(seatUserId, ids, seatCompere);
                    break;
                case 1:
                    doSpeaking(seatUserId, ids, seatBoss);
                    break;
                case 2:
                    doSpeaking(seatUserId, ids, seat0);
                    break;
                case 3:
                    doSpeaking(seatUserId, ids, seat1);
                    break;
                case 4:
                    doSpeaking(seatUserId, ids, seat2);
                    break;
                case 5:
                    doSpeaking(seatUserId, ids, seat3);
                    break;
                case 6:
                    doSpeaking(seatUserId, ids, seat4);
                    break;
                case 7:
                    doSpeaking(seatUserId, ids, seat5);
                    break;
                case 8:
                    doSpeaking(seatUserId, ids, seat6);
                    break;
                case 9:
                    doSpeaking(seatUserId, ids, seat7);
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(Seat s, boolean isSpeaking) {
        if (null == seats || seats.size() <= 0) return;
        if (null == ChatRoomSeatManager.getInstance().getSeatOrder()
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            String seatUserId = iterator.next();
            if (null == seatUserId) continue;
            // The seat is fetched by key, so doSpeaking gets both the changed seat s and the seat
            // now at this position, together with its view.
            Seat seat = seats.get(seatUserId);
            switch (index) {
                case 0:
                    doSpeaking(s, seat, seatCompere, isSpeaking);
                    break;
                case 1:
                    doSpeaking(s, seat, seatBoss, isSpeaking);
                    break;
                case 2:
                    doSpeaking(s, seat, seat0, isSpeaking);
                    break;
                case 3:
                    doSpeaking(s, seat, seat1, isSpeaking);
                    break;
                case 4:
                    doSpeaking(s, seat, seat2, isSpeaking);
                    break;
                case 5:
                    doSpeaking(s, seat, seat3, isSpeaking);
                    break;
                case 6:
                    doSpeaking(s, seat, seat4, isSpeaking);
                    break;
                case 7:
                    doSpeaking(s, seat, seat5, isSpeaking);
                    break;
                case 8:
                    doSpeaking(s, seat, seat6, isSpeaking);
                    break;
                case 9:
                    doSpeaking(s, seat, seat7, isSpeaking);
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        super.setOnItemLongClickListener(onItemLongClickListener);
        this.onItemLongClickListener = onItemLongClickListener;
        // Long-click handlers are set only on the host and boss here; the numbered seats are not
        // touched after the super call.
        if (null == onItemLongClickListener) {
            if (null != seatCompere) {
                seatCompere.setOnLongClickListener(null);
            }
            if (null != seatBoss) {
                seatBoss.setOnLongClickListener(null);
            }
            return;
        }
        if (null != seatCompere) {
            seatCompere.setOnLongClickListener(v -> {
                // The listener's result is handed back to Android, where true consumes the long
                // click; the lambda uses the listener passed in, not the field.
                return onItemLongClickListener.onSeatLongClick(seatCompere, -1, null == seatCompere ? null : seatCompere.getData());
            });
        }
        if (null != seatBoss) {
            seatBoss.setOnLongClickListener(v -> {
                return onItemLongClickListener.onSeatLongClick(seatBoss, -2, null == seatBoss ? null : seatBoss.getData());
            });
        }
    }

    @Override
    public synchronized void destory() {
        // Only the host and boss are destroyed and set to null here; the numbered views keep their
        // references.
        super.destory();
        if (null != seatCompere) {
            seatCompere.destory();
            seatCompere = null;
        }
        if (null != seatBoss) {
            seatBoss.destory();
            seatBoss = null;
        }
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        // Rebinds only the views whose key appears in seatIds, leaving the other views,
        // seatsWrapper, the seat cache and the placeholder as they were. Nothing happens when
        // seatIds is null or empty or when seats or the seat order is missing.
        if (null != seatIds && seatIds.size() != 0 && null != seats
                && null != ChatRoomSeatManager.getInstance().getSeatOrder()) {
            int index = 0;
            Iterator<String> iterator = getPositionIterator();
            while (iterator.hasNext()) {
                String seatUserId = iterator.next();
                // index advances for every key, matching or not, so each key keeps the position it
                // has in updateSeatViews. With keys A, B, C and seatIds [C], only seat0 at
                // position 2 is rebound.
                if (seatIds.contains(seatUserId)) {
                    Seat data = seats.get(seatUserId);
                    switch (index) {
                        case 0:
                            if (null != seatCompere) {
                                // Unlike updateSeatViews, each rebound view is also made visible,
                                // and the null checks let this run after destory.
                                seatCompere.bindData(-1, data, true);
                                seatCompere.setVisibility(VISIBLE);
                            }
                            break;
                        case 1:
                            if (null != seatBoss) {
                                seatBoss.bindData(-2, data);
                                seatBoss.setVisibility(VISIBLE);
                            }
                            break;
                        case 2:
                            if (null != seat0) {
                                seat0.bindData(0, data);
                                seat0.setVisibility(VISIBLE);
                            }
                            break;
                        case 3:
                            if (null != seat1) {
                                seat1.bindData(1, data);
                                seat1.setVisibility(VISIBLE);
                            }
                            break;
                        case 4:
                            if (null != seat2) {
                                seat2.bindData(2, data);
                                seat2.setVisibility(VISIBLE);
                            }
                            break;
                        case 5:
                            if (null != seat3) {
                                seat3.bindData(3, data);
                                seat3.setVisibility(VISIBLE);
                            }
                            break;
                        case 6:
                            if (null != seat4) {
                                seat4.bindData(4, data);
                                seat4.setVisibility(VISIBLE);
                            }
                            break;
                        case 7:
                            if (null != seat5) {
                                seat5.bindData(5, data);
                                seat5.setVisibility(VISIBLE);
                            }
                            break;
                        case 8:
                            if (null != seat6) {
                                seat6.bindData(6, data);
                                seat6.setVisibility(VISIBLE);
                            }
                            break;
                        case 9:
                            if (null != seat7) {
                                seat7.bindData(7, data);
                                seat7.setVisibility(VISIBLE);
                            }
                            break;
                    }
                }
                index++;
            }
        }
    }
}
