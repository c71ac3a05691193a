/*
 * Drives a nine-seat layout: init inflates a fixed layout and looks up seat0 to seat8, and
 * findView and getData map an index from 0 to 8 onto those views. updateSeatViews hides all nine
 * views, then walks the inherited position iterator, looks each id up in the seat map and binds
 * the i-th id to view i. In the same pass it collects occupied seats with position labels into
 * seatsWrapper and hands that list to the seat manager's cache. notifyDataChanged4SeatIds rebinds
 * only the listed ids, using the same index counting. init must run before any other method,
 * because most of them dereference the seat fields.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4Bumper extends SeatsLayout {
	/**
	 * Ninth seat view, index 8; the assignments in init show that seat0 to seat7 are inherited
	 * fields.
	 */
	public AbstractSeatView seat8;

	/**
	 * Occupied seats with position beans, rebuilt on each updateSeatViews pass and given to the
	 * seat manager's cache.
	 */
	public ArrayList<Seat> seatsWrapper;

	public SeatsLayout4Bumper(Context context) {
		super(context);
	}

	public SeatsLayout4Bumper(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SeatsLayout4Bumper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SeatsLayout4Bumper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void init() {
		// The inflated layout must contain the ids seat0 to seat8; an absent id leaves that field
		// null, and a view of another type fails the cast.
		LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_bumper, this, true);
		seat0 = (AbstractSeatView) findViewById(R.id.seat0);
		seat1 = (AbstractSeatView) findViewById(R.id.seat1);
		seat2 = (AbstractSeatView) findViewById(R.id.seat2);
		seat3 = (AbstractSeatView) findViewById(R.id.seat3);
		seat4 = (AbstractSeatView) findViewById(R.id.seat4);
		seat5 = (AbstractSeatView) findViewById(R.id.seat5);
		seat6 = (AbstractSeatView) findViewById(R.id.seat6);
		seat7 = (AbstractSeatView) findViewById(R.id.seat7);
		seat8 = (AbstractSeatView) findViewById(R.id.seat8);

		// Created here so that updateSeatViews can clear it; it is null before init.
		seatsWrapper = new ArrayList<>();
	}

	@Override
	public SeatView findView(int seatId) {
		// Indexes 0 to 8 map to the matching view; any other id, negative ones included, yields
		// null.
		switch (seatId) {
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
            default:
                return null;
        }
	}

	@Override
	public Seat getData(int seatId) {
		// Unlike findView, this calls into the view, so it needs init to have found every seat;
		// ids outside 0 to 8 return null.
		switch (seatId) {
			case 0:
				return seat0.getData();
			case 1:
				return seat1.getData();
			case 2:
				return seat2.getData();
			case 3:
				return seat3.getData();
			case 4:
				return seat4.getData();
			case 5:
				return seat5.getData();
			case 6:
				return seat6.getData();
			case 7:
				return seat7.getData();
			case 8:
				return seat8.getData();
			default:
				return null;
		}
	}

	@Override
	public ArrayList<int[]> getItemPositions() {
		// Returns nine entries in seat order 0 to 8, each being the avatar's top-left corner in
		// screen pixels; the values only mean something after layout.
		ArrayList<int[]> itemPositions = new ArrayList<>();
        int[] location0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(location0);
        itemPositions.add(location0);

        int[] location1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(location1);
        itemPositions.add(location1);

        int[] location2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(location2);
        itemPositions.add(location2);

        int[] location3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(location3);
        itemPositions.add(location3);

        int[] location4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(location4);
        itemPositions.add(location4);

        int[] location5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(location5);
        itemPositions.add(location5);

        int[] location6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(location6);
        itemPositions.add(location6);

        int[] location7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(location7);
        itemPositions.add(location7);

        int[] location8 = new int[2];
        seat8.getAvatar().getLocationOnScreen(location8);
        itemPositions.add(location8);
        return itemPositions;
	}

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        // Each entry is the top-left corner plus half the measured size, e.g. an avatar at (100,
        // 200) measured 80 by 81 gives (140, 240), because integer division drops the odd half.
        // Before measuring, the sizes are 0 and the corner itself is returned.
        ArrayList<int[]> itemPositions = new ArrayList<>();

        int[] location0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(location0);
        location0[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        location0[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location0);

        int[] location1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(location1);
        location1[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        location1[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location1);

        int[] location2 = new int[2];
        seat2.getAvatar().getLocationOnScreen(location2);
        location2[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        location2[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location2);

        int[] location3 = new int[2];
        seat3.getAvatar().getLocationOnScreen(location3);
        location3[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        location3[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location3);

        int[] location4 = new int[2];
        seat4.getAvatar().getLocationOnScreen(location4);
        location4[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        location4[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location4);

        int[] location5 = new int[2];
        seat5.getAvatar().getLocationOnScreen(location5);
        location5[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        location5[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location5);

        int[] location6 = new int[2];
        seat6.getAvatar().getLocationOnScreen(location6);
        location6[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        location6[1] += seat6.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location6);

        int[] location7 = new int[2];
        seat7.getAvatar().getLocationOnScreen(location7);
        location7[0] += seat7.getAvatar().getMeasuredWidth() / 2;
        location7[1] += seat7.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location7);

        int[] location8 = new int[2];
        seat8.getAvatar().getLocationOnScreen(location8);
        location8[0] += seat8.getAvatar().getMeasuredWidth() / 2;
        location8[1] += seat8.getAvatar().getMeasuredHeight() / 2;
        itemPositions.add(location8);

        return itemPositions;
    }

	@Override
	public void notifyDataChanged(Seat... seats) {
		// Wraps the varargs as a fixed-size list and forwards it to the list overload.
		notifyDataChanged(Arrays.asList(seats));
	}

	@Override
	public synchronized void updateSeatViews() {

		// Hiding every view first means views beyond the number of ids yielded by the iterator
		// stay hidden after a rebuild.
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

		if (seat5 != null) {
			seat5.setVisibility(View.GONE);
		}

		if (seat6 != null) {
			seat6.setVisibility(View.GONE);
		}

		if (seat7 != null) {
			seat7.setVisibility(View.GONE);
		}

		if (seat8 != null) {
			seat8.setVisibility(View.GONE);
		}


		// With no seat map or no seat order, this returns with every view hidden, and neither
		// seatsWrapper nor the cache is touched.
		if (seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
			return;
		}

		// Cleared so that seats from the previous pass are not handed to the cache again.
		seatsWrapper.clear();

		// i advances for every iterated id, even one with no map entry, so iteration order alone
		// decides which view an id lands on.
		int i = 0;
		Seat seat;

		Iterator<String> positionIterator = getPositionIterator();
		while (positionIterator.hasNext()) {
			String seatZeusId = positionIterator.next();
			// May be null when the map has no entry; bindData gets the null and the view is still
			// made visible.
			seat = seats.get(seatZeusId);

			switch (i) {
                case 0:
                    seat0.bindData(0, seat);
                    seat0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    seat1.bindData(1, seat);
                    seat1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    seat2.bindData(2, seat);
                    seat2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    seat3.bindData(3, seat);
                    seat3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    seat4.bindData(4, seat);
                    seat4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    seat5.bindData(5, seat);
                    seat5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    seat6.bindData(6, seat);
                    seat6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    seat7.bindData(7, seat);
                    seat7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    seat8.bindData(8, seat);
                    seat8.setVisibility(View.VISIBLE);
                    break;
                // Ids past the ninth bind to no view but still reach wrapperSeatPosition, so the
                // list can hold seats with positions 9 and above.
                default:
                    break;
            }
			wrapperSeatPosition(i, seat);
			i++;

		}

		// Handed over only after the loop, so the cache receives the result of the whole pass.
		ChatRoomSeatManager.getInstance().setSeatCache(this.seatsWrapper);
		invalidate();
	}

	@Override
	public synchronized void destory() {
		super.destory();
	}

	/**
	 * Skips null and userless seats; otherwise the position is both id and label, e.g. 4 gives (4,
	 * "4").
	 */
	private void wrapperSeatPosition(int position, Seat seat) {
		if (seat == null || seat.isNoUser()) {
			return;
		}

		seat.setSeatPositionBean(new SeatPositionBean(position, "" + position));
		seatsWrapper.add(seat);
	}

	@Override
	public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {
		// The field is set before the null check, so it also records a cleared listener.
		this.onItemClickListener = onItemClickListener;

		//回调为空时，清除各座位的点击监听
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

			if (seat6 != null) {
				seat6.setOnClickListener(null);
			}

			if (seat7 != null) {
				seat7.setOnClickListener(null);
			}

			if (seat8 != null) {
				seat8.setOnClickListener(null);
			}

			return;
		}

		// Each lambda captures the method argument and a fixed index, and reports the view, that
		// index and the data bound at click time before passing the view to the analytics helper.
		// Unlike the null branch, this path dereferences every seat field directly.
		seat0.setOnClickListener(view -> {

			if (seat0 != null) {
				onItemClickListener
						.onSeatClick(seat0, 0, seat0.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);

		});

		seat1.setOnClickListener(view -> {

			if (seat1 != null) {
				onItemClickListener
						.onSeatClick(seat1, 1, seat1.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);

		});

		seat2.setOnClickListener(view -> {

			if (seat2 != null) {
				onItemClickListener
						.onSeatClick(seat2, 2, seat2.getData());
			}

			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});

		seat3.setOnClickListener(view -> {

			if (seat3 != null) {
				onItemClickListener
						.onSeatClick(seat3, 3, seat3.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});

		seat4.setOnClickListener(view -> {

			if (seat4 != null) {
				onItemClickListener
						.onSeatClick(seat4, 4, seat4.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});

		seat5.setOnClickListener(view -> {

			if (seat5 != null) {
				onItemClickListener
						.onSeatClick(seat5, 5, seat5.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});

		seat6.setOnClickListener(view -> {

			if (seat6 != null) {
				onItemClickListener
						.onSeatClick(seat6, 6, seat6.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});

		seat7.setOnClickListener(view -> {

			if (seat7 != null) {
				onItemClickListener
						.onSeatClick(seat7, 7, seat7.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});

		seat8.setOnClickListener(view -> {

			if (seat8 != null) {
				onItemClickListener
						.onSeatClick(seat8, 8, seat8.getData());
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
	}

	@Override
	public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
		// The superclass handles the listener first; the field is then assigned here as well.
		super.setOnItemLongClickListener(onItemLongClickListener);
		this.onItemLongClickListener = onItemLongClickListener;
	}

	@Override
	public synchronized void notifySpeaking(Seat seat, boolean speak) {
	}

	@Override
	public synchronized void notifySpeaking(List<String> speakIds) {

	}

	@Override
	public void notifyDataChanged4SeatIds(List<String> seatZeusIds) {
		// Does nothing for a null or empty id list, a missing seat map or a missing seat order.
		if (seatZeusIds == null || seatZeusIds.size() == 0 || seats == null || ChatRoomSeatManager.getInstance().getSeatOrder() == null) {
			return;
		}

		// Counts every iterated id, matched or not, so an id gets the same index it had in
		// updateSeatViews; e.g. if the iterator yields a, b, c and only c is listed, seat2 is
		// rebound.
		int i = 0;
		Seat seat;

		Iterator<String> positionIterator = getPositionIterator();
		while (positionIterator.hasNext()) {
			String seatZeusId = positionIterator.next();

			// Views for unlisted ids keep their current binding; seatsWrapper and the manager
			// cache are not updated here.
			if (seatZeusIds.contains(seatZeusId)) {

				seat = seats.get(seatZeusId);

				switch (i) {
					case 0:

						// Each branch checks its view for null, so a seat missing from the layout
						// is skipped instead of throwing.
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

					// Ids past index 8 have no view and are ignored.
					default:
						break;
				}
			}
			i++;
		}
	}

}
