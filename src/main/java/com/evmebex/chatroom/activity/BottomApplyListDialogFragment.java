/*
 * Shows a bottom sheet of apply lists as a tab strip over a view pager, sized to the full screen
 * width and 60 percent of its height. Tab titles depend on the room status read from
 * ChatRoomSeatManager, and game template rooms use a fixed mic-sequence title. Counts are filled
 * in later through updateTitlesWithCounts or updateAllTitles. The pager adapter is built from the
 * chatRoomId argument, and tab clicks and page swipes keep the two widgets in step. When the sheet
 * stops, a parent ChatRoomFragment is asked to refresh the room.
 */
package com.evmebex.chatroom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.widgets.ChatRoomBottomTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.pager.ApplyListPagerAdapter;

public class BottomApplyListDialogFragment extends DialogFragment {
    /**
     * Null until onCreateView has run bindViews; updateTitlesWithCounts and updateAllTitles skip
     * their work while it is null.
     */
    public ChatRoomBottomTabLayout tabLayout;
    public SuperViewPager viewPager;
    public View rootView;
    public ApplyListPagerAdapter pagerAdapter;
    public RelativeLayout container;

    /**
     * Static accessor for the tab strip; it returns null before the view is bound.
     */
    public static ChatRoomBottomTabLayout getTabLayout(BottomApplyListDialogFragment bottomApplyListDialogFragment) {
        return bottomApplyListDialogFragment.tabLayout;
    }

    /**
     * Title for the fifth tab: status 9 has its own string, and every other status gets the
     * default seat string.
     */
    public final int getFourthTitleRes(){
        switch (ChatRoomSeatManager.getInstance().getRoomStatus()){
            case 9://伴娘团
                return R.string.chat_room_bridesmaid_apply;
            default:
                return R.string.chat_room_apply_seat_default;

        }
    }

    /**
     * Title for the second tab. Statuses 12 and 100 share the mic-sequence string, and any
     * unlisted status falls back to the default seat string.
     */
    public final int getOneTitleRes(){
        switch (ChatRoomSeatManager.getInstance().getRoomStatus()){
            case 3:
                return R.string.chat_room_apply_seat_4_god;

            case 12:
            case 100:
                return R.string.chat_room_mike_sequence;

            case 9:
                return R.string.chat_room_bride_apply;

            case 18:
                return R.string.chat_room_apply_seat_4_boy;

            case 14:
                return R.string.chat_room_apply_seat_4_fans_1;

            default:
                return R.string.chat_room_apply_seat_default;
        }
    }

    /**
     * Title for the first tab. Unlike the other tabs, status 3 maps to the default seat string,
     * and unlisted statuses use the default mike string.
     */
    public final int getZeroTitleRes(){
        switch (ChatRoomSeatManager.getInstance().getRoomStatus()){
            case 3:
                return R.string.chat_room_apply_seat_default;

            case 12:
            case 100:
                return R.string.chat_room_mike_sequence;

            case 9:
                return R.string.chat_room_groom_apply;

            case 18:
                return R.string.chat_room_apply_seat_4_girl;

            case 14:
                return R.string.chat_room_apply_seat_4_fans_0;

            default:
                return R.string.chat_room_apply_mike_default;
        }
    }

    /**
     * Title for the third tab. It has the same mapping as the fourth tab, except for status 9 and
     * for status 101, which only the fourth tab lists.
     */
    public final int getTwoTitleRes(){
        switch (ChatRoomSeatManager.getInstance().getRoomStatus()){
            case 3:
                return R.string.chat_room_apply_seat_4_god;

            case 12:
            case 100:
                return R.string.chat_room_mike_sequence;

            case 9:
                return R.string.chat_room_singer_apply;

            case 18:
                return R.string.chat_room_apply_seat_4_boy;

            case 14:
                return R.string.chat_room_apply_seat_4_fans_2;

            default:
                return R.string.chat_room_apply_seat_default;
        }

    }

