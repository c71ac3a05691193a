/*
 * Shows one player's seat at the card table. It inflates its own layout and fills the avatar,
 * name, score, microphone, role and hat from a gamer record. Per-turn actions get sound clips, a
 * warning-light animation and a score text shown briefly. Speaking state drives an animated webp
 * ring: ripple loads it unless one is already running, stopRipple hides and stops it, and destroy
 * also drops the stored drawable. View and action updates also call the base class; the action
 * call comes after the local handling.
 */
package com.evmebex.chatroom.game.landlord.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.game.poker.Done;
import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.RoundedImageView;

import app.landlord.callback.PlayerInfo;
import app.image.DrawableCallback;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.poker.animation.PokerSoundPlayer;

import java.util.List;

public class PokerOwnerSeatView extends PokerSeatView implements PlayerInfo {
    public RoundedImageView  iv_avatar;
    public RoundedImageView  iv_robot;
    public ImageView iv_microphone;
    public ImageView iv_hat;
    public ImageView iv_role;
    public ImageView iv_lights;
    public TextView tv_username;
    public TextView tv_poker_integral;
    public TextView tv_score;
    public ImageView rippleLayout;
    /**
     * Last gamer passed to updateSeatView; getUserId reports 0 while this is still null.
     */
    public PokerBean.Gamers pokerGamer = null;
    /**
     * Asset path that rippleAnim loads each time it starts the speaking ring.
     */
    public String rippleUri = SourceWrapper.assets("anim_user_speaking_default.webp");
    /**
     * Set only by the image callback once a drawable arrives; the cast there expects the asset to
     * decode as a WebpDrawable.
     */
    public WebpDrawable speakingApngAnim;

    public PokerOwnerSeatView(Context context) {
        super(context);
        // Every constructor ends in initView, so the child views exist whichever constructor the
        // inflater or code uses.
        initView(context);
    }

    public PokerOwnerSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PokerOwnerSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PokerOwnerSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Makes the ring visible and asks the image loader to fill it from gifUrl. On a placeholder or
     * a failed load, the image and background become a transparent 1px drawable, so no earlier
     * frame stays on screen.
     */
    private synchronized void doRipple(final String gifUrl){
        try {
            if (rippleLayout.getVisibility() != View.VISIBLE)
                rippleLayout.setVisibility(VISIBLE);
            final ImageRequestBuilder builder = ImageManager.loadUrl(gifUrl).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.setPlaceholder(6);
            builder.build().load2(rippleLayout, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    // Storing the drawable here is what lets ripple, stopRipple and destroy later
                    // test and stop the running animation.
                    speakingApngAnim = (WebpDrawable) drawable;
                    // Forces the view visible when the load finishes, even if it was hidden after
                    // the request was made.
                    if (rippleLayout.getVisibility() != View.VISIBLE)
                        rippleLayout.setVisibility(VISIBLE);
                }

                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);
                    if (rippleLayout == null) return;
                    rippleLayout.setImageResource(R.drawable.trans_1px);
                    rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                }

