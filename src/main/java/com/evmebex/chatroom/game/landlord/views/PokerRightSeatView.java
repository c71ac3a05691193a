/*
 * Drives one player seat on the right side of a card table. It inflates the seat layout and fills
 * the avatar, name, score, microphone, role and hat from a gamer snapshot. It then reacts to each
 * game action with a countdown, a card-count image, a warning light, a sound and a short score
 * popup. updateSeatView stores the gamer so getUserId can report its uid, while updateSeatAction
 * runs once per move and hands the action to the superclass after its own updates. Fields hold one
 * CountDownTimer and one speaking WebP animation; each start path cancels or stops the earlier
 * one, and destroy and resetUI clear them.
 */
package com.evmebex.chatroom.game.landlord.views;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.game.poker.Done;
import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.evmebex.widgets.imageview.RoundedImageView;

import app.landlord.callback.PlayerInfo;
import app.image.DrawableCallback;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.poker.animation.PokerSoundPlayer;

import java.util.List;

public class PokerRightSeatView extends PokerSeatView implements PlayerInfo {
    public ImageView rippleLayout;
    public RoundedImageView iv_avatar;
    public RoundedImageView iv_robot;
    public ImageView iv_microphone;
    public ImageView iv_hat;
    public ImageView iv_role;
    public TextView tv_username;
    public TextView tv_poker_integral;
    public ImageView iv_poker_num;
    public TextView tv_score;
    public TextView tv_downtime;
    public ImageView iv_lights;
    public ImageView iv_prompt;

    /**
     * Set by updateSeatView and read by getUserId; it stays null until the first seat update.
     */
    public PokerBean.Gamers pokerGamer = null;
    /**
     * Asset URI of the speaking animation that doRipple loads into rippleLayout.
     */
    public String rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");
    /**
     * Assigned only in the doRipple load callback, so it stays null until the first load finishes.
     * ripple, rippleAnim, stopRipple and destroy check isRunning on it to decide whether to
     * restart or stop.
     */
    public WebpDrawable speakingApngAnim;
    public FrameLayout llLights;

    public PokerRightSeatView(Context context) {
        super(context);
        initView(context);
    }

