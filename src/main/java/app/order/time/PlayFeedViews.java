/*
 * Static helpers that fill recycled feed rows from PlayDataFeedEntity items. parseFeedList must
 * run first: it turns each item's raw JSON body into a typed list chosen by the item's type code.
 * Each bind method reads that list back through item.getList() and assigns it to the element type
 * it expects. The list binders show their row when the list has entries and hide it otherwise.
 * They create a RecyclerView adapter on the first bind of a view and only replace its data on
 * later binds. Click handlers reach other screens through ModuleHolder or EventBus and report to
 * the analytics tracker.
 */
package app.order.time;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.events.replay.EventPlaySwitchPage;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.CustomerPlayAdapter;
import com.evmebex.android.replay.adapter.PlayFeedGodItemAdapter;
import com.evmebex.android.replay.adapter.RecommendChatRoomListAdapter;
import com.evmebex.android.replay.bean.PlayFeedGameBean;
import com.evmebex.android.replay.entity.GodsBean;
import com.evmebex.android.replay.entity.PlayDataFeedEntity;
import com.evmebex.android.replay.entity.PlayFeedGodEntity;
import com.evmebex.android.replay.entity.PlayHomeBanner;
import com.evmebex.android.replay.view.MenuView;
import com.evmebex.play.R;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.replay.ui.PlayBannerHolder;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.GiftModule;
import analytics.SensorsTracker;
import app.velnedor.CpResources;
import app.widget.TouchDirectionInterceptor;
import app.widget.decoration.SpacingItemDecoration;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.config.UserSession;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc : initialize and sync data to UI
 */
public class PlayFeedViews {

    /**
     * Expects the PlayHomeBanner list that parseFeedList sets for types 1 and 2. Returns the
     * banner view whether it was shown or hidden.
     */
    public static ConvenientBanner bindBanner(Context mContext, BaseViewHolder helper, final PlayDataFeedEntity item) {
        final ConvenientBanner banner = helper.getView(R.id.banner);
        final List<PlayHomeBanner> mBannerData = item.getList();
        if (mBannerData != null && mBannerData.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setPages(() -> new PlayBannerHolder(), mBannerData)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_cp_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicatorBottom(15)
                    .setOnItemClickListener(position -> {
                        if (mBannerData != null && mBannerData.size() > 0) {
                            // The click handler indexes the captured list directly by position.
                            // The jump link goes to GiftModule.removeGift, and the play fragment
                            // location is reset to -1, only when that module exists. The analytics
                            // event is sent in every case where the list is non-empty and the
                            // banner at that position is non-null.
                            final String jumpUrl = mBannerData.get(position).getJump();
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            if (giftModule != null) {
                                giftModule.removeGift(jumpUrl);
                                UserSession.setPlayFragmentLocation(-1);
                            }
                            PlayHomeBanner bean = mBannerData.get(position);
                            if (bean != null) {
                                SensorsTracker tracker = new SensorsTracker();
                                tracker.setEventName("PeiwanBanner");
                                tracker.addProperty("bannerID", bean.getId());
                                tracker.addProperty("bannerName", bean.getTitle());
                                tracker.addProperty("Point", "陪玩首页");
                                tracker.track();
                            }
                        }
                    });
            // With one banner, looping, manual paging and the indicator are all turned off. With
            // two or more, all three are turned on. In both cases the three-second auto-turn (3 *
            // 1000 ms) is still started.
            boolean needDirectTouch = mBannerData.size() > 1;
            banner.setCanLoop(needDirectTouch);
            banner.setManualPageable(needDirectTouch);
            banner.setPointViewVisible(needDirectTouch);
            banner.startTurning(3 * 1000);
        } else {
            banner.setVisibility(View.GONE);
        }
        return banner;
    }

    /**
     * Expects the ChatRoomEntity list that parseFeedList builds for type 4. The room name text is
     * set even when the row is then hidden.
     */
    public static void bindChatRooms(Context mContext, BaseViewHolder helper, PlayDataFeedEntity item) {
        helper.setText(R.id.tv_chat_room_name, item.getTi());
        RecyclerView mRecommendFeedRooms = helper.getView(R.id.recycler_room);
        final List<ChatRoomEntity> mRecommendFeedRoomsData = item.getList();
        if (mRecommendFeedRoomsData != null && mRecommendFeedRoomsData.size() > 0) {
            helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_title).setVisibility(View.VISIBLE);
            mRecommendFeedRooms.setVisibility(View.VISIBLE);

            // initialize the list
            if (mRecommendFeedRooms.getAdapter() == null) {
                LinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mContext);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                int space = ResUtil.getDimens(mContext, R.dimen.dp_9);
                int sideSpace = ResUtil.getDimens(mContext, R.dimen.dp_18);
                // Skips adding a decoration if the view already has one, so rebinds do not stack
                // spacing. The decoration receives the dp_18 size for its first two arguments and
                // the dp_9 size for its third.
                if (mRecommendFeedRooms.getItemDecorationCount() <= 0) {
                    mRecommendFeedRooms.addItemDecoration(new SpacingItemDecoration(sideSpace, sideSpace, space));
                }
                mRecommendFeedRooms.setFocusable(false);
                mRecommendFeedRooms.setNestedScrollingEnabled(false);
                mRecommendFeedRooms.setLayoutManager(mLayoutManager);
                mRecommendFeedRooms.setAdapter(new RecommendChatRoomListAdapter(mRecommendFeedRoomsData));
                // Added only on first bind together with the adapter, so a recycled view never
                // stacks several interceptors.
                mRecommendFeedRooms.addOnItemTouchListener(new TouchDirectionInterceptor());
            } else {
                // sync data to UI
                RecommendChatRoomListAdapter mAdapter = (RecommendChatRoomListAdapter) mRecommendFeedRooms.getAdapter();
                mAdapter.setNewData(mRecommendFeedRoomsData);
            }

