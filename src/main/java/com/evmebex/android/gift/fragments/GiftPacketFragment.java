/*
 * Shows one gift board's backpack gifts in a paged grid inside the gift panel, loaded by
 * PacketGiftPresenter and delivered back through showGiftList. newInstance stores room id, region,
 * board and source as arguments; onCreate and onViewCreated read them, and onViewCreated starts
 * the list request. The gifts list is shared state: showGiftList refills it, the luck-bag receiver
 * patches counts in it, and scrollToDefaultGift reads it after a delay. Visibility is tracked from
 * both onHiddenChanged and setUserVisibleHint, and hiding clears the selection. A tapped gift is
 * routed by its action list to link handling, a shoot callback, or the presenter.
 */
package com.evmebex.android.gift.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.gift.ConfigLink;
import com.evmebex.android.gift.GiftActionConfig;
import com.evmebex.android.gift.GiftConfigBase;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.widgets.PageIndicator;
import com.evmebex.android.lib.view.PagerGridLayoutManager;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.gift.factory.GiftPanelAdapter;
import gift.mvp.GiftListPresenter;
import gift.mvp.GiftListView;
import app.gift.callback.GiftSelectionListener;
import gift.presenter.PacketGiftPresenter;
import app.gift.snap.PagerGridSnapHelper;
import app.gift.combine.GiftBoardManager;
import app.widget.recycler.touch.GiftItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as both the MVP view and the page-change listener of its own grid layout manager, so
 * presenter results and page scrolls both land here.
 */
public class GiftPacketFragment extends BaseMvpFragment<GiftListView, GiftListPresenter> implements PagerGridLayoutManager.PageChangeListener, GiftListView{
    public static final String TAG = GiftPacketFragment.class.getSimpleName();
    /**
     * Argument bundle keys written by newInstance and read back in onCreate, onViewCreated and
     * getFragmentTag.
     */
    private static final String ARG_KEY_GFID = "gift_room_id_key";
    private static final String ARG_KEY_REGION = "gift_region_key";
    private static final String ARG_KEY_GIFT_BOARD = "GIFT_BOARD_KEY";
    private static final String KEY_SOURCE_PAGE = "source";
    public PagerGridLayoutManager layoutManager;

    public PageIndicator pageIndicator;
    public RecyclerView recyclerView;
    public GiftPanelAdapter adapter;
    public View emptyContainer;
    public TextView descView;

    public GiftSelectionListener selectListener;
    /**
     * Cleared and refilled in place by showGiftList rather than reassigned, so the receiver and
     * the delayed scroll task always see the current contents through this same reference.
     */
    public List<GiftEntity> gifts = new ArrayList<>();

    public GiftBoardList.GiftBoard giftBoard;
    public String roomId;
    public String region;
    /**
     * Set by onHiddenChanged and setUserVisibleHint; updateGiftList auto-selects a gift after a
     * load only while this is true.
     */
    public boolean visible = false;
    /**
     * Same object that createPresenter returns, kept with its concrete type so loadPacketList,
     * cancelRequestOnDestroy and handleActionGift can be called directly.
     */
    public PacketGiftPresenter packetPresenter;

