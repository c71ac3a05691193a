/*
 * Shows a centered confirmation dialog that cannot be cancelled, with an exit button and a next
 * button. Pressing exit sends a room request for the current room id. When that request either
 * succeeds or fails, the dialog closes and the registered SeatClickListener is told to update
 * seats. Pressing next only closes the dialog. The window style is applied in onStart, once the
 * dialog exists.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.seat.presenter.api.SeatClickListener;
import app.network.api.rx.observer.ApiObserver;

/**
 * Description: 退出游戏dialog
 */
public class ExitGameDialogFragment extends BasicDialogFragment {
    public Button exitButton;
    public Button nextButton;
    /**
     * Optional callback. When it is null, the exit path still closes the dialog but notifies no
     * one.
     */
    public SeatClickListener exitListener;

    @Override
    public int getResourceId() {
        return R.layout.dialog_game_exit;
    }

    @Override
    public String getFragmentTag() {
        return ExitGameDialogFragment.class.getSimpleName();
    }

    /**
     * Does nothing when getDialog() returns null, so it must run after the dialog has been
     * created. That is why onStart calls it.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setWindowAnimations(com.valrodex.android.game.R.style.dialog_animation_style);
            dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        exitButton = findViewById(R.id.btn_exit);
        nextButton = findViewById(R.id.btn_next);
        exitButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_exit) {
            // The response body is never read. onNext and onError run the same close-and-notify
            // steps, so leaving the game goes ahead whether the request succeeds or fails.
            ChatRoomModel.getInstance().getRoomWealth(this, ChatRoomSeatManager.getInstance().getRoomId(), new ApiObserver<RichHttpResult>() {
                @Override
                public void onNext(RichHttpResult richHttpResult) {
                    super.onNext(richHttpResult);
                    // dismissAllowingStateLoss is used because this callback can arrive after the
                    // host has saved its state, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                    if (exitListener != null) {
                        exitListener.onSeatUpdate();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissAllowingStateLoss();
                    if (exitListener != null) {
                        exitListener.onSeatUpdate();
                    }
                }
            });

        } else if (v.getId() == R.id.btn_next) {
            dismissAllowingStateLoss();
        }
        // Reports the click to the analytics helper for both buttons and for any other view routed
        // here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with setCanceledOnTouchOutside in initDialogStyle, this means the back key and
        // outside touches cannot close the dialog; only its buttons can.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


}
