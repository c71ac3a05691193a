/*
 * Shows the seat area of a meet-mode chat room: one compere seat above six numbered seats, plus a
 * flow button and a rule text view, all inflated and looked up in init. The other methods rely on
 * the views and the seatsWrapper list set up there. Seat ids come from getPositionIterator in
 * order, and their Seat objects come from the inherited seats map. The n-th id drives view n, with
 * index 0 for the compere and 1 to 6 for seat1 to seat6. updateSeatViews also rebuilds a cache of
 * occupied seats and hands it to ChatRoomSeatManager. Clicks are forwarded to the inherited seat
 * click listener with a position code, and updateMeetProcedure switches the flow button's icon,
 * enabled state and click code.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * seat1 to seat6, seats, onItemClickListener and onItemLongClickListener are not declared here and
 * come from SeatsLayout; this class adds the compere seat, the flow button and the rule text.
 */
public class SeatsLayout4Meet extends SeatsLayout {

    /**
     * Bound to index 0 of the position order but reported to listeners as position -1; destory
     * sets it to null, which is why later callbacks check it.
     */
    public SeatView4MeetCompere seatCompere;
    /**
     * Its icon, enabled state and click handler are replaced on each updateMeetProcedure call.
     */
    public ImageButton ibFlow;
    /**
     * A click here reports position 2000 with null seat data.
     */
    public TextView meet_rule;

    public SeatsLayout4Meet(Context context) {
        super(context);
    }

    public SeatsLayout4Meet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Meet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4Meet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // Attaching to this layout makes the inflated seats its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_meet, this, true);
        seatCompere = (SeatView4MeetCompere) findViewById(R.id.seatCompere);
        seat1 = (AbstractSeatView) findViewById(R.id.seat1);
        seat2 = (AbstractSeatView) findViewById(R.id.seat2);
        seat3 = (AbstractSeatView) findViewById(R.id.seat3);
        seat4 = (AbstractSeatView) findViewById(R.id.seat4);
        seat5 = (AbstractSeatView) findViewById(R.id.seat5);
        seat6 = (AbstractSeatView) findViewById(R.id.seat6);
        ibFlow = (ImageButton) findViewById(R.id.ibFlow);
        meet_rule = (TextView) findViewById(R.id.meet_rule);
        // onItemClickListener is read when the click happens, so a listener set later still
        // receives rule clicks without re-registering.
        meet_rule.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSeatClick(meet_rule, 2000, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Created only here; updateSeatViews clears and refills it, so init must run before any
        // seat update.
        seatsWrapper = new ArrayList<>();
    }

    /**
     * 初始化麦位布局中的座位及其初始化数据,不管有没有用户上麦
     */
    @Override
    public synchronized void updateSeatViews() {
        // Visibility is forced before the early return below, so all seven views show even when
        // there is no seat data yet.
        if (seatCompere.getVisibility() != VISIBLE) seatCompere.setVisibility(VISIBLE);
        if (seat1.getVisibility() != VISIBLE) seat1.setVisibility(VISIBLE);
        if (seat2.getVisibility() != VISIBLE) seat2.setVisibility(VISIBLE);
        if (seat3.getVisibility() != VISIBLE) seat3.setVisibility(VISIBLE);
        if (seat4.getVisibility() != VISIBLE) seat4.setVisibility(VISIBLE);
        if (seat5.getVisibility() != VISIBLE) seat5.setVisibility(VISIBLE);
        if (seat6.getVisibility() != VISIBLE) seat6.setVisibility(VISIBLE);
        // Without seat data or a seat order, the views and the cached seat list are left as they
        // were.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) return;
        // Cleared on every pass so the cache holds only the occupants found in this pass.
        seatsWrapper.clear();
        int index = 0;
        // The first id goes to the compere and the next six to seat1 to seat6. Ids after the
        // seventh match no case but still reach wrapperSeatPosition; an eighth occupied seat is
        // cached as position 7 with label "7".
        Iterator<String> indices = getPositionIterator();
        while (indices.hasNext()) {
            // Null when the id has no entry in the map; the view's bindData is then given null.
            Seat se = seats.get(indices.next());
            switch (index) {
                case 0:
                    seatCompere.bindData(-1, se);
                    break;
                case 1:
                    seat1.bindData(1, se);
                    break;
                case 2:
                    seat2.bindData(2, se);
                    break;
                case 3:
                    seat3.bindData(3, se);
                    break;
                case 4:
                    seat4.bindData(4, se);
                    break;
                case 5:
                    seat5.bindData(5, se);
                    break;
                case 6:
                    seat6.bindData(6, se);
                    break;
            }
            wrapperSeatPosition(index, se);
            index++;
        }
        // Publishes the rebuilt list of occupied seats, in position order, to the seat manager.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        invalidate();
    }

