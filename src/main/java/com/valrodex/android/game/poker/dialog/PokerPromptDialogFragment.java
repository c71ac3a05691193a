/*
 * Shows a configurable prompt dialog with a content text and one or two image buttons. Callers set
 * the public fields before the view is created, because onCreateView inflates the layout and
 * applies them once through initViews. Each onStart then sizes and centres the window from screen
 * ratios or fixed pixel sizes. Either button only dismisses the dialog. The lifecycle overrides
 * forward each event to the analytics fragment tracker.
 */
package com.valrodex.android.game.poker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class PokerPromptDialogFragment extends DialogFragment implements
        View.OnClickListener {
    /**
     * Fractions of the screen size; 0 keeps the window's own size, e.g. 0.8 on a 1080 px wide
     * screen gives 864 px.
     */
    public double widthRatio;
    public double heightRatio;

    // 背景
    public LinearLayout backgroundLayout;
    /**
     * -1 means keep the drawable from the layout.
     */
    public int backgroundRes;
    /**
     * Pixel sizes; any non-zero value overrides the matching ratio.
     */
    public int fixedWidth;
    public int fixedHeight;

    // 内容
    public TextView contentText;

    /**
     * Null keeps whatever text the layout declares.
     */
    public CharSequence content;

    // 按钮
    public ImageButton firstButton;
    public int firstButtonBackgroundRes = -1;

    public ImageButton secondButton;
    public int secondButtonBackgroundRes = -1;

    /**
     * When false the second button is GONE and gets no click listener.
     */
    public boolean showSecondButton;

    /**
     * Sets the -1 sentinels and shows the second button by default, so an unconfigured dialog
     * keeps the layout's look with both buttons.
     */
    public PokerPromptDialogFragment() {
        backgroundRes = -1;
        firstButtonBackgroundRes = -1;
        secondButtonBackgroundRes = -1;
        showSecondButton = true;
    }

    /**
     * Field values are read only here, so changes made after the view exists show only if the view
     * is created again.
     */
    public final void initViews(View rootView) {
        backgroundLayout = rootView.findViewById(R.id.ll_background);
        contentText = rootView.findViewById(R.id.tv_content);
        firstButton = rootView.findViewById(R.id.ibtn_1);
        secondButton = rootView.findViewById(R.id.ibtn_2);
        firstButton.setOnClickListener(this);

        if (content != null) {
            contentText.setText(content);
        }

        if (backgroundRes != -1) {
            backgroundLayout.setBackgroundResource(backgroundRes);
        }

        if (firstButtonBackgroundRes != -1) {
            firstButton.setBackgroundResource(firstButtonBackgroundRes);
        }
        if (secondButtonBackgroundRes != -1) {
            secondButton.setBackgroundResource(secondButtonBackgroundRes);
        }

        if (showSecondButton) {
            secondButton.setVisibility(View.VISIBLE);
            secondButton.setOnClickListener(this);
        } else {
            secondButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and theme to
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poker_prompt_dialog, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fixed sizes are checked after ratios and win: widthRatio 0.5 on 1080 px gives 540, but a
        // fixedWidth of 600 then replaces it with 600.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            if (widthRatio != 0) {
                params.width = (int) (metrics.widthPixels * widthRatio);
            }
            if (heightRatio != 0) {
                params.height = (int) (metrics.heightPixels * heightRatio);
            }
            if (fixedWidth != 0) {
                params.width = fixedWidth;
            }
            if (fixedHeight != 0) {
                params.height = fixedHeight;
            }
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog_animation_style);
            // Outside touches do not close the prompt, while back still does because it is
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons just dismiss and report nothing back to the caller.
        if (v.getId() == R.id.ibtn_1) {
            dismiss();
        } else if (v.getId() == R.id.ibtn_2) {
            dismiss();
        }
        // Every click reaching this method is tracked, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first and then reports the event to the analytics
        // tracker.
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
}
