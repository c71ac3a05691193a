/*
 * Shows up to ten seat views in a horizontally scrolling row, together with a seat-count text, and
 * keeps them in step with the seat map held by the base class. updateSeatViews hides every view
 * and then walks the keys from getPositionIterator, binding the key at position n to view seatN.
 * At the same time it builds seatsWrapper with position labels, hands that list to the seat
 * manager's cache and lets addPlusSeatView fill the next free slot. The speaking and
 * partial-update methods walk the same key order, so index n always means the same view. init must
 * run before updateSeatViews, because it assigns the views and creates seatsWrapper.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 桌位视图 --样式 4
 *
 */

public class SeatsLayout4InvertedChallenge extends SeatsLayout {

    /* ================================================= ↓ 可变量控制 ↓ ================================================= */

    public RelativeLayout containerBanner;
    /**
     * Shows the number returned by countSeatsByGuest. setSeatOnlineNum writes it, and nothing else
     * in this class does.
     */
    public TextView tvSeatNum;

    /**
     * Only the last two views are declared here. seat0 to seat7 are assigned in init but not
     * declared in this class, so they come from SeatsLayout.
     */
    public AbstractSeatView seat8, seat9;


    /**
     * The horizontal scroller that holds the seat row. init forwards its scroll-to-start to
     * changeListener, and addSeatSmoothScrollBy moves it after a seat is added.
     */
    public SlidingListenerHorizontalScrollView hs;

    /**
     * Cleared and refilled on each updateSeatViews pass. It holds only seats that are non-null and
     * have a user, in key order, each tagged by wrapperSeatPosition, and it is the list given to
     * setSeatCache.
     */
    public ArrayList<Seat> seatsWrapper;

    /**
     * A one-shot request: setAddSeatSmoothScrollBy sets it, and the next addPlusSeatView call
     * reads it, scrolls and resets it to false.
     */
    public boolean isAddSeatSmoothScrollBy;


    /* ================================================= ↑ 可变量控制 ↑ ================================================= */

    public SeatsLayout4InvertedChallenge(Context context) {
        super(context);
    }

