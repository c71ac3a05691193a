/*
 * Play-style chat room screen built on top of ChatRoomFragment: it finds the extra views (play
 * menu, follow buttons, game rule text, top-three ranking, hot words, new-message tip), rewires
 * the bottom bar and routes clicks and menu actions to exits, dialogs, seat requests and follow
 * calls. Game state is tracked by the gameStarted flag: startGame and resetPlayState flip it and
 * toggle the same group of views in opposite directions, and onRoomInfoLoaded starts a game again
 * when the loaded room reports one in progress. Most visibility decisions read the shared
 * ChatRoomSeatManager singleton (role, template, seat and game state), so they must be rerun
 * whenever that state changes. The big-emoji pager is filled from per-user cached JSON, paged
 * fifteen to a page, with a row of dot indicators kept in step with the selected page. A nested
 * item decoration fades the top edge of the message list.
 */
package com.evmebex.chatroom.fragment.chatroom.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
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

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.BundleData;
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
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogGlowStick;
import com.evmebex.chatroom.activity.BottomDialogPlayWindow;
import com.evmebex.chatroom.adapter.ChatRoomPlayMessageAdapter;
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeRule;
import com.evmebex.chatroom.dialog.wallpaper.ChatRoomWallpaperDialog;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.view.top3view.ChatRoomTop3View;
import com.evmebex.chatroom.widgets.ChatRoomPlayMenu;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.widgets.ScrollableLinearLayoutManager;

import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.chatroom.pager.BigEmojiPagerAdapter;
import app.chatroom.pager.BigEmojiAdapter;
import app.ui.decoration.SpacingDecoration;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.launch.KeyboardHeightUtils;
import app.keyboard.KeyboardUtils2;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.listener.game.mvp.GameRoomContract;
import app.chatroom.listener.game.mvp.GameRoomPresenter;
import app.chatroom.listener.game.mvp.GameSeatContract;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.api2.ChatRoomModel;
import app.cache.MmkvHelper;
import analytics.SensorsTracker;
import app.velnedor.ToastUtils;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.upload.RequestParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GameSeatContract and the play menu's click listener, so seat callbacks and menu
 * actions arrive here. Subclasses that override startGame, resetPlayState,
 * updatePlayMenuVisibility or onDestroy must call super, because those methods keep gameStarted
 * and the view states in step.
 */
public abstract class ChatRoomBasePlayFragment extends ChatRoomFragment implements GameSeatContract, ChatRoomPlayMenu.MenuClickListener {

    /**
     * Image tip shown over the message list when new messages arrive off screen; onViewToggled
     * controls it and a tap scrolls to the latest message and hides it.
     */
    public ImageView newTipView;
    /**
     * Set only after loadExpressionPages has given the pager its adapter; rebuildIndicators and
     * updateIndicatorSelection do nothing while it is null.
     */
    public BigEmojiPagerAdapter emojiPagerAdapter;
    /**
     * One dot per pager page, index matching page position. Entries can be null when
     * createIndicatorDot ran without a context.
     */
    public ImageView[] indicatorDots;
    public TextView orderWindowNumView;
    public TextView chatMsgView;
    public ImageView bigEmojiView2;
    public ImageButton playMenuButton;
    public Button focusButton;
    public ImageButton focusImageButton;
    public ChatRoomTop3View top3View;
    public TextView gameRuleView;
    public ChatRoomPlayMenu playMenu;
    public HotWordsLayout hotWordsView;
    /**
     * The single dialog this fragment keeps; each show method dismisses the previous one first, so
     * the exit, close-room and cancel-room dialogs never stack.
     */
    public CommonDarkListDialog currentDialog;
    /**
     * True between startGame and resetPlayState; isGameStarted reads it and onRoomInfoLoaded uses
     * it to avoid starting the same game twice.
     */
    public boolean gameStarted = false;

