/*
 * Shows a one-button dialog with a title, a message, a close button and an optional text input,
 * styled with the common dialog theme. Callers fill the public fields of params after construction
 * and before the first show. onCreate then inflates the layout, stores each found view in params
 * through the bind helpers, and calls apply to copy the values into the views. Dismissing hides
 * the soft keyboard before the dialog closes. apply runs from onCreate, which Android calls once
 * per dialog instance, so later changes to params only take effect through another call to apply.
 */
package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.common.R;

public class CommonMackMoneyDialog extends Dialog {
    /**
     * Created in the constructor, so callers never see it null. It holds the values to show and,
     * after onCreate, the bound views.
     */
    public CommonMackMoneyParams params = null;

    /**
     * 隐藏软键盘
     */
    public final void hideKeyboard() {
        // The keyboard is only hidden when a view has focus, because the input method manager
        // needs that view's window token. With no focus the call is skipped.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view is still attached
        // and still has a window token.
        hideKeyboard();
        super.dismiss();
    }

    public CommonMackMoneyDialog(Context context) {
        super(context, R.style.common_dialog);
        params = new CommonMackMoneyParams();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the lookups below. Otherwise findViewById returns null and
        // apply skips those views.
        setContentView(R.layout.common_mackmoney_dialog);
        CommonMackMoneyParams.bindTitleView(params, (TextView) findViewById(R.id.dialog_title));
        CommonMackMoneyParams.bindMessageView(params, (TextView) findViewById(R.id.dialog_content_message));
        CommonMackMoneyParams.bindButtonView(params, (TextView) findViewById(R.id.dialog_button));
        CommonMackMoneyParams.bindOneButtonLayout(params, (RelativeLayout) findViewById(R.id.dialog_one_button));
        CommonMackMoneyParams.bindCloseButton(params, (ImageButton) findViewById(R.id.ib_close));
        // Runs last, so every view reference is already bound when the values are applied.
        CommonMackMoneyParams.applyTo(params);
    }

    /**
     * An inner class, so apply can reach the owning dialog to set its cancel behaviour.
     */
    public class CommonMackMoneyParams {
        public String title = "";
        public String message = "";
        public boolean showInput = false;
        public String inputText = "";
        public View.OnClickListener buttonListener = null;
        public View.OnClickListener closeListener = null;
        /**
         * When set, it takes priority over message.
         */
        public Spanned spannedMessage;
        /**
         * Zero or less keeps the layout's gravity. A positive value such as Gravity.CENTER is
         * applied.
         */
        public int messageGravity;
        /**
         * Size in sp. Zero keeps the layout's size, and 16 gives 16sp.
         */
        public int messageTextSize;
        public TextView titleView = null;
        public TextView messageView = null;
        public TextView buttonView = null;
        public RelativeLayout oneButtonLayout;
        public ImageButton closeButton = null;
        public EditText inputView = null;
        /**
         * False by default, so neither a back press nor a touch outside closes the dialog.
         */
        public boolean cancelable = false;

        /**
         * Each block is skipped when its view is null, so apply can run before binding without
         * touching those views.
         */
        public final void apply() {
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                // The title view is made visible even when title is empty. In that case it keeps
                // the text from the layout.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
            if (messageView != null) {
                messageView.setVisibility(View.VISIBLE);
                if (spannedMessage == null) {
                    messageView.setText(message);
                } else {
                    messageView.setText(spannedMessage);
                }
                if (messageGravity > 0) {
                    messageView.setGravity(messageGravity);
                }

                if (messageTextSize > 0) {
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
                }
            }
            if (closeButton != null) {
                // A null closeListener clears click handling, so the close button does nothing and
                // the dialog stays open.
                closeButton.setOnClickListener(closeListener);
            }

            if (buttonView != null) {
                buttonView.setOnClickListener(buttonListener);
            }
            if (inputView != null) {
                // GONE is used rather than INVISIBLE, so a hidden input takes no space.
                if (showInput) {
                    inputView.setVisibility(View.VISIBLE);
                    inputView.setText(inputText);
                } else {
                    inputView.setVisibility(View.GONE);
                }
            }

            // Applied on every call, which replaces any earlier setCancelable call made on the
            // dialog.
            CommonMackMoneyDialog.this.setCanceledOnTouchOutside(cancelable);
            CommonMackMoneyDialog.this.setCancelable(cancelable);
        }

        /**
         * Stores the view and returns it, so the call can also serve as the lookup result.
         */
        public static TextView bindTitleView(CommonMackMoneyParams params, TextView titleView) {
            return params.titleView = titleView;
        }

        public static TextView bindMessageView(CommonMackMoneyParams params, TextView contentView) {
            return params.messageView = contentView;
        }

        public static TextView bindButtonView(CommonMackMoneyParams params, TextView buttonView) {
            return params.buttonView = buttonView;
        }

        public static RelativeLayout bindOneButtonLayout(CommonMackMoneyParams params, RelativeLayout view) {
            return params.oneButtonLayout = view;
        }

        public static ImageButton bindCloseButton(CommonMackMoneyParams params, ImageButton closeButton) {
            return params.closeButton = closeButton;
        }

        public static void applyTo(CommonMackMoneyParams params) {
            params.apply();
        }
    }

    public static class Builder {

        public Builder(Context context) {
            new CommonDialogParams(context);
        }

        public static class CommonDialogParams {

            public CommonDialogParams(Context context) {
            }

        }
    }
}
