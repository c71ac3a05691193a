/*
 * Bottom-anchored dialog that collects a whole number for an auction bid, optionally limited to a
 * range. The caller sets the range with setRange before the widgets are initialised, because the
 * hint is set then, and registers a listener with setConfirmListener. initWidgets styles the
 * window and opens the keyboard on the input. Confirm parses the text, checks it against minNumber
 * and maxNumber when both are non-zero, and passes it to the listener. A text watcher wipes input
 * starting with "0" and toggles the confirm button's activated state, while tapping the root
 * layout hides the keyboard and dismisses the dialog.
 */
package com.evmebex.chatroom.view.auction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.gift.R;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.factory.adapter.TextWatcherAdapter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AuctionNumberInputWindow extends BasicDialogFragment {
    public View rootLayout;
    public EditText numberInput;
    public ImageButton confirmButton;
    /**
     * Receives the checked number; while null, confirming parses and checks the text but reports
     * nothing.
     */
    public OnNumberConfirmListener confirmListener;
    /**
     * The range applies only when both bounds are non-zero; both are set through setRange.
     */
    public int maxNumber;
    public int minNumber;

    @Override
    public String getFragmentTag() {
        return AuctionNumberInputWindow.class.getSimpleName();
    }

    /**
     * Gives a transparent, undimmed window at full screen width and match-parent height, anchored
     * to the bottom. Outside touches don't cancel the dialog; the root layout's click handler
     * dismisses it instead.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setDimAmount(0f);
                window.setLayout(DeviceUtils.getScreenWidth(), ConstraintLayout.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.BOTTOM);
                window.setNavigationBarColor(Color.BLACK);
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
        // Hides the keyboard before dismissing so it doesn't stay open over the host screen.
        rootLayout.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboard(view);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        numberInput = (EditText) findViewById(R.id.et_number_input);
        KeyboardUtils.showKeyboard(numberInput);
        confirmButton = (ImageButton) findViewById(R.id.ib_confirm);
        confirmButton.setOnClickListener(view -> {
            String inputText = numberInput.getText().toString();
            try {
                // Empty, non-numeric or out-of-int text throws here and is caught below, so the
                // tap does nothing. For example, with a range of 10 to 500, "5" shows the range
                // toast and returns, while "50" reaches the listener.
                int number = Integer.parseInt(inputText);
                if (minNumber != 0 && maxNumber != 0) {//如果需要限定竞拍的范围
                    if (number < minNumber || number > maxNumber) {
                        //需要提示范围
                        ToastUtil.showToast(ResUtil.getString(R.string.stringRes08187, minNumber, maxNumber));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                // The keyboard is hidden only when a listener exists, and this handler never
                // dismisses the dialog itself.
                if (confirmListener != null) {
                    KeyboardUtils.hideKeyboard(view);
                    confirmListener.onNumberConfirmed(number);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (numberInput != null) {
            if (minNumber != 0 && maxNumber != 0) {
                numberInput.setHint(ResUtil.getString(R.string.stringRes08187, minNumber, maxNumber));
            }
            numberInput.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Any text starting with "0" is wiped, so "0" and values like "07" can't
                        // be entered. An empty field deactivates the confirm button.
                        if (editable == null || editable.length() == 0 || editable.toString().startsWith("0")) {
                            numberInput.getText().clear();
                            // Puts the cursor at the end of the now-empty text.
                            numberInput.setSelection(numberInput.getText().toString().length());
                            confirmButton.setActivated(false);
                        } else {
                            confirmButton.setActivated(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Falls back to the default dialog when no context is available; otherwise uses the
     * full-screen theme.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new Dialog(context, R.style.Theme_Full_Screen_Dialog);
    }

    public void setConfirmListener(@Nullable OnNumberConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnNumberConfirmListener {
        void onNumberConfirmed(int number);
    }

    /**
     * Stores the bounds that initWidgets reads for the hint and that the confirm check reads at
     * tap time; 0 for either bound turns the range check off.
     */
    @SuppressLint("SetTextI18n")
    public void setRange(int minNumber, int maxNumber, int numberStep) {
        this.minNumber = minNumber;
        this.maxNumber = maxNumber;
    }
}
