/*
 * A dialog fragment that shows the matchmaking state as one of three looks: searching, with a
 * running mm:ss timer and the expected wait; re-matching; or failed. updateForState picks the look
 * from a code and records the code and state, so onViewCreated can apply them again once the views
 * exist. The timer runs on a single-thread executor that counts seconds and posts the text to the
 * main thread. stopAndDismiss, onDestroy and the failure code each shut the timer down. The close
 * button calls MatchModel.startMatch and dismisses on either outcome, while the back button closes
 * both this and the result dialog.
 */
package com.valrodex.android.game.match;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.observer.QuietObserver;
import app.match2.MatchManager;
import app.match2.MatchModel;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GameMatchDialog extends BasicDialogFragment {

    public TextView title;
    public TextView subtitle;
    public TextView downTimeView;
    public TextView desc;
    public TextView closeButton;
    public TextView backButton;
    /**
     * Read from the arguments in onViewCreated and replaced by every updateForState call; the
     * close button and the 9504 branch read it without a null check.
     */
    public GameMatchState state = null;
    /** The code and the state last given, whose look onViewCreated shows (not the first arguments of a dialog shown again). */
    public int code;
    public GameMatchState given;
    /**
     * Null whenever no timer is running; only one executor exists at a time because startTimer
     * shuts down the previous one first.
     */
    public ScheduledThreadPoolExecutor executor;
    /**
     * Advanced on the executor thread once per tick. It is reset to 0 only when startTimer
     * replaces a live executor, so a start after the executor was already nulled continues from
     * the old count.
     */
    public int elapsedSeconds = 0;
    public GameMatchDialog(){

    }

    /**
     * Shuts the executor down before dismissing so no later tick posts text to the dismissed
     * views; dismissAllowingStateLoss also works after the host's state has been saved.
     */
    public void stopAndDismiss(){
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
        this.dismissAllowingStateLoss();
    }

    /**
     * Each run formats the count and then increments it, so the first display, at delay 0, shows
     * the current count. For example, 125 gives mins (125 % 3600) / 60 = 2 and secs 5, which shows
     * "02:05". Hours are dropped, so 3725 also shows "02:05". Fixed delay means 1000 ms pass
     * between the end of one run and the start of the next.
     */
    public final void startTimer() {
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.elapsedSeconds = 0;
            this.executor = null;
        }
        this.executor = new ScheduledThreadPoolExecutor(1);
        this.executor.scheduleWithFixedDelay(new Runnable() {
            public void run() {
                int mins = (GameMatchDialog.this.elapsedSeconds % 3600) / 60;
                int secs = GameMatchDialog.this.elapsedSeconds % 60;
                final String formattedTime = String.format("%02d:%02d", mins, secs);
                if (GameMatchDialog.this.downTimeView != null) {
                    // the view is the window's: its text is set on the main thread
                    UIHandler.get().post(() -> GameMatchDialog.this.downTimeView.setText(formattedTime));
                }
                ++GameMatchDialog.this.elapsedSeconds;
            }
        }, 0L, 1000L, TimeUnit.MILLISECONDS);
    }


    @Override
    public String getFragmentTag() {
        return GameMatchDialog.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.game_match_layout;
    }

    /**
     * Called from onStart, when the dialog's window exists; it sets the window to full screen
     * width and a fixed height, and stops touches outside it from closing the dialog.
     */
    public final void initDialogStyle(){
        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialogWindow.setLayout(DeviceUtils.getScreenWidth(), ResUtil.getDimens(R.dimen.lyg_dp_286));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and theme to
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window's own background so that only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.game_match_layout,container);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    /**
     * Stops the timer so no task keeps posting to the views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            state = args.getParcelable("GameMatchState");
        }
        title = view.findViewById(R.id.game_match_title);
        subtitle = view.findViewById(R.id.game_match_subtitle);
        downTimeView = view.findViewById(R.id.game_match_downtime);
        desc = view.findViewById(R.id.game_match_desc);
        closeButton = view.findViewById(R.id.game_match_close);
        if (this.closeButton != null){
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    // A model type of 0 is replaced with MatchManager's current state before the
                    // match call, and that value is written back into the state.
                    if (GameMatchDialog.this.state.getModel_type() == 0) {
                        GameMatchDialog.this.state.setModel_type(MatchManager.getInstance().getState());
                    }
                    // On success the state's toast, if any, is shown and the dialog closes; on
                    // error the dialog closes first, then a non-empty error message is shown and
                    // logged.
                    MatchModel.getInstance().startMatch(getContext(), GameMatchDialog.this.state.getModel_type(), GameMatchDialog.this.state.getPool_uuid(), new QuietObserver<GameMatchState>(null, (state) -> {
                        if (state != null && !TextUtils.isEmpty(state.getToast())) {
                            ToastUtil.s(state.getToast());
                        }
                        stopAndDismiss();
                    }, (e) -> {
                        stopAndDismiss();
                        if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) {
                            ToastUtil.s(e.getErrorMsg());
                            LogUtils.e("jdoe", e.getErrorMsg());
                        }
                    }));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        backButton = view.findViewById(R.id.game_match_back);
        if (backButton != null){
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A fast second tap does nothing, but the click is still tracked.
                    if (!DoubleClickCheck.isFastDoubleClick()) {
                        MatchManager.getInstance().dismissResultDialog();
                        stopAndDismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // MatchManager gives each state right after show(), before the views exist: the last one given shows now
        updateForState(given != null ? given : state, code);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removes the instance from the manager before showing it, so showing an instance that is
        // already added does not add it a second time.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    /**
     * The state goes into the arguments under "GameMatchState", the key onViewCreated reads back.
     */
    public static GameMatchDialog newInstance(GameMatchState state) {
        GameMatchDialog fragment = new GameMatchDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GameMatchState",state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * May run before onCreateView, so every view is null-checked; the stored state and code let
     * onViewCreated apply the same look later. A code other than 9503, 9501 or 9504 only records
     * the values and leaves the views unchanged.
     */
    public void updateForState(GameMatchState state,int errorCode) {
        this.state = state;
        this.code = errorCode;
        this.given = state;
        // 9503: matching failed
        if (errorCode == 9503) {
            // Failure ends the count, so the hidden timer stops ticking.
            if (this.executor != null) {
                this.executor.shutdownNow();
                this.executor = null;
            }

            if (this.subtitle != null) {
                this.subtitle.setVisibility(View.INVISIBLE);
            }

            if (this.title != null) {
                this.title.setVisibility(View.VISIBLE);
                this.title.setText("匹配失败");
            }

            if (this.downTimeView != null) {
                this.downTimeView.setVisibility(View.INVISIBLE);
            }

            if (this.desc != null) {
                this.desc.setVisibility(View.INVISIBLE);
            }

            if (this.closeButton != null) {
                this.closeButton.setVisibility(View.GONE);
            }

            if (this.backButton != null) {
                this.backButton.setVisibility(View.VISIBLE);
                this.backButton.setText("返回");
            }
        // 9501: some players did not enter the room, matching again
        } else if (errorCode == 9501) {
            // The 16sp size set here stays on title and subtitle for later states, because the
            // other branches do not reset it. This branch does not stop the executor either: the
            // timer only has its view hidden.
            if (this.title != null) {
                this.title.setVisibility(View.VISIBLE);
                this.title.setTextSize(16.0F);
                this.title.setText("部分玩家未进入房间,");
            }
            if (this.subtitle != null) {
                this.subtitle.setVisibility(View.VISIBLE);
                this.subtitle.setTextSize(16.0F);
                this.subtitle.setText("重新匹配...");
            }

            if (this.downTimeView != null) {
                this.downTimeView.setVisibility(View.INVISIBLE);
            }

            if (this.desc != null) {
                this.desc.setVisibility(View.INVISIBLE);
            }

            if (this.closeButton != null) {
                this.closeButton.setVisibility(View.GONE);
            }

            if (this.backButton != null) {
                this.backButton.setVisibility(View.VISIBLE);
                this.backButton.setText("返回");
            }
        // 9504: matching in progress
        } else if (errorCode == 9504) {
            if (this.title != null) {
                this.title.setVisibility(View.VISIBLE);
                this.title.setText("匹配中");
            }

            if (this.subtitle != null) {
                this.subtitle.setVisibility(View.GONE);
            }

            if (this.downTimeView != null) {
                this.downTimeView.setVisibility(View.VISIBLE);
            }

            // plan_time is formatted like the timer: 90 gives mins (90 % 3600) / 60 = 1 and secs
            // 90 % 60 = 30, which shows "01:30" after the label.
            long planTime = this.state.getPlan_time();
            if (this.desc != null) {
                this.desc.setVisibility(View.VISIBLE);
                int mins = (int) (planTime % 3600L) / 60;
                int secs = (int) planTime % 60;
                String timeLeft = "预计匹配时间" + String.format("%02d:%02d", mins, secs);
                this.desc.setText(timeLeft);
            }

            if (this.backButton != null) {
                this.backButton.setVisibility(View.GONE);
            }

            if (this.closeButton != null) {
                this.closeButton.setVisibility(View.VISIBLE);
            }
            // A timer that is already running is replaced and starts again from 0.
            startTimer();
        }
    }
}
