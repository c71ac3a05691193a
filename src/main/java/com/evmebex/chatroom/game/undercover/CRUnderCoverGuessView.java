/*
 * Shows the guess-word panel: an animation, a title, an input capped at 8 characters, a left
 * button and a confirm button whose label counts down. updateLayout resets the panel, shows it,
 * and starts a countdown. The countdown length comes from UnderCoverManager: the current user's
 * duration when seated, otherwise the entry keyed "9". The left button sends an empty guess. The
 * confirm button stops the countdown, shows a loading icon and sends the typed text. While the
 * input has focus, the manager is set to paused. When the countdown finishes, the panel is hidden.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;

import app.game.undercover.UnderCoverManager;
import app.game.undercover.UnderCoverRequests;
import app.config.UserSession;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 根据不同的状态控制其内部的布局状态（猜词）
 *
 */
public class CRUnderCoverGuessView extends CRUnderCoverBaseView implements View.OnClickListener {
    /**
     * Plays the bundled undercover_result.webp asset each time the panel is shown.
     */
    public ImageView game_undercover_guess_aniview;
    public TextView gameUndercoverGuessTitle;
    public RelativeLayout game_undercover_guess_left;
    public TextView game_undercover_guess_left_num;
    public RelativeLayout game_undercover_guess_right;
    public TextView game_undercover_guess_right_num;
    /**
     * Holds the guess text; cleared on every show and every hide.
     */
    public EditText game_undercover_guess_content;
    /**
     * Shown while a confirm request is pending.
     */
    public ImageView game_undercover_guess_loading;

