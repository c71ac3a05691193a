/*
 * Seat widget for the chat room's game mode. bindData shows each occupied seat's game status as a
 * colored badge, or its score when no status is set, and updateSeatView marks the game host and
 * the add-seat slot. rippleAnim and stopRipple turn the avatar like a record: play() builds one
 * endless rotation and stop() only pauses it. mState and isPlay are shared between the two, so
 * repeated calls neither restart nor rebuild the animation. updateVoiceFlag also calls stop() when
 * the seated user's sound is off, so muting halts the turning.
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

import app.chatroom.animation2.LinearInterpolator2;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;

/**
 * 聊天室其他玩法座位
 */
public class SeatView4Play extends SeatView {

    /**
     * States of the record rotation held in mState. Within this class it goes from STATE_STOP to
     * STATE_PLAYING on the first play(), and after that only between STATE_PLAYING and
     * STATE_PAUSE.
     */
    public static final int STATE_PAUSE = 2;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_STOP = 3;

    public TextView tvGameStatus;

    //唱片转动
    public RotateAnimation rotateAnimation;
    //唱片的状态
    public int mState = STATE_STOP;
    /**
     * Guards rippleAnim() so play() runs once per ripple, and stop() clears it. It becomes true
     * even when getAvatar() is null and play() did nothing, so no retry happens until stop() runs.
     */
    public boolean isPlay;

    public SeatView4Play(Context context) {
        super(context);
    }

    public SeatView4Play(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Play(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Play(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        // Attaches the game-mode seat layout to this view. init() looks up tvGameStatus in it, and
        // bindData skips the badge when that id is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_play, this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);

        tvGameStatus = (TextView) findViewById(R.id.tvGameStatus);
    }

    @Override
    public void bindData(int position, Seat seat) {
        super.bindData(position, seat);
        // Returns after super.bindData, so a null seat leaves the badge as it was.
        if (seat == null) {
            return;
        }

        if (tvGameStatus != null) {
            if (!seat.isNoUser()) {
                int gameStatus = seat.getGameStatus();

                // Status 0 hides the badge and any other status shows it. Visibility is changed
                // only when it differs, and the text and background are still filled in below for
                // every status.
                if (gameStatus == 0/*正常*/) {
                    if (tvGameStatus != null && tvGameStatus.getVisibility() == View.VISIBLE) {
                        tvGameStatus.setText("");
                        tvGameStatus.setVisibility(GONE);
                    }
                } else {
                    if (tvGameStatus != null && tvGameStatus.getVisibility() == View.GONE) {
                        tvGameStatus.setVisibility(View.VISIBLE);
                    }
                }
                int textColor = Color.parseColor("#2E3033");
                tvGameStatus.setTextColor(textColor);

                // Statuses 1 to 7 each map to a fixed string and background, with 3 and 4 sharing
                // one background. Status 0 and any unknown value fall to the score branch.
                switch (gameStatus) {
                    case 1://未准备
                        tvGameStatus.setText(R.string.chat_room_game_status_not_prepare);
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_not_prepare);
                        break;
                    case 2://已准备
                        tvGameStatus.setText(R.string.chat_room_game_status_prepare);
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_prepare);
                        break;
                    case 3://画词语中
                        tvGameStatus.setText(R.string.chat_room_game_status_draw_ing);
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_choice_world);
                        break;
                    case 4: //选择词语中
                        tvGameStatus.setText(R.string.chat_room_game_status_choice_world);
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_choice_world);
                        break;
                    case 5://输入答案中
                        tvGameStatus.setText(R.string.chat_room_game_status_input);
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_input);
                        break;
                    case 6://猜对了
                        tvGameStatus.setText(R.string.chat_room_game_status_correct);
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_correct);
                        break;
                    case 7://猜错了
                        tvGameStatus.setText(R.string.chat_room_game_status_error);
                        tvGameStatus.setBackgroundResource(R.drawable.ic_seat_pop_red);
                        break;
                    case 0: //正常
                    default:
                        int gameScore = seat.getGameScore();
                        // The "+" is added only to a score that is not negative, so a score of -3
                        // reads "-3" on the red background.
                        tvGameStatus.setText(gameScore < 0 ? String.valueOf(gameScore) : "+" + gameScore);

