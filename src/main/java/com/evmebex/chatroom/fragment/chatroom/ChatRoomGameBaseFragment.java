/*
 * Adds the game-room layer on top of the base chat-room fragment: a big-emoji pager with page
 * dots, a game menu, a follow-room banner, and the close, revoke, exit and owner-transfer flows.
 * Big-emoji data is read from MMKV on an IO task, checked against the unlock list and paged into
 * BigEmojiPagerAdapter, and selecting an item sends its id as a chat message. Menu picks and view
 * clicks arrive through onMenuItemClick and onClick and go to dialogs, presenter calls or
 * ChatRoomModel requests. darkListDialog holds at most one open dark dialog and bgmStarted tracks
 * the game music. EventBus registration follows onResume and onDestroy.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.events.EventApp2Back;
import com.evmebex.android.events.EventApp2Front;
import com.evmebex.android.game.cat.GameStaticConfig;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.game.GameVoiceHelper;
import com.evmebex.chatroom.game.bombcat.BombCatGamerState;
import com.evmebex.chatroom.game.bombcat.GameCatApplyListDialog;
import com.evmebex.chatroom.game.bombcat.GameMenuView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.gift2.GiftManager;
import app.chatroom.pager.BigEmojiAdapter;
import app.chatroom.pager.BigEmojiPagerAdapter;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.voice.VoiceSession;
import app.game.cat.anim.effect.CatGameManager;
import lifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomGameBaseFragment extends ChatRoomFragment implements GameMenuView.GameMenuClickListener {

    public ImageButton playMenuButton;
    public GameMenuView gameMenuView;
    public View shadowView;
    public Button focusButton;
    public ImageButton focusImageButton;
    public BigEmojiPagerAdapter emojiAdapter;
    /**
     * One dot per emoji page, rebuilt only when the page count changes; otherwise existing dots
     * just have their images swapped.
     */
    public ImageView[] pointViews;
    /**
     * The single dark list dialog this fragment keeps open; every method that builds a new one
     * dismisses and clears the old one first, so two of them never stack.
     */
    public CommonDarkListDialog darkListDialog;
    /**
     * Last game config received from the server, also handed to CatGameManager; stays null until
     * loadGameStaticConfig gets a result.
     */
    public GameStaticConfig gameStaticConfig;
    /**
     * Set once a mixing start returns 0, so later playGameBgm calls only reapply the volume
     * instead of starting the file again; cleared on stop, exit and failure.
     */
    public boolean bgmStarted = false;


    /**
     * 大表情界面初始化
     */
    public final void loadBigEmojis() {
        // Reading and parsing the stored emoji JSON happens inside doSth on the IO task, and the
        // parsed list reaches onNext, which builds the pager.
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<BigExpression>>() {

            @NonNull
            @Override
            public List<BigExpression> doSth(Object... vals) {

                // Both stored strings are keyed by the current user's id, so each account keeps
                // its own emoji list and unlock list.
                String expression_data = MmkvHelper.getStringOrDefault("expression_data_" + UserSession.getHxUserId(), "");
                final String expression_unlock_data = MmkvHelper.getStringOrDefault("expression_unlock_data_" + UserSession.getHxUserId(), "");
                List<BigExpression> expressionList = null;

                // An empty or missing emoji string skips parsing and yields an empty list through
                // getDefault.
                if (!StringUtils.isEmptyOrNullStr(expression_data)) {

                    // 转换为Bean
                    expressionList = new Gson().fromJson(expression_data, new TypeToken<List<BigExpression>>() { }.getType());

                    // The unlock data is a JSON list of emoji ids; an expression is marked
                    // unlocked when its id equals any id in it.
                    List<Integer> unLockList = new Gson().fromJson(expression_unlock_data, new TypeToken<List<Integer>>() { }.getType());

                    if ((expressionList != null) && (expressionList.size() > 0)) {
                        for (int i = 0; i < expressionList.size(); i++) {

                            BigExpression expression = expressionList.get(i);
                            int id = expression.getId();

                            // A null or empty unlock list leaves every expression as parsed, and
                            // this loop only ever sets unlock to true, never back to false.
                            if ((unLockList != null) && (unLockList.size() > 0)) {

                                // Each expression is checked against the full unlock list, so with
                                // n expressions and m unlock ids this does n×m comparisons, and a
                                // duplicate id in the unlock list only sets the same flag twice.
                                for (int j = 0; j < unLockList.size(); j++) {
                                    if (id == unLockList.get(j)) {
                                        expression.setUnlock(true);
                                    }
                                }
                            }
                        }

                        return expressionList;
                    } else {
                        // A parsed list that is null or empty falls back to an empty list, so
                        // onNext always gets a non-null list.
                        return getDefault();
                    }
                } else {
                    return getDefault();
                }
            }

            @Override
            public List<BigExpression> getDefault() {
                // Fallback result, used for missing data and for an empty parsed list, so the
                // pager is still built, with zero pages.
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<BigExpression> expressions) {
                super.onNext(expressions);

                // 每页展示3行，每行展示5个
                int rows = 3;
                int columns = 5;

                // The page count rounds up: 17 emojis at 15 per page gives 17/15 = 1, remainder 2,
                // so 2 pages; exactly 15 gives 1 page with no remainder, and 0 emojis gives 0
                // pages.
                int total_expressions = expressions.size();
                int item_counts_per_page = rows * columns;

                int total_pages = total_expressions / item_counts_per_page;

                if (total_expressions % item_counts_per_page != 0) {
                    total_pages = total_pages + 1;
                }

                // The adapter gets the full list, the page count and the per-page size, and works
                // out which slice each page shows from them.
                BigEmojiPagerAdapter adapter = new BigEmojiPagerAdapter(expressions, total_pages, item_counts_per_page, 0);
                adapter.setLayoutType(1);

                // emojiAdapter is set only when the pager exists, and updatePointViews returns
                // early while emojiAdapter is null, so no dots are drawn without a pager.
                if (null != emojiPager) {
                    emojiPager.setAdapter(adapter);
                    emojiAdapter = adapter;
                }

                // Dots are drawn with the first page selected because the adapter starts on page
                // 0.
                updatePointViews(0);

                if (null != pointLayout) {
                    // A single page, or none, needs no page indicator, so the dot row is hidden
                    // when the adapter has one page or fewer.
                    pointLayout.setVisibility( (adapter.getCount() <= 1) ? View.GONE : View.VISIBLE );
                }

                // Each page change redraws the dots so the selected one follows the visible page.
                emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

                    @Override
                    public void onPageSelected(int i) {
                        updatePointViews(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) { }
                });

                // Tapping an emoji sends its numeric id as the chat text rather than an image; the
                // receiving side resolves the id back to an expression.
                adapter.setListener(new BigEmojiAdapter.EmojiSelectListener() {
                    @Override
                    public void onItemSelected(final int id, BigExpression expression) {
                        sendChatMessage(String.valueOf(expression.getId()));
                    }

                    @Override
                    public void onDismiss() { }
                });
            }

        });
    }

    /**
     * Fast path for moving the selected dot. When the dot array doesn't match the page count, or
     * is empty, it hands off to updatePointViews to rebuild. The two methods call each other only
     * in opposite cases, so the hand-off does not loop.
     */
    public final void updatePointSelection(int selected) {
        if (null == emojiAdapter) {
            return;
        }

        int pageCount = emojiAdapter.getCount();
        int pointViewCount = (pointViews == null) ? 0 : pointViews.length;

        // Example: an adapter with 3 pages and a 2-dot array goes to a rebuild; with 3 pages and 3
        // dots only the images change.
        if ((pageCount != pointViewCount) || (pointViewCount <= 0)) {
            updatePointViews(selected);
        } else {
            // 直接更新显示
            for (int i = 0; i < pageCount; i++) {
                if (selected == i) {
                    pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                } else {
                    pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                }
            }
        }
    }

    /**
     * Rebuilds the dot row when the page count has changed; when it matches and is non-zero it
     * defers to updatePointSelection to avoid recreating views.
     */
    public final void updatePointViews(int selected) {
        if (null == emojiAdapter) {
            return;
        }

        int pageCount = emojiAdapter.getCount();

        // 保存之前的页面数
        int pointViewCount = (pointViews == null) ? 0 : pointViews.length;

        // 页面数相同? - 优化刷新操作，否则更新所有内容。
        if ((pageCount == pointViewCount) && (pointViewCount != 0)) {
            updatePointSelection(selected);
            return;
        }

        // From here the row is rebuilt from scratch, so the array is resized to the current page
        // count; a count of 0 yields an empty array and an empty row.
        pointViewCount = pageCount;

        // 删除所有以前的POINT视图
        if (null != pointLayout) {
            // Old dots are removed first so the row never keeps dots from a previous page count.
            pointLayout.removeAllViews();
        }

        // Create a new point view array
        pointViews = new ImageView[pointViewCount];

        // Add point view items
        for (int i = 0; i < pageCount; i++) {
            // createPointView returns null when the fragment has no context; such slots stay null
            // and are not added to the row.
            pointViews[i] = createPointView(i);

            if (pointViews[i] != null) {
                if (null != pointLayout) {
                    pointLayout.addView(pointViews[i]);
                }

                // 设置选定点图标
                // point select
                if (selected == i) {
                    pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                } else {
                    pointViews[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                }
            }
        }
    }

    /**
     * Builds one unattached dot view tagged with its page index; returns null when the fragment is
     * not attached to a context.
     */
    public final ImageView createPointView(int index) {
        if (null == getContext()) {
            return null;
        }

        // 创建一个ImageView到POINT索引
        ImageView pointView = new ImageView(getContext());

        // 设置视图标签
        pointView.setTag(index);

        // 设置布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8dp left margin spaces the dots apart in the horizontal row.
        params.leftMargin = DensityUtil.dip2px(8);

        // 应用布局参数
        pointView.setLayoutParams(params);

        // 完成POINT视图
        return pointView;
    }

    @Override
    public void initEmoticonManager() {
        // The emoji data is loaded only when the layout contains the emoji pager, since every
        // later step draws into it.
        if (null != emojiPager) {
            // 装载大表情数据
            loadBigEmojis();
        }
    }

    /**
     * 显示 / 隐藏游戏菜单
     */
    public final void toggleGameMenu(boolean visible) {
        // Does nothing until initWidgets has found the menu view.
        if (null == gameMenuView) {
            return;
        }
        // Both layout param objects are edited in place; the container's top margin and the
        // toolbar background's top margin swap between the notch height and notch height plus 15
        // depending on whether the menu is open.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gameContainerView.getLayoutParams();
        RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) toolbarBackgroundView.getLayoutParams();

        if (visible) {
            params.topMargin = 0;
            shadowParams.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + 15;

            // The noble entrance is hidden while the menu is open so the two do not overlap.
            if(nobleEntranceView != null ) nobleEntranceView.setVisibility(View.GONE);
            gameMenuView.show();

            if (null != playMenuButton) {
                playMenuButton.setImageResource(R.drawable.chatroom_play_menu_ss);
            }


            // Opening the menu sends a "clickMore" analytics event with the room type, id and
            // title, only when room info is loaded.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {

                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("clickMore");
                sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                sensorsTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                sensorsTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                sensorsTracker.track();

            }

        } else {
            params.topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());
            shadowParams.topMargin = 15;

            gameMenuView.dismiss();
            if (null != playMenuButton) {
                playMenuButton.setImageResource(R.drawable.chatroom_play_menu_qs);
            }

            // On close, temporary rooms (getTemporary() == 1) keep the noble entrance hidden;
            // every other room shows it again.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null && getChatRoomInfo().getRoom().getTemporary() == 1){
                if(nobleEntranceView != null ) nobleEntranceView.setVisibility(View.GONE);
            }else {
                if(nobleEntranceView != null ) nobleEntranceView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 显示撤销房间对话框
    public void showRevokeRoomDialog() {
        // Without a loaded room there is no owner to act on, so no dialog is built.
        if (getChatRoomEntity() == null) {
            return;
        }
        // The owner is captured when the dialog is built, so the confirm action uses the owner at
        // that moment.
        final ChatRoomUserEntity owner = getChatRoomEntity().getOwner();
        if (darkListDialog != null) {
            darkListDialog.dismiss();
            darkListDialog = null;
        }
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        builder.addItem(new CommonDarkListDialog.DarkListItem("撤销后所有用户将会移出房间，是否继续？", ResUtil.getColor(getContext(), R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.a_1000190), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Confirming passes the owner's gouhao to the presenter, shows a loading dialog,
                // stops the game music and then closes this dialog.
                presenter.blockUserByName(owner.getGouhao());
                showDefaultLoadingDialog(getActivity());
                stopGameBgm();

                if (darkListDialog != null) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
        darkListDialog = builder.create();
    }

    // 显示关闭房间对话框
    public void showCloseRoomDialog() {
        // Needs a loaded room because the confirm action sends its id.
        if (getChatRoomEntity() == null) {
            return;
        }

        if (darkListDialog != null) {
            darkListDialog.dismiss();
            darkListDialog = null;
        }

        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        builder.addItem(new CommonDarkListDialog.DarkListItem("关闭后所有用户将会移出房间，是否继续？", ResUtil.getColor(getContext(), R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.a_1000027), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The flag is saved before the request so it is already set however the request
                // ends.
                MmkvHelper.saveBoolean("isUserCloseChatRoom", true);

                Map<String, Object> param = new HashMap<>();
                param.put("room_id", getChatRoomEntity().getId());

                // Rooms with role2 == 4 close through loadRoomConfig; all others send
                // loadRoomByName with a JSON body {"room_id": id}.
                if (ChatRoomSeatManager.getInstance().getRole2() == 4) {
                    presenter.loadRoomConfig();
                } else {
                    presenter.loadRoomByName(JSON.toJSONString(param));
                }

                stopGameBgm();
                showDefaultLoadingDialog(getActivity());
                if (darkListDialog != null) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
        darkListDialog = builder.create();
    }

    public void handleCloseRoom() {

        // A guest who is still alive in a running game (room status 2, own state not Die) is asked
        // to confirm first; everyone else exits at once.
        if (ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId())
                && BombCatManager.obtain().getRoomStatus() == 2
                && BombCatManager.obtain().getSelfState() != BombCatGamerState.Die) {
            //炸猫游戏中，中途退出，按照末位积分进行结算
            showGameExitConfirm();
        } else {
            // 关闭房间
            exitRoom();
        }
    }

    @Override
    public void updateRoomViews() {
        super.updateRoomViews();
    }

    // 显示游戏中退出提示框
    public void showGameExitConfirm() {
        RoomModel roomModel = null;
        if(ChatRoomSeatManager.getInstance().getRoomInfo() != null ){
            roomModel =ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel();
        }
        // The message differs only in the score deducted on early exit, chosen by whether the room
        // model is NEW_PERSON_4_GROUP_BOMB_CAT.
        String msg = roomModel != null && roomModel == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT ? "游戏进行中，中途退出将按照末位积分进行结算(-5)" : "游戏进行中，中途退出将按照末位积分进行结算(-7)";
        if (darkListDialog != null) {
            darkListDialog.dismiss();
            darkListDialog = null;
        }

        int textColor = ResUtil.getColor(getContext(), R.color.color_fff77171);
        String butText = "确认";
        // For templates 104 and 105 the button uses the main dark text color and reads "退出游戏"
        // instead of the red "确认".
        if ( ChatRoomSeatManager.getInstance().getTemplate2() == 105 || ChatRoomSeatManager.getInstance().getTemplate2() == 104 ) {
            textColor = ResUtil.getColor(getContext(), R.color.dark_main_text);
            butText = "退出游戏";
        }

        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        builder.addItem(new CommonDarkListDialog.DarkListItem(msg, ResUtil.getColor(getContext(), R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(butText, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (darkListDialog != null) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
                // The dialog is dismissed and cleared before exitRoom so no dialog outlives the
                // finishing fragment.
                exitRoom();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, textColor, 16));
        darkListDialog = builder.create();
    }

    public void exitRoom() {
        // Clears the music flag, reactivates GiftManager and pauses voice before anything else;
        // stores this room id as the last exited room together with the user-closed flag; stops
        // the music; then finishes and resets the room state last.
        bgmStarted = false;
        GiftManager.getInstance().setActive(true);
        VoiceSession.pauseVoice();
        MmkvHelper.saveLong("lastExitChatRoomId",roomId);
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
        stopGameBgm();
        finish();
        resetRoomState2();
    }

    /**
     * 加载游戏配置文件
     */
    public final void loadGameStaticConfig() {
        // Tied to the context's lifecycle through asLifecycleProvider, which may pass null if the
        // host does not implement LifecycleProvider.
        ChatRoomModel.getInstance().getGameStaticConfig(asLifecycleProvider(getContext()), new LoadingObserver<GameStaticConfig>(null, new PresenterCallbacks.ResultListener<GameStaticConfig>() {
            @Override
            public void onResult(GameStaticConfig config) {
                // The config is kept here and also pushed to CatGameManager so the cat game
                // animations read the same values.
                gameStaticConfig = config;
                CatGameManager.getInstance().setConfig(config);
            }
        }, null));
    }

    public ChatRoomEntity getChatRoomEntity() {
        ChatRoomInfo info = getChatRoomInfo();
        // Returns null when either the room info or its room is missing, so callers need only one
        // null check.
        return (info != null && info.getRoom() != null) ? info.getRoom() : null;
    }

    /**
     * 隐藏游戏菜单按钮
     */
    @CallSuper
    public void hideGamePlayButton() {
        // Marked CallSuper: subclasses that override it must still run this hide.
        if (playMenuButton != null) {
            playMenuButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the room subscription state kept by the parent fragment; the follow banner uses it.
     */
    public final boolean isSubscribed() {
        return isRoomSubscribed();
    }

    /**
     * role2 values 2 and 4 count as game-room mode; several menu actions are only allowed then or
     * when the user holds a seat.
     */
    public boolean isGameRoomMode() {
        return ChatRoomSeatManager.getInstance().getRole2() == 2 ||
                ChatRoomSeatManager.getInstance().getRole2() == 4;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        playMenuButton = (ImageButton) findViewById(R.id.ibPlayMenu);
        focusButton = (Button) findViewById(R.id.btnFoucus);
        focusImageButton = (ImageButton) findViewById(R.id.btnFoucusImage);

        //关注房间
        setBannerVisible(isSubscribed());

        // The listener is set only when the view is found, but the field is assigned either way,
        // so a null gameMenuView makes the menu methods return early.
        GameMenuView gameMenuView = (GameMenuView) findViewById(R.id.game_menu_view);
        if (null != gameMenuView) {
            gameMenuView.setOnGameMenuClickListener(this);
        }

        this.gameMenuView = gameMenuView;
        shadowView = findViewById(R.id.view_shadow);

        // All three buttons route their clicks to this fragment's onClick.
        setOnClickListener(playMenuButton, focusButton, focusImageButton);

    }

    @Override
    public boolean isMicAllowed() {
        // Always false for this fragment, whatever the user's seat state.
        return false;
    }

    /**
     * 播放游戏背景音乐
     */
    public void playGameBgm() {

        // A stored "game_bgm" of 0, the default, means music is on; any other value stops it.
        if (MmkvHelper.getIntOrDefault("game_bgm", 0) == 0) {
            try {
                VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
                if (service != null) {
                    // When the music is already running the start call is skipped and treated as a
                    // success, so only the volume is reapplied; a non-zero start result leaves
                    // bgmStarted false so the next call tries again.
                    int playResult = bgmStarted ? 0 : service.startMixingFile("/assets/game_bgm.aac", true, false, -1);
                    if (playResult == 0) {
                        bgmStarted = true;
                    }
                    // Volume comes from a per-user key and defaults to 30 when nothing is stored.
                    service.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 30));
                }
            } catch (Exception e) {
                // Any failure from the service resets the flag so a later call starts the file
                // again.
                e.printStackTrace();
                bgmStarted = false;
            }
        } else {
            bgmStarted = false;
            stopGameBgm();
        }
    }

    /**
     * 停止游戏Bgm
     */
    public void stopGameBgm() {
        // The flag is cleared first, so even if stopMixing throws RemoteException the next
        // playGameBgm starts the file again.
        bgmStarted = false;
        VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (service != null) {
            try {
                service.stopMixing();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideRoomLoading() {
        super.hideRoomLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch ends with exactly one trackViewOnClick: early returns call it themselves
        // before returning, and other paths reach the call at the end.
        int id = v.getId();

        // 显示 / 关闭面板
        if (id == R.id.ibPlayMenu) {
            // The menu button toggles based on the view's current visibility, so the button image
            // and margins follow the menu.
            if (null != gameMenuView) {
                if (gameMenuView.getVisibility() == View.VISIBLE) {
                    toggleGameMenu(false);
                } else {
                    toggleGameMenu(true);
                }
            }
        } else if (id == R.id.btnFoucus || id == R.id.btnFoucusImage) {
            // Following needs the owner from the loaded room; without a room the click is only
            // tracked.
            if (getChatRoomEntity() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            final ChatRoomUserEntity owner = getChatRoomEntity().getOwner();
            // The follow buttons act as a toggle: a subscribed room is unfollowed, otherwise it is
            // followed.
            if (isSubscribed()) {
                cancelFollowOwner(owner.getId(), owner.getNickName());
            } else {
                followOwner(owner.getId(), owner.getNickName());
            }
        } else if (id == R.id.ibClose) {
            // A fast double tap on close is ignored so the exit flow does not start twice.
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Closing sends the same "clickMore" event as opening the menu, then hands off to
            // handleCloseRoom.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {

                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("clickMore");
                sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                sensorsTracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                sensorsTracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                sensorsTracker.track();

            }
            handleCloseRoom();
        } else if (id == R.id.topRank) {
            showTopRankDialog();
        }else if(id == R.id.btnApplyList || id == R.id.btnApplyList1 || id == R.id.btn_seat_order){
            // Clicks arriving after the fragment is no longer alive are ignored.
            if(!isAlived()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            resetBottomViews();
            // The apply list dialog opens only when room info is loaded and the tap is not a fast
            // double click; the bottom views are reset before the check and the room is refreshed
            // after it either way.
            if (getChatRoomInfo() != null &&  !DoubleClickCheck.isFastDoubleClick()){
                GameCatApplyListDialog dialog = GameCatApplyListDialog.newInstance(3, roomId);
                dialog.show(getChildFragmentManager(), "ChatRoomCatApplyListFragment");
            }
            refreshRoom();
        } else {
            super.onClick(v);
        }

        // Shared exit for every branch that did not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume; the isRegistered check stops a second
        // unregister from throwing when onDestroy runs without a matching resume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the check stops duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventApp2Back event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventApp2Front event) {

    }

    @Override
    public void setBannerVisible(boolean visible) {
        Button focusBtn = focusButton;
        ImageButton focusImageBtn = focusImageButton;
        // Rooms with role2 == 2 hide both follow buttons whatever the subscription state.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
            //游戏房间默认隐藏
            if (null != focusBtn) {
                focusBtn.setVisibility(View.GONE);
            }
            if (null != focusImageBtn) {
                focusImageBtn.setVisibility(View.GONE);
            }
            return;
        }
        // When subscribed, the image button shows and the text button hides; when not, the
        // reverse.
        if (visible) {
            if (null != focusBtn) {
                focusBtn.setVisibility(View.GONE);
            }
            if (null != focusImageBtn) {
                focusImageBtn.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != focusBtn) {
                focusBtn.setVisibility(View.VISIBLE);
            }
            if (null != focusImageBtn) {
                focusImageBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onKeyBoardHide(int height) {
        super.onKeyBoardHide(height);
        // Hiding the keyboard clears the typed text, except when the emoji panel is showing, so
        // text entered alongside emojis is kept.
        if(null != inputEdit && null != inputEdit.getEditableText() && !keyBoardWidgets.isEmotionShowing()){
            inputEdit.getEditableText().clear();
        }
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo room) {
        // After the parent applies the room, the banner is refreshed from the new subscription
        // state, the play button is hidden and the game config is fetched again; this runs on
        // every room update.
        super.applyRoomInfo(room);
        // 房间信息
        setBannerVisible(isSubscribed());
        hideGamePlayButton();
        loadGameStaticConfig();
    }

    @Override
    public void setupInputField(@NonNull EditText edit) {
        // Multi-line input capped at 4 visible lines, with the keyboard action set to send.
        edit.setFocusable(true);
        edit.setSingleLine(false);
        edit.setMaxLines(4);
        edit.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }

    // 取消关注群主
    public final void cancelFollowOwner(final String id, final String owner) {
        // Unsubscribes through ChatRoomModel; id and owner are used only in the analytics event.
        ChatRoomModel.getInstance().unsubscribeRoom(asLifecycleProvider(getContext()),
                roomId, "聊天室房间",
                new LoadingObserver<Object>
                        (null,
                                new PresenterCallbacks.ResultListener<Object>() {
                                    @Override
                                    public void onResult(Object result) {
                                        // On success the banner switches to the unfollowed look
                                        // and the shared room info marks subscribed as 1.
                                        setBannerVisible(false);
                                        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                                            ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);

                                            SensorsTracker sensorsTracker = new SensorsTracker();
                                            sensorsTracker.setEventName("roomoperation");
                                            sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                                            sensorsTracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                                            sensorsTracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                                            // The object id and name sent to analytics are the
                                            // owner's id and nickname passed in by onClick.
                                            sensorsTracker.addProperty("roomObjectID", id);
                                            sensorsTracker.addProperty("roomObjectName", owner);
                                            sensorsTracker.addProperty("roomoperation", "取消关注");
                                            sensorsTracker.track();

                                        }
                                    }
                                }, null));
    }

    // 关注群主
    public final void followOwner(final String id, final String owner) {
        // Following is done through sendRoomSource, which posts the room's subscribe. On success the
        // banner switches to the subscribed look and subscribed becomes 2.
        ChatRoomModel.getInstance().sendRoomSource(asLifecycleProvider(getContext()),
                roomId, "聊天室房间",
                new LoadingObserver<Object>(null,
                        new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object result) {
                                setBannerVisible(true);
                                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                                    // Unlike the unfollow path, 2 is written here; the analytics
                                    // event is tagged "关注".
                                    ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);

                                    SensorsTracker sensorsTracker = new SensorsTracker();
                                    sensorsTracker.setEventName("roomoperation");
                                    sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                                    sensorsTracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                                    sensorsTracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                                    sensorsTracker.addProperty("roomObjectID", id);
                                    sensorsTracker.addProperty("roomObjectName", owner);
                                    sensorsTracker.addProperty("roomoperation", "关注");
                                    sensorsTracker.track();

                                }
                            }
                        }, null));
    }

    @Override
    public void onMenuItemClick(int menuItem) {
        // The menu is closed before any action runs, including those that then do nothing.
        toggleGameMenu(false);
        switch (menuItem) {
            case 2: {
                // 语音设置
                GameVoiceHelper dialog = GameVoiceHelper.newInstance(1);
                dialog.show(getChildFragmentManager(), "GameVoiceHelper");
                dialog.setListener(new GameVoiceHelper.VolumeListener() {
                    @Override
                    public void onConfirm() {
                        playGameBgm();
                    }
                });

                // Music starts right away and is started again on confirm. The bgmStarted guard
                // skips a second start while the volume is still reapplied, and re-reading
                // "game_bgm" stops the music if it was turned off in the dialog.
                playGameBgm();
                break;
            }
            case 3: {
                // 房间聊天打点
                if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                    SensorsTracker sensorsTracker = new SensorsTracker();
                    sensorsTracker.setEventName("RoomChat");
                    sensorsTracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    sensorsTracker.addProperty("chatroomID", getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId());
                    sensorsTracker.addProperty("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                    sensorsTracker.track();

                }

                // Room chat switches the main screen to tab value 4 through a broadcast, then
                // minimizes the room and finishes this fragment.
                BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN")
                        .put("switchTo", 4)
                        .broadcast();
                minimizeAndFinish();
                break;
            }
            case 4: {
                if (ChatRoomSeatManager.getInstance().hasSelfSeat() || isGameRoomMode()) {
                    // Menu item 4 forwards code 33 to onItemClick2 with no view or bundle, only
                    // for seated users or game rooms.
                    onItemClick2((View) null, 33, (BundleData) null);
                }
                break;
            }
            case 5: {
                if (ChatRoomSeatManager.getInstance().hasSelfSeat() || isGameRoomMode()) {
                    // Closing the room is offered only to users with a seat or in game-room mode;
                    // others get nothing.
                    showCloseRoomDialog();
                }
                break;
            }
            case 6: {
                // Revoking is offered only in game-room mode.
                if (isGameRoomMode()) {
                    showRevokeRoomDialog();
                }
                break;
            }
            case 7: {
                // While a game is running (status 2) and the user is seated, the transfer is
                // refused with a toast and nothing else runs.
                if (BombCatManager.obtain().getRoomStatus() == 2 && ChatRoomSeatManager.getInstance().isSelfOnSeat()) {
                    ToastUtil.s("游戏进行中，请等待游戏结束");
                    return;
                }

                if (presenter != null) {
                    // Asks to make the current user the owner of this room, then stops the music
                    // and pauses voice even when no presenter is present.
                    presenter.transferRoomOwner(roomId, UserSession.getHxUserIdAsLong());
                }

                stopGameBgm();
                VoiceSession.pauseVoice();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onGameSelected(GameInfoEntity roomModel) {

        // A null selection, or a running game with the user seated, ends here without a dialog.
        if (roomModel == null) {
            return;
        }

        if (BombCatManager.obtain().getRoomStatus() == 2 && ChatRoomSeatManager.getInstance().isSelfOnSeat()) {
            ToastUtil.s("游戏进行中，请等待游戏结束");
            return;
        }

        // The switch dialog appears only when a game is already active; otherwise the selection
        // does nothing here.
        if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
            LogUtils.e("========game_id==========" + roomModel.getGame_id());
            final CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setDarkTheme(true);
            builder.setTitle("切换游戏");
            builder.setContent("确认要切换游戏吗");
            builder.setPositiveButton(ResUtil.getString(R.string.a_0173), (dialog, view, action) -> {
                // Game ids "4", "5" and "6" go through dispatchGameEntity; any other id goes to
                // enterGame. getGame_id() is expected to be non-null here.
                if (roomModel.getGame_id().equals("4") || roomModel.getGame_id().equals("5") || roomModel.getGame_id().equals("6")) {
                    dispatchGameEntity(roomModel);
                } else {
                    enterGame(roomModel);
                }
                dialog.dismiss();
            });
            builder.setNegativeButton(R.string.a_0160, (dialog, view, action) -> {
                dialog.dismiss();
            });
            builder.show();
        }
    }

    public LifecycleProvider asLifecycleProvider(Context context) {

        // Returns the context itself when it implements LifecycleProvider and null otherwise,
        // including for a null context; callers pass the result straight to ChatRoomModel.
        if (context == null) {
            return null;
        }

        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }

        return null;
    }

    @Override
    public void onKeyBoardShow(int widgetHeight) {
        super.onKeyBoardShow(widgetHeight);

    }

}
