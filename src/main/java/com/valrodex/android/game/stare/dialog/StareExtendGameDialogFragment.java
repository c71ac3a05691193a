/*
 * Builds a plain AlertDialog that lists the entries of a string array. Tapping an entry turns its
 * position into a count, sends the count to each listener that is set, and closes the dialog.
 */
package com.valrodex.android.game.stare.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrodex.android.game.R;

/**
 * Asks how many more rounds a card game (poker or stare) is extended by; the choice (1 to 3) goes
 * to the listener that the room set.
 */
public class StareExtendGameDialogFragment extends DialogFragment {

    public interface OnExtendListener {
        void onExtend(int count);
    }

    public interface OnSelectListener {
        void onSelect(int itemId);
    }

    /**
     * Both listeners get the same count, and either one may be left null.
     */
    public OnExtendListener extendListener;
    public OnSelectListener selectListener;

    public static StareExtendGameDialogFragment newInstance() {
        return new StareExtendGameDialogFragment();
    }

    public void setOnExtendListener(OnExtendListener listener) {
        this.extendListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cancel has no listener: it only closes the dialog, and neither listener hears about it.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.stare_extend_game_title)
                .setItems(R.array.stare_extend_game_counts, (dialog, which) -> {
                    // which is the zero-based position of the tapped entry, so the first entry
                    // gives a count of 1.
                    int count = which + 1;
                    if (extendListener != null) {
                        extendListener.onExtend(count);
                    }
                    if (selectListener != null) {
                        selectListener.onSelect(count);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
