/*
 * Runs the chat room screen for the undercover party game by extending the base chat room fragment
 * with an undercover seat layout, a play-style message list, a paged big-emoji panel and three
 * game layers: control, core and who. Game state arrives two ways. loadSyncState fetches a
 * snapshot and the rule, and pushed sync beans enter through updateUnderCoverSync, which drops
 * beans for other game ids or with a version not above syncVersion. Both paths store the bean in
 * UnderCoverManager, call applyStage and then refreshLayouts. Step toasts play in sequence through
 * delayed runnables that toastBatch invalidates, and the tag that updateSeatButtons writes on the
 * boss seat button decides what a tap on it does.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.factory.PHPValve;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogGlowStick;
import com.evmebex.chatroom.activity.BottomDialogPlayWindow;
import com.evmebex.chatroom.adapter.ChatRoomPlayMessageAdapter;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverCMDToast;
import com.evmebex.chatroom.cmd.bean.UnderCoverResult;
import com.evmebex.chatroom.cmd.bean.UnderCoverRule;
import com.evmebex.chatroom.cmd.bean.UnderCoverSeat;
import com.evmebex.chatroom.dialog.BottomGameCloseDialog;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.InvitationSeatDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.dialog.wallpaper.ChatRoomWallpaperDialog;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.game.undercover.CRUnderCoverControlView;
import com.evmebex.chatroom.game.undercover.CRUnderCoverResultDialog;
import com.evmebex.chatroom.game.undercover.CRUnderCoverRuleDialog;
import com.evmebex.chatroom.game.undercover.CRUnderCoverView;
import com.evmebex.chatroom.game.undercover.CRUnderCoverWaitView;
import com.evmebex.chatroom.game.undercover.CRUnderCoverWhoView;
import com.evmebex.chatroom.view.top3view.ChatRoomTop3View;
import com.evmebex.chatroom.widgets.ChatRoomPlayMenu;
import com.evmebex.chatroom.widgets.ChatRoomPlayPopWindow;
import com.evmebex.chatroom.widgets.SeatsLayout4Undercover;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.widgets.ScrollableLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.pager.BigEmojiAdapter;
import app.chatroom.pager.BigEmojiPagerAdapter;
import app.ui.decoration.SpacingDecoration;
import app.chatroom.game.control.ChatRoomGameManager;
import app.game.undercover.UnderCoverManager;
import app.game.undercover.UnderCoverRequests;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.launch.KeyboardHeightUtils;
import app.chatroom.launch.LayoutHelper;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.gift.combine.GiftBoardManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.ModuleHolder;
import app.upload.RequestParams;
import app.velnedor.ToastUtils;
import app.keyboard.KeyboardUtils2;
import com.evmebex.android.lib.retrofit.HttpResult;
import lifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 谁是卧底！
 */
public class ChatRoom4UndercoverFragment extends ChatRoomFragment implements ChatRoomPlayMenu.MenuClickListener {

    /**
     * Hidden in initWidgets. registerPlayWindowListeners shows it again when the play window
     * reports a positive count or a non-empty list. Tapping it opens the play window through
     * ChatRoomPlayManager.
     */
    public TextView orderWindowNumText; //用于点歌窗口、红包列表、表情发送列表的数量按钮
    public ImageView bigEmojiImage; //表情按钮
    public TextView chatMsgText; //公屏

    public TextView gameRuleText; //游戏规则
    public ChatRoomTop3View top3View; //周榜、荣耀
    public ImageButton playMenuButton; //Play 玩法按钮
    public ChatRoomPlayPopWindow playPopWindow; //点歌、福袋等弹框
    public ChatRoomPlayMenu playMenu; //Play 玩法
    public Button followButton; // 关注主播
    public ImageButton followImageButton; //关注主播
    public ImageView newTipImage;
    public HotWordsLayout hotWordsLayout3;
    /**
     * One indicator per emoji pager page. rebuildPointIndicators recreates the array whenever its
     * length differs from the adapter's page count, and updatePointIndicators only recolors the
     * existing entries.
     */
    public ImageView[] pointImages;
    /**
     * Stays null until loadBigExpressions delivers its list. Both indicator methods return at once
     * while it is null, so they can be called before the data has loaded.
     */
    public BigEmojiPagerAdapter emojiAdapter;

    /**
     * Chooses the game-switch confirmation in onGameSelected: the centered dialog that switches at
     * once when true, or the bottom dialog with a delayed switch when false. togglePlayMenu also
     * uses it to decide whether it may change the rule label's visibility.
     */
    public boolean showGameRule = true;
    public CRUnderCoverControlView underCoverControlView;//游戏操作层
    public CRUnderCoverView underCoverView;//游戏核心区域
    public CRUnderCoverWhoView underCoverWhoView;//游戏用户区域
    /**
     * Kept so that a second game-end callback which arrives while a result dialog is still showing
     * returns without stacking another dialog on top.
     */
    public CRUnderCoverResultDialog resultDialog = null;
    /**
     * Holds the last sync bean for game id 2. updateUnderCoverSync assigns it before its version
     * check, so it can hold a bean whose version was rejected.
     */
    public ChatRoomUnderCoverSyncBean syncBean = null;
    /**
     * The list dialog currently in use for exit, close-room or kick. Each method that builds one
     * dismisses and clears the previous one first, and every action item clears it again after it
     * runs.
     */
    public CommonDarkListDialog darkListDialog3;
    /**
     * Loading dialog created by GameModeSelectCallback.onConfirm and shown while the delayed mode
     * switch is pending.
     */
    public SwitchGameModeLoadingDialog switchGameModeDialog2;


