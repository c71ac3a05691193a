/*
 * Renders the waiting stage of an inverted-challenge game inside a chat room and sends the user's
 * choices to the server through InvertedChallengeApi. Every refresh goes through updateLayout,
 * which hides all controls. Only while the sync bean reports game status 1 does it show the title
 * animation and one of four button sets, picked from the seat checks in ChatRoomSeatManager. Ready
 * counts, seat counts, the glow-stick price and the host fragment are all read from the shared
 * InvertedChallengeState singleton rather than stored here. Clicks are gated by double-click
 * checks, the glow-stick rule and, for starting, a ready count of at least two; a glow-stick
 * shortfall opens a dialog whose choice goes to the registered listener.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogGlowStick;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeRule;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.dialog.CommonDialog;

import app.config.UserSession;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.game.inverted.WaitDialogCallback;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

/**
 * Clicks on the six buttons found in initView all land in this view's onClick, which tells them
 * apart by view id.
 */
public class CRInvertedChallengeWaitView extends CRInvertedChallengeBaseView implements View.OnClickListener {

    public ImageView mImgAnimTitle;
    public RelativeLayout mRelJoinGame;
    public TextView mTvJoinGameHint;
    public RelativeLayout mRelReadyGame;
    public TextView mTvReadyGameHint;
    public RelativeLayout mRelCancelGame;
    public RelativeLayout mRelCloseGame;
    public RelativeLayout mRelStartGameOffline;
    public TextView mTvOfflinePersonNum;
    public RelativeLayout mRelStartGameOnline;
    public TextView mTvOnlinePersonNum;
    public TextView mTvOnlineStartGameHint;

    /**
     * Holds the glow-stick dialog last shown so that a new prompt can dismiss the old one first
     * instead of stacking a second dialog.
     */
    public BottomDialogGlowStick glowStickDialog = null;

    /**
     * Receives the glow-stick amount picked in the dialog; while it is null the choice is dropped.
     */
    public InvertedChallengeWaitListener invertedChallengeWaitListener;

    public void setInvertedChallengeWaitListener(InvertedChallengeWaitListener invertedChallengeWaitListener) {
        this.invertedChallengeWaitListener = invertedChallengeWaitListener;
    }

