/*
 * Shows a two-tab ranking screen whose title bar holds a contribution tab and a pet tab. rankType
 * picks the list: 0 for contribution, 1 for pet. It is taken first from the intent key
 * "key_chatroom_rank_type" and then from tab taps. showRankFragment restyles the tabs and fetches
 * or creates that type's fragment from the fragments map. switchFragment then hides the current
 * fragment and shows or adds the target, so each list is built once and kept while switching.
 */
package com.evmebex.chatroom.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.ChatRoomRankFragment;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.mvp.FansListPresenter;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomRankActivity extends BaseMvpActivity {

    public TitleBarWhite titleBar;
    public AppCompatTextView contributionTab;
    public AppCompatTextView petTab;

    /**
     * 0 or 1 in normal use; any other value is shown as the contribution tab with list 0.
     */
    public int rankType = 0;
    /**
     * Cache of one ChatRoomRankFragment per rank type; cleared and dropped in onDestroy.
     */
    public Map<Integer, Fragment> fragments = new HashMap<>();
    /**
     * The fragment now shown in R.id.container, or null before the first switch.
     */
    public Fragment currentFragment;

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_rank;
    }


    public final void initData() {
        BundleData data = IntentManager.get().getData(getIntent());
        // Without intent data the activity finishes and rankType stays 0.
        if (data == null) {
            finish();
            return;
        }
        // A missing key defaults to 0.
        rankType = data.get("key_chatroom_rank_type", Integer.valueOf(0)).intValue();
    }

    @Override
    public void initWidgets() {
        initData();
        titleBar = findViewById(R.id.title_container);

        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setDarkStyle(true);
        titleBar.setLeftImageVisiable(true);
        titleBar.setUpLeftImage(() -> {
            onBackPressed();
            return false;
        });
        titleBar.setMiddleTitle2(ResUtil.getString(R.string.chat_room_rank_contribution), ResUtil.getString(R.string.chat_room_rank_pet));
        contributionTab = titleBar.getmMiddleTitleTV1();
        petTab = titleBar.getmMiddleTitleTV2();
        contributionTab.setOnClickListener(v -> {
            rankType = 0;
            showRankFragment();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        petTab.setOnClickListener(v -> {
            rankType = 1;
            showRankFragment();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Shows the tab chosen by the intent.
        showRankFragment();
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public FansListPresenter createPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }


    public final void updateTabStyles() {
        // Type 1 makes the pet tab dark and bold; any other value styles the contribution tab that
        // way, which matches the fallback in showRankFragment.
        if (rankType == 1) {
            contributionTab.setTextColor(ResUtil.getColor(R.color.color_999999));
            petTab.setTextColor(ResUtil.getColor(R.color.color_33));
            contributionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            petTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置文本加粗
        } else {
            contributionTab.setTextColor(ResUtil.getColor(R.color.color_33));
            petTab.setTextColor(ResUtil.getColor(R.color.color_999999));
            contributionTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置文本加粗
            petTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public final void showRankFragment() {
        updateTabStyles();

        Fragment fragment;

        if (rankType == 0) {
            if (fragments.containsKey(0)) {
                fragment = fragments.get(0);
            } else {
                fragment = ChatRoomRankFragment.newInstance(0);
                fragments.put(0, fragment);
            }
        } else if (rankType == 1) {
            if (fragments.containsKey(1)) {
                fragment = fragments.get(1);
            } else {
                fragment = ChatRoomRankFragment.newInstance(1);
                fragments.put(1, fragment);
            }
        } else {
            // Unknown types reuse the contribution list; for example, rankType 5 shows fragment 0
            // with the contribution tab bold.
            if (fragments.containsKey(0)) {
                fragment = fragments.get(0);
            } else {
                fragment = ChatRoomRankFragment.newInstance(0);
                fragments.put(0, fragment);
            }
        }


        switchFragment(fragment);
    }

    public final void switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tapping the active tab again does nothing.
        if (targetFragment == currentFragment) {
            return;
        }
        if (!targetFragment.isAdded()) {
            // On the first switch, fragments the manager already holds in the container, for
            // instance after the activity is recreated, are removed so the new one does not stack
            // over them.
            if (currentFragment == null) {
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    if (restored.getId() == R.id.container) {
                        transaction.remove(restored);
                    }
                }
                transaction.add(R.id.container, targetFragment).commit();
            } else {
                // Later additions hide the current list instead of removing it, so its state is
                // kept.
                transaction.hide(currentFragment).add(R.id.container, targetFragment).commit();
            }
        } else {
            if (currentFragment == null) {
                transaction.show(targetFragment).commit();
            } else {
                transaction.hide(currentFragment).show(targetFragment).commit();
            }
        }
        // Recorded after committing so the next switch knows which fragment to hide.
        currentFragment = targetFragment;
    }
}
