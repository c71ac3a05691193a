/*
 * Lays out a meeting-PK chat room with one host seat and six guest seats in three left/right
 * pairs, plus a heart counter container beside each pair. The superclass's getPositionIterator()
 * supplies keys into the shared seats map. The position of each key in that order picks the view:
 * 0 is the host and 1 to 6 are seat1 to seat6. updateSeatViews() is the main path: it shows and
 * binds every seat and caches the occupied seats sorted by seat number. It then posts margin
 * adjustments that read laid-out widths, and 100 ms later starts heart flight animations, one per
 * team entry in the room's meet extension. Click listeners report host clicks as position -1 and
 * guest clicks as 1 to 6, and destory() releases and nulls every seat view.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.chatroom.meet.MeetExtBean;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.launch.FlyAnimationUtils;
import app.chatroom.ui.Seat3Heart2AnimEnd;
import app.chatroom.ui.Seat4Heart2AnimEnd;
import app.chatroom.ui.Seat3Heart3AnimEnd;
import app.chatroom.ui.Seat4Heart3AnimEnd;
import app.chatroom.ui.Seat5Heart1AnimEnd;
import app.chatroom.ui.Seat6Heart1AnimEnd;
import app.chatroom.ui.Seat5Heart2AnimEnd;
import app.chatroom.ui.Seat6Heart2AnimEnd;
import app.chatroom.ui.Seat5Heart3AnimEnd;
import app.chatroom.ui.Seat6Heart3AnimEnd;
import app.chatroom.ui.Seat1Heart1AnimEnd;
import app.chatroom.ui.Seat2Heart1AnimEnd;
import app.chatroom.ui.Seat1Heart2AnimEnd;
import app.chatroom.ui.Seat2Heart2AnimEnd;
import app.chatroom.ui.Seat1Heart3AnimEnd;
import app.chatroom.ui.Seat2Heart3AnimEnd;
import app.chatroom.ui.Seat3Heart1AnimEnd;
import app.chatroom.ui.MeetHeartTextListener;
import app.chatroom.navigation.SeatView;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.ChatRoomSeatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The seat fields are filled only by init() and cleared by destory(). Methods that touch them
 * without a null check, such as the non-null branch of setOnItemClickListener and the host binding
 * in updateSeatViews, need init() to have run and destory() not yet.
 */
public class SeatsLayout4MeetPk extends SeatsLayout {
    public AbstractSeatView seat0;
    /**
     * Host seat at iteration index 0. It is always bound with position -1, and its clicks arrive
     * through its own OnMeetItemClickListener rather than a plain click listener.
     */
    public SeatView4MeetCompere seatCompere;
    /**
     * Top guest pair at indexes 1 and 2. In the posted layout pass their side margins are set from
     * the width of llMeetHeartV1, which sits between them.
     */
    public SeatView4MeetPkTop seat1,seat2;
    /**
     * Lower guest pairs: seat3/seat4 sit in the row of llMeetHeartV2 and seat5/seat6 in the row of
     * llMeetHeartV3.
     */
    public SeatView4MeetPk seat3,seat4,seat5,seat6;
    /**
     * Occupied seats gathered by wrapperSeatPosition during updateSeatViews, sorted by seat number
     * and then passed to ChatRoomSeatManager.setSeatCache. This class clears and refills the same
     * list object on each update.
     */
    public ArrayList<Seat> seatsWrapper;

    /**
     * Each offset is DensityUtil.dip2px(5f) when that seat's ivVipCircle is visible and 0
     * otherwise. They are written in the posted layout pass and read later by the delayed flight
     * animations to correct the travel distance.
     */
    public int seat1Offset = 0,seat2Offset = 0,seat3Offset = 0,seat4Offset = 0,seat5Offset = 0,seat6Offset = 0;

