/*
 * Drives the room owner's seat in a card game: it shows the bound player's avatar, name, score,
 * microphone, role badge, robot overlay, card count, lock, warning lights and multiplier, and
 * plays a looping WebP ripple while the player speaks. The base seat view and the game controller
 * push state in through updateSeatView, updateSeatViewSpeaking, updateSeatAction, showEntrust and
 * showScore, and each of these also calls the base class. The ripple path runs ripple to
 * rippleAnim to doRipple, and the loaded drawable is kept in speakingApngAnim so that stopRipple
 * and destroy can stop it. The warning lights reload their animation only when they are INVISIBLE,
 * so resetUI and a cleared warning re-arm them.
 */
package com.evmebex.chatroom.game.stare.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.game.stare.StareActDealData;
import com.evmebex.android.game.stare.StareActGameOverData;
import com.evmebex.android.game.stare.StareAction;
import com.evmebex.android.game.stare.StareGamer;
import com.evmebex.android.game.stare.StareLastOperate;
import com.evmebex.android.game.stare.StarePlayer;
import com.evmebex.android.game.stare.StarePokerDeck;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.RoundedImageView;

import app.game.stare.StarePlayer2;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.game.doudizhu.GameSoundHelper;
import app.game.doudizhu.StareStateManager;

public class StareOwnerSeatView extends StareSeatView implements StarePlayer2 {
    public ImageView ivUserRoleManor;
    public RoundedImageView iv_avatar;
    public ImageView iv_lights;
    public ImageView iv_microphone;
    public ImageView iv_poker_lock;
    public ImageView iv_poker_num;
    public RoundedImageView iv_robot;
    public FrameLayout llLights;
    public LinearLayout llStareDouble;
    public WebpDrawable speakingApngAnim;
    public TextView tv_double;
    public TextView tv_poker_integral;
    public TextView tv_score;
    public TextView tv_username;

    @Override
    public int[] getOutFastLoc() {
        super.getOutFastLoc();
        int[] outLoc = new int[2];
        if (iv_lights != null) {
            iv_lights.getLocationInWindow(outLoc);
            outLoc[0] += ResUtil.getDimens(R.dimen.lyg_dp_20);
            outLoc[1] -= ResUtil.getDimens(R.dimen.lyg_dp_20);
        }
        return outLoc;
    }

    /**
     * The ripple animation asset that doRipple loads each time a speaking ripple starts.
     */
    public String rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");

    /**
     * Set by updateSeatView. It stays null until then, which makes getUserId return 0.
     */
    public StarePlayer starePlayer = null;

    private void initView(Context context) {
        // Inflates into this view with attach set to true, so the lookups below resolve inside the
        // owner layout. initView must run before any update method, because those methods use the
        // views without null checks.
        LayoutInflater.from(getContext()).inflate(R.layout.stare_seat_view_owner_layout, this, true);
        rippleLayout = (ImageView) findViewById(R.id.rippleLayout);
        iv_avatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        iv_robot = (RoundedImageView) findViewById(R.id.iv_robot);
        iv_microphone = (ImageView) findViewById(R.id.iv_microphone);
        iv_lights = (ImageView) findViewById(R.id.iv_lights);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_poker_integral = (TextView) findViewById(R.id.tv_poker_integral);
        iv_poker_num = (ImageView) findViewById(R.id.iv_poker_num);
        tv_double = (TextView) findViewById(R.id.tv_double);
        iv_poker_lock = (ImageView) findViewById(R.id.iv_poker_lock);
        ivUserRoleManor= (ImageView) findViewById(R.id.iv_user_role_manor);

        llLights = (FrameLayout) findViewById(R.id.ll_lights);
        // The cast needs the lights container's parent to be a LinearLayout. The negative side
        // margins pull the lights out over the neighbouring views, and the bottom margin lifts
        // them a little.
        LinearLayout.LayoutParams lpLight = (LinearLayout.LayoutParams) llLights.getLayoutParams();
        lpLight.leftMargin = -ResUtil.getDimens(R.dimen.lyg_dp_30);
        lpLight.rightMargin = -ResUtil.getDimens(R.dimen.lyg_dp_10);
        lpLight.bottomMargin = ResUtil.getDimens(R.dimen.lyg_dp_5);
        llLights.setLayoutParams(lpLight);
    }

