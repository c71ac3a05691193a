/*
 * Renders one player's seat on the right side of the card table: avatar, name, score, card count,
 * lock and role badges, a turn countdown, warning lights and a speaking ripple. Player details
 * arrive through updateSeatView, and each game action arrives through updateSeatAction.
 * updateSeatAction refreshes this seat's widgets and runs the countdown when the shared next-turn
 * data names this gamer. It then hands off to the superclass for sounds and listener callbacks.
 * The countdown timer and the ripple animation are kept in fields so later calls can cancel or
 * stop them, and destroy stops both.
 */
package com.evmebex.chatroom.game.stare.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.game.stare.StareActGameOverData;
import com.evmebex.android.game.stare.StareActNextData;
import com.evmebex.android.game.stare.StareAction;
import com.evmebex.android.game.stare.StareGamer;
import com.evmebex.android.game.stare.StareLastOperate;
import com.evmebex.android.game.stare.StarePlayer;
import com.evmebex.android.game.stare.StarePokerDeck;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.evmebex.widgets.imageview.RoundedImageView;

import app.game.stare.StarePlayer2;
import app.image.DrawableCallback;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.game.doudizhu.GameSoundHelper;
import app.game.doudizhu.StareStateManager;

public class StareRightSeatView extends StareSeatView implements StarePlayer2 {

    public ImageView rippleLayout;

    public RoundedImageView iv_avatar;

    public RoundedImageView iv_robot;

    public ImageView iv_microphone;

    public ImageView iv_lights;

    public ImageView iv_prompt;

    public TextView tv_score;

    public TextView tv_username;

    public TextView tv_poker_integral;

    public ImageView iv_poker_num;

    public TextView tv_downtime;

    public FrameLayout llLights;

    public ImageView iv_poker_lock;

    public ImageView ivUserRoleManor;


    /**
     * Last non-null player passed to updateSeatView; getUserId reads it and returns 0 while it is
     * still null.
     */
    public StarePlayer starePlayer = null;

    public LinearLayout llStareIntegral;


    public int resId;
    /**
     * Asset that rippleAnim always hands to doRipple for the speaking animation.
     */
    public String rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");
    /**
     * Set only when the ripple image finishes loading; ripple, stopRipple and destroy check it
     * before restarting or stopping the animation.
     */
    public WebpDrawable speakingApngAnim;

    /**
     * Only one countdown exists at a time, because playGameDownTimer, resetUI and destroy each
     * cancel and clear this before doing anything else.
     */
    public CountDownTimer gameTimer = null;

    public StareRightSeatView(Context context) {
        super(context);
        initView(context);
    }