    /**
     * 判断座位是否为空座,缓存坐席信息,其中排序规则:
     * seatCompere,seat1,seat2,seat3,seat4,seat5,seat6
     */
    private void wrapperSeatPosition(int index, Seat seat) {
        // Empty positions and missing seats are skipped, so the cache lists only seats with a
        // user.
        if (seat == null || seat.isNoUser()) return;
        // The compere is labelled -1 with its own text; any other index n gets n and its decimal
        // string, for example index 3 becomes (3, "3").
        if (index == 0) seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
        else
            seat.setSeatPositionBean(new SeatPositionBean(index, String.valueOf(index)));
        seatsWrapper.add(seat);
    }

    /**
     * Ordered cache of occupied seats, each tagged with a SeatPositionBean; rebuilt by
     * updateSeatViews.
     */
    public ArrayList<Seat> seatsWrapper;

    @Override
    public void notifyDataChanged4SeatIds(List<String> seats) {
        // The parameter shadows the field, so the map is always reached through this.seats.
        if (seats == null || seats.size() == 0 || this.seats == null
                || ChatRoomSeatManager.getInstance().getSeatOrder() == null) return;
        Iterator<String> seatIds = getPositionIterator();
        int tag = 0;
        // Only views whose id is in the changed list are rebound. Unlike updateSeatViews, this
        // neither rebuilds seatsWrapper nor calls invalidate.
        while (seatIds.hasNext()) {
            String seatId = seatIds.next();
            // The changed list is searched linearly for each position.
            if (seats.contains(seatId)) {//发生数据更新的座位
                Seat seat = this.seats.get(seatId);
                switch (tag) {
                    case 0:
                        if (seatCompere != null) {
                            seatCompere.bindData(-1, seat);
                            seatCompere.setVisibility(VISIBLE);
                        }
                        break;
                    case 1:
                        if (seat1 != null) {
                            seat1.bindData(1, seat);
                            seat1.setVisibility(VISIBLE);
                        }
                        break;
                    case 2:
                        if (seat2 != null) {
                            seat2.bindData(2, seat);
                            seat2.setVisibility(VISIBLE);
                        }
                        break;
                    case 3:
                        if (seat3 != null) {
                            seat3.bindData(3, seat);
                            seat3.setVisibility(VISIBLE);
                        }
                        break;
                    case 4:
                        if (seat4 != null) {
                            seat4.bindData(4, seat);
                            seat4.setVisibility(VISIBLE);
                        }
                        break;
                    case 5:
                        if (seat5 != null) {
                            seat5.bindData(5, seat);
                            seat5.setVisibility(VISIBLE);
                        }
                        break;
                    case 6:
                        if (seat6 != null) {
                            seat6.bindData(6, seat);
                            seat6.setVisibility(VISIBLE);
                        }
                        break;
                }
            }
            // tag advances for unchanged ids too, keeping it equal to the view index. For order
            // [a, b, c] with changed [c], tag is 2 and seat2 is rebound.
            tag++;
        }
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean enable) {
        // Needs both a non-empty seat map and a non-empty order; otherwise no view is touched.
        if (this.seats == null || this.seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0)
            return;
        int index = 0;
        Iterator<String> allSeatIds = getPositionIterator();
        while (allSeatIds.hasNext()) {
            String used = allSeatIds.next();
            // The continue skips index++, so a null id takes no view slot and later ids move up.
            // For order [a, null, b], b is handled by seat1.
            if (used == null) continue;
            // May be null when the id is missing from the map; it goes to doSpeaking as is.
            Seat comparatorSeat = this.seats.get(used);
            switch (index) {
                case 0:
                    // Each view gets the seat at its position and the seat passed in, so
                    // doSpeaking can decide per view.
                    doSpeaking(seat, comparatorSeat, seatCompere, enable);
                    break;
                case 1:
                    doSpeaking(seat, comparatorSeat, seat1, enable);
                    break;
                case 2:
                    doSpeaking(seat, comparatorSeat, seat2, enable);
                    break;
                case 3:
                    doSpeaking(seat, comparatorSeat, seat3, enable);
                    break;
                case 4:
                    doSpeaking(seat, comparatorSeat, seat4, enable);
                    break;
                case 5:
                    doSpeaking(seat, comparatorSeat, seat5, enable);
                    break;
                case 6:
                    doSpeaking(seat, comparatorSeat, seat6, enable);
                    break;
            }
            index++;
        }
        invalidate();
    }

