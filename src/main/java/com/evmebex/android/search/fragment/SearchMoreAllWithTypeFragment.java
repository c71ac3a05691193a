/*
 * Shows paged search results of one type, with a query box that can start a new search.
 * setSearchParams supplies the keyword, type and hint first. onCreateView then binds the views and
 * fills the box, and onViewCreated sends the request for page 1. Enter, the query button and a tap
 * on the empty text go through doSearch, which resets paging, while onLoadMore asks for the next
 * page. The presenter answers through showResults or showError, which replace the list on page 1
 * and append to it on later pages. The fields page, firstPageLoad and searching carry this state
 * between requests and responses.
 */
package com.evmebex.android.search.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.search.SearchWithTypeActivity;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.component.R;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;

import app.search.adapter.SearchResultAdapter;
import app.search.mvp.SearchPresenter;
import app.search.mvp.SearchView;
import app.search.presenter.MixedSearchPresenter;
import app.config.UserSession;
import app.refresh.core.api.RefreshContainer;
import app.refresh.core.listener.LoadMoreListener;
import app.core.widget.VipResourceStore;
import app.widget.recycler.touch.GiftItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchMoreAllWithTypeFragment extends BaseMvpFragment<SearchView, SearchPresenter> implements SearchView, LoadMoreListener {

    /**
     * Returns 0; the layout is inflated directly in onCreateView.
     */
    @Override
    public int getResourceId() {
        return 0;
    }

    public static final String TAG = SearchMoreAllWithTypeFragment.class.getSimpleName();

    /**
     * Sent with every request, and set back to 0 in onDestroy.
     */
    public int type = 0;

    public EditText queryEdit;
    public ImageButton clearButton;
    public TextView queryButton;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public EvmeBexRefreshLayout refreshLayout;
    public ImageView cancelIcon;

    /**
     * A 1-based page number: doSearch sets it to 1, onLoadMore adds 1, and showResults clears the
     * list when it is 1.
     */
    public int page = 1;
    /**
     * While true, showLoading shows the blocking dialog; onLoadMore sets it false so that loading
     * later pages shows no dialog.
     */
    public boolean firstPageLoad = true;

    public List<Object> dataList;
    public SearchResultAdapter adapter;

    /**
     * Set true by user-started searches. showResults shows the no-data message only while it is
     * set, then clears it, so the first automatic request never shows that message.
     */
    public boolean searching;

    public String keyword;
    public String hintText;
    /**
     * Read from the fragment arguments in initSearchView and sent with each request.
     */
    public boolean historyWordUsed;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * This callback, showRetryState, showFooter and showEmptyState all forward to onItemPosition,
     * which does nothing.
     */
    @Override
    public void showLoadingState(int moreLoadState_) {
        onItemPosition(moreLoadState_);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void dismissLoading() {
        // Skips the dialog call once the fragment is no longer attached to an activity.
        if (!isAdded()){
            return;
        }
        dismissLoadingDialog2();
    }


    @Override
    public void showRetryState(int moreLoadState_) {
        onItemPosition(moreLoadState_);
    }

    @Override
    public void showFooter(int moreLoadState_) {
        onItemPosition(moreLoadState_);
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new MixedSearchPresenter();
    }


    public final void initRecyclerView() {
        // Pull-to-refresh is off, so the layout only reports load-more, and this fragment receives
        // that callback.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(getHostActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new VipResourceStore(getHostActivity(), 0,
                DeviceUtils.dip2px(getHostActivity(), 0), ContextCompat.getColor(getHostActivity(), R.color.transparent)));
        recyclerView.setLayoutManager(layoutManager);

        // The same list is given to the adapter and later changed in place by showResults and
        // showError, which then pass it back through setData.
        dataList = new ArrayList<>();
        adapter = new SearchResultAdapter(getHostActivity(), dataList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new GiftItemClickListener(getContext(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks need no handling here
            }
        }));
    }


    public final void initSearchView() {
        cancelIcon.setVisibility(View.GONE);
        queryEdit.setHint(getString(R.string.a_0499) + hintText);
        // The listeners are attached before setText(keyword) below, so the watcher runs for the
        // initial keyword and shows the clear button.
        initSearchListeners();

        // The recycler and adapter must exist before onViewCreated sends the first request, whose
        // results go into them.
        initRecyclerView();
        queryEdit.setText(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            int len = keyword.length();
            // Puts the cursor at the end of the keyword, but never past 16. For example, a
            // 20-character keyword puts it at 16, and a 5-character one puts it at 5.
            int max = 16;
            int offset = len > max ? max : len;
            queryEdit.setSelection(offset);
        }
        ((SearchWithTypeActivity)getActivity()).hideKeybroad();
        // Requires the fragment to have an arguments Bundle; the flag is false when the key is
        // absent.
        historyWordUsed = getArguments().getBoolean("isHistoryWordUsed", false);
    }

    public final void clearQueryText() {
        queryEdit.setText("");
    }

    public final void initSearchListeners() {
        queryEdit.requestFocus();
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    // The watcher detaches itself around setText("") so that the text change it
                    // causes does not call it again.
                    queryEdit.removeTextChangedListener(this);
                    clearQueryText();
                    queryEdit.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the button's space in the layout when the box
                // is empty.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        queryEdit.setOnKeyListener(new View.OnKeyListener() {// the enter key starts the search
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs one search per press instead of one for key-down
                // and one for key-up. Returning false lets the key event go on to the view's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searching = true;
                    doSearch(queryEdit.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * An empty key shows a toast and sends nothing. Otherwise, paging and the no-more-data state
     * are reset so load-more works again for the new query.
     */
    public final void doSearch(String key) {
        if (StringUtils.isEmpty(key)) {
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.a_0397));
            return;
        }
        ((SearchWithTypeActivity)getActivity()).hideKeybroad();
        page = 1;
        firstPageLoad = true;
        refreshLayout.resetNoMoreData();
        requestSearch(key.trim(), page);
    }

    public final void requestSearch(String key, int page){
        // The user id and token are read from UserSession at the time of each request, together
        // with the current type, page and historyWordUsed.
        presenter.search(UserSession.getHxUserId(), key, UserSession.getHxUserToken(), type, page,historyWordUsed,false);
    }

    /**
     * Must be called before onCreateView, because initSearchView reads keyword and hintText and
     * onViewCreated sends keyword.
     */
    public void setSearchParams(String key, int type, String hintText) {
        keyword = key;
        this.type = type;
        this.hintText = hintText;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_all_search, container, false);
        queryButton = (TextView) rootView.findViewById(R.id.query_btn);
        // The click handlers use queryEdit, which is assigned further down; this works because
        // clicks can only happen after onCreateView returns.
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == com.evmebex.component.R.id.query_btn) {
                    searching = true;
                    String editTxt = queryEdit.getText().toString().trim();
                    doSearch(editTxt);
                }
            }
        });
        clearButton = (ImageButton) rootView.findViewById(R.id.search_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == com.evmebex.component.R.id.search_clear) {
                    clearQueryText();
                }
            }
        });

        queryEdit = (EditText) rootView.findViewById(R.id.query_edit);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_search);
        refreshLayout = (EvmeBexRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        cancelIcon = (ImageView) rootView.findViewById(R.id.iv_cancel);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        // Tapping the empty or error text runs the current box text as a new search.
        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == com.evmebex.component.R.id.empty_text) {
                    searching = true;
                    doSearch(queryEdit.getText().toString().trim());
                }
            }
        });
        // Runs last because it needs every view bound above.
        initSearchView();
        return rootView;
    }


    public final void setEmptyIcon(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables draws using the drawable's current bounds, so they are set here to
        // the minimum size; without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emptyText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void showError(String error) {
        // Stops the load-more animation first. The message chosen depends on whether the device
        // has a network connection, and the list is emptied so no old results stay visible under
        // it.
        finishLoading();
        boolean isAvailable = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        if (emptyText != null) {
            emptyText.setVisibility(View.VISIBLE);
            setEmptyIcon(R.drawable.icon_network_fail);
            emptyText.setText(isAvailable ? getString(R.string.a_0245) : getString(R.string.a_2373));
            if (adapter != null && dataList != null) {
                dataList.clear();
                adapter.setData(dataList);
            }
        }
        ToastUtil.showToast(getActivity(), error);
    }

    @Override
    public void showEmptyState(int moreLoadState_) {
        onItemPosition(moreLoadState_);
    }

    @Override
    public void showLoading() {
        if(!isAdded()){
            return;
        }
        // Only a first-page load shows the blocking dialog; later pages rely on the load-more
        // footer.
        if (firstPageLoad) {
            showDefaultLoadingDialog(getActivity());
        }
    }

    public final void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showResults(List<Object> result) {
        finishLoading();
        // An empty page tells the refresh layout there is no more data, which stops further
        // load-more calls until doSearch resets it.
        if (result.size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            emptyText.setVisibility(View.GONE);
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        // Page 1 replaces earlier results and later pages append. For example, 20 items on page 1
        // and 10 on page 2 leave 30 in the list.
        if (page == 1) {
            dataList.clear();
        }

        dataList.addAll(result);

        if (searching) {
            // The message depends on the whole list, not the latest page, so an empty later page
            // keeps the earlier results shown.
            if (dataList.size() == 0) {
                setEmptyIcon(R.drawable.icon_no_data);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getString(R.string.a_0549));
            }
        }
        adapter.setData(dataList);
        searching = false;
    }

    @Override
    public void onLoadMore(RefreshContainer refreshlayout) {
        // The next page is requested for the current box text, which may differ from the text of
        // the last search if it was edited afterwards.
        page = page + 1;
        firstPageLoad = false;
        requestSearch(queryEdit.getText().toString().trim(), page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request uses keyword with page still at its starting value of 1, and searching
        // is false, so an empty result shows no message.
        requestSearch(keyword, page);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        type = 0;
        super.onDestroy();
    }



    /**
     * Every load-state callback ends here, and the body does nothing.
     */
    public final void onItemPosition(int position) {
        // Load state changes need no handling here
    }

}
