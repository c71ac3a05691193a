/*
 * Hosts a day ranking tab and a week ranking tab for a room over a paging view. onViewCreated
 * reads the "type" argument and passes it to TimeRankPagerAdapter. The adapter is built on the
 * child fragment manager, and the tab strip is bound to the pager with two titles. The tab strip
 * and the pager are then kept in step through onTabSelect. No presenter is created for this
 * screen.
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;

import app.chatroom.pager.TimeRankPagerAdapter;

/**
 * fragment : 房间排行榜（日榜 / 周榜）
 */
public class ChatRoomRankFragment extends BaseMvpFragment implements SlidingTabLayout.TabSelectListener {

    public static final String TAG = ChatRoomRankFragment.class.getSimpleName();
    public int type;
    public SlidingTabLayout tabLayout;
    public SuperViewPager viewPager;
    public TimeRankPagerAdapter adapter;

    /**
     * The type is stored under the key "type", the same key onViewCreated reads back. A fragment
     * built without arguments keeps type at 0.
     */
    public static ChatRoomRankFragment newInstance(int type) {
        ChatRoomRankFragment rankFragment = new ChatRoomRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_rank;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }

        tabLayout = (SlidingTabLayout) findViewById(R.id.chatroom_rank_tab_layout);
        viewPager = (SuperViewPager) findViewById(R.id.chatroom_rank_view_pager);

        // The child fragment manager makes the pager's pages belong to this fragment rather than
        // to its activity.
        adapter = new TimeRankPagerAdapter(getChildFragmentManager(), type);
        viewPager.setAdapter(adapter);
        // The titles are given to the pager's pages in this order, so the day title goes on page 0
        // and the week title on page 1.
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.chat_room_rank_day), getString(R.string.chat_room_rank_week)});
        viewPager.setCurrentItem(0);

        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onTabSelect(int i) {
        // A tapped tab moves the pager to the same index, keeping the two widgets in step.
        viewPager.setCurrentItem(i);
    }
}
