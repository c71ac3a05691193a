/*
 * Shows one image, loaded from the URL given to setImageUrl, in a transparent full-screen dialog,
 * and tapping the image dismisses it. onCreateView inflates the layout, onViewCreated loads the
 * image and wires the tap, and onStart sizes the window to the screen's width and height. show
 * commits with state loss allowed, and the lifecycle overrides report to Sensors Data fragment
 * tracking.
 */
package com.evmebex.chatroom.dialog;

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
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.image.ImageManager;

public class FirstTipDialog extends DialogFragment {

    public ImageView imageView;
    /**
     * Must be set before the view is created, because it is read only in onViewCreated.
     */
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The transparent window background leaves only the image visible over the host screen.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.layout_first_tip, container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    /**
     * 初始化dialog样式
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        // Sizes the window to the screen width and height that DeviceUtils reports for the host
        // activity, and does nothing when no dialog exists.
        dialog.getWindow().setLayout(DeviceUtils.getScreenWidth(getActivity()), DeviceUtils.getScreenHeight(getActivity()));
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.iv_first);

        // Only the image is given a click handler. The handler dismisses the dialog and then
        // reports the tap to Sensors Data.
        imageView.setOnClickListener((view1) -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        // The URL from getImageUrl() goes through ImageManager's builder with no extra style
        // options and is then bound to imageView.
        ImageManager.loadUrl(getImageUrl())
                .getStyleBuilder()
                .build()
                .load3(imageView);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in its own transaction committed with state loss allowed. Showing
        // after the host has saved its state does not throw, but the dialog is not kept in that
        // saved state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each of these overrides lets the superclass handle the event first and then forwards it
        // to Sensors Data fragment tracking.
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
