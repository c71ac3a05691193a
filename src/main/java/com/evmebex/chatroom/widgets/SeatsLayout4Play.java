/*
 * Shows up to ten chat-room seat views in a horizontally scrollable strip and keeps them in step
 * with the seat data held by ChatRoomSeatManager. updateSeatViews is the full rebuild: it hides
 * every view, walks the position iterator so the n-th uid fills view n, records each occupied seat
 * with a position label, publishes that list to the manager's seat cache, and then may add a
 * placeholder seat after the occupied ones. notifyDataChanged4SeatIds and the two notifySpeaking
 * methods walk the same iterator in the same order, so they touch only the views a rebuild already
 * assigned. init must run first, because it looks up every view and creates the list that the
 * rebuild fills.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.evmebex.widgets.SlidingListenerHorizontalScrollView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4Play extends SeatsLayout {
    /**
     * Shows the guest seat count from ChatRoomSeatManager; it is filled once in init and again
     * whenever setSeatOnlineNum is called.
     */
    public TextView tvSeatNum;
    //----ui part
    public AbstractSeatView seat8;
    public AbstractSeatView seat9;
    public RelativeLayout containerBanner;
    /**
     * The horizontal scroll view that holds the seats; addSeatSmoothScrollBy moves it and its
     * scroll callback drives changeListener.
     */
    public SlidingListenerHorizontalScrollView hs;
    /**
     * Notified only when the strip is scrolled back to a left offset of exactly 0, as wired in
     * init.
     */
    public SeatChangeListener changeListener;
    /**
     * A one-shot request: addPlusSeatView scrolls toward the placeholder only while this is true,
     * then resets it to false.
     */
    public boolean isAddSeatSmoothScrollBy;

    public void setAddSeatSmoothScrollBy(boolean addSeatSmoothScrollBy) {
        isAddSeatSmoothScrollBy = addSeatSmoothScrollBy;
    }

    public boolean isAddSeatSmoothScrollBy() {
        return isAddSeatSmoothScrollBy;
    }

    /**
     * Safe to call before init because of the null check; after init it shows the guest count as
     * text.
     */
    public void setSeatOnlineNum() {
        if (tvSeatNum != null) {
            tvSeatNum.setText(ValueOf.toString(Integer.valueOf(ChatRoomSeatManager.getInstance().countSeatsByGuest())));
        }
    }

    /**
     * Callback for the scroll strip reaching its left edge, called from the listener that init
     * installs.
     */
    public interface SeatChangeListener {
        void onScrollToStart();
    }

    public SeatsLayout4Play(Context context) {
        super(context);
    }

    public SeatsLayout4Play(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Play(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4Play(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SlidingListenerHorizontalScrollView getHorizontalScrollView() {
        return hs;
    }

    public void setSeatChangeListener(SeatChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Rebinds only the views whose uid is in the given list and makes them visible, leaving every
     * other view untouched. idx counts every position the iterator yields, matched or not, so a
     * uid keeps the same view it got in the last full rebuild. For example, with uids [b] and
     * order a, b, c, only view 1 is rebound, with index 1. Unlike updateSeatViews, the index
     * passed to bindData here is never shifted by the game state.
     */
    @Override
    public void notifyDataChanged4SeatIds(List<String> uids) {
        // With nothing to refresh, or no seat data or seat order yet, nothing is changed.
        if (uids == null || uids.size() == 0 || seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        int idx = 0;
        Iterator<String> sli = getPositionIterator();
        while(sli.hasNext()) {
            String seatUID = sli.next();
            if (uids.contains(seatUID)) {
                Seat seat = seats.get(seatUID);
                // Positions past the tenth fall into the default branch and are ignored, since
                // there are only ten views.
                switch (idx) {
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
                    case 5:
                        if (seat5 != null) {
                            seat5.bindData(5, seat);
                            seat5.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        if (seat6 != null) {
                            seat6.bindData(6, seat);
                            seat6.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 7:
                        if (seat7 != null) {
                            seat7.bindData(7, seat);
                            seat7.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 8:
                        if (seat8 != null) {
                            seat8.bindData(8, seat);
                            seat8.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 9:
                        if (seat9 != null) {
                            seat9.bindData(9, seat);
                            seat9.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }

            idx++;
        }
    }

    /**
     * Full rebuild, synchronized with the other seat-mutating methods so the views and
     * seatsWrapper are not rebuilt while they are being read.
     */
    @Override
    public synchronized void updateSeatViews() {
        // Every view is hidden first, so any position the iterator does not reach stays hidden.
        // This also holds when the method returns early below.
        seat0.setVisibility(GONE);
        seat1.setVisibility(GONE);
        seat2.setVisibility(GONE);
        seat3.setVisibility(GONE);
        seat4.setVisibility(GONE);
        seat5.setVisibility(GONE);
        seat6.setVisibility(GONE);
        seat7.setVisibility(GONE);
        seat8.setVisibility(GONE);
        seat9.setVisibility(GONE);

        // Past this check nothing is rebuilt: the views stay hidden and the seat cache keeps its
        // previous contents.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        // seatsWrapper is rebuilt from scratch on each pass and then handed to the manager as the
        // seat cache.
        seatsWrapper.clear();
        int idx = 0;
        Iterator<String> sli = getPositionIterator();
        while(sli.hasNext()) {
            String seatUID = sli.next();
            Seat seat = seats.get(seatUID);
            // The index passed to bindData depends on whether a game is active. With a game, view
            // k gets index k. Without one, everything shifts down by one, so view 0 gets -1 and
            // view 3 gets 2. Both cases still make the view visible.
            switch (idx) {
                case 0:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat0.bindData(0, seat);
                    } else {
                        seat0.bindData(-1, seat);
                    }
                    seat0.setVisibility(VISIBLE);
                    break;
                case 1:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat1.bindData(1, seat);
                    } else {
                        seat1.bindData(0, seat);
                    }
                    seat1.setVisibility(VISIBLE);
                    break;
                case 2:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat2.bindData(2, seat);
                    } else {
                        seat2.bindData(1, seat);
                    }
                    seat2.setVisibility(VISIBLE);
                    break;
                case 3:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat3.bindData(3, seat);
                    } else {
                        seat3.bindData(2, seat);
                    }
                    seat3.setVisibility(VISIBLE);
                    break;
                case 4:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat4.bindData(4, seat);
                    } else {
                        seat4.bindData(3, seat);
                    }
                    seat4.setVisibility(VISIBLE);
                    break;
                case 5:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat5.bindData(5, seat);
                    } else {
                        seat5.bindData(4, seat);
                    }
                    seat5.setVisibility(VISIBLE);
                    break;
                case 6:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat6.bindData(6, seat);
                    } else {
                        seat6.bindData(5, seat);
                    }
                    seat6.setVisibility(VISIBLE);
                    break;
                case 7:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat7.bindData(7, seat);
                    } else {
                        seat7.bindData(6, seat);
                    }
                    seat7.setVisibility(VISIBLE);
                    break;
                case 8:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat8.bindData(8, seat);
                    } else {
                        seat8.bindData(7, seat);
                    }
                    seat8.setVisibility(VISIBLE);
                    break;
                case 9:
                    if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
                        seat9.bindData(9, seat);
                    } else {
                        seat9.bindData(8, seat);
                    }
                    seat9.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }

            // Runs for every position, including those past the tenth that have no view, so the
            // cache can hold more seats than are shown.
            wrapperSeatPosition(idx, seat);
            idx++;
        }
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);

        // Runs after the occupied views are bound, so the placeholder is placed on the first view
        // after them and does not overwrite a real seat.
        addPlusSeatView();

        invalidate();
    }

    /**
     * Occupied seats in display order, each carrying a position label. It is created in init,
     * cleared and refilled by updateSeatViews, and passed to ChatRoomSeatManager.setSeatCache.
     */
    public ArrayList<Seat> seatsWrapper;
    /**
     * Labels one seat and appends it to seatsWrapper; null seats and seats with no user are
     * skipped and left out of the list. Without a game, position 0 gets (-1, "主持") and position 3
     * gets (3, "3"). With a game, the game's host gets (-1, "主持") wherever it sits, and everyone
     * else gets idx + 1, so position 3 gets (4, "4").
     */
    private void wrapperSeatPosition(int idx, Seat seat) {
        if (seat == null || seat.isNoUser()) {
            return;
        }
        if (!ChatRoomSeatManager.getInstance().hasActiveGame()) {//没有房间玩法
            if (idx == 0) {
                seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
            } else {
                seat.setSeatPositionBean(new SeatPositionBean(idx, String.valueOf(idx)));
            }
        } else {//有房间玩法
            String uid = seat.getUser().getId();
            // When a game is active but the user id is empty, the seat is still appended, without
            // a new position bean.
            if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())) {
                if (ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(uid))) {
                    seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                } else {
                    seat.setSeatPositionBean(new SeatPositionBean(idx + 1, String.valueOf(idx + 1)));
                }
            }
        }
        seatsWrapper.add(seat);
    }

    /**
     * Must run before any other method here: it inflates the layout into this view, resolves all
     * ten seat views and the scroll strip, and creates seatsWrapper last.
     */
    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_play, this, true);
        containerBanner = findViewById(R.id.containerBanner);
        tvSeatNum = findViewById(R.id.tvSeatNum);
        hs = findViewById(R.id.hs);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seat6 = findViewById(R.id.seat6);
        seat7 = findViewById(R.id.seat7);
        seat8 = findViewById(R.id.seat8);
        seat9 = findViewById(R.id.seat9);
        setSeatOnlineNum();

        // Only an offset of exactly 0 counts as reaching the start; any other offset is ignored.
        hs.setScrollViewListener((scrollLeft) -> {
            if (scrollLeft == 0 && changeListener != null) {
                changeListener.onScrollToStart();
            }
        });

        seatsWrapper = new ArrayList<>();
    }

    /**
     * Only runs for role2 values 2 and 3, the same roles for which addPlusSeatView adds a
     * placeholder. For indexes above 3 it scrolls right by the first element of that view's
     * getSize(), after a 50 ms delay. For indexes 0 to 3 it scrolls left by the same amount right
     * away. For example, idx 5 scrolls right by seat5's getSize()[0] once the delay ends.
     */
    private void addSeatSmoothScrollBy(int idx) {
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            if (idx > 3) {//向右滑动
                SeatView seatView = findView(idx);
                if (seatView != null) {
                    hs.postDelayed(() -> {
                        hs.smoothScrollBy(seatView.getSize()[0], 0);
                    }, 50);
                }
            } else {//向左滑动
                SeatView seatView = findView(idx);
                if (seatView != null) {
                    hs.smoothScrollBy(-seatView.getSize()[0], 0);
                }
            }
        }
    }

    /**
     * Binds a placeholder Seat of type 99 to the first free view, but only for role2 2 or 3 and
     * only while isGameRoomActive is false.
     */
    @Override
    public synchronized void addPlusSeatView() {
        int count = 0;
        // Both early returns happen before the scroll flag is checked, so a pending scroll request
        // stays set until a call gets past them.
        if (ChatRoomSeatManager.getInstance().getRole2() != 3 && ChatRoomSeatManager.getInstance().getRole2() != 2) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
            return;
        }
        count = seats == null ? 0 : seats.size();
        // The placeholder is offered while there are fewer than 6 seats with an active game, or
        // fewer than 10 without one. Since max is at most 10, count is always 0 to 9 in the switch
        // and every case has a view. For example, 4 seats and no game put the placeholder on seat4
        // with idx 4.
        int max = ChatRoomSeatManager.getInstance().hasActiveGame() ? 6 : 10;
        int idx = 0;
        // When the strip is full, no placeholder is bound and idx stays 0, so a pending scroll
        // then scrolls left.
        if (count < max) {
            Seat se = new Seat();
            se.setType(99);// 疑似 加麦位的
            switch (count) {
                case 0:
                    idx = 0;
                    seat0.bindData(idx, se);
                    seat0.setVisibility(VISIBLE);
                    break;
                case 1:
                    idx = 1;
                    seat1.bindData(idx, se);
                    seat1.setVisibility(VISIBLE);
                    break;
                case 2:
                    idx = 2;
                    seat2.bindData(idx, se);
                    seat2.setVisibility(VISIBLE);
                    break;
                case 3:
                    idx = 3;
                    seat3.bindData(idx, se);
                    seat3.setVisibility(VISIBLE);
                    break;
                case 4:
                    idx = 4;
                    seat4.bindData(idx, se);
                    seat4.setVisibility(VISIBLE);
                    break;
                case 5:
                    idx = 5;
                    seat5.bindData(idx, se);
                    seat5.setVisibility(VISIBLE);
                    break;
                case 6:
                    idx = 6;
                    seat6.bindData(idx, se);
                    seat6.setVisibility(VISIBLE);
                    break;
                case 7:
                    idx = 7;
                    seat7.bindData(idx, se);
                    seat7.setVisibility(VISIBLE);
                    break;
                case 8:
                    idx = 8;
                    seat8.bindData(idx, se);
                    seat8.setVisibility(VISIBLE);
                    break;
                case 9:
                    idx = 9;
                    seat9.bindData(idx, se);
                    seat9.setVisibility(VISIBLE);
                    break;
            }
        }
        // The flag is cleared after scrolling, so only the next call after the caller sets it
        // scrolls the strip.
        if (isAddSeatSmoothScrollBy) {
            addSeatSmoothScrollBy(idx);
            isAddSeatSmoothScrollBy = false;
        }
    }

    /**
     * For each position, passes the seat that changed, the seat stored at that position and the
     * matching view to doSpeaking, then redraws. Nothing happens unless both the seat data and the
     * seat order are non-empty.
     */
    @Override
    public synchronized void notifySpeaking(Seat seat, boolean speak) {
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int idx = 0;
        Iterator<String> sli = getPositionIterator();
        while (sli.hasNext()){
            String seatUID = sli.next();
            // A null uid is skipped before idx is incremented, so idx advances only for non-null
            // uids.
            if( seatUID == null){
                continue;
            }
            Seat seat1 = seats.get(seatUID);
            switch (idx){
                case 0:
                    doSpeaking(seat, seat1, seat0, speak);
                    break;
                case 1:
                    doSpeaking(seat, seat1, this.seat1, speak);
                    break;
                case 2:
                    doSpeaking(seat, seat1, seat2, speak);
                    break;
                case 3:
                    doSpeaking(seat, seat1, seat3, speak);
                    break;
                case 4:
                    doSpeaking(seat, seat1, seat4, speak);
                    break;
                case 5:
                    doSpeaking(seat, seat1, seat5, speak);
                    break;
                case 6:
                    doSpeaking(seat, seat1, seat6, speak);
                    break;
                case 7:
                    doSpeaking(seat, seat1, seat7, speak);
                    break;
                case 8:
                    doSpeaking(seat, seat1, seat8, speak);
                    break;
                case 9:
                    doSpeaking(seat, seat1, seat9, speak);
                    break;
                default:
                    break;
            }
            idx++;
        }

        invalidate();
    }

    /**
     * Same walk as the single-seat version, but each view receives its own uid and the whole list
     * of speaking ids.
     */
    @Override
    public synchronized void notifySpeaking(List<String> speakingIds) {
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int idx = 0;
        Iterator<String> sli = getPositionIterator();
        while (sli.hasNext()){
            String seatUID = sli.next();
            if( seatUID == null) {
                continue;
            }
            switch (idx){
                case 0:
                    doSpeaking(seatUID, speakingIds, seat0);
                    break;
                case 1:
                    doSpeaking(seatUID, speakingIds, seat1);
                    break;
                case 2:
                    doSpeaking(seatUID, speakingIds, seat2);
                    break;
                case 3:
                    doSpeaking(seatUID, speakingIds, seat3);
                    break;
                case 4:
                    doSpeaking(seatUID, speakingIds, seat4);
                    break;
                case 5:
                    doSpeaking(seatUID, speakingIds, seat5);
                    break;
                case 6:
                    doSpeaking(seatUID, speakingIds, seat6);
                    break;
                case 7:
                    doSpeaking(seatUID, speakingIds, seat7);
                    break;
                case 8:
                    doSpeaking(seatUID, speakingIds, seat8);
                    break;
                case 9:
                    doSpeaking(seatUID, speakingIds, seat9);
                    break;
                default:
                    break;
            }
            idx++;
        }

        invalidate();
    }

    /**
     * Maps a position 0 to 9 to its view; any other number, including negatives, returns null,
     * which addSeatSmoothScrollBy checks for.
     */
    @Override
    public SeatView findView(int seatNo) {
        switch (seatNo) {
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
            case 5:
                return seat5;
            case 6:
                return seat6;
            case 7:
                return seat7;
            case 8:
                return seat8;
            case 9:
                return seat9;
        }
        return null;
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onSeatLongClickListener) {

    }

    /**
     * A null listener detaches every view's click listener. Otherwise each view reports its own
     * fixed position (0 to 9) and the data bound to it at click time, then passes the click to
     * SensorsDataAutoTrackHelper.
     */
    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onSeatClickListener) {
        this.onItemClickListener = onSeatClickListener;
        if (onSeatClickListener == null) {
            if(seat0 != null){
                seat0.setOnClickListener(null);
            }
            if(seat1 != null){
                seat1.setOnClickListener(null);
            }
            if(seat2 != null){
                seat2.setOnClickListener(null);
            }
            if(seat3 != null){
                seat3.setOnClickListener(null);
            }
            if(seat4 != null){
                seat4.setOnClickListener(null);
            }
            if(seat5 != null){
                seat5.setOnClickListener(null);
            }
            if(seat6 != null){
                seat6.setOnClickListener(null);
            }
            if(seat7 != null){
                seat7.setOnClickListener(null);
            }
            if(seat8 != null){
                seat8.setOnClickListener(null);
            }
            if(seat9 != null){
                seat9.setOnClickListener(null);
            }
        } else {
            seat0.setOnClickListener((view) -> {
                if (seat0 != null) {
                    onSeatClickListener.onSeatClick(seat0, 0, seat0.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat1.setOnClickListener((view) -> {
                if (seat1 != null) {
                    onSeatClickListener.onSeatClick(seat1, 1, seat1.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat2.setOnClickListener((view) -> {
                if (seat2 != null) {
                    onSeatClickListener.onSeatClick(seat2, 2, seat2.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat3.setOnClickListener((view) -> {
                if (seat3 != null) {
                    onSeatClickListener.onSeatClick(seat3, 3, seat3.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat4.setOnClickListener((view) -> {
                if (seat4 != null) {
                    onSeatClickListener.onSeatClick(seat4, 4, seat4.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat5.setOnClickListener((view) -> {
                if (seat5 != null) {
                    onSeatClickListener.onSeatClick(seat5, 5, seat5.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat6.setOnClickListener((view) -> {
                if (seat6 != null) {
                    onSeatClickListener.onSeatClick(seat6, 6, seat6.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat7.setOnClickListener((view) -> {
                if (seat7 != null) {
                    onSeatClickListener.onSeatClick(seat7, 7, seat7.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat8.setOnClickListener((view) -> {
                if (seat8 != null) {
                    onSeatClickListener.onSeatClick(seat8, 8, seat8.getData());

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            seat9.setOnClickListener((view) -> {
                if (seat9 != null) {
                    onSeatClickListener.onSeatClick(seat9, 9, seat9.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Returns ten entries in view order, 0 to 9, whatever their visibility. Each entry is the
     * on-screen top-left corner of that seat's avatar as {x, y}.
     */
    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> data = new ArrayList<>();
        int[] loc0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(loc0);
        data.add(loc0);

        int[] loc1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(loc1);
        data.add(loc1);

        int[] loc2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(loc2);
        data.add(loc2);

        int[] loc3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(loc3);
        data.add(loc3);

        int[] loc4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(loc4);
        data.add(loc4);

        int[] loc5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(loc5);
        data.add(loc5);

        int[] loc6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(loc6);
        data.add(loc6);

        int[] loc7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(loc7);
        data.add(loc7);

        int[] loc8 = new int[2];
        seat8.getAvatar().getLocationOnScreen(loc8);
        data.add(loc8);

        int[] loc9 = new int[2];
        seat9.getAvatar().getLocationOnScreen(loc9);
        data.add(loc9);
        return data;
    }

    /**
     * Same order as getItemPositions, but each point is moved to the avatar's centre using its
     * measured size. For example, an avatar at (100, 40) measuring 60 by 60 gives (130, 70).
     * Integer division drops the half pixel of an odd size.
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> data = new ArrayList<>();
        int[] loc0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(loc0);
        loc0[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        loc0[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        data.add(loc0);

        int[] loc1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(loc1);
        loc1[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        loc1[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        data.add(loc1);

        int[] loc2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(loc2);
        loc2[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        loc2[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        data.add(loc2);

        int[] loc3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(loc3);
        loc3[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        loc3[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        data.add(loc3);

        int[] loc4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(loc4);
        loc4[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        loc4[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        data.add(loc4);

        int[] loc5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(loc5);
        loc5[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        loc5[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        data.add(loc5);

        int[] loc6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(loc6);
        loc6[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        loc6[1] += seat6.getAvatar().getMeasuredHeight() / 2;
        data.add(loc6);

        int[] loc7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(loc7);
        loc7[0] += seat7.getAvatar().getMeasuredWidth() / 2;
        loc7[1] += seat7.getAvatar().getMeasuredHeight() / 2;
        data.add(loc7);

        int[] loc8 = new int[2];
        seat8.getAvatar().getLocationOnScreen(loc8);
        loc8[0] += seat8.getAvatar().getMeasuredWidth() / 2;
        loc8[1] += seat8.getAvatar().getMeasuredHeight() / 2;
        data.add(loc8);

        int[] loc9 = new int[2];
        seat9.getAvatar().getLocationOnScreen(loc9);
        loc9[0] += seat9.getAvatar().getMeasuredWidth() / 2;
        loc9[1] += seat9.getAvatar().getMeasuredHeight() / 2;
        data.add(loc9);
        return data;
    }

    /**
     * Adds no cleanup of its own; all teardown is left to the superclass.
     */
    @Override
    public synchronized void destory() {
        super.destory();

    }
}
