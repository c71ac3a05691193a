/*
 * Shows a full-width confirm/cancel prompt from the dialog_poker_prompt layout, anchored at the
 * bottom of the screen, and forwards the user's choice to an OkCancelListener. initWidgets calls
 * initViews, which looks up the views and attaches this fragment as the buttons' click handler. No
 * message or button text is set from code, so the layout's own text is shown. onStart sizes and
 * places the window, and onClick notifies the listener before dismissing.
 */
package com.evmebex.chatroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PokerGameCommonDialogFragment extends BasicDialogFragment implements View.OnClickListener {

    public View bgView, topLine, bottomLine;
    public TextView tipsText, okButton, cancelButton;

    public void setListener(OkCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; with no listener set, either button only dismisses.
     */
    public OkCancelListener listener = null;

    public final void initViews() {
        bgView = findViewById(R.id.viewBg);
        tipsText = (TextView) findViewById(R.id.tvTips);
        topLine = findViewById(R.id.vTopLine);
        okButton = (TextView) findViewById(R.id.tvOk);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        bottomLine = findViewById(R.id.vBottomLine);

        // Only the two buttons are wired, so onClick sees only their ids from these registrations.
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public String getFragmentTag() {
        return PokerGameCommonDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_poker_prompt;
    }


    /**
     * 初始化Dialog的各种属性
     */
    public final void initDialogStyle() {

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Spans the full screen width with content height and sits at the bottom. Outside
            // touches don't cancel, but setCancelable(true) in onCreate still lets the back key
            // close it.
            window.setLayout(DeviceUtils.getScreenWidth(),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        initViews();
    }

    @Override
    public boolean isShowing() {
        // True only while attached and visible; a hidden or detached fragment reports false.
        return isAdded() && isVisible();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvOk) {
            // The listener is told first, while the fragment is still attached.
            // dismissAllowingStateLoss closes the dialog even if the host's state has already been
            // saved.
            if (listener != null)
                listener.onConfirm();
            dismissAllowingStateLoss();
        } else if (id == R.id.tvCancel) {
            if (listener != null)
                listener.onCancel();
            dismissAllowingStateLoss();
        }
        // The analytics call runs for every click, after any dismissal.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Clearing the window background lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * One callback per button, each followed by dismissal in onClick.
     */
    public interface OkCancelListener {
        void onConfirm();

        void onCancel();
    }
}
