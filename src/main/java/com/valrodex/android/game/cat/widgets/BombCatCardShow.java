/*
 * Shows the shared card table of a cat card game as one inflated layout: draw-pile and ghost-card
 * counts, a turn-direction arrow, a light ring with a percentage, a text prompt, a card-icon
 * prompt, a center card animation and two action buttons. A CatBean passed to gameStartListener
 * fills these views, and later single-field update methods refresh them. The buttons switch
 * between draw/play and exchange/cancel through updateCardToolsState, which also runs their
 * deadline countdown. onClick sends the chosen action through CatGameActions and then hides the
 * buttons. Two CountDownTimers and two cached window positions are the state shared between calls,
 * and destroyCardView cancels both timers.
 */
package com.valrodex.android.game.cat.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.game.cat.CatAction;
import com.evmebex.android.game.cat.CatBean;
import com.evmebex.android.game.cat.CatCard;
import com.evmebex.android.game.cat.CatGamer;
import com.evmebex.android.game.cat.CatSyncGameData;
import com.evmebex.android.game.cat.CatgRoom;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.image.DrawableCallback;
import app.image.TimedImageLoader;
import game.api.listener.CatGameListener;
import app.game.cat.anim.effect.CatGameActions;
import app.game.cat.anim.effect.CatGameManager;
import app.game.cat.anim.effect.ScaleAnimHelper;