    /**
     * Heart containers, one per seat row. They are public, and the animation-end listeners are
     * built with this layout, so they can reach these views and the text views below.
     */
    public LinearLayout llMeetHeartV1;
    public LinearLayout llMeetHeartV2;
    public LinearLayout llMeetHeartV3;
    public TextView meetHeartV1;
    public TextView meetHeartV2;
    public TextView meetHeartV3;
    /**
     * Clicking this view reports position 2000 with null data to the seat click listener. That
     * value lies outside the -1 to 6 range used by seat clicks.
     */
    public TextView meet_rule;

    /**
     * All four constructors only delegate to the superclass. No seat field is assigned until
     * init() runs.
     */
    public SeatsLayout4MeetPk(Context context) {
        super(context);
    }

    public SeatsLayout4MeetPk(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4MeetPk(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, so this overload is marked for
     * that level.
     */
    @TargetApi(21)
    public SeatsLayout4MeetPk(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 查找麦位组件
     *
     * @param position 麦位序号，0为主持，1~6为嘉宾
     */
    @Override
    public SeatView findView(int position) {
        // Any position other than 0 to 6 returns null, so callers must handle a missing view.
        // After destory() even valid positions return null.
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
            default:
                return null;
        }
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        // The list holds array references, so each seat needs a fresh int[2]. Reusing one array
        // would leave all seven entries equal to the last seat's location.
        ArrayList<int[]> viewLocationOnScreen = new ArrayList<>();
        int[] location = new int[2];
        // The order is host, then seat1 to seat6, so list index k matches findView(k). Every seat
        // must be non-null here, because none is checked.
        seatCompere.getAvatar().getLocationOnScreen(location);
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        viewLocationOnScreen.add(location);
        return viewLocationOnScreen;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        // Same order and per-entry arrays as getItemPositions, but each point is moved from the
        // avatar's top-left corner to its centre.
        ArrayList<int[]> viewLocationOnScreen = new ArrayList<>();
        int[] location;
        location = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(location);
        // Integer halving of the measured size. For example, an avatar at (100, 200) measuring 48
        // by 47 yields (124, 223), the odd height rounding down. Before measurement the sizes are
        // 0, and the corner itself is returned.
        location[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        location[1] += seatCompere.getAvatar().getMeasuredHeight() / 2;
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        location[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        location[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        location[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        location[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        location[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        viewLocationOnScreen.add(location);
        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        location[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat6.getAvatar().getMeasuredHeight() / 2;
        viewLocationOnScreen.add(location);
        return viewLocationOnScreen;
    }

    @Override
    public void init() {
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can find them. They must run after this line.
        LayoutInflater.from(getContext())
                .inflate(R.layout.chatroom_widget_seats_layout_4_meetpk, this, true);
        seatCompere = findViewById(R.id.seatCompere);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seat6 = findViewById(R.id.seat6);
        llMeetHeartV1 = findViewById(R.id.ll_meet_heart_v1);
        llMeetHeartV2 = findViewById(R.id.ll_meet_heart_v2);
        llMeetHeartV3 = findViewById(R.id.ll_meet_heart_v3);
        meetHeartV1 = findViewById(R.id.meet_heart_v1);
        meetHeartV2 = findViewById(R.id.meet_heart_v2);
        meetHeartV3 = findViewById(R.id.meet_heart_v3);
        meet_rule = findViewById(R.id.meet_rule);
        // The listener is read when the click happens, not when it is registered here. A listener
        // set later through setOnItemClickListener is therefore still reached, and a null one
        // skips the callback.
        meet_rule.setOnClickListener((v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSeatClick(meet_rule, 2000, null);
            }
            // The click is reported to the analytics auto-track helper even when no seat listener
            // is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Created here, not at declaration. updateSeatViews clears this list, so init() must run
        // before the first update.
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        // Nothing is rebound for an empty id list, a missing seat map or a null seat order from
        // the manager. Earlier bindings stay as they were.
        if (seatIds == null || seatIds.size() == 0) {
            return;
        }
        if (seats == null) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }

        // index advances for every key, including keys not in seatIds. Each key therefore keeps
        // the slot of its place in the iteration order, and a change to the key at place 4 rebinds
        // only seat4.
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            String userCode = iterator.next();
            // Only keys named in seatIds are rebound, using a linear contains() check. A key
            // missing from the map binds null to its view.
            if (seatIds.contains(userCode)) {
                Seat seat = seats.get(userCode);
                switch (index) {
                    case 0:
                        if (seatCompere != null) {
                            // The host is bound with -1 rather than 0, the same value the click
                            // and long-click listeners report for it.
                            seatCompere.bindData(-1, seat);
                            seatCompere.setVisibility(View.VISIBLE);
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
                }
            }
            // Keys beyond the seventh still advance index but match no case, so they bind nothing.
            index++;
        }
    }

    @Override
    public synchronized void notifySpeaking(List<String> userIds) {
        // Speaking updates need both a non-empty seat map and a non-empty seat order; otherwise
        // nothing is changed and no redraw is requested.
        if (seats == null || seats.size() <= 0) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int index = 0;
        String userCode;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            userCode = iterator.next();
            // A null key is skipped without advancing index, so the next non-null key takes that
            // slot. This differs from notifyDataChanged4SeatIds, which advances index for every
            // key.
            if (userCode == null) {
                continue;
            }
            switch (index) {
                case 0:
                    // The superclass helper doSpeaking gets the key, the speaking id list and the
                    // view for this slot. Deciding whether the view shows speaking is left to that
                    // helper.
                    doSpeaking(userCode, userIds, seatCompere);
                    break;
                case 1:
                    doSpeaking(userCode, userIds, seat1);
                    break;
                case 2:
                    doSpeaking(userCode, userIds, seat2);
                    break;
                case 3:
                    doSpeaking(userCode, userIds, seat3);
                    break;
                case 4:
                    doSpeaking(userCode, userIds, seat4);
                    break;
                case 5:
                    doSpeaking(userCode, userIds, seat5);
                    break;
                case 6:
                    doSpeaking(userCode, userIds, seat6);
                    break;
            }
            index++;
        }
        // One redraw is requested after all seven slots are processed, not once per seat.
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isSpeak) {
        if (seats == null || seats.size() <= 0) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        int index = 0;
        String userCode;
        Seat s;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            userCode = iterator.next();
            // As in the list overload, a null key does not advance index, so later keys shift one
            // slot earlier.
            if (userCode == null) {
                continue;
            }
            // Lookup by key may return null when the map lacks that key. The null is passed on to
            // doSpeaking unchanged.
            s = seats.get(userCode);
            switch (index) {
                case 0:
                    doSpeaking(seat,s,seatCompere, isSpeak);
                    break;
                case 1:
                    doSpeaking(seat,s, seat1, isSpeak);
                    break;
                case 2:
                    doSpeaking(seat,s, seat2, isSpeak);
                    break;
                case 3:
                    doSpeaking(seat,s, seat3, isSpeak);
                    break;
                case 4:
                    doSpeaking(seat,s, seat4, isSpeak);
                    break;
                case 5:
                    doSpeaking(seat,s, seat5, isSpeak);
                    break;
                case 6:
                    doSpeaking(seat,s, seat6, isSpeak);
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener listener) {
        // Stored before the null test so the meet_rule click handler from init() always sees the
        // current listener, including null.
        onItemClickListener = listener;
        // A null listener detaches every seat handler and returns, leaving the views without
        // callbacks. Each seat is null-checked here because this branch may follow destory().
        if (listener == null) {
            if (seatCompere != null) {
                // The host uses its own item listener interface, so clearing its plain click
                // listener would not detach it.
                seatCompere.setOnMeetItemClickListener(null);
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
            if (seat5 != null) {
                seat5.setOnClickListener(null);
            }
            if (seat6 != null) {
                seat6.setOnClickListener(null);
            }
            return;
        }
        // On this branch the seat fields are dereferenced without checks, so it needs init() to
        // have assigned them.
        seatCompere.setOnMeetItemClickListener(new SeatView4MeetCompere.OnMeetItemClickListener() {
            @Override
            public void onItemClick(final View v,final int position) {
                // The host view reports sub-positions, and position 0 is remapped to -1 so that
                // host clicks match the host binding index. Every other position is forwarded
                // unchanged, always with the host's data.
                if(position == 0) {
                    if (seatCompere != null) {
                        listener.onSeatClick(seatCompere, -1, seatCompere.getData());
                    }
                } else {
                    if (seatCompere != null) {
                        listener.onSeatClick(seatCompere, position, seatCompere.getData());
                    }
                }
            }
        });

        // Each guest handler reports a fixed position, 1 to 6, and the current data of that view.
        seat1.setOnClickListener(v -> {
            // The field is checked again at click time because destory() can null it while this
            // lambda stays attached. In that case the click is only tracked.
            if (seat1 != null) {
                listener.onSeatClick(seat1, 1, seat1.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        seat2.setOnClickListener(v -> {
            if (seat2 != null) {
                listener.onSeatClick(seat2, 2, seat2.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        seat3.setOnClickListener(v -> {
            if (seat3 != null) {
                listener.onSeatClick(seat3, 3, seat3.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        seat4.setOnClickListener(v -> {
            if (seat4 != null) {
                listener.onSeatClick(seat4, 4, seat4.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        seat5.setOnClickListener(v -> {
            if (seat5 != null) {
                listener.onSeatClick(seat5, 5, seat5.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        seat6.setOnClickListener(v -> {
            if (seat6 != null) {
                listener.onSeatClick(seat6, 6, seat6.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        // The listener is passed to the superclass and also stored in this class's field, and the
        // host handler below captures the parameter directly.
        super.setOnItemLongClickListener(onItemLongClickListener);
        this.onItemLongClickListener = onItemLongClickListener;
        if (onItemLongClickListener == null) {
            if (seatCompere != null) {
                seatCompere.setOnLongClickListener(null);
            }
            return;
        }
        // Only the host gets a long-click handler here. Guest seats are not changed by this
        // method.
        if (seatCompere != null) {
            // The lambda calls getData() only when seatCompere is non-null. A null field still
            // reaches the listener, with position -1 and null data.
            seatCompere.setOnLongClickListener(v -> onItemLongClickListener.onSeatLongClick(seatCompere,
                    -1, seatCompere == null ? null : seatCompere.getData()));
        }

    }

    @Override
    public synchronized void updateSeatViews() {
        // Every seat view is made visible before the data guards below. A missing seat map or seat
        // order therefore still leaves all seven views shown, with their previous bindings.
        if (seatCompere != null) {
            if (seatCompere.getVisibility() != View.VISIBLE) {
                seatCompere.setVisibility(View.VISIBLE);
            }
        }
        if (seat1 != null) {
            if (seat1.getVisibility() != View.VISIBLE) {
                seat1.setVisibility(View.VISIBLE);
            }
        }
        if (seat2 != null) {
            if (seat2.getVisibility() != View.VISIBLE) {
                seat2.setVisibility(View.VISIBLE);
            }
        }
        if (seat3 != null) {
            if (seat3.getVisibility() != View.VISIBLE) {
                seat3.setVisibility(View.VISIBLE);
            }
        }
        if (seat4 != null) {
            if (seat4.getVisibility() != View.VISIBLE) {
                seat4.setVisibility(View.VISIBLE);
            }
        }
        if (seat5 != null) {
            if (seat5.getVisibility() != View.VISIBLE) {
                seat5.setVisibility(View.VISIBLE);
            }
        }
        if (seat6 != null) {
            if (seat6.getVisibility() != View.VISIBLE) {
                seat6.setVisibility(View.VISIBLE);
            }
        }
        // Without a seat map or a seat order the method ends after the visibility pass. The cache
        // and the animations are then not touched.
        if (seats == null) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        // Cleared before the loop, so the cache reflects only this pass; a seat that has left its
        // slot is dropped.
        seatsWrapper.clear();
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            String positionString = iterator.next();
            // The map may lack this key. The view is then bound with null and wrapperSeatPosition
            // skips the slot.
            Seat seat = seats.get(positionString);
            switch (index) {
                case 0:
                    // The host is bound with -1 and without a null check, unlike the guest cases.
                    seatCompere.bindData(-1, seat);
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
            }
            // Runs for every slot, not just 0 to 6. Any occupied seat from an eighth or later key
            // is also added to the cache, though no view shows it.
            wrapperSeatPosition(index,seat);
            index++;
        }
        // Ascending by getSeatNum(). For example, seats numbered 3, 1 and 2 are cached as 1, 2, 3.
        // The host is sorted by its own seat number, not by the -1 set in its position bean.
        Collections.sort(seatsWrapper, new Comparator<Seat>() {
            @Override
            public int compare(Seat o1, Seat o2) {
                return o1.getSeatNum() - o2.getSeatNum();
            }
        });
        // The manager gets the sorted list only after this view has bound every slot.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        invalidate();
        // The margin work is posted to seat6's message queue instead of running inline, so
        // getWidth() is read on a later UI-thread turn, not during binding. Nothing is posted once
        // seat6 has been nulled.
        if (seat6 != null) {
            seat6.post(() -> {
                if(seat1 != null) {
                    // With the VIP circle shown, seat1Offset becomes dip2px(5f) and dip2px(58f) is
                    // subtracted from the width; otherwise the offset is 0 and dip2px(48f) is
                    // subtracted.
                    if (seat1.ivVipCircle != null && seat1.ivVipCircle.getVisibility() == View.VISIBLE) {
                        seat1Offset = DensityUtil.dip2px(5f);
                        // Worked case: with width 160 and dip2px(58f) at 116, offsetValue is (160
                        // - 116) / 2 = 22. A heart container 100 wide then gives a right margin of
                        // 100 - 22 = 78.
                        int offsetValue = (seat1.getWidth() - DensityUtil.dip2px(58f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat1.getLayoutParams();
                        if(llMeetHeartV1 != null) {
                            // seat1 takes a right margin and seat2 below takes a left margin, both
                            // from the same container width. The pair thus mirrors around
                            // llMeetHeartV1, and without that container only the offset changes.
                            lp.rightMargin = llMeetHeartV1.getWidth() - offsetValue;
                        }
                        seat1.setLayoutParams(lp);
                    } else {
                        seat1Offset = 0;
                        int offsetValue = (seat1.getWidth() - DensityUtil.dip2px(48f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat1.getLayoutParams();
                        if(llMeetHeartV1 != null) {
                            lp.rightMargin = llMeetHeartV1.getWidth() - offsetValue;
                        }
                        seat1.setLayoutParams(lp);
                    }
                }
                if(seat2 != null) {
                    if (seat2.ivVipCircle != null && seat2.ivVipCircle.getVisibility() == View.VISIBLE) {
                        seat2Offset = DensityUtil.dip2px(5f);
                        int offsetValue = (seat2.getWidth() - DensityUtil.dip2px(58f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat2.getLayoutParams();
                        if(llMeetHeartV1 != null) {
                            lp.leftMargin = llMeetHeartV1.getWidth() - offsetValue;
                        }
                        seat2.setLayoutParams(lp);
                    } else {
                        seat2Offset = 0;
                        int offsetValue = (seat2.getWidth() - DensityUtil.dip2px(48f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat2.getLayoutParams();
                        if(llMeetHeartV1 != null) {
                            lp.leftMargin = llMeetHeartV1.getWidth() - offsetValue;
                        }
                        seat2.setLayoutParams(lp);
                    }
                }
                if(seat3 != null) {
                    if (seat3.ivVipCircle != null && seat3.ivVipCircle.getVisibility() == View.VISIBLE) {
                        seat3Offset = DensityUtil.dip2px(5f);
                        // The lower rows subtract dip2px(49f) with a visible VIP circle and
                        // dip2px(39f) without one, in place of the 58/48 used for the top pair.
                        int offsetValue = (seat3.getWidth() - DensityUtil.dip2px(49f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat3.getLayoutParams();
                        if(llMeetHeartV2 != null) {
                            lp.rightMargin = llMeetHeartV2.getWidth() - offsetValue;
                        }
                        seat3.setLayoutParams(lp);
                    } else {
                        seat3Offset = 0;
                        int offsetValue = (seat3.getWidth() - DensityUtil.dip2px(39f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat3.getLayoutParams();
                        if(llMeetHeartV2 != null) {
                            lp.rightMargin = llMeetHeartV2.getWidth() - offsetValue;
                        }
                        seat3.setLayoutParams(lp);
                    }
                }
                if(seat4 != null) {
                    if (seat4.ivVipCircle != null && seat4.ivVipCircle.getVisibility() == View.VISIBLE) {
                        seat4Offset = DensityUtil.dip2px(5f);
                        int offsetValue = (seat4.getWidth() - DensityUtil.dip2px(49f)) / 2;
                        // For seat4 the margin is set on llMeetHeartV2, not on the seat: the
                        // container's right margin becomes seat4's width minus offsetValue.
                        if(llMeetHeartV2 != null) {
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) llMeetHeartV2.getLayoutParams();
                            lp.rightMargin = seat4.getWidth() - offsetValue;
                            llMeetHeartV2.setLayoutParams(lp);
                        }
                    } else {
                        seat4Offset = 0;
                        int offsetValue = (seat4.getWidth() - DensityUtil.dip2px(39f)) / 2;
                        if(llMeetHeartV2 != null) {
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) llMeetHeartV2.getLayoutParams();
                            lp.rightMargin = seat4.getWidth() - offsetValue;
                            llMeetHeartV2.setLayoutParams(lp);
                        }
                    }
                }
                if(seat5 != null) {
                    if (seat5.ivVipCircle != null && seat5.ivVipCircle.getVisibility() == View.VISIBLE) {
                        seat5Offset = DensityUtil.dip2px(5f);
                        int offsetValue = (seat5.getWidth() - DensityUtil.dip2px(49f)) / 2;
                        // Mirrors seat4: the left margin of llMeetHeartV3 is set from seat5's
                        // width, and seat5's own layout params stay untouched.
                        if(llMeetHeartV3 != null) {
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) llMeetHeartV3.getLayoutParams();
                            lp.leftMargin = seat5.getWidth() - offsetValue;
                            llMeetHeartV3.setLayoutParams(lp);
                        }
                    } else {
                        seat5Offset = 0;
                        int offsetValue = (seat5.getWidth() - DensityUtil.dip2px(39f)) / 2;
                        if(llMeetHeartV3 != null) {
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) llMeetHeartV3.getLayoutParams();
                            lp.leftMargin = seat5.getWidth() - offsetValue;
                            llMeetHeartV3.setLayoutParams(lp);
                        }
                    }
                }
                if(seat6 != null) {
                    if (seat6.ivVipCircle != null && seat6.ivVipCircle.getVisibility() == View.VISIBLE) {
                        seat6Offset = DensityUtil.dip2px(5f);
                        int offsetValue = (seat6.getWidth() - DensityUtil.dip2px(49f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat6.getLayoutParams();
                        if(llMeetHeartV3 != null) {
                            // seat6 is placed like seat2, with a left margin from the width of the
                            // container in its row, here llMeetHeartV3.
                            lp.leftMargin = llMeetHeartV3.getWidth() - offsetValue;
                        }
                        seat6.setLayoutParams(lp);
                    } else {
                        seat6Offset = 0;
                        int offsetValue = (seat6.getWidth() - DensityUtil.dip2px(39f)) / 2;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) seat6.getLayoutParams();
                        if(llMeetHeartV3 != null) {
                            lp.leftMargin = llMeetHeartV3.getWidth() - offsetValue;
                        }
                        seat6.setLayoutParams(lp);
                    }
                }

                // Runs 100 ms after the margin pass, on the shared UI handler. The seatNOffset
                // values read below are those the margin pass just wrote, and every step is
                // skipped when room info, the meet extension or its team list is null.
                UIHandler.get().postDelayed(() -> {
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
                        MeetExtBean meetExtInfo = ChatRoomSeatManager.getInstance().getRoomInfo().getNmfExt();
                        if (meetExtInfo != null) {
                            List<MeetExtBean.TeamInfo> teamInfos = meetExtInfo.getTeamInfos();
                            if (teamInfos != null) {
                                // The list index i picks the target row: 0 for seat1/seat2, 1 for
                                // seat3/seat4 and 2 for seat5/seat6. Entries past index 2 match no
                                // case and start nothing.
                                for (int i = 0; i < teamInfos.size(); i++) {
                                    MeetExtBean.TeamInfo info = teamInfos.get(i);
                                    if (info != null) {
                                        // 飞行位移按起止麦位的VIP头像框偏移修正
                                        switch (info.getNmf_team()) {
                                            // Team 1 flies from the top pair. When i is 0 the
                                            // source and target are the same seats, so the offset
                                            // is 0 and the factor 1.
                                            case 1:
                                                switch (i) {
                                                    case 0:
                                                        if (seat1 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat1,seat1,0, 1.f, new Seat1Heart1AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat2 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat2,seat2,0, 1.f, new Seat2Heart1AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                    case 1:
                                                        if(seat1 != null) {
                                                            // For the left seat the offset works out to target
                                                            // offset minus source offset. With seat1Offset at
                                                            // 5dp and seat3Offset at 0 it is -5dp; with 0 and
                                                            // 5dp it is +5dp; with both 5dp, or both 0, it is 0.
                                                            FlyAnimationUtils.startFlyAnimation(seat1,seat3,seat3Offset == 0 ? (seat1Offset != 0 ? -seat1Offset : 0) : (seat1Offset != 0 ? 0 : seat3Offset),0.89f, new Seat1Heart2AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat2 != null) {
                                                            // The right seat uses the mirrored sign, source
                                                            // minus target. With seat2Offset at 5dp and
                                                            // seat4Offset at 0 the value is +5dp, and with the
                                                            // reverse it is -5dp.
                                                            FlyAnimationUtils.startFlyAnimation(seat2,seat4,seat4Offset == 0 ? seat2Offset : (seat2Offset == 0 ? -seat4Offset : 0), 0.89f, new Seat2Heart2AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                    case 2:
                                                        if(seat1 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat1,seat5,seat5Offset == 0 ? (seat1Offset != 0 ? -seat1Offset : 0) : (seat1Offset != 0 ? 0 : seat5Offset),0.89f, new Seat1Heart3AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat2 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat2,seat6,seat6Offset == 0 ? seat2Offset : (seat2Offset == 0 ? -seat6Offset : 0), 0.89f, new Seat2Heart3AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                }
                                                break;
                                            // Team 2 flies from the middle pair. Up to the top
                                            // pair it passes 1.1235955, the reciprocal of the 0.89
                                            // used for flights down from the top, and it passes 1
                                            // to its own row and down to the bottom row.
                                            case 2:
                                                switch (i) {
                                                    case 0:
                                                        if(seat3 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat3,seat1,seat1Offset == 0 ? (seat3Offset != 0 ? -seat3Offset : 0) : (seat3Offset != 0 ? 0 : seat1Offset),1.1235955f, new Seat3Heart1AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat4 != null) {
                                                            // Same left-right offset rule as the flights above.
                                                            // This flight ends in a MeetHeartTextListener rather
                                                            // than a seat-specific end listener.
                                                            FlyAnimationUtils.startFlyAnimation(seat4,seat2,seat2Offset == 0 ? seat4Offset : (seat4Offset == 0 ? -seat2Offset : 0), 1.1235955f, new MeetHeartTextListener(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                    case 1:
                                                        if (seat3 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat3,seat3,0, 1.f, new Seat3Heart2AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat4 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat4,seat4,0, 1.f, new Seat4Heart2AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                    case 2:
                                                        if(seat3 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat3,seat5,seat5Offset == 0 ? (seat3Offset != 0 ? -seat3Offset : 0) : (seat3Offset != 0 ? 0 : seat5Offset),1.f, new Seat3Heart3AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat4 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat4,seat6,seat6Offset == 0 ? seat4Offset : (seat4Offset == 0 ? -seat6Offset : 0), 1.f, new Seat4Heart3AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                }
                                                break;
                                            // Team 3 flies from the bottom pair: 1.1235955 up to
                                            // the top pair, 1 to the middle pair, and 1 with a 0
                                            // offset to its own seats.
                                            case 3:
                                                switch (i) {
                                                    case 0:
                                                        if(seat5 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat5,seat1,seat1Offset == 0 ? (seat5Offset != 0 ? -seat5Offset : 0) : (seat5Offset != 0 ? 0 : seat1Offset),1.1235955f, new Seat5Heart1AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat6 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat6,seat2,seat2Offset == 0 ? seat6Offset : (seat6Offset == 0 ? -seat2Offset : 0), 1.1235955f, new Seat6Heart1AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                    case 1:
                                                        if(seat5 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat5,seat3,seat3Offset == 0 ? (seat5Offset != 0 ? -seat5Offset : 0) : (seat5Offset != 0 ? 0 : seat3Offset),1.f, new Seat5Heart2AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat6 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat6,seat4,seat4Offset == 0 ? seat6Offset : (seat6Offset == 0 ? -seat4Offset : 0), 1.f, new Seat6Heart2AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                    case 2:
                                                        if (seat5 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat5,seat5,0, 1.f, new Seat5Heart3AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        if(seat6 != null) {
                                                            FlyAnimationUtils.startFlyAnimation(seat6,seat6,0, 1.f, new Seat6Heart3AnimEnd(SeatsLayout4MeetPk.this,info));
                                                        }
                                                        break;
                                                }
                                                break;
                                            // Team values other than 1, 2 and 3 start no animation
                                            // for that entry.
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, 100);
            });
        }
    }

    @Override
    public void updateMeetMvp(MeetMvpBean mvpInfo) {
        // The superclass handles the MVP update first, then only the host view is updated with it.
        super.updateMeetMvp(mvpInfo);
        if(seatCompere != null){
            seatCompere.updateMeetMvp(mvpInfo);
        }
    }

    @Override
    public void updateMeetProcedure(int procedureStage, boolean isChanged) {
        // The procedure stage and change flag go to the superclass first, then only to the host
        // view.
        super.updateMeetProcedure(procedureStage, isChanged);
        if(seatCompere != null){
            seatCompere.updateMeetProcedure(procedureStage, isChanged);
        }
    }

    private void wrapperSeatPosition(int index, Seat seat){
        // Null seats and seats where isNoUser() is true stay out of the cache, so it lists
        // occupied seats only.
        if (seat != null && !seat.isNoUser()) {
            if(index == 0){
                // Index 0 always gets position -1 and the host label, whatever seat number the
                // Seat carries. Guests get their own seat number both as the position and as its
                // string form.
                seat.setSeatPositionBean(new SeatPositionBean(-1,"主持"));
            } else {
                seat.setSeatPositionBean(new SeatPositionBean(seat.getSeatNum(), ValueOf.toString(seat.getSeatNum())));
            }
            seatsWrapper.add(seat);
        }
    }

    @Override
    public synchronized void destory() {
        // Superclass cleanup runs first. Each seat view then runs its own destory() and is nulled,
        // so the null-checked paths in this class do nothing for it afterwards.
        super.destory();
        if (seatCompere != null) {
            seatCompere.destory();
            seatCompere = null;
        }
        if (seat1 != null) {
            seat1.destory();
            seat1 = null;
        }
        if (seat2 != null) {
            seat2.destory();
            seat2 = null;
        }
        if (seat3 != null) {
            seat3.destory();
            seat3 = null;
        }
        if (seat4 != null) {
            seat4.destory();
            seat4 = null;
        }
        if (seat5 != null) {
            seat5.destory();
            seat5 = null;
        }
        if (seat6 != null) {
            seat6.destory();
            seat6 = null;
        }
    }
}
