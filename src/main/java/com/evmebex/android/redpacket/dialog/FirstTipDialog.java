/*
 * Shows a full-screen dialog with a transparent background holding a single image loaded from
 * imageUrl, and closes it when the image is tapped. The style is set in onCreate and the window
 * background in onCreateView. onViewCreated sets up the image and its click handler, and onStart
 * stretches the window to screen size once the dialog exists. The remaining lifecycle overrides
 * only forward events to the Sensors analytics helpers.
 */
package com.evmebex.android.redpacket.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.redpacket.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.image.ImageManager;

public class FirstTipDialog extends DialogFragment {
    public ImageView imageView;
    /**
     * Must be assigned before the view is created, because onViewCreated reads it once to load the
     * image; this class never sets it itself.
     */
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public final void initDialogStyle(){
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the resize is
        // skipped in that case.
        if (dialog != null) {
            dialog.getWindow().setLayout(DeviceUtils.getScreenWidth(getActivity()), DeviceUtils.getScreenHeight(getActivity()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window's default background so only the inflated layout is visible over the
        // screen.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.layout_first_tip, container);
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
        imageView = view.findViewById(R.id.iv_first);
        imageView.setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        ImageManager.loadUrl(getImageUrl()).getStyleBuilder().build().load3(imageView);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Adds the fragment with commitAllowingStateLoss instead of a plain commit, so calling show
     * after the activity has saved its state does not throw; the dialog may then be missing after
     * the activity is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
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
}
