/*
 * Search screen that shows the user's saved keywords and, after a search, results from local
 * friends and a remote presenter. Both appear in one RecyclerView, which swaps between a history
 * adapter and a result adapter. The intent's search_type picks the all-search or friend-search
 * mode, which changes the history storage key, the hint and whether the tip image may show. A
 * search runs through performSearch: it matches local friends, stores the keyword and asks the
 * presenter, which answers through showResults or showError. Tapping a result group opens
 * SearchWithTypeActivity with that group's title, type and search info.
 */
package com.evmebex.android.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.search.adapter.SearchHistoryDataAdapter;
import com.evmebex.android.search.entity.History;
import com.evmebex.android.search.entity.SearchLocalUserResultModel;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.component.R;
import com.evmebex.greendao.dao.HistoryManager;
import com.evmebex.greendao.model.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.search.adapter.SearchAllAdapter;
import app.search.mvp.ResultPresenter;
import app.search.mvp.ResultView;
import app.search.presenter.SearchResultPresenter;
import app.search.local.LocalFriendSearch;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.core.widget.VipResourceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */

@Deprecated
public class SearchActivity extends BaseMvpActivity<ResultView, ResultPresenter> implements ResultView, SearchHistoryDataAdapter.OnItemClickListener {

    /**
     * 0 means the all-search mode and any other value the friend mode. It is read from the intent
     * in onCreate before setupViews, which depends on it.
     */
    public int searchType;
    public TextView queryBtn;
    public EditText queryEdit;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ImageView contentTipImage;
    public ViewStub newTipsStub;
    public SearchHistoryDataAdapter historyAdapter;
    /**
     * Keywords shown by historyAdapter. It starts empty in initAdapters and is replaced by the
     * list loaded in loadHistory.
     */
    public ArrayList<String> historyKeywords;
    public ImageButton clearButton;
    public View tipView;
    public ImageView cancelIcon;
    /**
     * Read in afterTextChanged; while it is false, editing the text hides tipView whenever tipView
     * is set.
     */
    public boolean keepTipVisible;
    /**
     * Per-user key under which history is saved and deleted, built in setupViews from the mode and
     * the user id.
     */
    public String historyKey;
    public HistoryManager historyManager;

    /**
     * Latest results shown by resultAdapter, headed by a local-friend group when friends matched.
     */
    public List<Object> resultList;

    public SearchAllAdapter resultAdapter;

    /**
     * Friends matched locally by the last performSearch; it is an empty list rather than null
     * after any accepted search.
     */
    public List<UserInfoBean> localUsers;

    /**
     * Keyword of the last accepted search, added to the in-memory history when its results arrive.
     */
    public String currentKeyword;