    /**
     * Does nothing but clear the highlight unless the board manager reports the panel visible.
     * Otherwise it waits 500 ms, finds the manager's current gift in the list (a negative index
     * falls back to 0), scrolls there and selects it unless its action list holds 14, 15 or 25.
     * With an empty list selectGift(0) is called, which returns early because the adapter has no
     * items.
     */
    public void scrollToDefaultGift() {
        if (GiftBoardManager.getInstance().isVisible()) {
            // The task reads gifts when it runs, not when posted, so a list refilled during the
            // delay is the one used.
            UIHandler.get().postDelayed(() -> {
                if (gifts == null || gifts.size() == 0) {
                    selectGift(0);
                } else {
                    int currentIndex = GiftBoardManager.getInstance().indexOfCurrentGift(gifts);
                    if (currentIndex < 0) {
                        currentIndex = 0;
                    }

                    if (currentIndex >= 0) {
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(currentIndex);
                        }
                    }

                    // currentIndex is at least 0 here and the list is non-empty, so this get stays
                    // in range as long as indexOfCurrentGift returns an index inside the list.
                    GiftEntity currentGift = gifts.get(currentIndex);
                    if (
                            currentGift.getActionList().contains(14)
                                    || currentGift.getActionList().contains(15)
                    ){
                        //  如果是道具类型的道具，不将它选中
                    }else if (currentGift.getActionList().contains(25)){
                        //如果是道具类型的礼物，不将它选中
                    } else {
                        selectGift(currentIndex);
                    }
                }
            }, 500l);
        } else {
            // Hidden panel: drop any highlighted cell so nothing appears selected when the panel
            // is reopened.
            if (adapter != null) {
                adapter.setSelectedIndex(-1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void notifyGiftUnselected() {
        if (null != selectListener) {
            selectListener.onGiftUnSelected();
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_gift_packet;
    }

    @Override
    public String getFragmentTag() {

        // Reads the board straight from the arguments and also caches it in the field;
        // getArguments must be set here, as newInstance does.
        giftBoard = this.getArguments().getParcelable(ARG_KEY_GIFT_BOARD);

        if (giftBoard != null) {
            return giftBoard.getName();
        } else {
            return "";
        }
    }

    @Override
    public void initWidgets() {
        pageIndicator = (PageIndicator) findViewById(R.id.giftPacketIndicator);
        recyclerView = (RecyclerView) findViewById(R.id.rvGiftPacket);
        layoutManager = new PagerGridLayoutManager(getContext(), 2, 4, 1);
        // Registering this fragment makes the layout manager call onPageSelect and
        // onPageSizeChanged, which keep the page indicator in step with scrolling.
        layoutManager.setPageChangeListener(this);

        recyclerView.setLayoutManager(layoutManager);

        PagerGridSnapHelper helper = new PagerGridSnapHelper();
        helper.attachToRecyclerView(recyclerView);

        adapter = new GiftPanelAdapter();
        recyclerView.setAdapter(adapter);
        // A tap goes through selectGift first, then the tapped cell is reported to the analytics
        // helper.
        recyclerView.addOnItemTouchListener(new GiftItemClickListener(getContext(), (adapter, view, position, view_type) -> {
            selectGift(position);
            SensorsDataAutoTrackHelper.trackListView(adapter, view, position);
        }));

        emptyContainer = findViewById(R.id.emptyHintContainer);
        descView = (TextView) findViewById(R.id.tvDesc);
        if (descView != null) {
            descView.setText(R.string.gift_view_gift_empty_packet);
        }
    }

    @Override
    public void showGiftList(List<GiftEntity> gifts) {
        if (gifts != null) {
            this.gifts.clear();
            this.gifts.addAll(gifts);
            updateGiftList(this.gifts);
        }
    }

    public final void updateGiftList(List<GiftEntity> gifts) {
        // Empty case shows the hint and clears the adapter but leaves the page indicator as it
        // was.
        if (gifts == null || gifts.size() <= 0) {
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.setData(Collections.emptyList());
            }
        } else {
            // Eight gifts per page, rounded up: 9 gifts give ceil(1.125) = 2 pages and a visible
            // indicator, while 8 gifts give 1 page and the indicator is built and then made
            // invisible.
            int pageSize = (int) Math.ceil(gifts.size() / 8.0);
            if(pageIndicator != null) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.createPageIndicator(pageSize);
                if(pageSize <= 1){
                    pageIndicator.setVisibility(View.INVISIBLE);
                }
            }

            if(adapter != null) {
                adapter.setData(gifts);
            }

            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.GONE);
            }

            if (visible) {
                scrollToDefaultGift();
            }
        }
    }

    /**
     * Reloads the backpack for this board's scope; with flag true the highlight is cleared first
     * so no stale cell stays selected while the new list arrives. Runs only while isAlived reports
     * true.
     */
    public void refreshPacket(boolean flag){
        if (isAlived()) {
            if (flag) {
                adapter.setSelectedIndex(-1);
                adapter.notifyDataSetChanged();
                String info = "refreshKnapsackPacket-------》 " + flag;
            }
            packetPresenter.loadPacketList(roomId, giftBoard.getScope(), region);
        }
    }