    /**
     * Assigned in initView. It has no initializer, so the field declaration does not clear the
     * value set during construction.
     */
    public ImageView rippleLayout;

    public StareOwnerSeatView(Context context) {
        super(context);
        initView(context);
    }

    public StareOwnerSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StareOwnerSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StareOwnerSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Makes the ripple visible and starts the animation only if none is running, so repeated
     * speaking updates do not reload the asset.
     */
    public synchronized void ripple() {
        if (rippleLayout != null && rippleLayout.getVisibility() != View.VISIBLE) {
            rippleLayout.setVisibility(View.VISIBLE);
        }
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            LogUtils.e("SEATSPEAKING", " ripple running");
            return;
        }
        rippleAnim();
    }

    /**
     * Unlike ripple, this stops any running animation and always reloads from rippleUri, which
     * restarts the effect.
     */
    public synchronized void rippleAnim() {
        LogUtils.e("SEATSPEAKING", "rippleAnim------》");
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {//在说话的动作才关闭
            LogUtils.e("SEATSPEAKING", "====" + speakingApngAnim.isRunning() + " ripple running");
            speakingApngAnim.stop();
        }
        doRipple(rippleUri);
    }

    /**
     * Each call issues a new image request into rippleLayout. Any exception thrown while building
     * or starting the request is caught and dropped, so the view keeps its previous content.
     */
    private synchronized void doRipple(String url) {
        try {
            if (rippleLayout != null && rippleLayout.getVisibility() != View.VISIBLE) {
                rippleLayout.setVisibility(View.VISIBLE);
            }
            ImageRequestBuilder request = ImageManager.loadUrl(url).getStyleBuilder();
            request.setScaleType(ImageView.ScaleType.FIT_CENTER);
            request.setPlaceholder(6);
            request.build().load2(rippleLayout, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable resource) {
                    super.onLoaded(resource);
                    // The cast assumes the loaded asset decodes to a WebP animation. Keeping the
                    // reference lets ripple tell whether playback is running and lets stopRipple
                    // stop it.
                    speakingApngAnim = (WebpDrawable) resource;
                    if (rippleLayout != null && rippleLayout.getVisibility() != View.VISIBLE) {
                        rippleLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlaceholder(Drawable resource) {
                    super.onPlaceholder(resource);
                    if (rippleLayout != null) {
                        // The placeholder and failure paths both put a transparent 1px drawable in
                        // the image and background, so no stale frame or default placeholder
                        // shows.
                        rippleLayout.setImageResource(com.evmebex.chatroom.R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(com.evmebex.chatroom.R.drawable.trans_1px);
                    }
                }

                @Override
                public void onLoadFailed(String errorMsg) {
                    super.onLoadFailed(errorMsg);
                    if (rippleLayout != null) {
                        rippleLayout.setImageResource(com.evmebex.chatroom.R.drawable.trans_1px);
                        rippleLayout.setBackgroundResource(com.evmebex.chatroom.R.drawable.trans_1px);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the ripple keeps its layout space and the seat does not
     * shift when speaking toggles.
     */
    public synchronized void stopRipple() {
        if (rippleLayout != null && rippleLayout.getVisibility() != View.INVISIBLE) {
            rippleLayout.setVisibility(INVISIBLE);
        }
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
            LogUtils.e("SEATSPEAKING", "stop ripple");
        }
    }

    /**
     * Stops playback and drops the drawable reference. A later ripple then finds no running
     * animation and loads a fresh one.
     */
    public void destroy() {
        stopRipple();
        if (speakingApngAnim != null && speakingApngAnim.isRunning()) {
            speakingApngAnim.stop();
        }
        speakingApngAnim = null;
    }

    @Override
    public long getUserId() {
        // Returns 0 when no player has been bound yet.
        return starePlayer != null ? starePlayer.getUid() : 0;
    }

    @Override
    public View getAvatar() {
        return iv_avatar;
    }

    public ImageView getIv_poker_num() {
        return iv_poker_num;
    }

    /**
     * Uses screen coordinates, while getOutFastLoc uses window coordinates. Callers must not mix
     * the two origins. With no avatar the result is (0, 0).
     */
    public int[] getAvatarLocation() {
        int[] result = new int[2];
        ImageView avatar = iv_avatar;
        if (avatar != null) {
            avatar.getLocationOnScreen(result);
        }
        return result;
    }


    @Override
    public void playAAC(String path) {
        super.playAAC(path);
        if (!TextUtils.isEmpty(path)){
            GameSoundHelper.getInstance().playBgm(path);
        }
    }

    @Override
    public void showAnim(StarePokerDeck pokerDeck) {
        super.showAnim(pokerDeck);

    }

    @Override
    public void resetUI() {
        // Hiding the lights with INVISIBLE rather than GONE matters, because updateSeatAction
        // restarts the warning animation only from the INVISIBLE state.
        super.resetUI();
        if (iv_robot != null) {
            iv_robot.setVisibility(View.GONE);
        }
        if (iv_lights != null) {
            iv_lights.setVisibility(View.INVISIBLE);
        }
        if (tv_score != null) {
            tv_score.setVisibility(View.GONE);
        }
        if (iv_poker_num != null) {
            iv_poker_num.setVisibility(GONE);
        }
    }

    /**
     * 托管更新
     */
    @Override
    public void showEntrust(boolean isShow) {
        // Shows the robot overlay while the player is on auto-play and hides it otherwise.
        // updateSeatView sets the same overlay from the player state.
        super.showEntrust(isShow);
        if (iv_robot != null) {
            iv_robot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 结束分数显示更新
     */
    @Override
    public void showScore(int pokerWinType, StareActGameOverData.ActGameOverResults actGameOverResults) {
        // Needs both the score view and the results. Inside, iv_lights is used without a null
        // check.
        if (tv_score != null && actGameOverResults != null) {
            // Whatever the win type, the score appears only when the shared turn value is 1. It
            // replaces the lights and hides itself again after 1500 ms.
            if (pokerWinType == 1) {
                if (StareStateManager.getSharedInstance().getTurn().intValue() == 1) {
                    tv_score.setVisibility(View.VISIBLE);
                    iv_lights.setVisibility(View.INVISIBLE);
                    tv_score.setText(actGameOverResults.getScoreText());
                    tv_score.postDelayed(() -> tv_score.setVisibility(View.GONE), 1500);
                }
            } else if (StareStateManager.getSharedInstance().getTurn().intValue() == 1) {
                tv_score.setVisibility(View.VISIBLE);
                iv_lights.setVisibility(View.INVISIBLE);
                tv_score.setText(actGameOverResults.getScoreText());
                tv_score.postDelayed(() -> tv_score.setVisibility(View.GONE), 1500);
            }

            // A win value of 3 shows a no-result toast and 4 plays the spring animation. Other
            // values only show the score above.
            switch (actGameOverResults.getWin()) {
                case 3:
                    ToastUtil.showToast("游戏结束，本局流局");
                    break;
                case 4:
                    playSpringAnimation();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 用户信息初始化更新
     */
    @Override
    public void updateSeatView(StarePlayer player) {
        super.updateSeatView(player);
        // Storing the player first lets getUserId report this seat's uid from here on. The player
        // must not be null, since its fields are read directly.
        starePlayer = player;
        ImageRequestBuilder request = ImageManager.loadUrl(player.getUserIcon()).getStyleBuilder();
        // The default avatar drawable is passed to the request as its enter animation.
        request.setEnterAnim(R.drawable.default_avatar);
        request.build().load3(iv_avatar);
        tv_username.setText(player.getUserName());
        // A microphone value of 1 shows the mic icon. Any other value shows the mute icon.
        if (player.getMicrophone() == 1) {
            iv_microphone.setImageResource(R.drawable.poker_ic_microphone);
        } else {
            iv_microphone.setImageResource(R.drawable.poker_ic_mute);
        }

        // A state value of 4 turns on the robot overlay. Any other state clears it.
        if (player.getState() == 4) {
            iv_robot.setVisibility(View.VISIBLE);
        } else {
            iv_robot.setVisibility(View.GONE);
        }
        tv_poker_integral.setText(player.getScore() + "");
        // Role 1 hides the manor badge and role 2 shows it. Any other role leaves the badge as it
        // was.
        switch (player.getRole()) {
            case 1:
                ivUserRoleManor.setVisibility(View.GONE);
                break;
            case 2:
                ivUserRoleManor.setVisibility(View.VISIBLE);
              break;
            default:
                break;
        }
    }

    /**
     * 说话动画更新
     */
    @Override
    public void updateSeatViewSpeaking(boolean isSpeaking) {
        super.updateSeatViewSpeaking(isSpeaking);
        // Speaking starts the ripple, or keeps it if it is already running. Silence hides and
        // stops it.
        if (isSpeaking) {
            this.ripple();
        } else {
            stopRipple();
        }
    }

    /**
     * 战斗状态标题更新
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void updateSeatAction(StareGamer gamer, StareAction action) {

        // A null action returns before any update, so the base updateSeatAction is skipped too.
        if (action == null) return;
        if (gamer != null) {
            // The card count image shows only while the gamer holds cards. The lock icon
            // additionally needs the lock flag, so a locked gamer with zero cards shows no lock.
            if (gamer.getPokerNum() > 0) {
                iv_poker_num.setVisibility(View.VISIBLE);
                GameSoundHelper.getInstance().setPokerImage(iv_poker_num, gamer.getPokerNum());
            } else {
                iv_poker_num.setVisibility(View.GONE);
            }
            if (gamer.isPokerLock() && gamer.getPokerNum() > 0) {
                iv_poker_lock.setVisibility(View.VISIBLE);
            } else {
                iv_poker_lock.setVisibility(View.GONE);
            }
            if (gamer.isWarning()) {
                // The warning animation is loaded only when the lights are INVISIBLE, so repeated
                // warning updates do not reload it. Clearing the warning sets INVISIBLE again,
                // which re-arms the load.
                if (iv_lights != null && iv_lights.getVisibility() == View.INVISIBLE) {
                    tv_score.setVisibility(View.GONE);
                    iv_lights.setVisibility(View.VISIBLE);
                    ImageRequestBuilder request = ImageManager.loadUrl(SourceWrapper.assets("POKER_WEBP_1.webp")).getStyleBuilder();
                    request.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    request.setPlaceholder(-1);
                    request.build().load3(iv_lights);
                }
            } else {
                iv_lights.setVisibility(View.INVISIBLE);
            }

            // The prompt and the listener are first cleared with 0. Opcodes 2 to 6 then set a
            // matching prompt drawable, and the listener receives the same id. Any other opcode,
            // or no last operation, leaves both cleared.
            showprompt(0);
            if (iPokerSeatListener != null) {
                iPokerSeatListener.onCountdownTick(0);
            }
            StareLastOperate operate = gamer.getLastOperate();
            if (operate != null) {
                switch (operate.getOpCode()) {
                    case 2:
                        showprompt(R.drawable.poker_img_yaobuqi);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_yaobuqi);
                        }
                        break;
                    case 3:
                        showprompt(R.drawable.poker_img_no_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_no_double);
                        }
                        break;
                    case 4:
                        showprompt(R.drawable.poker_img_super_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_super_double);
                        }
                        break;
                    case 5:
                        showprompt(R.drawable.poker_img_double);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_img_double);
                        }
                        break;
                    case 6:
                        showprompt(R.drawable.poker_ic_playend);
                        if (iPokerSeatListener != null) {
                            iPokerSeatListener.onCountdownTick(R.drawable.poker_ic_playend);
                        }
                        break;
                }
            }
            //多倍
            if (gamer.getMultiple() > 0) {
                // A multiplier of 0 or less shows 1, so the label never reads 0 or a negative
                // value.
                tv_double.setText(gamer.getMultiple() + "");
            } else {
                tv_double.setText("1");
            }
        }

        switch (action.getActCode()) {
            // For the dealing action, one sound plays when the shared deal data marks the first
            // deal and another plays otherwise. Without deal data no sound plays.
            case 201001:
                StareActDealData dealData = StareStateManager.getSharedInstance().getDealData();
                if (dealData != null) {
                    if (dealData.isFirst()) {
                        playAAC("fapai.aac");
                    } else {
                        playAAC("GDY_audio_fapai.aac");
                    }
                }
                break;
        }
        // The base update runs last, after this seat's own widgets have been refreshed for the
        // same gamer and action.
        super.updateSeatAction(gamer, action);

    }
}