public class BombCatCardShow extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = BombCatCardShow.class.getSimpleName();
    public TextView tvCardCount;
    public TextView tvGuiCount;
    public ImageView iv_card_light_color;
    public ImageView ivCardDirect;
    public TextView tvTouchCardBtn;
    public TextView tvOutCardBtn;
    public ImageView tvOutCardOutsite;
    public TextView tvCardPrompt;

    public Context context;
    /**
     * Last direction applied by gameZhuanShenCard; it starts at 0, so the first call with 1 or 2
     * always sets the arrow image.
     */
    public int currentRotateType;

    public CatBean catBean = null;
    /**
     * Set by updateCardDesc and read by the play button, which sends only a card whose id is above
     * 0; it is cleared after a successful play.
     */
    public CatCard catCard = null; //当前卡牌
    public ImageView ivCenterCard;
    public ImageView tv_card_count_effect;
    /**
     * Hides the text prompt; updateCardActionDesc owns it and replaces it on every call, so only
     * the latest prompt's 3-second timer is ever live.
     */
    public CountDownTimer tvCartTimer = null;
    /**
     * Deadline timer for the two action buttons; updateCardToolsState cancels it on every call
     * before it may create a new one.
     */
    public CountDownTimer countDownTimer = null;
    public TextView tvCardPercent;

    /**
     * Window coordinates [x, y] of the draw-pile count view, cached by getTouchViewLoc, as are the
     * play-area coordinates below by getOutCardViewLoc.
     */
    public int[] touchPosition;//摸牌tab位置
    public int[] outPosition;//抛牌tab位置
    /**
     * Builds the MgameName analytics property from the manager's turn index and max player count:
     * index 1 or 2 picks one of two labels by whether there are exactly 2 players, and any other
     * index gives the plain label.
     */
    private String MgameName(){
        int round=CatGameManager.getInstance().getTurnIndex();
        int size=CatGameManager.getInstance().getMaxPlayers();
        if (round==1) {
            return (size==2?"逃乐牌单匹":"逃乐牌单定");
        }else if (round==2) {
            return (size==2?"逃乐牌队匹":"逃乐牌队定");
        }else {
            return "逃乐牌";
        }

    }

    public BombCatCardShow(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BombCatCardShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BombCatCardShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, 0);
    }

    /**
     * All three constructors end here; defStyleAttr is always passed as 0 and is not used.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_bomb_cat_layout, this, true);
        iv_card_light_color = findViewById(R.id.iv_card_light_color);
        tvCardCount = findViewById(R.id.tv_card_count);
        tvGuiCount = findViewById(R.id.tv_gui_count);
        tv_card_count_effect = findViewById(R.id.tv_card_count_effect);
        tvOutCardOutsite = findViewById(R.id.iv_out_card_outsite);
        ivCardDirect = findViewById(R.id.iv_card_direct);
        tvCardPrompt = findViewById(R.id.tv_card_prompt);// 浮在上面的字
        tvTouchCardBtn = findViewById(R.id.tv_touch_card_btn);
        tvOutCardBtn = findViewById(R.id.tv_out_card_btn);
        ivCenterCard = findViewById(R.id.iv_center_card);


        // Both buttons report to onClick in this view, which tells them apart by id; the next step
        // hides them until a game state enables them.
        tvTouchCardBtn.setOnClickListener(this);
        tvOutCardBtn.setOnClickListener(this);

        // 刚初始化肯定是不应该显示取消或更换
        updateCardToolsState(3, 0);

        tvCardPercent = findViewById(R.id.tv_card_percent);
        ivCardPrompt = findViewById(R.id.iv_card_prompt);
    }

    public ImageView ivCardPrompt;

    /**
     * Kept as one instance so updateCardPrompt can remove a pending hide before posting a new one.
     */
    private final Runnable hidePromptRunnable = () -> {
        if (ivCardPrompt != null) {
            ivCardPrompt.setVisibility(GONE);
        }
    };


    /**
     * 游戏开始时更新卡牌界面
     *
     * @param catBean
     */
    public void gameStartListener(CatBean catBean) {
        // A null bean leaves the view and the stored bean unchanged; with no room, only the bean
        // is stored.
        if (catBean == null) {
            return;
        }
        this.catBean = catBean;
        CatgRoom gRoom = catBean.getgRoom();
        if (gRoom != null) {
            gameZhuanShenCard(gRoom.getActDirect());
            //设置卡牌显示
            setOutCardRes(CatGameManager.getInstance().getStatus());
            if (catBean.getAction() != null) {
                updateCardNumber(catBean.getAction().getTotalCardNum());//牌库数
                updateGuiNumber(catBean.getAction().getGuiCardNum());//鬼牌数
                CatAction gameAction = catBean.getAction();
                CatGamer myCatGame = CatGameManager.getInstance().findGamer(catBean, UserSession.getHxUserId());
                // Only for this action code, and only when the local user is found among the
                // gamers, do the exchange prompt and buttons appear.
                if (gameAction.getActCode() == 6010001) {//更换手牌动作
                    String showStr = "确认更换手牌？";
                    if (myCatGame != null) {

                        updateCardActionDesc(showStr);
                        // Remaining time is the server deadline minus the server clock, e.g.
                        // timeoutAt 1000 ms ahead gives 1000; a deadline already passed gives a
                        // negative value, which updateCardToolsState turns into hidden buttons.
                        int startDelay = (int) (gameAction.getTimeoutAt() - ServiceTimeManager.getServiceTime());
                        updateCardToolsState(1, startDelay);
                    }
                }
                //光环
                updateLightState(catBean.getAction().getLightColor());
                updateCardPercent(gameAction.getLightPercent());
            }
        }
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {

        // The position reads are posted to the views and fill the existing arrays in place, so
        // code holding those arrays sees the update; an array still null is skipped.
        try {
            if (tvOutCardOutsite != null) {
                tvOutCardOutsite.post(() -> {
                    if (outPosition != null)
                        tvOutCardOutsite.getLocationInWindow(outPosition);
                });
            }

            if (tvCardCount != null) {
                tvCardCount.post(() -> {
                    if (touchPosition != null)
                        tvCardCount.getLocationInWindow(touchPosition);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Gaining or losing focus refreshes both cached positions, which get recomputed only if
        // they are still unset or invalid.
        getTouchViewLoc();
        getOutCardViewLoc();

    }

    public void destroyCardView() {

        // Both timers are nulled after cancel so later null checks in this class treat them as
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (tvCartTimer != null) {
            tvCartTimer.cancel();
            tvCartTimer = null;
        }
    }

    public void gameZhuanShenCard(int direct) {
        // Repeating the same direction does nothing; a value other than 1 or 2 keeps the old image
        // but is still recorded.
        if (currentRotateType != direct) {
            switch (direct) {
                case 1:
                    ivCardDirect.setImageResource(R.drawable.icon_bomb_cat_clockwise);
                    break;
                case 2:
                    ivCardDirect.setImageResource(R.drawable.icon_bomb_cat_anticlockwise);
                    break;
            }
            currentRotateType = direct;
        }

    }

    public int[] getTouchViewLoc() {
        // The cache is rebuilt whenever either coordinate is 0 or less, so a view sitting at x =
        // 0, e.g. [0, 540], is measured again on each call; before layout the call can still
        // return [0, 0].
        if (touchPosition == null || touchPosition.length <= 0 || touchPosition[0] <= 0 || touchPosition[1] <= 0) {
            touchPosition = new int[2];
            touchPosition[0] = 0;
            touchPosition[1] = 0;
            if (tvCardCount != null) {
                tvCardCount.getLocationInWindow(touchPosition);
            }

        }
        return touchPosition;
    }

    public View getTouchView() {
        if (tvCardCount != null) {
            return tvCardCount;
        }
        return null;
    }

    public View getOutCardView() {
        if (tvOutCardOutsite != null) {
            return tvOutCardOutsite;
        }
        return null;
    }

    public int[] getOutCardViewLoc() {
        // Same cache rule as getTouchViewLoc, applied to the play-area view.
        if (outPosition == null || outPosition.length <= 0 || outPosition[0] <= 0 || outPosition[1] <= 0) {
            outPosition = new int[2];
            outPosition[0] = 0;
            outPosition[1] = 0;
            if (tvOutCardOutsite != null) {
                tvOutCardOutsite.getLocationInWindow(outPosition);
            }
        }
        return outPosition;
    }

    /**
     * 更新卡牌显示
     *
     * @param base
     */
    public void updateCardEffectView(int base) {
        // Designs 5 and 6 are left out here because daoLuanOrModiEffect maps those two to decor
        // animations and shows the center card from its own callbacks.
        if (base != 5 && base != 6) {
            showCardEffect(base);
        }
    }

    /**
     * 中间显示牌的动画
     */
    private void showCardEffect(int effId) {
        // The center card is visible only while the scale animation plays; the end callback hides
        // it again and clears its animation.
        if (ivCenterCard != null) {
            int showResId = CatGameManager.getInstance().getEffectIcon(effId);
            ivCenterCard.setImageResource(showResId);
            ivCenterCard.setVisibility(View.VISIBLE);
            ScaleAnimHelper.getInstance().playScale(ivCenterCard, () -> {
                if (ivCenterCard != null) {
                    ivCenterCard.setVisibility(View.GONE);
                    ivCenterCard.clearAnimation();
                }
            });
        }
    }


    public void updateCardDesc(CatCard card, Integer cardNum) {
        //提示
        this.catCard = card;
        // Shows the description for the card's type as a 3-second prompt; cardNum is not read.
        updateCardActionDesc(CatGameManager.getInstance().getCardDesc(card.getcType()));
    }


    /**
     * 播放特效动画，结束后在中间显示牌
     *
     * @param cardDesign
     */
    public void daoLuanOrModiEffect(int cardDesign) {

        int daoLuanId = 0;
        // Only designs 5 and 6 map to decor ids (4 and 12); any other value leaves 0 and falls to
        // the else branch, which just hides the effect view.
        switch (cardDesign) {
            case 5:
                daoLuanId = 4;
                break;
            case 6:
                daoLuanId = 12;
                break;
        }

        if (daoLuanId != 0) {
            if (tv_card_count_effect != null) {
                tv_card_count_effect.setVisibility(VISIBLE);
            }

            // Plays the decor file once after a 500 ms delay, with the decor icon given as the
            // resource id.
            TimedImageLoader imageLoader = TimedImageLoader.create();
            String daoLuanFile = CatGameManager.getInstance().getDecorFileName(daoLuanId);
            imageLoader.setUrl(daoLuanFile);
            imageLoader.setRepeat(1);
            imageLoader.setMode(103);
            imageLoader.setDelay(500L);
            imageLoader.setResId(CatGameManager.getInstance().getDecorIcon(daoLuanId));
            // Both onLoadFailed and onPlaceholder hide the effect view and then show the center
            // card, so the card appears whether or not the decor file loads.
            imageLoader.load(tv_card_count_effect, new DrawableCallback() {
                @Override
                public void onLoadFailed(String message) {
                    super.onLoadFailed(message);
                    if (tv_card_count_effect != null) {
                        tv_card_count_effect.setVisibility(GONE);
                    }
                    showCardEffect(cardDesign);
                }

                @Override
                public void onPlaceholder(Drawable drawable) {
                    super.onPlaceholder(drawable);
                    if (tv_card_count_effect != null) {
                        tv_card_count_effect.setVisibility(GONE);
                    }
                    showCardEffect(cardDesign);
                }
            });
        } else {
            if (tv_card_count_effect != null) {
                tv_card_count_effect.setVisibility(GONE);
            }
        }
    }


    /**
     * 更新鬼牌
     */

    public void updateGuiNumber(int number) {
        if (tvGuiCount != null) {
            // -1 hides the ghost-card count; any other number shows it again if it was hidden.
            if (number == -1) {
                tvGuiCount.setVisibility(GONE);
                return;
            }
            if (tvGuiCount.getVisibility() == GONE) {
                tvGuiCount.setVisibility(VISIBLE);
            }
            tvGuiCount.setText(ResUtil.getString(R.string.bomb_gui_card_count, number));
        }
    }

    /**
     * 更新牌数
     */

    public void updateCardNumber(int number) {
        if (tvCardCount != null) {

            if (tvCardCount.getVisibility() == GONE) {
                tvCardCount.setVisibility(VISIBLE);
            }
            tvCardCount.setText(ResUtil.getString(R.string.bomb_cat_card_count, number));
        }
    }

    /**
     * @param cardType 为1时一秒后隐藏
     * @param cardDesign 显示的牌
     */
    public void updateCardPrompt(int cardType, int cardDesign) {
        // The text prompt is cleared first, so the card icon never shows together with an old text
        // hint.
        updateCardActionDesc("");

        if (ivCardPrompt != null) {
            ivCardPrompt.setVisibility(VISIBLE);
            int cardResId = CatGameManager.getInstance().getCardIcon(cardDesign);
            ivCardPrompt.setImageResource(cardResId);
            // Removing the pending hide stops a hide posted by an earlier call from closing this
            // new icon early; with cardType other than 1 the icon stays until a later call hides
            // it.
            ivCardPrompt.removeCallbacks(hidePromptRunnable);
            if (cardType == 1) {
                ivCardPrompt.postDelayed(hidePromptRunnable, 1000);
            }
        }
    }

    /**
     * 更新百分比
     */

    public void updateCardPercent(int gainNum) {

        if (tvCardPercent != null) {
            tvCardPercent.setVisibility(VISIBLE);
            String text = gainNum + "%";
            // The text is set only when it changes, e.g. moving from 40 to 40 leaves the view
            // untouched.
            if (!tvCardPercent.getText().equals(text)) {
                tvCardPercent.setText(text);
            }
        }
    }


    public void updateCardActionDesc(String desc) {

        //取消上一个提示计时
        if (tvCartTimer != null) {
            // Cancelling first stops an older timer from hiding the new prompt before its own 3
            // seconds end.
            tvCartTimer.cancel();
            tvCartTimer = null;
        }

        // 去掉提示
        if (TextUtils.isEmpty(desc)) {
            // An empty or null desc hides the prompt and starts no timer, which is how other
            // methods clear it.
            if (tvCardPrompt != null) {
                tvCardPrompt.setVisibility(GONE);
            }
            return;
        }
        if (tvCardPrompt != null && !TextUtils.isEmpty(desc)) {
            tvCardPrompt.setVisibility(VISIBLE);
            tvCardPrompt.setText(desc);
        }
        //提示框消失
        tvCartTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            // Fires once 3 seconds after the prompt was shown; onTick does nothing.
            public void onFinish() {
                if (tvCardPrompt != null) {
                    tvCardPrompt.setVisibility(GONE);
                }
                if (tvCartTimer != null) {
                    tvCartTimer.cancel();
                    tvCartTimer = null;
                }
            }
        }.start();
    }

    /***
     * 更新卡牌按钮状态
     * @param type 1 自已更换手牌, 2 摸牌时, 3 隐藏按钮
     * @param limitTime 毫秒
     */

    public void updateCardToolsState(int type, int limitTime) {
        // Cancelling the old deadline first stops its onFinish from hiding buttons that were just
        // shown for a new state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //已超时则隐藏按钮
        if (limitTime < 0) {
            // Any negative time forces the hidden state, so no timer starts for a deadline already
            // passed.
            type = 3;
        }
        // Type 1 shows exchange/cancel, type 2 shows draw/play, and type 3 disables both and makes
        // them INVISIBLE, so the layout keeps their space; any other type only cancels the timer.
        switch (type) {
            case 1://更换手牌
                tvTouchCardBtn.setText("更换");
                tvTouchCardBtn.setEnabled(true);
                tvTouchCardBtn.setVisibility(VISIBLE);
                tvTouchCardBtn.setTextColor(ResUtil.getColor(R.color.color_61300E));
                tvTouchCardBtn.setBackgroundResource(R.drawable.military_btn_1);

                tvOutCardBtn.setText("取消");
                tvOutCardBtn.setEnabled(true);
                tvOutCardBtn.setVisibility(VISIBLE);
                tvOutCardBtn.setTextColor(ResUtil.getColor(R.color.color_4E1C1C));
                tvOutCardBtn.setBackgroundResource(R.drawable.military_btn_2);

                // Ticks every second and shows the seconds left once 5 or fewer remain; integer
                // division makes 5999 ms show "5s". A limit of 0 finishes at once and hides the
                // buttons.
                countDownTimer = new CountDownTimer(limitTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int secondsLeft = (int) (millisUntilFinished / 1000);
                        if (secondsLeft <= 5)
                            tvOutCardBtn.setText("取消 " + secondsLeft + "s");
                    }

                    @Override
                    public void onFinish() {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // When the deadline runs out the buttons go back to the hidden state; no
                        // action is sent.
                        updateCardToolsState(3, 0);
                    }
                };
                countDownTimer.start();
                break;
            case 2://摸牌
                tvTouchCardBtn.setText("摸牌");
                tvTouchCardBtn.setEnabled(true);
                tvTouchCardBtn.setVisibility(VISIBLE);
                tvTouchCardBtn.setTextColor(ResUtil.getColor(R.color.color_61300E));
                tvTouchCardBtn.setBackgroundResource(R.drawable.military_btn_1);

                countDownTimer = new CountDownTimer(limitTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int secondsLeft = (int) (millisUntilFinished / 1000);
                        if (secondsLeft <= 5)
                            tvTouchCardBtn.setText("摸牌 " + secondsLeft + "s");
                    }

                    @Override
                    public void onFinish() {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        updateCardToolsState(3, 0);
                    }
                };
                countDownTimer.start();

                tvOutCardBtn.setText("出牌");
                tvOutCardBtn.setEnabled(true);
                tvOutCardBtn.setVisibility(VISIBLE);
                tvOutCardBtn.setTextColor(ResUtil.getColor(R.color.color_4E1C1C));
                tvOutCardBtn.setBackgroundResource(R.drawable.military_btn_2);
                break;
            // This state is what init, the deadline timers and every handled click return the
            // buttons to.
            case 3:
                tvTouchCardBtn.setText("摸牌");
                tvTouchCardBtn.setEnabled(false);
                tvTouchCardBtn.setVisibility(INVISIBLE);
                tvTouchCardBtn.setTextColor(ResUtil.getColor(R.color.color_716292));
                tvTouchCardBtn.setBackgroundResource(R.drawable.military_btn_5);

                tvOutCardBtn.setText("出牌");
                tvOutCardBtn.setEnabled(false);
                tvOutCardBtn.setVisibility(INVISIBLE);
                tvOutCardBtn.setTextColor(ResUtil.getColor(R.color.color_716292));
                tvOutCardBtn.setBackgroundResource(R.drawable.military_btn_5);
                break;
        }

    }

    /**
     * Stores the status in the shared game manager before the play-area image is set from it; with
     * no play-area view neither happens.
     */
    public void setOutCardRes(int status) {
        if (tvOutCardOutsite != null) {
            CatGameManager.getInstance().setStatus(status);
            tvOutCardOutsite.setImageResource(CatGameManager.getInstance().getCardIcon(status));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit from this method calls trackViewOnClick, so each click is reported to Sensors
        // Analytics even when it returns early.
        if (DoubleClickCheck.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.tv_out_card_btn) {
            // This branch is gated on the draw button's enabled flag; updateCardToolsState always
            // enables or disables both buttons together.
            if (!tvTouchCardBtn.isEnabled()) {//没打开不监听
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String label = tvOutCardBtn.getText().toString().trim();
            if (label.contains("出牌")) {//出牌
                // With no selected card, or one whose id is not above 0, only a toast is shown and
                // the buttons stay as they are.
                if (this.catCard != null && this.catCard.getId() > 0) {
                    LogUtils.e(TAG, "出牌");
                    CatGameActions.getInstance().playCard(this.catCard.getId(), CatGameManager.getInstance().getStage(), new CatGameListener() {
                        @Override
                        public void onCatData(CatBean bean) {
                            LogUtils.e("======onSuccessListener========");
                            CatGameManager.getInstance().playSound(100);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            updateCardToolsState(3, 0);
                            catCard = null;
                        }

                        @Override
                        public void onCatSyncData(CatSyncGameData bean) {

                        }

                        @Override
                        public void onError(long code, String msg) {
                            LogUtils.e("======onErrorListener========");
                        }
                    });
                } else {
                    ToastUtil.showToast("请选择牌");
                }
            } else if (label.contains("取消")) {
                //取消
                if (countDownTimer != null) {
                    // Cancel sends exchange code 2 with no listener and hides the buttons at once,
                    // without waiting for a reply.
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                updateCardActionDesc("");
                CatGameActions.getInstance().exchangeCard(2, CatGameManager.getInstance().getStage(), null);
                updateCardToolsState(3, 0);
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("r_g_bn");
                tracker.addProperty("MgameName", MgameName());
                tracker.addProperty("ButtonName1", "取消更换手牌");
                tracker.track();
            }

        } else if (v.getId() == R.id.tv_touch_card_btn) {
            // The draw button carries either the draw label or the exchange label, set by
            // updateCardToolsState, so its text picks the action.
            if (!tvTouchCardBtn.isEnabled()) {//没打开不监听
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String label = tvTouchCardBtn.getText().toString().trim();
            if (label.contains("摸牌")) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                CatGameActions.getInstance().touchCard(CatGameManager.getInstance().getStage(), null);
                updateCardToolsState(3, 0);
            } else {
                // Any label without the draw text is treated as exchange, which sends code 1 and
                // records an analytics event.
                CatGameActions.getInstance().exchangeCard(1, CatGameManager.getInstance().getStage(), null);
                updateCardToolsState(3, 0);
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("r_g_bn");
                tracker.addProperty("MgameName", MgameName());
                tracker.addProperty("ButtonName1", "更换手牌");
                tracker.track();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /***
     * 更新光环
     * @param lightColor 光环类型
     */
    public void updateLightState(int lightColor) {
        // Records lightColor in the manager through setRound before choosing the ring animation.
        if (iv_card_light_color != null) {
            iv_card_light_color.setVisibility(VISIBLE);
            CatGameManager.getInstance().setRound(lightColor);
            // Color 2 uses decor 10, color 3 uses decor 9, and any other value uses decor 8.
            int decoratorsId = 8;
            if (lightColor == 2) {
                decoratorsId = 10;
            } else if (lightColor == 3) {
                decoratorsId = 9;
            }
            TimedImageLoader imageLoader = TimedImageLoader.create();
            String daoLuanFile = CatGameManager.getInstance().getDecorFileName(decoratorsId);
            imageLoader.setUrl(daoLuanFile);
            // Uses a repeat count of -1 where daoLuanOrModiEffect uses 1, and passes no callback,
            // so a failed load leaves no fallback image.
            imageLoader.setRepeat(-1);
            imageLoader.setMode(103);
            imageLoader.setDelay(500L);
            imageLoader.setResId(CatGameManager.getInstance().getDecorIcon(decoratorsId));
            imageLoader.load(iv_card_light_color, null);
        }
    }


}
