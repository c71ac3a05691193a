/*
 * Base dialog fragment for red-packet screens: full-screen and untitled, with a transparent window
 * background, a custom window animation, and no dismissal by back press or outside touch. The
 * style is set in onCreate, the background in onCreateView and the cancel rules in onStart, once
 * the dialog window exists.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.redpacket.R;

public abstract class BaseRedPacketFragment extends BasicDialogFragment {
    public void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setWindowAnimations(R.style.redPacketDialogFragmentAnim);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BasicDialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is dereferenced directly, so this assumes the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void show(FragmentManager fragmentManager, final String tag) {
        // A null manager skips showing; commitAllowingStateLoss avoids throwing when the state is
        // already saved.
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (transaction == null) {
            return;
        }

        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