    /**
     * Each constructor calls initView after super, so the layout is inflated and listeners
     * attached whichever way the view is created.
     */
    public CRInvertedChallengeWaitView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeWaitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeWaitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with attachToRoot true, so the returned view is this view itself and the
        // lookups below search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_game_inverted_wait_layout
                , this, true);
        mImgAnimTitle = view.findViewById(R.id.img_anim_title);
        mRelJoinGame = view.findViewById(R.id.rl_join_game);
        mRelJoinGame.setOnClickListener(this);
        mTvJoinGameHint = view.findViewById(R.id.tv_join_game_hint);
        mRelReadyGame = view.findViewById(R.id.rl_ready_game);
        mRelReadyGame.setOnClickListener(this);
        mTvReadyGameHint = view.findViewById(R.id.tv_ready_game_hint);
        mRelCancelGame = view.findViewById(R.id.rl_cancel_game);
        mRelCancelGame.setOnClickListener(this);
        mRelCloseGame = view.findViewById(R.id.rl_close_game);
        mRelCloseGame.setOnClickListener(this);
        mRelStartGameOffline = view.findViewById(R.id.rl_start_game_offline);
        mRelStartGameOffline.setOnClickListener(this);
        mTvOfflinePersonNum = view.findViewById(R.id.tv_offline_person_num);
        mRelStartGameOnline = view.findViewById(R.id.rl_start_game_online);
        mRelStartGameOnline.setOnClickListener(this);
        mTvOnlinePersonNum = view.findViewById(R.id.tv_online_person_num);
        mTvOnlineStartGameHint = view.findViewById(R.id.tv_online_start_game_hint);
        // The title animation is shown and started at creation, before any sync data arrives;
        // updateLayout can hide it again.
        if (mImgAnimTitle != null) {
            mImgAnimTitle.setVisibility(VISIBLE);
            final ImageRequestBuilder builder = ImageManager
                    .loadUrl(SourceWrapper.assets("anim_chatroom_inverted_game_title.webp"))
                    .getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A loop count of 1 plays the animated webp a single time instead of repeating it.
            builder.setLoopCount(1);
            builder.build().load3(mImgAnimTitle);
        }
    }

    /**
     * Resets every control to hidden so each layout pass starts blank and no button from a
     * previous role lingers.
     */
    private void hiddenAllViews() {
        if (mImgAnimTitle != null) {
            // The title uses INVISIBLE rather than GONE, so it keeps its space in the layout while
            // the other controls collapse.
            mImgAnimTitle.setVisibility(INVISIBLE);
        }
        if (mRelJoinGame != null) {
            mRelJoinGame.setVisibility(GONE);
        }
        if (mTvJoinGameHint != null) {
            mTvJoinGameHint.setVisibility(GONE);
        }
        if (mRelReadyGame != null) {
            mRelReadyGame.setVisibility(GONE);
        }
        if (mTvReadyGameHint != null) {
            mTvReadyGameHint.setVisibility(GONE);
        }
        if (mRelCancelGame != null) {
            mRelCancelGame.setVisibility(GONE);
        }
        if (mRelCloseGame != null) {
            mRelCloseGame.setVisibility(GONE);
        }
        if (mRelStartGameOffline != null) {
            mRelStartGameOffline.setVisibility(GONE);
        }
        if (mTvOfflinePersonNum != null) {
            mTvOfflinePersonNum.setVisibility(GONE);
        }
        if (mRelStartGameOnline != null) {
            mRelStartGameOnline.setVisibility(GONE);
        }
        if (mTvOnlinePersonNum != null) {
            mTvOnlinePersonNum.setVisibility(GONE);
        }
        if (mTvOnlineStartGameHint != null) {
            mTvOnlineStartGameHint.setVisibility(GONE);
        }
    }

    //观众在麦上，准备状态切换
    private void switch2AudienceInSeat(ChatRoomInvertedChallengeSyncBean syncBean) {
        // A seat state of 2 for the current user shows only the cancel button; any other value
        // shows the ready button and its price hint.
        if (InvertedChallengeState.getInstance().getSeatStateByUser(UserSession.getHxUserIdAsLong()) == 2L) {             //已准备
            if (mRelCancelGame != null) {
                mRelCancelGame.setVisibility(VISIBLE);
            }
        } else {                        //未准备
            if (mRelReadyGame != null) {
                mRelReadyGame.setVisibility(VISIBLE);
            }
            if (mTvReadyGameHint != null) {
                mTvReadyGameHint.setVisibility(VISIBLE);
                // The hint shows the per-round glow-stick price when the rule exists and its ygb
                // value is positive, for example ygb 5 puts "(5" before the unit text; a null rule
                // or a price of zero shows the other fixed text instead.
                if (InvertedChallengeState.getInstance().getRule() != null && InvertedChallengeState.getInstance().getRule().getYgb() > 0) {
                    String aCase = "(" + InvertedChallengeState.getInstance().getRule().getYgb() + "\u8367\u5149\u68d2/\u5c40)";
                    mTvReadyGameHint.setText(aCase);
                } else {
                    mTvReadyGameHint.setText("(\u672c\u5c40\u514d\u8d39)");
                }
            }
        }
    }

    //观众不在麦上，加入游戏布局切换
    private void switch2AudienceUnSeat(ChatRoomInvertedChallengeSyncBean syncBean) {
        // Used when the current user has no seat; the join button leads to a seat request in
        // onClick.
        if (mRelJoinGame != null) {
            mRelJoinGame.setVisibility(VISIBLE);
        }
        if (mTvJoinGameHint != null) {
            mTvJoinGameHint.setVisibility(VISIBLE);
            if (InvertedChallengeState.getInstance().getRule() != null && InvertedChallengeState.getInstance().getRule().getYgb() > 0) {
                String below = "(" + InvertedChallengeState.getInstance().getRule().getYgb() + "\u8367\u5149\u68d2/\u5c40)";
                mTvJoinGameHint.setText(below);
            } else {
                mTvJoinGameHint.setText("(\u672c\u5c40\u514d\u8d39)");
            }
        }
    }

    //主持人在麦上，布局切换
    private void switch2CompereInSeat(ChatRoomInvertedChallengeSyncBean syncBean) {
        if (mRelCloseGame != null) {
            mRelCloseGame.setVisibility(VISIBLE);
        }
        if (mRelStartGameOnline != null) {
            mRelStartGameOnline.setVisibility(VISIBLE);
        }
        if (mTvOnlinePersonNum != null) {
            mTvOnlinePersonNum.setVisibility(VISIBLE);
            // Rendered as ready over seated, for example 3 ready of 6 seats shows "(3/6)"; both
            // numbers fall back to 0 when the state holds no seat data.
            mTvOnlinePersonNum.setText("(" + readyNum() + "/" + seatNum() + ")");
        }
        if (mTvOnlineStartGameHint != null) {
            mTvOnlineStartGameHint.setVisibility(VISIBLE);
            if (InvertedChallengeState.getInstance().getRule() != null && InvertedChallengeState.getInstance().getRule().getYgb() > 0) {
                String s = "(" + InvertedChallengeState.getInstance().getRule().getYgb() + "\u8367\u5149\u68d2/\u5c40)";
                mTvOnlineStartGameHint.setText(s);
            } else {
                mTvOnlineStartGameHint.setText("(\u672c\u5c40\u514d\u8d39)");
            }
        }
    }

    //主持人不在麦上，布局切换
    private void switch2CompereUnSeat(ChatRoomInvertedChallengeSyncBean syncBean) {
        // Unlike the seated branch, this one offers the offline start button and shows no price
        // hint.
        if (mRelCloseGame != null) {
            mRelCloseGame.setVisibility(VISIBLE);
        }
        if (mRelStartGameOffline != null) {
            mRelStartGameOffline.setVisibility(VISIBLE);
        }
        if (mTvOfflinePersonNum != null) {
            mTvOfflinePersonNum.setVisibility(VISIBLE);
            mTvOfflinePersonNum.setText("(" + readyNum() + "/" + seatNum() + ")");
        }
    }

    private void updateControlUI(ChatRoomInvertedChallengeSyncBean syncBean) {
        // The outer split is on isSelfOnSeat and the inner one on hasSelfSeat, giving four
        // layouts; the syncBean argument is passed on, but the switch methods read their data from
        // InvertedChallengeState.
        if (ChatRoomSeatManager.getInstance().isSelfOnSeat()) {                         //主持人
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {                      //主持人有麦
                switch2CompereInSeat(syncBean);
            } else {                                                                    //主持人无麦
                switch2CompereUnSeat(syncBean);
            }
        } else {                                                                        //观众
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {                      //在麦上
                switch2AudienceInSeat(syncBean);
            } else {                                                                    //不在麦上
                switch2AudienceUnSeat(syncBean);
            }
        }

    }

    /**
     * Prefers the state's seat bean and falls back to the seat_ext of the stored sync bean,
     * returning 0 when neither exists. readyNum follows the same order, so both numbers come from
     * the same bean.
     */
    private int seatNum() {
        if (InvertedChallengeState.getInstance().getSeatBean() != null) {
            return InvertedChallengeState.getInstance().getSeatBean().getSeatNum();
        } else if (InvertedChallengeState.getInstance().getSyncBean() != null) {
            InvertedChallengeSeatBean seat_ext = InvertedChallengeState.getInstance().getSyncBean().getSeat_ext();
            if (seat_ext != null) {
                return seat_ext.getSeatNum();
            }
        }
        return 0;
    }

    private int readyNum() {
        if (InvertedChallengeState.getInstance().getSeatBean() != null) {
            return InvertedChallengeState.getInstance().getSeatBean().getReadyNum();
        } else if (InvertedChallengeState.getInstance().getSyncBean() != null) {
            InvertedChallengeSeatBean seat_ext = InvertedChallengeState.getInstance().getSyncBean().getSeat_ext();
            if (seat_ext != null) {
                return seat_ext.getReadyNum();
            }
        }
        return 0;
    }

    @Override
    public void updateLayout(final ChatRoomInvertedChallengeSyncBean syncBean) {
        // A null bean returns before hiding anything, so the controls keep whatever they showed
        // last.
        if (syncBean == null) {
            return;
        }
        hiddenAllViews();
        // Any status other than 1 leaves everything hidden, so this view shows controls only in
        // that one game status.
        if (syncBean.getGameStatus() != 1) {
            return;
        }
        if (mImgAnimTitle != null) {
            mImgAnimTitle.setVisibility(VISIBLE);
        }
        updateControlUI(syncBean);
    }

    @Override
    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean bean) {
        // After the base class handles the seat change, the layout is rebuilt from the stored sync
        // bean, since a seat change can move the user between the seated and unseated layouts.
        super.cmd9006UpdateLayout(bean);
        final ChatRoomInvertedChallengeSyncBean syncBean = InvertedChallengeState.getInstance().getSyncBean();
        updateLayout(syncBean);
    }

    /**
     * The seat bean is only checked for null; the redraw reads the stored sync bean and takes its
     * counts from InvertedChallengeState.
     */
    public void updateStatusUI(InvertedChallengeSeatBean seatBean) {
        if (seatBean == null) {
            return;
        }
        final ChatRoomInvertedChallengeSyncBean syncBean = InvertedChallengeState.getInstance().getSyncBean();
        updateLayout(syncBean);
    }

    private boolean isPersonNumOK() {           //开始游戏时，准备人数是否>=2
        // With 1 ready player the start click shows a toast and sends nothing; 2 or more passes.
        return readyNum() >= 2;
    }

    private boolean isGlowStickOK() {           //荧光棒是否足够
        // A null rule counts as not enough, so the glow-stick dialog opens; a price of 0 or an
        // enough flag of 1 allows the action.
        final InvertedChallengeRule rule = InvertedChallengeState.getInstance().getRule();
        if (rule != null) {
            if (rule.getYgb() == 0) {
                return true;
            } else if (rule.getEnough() == 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_join_game) {          //加入游戏
            // Joining checks for a fast repeat tap and then glow sticks, then asks the host
            // fragment for a seat; if the fragment is null the tap does nothing further.
            if (DoubleClickCheck.isFastDoubleClick()) {
                return;
            }
            if (!isGlowStickOK()) {
                handlerGlowStick();
                return;
            }
            if (InvertedChallengeState.getInstance().getFragment() != null) {
                InvertedChallengeState.getInstance().getFragment().requestSeat();
            }
        } else if (view.getId() == R.id.rl_ready_game) {               //准备游戏
            // Ready has no double-click check here because gameReadyOrCancel applies its own
            // three-second one.
            if (!isGlowStickOK()) {
                handlerGlowStick();
                return;
            }
            gameReadyOrCancel(1);
        } else if (view.getId() == R.id.rl_cancel_game) {         //取消准备
            // Cancel skips the glow-stick check and goes straight to the request with 0.
            gameReadyOrCancel(0);
        } else if (view.getId() == R.id.rl_close_game) {          //关闭游戏
            //弹窗确定后调用关闭游戏接口
            gameClose4Anr();
        } else if (view.getId() == R.id.rl_start_game_offline || view.getId() == R.id.rl_start_game_online) {            //开始游戏
            // Start checks run in order: fast tap, ready count, then glow sticks, so the count
            // toast wins over the glow-stick dialog when both fail.
            if (DoubleClickCheck.isFastDoubleClick()) {
                return;
            }
            if (!isPersonNumOK()) {
                ToastUtil.s("\u4eba\u6570\u4e0d\u6ee12\u4e2a\u4eba\u65e0\u6cd5\u5f00\u59cb\u6e38\u620f\u5462");
                return;
            }
            if (!isGlowStickOK()) {
                handlerGlowStick();
                return;
            }
            gameStart();
        }
    }

    public void gameClose4Anr() {
        // Closing happens only after confirmation; the positive button sends requestClose with a
        // WaitDialogCallback holding this view and the dialog, and the negative button just
        // dismisses.
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle("\u5173\u95ed\u6e38\u620f");
        builder.setContent("\u786e\u8ba4\u8981\u5173\u95ed\u6e38\u620f\u5417\uff1f\u5173\u95ed\u6e38\u620f\u540e\u5c06\u4f1a\u8fd4\u56de\u81f3\u666e\u901a\u8bed\u97f3\u6a21\u5f0f");
        builder.setPositiveButton(ResUtil.getString(R.string.a_0173),
                (dialog, v, which) -> InvertedChallengeApi.requestClose(getContext(), new WaitDialogCallback(this, dialog)));
        builder.setNegativeButton(R.string.a_0160, (dialog, v, which) -> dialog.dismiss());
        builder.show();
    }

    private void gameReadyOrCancel(int ready) {
        // Uses a 3000 ms interval with a toast, so ready or cancel taps that the check flags as
        // too fast send nothing.
        if (DoubleClickCheck.isFastDoubleClick(3000L)) {
            ToastUtil.s("\u64cd\u4f5c\u592a\u5feb\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }
        // Audio mixing is stopped before the ready or start request; the callback passed to the
        // API is null, so this view does not react to the result itself.
        closeMusic();
        InvertedChallengeApi.requestReady(getContext(), ready, null);
    }

    private void gameStart() {
        closeMusic();
        InvertedChallengeApi.requestStart(getContext(), null);
    }

    private void closeMusic() {
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (chatRoomService != null) {
            // Exceptions from stopMixing are printed and swallowed so a failure here never blocks
            // the game request that follows.
            try {
                chatRoomService.stopMixing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handlerGlowStick() {
        // Any dialog from an earlier prompt is dismissed and dropped before a new one is built.
        if (glowStickDialog != null) {
            glowStickDialog.dismiss();
            glowStickDialog = null;
        }
        // Without a host fragment there is no fragment manager to show the dialog on, so nothing
        // is shown or tracked and glowStickDialog stays null.
        if (InvertedChallengeState.getInstance().getFragment() != null) {
            glowStickDialog = BottomDialogGlowStick.newInstance();
            glowStickDialog.setListener(new BottomDialogGlowStick.OnGlowStickClickListener() {
                @Override
                public void onSelected(int num) {
                    if (invertedChallengeWaitListener != null) {
                        invertedChallengeWaitListener.onGlowStickSelected(num);
                    }
                }
            });
            glowStickDialog.show(InvertedChallengeState.getInstance().getFragment().getChildFragmentManager()
                    , "BottomDialogGlowStick");
            //埋点上报
            SensorsTracker t = new SensorsTracker();
            // The analytics event is sent only after the dialog is shown, once per prompt.
            t.setEventName("r_ga_po");
            t.addProperty("operationType", "\u89e6\u53d1\u5f39\u6846");
            t.addProperty("source", "\u5012\u653e\u6311\u6218");
            t.track();
        }
    }

    /**
     * Implemented by the owner of this view; onRequestSuccess has an empty default, so
     * implementers may leave it out.
     */
    public interface InvertedChallengeWaitListener {
        void onStartRequested();

        void onGlowStickSelected(int num);

        default void onRequestSuccess() {
        }
    }
}
