/*
 * Shows the gifts of one activity board tab in a paged grid and turns taps on activity gifts into
 * link callbacks. onCreate reads the room id, region and board from the arguments. onViewCreated
 * first renders the gifts cached in GiftBoardManager for the board's scope, then asks the
 * presenter to load the list. showGiftList stores the returned wrapper under that scope and
 * renders again. Sent-gift details and combo results from the presenter are passed on to
 * giftListener and entityWrapperListener when those are set.
 */
package com.evmebex.android.gift.fragments;

import android.graphics.Rect;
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
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.gift.factory.GiftGridAdapter;
import app.gift.snap.PagerGridSnapHelper;
import app.gift.callback.GiftComboListener;
import app.gift.callback.GiftSelectionListener;
import app.widget.recycler.touch.GiftItemClickListener;
import gift.mvp.GiftPresenter;
import gift.mvp.GiftView;
import gift.presenter.GiftPagePresenter;
import app.gift.combine.GiftBoardManager;

import java.util.Collections;
import java.util.List;

//礼物活动
public class GiftActivityFragment extends BaseMvpFragment<GiftView, GiftPresenter> implements GiftView, PagerGridLayoutManager.PageChangeListener {

    public static final String TAG = GiftActivityFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    public PagerGridLayoutManager layoutManager;
    public PageIndicator pageIndicator;
    public GiftGridAdapter adapter;
    public GiftBoardList.GiftBoard giftBoard;
    public String roomId;
    public String region;
    public GiftPagePresenter pagePresenter;
    public GiftSelectionListener giftListener;
    public TextView descriptionView;
    public View emptyContainer;
    public GiftComboListener entityWrapperListener;

    /**
     * Receives the combo result that showGiftWrapper forwards.
     */
    public void setEntityWrapperListener(GiftComboListener entityWrapperListener) {
        this.entityWrapperListener = entityWrapperListener;
    }

    /**
     * Called from showGiftSent to pass the gift's details on; does nothing when no selection
     * listener is set.
     */
    public final void notifyGiftSelected(GiftEntity entity, String userid, String giftDesc, String scheme, String keeppanel) {
        if (giftListener != null) {
            giftListener.onGiftSelected(entity, userid, giftDesc, scheme, keeppanel);
        }
    }

    /**
     * Used when the tab stops being visible, so the owner drops any selected gift.
     */
    public final void notifyGiftUnSelected() {
        if (giftListener != null) {
            giftListener.onGiftUnSelected();
        }
    }

    /**
     * Reads the board from the arguments itself, also storing it in giftBoard, and returns the
     * board name; if no board was passed it returns an empty string.
     */
    @Override
    public String getFragmentTag() {
        Bundle bundle = getArguments();
        // page_tag为tab的name
        giftBoard = bundle.getParcelable("GIFT_BOARD_KEY");
        return giftBoard != null ? giftBoard.getName() : "";
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_gift_activity;
    }