            // The listener is replaced on every bind. A tap posts EventPlaySwitchPage with the
            // value 2 and then records the click.
            helper.getView(R.id.rl_title).setOnClickListener(v -> {

                EventBus.getDefault().post(new EventPlaySwitchPage(2));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });

        } else {
            helper.getView(R.id.line_top).setVisibility(View.GONE);
            helper.getView(R.id.rl_title).setVisibility(View.GONE);
            mRecommendFeedRooms.setVisibility(View.GONE);
        }
    }


    /**
     * Expects GodsBean items, which parseFeedList takes from the gods of a type 5
     * PlayFeedGameBean. mContext must be an Activity, because it is cast to one for the adapter.
     */
    public static void bindGameGods(Context mContext, BaseViewHolder helper, PlayDataFeedEntity item) {
        final RecyclerView mRecyclerGame = helper.getView(R.id.recycle_game);
        helper.setText(R.id.tv_game_name, item.getTi());
        final List<GodsBean> mRecommendFeedGamersData = item.getList();
        if (mRecommendFeedGamersData != null && mRecommendFeedGamersData.size() > 0) {
            helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_title).setVisibility(View.VISIBLE);
            mRecyclerGame.setVisibility(View.VISIBLE);
            if (mRecyclerGame.getAdapter() == null) {
                CustomerPlayAdapter mCustomerPlayAdapter = new CustomerPlayAdapter((Activity) mContext, mRecommendFeedGamersData);
                mRecyclerGame.setNestedScrollingEnabled(false);
                mRecyclerGame.setFocusable(false);
                mRecyclerGame.setHasFixedSize(true);
                mCustomerPlayAdapter.setUpFetchEnable(false);
                mRecyclerGame.setLayoutManager(new GridLayoutManager(mContext, 2));
                // Turns off change animations on the item animator; the cast on the next line
                // requires it to be a SimpleItemAnimator.
                mCustomerPlayAdapter.setHasStableIds(true);
                ((SimpleItemAnimator) mRecyclerGame.getItemAnimator()).setSupportsChangeAnimations(false);
                mCustomerPlayAdapter.setSource("首页达人列表(" + item.getTi() + ")");
                mRecyclerGame.setAdapter(mCustomerPlayAdapter);
            } else {
                CustomerPlayAdapter mPlayAdapter = (CustomerPlayAdapter) mRecyclerGame.getAdapter();
                // The source label is reset on each rebind, because a recycled view may now show a
                // row with a different title.
                mPlayAdapter.setSource("首页达人列表(" + item.getTi() + ")");
                // sync data to UI
                mPlayAdapter.setNewData(mRecommendFeedGamersData);
            }

            helper.getView(R.id.rl_title).setOnClickListener(v -> {
                if (item != null) {
                    if (mRecommendFeedGamersData != null && mRecommendFeedGamersData.size() > 0) {
                        // The game to open comes from the first expert in the list. For example,
                        // if the first GodsBean has game_id 12, openReplayById receives 12
                        // together with the row title.
                        final int mGameId = mRecommendFeedGamersData.get(0).getGame_id();
                        ReplayModule mPlayModule = ModuleHolder.getInstance().getReplayModule();
                        if (mPlayModule != null) {
                            mPlayModule.openReplayById(mContext, mGameId, item.getTi());
                        }
                        // The location is reset even when ReplayModule is missing and nothing is
                        // opened.
                        UserSession.setPlayFragmentLocation(-1);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            helper.getView(R.id.line_top).setVisibility(View.GONE);
            helper.getView(R.id.rl_title).setVisibility(View.GONE);
            mRecyclerGame.setVisibility(View.GONE);
        }
    }


    /**
     * Expects the PlayFeedGodEntity list that parseFeedList builds for type 3. Unlike the chat
     * room and game binders, it sets no title click listener.
     */
    public static void bindGodList(Context mContext, BaseViewHolder helper, PlayDataFeedEntity item) {
        helper.setText(R.id.tv_title, item.getTi());
        final RecyclerView god_good_list = helper.getView(R.id.recycle_god);
        final List<PlayFeedGodEntity> mGodList = item.getList();
        if (mGodList != null && mGodList.size() > 0) {
            helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            god_good_list.setVisibility(View.VISIBLE);
            if (god_good_list.getAdapter() == null) {

                LinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mContext);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                god_good_list.setNestedScrollingEnabled(false);
                god_good_list.setFocusable(false);
                god_good_list.setLayoutManager(mLayoutManager);
                god_good_list.setAdapter(new PlayFeedGodItemAdapter(mGodList));
            } else {

                PlayFeedGodItemAdapter mGoodGodAdapter = (PlayFeedGodItemAdapter) god_good_list.getAdapter();
                mGoodGodAdapter.setNewData(mGodList);
            }
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.getView(R.id.line_top).setVisibility(View.GONE);
            god_good_list.setVisibility(View.GONE);
        }
    }


    public static void bindMenu(Context mContext, BaseViewHolder helper, PlayDataFeedEntity item) {
        final MenuView mMenuView = helper.getView(R.id.menu_view);
        // Passes the list straight to the menu view without a null or empty check and without
        // changing visibility.
        mMenuView.setMenuData(item.getList());
    }


    // parses each feed item's json body into its list, by feed type
    public static final void parseFeedList(List<PlayDataFeedEntity> data) {
        // Modifies the items in place. A null or empty list does nothing.
        if (data != null && data.size() > 0) {
            for (PlayDataFeedEntity item : data) {
                String jsonString = item.getBody();
                // Types 1 and 2 become banner lists, type 3 god entities, and type 4 chat rooms
                // through the Gson-based parser. Type 5 becomes the gods of one game bean, and
                // types 6 and 7 a one-element banner list. Any other type leaves the item's list
                // untouched.
                switch (item.getTy()) {
                    case 1:
                    case 2:
                        List<PlayHomeBanner> mBanners = PlayDataFeedEntity.parseArray(jsonString, PlayHomeBanner.class);
                        item.setList(mBanners);
                        break;
                    case 3:
                        List<PlayFeedGodEntity> mGodGood = PlayDataFeedEntity.parseArray(jsonString, PlayFeedGodEntity.class);
                        item.setList(mGodGood);
                        break;
                    case 4:
                        List<ChatRoomEntity> mChatRooms = PlayDataFeedEntity.parseGsonForArray(jsonString, ChatRoomEntity.class);
                        item.setList(mChatRooms);
                        break;
                    case 5:
                        PlayFeedGameBean mGamer = PlayDataFeedEntity.parseObject(jsonString, PlayFeedGameBean.class);
                        // When the body does not parse into an object, the item keeps whatever
                        // list it already had.
                        if (mGamer != null) {
                            item.setList(mGamer.getGods());
                        }
                        break;
                    case 6:
                    case 7:
                        PlayHomeBanner mAct = PlayDataFeedEntity.parseObject(jsonString, PlayHomeBanner.class);
                        if (mAct != null) {
                            // Wraps the single parsed banner so that bindActivityImage can read it
                            // as element 0.
                            item.setList(Arrays.asList(mAct));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 首页活动头图
     */
    public static void bindActivityImage(Context mContext, BaseViewHolder helper, final PlayDataFeedEntity item) {
        // Expects the one-element PlayHomeBanner list built for types 6 and 7. It returns before
        // touching the view when anything is missing, so the view keeps its earlier visibility.
        if (mContext == null || item == null || item.getList() == null || item.getList().isEmpty()) {
            return;
        }
        final ImageView mImageView = helper.getView(R.id.act);
        final PlayHomeBanner banner = (PlayHomeBanner) item.getList().get(0);
        final String actUrl = banner.getImg();
        // The image is shown only when the resource cache already holds it. Otherwise a download
        // starts and the view is hidden, so the image can appear only on a later bind that finds
        // it cached.
        if (CpResources.isCached(actUrl)) {
            mImageView.setVisibility(View.VISIBLE);
            final File mImageFile = CpResources.getCachedFile(actUrl);
            // If the URL is cached but no file comes back, the view is made visible but no image
            // is loaded into it and no click listener is set.
            if (mImageFile != null) {
                ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.file(mImageFile)).getStyleBuilder();
                // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
                builder.setScaleType(ImageView.ScaleType.FIT_XY);
                builder.build().load3(mImageView);
                mImageView.setOnClickListener(v -> {
                    final GiftModule mGiftModule = ModuleHolder.getInstance().getGiftModule();
                    // Without a GiftModule, the click is only recorded for analytics.
                    if (mGiftModule == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mGiftModule.removeGift(banner.getJump());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } else {
            CpResources.downloadRes(actUrl, false);
            mImageView.setVisibility(View.GONE);
        }
    }

}
