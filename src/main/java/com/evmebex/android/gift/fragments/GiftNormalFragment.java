/*
 * Shows one gift board's gifts as a paged grid of two rows by four columns, keeps a page indicator
 * in step with it, and turns taps or automatic picks into send requests to the presenter.
 * newInstance puts the room id, region and board into the arguments, which onCreate reads before
 * it registers the broadcast receiver. onViewCreated first shows the gifts GiftBoardManager
 * already holds for the board's scope and then asks the presenter for a fresh list. The presenter
 * answers through showGiftList, showGiftSent and showGiftWrapper, which update the grid or pass
 * results on to the selection listener or the combo callback. The GiftBoardManager singleton holds
 * state shared across boards: cached gift lists, the selected gift id, the label and the week-star
 * switch.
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
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.bean.GiftNewUser;
import com.evmebex.widgets.PageIndicator;
import com.evmebex.android.lib.view.PagerGridLayoutManager;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.gift.factory.GiftListAdapter;
import gift.mvp.GiftPresenter;
import gift.mvp.GiftView;
import gift.presenter.GiftPagePresenter;
import app.gift.callback.GiftComboListener;
import app.gift.callback.GiftSelectionListener;
import app.gift.snap.PagerGridSnapHelper;
import app.gift.combine.GiftBoardManager;
import app.widget.recycler.touch.GiftItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the MVP view for GiftPagePresenter and as the page listener of its grid layout
 * manager, so both presenter results and page swipes arrive here.
 */
public class GiftNormalFragment extends BaseMvpFragment<GiftView, GiftPresenter> implements PagerGridLayoutManager.PageChangeListener, GiftView {
    public static final String TAG = GiftNormalFragment.class.getSimpleName();
    public PagerGridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public GiftListAdapter adapter;
    public String roomId,region;
    public GiftSelectionListener listener;
    public PageIndicator pageIndicator;
    /**
     * Holds the number of pages, computed as the gift count divided by eight and rounded up.
     */
    public int pageCount = 0;
    /**
     * Holds a copy of the last non-empty list. Auto-select searches this list, while taps look up
     * gifts through the adapter.
     */
    public List<GiftEntity> gifts = new ArrayList<>();
    public GiftBoardList.GiftBoard giftBoard;
    public View emptyView;
    public TextView descView;
    /**
     * Set by setUserVisibleHint and onHiddenChanged. showGiftList reads it to decide whether a
     * freshly loaded list should trigger auto-select.
     */
    public boolean visibleToUser = false;
    /**
     * Registered in onCreate and unregistered in onDestroy under the same three action names.
     */
    public GiftEventReceiver receiver = new GiftEventReceiver();


    /**
     * After 500 ms on the UI handler, picks at most one gift in priority order: the week-star gift
     * while the board manager is enabled, then the current gift or the cached gift depending on
     * whether a selected id is stored, then the red-point gift, then the first ordinary gift. Each
     * rule returns once it finds an index other than -1, so a later rule runs only when every
     * earlier one found nothing.
     */
    public void scheduleAutoSelect() {
        UIHandler.get().postDelayed(() -> {
            if (GiftBoardManager.getInstance().isEnabled()) {
                int index = GiftBoardManager.getInstance().indexOfWeekStarGift(gifts);
                if (index > -1) {
                    selectGiftAt(index);
                    // Switching the manager off makes the week-star pick happen once, until it is
                    // enabled again.
                    GiftBoardManager.getInstance().setEnabled(false);
                    return;
                }
            }

            if (StringUtils.isEmptyOrNullStr(GiftBoardManager.getInstance().getSelectedGiftId())) {
                GiftBoardManager.getInstance().setSelectedGiftId(null);
                int index = GiftBoardManager.getInstance().indexOfCurrentGift(gifts);
                if (index > -1) {
                    selectGiftAt(index);
                    return;
                }
            } else {
                // A stored selected id is cleared only when it matches a gift on this board, so
                // another board can still use it.
                int index = GiftBoardManager.getInstance().indexOfCachedGift(gifts);
                if (index > -1) {
                    GiftBoardManager.getInstance().setSelectedGiftId(null);
                    selectGiftAt(index);
                    return;
                }
            }

            int index = GiftBoardManager.getInstance().indexOfRedPointGift(gifts);
            if (index > -1) {
                selectGiftAt(index);
                return;
            }

            // Skips gifts whose action list holds 14, 15 or 25, because handleItemClick sends
            // those elsewhere instead of selecting them. For example, with action lists [14], [],
            // [25] the loop selects index 1. If every gift is skipped, nothing is selected.
            if (gifts != null && gifts.size() > 0) {
                for (int i = 0; i < gifts.size(); i++) {
                    GiftEntity gift = gifts.get(i);
                    if (gift.getActionList().contains(14) || gift.getActionList().contains(15) || gift.getActionList().contains(25)) {
                        continue;
                    }
                    selectGiftAt(i);
                    break;
                }
            }
        }, 500);
    }

