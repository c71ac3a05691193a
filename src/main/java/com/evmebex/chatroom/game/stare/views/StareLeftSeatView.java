/*
 * Shows one player's seat on the left side of the card table. It inflates its own layout, then
 * redraws itself from three inputs: player profile data (updateSeatView), per-action game state
 * (updateSeatAction) and speaking state (the ripple animation). The seat owns one countdown timer,
 * driven by a server-time deadline, and one speaking animation drawable; the update, reset and
 * destroy methods share both. destroy cancels the timer and stops and drops the animation, so it
 * belongs wherever the seat is torn down.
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

/**
 * <pre>
 *      desc   : 斗地主-座位左边
 * </pre>
 */
public class StareLeftSeatView extends StareSeatView implements StarePlayer2 {
    /**
     * Landlord badge: updateSeatView shows it for role 2 and hides it for role 1; any other role
     * leaves it as it was.
     */
    public ImageView ivUserRoleManor;
    public ImageView rippleLayout; // 带光环的响应式动画
    public RoundedImageView iv_avatar;  // 头像
    public RoundedImageView iv_robot;   //托管标识
    public ImageView iv_microphone;     //音量标识
    public ImageView iv_lights;         //报警灯
    public FrameLayout llLights;
    public ImageView iv_prompt;         //操作提示文字
    public TextView tv_score;           //结算分数
    public ImageView iv_poker_lock;     //牌局锁
    public TextView tv_username;        //用户名称
    public TextView tv_poker_integral;  //积分
    public LinearLayout llStareIntegral;
    public ImageView iv_poker_num;      //扑克牌数量
    public TextView tv_downtime;        //倒计时时间
    /**
     * Last non-null player passed to updateSeatView; getUserId reads its uid and returns 0 while
     * it is still null.
     */
    public StarePlayer starePlayer = null;
    /**
     * At most one countdown runs at a time: playGameDownTimer cancels any previous timer before
     * creating a new one, and every cancel also nulls this field.
     */
    public CountDownTimer gameTimer = null; // 游戏倒计时计时器

    //帧动画 start
    public String rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");
    public int resId;
    /**
     * Set by the image load callback in doRipple; ripple, rippleAnim, stopRipple and destroy test
     * isRunning on it to decide whether to start or stop.
     */
    public WebpDrawable speakingApngAnim;
    //帧动画 end

    public StareLeftSeatView(Context context) {
        super(context);
        initView(context);
    }

