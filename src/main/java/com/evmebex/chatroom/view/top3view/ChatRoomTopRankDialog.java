/*
 * Bottom-anchored dialog that shows a chat room's ranking pages as a tab strip over a swipeable
 * pager. onCreate sets a title-less style, onCreateView inflates the layout and wires the pager to
 * a RankPagerAdapter built from the "chatRoomId" argument, and onStart sizes and places the dialog
 * window once that window exists. The remaining overrides call super first and then report each
 * lifecycle or visibility change to the Sensors Data fragment tracker.
 */
package com.evmebex.chatroom.view.top3view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.chatroom.R;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.chatroom.rank.RankPagerAdapter;

public class ChatRoomTopRankDialog extends DialogFragment {
    public SlidingTabLayout tabLayout;
    public SuperViewPager viewPager;
    public RankPagerAdapter rankAdapter;

    public View rootView;

    /**
     * Expects the fragment arguments to hold a long under "chatRoomId": with no arguments
     * getArguments() is null and this call throws, and a missing key yields 0. The adapter is
     * given the child fragment manager, so its rank pages are managed inside this dialog rather
     * than by the host activity.
     */
    public final void initViews(View view)
    {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = (SuperViewPager) view.findViewById(R.id.chatroom_top3_rank_pager);

        long chatroomId = getArguments().getLong("chatRoomId");
        rankAdapter = new RankPagerAdapter(getChildFragmentManager(),chatroomId);

        viewPager.setAdapter(rankAdapter);
        viewPager.setPageMargin(0);

        // The two titles label the pager's pages in order, so their count and order must match the
        // pages RankPagerAdapter provides.
        tabLayout.setViewPager(viewPager,new String[]{"贡献日榜","贡献周榜"});

        viewPager.setCurrentItem(0);

    }

    /**
     * Called from onStart because the dialog window is only available once the dialog has been
     * created. getDialog() is null when the fragment is not shown as a dialog, and then nothing is
     * changed. The size comes from the host activity's default display: for example, a 1080x2000
     * pixel screen gives a 1080x1200 window.
     */
    public final void initDialogStyle()
    {
        Dialog dialog = getDialog();
        if(dialog != null)
        {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full width, 60% of the screen height, anchored to the bottom
            window.setLayout(dm.widthPixels, (int) (dm.heightPixels * 0.6));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NO_TITLE, com.evmebex.chatroom.R.style.Dialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A DialogFragment normally receives a null container, and inflate then returns the
        // layout's own root. A non-null container would be attached to and returned instead.
        rootView = inflater.inflate(R.layout.dialog_fragment_top3_layout,container);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