    /**
     * Opens or closes the play menu and swaps the views that share its space: the notice text, the
     * top-three view, and the game rule text while a game runs. The menu button icon changes with
     * the state. Returns at once when playMenu was never found, so no margin or visibility changes
     * happen in that case.
     */
    public final void toggleMenuLayout(boolean show) {
        ChatRoomPlayMenu menu = this.playMenu;
        ImageButton menuButton = this.playMenuButton;
        if (menu == null) {
            return;
        }
        // The notch offset moves between the two bars. With a notch of 80 px, opening the menu
        // gives topBar 0 and roomInfo 95, and closing it gives topBar 80 and roomInfo 15.
        // gameContainerView and toolbarBackgroundView must already be inflated.
        if (show) {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = 0;
            ((RelativeLayout.LayoutParams) toolbarBackgroundView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + 15;
            // Each optional view is null-checked because a layout may leave it out.
            if (noticeText != null) {
                noticeText.setVisibility(View.GONE);
            }
            if (isGameStarted() && gameRuleView != null) {
                gameRuleView.setVisibility(View.GONE);
            }
            if (top3View != null) {
                top3View.setVisibility(View.GONE);
            }
            menu.show();
            if (menuButton != null) {
                menuButton.setImageResource(R.drawable.chatroom_play_menu_ss);
            }
            // The analytics event is sent only on opening, and only when room info with a room is
            // loaded.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                //神策统计
                SensorsTracker clickMore = new SensorsTracker();
                clickMore.setEventName("clickMore");
                clickMore.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                clickMore.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                clickMore.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                clickMore.track();
            }
        } else {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());
            ((RelativeLayout.LayoutParams) toolbarBackgroundView.getLayoutParams()).topMargin = 15;
            if (noticeText != null) {
                noticeText.setVisibility(View.VISIBLE);
            }
            if (isGameStarted() && gameRuleView != null) {
                gameRuleView.setVisibility(View.VISIBLE);
            }
            // On closing, the top-three view comes back only for template 12, matching refreshTop3
            // and onRoomInfoLoaded, which show it under the same condition.
            if (ChatRoomSeatManager.getInstance().getOldTemplate() == 12) {
                if (top3View != null) {
                    top3View.setVisibility(View.VISIBLE);
                }
            }
            menu.dismiss();
            if (menuButton != null) {
                menuButton.setImageResource(R.drawable.chatroom_play_menu_qs);
            }
        }
    }

    /**
     * Returns true when there is no gift dialog, and otherwise true only while that dialog is not
     * visible.
     */
    @Override
    public boolean isAnimating() {
        if (giftViewDialog == null) {
            return true;
        }
        return !giftViewDialog.isVisible();
    }

    /**
     * 恢复成默认状态
     */
    @CallSuper
    public void resetPlayState() {
        // Clears the flag before toggleMenuLayout runs, so isGameStarted() is already false there
        // and the game rule view is not made visible again by the menu close.
        gameStarted = false;
        toggleMenuLayout(false);
        if (gameRuleView != null) {
            gameRuleView.setVisibility(View.GONE);
        }

        // Hot words are restored only for template 12, reversing what onRoomInfoLoaded hides while
        // a game is running.
        int oldTemplate = ChatRoomSeatManager.getInstance().getOldTemplate();
        if (hotWordsView != null && oldTemplate == 12) {
            hotWordsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the game presenter, which getPresenter below expects.
     */
    @Override
    public ChatRoomPresenter createPresenter() {
        return new GameRoomPresenter();
    }

    @Override
    public GameRoomContract getPresenter() {
        // Returns null if the base class ends up holding any other presenter type, so callers must
        // check before use.
        if (presenter instanceof GameRoomPresenter) {
            return (GameRoomPresenter) presenter;
        } else
            return null;
    }

    /**
     * A confirmation is needed when the user is on a seat or getRole2() returns 2; otherwise the
     * room is left at once with the same steps as the dialog's confirm button.
     */
    public void handleExitClick() {
        boolean needConfirm = ChatRoomSeatManager.getInstance().isSelfOnSeat() || ChatRoomSeatManager.getInstance().getRole2() == 2;
        if (needConfirm) {
            showExitDialog();
        } else {
            exitDirectly();
        }
    }

    /**
     * Builds a two-item dark list: a gray text line with the room's exit tip (empty when none is
     * set) and a red action item whose click performs the exit. The dialog returned by
     * builder.create() is kept in currentDialog so a later call or the click handler can dismiss
     * it.
     */
    public final void showExitDialog() {
        String exitTipStr = "";
        if (getChatRoomInfo() != null) {
            if (!StringUtils.isEmpty(getChatRoomInfo().getExitTip())) {
                exitTipStr = getChatRoomInfo().getExitTip();
            }
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        final CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        CommonDarkListDialog.DarkListItem darkListItem = new CommonDarkListDialog.DarkListItem(exitTipStr, ResUtil.getColor(getContext(), R.color.color_ff5D6167), 14);
        builder.addItem(darkListItem);
        CommonDarkListDialog.DarkListItem darkListItem2 = new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000037), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    currentDialog = null;
                }
                // Saves the room id as the last exited room and marks that the user closed it
                // before finish(), so the values are stored even though the fragment is going
                // away; resetRoomState2 runs last.
                ChatRoomPlayManager.getInstance().recordRecommendShown(roomId);
                MmkvHelper.saveLong("lastExitChatRoomId", roomId);
                MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                finish();
                resetRoomState2();
            }
        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16);
        builder.addItem(darkListItem2);
        currentDialog = builder.create();
    }

    /**
     * Same exit sequence as the confirm item in showExitDialog, without asking; both paths must
     * stay in step when one changes.
     */
    public final void exitDirectly() {
        ChatRoomPlayManager.getInstance().recordRecommendShown(roomId);
        MmkvHelper.saveLong("lastExitChatRoomId", roomId);
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
        finish();
        resetRoomState2();
    }


    /**
     * Null when room info has not been loaded or has no room; callers such as the follow buttons
     * and the room dialogs return early on null.
     */
    public ChatRoomEntity getCurrentRoom() {
        ChatRoomInfo currentRoomInfo = getChatRoomInfo();
        if (currentRoomInfo != null && currentRoomInfo.getRoom() != null) {
            return currentRoomInfo.getRoom();
        }
        return null;
    }

    /**
     * Hides the tip image until onViewToggled shows it. The click handler captures the local view,
     * so it keeps working even if newTipView is later replaced.
     */
    public final void initNewTipView() {
        final ImageView newTipImage = (ImageView) findViewById(R.id.new_tip_Image);
        if (newTipImage != null) {
            newTipImage.setVisibility(View.GONE);
        }
        if (newTipImage != null) {
            newTipImage.setOnClickListener(view -> {
                scrollToLatestMessage();
                newTipImage.setVisibility(View.GONE);
            });
        }
        newTipView = newTipImage;
    }

    /**
     * Looks up the hot words row and sends a tapped word as a normal chat text. onRoomInfoLoaded
     * calls this on each load, so the listener is set again each time.
     */
    public final void initHotWordsListener() {
        hotWordsView = (HotWordsLayout) findViewById(R.id.bottom_hot_words);
        if (hotWordsView != null) {
            hotWordsView.setListener(new HotWordsLayout.NoOpHotWordListener() {
                @Override
                public void onWordClick(@NonNull String content) {
                    super.onWordClick(content);
                    sendChatText(content, false, 0);
                }
            });
        }
    }

    /**
     * Runs after the base widgets exist. The follow buttons must be found before setBannerVisible
     * is called, or it would have nothing to toggle. playMenu gets this fragment as its listener
     * so onMenuAction receives the actions.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();

        // The rule text starts hidden; startGame shows it.
        TextView tvGameRule = (TextView) findViewById(R.id.tvGameRule);
        if (tvGameRule != null) {
            gameRuleView = tvGameRule;
            tvGameRule.setVisibility(View.GONE);
        }
        top3View = (ChatRoomTop3View) findViewById(R.id.topRank);
        orderWindowNumView = (TextView) findViewById(R.id.tvOrderWindowNum);
        if (orderWindowNumView != null) {
            orderWindowNumView.setVisibility(View.GONE);
        }
        // Hides base-bar buttons this layout does not use; refreshButtons hides actionButton4 and
        // actionButton5 again on each refresh.
        hideToolbarButtons();
        // Only takes effect if messageRecyclerView is already set when initWidgets runs; otherwise
        // no fade is added.
        addFadeEdgeDecoration();
        initNewTipView();
        chatMsgView = (TextView) findViewById(R.id.tvChatMsg);
        bigEmojiView2 = (ImageView) findViewById(R.id.ivBigEmoji);
        playMenuButton = (ImageButton) findViewById(R.id.ibPlayMenu);
        focusButton = (Button) findViewById(R.id.btnFoucus);
        focusImageButton = (ImageButton) findViewById(R.id.btnFoucusImage);
        setBannerVisible(isFollowingOwner());
        playMenu = (ChatRoomPlayMenu) findViewById(R.id.chatRoomPlayMenu);
        if (playMenu != null) {
            playMenu.setMenuClickListener(this);
        }
        // All extra views route their clicks to onClick below, which dispatches by view id.
        setOnClickListener(orderWindowNumView, bigEmojiView2, chatMsgView, playMenuButton, focusButton, focusImageButton, tvGameRule, top3View);
        // Registers the play-window listeners and starts loading its data, so the order-count
        // badge reflects the current list.
        initPlayWindowListeners();

        loadGiftIcons();
    }

    //初始化底部窗口数据
    public final void initPlayWindowListeners() {
        BottomDialogPlayWindow.getInstance().setCountListener(new BottomDialogPlayWindow.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                if (count > 0 && orderWindowNumView != null) {
                    orderWindowNumView.setVisibility(View.VISIBLE);
                } else if (orderWindowNumView != null) {
                    orderWindowNumView.setVisibility(View.GONE);
                }
            }
        });
        BottomDialogPlayWindow.getInstance().loadData(new BottomDialogPlayWindow.OnDataLoadedListener() {
            @Override
            public void onDataLoaded(ChatRoomPlayWindowEntity data) {
                if (data != null && data.getList() != null) {
                    if (data.getList().size() > 0 && orderWindowNumView != null) {
                        orderWindowNumView.setVisibility(View.VISIBLE);
                    } else if (orderWindowNumView != null) {
                        orderWindowNumView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The decoration saves a layer in onDraw and restores it in onDrawOver, so it must be added
     * once per list to keep the save and restore calls paired.
     */
    public final void addFadeEdgeDecoration() {
        RecyclerView recyclerView = messageRecyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addItemDecoration(new FadeEdgeDecoration());
    }

    /**
     * INVISIBLE rather than GONE keeps each button's space in the layout, so the views around them
     * do not shift.
     */
    public final void hideToolbarButtons() {
        if (bottomButton != null) {
            bottomButton.setVisibility(View.INVISIBLE);
        }
        if (chatButton != null) {
            chatButton.setVisibility(View.INVISIBLE);
        }
        if (micButton2 != null) {
            micButton2.setVisibility(View.INVISIBLE);
        }
        if (actionButton4 != null) {
            actionButton4.setVisibility(View.INVISIBLE);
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

    /**
     * Loads the gift icon from an asset instead of the base class's source; does nothing when the
     * gift button is absent.
     */
    @Override
    public void loadGiftIcons() {
        if (giftButton2 != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).load(giftButton2);
        }
    }

    /**
     * Replaces the base list with the play message adapter over the messages held by
     * ChatRoomPresenterView. messageRecyclerView is assigned even when the view is not found,
     * leaving it null so later users such as addFadeEdgeDecoration skip their work.
     */
    @Override
    public void initMessageList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new ScrollableLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            msgListAdapter = new ChatRoomPlayMessageAdapter(this, ChatRoomPresenterView.getInstance().getMessages());
            recyclerView.addItemDecoration(new SpacingDecoration(DensityUtil.dip2px(8)));
            recyclerView.setAdapter(msgListAdapter);
        }
        messageRecyclerView = recyclerView;
    }

    /**
     * After the base handler, the seat button text switches to the un-mute label; onMicOpened is
     * its mirror.
     */
    @Override
    public void onMicClosed() {
        super.onMicClosed();
        if (applySeatButton != null) {
            applySeatButton.setText(ResUtil.getString(R.string.chat_room_un_mute));
        }
    }

    @Override
    public void onMicOpened() {
        super.onMicOpened();
        if (applySeatButton != null) {
            applySeatButton.setText(ResUtil.getString(R.string.chat_room_mute));
        }
    }

    /**
     * Shows the top-three view only for template 12 when the room has a non-empty getShrb() list;
     * it never hides it.
     */
    @Override
    public void refreshTop3() {
        if (ChatRoomSeatManager.getInstance().getOldTemplate() == 12 && getChatRoomInfo() != null
                && getChatRoomInfo().getRoom() != null && getChatRoomInfo().getShrb() != null
                && getChatRoomInfo().getShrb().size() > 0) {
            if (top3View != null) {
                top3View.showTop3View();
            }
        }
    }

    /**
     * The menu button shows when the user is on a seat or isRestrictedRoom() holds, but an active
     * or started game always wins and hides it. Example: on a seat during a running game gives
     * GONE.
     */
    @CallSuper
    public void updatePlayMenuVisibility() {
        ImageButton menuButton = playMenuButton;
        boolean shouldShow = false;

        // 在麦上或 isRestrictedRoom() 时显示菜单按钮
        if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || isRestrictedRoom()) {
            shouldShow = true;
        }

        // 游戏房中不显示
        if (ChatRoomSeatManager.getInstance().isGameRoomActive() || ChatRoomSeatManager.getInstance().isGameStarted()) {
            shouldShow = false;
        }

        if (shouldShow) {
            if (menuButton != null) {
                menuButton.setVisibility(View.VISIBLE);
            }
        } else if (menuButton != null) {
            menuButton.setVisibility(View.GONE);
        }
    }

    /**
     * The menu itself is only hidden here, never shown; showing is left to toggleMenuLayout.
     */
    public void updateMenuVisibility() {
        RelativeLayout chatRoomGameMenu = playMenu;
        updatePlayMenuVisibility();
        if (ChatRoomSeatManager.getInstance().isGameRoomActive() || ChatRoomSeatManager.getInstance().isGameStarted()) {
            if (chatRoomGameMenu != null) {
                chatRoomGameMenu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Follow state comes from the base room subscription flag; setBannerVisible and the follow
     * buttons' click read it.
     */
    public final boolean isFollowingOwner() {
        return isRoomSubscribed();
    }

    public boolean isGameStarted() {
        return gameStarted;
    }

    /**
     * Gate checked before a seat request is passed on in onClick. When a challenge rule exists
     * with getYgb() above 0 and getEnough() not 1, it opens the glow-stick sheet, sends the
     * trigger event and returns false so the request is not sent. With no rule, or any other
     * values, it returns true without side effects.
     */
    @Override
    public boolean isDearGiftAllowed() {
        InvertedChallengeRule rule = InvertedChallengeState.getInstance().getRule();
        if (rule != null) {
            if (rule.getYgb() > 0 && rule.getEnough() != 1) {
                BottomDialogGlowStick dialogFragment = BottomDialogGlowStick.newInstance();
                dialogFragment.setListener(new BottomDialogGlowStick.OnGlowStickClickListener() {
                    @Override
                    public void onSelected(int index) {
                        onGlowStickSelected(index);
                    }
                });
                dialogFragment.show(getChildFragmentManager(), "BottomDialogGlowStick");
                //神策统计
                SensorsTracker bean_pay = new SensorsTracker();
                bean_pay.setEventName("r_ga_po");
                bean_pay.addProperty("operationType", "触发弹框");
                bean_pay.addProperty("source", "倒放挑战");
                bean_pay.track();
                return false;
            }
        }
        return true;
    }

    /**
     * True when getRole2() returns 2 or 4. These roles see the menu button and can use the
     * close-room and cancel-room menu actions without being on a seat.
     */
    public boolean isRestrictedRoom() {
        return ChatRoomSeatManager.getInstance().getRole2() == 2
                || ChatRoomSeatManager.getInstance().getRole2() == 4;
    }

    /**
     * Reads the cached expression list and the unlocked ids for the current user from two keys
     * that include the user id, marks matching expressions as unlocked, then pages the result into
     * the big-emoji pager.
     */
    public final void loadExpressionPages() {
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<BigExpression>>() {

            @NonNull
            @Override
            public List<BigExpression> doSth(Object... objects) {
                String expressionStr = MmkvHelper.getStringOrDefault("expression_data_" + UserSession.getHxUserId(), "");
                String expressionUnlockStr = MmkvHelper.getStringOrDefault("expression_unlock_data_" + UserSession.getHxUserId(), "");
                List<BigExpression> expressions;
                // An empty or null-like cached string, or a list that parses to nothing, yields an
                // empty list from getDefault, so onNext always gets a non-null list.
                if (!StringUtils.isEmptyOrNullStr(expressionStr)) {
                    expressions = (List<BigExpression>) new Gson().fromJson(expressionStr, new TypeToken<List<BigExpression>>() {
                    }.getType());
                    // Gson returns null for empty input, which is why unlockIds is null-checked
                    // before matching; an unlock list that is missing leaves every expression
                    // locked.
                    List<Integer> unlockIds = (List<Integer>) new Gson().fromJson(expressionUnlockStr, new TypeToken<List<Integer>>() {
                    }.getType());
                    if (expressions != null && expressions.size() > 0) {
                        for (int i = 0; i < expressions.size(); i++) {
                            BigExpression expression = expressions.get(i);
                            int id = expression.getId();
                            if (unlockIds != null && unlockIds.size() > 0) {
                                // Each expression is compared against every unlocked id; duplicate
                                // ids only set the same flag again.
                                for (int j = 0; j < unlockIds.size(); j++) {
                                    if (id == unlockIds.get(j)) {
                                        expression.setUnlock(true);
                                    }
                                }
                            }
                        }
                        return expressions;
                    } else
                        return getDefault();
                } else
                    return getDefault();
            }

            @Override
            public List<BigExpression> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<BigExpression> bigExpressions) {
                super.onNext(bigExpressions);
                // Rounds up to whole pages of 15. Example: 31 expressions give 31 / 15 = 2 with
                // remainder 1, so 3 pages; 30 give exactly 2; an empty list gives 0 pages.
                int pageSize = 15;
                int listSize = bigExpressions.size();
                int pageNum = listSize / pageSize;
                if (listSize % pageSize != 0) {
                    pageNum = pageNum + 1;
                }
                final BigEmojiPagerAdapter adapter = new BigEmojiPagerAdapter(bigExpressions, pageNum, pageSize, 0);
                adapter.setLayoutType(1);
                // emojiPagerAdapter is set only when the pager exists, and rebuildIndicators reads
                // that field, so the dots are built only after the adapter is in place.
                if (emojiPager != null) {
                    emojiPager.setAdapter(adapter);
                    emojiPagerAdapter = adapter;
                }
                rebuildIndicators(0);
                // The dot row is hidden when the adapter reports one page or fewer, since there is
                // nothing to switch between.
                if (pointLayout != null) {
                    pointLayout.setVisibility(adapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
                }

                emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each page change only moves the selected dot when the dot count still
                        // matches the page count; otherwise the row is rebuilt.
                        rebuildIndicators(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                adapter.setListener(new BigEmojiAdapter.EmojiSelectListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onItemSelected(int position, BigExpression expression) {
                        // A chosen big emoji is sent as a chat message holding only its numeric
                        // id.
                        sendChatMessage(String.valueOf(expression.getId()));
                    }
                });
            }
        });
    }

    /**
     * The base emoticon setup is replaced; nothing loads when the layout has no emoji pager.
     */
    @Override
    public void initEmoticonManager() {
        if (emojiPager != null) {
            loadExpressionPages();
        }
    }


    /**
     * Returns null when the fragment has no context, so rebuildIndicators skips that slot. The
     * position is stored as the view's tag and every dot after the first is spaced 8 dp from the
     * one before it.
     */
    public final ImageView createIndicatorDot(int position) {
        if (getContext() == null) {
            return null;
        }
        ImageView iv = new ImageView(getContext());
        iv.setTag(position);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dip2px(8);
        iv.setLayoutParams(layoutParams);
        return iv;
    }

    /**
     * The choice is tracked before the double-click check, so a fast repeat is still counted.
     * Index 0 switches the main screen with switchTo 1 and sends a selectTabIndex event whose
     * params are the JSON object idx 2. Index 1 opens the activity-center scene. Either one then
     * hides the game dialog; other indices are only tracked.
     */
    public void onGlowStickSelected(int index) {
        SensorsTracker bean_pay = new SensorsTracker();
        bean_pay.setEventName("r_ga_po");
        bean_pay.addProperty("operationType", index == 0 ? "社区任务" : "活动中心签到");
        bean_pay.addProperty("source", "倒放挑战");
        bean_pay.track();
        if (!DoubleClickCheck.isFastDoubleClick()) {
            if (index == 0) {
                BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN").put("switchTo", 1).broadcast();
                Map<String, String> params = new HashMap<>();
                params.put("idx", "2");
                String feed = GSON.create().json(params);
                RequestParams requestParams = RequestParams.create();
                requestParams.put("action", "selectTabIndex");
                requestParams.put("params", feed);
                NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());
                hideGameDialog();
            } else if (index == 1) {
                ModuleHolder.getInstance().getUserModule().openScene(getContext(), "", "SCENE_ACTIVITY_CENTER");
                hideGameDialog();
            }
        }
    }

    /**
     * Rebuilds the whole dot row when the page count differs from the current dot count or there
     * are no dots yet. Otherwise it only restyles the existing dots. Example: going from 3 to 2
     * pages clears the row and creates 2 new dots, with the dot at index selected.
     */
    public final void rebuildIndicators(int index) {
        if (emojiPagerAdapter == null) {
            return;
        }
        int pageCount = emojiPagerAdapter.getCount();
        int existingLength = indicatorDots == null ? 0 : indicatorDots.length;

        // An existing length of 0 always rebuilds, so a pager with zero pages rebuilds to an empty
        // row on each call.
        if (pageCount != existingLength || existingLength == 0) {
            if (pointLayout != null) {
                pointLayout.removeAllViews();
            }
            indicatorDots = new ImageView[pageCount];
            for (int i = 0; i < pageCount; i++) {
                indicatorDots[i] = createIndicatorDot(i);
                if (indicatorDots[i] != null) {
                    if (pointLayout != null) {
                        pointLayout.addView(indicatorDots[i]);
                    }
                    if (index == i) {
                        indicatorDots[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                    } else {
                        indicatorDots[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                    }
                }
            }
        } else {
            updateIndicatorSelection(index);
        }
    }

    /**
     * Restyles only when the counts match and at least one dot exists, and otherwise hands off to
     * rebuildIndicators. The two methods call each other only under opposite conditions, so the
     * calls cannot loop.
     */
    public final void updateIndicatorSelection(int index) {
        if (emojiPagerAdapter == null) {
            return;
        }
        int pageCount = emojiPagerAdapter.getCount();
        int existingLength = indicatorDots == null ? 0 : indicatorDots.length;
        if (pageCount == existingLength && existingLength > 0) {
            for (int i = 0; i < pageCount; i++) {
                if (index == i) {
                    indicatorDots[i].setImageResource(R.drawable.ic_big_emoji_point_select);
                } else {
                    indicatorDots[i].setImageResource(R.drawable.ic_big_emoji_point_unselect);
                }
            }
        } else {
            rebuildIndicators(index);
        }
    }

    /**
     * Mirror of resetPlayState: sets the flag before toggleMenuLayout so that the close path shows
     * the game rule view, then shows the rule text and, for template 12, the top-three view, and
     * hides the pendant web view and the barrier view. The id and isSeatStyle arguments are not
     * read here.
     */
    @CallSuper
    public void startGame(String id, boolean isSeatStyle) {
        gameStarted = true;
        toggleMenuLayout(false);
        if (gameRuleView != null) {
            gameRuleView.setVisibility(View.VISIBLE);
        }
        int oldTemplate = ChatRoomSeatManager.getInstance().getOldTemplate();
        if (top3View != null && oldTemplate == 12) {
            top3View.setVisibility(View.VISIBLE);
        }
        if (pendantWebView != null) {
            pendantWebView.setVisibility(View.GONE);
        }
        if (barrierBufView != null) {
            barrierBufView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the game room is active and the tapped seat's user is the current
     * user; every other tap returns false. The seat and its user are read without a null check, so
     * callers must pass a seat that has a user.
     */
    @Override
    public boolean onSeatClick(@Nullable View view, int index, @Nullable Seat seat) {
        if (ChatRoomSeatManager.getInstance().isGameRoomActive() && UserSession.isCurrentUser(seat.getUser().getId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only shows the apply list button; the two counts are ignored here.
     */
    @Override
    public void updateApplyButtons(int seatSize, int applySize) {
        if (applyListButton != null) {
            applyListButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshRoomData() {
        super.refreshRoomData();
    }

    /**
     * These overrides tell the base fragment to use the top-three view and the play menu, and to
     * skip its default bottom bar and seat layout.
     */
    @Override
    public boolean supportsTop3() {
        return true;
    }

    @Override
    public boolean supportsPlayMenu() {
        return true;
    }

    @Override
    public boolean usesDefaultBottomBar() {
        return false;
    }

    @Override
    public boolean usesDefaultSeatLayout() {
        return false;
    }

    /**
     * For getRole2() == 2 both follow controls are hidden whatever the argument. Otherwise visible
     * true shows the image button and hides the text button, and false does the reverse, so at
     * most one of them is on screen.
     */
    @Override
    public void setBannerVisible(boolean visible) {
        Button subscribeButton = this.focusButton;
        ImageButton focusImageButton = this.focusImageButton;
        if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
            if (subscribeButton != null) {
                subscribeButton.setVisibility(View.GONE);
            }
            if (focusImageButton != null) {
                focusImageButton.setVisibility(View.GONE);
            }
        } else {
            if (visible) {
                if (subscribeButton != null) {
                    subscribeButton.setVisibility(View.GONE);
                }
                if (focusImageButton != null) {
                    focusImageButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (subscribeButton != null) {
                    subscribeButton.setVisibility(View.VISIBLE);
                }
                if (focusImageButton != null) {
                    focusImageButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showUpSeatWait() {
        showTopHint(ResUtil.getString(R.string.chat_room_up_seat_wait));
    }

    /**
     * Text left in the input is cleared on each keyboard state change unless the emotion panel is
     * marked as showing; the emoji button in onClick sets that mark first for this reason.
     */
    @Override
    public void onKeyboardHeightChanged(int state) {
        super.onKeyboardHeightChanged(state);
        EditText editText = inputEdit;
        if (editText != null && editText.getEditableText() != null && !keyBoardWidgets.isEmotionShowing()) {
            inputEdit.getEditableText().clear();
        }
    }

    /**
     * Sets the seat button to one of three states and tags it with R.id.position for onClick: 1
     * while queued for a seat (cancel label), 2 or 3 when self has a seat (3 when the user's sound
     * is off, showing the un-mute label), and -1 with an empty label otherwise.
     */
    @Override
    public void refreshButtons(boolean refresh) {
        super.refreshButtons(refresh);
        boolean soundOff = false;
        if (applySeatButton != null) {
            applySeatButton.setVisibility(View.VISIBLE);
        }
        if (ChatRoomSeatManager.getInstance().getInQueue()) {
            if (applySeatButton != null) {
                applySeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_empty_bg);
                applySeatButton.setText(ResUtil.getString(R.string.chat_room_cancel_up_seat));
                applySeatButton.setTag(R.id.position, 1);
            }
        } else if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            // hasSelfSeat() is taken to mean getSeatByGuest finds a seat, so only its user is
            // null-checked; a seat with no user counts as sound on and gets tag 2.
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            if (seat.getUser() != null) {
                soundOff = seat.getUser().isSoundOff();
            }
            if (applySeatButton != null) {
                applySeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_empty_bg);
                applySeatButton.setText(ResUtil.getString(soundOff ? R.string.chat_room_un_mute : R.string.chat_room_mute));
                applySeatButton.setTag(R.id.position, soundOff ? 3 : 2);
            }
        } else {
            if (applySeatButton != null) {
                applySeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_bg);
                applySeatButton.setText("");
                applySeatButton.setTag(R.id.position, -1);
            }
        }
        if (actionButton4 != null) {
            actionButton4.setVisibility(View.INVISIBLE);
        }
        if (actionButton5 != null) {
            actionButton5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reacts only when the changed user is the current one. Losing getRole2() 2 and 3 hides the
     * apply list, finishes the top activity if its simple class name is LYGRNActivity and shows a
     * toast; the list comes back when getRoomStatus() is 9 and the user's identity is 15, 10 or
     * 11. Otherwise the apply buttons are shown when getRole2() is 2 or self sits on a type-one
     * seat, followed by the compere toast.
     */
    @Override
    public void onRoleChanged(String userId, int type) {
        if (userId != null && userId.equals(UserSession.getHxUserId())) {
            if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 3) {
                if (applyListButton != null) {
                    applyListButton.setVisibility(View.GONE);
                }
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null && "LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                }
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), getString(R.string.resString1000095));
                if (ChatRoomSeatManager.getInstance().getRoomStatus() == 9) {
                    int identity = ChatRoomSeatManager.getInstance().getUserIdentity(UserSession.getHxUserId());
                    if (identity == 15 || identity == 10 || identity == 11) {
                        if (applyListButton != null) {
                            applyListButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                    updateApplyButtons(0, 0);
                }
                ToastUtils.makeToast(getContext(), R.drawable.icon_chatroom_bombbox_mai, R.string.chat_room_set_to_compere,
                        Color.parseColor("#FFFFFFFF")).show();
            }
        }
    }

    /**
     * Decides whether the mic list button shows. With an active game the user must be on a seat,
     * otherwise getRole2() must be 2, and sitting on a type-one seat always allows it. Example: no
     * game, role 3, on a type-one seat gives true.
     */
    @Override
    public void updateOnlineCount(int onlineCount) {
        boolean shouldShowMicList;
        if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
            shouldShowMicList = ChatRoomSeatManager.getInstance().isSelfOnSeat();
        } else {
            shouldShowMicList = ChatRoomSeatManager.getInstance().getRole2() == 2;
        }

        if (!shouldShowMicList && ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
            shouldShowMicList = true;
        }

        if (!shouldShowMicList) {
            if (applyListButton != null) {
                applyListButton.setVisibility(View.GONE);
            }
        } else {
            if (applyListButton != null) {
                updateApplyButtons(0, 0);
                // A positive count replaces the label with the number on the numbered background;
                // zero or less shows the mic list label on the plain background.
                if (onlineCount > 0) {
                    applyListButton.setText(ValueOf.toString(onlineCount));
                    applyListButton.setBackgroundResource(R.drawable.icon_chat_room_round_corner_num_bg);
                } else {
                    applyListButton.setText(R.string.chat_room_mic_list);
                    applyListButton.setBackgroundResource(R.drawable.icon_chat_room_round_corner_bg);
                }
            }
            if (actionButton5 != null && isChatEnabled()) {
                actionButton5.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches by view id. The follow buttons fall to the last else branch, the close button and
     * the top-rank view have their own handlers, and any other id goes to the base class.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvOrderWindowNum) {
            ChatRoomPlayManager.getInstance().showPlayWindow(this);
        } else if (id == R.id.tvChatMsg) {
            if (chatButton != null) {
                chatButton.performClick();
            }
        } else if (id == R.id.ivBigEmoji) {
            AbsChatRoomKeyBoardWidgets widgets = keyBoardWidgets;
            if (widgets != null) {
                // The emotion flag is set before the soft keyboard is hidden. If hiding the
                // keyboard reports a keyboard state change, onKeyboardHeightChanged then sees the
                // panel as showing and keeps the typed text.
                widgets.setEmotionShowing(true);
                KeyboardUtils2.hideSoftInputFromView(widgets.getEtChat());
                keyBoardWidgets.setVisibility(View.VISIBLE);
                adjustForKeyboardHeight(KeyboardHeightUtils.getKeyboardHeight());
                keyBoardWidgets.showMoreMenu();
                emojiShown = true;
            }
        } else if (id == R.id.btnApplyBossSeat) {
            // The tag is written by updateApplySeatButton. 1 means a seat request is pending
            // (cancel it), 2 or 3 means self is on mic (forward to micButton2), and -1 means
            // neither. Only the last goes to super, and only if isDearGiftAllowed() lets it.
            int position = ValueOf.toInt(applySeatButton.getTag(R.id.position));
            if (position != 1) {
                if (position != 2 && position != 3) {
                    if (isDearGiftAllowed()) {
                        super.onClick(view);
                    }
                } else {
                    if (micButton2 != null) {
                        micButton2.performClick();
                    }
                }
            } else if (ChatRoomSeatManager.getInstance().getInQueue()) {
                ChatRoomModel.getInstance().queueForSeat(this, roomId, new LoadingObserver(getMvpView(), result -> {
                }, caller -> {
                    if (!isAlived()) {
                        return;
                    }
                    if (caller.getErrorCode() == 0) {
                        if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
                            // For template 2 equal to 12 a specific success message is swapped for
                            // a top hint; any other non-empty message is shown as a toast.
                            if (ChatRoomSeatManager.getInstance().getTemplate2() == 12 && caller.getErrorMsg()
                                    .equals(ResUtil.getString(R.string.chat_room_cancel_up_seat_success))) {
                                showTopHint(ResUtil.getString(R.string.chat_room_cancel_has_up_seat_success));
                            } else {
                                ToastUtil.s(caller.getErrorMsg());
                            }
                        }
                        ChatRoomSeatManager.getInstance().setInQueue(false, null);
                        if (getParentFragment() != null && getParentFragment() instanceof ChatRoomFragment) {
                            ((ChatRoomFragment) getParentFragment()).isApplyingSeat = false;
                        }
                    }
                }, error -> {
                    if (!isAlived()) {
                        return;
                    }
                    if (getMvpView() != null) {
                        getMvpView().showError(error.getErrorMsg());
                    }
                }));
            }
        } else if (id == R.id.ibPlayMenu) {
            // The menu's current visibility decides the toggle direction, so
            // toggleMenuLayout(true) always opens it.
            ChatRoomPlayMenu menu = this.playMenu;
            if (menu != null) {
                if (menu.getVisibility() == View.VISIBLE) {
                    toggleMenuLayout(false);
                } else {
                    toggleMenuLayout(true);
                }
            }
        } else if (id != R.id.btnFoucus && id != R.id.btnFoucusImage) {
            if (id == R.id.ibClose) {
                // A fast second tap is dropped before the exit analytics event, so one tap sends
                // one event and one exit.
                if (DoubleClickCheck.isFastDoubleClick()) {
                    return;
                }
                if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                    //神策统计
                    SensorsTracker clickMore = new SensorsTracker();
                    clickMore.setEventName("clickMore");
                    clickMore.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    clickMore.addProperty("chatroomID", getChatRoomInfo().getRoom().getId());
                    clickMore.addProperty("chatroomName", getChatRoomInfo().getRoom().getTitle());
                    clickMore.track();
                }
                handleExitClick();
            } else if (id == R.id.topRank) {
                showTopRankDialog();
            } else {
                super.onClick(view);
            }
        } else {
            // Follow and unfollow use the owner's id and nickname, and the choice follows the
            // current subscription state. Nothing happens before room info is loaded.
            if (getCurrentRoom() == null) {
                return;
            }
            ChatRoomUserEntity owner = getCurrentRoom().getOwner();
            if (isFollowingOwner()) {
                unfollowOwner(owner.getId(), owner.getNickName());
            } else {
                followOwner(owner.getId(), owner.getNickName());
            }
        }
    }

    /**
     * resetPlayState runs after the base teardown; it works through null-checked fields, so views
     * may still be touched at this point.
     */
    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        resetPlayState();
    }

    /**
     * micButton2 stays hidden whatever the mic state, and clicks for it arrive only through
     * performClick from the seat button.
     */
    @Override
    public void updateMicState(boolean enabled) {
        super.updateMicState(enabled);
        if (micButton2 != null) {
            micButton2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes the follow controls and menu visibility, then starts the reported game if one is
     * running (id above 0, status above 0, non-empty method) and none has started yet. info must
     * be non-null.
     */
    @Override
    public void onRoomInfoLoaded(ChatRoomInfo info) {
        super.onRoomInfoLoaded(info);
        setBannerVisible(isFollowingOwner());
        updateMenuVisibility();
        ChatRoomGameIng gaming = info.getGaming();
        if (gaming != null && gaming.getGameId() > 0L && gaming.getStatus() > 0
                && !StringUtils.isEmpty(gaming.getGameMethod()) && !isGameStarted()) {
            if (pendantWebView != null) {
                pendantWebView.setVisibility(View.GONE);
            }
            if (barrierBufView != null) {
                barrierBufView.setVisibility(View.GONE);
            }
            startGame("" + gaming.getGameId(), true);
            // The reconnect toast is shown once and the flag cleared, so later room reloads stay
            // quiet.
            if (isCannotIn) {
                ToastUtil.s("重连成功，游戏继续");
                isCannotIn = false;
            }
        }
        initHotWordsListener();
        // The condition repeats the first one but now requires a started game; when startGame ran
        // just above, gameStarted is already true, so the hot words are hidden in the same call.
        if (gaming != null && gaming.getGameId() > 0L && gaming.getStatus() > 0
                && !StringUtils.isEmpty(gaming.getGameMethod()) && isGameStarted()) {
            if (hotWordsView != null) {
                hotWordsView.setVisibility(View.GONE);
            }
        }
        if (ChatRoomSeatManager.getInstance().getOldTemplate() == 12) {
            if (top3View != null) {
                top3View.setVisibility(View.VISIBLE);
                top3View.showTop3View();
            }
        }
    }

    /**
     * Only reacts to a different, non-empty game id. A game running in the game manager blocks the
     * switch with a toast. When this fragment has a started game, a confirm dialog decides;
     * otherwise nothing happens. Ids 4, 5 and 6 go to dispatchGameEntity and any other id to
     * enterGame.
     */
    @Override
    public void onGameSelected(GameInfoEntity gameItem) {
        if (gameItem == null) {
            return;
        }
        final String gameId = gameItem.getGame_id();
        if (!StringUtils.isEmpty(gameId) && !gameId.equals(ChatRoomGameManager.getInstance().getGameType())) {
            if (ChatRoomGameManager.getInstance().isGameStarted()) {
                ToastUtil.s("游戏中，请稍后再试");
                return;
            }
            if (isGameStarted()) {
                LogUtils.e("========game_id==========" + gameItem.getGame_id());
                CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
                builder.setDarkTheme(true);
                builder.setTitle("切换游戏");
                builder.setContent("确认要切换游戏吗");
                builder.setPositiveButton(ResUtil.getString(R.string.resString0173), (dialog, which, value) -> {
                    if (gameItem.getGame_id().equals("4") || gameItem.getGame_id().equals("5") || gameItem.getGame_id().equals("6")) {
                        dispatchGameEntity(gameItem);
                    } else {
                        enterGame(gameItem);
                    }
                    dialog.dismiss();
                });
                builder.setNegativeButton(R.string.resString0160, ((dialog, which, value) -> {
                    dialog.dismiss();
                }));
                builder.show();
            }
        }
    }

    /**
     * Hides the base text tip and shows the image tip instead. When animating, it plays a GIF
     * once, choosing the at-mention image if the hidden text contains the at-message string, and
     * the default tip image otherwise.
     */
    @Override
    public void onViewToggled(View view, boolean visible, boolean animate) {
        super.onViewToggled(view, visible, animate);
        ImageView tipView = this.newTipView;
        TextView tipText = this.newMessageTipView;
        String tipContent;
        if (tipText != null) {
            tipText.setVisibility(View.GONE);
            tipContent = tipText.getText().toString();
        } else {
            tipContent = "";
        }
        if (tipView != null) {
            if (visible) {
                tipView.setVisibility(View.VISIBLE);
                if (animate) {
                    String defaultTip = SourceWrapper.res(R.drawable.chatroom_play_message_tip);
                    ImageRequestBuilder request = ImageManager.loadUrl(!StringUtils.isEmpty(tipContent)
                            && tipContent.contains(ResUtil.getString(R.string.chat_room_at_msg))
                            ? SourceWrapper.res(R.drawable.chatroom_play_at_tip) : defaultTip).getStyleBuilder();
                    request.setLoopCount(1);
                    request.asGif().load3(tipView);
                }
            } else {
                tipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the context only when it implements lifecycle.LifecycleProvider, and null otherwise, including for a
     * null context.
     */
    public lifecycle.LifecycleProvider asChatRoomHost(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof lifecycle.LifecycleProvider) {
            return (lifecycle.LifecycleProvider) context;
        }
        return null;
    }

    @Override
    public void showHotWords(@NonNull RoomHotWordsBean bean) {
        super.showHotWords(bean);
        if (hotWordsView != null) {
            hotWordsView.setContent(bean);
        }
    }

    /**
     * Up to 4 lines of input, with the keyboard's action key set to send.
     */
    @Override
    public void setupInputField(@NonNull EditText editText) {
        editText.setFocusable(true);
        editText.setSingleLine(false);
        editText.setMaxLines(4);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Subscribes to the room and, on success, shows the followed state and sets the cached room's
     * subscribed value to 2 before tracking. asChatRoomHost may pass null when the context is not
     * a lifecycle provider. Failures have no handler and leave the controls unchanged.
     */
    public final void followOwner(final String objectId, final String objectName) {
        ChatRoomModel.getInstance().sendRoomSource(asChatRoomHost(getContext()), roomId, "聊天室房间", new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object o) {
                setBannerVisible(true);
                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                    ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);

                    //神策统计
                    SensorsTracker bean_pay = new SensorsTracker();
                    bean_pay.setEventName("roomoperation");
                    bean_pay.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    bean_pay.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                    bean_pay.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                    bean_pay.addProperty("roomObjectID", objectId);
                    bean_pay.addProperty("roomObjectName", objectName);
                    bean_pay.addProperty("roomoperation", "关注");
                    bean_pay.track();
                }
            }
        }, null));

    }

    /**
     * Mirror of followOwner: unsubscribes, shows the unfollowed state and sets subscribed to 1.
     * The two methods must write matching values, since the subscription state feeds
     * isFollowingOwner.
     */
    public final void unfollowOwner(final String objectId, final String objectName) {
        ChatRoomModel.getInstance().unsubscribeRoom(asChatRoomHost(getContext()), roomId, "聊天室房间", new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object o) {
                setBannerVisible(false);
                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                    ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);

                    //神策统计
                    SensorsTracker bean_pay = new SensorsTracker();
                    bean_pay.setEventName("roomoperation");
                    bean_pay.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    bean_pay.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                    bean_pay.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                    bean_pay.addProperty("roomObjectID", objectId);
                    bean_pay.addProperty("roomObjectName", objectName);
                    bean_pay.addProperty("roomoperation", "取消关注");
                    bean_pay.track();
                }
            }
        }, null));
    }

    /**
     * Close-room confirmation. On confirm it marks that the user closed the room, then calls
     * loadRoomConfig for getRole2() == 4 and otherwise loadRoomByName with the room id as a JSON
     * object, and shows a loading dialog while the call runs.
     */
    public void showCloseRoomDialog() {
        if (getCurrentRoom() == null) {
            return;
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        final CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        CommonDarkListDialog.DarkListItem darkListItem = new CommonDarkListDialog.DarkListItem("关闭后所有用户将会移出房间，是否继续？", ResUtil.getColor(getContext(), R.color.color_ff5D6167), 14);
        builder.addItem(darkListItem);
        CommonDarkListDialog.DarkListItem darkListItem2 = new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000027), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                Map<String, Object> params = new HashMap<>();
                // getCurrentRoom() is read again at click time, not when the dialog was built, so
                // the room must still be loaded when the user confirms.
                params.put("room_id", getCurrentRoom().getId());
                if (ChatRoomSeatManager.getInstance().getRole2() == 4) {
                    presenter.loadRoomConfig();
                } else {
                    presenter.loadRoomByName(JSON.toJSONString(params));
                }
                showDefaultLoadingDialog(getActivity());
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    currentDialog = null;
                }
            }
        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16);
        builder.addItem(darkListItem2);
        currentDialog = builder.create();
    }

    /**
     * The owner is captured when the dialog is built, so confirming blocks that owner by
     * getGouhao() even if the room info changes afterwards.
     */
    public void showCancelRoomDialog() {
        if (getCurrentRoom() == null) {
            return;
        }
        final ChatRoomUserEntity owner = getCurrentRoom().getOwner();
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        final CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        CommonDarkListDialog.DarkListItem darkListItem = new CommonDarkListDialog.DarkListItem("撤销后所有用户将会移出房间，是否继续？", ResUtil.getColor(getContext(), R.color.color_ff5D6167), 14);
        builder.addItem(darkListItem);
        CommonDarkListDialog.DarkListItem darkListItem2 = new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000190), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.blockUserByName(owner.getGouhao());
                showDefaultLoadingDialog(getActivity());
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    currentDialog = null;
                }
            }
        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16);
        builder.addItem(darkListItem2);
        currentDialog = builder.create();
    }

    /**
     * The menu is closed and overlays cleared before any action, so every action starts from a
     * closed menu. Codes 3 and 5 need a seat or a restricted room, 6 needs a restricted room, and
     * codes without a case only close the menu.
     */
    @Override
    public void onMenuAction(int action) {
        toggleMenuLayout(false);
        clearOverlays();
        switch (action) {
            case 2:
                if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                    SensorsTracker roomChat = new SensorsTracker();
                    roomChat.setEventName("RoomChat");
                    roomChat.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    // The null checks inside are never reached as null because the enclosing if
                    // already checked getChatRoomInfo() and its room.
                    roomChat.addProperty("chatroomID", getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId());
                    roomChat.addProperty("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                    roomChat.track();
                }
                BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN").put("switchTo", 4).broadcast();
                hideGameDialog();
                break;
            case 3:
                if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || isRestrictedRoom()) {
                    // Forwards item id 33 to the base item handler with no view or bundle.
                    onItemClick2((View) null, 33, (BundleData) null);
                }
                break;
            case 4:
                ChatRoomWallpaperDialog dialog = ChatRoomWallpaperDialog.newInstance();
                dialog.setWallpaperListener(new Function1<ChatRoomWallpaperBean, Unit>() {
                    @Override
                    public Unit invoke(ChatRoomWallpaperBean chatRoomWallpaperBean) {
                        // A chosen wallpaper is passed on with the fixed code 9096; returning null
                        // is accepted for the Unit-typed callback.
                        updateRoomWallpaperChanged(chatRoomWallpaperBean, "9096");
                        return null;
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getFragmentTag());
                break;
            case 5:
                if (ChatRoomSeatManager.getInstance().isSelfOnSeat() || isRestrictedRoom()) {
                    showCloseRoomDialog();
                }
                break;
            case 6:
                if (isRestrictedRoom()) {
                    showCancelRoomDialog();
                }
                break;
        }
    }

    /**
     * Fades the top of the message list. onDraw opens an offscreen layer before items are drawn,
     * and onDrawOver masks it after, so items near the top blend into transparency. layerId
     * carries the save count between the two calls.
     */
    public static class FadeEdgeDecoration extends RecyclerView.ItemDecoration {

        public Paint paint = new Paint();
        public int layerId;

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Saving the full list area means items drawn afterwards land in this layer, not on
            // the screen, until restoreToCount.
            layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // DST_IN keeps what is already drawn, scaled by the mask's alpha. Over the gradient,
            // pixels at y 0 become fully transparent and those at y 90 and below stay fully
            // opaque.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            paint.setXfermode(xfermode);

            // CLAMP keeps the end color past y 90, so the 200 px rectangle drawn below is opaque
            // from 90 to 200 and leaves those items unchanged; rows below 200 are not masked at
            // all.
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, 90,
                    new int[]{Color.TRANSPARENT, 0xFFFFFFFF},
                    null, Shader.TileMode.CLAMP);
            paint.setXfermode(xfermode);
            paint.setShader(linearGradient);
            c.drawRect(0, 0, parent.getRight(), 200f, paint);
            // The transfer mode is reset so the paint carries no DST_IN into the next saveLayer
            // call in onDraw.
            paint.setXfermode(null);
            c.restoreToCount(layerId);
        }
    }
}
