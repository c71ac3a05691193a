/*
 * Hosts the soft keyboard layout in a full-screen dialog without a title. Its only behaviour is
 * window setup: the style is set in onCreate and the full-size layout once the activity exists.
 * Both back press and touches outside the content can close it.
 */
package com.valrodex.android.game.stare.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.valrodex.android.game.R;

public class PokerKeyboardDialogFragment extends BasicDialogFragment implements View.OnClickListener {


    @Override
    public String getFragmentTag() {
        return PokerKeyboardDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.game_soft_keyboard;
    }

    /**
     * Both sizes are -1, the MATCH_PARENT value, so the window fills the screen. The null checks
     * skip sizing when the window, activity or window manager is missing, rather than throwing.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            final Window window = dialog.getWindow();
            final DisplayMetrics metrics = new DisplayMetrics();
            if (window != null && getActivity() != null && getActivity().getWindowManager() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                window.setLayout(-1, -1);
            }
        }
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
        bindViews(view);
    }

    public final void bindViews(View view) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sizing happens here, once per creation, rather than on every start, so the full-screen
     * layout is in place before the dialog first shows.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDialogStyle();
    }
}
