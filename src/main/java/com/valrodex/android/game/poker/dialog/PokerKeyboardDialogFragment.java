/*
 * Shows a soft-keyboard layout as a title-less dialog fragment. No views are wired up yet. Once
 * the activity is created, the window is stretched to fill the screen both ways, and a touch
 * outside the content closes it.
 */
package com.valrodex.android.game.poker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.valrodex.android.game.R;

public class PokerKeyboardDialogFragment extends BasicDialogFragment implements
        View.OnClickListener {

    @Override
    public String getFragmentTag() {
        return PokerKeyboardDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.game_soft_keyboard;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Left empty, so nothing in the keyboard layout responds through this class yet.
     */
    public final void initViews(View rootView) {

    }

    /**
     * Returns early, keeping the default size, when the window, activity or window manager is
     * missing; otherwise -1 is MATCH_PARENT, so the dialog fills width and height.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            if (window == null || getActivity() == null || getActivity().getWindowManager() == null) {
                return;
            }
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //让自定义Dialog的大小与我们指定的一样;
            window.setLayout(-1, -1);
        }
    }


    /**
     * Sizing happens here, after the activity is created, rather than on each onStart.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDialogStyle();
    }
}