    public PokerRightSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PokerRightSeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PokerRightSeatView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the right-seat layout straight into this view and looks up every child. It then
     * gives the lights container the same negative margins that resetUI and the non-warning branch
     * of updateSeatAction restore. The cast needs ll_lights to sit inside a RelativeLayout.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.poker_seat_view_right_layout, this, true);

        rippleLayout = findViewById(R.id.rippleLayout);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_robot = findViewById(R.id.iv_robot);
        iv_microphone = findViewById(R.id.iv_microphone);
        iv_hat = findViewById(R.id.iv_hat);
        iv_role = findViewById(R.id.iv_role);
        iv_lights = findViewById(R.id.iv_lights);
        iv_prompt = findViewById(R.id.iv_prompt);
        tv_username = findViewById(R.id.tv_username);
        tv_poker_integral = findViewById(R.id.tv_poker_integral);
        iv_poker_num = findViewById(R.id.iv_poker_num);
        tv_score = findViewById(R.id.tv_score);
        tv_downtime = findViewById(R.id.tv_downtime);

        llLights = findViewById(R.id.ll_lights);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
        params.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
        params.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
        llLights.setLayoutParams(params);
    }

    /**
     * Stops the speaking animation, cancels any countdown and drops the drawable reference, so
     * nothing keeps ticking or animating once the seat is torn down.
     */
    public void destroy() {
        stopRipple();
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
        }
        speakingApngAnim = null;
    }


    @Override
    public void resetUI() {
        super.resetUI();

        // The timer is cancelled before the countdown text is hidden; otherwise a pending onTick
        // would make the text visible again.
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        /**
         * 倒数
         */
        if (tv_downtime != null) {
            tv_downtime.setVisibility(GONE);
        }
        /**
         *  机器人托管
         */
        if (iv_robot != null) {
            iv_robot.setVisibility(GONE);
        }
        /**
         * 主要是叫地主和不叫
         */
        if (iv_prompt != null) {
            iv_prompt.setVisibility(GONE);
        }
        if (iv_lights != null) {
            // Restores the lights container to the negated lyg_dp_15 and lyg_dp_30 margins,
            // undoing the shift applied when a warning light appears. The light is hidden with
            // INVISIBLE, so it keeps its space in the layout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
            params.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
            params.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
            llLights.setLayoutParams(params);
            iv_lights.setVisibility(View.INVISIBLE);
        }
        /**
         * 牌面数
         */
        if (iv_poker_num != null) {
            iv_poker_num.setVisibility(GONE);
        }
        /**
         *  地主和农名
         */
        if (iv_role != null) {
            // Role and hat are made visible here; updateSeatView then picks their images, or hides
            // them when the role is neither 1 nor 2.
            iv_role.setVisibility(VISIBLE);
        }
        /**
         *  hat
         */
        if (iv_hat != null) {
            iv_hat.setVisibility(VISIBLE);
        }
    }


    /**
     * At most one countdown runs per seat: playGameDownTimer, resetUI, destroy and
     * updateSeatAction cancel and null it before they replace it or hide the text.
     */
    public CountDownTimer gameTimer = null;

    /**
     * Turns an absolute deadline in server time into remaining milliseconds and counts the seconds
     * down in tv_downtime. For example, a deadline 15,400 ms after the current server time shows
     * "15", then "14", and so on once a second. A deadline that has already passed hides the text
     * and starts nothing.
     */
    public void playGameDownTimer(long deadline) {
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        long leftTimeInMilliseconds = deadline - ServiceTimeManager.getServiceTime();
        if (leftTimeInMilliseconds <= 0) {
            if (tv_downtime != null) {
                tv_downtime.setVisibility(GONE);
            }
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }
            return;
        }
        gameTimer = new CountDownTimer(leftTimeInMilliseconds, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long l) {
                // Seconds are truncated, so the last partial second gives 0, which hides the text
                // instead of showing "00".
                int second = (int) (l / 1000L);
                if (second == 0) {
                    if (tv_downtime != null) {
                        tv_downtime.setVisibility(GONE);
                    }
                    if (gameTimer != null) {
                        gameTimer.cancel();
                        gameTimer = null;
                    }
                    return;
                }
                if (tv_downtime != null) {
                    tv_downtime.setVisibility(VISIBLE);
                    // Two-digit format, so 9 seconds shows as "09".
                    tv_downtime.setText(String.format("%02d", second));
                }
            }

            @Override
            public void onFinish() {
                if (tv_downtime != null) {
                    tv_downtime.setVisibility(GONE);
                }
                if (gameTimer != null) {
                    gameTimer.cancel();
                    gameTimer = null;
                }
            }
        };
        gameTimer.start();
    }

    /**
     * 流行动画
     */
    public synchronized void ripple() {
        if (null != rippleLayout && rippleLayout.getVisibility() != VISIBLE) {
            rippleLayout.setVisibility(VISIBLE);
        }
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", " ripple running");
            return;
        }
        rippleAnim();
    }

    /**
     * 流行动画
     */
    public synchronized void rippleAnim() {
        LogUtils.e("SEATSPEAKING", "rippleAnim------》");
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", "====" + speakingApngAnim.isRunning() + " ripple running");
            speakingApngAnim.stop();
        }
        doRipple(rippleUri);
    }

    /**
     * 线程中停止流行动画
     */
    public synchronized void stopRipple() {
        if (null != rippleLayout && rippleLayout.getVisibility() != INVISIBLE) {
            rippleLayout.setVisibility(INVISIBLE);
        }
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
            LogUtils.e("SEATSPEAKING", "stop ripple");
        }
    }

    /**
     * Loads the URI through ImageManager into rippleLayout and keeps the delivered drawable as a
     * WebpDrawable for later isRunning checks. The placeholder and the failure callback both show
     * the transparent 1px drawable. Any exception thrown while building the request is logged, not
     * rethrown.
     */
    private synchronized void doRipple(String uri) {
        try {
            if (rippleLayout.getVisibility() != View.VISIBLE) {
                rippleLayout.setVisibility(VISIBLE);
            }
            ImageRequestBuilder builder = ImageManager.loadUrl(uri).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.setPlaceholder(6);
            builder.build().load2(rippleLayout, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    speakingApngAnim = (WebpDrawable) drawable;
                    if (rippleLayout.getVisibility() != View.VISIBLE) {
                        rippleLayout.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);
                    if (rippleLayout != null) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                }

                @Override
                public void onLoadFailed(String e) {
                    super.onLoadFailed(e);
                    if (rippleLayout != null) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("SEATSPEAKING", "doRipple error: " + e);
        }
    }

    @Override
    public void updateSeatViewSpeaking(boolean speaking) {
        super.updateSeatViewSpeaking(speaking);
        if (speaking) {
            ripple();
        } else {
            stopRipple();
        }
    }

    @Override
    public void updateSeatView(int chair, PokerBean.Gamers gamers) {
        super.updateSeatView(chair, gamers);
        pokerGamer = gamers;

        ImageRequestBuilder builder = ImageManager.loadUrl(gamers.getAvatar()).getStyleBuilder();
        builder.setEnterAnim(R.drawable.default_avatar);
        builder.build().load3(iv_avatar);
        /**
         * 昵称
         */
        tv_username.setText(gamers.getName());
        /**
         * 积分
         * */
        tv_poker_integral.setVisibility(VISIBLE);
        tv_poker_integral.setText(String.valueOf(gamers.getScore()));
        /**
         * 麦克
         */
        if (gamers.getMicrophone()) {
            iv_microphone.setImageResource(R.drawable.poker_ic_microphone);
        } else {
            iv_microphone.setImageResource(R.drawable.poker_ic_mute);
        }
        /**
         * 地主和农名
         */
        if (gamers.getRole() == 2) {// 地主
            iv_role.setVisibility(VISIBLE);
            iv_role.setImageResource(R.drawable.poker_role_landlord);
            iv_hat.setVisibility(VISIBLE);
            iv_hat.setImageResource(R.drawable.poker_hat_landlord_right);
        } else if (gamers.getRole() == 1) {//农名
            iv_role.setVisibility(VISIBLE);
            iv_role.setImageResource(R.drawable.poker_role_farmers);
            iv_hat.setVisibility(VISIBLE);
            iv_hat.setImageResource(R.drawable.poker_hat_farmer_right);
        }else {
            iv_role.setVisibility(GONE);
            iv_hat.setVisibility(GONE);
        }
        /**
         *  机器人托管
         */
        if (gamers.isEntrusting()) {
            iv_robot.setVisibility(VISIBLE);
        } else {
            iv_robot.setVisibility(GONE);
        }
    }

    @Override
    public void updateSeatAction(int action, PokerBean.Action.Gamers gamer) {
        if (gamer == null) {
            return;
        }

        /**
         * 主要是叫地主和不叫
         */
        if (iv_prompt != null) {
            iv_prompt.setVisibility(GONE);
        }
        // The countdown is only changed when action is above 2 and the code isn't 5006; otherwise
        // any running timer is left alone.
        if (gamer.getCode() != 5006 && action > 2) {
            long deadline = gamer.getDeadline();
            if (deadline <= 0) {
                if (gameTimer != null) {
                    gameTimer.cancel();
                    gameTimer = null;
                }
                tv_downtime.setVisibility(GONE);
            } else {
                /**
                 * 倒数
                 */
                tv_downtime.setVisibility(VISIBLE);
                playGameDownTimer(deadline);
            }
        }
        /**
         * 牌面数
         */
        PokerBean.Action.Gamers.Poker poker = gamer.getPoker();
        if (poker != null) {
            if (poker.getCount() > 0) {
                iv_poker_num.setVisibility(VISIBLE);
                // Builds the drawable name from the card count with two digits and resolves it by
                // name in this app's package. For example, 7 cards gives poker_num_07 and 12 gives
                // poker_num_12.
                int resId = iv_poker_num.getResources().getIdentifier(String.format("poker_num_%s",  String.format("%02d", poker.getCount())), "drawable", iv_poker_num.getContext().getPackageName());
                iv_poker_num.setImageResource(resId);
            } else {
                iv_poker_num.setVisibility(GONE);
            }
        }
        PokerBean.Action.Gamers.Play play = gamer.getPlay();
        if (play != null) {
            // The light and the sound only react to a play flagged as last.
            if (play.isLast()) {
                if(play.isWarning()){
                    if (iv_lights != null) {
                        // The warning animation loads only when the light goes from hidden to
                        // shown, so repeated warning updates don't reload it. Showing it also
                        // moves the container's left margin from the lyg_dp_15 value to the
                        // lyg_dp_8 value.
                        if(iv_lights.getVisibility() == INVISIBLE){
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
                            params.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_8);
                            params.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
                            llLights.setLayoutParams(params);
                            iv_lights.setVisibility(View.VISIBLE);
                            ImageRequestBuilder ib = ImageManager.loadUrl(SourceWrapper.assets("POKER_WEBP_1.webp")).getStyleBuilder();
                            ib.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            ib.setPlaceholder(-1);
                            ib.build().load3(iv_lights);
                        }
                    }
                }else{
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
                    params.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
                    params.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
                    llLights.setLayoutParams(params);
                    iv_lights.setVisibility(View.INVISIBLE);
                }
                // For kinds above 3, PokerSoundPlayer maps the kind to a sound file. For lower
                // kinds the name comes from the kind and the first card's point; for example, kind
                // 1 with point 5 gives "1_5.aac". An empty or null card list plays nothing.
                int kind_v = play.getKind();
                if (kind_v > 3) {
                    playAAC(PokerSoundPlayer.getInstance().soundFileFor(kind_v));
                } else {
                    List<PokerBean.Action.Gamers.Play.ListDTO> list = play.getList();
                    if (list != null && list.size() > 0) {
                        PokerBean.Action.Gamers.Play.ListDTO tmp = list.get(0);
                        String aacFile = kind_v + "_" + tmp.getPoint() + ".aac";
                        playAAC(aacFile);
                    }

                }
            }
        }
        Done done = gamer.getDone();
        // A done result shows its score text for 1.5 seconds and hides the prompt and countdown so
        // they don't overlap it.
        if (done != null) {
            tv_score.setVisibility(VISIBLE);
            iv_prompt.setVisibility(GONE);
            tv_downtime.setVisibility(GONE);
            tv_score.setText(done.getScore_text());
            tv_score.postDelayed(() -> {
                if (tv_score != null) {
                    tv_score.setVisibility(GONE);
                }
            }, 1500);
        }

        super.updateSeatAction(action, gamer);
    }

    @Override
    public View getAvatar() {
        return iv_avatar;
    }

    /**
     * Returns the avatar's screen coordinates as {x, y}, or {0, 0} when the avatar view is
     * missing.
     */
    public int[] getAvatarLocation() {
        int[] location = new int[2];
        if (iv_avatar != null) {
            iv_avatar.getLocationOnScreen(location);
        }
        return location;
    }

    @Override
    public long getUserId() {
        if (pokerGamer != null) {
            return pokerGamer.getUid();
        }
        return 0;
    }

    @Override
    public void playAAC(String fileName) {
        super.playAAC(fileName);
        if (!TextUtils.isEmpty(fileName)) {
            PokerSoundPlayer.getInstance().playBgm(fileName);
        }
    }

    @Override
    public void showEntrust(boolean entrust) {
        super.showEntrust(entrust);

        if (iv_robot != null) {
            iv_robot.setVisibility(entrust ? VISIBLE : GONE);
        }

    }

    @Override
    public void showprompt(int resId) {
        super.showprompt(resId);
        if (iv_prompt != null) {
            iv_prompt.setVisibility(VISIBLE);
            tv_score.setVisibility(GONE);
            iv_prompt.setImageResource(resId);
        }

    }

    @Override
    public void showMingPai(int resId) {
        super.showMingPai(resId);
        if (iv_prompt != null) {
            iv_prompt.setVisibility(VISIBLE);
            iv_prompt.setImageResource(resId);
        }
        if (iPokerSeatListener != null) {
            iPokerSeatListener.onBidChanged(resId);
        }
    }


    /**
     * Returns the window position of the card-count image, shifted left and down by the lyg_dp_20
     * dimension, or {0, 0} when that view is missing.
     */
    public int[] getOutFastLoc() {
        int loc[] = new int[2];
        if (iv_poker_num != null) {
            iv_poker_num.getLocationInWindow(loc);
            loc[0] = loc[0] - ResUtil.getDimens(R.dimen.lyg_dp_20);
            loc[1] = loc[1] + ResUtil.getDimens(R.dimen.lyg_dp_20);
        }
        return loc;
    }

    public ImageView getIv_poker_num() {
        return iv_poker_num;
    }
}
