/*
 * Drives the auction screen of a chat room, which shows two seats: a host seat (seatCompere) and
 * one guest seat (seat0). Alongside them is an auction panel with the current sale's price,
 * relation type, days and icon, the top three bidders, three waiting-queue avatars and a bid
 * button. refreshAuctionInfo is the entry point for auction data. It passes the state to the host
 * view, then either resets or fills the panel depending on whether the sale state lies strictly
 * between None and AuctionFinished, and always redraws the waiting avatars last. The seat methods
 * walk getPositionIterator in order, mapping the first key to the host seat and the second to
 * seat0. Views are looked up in init, so the methods that use them without a null check need init
 * to have run first.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionSaleState;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionTopBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionUser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import chatroom.auction.AuctionManager;
import app.chatroom.navigation.SeatView;
import app.chatroom.navigation.SeatLayout;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.TimedImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Seat layout for auction rooms. Only two seat views exist, so positions after the second are
 * never bound to a view.
 */
public class SeatsLayout4Auction extends SeatsLayout {

    public SeatsLayout4Auction(Context context) {
        super(context);
    }

    public SeatsLayout4Auction(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4Auction(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SeatsLayout4Auction(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Host seat view, bound with position -1. destory sets it to null, and updateSeatViews,
     * getItemPositions and setOnItemClickListener then use it without a check, so those calls
     * belong between init and destory.
     */
    public SeatView4AuctionCompere seatCompere;
    public ImageView mIvAuctionIcon;
    /**
     * Sale details; filled by fillAuctionInfo and set back to default strings by resetAuctionInfo.
     */
    public TextView mTvAuctionRelation, mTvAuctionRelationDays, mTvAuctionGouliang;
    /**
     * Bid button. Its tag is "auction_unbtn" or "auction_btn" and records which image it currently
     * shows.
     */
    public ImageView mIvClickOnTheAuction;
    public LinearLayout mWaitingAuctionLayout;
    /**
     * Waiting-queue avatars, filled in order from getWaitArrays, with a placeholder drawable when
     * the list is shorter than three.
     */
    public ImageView mIvWaitingForTheAvatar1, mIvWaitingForTheAvatar2, mIvWaitingForTheAvatar3;
    /**
     * Top-three bidder views. Only the first one also receives initView1 and the leader-change
     * animation.
     */
    public SeatView4AuctionRanking mRankingUser1, mRankingUser2, mRankingUser3;
    /**
     * Rebuilt on each updateSeatViews pass with the occupied seats only, each given a
     * SeatPositionBean, and then handed to ChatRoomSeatManager as the seat cache.
     */
    public ArrayList<Seat> seatsWrapper;

    public AuctionClickCallback mCallback;
    public ImageView ivAuctionFlowBackground;

    @Override
    public void init() {
        final Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.chatroom_widget_seats_layout_4_auction, this, true);
        seatCompere = findViewById(R.id.seatCompere);
        seat0 = findViewById(R.id.seat0);
        mIvAuctionIcon = findViewById(R.id.iv_auction_avatar);
        mTvAuctionRelation = findViewById(R.id.tv_auction_relation);
        mTvAuctionRelationDays = findViewById(R.id.tv_auction_relation_days);
        mTvAuctionGouliang = findViewById(R.id.tv_auction_gouliang);
        ivAuctionFlowBackground = findViewById(R.id.iv_auction_flow_background);
        mIvClickOnTheAuction = findViewById(R.id.iv_click_on_the_auction);
        // The bid click is forwarded only while a sale is active. Outside that window a toast is
        // shown instead, and click tracking runs in both cases.
        mIvClickOnTheAuction.setOnClickListener(v -> {
            AuctionSaleState state = AuctionManager.getInstance().getSaleState();
            // The window is decided by ordinal, so it depends on the declaration order of
            // AuctionSaleState: states declared after None and before AuctionFinished count as
            // active.
            if (state.ordinal() <= AuctionSaleState.None.ordinal()
                    || state.ordinal() >= AuctionSaleState.AuctionFinished.ordinal()) {
                ToastUtil.showToast("未开始拍卖");
            } else {
                // mCallback is read once, so the null check and the call see the same value.
                AuctionClickCallback callback = mCallback;
                if (callback != null) {
                    callback.onAuctionClick(v);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mWaitingAuctionLayout = findViewById(R.id.waiting_auction_info);
        mIvWaitingForTheAvatar1 = findViewById(R.id.iv_waiting_for_the_avatar_1);
        mIvWaitingForTheAvatar2 = findViewById(R.id.iv_waiting_for_the_avatar_2);
        mIvWaitingForTheAvatar3 = findViewById(R.id.iv_waiting_for_the_avatar_3);
        mRankingUser1 = findViewById(R.id.seat_auction_ranking_1);
        mRankingUser2 = findViewById(R.id.seat_auction_ranking_2);
        mRankingUser3 = findViewById(R.id.seat_auction_ranking_3);
        seatsWrapper = new ArrayList<>();
        // The initial tag matches the check in setBtn, so the first active refresh swaps in the
        // asset button image.
        mIvClickOnTheAuction.setTag("auction_unbtn");
        TimedImageLoader timedLoader = TimedImageLoader.create();
        timedLoader.setUrl("auction_bidding_stage.webp");
        timedLoader.setResId(R.drawable.bg_auction_flow_background);
        timedLoader.load(ivAuctionFlowBackground, null);
    }

    public void setOnAuctionCallback(@NonNull AuctionClickCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Id of the last rank-1 bidder seen, and -1 before any. The animation plays only when the
     * leader changes: ids 5 then 5 play nothing, 5 then 7 play once. resetAuctionInfo does not
     * clear it, so the same leader opening the next sale does not animate again.
     */
    public long top1UserId = -1;

    private void fillAuctionInfo(@NonNull AuctionSaleState state, @NonNull AuctionInfoBean astInfo) {
        // With a sale present, the price, relation text, days and icon are shown. Without one,
        // default strings are shown and the days view is hidden (GONE, so it takes no space).
        if (astInfo.getSale() != null) {
            if (mTvAuctionGouliang != null)
                StringUtils.fillSafeContent(mTvAuctionGouliang, ResUtil.getString(R.string.chat_room_auction_current_gouliang_placeholder, astInfo.getSale().getPrice()));
            // The lookup may return null for an unknown relation type. In that case the relation
            // text and icon keep whatever they showed before.
            AuctionRelationBean cir = AuctionRelationBean.getRelationByRelType(astInfo.getSale().getRelType());
            if (mTvAuctionRelation != null && cir != null) {
                StringUtils.fillSafeContent(mTvAuctionRelation, cir.getRelTypeText() != null ? cir.getRelTypeText() : "");
            }
            if (mTvAuctionRelationDays != null) {
                mTvAuctionRelationDays.setText(ResUtil.getString(R.string.chat_room_auction_current_relation_days, astInfo.getSale().getDays()));
                mTvAuctionRelationDays.setVisibility(View.VISIBLE);
            }
            if (mIvAuctionIcon != null && cir != null) {
                ImageManager.loadUrl(cir.getIcon1()).load(mIvAuctionIcon);
            }
        } else {
            if (mTvAuctionGouliang != null)
                StringUtils.fillSafeContent(mTvAuctionGouliang, ResUtil.getString(R.string.chat_room_auction_current_gouliang));
            if (mTvAuctionRelation != null) StringUtils.fillSafeContent(mTvAuctionRelation, ResUtil.getString(R.string.chat_room_auction_current_relation));
            if (mTvAuctionRelationDays != null) {
                mTvAuctionRelationDays.setText("");
                mTvAuctionRelationDays.setVisibility(View.GONE);
            }
            if (mIvAuctionIcon != null) mIvAuctionIcon.setImageResource(0);
        }

        // A null top list is treated as empty, which clears all three ranking views.
        List<AuctionTopBean> rankingArrays = astInfo.getTopArrays() == null ? new ArrayList<>() : astInfo.getTopArrays();
        // Each rank is filled if the list reaches it and cleared otherwise. Example: two entries
        // fill ranks 1 and 2 and clear rank 3. Entries past the third are ignored.
        if (rankingArrays.size() > 0) {
            if (mRankingUser1 != null) {
                mRankingUser1.updateUser(rankingArrays.get(0));
                mRankingUser1.initView1(rankingArrays.get(0));
                if (top1UserId == -1 || top1UserId != rankingArrays.get(0).getId()) {
                    top1UserId = rankingArrays.get(0).getId();
                    mRankingUser1.showAnim();
                }
            }
        } else {
            if (mRankingUser1 != null) {
                mRankingUser1.updateUser(null);
                mRankingUser1.initView1(null);
            }
        }

        if (rankingArrays.size() > 1) {
            if (mRankingUser2 != null) {
                mRankingUser2.updateUser(rankingArrays.get(1));
            }
        } else {
            if (mRankingUser2 != null) {
                mRankingUser2.updateUser(null);
            }
        }

        if (rankingArrays.size() > 2) {
            if (mRankingUser3 != null) {
                mRankingUser3.updateUser(rankingArrays.get(2));
            }
        } else {
            if (mRankingUser3 != null) {
                mRankingUser3.updateUser(null);
            }
        }

        // The button is hidden when the sale's current user is the logged-in user, and shown
        // otherwise or when there is no user. INVISIBLE keeps its space in the layout, and it is
        // re-enabled in every case.
        if (mIvClickOnTheAuction != null) {
            AuctionUser curUser = astInfo.getUser();
            if (curUser != null) {
                if (UserSession.isCurrentUserId(curUser.getId())) {
                    mIvClickOnTheAuction.setVisibility(View.INVISIBLE);
                } else {
                    mIvClickOnTheAuction.setVisibility(View.VISIBLE);
                }
            } else {
                mIvClickOnTheAuction.setVisibility(View.VISIBLE);
            }
            mIvClickOnTheAuction.setEnabled(true);
        }
    }

    /**
     * Shows the first three waiting-user avatar URLs as circles, with a placeholder for each
     * missing one. Example: one URL fills avatar 1 and puts the placeholder in avatars 2 and 3.
     */
    private void fillAuctionOrder(AuctionInfoBean astInfo) {
        List<String> rankingArrays = astInfo.getWaitArrays() == null ? new ArrayList<>() : astInfo.getWaitArrays();
        if (rankingArrays.size() > 0) {
            if (mIvWaitingForTheAvatar1 != null) {
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(rankingArrays.get(0)).getStyleBuilder();
                imageRequest.asCircle();
                imageRequest.build().load3(mIvWaitingForTheAvatar1);
            }
        } else {
            if (mIvWaitingForTheAvatar1 != null) {
                mIvWaitingForTheAvatar1.setImageResource(R.drawable.chatroom_icon_location_chart);
            }
        }

        if (rankingArrays.size() > 1) {
            if (mIvWaitingForTheAvatar2 != null) {
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(rankingArrays.get(1)).getStyleBuilder();
                imageRequest.asCircle();
                imageRequest.build().load3(mIvWaitingForTheAvatar2);
            }
        } else {
            if (mIvWaitingForTheAvatar2 != null) {
                mIvWaitingForTheAvatar2.setImageResource(R.drawable.chatroom_icon_location_chart);
            }
        }

        if (rankingArrays.size() > 2) {
            if (mIvWaitingForTheAvatar3 != null) {
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(rankingArrays.get(2)).getStyleBuilder();
                imageRequest.asCircle();
                imageRequest.build().load3(mIvWaitingForTheAvatar3);
            }
        } else {
            if (mIvWaitingForTheAvatar3 != null) {
                mIvWaitingForTheAvatar3.setImageResource(R.drawable.chatroom_icon_location_chart);
            }
        }
    }

    /**
     * Returns the panel to its idle look: the same defaults as the no-sale branch of
     * fillAuctionInfo, plus cleared rankings and placeholder waiting avatars. In
     * refreshAuctionInfo, fillAuctionOrder runs right afterwards and redraws the waiting avatars
     * from astInfo.
     */
    private void resetAuctionInfo(@NonNull AuctionSaleState state, @NonNull AuctionInfoBean astInfo) {
        if (mTvAuctionGouliang != null) StringUtils.fillSafeContent(mTvAuctionGouliang, ResUtil.getString(R.string.chat_room_auction_current_gouliang));
        if (mTvAuctionRelationDays != null) {
            mTvAuctionRelationDays.setText("");
            mTvAuctionRelationDays.setVisibility(View.GONE);
        }
        if (mIvAuctionIcon != null) mIvAuctionIcon.setImageResource(0);
        if (mTvAuctionRelation != null) StringUtils.fillSafeContent(mTvAuctionRelation, ResUtil.getString(R.string.chat_room_auction_current_relation));
        if (mIvClickOnTheAuction != null) mIvClickOnTheAuction.setVisibility(View.VISIBLE);
        if (mRankingUser1 != null) {
            mRankingUser1.updateUser(null);
            mRankingUser1.initView1(null);
        }
        if (mRankingUser2 != null) mRankingUser2.updateUser(null);
        if (mRankingUser3 != null) mRankingUser3.updateUser(null);
        if (mIvWaitingForTheAvatar1 != null) mIvWaitingForTheAvatar1.setImageResource(R.drawable.chatroom_icon_location_chart);
        if (mIvWaitingForTheAvatar2 != null) mIvWaitingForTheAvatar2.setImageResource(R.drawable.chatroom_icon_location_chart);
        if (mIvWaitingForTheAvatar3 != null)  mIvWaitingForTheAvatar3.setImageResource(R.drawable.chatroom_icon_location_chart);
        if (mIvClickOnTheAuction != null) mIvClickOnTheAuction.setEnabled(true);
    }

    /**
     * 设置按钮
     */
    private void setBtn() {
        // getTag must be non-null here, and init guarantees that. The asset image is loaded only
        // on the change from "auction_unbtn" to "auction_btn", so repeated refreshes during one
        // sale do not reload it.
        if (mIvClickOnTheAuction.getTag().equals("auction_unbtn")) {
            mIvClickOnTheAuction.setTag("auction_btn");
            ImageManager.loadUrl(SourceWrapper.assets("auction_btn.webp")).load(mIvClickOnTheAuction);
        }
    }

    /**
     * Call this with each auction state update. The host seat is refreshed first, then the panel
     * is filled or reset, and the waiting queue is updated in either case.
     */
    public void refreshAuctionInfo(@NonNull AuctionSaleState state, @NonNull AuctionInfoBean astInfo) {
        if (seatCompere != null) seatCompere.refreshAuctionInfo(state, astInfo);
        if (state.ordinal() <= AuctionSaleState.None.ordinal()
                || state.ordinal() >= AuctionSaleState.AuctionFinished.ordinal()) {
            resetAuctionInfo(state, astInfo);
            // Restoring the tag and the static drawable makes the next active refresh load the
            // asset button again through setBtn.
            mIvClickOnTheAuction.setTag("auction_unbtn");
            mIvClickOnTheAuction.setImageResource(R.drawable.auction_unbtn);
        } else {
            fillAuctionInfo(state, astInfo);
            //按钮在拍卖时显示
            setBtn();
        }
        //更新拍卖排麦
        fillAuctionOrder(astInfo);
    }

    /**
     * Passing null removes the click listener from the waiting panel.
     */
    public void addOnWaitingAuctionClickListener(@Nullable OnClickListener listener) {
        if (mWaitingAuctionLayout != null) mWaitingAuctionLayout.setOnClickListener(listener);
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatIds) {
        // Returns without change when no ids are given or when the seat map or seat order is
        // missing.
        if (null == seatIds || seatIds.size() == 0 || null == seats || null == ChatRoomSeatManager.getInstance().getSeatOrder())
            return;

        // index counts every key, including those not in seatIds, so positions match
        // updateSeatViews. Example: if only the second key is listed, only seat0 is rebound.
        int index = 0;
        Iterator<String> iter = getPositionIterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (null != seatIds && seatIds.contains(key)) {
                Seat data = seats.get(key);
                if (0 == index) {
                    if (null != seatCompere) {
                        seatCompere.bindData(-1, data);
                        seatCompere.setVisibility(VISIBLE);
                    }
                } else if (1 == index) {
                    if (null != seat0) {
                        seat0.bindData(0, data);
                        seat0.setVisibility(VISIBLE);
                    }
                }
            }
            ++index;
        }
    }

    /**
     * Empty or null seats are left out of the cache. Index 0 gets position -1 with a host label,
     * and any other index n gets position n with the label of its decimal text, e.g. 3 gives (3,
     * "3"). The position stored for the second seat is therefore 1, while seat0 is bound with 0.
     */
    private void wrapperSeatPosition(int index, Seat seat) {
        if (null == seat || seat.isNoUser())
            return;
        if (0 == index)
            seat.setSeatPositionBean(new SeatPositionBean(-1, "主持"));
        else
            seat.setSeatPositionBean(new SeatPositionBean(index, "" + index));
        seatsWrapper.add(seat);
    }

    @Override
    public synchronized void updateSeatViews() {
        // The host seat is always made visible. seat0 is hidden first and shown again only if the
        // iterator reaches a second key.
        if (seatCompere.getVisibility() != VISIBLE)
            seatCompere.setVisibility(VISIBLE);

        seat0.setVisibility(INVISIBLE);
        // When data is missing, the method returns with seat0 hidden and the seat cache left as it
        // was.
        if (null == seats || null == ChatRoomSeatManager.getInstance().getSeatOrder())
            return;

        // The cache is cleared before the walk, so it reflects only this pass.
        seatsWrapper.clear();
        Iterator<String> iter = getPositionIterator();
        int index = 0;
        while (iter.hasNext()) {
            String key = iter.next();
            Seat data = seats.get(key);
            if (0 == index) {
                seatCompere.bindData(-1, data);
            } else if (1 == index) {
                seat0.bindData(0, data);
                seat0.setVisibility(VISIBLE);
            }
            wrapperSeatPosition(index, data);
            ++index;
        }
        ChatRoomSeatManager.getInstance().setSeatCache(seatsWrapper);
        addPlusSeatView();
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isSpeaking) {
        if (null == seats || seats.size() <= 0 || null == ChatRoomSeatManager.getInstance().getSeatOrder() || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0)
            return;

        int index = 0;
        Iterator<String> iter = getPositionIterator();
        while (iter.hasNext()) {
            String key = iter.next();
            // A null key is skipped before index is incremented, so it takes no position in this
            // loop. The seat-binding loops above count every key.
            if (null == key)
                continue;
            Seat seat1 = seats.get(key);
            // doSpeaking receives the seat being reported together with the seat at this position,
            // so it can match the two for the host view or for seat0.
            if (0 == index)
                doSpeaking(seat, seat1, seatCompere, isSpeaking);
            else if (1 == index)
                doSpeaking(seat, seat1, seat0, isSpeaking);
            ++index;
        }
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(List<String> userIds) {
        if (null == seats || seats.size() <= 0 || null == ChatRoomSeatManager.getInstance().getSeatOrder() || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0)
            return;

        int index = 0;
        Iterator<String> iter = getPositionIterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (null == key)
                continue;
            if (0 == index)
                doSpeaking(key, userIds, seatCompere);
            else if (1 == index)
                doSpeaking(key, userIds, seat0);
            ++index;
        }
        invalidate();
    }


    @Override
    public synchronized void addPlusSeatView() {
        if (ChatRoomSeatManager.getInstance().getRole2() != 3
                && ChatRoomSeatManager.getInstance().getRole2() != 2)
            return;

        if (null != seats) {
            int count = seats.size();
        }

    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        int[] xy_ = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(xy_);
        positions.add(xy_);

        int[] xy1_ = new int[2];
        seat0.getAvatar().getLocationOnScreen(xy1_);
        positions.add(xy1_);

        return positions;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        int[] xy_ = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(xy_);
        xy_[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        xy_[1] += seatCompere.getAvatar().getMeasuredHeight();
        positions.add(xy_);

        int[] xy1_ = new int[2];
        seat0.getAvatar().getLocationOnScreen(xy1_);
        xy1_[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        xy1_[1] += seat0.getAvatar().getMeasuredHeight();
        positions.add(xy1_);

        return positions;
    }

    @Override
    public SeatView findView(int position) {
        SeatView view = null;
        switch (position) {
            case 0:
                view = seatCompere;
                break;

            case 1:
                view = seat0;
                break;

            default:
                break;
        }

        return view;
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener listener) {
        this.onItemClickListener = listener;
        if (null == this.onItemClickListener) {
            if (null != seatCompere)
                seatCompere.setOnClickListener(null);
            if (null != seat0)
                seat0.setOnClickListener(null);
        } else {
            seatCompere.setOnClickListener(v -> {
                if (null != seatCompere)
                    listener.onSeatClick(seatCompere, -1, seatCompere.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            seat0.setOnClickListener(v -> {
                if (null != seat0)
                    listener.onSeatClick(seat0, 0, seat0.getData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        this.onItemLongClickListener = listener;
        if (null == this.onItemLongClickListener) {
            if (null != seatCompere)
                seatCompere.setOnLongClickListener(null);
        } else {
            if (null != seatCompere)
                seatCompere.setOnLongClickListener(v -> listener.onSeatLongClick(seatCompere, -1, null == seatCompere ? null : seatCompere.getData()));
        }
    }

    @Override
    public synchronized void destory() {
        super.destory();

        if (null != seatCompere) {
            seatCompere.destory();
            seatCompere = null;
        }
    }

    /**
     * Called from the bid button, and only while the sale state is inside the active window.
     */
    public interface AuctionClickCallback {
        void onAuctionClick(View view);
    }
}
