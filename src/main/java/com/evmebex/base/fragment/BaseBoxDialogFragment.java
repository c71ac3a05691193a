/*
 * Base for bottom-anchored dialog fragments: it removes the title, makes the window background
 * transparent, and on every start sizes the window to full screen width and 60% of screen height,
 * anchored at the bottom with the dialogFragmentAnim window animations.
 */
package com.evmebex.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.mvp.delegate.MvpDelegateCallback;
import com.evmebex.common.R;

import java.util.Objects;

/**
 * 底部弹出框 基类
 *
 */

public abstract class BaseBoxDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpDialogFragment<V,P> implements MvpDelegateCallback<V,P>, MvpView {
    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }
    /**
     * 创建视图
     */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the fragment to be shown as a dialog; requireNonNull throws NullPointerException
        // when the dialog has no window.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    public void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: on a 1080 by 1920 display the window becomes 1080 by 1152; the cast
            // truncates fractional pixels.
            Objects.requireNonNull(window).setLayout(dm.widthPixels, (int) (dm.heightPixels * 0.6));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }
}
