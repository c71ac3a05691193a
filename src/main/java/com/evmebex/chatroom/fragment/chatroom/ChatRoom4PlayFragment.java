/*
 * Runs the play-room variant of the chat room screen on top of ChatRoomFragment: a horizontal seat
 * strip, an optional drawing-and-guessing game view that takes over the upper layout, a paged
 * big-emoji picker, and the exit, close and disband dialogs. Room state lives in the
 * ChatRoomSeatManager and ChatRoomGameState singletons, and this fragment adds two local flags,
 * gameMode and gameRunning. applyRoomInfo calls enterGameMode when the room info already reports a
 * running game. After that, updatePlayGameSync drives the mode from server syncs: status 0 leaves
 * it, 1 enters it, and any other status refreshes the game view. Drawing, undo and clear events
 * are forwarded to gameView only while game mode is on and the view is shown in its drawing flow.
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
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.panel.DrawingPath;
import com.bigkoo.pickerview.panel.IndexPath;
import com.bigkoo.pickerview.view.InterceptLinearLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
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
import com.evmebex.chatroom.activity.BottomDialogPlayWindow;
import com.evmebex.chatroom.adapter.ChatRoomPlayMessageAdapter;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean;
import com.evmebex.chatroom.dialog.BottomGameCloseDialog;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.InvitationSeatDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;
import com.evmebex.chatroom.dialog.wallpaper.ChatRoomWallpaperDialog;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.ChatRoomGameResult;
import com.evmebex.chatroom.entity.ChatRoomGameRule;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomPlayGuessWordEntity;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameBaseView;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameResultView;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameRuleDialog;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameWaitView;
import com.evmebex.chatroom.game.drawsomething.ChatRoomPlayGameView;
import com.evmebex.chatroom.view.top3view.ChatRoomTop3View;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.ChatRoomPlayMenu;
import com.evmebex.chatroom.widgets.ChatRoomPlayPopWindow;
import com.evmebex.chatroom.widgets.SeatsLayout4Play;
import com.evmebex.chatroom.widgets.keyboard.AbsChatRoomKeyBoardWidgets;
import com.evmebex.chatroom.widgets.words.HotWordsLayout;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.im.sdk.bean.uplink.UplinkMessage;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.widgets.ScrollableLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.pager.BigEmojiAdapter;
import app.chatroom.pager.BigEmojiPagerAdapter;
import app.ui.decoration.SpacingDecoration;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.launch.ChatRoomPlayManager;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.launch.KeyboardHeightUtils;
import app.chatroom.launch.LayoutHelper;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.navigation.SeatAttacher;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.listener.game.GameResultListToken;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.gift.combine.GiftBoardManager;
import app.push.ChatMessageSender;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.ModuleHolder;
import app.upload.RequestParams;
import app.cache.MmkvHelper;
import app.velnedor.ToastUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import app.keyboard.KeyboardUtils2;
import lifecycle.LifecycleProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for play rooms. It overrides base hooks to hide the stock bottom buttons, switch the
 * seat layout to SeatsLayout4Play, and move the header between its normal container and the game
 * view. It also receives menu actions from ChatRoomPlayMenu through onMenuAction.
 */
public class ChatRoom4PlayFragment extends ChatRoomFragment implements ChatRoomPlayMenu.MenuClickListener {
    public Button focusButton;
    public ImageButton focusImageButton;
    public ImageView newTipImage;
    /**
     * Paint shared by the two fade-decoration callbacks. onDraw opens a layer with it, and
     * onDrawOver draws the gradient mask with it.
     */
    public Paint paint;
    /**
     * Save count returned by saveLayer in onDraw. onDrawOver restores to exactly this count, so
     * both callbacks must run once per frame, in that order.
     */
    public int savedLayerCount;
    /**
     * Gradient mask for the top edge of the message list. It is recreated on every onDrawOver
     * pass.
     */
    public LinearGradient fadeGradient;
    public HotWordsLayout hotWordsLayout2;
    public SwitchGameModeLoadingDialog switchModeDialog;
    /**
     * Last PK info and repeat flag passed to updatePkView. resetGameState replays them when game
     * mode ends, so the PK views hidden during the game come back with current data.
     */
    public RoomPKInfo pkInfo;
    public boolean pkInfoFlag;
    /**
     * The one open CommonDarkListDialog. Every dialog builder in this class dismisses and clears
     * it before creating a new one, so at most one list dialog is kept.
     */
    public CommonDarkListDialog dialog;
    public TextView orderWindowNumText;
    public TextView chatMsgText;
    public TextView gameRuleText;
    public ChatRoomTop3View top3View;
    /**
     * Page indicator dots, one per emoji pager page, indexed by page. A null or length-mismatched
     * array makes createPointViews rebuild them.
     */
    public ImageView[] imageViews;
    public BigEmojiPagerAdapter emojiPagerAdapter;
    public ImageView emojiBtn;
    public ImageButton playMenuButton;
    public ChatRoomPlayPopWindow playPopWindow;
    public ChatRoomPlayMenu playMenu;
    /**
     * True while a round is in play. onGameOver clears it, and onGameSelected refuses to switch
     * games while it is set.
     */
    public boolean gameRunning = false;
    /**
     * True between enterGameMode and resetGameState. Background choice, PK view visibility, menu
     * layout and the drawing-path forwarding all branch on it.
     */
    public boolean gameMode = false;
    public boolean gameModeSwitching = false;
    /**
     * Game id placed into ChatRoomGameState by enterGameMode and sent with the rules request. It
     * is read as an int through ValueOf.toInt.
     */
    public String gameId = "1";
    /**
     * Opaque service code passed unchanged as the first routing argument of every callGameMethod
     * and updateRoomSettings call in this class.
     */
    public String serviceCode = "6e69687561776f636169";
    public ChatRoomPlayGameView gameView = null;
    public CRPlayGameResultView gameResultView = null;
    /**
     * Result entry whose user card was opened last. focusonOnClick writes the new follow state
     * back into it so the result view can redraw that row.
     */
    public ChatRoomGameResult lastGameResult = null;

    /**
     * After the base class hides the follow popup, it asks the play seat layout to refresh its
     * online count. The instanceof check skips this for any other SeatLayout.
     */
    @Override
    public void hideFollowPopup() {
        super.hideFollowPopup();
        SeatLayout layout = seatAdapter;
        if (layout != null && layout instanceof SeatsLayout4Play) {
            ((SeatsLayout4Play) layout).setSeatOnlineNum();
        }
    }

    /**
     * Counts as hidden when no gift dialog fragment exists or when it exists but is not currently
     * visible.
     */
    @Override
    public boolean isGiftDialogHidden() {
        final Fragment giftDialog = giftViewDialog;
        return giftDialog == null || !giftDialog.isVisible();
    }

    /**
     * Builds one indicator dot tagged with its page index and spaced 8dp from the previous dot. It
     * returns null without a context, and callers skip null entries.
     */
    public final ImageView createPointView(int index) {
        if (getContext() == null) {
            return null;
        }
        final ImageView imageView = new ImageView(getContext());
        imageView.setTag(index);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(8f);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    /**
     * Rebuilds the page indicator dots when their number no longer matches the pager.
     */
    public final void createPointViews(int position) {
        final BigEmojiPagerAdapter adapter = emojiPagerAdapter;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int pointCount = imageViews == null ? 0 : imageViews.length;
        // Only a same-sized, non-empty dot array is reused. For example, 3 pages and 3 dots
        // refresh in place, while 3 pages and 2 dots, or 0 dots, rebuild the row.
        if (count == pointCount && pointCount != 0) {
            refreshPointViews(position);
        } else {
            if (pointLayout != null) {
                pointLayout.removeAllViews();
            }
            // Rebuilds from scratch: the old dots are removed from pointLayout and a new array is
            // sized to the pager. With 0 pages the array is empty and the row stays empty.
            imageViews = new ImageView[count];
            for (int i = 0; i < count; i++) {
                imageViews[i] = createPointView(i);
                if (imageViews[i] != null) {
                    if (pointLayout != null) {
                        pointLayout.addView(imageViews[i]);
                    }
                    imageViews[i].setImageResource(position == i
                            ? R.drawable.ic_big_emoji_point_select
                            : R.drawable.ic_big_emoji_point_unselect);
                }
            }
        }
    }

    /**
     * Repaints the selected dot when the dot count matches the pager. Otherwise it hands off to
     * createPointViews. A mismatch in createPointViews always takes the rebuild branch, which
     * never calls back here, so the two methods cannot loop.
     */
    public final void refreshPointViews(int position) {
        final BigEmojiPagerAdapter adapter = emojiPagerAdapter;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int pointCount = imageViews == null ? 0 : imageViews.length;
        if (count == pointCount && pointCount > 0) {
            for (int i = 0; i < count; i++) {
                imageViews[i].setImageResource(position == i
                        ? R.drawable.ic_big_emoji_point_select
                        : R.drawable.ic_big_emoji_point_unselect);
            }
        } else {
            createPointViews(position);
        }
    }

    /**
     * Status 3 is the drawing phase. There, bottom tools are disabled for the current describer
     * and enabled for everyone else. The input hint is refreshed for every status, with
     * guessedRight false.
     */
    public void handleGameStatus(int status) {
        if (status == 3) {
            ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId());
            setBottomToolsEnabled(!UserSession.isCurrentUser(ChatRoomGameState.getInstance().getDescriber()), false);
        }
        updateInputHint(status, false);
    }

    @Override
    public void onGameReset() {
        super.onGameReset();
        if (bossSeatButton != null)
            bossSeatButton.setText(ResUtil.getString(R.string.chat_room_un_mute));
    }