    /**
     * 根据位置获取座位view
     */
    @Override
    public SeatView findView(int position) {
        // Uses view indexes 0 to 6 with 0 for the compere, unlike click callbacks that report the
        // compere as -1; any other position gives null.
        switch (position) {
            case 0:
                return seatCompere;
            case 1:
                return seat1;
            case 2:
                return seat2;
            case 3:
                return seat3;
            case 4:
                return seat4;
            case 5:
                return seat5;
            case 6:
                return seat6;
        }
        return null;
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener listener) {
        // Stored first so the rule text and flow button handlers, which read the field at click
        // time, use the new listener.
        this.onItemClickListener = listener;
        if (listener == null) {
            // The compere uses its own item listener instead of a plain click listener, so that is
            // what gets cleared here.
            if (seatCompere != null) seatCompere.setOnMeetItemClickListener(null);
            if (seat1 != null) seat1.setOnClickListener(null);
            if (seat2 != null) seat2.setOnClickListener(null);
            if (seat3 != null) seat3.setOnClickListener(null);
            if (seat4 != null) seat4.setOnClickListener(null);
            if (seat5 != null) seat5.setOnClickListener(null);
            if (seat6 != null) seat6.setOnClickListener(null);
        } else {
            seatCompere.setOnMeetItemClickListener(new SeatView4MeetCompere.OnMeetItemClickListener() {
                @Override
                public void onItemClick(View view, int action) {
                    // Action 0 is reported as position -1, matching the numbered seats' scheme.
                    // Any other action is passed through as the position, for example action 3
                    // becomes onSeatClick(seatCompere, 3, data).
                    if (action == 0) {
                        if (seatCompere != null)
                            listener.onSeatClick(seatCompere, -1, seatCompere.getData());
                    } else {
                        if (seatCompere != null)
                            listener.onSeatClick(seatCompere, action, seatCompere.getData());
                    }
                }
            });
            // Each seat reports its fixed number and the data bound at click time, then the click
            // is passed to the analytics tracker.
            seat1.setOnClickListener(v -> {
                if (seat1 != null)
                    listener.onSeatClick(seat1, 1, seat1.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat2.setOnClickListener(v -> {
                if (seat2 != null)
                    listener.onSeatClick(seat2, 2, seat2.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat3.setOnClickListener(v -> {
                if (seat3 != null)
                    listener.onSeatClick(seat3, 3, seat3.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat4.setOnClickListener(v -> {
                if (seat4 != null)
                    listener.onSeatClick(seat4, 4, seat4.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat5.setOnClickListener(v -> {
                if (seat5 != null)
                    listener.onSeatClick(seat5, 5, seat5.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat6.setOnClickListener(v -> {
                if (seat6 != null)
                    listener.onSeatClick(seat6, 6, seat6.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        // Also stored here because the long-click callback below uses this listener directly.
        onItemLongClickListener = listener;
        // Only the compere view gets a long-click handler in this method.
        if (listener == null) {
            if (seatCompere != null) seatCompere.setOnLongClickListener(null);
        } else {
            if (seatCompere != null)
                seatCompere.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Reports position -1, the same code used for compere clicks.
                        return listener.onSeatLongClick(seatCompere, -1, seatCompere == null ? null : seatCompere.getData());
                    }
                });
        }
    }

    /**
     * 获取所有座位头像底部中点的屏幕坐标集合
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        // For seven avatars in order compere, seat1 to seat6, the point is the bottom centre on
        // screen: x is left plus half the width, y is top plus the height. An avatar at (100, 200)
        // sized 80 by 80 gives (140, 280). Before measurement the sizes are 0, so the top-left
        // corner is returned.
        ArrayList<int[]> rets = new ArrayList<int[]>();
        int[] location = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(location);
        location[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        location[1] += seatCompere.getAvatar().getMeasuredHeight();
        rets.add(location);
        // A new array is needed per entry because the list keeps references; reusing one array
        // would make every entry the last point.
        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        location[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat1.getAvatar().getMeasuredHeight();
        rets.add(location);
        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        location[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat2.getAvatar().getMeasuredHeight();
        rets.add(location);
        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        location[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat3.getAvatar().getMeasuredHeight();
        rets.add(location);
        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        location[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat4.getAvatar().getMeasuredHeight();
        rets.add(location);
        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        location[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat5.getAvatar().getMeasuredHeight();
        rets.add(location);
        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        location[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat6.getAvatar().getMeasuredHeight();
        rets.add(location);
        return rets;
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        // Same order as getItemCenterPositions, but each entry is the avatar's raw top-left screen
        // corner.
        ArrayList<int[]> rets = new ArrayList<int[]>();
        int[] location = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(location);
        rets.add(location);
        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        rets.add(location);
        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        rets.add(location);
        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        rets.add(location);
        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        rets.add(location);
        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        rets.add(location);
        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        rets.add(location);
        return rets;
    }

    @Override
    public synchronized void destory() {
        // Only the compere is destroyed here; seat1 to seat6 are left to the superclass.
        super.destory();
        if (seatCompere != null) {
            seatCompere.destory();
            // Nulling the field makes later listener callbacks and MVP or procedure updates skip
            // the compere through their null checks.
            seatCompere = null;
        }
    }

    @Override
    public synchronized void notifySpeaking(List<String> speakers) {
        // Same guard and slot walk as the single-seat overload, but each view is checked against
        // the list of speaking seat ids.
        if (this.seats == null || this.seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0)
            return;
        int index = 0;
        Iterator<String> allSeatIds = getPositionIterator();
        while (allSeatIds.hasNext()) {
            String used = allSeatIds.next();
            // Skips a null id without advancing index, as in the other overload.
            if (used == null) continue;
            switch (index) {
                case 0:
                    doSpeaking(used, speakers, seatCompere);
                    break;
                case 1:
                    doSpeaking(used, speakers, seat1);
                    break;
                case 2:
                    doSpeaking(used, speakers, seat2);
                    break;
                case 3:
                    doSpeaking(used, speakers, seat3);
                    break;
                case 4:
                    doSpeaking(used, speakers, seat4);
                    break;
                case 5:
                    doSpeaking(used, speakers, seat5);
                    break;
                case 6:
                    doSpeaking(used, speakers, seat6);
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public void updateMeetMvp(MeetMvpBean mvpInfo) {
        super.updateMeetMvp(mvpInfo);
        // The compere view receives the MVP information after the superclass has handled it.
        if (seatCompere != null) seatCompere.updateMeetMvp(mvpInfo);
    }

    @Override
    public void updateMeetProcedure(int procedure, boolean isHost) {
        super.updateMeetProcedure(procedure, isHost);
        // The compere view is updated first; the flow button is then set from the same procedure
        // value.
        if (seatCompere != null) seatCompere.updateMeetProcedure(procedure, isHost);
        // Procedure 2 enables the button with click code 1005. Procedure 3 enables it with another
        // icon and code 1006. Procedure 4 keeps that icon but disables it. Any other value shows a
        // third icon, disabled. A disabled button no longer delivers clicks, so a handler left
        // from an earlier state stays silent.
        switch (procedure) {
            case 2:
                if (ibFlow != null) {
                    ibFlow.setImageResource(R.drawable.icon_chat_room_meet_xdxz);
                    ibFlow.setEnabled(true);
                    ibFlow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both checks run at click time, since the listener may be cleared or
                            // the compere destroyed after this handler was set.
                            if (onItemClickListener != null && seatCompere != null)
                                onItemClickListener.onSeatClick(seatCompere, 1005, seatCompere.getData());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case 3:
                if (ibFlow != null) {
                    ibFlow.setImageResource(R.drawable.icon_chat_room_meet_gbxd);
                    ibFlow.setEnabled(true);
                    ibFlow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null && seatCompere != null)
                                onItemClickListener.onSeatClick(seatCompere, 1006, seatCompere.getData());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case 4:
                if (ibFlow != null) {
                    ibFlow.setImageResource(R.drawable.icon_chat_room_meet_gbxd);
                    ibFlow.setEnabled(false);
                }
                break;
            default:
                if (ibFlow != null) {
                    ibFlow.setImageResource(R.drawable.icon_chat_room_meet_tmxh);
                    ibFlow.setEnabled(false);
                }
        }
    }
}
