/*
 * Shows the left-hand player's seat in a landlord card game and keeps it in step with gamer
 * snapshots and per-action updates from the game. The constructors inflate the layout and bind the
 * child views. updateSeatView fills in the avatar, name, score, microphone, role and robot state.
 * updateSeatAction drives a countdown from a server deadline, the remaining-card image, the
 * warning light, a sound clip and a short-lived score label, then defers to the superclass.
 * gameTimer is shared by resetUI, updateSeatAction, playGameDownTimer and destroy, and
 * speakingApngAnim is shared by the ripple methods and destroy, which should be called to stop
 * both.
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

import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.landlord.callback.PlayerInfo;
import app.poker.animation.PokerSoundPlayer;

import java.util.List;

/**
 * 扑克游戏-左座位布局
 */
public class PokerLeftSeatView extends PokerSeatView implements PlayerInfo {

    /**
     * Last gamer passed to updateSeatView; until that call it stays null and getUserId reports 0.
     */
    public PokerBean.Gamers pokerGamer = null;
    public ImageView rippleLayout;//动态波纹

    public RoundedImageView iv_avatar;//头像
    public RoundedImageView iv_robot;//机器人
    public ImageView iv_microphone;//麦克风
    public ImageView iv_hat;//辅助角色背景
    public ImageView iv_role;//当前角色
    public ImageView iv_prompt;//当前状态提示
    public TextView tv_username;//昵称
    public TextView tv_poker_integral;//扑克币积分
    public ImageView iv_poker_num;//展示牌数量
    public TextView tv_downtime;//抢庄倒计时
    public ImageView iv_lights;//报警提示
    public FrameLayout llLights;
    public TextView tv_score;//底牌分数


    /**
     * Animated drawable captured in doRipple's load callback; ripple checks whether it is running
     * to avoid reloading, and destroy clears it.
     */
    public WebpDrawable speakingApngAnim;
    /**
     * Asset path of the speaking animation that rippleAnim hands to doRipple.
     */
    public String rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");

    public PokerLeftSeatView(Context context) {
        super(context);
        initView(context);
    }

    public PokerLeftSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PokerLeftSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PokerLeftSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this view makes the layout's children our children, so the findViewById
        // calls below resolve against it.
        LayoutInflater.from(getContext()).inflate(R.layout.poker_seat_view_left_layout, this, true);
        rippleLayout = findViewById(R.id.rippleLayout);//动态波纹
        iv_avatar = findViewById(R.id.iv_avatar);//头像
        iv_robot = findViewById(R.id.iv_robot);//机器人
        iv_microphone = findViewById(R.id.iv_microphone);//麦克风
        iv_hat = findViewById(R.id.iv_hat);
        iv_role = findViewById(R.id.iv_role);
        iv_lights = findViewById(R.id.iv_lights);//报警提示
        iv_prompt = findViewById(R.id.iv_prompt);
        tv_username = findViewById(R.id.tv_username);
        tv_poker_integral = findViewById(R.id.tv_poker_integral);
        iv_poker_num = findViewById(R.id.iv_poker_num);
        tv_downtime = findViewById(R.id.tv_downtime);
        llLights = findViewById(R.id.ll_lights);//报警提示
        tv_score = findViewById(R.id.tv_score);//底牌分数