    public CRUnderCoverGuessView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverGuessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverGuessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverGuessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so findViewById on this view finds the layout's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_guess_layout, this, true);
        game_undercover_guess_aniview = findViewById(R.id.game_undercover_guess_aniview);
        gameUndercoverGuessTitle = findViewById(R.id.game_undercover_guess_title);
        game_undercover_guess_left = findViewById(R.id.game_undercover_guess_left_btn);
        // Each button and its number label share the same click handler, so a tap on either does
        // the same thing.
        if (game_undercover_guess_left != null) {
            game_undercover_guess_left.setOnClickListener(this);
        }
        game_undercover_guess_left_num = findViewById(R.id.game_undercover_guess_left_num);
        if (game_undercover_guess_left_num != null) {
            game_undercover_guess_left_num.setOnClickListener(this);
        }
        game_undercover_guess_right = findViewById(R.id.game_undercover_guess_right_btn);
        if (game_undercover_guess_right != null) {
            game_undercover_guess_right.setOnClickListener(this);
        }
        game_undercover_guess_right_num = findViewById(R.id.game_undercover_guess_right_num);
        if (game_undercover_guess_right_num != null) {
            game_undercover_guess_right_num.setOnClickListener(this);
        }
        game_undercover_guess_content = findViewById(R.id.game_undercover_guess_content);
        if (game_undercover_guess_content != null) {
            // Caps the typed guess at 8 characters, so at most 8 characters are sent.
            game_undercover_guess_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            game_undercover_guess_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Sets the manager to paused while the input has focus, and unpauses it when
                    // focus leaves.
                    if (b) {
                        UnderCoverManager.getInstance().setPaused(true);
                    } else {
                        UnderCoverManager.getInstance().setPaused(false);
                    }
                }
            });
        }
        game_undercover_guess_loading = findViewById(R.id.game_undercover_guess_loading);
    }


    /**
     * 显示猜词输入及按钮，并按剩余时长开始倒计时
     */
    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean bean) {
        super.updateLayout(bean);
        // A null bean changes nothing; any other bean redraws the panel the same way, because its
        // fields are not read.
        if (bean == null) {
            return;
        }
        // Hiding and clearing first resets text and loading state left over from an earlier round.
        hiddenAllViews();

        if (game_undercover_guess_aniview != null) {
            game_undercover_guess_aniview.setVisibility(View.VISIBLE);
            // Loads the bundled animated asset through the image pipeline, fit to the view's
            // center; chain is called on the loader before load3.
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("undercover_result.webp")).getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader3 imageLoader = builder.build();
            imageLoader.chain();
            imageLoader.load3(game_undercover_guess_aniview);
        }
        if (game_undercover_guess_aniview != null) {
            game_undercover_guess_aniview.setVisibility(View.VISIBLE);
        }
        if (gameUndercoverGuessTitle != null) {
            gameUndercoverGuessTitle.setVisibility(View.VISIBLE);
        }
        if (game_undercover_guess_content != null) {
            game_undercover_guess_content.setVisibility(View.VISIBLE);
            game_undercover_guess_content.setText("");
        }
        // The left number label is not touched here or in hiddenAllViews, so it keeps whatever
        // visibility the layout gives it.
        if (game_undercover_guess_left != null) {
            game_undercover_guess_left.setVisibility(View.VISIBLE);
        }
        if (game_undercover_guess_right != null) {
            game_undercover_guess_right.setVisibility(View.VISIBLE);
        }
        if (game_undercover_guess_right_num != null) {
            game_undercover_guess_right_num.setVisibility(View.VISIBLE);
        }

        int duration;
        // Seated players use their own duration; everyone else uses the entry keyed "9".
        if (isInSeat()) {
            duration = (UnderCoverManager.getInstance().getDuration(UserSession.getHxUserId()));
        } else {
            duration = (UnderCoverManager.getInstance().getDuration("9"));
        }
        // A duration of 0 or less starts no new countdown, so the confirm label shows no seconds.
        downTimerDesc(duration);
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        if ((v.getId() == R.id.game_undercover_guess_left_btn) ||
                (v.getId() == R.id.game_undercover_guess_left_num)) {
            // Sends an empty guess with no callback, so its outcome is not handled here, and the
            // countdown keeps running.
            UnderCoverRequests.guessWord(getContext(), "", null);
        } else if ((v.getId() == R.id.game_undercover_guess_right_btn) ||
                (v.getId() == R.id.game_undercover_guess_right_num)) {
            String guessName;
            // Nothing is sent if the input view is missing.
            if (game_undercover_guess_content != null) {
                // Stopping the countdown keeps its onFinish from hiding the panel while the guess
                // is pending.
                removeUnderCoverDownTimer();
                if (game_undercover_guess_right_num != null) {
                    game_undercover_guess_right_num.setVisibility(View.GONE);
                    game_undercover_guess_right_num.setText("");
                }
                // On success the loading icon stays until the next updateLayout; on error it is
                // hidden so the guess can be sent again.
                if (game_undercover_guess_loading != null) {
                    game_undercover_guess_loading.setVisibility(View.VISIBLE);
                }
                // May be empty; the length filter keeps it to 8 characters or fewer.
                guessName = game_undercover_guess_content.getText().toString();
                UnderCoverRequests.guessWord(getContext(), guessName, new UnderCoverRequests.UnderCoverCallback() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(ApiException err) {
                        if (game_undercover_guess_loading != null) {
                            game_undercover_guess_loading.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Also clears the input and hides the loading icon, but leaves any running countdown alone.
     */
    private void hiddenAllViews() {
        if (game_undercover_guess_aniview != null) {
            game_undercover_guess_aniview.setVisibility(View.GONE);
        }
        if (gameUndercoverGuessTitle != null) {
            gameUndercoverGuessTitle.setVisibility(View.GONE);
        }
        if (game_undercover_guess_content != null) {
            game_undercover_guess_content.setVisibility(View.GONE);
            game_undercover_guess_content.setText("");
        }
        if (game_undercover_guess_left != null) {
            game_undercover_guess_left.setVisibility(View.GONE);
        }
        if (game_undercover_guess_right != null) {
            game_undercover_guess_right.setVisibility(View.GONE);
        }
        if (game_undercover_guess_right_num != null) {
            game_undercover_guess_right_num.setVisibility(View.GONE);
        }
        if(game_undercover_guess_loading!=null){
            game_undercover_guess_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one second so the first label matches the duration: duration 10 starts an 11 s timer,
     * whose first tick at about 10999 ms floors to "确定(10s)".
     */
    private void downTimerDesc(int time) {
        if (time>0) {
            underCoverDownTimer(time+1, new CountdownCallback() {
                @Override
                public void onTick4(int time) {
                    if (game_undercover_guess_right_num != null) {
                        game_undercover_guess_right_num.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        builder.append("确定").append("(").append(time).append("s").append(")");
                        game_undercover_guess_right_num.setText(builder.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // Clears the timer field before hiding, so the base onFinish sees a different
                    // field value and skips its own cleanup.
                    removeUnderCoverDownTimer();
                    hiddenAllViews();
                }
            });
        }

    }
}
