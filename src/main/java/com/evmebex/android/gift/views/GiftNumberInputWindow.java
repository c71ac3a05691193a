/*
 * Shows a bottom, full-width dialog where the user types how many of a gift to send and then
 * confirms. initWidgets styles the window, wires the views and opens the keyboard. A text watcher
 * keeps the confirm button activated only for non-empty input that does not start with 0. The
 * confirm click parses the text, checks it against minNumber and maxNumber when both are nonzero,
 * and passes the value to the registered OnNumberConfirmListener. Tapping the root layout hides
 * the keyboard and closes the dialog.
 */
package com.evmebex.android.gift.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.gift.R;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.factory.adapter.TextWatcherAdapter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 礼物个数输入
 */
public class GiftNumberInputWindow extends BasicDialogFragment {

    public View rootLayout;
    public EditText numberInput;
    public ImageButton confirmButton;
    /**
     * Receives the parsed count on confirm; when it is null, a valid confirm only hides nothing
     * and does nothing beyond analytics tracking.
     */
    public OnNumberConfirmListener confirmListener;

    /**
     * Both bounds must be nonzero for the range check and the hint to apply; if either is 0, any
     * parsed value is accepted. The hint reads them once in initWidgets, so they must be set
     * before it runs, while the confirm check reads them on every click.
     */
    public int minNumber;
    public int maxNumber;

    /**
     * Makes the dialog window screen-wide and match-parent high, anchored to the bottom, with a
     * transparent background and no dimming, and turns off cancel on outside touch. Because it
     * reads getDialog, it does nothing before the dialog exists.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0);
                dialog.getWindow().setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setNavigationBarColor(Color.BLACK);
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.popup_gift_number_input;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        initDialogStyle();
        rootLayout = findViewById(R.id.root_layout);
        // The window fills the height and outside-touch cancel is off, so taps that reach the root
        // layout are the way to close the dialog without confirming.
        rootLayout.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(v);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        numberInput = (EditText) findViewById(R.id.et_number_input);
        KeyboardUtils.showKeyboard(numberInput);

        confirmButton = (ImageButton) findViewById(R.id.ib_confirm);
        confirmButton.setOnClickListener(v -> {
            String numberStr = numberInput.getText().toString();
            try {
                // Non-numeric text, or a value beyond int range such as 9999999999, throws
                // NumberFormatException; the catch below swallows it, so the click has no effect.
                int buyNumber = Integer.parseInt(numberStr);

                // Example with minNumber 1 and maxNumber 99: input 120 shows the range tip and
                // returns without calling the listener.
                if (minNumber != 0 && maxNumber != 0 && (buyNumber < minNumber || buyNumber > maxNumber)) {
                    ToastUtil.showToast(ResUtil.getString(R.string.gift_number_range_tip, minNumber, maxNumber));
                    // Tracked here because the early return skips the tracking call at the end of
                    // the handler.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The dialog is not dismissed here, only the keyboard is hidden before the
                // listener gets the value.
                if (confirmListener != null) {
                    KeyboardUtils.hideKeyboard(v);
                    confirmListener.onNumberConfirmed(buyNumber);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (numberInput != null) {
            if (minNumber != 0 && maxNumber != 0) {
                numberInput.setHint(ResUtil.getString(R.string.gift_number_range_tip,minNumber,maxNumber));
            }

            numberInput.addTextChangedListener(new TextWatcherAdapter(){
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Empty text, or text with a leading zero such as 0 or 05, is wiped and
                        // the button deactivated, so a count can never start with 0. Clearing
                        // non-empty text makes this watcher run again, and it lands in this same
                        // branch.
                        if (s!= null && s.length()!= 0 && !s.toString().startsWith("0")) {
                            confirmButton.setActivated(true);
                        }else  {
                            numberInput.getText().clear();
                            // Moves the cursor to the end of the now-empty text.
                            numberInput.setSelection(numberInput.getText().toString().length());
                            confirmButton.setActivated(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a context the default dialog is returned; otherwise the dialog is built with the
        // full-screen theme.
        Context context = getContext();
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        return new Dialog(context, R.style.Theme_Full_Screen_Dialog);
    }

    @Override
    public String getFragmentTag() {
        return GiftNumberInputWindow.class.getSimpleName();
    }

    public interface OnNumberConfirmListener {
        void onNumberConfirmed(int number);
    }

    public void setOnNumberConfirmListener(@Nullable OnNumberConfirmListener listener) {
        this.confirmListener = listener;
    }

}