        // The warning-light container is pulled outward with negative margins (30 left, 15 right).
        // resetUI and the cancel-warning branch restore these values, while showing a warning
        // narrows the right one to 8. The cast requires the parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
        layoutParam.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
        layoutParam.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
        llLights.setLayoutParams(layoutParam);


    }

    @Override
    public long getUserId() {
        // 0 stands for "no player seated yet".
        return pokerGamer != null ? pokerGamer.getUid() : 0;
    }

    /**
     * Stops the ripple, cancels any running countdown and drops the animation, so a later ripple
     * starts a fresh load.
     */
    public void destroy() {
        stopRipple();
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
        }
        speakingApngAnim = null;
    }

    @Override
    public void playAAC(String aacUrl) {
        // The superclass always receives the call, but the background player is started only for a
        // non-empty URL.
        super.playAAC(aacUrl);
        if (!TextUtils.isEmpty(aacUrl)) {
            PokerSoundPlayer.getInstance().playBgm(aacUrl);
        }
    }

    @Override
    public void resetUI() {
        super.resetUI();

        // Cancelling here stops ticks left over from the previous round from showing tv_downtime
        // again.
        if (null != gameTimer) {
            gameTimer.cancel();
            gameTimer = null;
        }

        if (null != tv_downtime) {
            tv_downtime.setVisibility(View.GONE);
        }

        if (null != iv_robot) {
            iv_robot.setVisibility(View.GONE);
        }

        if (null != iv_prompt) {
            iv_prompt.setVisibility(View.GONE);
        }

        // The light is left INVISIBLE rather than GONE because updateSeatAction shows a warning
        // only from the INVISIBLE state, so this re-arms it. The margins go back to the defaults
        // set in initView.
        if (null != iv_lights) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
            layoutParam.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
            layoutParam.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
            llLights.setLayoutParams(layoutParam);
            iv_lights.setVisibility(View.INVISIBLE);
        }

        if (null != iv_poker_num) {
            iv_poker_num.setVisibility(View.GONE);
        }

        // Role and hat are made visible again because updateSeatView hides them for a role other
        // than 1 or 2.
        if (null != iv_role) {
            iv_role.setVisibility(View.VISIBLE);
        }

        if (null != iv_hat) {
            iv_hat.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化显示头像UI组件
     *
     * @param id      玩家pos
     * @param gamers 头像、昵称、金币等属性
     */
    @Override
    public void updateSeatView(int id, PokerBean.Gamers gamers) {
        super.updateSeatView(id, gamers);
        pokerGamer = gamers;
        // gamers must not be null, since its avatar is read at once.
        ImageRequestBuilder imageRequest = ImageManager.loadUrl(pokerGamer.getAvatar()).getStyleBuilder();
        imageRequest.setEnterAnim(R.drawable.default_avatar);
        imageRequest.build().load3(iv_avatar);
        tv_username.setText(pokerGamer.getName());
        tv_poker_integral.setVisibility(View.VISIBLE);
        tv_poker_integral.setText(String.valueOf(pokerGamer.getScore()));
        if (pokerGamer.getMicrophone()) {
            iv_microphone.setImageResource(R.drawable.poker_ic_microphone);
        } else {
            iv_microphone.setImageResource(R.drawable.poker_ic_mute);
        }
        // Role 2 shows the landlord badge and hat, role 1 the farmer ones, and any other value
        // hides both.
        if (pokerGamer.getRole() == 2) {
            iv_role.setVisibility(View.VISIBLE);
            iv_role.setImageResource(R.drawable.poker_role_landlord);

            iv_hat.setVisibility(View.VISIBLE);
            iv_hat.setImageResource(R.drawable.poker_hat_landlord_left);
        } else if (pokerGamer.getRole() == 1) {
            iv_role.setVisibility(View.VISIBLE);
            iv_role.setImageResource(R.drawable.poker_role_farmers);

            iv_hat.setVisibility(View.VISIBLE);
            iv_hat.setImageResource(R.drawable.poker_hat_farmer_left);
        } else {
            iv_role.setVisibility(View.GONE);
            iv_hat.setVisibility(View.GONE);
        }

        if (pokerGamer.isEntrusting()) {
            iv_robot.setVisibility(View.VISIBLE);
        } else {
            iv_robot.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSeatViewSpeaking(boolean isSpeeching) {
        super.updateSeatViewSpeaking(isSpeeching);
        // Speaking starts or keeps the ripple, and silence hides it and stops the animation.
        if (isSpeeching) {
            ripple();
        } else {
            stopRipple();
        }
    }

    /**
     * 显示抢地主等状态提示 UI操作
     *
     * @param type
     */
    @Override
    public void showprompt(int type) {
        // type is a drawable resource id shown as is. The score label is hidden so a call or grab
        // prompt never overlaps it.
        super.showprompt(type);
        if (null != iv_prompt) {
            tv_score.setVisibility(View.GONE);//不叫地主/抢地主
            iv_prompt.setVisibility(View.VISIBLE);//不叫地主/抢地主
            iv_prompt.setImageResource(type);
        }
    }

    /**
     * 显示明牌-加倍
     *
     * @param type
     */
    @Override
    public void showMingPai(int type) {
        // The same resource id is also passed to the seat listener as a bid change, if a listener
        // is set.
        super.showMingPai(type);
        if (null != iv_prompt) {
            iv_prompt.setVisibility(View.VISIBLE);
            iv_prompt.setImageResource(type);
        }
        if (iPokerSeatListener != null) {
            iPokerSeatListener.onBidChanged(type);
        }
    }

    /**
     * 显示是否托管 UI操作
     *
     * @param isShow
     */
    @Override
    public void showEntrust(boolean isShow) {
        super.showEntrust(isShow);
        if (null != iv_robot) {
            iv_robot.setVisibility(isShow ? VISIBLE : GONE);
        }
    }


    /**
     * 更新玩家操作UI -- 展示牌数量等
     *
     * @param position
     * @param gamers
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void updateSeatAction(int position, PokerBean.Action.Gamers gamers) {
        // With null gamers nothing changes, and the superclass is not called either.
        if (gamers == null) return;

        // Each action update clears the previous prompt before anything else is shown.
        if (null != iv_prompt) {
            iv_prompt.setVisibility(View.GONE);
        }

        //倒计时
        if (gamers.getCode() != 5006) {
            // Only positions above 2 run the countdown here. A deadline of 0 or less cancels and
            // hides it, and any other value restarts it through playGameDownTimer. Actions with
            // code 5006 skip this block and leave any running timer alone.
            if (position > 2) {//左边玩家显示倒计时
                long downTime = gamers.getDeadline();
                if (downTime <= 0) {
                    if (null != gameTimer) {
                        gameTimer.cancel();
                        gameTimer = null;
                    }
                    tv_downtime.setVisibility(View.GONE);
                } else {
                    tv_downtime.setVisibility(View.VISIBLE);
                    playGameDownTimer(downTime);
                }
            }
        }

        //展示牌
        PokerBean.Action.Gamers.Poker pGamersPoker = gamers.getPoker();
        if (null != pGamersPoker) {
            // The count is zero-padded to pick a drawable by name; for example 7 becomes
            // "poker_num_07". getIdentifier returns 0 when no such drawable exists. A count of 0
            // or less hides the image.
            if (pGamersPoker.getCount() > 0) {//剩余牌数量
                iv_poker_num.setVisibility(View.VISIBLE);
                int cardPlaceResId = iv_poker_num.getResources().getIdentifier(String.format("poker_num_%s", String.format("%02d", pGamersPoker.getCount())), "drawable", iv_poker_num.getContext().getPackageName());
                iv_poker_num.setImageResource(cardPlaceResId);
            } else {
                iv_poker_num.setVisibility(View.GONE);
            }
        }
        //告警提示
        PokerBean.Action.Gamers.Play pGamersPlay = gamers.getPlay();
        if (null != pGamersPlay) {
            // Warning and sound handling happen only when the play is flagged as the last one.
            if (pGamersPlay.isLast()) {
                if (pGamersPlay.isWarning()) {//玩家告警
                    // Only an INVISIBLE light is switched on, so repeated warnings do not reload
                    // the animation. The right margin shrinks to 8 while the light is shown.
                    if (null != iv_lights && iv_lights.getVisibility() == View.INVISIBLE) {
                        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
                        layoutParam.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
                        layoutParam.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_8);
                        llLights.setLayoutParams(layoutParam);
                        iv_lights.setVisibility(View.VISIBLE);
                        ImageRequestBuilder request = ImageManager.loadUrl(SourceWrapper.assets("POKER_WEBP_1.webp")).getStyleBuilder();
                        request.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        request.setPlaceholder(-1);
                        request.build().load3(iv_lights);
                    }
                } else {//取消告警
                    // Cancelling puts back the default 30/15 margins and hides the light with
                    // INVISIBLE, so a later warning can show it again.
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) llLights.getLayoutParams();
                    layoutParam.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
                    layoutParam.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_15);
                    llLights.setLayoutParams(layoutParam);
                    iv_lights.setVisibility(View.INVISIBLE);
                }

                int pGamersPlayKind = pGamersPlay.getKind();
                // Kinds above 3 use the clip that PokerSoundPlayer maps to the kind. Otherwise the
                // file name is built from the kind and the first card's point; kind 2 with point 9
                // gives "2_9.aac". An empty or null card list plays nothing.
                if (pGamersPlayKind > 3) {
                    playAAC(PokerSoundPlayer.getInstance().soundFileFor(pGamersPlayKind));
                } else {
                    List<PokerBean.Action.Gamers.Play.ListDTO> listDTO = pGamersPlay.getList();
                    if (null != listDTO && listDTO.size() > 0) {
                        int pGamersPlayListPoint = listDTO.get(0).getPoint();
                        playAAC(pGamersPlayKind + "_" + pGamersPlayListPoint + ".aac");
                    }
                }
            }
        }
        //底牌分数
        Done done = gamers.getDone();
        if (null != done) {
            // The score text is shown for 1500 ms. The countdown label and prompt are hidden so
            // only the score stays on view, and the null check in the delayed task covers the
            // field having been cleared.
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(done.getScore_text());
            tv_downtime.setVisibility(View.GONE);
            iv_prompt.setVisibility(View.GONE);//清除状态
            tv_score.postDelayed(() -> {
                if (null != tv_score) {
                    tv_score.setVisibility(View.GONE);
                }
            }, 1500);
        }

        // The superclass runs after this class has applied its own view changes.
        super.updateSeatAction(position, gamers);

    }

    /**
     * At most one countdown is held at a time; every start or cancel path also resets this field
     * to null.
     */
    public CountDownTimer gameTimer = null;

    /**
     * serverTimer is an absolute deadline in server time, not a duration.
     */
    public void playGameDownTimer(long serverTimer) {
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        //------抢地主倒计时-------
        long ss = serverTimer - ServiceTimeManager.getServiceTime();//剩余时间
        // An already expired deadline hides the label and starts no timer.
        if (ss <= 0) {
            if (null != tv_downtime) {
                tv_downtime.setVisibility(View.GONE);
            }
            if (null != gameTimer) {
                gameTimer.cancel();
                gameTimer = null;
            }
            return;
        }
        // Ticks every second for the remaining duration; onFinish hides the label and clears the
        // shared field.
        gameTimer = new CountDownTimer(ss, 1000) {
            @Override
            public void onFinish() {
                if (null != tv_downtime) {
                    tv_downtime.setVisibility(View.GONE);
                }
                if (null != gameTimer) {
                    gameTimer.cancel();
                    gameTimer = null;
                }

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 15,500 ms shows 15 and anything under 1,000 ms
                // counts as 0, which hides the label and cancels early instead of showing "00".
                int time = (int) (millisUntilFinished / 1000);
                if (time == 0) {
                    if (null != tv_downtime) {
                        tv_downtime.setVisibility(View.GONE);
                    }
                    if (null != gameTimer) {
                        gameTimer.cancel();
                        gameTimer = null;
                    }

                } else {

                    if (null != tv_downtime) {
                        tv_downtime.setVisibility(View.VISIBLE);
                        tv_downtime.setText(String.format("%02d", time));
                    }
                }

            }
        };
        gameTimer.start();
    }

    //------------------------ripple-------------------------------

    public synchronized void ripple() {
        // The ripple is made visible first, and a new load starts only when no animation is
        // already running.
        if (null != rippleLayout && rippleLayout.getVisibility() != View.VISIBLE) {
            rippleLayout.setVisibility(VISIBLE);
        }
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", " ripple running");
            return;
        }
        rippleAnim();
    }

    public synchronized void stopRipple() {
        // INVISIBLE keeps the ripple's space in the layout while hiding it; the animation is
        // stopped only if it is running.
        if (null != rippleLayout && rippleLayout.getVisibility() != View.INVISIBLE) {
            rippleLayout.setVisibility(View.INVISIBLE);
        }
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
            LogUtils.e("SEATSPEAKING", "stop ripple");
        }
    }

    public synchronized void rippleAnim() {
        LogUtils.e("SEATSPEAKING", "rippleAnim------》");
        // Unlike ripple, this always reloads, stopping any running animation first.
        if (null != speakingApngAnim && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", "====" + speakingApngAnim.isRunning() + " ripple running");
            speakingApngAnim.stop();
        }
        doRipple(rippleUri);
    }

    private synchronized void doRipple(String uri) {
        try {
            if (rippleLayout.getVisibility() != View.VISIBLE) {
                rippleLayout.setVisibility(VISIBLE);
            }
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(uri).getStyleBuilder();
            requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            requestBuilder.setPlaceholder(6);
            requestBuilder.build().load2(rippleLayout, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    // The cast requires the loaded drawable to be a WebpDrawable. It is stored so
                    // ripple, stopRipple and destroy can check and stop it.
                    speakingApngAnim = (WebpDrawable) drawable;
                    if (rippleLayout.getVisibility() != View.VISIBLE) {
                        rippleLayout.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onPlaceholder(Drawable drawable) {
                    // Both the placeholder and the failure case set a transparent 1px image and
                    // background, so no stale frame stays behind the seat.
                    super.onPlaceholder(drawable);
                    if (null != rippleLayout) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                }

                @Override
                public void onLoadFailed(String cause) {
                    super.onLoadFailed(cause);
                    if (null != rippleLayout) {
                        rippleLayout.setImageResource(R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    public View getAvatar() {
        return this.iv_avatar;
    }

    public int[] getAvatarLocation() {
        // Returns {0, 0} when there is no avatar view; coordinates are on-screen.
        int[] location = new int[2];
        if (iv_avatar != null) {
            iv_avatar.getLocationOnScreen(location);
        }
        return location;
    }


    public ImageView getIv_poker_num() {
        return iv_poker_num;
    }

    /**
     * 获取出牌数字坐标
     */
    public int[] getOutFastLoc() {
        // Window coordinates of the card-count image's right edge, shifted down by the 20dp
        // dimension; {0, 0} when the view is missing.
        int[] outFastLoc = new int[2];
        if (iv_poker_num != null) {
            iv_poker_num.getLocationInWindow(outFastLoc);
            outFastLoc[0] = outFastLoc[0] + iv_poker_num.getMeasuredWidth();
            outFastLoc[1] = outFastLoc[1] + ResUtil.getDimens(R.dimen.lyg_dp_20);
        }
        return outFastLoc;
    }
}
