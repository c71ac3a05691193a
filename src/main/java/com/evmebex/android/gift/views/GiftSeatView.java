/*
 * Horizontal list of chat-room seat users who can be picked as gift recipients, plus an all-seats
 * toggle. updateSeatLayout hides everything and then shows either the list, with the toggle when
 * there are at least two users, or the empty tip. Selection lives on each ChatRoomUserEntity and
 * in the adapter: tapping a user flips that user's flag, and tapping the toggle selects or clears
 * everyone, while isAllSeatSelected mirrors the toggle. Each change is reported through
 * GiftSeatViewListener, with the selected ids read from the adapter.
 */
package com.evmebex.android.gift.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.gift.factory.ChatRoomUserAdapter;
import app.gift.combine.GiftBoardManager;
import app.widget.recycler.touch.GiftItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物麦位列表
 */
public class GiftSeatView extends RelativeLayout {

    public RecyclerView gift_rvSeatList;           //聊天室成员列表
    public TextView gift_tvSeatListEmpty;           //聊天室成员列表空提示
    public TextView gift_selectAllSeat;               //全部麦位

    public ChatRoomUserAdapter mSeatAdapter;   //麦位适配器

    /**
     * Holds the same entity objects as the last non-empty list passed to updateSeatLayout, and is
     * the list handed to the adapter.
     */
    public List<ChatRoomUserEntity> userEntities = new ArrayList<ChatRoomUserEntity>();       //当前麦位用户

    /**
     * Set through allSeatSelected; it follows the toggle, and it also flips when item taps make
     * every user selected or not.
     */
    public boolean isAllSeatSelected = false;   //是否是全部麦位

    public GiftSeatViewListener giftSeatViewListener = null;

    /**
     * Callbacks for selection changes: onSelectedUsersChanged after a single user tap,
     * onAllSeatSelectedChanged when the all-seats state changes, and onSeatSelectionChanged last
     * after either kind of tap.
     */
    public interface GiftSeatViewListener{
        void onSeatSelectionChanged();

        void onSelectedUsersChanged(long[] selectedUsers);

        void onAllSeatSelectedChanged(long[] selectedUsers, boolean isAllSelected);
    }

    public void setGiftSeatViewListener(GiftSeatViewListener giftSeatViewListener) {
        this.giftSeatViewListener = giftSeatViewListener;
    }

    public GiftSeatView(Context context) {
        super(context);
        initUI(context);
    }

    public GiftSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public GiftSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public GiftSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View convertView = inflater.inflate(R.layout.gift_seat_view_layout, this, true);

        gift_tvSeatListEmpty = (TextView) convertView.findViewById(R.id.gift_tvSeatListEmpty);
        gift_selectAllSeat = (TextView) convertView.findViewById(R.id.gift_selectAllSeat);

        // Runs from the constructor, before any listener can be set, so it only sets the flag to
        // false.
        allSeatSelected(false);