    /**
     * True only when the running search came from a history row. It is passed to the presenter and
     * on to SearchWithTypeActivity.
     */
    public boolean historyWordUsed;

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        // The same dark background color is passed for both colors of the immersive setup.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(
                AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(
                AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent, searchType stays 0, the all-search mode.
        Intent i = getIntent();
        if (i != null) {
            searchType = i.getIntExtra("search_type", 0);
        }
        // Must follow the searchType read, because historyKey and the hint are chosen from it.
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupViews() {
        String userID = UserSession.getHxUserId();
        // The prefix depends on the mode and the user id is appended, so each user keeps separate
        // all-search and friend-search histories.
        historyKey = searchType == 0 ? "search_all_history_record" + userID : "search_friend_history_record" + userID;
        String hint = getString(searchType == 0 ? R.string.search_hint_all : R.string.search_hint_friend);
        queryBtn = (TextView) findViewById(R.id.query_btn);
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.query_btn) {
                    // The text is trimmed, so surrounding spaces are neither searched nor saved.
                    String searchText = queryEdit.getText().toString().trim();
                    // Searches typed by hand do not count as history-word searches.
                    historyWordUsed = false;
                    performSearch(searchText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        queryEdit = (EditText) findViewById(R.id.query_edit);
        clearButton = (ImageButton) findViewById(R.id.search_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.search_clear) {
                    clearQueryText();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        contentTipImage = (ImageView) findViewById(R.id.img_content_tip);
        newTipsStub = (ViewStub) findViewById(R.id.vs_new_tips);
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.empty_text) {
                    historyWordUsed = false;
                    // Tapping the empty or error message retries the search with the current text.
                    performSearch(queryEdit.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelIcon = (ImageView) findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_cancel) {
                    SearchActivity.this.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        queryEdit.setHint(hint);

        // Order matters. initAdapters must create historyAdapter, historyKeywords and
        // historyManager before applyIntentKeyword sets text, because that fires the TextWatcher
        // and may call performSearch, and both use them.
        setupSearchInput();
        initAdapters();
        applyIntentKeyword();
    }

    public final void applyIntentKeyword() {
        Intent i = getIntent();
        // search_keyword prefills the box. The search runs at once only when search_show_result is
        // true, and then the soft keyboard is kept hidden.
        String keyword = i.getStringExtra("search_keyword");
        boolean showResult = i.getBooleanExtra("search_show_result", false);
        if (!StringUtils.isEmpty(keyword)) {
            queryEdit.setText(keyword);
            // The prefilled text is selected so that typing replaces it.
            queryEdit.selectAll();
            if (showResult) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                performSearch(keyword);
            }
        }
    }

    public final void initAdapters() {
        historyKeywords = new ArrayList<>();
        historyManager = new HistoryManager(getActivity());
        // Starts loading saved keywords for historyKey; the result replaces historyKeywords in
        // onNext.
        loadHistory();
        Context context = getContext();
        RecyclerView.LayoutManager layoutManager =
                new WrapContentLinearLayoutManager(context);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new VipResourceStore(this, 0,
                DeviceUtils.dip2px(getContext(), 0), ContextCompat.getColor(this, R.color.transparent)));
        recyclerView.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryDataAdapter(getActivity());
        // The history list is shown first. showResults later swaps in resultAdapter, and any text
        // change swaps this one back.
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
        // Each result group's callback opens SearchWithTypeActivity. The keys TITLE, TYPE and
        // SEARCH_INFO are the ones that activity reads in initViews.
        resultAdapter = new SearchAllAdapter(getActivity(), (title, type, info) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this, SearchWithTypeActivity.class);
            bundle.putString("TITLE", title);
            bundle.putInt("TYPE", type);
            bundle.putString("SEARCH_INFO", info);
            bundle.putBoolean("isHistoryWordUsed",historyWordUsed);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        resultAdapter.onItemUpdated(searchType);
    }


    public final void updateListVisibility() {
        // Null lists become empty ones first, so the size checks below never meet null.
        if (historyKeywords == null) {
            historyKeywords = new ArrayList<>();
        }
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        // The list shows when there is any history or any result. The tip image shows only in the
        // all-search mode with no history, whatever the results.
        boolean showList = historyKeywords.size() > 0 || resultList.size() > 0;
        if (recyclerView != null) {
            recyclerView.setVisibility(showList ? View.VISIBLE : View.GONE);
        }
        if (contentTipImage != null) {
            boolean noShowContentTipImage = (historyKeywords.size() > 0)||(searchType == 1);
            contentTipImage.setVisibility(noShowContentTipImage ? View.GONE : View.VISIBLE);
        }
    }

    public final void setupSearchInput() {
        queryEdit.requestFocus();
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit returns to the history view: the history adapter is reattached and
                // any empty or error message is hidden.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                historyAdapter.setHistory(historyKeywords);
                recyclerView.setAdapter(historyAdapter);
                emptyText.setVisibility(View.GONE);
                // Visibility is adjusted only when the text becomes empty; for non-empty text the
                // list keeps its current visibility.
                if (s.length() == 0) {
                    if (historyKeywords.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        contentTipImage.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        contentTipImage.setVisibility(searchType == 1 ? View.GONE : View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    // The text is reset while this watcher is detached, so the setText does not
                    // re-enter it.
                    queryEdit.removeTextChangedListener(this);
                    queryEdit.setText("");
                    queryEdit.addTextChangedListener(this);
                }

                if (tipView != null) {
                    if (!keepTipVisible) {
                        tipView.setVisibility(View.GONE);
                    }
                }
            }
        });

        queryEdit.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_UP makes one Enter press search once instead of on both down
            // and up. Returning false lets the key event continue.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    historyWordUsed = false;
                    performSearch(queryEdit.getText().toString().trim());
                }
            }
            return false;
        });
    }

    public final void clearQueryText() {
        queryEdit.setText("");
    }


    /**
     * Runs the store lookup through RxUtils.io and applies the result in onNext, which refreshes
     * visibility and the history adapter.
     */
    public final void loadHistory() {
        RxUtils.io(this, new RxUtils.RxSimpleTask<ArrayList<String>>() {
            @Override
            public ArrayList<String> doSth(Object... objects) {
                return historyManager.findValuesByKey(historyKey);
            }

            @Override
            public void onNext(ArrayList<String> res) {
                super.onNext(res);
                historyKeywords = res;
                updateListVisibility();
                historyAdapter.setHistory(historyKeywords);
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(int position, View item) {
        // Rows strictly between the first and the last are keywords, and the last row clears the
        // history. With 5 rows, taps on rows 1 to 3 search and a tap on row 4 clears. With a
        // single row, row 0 is also the last row and clears.
        if (position > 0 && (position < (historyAdapter.getItemCount() - 1))) {
            String v = historyAdapter.getItem(position);
            if (!StringUtils.isEmpty(v)) {
                queryEdit.setText(v);
                queryEdit.setSelection(v.length());
                // Marks the search as coming from history before it starts, so the presenter and
                // any type page opened from its results see it.
                historyWordUsed = true;
                performSearch(v);
            }
        } else if (position == historyAdapter.getItemCount() - 1) {
            if(historyKeywords!=null){
                historyKeywords.clear();
                historyAdapter.setHistory(historyKeywords);
                // Clears both the in-memory list and the stored history for this key.
                historyManager.deleteByKey(historyKey);
                updateListVisibility();
            }
            contentTipImage.setVisibility(searchType == 1 ? View.GONE : View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which setEmptyDrawable and the layout manager use as their
        // context.
        return this;
    }

    @Override
    public ResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showResults(List<Object> results) {
        // A null answer is treated as no results.
        if (results == null) {
            results = new ArrayList<>();
        }
        // The keyword joins the front of the in-memory history only now, when results arrive, and
        // only once. The store was already written in performSearch.
        if (!StringUtils.isEmpty(currentKeyword) && !historyKeywords.contains(currentKeyword)) {
            historyKeywords.add(0, currentKeyword);
        }
        resultList = results;
        // The local-friend group goes at index 0 of the same list the presenter passed in, so
        // friends are listed before remote results.
        if (localUsers != null && localUsers.size() > 0) {
            SearchLocalUserResultModel localResult = new SearchLocalUserResultModel();
            localResult.setLocalList(localUsers);
            localResult.setTitle(getString(R.string.search_local_friends));
            resultList.add(0, localResult);
        }
        // The no-result message appears only when there are neither remote results nor local
        // friends.
        if (resultList.size() == 0) {
            setEmptyDrawable(R.drawable.icon_no_data);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.search_no_result));
        } else {
            emptyText.setVisibility(View.GONE);
        }
        // The list stays visible even when empty, now backed by resultAdapter.
        recyclerView.setVisibility(View.VISIBLE);
        contentTipImage.setVisibility(View.GONE);
        resultAdapter.setData(resultList);
        recyclerView.setAdapter(resultAdapter);
    }

    @Override
    public void showError(String response) {
        ToastUtil.showToast(this, response);
        // Connectivity picks the message: a request-failure text while online, a
        // network-unavailable text while offline.
        boolean connected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        if (emptyText != null) {
            contentTipImage.setVisibility(View.GONE);
            setEmptyDrawable(R.drawable.icon_network_fail);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(connected ? R.string.search_request_failed : R.string.network_unavailable));
        }
        // The keyboard is hidden only while the activity is not finishing.
        if (isAlived()) hideKeybroad();
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    public final void setEmptyDrawable(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum size and placed above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            emptyText.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 搜索数据
     */
    public final void performSearch(String keyword) {
        // Every caller passes trimmed text, so a blank or whitespace-only entry ends here with a
        // toast, and nothing is saved or sent.
        if (keyword.length() < 1) {
            ToastUtil.showToast(this, getResources().getString(R.string.search_keyword_empty));
            return;
        }
        // From here the search is committed. The keyword is kept for showResults, local friends
        // are matched, the keyword is saved under historyKey, and the presenter request carries
        // the mode, user id, token and historyWordUsed.
        currentKeyword = keyword;
        //本地好友查找
        LocalFriendSearch search = LocalFriendSearch.getInstance(this);
        localUsers = search.searchFriends(keyword);
        // A null from the local search becomes an empty list, so showResults adds no friend group.
        if (localUsers == null) {
            localUsers = new ArrayList<>();
        }
        //保存历史搜索
        historyManager.saveHistory(new History(keyword, historyKey));
        //execute search
        mPresenter.search(searchType, UserSession.getHxUserId(), keyword, UserSession.getHxUserToken(), historyWordUsed,false);

        // When an order module is present, it also shows a fragment for this keyword.
        if (ModuleHolder.getInstance().getOrderModule() != null) {
            ModuleHolder.getInstance().getOrderModule().showFragment("6", keyword, getSupportFragmentManager());
        }
    }
}
