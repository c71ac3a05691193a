/*
 * Lays out a twelve-seat wedding-room seat panel: init inflates the layout and looks up four
 * special seat views (compere, groom, bride, singer) plus eight normal seats, and the other
 * methods map seat data onto them by position. Every data pass walks getPositionIterator in order
 * and sends the nth position to the view at index n. This is the same 0 to 11 index that findView,
 * the click callbacks and the two screen-position lists use. updateSeatViews is the full refresh:
 * it resets visibility, binds every position, rebuilds seatsWrapper as the seat cache handed to
 * ChatRoomSeatManager, and may then put an add-seat item on the singer view.
 * notifyDataChanged4SeatIds and the two notifySpeaking methods are partial updates over the same
 * ordering, and they rely on the fields that init assigns.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatView;
import app.chatroom.navigation.SeatLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 座位布局 - 结婚房
 */
public class SeatsLayout4Marry extends SeatsLayout {
    public SeatView4MarryCompere seatCompere;  //司仪座位
    public SeatView4MarryHost seatHost0;  //新郎
    public SeatView4MarryHost seatHost1;  //新娘
    public SeatView4MarryRole seatRole;  //歌手
    /**
     * Kept as plain View references; this class only looks them up and exposes them through the
     * getters near the end.
     */
    public View tvHotNumber; //热度值
    public View viewMarryHot;  //热度值背景
    public ImageView ivRing; //结婚戒指

    /**
     * Holds only the occupied seats from the last updateSeatViews pass, each tagged with its
     * position label; it is cleared and refilled on every full refresh and then passed to
     * ChatRoomSeatManager.setSeatCache.
     */
    public ArrayList<Seat> seatsWrapper; //数据源容器

    /**
     * The four constructors only delegate to SeatsLayout; view lookup lives in init.
     */
    public SeatsLayout4Marry(Context context) {
        super(context);
    }

