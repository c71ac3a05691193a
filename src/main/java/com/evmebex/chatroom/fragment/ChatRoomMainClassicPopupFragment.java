/*
 * Classic-layout chat room popup. It sets up a title bar, a status-bar spacer sized to the notch
 * height, pull-to-refresh, the guard and love rank entries, and a tab pager of
 * ChatRoomInsideFragment pages. Pull-to-refresh requests page 0 for currentTag. showTabData takes
 * the response: on first entry it enters the random room and tracks the event, then fills banners,
 * top-three avatars, the user's own room and, once, the tab titles, and hands the data to the
 * visible tab's refreshRooms. joinRoom chooses between entering, showing the seated room's notice,
 * or confirming a switch, based on the seated room id.
 */
package com.evmebex.chatroom.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomRankActivity;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.widgets.ChatRoomOverlapHead;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.chatroom.pager.InsideClassicTabPagerAdapter;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;

import java.util.List;

/**
 * <p>Description:聊天室主页面 </p>
 */
public class ChatRoomMainClassicPopupFragment extends ChatRoomMainPopupFragment {

    /**
     * Rank entries that open ChatRoomRankActivity with type 0 (guard) or 1 (love).
     */
    public RelativeLayout loveLayout, guardLayout;
    public LinearLayout top3Layout;
    public ChatRoomOverlapHead loveHead, guardHead;
    public TitleBarWhite titleBar;
    public View statusBarPlace;

    /**
     * Enabled only while the app bar is fully expanded.
     */
    public EvmeBexSwipeRefreshLayout swipeRefreshLayout;

