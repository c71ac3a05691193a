package com.evmebex.android.replay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.common.entity.BannerEntity;
import com.evmebex.android.replay.entity.FallMeta;
import com.evmebex.android.replay.entity.FiltersEntity;
import com.evmebex.android.replay.fragment.SearchGameContentFragment;
import com.evmebex.android.replay.view.FilterPlayGameWindow;
import com.evmebex.android.replay.view.PlaySearchBarView;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;

import java.util.ArrayList;
import java.util.List;

import app.homepage.godfall.contract.FallPresenter;
import app.homepage.godfall.contract.FallView;
import app.play.presenter.FallMetaPresenter;
import app.replay.fall.FallListCallback;
import app.replay.filter.FilterResultListener;

/**
 * The masters of one game (PageNavigator.openSearchGame: "key_game_id", "key_game_name"): the
 * game's name, the bar with the game's FallMeta (its categories and the filter button, which opens
 * the filter window with the meta's filters) over SearchGameContentFragment, which lists them with
 * the filters chosen in the filter window (FilterResultListener hands them to applySelectedFilters)
 * for the category chosen in the bar (onCategorySelected gives the list that category).
 */
public class SearchGameActivity extends BaseMvpActivity<FallView, FallPresenter> implements FallListCallback, FallView, PlaySearchBarView.SearchTabListener {

    public final FallMeta fallMeta = new FallMeta();

    {
        fallMeta.setFilters(new ArrayList<>());
    }
    public SearchGameContentFragment contentFragment;
    public PlaySearchBarView searchBar;
    public FilterPlayGameWindow filterWindow;
    public long gameId;
    public String gameName;

    @Override
    public FallPresenter createPresenter() {
        return new FallMetaPresenter();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_search_game;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        gameId = extras == null ? 0 : extras.getLong("key_game_id");
        gameName = extras == null ? null : extras.getString("key_game_name");
        if (gameName == null) {
            // Without a game there is nothing to list.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_search_game_title)).setText(gameName);
        searchBar = findViewById(R.id.search_bar);
        filterWindow = findViewById(R.id.filter_play_view);
        searchBar.setOnFilterClickListener(v -> filterWindow.setVisibility(View.VISIBLE));
        getPresenter().loadFallMeta(String.valueOf(gameId));
        BannerEntity banner = new BannerEntity();
        // the list is asked for by the game's category id
        banner.id = String.valueOf(gameId);
        banner.cid = String.valueOf(gameId);
        banner.title = gameName;
        contentFragment = SearchGameContentFragment.Companion.newInstance(gameId, gameName, banner);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_game_container, contentFragment).commitAllowingStateLoss();
    }

    /** The chosen filters apply to the next load, which starts at once from the first page. */
    public static void applySelectedFilters(SearchGameActivity activity, List<FiltersEntity> results) {
        activity.fallMeta.setFilters(results);
        if (activity.contentFragment != null && activity.contentFragment.isAdded()) {
            activity.contentFragment.loadData(true);
        }
    }

    @Override
    public void showFallMeta(FallMeta meta) {
        searchBar.setVisibility(View.VISIBLE);
        searchBar.setOnSearchTabClick(this);
        searchBar.setTitle(meta);
        filterWindow.bindData(meta.getFilters());
        filterWindow.setOnMenuClickListener(new FilterResultListener(this));
    }

    /** The list shows the chosen category's masters (the bar reports the first one with the meta). */
    @Override
    public void onCategorySelected(BannerEntity entity) {
        contentFragment = SearchGameContentFragment.Companion.newInstance(gameId, gameName, entity);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_game_container, contentFragment).commitAllowingStateLoss();
    }

    @Override
    public void onSelectorResult(List<FiltersEntity> filtersEntityList) {
        applySelectedFilters(this, filtersEntityList);
    }

    /** Without a meta there is nothing to pick from: the bar stays hidden. */
    @Override
    public void onFallEmpty() {
        searchBar.setVisibility(View.GONE);
    }

    @Override
    public FallMeta getFallMeta() {
        return fallMeta;
    }

    /** The list is this screen's only content, so there is nothing else to refresh or clear. */
    @Override
    public void refreshFalls() {
    }

    @Override
    public void loadMoreFalls() {
    }

    @Override
    public void clearFalls() {
    }
}
