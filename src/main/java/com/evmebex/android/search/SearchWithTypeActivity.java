/*
 * Hosts a SearchMoreAllWithTypeFragment that lists the results of one category, opened with the
 * TITLE, TYPE and SEARCH_INFO extras set by SearchActivity. onCreate adds or recovers the
 * fragment, then initViews sets the title and hands the extras to the fragment. No presenter is
 * created.
 */
package com.evmebex.android.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.search.fragment.SearchMoreAllWithTypeFragment;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.component.R;
import com.evmebex.widgets.TitleBarWhite;

/**
 * 有类型分类的结果页面
 */

public class SearchWithTypeActivity extends BaseMvpActivity {

    public SearchMoreAllWithTypeFragment searchFragment;


    @Override
    public int getResourceId() {
        return R.layout.activity_search_list;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores the fragment, so it is looked up by its
        // tag instead of a second one being added.
        if (savedInstanceState == null) {
            searchFragment = new SearchMoreAllWithTypeFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(getContainerId(), searchFragment, SearchWithTypeActivity.class.getSimpleName())
                    .commit();
        } else {
            searchFragment = (SearchMoreAllWithTypeFragment) getSupportFragmentManager()
                    .findFragmentByTag(SearchWithTypeActivity.class.getSimpleName());

        }
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initViews() {
        mTitleBar = (TitleBarWhite) findViewById(R.id.titleBar);
        Bundle bundle = getIntent().getExtras();
        // A missing TYPE reads as -1. Then only a toast appears, and both the title and the
        // fragment stay unconfigured.
        int type = bundle.getInt("TYPE", -1);
        if (type == -1) {
            ToastUtil.showToast(this, getResources().getString(R.string.search_type_invalid));
            return;
        }
        String t = bundle.getString("TITLE");
        // An empty or missing TITLE falls back to a default title.
        mTitleBar.setTitleBarWithLeftImage(!TextUtils.isEmpty(t) ? t : getString(R.string.search_result_default_title));
        // The fragment gets the whole bundle as its arguments, and the search info, type and title
        // are also passed to it directly.
        searchFragment.setArguments(bundle);
        searchFragment.setSearchParams(bundle.getString("SEARCH_INFO"), type, t);
    }

    public int getContainerId() {
        return R.id.content;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

}