    /**
     * 获取下拉刷新布局
     */
    public static EvmeBexSwipeRefreshLayout getSwipeRefresh(ChatRoomMainClassicPopupFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    /**
     * Takes no arguments; tab state comes from the inherited fields.
     */
    public static ChatRoomMainClassicPopupFragment newInstance() {
        ChatRoomMainClassicPopupFragment fragment = new ChatRoomMainClassicPopupFragment();
        return fragment;
    }

    /**
     * 进入房间
     *
     * @param data
     */
    @Override
    public void joinRoom(ChatRoomEntity data) {
        if (UserSession.isLoggedIn()) {
            if(data == null)
                return;
            final long currentSeatRoomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (currentSeatRoomId == 0) {
                if (getActivity() != null && getActivity() instanceof BasicActivity) {
                    ((BasicActivity) getActivity()).setNeedAnim(false);
                }
                ChatRoomLauncher.enterRoom(getActivity(), data.getId(), "聊天室列表");
                UserSession.setPlayFragmentLocation(-1);
            } else if (data.getId() == currentSeatRoomId) {
                ChatRoomSeatManager.getInstance().setMicAllowed(false);
                if (getContext() != null && getContext() instanceof BasicActivity) {
                    ((BasicActivity) getContext()).setNeedAnim(false);
                }
                ChatRoomLauncher.showNotice(getContext(),"聊天室列表");
                UserSession.setPlayFragmentLocation(-1);
            } else if (data.getId() != currentSeatRoomId) {
                ChatRoomStatusInfo chatInfo = ChatRoomStatusInfo.covert(data);
                showExitDialog(chatInfo);
            }
        }  else  {
            if (ModuleHolder.getInstance().getFocusModule() != null) {
                ModuleHolder.getInstance().getFocusModule().startLogin(getContext());
            }
        }
    }

    @Override
    public void createPagerAdapter() {
        // The pager adapter receives the inherited tabLayout and viewPager and builds the tab
        // pages.
        pagerAdapter = new InsideClassicTabPagerAdapter(getContext(), getChildFragmentManager(), tabLayout,viewPager);
    }


    @Override
    public int getResourceId() {
        return R.layout.fragment_chatroom_main_popup_classic;
    }


    /**
     * super.initWidgets runs first, then this layout's own views are bound and wired.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar = findViewById(R.id.title_container);
        titleBar.setUpMainTitle(ResUtil.getString(R.string.resString2395));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        AppBarLayout appBaarLayout = findViewById(R.id.chatroom_appbarlayout);
        appBaarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and a negative value when collapsed.
                // At -30, pull-to-refresh is off, so scrolling back up does not start a refresh.
                if (verticalOffset >= 0) {
                    ChatRoomMainClassicPopupFragment.getSwipeRefresh(ChatRoomMainClassicPopupFragment.this).setEnabled(true);
                } else {
                    ChatRoomMainClassicPopupFragment.getSwipeRefresh(ChatRoomMainClassicPopupFragment.this).setEnabled(false);
                }

            }
        });
        statusBarPlace = findViewById(R.id.statusBarPlace);
        statusBarPlace.setBackgroundColor(ResUtil.getColor(R.color.lyg_colorPrimary));
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
        // The spacer's height is set to the notch height from NotchScreenUtil.
        layoutParams.height = NotchScreenUtil.getNotchSizeHeight(getActivity());
        // Pull-to-refresh resets roomType and requests page 0 for the current tag. The spinner
        // stops in showTabData.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            roomType = 0;
            if (null != presenter) {
                presenter.updateTabBadge(0, currentTag);
            }
        });
        top3Layout = (LinearLayout) findViewById(R.id.ll_top3);
        // INVISIBLE keeps the layout space until setTopThreeAvatars shows it.
        top3Layout.setVisibility(View.INVISIBLE);
        guardLayout = findViewById(R.id.rl_chatroom_guard);
        guardLayout.setOnClickListener(this);
        loveLayout = findViewById(R.id.rl_chatroom_love);
        loveLayout.setOnClickListener(this);
        //头像
        guardHead = findViewById(R.id.overlap_head_guard);
        loveHead = findViewById(R.id.overlap_head_love);
    }

    /**
     * The base click handling runs first. The two rank entries then open the same activity with
     * rank type 0 or 1.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rl_chatroom_guard) {
            IntentManager.get().setClass(getActivity(), ChatRoomRankActivity.class).put("key_chatroom_rank_type", 0).startActivity(getActivity());
            UserSession.setPlayFragmentLocation(-1);
        } else if (id == R.id.rl_chatroom_love) {
            IntentManager.get().setClass(getActivity(), ChatRoomRankActivity.class).put("key_chatroom_rank_type", 1).startActivity(getActivity());
            UserSession.setPlayFragmentLocation(-1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Set to the dialog returned by builder.show so both button handlers can dismiss it.
     */
    public CommonDialog dialog;

    /**
     * 显示退出房间对话框
     */
    public final void showExitDialog(ChatRoomStatusInfo info) {

        // No dialog is shown when rejectIfInAppointment refuses the switch.
        if (ChatRoomLauncher.rejectIfInAppointment(getContext(), "其他")) return;

        String exitMsg = ResUtil.getString(R.string.resString1000091);

        // The default exit text is replaced by the room's own exit tip only in a game-template
        // room with getRole2() == 2, and only if that tip is non-empty.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && ChatRoomSeatManager.getInstance().getRole2() == 2) {
            ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            if (chatRoomInfo != null && !StringUtils.isEmpty(chatRoomInfo.getExitTip())) {
                exitMsg = chatRoomInfo.getExitTip();
            }
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.resString1000090));
        builder.setContent(exitMsg);
        // Confirming enters the chosen room, then closes the dialog.
        builder.setPositiveButton(ResUtil.getString(R.string.resString1352), v -> {
            if (getActivity() != null && getActivity() instanceof BasicActivity) {
                ((BasicActivity) getActivity()).setNeedAnim(false);
            }
            ChatRoomLauncher.enterRoom(getActivity(), info.getId(), "聊天室列表");
            if (dialog != null)
                dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.setNegativeButton(ResUtil.getString(R.string.resString2409), v -> {
            if (dialog != null)
                dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog = builder.show();
    }


    /**
     * 显示数据
     * @param tabNo
     * @param chatRoomTabBadgeEntry
     */
    @Override
    public void showTabData(int tabNo, MainTabChatRoomData chatRoomTabBadgeEntry) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (chatRoomTabBadgeEntry == null) return;
        if (firstEntry) {//首次进入聊天室
            long randomRoomId = chatRoomTabBadgeEntry.getRandRoomId();
            enterRoom(ValueOf.toString(randomRoomId));
            firstEntry = false;
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("FirstEntryRoom");
            tracker.addProperty("chatroomType", chatRoomTabBadgeEntry.getRandRoomType());
            tracker.addProperty("chatroomID", randomRoomId);
            tracker.addProperty("chatroomName", chatRoomTabBadgeEntry.getRandRoomName());
            tracker.track();
        }
        showBanners(chatRoomTabBadgeEntry.getBanners());
        //守护和喜爱榜top3 头像
        setTopThreeAvatars(chatRoomTabBadgeEntry.getGxb(), chatRoomTabBadgeEntry.getCab());

        showMyRoom(chatRoomTabBadgeEntry.getMine());

        // The response's tag is adopted only when no tag is chosen yet, so a tab picked earlier is
        // kept.
        if(StringUtils.isEmpty(currentTag)){
            currentTag = chatRoomTabBadgeEntry.getTag();
        }

        List<String> tags = chatRoomTabBadgeEntry.getTags();
        tabLayout.setVisibility(View.VISIBLE);
        // Titles are built only once, guarded by tagsLoaded. The tab is selected after the titles
        // exist so that currentTag can be found.
        if (!tagsLoaded && tags != null && tags.size() > 0) {
            String defaultTag = tags.get(0);
            if (currentTag != null && currentTag.equals(tags.get(0))) {
                defaultTag = null;
            }
            rooms = chatRoomTabBadgeEntry.getRooms();//聊天室列表
            pagerAdapter.updateTitles(tags, rooms);
            //在更新完tab 之后，设置选中状态tab
            pagerAdapter.selectTab(currentTag);
            tagsLoaded = true;
        }

        // The visible tab gets the same response through refreshRooms, which resets its offset and
        // shows the data as its first page.
        Fragment currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof ChatRoomInsideFragment) {
            ((ChatRoomInsideFragment) currentFragment).refreshRooms(chatRoomTabBadgeEntry);
        }
    }


    /**
     * 按列表人数显示1 ，2 ，3个用户的头像
     *
     * @param guards  守护前3用户
     * @param lovers  喜爱前3用户
     */
    public final void setTopThreeAvatars(List<ChatRoomUserEntity> guards, List<ChatRoomUserEntity> lovers) {
        // Lists of one to three users fill the leading slots and clear the rest. All three slots
        // are then pushed to the heads on every call.
        top3Layout.setVisibility(View.VISIBLE);
        // A null list keeps the avatars from the previous call. An empty list, or one with more
        // than three users, leaves all three slots null. Example: two guards give slots A, B and
        // null.
        if(guards != null) {
            guardAvatar1 = guardAvatar2 = guardAvatar3 = null;
            if (guards.size() == 3) {
                guardAvatar1 = guards.get(0).getAvatar();
                guardAvatar2 = guards.get(1).getAvatar();
                guardAvatar3 = guards.get(2).getAvatar();
            } else if(guards.size() == 2){
                guardAvatar1 = guards.get(0).getAvatar();
                guardAvatar2 = guards.get(1).getAvatar();
            } else if(guards.size() == 1){
                guardAvatar1 = guards.get(0).getAvatar();
            }
        }

        if(lovers != null) {
            loveAvatar1 = loveAvatar2 = loveAvatar3 = null;
            if (lovers.size() == 3) {
                loveAvatar1 = lovers.get(0).getAvatar();
                loveAvatar2 = lovers.get(1).getAvatar();
                loveAvatar3 = lovers.get(2).getAvatar();
            } else if(lovers.size() == 2){
                loveAvatar1 = lovers.get(0).getAvatar();
                loveAvatar2 = lovers.get(1).getAvatar();
            } else if(lovers.size() == 1){
                loveAvatar1 = lovers.get(0).getAvatar();
            }
        }

        guardHead.setHeadImage(0, guardAvatar1);
        guardHead.setHeadImage(1, guardAvatar2);
        guardHead.setHeadImage(2, guardAvatar3);
        loveHead.setHeadImage(0, loveAvatar1);
        loveHead.setHeadImage(1, loveAvatar2);
        loveHead.setHeadImage(2, loveAvatar3);
    }

    /**
     * Kept between calls so that a null list from the server does not erase the heads already
     * shown.
     */
    public String loveAvatar1,loveAvatar2,loveAvatar3,guardAvatar1,guardAvatar2,guardAvatar3;
}