    public StareRightSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StareRightSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StareRightSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this after super, so the inflated layout and all widget fields are
     * set before any update method runs; the layout is attached directly to this view.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.stare_seat_view_right_layout, this, true);
        rippleLayout = (ImageView) findViewById(R.id.rippleLayout);
        iv_avatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        iv_robot = (RoundedImageView) findViewById(R.id.iv_robot);
        iv_microphone = (ImageView) findViewById(R.id.iv_microphone);
        iv_lights = (ImageView) findViewById(R.id.iv_lights);
        iv_prompt = (ImageView) findViewById(R.id.iv_prompt);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_poker_integral = (TextView) findViewById(R.id.tv_poker_integral);
        iv_poker_num = (ImageView) findViewById(R.id.iv_poker_num);
        tv_downtime = (TextView) findViewById(R.id.tv_downtime);
        llLights = (FrameLayout) findViewById(R.id.ll_lights);
        iv_poker_lock = (ImageView) findViewById(R.id.iv_poker_lock);
        ivUserRoleManor = (ImageView) findViewById(R.id.iv_user_role_manor);
        // Negative margins let the lights frame spread past its slot. The cast expects the frame's
        // parent to be a LinearLayout; any other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLights.getLayoutParams();
        layoutParams.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
        layoutParams.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_25);
        layoutParams.topMargin = -ResUtil.getDimens(R.dimen.lyg_dp_8);
        llLights.setLayoutParams(layoutParams);
    }

    /**
     * Stops the ripple, cancels any countdown and drops the animation reference, so neither the
     * timer nor the animation keeps running on this view.
     */
    public void destroy() {
        stopRipple();
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            this.speakingApngAnim.stop();
        }
        speakingApngAnim = null;
    }

    @Override
    public View getAvatar() {
        return iv_avatar;
    }


    /**
     * Returns the card-count image's window position shifted 20dp left and 20dp down. For example,
     * an image at (300, 500) with 20dp = 60px gives (240, 560). If the image is absent the result
     * is (0, 0), not the base class's null.
     */
    @Override
    public int[] getOutFastLoc() {
        super.getOutFastLoc();
        int[] out = new int[2];
        if (null != iv_poker_num) {
            iv_poker_num.getLocationInWindow(out);
            out[0] -= ResUtil.getDimens(R.dimen.lyg_dp_20);
            out[1] += ResUtil.getDimens(R.dimen.lyg_dp_20);
        }
        return out;
    }

    @Override
    public long getUserId() {
        if (null != starePlayer)
            return starePlayer.getUid();
        else
            return 0;
    }


    /**
     * Does nothing for a null action. With a gamer present it redraws the card count, lock,
     * op-code prompt and warning lights. The action code then decides the countdown, and the base
     * class runs last.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void updateSeatAction(StareGamer gamer, StareAction action) {

        if (action == null) {
            return;
        }
        if (gamer != null) {
            // The card count drives both the count image and the lock badge; at 0 both are hidden,
            // so a lock never shows on an empty hand.
            if (gamer.getPokerNum() > 0) {
                iv_poker_num.setVisibility(View.VISIBLE);
                GameSoundHelper.getInstance().setPokerImage(iv_poker_num, gamer.getPokerNum());
            } else {
                iv_poker_num.setVisibility(View.GONE);
            }

            if(gamer.isPokerLock() && gamer.getPokerNum() > 0){
                iv_poker_lock.setVisibility(View.VISIBLE);
            } else {
                iv_poker_lock.setVisibility(View.GONE);
            }

            // Clearing here, before the switch, means that an op code outside 2 to 6, or a missing
            // last operation, leaves no stale prompt from an earlier action.
            showprompt(0);

            if (iPokerSeatListener != null) {
                iPokerSeatListener.onCountdownTick(0);
            }

            StareLastOperate lastOperate = gamer.getLastOperate();
            if (lastOperate != null) {

                int opCode = lastOperate.getOpCode();

                // Each handled op code shows its own prompt drawable and passes the same resource
                // id to the listener through onCountdownTick.
                switch (opCode) {
                    case 6:
                        showprompt(R.drawable.poker_ic_playend);

                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_ic_playend);
                        }
                        break;
                    case 5:
                        showprompt(R.drawable.poker_img_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_double);
                        }
                        break;
                    case 4:
                        showprompt(R.drawable.poker_img_super_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_super_double);
                        }
                        break;
                    case 3:
                        showprompt(R.drawable.poker_img_no_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_no_double);
                        }
                        break;
                    case 2:
                        showprompt(R.drawable.poker_img_yaobuqi);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_yaobuqi);
                        }
                        break;
                }
            }
            // The warning animation loads only when the lights switch from invisible to visible,
            // so repeated warning updates don't reload it; any non-warning update hides the
            // lights.
            if (gamer.isWarning()) {
                if (null != iv_lights && iv_lights.getVisibility() == View.INVISIBLE) {
                    this.iv_lights.setVisibility(View.VISIBLE);
                    ImageRequestBuilder requestBuilder = ImageManager.loadUrl(SourceWrapper.assets("POKER_WEBP_1.webp")).getStyleBuilder();
                    requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    requestBuilder.setPlaceholder(-1);
                    requestBuilder.build().load3(iv_lights);
                }
            } else
                this.iv_lights.setVisibility(View.INVISIBLE);
        }

        int actCode = action.getActCode();
        switch (actCode) {
            // Shows this seat and counts down to the action's deadline only when the shared
            // next-turn data names this gamer; otherwise the countdown is cleared. If that data is
            // null, the running countdown is left untouched.
            case 201002:
                StareActNextData data = StareStateManager.getSharedInstance().getNextData();
                if (null != data) {
                    if (gamer != null && data.getCurGamer() == gamer.getUid()) {
                        setVisibility(View.VISIBLE);
                        playGameDownTimer(action.getDeadline());
                    } else
                        playGameDownTimer(0);
                }
                break;
            case 101051:
                playGameDownTimer(0);
                break;
        }

        // Runs after this seat's widgets are updated, so the base handler's sounds and listener
        // callbacks come last.
        super.updateSeatAction(gamer, action);
    }

    /**
     * Empty or null names are skipped; any other file name goes to the shared sound helper's
     * playBgm.
     */
    @Override
    public void playAAC(String aac) {
        super.playAAC(aac);
        if (!TextUtils.isEmpty(aac))
            GameSoundHelper.getInstance().playBgm(aac);
    }

    /**
     * Cancels any running countdown, then counts whole seconds from the server clock to deadline.
     * A deadline of 0, or one already past, just hides the text, which is how callers stop the
     * timer. For example, a deadline 15400 ms ahead shows 15, 14, down to 01, and values under 10
     * get a leading zero.
     */
    @SuppressLint("DefaultLocale")
    public void playGameDownTimer(long deadline) {
        long timeStr;

        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }

        // Holds remaining milliseconds, not text; the server clock is used so the subtraction
        // shares the deadline's time base.
        timeStr = deadline - ServiceTimeManager.getServiceTime();
        if (timeStr <= 0) {
            if (tv_downtime != null)
                tv_downtime.setVisibility(View.INVISIBLE);
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }
            return;
        }

        gameTimer = new CountDownTimer(timeStr, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so the final partial second yields 0 and hides the text
                // instead of showing 00.
                int speedTimer = (int) (millisUntilFinished / 1000);
                if (speedTimer == 0) {
                    if (tv_downtime != null)
                        tv_downtime.setVisibility(View.INVISIBLE);
                    if (gameTimer != null) {
                        gameTimer.cancel();
                        gameTimer = null;
                    }
                } else {
                    if (tv_downtime != null) {
                        tv_downtime.setVisibility(View.VISIBLE);
                        tv_downtime.setText(String.format("%02d", speedTimer));
                    }
                }
            }

            @Override
            public void onFinish() {
                if (tv_downtime != null)
                    tv_downtime.setVisibility(View.INVISIBLE);
                if (gameTimer != null) {
                    gameTimer.cancel();
                    gameTimer = null;
                }
            }
        }.start();

    }


    /**
     * Loads uri into the ripple view with a callback. On success the drawable is kept as
     * speakingApngAnim. On placeholder or failure the view gets a transparent 1px image and
     * background. Exceptions thrown while setting up the request are swallowed.
     */
    private synchronized void doRipple(String uri) {
        try {

            if (rippleLayout != null && rippleLayout.getVisibility() !=
                    View.VISIBLE)
                rippleLayout.setVisibility(View.VISIBLE);
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(uri).getStyleBuilder();

            requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            requestBuilder.setPlaceholder(6);
            requestBuilder.build().load2(rippleLayout, new DrawableCallback() {

                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);

                    // The cast expects the ripple asset to decode to a WebpDrawable.
                    speakingApngAnim = (WebpDrawable) drawable;
                    if (rippleLayout != null && rippleLayout.getVisibility() !=
                            View.VISIBLE)
                        rippleLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPlaceholder(Drawable drawable) {
                    super.onPlaceholder(drawable);

                    if (rippleLayout != null) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                }

                @Override
                public void onLoadFailed(String errMsg) {
                    super.onLoadFailed(errMsg);

                    if (rippleLayout != null) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 动画
     */
    @Override
    public void showAnim(StarePokerDeck pokerDeck) {
        super.showAnim(pokerDeck);
    }

    /**
     * Returns the seat to its idle look by cancelling the countdown and hiding the countdown text,
     * robot, prompt, lights, card count and score; name, avatar, microphone and role badge are
     * left as they are.
     */
    @Override
    public void resetUI() {
        super.resetUI();
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        if (tv_downtime != null)
            tv_downtime.setVisibility(View.INVISIBLE);

        if (iv_robot != null)
            iv_robot.setVisibility(View.GONE);
        if (iv_prompt != null)
            iv_prompt.setVisibility(View.GONE);
        if (iv_lights != null)
            iv_lights.setVisibility(View.INVISIBLE);
        if (iv_poker_num != null)
            iv_poker_num.setVisibility(View.GONE);
        if (tv_score != null)
            tv_score.setVisibility(View.GONE);
    }

    /**
     * Speaking starts the ripple or keeps it running; not speaking hides it and stops the
     * animation.
     */
    @Override
    public void updateSeatViewSpeaking(boolean isSpeaking) {
        super.updateSeatViewSpeaking(isSpeaking);
        if (isSpeaking) {
            ripple();
        } else {
            stopRipple();
        }
    }

    /**
     * A null player changes nothing here, so starePlayer keeps its previous value. The base call
     * runs first and sets the robot badge through showEntrust; the state check below sets it the
     * same way again.
     */
    @Override
    public void updateSeatView(StarePlayer StarePlayer) {
        super.updateSeatView(StarePlayer);
        if(StarePlayer==null){
            return;
        }
        this.starePlayer=StarePlayer;
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(StarePlayer.getUserIcon()).getStyleBuilder();
        requestBuilder.setEnterAnim(R.drawable.default_avatar);
        requestBuilder.build().load3(iv_avatar);
        tv_username.setText(StarePlayer.getUserName());
        tv_poker_integral.setText(String.valueOf(StarePlayer.getScore()));
        // A microphone value of 1 shows the microphone icon; any other value shows the mute icon.
        if (StarePlayer.getMicrophone() == 1) {
            iv_microphone.setImageResource(R.drawable.poker_ic_microphone);
        } else {
            iv_microphone.setImageResource(R.drawable.poker_ic_mute);
        }
        //状态
        if (StarePlayer.getState() == 4)//托管
            iv_robot.setVisibility(View.VISIBLE);
        else
            iv_robot.setVisibility(View.GONE);
        //地主
        int role = StarePlayer.getRole();
        // Role 1 hides the role badge and role 2 shows it; any other role leaves the badge as it
        // was.
        switch (role) {
            case 1:
                ivUserRoleManor.setVisibility(View.GONE);
                break;
            case 2:
                ivUserRoleManor.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showEntrust(boolean entrust) {
        super.showEntrust(entrust);
        if (iv_robot != null)
            iv_robot.setVisibility(entrust ? View.VISIBLE : View.GONE);
    }

    /**
     * A positive resource id shows that prompt and hides the score, so the two never appear
     * together; 0 or below hides only the prompt.
     */
    @Override
    public void showprompt(int resId) {
        super.showprompt(resId);

        if (resId > 0) {
            iv_prompt.setVisibility(View.VISIBLE);
            iv_prompt.setImageResource(resId);
            tv_score.setVisibility(View.GONE);
        } else {
            iv_prompt.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the result's score text for 1.5 seconds, hiding the prompt meanwhile, but only when
     * the shared turn value is 1; a null view or result does nothing.
     */
    @Override
    public void showScore(int actCode, StareActGameOverData.ActGameOverResults result) {
        if (tv_score == null || result == null)
            return;

        if (actCode == 1) {
            if (StareStateManager.getSharedInstance().getTurn() == 1) {
                tv_score.setVisibility(View.VISIBLE);
                iv_prompt.setVisibility(View.GONE);
                tv_score.setText(result.getScoreText());
                tv_score.postDelayed(() -> tv_score.setVisibility(View.GONE), 1500);
            }
        } else {
            if (StareStateManager.getSharedInstance().getTurn() == 1) {
                tv_score.setVisibility(View.VISIBLE);
                iv_prompt.setVisibility(View.GONE);
                tv_score.setText(result.getScoreText());
                tv_score.postDelayed(() -> tv_score.setVisibility(View.GONE), 1500);
            }
        }
    }

    /**
     * Makes the ripple visible and starts the animation only when none is running, so repeated
     * speaking updates don't reload the asset.
     */
    public synchronized void ripple() {
        if (rippleLayout != null && rippleLayout.getVisibility() != View.VISIBLE)
            rippleLayout.setVisibility(View.VISIBLE);
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", " ripple running");
        } else {
            rippleAnim();
        }
    }


    /**
     * Stops any running animation, then reloads the ripple asset from the start.
     */
    public synchronized void rippleAnim() {
        LogUtils.e("SEATSPEAKING", "rippleAnim------》");
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", "====" + speakingApngAnim.isRunning() + " ripple running");
            speakingApngAnim.stop();
        }
        doRipple(rippleUri);
    }


    /**
     * Hides the ripple and stops the animation but keeps the reference, so a later ripple call
     * sees it stopped and reloads.
     */
    public synchronized void stopRipple() {
        if (rippleLayout != null && rippleLayout.getVisibility() != View.INVISIBLE)
            rippleLayout.setVisibility(View.INVISIBLE);
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
            LogUtils.e("SEATSPEAKING", "stop ripple");
        }
    }




    public ImageView getIv_poker_num() {
        return iv_poker_num;
    }

    /**
     * Uses screen coordinates, unlike getOutFastLoc, which uses window coordinates; gives (0, 0)
     * when the avatar is missing.
     */
    public int[] getAvatarLocation() {
        int[] location = new int[2];
        if (null != iv_avatar) iv_avatar.getLocationOnScreen(location);

        return location;
    }

}
