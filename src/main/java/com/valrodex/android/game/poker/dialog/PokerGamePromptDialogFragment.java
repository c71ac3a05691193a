/*
 * Prompt dialog whose message, background and buttons are chosen by a numeric type; game mode 6
 * switches some of the messages. The arguments are read in onStart, after onViewCreated has found
 * the views, and updateView then applies the type. Two types close by themselves: type 4 counts
 * down five seconds and type 6 posts a two-second runnable, and both call
 * ExitDialogListener.onExit and then dismissPrompt. The exit and cancel buttons call onExit or
 * onCancel before dismissing. dismissPrompt and onDismiss both stop the timer so it cannot fire
 * after the dialog is gone.
 */
package com.valrodex.android.game.poker.dialog;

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

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PokerGamePromptDialogFragment extends BasicDialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by the factories and onStart.
     */
    private static final String ARG_TYPE = "type";
    private static final String GAME_MODE = "game_mode";
    /**
     * 对话框类型，决定提示文案与按钮样式
     */
    public int type = 0;
    /**
     * 游戏模式：5 斗地主，6 干瞪眼
     */
    public int gameMode = 0;
    /**
     * Used only as the format argument of the mode-6 type-2 message. It is read only when the game
     * mode key exists, which means only the three-argument newInstance sets it.
     */
    public int count = 0;
    public TextView ibtnExit;
    public ImageButton ibtnCancel;
    public TextView tvMsg;
    public TextView tvKong;
    public LinearLayout llBackground;
    /**
     * Non-null only while a countdown runs; set back to null every time it is cancelled.
     */
    public CountDownTimer countDownTimer;
    /**
     * The same instance is posted for type 6 and removed in onDismiss and before each repost;
     * removeCallbacks only matches this exact object.
     */
    private final Runnable autoExitRunnable = () -> {
        if (this.listener != null) {
            this.listener.onExit();
        }
        dismissPrompt();
    };


    public PokerGamePromptDialogFragment.ExitDialogListener listener = null;

    /**
     * Stores no game mode, so gameMode and count stay 0 and any mode-dependent message uses its
     * non-mode-6 text.
     */
    public static PokerGamePromptDialogFragment newInstance(int type) {
        PokerGamePromptDialogFragment fragment = new PokerGamePromptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 隐藏对话框
     */
    public void dismissPrompt() {
        // Cancelling first stops a pending onFinish from calling onExit again after a button has
        // already closed the dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Dismisses only while attached, allowing state loss because timers and posted runnables
        // may fire after the host has saved its state.
        if (isAdded() || isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Any running timer is cancelled first, so calling this again, for example on a later onStart,
     * leaves only one countdown.
     */
    public final void startCountDown(long secondsInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Total time is seconds × 1000 ms, with a tick every second; 5 gives 5000 ms.
        countDownTimer = new CountDownTimer(1000 * secondsInFuture, 1000L) {
            @Override
            public void onFinish() {
                // On expiry the listener gets onExit exactly as if the exit button had been
                // tapped.
                if (listener != null) {
                    listener.onExit();
                }
                dismissPrompt();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (null != ibtnExit) {
                    // Integer division truncates, so a tick with 4990 ms left shows "(4s)".
                    int second = (int) (millisUntilFinished / 1000L);
                    ibtnExit.setText("(" + second + "s)");
                }

            }
        };
        countDownTimer.start();
    }

    @Override
    public String getFragmentTag() {
        return PokerGamePromptDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_poker_exit_dialog;
    }

    /**
     * 初始化Dialog样式
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Outside touches never close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Type 8 uses the smaller width and height dimensions; every other type uses the
            // larger pair. This must run after type has been read in onStart.
            if (type != 8) {
                window.setLayout(ResUtil.getDimens(R.dimen.lyg_dp_360), ResUtil.getDimens(R.dimen.lyg_dp_245));
            } else {
                window.setLayout(ResUtil.getDimens(R.dimen.lyg_dp_340), ResUtil.getDimens(R.dimen.lyg_dp_236));
            }
        }
    }

    @Override
    public boolean isShowing() {
        // True only when the fragment is both attached and visible.
        return isAdded() && isVisible();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is told which button was tapped before the dialog closes.
        int id = v.getId();
        if (id == R.id.ibtn_exit) {
            if (this.listener != null) {
                this.listener.onExit();
            }
            dismissPrompt();
        } else if (id == R.id.ibtn_cancel) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
            dismissPrompt();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists before the view is created; its window background is made transparent
        // so only the layout's own background shows.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View v = inflater.inflate(getResourceId(), container);
        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Stops the countdown and the pending type-6 runnable, so neither calls onExit after the
        // dialog closes by any path, including a back press.
        super.onDismiss(dialog);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (ibtnExit != null) {
            ibtnExit.removeCallbacks(autoExitRunnable);
        }
    }

    @Override
    public void onStart() {
        // The arguments are read on every start, and updateView runs again each time. That
        // restarts type 4's countdown and posts type 6's runnable again.
        super.onStart();
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
            // The game mode and count exist only when the dialog was built with the three-argument
            // factory.
            if (getArguments().containsKey(GAME_MODE)) {
                gameMode = getArguments().getInt(GAME_MODE);
                count = getArguments().getInt("count");
            }
        }
        initDialogStyle();
        updateView(type);

    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The views are found here, before onStart, so updateView finds tvMsg and the other views
        // set.
        initViews(v);
    }

    /**
     * Does nothing until the views exist, and an unknown type leaves the layout as inflated. Types
     * 1, 2, 5 and 9 show the cancel button and spacer; the other types hide them. Types that clear
     * the exit button's text remove any "(Ns)" label left by an earlier type-4 countdown.
     */
    public void updateView(int type) {
        if (null != tvMsg) {
            switch (type) {
                case 1://强制退出
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    tvMsg.setText(ResUtil.getString(R.string.chat_room_exit_game_ing_tips));
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    ibtnCancel.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    tvKong.setVisibility(View.VISIBLE);
                    ibtnCancel.setVisibility(View.VISIBLE);
                    break;
                case 2://强制退出
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    if (gameMode == 6) {
                        // For mode 6, count fills the message's format argument.
                        tvMsg.setText(ResUtil.getString(R.string.chat_room_exit_stare_game_ing_tips,count));
                    } else {
                        tvMsg.setText(ResUtil.getString(R.string.chat_room_exit_game_ing_tips_1));
                    }
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    ibtnCancel.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    tvKong.setVisibility(View.VISIBLE);
                    ibtnCancel.setVisibility(View.VISIBLE);
                    ibtnExit.setText("");
                    break;
                case 3://网络不通
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    tvMsg.setText(ResUtil.getString(R.string.chat_room_game_not_network));
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_confirm);
                    ibtnExit.setText("");
                    ibtnCancel.setVisibility(View.GONE);
                    tvKong.setVisibility(View.GONE);
                    break;
                case 4://游戏结束 （干瞪眼和斗地主）
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_over_bg);
                    if (gameMode == 6) {
                        tvMsg.setText(ResUtil.getString(R.string.chat_room_stare_game_over));
                    } else {
                        tvMsg.setText(ResUtil.getString(R.string.chat_room_game_over));
                    }
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_prom_go_bg);
                    ibtnCancel.setVisibility(View.GONE);
                    tvKong.setVisibility(View.GONE);
                    // Five-second auto exit; each tick writes the remaining seconds onto the exit
                    // button.
                    startCountDown(5L);
                    break;
                case 5://托管
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    tvMsg.setText(ResUtil.getString(R.string.chat_room_exit_ai_tips));
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    ibtnCancel.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    tvKong.setVisibility(View.VISIBLE);
                    ibtnCancel.setVisibility(View.VISIBLE);
                    ibtnExit.setText("");
                    break;
                case 6://退场 :斗地主和干瞪眼
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    if (gameMode == 6) {
                        tvMsg.setText(ResUtil.getString(R.string.chat_room_stare_exit));
                    } else {
                        tvMsg.setText(ResUtil.getString(R.string.chat_room_other_exit));
                    }
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    ibtnCancel.setVisibility(View.GONE);
                    tvKong.setVisibility(View.GONE);
                    // Type 6 exits on its own after 2 seconds. The callback is removed when the
                    // dialog is dismissed or posted again.
                    ibtnExit.removeCallbacks(autoExitRunnable);
                    ibtnExit.postDelayed(autoExitRunnable, 2000L);
                    break;
                case 7:
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    tvMsg.setText(ResUtil.getString(R.string.chat_room_poker_over));
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_confirm);
                    ibtnExit.setText("");
                    ibtnCancel.setVisibility(View.GONE);
                    tvKong.setVisibility(View.GONE);
                    break;
                case 8:
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    tvMsg.setText(ResUtil.getString(R.string.chat_room_poker_return));
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_know);
                    ibtnExit.setText("");
                    ibtnCancel.setVisibility(View.GONE);
                    tvKong.setVisibility(View.GONE);
                    break;
                case 9:// 匹配中退出
                    llBackground.setBackgroundResource(R.drawable.poker_img_game_exit_bg);
                    tvMsg.setText(ResUtil.getString(R.string.chat_room_exit_game_matching_tips));
                    ibtnExit.setBackgroundResource(R.drawable.poker_ibtn_exit);
                    ibtnCancel.setBackgroundResource(R.drawable.poker_ibtn_cancel);
                    tvKong.setVisibility(View.VISIBLE);
                    ibtnCancel.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public final void initViews(View v) {
        ibtnExit = v.findViewById(R.id.ibtn_exit);
        ibtnCancel = v.findViewById(R.id.ibtn_cancel);
        tvMsg = v.findViewById(R.id.tv_msg);
        tvKong = v.findViewById(R.id.tv_kong);
        llBackground = v.findViewById(R.id.ll_background);
        ibtnExit.setOnClickListener(this);
        ibtnCancel.setOnClickListener(this);
    }

    /**
     * Also stores the game mode and count, which onStart reads only when the game mode key is
     * present.
     */
    public static PokerGamePromptDialogFragment newInstance(int type, int game_mode,int count) {
        PokerGamePromptDialogFragment fragment = new PokerGamePromptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putInt(GAME_MODE, game_mode);
        bundle.putInt("count", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces any earlier listener. Without one, the buttons and timers only dismiss the dialog.
     */
    public void setExitDialogListener(PokerGamePromptDialogFragment.ExitDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 退出/取消 Listener
     */
    public interface ExitDialogListener {
        /**
         * Fired by the exit button, at the end of the type-4 countdown and after the type-6 delay.
         */
        void onExit();

        /**
         * Fired only by the cancel button.
         */
        void onCancel();
    }
}