                @Override
                public void onLoadFailed(String error) {
                    super.onLoadFailed(error);
                    if (rippleLayout == null) return;
                    rippleLayout.setImageResource(R.drawable.trans_1px);
                    rippleLayout.setBackgroundResource(R.drawable.trans_1px);
                }
            });
        } catch (Exception e) {
        }
    }

    private void initView(Context context) {
        // Attaching to this (true) makes the layout's views children of the seat, so the
        // findViewById calls below search that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.poker_seat_view_owner_layout, this, true);

        rippleLayout = findViewById(R.id.rippleLayout);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_robot = findViewById(R.id.iv_robot);
        iv_microphone = findViewById(R.id.iv_microphone);
        iv_hat = findViewById(R.id.iv_hat);
        iv_role = findViewById(R.id.iv_role);
        iv_lights = findViewById(R.id.iv_lights);
        tv_username = findViewById(R.id.tv_username);
        tv_poker_integral = findViewById(R.id.tv_poker_integral);
        tv_score = findViewById(R.id.tv_score);
    }

    public void destroy() {
        stopRipple();
        if (speakingApngAnim != null) {
            if (speakingApngAnim.isRunning()) {
                speakingApngAnim.stop();
            }
        }
        // With the field cleared, the stop paths skip the animation until a new load sets it
        // again.
        speakingApngAnim = null;
    }

    @Override
    public View getAvatar() {
        return iv_avatar;
    }

    /**
     * Returns on-screen x and y of the avatar; stays {0, 0} when the avatar view is missing.
     */
    public int[] getAvatarLocation() {
        int[] avatarLocation = new int[2];
        if (iv_avatar != null)
            iv_avatar.getLocationOnScreen(avatarLocation);
        return avatarLocation;
    }

    /**
     * Takes the warning light's window position and shifts it right and up by the dp-20 dimension;
     * e.g. a light at (300, 800) with that dimension at 40px gives (340, 760).
     */
    public int[] getOutFastLoc(){
        int[] outFastLoc = new int[2];
        if (iv_lights != null){
            iv_lights.getLocationInWindow(outFastLoc);
            outFastLoc[0] += ResUtil.getDimens(R.dimen.lyg_dp_20);
            outFastLoc[1] -= ResUtil.getDimens(R.dimen.lyg_dp_20);
        }
        return outFastLoc;
    }

    @Override
    public long getUserId() {
        return pokerGamer != null ? pokerGamer.getUid() : 0;
    }

    @Override
    public void playAAC(String aacPath) {
        super.playAAC(aacPath);
        // The base class gets the path first; the background player is only asked when the path is
        // non-empty, so null or "" plays nothing here.
        if (!TextUtils.isEmpty(aacPath)) {
            PokerSoundPlayer.getInstance().playBgm(aacPath);
        }
    }

    @Override
    public void resetUI() {
        // Restores the idle look after the base reset: robot hidden, light invisible, role and hat
        // shown.
        super.resetUI();
        if (iv_robot != null) {
            iv_robot.setVisibility(GONE);
        }
        if (iv_lights != null) {
            // INVISIBLE rather than GONE matters: updateSeatAction starts the warning animation
            // only from INVISIBLE, so this reset re-arms it.
            iv_lights.setVisibility(INVISIBLE);
        }
        if (iv_role != null) {
            iv_role.setVisibility(VISIBLE);
        }
        if (iv_hat != null) {
            iv_hat.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns early while an animation is running, so repeated speaking updates do not restart it;
     * otherwise it reloads through rippleAnim.
     */
    public synchronized void ripple() {
        if (rippleLayout != null && rippleLayout.getVisibility() != View.VISIBLE){
            rippleLayout.setVisibility(View.VISIBLE);
        }
        if (speakingApngAnim != null) {
            if (speakingApngAnim.isRunning()) {
                LogUtils.e("SEATSPEAKING", " ripple running");
                return;
            }
        }

        rippleAnim();
    }

    /**
     * 涟漪动画
     */
    public synchronized void rippleAnim() {
        // Unlike ripple, this stops any running animation and then always issues a fresh load.
        LogUtils.e("SEATSPEAKING", "rippleAnim------》");
        if (speakingApngAnim != null) {
            if (speakingApngAnim.isRunning()) {
                LogUtils.e("SEATSPEAKING", "====" + speakingApngAnim.isRunning() + " ripple running");
                speakingApngAnim.stop();
            }
        }
        //加载显示-webp动画
        doRipple(rippleUri);
    }

    @Override
    public void showEntrust(boolean show) {
        super.showEntrust(show);
        if (iv_robot != null) {
            // GONE when hidden, so the robot icon takes no space in the layout.
            iv_robot.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void showMingPai(int mingPaiState) {
        super.showMingPai(mingPaiState);
        // After the base handling, the ming pai state is forwarded to the seat listener as a bid
        // change.
        if (iPokerSeatListener != null) {
            iPokerSeatListener.onBidChanged(mingPaiState);
        }
    }

    public synchronized void stopRipple() {
        // INVISIBLE keeps the ring's space in the layout while it is hidden.
        if (rippleLayout != null && rippleLayout.getVisibility() != INVISIBLE){
            rippleLayout.setVisibility(View.INVISIBLE);
        }
        if (speakingApngAnim != null) {
            if (speakingApngAnim.isRunning()) {
                speakingApngAnim.stop();
                LogUtils.e("SEATSPEAKING", "stop ripple");
            }
        }
    }

    @Override
    public void updateSeatAction(int seatId, PokerBean.Action.Gamers gamer) {
        // A null action does nothing, not even the base-class update.
        if (gamer == null) {
            return;
        }
        int code = gamer.getCode();
        switch (code) {
            //开始发牌
            case 1000:
                playAAC("fapai.aac");
                break;
            // With a done block, the light is hidden and the score text is shown for 1500 ms. A
            // delayed post on the text view's own queue then hides it again.
            case 5006:
                Done done = gamer.getDone();
                if (done != null) {
                    iv_lights.setVisibility(GONE);
                    tv_score.setVisibility(VISIBLE);
                    tv_score.setText(done.getScore_text());
                    tv_score.postDelayed(() -> {
                        if (tv_score != null) tv_score.setVisibility(GONE);
                    }, 1500);
                }
                break;
        }

        //倒计时或出牌
        PokerBean.Action.Gamers.Play play = gamer.getPlay();
        // Light and sound are handled only for plays flagged isLast.
        if (play != null && play.isLast()) {
            if (play.isWarning()) {//警报灯
                // The load starts only from INVISIBLE, so repeated warning updates do not reload
                // it. After the GONE set in the 5006 branch, the light stays hidden until resetUI.
                if (iv_lights != null && iv_lights.getVisibility() == INVISIBLE) {
                    iv_lights.setVisibility(VISIBLE);
                    tv_score.setVisibility(GONE);
                    ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("POKER_WEBP_1.webp")).getStyleBuilder();
                    builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    builder.setPlaceholder(-1);
                    builder.build().load3(iv_lights);
                }
            } else {
                iv_lights.setVisibility(INVISIBLE);
            }

            int kind = play.getKind();
            // A kind above 3 asks the sound player for the clip file. Otherwise the clip name is
            // built from the kind and the first card's point, e.g. kind 2 with point 7 gives
            // "2_7.aac"; an empty or null list plays nothing.
            if (kind > 3) {
                String aacFileName = PokerSoundPlayer.getInstance().soundFileFor(kind);
                playAAC(aacFileName);
            } else {
                List<PokerBean.Action.Gamers.Play.ListDTO> pokers = play.getList();
                if (pokers != null && pokers.size() > 0) {
                    String pokerAACFileName = kind + "_" + pokers.get(0).getPoint() + ".aac";
                    playAAC(pokerAACFileName);
                }
            }
        }
        // The base update runs last, after the local light and sound handling.
        super.updateSeatAction(seatId, gamer);
    }

    @Override
    public void updateSeatView(int seatId, PokerBean.Gamers gamer) {
        super.updateSeatView(seatId, gamer);
        // Saved so getUserId reports this gamer. The gamer must be non-null, since its getters
        // below are called without a check.
        pokerGamer = gamer;
        //头像
        ImageRequestBuilder builder = ImageManager.loadUrl(gamer.getAvatar()).getStyleBuilder();
        // The default avatar drawable is passed as the enter animation of the avatar request.
        builder.setEnterAnim(R.drawable.default_avatar);
        builder.build().load3(iv_avatar);
        //昵称
        tv_username.setText(gamer.getName());
        //积分
        tv_poker_integral.setText(String.valueOf(gamer.getScore()));
        //麦克风
        if (gamer.getMicrophone()) {
            // The microphone flag only switches the icon between open and muted.
            iv_microphone.setImageResource(R.drawable.poker_ic_microphone);
        } else {
            iv_microphone.setImageResource(R.drawable.poker_ic_mute);
        }
        //地主或农民
        if (gamer.getRole() == 2) {
            //地主
            iv_role.setVisibility(VISIBLE);
            iv_role.setImageResource(R.drawable.poker_role_landlord);
            iv_hat.setVisibility(VISIBLE);
            iv_hat.setImageResource(R.drawable.poker_hat_landlord_left);
        } else if (gamer.getRole() == 1) {
            //农民
            iv_role.setVisibility(VISIBLE);
            iv_role.setImageResource(R.drawable.poker_role_farmers);
            iv_hat.setVisibility(VISIBLE);
            iv_hat.setImageResource(R.drawable.poker_hat_farmer_left);
        } else {
            // Any other role value hides both the role badge and the hat.
            iv_role.setVisibility(GONE);
            iv_hat.setVisibility(GONE);
        }
        if (gamer.isEntrusting()) {
            // Mirrors showEntrust: the robot icon is visible only while the gamer is entrusting.
            iv_robot.setVisibility(VISIBLE);
        } else {
            iv_robot.setVisibility(GONE);
        }
    }

    @Override
    public void updateSeatViewSpeaking(boolean speaking) {
        super.updateSeatViewSpeaking(speaking);
        // Speaking starts or keeps the ring; silence hides and stops it.
        if (speaking) {
            ripple();
        } else {
            stopRipple();
        }
    }
}