    public StareLeftSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StareLeftSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StareLeftSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * findViewById on this view finds them.
     */
    private void initView(Context mContext) {
        LayoutInflater.from(getContext()).inflate(R.layout.stare_seat_view_left_layout, this, true);
        rippleLayout = findViewById(R.id.rippleLayout);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_robot = findViewById(R.id.iv_robot);
        iv_microphone = findViewById(R.id.iv_microphone);
        iv_lights = findViewById(R.id.iv_lights);
        iv_prompt = findViewById(R.id.iv_prompt);
        tv_score = findViewById(R.id.tv_score);
        iv_poker_lock = findViewById(R.id.iv_poker_lock);
        tv_username = findViewById(R.id.tv_username);
        tv_poker_integral = findViewById(R.id.tv_poker_integral);
        iv_poker_num = findViewById(R.id.iv_poker_num);
        tv_downtime = findViewById(R.id.tv_downtime);
        llLights = findViewById(R.id.ll_lights);
        ivUserRoleManor = findViewById(R.id.iv_user_role_manor);

        // The cast needs ll_lights to sit inside a LinearLayout in the inflated layout. The
        // negative margins let the warning light spill past its slot: left by lyg_dp_25, right by
        // lyg_dp_15 and up by lyg_dp_8.
        LinearLayout.LayoutParams lightLayout = (LinearLayout.LayoutParams) llLights.getLayoutParams();
        lightLayout.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_25);
        lightLayout.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
        lightLayout.topMargin = -ResUtil.getDimens(R.dimen.lyg_dp_8);
        llLights.setLayoutParams(lightLayout);
    }

    public ImageView getIv_poker_num() {
        return iv_poker_num;
    }

    /**
     * Returns screen coordinates {x, y} of the avatar, or {0, 0} if the avatar view is missing.
     */
    public int[] getAvatarLocation() {
        int[] avatarLocation = new int[2];
        if (iv_avatar != null) {
            iv_avatar.getLocationOnScreen(avatarLocation);
        }
        return avatarLocation;
    }

    @Override
    public int[] getOutFastLoc() {
        // The parent's result is discarded; only this seat's card-count position is returned.
        super.getOutFastLoc();
        int[] pokerLocation = new int[2];
        if (iv_poker_num != null) {
            // Uses window coordinates, shifted to the card-count icon's right edge and lowered by
            // lyg_dp_20. For example, an icon at x=100 with measured width 40 gives x=140. Before
            // measurement the width is 0, so no horizontal shift happens.
            iv_poker_num.getLocationInWindow(pokerLocation);
            pokerLocation[0] += iv_poker_num.getMeasuredWidth();  //往右移动了一点距离
            pokerLocation[1] += ResUtil.getDimens(R.dimen.lyg_dp_20);//往下移动了一点距离
        }
        return pokerLocation;
    }

    @Override
    public long getUserId() {
        if (starePlayer != null) {
            return starePlayer.getUid();
        }
        return 0;
    }

    @Override
    public void playAAC(String aacfile) {
        super.playAAC(aacfile);
        // A null or empty file name is passed to the parent but never started as background sound.
        if (!TextUtils.isEmpty(aacfile)) {
            GameSoundHelper.getInstance().playBgm(aacfile);
        }
    }

    /**
     * 倒计时提示
     *
     * @param date 截止时间
     */
    public void playGameDownTimer(final long date) {
        // Milliseconds left until the deadline, measured against server time rather than device
        // time. Passing 0 therefore always gives diff <= 0, which updateSeatAction uses to clear
        // the countdown.
        long diff = date - ServiceTimeManager.getServiceTime();


        // Cancelling first keeps an older timer from writing into tv_downtime after the new
        // deadline takes over.
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }

        // A deadline already reached only hides the countdown text; no timer is created.
        if (diff <= 0) {
            if (tv_downtime != null) {
                tv_downtime.setVisibility(View.INVISIBLE);
            }
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }
            return;
        }

        // Ticks once a second for diff milliseconds; each tick shows the whole seconds remaining.
        gameTimer = new CountDownTimer(diff, 1000) {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value. For example, 4500 ms shows "04" and 12000 ms
                // shows "12", while anything under 1000 ms gives 0 and hides the text early
                // instead of showing "00".
                int res = (int) (millisUntilFinished / 1000);
                if (res == 0) {
                    if (tv_downtime != null) {
                        tv_downtime.setVisibility(View.INVISIBLE);
                    }
                    if (gameTimer != null) {
                        gameTimer.cancel();
                        gameTimer = null;
                    }
                } else {
                    if (tv_downtime != null) {
                        tv_downtime.setVisibility(View.VISIBLE);
                        String time = String.format("%02d", res);
                        tv_downtime.setText(time);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (tv_downtime != null) {
                    tv_downtime.setVisibility(View.INVISIBLE);
                }
                if (gameTimer != null) {
                    gameTimer.cancel();
                    gameTimer = null;
                }
            }
        };
        gameTimer.start();
    }

    @Override
    public void resetUI() {
        super.resetUI();

        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }

        if (tv_downtime != null) {
            tv_downtime.setVisibility(INVISIBLE);
        }
        if (iv_robot != null) {
            iv_robot.setVisibility(GONE);
        }
        if (iv_prompt != null) {
            iv_prompt.setVisibility(GONE);
        }
        if (iv_lights != null) {
            iv_lights.setVisibility(INVISIBLE);
        }
        if (iv_poker_num != null) {
            iv_poker_num.setVisibility(GONE);
        }
        if (tv_score != null) {
            tv_score.setVisibility(GONE);
        }
    }

    /**
     * Makes the ripple visible and, if the speaking animation is already running, only logs.
     * Repeated speaking updates therefore do not restart the animation; otherwise a fresh load
     * begins through rippleAnim.
     */
    public synchronized void ripple() {
        if (rippleLayout != null) {
            if (rippleLayout.getVisibility() != VISIBLE) {
                rippleLayout.setVisibility(VISIBLE);
            }
        }
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", " ripple running");
        } else {
            rippleAnim();
        }
    }

    /**
     * Stops a running animation before reloading rippleUri, so a restart begins from a new
     * drawable.
     */
    public synchronized void rippleAnim() {
        LogUtils.e("SEATSPEAKING", "rippleAnim------》");
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", "====" + speakingApngAnim.isRunning() + " ripple running");
            speakingApngAnim.stop();
        }
        doRipple(rippleUri);
    }

    private synchronized void doRipple(final String name) {
        try {
            if (rippleLayout != null) {
                if (rippleLayout.getVisibility() != VISIBLE) {
                    rippleLayout.setVisibility(VISIBLE);
                }
            }
            // Builds a fit-centre request for the asset and delivers the result through the
            // callback below, which records the drawable for later running checks.
            ImageRequestBuilder imagePresenter = ImageManager.loadUrl(name).getStyleBuilder();
            imagePresenter.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imagePresenter.setPlaceholder(6);
            imagePresenter.build().load2(rippleLayout, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    // Storing the delivered drawable lets later speaking updates tell whether it
                    // is still running.
                    speakingApngAnim = (WebpDrawable) drawable;
                    if (rippleLayout != null) {
                        if (rippleLayout.getVisibility() != VISIBLE) {
                            rippleLayout.setVisibility(VISIBLE);
                        }
                    }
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
                public void onLoadFailed(String url) {
                    super.onLoadFailed(url);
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
     * Hides the ripple with INVISIBLE and stops the animation but keeps the drawable reference.
     * The next ripple call sees it is not running and reloads.
     */
    public synchronized void stopRipple() {
        if (rippleLayout != null) {
            if (rippleLayout.getVisibility() != INVISIBLE) {
                rippleLayout.setVisibility(INVISIBLE);
            }
        }
        if (speakingApngAnim != null) {
            if (speakingApngAnim.isRunning()) {
                speakingApngAnim.stop();
                LogUtils.e("SEATSPEAKING", "stop ripple");
            }
        }
    }

    /**
     * Teardown: stops the ripple, cancels the countdown and drops the animation drawable, so
     * nothing keeps running for a discarded seat.
     */
    public void destroy() {
        stopRipple();
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        if (speakingApngAnim != null) {
            if (speakingApngAnim.isRunning()) {
                speakingApngAnim.stop();
            }
        }
        speakingApngAnim = null;
    }

    @Override
    public View getAvatar() {
        return iv_avatar;
    }


    @Override
    public void showScore(int showType, StareActGameOverData.ActGameOverResults result) {
        // A missing score view or result does nothing.
        if (tv_score == null || result == null) {
            return;
        }
        // For either showType value, the score appears only when the shared state manager's turn
        // is 1. It replaces the prompt image and hides itself 1500 ms later through a callback
        // posted on the score view.
        if (showType == 1) {
            if (StareStateManager.getSharedInstance().getTurn() == 1) {
                tv_score.setVisibility(VISIBLE);
                iv_prompt.setVisibility(GONE);
                tv_score.setText(result.getScoreText());
                tv_score.postDelayed(() -> tv_score.setVisibility(GONE), 1500);
            }
        } else {
            if (StareStateManager.getSharedInstance().getTurn() == 1) {
                tv_score.setVisibility(VISIBLE);
                iv_prompt.setVisibility(GONE);
                tv_score.setText(result.getScoreText());
                tv_score.postDelayed(() -> tv_score.setVisibility(GONE), 1500);
            }
        }
    }

    /**
     * 显示操作提示图片
     */
    @Override
    public void showprompt(int prompt) {
        super.showprompt(prompt);
        if (iv_prompt != null) {
            if (prompt > 0) {
                iv_prompt.setVisibility(VISIBLE);
                iv_prompt.setImageResource(prompt);
                tv_score.setVisibility(GONE);
            } else {
                iv_prompt.setVisibility(GONE);
            }
        }
    }

    /**
     * 显示牌组动画
     */
    @Override
    public void showAnim(StarePokerDeck setPokerDeck) {
        super.showAnim(setPokerDeck);
    }

    @Override
    public void showEntrust(boolean entrust) {
        super.showEntrust(entrust);
        if (iv_robot != null) {
            // Shows the robot icon while the seat is in entrusted mode.
            iv_robot.setVisibility(entrust ? VISIBLE : GONE);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void updateSeatAction(StareGamer stareGamer, StareAction action) {
        // A null action returns before any view update and skips the parent update too.
        if (action == null) {
            return;
        }
        //更新剩余牌数
        if (stareGamer != null) {
            // The remaining-card icon shows only while the player holds cards; GameSoundHelper
            // picks the image for the count.
            if (stareGamer.getPokerNum() > 0) {
                iv_poker_num.setVisibility(VISIBLE);
                GameSoundHelper.getInstance().setPokerImage(iv_poker_num, stareGamer.getPokerNum());

            } else {
                iv_poker_num.setVisibility(GONE);
            }
        }
        if (stareGamer != null) {
            //更新牌局锁
            if (stareGamer.isPokerLock() && stareGamer.getPokerNum() > 0) {
                iv_poker_lock.setVisibility(VISIBLE);
            } else {
                iv_poker_lock.setVisibility(GONE);
            }
            // Clears the prompt, and reports 0 to the seat listener, before applying the latest
            // operation. An op code outside 2 to 6 therefore leaves both cleared.
            showprompt(0);
            if (iPokerSeatListener != null) {
                iPokerSeatListener.onCountdownTick(0);
            }

            //更新操作提示
            StareLastOperate lastOperate = stareGamer.getLastOperate();
            if (lastOperate != null) {
                // Each handled op code shows one prompt drawable and passes that same resource id
                // to the listener's onCountdownTick.
                switch (lastOperate.getOpCode()) {
                    case 2://要不起
                        showprompt(R.drawable.poker_img_yaobuqi);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_yaobuqi);
                        }
                        break;
                    case 3://不加倍
                        showprompt(R.drawable.poker_img_no_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_no_double);
                        }
                        break;
                    case 4://超级加倍
                        showprompt(R.drawable.poker_img_super_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_super_double);
                        }
                        break;
                    case 5://加倍
                        showprompt(R.drawable.poker_img_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_double);
                        }
                        break;
                    case 6://结束
                        showprompt(R.drawable.poker_ic_playend);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_ic_playend);
                        }
                        break;
                }
            }

            //报听
            if (stareGamer.isWarning()) {
                // The warning animation loads only when the light goes from INVISIBLE to VISIBLE,
                // so repeated warning updates do not reload it.
                if (iv_lights != null && iv_lights.getVisibility() == View.INVISIBLE) {
                    iv_lights.setVisibility(View.VISIBLE);
                    ImageRequestBuilder imagePresenter = ImageManager.loadUrl(SourceWrapper.assets("POKER_WEBP_1.webp")).getStyleBuilder();
                    imagePresenter.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imagePresenter.setPlaceholder(-1);
                    imagePresenter.build().load3(iv_lights);
                }
            } else {
                // Not warning hides the light with INVISIBLE, which re-arms the load above for the
                // next warning.
                iv_lights.setVisibility(View.INVISIBLE);
            }
        }
        // Code 101051 clears the countdown. Code 201002 starts it from the action's deadline only
        // when this seat's uid matches the current gamer in the shared next data; otherwise it
        // clears it. If no next data is present, the timer is left as it was.
        switch (action.getActCode()) {
            case 101051:
                playGameDownTimer(0);
                break;
            case 201002:
                StareActNextData nextData = StareStateManager.getSharedInstance().getNextData();
                if (nextData != null) {
                    if (stareGamer != null && nextData.getCurGamer() == stareGamer.getUid()) {
                        setVisibility(View.VISIBLE);
                        playGameDownTimer(action.getDeadline());
                    } else {
                        playGameDownTimer(0);
                    }
                }
                break;
            default:
                break;
        }
        // The parent update runs last, after this seat's own views have been changed.
        super.updateSeatAction(stareGamer, action);
    }

    @Override
    public void updateSeatView(StarePlayer player) {
        // The parent sees every call, including a null player; this seat then ignores null and
        // keeps its previous starePlayer.
        super.updateSeatView(player);
        if (player == null) {
            return;
        }
        starePlayer = player;
        //显示头像
        ImageRequestBuilder imagePresenter = ImageManager.loadUrl(player.getUserIcon()).getStyleBuilder();
        imagePresenter.setEnterAnim(R.drawable.default_avatar);
        imagePresenter.build().load3(iv_avatar);
        //显示用户昵称
        tv_username.setText(player.getUserName());
        // Microphone value 1 shows the microphone icon; any other value shows the mute icon.
        if (player.getMicrophone() == 1) {
            iv_microphone.setImageResource(R.drawable.poker_ic_microphone);
        } else {
            iv_microphone.setImageResource(R.drawable.poker_ic_mute);
        }
        // Player state 4 shows the robot icon; any other state hides it.
        if (player.getState() == 4) {
            iv_robot.setVisibility(VISIBLE);
        } else {
            iv_robot.setVisibility(GONE);
        }
        //显示积分
        tv_poker_integral.setText(player.getScore() + "");
        //显示身份-地主 or 农民

        switch (player.getRole()) {
            case 2://地主
                ivUserRoleManor.setVisibility(VISIBLE);
                break;
            case 1://农民
                ivUserRoleManor.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSeatViewSpeaking(boolean isSpeaking) {
        super.updateSeatViewSpeaking(isSpeaking);
        // Starts or stops the ripple animation to match whether the player is speaking.
        if (isSpeaking) {
            ripple();
        } else {
            stopRipple();
        }
    }
}
