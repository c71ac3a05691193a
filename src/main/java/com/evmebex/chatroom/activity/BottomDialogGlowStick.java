/*
 * Shows a bottom sheet with two options, the game hall and the game task, and reports which one
 * the user picked. onCreate applies a title-less full-screen style. onCreateView clears the window
 * background, inflates the layout, finds both option views and has bindViews attach their click
 * handlers. onStart sizes the window to the display width and 186 dp at the bottom. Each tap sends
 * a fixed number to the listener from setListener, dismisses the dialog and records the click with
 * Sensors Data, while the other lifecycle overrides call super and add Sensors Data fragment
 * tracking.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 显示底部按钮的弹窗
 */
public class BottomDialogGlowStick extends DialogFragment {

    public View contentView;

    public TextView gameCenterText;

    public TextView gameTaskText;

    /**
     * Held only in this field, so after the system recreates the fragment it is null, and a tap
     * then just dismisses and records the click.
     */
    public OnGlowStickClickListener listener;

    /**
     * Takes effect only once a Dialog exists. The window gets the full display width in pixels and
     * a fixed 186 dp height converted by DensityUtil, anchored to the bottom.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            //设置fragment弹出窗的宽高
            window.setLayout(outMetrics.widthPixels, DensityUtil.dip2px(186));
            //设置fragment位于窗口的底部
            window.setGravity(Gravity.BOTTOM);
            //设置fragment窗口弹出和推出时的动画
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    /**
     * setStyle must be called before DialogFragment builds its dialog for the no-title full-screen
     * style to apply.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置fragment弹出窗样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Clearing the window background lets only the inflated layout's own shape show.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contentView = inflater.inflate(R.layout.dialog_fragment_play_game_glowstick, container);
        // Both option views are looked up here, before bindViews, which only null-checks them and
        // attaches the handlers.
        gameCenterText = contentView.findViewById(R.id.gamecenterText);
        gameTaskText = contentView.findViewById(R.id.gametaskText);
        bindViews(contentView);
        return contentView;
    }

    /**
     * Runs after super.onStart has shown the dialog, so the size, gravity and animation reach the
     * visible window.
     */
    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    /**
     * The arguments Bundle stays empty, and nothing in this class reads it.
     */
    public static BottomDialogGlowStick newInstance() {
        BottomDialogGlowStick sticker = new BottomDialogGlowStick();
        Bundle bundle = new Bundle();
        sticker.setArguments(bundle);
        return sticker;
    }

    /**
     * The game hall option reports 1 and the game task option 0. Both notify the listener first
     * and then dismiss, so the listener runs while the dialog is still showing.
     */
    public final void bindViews(View view) {

        // 游戏大厅
        if (gameCenterText != null) {
            gameCenterText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(1);
                    }
                    BottomDialogGlowStick.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // 游戏任务
        if (gameTaskText != null) {
            gameTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(0);
                    }
                    BottomDialogGlowStick.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setListener(OnGlowStickClickListener listener) {
        this.listener = listener;
    }

    /**
     * This and the following overrides keep the super call first and only add Sensors Data
     * tracking of the fragment's visibility and lifecycle.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * glowStickType is 1 for the game hall option and 0 for the game task option, as bindViews
     * sends them.
     */
    public interface OnGlowStickClickListener {
        void onSelected(int glowStickType);
    }
}