    /**
     * Shows the top-3 board only in template-12 rooms whose room info has a room and a non-empty
     * getShrb list. Any other case leaves it unchanged.
     */
    @Override
    public void showTopRankDialog() {
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 12 && getChatRoomInfo() != null
                && getChatRoomInfo().getRoom() != null && getChatRoomInfo().getShrb() != null
                && getChatRoomInfo().getShrb().size() > 0) {
            if (top3View != null) {
                top3View.showTop3View();
            }
        }
    }

    /**
     * Picks the cached background URL for the current mode, one key for game mode and another
     * otherwise. When that cache entry is empty or null, it falls back to the base class default.
     */
    @Override
    public void loadDefaultBackground() {
        String defaultImg = MmkvHelper.get("godPlay_bg", "");
        if (gameMode) {
            defaultImg = MmkvHelper.get("drawsomething_bg", "");
        }
        if (!StringUtils.isEmptyOrNullStr(defaultImg)) {
            LogUtils.e("===imgUrl==" + defaultImg);
            if (backgroundImage != null)
                ImageLoader2.getInstance().loadImage(backgroundImage, defaultImg, R.drawable.bg_chatroom_background_default);
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public void showUpSeatWait() {
        showTopHint(ResUtil.getString(R.string.chat_room_up_seat_wait));
    }

    /**
     * Shows the gift button and loads its icon from the bundled asset, replacing whatever icon the
     * base class set.
     */
    @Override
    public void loadGiftIcons() {
        if (giftButton2 != null) {
            giftButton2.setVisibility(View.VISIBLE);
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp"))
                    .load(giftButton2);
        }
    }

    @Override
    public void onMicOpened() {
        super.onMicOpened();
        if (bossSeatButton != null)
            bossSeatButton.setText(ResUtil.getString(R.string.chat_room_mute));
    }

    /**
     * Seat refreshes can move seats inside the scroll strip, so visibility flags are recalculated
     * after the base class redraws.
     */
    @Override
    public void onSeatsRefreshed() {
        super.onSeatsRefreshed();
        updateSeatVisibility();
    }

    @Override
    public void resetMessageListLayout() {
        // 底部工具栏下，聊天消息列表的布局修改
        RelativeLayout.LayoutParams childParam = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The list fills the space between the seat strip and the hot-words bar, with a 10dp gap
        // above the bar.
        childParam.addRule(RelativeLayout.ABOVE, R.id.bottom_hot_words);
        childParam.addRule(RelativeLayout.BELOW, R.id.seatsLayoutPlace);
        childParam.setMargins(0, 0, 0, DensityUtil.dip2px(10.0f));
        if (bottomSpaceView != null)
            bottomSpaceView.setVisibility(View.GONE);
        if (messageRecyclerView != null) {
            messageRecyclerView.setLayoutParams(childParam);
            messageRecyclerView.setPadding(DensityUtil.dip2px(12.0f), 0, DensityUtil.dip2px(12.0f), 0);
            messageRecyclerView.setPadding(0, 0, 0, 0);
            messageRecyclerView.setClipToPadding(false);
        }
    }

    /**
     * Forwards a clear-canvas event to the game view only while game mode is on, the view is shown
     * and it is in its drawing flow. Otherwise only the base class handles it.
     */
    @Override
    public void updatePlayGameClearPath() {
        super.updatePlayGameClearPath();
        final ChatRoomPlayGameView view = gameView;
        if (gameMode && view != null && view.isShown() && view.isDrawingGameFlow()) {
            view.updateGameFlowClearPath();
        }
    }

    @Override
    public void initEmoticonManager() {
        if (emojiPager != null) {
            loadBigExpressions();
        }
    }

    /**
     * Binds the message list to the shared message collection held by ChatRoomPresenterView, using
     * the play adapter and 8dp spacing between items. Nothing is set up when the layout has no
     * recyclerView.
     */
    @Override
    public void initMessageList() {
        if ((messageRecyclerView = (RecyclerView) findViewById(R.id.recyclerView)) != null) {
            ScrollableLinearLayoutManager layoutManager = new ScrollableLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            messageRecyclerView.setLayoutManager(layoutManager);
            msgListAdapter = new ChatRoomPlayMessageAdapter(this, ChatRoomPresenterView.getInstance().getMessages());
            messageRecyclerView.addItemDecoration(new SpacingDecoration(DensityUtil.dip2px(8f)));
            messageRecyclerView.setAdapter(msgListAdapter);
        }
    }

    /**
     * Builds a two-row confirmation: a white warning line and a red action row. The room owner is
     * read before the dialog opens, and the action uses that owner when clicked. It returns early
     * when no room is loaded.
     */
    public final void showDisbandRoomDialog() {
        if (getFragmentRoom() == null) {
            return;
        }
        dismissPopups();
        ChatRoomUserEntity owner = getFragmentRoom().getOwner();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        builder.addItem(new CommonDarkListDialog.DarkListItem("撤销后所有用户将会移出房间，是否继续？",
                ResUtil.getColor(getContext(), R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000190),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // On confirm: sends the owner's id to blockUserByName, finishes the
                        // activity, resets chat state and records the recommendation as shown. It
                        // then clears the dialog reference.
                        presenter.blockUserByName(owner.getGouhao());
                        finishActivity();
                        resetChatStatus();
                        ChatRoomPlayManager.getInstance().recordRecommendShown(roomId);
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
        dialog = builder.create();
    }

    /**
     * Creates the play seat strip, registers it as seatAdapter, adds it to bottomLayout3, and
     * anchors it below the non-game reference view through setGameLayoutParams(false).
     */
    @Override
    public void initSeatsLayout() {
        SeatsLayout4Play seatsLayout = new SeatsLayout4Play(getContext());
        seatAdapter = seatsLayout;
        if (seatsLayout != null) {
            seatsLayout.setId(R.id.seatsLayout);
        }
        setGameLayoutParams(false);
        if (bottomLayout3 != null)
            bottomLayout3.addView((SeatsLayout4Play) seatAdapter);
        if (seatAdapter != null)
            ((SeatsLayout4Play) seatAdapter).setSeatChangeListener(() -> {
                SeatAttacher attacher = coverFaceAnimView;
                if (attacher != null)
                    attacher.updateAttach(seatAdapter);
                updateSeatVisibility();
            });
    }

    /**
     * Confirmation for closing the room. Chat state is reset and popups are dismissed before the
     * room check, so those happen even when no room is loaded.
     */
    public final void showCloseRoomDialog() {
        resetChatStatus();
        dismissPopups();
        if (getFragmentRoom() == null) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
        builder.addItem(new CommonDarkListDialog.DarkListItem("关闭后所有用户将会移出房间，是否继续？",
                ResUtil.getColor(getContext(), R.color.white), 14));
        builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000027),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Records that the user closed the room. Role 4 triggers loadRoomConfig;
                        // every other role sends the room id as JSON to loadRoomByName. After
                        // either call the activity finishes.
                        MmkvHelper.put("isUserCloseChatRoom", true);
                        Map<String, Object> parameters = new HashMap<>();
                        parameters.put("room_id", getFragmentRoom().getId());
                        if (ChatRoomSeatManager.getInstance().getRole2() == 4) {
                            presenter.loadRoomConfig();
                        } else {
                            presenter.loadRoomByName(JSON.toJSONString(parameters));
                        }
                        resetChatStatus();
                        finishActivity();
                        ChatRoomPlayManager.getInstance().recordRecommendShown(roomId);
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
        dialog = builder.create();
    }

    /**
     * Fades out the top edge of the message list.
     */
    public void addFadeDecoration() {
        if (messageRecyclerView == null)
            return;
        paint = new Paint();
        messageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(canvas, parent, state);
                // Opens an offscreen layer over the whole list before items are drawn, so the
                // DST_IN mask drawn in onDrawOver affects only list content and not the views
                // behind it.
                savedLayerCount = canvas.saveLayer(0, 0, parent.getWidth(), parent.getHeight(),
                        paint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // DST_IN keeps existing pixels scaled by the mask's alpha. The gradient runs from
                // transparent at y=0 to opaque at y=90, and CLAMP keeps it opaque down to the
                // 200px rectangle. So a row at y=45 is drawn at about half alpha, while rows from
                // y=90 down are untouched.
                final PorterDuffXfermode xfermodeDstIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
                paint.setXfermode(xfermodeDstIn);
                fadeGradient = new LinearGradient(0, 0, 0, 90, new int[]{0, 0xFFFFFFFF}, null, Shader.TileMode.CLAMP);
                paint.setXfermode(xfermodeDstIn);
                paint.setShader(fadeGradient);
                c.drawRect(0, 0, parent.getRight(), 200, paint);
                paint.setXfermode(null);
                // Restoring the saved layer composites the masked list back onto the screen and
                // balances the saveLayer from onDraw.
                c.restoreToCount(savedLayerCount);
            }
        });
    }

    /**
     * Leaves game mode. It clears both flags, restores the normal background and the saved PK
     * view, resets the game singletons to game type "1", hides the game and result views, and
     * moves the seat strip and header back to their normal places.
     */
    public final void resetGameState() {
        gameMode = false;
        gameRunning = false;
        resetChatStatus();
        loadDefaultBackground();
        updatePkView(pkInfo, pkInfoFlag);
        // The play menu button is for owners and hosts (role 2 or 4). It stays hidden while the
        // seat manager reports an active game room.
        boolean isShowMenu = ChatRoomSeatManager.getInstance().isOwner() || isHostRole();
        if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
            isShowMenu = false;
        }
        if (isShowMenu) {
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.VISIBLE);
        } else {
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.GONE);
        }
        if (gameRuleText != null) {
            gameRuleText.setVisibility(View.GONE);
        }
        ChatRoomGameManager.getInstance().setGameType("1");
        ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);
        ChatRoomGameState.getInstance().reset();
        if (null != gameView) {
            gameView.dismiss();
        }
        if (gameResultView != null) {
            gameResultView.dismiss();
        }
        setGameLayoutParams(false);
        moveHeaderBack();
        int roomType = ChatRoomSeatManager.getInstance().getTemplate2();
        // Hot words return only in template-12 rooms. Other room types leave the bar as it was.
        if (hotWordsLayout2 != null && roomType == 12) {
            hotWordsLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the exit flow by role. Owners and role-2 users get a game-close or exit dialog. In
     * template-12 rooms, a seated player in an active game must confirm first. Everyone else
     * leaves at once.
     */
    public final void showExitDialog() {
        resetChatStatus();
        dismissPopups();
        boolean onSeat = ChatRoomSeatManager.getInstance().isSelfOnSeat();
        boolean roomInGame = ChatRoomSeatManager.getInstance().hasActiveGame();
        boolean inGame = ChatRoomSeatManager.getInstance().isGameRoomActive();
        if (ChatRoomSeatManager.getInstance().isOwner() || ChatRoomSeatManager.getInstance().getRole2() == 2) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // With a game active, a seated owner can only close the game. An owner who is not
            // seated gets two choices: close the game or leave the room.
            if (inGame) {
                if (onSeat) {
                    BottomGameCloseDialog closeDialog = new BottomGameCloseDialog();
                    closeDialog.setTipsText(ResUtil.getString(R.string.chat_room_game_ing));
                    closeDialog.setOkText("关闭游戏");
                    closeDialog.setOkTextColor(ResUtil.getColor(getContext(), R.color.white));
                    closeDialog.show(getChildFragmentManager(), "BottomGameCloseDialog");
                    closeDialog.setListener(new BottomGameCloseDialog.ActionListener() {
                        @Override
                        public void onOkClick() {
                            // Closing the game goes through the game view's own close call, and
                            // the room stays open.
                            if (closeDialog != null) {
                                closeDialog.dismissAllowingStateLoss();
                            }
                            if (gameView != null) {
                                gameView.gameCloseAnr();
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            if (closeDialog != null) {
                                closeDialog.dismissAllowingStateLoss();
                            }
                        }
                    });
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
                    builder.addItem(new CommonDarkListDialog.DarkListItem(ResUtil.getString(R.string.chat_room_open_game_ing_tips),
                            ResUtil.getColor(getContext(), R.color.white), 14));
                    builder.addItem(new CommonDarkListDialog.DarkListItem("关闭游戏",
                            new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                    if (gameView != null) {
                                        gameView.gameCloseAnr();
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                    builder.addItem(new CommonDarkListDialog.DarkListItem("退出房间",
                            new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                    // Leaving the room stores this room as the last exited one and
                                    // sets the user-closed flag before finishing, so later room
                                    // entry logic can read both.
                                    ChatRoomPlayManager.getInstance().recordRecommendShown(roomId);
                                    MmkvHelper.put("lastExitChatRoomId", roomId);
                                    MmkvHelper.put("isUserCloseChatRoom", true);
                                    resetChatStatus();
                                    finish();
                                    resetRoomState2();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                    dialog = builder.create();
                }
            } else {
                // With no game active, the dialog's first line is the room's exit tip, or an empty
                // line when there is none.
                String desTip = getChatRoomInfo() != null && !StringUtils.isEmpty(getChatRoomInfo().getExitTip()) ? getChatRoomInfo().getExitTip() : "";
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(getContext());
                builder.addItem(new CommonDarkListDialog.DarkListItem(desTip,
                        ResUtil.getColor(getContext(), R.color.white), 14));
                builder.addItem(new CommonDarkListDialog.DarkListItem(getContext().getResources().getString(R.string.resString1000037),
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                ChatRoomPlayManager.getInstance().recordRecommendShown(roomId);
                                MmkvHelper.put("lastExitChatRoomId", roomId);
                                MmkvHelper.put("isUserCloseChatRoom", true);
                                resetChatStatus();
                                finish();
                                resetRoomState2();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, ResUtil.getColor(getContext(), R.color.color_fff77171), 16));
                dialog = builder.create();
            }
        } else if (ChatRoomSeatManager.getInstance().getTemplate2() == 12) {
            if (onSeat && roomInGame && inGame) {
                BottomGameCommonlyDialog commonlyDialog = new BottomGameCommonlyDialog();
                // The coin amount shown in the warning comes from the current game rule and falls
                // back to 20 when no rule is loaded.
                int coin = ChatRoomGameState.getInstance().getRule() != null ? ChatRoomGameState.getInstance().getRule().getD_ygb() : 20;
                commonlyDialog.setTitleTips(ResUtil.getString(R.string.chat_room_game_ing_ygb, coin));
                commonlyDialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
                commonlyDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                commonlyDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        ChatRoomPlayManager.getInstance().exitRoom(ChatRoom4PlayFragment.this);
                        if (commonlyDialog != null) {
                            commonlyDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                ChatRoomPlayManager.getInstance().exitRoom(this);
            }
        } else {
            // Any other role in other room types leaves at once with the same bookkeeping as the
            // dialog exit path.
            ChatRoomPlayManager.getInstance().recordRecommendShown(roomId);
            MmkvHelper.put("lastExitChatRoomId", roomId);
            MmkvHelper.put("isUserCloseChatRoom", true);
            resetChatStatus();
            finish();
            resetRoomState2();
        }
    }

    /**
     * Fetches the finished round's results for this user and shows them in the result view. It
     * does nothing when no game room id is recorded (0).
     */
    public final void loadGameResults() {
        long gameRoomId = ChatRoomGameState.getInstance().getRoomId();
        if (gameRoomId == 0L) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", gameRoomId);
        params.put("user_id", UserSession.getHxUserId());
        ChatRoomModel.getInstance().callGameMethod(toHostContext(getContext()), serviceCode, "736574746c656d656e74", params,
                new LoadingObserver<>(null, (String result) -> {
                    if (!StringUtils.isEmptyOrNullStr(result)) {
                        // Parses the result through GameResultListToken. The list is shown only if
                        // the fragment still has a context and the list is non-empty, so late
                        // replies after detach are dropped.
                        GSON.create().callbackInUI().data(result).get(new GameResultListToken(this).getType(),
                                new Callback<List<ChatRoomGameResult>>() {
                                    @Override
                                    public void call(List<ChatRoomGameResult> chatRoomGameResults) {
                                        UIHandler.run(() -> {
                                            if (getContext() != null && chatRoomGameResults != null && chatRoomGameResults.size() > 0) {
                                                showGameResults(chatRoomGameResults);
                                            }
                                        });
                                    }
                                });
                    }
                }, (ApiException e) -> ToastUtil.s(e.getErrorMsg())));
    }

    /**
     * Wires the game view to this fragment: it ends rounds by loading results, handles taps in the
     * waiting panel, and sends local drawing strokes to the room's chat channel.
     */
    public final void initGameViewListener() {
        final CRPlayGameBaseView baseView = gameView;
        if (baseView != null) {
            baseView.setChatRoomFragment(this);
            gameView.setPlayGameViewListener(new ChatRoomPlayGameView.PlayGameViewListener() {
                @Override
                public void onGameOver() {
                    loadGameResults();
                    gameRunning = false;
                    boolean isShowMenu = ChatRoomSeatManager.getInstance().isOwner() || isHostRole();
                    if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
                        isShowMenu = false;
                    }
                    if (isShowMenu) {
                        if (playMenuButton != null)
                            playMenuButton.setVisibility(View.VISIBLE);
                    }
                    if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
                        if (playMenuButton != null)
                            playMenuButton.setVisibility(View.GONE);
                        if (playMenu != null)
                            playMenu.setVisibility(View.GONE);
                        if (pendantWebView != null)
                            pendantWebView.setVisibility(View.GONE);
                        if (flipperGiftView != null)
                            flipperGiftView.setVisibility(View.GONE);
                        if (barrierBufView != null)
                            barrierBufView.setVisibility(View.GONE);
                        if (giftBufView != null)
                            giftBufView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onWaitTick(int position) {
                    // Each tap is tracked before the double-click check, so a throttled second tap
                    // still records an event.
                    final SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("r_ga_po");
                    tracker.put("operationType", position == 0 ? "社区任务" : "活动中心签到");
                    tracker.put("source", "你画我猜");
                    tracker.track();

                    if (DoubleClickCheck.isFastDoubleClick()) {
                        return;
                    }
                    // Position 0 switches the main screen to tab 1 and tells the React Native side
                    // to select tab index "2". Position 1 opens the activity center scene. Both
                    // minimize the room so it keeps running in the background.
                    if (position == 0) {
                        BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN").put("switchTo", 1).broadcast();
                        Map<String, Object> ppMap = new HashMap<>();
                        ppMap.put("idx", "2");
                        String params = GSON.create().json(ppMap);
                        RequestParams rpm = RequestParams.create();
                        rpm.put("action", "selectTabIndex");
                        rpm.put("params", params);
                        NativeCallRn.event("kLYRNCommonNotification", rpm.toJson());
                        minimizeRoom();
                    } else if (position == 1) {
                        ModuleHolder.getInstance().getUserModule().openScene(getContext(), "", "SCENE_ACTIVITY_CENTER");
                        minimizeRoom();
                    }
                }

                @Override
                public void onDrawingMessage(@NonNull UplinkMessage<DrawingPath> uplinkMessage) {
                    // Strokes are sent only while the fragment is attached and alive, and only
                    // when room info with a room is loaded, because the chat room id is read from
                    // it.
                    if (!ChatRoom4PlayFragment.this.isDetached() && ChatRoom4PlayFragment.this.isAlived()) {
                        if (ChatRoomSeatManager.getInstance().getRoomInfo() == null || ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() == null) {
                            return;
                        }
                        GSON.create()
                                .callbackInUI()
                                .json(uplinkMessage.buildPayload(), new Callback<String>() {
                                    @Override
                                    public void call(String payload) {
                                        // The room id is read again inside the callback, after
                                        // serialization finishes, and the payload string is sent
                                        // as a chat room message.
                                        long chatroomId = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId();
                                        ChatMessageSender.INSTANCE.sendChatRoomMessage(String.valueOf(chatroomId), payload);
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * Also dismisses the play pop window, which the base class does not manage.
     */
    @Override
    public void dismissPopups() {
        super.dismissPopups();
        if (playPopWindow != null) {
            playPopWindow.dismiss();
        }
    }

    /**
     * Returns the room from the current room info, or null when either the info or its room is
     * missing. Callers use the null to bail out of dialogs and follow actions.
     */
    public final ChatRoomEntity getFragmentRoom() {
        final ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if (chatRoomInfo != null && chatRoomInfo.getRoom() != null) {
            return chatRoomInfo.getRoom();
        }
        return null;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_play_room;
    }

    /**
     * Looks up the hot-words bar and makes each tapped word send as a normal chat message.
     */
    public final void initHotWordsLayoutParams() {
        hotWordsLayout2 = (HotWordsLayout) findViewById(R.id.bottom_hot_words);
        if (hotWordsLayout2 != null) {
            hotWordsLayout2.setListener(new HotWordsLayout.NoOpHotWordListener() {
                @Override
                public void onWordClick(@NonNull String word) {
                    super.onWordClick(word);
                    sendChatText(word, false, 0);
                }
            });
        }
    }

    public final boolean isSubscribed() {
        return isRoomSubscribed();
    }

    /**
     * After base setup, it hides the stock bottom buttons, looks up the play-specific views, and
     * hides the order badge, game view, result view, rule text and new-message tip until events
     * show them.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        hideBottomButtons();
        orderWindowNumText = (TextView) findViewById(R.id.tvOrderWindowNum);
        if (orderWindowNumText != null) {
            orderWindowNumText.setVisibility(View.GONE);
        }
        chatMsgText = (TextView) findViewById(R.id.tvChatMsg);
        emojiBtn = (ImageView) findViewById(R.id.ivBigEmoji);
        gameView = (ChatRoomPlayGameView) findViewById(R.id.gameLayoutPlace);
        if (gameView != null) {
            gameView.setVisibility(View.GONE);
        }
        gameResultView = (CRPlayGameResultView) findViewById(R.id.gameResultLayoutPlace);
        if (gameResultView != null) {
            gameResultView.setVisibility(View.GONE);
            // Tapping a result row records it as lastGameResult, so a later follow change can
            // update that row, and opens the user's card. Rows without a user id are ignored.
            gameResultView.setResultDialogListener(new CRPlayGameResultView.ResultDialogListener() {
                @Override
                public void onResultClick(ChatRoomGameResult chatRoomGameResult) {
                    if (chatRoomGameResult == null || StringUtils.isEmpty(chatRoomGameResult.getUser_id()))
                        return;
                    lastGameResult = chatRoomGameResult;
                    showUserCard(chatRoomGameResult.getUser_id());
                }
            });
        }
        gameRuleText = (TextView) findViewById(R.id.tvGameRule);
        if (gameRuleText != null) {
            gameRuleText.setVisibility(View.GONE);
        }
        top3View = (ChatRoomTop3View) findViewById(R.id.topRank);
        focusButton = (Button) findViewById(R.id.btnFoucus);
        focusImageButton = (ImageButton) findViewById(R.id.btnFoucusImage);
        // The follow buttons start in the state given by the room's current subscription flag.
        setBannerVisible(isSubscribed());
        playMenuButton = (ImageButton) findViewById(R.id.ibPlayMenu);
        playPopWindow = (ChatRoomPlayPopWindow) findViewById(R.id.chatRoomPlayPopWindow);
        playMenu = (ChatRoomPlayMenu) findViewById(R.id.chatRoomPlayMenu);
        if (playMenu != null)
            playMenu.setMenuClickListener(this);
        newTipImage = (ImageView) findViewById(R.id.new_tip_Image);
        if (newTipImage != null)
            newTipImage.setVisibility(View.GONE);
        if (newTipImage != null)
            newTipImage.setOnClickListener(v -> {
                scrollToLatestMessage();
                newTipImage.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        // One shared click handler, onClick, serves all these views and switches on view id.
        this.setOnClickListener(orderWindowNumText, emojiBtn, chatMsgText,
                playMenuButton, focusButton, focusImageButton,
                gameRuleText, top3View);

        // Sets up the top fade on the message list and the order-window badge listeners once the
        // views exist.
        addFadeDecoration();
        initPlayWindowListeners();
        // The waiting panel's menu tap shows the official tip. For non-template-12 rooms it then
        // jumps to this room again with the flag true.
        gameView.setOnMenuClickListener(new CRPlayGameWaitView.OnMenuClickListener() {
            @Override
            public void onMenuClick() {
                int room_type = ChatRoomSeatManager.getInstance().getTemplate2();
                showOfficialTip(room_type, R.string.chat_room_official_news);
                if (room_type != 12)
                    jumpToRoom(roomId, true);
            }
        });

        loadGiftIcons();
    }

    /**
     * The room counts as locked while the user is seated in a template-12 game and the game view
     * is in its drawing flow. Otherwise the base class decides.
     */
    @Override
    public boolean isRoomLocked() {
        final boolean gameMatched = ChatRoomSeatManager.getInstance().getTemplate2() == 12;
        final boolean gameModeChecked = gameMode;
        final boolean gameStateChecked = ChatRoomSeatManager.getInstance().isSelfOnSeat();
        final CRPlayGameBaseView gameBaseView = gameView;
        if (gameMatched && gameModeChecked && gameStateChecked && gameBaseView.isDrawingGameFlow()) {
            return true;
        }
        return super.isRoomLocked();
    }

    /**
     * Host roles are role 2 and role 4. Owners are checked separately through isOwner.
     */
    public final boolean isHostRole() {
        return ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 4;
    }

    /**
     * Loads the cached expression list for this user on an IO thread, marks unlocked entries, then
     * builds the pager and its dots on the result callback.
     */
    public final void loadBigExpressions() {
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<BigExpression>>() {
            @NonNull
            @Override
            public List<BigExpression> doSth(Object... params) {
                // Both caches are keyed by the user's id, so expressions and unlocks from another
                // account are never mixed in.
                final String expressionJson = MmkvHelper.get("expression_data_" + UserSession.getHxUserId(), "");
                final String unlockJson = MmkvHelper.get("expression_unlock_data_" + UserSession.getHxUserId(), "");
                if (!StringUtils.isEmptyOrNullStr(expressionJson)) {
                    final List<BigExpression> bigExpressions = new Gson().fromJson(expressionJson, new TypeToken<List<BigExpression>>() {
                    }.getType());
                    final List<Integer> ids_unlock_list = new Gson().fromJson(unlockJson, new TypeToken<List<Integer>>() {
                    }.getType());
                    if (bigExpressions != null && bigExpressions.size() > 0) {
                        for (int i = 0; i < bigExpressions.size(); i++) {
                            BigExpression bigExpression = bigExpressions.get(i);
                            int bigExptId = bigExpression.getId();
                            // An expression is marked unlocked when its id appears anywhere in the
                            // unlock list. An empty or unparsed unlock list leaves every entry
                            // locked.
                            if (ids_unlock_list != null && ids_unlock_list.size() > 0) {
                                for (int j_ = 0; j_ < ids_unlock_list.size(); j_++) {
                                    int unLockId = ids_unlock_list.get(j_);
                                    if (bigExptId == unLockId) {
                                        bigExpression.setUnlock(true);
                                    }
                                }
                            }
                        }
                        return bigExpressions;
                    }
                    // A missing cache or an empty parsed list yields an empty list, never null, so
                    // onNext can read its size.
                    return getDefault();
                }
                return getDefault();
            }

            @Override
            public List<BigExpression> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<BigExpression> list) {
                super.onNext(list);
                // Pages hold 15 emojis, and any remainder needs one more page. With 31 emojis:
                // 31/15 = 2 and 31%15 = 1, so 3 pages. With 30 emojis: 2 pages. With 0 emojis: 0
                // pages.
                int size = list.size();
                int page_size = 15;
                final int pagerCount = (size / page_size) + (size % page_size == 0 ? 0 : 1);
                emojiPagerAdapter = new BigEmojiPagerAdapter(list, pagerCount, page_size, 0);
                emojiPagerAdapter.setLayoutType(1);
                if (emojiPager != null)
                    emojiPager.setAdapter(emojiPagerAdapter);

                createPointViews(0);
                if (pointLayout != null)
                    pointLayout.setVisibility(emojiPagerAdapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
                emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // Each page change updates the dots. This reuses the existing dots unless the
                    // page count changed.
                    @Override
                    public void onPageSelected(int position) {
                        // 改变页面指示器图片
                        createPointViews(position);
                    }
                });
                emojiPagerAdapter.setListener(new BigEmojiAdapter.EmojiSelectListener() {
                    @Override
                    public void onItemSelected(int position, BigExpression chatEmoji) {
                        // Selecting an emoji sends its numeric id as a chat message.
                        sendChatMessage(String.valueOf(chatEmoji.getId()));
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        });
    }

    /**
     * Moves the shared header view into the game view's placeholder.
     */
    public final void moveHeaderToGame() {
        View view = headerView;
        ViewGroup delegateView = (ViewGroup) gameView.findViewById(R.id.place_holder);
        if (null != view && view.getParent() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view.getParent();
            group.removeView(view);
        }
        // Removing the header from the placeholder before adding it makes sure it appears there
        // only once, even if this runs twice.
        if (delegateView != null && view != null) {
            delegateView.removeView(view);
            delegateView.addView(view);
        }
    }

    /**
     * Sends a game call with an opaque method code for this room and user. The reply is ignored,
     * and only errors are shown as a toast.
     */
    public final void sendGameAction() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("user_id", UserSession.getHxUserId());
        ChatRoomModel.getInstance().callGameMethod(toHostContext(getContext()), serviceCode, "696e746f47616d65", params,
                new LoadingObserver<>(null, (String result) -> {
                }, (ApiException e) -> ToastUtil.s(e.getErrorMsg())));
    }

    /**
     * Moves the shared header view back into its original container.
     */
    public final void moveHeaderBack() {
        View view = headerView;
        ViewGroup group = headerLayout;
        // Detaches the header from the game placeholder, or any other parent, before re-adding it
        // to headerLayout.
        if (null != view && view.getParent() instanceof ViewGroup) {
            ViewGroup group1 = (ViewGroup) view.getParent();
            group1.removeView(view);
        }
        // Same remove-then-add order as moveHeaderToGame, so repeated calls keep one header in
        // headerLayout.
        if (group != null && view != null) {
            group.removeView(view);
            group.addView(view);
        }
    }

    /**
     * Central click handler for the play views. Popups close on every tap. Every path, including
     * the early returns, reports the click to the analytics helper exactly once.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        dismissPopups();
        int i = v.getId();
        if (i == R.id.tvOrderWindowNum) {
            ChatRoomPlayManager.getInstance().showPlayWindow(this);
        } else if (i == R.id.tvChatMsg) {
            if (atButton != null)
                atButton.performClick();
        } else if (i == R.id.ivBigEmoji) {
            final AbsChatRoomKeyBoardWidgets widgets = keyBoardWidgets;
            if (widgets != null) {
                widgets.setEmotionShowing(true);
                KeyboardUtils2.hideSoftInputFromView(keyBoardWidgets.getEtChat());
                keyBoardWidgets.setVisibility(View.VISIBLE);
                adjustForKeyboardHeight(KeyboardHeightUtils.getKeyboardHeight());
                keyBoardWidgets.showMoreMenu();
                isAtBottom = true;
            }
        } else if (i == R.id.btnApplyBossSeat) {
            // The boss seat button's state lives in its R.id.position tag, set by refreshButtons:
            // 1 means queued, 2 means seated and speaking, 3 means seated and muted, and -1 means
            // not seated.
            int tag = ValueOf.toInt(bossSeatButton.getTag(R.id.position));

            if (tag == 1) {
                // Tag 1 calls the seat queue endpoint again. This call only runs while the seat
                // manager still reports the user in the queue.
                if (ChatRoomSeatManager.getInstance().getInQueue()) {
                    ChatRoomModel.getInstance().queueForSeat(this, roomId, new LoadingObserver<>(getMvpView(), result -> {
                    }, (InfoCaller caller) -> {
                        if (!isAlived()) return;
                        if (caller.getErrorCode() == 0) {
                            if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
                                // In template-12 rooms the cancel-success message is shown as a
                                // top hint with different text. Any other non-empty message
                                // becomes a toast.
                                if (ChatRoomSeatManager.getInstance().getTemplate2() == 12 && caller.getErrorMsg().equals(ResUtil.getString(R.string.chat_room_cancel_up_seat_success))) {
                                    showTopHint(ResUtil.getString(R.string.chat_room_cancel_has_up_seat_success));
                                } else {
                                    ToastUtil.s(caller.getErrorMsg());
                                }
                            }
                            // A success code clears the queue state both here and in the parent
                            // fragment, so the button returns to its not-seated look on the next
                            // refresh.
                            ChatRoomSeatManager.getInstance().setInQueue(false, null);
                            Fragment fragment = getParentFragment();
                            if (fragment != null && fragment instanceof ChatRoomFragment) {
                                ((ChatRoomFragment) fragment).isApplyingSeat = false;
                            }
                        }
                    }, (ApiException error) -> {
                        if (!isAlived()) return;
                        if (getMvpView() != null)
                            getMvpView().showError(error.getErrorMsg());
                    }));
                }
            } else if (tag == 2 || tag == 3) {
                if (micButton2 != null)
                    micButton2.performClick();
            } else {
                super.onClick(v);
            }
        } else if (i == R.id.ibPlayMenu) {
            // The menu button acts as a toggle, based on the menu's current visibility.
            if (playMenu != null) {
                if (playMenu.getVisibility() == View.VISIBLE) {
                    toggleMenu(false);
                } else {
                    toggleMenu(true);
                }
            }
        } else if (i == R.id.btnFoucus || i == R.id.btnFoucusImage) {
            if (getFragmentRoom() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ChatRoomUserEntity user = getFragmentRoom().getOwner();
            // Follows or unfollows the room owner based on the current subscription flag. The
            // matching network call flips the banner when it succeeds.
            if (isSubscribed()) {
                unfollowRoom(user.getId(), user.getNickName());
            } else {
                followRoom(user.getId(), user.getNickName());
            }
        } else if (i == R.id.ibClose) {
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The close button is tracked under the same event as the more menu before the exit
            // dialog opens.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("clickMore");
                tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.put("chatroomID", getChatRoomInfo().getRoom().getId());
                tracker.put("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }
            showExitDialog();
        } else if (i == R.id.tvGameRule) {
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("game_id", ValueOf.toInt(gameId));
            params.put("user_id", UserSession.getHxUserId());
            // Requests the rule text for gameId. The rule dialog opens only when a rule with
            // non-empty text comes back.
            ChatRoomModel.getInstance().callGameMethod(toHostContext(getContext()), serviceCode, "72756c6573", params,
                    new LoadingObserver<>(null, (String result) -> {
                        ChatRoomGameRule gameRule = null;
                        if (!StringUtils.isEmptyOrNullStr(result)) {
                            gameRule = GSON.create().data(result)
                                    .getSync(ChatRoomGameRule.class);
                        }

                        if (gameRule != null && !StringUtils.isEmpty(gameRule.getText())) {
                            CRPlayGameRuleDialog gameRuleDialog = new CRPlayGameRuleDialog(getContext());
                            gameRuleDialog.setRuleText(gameRule.getText());
                            gameRuleDialog.show();
                        }
                    }, (ApiException e) -> ToastUtil.s(e.getErrorMsg())));

            final SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.put("ButtonName1", "游戏规则");
            tracker.put("MgameName", "你画我猜");
            tracker.track();
        } else if (i == R.id.topRank) {
            showTopRankDialog();
        } else {
            super.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tears down game state on destroy, dismissing any result view and leaving game mode. It also
     * clears the playing game id and method on the seat manager so the next room starts clean.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameResultView != null) {
            gameResultView.dismiss();
        }
        resetGameState();
        ChatRoomSeatManager.getInstance().setPlayingGameId(0);
        ChatRoomSeatManager.getInstance().setPlayingGameMethod("");
    }

    /**
     * Resets the hug-seat flag so the next applyRoomInfo may replay a stored hug-seat invitation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MmkvHelper.put("click_hug_seat", true);
    }

    /**
     * The play layout has its own controls, so the base class bottom row is made INVISIBLE rather
     * than GONE. The hidden buttons keep their space in the layout.
     */
    public final void hideBottomButtons() {
        if (subscribeButton != null)
            subscribeButton.setVisibility(View.INVISIBLE);
        if (atButton != null)
            atButton.setVisibility(View.INVISIBLE);
        if (micButton2 != null)
            micButton2.setVisibility(View.INVISIBLE);
        if (applySeatButton != null)
            applySeatButton.setVisibility(View.INVISIBLE);
        if (actionButton5 != null)
            actionButton5.setVisibility(View.INVISIBLE);
        if (bigEmojiButton != null)
            bigEmojiButton.setVisibility(View.INVISIBLE);
        if (firstButton != null)
            firstButton.setVisibility(View.INVISIBLE);
        if (hotRankText != null)
            hotRankText.setVisibility(View.INVISIBLE);
        if (avatarView != null)
            avatarView.setVisibility(View.INVISIBLE);
    }

    /**
     * Registers with the BottomDialogPlayWindow singleton. The order badge appears when the unread
     * count or the loaded list is non-empty and hides otherwise. A null entity or list leaves the
     * badge unchanged.
     */
    public final void initPlayWindowListeners() {
        BottomDialogPlayWindow.getInstance().setCountListener(new BottomDialogPlayWindow.OnCountChangeListener() {
            @Override
            public void onCountChanged(int unReadCount) {
                if (unReadCount > 0 && orderWindowNumText != null) {
                    orderWindowNumText.setVisibility(View.VISIBLE);
                } else if (orderWindowNumText != null) {
                    orderWindowNumText.setVisibility(View.GONE);
                }
            }
        });
        BottomDialogPlayWindow.getInstance().loadData(new BottomDialogPlayWindow.OnDataLoadedListener() {
            @Override
            public void onDataLoaded(ChatRoomPlayWindowEntity windowEntity) {
                if (windowEntity != null && windowEntity.getList() != null) {
                    if (windowEntity.getList().size() > 0 && orderWindowNumText != null) {
                        orderWindowNumText.setVisibility(View.VISIBLE);
                    } else if (orderWindowNumText != null) {
                        orderWindowNumText.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Sends the chosen word to the server under an opaque method code, with user and room ids. It
     * is skipped when no room is loaded.
     */
    @Override
    public void onTipText(@NonNull String word) {
        super.onTipText(word);
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            ChatRoomPresenter presenter = this.presenter;
            HashMap<Object, Object> params = new HashMap<>();
            params.put("user_id", UserSession.getHxUserId());
            params.put("room_id", getChatRoomInfo().getRoom().getId());
            params.put("word", word);
            presenter.updateRoomSettings(serviceCode, "6775657373", params);
        }
    }

    /**
     * Marks each occupied seat as visible only while it is fully inside the horizontal scroll view.
     */
    public final void updateSeatVisibility() {
        final ChatRoomGiftAnimLayout animLayout = giftAnimLayout;
        if (animLayout != null) {
            animLayout.notifySeatPositions();
        }
        if (seatAdapter != null) {
            // Loops over every seat index in the seat manager. Seats with no view, or with no
            // user, keep their previous flag.
            int size = ChatRoomSeatManager.getInstance().seatList.size();
            for (int i = 0; i < size; i++) {
                AbstractSeatView seatView = (AbstractSeatView) seatAdapter.findView(i);
                if (seatView != null) {
                    Rect rect = new Rect();
                    seatView.getLocalVisibleRect(rect);
                    Seat data = seatView.getData();
                    if (data != null && !data.isNoUser()) {
                        // getLocalVisibleRect reports the part of the seat that is on screen. A
                        // left value other than 0 means the seat's left edge is clipped by the
                        // scroll view.
                        data.setSeatVisible(rect.left == 0);
                        HorizontalScrollView horizontalScrollView = ((SeatsLayout4Play) seatAdapter).getHorizontalScrollView();
                        // The seat is also hidden when the visible right edge falls short of the
                        // first getSize() value or goes past the scroll view's right edge.
                        if (rect.right < seatView.getSize()[0] || rect.right > horizontalScrollView.getRight()) {
                            data.setSeatVisible(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refreshRoomView() {
        super.refreshRoomView();
    }

    /**
     * Replaces any result list already shown with the new one.
     */
    public final void showGameResults(List<ChatRoomGameResult> gameResults) {
        if (gameResultView != null) {
            gameResultView.dismiss();
        }
        gameResultView.show(gameResults);
    }

    /**
     * Stage updates first enable the bottom tools for everyone, then handleGameStatus disables
     * them again for the describer during status 3.
     */
    @Override
    public void onGameStageUpdate(int status) {
        super.onGameStageUpdate(status);
        setBottomToolsEnabled(true, false);
        handleGameStatus(status);
    }

    @Override
    public void onGameRoundUpdate(int status) {
        super.onGameRoundUpdate(status);
        setBottomToolsEnabled(true, false);
        handleGameStatus(status);
    }

    /**
     * Role 2 never sees follow buttons. Otherwise the icon-only button means already followed, and
     * the full button invites a follow.
     */
    @Override
    public void setBannerVisible(boolean isSubScribed) {
        if (ChatRoomSeatManager.getInstance().getRole2() == 2) {
            if (focusButton != null)
                focusButton.setVisibility(View.GONE);
            if (focusImageButton != null)
                focusImageButton.setVisibility(View.GONE);
            return;
        }
        if (isSubScribed) {
            if (focusButton != null)
                focusButton.setVisibility(View.GONE);
            if (focusImageButton != null)
                focusImageButton.setVisibility(View.VISIBLE);
        } else {
            if (focusButton != null)
                focusButton.setVisibility(View.VISIBLE);
            if (focusImageButton != null)
                focusImageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the typed text when the keyboard closes, unless the emoji panel is what replaced the
     * keyboard.
     */
    @Override
    public void onKeyBoardHide(int softKeyboardHeight) {
        super.onKeyBoardHide(softKeyboardHeight);
        final EditText text = inputEdit;
        if (text != null && text.getEditableText() != null && !keyBoardWidgets.isEmotionShowing()) {
            inputEdit.getEditableText().clear();
        }
    }

    /**
     * Sets up the boss seat button for one of three states and stores the state in its tag for
     * onClick. It also keeps the apply and action buttons invisible.
     */
    @Override
    public void refreshButtons(boolean show) {
        super.updateSeatButtons(show);
        boolean isMute = false;
        if (bossSeatButton != null)
            bossSeatButton.setVisibility(View.VISIBLE);
        if (ChatRoomSeatManager.getInstance().getInQueue()) {
            if (bossSeatButton != null) {
                bossSeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_empty_bg);
                bossSeatButton.setText(ResUtil.getString(R.string.chat_room_cancel_up_seat));
                bossSeatButton.setTag(R.id.position, 1);
            }
        } else if (ChatRoomSeatManager.getInstance().isSelfOnSeat()) {
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(UserSession.getHxUserId());
            if (seat.getUser() != null) {
                isMute = seat.getUser().isSoundOff();
            }
            if (bossSeatButton != null) {
                bossSeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_empty_bg);
                bossSeatButton.setText(ResUtil.getString(isMute ? R.string.chat_room_un_mute : R.string.chat_room_mute));
                bossSeatButton.setTag(R.id.position, isMute ? 3 : 2);
            }
        } else {
            if (bossSeatButton != null) {
                bossSeatButton.setBackgroundResource(R.drawable.chat_room_play_upseat_bg);
                bossSeatButton.setText("");
                bossSeatButton.setTag(R.id.position, -1);
            }
        }
        if (applySeatButton != null)
            applySeatButton.setVisibility(View.INVISIBLE);
        if (actionButton5 != null)
            actionButton5.setVisibility(View.INVISIBLE);
    }

    /**
     * Unsubscribes from the room. On success it switches the banner to the follow button, sets the
     * room's subscribed flag to 1 (followRoom uses 2), and tracks the action.
     */
    public final void unfollowRoom(String userId, String nickName) {
        ChatRoomModel.getInstance()
                .unsubscribeRoom(
                        toHostContext(getContext()),
                        roomId,
                        "聊天室房间",
                        new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object result) {
                                setBannerVisible(false);
                                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                                    ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);
                                    final SensorsTracker tracker = new SensorsTracker();
                                    tracker.setEventName("roomoperation");
                                    tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                                    tracker.put("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                                    tracker.put("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                                    tracker.put("roomObjectID", userId);
                                    tracker.put("roomObjectName", nickName);
                                    tracker.put("roomoperation", "取消关注");
                                    tracker.track();
                                }
                            }
                        }, null));
    }

    /**
     * In play rooms, only the apply-list button is shown here, whatever the status and pending
     * count.
     */
    @Override
    public void updateApplyButtons(int status, int countOfPendingForMic) {
        if (applyListButton != null)
            applyListButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBottomToolsEnabled(boolean enabled, boolean clearText) {
        super.setBottomToolsEnabled(enabled, clearText);
        InterceptLinearLayout speakWhat = (InterceptLinearLayout) findViewById(R.id.speak_what_layout);
        if (speakWhat != null) {
            speakWhat.setEnabled(enabled);
            speakWhat.setClickable(enabled);
            speakWhat.setChildrenViewIntercept(!enabled);
        }
        if (!enabled && clearText) {
            KeyboardUtils.hideKeyboard(inputEdit);
        }
    }

    /**
     * With an active game only the owner sees the apply list. Without one only role 2 sees it. A
     * user on a type-one seat sees it in both cases. A positive count replaces the label with the
     * number.
     */
    @Override
    public void onApplyCountChanged(int pendingApplyCount) {
        boolean hideApplyList = ChatRoomSeatManager.getInstance().hasActiveGame()
                ? !ChatRoomSeatManager.getInstance().isOwner()
                : ChatRoomSeatManager.getInstance().getRole2() != 2;
        if (hideApplyList && !ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
            if (applyListButton != null)
                applyListButton.setVisibility(View.GONE);
        } else {
            if (applyListButton != null) {
                updateApplyButtons(0, 0);
                if (pendingApplyCount > 0) {
                    applyListButton.setText(ValueOf.toString(pendingApplyCount));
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
     * After the base update, it shows a top hint when this user took a seat (roomType 1), passes
     * the change to a visible game view, and recalculates seat visibility. Tools are re-evaluated
     * only when both gameMode and gameRunning are set.
     */
    @Override
    public void onSeatChanged(int roomType, ChatRoomChangeSeatBean chatRoomChangeSeatBean) {
        super.onSeatChanged(roomType, chatRoomChangeSeatBean);
        if (roomType == 1 && UserSession.isCurrentUserId(chatRoomChangeSeatBean.getUserId())) {
            showTopHint(ResUtil.getString(R.string.chat_room_upper_seat_success));
        }
        if (gameView != null && gameView.getVisibility() == View.VISIBLE) {
            gameView.cmd9006UpdateLayout(chatRoomChangeSeatBean);
        }
        final boolean gameMode_ = gameMode;
        final boolean gameRunning_ = gameRunning;
        String uid = ChatRoomGameState.getInstance().getDescriber();
        ChatRoomSeatManager.getInstance().isSelfOnSeat();
        if (gameMode_ && gameRunning_) {
            setBottomToolsEnabled(!UserSession.isCurrentUser(uid), false);
            handleGameStatus(ChatRoomGameState.getInstance().getStatus());
        }
        updateSeatVisibility();
    }

    /**
     * 选择游戏模式
     */
    public final void enterGameMode(String gameId, boolean isOpen) {
        LogUtils.e("进入游戏模式------>" + gameId + "----" + serviceCode);
        if (gameView != null && !StringUtils.isEmpty(gameId)) {
            if (pendantWebView != null) {
                pendantWebView.setVisibility(View.GONE);
            }
            if (flipperGiftView != null)
                flipperGiftView.setVisibility(View.GONE);
            if (barrierBufView != null)
                barrierBufView.setVisibility(View.GONE);
            if (giftBufView != null)
                giftBufView.setVisibility(View.GONE);
            // Clears the gift board selection so a gift picked before the game is not kept
            // afterwards.
            GiftBoardManager.getInstance().setPosition(0);
            GiftBoardManager.getInstance().setSelectedGift((GiftEntity) null);
            resetChatStatus();
            VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (service != null) {
                // Failures while stopping background music are only logged, so entering game mode
                // goes on either way.
                try {
                    service.stopMixingPlayback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (gameResultView != null) {
                gameResultView.dismiss();
            }
            gameMode = true;
            toggleMenu(false);
            dismissPopups();
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.GONE);
            if (gameRuleText != null)
                gameRuleText.setVisibility(View.VISIBLE);
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 12) {
                if (top3View != null)
                    top3View.setVisibility(View.VISIBLE);
            }
            ChatRoomGameState.getInstance().setRoomId(roomId);
            ChatRoomGameState.getInstance().setGameId(ValueOf.toInt(this.gameId));
            ChatRoomGameState.getInstance().setServiceCode(serviceCode);
            ChatRoomGameState.getInstance().setFragment(this);
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);

            // Sizes the game view before show, so it opens at its game layout.
            LayoutHelper.applyLayoutParams(getContext(), gameView, 340, 280, 0, 0, 10, 10);
            gameView.show(isOpen);
            // The seat strip moves below the game view, and listeners are wired after the view is
            // shown.
            setGameLayoutParams(true);
            initGameViewListener();
            ChatRoomGameIng gameIng = ChatRoomSeatManager.getInstance().getRoomInfo().getGaming();
            if (gameIng != null) {
                gameIng.setGameId(ValueOf.toInt(gameId));
                // Owners and hosts keep the menu button when the recorded game status is at most 1
                // or at least 5. With no game record the button is hidden.
                if ((gameIng.getStatus() <= 1 || gameIng.getStatus() >= 5)
                        && (ChatRoomSeatManager.getInstance().isOwner() || isHostRole())) {
                    if (playMenuButton != null) {
                        playMenuButton.setVisibility(ChatRoomSeatManager.getInstance().isGameRoomActive() ? View.GONE : View.VISIBLE);
                    }
                }
            } else {
                if (playMenuButton != null) {
                    playMenuButton.setVisibility(View.GONE);
                }
            }
            // The per-user game key holds this room id while a game room is active and 0
            // otherwise.
            if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
                MmkvHelper.put(UserSession.getHxUserId() + "_GameKey", roomId);
            } else {
                MmkvHelper.put(UserSession.getHxUserId() + "_GameKey", 0L);
            }
            loadDefaultBackground();
            moveHeaderToGame();
            dismissPopups();
            // PK views stay hidden while a game is running
            if (pkStartView != null)
                pkStartView.setVisibility(View.GONE);
            if (pkProgress != null)
                pkProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the layout-change flag on to the play seat strip, which uses it to decide whether
     * adding a seat should smooth-scroll.
     */
    @Override
    public void notifySeatLayoutChangedForPlay(boolean recyclerViewChanged) {
        super.notifySeatLayoutChangedForPlay(recyclerViewChanged);
        SeatLayout layout = seatAdapter;
        if (layout != null && layout instanceof SeatsLayout4Play) {
            ((SeatsLayout4Play) layout).setAddSeatSmoothScrollBy(recyclerViewChanged);
        }
    }

    /**
     * 切换菜单的显示状态
     */
    public final void toggleMenu(Boolean show) {
        if (playMenu == null) {
            return;
        }
        if (show) {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = 0;
            ((RelativeLayout.LayoutParams) toolbarBackgroundView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity()) + 15;
            if (noticeText != null)
                noticeText.setVisibility(View.GONE);
            // The rule text is hidden while the menu is open and restored on close, but only in
            // game mode, where it is meant to be visible.
            if (gameMode) {
                if (gameRuleText != null)
                    gameRuleText.setVisibility(View.GONE);
            }
            if (top3View != null)
                top3View.setVisibility(View.GONE);
            if (barrierBufView != null)
                barrierBufView.setVisibility(View.GONE);
            if (playMenu != null)
                playMenu.show();
            if (playMenuButton != null)
                playMenuButton.setImageResource(R.drawable.chatroom_play_menu_ss);
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("clickMore");
                tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.put("chatroomID", getChatRoomInfo().getRoom().getId());
                tracker.put("chatroomName", getChatRoomInfo().getRoom().getTitle());
                tracker.track();
            }
        } else {
            ((RelativeLayout.LayoutParams) gameContainerView.getLayoutParams()).topMargin = NotchScreenUtil.getNotchSizeHeight(getActivity());
            ((RelativeLayout.LayoutParams) toolbarBackgroundView.getLayoutParams()).topMargin = 15;
            if (noticeText != null)
                noticeText.setVisibility(View.VISIBLE);
            if (gameMode) {
                if (gameRuleText != null)
                    gameRuleText.setVisibility(View.VISIBLE);
            }
            if (!gameMode) {
                if (barrierBufView != null)
                    barrierBufView.setVisibility(View.GONE);
                if (giftBufView != null)
                    giftBufView.setVisibility(View.GONE);
            }
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 12) {
                if (top3View != null)
                    top3View.setVisibility(View.VISIBLE);
            }
            if (playMenu != null)
                playMenu.dismiss();
            if (playMenuButton != null)
                playMenuButton.setImageResource(R.drawable.chatroom_play_menu_qs);
        }
    }

    /**
     * Writes the new follow state into the result row the user opened, so the result view shows it
     * without a reload.
     */
    @Override
    public void focusonOnClick(boolean followed) {
        super.focusonOnClick(followed);
        if (gameResultView != null) {
            ChatRoomGameResult result = lastGameResult;
            if (result != null) {
                result.setIs_followed(followed ? 1 : 0);
                gameResultView.updateFollowState(lastGameResult);
            }
        }
    }

    /**
     * Anchors the seat strip below the game view in game mode, and below the fixed reference line
     * otherwise. The cover-face overlay is re-attached because the seats moved.
     */
    public final void setGameLayoutParams(boolean inGame) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (inGame) {
            params.addRule(RelativeLayout.BELOW, R.id.gameLayoutPlace);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
        }
        if (bottomLayout3 != null) {
            bottomLayout3.setLayoutParams(params);
        }
        SeatAttacher attacher = coverFaceAnimView;
        if (attacher != null) {
            attacher.updateAttach(seatAdapter);
        }
    }

    /**
     * The mic button stays invisible after every mic state change, because the boss seat button
     * handles the mic in this layout.
     */
    @Override
    public void updateMicState(boolean isSpeakReally) {
        super.updateMicState(isSpeakReally);
        if (micButton2 != null)
            micButton2.setVisibility(View.INVISIBLE);
    }

    /**
     * The input allows up to four lines and shows a send action on the soft keyboard.
     */
    @Override
    public void setupInputField(@NonNull EditText et) {
        et.setFocusable(true);
        et.setSingleLine(false);
        et.setMaxLines(4);
        et.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Turn updates follow the same order as stage and round updates: enable the tools, then apply
     * the status rules.
     */
    @Override
    public void onGameTurnUpdate(int status) {
        super.onGameTurnUpdate(status);
        ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId());
        ChatRoomGameState.getInstance().getDescriber();
        setBottomToolsEnabled(true, false);
        handleGameStatus(status);
    }

    @Override
    public void notifyRoomInfoChanged(ChatRoomEntity room) {
        super.notifyRoomInfoChanged(room);
    }

    /**
     * Reacts only to role changes of the current user. Losing role 2 or 3 hides the apply list,
     * closes the current activity when its simple class name matches the given name, and shows a
     * toast. Keeping those roles shows the compere toast.
     */
    @Override
    public void onRoleChanged(String userId, int type) {
        if (userId != null && userId.equals(UserSession.getHxUserId())) {
            if (ChatRoomSeatManager.getInstance().getRole2() != 2 && ChatRoomSeatManager.getInstance().getRole2() != 3) {
                if (applyListButton != null)
                    applyListButton.setVisibility(View.GONE);
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null && "LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                }
                ToastUtil.s(AppMaster.getInstance().getAppContext(), getString(R.string.resString1000095));
                // In room status 9, seat types 15, 10 and 11 still see the apply list after the
                // role change.
                if (ChatRoomSeatManager.getInstance().getRoomStatus() == 9) {
                    int identity = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
                    if (identity == 15 || identity == 10 || identity == 11) {
                        if (applyListButton != null)
                            applyListButton.setVisibility(View.VISIBLE);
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
     * Clears the stored hug-seat JSON so applyRoomInfo will not replay the same invitation, then
     * opens the invitation dialog with the received bean.
     */
    @Override
    public void onReceiveHugSeatMsg(ChatRoom4PlayHugSeatBean hugSeatBean) {
        super.onReceiveHugSeatMsg(hugSeatBean);
        MmkvHelper.put("play_hug_seat", "");
        BasicDialogFragment seatDialog = new InvitationSeatDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hugSeatBean", hugSeatBean);
        seatDialog.setArguments(bundle);
        seatDialog.show(getChildFragmentManager(), "InvitationSeatDialog");
    }

    /**
     * Closes the menu and popups before acting. Owner and host checks are applied per action. Case
     * 6 (disband) requires a host role, and owner status alone is not enough.
     */
    @Override
    public void onMenuAction(int menuType) {
        toggleMenu(false);
        dismissPopups();

        switch (menuType) {
            case 2:
                if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("RoomChat");
                    tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.put("chatroomID", getChatRoomInfo() == null ? 0L : getChatRoomInfo().getRoom().getId());
                    tracker.put("chatroomName", getChatRoomInfo() == null ? "" : getChatRoomInfo().getRoom().getTitle());
                    tracker.track();
                }
                // Switches the main screen to tab 4 and minimizes the room instead of leaving it.
                BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN").put("switchTo", 4).broadcast();
                minimizeRoom();
                break;
            case 3:
                if (ChatRoomSeatManager.getInstance().isOwner() || isHostRole()) {
                    onItemClick2((View) null, 33, (BundleData) null);
                }
                break;
            case 4:
                ChatRoomWallpaperDialog wallpaperDialog = ChatRoomWallpaperDialog.newInstance();
                wallpaperDialog.setWallpaperListener(new Function1<ChatRoomWallpaperBean, Unit>() {
                    @Override
                    public Unit invoke(ChatRoomWallpaperBean chatRoomWallpaperBean) {
                        // The chosen wallpaper is applied under the given command code.
                        updateRoomWallpaperChanged(chatRoomWallpaperBean, "9096");
                        return null;
                    }
                });
                wallpaperDialog.show(getChildFragmentManager(), wallpaperDialog.getFragmentTag());
                break;
            case 5:
                if (ChatRoomSeatManager.getInstance().isOwner() || isHostRole()) {
                    showCloseRoomDialog();
                }
                break;
            case 6:
                if (isHostRole()) {
                    showDisbandRoomDialog();
                }
                break;
        }
    }

    /**
     * Runs after each room info load. It replays a stored hug-seat invitation once, sets menu and
     * decoration visibility from role and game state, and re-enters game mode when the room
     * already has a game. It then registers with the play manager and refreshes the banner, order
     * badge and hot words.
     */
    @Override
    public void applyRoomInfo(ChatRoomInfo chatRoomInfo) {
        super.applyRoomInfo(chatRoomInfo);
        hideFollowPopup();
        updateSeatVisibility();
        // The flag stops the invitation from being replayed more than once. It is cleared here
        // after a replay and set again in onDestroyView.
        if (MmkvHelper.get("click_hug_seat", true)) {
            String js = MmkvHelper.get("play_hug_seat", "");
            if (!StringUtils.isEmptyOrNullStr(js)) {
                onReceiveHugSeatMsg(new GsonBuilder().create().fromJson(js, ChatRoom4PlayHugSeatBean.class));
                MmkvHelper.put("click_hug_seat", false);
            }
        }
        // Owners and hosts get the menu, the gift flipper and a 72-by-88 pendant. An active game
        // room or a god jump-in hides all of them whatever the role.
        boolean isShowMenu;
        if (!ChatRoomSeatManager.getInstance().isOwner() && !isHostRole()) {
            isShowMenu = false;
        } else {
            if (pendantWebView != null) {
                pendantWebView.setVisibility(View.VISIBLE);
                LayoutHelper.applySize(getContext(), pendantWebView, 72, 88);
            }
            isShowMenu = true;
        }
        if (ChatRoomSeatManager.getInstance().isGameRoomActive() || ChatRoomSeatManager.getInstance().isGodJumpIn()) {
            if (pendantWebView != null)
                pendantWebView.setVisibility(View.GONE);
            isShowMenu = false;
        }
        if (isShowMenu) {
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.VISIBLE);
            if (flipperGiftView != null)
                flipperGiftView.setVisibility(View.VISIBLE);
        } else {
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.GONE);
            if (playMenu != null)
                playMenu.setVisibility(View.GONE);
            if (barrierBufView != null)
                barrierBufView.setVisibility(View.GONE);
            if (giftBufView != null)
                giftBufView.setVisibility(View.GONE);
            if (flipperGiftView != null)
                flipperGiftView.setVisibility(View.GONE);
        }
        if (ChatRoomSeatManager.getInstance().isGameRoomActive() || ChatRoomSeatManager.getInstance().isGodJumpIn()) {
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.GONE);
            if (playMenu != null)
                playMenu.setVisibility(View.GONE);
            if (pendantWebView != null)
                pendantWebView.setVisibility(View.GONE);
            if (flipperGiftView != null)
                flipperGiftView.setVisibility(View.GONE);
            if (barrierBufView != null)
                barrierBufView.setVisibility(View.GONE);
            if (giftBufView != null)
                giftBufView.setVisibility(View.GONE);
        }

        ChatRoomGameIng game_ing = chatRoomInfo.getGaming();
        // Re-enters game mode only when the info has a positive game id, a positive status and a
        // game method, and this fragment is not already in game mode. Then a repeated room info
        // does not restart the view.
        if (game_ing != null && game_ing.getGameId() > 0L && game_ing.getStatus() > 0
                && !StringUtils.isEmpty(game_ing.getGameMethod()) && !gameMode) {
            enterGameMode("" + game_ing.getGameId(), true);
            // isCannotIn marks a reconnect. The success toast is shown once and the flag is
            // cleared.
            if (isCannotIn) {
                ToastUtil.s("重连成功，游戏继续");
                isCannotIn = false;
            }
        }
        ChatRoomPlayManager.getInstance().enterRoom(this);
        setBannerVisible(isSubscribed());
        initPlayWindowListeners();
        initHotWordsLayoutParams();

        // Runs after the hot-words setup above, so hiding the bar here overrides that setup while
        // a game is shown.
        if (game_ing != null && game_ing.getGameId() > 0L && game_ing.getStatus() > 0
                && !StringUtils.isEmpty(game_ing.getGameMethod()) && gameMode) {
            if (hotWordsLayout2 != null) {
                hotWordsLayout2.setVisibility(View.GONE);
            }
        }
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 12) {
            if (top3View != null) {
                top3View.setVisibility(View.VISIBLE);
                top3View.showTop3View();
            }
        }
    }

    /**
     * Handles a game picked from the menu. It ignores null entities and empty ids, ignores
     * re-picking game "1" while in game mode, and refuses while a round runs. Otherwise it asks
     * for confirmation before switching or starting.
     */
    @Override
    public void onGameSelected(GameInfoEntity entity) {
        if (entity == null) {
            return;
        }
        String game_id = entity.getGame_id();
        if (StringUtils.isEmpty(game_id)) {
            return;
        }

        if (gameMode && game_id.equals("1"))
            return;

        if (gameRunning) {
            ToastUtil.s("游戏中，请稍后再试");
            return;
        }
        if (gameMode) {
            LogUtils.e("========game_id==========" + game_id);
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setDarkTheme(true);
            builder.setTitle("切换游戏");
            builder.setContent("确认要切换游戏吗");
            builder.setPositiveButton(ResUtil.getString(R.string.resString0173), (d, v, action) -> {
                // Ids 4, 5 and 6 go through dispatchGameEntity. Every other id goes through
                // enterGame.
                switch (game_id) {
                    case "6":
                    case "5":
                    case "4":
                        dispatchGameEntity(entity);
                        break;
                    default:
                        enterGame(entity);
                        break;
                }
                d.dismiss();
            });
            builder.setNegativeButton(R.string.resString0160, (d, v, action) -> d.dismiss());
            builder.show();
        } else {
            LogUtils.e("========game_id==========" + game_id);
            switch (game_id) {
                case "6":
                case "5":
                    // PK states 1 and 2 trigger a warning that gifts will not count toward the PK
                    // score, and the switch goes ahead only after confirmation.
                    if (pkState > 0 && pkState < 3) {
                        BottomGameCommonlyDialog commonlyDialog = new BottomGameCommonlyDialog();
                        commonlyDialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
                        commonlyDialog.setTitleTips("切换到游戏模式后收礼将不会计入PK分数，确定要切换吗");
                        commonlyDialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                        commonlyDialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                commonlyDialog.dismissAllowingStateLoss();
                                playMenu.dismiss();
                                dispatchGameEntity(entity);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    } else {
                        dispatchGameEntity(entity);
                    }
                    break;
                default:
                    // Ids other than "5" and "6", including "4", always pass through this
                    // confirmation. GameSwitchListener then routes "4" to dispatchGameEntity.
                    BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                    dialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
                    dialog.setTitleTips(ResUtil.getString(R.string.chat_room_open_game_tips));
                    if (pkState > 0 && pkState < 3) {
                        dialog.setTitleTips("切换到游戏模式后收礼将不会计入PK分数，确定要切换吗");
                    }
                    dialog.show(getChildFragmentManager(), "BottomGameCommonlyDialog");
                    dialog.setActionListener(new GameSwitchListener(this, entity, game_id, dialog));
                    break;
            }
        }
    }

    /**
     * Sets the chat hint, its color, the input background and the emoji button. During status 3 a
     * seated player who is describing, or who has already guessed right, gets the disabled look.
     * Other guessers get the guess hint, and everyone else gets the normal chat look.
     */
    public void updateInputHint(int status, boolean guessedRight) {
        final boolean isPlayer = ChatRoomSeatManager.getInstance().hasGuest(UserSession.getHxUserId());
        final LinearLayout iil = (InterceptLinearLayout) findViewById(R.id.speak_what_layout);
        final TextView hint = chatMsgText;
        if (isPlayer) {
            final ImageView emoji = emojiBtn;
            if (status == 3) {
                if (UserSession.isCurrentUser(ChatRoomGameState.getInstance().getDescriber())) {
                    if (hint != null) {
                        hint.setHint(R.string.chat_room_gaming_cannot_speak);
                        hint.setHintTextColor(Color.WHITE);
                    }
                    if (iil != null)
                        iil.setBackground(ResUtil.getDrawable(R.drawable.chat_room_input_unable_bg));
                    if (emoji != null)
                        emoji.setVisibility(View.GONE);
                } else {
                    if (guessedRight) {
                        if (emoji != null)
                            emoji.setVisibility(View.GONE);
                        if (hint != null) {
                            hint.setHint(R.string.chat_room_drawing_guess_right);
                            hint.setHintTextColor(Color.WHITE);
                        }
                        if (iil != null)
                            iil.setBackground(ResUtil.getDrawable(R.drawable.chat_room_input_unable_bg));
                    } else {
                        if (emoji != null)
                            emoji.setVisibility(View.VISIBLE);
                        if (hint != null) {
                            hint.setHint(R.string.chat_room_drawing_input_hint);
                            hint.setHintTextColor(Color.parseColor("#B3FFFFFF"));
                        }
                        if (iil != null)
                            iil.setBackground(ResUtil.getDrawable(R.drawable.chat_room_play_msg_bg));
                    }
                }
            } else {
                if (emoji != null)
                    emoji.setVisibility(View.VISIBLE);
                if (hint != null) {
                    hint.setHint(R.string.chat_room_play_msg_hint);
                    hint.setHintTextColor(Color.parseColor("#B3FFFFFF"));
                }
                if (iil != null)
                    iil.setBackground(ResUtil.getDrawable(R.drawable.chat_room_play_msg_bg));
            }
        } else {
            final ImageView emoji = emojiBtn;
            if (hint != null) {
                hint.setHint(R.string.chat_room_play_msg_hint);
                hint.setHintTextColor(Color.parseColor("#B3FFFFFF"));
            }
            if (iil != null)
                iil.setBackground(ResUtil.getDrawable(R.drawable.chat_room_play_msg_bg));
            if (emoji != null)
                emoji.setVisibility(View.VISIBLE);
        }
    }

    public static LifecycleProvider toHostContext(Context context) {
        // Returns null for a null context or one that is not a LifecycleProvider, and callers pass that null
        // straight on.
        if (context == null) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }

    @Override
    public void showHotWords(@NonNull RoomHotWordsBean hotWord) {
        super.showHotWords(hotWord);
        if (hotWordsLayout2 != null) {
            hotWordsLayout2.setContent(hotWord);
        }
    }

    /**
     * The at-message tip is hidden and its text read first. The new-message image then plays the
     * at-mention GIF once if that text contains the at-message string, and the default tip GIF
     * otherwise.
     */
    @Override
    public void onViewToggled(View barrierView, boolean show, boolean playAnimation) {
        super.onViewToggled(barrierView, show, playAnimation);

        String atText;
        if (atMsgTipView != null) {
            atMsgTipView.setVisibility(View.GONE);
            atText = atMsgTipView.getText().toString();
        } else {
            atText = "";
        }
        if (newTipImage != null) {
            if (show) {
                newTipImage.setVisibility(View.VISIBLE);
                if (playAnimation) {
                    final String defaultTip = SourceWrapper.res(R.drawable.chatroom_play_message_tip);
                    final ImageRequestBuilder requestBuilder = ImageManager.loadUrl(!StringUtils.isEmpty(atText) && atText.contains(ResUtil.getString(R.string.chat_room_at_msg))
                            ? SourceWrapper.res(R.drawable.chatroom_play_at_tip)
                            : defaultTip).getStyleBuilder();
                    requestBuilder.setLoopCount(1);
                    requestBuilder.asGif().load3(newTipImage);
                }
            } else {
                newTipImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subscribes to the room. On success it switches the banner to the followed icon, sets the
     * room's subscribed flag to 2, and tracks a follow event.
     */
    public final void followRoom(String userId, String nickName) {
        ChatRoomModel.getInstance()
                .sendRoomSource(
                        toHostContext(getContext()),
                        roomId,
                        "聊天室房间",
                        new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object result) {
                                setBannerVisible(true);
                                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                                    ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);
                                    final SensorsTracker tracker = new SensorsTracker();
                                    tracker.setEventName("roomoperation");
                                    tracker.put("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                                    tracker.put("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                                    tracker.put("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                                    tracker.put("roomObjectID", userId);
                                    tracker.put("roomObjectName", nickName);
                                    tracker.put("roomoperation", "关注");
                                    tracker.track();
                                }
                            }
                        }, null));
    }

    /**
     * Shows the play pop window for the attached fragment.
     */
    @Override
    public void onFragmentAttached(ChatRoomFragment fragment) {
        super.onFragmentAttached(fragment);
        if (playPopWindow != null) {
            playPopWindow.show(fragment);
        }
    }

    /**
     * Always saves the latest PK info so resetGameState can restore it. In game mode the PK views
     * stay hidden, and the base class only renders PK info outside game mode.
     */
    @Override
    public void updatePkView(RoomPKInfo pkInfo_, boolean isRepeat) {
        pkInfo = pkInfo_;
        pkInfoFlag = isRepeat;
        LogUtils.e("=======isGameModel========" + gameMode);
        if (gameMode) {
            if (pkStartView != null)
                pkStartView.setVisibility(View.GONE);
            if (pkProgress != null)
                pkProgress.setVisibility(View.GONE);
        } else {
            super.updatePkView(pkInfo_, isRepeat);
        }
    }

    /**
     * Remote strokes reach the canvas only when the game view is shown and drawing. Otherwise only
     * the base class sees them.
     */
    @Override
    public void updatePlayGameDrawingPath(@NonNull DrawingPath drawingPath) {
        super.updatePlayGameDrawingPath(drawingPath);
        final ChatRoomPlayGameView view = gameView;
        if (gameMode && view != null && view.isShown() && view.isDrawingGameFlow()) {
            view.updateGameFlowDrawingPath(drawingPath);
        }
    }

    @Override
    public void updatePlayGameUndoPath(@NonNull IndexPath indexPath) {
        super.updatePlayGameUndoPath(indexPath);
        final ChatRoomPlayGameView view = gameView;
        if (gameMode && view != null && view.isShown() && view.isDrawingGameFlow()) {
            view.updateGameFlowUndoPath();
        }
    }

    /**
     * Applies a server game sync. It stores status, sync bean and describer in ChatRoomGameState,
     * updates the host id when positive, then acts on status: 0 leaves game mode, 1 enters it, any
     * other status updates the running layout. Menu visibility is recalculated at the end.
     */
    @Override
    public void updatePlayGameSync(ChatRoomPlayGameSyncBean syncBean) {
        if (syncBean == null)
            return;
        if (gameView == null)
            return;
        // A sync means the mode switch has finished, so any switching spinner is closed first.
        if (switchModeDialog != null) {
            switchModeDialog.dismissAllowingStateLoss();
        }
        int status = syncBean.getStatus();
        ChatRoomGameState.getInstance().setStatus(status);
        ChatRoomGameState.getInstance().setSyncBean(syncBean);
        ChatRoomGameState.getInstance().setDescriber(syncBean.getDescriber());
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            ChatRoomGameIng gameIng = roomInfo.getGaming();
            if (gameIng != null && syncBean.getGame_host_id() > 0L) {
                gameIng.setGame_host_id(syncBean.getGame_host_id());
            }
        }
        // The stored game key and the game manager's started flag follow whether a game room is
        // active. The status branches below can then change the started flag again.
        if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
            MmkvHelper.put(UserSession.getHxUserId() + "_GameKey", roomId);
            ChatRoomGameManager.getInstance().setGameType("1");
            ChatRoomGameManager.getInstance().setGameStarted(true);
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);
        } else {
            ChatRoomGameManager.getInstance().setGameType("1");
            ChatRoomGameManager.getInstance().setRoomIdText("" + roomId);
            MmkvHelper.put(UserSession.getHxUserId() + "_GameKey", 0L);
        }
        LogUtils.e("cmd 9089 ------>" + status);
        if (status == 0) {
            ChatRoomGameManager.getInstance().setGameStarted(false);
            // 表示退出游戏模式
            int roomType = ChatRoomSeatManager.getInstance().getTemplate2();
            LogUtils.e("exitGameModel===>", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTemplateName());
            // Outside template-12 rooms, leaving game mode jumps to the room given in the sync.
            // Template-12 rooms stay put, reset locally, and clear the stored game id while
            // copying the sync's method and status.
            if (roomType != 12) {
                showOfficialTip(roomType, R.string.chat_room_official_news);
                gameModeSwitching = false;
                jumpToRoom(syncBean.getRoomId(), true);
            } else {
                resetGameState();
                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                        && ChatRoomSeatManager.getInstance().getRoomInfo().getGaming() != null) {
                    ChatRoomSeatManager.getInstance().getRoomInfo().getGaming().setGameId(0L);
                    ChatRoomSeatManager.getInstance().getRoomInfo().getGaming().setGameMethod(syncBean.getGameMethod());
                    ChatRoomSeatManager.getInstance().getRoomInfo().getGaming().setStatus(syncBean.getStatus());
                }
            }
        } else if (status == 1) {
            // 游戏准备
            ChatRoomGameManager.getInstance().setGameStarted(false);
            // Status 1 enters game mode with isOpen false and hides hot words while players get
            // ready.
            enterGameMode(syncBean.getGameId(), false);
            if (hotWordsLayout2 != null)
                hotWordsLayout2.setVisibility(View.GONE);
        } else {
            ChatRoomGameManager.getInstance().setGameStarted(true);
            // 游戏进行中
            if (null != gameView) gameView.updateLayout(syncBean);
        }
        // Owners and hosts see the menu button unless a game room is active. An active game room
        // also hides the menu itself.
        boolean isShowMenu = ChatRoomSeatManager.getInstance().isOwner() || isHostRole();
        if (isShowMenu) {
            if (playMenuButton != null)
                playMenuButton.setVisibility(ChatRoomSeatManager.getInstance().isGameRoomActive() ? View.GONE : View.VISIBLE);
        } else {
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.GONE);
        }
        if (ChatRoomSeatManager.getInstance().isGameRoomActive()) {
            if (playMenuButton != null)
                playMenuButton.setVisibility(View.GONE);
            if (playMenu != null)
                playMenu.setVisibility(View.GONE);
        }
    }

    /**
     * A correct guess disables the tools and clears the input, and the hint switches to the
     * guessed-right text.
     */
    @Override
    public void showGuessWord(@NonNull ChatRoomPlayGuessWordEntity guessWordEntity) {
        super.showGuessWord(guessWordEntity);
        if (guessWordEntity.isGuessWordSucceed()) {
            setBottomToolsEnabled(false, true);
            updateInputHint(3, true);
        }
    }

    @Override
    public void updatePlayGameZan(ChatRoomPlayGameZanBean gameZanBean) {
        super.updatePlayGameZan(gameZanBean);
        if (gameView != null) {
            gameView.updateZanLayout(gameZanBean);
        }
    }

    /**
     * Throw animations are passed on whenever the game view is shown in game mode, whether or not
     * it is in its drawing flow.
     */
    @Override
    public void updatePlayGameFlowAnim(@NonNull ChatRoomPlayGameSystemNotify.ThrowType throwType) {
        super.updatePlayGameFlowAnim(throwType);
        final ChatRoomPlayGameView view = gameView;
        if (gameMode && view != null && view.isShown()) {
            view.updateCaiLayout(throwType);
        }
    }

    /**
     * Play rooms always report as play rooms that use play seats, and always turn off enter
     * effects and the room notice in the base class.
     */
    @Override
    public boolean isPlayRoom() {
        return true;
    }

    @Override
    public boolean usesPlaySeats() {
        return true;
    }

    @Override
    public boolean showsEnterEffects() {
        return false;
    }

    @Override
    public boolean showsRoomNotice() {
        return false;
    }

    /**
     * Confirmation listener for starting a game from normal mode. It holds the entity, id and
     * dialog so onConfirm can close the dialog and the play menu before routing.
     */
    public class GameSwitchListener implements BottomGameCommonlyDialog.ActionListener {

        private final ChatRoom4PlayFragment mFragment;
        private GameInfoEntity entity;
        private String game_id;
        private BottomGameCommonlyDialog dialog;

        public GameSwitchListener(ChatRoom4PlayFragment fragment, GameInfoEntity entity,
                                  String game_id, BottomGameCommonlyDialog dialog) {
            mFragment = fragment;
            this.entity = entity;
            this.game_id = game_id;
            this.dialog = dialog;
        }

        /**
         * Ids 4, 5 and 6 use dispatchGameEntity, and all others use enterGame, the same routing as
         * the in-game switch dialog.
         */
        @Override
        public void onConfirm() {
            dialog.dismissAllowingStateLoss();
            mFragment.playMenu.dismiss();
            switch (game_id) {
                case "6":
                case "5":
                case "4":
                    mFragment.dispatchGameEntity(entity);
                    break;
                default:
                    mFragment.enterGame(entity);
                    break;
            }
        }

        /**
         * Cancelling leaves everything unchanged, and the dialog closes itself.
         */
        @Override
        public void onCancel() {
        }
    }
}