    @Override
    public void initWidgets() {
        // The inherited views, such as bossSeatButton, micButton2 and messageRecyclerView, are
        // looked up by the base class, so super must run before the code below reads or hides
        // them.
        super.initWidgets();

        // Resets the shared gift board to the first position with no selection, so no gift choice
        // is left over from a room visited earlier.
        GiftBoardManager.getInstance().setPosition(0);
        GiftBoardManager.getInstance().setSelectedGift(null);


        //隐藏不用的按钮
        hideUnusedButtons();
        orderWindowNumText = findViewById(R.id.tvOrderWindowNum);
        if (orderWindowNumText != null) {
            orderWindowNumText.setVisibility(View.GONE);
        }


        chatMsgText = findViewById(R.id.tvChatMsg);
        bigEmojiImage = findViewById(R.id.ivBigEmoji);
        gameRuleText = findViewById(R.id.tvGameRule);
        top3View = findViewById(R.id.topRank);

        followButton = findViewById(R.id.btnFoucus);
        followImageButton = findViewById(R.id.btnFoucusImage);
        // Passes the room's subscription state. When the room is already followed, only the image
        // button is shown. Otherwise the text follow button is shown.
        setBannerVisible(isFollowHidden());

        playMenuButton = findViewById(R.id.ibPlayMenu);
        playPopWindow = findViewById(R.id.chatRoomPlayPopWindow);
        playMenu = findViewById(R.id.chatRoomPlayMenu);
        if (playMenu != null) {
            // Menu taps arrive in onMenuAction below.
            playMenu.setMenuClickListener(this);
        }


        newTipImage = findViewById(R.id.new_tip_Image);
        if (newTipImage != null) {
            newTipImage.setVisibility(View.GONE);
        }
        if (newTipImage != null) {
            // The tip image appears from onViewToggled when new messages arrive. Tapping it
            // scrolls to the newest message and hides the tip again.
            newTipImage.setOnClickListener(v -> {
                scrollToLatestMessage();
                newTipImage.setVisibility(View.GONE);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }


        // Routes every listed view to onClick in this class, which tells them apart by view id.
        setOnClickListener(orderWindowNumText, bigEmojiImage, chatMsgText, playMenuButton, top3View, followButton, followImageButton, gameRuleText);
        // addFadeDecoration returns without doing anything when messageRecyclerView is still null
        // at this point.
        addFadeDecoration();
        registerPlayWindowListeners();


        // 控制层
        underCoverControlView = findViewById(R.id.underCoverControlView);
        // 核心层
        underCoverView = findViewById(R.id.underCoverView);
        if (underCoverView != null) {
            // The waiting screen inside the core view reports two events: closing it leaves game
            // mode, and choosing a glow-stick option opens the matching tab through openTargetTab.
            underCoverView.setOnUnderCoverWaitListener(new CRUnderCoverWaitView.UnderCoverWaitListener() {
                @Override
                public void onWaitClosed() {
                    exitGameMode();
                }

                @Override
                public void onGlowStickSelected(int position) {
                    openTargetTab(position);
                }
            });
            //游戏结束
            underCoverView.setUnderCoverListener(new CRUnderCoverView.GameEndListener() {

                @Override
                public void onGameEnd() {
                    // When the game ends the final board is fetched. An empty response or a failed
                    // parse produces no dialog, and a request error is ignored.
                    UnderCoverRequests.fetchFinalBoard(getContext(), new UnderCoverRequests.UnderCoverCallback() {
                        @Override
                        public void onSuccess(String response) {
                            UnderCoverResult result = StringUtils.isEmptyOrNullStr(response) ? null : GSON.create().data(response).getSync(UnderCoverResult.class);
                            if (result != null) {
                                // Does nothing while an earlier result dialog is still visible. A
                                // dismissed dialog is simply replaced by a new one.
                                if (resultDialog != null) {
                                    if (resultDialog.isShowing()) {
                                        return;
                                    }
                                }
                                resultDialog = new CRUnderCoverResultDialog(getContext());
                                resultDialog.showResult(result);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                }
            });
        }
        //打赏icon
        loadGiftIcons();
        // 用户规则层
        underCoverWhoView = findViewById(R.id.underCoverWhoView);
        // refreshWhoLayout makes the who layer visible at its fixed size right after it is found.
        refreshWhoLayout();
        //投票按钮
        if (seatAdapter != null) {
            // The vote icon on a seat sends a vote only when the seat has a positive guest id. The
            // callback is null, so the outcome is not handled here, and the seat list refreshes
            // only when a later sync arrives.
            seatAdapter.setOnItemChildViewClickListener((view, index, seat) -> {
                if (view.getId() == R.id.iv_seat_vote) {
                    if (seat != null && seat.getGuest() > 0) {
                        UnderCoverRequests.vote(getContext(), seat.getGuest(), null);
                    }
                }
            });
            // Registers the vote icon id on every seat, so that taps on that child view reach the
            // listener above.
            seatAdapter.addOnClickListener4AllSeat(R.id.iv_seat_vote);
        }

    }


    @Override
    public boolean isDearGiftAllowed() {
        UnderCoverRule rule = UnderCoverManager.getInstance().getRule();
        if (rule == null || rule.getYgb() <= 0 || rule.getEnough() == 1) {
            return true;
        }
        BottomDialogGlowStick bottomDialogGlowStick = BottomDialogGlowStick.newInstance();
        bottomDialogGlowStick.setListener(position -> {
            openTargetTab(position);
        });
        bottomDialogGlowStick.show(getChildFragmentManager(), "BottomDialogGlowStick");

        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_ga_po");
        tracker.addProperty("operationType", "触发弹框");
        tracker.addProperty("source", "谁是卧底");
        tracker.track();


        return false;
    }

    public final void openTargetTab(int position) {
        // The analytics event is recorded before the fast-double-click check, so a swallowed
        // second tap is still counted. Position 0 is labeled as the community task and position 1
        // as the activity-center sign-in.
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_ga_po");
        tracker.addProperty("operationType", position == 0 ? "社区任务" : "活动中心签到");
        tracker.addProperty("source", "谁是卧底");
        tracker.track();
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        // Position 0 broadcasts a switch of the main screen to index 1, then sends the React
        // Native side a selectTabIndex action with idx "2" as a JSON string. Position 1 opens the
        // activity-center scene. Any other position is only tracked, with no navigation and no
        // dialog hidden.
        if (position == 0) {
            BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN")
                    .put("switchTo", 1).broadcast();


            Map<String, Object> params1 = new HashMap<>();
            params1.put("idx", "2");
            String json = GSON.create().json(params1);
            RequestParams requestParams = RequestParams.create();
            requestParams.put("action", "selectTabIndex");
            requestParams.put("params", json);
            NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());

            hideGameDialog();

        } else if (position == 1) {
            ModuleHolder.getInstance().getUserModule().openScene(getContext(), "", "SCENE_ACTIVITY_CENTER");
            hideGameDialog();
        }
    }

    @Override
    public boolean isGiftDialogHidden() {
        // Returns true when the gift dialog was never created or is not currently visible.
        return giftViewDialog == null || !giftViewDialog.isVisible();
    }

    @Override
    public void hideFollowPopup() {
        super.hideFollowPopup();
    }

    //游戏重置
    @Override
    public void onGameReset() {
        // After the base reset, the boss seat button shows the un-mute label. onMicOpened switches
        // it back to the mute label.
        super.onGameReset();
        if (bossSeatButton != null) {
            bossSeatButton.setText(ResUtil.getString(R.string.chat_room_un_mute));
        }

    }

    @Override
    public void refreshTop3() {
        //首先判断是否显示周榜、荣耀
        if (ChatRoomSeatManager.getInstance().getOldTemplate() == 12
                && getChatRoomInfo() != null
                && getChatRoomInfo().getRoom() != null
                && getChatRoomInfo().getShrb() != null
                && getChatRoomInfo().getShrb().size() > 0) {
            if (this.top3View != null) {
                top3View.showTop3View();
            }
        }
    }

    //设置游戏背景
    @Override
    public void loadDefaultBackground() {
        // A background URL saved under this key replaces the default. When nothing is saved, the
        // base class loads its own background, and the default drawable serves as the placeholder
        // while the URL loads.
        String imgUrl = MmkvHelper.getStringOrDefault("wholsUndercover_bg", "");
        if (!StringUtils.isEmptyOrNullStr(imgUrl)) {
            LogUtils.e("===imgUrl==" + imgUrl);
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, imgUrl, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public void showUpSeatWait() {
        showTopHint(ResUtil.getString(R.string.chat_room_up_seat_wait));
    }

    @Override
    public void loadGiftIcons() {
        // The gift button uses a bundled asset image rather than a downloaded icon.
        if (giftButton2 != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).load(giftButton2);
        }
    }

    @Override
    public void onMicOpened() {
        // Once the microphone opens, the button offers to mute, which matches the tag value 2 that
        // updateSeatButtons writes for a seated, unmuted user.
        super.onMicOpened();
        if (bossSeatButton != null) {
            bossSeatButton.setText(ResUtil.getString(R.string.chat_room_mute));
        }
    }

    @Override
    public void updateBackground() {
        // Returns when the fragment is no longer alive. Otherwise it hides the surface view in
        // favor of the static image, then loads the saved or default background.
        if (!isAlived()) {
            return;
        }
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.VISIBLE);
        }
        loadDefaultBackground();
    }

    public final void rebuildPointIndicators(int position) {
        // Rebuilds the dots only when the page count has changed. Example: 32 expressions give 3
        // pages, so 3 dots are created. A later selection of page 2 with 3 existing dots goes to
        // updatePointIndicators, which only swaps the images.
        if (emojiAdapter == null) return;
        final int count = emojiAdapter.getCount();
        int pointLength = pointImages == null ? 0 : pointImages.length;
        if (count == pointLength && pointLength != 0) {
            updatePointIndicators(position);
        } else {
            if (pointLayout != null)
                pointLayout.removeAllViews();
            // A null from createPointImage, when there is no context, leaves that slot null, and
            // the slot is not added to the layout.
            pointImages = new ImageView[count];//更新指示器的View
            for (int i = 0; i < count; i++) {//循环添加 创建指示器图标id
                pointImages[i] = createPointImage(i);
                if (pointImages[i] != null) {
                    if (pointLayout != null)
                        pointLayout.addView(pointImages[i]);
                    if (position == i) {
                        pointImages[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                    } else {
                        pointImages[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                    }
                }
            }
        }
    }

    public final void updatePointIndicators(int position) {
        // Calls rebuildPointIndicators when the counts differ, and rebuildPointIndicators calls
        // back here only when they match, so the two methods never call each other in a loop.
        if (emojiAdapter == null) return;
        final int count = emojiAdapter.getCount();
        int pointLength = pointImages == null ? 0 : pointImages.length;
        if (count == pointLength && pointLength > 0) {//更新指示器的View
            for (int i = 0; i < count; i++) {
                if (position == i) {
                    pointImages[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                } else {
                    pointImages[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                }
            }
        } else {
            rebuildPointIndicators(position);
        }
    }

    public final ImageView createPointImage(int index) {
        // Returns null without a context. Each dot is tagged with its page index and spaced 8 dp
        // from the previous dot.
        if (getContext() == null) {
            return null;
        }
        ImageView image = new ImageView(getContext());
        image.setTag(index);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtil.dip2px(8);
        image.setLayoutParams(params);
        return image;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_undercover;
    }

    // 依次显示游戏提示，全部显示完后刷新游戏核心区域
    public final void showCmdToast(int position) {
        // The toast list is read from UnderCoverManager, which enqueueCmdToasts replaced. An empty
        // list, or an index past its end, ends the chain by showing the core view with the current
        // sync bean.
        List<UnderCoverCMDToast> list = UnderCoverManager.getInstance().getToasts();

        if (list == null || list.size() == 0) {
            if (underCoverView != null) {
                underCoverView.setVisibility(View.VISIBLE);
                underCoverView.updateLayout(UnderCoverManager.getInstance().getSyncBean());
            }
            return;
        }
        if (position >= list.size()) {
            if (underCoverView != null) {
                underCoverView.setVisibility(View.VISIBLE);
                underCoverView.updateLayout(UnderCoverManager.getInstance().getSyncBean());
            }
            return;
        }
        UnderCoverCMDToast bean = list.get(position);
        // The toast at this index replaces the core view's content until its duration runs out.
        String msg = bean.getType() + "---" + position;
        if (underCoverView != null) {
            underCoverView.setVisibility(View.VISIBLE);
            underCoverView.updateCMDToastLayout(bean);
        }
        // The duration is in seconds and is converted to milliseconds for postDelayed. Example:
        // toasts lasting 2 s and 3 s show the first at 0 s and the second at 2 s, and the final
        // layout appears at 5 s. A duration of 0 moves to the next step on the next message loop
        // turn.
        int delayTime = bean.getDuration();
        // The runnable captures the batch number from the time it was posted. If enqueueCmdToasts
        // has started a newer batch by the time it runs, the numbers differ and this chain stops.
        final int batch = toastBatch;
        Runnable runnable = () -> {
            if (batch == toastBatch) {
                showCmdToast(position + 1);
            }
        };
        UIHandler.get().postDelayed(runnable, delayTime * 1000);
    }


    public final boolean isFollowHidden() {
        // True when the room is subscribed, so here "hidden" means the text follow button is
        // hidden because the user already follows the room.
        return isRoomSubscribed();
    }

    @Override
    public void setBannerVisible(boolean visible) {
        // Users whose role2 is 2 never see either follow control. For everyone else, true shows
        // the followed-state image button and false shows the text follow button, so exactly one
        // of the two is visible.
        if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
            if (followButton != null) {
                followButton.setVisibility(View.GONE);
            }
            if (followImageButton != null) {
                followImageButton.setVisibility(View.GONE);
            }
            return;
        }
        if (visible) {
            if (followButton != null) {
                followButton.setVisibility(View.GONE);
            }
            if (followImageButton != null) {
                followImageButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (followButton != null) {
                followButton.setVisibility(View.VISIBLE);
            }
            if (followImageButton != null) {
                followImageButton.setVisibility(View.GONE);
            }
        }
    }

    public final boolean isSpecialRoleMode() {
        // Roles 2 and 4 get the play menu, the close-room menu action and exit handling even
        // without a seat, and role 4 alone gets the kick action.
        return ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 4;
    }

    @Override
    public void initSeatsLayout() {
        // Other methods in this class cast seatAdapter back to SeatsLayout4Undercover, for example
        // updateUnderCoverPropCMD, so the adapter must stay this type. The seatsLayout id is
        // assigned so that layout rules referring to it can find the view.
        seatAdapter = new SeatsLayout4Undercover(getContext());
        ((SeatsLayout4Undercover) seatAdapter).setId(R.id.seatsLayout);
        if (bottomLayout3 != null) {
            bottomLayout3.addView((SeatsLayout4Undercover) seatAdapter);
        }
    }

    public final void initHotWords() {
        // The hot word row stays hidden in this mode. showHotWords still fills it, and the message
        // list is positioned above it.
        hotWordsLayout3 = findViewById(R.id.bottom_hot_words);
        if (hotWordsLayout3 != null) {
            hotWordsLayout3.setVisibility(View.GONE);
        }
    }


    //适配消息列表位置
    @Override
    public void resetMessageListLayout() {

        // Places the message list between the seat placeholder and the hot word row, with a 10 dp
        // bottom margin, and hides the spacer view the base layout uses instead.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.ABOVE, R.id.bottom_hot_words);
        lp2.addRule(RelativeLayout.BELOW, R.id.seatsLayoutPlace);
        lp2.setMargins(0, 0, 0, DensityUtil.dip2px(10));

        if (bottomSpaceView != null) {
            bottomSpaceView.setVisibility(View.GONE);
        }
        //消息列表
        if (messageRecyclerView != null) {
            messageRecyclerView.setLayoutParams(lp2);
            messageRecyclerView.setPadding(DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12), 0);
            messageRecyclerView.setPadding(0, 0, 0, 0);
            // With clipping off, items can draw into the padding area while the list scrolls.
            messageRecyclerView.setClipToPadding(false);
        }
    }

    @Override
    public void initEmoticonManager() {
        // The expressions are loaded only when the layout contains an emoji pager.
        if (emojiPager != null) {
            loadBigExpressions();
        }
    }

    public final void loadBigExpressions() {
        // Reads the cached expression list and the unlocked-id list for the current user in the
        // background, marks each expression whose id appears in the unlocked list, and delivers
        // the result to onNext. A missing cache, an empty cache or an empty parse gives an empty
        // list.
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<BigExpression>>() {
            @NonNull
            @Override
            public List<BigExpression> doSth(Object... args) {
                String json = MmkvHelper.getStringOrDefault("expression_data_" + UserSession.getHxUserId(), "");
                String json_get = MmkvHelper.getStringOrDefault("expression_unlock_data_" + UserSession.getHxUserId(), "");
                if (!StringUtils.isEmptyOrNullStr(json)) {
                    List<BigExpression> expressions = new Gson().fromJson(json, new TypeToken<List<BigExpression>>() {
                    }.getType());
                    // Gson returns null for an empty string, so when nothing is unlocked this list
                    // is null and every expression keeps its stored unlock flag.
                    List<Integer> expressions_idList = new Gson().fromJson(json_get, new TypeToken<List<Integer>>() {
                    }.getType());
                    if (expressions != null && expressions.size() > 0) {

                        for (int i = 0; i < expressions.size(); i++) {
                            BigExpression item = expressions.get(i);
                            int item_id = item.getId();
                            if (expressions_idList != null && expressions_idList.size() > 0) {
                                for (int j = 0; j < expressions_idList.size(); j++) {
                                    if (item_id == expressions_idList.get(j)) {
                                        item.setUnlock(true);
                                    }
                                }
                            }
                        }

                        return expressions;
                    }

                }
                return getDefault();
            }

            @Override
            public List<BigExpression> getDefault() {
                List<BigExpression> expressions = new ArrayList<>();
                return expressions;
            }

            @Override
            public void onNext(List<BigExpression> expressions) {
                super.onNext(expressions);

                int count = expressions.size();
                // Rounds the page count up. Example: 32 expressions give 32 / 15 = 2 with a
                // remainder of 2, so there are 3 pages. An empty list gives 0 pages.
                int numberPerPaper = 15;//每页15个
                int pageCount = count / numberPerPaper;
                if (count % numberPerPaper != 0) pageCount++;

                emojiAdapter = new BigEmojiPagerAdapter(expressions, pageCount, numberPerPaper, 0);
                emojiAdapter.setLayoutType(1);
                if (emojiPager != null)
                    emojiPager.setAdapter(emojiAdapter);
                rebuildPointIndicators(0);
                if (pointLayout != null)
                    pointLayout.setVisibility((emojiAdapter.getCount() <= 1) ? View.GONE : View.VISIBLE);
                //设置大表情的滚动监听
                emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    //当前页面被滑动时调用
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    //当新的页面被选中时调用
                    @Override
                    public void onPageSelected(int position) {
                        // Each newly selected page updates the dots. The count is unchanged, so
                        // this only recolors them.
                        rebuildPointIndicators(position);//更新指示器
                    }

                    //当滑动状态改变时调用
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                emojiAdapter.setListener(new BigEmojiAdapter.EmojiSelectListener() {
                    @Override
                    public void onItemSelected(int position, BigExpression item) {
                        // Picking an expression sends its numeric id as the chat message text.
                        sendChatMessage(String.valueOf(item.getId()));
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

            }
        });
    }

    @Override
    public void initMessageList() {
        messageRecyclerView = findViewById(R.id.recyclerView);
        if (messageRecyclerView != null) {
            // A vertical, non-reversed list over the presenter's shared message list, rendered
            // with the play-style adapter and 8 dp spacing between items.
            ScrollableLinearLayoutManager layoutManager = new ScrollableLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            messageRecyclerView.setLayoutManager(layoutManager);
            msgListAdapter = new ChatRoomPlayMessageAdapter(this, ChatRoomPresenterView.getInstance().getMessageList());
            messageRecyclerView.addItemDecoration(new SpacingDecoration(DensityUtil.dip2px(8)));
            messageRecyclerView.setAdapter(msgListAdapter);
        }
    }


    public final void refreshWhoLayout() {
        // Makes the who layer visible and gives it a fixed size through LayoutHelper. Views hidden
        // by resetGameViews come back here or in refreshLayouts.
        LogUtils.e("refreshLayout");
        if (underCoverWhoView != null) {
            underCoverWhoView.setVisibility(View.VISIBLE);
            //设置高度和宽度
            LayoutHelper.applySize(getContext(), underCoverWhoView, 94, 68);
        }
    }


    @Override
    public void applyRoomInfo(ChatRoomInfo info) {
        super.applyRoomInfo(info);
        hideFollowPopup();
        // Saves the room id under a per-user game key. exitGameMode later writes 0 under the same
        // key.
        MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);

        // A stored hug-seat invitation is replayed once per view. The flag is cleared after the
        // replay, onReceiveHugSeatMsg empties the stored data, and onDestroyView sets the flag
        // back to true.
        if (MmkvHelper.getBooleanOrDefault("click_hug_seat", true)) {
            String data = MmkvHelper.getStringOrDefault("play_hug_seat", "");
            if (!StringUtils.isEmptyOrNullStr(data)) {
                Gson gson = new GsonBuilder().create();
                ChatRoom4PlayHugSeatBean bean = gson.fromJson(data, ChatRoom4PlayHugSeatBean.class);
                onReceiveHugSeatMsg(bean);
                MmkvHelper.saveBoolean("click_hug_seat", false);
            }

        }


        // The play menu button is offered to seated users and to roles 2 and 4, but only while no
        // game room is active and no game has started.
        boolean showMenu = (ChatRoomSeatManager.getInstance().isSelfOnSeat() || isSpecialRoleMode());

        if (showMenu && (!ChatRoomSeatManager.getInstance().isGameRoomActive() && !ChatRoomSeatManager.getInstance().isGameStarted())) {
            if (playMenuButton != null) {
                playMenuButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (playMenuButton != null) {
                playMenuButton.setVisibility(View.GONE);
            }
            if (playMenu != null) {
                playMenu.setVisibility(View.GONE);
            }
        }

        // During an active or started game the menu stays closed. The reconnect flag is consumed
        // here, so the "reconnected, game continues" toast appears once per reconnect.
        if (ChatRoomSeatManager.getInstance().isGameRoomActive() || ChatRoomSeatManager.getInstance().isGameStarted()) {
            if (playMenuButton != null) {
                playMenuButton.setVisibility(View.GONE);
            }
            if (playMenu != null) {
                playMenu.setVisibility(View.GONE);
            }
            if (isCannotIn) {
                ToastUtil.s("重连成功，游戏继续");
                isCannotIn = false;
            }
        }

        setBannerVisible(isFollowHidden());
        registerPlayWindowListeners();
        initHotWords();
        //先同步游戏状态
        loadSyncState();

        //首先判断是否显示周榜、荣耀
        if (ChatRoomSeatManager.getInstance().getOldTemplate() == 12) {
            if (this.top3View != null) {
                top3View.setVisibility(View.VISIBLE);
                top3View.showTop3View();
            }
        }

    }


    @Override
    public void updateApplyButtons(int micRedDot, int applyRedDot) {
        // Ignores both red-dot counts and only makes the apply list button visible. updateMicCount
        // writes its text afterwards.
        Button btnApplyOrExit = applyListButton;

        if (btnApplyOrExit != null) {
            btnApplyOrExit.setVisibility(View.VISIBLE);
        }
    }


    //刷新通过接口得到的数据
    @Override
    public void refreshRoomData() {
        super.refreshRoomData();

    }

    @Override
    public void showHotWords(@NonNull RoomHotWordsBean hotWordsBean) {
        // The content is set even though initHotWords hides the row.
        super.showHotWords(hotWordsBean);
        if (hotWordsLayout3 != null) {
            hotWordsLayout3.setContent(hotWordsBean);
        }
    }

    /**
     * Shared by the decoration's two drawing callbacks below. saveLayerCount carries the canvas
     * save count from onDraw to onDrawOver within the same frame.
     */
    public LinearGradient gradient;
    public Paint paint;
    public int saveLayerCount;

    /**
     * Fades the top of the message list. RecyclerView calls a decoration's onDraw before the item
     * views and its onDrawOver after them, so the offscreen layer opened in onDraw holds exactly
     * the items, and the gradient applied in onDrawOver masks them before the layer is composited.
     */
    public void addFadeDecoration() {
        if (messageRecyclerView == null) {
            return;
        }

        paint = new Paint();


        messageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {


            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                saveLayerCount = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);

                //设置混合模式
                PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
                paint.setXfermode(mode);
                // With DST_IN the items keep only as much alpha as the gradient has: transparent
                // at y 0, opaque at y 90 and beyond, where the clamp applies. Items therefore fade
                // out toward the top edge. The rectangle reaches down to y 200, but its lower part
                // changes nothing.
                gradient = new LinearGradient(0, 0, 0, 90, new int[]{0x00000000, 0xFFFFFFFF}, null, Shader.TileMode.CLAMP);
                paint.setXfermode(mode);
                paint.setShader(gradient);
                c.drawRect(0, 0, parent.getRight(), 200, paint);
                // Clears the transfer mode before the layer is restored, so the paint is left
                // without DST_IN when the next frame's onDraw passes it to saveLayer.
                paint.setXfermode(null);

                // 还原图层
                c.restoreToCount(saveLayerCount);

            }
        });
    }

    @Override
    public void updateMicState(boolean micEnable) {
        super.updateMicState(micEnable);
        if (micButton2 != null) {
            // The microphone button stays invisible in this mode whatever the base class decided.
            // Muting is handled through the boss seat button instead.
            micButton2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateMicCount(int count) {
        // During a game, being seated counts. Outside a game, role 2 counts instead. A type-one
        // seat always allows the queue controls. Example: count 3 shows "3" on the numbered
        // background, and 0 shows the mic-list label on the plain background.
        boolean isSeat = ChatRoomSeatManager.getInstance().hasActiveGame() ?
                ChatRoomSeatManager.getInstance().isSelfOnSeat() : ChatRoomSeatManager.getInstance().getRole2() == 2;
        boolean canQueue = (isSeat || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat());

        if (!canQueue) {
            if (applyListButton != null) {
                applyListButton.setVisibility(View.GONE);
            }
        } else {

            if (applyListButton != null) {
                updateApplyButtons(0, 0);
                if (count > 0) {
                    String text = ValueOf.toString(count);
                    applyListButton.setText(text);
                    applyListButton.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
                } else {
                    applyListButton.setText(R.string.chat_room_mic_list);
                    applyListButton.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
                }
            }

            // When chat is enabled, the fifth action button is hidden for users who can use the
            // queue controls.
            if (actionButton5 != null && isChatEnabled()) {
                actionButton5.setVisibility(View.GONE);
            }

        }
    }


    /**
     * One-way latch for this fragment instance: only the first exitGameMode call resets the game
     * and jumps back to the room. Nothing in this class sets it back to false.
     */
    public boolean gameExited = false;
    /**
     * Highest sync version accepted so far. It is reset to 0 by attachGameState, resetGameViews,
     * the first exitGameMode, handleExitClick and onDestroy, so after a reset any pushed bean with
     * a version above 0 is accepted.
     */
    public int syncVersion = 0;

    @Override
    public void exitGameMode() {
        // The base exit runs on every call. The reset below runs only once because of the latch.
        super.exitGameMode();
        LogUtils.e("exitGameModel===>", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTemplateName());

        if (!gameExited) {
            gameExited = true;
            resetGameViews();
            // resetGameViews has already reset the manager. After that the saved game key is set
            // to 0, the adapter is marked not ready and the room is reopened with the second
            // argument true, followed by the official news tip for the old template.
            UnderCoverManager.getInstance().reset();

            syncVersion = 0;

            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);

            adapterReady = false;
            jumpToRoom(roomId, true);
            showOfficialTip(ChatRoomSeatManager.getInstance().getOldTemplate(), R.string.chat_room_official_news);

        }
    }

    public final void resetGameViews() {
        // Marks the manager not ready and reset, then hides and clears each of the three game
        // layers, so a later sync starts from empty views.
        UnderCoverManager.getInstance().setReady(false);
        UnderCoverManager.getInstance().reset();
        if (underCoverView != null) {
            underCoverView.setVisibility(View.GONE);
            underCoverView.clearUIAndData();
        }
        if (underCoverWhoView != null) {
            underCoverWhoView.setVisibility(View.GONE);
            underCoverWhoView.clearUIAndData();
        }
        if (underCoverControlView != null) {
            underCoverControlView.setVisibility(View.GONE);
            underCoverControlView.clearUIAndData();
        }
        syncVersion = 0;
    }

    @Override
    public boolean onSeatClick(@Nullable View v, int position, @Nullable Seat seat) {

        // Only seats that hold a user and are not type 1 get the special handling. The user id is
        // parsed as a long, so a non-numeric id throws NumberFormatException.
        if (seat != null && !seat.isNoUser() && seat.getType() != 1) {
            UnderCoverSeat seat2 = UnderCoverManager.getInstance().getSeat(Long.parseLong(seat.getUser().getId()));
            if (seat2 != null && ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                // When the manager's seat for that user converts its vo value to PLUS and the
                // current user holds a seat, the tap becomes a tap on the seat's vote icon and is
                // consumed.
                if (PHPValve.ZERO.fromValue(seat2.getVo()) == PHPValve.PLUS) {//是否可以投票
                    View view = v.findViewById(R.id.iv_seat_vote);
                    if (view != null) {
                        view.performClick();
                        return true;
                    }
                }
            }
            if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
                // While a game room is active, tapping your own seat is consumed and does nothing.
                // All other taps fall through to the base handling.
                if (UserSession.isCurrentUser(seat.getUser().getId())) {
                    return true;
                }

            }

        }

        return super.onSeatClick(v, position, seat);
    }

    @Override
    public void onSeatItemClick(View view, Seat seat) {
        // Seated users get no seat item handling. Only users without a seat reach the base class.
        if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            super.onSeatItemClick(view, seat);
        }
    }

    @Override
    public void onGameSelected(GameInfoEntity entity) {
        if (entity == null) return;
        String gameId = entity.getGame_id();
        if (StringUtils.isEmpty(gameId)) return;
        // Id "2" is the game that updateUnderCoverSync accepts, so choosing it again does nothing.
        if (gameId.equals("2")) return;


        // No switch is allowed while a game round is in progress. Only a toast is shown.
        if (UnderCoverManager.getInstance().isSpeaking()) {
            ToastUtil.s("游戏中，请稍后再试");
            return;
        }


        // The centered dialog resets the undercover state and switches at once when confirmed. The
        // bottom dialog defers the switch to GameModeSelectCallback, which shows a loading dialog
        // and waits 1000 ms first.
        if (showGameRule) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setTitle("切换游戏");
            builder.setContent("确认要切换游戏吗");
            builder.setPositiveButton(ResUtil.getString(R.string.resString0173), (dialogInterface, view, i) -> {
                UnderCoverManager.getInstance().reset();
                // Game ids 4, 5 and 6 are launched and every other id is entered. The same split
                // appears in GameModeSelectCallback.ModeSwitchTask.run, and the two must stay in sync.
                if (entity.getGame_id().equals("4") || entity.getGame_id().equals("5") || entity.getGame_id().equals("6")) {
                    dispatchGameEntity(entity);
                } else {
                    enterGame(entity);
                }
                dialogInterface.dismiss();

            });
            builder.setNegativeButton(R.string.resString0160, (dialogInterface, view, i) -> {
                dialogInterface.dismiss();
            });
            builder.show();
        } else {
            final BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
            dialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
            dialog.setTitleTips(ResUtil.getString(R.string.chat_room_open_game_tips));

            dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
            dialog.setActionListener(new GameModeSelectCallback(this, entity, dialog));
        }


    }


    /**
     * Confirm or cancel handler for the bottom game-switch dialog. It holds the fragment, the
     * chosen game and the dialog so the confirm path can show the loading dialog, reset the game
     * state, start the chosen game and dismiss the dialog.
     */
    static class GameModeSelectCallback implements BottomGameCommonlyDialog.ActionListener {

        private final ChatRoom4UndercoverFragment fragment;
        private final GameInfoEntity entity;
        private final BottomGameCommonlyDialog dialog;

        GameModeSelectCallback(ChatRoom4UndercoverFragment fragment, GameInfoEntity entity, BottomGameCommonlyDialog dialog) {
            this.fragment = fragment;
            this.entity = entity;
            this.dialog = dialog;
        }

        @Override
        public void onConfirm() {
            // The loading dialog's cover comes from the chosen game's game_n value and is stored
            // on the fragment, so it stays reachable after this callback returns.
            fragment.switchGameModeDialog2 = new SwitchGameModeLoadingDialog();
            fragment.switchGameModeDialog2.setCoverUrl(entity.getGame_n());
            fragment.switchGameModeDialog2.show(fragment.getChildFragmentManager(), "SwitchGameModeLoadingDialog");
            // The task keeps this callback, and through it the fragment and the game, until it
            // runs one second later.
            UIHandler.get().postDelayed(new ModeSwitchTask(this), 1000);
            // Both dialogs close right away. dismissAllowingStateLoss avoids a crash when the
            // confirm arrives after the fragment state has been saved.
            dialog.dismissAllowingStateLoss();
            if (fragment.playMenu != null) {
                // Closes only the menu view. The margins, labels and icon that
                // togglePlayMenu(false) would restore are left as they are.
                fragment.playMenu.dismiss();
            }
        }

        @Override
        public void onCancel() {
            dialog.dismissAllowingStateLoss();
        }

        /**
         * Runs 1000 ms after confirm. The undercover state is reset before the new game starts.
         */
        static class ModeSwitchTask implements Runnable {
            private final GameModeSelectCallback callback;

            ModeSwitchTask(GameModeSelectCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                UnderCoverManager.getInstance().reset();
                if (callback.entity.getGame_id().equals("4") || callback.entity.getGame_id().equals("5") || callback.entity.getGame_id().equals("6")) {
                    callback.fragment.dispatchGameEntity(callback.entity);
                } else {
                    callback.fragment.enterGame(callback.entity);
                }
            }
        }
    }


    @Override
    public void updateUnderCoverPropCMD(ChatRoomUnderCoverPropBean bean) {
        // A null prop bean is ignored after the base call. Otherwise the seat layout plays the
        // prop animation described by the bean.
        super.updateUnderCoverPropCMD(bean);
        if (bean == null) return;
        SeatsLayout4Undercover layout4Undercover = (SeatsLayout4Undercover) seatAdapter;
        if (layout4Undercover != null) {
            layout4Undercover.showSeatLayout4UndercoverAnim(bean);
        }
    }


    @Override
    public void updateUnderCoverSync(ChatRoomUnderCoverSyncBean bean) {
        // The filters run in this order: null beans, then other game ids, then stale versions.
        // Example: with syncVersion 5, a bean with v 5 is dropped and a bean with v 6 is applied
        // and raises syncVersion to 6.
        super.updateUnderCoverSync(bean);
        if (bean == null) return;
        if (bean.getGameId() != 2) return;
        this.syncBean = bean;
        if (bean.getV() <= syncVersion) {
            return;
        }
        LogUtils.d("version----->", syncVersion + "==" + bean.getStage());
        syncVersion = bean.getV();
        // The manager gets the bean before applyStage and refreshLayouts, because the layers read
        // it back from the manager rather than from the parameter.
        UnderCoverManager.getInstance().setSyncBean(bean);
        applyStage(bean);
        refreshLayouts();
        if (bean.getDs() != null && bean.getDs().size() > 0) {
            // A new batch of toasts replaces the stored list and starts again at index 0.
            // Runnables already posted from an earlier batch stop without continuing their chain.
            enqueueCmdToasts(bean.getDs());
        }

        if (seatAdapter != null)
            seatAdapter.notifyDataChanged();
    }

    public final void applyStage(ChatRoomUnderCoverSyncBean bean) {
        // Stages above 1 mean a round is running: speaking is turned on and the shared game
        // manager is marked started for game type "2". At stage 1 or below, speaking is off and
        // the game is marked not started. Both branches save this room as the user's game key.
        if (bean.getStage() > 1) {//游戏中
            UnderCoverManager.getInstance().setSpeaking(true);
            ChatRoomGameManager.getInstance().setGameType("2");
            ChatRoomGameManager.getInstance().setGameStarted(true);
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);

            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);

            String msg = "enterGameMode: " + roomId;

            if (playMenuButton != null) {
                playMenuButton.setVisibility(View.GONE);
            }
            if (bossSeatButton != null) {
                //是否显示抱下麦按钮
                if (UnderCoverManager.getInstance().isSelfSeated()) {
                    bossSeatButton.setVisibility(View.VISIBLE);
                } else if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                    bossSeatButton.setVisibility(View.INVISIBLE);
                }
            }


        } else {
            UnderCoverManager.getInstance().setSpeaking(false);
            ChatRoomGameManager.getInstance().setGameType("2");
            ChatRoomGameManager.getInstance().setGameStarted(false);
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);

            MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", roomId);

            // Between rounds the play menu button comes back for seated users and for roles 2 and
            // 4, and is hidden for all others.
            boolean isCanSee = ChatRoomSeatManager.getInstance().isSelfOnSeat() || isSpecialRoleMode();
            if (isCanSee) {
                if (playMenuButton != null) {
                    playMenuButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (playMenuButton != null) {
                    playMenuButton.setVisibility(View.GONE);
                }
            }

        }
    }

    public final void refreshLayouts() {
        // Makes all three layers visible and lets each one redraw from the manager's current bean.
        if (underCoverControlView != null) {
            underCoverControlView.setVisibility(View.VISIBLE);
            underCoverControlView.updateLayout(UnderCoverManager.getInstance().getSyncBean());
        }

        if (underCoverWhoView != null) {
            underCoverWhoView.setVisibility(View.VISIBLE);
            underCoverWhoView.updateLayout(UnderCoverManager.getInstance().getSyncBean());
        }

        if (underCoverView != null) {
            underCoverView.setVisibility(View.VISIBLE);
            // The core layer is sized to bottomLayout3's measured size and aligned with the top of
            // the seat placeholder, so it covers the seat area. Before the first layout pass the
            // measured size is 0 by 0.
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(bottomLayout3.getMeasuredWidth(), bottomLayout3.getMeasuredHeight());
            rllp.addRule(RelativeLayout.ALIGN_TOP, R.id.seatsLayoutPlace);
            underCoverView.setLayoutParams(rllp);
            underCoverView.updateLayout(UnderCoverManager.getInstance().getSyncBean());
        }

    }


    public final void loadSyncState() {
        // Registers this fragment with the manager and resets syncVersion before the request, so
        // pushed beans that arrive in the meantime are compared against 0.
        attachGameState();
        UnderCoverRequests.fetchSnapshot(getContext(), new UnderCoverRequests.UnderCoverCallback() {

            @Override
            public void onSuccess(String response) {
                ChatRoomUnderCoverSyncBean syncBean = StringUtils.isEmptyOrNullStr(response) ? null : GSON.create().data(response).getSync(ChatRoomUnderCoverSyncBean.class);
                if (syncBean != null) {
                    // The snapshot skips the version check and only requires game id 2.
                    // loadGameRule then calls attachGameState again, so syncVersion is 0 once
                    // more, and the next pushed bean with a positive version is applied on top of
                    // the snapshot.
                    if (syncBean.getGameId() != 2) {
                        return;
                    }
                    ChatRoom4UndercoverFragment.this.syncBean = syncBean;
                    UnderCoverManager.getInstance().setSyncBean(ChatRoom4UndercoverFragment.this.syncBean);
                    applyStage(syncBean);
                    loadGameRule();
                    refreshLayouts();
                    if (seatAdapter != null) {
                        seatAdapter.notifyDataChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * Increases by one for each toast batch. Pending toast runnables compare it with the value
     * they captured when they were posted.
     */
    private int toastBatch = 0;

    public final void enqueueCmdToasts(List<UnderCoverCMDToast> list) {
        // The counter rises before the list is replaced, so a runnable already posted for the old
        // batch sees a mismatch and stops instead of stepping into the new list.
        toastBatch++;
        UnderCoverManager.getInstance().setToasts(list);
        showCmdToast(0);
    }

    public final void loadGameRule() {
        attachGameState();
        // Calls attachGameState, which resets syncVersion to 0 again before the rule request.
        UnderCoverRequests.fetchRule(getContext(), new UnderCoverRequests.UnderCoverCallback() {

            @Override
            public void onSuccess(String response) {
                UnderCoverRule rule = StringUtils.isEmptyOrNullStr(response) ? null : GSON.create().data(response).getSync(UnderCoverRule.class);
                if (rule != null) {
                    // The rule is stored for isDearGiftAllowed and handleExitClick, and its d_ygb
                    // value is passed to the game manager's seat index.
                    UnderCoverManager.getInstance().setRule(rule);
                    ChatRoomGameManager.getInstance().setSeatIndex(rule.getD_ygb());
                }
                // The layers are refreshed even when the response is empty or cannot be parsed, so
                // they redraw with whatever rule was already stored.
                refreshLayouts();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    public final void attachGameState() {
        // Must run before game requests, because it gives the manager this fragment, the ready
        // flag and the room id.
        UnderCoverManager.getInstance().setChatRoomFragment(this);
        UnderCoverManager.getInstance().setReady(true);
        UnderCoverManager.getInstance().setRoomId(roomId);
        syncVersion = 0;
    }


    @Override
    public void onRoleChanged(String userId, int role) {
        // Only changes to the current user's own role are handled.
        if (userId != null && userId.equals(UserSession.getHxUserId())) {
            // Users whose new role2 is neither 2 nor 3 lose the apply list button. The current
            // activity is closed when its simple class name matches, and a toast is shown. For
            // template 9, seat types 15, 10 and 11 get the button back.
            if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 3) {
                if (applyListButton != null) {
                    applyListButton.setVisibility(View.GONE);
                }
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null && "LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                }


                ToastUtils.makeToast(getContext(), getString(R.string.resString1000095), Color.parseColor("#FFFFFFFF")).show();
                if (ChatRoomSeatManager.getInstance().getTemplate2() == 9) {
                    int type = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                    if (type == 15
                            || type == 10
                            || type == 11
                    ) {
                        if (applyListButton != null) {
                            applyListButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Otherwise the user is told they are now the compere, and the apply buttons come
                // back for role 2 or a type-one seat.
                if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                    updateApplyButtons(0, 0);
                }

                ToastUtils.makeToast(getContext(), R.drawable.icon_chatroom_bombbox_mai, R.string.chat_room_set_to_compere, Color.parseColor("#FFFFFFFF")).show();
            }
        }
    }

    @Override
    public void updatePkView(RoomPKInfo pkInfo, boolean showBattle) {
        // This mode shows no PK view, whatever pkInfo or showBattle contain.
        if (pkStartView != null) {
            pkStartView.setVisibility(View.GONE);
        }


        if (pkProgress != null) {
            pkProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupInputField(@NonNull EditText view) {
        // Multi-line input wraps up to 4 visible lines, and the keyboard's action key is labeled
        // Send.
        view.setFocusable(true);
        view.setSingleLine(false);
        view.setMaxLines(4);
        view.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }

    @Override
    public void onReceiveHugSeatMsg(ChatRoom4PlayHugSeatBean bean) {
        super.onReceiveHugSeatMsg(bean);
        // Clears the stored invitation data, so applyRoomInfo finds an empty string and does not
        // show the same invitation again.
        MmkvHelper.saveString("play_hug_seat", "");
        InvitationSeatDialog dialog = new InvitationSeatDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hugSeatBean", bean);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "InvitationSeatDialog");
    }


    public final void registerPlayWindowListeners() {
        // Both the live count listener and the one-time load decide the badge: positive counts
        // show it and zero hides it. A null entity or null list from the load leaves the badge as
        // it was.
        BottomDialogPlayWindow.getInstance().setCountListener(new BottomDialogPlayWindow.OnCountChangeListener() {
            @Override
            public void onCountChanged(int dataCount) {
                if (dataCount > 0) {
                    if (orderWindowNumText != null) {
                        orderWindowNumText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (orderWindowNumText != null) {
                        orderWindowNumText.setVisibility(View.GONE);
                    }
                }
            }
        });

        //加载福袋是否存在，是则显示
        BottomDialogPlayWindow.getInstance().loadData(playWindowEntity -> {
            if (playWindowEntity != null && playWindowEntity.getList() != null) {
                if (playWindowEntity.getList().size() > 0) {
                    if (orderWindowNumText != null) {
                        orderWindowNumText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (orderWindowNumText != null) {
                        orderWindowNumText.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void attachFragment(ChatRoomFragment parent) {
        // The pop window receives the parent fragment as the owner of its dialogs.
        super.attachFragment(parent);
        if (playPopWindow != null) {
            //设置弹窗的管理者
            playPopWindow.show(parent);
        }
    }

    @Override
    public void clearOverlays() {
        super.clearOverlays();
        // Every click and menu action calls this, so the play pop window closes before any new
        // dialog opens.
        if (playPopWindow != null) {
            playPopWindow.dismiss();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Overlays close first for every click. The analytics click event is recorded exactly once
        // per click: the early returns record it themselves, and every other path reaches the call
        // at the end.
        clearOverlays();
        int id = v.getId();
        if (id == R.id.tvOrderWindowNum) {
            //显示查询点歌窗口
            ChatRoomPlayManager.getInstance().showPlayWindow(this);
        } else if (id == R.id.tvChatMsg) {
            // The at button is invisible in this mode, but tapping the public-screen text still
            // performs its click.
            if (atButton != null) {
                atButton.performClick();
            }
        } else if (id == R.id.ivBigEmoji) {
            //显示大表情
            if (keyBoardWidgets != null) {
                // Opens the emoji panel in place of the soft keyboard: the emoji flag is set, the
                // soft input is hidden, the panel takes the last known keyboard height and the
                // more menu is shown.
                keyBoardWidgets.setEmotionShowing(true);
                KeyboardUtils2.hideSoftInputFromView(keyBoardWidgets.getEtChat());
                keyBoardWidgets.setVisibility(View.VISIBLE);
                this.onKeyboardHeightChanged(KeyboardHeightUtils.getKeyboardHeight());
                keyBoardWidgets.showMoreMenu();
                isAtBottom = true;

            }
        } else if (id == R.id.btnApplyBossSeat) {
            // The tag is set in updateSeatButtons: 1 means in the mic queue (cancel), 2 means
            // seated and unmuted, 3 means seated and muted, and -1 means not seated. Values that
            // match no case fall through to the default branch.
            int mode = ValueOf.toInt(bossSeatButton.getTag(R.id.position));
            switch (mode) {
                case 1:
                    // Cancels the queue only when the user is still queued, passing the queued
                    // seat type or 0. In room status 100 a matching success message becomes a top
                    // hint, and any other non-empty message becomes a toast.
                    if (ChatRoomSeatManager.getInstance().getInQueue()) {
                        //取消排麦
                        ChatRoomModel.getInstance().getRoomSeatCount(ChatRoom4UndercoverFragment.this, roomId, ChatRoomSeatManager.getInstance().getQueueNumber() != null ? ChatRoomSeatManager.getInstance().getQueueNumber().getSeatType() : 0, new LoadingObserver<HttpResult>(getMvpView(), result -> {
                        }, caller -> {
                            if (!isAlived()) return;
                            if (caller.getErrorCode() == 0) {
                                if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
                                    if (ChatRoomSeatManager.getInstance().getRoomStatus() == 100
                                            && caller.getErrorMsg().equals(ResUtil.getString(R.string.chat_room_cancel_up_seat_success))
                                    ) {
                                        showTopHint(ResUtil.getString(R.string.chat_room_cancel_has_up_seat_success));
                                    } else {
                                        ToastUtil.s(caller.getErrorMsg());
                                    }
                                }
                                //处理游戏中排麦
                                ChatRoomSeatManager.getInstance().setInQueue(false, null);
                                if (getParentFragment() != null && getParentFragment() instanceof ChatRoomFragment) {
                                    ((ChatRoomFragment) getParentFragment()).updateLeaveSeatState();
                                }
                            }
                        }, e -> {
                            if (!isAlived()) return;
                            if (getMvpView() != null) {
                                getMvpView().showError(e.getErrorMsg());
                            }
                        }));

                    }
                    break;
                case 2:
                case 3:
                    if (micButton2 != null) {
                        micButton2.performClick();
                    }
                    break;
                default:
                    // Not seated and not queued: the base apply-seat behavior runs only when
                    // isDearGiftAllowed allows it. Otherwise the glow-stick dialog shown there
                    // takes over.
                    if (isDearGiftAllowed()) {
                        super.onClick(v);
                    }
                    break;
            }
        } else if (id == R.id.ibPlayMenu) {
            if (playMenu != null) {
                if (playMenu.getVisibility() == View.VISIBLE) {
                    togglePlayMenu(false);
                } else {
                    togglePlayMenu(true);
                }
            }

        } else if (id == R.id.btnFoucus || id == R.id.btnFoucusImage) {
            // Without room info the click is only tracked. Otherwise the room owner's id and
            // nickname go to the unfollow or follow request, depending on the current subscription
            // state.
            if (getRoomEntity3() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ChatRoomUserEntity user = getRoomEntity3().getOwner();
            if (isFollowHidden()) {
                unfollowUser(user.getId(), user.getNickName());
            } else {
                followUser(user.getId(), user.getNickName());
            }

        } else if (id == R.id.ibClose) {
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("clickMore");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }

            // The close tap is tracked with room type, id and title, then handed to
            // handleExitClick, which decides between dialogs and an immediate exit.
            handleExitClick();

        } else if (id == R.id.tvGameRule) {
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Fetches the rule again on every tap and opens the rule dialog only when it has text.
            // The analytics event below is recorded without waiting for the response.
            UnderCoverRequests.fetchRule(getContext(), new UnderCoverRequests.UnderCoverCallback() {

                @Override
                public void onSuccess(String response) {
                    UnderCoverRule rule = StringUtils.isEmptyOrNullStr(response) ? null : GSON.create().data(response).getSync(UnderCoverRule.class);
                    if (rule != null) {
                        if (!StringUtils.isEmpty(rule.getText())) {
                            CRUnderCoverRuleDialog dialog = new CRUnderCoverRuleDialog(getContext());
                            dialog.setRuleText(rule.getText());
                            dialog.show();
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.addProperty("ButtonName1", "游戏规则");
            tracker.addProperty("MgameName", "谁是卧底");
            tracker.track();


        } else if (id == R.id.topRank) {
            showTopRankDialog();
        } else {
            super.onClick(v);
        }
        //处理神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onKeyBoardHide(int keyboardHeight) {
        // Hiding the keyboard discards the typed text unless the emoji panel is what is showing.
        super.onKeyBoardHide(keyboardHeight);

        if (inputEdit != null && inputEdit.getEditableText() != null && !keyBoardWidgets.isEmotionShowing()) {
            inputEdit.getEditableText().clear();
        }
    }

    @Override
    public void updateSeatButtons(boolean hideButton) {
        super.updateSeatButtons(hideButton);
        // Visibility is decided first: invisible when a round is running and hideButton is set,
        // otherwise visible. A user seated in the game always keeps the button visible.
        boolean speaking = UnderCoverManager.getInstance().isSpeaking();
        boolean soundOff = false;
        if (speaking && hideButton) {
            if (bossSeatButton != null) {
                bossSeatButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (bossSeatButton != null) {
                bossSeatButton.setVisibility(View.VISIBLE);
            }
        }
        if (UnderCoverManager.getInstance().isSelfSeated()) {
            if (bossSeatButton != null) {
                bossSeatButton.setVisibility(View.VISIBLE);
            }
        }
        // The tag written here drives onClick. Example: a seated user with sound off gets the
        // un-mute label and tag 3, so the next tap clicks the microphone button. A user with no
        // seat and no queue gets tag -1 and an empty label.
        if (ChatRoomSeatManager.getInstance().getInQueue()) {
            if (bossSeatButton != null) {
                bossSeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_empty_bg);
                bossSeatButton.setText(ResUtil.getString(R.string.chat_room_cancel_up_seat));
                bossSeatButton.setTag(R.id.position, 1);
            }
        } else if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getHxUserId());
            if (seat.getUser() != null) {
                soundOff = seat.getUser().isSoundOff();
            }
            if (bossSeatButton != null) {
                bossSeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_empty_bg);
                bossSeatButton.setText(ResUtil.getString(soundOff ? R.string.chat_room_un_mute : R.string.chat_room_mute));
                bossSeatButton.setTag(R.id.position, soundOff ? 3 : 2);
            }
        } else {
            if (bossSeatButton != null) {
                bossSeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_bg);
                bossSeatButton.setText("");
                bossSeatButton.setTag(R.id.position, -1);
            }
        }
        // The separate apply-seat and action buttons stay invisible, because the boss seat button
        // covers both.
        if (applySeatButton != null) {
            applySeatButton.setVisibility(View.INVISIBLE);
        }
        if (actionButton5 != null) {
            actionButton5.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSeatChanged(int type, ChatRoomChangeSeatBean bean) {
        super.onSeatChanged(type, bean);
        // Seat changes reach the core layer only while it is visible. Type 1 for the current user
        // shows the seated-successfully hint.
        if (underCoverView != null && underCoverView.getVisibility() == View.VISIBLE) {
            underCoverView.cmd9006UpdateLayout(bean);
        }
        if (type == 1 && UserSession.isCurrentUserId(bean.getUserId())) {
            showTopHint(ResUtil.getString(R.string.chat_room_upper_seat_success));
        }
    }

    public final void togglePlayMenu(Boolean show) {
        if (playMenu == null) {
            return;
        }
        // Opening the menu removes the game container's top margin, moves the toolbar background
        // below the notch plus 15, and hides the notice, the rule label when showGameRule is set,
        // and the ranking. Closing reverses this, but the ranking returns only for old template
        // 12.
        if (show) {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = 0;
            ((RelativeLayout.LayoutParams) toolbarBackgroundView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + 15;
            if (noticeText != null) {
                noticeText.setVisibility(View.GONE);
            }
            if (showGameRule) {
                if (gameRuleText != null) {
                    gameRuleText.setVisibility(View.GONE);
                }
            }
            if (top3View != null) {
                top3View.setVisibility(View.GONE);
            }
            if (playMenu != null) {
                playMenu.show();
            }
            if (playMenuButton != null) {
                playMenuButton.setImageResource(R.drawable.chatroom_play_menu_ss);
            }
            // Opening the menu records the same clickMore event as the close button.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("clickMore");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                tracker.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }
        } else {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());
            ((RelativeLayout.LayoutParams) toolbarBackgroundView.getLayoutParams()).topMargin = 15;
            if (noticeText != null) {
                noticeText.setVisibility(View.VISIBLE);
            }
            if (showGameRule) {
                if (gameRuleText != null) {
                    gameRuleText.setVisibility(View.VISIBLE);
                }
            }
            if (ChatRoomSeatManager.getInstance().getOldTemplate() == 12) {
                if (top3View != null) {
                    top3View.setVisibility(View.VISIBLE);
                }
            }
            if (playMenu != null) {
                playMenu.dismiss();
            }
            if (playMenuButton != null) {
                playMenuButton.setImageResource(R.drawable.chatroom_play_menu_qs);
            }
        }
    }

    public final void hideUnusedButtons() {
        // INVISIBLE rather than GONE keeps each hidden button's space, so neighboring views keep
        // the positions the base layout gives them.
        if (bottomButton != null) {
            bottomButton.setVisibility(View.INVISIBLE);
        }
        if (atButton != null) {
            atButton.setVisibility(View.INVISIBLE);
        }
        if (micButton2 != null) {
            micButton2.setVisibility(View.INVISIBLE);
        }
        if (applySeatButton != null) {
            applySeatButton.setVisibility(View.INVISIBLE);
        }
        if (actionButton5 != null) {
            actionButton5.setVisibility(View.INVISIBLE);
        }
        if (bigEmojiButton != null) {
            bigEmojiButton.setVisibility(View.INVISIBLE);
        }
        if (firstButton != null) {
            firstButton.setVisibility(View.INVISIBLE);
        }
        if (hotRankText != null) {
            hotRankText.setVisibility(View.INVISIBLE);
        }
        if (avatarView != null) {
            avatarView.setVisibility(View.INVISIBLE);
        }
    }

    public final void handleExitClick() {
        // Overlays close and syncVersion drops to 0 before any branch runs. Every exit path
        // records this room as the last one exited and sets the user-closed flag, then finishes
        // and resets the room state.
        clearOverlays();
        syncVersion = 0;
        boolean hasSelfSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
        boolean hasActiveGame = ChatRoomSeatManager.getInstance().hasActiveGame();
        boolean speaking = UnderCoverManager.getInstance().isSpeaking();
        // Seated users and role 2 get dialogs. During a round, a user with a game seat gets a
        // bottom dialog that can only close the game, while anyone else gets a list with
        // close-game and exit-room items. Outside a round, the list has an exit item, and the tip
        // row is empty when there is no exit tip.
        if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || ChatRoomSeatManager.getInstance().getRole2() == 2) {
            if (darkListDialog3 != null) {
                darkListDialog3.dismiss();
                darkListDialog3 = null;
            }
            if (speaking) {
                if (hasSelfSeat) {
                    final BottomGameCloseDialog closeDialog = new BottomGameCloseDialog();
                    closeDialog.setTipsText(ResUtil.getString(R.string.chat_room_game_ing));
                    closeDialog.setOkText("关闭游戏");
                    closeDialog.setOkTextColor(ResUtil.getColor(getContext(), R.color.white));
                    closeDialog.show(getChildFragmentManager(), "BottomGameCloseDialog");
                    closeDialog.setListener(new BottomGameCloseDialog.ActionListener() {
                        @Override
                        public void onOkClick() {
                            if (underCoverView != null) {
                                underCoverView.gameClose4Anr();
                            }
                            closeDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onCancelClick() {
                            closeDialog.dismissAllowingStateLoss();
                        }
                    });
                } else {
                    if (darkListDialog3 != null) {
                        darkListDialog3.dismiss();
                        darkListDialog3 = null;
                    }
                    CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
                    builder.addItem(new CommonDarkListDialog.DarkListItem(ResUtil.getString(R.string.chat_room_open_game_ing_tips), ResUtil.getColor(getContext(), R.color.white), 14));
                    builder.addItem(new CommonDarkListDialog.DarkListItem("关闭游戏", v -> {
                        if (underCoverView != null) {
                            underCoverView.gameClose4Anr();
                        }
                        if (darkListDialog3 != null) {
                            darkListDialog3.dismiss();
                            darkListDialog3 = null;
                        }
                    }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                    builder.addItem(new CommonDarkListDialog.DarkListItem("退出房间", v -> {
                        if (darkListDialog3 != null) {
                            darkListDialog3.dismiss();
                            darkListDialog3 = null;
                        }
                        MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                        finish();
                        resetRoomState2();
                    }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                    darkListDialog3 = builder.create();
                }
            } else {
                String exitTip = getChatRoomInfo() != null && !StringUtils.isEmpty(getChatRoomInfo().getExitTip()) ? getChatRoomInfo().getExitTip() : "";
                if (darkListDialog3 != null) {
                    darkListDialog3.dismiss();
                    darkListDialog3 = null;
                }
                CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
                builder.addItem(new CommonDarkListDialog.DarkListItem(exitTip, ResUtil.getColor(getContext(), R.color.white), 14));
                builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000037), v -> {
                    if (darkListDialog3 != null) {
                        darkListDialog3.dismiss();
                        darkListDialog3 = null;
                    }
                    MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                    MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                    finish();
                    resetRoomState2();
                }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                darkListDialog3 = builder.create();
            }
        } else if (hasSelfSeat && hasActiveGame && speaking) {
            UnderCoverSeat seat = UnderCoverManager.getInstance().getSeat(UserSession.getHxUserIdAsLong());
            if (seat != null && seat.getStatus() == 3) {
                MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                finish();
                resetRoomState2();
                return;
            }
            final BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
            // The confirmation text shows the rule's d_ygb value, or 40 when no rule has been
            // loaded.
            int ygb = UnderCoverManager.getInstance().getRule() != null ? UnderCoverManager.getInstance().getRule().getD_ygb() : 40;
            dialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing_ygb, ygb));
            dialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
            dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
            dialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    dialog.dismissAllowingStateLoss();
                    MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                    MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                    finish();
                    resetRoomState2();
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // Everyone else leaves at once, without any dialog.
            MmkvHelper.saveLong("lastExitChatRoomId", roomId);
            MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
            finish();
            resetRoomState2();
        }
    }


    public final ChatRoomEntity getRoomEntity3() {
        // Returns the room from the current room info, or null when either one is missing.
        ChatRoomInfo roomInfo = getChatRoomInfo();
        if (roomInfo != null && roomInfo.getRoom() != null) {
            return roomInfo.getRoom();
        }
        return null;
    }


    @Override
    public void onMenuAction(int action) {
        // The menu closes and overlays clear before any action, including unknown actions, which
        // do nothing else.
        togglePlayMenu(false);
        clearOverlays();

        switch (action) {
            case 2:
                // Action 2 records the chat entry event when room info exists, switches the main
                // screen to index 4 and hides the game dialog.
                if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("RoomChat");
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("chatroomID", getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId());
                    tracker.addProperty("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                    tracker.track();
                }
                BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN")
                        .put("switchTo", 4).broadcast();
                hideGameDialog();
                break;
            case 3:
                // Actions 3 and 5 need role 2 or 4 or a seat, and action 6 needs role 2 or 4. The
                // wallpaper action 4 is open to everyone and forwards each chosen wallpaper with
                // the code "9096".
                if ((isSpecialRoleMode() || ChatRoomSeatManager.getInstance().isSelfOnSeat())) {
                    onItemClick2((View) null, 33, (BundleData) null);
                }
                break;
            case 4:
                //背景切换
                ChatRoomWallpaperDialog dialog = ChatRoomWallpaperDialog.newInstance();
                dialog.setWallpaperListener(it -> {
                    updateRoomWallpaperChanged(it, "9096");
                    return null;
                });
                dialog.show(getChildFragmentManager(), dialog.getFragmentTag());
                break;
            case 5:
                if ((isSpecialRoleMode() || ChatRoomSeatManager.getInstance().isSelfOnSeat())) {
                    showCloseRoomDialog();
                }
                break;
            case 6:
                if ((isSpecialRoleMode())) {
                    showKickUserDialog();
                }
                break;


            default:
                break;
        }
    }

    public final void showKickUserDialog() {
        // Returns when there is no room. Confirming passes the owner's gouhao to blockUserByName
        // and shows a loading dialog.
        ChatRoomEntity roomEntity = getRoomEntity3();
        if (roomEntity == null) return;
        clearOverlays();
        ChatRoomUserEntity owner = roomEntity.getOwner();

        if (darkListDialog3 != null) {
            darkListDialog3.dismiss();
            darkListDialog3 = null;
        }
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        builder.addItem(new CommonDarkListDialog.DarkListItem("撤销后所有用户将会移出房间，是否继续？", ResUtil.getColor(getContext(), R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000190), v -> {
            presenter.blockUserByName(owner.getGouhao());
            showDefaultLoadingDialog(getActivity());
            if (darkListDialog3 != null) {
                darkListDialog3.dismiss();
                darkListDialog3 = null;
            }
        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));

        darkListDialog3 = builder.create();
    }

    public final void showCloseRoomDialog() {
        // Confirming sets the user-closed flag. Role 4 asks the presenter for the room config, and
        // every other role sends the room id as JSON, for example {"room_id":123}, to
        // loadRoomByName. A loading dialog follows.
        clearOverlays();
        if (getRoomEntity3() == null) {
            return;
        }

        if (darkListDialog3 != null) {
            darkListDialog3.dismiss();
            darkListDialog3 = null;
        }
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        builder.addItem(new CommonDarkListDialog.DarkListItem("关闭后所有用户将会移出房间，是否继续？", ResUtil.getColor(getContext(), R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000027), v -> {
            MmkvHelper.saveBoolean("isUserCloseChatRoom", true);

            Map<String, Object> params = new HashMap<>();
            params.put("room_id", getRoomEntity3().getId());

            if (ChatRoomSeatManager.getInstance().getRole2() == 4) {
                presenter.loadRoomConfig();
            } else {
                presenter.loadRoomByName(JSON.toJSONString(params));
            }
            showDefaultLoadingDialog(getActivity());
            if (darkListDialog3 != null) {
                darkListDialog3.dismiss();
                darkListDialog3 = null;
            }
        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));

        darkListDialog3 = builder.create();

    }


    @Override
    public void onViewToggled(View view, boolean changed, boolean isAtBottom) {
        // The at-message tip is always hidden here, but its text is read first, so the new-message
        // image can choose between the at icon and the plain icon.
        super.onViewToggled(view, changed, isAtBottom);

        String msg = "";

        if (atMsgTipView != null) {
            atMsgTipView.setVisibility(View.GONE);
            msg = atMsgTipView.getText().toString();
        }

        if (newTipImage != null) {
            // A change shows the tip image, and its icon is chosen only when the list is at the
            // bottom. No change hides the image.
            if (changed) {
                newTipImage.setVisibility(View.VISIBLE);
                if (isAtBottom) {
                    String resStr = SourceWrapper.res(R.drawable.chatroom_play_message_tip);
                    if (!StringUtils.isEmpty(msg) && msg.contains(ResUtil.getString(R.string.chat_room_at_msg))) {
                        resStr = SourceWrapper.res(R.drawable.chatroom_play_at_tip);
                    }
                    ImageRequestBuilder builder = ImageManager.loadUrl(resStr).getStyleBuilder();
                    builder.setPlaceholder(1);
                    builder.build().load3(newTipImage);
                }
            } else {
                newTipImage.setVisibility(View.GONE);
            }
        }
    }


    //取消关注
    public final void unfollowUser(String userId, String extras) {
        // On success the text follow button comes back, the room's subscribed value is set to 1
        // and the unfollow operation is tracked. No error listener is given, so failures leave the
        // UI unchanged.
        ChatRoomModel.getInstance().unsubscribeRoom(
                asLifecycleProvider(getContext()), roomId, "聊天室房间",
                new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object it) {
                        setBannerVisible(false);
                        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                            ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);
                            SensorsTracker tracker = new SensorsTracker();
                            tracker.setEventName("roomoperation");
                            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                            tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                            tracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                            tracker.addProperty("roomObjectID", userId);
                            tracker.addProperty("roomObjectName", extras);
                            tracker.addProperty("roomoperation", "取消关注");
                            tracker.track();
                        }
                    }
                }, null));
    }

    //加关注
    public final void followUser(String userId, String extras) {
        // The mirror of unfollowUser: on success the followed image button appears, subscribed is
        // set to 2 and the follow operation is tracked.
        ChatRoomModel.getInstance().sendRoomSource(
                asLifecycleProvider(getContext()), roomId, "聊天室房间",
                new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object it) {
                        setBannerVisible(true);
                        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                            ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);
                            SensorsTracker tracker = new SensorsTracker();
                            tracker.setEventName("roomoperation");
                            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                            tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                            tracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                            tracker.addProperty("roomObjectID", userId);
                            tracker.addProperty("roomObjectName", extras);
                            tracker.addProperty("roomoperation", "关注");
                            tracker.track();
                        }
                    }
                }, null));
    }


    /**
     * Returns null for a null context or one that is not an LifecycleProvider. The follow
     * requests then get a null provider.
     */
    public static LifecycleProvider asLifecycleProvider(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the flag again, so a new view's applyRoomInfo can replay a stored hug-seat
        // invitation.
        MmkvHelper.saveBoolean("click_hug_seat", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared seat limit and session key, resets the undercover manager and drops
        // the local sync state, so the next room starts without this game's data.
        ChatRoomSeatManager.getInstance().setSeatLimit(0);
        ChatRoomSeatManager.getInstance().setSessionKey("");

        UnderCoverManager.getInstance().reset();
        syncBean = null;
        syncVersion = 0;

    }

    @Override
    public boolean isPlayTemplate() {
        // These four fixed answers tell the base class to treat this screen as a play and game
        // template, with pendants and the float layout turned off.
        return true;
    }

    @Override
    public boolean isGameTemplate() {
        return true;
    }

    @Override
    public boolean isPendantEnabled() {
        return false;
    }

    @Override
    public boolean isFloatLayoutEnabled() {
        return false;
    }
}
