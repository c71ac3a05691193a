/*
 * Shows one in-game prompt whose look and buttons depend on an integer passed in the arguments
 * under "type". onViewCreated looks up the views. Each onStart then reads the type, sizes the
 * window and calls applyType, which sets the background, message and button styles. Two types
 * finish on their own: type 4 runs a five-second countdown and type 6 posts a two-second confirm,
 * and both end in listener.onConfirm and dismissPrompt. Button taps report to the optional
 * ExitListener and then dismiss. The countdown timer and the posted runnable are shared fields
 * that onCancel and dismissPrompt clear, and each is also cleared before it is restarted.
 */
package com.valrodex.android.game.stare.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PokerGamePromptDialogFragment extends BasicDialogFragment implements View.OnClickListener {
    /**
     * Filled by bindViews and null until the view exists, which is why applyType checks message
     * before touching any of them.
     */
    public TextView exitButton, message, emptyText;
    public ImageButton cancelButton;
    public LinearLayout background;
    /** The Dialog type. */
    public int dialogType;

    /**
     * Optional callback that the caller sets before showing; when it is null, taps, the countdown
     * and the delayed confirm only dismiss.
     */
    public ExitListener listener = null;

    @Override
    public String getFragmentTag() {
        return PokerGamePromptDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_poker_exit_dialog;
    }

    /**
     * Blocks cancel by outside touch and sets a fixed window size from dimension resources. Type 8
     * gets lyg_dp_340 by lyg_dp_236 and every other type gets lyg_dp_360 by lyg_dp_245.
     * getActivity() must be non-null when this runs.
     */
    public final void initDialogStyle(){
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.setCanceledOnTouchOutside(false);
            final Window window = dialog.getWindow();
            final DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (dialogType != 8) {
                window.setLayout(ResUtil.getDimens(R.dimen.lyg_dp_360), ResUtil.getDimens(R.dimen.lyg_dp_245));
            } else {
                window.setLayout(ResUtil.getDimens(R.dimen.lyg_dp_340), ResUtil.getDimens(R.dimen.lyg_dp_236));
            }
        }
    }

    @Override
    public boolean isShowing() {
        // True only while the fragment is attached and its view is visible, so a prompt that has
        // been created but not yet added reports false.
        return isAdded() && isVisible();
    }

    public interface ExitListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * The running countdown for type 4, or null when none runs; it is cancelled and cleared before
     * a replacement, on back press and in dismissPrompt.
     */
    public CountDownTimer countDownTimer;

    /**
     * The delayed confirm that type 6 posts on exitButton; it is kept so it can later be removed
     * from that button's queue.
     */
    private Runnable autoConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Staying cancelable lets back press close the prompt, while initDialogStyle separately
        // stops outside touches from doing so.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // exitButton must be non-null here because the runnable was posted on that view and can
        // only be removed through it.
        if (autoConfirm != null && exitButton != null) {
            exitButton.removeCallbacks(autoConfirm);
            autoConfirm = null;
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent so only the layout's own drawable shows;
        // getDialog() must be non-null here.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.fragment_poker_exit_dialog, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound here, before onStart, because applyType does nothing while message
        // is still null.
        bindViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getArguments() must be non-null. A bundle without "type" yields 0, which matches no case
        // in applyType, so the layout defaults and the non-type-8 window size stay.
        dialogType = getArguments().getInt("type");
        initDialogStyle();

        // onStart can run more than once in the dialog's life. Each run applies the type again, so
        // type 4 restarts its countdown and type 6 replaces its delayed confirm.
        applyType(dialogType);
    }

    /**
     * Styles the bound views for one type and does nothing before bindViews. Types 1, 2, 5 and 9
     * show both buttons, emptyText and a cancel background, and types 3, 4, 6, 7 and 8 hide cancel
     * and emptyText. Types 2, 3, 5, 7 and 8 clear the exit button's text, type 4 fills it with the
     * countdown, and types 1, 6 and 9 leave it alone. Unknown values change nothing.
     */
    public void applyType(int type) {
        if (message != null) {
            switch (type) {
                case 1:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_exit_game_ing_tips));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    cancelButton.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    emptyText.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_exit_game_ing_tips_1));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    cancelButton.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    emptyText.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    exitButton.setText("");
                    break;
                case 3:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_game_not_network));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_confirm);
                    exitButton.setText("");
                    cancelButton.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    break;
                case 4:
                    background.setBackgroundResource(R.drawable.poker_img_game_over_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_game_over));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_prom_go_bg);
                    cancelButton.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    // Five seconds: the exit button shows the remaining whole seconds and confirms
                    // by itself when the countdown ends.
                    startCountDown(5);
                    break;
                case 5:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_exit_ai_tips));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    cancelButton.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    emptyText.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    exitButton.setText("");
                    break;
                case 6:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_other_exit));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    cancelButton.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    // Type 6 confirms and closes by itself two seconds later. dismissPrompt
                    // removes this posted action.
                    if (autoConfirm != null) {
                        exitButton.removeCallbacks(autoConfirm);
                    }
                    // The listener is read when the runnable runs, not when it is posted, so a
                    // listener set after the prompt opens still gets the confirm.
                    autoConfirm = () -> {
                        if (PokerGamePromptDialogFragment.this.listener != null) {
                            PokerGamePromptDialogFragment.this.listener.onConfirm();
                        }
                        PokerGamePromptDialogFragment.this.dismissPrompt();
                    };
                    // The 2000 ms count from the latest onStart, because each start replaces the
                    // earlier runnable before posting a new one.
                    exitButton.postDelayed(autoConfirm, 2000L);
                    break;
                case 7:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_poker_over));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_confirm);
                    exitButton.setText("");
                    cancelButton.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    break;
                case 8:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_poker_return));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_know);
                    exitButton.setText("");
                    cancelButton.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    break;
                case 9:
                    background.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    message.setText(ResUtil.getString(R.string.chat_room_exit_game_matching_tips));
                    exitButton.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    cancelButton.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    emptyText.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Caches the layout's views and sends both buttons to onClick; ibtn_exit and ibtn_cancel must
     * exist in the layout, or the listener calls throw on null.
     */
    public final void bindViews(View view) {
        exitButton = view.findViewById(R.id.ibtn_exit);
        cancelButton = view.findViewById(R.id.ibtn_cancel);
        message = view.findViewById(R.id.tv_msg);
        emptyText = view.findViewById(R.id.tv_kong);
        background = view.findViewById(R.id.ll_background);
        exitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Exit confirms and cancel cancels, and both then call dismissPrompt, which drops any
        // running countdown or delayed confirm so that no second onConfirm follows the tap.
        int id = v.getId();
        if (id == R.id.ibtn_exit) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissPrompt();
        } else if (id == R.id.ibtn_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismissPrompt();
        }
        // Reports every tap to the analytics SDK, including taps on ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shared closing path for taps, the countdown and the delayed confirm: it clears both pending
     * actions first and then dismisses.
     */
    public void dismissPrompt() {
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (autoConfirm != null && exitButton != null) {
            exitButton.removeCallbacks(autoConfirm);
            autoConfirm = null;
        }
        // The state-loss variant lets a timer or posted runnable dismiss even after the activity
        // has saved its state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Counts down the given number of seconds and replaces any running countdown, so only one
     * timer exists at a time.
     */
    public final void startCountDown(long time) {
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every 1000 ms over time * 1000 ms; for time 5 that is a 5000 ms span.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (exitButton != null) {
                    // Integer division truncates, so 3400 ms remaining shows "(3s)".
                    exitButton.setText("(" + millisUntilFinished / 1000 + "s)");
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissPrompt();
            }
        };
        countDownTimer.start();
    }
}