    /**
     * Missing arguments default to room "0" and region "1". The receiver is registered here under
     * "LuckBagBalance" and unregistered under the same name in onDestroy, so it lives for the
     * whole fragment, not just its view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            roomId = args.getString(ARG_KEY_GFID, "0");
            String source = args.getString(KEY_SOURCE_PAGE, "");
            region = args.getString(ARG_KEY_REGION, ValueOf.toString(1));
            giftBoard = args.getParcelable(ARG_KEY_GIFT_BOARD);
        }
        BroadcastCenter.getInstance().registerReceiver(luckBagReceiver, "LuckBagBalance");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (luckBagReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(luckBagReceiver, "LuckBagBalance");
        }
    }


    /**
     * Hiding resets the manager's selected gift, scrolls back to the first cell, clears the
     * highlight and tells the listener nothing is selected. Showing only updates visible;
     * selection then comes from setUserVisibleHint or the next list load.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        visible = !hidden;
        if (hidden && adapter != null) {

            if (giftBoard != null) {
                String info = "onHiddenChanged is " + giftBoard.getScope() + " ----name is " + giftBoard.getName();
            }
            GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
            adapter.setSelectedIndex(-1);
            adapter.notifyDataSetChanged();
            //设置面板隐藏的时候，需要将礼物置为未选中状态
            notifyGiftUnselected();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPageSelect(int index) {
        if (pageIndicator != null) {
            pageIndicator.onPageChanged(index);
        }
    }

    /**
     * Only ever hides the indicator; making it visible again for more than one page happens in
     * updateGiftList.
     */
    @Override
    public void onPageSizeChanged(int pageSize) {
        if (pageIndicator != null) {
            pageIndicator.updatePageSize(pageSize);
            if(pageSize <= 1){
                pageIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Arguments are read again because this runs for every new view. Any request still pending is
     * cancelled before the new load, so an older response does not overwrite the newer list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            roomId = args.getString(ARG_KEY_GFID, "0");
            String source = args.getString(KEY_SOURCE_PAGE, "");
            region = args.getString(ARG_KEY_REGION, ValueOf.toString(1));
            giftBoard = args.getParcelable(ARG_KEY_GIFT_BOARD);
        }
        if (packetPresenter != null) {
            packetPresenter.cancelRequestOnDestroy();
            packetPresenter.loadPacketList(roomId, giftBoard.getScope(), region);
        }
    }

    /**
     * Out-of-range positions, including any position on an empty adapter, are ignored. The board
     * manager's selected gift is set before routing, so link and shoot gifts also become current
     * there, though only the last branch highlights a cell. For example, a gift at position 3
     * whose action list holds 25 goes to onShootGiftClicked and the highlight stays where it was.
     */
    public final void selectGift(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }

        GiftEntity gift = adapter.getItem(position);
        GiftBoardManager.getInstance().setSelectedGift(gift);
        if (
                gift.getActionList().contains(14)
                        || gift.getActionList().contains(15)
        ){
            //  如果是道具类型的道具，不将它选中
            handleLinkAction(gift);
        }else if (gift.getActionList().contains(25)){
            //如果是道具类型的礼物，不将它选中
            if (null != selectListener) {
                selectListener.onShootGiftClicked(gift);
            }
        } else {
            if (gift != null && packetPresenter != null) {
                packetPresenter.handleActionGift(gift);
            }
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates a gift's remaining count when a "LuckBagBalance" broadcast arrives while the
     * fragment is visible. Missing extras default to 0, and a gid of 0 or less is dropped. Only
     * the first gift with a matching gid is changed, and an exception while updating is printed,
     * not rethrown.
     */
    public BroadcastReceiver luckBagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringUtils.isEmptyOrNullStr(action)) {
                return;
            }
            if (action.equals("LuckBagBalance") && isVisible()) {

            } else {
                return;
            }
            try {
                long gid = intent.getLongExtra("gid", 0);
                long balance = intent.getLongExtra("balance", 0);
                if (gid <= 0)
                    return;
                for (int i = 0; i < gifts.size(); i++) {
                    GiftEntity entity = gifts.get(i);
                    if (entity.getGid() == gid) {
                        // The long balance is narrowed to int for the count, while the text form
                        // keeps the full long value.
                        entity.setPg_use_num((int) balance);
                        entity.setPg_use_num_txt(balance + "");
                        gifts.set(i, entity);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Pager visibility path: becoming visible reselects the default gift, while becoming invisible
     * only clears the visible flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            scrollToDefaultGift();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The listener is set on the instance, not stored in the arguments, so a fragment the system
     * recreates from its arguments has no listener until setSelectListener is called again.
     */
    public static GiftPacketFragment newInstance(String gfid, GiftBoardList.GiftBoard giftBoard, int region,
                                                 String source, GiftSelectionListener listener) {
        GiftPacketFragment fragment = new GiftPacketFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_GFID, gfid);
        // The region is stored in its string form. onCreate falls back to "1" if it is
        // absent.
        args.putString(ARG_KEY_REGION, ValueOf.toString(region));
        args.putParcelable(ARG_KEY_GIFT_BOARD, giftBoard);
        args.putString(KEY_SOURCE_PAGE, source);
        fragment.setArguments(args);
        fragment.setSelectListener(listener);
        return fragment;
    }


    /**
     * Forwards a selection to the listener together with the region, room id, source and origin
     * that the presenter supplied.
     */
    public final void dispatchGiftSelected(GiftEntity entity, String region, String gfid, String source,
                                      String action_from){
        if (null != selectListener) {
            selectListener.onGiftSelected(entity, region, gfid, source, action_from);
        }
    }

    @Override
    public GiftListPresenter createPresenter() {
        packetPresenter = new PacketGiftPresenter();
        return packetPresenter;
    }

    @Override
    public void showGiftSent(GiftEntity gift, String region, String gfid, String source, String action_from) {
        dispatchGiftSelected(gift, region, gfid, source, action_from);
    }

    public void setSelectListener(GiftSelectionListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Scans the gift's extension list for the first action 14 whose config is a ConfigLink and
     * passes its scheme and keep-panel flag to the listener. It stops at that entry even when the
     * scheme is empty, and a null list does nothing.
     */
    public final void handleLinkAction(@NonNull GiftEntity gift) {
        if (null == gift.getExtList()) {
            return;
        }
        for (GiftActionConfig actionConfig : gift.getExtList()) {
            if (actionConfig.getActionId() == 14) {
                GiftConfigBase config = actionConfig.getConfigBase();
                if (config != null && config instanceof ConfigLink) {
                    ConfigLink configLink = (ConfigLink) config;
                    String scheme = configLink.getScheme();
                    if (null != selectListener && !TextUtils.isEmpty(scheme)) {
                        selectListener.onActivityClicked(gift, scheme, configLink.getKeeppanel());
                    }
                    return;
                }
            }
        }
    }
}