    public SeatsLayout4Marry(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Marry(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4Marry(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // Inflating with attachToRoot true makes the layout's children children of this view, so
        // the findViewById calls below search inside this panel.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_marry, SeatsLayout4Marry.this, true);
        seatCompere = (SeatView4MarryCompere) findViewById(R.id.seatCompere);
        seatHost0 = (SeatView4MarryHost) findViewById(R.id.seatHost0);
        seatHost1 = (SeatView4MarryHost) findViewById(R.id.seatHost1);
        seatRole = (SeatView4MarryRole) findViewById(R.id.seatRole);
        tvHotNumber =  findViewById(R.id.tv_hot_number);
        viewMarryHot =  findViewById(R.id.viewMarryHot);
        ivRing = (ImageView) findViewById(R.id.ivRing);
        // seat0 to seat7 are inherited fields; they fill indices 4 to 11, after the four special
        // views at 0 to 3.
        seat0 = (AbstractSeatView) findViewById(R.id.seat0);
        seat1 = (AbstractSeatView) findViewById(R.id.seat1);
        seat2 = (AbstractSeatView) findViewById(R.id.seat2);
        seat3 = (AbstractSeatView) findViewById(R.id.seat3);
        seat4 = (AbstractSeatView) findViewById(R.id.seat4);
        seat5 = (AbstractSeatView) findViewById(R.id.seat5);
        seat6 = (AbstractSeatView) findViewById(R.id.seat6);
        seat7 = (AbstractSeatView) findViewById(R.id.seat7);
        // Created once here; later refreshes clear and reuse this same list instead of allocating
        // a new one.
        seatsWrapper = new ArrayList<>();
    }

    /**
     * 设置座位点击事件监听
     *
     * @param listener 点击监听，为 null 时清除所有座位的点击监听
     */
    @Override
    public synchronized void setOnItemClickListener(final SeatLayout.OnSeatClickListener listener) {
        // The listener is stored first, then the click handler of each of the twelve views is
        // either cleared or replaced. The fixed index each handler passes (0 compere, 1 and 2
        // hosts, 3 singer, 4 to 11 for seat0 to seat7) matches findView, so listener code can map
        // the index back to a view.
        onItemClickListener = listener;
        // Each view is null-checked here because destory nulls the four special views, so clearing
        // still works after teardown.
        if (listener == null) {
            if (seatCompere != null) {
                seatCompere.setOnClickListener(null);
            }
            if (seatHost0 != null) {
                seatHost0.setOnClickListener(null);
            }
            if (seatHost1 != null) {
                seatHost1.setOnClickListener(null);
            }
            if (seatRole != null) {
                seatRole.setOnClickListener(null);
            }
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
            if (seat6 != null) {
                seat6.setOnClickListener(null);
            }
            if (seat7 != null) {
                seat7.setOnClickListener(null);
            }
        } else {
            // The field is read again when the click arrives, so a click after destory has nulled
            // the view skips the listener but is still reported to the analytics helper.
            seatCompere.setOnClickListener(v -> {
                if (seatCompere != null) {
                    listener.onSeatClick(seatCompere, 0, seatCompere.getData());
                }
                // The analytics call runs after the listener returns, so it does not run if the
                // listener throws.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seatHost0.setOnClickListener(v -> {
                if (seatHost0 != null) {
                    listener.onSeatClick(seatHost0, 1, seatHost0.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seatHost1.setOnClickListener(v -> {
                if (seatHost1 != null) {
                    listener.onSeatClick(seatHost1, 2, seatHost1.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seatRole.setOnClickListener(v -> {
                if (seatRole != null) {
                    listener.onSeatClick(seatRole, 3, seatRole.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat0.setOnClickListener(v -> {
                if (seat0 != null) {
                    listener.onSeatClick(seat0, 4, seat0.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat1.setOnClickListener(v -> {
                if (seat1 != null) {
                    listener.onSeatClick(seat1, 5, seat1.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat2.setOnClickListener(v -> {
                if (seat2 != null) {
                    listener.onSeatClick(seat2, 6, seat2.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat3.setOnClickListener(v -> {
                if (seat3 != null) {
                    listener.onSeatClick(seat3, 7, seat3.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat4.setOnClickListener(v -> {
                if (seat4 != null) {
                    listener.onSeatClick(seat4, 8, seat4.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat5.setOnClickListener(v -> {
                if (seat5 != null) {
                    listener.onSeatClick(seat5, 9, seat5.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat6.setOnClickListener(v -> {
                if (seat6 != null) {
                    listener.onSeatClick(seat6, 10, seat6.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            seat7.setOnClickListener(v -> {
                if (seat7 != null) {
                    listener.onSeatClick(seat7, 11, seat7.getData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Works like the click setter with the same indices 0 to 11, but it installs long-press
     * handlers and null-checks each view before installing as well as before clearing.
     */
    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener listener) {
        onItemLongClickListener = listener;
        if (listener == null) {
            if (seatCompere != null) {
                seatCompere.setOnLongClickListener(null);
            }
            if (seatHost0 != null) {
                seatHost0.setOnLongClickListener(null);
            }
            if (seatHost1 != null) {
                seatHost1.setOnLongClickListener(null);
            }
            if (seatRole != null) {
                seatRole.setOnLongClickListener(null);
            }
            if (seat0 != null) {
                seat0.setOnLongClickListener(null);
            }
            if (seat1 != null) {
                seat1.setOnLongClickListener(null);
            }
            if (seat2 != null) {
                seat2.setOnLongClickListener(null);
            }
            if (seat3 != null) {
                seat3.setOnLongClickListener(null);
            }
            if (seat4 != null) {
                seat4.setOnLongClickListener(null);
            }
            if (seat5 != null) {
                seat5.setOnLongClickListener(null);
            }
            if (seat6 != null) {
                seat6.setOnLongClickListener(null);
            }
            if (seat7 != null) {
                seat7.setOnLongClickListener(null);
            }
        } else {
            // Each handler returns the listener's result as the long-click result, so returning
            // true from onSeatLongClick consumes the press and false lets the view treat it as not
            // handled.
            if (seatCompere != null) {
                // The ternary reads the field again at press time, so a view nulled by destory
                // hands the listener null data instead of calling getData on null.
                seatCompere.setOnLongClickListener(v -> listener.onSeatLongClick(seatCompere, 0, seatCompere == null ? null : seatCompere.getData()));
            }
            if (seatHost0 != null) {
                seatHost0.setOnLongClickListener(v -> listener.onSeatLongClick(seatHost0, 1, seatHost0 == null ? null : seatHost0.getData()));
            }
            if (seatHost1 != null) {
                seatHost1.setOnLongClickListener(v -> listener.onSeatLongClick(seatHost1, 2, seatHost1 == null ? null : seatHost1.getData()));
            }
            if (seatRole != null) {
                seatRole.setOnLongClickListener(v -> listener.onSeatLongClick(seatRole, 3, seatRole == null ? null : seatRole.getData()));
            }
            if (seat0 != null) {
                seat0.setOnLongClickListener(v -> listener.onSeatLongClick(seat0, 4, seat0 == null ? null : seat0.getData()));
            }
            if (seat1 != null) {
                seat1.setOnLongClickListener(v -> listener.onSeatLongClick(seat1, 5, seat1 == null ? null : seat1.getData()));
            }
            if (seat2 != null) {
                seat2.setOnLongClickListener(v -> listener.onSeatLongClick(seat2, 6, seat2 == null ? null : seat2.getData()));
            }
            if (seat3 != null) {
                seat3.setOnLongClickListener(v -> listener.onSeatLongClick(seat3, 7, seat3 == null ? null : seat3.getData()));
            }
            if (seat4 != null) {
                seat4.setOnLongClickListener(v -> listener.onSeatLongClick(seat4, 8, seat4 == null ? null : seat4.getData()));
            }
            if (seat5 != null) {
                seat5.setOnLongClickListener(v -> listener.onSeatLongClick(seat5, 9, seat5 == null ? null : seat5.getData()));
            }
            if (seat6 != null) {
                seat6.setOnLongClickListener(v -> listener.onSeatLongClick(seat6, 10, seat6 == null ? null : seat6.getData()));
            }
            if (seat7 != null) {
                seat7.setOnLongClickListener(v -> listener.onSeatLongClick(seat7, 11, seat7 == null ? null : seat7.getData()));
            }
        }
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatOrder) {
        // Returns without changing anything if the id list is empty or if there is no seat map or
        // seat order; no view is hidden in these cases.
        if (seatOrder == null || seatOrder.size() == 0 || seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null)
            return;
        // index advances for every position, including skipped ones, so each view keeps the slot
        // it has in updateSeatViews. For example, a list holding only the third position's id
        // leaves indices 0 and 1 untouched and rebinds seatHost1 at index 2.
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            final String position = iterator.next();
            if (seatOrder.contains(position)) {//只更新列表中包含的座位
                // A key missing from the map gives null data, which is bound and shown as it is.
                final Seat data = seats.get(position);
                switch (index) {
                    case 0://seatCompere
                        if (seatCompere != null) {
                            // Here the bind index is the same one updateSeatViews uses for this
                            // view.
                            seatCompere.bindData(-1, data);
                            seatCompere.setVisibility(VISIBLE);
                        }
                        break;
                    case 1://seatHost0
                        if (seatHost0 != null) {
                            seatHost0.bindData(-1, data);
                            seatHost0.setVisibility(VISIBLE);
                        }
                        break;
                    case 2://seatHost1
                        if (seatHost1 != null) {
                            seatHost1.bindData(-1, data);
                            seatHost1.setVisibility(VISIBLE);
                        }
                        break;
                    case 3://seatRole
                        if (seatRole != null) {
                            seatRole.bindData(-1, data);
                            seatRole.setVisibility(VISIBLE);
                        }
                        break;
                    case 4://seat0
                        if (seat0 != null) {
                            // Normal seats bind with their label minus one rather than their field
                            // number: seat0 gets 0, seat4 gets 2 and seat2 gets 4. These match the
                            // labels 1, 3 and 5 that wrapperSeatPosition gives the same indices,
                            // and the values updateSeatViews uses.
                            seat0.bindData(0, data);
                            seat0.setVisibility(VISIBLE);
                        }
                        break;
                    case 5://seat1
                        if (seat1 != null) {
                            seat1.bindData(1, data);
                            seat1.setVisibility(VISIBLE);
                        }
                        break;
                    case 6://seat2
                        if (seat2 != null) {
                            seat2.bindData(4, data);
                            seat2.setVisibility(VISIBLE);
                        }
                        break;
                    case 7://seat3
                        if (seat3 != null) {
                            seat3.bindData(5, data);
                            seat3.setVisibility(VISIBLE);
                        }
                        break;
                    case 8://seat4
                        if (seat4 != null) {
                            seat4.bindData(2, data);
                            seat4.setVisibility(VISIBLE);
                        }
                        break;
                    case 9://seat5
                        if (seat5 != null) {
                            seat5.bindData(3, data);
                            seat5.setVisibility(VISIBLE);
                        }
                        break;
                    case 10://seat6
                        if (seat6 != null) {
                            seat6.bindData(6, data);
                            seat6.setVisibility(VISIBLE);
                        }
                        break;
                    case 11://seat7
                        if (seat7 != null) {
                            seat7.bindData(7, data);
                            seat7.setVisibility(VISIBLE);
                        }
                        break;
                    // Positions past the twelfth are counted but have no view to update.
                    default:
                        break;
                }
            }
            // This pass leaves seatsWrapper, the seat cache and the add-seat item untouched; only
            // updateSeatViews rebuilds those.
            index++;
        }
    }

    /**
     * The full refresh: it resets every view, binds each position in iterator order, collects
     * occupied seats with their labels, publishes them as the seat cache, and then applies the
     * add-seat entry.
     */
    @Override
    public synchronized void updateSeatViews() {
        // Reset first: compere and hosts are shown, the singer and the eight normal seats hidden.
        // So even the early return below leaves the three fixed seats visible and the rest hidden.
        if (seatCompere.getVisibility() != VISIBLE) {
            seatCompere.setVisibility(VISIBLE);
        }
        if (seatHost0.getVisibility() != VISIBLE) {
            seatHost0.setVisibility(VISIBLE);
        }
        if (seatHost1.getVisibility() != VISIBLE) {
            seatHost1.setVisibility(VISIBLE);
        }
        if (seatRole.getVisibility() != INVISIBLE) {
            seatRole.setVisibility(INVISIBLE);
        }
        // The normal seats are hidden without a visibility check; only positions present in the
        // iteration below are shown again.
        seat0.setVisibility(INVISIBLE);
        seat1.setVisibility(INVISIBLE);
        seat2.setVisibility(INVISIBLE);
        seat3.setVisibility(INVISIBLE);
        seat4.setVisibility(INVISIBLE);
        seat5.setVisibility(INVISIBLE);
        seat6.setVisibility(INVISIBLE);
        seat7.setVisibility(INVISIBLE);
        // With no seat map or order the method stops here, so the cache, seatsWrapper and the
        // add-seat entry keep their previous state.
        if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) return;
        // Cleared so the cache published below holds only this pass's seats.
        seatsWrapper.clear();
        Iterator<String> iterator = getPositionIterator();
        int index = 0;
        while (iterator.hasNext()) {
            final String position = iterator.next();
            // A key absent from the map gives null; the view is still shown and bound with null,
            // and wrapperSeatPosition then skips it.
            final Seat data = seats.get(position);
            switch (index) {
                case 0://Compere
                    seatCompere.setVisibility(VISIBLE);
                    // The four special views bind with -1, the same index
                    // notifyDataChanged4SeatIds uses for them.
                    seatCompere.bindData(-1, data);
                    break;
                case 1://seatHost0
                    seatHost0.setVisibility(VISIBLE);
                    seatHost0.bindData(-1, data);
                    break;
                case 2://seatHost1
                    seatHost1.setVisibility(VISIBLE);
                    seatHost1.bindData(-1, data);
                    break;
                case 3://seatRole
                    seatRole.setVisibility(VISIBLE);
                    seatRole.bindData(-1, data);
                    break;
                case 4://seat0
                    seat0.setVisibility(VISIBLE);
                    seat0.bindData(0, data);
                    break;
                case 5://seat1
                    seat1.bindData(1, data);
                    seat1.setVisibility(VISIBLE);
                    break;
                case 6://seat2
                    seat2.setVisibility(VISIBLE);
                    // seat2 binds with 4 and seat4 with 2 (label minus one), the same mapping the
                    // partial update uses.
                    seat2.bindData(4, data);
                    break;
                case 7://seat3
                    seat3.setVisibility(VISIBLE);
                    seat3.bindData(5, data);
                    break;
                case 8://seat4
                    seat4.setVisibility(VISIBLE);
                    seat4.bindData(2, data);
                    break;
                case 9://seat5
                    seat5.setVisibility(VISIBLE);
                    seat5.bindData(3, data);
                    break;
                case 10://seat6
                    seat6.setVisibility(VISIBLE);
                    seat6.bindData(6, data);
                    break;
                case 11: //seat7
                    seat7.setVisibility(VISIBLE);
                    seat7.bindData(7, data);
                    // There is no default branch: a position past index 11 binds no view but still
                    // reaches wrapperSeatPosition, which gives it a label equal to its index.
                    break;
            }
            // Runs for every index, so the label is set from the same position count that chose
            // the view.
            wrapperSeatPosition(index, data);
            index++;
        }
        // Publishes the list of occupied seats just built, in iterator order.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        // Runs after the loop, so when it applies, its add-seat item replaces whatever the loop
        // bound to seatRole at index 3.
        addPlusSeatView();
        // Requests a redraw after all the visibility and binding changes.
        invalidate();
    }

    /**
     * Tags an occupied seat with its position label and appends it to seatsWrapper; empty seats
     * are left unlabelled and not collected.
     */
    private void wrapperSeatPosition(int index, Seat data) {
        // Null data and seats with no user are skipped, so seatsWrapper only ever holds occupied
        // seats.
        if (data != null && !data.isNoUser()) {
            switch (index) {
                case 0:
                    // The four special seats get number -1 and their role name as text.
                    data.setSeatPositionBean(new SeatPositionBean(-1, "司仪"));
                    break;
                case 1:
                    data.setSeatPositionBean(new SeatPositionBean(-1, "新郎"));
                    break;
                case 2:
                    data.setSeatPositionBean(new SeatPositionBean(-1, "新娘"));
                    break;
                case 3:
                    data.setSeatPositionBean(new SeatPositionBean(-1, "歌手"));
                    break;
                case 4:
                    // Indices 4 to 11 get labels 1, 2, 5, 6, 3, 4, 7, 8 in that order. For
                    // example, index 6 (seat2) gets 5, which is its bind index 4 plus one.
                    data.setSeatPositionBean(new SeatPositionBean(1, "1"));
                    break;
                case 5:
                    data.setSeatPositionBean(new SeatPositionBean(2, "2"));
                    break;
                case 6:
                    data.setSeatPositionBean(new SeatPositionBean(5, "5"));
                    break;
                case 7:
                    data.setSeatPositionBean(new SeatPositionBean(6, "6"));
                    break;
                case 8:
                    data.setSeatPositionBean(new SeatPositionBean(3, "3"));
                    break;
                case 9:
                    data.setSeatPositionBean(new SeatPositionBean(4, "4"));
                    break;
                case 10:
                    data.setSeatPositionBean(new SeatPositionBean(7, "7"));
                    break;
                case 11:
                    data.setSeatPositionBean(new SeatPositionBean(8, "8"));
                    break;
                default:
                    // Reached only for indices past 11; for example, index 12 gives number 12 and
                    // text "12".
                    data.setSeatPositionBean(new SeatPositionBean(index, index + ""));
                    break;
            }
            // The bean is set on the Seat object taken from seats, so the map's entry carries the
            // label as well as the cached list.
            seatsWrapper.add(data);
        }
    }

    /**
     * Returns the view for an index from 0 to 11, in the same order the callbacks and position
     * lists use; any other value, negative included, gives null.
     */
    @Override
    public SeatView findView(int index) {
        switch (index) {
            case 0: //主持人Compere
                return seatCompere;
            case 1: //新郎
                return seatHost0;
            case 2: //新娘
                return seatHost1;
            case 3: //歌手
                return seatRole;
            case 4: //普通座位
                return seat0;
            case 5: //普通座位
                return seat1;
            case 6: //普通座位
                return seat2;
            case 7: //普通座位
                return seat3;
            case 8: //普通座位
                return seat4;
            case 9: //普通座位
                return seat5;
            case 10: //普通座位
                return seat6;
            case 11: //普通座位
                return seat7;
            default:
                return null;
        }
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isSpeaking) {
        // Does nothing if there is no seat data or no seat order, or if either is empty.
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0)
            return;
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            final String position = iterator.next();
            // A null key is skipped before index++, so it takes no view slot and the positions
            // after it shift down one view.
            if (position == null) continue;
            // doSpeaking receives the seat whose state changed, this position's data and this
            // position's view, and the match between them is left to it.
            Seat seatData = seats.get(position);
            switch (index) {
                case 0: //主持人Compere
                    doSpeaking(seat, seatData, seatCompere, isSpeaking);
                    break;
                case 1: //新郎
                    doSpeaking(seat, seatData, seatHost0, isSpeaking);
                    break;
                case 2: //新娘
                    doSpeaking(seat, seatData, seatHost1, isSpeaking);
                    break;
                case 3: //歌手
                    doSpeaking(seat, seatData, seatRole, isSpeaking);
                    break;
                case 4: //普通座位
                    doSpeaking(seat, seatData, seat0, isSpeaking);
                    break;
                case 5: //普通座位
                    doSpeaking(seat, seatData, seat1, isSpeaking);
                    break;
                case 6: //普通座位
                    doSpeaking(seat, seatData, seat2, isSpeaking);
                    break;
                case 7: //普通座位
                    doSpeaking(seat, seatData, seat3, isSpeaking);
                    break;
                case 8: //普通座位
                    doSpeaking(seat, seatData, seat4, isSpeaking);
                    break;
                case 9: //普通座位
                    doSpeaking(seat, seatData, seat5, isSpeaking);
                    break;
                case 10: //普通座位
                    doSpeaking(seat, seatData, seat6, isSpeaking);
                    break;
                case 11: //普通座位
                    doSpeaking(seat, seatData, seat7, isSpeaking);
                    break;
            }
            index++;
        }
        // One redraw after all positions are handled.
        invalidate();
    }

    /**
     * Same walk and guards as the single-seat version, but doSpeaking receives the position key
     * and the whole id list instead of seat data.
     */
    @Override
    public synchronized void notifySpeaking(final List<String> userIds) {
        if (seats == null || seats.size() <= 0 || ChatRoomSeatManager.getInstance().getSeatOrder() == null || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0)
            return;
        int index = 0;
        Iterator<String> iterator = getPositionIterator();
        while (iterator.hasNext()) {
            final String position = iterator.next();
            // As in the single-seat version, a null key is skipped without advancing index.
            if(position == null) continue;
            switch (index) {
                case 0: //主持人Compere
                    doSpeaking(position, userIds, seatCompere);
                    break;
                case 1: //新郎
                    doSpeaking(position, userIds, seatHost0);
                    break;
                case 2: //新娘
                    doSpeaking(position, userIds, seatHost1);
                    break;
                case 3: //歌手
                    doSpeaking(position, userIds, seatRole);
                    break;
                case 4: //普通座位
                    doSpeaking(position, userIds, seat0);
                    break;
                case 5: //普通座位
                    doSpeaking(position, userIds, seat1);
                    break;
                case 6: //普通座位
                    doSpeaking(position, userIds, seat2);
                    break;
                case 7: //普通座位
                    doSpeaking(position, userIds, seat3);
                    break;
                case 8: //普通座位
                    doSpeaking(position, userIds, seat4);
                    break;
                case 9: //普通座位
                    doSpeaking(position, userIds, seat5);
                    break;
                case 10: //普通座位
                    doSpeaking(position, userIds, seat6);
                    break;
                case 11: //普通座位
                    doSpeaking(position, userIds, seat7);
                    break;
            }
            index++;
        }
        // One redraw after all positions are handled.
        invalidate();
    }

    @Override
    public synchronized void addPlusSeatView() {
        // The entry is only offered when getRole2 returns 3 or 2; for any other value nothing
        // changes.
        if (ChatRoomSeatManager.getInstance().getRole2() != 3 && ChatRoomSeatManager.getInstance().getRole2() != 2)
            return;
        // A null seat map counts as zero seats, so the entry is shown.
        int curConfigCount = seats == null ? 0 : seats.size();
        // Twelve equals the number of seat views in this layout; e.g. with 9 configured seats the
        // entry appears, with 12 it does not.
        int maxConfigCount = 12;
        if (curConfigCount < maxConfigCount) {
            // 座位未满时在歌手位显示添加座位的入口
            Seat plusSeatItemData = new Seat();
            // A fresh Seat of type 99, bound to the singer view with index 3 and made visible.
            plusSeatItemData.setType(99);
            seatRole.bindData(3, plusSeatItemData);
            seatRole.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns twelve screen coordinates of each avatar's top-left corner, in findView order from
     * compere to seat7; each entry is its own new array, so entries do not share storage.
     */
    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> result = new ArrayList<>();
        int[] location;
        location = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seatHost0.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seatHost1.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seatRole.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat0.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        result.add(location);
        location = new int[2];
        seat7.getAvatar().getLocationOnScreen(location);
        result.add(location);
        return result;
    }

    /**
     * Same order as getItemPositions, but each point is moved to the avatar's center. For example,
     * an avatar at (100, 200) measured 80 by 60 gives (140, 230). Before measurement the measured
     * size is 0, so the point stays at the corner.
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> result = new ArrayList<>();
        int[] location;
        location = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(location);
        // Integer division: an odd width of 81 adds 40.
        location[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        location[1] += seatCompere.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seatHost0.getAvatar().getLocationOnScreen(location);
        location[0] += seatHost0.getAvatar().getMeasuredWidth() / 2;
        location[1] += seatHost0.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seatHost1.getAvatar().getLocationOnScreen(location);
        location[0] += seatHost1.getAvatar().getMeasuredWidth() / 2;
        location[1] += seatHost1.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seatRole.getAvatar().getLocationOnScreen(location);
        location[0] += seatRole.getAvatar().getMeasuredWidth() / 2;
        location[1] += seatRole.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat0.getAvatar().getLocationOnScreen(location);
        location[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat1.getAvatar().getLocationOnScreen(location);
        location[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat2.getAvatar().getLocationOnScreen(location);
        location[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat3.getAvatar().getLocationOnScreen(location);
        location[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat4.getAvatar().getLocationOnScreen(location);
        location[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat5.getAvatar().getLocationOnScreen(location);
        location[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat6.getAvatar().getLocationOnScreen(location);
        location[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat6.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        location = new int[2];
        seat7.getAvatar().getLocationOnScreen(location);
        location[0] += seat7.getAvatar().getMeasuredWidth() / 2;
        location[1] += seat7.getAvatar().getMeasuredHeight() / 2;
        result.add(location);
        return result;
    }

    /**
     * The three getters hand out the views that init looked up, or null if the layout lacks them.
     */
    public ImageView getIvRing() {
        return ivRing;
    }

    public View getTvHotNumber() {
        return tvHotNumber;
    }

    public View getViewMarryHot() {
        return viewMarryHot;
    }

    /**
     * The superclass teardown runs first, then each special seat view is destroyed and its field
     * nulled. After this, the null checks in the listener setters and in notifyDataChanged4SeatIds
     * skip these four views.
     */
    @Override
    public synchronized void destory() {
        super.destory();
        if (seatCompere != null) {
            seatCompere.destory();
            seatCompere = null;
        }
        if (seatHost0 != null) {
            seatHost0.destory();
            seatHost0 = null;
        }
        if (seatHost1 != null) {
            seatHost1.destory();
            seatHost1 = null;
        }
        if (seatRole != null) {
            seatRole.destory();
            seatRole = null;
        }
    }
}