        gift_selectAllSeat.setOnClickListener(v -> {
            // A second tap within the double-click window is ignored apart from analytics
            // tracking.
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // allSeatSelected runs before the adapter selection changes, so
            // onAllSeatSelectedChanged receives the ids that were selected before this tap.
            if (isAllSeatSelected) {
                allSeatSelected(false);
                cancelAllSeatAvatar();

            } else {
                allSeatSelected(true);
                selectAllSeatAvatar();
            }
            if (giftSeatViewListener != null) {
                giftSeatViewListener.onSeatSelectionChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        gift_rvSeatList = (RecyclerView) convertView.findViewById(R.id.gift_rvSeatList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gift_rvSeatList.setLayoutManager(layoutManager);

        mSeatAdapter = new ChatRoomUserAdapter();
        gift_rvSeatList.setAdapter(mSeatAdapter);

        gift_rvSeatList.addOnItemTouchListener(new GiftItemClickListener(getContext(), ((parent, view, position, id) -> {
            // Positions outside the adapter data, such as -1 for a touch between items, are
            // ignored except for tracking.
            if (position >= 0 && position < mSeatAdapter.getData().size()) {
                // Read before the flip so a change in the all-selected state can be detected. For
                // example, with three users and two selected, tapping the third turns it from
                // false to true and reports the toggle as selected.
                boolean oldAllSeatSelected = mSeatAdapter.isAllSelected();

                ChatRoomUserEntity model = mSeatAdapter.getItem(position);
                if (model != null) {
                    model.setSelected(!model.isSelected());
                }

                mSeatAdapter.notifyItemChanged(position);

                // Receives the ids after this user's flag has been flipped.
                if (giftSeatViewListener != null) {
                    giftSeatViewListener.onSelectedUsersChanged(getAllSelectedUser());
                }

                if (getAllSelectedUser().length > 0) {
                    updateSeatBg(userEntities, true);
                } else {
                    updateSeatBg(userEntities, false);
                }

                boolean newAllSeatSelected = mSeatAdapter.isAllSelected();
                if (oldAllSeatSelected != newAllSeatSelected) {
                    allSeatSelected(newAllSeatSelected);
                }

                if (giftSeatViewListener != null) {
                    giftSeatViewListener.onSeatSelectionChanged();
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        })));
    }

    /**
     * 更新麦位显示
     */

    public void updateSeatLayout(List<ChatRoomUserEntity> list){
        hiddenAllViews();
        if (list != null && list.size() != 0) {
            // A non-empty list is also stored in GiftBoardManager and resets the toggle flag
            // without notifying the listener. The entities keep their own selected flags, because
            // refreshSeat adds these same objects.
            GiftBoardManager.getInstance().setChatRoomUsers(list);
            isAllSeatSelected = false;
            refreshSeat(list);
        } else {
            // With a null or empty list, only the empty tip is made visible; the list and the
            // toggle stay hidden from hiddenAllViews.
            updateSeatBg(list, false);
            if (gift_tvSeatListEmpty != null) {
                gift_tvSeatListEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshSeat(List<ChatRoomUserEntity> list){
        if (list == null || list.size() == 0) {
            return;
        }
        // Selecting all only matters with two or more users, so a single user hides the toggle.
        if (list.size() > 1) {
            if (gift_selectAllSeat != null) {
                gift_selectAllSeat.setVisibility(View.VISIBLE);
            }
        } else {
            if (gift_selectAllSeat != null) {
                gift_selectAllSeat.setVisibility(View.GONE);
            }
        }
        if (gift_rvSeatList != null) {
            gift_rvSeatList.setVisibility(View.VISIBLE);
        }

        // Copies the references into the field list instead of keeping the caller's list.
        userEntities.clear();
        userEntities.addAll(list);
        mSeatAdapter.setData(userEntities);
        mSeatAdapter.notifyDataSetChanged();

        if (getAllSelectedUser().length > 0) {
            updateSeatBg(list, true);
        } else {
            updateSeatBg(list, false);
        }
    }

    private void updateSeatBg(List<ChatRoomUserEntity> list, boolean isEnable){
    }

    private void allSeatSelected(boolean isSelect){
        isAllSeatSelected = isSelect;
        if (giftSeatViewListener != null) {
            giftSeatViewListener.onAllSeatSelectedChanged(getAllSelectedUser(), isAllSeatSelected);
        }
    }

    private void selectAllSeatAvatar(){
        updateSeatBg(userEntities, true);
        mSeatAdapter.selectAll(true);
        mSeatAdapter.notifyDataSetChanged();
    }

    private void cancelAllSeatAvatar(){
        updateSeatBg(userEntities, false);
        mSeatAdapter.selectAll(false);
        mSeatAdapter.notifyDataSetChanged();
    }

    /**
     * Ids of the selected users as reported by the adapter; getAllSelectedUsers returns the entity
     * objects instead.
     */
    public long[] getAllSelectedUser(){
        return mSeatAdapter.getSelectedUserIds();
    }

    public List<ChatRoomUserEntity> getAllSelectedUsers ( ) {
    	return mSeatAdapter.getSelectedUsers ( );
    }

    /**
     * Resets the view so nothing is visible; updateSeatLayout calls it first so that only the
     * branch for the new list shows views again.
     */
    public void hiddenAllViews(){
        updateSeatBg(userEntities, true);
        if (gift_tvSeatListEmpty != null) {
            gift_tvSeatListEmpty.setVisibility(View.GONE);
        }
        if (gift_selectAllSeat != null) {
            gift_selectAllSeat.setVisibility(View.GONE);
        }
        if (gift_rvSeatList != null) {
            gift_rvSeatList.setVisibility(View.GONE);
        }
    }

    /**
     * Only clears the toggle flag; the listener, the adapter data and the entity selections are
     * left as they are.
     */
    public void onDestroy() {
        isAllSeatSelected = false;
    }

}