    /**
     * Title for the fourth tab. Status 101 also shows the mic-sequence string here, while the
     * other tabs send it to their default.
     */
    public final int getThreeTitleRes(){
        switch (ChatRoomSeatManager.getInstance().getRoomStatus()){
            case 3:
                return R.string.chat_room_apply_seat_4_god;

            case 12:
            case 100:
            case 101:
                return R.string.chat_room_mike_sequence;

            case 9:
                return R.string.chat_room_groomsman_apply;

            case 18:
                return R.string.chat_room_apply_seat_4_boy;

            case 14:
                return R.string.chat_room_apply_seat_4_fans_2;

            default:
                return R.string.chat_room_apply_seat_default;
        }
    }

    /**
     * Resets the fifth tab title to its zero-count form, or to the fixed mic-sequence title in a
     * game template room; the four methods below do the same for their own tab. Call these only
     * after bindViews, since tabLayout is used directly.
     */
    public void updateFourTabTitle(){
        if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
            tabLayout.setFourTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
        }else{
            tabLayout.setFourTitleText(ResUtil.getString(getContext(), getFourthTitleRes(), ValueOf.toString(0)));
        }
    }

    public void updateOneTabTitle(){
        if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
            tabLayout.setOneTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
        }else{
            tabLayout.setOneTitleText(ResUtil.getString(getContext(), getOneTitleRes(), ValueOf.toString(0)));
        }
    }



    public void updateThreeTabTitle(){
        if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
            tabLayout.setThreeTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
        }else{
            tabLayout.setThreeTitleText(ResUtil.getString(getContext(), getThreeTitleRes(), ValueOf.toString(0)));
        }
    }

    public void updateTwoTabTitle(){
        if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
            tabLayout.setTwoTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
        }else{
            tabLayout.setTwoTitleText(ResUtil.getString(getContext(), getTwoTitleRes(), ValueOf.toString(0)));
        }
    }

    public void updateZeroTabTitle(){
        if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
            tabLayout.setZeroTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
        }else{
            tabLayout.setZeroTitleText(ResUtil.getString(getContext(), getZeroTitleRes(), ValueOf.toString(0)));
        }
    }

    /**
     * Passes 0 as the third count, so the first two tabs show the given numbers, the third and
     * fourth show 0, and the fifth is left alone.
     */
    public void updateTitles(int firstCount, int secondCount) {
        updateTitlesWithCounts(firstCount, secondCount, 0);
    }

    /**
     * Sizes the window to full width and 60 percent of the screen height, so a 2400 px screen
     * gives 1440 px, and pins it to the bottom. Runs from onStart, when the dialog window exists;
     * with no dialog, nothing changes.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setLayout(metrics.widthPixels, (int) (0.6 * metrics.heightPixels));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_apply_mike, container);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onStop() {
        // Asks the parent chat-room fragment to refresh before the stop completes; with any other
        // parent or none, nothing happens.
        if (getParentFragment() != null && getParentFragment() instanceof ChatRoomFragment) {
            ((ChatRoomFragment) getParentFragment()).refreshRoom();
        }
        super.onStop();
    }

    /**
     * Does nothing for a null, finishing or destroyed activity. It throws IllegalArgumentException
     * when the activity is not an AppCompatActivity, since only that offers the support fragment
     * manager.
     */
    public void show(Activity activity, String tag) throws IllegalArgumentException {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            show((AppCompatActivity) activity, tag);
        } else {
            throw new IllegalArgumentException("u should use AppCompatActivity instead");
        }
    }

    public void show(AppCompatActivity activity, String tag) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm == null) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction();
            show(ft, tag);
        }
    }

    /**
     * Adds this dialog under the tag and commits allowing state loss, so showing after the host
     * has saved its state does not throw. Returns the commit id, or -1 for a null transaction.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if(transaction == null){
            return -1;
        }
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    /**
     * Sets every tab title with a count of 0. getArguments() is then dereferenced directly, so the
     * fragment must be created with arguments holding chatRoomId.
     */
    public final void bindViews(View view) {
        container = view.findViewById(R.id.rl_container);
        tabLayout = view.findViewById(R.id.chatroomRankTab);
        viewPager = view.findViewById(R.id.chatroom_rank_view_pager);
        if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
            tabLayout.setZeroTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
            tabLayout.setOneTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
            tabLayout.setTwoTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
            tabLayout.setThreeTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
            tabLayout.setFourTitleText(ResUtil.getString(R.string.chat_room_mike_sequence_title));
        }else{
            tabLayout.setZeroTitleText(ResUtil.getString(getContext(), getZeroTitleRes(), ValueOf.toString(0)));
            tabLayout.setOneTitleText(ResUtil.getString(getContext(), getOneTitleRes(), ValueOf.toString(0)));
            tabLayout.setTwoTitleText(ResUtil.getString(getContext(), getTwoTitleRes(), ValueOf.toString(0)));
            tabLayout.setThreeTitleText(ResUtil.getString(getContext(), getThreeTitleRes(), ValueOf.toString(0)));
            tabLayout.setFourTitleText(ResUtil.getString(getContext(), getFourthTitleRes(), ValueOf.toString(0)));
        }
        long roomId = getArguments().getLong("chatRoomId");
        pagerAdapter = new ApplyListPagerAdapter(getChildFragmentManager(), roomId);
        viewPager.setAdapter(pagerAdapter);
        // The tab count follows the pager adapter, and the listener below mirrors page swipes back
        // into the tab highlight.
        tabLayout.setCount(pagerAdapter.getCount());
        tabLayout.setTabListener(index -> viewPager.setCurrentItem(index));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 更新tabLayout标题
     */
    public void updateTitlesWithCounts(int zeroCount, int oneCount, int twoCount) {
        // Skipped until the view is bound. In a game template room a count of 0 shows the plain
        // mic-sequence title; any other count formats the tab string with the count and 50. In
        // other rooms the count is formatted as text. The fourth tab reuses twoCount and the fifth
        // tab is not touched, so counts 3, 1, 2 give 3, 1, 2, 2.
        if (tabLayout != null) {
            if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
                tabLayout.setZeroTitleText(zeroCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getZeroTitleRes(), zeroCount, 50));

                tabLayout.setOneTitleText(oneCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getOneTitleRes(), oneCount, 50));

                tabLayout.setTwoTitleText(twoCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getTwoTitleRes(), twoCount, 50));

                tabLayout.setThreeTitleText(twoCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getThreeTitleRes(), twoCount, 50));
            }else{
                tabLayout.setZeroTitleText(ResUtil.getString(getZeroTitleRes(), ValueOf.toString(zeroCount)));
                tabLayout.setOneTitleText(ResUtil.getString(getOneTitleRes(), ValueOf.toString(oneCount)));
                tabLayout.setTwoTitleText(ResUtil.getString(getTwoTitleRes(), ValueOf.toString(twoCount)));
                tabLayout.setThreeTitleText(ResUtil.getString(getThreeTitleRes(), ValueOf.toString(twoCount)));
            }
        }
    }

    /**
     * 更新tabLayout标题
     */
    public void updateAllTitles(int firstCount, int secondCount, int thirdCount, int forthCount, int fifthCount) {
        // Follows the same rules as updateTitlesWithCounts, but with one count per tab, including
        // the fifth. In a game room a second count of 0 gives the plain title, while 7 formats the
        // second-tab string with 7 and 50.
        if (tabLayout != null) {
            if(ChatRoomSeatManager.getInstance().isGameTemplateRoom()){
                tabLayout.setZeroTitleText(firstCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getZeroTitleRes(), firstCount, 50));

                tabLayout.setOneTitleText(secondCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getOneTitleRes(), secondCount, 50));

                tabLayout.setTwoTitleText(thirdCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getTwoTitleRes(), thirdCount, 50));

                tabLayout.setThreeTitleText(forthCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getThreeTitleRes(), forthCount, 50));

                tabLayout.setFourTitleText(fifthCount == 0 ? ResUtil.getString(R.string.chat_room_mike_sequence_title) :
                        ResUtil.getString(getFourthTitleRes(), fifthCount, 50));
            }else{
                tabLayout.setZeroTitleText(ResUtil.getString(getZeroTitleRes(), ValueOf.toString(firstCount)));
                tabLayout.setOneTitleText(ResUtil.getString(getOneTitleRes(), ValueOf.toString(secondCount)));
                tabLayout.setTwoTitleText(ResUtil.getString(getTwoTitleRes(), ValueOf.toString(thirdCount)));
                tabLayout.setThreeTitleText(ResUtil.getString(getThreeTitleRes(), ValueOf.toString(forthCount)));
                tabLayout.setFourTitleText(ResUtil.getString(getFourthTitleRes(), ValueOf.toString(fifthCount)));
            }
        }
    }
}
