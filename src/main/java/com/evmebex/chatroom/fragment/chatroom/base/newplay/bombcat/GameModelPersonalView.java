/*
 * Shows up to five seats of a game room in the seat views seat0 to seat4. Seat data comes from the
 * inherited seats map, in the order given by getPositionIterator. init must run first, because
 * every other method reads the seat views or seatsWrapper that it sets up. updateSeatViews hides
 * all five seats and rebinds the ones present in the order. It also labels each occupied seat with
 * a SeatPositionBean and hands the labelled list to ChatRoomSeatManager as its seat cache. The
 * notify methods rebind, or mark as speaking, only the slots whose ids match, keeping each
 * iterator position tied to the same seat view.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.SeatsLayout4BaseCatGame;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.game.cat.anim.effect.ClickThrottle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameModelPersonalView extends SeatsLayout4BaseCatGame {
    /**
     * Occupied seats that carry a position label, gathered during the last updateSeatViews pass
     * and passed to ChatRoomSeatManager.setSeatCache; it is null until init runs.
     */
    public ArrayList<Seat> seatsWrapper;

    public GameModelPersonalView(Context context) {
        super(context);
    }

    public GameModelPersonalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameModelPersonalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameModelPersonalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // attachToRoot is true, so the returned view is this layout, and the five lookups below
        // search its inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.game_model_personal_view, this, true);
        seat0 = view.findViewById(R.id.seat0);
        seat1 = view.findViewById(R.id.seat1);
        seat2 = view.findViewById(R.id.seat2);
        seat3 = view.findViewById(R.id.seat3);
        seat4 = view.findViewById(R.id.seat4);
        // Created here rather than at declaration, so calling updateSeatViews before init fails on
        // seatsWrapper.clear().
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public SeatView findView(int index) {
        switch (index) {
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
        }
        return null;
    }

    @Override
    public int getCount() {
        // Always five, matching the five fixed seat views.
        return 5;
    }


    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> list = new ArrayList<>();
        int[] loc = new int[2];
        seat0.getAvatar().getLocationOnScreen(loc);
        list.add(loc);
        loc = new int[2];
        seat1.getAvatar().getLocationOnScreen(loc);
        list.add(loc);
        loc = new int[2];
        seat2.getAvatar().getLocationOnScreen(loc);
        list.add(loc);
        loc = new int[2];
        seat3.getAvatar().getLocationOnScreen(loc);
        list.add(loc);
        loc = new int[2];
        seat4.getAvatar().getLocationOnScreen(loc);
        list.add(loc);

        return list;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> list = new ArrayList<>();
        int[] loc = new int[2];
        seat0.getAvatar().getLocationOnScreen(loc);
        loc[0] += seat0.getAvatar().getMeasuredWidth()/2;
        loc[1] += seat0.getAvatar().getMeasuredHeight()/2;
        list.add(loc);
        loc = new int[2];
        seat1.getAvatar().getLocationOnScreen(loc);
        loc[0] += seat1.getAvatar().getMeasuredWidth()/2;
        loc[1] += seat1.getAvatar().getMeasuredHeight()/2;
        list.add(loc);
        loc = new int[2];
        seat2.getAvatar().getLocationOnScreen(loc);
        loc[0] += seat2.getAvatar().getMeasuredWidth()/2;
        loc[1] += seat2.getAvatar().getMeasuredHeight()/2;
        list.add(loc);
        loc = new int[2];
        seat3.getAvatar().getLocationOnScreen(loc);
        loc[0] += seat3.getAvatar().getMeasuredWidth()/2;
        loc[1] += seat3.getAvatar().getMeasuredHeight()/2;
        list.add(loc);
        loc = new int[2];
        seat4.getAvatar().getLocationOnScreen(loc);
        loc[0] += seat4.getAvatar().getMeasuredWidth()/2;
        loc[1] += seat4.getAvatar().getMeasuredHeight()/2;
        list.add(loc);

        return list;
    }


    @Override
    public synchronized void setOnItemClickListener(final SeatLayout.OnSeatClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

        if (onItemClickListener == null) {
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
            return;
        }
        if (seat0 != null) {
            seat0.setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat1 != null) {
            seat1.setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat2 != null) {
            seat2.setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (seat3 != null) {
            seat3.setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (seat4 != null) {
            seat4.setOnClickListener(v -> {
                onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
    }

    @Override
    public synchronized void addPlusSeatView() {

    }

    public synchronized void updateSeatViews() {
        // All seats are hidden first, so slots with no id in the position order stay hidden after
        // the pass.
        if (seat0 != null) {
            seat0.setVisibility(View.GONE);
        }
        if (seat1 != null) {
            seat1.setVisibility(View.GONE);
        }
        if (seat2 != null) {
            seat2.setVisibility(View.GONE);
        }
        if (seat3 != null) {
            seat3.setVisibility(View.GONE);
        }

        if (seat4 != null) {
            seat4.setVisibility(View.GONE);
        }
        // With no seat data the method stops here, leaving every seat hidden and the seat cache
        // unchanged.
        if (seats == null) {
            return;
        }

        // The order list is only checked for null; the iteration itself comes from
        // getPositionIterator.
        final List<String> seatIds = ChatRoomSeatManager.getInstance().getSeatOrder();
        if (seatIds == null) {
            return;
        }
        // Cleared before refilling, so the cache holds only the seats from this pass.
        seatsWrapper.clear();
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String id = iterator.next();
            // seats.get returns null for an id missing from the map, and that null is bound as is.
            Seat seat = seats.get(id);
            // Indices above 4 match no case and bind no view, but they still pass through
            // updateSeatView and wrapperSeatPosition below.
            switch (index) {
                case 0:
                    if (seat0!=null) {
                        seat0.bindData(0, seat);
                        seat0.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (seat1!=null) {
                        seat1.bindData(1, seat);
                        seat1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (seat2!=null) {
                        seat2.bindData(2, seat);
                        seat2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (seat3!=null) {
                        seat3.bindData(3, seat);
                        seat3.setVisibility(View.VISIBLE);
                    }
                    break;

                case 4:
                    if (seat4!=null) {
                        seat4.bindData(4, seat);
                        seat4.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            updateSeatView(index, seat);
            wrapperSeatPosition(index, seat);
            index++;
        }
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        addPlusSeatView();
        invalidate();
    }

    /**
     * Labels one seat and adds it to seatsWrapper; null seats and seats without a user are neither
     * labelled nor added. Position 8 and users for whom isHostOfGame returns true get number -1
     * with fixed text. Any other user gets the 1-based position: position 2 gives number 3 and
     * text "3". A user with an empty id gets no label but is still added.
     */
    private void wrapperSeatPosition(int position, Seat seat) {
        if (seat == null) {
            return;
        }
        if (seat.isNoUser()) {
            return;
        }
        if (position == 8) {
            seat.setSeatPositionBean(new SeatPositionBean(-1, "法官"));
        } else {
            String userId = seat.getUser().getId();
            if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())) {
                if (ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(userId))) {
                    seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                } else {
                    seat.setSeatPositionBean(new SeatPositionBean(position + 1, (position + 1) + ""));
                }
            }
        }
        seatsWrapper.add(seat);
    }


    /**
     * Only delegates to the base class, but under this view's lock like the other synchronized
     * methods.
     */
    public synchronized void notifyDataChanged() {
        super.notifyDataChanged();
    }

    /**
     * Rebinds only the slots whose ids appear in ids and leaves every other slot as it was. index
     * advances for every id, so a matched id lands in the same slot as in updateSeatViews. It
     * returns early on empty ids, null seats or a null seat order.
     */
    public void notifyDataChanged4SeatIds(List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }
        if (seats == null) {
            return;
        }

        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String id = iterator.next();
            if (ids.contains(id)) {
                Seat seat = seats.get(id);
                switch (index) {
                    case 0:
                        if (seat0 != null) {
                            seat0.bindData(0, seat);
                            seat0.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if (seat1 != null) {
                            seat1.bindData(1, seat);
                            seat1.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (seat2 != null) {
                            seat2.bindData(2, seat);
                            seat2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        if (seat3 != null) {
                            seat3.bindData(3, seat);
                            seat3.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        if (seat4 != null) {
                            seat4.bindData(4, seat);
                            seat4.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            index++;
        }
    }

    /**
     * Passes each slot whose id is in seatUserIds to doSpeaking together with the full id list,
     * then redraws once.
     */
    public synchronized void notifySpeaking(List<String> seatUserIds) {

        if (seatUserIds == null || seatUserIds.size() == 0) {
            return;
        }

        // Returns without any update whenever ClickThrottle.isCooldownPassed() returns true.
        if (ClickThrottle.isCooldownPassed()) return;

        // Requires a non-empty seats map and a non-empty seat order.
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String id = iterator.next();
            // Null ids are skipped.
            if (id == null) {
                continue;
            }
            if (seatUserIds.contains(id)) {
                switch (index) {
                    case 0: {
                        doSpeaking(id, seatUserIds, seat0);
                        break;
                    }
                    case 1: {
                        doSpeaking(id, seatUserIds, seat1);
                        break;
                    }
                    case 2: {
                        doSpeaking(id, seatUserIds, seat2);
                        break;
                    }
                    case 3: {
                        doSpeaking(id, seatUserIds, seat3);
                        break;
                    }
                    case 4: {
                        doSpeaking(id, seatUserIds, seat4);
                        break;
                    }
                }
            }
            index++;
        }
        invalidate();
    }

    /**
     * Unlike the list overload, every slot goes to doSpeaking with the given seat, that slot's own
     * Seat and the flag, so doSpeaking alone decides which slot the change applies to. The view is
     * redrawn once after the loop.
     */
    public synchronized void notifySpeaking(Seat seat, boolean isSpeaking) {
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            if (id == null) {
                continue;
            }
            final Seat mSeat = seats.get(id);
            switch (index) {
                case 0: {
                    doSpeaking(seat, mSeat, seat0, isSpeaking);
                    break;
                }
                case 1: {
                    doSpeaking(seat, mSeat, seat1, isSpeaking);
                    break;
                }
                case 2: {
                    doSpeaking(seat, mSeat, seat2, isSpeaking);
                    break;
                }
                case 3: {
                    doSpeaking(seat, mSeat, seat3, isSpeaking);
                    break;
                }
                case 4: {
                    doSpeaking(seat, mSeat, seat4, isSpeaking);
                    break;
                }
            }
            index ++;
        }
        invalidate();
    }
}