                        // Score 0 gets purple, a positive score yellow, and a negative score the
                        // same red background as a wrong guess; for example, 5 shows "+5" on
                        // yellow.
                        if (gameScore == 0) {
                            tvGameStatus.setBackgroundResource(R.drawable.ic_seat_purple);
                        } else if (gameScore > 0) {
                            tvGameStatus.setBackgroundResource(R.drawable.ic_seat_yellow);
                        } else {
                            tvGameStatus.setBackgroundResource(R.drawable.ic_seat_pop_red);
                        }
                        break;

                }
            } else {
                // An empty seat hides the badge.
                if (tvGameStatus != null && tvGameStatus.getVisibility() == VISIBLE) {
                    tvGameStatus.setVisibility(GONE);
                }
            }
        }
    }


    @Override
    public void updateVoiceFlag() {
        /***因为其他数据引用需要校验空指针***/
        if (ivVoiceFlag == null) return;
        // Without a seat user the flag is hidden and reset to the unmuted icon.
        if (seat == null || seat.getUser() == null) {
            ivVoiceFlag.setVisibility(View.GONE);
            ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
            return;
        } else {
            ivVoiceFlag.setVisibility(View.VISIBLE);
            // Muting also pauses the record rotation through stop(), which clears isPlay so a
            // later rippleAnim() can start it again.
            if (seat.getUser().isSoundOff()) {
                ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_close_voice);
                stop();//关闭禁麦状态也是关闭唱片旋转
            } else {
                ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
            }
        }
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            civAvatar.setImageResource(R.drawable.btn_chatroom_play_seat_location_selector);
        }
    }

    @Override
    public void ivCpSetup() {
        if (ivCp == null) {
            return;
        }
        ivCp.setVisibility(GONE);
    }

    @Override
    public void setPosition(int position) {
        // An empty seat gets a blank name instead of the superclass's position handling.
        if (seat == null || seat.isNoUser()) {
            if (tvName != null) {
                tvName.setText("");
            }
        } else {
            super.setPosition(position);
        }
    }

    @Override
    public void setAvatarFrameMask(int vipLevel) {
        // The mask is the same for every VIP level; vipLevel is not read.
        viewMask.setBackgroundResource(R.drawable.chat_room_seat_play_mask);
    }

    @Override
    public void updateSeatView() {
        super.updateSeatView();

        // Clears the avatar background and role icon first, so a host icon from an earlier bind
        // does not remain when the seat changes.
        civAvatar.setBackgroundResource(R.drawable.trans_1px);
        ivRole.setImageResource(R.drawable.trans);

        if (ChatRoomSeatManager.getInstance().hasActiveGame()) {//游戏中显示身份（房主）
            if (seat != null && seat.getUser() != null) {
                String userId = seat.getUser().getId();
                if (!StringUtils.isEmptyOrNullStr(userId)) {
                    // The user id string is converted to a long for the host lookup; an empty id
                    // skips the check.
                    boolean isOwner = ChatRoomSeatManager.getInstance().isHostOfGame(ValueOf.toLong(userId));
                    if (isOwner) {
                        ivRole.setImageResource(R.drawable.icon_chat_room_play_seat_host);
                    }
                }
            }
            // Seat type 99 loads the add-seat selector into the avatar, both in and out of a game.
            if (seatType == 99) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.btn_chatroom_play_seat_add_selector)).load(civAvatar);
            }
        } else {//其他情况下显示 房主 和座位设置 按钮
            // Outside a game, position -1 marks the host slot unless it is the add seat.
            if (position == -1 && seatType != 99) {
                ivRole.setImageResource(R.drawable.icon_chat_room_play_seat_host);
            }
            if (seatType == 99) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.btn_chatroom_play_seat_add_selector)).load(civAvatar);
            }
        }
    }

    @Override
    public synchronized void rippleAnim() {
        // Only the first call after a stop starts the rotation; synchronized keeps two callers
        // from both passing this check.
        if (!isPlay) {
            play();//开始转动唱片
            isPlay = true;
        }
    }

    @Override
    public synchronized void stopRipple() {
        stop();//停止转动唱片
    }

    private void play() {
        //唱片转动
        if (getAvatar() != null) {
            // On the first play this builds one full turn about the avatar's center every 5000 ms,
            // repeating forever from 0 degrees, and later plays reuse it.
            if (mState == STATE_STOP && rotateAnimation == null) {// 转盘未旋转
                mState = STATE_PLAYING;
                rotateAnimation = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(5000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setInterpolator(new LinearInterpolator2());
            } else if (mState == STATE_PAUSE && rotateAnimation != null) {
                // A paused rotation resumes with the same animation object.
                mState = STATE_PLAYING;
            }
            // startAnimation runs the rotation again from its start, so resuming after a pause
            // begins at 0 degrees rather than at the paused angle.
            if (mState == STATE_PLAYING) {
                getAvatar().startAnimation(rotateAnimation);
            }
        }
    }

    private void stop() {
        // isPlay is cleared even when no rotation is running, so the next rippleAnim() calls
        // play() again.
        isPlay = false;

        if (getAvatar() != null) {
            // Only a playing rotation is paused. The animation object is kept so play() can reuse
            // it.
            if (mState == STATE_PLAYING && rotateAnimation != null) {
                mState = STATE_PAUSE;
                getAvatar().clearAnimation();
            }
        }
    }
}
