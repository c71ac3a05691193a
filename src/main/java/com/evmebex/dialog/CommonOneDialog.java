/*
 * Shows a single-button message dialog whose title, message and button are hidden or filled
 * according to the values in params. The constructor creates params and callers set its fields. On
 * the first show, onCreate inflates the layout, binds the views into params and calls apply. apply
 * decides visibility, text, gravity, size, click handling and cancel behaviour. Empty values hide
 * their views rather than leaving the layout's text in place, and dismissing hides the soft
 * keyboard before the dialog closes.
 */
package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;

public class CommonOneDialog extends Dialog {
    public CommonOneParams params = null;

    /**
     * 隐藏软键盘
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is only hidden when a view has focus, because its window token is what the
        // input method manager needs.
        if (imm != null && getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view still has a window
        // token.
        hideKeyboard();
        super.dismiss();
    }

    public CommonOneDialog(Context context) {
        super(context, R.style.common_dialog);
        params = new CommonOneParams();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the lookups, or the views stay null and apply skips them.
        setContentView(R.layout.common_com_dialog);
        CommonOneParams.bindTitleView(params, (TextView) findViewById(R.id.dialog_title));
        CommonOneParams.bindMessageView(params, (TextView) findViewById(R.id.dialog_content_message));
        CommonOneParams.bindButtonView(params, (TextView) findViewById(R.id.dialog_button));
        CommonOneParams.bindOneButtonLayout(params, (RelativeLayout) findViewById(R.id.dialog_one_button));
        CommonOneParams.applyTo(params);
    }

    public class CommonOneParams {
        public String title = "";
        public String message = "";
        /**
         * The button's text and listener are only applied when this is non-empty. With the default
         * empty string the button keeps its layout text and gets no listener from here.
         */
        public String buttonText = "";
        public boolean showInput = false;
        public String inputText = "";
        public View.OnClickListener buttonListener = null;

        /**
         * Takes priority over message and also turns on link handling in the message view.
         */
        public Spanned spannedMessage;
        public int messageGravity;
        public int messageTextSize;
        public TextView titleView = null;
        public TextView messageView = null;
        public TextView buttonView = null;
        public RelativeLayout oneButtonLayout;

        public EditText inputView = null;
        /**
         * False by default, so the dialog ignores back presses and outside touches.
         */
        public boolean cancelable = false;

        public final void apply() {
            if (titleView != null) {
                String temp = title;
                // Null and empty titles both hide the view with GONE, so no blank space is left.
                // For example, "" hides the title and "Notice" shows it.
                if (temp == null || "".equalsIgnoreCase(temp)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                }
            }
            if (messageView != null) {
                // The view is hidden only when both the plain and the spanned message are absent.
                // A spanned message alone is enough to show it.
                if (StringUtils.isEmpty(message) && spannedMessage == null) {
                    messageView.setVisibility(View.GONE);
                } else {
                    messageView.setVisibility(View.VISIBLE);
                    if (spannedMessage == null) {
                        messageView.setText(message);
                    } else {
                        // The movement method lets clickable spans in the spanned message react to
                        // taps. Plain text gets no movement method.
                        messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        messageView.setText(spannedMessage);
                    }
                    // Zero or less keeps the layout's gravity, and a positive value replaces it.
                    if (messageGravity > 0) {
                        messageView.setGravity(messageGravity);
                    }

                    // Size in sp, applied only when positive. For example, 14 gives 14sp.
                    if (messageTextSize > 0) {
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
                    }
                }
            }

            // A listener set without buttonText is ignored, because both are applied only
            // together.
            if (buttonView != null && !StringUtils.isEmpty(buttonText)) {
                buttonView.setText(buttonText);
                buttonView.setOnClickListener(buttonListener);
            }
            if (inputView != null) {
                if (showInput) {
                    inputView.setVisibility(View.VISIBLE);
                    inputView.setText(inputText);
                } else {
                    inputView.setVisibility(View.GONE);
                }
            }

            // Applied on every call, so it replaces any earlier cancel setting made directly on
            // the dialog.
            CommonOneDialog.this.setCanceledOnTouchOutside(cancelable);
            CommonOneDialog.this.setCancelable(cancelable);
        }

        /**
         * Stores the view and returns it, so the call can double as the lookup result.
         */
        public static TextView bindTitleView(CommonOneParams params, TextView titleView) {
            return params.titleView = titleView;
        }

        public static TextView bindMessageView(CommonOneParams params, TextView contentView) {
            return params.messageView = contentView;
        }

        public static TextView bindButtonView(CommonOneParams params, TextView buttonView) {
            return params.buttonView = buttonView;
        }

        public static RelativeLayout bindOneButtonLayout(CommonOneParams params, RelativeLayout view) {
            return params.oneButtonLayout = view;
        }

        public static void applyTo(CommonOneParams params) {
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