    public SeatsLayout4InvertedChallenge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4InvertedChallenge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, so this overload is marked for
     * Lollipop and later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4InvertedChallenge(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Inflates the layout, looks up the banner, count text, scroller and all ten seat views, fills
     * the count, attaches the scroll callback and then creates seatsWrapper. updateSeatViews
     * depends on everything assigned here.
     */
    @Override
    public void init() {
        // attachToRoot is true, so the inflated views become children of this layout, and the
        // findViewById calls below search this view's own tree.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_inverted_challenge, this, true);


        containerBanner = this.findViewById(R.id.containerBanner);
        tvSeatNum = this.findViewById(R.id.tvSeatNum);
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

        // The count is filled once at init time and is not refreshed by updateSeatViews.
        setSeatOnlineNum();

        // The callback runs on every horizontal scroll change but only reacts at x == 0.
        // changeListener is read when the scroll happens, so a listener set after init still
        // receives onScrollToStart.
        hs.setScrollViewListener((hScrollX) -> {
            if (hScrollX == 0) {
                if (changeListener != null) {
                    changeListener.onScrollToStart();
                }
            }
        });

        seatsWrapper = new ArrayList<>();

    }


    /**
     * A full rebind: every view is hidden, then only the positions present in the ordered keys are
     * shown again. This method, the speaking updates, addPlusSeatView and the listener setters are
     * all synchronized on this view.
     */
    @Override
    public synchronized void updateSeatViews() {
        // Hiding all ten first means a smaller seat set leaves no stale views. For example, going
        // from 5 keys to 3 leaves seat3 and seat4 GONE.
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
        if (null != seat6) {
            seat6.setVisibility(GONE);
        }
        if (null != seat7) {
            seat7.setVisibility(GONE);
        }
        if (null != seat8) {
            seat8.setVisibility(GONE);
        }
        if (null != seat9) {
            seat9.setVisibility(GONE);
        }
        // With no seat map or no seat order, the method returns with every view hidden.
        // seatsWrapper, the cache and the plus seat are not touched.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }
        seatsWrapper.clear();
        // position counts keys in iterator order and picks the view. Keys past the tenth still go
        // through wrapperSeatPosition, so a twelfth key would get index 11 and the label "12".
        Iterator<String> iterator = getPositionIterator();
        int position = 0;
        while (iterator.hasNext()) {
            String next = iterator.next();
            // If the key is missing from the map, seat is null. bindData then receives null, and
            // wrapperSeatPosition leaves it out of seatsWrapper.
            Seat seat = seats.get(next);
            switch (position) {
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
                case 6:
                    if (null != seat6) {
                        seat6.bindData(6, seat);
                        seat6.setVisibility(VISIBLE);
                    }
                    break;
                case 7:
                    if (null != seat7) {
                        seat7.bindData(7, seat);
                        seat7.setVisibility(VISIBLE);
                    }
                    break;

                case 8:
                    if (null != seat8) {
                        seat8.bindData(8, seat);
                        seat8.setVisibility(VISIBLE);
                    }
                    break;
                case 9:
                    if (null != seat9) {
                        seat9.bindData(9, seat);
                        seat9.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            // Called for every key, even those with no matching view, so the cache can hold more
            // entries than are shown.
            wrapperSeatPosition(position, seat);
            position++;
        }
        // The cache receives only occupied seats, in the same order as the views.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        // Runs after binding, so the slot at index seats.size() is overwritten with the add
        // placeholder when the role and game checks allow it.
        addPlusSeatView();
        invalidate();
    }

    /**
     * Returns one screen point per view, in index order 0 to 9, at the centre of the avatar: its
     * screen location plus half its measured size. For example, an avatar at (100, 400) measuring
     * 60 by 60 gives (130, 430). It reads all ten views whether they are visible or not.
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> positions = new ArrayList<>();

        int[] position0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(position0);
        position0[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        position0[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        positions.add(position0);

        int[] position1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(position1);
        position1[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        position1[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        positions.add(position1);

        int[] position2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(position2);
        position2[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        position2[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        positions.add(position2);

        int[] position3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(position3);
        position3[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        position3[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        positions.add(position3);

        int[] position4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(position4);
        position4[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        position4[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        positions.add(position4);

        int[] position5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(position5);
        position5[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        position5[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        positions.add(position5);

        int[] position6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(position6);
        position6[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        position6[1] += seat6.getAvatar().getMeasuredHeight() / 2;
        positions.add(position6);

        int[] position7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(position7);
        position7[0] += seat7.getAvatar().getMeasuredWidth() / 2;
        position7[1] += seat7.getAvatar().getMeasuredHeight() / 2;
        positions.add(position7);

        int[] position8 = new int[2];
        seat8.getAvatar().getLocationOnScreen(position8);
        position8[0] += seat8.getAvatar().getMeasuredWidth() / 2;
        position8[1] += seat8.getAvatar().getMeasuredHeight() / 2;
        positions.add(position8);

        int[] position9 = new int[2];
        seat9.getAvatar().getLocationOnScreen(position9);
        position9[0] += seat9.getAvatar().getMeasuredWidth() / 2;
        position9[1] += seat9.getAvatar().getMeasuredHeight() / 2;
        positions.add(position9);

        return positions;
    }

    /**
     * Same order and views as getItemCenterPositions, but each entry is the avatar's top-left
     * screen corner with no size offset.
     */
    @Override
    public ArrayList<int[]> getItemPositions() {

        ArrayList<int[]> positions = new ArrayList<>();

        int[] position0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(position0);
        positions.add(position0);

        int[] position1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(position1);
        positions.add(position1);

        int[] position2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(position2);
        positions.add(position2);

        int[] position3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(position3);
        positions.add(position3);

        int[] position4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(position4);
        positions.add(position4);

        int[] position5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(position5);
        positions.add(position5);

        int[] position6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(position6);
        positions.add(position6);

        int[] position7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(position7);
        positions.add(position7);

        int[] position8 = new int[2];
        seat8.getAvatar().getLocationOnScreen(position8);
        positions.add(position8);

        int[] position9 = new int[2];
        seat9.getAvatar().getLocationOnScreen(position9);
        positions.add(position9);

        return positions;
    }

    /**
     * Rebinds and shows only the views whose keys appear in changedIds, and leaves the others as
     * they are. position advances over every key, not only the changed ones, so indices match
     * updateSeatViews. It neither rebuilds seatsWrapper and the cache nor places the plus seat.
     */
    @Override
    public void notifyDataChanged4SeatIds(List<String> changedIds) {

        // An empty or null change list, or a missing seat map or order, makes this a no-op.
        if (changedIds == null || changedIds.size() == 0 || seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
            return;
        }

        Iterator<String> iterator = getPositionIterator();
        int position = 0;
        while (iterator.hasNext()) {
            String next = iterator.next();
            // contains is a linear search of the list for each key, which is cheap at this row
            // size.
            if (changedIds.contains(next)) {
                Seat seat = seats.get(next);
                switch (position) {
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
                    case 6:
                        if (null != seat6) {
                            seat6.bindData(6, seat);
                            seat6.setVisibility(VISIBLE);
                        }
                        break;
                    case 7:
                        if (null != seat7) {
                            seat7.bindData(7, seat);
                            seat7.setVisibility(VISIBLE);
                        }
                        break;

                    case 8:
                        if (null != seat8) {
                            seat8.bindData(8, seat);
                            seat8.setVisibility(VISIBLE);
                        }
                        break;

                    case 9:
                        if (null != seat9) {
                            seat9.bindData(9, seat);
                            seat9.setVisibility(VISIBLE);
                        }
                        break;

                    default:
                        break;
                }
            }
            position++;
        }

    }

    /**
     * For each ordered key, passes the reported seat, the seat stored under that key and the view
     * at that position to doSpeaking. Any matching of the two seats happens there, not here. Null
     * keys are not passed on.
     */
    @Override
    public synchronized void notifySpeaking(Seat seatInfo, boolean isSpeaking) {
        // Besides nulls, an empty seat map or empty order also returns early, unlike
        // updateSeatViews, which checks only for null.
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int position = 0;
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next == null) {
                continue;
            }
            Seat seat = seats.get(next);
            switch (position) {
                case 0:
                    doSpeaking(seatInfo, seat, seat0, isSpeaking);
                    break;
                case 1:
                    doSpeaking(seatInfo, seat, seat1, isSpeaking);
                    break;
                case 2:
                    doSpeaking(seatInfo, seat, seat2, isSpeaking);
                    break;
                case 3:
                    doSpeaking(seatInfo, seat, seat3, isSpeaking);
                    break;
                case 4:
                    doSpeaking(seatInfo, seat, seat4, isSpeaking);
                    break;
                case 5:
                    doSpeaking(seatInfo, seat, seat5, isSpeaking);
                    break;
                case 6:
                    doSpeaking(seatInfo, seat, seat6, isSpeaking);
                    break;
                case 7:
                    doSpeaking(seatInfo, seat, seat7, isSpeaking);
                    break;
                case 8:
                    doSpeaking(seatInfo, seat, seat8, isSpeaking);
                    break;
                case 9:
                    doSpeaking(seatInfo, seat, seat9, isSpeaking);
                    break;
                default:
                    break;
            }
            position++;
        }
        // A single invalidate after the loop covers all views changed by doSpeaking.
        invalidate();
    }

    /**
     * The list form hands each key and the whole speaking-id list to doSpeaking with the view at
     * that position. How a key is judged speaking is decided there.
     */
    @Override
    public synchronized void notifySpeaking(List<String> speakingSeatIds) {
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }
        Iterator<String> iterator = getPositionIterator();
        int position = 0;
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next == null) {
                continue;
            }
            switch (position) {
                case 0:
                    doSpeaking(next, speakingSeatIds, seat0);
                    break;
                case 1:
                    doSpeaking(next, speakingSeatIds, seat1);
                    break;
                case 2:
                    doSpeaking(next, speakingSeatIds, seat2);
                    break;
                case 3:
                    doSpeaking(next, speakingSeatIds, seat3);
                    break;
                case 4:
                    doSpeaking(next, speakingSeatIds, seat4);
                    break;
                case 5:
                    doSpeaking(next, speakingSeatIds, seat5);
                    break;
                case 6:
                    doSpeaking(next, speakingSeatIds, seat6);
                    break;
                case 7:
                    doSpeaking(next, speakingSeatIds, seat7);
                    break;
                case 8:
                    doSpeaking(next, speakingSeatIds, seat8);
                    break;
                case 9:
                    doSpeaking(next, speakingSeatIds, seat9);
                    break;
                default:
                    break;
            }
            position++;
        }
        invalidate();
    }

    /**
     * The only callback fired by this layout itself. init calls it when the scroller reaches x =
     * 0.
     */
    public interface SeatChangeListener {

        void onScrollToStart();
    }

    /**
     * null until setSeatChangeListener is called. The scroll callback checks for null before each
     * use.
     */
    public SeatChangeListener changeListener;

    public void setSeatChangeListener(SeatChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * A null listener clears the click handler on every view that exists. A non-null one installs
     * one handler per view, each reporting the view, its fixed index and getData() as read at
     * click time, so the data reflects the latest bindData.
     */
    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (onItemClickListener == null) {
            if (null != seat0) seat0.setOnClickListener(null);
            if (null != seat1) seat1.setOnClickListener(null);
            if (null != seat2) seat2.setOnClickListener(null);
            if (null != seat3) seat3.setOnClickListener(null);
            if (null != seat4) seat4.setOnClickListener(null);
            if (null != seat5) seat5.setOnClickListener(null);
            if (null != seat6) seat6.setOnClickListener(null);
            if (null != seat7) seat7.setOnClickListener(null);
            if (null != seat8) seat8.setOnClickListener(null);
            if (null != seat9) seat9.setOnClickListener(null);
        } else {
            // The index passed is the view's slot, the same value updateSeatViews gave bindData,
            // not the seat key.
            seat0.setOnClickListener(v -> {
                if (null != seat0) {
                    onItemClickListener.onSeatClick(seat0, 0, seat0.getData());
                }
                // After the seat listener runs, the click is also passed to the analytics
                // auto-track helper.
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat1.setOnClickListener(v -> {
                if (null != seat1) {
                    onItemClickListener.onSeatClick(seat1, 1, seat1.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat2.setOnClickListener(v -> {
                if (null != seat2) {
                    onItemClickListener.onSeatClick(seat2, 2, seat2.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat3.setOnClickListener(v -> {
                if (null != seat3) {
                    onItemClickListener.onSeatClick(seat3, 3, seat3.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat4.setOnClickListener(v -> {
                if (null != seat4) {
                    onItemClickListener.onSeatClick(seat4, 4, seat4.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat5.setOnClickListener(v -> {
                if (null != seat5) {
                    onItemClickListener.onSeatClick(seat5, 5, seat5.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat6.setOnClickListener(v -> {
                if (null != seat6) {
                    onItemClickListener.onSeatClick(seat6, 6, seat6.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat7.setOnClickListener(v -> {
                if (null != seat7) {
                    onItemClickListener.onSeatClick(seat7, 7, seat7.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat8.setOnClickListener(v -> {
                if (null != seat8) {
                    onItemClickListener.onSeatClick(seat8, 8, seat8.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat9.setOnClickListener(v -> {
                if (null != seat9) {
                    onItemClickListener.onSeatClick(seat9, 9, seat9.getData());
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }


    /**
     * 设置在线人数
     */
    public void setSeatOnlineNum() {
        // Writes the guest seat count from the seat manager as text, boxed and converted through
        // ValueOf. It is skipped when the layout has no count view.
        if (this.tvSeatNum != null) {
            this.tvSeatNum.setText(ValueOf.toString(Integer.valueOf(ChatRoomSeatManager.getInstance().countSeatsByGuest())));
        }
    }


    /**
     * Only seats that are non-null and have a user reach seatsWrapper. When the user id is
     * non-empty, the host of the game gets SeatPositionBean(-1, "主持"), and everyone else gets a
     * 1-based number: index 2 gives (3, "3"). With an empty id the seat is still added, but its
     * bean is left as it was.
     */
    private void wrapperSeatPosition(int index, Seat seat) {
        if (seat == null || seat.isNoUser()) return;
        String userId = seat.getUser().getId();
        if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())) {//有效数据
            if (ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(userId))) {// 主持
                seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
            } else {
                seat.setSeatPositionBean(new SeatPositionBean(index + 1, "" + (index + 1)));
            }
        }
        seatsWrapper.add(seat);
    }

    /**
     * Places the add placeholder only when getRole2() is 2 or 3 and isGameRoomActive() is false.
     * The limit is 6 seats when hasActiveGame() is true and 10 otherwise. The placeholder goes
     * into view seats.size(): 4 seats with no game fill seat4, while 6 seats with a game place
     * nothing.
     */
    @Override
    public synchronized void addPlusSeatView() {
        if (ChatRoomSeatManager.getInstance().getRole2() != 3 && ChatRoomSeatManager.getInstance().getRole2() != 2) {
            return;
        }
        if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
            return;
        }
        // Uses the map's size, not the number of keys from the iterator, to choose the slot.
        int count = seats == null ? 0 : seats.size();
        int addIndex = 0;
        if (count < (ChatRoomSeatManager.getInstance().hasActiveGame() ? 6 : 10)) {
            // A new Seat of type 99 is created on each call and bound directly. It is not added to
            // seats or to seatsWrapper.
            Seat seat = new Seat();
            seat.setType(99);
            switch (count) {
                case 0:
                    this.seat0.bindData(0, seat);
                    this.seat0.setVisibility(VISIBLE);
                    addIndex = 0;
                    break;
                case 1:
                    this.seat1.bindData(1, seat);
                    this.seat1.setVisibility(VISIBLE);
                    addIndex = 1;
                    break;
                case 2:
                    this.seat2.bindData(2, seat);
                    this.seat2.setVisibility(VISIBLE);
                    addIndex = 2;
                    break;
                case 3:
                    this.seat3.bindData(3, seat);
                    this.seat3.setVisibility(VISIBLE);
                    addIndex = 3;
                    break;
                case 4:
                    this.seat4.bindData(4, seat);
                    this.seat4.setVisibility(VISIBLE);
                    addIndex = 4;
                    break;
                case 5:
                    this.seat5.bindData(5, seat);
                    this.seat5.setVisibility(VISIBLE);
                    addIndex = 5;
                    break;
                case 6:
                    this.seat6.bindData(6, seat);
                    this.seat6.setVisibility(VISIBLE);
                    addIndex = 6;
                    break;
                case 7:
                    this.seat7.bindData(7, seat);
                    this.seat7.setVisibility(VISIBLE);
                    addIndex = 7;
                    break;
                case 8:
                    this.seat8.bindData(8, seat);
                    this.seat8.setVisibility(VISIBLE);
                    addIndex = 8;
                    break;
                case 9:
                    this.seat9.bindData(9, seat);
                    this.seat9.setVisibility(VISIBLE);
                    addIndex = 9;
                    break;
            }
        }
        // When no slot was filled, addIndex stays 0, so a pending scroll uses seat0's width and
        // moves backward.
        if (isAddSeatSmoothScrollBy) {
            addSeatSmoothScrollBy(addIndex);
            isAddSeatSmoothScrollBy = false;
        }
    }

    /**
     * Scrolls forward by one seat width for seats after index 3, back by one seat width otherwise.
     *
     * @param index
     */
    private void addSeatSmoothScrollBy(int index) {

        // Repeats the role 2 or 3 check from addPlusSeatView, so other callers are held to it too.
        // The forward scroll is posted to the scroller with a 50 ms delay, while the backward
        // scroll runs at once. Both use getSize()[0] of the view found at that index as the
        // distance.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
            if (index > 3) {
                SeatView v = findView(index);
                if (v != null) {
                    hs.postDelayed(()->{
                        hs.smoothScrollBy(v.getSize()[0], 0);
                    },50);
                }
            } else {
                SeatView v = findView(index);
                if (v != null) {
                    int[] size = v.getSize();
                    hs.smoothScrollBy(-size[0], 0);
                }
            }

        }

    }

    public boolean isAddSeatSmoothScrollBy() {
        return isAddSeatSmoothScrollBy;
    }

    /**
     * Arms the one-shot scroll. It has an effect only on the next addPlusSeatView call that passes
     * the role and game checks.
     */
    public void setAddSeatSmoothScrollBy(boolean addSeatSmoothScrollBy) {
        isAddSeatSmoothScrollBy = addSeatSmoothScrollBy;
    }


    /**
     * Long clicks are ignored in this layout. The listener is neither stored nor attached to any
     * view.
     */
    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener itemLongClickListener) {
    }

    /**
     * Adds nothing to the base teardown. The views, seatsWrapper and the listeners stay
     * referenced.
     */
    @Override
    public synchronized void destory() {
        super.destory();
    }

    /**
     * Exposes the scroller so callers can scroll or observe it directly, alongside the
     * scroll-to-start callback.
     */
    public SlidingListenerHorizontalScrollView getHorizontalScrollView() {
        return hs;
    }

    /**
     * Maps slots 0 to 9 to their views and returns null for any other index. addSeatSmoothScrollBy
     * checks for that null before scrolling.
     */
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
}
