/*
 * Shows the interactive gifts of one board tab in a horizontal list and keeps exactly one of them
 * selected while the tab is visible. newInstance packs the room id, board, region and source into
 * the arguments and sets the selection listener. Like the activity tab, it renders cached gifts
 * first and then asks the presenter to load. Selecting a gift, by tap or automatically, marks it
 * in the adapter and calls presenter.sendGift, whose details return through showGiftSent to
 * giftListener. isVisibleToUser is updated by both setUserVisibleHint and onHiddenChanged, and it
 * decides whether a freshly loaded list triggers auto-selection and a new-user data request.
 */
package com.evmebex.android.gift.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.bean.GiftNewUser;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.gift.factory.GiftNewUserAdapter;
import gift.mvp.GiftPresenter;
import gift.mvp.GiftView;
import app.gift.callback.GiftComboListener;
import app.gift.callback.GiftSelectionListener;
import gift.presenter.GiftPagePresenter;
import app.gift.snap.PagerGridSnapHelper;
import app.widget.recycler.touch.GiftItemClickListener;
import app.gift.combine.GiftBoardManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 互动礼物
public class GiftInteractFragment extends BaseMvpFragment<GiftView, GiftPresenter> implements GiftView {
    public static final String TAG = GiftInteractFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    public GiftNewUserAdapter adapter;
    public GiftBoardList.GiftBoard giftBoard;
    public String roomId;
    public String region;
    public GiftPagePresenter pagePresenter;
    public GiftSelectionListener giftListener;
    public TextView descriptionView;
    public View emptyContainer;
    public GiftComboListener wrapperListener;
    /**
     * Holds the last non-empty list given to showGifts, in the same order as the adapter, so
     * indexes found here are adapter positions for selectGiftAt.
     */
    public List<GiftEntity> gifts = new ArrayList<>();

