/*
 * Shows up to six seat views for a team-mode cat game room, filling them in the order given by the
 * inherited position iterator over the inherited seats map. init inflates the layout and captures
 * the six seat views and the third-team row that the other methods read. updateSeatViews hides
 * every seat, then binds each ordered seat to the view at the same index, labels it in
 * wrapperSeatPosition and publishes the labelled list to the ChatRoomSeatManager cache. The
 * speaking and partial-update methods walk the same iteration, so the Nth position maps to seatN.
 * The third-team row is shown only when the seats map holds more than four entries.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.SeatsLayout4BaseCatGame;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.game.cat.anim.effect.ClickThrottle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fixed at six slots: getCount, findView and every switch below assume the inherited views seat0
 * to seat5.
 */
public class GameModelTeamView extends SeatsLayout4BaseCatGame {

    /**
     * Container made visible when the seats map holds more than four entries and gone otherwise;
     * every refresh method re-applies this rule.
     */
    public LinearLayout llTeam3;
    /**
     * Seats that got a position label in the last updateSeatViews pass, in display order. Null
     * seats and seats without a user are left out, so its size can be smaller than the number of
     * views shown.
     */
    public ArrayList<Seat> seatsWrapper;

    public GameModelTeamView(Context context) {
        super(context);
    }

