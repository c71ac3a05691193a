/*
 * Shows a dialog anchored to the bottom of the screen with nothing dimmed behind it. Its one
 * button closes it and, if a FragmentManager was given through setFragmentManager, opens
 * RadioFansDialogFragment on that manager 300 ms later. onCreate sets a no-title full-screen style
 * and onCreateView clears the window background. onStart then sizes the window to screen width and
 * content height. The caller must set the manager before the user taps the button, or the tap only
 * dismisses.
 */
package com.evmebex.chatroom.fragment.fans;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Desc: 粉丝特权过期弹窗
 */
public class FansPrivilegeExpireFragment extends BasicDialogFragment {

    /**
     * Holds the manager the follow-up dialog is shown on. It stays null unless setFragmentManager
     * is called.
     */
    public FragmentManager fragmentManager;


    public static FansPrivilegeExpireFragment newInstance() {
        return new FansPrivilegeExpireFragment();
    }

    @Override
    public String getFragmentTag() {
        return FansPrivilegeExpireFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_fans_privilege_expire;
    }

    /**
     * Called from onStart, once getDialog() has a window to style. A zero dimAmount leaves the
     * content behind fully visible, and the width is read from the default display so the sheet
     * spans the screen.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();

        if (dialog != null) {

            Window window = dialog.getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(com.evmebex.android.redpacket.R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        findViewById(R.id.tv_to_fans_privilege).setOnClickListener(view -> {

            // Allowing state loss means a tap that lands after the activity has saved its state
            // dismisses without throwing.
            dismissAllowingStateLoss();

            if (fragmentManager != null) {
                // The next dialog is posted 300 ms after the dismissal rather than shown at once.
                // It uses the stored manager because this fragment is being removed.
                UIHandler.create().postDelayed(() -> {
                    // Both -1 and the title string are passed straight to
                    // RadioFansDialogFragment.newInstance, which decides what they mean.
                    RadioFansDialogFragment fragment = RadioFansDialogFragment.newInstance(-1, "粉丝榜");
                    fragment.show(fragmentManager, fragment.getFragmentTag());
                }, 300);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a transparent window background, only the inflated layout draws anything.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }


}