    /**
     * The int region is stored as a string, which matches how onCreate reads it back. The listener
     * is set directly on the fragment rather than through the bundle.
     */
    public static GiftInteractFragment newInstance(String roomid, GiftBoardList.GiftBoard board, int region, String source, GiftSelectionListener listener) {
        GiftInteractFragment fragment = new GiftInteractFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gift_room_id_key", roomid);
        bundle.putString("gift_region_key", ValueOf.toString(region));
        bundle.putParcelable("GIFT_BOARD_KEY", board);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    public final void notifyGiftSelected(GiftEntity entity, String userid, String giftDesc, String scheme, String keeppanel) {
        if (giftListener != null) {
            giftListener.onGiftSelected(entity, userid, giftDesc, scheme, keeppanel);
        }
    }

    /**
     * Runs 500 ms later on the UI handler and reads gifts at that time, so a list that arrives
     * during the delay is the one searched. The choice follows a fixed priority. With no selected
     * gift id in GiftBoardManager, it uses the current gift's index. Otherwise it uses the cached
     * gift's index and clears the id. Next comes the red-point gift. As a last resort it picks the
     * first gift whose actions include none of 14, 15 or 25. Each lookup returns -1 when nothing
     * matches, and the first hit wins.
     */
    public void autoSelectGift(){
        UIHandler.get().postDelayed(() -> {
            if (StringUtils.isEmptyOrNullStr(GiftBoardManager.getInstance().getSelectedGiftId())) {
                GiftBoardManager.getInstance().setSelectedGiftId(null);
                // This branch sets the selected id to null before looking up the current gift.
                int index = GiftBoardManager.getInstance().indexOfCurrentGift(gifts);//比较选中的
                if (index > -1) {
                    selectGiftAt(index);
                    return;
                }
            }else {
                int index = GiftBoardManager.getInstance().indexOfCachedGift(gifts);//比较选中的
                if (index > -1) {
                    // The stored id is cleared only when it matched a gift in this tab, so a miss
                    // keeps it for a later call.
                    GiftBoardManager.getInstance().setSelectedGiftId(null);
                    selectGiftAt(index);
                    return;
                }
            }
            int index = GiftBoardManager.getInstance().indexOfRedPointGift(gifts);
            if(index > -1){
                selectGiftAt(index);
                return;
            }
            if(gifts!=null && gifts.size()>0){
                for (int i = 0; i < gifts.size(); i++) {
                    GiftEntity entity = gifts.get(i);
                    // Gifts with action 14, 15 or 25 are never chosen by this fallback; if every
                    // gift has one of them, nothing is selected.
                    if (!entity.getActionList().contains(14) && !entity.getActionList().contains(15) && !entity.getActionList().contains(25)) {
                        selectGiftAt(i);
                        return;
                    }
                }
            }

        }, 500L);
    }

    public final void notifyGiftUnSelected() {
        if (giftListener != null) {
            giftListener.onGiftUnSelected();
        }
    }
    /**
     * Only asks the presenter for new-user data; the gift list itself is loaded in onViewCreated.
     */
    public void requestGifts() {
        if (pagePresenter != null) {
            pagePresenter.loadNewUser();
        }
    }
    @Override
    public String getFragmentTag() {
        Bundle bundle = getArguments();
        // page_tag为tab的name
        giftBoard = bundle.getParcelable("GIFT_BOARD_KEY");
        return giftBoard != null ? giftBoard.getName() : "";
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_gift_interact;
    }

    /**
     * Starts false and is set by setUserVisibleHint and onHiddenChanged; showGiftList checks it
     * before auto-selecting.
     */
    public boolean isVisibleToUser = false;
    @Override
    public void initWidgets() {
        recyclerView = findViewById(R.id.rvGiftInteract);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 7dp on the left and right and 3dp above and below each item.
                outRect.set(DeviceUtils.dip2px(7), DeviceUtils.dip2px(3), DeviceUtils.dip2px(7), DeviceUtils.dip2px(3));
            }
        });
        new PagerGridSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new GiftNewUserAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new GiftItemClickListener(getContext(), (parent, view, position, id) -> {
            // Taps go through onItemClicked, which checks the position against the adapter's
            // count; the tracking call runs after it.
            onItemClicked(position);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }));
        emptyContainer = findViewById(R.id.emptyHintContainer);
        descriptionView = findViewById(R.id.tvDesc);
        if (descriptionView != null) {
            descriptionView.setText(R.string.gift_view_gift_empty_interact);
        }
    }

    public final void showGifts(List<GiftEntity> entities) {
        // Null or empty input returns at once, leaving gifts, the adapter and the empty hint
        // exactly as they were.
        if(entities==null || entities.size()==0)return;
        gifts.clear();
        gifts.addAll(entities);
        if (entities != null && entities.size() > 0) {
            if (adapter != null) {
                adapter.setData(entities);
            }
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.GONE);
            }
        } else {
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.setData(Collections.emptyList());
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments fall back to room "0" and region "1".
        roomId = bundle.getString("gift_room_id_key", "0");
        region = bundle.getString("gift_region_key", ValueOf.toString(1));
        giftBoard = bundle.getParcelable("GIFT_BOARD_KEY");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Set before super is called, so hiding counts as not visible for showGiftList.
        isVisibleToUser = !hidden;
        // On hiding, the selection is cleared in GiftBoardManager, in the adapter (-1) and for the
        // listener. This happens only when the adapter exists.
        if(hidden){
            if(adapter!=null){
                if(giftBoard!=null){
                    String msg = "onHiddenChanged is "+giftBoard.getScope()+" ----name is "+giftBoard.getName();
                }
                GiftBoardManager.getInstance().setSelectedGift(null);
                adapter.setSelectedIndex(-1);
                adapter.notifyDataSetChanged();
                notifyGiftUnSelected();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached gifts for the board's scope show first. The presenter's result later arrives
        // through showGiftList, which replaces them.
        List<GiftEntity> giftEntityList = GiftBoardManager.getInstance().getGiftsForTab(giftBoard.getScope());
        if (giftEntityList != null) {
            showGifts(giftEntityList);
        }
        if (pagePresenter != null) {
            pagePresenter.loadGiftList(roomId, giftBoard.getScope(), region);
        }
    }

    /**
     * Positions outside 0..itemCount-1 are ignored. A valid tap highlights the item at once and
     * asks the presenter to send the gift, and the gift's details come back through showGiftSent.
     */
    public final void onItemClicked(int position) {
        if (position < 0 || position >= adapter.getItemCount())
            return;
        GiftEntity entity = adapter.getItem(position);
        if (entity != null) {
            if(adapter!=null){
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }
            if (presenter != null) {
                presenter.sendGift(entity);
            }
        }
    }

    /**
     * Same as a tap, with an extra null-adapter check; autoSelectGift uses it with indexes into
     * gifts.
     */
    public void selectGiftAt(int position){
        if (adapter == null || position < 0 || position >= adapter.getItemCount())
            return;
        GiftEntity entity = adapter.getItem(position);
        if (entity != null) {
            if(adapter!=null){
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }
            if (presenter != null) {
                presenter.sendGift(entity);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Becoming visible schedules auto-selection and requests new-user data; becoming invisible
        // here only updates the flag.
        if(isVisibleToUser){
            String msg = "setUserVisibleHint is "+giftBoard.getScope()+" ----name is "+giftBoard.getName();
            autoSelectGift();
            if (pagePresenter != null) {
                pagePresenter.loadNewUser();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public GiftPresenter createPresenter() {
        // The same instance is kept as pagePresenter for loadGiftList and loadNewUser;
        // presenter.sendGift goes to it as well.
        pagePresenter = new GiftPagePresenter();
        return pagePresenter;
    }

    @Override
    public void showGiftWrapper(@NonNull GiftEntityWrapper giftEntityWrapper, long giftId) {
        if (wrapperListener != null) {
            wrapperListener.onComboResult(giftEntityWrapper, giftId);
        }
    }

    public void setWrapperListener(GiftComboListener listener) {
        this.wrapperListener = listener;
    }

    public void setListener(GiftSelectionListener listener) {
        this.giftListener = listener;
    }

    @Override
    public void showGiftSent(GiftEntity entity, String userid, String giftDesc, String scheme, String keeppanel) {
        // The built message string is not passed on; only the selection is forwarded.
        String msg = "onParseGiftDetail: content is " + giftDesc + " scheme is " + scheme;
        notifyGiftSelected(entity, userid, giftDesc, scheme, keeppanel);
    }

    @Override
    public void showNewUserGift(GiftNewUser user) {
        // Hands the new-user data to the adapter and redraws every item.
        adapter.setNewUser(user);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGiftList(GiftEntityWrapper wrapper, List<GiftEntity> entities) {
        // Caches the wrapper under the board's scope before rendering. Auto-selection and the
        // new-user request run only when the tab is visible, so a hidden tab just updates its
        // list.
        GiftBoardManager.getInstance().putGiftWrapper(giftBoard.getScope(), wrapper);
        showGifts(entities);
        if(isVisibleToUser) {
            autoSelectGift();
            if (pagePresenter != null) {
                pagePresenter.loadNewUser();
            }
        }
    }
}