    public GameModelTeamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameModelTeamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameModelTeamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.game_model_team_view, this, true);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        llTeam3 = findViewById(R.id.ll_team_3);
        // Allocated here so updateSeatViews can clear and refill it; no other method in this class
        // assigns it.
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Always six, matching the views wired in init, however many seats the room data holds.
        return 6;
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        // Collects the top-left screen coordinates [x, y] of each avatar, seat0 first. A new array
        // is made for each seat because the list keeps every reference. getLocationOnScreen gives
        // useful values only after the views are laid out.
        ArrayList<int[]> dotPositions = new ArrayList<>();
        int[] dotPosition = new int[2];
        seat0.getAvatar().getLocationOnScreen(dotPosition);
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat1.getAvatar().getLocationOnScreen(dotPosition);
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat2.getAvatar().getLocationOnScreen(dotPosition);
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat3.getAvatar().getLocationOnScreen(dotPosition);
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat4.getAvatar().getLocationOnScreen(dotPosition);
        dotPositions.add(dotPosition);

        dotPosition = new int[2];
        seat5.getAvatar().getLocationOnScreen(dotPosition);
        dotPositions.add(dotPosition);

        return dotPositions;
    }


    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        // Like getItemPositions, but each point is shifted by half the avatar's measured size to
        // give its center. For example, an avatar at (100, 40) measuring 60x60 yields (130, 70).
        // Integer division drops the half pixel for odd sizes.
        ArrayList<int[]> dotPositions = new ArrayList<>();
        int[] dotPosition = new int[2];
        seat0.getAvatar().getLocationOnScreen(dotPosition);
        dotPosition[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        dotPosition[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat1.getAvatar().getLocationOnScreen(dotPosition);
        dotPosition[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        dotPosition[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat2.getAvatar().getLocationOnScreen(dotPosition);
        dotPosition[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        dotPosition[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat3.getAvatar().getLocationOnScreen(dotPosition);
        dotPosition[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        dotPosition[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat4.getAvatar().getLocationOnScreen(dotPosition);
        dotPosition[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        dotPosition[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        dotPositions.add(dotPosition);
        dotPosition = new int[2];
        seat5.getAvatar().getLocationOnScreen(dotPosition);
        dotPosition[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        dotPosition[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        dotPositions.add(dotPosition);
        return dotPositions;
    }

    @Override
    public SeatView findView(int position) {
        // Maps a slot index to its view. Any index outside 0 to 5 returns null.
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
            case 5:
                return seat5;
            default:
                return null;
        }
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
        // A null listener removes the click handlers from all six views, so none of them keeps a
        // lambda that holds the old listener.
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
            if (seat5 != null) {
                seat5.setOnClickListener(null);
            }
        } else {
            // Each lambda calls getData() at click time, so it reports the seat last bound to that
            // view, together with the view's fixed slot index.
            if (seat0 != null) {
                seat0.setOnClickListener(v -> {
                    onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
                });
            }
            if (seat1 != null) {
                seat1.setOnClickListener(v -> {
                    onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
                });
            }
            if (seat2 != null) {
                seat2.setOnClickListener(v -> {
                    onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
                });
            }
            if (seat3 != null) {
                seat3.setOnClickListener(v -> {
                    onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
                });
            }
            if (seat4 != null) {
                seat4.setOnClickListener(v -> {
                    onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
                });
            }
            if (seat5 != null) {
                seat5.setOnClickListener(v -> {
                    onItemClickListener.onSeatClick(seat5, 5, seat5.getData());
                });
            }

        }
        // Stored in the inherited field after the views are wired, whether or not it is null.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Long presses are not wired in this layout; the listener passed in is ignored.
     */
    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener listener) {

    }


    @Override
    public synchronized void updateSeatViews() {
        // Every view starts hidden, so a slot that gets no seat in this pass stays gone.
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
        if (seat5 != null) {
            seat5.setVisibility(GONE);
        }

        // Without a seats map or a seat order, the method stops here, leaving all six views hidden
        // and the cache unchanged.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        if (seats.size() > 4) {
            llTeam3.setVisibility(VISIBLE);
        } else {
            llTeam3.setVisibility(GONE);
        }
        // Cleared before the walk so the cache holds only this pass's seats.
        seatsWrapper.clear();
        Iterator<String> iterator = getPositionIterator();

        int index = 0;
        while (iterator.hasNext()) {
            String position = iterator.next();
            Seat seat = seats.get(position);

            // The index counts positions in iteration order. Indexes past 5 bind no view, but they
            // still reach updateSeatView and wrapperSeatPosition.
            switch (index) {
                case 0:
                    if (seat0 != null) {
                        seat0.bindData(0, seat);
                        seat0.setVisibility(VISIBLE);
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
            }
            updateSeatView(index, seat);
            wrapperSeatPosition(index, seat);
            index++;
        }
        // The cache receives only the labelled seats with a user, in display order.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        addPlusSeatView();
        invalidate();
    }

    /**
     * Labels a seat that has a user and appends it to seatsWrapper. Index 8 gets number -1 with
     * one fixed label. Otherwise the game host gets -1 with another fixed label, and every other
     * seat gets a one-based number: index 2 becomes number 3 with text "3".
     */
    private void wrapperSeatPosition(int index, Seat seat) {
        if (seat == null || seat.isNoUser()) {
            return;
        }
        if (index == 8) {
            seat.setSeatPositionBean(new SeatPositionBean(-1, "法官"));
        } else {
            String hostId = seat.getUser().getId();
            // A user with an empty or null id gets no label, but the seat is still appended below.
            if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())) {
                if (ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(hostId))) {
                    seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                } else {
                    seat.setSeatPositionBean(new SeatPositionBean(index + 1, (index + 1) + ""));
                }
            }
        }
        seatsWrapper.add(seat);
    }

    /**
     * No extra seat view is added by this layout.
     */
    @Override
    public synchronized void addPlusSeatView() {


    }

    @Override
    public synchronized void notifySpeaking(Seat speakSeat, boolean ifSpeak) {
        // With no seats or no seat order, it returns and every view keeps its current speaking
        // state.
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null ||
                ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

        if (seats.size() > 4) {
            llTeam3.setVisibility(VISIBLE);
        } else {
            llTeam3.setVisibility(GONE);
        }

        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String position = iterator.next();
            // A null position is skipped without advancing index, so the later seats move onto
            // earlier views.
            if (position == null) {
                continue;
            }
            Seat seat = seats.get(position);
            // Each view gets the announced speaker and the seat at that position; indexes past 5
            // touch no view.
            switch (index) {
                case 0:
                    doSpeaking(speakSeat, seat, seat0, ifSpeak);
                    break;
                case 1:
                    doSpeaking(speakSeat, seat, seat1, ifSpeak);
                    break;
                case 2:
                    doSpeaking(speakSeat, seat, seat2, ifSpeak);
                    break;
                case 3:
                    doSpeaking(speakSeat, seat, seat3, ifSpeak);
                    break;
                case 4:
                    doSpeaking(speakSeat, seat, seat4, ifSpeak);
                    break;
                case 5:
                    doSpeaking(speakSeat, seat, seat5, ifSpeak);
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(List<String> uidList) {
        // Returns at once whenever ClickThrottle.isCooldownPassed() is true, so the list is
        // processed only while that check reports false.
        if (ClickThrottle.isCooldownPassed()) {
            return;
        }

        if (uidList == null || uidList.size() == 0) {
            return;
        }
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null ||
                ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

        if (seats.size() > 4) {
            llTeam3.setVisibility(VISIBLE);
        } else {
            llTeam3.setVisibility(GONE);
        }

        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        // Position keys from the seats map are matched directly against the entries of uidList.
        while (iterator.hasNext()) {
            String position = iterator.next();
            if (position == null) {
                continue;
            }
            if (!uidList.contains(position)) {//麦上不包含
                // keep the view index in step with the seat position
                index++;
                continue;
            }
            switch (index) {
                case 0:
                    doSpeaking(position, uidList, seat0);
                    break;
                case 1:
                    doSpeaking(position, uidList, seat1);
                    break;
                case 2:
                    doSpeaking(position, uidList, seat2);
                    break;
                case 3:
                    doSpeaking(position, uidList, seat3);
                    break;
                case 4:
                    doSpeaking(position, uidList, seat4);
                    break;
                case 5:
                    doSpeaking(position, uidList, seat5);
                    break;
            }
            index++;
        }
        invalidate();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> updateSeatIds) {
        if (updateSeatIds == null || updateSeatIds.size() == 0) {
            return;
        }
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }

        if (seats.size() > 4) {
            llTeam3.setVisibility(VISIBLE);
        } else {
            llTeam3.setVisibility(GONE);
        }

        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            String position = iterator.next();
            if (updateSeatIds.contains(position)) {
                Seat seat = seats.get(position);
                switch (index) {
                    case 0:
                        if (seat0 != null) {
                            seat0.bindData(0, seat);
                            seat0.setVisibility(VISIBLE);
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
                }
            }
            // index advances for every position, matched or not, so a view index always equals the
            // position's place in the order.
            index++;
        }
    }

    @Override
    public synchronized void notifyDataChanged() {
        // Delegates to the base class and adds the lock on this view.
        super.notifyDataChanged();
    }
}
