/*
 * Shows a modal prompt asking the player to confirm a game that is about to start, with its stakes
 * and a live confirmation count, and closes itself when a server deadline passes. newInstance
 * stores the wait-confirm bean in the arguments. onViewCreated binds the views, and each onStart
 * sizes the window, reads the bean back and calls showWaitConfirm, which fills the labels and
 * starts the countdown. showConfirm can be called later to update the count. OK, cancel and a
 * back-press cancel report to the optional OnConfirmListener, while the timer running out
 * dismisses without telling it.
 */
package com.valrodex.android.game.cards.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.valrodex.android.game.R;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GameConfirmDialogFragment extends BasicDialogFragment implements View.OnClickListener {
    public LinearLayout llBackground;
    /**
     * Layout background override, where -1 keeps the layout's own. It is applied only in
     * bindViews, so setBackgroundRes must come before the view is created.
     */
    public int backgroundRes = -1;
    public TextView bottomSliceText, roundText, multipleText, confirmText, okButton;
    public TextView cancelButton;
    /**
     * Every call site checks for null, so with no listener OK does nothing and cancel only
     * dismisses.
     */
    public OnConfirmListener confirmListener = null;

    /**
     * At most one timer runs, because startCountdown, dismissDialog and onCancel each cancel and
     * clear the previous one.
     */
    public CountDownTimer countDownTimer;

    public static GameConfirmDialogFragment newInstance(ChatRoomFMGameWaitConfirmBean bean) {
        GameConfirmDialogFragment fragment = new GameConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops the timer first so no later tick or finish acts on the closed dialog. The state-loss
     * variant lets this run after the host has saved its state, as when the timer fires in the
     * background.
     */
    public void dismissDialog() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        dismissAllowingStateLoss();
    }

    // deadline: remaining time in seconds
    public final void startCountdown(long deadline) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every second for deadline seconds, and the cancel button doubles as the readout. A
        // deadline already past gives a non-positive length, so the timer finishes at once and
        // dismisses.
        countDownTimer = new CountDownTimer((deadline * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (cancelButton != null) {
                    // Integer division truncates, so 9,400 ms left shows "(9s)".
                    int second = (int) (millisUntilFinished / 1000);
                    cancelButton.setText("(" + second + "s)");
                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        }.start();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (confirmListener != null) {
            confirmListener.onCancel();
        }
    }

    @Override
    public String getFragmentTag() {
        return GameConfirmDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_game_confirm_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.fragment_game_confirm_dialog, container);
        return view;
    }

    /**
     * Fixes the window to two dimension resources. Touches outside do not cancel, though
     * setCancelable(true) still lets back press cancel.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(ResUtil.getDimens(R.dimen.lyg_dp_248), ResUtil.getDimens(R.dimen.lyg_dp_311));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen re-reads the bean and restarts the
        // countdown from the server deadline.
        initDialogStyle();
        ChatRoomFMGameWaitConfirmBean bean = getArguments().getParcelable("bean");
        showWaitConfirm(bean);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, before onStart, means the fields are set by the time showWaitConfirm
        // checks them.
        bindViews(view);
    }

    @Override
    public boolean isShowing() {
        return isAdded() && isVisible();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void show(FragmentManager manager, String tag) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (manager.isDestroyed()) {
                return;
            }
        }
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindViews(View view) {
        llBackground = view.findViewById(R.id.ll_background);
        bottomSliceText = view.findViewById(R.id.tv_game_bottom_slice);
        roundText = view.findViewById(R.id.tv_game_round);
        multipleText = view.findViewById(R.id.tv_game_multiple);
        confirmText = view.findViewById(R.id.tv_game_confirm);
        okButton = view.findViewById(R.id.tv_ok);
        cancelButton = view.findViewById(R.id.ib_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Each new view starts with OK enabled, undoing the disabled state a confirm click leaves.
        okButton.setEnabled(true);
        okButton.setClickable(true);
        if (backgroundRes != -1) {
            llBackground.setBackgroundResource(backgroundRes);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showWaitConfirm(ChatRoomFMGameWaitConfirmBean bean) {
        // Without game details nothing is shown and no countdown starts.
        if (bean == null || bean.getGame() == null) {
            return;
        }
        if (bottomSliceText != null) {
            bottomSliceText.setText(bean.getGame().getScore() + "分");
        }
        if (roundText != null) {
            roundText.setText(bean.getGame().getScene() + "局");
        }
        if (multipleText != null) {
            // A multiple of 0 means uncapped and gets its own label instead of "0".
            if (bean.getGame().getMultiple() != 0) {
                multipleText.setText(bean.getGame().getMultiple() + "倍");
            } else {
                multipleText.setText("不封顶");
            }
        }
        if (confirmText != null) {
            // Mode 5 has three seats, and mode 6 takes its seat count from the bean. Any other
            // mode leaves the layout's text. The wait bean has no confirmations yet, so the count
            // starts at 0.
            switch (bean.getGame_mode()) {
                case 5:
                    confirmText.setText("游戏即将开始请确认(0/3)");
                    break;
                case 6:
                    confirmText.setText("游戏即将开始请确认(0/" + bean.getPlayerCount() + ")");
                    break;
            }
        }
        // Server time is in milliseconds and the deadline is in seconds. For example, a deadline
        // of 1,000,030 with server time 1,000,000,000 ms gives a 30-second countdown.
        long currentTime = ServiceTimeManager.getServiceTime() / 1000;// 当前秒
        long remainingTime = bean.getDeadline() - currentTime;
        startCountdown(remainingTime);
    }

    @SuppressLint("SetTextI18n")
    public void showConfirm(ChatRoomFMGameConfirmBean bean) {
        if (bean == null) {
            return;
        }
        if (confirmText != null) {
            switch (bean.getGame_mode()) {
                case 5:
                    confirmText.setText("游戏即将开始请确认(" + bean.getUsers().length + "/3)");
                    break;
                case 6:
                    confirmText.setText("游戏即将开始请确认(" + bean.getUsers().length + "/" + bean.getPlayerCount() + ")");
                    break;
            }
        }
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // With a listener, OK switches to the unconfirmed drawable and is disabled so the player
        // cannot confirm twice, while the dialog stays open. Cancel notifies first, then
        // dismisses.
        if (id == R.id.tv_ok) {
            if (confirmListener != null) {
                okButton.setBackgroundResource(R.drawable.poker_ibtn_unconfirm);
                okButton.setEnabled(false);
                okButton.setClickable(false);
                confirmListener.onConfirm();
            }
        } else if (id == R.id.ib_cancel) {
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
            dismissDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onCancel may come from the cancel button or from a dialog cancel such as back press.
     */
    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
