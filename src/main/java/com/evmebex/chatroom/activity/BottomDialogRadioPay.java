/*
 * Shows a bottom-anchored dialog, 335 dp high, holding a three-page pager under a custom tab
 * strip. The source argument from newInstance goes to RadioPayPagerAdapter. A tab tap moves the
 * pager and refreshes that page's follow view, and a swipe moves the tab highlight. selectTab maps
 * tab codes 7, 8 and 9 to pages 0, 1 and 2 and stores the code, so onCreateView can reapply it
 * once the pager exists. When the dialog stops, a radio room parent fragment is asked to refresh
 * privileges.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.ChatRoomBottomDialogRadioPayFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4RadioFragment;
import com.evmebex.chatroom.widgets.ChatRoomBottomDialogRadioPayTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.chatroom.pager.RadioPayPagerAdapter;

/**
 * The type Bottom dialog radio pay.
 */
public class BottomDialogRadioPay extends DialogFragment {

    /**
     * The Root view.
     */
    protected View rootView;

    private String source;

    private RadioPayPagerAdapter pagerAdapter;

    /**
     * The View pager.
     */
    SuperViewPager viewPager;
    /**
     * The Tab layout.
     */
    ChatRoomBottomDialogRadioPayTabLayout tabLayout;
    /**
     * A tab code, not a page index: selectTab maps 7, 8 and 9 to pages 0, 1 and 2, and the default
     * 7 opens the first page.
     */
    private int selectedTab = 7;

    /**
     * New instance bottom dialog radio pay.
     *
     * @param source the source
     * @return the bottom dialog radio pay
     */
    public static BottomDialogRadioPay newInstance(String source) {
        BottomDialogRadioPay dialog = new BottomDialogRadioPay();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if(dialog != null) {
            // getDialog() is null when the fragment is not shown as a dialog, so the background is
            // only set when it exists.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        rootView = inflater.inflate(R.layout.dialog_fragment_radio_pay, container);
        initViews(rootView);
        // Reapplies a tab chosen before the view existed: an earlier selectTab call stored the
        // code but found viewPager null.
        selectTab(selectedTab);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    private void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Full screen width, a fixed 335 dp height, and the window anchored to the bottom.
            window.setLayout(metrics.widthPixels, DensityUtil.dip2px(335.0F));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onStop() {
        // Runs before super.onStop, and only a ChatRoom4RadioFragment parent is asked to refresh
        // privileges.
        if(getParentFragment() != null && getParentFragment() instanceof ChatRoom4RadioFragment)
            ((ChatRoom4RadioFragment)getParentFragment()).refreshPrivileges();
        super.onStop();
    }

    /**
     * Select tab.
     *
     * @param tab the tab
     */
    public void selectTab(int tab){
        // The code is stored even when the pager is not created yet; codes other than 7, 8 and 9
        // leave the pager where it is.
        selectedTab = tab;
        switch (tab){
            case 7:
                if(viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case 8:
                if(viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case 9:
                if(viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
                break;
        }
    }

    private void initViews(View view){
        tabLayout = view.findViewById(R.id.chatroomRankTab);
        viewPager = view.findViewById(R.id.chatroom_rank_view_pager);
        tabLayout.setZeroTitleText(ResUtil.getString(R.string.chat_room_raio_pay_seat_0));
        tabLayout.setOneTitleText(ResUtil.getString(R.string.chat_room_raio_pay_seat_1));
        tabLayout.setTwoTitleText(ResUtil.getString(R.string.chat_room_raio_pay_seat_2));
        Bundle bundle = getArguments();
        if(bundle != null){
            source = bundle.getString("source");
        }
        // The child fragment manager makes this dialog the owner of the pager's page fragments.
        pagerAdapter = new RadioPayPagerAdapter( getChildFragmentManager(), source);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabListener(tab -> {
            viewPager.setCurrentItem(tab);
            // Each page is cast to ChatRoomBottomDialogRadioPayFragment, so the adapter must
            // return that type for every tab index.
            ChatRoomBottomDialogRadioPayFragment fragment = (ChatRoomBottomDialogRadioPayFragment)pagerAdapter.getItem(tab);
            if(fragment != null) {
                fragment.updateFollowView();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes; tab taps go the other way through the
                // tab listener.
                tabLayout.onPageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * As in the play-window dialog, these overrides call super and then report the lifecycle event
     * to the analytics fragment tracker.
     */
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
