/*
 * Nine-seat room layout for the undercover game, built on SeatsLayout, with an animation of a prop
 * flying between two seats. init inflates the layout and binds seat0 to seat8, and the other
 * methods depend on those fields and on seatsWrapper. updateSeatViews walks the seat order from
 * getPositionIterator, binds each Seat to the view at the same index, adds undercover state
 * through updateSeatView, labels occupied seats in wrapperSeatPosition and hands the labelled list
 * to ChatRoomSeatManager. For a prop, showSeatLayout4UndercoverAnim takes a pooled ImageView from
 * takeAvailableAnimView and moves it from the sender's avatar centre to the receiver's.
 * startUndercoverAnim then loads an animated resource, and its placeholder callback hides the view
 * so the pool can reuse it.
 */
package com.evmebex.chatroom.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.game.undercover.UnderCoverManager;
import app.chatroom.ChatRoomSeatManager;
import app.velnedor.EmptyUtils;
import app.image.DrawableCallback;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 谁是卧底游戏座位布局
 */

public class SeatsLayout4Undercover
        extends SeatsLayout {

    /**
     * Each constructor only delegates to SeatsLayout; the seat view fields stay unset until init
     * runs.
     */
    public SeatsLayout4Undercover(Context context) {
        super(context);
    }

    public SeatsLayout4Undercover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Undercover(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists from API 21, which is why this one is marked for
     * LOLLIPOP.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4Undercover(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Ninth seat view and the only one declared in this class. Every index switch maps index 8 to
     * it, and wrapperSeatPosition gives that position the label "法官" whoever sits there.
     */
    public AbstractSeatView seat8;
    /**
     * Looked up in init from R.id.iv_undercover_anim.
     */
    public ImageView mIvUndercoverAnim;
    /**
     * Occupied seats with their position labels, in seat order. updateSeatViews clears and
     * rebuilds it on each pass, then passes it to ChatRoomSeatManager.setSeatCache.
     */
    public ArrayList<Seat> seatsWrapper;
    /**
     * Pool of prop animation ImageViews. It is a raw list whose entries are cast to ImageView in
     * takeAvailableAnimView, and destory empties it.
     */
    public List mUndercoverAnimCache = new ArrayList();

    /**
     * Second stage of a prop animation, run once the flight ends or is cancelled. It loads an
     * animated drawable into the same view. When the loader reports its placeholder, the callback
     * clears the translation and hides the view, which is the state takeAvailableAnimView looks
     * for when reusing a view. For a prop id other than 1 or 2 the method returns without loading
     * anything.
     */
    private void startUndercoverAnim(@NonNull ImageView mIvUndercoverAnim, @NonNull ChatRoomUnderCoverPropBean msg){
        final DrawableCallback drawableCallback = new DrawableCallback() {
            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
                mIvUndercoverAnim.setTranslationX(0F);
                mIvUndercoverAnim.setTranslationY(0F);
                mIvUndercoverAnim.setVisibility(View.INVISIBLE);
            }
        };


        // Prop id 1 pairs with the beer resources here and in showSeatLayout4UndercoverAnim.
        if(msg.getPropId() == 1) {
            final ImageRequestBuilder request = ImageManager.loadResource(R.drawable.ic_beer_anim).getStyleBuilder();
            request.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            request.setPlaceholder(1);
            request.build().load2(mIvUndercoverAnim, drawableCallback);
            return;
        }

        // Prop id 2 pairs with the egg resources.
        if(msg.getPropId() == 2) {
            final ImageRequestBuilder request = ImageManager.loadResource(R.drawable.ic_egg_anim).getStyleBuilder();
            request.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            request.setPlaceholder(1);
            request.build().load2(mIvUndercoverAnim, drawableCallback);
            return;
        }
    }

    /**
     * Fixed at nine to match seat0 to seat8, so getCount() - 1 is 8, the position labelled "法官".
     */
    @Override
    public int getCount() {
        return 9;
    }

    /**
     * Maps a position in the seat order to its view. Any index outside 0 to 8 gives null, and
     * callers such as updateSeatView check the result with instanceof before using it.
     */
    @Override
    public SeatView findView(int index) {
        SeatView seat = null;
        switch (index) {
            case 0:
                seat = seat0;
                break;
            case 1:
                seat = seat1;
                break;
            case 2:
                seat = seat2;
                break;
            case 3:
                seat = seat3;
                break;
            case 4:
                seat = seat4;
                break;
            case 5:
                seat = seat5;
                break;
            case 6:
                seat = seat6;
                break;
            case 7:
                seat = seat7;
                break;
            case 8:
                seat = seat8;
                break;
            default:
                break;
        }
        return seat;
    }

    /**
     * Screen coordinates of each seat's avatar top-left corner. The list always has nine entries,
     * and list index i belongs to seat view i.
     */
    @Override
    public java.util.ArrayList<int[]> getItemPositions() {
        java.util.ArrayList<int[]> result = new java.util.ArrayList<>();
        int[] seat0point = new int[2];
        seat0.getAvatar().getLocationOnScreen(seat0point);
        result.add(seat0point);

        int[] seat1point = new int[2];
        seat1.getAvatar().getLocationOnScreen(seat1point);
        result.add(seat1point);

        int[] seat2point = new int[2];
        seat2.getAvatar().getLocationOnScreen(seat2point);
        result.add(seat2point);

        int[] seat3point = new int[2];
        seat3.getAvatar().getLocationOnScreen(seat3point);
        result.add(seat3point);

        int[] seat4point = new int[2];
        seat4.getAvatar().getLocationOnScreen(seat4point);
        result.add(seat4point);

        int[] seat5point = new int[2];
        seat5.getAvatar().getLocationOnScreen(seat5point);
        result.add(seat5point);

        int[] seat6point = new int[2];
        seat6.getAvatar().getLocationOnScreen(seat6point);
        result.add(seat6point);

        int[] seat7point = new int[2];
        seat7.getAvatar().getLocationOnScreen(seat7point);
        result.add(seat7point);

        int[] seat8point = new int[2];
        seat8.getAvatar().getLocationOnScreen(seat8point);
        result.add(seat8point);
        return result;
    }

    /**
     * 获取所有座位的绝对中心点
     */
    @Override
    public java.util.ArrayList<int[]> getItemCenterPositions() {
        java.util.ArrayList<int[]> result = new java.util.ArrayList<>();
        int[] seat0point = new int[2];
        seat0.getAvatar().getLocationOnScreen(seat0point);
        seat0point[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        seat0point[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        result.add(seat0point);

        int[] seat1point = new int[2];
        seat1.getAvatar().getLocationOnScreen(seat1point);
        seat1point[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        seat1point[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        result.add(seat1point);

        int[] seat2point = new int[2];
        seat2.getAvatar().getLocationOnScreen(seat2point);
        seat2point[0] += seat2.getAvatar().getMeasuredWidth() / 2;
        seat2point[1] += seat2.getAvatar().getMeasuredHeight() / 2;
        result.add(seat2point);

        int[] seat3point = new int[2];
        seat3.getAvatar().getLocationOnScreen(seat3point);
        seat3point[0] += seat3.getAvatar().getMeasuredWidth() / 2;
        seat3point[1] += seat3.getAvatar().getMeasuredHeight() / 2;
        result.add(seat3point);

        int[] seat4point = new int[2];
        seat4.getAvatar().getLocationOnScreen(seat4point);
        seat4point[0] += seat4.getAvatar().getMeasuredWidth() / 2;
        seat4point[1] += seat4.getAvatar().getMeasuredHeight() / 2;
        result.add(seat4point);


        int[] seat5point = new int[2];
        seat5.getAvatar().getLocationOnScreen(seat5point);
        seat5point[0] += seat5.getAvatar().getMeasuredWidth() / 2;
        seat5point[1] += seat5.getAvatar().getMeasuredHeight() / 2;
        result.add(seat5point);

        int[] seat6point = new int[2];
        seat6.getAvatar().getLocationOnScreen(seat6point);
        seat6point[0] += seat6.getAvatar().getMeasuredWidth() / 2;
        seat6point[1] += seat6.getAvatar().getMeasuredHeight() / 2;
        result.add(seat6point);

        int[] seat7point = new int[2];
        seat7.getAvatar().getLocationOnScreen(seat7point);
        seat7point[0] += seat7.getAvatar().getMeasuredWidth() / 2;
        seat7point[1] += seat7.getAvatar().getMeasuredHeight() / 2;
        result.add(seat7point);

        int[] seat8point = new int[2];
        seat8.getAvatar().getLocationOnScreen(seat8point);
        seat8point[0] += seat8.getAvatar().getMeasuredWidth() / 2;
        seat8point[1] += seat8.getAvatar().getMeasuredHeight() / 2;
        result.add(seat8point);
        return result;

    }

    @Override
    public void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated seats become children of this layout and the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.chatroom_widget_seats_layout_4_undercover, this, true);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seat6 = findViewById(R.id.seat6);
        seat7 = findViewById(R.id.seat7);
        seat8 = findViewById(R.id.seat8);
        mIvUndercoverAnim = findViewById(R.id.iv_undercover_anim);

        // Created here, not at its declaration, so updateSeatViews needs init to have run before
        // it calls clear.
        seatsWrapper = new ArrayList<Seat>();
    }

    /**
     * Full rebind. All nine views are hidden first, so any position with no entry in the seat
     * order stays GONE. After that, each id from the position iterator is bound to the view whose
     * index equals its place in the order. For example, the fourth id goes to seat3 with index 3.
     */
    @Override
    public synchronized void updateSeatViews() {
        // Hide all seats first.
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

        // With no seat map or no seat order, the method returns here and every seat stays hidden.
        if (null == seats || null == ChatRoomSeatManager.getInstance().getSeatOrder()) return;

        // Cleared before rebuilding so that seats from the previous pass are not added twice.
        seatsWrapper.clear();

        Iterator<String> seatIdIterator = getPositionIterator();
        int index = 0;
        while (seatIdIterator.hasNext()) {
            String seatId = seatIdIterator.next();
            // An id missing from the map gives null. The view is still bound with null, and
            // wrapperSeatPosition skips it.
            Seat seat = seats.get(seatId);
            // Update view.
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
                default:
                    break;
            }
            // Runs after bindData, so the undercover overlay goes on top of the freshly bound
            // seat. Ids past the ninth reach this call too, although no case in the switch matches
            // them.
            updateSeatView(index, seat);
            wrapperSeatPosition(index, seat);
            index++;
        }
        // Called only after the loop, so the cache gets the complete labelled list for this pass.
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        // Part of the normal rebind sequence; this layout's override adds nothing.
        addPlusSeatView();
        invalidate();
    }

    /**
     * 包装座位位置
     */
    private void wrapperSeatPosition(int position, Seat seat) {
        if (null == seat || seat.isNoUser()) return;
        if (position == 8) {
            seat.setSeatPositionBean(new SeatPositionBean(-1, "法官"));
        } else {
            String userId = seat.getUser().getId();
            if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId())) {
                // The host check needs the user id as a long, so the string is converted with
                // ValueOf.toLong.
                if (ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(userId))) {
                    seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
                } else {
                    seat.setSeatPositionBean(new SeatPositionBean(position + 1, "" + (position + 1)));
                }
            }
        }

        seatsWrapper.add(seat);
    }

    /**
     * Intentionally empty: this layout has exactly nine fixed seats and no extra seat view.
     */
    @Override
    public synchronized void addPlusSeatView() {
        // This layout shows no plus seat.
    }

    @Override
    public synchronized void notifyDataChanged() {
        super.notifyDataChanged();
    }

    /**
     * Partial rebind for the listed ids only. index still counts every id in the order, so each
     * seat lands on the same view as in updateSeatViews. For example, with order [a, b, c] and
     * seatIds [c], only seat2 is rebound. Unlike the full rebind, this path does not call
     * updateSeatView or wrapperSeatPosition.
     */
    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        if (null != seatIds && seatIds.size() != 0 && null != seats
                && null != ChatRoomSeatManager.getInstance().getSeatOrder()) {
            // Iterate seat id.
            Seat seat = null;
            Iterator<String> seatIdIterator = getPositionIterator();
            int index = 0;
            while (seatIdIterator.hasNext()) {
                String seatId = seatIdIterator.next();
                if (seatIds.contains(seatId)) {
                    // Seat which is need update.
                    seat = seats.get(seatId);
                } else {
                    // Incremented before skipping, so positions stay lined up with the full seat
                    // order.
                    index++;
                    continue;
                }

                // Update view.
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
                    default: {
                    }
                    break;
                }
                index++;
            }
        }
    }

    /**
     * 是否是主持上的坐下并主持法官的人
     */
    public boolean isCompereOnUndercoverJudgeSeat(){
        final SeatView seatView = findView(getCount() - 1);
        final Seat data = seatView.getData();
        final UnderCoverManager underCoverManager = UnderCoverManager.getInstance();
        final boolean selfSpeaker = underCoverManager.isSelfSpeaker();
        return data != null && !data.isNoUser() && data.getType() == 1
                && selfSpeaker && TextUtils.equals(data.getUser().getId(), UserSession.getHxUserId());
    }

    /**
     * Runs the superclass update first, then binds the matching entry of the sync bean's member
     * list. The entry is bound only when that list is long enough and the view is a
     * SeatView4Undercover. For example, with six members, indices 6 to 8 get only the superclass
     * update.
     */
    @Override
    public void updateSeatView(int index, Seat seat) {
        super.updateSeatView(index, seat);
        final ChatRoomUnderCoverSyncBean syncBean = UnderCoverManager.getInstance().getSyncBean();
        if (syncBean != null && syncBean.getMs() != null && index >= 0 && index < syncBean.getMs().size()) {
            final SeatView seatView = findView(index);
            if (seatView instanceof SeatView4Undercover) {
                ((SeatView4Undercover) seatView).bindUndercover(index, seat, syncBean.getMs().get(index));
            }
        }
    }

    /**
     * Long clicks are ignored, and the given listener is not stored.
     */
    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onSeatLongClickListener) {
        // Nothing to do.
    }

    /**
     * Stores the listener, then either clears every avatar's click handler or installs one for
     * each of the nine seats. Installing replaces any earlier handler on that avatar, so calling
     * this again does not stack listeners.
     */
    @Override
    public synchronized void setOnItemClickListener(final SeatLayout.OnSeatClickListener listener) {
        this.onItemClickListener = listener;
        if (null == listener) {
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
            if (seat6.getAvatar() != null) {
                seat6.getAvatar().setOnClickListener(null);
            }
            if (seat7.getAvatar() != null) {
                seat7.getAvatar().setOnClickListener(null);
            }
            if (seat8.getAvatar() != null) {
                seat8.getAvatar().setOnClickListener(null);
            }
        } else {
            if (seat0 != null) {
                seat0.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is fixed per view, but getData() is read when the click
                        // happens, so the listener gets whatever seat was bound last.
                        listener.onSeatClick(seat0, 0, seat0.getData());
                        // The analytics click is recorded after the listener has handled the
                        // click.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat1 != null) {
                seat1.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat1, 1, seat1.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat2 != null) {
                seat2.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat2, 2, seat2.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat3 != null) {
                seat3.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat3, 3, seat3.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat4 != null) {
                seat4.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat4, 4, seat4.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat5 != null) {
                seat5.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat5, 5, seat5.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat6 != null) {
                seat6.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat6, 6, seat6.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat7 != null) {
                seat7.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat7, 7, seat7.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (seat8 != null) {
                seat8.getAvatar().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSeatClick(seat8, 8, seat8.getData());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Walks the seat order the same way updateSeatViews does. For each position it passes the seat
     * id, the speaking users and the view at that index to the superclass doSpeaking. It skips all
     * of this when the seat map or seat order is empty.
     */
    @Override
    public synchronized void notifySpeaking(final List<String> users) {
        if (null == seats
                || seats.size() <= 0
                || null == ChatRoomSeatManager.getInstance().getSeatOrder()
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) return;
        int index = 0;
        Iterator<String> seatIdIterator = getPositionIterator();
        while (seatIdIterator.hasNext()) {
            String seatId = seatIdIterator.next();
            if (seatId == null) {
                continue;
            }
            switch (index) {
                case 0:
                    doSpeaking(seatId, users, seat0);
                    break;
                case 1:
                    doSpeaking(seatId, users, seat1);
                    break;
                case 2:
                    doSpeaking(seatId, users, seat2);
                    break;
                case 3:
                    doSpeaking(seatId, users, seat3);
                    break;
                case 4:
                    doSpeaking(seatId, users, seat4);
                    break;
                case 5:
                    doSpeaking(seatId, users, seat5);
                    break;
                case 6:
                    doSpeaking(seatId, users, seat6);
                    break;
                case 7:
                    doSpeaking(seatId, users, seat7);
                    break;
                case 8:
                    doSpeaking(seatId, users, seat8);
                    break;
            }
            index++;
        }
        // One redraw after all positions are updated, rather than one per seat.
        invalidate();
    }

    /**
     * Same walk as the list version, but it passes the seat from the map at each position,
     * together with the seat that changed and its speaking flag. doSpeaking decides whether they
     * match.
     */
    @Override
    public synchronized void notifySpeaking(Seat userSeat, boolean isSpeaking) {
        if (null == seats
                || seats.size() <= 0
                || null == ChatRoomSeatManager.getInstance().getSeatOrder()
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) return;
        int index = 0;
        Iterator<String> seatIdIterator = getPositionIterator();
        while (seatIdIterator.hasNext()) {
            String seatId = seatIdIterator.next();
            if (seatId == null) {
                continue;
            }
            Seat currentSeat = seats.get(seatId);
            switch (index) {
                case 0:
                    doSpeaking(userSeat, currentSeat, seat0, isSpeaking);
                    break;
                case 1:
                    doSpeaking(userSeat, currentSeat, seat1, isSpeaking);
                    break;
                case 2:
                    doSpeaking(userSeat, currentSeat, seat2, isSpeaking);
                    break;
                case 3:
                    doSpeaking(userSeat, currentSeat, seat3, isSpeaking);
                    break;
                case 4:
                    doSpeaking(userSeat, currentSeat, seat4, isSpeaking);
                    break;
                case 5:
                    doSpeaking(userSeat, currentSeat, seat5, isSpeaking);
                    break;
                case 6:
                    doSpeaking(userSeat, currentSeat, seat6, isSpeaking);
                    break;
                case 7:
                    doSpeaking(userSeat, currentSeat, seat7, isSpeaking);
                    break;
                case 8:
                    doSpeaking(userSeat, currentSeat, seat8, isSpeaking);
                    break;
            }
            index++;
        }
        invalidate();
    }

    /**
     * Flies a prop picture from the sender's avatar centre to the receiver's over 1000 ms, then
     * hands the view to startUndercoverAnim. Prop 1 shows the beer image and prop 2 the egg; any
     * other id leaves drawable null.
     */
    public void showSeatLayout4UndercoverAnim(@NonNull ChatRoomUnderCoverPropBean msg) {

        final ImageView imageView = takeAvailableAnimView();
        Drawable drawable = null;
        if (msg.getPropId() == 1) {
            drawable = ResUtil.getDrawable(R.drawable.ic_undercover_beer);
            imageView.setImageDrawable(drawable);
        } else if (msg.getPropId() == 2) {
            drawable = ResUtil.getDrawable(R.drawable.ic_undercover_egg);
            imageView.setImageDrawable(drawable);
        }
        String fromId = msg.getFromUserId();
        String toId = msg.getToUserId();
        // Without both user ids nothing moves, and the view keeps the INVISIBLE state the pool
        // gives it.
        if (!EmptyUtils.isEmpty2(fromId) && !EmptyUtils.isEmpty2(toId)) {
            ChatRoomSeatManager chatRoomSeatManager = ChatRoomSeatManager.getInstance();
            final Seat fromSeat = chatRoomSeatManager.getSeatByGuest(fromId);
            final Seat toSeat = chatRoomSeatManager.getSeatByGuest(toId);
            final int fromSeatIndex = chatRoomSeatManager.indexOfSeat(fromSeat);
            final int toSeatIndex = chatRoomSeatManager.indexOfSeat(toSeat);
            // Returning here leaves the taken view hidden, so the pool can give it out again.
            if (fromSeatIndex == -1 || toSeatIndex == -1) {
                return;
            }
            ArrayList<int[]> positions = getItemCenterPositions();
            // The index from ChatRoomSeatManager has to fall inside the nine centre points;
            // otherwise there is no screen position to fly to.
            if (positions == null || fromSeatIndex < 0 || fromSeatIndex >= positions.size() ||
                    toSeatIndex < 0 || toSeatIndex >= positions.size()) {
                return;
            }
            final int[] fromPoint = positions.get(fromSeatIndex);
            final int[] toPoint = positions.get(toSeatIndex);
            if (fromPoint == null || toPoint == null) {
                return;
            }
            int[] seatSize = new int[2]; //uw+uh
            if (drawable != null) {
                // Must stay equal to the 200dp size set in takeAvailableAnimView; the start point
                // below is computed from it.
                int maxWH = DensityUtil.dip2px(200F);
                seatSize[0] = maxWH;
                seatSize[1] = maxWH;
            }
            int[] calcPoint = new int[2];//CL+T的坐标
            // getLocationOnScreen includes the current translation. The result is the laid-out
            // top-left only while translation is 0, which holds for new views and for views reset
            // in the onPlaceholder callback.
            imageView.getLocationOnScreen(calcPoint);
            //计算剩下空间的中心点距离
            final int startX = calcPoint[0] + seatSize[0] / 2;
            final int startY = calcPoint[1] + seatSize[1] / 2;

            // A translation of target minus start puts the view's centre on the seat centre. With
            // a start of (640, 1000) and a sender centre of (200, 300), the translation is (-440,
            // -700).
            imageView.setTranslationX(fromPoint[0] - startX);
            imageView.setTranslationY(fromPoint[1] - startY);
            imageView.setVisibility(View.VISIBLE);
            // The end translation uses the same rule. A receiver centre of (900, 300) gives (260,
            // -700).
            final float endX = toPoint[0] - startX;
            float endY = toPoint[1] - startY;
            //酒杯的动画结束位置,y轴因为是椿杯的效果,所以要偏差一点
            if(msg.getPropId() == 1 && drawable != null){
                // For example, an intrinsic height of 120 px moves the end down by 30 px.
                final int intrinsicHeight = drawable.getIntrinsicHeight();
                endY = endY + intrinsicHeight / 4F;
            }
            ViewPropertyAnimator animator = imageView.animate()
                    .translationX(endX)
                    .translationY(endY);
            // Only the beer shrinks to 0.8 during the flight. Both listener callbacks reset the
            // scale to 1, so a reused view starts at full size.
            if (msg.getPropId() == 1){
                animator.scaleX(0.8F).scaleY(0.8F);
            }
            // Cancel and end both reset the scale and start the second stage, so an interrupted
            // flight still goes on to the animated resource.
            animator.setDuration(1000L).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            imageView.setScaleX(1F);
                            imageView.setScaleY(1F);
                            startUndercoverAnim(imageView, msg);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            imageView.setScaleX(1F);
                            imageView.setScaleY(1F);
                            startUndercoverAnim(imageView, msg);
                        }
                    })
                    .start();
        }
    }

    /**
     * Returns a prop view. It first reuses a pooled view that is still a child of this layout and
     * not VISIBLE; otherwise it creates a new view. It returns null only when nothing is free and
     * there is no Context.
     */
    public ImageView takeAvailableAnimView() {
        ImageView imageView = null;
        // Reuse a cached view that is attached to this layout and currently hidden.
        for (Object obj : mUndercoverAnimCache) {
            ImageView candidate = (ImageView) obj;
            // A view is reused only if this layout is its parent and it is not visible.
            if (candidate.getParent() == this && candidate.getVisibility() != View.VISIBLE) {
                imageView = candidate;
                break;
            }
        }
        if (imageView == null && getContext() != null) {
            imageView = new ImageView(getContext());
            // The 200dp square is the size that showSeatLayout4UndercoverAnim assumes in its
            // centre calculation.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(200F), DensityUtil.dip2px(200F));
            // Constraining all four edges to the parent centres the view in this ConstraintLayout.
            // Every flight starts from that spot, and translation alone moves it.
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.rightToRight = ConstraintSet.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            imageView.setLayoutParams(layoutParams);
            // New views are tagged true.
            imageView.setTag(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // INVISIBLE keeps the view in layout, unlike GONE. Views that are not VISIBLE are what
            // the reuse loop treats as free.
            imageView.setVisibility(View.INVISIBLE);
            addView(imageView);
        }
        // A reused view is already in the list; this check keeps it from being added a second
        // time.
        if (!mUndercoverAnimCache.contains(imageView)) {
            mUndercoverAnimCache.add(imageView);
        }
        return imageView;
    }

    @Override
    public synchronized void destory() {
        super.destory();
        mUndercoverAnimCache.clear();
    }
}
