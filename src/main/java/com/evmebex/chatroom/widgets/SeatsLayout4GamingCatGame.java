/*
 * Lays out six seat views for the bomb cat game and decides which room seat appears in which view,
 * so the logged-in user's seat, or the game owner's seat when the user is not seated, comes first
 * in a rotated order. Both updateSeatViews and notifyDataChanged4SeatIds call
 * buildBombCatSeatPositions, which rotates the seat manager's shared seat order into seatIds and
 * builds a matching list of view slots in viewPositions, chosen by room mode and seat count. The
 * seat id at index i is then bound to the view at slot viewPositions[i]. updateSeatViews also
 * labels each occupied seat with a number or team and sends the labelled list to the seat manager
 * cache. init must run first, because it creates the view list and the wrapper list that the other
 * methods use.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.ChatRoomSeatManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SeatsLayout4GamingCatGame extends SeatsLayout4BaseCatGame {

    public SeatsLayout4GamingCatGame(Context context) {
        super(context);
    }

    public SeatsLayout4GamingCatGame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4GamingCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Seat views in slot order 0 to 5, filled by init; index i holds the same view that
     * findView(i) returns, and the values in viewPositions refer to these indexes.
     */
    public List<AbstractSeatView> mSeatViews;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4GamingCatGame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getCount() {
        // Fixed at six because the inflated layout holds exactly six seat views, seat0 to seat5.
        return 6;
    }

    /**
     * Occupied seats with their position labels, rebuilt on each updateSeatViews call and handed
     * to the seat manager cache; created in init.
     */
    public ArrayList<Seat> seatsWrapper;

    /**
     * Slot index for the seatIds entry at the same index; buildBombCatSeatPositions replaces the
     * whole list rather than editing it.
     */
    public List<Integer> viewPositions = new ArrayList<>();
    /**
     * Seat ids in display order, starting at the anchor seat; an id missing from the seats map is
     * skipped, so indexes here can drift from those in the shared seat order.
     */
    public List<String> seatIds = new ArrayList<>();

    /**
     * Builds local lists and assigns them to the fields only at the end, so an early return keeps
     * the previous seatIds and viewPositions. size is the number of seats in the map, and the
     * first size entries of the shared order are rotated to start at the anchor. Example: order
     * [a,b,c,d], size 4, self at index 2 gives seatIds [c,d,a,b].
     */
    private void buildBombCatSeatPositions(int size) {
        List<Integer> viewPositions = new ArrayList<>();
        List<String> seatIds = new ArrayList<>();
        //先找到当前用户的position
        int selfPosition = getSelfPositionWithSeats();
        CopyOnWriteArrayList<String> seatOrder = ChatRoomSeatManager.getInstance().getSeatOrder();
        // The loops below read the order up to index size-1, so a shorter list would throw on get;
        // return and leave the fields unchanged.
        if (seatOrder == null || seatOrder.size() < size) {
            return;//未获到取座位排序返回
        }
        if (selfPosition >= 0) {
            // Wraps around: first the seats from the anchor to the end, then the seats before it.
            for (int i = selfPosition; i < size; i++) {
                String seatId = seatOrder.get(i);
                Seat seat = seats.get(seatId);
                if (seat != null) {
                    seatIds.add(seat.getId());
                }
            }
            for (int i = 0; i < selfPosition; i++) {
                String seatId = seatOrder.get(i);
                Seat seat = seats.get(seatId);
                if (seat != null) {
                    seatIds.add(seat.getId());
                }
            }
        } else {
            // A user without a seat has no anchor of their own, so the owner's seat is used; if
            // the owner is not seated either, seatIds stays empty and no seat is bound below.
            int ownerPosition = getUserPositionWithSeats(BombCatManager.obtain().getOwner());
            if (ownerPosition >= 0) {
                for (int i = ownerPosition; i < size; i++) {
                    String seatId = seatOrder.get(i);
                    Seat seat = seats.get(seatId);
                    if (seat != null) {
                        seatIds.add(seat.getId());
                    }
                }
                for (int i = 0; i < ownerPosition; i++) {
                    String seatId = seatOrder.get(i);
                    Seat seat = seats.get(seatId);
                    if (seat != null) {
                        seatIds.add(seat.getId());
                    }
                }
            }
        }


        //根据mode，seatsize,selfPosition 计算   viewPositions
        RoomModel roomModel = null;
        // Room mode picks the slot layout; with no room info or any other mode, viewPositions
        // stays empty, and callers then skip clearing unused views and bind nothing.
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
            roomModel = ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel();
        }
        if (roomModel != null) {
            if (roomModel == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT) {
                // Seated user: the first slot is 4, so the user's own seat always lands in view 4.
                // Example: size 3 maps seatIds [self, next, next2] to views 4, 0, 3. Sizes other
                // than 2 to 5 add no slots.
                if (selfPosition >= 0) {
                    if (size == 2) {
                        viewPositions.add(4);
                        viewPositions.add(0);

                    } else if (size == 3) {
                        viewPositions.add(4);
                        viewPositions.add(0);
                        viewPositions.add(3);

                    } else if (size == 4) {
                        viewPositions.add(4);
                        viewPositions.add(5);
                        viewPositions.add(0);
                        viewPositions.add(3);

                    } else if (size == 5) {
                        viewPositions.add(4);
                        viewPositions.add(0);
                        viewPositions.add(1);
                        viewPositions.add(2);
                        viewPositions.add(3);
                    }
                } else {
                    // User without a seat: the owner's seat goes to view 0 and the rest follow in
                    // the listed order; sizes other than 2 to 5 leave the list empty.
                    if (size == 2) {
                        viewPositions.add(0);
                        viewPositions.add(4);
                    } else if (size == 3) {
                        viewPositions.add(0);
                        viewPositions.add(3);
                        viewPositions.add(4);
                    } else if (size == 4) {
                        viewPositions.add(0);
                        viewPositions.add(3);
                        viewPositions.add(4);
                        viewPositions.add(5);
                    } else if (size == 5) {
                        viewPositions.add(0);
                        viewPositions.add(1);
                        viewPositions.add(2);
                        viewPositions.add(3);
                        viewPositions.add(4);
                    }
                }
            } else if (roomModel == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT) {
                //先确定自己坐那，
                //3队
                if (selfPosition >= 0) {
                    // In group mode the view order depends on whether the anchor's seat index is
                    // even or odd. For size up to 4, four entries are produced even if fewer seats
                    // exist; entries beyond size are dropped before the fields are replaced.
                    if (size <= 4) {
                        // An even anchor index starts at view 4 and an odd one at view 5. Example:
                        // size 3 with self at index 1 gives 5,0,3,4, which is trimmed to 5,0,3.
                        if (selfPosition % 2 == 0) {
                            viewPositions.add(4);
                            viewPositions.add(5);
                            viewPositions.add(0);
                            viewPositions.add(3);
                        } else {
                            viewPositions.add(5);
                            viewPositions.add(0);
                            viewPositions.add(3);
                            viewPositions.add(4);
                        }
                    } else if (size <= 6) {
                        if (selfPosition % 2 == 0) {
                            viewPositions.add(4);
                            viewPositions.add(5);
                            viewPositions.add(0);
                            viewPositions.add(1);
                            viewPositions.add(2);
                            viewPositions.add(3);
                        } else {
                            viewPositions.add(5);
                            viewPositions.add(0);
                            viewPositions.add(1);
                            viewPositions.add(2);
                            viewPositions.add(3);
                            viewPositions.add(4);
                        }
                    }
                } else {
                    // Owner's index; when the owner has no seat this is -1, and in Java -1 % 2 is
                    // -1, so the odd-index order below is used.
                    int selfPosition2 = getUserPositionWithSeats(BombCatManager.obtain().getOwner());
                    if (size <= 4) {
                        // For up to four seats, an even owner index starts at view 0 and an odd
                        // one at view 3.
                        if (selfPosition2 % 2 == 0) {
                            viewPositions.add(0);
                            viewPositions.add(3);
                            viewPositions.add(4);
                            viewPositions.add(5);
                        } else {
                            viewPositions.add(3);
                            viewPositions.add(4);
                            viewPositions.add(5);
                            viewPositions.add(0);
                        }
                    } else if (size <= 6) {
                        // With five or six seats, an odd owner index shifts the six-slot order by
                        // one so that it starts at view 1.
                        if (selfPosition2 % 2 == 0) {
                            viewPositions.add(0);
                            viewPositions.add(1);
                            viewPositions.add(2);
                            viewPositions.add(3);
                            viewPositions.add(4);
                            viewPositions.add(5);
                        } else {
                            viewPositions.add(1);
                            viewPositions.add(2);
                            viewPositions.add(3);
                            viewPositions.add(4);
                            viewPositions.add(5);
                            viewPositions.add(0);
                        }
                    }
                }
            }
        }


        // Keep one view entry per seat so views without a seat are cleared.
        while (viewPositions.size() > size) {
            viewPositions.remove(viewPositions.size() - 1);
        }
        this.seatIds = seatIds;
        this.viewPositions = viewPositions;
    }


    /**
     * Index of the given seat's id in the shared order, or -1 if the order is missing or does not
     * contain the id.
     */
    private int getSeatPositionWithSeats(@NonNull Seat seat) {
        CopyOnWriteArrayList<String> seatOrder = ChatRoomSeatManager.getInstance().getSeatOrder();
        if (seatOrder == null) {
            return -1;
        }
        return seatOrder.indexOf(seat.getId());
    }

    private int getSelfPositionWithSeats() {
        return getUserPositionWithSeats(UserSession.getHxUserId());
    }


    /**
     * Scans the occupied seats for one whose user id equals userId and returns that seat's index
     * in the shared order; the first match wins. It returns -1 when there is no order, no such
     * user, or the seat id is not in the order.
     */
    private int getUserPositionWithSeats(@NonNull String userId) {
        CopyOnWriteArrayList<String> seatOrder = ChatRoomSeatManager.getInstance().getSeatOrder();
        if (seatOrder == null) {
            return -1;
        }
        Collection<Seat> seatCollection = seats.values();
        for (Seat seat : seatCollection) {
            if (!seat.isNoUser()) {
                if (TextUtils.equals(seat.getUser().getId(), userId)) {
                    return seatOrder.indexOf(seat.getId());
                }
            }
        }
        return -1;
    }

    //设置位置编号
    private void wrapperSeatPosition(int tempPosition, Seat seat) {
        // Labels one occupied seat and appends it to seatsWrapper; null or empty seats are not
        // added. tempPosition is the view slot, so numbers are the slot plus one, e.g. slot 4 is
        // numbered 5.
        if (seat != null && !seat.isNoUser()) {
            String seatUserId = seat.getUser().getId();
            if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())
                    && ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
                RoomModel roomModel = ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel();
                if (roomModel == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT) {
                    // In individual mode the owner gets a host label with number -1 instead of a
                    // slot number.
                    if (BombCatManager.obtain().isOwner(ValueOf.toLong(seatUserId))) {
                        //主持
                        seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                    } else {
                        seat.setSeatPositionBean(new SeatPositionBean(tempPosition + 1, (tempPosition + 1) + ""));
                    }
                } else if (roomModel == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT) {
                    // In group mode, party id 1, 2 or 3 picks a team label and colour index; any
                    // other party id leaves the seat's earlier position bean as it was.
                    if (BombCatManager.obtain().getPartyIdOf(ValueOf.toLong(seatUserId)) == 1) {
                        seat.setSeatPositionBean(new SeatPositionBean(tempPosition + 1, "绿队", 1));
                    } else if (BombCatManager.obtain().getPartyIdOf(ValueOf.toLong(seatUserId)) == 2) {
                        seat.setSeatPositionBean(new SeatPositionBean(tempPosition + 1, "黄队", 2));
                    } else if (BombCatManager.obtain().getPartyIdOf(ValueOf.toLong(seatUserId)) == 3) {
                        seat.setSeatPositionBean(new SeatPositionBean(tempPosition + 1, "蓝队", 3));
                    }
                }
            }


            // Added whenever the seat has a user, even when no label was set above because the
            // user id was empty, room info was missing, or the party was unknown.
            seatsWrapper.add(seat);
        }
    }

    @Override
    public synchronized void destory() {
        // Base teardown runs first, then the slot list is emptied; the views themselves are not
        // changed here.
        super.destory();
        mSeatViews.clear();
    }

    @Override
    public SeatView findView(int position) {
        // Maps a slot index to its view; any value outside 0 to 5 returns null.
        switch (position) {
            case 0: {
                return seat0;
            }
            case 1: {
                return seat1;
            }
            case 2: {
                return seat2;
            }
            case 3: {
                return seat3;
            }
            case 4: {
                return seat4;
            }
            case 5: {
                return seat5;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        int[] pos0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(pos0);
        pos0[0] = pos0[0] + seat0.getAvatar().getMeasuredWidth() / 2;
        pos0[1] = pos0[1] + seat0.getAvatar().getMeasuredHeight() / 2;

        int[] pos1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(pos1);
        pos1[0] = pos1[0] + seat1.getAvatar().getMeasuredWidth() / 2;
        pos1[1] = pos1[1] + seat1.getAvatar().getMeasuredHeight() / 2;

        int[] pos2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(pos2);
        pos2[0] = pos2[0] + seat2.getAvatar().getMeasuredWidth() / 2;
        pos2[1] = pos2[1] + seat2.getAvatar().getMeasuredHeight() / 2;

        int[] pos3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(pos3);
        pos3[0] = pos3[0] + seat3.getAvatar().getMeasuredWidth() / 2;
        pos3[1] = pos3[1] + seat3.getAvatar().getMeasuredHeight() / 2;

        int[] pos4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(pos4);
        pos4[0] = pos4[0] + seat4.getAvatar().getMeasuredWidth() / 2;
        pos4[1] = pos4[1] + seat4.getAvatar().getMeasuredHeight() / 2;

        int[] pos5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(pos5);
        pos5[0] = pos5[0] + seat5.getAvatar().getMeasuredWidth() / 2;
        pos5[1] = pos5[1] + seat5.getAvatar().getMeasuredHeight() / 2;

        positions.add(pos0);
        positions.add(pos1);
        positions.add(pos2);
        positions.add(pos3);
        positions.add(pos4);
        positions.add(pos5);
        return positions;
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        int[] pos0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(pos0);
        int[] pos1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(pos1);

        int[] pos2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(pos2);

        int[] pos3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(pos3);

        int[] pos4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(pos4);

        int[] pos5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(pos5);

        positions.add(pos0);
        positions.add(pos1);
        positions.add(pos2);
        positions.add(pos3);
        positions.add(pos4);
        positions.add(pos5);
        return positions;
    }

    @Override
    public void init() {
        // Attaches the layout to this view, then looks up the six seat views; mSeatViews and
        // seatsWrapper are created here, so the update and teardown methods rely on init having
        // run.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_gaming_cat_game, this, true);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seatsWrapper = new ArrayList<>();
        mSeatViews = new ArrayList<>();
        mSeatViews.add(seat0);
        mSeatViews.add(seat1);
        mSeatViews.add(seat2);
        mSeatViews.add(seat3);
        mSeatViews.add(seat4);
        mSeatViews.add(seat5);
    }

    @Override
    public synchronized void notifyDataChanged() {
        super.notifyDataChanged();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        // The ids are only checked for emptiness and logged; the rebuild below covers every seat,
        // not just these ids.
        if (seatIds == null || seatIds.size() == 0) {
            return;
        }
        LogUtils.e("notifyDataChanged4SeatIds", "seatIds:" + seatIds.size());
        if (seats == null
                || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        // Unlike updateSeatViews, views are not hidden first, and no labels or cache update
        // follow; only slot choice, clearing and binding run here.
        buildBombCatSeatPositions(seats.size());
        if (this.viewPositions != null && this.viewPositions.size() > 0) {
            for (int i = 0; i < mSeatViews.size(); i++) {
                // Any slot not chosen for a seat has its data cleared; e.g. a seated user in
                // individual mode with size 3 keeps slots 4, 0 and 3 and clears 1, 2 and 5.
                if (!this.viewPositions.contains(i)) {
                    AbstractSeatView seatView = mSeatViews.get(i);
                    if (seatView != null) {
                        seatView.clearDataAndRefresh();
                    }
                }
            }
        }

        //重新绘制座位的位置解析
        for (Iterator<String> iterator = getPositionIterator(); iterator.hasNext(); ) {
            String seatId = iterator.next();
            Seat seat = seats.get(seatId);
            if (seat == null) {
                continue;
            }
            int position = this.seatIds.indexOf(seatId);

            if (position >= 0 && position < this.viewPositions.size()) {
                switch (this.viewPositions.get(position)) {
                    case 0: {
                        if (seat0 != null) {
                            seat0.bindData(0, seat);
                            seat0.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 1: {
                        if (seat1 != null) {
                            seat1.bindData(1, seat);
                            seat1.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 2: {
                        if (seat2 != null) {
                            seat2.bindData(2, seat);
                            seat2.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 3: {
                        if (seat3 != null) {
                            seat3.bindData(3, seat);
                            seat3.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 4: {
                        if (seat4 != null) {
                            seat4.bindData(4, seat);
                            seat4.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 5: {
                        if (seat5 != null) {
                            seat5.bindData(5, seat);
                            seat5.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Speaking state is not shown in this layout, so both speaking notifications do nothing.
     */
    @Override
    public synchronized void notifySpeaking(List<String> uids) {

    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isSpeaking) {

    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener listener) {
        // The listener is stored before the views are wired, so the field always holds the latest
        // value, even when it is null.
        onItemClickListener = listener;
        // A null listener removes the avatar click handlers from all six views.
        if (listener == null) {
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
        } else {
            if (seat0 != null) {
                // Each handler reads the view's current data when clicked, so rebinding a seat
                // needs no new handler; the click is then passed to the analytics auto-tracking
                // helper.
                seat0.getAvatar().setOnClickListener(view -> {
                    listener.onSeatClick(seat0, 0, seat0.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            if (seat1 != null) {
                seat1.getAvatar().setOnClickListener(view -> {
                    listener.onSeatClick(seat1, 1, seat1.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            if (seat2 != null) {
                seat2.getAvatar().setOnClickListener(view -> {
                    listener.onSeatClick(seat2, 2, seat2.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            if (seat3 != null) {
                seat3.getAvatar().setOnClickListener(view -> {
                    listener.onSeatClick(seat3, 3, seat3.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            if (seat4 != null) {
                seat4.getAvatar().setOnClickListener(view -> {
                    listener.onSeatClick(seat4, 4, seat4.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            if (seat5 != null) {
                seat5.getAvatar().setOnClickListener(view -> {
                    listener.onSeatClick(seat5, 5, seat5.getData());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }
    }


    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener listener) {

    }

    @Override
    public synchronized void updateSeatViews() {
        // Every slot is hidden first, and only slots bound below become visible again, so a view
        // whose seat is gone stays hidden while still holding its layout space.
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
        if (seat4 != null) {
            seat4.setVisibility(View.INVISIBLE);
        }
        if (seat5 != null) {
            seat5.setVisibility(View.INVISIBLE);
        }
        // Without seats or a seat order, the views stay hidden and neither the cache nor the plus
        // view is updated.
        if (seats == null
                || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        this.seatsWrapper.clear();
        //重新绘制座位的位置解析
        buildBombCatSeatPositions(seats.size());
        if (this.viewPositions != null && this.viewPositions.size() > 0) {
            for (int i = 0; i < mSeatViews.size(); i++) {
                if (!this.viewPositions.contains(i)) {
                    AbstractSeatView seatView = mSeatViews.get(i);
                    if (seatView != null) {
                        seatView.clearDataAndRefresh();
                    }
                }
            }
        }
        for (Iterator<String> iterator = getPositionIterator(); iterator.hasNext(); ) {
            String seatId = iterator.next();
            Seat seat = seats.get(seatId);
            if (seat == null) {
                continue;
            }
            int position = this.seatIds.indexOf(seatId);
            if (position >= 0 && position < this.viewPositions.size()) {
                switch (this.viewPositions.get(position)) {
                    case 0: {
                        if (seat0 != null) {
                            seat0.bindData(0, seat);
                            seat0.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 1: {
                        if (seat1 != null) {
                            seat1.bindData(1, seat);
                            seat1.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 2: {
                        if (seat2 != null) {
                            seat2.bindData(2, seat);
                            seat2.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 3: {
                        if (seat3 != null) {
                            seat3.bindData(3, seat);
                            seat3.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 4: {
                        if (seat4 != null) {
                            seat4.bindData(4, seat);
                            seat4.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 5: {
                        if (seat5 != null) {
                            seat5.bindData(5, seat);
                            seat5.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                // After binding, passes the same slot and seat to updateSeatView.
                updateSeatView(this.viewPositions.get(position), seat);
            }
        }

        if (seatsWrapper != null) {
            // Rebuilt from what the views now hold, in slot order 0 to 5, so the cache follows the
            // on-screen slot order rather than the shared seat order.
            seatsWrapper.clear();
            if (seat0 != null && seat0.getData() != null && !seat0.getData().isNoUser()) {
                wrapperSeatPosition(0, seat0.getData());
            }
            if (seat1 != null && seat1.getData() != null && !seat1.getData().isNoUser()) {
                wrapperSeatPosition(1, seat1.getData());
            }
            if (seat2 != null && seat2.getData() != null && !seat2.getData().isNoUser()) {
                wrapperSeatPosition(2, seat2.getData());
            }
            if (seat3 != null && seat3.getData() != null && !seat3.getData().isNoUser()) {
                wrapperSeatPosition(3, seat3.getData());
            }
            if (seat4 != null && seat4.getData() != null && !seat4.getData().isNoUser()) {
                wrapperSeatPosition(4, seat4.getData());
            }
            if (seat5 != null && seat5.getData() != null && !seat5.getData().isNoUser()) {
                wrapperSeatPosition(5, seat5.getData());
            }
        }
        // Sends the labelled seats to the shared seat manager cache, then calls addPlusSeatView,
        // which is empty in this layout.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        addPlusSeatView();
    }

    @Override
    public synchronized void addPlusSeatView() {
    }
}