    public final void notifyGiftSelected(GiftEntity gift, String name, String note, String remark, String iconUrl) {
        if (listener != null) {
            listener.onGiftSelected(gift, name, note, remark, iconUrl);
        }
    }

    public final void notifyGiftUnselected() {
        if (listener != null) {
            listener.onGiftUnSelected();
        }
    }

    public GiftPagePresenter pagePresenter;

    /**
     * Returns a new GiftPagePresenter and also keeps it in pagePresenter for the page-specific
     * calls made in onViewCreated.
     */
    @Override
    public GiftPresenter createPresenter() {
        pagePresenter = new GiftPagePresenter();
        return pagePresenter;
    }

    public void refreshGifts() {
        refreshActionGifts();
    }

    /**
     * 刷新动作礼物数据
     */
    public void refreshActionGifts() {
        // Redraws the whole list only when at least one item has action id 7. Otherwise it does
        // nothing.
        if (adapter != null && adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getActionList().contains(7)) {
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public String getFragmentTag() {
        // Also stores the board from the arguments in giftBoard as a side effect. Returns the
        // board's name, or an empty string when there is no board.
        Bundle bundle = getArguments();
        giftBoard = bundle.getParcelable(GIFT_BOARD_KEY);
        String desString = "";
        if (giftBoard != null) {
            desString = giftBoard.getName();
        }
        return desString;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_gift_normal;
    }

    @Override
    public void initWidgets() {
        pageIndicator = (PageIndicator) findViewById(R.id.giftNormalIndicator);
        recyclerView = (RecyclerView) findViewById(R.id.rvGiftNormal);
        // Two rows by four columns gives eight cells per page, which matches the divisor used in
        // updateGiftList.
        layoutManager = new PagerGridLayoutManager(getContext(), 2, 4, 1);
        layoutManager.setPageChangeListener(this);
        recyclerView.setLayoutManager(layoutManager);

        // The snap helper makes a swipe settle on a whole page instead of stopping between pages.
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter = new GiftListAdapter();
        recyclerView.setAdapter(adapter);
        // Routes each tap through handleItemClick and also reports it to Sensors analytics.
        recyclerView.addOnItemTouchListener(new GiftItemClickListener(this.getContext(), (adapter, view, position, id) -> {
            handleItemClick(position);
            SensorsDataAutoTrackHelper.trackListView(adapter, view, position);
        }));
        emptyView = findViewById(R.id.emptyHintContainer);

        TextView tvDesc = (TextView) findViewById(R.id.tvDesc);
        this.descView = tvDesc;
        if (this.descView != null) {
            this.descView.setText(R.string.gift_view_gift_empty_normal);
        }
        // Once the adapter reports it is ready, tells the listener the countdown ended and
        // schedules auto-select. Without a listener, neither happens.
        adapter.setReadyListener(new GiftListAdapter.ReadyListener() {
            @Override
            public void onReady() {
                if (listener != null) {
                    listener.onCountdownEnd();
                    scheduleAutoSelect();
                }
            }
        });
    }

    //刷新礼物列表和分页指示器
    public final void updateGiftList(List<GiftEntity> result) {
        // A null or empty list is ignored, so the grid keeps showing the previous gifts.
        if (result == null || result.size() == 0) {
            return;
        }
        gifts.clear();
        gifts.addAll(result);
        if (result != null && result.size() > 0) {
            // For example, 17 gifts give ceil(2.125) = 3 pages. Exactly 8 gifts give one page, and
            // the indicator is then made invisible; it still takes up layout space.
            pageCount = (int) Math.ceil(result.size() / 8.0);//2行4列共8个
            if (pageIndicator != null) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.createPageIndicator(pageCount);
                if (pageCount <= 1) {
                    pageIndicator.setVisibility(View.INVISIBLE);
                }
            }
            if (adapter != null) {
                adapter.setData(result);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.setData(Collections.emptyList());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that newInstance sets. Missing values default to room id "0" and
        // region "1".
        Bundle bundle = this.getArguments();
        roomId = bundle.getString(GIFT_ROOM_ID_KEY, "0");
        region = bundle.getString(GIFT_REGION_KEY,ValueOf.toString(Integer.valueOf(1)));
        giftBoard = bundle.getParcelable(GIFT_BOARD_KEY);
        BroadcastCenter.getInstance().registerReceiver(receiver, "GiftPacketFragment", "GiftLevelUpgrade", "LuckBagBalance");

    }

    @Override
    public void onDestroy() {
        // Releases the adapter and drops the view references before the parent teardown. The
        // receiver is unregistered afterwards.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (recyclerView != null) {
            recyclerView.removeAllViews();
            recyclerView = null;
        }
        if (layoutManager != null) {
            layoutManager.removeAllViews();
            layoutManager = null;
        }
        super.onDestroy();
        if (receiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(receiver, "GiftPacketFragment", "GiftLevelUpgrade", "LuckBagBalance");

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is hidden, scrolls back to the first page, clears the manager's
        // selected gift and the adapter selection (-1), redraws, and tells the listener nothing is
        // selected. A returning tab therefore starts with no selection. All of this runs only
        // while the adapter exists.
        visibleToUser = !hidden;
        if (hidden) {
            if (adapter != null) {
                if (giftBoard != null) {
                    String log = "onHiddenChanged is " + giftBoard.getScope() + " ----name is " + giftBoard.getName();
                }
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                GiftBoardManager.getInstance().setSelectedGift(null);
                adapter.setSelectedIndex(-1);
                adapter.notifyDataSetChanged();
                notifyGiftUnselected();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPageSelect(int pageIndex) {
        if (pageIndicator != null) {
            pageIndicator.onPageChanged(pageIndex);
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
        // Hides the indicator when there is one page or none. Only updateGiftList makes it visible
        // again.
        if (pageIndicator != null) {
            pageIndicator.updatePageSize(pageSize);
            if (pageSize <= 1) {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the gifts the manager already holds for this board's scope at once, then requests
        // the list from the server. The result arrives through showGiftList. giftBoard must be
        // non-null here.
        List<GiftEntity> gifts = GiftBoardManager.getInstance().getGiftsForTab(giftBoard.getScope());
        if (gifts != null) {
            updateGiftList(gifts);
        }
        pagePresenter.cancelRequestOnDestroy();
        pagePresenter.loadGiftList(roomId, giftBoard.getScope(), this.region);
    }

    /**
     * Ignores positions outside the adapter. Action 14 or 15 opens the activity link, and action
     * 25 is passed to the listener as a shoot-gift click. Any other gift is highlighted and sent
     * to the presenter, whose reply comes back through showGiftSent. Because 14 and 15 are checked
     * first, a gift that has both 15 and 25 opens the link.
     */
    public final void handleItemClick(int position) {
        if (position < 0 || position >= adapter.getItemCount()) return;
        GiftEntity gift = adapter.getItem(position);
        if (gift != null) {
            if (gift.getActionList().contains(14) || gift.getActionList().contains(15)) {
                openActivityLink(gift);
            } else if (gift.getActionList().contains(25)) {
                if (listener != null) {
                    listener.onShootGiftClicked(gift);
                }
            } else {
                if (adapter != null) {
                    adapter.setSelectedIndex(position);
                    adapter.notifyDataSetChanged();
                }
                if (presenter != null) {
                    presenter.sendGift(gift);
                }
            }
        }
    }

    /**
     * Scrolls to any non-negative position, even one past the end, before it checks the range. It
     * then highlights and sends the gift the way a plain tap does, but without the action-id
     * routing.
     */
    public void selectGiftAt(int position) {
        if (position >= 0) {
            if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }
        }
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) { return; }
        GiftEntity gift = adapter.getItem(position);
        if (null != gift) {
            if (adapter != null) {
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }
            if (presenter != null) {
                presenter.sendGift(gift);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible schedules auto-select. giftBoard must be non-null here, because its
        // scope and name are read.
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            String log = "setUserVisibleHint is "+giftBoard.getScope() + " ----name is "+giftBoard.getName();
            scheduleAutoSelect();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The combo callback receives the results that reach showGiftWrapper.
     */
    public void setCallback(GiftComboListener callback) {
        this.callback = callback;
    }

    public GiftComboListener callback;

    @Override
    public void showLoading() {

    }


    @Override
    public void showNewUserGift(GiftNewUser newUser) {

    }


    private static final String GIFT_ROOM_ID_KEY = "gift_room_id_key";
    private static final String GIFT_REGION_KEY = "gift_region_key";
    private static final String GIFT_BOARD_KEY = "GIFT_BOARD_KEY";
    private static final String GIFT_SOURCE_KEY = "source";

    /**
     * Stores the region as a string, so onCreate reads it back with getString. The listener is
     * kept in a field rather than in the bundle, so only this instance holds it.
     */
    public static GiftNormalFragment newInstance(String roomId, GiftBoardList.GiftBoard giftBoard,
                                                 int region, String from, GiftSelectionListener listener) {
        GiftNormalFragment fragment = new GiftNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GIFT_ROOM_ID_KEY, roomId);
        bundle.putString(GIFT_REGION_KEY, ValueOf.toString(Integer.valueOf(region)));
        bundle.putParcelable(GIFT_BOARD_KEY, giftBoard);
        bundle.putString(GIFT_SOURCE_KEY, from);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void showGiftList(GiftEntityWrapper wrapper, List<GiftEntity> gifts) {
        // Caches the wrapper under the board's scope, then shows the list the manager derives for
        // that scope rather than the gifts argument. Auto-select follows only while the fragment
        // is visible to the user.
        GiftBoardManager.getInstance().putGiftWrapper(giftBoard.getScope(), wrapper);
        updateGiftList(GiftBoardManager.getInstance().getGiftsForTab(giftBoard.getScope()));
        if (visibleToUser) {
            scheduleAutoSelect();
        }
    }

    @Override
    public void showGiftSent(GiftEntity gift, String name, String note, String remark, String url) {
        String log = "onParseGiftDetail: content is " + note + " scheme is " + remark;
        notifyGiftSelected(gift, name, note, remark, url);
    }

    @Override
    public void showGiftWrapper(@NonNull GiftEntityWrapper wrapper, long userBalance) {
        if (callback != null) {
            callback.onComboResult(wrapper, userBalance);
        }
    }

    public void setListener(GiftSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * An inner class, so it reads the fragment's adapter, board and presenter directly.
     */
    public class GiftEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (StringUtils.isEmptyOrNullStr(action)) {
                return;
            }

            // Acts only while visible, with defaultIndex (default 0) inside the adapter, and only
            // when the manager's label equals this board's name. Among several board fragments,
            // only the matching one sends. The gift is sent without changing the highlighted cell.
            if (action.equals("GiftPacketFragment")) {
                if (!isVisible()) return;
                int defaultIndex = intent.getIntExtra("defaultIndex",0);
                if (adapter == null || defaultIndex < 0 || defaultIndex >= adapter.getItemCount()) {
                    return;
                }
                String giftPackageName = GiftBoardManager.getInstance().getLabel();
                if (giftBoard == null || !giftBoard.getName().equals(giftPackageName)) return;
                GiftEntity gift = adapter.getItem(defaultIndex);
                if (presenter == null || gift == null) {
                    return;
                }
                presenter.sendGift(gift);
            } else if ("LuckBagBalance".equals(action)) {
                if (!isVisible()) return;
                try {
                    long balance = intent.getLongExtra("balance", -1);
                    if (balance < 0) {
                        BroadcastCenter.getInstance().action("reqUserBalance")
                                .broadcast();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 打开礼物活动
     */
    public final void openActivityLink(@NonNull GiftEntity item) {
        // Looks for the first config with action id 14 whose base is a ConfigLink, and hands its
        // scheme and keep-panel flag to the listener when the scheme is non-empty. The search
        // stops at that config even if its scheme is empty. A gift with no such config does
        // nothing.
        List<GiftActionConfig> configs = item.getExtList();
        if (configs != null) {
            for (GiftActionConfig config : configs) {
                if (config.getActionId() == 14) {
                    GiftConfigBase configBase = config.getConfigBase();
                    if (configBase != null && configBase instanceof ConfigLink) {
                        ConfigLink link = (ConfigLink) configBase;
                        String scheme = link.getScheme();
                        if (listener != null && !TextUtils.isEmpty(scheme)) {
                            listener.onActivityClicked(item, scheme, link.getKeeppanel());
                        }
                        break;
                    }
                }
            }
        }
    }
}
