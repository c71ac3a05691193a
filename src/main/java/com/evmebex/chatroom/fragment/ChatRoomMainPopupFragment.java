/*
 * Shows the chat room home popup: a banner carousel, the user's own room card and a tab pager of
 * room categories, all filled from the MainTabChatRoomData that the presenter hands to
 * showTabData. The fragment calls presenter.updateTabBadge with roomType and currentTag in
 * onActivityCreated and whenever an "ACTIVITY_FINISHED" process broadcast arrives;
 * refreshChatRooms also calls it when the fragment is shown again. On the first data it gets, the
 * fragment has the parent ChatRoomHomeFragment enter a random room once, guarded by firstEntry,
 * and it builds the tab titles once, guarded by tagsLoaded. Every room entry goes through
 * enterRoom, which does nothing unless the parent is a ChatRoomHomeFragment. Selecting a tab
 * updates currentTag, and later presenter calls reuse it.
 */
package com.evmebex.chatroom.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.chatroom.PlayChatBanner;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomRankActivity;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.evmebex.widgets.viewpages.NoScrollViewViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.chatroom.presenter.ChatRoomTabPresenter;
import app.chatroom.pager.InsideTabPagerAdapter;
import app.chatroom.ui.PlayBannerHolder;
import app.chatroom.mvp.MainTabPresenter;
import app.chatroom.mvp.MainTabView;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;
import app.velnedor.SchemeRouter;
import app.image.loader.AvatarManager;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMainPopupFragment extends BaseMvpFragment<MainTabView, MainTabPresenter> implements MainTabView, View.OnClickListener {

    /**
     * log tag
     */
    public static final String TAG = ChatRoomMainPopupFragment.class.getSimpleName();

    /**
     * banner控件
     */
    public ConvenientBanner banner;
    /**
     * 我的专属小屋，内部小窗view
     */
    public RelativeLayout myHouseLayout;
    /**
     * 我的专属小屋
     */
    public ImageView avatarView;
    /**
     * 我的专属小屋
     */
    public TextView roomNameView;
    /**
     * 我的专属小屋
     */
    public LinearLayout tagContainer;
    /**
     * 热门聊天标题icon
     */
    public ImageView hotChatIcon;
    /**
     * 热门聊天标题
     */
    public TextView hotChatText;
    /**
     * 聊天室tablayout
     */
    public TabLayout tabLayout;
    /**
     * 聊天室可滑动viewpager
     */
    public NoScrollViewViewPager viewPager;
    /**
     * 排行榜icon
     */
    public ImageView rankIcon;
    /**
     * 内部活动pagerAdapter
     */
    public InsideTabPagerAdapter pagerAdapter;
    /**
     * 判断是否是第一次回调，避免每次回调都进入房间
     */
    public boolean firstEntry = true;
    /**
     * 内部 tab 是否已初始化
     */
    public boolean tagsLoaded;

    /**
     * Title of the selected tab. It stays empty until showTabData copies the server default from
     * data.getTag() or the user selects a tab, and it is sent with every updateTabBadge call.
     */
    public String currentTag = "";

    /**
     * Room list from the first data that carried tags; it is handed to pagerAdapter.updateTitles
     * together with those tags.
     */
    public List<ChatRoomEntity> rooms;

    /**
     * 房间类型
     */
    public int roomType = 0;

    /**
     * Only sets an empty arguments bundle; all content arrives later through showTabData.
     */
    public static ChatRoomMainPopupFragment newInstance() {
        ChatRoomMainPopupFragment fragment = new ChatRoomMainPopupFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 内部 tab 状态发生改变
     *
     */
    public void refreshChatRooms() {
        // 刷新内部 first tab 消息提示
        if(null != presenter){
            // The assignment inside the call sets roomType to 0 and passes that 0, so later
            // broadcast-driven calls also use 0.
            presenter.updateTabBadge(roomType = 0, currentTag);
        }

        if(null != pagerAdapter){
            // Only a ChatRoomInsideFragment page has its checked state refreshed; other page types
            // are left alone.
            Fragment fragment = pagerAdapter.getCurrentFragment();
            if(fragment instanceof ChatRoomInsideFragment){
                ((ChatRoomInsideFragment)fragment).updateCheckedState();
            }
        }
    }

    /**
     * 添加滑动切换tab item
     */
    public void setupTabs() {
        // The adapter's constructor takes both tabLayout and viewPager, so this must run after
        // initWidgets has bound them and before the pager gets its adapter.
        createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter is told about the selection first, so getCurrentFragment below
                // returns the page for the new tab.
                pagerAdapter.onTabSelected(tab);
                final String tabTitle = pagerAdapter.getTabTitle(tab);
                Fragment fragment = pagerAdapter.getCurrentFragment();
                if(fragment instanceof ChatRoomInsideFragment){
                    ((ChatRoomInsideFragment)fragment).updateCheckedState();
                }
                // A null title leaves currentTag unchanged and sends no "roomhomeClass" event.
                if(null != tabTitle){
                    currentTag = tabTitle;
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("roomhomeClass");
                    tracker.addProperty("homeClass", currentTag);
                    tracker.track();
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pagerAdapter.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The adapter handles reselection the same way as selection, but currentTag and
                // tracking are not touched here.
                pagerAdapter.onTabSelected(tab);
            }
        });
    }

    /**
     * 创建pagerAdapter
     */
    public void createPagerAdapter() {
        pagerAdapter = new InsideTabPagerAdapter(getContext(), getChildFragmentManager(), tabLayout, viewPager);
    }

    /**
     * 展示 banner 数据
     */
    public void showBanners(List<PlayChatBanner> banners) {
        // A null or empty list hides the whole banner view.
        if (banners != null && banners.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setPages(
                            () -> new PlayBannerHolder(), banners)
                    //设置指示器图标
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicatorBottom(15)
                    .setOnItemClickListener(position -> {
                        if (banners != null && banners.size() > 0) {
                            // position indexes the same banners list that was given to setPages.
                            final String url = banners.get(position).getJump();
                            boolean flag = SchemeRouter.dispatch(getContext(), url, null);
                            // When SchemeRouter cannot dispatch the jump URL, that URL is passed
                            // to the gift module's removeGift and the play fragment location is
                            // reset to -1.
                            if (!flag) {
                                GiftModule module = ModuleHolder.getInstance().getGiftModule();
                                if (module != null) {
                                    module.removeGift(url);
                                }
                                UserSession.setPlayFragmentLocation(-1);
                            }
                           // The click event is tracked whether or not the dispatch succeeded.
                           PlayChatBanner banner  = banners.get(position);
                            if(banner != null){
                                SensorsTracker tracker = new SensorsTracker();
                                tracker.setEventName("PeiwanBanner");
                                tracker.addProperty("bannerID", banner.getId());
                                tracker.addProperty("bannerName", banner.getTitle());
                                tracker.addProperty("Point", "聊天室首页");
                                tracker.track();
                            }

                        }
                    });
            // With a single banner, looping, manual swiping and the indicator dots are all turned
            // off (1 banner gives false, 3 give true); startTurning at 3000 ms is called in both
            // cases.
            boolean flag = banners.size() > 1;
            banner.setCanLoop(flag);
            banner.setManualPageable(flag);
            banner.setPointViewVisible(flag);
            banner.startTurning(3000L);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 展示我的小屋房间信息
     */
    public void showMyRoom(List<ChatRoomEntity> myRooms) {
        // Only the first entry of myRooms is shown; a null or empty list hides the card.
        if (myRooms != null && myRooms.size() > 0) {
            myHouseLayout.setVisibility(View.VISIBLE);
            ChatRoomEntity entity = myRooms.get(0);
            // The listener captures this entity, so a click joins the room that was shown, even
            // after later data arrives.
            myHouseLayout.setOnClickListener(v -> {
                joinRoom(entity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            List<String> list = entity.getTag_urls();
            // A null tag URL list counts as empty, which hides the tag container.
            if (list == null) {
                list = new ArrayList<String>();
            }
            // Old tag images are removed first so that repeated calls do not pile up images.
            tagContainer.removeAllViews();
            tagContainer.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < list.size(); i++) {
                String tag = list.get(i);
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The WRAP_CONTENT size is replaced by fixed dimensions: the width comes from
                // lyg_avatar_size48 and the height from lyg_padding_16.
                layoutParams.width = ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_avatar_size48);
                layoutParams.height = ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_padding_16);
                imageView.setLayoutParams(layoutParams);
                ImageDisplayHelper.getInstance().displayWithError(tag, imageView, 0, 0);
                tagContainer.addView(imageView);
            }
            int status = entity.getStatus();
            // A status of 1 shows the "not open" string where the online count would go.
            hotChatText.setText(status == 1 ? ResUtil.getString(R.string.chat_room_no_open) : entity.getOnlineCount());
            roomNameView.setText(entity.getTitle());
            // For status 1 the icon drawable is set directly; any other status loads the same
            // drawable through ImageManager with FIT_CENTER scaling.
            if(status == 1) {
                hotChatIcon.setImageResource(R.drawable.ic_hot_chat);
            } else {
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_hot_chat)).getStyleBuilder();
                imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageRequestBuilder.build().load3(hotChatIcon);
            }
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(entity.getAvatar())
                    .getStyleBuilder();
            // If the avatar URL fails to load, the default big avatar is shown instead; the image
            // is drawn as a circle.
            requestBuilder.error(AvatarManager.getInstance().getDefaultBigAvatar("0"));
            requestBuilder.asCircle();
            requestBuilder.build().load3(avatarView);
        } else {
            myHouseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 注册广播，接收 ACTIVITY_FINISHED 广播后重新请求数据
     */
    public final void registerReceiver2() {
        // Registers with the application context; unregisterReceiver2 must use the same context
        // and the same receiver instance to undo it.
        ProcessBroadcastCenter.getInstance().registerReceiver(AppMaster.getInstance().getAppContext(),activityFinishedReceiver,"ACTIVITY_FINISHED");
    }
    /**
     * 上报进入聊天室首页事件
     */
    public  void trackHomeEntry(){
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("payplayhome");
        tracker.addProperty("payplayhomeName", "聊天室");
        tracker.track();
        notifyMainTabBadge();
    }

    /**
     * Sets the play fragment location to 2 only when a user is logged in.
     */
    public final void notifyMainTabBadge(){
     if( UserSession.isLoggedIn()) UserSession.setPlayFragmentLocation(2);
    }

    /**
     * 接收 ACTIVITY_FINISHED 广播，重新请求数据
     */
    public BroadcastReceiver activityFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents that are null or have an empty action are ignored.
            if (intent == null || StringUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "ACTIVITY_FINISHED":
                    // Uses the current roomType and currentTag, so the tab the user picked is
                    // requested again.
                    presenter.updateTabBadge(roomType, currentTag);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 解除广播注册
     */
    public final void unregisterReceiver2() {
        ProcessBroadcastCenter.getInstance().unregisterReceiver(AppMaster.getInstance().getAppContext(),activityFinishedReceiver);
    }

    @Override
    public MainTabPresenter createPresenter() {
        return new ChatRoomTabPresenter();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chatroom_main_popup;
    }

    @Override
    public void initWidgets() {
        banner = (ConvenientBanner) findViewById(R.id.banner);
        myHouseLayout = (RelativeLayout) findViewById(R.id.rl_my_house);
        avatarView = (ImageView) findViewById(R.id.iv_chat_room_avatar);
        roomNameView = (TextView) findViewById(R.id.tv_chat_room_name);
        tagContainer = (LinearLayout) findViewById(R.id.container_tags);
        hotChatIcon = (ImageView) findViewById(R.id.iv_hot_chat);
        hotChatText = (TextView) findViewById(R.id.tv_hot_chat);
        tabLayout = (TabLayout) findViewById(R.id.chat_room_tablayout);
        viewPager = (NoScrollViewViewPager) findViewById(R.id.chatroom_viewpager);
        rankIcon = (ImageView) findViewById(R.id.iv_rank);
        rankIcon.setOnClickListener(this);
        setupTabs();
    }

    @Override
    public boolean isAlived() {
        // The fragment counts as alive while it is added, not detached and not being removed; the
        // loading dialog calls are skipped otherwise.
        return isAdded() && !isDetached() && !isRemoving();
    }

    /**
     * 释放内部 pagerAdapter
     */
    public void destroyPagerAdapter(){
        if(null != pagerAdapter) pagerAdapter.clear();
    }

    @Override
    public void showLoading() {
        if (isAlived()) {
            showDefaultLoadingDialog(getActivity());
        }
    }

    @Override
    public void dismissLoading() {
        if (isAlived()) {
            dismissLoadingDialog2();
        }
    }

    @Override
    public void showTabMessage(int tabIndex, String message) {

    }

    @Override
    public void showTabData(int tabIndex, MainTabChatRoomData data) {
        // Null data is ignored entirely; no banner, room or tab state changes.
        if(null == data) return;

        // Only the first non-null data enters its random room and sends "FirstEntryRoom"; clearing
        // firstEntry makes later deliveries skip this block.
        if (firstEntry) {
            long roomId = data.getRandRoomId();
            enterRoom(ValueOf.toString(roomId));
            firstEntry = false;
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("FirstEntryRoom");
            tracker.addProperty("chatroomType", data.getRandRoomType());
            tracker.addProperty("chatroomID", roomId);
            tracker.addProperty("chatroomName", data.getRandRoomName());
            tracker.track();
        }

        showBanners(data.getBanners());
        showMyRoom(data.getMine());

        // The server's default tag is used only while no tab has been chosen, so a user's
        // selection survives refreshes.
        if(StringUtils.isEmpty(currentTag)){
            currentTag = data.getTag();
        }

        List<String> tags = data.getTags();

        tabLayout.setVisibility(View.VISIBLE);

        // The tab titles are built only once per fragment instance; later deliveries only refresh
        // the current page. onDestroy resets tagsLoaded.
        if(!tagsLoaded && null != tags && tags.size() > 0){
            String firstTag = tags.get(0);
            String defTag = this.currentTag;
            if (defTag != null) {
                defTag.equals(tags.get(0));
            }

            rooms = data.getRooms();

            pagerAdapter.updateTitles(tags, rooms);
            // Selects currentTag, which may be the server default copied a few lines above.
            pagerAdapter.selectTab(currentTag);
            tagsLoaded = true;
        }

        // The visible page receives the full data on every delivery, including the first one.
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if(null != fragment && fragment instanceof ChatRoomInsideFragment){
            ((ChatRoomInsideFragment)fragment).refreshRooms(data);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receiver is registered here and released in onDestroy.
        registerReceiver2();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first presenter call is made here, after tracking the home entry, using the initial
        // roomType of 0 and currentTag.
        trackHomeEntry();
        presenter.updateTabBadge(roomType, currentTag);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The refresh is posted 50 ms after the fragment becomes visible; hiding the fragment
            // triggers nothing.
            getHandler().postDelayed(() -> {
                refreshChatRooms();
            }, 50);
        }
    }

    /**
     * 加入房间
     * @param entity :房间数据
     */
    public void joinRoom(ChatRoomEntity entity) {
        // A guest is sent to login through the focus module if one exists; for a logged-in user a
        // null entity does nothing.
        if (UserSession.isLoggedIn()) {
            if (entity == null) {
                return;
            }
            // The entity is compared with ChatRoomSeatManager's room id in three cases: 0 enters
            // and resets the location, the same id turns off mic permission before entering, and a
            // different id enters without resetting the location.
            long chatRoomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (chatRoomId == 0) {
                enterRoom(ValueOf.toString(entity.getId()));
                UserSession.setPlayFragmentLocation(-1);
            } else if (entity.getId() == chatRoomId) {
                ChatRoomSeatManager.getInstance().setMicAllowed(false);
                enterRoom(ValueOf.toString(entity.getId()));
                UserSession.setPlayFragmentLocation(-1);
            } else if (entity.getId() != chatRoomId) {
                enterRoom(ValueOf.toString(entity.getId()));
            }
        } else {
            if (ModuleHolder.getInstance().getFocusModule() != null)
                ModuleHolder.getInstance().getFocusModule().startLogin(getContext());
        }
    }

    /**
     * 进入房间
     */

    public void enterRoom(String roomId) {
        // Room entry is delegated to the parent; under any other parent type the request is
        // dropped.
        Fragment fragment = getParentFragment();
        if (fragment instanceof ChatRoomHomeFragment) {
            ((ChatRoomHomeFragment) fragment).enterRoom(roomId);
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the adapter is cleared, and tagsLoaded is reset so
        // a new view would build its tabs again.
        if (null != presenter) {
            presenter.cancelRequestOnDestroy();
        }
        destroyPagerAdapter();
        tagsLoaded = false;
        super.onDestroy();
        unregisterReceiver2();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the rank icon opens ChatRoomRankActivity, with rank type 0; every click is still
        // tracked.
        if (v.getId() == R.id.iv_rank) {
            IntentManager.get().setClass(getActivity(), ChatRoomRankActivity.class)
                    .put("key_chatroom_rank_type",0)
                    .startActivity(getActivity());
            UserSession.setPlayFragmentLocation(-1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
