/*
 * Shows a country-code list that the user picks from, and returns the chosen code to the caller.
 * initWidgets builds the list and title bar, then asks the presenter to load countries. The
 * presenter answers through showCountries, which sorts the shared list, refreshes the adapter and
 * only then attaches the letter side bar. Tapping a row with a non-empty code sets RESULT_OK with
 * a "return_code" extra and finishes the activity.
 */
package com.evmebex.android.relogins.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.android.relogins.entity.CountryCode;
import com.evmebex.oss.R;
import com.evmebex.widgets.SideBar;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.login.country.CountryCodeAdapter;
import app.login.contract.CountryPresenter;
import app.login.contract.CountryView;
import app.account.presenter.CountryCodePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectCountryActivity extends BaseMvpActivity<CountryView, CountryPresenter> implements CountryView {

    public ListView listView;
    public CountryCodeAdapter adapter;
    /**
     * Created in initWidgets before any data arrives, and used by showCountries on each load.
     */
    public CountryNameComparator comparator;
    /**
     * The adapter holds this same list instance, so showCountries must change it in place with
     * clear and addAll. Assigning a new list would leave the adapter showing stale rows.
     */
    public ArrayList<CountryCode> countryCodes;
    public TitleBarWhite titleBar;
    public SideBar sideBar;

    @Override
    public CountryPresenter createPresenter() {
        return new CountryCodePresenter();
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_select_countrycode;
    }

    @Override
    public void initWidgets() {
        comparator = new CountryNameComparator();
        listView = findViewById(R.id.countrycode_elv);
        sideBar = findViewById(R.id.country_code_side_bar);
        // Rows that are null or have an empty code are ignored and the screen stays open. The
        // analytics tracking call runs whether or not a row was chosen.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (countryCodes != null && i <= countryCodes.size() && i >= 0) {
                    CountryCode countryCode = countryCodes.get(i);
                    if (countryCode != null && !StringUtils.isEmpty(countryCode.getCode())) {
                        Intent intent = new Intent();
                        intent.putExtra("return_code", countryCode.getCode());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // Starts empty with room for 250 entries, so the adapter has a non-null list before
        // loadCountries returns.
        countryCodes = new ArrayList<>(250);
        adapter = new CountryCodeAdapter(this, listView, countryCodes);
        listView.setAdapter(adapter);
        titleBar = findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        titleBar.setTitle(getString(R.string.a_0461));
        titleBar.setLeftImageVisiable(true);
        titleBar.setDarkStyle(true);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener() {
            @Override
            public boolean onLeftImageClick() {
                // Returning false leaves any further handling of the left-image click to
                // TitleBarWhite.
                onBackPressed();
                return false;
            }
        });
        // Called last, once the adapter and title bar exist, because the presenter's answer goes
        // to showCountries, which relies on both.
        mPresenter.loadCountries();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint("NewApi")
    public final void setupSideBar() {
        // Called again on every showCountries, and each call replaces the previous listener
        // instead of adding another.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String string) {

                // Posting defers the jump until the list view processes its queue, after any
                // pending layout from notifyDataSetChanged.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countryCodes.size() > 0) {
                            // Only the first character of the touched letter is looked up. A
                            // result of -1 means no section matched, and the list keeps its
                            // current position.
                            int position = adapter.getPositionForSection(string.charAt(0));
                            listView.requestFocusFromTouch();
                            if (position != -1) {
                                listView.setSelection(position);
                            }
                        }
                    }
                });
            }

        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showCountries(ArrayList<CountryCode> list) {
        // Clears, refills and sorts before notifying, so the adapter never draws the unsorted
        // data.
        countryCodes.clear();
        countryCodes.addAll(list);
        Collections.sort(countryCodes, comparator);
        adapter.notifyDataSetChanged();
        setupSideBar();
    }

    /**
     * The error message, loading and dismiss callbacks do nothing. A failed load leaves the list
     * empty with no feedback.
     */
    @Override
    public void showError(String msg) {
        
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public boolean isAlived() {
        // Reports the view as gone once the activity is finishing, presumably so the presenter
        // stops delivering results.
        return !isFinishing() ;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    /**
     * Names "@" sort first and "#" sort last, and every other pair uses String.compareTo. For
     * example, "@" vs "Chile" gives -1, "#" vs "Chile" gives 1, and "Chile" vs "China" differ
     * first at 'l' (108) vs 'n' (110), giving -2, so Chile comes first.
     */
    public class CountryNameComparator implements Comparator<CountryCode> {
        @Override
        public int compare(CountryCode lhs, CountryCode rhs) {
            // "@" 排在最前，"#" 排在最后
            if ("@".equals(lhs.getName()) || "#".equals(rhs.getName())) {
                return -1;
            } else if ("#".equals(lhs.getName()) || "@".equals(rhs.getName())) {
                return 1;
            }
            return lhs.getName().compareTo(rhs.getName());
        }
    }
}