    @Override
    public void initWidgets() {
        pageIndicator = findViewById(R.id.giftPacketIndicator);
        // Page changes from this manager reach onPageSelect and onPageSizeChanged.
        layoutManager = new PagerGridLayoutManager(getContext(), 2, 1, 1);
        layoutManager.setPageChangeListener(this);
        recyclerView = findViewById(R.id.rvGiftActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 3dp above and below each grid item, with no horizontal spacing.
                outRect.set(0, DeviceUtils.dip2px(3), 0, DeviceUtils.dip2px(3));
            }
        });
        new PagerGridSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new GiftGridAdapter();
        recyclerView.setAdapter(adapter);
        // The analytics tracking call runs on every tap, including when the adapter is missing;
        // only a non-null entity at the tapped position goes to handleActivityEntity.
        recyclerView.addOnItemTouchListener(new GiftItemClickListener(getContext(), (parent, view, position, id) -> {
            GiftEntity entity;
            if (adapter == null) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            entity = adapter.getItem(position);
            if (entity != null) {
                handleActivityEntity(entity);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }));
        emptyContainer = findViewById(R.id.emptyHintContainer);
        descriptionView = findViewById(R.id.tvDesc);
        if (descriptionView != null) {
            // This text belongs to the empty-state container that showGifts shows when there are
            // no gifts.
            descriptionView.setText(R.string.gift_view_gift_empty_activity);
        }
    }

    public final void showGifts(List<GiftEntity> entities) {
        if (entities != null && entities.size() > 0) {
            // Counts two gifts per page and rounds up: 5 gifts give ceil(2.5) = 3 pages, while 1
            // or 2 gifts give 1 page and the indicator turns INVISIBLE, which keeps its space in
            // the layout.
            final int pageSize = (int) Math.ceil(entities.size() / 2.0);
            if (pageIndicator != null) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.createPageIndicator(pageSize);
                if (pageSize <= 1) {
                    pageIndicator.setVisibility(View.INVISIBLE);
                }
            }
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
        // Missing arguments fall back to room "0" and region "1"; the region is kept as a string.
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
    public void onPageSelect(int pageIndex) {
        pageIndicator.onPageChanged(pageIndex);
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
        // Only shrinks or hides the indicator here; showing it again happens in showGifts.
        if (pageIndicator != null) {
            pageIndicator.updatePageSize(pageSize);
            if (pageSize <= 1) {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // pagePresenter is assigned only in createPresenter, so that must have run before this
        // point. Cached gifts appear at once, and the load result later replaces them through
        // showGiftList.
        super.onViewCreated(view, savedInstanceState);
        //先显示本地保存的礼物
        List<GiftEntity> giftEntityList = GiftBoardManager.getInstance().getGiftsForTab(giftBoard.getScope());
        if (giftEntityList != null) {
            showGifts(giftEntityList);
        }
        pagePresenter.loadGiftList(roomId, giftBoard.getScope(), region);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes invisible, the adapter drops its selection (-1) and redraws, and
        // the listener is told nothing is selected.
        if (!isVisibleToUser && adapter != null) {
            adapter.setSelectedIndex(-1);
            adapter.notifyDataSetChanged();
            notifyGiftUnSelected();
        }
    }

    @Override
    public GiftPresenter createPresenter() {
        // The same instance is kept as pagePresenter so loadGiftList can be called on the concrete
        // type.
        pagePresenter = new GiftPagePresenter();
        return pagePresenter;
    }

    @Override
    public void showGiftSent(GiftEntity entity, String userid, String giftDesc, String scheme, String keeppanel) {
        String msg = "onParseGiftDetail: content is " + giftDesc + " scheme is " + scheme;
        notifyGiftSelected(entity, userid, giftDesc, scheme, keeppanel);
    }

    @Override
    public void showNewUserGift(GiftNewUser user) {
    }

    @Override
    public void showGiftList(GiftEntityWrapper wrapper, List<GiftEntity> entities) {
        // Caches the wrapper under the board's scope, which is the same key onViewCreated uses
        // when it reads cached gifts.
        GiftBoardManager.getInstance().putGiftWrapper(giftBoard.getScope(), wrapper);
        showGifts(entities);
    }

    @Override
    public void showGiftWrapper(@NonNull GiftEntityWrapper giftEntityWrapper, long giftId) {
        if (entityWrapperListener != null) {
            entityWrapperListener.onComboResult(giftEntityWrapper, giftId);
        }
    }


    /**
     * Only gifts whose action list contains 14 or 15 are handled. Within those, the ext configs
     * are scanned for the first action 15 whose config is a ConfigLink. Its scheme and keep-panel
     * flag go to onActivityClicked when the scheme is non-empty. The method returns at that first
     * link even when the scheme is empty. A gift with action 14 but no action-15 link config does
     * nothing.
     */
    public final void handleActivityEntity(@NonNull GiftEntity entity) {
        if (entity.getActionList().contains(14) || entity.getActionList().contains(15)) {
            List<GiftActionConfig> configs = entity.getExtList();
            for (GiftActionConfig config : configs) {
                if (config.getActionId() == 15) {
                    GiftConfigBase configBase = config.getConfigBase();
                    if (configBase != null && configBase instanceof ConfigLink) {
                        ConfigLink link = (ConfigLink) configBase;
                        String uri = link.getScheme();
                        if (giftListener != null && !TextUtils.isEmpty(uri)) {
                            giftListener.onActivityClicked(entity, uri, link.getKeeppanel());
                        }
                        return;
                    }
                }
            }
        }
    }
}
