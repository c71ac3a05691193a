/*
 * Extends SeatView to draw a game seat: bindData reads the seat's game state by index from the
 * shared InvertedChallengeState and turns it into the status label's text, text color and
 * background. updateSeatView, ivVipCircleSetup and updateVoiceFlag pick role, ring and voice icons
 * depending on whether ChatRoomSeatManager reports an active game and whether
 * InvertedChallengeState says it has started. rippleAnim and stopRipple drive a rotating avatar
 * animation through play and stop, which share mState, rotateAnimation and isPlay. updateVoiceFlag
 * also pauses that rotation for muted users.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;

import app.chatroom.animation2.LinearInterpolator2;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;

public class SeatView4InvertedChallenge extends SeatView {

    public SeatView4InvertedChallenge(Context context) {
        super(context);
    }

    public SeatView4InvertedChallenge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4InvertedChallenge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4InvertedChallenge(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        // Passing this with attachToRoot true makes the inflated children direct children of this
        // view, so findViewById on this view can reach them.
        LayoutInflater.from(getContext()).inflate(com.evmebex.chatroom.R.layout.chatroom_widget_seat_view_4_inverted_challenge, this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        // findViewById returns null when the inflated layout has no such id, which is why bindData
        // checks tvGameStatus before using it.
        tvGameStatus = (TextView) findViewById(R.id.tvGameStatus);
    }

    @Override
    public void bindData(int index, Seat seat) {
        // The base binding runs first and the game label is layered on top; a null seat leaves the
        // label untouched.
        super.bindData(index, seat);
        if (seat == null) {
            return;
        }
        if (tvGameStatus != null) {
            // Game state comes from the shared InvertedChallengeState by seat index, not from the
            // Seat, so the index must match the one that state uses.
            InvertedChallengeSeatBean.InvertedChallengeSeat invertedChallengeSeat = InvertedChallengeState.getInstance().getSeatAt(index);
            // An empty seat or one with no game entry hides the label and skips the rest. The
            // visibility checks here and below only move VISIBLE to GONE or GONE to VISIBLE, so a
            // label set to INVISIBLE elsewhere keeps that state.
            if (seat.isNoUser() || invertedChallengeSeat == null) {
                if (tvGameStatus != null && tvGameStatus.getVisibility() == View.VISIBLE) {
                    tvGameStatus.setVisibility(View.GONE);
                }
                return;
            }

            int gameStatus = invertedChallengeSeat.getSeatState();
            // State 0 clears and hides the label and any other state shows it; the switch below
            // still runs for state 0 and lands in the default branch.
            if (gameStatus == 0) {
                if (tvGameStatus != null && tvGameStatus.getVisibility() == View.VISIBLE) {
                    tvGameStatus.setText("");
                    tvGameStatus.setVisibility(View.GONE);
                }
            } else {
                if (tvGameStatus != null && tvGameStatus.getVisibility() == View.GONE) {
                    tvGameStatus.setVisibility(View.VISIBLE);
                }
            }

            // The color is reset on each bind because case 8 and the default branch set white
            // text; without this, white would carry over into the other states.
            tvGameStatus.setTextColor(Color.parseColor("#2E3033"));

            switch (gameStatus) {
                case 1:
                    tvGameStatus.setText(R.string.chat_room_game_status_not_prepare);
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_not_prepare);
                    break;
                case 2:
                    tvGameStatus.setText(R.string.chat_room_game_status_prepare);
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_prepare);
                    break;
                case 3:
                    tvGameStatus.setText(R.string.chat_room_game_status_waiting_play);
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_choice_world);
                    break;
                case 4:
                    tvGameStatus.setText(R.string.chat_room_game_status_description);
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_choice_world);
                    break;
                case 5:
                    tvGameStatus.setText(R.string.chat_room_game_status_input);
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_input);
                    break;
                case 6:
                    tvGameStatus.setText(R.string.chat_room_game_status_waiting_guess);
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_choice_world);
                    break;
                case 7:
                    tvGameStatus.setText(R.string.chat_room_game_status_correct);
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_correct);
                    break;
                case 8:
                    tvGameStatus.setText(R.string.chat_room_game_status_error);
                    tvGameStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    tvGameStatus.setBackgroundResource(R.drawable.ic_seat_pop_red);
                    break;
                default:
                    // Numeric tip: 1-3 orange, above 3 blue, anything else red
                    String gameTip = invertedChallengeSeat.getGameTip();
                    tvGameStatus.setText(gameTip);
                    // Worked trace: a tip of "2" gives orange and "12" gives blue. "0", "-5",
                    // "abc" or a null tip (parseInt throws, the catch leaves tipNum at 0) all give
                    // red. The raw tip string is shown as the text in every case.
                    int tipNum = 0;
                    try {
                        tipNum = Integer.parseInt(gameTip);
                    } catch (Exception e) {
                    }
                    if (tipNum == 1 || tipNum == 2 || tipNum == 3) {
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_orange);
                    } else if (tipNum > 3) {
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_pop_blue);
                    } else {
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_pop_red);
                    }
                    tvGameStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
            }
            return;
        }
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            civAvatar.setImageResource(R.drawable.btn_chatroom_play_seat_location_selector);
        }
    }

    @Override
    public void setPosition(int position) {
        // Empty seats clear the name and skip the base positioning entirely, so none of what the
        // base method sets is applied to them.
        if ((seat == null || seat.isNoUser())) {
            tvName.setText("");
            return;
        }

        super.setPosition(position);
    }

    /**
     * Rotation states: play moves STOP or PAUSE to PLAYING, and stop moves PLAYING to PAUSE.
     * Nothing in this class sets STOP again, so after the first play the same animation object is
     * paused and resumed.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;

    public RotateAnimation rotateAnimation;
    public int mState = STATE_STOP;
    /**
     * Guard for rippleAnim so repeated calls don't restart the rotation; stop clears it.
     */
    public boolean isPlay;

    /**
     * The animation is built only on the first run (STOP with no animation): one full turn about
     * the avatar's center every 5000 ms, repeated forever from 0 degrees at a steady rate. From
     * PAUSE the stored animation is reused. If already PLAYING, startAnimation is still called and
     * restarts the same animation.
     */
    private void play() {
        if (getAvatar() == null) return;

        if (mState == STATE_STOP && rotateAnimation == null) {
            mState = STATE_PLAYING;
            rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(5 * 1000);
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setInterpolator(new LinearInterpolator2());
        } else if (mState == STATE_PAUSE && rotateAnimation != null) {
            mState = STATE_PLAYING;
        }

        if (mState == STATE_PLAYING) {
            getAvatar().startAnimation(rotateAnimation);
        }

    }

    /**
     * isPlay is cleared before the avatar check so rippleAnim can try again even when the avatar
     * was missing. Pausing only clears the view's animation, and rotateAnimation is kept for play
     * to reuse.
     */
    private void stop() {
        isPlay = false;
        if (getAvatar() == null) return;
        if (mState == STATE_PLAYING && rotateAnimation != null) {
            mState = STATE_PAUSE;
            getAvatar().clearAnimation();
        }
    }

    @Override
    public void updateSeatView() {
        super.updateSeatView();

        // Transparent drawables go in first so icons from an earlier update don't linger; the
        // branches below then set only what applies now.
        civAvatar.setBackgroundResource(R.drawable.trans_1px);
        ivRole.setImageResource(R.drawable.trans);
        if (ChatRoomSeatManager.getInstance().hasActiveGame()) {
            if (seat != null && seat.getUser() != null) {
                String userId = seat.getUser().getId();
                // The id is converted with ValueOf.toLong only after the empty check, so an empty
                // or null id gets no host icon. Once the game has started the host icon becomes
                // INVISIBLE, which keeps its layout space, rather than GONE.
                if (!StringUtils.isEmptyOrNullStr(userId) && ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(userId))) {
                    ivRole.setImageResource(R.drawable.icon_chat_room_play_seat_host);
                    if (InvertedChallengeState.getInstance().isGameStarted()) {
                        ivRole.setVisibility(INVISIBLE);
                    } else {
                        ivRole.setVisibility(VISIBLE);
                    }
                }
            }

            // seatType 99 gets the add-seat selector as its avatar in both branches, loaded
            // through ImageManager from a drawable resource.
            if (seatType == 99) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.btn_chatroom_play_seat_add_selector)).load(civAvatar);
            }
        } else {
            // With no active game the host icon comes from this view's own seatType and role
            // fields instead of ChatRoomSeatManager.
            if (seatType == 1) {
                ivRole.setImageResource(R.drawable.icon_chat_room_play_seat_host);
            }

            if (seatType == 99) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.btn_chatroom_play_seat_add_selector)).load(civAvatar);
            }

            if (role == 2 || role == 3) {
                ivRole.setImageResource(R.drawable.icon_chat_room_play_seat_host);
            }
        }
    }

    @Override
    public void ivVipCircleSetup() {
        // The VIP ring is hidden while the game has started; otherwise the base setup decides.
        if (InvertedChallengeState.getInstance().isGameStarted()) {
            if (ivVipCircle == null) return;
            ivVipCircle.setVisibility(View.GONE);
        } else {
            super.ivVipCircleSetup();
        }
    }

    @Override
    public void ivCpSetup() {
        // The CP badge is always hidden on this seat type.
        if (ivCp == null) return;

        ivCp.setVisibility(View.GONE);
    }

    @Override
    public void updateVoiceFlag() {
        if (ivVoiceFlag == null) return;

        // Before the game starts the flag stays visible only for muted users, with the close-voice
        // icon. After it starts this reverses: unmuted users show the voice icon and muted users
        // hide the flag. In both phases a muted user also pauses the rotation through stop.
        if (!InvertedChallengeState.getInstance().isGameStarted()) {
            if (seat != null && seat.getUser() != null) {
                ivVoiceFlag.setVisibility(View.VISIBLE);
                if (seat.getUser().isSoundOff()) {
                    ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_close_voice);
                    stop();
                } else {
                    ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
                    // Shown above and hidden here, so an unmuted user ends with no flag before the
                    // game starts.
                    ivVoiceFlag.setVisibility(View.GONE);
                }
            } else {
                ivVoiceFlag.setVisibility(View.GONE);
                ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
            }
        } else {
            if (seat != null && seat.getUser() != null) {
                ivVoiceFlag.setVisibility(View.VISIBLE);
                if (seat.getUser().isSoundOff()) {
                    ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_close_voice);
                    ivVoiceFlag.setVisibility(View.GONE);
                    stop();
                } else {
                    ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
                }
            } else {
                ivVoiceFlag.setVisibility(View.GONE);
                ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
            }
        }
    }

    @Override
    public synchronized void stopRipple() {
        stop();
    }

    @Override
    public synchronized void rippleAnim() {
        // isPlay is set even when play returned early for a missing avatar; later calls then do
        // nothing until stopRipple clears it.
        if (!isPlay) {
            play();
            isPlay = true;
        }
    }

    @Override
    public void setAvatarFrameMask(int frameResId) {
        // frameResId is ignored, and every seat of this type gets the same mask background.
        viewMask.setBackgroundResource(R.drawable.chat_room_seat_play_mask);
    }

    /**
     * Status label looked up in init; it stays null if the layout lacks it.
     */
    public TextView tvGameStatus;
}
