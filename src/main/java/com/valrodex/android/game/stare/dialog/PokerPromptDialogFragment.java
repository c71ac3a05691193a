/*
 * Shows a configurable prompt with a message and up to two image buttons. Callers set the public
 * fields before showing. onCreateView inflates the layout, and bindViews copies the message,
 * backgrounds and second-button visibility onto the views once, so later field changes only take
 * effect on a new view. Each onStart centres the window and sizes it from screen ratios or fixed
 * pixels. Either button only dismisses, and the lifecycle overrides forward their events to the
 * analytics SDK's fragment tracker.
 */
package com.valrodex.android.game.stare.dialog;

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

public class PokerPromptDialogFragment extends DialogFragment implements View.OnClickListener{

    public LinearLayout contentLayout;
    public ImageButton firstButton;
    public ImageButton secondButton;
    public TextView contentText;
    /**
     * Applied only if non-null; null keeps the layout's own text.
     */
    public CharSequence message;

    /**
     * -1 keeps the layout's drawable; any other value is used as a drawable resource id.
     */
    public int contentBackgroundRes = -1;
    public int firstButtonBackgroundRes = -1;
    public int secondButtonBackgroundRes = -1;

    /**
     * When false, the second button is hidden with GONE and never gets a click listener.
     */
    public boolean showSecondButton = true;
    /**
     * Fractions of the screen size in pixels; 0 leaves that side unchanged. For example, a
     * widthRatio of 0.8 on a 1080-pixel-wide screen gives a width of 864.
     */
    public double widthRatio;
    public double heightRatio;
    /**
     * Pixel sizes that override the ratios, because onStart applies them afterwards; 0 means
     * unset.
     */
    public int fixedWidth;
    public int fixedHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // The view is not attached to container, because the dialog adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_poker_prompt_dialog, container, false);

        bindViews(view);
        return view;

    }
    public final void bindViews(View view) {
        contentLayout = view.findViewById(R.id.ll_background);
        contentText = view.findViewById(R.id.tv_content);
        firstButton = view.findViewById(R.id.ibtn_1);
        secondButton = view.findViewById(R.id.ibtn_2);
        firstButton.setOnClickListener(this);

        if (message != null){
            contentText.setText(message);
        }
        if (contentBackgroundRes != -1){
            contentLayout.setBackgroundResource(contentBackgroundRes);
        }
        if (firstButtonBackgroundRes != -1){
            firstButton.setBackgroundResource(firstButtonBackgroundRes);
        }

        if (secondButtonBackgroundRes != -1){
            secondButton.setBackgroundResource(secondButtonBackgroundRes);
        }

        if (showSecondButton){
            secondButton.setVisibility(View.VISIBLE);
            secondButton.setOnClickListener(this);
        }else{
            secondButton.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons only dismiss and report no callback, so callers cannot tell which one was
        // tapped.
        int id = v.getId();
        if (id == R.id.ibtn_1){
            dismiss();

        }else if(id == R.id.ibtn_2){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Runs on every start, so the size and animation are applied again each time the dialog
        // returns.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            //note : 适配
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            if (widthRatio != 0){
                // The cast truncates: 0.33 of 1080 pixels is 356.4, which is stored as 356.
                layoutParams.width = (int) (displayMetrics.widthPixels * widthRatio);
            }
            if (heightRatio != 0){
                layoutParams.height = (int) (displayMetrics.heightPixels * heightRatio);
            }
            if (fixedWidth != 0){
                layoutParams.width = fixedWidth;
            }
            if (fixedHeight != 0){
                layoutParams.height = fixedHeight;
            }
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.dialog_animation_style);
            // Outside touches do not close the dialog, while back press still can, because the
            // dialog stays cancelable.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Each override from here on calls super and then passes the event to FragmentTrackHelper for
     * analytics.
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

}
