/*
 * A bottom-anchored dialog that shows wedding rankings as pages with a tab strip, for the room
 * whose id is passed in the arguments. onCreate sets a no-title full-screen theme, onCreateView
 * clears the window background, inflates the layout and wires it through initViews, and onStart
 * sizes the window to full width and 60% height at the bottom. The inquiry icon reads the current
 * room's marriage tips from the shared seat manager, asks the gift module for those gifts and
 * closes the dialog. The lifecycle overrides pass each event on to the analytics fragment tracker.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.widgets.ChatRoomBottomTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.chatroom.pager.WeddingRankPagerAdapter;
import app.chatroom.ChatRoomSeatManager;

public class BottomDialogWeddingRank extends DialogFragment {

    /**
     * Holds the inflated layout, which onCreateView also returns.
     */
    public View rootView;
    public ChatRoomBottomTabLayout monthTabLayout;
    public SuperViewPager viewPager;
    public WeddingRankPagerAdapter pagerAdapter;
    public ImageView inquiryIcon;

    /**
     * Called once from onCreateView, so the fragment must already have an arguments bundle; the
     * room id read from it goes to the pager adapter.
     */
    public final void initViews(View view) {
        monthTabLayout = (ChatRoomBottomTabLayout) view.findViewById(R.id.chatroomMonthTab);
        viewPager = (SuperViewPager) view.findViewById(R.id.chatroom_rank_view_pager);
        inquiryIcon = (ImageView) view.findViewById(R.id.iv_inquiry);
        // Bundle.getLong returns 0 when the "chatRoomId" key is absent, so the adapter then gets
        // room id 0.
        long mRoomId = getArguments().getLong("chatRoomId");
        pagerAdapter = new WeddingRankPagerAdapter(getChildFragmentManager(), mRoomId);
        viewPager.setAdapter(pagerAdapter);
        // The tab count comes from the adapter, so each tab index matches one page index.
        monthTabLayout.setCount(pagerAdapter.getCount());
        monthTabLayout.setZeroTitleText(ResUtil.getString(R.string.chat_room_wedding));
        // A tab click moves the pager to the page with the same index.
        monthTabLayout.setTabListener(position -> viewPager.setCurrentItem(position));
        inquiryIcon.setOnClickListener(view1 -> {

            // Room info is read when the icon is clicked, not when the dialog is built, so it
            // reflects the room state at that moment.
            ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
            String giftIds = "";
            if(info != null && info.getPlayTips4Marry() != null){
                giftIds =  info.getPlayTips4Marry();
            }
            // With no gift ids the click is still tracked, but nothing is requested and the dialog
            // stays open.
            if (StringUtils.isEmptyOrNullStr(giftIds)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                return;
            }

            if (!TextUtils.isEmpty(giftIds)) {
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    // The id string from the room info is passed as it is, with an empty second
                    // argument and no listener; when the gift module is missing, nothing is
                    // requested but the dialog still closes.
                    giftModule.requestGiftWithListener(getContext(), giftIds ,"",null);
                }
            }
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss();
            // The click is tracked on both exit paths of this listener.
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    /**
     * 初始化对话框样式
     */
    public final void initDialogStyle() {
        // Without a dialog there is no window to size, so styling is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            DisplayMetrics dm = new DisplayMetrics(); //获取屏幕信息
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The height is truncated by the int cast; for example, a 1080×2340 screen gives a
            // 1080×1404 window (2340 × 0.6 = 1404).
            window.setLayout(dm.widthPixels, (int) (dm.heightPixels * 0.6));//宽高可设置具体大小

            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the no-title style and the
        // full-screen theme to take effect.
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.Dialog_FullScreen;//设置一个full screen theme
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.rootView = inflater.inflate(R.layout.dialog_fragment_wedding_rank, container);
        initViews(this.rootView);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size, gravity and animation are set on each start, once the dialog's window exists.
        initDialogStyle();
    }

    /**
     * This override and the four after it call super first, then report the same event to the
     * analytics fragment tracker.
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
