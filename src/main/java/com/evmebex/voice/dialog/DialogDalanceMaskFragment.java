/*
 * Shows a full-screen dialog fragment with a transparent window, a recharge action and a close
 * button. Clicking recharge opens a subscription dialog through the shared module holder and
 * leaves this dialog open. Clicking close dismisses it and then notifies the optional
 * OnFinishListener. The lifecycle overrides call super and then forward to analytics tracking
 * helpers.
 */
package com.evmebex.voice.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.voice.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.social.control.ModuleHolder;

public class DialogDalanceMaskFragment extends DialogFragment implements View.OnClickListener {

    public TextView toRechargeView;
    public ImageView closeButton;

    /**
     * May stay null; onClick checks it before calling onFinish.
     */
    public OnFinishListener listener;

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from onStart, when the dialog window exists, and stretches it to match the parent in
     * both directions; before that getDialog can return null.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            int widthLayout = WindowManager.LayoutParams.MATCH_PARENT;
            int heightLayout = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(widthLayout, heightLayout);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_to_recharge) {
            // Passes 0L, 0L, 2 and a fixed label string; this dialog stays open.
            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(), 0L, 0L, 2, "随机匹配");
        } else if (id == R.id.iv_close) {
            // Dismisses first and then notifies, so the listener runs after the dismissal has been
            // requested.
            dismiss();
            if (null != listener) {
                listener.onFinish();
            }
        }
        // Tracking runs for every click, including ids that neither branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style and full-screen theme are set in onCreate, before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background lets the inflated layout draw the only visible
        // background.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View root = inflater.inflate(R.layout.dialog_fragment_mask, container);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views must exist in the layout, otherwise setOnClickListener throws
        // NullPointerException.
        toRechargeView = view.findViewById(R.id.tv_to_recharge);
        closeButton = view.findViewById(R.id.iv_close);
        toRechargeView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets show succeed even after the host has saved its state, where
        // a plain commit would throw; the added fragment can then be lost when state is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
