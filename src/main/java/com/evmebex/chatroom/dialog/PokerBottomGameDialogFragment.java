/*
 * Shows a full-width confirm/cancel prompt pinned to the bottom of the screen, with its message
 * and OK label set from code, and reports the user's choice to an OkCancelListener. The caller
 * sets the message and the listener before the views exist. initWidgets then calls initViews,
 * which looks up the views, attaches click handling and copies the stored message into the tips
 * text. onStart sizes and places the window, and onClick notifies the listener before dismissing.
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
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PokerBottomGameDialogFragment extends BasicDialogFragment implements View.OnClickListener {

    public View bgView, topLine, bottomLine;
    public TextView tipsText, okButton, cancelButton;
    /**
     * Held here until initViews runs, so setMessage only shows up if it is called before the views
     * are built; later calls do not change the displayed text.
     */
    public String message;

    public void setListener(OkCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; when it is null the buttons just dismiss.
     */
    public OkCancelListener listener = null;

    public final void initViews() {
        bgView = findViewById(R.id.viewBg);
        tipsText = (TextView) findViewById(R.id.tvTips);
        topLine = findViewById(R.id.vTopLine);
        okButton = (TextView) findViewById(R.id.tvOk);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        bottomLine = findViewById(R.id.vBottomLine);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Set after okButton is found, because setOkText ignores calls while the button is null;
        // this also replaces whatever text the layout gave it.
        setOkText(ResUtil.getString(R.string.poker_ok_text));
        // An empty or null message leaves the layout's default tips text in place.
        if (!StringUtils.isEmptyOrNullStr(message)) {
            tipsText.setText(message);
        }
    }

    @Override
    public String getFragmentTag() {
        return PokerBottomGameDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_bottom_mmonly;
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

            // Full screen width with content height, anchored at the bottom. Outside touches were
            // disabled just above, but setCancelable(true) in onCreate still lets the back key
            // cancel.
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
        // Counts as showing only while attached and visible, so a detached or hidden fragment
        // reports false.
        return isAdded() && isVisible();
    }

    /**
     * Does nothing until initViews has found the button.
     */
    public void setOkText(String okText) {
        if (okButton != null)
            okButton.setText(okText);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvOk) {
            // The listener runs before dismissal, while the fragment is still attached.
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            if (listener != null)
                listener.onConfirm();
            dismissAllowingStateLoss();
        } else if (id == R.id.tvCancel) {
            if (listener != null)
                listener.onCancel();
            dismissAllowingStateLoss();
        }
        // Tracking covers every click, including ones on ids that neither branch handles.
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
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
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
     * Callbacks for the two buttons; in onClick each one is followed by dismissal.
     */
    public interface OkCancelListener {
        void onConfirm();

        void onCancel();
    }
}
